/*
 * Sets a Usuario in Fabricar and builds the CambiarContrasenaUsu dialog on the Swing event thread.
 * mostrarMensaje and dispose are overridden to record their calls instead of showing or closing
 * anything. The test then clicks the private accept button by reflection and expects exactly one
 * message and no dispose call.
 */
package MelneRio.Usuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import Dominio.Usuario;
import Fabrica.Fabricar;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class CambiarContrasenaUsuTest {

    @Test
    void unaClaveActualQueNoSeConfirmaNoDaExitoNiCierra() throws Exception {
        Fabricar.getInstance().setUsuario(new Usuario("ana", "Ana", "Pérez", "x"));
        List<String> mensajes = new ArrayList<>();
        // A one-element array lets the anonymous subclass change the flag from inside its method.
        boolean[] cerrado = {false};
        // invokeAndWait returns only after construction and the click finish on the event thread,
        // so both records are complete at the assertions.
        SwingUtilities.invokeAndWait(() -> {
            CambiarContrasenaUsu dialogo = new CambiarContrasenaUsu(null, false) {
                @Override
                protected void mostrarMensaje(String msge) {
                    mensajes.add(msge);
                }

                @Override
                public void dispose() {
                    cerrado[0] = true;
                }
            };
            try {
                java.lang.reflect.Field aceptar = CambiarContrasenaUsu.class.getDeclaredField("jButton1");
                aceptar.setAccessible(true);
                ((JButton) aceptar.get(dialogo)).doClick();
            } catch (ReflectiveOperationException e) {
                // Runnable cannot throw checked exceptions, so reflection failures are rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        // la clave actual no se puede comprobar: solo el aviso de error
        assertEquals(1, mensajes.size());
        assertFalse(cerrado[0]);
    }
}
