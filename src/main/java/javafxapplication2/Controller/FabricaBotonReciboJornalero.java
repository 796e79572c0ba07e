/*
 * Builds the cells of a JavaFX TableColumn. Each call creates a new BotonReciboJornalero that gets
 * this factory and, through it, the FXMLPrincipalController fixed at construction.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonReciboJornalero
implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>> {
    final  FXMLPrincipalController controller;

    FabricaBotonReciboJornalero(FXMLPrincipalController controller){
        this.controller = controller;
    }

    public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
        TableCell cell = new BotonReciboJornalero(this);
        return cell;
    }

}
