/*
 * Builds the aguinaldo sheet for one person and hands its amount to the salary receipt. On
 * initialize it takes the history date and the person from the shared Fabricar singleton, gets the
 * months of the aguinaldo period from CDatos, loads each month's liquidations from BaseAcces into
 * the table and sums their haber into total, showing that total and total/12. Each row has a
 * button that opens that month's receipt as a modal window. Cargar a recibo needs parametros to
 * have set the parent controller first, opens the receipt for the person with the aguinaldo
 * concept pre-filled, then closes this window.
 */
package MelneRio.Aguinaldo;

import Controladores.CDatos;

import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import Viaje.BaseAcces;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.DecimalFormat;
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
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.ReciboController;

/**
 * FXML Controller class
 *
 */
public class HojaAguinaldoController implements Initializable {

    /**
     * Taken from Fabricar in initialize; cargoDatos uses its id for the queries and cargoARecibo
     * passes it back to Fabricar.
     */
    private Persona per;
    /**
     * total is the sum of haber over every loaded row (cargoDatos adds without resetting);
     * nuevoTotal is rebuilt from zero in Calculos.
     */
    private double total = 0, nuevoTotal = 0;
    private DecimalFormat formato = Fabricar.getInstance().getFormatoNomina();
    private List<LiquidacionMensual> lista = new ArrayList<LiquidacionMensual>();
    /**
     * Set through parametros; cargoARecibo reads its history date and hands it on to the receipt
     * controller.
     */
    private FXMLPrincipalController padre;
    
    @FXML
    private TextField aguiTxt;
 
    @FXML
    private TextField difAguiTxt;

    @FXML
    private TextField difTotalTxt;

    @FXML
    private TextField nuevoAguiTxt;

    @FXML
    private TextField nuevoTotalTxt;

    @FXML
    private TextField porcentajeTxt;

    /**
     * Rows are held as Object, so every read casts them back to LiquidacionMensual.
     */
    @FXML
    private TableView<Object> tabla;

    @FXML
    private TextField totalTxt;

    

    @FXML
    void botonCancelar(ActionEvent event) {
        // Closing is left to Fabricar, which gets the event to work on.
        Fabricar.getInstance().cerrarVentana(event);
    }
    @FXML
    void botonCargarArecibo(ActionEvent event) {
        cargoARecibo(event);
    }

    /**
     * Clears both rows and columns before rebuilding, so callers must add rows only after calling
     * it; the four data columns go to fixed positions 0 to 3 and the button column is appended
     * last.
     */
    private void encabezadoTabla() {
        this.tabla.getItems().clear();
        this.tabla.getColumns().clear();

        String ch60 = decodificarTexto("", 209);
        TableColumn itemCol = new TableColumn(decodificarTexto("", 209));
        itemCol.setId(decodificarTexto("", 209));
        // PropertyValueFactory reads, from each row object, the bean property named by ch60.
        itemCol.setCellValueFactory(new PropertyValueFactory(ch60));
        this.tabla.getColumns().add(0, itemCol);

        ch60 = decodificarTexto("", 209);
        TableColumn haberCol = new TableColumn(decodificarTexto("", 209));
        haberCol.setId(decodificarTexto("", 209));
        haberCol.setCellValueFactory(new PropertyValueFactory(ch60));
        this.tabla.getColumns().add(1, haberCol);

        ch60 = decodificarTexto("", 209);
        TableColumn descuentos = new TableColumn(decodificarTexto("", 209));
        descuentos.setId(decodificarTexto("", 209));
        descuentos.setCellValueFactory(new PropertyValueFactory(ch60));
        this.tabla.getColumns().add(2, descuentos);

        ch60 = decodificarTexto("", 209);
        TableColumn nuevoMes = new TableColumn(decodificarTexto("", 209));
        nuevoMes.setId(decodificarTexto("", 209));
        nuevoMes.setCellValueFactory(new PropertyValueFactory(ch60));
        // Only this fourth column is flagged editable.
        nuevoMes.setEditable(true);
        this.tabla.getColumns().add(3, nuevoMes);

        AgregoBotonReciboSueldo();
    }

