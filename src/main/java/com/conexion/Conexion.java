package com.conexion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

// Conexión de los DAO de com.evdenia. El programa no da la URL, el usuario ni la clave de esta base: quedan en blanco.
public class Conexion {
    private final String url = "";
    private final String usr = "";
    private final String pswd = "";
    private Connection con;

    public void conectar() throws SQLException {
        con = DriverManager.getConnection(url, usr, pswd);
    }

    public Connection getCon() {
        return con;
    }

    public void desconectar() {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }
}
