/*
 * Abstract contract for an Irpf calculation, with no state or code of its own. It declares getters
 * for the franja and percentage arrays, BPC, the Persona and the monthly or annual totals, setters
 * for the totals, and calculo methods that produce the franja figures.
 */
package Dominio.Datos;

import IRPF.Descuento;

import java.sql.SQLException;
import java.util.List;

public abstract class Irpf {

    public abstract double getYaPago();

    public abstract double[] getIrpfYaPago();

    public abstract Fecha getFecha();

    public abstract double getIRPF();

    public abstract Descuento[] getFranjasDes();

    public abstract Descuento[] getFranjaHab();

    public abstract void setTotalDescuento(double total);

    public abstract double getTotalDescuento();

    public abstract void setTotalparaCalculo(double total);

    public abstract double getTotalparaCalculo();

    public abstract double[] getPorcentajesPrimario();

    public abstract double[] getPorcentajesDescuento();

    public abstract double[] getFranjas();

    public abstract double[] getFranja();

    public abstract double getBPC();

    public abstract Persona getPersona();

    public abstract double getSeisPorCiento();

    public abstract void calculoFranjaHaberesAnual();

    public abstract void calculoFranjaHaberes();

    public abstract void calculoFranjasDescuentoAnual();

    public abstract void calculoFranjasDescuento();

    public abstract double getFranja0a7();

    public abstract double getFranja7a10();

    public abstract double getFranja10a15();

    public abstract double getFranja15a30();

    public abstract double getFranja30a50();

    public abstract double getFranja50a75();

    public abstract double getFranja75a115();

    /**
     * Declares the checked SQLException, so callers must catch it or pass it on.
     */
    public abstract LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) throws SQLException;

    public abstract List<Concepto> ordenoConceptosIRPFanual(List<Concepto> rubros);

    /**
     * This is a separate abstract method from getPorcentajesPrimario, and a concrete subclass must
     * implement both. The same holds for getSeisPorciento and getSeisPorCiento, and for
     * getTotalparaCalculo and getTotalParaCalculo.
     */
    public abstract double[] getPortentajesPrimario();

    public abstract double getSeisPorciento();

    public abstract double getTotalParaCalculo();

    public abstract double getTotalParaCalculoAnual();

    public abstract void calculoFranjasAnual();

    public abstract double getIrpfPrimario();

}
