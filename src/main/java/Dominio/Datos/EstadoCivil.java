/*
 * Read-only pairing of an integer id with a name, printed as the name alone and compared by both
 * fields.
 */
package Dominio.Datos;

public class EstadoCivil {

    private int id;
    private String nombre;

    public EstadoCivil(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public String toString() {
        // The text form carries only the name, so the id never appears when an instance is turned
        // into a string.
        return nombre;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EstadoCivil)) {
            return false;
        }
        EstadoCivil e = (EstadoCivil) obj;
        if (this.id != e.id) {
            return false;
        }
        // Null-aware check: two null names count as equal, but a null and a non-null name do not.
        if (this.nombre != null ? !this.nombre.equals(e.nombre) : e.nombre != null) {
            return false;
        }
        return true;
    }

}
