/*
 * Shows an employee's contract history in a table and lets the user print it or export it as a
 * report. On initialization the employee id comes from the shared Fabricar instance. The employee
 * is then looked up through the company, and each of its contracts becomes a table row under
 * columns rebuilt by encabezadoContratos. The PDF button maps the same employee's contracts into
 * DatosHistorialContrato rows for Reporte. The print button moves the table into a printable page
 * for a moment and puts it back afterward. Both paths read the empleado field set during
 * initialization, so neither works before initialize has run.
 */
package MelneRio.Contrato;

import Dominio.Contrato;
import Dominio.Datos.DatosHistorialContrato;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import Reportes.Reporte;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.print.Printer;
import javafx.print.PrinterJob;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class HistorialContratoController implements Initializable {
    private int ide;
    /**
     * Set in getHistorialSueldos and read by both the PDF path (its id) and the print path (its
     * text for the header).
     */
    private Persona empleado;
    private Stage stage;
    private BorderPane parent = new BorderPane();
    private ArrayList<Contrato> lista;
    
    @FXML
    private Label empleadoTxt;
    @FXML
    private TableView<Object> tabla;

    @FXML
    void botonImprimir(ActionEvent event) {
        imprimir(event);
    }

    @FXML
    void botonPDF(ActionEvent event) {
        creoReporte();
    }

    @FXML
    void botonSalir(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }

    private void creoReporte() {
        Reporte.getInstance().cargoReporteHistorialContrato(this.getDatosReporte(this.empleado.getId()), this.empleado.toString());
    }

    /**
     * Builds one report row per contract, in the order the contract list returns them; an employee
     * with no contracts yields an empty list. Every value is stored as text, e.g. a sueldo of
     * 1500.5 becomes "1500.5".
     */
    private List<DatosHistorialContrato> getDatosReporte(int idEmpleado) {
        List<DatosHistorialContrato> lista = new ArrayList<DatosHistorialContrato>();

        // Looks the employee up again through the company by id instead of reusing the lista shown
        // in the table, so the rows come from whatever the company returns when the button is
        // pressed.
        List<Contrato> lis = Fabricar.getInstance().getEmpresa().getEmpleado(idEmpleado).getContratos();

        for (int i = 0; lis.size() > i; i++) {
            DatosHistorialContrato dc = new DatosHistorialContrato();

            dc.setModificado(lis.get(i).getFechaContrato().pasoAletras());
            dc.setIngreso(lis.get(i).getFechaIngreso().getFechaConCeroParentesis());
            dc.setCargo(lis.get(i).getCargo().getDescripcion());
            dc.setTiporemuneracion(lis.get(i).getTipoRemuneracion().getNombre());
            dc.setCobraX(lis.get(i).getTipocobro().getDescripcion());
            dc.setSalario(String.valueOf(lis.get(i).getSueldo()));

            lista.add(dc);
        }

        return lista;
    }

    /**
     * Clears the table and rebuilds its columns, then loads the employee for ide and adds each
     * contract as a row; the contract list is also kept in lista. The declared SQLException is
     * caught by initialize.
     */
    private void getHistorialSueldos(int ide) throws SQLException {
        tabla.getItems().clear();
        tabla.getColumns().clear();
        encabezadoContratos();
        this.empleado = Fabricar.getInstance().getEmpresa().getEmpleado(ide);
        empleadoTxt.setText(empleado.toString());
        lista = empleado.getContratos();

        tabla.getItems().addAll(lista);
    }

    /**
     * Inserts eight columns at fixed indices 0 through 7, each at the current end of the column
     * list. The blocks must stay in this order, because adding at an index beyond the current
     * column count throws.
     */
    private void encabezadoContratos() {
        tabla.getColumns().clear();
        tabla.getItems().clear();

        TableColumn<Object, Integer> id = new TableColumn<>("");
        id.setId("");
        id.setCellValueFactory(new PropertyValueFactory<>(""));
        tabla.getColumns().add(0, id);

        TableColumn<Object, Object> fechaCargado = new TableColumn<Object, Object>("");
        fechaCargado.setId("");
        fechaCargado.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add(1, fechaCargado);

        TableColumn<Object, Object> fechaIngreso = new TableColumn<Object, Object>("");
        fechaIngreso.setId("");
        fechaIngreso.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        // 643 - 641 is 2, and the next two inserts use 1038 - 1035 = 3 and 1035 - 1031 = 4, so
        // each column lands right after the previous one.
        tabla.getColumns().add((643 - 641), fechaIngreso);

        TableColumn<Object, Object> cargo = new TableColumn<Object, Object>("");
        cargo.setId("");
        cargo.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add((1038 - 1035), cargo);

        TableColumn<Object, Object> convenio = new TableColumn<Object, Object>("");
        convenio.setId("");
        convenio.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add((1035 - 1031), convenio);

        TableColumn<Object, Object> remuneracion = new TableColumn<Object, Object>("");
        remuneracion.setId("");
        remuneracion.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add(5, remuneracion);

        TableColumn<Object, Object> frecuencia = new TableColumn<Object, Object>("");
        frecuencia.setId("");
        frecuencia.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add(6, frecuencia);

        TableColumn<Object, Object> monto = new TableColumn<Object, Object>("");
        monto.setId("");
        monto.setCellValueFactory(new PropertyValueFactory<Object, Object>(""));
        tabla.getColumns().add(7, monto);
        
        tabla.setEditable(true);
    }
 
    /**
     * Opens a 640x480 helper window that owns the print dialog, then prints a page made of a
     * header and the table.
     */
    private void imprimir(ActionEvent event) {
        this.stage = new Stage();
        this.parent = new BorderPane();

        Scene scene = new Scene(parent, 640, 480);
        stage.setTitle("");
        stage.setScene(scene);
        stage.centerOnScreen();
        stage.show();

        // The table's parent and index are recorded because createSampleReport adds the table to
        // the report VBox. A JavaFX node can have only one parent, so the table leaves this window
        // until it is added back at that index.
        Pane ventana = (Pane) tabla.getParent();
        int lugar = ventana.getChildren().indexOf(tabla);
        final Pane page = createSampleReport(Printer.getDefaultPrinter().getDefaultPageLayout().getPrintableWidth());
       
       
        PrinterJob job = PrinterJob.createPrinterJob();
        // createPrinterJob returns null when no printer is available, and then nothing is printed.
        if (job != null) {
            // If the user cancels the dialog, the helper window stays open.
            if (job.showPrintDialog(stage)) { // Show print dialog
                if (job.printPage(page)) {
                    job.endJob(); 
                    stage.close();
                }
               stage.close();
            }
        }
        // Runs whether or not printing happened, restoring the table to its original container and
        // position.
        ventana.getChildren().add(lugar, tabla);
    }

    private Label createHeader(String headerString) {
        Label header = new Label(headerString);
        header.setStyle("");
        return header;
    }

    /**
     * Wraps the text at the given width.
     */
    private Text createParagraph(String str, double width) {
        final Text text = new Text();
        text.setText(str);
        text.wrappingWidthProperty().set(width);
        return text;
    }

    /**
     * Stacks a header with the employee's text above the live table, 20 pixels apart; the table is
     * moved here, not copied.
     */
    private Pane createSampleReport(double width) {
        Pane report = new VBox(20);

        String titulo = empleado.toString();
        Label head1 = createHeader(titulo);
        
        report.getChildren().addAll(head1, tabla);
        return report;
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Fabricar must already hold the employee id before this view is loaded. A SQLException is
        // only printed to standard output, and the view still opens.
        try {
            this.ide = Fabricar.getInstance().getId();
            getHistorialSueldos(this.ide);
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }
}
