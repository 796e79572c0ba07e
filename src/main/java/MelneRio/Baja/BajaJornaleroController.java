/*
 * Builds a termination settlement screen for one employee and opens receipt windows from it. When
 * the FXML loads, initialize takes the employee id and a date from the Fabricar singleton.
 * cargoInicio then picks the contract and the settlement date and runs the calculations in a fixed
 * order: seniority and the ipd multiplier first, then salary history, indemnity, aguinaldo and
 * overtime, and finally the licence amounts taken from a LicenciaJornaleroController loaded for
 * that purpose. Each amount sits in a pair of text fields, a base field and a "1" field holding
 * base times ipd. Key handlers keep the pairs in step and recompute both totals, which also refill
 * datosRenuncia and datosDespido. The two receipt buttons turn those arrays into Concepto lists,
 * store them in Fabricar and open a modal window.
 */
package MelneRio.Baja;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import MelneRio.Licencia.LicenciaJornaleroController;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;

public class BajaJornaleroController implements Initializable {

    /**
     * Employee set in initialize from Fabricar's id; the history, overtime, aguinaldo and receipt
     * code all use its id or the object itself.
     */
    private Persona persona;
    /**
     * Date stored by cargoInicio; cargoHorasExtras and getHistorialSueldosNuevo use it to pick the
     * run of months going back one year.
     */
    private Fecha fe;
    private Contrato contrato;
    /**
     * Three-part seniority from CDatos.calcularAntiguedad, shown in antiLabel;
     * muestroAlgunosCalculos treats index 0 as whole years and uses index 1 only to test whether
     * extra months exist.
     */
    private ArrayList<Integer> antiguedad;
    /**
     * Liquidations for the month being read in getHistorialSueldosNuevo; each month's query
     * replaces it.
     */
    private ArrayList<LiquidacionMensual> lista = null;
    /**
     * Extra licence days for the seniority in years, added to a base of 20 days in
     * muestroAntiguedad.
     */
    int licenAntigue = 1;
    /**
     * Sum of jornales from type 0 liquidations in the last year. getHistorialSueldosNuevo resets
     * it, and getMontoHE reads it, so the history has to load before cargoHorasExtras.
     */
    private double trabajados = 1;
    /**
     * Multiplier from getUnidadesIPD, 1 until muestroAntiguedad sets it; every "1" field is its
     * base amount times this value.
     */
    private int ipd = 1;
    private double[] total = new double[6];
    //total0: MontoMensual y MontoJornal, 
    //total1: MontoHE
    //total4: aguinaldo
    private double[] datosRenuncia = new double[7];//0:montojornal ,1: monto HE, 2: DLic, 3:DVac, 4:Aguinaldo, 5: otras
    /**
     * Same layout as datosRenuncia, index 6 included, but filled from the ipd-multiplied "1"
     * fields.
     */
    private double[] datosDespido = new double[7];//0:montoindemA, 1-:montoHE, 2:MLic, 3:DVac, 4:Aguinaldo, 5: otras

    /**
     * Formats the displayed amounts. calculoTotal later reads several of these formatted texts
     * back with Double.parseDouble, so text it cannot parse makes that total 0 and shows a
     * message.
     */
    private DecimalFormat forma = new DecimalFormat(decodeText("", 182));

    @FXML
    private TextField aguinaldoTxt;
    @FXML
    private TextField aguinaldoTxt1;
    @FXML
    private TextField antiLabel;
    @FXML
    private Label datosTxt;
    @FXML
    private Label diasLicLabel;
    @FXML
    private DatePicker fechaBaja;
    @FXML
    private TextField extrasTxt;
    @FXML
    private TextField extrasTxt1;
    @FXML
    private Label fechaBajaLabel;
    @FXML
    private Label fechaBajaLabel1;
    @FXML
    private Label fechaBajaLabel2;
    @FXML
    private Label fechaIngreso;
    @FXML
    private Label fechaLabel;
    @FXML
    private Label fechaLiquidaLabel;
    @FXML
    private TextField ipdLabel;
    @FXML
    private Label jornalBasicoLabel;
    @FXML
    private TextField jornalesTxt;
    @FXML
    private TextField licenciaTxt;
    @FXML
    private TextField licenciaTxt1;
    @FXML
    private Label menor100Label;
    @FXML
    private Label mensualLabel;
    @FXML
    private TextField mensualTxt;
    @FXML
    private TextField mensualTxt1;
    @FXML
    private Label mesesTrabTxt;
    @FXML
    private TextField otrasTxt;
    @FXML
    private TextField otrasTxt1;
    @FXML
    private Pane panelJornalero;
    @FXML
    private Label porDiaLicLabel;
    @FXML
    private TableView<Object> tabla;
    @FXML
    private Label totalDiasLabel;
    @FXML
    private TextField totalRenunciaTxt;
    @FXML
    private TextField totalTxt;
    @FXML
    private TextField vacacionalTxt;
    @FXML
    private TextField vacacionalTxt1;

    @FXML
    private TextField licenciaNoGozadaTxt;
    @FXML
    private TextField licenciaNoGozadaTxt1;

    @FXML
    public void botonAdelantoFecha(ActionEvent event) {
        botonAdelante();
    }

    @FXML
    public void botonFechaBaja(ActionEvent event) {
    }

