/*
 * JavaFX controller for a form that builds an employment contract for one person and hands it to
 * CFuncionario. initialize takes the current person from the Fabricar singleton, and
 * cargoDatosInicio fills every combo from the CDatos, CEmpresa, ControladorNominas and Fabricar
 * singletons, sets the dates to today and registers a listener on the charge-type combo. Key
 * events recompute the derived daily, hourly and monthly amounts through seteoSalario and
 * seteoDatos. Accept reads every field in guardoContrato, builds a Contrato, asks the main
 * controller given through parametros to refresh its list, and closes the window. Child windows
 * for employee search, new cargo, sector and schedule each receive a reference to this controller.
 */
package MelneRio.Contrato;

import Controladores.CDatos;
import Controladores.CEmpresa;
import Controladores.CFuncionario;
import Controladores.ControladorNominas;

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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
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
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.InputMethodEvent;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javafxapplication2.Controller.FXMLPrincipalController;

public class FXContratoController implements Initializable {

    /**
     * Person the contract is for. It is set in initialize from Fabricar, and seleccionoEmpleado
     * replaces it only when the chosen person passes its check. guardoContrato refuses to build
     * anything while it is null.
     */
    private Persona per;
    /**
     * Formats computed salaries with a dot separator, no grouping and up to three fraction digits,
     * so 1234.5678 becomes "1234.568". Locale.ROOT keeps the separator independent of the system
     * locale.
     */
    private DecimalFormat formato = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Main window controller. guardoContrato calls it after a save to refresh the contract list,
     * so it must be set through one of the parametros methods before Accept is pressed.
     */
    private FXMLPrincipalController ppal;
    /**
     * Filled only by the two-argument parametros. guardoContrato builds its own local Contrato
     * with the same name, so the object saved is not this field.
     */
    private Contrato contrato;

    @FXML
    private ComboBox<Cargo> comboCargo;
    @FXML
    private TextField nombreTxt;
    @FXML
    private ComboBox<RegimenHorario> comboRegimenHorario;
    @FXML
    private DatePicker ingresoChoser;
    @FXML
    private DatePicker fechaContratoChoser1;
    @FXML
    private DatePicker fechaReconocidaChoser;
    @FXML
    private ComboBox<TipoContrato> comboTipoContrato;
    @FXML
    private ComboBox<TipoRemuneracion> comboTipoRemuneracion;
    @FXML
    private ComboBox<TipoCobraX> comboTiposCobros;
    @FXML
    private RadioButton radiobotonMonto;
    @FXML
    private RadioButton radiobotonPorcentaje;
    @FXML
    private ComboBox<Sector> comboSector;
    @FXML
    private ComboBox<Tipo_SegSalud> comboSegSalud;
    @FXML
    private TextField sueldoMesTxt;
    @FXML
    private TextField ticketTxt;
    @FXML
    private TextField horasXdiaTxt;
    @FXML
    private TextField sueldoXdiaTxt;
    @FXML
    private TextField sueldoXhoraTxt;
    @FXML
    private ToggleGroup ticketgrupo;
    @FXML
    private Label xMesLabel;
    @FXML
    private ComboBox<FormaPago> comboFormaPago;
    @FXML
    private TextField minutosTxt;
    @FXML
    private ComboBox<Moneda> comboMonedas;
    @FXML
    private ComboBox<Banco> comboBancos;
    @FXML
    private Label xDiaLabel;
    @FXML
    private TextField nroCuentaTxt;
    @FXML
    private TextField acuLabTxt;
    @FXML
    private ComboBox<VinculoFuncional> ComboVinculoFuncional;
    @FXML
    private CheckBox fechaReconoCheck;
    @FXML
    private TextField focerTxt;
    @FXML
    private TextField retenTxt;
    @FXML
    private ComboBox<ExonAporte> ComboExoneAportes;
    @FXML
    private ComboBox<CompEspeciales> ComboCompEspeciales;

    /**
     * Recomputes the derived salary fields on every key event. Validation and its messages happen
     * in seteoSalario.
     */
    @FXML
    void SeteoSalarioKey(KeyEvent event) {
        seteoSalario();
    }

    /**
     * Everything about saving, including validation and closing, happens in guardoContrato.
     */
    @FXML
    void botonAceptar(ActionEvent event) {
        guardoContrato(event);
    }

    @FXML
    void botonBuscar(ActionEvent event) {
        muestroVentanaEmpleados();
    }

    /**
     * Closes the window without saving anything.
     */
    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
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

