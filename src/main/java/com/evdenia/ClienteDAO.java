/*
 * Client persistence over JDBC. Each public method opens the inherited connection with conectar(),
 * runs one statement whose SQL text comes from descifrar, and releases the connection in a finally
 * block with desconectar(). Insert and update bind the same six client fields in the same order.
 * Reads map rows into Cliente objects, and getCliente and mostrarClientes replace empty date
 * fields with a fallback date. Deleting a client also removes its observations through
 * ObservacionDAO, and the observation listing queries ObservacionDAO once per client; SQL errors
 * are printed and become a 0 count or an empty or partial result.
 */
package com.evdenia;

import Dominio.Datos.Fecha;

import Fabrica.Fabricar;

import com.conexion.Conexion;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ClienteDAO extends Conexion{
    
    /**
     * Returns the row count reported by executeUpdate, or 0 when the insert throws SQLException,
     * so a caller can read 0 as failure.
     */
    public int insertarCliente(Cliente empleado){

        int respuesta=0;
        try {
            conectar();
            String sql = descifrar("", 176);
            PreparedStatement ps = getCon().prepareStatement(sql);
            // Parameters 1 to 6 must match the placeholder order of the insert text;
            // modificarCliente binds the same fields in the same order.
            ps.setString(1, empleado.getNombre());
            ps.setString(2, empleado.getApellido());
            ps.setString(3, empleado.getFnac());
            ps.setString(4, empleado.getCedula());
            ps.setString(5, empleado.getVenCedula());
            ps.setString(6, empleado.getVenCarneSalud());
            respuesta = ps.executeUpdate();
            
            System.out.println(descifrar("", 176));
        } catch (SQLException e) {
            System.out.println(descifrar("", 176) + e.getMessage());
        }finally{
            // Runs on success and on failure, so the connection is released even when
            // prepareStatement or executeUpdate throws.
            desconectar();
        }
        return respuesta;
    }
    
    /**
     * Never returns null: when no row matches or the query fails, the caller gets the freshly
     * built Cliente with no fields read from the database.
     */
    public Cliente getCliente(int idCliente){
        Cliente cliente = new Cliente();
        try {
            conectar();
            // The id is appended to the statement text, so no parameters are bound before
            // executeQuery.
            String sql = descifrar("", 176)+idCliente;
            ResultSet rs = getCon().prepareStatement(sql).executeQuery();
            // The fallback date is built before the row is read; its string form fills any empty
            // date column below.
            Fecha fecha = new Fecha(descifrar("", 176));
            
            // Only the first row is read, so an id matching several rows yields the first one.
            if(rs.next()){
                cliente.setIdCliente(rs.getInt(descifrar("", 176)));
                cliente.setNombre(rs.getString(descifrar("", 176)));
                cliente.setApellido(rs.getString(descifrar("", 176)));
                String fech = rs.getString(descifrar("", 176));
                cliente.setCedula(rs.getString(descifrar("", 176)));
                cliente.setVenCedula(rs.getString(descifrar("", 176)));
                cliente.setVenCarneSalud(rs.getString(descifrar("", 176)));
                
                cliente.setFnac(fech);
                // Empty date strings are replaced with the fallback, so each of the three date
                // fields holds a date string rather than an empty value.
                if(cliente.getFnac().equals(""))
                    cliente.setFnac(fecha.toString());
                
                if(cliente.getVenCedula().equals(""))
                    cliente.setVenCedula(fecha.toString());
                
                if(cliente.getVenCarneSalud().equals(""))
                    cliente.setVenCarneSalud(fecha.toString());
            }
        } catch (Exception e) {
            System.out.println(descifrar("", 176)+idCliente);
        }finally{
            desconectar();
        }
        return cliente;
    }
    
    /**
     * Splits on the separator from descifrar and rejoins the three parts in reverse order, e.g.
     * parts [p0, p1, p2] become p2, p1, p0; fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private String devuelveFormatoFechaDate(String fec){
        String[] split = fec.split(descifrar("", 176));
        return (split[2]+descifrar("", 176)+split[1]+descifrar("", 176)+split[0]);
    }
    
    /**
     * Returns one Cliente per result row in result order; on SQLException the rows mapped before
     * the error are returned.
     */
    public ArrayList<Cliente> mostrarClientes() throws SQLException{
        ArrayList<Cliente> listaClientes = new ArrayList<>();
        ResultSet tabla = null;
        try {
            conectar();
            Cliente cliente = null;
            String sql = descifrar("", 176);
            PreparedStatement ps = getCon().prepareStatement(sql);
            // Unlike getCliente, the fallback here is the Fecha from
            // Fabricar.getInstance().getFechaHoy(), fetched once and shared by all rows.
            Fecha fecha = Fabricar.getInstance().getFechaHoy();
            tabla = ps.executeQuery();
            
            while(tabla.next()){
                // A new Cliente per row, so list entries never share an instance.
                cliente = new Cliente();
                cliente.setIdCliente(tabla.getInt(descifrar("", 176)));
                cliente.setNombre(tabla.getString(descifrar("", 176)));
                cliente.setApellido(tabla.getString(descifrar("", 176)));
                cliente.setFnac(tabla.getString(descifrar("", 176)));
                cliente.setCedula(tabla.getString(descifrar("", 176)));
                cliente.setVenCedula(tabla.getString(descifrar("", 176)));
                cliente.setVenCarneSalud(tabla.getString(descifrar("", 176)));
                
                if(cliente.getFnac().equals(""))
                    cliente.setFnac(fecha.toString());
                
                if(cliente.getVenCedula().equals(""))
                    cliente.setVenCedula(fecha.toString());
                
                if(cliente.getVenCarneSalud().equals(""))
                    cliente.setVenCarneSalud(fecha.toString());
                
                listaClientes.add(cliente);
            }
                                    
        } catch (SQLException e) {
            System.out.println(descifrar("", 176) + e.getMessage());            
        } finally{
            desconectar();
        }
        return listaClientes;
    }
    
    /**
     * Same row mapping as mostrarClientes, but empty dates are not replaced, and each client also
     * carries its observations.
     */
    public ArrayList<Cliente> mostrarClientesConObservaciones(){
        ArrayList<Cliente> listaClientes = new ArrayList<>();
        ResultSet rs = null;
        try {
            conectar();
            Cliente cliente = null;
            String sql = descifrar("", 176);
            rs = getCon().prepareStatement(sql).executeQuery();
            
            while(rs.next()){
                cliente = new Cliente();
                cliente.setIdCliente(rs.getInt(descifrar("", 176)));
                cliente.setNombre(rs.getString(descifrar("", 176)));
                cliente.setApellido(rs.getString(descifrar("", 176)));
                cliente.setFnac(rs.getString(descifrar("", 176)));
                cliente.setCedula(rs.getString(descifrar("", 176)));
                cliente.setVenCedula(rs.getString(descifrar("", 176)));
                cliente.setVenCarneSalud(rs.getString(descifrar("", 176)));
                
                // One ObservacionDAO lookup per row, made while this result set is still open, so
                // the cost grows with the number of clients.
                cliente.setObservaciones(new ObservacionDAO().mostarObservacionesDeEmpleado(cliente.getIdCliente()));
                listaClientes.add(cliente);
            }
            
        } catch (SQLException e) {
            System.out.println(descifrar("", 176) + e.getMessage());            
        } finally{
            desconectar();
        }
        return listaClientes;
    }
    
    /**
     * The id is appended to the statement text while the six fields are bound in insertarCliente's
     * order; returns the updated row count, or 0 on SQLException.
     */
    public int modificarCliente(Cliente empleado){
        int respuesta=0;
        try {
            conectar();
            String sql=descifrar("", 176)+empleado.getIdCliente();
            PreparedStatement pre = getCon().prepareStatement(sql);
            pre.setString(1, empleado.getNombre());
            pre.setString(2, empleado.getApellido());
            pre.setString(3, empleado.getFnac());
            pre.setString(4, empleado.getCedula());
            pre.setString(5, empleado.getVenCedula());
            pre.setString(6, empleado.getVenCarneSalud());
            
            respuesta = pre.executeUpdate();
        } catch (SQLException e) {
            System.out.println(descifrar("", 176) + e.getMessage());
        }finally{
            desconectar();
        }        
        return respuesta;
    }
    
    /**
     * Only the id of the given Cliente is used to select the row.
     */
    public int eliminarCliente(Cliente empleado){
        int respuesta=0;
        try {
            conectar();
            String sql = descifrar("", 176);
            PreparedStatement ps = getCon().prepareStatement(sql);
            ps.setInt(1, empleado.getIdCliente());
            respuesta = ps.executeUpdate();
            // Reached only if the client delete did not throw, and runs after the client row has
            // been removed.
            ObservacionDAO obDAO = new ObservacionDAO();
            obDAO.eliminarObservaciones(empleado);
        } catch (SQLException e) {
            System.out.println(descifrar("", 176) + e.getMessage());
        }finally{
            desconectar();
        }
        // The count covers the client rows only; removed observations are not included.
        return respuesta;
    }
    
    // Aplica XOR con la clave a cada caracter del texto
    private static String descifrar(String texto, int clave){
        // XOR with the same key is its own inverse, so one method serves both directions, e.g. 65
        // ^ 176 = 241 and 241 ^ 176 = 65.
        char[] caracteres = texto.toCharArray();
        for(int i = 0; i < caracteres.length; i++){
            // A key below 256, such as 176, changes only the low eight bits of each char.
            caracteres[i] ^= clave;
        }
        // The result has the same length as the input.
        return new String(caracteres);
    }
}
