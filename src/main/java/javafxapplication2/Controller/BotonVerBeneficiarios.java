/*
 * Shows a button in every non-empty row of the declarations view. Pressing it stores the row's
 * DataDeclaracion and its employee in Fabricar and loads an FXML view. The view's
 * BenficiariosController goes to the main controller, which calls parametros on it, and the view
 * is then shown in an application-modal window. Load errors reach the user through the main
 * controller's mostrarMensaje.
 */
package javafxapplication2.Controller;

import Dominio.Beneficiario.DataDeclaracion;

import Fabrica.Fabricar;

import MelneRio.Beneficiario.BenficiariosController;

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

class BotonVerBeneficiarios
extends TableCell<Object, Void> {
    private final   Button btn = new Button(decode("", 96));
    final  FabricaBotonVerBeneficiarios factory;

    BotonVerBeneficiarios(FabricaBotonVerBeneficiarios factory){
        this.factory = factory;
        this.btn.setOnAction(event -> {
            try {
                // The row is read at click time from the table's items by the cell's current
                // index, since cells are reused as the table scrolls.
                DataDeclaracion ldf = (DataDeclaracion)this.getTableView().getItems().get(this.getIndex());
                Fabricar.getInstance().setDeclaracion(ldf);
                Fabricar.getInstance().setPersona(ldf.getEmpleado());
                this.factory.controller.getFechaHistorial();
                System.out.println(decode("", 96) + ldf.getEmpleado());
                Stage stage = new Stage();
                FXMLLoader myLoader = new FXMLLoader();
                myLoader.setLocation(this.getClass().getClassLoader().getResource(""));
                Parent PanelPopup = (Parent)myLoader.load();
                BenficiariosController beneficiariosController = (BenficiariosController)myLoader.getController();
                // This has to run after load, because the controller exists only then. It also
                // runs before show, so the view has its parameters when it appears.
                this.factory.controller.setBeneficiario(beneficiariosController);
                Scene scene = new Scene(PanelPopup);
                Stage primaryStage = new Stage(StageStyle.DECORATED);
                primaryStage.initModality(Modality.APPLICATION_MODAL);
                primaryStage.setScene(scene);
                primaryStage.show();
            }
            catch (IOException ex) {
                this.factory.controller.mostrarMensaje(ex.getMessage());
            }
        });
    }

    /**
     * The cell is typed as TableCell<Object, Void>, so this overrides updateItem directly and
     * needs no forwarding overload.
     */
    @Override
    public void updateItem(Void item, boolean empty) {
        super.updateItem(item, empty);
        if (empty) {
            this.setGraphic(null);
        } else {
            this.btn.setCursor(Cursor.HAND);
            this.btn.setPrefHeight(15.0);
            this.btn.setId(decode("", 96));
            this.setGraphic(this.btn);
        }
    }

    /**
     * XORs each character with key i. Applying it twice with the same key restores the input.
     */
    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
