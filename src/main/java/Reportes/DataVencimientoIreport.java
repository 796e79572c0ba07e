/*
 * A row bean for the due-dates report. The constructor sets five fields that are read through
 * getters; orga is set separately.
 */
package Reportes;

// Una línea del reporte de vencimientos (Reportes/vencimientos.jasper lee estos campos).
public class DataVencimientoIreport {
    private String empresa;
    private String rut;
    private String concepto;
    private String fechavenci;
    private String importe;
    /**
     * Not set by the constructor; stays null until setOrga is called.
     */
    private String orga;

    /**
     * Every value is kept as a String, including the date and the amount, exactly as the caller
     * formatted it.
     */
    public DataVencimientoIreport(String empresa, String rut, String concepto, String fechavenci, String importe) {
        this.empresa = empresa;
        this.rut = rut;
        this.concepto = concepto;
        this.fechavenci = fechavenci;
        this.importe = importe;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getRut() {
        return rut;
    }

    public String getConcepto() {
        return concepto;
    }

    public String getFechavenci() {
        return fechavenci;
    }

    public String getImporte() {
        return importe;
    }

    public String getOrga() {
        return orga;
    }

    public void setOrga(String orga) {
        this.orga = orga;
    }
}
