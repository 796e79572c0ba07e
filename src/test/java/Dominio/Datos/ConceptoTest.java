/*
 * Checks that copiaConcepto carries the unitario value, 125.5, into the copy.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConceptoTest {

    @Test
    void laCopiaLlevaElValorUnitario() {
        Concepto c = new Concepto();
        c.setUnitario(125.5);
        assertEquals(125.5, c.copiaConcepto().getUnitario(), 0.001);
    }
}