    @FXML
    public void botonReciboIPD(ActionEvent event) {
        cargoReciboDespido();

    }

    @FXML
    public void botonRenuncia(ActionEvent event) {
      cargoReciboRenuncia();

    }

    @FXML
    public void botonRetrocedoFecha(ActionEvent event) {
        botonAtras();
    }

    @FXML
    public void onKeyReleasedSalario(KeyEvent event) {
        mensualTxtKeyReleased();
    }

    @FXML
    public void onKeyReleaseAguinaldo(KeyEvent event) {
        aguinaldoTxtKeyReleased();
    }

    @FXML
    public void onKeyReleaseExtras(KeyEvent event) {
        extrasTxtKeyReleased();
    }

    @FXML
    public void onKeyReleaseLicencia(KeyEvent event) {

    }

    @FXML
    public void cambiarFechaBaja(ActionEvent event) {
        if (fechaBaja.getValue() == null) {
            return;
        }
        // This local shadows the field; cargoInicio assigns the field later.
        Fecha fe;
        try {
            // This text is only temporary, since muestroFechaPago writes the chosen date into the
            // same label.
            fechaBajaLabel.setText(decodeText("", 182));
            LocalDate fecha = fechaBaja.getValue();
            fe = new Fecha(fecha.getDayOfMonth(), fecha.getMonthValue(), fecha.getYear());
            muestroFechaPago(fe);
        } catch (ParseException ex) {
            Logger.getLogger(BajaJornaleroController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @FXML
    public void onKeyReleaseOtras(KeyEvent event) {
        otrasTxtKeyReleased();
    }

    @FXML
    public void onKeyReleaseVacacional(KeyEvent event) {

    }

    @FXML
    public void botonSalir(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    private void botonAtras() {
        // Expects exactly a month and a year after the split; any other text makes parseInt throw,
        // and nothing here catches it.
        String fecha = fechaLiquidaLabel.getText().trim();
        String[] partes = fecha.split(decodeText("", 182));
        int mes = Integer.parseInt(partes[0]);
        int anio = Integer.parseInt(partes[1]);
        mes--;
        // Crossing January goes back a year, for example month 1 of year Y becomes 12 of Y-1.
        if (mes == 0) {
            mes = 12;
            anio--;
        }
        String f = mes + decodeText("", 182) + anio;
        fechaLiquidaLabel.setText(f);

    }

    private void mensualTxtKeyReleased() {
        // Turns commas into points through CDatos, writes ipd times the value into mensualTxt1 as
        // raw String.valueOf text, and moves the caret to the end so typing continues. If the text
        // does not parse, mensualTxt1 gets the raw text and the totals that follow fail and show a
        // message. Unlike the other handlers, this one recomputes totals either way.
        String cadena = mensualTxt.getText();
        cadena = CDatos.getInstance().replaceComaXPunto(cadena);
        try {
            double m = Double.parseDouble(cadena);
            m = m * ipd;
            mensualTxt1.setText(String.valueOf(m));
        } catch (Exception evt) {
            mensualTxt1.setText(cadena);
        }
        mensualTxt.setText(cadena);
        mensualTxt.end();
        calculoTotal();
        calculoTotalRenuncia();
    }

    private void botonAdelante() {
        // Today's month and year are read only for the rollover test below.
        Fecha fechaHoyPc = CDatos.getInstance().getFechaHoy();
        int mesPc = fechaHoyPc.getMes();
        int anioPc = fechaHoyPc.getAnio();
        String fecha = fechaLiquidaLabel.getText().trim();
        String[] partes = fecha.split(decodeText("", 182));
        int mes = Integer.parseInt(partes[0]);
        int anio = Integer.parseInt(partes[1]);
        mes++;
        // Month 12 becomes 13 and rolls to month 1 of the next year when either comparison with
        // today's month or year holds.
        if ((mesPc <= mes || anioPc <= anio) && mes == 13) {
            mes = 1;
            anio++;
        }
        String f = mes + decodeText("", 182) + anio;
        fechaLiquidaLabel.setText(f);
    }

    private void otrasTxtKeyReleased() {
        // Applies a character replacement to the typed text, writes it back with the caret at the
        // end, and on a valid number sets otrasTxt1 to ipd times it, so 100 with ipd 3 shows 300,
        // then recomputes both totals. On invalid text only the raw text is mirrored and the
        // totals are left as they were.
        String cadena = otrasTxt.getText().trim();
        cadena = cadena.replace(decodeText("", 182), decodeText("", 182));
        otrasTxt.setText(cadena);
        otrasTxt.end();
        try {
            double o = Double.parseDouble(cadena);
            o = ipd * o;
            otrasTxt1.setText(forma.format(o));
            calculoTotal();
            calculoTotalRenuncia();
        } catch (Exception evt) {
            otrasTxt1.setText(cadena);
            otrasTxt1.end();
        }
    }

    private void muestroAntiguedad(Fecha fe) throws ParseException {

        try {
            antiguedad = CDatos.calcularAntiguedad(contrato.getFechaIngreso().toString(), fe.toString());
            ipd = CDatos.getInstance().getUnidadesIPD(antiguedad);
        } catch (ParseException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
        licenAntigue = CFuncionario.getInstance().getDiaLicencia(antiguedad.get(0));
        antiLabel.setText(antiguedad.get(0) + decodeText("", 182) + antiguedad.get(1) + decodeText("", 182)
                + antiguedad.get(2) + decodeText("", 182) + licenAntigue + decodeText("", 182));

        ipdLabel.setText(ipd + decodeText("", 182));
        // Licence days per month worked, for example licenAntigue 2 gives 22 days and 22 / 12 =
        // 1.83 a month.
        double lic = (20 + licenAntigue) / 12.00;

        diasLicLabel.setText((20 + licenAntigue) + decodeText("", 182));
        porDiaLicLabel.setText((20 + licenAntigue) + decodeText("", 182) + forma.format(lic) + decodeText("", 182));
        int m = getMesesTrabajados(new Fecha(fechaBajaLabel.getText()));
        totalDiasLabel.setText(forma.format(lic) + decodeText("", 182) + m + decodeText("", 182) + forma.format(m * lic) + decodeText("", 182));
        // Shows the sueldo and sueldo / 30 as the daily amount; for the remuneration type tested
        // next, both figures are the sueldo itself.
        jornalBasicoLabel.setText(decodeText("", 182) + forma.format(contrato.getSueldo()) + decodeText("", 182) + forma.format(contrato.getSueldo() / 30.0));
        if (contrato.getTipoRemuneracion().getNombre().equals(decodeText("", 182))) {
            jornalBasicoLabel.setText(decodeText("", 182) + forma.format(contrato.getSueldo()) + decodeText("", 182) + forma.format(contrato.getSueldo()));
        }

    }

    public double[] getDatosRenuncia() {
        // Returns the live array; calculoTotalRenuncia replaces it on each recompute, so copies
        // taken earlier go stale.
        return datosRenuncia;
    }

    public void setDatosRenuncia(double[] datosRenuncia) {
        // Any array set here is replaced the next time calculoTotalRenuncia parses all fields.
        this.datosRenuncia = datosRenuncia;
    }

    public double[] getDatosDespido() {
        return datosDespido;
    }

    public void setDatosDespido(double[] datosDespido) {
        this.datosDespido = datosDespido;
    }

    private int getMesesTrabajados(Fecha fe) throws ParseException {
        // Counts months worked in the settlement date's calendar year. In the ingreso year it
        // counts from the ingreso month inclusive, so ingreso month 3 and date month 8 give 6. In
        // a later year it is the date's month number, so month 8 gives 8.
        int m = 1;
        Fecha fechaIngreso = contrato.getFechaIngreso();

        if (fe.getAnio() == fechaIngreso.getAnio()) {
            m = fe.getMes() - fechaIngreso.getMes() + 1;
        } else {
            m = fe.getMes();
        }
        return m;
    }

    private void aguinaldoTxtKeyReleased() {
        // Same flow as otrasTxtKeyReleased: replace characters, write back, put ipd times the
        // value into aguinaldoTxt1 and recompute only when the text parses.
        String cadena = aguinaldoTxt.getText().trim();
        cadena = cadena.replace(decodeText("", 182), decodeText("", 182));
        aguinaldoTxt.setText(cadena);
        aguinaldoTxt.end();
        try {
            double o = Double.parseDouble(cadena);
            o = ipd * o;
            aguinaldoTxt1.setText(forma.format(o));
            calculoTotal();
            calculoTotalRenuncia();
        } catch (Exception evt) {
            aguinaldoTxt1.setText(cadena);
        }
    }

    private void extrasTxtKeyReleased() {
        // Same flow as otrasTxtKeyReleased for overtime; the value is multiplied by ipd and totals
        // are recomputed only on a valid number.
        String cadena = extrasTxt.getText().trim();
        cadena = cadena.replace(decodeText("", 182), decodeText("", 182));
        extrasTxt.setText(cadena);
        extrasTxt.end();
        try {
            double o = Double.parseDouble(cadena);
            o = (double) ipd * o;
            extrasTxt1.setText(forma.format(o));
            calculoTotal();
            calculoTotalRenuncia();
        } catch (Exception evt) {
            extrasTxt1.setText(cadena);
        }

    }

    private void cargoHorasExtras(Contrato co) {
        // Asks Fabricar for the overtime hours over the year of months before fe, then computes
        // the overtime amount with trabajados; the hours shown first are at once replaced by that
        // rounded amount. A SQLException shows a message and the fields keep their earlier text.
        try {
            int id = persona.getId();
            ArrayList<Fecha> fechas = CFuncionario.getInstance().getMesesRetrocedoUnAnio(fe);
            double horas = Fabricar.getInstance().getHorasExtrasBaja(fechas, id);
            extrasTxt.setText(horas + "");
            double p = CDatos.getInstance().getMontoHE(persona, co, trabajados, fe);
            extrasTxt.setText(Fabricar.getInstance().rendodeoDos(p) + "");

            // The ipd amount is rounded after multiplying, so it can differ slightly from the
            // displayed base times ipd.
            double u = Fabricar.getInstance().rendodeoDos(p * ipd);
            extrasTxt1.setText(String.valueOf(u));
            total[1] = u;
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }

    }

    private void muestroAlgunosCalculos() {
        // Acts only for the remuneration type compared below; for other types the mensual fields
        // keep whatever they held.
        double monto = 0;
        int cantidadMesesAntiguedad = 0;
        if (contrato.getTipoRemuneracion().getNombre().equals(decodeText("", 182))) {
            monto = contrato.getSueldo();
            mensualTxt.setText(Fabricar.getInstance().rendodeoDos(monto) + "");
            mensualTxt1.setText(forma.format(0.0 * ipd));

            // The indemnity is the sueldo times the years of seniority, capped at six; for example
            // sueldo 1000 and 7 years give 6000.
            if (antiguedad.get(0) >= 6) {
                cantidadMesesAntiguedad = 6;
                monto = monto * cantidadMesesAntiguedad;
                total[0] = monto;
                calculoTotal();
                calculoTotalRenuncia();
            } else {
                // el monto toma solo los anios; el mes extra cuenta para el total mostrado
                monto = monto * antiguedad.get(0);
                cantidadMesesAntiguedad = antiguedad.get(0);
                if (antiguedad.get(1) > 0) {
                    cantidadMesesAntiguedad++;
                }
                total[0] = monto;
                calculoTotal();
                calculoTotalRenuncia();
            }
            // Only mensualTxt1 gets the indemnity, times ipd (4000 with ipd 2 shows 8000);
            // mensualTxt keeps the single sueldo written above.
            monto = monto * ipd;
            mensualTxt1.setText(forma.format(monto));
            // The formatted text goes through a character replacement before calculoTotal parses
            // it.
            mensualTxt1.setText(mensualTxt1.getText().replace(decodeText("", 182), decodeText("", 182)));
            mensualLabel.setText(antiguedad.get(0) + decodeText("", 182) + antiguedad.get(1) + decodeText("", 182) + cantidadMesesAntiguedad);
        }
    }

    private void calculoAguinaldo() {
        // The date starts blank, is replaced by the contract's baja date when there is one, then
        // by the date in fechaBajaLabel when it parses; a label parse failure shows a message and
        // keeps the earlier date.
        int i = 0;
        double aguinaldo = 0;
        Fecha fe = new Fecha();

        try {
            fe = this.contrato.getFechaBaja().getFecha();
        } catch (Exception ex) {

        }
        try {
            fe = new Fecha(fechaBajaLabel.getText());
        } catch (Exception ex) {
            Fabricar.getInstance().mostrarMensaje(decodeText("", 182));
        }

        ArrayList<Fecha> fechas = CDatos.getInstance().getMesesAguinaldo(fe);
        // Adds the aguinaldo base of each month from getMesesAguinaldo; a month whose query fails
        // is reported and left out of the sum.
        while (fechas.size() > i) {
            try {
                aguinaldo += Fabricar.getInstance().getMontoParaAguinaldo(fechas.get(i), persona.getId());
            } catch (SQLException ex) {
                Fabricar.getInstance().mostrarMensaje(ex.toString());
            }
            i++;
        }
        // One twelfth of the summed amounts, for example 12 months of 1200 give 14400 / 12 = 1200,
        // and the ipd field shows that times ipd.
        aguinaldo = aguinaldo / 12;
        total[4] = aguinaldo * ipd;
        calculoTotal();
        aguinaldoTxt.setText(Fabricar.getInstance().rendodeoDos(aguinaldo) + "");
        aguinaldoTxt1.setText(Fabricar.getInstance().rendodeoDos(aguinaldo * ipd) + "");

    }

    public void todosCalculos(Fecha fe) throws ParseException {
        // The order matters: muestroAntiguedad sets ipd and antiguedad, and the steps after it
        // read them. A SQLException from the history skips the indemnity, the aguinaldo and the
        // total.
        cargoDatosEmpleado();
        muestroAntiguedad(fe);
        try {
            getHistorialSueldosNuevo(persona.getId());
            muestroAlgunosCalculos();
            calculoAguinaldo();
            calculoTotal();
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            System.out.println(ex.toString());
        }
    }

    private void cargoDatosEmpleado() {
        // Any failure, such as a missing remuneration type, is swallowed and leaves datosTxt
        // unchanged.
        try {
            String remuneracion = contrato.getTipoRemuneracion().getNombre();
            datosTxt.setText(persona.toString() + decodeText("", 182) + remuneracion + decodeText("", 182));
        } catch (Exception ex) {

        }
    }

    public void muestroFechaPago(Fecha fe) throws ParseException {
        // Shows the date, then reloads the whole screen for the current employee.
        fechaBajaLabel.setText(fe.toString());
        cargoInicio(persona, fe);

    }

    private void cargoInicio(Persona p, Fecha fe) throws ParseException {
        // Runs the full load and ends with both totals, so it needs persona set before it is
        // called.
        panelJornalero.setVisible(true);
        this.fe = fe;
        fechaLabel.setText(fe.pasoAletras());
        // The contract is chosen relative to today's date, not the date passed in.
        contrato = p.getContratoFechaIgualOMayor(Fabricar.getInstance().getFechaHoy());
        // With the picker empty (the first load from initialize) the settlement date is today;
        // otherwise it is fe. A contract that is no longer vigente uses its own baja date instead,
        // and a failure reading that date is ignored.
        Fecha f = this.fechaBaja.getValue() == null ? Fabricar.getInstance().getFechaHoy() : fe;
        try {

            if (!this.contrato.isVigente()) {
                f = this.contrato.getBaja().getFecha();
            }
        } catch (Exception e) {
        }
        // The liquidation month comes from fe, even when f was replaced above.
        fechaLiquidaLabel.setText(fe.muestroMesFormateada());
        this.fechaBajaLabel.setText(f.toString());
        this.fechaBaja.setValue(f.cambioALocalDate());
        fechaIngreso.setText(contrato.getFechaIngreso().toString());
        // Calculations run on f, while the field fe keeps the date passed in for the overtime and
        // history month ranges.
        todosCalculos(f);
        cargoHorasExtras(this.contrato);

        // la ventana de licencia se carga solo para tomar sus montos
        FXMLLoader loader = new FXMLLoader();
        // The loaded root is never shown; the load creates the licence controller, and its
        // computed amounts are read below.
        loader.setLocation(getClass().getClassLoader().getResource(""));
        try {
            Parent root = loader.load();


        } catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
        LicenciaJornaleroController licol = loader.getController();
        double monto = licol.getMontoLicencia();
        double vac = licol.getMontoVacacinal();
        licol.getDiasLicenciaNoGozada();
        double mlige = licol.getMontoLicNoGozada();
        // Fills the three licence pairs, then both totals run because those fields changed.
        this.setLicencia(monto, vac, mlige);
        calculoTotal();
        calculoTotalRenuncia();
    }

    private void calculoTotal() {
        // Adds the seven ipd-multiplied fields. If any one of them does not parse, the sum stays
        // 0, the message is shown and totalTxt displays the formatted 0.
        double suma = 0;
        try {
            double tmensaul = Double.parseDouble(mensualTxt1.getText());
            double they = Double.parseDouble(extrasTxt1.getText());
            double th = Double.parseDouble(licenciaTxt1.getText());
            double va = Double.parseDouble(vacacionalTxt1.getText());
            double ag = Double.parseDouble(aguinaldoTxt1.getText());
            double o = Double.parseDouble(otrasTxt1.getText());
            double lince = Double.parseDouble(licenciaNoGozadaTxt1.getText());

            suma = tmensaul + they + th + va + ag + o + lince;
        } catch (Exception evt) {
            Fabricar.getInstance().mostrarMensaje(evt.toString());
        }

        totalTxt.setText(forma.format(suma));

        totalTxt.setText(totalTxt.getText().replace(decodeText("", 182), decodeText("", 182)));
    }

    private <T> void calculoTotalRenuncia() {
        // Adds the seven base fields for totalRenunciaTxt and records both columns in the arrays
        // used by the receipts.
        double suma = 0;
        try {
            double tmensaul = Double.parseDouble(mensualTxt.getText());
            double they = Double.parseDouble(extrasTxt.getText());
            double th = Double.parseDouble(licenciaTxt.getText());
            double va = Double.parseDouble(vacacionalTxt.getText());
            double ag = Double.parseDouble(aguinaldoTxt.getText());
            double o = Double.parseDouble(otrasTxt.getText());
            double lince = Double.parseDouble(licenciaNoGozadaTxt.getText());

            suma = tmensaul + they + th + va + ag  + o + lince;
            // A fresh array is assigned only after all seven base fields parse; if one fails, both
            // arrays keep their earlier contents.
            datosRenuncia = new double[7];
            datosRenuncia[0] = tmensaul;
            datosRenuncia[1] = they;
            datosRenuncia[2] = th;
            datosRenuncia[3] = va;
            datosRenuncia[4] = ag;
            datosRenuncia[5] = o;
            datosRenuncia[6] = lince;

            double tmensaul1 = Double.parseDouble(mensualTxt1.getText());
            double they1 = Double.parseDouble(extrasTxt1.getText());
            double th1 = Double.parseDouble(licenciaTxt1.getText());
            double va1 = Double.parseDouble(vacacionalTxt1.getText());
            double ag1 = Double.parseDouble(aguinaldoTxt1.getText());
            double o1 = Double.parseDouble(otrasTxt1.getText());
            double lince1 = Double.parseDouble(licenciaNoGozadaTxt1.getText());
            // If a base field parses but a "1" field does not, datosRenuncia is new while
            // datosDespido keeps its earlier values.
            datosDespido = new double[7];
            datosDespido[0] = tmensaul1;
            datosDespido[1] = they1;
            datosDespido[2] = th1;
            datosDespido[3] = va1;
            datosDespido[4] = ag1;
            datosDespido[5] = o1;
            datosDespido[6] = lince1;
        } catch (Exception evt) {
            Fabricar.getInstance().mostrarMensaje(evt.toString());
        }
        totalRenunciaTxt.setText(forma.format(suma));
        totalRenunciaTxt.setText(totalRenunciaTxt.getText().replace(decodeText("", 182), decodeText("", 182)));
    }

    public void setLicencia(double monto, double vacaciones, double mlicencia) {
        // Each value is rounded through rendodeoDos, and the ipd versions are multiplied before
        // rounding.
        licenciaTxt.setText(Fabricar.getInstance().rendodeoDos(monto) + "");
        licenciaTxt1.setText(Fabricar.getInstance().rendodeoDos(monto * ipd) + "");
        vacacionalTxt.setText(Fabricar.getInstance().rendodeoDos(vacaciones) + "");
        vacacionalTxt1.setText(Fabricar.getInstance().rendodeoDos(vacaciones * ipd) + "");
        licenciaNoGozadaTxt.setText(Fabricar.getInstance().rendodeoDos(mlicencia) + "");
        licenciaNoGozadaTxt1.setText(Fabricar.getInstance().rendodeoDos(mlicencia * ipd) + "");
    }

    private void cargoTabla1() {

    }

    private void cargoReciboDespido() {

        try {
            // arma los conceptos del recibo por despido con los montos ya multiplicados por ipd
            Concepto c;
            List<Concepto> conceptos = new ArrayList<>();

            c = CDatos.getInstance().getCopiaConcepto(35);
            double despido = getDatosDespido()[0];
            double renuncia = getDatosRenuncia()[0];
            // setCalculado(false) marks these amounts as fixed values rather than ones computed
            // from the formula.
            c.setFormula(renuncia + decodeText("", 182) + ipd);
            c.setCalculado(false);
            c.setMontoAux(despido);
            c.setMonto_aux(despido);
            Concepto ca = CDatos.getInstance().getCopiaConcepto(2);
            double despido1 = getDatosDespido()[1];
            double renuncia1 = getDatosRenuncia()[1];
            ca.setFormula(renuncia1 + decodeText("", 182) + ipd);
            ca.setMontoAux(despido1);
            ca.setMonto_aux(despido1);
            ca.setCalculado(false);

            conceptos.add(c);
            conceptos.add(ca);
            Concepto d = CDatos.getInstance().getCopiaConcepto(13);
            double despido2 = getDatosDespido()[4];
            double renuncia2 = getDatosRenuncia()[4];
            d.setFormula(renuncia2 + decodeText("", 182) + ipd);
            d.setMontoAux(despido2);
            d.setMonto_aux(despido2);
            d.setCalculado(false);

            conceptos.add(d);

            Concepto podt = CDatos.getInstance().getCopiaConcepto(53);
            // Concept 53 gets the amount but no formula and keeps its default calculado flag.
            double uu = getDatosDespido()[5];
            podt.setMontoAux(uu);
            podt.setMonto_aux(uu);

            conceptos.add(podt);

            Concepto dh = CDatos.getInstance().getCopiaConcepto(14);
            dh.setCantidad(1);
            double despido3 = getDatosDespido()[2];
            double renuncia3 = getDatosRenuncia()[2];
            dh.setFormula(renuncia3 + decodeText("", 182) + ipd);
            dh.setMontoAux(despido3);
            dh.setMonto_aux(despido3);
            dh.setCalculado(false);

            conceptos.add(dh);

            // For concepts 66 and 69 only setMontoAux is called, and the formula for 69 carries
            // ipd alone.
            Concepto m = CDatos.getInstance().getCopiaConcepto(66);
            double despido5 = getDatosDespido()[3];
            double renuncia5 = getDatosRenuncia()[3];
            m.setFormula(renuncia5 + decodeText("", 182) + ipd);
            m.setMontoAux(despido5);
            m.setCalculado(false);

            conceptos.add(m);
            Concepto i = CDatos.getInstance().getCopiaConcepto(69);
            double despido6 = getDatosDespido()[6];
            i.setFormula(decodeText("", 182) + ipd);
            i.setMontoAux(despido6);
            i.setCalculado(false);

            conceptos.add(i);
            Concepto o = CDatos.getInstance().getCopiaConcepto(9);

            conceptos.add(o);
            Concepto j = CDatos.getInstance().getCopiaConcepto(74);

            conceptos.add(j);
            Concepto a = CDatos.getInstance().getCopiaConcepto(6);

            conceptos.add(a);
            Concepto s = CDatos.getInstance().getCopiaConcepto(5);

            conceptos.add(s);
            Fabricar.getInstance().setConceptosBaja(conceptos);
            Fabricar.getInstance().setPersona(persona);
            Fecha fecha;
            String fechaS = fechaLiquidaLabel.getText().trim();
            String[] partes = fechaS.split(decodeText("", 182));
            int mes = Integer.parseInt(partes[0]);
            int anio = Integer.parseInt(partes[1]);
            fecha = new Fecha(1, mes, anio);
            Fabricar.getInstance().setFechaHistorial(fecha);
            Fabricar.getInstance().setTipo(4);
            FXMLLoader loader;
            loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) loader.load();
            // The loaded controller is stored in FXMLPrincipalController's static field.
            FXMLPrincipalController.controladorSueldos = loader.getController();
            Scene scene = new Scene(root);
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            stage.show();

        } catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void cargoReciboRenuncia() {
        // Same layout as cargoReciboDespido, but every amount comes from datosRenuncia with no
        // ipd. Licence goes to concept 22 and vacation to 20 instead of 14 and 66, and concept 1
        // replaces 35 for index 0.
        try {
            // arma los conceptos del recibo por renuncia con los montos sin ipd
            Concepto c;
            List<Concepto> conceptos = new ArrayList<>();

            c = CDatos.getInstance().getCopiaConcepto(1);
            double renuncia = getDatosRenuncia()[0];
            c.setFormula(renuncia + decodeText("", 182));
            c.setCalculado(false);
            c.setMontoAux(renuncia);
            c.setMonto_aux(renuncia);
            Concepto ca = CDatos.getInstance().getCopiaConcepto(2);
            double renuncia1 = getDatosRenuncia()[1];

            ca.setFormula(renuncia1 + decodeText("", 182));
            ca.setMontoAux(renuncia1);
            ca.setMonto_aux(renuncia1);
            ca.setCalculado(false);

            conceptos.add(c);
            conceptos.add(ca);
            Concepto d = CDatos.getInstance().getCopiaConcepto(13);
            double renuncia2 = getDatosRenuncia()[4];

            d.setFormula(renuncia2 + decodeText("", 182));
            d.setMontoAux(renuncia2);
            d.setMonto_aux(renuncia2);
            d.setCalculado(false);

            conceptos.add(d);

            Concepto podt = CDatos.getInstance().getCopiaConcepto(53);
            double uur = getDatosRenuncia()[5];

            podt.setMontoAux(uur);
            podt.setMonto_aux(uur);

            conceptos.add(podt);

            Concepto dh1 = CDatos.getInstance().getCopiaConcepto(22);
            dh1.setCantidad(1);       
            double renuncia3 = getDatosRenuncia()[2];
            dh1.setFormula(renuncia3 + decodeText("", 182));
            dh1.setMontoAux(renuncia3);
            dh1.setMonto_aux(renuncia3);
            dh1.setCalculado(false);

            conceptos.add(dh1);

            Concepto m = CDatos.getInstance().getCopiaConcepto(20);

            double renuncia5 = getDatosRenuncia()[3];
            m.setFormula(renuncia5 + decodeText("", 182));
            m.setMontoAux(renuncia5);
            m.setMonto_aux(renuncia5);
            m.setCalculado(false);

            conceptos.add(m);
            Concepto i = CDatos.getInstance().getCopiaConcepto(69);

            double renuncia6 = getDatosRenuncia()[6];
            i.setFormula(renuncia6 + decodeText("", 182));
            i.setMontoAux(renuncia6);
            i.setMonto_aux(renuncia6);
            i.setCalculado(false);

            conceptos.add(i);
            Concepto o = CDatos.getInstance().getCopiaConcepto(9);

            conceptos.add(o);
            Concepto j = CDatos.getInstance().getCopiaConcepto(74);

            conceptos.add(j);
            Concepto a = CDatos.getInstance().getCopiaConcepto(6);

            conceptos.add(a);
            Concepto s = CDatos.getInstance().getCopiaConcepto(5);

            conceptos.add(s);
            Fabricar.getInstance().setConceptosBaja(conceptos);
            Fabricar.getInstance().setPersona(persona);
            Fecha fecha;
            String fechaS = fechaLiquidaLabel.getText().trim();
            String[] partes = fechaS.split(decodeText("", 182));
            int mes = Integer.parseInt(partes[0]);
            int anio = Integer.parseInt(partes[1]);
            fecha = new Fecha(1, mes, anio);
            Fabricar.getInstance().setFechaHistorial(fecha);
            Fabricar.getInstance().setTipo(4);
            FXMLLoader loader;
            loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) loader.load();
            FXMLPrincipalController.controladorSueldos = loader.getController();

            Scene scene = new Scene(root);
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);

            stage.setScene(scene);
            stage.show();

        } catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private <A, B, C, D, E> void AgregoBotonReciboSueldo() {
        // Adds a last column whose rows each carry a button; clicking it reopens the salary
        // receipt for that row's liquidation.
        TableColumn buttonColumn = new TableColumn(decodeText("", 182));

        buttonColumn.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {
            @Override
            public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                    private final Button btn = new Button(decodeCellText("", 79));

                    {
                        btn.setOnAction(evt -> {
                            try {
                                // The row item is cast to LiquidacionMensual, so items of any
                                // other type in tabla throw ClassCastException here.
                                LiquidacionMensual lq = (LiquidacionMensual) getTableView().getItems().get(getIndex());
                                System.out.println(decodeCellText("", 79) + lq.getNombre());
                                int persona = lq.getIdePersona();
                                Persona pe = Fabricar.getInstance().getEmpresa().getEmpleado(persona);
                                Fabricar.getInstance().setPersona(pe);
                                Fabricar.getInstance().setFechaHistorial(lq.getFecha());
                                Stage stage = new Stage();
                                int tipo = lq.getTipo();
                                // Fabricar receives the row's employee, date and liquidation type
                                // before the receipt window loads.
                                Fabricar.getInstance().setTipo(tipo);
                                FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource(""));

                                Parent root = (Parent) loader.load();
                                FXMLPrincipalController.controladorSueldos = loader.getController();
                                Scene scene = new Scene(root);
                                Stage st = new Stage(StageStyle.DECORATED);

                                st.initModality(Modality.APPLICATION_MODAL);

                                st.setScene(scene);
                                st.show();
                            } catch (IOException ex) {
                                Fabricar.getInstance().mostrarMensaje(ex.getMessage());
                            }
                        });
                    }

                    @Override
                    public void updateItem(Void val, boolean bli) {
                        super.updateItem(val, bli);
                        // Empty rows show no button, so recycled cells do not keep a stale
                        // graphic.
                        if (bli) {
                            setGraphic(null);
                        } else {
                            btn.setCursor(Cursor.HAND);
                            btn.setPrefHeight(15);
                            btn.setId(decodeCellText("", 79));
                            setGraphic(btn);
                        }
                    }

                    // XORs each character with key; applying the same key twice gives back the
                    // original text.
                    private static String decodeCellText(String text, int key) {
                        char[] chars = text.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            chars[i] ^= key;
                        }
                        return new String(chars);
                    }
                };
                return cell;
            }
        });

