/*
 * Groups one employee with the Beneficiario declarations made for them, plus a count and a tiene
 * string, as a plain holder with getters and setters.
 */
package Dominio.Beneficiario;

import Dominio.Datos.Persona;

import java.util.List;

public class DataDeclaracion {
    private Persona empleado;
    private List<Beneficiario> declaraciones;
    private int cantidad;
    private String tiene;
    /**
     * Stores the list reference as passed, so later changes to that list show through
     * getDeclaraciones; cantidad is kept as given and is not derived from the list size.
     */
    public DataDeclaracion(Persona empleado,List<Beneficiario> declaraciones,int cantidad,String tiene){
        this.empleado = empleado;
        this.declaraciones = declaraciones;
        this.cantidad = cantidad;
        this.tiene = tiene;
    }
    public DataDeclaracion(){

    }
    public Persona getEmpleado() {
        return empleado;
    }

    public void setEmpleado(Persona empleado) {
        this.empleado = empleado;
    }

    public List<Beneficiario> getDeclaraciones() {
        return declaraciones;
    }

    public void setDeclaraciones(List<Beneficiario> declaraciones) {
        this.declaraciones = declaraciones;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
    public String getTiene() {
        return tiene;
    }

    public void setTiene(String tiene) {
        this.tiene = tiene;
    }

}
