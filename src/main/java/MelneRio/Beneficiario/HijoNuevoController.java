/*
 * Drives a JavaFX form that creates one beneficiary record of four kinds, chosen by the id (0 to
 * 3) of the rubro picked in comboTRubro. initialize loads today's date, rubros, countries and
 * filial relations from the CDatos singleton, fills the combos and registers cascading selection
 * listeners: a rubro choice refills the deduction combo, a deduction choice refills the regime
 * combo, and a regime choice shows or hides the amount field. On accept, guardoConyuge reads the
 * controls, builds a Conyuge, Hijo, Otras or MultiIngreso, stores it through the Fabricar
 * singleton and asks the parent controller to refresh. cargoDatos and the cargoFecha overloads
 * copy an existing beneficiary back into the controls.
 */
package MelneRio.Beneficiario;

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
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.input.InputMethodEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;

public class HijoNuevoController implements Initializable {

    /**
     * Parent list controller, set through parametros. guardoConyuge calls it after a successful
     * save, so parametros must have run before the user can accept.
     */
    private BenficiariosController padre;
    /**
     * Taken from the static BenficiariosController.benef in initialize; cargoDatos branches on its
     * getTipo value and casts it to the matching subclass.
     */
    private Beneficiario beneficiario;
    /**
     * Rubro list read once in initialize; cargoTRugro copies it into comboTRubro, so it must be
     * loaded before that call.
     */
    private List<Tipo_Rubro> lista;

