/*
 * Opens and closes a JDBC connection whose driver, URL, user and password are XOR-encoded with key
 * 194. getInstance shares one lazily created instance. conectar or mkConection stores the
 * connection in con for cerrarConeccion to close, so closing needs an earlier successful open.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;
import javax.swing.JOptionPane;

import org.apache.commons.dbcp2.BasicDataSource;

public class T extends ConexionPadre {
    private static T instance = null;
    private DataSource dataSource;

    private String url = xorChars("", 194);
    private String usr = xorChars("", 194);
    private String pswd = xorChars("", 194);

    private Connection con;

    private static int counter = 0;
    private static String counterText;

    public static T getInstance() {
        if (instance == null) {
            instance = new T();
        }
        return instance;
    }

    public T() {
        loadDriver();
    }

    private void loadDriver() {
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(xorChars("", 194));
        ds.setUrl(url);
        ds.setUsername(usr);
        ds.setPassword(pswd);

        ds.setMaxIdle(10);
        ds.setMaxTotal(10);
        ds.setInitialSize(1);

        this.dataSource = ds;
    }

    @Override
    public Connection conectar() {
        System.out.println(xorChars("", 194) + url);
        try {
            // Opened through DriverManager, not dataSource; replaces the reference held in con.
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException e) {
            // On failure, retries with a second decoded password; if that also fails, logs and
            // returns null, leaving con as it was.
            try {
                con = DriverManager.getConnection(url, usr, xorChars("", 194));
                System.out.println(xorChars("", 194));
            } catch (SQLException ex) {
                Logger.getLogger(T.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
            System.out.println(xorChars("", 194) + e.getMessage());
        }
        System.out.println(xorChars("", 194) + url);
        return con;
    }

    public Connection mkConection() {
        try {
            con = DriverManager.getConnection(url, usr, pswd);
        } catch (SQLException e) {
            // No retry here: a modal dialog with no parent window reports the failure.
            JOptionPane.showMessageDialog(null, xorChars("", 194), xorChars("", 194), JOptionPane.INFORMATION_MESSAGE);
            return null;
        }
        return con;
    }

    @Override
    public boolean cerrarConeccion() {
        try {
            // Closes only the latest connection stored in con; with none ever opened this throws
            // NullPointerException.
            con.close();
            System.out.println(xorChars("", 194) + url);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    // Método para ofuscación
    private static String xorChars(String text, int key) {
        // Applying the same key twice restores the text, e.g. 'A' (65) ^ 194 = 131 and 131 ^ 194 =
        // 65.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }

}
