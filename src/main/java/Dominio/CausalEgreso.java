/*
 * A cause of egreso, made of an id and a description, whose identity for equals and hashCode is
 * the id alone.
 */
package Dominio;

public class CausalEgreso {

    private int id_CausalEgr;
    private String descripcion;

    public CausalEgreso(int id_CausalEgr, String descripcion) {
        this.id_CausalEgr = id_CausalEgr;
        this.descripcion = descripcion;
    }

    public CausalEgreso() {
        this.id_CausalEgr = -1;
        this.descripcion = "";
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Example: id 3 gives 83 * 5 + 3 = 418.
        hash = 83 * hash + this.id_CausalEgr;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass means a subclass instance never equals a CausalEgreso, even with the
        // same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CausalEgreso other = (CausalEgreso) obj;
        if (this.id_CausalEgr != other.id_CausalEgr) {
            return false;
        }
        return true;
    }

    public void setId_CausalEgr(int id_CausalEgr) {
        this.id_CausalEgr = id_CausalEgr;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getId_CausalEgr() {
        return id_CausalEgr;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Returns the description, which can be null if the two-argument constructor or the setter
     * received null.
     */
    @Override
    public String toString() {
        return descripcion;
    }
}
