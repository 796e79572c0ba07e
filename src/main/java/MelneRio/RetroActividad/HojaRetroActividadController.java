/*
 * Shows the pay slips behind a bonus, recalculates them with a percentage raise and passes the
 * result to a receipt window. On initialization it reads the person and history date from the
 * Fabricar singleton, gets the months from CDatos, and loads each month's LiquidacionMensual rows
 * from BaseAcces into the table, summing their haber into total. The calculate button recomputes
 * total and nuevoTotal from the selected rows and the percentage typed in porcentajeTxt, then
 * fills the difference fields. The load-to-receipt button opens a modal receipt window and writes
 * amounts derived from both totals into three of its concepts. It reads padre's history date, so
 * parametros must be called before that button is used.
 */
package MelneRio.RetroActividad;

import Controladores.CDatos;

import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import Viaje.BaseAcces;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.ReciboController;

public class HojaRetroActividadController implements Initializable {

    private Persona per;
    /**
     * total holds the sum of haber over the loaded rows, or over the selected rows after a
     * calculation; nuevoTotal is the raised sum and stays 0 until botonCalcular runs, which
     * cargoARecibo then reads as is.
     */
    private double total = 0, nuevoTotal = 0;
    private DecimalFormat formato = Fabricar.getInstance().getFormatoNomina();
    /**
     * Replaced by each month's query result in cargoDatos, so after loading it points to the last
     * month's list that was fetched; Calculos empties and refills it.
     */
    private List<LiquidacionMensual> lista = new ArrayList();
    private FXMLPrincipalController padre;
    private List<Object> tablaSueldos = new ArrayList<>();
    @FXML
    private TextField aguiTxt;
    @FXML
    private TextField difAguiTxt;
    @FXML
    private TextField difTotalTxt;
    @FXML
    private TextField nuevoAguiTxt;
    @FXML
    private TextField nuevoTotalTxt;
    @FXML
    private TextField porcentajeTxt;
    @FXML
    private TableView<Object> tabla;
    @FXML
    private TextField totalTxt;

