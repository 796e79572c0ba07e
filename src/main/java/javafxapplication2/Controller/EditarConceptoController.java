/*
 * Controller for a dialog that edits one pay concept on a receipt. On initialize it takes the
 * concept and person from the Fabricar singleton, computes the amount through CDatos.getMonto for
 * today's date and the person's contract, and fills the quantity, unit, amount and formula fields.
 * Key handlers pick total or unit mode, and unit mode recomputes the total as the user types.
 * Accept validates the fields, writes quantity, optional name, formula and amount into the
 * concept, and hands it to the parent ReciboController. It then closes the window. Because padre
 * is set only by parametros, that call must happen before Accept is pressed.
 */
package javafxapplication2.Controller;

import Controladores.CDatos;

import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * FXML Controller class
 *
 */
public class EditarConceptoController implements Initializable {

    private Concepto_Aux concepto_aux;
    private Concepto concepto;
    private Persona empleado;
    /**
     * Last amount loaded or entered for the concept. The unit value below is derived from it.
     */
    private double mon = 0;
    private double unitario = 0;
    private ReciboController padre;
    private List<Concepto> conceptos;

    @FXML
    private Label errorCanti;
    @FXML
    private Label errorTotal;
    @FXML
    private Label errorUni;
    @FXML
    private TextField cantidadTxt;
    @FXML
    private CheckBox checkNombre;
    @FXML
    private TextField conceptoTxt;
    @FXML
    private TextField formulaTxt;
    @FXML
    private RadioButton modMonto;
    @FXML
    private RadioButton modUnitario;
    @FXML
    private TextField montoTxt;
    @FXML
    private TextField unitarioTxt;

    @FXML
    void SeleccionoModTotal(KeyEvent event) {
        modMonto.setSelected(true);
    }

    @FXML
    void SeleccionoModificarUni(KeyEvent event) {
        modUnitario.setSelected(true);
        calculoTotal();
    }

    @FXML
    void aceptarBoton(ActionEvent event) {
        seteoInvisiblesErrores();
        actualizoConcepto(event);
    }

    @FXML
    void cancelarBoton(ActionEvent event) {
        cerrarVentana(event);
    }

    private void cerrarVentana(ActionEvent event) {
        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.close();
    }

    private void seteoInvisiblesErrores() {
        errorCanti.setVisible(false);
        errorTotal.setVisible(false);
        errorUni.setVisible(false);
    }

