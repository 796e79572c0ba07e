/*
 * Edits a work schedule taken from RegimenHorarioController's static regimen field. initialize
 * copies its description and hour figures into the text fields. Aceptar writes the edited values
 * back, saves them through Fabricar and refreshes the schedule list of the contract form behind
 * the parent controller. The parent must be supplied through parametros or setPadre before saving.
 */
package MelneRio.Contrato;

import Dominio.RegimenHorario;

import Fabrica.Fabricar;

import java.awt.HeadlessException;
import java.net.URL;
import java.sql.SQLException;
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

public class ModificoRegimenHController implements Initializable {
 
    private RegimenHorarioController padre;
    private RegimenHorario regimen;
    
    @FXML 
    private TextField descripcionTxt;

    @FXML
    private TextField diasXSemTxt;

    @FXML
    private TextField horasXDiaTxt;

    @FXML
    private TextField horasXSemTxt;

    @FXML
    void botonAceptar(ActionEvent event) {
        guardar(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }
    
    public void parametros(RegimenHorarioController padre) {
        this.padre = padre;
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
    
    /**
     * All three numeric fields are checked with esDouble before the regimen is changed, so one bad
     * value leaves it untouched; the description is only trimmed. The window closes after a save
     * and also after the invalid-input message. It stays open when a caught exception is raised
     * before the close, and the error text is then shown in an alert.
     */
    private void guardar(ActionEvent event) {
     try {
           
            String descripcion = descripcionTxt.getText().trim();
            String horaxsem = horasXSemTxt.getText().trim();
            String horaxdia = horasXDiaTxt.getText().trim();
            String diasxsem = diasXSemTxt.getText().trim();
            boolean ok = Fabricar.getInstance().esDouble(horaxsem) && Fabricar.getInstance().esDouble(horaxdia) && Fabricar.getInstance().esDouble(diasxsem);
            if (ok) { 
                regimen.setDescripcion(descripcion);
                regimen.setDisXsem(Double.parseDouble(diasxsem));
                regimen.setHoraXDia(Double.parseDouble(horaxdia));
                regimen.setHoraXSem(Double.parseDouble(horaxsem));
                
                Fabricar.getInstance().modificoRegimenHorario(regimen);
                // The new-contract controller is tried first, and any exception there falls back
                // to the edit-contract controller.
                try {
                padre.getControladorContrato().cargoRegimenHorario();

            
                }catch (Exception ex) {
                    padre.getControladorEditarContrato().cargoRegimenHorario();
                }
            } else {
                Fabricar.getInstance().mostrarMensaje("");
            }
            cerrarVentana(event);
                  

        } catch (HeadlessException | NumberFormatException | SQLException e) {
            mostrarMensaje(e + "");
        }
    }
    
    /**
     * Blocks in an application-modal alert until it is closed, then returns 1 when the user
     * pressed OK and 0 otherwise.
     */
    protected int confirmarMensaje(String mensaje) {
        int ok = 0;
        Alert alerta = new Alert(Alert.AlertType.CONFIRMATION, "", new ButtonType[0]);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText(mensaje);
        Optional<ButtonType> result = alerta.showAndWait();
        if (result.get() == ButtonType.OK) {
            ok = 1;
        }
        return ok;
    }

    /**
     * Blocks in an application-modal alert until it is dismissed; which button closed it is not
     * examined.
     */
    protected void mostrarMensaje(String mensaje) {
        int ok = 0;
        Alert alerta = new Alert(Alert.AlertType.INFORMATION, "", new ButtonType[0]);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText(mensaje);
        Optional<ButtonType> result = alerta.showAndWait();
    }
    
    /**
     * Closes whatever window holds the node that fired the event, so both buttons can share it.
     */
    private void cerrarVentana(ActionEvent event) {
        Node n = (Node) event.getSource();
        Stage s = (Stage) n.getScene().getWindow();
        s.close();
        
    }
    
    /**
     * Numbers appear in Java's double text form, e.g. 8 hours per day is shown as "8.0".
     */
    private void cargoRegimen(RegimenHorario regimen_) {
        this.descripcionTxt.setText(regimen_.getDescripcion());
        this.horasXSemTxt.setText(regimen_.getHoraXSem() + "");
        this.horasXDiaTxt.setText(regimen_.getHoraXDia() + "");
        this.diasXSemTxt.setText(regimen_.getDisXsem() + "");
        
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        this.regimen = RegimenHorarioController.regimen;
        cargoRegimen(regimen);
        
    }

 
  
}
