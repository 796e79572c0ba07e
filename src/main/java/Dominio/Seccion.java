package Dominio;

public class  Seccion extends Contribuyente{

    private static String aplicarXor(String data, int key) {
        char[] dataChar = data.toCharArray();
        for (int i = 0; i < dataChar.length; i++) {
            dataChar[i] ^= key;
        }
        return new String(dataChar);
    }

}
