/*
 * Carries six String values, ruc, sujeto, contribuyente, ci, aguinaldo and vacacional, set
 * together by the constructor and changeable one at a time through setters.
 */
package Dominio.Datos;

public class DatoHistorial {
   
    private String ruc;
    private String sujeto;
    private String contribuyente;
    private String ci;
    private String aguinaldo;
    private String vacacional;

    /**
     * There is no no-arg constructor, so every instance starts with all six values supplied; since
     * all are Strings, call sites must keep the order ruc, sujeto, contribuyente, ci, aguinaldo,
     * vacacional.
     */
    public DatoHistorial(String ruc, String sujeto, String contribuyente, String ci, String aguinaldo, String vacacional) {
        this.ruc = ruc;
        this.sujeto = sujeto;
        this.contribuyente = contribuyente;
        this.ci = ci;
        this.aguinaldo = aguinaldo;
        this.vacacional = vacacional;
    }

    public String getRuc() {
        return ruc;
    }

    public String getSujeto() {
        return sujeto;
    }

    public String getContribuyente() {
        return contribuyente;
    }

    public String getCi() {
        return ci;
    }

    public String getAguinaldo() {
        return aguinaldo;
    }

    public String getVacacional() {
        return vacacional;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public void setSujeto(String sujeto) {
        this.sujeto = sujeto;
    }

    public void setContribuyente(String contribuyente) {
        this.contribuyente = contribuyente;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setAguinaldo(String aguinaldo) {
        this.aguinaldo = aguinaldo;
    }

    public void setVacacional(String vacacional) {
        this.vacacional = vacacional;
    }
    
    
}
