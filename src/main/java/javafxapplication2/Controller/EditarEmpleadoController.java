/*
 * Shows a form prefilled with one employee's data and writes the edited values back. initialize
 * fills the choice lists from the CDatos singleton and the company's groups. cargoEmpleado then
 * looks up the employee whose id Fabricar's current person holds and copies its fields into the
 * controls. Two listeners keep the form consistent: the document type shows or hides the
 * check-digit field, and the department refills the locality list. Accept builds a new Persona
 * under the same id and passes it to CFuncionario; a successful save or Cancel closes the window's
 * stage.
 */
package javafxapplication2.Controller;

import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;
import Dominio.TipoDocumento;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

/**
 * Controlador de la ventana para editar el empleado.
 *
 */
public class EditarEmpleadoController implements Initializable {

    @FXML
    private TextField apellidoTxt;

    @FXML
    private TextField apellitoTxt1;

    @FXML
    private ComboBox<Departamento> comboDpto;

    @FXML
    private ComboBox<Localidad> comboLocalidad;

    @FXML
    private TextField direccionTxt;

    @FXML
    private TextField documentoTxt;

    @FXML
    private ComboBox<EstadoCivil> estadoCivilCombo;

    @FXML
    private ComboBox<dataGrupo> grupoComboBox;

    @FXML
    private ComboBox<Pais> comboPais;

    @FXML
    private TextField mailTxt;

    @FXML
    private DatePicker naciChoser;

    @FXML
    private ComboBox<String> nacionalidadCombo;

    @FXML
    private TextField nombreTxt;

    @FXML
    private TextField nombreTxt2;

    @FXML
    private RadioButton rboton1;

    @FXML
    private RadioButton rboton2;

    @FXML
    private ToggleGroup sexoGrupo;

    @FXML
    private TextField telefonoTxt;

    @FXML
    private ComboBox<TipoDocumento> tipoDocCombo;

    /**
     * Holds the check digit; it is shown only while the selected TipoDocumento has id 1, the one
     * type whose digit guardoEmpleado requires.
     */
    @FXML
    private TextField verificadorTxt;

    @FXML
    void cargoLocalidades(MouseEvent event) {

    }

    /**
     * Runs on each key in the document field and recomputes the digit only when the trimmed text
     * passes Fabricar's integer test; otherwise the previous digit stays in the field.
     */
    @FXML
    void cargoDigito(KeyEvent event) {
        String Cedula = documentoTxt.getText().trim();
        if (Fabricar.getInstance().esEntero(Cedula)) {
            int verificador = CDatos.getInstance().getDigitoVerificador(Cedula);
            verificadorTxt.setText(verificador + "");
        }

    }

