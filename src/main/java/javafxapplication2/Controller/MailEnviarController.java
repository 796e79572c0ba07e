/*
 * Controller for a JavaFX window that emails a person's PDF document as an attachment. initialize
 * takes the person and the main controller from the Fabricar singleton, puts the person's mail in
 * the recipient field, and looks for a file in the company folder whose name is built from the
 * concept type, the history date in letters, the name parts and the id. The user may instead pick
 * a PDF with a file chooser; either way the chosen path is kept in pathArticulo. Accept sends
 * through GoogleMail and, only on success, records the sending and refreshes the main controller's
 * salary table before closing.
 */
package javafxapplication2.Controller;

import Controladores.CDatos;

import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.FiltroArchivoPDF;
import Dominio.Datos.Persona;
import Dominio.mail.GoogleMail;
import Dominio.mail.JavaEmailSender;

import Fabrica.Fabricar;

import MelneRio.Email.ConfigurarRemitenteJD;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.swing.JFileChooser;

/**
 * FXML Controller class
 */
public class MailEnviarController implements Initializable {

    
    //Atributos
    
    /**
     * Archivo
     */
    private String pathArticulo="";
    
    /**
     * Main controller that supplies the history date and concept type, and whose salary table is
     * refreshed after a send; it must be set before cargoNombreArchivo runs.
     */
    private FXMLPrincipalController ppal;
    
    /**
     * Persona
     */
    private Persona per;
    
    /**
     * ID TextField logica
     */    
    @FXML
    private TextField adjuntoTxt;
    @FXML
    private TextField asuntoTxt;
    @FXML
    private TextField destinatarioTxt;
    @FXML
    private TextArea mensajeTxt;
       
    @FXML
    void BotonAceptar(ActionEvent event) {
           
        //aceptar
        if(envioGmail()){
            mostrarMensaje(descifrar("", 132));
            cerrarVentana(event);//una vez que se realizo el envio cierro la ventana    
        }else//si no se pudo enviar no deberia cerar la ventana
        {
            mostrarMensaje(descifrar("", 132));
        }        

    }

    @FXML
    void BotonCancelar(ActionEvent event) {
            
        cerrarVentana(event);
    }
    
        @FXML
    void BotonConfigurarrEmail(ActionEvent event) {
           
        // Opens a modal Swing dialog with no owner frame for editing the sender settings.
        ConfigurarRemitenteJD editorDeConf= new ConfigurarRemitenteJD(null, true);
        editorDeConf.setVisible(true);
        editorDeConf.setLocationRelativeTo(null);
        
    }

    @FXML
    void BotonSeleccionar(ActionEvent event) {
        
        try {
            elijoArchivo();
        } catch (IOException ex) {
            // A chooser failure is only printed to the console; the attachment stays as it was.
            System.out.println(ex.getMessage());
        }
        
    }  
    
    

    /**
     * Initializes the controller class.
     * @param url
     * @param rb
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        per=Fabricar.getInstance().getPersona();
        
        // This local variable hides the field; parametros copies it into the field.
        FXMLPrincipalController ppal=Fabricar.getInstance().getControladorPrincipalFX(); 
        parametros(ppal);
        
        //lleno los datos de la persona
        llenodatos(per);
        // Must come after parametros, because it reads the history date and type from this.ppal.
        cargoNombreArchivo();
        
    }    

    /**
     * Public setter, so the main controller can also be replaced from outside after initialize.
     */
    public void parametros(FXMLPrincipalController ppal){
        this.ppal=ppal;
    }

