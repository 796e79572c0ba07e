/*
 * A raw TableCell whose image button appears on non-empty rows. A click deletes that row's concept
 * from the controller's liquidacion through CDatos. It then reloads the concepts for the month
 * typed in the controller's date field, using the current cotizacion and dePlanilla.
 */
package javafxapplication2.Controller;

import Controladores.CDatos;

import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Fecha;

import java.net.URL;
import java.sql.SQLException;

import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

class BotonEliminarConcepto extends TableCell
{

    URL btnUrl;
    Image btnimg;
    ImageView imgView;
    private final Button btn;
    final FabricaBotonEliminarConcepto callback;

    /**
     * This overload does the work; an empty cell drops the button.
     */
    public void updateItem(Void void1, boolean flag)
    {
        super.updateItem(void1, flag);
        if(flag)
        {
            setGraphic(null);
        } else
        {
            setGraphic(btn);
        }
    }

    @Override
    public void updateItem(Object obj, boolean flag)
    {
        // The raw override forwards to the Void overload. The cast succeeds for null, which is the
        // only value a Void cell can hold.
        updateItem((Void)obj, flag);
    }

    BotonEliminarConcepto(FabricaBotonEliminarConcepto callback)
    {
        this.callback = callback;
        btnUrl = getClass().getResource("");
        // The image is loaded from the class's resource URL at 16 by 16. The aspect ratio is not
        // kept and smooth scaling is used.
        btnimg = new Image(btnUrl.toString(), 16D, 16D, false, true);
        imgView = new ImageView(btnimg);
        btn = new Button("", imgView);
        btn.setCursor(Cursor.HAND);
        btn.setOnAction(actionevent -> {
            // The row's item must be a Concepto_Aux; its id selects what borroConcepto removes.
            int i = ((Concepto_Aux) getTableView().getItems().get(getIndex())).getIdConcepto();
            CDatos.getInstance().borroConcepto(this.callback.controller.liquidacion, i);
            // The date is parsed from the controller's text field, without a day, by
            // cambioStringAfechaSinDia.
            Fecha fecha = (new Fecha()).cambioStringAfechaSinDia(this.callback.controller.fechaTxt.getText());
            try
            {
                // The deletion has already happened by this point. A SQLException here only skips
                // the reload and is printed.
                double cotizacion = this.callback.controller.getCotizacion();
                this.callback.controller.cargoConceptosHoy(fecha, cotizacion, this.callback.controller.dePlanilla);
            }
            catch(SQLException sqlexception)
            {
                System.out.println(sqlexception.toString());
            }
        });
    }
}
