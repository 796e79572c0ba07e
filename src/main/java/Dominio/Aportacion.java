/*
 * Value object for an aportacion, holding an id, a name and a list of Contribuyente types.
 */
package Dominio;

import java.util.ArrayList;

public class Aportacion {

    private int id;
    private String nombre;
    private ArrayList<Contribuyente> tipoContribuyentes;

    public Aportacion() {
        this.tipoContribuyentes = new ArrayList<>();
    }

    

    /**
     * Unlike the no-argument constructor, this leaves tipoContribuyentes null until
     * setTipoContribuyentes is called.
     */
    public Aportacion(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public void setID(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getID() {
        return this.id;
    }

    public String getNombre() {
        return this.nombre;
    }

    @Override
    public String toString() {
        // Joins the id, the aplicarXor result and the name into one string.
        return "" + this.id + aplicarXor("", 0xf2) + this.nombre;
    }

    public ArrayList<Contribuyente> getTipoContribuyentes() {
        return tipoContribuyentes;
    }

    /**
     * Takes a raw ArrayList and keeps the given reference, without copying or element-type checks.
     */
    public void setTipoContribuyentes(ArrayList tipoContribuyentes) {
        this.tipoContribuyentes = tipoContribuyentes;
    }
    /**
     * XORs each character with the low 16 bits of clave in a copied array and returns a new
     * string.
     */
    private static String aplicarXor(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
