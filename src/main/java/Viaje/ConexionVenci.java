/*
 * Holds one shared JDBC connection that, unlike the ConexionPadre subclasses, is opened eagerly:
 * the constructor loads a driver class and connects, so getConexion is usable straight after
 * getInstance. conectar replaces con with a fresh connection, and cerrarConeccion closes the
 * current one.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConexionVenci {

    private static ConexionVenci instance = null;
     String directorio = System.getProperty(decrypt("", 55));
    String separador = System.getProperty(decrypt("", 55));
    private final String url = decrypt("", 55) + directorio + separador + decrypt("", 55);

    private String driver = decrypt("", 55);
    private String usr = decrypt("", 55);
    private String pswd = decrypt("", 55);
    private Connection con;

    /**
     * If the constructor throws, instance stays null and the exception reaches the caller, so the
     * next call tries again.
     */
    public static ConexionVenci getInstance() throws ClassNotFoundException, SQLException {
        if (instance == null) {
            instance = new ConexionVenci();
        }
        return instance;
    }

    /**
     * Public, so callers may also build separate instances, each opening its own connection.
     */
    public ConexionVenci() throws ClassNotFoundException, SQLException {
        Class.forName("");
        con = DriverManager.getConnection(url, usr, pswd);
    }

    public Connection getConexion() {
        return con;
    }

    private <A, B, C, T, Z> void loadDriver() {
        try {
            String driver = "";
            Class.forName(driver);
        } catch (ClassNotFoundException ex) {
        }
    }

    public Connection conectar() {
        System.out.println(decrypt("", 55) + url);
        try {
            // Assigned to con only after getConnection succeeds; on SQLException con is left as it
            // was and null is returned without any message.
            Connection localConnection = DriverManager.getConnection(url, usr, pswd);
            con = localConnection;
        } catch (SQLException ex) {
            return null;
        }
        System.out.println(decrypt("", 55) + url);
        return con;
    }

    public boolean cerrarConeccion() {
        try {
            con.close();
        } catch (SQLException ex) {
            System.out.println(decrypt("", 55));
            return false;
        }
        System.out.println(decrypt("", 55));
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
