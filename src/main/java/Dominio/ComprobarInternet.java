/*
 * Checks connectivity by opening an HTTP connection and reading a response code, and reports the
 * outcome as a boolean.
 */
package Dominio;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ComprobarInternet {

    public static boolean HayInternet() {
        HttpURLConnection urlc = null;
        try {
            long starttime = System.currentTimeMillis();
            // The URL and the request method both come from aplicarXor with the same key.
            urlc = (HttpURLConnection) (new URL(aplicarXor("", 0xdb)).openConnection());
            urlc.setRequestMethod(aplicarXor("", 0xdb));
            int responsecode = urlc.getResponseCode();
            long endtime = System.currentTimeMillis();
            System.out.println(aplicarXor("", 0xdb) + responsecode + aplicarXor("", 0xdb) + (endtime - starttime));
            // Any response code counts as success, error codes included; only a
            // MalformedURLException or IOException yields false.
            return true;
        } catch (MalformedURLException exception) {
            return false;
        } catch (IOException exception) {
            return false;
        } finally {
            // Disconnects in every outcome once a connection object exists.
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }
    private static String aplicarXor(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
