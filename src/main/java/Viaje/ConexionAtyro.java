/*
 * Lazily creates one shared holder for a JDBC connection: the constructor tries to load a driver,
 * conectar opens a connection through DriverManager and keeps it in con, getConexion returns that
 * stored connection, and cerrarConeccion closes it. The connection settings are fixed when the
 * instance is built, from decrypt results and two system properties.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ConexionAtyro extends ConexionPadre {

    private static ConexionAtyro instance = null;
     String directorio = System.getProperty(decrypt("", 172));
    String separador = System.getProperty(decrypt("", 172));
    /**
     * Field initializers run in declaration order, so directorio and separador are already set
     * here; an unset property is concatenated as the text null.
     */
    private final String url = decrypt("", 172) + directorio + separador + decrypt("", 172);
    private String driver = decrypt("", 172);
    private String usr = decrypt("", 172);
    private String pswd = decrypt("", 172);
    private Connection con;

    public static ConexionAtyro getInstance() {
        if (instance == null) {
            instance = new ConexionAtyro();
        }
        return instance;
    }

    private ConexionAtyro() {
        try {
            // Anything loadDriver throws is logged here, so getInstance still returns an instance.
            loadDriver();

        } catch (Throwable ex) {
            Logger.getLogger(Conexion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Connection getConexion() {
        return con;
    }

    private void loadDriver() throws Throwable {
        try {
            String driver = "";
            Class.forName(driver);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Conexion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public Connection conectar() {
        System.out.println(decrypt("", 172) + url);
        try {
            // If getConnection throws, con keeps its earlier value and the caller gets null after
            // the dialog.
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, decrypt("", 172), decrypt("", 172), JOptionPane.ERROR_MESSAGE);
            return null;
        }
        System.out.println(decrypt("", 172) + url);
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Requires an earlier successful conectar, since con starts null; con is not cleared
            // afterwards, so getConexion then returns the closed connection.
            con.close();
        } catch (SQLException ex) {
            System.out.println(decrypt("", 172));
            return false;
        }
        System.out.println(decrypt("", 172));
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
