/*
 * Supplies cells whose value is a TipoRemuneracion. Each call builds a new CeldaTipoRemuneracion
 * holding this factory, whose final controller field keeps the FXMLPrincipalController passed to
 * the constructor.
 */
package javafxapplication2.Controller;

import Dominio.TipoRemuneracion;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class FabricaCeldaTipoRemuneracion
implements Callback<TableColumn<Object, TipoRemuneracion>, TableCell<Object, TipoRemuneracion>> {
    final   FXMLPrincipalController controller;

    FabricaCeldaTipoRemuneracion(FXMLPrincipalController controller){
        this.controller = controller;
    }

    @Override
    public TableCell<Object, TipoRemuneracion> call(TableColumn<Object, TipoRemuneracion> param) {
        return new CeldaTipoRemuneracion(this);
    }


}
