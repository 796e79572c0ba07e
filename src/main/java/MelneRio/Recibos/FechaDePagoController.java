package MelneRio.Recibos;

import Dominio.Datos.Fecha;

import Fabrica.Fabricar;

import java.time.LocalDate;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.DatePicker;

import javafxapplication2.Controller.ReciboController;

/**
 * Elige la fecha de pago del recibo abierto en ReciboController.
 */
public class FechaDePagoController {

    private ReciboController recibo;

    @FXML
    private DatePicker fechaPago;

    public void parametros(ReciboController recibo) {
        this.recibo = recibo;
        fechaPago.setValue(Fabricar.getInstance().getControlDatos().getFechaImpresion().cambioALocalDate());
    }

    @FXML
    void botonAceptar(ActionEvent event) {
        LocalDate elegida = fechaPago.getValue();
        if (elegida == null) {
            return;
        }
        Fabricar.getInstance().getControlDatos().guardoFechaImpresion(new Fecha(elegida.getDayOfMonth(), elegida.getMonthValue(), elegida.getYear()));
        recibo.muestroFechaPago();
        Fabricar.getInstance().cerrarVentana(event);
    }

    @FXML
    void botonDiaDePago(ActionEvent event) {
        // el día de pago de la empresa en el mes del recibo (sobre una copia: seleccionoFechaPago cambia el día)
        Fecha mes = Fabricar.getInstance().getFechaHistorial();
        recibo.seleccionoFechaPago(new Fecha(mes.getDia(), mes.getMes(), mes.getAnio()));
        Fabricar.getInstance().cerrarVentana(event);
    }
}
