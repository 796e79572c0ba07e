/*
 * Tests two beneficiary controllers without loading their FXML. Reflection fills private fields
 * with fresh controls and runs private methods. The first test checks that cargoFecha fills the
 * from-date picker from an Otras but leaves the to-date picker empty when the stored end is
 * Fecha(0, 0, 0). The second runs comboRegimenItemStateChanged first, then selects a CodigoRegimen
 * built with true and 20. The hidden amount field must become visible.
 */
package MelneRio.Beneficiario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Otras;
import Dominio.Datos.Fecha;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import javafx.application.Platform;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

class HijoControllerTest {

    // Una deducción guardada sin fecha de fin (fecha cero) se abre con el fin en blanco.
    @Test
    void unaDeduccionSinFechaDeFinAbreConElFinVacio() throws Exception {
        try {
            // Controls need the toolkit running, even though no window is shown.
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        HijoController controlador = new HijoController();
        DatePicker desde = new DatePicker();
        DatePicker hasta = new DatePicker();
        // Array order matches the names below; index 0 is a throwaway picker so fechaPres is not
        // null when cargoFecha writes to it.
        DatePicker[] pickers = {new DatePicker(), desde, hasta};
        String[] nombres = {"fechaPres", "desdeChoser", "hastaChoser"};
        for (int i = 0; i < nombres.length; i++) {
            Field campo = HijoController.class.getDeclaredField(nombres[i]);
            campo.setAccessible(true);
            campo.set(controlador, pickers[i]);
        }
        // The start Fecha(1, 3, 2020) is expected back as 1 March 2020 in the from picker.
        Otras otra = new Otras(1500, null, null, null, new Fecha(1, 3, 2020), new Fecha(1, 3, 2020), "", new Fecha(0, 0, 0));
        Method cargo = HijoController.class.getDeclaredMethod("cargoFecha", Otras.class);
        cargo.setAccessible(true);
        cargo.invoke(controlador, otra);
        assertEquals(LocalDate.of(2020, 3, 1), desde.getValue());
        assertNull(hasta.getValue());
    }

    // Elegir un régimen que lleva importe muestra el campo del importe.
    @Test
    void unRegimenConImporteMuestraElCampoDelImporte() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        HijoNuevoController controlador = new HijoNuevoController();
        ComboBox<CodigoRegimen> regimen = new ComboBox<>();
        TextField monto = new TextField();
        // Starting hidden means a visible field can only come from the selection below.
        monto.setVisible(false);
        // The middle ComboBox only gives comboTDeduccion a non-null value.
        Object[] campos = {regimen, new ComboBox<>(), monto};
        String[] nombres = {"comboRegimen", "comboTDeduccion", "montoTxt"};
        for (int i = 0; i < nombres.length; i++) {
            Field campo = HijoNuevoController.class.getDeclaredField(nombres[i]);
            campo.setAccessible(true);
            campo.set(controlador, campos[i]);
        }
        Method escucho = HijoNuevoController.class.getDeclaredMethod("comboRegimenItemStateChanged");
        escucho.setAccessible(true);
        // The method runs before any item exists, and the assertion depends on the later
        // selection, so the test expects it to react to selections made afterwards.
        escucho.invoke(controlador);
        regimen.getItems().add(new CodigoRegimen(1, "", true, 20));
        regimen.getSelectionModel().select(0);
        assertTrue(monto.isVisible());
    }
}
