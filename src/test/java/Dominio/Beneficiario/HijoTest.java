/*
 * Tests two Hijo rules. tieneBajaHoy is true only for a hasta date already past.
 * tieneMinimoNoImponible holds for a MultiIngreso but not for a Hijo given the same date.
 */
package Dominio.Beneficiario;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dominio.Datos.Fecha;
import org.junit.jupiter.api.Test;

class HijoTest {

    /**
     * Every argument is fixed except the last, hasta, which the tests vary.
     */
    private static Hijo conHasta(Fecha hasta) {
        return new Hijo("", "", "", "", "", null, "", new Fecha(1, 1, 2015), null, "", 100, null, null, null,
                new Fecha(1, 1, 2020), new Fecha(1, 1, 2020), "", hasta);
    }

    @Test
    void tieneBajaHoySoloSiLaFechaDeBajaYaLlego() {
        assertTrue(conHasta(new Fecha(1, 1, 2000)).tieneBajaHoy());
        // Fecha(0, 0, 0) gives no baja, and so does a future date in the year 3000.
        assertFalse(conHasta(new Fecha(0, 0, 0)).tieneBajaHoy());
        assertFalse(conHasta(new Fecha(1, 1, 3000)).tieneBajaHoy());
    }

    @Test
    void soloElMultiIngresoTieneMinimoNoImponible() {
        Fecha hoy = new Fecha(1, 1, 2020);
        assertTrue(new MultiIngreso(null, null, hoy, hoy, "", hoy).tieneMinimoNoImponible(hoy));
        assertFalse(conHasta(hoy).tieneMinimoNoImponible(hoy));
    }
}