    /**
     * Each field that fails to parse stays 0 and shows its error label, but the product is still
     * written. For example, a unit of "abc" and a quantity of 3 give a rounded total of 0.
     */
    private void calculoTotal() {
        double unit = 0;
        double cant = 0;
        try {
            unit = Double.parseDouble(unitarioTxt.getText());
            errorUni.setVisible(false);
        } catch (Exception e) {
            errorUni.setVisible(true);
        }

        try {
            cant = Double.parseDouble(cantidadTxt.getText());
            errorCanti.setVisible(false);
        } catch (Exception e) {
            errorCanti.setVisible(true);
        }
        double tot = cant * unit;
        montoTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(tot)));
    }

    private void cargoConcepto(Concepto con) {

        try {
            double cotizacionMoneda = FXMLPrincipalController.controladorSueldos.getCotizacion();
            conceptoTxt.setText(con.getNombre());
            cantidadTxt.setText(CDatos.getInstance().rendodeoDos(con.getCantidad()) + "");
            // A zero quantity is treated as 1 so the unit price is never a division by zero. For
            // example, an amount of 150 with quantity 0 shows quantity 1.0 and unit 150. The
            // quantity field set above is overwritten with this value.
            double C = 0;
            C = con.getCantidad();

            if (C == 0) {
                C = 1;
            }

            Contrato c = empleado.getContratoFechaIgualOMayor(Fabricar.getInstance().getFechaHoy());

            mon = CDatos.getInstance().getMonto(FXMLPrincipalController.controladorSueldos.getLiquidacion(), con, empleado, Fabricar.getInstance().getFechaHoy(), c, cotizacionMoneda, false, false);

            montoTxt.setText(CDatos.getInstance().rendodeoDos(mon) + "");

            formulaTxt.setText(con.getFormula());

            unitario = mon / C;

            cantidadTxt.setText(String.valueOf(C));
            unitarioTxt.setText(CDatos.getInstance().rendodeoDos(unitario) + "");

        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
    }

    public void parametros(ReciboController padre, List<Concepto> conceptos) {
        this.conceptos = conceptos;
        this.padre = padre;
    }

    /**
     * Same filling as the Concepto version, but it takes the stored amount instead of computing
     * it, and it rounds through Fabricar rather than CDatos.
     */
    private void cargoConcepto(Concepto_Aux con) {

        conceptoTxt.setText(con.getDescripcion());
        cantidadTxt.setText(con.getCantidad() + "");
        double C = 0;
        C = con.getCantidad();
        if (C == 0) {
            C = 1;
        }

        mon = con.getMonto();
        montoTxt.setText(String.valueOf(Fabricar.getInstance().rendodeoDos(mon)));

        formulaTxt.setText(con.getFormula());

        unitario = mon / C;
        unitarioTxt.setText(String.valueOf(Fabricar.getInstance().rendodeoDos(unitario)));

    }

    private void actualizoConcepto(ActionEvent event) {
        String cant = "";
        // Only the trimmed quantity and the raw amount text are checked here. The unit text is
        // parsed later inside each mode branch.
        if (Fabricar.getInstance().esDouble(cantidadTxt.getText().trim()) && Fabricar.getInstance().esDouble(montoTxt.getText())) {
            cant = cantidadTxt.getText();
            double cantidad = Double.valueOf(cant);
            concepto.setCantidad(cantidad);

            // The flag starts true and becomes false as soon as either mode branch is entered.
            // This happens before any parsing, so a failed parse still passes false to the parent.
            boolean se_guarda = true;

            if (modMonto.isSelected()) {
                try {
                    se_guarda = false;

                    double unit = Double.parseDouble(unitarioTxt.getText().trim());

                    mon = Double.parseDouble(montoTxt.getText().trim());
                    concepto.setMontoAux(mon);
                    concepto.setFormula(cantidadTxt.getText() + decode("", 133) + unit);

                } catch (Exception e) {
                    errorUni.setVisible(true);
                }

            }

            if (checkNombre.isSelected()) {
                concepto.setNombre(conceptoTxt.getText());
            }

            // This branch runs after the total branch, so if both modes were selected, its
            // recomputed amount replaces the typed one. For example, quantity 2 and unit 37.5
            // store 75.
            if (modUnitario.isSelected()) {
                try {

                    se_guarda = false;
                    double unita = Double.parseDouble(unitarioTxt.getText().trim());

                    concepto.setFormula(cantidadTxt.getText() + decode("", 133) + unita);
                    double total = 0;
                    double C = Double.parseDouble(cantidadTxt.getText());
                    concepto.setUnitario(unita);
                    total = C * unita;
                    concepto.setMontoAux(total);
                } catch (Exception e) {
                    Alert alert2 = new Alert(Alert.AlertType.INFORMATION);
                    alert2.setContentText(decode("", 133));
                    alert2.show();

                }
            }

            padre.modificoCantidad(concepto, se_guarda);
        } else {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setContentText(decode("", 133));
            alert.initStyle(StageStyle.UNDECORATED);
            alert.showAndWait();
        }
        // The window closes on every path, including invalid input and a failed unit parse. The
        // error alert uses showAndWait, so the close waits until that alert is dismissed.
        cerrarVentana(event);

    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        concepto = Fabricar.getInstance().getConcepto();
        empleado = Fabricar.getInstance().getPersona();

        // The Concepto overload is the one chosen here, because the concept field is typed as
        // Concepto.
        cargoConcepto(concepto);

        seteoInvisiblesErrores();
    }

    // XOR-decodes each character of s with key k
    private static String decode(String s, int k) {
        // XOR with the same key is its own inverse, so applying it twice returns the input
        // unchanged. The result has the same length as s.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars);
    }

}
