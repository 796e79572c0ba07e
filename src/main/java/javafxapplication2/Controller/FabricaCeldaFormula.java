/*
 * Cell factory for String columns of a Concepto table. Each call returns a new CeldaFormula that
 * receives this factory, and with it the ReciboController kept in the final controller field.
 */
package javafxapplication2.Controller;

import Dominio.Datos.Concepto;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaCeldaFormula
    implements Callback<TableColumn<Concepto, String>, TableCell<Concepto, String>>
{

    final ReciboController controller;

    @Override
    public TableCell<Concepto, String> call(TableColumn<Concepto, String> tablecolumn)
    {
        return new CeldaFormula(this);
    }

    FabricaCeldaFormula(ReciboController controller)
    {
        this.controller = controller;
    }
}
