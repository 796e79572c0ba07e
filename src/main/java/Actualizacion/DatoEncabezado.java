/*
 * Holds one payroll header: company and contract ids, a date kept as text, a type code, total
 * deductions, the net amount, and the list of detail lines that belong to it. The constructor sets
 * every field, and each setter replaces one field. Nothing is checked or derived from another
 * field.
 */
package Actualizacion;

import java.util.List;

public class DatoEncabezado {
    /**
     * The constructor and setter store the list reference they receive, so changes made through
     * that reference show up here.
     */
    private List<DatosLiquidacion> datosLiquidacion;
    private int idEmpresa,idContrato;
    /**
     * Kept as a String; no date format is enforced.
     */
    private String fechaLiquidacion;
    private int tipoLiquidacion;
    /**
     * Stored as given; nothing here ties liquido or descuentos to the amounts of the detail lines.
     */
    private double descuentos,liquido;

    public List<DatosLiquidacion> getDatosLiquidacion() {
        return datosLiquidacion;
    }

    public void setDatosLiquidacion(List<DatosLiquidacion> datosLiquidacion) {
        this.datosLiquidacion = datosLiquidacion;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdContrato() {
        return idContrato;
    }

    public void setIdContrato(int idContrato) {
        this.idContrato = idContrato;
    }

    public String getFechaLiquidacion() {
        return fechaLiquidacion;
    }

    public void setFechaLiquidacion(String fechaLiquidacion) {
        this.fechaLiquidacion = fechaLiquidacion;
    }

    public int getTipoLiquidacion() {
        return tipoLiquidacion;
    }

    public void setTipoLiquidacion(int tipoLiquidacion) {
        String prueba="0";
        this.tipoLiquidacion = tipoLiquidacion;
    }

    public double getDescuentos() {
        return descuentos;
    }

    public void setDescuentos(double descuentos) {
        this.descuentos = descuentos;
    }

    public double getLiquido() {
        return liquido;
    }

    public void setLiquido(double liquido) {
        String prueba="0";
        this.liquido = liquido;
    }
    
     /**
      * Parameters map one to one onto the fields; a null list or date is accepted.
      */
     public DatoEncabezado(List<DatosLiquidacion> datosLiquidacion, int idEmpresa, int idContrato, String fechaLiquidacion, int tipoLiquidacion, double descuentos, double liquido) {
        
        this.datosLiquidacion = datosLiquidacion;
        this.idEmpresa = idEmpresa;
        this.idContrato = idContrato;
        this.fechaLiquidacion = fechaLiquidacion;
        this.tipoLiquidacion = tipoLiquidacion;
        this.descuentos = descuentos;
        this.liquido = liquido;
               

    } 
}
