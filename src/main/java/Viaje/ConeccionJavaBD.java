/*
 * Supplies JDBC connections for a database whose URL, user, password and driver class name are
 * stored XOR-transformed and restored by deShift with key 193. The constructor builds a dbcp2
 * BasicDataSource pool used by mkConection, while conectar opens a direct DriverManager
 * connection. Both store their result in the con field, which cerrarConeccion closes. getInstance
 * returns a shared object, though the public constructor also allows separate instances.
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

public class ConeccionJavaBD extends ConexionPadre {
  private static ConeccionJavaBD instance = null;
  DataSource dataSource;
  private String url = deShift("", 193);
  private String usr = deShift("", 193);
  private String pswd = deShift("", 193);
  private Connection con;
  private static int contador = 0, indice = 0, total = 0;
  private static String contadorTexto, indiceTexto, totalTexto;

  public static ConeccionJavaBD getInstance() {
    if (instance == null) {
      instance = new ConeccionJavaBD();

    }
    return instance;
  }

  public ConeccionJavaBD() {
    
    try {
      loadDriver();
    } catch (ClassNotFoundException ex) {
      Logger.getLogger(ConeccionJavaBD.class.getName()).log(Level.SEVERE, null, ex);
        System.out.println (ex);
    }
  }


  /**
   * The pool allows up to 1000 open and 1000 idle connections and creates one at startup. A
   * ClassNotFoundException reaches the constructor, which logs it, and dataSource stays unset.
   */
  private void loadDriver()  throws ClassNotFoundException{
    Class.forName("");
    BasicDataSource bds = new BasicDataSource();
    bds.setDriverClassName(deShift("", 193));
    Class.forName("");
    bds.setUrl(url);
    bds.setUsername(usr);
    bds.setPassword(pswd);
    bds.setMaxIdle(1000);
    bds.setMaxTotal(1000);
    bds.setInitialSize(1);
     dataSource = bds;
  }
 
  @Override
  public Connection conectar(){
     System.out.println(deShift("", 193) + url);
    try {
        con = DriverManager.getConnection(url, usr, pswd);
    } catch (SQLException a) {
        System.out.println(deShift("", 193) + a.getMessage());
        return null;
    }
    System.out.println(deShift("", 193) + url);
    return con;
  }
  /**
   * 
   * utilizo pool de conexiones: org.apache.commons.dbcp2
   */

  public Connection mkConection(){
    try{
       con = dataSource.getConnection();
       
     }catch(SQLException a){
         JOptionPane.showMessageDialog(null,
            deShift("", 193),
            deShift("", 193),
            JOptionPane.INFORMATION_MESSAGE);
        return null;
    }
    
    return con;
  }
  

  
  @Override
  public boolean cerrarConeccion(){
    try {
     con.close();
     System.out.println(deShift("", 193) + url);
     
   } catch (SQLException ex) {
     return  false;
   }
   return true;
  
  
  }
  
  
  
  /**
   * Same XOR transform with key 193; for example, 'A' (65) becomes char 128.
   */
  private static String deShift(String forro,int Ki) {
        char[] hie = forro.toCharArray();
        for (int cantid = 0; cantid < hie.length; cantid++) {
            hie[cantid] = (char) (hie[cantid]^Ki);
        }
        return new String(hie);
    }
}
