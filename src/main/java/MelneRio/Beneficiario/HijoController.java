/*
 * JavaFX form controller that edits one beneficiary record of one of four kinds, chosen by the
 * numeric id of its rubro type: 0 spouse (Conyuge), 1 child (Hijo), 2 other deduction (Otras) and
 * 3 multiple income (MultiIngreso). initialize takes the record from the Fabricar singleton and
 * fills the combos from CDatos or from fixed lists. It also wires selection listeners that chain
 * rubro to deduction to regimen, then copies the record into the controls. On accept,
 * guardoConyuge reads the controls back into the same record, writes it through CBaseDatos and
 * CDatos, refreshes the parent controller's table and closes the window. The parent must be
 * supplied through parametros before the user accepts.
 */
package MelneRio.Beneficiario;

import Controladores.CBaseDatos;
import Controladores.CDatos;

import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.MultiIngreso;
import Dominio.Beneficiario.Otras;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Datos.Fecha;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.InputMethodEvent;
import javafx.scene.layout.Pane;

/**
 * The record in beneficiario must be an instance of the subclass that matches its tipo, because
 * loading and saving both cast it by that number, and a mismatch throws ClassCastException.
 */
public class HijoController implements Initializable {
    /**
     * Parent list controller, set by parametros and asked to reload its table after each save
     * attempt.
     */
    private BenficiariosController padre;
    /**
     * Shared by loading and saving: cargoDatos reads it into the controls, and guardoConyuge
     * writes the controls back into this same object before it is updated.
     */
    private Beneficiario beneficiario;
    /**
     * Rubro types fetched once in initialize; cargoTRugro copies them in order into comboTRubro.
     */
    private List<Tipo_Rubro> lista;

    /**
     * Made visible by muestroOtrasDeducciones, which runs for kinds 2 and 3.
     */
    @FXML
    private Pane panel2;
    @FXML
    private Label jLabel1;
    @FXML
    private TextField apellidoTxtBene;
    @FXML
    private RadioButton botonHombre;
    @FXML
    private RadioButton botonMujer;
    @FXML
    private ComboBox<String> causalBajaCombo;
    @FXML
    private ComboBox<String> causalCombo;
    @FXML
    private ComboBox<String> comboNacioBene;
    @FXML
    private ComboBox<CodigoRegimen> comboRegimen;
    @FXML
    private ComboBox<RelacionFilial> comboRelacionFilial;
    @FXML
    private ComboBox<Tipo_Deduccion> comboTDeduccion;
    @FXML
    private ComboBox<Tipo_Rubro> comboTRubro;
    @FXML
    private DatePicker desdeChoser;
    @FXML
    private TextField docTxt2;
    @FXML
    private DatePicker fechaPres;
    /**
     * End date picker; the baja cause selection enables or disables it, and saving reads it only
     * when the baja cause differs from a fixed value.
     */
    @FXML
    private DatePicker hastaChoser;
    /**
     * Shown only when the selected regimen reports getTieneMonto; for kind 2 its text is parsed as
     * a double on save.
     */
    @FXML
    private TextField montoTxt;
    @FXML
    private DatePicker nacChoser;
    @FXML
    private TextField nombreTxtBene;
    @FXML
    private ComboBox<Pais> paisBeneCombo;
    @FXML
    private ComboBox<String> porcentajeCombo;
    @FXML
    private ToggleGroup sexoG;
    @FXML
    private ComboBox<String> tipoDocCombo2;
    @FXML
    private Label tituloTxt;
    /**
     * Second part of the document number; saving joins it to docTxt2 with a separator, and loading
     * splits it back out.
     */
    @FXML
    private TextField verificaTxt;



