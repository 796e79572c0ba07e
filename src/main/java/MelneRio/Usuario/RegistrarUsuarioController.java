/*
 * Backs a JavaFX registration form. Aceptar runs guardoUsuario, which trims the usuario, nombre,
 * apellido and contraseña fields and passes the password through CUsuarios.encriptar together with
 * the username. Only if both password fields match does it save everything, with Fabricar.getMac,
 * through BaseAcces.actualizoUsuario, and then close the window. Cancelar closes the window
 * without saving.
 */
package MelneRio.Usuario;

import Controladores.CUsuarios;

import Fabrica.Fabricar;

import Viaje.BaseAcces;

import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

public class RegistrarUsuarioController implements Initializable {

    @FXML
    private TextField apellido;

    @FXML
    private PasswordField contraseña;

    @FXML
    private TextField nombre;

    @FXML
    private PasswordField repiteContraseña;

    @FXML
    private TextField usuario;

    @FXML
    void Aceptar(ActionEvent event) {
        guardoUsuario(event);
    }

    @FXML
    void Cancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }  
    
    /**
     * Compares the two password fields as typed, before trimming, so the result does not depend on
     * the trimmed value that guardoUsuario encrypts.
     */
    private boolean coincideContraseña(){
        if (contraseña.getText().equals(repiteContraseña.getText()))
            return true;
        else
            return false;
    }

    private void guardoUsuario(ActionEvent event) {
        try {
            String u = usuario.getText().trim();
            String n = nombre.getText().trim();
            String b = apellido.getText().trim();
            String c = contraseña.getText().trim();
            // Encryption runs before the match check, so a NoSuchAlgorithmException from it ends
            // the save even when the passwords differ; the exception is only logged.
            c=CUsuarios.getInstance().encriptar(u, c);
            if (coincideContraseña())
                try {
                    BaseAcces.getInstance().actualizoUsuario(n,b,u,c,Fabricar.getInstance().getMac());
                    // Reached only after actualizoUsuario returns; an SQLException skips this
                    // close, is logged, and leaves the form open for another attempt.
                    Fabricar.getInstance().cerrarVentana(event);
                } catch (SQLException ex) {
                    Logger.getLogger(RegistrarUsuarioController.class.getName()).log(Level.SEVERE, null, ex);
                }
            else
                Fabricar.getInstance().mostrarMensaje(transformarCadena("", 236));
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(RegistrarUsuarioController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // XORs every character of the input with the given key
    private static String transformarCadena(String cadenaEntrada, int valor) {
            char[] caracteres = cadenaEntrada.toCharArray();
            for (int i = 0; i < caracteres.length; i++) {
                char caracter = caracteres[i];
                int ascii = caracter;
                // XOR with the same valor undoes itself, so calling transformarCadena twice with
                // one valor returns the original text.
                int nuevoAscii = ascii ^ valor;
                caracteres[i] = (char) nuevoAscii;
            }
            return new String(caracteres);
        }
}
