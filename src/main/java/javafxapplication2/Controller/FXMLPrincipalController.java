/*
 * Drives the main window. It has a company table, a fixed table of liquidaciones for the month and
 * type picked in the date picker and type selector, and one shared tab whose columns and rows each
 * view method swaps in. Choosing a company stores it in the Fabricar singleton and loads its
 * people, sectors and positions through the CEmpresa and CFuncionario singletons. Each view method
 * records itself in vistaActual, so a change of date or type refills the liquidaciones and
 * rebuilds whichever view is showing. Menu actions first copy the employee of the selected row,
 * the month and the type into Fabricar, then open a modal FXML window through abrir and pass this
 * controller to the new controller.
 */
package javafxapplication2.Controller;

import Actualizacion.ActualizaJD;

import Controladores.CEmpresa;
import Controladores.CFuncionario;
import Controladores.ControladorSGR;

import Dominio.Beneficiario.DataDeclaracion;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.FiltroArchivo;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Panillas.HoraJornalero;
import Dominio.Panillas.HorasConstruccion;
import Dominio.TipoContrato;
import Dominio.mail.GoogleMail;

import Fabrica.Fabricar;

import MelneRio.Actualizacion.ActualizaConstruJD;
import MelneRio.Aguinaldo.HojaAguinaldoController;
import MelneRio.Baja.DatosBaja;
import MelneRio.Beneficiario.BenficiariosController;
import MelneRio.Contrato.AumentarController;
import MelneRio.Contrato.BajaPpalController;
import MelneRio.Contrato.FXContratoController;
import MelneRio.Licencia.LicenciaMensualController;
import MelneRio.Nomina.AdministracionNomina;
import MelneRio.Nomina.AdministracionRectificativa;
import MelneRio.Nomina.DatosRectificativaJPanel;
import MelneRio.PlanillaHoras.ModificoHorasConstruController;
import MelneRio.PlanillaHoras.ModificoHorasController;
import MelneRio.RetroActividad.HojaRetroActividadController;
import MelneRio.Usuario.CambiarContrasenaUsu;

import Renterio.barritaFXCargaInicial.ProgressForm;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.concurrent.Task;
import javafx.embed.swing.SwingNode;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Ventana principal: empresas, liquidaciones del mes y planillas de la empresa elegida.
 */
public class FXMLPrincipalController implements Initializable {

    /**
     * Set each time the Recibo view opens, both from recibo() and from the hours-sheet button. It
     * is null until then.
     */
    public static ReciboController controladorSueldos;

    // tipos de liquidacion que muestra el selector y su codigo (getTipo)
    private static final String[] TIPOS = {"Sueldo", "Aguinaldo", "Licencia", "Egreso", "Retroactividad", "Gratificación"};
    /**
     * Index-parallel to TIPOS, and getTipo maps the selector index to a code through it. For
     * example, index 3, Egreso, gives 4; no entry has code 3. Both arrays must keep the same
     * length and order.
     */
    private static final int[] CODIGOS_TIPO = {0, 1, 2, 4, 5, 6};

    /**
     * True while a recibo is opened from the hours sheet and false when it is opened from the
     * menu. It is copied into Fabricar each time, before the window loads.
     */
    boolean dePlanilla = false;
    /**
     * The view to rebuild when the date or type changes. Each view method replaces it with itself,
     * starting with the employee list.
     */
    private Runnable vistaActual = this::mostrarTodosLosEmpleados;

