/*
 * Loads the BajaJornalero form on the JavaFX thread with a prebuilt controller and calls
 * setLicencia(100, 50, 30). It checks the untaken-leave field and then the dismissal total after
 * the other amounts are zeroed. Results travel back through CompletableFutures, so the test thread
 * blocks on get until the FX work finishes or fails.
 */
package MelneRio.Baja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

// La licencia no gozada también se llena en la columna del despido, multiplicada por el IPD, y suma al total del despido.
class BajaJornaleroTest {

    @Test
    void laLicenciaNoGozadaLlegaALaColumnaYAlTotalDelDespido() throws Exception {
        try {
            // startup throws IllegalStateException when another test in the JVM has already
            // started the toolkit, which is why that exception is swallowed.
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        CompletableFuture<String> texto = new CompletableFuture<>();
        CompletableFuture<String> total = new CompletableFuture<>();
        Platform.runLater(() -> {
            FXMLLoader loader = new FXMLLoader(getClass().getResource("/MelneRio/Baja/BajaJornalero.fxml"));
            BajaJornaleroController controlador = new BajaJornaleroController();
            // The factory hands back the same instance, so the test calls methods on the
            // controller whose fields the loader injected.
            loader.setControllerFactory(clase -> controlador);
            try {
                // FXMLLoader injects the fields before calling initialize, so the namespace
                // lookups below still work after the swallowed exception.
                loader.load();
            } catch (Exception sinEmpleado) {
                // initialize necesita el empleado con su contrato
            }
            try {
                controlador.setLicencia(100, 50, 30);
                texto.complete(((TextField) loader.getNamespace().get("licenciaNoGozadaTxt1")).getText());
                // Zeroing the other four amounts in both columns leaves the leave amount as the
                // only input to the total.
                for (String campo : new String[]{"mensualTxt", "extrasTxt", "aguinaldoTxt", "otrasTxt"}) {
                    ((TextField) loader.getNamespace().get(campo)).setText("0");
                    ((TextField) loader.getNamespace().get(campo + "1")).setText("0");
                }
                // Calls the recalculation handler directly with no event.
                controlador.onKeyReleaseOtras(null);
                total.complete(((TextField) loader.getNamespace().get("totalTxt")).getText());
            } catch (Throwable e) {
                // Both futures fail together so neither get call below waits forever.
                texto.completeExceptionally(e);
                total.completeExceptionally(e);
            }
        });
        assertEquals("30.0", texto.get());
        assertEquals("180", total.get());
    }
}