    //Agrego boton para llamar al recibo de sueldo del mes que selecciono
    private void AgregoBotonReciboSueldo() {
        // This column has no value factory; each cell only shows a button, and the row is found
        // from the cell index.
        TableColumn buttonCol = new TableColumn(decodificarTexto("", 209));        
        buttonCol.setCellFactory(new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {
            @Override
            public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {
                // Each cell owns one button, reused for whichever row the cell currently shows.
                final Button btn = new Button(decodificarBoton("", 226));

                {
                    btn.setOnAction((ActionEvent event) -> {
                        try { 
                            //  recibo
                            LiquidacionMensual liq = (LiquidacionMensual) getTableView().getItems().get(getIndex());
                            System.out.println(decodificarBoton("", 226) + liq.getNombre());
                            liq.getIdePersona();
                            // Date and type of the clicked month are stored in Fabricar before the
                            // receipt view is loaded.
                            Fabricar.getInstance().setFechaHistorial(liq.getFecha());
                            int tipo = liq.getTipo();
                            Fabricar.getInstance().setTipo(tipo);
                            FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
                            Parent root1 = (Parent) loader.load();
                            // The loaded controller goes into the static field shared with
                            // cargoARecibo, replacing any earlier one.
                            FXMLPrincipalController.controladorSueldos = (ReciboController) loader.getController();
                            Scene scene = new Scene(root1);
                            Stage stage = new Stage(StageStyle.DECORATED);
                            // Application modal blocks the other windows until this one is closed;
                            // show returns at once.
                            stage.initModality(Modality.APPLICATION_MODAL);
                            stage.setScene(scene);
                            stage.show();
                        } catch (IOException ex) {
                            // A load failure is only logged, and no window opens.
                            Logger.getLogger(FXMLPrincipalController.class
                                    .getName()).log(Level.SEVERE, null, ex);
                        }                       
                    });
                }

                @Override
                public void updateItem(Void item, boolean empty) {
                    super.updateItem(item, empty);
                    // Empty rows get no graphic, so buttons appear only on rows that hold a
                    // liquidation.
                    if (empty) {
                        setGraphic(null);
                    } else {
                        btn.setCursor(Cursor.HAND);
                        btn.setPrefHeight(15);
                        btn.setId(decodificarBoton("", 226));
                        setGraphic(btn);
                    }                
                    
                }                
                // XORs every character with the key; applying the same key again gives back the
                // input.
                private static String decodificarBoton(String cryptedStr, int llave) {
                    char[] charArray = cryptedStr.toCharArray();
                    for (int i = 0; i < charArray.length; i++) {
                        int valorDecodificado = (charArray[i] ^ llave);
                        charArray[i] = (char) valorDecodificado;
                    }
                    return new String(charArray);
                }
            };
            return cell;
            }
        }
    );
        
