/*
 * Edits the name and laudo of the position held in CargoController's static cargo field, saves it
 * through Fabricar, and refreshes the position lists of the parent CargoController and of
 * whichever contract form is behind it.
 */
package MelneRio.Contrato;

import Dominio.Cargo;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TextField;

public class ModificoCargoController implements Initializable {
    
    public CargoController padre; 
    private Cargo cargo;
    
    @FXML
    private TextField cargoTxt;

    @FXML
    private TextField laudoTxt;

    @FXML
    void botonAceptar(ActionEvent event) {
        modificar(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }
    
     /**
      * Must be called before Aceptar is pressed, since modificar dereferences padre on both of its
      * paths.
      */
     public void parametros(CargoController p) {
        padre = p;
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        this.cargo = CargoController.cargo;
        
        cargoTxt.setText(cargo.getDescripcion());
        laudoTxt.setText(String.valueOf(cargo.getLaudo()));
    }
    
    
    private void modificar(ActionEvent event) {
        
        // The laudo is parsed before anything changes, so non-numeric input only shows the error
        // text and leaves cargo and the window as they were.
        double laudo;
        try {
            laudo = Double.parseDouble(laudoTxt.getText());
        } catch (NumberFormatException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            return;
        }
        cargo.setDescripcion(cargoTxt.getText());     
        cargo.setLaudo(laudo);
        
        Fabricar.getInstance().modificoCargo(cargo);        

        // The new-contract controller is tried first. Any exception there, such as that controller
        // being absent, falls back to the edit-contract controller, which also gets the saved
        // position selected.
        try {
            padre.getControladorContrato().cargoCargos();
            padre.cargoCargos();
            padre.getControladorContrato().setSelected(cargo);
            
            Fabricar.getInstance().cerrarVentana(event);
        }catch (Exception ex) {
            padre.cargoCargos();
            padre.getControladorEditarContrato().cargoCargos();
            padre.getControladorEditarContrato().setSelected(cargo);

            Fabricar.getInstance().cerrarVentana(event);
        }
       
    }

    

   
}
