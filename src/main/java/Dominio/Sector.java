/*
 * Holds a sector's id, description and owning Empresa. Equality compares id and description but
 * ignores the Empresa, and toString returns only the description.
 */
package Dominio;

public class Sector {
    private int id;
    private String descripcion;
    private Empresa empresa;
    
    /**
     * Leaves id at 0. The no-arg constructor uses -1 instead.
     */
    public Sector(String desc, Empresa emp) {
        this.empresa = emp;
        this.descripcion = desc;
    }
    
    public void setDescripcion(String desc) {
        this.descripcion = desc;
    }
    
    public void setEmpresa(Empresa emp){
        this.empresa = emp;
    }
    
    public Empresa getEmpresa(){
        return this.empresa;
    }
   
    /**
     * Uses id -1 and an empty description, and leaves empresa null until setEmpresa runs.
     */
    public Sector() {
        this.id = -1;
        this.descripcion = "";
    }

    
    public int getId() {
        return id;
    }
   public void setId(int id){
            this.id = id;
        }
    
    
    public String getDescripcion() {
        return descripcion;
    }
    
    
    public String toString() {
        return descripcion;
    }
    
    /**
     * Two sectors are equal only when their ids match and their descriptions are equal or both
     * null. With id 3 and a null description, a sector equals another with id 3 and null, but not
     * one with id 3 and "A".
     */
    public boolean equals(Object o) {
        if (o == null)        return false;
        if (this == o)        return true;
        if (!(o instanceof Sector))        return false;
      
        Sector otro = (Sector)o;
        // verifico si el id y la descripcion coinciden
        if ( id != otro.id)
            return false;
      
        if ( descripcion != null ) {
            if ( descripcion.equals(otro.descripcion) )
                return true;
        }
        else // ( descripcion == null)
            if (otro.descripcion == null)
                return true;
             else
              return false;
      
        return false;
        }
    
}
