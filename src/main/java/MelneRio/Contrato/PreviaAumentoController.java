/*
 * Controller with an empty constructor and an empty initialize, so the view it backs runs with no
 * controller logic.
 */
package MelneRio.Contrato;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

public class PreviaAumentoController implements Initializable {

    public PreviaAumentoController() {
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }
    
}
