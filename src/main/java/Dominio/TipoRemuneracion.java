/*
 * Remuneration kind with id, name, hour count, days per month and a list of Concepto. Concepts are
 * added or removed one at a time or replaced through setConceptos, and getConceptos sorts them
 * before returning them. equals compares id and name, and toString returns the name.
 */
package Dominio;

import Dominio.Datos.Concepto;

import java.util.Collections;
import java.util.List;

import javafx.collections.FXCollections;

public class TipoRemuneracion {
    private int id;
    private String nombre;
    private int cantHoras;
    private int diasXmes;
    /**
     * Both constructors start this as an empty observable list. setConceptos can swap in any List,
     * which then receives later adds, removes and sorts.
     */
    private List<Concepto> conceptos;

    public TipoRemuneracion(int id, String nombre, int canHoras, int diasXmes) {
        this.id = id;
        this.nombre = nombre;
        this.cantHoras = canHoras;
        this.diasXmes = diasXmes;
        this.conceptos = FXCollections.observableArrayList();
    }
    public TipoRemuneracion() {
        this.id = 0;
        this.nombre = "";
        this.cantHoras = 0;
        this.diasXmes = 0;
        this.conceptos = FXCollections.observableArrayList();
    }

    public int getId() {
        return this.id;
    }
    /**
     * Stores the given list itself. A null list makes getConceptos and agregoConcepto throw
     * NullPointerException.
     */
    public void setConceptos(List<Concepto> conceptos) {
        this.conceptos = conceptos;
    }
    
    
    /**
     * Sorts in place by Concepto's natural order, so the stored list stays sorted afterwards.
     */
    public List<Concepto> getConceptos(){
        Collections.sort(this.conceptos);
       return this.conceptos;
    }
    public void agregoConcepto(Concepto concepto) {  this.conceptos.add(concepto); }
    public void removeConcepto(Concepto concepto) {  this.conceptos.remove(concepto); }
    public String getNombre() {
        return this.nombre;
    }
    
    public int getCanHoras(){
        return this.cantHoras;
    }
    
    public int getDiasXmes(){
        return this.diasXmes;
    }

    public String toString() {
        return this.nombre;
    }

    /**
     * Ids must match, then names must be equal or both null. Id 4 with "A" equals id 4 with "A",
     * and id 4 with a null name only equals another id 4 with a null name.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof TipoRemuneracion)) {
            return false;
        }
        TipoRemuneracion otro = (TipoRemuneracion) o;
        if (this.id != otro.id) {
            return false;
        }
        if (this.nombre != null) {
            if (this.nombre.equals(otro.nombre)) {
                return true;
            }
        } else {
            if (otro.nombre == null) {
                return true;
            }
            return false;
        }
        return false;
    }
}