        this.tabla.getColumns().add(buttonCol);
    }

    /**
     * Queries one period at a time; an SQLException skips only that period, because the catch also
     * advances i. Example: six months with haber 1000, 1200, 1100, 900, 1000 and 1300 give total
     * 6500 and aguinaldo 6500/12 = 541.666…, shown through formato.
     */
    private void cargoDatos(ArrayList<Fecha> periodos) {
        int i = 0;
        encabezadoTabla();
        while (i < periodos.size()) {
            try {
                BaseAcces conexion = BaseAcces.getInstance();
                List<LiquidacionMensual> lM = conexion.getLiquidacionMensualAguinaldo(periodos.get(i),per.getId());
                                
                for (int j = 0; lM.size() > j; j++) {
                    
                    this.tabla.getItems().add(lM.get(j));
                    total += lM.get(j).getHaber();
                } 
                i++;
            } catch (SQLException ex) {
                i++;
            }
        }
        // The total is rounded to two places before formatting, while the aguinaldo is formatted
        // straight from the division.
        totalTxt.setText(formato.format(CDatos.getInstance().rendodeoDos(total)));
        aguiTxt.setText(formato.format(total/12));
    }

    /**
     * Must be called by the opener before Cargar a recibo is pressed.
     */
    public void parametros(FXMLPrincipalController controlPadre) {
        this.padre = controlPadre;
    }

    /**
     * Fills Fabricar with person, the parent's history date and the planilla flag before loading,
     * so they are in place when the receipt view is built.
     */
    private void cargoARecibo(ActionEvent event) {
        try {
            System.out.println(decodificarTexto("", 209) + per.getNombre());
            Fabricar.getInstance().setPersona(per);
            Fabricar.getInstance().setFechaHistorial(padre.getFechaHistorial());
            Fabricar.getInstance().setDePlanilla(false);            
            //  Cargo el recibo de sueldo en una ventana modal
            FXMLLoader loader = new FXMLLoader(getClass().getClassLoader().getResource(""));
            Parent root1 = (Parent) loader.load();
            FXMLPrincipalController.controladorSueldos = (ReciboController) loader.getController();
            try {
                Concepto aguiConcepto = FXMLPrincipalController.controladorSueldos.getConceptoHaberes(13); // concepto Aguinaldo                
                // The field holds text produced by formato, so it goes through a replace before
                // Double.parseDouble; both monto fields get the same amount.
                double montoAutomatico = Double.parseDouble(aguiTxt.getText().replace(decodificarTexto("", 209), decodificarTexto("", 209)));
                aguiConcepto.setMonto_aux(montoAutomatico);
                aguiConcepto.setMontoAux(montoAutomatico);
                FXMLPrincipalController.controladorSueldos.modificoCantidad(aguiConcepto, false);
            } catch (NumberFormatException ex) {
                // A parse failure only shows a message; the receipt still opens without the
                // pre-filled amount.
                Fabricar.getInstance().mostrarMensaje(decodificarTexto("", 209));
            }
            // The receipt controller receives the same parent controller.
            parametrosReciboSueldo(FXMLPrincipalController.controladorSueldos);
            Scene scene = new Scene(root1);
            Stage stage = new Stage(StageStyle.DECORATED);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            stage.show();
        } catch (IOException ex) {
        }
        // Runs after the try, so this sheet closes even when loading the receipt failed.
        Fabricar.getInstance().cerrarVentana(event);
    }

    private void parametrosReciboSueldo(ReciboController controladorSueldos) {
        controladorSueldos.parametros(padre);
    }
    /**
     * For each row, a selected month is raised by the percentage and rounded to two places, stored
     * as nuevoMonto and added to nuevoTotal; an unselected month adds its haber unchanged.
     * Example: total 6500 with one selected month of 1000 at 10% gives 1100, nuevoTotal 6600,
     * difference 100, monthly difference 8.33 and new aguinaldo 550.
     */
    private void Calculos() {
        try {
            // Removing the list from itself empties it.
            lista.removeAll(lista); // borro la lista de aguinaldos
            int cantidadMeses = this.tabla.getItems().size();
            nuevoTotal = 0.;
            // Commas are turned into points before parsing; a bad value shows the exception text
            // and leaves all result fields as they were.
            double porcentaje = Double.parseDouble(CDatos.getInstance().replaceComaXPunto(porcentajeTxt.getText()));
            double importe = 0;

            for (int i = 0; cantidadMeses > i; i++) {
                // This is the same item list as tabla.getItems().
                LiquidacionMensual liqMensual = (LiquidacionMensual) this.tabla.getSelectionModel().getTableView().getItems().get(i);
                importe = liqMensual.getHaber();
                if ((liqMensual.getSelecciono()).isSelected()) {
                    importe = CDatos.getInstance().rendodeoDos(importe + (importe * (porcentaje / 100)));
                    liqMensual.setNuevoMonto(importe);
                    nuevoTotal += importe;
                } else {
                    nuevoTotal += importe;
                }
                lista.add(liqMensual);
            }
            encabezadoTabla();
            this.tabla.getItems().clear();
            this.tabla.getColumns().clear();
            // The table is refilled from lista, which holds every row in its original order.
            this.tabla.getItems().addAll(lista);
            //actualizo datos
            double aguiDiferencia = nuevoTotal - total;
            // Difference of the monthly shares, that is the difference of the totals divided by
            // 12.
            double dife = (nuevoTotal / 12) - (total / 12);
            // formateo los numeros para presentarlos
            difTotalTxt.setText(formato.format(aguiDiferencia));
            difAguiTxt.setText(formato.format(dife));
            nuevoTotalTxt.setText(formato.format(nuevoTotal));
            nuevoAguiTxt.setText(formato.format(nuevoTotal/12));
        } catch (NumberFormatException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The period months are derived from the history date stored in Fabricar.
        Fecha per1 = Fabricar.getInstance().getFechaHistorial();
        ArrayList<Fecha> listaFechas = CDatos.getInstance().getMesesAguinaldo(per1);

        // per must be set before cargoDatos, which queries with per.getId().
        per = Fabricar.getInstance().getPersona();
        cargoDatos(listaFechas);
    }
    /**
     * XORs every character with the key; applying the same key again gives back the input.
     */
    private static String decodificarTexto(String cryptedStr, int llave) {
        char[] charArray = cryptedStr.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char valorDecodificado = (char) (charArray[i] ^ llave);
            charArray[i] = valorDecodificado;
        }
        return new String(charArray);
    }
}
