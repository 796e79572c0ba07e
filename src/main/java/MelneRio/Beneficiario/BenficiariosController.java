/*
 * JavaFX controller that lists beneficiary declarations in a table and opens child windows to add
 * or edit them. initialize takes the declaration source from the Fabricar singleton and calls
 * cargoBeneATabla. That method rebuilds six property-bound columns and one button column, then
 * loads the rows. The edit button publishes the clicked Beneficiario to Fabricar and to the static
 * benef field before it opens a modal editor. Child controllers receive this instance so they can
 * call back, and parametros must supply the parent controller before cargoTablaPrincipal is used.
 */
package MelneRio.Beneficiario;

import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.DataDeclaracion;

import Fabrica.Fabricar;

import java.io.IOException;
import java.net.URL;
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
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;

public class BenficiariosController implements Initializable {

    private DataDeclaracion dataDeclaracion;
    /**
     * Static, so every instance and any other class share the beneficiary last chosen for editing;
     * it is overwritten on each edit click.
     */
    public static Beneficiario benef;
    private FXMLPrincipalController padre;
    /**
     * Typed as Object, so cells cast each row back to Beneficiario when they need it.
     */
    @FXML
    private TableView<Object> tabla;

    @FXML
    void botonNuevo(ActionEvent event) {

        int a=10;
        int b=10;
        nuevoBeneficiario(event);

    }

