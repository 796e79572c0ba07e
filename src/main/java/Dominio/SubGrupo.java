/*
 * Holds a subgroup's ids, code, name, percentage and a list of Contribuyente categories. Both
 * constructors start the list empty; addCategoria grows it and setCategorias replaces it. setId
 * and setID write the same id field, and setIdG and setGrupo both write idG, while idSubGrupo is a
 * separate field.
 */
package Dominio;

import java.util.ArrayList;

public class SubGrupo {
    private int id;
    private int idG;
    private int idSubGrupo;
    private String codigo;
    private String nombre;
    private double porcentaje;
    private ArrayList<Contribuyente> categorias;

    /**
     * Leaves nombre and codigo null, so toString throws until setNombre is called.
     */
    public SubGrupo() {
        this.categorias = new ArrayList<>();
    }

    public void setIdSubGrupo(int idSubGrupo) {
        this.idSubGrupo = idSubGrupo;
    }

    public int getIdSubGrupo() {
        return idSubGrupo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdG(int idG) {
        this.idG = idG;
    }
    /**
     * Compares the argument to codigo. A null argument throws NullPointerException, while a null
     * codigo just gives false.
     */
    public boolean esIgual(String subGrupo) {  
        return subGrupo.equals(this.codigo);
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    /**
     * XORs every char of data with key and returns a new string of the same length. The compound
     * assignment narrows each result back to char.
     */
    private static String aplicarXor(String data, int key) {
        char[] dataChar = data.toCharArray();
        for (int i = 0; i < dataChar.length; i++) {
            dataChar[i] ^= key;
        }
        return new String(dataChar);
    }

    public void setPorcentaje(double porcentaje) {
        this.porcentaje = porcentaje;
    }

    public void setCategorias(ArrayList<Contribuyente> categorias) {
        this.categorias = categorias;
    }

    public int getId() {
        return id;
    }

    public int getIdG() {
        return idG;
    }

    public String getCodigo() {
        return codigo;
    }

    public double getPorcentaje() {
        return porcentaje;
    }

    /**
     * codigo stays null here, so toString prints it as "null" until setCodigo runs.
     */
    public SubGrupo(int id, String nombre, int idG) {
        this.id = id;
        this.nombre = nombre;
        this.idG = idG;
        this.categorias = new ArrayList<>();
    }

    public ArrayList<Contribuyente> getCategorias() {
        return this.categorias;
    }

    public void setID(int id) {
        this.id = id;
    }

    public void setGrupo(int id_grupo) {
        this.idG = id_grupo;
    }

    public void setNombre(String descripcion) {
        this.nombre = descripcion;
    }

    public int getID() {
        return this.id;
    }

    public int getIDGrupo() {
        return this.idG;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void addCategoria(Contribuyente contribuyente) {
        this.categorias.add(contribuyente);
    }

    /**
     * Joins codigo, the aplicarXor result and nombre cut to at most 80 chars. A 100-char name
     * keeps chars 0 to 79, and an 80-char name is kept whole.
     */
    public String toString() {
        if (nombre.length() > 80) {
            return codigo + aplicarXor("", 220) + nombre.substring(0, 80);
        } else {
            return codigo + aplicarXor("", 220) + nombre;
        }
    }

}
