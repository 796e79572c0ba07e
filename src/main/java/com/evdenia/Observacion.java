/*
 * Value holder for one observation: its id, the owning employee's numeric id, an optional Cliente
 * reference, the text and a Fecha. The constructors set different subsets of these fields, and any
 * field a constructor omits stays 0 or null until its setter is called. id_empleado and empleado
 * are stored independently, and nothing here keeps the numeric id equal to the referenced
 * Cliente's id.
 */
package com.evdenia;

import Dominio.Datos.Fecha;

public class Observacion {
    private int id;
    private int id_empleado;
    private Cliente empleado;
    private String observacion;
    private Fecha fecha;

    /**
     * Leaves every field at its default: both ids 0 and all references null.
     */
    public Observacion() {
    }

    public int getId_empleado() {
        return id_empleado;
    }

    public void setId_empleado(int id_empleado) {
        this.id_empleado = id_empleado;
    }
    
    public Observacion(int id, int id_empleado, Cliente empleado, String observacion, Fecha fecha) {
        this.id = id;
        this.id_empleado = id_empleado;
        this.empleado = empleado;
        this.observacion = observacion;
        this.fecha = fecha;
    }

    /**
     * Leaves id at 0, as for an observation not yet stored.
     */
    public Observacion(int id_empleado, Cliente empleado, String observacion, Fecha fecha) {
        this.id_empleado = id_empleado;
        this.empleado = empleado;
        this.observacion = observacion;
        this.fecha = fecha;
    }

    public Cliente getEmpleado() {
        return empleado;
    }

    public void setEmpleado(Cliente empleado) {
        this.empleado = empleado;
    }
    
    /**
     * Leaves empleado null, so only the numeric id links the observation to its employee.
     */
    public Observacion(int id, int id_empleado, String observacion, Fecha fecha) {
        this.id = id;
        this.id_empleado = id_empleado;
        this.observacion = observacion;
        this.fecha = fecha;
    }
    
    /**
     * Sets neither id_empleado nor empleado, so both stay unset.
     */
    public Observacion(int id, String observacion, Fecha fecha) {
        this.id = id;
        this.observacion = observacion;
        this.fecha = fecha;
    }

    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only text and date are set; id and id_empleado stay 0 and empleado stays null.
     */
    public Observacion(String observacion, Fecha fecha) {
        this.observacion = observacion;
        this.fecha = fecha;
    }
    
    public Fecha getFecha() {
        return fecha;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }    
}