    /**
     * Validation, saving and closing all happen in guardoEmpleado; the window stays open when
     * validation fails or the save throws SQLException.
     */
    @FXML
    void botonAceptar(ActionEvent event) {
        guardoEmpleado(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }

    /**
     * Order matters: every list is filled before cargoEmpleado selects values in it, and both
     * listeners are attached only afterwards, so the selections made while loading do not fire
     * them; cargoEmpleado sets the locality list and the digit field's visibility itself for that
     * reason.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) { //levanto datos en los combobox necesarios
        cargoPaises();
        cargoTipoDocumentos();
        cargoEstadosCiviles();
        cargoNacionalidad();
        cargoDepartamentosAlCombo();
        cargoFechaNacimiento();
        cargoGrupo();
        cargoEmpleado();
        // The anonymous listener below reaches the controller's fields through this local
        // reference.
        EditarEmpleadoController temp = this;
        tipoDocCombo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object oldValue, Object newValue) {
                TipoDocumento tipoDoc = (TipoDocumento) newValue;
                if (tipoDoc.getId() == 1) {
                    temp.verificadorTxt.setVisible(true);
                } else {
                    temp.verificadorTxt.setVisible(false);
                }
            }
        });

        // Each department change clears the locality list and refills it with that department's
        // localities, which drops the current locality selection until the user picks again.
        comboDpto.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object oldValue, Object newValue) {
                Departamento dpto = (Departamento) newValue;
                ArrayList<Localidad> localidades = dpto.getLocalidades();
                comboLocalidad.getItems().clear();

                comboLocalidad.getItems().addAll(localidades);
            }
        });
    }

    /**
     * The displayed data comes from the company's employee record found by the id of Fabricar's
     * current person, not from that person object itself.
     */
    private void cargoEmpleado() { //levanto los datos del empleado
        int idEmpleado = Fabricar.getInstance().getPersona().getId();
        Fabricar.getInstance().getEmpresa().getCodigo();
        Persona persona = Fabricar.getInstance().getEmpresa().getEmpleado(idEmpleado);
        String nombre = persona.getNombre();
        String sdonombre = persona.getSdonombre();
        String apellido = persona.getApellido();
        String sdoapellido = persona.getSdoapellido();
        String direccion = persona.getDireccion();
        String documento = persona.getDocumento();
        EstadoCivil estadoCivil = persona.getEstadoCivil();
        Departamento departamento = persona.getDepartamento();
        // The locality list is filled here by hand because the department listener is not attached
        // yet when this runs.
        comboLocalidad.getItems().clear();
        comboLocalidad.getItems().addAll(departamento.getLocalidades());
        Localidad localidad = persona.getLocalidad();
        Pais pais = persona.getPais();

        nombreTxt.setText(nombre);
        nombreTxt2.setText(sdonombre);
        apellidoTxt.setText(apellido);
        apellitoTxt1.setText(sdoapellido);
        direccionTxt.setText(direccion);
        mailTxt.setText(persona.getMail());
        documentoTxt.setText(documento);
        estadoCivilCombo.getSelectionModel().select(estadoCivil);
        comboPais.getSelectionModel().select(pais);
        comboDpto.getSelectionModel().select(departamento);
        // An employee with no locality gets the department's first locality preselected, so saving
        // without touching the combo stores that locality.
        if (localidad != null) {
            comboLocalidad.getSelectionModel().select(localidad);
        } else {
            comboLocalidad.getSelectionModel().selectFirst();
        }

        grupoComboBox.getSelectionModel().select(persona.getGrupo());
        tipoDocCombo.getSelectionModel().select(persona.getTd());
        nacionalidadCombo.getSelectionModel().select(persona.getNacionalidad());
        telefonoTxt.setText(persona.getTelefono());
        // cargoDocumento replaces the document text set above with only the number part, and sets
        // the check digit.
        cargoDocumento(persona);
        cargoSexo(persona);
        cargoFecha(persona);
    }

    private void cerrarVentana(ActionEvent event) { //cierro la ventana actual
        Node source = (Node) event.getSource();
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
    }

    /**
     * Any exception, such as a null date, a failing parse of its text or a day that LocalDate.of
     * rejects, is swallowed before setValue runs, so the picker keeps today's date set by
     * cargoFechaNacimiento.
     */
    private void cargoFecha(Persona persona) { //cargo la fecha de nacimiento
        Date date;
        try {
            Fecha fecha = persona.getFechaNac();
            date = new SimpleDateFormat(descifrar("", 171)).parse(fecha.toString());
            naciChoser.setValue(LocalDate.of(fecha.getAnio(), fecha.getMes(), fecha.getDia()));

        } catch (Exception e) {
        }

    }

    /**
     * rboton1 is the default; rboton2 is chosen only when the stored sexo equals the decoded
     * marker, the same marker guardoEmpleado stores when rboton1 is not selected.
     */
    private void cargoSexo(Persona persona) { // obtengo el sexo
        rboton1.setSelected(true);
        if (persona.getSexo().equals(descifrar("", 171))) {
            rboton2.setSelected(true);
            rboton1.setSelected(false);
        }
    }

    /**
     * The stored document is the number, a separator and the check digit, as guardoEmpleado joins
     * them, and split treats that separator as a regular expression. For type id 1 without a
     * second part, the field is made visible before doc[1] throws, so the catch leaves it visible
     * and empty.
     */
    private void cargoDocumento(Persona persona) { //levanto el documento
        try {

            tipoDocCombo.getSelectionModel().select(persona.getTd());

            String[] doc = persona.getDocumento().split(descifrar("", 171));
            verificadorTxt.setVisible(false);
            documentoTxt.setText(doc[0]);
            if (persona.getTd().getId() == 1) {
                verificadorTxt.setVisible(true);
                verificadorTxt.setText(doc[1]);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clearing first makes the list hold exactly the company's current groups even if this runs
     * again.
     */
    private void cargoGrupo() { //levanto el grupo al combbox
        ObservableList<dataGrupo> grupo = Fabricar.getInstance().getEmpresa().getGrupos();
        grupoComboBox.getItems().clear();
        grupoComboBox.getItems().addAll(grupo);
    }

    /**
     * The departments are appended without clearing, so this is meant to run once, from
     * initialize.
     */
    private <A, B, C, D, E> void cargoDepartamentosAlCombo() { //cargo los departamentos
        CDatos departamentos = CDatos.getInstance();
        List<Departamento> dptos = departamentos.getDepartamentos();
        for (int i = 0; dptos.size() > i; i++) {
            comboDpto.getItems().add(dptos.get(i));
        }
    }

    /**
     * Today's date is only a default; cargoFecha overwrites it when the employee's date can be
     * read.
     */
    private void cargoFechaNacimiento() { //seteo la fecha a hoy y cargo los datos en el DateTimer
        SimpleDateFormat formatoFecha = new SimpleDateFormat(descifrar("", 171), new Locale(descifrar("", 171)));
        naciChoser.setValue(LocalDate.now());

    }

    /**
     * Builds day, month and year joined by a separator and parses that into a Fecha; parts are not
     * zero-padded. A null picker value throws here, which guardoEmpleado catches to mark the date
     * as wrong.
     */
    private Fecha getFechaNacimiento() { //obtengo y asigno la fecha de nacimmiento, devuelve una fecha

        LocalDate basura = naciChoser.getValue();
        String fecha = basura.getDayOfMonth() + descifrar("", 171) + basura.getMonthValue() + descifrar("", 171) + basura.getYear();
        Fecha objFecha = new Fecha(fecha);

        return objFecha;
    }

    /**
     * Appends without clearing, like the other list loaders, so it relies on running once.
     */
    private void cargoPaises() {
        //levantao datos en el combo de los paises

        CDatos paises = CDatos.getInstance();
        List<Pais> pais = paises.getPaises();
        for (int i = 0; pais.size() > i; i++) {
            comboPais.getItems().add(pais.get(i));
        }

    }

    private void cargoTipoDocumentos() {
        //levantao datos en el combo del tipo de documento
        CDatos td = CDatos.getInstance();
        List<TipoDocumento> ltd = td.getTipoDocumentos();
        for (int i = 0; ltd.size() > i; i++) {
            tipoDocCombo.getItems().add(ltd.get(i));
        }
    }

    private void cargoEstadosCiviles() { //levanto los estados civiles
        //levantao datos en el combo del estado civil
        CDatos estadosCiviles = CDatos.getInstance();
        List<EstadoCivil> lEstados = estadosCiviles.getEstadosCiviles();
        for (int i = 0; lEstados.size() > i; i++) {
            estadoCivilCombo.getItems().add(lEstados.get(i));
        }
    }

    /**
     * Offers three fixed nationality entries; cargoEmpleado selects the stored one among them.
     */
    private <A, B, C, D, E> void cargoNacionalidad() {
        //Agrego las nacionalidades posibles
        nacionalidadCombo.getItems().addAll(descifrar("", 171), descifrar("", 171), descifrar("", 171));
    }

    /**
     * For document type id 1, an empty check digit ends the method with no message and the window
     * stays open. Otherwise it reads every control into a new Persona and saves it.
     */
    private void guardoEmpleado(ActionEvent event) {
        //obtengo los datos de las cajas de texto
        String inDocumento = documentoTxt.getText().trim();
        String inVerificador = verificadorTxt.getText().trim();
        String tipoDocumento = tipoDocCombo.getSelectionModel().getSelectedItem().toString();
        boolean esValido = true;
        TipoDocumento tipo = tipoDocCombo.getSelectionModel().getSelectedItem();
        if (tipo.getId() == 1) {
            if (inVerificador.equals("")) {
                esValido = false;
            }
        }
        if (esValido) {

            // Joined the same way cargoDocumento splits it, so a saved document loads back into
            // number and digit.
            String documento = inDocumento + descifrar("", 171) + inVerificador;

            String nombre = "";
            try {
                nombre = nombreTxt.getText().trim();
            } catch (Exception e) {
            }
            // The second name and second surname are kept untrimmed, unlike the other text fields.
            String sdoNombre = "";
            try {
                sdoNombre = nombreTxt2.getText();
            } catch (Exception e) {
            }

            String apellido = "";
            try {
                apellido = apellidoTxt.getText().trim();
            } catch (Exception e) {
            }
            String sdoApellido = "";
            try {
                sdoApellido = apellitoTxt1.getText();
            } catch (Exception e) {
            }
            String direccion = "";
            try {
                direccion = direccionTxt.getText().trim();
            } catch (Exception e) {
            }

            String telefono = "";
            try {
                telefono = telefonoTxt.getText().trim();
            } catch (Exception e) {
            }

            String nacionalidad = "";
            try {
                nacionalidad = nacionalidadCombo.getSelectionModel().getSelectedItem().toString();
            } catch (Exception e) {
            }
            // Starts with one marker and switches when rboton1 is selected, mirroring how
            // cargoSexo picks the buttons.
            String sexoSelect = descifrar("", 171);
            if (rboton1.isSelected()) {
                sexoSelect = descifrar("", 171);
            }
            Pais pais = comboPais.getSelectionModel().getSelectedItem();
            Departamento dpto = comboDpto.getSelectionModel().getSelectedItem();
            Localidad localidad = comboLocalidad.getSelectionModel().getSelectedItem();
            EstadoCivil estadoCivil = estadoCivilCombo.getSelectionModel().getSelectedItem();
            // Today's date is only a fallback; the picker's date replaces it, and if reading the
            // picker fails the save is refused.
            Fecha fechaNacimiento = Fabricar.getInstance().getFechaHoy();
            boolean esFechaCorrecta = true;
            boolean esMailCorrecto = true;
            try {
                fechaNacimiento = getFechaNacimiento();
            } catch (Exception e) {
                esFechaCorrecta = false;
            }
            String mail = "";
            try {
                mail = mailTxt.getText().trim();
            } catch (Exception e) {
            }
            // Reusing the loaded employee's id makes actualizoPersona update that record rather
            // than create another.
            int idEmpleado = Fabricar.getInstance().getPersona().getId();
            dataGrupo grupo = grupoComboBox.getSelectionModel().getSelectedItem();

            Persona persona = new Persona(idEmpleado, nombre, apellido, direccion, nacionalidad, sexoSelect, fechaNacimiento, tipoDocumento, pais, documento, dpto, localidad, estadoCivil);

            persona.setGrupo(grupo);
            persona.setMail(mail);
            persona.setSdonombre(sdoNombre);
            persona.setSdoapellido(sdoApellido);
            persona.setTelefono(telefono);
            // The company code comes from Fabricar's current company, the same one cargoEmpleado
            // searched.
            persona.setIdeEmpresa(Fabricar.getInstance().getEmpresa().getCodigo());
            persona.setTd(tipo);
            try {
                // The window closes only after actualizoPersona returns; an SQLException shows its
                // text and leaves the form open for another try.
                if (esFechaCorrecta && esMailCorrecto) {
                    CFuncionario.getInstance().actualizoPersona(persona);
                    this.cerrarVentana(event);
                } else {
                    Fabricar.getInstance().mostrarMensaje(descifrar("", 171));

                }
            } catch (SQLException ex) {
                Fabricar.getInstance().mostrarMensaje(ex.toString());
            }
        }

    }

    /**
     * XORs each character with the key, so the length is unchanged and applying it twice with the
     * same key restores the input.
     */
    private static String descifrar(String texto, int clave) { //aplico XOR con la clave a cada caracter
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
