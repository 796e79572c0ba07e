/*
 * One payroll detail line: company, header and concept ids, a quantity, an amount and a formula
 * string. The constructor sets everything except id_Dato, which stays 0 until setId_Dato is
 * called. idEncabezado ties the line to its header.
 */
package Actualizacion;

public class DatosLiquidacion {
    /**
     * id_Dato is not a constructor parameter; code that reads it before setId_Dato gets 0.
     */
    private int id_Dato,idEmpresa,idEncabezado,idConcepto;
    /**
     * Held as binary doubles, so sums of amounts can pick up rounding error; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double cantidad,monto;
    private String formula;

    /**
     * The constructor stores the formula string as given, with no parsing; a null formula is
     * accepted.
     */
    public DatosLiquidacion(int idEmpresa, int idEncabezado, int idConcepto, double cantidad, double monto, String formula) {
        this.idEmpresa = idEmpresa;
        this.idEncabezado = idEncabezado;
        this.idConcepto = idConcepto;
        this.cantidad = cantidad;
        this.monto = monto;
        this.formula = formula;
    }

    /**
     * Returns 0 for a line whose id has not been set yet.
     */
    public int getId_Dato() {
        return id_Dato;
    }

    public void setId_Dato(int id_Dato) {
        this.id_Dato = id_Dato;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdEncabezado() {
        return idEncabezado;
    }

    public void setIdEncabezado(int idEncabezado) {
        this.idEncabezado = idEncabezado;
    }

    public int getIdConcepto() {
        return idConcepto;
    }

    public void setIdConcepto(int idConcepto) {
        this.idConcepto = idConcepto;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getMonto() {
        return monto;
    }

    /**
     * Replaces the stored amount without checking sign or range.
     */
    public void setMonto(double monto) {
        this.monto = monto;
        String printLinea="0";
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
