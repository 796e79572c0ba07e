/*
 * Shows one employee's history of monthly payroll liquidations in a JavaFX table and exports it as
 * a report. On initialize, the person and id are read from the Fabricar singleton, the history is
 * fetched for that person and the current company code, the columns are rebuilt, and the rows are
 * added. Each row carries a button that stores that liquidation's date and type on Fabricar and
 * then opens a modal receipt window, whose controller is kept in a static field of
 * FXMLPrincipalController. The PDF action queries the history again and flattens every concept of
 * every liquidation into DatoHistorialSueldos rows that are handed to Reporte. Column titles, ids,
 * property names, styles and button texts all pass through descifrar.
 */
package MelneRio.Historial;

import Dominio.Datos.Concepto;
import Dominio.Datos.DatoHistorialSueldos;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import Reportes.Reporte;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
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
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.ReciboController;

public class HistorialSueldoController implements Initializable {

 /**
  * Holds the most recently fetched history; both getHistorialSueldos and generoReporte overwrite
  * it, while the row buttons read their data from the table items instead.
  */
 private List<LiquidacionMensual> lista;
    /**
     * Set in initialize before the history loads; generoReporte reads its id and passes it on to
     * the report.
     */
    private Persona persona;
    
    @FXML
    private Button botonCerrar;

    @FXML
    private Button botonImprimir;

    @FXML
    private Button botonPDF;

    @FXML
    private Label empleadoTxt;

    @FXML
    private TableView<Object> tabla;
           

    @FXML
    void BotonImprimir(ActionEvent event) {

    }

    @FXML
    void botonCerrar(ActionEvent event) {
       // Closing is delegated to Fabricar, which is given the triggering event.
       Fabricar.getInstance().cerrarVentana(event);
 }

    @FXML
    void botonPDF(ActionEvent event) {
        generoReporte();
     
    }
    
    

