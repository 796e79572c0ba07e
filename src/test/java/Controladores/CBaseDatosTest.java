package Controladores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Fabrica.Fabricar;
import org.junit.jupiter.api.Test;

class CBaseDatosTest {

    @Test
    void losConceptosDeConstruccionVuelvenALaBasePrincipalAunqueLaConsultaFalle() {
        // la base no se abre aquí (README: BaseAcces se detiene en su primer texto oculto)
        assertThrows(RuntimeException.class, () -> CBaseDatos.getInstance().getConceptosConstruccion());
        assertEquals(0, Fabricar.getInstance().getTipoBasedatos());
    }
}
