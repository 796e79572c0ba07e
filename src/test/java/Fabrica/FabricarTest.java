/*
 * Loads one Tipo_Rubro with id 1, holding a deduction with id 2, into the MDatos singleton. Then
 * checks that Fabricar.getTipoRubro(1, 2) returns that rubro.
 */
package Fabrica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import Manejadores.MDatos;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FabricarTest {

    @Test
    void elRubroSeBuscaPorSuTipo() {
        Tipo_Rubro hijos = new Tipo_Rubro(1, "");
        hijos.addDeduccion(new Tipo_Deduccion(2, "", 1));
        // The list replaces the one held by the shared singleton, so it stays there for later
        // tests in the same JVM.
        MDatos.getInstance().setTipoRubros(new ArrayList<>(List.of(hijos)));
        assertEquals(1, Fabricar.getInstance().getTipoRubro(1, 2).getId());
    }
}
