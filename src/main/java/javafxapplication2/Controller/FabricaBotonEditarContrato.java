/*
 * Creates cells for a JavaFX TableColumn. Each call builds a new BotonEditarContrato and hands it
 * this factory, whose final controller field holds the FXMLPrincipalController given at
 * construction.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonEditarContrato
implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>> {
    final  FXMLPrincipalController controller;

    FabricaBotonEditarContrato(FXMLPrincipalController controller){
        this.controller = controller;
    }

    public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
        TableCell cell = new BotonEditarContrato(this);
        return cell;
    }

}
