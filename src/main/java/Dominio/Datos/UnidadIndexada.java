/*
 * Mutable pair of a Fecha and a numeric valor, with plain getters and setters and no checks on
 * either value.
 */
package Dominio.Datos;

public class UnidadIndexada {

    private Fecha fecha;
    private double valor;

    public UnidadIndexada(Fecha fecha, double valor) {
        this.fecha = fecha;
        this.valor = valor;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

}
