/*
 * Stores a HoraJornalero with 8 hours in Fabricar and loads the ModificoHoras form on the FX
 * thread. It types a valid hours value and a non-numeric extras value, then presses accept. A
 * nested runLater reports whether a warning window is open and closes every window. The stored
 * hours must still be 8.
 */
package MelneRio.PlanillaHoras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Datos.Persona;
import Dominio.Panillas.HoraJornalero;
import Fabrica.Fabricar;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

// Unas horas que no son un número se avisan y no cambian las horas guardadas.
class ModificoHorasTest {

    @Test
    void unasHorasQueNoSonNumeroSeAvisanSinTocarLasGuardadas() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        // Keeps the runtime alive once the warning, possibly the last window, is closed.
        Platform.setImplicitExit(false);
        HoraJornalero horas = new HoraJornalero();
        horas.setEmpleado(new Persona());
        horas.setHoras(8);
        Fabricar.getInstance().setHorasJornalero(horas);
        CompletableFuture<Boolean> aviso = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                FXMLLoader loader = new FXMLLoader(getClass().getResource("/MelneRio/PlanillaHoras/ModificoHoras.fxml"));
                loader.load();
                ((TextField) loader.getNamespace().get("horasTxt")).setText("10");
                ((TextField) loader.getNamespace().get("extrasTxt")).setText("dos");
                // Queued before the click so it runs while the warning is open, or after the
                // handler returns, and closes whatever is showing.
                Platform.runLater(() -> {
                    aviso.complete(!Window.getWindows().isEmpty());
                    new ArrayList<>(Window.getWindows()).forEach(w -> ((Stage) w).close());
                });
                ((ModificoHorasController) loader.getController()).botonAceptar(null);
            } catch (Throwable e) {
                aviso.completeExceptionally(e);
            }
        });
        assertEquals(true, aviso.get());
        // The valid "10" must not be applied when extras fails to parse.
        assertEquals(8, horas.getHoras(), 0.001);
    }
}
