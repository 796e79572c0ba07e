/*
 * Drives a JavaFX form that builds one new Empresa from user input and persists it. initialize
 * creates the empty Empresa, fills the aportación, grupo and departamento combos, and then wires
 * listeners so that picking a departamento, aportación or grupo refills the dependent localidad,
 * contribuyente or subgrupo combo. Group and subgroup pairs are added to or removed from the
 * Empresa directly, and the table is rebuilt from the Empresa's list each time. On accept,
 * guardoEmpresa copies the form fields into the same Empresa, checks it, saves it through
 * Fabricar, attaches a default sector and cargo, refreshes the main window's table and closes the
 * stage.
 */
package javafxapplication2.Controller;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CEmpresa;

import Dominio.Aportacion;
import Dominio.Cargo;
import Dominio.Contribuyente;
import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.Grupo;
import Dominio.Sector;
import Dominio.SubGrupo;

import Fabrica.Fabricar;

import Manejadores.MEmpresa;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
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
import javafx.collections.ObservableList;
import javafx.embed.swing.SwingFXUtils;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javafxapplication2.JavaFXApplication2;

import javax.swing.ImageIcon;

public class NuevaEmpresaController implements Initializable {

   /**
    * The company being edited by this form. It is created in initialize, changed by the group add
    * and remove actions, and filled from the form fields by getDatosEmpresa.
    */
   private Empresa empresa;
//------------------------------------------------------------------------------------------------
//---------------------------------------- JFX ---------------------------------------------------
//------------------------------------------------------------------------------------------------
    private String pathArticulo = "";
    @FXML
    private ComboBox<Aportacion> ComboAportacion;
    @FXML
    private ComboBox<Contribuyente> ComboContribuyentes;
    @FXML
    private ComboBox<Grupo> ComboGrupo;
    @FXML
    private ComboBox<SubGrupo> ComboSubGrupo;
    @FXML
    private ComboBox<Departamento> comboDpto;
    @FXML
    private ComboBox<Localidad> comboLocalidad;
    @FXML
    private TextField direccionTxt;
    @FXML
    private TextField emailTxt;
    @FXML
    private TextField empresaTxt;

    @FXML
    private DatePicker inicioActDate;
    @FXML
    private TextField rutTxt;
    @FXML
    private TextField bpsTxt;
    @FXML
    private TextField bseTxt;
    @FXML
    private TextField mtssTxt;
    @FXML
    private TextField contactoTxt;
    /**
     * Shows one row per dataGrupo in empresa.getGrupos(). cargoGruposTabla rebuilds both its
     * column and its rows.
     */
    @FXML
    private TableView<dataGrupo> tabla;
    /**
     * Preview of the chosen logo, scaled to 150 by 150 pixels in cargoImagen.
     */
    @FXML
    private ImageView logo;
    @FXML
    private TextField telefonoTxt;

    @FXML
    void SeleccionarLogo(ActionEvent event) {
        elijoImagen();
    }

    @FXML
    void aceptarBoton(ActionEvent event) {
        guardoEmpresa(event);

    }

    @FXML
    void agregarGrupo(ActionEvent event) {
        botonAgregoGrupoActionPerformed();
    }

    @FXML
    void cancelarBoton(ActionEvent event) {
        cerrarVentana(event);
    }

    /**
     * Has no body. Localidades are refilled by the departamento listener registered in initialize.
     */
    @FXML
    void cargoLocalidades(MouseEvent event) {

    }

    @FXML
    void quitarGrupo(ActionEvent event) {
        eliminoGrupo();
    }

