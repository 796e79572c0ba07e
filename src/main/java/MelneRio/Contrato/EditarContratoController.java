/*
 * JavaFX controller for a window that edits one employee's existing contract, one month at a time.
 * On initialize it takes an employee id and a history date from the Fabricar singleton and loads
 * that person. It asks the person for a contract through getContratoFechaIgualOMayorCopia, fills
 * the combos from the CDatos, CEmpresa, Fabricar and ControladorNominas lists, and copies the
 * contract into the controls through cargoContrato. Key handlers keep the monthly, daily and
 * hourly pay fields in step, using a working day held as total minutes. Saving writes the controls
 * back into the shared contrato field, hands it to Fabricar.actualizoContrato and then refreshes
 * the main window. Helper windows for baja, cargo, sector and regimen receive this controller when
 * they open.
 */
package MelneRio.Contrato;

import Controladores.CDatos;
import Controladores.CEmpresa;
import Controladores.ControladorNominas;

import Dominio.Baja;
import Dominio.Banco;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Cargo;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Moneda;
import Dominio.Datos.Persona;
import Dominio.FormaPago;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ExonAporte;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.TipoCobraX;
import Dominio.TipoContrato;
import Dominio.TipoRemuneracion;
import Dominio.VinculoFuncional;

import Fabrica.Fabricar;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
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
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyEvent;
import javafx.scene.shape.Rectangle;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javafxapplication2.Controller.FXMLPrincipalController;

public class EditarContratoController implements Initializable {

    /**
     * Employee whose contract is edited. It is set in cargoDatosInicio or seleccionoEmpleado,
     * gives the person id on save, and is asked for contracts during month navigation.
     */
    private Persona per;
    /**
     * Main window controller set by parametros. It is used only after a save, to reload its
     * contract table. That call sits in a catch that swallows any failure, including a null value
     * when parametros was never called.
     */
    private FXMLPrincipalController ppal;
    /**
     * Contract being edited and the object every save writes into. Month navigation replaces it,
     * so later saves, bajas and undo actions apply to the newly loaded contract.
     */
    private Contrato contrato;

    @FXML
    private Label bajaTxt;
    @FXML
    private Button botonBaja;
    @FXML
    private ComboBox<CompEspeciales> ComboCompEspeciales;
    @FXML
    private ComboBox<ExonAporte> ComboExoneAportes;
    @FXML
    private ComboBox<VinculoFuncional> ComboVinculoFuncional;
    @FXML
    private TextField acuLabTxt;
    @FXML
    private TextField cantdiasmesTxt;
    @FXML
    private TextField motivoTxt;
    @FXML
    private ComboBox<Banco> comboBancos;
    @FXML
    private ComboBox<Cargo> comboCargo;
    @FXML
    private ComboBox<FormaPago> comboFormaPago;
    @FXML
    private ComboBox<Moneda> comboMonedas;
    @FXML
    private ComboBox<RegimenHorario> comboRegimenHorario;
    @FXML
    private ComboBox<Sector> comboSector;
    @FXML
    private ComboBox<Tipo_SegSalud> comboSegSalud;
    @FXML
    private ComboBox<TipoContrato> comboTipoContrato;
    @FXML
    private ComboBox<TipoRemuneracion> comboTipoRemuneracion;
    @FXML
    private ComboBox<TipoCobraX> comboTiposCobros;
    @FXML
    private CheckBox fechaReconoCheck;
    @FXML
    private DatePicker fechaReconocidaChoser;
    @FXML
    private TextField focerTxt;
    /**
     * Whole hours of the working day. Together with minutosTxt they make total minutes: 8 and 30
     * give 510, which Contrato stores as horasXdia.
     */
    @FXML
    private TextField horasXdiaTxt;
    @FXML
    private DatePicker ingresoChoser;
    @FXML
    private TextField minutosTxt;
    @FXML
    private Label nombreTxt;
    @FXML
    private TextField nroCuentaTxt;
    @FXML
    private RadioButton radiobotonMonto;
    @FXML
    private RadioButton radiobotonPorcentaje;
    @FXML
    private TextField retenTxt;
    @FXML
    private TextField sueldoMesTxt;
    @FXML
    private TextField sueldoXdiaTxt;
    @FXML
    private TextField sueldoXhoraTxt;
    @FXML
    private Button botonAdelante;
    @FXML
    private Button botonAtras;
    /**
     * Month and year of the shown contract, written as month, separator text, year. Both
     * navigation methods split it back into those two numbers, and guardarContrato reads it as the
     * contract date.
     */
    @FXML
    private TextField fechaTxt1;
    @FXML
    private Label mesTxt;
    @FXML
    private Label bajaLabel;
    @FXML
    private TextField ticketTxt;
    @FXML
    private Label xDiaLabel;
    @FXML
    private Label xMesLabel;
    @FXML
    private Rectangle panelBaja;
    @FXML
    private ToggleGroup ticketgrupo;

    /**
     * Each key release in the daily pay field recomputes monthly and hourly pay.
     */
    @FXML
    void porDiaKeyReleased(KeyEvent event) {
        cargoSueldoJornalero();
    }

    /**
     * Multiplies the hourly rate by the hours field to fill the daily field, then multiplies by
     * the selected remuneration's days per month to fill the monthly field. For example, 125 an
     * hour for 8 hours gives 1000 a day, and at 30 days that is 30000. If either text is not
     * numeric, the hourly field is reset to the fixed text instead.
     */
    @FXML
    void porHoraKeyReleased(KeyEvent event) {

        if (!esNumero(this.sueldoXhoraTxt.getText().trim()) || !esNumero(this.horasXdiaTxt.getText().trim())) {
            sueldoXhoraTxt.setText(descifrar("", 158));
        } else {
            double precioHora = Double.parseDouble(sueldoXhoraTxt.getText().trim());
            double diasXMensuales = Double.parseDouble(this.horasXdiaTxt.getText().trim());

            sueldoXdiaTxt.setText(String.valueOf(diasXMensuales * precioHora));

            sueldoMesTxt.setText(String.valueOf((diasXMensuales * precioHora)
                    * comboTipoRemuneracion.getSelectionModel().getSelectedItem().getDiasXmes()));
        }
    }

    /**
     * Save action. Validation and writing happen in guardarContrato, which closes the window only
     * when the update succeeds.
     */
    @FXML
    void botonAceptar(ActionEvent event) {

        guardarContrato(event);

    }

