/*
 * Provides a single shared connection source for a database whose URL embeds two system-property
 * values between decoded text parts. The private constructor builds a dbcp2 pool limited to 30
 * connections and 10 idle. conectar, however, opens direct DriverManager connections, and
 * cerrarConeccion closes the last one stored in con. All encoded text is restored by deShift with
 * key 97.
 */
package Viaje;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;

public class Conexion extends ConexionPadre {
    
        private static Conexion instance = null;

  
      /**
       * Java runs field initialisers in declaration order, so these two must stay above url. If
       * url came first, it would read them while null and embed the text "null".
       */
      String directorio = System.getProperty(deShift("", 97));
      String separador = System.getProperty(deShift("", 97));
      private DataSource dataSource;
      private String url = deShift("", 97)+directorio+separador+deShift("", 97);
      private String driver = deShift("", 97);
      private String usr = deShift("", 97);
      private String pswd = deShift("", 97);
      private Connection con;
      private static int contador = 0, indice = 0, total = 0;
      private static String contadorTexto, indiceTexto, totalTexto; 
  

 public String getUrl(){
   return url;
 }
  
  public static Conexion getInstance(){
    if(instance == null){
      instance = new Conexion();
    }
    return instance;
  } 


  /**
   * Private so instances come only from getInstance; catching Throwable means construction never
   * fails, and dataSource stays null if loadDriver throws.
   */
  private Conexion() {
      super();
        try {
            loadDriver();
        } catch (Throwable ex) {
            Logger.getLogger(Conexion.class.getName()).log(Level.SEVERE, null, ex);
        }
  }

    private  <T> void loadDriver() {
        BasicDataSource bds =new BasicDataSource();
        bds.setDriverClassName(deShift("", 97));
        bds.setUrl(url);
        bds.setUsername(usr);
        bds.setPassword(pswd);
        bds.setMaxIdle(10);
        bds.setMaxTotal(30);
        bds.setInitialSize(1);
        dataSource = bds;
    }
  
      @Override
     public Connection conectar(){
    System.out.println( deShift("", 97) + url);
    try {
        con = DriverManager.getConnection(url, usr, pswd);
    } catch (SQLException e) {
        System.out.print(e);
        return null;
       
    }
    System.out.println( deShift("", 97) + url);
    return con;
  }

    @Override
  public boolean cerrarConeccion(){
    try {
     con.close();
     
   } catch (SQLException ex) {
     System.out.println(deShift("", 97));
     return  false;
   }
     System.out.println(deShift("", 97));
   return true;
  }

    /**
     * XOR with key 97, which is its own inverse; for example, 'A' (65) becomes a space (32).
     */
    private static String deShift(String forro, int Ki) {
        char[] hie = forro.toCharArray();
        for (int cantid = 0; cantid < hie.length; cantid++) {
            hie[cantid] = (char) (hie[cantid] ^ Ki);
        }
        return new String(hie);
    }


 
}
