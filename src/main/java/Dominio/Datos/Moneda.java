/*
 * Currency record of id, descripcion and simbolo that has no setters after construction. toString
 * and getMoneda both return descripcion. equals compares only id and descripcion, so two instances
 * that differ only in simbolo are equal.
 */
package Dominio.Datos;

public class Moneda {

    private int id;
    private String descripcion, simbolo;

    public Moneda(int i, String d, String s) {
        id = i;
        descripcion = d;
        simbolo = s;
    }

    public int getId() {
        return id;
    }

    public String getMoneda() {
        return descripcion;
    }

    public String getSimbolo() {
        return simbolo;
    }

    public String toString() {
        return descripcion;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Moneda)) {
            return false;
        }
        Moneda other = (Moneda) obj;
        if (this.id != other.id) {
            return false;
        }
        // Two null descriptions match, but a null on one side only fails.
        if (this.descripcion != null) {
            if (!this.descripcion.equals(other.descripcion)) {
                return false;
            }
        } else if (other.descripcion != null) {
            return false;
        }
        return true;
    }

}
