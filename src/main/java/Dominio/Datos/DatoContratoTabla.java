/*
 * Holds one row of contract values: an int id and eight Strings, including the salary, date and
 * validity already in text form. The constructor sets all nine fields and each has a getter and
 * setter; nothing else is computed.
 */
package Dominio.Datos;

public class DatoContratoTabla {
    private int id;
    private String nombre;
    private String tipoRemuneracion;
    /**
     * sueldo, fecha and vigente are Strings, so no numeric or date checks happen here; their
     * format is whatever the code building the row supplies.
     */
    private String sueldo;
    private String laudo;
    private String cargo;
    private String sector;
    private String fecha;
    private String vigente;

    /**
     * Arguments follow field order with eight Strings in a row; mixing up two of them, e.g. cargo
     * and sector, compiles and stores each value under the other's name.
     */
    public DatoContratoTabla(int id, String nombre, String tipoRemuneracion, String sueldo, String laudo, String cargo, String sector, String fecha,String vigente) {
        this.id = id;
        this.nombre = nombre;
        this.tipoRemuneracion = tipoRemuneracion;
        this.sueldo = sueldo;
        this.laudo = laudo;
        this.cargo = cargo;
        this.sector = sector;
        this.fecha=fecha;
        this.vigente=vigente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getVigente() {
        return vigente;
    }

    public void setVigente(String vigente) {
        this.vigente = vigente;
    }

    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTipoRemuneracion() {
        return tipoRemuneracion;
    }

    public void setTipoRemuneracion(String tipoRemuneracion) {
        this.tipoRemuneracion = tipoRemuneracion;
    }

    public String getSueldo() {
        return sueldo;
    }

    public void setSueldo(String sueldo) {
        this.sueldo = sueldo;
    }

    public String getLaudo() {
        return laudo;
    }

    public void setLaudo(String laudo) {
        this.laudo = laudo;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }
    
}
