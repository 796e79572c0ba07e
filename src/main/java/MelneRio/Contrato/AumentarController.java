/*
 * Collects a number and a tipo code from whichever of three radio-button and text-field pairs is
 * selected. It rounds the number with CDatos.rendodeoDos and passes both, with the month and year
 * read back from fechaTxt, to FXMLPrincipalController.aplicoAumentosDeSueldo. The forward and back
 * buttons step that month and year inside fechaTxt and refresh the month-name label, and
 * initialize seeds them from Fabricar's history date. parametros must be called before applying.
 */
package MelneRio.Contrato;

import Controladores.CDatos;

import Dominio.Datos.Fecha;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.stage.Stage;

import javafxapplication2.Controller.FXMLPrincipalController;

public class AumentarController implements Initializable {

    private FXMLPrincipalController ppal;
    @FXML
    private RadioButton RBoton1;
    @FXML
    private RadioButton RBoton2;
    @FXML
    private RadioButton RBoton3;
    @FXML
    private TextField jTextField1;
    @FXML
    private TextField jTextField2;
    @FXML
    private TextField jTextField3;
    @FXML
    private Label mesTxt;
    @FXML
    private ToggleGroup tipoAumGrupo;
    @FXML
    private TextField fechaTxt;

    /**
     * Last value and code taken from the selected pair, shared by vistaPrevia and aplicoAumentos.
     */
    private double sueldo = 0;
    private int tipo = 0;

    @FXML
    void botonAdelantoFecha(ActionEvent event) {
        aumentoFechaHistorial();
    }

    @FXML
    void botonAplicar(ActionEvent event) {
        aplicoAumentos();
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }

    @FXML
    void botonRetrocedoFecha(ActionEvent event) {
        retrocedoFechaHistorial();
    }

    @FXML
    void botonVistaPrevia(ActionEvent event) {
        vistaPrevia();
    }

    private void vistaPrevia() {
        // Uses the same radio-to-code mapping as aplicoAumentos (RBoton1 0, RBoton2 2, RBoton3 1),
        // but it only stores the values. Nothing is rounded or sent, and a bad number is not
        // caught here.
        if (RBoton1.isSelected()) {
            sueldo = Double.parseDouble(jTextField1.getText());
            tipo = 0;
        }
        if (RBoton2.isSelected()) {
            sueldo = Double.parseDouble(jTextField2.getText());
            tipo = 2;
        }
        if (RBoton3.isSelected()) {
            sueldo = Double.parseDouble(jTextField3.getText());
            tipo = 1;
        }
    }

    public void aplicoAumentos() {
        try {
            // Stays false when no radio is selected, so nothing is sent. The checks are separate
            // ifs, so if several were selected the last one checked would win.
            boolean aplico=false; 
            if(RBoton1.isSelected()){
                sueldo=Double.parseDouble(jTextField1.getText());
                tipo=0;
                aplico=true;
            }
            if (RBoton2.isSelected()) {
                sueldo = Double.parseDouble(jTextField2.getText());
                tipo =2;
                aplico=true;
            }
            if(RBoton3.isSelected()){
                sueldo= Double.parseDouble(jTextField3.getText());
                tipo=1;
                aplico=true;
            }
            if(aplico){
                // The rounded value also stays in sueldo after sending.
                sueldo=CDatos.getInstance().rendodeoDos(sueldo);
                ppal.aplicoAumentosDeSueldo(getFechaHistorial(), sueldo, tipo);
            }
            
            
        } catch (NumberFormatException ex) {
            // Only parse errors are caught, so a ppal never set by parametros still throws.
            Fabricar.getInstance ().mostrarMensaje ( ex + xorTextAumentar("",74));
        }
    }
    
    private void cargoFechaCambiante() {
        Fecha f = Fabricar.getInstance().getFechaHistorial();
        int mes = f.getMes();
        int anio = f.getAnio();
        // Writes the month, the decoded text, then the year; the split in both step methods and
        // cambioStringAfechaSinDia read this same layout.
        fechaTxt.setText(mes + "" + xorTextAumentar("",74) + anio);
        
        // Builds a Fecha on the first of the month so that pasoAletras can give the month name.
        Fecha mostrar = new Fecha(1, mes, anio);
        mesTxt.setText(mostrar.pasoAletras());
        
    }
    private Fecha getFechaHistorial(){
        // Reads whatever month the user stepped to, so the applied date follows the navigation
        // buttons.
        String fecha = fechaTxt.getText();
        return (new Fecha().cambioStringAfechaSinDia(fecha));
    }

    public void parametros(FXMLPrincipalController ppal) {
        this.ppal = ppal;
    }
    private void aumentoFechaHistorial() {
        // The month and year taken from today are overwritten by the parsed text, and today's date
        // only feeds the check below.
        Fecha f = CDatos.getInstance().getFechaHoy();
        int mes = f.getMes();
        int anio = f.getAnio();
        String fecha = fechaTxt.getText().trim();
        // Expects the month and then the year. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException, neither of
        // them caught.
        String arrFecha[]=fecha.split(xorTextAumentar("",74));
        
        mes = Integer.parseInt(arrFecha[0]);
        anio = Integer.parseInt(arrFecha[1]);
        mes++;
        
        if (f.getMes() <= mes || f.getAnio() <= anio) {
            // Example: 12 of 2023 steps to 13 and rolls to 1 of 2024. With today's month between 1
            // and 12, f.getMes() <= 13 holds, so month 13 always rolls over.
            if (mes == 13) {
                mes = 1;
                anio++;
            }
        }
        Fecha mostrar = new Fecha(1, mes, anio);
        mesTxt.setText(mostrar.pasoAletras());
        fechaTxt.setText(mes+ xorTextAumentar("",74) + anio);
    }
    private <A, B, C, D, E> void retrocedoFechaHistorial() {

        String fecha = fechaTxt.getText().trim();
        String arrFecha[] = fecha.split(xorTextAumentar("",74));
        int mes = Integer.parseInt(arrFecha[0]);
        int anio = Integer.parseInt(arrFecha[1]);
        // Example: 1 of 2024 drops to 0 and wraps to 12 of 2023; unlike the forward step, no check
        // against today is made.
        if ((--mes) == 0) {
            mes = 12;
            anio--;
        }
        Fecha mostrar = new Fecha(1, mes, anio);
        mesTxt.setText(mostrar.pasoAletras());
        fechaTxt.setText(mes + xorTextAumentar("",74)+ anio);
    }
    private void cerrarVentana(ActionEvent event) {
        Node source = (Node) event.getSource();
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        cargoFechaCambiante();
    }
    // Decodes a string by XOR-ing each character with the key
    private static String xorTextAumentar(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