    /**
     * Accept handler; all the work, including validation, happens in guardoConyuge, whatever the
     * record kind.
     */
    @FXML
    void botonAceptar(ActionEvent event) {
        guardoConyuge(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        // Closes the window without writing the controls into the record or reloading the parent
        // table.
        Fabricar.getInstance().cerrarVentana(event);
    }

    /**
     * Each call registers one more listener on comboTRubro; because every listener clears the
     * deduction list before refilling it, the list ends up the same.
     */
    @FXML
    void cargoDeducciones(InputMethodEvent event) {
        this.cargoRubrosYDeducciones();

    }

    /**
     * Must be called before the user accepts, since guardoConyuge calls padre.cargoBeneATabla
     * without a null check.
     */
    public void parametros(BenficiariosController padre) {
        this.padre = padre;
    }

    /**
     * Saves all four kinds: reads the fields common to every kind, then only those the rubro id
     * calls for, casting beneficiario to the matching subclass.
     */
    private void guardoConyuge(ActionEvent event) {
        // Returns silently, with the window still open, when the presentation or start date is
        // empty, or when the birth date is empty for kinds 0 and 1; kinds 2 and 3 keep no birth
        // date, so it may be empty. A null rubro selection would throw here.
        if ((nacChoser.getValue() == null && comboTRubro.getSelectionModel().getSelectedItem().getId() < 2) || fechaPres.getValue() == null || desdeChoser.getValue() == null) {
            return;
        }
        // Read before any setter runs and set back before the update, so the saved record keeps
        // the id it had when the form opened.
        int id = beneficiario.getId();
        Tipo_Rubro tipoRubro = comboTRubro.getSelectionModel().getSelectedItem();
        Tipo_Deduccion tipoDeduccion = comboTDeduccion.getSelectionModel().getSelectedItem();
        LocalDate fecha = nacChoser.getValue();
        // Dates become text as day, separator, month, separator, year, without padding, and
        // Fecha.cambioAFecha parses that text; day 5 of month 3 starts as "5", then the separator,
        // then "3". An empty birth date stays null, which only kinds 2 and 3 get past the guard
        // with.
        String fechaNacTexto = fecha == null ? null : fecha.getDayOfMonth() + descifrar("", 164) + fecha.getMonthValue() + descifrar("", 164) + fecha.getYear();
        String texto = tipoDocCombo2.getSelectionModel().getSelectedItem();
        String fechaPresTxo = fechaPres.getValue().getDayOfMonth() + descifrar("", 164) + fechaPres.getValue().getMonthValue() + descifrar("", 164) + fechaPres.getValue().getYear();
        Fecha fechaPre = new Fecha().cambioAFecha(fechaPresTxo);
        String fechaDesdText = desdeChoser.getValue().getDayOfMonth() + descifrar("", 164) + desdeChoser.getValue().getMonthValue() + descifrar("", 164) + desdeChoser.getValue().getYear();
        Fecha fechaDesde = new Fecha().cambioAFecha(fechaDesdText);
        String causalBaja = causalBajaCombo.getSelectionModel().getSelectedItem();
        // An all-zero Fecha marks a record without an end date; every cargoFecha skips a hasta
        // whose year is 0.
        Fecha fechaHasta = new Fecha(0, 0, 0);
        // The end date is read only when a baja cause other than the fixed one is chosen and a
        // date is picked; otherwise the all-zero Fecha is kept.
        if (!causalBaja.equals(descifrar("", 164)) && hastaChoser.getValue() != null) {
            String fechaHstText = hastaChoser.getValue().getDayOfMonth() + descifrar("", 164) + hastaChoser.getValue().getMonthValue() + descifrar("", 164) + hastaChoser.getValue().getYear();
            fechaHasta = new Fecha().cambioAFecha(fechaHstText);
        }
        // Kind 0 stores personal data, rubro, deduction, the dates and the baja cause, with no
        // relation, cause, share or regimen.
        if (tipoRubro.getId() == 0) {
            texto = tipoDocCombo2.getSelectionModel().getSelectedItem();
            String numDocT = docTxt2.getText().trim();
            String letraV = verificaTxt.getText().trim();
            // Stored as number, separator and check text; cargoDatos splits on the same separator
            // to refill docTxt2 and verificaTxt.
            String numDoc = numDocT + descifrar("", 164) + letraV;
            String nombre = nombreTxtBene.getText().trim();
            String apellido = apellidoTxtBene.getText().trim();
            String nacionalidad = comboNacioBene.getSelectionModel().getSelectedItem();
            Pais pais = paisBeneCombo.getSelectionModel().getSelectedItem();
            Fecha nacimiento = new Fecha().cambioAFecha(fechaNacTexto);
            // Sex starts as one fixed code and switches to another only when botonHombre is
            // selected.
            String sexo = descifrar("", 164);
            if (botonHombre.isSelected()) {
                sexo = descifrar("", 164);
            }
            ((Conyuge) this.beneficiario).setApellido(apellido);
            ((Conyuge) this.beneficiario).setNombre(nombre);
            ((Conyuge) this.beneficiario).setTipoDoc(texto);
            ((Conyuge) this.beneficiario).setDoc(numDoc);
            ((Conyuge) this.beneficiario).setNacionalidad(nacionalidad);
            ((Conyuge) this.beneficiario).setPais(pais);
            ((Conyuge) this.beneficiario).setSexo(sexo);
            ((Conyuge) this.beneficiario).setNacimiento(nacimiento);
            ((Conyuge) this.beneficiario).setTipoRubro(tipoRubro);
            ((Conyuge) this.beneficiario).setTipoDeduccion(tipoDeduccion);
            ((Conyuge) this.beneficiario).setDesde(fechaDesde);
            ((Conyuge) this.beneficiario).setPresentacion(fechaPre);
            ((Conyuge) this.beneficiario).setHasta(fechaHasta);
            ((Conyuge) this.beneficiario).setTipo(tipoRubro.getId());
            ((Conyuge) this.beneficiario).setCausalBaja(causalBaja);
        }
        // Kind 1 adds relation, cause, attributable share, regimen and the discapacitado flag to
        // the personal data.
        if (tipoRubro.getId() == 1) {
            // Becomes true only when the chosen cause equals a fixed value.
            boolean discapacitado = false;
            String numDocT = docTxt2.getText().trim();
            String letraV = verificaTxt.getText().trim();
            String numDoc = numDocT + descifrar("", 164) + letraV;

            String nombre = nombreTxtBene.getText().trim();
            String apellido = apellidoTxtBene.getText().trim();
            String nacionalidad = comboNacioBene.getSelectionModel().getSelectedItem();
            Pais pais = paisBeneCombo.getSelectionModel().getSelectedItem();
            Fecha nacimiento = new Fecha().cambioAFecha(fechaNacTexto);

            String sexo = descifrar("", 164);
            if (botonHombre.isSelected()) {
                sexo = descifrar("", 164);
            }
            RelacionFilial relacionFilial = comboRelacionFilial.getSelectionModel().getSelectedItem();
            String causal = causalCombo.getSelectionModel().getSelectedItem();
            if (causal.equals(descifrar("", 164))) {
                discapacitado = true;
            }
            String porcentajeAtribuible = porcentajeCombo.getSelectionModel().getSelectedItem();
            // Attributable share as a percentage: 100 by default, then 50 or 0 when the combo
            // holds the matching fixed entries; cargoDatos maps 100, 50 and 0 back to indexes 0, 1
            // and 2.
            double monto = 100;
            if (porcentajeAtribuible.equals(descifrar("", 164))) {
                monto = 50;
            }
            if (porcentajeAtribuible.equals(descifrar("", 164))) {
                monto = 0;
            }
            CodigoRegimen codigoRegimen = comboRegimen.getSelectionModel().getSelectedItem();

            // Selecting the first deduction fires the deduction listener, which clears and refills
            // comboRegimen, so the regimen read just above is selected again to keep it shown;
            // tipoDeduccion was read earlier, before this reset.
            comboTDeduccion.getSelectionModel().select(0);
            comboRegimen.getSelectionModel().select(codigoRegimen);

            ((Hijo) this.beneficiario).setApellido(apellido);
            ((Hijo) this.beneficiario).setNombre(nombre);
            ((Hijo) this.beneficiario).setTipoDoc(texto);
            ((Hijo) this.beneficiario).setDoc(numDoc);
            ((Hijo) this.beneficiario).setNacionalidad(nacionalidad);
            ((Hijo) this.beneficiario).setPais(pais);
            ((Hijo) this.beneficiario).setSexo(sexo);
            ((Hijo) this.beneficiario).setNacimiento(nacimiento);
            ((Hijo) this.beneficiario).setRelFilial(relacionFilial);
            ((Hijo) this.beneficiario).setCausal(causal);
            ((Hijo) this.beneficiario).setMonto(monto);
            ((Hijo) this.beneficiario).setCodRegimen(codigoRegimen);
            ((Hijo) this.beneficiario).setTipoRubro(tipoRubro);
            ((Hijo) this.beneficiario).setTipoDeduccion(tipoDeduccion);
            ((Hijo) this.beneficiario).setDesde(fechaDesde);
            ((Hijo) this.beneficiario).setPresentacion(fechaPre);
            ((Hijo) this.beneficiario).setCausalBaja(causalBaja);
            ((Hijo) this.beneficiario).setHasta(fechaHasta);
            this.beneficiario.setTipo(tipoRubro.getId());
            ((Hijo) this.beneficiario).setDiscapacitado(discapacitado);
        }
        // Kind 2 keeps no personal data; montoTxt must hold a number, so "1500.5" gives 1500.5,
        // while empty text throws NumberFormatException, which is not caught here and escapes the
        // method.
        if (tipoRubro.getId() == 2) {
            double desgravacion = Double.parseDouble(montoTxt.getText().trim());
            CodigoRegimen codigoRegimen = comboRegimen.getSelectionModel().getSelectedItem();
            ((Otras) this.beneficiario).setMonto(desgravacion);
            ((Otras) this.beneficiario).setCodigoRegimen(codigoRegimen);
            ((Otras) this.beneficiario).setTipoRubro(tipoRubro);
            ((Otras) this.beneficiario).setTipoDeduccion(tipoDeduccion);
            ((Otras) this.beneficiario).setDesde(fechaDesde);
            ((Otras) this.beneficiario).setPresentacion(fechaPre);
            ((Otras) this.beneficiario).setCausalBaja(causalBaja);
            ((Otras) this.beneficiario).setHasta(fechaHasta);
        }
        // Kind 3 stores only regimen, rubro, deduction, the three dates and the baja cause.
        if (tipoRubro.getId() == 3) {
            CodigoRegimen codigoRegimen = comboRegimen.getSelectionModel().getSelectedItem();
            ((MultiIngreso) this.beneficiario).setCodigoRegimen(codigoRegimen);
            ((MultiIngreso) this.beneficiario).setTipoRubro(tipoRubro);
            ((MultiIngreso) this.beneficiario).setTipoDeduccion(tipoDeduccion);
            ((MultiIngreso) this.beneficiario).setDesde(fechaDesde);
            ((MultiIngreso) this.beneficiario).setPresentacion(fechaPre);
            ((MultiIngreso) this.beneficiario).setCausalBaja(causalBaja);
            ((MultiIngreso) this.beneficiario).setHasta(fechaHasta);
        }
        // The owning person comes from the Fabricar singleton, not from the form.
        Persona persona = Fabricar.getInstance().getPersona();
        this.beneficiario.setPersona(persona);
        // tipo is set for every kind, so a later load casts to the subclass that matches the
        // chosen rubro.
        this.beneficiario.setTipo(tipoRubro.getId());
        try {
            this.beneficiario.setId(id);
            // CBaseDatos is updated first; if it throws SQLException, CDatos is not updated, two
            // messages show the error and the window stays open.
            CBaseDatos.getInstance().actualizoBeneficiario(this.beneficiario);
            CDatos.getInstance().actualizoBeneficiario(persona, this.beneficiario);
            // The confirmation shows the owning person's name.
            Fabricar.getInstance().mostrarMensaje(descifrar("", 164) + this.beneficiario.getPersona().getNombre());
            padre.cargoBeneATabla();
            Fabricar.getInstance().cerrarVentana(event);
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            Fabricar.getInstance().mostrarMensaje(descifrar("", 164) + ex);
        }

        // Runs whether or not the update succeeded, so the parent table also reflects a failed
        // attempt.
        padre.cargoBeneATabla();
    }

    /**
     * Copies the stored Fecha parts into the pickers; LocalDate.of throws DateTimeException for
     * values such as month 0, so presentation, birth and start dates must be complete, while a
     * year of 0 in hasta leaves the end picker untouched.
     */
    private void cargoFecha(Conyuge b) {
        Fecha nacimiento = b.getNacimiento();
        Fecha desde = b.getDesde();
        Fecha hasta = b.getHasta();
        Fecha presentacion = b.getPresentacion();
        fechaPres.setValue(LocalDate.of(presentacion.getAnio(), presentacion.getMes(), presentacion.getDia()));
        nacChoser.setValue(LocalDate.of(nacimiento.getAnio(), nacimiento.getMes(), nacimiento.getDia()));
        desdeChoser.setValue(LocalDate.of(desde.getAnio(), desde.getMes(), desde.getDia()));
        if (hasta.getAnio() != 0) {
            hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
        }
        CDatos.calcularEdad(nacimiento.toString());

    }

    /**
     * Loads like the spouse version, except that an invalid end date is swallowed and the end
     * picker keeps its value.
     */
    private void cargoFecha(Hijo b) {
        Fecha nacimiento = b.getNacimiento();
        Fecha desde = b.getDesde();
        Fecha hasta = b.getHasta();
        Fecha presentacion = b.getPresentacion();

        fechaPres.setValue(LocalDate.of(presentacion.getAnio(), presentacion.getMes(), presentacion.getDia()));
        nacChoser.setValue(LocalDate.of(nacimiento.getAnio(), nacimiento.getMes(), nacimiento.getDia()));
        desdeChoser.setValue(LocalDate.of(desde.getAnio(), desde.getMes(), desde.getDia()));
        try {
            if (hasta.getAnio() != 0) {
                hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
            }
        } catch (Exception ex) {
            // Una fecha hasta inválida se ignora
        }
    }

    /**
     * Kinds 2 and 3 keep no birth date, so only the presentation, start and optional end dates are
     * loaded.
     */
    private void cargoFecha(MultiIngreso b) {
        Fecha desde = b.getDesde();
        Fecha hasta = b.getHasta();

        Fecha presentacion = b.getPresentacion();

        fechaPres.setValue(LocalDate.of(presentacion.getAnio(), presentacion.getMes(), presentacion.getDia()));
        desdeChoser.setValue(LocalDate.of(desde.getAnio(), desde.getMes(), desde.getDia()));
        if (hasta.getAnio() != 0) {
            hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
        }
    }

    /**
     * Same loading as the MultiIngreso version, for kind 2 records.
     */
    private void cargoFecha(Otras b) {
        Fecha desde = b.getDesde();
        Fecha hasta = b.getHasta();
        Fecha presentacion = b.getPresentacion();

        fechaPres.setValue(LocalDate.of(presentacion.getAnio(), presentacion.getMes(), presentacion.getDia()));
        desdeChoser.setValue(LocalDate.of(desde.getAnio(), desde.getMes(), desde.getDia()));
        if (hasta.getAnio() != 0) {
            hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
        }
    }

    /**
     * Fills the controls from beneficiario by its tipo; it runs last in initialize so the combos
     * already have items and the listeners are active, which lets selections made here cascade
     * into dependent combos.
     */
    private void cargoDatos() {
        // CARGO CONYUGE
        if (this.beneficiario.getTipo() == 0) {
            // Spouses have no relation, cause or share, so those combos are locked.
            comboRelacionFilial.setDisable(true);
            causalCombo.setDisable(true);
            porcentajeCombo.setDisable(true);
            Conyuge conyug = (Conyuge) this.beneficiario;
            tipoDocCombo2.getSelectionModel().select(conyug.getTipoDoc());
            nombreTxtBene.setText(conyug.getNombre());
            apellidoTxtBene.setText(conyug.getApellido());
            comboNacioBene.getSelectionModel().select(conyug.getNacionalidad());
            paisBeneCombo.getSelectionModel().select(conyug.getPais());
            comboTRubro.getSelectionModel().select(conyug.getTipoRubro());
            comboTDeduccion.getSelectionModel().select(conyug.getTipoDeduccion());
            // The first deduction ends up selected, which also makes the deduction listener
            // rebuild the regimen list.
            comboTDeduccion.getSelectionModel().select(0);
            this.cargoSexo(conyug);
            String documento = conyug.getDoc();
            // Reverses the join done on save: index 0 is the number and index 1 the check text. A
            // document without the separator yields one element, so reading index 1 throws and the
            // empty catch leaves verificaTxt blank; split treats the separator as a regular
            // expression.
            String[] textoDoc = documento.split(descifrar("", 164));
            this.verificaTxt.setVisible(false);
            try {
                docTxt2.setText(textoDoc[0]);
            } catch (Exception e) {
            }

            String causalBaja = conyug.getCausalBaja();
            causalBajaCombo.getSelectionModel().select(causalBaja);
            this.cambioTitulo(conyug.toString());
            // The end date is editable only when the stored baja cause differs from the fixed
            // value, in step with what the baja listener does on change.
            if (causalBaja.equals(descifrar("", 164))) {
                hastaChoser.setDisable(true);
            } else {
                hastaChoser.setDisable(false);
            }

            // The check field is shown only for the one document type that uses it.
            if (conyug.getTipoDoc().equals(descifrar("", 164))) {
                try {
                    verificaTxt.setVisible(true);
                    verificaTxt.setText(textoDoc[1]);
                } catch (Exception e) {
                }
            }
            this.cargoFecha(conyug);
        }
        // CARGO HIJO
        if (this.beneficiario.getTipo() == 1) {
            causalCombo.setDisable(false);
            Hijo hijo = (Hijo) this.beneficiario;
            String tipoDoc = hijo.getTipoDoc();
            tipoDocCombo2.getSelectionModel().select(tipoDoc);
            String documento = hijo.getDoc();
            String textoDoc[] = documento.split(descifrar("", 164));

            try {
                verificaTxt.setVisible(false);
                docTxt2.setText(textoDoc[0]);
            } catch (Exception e) {
            }
            String causal = hijo.getCausal();
            // The cause is shown by index: entry 1 or 2 for the matching fixed values, otherwise
            // the index 0 preset by cargoCausales stays.
            if (causal.equals(descifrar("", 164))) {
                causalCombo.getSelectionModel().select(1);
            }
            if (causal.equals(descifrar("", 164))) {
                causalCombo.getSelectionModel().select(2);
            }
            if (tipoDoc.equals(descifrar("", 164))) {
                verificaTxt.setVisible(true);
                try {
                    verificaTxt.setText(textoDoc[1]);
                } catch (Exception e) {
                }
            }
            Tipo_Rubro tipoRubro = hijo.getTipoRubro();
            comboTRubro.getSelectionModel().select(tipoRubro);
            Tipo_Deduccion tipoDeduccion = hijo.getTipoDeduccion();
            comboTDeduccion.getSelectionModel().select(0);
            RelacionFilial relFilial = hijo.getRelFilial();
            this.comboRelacionFilial.setDisable(false);
            this.comboRelacionFilial.getSelectionModel().select(relFilial);

            comboRegimen.getSelectionModel().select(hijo.getCodRegimen());

            nombreTxtBene.setText(hijo.getNombre());
            apellidoTxtBene.setText(hijo.getApellido());
            comboNacioBene.getSelectionModel().select(hijo.getNacionalidad());
            paisBeneCombo.getSelectionModel().select(hijo.getPais());
            this.cambioTitulo(hijo.toString());

            this.cargoSexo(hijo);
            // Reverses the share mapping used on save: 50 selects index 1, 0 selects index 2 and
            // 100 selects index 0, while any other value leaves the index 0 preset by
            // cargoPorcentajeAtribucion.
            double porcentaje = hijo.getMonto();
            if (porcentaje == 50) {
                porcentajeCombo.getSelectionModel().select(1);
            }
            if (porcentaje == 0) {
                porcentajeCombo.getSelectionModel().select(2);
            }
            if (porcentaje == 100) {
                porcentajeCombo.getSelectionModel().select(0);
            }

            this.cargoFecha(hijo);
            String causalBaja = hijo.getCausalBaja();
            causalBajaCombo.getSelectionModel().select(causalBaja);
            // Selects the relation again, this time by id, since selecting by object only finds an
            // item that equals the stored object; with duplicate ids, the last match wins.
            int tamañoRelaciones = this.comboRelacionFilial.getItems().size();
            for (int indice = 0; tamañoRelaciones > indice; indice++) {
                RelacionFilial rel = this.comboRelacionFilial.getItems().get(indice);
                if (rel.getId() == hijo.getRelFilial().getId()) {
                    this.comboRelacionFilial.getSelectionModel().select(indice);
                }
            }
            if (causalBaja.equals(descifrar("", 164))) {
                hastaChoser.setDisable(true);
            } else {
                hastaChoser.setDisable(false);
            }

        }
        // CARGO OTRA DEDUCCION
        if (this.beneficiario.getTipo() == 2) {
            // Other deductions lock the personal fields before loading.
            this.muestroOtrasDeducciones();
            Otras otra = (Otras) this.beneficiario;
            Tipo_Rubro tipoRubro = this.beneficiario.getTipoRubro();
            this.cargoFecha(otra);
            this.cambioTitulo(otra.toString());
            // Rubro and regimen are matched by id; selecting the rubro fires its listener, which
            // refills the deduction list.
            int contadorTamño = comboTRubro.getItems().size();
            for (int indice = 0; indice < contadorTamño; indice++) {
                Tipo_Rubro rubro = this.comboTRubro.getItems().get(indice);
                if (rubro.getId() == otra.getTipoRubro().getId()) {
                    comboTRubro.getSelectionModel().select(indice);
                }
            }

            for (int indiceRegimen = 0; comboRegimen.getItems().size() > indiceRegimen; indiceRegimen++) {
                CodigoRegimen regimen = this.comboRegimen.getItems().get(indiceRegimen);
                if (regimen.getId() == otra.getCodigoRegimen().getId()) {
                    comboRegimen.getSelectionModel().select(indiceRegimen);
                }
            }

            // The deduction is looked up by id through the record's own rubro before it is
            // selected, which fires the deduction listener and rebuilds the regimen list.
            this.comboTDeduccion.getSelectionModel().select(tipoRubro.getTipoDeduccion(otra.getTipoDeduccion().getId()));
        }
        // CARGAR MULTI_INGRESOS
        if (this.beneficiario.getTipo() == 3) {
            // Loads like kind 2, except that the regimen is selected by object rather than by id.
            this.muestroOtrasDeducciones();
            MultiIngreso mul = (MultiIngreso) this.beneficiario;
            Tipo_Rubro tipoRubro = this.beneficiario.getTipoRubro();
            this.cambioTitulo(mul.toString());
            int contadorTamño = comboTRubro.getItems().size();
            for (int indice = 0; indice < contadorTamño; indice++) {
                Tipo_Rubro rubro = this.comboTRubro.getItems().get(indice);
                if (rubro.getId() == mul.getTipoRubro().getId()) {
                    comboTRubro.getSelectionModel().select(indice);
                }
            }

            comboRegimen.getSelectionModel().select(mul.getCodigoRegimen());

            comboTDeduccion.getSelectionModel().select(tipoRubro.getTipoDeduccion(mul.getTipoDeduccion().getId()));

            this.cargoFecha(mul);

        }

    }

    /**
     * Sets the layout for kinds 2 and 3: it disables identity and birth fields, enables deduction,
     * regimen, dates and baja cause, and shows panel2 and jLabel1. causalCombo ends disabled
     * because the later call wins, and the end date starts disabled until the baja listener
     * enables it.
     */
    private <T> void muestroOtrasDeducciones() {
        this.comboTDeduccion.setDisable(false);
        this.tipoDocCombo2.setDisable(true);
        this.docTxt2.setDisable(true);
        this.verificaTxt.setDisable(true);
        this.nombreTxtBene.setDisable(true);
        this.apellidoTxtBene.setDisable(true);
        this.comboNacioBene.setDisable(true);
        this.comboRelacionFilial.setDisable(true);
        this.comboRegimen.setDisable(false);
        this.fechaPres.setDisable(false);
        this.desdeChoser.setDisable(false);
        this.nacChoser.setDisable(true);
        this.causalCombo.setDisable(false);
        porcentajeCombo.setDisable(true);
        porcentajeCombo.setEditable(true);
        this.causalBajaCombo.setDisable(false);
        hastaChoser.setDisable(true);
        this.causalCombo.setDisable(true);

        jLabel1.setVisible(true);
        panel2.setVisible(true);

    }

    /**
     * Male is the default; botonMujer is selected only when the stored code matches a fixed value.
     */
    private void cargoSexo(Conyuge conyug) {
        this.botonHombre.setSelected(true);
        if (conyug.getSexo().equals(descifrar("", 164))) {
            this.botonMujer.setSelected(true);
            this.botonHombre.setSelected(false);
        }

    }

    /**
     * Same rule as the spouse version, read from the child record.
     */
    private void cargoSexo(Hijo hijo) {
        this.botonHombre.setSelected(true);
        String sexo = hijo.getSexo();

        if (sexo.equals(descifrar("", 164))) {
            botonMujer.setSelected(true);
            botonHombre.setSelected(false);
        }
    }

    /**
     * Countries are added in the order CDatos returns them, and the first is preselected so a save
     * reads a country whenever the list is not empty.
     */
    private void cargoPaises() {
        List<Pais> paises = CDatos.getInstance().getPaises();

        for (int i = 0; paises.size() > i; i++) {
            this.paisBeneCombo.getItems().add(paises.get(i));
        }
        this.paisBeneCombo.getSelectionModel().select(0);

    }

    /**
     * When the regimen changes to one that reports getTieneMonto, montoTxt is shown and reset to a
     * fixed text, otherwise it is hidden; a cleared selection, as happens while the deduction
     * listener clears the list, changes nothing.
     */
    private void comboRegimenItemStateChanged() {
        comboRegimen.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue arg0, Object arg1, Object arg2) {

                if (HijoController.this.comboRegimen.getSelectionModel().getSelectedItem() != null) {
                    if ((HijoController.this.comboRegimen.getSelectionModel().getSelectedItem()).getTieneMonto()) {
                        HijoController.this.montoTxt.setVisible(true);
                        HijoController.this.montoTxt.setText(descifrar("", 74));
                    } else {
                        HijoController.this.montoTxt.setVisible(false);
                    }
                }
            }
        });

    }

    /**
     * Keeps comboRegimen in step with the deduction: any change clears it, then a selected
     * deduction with a non-null code list refills and enables it, and no selection disables it. A
     * selected deduction with null codes leaves the combo empty with its enabled state unchanged.
     */
    private void comboTDeduccionItemStateChanged() {
        this.comboTDeduccion.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue arg0, Object arg1, Object arg2) {
                HijoController.this.comboRegimen.getItems().clear();
                int indice = HijoController.this.comboTDeduccion.getSelectionModel().getSelectedIndex();
                if (indice != -1) {
                    Tipo_Deduccion tipo = HijoController.this.comboTDeduccion.getSelectionModel().getSelectedItem();
                    ArrayList<CodigoRegimen> codigos = tipo.getCodigosRegimen();
                    if (codigos != null) {
                        HijoController.this.comboRegimen.setDisable(false);
                        for (int i = 0; codigos.size() > i; i++) {
                            HijoController.this.comboRegimen.getItems().add(codigos.get(i));
                        }
                    }
                } else {
                    HijoController.this.comboRegimen.setDisable(true);
                }

            }

        });
    }

    /**
     * Shows verificaTxt only for one fixed document type; any other type hides and empties it, so
     * the saved document then ends with the separator and no check text. A null selection would
     * throw at equals.
     */
    private void tipoDocItemStateChanged() {
        // Un listener para cuando seleccione un Item.

        this.tipoDocCombo2.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue arg0, Object arg1, Object arg2) {

                String opc = HijoController.this.tipoDocCombo2.getSelectionModel().getSelectedItem();

                if (opc.equals(descifrar("", 53))) {
                    HijoController.this.verificaTxt.setVisible(true);
                } else {
                    HijoController.this.verificaTxt.setVisible(false);
                    HijoController.this.verificaTxt.setText("");
                }

            }
        });

    }

    /**
     * Relations are loaded without a default selection, unlike the fixed-list combos.
     */
    private void cargoRelacionesFilial() {
        List<RelacionFilial> relaciones = CDatos.getInstance().getRelacionesFiliales();

        for (int i = 0; relaciones.size() > i; i++) {
            this.comboRelacionFilial.getItems().add(relaciones.get(i));
        }

    }

    private void cambioTitulo(String titulo) {
        this.tituloTxt.setText(titulo);
    }

    /**
     * The listener fills comboTDeduccion with the selected rubro's deductions and puts the rubro's
     * text in the title; initialize registers it before comboTRubro.select(0) so the first rubro's
     * deductions appear.
     */
    private void cargoRubrosYDeducciones() {
        // Un listener para cuando seleccione un Item.
        comboTRubro.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue arg0, Object arg1, Object arg2) {
                Tipo_Rubro tipoRubro1 = comboTRubro.getSelectionModel().getSelectedItem();
                ArrayList<Tipo_Deduccion> deducciones = tipoRubro1.getTiposDeduccion();
                int contador = 0;
                HijoController.this.cambioTitulo(comboTRubro.getSelectionModel().getSelectedItem().toString());
                comboTDeduccion.getItems().clear();
                while (deducciones.size() > contador) {
                    comboTDeduccion.getItems().add(deducciones.get(contador));
                    contador++;
                }

            }
        });
    }

    /**
     * Copies lista in order; lista must already be loaded, as initialize does just before calling
     * this.
     */
    private void cargoTRugro() {
        int contador = 0;
        while (lista.size() > contador) {
            comboTRubro.getItems().add(lista.get(contador));
            contador++;
        }
    }

    /**
     * Three fixed causes; their order matters because cargoDatos selects causes by indexes 1 and
     * 2.
     */
    private void cargoCausales() {
        this.causalCombo.getItems().addAll(descifrar("", 164), descifrar("", 164),
                descifrar("", 164));
        this.causalCombo.getSelectionModel().select(0);

    }

    /**
     * Entry order must stay in step with cargoDatos, which reads indexes 0, 1 and 2 as shares 100,
     * 50 and 0.
     */
    private void cargoPorcentajeAtribucion() {
        porcentajeCombo.getItems().addAll(descifrar("", 164), descifrar("", 164),
                descifrar("", 164));
        porcentajeCombo.getSelectionModel().select(0);

    }

    /**
     * Three fixed types, first preselected; one of them is the type that makes verificaTxt
     * visible.
     */
    private void cargoTiposDocumentos() {
        this.tipoDocCombo2.getItems().addAll(descifrar("", 164), descifrar("", 164), descifrar("", 164));
        this.tipoDocCombo2.getSelectionModel().select(0);

    }

    /**
     * Four fixed nationalities, with the first preselected.
     */
    private <T> void cargoNacionalidades() {
        this.comboNacioBene.getItems().addAll(descifrar("", 164), descifrar("", 164), descifrar("", 164), descifrar("", 164));
        this.comboNacioBene.getSelectionModel().select(0);

    }

    /**
     * Four fixed causes, first preselected; initialize fills this before registering its listener,
     * so the initial selection leaves hastaChoser alone.
     */
    private void cargoCausalesBaja() {
        this.causalBajaCombo.getItems().addAll(descifrar("", 164), descifrar("", 164), descifrar("", 164), descifrar("", 164));
        this.causalBajaCombo.getSelectionModel().select(0);

    }

    /**
     * Any cause other than one fixed value enables the end date and fills it with today's date
     * from CDatos when it is empty, while that value disables it; a date already set is kept when
     * the picker is disabled.
     */
    private void causalBajaItemStateChanged() {
        // Un listener para cuando seleccione un Item.
        this.causalBajaCombo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue arg0, Object arg1, Object arg2) {

                String opcionSeleccionada = HijoController.this.causalBajaCombo.getSelectionModel().getSelectedItem();
                if (!opcionSeleccionada.equals(descifrar("", 104))) {
                    HijoController.this.hastaChoser.setDisable(false);
                    if (HijoController.this.hastaChoser.getValue() == null) {
                        HijoController.this.hastaChoser.setValue(CDatos.getInstance().getLocalDateHOy());
                    }
                } else {
                    HijoController.this.hastaChoser.setDisable(true);
                }

            }
        });

    }

    /**
     * Presentation and start dates default to today and are replaced by cargoFecha when the record
     * has them. Order matters: rubro items and their listener come first, the deduction listener
     * before cargoDatos, and the document and baja listeners after their combos' default
     * selections, with cargoDatos last so loaded values trigger the listeners.
     */
    @Override
    public void initialize(URL arg0, ResourceBundle arg1) {
        this.beneficiario = Fabricar.getInstance().getBeneficiario();
        this.fechaPres.setValue(CDatos.getInstance().getLocalDateHOy());
        this.desdeChoser.setValue(CDatos.getInstance().getLocalDateHOy());

        lista = CDatos.getInstance().getTipoRubros();
        cargoTRugro();

        cargoRubrosYDeducciones();
        comboTRubro.getSelectionModel().select(0);

        this.cargoPaises();

        this.cargoRelacionesFilial();

        this.comboTDeduccionItemStateChanged();

        this.cargoCausales();

        this.cargoPorcentajeAtribucion();

        this.cargoTiposDocumentos();

        this.cargoNacionalidades();

        this.cargoCausalesBaja();

        this.comboRegimenItemStateChanged();

        this.tipoDocItemStateChanged();

        this.causalBajaItemStateChanged();

        this.cargoDatos();
    }

    // Decodifica un texto aplicando XOR con la clave a cada caracter
    private static String descifrar(String texto, int clave) {
        // The compound ^= narrows back to char, so each character's 16 bits are XORed with the
        // key; running the result through again with the same key gives back the input.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

}
