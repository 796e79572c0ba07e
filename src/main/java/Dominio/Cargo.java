/*
 * A job position with id, description, owning Empresa and a laudo amount; equals decides identity
 * from id and description together.
 */
package Dominio;

public class Cargo {

    private int id;
    private String descripcion;
    private Empresa empresa;
    private double laudo;

    public double getLaudo() {
        return laudo;
    }

    public void setLaudo(double laudo) {
        this.laudo = laudo;
    }

    /**
     * empresa stays null and laudo 0 until their setters are called.
     */
    public Cargo(int id, String descripcion) {
        this.id = id;
        this.descripcion = descripcion;
    }

    public void setEmpresa(Empresa e) {
        this.empresa = e;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Sets id to -1 and the description from aplicarXor; empresa stays null.
     */
    public Cargo() {
        this.id = -1;
        this.descripcion = aplicarXor("", 0x4e);
    }

    /**
     * Returns the same value as getId.
     */
    public int getID() {
        return this.id;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    @Override
    public String toString() {
        return "" + this.id + aplicarXor("", 0x4e) + this.descripcion;
    }

    /**
     * Two positions are equal when ids match and descriptions are both null or equal by
     * String.equals; empresa and laudo play no part.
     */
    @Override
    public boolean equals(Object otro) {
        if (otro == null) {
            return false;
        }
        if (this == otro) {
            return true;
        }
        if (!(otro instanceof Cargo)) {
            return false;
        }
        Cargo otrC = (Cargo) otro;
        if (this.id != otrC.id) {
            return false;
        }
        if ((this.descripcion != null) ? !this.descripcion.equals(otrC.descripcion) : otrC.descripcion != null) {
            return false;
        }
        return true;
    }
    /**
     * XORs each character of texto with the low 16 bits of clave in a copied char array.
     */
    private static String aplicarXor(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
