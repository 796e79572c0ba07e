/*
 * Shows and computes the final settlement of a departing employee for a chosen leave date. On
 * load, and again whenever that date changes, cargoInicio picks the contract and reads the past
 * twelve months of payslips, seniority, the ipd multiplier, overtime, bonus share and leave
 * amounts. Each amount is shown twice: a base field and a paired "1" field holding the base times
 * ipd. Every edit recomputes two totals and snapshots both columns into datosRenuncia and
 * datosDespido. The receipt buttons turn one snapshot into a concept list, publish it with the
 * person and month on the Fabricar singleton, and open a modal receipt view.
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

import MelneRio.Licencia.LicenciaMensualController;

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
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.ReciboController;

/**
 * FXML Controller class
 */
public class BajaController implements Initializable {

    /**
     * Employee loaded in initialize from the id held by Fabricar; its id keys every database query
     * here and it is passed to the receipt window.
     */
    private Persona persona;
    /**
     * Date last given to cargoInicio; the twelve-month lookback for payslips and overtime starts
     * from it, not from the contract's leave date.
     */
    private Fecha fe;
    /**
     * Contract chosen in cargoInicio by today's date; supplies the entry date, salary and
     * remuneration type used by every calculation.
     */
    private Contrato contrato;
    /**
     * Result of CDatos.calcularAntiguedad; element 0 drives ipd, licence days and the monthly cap
     * of 6, and elements 1 and 2 are shown beside it.
     */
    private ArrayList<Integer> antiguedad;
    //para acceder mas adelante
    private ArrayList<LiquidacionMensual> lista = null;
    
    //dias de licencia
    int licenAntigue = 1;
    /**
     * Number of type-0 payslips found in the lookback; getHistorialSueldosNuevo resets it to 0
     * before counting, so the initial 1.0 only holds before the first load.
     */
    private double trabajados = 1.0;
    /**
     * Multiplier applied to every base amount to fill its paired field; it stays 1 until
     * muestroAntiguedad sets it, so scaled values written before that equal the base values.
     */
    private int ipd = 1;
    //total de monto final, exactamente el ultimo
    private double total[] = new double[6];
    /**
     * Replaced by a fresh list at the start of every cargoInicio.
     */
    private ArrayList<Double> montos;
    /**
     * Controller of the leave view loaded in cargoLicencia, kept so its licence and vacation
     * amounts can be read.
     */
    private LicenciaMensualController licen;

    /**
     * Base amounts in the order monthly, overtime, licence, vacation, bonus, other at indexes 0 to
     * 5; index 6 is never written and stays 0.
     */
    private double[]datosRenuncia=new double[7];
    /**
     * Same layout as datosRenuncia but holding the scaled fields; it is swapped for a new array
     * only after all six scaled fields parse.
     */
    private double[]datosDespido=new double[7];
    /**
     * Formatter for the scaled amounts and both totals; its pattern comes from xorDecode.
     */
    private DecimalFormat forma = new DecimalFormat(xorDecode("", 208));

    /**
     * Each xxxTxt field holds a base amount and its xxxTxt1 twin the same amount times ipd;
     * totalRenunciaTxt sums the base fields and totalTxt the scaled ones.
     */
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

    /**
     * Picking a date here runs cambiarFechaBaja, which reloads every calculation for that date.
     */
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

    /**
     * Holds a month and a year joined by a separator; the arrow buttons rewrite it and both
     * receipt methods parse it into the receipt date.
     */
    @FXML
    private Label fechaLiquidaLabel;

    @FXML
    private TextField ipdLabel;

    @FXML
    private Label jornalBasicoLabel;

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
    private Label generaDespidoTxt;

    @FXML
    private Label porDiaLicLabel;

    /**
     * Rows are LiquidacionMensual objects from the lookback months; columns are rebuilt by
     * encabezadoHistorial on every reload.
     */
    @FXML
    private TableView<Object> tabla;

    /**
     * Only relabels fechaLiquidaLabel one month later; no amount is recalculated.
     */
    @FXML
    void botonAdelantoFecha(ActionEvent event) {

        botonAdelante();
     
     

    }

    @FXML
    void botonFechaBaja(ActionEvent event) {

        

    }

    /**
     * Opens the receipt built from the scaled amounts.
     */
    @FXML
    void botonReciboIPD(ActionEvent event) {

        cargoConceptosIPD();

    }

    @FXML
    void onKeyReleaseOtras(KeyEvent event) {

        otrasTxtKeyReleased();
    }

    /**
     * Moves fechaLiquidaLabel back one month, wrapping month 1 of year Y to month 12 of year Y-1.
     */
    private void botonAtras() {

        String[] sp = fechaLiquidaLabel.getText().trim().split(xorDecode("", 208));

        // Part 0 must be the month and part 1 the year; a label without both parts or with
        // non-numeric text throws here, and nothing in this method catches it.
        int mes = Integer.parseInt(sp[0]);
        int anio = Integer.parseInt(sp[1]);
        mes--;
        if (mes == 0) {

            mes = 12;
            anio--;
        }

        // Rejoins with the same separator so the next split yields the same two parts.
        String aux = mes + xorDecode("", 208) + anio;

        fechaLiquidaLabel.setText(aux);

    }

  
    @FXML
    void onKeyReleaseVacacional(KeyEvent event) {

    }

