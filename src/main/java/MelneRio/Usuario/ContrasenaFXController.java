/*
 * Changes the logged-in user's password using three fields: the current password, the new one, and
 * the new one repeated. cambioContrasena first checks the current password with
 * CUsuarios.existeUsuario, then checks that the two new entries match. If both pass, it derives a
 * digest from the user name and the new password, stores it on the session user and saves it with
 * actualizoUsuario, showing a message for each outcome. botonAceptar closes the window whenever
 * cambioContrasena returns normally, whether or not the change was made.
 */
package MelneRio.Usuario;

import Controladores.CUsuarios;

import Fabrica.Fabricar;

import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.PasswordField;

public class ContrasenaFXController implements Initializable {

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
    }   
    
    //Atributos
    @FXML
    private PasswordField jPasswordField1;

    /**
     * The new password; this is the value that encriptar hashes and stores.
     */
    @FXML
    private PasswordField jPasswordField2;

    /**
     * The repeated new password, compared with jPasswordField2 by iguales.
     */
    @FXML
    private PasswordField jPasswordField3;

    //Eventos Botones
    @FXML
    void botonAceptar(ActionEvent event) {
        // The window closes only after cambioContrasena returns. A NoSuchAlgorithmException shows
        // its message and leaves the window open.
        try {
            cambioContrasena();
            Fabricar.getInstance().cerrarVentana(event);
        } catch (NoSuchAlgorithmException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.getMessage());
        }
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }
    
    private void cambioContrasena() throws NoSuchAlgorithmException {
        try {
            // The current password is checked before the new ones. If either check fails, a
            // message is shown and the user is left untouched.
            if (ControloContasenaActual() == false) {
                Fabricar.getInstance().mostrarMensaje(decodeString("", 237));
                return;
            }
            if (controloQseanIgualesLasNuevas() == false) {
                Fabricar.getInstance().mostrarMensaje(decodeString("", 237));
                return;
            }
            CUsuarios usuCon = new CUsuarios();
            String lstrPwd = this.jPasswordField2.getText();
            String laClaveEncript = encriptar(Fabricar.getInstance().getUsuario().getUsuario(), lstrPwd);
            // The session user gets the new digest before the database update, so it holds that
            // digest even when actualizoUsuario returns false.
            Fabricar.getInstance().getUsuario().setClave(laClaveEncript);
            // A message is shown only when the update reports success. An InterruptedException
            // from the current-password check ends the method with no message.
            if (usuCon.actualizoUsuario(Fabricar.getInstance().getUsuario())) {
                Fabricar.getInstance().mostrarMensaje(decodeString("", 237));
            }
        } catch (InterruptedException ex) 
        {
            
        }
    }
    
    /**
     * True only when existeUsuario accepts the session user name together with the typed current
     * password. A NoSuchAlgorithmException returns false, and a SQLException leaves the result
     * false.
     */
    private boolean ControloContasenaActual() throws InterruptedException {
        Boolean result = false;
        try {
            String lstring = Fabricar.getInstance().getUsuario().getUsuario();
            String lstrPwd = this.jPasswordField1.getText();
            CUsuarios usuCon = new CUsuarios();
            if (usuCon.existeUsuario(lstring, lstrPwd)) {
                result = true;
            }
        } catch (NoSuchAlgorithmException ex) {
            return false;
        } catch (SQLException ex) {
            
        }
        return result;
    }    

    /**
     * The user name and password are hashed separately. The two hex strings are then concatenated
     * and hashed, and that result is hashed twice more, so the same name and password always give
     * the same stored value.
     */
    private String encriptar(String UsuaOri, String ContraOrig) throws NoSuchAlgorithmException {
        String encriptado = "";
        String Usua = MD5(UsuaOri);
        String Clave = MD5(ContraOrig);
        encriptado = MD5(Usua.concat(Clave));
        encriptado = this.MD5(encriptado);
        encriptado = this.MD5(encriptado);
        return encriptado;
    }

    private String MD5(String md5) throws NoSuchAlgorithmException {
        try {
            // The digest algorithm and the character encoding are both named by decodeString
            // results.
            java.security.MessageDigest md = java.security.MessageDigest.getInstance(decodeString("", 237));
            md.update(md5.getBytes(decodeString("", 237)), 0, md5.length());
            byte[] array = md.digest();
            // BigInteger with signum 1 reads the digest as an unsigned number. Its hex form has no
            // leading zeros, so a digest starting with a byte below 0x10 gives a shorter string.
            return new java.math.BigInteger(1, array).toString(16);
        } catch (java.io.UnsupportedEncodingException ex) {
        }
        // Reached only when the encoding is unsupported, in which case the method returns null.
        return null;
    }

    /**
     * Different lengths return false early; otherwise the result is String.equals. A null argument
     * throws.
     */
    private boolean iguales(String a, String b) {
        int cantiA = 0;
        int cantiB = 0;
        cantiA = a.length();
        cantiB = b.length();
        boolean result = false;
        if (cantiA != cantiB) {
            return false;
        }

        result = a.equals(b);

        return result;
    }

    public String conviertoChar(char[] pass) {
        String clave = "";
        clave = String.copyValueOf(pass);
        return clave;
    }
    private boolean controloQseanIgualesLasNuevas() {
        boolean result = false;
        String laPas = "";
        laPas = this.jPasswordField3.getText();
        if ((iguales(this.jPasswordField2.getText(), laPas))) {
            result = true;
        }
        return result;
    }

    private static String decodeString(String str, int key) {
        // Each char is XORed with key, so the length is unchanged and applying the method twice
        // with the same key restores the input.
        char data[] = str.toCharArray();
        for (int i = 0; i < data.length; i++) {
            char val = (char) ((int) data[i] ^ key);
            data[i] = val;
        }
        return new String(data);
    }
}
