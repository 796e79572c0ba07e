package Dominio;

public class Pago {

    private static String xorStringPago(String input, int key) {

        char[] data = input.toCharArray();

        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }
    
}
