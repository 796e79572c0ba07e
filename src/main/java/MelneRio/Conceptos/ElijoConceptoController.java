/*
 * Shows the Concepto list in a table, refilters it from the text box on each key event, and hands
 * the picked row to the ReciboController given through parametros. Accept and double-click both go
 * through seleccionarConcepto and close the window only when it reports success, while cancel
 * closes it through Fabricar. initialize fills the table when the view loads, before parametros
 * can run, so padre is only needed once the user picks a row.
 */
package MelneRio.Conceptos;

import Controladores.CDatos;

import Dominio.Datos.Concepto;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import javafxapplication2.Controller.ReciboController;

public class ElijoConceptoController implements Initializable {
    
    /**
     * Receives the chosen Concepto; it stays null until parametros is called.
     */
    private ReciboController padre;
    @FXML
    private TextField buscadoTxt;
    @FXML
    private TableView<Concepto> tabla;

    @FXML
    void botonAceptar(ActionEvent event) {
        if (seleccionarConcepto()) {
            cerrarVentana(event);
        }
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance ().cerrarVentana ( event );
    }
    
    @FXML
    void mousePressed(MouseEvent event) {
        // Only a double-click picks the row, and single clicks just move the table selection.
        if (event.getClickCount() == 2 ){
            if (seleccionarConcepto()) {
                cerrarVentana(event);
            }
        }
    }

    @FXML
    void botonLlenoTablaBuscado(KeyEvent event) {
        // Runs on every key event, so the table follows the current text after trimming; an empty
        // box is passed on as an empty search.
        llenoTablaConBuscado();
    }

    private void llenoTablaConBuscado() {
        List<Concepto> lista = CDatos.getInstance().getConceptoBuscado(buscadoTxt.getText().trim());
        cargoConceptos(lista);
    }

    /**
     * Returns true only when a row is selected and padre accepted it. Any exception from
     * agregoConcepto, including the NullPointerException when parametros was never called, becomes
     * a message and false, so the window stays open.
     */
    public boolean seleccionarConcepto(){
        Concepto concep = tabla.getSelectionModel().getSelectedItem();
        if (concep != null) {
            try {
                padre.agregoConcepto(concep);
                return true;
            } catch (Exception ex) {
                Fabricar.getInstance ().mostrarMensaje ( xorText("",200));
                return false;
            }
        }else{
            Fabricar.getInstance ().mostrarMensaje ( xorText("",200));
            return false;
        }
        
    }
    private void cerrarVentana(MouseEvent event) {
        Stage stage = (Stage) ((Node)event.getSource()).getScene().getWindow();
        stage.close();
    }
    /**
     * Both overloads assume the event source is a Node shown inside a Stage, or the casts fail.
     */
    private void cerrarVentana(ActionEvent event) {
        Node  source = (Node)  event.getSource();
        Stage stage  = (Stage) source.getScene().getWindow();
        stage.close();
    }
    public void parametros(ReciboController padre){
        this.padre = padre;
    }

    /**
     * Rebuilds the columns, then replaces every row; a null list would throw at size().
     */
    private void cargoConceptos(List<Concepto> lista) {
        encabezadoTabla();
        tabla.getItems().clear();
      for(int i =0;lista.size()>i;i++){
            tabla.getItems().add(lista.get(i));
      }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        List<Concepto> lista = CDatos.getInstance().getConceptos();
        cargoConceptos(lista);
    }
    
    private void encabezadoTabla() {
        // Clearing first keeps repeated searches from piling up duplicate columns. Each column
        // reads its cell from the Concepto property whose name is given to PropertyValueFactory.
        tabla.getColumns().clear();
        TableColumn colName = new TableColumn(xorText("",200));
        colName.setId(xorText("",200));
        colName.setCellValueFactory(new PropertyValueFactory<>(xorText("",200)));
        tabla.getColumns().add(0, colName);
        tabla.getColumns().add(1, new TableColumn(xorText("",200)));
        tabla.getColumns().get(1).setId(xorText("",200));
        ((TableColumn<Concepto, String>) (tabla.getColumns().get(1))).setCellValueFactory(
              new PropertyValueFactory<>(xorText("",200)));
    }
    // Decodes a string by XOR-ing each character with the key
    private static String xorText(String input, int key) {
        // Each char is XOR-ed on its own, so the length is kept and the same key applied twice
        // restores the input: with key 200, 'A' (65) becomes 137, and 137 becomes 65 again.
        char[] arr = input.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            arr[i] = (char) (arr[i] ^ key);
        }
        return new String(arr);
    }
}
