/*
 * A cell for an Integer column of Concepto_Aux rows. It shows one of two fixed texts and styles,
 * depending on whether the value is -1, and blanks out on null.
 */
package javafxapplication2.Controller;

import Dominio.Datos.Concepto_Aux;

import javafx.scene.control.TableCell;

class CeldaIndicadorConcepto extends TableCell<Concepto_Aux, Integer>
{

    final FabricaCeldaIndicadorConcepto callback;

    @Override
    protected void updateItem(Integer integer, boolean flag)
    {
        super.updateItem(integer, flag);
        // The first else belongs to the -1 test and the last else to the null test. parseInt of
        // toString gives back the same int, so -1 takes the first branch and values such as 0 or 5
        // take the second.
        if (integer != null)
            if (Integer.parseInt(integer.toString()) == -1)
            {
                setText(decode("", 213));
                setStyle(decode("", 213));
            } else
            {
                setText(decode("", 213));
                setStyle(decode("", 213));
            }
        else
        {
            // Clearing on null keeps a reused cell from showing another row's indicator.
            setText(null);
            setStyle(null);
        }
    }

    CeldaIndicadorConcepto(FabricaCeldaIndicadorConcepto callback)
    {
        this.callback = callback;
    }

    // XORs every character of the text with the key
    private static String decode(String text, int key)
    {
        char[] chars = text.toCharArray();
        for (int n = 0; n < chars.length; n++)
        {
            chars[n] = (char) (chars[n] ^ key);
        }
        return new String(chars);
    }
}
