/*
 * Cell factory for a TableColumn with no cell value. Each request yields a new
 * BotonVerBeneficiarios wrapping this factory, whose final field keeps the FXMLPrincipalController
 * it was built with.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaBotonVerBeneficiarios
implements Callback<TableColumn<Object, Void>, TableCell<Object, Void>> {
    final  FXMLPrincipalController controller;

    FabricaBotonVerBeneficiarios(FXMLPrincipalController controller){
        this.controller = controller;
    }

    public TableCell<Object, Void> call(TableColumn<Object, Void> param) {
        TableCell cell = new BotonVerBeneficiarios(this);
        return cell;
    }

}
