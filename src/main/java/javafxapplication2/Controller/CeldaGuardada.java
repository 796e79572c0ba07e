/*
 * Renders the guardada column of the liquidaciones table. A non-null string is shown as it is,
 * with a style chosen by comparing it to one fixed value. A null value clears both text and style.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;

class CeldaGuardada
extends TableCell<Object, String> {
    final  FabricaCeldaGuardada factory;

    CeldaGuardada(FabricaCeldaGuardada factory){
        super();
        this.factory = factory;
    }

    @Override
    protected void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);
        // The text is set the same way in both branches; only the style depends on the comparison.
        if (item != null) {
            if (item.equals(decode("", 54))) {
                this.setStyle(decode("", 54));
                this.setText(item.toString());
            } else {
                this.setStyle(decode("", 54));
                this.setText(item.toString());
            }
        } else {
            // Cleared on null so a reused cell does not keep another row's text or style.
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