    /**
     * Returns the array itself; calculoTotalRenuncia assigns a new array, so a reference obtained
     * earlier keeps the older values.
     */
    public double[] getDatosRenuncia() {
        return datosRenuncia;
    }

    public void setDatosRenuncia(double[] datosRenuncia) {
        this.datosRenuncia = datosRenuncia;
    }

    public double[] getDatosDespido() {
        return datosDespido;
    }

    public void setDatosDespido(double[] datosDespido) {
        this.datosDespido = datosDespido;
    }

    @FXML
    void onKeyReleasedSalario(KeyEvent event) {

        mensualTxtKeyReleased();

    }

    /**
     * Normalizes the monthly base text through CDatos.replaceComaXPunto and fills the scaled field
     * with the parsed value times ipd, unformatted; with ipd 2 and text 1500 the scaled field
     * shows 3000.0.
     */
    private void mensualTxtKeyReleased() {

        String aux = mensualTxt.getText();
        aux = CDatos.getInstance().replaceComaXPunto(aux);

        try {
            double monto = Double.parseDouble(aux) *ipd;
            mensualTxt1.setText(String.valueOf(monto));

        } catch (Exception e) {

            // On a parse failure the raw text is copied to the scaled field, so the totals
            // computed next fail to parse and show 0.
            mensualTxt1.setText(aux);

        }
        // Writing the text back moves the caret, so end() puts it after the last character and
        // typing continues in place.
        mensualTxt.setText(aux);
        aux = "";
        mensualTxt.end();
        // Both totals are recomputed even when parsing failed, unlike the other key handlers.
        calculoTotal();
        calculoTotalRenuncia();
    }

    /**
     * Advances the month in fechaLiquidaLabel by one, reading today's month and year from CDatos
     * for the comparison below.
     */
    private void botonAdelante() {
       Fecha hoy=CDatos.getInstance().getFechaHoy();
       int mesv=hoy.getMes();
       int aniov=hoy.getAnio();
        String[] sp = fechaLiquidaLabel.getText().trim().split(xorDecode("", 208));

        int mes = Integer.parseInt(sp[0]);
        int anio = Integer.parseInt(sp[1]);
        mes++;
        if(mesv<=mes||aniov<=anio){
            // Month 13 becomes month 1 of the next year, but only inside the comparison with
            // today's month and year.
            if (mes == 13) {

                mes = 1;
                anio++;
            }
        }

        String aux = mes + xorDecode("", 208) + anio;

        fechaLiquidaLabel.setText(aux);

    }

    @FXML
    void onKeyReleaseAguinaldo(KeyEvent event) {

        aguinaldoTxtKeyReleased();

    }

    @FXML
    void onKeyReleaseExtras(KeyEvent event) {

        extrasTxtKeyReleased();

    }

    @FXML
    void onKeyReleaseLicencia(KeyEvent event) {

    }

    /**
     * Returns when the picker is cleared; otherwise it turns the LocalDate into a day, month, year
     * Fecha and reloads everything through muestroFechaPago.
     */
    @FXML
    void cambiarFechaBaja(ActionEvent event) {
        if (fechaBaja.getValue() == null) {
            return;
        }
        
        fechaBajaLabel.setText(xorDecode("", 208));   
       LocalDate lo=fechaBaja.getValue();
       // This local fe hides the field of the same name; the field is updated inside cargoInicio.
       Fecha fe=new Fecha((lo.getDayOfMonth()),lo.getMonthValue(),(lo.getYear()));
        muestroFechaPago(fe);

    }

    /**
     * Opens the receipt built from the base amounts.
     */
    @FXML
    void botonRenuncia(ActionEvent event) {

        cargoReciboRenuncia();
    }
    
    
    
    @FXML
    void botonRetrocedoFecha(ActionEvent event) {
int mes=0;
        
    
        botonAtras();

    }

    /**
     * Closes the window that raised the event through Fabricar.
     */
    @FXML
    void botonSalir(ActionEvent event) {
Fabricar.getInstance().cerrarVentana(event);
    }

    /**
     * Cleans the other base field by trimming and a character substitution, writes it back, and
     * fills the scaled twin with the formatted value times ipd.
     */
    private void otrasTxtKeyReleased() {
      String aux="";
        aux = otrasTxt.getText().trim().replace(xorDecode("", 208), xorDecode("", 208));
        otrasTxt.setText(aux);
        otrasTxt.end();
        try {
double aguin=Double.parseDouble(aux);
aguin*=ipd;
            otrasTxt1.setText(forma.format(aguin));
            // Totals are recomputed only when parsing succeeds.
            calculoTotal();
            calculoTotalRenuncia();
        } catch (Exception e) {
           // On failure the raw text goes to the scaled field and both totals keep their previous
           // values until another field changes.
           otrasTxt1.setText(aux); 
           otrasTxt1.end();
        }
    }
 