    /**
     * Rebuilds the table from scratch: clearing columns and items first means repeated calls
     * neither duplicate columns nor append old rows. Five property-bound columns go in at explicit
     * indexes 0 to 4, and the button column is appended last, so it lands at index 5.
     * PropertyValueFactory reads each row value through the getter matching the given property
     * name.
     */
    private void encabezadoHistorial() {
        tabla.getColumns().clear();
        tabla.getItems().clear();
        TableColumn col = new TableColumn(descifrar("", 96));
        col.setId(descifrar("", 96));
        col.setCellValueFactory(new PropertyValueFactory(descifrar("", 96)));
        // Only the first column gets a custom cell factory, which compares the cell text with
        // fixed values and applies the matching style; an unmatched value gets its text and no new
        // style.
        col.setCellFactory(new Callback<TableColumn<Object, String>, TableCell<Object, String>>() {
            @Override
            public TableCell<Object, String> call(TableColumn<Object, String> param) {
                //Retornamos la celda
                return new TableCell<Object, String>() {
                    @Override
                    //Cada vez que la celda sea actualizada debemos comprobar este método
                    protected void updateItem(String item, boolean empty) {
                        //Invocamos al método padre
                        super.updateItem(item, empty);
                        //Si la cadena de texto no está vacía
                        if (item != null && !isEmpty()) {
                            try {
                                //Aplicamos estilo y texto según el valor de la celda
                                if (item.equals(descifrar("", 127))){
                                    setStyle(descifrar("", 127));
                                    setText(item);
                                }else if (item.equals(descifrar("", 127))){
                                    setStyle(descifrar("", 127));
                                    setText(item);
                                }else if (item.equals(descifrar("", 127))){
                                    setStyle(descifrar("", 127));
                                    setText(item);

                                }else{
                                    setText(item);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // JavaFX reuses cells while scrolling, so an empty cell resets its
                            // style and text here; otherwise it would keep the look of the row it
                            // last showed.
                            try {
                                setStyle(descifrar("", 127));
                                setText(item);

                            } catch (Exception e) {
                            }
                        }
                    }
                };
            }
        });
        tabla.getColumns().add(0, col);
        col = new TableColumn(descifrar("", 96));
        col.setId(descifrar("", 96));
        col.setCellValueFactory(new PropertyValueFactory(descifrar("", 96)));
        tabla.getColumns().add(1, col);

        col = new TableColumn(descifrar("", 96));
        col.setId(descifrar("", 96));
        col.setCellValueFactory(new PropertyValueFactory(descifrar("", 96)));
        tabla.getColumns().add(2, col);

        col = new TableColumn(descifrar("", 96));
        col.setId(descifrar("", 96));
        col.setCellValueFactory(new PropertyValueFactory(descifrar("", 96)));
        tabla.getColumns().add(3, col);

        col = new TableColumn(descifrar("", 96));
        col.setId(descifrar("", 96));
        col.setCellValueFactory(new PropertyValueFactory(descifrar("", 96)));
        tabla.getColumns().add(4, col);

        // The button column must come after the data columns, because it is appended rather than
        // inserted at an index.
        AgregoBotonReciboSueldo();

    }
   

    //le pasao el listado de liquidacines mensuales del empleado
    private void getHistorialSueldos(int idePersona) throws SQLException {
        // The history is scoped to both the person and the company currently set in Fabricar.
        int cod = Fabricar.getInstance().getEmpresa().getCodigo();
        //llamo al controler que va al modelo para sacar la info a la tabla
        lista = Fabricar.getInstance().getHistorialSueldo(idePersona, cod);
        //me arma el encabezado
        encabezadoHistorial();
        //le soso los datos a la tabla
        tabla.getItems().addAll(lista);
    }
    
    

    /**
     * Styles the whole TableRow rather than the single cell, based on the cell value; since rows
     * are reused too, the null or empty branch resets the row style.
     */
    private void pintoFilaTabla(TableColumn col){
    //pinta fila con acentos
      col.setCellFactory( (Callback<TableColumn<Object, String>, TableCell<Object, String>>) column -> new TableCell<Object, String>() {
            @Override
            protected void updateItem(String item, boolean empty) {
                super.updateItem(item, empty);

                // Empty cells show an empty string instead of keeping stale text.
                setText(empty ? "" : getItem());
                setGraphic(null);

              TableRow currentRow = getTableRow();

                if (item == null || isEmpty()) {
                    try {
                          currentRow.setStyle(descifrar("", 113));
                    } catch (Exception e) {
                    }
                     
                } else {
                    try {
                         if (item.equals(descifrar("", 113))){
                          currentRow.setStyle(descifrar("", 113));
                      
                    }if (item.equals(descifrar("", 113))){
                          currentRow.setStyle(descifrar("", 113));
                    }
                    } catch (Exception e) {
                    }
                }
                
            }
         
        });
        
    }
    //muestra el boton para el recibo de sueldo.
     private void AgregoBotonReciboSueldo() {

        // This column has no value factory; its cells are typed Void, and their only content is
        // the graphic button.
        TableColumn colBtn = new TableColumn(descifrar("", 96));

        Callback<TableColumn<Object, Void>, TableCell<Object, Void>> cellFactory = new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {
            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> param) {

                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                    //creo el botón
                    private final Button btn = new Button(descifrar("", 243));

                    {
                        btn.setOnAction((ActionEvent event) -> {

                            try {
                                // Items are typed Object, so this cast relies on the table holding
                                // only the LiquidacionMensual list added in getHistorialSueldos.
                                Object det = (Object) getTableView().getItems().get(getIndex());
                                LiquidacionMensual l = (LiquidacionMensual) det;
                                System.out.println(descifrar("", 243) + l.getNombre());
                                l.getIdePersona();
                                //se captura la fecha del recibo y el tipo de recibo

                                Fabricar.getInstance().setFechaHistorial(l.getFecha());
                                int l_tipo = l.getTipo();
                                Fabricar.getInstance().setTipo(l_tipo);
                                //se abre el mismo recibo para imprimir o descargar en pdf

                                // llamo a la ventana recibo
                                Scene scene;
                                FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
                                Parent p = loader.load();
                                //se guarde un controlador para mantener los datos al salir de la ventana
                                
                                FXMLPrincipalController.controladorSueldos = (ReciboController) loader.getController();
                                scene = new Scene(p);
                                Stage stage = new Stage(StageStyle.DECORATED);
                                // APPLICATION_MODAL blocks input to the application's other
                                // windows while the receipt is open; show() returns at once and
                                // does not wait.
                                stage.initModality(Modality.APPLICATION_MODAL);
                                stage.setScene(scene);
                                stage.show();
                            } catch (IOException ex) {
                                // FXML load failures are logged under FXMLPrincipalController's
                                // logger name, not this class's.
                                Logger.getLogger(FXMLPrincipalController.class
                                        .getName()).log(Level.SEVERE, null, ex);
                            }

                        });
                    }

                    @Override
                    public void updateItem(Void item, boolean empty) {
                        super.updateItem(item, empty);
                        // The graphic is removed from empty rows so that recycled cells show no
                        // stray button.
                        if (empty) {
                            setGraphic(null);

                        } else {
                            btn.setCursor(Cursor.HAND);
                            btn.setPrefHeight(15);
                            btn.setId(descifrar("", 243));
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
      * Queries the database again rather than reusing the table rows, and emits one
      * DatoHistorialSueldos per concept, so a liquidation with no concepts adds nothing. For
      * example, two liquidations with 3 and 2 concepts give 5 rows, and each row repeats its
      * liquidation's type name, date, haber, descuento and liquido.
      */
     private void generoReporte() {
      
        try {
            List<DatoHistorialSueldos> l = new ArrayList<>();
            //empresa
            int codEmpresa = Fabricar.getInstance().getEmpresa().getCodigo();
            //persona            
            int idePerona = persona.getId();
             
            //llamo al controler que va al modelo para sacar la info a la tabla
            lista = Fabricar.getInstance().getHistorialSueldo(idePerona, codEmpresa);
            for (int c = 0; lista.size() > c; c++) {
                
                //guarda el indice de tipo de liquidacion
                int tipo=  lista.get(c).getTipo();
                //llamo al metodo con el parametro de tipo de liquidacion 
                //para obtener el tipo de operacion
                String Tipo =Fabricar.getInstance().getTipoOperacion(tipo);
                Fecha fecha = lista.get(c).getFecha();
                //el metodo getHaber retorna un double
                double haber = lista.get(c).getHaber();
                double descuento = lista.get(c).getDescuento();
                //formateo el monto a $
                String liquido=Fabricar.getInstance().getFormatoPesos().format(haber-descuento);
                //variable que recorre todos los conceptos los agrega al listado
                int l3 = 0;
              
                while (lista.get(c).getConceptos().size()>l3) {
                   
                    String cod = lista.get(c).getConceptos().get(l3).getCodigo();
                    String nom = lista.get(c).getConceptos().get(l3).getNombre();
                    //obtengo el monto del concepto
                    String monto = Fabricar.getInstance().getFormatoSeparadorMiles().format(lista.get(c).getConceptos().get(l3).getMonto_aux());
                    String formula = lista.get(c).getConceptos().get(l3).getFormula();
                    
                    DatoHistorialSueldos dato = new DatoHistorialSueldos(Tipo, fecha.pasoAletras(), Fabricar.getInstance().getFormatoSeparadorMiles().format(haber), Fabricar.getInstance().getFormatoSeparadorMiles().format(descuento), cod, nom, monto, formula);
                   //carga el indice de la liquidacion como tipo
                    dato.setTipo(c);
                    dato.setLiquido(liquido);
                   
                    l3++;
                    l.add(dato);
                }
             
            }
            
            // The report gets the flat concept list together with the person.
            Reporte.getInstance().cargoReporteHistorialSueldos(l, persona);
        } catch (SQLException ex) {
            // SQL errors here are shown to the user, while initialize only logs them.
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
        
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        try {
            
            // The table history is keyed by Fabricar's id, while generoReporte uses
            // persona.getId().
            int idePersona = Fabricar.getInstance().getId();
            persona = Fabricar.getInstance().getPersona();
            empleadoTxt.setText(persona.toString());
            getHistorialSueldos(idePersona);
        } catch (SQLException ex) {
            Logger.getLogger(HistorialSueldoController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    //decodifica un texto aplicando XOR con la clave a cada caracter
    private static String descifrar(String texto, int clave) {
        // Each char is XORed with the key; the compound ^= narrows the result back to char, so
        // applying the same key twice returns the input. For example, 'A' (65) ^ 96 gives 33, '!',
        // and 33 ^ 96 gives 65 again. Keys below 256, as used here, change only the low 8 bits.
        char[] cs = texto.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] ^= clave;
        }
        return new String(cs);
    }

}