    private void cargoNombreArchivo(){
        
        //busco el contrato de esa fecha
        Fecha fech=ppal.getFechaHistorial();
        Persona pers=null;
        pers=per;
        Contrato contr=null;
        contr=pers.getContratoFechaIgualOMayor(fech);        

        String tip="";
        
        
        //voy a ir agregando segun lo que sea sino...
        int conc=ppal.getTipo();
        // The contract is only read when the type is 0, because && stops early; there its
        // remuneration id (1 or 2) picks the prefix. Types 1 to 6 each set their own prefix, and
        // any other type leaves tip empty.
        if(conc==0 && contr.getTipoRemuneracion().getId()==1){
            tip=descifrar("", 132);
        }
        if(conc==0 && contr.getTipoRemuneracion().getId()==2){
            tip=descifrar("", 132);
        }
        
        
        if(conc==1){
            tip=descifrar("", 132);
        }
        if(conc==2){
            tip=descifrar("", 132);
        }
        if(conc==3){
            tip=descifrar("", 132);
        }
        if(conc==4){
            tip=descifrar("", 132);
        }
        if(conc==5){
            tip=descifrar("", 132);
        }
        if(conc==6){
            tip=descifrar("", 132);
        }
        

        //ahora recupero el nombre de las persona
        try{
            
        //Paso0: Saco al final documento si corresponde 
        String documento=per.getDocumento();        
        // Insertion index handed to inserStringEnPosic; any exception it throws is swallowed so
        // the name building goes on.
        int ini=3;
        try{
            CDatos.getInstance().inserStringEnPosic(documento, descifrar("", 132), ini);
        }
        catch(Exception e){
            
        }
            
            
        //Paso1:concateno con fecha en letras
        String fecLetra=ppal.getFechaHistorial().pasoAletras();

        //Paso2:concateno con Nombre
        fecLetra=tip+descifrar("", 132)+fecLetra+descifrar("", 132)+
                per.getNombre()+descifrar("", 132)+
                per.getSdonombre()+descifrar("", 132)+
                per.getApellido()+descifrar("", 132)+
                per.getSdoapellido()+descifrar("", 132)+
                per.getId()+descifrar("", 132);
            
            // A relative File, so getCanonicalPath resolves it against the working directory and
            // may throw IOException, which is handled by the catch below.
            File dir=new File(descifrar("", 132));

            String path=dir.getCanonicalPath();
            
            
            //Paso3:concateno con la carpeta Documentos
            path=path+descifrar("", 132);
            // The company name becomes a subfolder under the documents folder.
            path=path+Fabricar.getInstance().getEmpresa().getNombre();
            
            //Paso4: concateno el Nombre de la Persona
            path=path+descifrar("", 132);
            path=path+fecLetra;
            
            
        
        //intento buscar la entrada
            File arch= new File(path);
            
            // The attachment is preselected only if the built file exists; otherwise pathArticulo
            // keeps its earlier value and the field stays blank.
            if(arch.exists()){
                this.pathArticulo=path;
                this.adjuntoTxt.setText(fecLetra);
            }
            
            
        }catch(IOException ioe){
                // A path failure is reported through Fabricar's message dialog rather than
                // stopping initialization.
                Fabricar.getInstance().mostrarMensaje(ioe.toString());
            
        }

    }

    /**
     * envio de email con persistencia de PDF
     */
    public boolean envio(){

        // Alternative sender path: it records with the date's toString form and returns the send
        // result, and it is not called from the buttons.
        JavaEmailSender jes=new JavaEmailSender();
        FXMLPrincipalController ppal=this.ppal;
        Fecha fech=ppal.getFechaHistorial();
        String fecLetra=fech.toString();
        
        Persona pers=null;
        pers=per;

        // Only the recipient is trimmed; subject and body go out as typed.
        boolean alvog=jes.createAndSendEmail(this.destinatarioTxt.getText().trim(), this.asuntoTxt.getText(), mensajeTxt.getText(), pathArticulo);
        
        if(alvog){
            Fabricar.getInstance().guardoEnviado(pers.getId(), fecLetra,this.ppal.getTipo());
            this.ppal.llenoTablaSueldos();
            
        }
        
        
        return alvog;
    
    }