    @FXML
    void botonCalcular(ActionEvent event) {
        this.calculoTotal();
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    @FXML
    void botonCargarArecibo(ActionEvent event) {
        this.cargoARecibo(event);
    }

    @FXML
    void botonConceptosComputables(ActionEvent event) {
    }

    /**
     * Inserts five columns at positions 0 to 4, each reading a bean property by name through
     * PropertyValueFactory, and marks only the last one editable; each call inserts new columns
     * ahead of any already present.
     */
    private <T> void encabezadoTabla() {
        TableColumn<Object, String> TCC = new TableColumn<>(descifrar("", 108));
        TCC.setId(descifrar("", 108));
        TableColumn tc = TCC;
        tc.setCellValueFactory(new PropertyValueFactory<Object, String>(descifrar("", 108)));
        tabla.getColumns().add(0, TCC);
        TCC = new TableColumn<>(descifrar("", 108));
        TCC.setId(descifrar("", 108));
        TCC.setCellValueFactory(new PropertyValueFactory<Object, String>(descifrar("", 108)));
        tabla.getColumns().add(1, TCC);
        TCC = new TableColumn<>(descifrar("", 108));
        TCC.setId(descifrar("", 108));
        TCC.setCellValueFactory(new PropertyValueFactory<Object, String>(descifrar("", 108)));
        tabla.getColumns().add(2, TCC);
        TCC = new TableColumn<>(descifrar("", 108));
        TCC.setId(descifrar("", 108));
        TCC.setCellValueFactory(new PropertyValueFactory<Object, String>(descifrar("", 108)));
        tabla.getColumns().add(3, TCC);
        TCC = new TableColumn<>(descifrar("", 108));
        TCC.setId(descifrar("", 108));
        TCC.setCellValueFactory(new PropertyValueFactory<Object, String>(descifrar("", 108)));
        TCC.setEditable(true);
        tabla.getColumns().add(4, TCC);

    }

    /**
     * Each month is queried separately; a SQLException for one month skips its rows but still
     * advances i, so the loop always ends. For example, months whose haber values add up to 120000
     * give total 120000 and a bonus field of 10000.
     */
    private void cargoDatos(ArrayList<Fecha> lista) {
        //ponemos el nombre de las columnas
        this.encabezadoTabla();
        int i = 0;
        while (lista.size() > i) {
            int o = 0;
            try {
                List lm = BaseAcces.getInstance().getLiquidacionMensualAguinaldo(lista.get(i), per.getId());
                this.lista = lm;
                while (this.lista.size() > o) {
                    this.tabla.getItems().add(this.lista.get(o));
                    total += this.lista.get(o).getHaber();
                    o++;
                }
                i++;
            } catch (SQLException ex) {
                i++;
            }

        }
        // The total shown is rounded with rendodeoDos, while the bonus field divides the unrounded
        // total by 12.
        this.totalTxt.setText(this.formato.format(CDatos.getInstance().rendodeoDos(total)));
        this.aguiTxt.setText(this.formato.format((this.total / 12)));

    }

    public void parametros(FXMLPrincipalController padre) {
        this.padre = padre;
    }

    /**
     * Gives the receipt controller the same parent window this sheet was given.
     */
    private void parametrosReciboSueldo(ReciboController controladorSueldos) {
        controladorSueldos.parametros(this.padre);
    }

    /**
     * The person, history date and planilla flag are placed in the Fabricar singleton before the
     * receipt FXML is loaded.
     */
    private void cargoARecibo(ActionEvent event) {
        try {
            System.out.println(descifrar("", 108) + per.getNombre());
            Fabricar.getInstance().setPersona(per);
            Fabricar.getInstance().setFechaHistorial(this.padre.getFechaHistorial());
            Fabricar.getInstance().setDePlanilla(false);
            final FXMLLoader loader;
            loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            Parent root = loader.load();
            // Stored in a static field of FXMLPrincipalController, so other code reading that
            // field reaches this receipt.
            FXMLPrincipalController.controladorSueldos = loader.getController();
            try {
                // Each concept update runs in its own try block, so an exception while fetching or
                // changing one concept leaves that concept as is and does not stop the others or
                // the window. With total 120000 and nuevoTotal 132000, this first concept gets
                // 11000.
                Concepto co = FXMLPrincipalController.controladorSueldos.getConceptoHaberes(13);
                co.setMonto_aux(this.nuevoTotal / 12);
                co.setMontoAux(this.nuevoTotal / 12);
                FXMLPrincipalController.controladorSueldos.modificoCantidad(co, false);
            } catch (Exception e) {
            }
            Concepto co;
            try {
                co = FXMLPrincipalController.controladorSueldos.getConceptoHaberes(47);
                // Gets the full raise, 132000 minus 120000 equals 12000 in the same example.
                co.setMonto_aux(this.nuevoTotal - this.total);
                co.setMontoAux(this.nuevoTotal - this.total);
                FXMLPrincipalController.controladorSueldos.modificoCantidad(co, false);
            } catch (Exception e) {
            }
            try {
                co = FXMLPrincipalController.controladorSueldos.getConceptoHaberes(65);
                // Gets the monthly share of the raise, 11000 minus 10000 equals 1000 in the
                // example, and also receives a formula string.
                co.setMonto_aux((this.nuevoTotal / 12) - (this.total / 12));
                co.setMontoAux((this.nuevoTotal / 12) - ( this.total / 12));
                co.setFormula(descifrar("", 108));
                
                FXMLPrincipalController.controladorSueldos.modificoCantidad(co, false);
            } catch (Exception e) {
            }
            //parametros de recibo
            this.parametrosReciboSueldo(FXMLPrincipalController.controladorSueldos);
            Scene scene = new Scene(root);
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            stage.show();
        } catch (IOException ex) {
            // If the FXML cannot be loaded, the error is logged and no window is shown.
            Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Only rows whose selection control is checked count toward either total; each raised row is
     * rounded before it is added, so nuevoTotal can differ slightly from total times the factor.
     * With two selected rows of 100000 and 20000 and "10" as the percentage, total is 120000,
     * nuevoTotal 132000, the difference 12000, the new bonus 11000 and the bonus difference 1000.
     */
    private void calculoTotal() {
        this.tablaSueldos = this.tabla.getItems();
        this.total = 0;
        this.nuevoTotal = 0;
        double totalConAumento = 0;
        double aumentoSobreDiferenciaAguinaldo;
        // A comma is swapped for a point so "10,5" parses; text that still fails to parse throws
        // NumberFormatException, which is not caught here.
        double porcentaje = Double.parseDouble(CDatos.getInstance().replaceComaXPunto(this.porcentajeTxt.getText()));
        double por = porcentaje;
        for (Object o : tablaSueldos) {
            // Every table item is cast to LiquidacionMensual, so the table must hold only that
            // type.
            if (((LiquidacionMensual) o).getSelecciono().isSelected()) {
                double aux = ((LiquidacionMensual) o).getHaber();
                this.total += ((LiquidacionMensual) o).getHaber();
                totalConAumento = aux + (aux * (por / 100));

                double rend = CDatos.getInstance().rendodeoDos(totalConAumento);
                this.nuevoTotal += rend;
            }
        }
        this.encabezadoTabla();
        aumentoSobreDiferenciaAguinaldo = this.nuevoTotal - this.total;
        totalConAumento = (this.nuevoTotal / 12) - (this.total / 12);
        this.difTotalTxt.setText(this.formato.format(aumentoSobreDiferenciaAguinaldo));
        this.difAguiTxt.setText(this.formato.format(totalConAumento));
        this.nuevoTotalTxt.setText(this.formato.format(this.nuevoTotal));
        this.nuevoAguiTxt.setText(this.formato.format(this.nuevoTotal / 12));
        this.totalTxt.setText(this.formato.format(this.total));
        this.aguiTxt.setText(this.formato.format((this.total / 12)));

    }

    /**
     * Unlike calculoTotal, unselected rows add their original haber to nuevoTotal and selected
     * rows also get their raised amount stored with setNuevoMonto. total is not recomputed and
     * keeps its value from the last load or calculation.
     */
    private void Calculos() {
        try {
            this.lista.removeAll(this.lista);
            int cuantos = this.tabla.getItems().size();
            this.nuevoTotal = 0;
            double totalConAumento = 0;
            double aumentoSobreDiferenciaAguinaldo;
            double porcentaje = Double.parseDouble(CDatos.getInstance().replaceComaXPunto(this.porcentajeTxt.getText()));
            double por = porcentaje;

            for (int i = 0; cuantos > i; i++) {
                LiquidacionMensual aux = (LiquidacionMensual) this.tabla.getSelectionModel().getTableView().getItems().get(i);
                double haber = aux.getHaber();
                totalConAumento = haber + (haber * (por / 100));

                if (aux.getSelecciono().isSelected()) {
                    //Cargo el nuevo Monto
                    double rend = CDatos.getInstance().rendodeoDos(totalConAumento);
                    aux.setNuevoMonto(rend);
                    this.nuevoTotal += rend;
                } else {
                    this.nuevoTotal += haber;
                }
                this.lista.add(aux);
            }
            this.encabezadoTabla();
            this.tabla.getItems().clear();
            // The table items are rebuilt from lista so the new amounts appear in the rows.
            this.tabla.getItems().addAll(this.lista);
            aumentoSobreDiferenciaAguinaldo = this.nuevoTotal - this.total;
            totalConAumento = (this.nuevoTotal / 12) - (this.total / 12);
            this.difTotalTxt.setText(this.formato.format(aumentoSobreDiferenciaAguinaldo));
            this.difAguiTxt.setText(this.formato.format(totalConAumento));
            this.nuevoTotalTxt.setText(this.formato.format(this.nuevoTotal));
            this.nuevoAguiTxt.setText(this.formato.format(this.nuevoTotal / 12));
        } catch (NumberFormatException exa) {
            // A percentage that cannot be parsed is reported to the user instead of updating the
            // fields.
            Fabricar.getInstance().mostrarMensaje(exa.toString());
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The history date and person must already be in the Fabricar singleton when this view's
        // FXML is loaded, because they are read here during loading.
        Fecha fechaHistorial = Fabricar.getInstance().getFechaHistorial();
        ArrayList<Fecha> lista = CDatos.getInstance().getMesesAguinaldo(fechaHistorial);
        this.per = Fabricar.getInstance().getPersona();
        this.cargoDatos(lista);

    }

    private static int contadorA = 0x0000;

    private static int contadorB = 0x0000;

    private static int contadorC = 0x0000;

    // XOR de cada carácter del texto con la clave
    private static String descifrar(String texto, int clave) {
        // Applying the same key twice gives back the input, and the output has the same length as
        // the input.
        char[] caracteres = texto.toCharArray();
        for (int i = 0x0000; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

}
