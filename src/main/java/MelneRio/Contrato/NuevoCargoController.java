/*
 * Registers a new cargo for the current company. When the user accepts, it reads the cargo name
 * and the laudo text and takes a fresh id from the CBaseDatos singleton. It then stores the row,
 * builds a Cargo with the same values and adds it to the company held by Fabricar. Finally it asks
 * the parent CargoController to reload its lists before closing the window. The parent must be
 * supplied through parametros before Accept is pressed, because the refresh step goes through it.
 */
package MelneRio.Contrato;

import Controladores.CBaseDatos;

import Dominio.Cargo;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class NuevoCargoController implements Initializable {

    /**
     * Parent list controller supplied by parametros; after a save it is used to reload its own
     * list and the contract screen it is attached to.
     */
    private CargoController padre;
    @FXML
    private TextField cargoTxt;
    @FXML
    private TextField laudoTxt;

    @FXML
    void botonAceptar(ActionEvent event) {
        guardoCargo(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }

    private void cerrarVentana(ActionEvent event) {
        // The window is found from the control that fired the event, so this works for whichever
        // button inside the dialog is pressed.
        Stage s = (Stage) ((Node) event.getSource()).getScene().getWindow();
        s.close();
    }

    public void parametros(CargoController controlador) {
        this.padre = controlador;
    }

    private void guardoCargo(ActionEvent event) {
        try {
            // The id is fetched before anything is stored, so the saved row and the in-memory
            // Cargo share the same id.
            int id = CBaseDatos.getInstance().getID(descifrar("", 145));
            int idEmpresa = Fabricar.getInstance().getEmpresa().getCodigo();
            String cargo = cargoTxt.getText().trim();
            // Double.parseDouble throws on empty or non-numeric text such as "12,5"; control then
            // jumps to the outer catch, which shows the message, and nothing is stored.
            double laudo = Double.parseDouble(laudoTxt.getText());
            // The laudo is passed as text built by concatenation, so 1500 typed by the user
            // arrives as "1500.0".
            CBaseDatos.getInstance().guardoCargo(id, cargo, idEmpresa, laudo + "");
            Cargo c = new Cargo();
            c.setLaudo(laudo);
            c.setEmpresa(Fabricar.getInstance().getEmpresa());
            c.setDescripcion(cargo);
            c.setId(id);
            Fabricar.getInstance().getEmpresa().agregoCargo(c);
            // If the first refresh chain throws, the edit-contract controller's list is refreshed
            // instead, and the window is closed from there.
            try {
                padre.cargoCargos();
                padre.getControladorContrato().cargoCargos();
                cerrarVentana(event);
            } catch (Exception e) {
               padre.getControladorEditarContrato().cargoCargos();
               cerrarVentana(event);
            }
            cerrarVentana(event);
            
        } catch (Exception ex) {
            // Parse errors, database errors and refresh errors all end here and are shown through
            // Fabricar's message dialog.
            Fabricar.getInstance().mostrarMensaje(ex.getMessage());
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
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
