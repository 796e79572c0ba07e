/*
 * A table cell that shows a button in every non-empty row. A click reads the row's
 * LiquidacionMensual, looks up its employee in the company by getIdePersona, and stores that
 * Persona and id in Fabricar. It then loads an FXML view into a new decorated, application-modal
 * window.
 */
package javafxapplication2.Controller;

import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

class BotonHistorialSueldos
extends TableCell<Object, Void> {
    /**
     * One button per cell instance, reused whenever the cell is given a new row. Its text comes
     * from decode.
     */
    final   Button btn = new Button(decode("", 110));
    final  FabricaBotonHistorialSueldos factory;

    BotonHistorialSueldos(FabricaBotonHistorialSueldos factory){
        super();
        this.factory = factory;
        this.btn.setOnAction(event -> {
            try {
                // getIndex is the cell's current row; the items must be LiquidacionMensual.
                LiquidacionMensual liquidacion = (LiquidacionMensual)this.getTableView().getItems().get(this.getIndex());
                System.out.println(decode("", 110) + liquidacion.getNombre());
                int idePersona = liquidacion.getIdePersona();
                // The employee comes from the company's list by person id, not from the row
                // itself.
                Persona empleado = Fabricar.getInstance().getEmpresa().getEmpleado(idePersona);
                // Persona and id are set before the load, so they are already in Fabricar while
                // the view is built.
                Fabricar.getInstance().setPersona(empleado);
                Fabricar.getInstance().setId(idePersona);
                Stage stage = new Stage();
                // The FXML location is passed straight to the loader's constructor.
                FXMLLoader fxmlLoader = new FXMLLoader(this.getClass().getClassLoader().getResource(""));
                Parent PanelPopup = (Parent)fxmlLoader.load();
                Scene scene = new Scene(PanelPopup);
                Stage primaryStage = new Stage(StageStyle.DECORATED);
                // Blocks input to the other windows; show does not wait for this one to close.
                primaryStage.initModality(Modality.APPLICATION_MODAL);
                primaryStage.setScene(scene);
                primaryStage.show();
            }
            catch (IOException ex) {
                // A load failure is only logged, under FXMLPrincipalController's logger; nothing
                // is shown to the user.
                Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
    }

    @Override
    public void updateItem(Void item, boolean empty) {
        super.updateItem(item, empty);
        // An empty cell drops the button, so blank rows show nothing.
        if (empty) {
            this.setGraphic(null);
        } else {
            this.btn.setCursor(Cursor.HAND);
            this.btn.setPrefHeight(15.0);
            this.btn.setId(decode("", 110));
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
