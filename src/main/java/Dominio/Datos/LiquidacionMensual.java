/*
 * Holds one person's liquidation: its Concepto entries, the haberes and descuentos totals, fecha
 * and payment date, and String status fields such as grabado, guardada or enviado. Instances are
 * ordered by fecha through compareTo, which relies on Fecha.esMayor. The list constructor and
 * actualizoLiquidacion copy the caller's entries into the object's own list. getConceptos and
 * setConceptos hand the list reference over directly, so changes made through either are shared.
 */
package Dominio.Datos;

import Dominio.TipoRemuneracion;

import MelneRio.Baja.DatosBaja;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.CheckBox;

public class LiquidacionMensual implements Comparable<LiquidacionMensual> {

    private int idePersona;
    private String nombre;
    /**
     * Both constructors replace this list, so every instance starts with its own list.
     */
    private List<Concepto> conceptos = new ArrayList();
    private Fecha fecha, fePago;
    private String fechaLetras;
    private double haberes, descuentos, nuevoMonto;
    private int tipo;
    /**
     * Status values are Strings, not booleans, and the is-prefixed accessors return them
     * unchanged.
     */
    private String tipoOperacoin, grabadoIRPF, computableIRPF, deduccionesIRPF, liquido, PDFgenerado, guardada, enviado, activo;
    private TipoRemuneracion tipoRemu;
    private DatosBaja datosBaja;
    /**
     * A JavaFX control held on the data object; it is null until setSelecciono is called.
     */
    private CheckBox selecciono;

    /**
     * Returns -1 when this.fecha.esMayor(l.fecha) holds but not the reverse, 0 when both hold, and
     * 1 whenever this.fecha.esMayor(l.fecha) is false. Both dates must be non-null or the call
     * throws NullPointerException.
     */
    public int compareTo(LiquidacionMensual l) {
        if (fecha.esMayor(l.fecha)) {
            return l.fecha.esMayor(fecha) ? 0 : -1;
        } else {
            return 1;
        }
    }

    public String isActivo() {
        return activo;
    }

    public void setActivo(String activo) {
        this.activo = activo;
    }

    public DatosBaja getDatosBaja() {
        return datosBaja;
    }

    public void setDatosBaja(DatosBaja datosBaja) {
        this.datosBaja = datosBaja;
    }

    public CheckBox getSelecciono() {
        return selecciono;
    }

    public double getNuevoMonto() {
        return nuevoMonto;
    }

    public void setNuevoMonto(double nuevoMonto) {
        this.nuevoMonto = nuevoMonto;
    }

    public String getFechaLetras() {
        return fechaLetras;
    }

    public void setFechaLetras(String fechaLetras) {
        this.fechaLetras = fechaLetras;
    }

    public String getTipoOperacoin() {
        return tipoOperacoin;
    }

    public void setTipoOperacoin(String tipoOperacoin) {
        this.tipoOperacoin = tipoOperacoin;
    }

    public void setSelecciono(CheckBox selecciono) {
        this.selecciono = selecciono;
    }

    public String isEnviado() {
        return enviado;
    }

    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }

    public String getPDFgenerado() {
        return PDFgenerado;
    }

    public void setPDFgenerado(String PDFgenerado) {
        this.PDFgenerado = PDFgenerado;
    }

    public String getGuardada() {
        return guardada;
    }

    public void setGuardada(String guardada) {
        this.guardada = guardada;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public TipoRemuneracion getTipoRemu() {
        return tipoRemu;
    }

    public void setTipoRemu(TipoRemuneracion tipoRemu) {
        this.tipoRemu = tipoRemu;
    }

    public void setIdePersona(int idpersona) {
        this.idePersona = idpersona;
    }

    public int getIdePersona() {
        return this.idePersona;
    }

    /**
     * Sets fecha to Fecha(0, 0, 0) so compareTo has a date to use. fePago, tipoRemu and the status
     * Strings stay null and the amounts stay 0.
     */
    public LiquidacionMensual() {
        fecha = new Fecha(0, 0, 0);
        conceptos = new ArrayList();
    }

    public void setGrabadoIRPF(String grabado) {
        this.grabadoIRPF = grabado;
    }

    public void setComputableIRPF(String computable) {
        this.computableIRPF = computable;
    }

    public void setDeduccionesIRPF(String deducciones) {
        deduccionesIRPF = deducciones;
    }

    public void setLiquido(String liquido) {
        this.liquido = liquido;
    }

    public String getGrabadoIRPF() {
        return this.grabadoIRPF;
    }

    public String getComputableIRPF() {
        return this.computableIRPF;
    }

    public String getDeduccionesIRPF() {
        return this.deduccionesIRPF;
    }

    public String getLiquido() {
        return this.liquido;
    }

    /**
     * Writes the same field as setFePago, and getFechaPago and getFePago read it back
     * interchangeably.
     */
    public void setFechaPago(Fecha pago) {
        this.fePago = pago;
    }

    public Fecha getFechaPago() {
        return this.fePago;
    }

    public double getHaberes() {
        return haberes;
    }

    public double getDescuentos() {
        return descuentos;
    }

    public Fecha getFePago() {
        return fePago;
    }

    public int getTipo() {
        return tipo;
    }

    public void setFePago(Fecha fePago) {
        this.fePago = fePago;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * Copies each element into a new list, so later adds or removes on the argument do not reach
     * this object, though the Concepto objects themselves are shared. A null list throws at
     * size().
     */
    public LiquidacionMensual(List<Concepto> conceptos, Fecha fecha, double haberes, double descuentos) {
        this.conceptos = new ArrayList();
        for (int x = 0; x < conceptos.size(); x++) {
            this.conceptos.add(conceptos.get(x));
        }
        this.fecha = fecha;
        this.haberes = haberes;
        this.descuentos = descuentos;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public void setHaberes(double haber) {
        this.haberes = haber;
    }

    public void setDescuentos(double descuento) {
        this.descuentos = descuento;
    }

    public List<Concepto> getConceptos() {
        return this.conceptos;
    }

    public void setConceptos(List<Concepto> conceptos) {
        this.conceptos = conceptos;
    }

    public Fecha getFecha() {
        return this.fecha;
    }

    /**
     * Reads the same field as getHaberes, just as getDescuento mirrors getDescuentos.
     */
    public double getHaber() {
        return this.haberes;
    }

    public double getDescuento() {
        return this.descuentos;
    }

    /**
     * Overwrites the totals and the payment date but leaves fecha as it was.
     */
    public void actualizoLiquidacion(List<Concepto> conceptos, double haberes, double descuentos, Fecha fePago) {
        this.haberes = haberes;
        this.descuentos = descuentos;
        this.fePago = fePago;
        // Clears the existing list in place rather than replacing it, so holders of the
        // getConceptos reference see the new content. If the argument is that same list, it ends
        // up empty, because it is cleared before the copy loop runs.
        this.conceptos.removeAll(this.conceptos);
        for (int x = 0; x < conceptos.size(); x++) {
            this.conceptos.add(conceptos.get(x));
        }
    }

}
