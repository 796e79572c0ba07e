package MelneRio.Contrato;

import Dominio.Cargo;

import Fabrica.Fabricar;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;

public class CargoController implements Initializable {

    private FXContratoController contrato;
    private EditarContratoController contrato1;
    public static Cargo cargo;
    
    @FXML
    private TableView<Object> tabla;
    
    
    @FXML
    /*Este Metodo controla el boton aceptar, despliega el mantenimiento de Cargo para agregar un nuevo cargo*/
    void botonAceptar(ActionEvent event) {
        nuevoCargo();
    }

    @FXML
    /*Este Metodo controla el boton cancelar, solo cierra la ventana sin enviar parametro alguno al controlador*/
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    @Override
    /*Este Método carga la tabla de Cargos, solicitando los datos a la empresa y mediante columnas vinculadas
    mediante PropertyValueFactory procede a mostrar en la tabla los registros de cargo*/
    public void initialize(URL url, ResourceBundle rb) {
        this.cargoCargos();
    }
    
    /*Este método declara el parametro entre el controlador CargoController y EditarContratoController*/ 
    public void parametrosEditarContrato(EditarContratoController controller1) {
        this.contrato1 = controller1; 
    }
    
    /*Este método declara el parametro entre el controlador CargoController y FXContratoController*/
    public void parametros(FXContratoController controller){
        this.contrato = controller;
    }
    
    /*Este método ejecuta el geter del cargo*/
    public Cargo getCargo() {
        return cargo;
    }

    /*Este método pide los datos de la ArrayList de Cargos a la Empresa, crea las columnas de la tabla
    y muestra la información de cada registro*/
    public void cargoCargos() {
        ArrayList<Cargo>cargos = Fabricar.getInstance().getEmpresa().getCargos();
        
        tabla.getColumns().clear();
        tabla.getItems().clear();
        
        TableColumn columna = new TableColumn(xorTexto("",0x000000AE));
        columna.setId(xorTexto("",0x000000AE));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x000000AE)));
        tabla.getColumns().add(0, columna);
        
        columna = new TableColumn(xorTexto("",0x000000AE));
        columna.setId(xorTexto("",0x000000AE));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x000000AE)));
        tabla.getColumns().add(1, columna);
        
        columna = new TableColumn(xorTexto("",0x000000AE));
        columna.setId(xorTexto("",0x000000AE));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x000000AE)));
        tabla.getColumns().add(1, columna);
        
        this.AgregoBotonEditarCargo();
        
        tabla.getItems().addAll(cargos);
    }

    
    /*Este método ejecuta el geter del FXContratoController*/
    public FXContratoController getControladorContrato() {
        return contrato;
    }
    
    /*Este método ejecuta el geter del EditarContratoController*/
    public EditarContratoController getControladorEditarContrato() {
        return this.contrato1;
    }

    /*Este método agrega a la tabla de cargos una columna con un botón en cada fila, para permitirnos modificar el cargo*/
    private void AgregoBotonEditarCargo() {
        TableColumn<Object, Void> coliombaEditar = new TableColumn(xorTexto("",0x000000AE));
        
        Callback<TableColumn<Object, Void>, TableCell<Object, Void>> cellFactory = new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {
                                      
            @Override
            /*Este método carga el botón con el ícono correspondiente, y con un evento que carga el mantenimiento del
            cargo enviando por parámetro el objeto Cargo seleccionado*/
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cella = new TableCell<Object, Void>() {

                    URL url = getClass().getResource("");
                    Image image = new Image(url.toString(),16,16,false,true);
                    ImageView imageView = new ImageView(image);
                    private final Button btn = new Button("", imageView);
                    
                    {
                        btn.setOnAction((ActionEvent event) -> {
                            try {
                                
                                Cargo c = (Cargo) getTableView().getItems().get(getIndex());
                                System.out.println(xorTexto("",0x000000EF)+c.getDescripcion());
                                cargo = c;
                                
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(this.getClass().getClassLoader().getResource(""));
                                Parent root = (Parent) fxmlLoader.load();
                                ModificoCargoController control = (ModificoCargoController) fxmlLoader.getController();
                                parametroModifico(control);
                                Scene scene = new Scene(root);
                                Stage stage = new Stage(StageStyle.DECORATED);
                                stage.setAlwaysOnTop(true);
                                stage.setScene(scene);
                                stage.show(); 
                            } catch (IOException ex) {
                                Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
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
                return cella;
            }
        };
        
        coliombaEditar.setCellFactory(cellFactory);
        tabla.getColumns().add(coliombaEditar);
    }

    
    /*Este método ejecuta los parametros del ModificoCargoController*/
    private void parametroModifico(ModificoCargoController mod) {
        mod.parametros(this);
    }
    
    
    /*Este método, instancia la ventana correspondiente al mantenimiento de Cargo, para crear un nuevo registro,
    y los parametros y geters correspondientes*/
    private void nuevoCargo(){
        try {
            //Carga la interfaz del mantenimiento de Cargo
            Stage stage = new Stage();
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setLocation(this.getClass().getClassLoader().getResource(""));
            Parent root = (Parent) fxmlLoader.load();
            NuevoCargoController control = (NuevoCargoController) fxmlLoader.getController();
            control.parametros(this);
            Scene scene = new Scene(root);
            stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            stage.show();
        } catch (IOException ex) {
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }   
    }

    
    /*Este método, se llama para decodificar el texto mediante XOR*/
    private static String xorTexto(String pString, int kirk) {
        var bytes = pString.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (char) (bytes[i] ^ kirk);
        }
        return new String(bytes);
    }

   
}
