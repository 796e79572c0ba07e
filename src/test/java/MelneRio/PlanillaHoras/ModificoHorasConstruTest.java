/*
 * Stores a HorasConstruccion (total 8, extras 2, hour value 100) and a history date in the
 * Fabricar singleton. It then loads the ModificoHorasConstru form on the FX thread and reads the
 * worked-hours field. The text, or any load failure, reaches the test thread through a
 * CompletableFuture.
 */
package MelneRio.PlanillaHoras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Panillas.HorasConstruccion;
import Fabrica.Fabricar;
import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

// La ventana de horas de construcción abre con las horas guardadas del empleado.
class ModificoHorasConstruTest {

    @Test
    void abreConLasHorasTrabajadasGuardadas() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        HorasConstruccion horas = new HorasConstruccion();
        horas.setEmpleado(new Persona());
        horas.setTotal(8);
        horas.setExtras(2);
        horas.setValorH(100);
        // Both values are set before load, because the field is read right after load returns.
        Fabricar.getInstance().setHorasConstruccion(horas);
        Fabricar.getInstance().setFechaHistorial(new Fecha(1, 5, 2015));
        CompletableFuture<String> texto = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                FXMLLoader loader = new FXMLLoader(getClass().getResource("/MelneRio/PlanillaHoras/ModificoHorasConstru.fxml"));
                // No controller factory is set, so the loader creates whatever controller the FXML
                // names.
                loader.load();
                texto.complete(((TextField) loader.getNamespace().get("horasTrabajadasTxt")).getText());
            } catch (Exception e) {
                texto.completeExceptionally(e);
            }
        });
        // "8.0" is the text form of the stored total of 8.
        assertEquals("8.0", texto.get());
    }
}