    @FXML
    TableView<LiquidacionMensual> table;
    /**
     * Shared table behind pestanaVista. muestroVista replaces its columns and items wholesale, so
     * its rows can be any of the view row types.
     */
    @FXML
    private TableView<Object> tabla;
    @FXML
    private TableView<Empresa> tablaEmpresas;
    @FXML
    private TabPane pestanas;
    @FXML
    private Tab pestanaVista;
    @FXML
    private DatePicker fechaPicker;
    @FXML
    private ChoiceBox<String> comboTipo;
    @FXML
    private ChoiceBox<TipoContrato> comboTipoContrato;
    @FXML
    private HBox barraVistas;
    @FXML
    private Menu menuEmpleado;
    @FXML
    private Menu menuSueldos;
    @FXML
    private MenuItem itemEditarEmpresa;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Working data is loaded before any control is filled. An SQLException is only shown, and
        // setup goes on with whatever Fabricar holds.
        try {
            Fabricar.getInstance().cargoDatosTrabajo();
        } catch (SQLException ex) {
            mostrarMensaje(ex.toString());
        }
        // Defaults to today; getFechaHistorial keeps only the month and year.
        fechaPicker.setValue(LocalDate.now());
        comboTipo.getItems().addAll(TIPOS);
        comboTipo.getSelectionModel().selectFirst();
        comboTipoContrato.getItems().add(new TipoContrato(-1, "Todos", 0, 0));
        comboTipoContrato.getItems().addAll(CEmpresa.getInstance().getTipoContratos());
        comboTipoContrato.getSelectionModel().selectFirst();

        // PropertyValueFactory reads each property name through a matching getter on the row
        // class. A name with no getter leaves those cells empty.
        tablaEmpresas.getColumns().addAll(columna("Código", "codigo"), columna("Empresa", "nombre"), columna("RUT", "RUT"));
        // The Historial column has no property, so its cells get a null item and show only the
        // factory's button.
        table.getColumns().addAll(columna("", "selecciono"), columna("Empleado", "nombre"),
                columna("Remuneración", "tipoRemu", new FabricaCeldaTipoRemuneracion(this)),
                columna("Haberes", "haberes"), columna("Descuentos", "descuentos"), columna("Líquido", "liquido"),
                columna("Guardada", "guardada", new FabricaCeldaGuardada(this)), columna("PDF", "PDFgenerado"),
                columna("Enviado", "enviado", new FabricaCeldaEnviado(this)),
                columna("Historial", null, new FabricaBotonHistorialSueldos(this)));
        table.setOnMouseClicked(e -> {
            if (e.getClickCount() == 2) {
                recibo();
            }
        });

