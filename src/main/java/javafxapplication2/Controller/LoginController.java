/*
 * Runs a JavaFX login window that also checks a licence-style validation record. On startup it
 * shows the version and a machine identifier (the MAC address, or the disk serial as a fallback),
 * fetches that identifier's validation record to show an end date, and sets up the activation
 * button. Accept, or Enter in the password field, fetches the validation again with database type
 * 1 and then tries the login in both the active and inactive branches. The fields mac and valWeb
 * are shared state, so cargoSerial must run before any validation lookup.
 */
package javafxapplication2.Controller;

import Actualizacion.ActualizacionSueldosINI;

import Controladores.CUsuarios;

import Dominio.Usuario;
import Dominio.Val;

import Fabrica.Fabricar;

import java.awt.Dimension;
import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javafxapplication2.JavaFXApplication2;

public class LoginController implements Initializable {

    private char[] var = null;
    private int cont;
    private int posx, posy;
    private Dimension dim;
    private String mac;
    /**
     * Holds the validation record last loaded by fechaFin or iniciar; actualizoBotonActivo reads
     * it, so one of those must run first.
     */
    private Val valWeb;
    private boolean bien;

    @FXML
    private Button botonActivar, btnaceptar, btnsalir;

    @FXML
    private PasswordField contraseña;

    @FXML
    private Label serieTxt;

    @FXML
    private TextField TextFieldUsuario;

    @FXML
    private Label validoTxt, versionTxt;

    /**
     * The Enter handler installed in cargoDatosInicio fires btnaceptar, so both paths reach
     * iniciar.
     */
    @FXML
    public void botonAceptar(ActionEvent event) {
        iniciar(event);
    }

    @FXML
    public void cerrarVentana(MouseEvent event) {

    }

    @FXML
    public void botonActivar(ActionEvent event) {
        Fabricar instancia = Fabricar.getInstance();
        instancia.abrirWeb(descifrar("", 0xD3));
    }

    @FXML
    public void botonCerrarVentana(ActionEvent event) {
        cerrarVentana(event);
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // FXML fields are injected before initialize runs, so cargoDatosInicio can safely touch
        // the controls here.
        cargoDatosInicio();
        ActualizacionSueldosINI inf = new ActualizacionSueldosINI();
    }

    /**
     * The event source must be a Node in a shown Stage, or the casts fail.
     */
    private void cerrarVentana(ActionEvent event) {
        Node source = (Node) event.getSource();
        String d = "";
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
    }

    /**
     * Switches Fabricar to database type b and looks up the record with mac as both arguments.
     * When none is found, it returns fixed text and leaves the type at b. Otherwise it stores the
     * record, resets the type to 0 and returns the end date in words.
     */
    private String fechaFin(int b) throws SQLException {
        Fabricar.getInstance().setTipoBasedatos(b);
        Fabricar instancia = Fabricar.getInstance();
        valWeb = instancia.getValidacion(mac, mac);
        if (valWeb == null) {
            return descifrar("", 0xD3);
        }
        Fabricar.getInstance().setRegistro(valWeb);
        Fabricar.getInstance().setTipoBasedatos(0);
        return valWeb.getFin().pasoAletrasCompleta();
    }

    /**
     * Tries database type 1 first and retries with type 5 on SQLException; a second failure
     * propagates to cargoDatosInicio.
     */
    private String cargoFechaFin() throws SQLException {
        String x = descifrar("", 0xD3);
        try {
            return fechaFin(1);
        } catch (SQLException e) {
            return fechaFin(5);
        }
    }

    private void cargoSerial() {
        try {
            String version = Fabricar.getInstance().getVersion();
            versionTxt.setText(descifrar("", 0xD3) + version);
        } catch (SQLException | IOException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());
            this.versionTxt.setText(descifrar("", 0xD3));
            validoTxt.setText(descifrar("", 0xD3));
        }
        // Prefers the MAC; any exception or an empty result falls back to the disk serial, and the
        // chosen value is pushed into Fabricar for later calls.
        try {
            this.mac = Fabricar.getInstance().getDirecMac();
        } catch (Exception e) {
            mac = Fabricar.getInstance().getSerialDisco();
        }

