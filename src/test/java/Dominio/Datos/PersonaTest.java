/*
 * Checks that agregoContrato accumulates contracts. It also checks that getAntiguedad counts whole
 * years from the fechaIngreso of the contract it holds, not from its fechaContrato.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Contrato;
import java.time.LocalDate;
import org.junit.jupiter.api.Test;

class PersonaTest {

    @Test
    void unContratoNuevoSeSumaALosQueYaTenia() {
        Persona p = new Persona();
        // Two contracts added in turn must both remain, not the second replacing the first.
        p.agregoContrato(new Contrato(new Fecha(1, 1, 2020)));
        p.agregoContrato(new Contrato(new Fecha(1, 6, 2020)));
        assertEquals(2, p.getContratos().size());
    }

    // La antigüedad sale del contrato vigente, aunque se haya cargado en un mes anterior, y cuenta los años cumplidos.
    @Test
    void laAntiguedadCuentaLosAniosCumplidosDelContratoVigente() {
        LocalDate hoy = LocalDate.now();
        // dias -1 puts the ingreso one day past five years ago, which gives 5. dias 1 puts it one
        // day short of that, which gives 4.
        for (int dias : new int[] {-1, 1}) {
            LocalDate ingreso = hoy.minusYears(5).plusDays(dias);
            Contrato contrato = new Contrato();
            // fechaContrato 1/1/2020 is deliberately different from the ingreso date, so an
            // antiquity based on it would not match the expected 5 or 4.
            contrato.setFechaContrato(new Fecha(1, 1, 2020));
            contrato.setFechaIngreso(new Fecha(ingreso.getDayOfMonth(), ingreso.getMonthValue(), ingreso.getYear()));
            Persona p = new Persona();
            p.agregoContrato(contrato);
            assertEquals(dias < 0 ? 5 : 4, p.getAntiguedad(), 0.001);
        }
    }
}
