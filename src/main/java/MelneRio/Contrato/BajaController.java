/*
 * Dialog used from EditarContratoController to prepare a Baja. The date picker starts at today and
 * the cause list is filled with its first entry selected. On accept it builds the Baja from the
 * date, cause and observation, pushes it and its date into padre together with text for padre's
 * button and title, and closes. Nothing is saved here, and parametros must be called before
 * accept.
 */
package MelneRio.Contrato;

import Controladores.CDatos;

import Dominio.Baja;
import Dominio.CausalEgreso;
import Dominio.Datos.Fecha;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

public class BajaController implements Initializable {

    private EditarContratoController padre;
    
    @FXML
    private DatePicker calendario;
    @FXML
    private ChoiceBox<CausalEgreso> comboMotivos;
    @FXML
    private TextField observacionTxt;

    
    @FXML
    void Aceptar(ActionEvent event) {
        darBaja(event);
    }

    @FXML
    void Cancelar(ActionEvent event) {
        Fabricar.getInstance ().cerrarVentana ( event );
    }
    private void cargoInicio() {
        calendario.setValue(CDatos.getInstance().getLocalDateHOy());
        cargoCausalesBaja();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        cargoInicio();
    }

    public void parametros(EditarContratoController padre) {
        this.padre = padre;
    }
    private void cargoCausalesBaja() {
        List<CausalEgreso> lista = Fabricar.getInstance().getCausalesEgresoMDatos();
        // Appends without clearing, which holds because it runs once from initialize; on an empty
        // list selectFirst leaves the selection null.
        for (int i =0; lista.size()>i;i++) {
            comboMotivos.getItems().add(lista.get(i));
        }
        comboMotivos.getSelectionModel().selectFirst();
    }
    private void darBaja(ActionEvent event) {
        if (calendario.getValue() == null) {
            // With no date the dialog just stays open and shows no message.
            return;
        }
        Fecha fechaBaja = getFechaSeleccionada();
        padre.getContrato().getIdCon();
        // Not checked for null, unlike in BajaPpalController, so the Baja may carry a null cause.
        CausalEgreso motivo = comboMotivos.getSelectionModel().getSelectedItem();
        String observacion = observacionTxt.getText();
        Baja baja = new Baja(fechaBaja, motivo, observacion);
        padre.setFechaBajaTxt(fechaBaja);
        padre.cambiarEstadoBotonBaja(xorTextBaja("",150));
        padre.setBaja(baja);
        padre.setTituloBaja(xorTextBaja("",150));
        Fabricar.getInstance().cerrarVentana(event);
    }
    private Fecha getFechaSeleccionada(){
        // Joins day, month and year in that order without zero padding; for example, 5 March 2024
        // gives 5, 3 and 2024. Fecha's String constructor has to read this layout.
        String cadenaFecha = calendario.getValue().getDayOfMonth() +xorTextBaja("",150)+ calendario.getValue().getMonthValue() +xorTextBaja("",150)+ calendario.getValue().getYear();
        return (new Fecha(cadenaFecha));
    }
    // Decodes a string by XOR-ing each character with the key
    private static String xorTextBaja(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
