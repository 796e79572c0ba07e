/*
 * Record of an egreso with an id, a date, a CausalEgreso and an observation text.
 */
package Dominio;

import Dominio.Datos.Fecha;

public class Baja {
    
    /**
     * Package-private, unlike the other fields.
     */
    int id;
    private Fecha fecha;
    private CausalEgreso causal;
    private String observacion;

    
    public Baja(int id, Fecha fecha, CausalEgreso causal, String observacion) {
	this.id=id;
        this.fecha = fecha;
        this.causal = causal;
        this.observacion = observacion;
    }

    
    /**
     * Gives every field except id a non-null default: a Fecha built from zeros, a CausalEgreso
     * with id -1 and a blank observation.
     */
    public Baja() {		
	this.fecha = new Fecha(0,0,0);
	this.causal = new CausalEgreso();
	this.observacion = "";
    }
    
    /**
     * Leaves id at its default of 0 until setId is called.
     */
    public Baja(Fecha fecha, CausalEgreso causal, String observacion) {
	this.fecha = fecha;
	this.causal = causal;
	this.observacion = observacion;
    }

    public int getId() {
	return id;
    }

    public Fecha getFecha() {
	return fecha;
    }

    public CausalEgreso getCausal() {
	return causal;
    }

    public String getObservacion() {
	return observacion;
    }

    public void setId(int id) {
	this.id = id;
    }

    public void setFecha(Fecha fecha) {
	this.fecha = fecha;
    }

    public void setCausal(CausalEgreso causal) {
	this.causal = causal;
    }

    public void setObservacion(String observacion) {
	this.observacion = observacion;
    }
}
