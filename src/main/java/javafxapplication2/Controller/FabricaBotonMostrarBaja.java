/*
 * Supplies a new BotonMostrarBaja for each cell the table requests. The cell receives this
 * factory, which carries the main controller and the column kept in colBtn.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonMostrarBaja
implements Callback {
    final  FXMLPrincipalController controller;
    final  TableColumn colBtn;

    FabricaBotonMostrarBaja(FXMLPrincipalController controller, TableColumn tableColumn){
        this.controller = controller;
        this.colBtn = tableColumn;
    }

    public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
        TableCell cell = new BotonMostrarBaja(this);
        return cell;
    }

    /**
     * Raw Callback entry point: it casts the argument to TableColumn, so any other argument throws
     * ClassCastException, then forwards to the typed overload above.
     */
    @Override
    public Object call(Object param) {
        return call((TableColumn) param);
    }

}
