/*
 * A plain data holder for an employee record. It keeps an id, names, a birth date, an identity
 * document and two expiry dates, all as strings apart from the int id, plus a list of Observacion.
 */
package com.evdenia;

import java.util.ArrayList;

// Empleado del legajo (ClienteDAO), con sus observaciones.
public class Cliente {
    private int idCliente;
    private String nombre;
    private String apellido;
    /**
     * Dates are kept as strings; this class checks no format.
     */
    private String fnac;
    private String cedula;
    private String venCedula;
    private String venCarneSalud;
    /**
     * Only a setter exists. The list passed in is stored as given, not copied.
     */
    private ArrayList<Observacion> observaciones;

    public int getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getFnac() {
        return fnac;
    }

    public void setFnac(String fnac) {
        this.fnac = fnac;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getVenCedula() {
        return venCedula;
    }

    public void setVenCedula(String venCedula) {
        this.venCedula = venCedula;
    }

    public String getVenCarneSalud() {
        return venCarneSalud;
    }

    public void setVenCarneSalud(String venCarneSalud) {
        this.venCarneSalud = venCarneSalud;
    }

    /**
     * Replaces the whole list reference; null is stored as is.
     */
    public void setObservaciones(ArrayList<Observacion> observaciones) {
        this.observaciones = observaciones;
    }
}
