/*
 * Carries the construction payroll figures for one employee as a mutable bean: amounts are
 * doubles, two counts (cantMediasHoras, cantTick) are ints, plus the employee and a
 * TipoRemuneracion. No method derives anything, so total and totalTraba hold whatever the caller
 * stores, and the caller keeps them consistent with the other amounts. The eleven-argument
 * constructor sets only part of the state; valorH, extras, cantMediasHoras, cantTick,
 * ticketGrabado, ticketEx and tipoRemuneracion keep their defaults (0, 0.0 or null) until their
 * setters run.
 */
package Dominio.Panillas;

import Dominio.Datos.Persona;
import Dominio.TipoRemuneracion;

public class HorasConstruccion {

    /**
     * Starts with every double at 0.0, both int counts at 0, and empleado and tipoRemuneracion
     * null.
     */
    public HorasConstruccion() {
    }

    public int getCantMediasHoras() {
        return cantMediasHoras;
    }


    public void setCantMediasHoras(int cantMediasHoras) {
        this.cantMediasHoras = cantMediasHoras;
    }


    private Persona empleado;

    /**
     * Stored as given; nothing in this class sums the other amounts into it.
     */
    private double total;
    private double valorH;
    private double cinco;

    private double diez;

    private double incDiario;

    private double mediaHoraIncentivo;


    /**
     * A whole-number count, so a fractional quantity cannot be kept here; neither constructor sets
     * it.
     */
    private int cantMediasHoras;

    private double totalTraba;

    private double traslado;

    private double ropa;

    private double ropaValor;



    private double medioOficial;

    /**
     * Not among the constructor arguments, so it is null until setTipoRemuneracion is called.
     */
    private TipoRemuneracion tipoRemuneracion;

    public TipoRemuneracion getTipoRemuneracion() {
        return tipoRemuneracion;
    }

    public void setTipoRemuneracion(TipoRemuneracion tipoRemuneracion) {
        this.tipoRemuneracion = tipoRemuneracion;
    }

    public double getValorH() {
        return valorH;
    }

    public void setValorH(double valorH) {
        this.valorH = valorH;
    }


    /**
     * After empleado every argument is a double matched by position, so swapping two (for example
     * total and totalTraba) still compiles; the order follows this parameter list, not the order
     * the fields are declared in.
     */
    public HorasConstruccion(Persona empleado, double cinco, double diez, double incDiario,
                             double mediaHoraIncentivo, double total, double totalTraba, double traslado, double ropa,
                             double ropaValor, double medioOficial) {
        this.empleado = empleado;

        this.cinco = cinco;

        this.diez = diez;

        this.incDiario = incDiario;

        this.mediaHoraIncentivo = mediaHoraIncentivo;

        this.total = total;

        this.totalTraba = totalTraba;

        this.traslado = traslado;

        this.ropa = ropa;

        this.ropaValor = ropaValor;

        this.medioOficial = medioOficial;

    }

    public Persona getEmpleado() {
        return empleado;
    }

    public void setEmpleado(Persona empleado) {
        this.empleado = empleado;
    }

    public double getCinco() {
        return cinco;
    }

    public void setCinco(double cinco) {
        this.cinco = cinco;
    }

    public double getDiez() {
        return diez;
    }

    public void setDiez(double diez) {
        this.diez = diez;
    }

    public double getIncDiario() {

        return incDiario;
    }

    public void setIncDiario(double incDiario) {
        this.incDiario = incDiario;
    }

    public double getMediaHoraIncentivo() {
        return mediaHoraIncentivo;
    }

    public void setMediaHoraIncentivo(double mediaHoraIncentivo) {
        this.mediaHoraIncentivo = mediaHoraIncentivo;
    }

    public double getTotal() {

        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalTraba() {
        return totalTraba;
    }

    public void setTotalTraba(double totalTraba) {
        this.totalTraba = totalTraba;
    }

    public double getTraslado() {
        return traslado;
    }

    public void setTraslado(double traslado) {
        this.traslado = traslado;
    }

    public double getRopa() {
        return ropa;
    }

    public void setRopa(double ropa) {
        this.ropa = ropa;
    }

    public double getRopaValor() {
        return ropaValor;
    }

    public void setRopaValor(double ropaValor) {
        this.ropaValor = ropaValor;
    }

    public double getMedioOficial() {
        return medioOficial;
    }
    public double getTicketGrabado() {
        return ticketGrabado;
    }

    public void setTicketGrabado(double ticketGrabado) {
        this.ticketGrabado = ticketGrabado;
    }

    public double getTicketEx() {
        return ticketEx;
    }

    public void setTicketEx(double ticketEx) {
        this.ticketEx = ticketEx;
    }


    private double ticketGrabado;

    private double ticketEx;

    /**
     * Defaults to 0 and is independent of ticketGrabado and ticketEx; nothing here multiplies or
     * checks the amounts against it.
     */
    private int cantTick;


    public int getCantTick() {
        return cantTick;
    }

    public void setCantTick(int cantTick) {
        this.cantTick = cantTick;
    }

    /**
     * Set only through setExtras; the full constructor leaves it at 0.0.
     */
    private double extras;

    public double getExtras() {
        return extras;
    }

    public void setExtras(double extras) {
        this.extras = extras;
    }

    public void setMedioOficial(double medioOficial) {
        this.medioOficial = medioOficial;

    }
}
