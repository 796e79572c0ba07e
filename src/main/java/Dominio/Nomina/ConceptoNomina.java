/*
 * Mutable id and nombre pair set by the constructor or setters. With no toString override,
 * printing it gives Object's class-and-hash text.
 */
package Dominio.Nomina;

public class ConceptoNomina {
    private int id;
    private String nombre;

    public int getId() 
    {
        return id;
    }

    public String getNombre() 
    {
        return nombre;
    }

    public void setId(int id) 
    {
        this.id = id;
    }

    public void setNombre(String nombre) 
    {
        this.nombre = nombre;
    }

    public ConceptoNomina(int id, String nombre) 
    {
        this.id = id;
        this.nombre = nombre;
    }
    
}
