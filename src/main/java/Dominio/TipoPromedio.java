/*
 * Plain holder of an id and name with getters and setters. It defines no equals or toString, so
 * Object's identity-based versions apply.
 */
package Dominio;

public class TipoPromedio{
    private int id;
    private String nombre;
        
    public int getId(){ return this.id; }
    
    public String getNombre(){ return this.nombre; }
    
    public void setId(int id){
        this.id = id;
    }
    public void setNombre(String nombre){
        this.nombre = nombre;
    }
      
    public TipoPromedio(int id, String nombre){
        this.id = id;
        this.nombre = nombre;
    }
}
