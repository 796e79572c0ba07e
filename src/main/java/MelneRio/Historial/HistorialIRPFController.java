/*
 * Builds a yearly IRPF history window for the person and company held by Fabricar. On
 * initialization it reads the person and year, loads that year's monthly liquidations and fills
 * the table with one row per liquidation. Each row holds running totals from the first liquidation
 * up to that one. getMontoIRPF picks each liquidation's amounts out of its concept list by concept
 * id. The preview and print buttons pass listaReporte and the text fields to Fabricar's report
 * methods, so they rely on loading having run first.
 */
package MelneRio.Historial;

import Dominio.Datos.Concepto;
import Dominio.Datos.DatoHistorial;
import Dominio.Datos.DatoHistorialIRPF;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;

public class HistorialIRPFController implements Initializable {
    private Persona persona;
    /**
     * Running sum of haberes; getHistorialSueldos sets it to zero before each load.
     */
    private double total;
    
    
    private int anio;
    /**
     * Liquidations returned for the selected year, in the order the query returns them.
     */
    private List< LiquidacionMensual> lista;
    /**
     * Rows shown in the table, kept so preview and print can send the same rows to the report.
     */
    private List<DatoHistorialIRPF> listaReporte;
    /**
     * Summed over every liquidation processed by getHistorialSueldos and shown in the aguinaldo
     * and vacacional fields; they start at zero only when the controller is created.
     */
    private double agui=0;
    private double vacacional=0;

   
    @FXML
    private TextField aguinaldoTxt;

    @FXML
    private TextField ciTxt;

    @FXML
    private TextField contribuyenteTxt;

    @FXML
    private TextField rutTxt;

    @FXML
    private TextField sujetoPasivoTxt;

    @FXML
    private TableView<Object> tabla;

    @FXML
    private TextField vacacionalTxt;

   

    @FXML
    void botonCerrar(ActionEvent event) {
            Fabricar.getInstance().cerrarVentana(event);

    }

    @FXML
    void botonImprimir(ActionEvent event) {
        imprimo();
    }