        // The listeners are added after the defaults are set, so the initial selections do not
        // start loads before a company exists.
        tablaEmpresas.getSelectionModel().selectedItemProperty().addListener((o, anterior, empresa) -> seleccionoEmpresa(empresa));
        fechaPicker.valueProperty().addListener((o, a, b) -> {
            // Clearing the picker is undone by restoring the previous value, so the picker keeps a
            // date for getFechaHistorial.
            if (b == null) {
                fechaPicker.setValue(a);
            } else {
                actualizoVistas();
            }
        });
        comboTipo.valueProperty().addListener((o, a, b) -> actualizoVistas());
        // The contract-type filter only rebuilds the contracts view, and only once a company is
        // chosen. It also makes that view the current one.
        comboTipoContrato.valueProperty().addListener((o, a, b) -> {
            if (Fabricar.getInstance().hayEmpresa()) {
                llenoTablaContratos();
            }
        });
        // Runs last. Selecting the company already held in Fabricar fires seleccionoEmpresa
        // through the listener above.
        llenarTablaEmpresas();
    }

    // ---------------------------------------------------------------- datos que leen las otras pantallas

    public Fecha getFechaHistorial() {
        // Always the first of the chosen month: any day of month 3 gives Fecha(1, 3, year).
        LocalDate fecha = fechaPicker.getValue();
        return new Fecha(1, fecha.getMonthValue(), fecha.getYear());
    }

    public int getTipo() {
        // Needs a selection, which initialize provides by selecting the first entry. With no
        // selection the index would be -1.
        return CODIGOS_TIPO[comboTipo.getSelectionModel().getSelectedIndex()];
    }

    public int getTiposDeContrato() {
        return comboTipoContrato.getValue().getId();
    }

    public void mostrarMensaje(String mensaje) {
        Fabricar.getInstance().mostrarMensaje(mensaje);
    }

    public void setBeneficiario(BenficiariosController beneficiarios) {
        // Gives the beneficiaries screen this controller as its parameter.
        beneficiarios.parametros(this);
    }

    // ---------------------------------------------------------------- empresas

    public void llenarTablaEmpresas() {
        // The company list is only replaced when Fabricar has one. Selecting Fabricar's current
        // company afterwards runs seleccionoEmpresa through the selection listener.
        if (Fabricar.getInstance().getEmpresas() != null) {
            tablaEmpresas.getItems().setAll(Fabricar.getInstance().getEmpresas());
        }
        tablaEmpresas.getSelectionModel().select(Fabricar.getInstance().getEmpresa());
    }

    private void seleccionoEmpresa(Empresa empresa) {
        // A null arrives when the selection is cleared. It is ignored, so the last company stays
        // loaded.
        if (empresa == null) {
            return;
        }
        try {
            // The company is stored first because the loaders and every view read it back from
            // Fabricar. On an SQLException the message is shown and the window is still enabled
            // with whatever was loaded.
            Fabricar.getInstance().setEmpresa(empresa);
            CEmpresa.getInstance().setIdeEmpresa(empresa.getCodigo());
            CFuncionario.getInstance().cargoPersonas(empresa);
            CEmpresa.getInstance().cargoSectores(empresa.getCodigo());
            CEmpresa.getInstance().cargoCargos(empresa.getCodigo());
        } catch (SQLException ex) {
            mostrarMensaje(ex.toString());
        }
        barraVistas.setDisable(false);
        menuEmpleado.setDisable(false);
        menuSueldos.setDisable(false);
        itemEditarEmpresa.setDisable(false);
        llenoTablaSueldos();
        // Switches to the employee view for the new company, whatever view was showing before.
        mostrarTodosLosEmpleados();
    }

    private void actualizoVistas() {
        // Without a company no view can be built, since each one reads Fabricar's current company.
        if (Fabricar.getInstance().hayEmpresa()) {
            llenoTablaSueldos();
            vistaActual.run();
        }
    }

    // ---------------------------------------------------------------- tablas

    public void llenoTablaSueldos() {
        // getLiquidaciones returns an empty list on errors, so the table is emptied rather than
        // left stale.
        table.getItems().setAll(getLiquidaciones(getTipo()));
    }

    public void actualizoGuardado() {
        llenoTablaSueldos();
    }

    public void mostrarTodosLosEmpleados() {
        vistaActual = this::mostrarTodosLosEmpleados;
        muestroVista("Empleados", Fabricar.getInstance().getEmpresa().getEmpleados(), columna("Id", "id"),
                columna("Nombre", "nombre"), columna("Apellido", "apellido"), columna("Documento", "documento"),
                columna("Correo", "mail"));
    }

    public void llenoTablaContratos() {
        // Re-applies the selected type filter. As vistaActual it makes a date change refilter the
        // contracts.
        botonContratos(getTiposDeContrato());
    }

    public void botonContratos(int codigo) {
        vistaActual = this::llenoTablaContratos;
        List<Contrato> contratos = new ArrayList<>();
        // Each employee gives at most one contract, the one getContratoFechaIgualOMayor returns
        // for the month. It is kept when the code is -1 or equals the contract type's id. A
        // contract with no type only passes with -1.
        for (Persona empleado : Fabricar.getInstance().getEmpresa().getEmpleados()) {
            Contrato contrato = empleado.getContratoFechaIgualOMayor(getFechaHistorial());
            if (contrato != null && (codigo == -1 || (contrato.getTipoContrato() != null && contrato.getTipoContrato().getId() == codigo))) {
                // The name and a fresh CheckBox are set on the contract objects themselves.
                // aplicoAumentosDeSueldo reads that checkbox, so rebuilding this view unticks
                // every row.
                contrato.setNombre(empleado.getNombre() + " " + empleado.getApellido());
                contrato.setAumento(new CheckBox());
                contratos.add(contrato);
            }
        }
        muestroVista("Contratos", contratos, columna("Aumento", "aumento"), columna("Empleado", "nombre"),
                columna("Contrato", "tipoContrato"), columna("Remuneración", "tipoRemuneracion"),
                columna("Sueldo", "sueldo"), columna("Ingreso", "fechaIngreso"),
                columna("Editar", null, new FabricaBotonEditarContrato(this)));
    }

    public void llenoDatosTablaHoras() {
        vistaActual = this::llenoDatosTablaHoras;
        Fecha fecha = getFechaHistorial();
        List<HoraJornalero> horas = new ArrayList<>();
        try {
            for (Persona empleado : Fabricar.getInstance().getEmpresa().getEmpleados()) {
                Contrato contrato = empleado.getContratoFechaIgualOMayor(fecha);
                // Only contracts whose remuneration type id is 2 appear. The three values in h go
                // to the HoraJornalero constructor in order.
                if (contrato != null && contrato.getTipoRemuneracion().getId() == 2) {
                    double[] h = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
                    HoraJornalero hora = new HoraJornalero(empleado, empleado.getDocumento(), h[0], h[1], h[2]);
                    hora.setTipo(contrato.getTipoRemuneracion());
                    horas.add(hora);
                }
            }
        } catch (SQLException ex) {
            mostrarMensaje(ex.toString());
        }
        muestroVista("Horas", horas, columna("Empleado", "empleado"), columna("Documento", "documento"),
                columna("Horas", "horas"), columna("Extras", "extras"), columna("Nocturnas", "nocturnas"),
                columna("Recibo", null, new FabricaBotonReciboJornalero(this)));
    }

    public void llenoDatosTablaHorasConstruccion() {
        vistaActual = this::llenoDatosTablaHorasConstruccion;
        Fecha fecha = getFechaHistorial();
        List<HorasConstruccion> horas = new ArrayList<>();
        try {
            for (Persona empleado : Fabricar.getInstance().getEmpresa().getEmpleados()) {
                Contrato contrato = empleado.getContratoFechaIgualOMayor(fecha);
                // Unlike the hours view, every employee with a contract is included whatever the
                // remuneration type, and only the first two values of h are used.
                if (contrato != null) {
                    double[] h = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
                    HorasConstruccion hora = new HorasConstruccion();
                    hora.setEmpleado(empleado);
                    hora.setTotal(h[0]);
                    hora.setExtras(h[1]);
                    hora.setValorH(Fabricar.getInstance().getValorHora(empleado, fecha));
                    hora.setTipoRemuneracion(contrato.getTipoRemuneracion());
                    horas.add(hora);
                }
            }
        } catch (SQLException ex) {
            mostrarMensaje(ex.toString());
        }
        muestroVista("Construcción", horas, columna("Empleado", "empleado"), columna("Horas", "total"),
                columna("Extras", "extras"), columna("Valor hora", "valorH"));
    }

    public void mostrarLicencas() {
        vistaActual = this::mostrarLicencas;
        // Uses type code 2 directly, whatever the type selector shows.
        muestroVista("Licencias", getLiquidaciones(2), columna("Empleado", "nombre"), columna("Remuneración", "tipoRemu"),
                columna("Haberes", "haberes"), columna("Descuentos", "descuentos"), columna("Líquido", "liquido"),
                columna("Guardada", "guardada"));
    }

    public void mostrarDeclaraciones() {
        vistaActual = this::mostrarDeclaraciones;
        List<DataDeclaracion> declaraciones = new ArrayList<>();
        for (Persona empleado : Fabricar.getInstance().getEmpresa().getEmpleados()) {
            int cantidad = empleado.getBeneficiarios().size();
            // cantidad is the number of beneficiaries; the tiene column shows Sí when it is above
            // zero and No otherwise.
            declaraciones.add(new DataDeclaracion(empleado, empleado.getBeneficiarios(), cantidad, cantidad > 0 ? "Sí" : "No"));
        }
        muestroVista("Declaraciones", declaraciones, columna("Empleado", "empleado"), columna("Beneficiarios", "cantidad"),
                columna("Tiene", "tiene"), columna("Ver", null, new FabricaBotonVerBeneficiarios(this)));
    }

    public void llenoTablaBajas() {
        vistaActual = this::llenoTablaBajas;
        List<DatosBaja> bajas = new ArrayList<>();
        // Bajas come from the liquidaciones of code 4 for the month, one DatosBaja per
        // liquidacion.
        for (LiquidacionMensual liquidacion : getLiquidaciones(4)) {
            bajas.add(liquidacion.getDatosBaja());
        }
        // The factory needs this column's own reference, so the column is built without a factory
        // and gets one afterwards. BotonMostrarBaja uses the reference to change the column
        // header.
        TableColumn boton = columna("Baja", null, null);
        boton.setCellFactory(new FabricaBotonMostrarBaja(this, boton));
        muestroVista("Bajas", bajas, columna("Empleado", "nombre"), columna("Ingreso", "ingreso"), columna("Egreso", "egreso"),
                columna("Antigüedad", "antiguedad"), columna("Salario", "salario"), columna("Remuneración", "tr"), boton);
    }

    private List<LiquidacionMensual> getLiquidaciones(int tipo) {
        // Any of the three exception kinds is shown and an empty list comes back, so callers can
        // always pass the result to setAll.
        try {
            return Fabricar.getInstance().getEmpresa().getLiquidaciones(getFechaHistorial(), tipo);
        } catch (IOException | SQLException | ParseException ex) {
            mostrarMensaje(ex.toString());
        }
        return new ArrayList<>();
    }

    private void muestroVista(String titulo, List<?> filas, TableColumn... columnas) {
        // Replaces the columns and rows together, then brings the shared tab forward under the
        // view's title. aumentos checks that title to tell whether the contracts view is showing.
        tabla.getColumns().setAll(columnas);
        tabla.getItems().setAll(filas);
        pestanaVista.setText(titulo);
        pestanas.getSelectionModel().select(pestanaVista);
    }

    private TableColumn columna(String titulo, String propiedad) {
        return columna(titulo, propiedad, null);
    }

    private TableColumn columna(String titulo, String propiedad, javafx.util.Callback celdas) {
        TableColumn columna = new TableColumn(titulo);
        // A null property keeps the default value factory, so the cells get a null item. The
        // button columns depend on this.
        if (propiedad != null) {
            columna.setCellValueFactory(new PropertyValueFactory(propiedad));
        }
        if (celdas != null) {
            columna.setCellFactory(celdas);
        }
        return columna;
    }

    // ---------------------------------------------------------------- acciones sobre las filas

    public void aplicoAumentosDeSueldo(Fecha fecha, double valor, int tipo) {
        // tipo 0: porcentaje, 1: monto que se suma, 2: sueldo nuevo
        try {
            // Only Contrato rows of the shared table with a ticked checkbox change. The contracts
            // view must be showing; any other view holds no Contrato rows, and then nothing
            // changes.
            for (Object fila : tabla.getItems()) {
                if (fila instanceof Contrato && ((Contrato) fila).getAumento().isSelected()) {
                    Contrato contrato = (Contrato) fila;
                    double sueldo = contrato.getSueldo();
                    // With sueldo 20000 and valor 10, tipo 0 gives 22000, tipo 1 gives 20010 and
                    // tipo 2 gives 10. The result goes through rendodeoDos before it is stored.
                    sueldo = tipo == 0 ? sueldo + sueldo * valor / 100 : tipo == 1 ? sueldo + valor : valor;
                    contrato.setSueldoXmes(Fabricar.getInstance().rendodeoDos(sueldo));
                    contrato.setFechaContrato(fecha);
                    // Each contract is written on its own. An SQLException stops the loop at that
                    // row, and rows already written stay saved.
                    Fabricar.getInstance().actualizoSueldo(contrato);
                }
            }
        } catch (SQLException ex) {
            mostrarMensaje(ex.toString());
        }
        // The view is rebuilt afterwards, which also clears every tick.
        llenoTablaContratos();
    }

    public void MostrarBaja(DatosBaja baja) {
        // The id, employee, month and type code 4 go into Fabricar before the window opens, since
        // the baja screens read them from there.
        Fabricar.getInstance().setId(baja.getIdPersona());
        Fabricar.getInstance().setPersona(Fabricar.getInstance().getEmpresa().getEmpleado(baja.getIdPersona()));
        Fabricar.getInstance().setFechaHistorial(getFechaHistorial());
        Fabricar.getInstance().setTipo(4);
        // An active record opens BajaPpal with this controller and the record. Otherwise the
        // jornalero view opens when the remuneration type id is 2, and the general view in every
        // other case.
        if (baja.isActivo()) {
            abrir("/MelneRio/Contrato/BajaPpal.fxml", (BajaPpalController c) -> c.parametros(this, baja));
        } else if (baja.getTr() != null && baja.getTr().getId() == 2) {
            abrir("/MelneRio/Baja/BajaJornalero.fxml", null);
        } else {
            abrir("/MelneRio/Baja/Baja.fxml", null);
        }
    }

    public void envioGmail(Persona empleado) {
        Fecha fecha = getFechaHistorial();
        // Finds the PDF for the employee's contract, the month and the selected type. The send is
        // recorded with guardoEnviado only when sendPlainTextEmail reports success.
        String pdf = CFuncionario.getInstance().tienePDFcreado(empleado, empleado.getContratoFechaIgualOMayor(fecha), fecha, getTipo());
        List<String> mensaje = new ArrayList<>();
        mensaje.add(empleado.getNombre() + " " + empleado.getApellido() + ": recibo " + fecha.pasoAletras());
        if (GoogleMail.sendPlainTextEmail(Fabricar.getInstance().getEmpresa().getMail(), empleado.getMail(),
                "Recibo " + fecha.pasoAletras(), mensaje, false, pdf)) {
            Fabricar.getInstance().guardoEnviado(empleado.getId(), fecha.toString(), getTipo());
        }
    }

    // empleado de la fila elegida, dejado en Fabricar para la pantalla que se abre
    private Persona empleadoSeleccionado() {
        // Tab index 0 means the liquidaciones table is in front; any other tab means the shared
        // table is read.
        Object fila = pestanas.getSelectionModel().getSelectedIndex() == 0
                ? table.getSelectionModel().getSelectedItem() : tabla.getSelectionModel().getSelectedItem();
        int id = -1;
        // Each row class holds the employee id in its own way. A null or unmatched row leaves -1,
        // because instanceof is false for null.
        if (fila instanceof Persona) id = ((Persona) fila).getId();
        if (fila instanceof LiquidacionMensual) id = ((LiquidacionMensual) fila).getIdePersona();
        if (fila instanceof Contrato) id = ((Contrato) fila).getIdPersona();
        if (fila instanceof HoraJornalero) id = ((HoraJornalero) fila).getEmpleado().getId();
        if (fila instanceof HorasConstruccion) id = ((HorasConstruccion) fila).getEmpleado().getId();
        if (fila instanceof DataDeclaracion) id = ((DataDeclaracion) fila).getEmpleado().getId();
        if (fila instanceof DatosBaja) id = ((DatosBaja) fila).getIdPersona();
        if (id == -1) {
            mostrarMensaje("Seleccione un empleado en la tabla.");
            return null;
        }
        // Stores what the opened screens read: the employee, id, month and selected type code.
        Persona empleado = Fabricar.getInstance().getEmpresa().getEmpleado(id);
        Fabricar.getInstance().setPersona(empleado);
        Fabricar.getInstance().setId(id);
        Fabricar.getInstance().setFechaHistorial(getFechaHistorial());
        Fabricar.getInstance().setTipo(getTipo());
        return empleado;
    }

    // abre la vista en una ventana modal; parametros recibe su controlador antes de mostrarla
    private <T> void abrir(String vista, Consumer<T> parametros) {
        try {
            // A missing view or load error is logged and shown, and no window opens.
            FXMLLoader loader = new FXMLLoader(getClass().getResource(vista));
            Parent root = loader.load();
            if (parametros != null) {
                // parametros runs after load, the first point where getController returns the
                // controller, and before show. The type T must match the view's controller class,
                // or the call fails with ClassCastException.
                parametros.accept(loader.getController());
            }
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(new Scene(root));
            stage.show();
        } catch (IOException ex) {
            Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, vista, ex);
            mostrarMensaje(ex.toString());
        }
    }

    // ---------------------------------------------------------------- menus

    @FXML
    private void nuevaEmpresa() {
        abrir("/javafxapplication2/vistas/NuevaEmpresa.fxml", null);
    }

    @FXML
    private void editarEmpresa() {
        abrir("/javafxapplication2/vistas/EditarEmpresa.fxml", null);
    }

    @FXML
    private void nuevoEmpleado() {
        abrir("/javafxapplication2/vistas/NuevoEmpleado.fxml", (NuevoEmpleadoController c) -> c.parametros(this));
    }

    @FXML
    private void editarEmpleado() {
        // Each employee action does nothing when empleadoSeleccionado finds no row; the user has
        // already been told to select one.
        if (empleadoSeleccionado() != null) {
            abrir("/javafxapplication2/vistas/EditarEmpleado.fxml", null);
        }
    }

    @FXML
    private void nuevoContrato() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/Contrato/FXContrato.fxml", (FXContratoController c) -> c.parametros(this));
        }
    }

    @FXML
    private void historialContrato() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/Contrato/HistorialContrato.fxml", null);
        }
    }

    @FXML
    private void historialIRPF() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/Historial/HistorialIRPF.fxml", null);
        }
    }

    @FXML
    private void recibo() {
        if (empleadoSeleccionado() != null) {
            // Marks the recibo as not coming from the hours sheet, the opposite of the sheet's
            // button.
            dePlanilla = false;
            Fabricar.getInstance().setDePlanilla(dePlanilla);
            abrir("/javafxapplication2/vistas/Recibo.fxml", (ReciboController c) -> {
                controladorSueldos = c;
                c.parametros(this);
            });
        }
    }

    @FXML
    private void licencia() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/Licencia/LicenciaMensual.fxml", (LicenciaMensualController c) -> c.parametros(this));
        }
    }

    @FXML
    private void hojaAguinaldo() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/Aguinaldo/HojaAguinaldo.fxml", (HojaAguinaldoController c) -> c.parametros(this));
        }
    }

    @FXML
    private void hojaRetroActividad() {
        if (empleadoSeleccionado() != null) {
            abrir("/MelneRio/RetroActividad/HojaRetroActividad.fxml", (HojaRetroActividadController c) -> c.parametros(this));
        }
    }

    @FXML
    private void modificoHoras() {
        // Reads the shared table directly, so only an hours view showing HoraJornalero or
        // HorasConstruccion rows gets past the checks. The matching row goes into Fabricar before
        // the window opens.
        Object fila = tabla.getSelectionModel().getSelectedItem();
        if (fila instanceof HoraJornalero && empleadoSeleccionado() != null) {
            Fabricar.getInstance().setHorasJornalero((HoraJornalero) fila);
            abrir("/MelneRio/PlanillaHoras/ModificoHoras.fxml", (ModificoHorasController c) -> c.parametros(this));
        } else if (fila instanceof HorasConstruccion && empleadoSeleccionado() != null) {
            Fabricar.getInstance().setHorasConstruccion((HorasConstruccion) fila);
            abrir("/MelneRio/PlanillaHoras/ModificoHorasConstru.fxml", (ModificoHorasConstruController c) -> c.parametros(this));
        } else {
            mostrarMensaje("Seleccione un empleado en la planilla de horas.");
        }
    }

    @FXML
    private void enviarMail() {
        if (empleadoSeleccionado() != null) {
            abrir("/javafxapplication2/vistas/MailEnviar.fxml", (MailEnviarController c) -> c.parametros(this));
        }
    }

    @FXML
    private void enviarMailSeleccionados() {
        ProgressForm barra = new ProgressForm();
        // The list size is passed as the amount of work. The task runs on its own Thread while the
        // progress dialog tracks it.
        Task<Void> envio = new TareaEnvioRecibos(this, table.getItems().size());
        barra.activateProgressBar(envio);
        // On success the dialog closes and the liquidaciones are reloaded; on failure the dialog
        // only closes.
        envio.setOnSucceeded(e -> {
            barra.getDialogStage().close();
            llenoTablaSueldos();
        });
        envio.setOnFailed(e -> barra.getDialogStage().close());
        new Thread(envio).start();
    }

    @FXML
    private void aumentos() {
        // The month is stored first. The contracts view is rebuilt only when it is not showing
        // already, so ticks made there are kept.
        Fabricar.getInstance().setFechaHistorial(getFechaHistorial());
        if (!pestanaVista.getText().equals("Contratos")) {
            llenoTablaContratos();
        }
        abrir("/MelneRio/Contrato/Aumentar.fxml", (AumentarController c) -> c.parametros(this));
    }

    @FXML
    private void administracionNomina() {
        // Swing dialogs are built and shown on the Swing event thread through invokeLater, not on
        // the JavaFX thread.
        SwingUtilities.invokeLater(() -> new AdministracionNomina(null, true).setVisible(true));
    }

    @FXML
    private void administracionRectificativa() {
        SwingUtilities.invokeLater(() -> new AdministracionRectificativa(null, true).setVisible(true));
    }

    @FXML
    private void rectificativa() {
        // The month is read on the FX thread. The panel is built on the Swing thread and set into
        // the SwingNode, which sits in a 1000 by 700 window.
        Fecha fecha = getFechaHistorial();
        SwingNode nodo = new SwingNode();
        SwingUtilities.invokeLater(() -> nodo.setContent(new DatosRectificativaJPanel(fecha)));
        Stage stage = new Stage();
        stage.setScene(new Scene(new StackPane(nodo), 1000, 700));
        stage.show();
    }

    @FXML
    private void registrarUsuario() {
        abrir("/MelneRio/Usuario/RegistrarUsuario.fxml", null);
    }

    @FXML
    private void cambiarContrasena() {
        abrir("/MelneRio/Usuario/ContrasenaFX.fxml", null);
    }

    @FXML
    private void cambiarContrasenaUsuario() {
        SwingUtilities.invokeLater(() -> new CambiarContrasenaUsu(null, true).setVisible(true));
    }

    @FXML
    private void cargaGNS() {
        abrir("/Actualizacion/CargaGNS.fxml", null);
    }

    @FXML
    private void cargaSGREmpresa() {
        // Each SGR import passes a different reader method of ControladorSGR to cargaSGR.
        cargaSGR(ControladorSGR.getInstance()::leoEmpresa);
    }

    @FXML
    private void cargaSGRCargos() {
        cargaSGR(ControladorSGR.getInstance()::leoCargos);
    }

    @FXML
    private void cargaSGREmpleados() {
        cargaSGR(ControladorSGR.getInstance()::leoEmpleados);
    }

    /**
     * Elige un archivo DBF del SGR y se lo pasa al lector; si se cancela no hace nada.
     */
    private void cargaSGR(Consumer<String> lector) {
        SwingUtilities.invokeLater(() -> {
            // The chooser and the reader call both run on the Swing thread.
            JFileChooser elegir = new JFileChooser();
            elegir.setFileFilter(new FiltroArchivo());
            if (elegir.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                lector.accept(elegir.getSelectedFile().getPath());
            }
        });
    }

    @FXML
    private void actualizarPrograma() {
        SwingUtilities.invokeLater(() -> {
            // actualizo is called after the non-modal dialog has been made visible.
            ActualizaJD ventana = new ActualizaJD(null, false, "javafxapplication2.jar");
            ventana.setVisible(true);
            ventana.actualizo();
        });
    }

    @FXML
    private void actualizarConstruccion() {
        SwingUtilities.invokeLater(() -> {
            // The same sequence as actualizarPrograma: the non-modal dialog is shown, then
            // actualizo is called on the Swing thread.
            ActualizaConstruJD ventana = new ActualizaConstruJD(null, false);
            ventana.setVisible(true);
            ventana.actualizo();
        });
    }
}
