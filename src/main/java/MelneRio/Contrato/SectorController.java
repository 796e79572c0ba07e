/*
 * Shows the company's sectors in a table with two property columns and a column of edit buttons,
 * and opens child windows to add or edit a sector. When the loader calls initialize, cargoSectores
 * rebuilds the columns and rows from the company held by Fabricar, but only when that company's
 * code is not -1. An edit button leaves its row's Sector in the public static field sector and
 * then opens the edit window. The parent controllers are kept in static fields set through the
 * parametros methods, so every instance of this class shares them.
 */
package MelneRio.Contrato;

import Dominio.Sector;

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
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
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

public class SectorController implements Initializable {
    
    /**
     * Holds the sector whose edit button was pressed last; it is static, so all instances share
     * it, and no code here clears it.
     */
    public static Sector sector;
    @FXML
    private TableView<Object> tabla;

    /**
     * Static even though it is assigned through this, so a call to parametros on any instance
     * replaces the parent that every instance sees.
     */
    private static FXContratoController padre;
    private static EditarContratoController padre1;
  
    @FXML
    void botonAceptar() {
        nuevoSector();
    }

    /**
     * Closes only the window that owns the clicked button.
     */
    @FXML
    void botonCancelar(ActionEvent event) {
        this.cerrarVentana(event);
    }
    public FXContratoController getControladorContrato() {
        return padre;
    }
    public EditarContratoController getControladorEditarContrato() {
        return padre1;
    }
    public void parametros(FXContratoController padre) {
        this.padre=padre;
    }
    public void parametrosEditarContrato(EditarContratoController padre1) {
        this.padre1=padre1;
    }
    
    /**
     * The event source must be a Node shown inside a Stage, or the casts fail.
     */
    private void cerrarVentana(ActionEvent event) {
       ((Stage) ((Node) event.getSource()).getScene().getWindow()).close();
    }
    
    /**
     * When the company code is -1 nothing happens and the table keeps its current contents.
     */
    public void cargoSectores(){
        if(Fabricar.getInstance().getEmpresa().getCodigo()!=-1){
            // Clearing both items and columns first lets repeated calls rebuild the table instead
            // of adding duplicate columns.
            this.tabla.getItems().clear();
            this.tabla.getColumns().clear();
            /*
            Cargo las columnas de datos a mostrar
            */
            TableColumn tcDescripcion = new TableColumn(descifrar("", 238));
            tcDescripcion.setId(descifrar("", 238));
            tcDescripcion.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 238)));
            // Fixed indexes 0 and 1 keep the data columns ahead of the button column, which is
            // appended later.
            this.tabla.getColumns().add(0, tcDescripcion);
            TableColumn<Object, Object> nombreDelegado = new TableColumn(descifrar("", 238));
            nombreDelegado.setId(descifrar("", 238));
            nombreDelegado.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 238)));
            this.tabla.getColumns().add(1, nombreDelegado);
            
            
            /*
            Agrego el boton y cargo los datos en la tabla
            */          
            AgregoBotonEditarSector();
            // The rows are the company's Sector objects; the table holds Object items, so they are
            // added without conversion.
            ArrayList<Sector> sectores= Fabricar.getInstance().getEmpresa().getSectores();
            this.tabla.getItems().addAll(sectores);
        }
    }
    
    /**
     * Blocks until the dialog closes and returns 1 only for OK; any other button gives 0.
     */
    protected int confirmarMensaje(String mensaje){
        int res=0;
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION, "", new ButtonType[0]);
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        ButtonType result = alert.showAndWait().get();

        if (result == ButtonType.OK){
            res=1;//confirma
        }
        return res;    
    };
    
    protected void mostrarMensaje(String mensaje){
        int res=0;
        Alert alert = new Alert(Alert.AlertType.INFORMATION, "", new ButtonType[0]);
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        alert.showAndWait();
    }
    
    /**
     * Gives the edit window a reference back to this controller.
     */
    private void cargoControladorModificar(ModiicoSectorController tc){
        tc.parametros(this);
    }
    
    private void AgregoBotonEditarSector(){
        // The column has no value factory and a Void item type, so its cells show only the button.
        TableColumn<Object, Void> colBtn = new TableColumn(descifrar("", 238));
        Callback<TableColumn<Object, Void>, TableCell<Object, Void>> cellFactory= new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>(){
            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                    URL input = getClass().getResource("");
                    // Each cell loads its own 16 by 16 icon, with the aspect ratio not preserved
                    // and smoothing on.
                    Image image = new Image(input.toString(), 16.0, 16.0, false, true);
                    ImageView imageView = new ImageView(image);
                    private final Button btn = new Button("", imageView);
                    {
                        btn.setOnAction((ActionEvent event) -> {
                            try {
                                // The row is looked up at click time through getIndex because the
                                // table reuses cells for different rows as it scrolls.
                                Sector ms = (Sector) getTableView().getItems().get(getIndex());
                                System.out.println(descifrar("", 227) + ms.getDescripcion());
                                // Stored before the edit window loads.
                                sector=ms;

                                Stage stage = new Stage();
                                FXMLLoader loader = new FXMLLoader();
                                loader.setLocation(getClass().getClassLoader().getResource(""));
                                Parent root = loader.load();
                                ModiicoSectorController tc =loader.getController();
                                Scene scene = new Scene(root);

                                Stage modal= new Stage(StageStyle.DECORATED);
                                // The edit window stays on top but is not modal, unlike the
                                // new-sector window.
                                modal.setAlwaysOnTop(true);
                                modal.setScene(scene);
                                cargoControladorModificar(tc);
                                
                                modal.show();
                            } catch (IOException ex) {
                                // A load failure is only logged, and no window opens.
                                Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
                            }

                        });
                    }
                    @Override
                        public void updateItem(Void item, boolean empty) {
                            super.updateItem(item, empty);
                            // Empty cells below the data show no button, so a click cannot index
                            // past the items.
                            if (empty) {
                                setGraphic(null);
                            } else {
                                setGraphic(btn);
                            }
                        }
                };
                return cell;
            }
        };
        colBtn.setCellFactory(cellFactory);
        this.tabla.getColumns().add(colBtn);
    }
    
    /**
     * Opens an application-modal window for a new sector; show returns at once instead of waiting
     * for that window to close.
     */
    private <T>void nuevoSector(){
        try {
                Stage stage = new Stage();
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(getClass().getClassLoader().getResource(""));
                Parent root = loader.load();
                NuevoSectorController tc =loader.getController();
                // The new-sector controller gets this controller so it can call back to it.
                tc.parametros(this);
                Scene scene = new Scene(root);
                Stage modal= new Stage(StageStyle.DECORATED);
                modal.initModality(Modality.APPLICATION_MODAL);
                modal.setScene(scene);
                modal.show();

            } catch (IOException ex) {
                Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    /**
     * The loader calls this after injecting tabla, so the table exists when cargoSectores runs.
     */
    public void initialize(URL url, ResourceBundle rb) {
        cargoSectores();
    }

    // Aplica XOR con la clave a cada caracter de la cadena
    private static String descifrar(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            // XOR with the same key twice gives back the original character, so one function both
            // encodes and decodes; for example 'A' (65) XOR 238 is 175, and 175 XOR 238 is 65
            // again.
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
