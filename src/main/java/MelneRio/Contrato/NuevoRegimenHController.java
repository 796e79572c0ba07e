/*
 * Creates a new RegimenHorario from a four-field form. On accept it checks the three numeric
 * fields with Fabricar.esEntero, takes an id from CDatos and fills the object. It then hands the
 * object to Fabricar to store. Next, the parent RegimenHorarioController reloads its table, and
 * either the contract screen or the edit-contract screen reloads its schedule choices. initialize
 * copies the static RegimenHorarioController.regimen, which is the row last picked for editing,
 * into this controller. The parent must be supplied through parametros before saving.
 */
package MelneRio.Contrato;

import Controladores.CDatos;

import Dominio.RegimenHorario;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class NuevoRegimenHController implements Initializable {

    /**
     * List controller that opened this form; saving dereferences it to reload the table and the
     * contract screens.
     */
    private RegimenHorarioController padre;
    /**
     * Copied from the shared static field in initialize; cargoRegimen can put its values back into
     * the text fields.
     */
    private RegimenHorario regimen;
    @FXML
    private TextField descripcionTxt;
    @FXML
    private TextField horasXSemTxt;
    @FXML
    private TextField horasXDiaTxt;
    @FXML
    private TextField diasXSemTxt;

    @FXML
    void botonAceptarNuevo(ActionEvent event) {
        guardar(event);
    }

    @FXML
    void botonCancelarNuevo(ActionEvent event) {
        cerrarVentana(event);
    }

    public void parametros( RegimenHorarioController controlor) {
        this.padre = controlor;
    }

    public RegimenHorarioController getPadre() {
        return padre;
    }

    public void setPadre(RegimenHorarioController padre) {
        this.padre = padre;
    }

    public RegimenHorario getRegimen() {
        return regimen;
    }

    public void setRegimen(RegimenHorario regimen) {
        this.regimen = regimen;
    }
    

    private void guardar(ActionEvent event) {
        try {
            RegimenHorario r = new RegimenHorario();
            String descripcion = descripcionTxt.getText().trim();
            String hxs = horasXSemTxt.getText().trim();
            String hxd = horasXDiaTxt.getText().trim();
            String dis = diasXSemTxt.getText().trim();
            // All three numeric fields must pass esEntero; if any one fails, only the message is
            // shown and no record is created.
            if (Fabricar.getInstance().esEntero(hxs) && Fabricar.getInstance().esEntero(hxd) && Fabricar.getInstance().esEntero(dis)) {
                // The id is requested only after validation, so rejected input does not consume an
                // id.
                r.setId(CDatos.getInstance().getID(descifrar("", 63)));
                r.setDescripcion(descripcion);
                // The values are stored as doubles even though they were checked as integers, so
                // "8" becomes 8.0.
                r.setDisXsem(Double.parseDouble(dis + ""));
                r.setHoraXDia(Double.parseDouble(hxd + ""));
                r.setHoraXSem(Double.parseDouble(hxs + ""));
                Fabricar.getInstance().agregoRegimenHorario(r);
                // The parent table is reloaded before the contract screens so the new schedule
                // already appears in the list.
                padre.cargoRegimenes();
                // If refreshing the new-contract screen throws, the edit-contract screen is
                // refreshed instead.
                try{
                padre.getControladorContrato().cargoRegimenHorario();
                }catch(Exception e ){
                    padre.getControladorEditarContrato().cargoRegimenHorario();
                }
            } else {
                mostrarMensaje(descifrar("", 63));
            }
            // The window closes both after a successful save and after the validation message has
            // been dismissed.
            cerrarVentana(event);
        } catch (Exception e) {
            // Any exception skips cerrarVentana above, so the form stays open after this message.
            mostrarMensaje(descifrar("", 63));
        }
    }

    protected int confirmarMensaje(String mensaje) { //Metodo para crear una alerta de confirmacion y 2 botones
        // Returns 1 when OK is pressed and 0 for Cancel; the modal dialog blocks until the user
        // answers.
        int ret = 0;
        Alert alerta = new Alert(Alert.AlertType.CONFIRMATION, "", ButtonType.OK, ButtonType.CANCEL);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText((mensaje));
        Optional<ButtonType> optBoton = alerta.showAndWait();
        if (optBoton.get() == ButtonType.OK) {
            ret = 1;
        }
        return ret;
    }

    /**
     * Application-modal, so showAndWait blocks until the user presses OK.
     */
    protected void mostrarMensaje(String mensaje) { //Metodo para crear una alerta con informacion y 1 boton
        Alert alerta = new Alert(Alert.AlertType.INFORMATION, "", ButtonType.OK);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText((mensaje));
        alerta.showAndWait();
    }

    private void cerrarVentana(ActionEvent event) {
        Stage s = (Stage) ((Node) event.getSource()).getScene().getWindow();
        s.close();
    }
    
    /**
     * Numbers are written back as double text, so a schedule of 40 hours per week shows "40.0".
     */
    private void cargoRegimen(RegimenHorario regimen){
         descripcionTxt.setText(regimen.getDescripcion());
         horasXSemTxt.setText(regimen.getHoraXSem()+"");
         horasXDiaTxt.setText(regimen.getHoraXDia()+"");
         diasXSemTxt.setText(regimen.getDisXsem()+"");
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Reads the static field set by the edit button in RegimenHorarioController; it stays null
        // if no row has been picked yet.
        regimen = RegimenHorarioController.regimen;
    }

    // Revierte el XOR con la clave aplicado a las cadenas ocultas
    private static String descifrar(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

}
