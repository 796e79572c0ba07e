/*
 * Checks that Contrato.tieneBaja is false with no Baja set and with a no-arg Baja, and true only
 * once a Baja carrying an egreso date of 30/6/2021 is set.
 */
package Dominio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dominio.Datos.Fecha;
import org.junit.jupiter.api.Test;

class ContratoTest {

    @Test
    void tieneBajaSoloConFechaDeEgreso() {
        Contrato contrato = new Contrato();
        contrato.setFechaContrato(new Fecha(1, 3, 2020));
        assertFalse(contrato.tieneBaja());
        contrato.setBaja(new Baja());
        assertFalse(contrato.tieneBaja());
        contrato.setBaja(new Baja(new Fecha(30, 6, 2021), new CausalEgreso(), ""));
        assertTrue(contrato.tieneBaja());
    }
}
