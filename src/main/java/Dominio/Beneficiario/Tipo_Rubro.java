/*
 * Holds an id and a name with a list of Tipo_Deduccion entries, which can be appended to, replaced
 * whole or searched by id; toString returns only the name.
 */
package Dominio.Beneficiario;

import java.util.ArrayList;

public class Tipo_Rubro {
    private int id;
    private String nombre;
    private ArrayList<Tipo_Deduccion> tipoDeduccion;
    
    
    public Tipo_Rubro() {
    }

    /**
     * Only this constructor creates the list; after the no-arg constructor the list stays null, so
     * call setTipoDeduccion before addDeduccion or the id lookup.
     */
    public Tipo_Rubro(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
        this.tipoDeduccion = new ArrayList();
    }

    public ArrayList<Tipo_Deduccion> getTipoDeduccion() {
        return tipoDeduccion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
    /**
     * Scans in order and stops at the first match, so duplicates resolve to the earliest: ids [3,
     * 7, 7] with id 7 return the element at index 1; no match returns null.
     */
    public Tipo_Deduccion getTipoDeduccion(int id) {
        Tipo_Deduccion td = null;
        boolean encontrado=false;
        for(int i=0;tipoDeduccion.size()>i&&encontrado==false;i++) {
            if (tipoDeduccion.get(i).getId()==id) {
                td=tipoDeduccion.get(i);
                encontrado=true;
            }
        }
        return td;
    }

    public void setTipoDeduccion(ArrayList<Tipo_Deduccion> tipoDeduccion) {
        this.tipoDeduccion = tipoDeduccion;
    }
    public void addDeduccion(Tipo_Deduccion td) {
        tipoDeduccion.add(td);
    }

    public ArrayList<Tipo_Deduccion> getTiposDeduccion() {
        return tipoDeduccion;
    }
    public int getId() {
        return id;
    }
    
    
    public String getNombre() {
        return nombre;
    }
    
    @Override
    public String toString() {
        return nombre;
    }
}
