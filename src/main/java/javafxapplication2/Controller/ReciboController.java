/*
 * Drives the payslip screen for one employee and period. initialize reads the person, liquidation
 * kind (tipo), period and number format from the Fabricar singleton, finds the contract open at
 * that period, and builds the working concept list `liquidacion`. The list comes either from a
 * saved record or from defaults chosen by tipo. cargoConceptosHoy is the central step: it
 * recomputes every concept amount, rebuilds the haberes and descuentos tables and the totals, and
 * writes the list back to the Persona. Add, edit, delete and month-browse actions all end in that
 * method or in cargoConceptos. Save goes through CBaseDatos, and printing builds a DatosRecibo
 * from the screen fields and the totals.
 */
package javafxapplication2.Controller;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Aguinaldo;
import Dominio.Aportacion;
import Dominio.Banco;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoBanco;
import Dominio.Datos.DatoConcepto;
import Dominio.Datos.DatoLiquidacionMonto;
import Dominio.Datos.DatosIRPF;
import Dominio.Datos.DatosIRPF2017;
import Dominio.Datos.DatosIRPF2023;
import Dominio.Datos.DatosRecibo;
import Dominio.Datos.Fecha;
import Dominio.Datos.Irpf;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.Val;

import Fabrica.Fabricar;

import IRPF.CalculoIRPD2023Jpanel;
import IRPF.CalculoIRPFJD;
import IRPF.CalculoIRPFJD2017;

import MelneRio.Conceptos.ElijoConceptoController;
import MelneRio.Recibos.FechaDePagoController;

import Reportes.Reporte;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.embed.swing.SwingNode;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

/**
 * One instance backs one payslip window, but the three static lists below are shared by every
 * instance of the class.
 */
public class ReciboController implements Initializable {
    
    /**
     * Working concept list for the period shown. Several methods replace the reference rather than
     * only clearing it. Code that captured an earlier reference, such as an editor given it
     * through cargoControlador, keeps that earlier list object.
     */
    List<Concepto> liquidacion;    
    /**
     * Running sums rebuilt by cargoConceptosHoy and cargoConceptos, in the currency the amounts
     * were shown in. cargoLiquidacionGuardada overwrites them with the stored totals. The receipt
     * builders derive the rounding and the net pay from them.
     */
    private double totalHaberes=0;
    private double totalDescuentos=0;
    /**
     * Concepts placed in the haberes table, cleared and refilled on every rebuild.
     * getConceptoHaberes searches this list by id when an edit button is pressed.
     */
    public static List<Concepto> haberes = new ArrayList<Concepto>();
    /**
     * Counterpart of haberes for the descuentos table. getConceptoDescuentos looks concepts up
     * here by id.
     */
    public static List<Concepto> descuentos = new ArrayList<Concepto>();
    /**
     * Row copies for printing. cargoConceptosHoy clears it before refilling, while cargoConceptos
     * only appends to it.
     */
    public static List<Concepto_Aux> conceptosParaImprimir = new ArrayList<Concepto_Aux>();
    /**
     * Set from Fabricar in muestroDatosInicio. cargoConceptosHoy then swaps it for the dollar or
     * peso format on every rebuild, so later formatting follows the last rebuild.
     */
    private DecimalFormat formato;
    private Contrato contrato;
    private Fecha fecha;
    /**
     * Receipt title. It is reassigned from tipo, and for tipo 0 from the contract's remuneration
     * type, before the title is shown or printed.
     */
    private String documento=decodificar("", 144);
    private FXMLPrincipalController ppal;
    /**
     * Period dates handed to guardoLiquidacion. Guardar sets both to today only when tipo is 2;
     * otherwise they stay null.
     */
    private Fecha feLicenciaIni;
    private Fecha feLicenciaFin;
    /**
     * Liquidation kind read from Fabricar. Branches throughout test the values 0 to 6.
     */
    private int tipo=0;
    /**
     * Refreshed from Fabricar each time cargoLiquidacion() runs, then passed to CDatos.getMonto
     * through cargoConceptosHoy.
     */
    boolean dePlanilla=false;
    private Persona per;
    private boolean Montos_Constru;
    /**
     * Last exchange rate that getCotizacion parsed successfully. A failed parse does not update
     * it.
     */
    private double cotizacion;
   
    @FXML
    private Button botonGuardar;
    @FXML
    private Button botonImprimir;
    @FXML
    private Button botonImprimir1;
    @FXML
    private Button botonPDF;
    @FXML
    private RadioButton via1;
    @FXML
    private RadioButton via2;
    @FXML
    private ToolBar jPanel2;
    @FXML
    private ToggleGroup viasgrupo;
    @FXML
    private TextField cotizacionTxt;
    @FXML
    private TextField bancoTxt;
    @FXML
    private TextField computadoIrpfTxt;
    @FXML
    private TextField cuentaTxt;
    @FXML
    private Label datoEmpleadoTxt;
    @FXML
    private TextField deduccionesIrpfTxt;
    @FXML
    private Label descuentosTxt;
    @FXML
    private Label empleadoTxt;
    @FXML
    Label fechaTxt;
    @FXML
    private TextField grabadoIrpfTxt;
    @FXML
    private Label guardadaTxt;
    @FXML
    private Label haberesTxt;
    @FXML
    private ImageView imagenLabel;
    @FXML
    private Label jLabel19;
    @FXML
    private Label jTextField2;
    @FXML
    private TextField liquidoTxt;
    @FXML
    private Label mesTxt;
    @FXML
    private TextField operacionTxt;
    
    
    @FXML
    private Button fechaPagoBoton;
    @FXML
    private TableView tablaDescuentos;
    @FXML
    private TableView tablaHaberes;
    @FXML
    private Label tipoTxt;
    @FXML
    private Pane panelMoneda;
    @FXML
    private RadioButton enDolaresRadioBoton;
    @FXML
    private RadioButton enPesosRadioBoton;
    @FXML
    private CheckBox modiDatosIRPFCHECK;
    
    
    
    @FXML
    void botonSalir(ActionEvent event) {
        // Closes the window that owns the event source.
        Fabricar.getInstance().cerrarVentana(event);
    }
    public ReciboController() {
        // Created in the constructor so the list exists before FXML injection and initialize run.
        this.liquidacion = new ArrayList<>();
    }
    @FXML
    void botonAgregarConcepto(ActionEvent event) {
        elijoConcepto();
    }
    @FXML
    void botonMostrarenDolares(ActionEvent event) {  
    }
    @FXML
    void botonGuardadaL(ActionEvent event) {
        // Steps the screen back one month and shows that month's saved liquidation, if there is
        // one.
        cargoLiquidacionGuardadaL();
    }
    @FXML
    void botonGuardadaR(ActionEvent event) {
        // Steps the screen forward one month and shows that month's saved liquidation, if there is
        // one.
        cargoLiquidacionGuardadaR();
    }
    @FXML
    void cambiarFechaPago(ActionEvent event) {
        CambiarFechaPago();
    }
    
    
    
    @FXML
    void totalesDisponibles(ActionEvent event) {
        // Enables or disables the three IRPF text fields to match the checkbox.
        checkDatosIRPF();
    }
    
    @FXML
    void verCalculoIRPF(ActionEvent event) {
        muestroCalculosIRPF();
    }
    @FXML
    void cargarConceptos(ActionEvent event) {
        // Reloads the concept list for the period in fechaTxt. This may prompt the user when a
        // saved liquidation already exists.
        this.cargoLiquidacion();
    }
    @FXML
    void botonGuardar(ActionEvent event) {
            Guardar(event);
    }
    @FXML
    void botonImprimir(ActionEvent event) {
        imprimoSueldoIReport();
    }
    @FXML
    void botonPDF(ActionEvent event) {
            // Writes the receipt to a PDF file, as opposed to the on-screen preview.
            GeneroArchivoPDF();
    }
    
    @FXML
    void botonVistaPrevia(ActionEvent event) {
        // Opens the receipt preview. Which builder is used depends on the save status label.
        imprimirRecibo();
    }
    public List<Concepto> getLiquidacion() {
        return liquidacion;
    }
    public Persona getPersona(){
        return this.per;
    }
    /**
     * Chooses the builder by the text of the status label, which pongoGuardada and pongoSinGuardar
     * write. When the label matches, generarPDFGuardado renders the saved figures; otherwise
     * generarPDF(true) previews the live figures.
     */
    private void imprimirRecibo(){
        if (guardadaTxt.getText().equals(decodificar("", 144))){
            generarPDFGuardado();
        }
        else {
            generarPDF(true);
        }
    }
    /**
     * A file is written only when the status label matches. Otherwise a message is shown. Any
     * exception from generarPDF becomes a message instead of propagating.
     */
    private void GeneroArchivoPDF(){ 
     
        if (guardadaTxt.getText().equals(decodificar("", 144))){
            try {
                generarPDF(false);
                
            } catch (Exception e) {
                String s=decodificar("", 144);
                mostrarMensaje(s);

            }
        }
        else {
                mostrarMensaje(decodificar("", 144));
        }
        
        try {
            // Asks the main screen to refresh its payslip table. Failures are ignored, including a
            // null ppal when parametros was never called.
            ppal.llenoTablaSueldos();
        } catch (Exception e) {
        }
    }
    
