/*
 * Renders a TipoRemuneracion column as the item's toString text, with a style chosen by whether
 * the type's id is 1. A null value clears text and style.
 */
package javafxapplication2.Controller;

import Dominio.TipoRemuneracion;

import javafx.scene.control.TableCell;

class CeldaTipoRemuneracion
extends TableCell<Object, TipoRemuneracion> {
    final  FabricaCeldaTipoRemuneracion factory;

    CeldaTipoRemuneracion(FabricaCeldaTipoRemuneracion factory){
        super();
        this.factory = factory;
    }

    @Override
    protected void updateItem(TipoRemuneracion item, boolean empty) {
        super.updateItem(item, empty);
        if (item != null) {
            // Id 1 gets the first style and every other id gets the second. Id 2, for example, is
            // the one the hours view selects its rows by.
            if (item.getId() == 1) {
                this.setStyle(decode("", 197));
                this.setText(item.toString());
            } else {
                this.setStyle(decode("", 197));
                this.setText(item.toString());
            }
        } else {
            // Cleared on null because cells are reused for other rows.
            this.setText(null);
            this.setStyle(null);
        }
    }

    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