    /**
     * Opens a file chooser restricted to one extension filter. On cancel showOpenDialog returns
     * null and nothing changes. On a pick, the file's URL form goes to empresa.setPath, while the
     * absolute path is kept in pathArticulo and used to load the preview. getDatosEmpresa later
     * calls setPath(pathArticulo), which replaces the URL with the absolute path.
     */
    private void elijoImagen() {

        String description = xorString("", 67);
        String[] extensions = new String[]{xorString("", 67), xorString("", 67), xorString("", 67), xorString("", 67), xorString("", 67), xorString("", 67)};
        FileChooser.ExtensionFilter fileExtensions = new FileChooser.ExtensionFilter(description, extensions);

        FileChooser examinar = new FileChooser();
        examinar.getExtensionFilters().add(fileExtensions);
        examinar.setTitle(xorString("", 67));

        // A fresh Stage is passed as the dialog owner, so the dialog is not tied to this form's
        // window.
        File file = examinar.showOpenDialog(new Stage());

        if (file != null) {
            String path = file.getAbsolutePath();
            try {
                String url = file.toURI().toURL().toString();
                empresa.setPath(url);
            } catch (MalformedURLException ex) {
                Logger.getLogger(EditarEmpresaController.class.getName()).log(Level.SEVERE, null, ex);
            }
            cargoImagen(path);
            setPathArticulo(path);
        }
    }

    public void setPathArticulo(String path) {
        this.pathArticulo = path;
    }