    /**
     * Depending on the button's current text, this either opens the baja window or undoes a baja
     * (see darBaja).
     */
    @FXML
    void botonBaja(ActionEvent event) {

        darBaja(event);

    }

    @FXML
    void botonBuscar(ActionEvent event) {

        
    }

    /**
     * Moves the form to the contract for the next month.
     */
    @FXML
    void botonAdelante(ActionEvent event) {

        botonAdelanteMesContrato();

    }

    /**
     * Moves the form to the contract for the previous month.
     */
    @FXML
    void botonAtras(ActionEvent event) {

        botonAtrasoMesContrato();

    }

    /**
     * Closes without calling guardarContrato. A baja set or removed through setBaja or darBaja has
     * already changed the contrato object itself.
     */
    @FXML
    void botonCancelar(ActionEvent event) {

        Fabricar.getInstance().cerrarVentana(event);
    }

    @FXML
    void botonNuevoCargo(ActionEvent event) {

        nuevoCargo();

    }

    @FXML
    void botonNuevoRegHorario(ActionEvent event) {

        nuevoRegimen();

    }

    @FXML
    void botonNuevoSector(ActionEvent event) {

        nuevoSector();

    }

    @FXML
    void cargoSueldoMes(KeyEvent event) {

        cargoSueldoMes();
    }

    /**
     * Runs after FXML injection, so every control exists when cargoDatosInicio reads it. The
     * Fabricar id and history date must already be set before the FXML is loaded.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        cargoDatosInicio();

    }

    /**
     * Returns the current contract, which changes as the user navigates between months.
     */
    public Contrato getContrato() {
        return contrato;
    }

    /**
     * Shows the baja date. A null fecha makes the toString call throw.
     */
    public void setFechaBajaTxt(Fecha fecha) {
        bajaTxt.setVisible(true);
        bajaTxt.setText(fecha.toString());
    }

    /**
     * Hides and empties the baja date, then restyles panelBaja with the style text from descifrar.
     */
    public void sacoFechaBajaTxt() {

        bajaTxt.setVisible(false);
        bajaTxt.setText("");
        panelBaja.setStyle(descifrar("", 158));
    }

    /**
     * darBaja compares this text to decide between opening the baja window and undoing a baja.
     */
    public void cambiarEstadoBotonBaja(String tiene) {
        this.botonBaja.setText(tiene);
    }

    /**
     * Attaches a baja, marks the contract as not current and shows the cause. Only the contrato
     * object changes; nothing is stored until guardarContrato runs.
     */
    public void setBaja(Baja baja) {
        this.contrato.setBaja(baja);
        this.contrato.setVigente(false);
        motivoTxt.setText(baja.getCausal().getDescripcion());
    }

    // GETTERS Y SETTERS
    public Label getBajaLabel() {
        return bajaLabel;
    }

    public void setBajaLabel(Label bajaLabel) {
        this.bajaLabel = bajaLabel;
    }

    /**
     * Reads and writes through getBajaLabel, so a label swapped in with setBajaLabel is the one
     * changed.
     */
    public void setTituloBaja(String titulo) {

        getBajaLabel().setText(titulo);
    }

      public String getTituloBaja() {
       return getBajaLabel().getText();

    }

