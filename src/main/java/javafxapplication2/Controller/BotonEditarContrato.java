/*
 * A table cell that shows a button in every non-empty row. A click reads that row's Contrato and
 * stores its id and the controller's history date in Fabricar. It then loads an FXML view and
 * shows it in a new decorated, application-modal window.
 */
package javafxapplication2.Controller;

import Dominio.Contrato;

import Fabrica.Fabricar;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

class BotonEditarContrato
extends TableCell<Object, Void> {
    /**
     * One button per cell instance, reused whenever the cell is given a new row. Its text comes
     * from decode.
     */
    private final   Button btn = new Button(decode("", 112));
    final  FabricaBotonEditarContrato factory;

    BotonEditarContrato(FabricaBotonEditarContrato factory){
        this.factory = factory;
        this.btn.setOnAction(event -> {
            try {
                // getIndex is the cell's current row, so the button acts on whichever row the cell
                // shows when clicked. The items must be Contrato.
                Contrato ldf = (Contrato)this.getTableView().getItems().get(this.getIndex());
                int id = ldf.getId();
                // These values are placed in Fabricar before the load, so they are already there
                // while the FXML view is built.
                Fabricar.getInstance().setId(id);
                Fabricar.getInstance().setFechaHistorial(this.factory.controller.getFechaHistorial());
                System.out.println(decode("", 112) + ldf.getId());
                Stage stage = new Stage();
                FXMLLoader myLoader = new FXMLLoader();
                myLoader.setLocation(this.getClass().getClassLoader().getResource(""));
                Parent PanelPopup = (Parent)myLoader.load();
                Scene scene = new Scene(PanelPopup);
                // Application-modal blocks input to the other windows. show returns at once and
                // does not wait for the window to close.
                Stage primaryStage = new Stage(StageStyle.DECORATED);
                primaryStage.initModality(Modality.APPLICATION_MODAL);
                primaryStage.setScene(scene);
                primaryStage.show();
            }
            catch (IOException ex) {
                // Load failures are shown to the user through the controller.
                this.factory.controller.mostrarMensaje(ex.getMessage());
            }
        });
    }

    @Override
    public void updateItem(Void item, boolean empty) {
        super.updateItem(item, empty);
        // An empty cell drops the button, so blank rows below the data show nothing.
        if (empty) {
            this.setGraphic(null);
        } else {
            this.btn.setCursor(Cursor.HAND);
            this.btn.setPrefHeight(15.0);
            this.btn.setId(decode("", 112));
            this.setGraphic(this.btn);
        }
    }

    private static String decode(String s, int i) {
        // XORs each char with i; the length is unchanged.
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