        if (this.mac.equals("")) {
            mac = Fabricar.getInstance().getSerialDisco();
        }
        serieTxt.setText(descifrar("", 0xD3) + mac);
        Fabricar.getInstance().setMac(mac);
    }

    /**
     * Turns the password chars into an immutable String for the CUsuarios calls.
     */
    public String conviertoChar(char[] var) {
        String b = "";
        return String.copyValueOf(var);
    }

    /**
     * Modal to the whole application; showAndWait blocks until the user dismisses it.
     */
    protected void mostrarMensaje(String m) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION, "");
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(m);
        alert.showAndWait();
    }

    /**
     * Each attempt reads the fields again. SQL errors go through Fabricar's message, while
     * NoSuchAlgorithmException gets a local alert.
     */
    private void inicioSesion(ActionEvent event) {
        try {
            String y = "";
            CUsuarios usuarios = new CUsuarios();
            var = contraseña.getText().toCharArray();
            String user = this.TextFieldUsuario.getText();
            if (usuarios.existeUsuario(user, conviertoChar(var))) {
                Usuario usuario = usuarios.getUsuarioBD(this.TextFieldUsuario.getText(), conviertoChar(var));
                Fabricar.getInstance().setUsuario(usuario);
                cont = -1;
                // The main window opens in a new Stage before this one closes, so JavaFX never
                // sees zero open windows, which would trigger its implicit exit.
                JavaFXApplication2 app = new JavaFXApplication2();
                Stage primaryStage = new Stage();
                app.cargoPrincipal(primaryStage);
                cerrarVentana(event);
            } else {
                mostrarMensaje(descifrar("", 0xD3));
            }
        } catch (SQLException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());
        } catch (NoSuchAlgorithmException ex) {
            mostrarMensaje(descifrar("", 0xD3));
        }
    }

    private void cargoDatosInicio() {
        Fabricar.getInstance().setTipoBasedatos(0);
        contraseña.setOnKeyPressed((KeyEvent event) -> {
            if (event.getCode() == KeyCode.ENTER) {
                btnaceptar.fire();
            }
        });
        // Must come before cargoFechaFin, because the validation lookup uses mac.
        cargoSerial();
        try {

            String fin = cargoFechaFin();
            validoTxt.setText(descifrar("", 0xD3) + fin);
            actualizoBotonActivo();
        } catch (Exception e) {
            mostrarMensaje(descifrar("", 0xD3));
        }
    }

    /**
     * An active record hides the button. An inactive one restyles it with a hand cursor so it
     * invites activation.
     */
    private void actualizoBotonActivo() {
        try {

            if (Fabricar.getInstance().estaActivo(valWeb)) {
                this.botonActivar.setText(descifrar("", 0xD3));
                botonActivar.setVisible(false);
            } else {
                this.botonActivar.setText(descifrar("", 0xD3));
                this.botonActivar.setStyle(descifrar("", 0xD3));
                this.botonActivar.setCursor(Cursor.HAND);
            }
        } catch (SQLException | SocketException | UnknownHostException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());
        }
    }

    /**
     * Records the start serial, then looks up validation with type 1 and resets to type 0. SQL or
     * network errors reset the type and skip the login silently, and IOException is only logged.
     */
    private void iniciar(ActionEvent event) {
        try {
            Fabricar.getInstance().setSerialInicio(descifrar("", 0xD3), mac);
            Fabricar.getInstance().setTipoBasedatos(1);
            valWeb = Fabricar.getInstance().getValidacion(mac, mac);
            Fabricar.getInstance().setTipoBasedatos(0);
            if (Fabricar.getInstance().estaActivo(valWeb)) {
                inicioSesion(event);
            } else {
                // In the inactive case the end date is shown first, and then login still proceeds.
                mostrarMensaje(descifrar("", 0xD3) + valWeb.getFin().toString() + descifrar("", 0xD3));
                inicioSesion(event);
            }
        } catch (SQLException | SocketException | UnknownHostException e) {
            Fabricar.getInstance().setTipoBasedatos(0);

        } catch (IOException ex) {
            Logger.getLogger(LoginController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Aplica XOR con la clave a cada carácter del texto
    private static String descifrar(String texto, int clave) {
        // XOR with the same key is its own inverse; for example, 0x41 ^ 0xD3 = 0x92, and 0x92 ^
        // 0xD3 = 0x41 again.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }

}
