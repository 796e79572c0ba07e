/*
 * Lazily creates one shared JDBC connection holder whose url, usr and pswd come straight from
 * decrypt, without system properties. conectar and mkConection both open a DriverManager
 * connection into con; they differ only in how failure is reported, with conectar printing the
 * message and mkConection showing a dialog.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class Db4 extends ConexionPadre {

    private static Db4 instance = null;
    private String url = decrypt("", 93);
    private String usr = decrypt("", 93);
    private String pswd = decrypt("", 93);
    private Connection con;

    public static Db4 getInstance() {
        if (instance == null) {
            instance = new Db4();
        }
        return instance;
    }

    /**
     * Public, so instances beyond the one held by getInstance can be made.
     */
    public Db4() {
        loadDriver();

    }

    private void loadDriver() {

        try {
            String derby = "";
            // A missing driver class is ignored, leaving construction to finish.
            Class.forName(derby);
        } catch (ClassNotFoundException ex) {

        }
    }

    @Override
    public Connection conectar() {
        System.out.println(decrypt("", 93) + url);
        try {
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException ex) {
            System.out.println(decrypt("", 93) + ex.getMessage());
            return null;
        }
        System.out.println(decrypt("", 93) + url);
        return con;
    }

    public Connection mkConection() {
        try {
            Connection localConnection = DriverManager.getConnection(url, usr, pswd);
            con = localConnection;
        } catch (SQLException ex) {
            // Message type 1 is JOptionPane.INFORMATION_MESSAGE.
            JOptionPane.showMessageDialog(null, decrypt("", 93), decrypt("", 93), 1);
            return null;
        }
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Nothing is printed here; the boolean alone reports whether close threw SQLException.
            con.close();
        } catch (SQLException ex) {

            return false;
        }
        return true;
    }

    // XOR-decodes an obfuscated string with the given key
    private static String decrypt(String s, int key) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] ^= key;
        }
        return new String(cs);
    }
}
