/*
 * JavaFX controller whose handlers pass work to singletons. Loading contracts, employees and
 * companies goes to ControladorGNS, while botonCargaEmpresas calls BaseGNS. Only
 * menuCargarEmpresas catches SQLException; the other handlers that declare it pass it to the
 * caller.
 */
package Actualizacion;

import Controladores.ControladorGNS;

import Viaje.BaseGNS;

import java.net.URL;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;

public class CargaGNSController implements Initializable {

        @FXML
    void botonCargaContratos(ActionEvent event) throws SQLException {

        ControladorGNS.getInstance().cargoContratos();
    }
    @FXML
    void botonCargaEmpleados(ActionEvent event) {
       
        ControladorGNS.getInstance().cargoEmpleados();
        

    }

    /**
     * Calls actualizoIdContratoEncabezado on BaseGNS; company loading itself is reached through
     * menuCargarEmpresas.
     */
    @FXML
    void botonCargaEmpresas(ActionEvent event) throws SQLException {
        BaseGNS.getInstance().actualizoIdContratoEncabezado();
    }
    
     @FXML
    void menuCargarEmpresas(ActionEvent event) {
        try {
            ControladorGNS.getInstance().cargoEmpresas();
        } catch (SQLException ex) {
            // The exception is logged at SEVERE with a null message, and the handler then returns
            // normally.
            Logger.getLogger(CargaGNSController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * No setup runs here; the handlers keep no state of their own.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
    }  
   
}
