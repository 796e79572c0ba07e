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

    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }


}
