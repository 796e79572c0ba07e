/*
 * Creates a CeldaGuardada for every String cell a TableColumn requests. Each one is handed this
 * factory, which carries the FXMLPrincipalController given when the factory was built.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaCeldaGuardada
implements Callback<TableColumn<Object, String>, TableCell<Object, String>> {
    final  FXMLPrincipalController controller;

    FabricaCeldaGuardada(FXMLPrincipalController controller){
        this.controller = controller;
    }

    @Override
    public TableCell<Object, String> call(TableColumn<Object, String> param) {
        return new CeldaGuardada(this);
    }

}
