/*
 * Injects a Cargo with laudo 100 into ModificoCargoController's private fields by reflection,
 * along with a text field holding a new description and one holding a non-numeric laudo. It then
 * runs botonAceptar on the FX thread. A nested runLater records whether any window is open and
 * closes them all. After that the Cargo must still hold its old description and laudo.
 */
package MelneRio.Contrato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Cargo;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

// Un laudo que no es un número se avisa y el cargo queda como estaba.
class ModificoCargoTest {

    @Test
    void unLaudoQueNoEsNumeroSeAvisaSinCambiarElCargo() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        // Keeps the FX runtime alive after the warning window, possibly the last one, is closed.
        Platform.setImplicitExit(false);
        Cargo cargo = new Cargo(1, "Peón");
        cargo.setLaudo(100);
        ModificoCargoController controlador = new ModificoCargoController();
        Object[] valores = {cargo, new TextField("Capataz"), new TextField("cien")};
        String[] nombres = {"cargo", "cargoTxt", "laudoTxt"};
        for (int i = 0; i < nombres.length; i++) {
            Field campo = ModificoCargoController.class.getDeclaredField(nombres[i]);
            campo.setAccessible(true);
            campo.set(controlador, valores[i]);
        }
        CompletableFuture<Boolean> aviso = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                // Queued before the click so it runs inside the warning's nested event loop, or
                // after botonAceptar returns; it yields true only if a window exists at that
                // moment.
                Platform.runLater(() -> {
                    aviso.complete(!Window.getWindows().isEmpty());
                    new ArrayList<>(Window.getWindows()).forEach(w -> ((Stage) w).close());
                });
                controlador.botonAceptar(null);
            } catch (Throwable e) {
                aviso.completeExceptionally(e);
            }
        });
        assertEquals(true, aviso.get());
        // The description is checked as well as the laudo, so nothing may be written before the
        // number fails to parse.
        assertEquals("Peón", cargo.getDescripcion());
        assertEquals(100, cargo.getLaudo(), 0.001);
    }
}