    @FXML
    void botonVistaPrevia(ActionEvent event) {
        generarVistaPrevia();
    }
    /**
     * Clears any existing columns first, so a later call does not add a second set, then adds
     * seven columns at fixed positions 0 to 6.
     */
    private void encabezadoTabla(){
        tabla.getColumns().clear();
       // Each header, id and bound property name is built at runtime by xorCaracteres;
       // PropertyValueFactory reads the named property from each row object.
       TableColumn fecha= new TableColumn(xorCaracteres("",244));
       fecha.setId(xorCaracteres("",244));
       fecha.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(0,fecha);
       
       
       TableColumn totalr = new TableColumn(xorCaracteres("",244));
       totalr.setId(xorCaracteres("",244));
       totalr.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(1,totalr);
       
       TableColumn total = new TableColumn(xorCaracteres("",244));
       total.setId(xorCaracteres("",244));
       total.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(2,total);
       
       TableColumn total2 = new TableColumn(xorCaracteres("",244));
       total2.setId(xorCaracteres("",244));
       total2.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(3,total2);
      
       TableColumn totalrt = new TableColumn(xorCaracteres("",244));
       totalrt.setId(xorCaracteres("",244));
       totalrt.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(4,totalrt);
       
       TableColumn total3 = new TableColumn(xorCaracteres("",244));
       total3.setId(xorCaracteres("",244));
       total3.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(5,total3);
       
       TableColumn total4 = new TableColumn(xorCaracteres("",244));
       total4.setId(xorCaracteres("",244));
       total4.setCellValueFactory(new PropertyValueFactory(xorCaracteres("",244)));
       tabla.getColumns().add(6,total4);
   }
    /**
     * Loads the year's liquidations for the person and the current company, then adds one
     * cumulative row per liquidation to both the table and listaReporte.
     */
    private void getHistorialSueldos(int idPersona) throws SQLException{
        encabezadoTabla();
        total=0.0;
        double totalRetenciones=0;
        double totalImgrava=0;
        double totalNoGrava=0;
        int idEmpresa= Fabricar.getInstance().getEmpresa().getCodigo();
        listaReporte=FXCollections.observableArrayList();
        Fecha fechaInicio= new Fecha(1,1,anio); //Devuelvo todas las liquidaciones del año dado
        lista= Fabricar.getInstance().getHistorialSueldo(idPersona,idEmpresa,fechaInicio);
        Fecha aux=null;
        Fecha inicial= new Fecha();
        // The first liquidation's date starts every row's period label; with an empty list the
        // loop never runs, so the default Fecha is not used.
        if(!lista.isEmpty()){
            inicial=lista.get(0).getFecha();
        }
        
        for(int i=0; lista.size()>i;i++){
           aux=lista.get(i).getFecha();
           // Totals accumulate rather than reset, so haberes of 1000 and 1200 give rows showing
           // 1000 and then 2200.
           total+=lista.get(i).getHaber();
           double[] montos= getMontoIRPF(lista.get(i)); //Devuelve 0 IRPF, 1 Afp, 2 gravado, 3 aguinaldo, 4 vacacional
           
           totalRetenciones+=montos[1];
           totalNoGrava+=montos[0];
           totalImgrava+=montos[2];
           agui+=montos[3];
           vacacional+=montos[4];
           String fecha=lista.get(i).getTipoOperacoin();
           // The fifth value is the running sum of retenciones plus the running taxed amount, for
           // example 300 + 1000 = 1300.
           DatoHistorialIRPF dato = new DatoHistorialIRPF(inicial.pasoAletras()+xorCaracteres("",244)+aux.pasoAletras(),Fabricar.getInstance().getFormatoNomina().format(total),Fabricar.getInstance().getFormatoNomina().format(totalRetenciones),Fabricar.getInstance().getFormatoNomina().format(totalImgrava),Fabricar.getInstance().getFormatoNomina().format(totalRetenciones+totalImgrava),Fabricar.getInstance().getFormatoNomina().format(totalNoGrava));
           dato.setTipoLiquidacion(fecha);
           listaReporte.add(dato);
          
           // The same object goes into the table and into listaReporte, so both show identical
           // rows.
           tabla.getItems().add(dato); 
        }
        // These fields use the thousands-separator format, while table values use the payroll
        // format.
        aguinaldoTxt.setText(Fabricar.getInstance().getFormatoSeparadorMiles().format(agui));
        vacacionalTxt.setText(Fabricar.getInstance().getFormatoSeparadorMiles().format(vacacional));
        
   }
    /**
     * Scans the concept list by id. Slots 0 and 1 take the last matching amount. Slots 2 to 4 add
     * up every match, so concepts 5 with 800 and 9 with 200 give slot 2 the value 1000.
     */
    private double[] getMontoIRPF( LiquidacionMensual liquidacionMensual){
        double[] montos= new double[5];
        List <Concepto> conceptos= liquidacionMensual.getConceptos();
        //Abro la lista de conceptos y busco 67, 6, 5, 9, 74, 13 y 20
        boolean b=false;
        for(int i=0;conceptos.size()>i && b==false;i++){
            if(conceptos.get(i).getId()==67){
               //monto irpf 
               montos[0]=conceptos.get(i).getMontoAux();
            }
            if(conceptos.get(i).getId()==6){
                montos[1]=conceptos.get(i).getMontoAux(); //Aporta afp
            }
            if(conceptos.get(i).getId()==5 || conceptos.get(i).getId()==9 || conceptos.get(i).getId()==74){
                montos[2]+=conceptos.get(i).getMontoAux();
            }
            if(conceptos.get(i).getId()==13){
                montos[3]+=conceptos.get(i).getMontoAux();
            }
            if(conceptos.get(i).getId()==20){
                montos[4]+=conceptos.get(i).getMontoAux();
            }
        }
        return montos;
    }
    /**
     * Reads the fields at click time, so any text the user edited in them reaches the preview.
     */
    private void generarVistaPrevia(){
        String empresa=contribuyenteTxt.getText();
        String nombre=sujetoPasivoTxt.getText();
        String rut=rutTxt.getText();
        String ci=ciTxt.getText();
        String vacacional=vacacionalTxt.getText();
        String aguinaldo=aguinaldoTxt.getText();
        DatoHistorial dato= new DatoHistorial(rut,nombre,empresa,ci,aguinaldo,vacacional);
        Fabricar.getInstance().cargoReporteHistorialIRPF(dato, listaReporte);
    }
    /**
     * Passes the same DatoHistorial arguments, in the same order, as the preview does.
     */
    private void imprimo() {
        String empresa=contribuyenteTxt.getText();
        String nombre=sujetoPasivoTxt.getText();
        String rut=rutTxt.getText();
        String ci=ciTxt.getText();
        String reintegro=vacacionalTxt.getText();
        String aguinaldo=aguinaldoTxt.getText();
        DatoHistorial dato= new DatoHistorial(rut,nombre,empresa,ci,aguinaldo,reintegro);
        Fabricar.getInstance().imprimoReporteHistorialIRPF(dato, listaReporte); 

    }
    private void llenoDatos(Persona persona){
        contribuyenteTxt.setText(Fabricar.getInstance().getEmpresa().getNombre());
        ciTxt.setText(persona.getDocumento());
        String rut=Fabricar.getInstance().getEmpresa().getRUT();
        String nombre=persona.toString();
        sujetoPasivoTxt.setText(nombre);
        rutTxt.setText(rut);
    }
    /**
     * The history is loaded before the identity fields are filled, so an SQLException is logged
     * and leaves those fields unfilled.
     */
    private void cargoInicio(){
        try {
            persona=Fabricar.getInstance().getPersona();
            Fecha f=Fabricar.getInstance().getFechaHistorial();
            anio=f.getAnio();
            getHistorialSueldos(persona.getId());
            llenoDatos(persona);
        } catch (SQLException ex) {
            Logger.getLogger(HistorialIRPFController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    @Override
    public void initialize(URL url, ResourceBundle rb) {
       
        cargoInicio();
        
    }
    /**
     * XORs each char with the key; applying it twice with the same key gives back the input.
     */
    private static String xorCaracteres(String s, int key) {
        char[] caracteres = s.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ key);
        }
        
        
        return new String(caracteres);
    }
}
