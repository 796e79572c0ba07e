/*
 * Holds a deduction type with its rubro code and the regime codes allowed for it. The list starts
 * empty and can be replaced as a whole.
 */
package Dominio.Beneficiario;

import java.util.ArrayList;

public class Tipo_Deduccion {
    private int id;
    private String nombre;
    private int codigoRubro;
    private ArrayList<CodigoRegimen> codigosRegimen;

    public Tipo_Deduccion(int id, String nombre, int codigoRubro) {
        this.id = id;
        this.nombre = nombre;
        this.codigoRubro = codigoRubro;
        this.codigosRegimen = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public ArrayList<CodigoRegimen> getCodigosRegimen() {
        return codigosRegimen;
    }

    public void setCodigosRegimen(ArrayList<CodigoRegimen> codigosRegimen) {
        this.codigosRegimen = codigosRegimen;
    }

    /**
     * Searches the list in order and stops at the first element whose id matches, so with
     * duplicate ids the first one wins. It returns null when nothing matches, including when the
     * list is empty.
     */
    public CodigoRegimen getCodigoRegimen(int id) {
        CodigoRegimen cr = null;
        for (int i = 0; codigosRegimen.size() > i && cr == null; i++) {
            if (codigosRegimen.get(i).getId() == id) {
                cr = codigosRegimen.get(i);
            }
        }
        return cr;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
