package MelneRio.Baja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

// La licencia no gozada también se llena en la columna del despido, multiplicada por el IPD.
class BajaJornaleroTest {

    @Test
    void laLicenciaNoGozadaLlegaALaColumnaDelDespido() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        CompletableFuture<String> texto = new CompletableFuture<>();
        Platform.runLater(() -> {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/MelneRio/Baja/BajaJornalero.fxml"));
            BajaJornaleroController controlador = new BajaJornaleroController();
            loader.setControllerFactory(clase -> controlador);
            try {
                loader.load();
            } catch (Exception sinEmpleado) {
                // initialize necesita el empleado con su contrato
            }
            try {
                controlador.setLicencia(100, 50, 30);
                texto.complete(((TextField) loader.getNamespace().get("licenciaNoGozadaTxt1")).getText());
            } catch (Throwable e) {
                texto.completeExceptionally(e);
            }
        });
        assertEquals("30.0", texto.get());
    }
}
