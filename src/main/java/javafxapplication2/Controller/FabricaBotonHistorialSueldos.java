/*
 * Acts as the cell factory of a JavaFX TableColumn and returns a fresh BotonHistorialSueldos on
 * each call. Each cell receives this factory and, through its final controller field, the
 * FXMLPrincipalController.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonHistorialSueldos
implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>> {
    final  FXMLPrincipalController controller;

    FabricaBotonHistorialSueldos(FXMLPrincipalController controller){
        this.controller = controller;
    }

    @Override
    public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
        TableCell cell = new BotonHistorialSueldos(this);
        return cell;
    }

}