    /**
     * Computes seniority from the contract's entry date to the given date, both passed as strings,
     * then derives ipd and the text of generaDespidoTxt from whether element 0 is zero.
     */
    private void muestroAntiguedad(Fecha fechaActual) {

        try {
            antiguedad =CDatos.calcularAntiguedad(contrato.getFechaIngreso().toString(), fechaActual.toString());
            ipd=CDatos.getInstance().getUnidadesIPD(antiguedad);
            if(antiguedad.get(0)==0){
                
                generaDespidoTxt.setText(xorDecode("", 208));
            }else{
                generaDespidoTxt.setText(xorDecode("", 208));
                
            }

        } catch (ParseException ex) {
            // A ParseException is only printed; the method goes on with whatever antiguedad held
            // before.
            System.out.println(ex.toString());
        }
        // Licence days come from element 0 of the seniority.
        licenAntigue = CFuncionario.getInstance().getDiaLicencia(antiguedad.get(0));

        antiLabel.setText(antiguedad.get(0) + xorDecode("", 208) + antiguedad.get(1) + xorDecode("", 208) + antiguedad.get(2) + xorDecode("", 208) + licenAntigue + xorDecode("", 208));
        ipdLabel.setText(ipd + xorDecode("", 208));
        // Annual days are 20 plus the seniority days, spread over 12 months; with licenAntigue 1
        // that is 21 days and 1.75 per month.
        int licAux = licenAntigue + 20;
        double porDia = (double)licAux / (double) 12;
         diasLicLabel.setText(licAux + xorDecode("", 208));
        porDiaLicLabel.setText(licAux + xorDecode("", 208) + forma.format(porDia) + xorDecode("", 208));
        // Earned days are the monthly rate times trabajados; 1.75 per month over 12 counted months
        // gives 21.
        totalDiasLabel.setText(forma.format(porDia) + xorDecode("", 208) + trabajados + xorDecode("", 208) + forma.format(porDia * trabajados) + xorDecode("", 208));
        // Shows the salary and a daily rate of salary / 30, for example 30000 and 1000.
        jornalBasicoLabel.setText(xorDecode("", 208) + forma.format(contrato.getSueldo()) + xorDecode("", 208)+forma.format(contrato.getSueldo()/30) );
        // For one remuneration type the label is rewritten to show the salary in both places,
        // without dividing.
        if(contrato.getTipoRemuneracion().getNombre().equals(xorDecode("", 208))){
            
          jornalBasicoLabel.setText(xorDecode("", 208) + forma.format(contrato.getSueldo()) + xorDecode("", 208)+forma.format(contrato.getSueldo()) );    
        }
    }

    private int getMesesTrabajados(Fecha aux) {

        int zafras = 1;

        Fecha aux1 = contrato.getFechaIngreso();
        if (aux.getAnio() == aux1.getAnio()) {

            zafras = (aux1.getMes() - aux.getMes()) + 1;

        }

        return zafras;

    }

    /**
     * Same flow as otrasTxtKeyReleased for the bonus fields: clean, write back, scale by ipd, and
     * recompute totals only on a successful parse.
     */
    private void aguinaldoTxtKeyReleased() {

        String aux = aguinaldoTxt.getText().trim().replace(xorDecode("", 208), xorDecode("", 208));
        aguinaldoTxt.setText(aux);
        aguinaldoTxt.end();
        try {
                double aguin=Double.parseDouble(aux);
                aguin*=ipd;
            aguinaldoTxt1.setText(forma.format(aguin));
            calculoTotal();
            calculoTotalRenuncia();
        } catch (Exception e) {

            aguinaldoTxt1.setText(aux);
        }
    }

    /**
     * Same flow for the overtime fields; a failed parse copies the raw text to the scaled field
     * and leaves the totals unchanged.
     */
    private void extrasTxtKeyReleased() {
        String aux = extrasTxt.getText().trim().replace(xorDecode("", 208), xorDecode("", 208));
        extrasTxt.setText(aux);
        extrasTxt.end();
        
        try {
                double aguin=Double.parseDouble(aux);
                aguin*=ipd;
            extrasTxt1.setText(forma.format(aguin));
            calculoTotal();
            calculoTotalRenuncia();

        } catch (Exception e) {

            extrasTxt1.setText(aux);

        }
    }

  

    private void cargoHorasExtras(Contrato con) {

        try {
            int x=persona.getId();
            ArrayList<Fecha>arr=CFuncionario.getInstance().getMesesRetrocedoUnAnio(fe);
            double hors=Fabricar.getInstance().getHorasExtrasBaja(arr,x);
            // The hours value is shown only until the money amount from getMontoHE replaces it
            // three lines below.
            extrasTxt.setText(hors+"");
            double aux;
            aux=CDatos.getInstance().getMontoHE(persona, con, trabajados,fe);
             extrasTxt.setText(Fabricar.getInstance().rendodeoDos(aux)+"");

            // The scaled amount goes through rendodeoDos after multiplying by ipd and is also kept
            // in total[1].
            aux = Fabricar.getInstance().rendodeoDos(aux*ipd);
            extrasTxt1.setText(String.valueOf(aux));
            total[1] = aux;

        } catch (SQLException ex) {
            // On a database error the message is shown and both fields keep whatever they held.
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }

    }

