/*
 * Returns a new CeldaEnviado for each String cell a TableColumn asks for. Every cell gets this
 * factory, whose final controller field holds the FXMLPrincipalController.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaCeldaEnviado
implements Callback<TableColumn<Object, String>, TableCell<Object, String>> {
    final  FXMLPrincipalController controller;

    FabricaCeldaEnviado(FXMLPrincipalController controller){
        this.controller = controller;
    }

    @Override
    public TableCell<Object, String> call(TableColumn<Object, String> param) {
        return new CeldaEnviado(this);
    }

}
