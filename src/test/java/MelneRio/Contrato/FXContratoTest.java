/*
 * Loads the FXContrato form on the FX thread for an employee that is added to a company and set,
 * with that company, in the Fabricar singleton. It fills the dates, the numeric fields and one
 * payment type, leaves the minutes blank and presses accept. A self-rescheduling closer shuts
 * every window opened while saving, and the saved contract's hours per day are returned through a
 * future. 8 hours × 60 plus 0 minutes gives the expected 480.
 */
package MelneRio.Contrato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.TipoCobraX;
import Fabrica.Fabricar;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

// Los minutos en blanco se avisan y el contrato se arma con las horas dadas y cero minutos.
class FXContratoTest {

    @Test
    void losMinutosEnBlancoNoCortanElGuardado() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        // Without this, closing the last window can shut the FX runtime down, and later runLater
        // calls would never run.
        Platform.setImplicitExit(false);
        CompletableFuture<Double> horasXdia = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                Persona empleado = new Persona(7, "", "");
                Empresa empresa = new Empresa();
                empresa.agregoEmpleado(empleado);
                Fabricar.getInstance().setEmpresa(empresa);
                Fabricar.getInstance().setPersona(empleado);
                FXMLLoader loader = new FXMLLoader(getClass().getResource("/MelneRio/Contrato/FXContrato.fxml"));
                FXContratoController controlador = new FXContratoController();
                loader.setControllerFactory(clase -> controlador);
                try {
                    loader.load();
                } catch (Exception sinBase) {
                    // los combos se llenan desde la base
                }
                // All three date pickers get the same valid date, so only the minutes are missing.
                for (String fecha : new String[]{"ingresoChoser", "fechaReconocidaChoser", "fechaContratoChoser1"}) {
                    ((DatePicker) loader.getNamespace().get(fecha)).setValue(LocalDate.of(2020, 3, 1));
                }
                // The minutes are left blank on purpose; every other field gets a parseable value.
                String[][] textos = {{"acuLabTxt", "0"}, {"horasXdiaTxt", "8"}, {"minutosTxt", ""},
                    {"retenTxt", "0"}, {"focerTxt", "0"}, {"ticketTxt", "0"}};
                for (String[] texto : textos) {
                    ((TextField) loader.getNamespace().get(texto[0])).setText(texto[1]);
                }
                // The namespace returns Object, so this cast is unchecked.
                ComboBox<TipoCobraX> cobros = (ComboBox<TipoCobraX>) loader.getNamespace().get("comboTiposCobros");
                // The form fills this combo from the database; one item is supplied here so a
                // selection exists.
                cobros.getItems().setAll(new TipoCobraX(1, "-", "-"));
                cobros.getSelectionModel().select(0);
                // Queued before the click; if botonAceptar shows a warning and waits on it,
                // runLater tasks still run in that nested event loop, so the closer dismisses it
                // and the call can return.
                cierroAvisos(horasXdia);
                controlador.botonAceptar(null);
                // Reads the first contract of the employee to see what the save built.
                horasXdia.complete(empleado.getContratos().get(0).getHorasXdia());
            } catch (Throwable e) {
                horasXdia.completeExceptionally(e);
            }
        });
        assertEquals(480, horasXdia.get(), 0.001);
    }

    // cierra cada aviso que se abra hasta que termine el guardado
    private static void cierroAvisos(CompletableFuture<?> fin) {
        // Each pass closes a copy of the window list, because closing changes Window.getWindows(),
        // then re-queues itself until fin completes. The cast assumes every open window is a
        // Stage.
        Platform.runLater(() -> {
            new ArrayList<>(Window.getWindows()).forEach(w -> ((Stage) w).close());
            if (!fin.isDone()) {
                cierroAvisos(fin);
            }
        });
    }
}
