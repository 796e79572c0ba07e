/*
 * Holds static counter fields and a private helper that XORs every character of a string with an
 * integer key.
 */
package Viaje;

public class Validacion {
    private static int counter = 0;
    private static String counterText;

        private static String xorChars(String txt, int key) {
        char[] chars = txt.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
