/*
 * A String cell that shows its text with a fixed style and clears both text and style when the
 * value is null.
 */
package javafxapplication2.Controller;

import javafx.scene.control.TableCell;

class CeldaFormula extends TableCell {

    final FabricaCeldaFormula callback;

    protected void updateItem(String s, boolean flag)
    {
        super.updateItem(s, flag);
        // Clearing on null matters because cells are reused for other rows.
        if(s != null)
        {
            setText(s);
            setStyle(decode("", 158));
        }
        else
        {
            setText(null);
            setStyle(null);
        }
    }

    /**
     * This is the real override of the raw TableCell method. It casts to String and forwards, so a
     * value that is not a String throws ClassCastException.
     */
    @Override
    protected void updateItem(Object obj, boolean flag)
    {
        updateItem((String)obj, flag);
    }

    CeldaFormula(FabricaCeldaFormula callback)
    {
        this.callback = callback;
    }

    // XORs every character of the text with the key
    private static String decode(String text, int key)
    {
        char[] chars = text.toCharArray();
        for(int n = 0; n < chars.length; n++)
        {
            chars[n] ^= key;
        }
        return new String(chars);
    }
}
