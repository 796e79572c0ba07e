/*
 * Loads the MailEnviar form on the FX thread with a prebuilt controller, ignoring the exception
 * from initialize. It puts an invalid address in the recipient field and hands the controller back
 * through a future. envioGmail then runs on the test thread and must return false.
 */
package javafxapplication2.Controller;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

// Un recibo que no se pudo mandar no se da por enviado.
class MailEnviarTest {

    @Test
    void unEnvioQueFallaNoSeRegistra() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        CompletableFuture<MailEnviarController> creado = new CompletableFuture<>();
        Platform.runLater(() -> {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/javafxapplication2/vistas/MailEnviar.fxml"));
            MailEnviarController controlador = new MailEnviarController();
            // Returning the prebuilt instance lets the loader inject its fields before initialize
            // fails.
            loader.setControllerFactory(clase -> controlador);
            try {
                loader.load();
            } catch (Exception sinEmpleado) {
                // initialize necesita el empleado y la ventana principal
            }
            ((TextField) loader.getNamespace().get("destinatarioTxt")).setText("no es una dirección");
            creado.complete(controlador);
        });
        // get waits until the field is set on the FX thread before the send is tried.
        assertFalse(creado.get().envioGmail());
    }
}
