/*
 * Opens and closes a JDBC connection whose driver, URL, user and password are XOR-encoded with key
 * 228. getInstance shares one lazily created instance, and cerrarConeccion closes whichever
 * connection conectar or mkConection last stored in con.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;
import javax.swing.JOptionPane;

import org.apache.commons.dbcp2.BasicDataSource;

public class wp extends ConexionPadre {
    private static wp instance = null;
    private DataSource dataSource;

    private String url = xorChars("", 228);
    private String usr = xorChars("", 228);
    private String pswd = xorChars("", 228);

    private Connection con;

    public static wp getInstance() {
        if (instance == null) {
            instance = new wp();
        }
        return instance;
    }

    public wp() {
        loadDriver();
    }

    private void loadDriver() {
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(xorChars("", 228));
        ds.setUrl(url);
        ds.setUsername(usr);
        ds.setPassword(pswd);

        ds.setMaxIdle(10);
        ds.setMaxTotal(10);
        // The DBCP pool holds at most ten connections and starts with one when first created.
        ds.setInitialSize(1);

        this.dataSource = ds;
    }

    @Override
    public Connection conectar() {
        System.out.println(xorChars("", 228) + url);
        try {
            // Connects via DriverManager; one attempt only, printing the error and returning null
            // on failure.
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException e) {
            System.out.println(xorChars("", 228) + e.getMessage());
            return null;
        }
        System.out.println(xorChars("", 228) + url);
        return con;
    }

    public Connection mkConection(){
        try {
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException e) {
            // Reports failure in a modal dialog with no parent window instead of the console.
            JOptionPane.showMessageDialog(null, xorChars("", 228), xorChars("", 228), JOptionPane.INFORMATION_MESSAGE);
            return null;
        }
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Throws NullPointerException if no connection was ever opened; a failing close
            // returns false.
            con.close();
            System.out.println(xorChars("", 228) + url);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    // Method for obfuscation
    private static String xorChars(String str, int key) {
        // XOR is its own inverse: 'A' (65) ^ 228 = 165, and 165 ^ 228 = 65.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
