/*
 * A JavaFX screen that works out a leave settlement for one employee on a monthly contract and can
 * issue the matching receipt. initialize (or cargoInicio) loads the employee and contract for the
 * reference date fe. It then calls cargoLicencias, which rebuilds two tables. The annual table
 * adds up concept amounts across the scope months into per-day averages (totalPromedio,
 * montoLicencia). The monthly table lists past salary records. muestroResultadosLicenciaMensual
 * turns those totals into leave days, a gross amount and a net vacation amount. These results are
 * stored in licencia, vacacional and vacacionalMonto, which botonReciboActionPerformed reads when
 * it opens the receipt window.
 */
package MelneRio.Licencia;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoLicencia;
import Dominio.Datos.DatoValorLicencia;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.ReciboController;

/**
 * Keeps the calculation state in fields shared across methods; cargoLicencias must run before the
 * receipt button because it is the path that fills licencia.
 */
public class LicenciaMensualController implements Initializable {

    /**
     * Parent controller; it is null until parametros is called, and actualizoPadreLicencias needs
     * it set.
     */
    private FXMLPrincipalController ppal;
     private Persona empleado;
    private Contrato contrato;
    /**
     * Number format used for every amount and day count written to the labels and text fields.
     */
    private DecimalFormat forma = new DecimalFormat(descifrarCadena("", 227));
    /**
     * Reference date for the contract lookup, the month scope and the salary history;
     * cargoAnioElejido replaces or changes it.
     */
    private Fecha fe;
    private Fecha feaux;
    private DatoLicencia meses[] = new DatoLicencia[13];
    /**
     * Concepts counted in the leave; cargoConceptosDeTodaLaLicencia reloads it and adds each
     * month's amounts and quantities into it.
     */
    private ArrayList<Concepto> conceptos;
    /**
     * Sum of the averages of concepts whose modificaNominal is -1; cargoLicencias resets it and
     * cargoTablaAnual adds to it.
     */
    private double montoLicencia;
    /**
     * Sum of every concept average in the annual table, used later as the value per day of leave.
     */
    private double totalPromedio = 0;
    /**
     * Leave days: either computed in muestroResultadosLicenciaMensual or taken from the typed
     * value in manual mode.
     */
    private double totalDiasLicencia = 0;
    /**
     * Filled by muestroResultadosLicenciaMensual; null until that method has run at least once.
     */
    private Concepto vacacional;
      private Concepto licencia;
    private double diasLicencia;
    /**
     * Days worked: 30 unless modi2Check_ is selected, in which case it is read from trabajadosTxt.
     */
    private double diasEfecTrabajados;
    /**
     * Net vacation amount after the descVacacional percentage is taken off; it goes into the
     * receipt's concept 20.
     */
    private double vacacionalMonto = 0;

    @FXML
    private Label antiguedadGeneraLabel;

    @FXML
    private Label antiguedadLabel;

    @FXML
    private Button botonCargoAbaja;

    @FXML
    private Button botonGenerarRecibo;

    @FXML
    private ChoiceBox<String> combo;

    @FXML
    private Label desVacacTxt;

    @FXML
    private Label descuentaTxt;

    @FXML
    private DatePicker desde;

    @FXML
    private TextField diasGeneradosTxt;

    @FXML
    private Label fechaLabel;

    @FXML
    private Label fechaLiquidaLabel;

    @FXML
    private DatePicker hasta;

    @FXML
    private Label jornalPromedioTxt;

    @FXML
    private Label label;

    @FXML
    private TextField licenciaTxt;

    @FXML
    private Label liquidoLabel;

    @FXML
    private Label liquidoTxt;

    @FXML
    private CheckBox modi2Check;

    @FXML
    private CheckBox modi2Check_;

    @FXML
    private Label montoXdiasLabel;

    @FXML
    private Label montoXdiasLabel1;

    @FXML
    private Label nombre;

    @FXML
    private Label redondeoTxt;

    @FXML
    private Label sueldoTxt;

    @FXML
    private TableView<Object> tabla;

    @FXML
    private TableView<Object> tabla2;

    @FXML
    private Label totalGeneradaXJornal;

