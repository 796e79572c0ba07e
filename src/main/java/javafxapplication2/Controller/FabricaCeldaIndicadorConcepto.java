/*
 * Produces cells for Integer columns in a Concepto_Aux table. Each call creates a new
 * CeldaIndicadorConcepto around this factory, so the cell has access to the ReciboController in
 * the final controller field.
 */
package javafxapplication2.Controller;

import Dominio.Datos.Concepto_Aux;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaCeldaIndicadorConcepto
    implements Callback<TableColumn<Concepto_Aux, Integer>, TableCell<Concepto_Aux, Integer>>
{

    final ReciboController controller;

    @Override
    public TableCell<Concepto_Aux, Integer> call(TableColumn<Concepto_Aux, Integer> tablecolumn)
    {
        return new CeldaIndicadorConcepto(this);
    }

    FabricaCeldaIndicadorConcepto(ReciboController controller)
    {
        this.controller = controller;
    }
}
