/*
 * Checked exception that carries only a message string.
 */
package Dominio.properties;

public class EncriptaException extends Exception{
    public EncriptaException(String e){
        super(e);
    }
    
}