    /**
     * Does the same work as the listener from cargoTipoRemuneracion, but reads the current
     * selection directly, so a charge type must be selected. muestroSueldoSegunCobraX reloads the
     * same remuneration list again before it adjusts the salary fields.
     */
    @FXML
    void cargoTipoRemun(InputMethodEvent event) {
        TipoCobraX cobraX = comboTiposCobros.getSelectionModel().getSelectedItem();
        List<TipoRemuneracion> tipo_Remuneracion = cobraX.getTiposRemuneracion();
        //cargo los tipos De remuneracion
        cargoTiposRemuneracion(tipo_Remuneracion);
        muestroSueldoSegunCobraX();
    }

    /**
     * Registers the listener once, at the end of cargoDatosInicio. cargoTiposCobros has already
     * selected the first item by then, so that initial selection does not fire it.
     * comboTipoRemuneracion is filled only by a later change or by cargoTipoRemun.
     */
    private void cargoTipoRemuneracion() {

        comboTiposCobros.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<TipoCobraX>() {

            @Override
            public void changed(ObservableValue<? extends TipoCobraX> observable, TipoCobraX oldValue, TipoCobraX newValue) {
                List<TipoRemuneracion> tipo_Remuneracion = newValue.getTiposRemuneracion();
                //cargo los tipos De remuneracion
                cargoTiposRemuneracion(tipo_Remuneracion);
                muestroSueldoSegunCobraX();

            }
        });

    }

    /**
     * Gives the search window's controller a reference to this form. seleccionoEmpleado is public,
     * so that controller can reach it.
     */
    private void parametroBuscoEmpleado(ElijoEmpleadoController contraCtr) {
        contraCtr.parametros(this);

    }

    /**
     * Returns true when the text parses as a double: "12.5" and "1e3" pass, "abc" fails. Each
     * failure also shows the exception text through Fabricar, so a failed check always produces a
     * message before the caller's own message.
     */
    public static boolean esNumero(String texto) {

        boolean todoOk = false;
        try {
            Double.parseDouble(texto);
            todoOk = true;
        } catch (NumberFormatException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());

        }
        return todoOk;
    }

    /**
     * Monthly salary, minutes and hours must each parse before seteoDatos runs. Because &&
     * short-circuits, only the first failing field shows its esNumero message, and the general
     * message below follows it.
     */
    private void seteoSalario() {
        if (esNumero(sueldoMesTxt.getText().trim()) == true) {

            if (esNumero(minutosTxt.getText().trim()) == true && esNumero(horasXdiaTxt.getText().trim()) == true) {
                seteoDatos();
                return;
            }
        }

        // Message texts are kept encoded and are decoded by descifrar, with key 205, at each use.
        mostrarMensaje(descifrar("", 205));
    }

    /**
     * Loads the search FXML from the class-loader resource and passes this controller to it. The
     * window is application-modal but opened with show(), so this method returns at once and the
     * chosen person arrives later through the reference. A load failure is logged and no window
     * opens.
     */
    private void muestroVentanaEmpleados() {
        try {
            FXMLLoader MruLoader = new FXMLLoader();
            MruLoader.setLocation(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) MruLoader.load();
            parametroBuscoEmpleado(MruLoader.getController());
            Scene scene1 = new Scene(root);
            Stage ventana2 = new Stage(StageStyle.DECORATED);
            ventana2.initModality(Modality.APPLICATION_MODAL);
            ventana2.setScene(scene1);
            ventana2.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * The event source must be a Node inside this form's scene. Its window is cast to Stage and
     * closed.
     */
    private void cerrarVentana(ActionEvent event) {
        ((Stage) ((Node) event.getSource()).getScene().getWindow()).close();
    }

    public void parametros(FXMLPrincipalController ppal) {
        this.ppal = ppal;
    }

    /**
     * Clearing first stops a reload from duplicating entries. selectFirst preselects a payment
     * form, or selects nothing when the list is empty.
     */
    private void cargoFormasDePago() {
        //cargo formas de pago en cBox
        ArrayList<FormaPago> formaspagoMD = Fabricar.getInstance().getFormasPagoMD();
        comboFormaPago.getItems().clear();
        for (int i = 0; formaspagoMD.size() > i; i++) {
            comboFormaPago.getItems().add(formaspagoMD.get(i));

        }
        comboFormaPago.getSelectionModel().selectFirst();

    }

    /**
     * Also stores a contract in the field, which the save path does not read.
     */
    public void parametros(FXMLPrincipalController ppal, Contrato contrato) {
        this.ppal = ppal;
        this.contrato = contrato;
    }

    /**
     * Collects every field into a new Contrato. It returns silently if any date is missing, shows
     * a message if acuLabTxt is not an integer or no person is set, and otherwise builds and
     * submits the contract. A numeric field that fails to parse shows a message but keeps 0, and
     * the save still goes ahead with that 0. On success the main list is refreshed and the window
     * closes; on an exception the message is shown and the window stays open.
     */
    private void guardoContrato(ActionEvent event) {
        if (ingresoChoser.getValue() == null || fechaReconocidaChoser.getValue() == null || fechaContratoChoser1.getValue() == null) {
            return;
        }

        String acumuLaboral = acuLabTxt.getText();
        // The accumulated-work value must be an integer by Fabricar.esEntero, because
        // Integer.parseInt follows.
        if (Fabricar.getInstance().esEntero(acumuLaboral)) {

            int acuLal = Integer.parseInt(acumuLaboral);
            if (per != null) {

                Sector sector = comboSector.getSelectionModel().getSelectedItem();
                // A missing sector, cargo or schedule is replaced by a blank new instance, so the
                // contract never receives null for these three. The other combo values may still
                // be null.
                if (sector == null) {
                    sector = new Sector();
                }
                Cargo cargo = comboCargo.getSelectionModel().getSelectedItem();
                if (cargo == null) {
                    cargo = new Cargo();
                }
                TipoContrato tipoContrato = comboTipoContrato.getSelectionModel().getSelectedItem();

                TipoCobraX tipoCobraX = comboTiposCobros.getSelectionModel().getSelectedItem();
                TipoRemuneracion tipoRemuneracion = comboTipoRemuneracion.getSelectionModel().getSelectedItem();
                RegimenHorario regimenHorario = comboRegimenHorario.getSelectionModel().getSelectedItem();

                VinculoFuncional vinfunc = ComboVinculoFuncional.getSelectionModel().getSelectedItem();

                CompEspeciales compensaciones = ComboCompEspeciales.getSelectionModel().getSelectedItem();
                ExonAporte exconAporte = ComboExoneAportes.getSelectionModel().getSelectedItem();

                if (regimenHorario == null) {
                    regimenHorario = new RegimenHorario();
                }

                Fecha fechaIngreso = new Fecha();

                // A bad minutes value shows a message and keeps 0, and the method goes on.
                double minutos = 0;
                try {
                    minutos = Double.parseDouble(minutosTxt.getText().trim());
                } catch (NumberFormatException e) {
                    mostrarMensaje(descifrar("", 205));
                }
                double horas = 0;
                try {
                    // Hours are turned into minutes so that hxdia is a total in minutes. For
                    // example, 8 hours and 30 minutes gives 8*60+30 = 510.
                    horas = Double.parseDouble(horasXdiaTxt.getText().trim()) * 60;
                } catch (NumberFormatException e) {
                    mostrarMensaje(descifrar("", 205));
                }
                double hxdia = horas + minutos;
                //formato de fecha
                LocalDate fIE0 = ingresoChoser.getValue();

                // Each LocalDate goes through Fecha's string form. For the ingress and recognised
                // dates that string is parsed back by cambioAFecha; the contract date is rebuilt
                // with the Fecha(String) constructor.
                String fIE = new Fecha(fIE0.getDayOfMonth(), fIE0.getMonthValue(), fIE0.getYear()).toString();
                //formato de fecha
                LocalDate fRE0 = fechaReconocidaChoser.getValue();
                String fRE = new Fecha(fRE0.getDayOfMonth(), fRE0.getMonthValue(), fRE0.getYear()).toString();
                //formato de fecha

                LocalDate fEC0 = fechaContratoChoser1.getValue();

                String fEC = new Fecha(fEC0.getDayOfMonth(), fEC0.getMonthValue(), fEC0.getYear()).toString();
                fechaIngreso = fechaIngreso.cambioAFecha(fIE);
                Fecha fechaReconocida = new Fecha();
                fechaReconocida = fechaReconocida.cambioAFecha(fRE);

                //moneda
                Moneda moneda = comboMonedas.getSelectionModel().getSelectedItem();

                // One variable receives the monthly, hourly or daily amount, picked by comparing
                // the charge type's description in three checks. A later matching check overwrites
                // an earlier one, and the result is stored through setSueldoXmes.
                double salarioXmes = 0;
                // tipoCobraX must be non-null here. cargoTiposCobros preselects the first charge
                // type for this reason.
                if (tipoCobraX.getDescripcion().equals(descifrar("", 205))) {
                    try {
                        salarioXmes = Double.parseDouble(sueldoMesTxt.getText());
                    } catch (Exception e) {
                        mostrarMensaje(descifrar("", 205));
                    }
                }
                if (tipoCobraX.getDescripcion().equals(descifrar("", 205))) {
                    String salarioHoraTXT = sueldoXhoraTxt.getText().trim();
                    if (Fabricar.getInstance().esDouble(salarioHoraTXT)) {
                        salarioXmes = Double.parseDouble(salarioHoraTXT);
                    } else {
                        mostrarMensaje(descifrar("", 205));
                    }
                }

                if (tipoCobraX.getDescripcion().equals(descifrar("", 205))) {
                    String salarioMunidoTxt = sueldoXdiaTxt.getText().trim();
                    if (Fabricar.getInstance().esDouble(salarioMunidoTxt)) {
                        salarioXmes = Double.parseDouble(salarioMunidoTxt);
                    } else {
                        mostrarMensaje(descifrar("", 205));
                    }
                }

                //retencion
                double retencionPorcent = 0;
                try {
                    retencionPorcent = Double.parseDouble(retenTxt.getText());
                } catch (Exception e) {
                    mostrarMensaje(descifrar("", 205));
                }

                //FONDO DE CESA
                double fondoDeCesa = 0;
                try {
                    fondoDeCesa = Double.parseDouble(focerTxt.getText());
                } catch (Exception e) {
                    mostrarMensaje(descifrar("", 205));
                }

                Tipo_SegSalud tipoSS = comboSegSalud.getSelectionModel().getSelectedItem();
                Banco bancosnomino = comboBancos.getSelectionModel().getSelectedItem();
                FormaPago formapago = comboFormaPago.getSelectionModel().getSelectedItem();
                String nroCuenta = nroCuentaTxt.getText();

                // Must be a whole number: "10.5" fails, shows a message and leaves 0.
                int ticket = 0;

                try {
                    ticket = Integer.parseInt(ticketTxt.getText().trim());
                } catch (NumberFormatException e) {
                    mostrarMensaje(descifrar("", 205));

                }
                // 1 when the percentage radio button is selected, otherwise 0.
                int valorSeleccion = 0;

                if (radiobotonPorcentaje.isSelected() == true) {

                    valorSeleccion = 1;
                }

                // Copies the checkbox state, which is stored later through
                // setImprimoFechaReconocida.
                Boolean noImprimoSueldo = false;
                if (fechaReconoCheck.isSelected() == true) {
                    noImprimoSueldo = true;
                }

                // The person's id becomes the contract id, idCon and idPersona.
                int idOrganigrama = per.getId();
                // The contract date is passed to the constructor and set again by setFechaContrato
                // below. Every contract built here is marked vigente.
                Contrato contrato = new Contrato(new Fecha(fEC));
                contrato.setId(idOrganigrama);
                contrato.setIdCon(idOrganigrama);
                contrato.setIdPersona(per.getId());
                contrato.setTipoSegSalud(tipoSS);
                contrato.setSector(sector);
                contrato.setCargo(cargo);
                contrato.setTipoCobro(tipoCobraX);
                contrato.setTipoContrato(tipoContrato);
                contrato.setTipoRemuneracion(tipoRemuneracion);
                contrato.setRegimenHorario(regimenHorario);
                contrato.setFechaIngreso(fechaIngreso);
                contrato.setFechaReconocida(fechaReconocida);
                contrato.setMoneda(moneda);
                contrato.setSueldoXmes(salarioXmes);
                contrato.setHorasXdia(hxdia);
                contrato.setTicket(ticket);
                contrato.setTipoTicket(valorSeleccion);
                contrato.setFechaContrato(new Fecha(fEC));
                contrato.setVigente(true);
                contrato.setAcumLab(acuLal);
                contrato.setVinfun(vinfunc);
                contrato.setBanco(bancosnomino);
                contrato.setFormapago(formapago);
                contrato.setNroCuenta(nroCuenta);
                contrato.setExonAporte(exconAporte);
                contrato.setComEspecial(compensaciones);
                contrato.setRetencion(retencionPorcent);
                contrato.setFocer(fondoDeCesa);

                contrato.setImprimoFechaReconocida(noImprimoSueldo);

                try {

                    // Only if CFuncionario returns normally does the code refresh the main list
                    // with the current contract-type code and close the form.
                    CFuncionario.getInstance().actualizoContrato(contrato, per);

                    int codigo = ppal.getTiposDeContrato();
                    ppal.botonContratos(codigo);
                    cerrarVentana(event);

                } catch (Exception e) {
                    mostrarMensaje(e.getMessage());
                }
                if (regimenHorario == null) {
                    mostrarMensaje(descifrar("", 205));
                }
            } else {
                mostrarMensaje(descifrar("", 205));
            }
        } else {
            mostrarMensaje(descifrar("", 205));
        }

    }

    /**
     * Reloads the remuneration types for the selected charge type, then shows the salary fields
     * that fit it. The monthly type shows sueldoMesTxt with the selected cargo's laudo. The daily
     * and hourly types hide the monthly field and write the laudo into the daily or the hourly
     * field. With no cargo selected, the exception is swallowed and the fields keep their text.
     */
    private void muestroSueldoSegunCobraX() {
        TipoCobraX e = comboTiposCobros.getSelectionModel().getSelectedItem();
        //CARGO LOS TIPOS DE REMUNERACION
        List<TipoRemuneracion> tiposr = e.getTiposRemuneracion();
        cargoTiposRemuneracion(tiposr);
        //con esto valido el salario
        if (e.getDescripcion().equals(descifrar("", 205))) {

            sueldoMesTxt.setVisible(true);
            xMesLabel.setVisible(true);
            try {

                //selecciono cargo 
                Cargo objCargo = comboCargo.getSelectionModel().getSelectedItem();
                // A laudo of 25000.0 is written by string concatenation as "25000.0", not through
                // formato.
                double Laudo = objCargo.getLaudo();

                sueldoMesTxt.setText(Laudo + "");

            } catch (Exception ex) {
//NO hay cargo Seleccionado
            }

        }

        if (e.getDescripcion().equals(descifrar("", 205)) || e.getDescripcion().equals(descifrar("", 205))) {
            sueldoMesTxt.setVisible(false);
            xMesLabel.setVisible(false);
            try {

                //selecciono cargo 
                Cargo objCargo = comboCargo.getSelectionModel().getSelectedItem();
                double laudo = objCargo.getLaudo();
                if (e.getDescripcion().equals(descifrar("", 205))) {
                    sueldoXdiaTxt.setText(laudo + "");
                    sueldoXdiaTxt.setVisible(true);
                    xDiaLabel.setVisible(true);
                }
                // The hourly case writes the laudo and hides the daily field and label; it does
                // not change the hourly field's visibility.
                if (e.getDescripcion().equals(descifrar("", 205))) {
                    sueldoXhoraTxt.setText(laudo + "");
                    sueldoXdiaTxt.setVisible(false);
                    xDiaLabel.setVisible(false);
                }

            } catch (Exception ex) {
//NO hay cargo Seleccionado
            }

        }

    }

    /**
     * Shows the person's name, or a placeholder when per is null and the concatenation throws. It
     * then fills all the combos and defaults the three dates to CDatos' today. The charge-type
     * listener is registered last, after cargoTiposCobros has made its first selection.
     */
    private void cargoDatosInicio() {
        try {
            nombreTxt.setText(per.getNombre() + descifrar("", 205) + per.getApellido());
        } catch (Exception e) {
            nombreTxt.setText(descifrar("", 205));
        }
        cargoCargos();
        cargoBancos();
        cargoFormasDePago();
        cargoMonedas();
        cargoSectores();
        cargoTiposCobros();
        cargoTiposContratos();
        cargoVinculosFuncionales();
        cargoRegimenHorario();
        //seteo las fechas por defaul del sistema
        ingresoChoser.setValue(CDatos.getInstance().getLocalDateHOy());
        fechaReconocidaChoser.setValue(CDatos.getInstance().getLocalDateHOy());
        fechaContratoChoser1.setValue(CDatos.getInstance().getLocalDateHOy());
        cargoTiposSegSalud();

        horasXdiaTxt.setText(descifrar("", 205));
        cargoCompEspeciales();
        cargoExonAportes();
        try {
            // Replaces the first-item default from cargoMonedas with the entry at index 1.
            comboMonedas.getSelectionModel().select(1);
        } catch (Exception e) {
        }
        cargoTipoRemuneracion();

    }

    /**
     * Appends without clearing and selects the last entry, so 5 items select index 4. An empty
     * list gives index -1, which leaves nothing selected.
     */
    private void cargoCompEspeciales() {
        ArrayList<CompEspeciales> compEspeciales = ControladorNominas.getInstance().getCompEspeciales();
        for (int i = 0; compEspeciales.size() > i; i++) {
            this.ComboCompEspeciales.getItems().add(compEspeciales.get(i));
        }

        int lastIndex = this.ComboCompEspeciales.getItems().size() - 1;
        this.ComboCompEspeciales.getSelectionModel().select(lastIndex);
    }

    /**
     * Appends without clearing and selects index 8, the ninth entry. With fewer than nine entries
     * the index is out of range.
     */
    private void cargoExonAportes() {
        ArrayList<ExonAporte> exonAportes = ControladorNominas.getInstance().getExonAportes();
        for (int i = 0; exonAportes.size() > i; i++) {
            this.ComboExoneAportes.getItems().add(exonAportes.get(i));
        }
        this.ComboExoneAportes.getSelectionModel().select(8);
    }

    /**
     * Builds a formatter with a dot decimal separator from a decoded pattern and replaces formato
     * with it.
     */
    private void formatoMoneda() {
        DecimalFormatSymbols sim = new DecimalFormatSymbols();
        sim.setDecimalSeparator('.');

        this.formato = new DecimalFormat(descifrar("", 205), sim);
    }

    /**
     * select(0) preselects the first bank, just as selectFirst does in the other loaders.
     */
    private void cargoBancos() {
        ArrayList<Banco> bancosMD = Fabricar.getInstance().getBancosMD();
        comboBancos.getItems().clear();
        for (int i = 0; bancosMD.size() > i; i++) {
            comboBancos.getItems().add(bancosMD.get(i));
        }
        comboBancos.getSelectionModel().select(0);

    }

    /**
     * Chooses a calculation from the selected remuneration type's days per month. With 25, the
     * daily amount is the input and hourly and monthly are derived. With 30, the monthly amount is
     * the input and daily and hourly are derived. Any other value changes nothing. Any exception,
     * such as no remuneration type selected, shows one message.
     */
    private <T> void seteoDatos() {

        try {

            TipoRemuneracion tipoRemuneracion = comboTipoRemuneracion.getSelectionModel().getSelectedItem();

            int tipoR = tipoRemuneracion.getDiasXmes();

            // Example: a daily amount of 1000 with 8 hours and 0 minutes gives 480 minutes. The
            // hourly amount is 1000/480*60 = 125 and the monthly amount is 1000*25 = 25000.
            if (tipoR == 25) {
                sueldoMesTxt.setEditable(false);
                sueldoXdiaTxt.setEditable(true);
                sueldoMesTxt.setText(descifrar("", 205));

                if (esNumero(sueldoXdiaTxt.getText().trim()) == true && esNumero(horasXdiaTxt.getText().trim()) == true) {
                    // Minutes must be a whole number from 0 to 59. Hours only have to parse, so
                    // "7.5" is accepted.
                    if (esMinutoValido(minutosTxt.getText().trim())) {
                        double monto = Double.parseDouble(sueldoXdiaTxt.getText().trim());
                        double horas = Double.parseDouble(horasXdiaTxt.getText().trim());
                        double minutos = Double.parseDouble(minutosTxt.getText().trim());

                        double totalMinutos = horas * 60 + minutos;

                        double sueldoDia = totalMinutos;
                        // When the work time is zero minutes the divisor becomes 1 to avoid an
                        // infinite result, which gives an hourly amount of monto*60.
                        if (sueldoDia == 0) {
                            sueldoDia = 1;
                        }
                        double sueldoMinutos = (monto / sueldoDia) * 60;
                        this.sueldoXhoraTxt.setText(formato.format(sueldoMinutos));
                        this.sueldoMesTxt.setText(formato.format(monto * 25));
                    }
                }
            }
            // Example: a monthly amount of 30000 gives a daily amount of 1000. With 8 hours 30
            // minutes, or 510 minutes, the hourly amount is 1000/510*60, formatted as "117.647".
            if (tipoR == 30) {
                sueldoMesTxt.setEditable(true);
                sueldoXdiaTxt.setEditable(false);
                sueldoXdiaTxt.setText(descifrar("", 205));
                sueldoXhoraTxt.setEditable(false);
                sueldoXhoraTxt.setText(descifrar("", 205));
                if (esNumero(sueldoMesTxt.getText().trim()) == true && esNumero(horasXdiaTxt.getText().trim()) == true && esMinutoValido(minutosTxt.getText().trim())) {
                    double monto = Double.parseDouble(sueldoMesTxt.getText().trim());

                    double salarioDia = monto / 30;
                    double horas = Double.parseDouble(horasXdiaTxt.getText().trim());
                    double minutos = Double.parseDouble(minutosTxt.getText().trim());
                    double totalMinutos = horas * 60 + minutos;
                    if (totalMinutos == 0) {
                        totalMinutos = 1;
                    }
                    double salargoTotalMinuto = (salarioDia / totalMinutos) * 60;
                    sueldoXhoraTxt.setText(formato.format(salargoTotalMinuto));
                    sueldoXdiaTxt.setText(formato.format(salarioDia));
                }

            }

        } catch (Exception e) {
            mostrarMensaje(descifrar("", 205));

        }
    }

    /**
     * Accepts the person only when getContratoFechaIgualOMayor(today) returns null. Otherwise it
     * shows a message that includes today's date and keeps the previous person.
     */
    public void seleccionoEmpleado(Persona per) {

        Fecha hoy = Fabricar.getInstance().getFechaHoy();
        if (per.getContratoFechaIgualOMayor(hoy) == null) {
            this.per = per;
            nombreTxt.setText(this.per.getNombre() + descifrar("", 205) + this.per.getApellido());
        } else {
            mostrarMensaje(descifrar("", 205) + hoy.toString() + descifrar("", 205));
        }
    }

    //TODO:METODOS AUXILIARES PARA CALCULOS
    public static boolean esMinutoValido(String prueba) {
        // Accepts a whole number from 0 to 59. "60" fails without a message; "abc" or "5.0" fail
        // and show the parse exception.
        boolean todoOk = false;
        try {

            int numero1 = 0;
            numero1 = Integer.parseInt(prueba);

            if (numero1 < 60 && numero1 >= 0) {
                todoOk = true;

            }

        } catch (NumberFormatException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());

        }
        return todoOk;
    }

    public static boolean esHoraValida(String prueba) {
        // Accepts a whole number from 0 to 23. Non-integers show the parse exception.
        boolean todoOk = false;
        try {

            int numero1 = 0;
            numero1 = Integer.parseInt(prueba);
            if (numero1 >= 0) {
                if (numero1 < 24) {
                    todoOk = true;
                }
            }

        } catch (NumberFormatException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());
        }
        return todoOk;
    }

    private void cargoTiposSegSalud() {

        // Asks CDatos for the list on each pass of the loop and does not clear the combo, so a
        // second call would append duplicates.
        for (int i = 0; CDatos.getInstance().getTiposSegSalud().size() > i; i++) {
            comboSegSalud.getItems().add(CDatos.getInstance().getTiposSegSalud().get(i));
        }
        comboSegSalud.getSelectionModel().selectFirst();

    }

    private void cargoMonedas() {
        List<Moneda> monedas = CDatos.getInstance().getMonedas();
        comboMonedas.getItems().clear();
        for (int i = 0; monedas.size() > i; i++) {
            comboMonedas.getItems().add(monedas.get(i));
        }
        comboMonedas.getSelectionModel().selectFirst();

    }

    /**
     * Clears before reloading from Fabricar's company, so it can be called again without
     * duplicating entries.
     */
    public void cargoSectores() {
        ArrayList<Sector> sectores = Fabricar.getInstance().getEmpresa().getSectores();
        comboSector.getItems().clear();
        for (int i = 0; sectores.size() > i; i++) {
            comboSector.getItems().add(sectores.get(i));
        }
        comboSector.getSelectionModel().selectFirst();
    }

    /**
     * Clears before reloading from Fabricar's company and then selects the first cargo, which
     * feeds the laudo lookups.
     */
    public void cargoCargos() {
        ArrayList<Cargo> cargos = Fabricar.getInstance().getEmpresa().getCargos();
        comboCargo.getItems().clear();
        for (int i = 0; cargos.size() > i; i++) {
            comboCargo.getItems().add(cargos.get(i));
        }
        comboCargo.getSelectionModel().selectFirst();
    }

    private void cargoTiposContratos() {
        CEmpresa controllerEmpresa = CEmpresa.getInstance();
        ArrayList<TipoContrato> contratosA = controllerEmpresa.getTipoContratos();
        comboTipoContrato.getItems().clear();
        for (int i = 0; contratosA.size() > i; i++) {
            comboTipoContrato.getItems().add((contratosA.get(i)));
        }
        comboTipoContrato.getSelectionModel().selectFirst();
    }

    private void cargoVinculosFuncionales() {
        List<VinculoFuncional> vinculosFuncionales = CDatos.getInstance().getVinculosFuncionales();
        ComboVinculoFuncional.getItems().clear();
        for (int i = 0; vinculosFuncionales.size() > i; i++) {
            ComboVinculoFuncional.getItems().add(vinculosFuncionales.get(i));
        }
        // Preselects index 10, the eleventh entry. With fewer entries the index is out of range.
        int pagoPlanilla = 10;
        ComboVinculoFuncional.getSelectionModel().select(pagoPlanilla);

    }

    private void cargoTiposCobros() {
        CEmpresa controllerEmpresa = CEmpresa.getInstance();
        ArrayList<TipoCobraX> tiposcobros = controllerEmpresa.getTiposCobros();
        comboTiposCobros.getItems().clear();
        for (int i = 0; tiposcobros.size() > i; i++) {
            comboTiposCobros.getItems().add(tiposcobros.get(i));
        }
        // This first selection happens before the listener is registered, so it does not fill the
        // remuneration types.
        comboTiposCobros.getSelectionModel().selectFirst();
    }

    public void cargoRegimenHorario() {

        List<RegimenHorario> regimenHorario = CDatos.getInstance().getRegimenHorario();
        comboRegimenHorario.getItems().clear();
        for (int i = 0; regimenHorario.size() > i; i++) {
            comboRegimenHorario.getItems().add(regimenHorario.get(i));
        }
        comboRegimenHorario.getSelectionModel().selectFirst();
    }

    /**
     * Fills the combo without selecting anything. Until the user picks an entry, seteoDatos finds
     * no remuneration type and shows its error message.
     */
    private void cargoTiposRemuneracion(List<TipoRemuneracion> tipos) {
        comboTipoRemuneracion.getItems().clear();
        for (int i = 0; tipos.size() > i; i++) {
            comboTipoRemuneracion.getItems().add(tipos.get(i));
        }

    }

    //TODO: auxiliares
    protected void mostrarMensaje(String msg) {
        // The modal alert blocks the caller in showAndWait until it is closed.
        Alert alert = new Alert(Alert.AlertType.INFORMATION, "");
        alert.initModality(javafx.stage.Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(msg);
        alert.showAndWait();
    }

    protected boolean confirmarMensaje(String msg) {
        // Returns true only when the user presses OK.
        boolean todoOk = false;
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, "");
        alert.initModality(javafx.stage.Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(msg);
        Optional<ButtonType> opc = alert.showAndWait();
        if (opc.get() == ButtonType.OK) {
            todoOk = true;
        }

        return todoOk;
    }

    public void setSelected(Cargo cargo) {
        // Selects the given cargo in the combo, which drives the laudo shown by
        // muestroSueldoSegunCobraX.
        this.comboCargo.getSelectionModel().select(cargo);

    }

    /**
     * Opens the cargo window, application-modal and non-blocking, and gives its CargoController
     * this form through parametros. A load failure is only logged.
     */
    private void nuevoCargo() {
        try {
            Stage ventana;
            ventana = new Stage();
            FXMLLoader MruLoader = new FXMLLoader();
            MruLoader.setLocation(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) MruLoader.load();
            CargoController cCtr = (CargoController) MruLoader.getController();
            cCtr.parametros(this);
            Scene scene1 = new Scene(root);
            Stage ventana2 = new Stage(StageStyle.DECORATED);
            ventana2.initModality(Modality.APPLICATION_MODAL);
            ventana2.setScene(scene1);
            ventana2.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Works like nuevoCargo, but for SectorController.
     */
    private <T> void nuevoSector() {
        try {
            Stage ventana;
            ventana = new Stage();
            FXMLLoader MruLoader = new FXMLLoader();
            MruLoader.setLocation(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) MruLoader.load();
            SectorController sCtr = (SectorController) MruLoader.getController();
            sCtr.parametros(this);

            Scene scene1 = new Scene(root);
            Stage ventana2 = new Stage(StageStyle.DECORATED);
            ventana2.initModality(Modality.APPLICATION_MODAL);
            ventana2.setScene(scene1);
            ventana2.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Works like nuevoCargo, but passes this form through
     * RegimenHorarioController.parametrosContrato.
     */
    private void nuevoRegimen() {
        FXMLLoader regimenLoader;
        Parent root;
        RegimenHorarioController regimenC;
        Stage ventana2;
        try {
            ventana2 = new Stage();
            regimenLoader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            root = (Parent) regimenLoader.load();

            regimenC = (RegimenHorarioController) regimenLoader.getController();
            regimenC.parametrosContrato(this);
            Scene scene1 = new Scene(root);

            Stage ventana = new Stage(StageStyle.DECORATED);
            ventana.initModality(Modality.APPLICATION_MODAL);
            ventana.setScene(scene1);
            ventana.show();
        } catch (IOException th) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, th);
        }

    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        per = Fabricar.getInstance().getPersona();
        cargoDatosInicio();

    }

    // textos guardados cifrados: cada caracter se descifra con XOR de la clave
    private static String descifrar(String texto, int clave) {
        // XORs each char with the key, so applying the same key twice restores the text. For
        // example, 65 ^ 205 = 140 and 140 ^ 205 = 65.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

}
