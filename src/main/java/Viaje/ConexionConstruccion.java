/*
 * Lazily creates one shared holder for a JDBC connection: the constructor tries to load a driver,
 * conectar opens a DriverManager connection and stores it in con, and cerrarConeccion closes that
 * stored connection. getUrl exposes the assembled connection URL, which is fixed once the
 * instance's fields are initialized.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ConexionConstruccion extends ConexionPadre {

    private static ConexionConstruccion instance = null;
     String directorio = System.getProperty(decrypt("", 125));
    String separador = System.getProperty(decrypt("", 125));
    /**
     * Built during field initialization, after directorio and separador, so both property values
     * (or the text null when a property is unset) become part of it.
     */
    private String url = decrypt("", 125) + directorio + separador
            + decrypt("", 125);

    private String driver = decrypt("", 125);
    private String usr = decrypt("", 125);
    private String pswd = decrypt("", 125);
    private Connection con;

    public String getUrl() {
        return url;
    }

    public static ConexionConstruccion getInstance() {
        if (instance == null) {
            instance = new ConexionConstruccion();
        }
        return instance;
    }

    private ConexionConstruccion() {
        try {
            // Failures are logged rather than rethrown, so construction still completes and
            // getInstance returns the instance.
            loadDriver();

        } catch (Throwable ex) {
            Logger.getLogger(ConexionConstruccion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void loadDriver() throws Throwable {
        
        try {
            String driver = "";
            Class.forName(driver);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConexionConstruccion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public Connection conectar() {
        System.out.println(decrypt("", 125) + this.url);
        try {
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException ex) {
            // A failed attempt shows an error dialog and returns null, leaving con unchanged.
            JOptionPane.showMessageDialog(null, decrypt("", 125), decrypt("", 125), JOptionPane.ERROR_MESSAGE);
            return null;
        }
        System.out.println(decrypt("", 125) + url);
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Precondition: a successful conectar first, as con is null until then; the return
            // value tells whether close raised an SQLException.
            con.close();
        } catch (SQLException ex) {
            System.out.println(decrypt("", 125));
            return false;
        }
        System.out.println(decrypt("", 125));
        return true;
    }

    // XOR-decodes an obfuscated string with the given key
    private static String decrypt(String s, int key) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // Each char is XORed on its own, so the length is kept; for example 'A' (65) ^ 125 =
            // 60, and 60 ^ 125 gives 65 again.
            cs[i] ^= key;
        }
        return new String(cs);
    }
}
