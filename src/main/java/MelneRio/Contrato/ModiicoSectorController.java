/*
 * Renames a sector. initialize shows the description of SectorController's static sector. Aceptar
 * reloads that sector by id through Fabricar, sets the new text, saves it and refreshes the sector
 * lists before closing the window.
 */
package MelneRio.Contrato;

import Dominio.Sector;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class ModiicoSectorController implements Initializable {
    
    private SectorController ppal;
    private Sector sector;

    @FXML
    private TextField sectorTxt;

    @FXML
    void botonAceptar(ActionEvent event) {
        modificoSector(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }
    
    private void cerrarVentana(ActionEvent event) {
        Node n = (Node) event.getSource();
        Stage s = (Stage) n.getScene().getWindow();
        s.close();
    }
    
    /**
     * The text is stored as typed, with no trimming or empty check. After saving, the parent's
     * list is reloaded first. Then the new-contract controller is refreshed if the parent has one,
     * and otherwise the edit-contract controller. parametros must have been called before this
     * runs.
     */
    private void modificoSector(ActionEvent event)  {
        String descripcion = this.sectorTxt.getText();
        Sector s = Fabricar.getInstance().getSector(this.sector.getId());
        s.setDescripcion(descripcion);
        Fabricar.getInstance().modificoSector(s);
        
        this.ppal.cargoSectores();
        
        if (this.ppal.getControladorContrato() != null) {
            this.ppal.getControladorContrato().cargoSectores();
            
        } else {
            this.ppal.getControladorEditarContrato().cargoSectores();
        }
        
        cerrarVentana(event);
    }
    
    public void parametros(SectorController ctr) {
        ppal = ctr;
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        sector = SectorController.sector;
        sectorTxt.setText(sector.getDescripcion());
        
    }    
}
