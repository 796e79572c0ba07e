/*
 * Puts an icon button in every non-empty row of the hours sheet. Pressing it loads the row's
 * employee, the selected month and a from-sheet flag into the shared Fabricar singleton. It then
 * opens the Recibo view in an application-modal window. The loaded ReciboController is kept in the
 * static FXMLPrincipalController.controladorSueldos so other screens can reach it.
 */
package javafxapplication2.Controller;

import Dominio.Datos.Persona;
import Dominio.Panillas.HoraJornalero;

import Fabrica.Fabricar;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.fxml.FXMLLoader;
import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

class BotonReciboJornalero
extends TableCell {
    /**
     * The icon is read from the classpath for each cell and scaled to 16 by 16 without keeping its
     * ratio, with smoothing. The resource has to exist, because its URL is turned straight into a
     * string.
     */
    URL input = this.getClass().getResource("/iconos/salary.png");
    Image image = new Image(this.input.toString(), 16.0, 16.0, false, true);
    ImageView imageView = new ImageView(this.image);
    private final   Button btn = new Button("", this.imageView);
    final  FabricaBotonReciboJornalero factory;

    BotonReciboJornalero(FabricaBotonReciboJornalero factory){
        this.factory = factory;
        this.btn.setCursor(Cursor.HAND);
        this.btn.setAlignment(Pos.CENTER);
        this.btn.setOnAction(event -> {
            try {
                HoraJornalero jor = (HoraJornalero)this.getTableView().getItems().get(this.getIndex());
                // The employee is fetched again from the current company by the row's id, so the
                // recibo screen works on the company's own Persona rather than the row's copy.
                Persona empleado = Fabricar.getInstance().getEmpresa().getEmpleado(jor.getEmpleado().getId());
                Fabricar.getInstance().setPersona(empleado);
                Fabricar.getInstance().setFechaHistorial(this.factory.controller.getFechaHistorial());
                // The flag is set to true on the controller and copied into Fabricar before the
                // load, so the recibo opened from here counts as coming from the sheet. The main
                // controller's recibo() sets it back to false.
                this.factory.controller.dePlanilla = true;
                Fabricar.getInstance().setDePlanilla(this.factory.controller.dePlanilla);
                // The path is resolved by the class loader, which is why it has no leading slash.
                FXMLLoader myLoader = new FXMLLoader(this.getClass().getClassLoader().getResource("javafxapplication2/vistas/Recibo.fxml"));
                Parent PanelPopup = (Parent)myLoader.load();
                FXMLPrincipalController.controladorSueldos = (ReciboController)myLoader.getController();
                Scene scene = new Scene(PanelPopup);
                Stage primaryStage = new Stage(StageStyle.DECORATED);
                primaryStage.initModality(Modality.APPLICATION_MODAL);
                primaryStage.setScene(scene);
                primaryStage.show();
            }
            catch (IOException ex) {
                Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
            }
        });
    }

    public void updateItem(Void item, boolean empty) {
        super.updateItem(item, empty);
        if (empty) {
            this.setGraphic(null);
        } else {
            this.btn.setCursor(Cursor.HAND);
            this.btn.setPrefHeight(15.0);
            this.setGraphic(this.btn);
            this.setAlignment(Pos.CENTER);
        }
    }

    /**
     * This raw-type override casts the item to Void and forwards, so it relies on the column
     * having no value property.
     */
    @Override
    public void updateItem(Object item, boolean empty) {
        updateItem((Void) item, empty);
    }

}
