/*
 * Reads and writes observation records through the JDBC connection inherited from Conexion. Each
 * public method opens it with conectar and closes it with desconectar before returning. The SQL
 * text of every statement comes from decodificar, which XORs each character with the key 177.
 * Reads map columns 1 to 4 of each row to id, employee id, text and date, then attach the linked
 * Cliente fetched through a new ClienteDAO. Writes bind parameters by position and return the
 * executeUpdate row count, or 0 when an SQLException is caught.
 */
package com.evdenia;

import Dominio.Datos.Fecha;

import com.conexion.Conexion;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ObservacionDAO extends Conexion{
    /**
     * Returns one Observacion per row; if any exception is thrown, the list keeps the rows already
     * built, possibly none.
     */
    public ArrayList<Observacion> mostarObservaciones(){
        ArrayList<Observacion> listaObservacion = new ArrayList<Observacion>();
        try {
            String comando ="";
            conectar();
            comando =decodificar("", 177);
            PreparedStatement ps = getCon().prepareStatement(comando);
            ResultSet resultset = ps.executeQuery();
            
            while (resultset.next()) {
                Observacion obr =new Observacion();
                ClienteDAO clidao = new ClienteDAO();
                obr.setId(resultset.getInt(1));
                obr.setId_empleado(resultset.getInt(2));
                obr.setObservacion(resultset.getString(3));
                String fecha =resultset.getString(4);
                // Today's date is the fallback, kept when the Fecha constructor below rejects
                // column 4, because that exception is swallowed.
                Fecha fec =new Fecha().getFechaHoy();
                // The employee id is passed to ClienteDAO.getCliente, so the linked employee is
                // read as a Cliente.
                Cliente cli =clidao.getCliente(obr.getId_empleado());
                System.out.println(obr.getId_empleado());
                System.out.println(cli.getApellido());
                obr.setEmpleado(cli);
                try{
                    fec =new Fecha(fecha);
                }catch(Exception e){
                }
                obr.setFecha(fec);
                listaObservacion.add(obr);
            }
            
        } catch (Exception e) {
            System.out.println(decodificar("", 177 )+ e.getMessage());
        }
        finally{
            // Runs after success or failure, so the connection is closed before the list is
            // returned.
            desconectar();
        }
            
        return listaObservacion;
    }
    
    /**
     * Same row mapping as mostarObservaciones, with the employee id appended to the end of the SQL
     * text to narrow the rows returned.
     */
    public ArrayList<Observacion> mostarObservacionesDeEmpleado(int empleado){
        ArrayList<Observacion> listaObservacion = new ArrayList<Observacion>();
        try {
            String comando ="";
            conectar();
            comando =decodificar("", 177)+empleado;
            
            PreparedStatement ps = getCon().prepareStatement(comando);
            ResultSet resultset = ps.executeQuery();
            
            while (resultset.next()) {
                Observacion obr =new Observacion();
                
                ClienteDAO clidao = new ClienteDAO();
                obr.setId(resultset.getInt(1));
                obr.setId_empleado(resultset.getInt(2));
                obr.setObservacion(resultset.getString(3));
                String fecha =resultset.getString(4);
                Fecha fec =new Fecha().getFechaHoy();
                Cliente cli =clidao.getCliente(obr.getId_empleado());
                System.out.println(obr.getId_empleado());
                System.out.println(cli.getApellido());
                obr.setEmpleado(cli);
                try{
                    fec =new Fecha(fecha);
                }catch(Exception e){
                }
                obr.setFecha(fec);
                listaObservacion.add(obr);
            }
            
        } catch (Exception e) {
            System.out.println(decodificar("", 177 )+ e.getMessage());
        }
        finally{
            desconectar();
        }
            
        return listaObservacion;
    }
   /**
    * Maps only the first row; unlike the list methods, an unparsable date throws here, and the
    * partly filled obr is still returned.
    */
   public Observacion  getObservacion(int id){
       Observacion obr =new Observacion();
       try{
            String comando ="";
            conectar();
            comando =decodificar("", 177)+ id;
            PreparedStatement ps = getCon().prepareStatement(comando);
            ResultSet resultset = ps.executeQuery();
            // The result of next() is not checked; with no row the first getInt throws and obr
            // keeps its default fields.
            resultset.next();
           ClienteDAO clidao = new ClienteDAO();
           obr.setId(resultset.getInt(1));
           obr.setId_empleado(resultset.getInt(2));
            obr.setObservacion(resultset.getString(3));
            String fecha =resultset.getString(4);
            Fecha fec =new Fecha(fecha);
            obr.setFecha(fec);
            Cliente cli =clidao.getCliente(obr.getId_empleado());
                System.out.println(obr.getId_empleado());
                System.out.println(cli.getApellido());
                obr.setEmpleado(cli);
           
       }catch (Exception e){
           // On the failure path desconectar runs here and again after the catch block.
           desconectar();
       }
       desconectar();
       return obr;
   } 
   
   
   /**
    * Binds employee id, text and the date's toString form, in that order; returns the number of
    * rows inserted.
    */
   public int insertarObservacion(Observacion obr){
       int res=0;
       try{
           String comando ="";
           conectar();
           comando =decodificar("", 177);
           PreparedStatement ps =getCon().prepareStatement(comando);
           ps.setInt(1, obr.getId_empleado());
           ps.setString(2, obr.getObservacion());
           // A null date gives a NullPointerException, which is not an SQLException, so it leaves
           // the method after finally closes the connection.
           ps.setString(3, obr.getFecha().toString());
           res=ps.executeUpdate();
           
       }catch(SQLException e){
           System.out.println(decodificar("", 177)+ e.getMessage());
       }
       finally {
           desconectar();
       }
       return res;
   }
   public int modificarObservacion(Observacion obr){
       int res=0;
        try {
            String comando ="";
            conectar();
            comando =decodificar("", 177);
            PreparedStatement ps =getCon().prepareStatement(comando);
            ps.setString(1, obr.getObservacion());
            ps.setString(2, obr.getFecha().toString());
            // The id is bound as text, e.g. id 7 becomes "7"; parameter order is text, date, id.
            ps.setString(3, obr.getId()+"");
            res =ps.executeUpdate();
        } catch (SQLException e) {
            System.out.println(decodificar("", 177) + e.getMessage());
        }
        finally {
            desconectar();
        }
        return res;
    }
   /**
    * Binds the Cliente's id as the single parameter and returns the count of rows removed, 0 when
    * none matched or on SQLException.
    */
   public int eliminarObservaciones(Cliente cli){
      int res=0;
      String comando ="";
       try{
           conectar();
           comando =decodificar("", 177);
           PreparedStatement ps = getCon().prepareStatement(comando);
           ps.setInt(1, cli.getIdCliente());
           res = ps.executeUpdate();
           
       }catch(SQLException e){
           System.out.println(decodificar("", 177) + e.getMessage());
           
       }
       finally{
           desconectar();
           
       }
       return res;
   } 
   /**
    * Binds the observation's own id and returns the affected row count.
    */
   public int eliminarObsercacion(Observacion obr){
       int res=0;
       try{
           String comando="";
           conectar();
           comando =decodificar("", 177);
           PreparedStatement ps =getCon().prepareStatement(comando);
           ps.setInt(1, obr.getId());
           res =ps.executeUpdate();           
       }
       catch(SQLException e){
           System.out.println(decodificar("", 177) + e.getMessage());
       }
       finally{
           desconectar();
       }
       return res;
   }
   
    // XORs every character of the input with the key
    private static String decodificar(String entrada, int clave) {
        // XOR with the same key twice gives back the input, so one routine serves both directions;
        // e.g. 'A' (65) ^ 177 = 240, and 240 ^ 177 = 65.
        char[] caracteres = entrada.toCharArray();
        for(int i=0; i<caracteres.length; i++){
        caracteres[i] = (char)(caracteres[i] ^clave);
        
        }

        return (new String(caracteres));
    }
}
