package MelneRio.Beneficiario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Dominio.Beneficiario.Otras;
import Dominio.Datos.Fecha;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import javafx.application.Platform;
import javafx.scene.control.DatePicker;
import org.junit.jupiter.api.Test;

// Una deducción guardada sin fecha de fin (fecha cero) se abre con el fin en blanco.
class HijoControllerTest {

    @Test
    void unaDeduccionSinFechaDeFinAbreConElFinVacio() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        HijoController controlador = new HijoController();
        DatePicker desde = new DatePicker();
        DatePicker hasta = new DatePicker();
        DatePicker[] pickers = {new DatePicker(), desde, hasta};
        String[] nombres = {"fechaPres", "desdeChoser", "hastaChoser"};
        for (int i = 0; i < nombres.length; i++) {
            Field campo = HijoController.class.getDeclaredField(nombres[i]);
            campo.setAccessible(true);
            campo.set(controlador, pickers[i]);
        }
        Otras otra = new Otras(1500, null, null, null, new Fecha(1, 3, 2020), new Fecha(1, 3, 2020), "", new Fecha(0, 0, 0));
        Method cargo = HijoController.class.getDeclaredMethod("cargoFecha", Otras.class);
        cargo.setAccessible(true);
        cargo.invoke(controlador, otra);
        assertEquals(LocalDate.of(2020, 3, 1), desde.getValue());
        assertNull(hasta.getValue());
    }
}
