/*
 * Tests CFuncionario lookups against an Empresa placed in Fabricar before any test runs. It holds
 * two employees, ids 1 and 2, each with a single Hijo beneficiary of tipo 1; the two differ only
 * in that child's hasta date.
 */
package Controladores;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Hijo;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Fabrica.Fabricar;
import java.util.ArrayList;
import java.util.List;
import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Los empleados se buscan entre los de la empresa abierta.
class CFuncionarioTest {

    @BeforeAll
    static void empresa() {
        // Platform.startup throws IllegalStateException once the JavaFX toolkit is already running
        // in this JVM. Swallowing it lets the class run whether or not another test started the
        // toolkit first.
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        Empresa empresa = new Empresa();
        // Employee 1 gets hasta Fecha(0, 0, 0) and employee 2 a past date, 1/1/2000. The second
        // test expects only employee 2 to be listed.
        empresa.agregoEmpleado(conHijo(1, new Fecha(0, 0, 0)));
        empresa.agregoEmpleado(conHijo(2, new Fecha(1, 1, 2000)));
        Fabricar.getInstance().setEmpresa(empresa);
    }

    private static Persona conHijo(int id, Fecha hasta) {
        // Birth date 1/1/2015 and a percentage of 100 are fixed; only the last argument, hasta,
        // changes between callers.
        Hijo hijo = new Hijo("", "", "", "", "", null, "", new Fecha(1, 1, 2015), null, "", 100, null, null, null,
                new Fecha(1, 1, 2020), new Fecha(1, 1, 2020), "", hasta);
        hijo.setTipo(1);
        Persona p = new Persona(id, "", "");
        p.setBeneficiarios(new ArrayList<Beneficiario>(List.of(hijo)));
        return p;
    }

    @Test
    void unCodigoQueNoEstaDaUnaPersonaVacia() {
        assertEquals(2, CFuncionario.getInstance().getPersona(2).getId());
        // An id that no employee has, 9, returns a Persona with the same id as a no-arg Persona
        // rather than null.
        assertEquals(new Persona().getId(), CFuncionario.getInstance().getPersona(9).getId());
    }

    @Test
    void listaQuienTieneUnHijoDadoDeBaja() {
        List<Persona> personas = CFuncionario.getInstance().getPersonasConBeneficiarioBaja();
        assertEquals(1, personas.size());
        assertEquals(2, personas.get(0).getId());
    }
}
