/*
 * Charge kind with id, description and code. It has no setters, so the constructors fix all three
 * values. toString returns the description, and equals compares id and description.
 */
package Dominio;

public class TipoCobro {
    private int id;
    private String descripcion;
    private String codigo;

    public TipoCobro(int id, String des, String cod) {
        this.id = id;
        this.descripcion = des;
        this.codigo = cod;
    }

    /**
     * Defaults to id -1 and empty strings instead of nulls.
     */
    public TipoCobro() {
        this.id = -1;
        this.descripcion = "";
        this.codigo = "";
    }

    public int getId() {
        return this.id;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    public String getCodigo() {
        return codigo;
    }

    public String toString() {
        return this.descripcion;
    }

    /**
     * Ids must match first, then descriptions are compared with equals, or both must be null. Id 2
     * with "A" against id 2 with null gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            if (this == o) {
                return true;
            } else {
                if (!(o instanceof TipoCobro)) {
                    return false;
                } else {
                    TipoCobro otro = (TipoCobro) o;
                    if (this.id != otro.id) {
                        return false;
                    } else {
                        if (this.descripcion != null) {
                            return this.descripcion.equals(otro.descripcion);
                        } else {
                            return otro.descripcion == null;
                        }
                    }
                }
            }
        }
    }

}
