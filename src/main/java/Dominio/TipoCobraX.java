/*
 * Holds a payment kind's id, description and code, together with observable lists of
 * TipoRemuneracion and Concepto. Concepts can be added or removed one at a time or replaced
 * wholesale. Reading them sorts the stored list in place first. Equality uses id and description
 * only, and toString shows the description.
 */
package Dominio;

import Dominio.Datos.Concepto;

import java.util.Collections;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class TipoCobraX {
    private int id;
    private String descripcion;
    private String codigo;
    /**
     * Both lists start as empty observable lists, so agregoConcepto and removeConcepto work before
     * any setter runs.
     */
    private ObservableList<TipoRemuneracion> lista = FXCollections.observableArrayList();
    private ObservableList<Concepto> conceptos = FXCollections.observableArrayList();
    
    public void setId(int id){
        this.id = id;
    }
    /**
     * True only when id is exactly 8.
     */
    public boolean esMensual() {
    	return this.id == 8;
    }
    public void setDescripcion(String descripcion){
        this.descripcion = descripcion;
    }
    /**
     * The argument must be an ObservableList, or the cast throws ClassCastException. The reference
     * is stored, so later changes to that list show up here.
     */
    public void setConceptos(List<Concepto> conceptos) {
        this.conceptos = (ObservableList<Concepto>) conceptos;
    }
    public ObservableList<Concepto> getConceptos(){
        // Sorts by Concepto's natural order and reorders the stored list itself, so every holder
        // of the reference sees the new order.
        Collections.sort(this.conceptos);
        return this.conceptos;
    }
    public void setCodigo(String codigo){
    	this.codigo = codigo;
    }
    /**
     * Has the same ObservableList requirement as setConceptos.
     */
    public void setTiposRemuneracion(List<TipoRemuneracion> lista) {
    	this.lista = (ObservableList<TipoRemuneracion>)lista;
    }
    public List<TipoRemuneracion> getTiposRemuneracion(){
    	return this.lista;
    }
    public void agregoConcepto(Concepto concepto) {
        this.conceptos.add(concepto);
    }
    public void removeConcepto(Concepto concepto) {
        this.conceptos.remove(concepto);
    }
    public TipoCobraX(int id, String des, String cod){
        this.id = id;
        this.descripcion = des;
        this.codigo = cod;
    }

    /**
     * Defaults to id -1 and empty strings rather than nulls; both lists keep their empty initial
     * values.
     */
    public TipoCobraX(){
        this.id = -1;
        this.descripcion = "";
        this.codigo = "";
    }
    
    public int getId(){ return this.id; }
    
    public String getDescripcion(){ return this.descripcion; }

    public String getCodigo() { return codigo; }

    
    public String toString(){
        return this.descripcion;
    }
     
    /**
     * Ids must match, then descriptions must be equal or both null. Id 5 with "X" equals id 5 with
     * "X", but not id 6 with "X".
     */
    public boolean equals(Object o) {
        if (o == null)        return false;
        if (this == o)        return true;
        if (!(o instanceof TipoCobraX))        return false;
      
        TipoCobraX otro = (TipoCobraX)o;
        // verifico si el id y la descripcion coinciden
        if ( id != otro.id)
            return false;
      
        if ( descripcion != null ) {
            if ( descripcion.equals(otro.descripcion) )
                return true;
        }
        else // ( descripcion == null)
            if (otro.descripcion == null)
                return true;
             else
              return false;
      
        return false;
        }
}
