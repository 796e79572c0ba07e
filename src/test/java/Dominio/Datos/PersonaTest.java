package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Contrato;
import org.junit.jupiter.api.Test;

class PersonaTest {

    @Test
    void unContratoNuevoSeSumaALosQueYaTenia() {
        Persona p = new Persona();
        p.agregoContrato(new Contrato(new Fecha(1, 1, 2020)));
        p.agregoContrato(new Contrato(new Fecha(1, 6, 2020)));
        assertEquals(2, p.getContratos().size());
    }
}
