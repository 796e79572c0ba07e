package Dominio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Datos.dataGrupo;
import org.junit.jupiter.api.Test;

class EmpresaTest {

    // Borrar un grupo quita todas sus filas, también las de subgrupos seguidos del mismo grupo.
    @Test
    void borrarUnGrupoQuitaTodasSusFilas() {
        Empresa empresa = new Empresa();
        Grupo grupo = new Grupo(3, "");
        empresa.agregoGrupo(new dataGrupo(grupo, new SubGrupo(1, "", 3)));
        empresa.agregoGrupo(new dataGrupo(grupo, new SubGrupo(2, "", 3)));
        empresa.agregoGrupo(new dataGrupo(new Grupo(4, ""), new SubGrupo(5, "", 4)));
        empresa.borroGrupo(3);
        assertEquals(1, empresa.getGrupos().size());
        assertEquals(4, empresa.getGrupos().get(0).getGrupo().getID());
    }
}