    private void darBaja(ActionEvent event) {

        // A matching button text opens the baja FXML, passes this controller to
        // BajaController.parametros and shows the window as application-modal. show() does not
        // block, so this method returns while that window is still open.
        if (this.botonBaja.getText().equals(descifrar("", 158))) {

            try {
                Parent root;
                FXMLLoader loader = new FXMLLoader();
                String texto = "";
                URL url = this.getClass().getClassLoader()
                        .getResource(texto);

                loader.setLocation(url);
                root = loader.load();

                BajaController controlador = (BajaController) loader.getController();
                controlador.parametros(this);

                Scene escena = new Scene(root);
                Stage ventana = new Stage(StageStyle.DECORATED);
                ventana.initModality(Modality.APPLICATION_MODAL);
                ventana.setScene(escena);
                ventana.show();

            } catch (IOException ex) {
                // A load failure is only logged, and the contract is left unchanged.
                Logger.getLogger(EditarContratoController.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {

            // Any other button text undoes the baja: labels and fields are cleared, baja becomes
            // null and the contract is current again. Nothing is stored until guardarContrato
            // runs.
            cambiarEstadoBotonBaja(descifrar("", 158));
            bajaTxt.setText("");
            motivoTxt.setText("");
            bajaLabel.setText(descifrar("", 158));
            bajaLabel.setStyle(descifrar("", 158));
            contrato.setBaja(null);
            contrato.setVigente(true);
        }

    }

    /**
     * Rebuilds the payment-form combo from Fabricar.getFormasPagoMD. Clearing first means a
     * repeated call does not duplicate items.
     */
    private void cargoFormasDePago() {

        ArrayList<FormaPago> formas = Fabricar.getInstance().getFormasPagoMD();

        int i = 0;

        this.comboFormaPago.getItems().clear();

        while (formas.size() > i) {
            this.comboFormaPago.getItems().add(formas.get(i));
            i++;
        }

    }

    /**
     * Must be called for the table refresh after a save to take place.
     */
    public void parametros(FXMLPrincipalController principalController) {
        this.ppal = principalController;
    }

    /**
     * Opens the cargo window as application-modal and passes this controller through
     * parametrosEditarContrato. The call returns without waiting for the window to close.
     */
    private void nuevoCargo() {

        try {
            Stage stage = new Stage();
            Parent root;
            FXMLLoader loader = new FXMLLoader();
            String texto = "";
            URL url = this.getClass().getClassLoader()
                    .getResource(texto);

            loader.setLocation(url);
            root = loader.load();

            CargoController controlador = (CargoController) loader.getController();
            controlador.parametrosEditarContrato(this);

            Scene escena = new Scene(root);
            Stage ventana = new Stage(StageStyle.DECORATED);
            ventana.initModality(Modality.APPLICATION_MODAL);
            ventana.setScene(escena);
            ventana.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Opens the sector window in the same way, passing this controller to
     * SectorController.parametrosEditarContrato.
     */
    private void nuevoSector() {
        try {
            Stage stage = new Stage();
            Parent root;
            FXMLLoader loader = new FXMLLoader();
            String texto = "";
            URL url = this.getClass().getClassLoader()
                    .getResource(texto);
            loader.setLocation(url);
            root = loader.load();

            SectorController controlador = (SectorController) loader.getController();
            controlador.parametrosEditarContrato(this);

            Scene escena = new Scene(root);
            Stage ventana = new Stage(StageStyle.DECORATED);
            ventana.initModality(Modality.APPLICATION_MODAL);
            ventana.setScene(escena);
            ventana.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void guardarContrato(ActionEvent event) {
        // If either date picker is empty, the method ends silently: no message, no save and no
        // refresh of the main window.
        if (ingresoChoser.getValue() == null || fechaReconocidaChoser.getValue() == null) {
            return;
        }

        try {

            Fabricar fabricar = Fabricar.getInstance();

            // acuLabTxt must be an integer according to Fabricar.esEntero. Otherwise a message is
            // shown and the method returns before the refresh.
            if (fabricar.esEntero(acuLabTxt.getText())) {

                int acumulado = Integer.parseInt(acuLabTxt.getText());

                Sector sector = comboSector.getSelectionModel().getSelectedItem();

                // A missing sector is replaced by an empty Sector after a message, and the save
                // continues with it.
                if (sector == null) {
                    sector = new Sector();
                    mostrarMensaje(descifrar("", 158));
                }

                Cargo cargo = comboCargo.getSelectionModel().getSelectedItem();

                // A missing cargo, and further down a missing horario, also fall back to empty
                // objects, but without any message.
                if (cargo == null) {
                    cargo = new Cargo();
                }

                TipoContrato contratoTipo = comboTipoContrato.getSelectionModel().getSelectedItem();
                TipoCobraX cobroX = comboTiposCobros.getSelectionModel().getSelectedItem();
                TipoRemuneracion tipoRem = comboTipoRemuneracion.getSelectionModel().getSelectedItem();
                RegimenHorario horario = comboRegimenHorario.getSelectionModel().getSelectedItem();
                VinculoFuncional vinculo = ComboVinculoFuncional.getSelectionModel().getSelectedItem();
                Banco banco = comboBancos.getSelectionModel().getSelectedItem();
                FormaPago formaPago = comboFormaPago.getSelectionModel().getSelectedItem();
                String nroCuenta = nroCuentaTxt.getText();

                ExonAporte exoneAportes = ComboExoneAportes.getSelectionModel().getSelectedItem();
                CompEspeciales compEspeciales = ComboCompEspeciales.getSelectionModel().getSelectedItem();

                if (horario == null) {
                    horario = new RegimenHorario();
                }

                Fecha fecha = new Fecha();

                LocalDate fechaLocal = ingresoChoser.getValue();

                // Both picker dates are rebuilt as day, separator, month, separator, year for
                // Fecha.cambioAFecha. For example, day 5 of month 3 becomes 5, the separator, 3,
                // the separator, then the year.
                String veri = fechaLocal.getDayOfMonth() + descifrar("", 158) + fechaLocal.getMonthValue()
                        + descifrar("", 158) + fechaLocal.getYear();

                LocalDate fechaLocal2 = fechaReconocidaChoser.getValue();

                String veri2 = fechaLocal2.getDayOfMonth() + descifrar("", 158) + fechaLocal2.getMonthValue()
                        + descifrar("", 158) + fechaLocal2.getYear();

                String textFechaTextField1 = fechaTxt1.getText().trim();

                Fecha fechaContrato = new Fecha();
                // fechaTxt1 holds only month and year, so it goes through cambioStringAfechaSinDia
                // instead of cambioAFecha.
                fechaContrato = fechaContrato.cambioStringAfechaSinDia(textFechaTextField1);

                Fecha fechaBD = fecha.cambioAFecha(veri);
                Fecha fechaReconocida = new Fecha();
                fechaReconocida = fechaReconocida.cambioAFecha(veri2);

                Moneda moneda = comboMonedas.getSelectionModel().getSelectedItem();
                double monto = 0;
                // cantdiasmesTxt is parsed without a check. A non-integer throws
                // NumberFormatException, which the SQLException catch below does not handle, so
                // the exception leaves this method.
                int diasAlMes = Integer.parseInt(cantdiasmesTxt.getText());

                // The monthly text is the default amount, and it stays 0 if that text is not
                // numeric. The two description checks below replace it with the hourly or daily
                // text, so the stored sueldo is in the unit of the chosen cobro type, as
                // cargoJornal expects.
                if (Fabricar.getInstance().esDouble(sueldoMesTxt.getText())) {
                    monto = Double.parseDouble(sueldoMesTxt.getText());
                }

                // If the hourly or daily text is not numeric, only a message appears and the
                // previous amount is kept.
                if (cobroX.getDescripcion().equals(descifrar("", 158))) {

                    if (Fabricar.getInstance().esDouble(sueldoXhoraTxt.getText().trim())) {
                        monto = Double.parseDouble(sueldoXhoraTxt.getText().trim());
                    } else {
                        mostrarMensaje(descifrar("", 158));
                    }

                }
                if (cobroX.getDescripcion().equals(descifrar("", 158))) {

                    if (Fabricar.getInstance().esDouble(sueldoXdiaTxt.getText().trim())) {

                        monto = Double.parseDouble(sueldoXdiaTxt.getText().trim());

                    } else {
                        mostrarMensaje(descifrar("", 158));
                    }

                }

                // Hours must pass esEntero and minutes esMinuto. Otherwise nothing is written to
                // contrato and a message is shown.
                if (fabricar.esEntero(horasXdiaTxt.getText()) && fabricar.esMinuto(minutosTxt.getText())) {

                    Tipo_SegSalud tipoSegSalud = comboSegSalud.getSelectionModel().getSelectedItem();

                    int ticket = 0;
                    int tipoTicket = 0;

                    // Ticket, retention and focer each fall back to 0 after a message when their
                    // text does not parse, and the save continues.
                    try {
                        ticket = Integer.parseInt(ticketTxt.getText().trim());
                    } catch (NumberFormatException e) {
                        mostrarMensaje(descifrar("", 158));
                    }

                    double focer = 0;
                    double retencion = 0;

                    try {
                        retencion = Double.parseDouble(retenTxt.getText());
                    } catch (NumberFormatException e) {
                        mostrarMensaje(descifrar("", 158));
                    }

                    try {
                        focer = Double.parseDouble(focerTxt.getText());
                    } catch (NumberFormatException e) {
                        mostrarMensaje(descifrar("", 158));
                    }

                    Boolean imprimo = false;

                    if (fechaReconoCheck.isSelected()) {
                        imprimo = true;
                    }
                    contrato.setImprimoFechaReconocida(imprimo);

                    // tipoTicket 1 stands for the percentage radio button and 0 for the amount
                    // one. cargoContrato reads the same codes back.
                    if (radiobotonPorcentaje.isSelected()) {
                        tipoTicket = 1;
                    }

                    double minutos = Double.parseDouble(minutosTxt.getText().trim());
                    double horas = Double.parseDouble(horasXdiaTxt.getText().trim());
                    // The working day is stored as total minutes: 8 hours and 30 minutes give 8 *
                    // 60 + 30 = 510. cargoContrato splits this back with % 60 and / 60.
                    double horasSemanaTotal = horas * 60;

                    double totalMinutos = minutos + horasSemanaTotal;

                    contrato.setIdPersona(per.getId());
                    contrato.setTipoSegSalud(tipoSegSalud);
                    contrato.setSector(sector);
                    contrato.setCargo(cargo);
                    contrato.setTipoCobro(cobroX);
                    contrato.setTipoContrato(contratoTipo);
                    contrato.setTipoRemuneracion(tipoRem);
                    contrato.setRegimenHorario(horario);
                    contrato.setFechaIngreso(fechaBD);
                    contrato.setFechaContrato(fechaContrato);
                    contrato.setFechaReconocida(fechaReconocida);
                    contrato.setMoneda(moneda);
                    contrato.setSueldoXmes(monto);
                    contrato.setHorasXdia(totalMinutos);
                    contrato.setTicket(ticket);
                    contrato.setTipoTicket(tipoTicket);
                    contrato.setAcumLab(acumulado);
                    contrato.setVinfun(vinculo);
                    contrato.setBanco(banco);
                    contrato.setFormapago(formaPago);
                    contrato.setNroCuenta(nroCuenta);
                    contrato.setDiasAlMes(diasAlMes);
                    contrato.setExonAporte(exoneAportes);
                    contrato.setComEspecial(compEspeciales);
                    contrato.setRetencion(retencion);
                    contrato.setFocer(focer);

                    // A contract without a baja gets an empty Baja object before it is written.
                    if (!contrato.tieneBaja()) {
                        Baja baja = new Baja();
                        contrato.setBaja(baja);
                    }

                    // Fabricar.actualizoContrato runs first. If it throws SQLException, neither
                    // the Fabricar copy nor the person's copy is updated, and the window stays
                    // open.
                    Fabricar.getInstance().actualizoContrato(contrato, per, fechaBD);
                    Fabricar.getInstance().getContrato().actualizo(contrato);
                    per.actualizoContrato(contrato);

                    // The window closes only on this path; every validation message above leaves
                    // it open.
                    cerrarVentana(event);
                } else {
                    mostrarMensaje(descifrar("", 158));
                }

            } else {
                mostrarMensaje(descifrar("", 158));
                return;
            }

        } catch (SQLException ex) {
            // On a SQL failure the exception text is shown, followed by a second message, and the
            // window stays open.
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            mostrarMensaje(descifrar("", 158));
            System.out.println(ex.getMessage());
        }

        // Runs after every path that did not return early, including failed validation and
        // SQLException. Any exception here, such as a null ppal, is swallowed.
        try {
            int mes = ppal.getTiposDeContrato();
            ppal.botonContratos(mes);
            ppal.llenoTablaContratos();
        } catch (Exception ex) {
        }

        return;

    }

    /**
     * Public hook to select a cargo in the combo from outside this controller.
     */
    public void setSelected(Cargo cargo) {
        comboCargo.getSelectionModel().select(cargo);
    }

    /**
     * Closes the stage that owns the node which fired the event.
     */
    private void cerrarVentana(ActionEvent event) {
        Node source = (Node) event.getSource();
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
    }

    /**
     * Reloads the remuneration list for the selected cobro type. Then, by the type's description,
     * it shows or hides the monthly field and prefills monthly, daily or hourly pay from the
     * selected cargo's laudo, passed through CDatos.rendodeoDos. With no cargo selected, the null
     * dereference is caught and the fields keep their text.
     */
    private void muestroSueldoSegunCobraX() {

        TipoCobraX tipoCobrosX = comboTiposCobros.getSelectionModel().getSelectedItem();
        cargoTiposRemuneracion(tipoCobrosX.getTiposRemuneracion());

        if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
            sueldoMesTxt.setVisible(true);
            xMesLabel.setVisible(true);

            try {
                Cargo cargo = comboCargo.getSelectionModel().getSelectedItem();
                double salario = CDatos.getInstance().rendodeoDos(cargo.getLaudo());
                sueldoMesTxt.setText(String.valueOf(salario));
            } catch (Exception e) {
            }
        }
        // For either of these two descriptions the monthly field is hidden. The first one shows
        // the daily field; the second fills the hourly field and hides the daily one.
        if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))
                || tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
            sueldoMesTxt.setVisible(false);
            xMesLabel.setVisible(false);

            try {
                Cargo cargo = comboCargo.getSelectionModel().getSelectedItem();
                double salario = CDatos.getInstance().rendodeoDos(cargo.getLaudo());
                if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
                    sueldoXdiaTxt.setText(String.valueOf(salario));
                    sueldoXdiaTxt.setVisible(true);
                    xDiaLabel.setVisible(true);
                }
                if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
                    sueldoXhoraTxt.setText(String.valueOf(salario));
                    sueldoXdiaTxt.setVisible(false);
                    xDiaLabel.setVisible(false);
                }

            } catch (Exception e) {
            }

        }
    }

    /**
     * Copies contrato into the controls. cargoDatosInicio has already filled every combo except
     * the remuneration one, which is loaded here.
     */
    private void cargoContrato() {

        comboSector.getSelectionModel().select(contrato.getSector());
        comboCargo.getSelectionModel().select(contrato.getCargo());
        comboTipoContrato.getSelectionModel().select(contrato.getTipoContrato());
        comboTiposCobros.getSelectionModel().select(contrato.getTipoCobro());

        TipoCobraX tipoCobrosX2 = comboTiposCobros.getSelectionModel().getSelectedItem();
        // The remuneration combo is filled from the cobro type's own list, so it must be loaded
        // before the contract's remuneration is selected.
        cargoTiposRemuneracion(tipoCobrosX2.getTiposRemuneracion());

        comboTipoRemuneracion.getSelectionModel().select(contrato.getTipoRemuneracion());
        comboRegimenHorario.getSelectionModel().select(contrato.getRegimenHorario());
        comboSegSalud.getSelectionModel().select(contrato.getTipoSegSalud());
        ComboVinculoFuncional.getSelectionModel().select(contrato.getVinfun());
        ComboCompEspeciales.getSelectionModel().select(contrato.getComEspecial());
        ComboExoneAportes.getSelectionModel().select(contrato.getExonAporte());

        acuLabTxt.setText(contrato.getAcumLab() + "");

        // From now on, changing the cobro type reloads the remuneration list and redisplays the
        // pay fields through muestroSueldoSegunCobraX.
        comboTiposCobros.getSelectionModel().selectedItemProperty()
                .addListener(new ChangeListener<TipoCobraX>() {

                    @Override

                    public void changed(ObservableValue<? extends TipoCobraX> ov, TipoCobraX viejo, TipoCobraX nuevo) {

                        TipoCobraX tipoCobrosX = comboTiposCobros.getSelectionModel().getSelectedItem();
                        List<TipoRemuneracion> remus = tipoCobrosX.getTiposRemuneracion();

                        cargoTiposRemuneracion(remus);

                        muestroSueldoSegunCobraX();
                    }
                });

        // horasXdia holds total minutes, and the int cast drops any fraction. For example, 510
        // becomes 8 hours and 30 minutes.
        int horas = (int) contrato.getHorasXdia();

        int minutos = horas % 60;
        horas = horas / 60;

        String minutos_string = String.valueOf(minutos);
        String horas_string = String.valueOf(horas);

        horasXdiaTxt.setText(horas_string);
        minutosTxt.setText(minutos_string);

        // The pay fields are filled by cobro type: two descriptions go to cargoJornal and another
        // to cargoMensual.
        if (tipoCobrosX2.getDescripcion().equals(descifrar("", 158))
                || tipoCobrosX2.getDescripcion().equals(descifrar("", 158))) {
            cargoJornal(contrato);
        }

        if (tipoCobrosX2.getDescripcion().equals(descifrar("", 158))) {
            cargoMensual(contrato);
        }

        ticketTxt.setText(contrato.getTicket() + "");

        // The health-insurance combo is reselected using the entry CDatos returns for the
        // contract's id.
        Tipo_SegSalud tipo = CDatos.getInstance().getTipoSegSalud(contrato.getTipoSegSalud().getId());
        comboSegSalud.getSelectionModel().select(tipo);

        // tipoTicket 0 selects the amount radio button and 1 the percentage one. Any other value
        // leaves the radios as they were.
        if (contrato.getTipoTicket() == 0) {
            radiobotonMonto.setSelected(true);
            radiobotonPorcentaje.setSelected(false);
        }

        if (contrato.getTipoTicket() == 1) {
            radiobotonMonto.setSelected(false);
            radiobotonPorcentaje.setSelected(true);
        }

        // A contract that is not current shows its baja. A missing date or cause produces a
        // message instead of stopping the load.
        if (!contrato.isVigente()) {

            Baja baja = contrato.getFechaBaja();
            botonBaja.setText(descifrar("", 158));
            bajaLabel.setText(descifrar("", 158));

            try {
                bajaTxt.setText(baja.getFecha().toString());
                motivoTxt.setText(baja.getCausal().getDescripcion());

            } catch (Exception e) {
                mostrarMensaje(e.getMessage());
            }

        } else {
            bajaLabel.setText(descifrar("", 158));

        }


        tipoCobro();

        // If setting the form of payment or bank throws, the first bank is selected and the
        // account number is still shown.
        try {
            comboFormaPago.getSelectionModel().select(contrato.getFormapago());
            nroCuentaTxt.setText(contrato.getNroCuenta());
            comboBancos.getSelectionModel().select(contrato.getBanco());
        } catch (Exception e) {
            System.out.println(e.toString());
            comboBancos.getSelectionModel().select(0);
            nroCuentaTxt.setText(contrato.getNroCuenta());
        }

        // Retention and focer fall back to 0 if their getters throw.
        double reten = 0;
        double focer = 0;

        try {
            reten = contrato.getRetencion();
        } catch (Exception e) {

        }
        retenTxt.setText(reten + "");

        try {
            focer = contrato.getFocer();

        } catch (Exception e) {

        }
        focerTxt.setText(focer + "");


        // The contract's dates overwrite the default pickers. LocalDate.of throws
        // DateTimeException if a Fecha field is out of range, and that exception reaches the
        // caller.
        Fecha fechaConocida = contrato.getFechaReconocida();

        fechaReconocidaChoser.setValue(LocalDate.of(
                fechaConocida.getAnio(),
                fechaConocida.getMes(),
                fechaConocida.getDia()));

        Fecha fechaIngreso = contrato.getFechaIngreso();

        ingresoChoser.setValue(LocalDate.of(fechaIngreso.getAnio(),
                fechaIngreso.getMes(), fechaIngreso.getDia()));

    }

    /**
     * Derives daily and hourly pay from a monthly sueldo. For example, 30000 over 30 days gives
     * 1000 a day, and at 480 minutes a day that is 1000 / 480 * 60 = 125 an hour. All three values
     * go through CDatos.rendodeoDos.
     */
    private void cargoMensual(Contrato contrato) {
        int horas = (int) contrato.getHorasXdia();
        TipoRemuneracion remu = contrato.getTipoRemuneracion();
        double porDia = contrato.getSueldo() / remu.getDiasXmes();
        double aux = porDia;
        double porHora = aux / (horas * 1.0);
        double porHora_Minutos = porHora * 60;
        CDatos datos = CDatos.getInstance();

        sueldoMesTxt.setText(String.valueOf(datos.rendodeoDos(contrato.getSueldo())));
        sueldoXdiaTxt.setText(String.valueOf(datos.rendodeoDos(porDia)));
        sueldoXhoraTxt.setText(String.valueOf(datos.rendodeoDos(porHora_Minutos)));
    }

    /**
     * Advances the month in fechaTxt1 and loads the person's contract for day 1 of that month
     * through getContratoFechaIgualOMayor. Any failure in that load is swallowed, so the labels
     * can move on while the form still shows the earlier contract.
     */
    private void botonAdelanteMesContrato() {

        Fecha hoy = CDatos.getInstance().getFechaHoy();

        int m = hoy.getMes();
        int a = hoy.getAnio();

        String textFechaTextField1 = fechaTxt1.getText().trim();

        String[] partes = textFechaTextField1.split(descifrar("", 158));
        int mes;
        int anio;

        mes = Integer.parseInt(partes[0]);
        mes++;
        anio = Integer.parseInt(partes[1]);

        // The wrap from month 13 to month 1 of the next year is skipped only when today's month
        // and year are both greater than the incremented month and the shown year.
        if (m > mes && a > anio) {
        } else {
            if (mes == 13) {
                mes = 1;
                anio++;
            }
        }

        String texto = mes + descifrar("", 158) + anio;
        fechaTxt1.setText(texto);

        // mesTxt shows the month name from Fecha.pasoAletras for day 1 of the new month.
        String mesTexto = new Fecha(1, mes, anio).pasoAletras();
        mesTxt.setText(mesTexto);

        try {
            contrato = per.getContratoFechaIgualOMayor(new Fecha(1, mes, anio));
            cargoContrato();
        } catch (Exception e) {
        }

    }

    /**
     * Mirror of the forward step. Month 1 becomes month 12 of the previous year, then the contract
     * for day 1 of that month is loaded, with failures swallowed.
     */
    private void botonAtrasoMesContrato() {

        String textFechaTextField1 = this.fechaTxt1.getText().trim();

        String[] partes = textFechaTextField1.split(descifrar("", 158));

        int mes = Integer.parseInt(partes[0]);

        mes--;
        int anio = Integer.parseInt(partes[1]);

        if (mes == 0) {
            mes = 12;
            anio--;
        }

        String texto = mes + descifrar("", 158) + anio;
        this.fechaTxt1.setText(texto);

        String mesTexto = new Fecha(1, mes, anio).pasoAletras();
        mesTxt.setText(mesTexto);

        try {

            contrato = per.getContratoFechaIgualOMayor(new Fecha(1, mes, anio));
            cargoContrato();
        } catch (Exception e) {
        }
    }

    /**
     * If the stored sueldo is hourly, daily pay is rate times minutes over 60: 125 * 480 / 60 =
     * 1000. If it is daily, hourly pay is 1000 / 480 * 60 = 125.
     */
    private void cargoJornal(Contrato contrato) {

        if (contrato.getTipocobro().getDescripcion().equals(descifrar("", 158))) {
            this.sueldoXhoraTxt.setText(String.valueOf(contrato.getSueldo()));
            double horas = contrato.getHorasXdia();
            double monto = contrato.getSueldo();
            double dia = (monto * horas) / 60;
            sueldoXdiaTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(dia)));

        }
        if (contrato.getTipocobro().getDescripcion().equals(descifrar("", 158))) {
            sueldoXdiaTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(contrato.getSueldo())));
            double horas = contrato.getHorasXdia();
            double sueldo = contrato.getSueldo();
            double x_horas = (sueldo / horas) * 60;
            this.sueldoXhoraTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(x_horas)));
        }

    }

    /**
     * Works from the daily pay. Monthly pay is daily pay times the remuneration's days per month,
     * for example 1000 * 25 = 25000. Hourly pay is daily pay over total minutes times 60, so 8
     * hours 0 minutes give 1000 / 480 * 60 = 125. Non-numeric daily or minutes text resets the
     * monthly and daily fields to the fixed text.
     */
    private void cargoSueldoJornalero() {
        CDatos datos = CDatos.getInstance();
        TipoRemuneracion reme = this.comboTipoRemuneracion.getSelectionModel().getSelectedItem();
        int diasMes = reme.getDiasXmes();
        TipoCobraX tipocobros = this.comboTiposCobros.getSelectionModel().getSelectedItem();

        if (!esNumero(sueldoXdiaTxt.getText().trim()) || !esNumero(minutosTxt.getText().trim())) {
            sueldoMesTxt.setText(descifrar("", 158));
            sueldoXdiaTxt.setText(descifrar("", 158));
            return;
        }

        double dia = Double.parseDouble(sueldoXdiaTxt.getText().trim());
        double minutos = Double.parseDouble(minutosTxt.getText().trim());
        double horas = Double.parseDouble(horasXdiaTxt.getText().trim());
        double auxiliar = horas * 60;
        double x_mes = (auxiliar + minutos);

        double monto = dia * diasMes;

        double calculo = (dia / x_mes) * 60;

        sueldoMesTxt.setText(String.valueOf(datos.rendodeoDos(monto)));
        sueldoXhoraTxt.setText(String.valueOf(datos.rendodeoDos(calculo)));

    }

    /**
     * Acts only for the cobro type whose description matches. Daily pay is monthly pay over days
     * per month, and hourly pay is daily pay over total minutes times 60. For example, 30000 at 30
     * days and 8 hours gives 1000 and 125.
     */
    private void cargoSueldoMes() {

        TipoRemuneracion reme = this.comboTipoRemuneracion.getSelectionModel().getSelectedItem();

        TipoCobraX tipoCobrosX = this.comboTiposCobros.getSelectionModel().getSelectedItem();

        int diasXmes = reme.getDiasXmes();

        if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {

            if (!esNumero(sueldoMesTxt.getText().trim()) || !esNumero(minutosTxt.getText().trim())) {
                sueldoMesTxt.setText(descifrar("", 158));
                sueldoXdiaTxt.setText(descifrar("", 158));
            } else {

                double monto = Double.parseDouble(sueldoMesTxt.getText().trim());
                double minutos = Double.parseDouble(minutosTxt.getText().trim());
                double horas = Double.parseDouble(horasXdiaTxt.getText().trim());

                double diasXhora = horas * 60;

                double xMinutos = (diasXhora + minutos);

                double diaPesos = monto / diasXmes;

                double calculoHoras = (diaPesos / xMinutos) * 60;

                sueldoXdiaTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(diaPesos)));
                sueldoXhoraTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(calculoHoras)));
            }
        }
    }

    /**
     * True for any text Double.parseDouble accepts, including surrounding spaces, "NaN" and
     * "Infinity". A null argument throws NullPointerException instead of returning false.
     */
    public static boolean esNumero(String entrada) {
        try {
            Double.parseDouble(entrada);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Sets only the visibility of the monthly field and its label, based on the cobro description.
     * No values change.
     */
    private void tipoCobro() {

        TipoCobraX tipoCobrosX = comboTiposCobros.getSelectionModel().getSelectedItem();
        List<TipoRemuneracion> remus = tipoCobrosX.getTiposRemuneracion();

        if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
            sueldoMesTxt.setVisible(true);
            xMesLabel.setVisible(true);

        }
        if (tipoCobrosX.getDescripcion().equals(descifrar("", 158))
                || tipoCobrosX.getDescripcion().equals(descifrar("", 158))) {
            sueldoMesTxt.setVisible(false);
            xMesLabel.setVisible(false);

        }
    }

    /**
     * Replaces the remuneration combo's items with the given list, in the same order. A null list
     * throws.
     */
    private void cargoTiposRemuneracion(List<TipoRemuneracion> remus) {
        int i = 0;

        comboTipoRemuneracion.getItems().clear();

        while (remus.size() > i) {
            comboTipoRemuneracion.getItems().add(remus.get(i));
            i++;
        }
    }

    private void cargoDatosInicio() {

        // The employee id and history date come from the Fabricar singleton and must be set before
        // this window opens.
        int idPersona = Fabricar.getInstance().getId();
        Persona persona;
        Fecha fecha = Fabricar.getInstance().getFechaHistorial();

        persona = Fabricar.getInstance().getEmpresa().getEmpleado(idPersona);

        per = persona;
        contrato = per.getContratoFechaIgualOMayorCopia(fecha);

        String nom = persona.getNombre() + descifrar("", 158) + persona.getApellido();

        nombreTxt.setText(nom);

        // Every combo is filled before cargoContrato selects values in them.
        cargoCargos();
        cargoBancos();
        cargoFormasDePago();
        cargoMonedas();
        cargoSectores();
        cargoTiposCobros();
        cargoTiposContratos();
        cargoVinculosFuncionales();
        cargoRegimenHorario();

        // The pickers start at today; cargoContrato then overwrites them with the contract's
        // dates.
        ingresoChoser.setValue(CDatos.getInstance().getLocalDateHOy());
        fechaReconocidaChoser.setValue(CDatos.getInstance().getLocalDateHOy());

        // Muestro el mes y el año del contrato
        String textContrato = fecha.getMes() + descifrar("", 158) + fecha.getAnio();
        fechaTxt1.setText(textContrato);

        Fecha fechaMandada = fecha;
        int mes = fechaMandada.getMes();
        int anio = fechaMandada.getAnio();

        String textContrato2 = new Fecha(1, mes, anio).pasoAletras();
        this.mesTxt.setText(textContrato2);

        cargoTiposSegSalud();

        // These defaults for hours and ticket type are also replaced by cargoContrato.
        this.horasXdiaTxt.setText(descifrar("", 158));
        this.radiobotonPorcentaje.setSelected(true);
        cargoCompEspeciales();
        cargoExonAportes();
        try {
            // The currency defaults to index 1. cargoContrato does not set the currency, so this
            // selection stays unless the user changes it.
            this.comboMonedas.getSelectionModel().select(1);

        } catch (Exception e) {
        }
        cargoContrato();

    }

    /**
     * Appends without clearing and selects the last item. It is called once from cargoDatosInicio,
     * and cargoContrato then selects the contract's own value.
     */
    private void cargoCompEspeciales() {

        ArrayList<CompEspeciales> especiales = ControladorNominas.getInstance().getCompEspeciales();

        int i = 0;

        while (especiales.size() > i) {
            ComboCompEspeciales.getItems().add(especiales.get(i));
            i++;
        }

        int size = ComboCompEspeciales.getItems().size();

        ComboCompEspeciales.getSelectionModel().select(size - 1);

    }

    /**
     * Appends the exonerations and preselects index 8; cargoContrato later selects the contract's
     * own value.
     */
    private void cargoExonAportes() {

        ArrayList<ExonAporte> exonAportes = ControladorNominas.getInstance().getExonAportes();

        int i = 0;
        while (exonAportes.size() > i) {
            ComboExoneAportes.getItems().add(exonAportes.get(i));
            i++;
        }
        ComboExoneAportes.getSelectionModel().select(8);
    }

    /**
     * Rebuilds the bank combo from Fabricar.getBancosMD. cargoContrato falls back to index 0 of
     * this list.
     */
    private void cargoBancos() {
        ArrayList<Banco> bancos = Fabricar.getInstance().getBancosMD();
        int i = 0;

        comboBancos.getItems().clear();

        while (bancos.size() > i) {

            comboBancos.getItems().add(bancos.get(i));
            i++;
        }

    }

    private void seteoDatos() {
        try {
            TipoRemuneracion remu = this.comboTipoRemuneracion.getSelectionModel().getSelectedItem();
            int dias = remu.getDiasXmes();

            if (dias == 25) {
                this.sueldoMesTxt.setEditable(false);
                this.sueldoXdiaTxt.setEditable(true);

                this.sueldoMesTxt.setText(descifrar("", 158));

                if (!esNumero(sueldoXdiaTxt.getText().trim()) || !esNumero(horasXdiaTxt.getText().trim())
                        || !esMinutoValido(minutosTxt.getText().trim())) {

                } else {
                    double diaPesos = Double.parseDouble(sueldoXdiaTxt.getText().trim());
                    double diasXhoras = Double.parseDouble(horasXdiaTxt.getText().trim()) * 60;
                    double sumaTotal = diasXhoras + Double.parseDouble(minutosTxt.getText().trim());

                    if (sumaTotal == 0) {
                        sumaTotal = 1;
                    }

                    double auxiliar = diaPesos / sumaTotal;
                    double minutosPesos = auxiliar * 60;

                    this.sueldoXhoraTxt.setText(String.valueOf(minutosPesos));

                    double montoPesos = diaPesos * 25;

                    this.sueldoMesTxt.setText(String.valueOf(montoPesos));

                }

            }

            if (dias == 30) {
                this.sueldoMesTxt.setEditable(true);
                this.sueldoXdiaTxt.setEditable(false);
                this.sueldoXdiaTxt.setText(descifrar("", 158));

                this.sueldoXhoraTxt.setEditable(false);
                this.sueldoXhoraTxt.setText(descifrar("", 158));

                if (!esNumero(sueldoMesTxt.getText().trim()) || !esNumero(horasXdiaTxt.getText().trim())
                        || !esMinutoValido(minutosTxt.getText().trim())) {

                } else {

                    double montoPesos = Double.parseDouble(sueldoMesTxt.getText().trim());
                    double diaPesos = montoPesos / 30;
                    double diasXhoras = Double.parseDouble(horasXdiaTxt.getText().trim()) * 60;
                    double sumaTotal = diasXhoras + Double.parseDouble(minutosTxt.getText().trim());

                    if (sumaTotal == 0) {
                        sumaTotal = 1;
                    }

                    double auxiliar = diaPesos / sumaTotal;
                    double minutosPesos = auxiliar * 60;

                    this.sueldoXhoraTxt.setText(String.valueOf(minutosPesos));

                    this.sueldoXdiaTxt.setText(String.valueOf(diaPesos));

                }

            }
        } catch (Exception e) {

            mostrarMensaje(descifrar("", 158));
        }

    }

    /**
     * Accepts the person only when getContratoFechaIgualOMayor finds no contract for today, and
     * then changes only per and the name label, not contrato. Otherwise a message including
     * today's date is shown.
     */
    public void seleccionoEmpleado(Persona persona) {
        Contrato contrato = null;
        Fecha hoy = Fabricar.getInstance().getFechaHoy();

        contrato = persona.getContratoFechaIgualOMayor(hoy);
        if (contrato == null) {

            per = persona;
            nombreTxt.setText(per.getNombre() + descifrar("", 158) + per.getApellido());
        } else {

            mostrarMensaje(descifrar("", 158) + hoy.toString() + descifrar("", 158));
        }

    }

    /**
     * Appends every health-insurance type from CDatos without clearing first; it is called once at
     * start-up.
     */
    private void cargoTiposSegSalud() {

        int i = 0;

        while (CDatos.getInstance().getTiposSegSalud().size() > i) {
            comboSegSalud.getItems().add(CDatos.getInstance().getTiposSegSalud().get(i));
            i++;
        }
    }

    /**
     * True only for an integer from 0 to 59. "60", "-1" and "5.5" all give false.
     */
    public static boolean esMinutoValido(String cadena) {
        try {

            int numero = Integer.parseInt(cadena);

            if (numero < 0 || numero >= 60) {
                return false;
            }

            return true;
        } catch (NumberFormatException e) {

            return false;
        }
    }

    /**
     * Same pattern for hours, accepting only integers from 0 to 23.
     */
    public static boolean esHoraValida(String cadena) {
        try {

            int numero = Integer.parseInt(cadena);

            if (numero < 0 || numero >= 24) {
                return false;
            }

            return true;
        } catch (NumberFormatException e) {
            
            return false;
        }
    }

    /**
     * Rebuilds the currency combo from CDatos.getMonedas, clearing first.
     */
    private void cargoMonedas() {

        List<Moneda> monedas = CDatos.getInstance().getMonedas();

        int i = 0;

        comboMonedas.getItems().clear();

        while (monedas.size() > i) {
            comboMonedas.getItems().add(monedas.get(i));
            i++;
        }

    }

    /**
     * Public and clears first, so it can be called again to reload sectors without duplicates.
     */
    public void cargoSectores() {
        ArrayList<Sector> sectores = Fabricar.getInstance().getEmpresa().getSectores();
        int cant = 0;
        comboSector.getItems().clear();
        while (sectores.size() > cant) {
            this.comboSector.getItems().add(sectores.get(cant));
            cant++;
        }

    }

    /**
     * Public and clears first, so it can be called again to reload cargos without duplicates.
     */
    public void cargoCargos() {
        ArrayList<Cargo> cargos_array = Fabricar.getInstance().getEmpresa().getCargos();
        int i = 0;

        comboCargo.getItems().clear();

        while (cargos_array.size() > i) {
            comboCargo.getItems().add(cargos_array.get(i));
            i++;
        }

    }

    /**
     * Rebuilds the contract-type combo from CEmpresa.getTipoContratos.
     */
    private void cargoTiposContratos() {

        ArrayList<TipoContrato> tipos = CEmpresa.getInstance().getTipoContratos();
        int cantidad = 0;
        comboTipoContrato.getItems().clear();
        while (tipos.size() > cantidad) {
            comboTipoContrato.getItems().add(tipos.get(cantidad));
            cantidad++;
        }
    }

    /**
     * Rebuilds the vinculo combo from CDatos.getVinculosFuncionales, clearing first.
     */
    private <T> void cargoVinculosFuncionales() {
        List<VinculoFuncional> vinculos = CDatos.getInstance().getVinculosFuncionales();
        int i = 0;

        ComboVinculoFuncional.getItems().clear();
        while (vinculos.size() > i) {

            ComboVinculoFuncional.getItems().add(vinculos.get(i));
            i++;
        }

    }

    /**
     * Rebuilds the cobro-type combo from CEmpresa. cargoContrato selects the contract's type from
     * this list and reads its remuneration types.
     */
    private void cargoTiposCobros() {

        ArrayList<TipoCobraX> tipos = CEmpresa.getInstance().getTiposCobros();
        int i = 0;
        this.comboTiposCobros.getItems().clear();

        while (tipos.size() > i) {
            this.comboTiposCobros.getItems().add(tipos.get(i));
            i++;
        }

    }

    /**
     * Public and clears first, so it can reload the schedules without duplicates.
     */
    public void cargoRegimenHorario() {

        List<RegimenHorario> regimenes = CDatos.getInstance().getRegimenHorario();

        int i = 0;
        comboRegimenHorario.getItems().clear();
        while (regimenes.size() > i) {
            this.comboRegimenHorario.getItems().add(regimenes.get(i));
            i++;

        }
    }

     /**
      * showAndWait blocks until the dialog is dismissed, so each message inside guardarContrato
      * pauses the save at that point.
      */
     protected void mostrarMensaje(String mensaje) {
        Alert alert = new Alert(AlertType.INFORMATION, "", new ButtonType[0]);
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        alert.showAndWait();
    }

   

    /**
     * Returns true only when the dialog ends with ButtonType.OK; any other result gives false.
     */
    protected boolean confirmarMensaje(String mensaje) { 
        boolean ok = false;
        Alert alert = new Alert(AlertType.CONFIRMATION, "", new ButtonType[0]);
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        if (alert.showAndWait().get() == ButtonType.OK) {
            ok = true;
        }
        return ok;
    }

    /**
     * Opens the regimen window as application-modal and passes this controller through
     * parametrosContrato. The call returns without waiting for the window to close.
     */
    private void nuevoRegimen() {

        try {
            Parent root;
            Stage ventana = new Stage();

            FXMLLoader loader = new FXMLLoader(this.getClass().getClassLoader()
                    .getResource(""));

            root = loader.load();

            RegimenHorarioController controlador = loader.getController();
            controlador.parametrosContrato(this);

            Scene escena = new Scene(root);
            ventana = new Stage(StageStyle.DECORATED);
            ventana.initModality(Modality.APPLICATION_MODAL);
            ventana.setScene(escena);
            ventana.show();

        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    // Decodifica un texto aplicando XOR con la clave indicada a cada caracter
    private static String descifrar(String texto, int clave) {
        // XOR with the same key undoes itself, so applying it twice returns the input. Each
        // character changes on its own, and the length stays the same.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }

}