        tabla.getColumns().add(buttonColumn);
    }

    private void encabezadoHistorial() {
        // Clears columns and rows before rebuilding; getHistorialSueldosNuevo calls it first, so
        // each load shows only its own rows.
        tabla.getColumns().clear();
        tabla.getItems().clear();
        TableColumn tc = new TableColumn(decodeText("", 182));
        tc.setId(decodeText("", 182));
        tc.setCellValueFactory(new PropertyValueFactory(decodeText("", 182)));
        tc.setCellFactory(((Callback<TableColumn<Object, String>, TableCell<Object, String>>) (TableColumn<Object, String> param) -> new TableCell<Object, String>() {
            @Override
            protected void updateItem(String item, boolean empty) {
                super.updateItem(item, empty);
                // Non-empty cells get a style chosen by comparing the text with three values;
                // other text is shown unstyled. Empty cells have their style reset so reused cells
                // lose the earlier style.
                if (item != null && !isEmpty()) {
                    try {
                        if (item.equals(decodeStyleText("", 52))) {
                            setStyle(decodeStyleText("", 52));
                            setText(item);
                        } else if (item.equals(decodeStyleText("", 52))) {
                            setStyle(decodeStyleText("", 52));
                            setText(item);
                        } else if (item.equals(decodeStyleText("", 52))) {
                            setStyle(decodeStyleText("", 52));
                            setText(item);
                        } else {
                            setText(item);
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    try {
                        setStyle(decodeStyleText("", 52));
                        setText(item);
                    } catch (Exception ex) {
                    }
                }
            }

            // Same XOR routine as decodeText, kept in the cell class.
            private static String decodeStyleText(String text, int key) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    chars[i] ^= key;
                }
                return new String(chars);
            }
        }));
        // The five property columns go in at fixed positions 0 to 4, and the button column is
        // added last.
        tabla.getColumns().add(0, tc);
        TableColumn tc1 = new TableColumn(decodeText("", 182));
        tc1.setId(decodeText("", 182));
        tc1.setCellValueFactory(new PropertyValueFactory(decodeText("", 182)));
        tabla.getColumns().add(1, tc1);
        TableColumn tc2 = new TableColumn(decodeText("", 182));
        tc2.setId(decodeText("", 182));
        tc2.setCellValueFactory(new PropertyValueFactory(decodeText("", 182)));
        tabla.getColumns().add(2, tc2);
        TableColumn tc3 = new TableColumn(decodeText("", 182));
        tc3.setId(decodeText("", 182));
        tc3.setCellValueFactory(new PropertyValueFactory(decodeText("", 182)));
        tabla.getColumns().add(3, tc3);
        TableColumn tc4 = new TableColumn(decodeText("", 182));
        tc4.setId(decodeText("", 182));
        tc4.setCellValueFactory(new PropertyValueFactory(decodeText("", 182)));
        tabla.getColumns().add(4, tc4);
        AgregoBotonReciboSueldo();
    }

    /**
     * Cargo la tabla con los datos de los sueldos del funcionario del ultimo
     * anio y sumo los jornales trabajados.
     *
     * @param unId id del funcionario
     * @throws SQLException
     */
    private void getHistorialSueldosNuevo(int unId) throws SQLException {
        // For each month in the year before fe, only liquidations whose date matches that month
        // and year are kept. Every match becomes a row, but only type 0 adds its jornales, for
        // example months with 20 and 22 jornales give 42. A failure on a row skips that row
        // completely.
        encabezadoHistorial();
        int i = 0;
        // Reset so that reloading after a date change does not add to the previous count.
        trabajados = 0;
        Fabricar.getInstance().getEmpresa().getCodigo();
        ArrayList<Fecha> fechas = CFuncionario.getInstance().getMesesRetrocedoUnAnio(fe);
        while (fechas.size() > i) {
            lista = CBaseDatos.getInstance().getLiquidacionMensual(fechas.get(i), unId);

            for (int ii = 0; lista.size() > ii; ii++) {

                if (lista.get(ii).getFecha().esIgualMesAnio(fechas.get(i))) {

                    try {
                        int tipo = lista.get(ii).getTipo();
                        double dia = CFuncionario.getInstance().getJornalesTrabajadosEnMes(0, persona, lista.get(ii).getFecha());
                        if (tipo == 0) {
                            trabajados += dia;
                        }
                        lista.get(ii).getFecha();
                        this.tabla.getItems().add(lista.get(ii));
                    } catch (Exception ex) {

                    }
                }
            }
            i++;
        }
        // The total is shown after every month has been read.
        this.mesesTrabTxt.setText(decodeText("", 182) + trabajados);

    }

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb
    ) {
        try {

            // Fabricar must already hold the employee id and the history date when the FXML loads,
            // because the whole calculation runs here.
            int id = Fabricar.getInstance().getId();
            this.persona = Fabricar.getInstance().getEmpresa().getEmpleado(id);
            Fecha fe = Fabricar.getInstance().getFechaHistorial();
            cargoInicio(persona, fe);

        } catch (ParseException ex) {
            Logger.getLogger(BajaJornaleroController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * XORs each character with key, keeping the length; applying the same key again gives back the
     * original text.
     */
    private static String decodeText(String text, int key) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
