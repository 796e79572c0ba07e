/*
 * Holds one worker's hour counts for a payroll sheet: regular, extra and night hours as doubles,
 * with the employee, a document string and a remuneration type. It computes and checks nothing;
 * callers fill it through the no-argument constructor plus setters, or through the five-argument
 * constructor.
 */
package Dominio.Panillas;

import Dominio.Datos.Persona;
import Dominio.TipoRemuneracion;

public class HoraJornalero {

    /**
     * Leaves the numbers at 0.0 and the employee, document and type null until their setters run.
     */
    public HoraJornalero() {
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public double getHoras() {

        return horas;

    }

    public void setHoras(double horas) {
        this.horas = horas;
    }

    public double getExtras() {
        return extras;
    }

    public void setExtras(double extras) {
        this.extras = extras;
    }

    public double getNocturnas() {
        return nocturnas;
    }

    public void setNocturnas(double nocturnas) {
        this.nocturnas = nocturnas;
    }

    private Persona empleado;
    private double horas;
    private double extras;
    private double nocturnas;

    public Persona getEmpleado() {
        return empleado;
    }

    public void setEmpleado(Persona empleado) {
        this.empleado = empleado;
    }

    /**
     * Sets every field except tipo, which stays null until setTipo is called.
     */
    public HoraJornalero(Persona empleado, String documento, double horas, double extras,
                         double nocturnas) {
        this.empleado = empleado;

        this.documento = documento;

        this.horas = horas;

        this.extras = extras;

        this.nocturnas = nocturnas;
    }

    private String documento;

    public TipoRemuneracion getTipo() {
        return tipo;
    }

    public void setTipo(TipoRemuneracion tipo) {
        this.tipo = tipo;
    }

    private TipoRemuneracion tipo;

}