    /**
     * Cierra la ventana actual
     * @param event
     */
    private void cerrarVentana(ActionEvent event){               
        // Assumes the event source is a Node already attached to a scene whose window is a Stage;
        // otherwise the cast or getScene fails.
        Node source = (Node)  event.getSource(); 
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
        
    }
    
    /**
     * Mensaje al usuario
     * @param men 
     */
    protected void mostrarMensaje(String men){
        
        AlertType t=AlertType.INFORMATION;
        Alert alert=new Alert(t,"");
        // Application-modal, and showAndWait blocks the caller until the user dismisses the alert.
        alert.initModality(Modality.APPLICATION_MODAL);
        DialogPane dialogPane= alert.getDialogPane();
        //mensaje
        dialogPane.setContentText(men);
        //modal
        alert.showAndWait();
        
    }

    /**
     * Envio GMAIL
     * @return 
     */
    public boolean envioGmail(){
        
        String fecLetra="";
        
        // The instance is discarded; sending goes through the static sendPlainTextEmail.
        new GoogleMail();
        // The whole text area goes in as a single list entry.
        ArrayList<String> msj = new ArrayList();
        
        msj.add(mensajeTxt.getText());
        
        String from=descifrar("", 132);

        if (!GoogleMail.sendPlainTextEmail(from, destinatarioTxt.getText().trim(), 
                                                asuntoTxt.getText(),
                                                msj, 
                                                true, 
                                                 pathArticulo)) {
            // On failure nothing is recorded and the table is not refreshed.
            return false;
        }

         //obtengo la fecha
         fecLetra=ppal.getFechaHistorial().toString();

         //luego persisto
         Fabricar.getInstance().guardoEnviado(per.getId(), fecLetra,this.ppal.getTipo());

         this.ppal.llenoTablaSueldos();
        
        
        return true;
        
    }
    
    /**
     * Elijo archivo en forma gragica --> seteo el pathArticulo y muestro en el adjuntoTxt
     */        
    private void elijoArchivo() throws IOException{
        
        
        // The chooser starts in the same company documents folder that cargoNombreArchivo
        // searches.
        File dir=new File(descifrar("", 132));
        
        String path=dir.getCanonicalPath();        
        
        //Paso3:concateno con la carpeta Documentos
        path=path+descifrar("", 132);
        path=path+Fabricar.getInstance().getEmpresa().getNombre();
        
        
        FiltroArchivoPDF pdf= new FiltroArchivoPDF();

        JFileChooser chooser=new JFileChooser(path);
        
        // Restricts the listing to the PDF filter, with only one file selectable.
        chooser.setFileFilter(pdf);
        chooser.setMultiSelectionEnabled(false);
        chooser.showOpenDialog(null);
        
        // Only a non-null selection replaces the attachment; the full path is stored, but only the
        // bare name is shown.
        if(chooser.getSelectedFile()!=null){
            this.pathArticulo=chooser.getSelectedFile().getPath();
            this.adjuntoTxt.setText(chooser.getSelectedFile().getName());
        }
    }
    /**
     * Solo lleno con lo que exite
     * @param pers 
     */
    private void llenodatos(Persona pers){
        String mail="";
        
        // Any exception from reading the mail or setting the field is swallowed, so a person
        // without mail leaves the recipient blank for manual entry.
        try{                
            mail=pers.getMail();
            this.destinatarioTxt.setText(mail);
            
            
            if (mail.equals("")){
               
            }
        
        }catch(Exception e){
            
        }
    }

    /**
     * Descifra un texto aplicando XOR con la clave a cada caracter
     */
    private static String descifrar(String texto, int clave){
        // XOR with the same key is its own inverse: 'A' (65) XOR 132 gives 197, and 197 XOR 132
        // gives 65 again.
        char[] letras=texto.toCharArray();
        for(int i=0;i<letras.length;i++){
            letras[i]^=clave;
        }
        return new String(letras);
    }
       
    
}