    @FXML
    private TextField trabajadosTxt;

    @FXML
    private TextField vacacionalTxt;

    @FXML
    private Label xdiaTxt;
 @FXML
    private CheckBox extrasCheck;

    @FXML
    void botonActualizarCalculos(ActionEvent event) {
        botonActualizar();
    }

    @FXML
    void botonAvanzo(ActionEvent event) {
        aumentoFechaHistorial();
    }

    @FXML
    void botonRetrocedo(ActionEvent event) {
        retrocedoFechaHistorial();
    }
    
    @FXML
    void botonCreoRecibo(ActionEvent event) {
        botonReciboActionPerformed();
    }

    @FXML
    void incluirPartidasExtras(ActionEvent event) {

    }

    /**
     * Parses the label as month and year, split on the separator from descifrarCadena, then steps
     * back one month; month 1 of year N becomes month 12 of year N-1.
     */
    private void retrocedoFechaHistorial() {
        String fecha = fechaLiquidaLabel.getText().trim();
        String[] division = fecha.split(descifrarCadena("", 227));
        int mes = Integer.parseInt(division[0]);
        int anio = Integer.parseInt(division[1]);
        mes--;
        if (mes == 0) {
            mes = 12;
            anio--;
        }
        fechaLiquidaLabel.setText(mes + descifrarCadena("", 227) + anio);
    }

    /**
     * Steps the label forward one month. The wrap from 13 to 1 with a year increment happens only
     * inside the condition that compares against today's month and year.
     */
    private void aumentoFechaHistorial() {
        String fechaActualLabel = fechaLiquidaLabel.getText();
        Fecha fHistorial = new Fecha();
        fHistorial.cambioStringAfechaSinDia(fechaActualLabel);
        Fecha fechaHoy = CDatos.getInstance().getFechaHoy();
        int mesHoy = fechaHoy.getMes();
        int anioHoy = fechaHoy.getAnio();
        String[] division = fechaLiquidaLabel.getText().trim().split(descifrarCadena("", 227));
        int mes = Integer.parseInt(division[0]);
        int anio = Integer.parseInt(division[1]);
        mes++;
        if ((mesHoy <= mes || anioHoy <= anio)) {
            if (mes == 13) {
                mes = 1;
                anio++;
            }
        }
        String texto = mes + descifrarCadena("", 227) + anio;
        fechaLiquidaLabel.setText(texto);
    }

    public void parametros(FXMLPrincipalController ppal) {
        this.ppal = ppal;
    }

    /**
     * Asks the parent screen to refresh its leave list; parametros must have been called first.
     */
    public void actualizoPadreLicencias() {
        ppal.mostrarLicencas();
    }

    /**
     * Index 1 changes fe in place to month 12 of the previous year, and index 0 points fe at
     * today. The figures are then recomputed with 0 typed days, which means the formula path.
     */
    private void cargoAnioElejido() {

        try {
            Fecha fechaHoy = Fabricar.getInstance().getFechaHoy();
            int nroAno = combo.getSelectionModel().getSelectedIndex();
            if (nroAno == 1) {
                fe.setMes(12);
                fe.setAnio(fechaHoy.getAnio() - 1);
            }
            if (nroAno == 0) {
                fe = fechaHoy;
            }

            // Passing 0 makes muestroResultadosLicenciaMensual compute the days rather than use a
            // typed value.
            cargoLicencias(fe, 0);
        } catch (SQLException ex) {

            Fabricar.getInstance().mostrarMensaje(ex.toString());

        }
    }