    /**
     * Runs only for one remuneration type: the base field gets the salary and the scaled field
     * gets the salary times min(element 0, 6) times ipd.
     */
    private void muestroAlgunosCalculos() {

        String s = contrato.getTipoRemuneracion().getNombre();
        if (s.equals(xorDecode("", 208))) {
         
            double sueldo = contrato.getSueldo();
            double aguin = 0.0;
            int mes = 0;
            mensualTxt.setText(Fabricar.getInstance().rendodeoDos(sueldo)+"");
            // aguin is still 0 here, so the scaled field shows zero until it is set after the
            // branch.
            mensualTxt1.setText(forma.format(aguin*ipd));
           

            // Worked case: salary 20000 and seniority 3, 4 gives 60000 with mes 4, since a nonzero
            // element 1 adds one; with ipd 2 the scaled field shows 120000.
            if (antiguedad.get(0) >= 6) {
                //6 o más
                aguin = sueldo * 6;
             
                mes = 6;
                total[0] = aguin;
                calculoTotal();
                calculoTotalRenuncia();
                
            } else {
               //menor a 6
                aguin = sueldo * antiguedad.get(0);
              
                mes = antiguedad.get(0);
                if (antiguedad.get(1) > 0) {

                    mes++;

                }
                total[0] = aguin;

                calculoTotal();
                calculoTotalRenuncia(); 

            }
            mensualTxt1.setText(forma.format(aguin*ipd));
            // Formatted output gets a character substitution so calculoTotal can parse it back.
            mensualTxt1.setText(mensualTxt1.getText().replace(xorDecode("", 208), xorDecode("", 208)));
            mensualLabel.setText(antiguedad.get(0) + xorDecode("", 208) + antiguedad.get(1) + xorDecode("", 208) + mes);

        }

    }

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The selected employee id and history date must already be set on Fabricar before this
        // view loads.
        int id = Fabricar.getInstance().getId();
        persona = Fabricar.getInstance().getEmpresa().getEmpleado(id);
         Fecha fe=Fabricar.getInstance().getFechaHistorial();
        cargoInicio(persona,fe);
        // Overwrites the base licence and vacation fields with values from a newly loaded leave
        // view; the scaled twins and the totals are not updated here.
        cargoLicencia();
        
    }

    /**
     * Bonus share is the sum of getMontoParaAguinaldo over the months returned by
     * getMesesAguinaldo, divided by 12; a 240000 sum gives a 20000 base and 40000 scaled with ipd
     * 2.
     */
    private void calculoAguinaldo() {
        int i = 0;
        double monto1=0;
        Fecha fin=new Fecha();
        try{
        // Any exception leaves the default Fecha; the contract's leave date is then overridden by
        // the date parsed from fechaBajaLabel.
        fin = contrato.getFechaBaja().getFecha();}
        catch(Exception e){}
        try{
            fin=new Fecha(fechaBajaLabel.getText());
            
        }catch(Exception e){Fabricar.getInstance().
                mostrarMensaje(xorDecode("", 208));}
     

        ArrayList<Fecha> fech = CDatos.getInstance().getMesesAguinaldo(fin);
        while (fech.size() > i) {

            try {
                monto1 += Fabricar.getInstance().getMontoParaAguinaldo(fech.get(i), persona.getId());
            } catch (SQLException ex) {
                System.out.println(ex.toString());
            }
            i++;

        }
        double aux=monto1/12;
        total[4]=aux*ipd;
        calculoTotal();
        aguinaldoTxt.setText((Fabricar.getInstance().rendodeoDos(aux))+"");
        aguinaldoTxt1.setText((Fabricar.getInstance().rendodeoDos(aux*ipd))+"");
        
    }

    /**
     * Order matters: the history sets trabajados, which muestroAntiguedad shows, and
     * muestroAntiguedad sets ipd and antiguedad, which the monthly and bonus steps multiply by.
     */
    public void todosCalculos(Fecha fechaActual) {
        try {

            cargoDatosEmpleado();
            getHistorialSueldosNuevo(persona.getId());
            muestroAntiguedad(fechaActual);
            muestroAlgunosCalculos();
            calculoAguinaldo();
            calculoTotal();
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            System.out.println(ex.toString());
        }

    }

    /**
     * Header line built from the person and the remuneration type name; any exception leaves the
     * label as it was.
     */
    private void cargoDatosEmpleado() {
        try {
            String auxAux = "";
            auxAux = contrato.getTipoRemuneracion().getNombre();

            datosTxt.setText(persona.toString() + xorDecode("", 208) + auxAux + xorDecode("", 208));
        } catch (Exception e) {

        }

    }

    /**
     * Public entry used by cambiarFechaBaja: sets the leave-date label and runs the full reload
     * for that date.
     */
    public void muestroFechaPago(Fecha f) {

        fechaBajaLabel.setText(f.toString());
        cargoInicio(persona, f);

    }

    /**
     * Rebuilds the whole screen for date f: fe and fechaLiquidaLabel take f, while seniority and
     * the picker use the contract's leave date when one exists.
     */
    private void cargoInicio(Persona per, Fecha f) {
        montos = new ArrayList<Double>();
        fe = f;
        fechaLabel.setText(fe.pasoAletras());
        // The contract is picked by today's date, not by f.
        contrato = per.getContratoFechaIgualOMayor(Fabricar.getInstance().getFechaHoy());
        Fecha f1=f;
        try{
            // Any exception, such as a contract with no leave record, keeps f1 equal to f.
            f1=contrato.getBaja().getFecha();
        }catch(Exception e){
            
        }
        fechaLiquidaLabel.setText(f.muestroMesFormateada());
        fechaBajaLabel.setText(f.toString());
        fechaBaja.setValue(f1.cambioALocalDate());
        fechaIngreso.setText(contrato.getFechaIngreso().toString());
        // Calculations run with f1, so the seniority end is the recorded leave date when the
        // contract has one.
        todosCalculos(f1);
        cargoHorasExtras(contrato);

       
        // The leave view is loaded only to read its computed amounts; its root node is not shown.
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(getClass().getClassLoader().
                getResource(""));
        try {
            Parent root = loader.load();
        } catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
        LicenciaMensualController mensualCon = loader.getController();
        double m = mensualCon.getMontoLicencia();
        double mv = mensualCon.getMontoVacacinal();
        // Fills the licence and vacation fields and their scaled twins with the current ipd, then
        // both totals.
        setLicencia(m, mv);
        calculoTotal();
        calculoTotalRenuncia();
        
        
       
    }

    /**
     * Adds the six scaled fields; if any does not parse, the exception text is shown and the total
     * becomes 0.
     */
    private void calculoTotal() {
        double ope=0.0;
        double aguin=0.0;
        try{
        
        ope = (Double.parseDouble(mensualTxt1.getText()));
        ope += Double.parseDouble(extrasTxt1.getText());
        ope += Double.parseDouble(licenciaTxt1.getText());
        ope += Double.parseDouble(vacacionalTxt1.getText());
        aguin= Double.parseDouble(aguinaldoTxt1.getText());
        ope += aguin;
        ope += Double.parseDouble(otrasTxt1.getText());
       
      
        }catch(Exception e){
            Fabricar.getInstance().mostrarMensaje(e.toString());
            ope = 0.0;
        }
        
        totalTxt.setText(forma.format(ope));
        // The formatted total gets the same character substitution as the other scaled fields.
        String s = totalTxt.getText().replace(xorDecode("", 208), xorDecode("", 208));
        totalTxt.setText(s);
    }
    
    
    /**
     * Adds the six base fields into totalRenunciaTxt and snapshots the base and scaled fields,
     * which the receipt buttons read.
     */
    private void calculoTotalRenuncia(){
        double ope=0.0;
        double aguin=0.0;
        try{
        
        ope = (Double.parseDouble(mensualTxt.getText()));
        ope += Double.parseDouble(extrasTxt.getText());
        ope += Double.parseDouble(licenciaTxt.getText());
        ope += Double.parseDouble(vacacionalTxt.getText());
        aguin= Double.parseDouble(aguinaldoTxt.getText());
        ope += aguin;
        ope += Double.parseDouble(otrasTxt.getText());
        datosRenuncia=new double[7];
        datosRenuncia[0]=Double.parseDouble(mensualTxt.getText());
        datosRenuncia[1]=Double.parseDouble(extrasTxt.getText());
        datosRenuncia[2]=Double.parseDouble(licenciaTxt.getText());
        datosRenuncia[3]=Double.parseDouble(vacacionalTxt.getText());
        datosRenuncia[4]=Double.parseDouble(aguinaldoTxt.getText());
        datosRenuncia[5]=Double.parseDouble(otrasTxt.getText());
        // The scaled snapshot is built in a local array and assigned only after all six parses
        // succeed.
        double[] despido=new double[7];
        despido[0]=Double.parseDouble(mensualTxt1.getText());
        despido[1]=Double.parseDouble(extrasTxt1.getText());
        despido[2]=Double.parseDouble(licenciaTxt1.getText());
        despido[3]=Double.parseDouble(vacacionalTxt1.getText());
        despido[4]=Double.parseDouble(aguinaldoTxt1.getText());
        despido[5]=Double.parseDouble(otrasTxt1.getText());
        datosDespido=despido;
        
       
      
        }catch(Exception e){
            Fabricar.getInstance().mostrarMensaje(e.toString());
            ope = 0.0;
        }
        
        totalRenunciaTxt.setText(forma.format(ope));
        String s = totalRenunciaTxt.getText().replace(xorDecode("", 208), xorDecode("", 208));
        totalRenunciaTxt.setText(s);
        
    }

    /**
     * Base values go through rendodeoDos as given; scaled values are multiplied by ipd first.
     */
    public void setLicencia(double m, double mV) {
        licenciaTxt.setText(Fabricar.getInstance().rendodeoDos(m) + "");
         licenciaTxt1.setText(Fabricar.getInstance().rendodeoDos(m*ipd) + "");
        vacacionalTxt.setText(Fabricar.getInstance().rendodeoDos(mV) + "");
         vacacionalTxt1.setText(Fabricar.getInstance().rendodeoDos(mV*ipd) + "");

    }
    

    @FXML
    private TextField vacacionalTxt1;

    @FXML
    private TextField totalTxt;

    @FXML
    private TextField vacacionalTxt;
    @FXML
    private TextField totalRenunciaTxt;

    @FXML
    private Label totalDiasLabel;

    
    private void cargoTabla1() {

    }


    /**
     * Replaces every column and row with five text columns, each bound by PropertyValueFactory to
     * a property of the row object.
     */
    private void encabezadoTablaMensual() {
        tabla.getColumns().clear();
        tabla.getItems().clear();

        TableColumn columna = new TableColumn(xorDecode("", 208));
        columna.setId(xorDecode("", 208));
        columna.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(0, columna);

        TableColumn columna1 = new TableColumn(xorDecode("", 208));
        columna1.setId(xorDecode("", 208));
        columna1.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(1, columna1);

        TableColumn columna2 = new TableColumn(xorDecode("", 208));
        columna2.setId(xorDecode("", 208));
        columna2.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(2, columna2);

        TableColumn columna3 = new TableColumn(xorDecode("", 208));
        columna3.setId(xorDecode("", 208));
        columna3.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(3, columna3);

        TableColumn columna4 = new TableColumn(xorDecode("", 208));
        columna4.setId(xorDecode("", 208));
        columna4.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(4, columna4);

    }

   

   

    /**
     * Builds a receipt from the scaled amounts: each concept copy gets the scaled value as its
     * amount and a formula text joining the base value and ipd.
     */
    public void cargoConceptosIPD() {

        try {
            List<Concepto> listaConceptos = new ArrayList();
            
            Concepto c1 = CDatos.getInstance().getCopiaConcepto(35);
            
            // Snapshot indexes map as 0 monthly, 1 overtime, 2 licence, 3 vacation, 4 bonus, 5
            // other.
            double aux = getDatosDespido()[0];
            c1.setFormula(getDatosRenuncia()[0]+xorDecode("", 208)+ipd);
           
            c1.setCalculado(false);
            c1.setMontoAux(aux);
            c1.setMonto_aux(aux);
            Concepto c2 = CDatos.getInstance().getCopiaConcepto(2);
            aux = getDatosDespido()[1];
            c2.setFormula(getDatosRenuncia()[1]+xorDecode("", 208)+ipd);
          
            c2.setMontoAux(aux);
            c2.setMonto_aux(aux);
            c2.setCalculado(false);
            
            
            listaConceptos.add(c1);
            listaConceptos.add(c2);
            
            Concepto c3 = CDatos.getInstance().getCopiaConcepto(13);
            aux = getDatosDespido()[4];
            c3.setFormula(getDatosRenuncia()[4]+xorDecode("", 208)+ipd);
            c3.setMontoAux(aux);
            c3.setMonto_aux(aux);
            c3.setCalculado(false);
            
            listaConceptos.add(c3);
            
            // This concept gets the amount but no formula and no setCalculado(false).
            Concepto c4 = CDatos.getInstance().getCopiaConcepto(53);
            aux = getDatosDespido()[5];
            c4.setMontoAux(aux);
            c4.setMonto_aux(aux);
           
            listaConceptos.add(c4);
            
           Concepto c5 = CDatos.getInstance().getCopiaConcepto(14);
            c5.setCantidad(1.0);
            aux = getDatosDespido()[2];
            c5.setFormula(getDatosRenuncia()[2]+xorDecode("", 208)+ipd);
            c5.setMontoAux(aux);
            c5.setMonto_aux(aux);
            c5.setCalculado(false);
            listaConceptos.add(c5);
         
            
              Concepto c6 = CDatos.getInstance().getCopiaConcepto(66);
         
            aux = getDatosDespido()[3];
             c6.setFormula(getDatosRenuncia()[3]+xorDecode("", 208)+ipd);
            c6.setMontoAux(aux);
            
           
            c6.setCalculado(false);
          
           listaConceptos.add(c6);
            
           // Four more concepts are added as plain copies, with no amount set here.
           Concepto c7 = CDatos.getInstance().getCopiaConcepto(9);
            listaConceptos.add(c7); 
           c7 = CDatos.getInstance().getCopiaConcepto(74);
             listaConceptos.add(c7); 
           c7 = CDatos.getInstance().getCopiaConcepto(6);
             listaConceptos.add(c7); 
           c7 = CDatos.getInstance().getCopiaConcepto(5);
             listaConceptos.add(c7); 
              // The list, person, date and type 4 are set on Fabricar before the receipt view is
              // loaded.
              Fabricar.getInstance().setConceptosBaja(listaConceptos);
              Fabricar.getInstance().setPersona(persona);
            
              String[] sp = fechaLiquidaLabel.getText().trim().split(xorDecode("", 208));

        int mes = Integer.parseInt(sp[0]);
        int anio = Integer.parseInt(sp[1]);
              
              // The receipt date is the first day of the month shown in fechaLiquidaLabel; an
              // unparsable label throws before any window opens.
              Fecha fechaB=new Fecha(1,mes,anio);
              Fabricar.getInstance().setFechaHistorial(fechaB);
              Fabricar.getInstance().setTipo(4); 
              FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().
                getResource(""));
               
            Parent reecibo = loader.load();
            // The receipt controller is stored in a static field of FXMLPrincipalController for
            // other screens to reach.
            FXMLPrincipalController.controladorSueldos = loader.<ReciboController>getController();
            Scene sc = new Scene(reecibo);
            Stage s = new Stage(StageStyle.DECORATED);
            // Application-modal, so other windows of the application take no input until the
            // receipt is closed.
            s.initModality(Modality.APPLICATION_MODAL);

            s.setScene(sc);
            s.show();
            
              
        }catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same flow as cargoConceptosIPD but with the base amounts and no ipd formula.
     */
    private void cargoReciboRenuncia() {
        try {
            List<Concepto> listaConceptos = new ArrayList();
            
            Concepto c2 = CDatos.getInstance().getCopiaConcepto(1);
            double aux = getDatosRenuncia()[0];
            c2.setMontoAux(aux);
            c2.setMonto_aux(aux);
           
            Concepto c3 = CDatos.getInstance().getCopiaConcepto(2);
            aux = getDatosRenuncia()[1];
            c3.setMontoAux(aux);
           
            c3.setMonto_aux(aux);
            c3.setCalculado(false);
            
            listaConceptos.add(c2);
            listaConceptos.add(c3);
            
            Concepto c4 = CDatos.getInstance().getCopiaConcepto(13);
            aux = getDatosRenuncia()[4];
           
            c4.setMontoAux(aux);
            c4.setMonto_aux(aux);
            c4.setCalculado(false);
            
            listaConceptos.add(c4);
            
            Concepto c5 = CDatos.getInstance().getCopiaConcepto(53);
            aux = getDatosRenuncia()[5];
            c5.setMontoAux(aux);
            c5.setMonto_aux(aux);
            
            listaConceptos.add(c5);
            
           // The licence concept gets a fixed formula and quantity 1.
           Concepto c6 = CDatos.getInstance().getCopiaConcepto(22);
            c6.setFormula(xorDecode("", 208));
            c6.setCantidad(1.0);
            aux = getDatosRenuncia()[2];
            c6.setMontoAux(aux);
            c6.setMonto_aux(aux);
            c6.setCalculado(false);
            listaConceptos.add(c6);
         
            
              Concepto c7 = CDatos.getInstance().getCopiaConcepto(20);
            c7.setFormula("");
            
            c7.setMontoAux(getDatosRenuncia()[3]);
            c7.setCalculado(false);
            
           listaConceptos.add(c7);
            
           Concepto c8 = CDatos.getInstance().getCopiaConcepto(9);
            listaConceptos.add(c8); 
           c8 = CDatos.getInstance().getCopiaConcepto(74);
             listaConceptos.add(c8); 
           c8 = CDatos.getInstance().getCopiaConcepto(6);
             listaConceptos.add(c8); 
           c8 = CDatos.getInstance().getCopiaConcepto(5);
             listaConceptos.add(c8); 
              Fabricar.getInstance().setConceptosBaja(listaConceptos);
              Fabricar.getInstance().setPersona(persona);
            String[] sp = fechaLiquidaLabel.getText().trim().split(xorDecode("", 208));

        int mes = Integer.parseInt(sp[0]);
        int anio = Integer.parseInt(sp[1]);
              Fecha fechaB=new Fecha(1,mes,anio);
              Fabricar.getInstance().setFechaHistorial(fechaB);
              Fabricar.getInstance().setTipo(4); 
              FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().
                getResource(""));
               
            Parent reecibo = loader.load();
            FXMLPrincipalController.controladorSueldos = loader.<ReciboController>getController();
            Scene sc = new Scene(reecibo);
            Stage s = new Stage(StageStyle.DECORATED);
            s.initModality(Modality.APPLICATION_MODAL);

            s.setScene(sc);
            s.show();
            
              
        }catch (IOException ex) {
            Logger.getLogger(BajaController.class.getName()).log(Level.SEVERE, null, ex);
        }
    
    }

    
    /**
     * Rebuilds the history table: a first column whose cells are styled by value, four plain
     * property columns and a button column.
     */
    private void encabezadoHistorial() {
        tabla.getColumns().clear();
        tabla.getItems().clear();

        TableColumn columna = new TableColumn(xorDecode("", 208));
        columna.setId(xorDecode("", 208));
        columna.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        columna.setCellFactory(new Callback<TableColumn<Object, String>, TableCell<Object, String>>() {
            @Override
            public TableCell<Object, String> call(TableColumn<Object, String> param) {
                return new TableCell<Object, String>() {
                    @Override
                    protected void updateItem(String item, boolean empty) {
                        super.updateItem(item, empty);
                        // Cells are reused by TableView, so each branch sets both style and text
                        // to avoid showing a previous row's look.
                        if (item != null && !isEmpty()) {
                            try {
                                if (item.equals(xorDecode("", 174))) {
                                    setStyle(xorDecode("", 174));
                                    setText(item);
                                } else if (item.equals(xorDecode("", 174))) {
                                    setStyle(xorDecode("", 174));
                                    setText(item);
                                } else if (item.equals(xorDecode("", 174))) {
                                    setStyle(xorDecode("", 174));
                                    setText(item);
                                } else {

                                    setText(item);
                                }
                            } catch (Exception e) {
                            }

                        } else {
                            // Empty or null cells get a style and null text, clearing what a
                            // reused cell showed before.
                            try {
                                setStyle(xorDecode("", 174));
                                setText(item);
                            } catch (Exception e) {
                            }
                        }
                    }

                };
            }

        });
        tabla.getColumns().add(0, columna);

        TableColumn columna1 = new TableColumn(xorDecode("", 208));
        columna1.setId(xorDecode("", 208));
        columna1.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(1, columna1);

        TableColumn columna2 = new TableColumn(xorDecode("", 208));
        columna2.setId(xorDecode("", 208));
        columna2.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(2, columna2);

        TableColumn columna3 = new TableColumn(xorDecode("", 208));
        columna3.setId(xorDecode("", 208));
        columna3.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(3, columna3);

        TableColumn columna4 = new TableColumn(xorDecode("", 208));
        columna4.setId(xorDecode("", 208));
        columna4.setCellValueFactory(
                new PropertyValueFactory<Object, String>(xorDecode("", 208)));

        tabla.getColumns().add(4, columna4);
        AgregoBotonReciboSueldo();

    }

    /**
     * Adds a column with one button per non-empty row; clicking it opens the receipt of that row's
     * payslip.
     */
    private void AgregoBotonReciboSueldo() {
        TableColumn colBtn = new TableColumn(xorDecode("", 208));

        Callback<TableColumn<Object, Void>, TableCell<Object, Void>> cellFactory = new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {

            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {

                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {

                    private final Button btn = new Button(xorDecode("", 65));

                    {
                        btn.setOnAction((ActionEvent event) -> {
                            try {
                                // Rows must be LiquidacionMensual, as getHistorialSueldosNuevo
                                // adds; the person, date and type are taken from the row.
                                LiquidacionMensual liq=(LiquidacionMensual) getTableView().getItems().get(getIndex());
                                System.out.println(xorDecode("", 65) + liq.getNombre());
                                Persona p=Fabricar.getInstance().getEmpresa().getEmpleado(liq.getIdePersona());
                                Fabricar.getInstance().setPersona(p);
                                Fabricar.getInstance().setFechaHistorial(liq.getFecha());
                               Stage stage = new Stage();
                               Fabricar.getInstance().setTipo(liq.getTipo());
                        

                FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().
                        getResource(""));
               
       
            Parent reecibo = loader.load();
            FXMLPrincipalController.controladorSueldos = loader.<ReciboController>getController();
            Scene sc = new Scene(reecibo);
            Stage s = new Stage(StageStyle.DECORATED);
            s.initModality(Modality.APPLICATION_MODAL);

            s.setScene(sc);
            s.show();
           
        } catch (IOException ex) {
                            } 
                        });
                    }

                    @Override
                    public void updateItem(Void item, boolean empty) {
                        super.updateItem(item, empty);
                        // Empty rows get no graphic, so reused cells below the data show no
                        // button.
                        if (empty) {
                            setGraphic(null);
                        } else {
                            btn.setCursor(Cursor.HAND);
                            btn.setPrefHeight(15);
                            btn.setId(xorDecode("", 65));
                           
                            setGraphic(btn);
                        }
                    }
                };

                return cell;
            }
        };

        colBtn.setCellFactory(cellFactory);
        tabla.getColumns().add(colBtn);

    }
    

    /**
     * Rebuilds the table headers, resets trabajados, then adds every payslip of each lookback
     * month and counts the type-0 ones.
     */
    private void getHistorialSueldosNuevo(int ci) throws SQLException {

        encabezadoHistorial();
        int i = 0;
        trabajados = 0.0;
        int suc=Fabricar.getInstance().getEmpresa().getCodigo();
        // Keeps the salary history for this person and the company code in lista.
        lista =Fabricar.getInstance().getHistorialSueldo(ci,suc);

        ArrayList<Fecha> feZ = CFuncionario.getInstance().getMesesRetrocedoUnAnio(fe);
        //Meses a liquidar 1 a 1
        while (feZ.size() > i) {

           
            ArrayList<LiquidacionMensual> liq = CBaseDatos.getInstance().
                    getLiquidacionMensual(feZ.get(i), ci);
            for(int j=0;liq.size()>j;j++){
                // Only type-0 payslips count as worked months; with 12 months each holding one
                // type-0 and one other payslip, trabajados is 12 and the table has 24 rows.
                if(liq.get(j).getTipo()==0){
                    
                    trabajados++;
                }
            }

            
            tabla.getItems().addAll(liq);
            i++;

        }
        mesesTrabTxt.setText(xorDecode("", 208) + trabajados);
    }

    /**
     * Loads the leave view to read its licence and vacation amounts and writes them, rounded by
     * rendodeoDos, into the base fields.
     */
    private <A, B, C, D, E> void cargoLicencia() {
        try {

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getClassLoader().
            getResource(""));
            
            Parent root = loader.load();

            Scene scene = new Scene(root);
            licen = loader.<LicenciaMensualController>getController();
            double m = CDatos.getInstance().
            rendodeoDos(licen.getMontoLicencia());
            double mv = CDatos.getInstance().
            rendodeoDos(licen.getMontoVacacinal());
            
            licenciaTxt.setText(String.valueOf(m));
             vacacionalTxt.setText(String.valueOf(mv));
            System.out.println(String.valueOf(m));
        } catch (IOException e) {
            // On a load error only the message is printed and both fields keep their earlier text.
            System.out.println(e.toString());

        }
    }

    // Revierte el XOR con la clave dada sobre cada caracter del texto
    private static String xorDecode(String s, int key) {
        // XOR is its own inverse, so the same key restores the input and the length never changes;
        // the int key is narrowed to char by the compound assignment.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }

}
