/*
 * Formats the enviado column of the liquidaciones table. A cell's text, tooltip and style depend
 * on which of two fixed strings it holds, and a null value clears all three.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;
import javafx.scene.control.Tooltip;

class CeldaEnviado
extends TableCell<Object, String> {
    final  FabricaCeldaEnviado factory;

    CeldaEnviado(FabricaCeldaEnviado factory){
        super();
        this.factory = factory;
    }

    @Override
    protected void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);
        // Cells are reused, so a null item must clear the text, tooltip and style. Otherwise the
        // previous row's look would stay on screen.
        if (item != null) {
            if (item.equals(decode("", 134))) {
                this.setText(decode("", 134));
                this.setTooltip(new Tooltip(decode("", 134)));
                this.setStyle(decode("", 134));
            }
            if (item.equals(decode("", 134))) {
                this.setText(decode("", 134));
                this.setStyle(decode("", 134));
            }
        } else {
            this.setText(null);
            this.setTooltip(null);
            this.setStyle(null);
        }
    }

    /**
     * XORs each character with key i, so the same call with the same key undoes it.
     */
    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