    /**
     * Repeats the initialize sequence without attaching the combo listener again, but sets the
     * liquidation label from today rather than from fe.
     */
    public void cargoInicio() {
        this.fe = Fabricar.getInstance().getFechaHistorial();
        this.cargoCombo();
        fechaLiquidaLabel.setText(Fabricar.getInstance().getFechaHoy().muestroMesFormateada());
        this.cargoDatosEmpleado();
        ArrayList ambito = CFuncionario.getInstance().getMesesParaLicencia(fe);

        try {
            diasEfecTrabajados = Fabricar.getInstance().getDiasEfectivamenteTrabajados(ambito, empleado);
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
        trabajadosTxt.setText(forma.format(diasEfecTrabajados));
        try {
            cargoLicencias(fe, 0);
        } catch (SQLException ex) {
            Logger.getLogger(LicenciaMensualController.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.cargoFechaLicencia();
        this.actualizar();
    }

    /**
     * The order matters here. The combo is filled and its first item selected before the listener
     * is attached, so that selection does not start a recalculation. cargoDatosEmpleado sets
     * contrato before cargoLicencias dereferences it. cargoFechaLicencia runs last so it uses the
     * freshly computed totalDiasLicencia.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        this.fe = Fabricar.getInstance().getFechaHistorial();
        this.cargoCombo();
        fechaLiquidaLabel.setText(fe.muestroMesFormateada());
        this.cargoDatosEmpleado();
        ArrayList ambito = CFuncionario.getInstance().getMesesParaLicencia(fe);
        try {
            diasEfecTrabajados = Fabricar.getInstance().getDiasEfectivamenteTrabajados(ambito, empleado);
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
        // Shows the looked-up days only briefly; cargoLicencias overwrites the field with 30 or
        // with the typed value.
        trabajadosTxt.setText(forma.format(diasEfecTrabajados));
        try {
            cargoLicencias(fe, 0);
        } catch (SQLException ex) {
            Logger.getLogger(LicenciaMensualController.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.cargoFechaLicencia();
        this.actualizar();
        // Every change of year selection recomputes both tables and the results.
        combo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
                          @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                cargoAnioElejido();
            }
        });

    }

    public double getTotalPromedio() {
        return totalPromedio;
    }

    public void setTotalPromedio(double totalPromedio) {
        this.totalPromedio = totalPromedio;
    }

    public double getTotalDiasLicencia() {
        return totalDiasLicencia;
    }

    public void setTotalDiasLicencia(double totalDiasLicencia) {
        this.totalDiasLicencia = totalDiasLicencia;
    }

    /**
     * Acts only in manual mode when esDouble accepts the typed days. It reruns cargoLicencias with
     * that value, then moves the end date.
     */
    private void botonActualizar() {
         
        if (modi2Check_.isSelected()==true) {
          
            if (Fabricar.getInstance().esDouble(diasGeneradosTxt.getText()) == true) {
                try {
                    String texto = diasGeneradosTxt.getText().replace(descifrarCadena("", 227), descifrarCadena("", 227));
                    double valor = Double.parseDouble(texto);
                    cargoLicencias(fe, valor);
                    // Set after cargoLicencias, so the typed value is what cargoNuevaFechaLicencia
                    // adds to the start date.
                    totalDiasLicencia = valor;
                    this.cargoNuevaFechaLicencia();
                } catch (NumberFormatException | SQLException e) {
                    Fabricar.getInstance().mostrarMensaje(descifrarCadena("", 227));
                }
            }
        }
    }

    /**
     * Recomputes everything for the scope months of fce. The two totals are reset first because
     * cargoTablaAnual adds into them; without the reset, repeated clicks would pile up the values.
     * The header label uses the field fe, not fce.
     */
    private void cargoLicencias(Fecha fce, double diasCargados) throws SQLException {
        this.totalPromedio = 0;
         this.montoLicencia = 0;
        fechaLabel.setText(fe.muestroMesFormateada());
        // A new array is made on each run.
        meses = new DatoLicencia[13];
        ArrayList ambito = CFuncionario.getInstance().getMesesParaLicencia(fce);
        if (modi2Check_.isSelected()==true) {
            try {
                this.diasEfecTrabajados =  Double.parseDouble(trabajadosTxt.getText());
            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(descifrarCadena("", 227));
            }
        } else {
            this.diasEfecTrabajados = 30;
        }
        trabajadosTxt.setText(forma.format(diasEfecTrabajados));
    
        // The annual table uses the contrato value set before the refresh a few lines down, so
        // cargoDatosEmpleado must already have set it.
        cargoTablaAnual(ambito, diasEfecTrabajados);
        double tipoCero = 0;
        // Both calls dereference contrato and its type objects, so contrato must be non-null at
        // this point.
        contrato.getTipoRemuneracion().getNombre();
        contrato.getTipoCobro().getId();
        contrato = empleado.getContratoFechaIgualOMayor(fe);
        double sueldo = contrato.getSueldo();
        sueldoTxt.setText(forma.format(sueldo));
        // The daily rate is the monthly salary divided by 30; for example, 30000 gives 1000.
        xdiaTxt.setText(forma.format(sueldo / 30));
        int at = 0;
        int tipo;
        List l = Fabricar.getInstance().getHistorialSueldo(empleado.getId(),
                Fabricar.getInstance().getEmpresa().getCodigo(), fe);
        // Clears the monthly table before the salary history rows are added.
        encabezadoTablaMensual();
        while (l.size() > at) {
            DatoLicencia datoLicencia = new DatoLicencia();
            try {
                tipo = ((LiquidacionMensual) l.get(at)).getTipo();
                // Counts the salary records of type 0; this count, not diasEfecTrabajados, is what
                // gets passed on as the days worked.
                if (tipo == 0) {
                    tipoCero = tipoCero + 1; 
                }
                String tipoFinal = Fabricar.getInstance().getTipoOperacion(((LiquidacionMensual) l.get(at)).getTipo(), contrato);
                datoLicencia.setOperacion(tipoFinal);
                datoLicencia.setMes(((LiquidacionMensual) l.get(at)).getFecha());
                // Each row holds the operation name, the record date and the credit amount rounded
                // to two decimals.
                datoLicencia.setMensualidad(CDatos.getInstance().rendodeoDos(((LiquidacionMensual) l.get(at)).getHaber()));
                tabla.getItems().add(datoLicencia);
                at++;
            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(e.toString());
                Fabricar.getInstance().mostrarMensaje(descifrarCadena("", 227));
            }
        }
       label.setText(descifrarCadena("", 227));
        double asnids = Fabricar.getInstance().getPorcentajeASNIDS(contrato);
        // The vacation deduction is 18.1 plus the ASNIDS percentage; for example, an ASNIDS value
        // of 3 gives 21.1.
        double descVac = 18.1 + asnids;
        descuentaTxt.setText(descifrarCadena("", 227) + asnids);
        desVacacTxt.setText(forma.format(descVac));
        double cantidadPasada = tipoCero;
        try {
            muestroResultadosLicenciaMensual(contrato, cantidadPasada, diasCargados);
        } catch (ParseException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
    }
    
    /**
     * Gross leave value as the per-day sum times the days; for example, 500 × 20 = 10000.
     */
    public double getMontoLicencia(){
         return montoLicencia*totalDiasLicencia;
    }
    
    /**
     * Builds the receipt's concept list in a fixed order. First comes concept 22 with the leave
     * days, its formula and rounded amounts from licencia. Next is concept 20 carrying
     * vacacionalMonto with modificaNominal 0. Last come unchanged copies of concepts 9, 74, 6 and
     * 5. It then stores the list and the liquidation month in Fabricar and opens the receipt
     * window. licencia must be non-null, so the results must have been computed before this runs.
     */
    private void botonReciboActionPerformed(){
        try {
            List lisConceptos = new ArrayList();
            
            Concepto concepto = CDatos.getInstance().getCopiaConcepto(22);
            // The per-day figure is the amount divided by the quantity; for example, 20000 / 20 =
            // 1000. A quantity of 0 gives a non-finite double in the formula.
            String formula = forma.format(licencia.getMontoAux() /licencia.getCantidad()) + descifrarCadena("", 227)
                    + forma.format(licencia.getCantidad());
            concepto.setFormula(formula);
            concepto.setCantidad(licencia.getCantidad());
            concepto.setOperacion(licencia.getOperacion());
            concepto.setMontoAux(CDatos.getInstance().rendodeoDos(licencia.getMontoAux()));
            concepto.setMonto_aux(CDatos.getInstance().rendodeoDos(licencia.getMonto_aux()));
           
            lisConceptos.add(concepto);
            for (int i = 0; i < 1; i++) {
                concepto = CDatos.getInstance().getCopiaConcepto(20);
                concepto.setFormula("");
                concepto.setModificaNominal(0);
                concepto.setMontoAux(CDatos.getInstance().rendodeoDos(vacacionalMonto));
                lisConceptos.add(concepto);
            }
            concepto = CDatos.getInstance().getCopiaConcepto(9);
            lisConceptos.add(concepto); 
            concepto = CDatos.getInstance().getCopiaConcepto(74);
            lisConceptos.add(concepto); 
            concepto = CDatos.getInstance().getCopiaConcepto(6);
            lisConceptos.add(concepto); 
            concepto = CDatos.getInstance().getCopiaConcepto(5);
            lisConceptos.add(concepto); 
            Fabricar.getInstance().setConceptosLicencia(lisConceptos);
            String[] division = this.fechaLiquidaLabel.getText().trim().split(descifrarCadena("", 227));
             
            int mes = Integer.parseInt(division[0]);
             
            int anio = Integer.parseInt(division[1]);
            // This local fe hides the field, so the screen's reference date stays the same. The
            // history date is set to day 1 of the month shown in the label.
            Fecha fe = new Fecha( 1, mes, anio );
            Fabricar.getInstance().setFechaHistorial(fe);
             
            FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            Parent root = loader.load();
            // The receipt controller is kept in a static field of the parent controller class,
            // where other screens can reach it.
            FXMLPrincipalController.controladorSueldos = (ReciboController)loader.getController() ;
             
            Scene scene2 = new Scene(root);
            Stage stage = new Stage(StageStyle.DECORATED);
            // The window blocks the other application windows, but show() returns at once, so this
            // method ends while the receipt is still open.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene2);
            stage.show();

        } catch (IOException ex) {
            Logger.getLogger(LicenciaJornaleroController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public double getMontoVacacinal() {
        return this.vacacionalMonto;
    }

    private void setDiasLicencia(double diasLicencia) {
        this.diasLicencia = diasLicencia;
    }

    /**
     * Seniority in years comes from the hire date to today. getDiaLicencia maps it to extra days.
     * With diasGenerados at 0, the days are diasTrabajados × 1.66 plus those extra days; for
     * example, 12 × 1.66 + 20 = 39.92. Any other value is used as given. The gross amount is
     * totalPromedio × days, rounded to two decimals. The vacation net is the gross amount with
     * descVacacional percent taken off.
     */
    private void muestroResultadosLicenciaMensual(Contrato contrato, double diasTrabajados, double diasGenerados) throws ParseException {
        Fecha fechaIngreso = contrato.getFechaIngreso();
        ArrayList lista = CDatos.calcularAntiguedad(fechaIngreso.toString(),
                Fabricar.getInstance().getFechaHoy().toString());
        int diasLicencia = CFuncionario.getInstance().getDiaLicencia((Integer) lista.get(0));
        double asnids = CDatos.getInstance().getPorcentajeASNIDS(contrato);
        double descVacacional = asnids + 18.1;
        if (diasGenerados == 0) {
            totalDiasLicencia = diasTrabajados * 1.66;
            totalDiasLicencia += diasLicencia;
        } else {
            totalDiasLicencia = diasGenerados;
        }
        this.setDiasLicencia(diasGenerados);
        double valorXjornal = this.totalPromedio;
        jornalPromedioTxt.setText(forma.format(valorXjornal));
        montoXdiasLabel.setText(forma.format(totalDiasLicencia) + descifrarCadena("", 227)
                + forma.format(valorXjornal));
        double redondeo = Fabricar.getInstance().getRedondeo(totalDiasLicencia);
        if (redondeo >= 0) {
            // Shows the days, the rounding adjustment from getRedondeo, and their sum.
            redondeoTxt.setText(forma.format(totalDiasLicencia) + descifrarCadena("", 227)
                    + forma.format(redondeo) + descifrarCadena("", 227)
                    + forma.format(totalDiasLicencia + redondeo));
        } else {
            redondeoTxt.setText(forma.format(totalDiasLicencia) + descifrarCadena("", 227)
                    + forma.format(redondeo) + descifrarCadena("", 227)
                    + forma.format(totalDiasLicencia + redondeo));
        }
        double monto = this.totalPromedio * totalDiasLicencia;
        
        double montoRedondeado = CDatos.getInstance().rendodeoDos(monto);
        totalGeneradaXJornal.setText(forma.format(valorXjornal * totalDiasLicencia));
        antiguedadLabel.setText(lista.get(0) + "");
        antiguedadGeneraLabel.setText(diasLicencia + "");
        // For example, 20 days × 1000 × (100 − 21.1) / 100 = 15780.
        vacacionalMonto = totalDiasLicencia * valorXjornal * ((100 - descVacacional) / 100);
        liquidoLabel.setText(descifrarCadena("", 227)
                + forma.format(totalDiasLicencia * valorXjornal) + descifrarCadena("", 227)
                + (100 - descVacacional) + descifrarCadena("", 227));
        liquidoTxt.setText(forma.format(vacacionalMonto));
        diasGeneradosTxt.setText(forma.format(totalDiasLicencia));
        // A fresh copy is taken on each run, so the receipt always reads the latest days and
        // amounts.
        licencia = Fabricar.getInstance().getControlDatos().getCopiaConcepto(22);
        licencia.setCanditad(totalDiasLicencia);
        licencia.setMontoAux(montoRedondeado);
        licencia.setMonto_aux(montoRedondeado);
        vacacional = CDatos.getInstance().getConcepto(20);
        vacacional.setMontoAux(vacacionalMonto);
        licencia.setCanditad(totalDiasLicencia);
        // Writes the raw count of type-0 records without forma. In manual mode, the next
        // cargoLicencias parses this field.
        trabajadosTxt.setText(diasTrabajados + "");
    }

    /**
     * Looks up the employee selected in Fabricar and the contract valid on fe or later. If there
     * is none, a message is shown and contrato stays null, and later steps need it to be non-null.
     */
    private void cargoDatosEmpleado() {
        int id = Fabricar.getInstance().getId();
        String nombreRemuneracion = "";
        empleado = Fabricar.getInstance().getEmpresa().getEmpleado(id);
        this.contrato = empleado.getContratoFechaIgualOMayor(fe);

        if (contrato != null) {
            nombreRemuneracion = contrato.getTipoRemuneracion().getNombre();
            nombre.setText(empleado.getNombre() + descifrarCadena("", 227)
                    + empleado.getApellido() + descifrarCadena("", 227)
                    + nombreRemuneracion + descifrarCadena("", 227)
                    + fe.pasoAletras());
        } else {
            Fabricar.getInstance().mostrarMensaje(descifrarCadena("", 227)
                    + fe.pasoAletras());
        }
    }

    /**
     * The same as botonActualizar, except that the error message includes the exception text;
     * initialize calls it so that manual mode is applied on opening.
     */
    private void actualizar() {
        if ((modi2Check_.isSelected()) && (Fabricar.getInstance().esDouble(diasGeneradosTxt.getText()))) {
            try {
                String texto = diasGeneradosTxt.getText().replace(descifrarCadena("", 227), descifrarCadena("", 227));
                double valor = Double.parseDouble(texto);
                cargoLicencias(fe, valor);
                totalDiasLicencia = valor;
                this.cargoNuevaFechaLicencia();
            } catch (NumberFormatException | SQLException e) {
                Fabricar.getInstance().mostrarMensaje(e + descifrarCadena("", 227));
            }
        }
    }

    /**
     * The cast truncates the days, so 39.92 moves the end date by 39 days from the start date.
     */
    private void cargoNuevaFechaLicencia() {
        LocalDate fLaboral = this.desde.getValue();
        LocalDate nueva = Fabricar.getInstance().sumarRestarDiasLocalDate(fLaboral, (int) totalDiasLicencia);
        hasta.setValue(nueva);
    }

    /**
     * Index 0 stands for the current period and index 1 for the previous year, as cargoAnioElejido
     * reads them.
     */
    private void cargoCombo() {
        combo.getItems().addAll(descifrarCadena("", 227), descifrarCadena("", 227));
        combo.getSelectionModel().select(0);

    }

    /**
     * The start date is today, and the end date is the start plus the truncated leave days.
     */
    private void cargoFechaLicencia() {
        LocalDate fl = CDatos.getInstance().getLocalDateHOy();
        desde.setValue(fl);
        LocalDate fLaboral = this.desde.getValue();
        LocalDate nueva = Fabricar.getInstance().sumarRestarDiasLocalDate(fLaboral, (int) totalDiasLicencia);
        hasta.setValue(nueva);
    }

    /**
     * For each scope month, reads that employee's concept-aux rows. Only rows whose concept
     * getIdConcepto says is included in the leave are kept. Each kept row adds its amount and
     * quantity to the first concept in conceptos with a matching id, and conserva stops the search
     * after that match. Rows with no match are dropped. For example, 1000 and 1200 over two months
     * with quantity 1 each add 2200 and 2.
     */
    private void cargoConceptosDeTodaLaLicencia(List<Fecha> fe) throws SQLException {
        this.conceptos = CDatos.getInstance().getConceptosIncluidosEnLicencia();
        int codConcepto;
        boolean conserva = false;
        boolean incluyo = false;
        for (int i = 0; fe.size() > i; i++) {
            List l = CBaseDatos.getInstance().getConceptoAux(0, empleado.getId(), fe.get(i).toString());
            for (int j = 0; l.size() > j; j++) {
                codConcepto = ((Concepto_Aux) l.get(j)).getIdConcepto();
                incluyo = Fabricar.getInstance().conceptoEstaEnLicencia(codConcepto);
                if (incluyo) {
                    conserva = false;
                    for (int k = 0; conceptos.size() > k && conserva == false; k++) {
                        if (conceptos.get(k).getId() == ((Concepto_Aux) l.get(j)).getId_Concepto()) {
                            conserva = true;
                            double monto = conceptos.get(k).getMontoAux() + ((Concepto_Aux) l.get(j)).getMonto();
                            double valorUnitarioPromedio = conceptos.get(k).getCantidad() + ((Concepto_Aux) l.get(j)).getCantidad();
                            conceptos.get(k).setMontoAux(monto);
                            conceptos.get(k).setCanditad(valorUnitarioPromedio);
              
                        }

                    }                  
                }
            }
        }

    }

    /**
     * Clearing both columns and items means each cargoLicencias starts the monthly table empty.
     * PropertyValueFactory looks up each column's value by property name on the DatoLicencia rows.
     */
    private void encabezadoTablaMensual() {
        tabla.getColumns().clear();
        tabla.getItems().clear();
        TableColumn col_opcion = new TableColumn(descifrarCadena("", 227)); /*
        * Titulo de la columna (cabecera de la columna)
         */
        col_opcion.setId(descifrarCadena("", 227));/*
        * Identificador
         */
        col_opcion.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227))); 
        tabla.getColumns().add(0, col_opcion);
        TableColumn col_opcion1 = new TableColumn(descifrarCadena("", 227)); /*
        * Titulo de la columna (cabecera de la columna)
         */
        col_opcion1.setId(descifrarCadena("", 227));/*
        * Identificador
         */
        col_opcion1.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla.getColumns().add(1, col_opcion1);
        TableColumn col_opcion2 = new TableColumn(descifrarCadena("", 227)); /*
        * Titulo de la columna (cabecera de la columna)
         */
        col_opcion2.setId(descifrarCadena("", 227));
        col_opcion2.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla.getColumns().add(2, col_opcion2);

    }

    /**
     * Five columns bound by property name to the DatoValorLicencia rows; the items are cleared
     * too.
     */
    private void encabezadoTablaAnual() {
        tabla2.getColumns().clear();
        tabla2.getItems().clear();
        TableColumn col_opcion = new TableColumn(descifrarCadena("", 227)); /*
        * Titulo de la columna (cabecera de la columna)
         */
        col_opcion.setId(descifrarCadena("", 227));/*
        * Identificador
         */
        col_opcion.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227))); 
        tabla2.getColumns().add(0, col_opcion);
        TableColumn col_opcion1 = new TableColumn(descifrarCadena("", 227)); /*
        * Titulo de la columna (cabecera de la columna)
         */
        col_opcion1.setId(descifrarCadena("", 227));/*
        * Identificador
         */
        col_opcion1.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla2.getColumns().add(1, col_opcion1);
        TableColumn col_opcion2 = new TableColumn(descifrarCadena("", 227)); 
        col_opcion2.setId(descifrarCadena("", 227));
        col_opcion2.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla2.getColumns().add(2, col_opcion2);
        TableColumn col_opcion3 = new TableColumn(descifrarCadena("", 227)); 
        col_opcion3.setId(descifrarCadena("", 227));
        col_opcion3.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla2.getColumns().add(3, col_opcion3);
        TableColumn col_opcion4 = new TableColumn(descifrarCadena("", 227)); 
        col_opcion4.setId(descifrarCadena("", 227));
        col_opcion4.setCellValueFactory(new PropertyValueFactory(descifrarCadena("", 227)));
        tabla2.getColumns().add(4, col_opcion4);
    }

    /**
     * Collections.sort requires conceptos to hold mutually comparable elements. The body only runs
     * when diasGeneradosTxt passes esDouble; otherwise a message is shown and both totals stay at
     * 0.
     */
    private void cargoTablaAnual(List<Fecha> fes, double diasTrabajados) {
        try {
            DatoValorLicencia dLicencia;
            int anterior = 0;
            this.cargoConceptosDeTodaLaLicencia(fes);
            String texto = "";
            int i = 0;
            encabezadoTablaAnual();
            Collections.sort(conceptos);
             
            texto = diasGeneradosTxt.getText().replace(descifrarCadena("", 227), descifrarCadena("", 227));
            if (Fabricar.getInstance().esDouble(diasGeneradosTxt.getText()) == true) {
                
                double valor = Double.parseDouble(texto);               
                encabezadoTablaAnual();
                while (conceptos.size() > i) {
                     
                    // Skips a concept whose id matches the last one processed; after the sort this
                    // catches adjacent duplicates only. anterior moves forward only when a value
                    // was returned.
                    if (conceptos.get(i).getId() != anterior) {
                        dLicencia = CDatos.getInstance().getValorConceptoEnlicencia(contrato, conceptos.get(i), diasTrabajados, this.montoLicencia);
                        if (dLicencia != null) {
                              
                            int tipo= CDatos.getInstance().getConcepto(conceptos.get(i).getId()).getModificaNominal();
                             // For example, averages of 300 (tipo -1) and 200 (another tipo) give
                             // montoLicencia 300 and totalPromedio 500.
                             if( tipo ==-1){
                             this.montoLicencia+=dLicencia.getPromedio();
                             
                             }
                            Object[] fila = new Object[]{dLicencia.getIdCon(),
                                dLicencia.getDescripcion(), dLicencia.getCantidad(),
                                dLicencia.getValor(), dLicencia.getTotal(), dLicencia.getPromedio()};
                            // Rows with a zero average are hidden, but their 0 is still added to
                            // totalPromedio.
                            if (dLicencia.getPromedio() != 0) {
                                tabla2.getItems().add(dLicencia);
                                 
                            }
                            this.totalPromedio += dLicencia.getPromedio();
                            
                            anterior = conceptos.get(i).getId();
                        }
                    }
                    i++;
                }
                totalGeneradaXJornal.setText(forma.format(this.totalPromedio));
            } else {
                Fabricar.getInstance().mostrarMensaje(descifrarCadena("", 227));
            }

        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            Fabricar.getInstance().mostrarMensaje(ex.getMessage());
        }
    }   
    /**
     * XORs each character with clave and returns a new string. Applying it twice with the same key
     * gives the input back, and a key below 256 changes only the low eight bits of each character.
     */
    private static String descifrarCadena(String texto, int clave) {     
        char[] caracteres = texto.toCharArray();          
        for (int i = 0; i < caracteres.length; i++) {        
             caracteres[i] ^= clave;   
        } 
        
        return new String(caracteres); 
}

}
