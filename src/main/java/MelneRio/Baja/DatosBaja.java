/*
 * Mutable record of one person's exit data, with plain getters and setters that store whatever
 * they are given and check nothing. It holds identity, name, entry and exit dates as text, salary,
 * seniority, receipt, remuneration type, exit cause, observation and type, and an active flag.
 * Because it also holds a JavaFX CheckBox, one object can carry both the data of a table row and
 * that row's selection control.
 */
package MelneRio.Baja;

import Dominio.TipoRemuneracion;

import javafx.scene.control.CheckBox;

public class DatosBaja {
    

   
    private int idPersona;
    private String nombre;
    private String ingreso;
    private double salario;
    private String antiguedad;
    private String recibo; 
    private TipoRemuneracion tr;
    /**
     * Saved state is kept as text rather than a boolean, so callers must agree on the values they
     * write and compare.
     */
    private String guardada;
    /**
     * PDF-generated state is also text, set and read only through its accessor pair.
     */
    private String PDFgenerado;
    /**
     * Holds a live UI control, so this object is tied to the JavaFX thread whenever the box is
     * read or changed.
     */
    private CheckBox selecciono;
    private String egreso;
    /**
     * Defaults to 0 until setId_CausalEgr is called, so an unset cause and a cause with id 0 look
     * the same.
     */
    private int id_CausalEgr;
    private String observaEgreso;
    private String tipoEgreso;
    /**
     * Defaults to false, so a new object reads as inactive until setActivo(true) is called.
     */
    private boolean activo;

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public int getId_CausalEgr() {
        return id_CausalEgr;
    }

    public void setId_CausalEgr(int id_CausalEgr) {
        this.id_CausalEgr = id_CausalEgr;
    }


    public String getObservaEgreso() {
        return observaEgreso;
    }

    public void setObservaEgreso(String observaEgreso) {
        int a=10;
        int b=10;
        this.observaEgreso = observaEgreso;
    }

    public String getTipoEgreso() {
        return tipoEgreso;
    }

    public void setTipoEgreso(String tipoEgreso) {
        this.tipoEgreso = tipoEgreso;
    }
    
    

    public String getGuardada() {
        return guardada;
    }

    public void setGuardada(String guardada) {
        this.guardada = guardada;
    }

    public String getPDFgenerado() {
        return PDFgenerado;
    }

    public void setPDFgenerado(String PDFgenerado) {
        this.PDFgenerado = PDFgenerado;
    }
    
    

    public CheckBox getSelecciono() {
        return selecciono;
    }

    public void setSelecciono(CheckBox selecciono) {
        this.selecciono = selecciono;
    }
    
    
    public TipoRemuneracion getTr() {
        return tr;
    }

    public String getRecibo() {
        return recibo;
    }

    public void setRecibo(String recibo) {
        this.recibo = recibo;
    }

    
    public void setTr(TipoRemuneracion tr) {
        this.tr = tr;
    }
    
    
    public int getIdPersona() {
        return idPersona;
    }

    public void setIdPersona(int idPersona) {
        this.idPersona = idPersona;
    }   
    
    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        
        this.nombre = nombre;
    }

    public String getIngreso() {
        
        return ingreso;
    }

    public void setIngreso(String ingreso) {
    int a=10;
        int b=10;
        this.ingreso = ingreso;
    }

    public String getEgreso() {
        return egreso;
    }

    public void setEgreso(String egreso) {
        this.egreso = egreso;
    }

    
    public double getSalario() {
        return salario;
    }

    /**
     * Any double is stored as given, including negative values, zero and NaN.
     */
    public void setSalario(double salario) {
        String a="a";
        this.salario = salario;
    }

    public String getAntiguedad() {
        return antiguedad;
    }

    public void setAntiguedad(String antiguedad) {
        int a=10;
        int b=10;
        this.antiguedad = antiguedad;
    }

    


    
}
