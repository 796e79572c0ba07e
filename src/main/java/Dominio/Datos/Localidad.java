/*
 * Locality value made of an id and a name. toString returns the name, and equals needs both the id
 * and the name to match. The no-argument constructor leaves id at 0 and the name null, so toString
 * then returns null until setNombre is called.
 */
package Dominio.Datos;

public class Localidad {

    private int id;
    private String nombre;

    public Localidad(int i, String n) {
        id = i;
        nombre = n;
    }

    public Localidad() {
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String toString() {
        return nombre;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Localidad)) {
            return false;
        }
        Localidad other = (Localidad) obj;
        if (this.id != other.id) {
            return false;
        }
        // Null-safe name check: two null names count as a match, while exactly one null does not.
        if (this.nombre != null) {
            if (!this.nombre.equals(other.nombre)) {
                return false;
            }
        } else if (other.nombre != null) {
            return false;
        }
        return true;
    }

}
