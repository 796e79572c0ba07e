/*
 * Serves as a TableColumn cell factory. Every call returns a new BotonEliminarConcepto built
 * around this factory, so the cell can reach the ReciboController stored in its final controller
 * field.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonEliminarConcepto
    implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>>
{

    final ReciboController controller;

    @Override
    public TableCell<Object, Void> call(TableColumn<Object, Void> tablecolumn)
    {
        return new BotonEliminarConcepto(this);
    }

    FabricaBotonEliminarConcepto(ReciboController controller)
    {
        this.controller = controller;
    }
}
