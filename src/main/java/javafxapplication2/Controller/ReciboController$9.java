package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class ReciboController$9
    implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>>
{

    final ReciboController controller;

    @Override
    public TableCell<Object, Void> call(TableColumn<Object, Void> tablecolumn)
    {
        return new ReciboController$9$1(this);
    }

    ReciboController$9(ReciboController controller)
    {
        this.controller = controller;
    }
}