    /**
     * Builds the receipt from company data, the contract, the person, the on-screen totals and the
     * IRPF figures. Concepts are split into two lists by operation code. verRecibo true sends
     * everything to Fabricar.cargoSueldoPDF for preview; false writes a file through Reporte and
     * offers to open the folder.
     */
    private void generarPDF(boolean verRecibo){
        Val registro=Fabricar.getInstance().getRegistro();
        String s="";
        DatosRecibo recibo=new DatosRecibo();
        
        try {
            // When the license check reports inactive, the receipt is marked through setActivo.
            // SQL or network failures are only shown, and the receipt is still produced.
            if (!Fabricar.getInstance().estaActivo(registro)){
                s=decodificar("", 144);    
                recibo.setActivo(s);
            }
        } catch (SQLException | SocketException | UnknownHostException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
        Empresa empresa=Fabricar.getInstance().getEmpresa();
        
        recibo.setIdPer(per.getId()+"");
        recibo.setBse(empresa.getNroBSE());
        recibo.setPbs(empresa.getNroBPS());
        recibo.setRut(empresa.getRUT());
        recibo.setMtss(empresa.getNroMTSS());
        recibo.setDireccion(empresa.getDireccion());
        recibo.setLogo(empresa.getImagen());
        
        // Picks the title by tipo. For tipo 0 it also depends on whether the remuneration type id
        // is 1 or 2; any other id keeps the previous title.
        if (tipo==0 && contrato.getTipoRemuneracion().getId()==1){
            this.documento=decodificar("", 144);
        }
        if (tipo==0 && contrato.getTipoRemuneracion().getId()==2){
            this.documento=decodificar("", 144);
        }
        if (tipo==1)
        {
            this.documento=decodificar("", 144);
        }
        if (tipo==2)
        {
            this.documento=decodificar("", 144);
        }
        if(tipo==3)
        {
            this.documento=decodificar("", 144);
        }
        if(tipo==4)
        {
            this.documento=decodificar("", 144);
        }
        if(tipo==5)
        {
            this.documento=decodificar("", 144);
        }
        if(tipo==6)
        {
            this.documento=decodificar("", 144);
        }
        
        recibo.setDocumento(documento);
        
                
        // fechaTxt holds month then year, joined by a separator. A malformed text throws a parse
        // or index exception here, and nothing catches it.
        String[] str=fechaTxt.getText().trim().split(decodificar("", 144)) ;//años y mes
        int mes=Integer.parseInt(str[0]);//mes
        int año=Integer.parseInt(str[1]);//años
        // Day 1 is used because only the month and year are printed.
        Fecha feMesAño= new Fecha(1, mes, año);
        
        recibo.setFecha(feMesAño.pasoAletras());
        
        
        Persona per=this.per;
        String sector="";
        try {
           sector=contrato.getSector().toString();
        } catch (Exception e) {
        }
        
        // The contract slot shows either the recognized date or the contract id, with the title
        // that matches.
        if (contrato.imprimoFechaReconocida()){
                recibo.setContrato(contrato.getFechaReconocida().getFechaConCeroParentesis());
                recibo.setTituloFeRe(decodificar("", 144));
            }
        else {
             recibo.setContrato(contrato.getId()+"");
             recibo.setTituloFeRe(decodificar("", 144));
        }
       
        recibo.setIngreso(contrato.getFechaIngreso().getFechaConCeroParentesis());
        
        recibo.setNroCuenta(cuentaTxt.getText());
        recibo.setBanco(bancoTxt.getText());
        recibo.setObservacion(operacionTxt.getText());
        
       
                
        // If the person has no group, or any part of the lookup fails, the subgroup code of the
        // company's first group is used and the group number stays 0.
        int grsgr=0;
        String nombreSubgrupo="";
        try {
            dataGrupo grupoAux=per.getGrupo();
            grsgr=grupoAux.getGrupo().getID();
            nombreSubgrupo=grupoAux.getSubGrupo().getCodigo();
        } catch (Exception e) {
            nombreSubgrupo=Fabricar.getInstance().getEmpresa().getGrupos().get(0).getSubGrupo().getCodigo();
        }
                recibo.setGrsgr(grsgr+decodificar("", 144)+nombreSubgrupo);
        
        recibo.setApellido(per.getApellido()+decodificar("", 144)+per.getSdoapellido());
        recibo.setNombre(per.getNombre()+decodificar("", 144)+per.getSdonombre());
        recibo.setNombre_empresa(empresa.getNombre());
        
        
        String ci=per.getDocumento();
        try {
             // Inserts a separator at position 3 of the document number. If the insertion fails,
             // the raw number is printed.
             ci =CDatos.getInstance().inserStringEnPosic(ci, decodificar("", 144), 3); 
        } catch (Exception e) {
        }
        
        recibo.setCi(ci);
        
       
                recibo.setSector(sector);
        
        
               try {
                   recibo.setCargo(contrato.getCargo().getDescripcion());
        } catch (Exception e) {
        recibo.setCargo("");
        }
        
        
       
        try {
            recibo.setHorario(contrato.getRegimenHorario().toString());
        } catch (Exception e) {
        }
        recibo.setHaberes(haberesTxt.getText());
        recibo.setDescuentos(descuentosTxt.getText());
        recibo.setGravado(haberesTxt.getText());       
        // Rounding comes from Fabricar.getRedondeo on the net amount and is cut to two decimals.
        // For example, with haberes 1000.40, descuentos 200.00 and a returned rounding of -0.40,
        // the liquid printed is 800.00.
        double redondeo=Fabricar.getInstance().getRedondeo(totalHaberes-totalDescuentos);
        
        double redondeo2=CDatos.getInstance().formatearDecimales(redondeo, 2) ;
        
     
        
        String s_aux=redondeo2+"";
        
         CDatos.getInstance().replacePuntoXComa(s_aux);
         
        
        recibo.setRedondeo(formato.format(redondeo2));
        
        
        double liquidoAImprimir=totalHaberes-totalDescuentos+redondeo2;
       
        recibo.setLiquido(formato.format(liquidoAImprimir));
        // The int cast truncates toward zero, so 800.99 becomes 800 and -5.5 becomes -5. Only the
        // integer part is spelled out in words.
        int valorEntero=(int) (totalHaberes-totalDescuentos+redondeo2);
        recibo.setNumeroLetras(Fabricar.getInstance().getNumeroALetras(valorEntero));
        Fecha feFechaPago=new Fecha(fechaPagoBoton.getText());
            recibo.setFechaPago(feFechaPago.getFechaConCeroParentesis());
        /*****IMPUESTOS */
         Irpf irpf=Fabricar.getInstance().getPersona().getIrpf();
        double juv=0;
        if(irpf!=null){
            juv=irpf.getSeisPorciento();
            // Months 1 to 11 use the monthly totals, with getSeisPorciento taken off the gravado
            // figure: total 50000 and 3000 give gravado 47000 and computable 50000. December uses
            // the annual total for both. While the checkbox is ticked, the typed fields are
            // printed as they are.
            if(mes!=12){
                    if(modiDatosIRPFCHECK.isSelected()==false){
                        recibo.setGravadoIRPF(formato.format(irpf.getTotalParaCalculo()-juv));
                        recibo.setDeduccionesIRPF(formato.format(irpf.getTotalDescuento()));
                        recibo.setComputable(formato.format(irpf.getTotalParaCalculo()));
                    }
                    else{
                        recibo.setGravadoIRPF(grabadoIrpfTxt.getText());
                        recibo.setDeduccionesIRPF(deduccionesIrpfTxt.getText());
                        recibo.setComputable(computadoIrpfTxt.getText());
                    }
            }
            if(mes==12){
                if(modiDatosIRPFCHECK.isSelected()==false){
                    recibo.setGravadoIRPF(formato.format(irpf.getTotalParaCalculoAnual()));
                    recibo.setDeduccionesIRPF(formato.format(irpf.getTotalDescuento()));
                    recibo.setComputable(formato.format(irpf.getTotalParaCalculoAnual()));
                }
                else{
                    recibo.setGravadoIRPF(grabadoIrpfTxt.getText());
                    recibo.setDeduccionesIRPF(deduccionesIrpfTxt.getText());
                    recibo.setComputable(computadoIrpfTxt.getText());
                }
            }
            // Applied after the month branches, so for tipo 1 these fixed texts replace whatever
            // was set above.
            if(tipo==1){
                recibo.setGravadoIRPF(decodificar("", 144));
                recibo.setDeduccionesIRPF(decodificar("", 144));
                recibo.setComputable(decodificar("", 144));
            }
        }
        recibo.setNeto(liquidoTxt.getText());
        
        List<DatoConcepto> haberes= new ArrayList<DatoConcepto>(); 
        List<DatoConcepto> descuentos= new ArrayList<DatoConcepto>(); 
        
        // Concepts whose operation equals either of the two haberes codes go to haberes. Every
        // other concept goes to descuentos here, whereas the on-screen tables only take one exact
        // descuentos code.
        for (int i=0;i<liquidacion.size();i++){
            DatoConcepto item=new DatoConcepto(liquidacion.get(i).getCodigo()+"",liquidacion.get(i).getNombre(),formato.format(liquidacion.get(i).getMontoAux()),liquidacion.get(i).getFormula());
            if (liquidacion.get(i).getOperacion().equals(decodificar("", 144))||liquidacion.get(i).getOperacion().equals(decodificar("", 144))){
                haberes.add(item);
            }
            else {
                descuentos.add(item);
            }
          
        }
        // Selecting via1 prints two copies.
        boolean imprimo2Vias;
        if (via1.isSelected())
        {
            imprimo2Vias=true;
        }
        else  imprimo2Vias=false;
        if (verRecibo){
            Fabricar.getInstance().cargoSueldoPDF(haberes, descuentos, recibo,imprimo2Vias);
        }
        else {
            try {
                // The path is the canonical current directory plus the company name. It is used
                // only in the confirmation text and to open the folder, because Reporte chooses
                // its own output.
                String dirActual = new File(decodificar("", 144)).getCanonicalPath();
                String path=dirActual +decodificar("", 144)+Fabricar.getInstance().getEmpresa().getNombre();
                Reporte.getInstance().generoReportePDFRecibo(haberes, descuentos, recibo,imprimo2Vias);
                // The confirmation answer decides only whether the folder is opened. The main
                // screen's saved-state refresh runs either way, and its errors are printed.
                boolean simple=confirmarMensaje(decodificar("", 144)+path +decodificar("", 144));
                
                try {
                    ppal.actualizoGuardado();
                    
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
                
                if (simple) Fabricar.getInstance().abrirCarpeta(path);
            } catch (IOException ex) {
                mostrarMensaje(ex.getMessage());
            }
        }
        
       
    }    
    /**
     * Must be called by whoever opens this window. The ticket check in cargoConceptosHoy,
     * calculoConceptosConstru and the refreshes after save and PDF all read ppal.
     */
    public void parametros(FXMLPrincipalController ppal){
        this.ppal=ppal;
    }
    /**
     * Chooses the IRPF calculation view by period. Before 2017 it uses CalculoIRPFJD. From 2017
     * through March 2023 it uses the 2017 dialog. From April 2023 on it uses the 2023 panel. For
     * example, month 3 of 2023 takes the 2017 branch and month 4 of 2023 takes the 2023 one.
     */
    private void muestroVentanaIRPF(){
       try 
         {
             String str[] = fechaTxt.getText().trim().split(decodificar("", 144));// mes - año
        
             Fecha fecha= new Fecha(1, Integer.parseInt(str[0]), Integer.parseInt(str[1]));
             
             if (fecha.getAnio()<2017){
                     DatosIRPF dato=new  DatosIRPF(this.liquidacion, this.per, fecha);
             try {
                     new CalculoIRPFJD(this, true, dato).setVisible(true);
                 } catch (SQLException ex) {
                 } 
             }
             if (fecha.getAnio()>=2017 && fecha.getAnio()<2023 ||(fecha.getAnio()==2023 && fecha.getMes()<4)){
                // The exchange rate defaults to 1 when the text field does not parse. The contract
                // currency id is passed with it so the calculator can convert.
                double cot=1;
                int idMon=contrato.getMoneda().getId();
                try {
                cot=Double.parseDouble(this.cotizacionTxt.getText());
                } catch (NumberFormatException e) {
                }
                    DatosIRPF2017 dato=new  DatosIRPF2017(this.liquidacion, this.per, fecha,cot,idMon);
                    new CalculoIRPFJD2017(this, true, dato).setVisible(true);
             }
             
             if (fecha.getAnio()==2023 && fecha.getMes()>=4|| (fecha.getAnio()>2023)){
                double cot=1;
                int idMon=contrato.getMoneda().getId();
                try {
                cot=Double.parseDouble(this.cotizacionTxt.getText());
                } catch (NumberFormatException e) {
                }
                DatosIRPF2023 dato=new  DatosIRPF2023(this.liquidacion, this.per, fecha,cot,idMon);
                // The 2023 panel is a Swing component. It is wrapped in a SwingNode and anchored
                // on all sides inside a 1000 by 700 modal JavaFX stage. showAndWait blocks until
                // the user closes it.
                CalculoIRPD2023Jpanel panelReferencia = new CalculoIRPD2023Jpanel(this, true, dato);
                panelReferencia.setVisible(true);
                SwingNode swingNode= new SwingNode();
                swingNode.setContent(panelReferencia);
                AnchorPane contenedor= new AnchorPane();
                AnchorPane.setTopAnchor(swingNode, 0.0);
                AnchorPane.setBottomAnchor(swingNode, 0.0);
                AnchorPane.setLeftAnchor(swingNode, 0.0);
                AnchorPane.setRightAnchor(swingNode, 0.0);
                contenedor.getChildren().add(swingNode);
                
                Scene escena= new Scene (contenedor);
                Stage stage = new Stage ();
                
           
                stage.setHeight(700);
                stage.setWidth(1000);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(escena);
                stage.showAndWait();
             }            
         } 
         catch (SQLException ex) {
         }
    }    
    private void muestroCalculosIRPF() {
        this.muestroVentanaIRPF();
    }  
    
    /**
     * Renders a receipt for a liquidation already saved. The IRPF figures always come from the
     * text fields that cargoDatosExtras filled from the stored record. It always previews, through
     * cargoSueldoPDF, and runs no license check.
     */
    private void generarPDFGuardado(){
        DatosRecibo recibo=new DatosRecibo();
        Empresa configura=Fabricar.getInstance().getEmpresa();
       
        recibo.setBse(configura.getNroBSE());
        recibo.setPbs(configura.getNroBPS());
        recibo.setRut(configura.getRUT());
        recibo.setMtss(configura.getNroMTSS());
        recibo.setDireccion(configura.getDireccion());
        
        configura.getImagen();
        recibo.setLogo(configura.getImagen());
        
        if (tipo==0 && contrato.getTipoRemuneracion().getId()==1)
            this.documento=decodificar("", 144);
        
        
        if (tipo==0 && contrato.getTipoRemuneracion().getId()==2)
           this.documento=decodificar("", 144);
        
        if (tipo==1)
            this.documento=decodificar("", 144);
        
        if (tipo==2)
            this.documento=decodificar("", 144);
        if (tipo==3)
            this.documento=decodificar("", 144);
        
        if (tipo==4)
            this.documento=decodificar("", 144);
        
        if (tipo==5)
            this.documento=decodificar("", 144);
            
        if (tipo==6)
            this.documento=decodificar("", 144);
         recibo.setDocumento(this.documento);
        
        
        String[] str=fechaTxt.getText().trim().split(decodificar("", 144)) ;//años y mes
        int mes=Integer.parseInt(str[0]);//mes
        int año=Integer.parseInt(str[1]);//años
        
        Fecha feMesAño= new Fecha(1, mes, año);
        
        recibo.setFecha(feMesAño.pasoAletras());
        Persona per=this.per;
        String sector="";
        try {
           sector=contrato.getSector().toString();
        } catch (Exception exe) {
        }
        
        // The contract id is set first and replaced by the recognized date when the contract says
        // to print it. Here toStringConParentesis is used instead of the zero-padded form that
        // generarPDF uses.
        recibo.setContrato(contrato.getId()+"");
        recibo.setIngreso(contrato.getFechaIngreso().toString());
        if(contrato.imprimoFechaReconocida()){
            recibo.setTituloFeRe(decodificar("", 144));
            recibo.setContrato(contrato.getFechaReconocida().toStringConParentesis());
        }
        else recibo.setTituloFeRe(decodificar("", 144));
            
        
        recibo.setNroCuenta(cuentaTxt.getText());
        recibo.setBanco(bancoTxt.getText());
        recibo.setObservacion(operacionTxt.getText());
        
        int id=per.getId();
        recibo.setIdPer(id+"");
        
        int grsgr=0;
        String nombreSubgrupo="";
        try {
            dataGrupo grupoAux=per.getGrupo();
            grsgr=grupoAux.getGrupo().getID();
            nombreSubgrupo=grupoAux.getSubGrupo().getCodigo();
        } catch (Exception exe) {
            nombreSubgrupo=Fabricar.getInstance().getEmpresa().getGrupos().get(0).getSubGrupo().getCodigo();
        }
        recibo.setGrsgr(grsgr+decodificar("", 144)+nombreSubgrupo);
        recibo.setApellido(per.getApellido()+decodificar("", 144)+per.getSdoapellido());
        recibo.setNombre(per.getNombre()+decodificar("", 144)+per.getSdonombre());
        recibo.setNombre_empresa(configura.getNombre());
        
        String ci=per.getDocumento();
        try {
             ci =CDatos.getInstance().inserStringEnPosic(ci, decodificar("", 144), 3); 
        } catch (Exception excep) {
        }
        recibo.setCi(ci);
        recibo.setSector(sector);
       
        
        try {
            recibo.setCargo(contrato.getCargo().getDescripcion());
        } catch (Exception exe) {
        recibo.setCargo("");
        }
        try {
            recibo.setHorario(contrato.getRegimenHorario().toString());
        } catch (Exception exe) {
        }
        
        recibo.setHaberes(haberesTxt.getText());
        recibo.setDescuentos(this.descuentosTxt.getText());
        
        recibo.setGravado(this.haberesTxt.getText());
        
        // Same rounding rule as generarPDF: getRedondeo on the net, cut to two decimals, then
        // added to the liquid.
        double redon=Fabricar.getInstance().getRedondeo(totalHaberes-this.totalDescuentos);
        double redondeo=CDatos.getInstance().formatearDecimales(redon, 2);
        String s_aux=redondeo+"";
        CDatos.getInstance().replacePuntoXComa(s_aux);
        
        
        recibo.setRedondeo(formato.format(redondeo));
        
        double liquidoAImprimir=totalHaberes-totalDescuentos+redondeo;
        recibo.setLiquido(formato.format(liquidoAImprimir));
        int valorEntero=(int) (totalHaberes-totalDescuentos+redondeo);
       
        recibo.setNumeroLetras(Fabricar.getInstance().getNumeroALetras(valorEntero));
        
        /**** FECHA DE pago */
            recibo.setFechaPago(new Fecha(fechaPagoBoton.getText()).getFechaConCeroParentesis());
        
        /*****IMPUESTOS */
        
        recibo.setGravadoIRPF(grabadoIrpfTxt.getText());
        recibo.setDeduccionesIRPF(deduccionesIrpfTxt.getText());
        recibo.setComputable(computadoIrpfTxt.getText());
        
        // For tipo 1 the IRPF fields read from the text boxes are replaced by fixed texts.
        if(tipo==1){
                recibo.setGravadoIRPF(decodificar("", 144));
                recibo.setDeduccionesIRPF(decodificar("", 144));
                recibo.setComputable(decodificar("", 144));
            }
        /* EL LIQUIDO */
        recibo.setNeto(liquidoTxt.getText());
        
        
        List<DatoConcepto> haberes= new ArrayList<DatoConcepto>(); 
        List<DatoConcepto> descuentos= new ArrayList<DatoConcepto>(); 
        
        for (int i=0;i<liquidacion.size();i++){
            DatoConcepto item=new DatoConcepto(liquidacion.get(i).getCodigo()+"",liquidacion.get(i).getNombre(),this.formato.format(liquidacion.get(i).getMontoAux()),liquidacion.get(i).getFormula());
            // Same split as generarPDF: the two haberes codes go one way, everything else goes to
            // descuentos.
            if (liquidacion.get(i).getOperacion().equals(decodificar("", 144))||liquidacion.get(i).getOperacion().equals(decodificar("", 144))){
                haberes.add(item);
            }
            else {
                descuentos.add(item);
            }
          
        }
        boolean imprimo2Vias;
        if (this.via1.isSelected())
        {
            imprimo2Vias=true;
        }
        else  imprimo2Vias=false;
        Fabricar.getInstance().cargoSueldoPDF(haberes, descuentos, recibo,imprimo2Vias);
    }
    /**
     * When the status label matches, printing is delegated to CFuncionario with tipo, the period
     * and the person. Otherwise the receipt is built locally and sent to
     * Fabricar.imprimoSueldoIReport.
     */
    private void imprimoSueldoIReport(){
        
        if (guardadaTxt.getText().equals(decodificar("", 144))){
            CFuncionario.getInstance().imprimoRecibo(tipo,this.fecha, per);
        }
        else 
            {
            DatosRecibo recibo = new DatosRecibo();
            Empresa configura = Fabricar.getInstance().getEmpresa();
            recibo.setBse(configura.getNroBSE());
            recibo.setPbs(configura.getNroBPS());
            recibo.setRut(configura.getRUT());
            recibo.setMtss(configura.getNroMTSS());
            recibo.setDireccion(configura.getDireccion());
            recibo.setObservacion(bancoTxt.getText());
            recibo.setDocumento(this.documento);
            Persona per=this.per;

            String[] str = fechaTxt.getText().trim().split(decodificar("", 144));//años y mes
            int mes = Integer.parseInt(str[0]);//mes
            int año = Integer.parseInt(str[1]);//años
            Fecha feMesAño = new Fecha(1, mes, año);
            recibo.setFecha(feMesAño.pasoAletras());

            if (contrato.imprimoFechaReconocida()){
                recibo.setContrato(contrato.getFechaReconocida().getFechaConCeroParentesis());
                recibo.setTituloFeRe(decodificar("", 144));
            }
            else {
                recibo.setContrato(contrato.getId()+"");
                recibo.setTituloFeRe(decodificar("", 144));
            }
            
            // Unlike the other builders, sector, cargo and horario are read here without a try. A
            // contract missing any of them throws.
            String sector=contrato.getSector().toString();
            recibo.setContrato(contrato.getId()+"");
            recibo.setIngreso(contrato.getFechaIngreso().toString());
            
            recibo.setBanco(bancoTxt.getText());
            recibo.setNroCuenta(cuentaTxt.getText());
            recibo.setObservacion(operacionTxt.getText());
            String idse_str="";
             String idsubgrupo_str="";       
            try {
                // The group number and subgroup code are joined. If the person's group lookup
                // fails, the company's first group supplies both.
                idse_str=per.getGrupo().getGrupo().getID()+decodificar("", 144);
                idsubgrupo_str=per.getGrupo().getSubGrupo().getCodigo();
            } catch (Exception e) {
                idse_str=Fabricar.getInstance().getEmpresa().getGrupos().get(0).getGrupo().getID()+decodificar("", 144);
                idsubgrupo_str=Fabricar.getInstance().getEmpresa().getGrupos().get(0).getSubGrupo().getCodigo();
            }
            recibo.setGrsgr(idse_str+idsubgrupo_str);
            
            
            recibo.setApellido(per.getApellido());
            recibo.setNombre(per.getNombre());
            recibo.setNombre_empresa(configura.getNombre());
            recibo.setCi(per.getDocumento());
            recibo.setSector(sector);
            recibo.setCargo(contrato.getCargo().toString());
            recibo.setHorario(contrato.getRegimenHorario().toString());
            recibo.setHaberes(haberesTxt.getText());
            recibo.setDescuentos(descuentosTxt.getText());
            recibo.setGravado(haberesTxt.getText());
            double redondeo = Fabricar.getInstance().getRedondeo(totalHaberes - totalDescuentos);
            recibo.setRedondeo(formato.format(redondeo));
            recibo.setLiquido(formato.format(totalHaberes - totalDescuentos + redondeo));
            int valorEntero = (int) (totalHaberes - totalDescuentos + redondeo);
            recibo.setNumeroLetras(Fabricar.getInstance().getNumeroALetras(valorEntero));

            try {
                // In this builder the gravado figure is the plain total and computable adds
                // getSeisPorciento. Any failure is printed and leaves the IRPF fields unset.
                Irpf irpf = Fabricar.getInstance().getPersona().getIrpf();
                double juv = irpf.getSeisPorciento();
                recibo.setGravadoIRPF(formato.format(irpf.getTotalParaCalculo()));
                recibo.setDeduccionesIRPF(formato.format(irpf.getTotalDescuento()));
                recibo.setComputable(formato.format(irpf.getTotalParaCalculo()+juv));

            } catch (Exception exe) {
                exe.printStackTrace();
            }

            recibo.setNeto(liquidoTxt.getText());

           // The payment date is printed as the raw button text, not reformatted through Fecha.
           recibo.setFechaPago(fechaPagoBoton.getText());
           
            List<DatoConcepto> haberes = new ArrayList<DatoConcepto>();
            List<DatoConcepto> descuentos = new ArrayList<DatoConcepto>();

            for (int i = 0; i < liquidacion.size(); i++) {
                DatoConcepto item = new DatoConcepto(liquidacion.get(i).getCodigo() + "", liquidacion.get(i).getNombre(), formato.format(liquidacion.get(i).getMontoAux()),liquidacion.get(i).getFormula());
                if (liquidacion.get(i).getOperacion().equals(decodificar("", 144)) || liquidacion.get(i).getOperacion().equals(decodificar("", 144))) {
                    haberes.add(item);
                } else {
                    descuentos.add(item);
                }

            }
            Fabricar.getInstance().imprimoSueldoIReport(haberes, descuentos, recibo); 
        }
        
    }
    /**
     * Opens the concept chooser from an FXML resource in a modal stage and hands this controller
     * to the chooser through parametros. show() does not block, so this method returns at once.
     */
    private void elijoConcepto(){
        try {
            Stage nueva ;
            nueva =new Stage();
            FXMLLoader loader=new FXMLLoader();
            loader.setLocation(this.getClass().getClassLoader().getResource(""));
            Parent root=(Parent) loader.load();
            Scene scene = new Scene(root);
            Stage stage2 = new Stage(StageStyle.DECORATED);
            stage2.initModality(Modality.APPLICATION_MODAL);
            stage2.setScene(scene);
            ElijoConceptoController controlador=(ElijoConceptoController) loader.getController();
            controlador.parametros(this);
            stage2.show();
        } catch (IOException ex) {
            Logger.getLogger(ReciboController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Sets the toolbar buttons by license state. When inactive, PDF, print and save are disabled,
     * while the preview button and the toolbar stay usable. Check failures are printed and shown,
     * and the buttons keep their FXML state.
     */
    private void autorizoActivo(){
        try {
            Val registro=Fabricar.getInstance().getRegistro();
            boolean estaActivo=Fabricar.getInstance().estaActivo(registro);
        
            Color breach=new Color (0,204,102);
            if (!estaActivo){
                this.jPanel2.setDisable(false);
                this.botonPDF.setDisable(true);
                this.botonImprimir.setDisable(true);
                this.botonImprimir1.setDisable(false);
                this.botonGuardar.setDisable(true);
            }
            else 
            {
                this.jPanel2.setDisable(false);
                this.botonPDF.setDisable(false);
                this.botonImprimir.setDisable(false);
                this.botonImprimir1.setDisable(false);
                this.botonGuardar.setDisable(false);
            }
            
        } catch (SQLException | SocketException | UnknownHostException ex) {
            System.out.println(ex.toString());
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
    }
    /**
     * Must run first, because it sets per, tipo, fecha, formato and contrato, which every other
     * method reads. The person is re-read from the company's employee list by id, and the contract
     * is the one returned for the period.
     */
    private void muestroDatosInicio() {
        
        this.per=Fabricar.getInstance().getPersona();
        this.per= Fabricar.getInstance().getEmpresa().getEmpleado(this.per.getId());
        this.tipo=Fabricar.getInstance().getTipo();
        this.fecha=Fabricar.getInstance().getFechaHistorial();
        this.formato=Fabricar.getInstance().getFormatoSeparadorMiles();//formato para mostrar montos
        
        Persona per=this.per;
        
         // When no contract is found, only a message is shown; the tables and totals stay empty.
         // cargoDatosBanco still runs afterwards and tolerates the null contract.
         contrato=per.getContratoFechaIgualOMayor(this.fecha);
        
         try {
            imagenLabel.setImage(Fabricar.getInstance().getEmpresa().getImagen());
        } catch (Exception e) {
        }
        
        if (contrato!=null){
            fechaTxt.setText(fecha.muestroMesFormateada());
            mesTxt.setText(fecha.pasoAletras());
            // No branch covers tipo 3, so for it the title keeps its initial value.
            if(tipo==0)documento=decodificar("", 144);
            if(tipo==0 && contrato.getTipoRemuneracion().getId()==2)documento=decodificar("", 144);
            if(tipo==2)documento=decodificar("", 144);
            if(tipo==1)documento=decodificar("", 144);
            if(tipo==4)documento=decodificar("", 144);
            if(tipo==5)documento=decodificar("", 144);
            if(tipo==6)documento=decodificar("", 144);
            
            this.tipoTxt.setText(documento);
            
            this.muestroDatosEmpleado();
            // Runs before the payment date is set, and may open a confirmation dialog when the
            // period is already saved.
            this.cargoLiquidacion();
            // The payment date shown here is overwritten a few lines below by seleccionoFechaPago,
            // which applies the company's pay-day rule.
            this.muestroFechaPago();
            Fecha fechaSeleccionado= this.getFechaHistorial();// se selecciono la fecha a imprimir
            Fabricar.getInstance().getControlDatos().setFechaElejida(fechaSeleccionado);// el contro de datos muestra la fecha seleccionada
            this.autorizoActivo();
            this.seleccionoFechaPago(fechaSeleccionado);
            
            try {
                // The currency panel is shown only for contracts whose currency id is 2.
                if(contrato.getMoneda().getId()==2){
                    this.panelMoneda.setVisible(true);
                }
                else this.panelMoneda.setVisible(false);
            } catch (Exception e) {
            }
            
            
        }
        else mostrarMensaje(decodificar("", 144));
        this.cargoDatosBanco();
    }
    
    /**
     * Fills the bank name and account from the contract. Any failure, such as no contract or no
     * bank, leaves both fields as they were.
     */
    private void cargoDatosBanco(){
        try {
            
            Banco banco=this.contrato.getBanco();
            this.bancoTxt.setText(banco.getNombre());
            this.cuentaTxt.setText(this.contrato.getNroCuenta());
        } catch (Exception e) {
            
        }
    }
     
    /**
     * Outside tipo 1, the three IRPF fields are filled from Fabricar's saved figures for the
     * period's month. On failure, and always for tipo 1, each field gets a fixed text.
     */
    private void cargoDatosIrpf(){
            if(tipo!=1){
                try {
                    DatosRecibo recibo=Fabricar.getInstance().getDatosIRPF(this.fecha.getMes());
                    grabadoIrpfTxt.setText(recibo.getGravadoIRPF());
                    computadoIrpfTxt.setText(recibo.getComputable());
                    deduccionesIrpfTxt.setText(recibo.getDeduccionesIRPF());
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    grabadoIrpfTxt.setText(decodificar("", 144));
                    computadoIrpfTxt.setText(decodificar("", 144));
                    deduccionesIrpfTxt.setText(decodificar("", 144));
                }
            }
            else{
                grabadoIrpfTxt.setText(decodificar("", 144));
                computadoIrpfTxt.setText(decodificar("", 144));
                deduccionesIrpfTxt.setText(decodificar("", 144));
            }
    }    
      /**
       * Parses the month and year in fechaTxt through Fecha.cambioStringAfechaSinDia, so the
       * result is always tied to what the screen shows.
       */
      public Fecha getFechaHistorial(){
        String fecha=fechaTxt.getText();
        Fecha feFechaHoy=new Fecha();
        feFechaHoy=feFechaHoy.cambioStringAfechaSinDia(fecha);
        return feFechaHoy;
    }
    private void muestroDatosEmpleado(){
        // Name, then the document number with a separator inserted at position 3, then the
        // remuneration type.
        empleadoTxt.setText(per.getNombre()+decodificar("", 144)+per.getApellido());
        String documentoAux=per.getDocumento();
        String str= CDatos.getInstance().inserStringEnPosic(documentoAux, decodificar("", 144), 3);
        datoEmpleadoTxt.setText(decodificar("", 144)+str+
                decodificar("", 144)+                
                contrato.getTipoRemuneracion().toString()
                );
    }
    
    public void muestroFechaPago(){
        CDatos mdl=Fabricar.getInstance().getControlDatos();
        String fe= mdl.getFechaImpresion().toString();
        this.fechaPagoBoton.setText(fe);
    }
    
    /**
     * Pay-day rule from the company setting. 0 gives day 1, 32 gives the month's last day, and any
     * other value is clamped to the last day. For example, 31 in February 2023 gives day 28. The
     * Fecha passed in is modified.
     */
    public void seleccionoFechaPago(Fecha feFechaReferencia){
        int diaPago= Fabricar.getInstance().getEmpresa().getDiaPago();
        int ultimoDiaMes=Fabricar.getInstance().getUltimodiaMes(feFechaReferencia.getAnio(),feFechaReferencia.getMes());
       
          if (diaPago!=0 && diaPago!=32){
              if(diaPago>ultimoDiaMes) diaPago=ultimoDiaMes;
              feFechaReferencia.setDia(diaPago);
          }
          if(diaPago==0) feFechaReferencia.setDia(1);
          if(diaPago==32) feFechaReferencia.setDia(ultimoDiaMes);
       fechaPagoBoton.setText(feFechaReferencia.toString());
    }
    
    /**
     * Marks the screen as not saved. The printing paths compare this label's text to decide what
     * to do.
     */
    public void pongoSinGuardar (){
        this.guardadaTxt.setText(decodificar("", 144));
        this.guardadaTxt.setStyle(decodificar("", 144));
    }
    /**
     * Marks the screen as saved, with the text and style the printing checks depend on.
     */
    public void pongoGuardada (){
        this.guardadaTxt.setText(decodificar("", 144));
        this.guardadaTxt.setStyle(decodificar("", 144));
    }
    /**
     * Copies the stored IRPF texts into the fields. A record lacking them leaves the fields as
     * they were.
     */
    private void cargoDatosExtras (LiquidacionMensual lm){
        try {
            grabadoIrpfTxt.setText(lm.getGrabadoIRPF());
            computadoIrpfTxt.setText(lm.getComputableIRPF());
            deduccionesIrpfTxt.setText(lm.getDeduccionesIRPF());
           
                    
        } catch (Exception exe) {
        }
    }
    /**
     * Unchecking disables the three fields but leaves their editable flag as it was.
     */
    private void checkDatosIRPF(){
        if(modiDatosIRPFCHECK.isSelected()){
           grabadoIrpfTxt.setEditable(true);
           computadoIrpfTxt.setEditable(true);
           deduccionesIrpfTxt.setEditable(true);
           grabadoIrpfTxt.setDisable(false);
           computadoIrpfTxt.setDisable(false);
           deduccionesIrpfTxt.setDisable(false);
        }
        else{
           grabadoIrpfTxt.setDisable(true);
           computadoIrpfTxt.setDisable(true);
           deduccionesIrpfTxt.setDisable(true);
        }
    }
    /**
     * Advances the period one month and shows the saved liquidation for it. mesHoy never exceeds
     * 12, so once mes reaches 13 the guard holds and the wrap always applies. For example, 12-2023
     * becomes 1-2024.
     */
    private void cargoLiquidacionGuardadaR(){
        try {

            Fecha fechaHoy= CDatos.getInstance().getFechaHoy();
            int mesHoy=fechaHoy.getMes();
            int añoHoy=fechaHoy.getAnio();

            String[] str=fechaTxt.getText().trim().split(decodificar("", 144)) ;//años y mes
            String mes_str=str[0];
            String año_str=str[1];
            int mes=Integer.parseInt(mes_str);//mes
            int año=Integer.parseInt(año_str);//años
            mes+=1;
            if (mesHoy<=mes || añoHoy<=año)
            {
                if (mes==13) {
                    mes=1;
                    año+=1;
                }
            }

            String mes_añoAux=mes+decodificar("", 144)+año;

            fechaTxt.setText(mes_añoAux);
            Fecha fechaAux=new Fecha(1,mes,año);
            mesTxt.setText(fechaAux.pasoAletras());


            LiquidacionMensual liquidacionMensualSiguiente=Fabricar.getInstance().getLiquidacionMensual(per.getId(),fechaAux,tipo);
            // Rebuilds the tables and totals from the stored concepts. An empty list leaves empty
            // tables and zero totals.
            cargoConceptos(liquidacionMensualSiguiente.getConceptos());

            // A non-empty stored list counts as saved; in that case the IRPF fields and the
            // payment date come from the record.
            if (!liquidacionMensualSiguiente.getConceptos().isEmpty()){
                pongoGuardada();
                cargoDatosExtras(liquidacionMensualSiguiente);
                try {
                    String fechaPago= liquidacionMensualSiguiente.getFechaPago().toString();
                    fechaPagoBoton.setText(fechaPago);
                } catch (Exception ex) {
                }

            }
            else{
                pongoSinGuardar();
                grabadoIrpfTxt.setText("");
                computadoIrpfTxt.setText("");
                deduccionesIrpfTxt.setText("");
            }
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        }
    }
    /**
     * Reloads the saved liquidation for the current period without moving it. The text is
     * normalised by parsing, so a month written as 03 is shown as 3.
     */
    private void cargoLiquidacionGuardada(String mensaje){
        try {

            String[] str=fechaTxt.getText().trim().split(decodificar("", 144)) ;//años y mes
            String mes_str=str[0];
            String año_str=str[1];
            int mes=Integer.parseInt(mes_str);//mes
            int año=Integer.parseInt(año_str);//años
            mes_str=mes+"";
            año_str=año+"";
            String mes_añoAux=mes_str+decodificar("", 144)+año_str;

            fechaTxt.setText(mes_añoAux);

            Fecha fechaAux=new Fecha(1,mes,año);
            mesTxt.setText(fechaAux.pasoAletras());

            LiquidacionMensual liquidacionMensualPresente=Fabricar.getInstance().getLiquidacionMensual(per.getId(),fechaAux,tipo);
    
            cargoConceptos(liquidacionMensualPresente.getConceptos());
           
            if (!liquidacionMensualPresente.getConceptos().isEmpty()){
            
                pongoGuardada();
                // The stored totals replace the sums cargoConceptos just computed, so the receipt
                // uses the saved figures.
                this.totalDescuentos=liquidacionMensualPresente.getDescuentos();
                this.totalHaberes=liquidacionMensualPresente.getHaberes();
                cargoDatosExtras(liquidacionMensualPresente);
                try {
                    String fechaPago= liquidacionMensualPresente.getFechaPago().toString();
                    fechaPagoBoton.setText(fechaPago);
                } catch (Exception ex) {
                    
                }

            }
            else{
                this.guardadaTxt.setText(decodificar("", 144));
                grabadoIrpfTxt.setText("");
                computadoIrpfTxt.setText("");
                deduccionesIrpfTxt.setText("");
            }
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        }
    }
    /**
     * Steps back one month, with month 0 wrapping to December of the year before. For example,
     * 1-2024 becomes 12-2023. It then loads the saved liquidation for that month.
     */
    private void cargoLiquidacionGuardadaL(){
     try {
                                Fecha fechaAux;
                                String mes_añoAux="";
                                 String str=fechaTxt.getText();
                                        str=str.trim();
                                String[] segmento=str.split(decodificar("", 144)) ;//años y mes
                                String mes_str=segmento[0];
                                String año_str=segmento[1];
                        int mes=Integer.parseInt(mes_str);//mes
                        int año=Integer.parseInt(año_str);//años

                        mes-=1;
                        
                        if (mes==0) {
                            mes=12;
                            año-=1;
                        }
                        
             mes_añoAux=mes+decodificar("", 144)+año;
            fechaTxt.setText(mes_añoAux);
        fechaAux=new Fecha(1,mes,año);
        mesTxt.setText(fechaAux.pasoAletras());
       
        
            LiquidacionMensual liquidacionMensualAnte=Fabricar.getInstance().getLiquidacionMensual(per.getId(),fechaAux,tipo);
            cargoConceptos(liquidacionMensualAnte.getConceptos());
            if (!liquidacionMensualAnte.getConceptos().isEmpty()){
                pongoGuardada();
                cargoDatosExtras(liquidacionMensualAnte);
                try {
                    String fechaPago= liquidacionMensualAnte.getFechaPago().toString();
                    fechaPagoBoton.setText(fechaPago);
                }
                catch (Exception ex) {
                    // A saved record without a payment date shows a message, and the button keeps
                    // the previous date.
                    mostrarMensaje(decodificar("", 144));
                    
                }
            }
            else{
            pongoSinGuardar();
                grabadoIrpfTxt.setText("");
                computadoIrpfTxt.setText("");
                deduccionesIrpfTxt.setText("");
            }
        } catch (SQLException ex) {
            System.out.println(ex);
            mostrarMensaje(decodificar("", 144));
        }  
    }
    /**
     * Installs a cell factory on the given column that styles the whole row when the cell text
     * matches a fixed value. Otherwise it applies another style. A cell not yet attached to a row
     * has a null row, and the try blocks absorb that.
     */
    private void pintoFilaTabla(TableColumn<Object, String> columna){
        columna.setCellFactory(column -> new TableCell<Object, String>() {
            
                
                @Override
                protected void updateItem(String item, boolean empty) {
                        super.updateItem(item, empty);
                        setText(empty ? "" : getItem());
                        setGraphic(null);
                    TableRow currentRow = getTableRow();


                    if (item!=null&& !isEmpty() ){
                        try {
                        if(item.equals(decodificar("", 151))){
                            currentRow.setStyle(decodificar("", 151));
                        }} catch (Exception e) {
                        }
                    }
                    else {
                        try {
                        currentRow.setStyle(decodificar("", 151));
                        } catch (Exception e) {
                        }
                    }
                    
                    }
                        });
    }
    /**
     * Rebuilds the haberes table from scratch: it clears columns and items, adds five
     * property-bound columns, then the edit and delete button columns. PropertyValueFactory reads
     * each value through the matching getter on Concepto_Aux.
     */
    public void encabezadoHaberes(){
        this.tablaHaberes.getColumns().clear();
        this.tablaHaberes.getItems().clear();
        TableColumn  columna_codigo = new TableColumn(decodificar("", 144));
        columna_codigo.setId(decodificar("", 144));
        columna_codigo.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaHaberes.getColumns().add(0,columna_codigo);

        TableColumn columna_nombre = new TableColumn(decodificar("", 144));
        columna_nombre.setId(decodificar("", 144));
        columna_nombre.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaHaberes.getColumns().add(1,columna_nombre);

        TableColumn columna_formula = new TableColumn(decodificar("", 144));
        columna_formula.setId(decodificar("", 144));
        columna_formula.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        // The formula column gets its own style. A null item clears both text and style, so a
        // reused cell does not keep old content.
        columna_formula.setCellFactory(column -> new TableCell<Object, String>() {
                
                @Override
                protected void updateItem(String item, boolean empty) {
                    super.updateItem(item, empty);

                    if (item != null) {

                        setText(item);
                        setStyle(decodificar("", 144));

                    } else {
                        setText(null);
                        setStyle(null);
                    }
                }
            });
        tablaHaberes.getColumns().add(2,columna_formula);
        TableColumn columna_resultado = new TableColumn(decodificar("", 144));
        columna_resultado.setId(decodificar("", 144));
        columna_resultado.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaHaberes.getColumns().add(3,columna_resultado);
        TableColumn columna9 = new TableColumn(decodificar("", 144));
            columna9.setId(decodificar("", 144));
            columna9.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
            columna9.setCellFactory(column -> new TableCell<Concepto_Aux, Integer>() {
                @Override
                    protected void updateItem(Integer item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null){

                            // Shows one of two labels depending on whether the value is -1.
                            // cargoConceptosHoy fills this value from the concept's
                            // getModificaNominal through setModiNominal.
                            if(Integer.parseInt(item.toString())==-1){
                                setText(decodificar("", 144));
                                setStyle(decodificar("", 144));
                            }
                            else {
                                setText(decodificar("", 144));
                                setStyle(decodificar("", 144));

                            }
                        }
                    }
                });
        tablaHaberes.getColumns().add(4,columna9);
        this.AgregoBotonEditarConcepto();
        this.AgregoBotonEliminaConcepto();
    }
     
        /**
         * Builds the same seven-column layout as encabezadoHaberes, for the descuentos table.
         */
        public void encabezadoDescuentos(){
        
        this.tablaDescuentos.getColumns().clear();
        this.tablaDescuentos.getItems().clear();
        //************************************** Columna 1
        TableColumn  columna_codigo = new TableColumn(decodificar("", 144));
        columna_codigo.setId(decodificar("", 144));
        columna_codigo.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaDescuentos.getColumns().add(0,columna_codigo);
        TableColumn columna_nombre = new TableColumn(decodificar("", 144));
        //************************************** Columna 2
        columna_nombre.setId(decodificar("", 144));
        columna_nombre.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaDescuentos.getColumns().add(1,columna_nombre);
        TableColumn columna_formula = new TableColumn(decodificar("", 144));
        //************************************** Columna 3
        columna_formula.setId(decodificar("", 144));
        columna_formula.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        columna_formula.setCellFactory(new Callback<TableColumn<Object, String>,TableCell<Object, String>>() {
            @Override
                public TableCell<Object, String> call(TableColumn<Object, String> param) {
                    return new TableCell<Object, String>() {
                    @Override
                        protected void updateItem(String item, boolean empty) {
                            super.updateItem(item, empty);
                            
                            if (item != null) {
                             setText(item);
                             setStyle(decodificar("", 155));
                            }
                        }
                    };
                }
            });
        tablaDescuentos.getColumns().add(2,columna_formula);
        TableColumn columna_resultado = new TableColumn(decodificar("", 144));
        //************************************** Columna 4
        columna_resultado.setId(decodificar("", 144));
        columna_resultado.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        tablaDescuentos.getColumns().add(3,columna_resultado);
        TableColumn columna9 = new TableColumn(decodificar("", 144));
        //************************************** Columna 5
        columna9.setId(decodificar("", 144));
        columna9.setCellValueFactory(new PropertyValueFactory<>(decodificar("", 144)));
        // Same -1 rule as the haberes table, with its own texts and styles.
        columna9.setCellFactory(new Callback<TableColumn<Concepto_Aux, Integer>, TableCell<Concepto_Aux, Integer>>() {
            @Override
                public TableCell<Concepto_Aux, Integer> call(TableColumn<Concepto_Aux, Integer> param) {
                    return new TableCell<Concepto_Aux, Integer>() {
                        @Override
                            protected void updateItem(Integer item, boolean empty) {
                                super.updateItem(item, empty);
                                if (item != null){

                                    if(Integer.parseInt(item.toString())==-1){
                                        setText(decodificar("", 157));
                                        setStyle(decodificar("", 157));
                                    }
                                    else {
                                        setText(decodificar("", 157));
                                        setStyle(decodificar("", 157));

                                    }
                                }
                            }
                    };
                }
            });
        tablaDescuentos.getColumns().add(4,columna9);
        this.AgregoBotonEditarConceptoDescuento();
        this.AgregoBotonEliminaConceptoDescuento();
        }
     
        /**
         * removeAll with the list itself as argument empties it in place. Every object sharing
         * these static lists sees the change.
         */
        private void removeHaberesYdescuentos(){
            ReciboController.haberes.removeAll(ReciboController.haberes);
            ReciboController.descuentos.removeAll(ReciboController.descuentos);
            
        }
        
        /**
         * Rebuilds the tables from a stored concept list without recalculating anything. Amounts
         * are rounded through rendodeoDos, concepts are split by operation code, and the totals
         * are summed. For example, two summed haberes of 1000 and 500 and one discount of 200 give
         * haberes 1500, descuentos 200 and liquid 1300.
         */
        private void cargoConceptos(List<Concepto> liq){
            
            this.removeHaberesYdescuentos();
            
            this.encabezadoHaberes();
            this.encabezadoDescuentos();
            this.liquidacion.removeAll(this.liquidacion);
            double h=0;
            double d=0;
            for (int i=0;i<liq.size();i++){
                double monto=liq.get(i).getMontoAux() ;
                monto=CDatos.getInstance().rendodeoDos(monto);
                
                Concepto_Aux newLinea=new Concepto_Aux(per.getId(),liq.get(i).getId() ,this.fecha, monto, liq.get(i).getCantidad(),liq.get(i).getNombre());
                newLinea.setFormula(liq.get(i).getFormula());
                
                newLinea.setModiNominal(liq.get(i).getModificaNominal());
                newLinea.setDescripcion(liq.get(i).getNombre());
                
                // Either haberes code places the row in the haberes table, but only one of the two
                // codes adds to h.
                if (liq.get(i).getOperacion().equals(decodificar("", 144))||liq.get(i).getOperacion().equals(decodificar("", 144))){
                    if (liq.get(i).getOperacion().equals(decodificar("", 144))) h+=monto;
                    tablaHaberes.getItems().add(newLinea);
                    ReciboController.haberes.add(liq.get(i));
                }
                if (liq.get(i).getOperacion().equals(decodificar("", 144))){
                    tablaDescuentos.getItems().add(newLinea);
                    d+=monto;
                    // This running value is overwritten by the formatted total after the loop.
                    descuentosTxt.setText(d+"");
                    ReciboController.descuentos.add(liq.get(i));
                }
                Concepto_Aux newLineaAux=new Concepto_Aux(per.getId(),liq.get(i).getId() ,this.fecha, monto, liq.get(i).getCantidad(),liq.get(i).getNombre());
                newLineaAux.setFormula(liq.get(i).getFormula());
                newLineaAux.setDescripcion(liq.get(i).getNombre());
                newLineaAux.setModiNominal(liq.get(i).getModificaNominal());
                this.conceptosParaImprimir.add(newLineaAux);
                
            }

        // The screen's list becomes the stored list object itself, so later edits change that
        // object.
        this.liquidacion=liq;

        this.haberesTxt.setText(String.valueOf(this.formato.format(h)));
        this.descuentosTxt.setText(String.valueOf(this.formato.format(d)));
        this.liquidoTxt.setText(String.valueOf(this.formato.format(h-d)));
        this.totalHaberes=h;
        this.totalDescuentos=d;
        
    }
        
    /**
     * Computes contribution figures from the liquid amount and a maximum. jornalPromedio is
     * liquido/8, and the zero guard avoids dividing by zero. With liquido 800 and maximo 1:
     * jubilacion 40, FPC 83.36, jornalPromedio 100, and totalAportes (0.5+123.36/800/2)*100 =
     * 57.71.
     */
    private void calculoConceptosConstru(double liquido,double maximo){
        try {
            Fecha fe=ppal.getFechaHistorial();
            Valor valor=CDatos.getInstance().getValor(fe.getAnio());
            double fondoYPension=valor.getMedioOficial();
            double ropa=valor.getDesgasteRopa();
           
            double aporteJUBILACION=CDatos.getInstance().rendodeoDos(liquido*maximo*0.0500);
            double aporteFPC=CDatos.getInstance().rendodeoDos(liquido*maximo*0.10420);
            double totalAportes=0;
            double dTotalAportes=0;
            double montoJornal=0;
            double jornalPromedio=liquido/8 ;
            double montoRopa=0;
            double montoAportesPatronales=0;
             
            if (liquido!=0){ 
               totalAportes=(maximo/2+(aporteJUBILACION+aporteFPC)/liquido/2)*jornalPromedio ;
               dTotalAportes=CDatos.getInstance().rendodeoDos(totalAportes);
               montoJornal=CDatos.getInstance().rendodeoDos(liquido*maximo);
               double   aportesPatronales=(fondoYPension+(aporteJUBILACION+aporteFPC)/liquido)*0.04370*2*jornalPromedio;
               montoAportesPatronales=CDatos.getInstance().rendodeoDos(aportesPatronales);
               montoRopa=CDatos.getInstance().rendodeoDos(ropa*jornalPromedio);
            }

        } catch (NumberFormatException numberFormatException) {
            Fabricar.getInstance().mostrarMensaje(numberFormatException.toString());
        }
        
    
    }
    /**
     * Loads the default concepts for the current tipo and then recomputes them. Nothing happens
     * when the contract is null. tipo 3 has no branch, so for it the list is only cleared of the
     * previous haberes and descuentos.
     */
    private void CopioConceptosAliquidacion (Contrato contrato,Fecha fecha) throws SQLException{
        if (contrato!=null){
            this.liquidacion.removeAll(ReciboController.haberes);
            this.liquidacion.removeAll(ReciboController.descuentos);
            List<Concepto>conceptosPrincipales=contrato.getTipoCobro().getConceptos();
            List<Concepto>conceptosAux=conceptosPrincipales;
            // A company whose aportacion type id is 4 uses CDatos' construction concept list as
            // the default instead of the contract type's concepts.
            if (Fabricar.getInstance().getEmpresa().getTipoAportacion().getID()==4){
                conceptosAux.removeAll(conceptosAux);
                conceptosAux=CDatos.getInstance().getConceptosConstruccion();
            }
            List<Concepto>listaAux= new ArrayList<>();
            
            List<Concepto>conceptosAnteriores= new ArrayList<>();
            conceptosAnteriores=Fabricar.getInstance().getConceptosLiquidadosMesAnterior(contrato.getId(),tipo);
            
            // For tipo 0, the concepts liquidated the previous month are reused when there are
            // any; otherwise the defaults above are used.
            if(!conceptosAnteriores.isEmpty() && tipo==0){
                conceptosAux.removeAll(conceptosAux);
                conceptosAux= conceptosAnteriores;
                this.cargoLiquidacion(conceptosAux);
                this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
                
                if (CBaseDatos.getInstance().hayLiquidacion(6,per.getId(),fecha.toString())){

                }
            }

            if(conceptosAnteriores.isEmpty()&&tipo==0){// si no existe liquidacion el mes anterior le carga todos por default de acuerdo al tipo de cobro
                this.cargoLiquidacion(conceptosAux);
                this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
                
                // In the default path, an existing liquidation of kind 6 for this person and date
                // shows a message. Loading continues either way.
                if (CBaseDatos.getInstance().hayLiquidacion(6,per.getId(),fecha.toString())){
                   mostrarMensaje(decodificar("", 144));
                }
                
            }
            // tipo 1 gets a fixed set of five concepts fetched by id, in the order they are added.
            if (tipo==1){//carga de liquidacion aguinaldo
                Concepto conceptoAuxI=Fabricar.getInstance().getConcepto(13) ;
                Concepto conceptoAux2=Fabricar.getInstance().getConcepto(6) ;
                Concepto conceptoApto=Fabricar.getInstance().getConcepto(9) ;
                Concepto conceptoAux3=Fabricar.getInstance().getConcepto(5) ;
                Concepto conceptoAux7=Fabricar.getInstance().getConcepto(74) ;
                listaAux.add(conceptoApto);
                listaAux.add(conceptoAux3);
                listaAux.add(conceptoAux7);
                
                listaAux.add(conceptoAux2);
                listaAux.add(conceptoAuxI);
                this.cargoLiquidacion(listaAux);
                this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
            }
            // tipo 5 gets a fixed set of ten concepts fetched by id.
            if (tipo==5){
                Concepto conceptoAuxV=Fabricar.getInstance().getConcepto(47);
                Concepto conceptoAux1=Fabricar.getInstance().getConcepto(76) ;
                Concepto conceptoAux1bis=Fabricar.getInstance().getConcepto(77) ;
                Concepto conceptoAux2V=Fabricar.getInstance().getConcepto(63);
                Concepto conceptoAux3V=Fabricar.getInstance().getConcepto(24);
                Concepto conceptoAux4V=Fabricar.getInstance().getConcepto(65);
                
                Concepto conceptoAux6V=Fabricar.getInstance().getConcepto(6) ;
                Concepto conceptoApto=Fabricar.getInstance().getConcepto(9) ;
                Concepto conceptoAux3P=Fabricar.getInstance().getConcepto(5) ;
                Concepto conceptoAux7=Fabricar.getInstance().getConcepto(74) ;
                listaAux.add(conceptoApto);
                listaAux.add(conceptoAux3P);
                listaAux.add(conceptoAux7);
                listaAux.add(conceptoAux6V);
                listaAux.add(conceptoAuxV);
                listaAux.add(conceptoAux1);
                listaAux.add(conceptoAux2V);
                listaAux.add(conceptoAux3V);
                listaAux.add(conceptoAux4V);
                listaAux.add(conceptoAux1bis);
                    this.cargoLiquidacion(listaAux);
                    this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
            }  
            // tipo 4 uses Fabricar's baja concept list. When that list is empty, no recompute
            // happens and the liquidation stays as it was.
            if (tipo==4){
                List<Concepto>conceptosAuxF=Fabricar.getInstance().getConceptosBaja();

                if(!conceptosAuxF.isEmpty()){
                    listaAux.clear();
                    this.cargoLiquidacion(conceptosAuxF);
                    this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
                }
            }

            // tipo 6 gets concept 10, with its operation code overridden before it is added.
            if (tipo==6){
                Concepto conceptoGrati=Fabricar.getInstance().getConcepto(10) ;
                conceptoGrati.setOperacion(decodificar("", 144));
                listaAux.add(conceptoGrati);
                this.cargoLiquidacion(listaAux);
                this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
            }
            
            // tipo 2 loads Fabricar's licence concepts. A failure is ignored, and the recompute
            // still runs over whatever the list holds.
            if (tipo==2){//carga de liquidacion licencias
                try{
                    List<Concepto>liqLicencias=Fabricar.getInstance().getConceptosLicencia();
                    this.cargoLiquidacion(liqLicencias);
                }
                catch (Exception e) {
                    
                }
                this.cargoConceptosHoy(fecha,getCotizacion(),dePlanilla);
            }
            
                          
        }
    }
    /**
     * Entry point for loading a period. Totals are reset, then the method checks whether a
     * liquidation of this tipo is saved for the person and the month key built from the period. If
     * none is saved, defaults are loaded and marked unsaved. If one is saved, the user is asked:
     * No loads the saved one, Yes rebuilds the defaults.
     */
    private <T> void cargoLiquidacion(){
        try {
         
            dePlanilla= Fabricar.getInstance().getDePlanilla();
            
            this.liquidacion.removeAll(this.liquidacion);
            String str=fechaTxt.getText().trim();
            
            Fecha fecha=new Fecha();
            fecha=fecha.cambioStringAfechaSinDia(str);
            // The month key is month, separator and year. Guardar checks saves with fechaTxt's own
            // text, so both must keep the same form.
            String mes_str=fecha.getMes()+decodificar("", 144)+fecha.getAnio();//para verificar si esta guardada
            String mes=fecha.pasoAletras();
            this.totalHaberes=0;
            this.totalDescuentos=0;

            if (!CBaseDatos.getInstance().hayLiquidacion(this.tipo,per.getId(),mes_str)){
                 this.CopioConceptosAliquidacion(contrato,fecha);
                 this.pongoSinGuardar();
                 this.cargoDatosIrpf();
            }
           else {
                try //caso contrario si existe consulta si desea actualizar los datos
                {
                    boolean respuesta= this.confirmarMensaje(decodificar("", 144));
                    if(!respuesta){
                        this.pongoGuardada();
                        Fecha feFechapago=CBaseDatos.getInstance().getFechaPago(per.getId(),fecha);
                        this.cargoLiquidacionGuardada("");
                    }
                    else {
                        this.CopioConceptosAliquidacion(contrato,fecha);
                        this.pongoSinGuardar();
                    }
                    
                }
                catch(SQLException e)
                {
                    Fabricar.getInstance().mostrarMensaje(e.getMessage());
                }
            }
        } catch (SQLException ex) {
            this.mostrarMensaje(ex.getMessage());
        }
    }  
    /**
     * Clears the old list object in place, then switches to a fresh copy of the argument. Later
     * additions to liquidacion therefore do not change the caller's list.
     */
    private void cargoLiquidacion(List<Concepto>lista){
           this.liquidacion.removeAll(this.liquidacion);
           List<Concepto> listaAux= new ArrayList<Concepto>();
           this.liquidacion=listaAux;
           for (int i=0;i<lista.size();i++){
               this.liquidacion.add(lista.get(i));
            } 
    
    }  
    
    /**
     * Core recompute. It clears the shared lists and CDatos' haberes sum, rebuilds both tables,
     * and sorts the concepts. For each concept it computes or takes the amount, converts it to
     * dollars when selected, and files it into a table and the totals. It ends by writing the list
     * and totals to the person and reloading the IRPF fields.
     */
    final void cargoConceptosHoy(Fecha fecha,double cotizacion,boolean dePlanilla) throws SQLException{
            
                this.removeHaberesYdescuentos();
                
                CDatos.getInstance().setTotalHaberes(0);
                encabezadoDescuentos();
                encabezadoHaberes();
                
                this.totalHaberes=0;
                this.totalDescuentos=0;
                this.conceptosParaImprimir.removeAll(this.conceptosParaImprimir);
                Concepto_Aux newLinea;
                int i=0;

                Fecha feImpresion=Fabricar.getInstance().getControlDatos().getFechaImpresion();


                // The person receives the current list with zero totals before the loop. After the
                // loop it receives the list again with the real totals.
                this.per.setLiquidacion(this.liquidacion, fecha, this.totalHaberes,this.totalDescuentos,feImpresion);
                Persona per=this.per;
                Contrato contrato=per.getContratoFechaIgualOMayor(fecha);//trae el contrato abierto en esa fecha 

                // With no contract for the date, nothing is calculated. The tables stay empty and
                // only a message is shown, but the IRPF fields are still reloaded at the end.
                if(contrato!=null){// si no hay contrato no calcula nada

                    // AGREGO TICKET
                    try {
                    // When the contract's ticket value is above 20, its ticket type is 1 and the
                    // main screen's tipo is 0, concept 64 is appended before the amounts are
                    // computed. A null ppal is absorbed by the catch.
                    if (contrato.getTicket()>20)
                    {
                       if (contrato.getTipoTicket()==1 && ppal.getTipo()==0 )
                       {
                            this.liquidacion.add(CDatos.getInstance().getConcepto(64));
                        }    
                    }
                    }catch (Exception ex) {
                    }
                    
                try {
                    // Sorting uses Concepto's natural order. If sorting fails, the list keeps its
                    // current order.
                    Collections.sort(liquidacion);
                } catch (Exception e) {
                }
                        // The loop bound is re-read on every pass, so a concept appended by
                        // modificoTicketGrabado during the loop is processed in the same rebuild.
                        for (i = 0;i <this.liquidacion.size() ;i++ ){

                            double UnMontoRedondeado;
                            if (liquidacion.get(i).getEsCalculado()==true){

                                // CDatos.getMonto receives the whole sorted list along with this
                                // concept. The result is rounded to two decimals and stored in
                                // both amount fields.
                                double unMonto=CDatos.getInstance().getMonto(liquidacion,liquidacion.get(i), this.per, fecha, contrato,getCotizacion(),dePlanilla,Montos_Constru);
                                UnMontoRedondeado=Fabricar.getInstance().rendodeoDos(unMonto);
                                liquidacion.get(i).setMontoAux(UnMontoRedondeado);
                                liquidacion.get(i).setMonto_aux(UnMontoRedondeado);

                                int idconcepto=liquidacion.get(i).getId() ;
                                // For concept 12 in a company with aportacion type 4, the ticket
                                // amount is split with concept 64 right after it is computed.
                                if(idconcepto==12 && Fabricar.getInstance().getEmpresa().getTipoAportacion().getID()==4){
                                    this.modificoTicketGrabado(liquidacion.get(i));
                                }
                            }
                            else {
                                UnMontoRedondeado=liquidacion.get(i).getMontoAux();
                                // A fixed amount whose modificaNominal is -1 is added to CDatos'
                                // running haberes sum, which starts at 0 on each rebuild.
                                if(liquidacion.get(i).getModificaNominal()==-1){
                                    double sumaHaberes=CDatos.getInstance().getTotalHaberes();
                                    CDatos.getInstance().setTotalHaberes(UnMontoRedondeado+sumaHaberes);
                                }
                            }

                        // In dollar mode each amount is divided by the exchange rate: 43000 at 43
                        // shows 1000. A rate of 0 gives Infinity or NaN.
                        if(this.enDolaresRadioBoton.isSelected()){

                            UnMontoRedondeado=UnMontoRedondeado/cotizacion;
                            this.formato=Fabricar.getInstance().getFormatoDolares();
                        }
                        else this.formato=Fabricar.getInstance().getFormatoPesos();

                        newLinea=new Concepto_Aux(this.per.getId(),liquidacion.get(i).getId() ,fecha, UnMontoRedondeado, liquidacion.get(i).getCantidad(),liquidacion.get(i).getNombre());
                        newLinea.setFormula(liquidacion.get(i).getFormula());
                        newLinea.setModiNominal(this.liquidacion.get(i).getModificaNominal());
                        // In dollar mode the row's formula text is replaced with a prefix followed
                        // by the exchange rate.
                        if (this.enDolaresRadioBoton.isSelected()) newLinea.setFormula(decodificar("", 144)+cotizacion);
                        newLinea.setDescripcion(liquidacion.get(i).getNombre());
                        this.conceptosParaImprimir.add(newLinea);

                        // Either haberes code puts the row in the haberes table. Only one code,
                        // and never concept 79, adds to totalHaberes.
                        if (this.liquidacion.get(i).getOperacion().equals(decodificar("", 144))||this.liquidacion.get(i).getOperacion().equals(decodificar("", 144))){
                            if (this.liquidacion.get(i).getOperacion().equals(decodificar("", 144)) && this.liquidacion.get(i).getId()!=79) this.totalHaberes+=UnMontoRedondeado;

                            tablaHaberes.getItems().add(newLinea);
                            
                            this.haberes.add(this.liquidacion.get(i));
                        }
                        if (this.liquidacion.get(i).getOperacion().equals(decodificar("", 144))){
                                tablaDescuentos.getItems().add(newLinea);

                                this.descuentos.add(this.liquidacion.get(i));
                                // Concept 78 appears in the descuentos table but is left out of
                                // totalDescuentos.
                                if(this.liquidacion.get(i).getId()!=78)
                                 this.totalDescuentos+=UnMontoRedondeado;
                            
                        }

                    }
                    this.haberesTxt.setText(this.formato.format(totalHaberes));
                    this.descuentosTxt.setText(this.formato.format(totalDescuentos));

                    this.liquidoTxt.setText(this.formato.format(totalHaberes-totalDescuentos));

                    this.per.setLiquidacion(this.liquidacion, fecha, this.totalHaberes, this.totalDescuentos,feImpresion);
                }else {
                    Fabricar.getInstance().mostrarMensaje(decodificar("", 144));
                }
            this.cargoDatosIrpf();
    }
            
    /**
     * Adds a chosen concept and recomputes. Concepts 22, 20, 68, 69, 14 and 66 are added whatever
     * the tipo. Otherwise, by tipo: 0 takes all but 13, 1, 4 and 5 take all, 2 takes only 15 or
     * 167, 6 takes only 10 with its operation overridden, and 3 takes none. For example, concept
     * 13 is ignored for tipo 0 and added for tipo 1.
     */
    public void agregoConcepto(Concepto conc)
    {
        try {
            Fecha fecha=new Fecha();
            fecha=fecha.cambioStringAfechaSinDia(this.fechaTxt.getText());
            double cotizacion=getCotizacion();
            
            if (conc.getId()!=22)
            {
                if ((conc.getId()!=20))
                {
                    if(conc.getId()==68|| conc.getId()==69 || conc.getId()==14 ||conc.getId()==66 || conc.getId()==14) {
                        this.liquidacion.add(conc);
                        this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
                        return;
                    }

                }
                else{
                    this.liquidacion.add(conc);
                    this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
                    return;
                }
            }    
            else{
                this.liquidacion.add(conc);

                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
                return;
            }

          if((tipo==0||tipo==1) && conc.getId()!=22 && conc.getId()!=20){
            if(tipo==1){
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
            } 
            if( conc.getId()!=13&& tipo ==0)
            {
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
            }
          }
          if(tipo==4){
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
          }
          
          if(tipo==2 && (conc.getId()==15 || conc.getId()==167)){
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
          }
          if(tipo==5){
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
          }
          if(tipo==6&& conc.getId()==10){
                conc.setOperacion(decodificar("", 144));
                this.liquidacion.add(conc);
                this.cargoConceptosHoy(fecha, cotizacion,dePlanilla);
          }
        } catch (SQLException ex) {
          System.out.println(ex.getMessage());
        }
    }
    /**
     * Parses the exchange-rate field and caches it. Unparseable text, such as a comma decimal like
     * 43,5, returns 0 and leaves the cached value as it was.
     */
    public double getCotizacion(){
        double d=0;
        try {
           d=Double.parseDouble(cotizacionTxt.getText());
           cotizacion=d;
           return d;
        } catch (NumberFormatException numberFormatException)
        {
        }
        return 0;
    }

    /**
     * Removes only the first concept with the given id. The flag stops the loop right after the
     * removal, so shifted indexes are never visited.
     */
    private void borroConcepto(int id)    
    {
        boolean b=false;
        
            for (int i=0;this.liquidacion.size()>i && !b ;i++)
            {
                if(this.liquidacion.get(i).getId()==id)
                {
                    this.liquidacion.remove(i);
                    b=true;
                }
            }
   
    }

    /**
     * Nothing happens without a selection, when the index is -1. Otherwise the concept is removed
     * locally, the list is replaced by CDatos' result for the same id, and the tables are
     * recomputed. A SQL failure during recompute is ignored.
     */
    public void quitoConcepto(){
          int i=this.tablaHaberes.getSelectionModel().getSelectedIndex();
          if(i>-1){
                Concepto aux=(Concepto)this.tablaHaberes.getSelectionModel().getSelectedItem();
                int idConcepto=aux.getId();
                this.borroConcepto(idConcepto);
               
                this.liquidacion=CDatos.getInstance().borroConcepto(liquidacion, idConcepto);
                
                Fecha fecha=new Fecha();
                fecha=fecha.cambioStringAfechaSinDia(this.fechaTxt.getText());
                try {
                    this.cargoConceptosHoy(fecha, getCotizacion(),dePlanilla);
                } catch (SQLException ex) {
                }
        }
        
     }
    /**
     * Linear search of the shared descuentos list. It returns the first match, or null when the id
     * is absent.
     */
    private Concepto getConceptoDescuentos(int id){
        
        Concepto conc= null;
        boolean b=false;
        for (int i=0;ReciboController.descuentos.size() >i && !b ;i++){
                if(ReciboController.descuentos.get(i).getId()==id)
                {
                    b=true;
                    conc= ReciboController.descuentos.get(i);
                }
            }
        return conc;
    }
    /**
     * Linear search of the shared haberes list. It returns the first match, or null when the id is
     * absent.
     */
    public Concepto getConceptoHaberes(int id){
        
        Concepto conc= null;
        boolean b=false;
        for (int i=0;ReciboController.haberes.size() >i && b==false ;i++){
                if(ReciboController.haberes.get(i).getId()==id)
                {
                    b=true;
                    conc= ReciboController.haberes.get(i);
                }
            }
        return conc;
    }
    /**
     * Adds a button column to the descuentos table. A click finds the row's concept by id in the
     * shared descuentos list, publishes it through Fabricar.setConcepto, and opens the editor
     * modally with this controller and the current list.
     */
    private void AgregoBotonEditarConceptoDescuento(){
        final TableColumn colBtn = new TableColumn(decodificar("", 144));
        colBtn.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {

            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                    // getClass here is the anonymous cell class, so the icon resolves relative to
                    // that class's package. The image is scaled to 16 by 16 without keeping its
                    // ratio, with smoothing.
                    URL input=getClass().getResource("");
                    Image image=new Image(input.toString(),16.0,16.0,false,true);
                    ImageView imageView= new ImageView(image);
                    private final Button btn = new Button("",imageView);
                    
                    {
                        btn.setCursor(Cursor.HAND);
                        btn.setOnAction((ActionEvent event) -> {
                            Concepto_Aux data = (Concepto_Aux) getTableView().getItems().get(getIndex());
                            
                            Concepto conc=getConceptoDescuentos(data.getIdConcepto());
                            Fabricar.getInstance().setConcepto(conc);
                            
                            try {
                                Stage nueva ;
                                nueva =new Stage();
                                FXMLLoader loader=new FXMLLoader();
                                loader.setLocation(this.getClass().getClassLoader().getResource(""));
                                Parent root=(Parent) loader.load();
                                Scene scene = new Scene(root);
                                Stage stage = new Stage(StageStyle.DECORATED);
                                stage.initModality(Modality.APPLICATION_MODAL);
                                stage.setScene(scene);
                                EditarConceptoController controlador=(EditarConceptoController) loader.getController();
                                cargoControlador(controlador);
                                stage.show();
                            } catch (IOException ex) {
                                Logger.getLogger(ReciboController.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        });
                    }
                    @Override
                        public void updateItem(Void item, boolean empty) {
                            super.updateItem(item, empty);    
                            // Empty rows show no button, so padding rows below the data cannot
                            // trigger edits.
                            if (empty) {
                                setGraphic(null);
                            } else {
                                setGraphic(btn);
                            }
                        }
                    
                };
                return cell;
            }
        });
        tablaDescuentos.getColumns().add(colBtn);
    }
    private void cargoControlador(EditarConceptoController controlador){
        // The editor receives the list object current at this moment. A later reassignment of
        // liquidacion is not seen by it.
        controlador.parametros(this,this.liquidacion);
    }
    /**
     * Publishes the period on screen through Fabricar before opening the payment-date dialog, and
     * passes this controller to it. show() returns immediately.
     */
    private void CambiarFechaPago (){
        try {
            Fecha fecha=this.getFechaHistorial();
            Fabricar.getInstance().setFechaHistorial(fecha);
            FXMLLoader loader=new FXMLLoader();
            loader.setLocation(this.getClass().getClassLoader().getResource(""));
            Parent root;
            root = (Parent) loader.load();
            Scene scene = new Scene(root);
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            FechaDePagoController controlador=(FechaDePagoController) loader.getController();
            controlador.parametros(this);
            stage.show();
        } catch (IOException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
            System.out.println(ex.getMessage());
        }
        

       
    }
    /**
     * Asks for confirmation, then saves only a non-empty list. A new period is inserted; an
     * already saved one is overwritten only after a second confirmation. For tipo 1 an Aguinaldo
     * record is also stored. Finally the main screen refreshes, but only when ppal is exactly
     * FXMLPrincipalController.
     */
    private void Guardar( ActionEvent event){
        
        Fecha fecha=new Fecha();
        fecha=fecha.cambioStringAfechaSinDia(fechaTxt.getText().trim());
        
        // The payment date is parsed from the button text, which seleccionoFechaPago or a loaded
        // record filled.
        Fecha fechaPago=new Fecha(this.fechaPagoBoton.getText());
        
        DatoBanco datoBanco=new DatoBanco(this.bancoTxt.getText(),this.cuentaTxt.getText(),this.operacionTxt.getText());
        
        if (tipo==2){
         feLicenciaIni=Fabricar.getInstance().getFechaHoy();
         feLicenciaFin=Fabricar.getInstance().getFechaHoy();
        }
        
        boolean b=confirmarMensaje(decodificar("", 144));
        if (b){
            
            
         if(!liquidacion.isEmpty())
         {
            try {
            
                // The existence check uses fechaTxt's trimmed text as the month key, the same form
                // cargoLiquidacion builds.
                if (!CBaseDatos.getInstance().hayLiquidacion(tipo,per.getId(),fechaTxt.getText().trim() )){
                    try   
                    {
                        // The person's in-memory liquidation is updated before the database call,
                        // so it changes even when the save then fails.
                        per.setLiquidacion(this.liquidacion, fecha, this.totalHaberes,totalDescuentos,fechaPago);
                        DatoLiquidacionMonto datos=new DatoLiquidacionMonto(tipo,per,fecha, fechaPago);
                        datos.setLista(liquidacion);
                        datos.setGrabadoIRPF(grabadoIrpfTxt.getText());
                        datos.setComputableIRPF(computadoIrpfTxt.getText());
                        datos.setDeduccionesIRPF(deduccionesIrpfTxt.getText());
                        datos.setLiquido(liquidoTxt.getText());
                       
                        CBaseDatos.getInstance().guardoLiquidacion(datos,datoBanco,feLicenciaIni,feLicenciaFin);
                        this.pongoGuardada();
                    }
                    catch(SQLException | ParseException e)
                    {
                        this.mostrarMensaje(e.getMessage());
                    }
                }
            
                else {
                    boolean actualizo=this.confirmarMensaje(decodificar("", 144));
                    if(actualizo){
                        DatoLiquidacionMonto data=new DatoLiquidacionMonto(tipo,per,fecha, fechaPago);
                        data.setGrabadoIRPF(grabadoIrpfTxt.getText());
                        data.setComputableIRPF(computadoIrpfTxt.getText());
                        data.setDeduccionesIRPF(deduccionesIrpfTxt.getText());
                        data.setLiquido(liquidoTxt.getText());

                        data.setLista(liquidacion);
                        per.setLiquidacion(this.liquidacion, fecha, this.totalHaberes,totalDescuentos,fechaPago);
                        CBaseDatos.getInstance().guardoLiquidacion(data,datoBanco,feLicenciaIni,feLicenciaFin);

                        this.pongoGuardada();
                    }
                }
                
            }
          catch (SQLException | ParseException ex) {
            this.mostrarMensaje(ex.getMessage());
            }
            
         }
         
         // Runs independently of the branch above, so tipo 1 stores both the general liquidation
         // and the aguinaldo record.
         if(!liquidacion.isEmpty() && this.tipo==1)
        {
        try   
            {
                Aguinaldo datos=new Aguinaldo();
                datos.setFecha(fecha);
                datos.setHaber(this.totalHaberes);
                datos.setDescuentos(this.totalDescuentos);
                datos.setConceptos(liquidacion);
                datos.setIdPer(this.per.getId());
                CBaseDatos.getInstance().guardoAguinaldo(datos);
                per.guardoAguinaldo(datos);
                
                this.pongoGuardada();
            }
        catch(SQLException e)
            {
                this.mostrarMensaje(e.getMessage());
            }
        }       
        if (this.ppal!=null){
            
            try {
                if (this.ppal.getClass().equals(FXMLPrincipalController.class)){
                    this.ppal.actualizoGuardado();
                }
                
            } catch (NullPointerException ex) {
                this.mostrarMensaje(ex.getMessage());
            }
        }
        }
        else {
            mostrarMensaje(decodificar("", 144));
        }
        
    }
    /**
     * Blocking information dialog, modal across the application.
     */
    protected void mostrarMensaje(String mensaje){    
        AlertType type=AlertType.INFORMATION;
        Alert alert = new Alert(type,"");
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        alert.showAndWait();
    }
    /**
     * Relabels OK and Cancel, then blocks until the user answers. Only OK returns true; any other
     * result returns false.
     */
    protected boolean confirmarMensaje(String mensaje){
        boolean confirmo=false;
        AlertType type=AlertType.CONFIRMATION;
        Alert alert = new Alert(type,"");
        alert.initModality(Modality.APPLICATION_MODAL);
        DialogPane pane= alert.getDialogPane();
        pane.setContentText(mensaje);
        final Button botonOK = (Button) alert.getDialogPane().lookupButton(ButtonType.OK);
        botonOK.setText(decodificar("", 144));
        final Button botonCancelar = (Button) alert.getDialogPane().lookupButton(ButtonType.CANCEL);
        botonCancelar.setText(decodificar("", 144));
        Optional<ButtonType> resultado = alert.showAndWait();
        if (resultado.get() == ButtonType.OK){
            confirmo=true;
        }
        if (resultado.get() == ButtonType.CANCEL){
            confirmo=false;
        }
        return confirmo;
    }
    /**
     * Adds a button column to the haberes table. A click finds the row's concept in the shared
     * haberes list, publishes it through Fabricar, and opens the editor in an always-on-top window
     * instead of a modal one.
     */
    private <T> void AgregoBotonEditarConcepto(){
        TableColumn colBtn = new TableColumn(decodificar("", 144));
        colBtn.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {

            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                   URL input=getClass().getResource("");
                    Image image=new Image(input.toString(),16.0,16.0,false,true);
                    ImageView imageView= new ImageView(image);
                    private final Button btn = new Button("",imageView);
                    
                    {
                            btn.setCursor(Cursor.HAND);
                            btn.setOnAction((ActionEvent event) -> {
                                ObservableList arreglo=getTableView().getItems();
                                Concepto_Aux data = (Concepto_Aux) arreglo.get(getIndex());
                                
                                Concepto conc=getConceptoHaberes(data.getIdConcepto());
                                Fabricar.getInstance().setConcepto(conc);
                              
                                try {
                                    new Stage ();
                                    FXMLLoader loader=new FXMLLoader();
                                    loader.setLocation(this.getClass().getClassLoader().getResource(""));
                                    Parent root=(Parent) loader.load();
                                    Scene scene = new Scene(root);
                                    Stage stage = new Stage(StageStyle.DECORATED);
                                    stage.setAlwaysOnTop(true);
                                    stage.setScene(scene);
                                    EditarConceptoController controlador=(EditarConceptoController) loader.getController();
                                    cargoControlador(controlador);
                                    stage.show();
                                } catch (IOException ex) {
                                    Logger.getLogger(ReciboController.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            });
                    }
                    @Override
                    public void updateItem(Void item, boolean empty) {
                        super.updateItem(item, empty);    
                        if (empty) {
                            setGraphic(null);
                        } else {
                            setGraphic(btn);
                        }
                    }
                    
                };
                return cell;
            }
        });
         tablaHaberes.getColumns().add(colBtn);

    }
    /**
     * Public recompute for the period in fechaTxt, using the current exchange rate and dePlanilla
     * flag. SQL errors are printed.
     */
    public void cargoConceptos(){
        Fecha fecha=new Fecha();
        fecha=fecha.cambioStringAfechaSinDia(this.fechaTxt.getText());
        try {
            this.cargoConceptosHoy(fecha, this.getCotizacion(),this.dePlanilla);
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        }
    }
    /**
     * Adds a delete column to the haberes table. A click asks CDatos.borroConcepto to drop the
     * row's concept from liquidacion, then recomputes, which rebuilds both tables.
     */
    private void AgregoBotonEliminaConcepto(){
        TableColumn colBtn = new TableColumn(decodificar("", 144));
        colBtn.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {

            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                   URL input=getClass().getResource("");
                    Image image=new Image(input.toString(),16.0,16.0,false,true);
                    ImageView imageView= new ImageView(image);
                    private final Button btn = new Button("",imageView);
                    
                    {
                        btn.setCursor(Cursor.HAND);
                        btn.setOnAction((ActionEvent event) -> {
                            Concepto_Aux anteriorItem=(Concepto_Aux) getTableView().getItems().get(getIndex());
                            CDatos.getInstance().borroConcepto(ReciboController.this.liquidacion, anteriorItem.getIdConcepto());
                           
                            Fecha fecha=new Fecha();
                            fecha=fecha.cambioStringAfechaSinDia(fechaTxt.getText());
                            try {
                                ReciboController.this.cargoConceptosHoy(fecha, getCotizacion(),dePlanilla);
                            } catch (SQLException ex) {
                                System.out.println(ex.toString());
                            }
                        });
                    }
                    @Override
                        public void updateItem(Void item, boolean empty) {
                            super.updateItem(item, empty);    
                            if (empty) {
                                setGraphic(null);
                            } else {
                                setGraphic(btn);
                            }
                        }
                    
                };
                return cell;
            }
        });
        tablaHaberes.getColumns().add(colBtn);
    }
    /**
     * Adds a delete column to the descuentos table. A click removes the concept locally and drops
     * the row before recomputing. The recompute rebuilds the tables anyway.
     */
    private void AgregoBotonEliminaConceptoDescuento(){
        TableColumn colBtn = new TableColumn(decodificar("", 144));
        colBtn.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {

            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                   URL input=getClass().getResource("");
                    Image image=new Image(input.toString(),16.0,16.0,false,true);
                    ImageView imageView= new ImageView(image);
                    private final Button btn = new Button("",imageView);
                    
                    {
                        btn.setCursor(Cursor.HAND);
                        btn.setOnAction((ActionEvent event) -> {
                            ObservableList arreglo=getTableView().getItems();
                            Concepto_Aux data = (Concepto_Aux) arreglo.get(getIndex());
                            
                            
                            ReciboController.this.borroConcepto(data.getIdConcepto());
                            arreglo.remove(getIndex());
                            
                            Fecha fecha=new Fecha();
                            fecha=fecha.cambioStringAfechaSinDia(fechaTxt.getText());
                            try {
                                ReciboController.this.cargoConceptosHoy(fecha, getCotizacion(),dePlanilla);
                            } catch (SQLException ex) {
                                System.out.println(ex.toString());
                            }
                        });
                    }
                    @Override
                    public void updateItem(Void item, boolean empty) {
                        super.updateItem(item, empty);    
                        if (empty) {
                            setGraphic(null);
                        } else {
                            setGraphic(btn);
                        }
                    }
                    
                };
                return cell;
            }
        });
        tablaDescuentos.getColumns().add(colBtn);
    }
    /**
     * Copies the edited amount, quantity and formula onto the first matching entry of Fabricar's
     * licence concept list.
     */
    private void actualizoConceptosLicencia(Concepto conc){
        boolean b=false;
                    for(int i=0;Fabricar.getInstance().getConceptosLicencia().size()>i&&!b;i++){
                        if(Fabricar.getInstance().getConceptosLicencia().get(i).getId()==conc.getId())
                        {
                            b=true;
                            Fabricar.getInstance().getConceptosLicencia().get(i).setMonto_aux(conc.getMonto_aux());
                            Fabricar.getInstance().getConceptosLicencia().get(i).setMontoAux(conc.getMontoAux());
                            Fabricar.getInstance().getConceptosLicencia().get(i).setCanditad(conc.getCantidad());
                            Fabricar.getInstance().getConceptosLicencia().get(i).setFormula(conc.getFormula());
                        }
                    }
    
    }
    /**
     * Only for aportacion type 4. The part of concept 12 above the fixed 636.32 moves to concept
     * 64, and both are marked not calculated so later rebuilds keep them. For example, a total of
     * 1000 gives concept 64 the value 363.68 and concept 12 the value 636.32. Totals at or below
     * 636.32 change nothing.
     */
    private void modificoTicketGrabado(Concepto concep){
        
            Aportacion aportacion=Fabricar.getInstance().getEmpresa().getTipoAportacion();
            double fondo=636.32;
            if(aportacion.getID()==4){

                double total=CDatos.getInstance().rendodeoDos(concep.getMontoAux());

                double calculo=CDatos.getInstance().rendodeoDos(total-fondo);

                Concepto fondoCC=Fabricar.getInstance().getConcepto(64);
                boolean b=false;
                // verificar si el concpeto existe
                for(int i=0;liquidacion.size()>i;i++){
                    // Concept 64 already in the list is updated in place; its formula text shows
                    // the original total followed by the fixed amount.
                    if(liquidacion.get(i).getId()==64&&calculo>0){
                        b=true;
                        liquidacion.get(i).setMontoAux(calculo);
                        String str=String.valueOf(total)+decodificar("", 144)+fondo;
                        liquidacion.get(i).setFormula(str);
                        liquidacion.get(i).setCalculado(false);
                    }
                    if(liquidacion.get(i).getId()==12&&calculo>0){
                        liquidacion.get(i).setMontoAux(CDatos.getInstance().rendodeoDos(total-calculo));
                        liquidacion.get(i).setCalculado(false);
                        liquidacion.get(i).setFormula("");
                    }
                }
                // If concept 64 is not in the list yet, a fresh instance from Fabricar is filled
                // and appended.
                if (b==false&&calculo>0){
                    fondoCC.setMontoAux(calculo);
                    fondoCC.setCalculado(false);
                    String str=String.valueOf(total)+decodificar("", 144)+fondo;
                    fondoCC.setFormula(str);
                    liquidacion.add(fondoCC);
                }
                
            }
            
    }
    
    /**
     * Applies an edit to the first concept with the same id. It re-splits the ticket for concept
     * 12, syncs the licence list for tipo 2, then recomputes. This path always passes false for
     * dePlanilla.
     */
    public void modificoCantidad (Concepto lin, boolean calculado)
    {
         boolean b=false;
        double cantidad=lin.getCantidad();
        double unMonto=lin.getMontoAux();
        int idConcepto=lin.getId();
        for (int i=0;i<liquidacion.size() &&b==false;i++)
        {
            if (liquidacion.get(i).getId()==idConcepto){
                    b=true;
                    liquidacion.get(i).setCanditad(cantidad);
                    liquidacion.get(i).setMontoAux(unMonto);
                    liquidacion.get(i).setMonto_aux(unMonto);
                    liquidacion.get(i).setFormula(lin.getFormula());
                    liquidacion.get(i).setEsCalculado(calculado);
                    liquidacion.get(i).setNombre(lin.getNombre());
                    if(liquidacion.get(i).getId()==12){
                        this.modificoTicketGrabado(lin);
                    }
                    if (tipo==2) {
                        actualizoConceptosLicencia(lin);
                    }
                }
            }
            Fecha fecha=new Fecha();
            fecha=fecha.cambioStringAfechaSinDia(this.fechaTxt.getText().trim());
            try {
            this.cargoConceptosHoy(fecha, getCotizacion(),false);
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        }
        
    }
    
    /**
     * Applies a table row's quantity, amount, formula and calculated flag to the first concept
     * with the same id, then recomputes with the current dePlanilla flag.
     */
    public void modificoCantidad_Aux (Concepto_Aux linea, boolean calculado){
        boolean b=false;
        double cantidad=linea.getCantidad();
        double monto=linea.getMonto();
        int idConcepto=linea.getIdConcepto();
        for (int i=0;i<liquidacion.size() &&b==false;i++){
            if (this.liquidacion.get(i).getId()==idConcepto){
                b=true;
                liquidacion.get(i).setCanditad(cantidad);
                liquidacion.get(i).setMontoAux(monto);
                liquidacion.get(i).setMonto_aux(monto);
                liquidacion.get(i).setFormula(linea.getFormula());
                liquidacion.get(i).setEsCalculado(calculado);
            }
        }
            Fecha fecha=new Fecha();
            fecha=fecha.cambioStringAfechaSinDia(this.fechaTxt.getText().trim());
            try {
            this.cargoConceptosHoy(fecha, getCotizacion(),dePlanilla);
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        }
        
    }

    private void modifiDatosIRPFCheck(){
        // The listener fires on every change to the selection, including changes made from code,
        // so the IRPF fields always follow the checkbox.
        modiDatosIRPFCHECK.selectedProperty().addListener(new ChangeListener<Boolean>(){
            @Override
            public void changed(ObservableValue<? extends Boolean> ov, Boolean t, Boolean t1) {
                checkDatosIRPF();
            }
        });
       
    }
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Data is loaded before the listener is attached, so the initial checkbox state does not
        // trigger checkDatosIRPF.
        this.muestroDatosInicio();
        this.  modifiDatosIRPFCheck();
    }    

    // Aplica XOR con la clave a cada caracter del texto
    private static String decodificar(String texto, int clave) {
        // Applying the function twice with the same key returns the input, because XOR is its own
        // inverse.
        char[] cs = texto.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) (cs[i] ^ clave);
        }
        return new String(cs);
    }
}
