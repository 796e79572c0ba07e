/*
 * Drives the JavaFX dialog that edits an existing company. initialize loads the company from
 * Fabricar into the form, fills the combos and the groups table, and then registers listeners so
 * that choosing a department, contribution type or group refills the combo that depends on it.
 * Adding or removing a group changes the shared empresa object at once. The text fields, combos,
 * date and logo path are copied into it only when the accept button runs guardoEmpresa, which
 * hands it to Fabricar for the database update and closes the window.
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.swing.ImageIcon;

public class EditarEmpresaController implements Initializable
{
    /**
     * Set in cargoEmpresa from the object Fabricar returns; each handler reads and changes it, so
     * it must be loaded before any button is used.
     */
    private Empresa empresa;
    /**
     * Raised by elijoImagen after the file dialog closes, whether or not a file was picked;
     * otherwise only read or written through the accessors below.
     */
    private boolean cambieLogo =false;
    /**
     * Absolute filesystem path of the logo, initialised from the stored path or fax field;
     * getDatosEmpresa writes it back as the company path on save.
     */
    private String pathArticulo="";
    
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
    @FXML
    private TableView<dataGrupo> tabla;
    @FXML
    private ImageView logo;
    @FXML
    private TextField telefonoTxt;
 
    
    
    @FXML
    void agregarGrupo(ActionEvent event)
    {
        this.botonAgregoGrupoActionPerformed();
    }

    @FXML
    void quitarGrupo(ActionEvent event)
    {
        this.eliminoGrupo();
    }
    @FXML
    void aceptarBoton(ActionEvent event)
    {
        this.guardoEmpresa(event);
    }

    @FXML
    void cancelarBoton(ActionEvent event)
    {
        this.cerrarVentana(event);
    }
  
    
      /**
       * Paints the icon into an ARGB buffer of the icon's own size, then converts that buffer to a
       * JavaFX image with SwingFXUtils; a zero-sized icon would make the BufferedImage constructor
       * throw.
       */
      private javafx.scene.image.Image atonIcon2ImageConverter(ImageIcon icon) {
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        image.createGraphics().drawImage(icon.getImage(), 0, 0, null);
        javafx.scene.image.Image WrImage = SwingFXUtils.toFXImage(image, null);
        return WrImage;
    }
    
    private void cargoImagen(String path){
        // Both dimensions are fixed, so any picture is stretched to 150 by 150 regardless of its
        // aspect ratio.
        java.awt.Image  escalada =new ImageIcon(path).getImage().getScaledInstance(150, 150,java.awt.Image.SCALE_SMOOTH);
          ImageIcon sacle =new ImageIcon(escalada);  
          javafx.scene.image.Image imag =  atonIcon2ImageConverter(sacle);
          logo.setImage(imag);
          // The image is set both on the view and on the company held by Fabricar, so other
          // screens reading that object see the new logo.
          Fabricar.getInstance().getEmpresa().setImagen(imag);
    }
    
    public boolean cambieLogo(){
        return cambieLogo;
    }
    public void setCambieLogo(boolean cambie ){
        cambieLogo=cambie;
    }
    @FXML
    void SeleccionarLogo(ActionEvent event)
    {
        this.elijoImagen();
    }

    /**
     * Lets the user pick a logo file, shows it and records its location twice: as a file URL on
     * the company and as an absolute path in pathArticulo.
     */
    private void elijoImagen()
    {
        // The filter description and patterns, like the dialog title below, are produced by
        // descifro.
        final FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter(
                descifro("", 71), descifro("", 71), descifro("", 71), descifro("", 71),
                descifro("", 71), descifro("", 71), descifro("", 71));

        FileChooser fileChooser = new FileChooser();
        fileChooser.getExtensionFilters().add(extFilter);
         String titulo = descifro("", 71); //titulo  
         fileChooser.setTitle(titulo);	
         File file = fileChooser.showOpenDialog(new Stage());    
         if (file != null)
         {
            String path =file.getAbsolutePath();//direccion absoluta del archivo
            try {
                    String fileuri = file.toURI().toURL().toString();//direccion URL
                    // This URL is later replaced by pathArticulo when getDatosEmpresa copies the
                    // form, so the saved path is the absolute one.
                    empresa.setPath(fileuri);
                    
            } catch (MalformedURLException ex) {
                    Logger.getLogger(EditarEmpresaController.class.getName()).log(Level.SEVERE, null, ex);
            }

            this.cargoImagen(path);
            this.setPathArticulo(path);
        }//fin del if
        
        cambieLogo =true;
    }
    
    public void setPathArticulo(String p){
        pathArticulo=p;
    }
    public String getPathArticulo(){
        return pathArticulo;
    }
    
    
    /**
     * Refills the contributor combo from the currently selected contribution type; it clears first
     * so switching types does not mix lists, and it expects a selection to exist.
     */
    private void cargotipoContribuyentes() 
    {
        ComboContribuyentes.getItems().clear();
        Aportacion aportacion = ComboAportacion.getSelectionModel().getSelectedItem();
        CEmpresa.getInstance();
        ArrayList tipos= aportacion.getTipoContribuyentes();
        
        for(int i=0;tipos.size()>i;i++)
        {
            ComboContribuyentes.getItems().add((Contribuyente)tipos.get(i));
            
        }
        
    }

    /**
     * Converts the picker's LocalDate into the domain Fecha as day, month, year; the picker value
     * must be non-null, which guardoEmpresa checks before calling this through getDatosEmpresa.
     */
    private Fecha getFechaInicio()
    {
            String  pattern=descifro("", 71);
            String theLocale=descifro("", 71);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale(theLocale));
            LocalDate datee =   this.inicioActDate.getValue();

            Fecha f = new Fecha(datee.getDayOfMonth(), datee.getMonthValue(),datee.getYear());	
            return f;

    }
 
    
    private void cargoAportaciones(){
        MEmpresa manejador = MEmpresa.getInstance();
        ArrayList<Aportacion> aportaciones= manejador.getTipoAportaciones();
        
        for(int i=0;aportaciones.size()>i;i++)
        {
            ComboAportacion.getItems().add(aportaciones.get(i));
        }
    }
    private void cargoGrupos()
    {
        // The cast requires MEmpresa to return an ObservableList; any other List type throws
        // ClassCastException here.
        ObservableList<Grupo> grupos= (ObservableList<Grupo>) MEmpresa.getInstance().getGrupos();
        for(int i=0;grupos.size()>i;i++)
        {
            ComboGrupo.getItems().add(grupos.get(i));
        }
    }
    /**
     * Reloads subgroups for the selected group's ID, clearing first so items from a previously
     * chosen group do not remain; a group must be selected.
     */
    private void cargoSubGrupos() 
    {
        ComboSubGrupo.getItems().clear();

        ArrayList<SubGrupo> tipos= CEmpresa.getInstance().getTiposSubGruposGrupo(ComboGrupo.getSelectionModel().getSelectedItem().getID());


        for(int i=0;tipos.size()>i;i++)
        {
            ComboSubGrupo.getItems().add(tipos.get(i));
        }

    }
   
   
    private void cargoDepartamentosAlCombo() {
        
        List <Departamento> deptos = CDatos.getInstance().getDepartamentos();
        for(int i=0;deptos.size()>i;i++){
            comboDpto.getItems().add(deptos.get(i));
        }
        // Selecting index 10 needs at least eleven departments in the list, since cargoLocalidades
        // then reads the selected item's localities.
        comboDpto.getSelectionModel().select(10);
        cargoLocalidades();
    }
    
    /**
     * Unlike the department listener in initialize, this adds without clearing, so it relies on
     * the localities combo being empty on first load.
     */
    private void cargoLocalidades(){
        Departamento dept = comboDpto.getSelectionModel().getSelectedItem();
        ArrayList<Localidad> loc = dept.getLocalidades();
        comboLocalidad.getItems().addAll(loc);
    }
    
    
   @FXML
    void cargoLocalidades(MouseEvent event) {
     
    }
    
    
    private void cerrarVentana(ActionEvent event)
    {
        // The window is found through the node that fired the event, so this works for any button
        // placed in the dialog's scene.
        Node source = (Node) event.getSource();
        Stage stage = (Stage) source.getScene().getWindow();
        stage.close();
        
}
   /**
    * Builds fresh Grupo and SubGrupo objects carrying only the identifying fields, pairs them in a
    * dataGrupo and adds that to the company. Nothing is added unless a subgroup is selected, and a
    * group must be selected or getID fails.
    */
   private void botonAgregoGrupoActionPerformed() 
   {
        Grupo g=ComboGrupo.getSelectionModel().getSelectedItem();
        Grupo gAGRgar=new Grupo();//solo se usan estos datos
        gAGRgar.setID(g.getID());
        gAGRgar.setNombre(g.getNombre());
        if(!ComboSubGrupo.getSelectionModel().isEmpty())
        {
            SubGrupo sg;
            sg=new SubGrupo();
            SubGrupo sgAGregar =ComboSubGrupo.getSelectionModel().getSelectedItem();
            sg.setGrupo(g.getID());
            sg.setID(sgAGregar.getID());
            sg.setCodigo(sgAGregar.getCodigo());
            sg.setNombre(sgAGregar.getNombre());
            gAGRgar.addSubGrupo(sg); 
            
            dataGrupo  datita = new dataGrupo(gAGRgar,sg);
            empresa.agregoGrupo(datita);//lo ingreso a lo seleccoinado
            
            // Redrawn from the company rather than appending, so the table always mirrors
            // empresa.getGrupos().
            this.cargoGruposTabla(empresa);
        }//fin del con empty     
        
    }
   /**
    * Rebuilds the table with a single column each time; PropertyValueFactory reads the dataGrupo
    * property whose name comes from descifro, so that name must match a getter on dataGrupo.
    */
   private void cargoGruposTabla(Empresa emp)
    {                   
                       tabla.getColumns().clear();
                       TableColumn dnc = new TableColumn(descifro("", 71));
                                    dnc.setId(descifro("", 71));
                                    dnc.setCellValueFactory(new PropertyValueFactory<dataGrupo,String>(descifro("", 71)));
                       tabla.getColumns().add(0, (TableColumn) dnc);        
                       tabla.getItems().clear();
                       List<dataGrupo> l=emp.getGrupos();
                       for(int i=0;l.size()>i;i++)
                       { 
                           tabla.getItems().add(l.get(i));
                       }
    }
   
   
    private void eliminoGrupo()
    {
        dataGrupo  datoActual;
        // getSelectedIndex returns -1 when nothing is selected; in that case only the refresh
        // below runs.
        if(tabla.getSelectionModel().getSelectedIndex()>-1)
        {
        datoActual =tabla.getSelectionModel().getSelectedItem();
        // Removal is keyed by the group ID, so every row the company holds for that group may go,
        // not just the selected subgroup row.
        empresa.borroGrupo(datoActual.getGrupo().getID());
        tabla.getItems().remove(datoActual);
        }
        cargoGruposTabla(empresa);
    }
   
   
      /**
       * Copies every form field into the shared company object and returns that same object. Name
       * and address are stored as typed, while the other text fields are trimmed.
       */
      private Empresa getDatosEmpresa() {
          
          
        empresa.setNombre(this.empresaTxt.getText());
        empresa.setDireccion(this.direccionTxt.getText());
        empresa.setTelefono(this.telefonoTxt.getText().trim());
        empresa.setMail(this.emailTxt.getText().trim());
        empresa.setContacto(this.contactoTxt.getText().trim());
        Departamento d= this.comboDpto.getSelectionModel().getSelectedItem();
        empresa.setDepto(d);
        Localidad l = this.comboLocalidad.getSelectionModel().getSelectedItem();
        empresa.setLocalidad(l);
        empresa.setFechaInscripcion(this.getFechaInicio());
        empresa.setRut(this.rutTxt.getText().trim());
        empresa.setMTSS(this.mtssTxt.getText().trim());
        empresa.setNroBPS(this.bpsTxt.getText().trim());
        empresa.setNroBSE(this.bseTxt.getText().trim());
        
        Aportacion aportacion=null;
        aportacion =      this.ComboAportacion.getSelectionModel().getSelectedItem();
        Contribuyente contri =null;
        contri =        this.ComboContribuyentes.getSelectionModel().getSelectedItem();
        
        empresa.setTipoAportacion(aportacion);
        empresa.setTipoContribuyente(contri);
        // Overwrites the URL that elijoImagen set, so the stored path is the filesystem path or
        // the value loaded in cargoEmpresa.
        empresa.setPath(pathArticulo);

                      
          return empresa;
    }
    /**
     * Obtains an ID from CBaseDatos, builds a sector with descifro text for this company, saves it
     * and only then attaches it, so a SQLException leaves the company unchanged.
     */
    private void creoSectorSinDato(Empresa aguardar) throws SQLException 
    {
        Sector s;
        String d=descifro("", 71);
        int id =CBaseDatos.getInstance().getID(descifro("", 71));
        s= new Sector(d,aguardar);
        s.setId(id);
        CBaseDatos.getInstance().guardoSector(s);
        aguardar.agregoSector(s);
    }
    /**
     * Same sequence as creoSectorSinDato for a cargo: fetch ID, build, save, then attach to the
     * company.
     */
    private void creoCargoCargoSinDato(Empresa aguardar) throws SQLException 
        {
            Cargo c;
            String des=descifro("", 71);
            int id =CBaseDatos.getInstance().getID(descifro("", 71));
            c=new Cargo(id, des);
            c.setEmpresa(aguardar);
            CBaseDatos.getInstance().guardoCargo(c);
            aguardar.agregoCargo(c);
        }
    private void guardoEmpresa(ActionEvent event)
    {
        // Without a start date the method returns quietly and the window stays open;
        // getFechaInicio would otherwise fail on the null value.
        if (inicioActDate.getValue() == null)
        {
            return;
        }
        empresa=getDatosEmpresa();
        Fabricar.getInstance().actualizoEmpresaBD(empresa);
        cerrarVentana(event);
    }
    
    private void cargoEmpresa(){
        empresa= Fabricar.getInstance().getEmpresa();
        // Falls back to the fax field when no path is stored, which is also the field
        // cargoImagenBD reads the logo file from.
        this.setPathArticulo(empresa.getPath() != null ? empresa.getPath() : empresa.getFax());

       
        this.empresaTxt.setText(empresa.getNombre());
        // The combos must be filled before the selections further down, because select on an item
        // not in the list leaves no selection.
        this.cargoAportaciones();
        this.cargoGrupos();
         this.cargoDepartamentosAlCombo(); 
        Fecha fechaini = empresa.getFechaInscripcion();
        // Fecha holds day, month and year separately; LocalDate.of throws if they do not form a
        // valid date, for example month 13.
        this.inicioActDate.setValue(LocalDate.of(fechaini.getAnio(), fechaini.getMes(), fechaini.getDia()));

        this.empresaTxt.setText(empresa.getNombre());
        this.rutTxt.setText(empresa.getRUT());
        this.telefonoTxt.setText(empresa.getTelefono());
        this.direccionTxt.setText(empresa.getDireccion());
        this.emailTxt.setText(empresa.getMail());
        this.contactoTxt.setText(empresa.getContacto());
        this.bpsTxt.setText(empresa.getNroBPS());
        this.mtssTxt.setText(empresa.getNroMTSS());
        this.bseTxt.setText(empresa.getNroBSE());
        
        
        Aportacion aportacion = empresa.getTipoAportacion();
        Contribuyente contri = empresa.getTipoContribuyente();
        this.ComboAportacion.getSelectionModel().select(aportacion);
        this.ComboContribuyentes.getSelectionModel().select(contri);
        
        
        Departamento d= empresa.getDepartamento();
	Localidad l= empresa.getLocalidad();
	this.comboDpto.getSelectionModel().select(d);
	this.comboLocalidad.getSelectionModel().select(l);
        this.cargoGruposTabla(empresa);
        
        try
        {
            // Any failure loading the stored logo, such as a missing file, is only reported on
            // standard output so the form still opens.
            this.cargoImagenBD();
        }catch(Exception e)
                {
                    System.out.println(descifro("", 71));
                }
        
    }

    /**
     * Treats the fax field as a filesystem path to the logo and reads it through a
     * FileInputStream; a missing file throws FileNotFoundException to the caller.
     */
    private void cargoImagenBD() throws FileNotFoundException {
        
        String imageUrl = empresa.getFax();

        File file = new File(imageUrl);
        FileInputStream input1 = new FileInputStream(file);
        javafx.scene.image.Image image = new javafx.scene.image.Image(input1);
        if(image!=null){
        logo.setImage(image);//se ve
        empresa.setImagen(image);
        
        }
       
        
        try{
        // Any exception while updating the image on Fabricar's company is swallowed here.
        Fabricar.getInstance().getEmpresa().setImagen(image);
        }catch(Exception e)
        {
            
        }
    }

    
    @Override
    public void initialize(URL url, ResourceBundle rb) 
    {
        // The form is loaded before the listeners below are registered, so the initial selections
        // made in cargoEmpresa do not trigger them.
        this.cargoEmpresa(); 
       
        
        
        comboDpto.getSelectionModel().selectedItemProperty().addListener(new ChangeListener()
        {
            public void changed(ObservableValue ov, Object t, Object t1) 
            {
                Departamento dept = (Departamento) t1;
                //ahora le agrega lo de las localidades
                Departamento d = Fabricar.getInstance().getDepartamento(dept.getId());
                ArrayList<Localidad> loc = d.getLocalidades();
                 comboLocalidad.getItems().clear();
                 comboLocalidad.getItems().addAll(loc);
            }
        });
        
        ComboAportacion.getSelectionModel().selectedItemProperty().addListener(new ChangeListener()
         {
            public void changed(ObservableValue ov, Object t, Object t1) 
            {
                // Each change of contribution type rebuilds the contributor list for that type.
                cargotipoContribuyentes();
            }
         }
        );
        
        
        ///// es SUBGRUPOS
        ComboGrupo.getSelectionModel().selectedItemProperty().addListener(new ChangeListener()
         {
            public void changed(ObservableValue ov, Object t, Object t1) 
            {
                // Each change of group rebuilds the subgroup list for the newly selected group.
                cargoSubGrupos();
            }
         }
        );

       
        
    }    

    // Los textos se guardan cifrados: cada caracter se combina con la clave mediante XOR
    private static String descifro(String texto, int clave)
    {
        // XOR with the same key is its own inverse: for a sample character 'A' (65) and key 71, 65
        // ^ 71 = 6, and 6 ^ 71 = 65, so one routine both encodes and decodes.
        char[] caracteres = texto.toCharArray();
        for(int i=0;i<caracteres.length;i++)
        {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }
    
}