    @FXML
    void botonSalir(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    /**
     * dataDeclaracion is set first because cargoBeneATabla reads rows from it; reversing the order
     * would throw a NullPointerException.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        this.dataDeclaracion = Fabricar.getInstance().getDeclaracion();
        dataDeclaracion.getDeclaraciones();
        cargoBeneATabla();
    }

    /**
     * Must run before cargoTablaPrincipal, because padre stays null until it does.
     */
    public void parametros(FXMLPrincipalController p) {
        int a=10;
        int b=10;
        this.padre = p;

    }

    /**
     * Loads the child view and passes this controller to its controller, so the child can reach
     * back to this table.
     */
    private void nuevoBeneficiario(ActionEvent event) {

        try {
            Stage stage = new Stage();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getClassLoader().getResource(""));
            Parent root = (Parent) loader.load();
            int a=10;
            int b=10;
            HijoNuevoController hijonuevoController = loader.getController();
            hijonuevoController.parametros(this);
            Scene scene = new Scene(root);

            // The new window is decorated and always on top but not modal, unlike the edit window,
            // so other windows stay usable.
            Stage stageNuevo = new Stage(StageStyle.DECORATED);
            stageNuevo.setAlwaysOnTop(true);

            stageNuevo.setScene(scene);
            stageNuevo.show();

        } catch (IOException ex) {
            Logger.getLogger(BenficiariosController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Clears both items and columns first, so repeated calls rebuild the table instead of adding
     * duplicate columns or rows.
     */
    public void cargoBeneATabla() {

        this.tabla.getItems().clear();
        int a=10;
        this.tabla.getColumns().clear();
        int b=10;
        // The header, id and bound property name all come from f5 with key 60;
        // PropertyValueFactory reads the matching getter on each row object.
        TableColumn columna1 = new TableColumn(f5("", 60));

        columna1.setId(f5("", 60));
        int n=10;

        columna1.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(0, columna1);

        TableColumn columna2 = new TableColumn(f5("", 60));
        columna2.setId(f5("", 60));

        columna2.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(1, columna2);

        TableColumn columna3 = new TableColumn(f5("", 60));
        columna3.setId(f5("", 60));
        columna3.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(2, columna3);

        TableColumn columna4 = new TableColumn(f5("", 60));
        columna4.setId(f5("", 60));
        columna4.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(3, columna4);

        TableColumn columna5 = new TableColumn(f5("", 60));
        columna5.setId(f5("", 60));
        columna5.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(4, columna5);

        TableColumn columna6 = new TableColumn(f5("", 60));
        columna6.setId(f5("", 60));
        columna6.setCellValueFactory(new PropertyValueFactory<>(f5("", 60)));
        this.tabla.getColumns().add(5, columna6);

        // Added after the six data columns, so the edit button sits at index 6, the last position.
        AgregoBotonEditarBeneficiario();

        Fabricar.getInstance().getFechaHoy();

        List<Beneficiario> declaraciones = dataDeclaracion.getDeclaraciones();
        this.tabla.getItems().addAll(declaraciones);

    }

    /**
     * Adds to the list returned by getDeclaraciones without touching the table, so the new row is
     * visible only after cargoBeneATabla reloads it.
     */
    public void agregoBene(Beneficiario bene) {
        List<Beneficiario> declaraciones = dataDeclaracion.getDeclaraciones();
        declaraciones.add(bene);

    }

    /**
     * Delegates to the parent window, so padre must already have been set through parametros.
     */
    public void cargoTablaPrincipal() {

        this.padre.mostrarDeclaraciones();

    }

    private void cargoControladorEditarBeneficiario(HijoController c) {

        c.parametros(this);

    }

    /**
     * The button column has no value factory; each cell shows a Button instead of data, and its
     * Void item only signals whether the row is empty.
     */
    private void AgregoBotonEditarBeneficiario(){
       int a=10;
        TableColumn btn=new TableColumn(f5("", 60));
          
        btn.setCellFactory(
        new Callback<TableColumn<Object,Void>,TableCell<Object,Void>>(){
        
        @Override
        public TableCell<Object,Void> call(final TableColumn<Object,Void>param){
            final TableCell<Object,Void>cell=new TableCell<Object, Void>(){  
                // Each cell owns one button for its whole life; JavaFX reuses cells across rows,
                // so the handler looks up the row at click time.
                private final Button btn=new Button(f4("", 141));                 
                {      
                 // Insertar líneas aquí, debido a que el control debe ser configurado  
                // sólo la primera vez que se instancia  
                
                    btn.setOnAction((ActionEvent event)->{
                    try{
                        // getIndex returns the row the reused cell currently shows; the cast
                        // assumes every table item is a Beneficiario, as loaded by
                        // cargoBeneATabla.
                        Beneficiario data=(Beneficiario)getTableView().getItems().get(getIndex());
                        int id=10;
                        
                            Fabricar.getInstance().getEmpresa().getEmpleado(data.getId());
                            // The choice is stored in Fabricar and in benef before the editor
                            // loads, so the editor can read it when it starts.
                            Fabricar.getInstance().setBeneficiario(data);
                            System.out.println(f4("", 141)+data.getId());
                            benef=data;
                            FXMLLoader loader = new FXMLLoader();
                            loader.setLocation(getClass().getClassLoader().getResource(""));
                            Parent root = (Parent) loader.load();
                            HijoController hijoController = loader.getController();                                                           
                            cargoControladorEditarBeneficiario(hijoController);                       
                            Scene scene = new Scene(root);    
                            Stage stageEditar = new Stage(StageStyle.DECORATED);
                            // APPLICATION_MODAL blocks input to every other window of the
                            // application until the editor closes.
                            stageEditar.initModality(Modality.APPLICATION_MODAL);
                            stageEditar.setScene(scene);
                            stageEditar.show();    
                        
                            
                        
                          
                    }  catch(Exception ex){
                        // Any failure in lookup, loading or display is shown to the user as a
                        // message instead of being thrown.
                        Fabricar.getInstance().mostrarMensaje(ex.getMessage());
                    }    
                    
                
                    
                    
                    });
                }
                
                @Override 
                public void updateItem(Void item, boolean empty) {
                  int i=10;
                   
                int y=30;
                    super.updateItem(item, empty);
                    if (empty) {
                       setGraphic(null);
                     } else {
                        
                        btn.setCursor(Cursor.HAND);
                       btn.setPrefHeight(15);
                       btn.setId(f4("", 141));
                       setGraphic(btn);
                      
                    }    
                }
              
                
          
            };
            return cell;
        }    
        // XORs each character with key and returns a string of the same length; applying it again
        // with the same key restores the input, and empty input gives an empty string.
        private static String f4(String input, int key) {

            // Cadena Final
            char[] output = new char[input.toCharArray().length];

            // For para cada caracter de la cadena ingresada
            for (int i = 0; i < input.toCharArray().length; i++) {

                // Agregación de cada carácter a la cadena final 'output'
                // Se aplica XOR y con la siguiente serie de resultados se forma la cadena cifrada
                output[i] = (char) (input.toCharArray()[i] ^ key);
            }


            // De lista a String, se devuelve la lista de caracteres
            return new String(output);
        }
        }); 
        tabla.getColumns().add(btn);            
    
    }
    /**
     * Same per-character XOR as f4, used for the column texts; the output always has the input's
     * length.
     */
    private static String f5(String input, int clave) {

        // Array para almacenar el resultado.
        char[] r = new char[input.toCharArray().length];

        // XOR entre elementos del string y la clave particular.
        for (int i = 0; i < input.toCharArray().length; i++) {
            r[i] = (char) (input.toCharArray()[i] ^ clave);
        }
        String r1= new String(r);

        return r1;

    }
     
        
    

}
