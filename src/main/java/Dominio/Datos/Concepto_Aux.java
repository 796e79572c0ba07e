/*
 * Holds an id_Persona and id_Concepto pair with a Fecha, an amount, a quantity and a description,
 * plus formula, operacion and modiNominal values that only their setters fill. Every field can be
 * changed through setters, and the id pair has two getter names each.
 */
package Dominio.Datos;

public class Concepto_Aux {
    private int id_Persona;
    private int id_Concepto;
    private Fecha fecha;
    private double monto;
    private double cantidad;
    private String descripcion;
    private String formula;
    private String operacion;
    private int modiNominal;
    public void setModiNominal(int modi){
        this.modiNominal=modi;
    }
    public int getModiNominal(){
        return modiNominal;
    }
    /**
     * All fields keep Java defaults until setters run: ids and numbers 0, references null.
     */
    public Concepto_Aux(){
    
    }
    
    public void setOperacion(String operacion){
        this.operacion=operacion;
    }
    public String getOperacion(){
        return operacion;
    }
    /**
     * Fills six fields; formula, operacion and modiNominal stay null or 0 until their own setters
     * run.
     */
    public Concepto_Aux(int id_Persona, int id_Concepto, Fecha fecha, double monto, double cantidad, String descripcion) {

        this.id_Persona = id_Persona;

        this.id_Concepto = id_Concepto;

        this.fecha = fecha;

        this.monto = monto;

        this.cantidad = cantidad;

        this.descripcion = descripcion;

    }

    public void setId_Persona(int id_Persona) {
        this.id_Persona = id_Persona;
    }

    public void setId_Concepto(int id_Concepto) {
        this.id_Concepto = id_Concepto;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getId_Persona() {
        return id_Persona;
    }

    public int getId_Concepto() {
        return id_Concepto;
    }
    
     public String getFormula() {
        return formula;
    }
     public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * Reads the same field as getId_Persona; getIdConcepto and getId_Concepto likewise both read
     * id_Concepto.
     */
    public int getIdPersona() {
        return id_Persona;
    }

    public int getIdConcepto() {
        return id_Concepto;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public double getMonto() {
        return monto;
    }

    public double getCantidad() {
        return cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }
    
}
