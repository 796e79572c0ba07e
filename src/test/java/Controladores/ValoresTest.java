/*
 * Checks two lookups. CDatos must return the Valor in force for a given month out of those added
 * to MDatos. ControladorNominas.llenoActividad must give only empty fields for a Persona without
 * contracts.
 */
package Controladores;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Manejadores.MDatos;
import org.junit.jupiter.api.Test;

class ValoresTest {

    @Test
    void losValoresDeUnMesSonLosVigentesEseMes() {
        // The fifth Valor argument is the BPC that getBPC returns. With values from 1/1/1991
        // (3000) and 1/1/1992 (4000), June 1991 must get 3000, not the newer value, and June 1992
        // gets 4000.
        MDatos.getInstance().addValor(new Valor(0, 0, 0, 0, 3000, 0, 0, new Fecha(1, 1, 1991)));
        MDatos.getInstance().addValor(new Valor(0, 0, 0, 0, 4000, 0, 0, new Fecha(1, 1, 1992)));
        assertEquals(3000, CDatos.getInstance().getValor(new Fecha(1, 6, 1991)).getBPC(), 0.001);
        assertEquals(4000, CDatos.getInstance().getValor(new Fecha(1, 6, 1992)).getBPC(), 0.001);
    }

    @Test
    void laActividadDeQuienNoTieneContratoVaVacia() {
        // A no-arg Persona with the date 1/6/2017. Every returned field is checked, so an added
        // field must also come back empty.
        String[] actividad = ControladorNominas.getInstance().llenoActividad(new Persona(), new Fecha(1, 6, 2017));
        for (String campo : actividad) {
            assertEquals("", campo);
        }
    }
}
