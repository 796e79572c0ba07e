package MelneRio.Contrato;

import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.KeyEvent;

public class ElijoEmpleadoController implements Initializable {

    private List<Persona> empleados;
    private FXContratoController ppal;

    @FXML
    private TextField clienteBusqTxt;

    @FXML
    private TableView<Object> tabla;

    @FXML
    /*Este boton toma el objeto del empleado seleccionado y lo envia por parametro al FXContratoController*/
    void botonAceptar(ActionEvent event) {
        seleccionarCliente(event);
    }
    

    @FXML
    /*Este método controla el TextBox responsable de ingresar el filtro para cargar la tabla*/
    void cargoBuscadoKey(KeyEvent event) {
        cargoBuscado();
    }

    /*Este Método declara el parametro entre el controlador ElijoEmpleadoController y FXContratoController*/
    public void parametros(FXContratoController controller) {
        this.ppal = controller;
    }
    
    @FXML
    /*Este boton cierra la ventana*/
    void botonCancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }
    
    /*Este Método crea el encabezado de la tabla*/
    private void encabezado() {
        tabla.getColumns().clear();
        tabla.getItems().clear();

        TableColumn columna = new TableColumn(xorTexto("",0x0000009A));
        columna.setId(xorTexto("",0x0000009A));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x0000009A)));
        tabla.getColumns().add(0, columna);

        columna = new TableColumn(xorTexto("",0x0000009A));
        columna.setId(xorTexto("",0x0000009A));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x0000009A)));
        tabla.getColumns().add(1, columna);

        columna = new TableColumn(xorTexto("",0x0000009A));
        columna.setId(xorTexto("", 0x0000009A));
        columna.setCellValueFactory(new PropertyValueFactory<>(xorTexto("",0x0000009A)));
        tabla.getColumns().add(2, columna);
    }

    
    /*Este Método pide los datos de la ArrayList de Persona a la Empresa, y ejecuta los métodos padre e hijos 
    para mostrar la información de cada registro de los empleados*/
    private void cargarEmpleados() {
        encabezado();
        empleados = Fabricar.getInstance().getEmpresa().getEmpleados();
        tabla.getItems().addAll(empleados);
    }

    @Override
    /*Este Método carga la tabla de empleados*/
    public void initialize(URL url, ResourceBundle rb) {
        cargarEmpleados();
    }

    
    /*Este Método recibe una lista de empleados y la carga en la tabla*/
    private void cargoClientes(List empleado) {
        encabezado();
        tabla.getItems().addAll(empleado);
    }

    /*Este Método se llama cuando se necesita obtener el filtro al momento de hacer una búsqueda en una ArrayList de Persona,
    y devuelve los registros cuyo nombre lo contiene*/
    private List<Persona> getFiltrado(String filtro) {
        ObservableList<Persona> filtrada = FXCollections.observableArrayList();

        for (int i = 0; empleados.size() > i; i++) {
     
            if (empleados.get(i).getNombre().contains(filtro)) {
                filtrada.add(empleados.get(i));
            }
        }
        return filtrada;
    }

    /*Este Método filtra el String en el TextBox y lo utiliza para pedirle que busque dentro de la ArrayList
    y agregue el filtro para cada registro*/
    private void cargoBuscado() {
        String filtro = clienteBusqTxt.getText().trim();
        cargoClientes(getFiltrado(filtro));
    }
    
    /*Este Método sirve para entregar el objeto seleccionado, y enviarlo por parametro al FXContratoController*/
    public void seleccionarCliente(ActionEvent e) {
        Object object = tabla.getSelectionModel().getSelectedItem();
        Persona seleccionado = (Persona)object;
        ppal.seleccionoEmpleado(seleccionado);
        Fabricar.getInstance().cerrarVentana(e);
    }
    
    /*Este método sirve para decodificar el texto mediante XOR*/
    private static String xorTexto(String pString, int pKey) {
        var bytes = pString.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (char) (bytes[i] ^ pKey);
        }
        return new String(bytes);
    }

}