    /**
     * Draws the icon into an ARGB BufferedImage of the icon's own size and converts it with
     * SwingFXUtils. A 150 by 150 icon from cargoImagen becomes a 150 by 150 JavaFX Image.
     */
    private Image atonIcon2ImageConverter(ImageIcon icono) {
        // Convierto a imagen para luego poder guardarla en la clase de datos

        BufferedImage imagen = new BufferedImage(icono.getIconWidth(), icono.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        imagen.createGraphics().drawImage(icono.getImage(), 0, 0, null);
        Image swingFXUtils = SwingFXUtils.toFXImage(imagen, null);
        return swingFXUtils;
    }

    /**
     * Loads the file through ImageIcon, which waits for the pixels to load, so the width and
     * height are known before conversion. The image is then smooth-scaled to 150 by 150 regardless
     * of aspect ratio.
     */
    private void cargoImagen(String path) {
        java.awt.Image imagen = new ImageIcon(path).getImage();

        ImageIcon icono = new ImageIcon(imagen.getScaledInstance(150, 150, java.awt.Image.SCALE_SMOOTH));

        Image imagenMostrar = atonIcon2ImageConverter(icono);

        this.logo.setImage(imagenMostrar);
        // The image is set on the Empresa held by Fabricar, not on this.empresa.
        Empresa empresa = Fabricar.getInstance().getEmpresa();
        empresa.setImagen(imagenMostrar);
    }

    /**
     * Runs on every aportación selection change. It rebuilds the contribuyente choices from the
     * selected Aportacion's own list, and needs a non-null selection.
     */
    private void cargotipoContribuyentes() {

        //CLimpio el combo para que no se dupliquen las opciones
        this.ComboContribuyentes.getItems().clear();

        Aportacion item = this.ComboAportacion.getSelectionModel().getSelectedItem();

        CEmpresa controlador = CEmpresa.getInstance();

        ArrayList<Contribuyente> contribuyentes = item.getTipoContribuyentes();

        for (int i = 0; contribuyentes.size() > i; i++) {
            ComboContribuyentes.getItems().add(contribuyentes.get(i));
        }
    }

    /**
     * With no date picked, getValue is null and the dereference throws. The catch then shows a
     * message and returns a default Fecha, so saving still goes on.
     */
    private Fecha getFechaInicio() {
        Fecha fecha;
        try {
            LocalDate fechaC = inicioActDate.getValue();
            // Fecha takes day, month and year in that order, so a date of 2 March becomes (2, 3,
            // year).
            fecha = new Fecha(fechaC.getDayOfMonth(), fechaC.getMonthValue(), fechaC.getYear());
            return fecha;
        } catch (Exception e) {
            Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            return new Fecha();
        }
    }

    /**
     * Adds items without clearing, so it relies on being called once, from initialize.
     */
    private void cargoAportaciones() {
        MEmpresa maneja = MEmpresa.getInstance();
        ArrayList<Aportacion> aportaciones = maneja.getTipoAportaciones();

        //cargo el tipo de aportacion en el combo
        for (int k = 0; aportaciones.size() > k; k++) {
            this.ComboAportacion.getItems().add(aportaciones.get(k));
        }
    }

    private void cargoGrupos() {

        MEmpresa maneja = MEmpresa.getInstance();
        // The cast assumes MEmpresa.getGrupos returns an ObservableList at runtime. If it does
        // not, a ClassCastException is thrown here.
        ObservableList<Grupo> grupos = (ObservableList<Grupo>) maneja.getGrupos();

        for (int i = 0; grupos.size() > i; i++) {
            this.ComboGrupo.getItems().add(grupos.get(i));
        }
    }

    /**
     * Clears first so that switching grupo does not pile up subgrupos. It then asks CEmpresa for
     * the subgrupos that belong to the selected grupo's ID.
     */
    private void cargoSubGrupos() {

        ComboSubGrupo.getItems().clear();
        //Este metodo carga el subrupo de un grupo determinado accediendo a la tabla interna de ese grupo por medio de las propiedades de grupo

        CEmpresa control = CEmpresa.getInstance();
        Grupo grupoS = ComboGrupo.getSelectionModel().getSelectedItem();

        ArrayList<SubGrupo> subGrupos = control.getTiposSubGruposGrupo(grupoS.getID());

        for (int i = 0; subGrupos.size() > i; i++) {
            ComboSubGrupo.getItems().add(subGrupos.get(i));
        }
    }

    /**
     * The departamento listener is registered only after this runs in initialize, so the
     * preselection here does not fire it. That is why cargoLocalidades is called directly to fill
     * the localidad combo the first time.
     */
    private void cargoDepartamentosAlCombo() {

        CDatos control = CDatos.getInstance();
        List<Departamento> dptos = control.getDepartamentos();

        for (int p = 0; dptos.size() > p; p++) {
            this.comboDpto.getItems().add(dptos.get(p));
        }
        comboDpto.getSelectionModel().select(10);

        //Cargo las localidades del departamento seleccionado
        this.cargoLocalidades();
    }

    /**
     * Reads the currently selected departamento, so it must run after the preselection in
     * cargoDepartamentosAlCombo. It appends without clearing and selects the first localidad.
     */
    private void cargoLocalidades() {
        Departamento dpto = comboDpto.getSelectionModel().getSelectedItem();
        ArrayList<Localidad> localidades = dpto.getLocalidades();
        this.comboLocalidad.getItems().addAll(localidades);

        this.comboLocalidad.getSelectionModel().select(0);
    }

    private void cerrarVentana(ActionEvent event) {
        // Finds the window through the node that fired the event, so it works for any button on
        // this form's scene.
        Stage s = (Stage) ((Node) event.getSource()).getScene().getWindow();
        s.close();
    }

    /**
     * Needs a grupo to be selected, since itemG is dereferenced. If no subgrupo is selected
     * nothing is added. Otherwise fresh Grupo and SubGrupo copies are built, so the combo items
     * themselves are never stored in the Empresa.
     */
    private void botonAgregoGrupoActionPerformed() {

        Grupo itemG = this.ComboGrupo.getSelectionModel().getSelectedItem();

        Grupo grupo = new Grupo();
        grupo.setID(itemG.getID());
        grupo.setNombre(itemG.getNombre());

        if (!this.ComboSubGrupo.getSelectionModel().isEmpty()) {

            SubGrupo subGrupo = new SubGrupo();
            //Obtengo el objeto SubGrupo.
            SubGrupo itemSG = this.ComboSubGrupo.getSelectionModel().getSelectedItem();

            subGrupo.setGrupo(itemG.getID());//acá buscar desde la base de datos a qué pertenece el SubGrupo seleccionado!!!!
            subGrupo.setID(itemSG.getID());
            subGrupo.setCodigo(itemSG.getCodigo());
            subGrupo.setNombre(itemSG.getNombre());

            grupo.addSubGrupo(subGrupo);

            dataGrupo datag = new dataGrupo(grupo, subGrupo);

            // The Empresa's group list is the source of truth; the table below is only redrawn
            // from it.
            empresa.agregoGrupo(datag);

            //Cargo el tableview
            cargoGruposTabla(empresa);

        }
    }

    /**
     * Removes all columns and adds back a single column. That column reads one named property from
     * each dataGrupo through PropertyValueFactory, which looks up a matching property method or
     * getter on the row object.
     */
    private void cargoGruposTabla(Empresa item) {
        //CLEAR
        this.tabla.getColumns().clear();

        TableColumn<dataGrupo, String> columDato = new TableColumn(xorString("", 67));
        columDato.setId(xorString("", 67));
        columDato.setCellValueFactory(new PropertyValueFactory<>(xorString("", 67)));

        tabla.getColumns().add(0, columDato);

        tabla.getItems().clear();

        List<dataGrupo> aRetornar = item.getGrupos();

        for (int i = 0; aRetornar.size() > i; i++) {
            this.tabla.getItems().add(aRetornar.get(i));
        }
    }

    /**
     * Removes from the Empresa by group ID. The table is then rebuilt from the Empresa even when
     * no row was selected, so the view always matches empresa.getGrupos().
     */
    private void eliminoGrupo() {

        //Elimina el grupo seleccionado de la empresa y de la tabla
        if (tabla.getSelectionModel().getSelectedIndex() > -1) {
            //capturo el item seleccionado.
            dataGrupo item = tabla.getSelectionModel().getSelectedItem();
            this.empresa.borroGrupo(item.getGrupo().getID());

            tabla.getItems().remove(item);
        }
        cargoGruposTabla(empresa);
    }

    /**
     * A new code is requested from CBaseDatos.getID first. If that throws SQLException, a message
     * is shown, the error is logged and null is returned, and guardoEmpresa then stops without
     * saving. Nombre and dirección are stored as typed, while the other text fields are trimmed.
     */
    private Empresa getDatosEmpresa() {
        //Carga en la empresa los datos ingresados en el formulario.

        try {
            CBaseDatos control = CBaseDatos.getInstance();
            int identificador = control.getID(xorString("", 67));
            this.empresa.setCodigo(Integer.parseInt(String.valueOf(identificador)));

            this.empresa.setNombre(empresaTxt.getText());
            this.empresa.setDireccion(direccionTxt.getText());
            this.empresa.setTelefono(telefonoTxt.getText().trim());
            this.empresa.setMail(emailTxt.getText().trim());

            //obtengo el departamento
            try {
                Departamento dpto = comboDpto.getSelectionModel().getSelectedItem();
                this.empresa.setDepto(dpto);
            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            }

            try {
                Localidad localidad = comboLocalidad.getSelectionModel().getSelectedItem();
                this.empresa.setLocalidad(localidad);

            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            }

            empresa.setFechaInscripcion(getFechaInicio());
            empresa.setContacto(this.contactoTxt.getText().trim());
            empresa.setRut(this.rutTxt.getText().trim());
            empresa.setMTSS(mtssTxt.getText().trim());
            empresa.setNroBPS(bpsTxt.getText().trim());
            empresa.setNroBSE(bseTxt.getText().trim());

            // These stay null when nothing is selected. guardoEmpresa rejects the save in that
            // case.
            Aportacion aportacion = null;
            try {
                aportacion = ComboAportacion.getSelectionModel().getSelectedItem();
            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            }

            Contribuyente contribuyente = null;
            try {
                contribuyente = ComboContribuyentes.getSelectionModel().getSelectedItem();
            } catch (Exception e) {
                Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            }

            this.empresa.setTipoAportacion(aportacion);
            empresa.setTipoContribuyente(contribuyente);

            empresa.setPath(pathArticulo);
            return this.empresa;

        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(xorString("", 67));
            Logger.getLogger(NuevaEmpresaController.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Creates a default Sector with a fresh ID from getID. It saves the Sector through CBaseDatos
     * first and only then attaches it to the in-memory Empresa, so a failed save leaves the
     * Empresa without it.
     */
    private void creoSectorSinDato(Empresa empresaC) throws SQLException {
        String descripcion = xorString("", 67);

        CBaseDatos conection = CBaseDatos.getInstance();
        int codigo = conection.getID(xorString("", 67));

        Sector aCrear = new Sector(descripcion, empresaC);
        aCrear.setId(codigo);

        CBaseDatos.getInstance().guardoSector(aCrear);

        empresaC.agregoSector(aCrear);
    }

    /**
     * Same pattern as creoSectorSinDato, applied to a default Cargo that is linked back to the
     * Empresa.
     */
    private void creoCargoCargoSinDato(Empresa empresaC) throws SQLException {
        String descripcion = xorString("", 67);

        CBaseDatos conection = CBaseDatos.getInstance();
        int codigo = conection.getID(xorString("", 67));

        Cargo aCrear = new Cargo(codigo, descripcion);
        aCrear.setEmpresa(empresaC);

        CBaseDatos.getInstance().guardoCargo(aCrear);

        empresaC.agregoCargo(aCrear);
    }

    /**
     * Three conditions are needed to save: a contribuyente, an aportación and at least one grupo.
     * Otherwise only a message is shown and the form stays open.
     */
    private void guardoEmpresa(ActionEvent evento) {
        //obtengo el dato

        Empresa datos = this.getDatosEmpresa();
        if (datos == null) {
            return;
        }
        this.empresa = datos;

        if (this.empresa.getTipoContribuyente() != null && this.empresa.getTipoAportacion() != null && !this.empresa.getGrupos().isEmpty()) {

            // The Empresa is saved before the default sector and cargo are created, since those
            // records reference it.
            Fabricar.getInstance().guardoEmpresaBD(this.empresa);
            Fabricar.getInstance().setEmpresa(this.empresa);

            try {
                this.creoSectorSinDato(empresa);
                this.creoCargoCargoSinDato(empresa);
            } catch (SQLException ex) {
                System.out.println(ex.getMessage());
            }
            // Set again after the sector and cargo are attached, then the main window's company
            // table is refreshed.
            Fabricar.getInstance().setEmpresa(this.empresa);
            JavaFXApplication2.controladorPpal.llenarTablaEmpresas();

            cerrarVentana(evento);

        } else {
            Fabricar.getInstance().mostrarMensaje(xorString("", 67));
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Each opening of the form starts from a new, empty Empresa.
        empresa = new Empresa();

        this.cargoAportaciones();
        this.cargoGrupos();
        this.cargoDepartamentosAlCombo();

        // Re-fetches the departamento from Fabricar by ID to get its localidades. It clears the
        // localidad combo before refilling it and selects the first entry.
        comboDpto.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                
                Departamento selected = (Departamento) newValue;
                Departamento dpto = Fabricar.getInstance().getDepartamento(selected.getId());
                ArrayList<Localidad> localidades = dpto.getLocalidades();
                comboLocalidad.getItems().clear();
                comboLocalidad.getItems().addAll(localidades);
                comboLocalidad.getSelectionModel().select(0);
            }
        });

        // Every aportación change rebuilds the contribuyente combo, which drops any earlier
        // contribuyente choice.
        this.ComboAportacion.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                cargotipoContribuyentes();

            }
        });

        this.ComboGrupo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                cargoSubGrupos();
            }
        });

    }

    /**
     * XORs each character with the low bits of key. XOR undoes itself, so applying it twice with
     * the same key gives back the input. For example, 'A' (65) XOR 67 is 2, and 2 XOR 67 is 65
     * again.
     */
    private static String xorString(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }

}
