/*
 * Lazily creates one shared holder for database access. The constructor configures an Apache
 * Commons DBCP2 BasicDataSource pool from the url, usr and pswd fields and keeps it in dataSource,
 * while conectar opens a connection through DriverManager, stores it in con and returns it.
 * cerrarConeccion closes that stored connection.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;

public class ConexionGNS extends ConexionPadre {

    private static ConexionGNS instance = null;
     String directorio = System.getProperty(decrypt("", 164));
    String separador = System.getProperty(decrypt("", 164));

    private DataSource dataSource;

    /**
     * Assembled after directorio and separador are initialized and before the constructor body
     * runs, so loadDriver sees the finished value.
     */
    private String url = decrypt("", 164) + directorio + separador
            + decrypt("", 164);
    private String driver = decrypt("", 164);
    private String usr = decrypt("", 164);
    private String pswd = decrypt("", 164);
    private Connection con;

    public String getUrl() {
        return url;
    }

    public static ConexionGNS getInstance() {
        if (instance == null) {
            instance = new ConexionGNS();
        }
        return instance;
    }

    private ConexionGNS() {
        try {
            loadDriver();

        } catch (Throwable ex) {
            Logger.getLogger(Conexion.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void loadDriver() {
        BasicDataSource basicDataSource;
        basicDataSource = new BasicDataSource();
        basicDataSource.setDriverClassName(decrypt("", 164));
        basicDataSource.setUrl(url);
        basicDataSource.setUsername(usr);
        basicDataSource.setPassword(pswd);
        // Pool limits: at most 10 idle and 30 total connections, with 1 created initially when the
        // pool is first used.
        basicDataSource.setMaxIdle(10);
        basicDataSource.setMaxTotal(30);
        basicDataSource.setInitialSize(1);
        dataSource = basicDataSource;
    }

    @Override
    public Connection conectar() {
        System.out.println(decrypt("", 164) + url);
        try {
            // Failure is printed to standard output, without a dialog, and null is returned; con
            // keeps its earlier value.
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException ex) {
            System.out.print(ex);
            return null;
        }
        System.out.println(decrypt("", 164) + url);
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Needs con set by a successful conectar; returns false only if close throws
            // SQLException.
            con.close();
        } catch (SQLException ex) {
            System.out.println(decrypt("", 164));
            return false;
        }
        System.out.println(decrypt("", 164));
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