    @FXML
    private Pane panel2;
    @FXML
    private javafx.scene.control.Label jLabel1;
    @FXML
    private javafx.scene.control.TextField apellidoTxtBene;
    @FXML
    private javafx.scene.control.RadioButton botonHombre;
    @FXML
    private javafx.scene.control.RadioButton botonMujer;
    @FXML
    private javafx.scene.control.ComboBox<String> causalBajaCombo;
    @FXML
    private javafx.scene.control.ComboBox<String> causalCombo;
    @FXML
    private javafx.scene.control.ComboBox<String> comboNacioBene;
    @FXML
    private javafx.scene.control.ComboBox<CodigoRegimen> comboRegimen;
    @FXML
    private javafx.scene.control.ComboBox<RelacionFilial> comboRelacionFilial;
    @FXML
    private javafx.scene.control.ComboBox<Tipo_Deduccion> comboTDeduccion;
    @FXML
    private javafx.scene.control.ComboBox<Tipo_Rubro> comboTRubro;
    @FXML
    private javafx.scene.control.DatePicker desdeChoser;
    @FXML
    private javafx.scene.control.TextField docTxt2;
    @FXML
    private javafx.scene.control.DatePicker fechaPres;
    @FXML
    private javafx.scene.control.DatePicker hastaChoser;
    @FXML
    private javafx.scene.control.TextField montoTxt;
    @FXML
    private javafx.scene.control.DatePicker nacChoser;
    @FXML
    private javafx.scene.control.TextField nombreTxtBene;
    @FXML
    private javafx.scene.control.ComboBox<Pais> paisBeneCombo;
    @FXML
    private javafx.scene.control.ComboBox<String> porcentajeCombo;
    @FXML
    private javafx.scene.control.ToggleGroup sexoG;
    @FXML
    private javafx.scene.control.ComboBox<String> tipoDocCombo2;
    @FXML
    private javafx.scene.control.Label tituloTxt;
    @FXML
    private javafx.scene.control.TextField verificaTxt;
    @FXML
    private Pane panelCausal;

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Copies the shared beneficiary before any control is filled, so cargoDatos has a value to
        // read.
        beneficiario = BenficiariosController.benef;
        // All three required pickers start at today's date, so guardoConyuge's null check passes
        // unless the user clears one.
        fechaPres.setValue(CDatos.getInstance().getLocalDateHOy());
        desdeChoser.setValue(CDatos.getInstance().getLocalDateHOy());
        nacChoser.setValue(CDatos.getInstance().getLocalDateHOy());
        lista = CDatos.getInstance().getTipoRubros();
        // The rubro listener is registered before select(0) below. That first selection therefore
        // fires it, which refills the deduction combo, sets the title and toggles panelCausal.
        cargoTRugro();
        cargoRubrosYDeducciones();
        comboTRubro.getSelectionModel().select(0);
        cargoPaises();
        cargoRelacionesFilial();
        // The deduction listener is added only after the initial rubro selection, so it reacts to
        // deduction changes made from this point on.
        comboTDeduccionItemStateChanged();
        cargoCausales();
        cargoPorcentajeAtribucion();
        cargoTiposDocumentos();
        cargoNacionalidades();
        cargoCausalesBaja();
        // These three listeners are added after their combos already got a default selection in
        // the cargo methods above, so those defaults do not trigger them.
        comboRegimenItemStateChanged();
        tipoDocItemStateChanged();
        causalBajaItemStateChanged();
    }

    @FXML
    void botonAceptar(ActionEvent event) {
        // Every rubro kind is saved through the same method; guardoConyuge picks the subclass from
        // the selected rubro id.
        guardoConyuge(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        // Closes the window without saving or touching the parent controller.
        Fabricar.getInstance().cerrarVentana(event);
    }

    @FXML
    void cargoDeducciones(InputMethodEvent event) {
        // Each call registers one more listener on comboTRubro through cargoRubrosYDeducciones.
        cargoRubrosYDeducciones();
    }

    @FXML
    void cargoRegimenes(InputMethodEvent event) {
       // Each call adds another deduction listener that refills comboRegimen.
       cargoRegimenes();
    }

    @FXML
    void cargoDigito(KeyEvent event) {
        // The check digit is computed only when the trimmed text passes Fabricar's integer test;
        // otherwise verificaTxt keeps its previous text.
        String documento = docTxt2.getText().trim();
        boolean sinDigito = Fabricar.getInstance().esEntero(documento);
        if (sinDigito) {
            int digito = CDatos.getInstance().getDigitoVerificador(documento);
            verificaTxt.setText(String.valueOf(digito));
        }
    }

    /**
     * Links this form to the list controller that receives the new beneficiary.
     */
    public void parametros(BenficiariosController aThis) {
        padre = aThis;
    }

    private void cargoRegimenes() {

        // On each deduction change, comboRegimen is emptied and refilled with the regime codes of
        // the selected deduction, in list order.
        comboTDeduccion.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {
                comboRegimen.getItems().clear();
                Tipo_Deduccion d = comboTDeduccion.getSelectionModel().getSelectedItem();
                List<CodigoRegimen> lista = d.getCodigosRegimen();
                for (int i = 0; lista.size() > i; i++) {
                    comboRegimen.getItems().add(lista.get(i));
                }
            }
        });
    }

    /**
     * Builds the beneficiary from the current controls and persists it; the save, the in-memory
     * add and the window close run only when the database insert succeeds.
     */
    private void guardoConyuge(ActionEvent event) {
        // Returns without any message when a required date is empty; the end date picker is
        // optional.
        if (nacChoser.getValue() == null || fechaPres.getValue() == null || desdeChoser.getValue() == null) {
            return;
        }

        Beneficiario b = null;
        Tipo_Rubro tRubro = comboTRubro.getSelectionModel().getSelectedItem();
        Tipo_Deduccion tDeduccion = comboTDeduccion.getSelectionModel().getSelectedItem();
        LocalDate loc = nacChoser.getValue();
        // Dates are turned into text as day, separator, month, separator, year with no zero
        // padding and then parsed by Fecha.cambioAFecha. For example, day 5 of month 3 gives "5",
        // the separator, then "3".
        String fechaNacimiento = loc.getDayOfMonth() + decodificar("", 135) + loc.getMonthValue() + decodificar("", 135) + loc.getYear();
        String tipoDocumento = tipoDocCombo2.getSelectionModel().getSelectedItem();
        String fecha = fechaPres.getValue().getDayOfMonth() + decodificar("", 135) + fechaPres.getValue().getMonthValue() + decodificar("", 135) + fechaPres.getValue().getYear();
        Fecha fP = new Fecha().cambioAFecha(fecha);
        String fDesde = desdeChoser.getValue().getDayOfMonth() + decodificar("", 135) + desdeChoser.getValue().getMonthValue() + decodificar("", 135) + desdeChoser.getValue().getYear();
        Fecha desde = new Fecha().cambioAFecha(fDesde);
        String causalBaja = causalBajaCombo.getSelectionModel().getSelectedItem();
        // Fecha(0, 0, 0) stands for "no end date"; cargoFecha(Conyuge) treats year 0 as unset and
        // leaves hastaChoser empty.
        Fecha hasta = new Fecha(0, 0, 0);
        // An end date is parsed only when a non-default discharge cause is chosen and the picker
        // holds a value; otherwise the zero date is kept.
        if (!causalBaja.equals(decodificar("", 135)) && hastaChoser.getValue() != null) {
            String fHasta = hastaChoser.getValue().getDayOfMonth() + decodificar("", 135) + hastaChoser.getValue().getMonthValue() + decodificar("", 135) + hastaChoser.getValue().getYear();
            hasta = new Fecha().cambioAFecha(fHasta);
        }

        // Rubro ids 0 to 3 each build a different subclass; with any other id no branch runs and b
        // stays null.
        if (tRubro.getId() == 0) {

            tipoDocumento = tipoDocCombo2.getSelectionModel().getSelectedItem();
            String documento = docTxt2.getText().trim();

            String verifica = verificaTxt.getText().trim();
            // Stored document is the number, the separator and the check digit; cargoDatos splits
            // on the same separator to put the parts back into docTxt2 and verificaTxt.
            String doc = documento + decodificar("", 135) + verifica;
            String nombre = nombreTxtBene.getText().trim();
            String apellido = apellidoTxtBene.getText().trim();
            String nacionalidad = comboNacioBene.getSelectionModel().getSelectedItem();
            Pais pa = paisBeneCombo.getSelectionModel().getSelectedItem();
            Fecha nac = new Fecha().cambioAFecha(fechaNacimiento);

            // Sex starts at one fixed value and is replaced when botonHombre is selected;
            // cargoSexo maps the stored value back to the radio buttons.
            String sexo = decodificar("", 135);
            if (botonHombre.isSelected()) {
                sexo = decodificar("", 135);
            }
            b = new Conyuge(tipoDocumento, doc, nombre, apellido, nacionalidad, pa, sexo, nac, tRubro, tDeduccion, desde, fP, causalBaja, hasta);
            b.setTipo(tRubro.getId());

        }

        if (tRubro.getId() == 1) {

            // Disability is derived from the chosen causal, not from a separate control.
            boolean discapacitado = false;
            String documento = docTxt2.getText().trim();

            String verifica = verificaTxt.getText().trim();
            String doc = documento + decodificar("", 135) + verifica;
            String nombre = nombreTxtBene.getText().trim();
            String apellido = apellidoTxtBene.getText().trim();
            String nacionalidad = comboNacioBene.getSelectionModel().getSelectedItem();
            Pais pa = paisBeneCombo.getSelectionModel().getSelectedItem();
            Fecha nac = new Fecha().cambioAFecha(fechaNacimiento);
            String sexo = decodificar("", 135);
            if (botonHombre.isSelected()) {
                sexo = decodificar("", 135);
            }

            RelacionFilial rFilial = comboRelacionFilial.getSelectionModel().getSelectedItem();
            String causal = causalCombo.getSelectionModel().getSelectedItem();
            if (causal.equals(decodificar("", 135))) {
                discapacitado = true;
            }
            String porcent = porcentajeCombo.getSelectionModel().getSelectedItem();
            // Attribution amount starts at 100 and is lowered to 50 or 0 by the chosen percentage
            // option; cargoDatos reverses this, mapping 50 to index 1 and 0 to index 2 of
            // porcentajeCombo.
            double monto = 100.0;
            if (porcent.equals(decodificar("", 135))) {
                monto = 50.0;
            }
            if (porcent.equals(decodificar("", 135))) {
                monto = 0.0;
            }
            CodigoRegimen regimen = comboRegimen.getSelectionModel().getSelectedItem();
            b = new Hijo(tipoDocumento, doc, nombre, apellido, nacionalidad, pa, sexo, nac, rFilial, causal, monto, regimen, tRubro, tDeduccion, desde, fP, causalBaja, hasta);
            b.setTipo(tRubro.getId());
            ((Hijo) b).setDiscapacitado(discapacitado);
        }

        if (tRubro.getId() == 2) {
            // Double.parseDouble throws NumberFormatException for empty or non-numeric text, and
            // this method does not catch it.
            double monto = Double.parseDouble(montoTxt.getText().trim());
            CodigoRegimen r = comboRegimen.getSelectionModel().getSelectedItem();
            b = new Otras(monto, tRubro, tDeduccion, r, desde, fP, causalBaja, hasta);
        }

        if (tRubro.getId() == 3) {
            // The MultiIngreso constructor takes no regime, so the selected one is set right after
            // construction.
            b = new MultiIngreso(tRubro, tDeduccion, desde, fP, causalBaja, hasta);
            CodigoRegimen r = comboRegimen.getSelectionModel().getSelectedItem();

            ((MultiIngreso) b).setCodigoRegimen(r);

        }

        // The database oid and the owning Persona both come from Fabricar and are applied to
        // whichever subclass was built above.
        int id = Fabricar.getInstance().getOidBaseDatos(decodificar("", 135));
        Persona persona = Fabricar.getInstance().getPersona();
        b.setId(id);
        b.setPersona(persona);
        b.setTipo(tRubro.getId());

        // Database insert comes first; if it throws SQLException the error is shown and the method
        // returns, so the in-memory list and the parent tables are not updated and the window
        // stays open.
        try {

            Fabricar.getInstance().agregoBeneficiarioBD(b);
            Fabricar.getInstance().agregoBeneficiario(b);
            Fabricar.getInstance().cerrarVentana(event);
        } catch (SQLException e) {
            Fabricar.getInstance().mostrarMensaje(e.toString());
            Fabricar.getInstance().mostrarMensaje(decodificar("", 135) + e);
            return;
        }
        // The parent refresh runs only after a successful insert and close.
        padre.cargoTablaPrincipal();
        padre.agregoBene(b);
        padre.cargoBeneATabla();

    }

    /**
     * Converts stored Fecha values into the pickers with LocalDate.of(year, month, day), which
     * throws DateTimeException for out-of-range parts. The end date is set only when its year is
     * non-zero, matching the Fecha(0, 0, 0) default used on save.
     */
    private void cargoFecha(Conyuge c) {
        Fecha nac = c.getNacimiento();
        Fecha d = c.getDesde();
        Fecha h = c.getHasta();

        Fecha f = c.getPresentacion();
        fechaPres.setValue(LocalDate.of(f.getAnio(), f.getMes(), f.getDia()));
        nacChoser.setValue(LocalDate.of(nac.getAnio(), nac.getMes(), nac.getDia()));
        desdeChoser.setValue(LocalDate.of(d.getAnio(), d.getMes(), d.getDia()));
        if (h.getAnio() != 0) {

            hastaChoser.setValue(LocalDate.of(h.getAnio(), h.getMes(), h.getDia()));
        }
        CDatos.calcularEdad(nac.toString());
    }

    /**
     * For children, whether the end date is shown depends on tieneBajaHoy rather than on a zero
     * year.
     */
    private void cargoFecha(Hijo h) {
        Fecha nac = h.getNacimiento();
        Fecha desd = h.getDesde();
        Fecha hast = h.getHasta();
        Fecha fP = h.getPresentacion();
        fechaPres.setValue(LocalDate.of(fP.getAnio(), fP.getMes(), fP.getDia()));
        nacChoser.setValue(LocalDate.of(nac.getAnio(), nac.getMes(), nac.getDia()));
        desdeChoser.setValue(LocalDate.of(desd.getAnio(), desd.getMes(), desd.getDia()));
        if (h.tieneBajaHoy()) {

            hastaChoser.setValue(LocalDate.of(hast.getAnio(), hast.getMes(), hast.getDia()));
        }
    }

    /**
     * The end date picker is always filled here, with no check for the zero date.
     */
    private void cargoFecha(MultiIngreso b) {

        Fecha desd = b.getDesde();
        Fecha hast = b.getHasta();
        Fecha hasta = hast;
        Fecha fP = b.getPresentacion();
        fechaPres.setValue(LocalDate.of(fP.getAnio(), fP.getMes(), fP.getDia()));
        desdeChoser.setValue(LocalDate.of(desd.getAnio(), desd.getMes(), desd.getDia()));
        hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
    }

    /**
     * Same conversion as the MultiIngreso overload, for Otras records.
     */
    private void cargoFecha(Otras b) {
        Fecha desd = b.getDesde();
        Fecha hast = b.getHasta();
        Fecha hasta = hast;
        Fecha fP = b.getPresentacion();
        fechaPres.setValue(LocalDate.of(fP.getAnio(), fP.getMes(), fP.getDia()));
        desdeChoser.setValue(LocalDate.of(desd.getAnio(), desd.getMes(), desd.getDia()));
        hastaChoser.setValue(LocalDate.of(hasta.getAnio(), hasta.getMes(), hasta.getDia()));
    }

    /**
     * Fills the form from beneficiario, branching on getTipo 0 to 3 and casting to Conyuge, Hijo,
     * Otras or MultiIngreso respectively.
     */
    private void cargoDatos() {

        if (beneficiario.getTipo() == 0) {

            // Child-only controls (relation, causal, percentage) are disabled for a spouse.
            comboRelacionFilial.setDisable(true);
            causalCombo.setDisable(true);
            porcentajeCombo.setDisable(true);
            Conyuge con = (Conyuge) beneficiario;
            tipoDocCombo2.getSelectionModel().select(con.getTipoDoc());
            String doc = con.getDoc();
            nombreTxtBene.setText(con.getNombre());
            apellidoTxtBene.setText(con.getApellido());
            comboNacioBene.getSelectionModel().select(con.getNacionalidad());
            paisBeneCombo.getSelectionModel().select(con.getPais());
            comboTRubro.getSelectionModel().select(con.getTipoRubro());
            comboTDeduccion.getSelectionModel().select(con.getTipoDeduccion());
            // After this line the deduction combo holds index 0, whatever the stored deduction
            // was.
            comboTDeduccion.getSelectionModel().select(0);
            cargoSexo(con);
            // String.split treats its argument as a regular expression; a document without the
            // separator yields a single part, and the catch blocks swallow a missing index.
            String partes[] = doc.split(decodificar("", 135));
            verificaTxt.setVisible(false);
            try {
                docTxt2.setText(partes[0]);
            } catch (Exception e) {
            }
            String causalBaja = con.getCausalBaja();
            causalBajaCombo.getSelectionModel().select(causalBaja);
            tituloTxt.setText(con.toString());
            // End date input is enabled only when the discharge cause differs from the default
            // option, mirroring causalBajaItemStateChanged.
            if (causalBaja.equals(decodificar("", 135))) {
                hastaChoser.setDisable(true);
            } else {
                hastaChoser.setDisable(false);
            }
            // The check digit field is shown and filled only for one document type.
            if (con.getTipoDoc().equals(decodificar("", 135))) {

                try {
                    verificaTxt.setVisible(true);
                    verificaTxt.setText(partes[1]);
                } catch (Exception e) {
                }
            }

            cargoFecha(con);
        }
        if (beneficiario.getTipo() == 1) {
            causalCombo.setDisable(false);
            porcentajeCombo.getSelectionModel().select(0);
            Hijo hij = (Hijo) beneficiario;
            String tipo = hij.getTipoDoc();
            tipoDocCombo2.getSelectionModel().select(tipo);
            String doc = hij.getDoc();
            String partes[] = doc.split(decodificar("", 135));
            try {
                verificaTxt.setVisible(false);
                docTxt2.setText(partes[0]);
            } catch (Exception e) {
            }

            String causal = hij.getCausal();
            // Causal is mapped back by index: one stored value selects index 1, another index 2,
            // and anything else keeps the index chosen earlier.
            if (causal.equals(decodificar("", 135))) {
                causalCombo.getSelectionModel().select(1);
            }
            if (causal.equals(decodificar("", 135))) {
                causalCombo.getSelectionModel().select(2);
            }
            if (tipo.equals(decodificar("", 135))) {
                verificaTxt.setVisible(true);
                try {

                    verificaTxt.setText(partes[1]);
                } catch (Exception e) {
                }
            }
            comboTRubro.getSelectionModel().select(hij.getTipoRubro());
            Tipo_Deduccion tD = hij.getTipoDeduccion();
            // Child records always show deduction index 1 here.
            comboTDeduccion.getSelectionModel().select(1);

            RelacionFilial r = hij.getRelFilial();
            comboRelacionFilial.setDisable(false);
            comboRelacionFilial.getSelectionModel().select(r);
            nombreTxtBene.setText(hij.getNombre());
            apellidoTxtBene.setText(hij.getApellido());
            comboNacioBene.getSelectionModel().select(hij.getNacionalidad());
            paisBeneCombo.getSelectionModel().select(hij.getPais());
            tituloTxt.setText(hij.toString());
            cargoSexo(hij);
            double num = hij.getMonto();
            // Reverse of the percentage-to-amount mapping in guardoConyuge; an amount of 100 keeps
            // index 0 set above.
            if (num == 50.0) {
                porcentajeCombo.getSelectionModel().select(1);
            }
            if (num == 0.0) {
                porcentajeCombo.getSelectionModel().select(2);
            }
            cargoFecha(hij);
            String causalBaj = hij.getCausalBaja();
            causalBajaCombo.getSelectionModel().select(causalBaj);
            // Relation is matched by id rather than by object identity, so an equal id from a
            // freshly loaded list is found; if several match, the last one stays selected.
            int cantidad = comboRelacionFilial.getItems().size();
            for (int i = 0; i < cantidad; i++) {
                if (comboRelacionFilial.getItems().get(i).getId() == hij.getRelFilial().getId()) {
                    comboRelacionFilial.getSelectionModel().select(i);
                }
            }
            if (causalBaj.equals(decodificar("", 135))) {
                hastaChoser.setDisable(true);
            } else {
                hastaChoser.setDisable(false);
            }
            // Rubro is matched by id the same way, overriding the select by object done earlier.
            int cantComboRubros = comboTRubro.getItems().size();
            for (int i = 0; i < cantComboRubros; i++) {
                if (comboTRubro.getItems().get(i).getId() == hij.getTipoRubro().getId()) {
                    comboTRubro.getSelectionModel().select(i);
                }
            }
        }
        if (beneficiario.getTipo() == 2) {
            muestroOtrasDeducciones();
            Otras otr = (Otras) beneficiario;
            Tipo_Rubro c = beneficiario.getTipoRubro();
            cargoFecha(otr);
            tituloTxt.setText(otr.toString());
            int cant = comboTRubro.getItems().size();
            for (int i = 0; i < cant; i++) {
                if (comboTRubro.getItems().get(i).getId() == otr.getTipoRubro().getId()) {
                    comboTRubro.getSelectionModel().select(i);
                }
            }

            // Regime is matched by id over the items currently in comboRegimen, which depend on
            // the deduction selected at that moment.
            for (int i = 0; comboRegimen.getItems().size() > i; i++) {
                if (comboRegimen.getItems().get(i).getId() == otr.getCodigoRegimen().getId()) {

                    comboRegimen.getSelectionModel().select(i);

                }
            }
            // Deduction object is looked up through the rubro by the stored deduction id.
            comboTDeduccion.getSelectionModel().select(c.getTipoDeduccion(otr.getTipoDeduccion().getId()));
        }
        if (beneficiario.getTipo() == 3) {

            muestroOtrasDeducciones();
            MultiIngreso otr = (MultiIngreso) beneficiario;
            Tipo_Rubro c = beneficiario.getTipoRubro();

            tituloTxt.setText(otr.toString());
            int cant = comboTRubro.getItems().size();
            for (int i = 0; i < cant; i++) {
                if (comboTRubro.getItems().get(i).getId() == otr.getTipoRubro().getId()) {
                    comboTRubro.getSelectionModel().select(i);
                }
            }
            // Unlike the Otras branch, the regime is selected by object rather than by id.
            comboRegimen.getSelectionModel().select(otr.getCodigoRegimen());
            comboTDeduccion.getSelectionModel().select(c.getTipoDeduccion(otr.getTipoDeduccion().getId()));

            cargoFecha(otr);

        }
    }

    /**
     * Switches the form to the non-person layout: personal and document fields are disabled,
     * deduction, regime and date fields stay enabled, and the extra panel and label are shown.
     * causalCombo is enabled and then disabled, so it ends disabled.
     */
    private void muestroOtrasDeducciones() {

        comboTDeduccion.setDisable(false);
        tipoDocCombo2.setDisable(true);
        docTxt2.setDisable(true);
        verificaTxt.setDisable(true);
        nombreTxtBene.setDisable(true);
        apellidoTxtBene.setDisable(true);
        comboNacioBene.setDisable(true);
        comboRelacionFilial.setDisable(true);
        comboRegimen.setDisable(false);
        fechaPres.setDisable(false);
        desdeChoser.setDisable(false);
        nacChoser.setDisable(true);
        causalCombo.setDisable(false);
        porcentajeCombo.setDisable(true);
        porcentajeCombo.setEditable(true);
        causalBajaCombo.setDisable(false);
        hastaChoser.setDisable(true);
        causalCombo.setDisable(true);
        jLabel1.setVisible(true);
        panel2.setVisible(true);

    }

    /**
     * Defaults to the male button and switches to the female button only when the stored sex
     * matches one fixed value.
     */
    private void cargoSexo(Conyuge con) {
        botonHombre.setSelected(true);
        if (con.getSexo().equals(decodificar("", 135))) {
            botonMujer.setSelected(true);
            botonHombre.setSelected(false);
        }
    }

    private void cargoSexo(Hijo hij) {
        botonHombre.setSelected(true);
        String sexo = hij.getSexo();
        if (sexo.equals(decodificar("", 135))) {
            botonMujer.setSelected(true);
            botonHombre.setSelected(false);
        }
    }

    /**
     * Fills the country combo from CDatos and preselects the first entry.
     */
    private void cargoPaises() {
        List<Pais> lista;
        lista = CDatos.getInstance().getPaises();
        for (int i = 0; lista.size() > i; i++) {
            paisBeneCombo.getItems().add(lista.get(i));
        }
        paisBeneCombo.getSelectionModel().select(0);
    }

    /**
     * Shows the amount field only for regimes whose getTieneMonto is true, prefilling it with a
     * fixed default text.
     */
    private void comboRegimenItemStateChanged() {

        comboRegimen.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {

                // Clearing comboRegimen sets its selection to null, which fires this listener; the
                // null check leaves the amount field's visibility unchanged in that case.
                if (comboRegimen.getSelectionModel().getSelectedItem() != null) {
                    if (comboRegimen.getSelectionModel().getSelectedItem().getTieneMonto() == true) {
                        montoTxt.setVisible(true);
                        montoTxt.setText(decodificar("", 228));
                    } else {
                        montoTxt.setVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Keeps comboRegimen in step with the chosen deduction.
     */
    private void comboTDeduccionItemStateChanged() {
        comboTDeduccion.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {
                // Regime items are cleared on every change, including when the deduction selection
                // becomes empty.
                comboRegimen.getItems().clear();
                if (comboTDeduccion.getSelectionModel().getSelectedIndex() != -1) {
                    Tipo_Deduccion d = comboTDeduccion.getSelectionModel().getSelectedItem();
                    List<CodigoRegimen> lista = d.getCodigosRegimen();
                    // A null code list leaves comboRegimen empty and does not change its disabled
                    // state.
                    if (lista != null) {
                        comboRegimen.setDisable(false);
                        for (int i = 0; lista.size() > i; i++) {
                            comboRegimen.getItems().add(lista.get(i));
                        }
                    }
                } else {
                    // With no deduction selected the regime combo is disabled.
                    comboRegimen.setDisable(true);
                }

            }
        });
    }

    /**
     * Loads filial relations from CDatos without preselecting one.
     */
    private void cargoRelacionesFilial() {

        List<RelacionFilial> lista = CDatos.getInstance().getRelacionesFiliales();
        for (int i = 0; lista.size() > i; i++) {
            comboRelacionFilial.getItems().add(lista.get(i));
        }
    }

    private void cambioTitulo(String string) {
        tituloTxt.setText(string);
    }

    /**
     * Hides or shows the causal panel by comparing the rubro's name with two fixed strings; other
     * names leave its visibility as it was.
     */
    private void restrinjoPaneles(Tipo_Rubro rubro) {
        if (rubro.getNombre().equals(decodificar("", 135))) {
            panelCausal.setVisible(false);
        }
        if (rubro.getNombre().equals(decodificar("", 135))) {
            panelCausal.setVisible(true);
        }
    }

    private void cargoRubrosYDeducciones() {
        // Rubro listener drives the cascade: it reads the selected rubro, updates panelCausal and
        // the title, then replaces the deduction list.
        comboTRubro.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {
                Tipo_Rubro NT = comboTRubro.getSelectionModel().getSelectedItem();
                Tipo_Rubro d = NT;
                List<Tipo_Deduccion> lista = d.getTiposDeduccion();
                restrinjoPaneles(NT);
                cambioTitulo(comboTRubro.getSelectionModel().getSelectedItem().toString());
                comboTDeduccion.getItems().clear();
                for (int i = 0; lista.size() > i; i++) {
                    comboTDeduccion.getItems().add(lista.get(i));
                }

                // selectFirst fires the deduction listener when one is registered, which in turn
                // refills comboRegimen.
                comboTDeduccion.getSelectionModel().selectFirst();
            }
        });
    }

    /**
     * Copies the rubro list loaded in initialize into comboTRubro, in list order.
     */
    private void cargoTRugro() {
        for (int i = 0; lista.size() > i; i++) {
            comboTRubro.getItems().add(lista.get(i));
        }
    }

    /**
     * Option order matters: cargoDatos selects causal entries by index 1 and 2, and index 0 is the
     * default.
     */
    private void cargoCausales() {
        causalCombo.getItems().addAll(decodificar("", 135),decodificar("", 135),decodificar("", 135));
              causalCombo.getSelectionModel().select(0);  
               
    }

    /**
     * Index order is tied to amounts: index 1 maps to 50, index 2 to 0 and index 0 to 100.
     */
    private void cargoPorcentajeAtribucion() {
        porcentajeCombo.getItems().addAll(decodificar("", 135),decodificar("", 135),decodificar("", 135));
              porcentajeCombo.getSelectionModel().select(0);   
    }

    /**
     * Default document type is the first entry; the check digit listener is added later, so this
     * default does not fire it.
     */
    private void cargoTiposDocumentos() {
        tipoDocCombo2.getItems().addAll(decodificar("", 135),decodificar("", 135),decodificar("", 135));
        tipoDocCombo2.getSelectionModel().select(0);
    }

    private void cargoNacionalidades() {
        comboNacioBene.getItems().addAll(decodificar("", 135),decodificar("", 135), decodificar("", 135), decodificar("", 135));
        comboNacioBene.getSelectionModel().select(0);
    }

    /**
     * Index 0 is the default cause; guardoConyuge and cargoDatos compare the selected text against
     * a fixed string to decide whether an end date applies.
     */
    private void cargoCausalesBaja() {
        causalBajaCombo.getItems().addAll(decodificar("", 135),decodificar("", 135),decodificar("", 135),decodificar("", 135));
                causalBajaCombo.getSelectionModel().select(0);
    }

    /**
     * For one document type the check digit field is shown; for any other it is hidden and
     * cleared, so guardoConyuge then saves the document with an empty check digit part.
     */
    private void tipoDocItemStateChanged() {
        tipoDocCombo2.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {
                String nombre = "";
                nombre = tipoDocCombo2.getSelectionModel().getSelectedItem();
                if (nombre.equals(decodificar("", 217))) {
                    verificaTxt.setVisible(true);
                } else {
                    verificaTxt.setVisible(false);
                    verificaTxt.setText("");
                }
            }
        });
    }

    /**
     * One cause disables the end date picker; any other enables it and fills today's date if it is
     * empty.
     */
    private void causalBajaItemStateChanged() {
        causalBajaCombo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue ov, Object t, Object newValue) {
                String nombre = "";
                nombre = causalBajaCombo.getSelectionModel().getSelectedItem();
                if (nombre.equals(decodificar("", 131))) {
                    hastaChoser.setDisable(true);
                } else {
                    hastaChoser.setDisable(false);
                    if (hastaChoser.getValue() == null) {
                        hastaChoser.setValue(CDatos.getInstance().getLocalDateHOy());
                    }
                }
            }
        });
    }

    // Decodes a string stored XOR-ed with the given key.
    private static String decodificar(String s, int clave) {
        // Each char is XOR-ed with the key truncated to 16 bits; applying the same key again
        // restores the input, and the length never changes.
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] ^= clave;
        }
        return new String(cs);
    }

}
