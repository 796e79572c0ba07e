package javafxapplication2.Controller;

import Dominio.Datos.Concepto;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class ReciboController$2
    implements Callback<TableColumn<Concepto, String>, TableCell<Concepto, String>>
{

    final ReciboController controller;

    @Override
    public TableCell<Concepto, String> call(TableColumn<Concepto, String> tablecolumn)
    {
        return new ReciboController$2$1(this);
    }

    ReciboController$2(ReciboController controller)
    {
        this.controller = controller;
    }
}
