/*
 * Checks a user name and password against rows read through the JDBC connection inherited from
 * Conexion, using SQL text from decodificar with key 211. comprobarUsuario scans every row,
 * comparing column 2 with the name and column 3 with the password.
 */
package com.evdenia;

import com.conexion.Conexion;
import Dominio.Usuario;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class UsuarioDAO extends Conexion{

    /**
     * Returns true if any row matches both values; no match or any exception gives false.
     */
    public boolean comprobarUsuario(String user,String clave){
        Usuario us1 =new Usuario();
        boolean resultado=false;
        try{
            conectar();
            String query="";
            query =decodificar("", 211);
            PreparedStatement ps =getCon().prepareStatement(query);
            ResultSet resultset ;
            resultset = ps.executeQuery();
            resultado = false;
            
            System.out.println(decodificar("",211));
            while(resultset.next()){
                String us =resultset.getString(2);
                String cl =resultset.getString(3);
                // Both values must be exactly equal, case included; a null column throws, which
                // the catch turns into the current result.
                if(!us.equals(user) || !cl.equals(clave))
                {
                    // no hay que hacer nada
                }
                else{
                    resultado=true;
                    System.out.println(us);
                }
            }
        }catch(Exception e){
            System.out.println(decodificar("", 211)+user);
        }
        return resultado;

    }
    // XORs every character of the input with the key
    private static String decodificar(String entrada, int clave) {
        char[] caracteres = entrada.toCharArray();
        for(int i=0; i<caracteres.length; i++){
            caracteres[i] = (char)(caracteres[i] ^clave);   

        }

        return (new String(caracteres));
    }
}
