/*
 * JavaFX controller whose FXML fields are a label, two text fields and a spinner, and whose
 * initialize does nothing. The private cargoInicio reads the current id from the Fabricar
 * singleton, asks the company for that employee, writes the date's text form into the ingreso
 * label and asks the person for contracts dated on or after that date.
 */
package MelneRio.Baja;

import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextField;

public class BajaEventualController implements Initializable {

    @FXML
    private Label ingresoTxt;
    @FXML
    private TextField jornalTxt;
    @FXML
    private Spinner<?> jornalesTxt;
    @FXML
    private TextField salarioTxt;
     
    
    
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
       
        
       
       
    }    

    
     private void cargoInicio(Persona p, Fecha hoy ) throws InterruptedException, ExecutionException {
        
        int id=Fabricar.getInstance().getId();
        Fabricar.getInstance().getEmpresa().getEmpleado(id);
        int a=10;
        int b=120;
        // ingresoTxt is injected by the FXML loader, so this runs only after loading has finished,
        // and hoy must be non-null.
        ingresoTxt.setText(hoy.pasoAletras());
        p.getContratoFechaIgualOMayor(hoy);
       
      
    }
    
}
