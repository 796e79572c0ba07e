/*
 * Plain holder for one previaAumento record. It keeps an id, a name, a remuneration type, the
 * current and new remuneration amounts, a laudo string and an aumento flag. The six-argument
 * constructor fills everything except aumento, which stays false until setAumento is called. The
 * empty constructor leaves the strings null and the numbers at zero.
 */
package Dominio.Datos;

public class previaAumento {
    
    private int id;
    private String nombre;
    private String tipoRem;
    private double remun;
    private double nuevaRemun;
    private String laudo;
    private boolean aumento;

    public previaAumento() {
       
    }

    /**
     * nuevaRemun is stored as passed; nothing in this class derives it from remun.
     */
    public previaAumento(int id, String nombre, String tipoRem, double remun, double nuevaRemun, String laudo) {
        this.id = id;
        this.nombre = nombre;
        this.tipoRem = tipoRem;
        this.remun = remun;
        this.nuevaRemun = nuevaRemun;
        this.laudo = laudo;
    }

    public boolean isAumento() {
        return aumento;
    }

    public void setAumento(boolean aumento) {
        this.aumento = aumento;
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

    public String getTipoRem() {
        return tipoRem;
    }

    public void setTipoRem(String tipoRem) {
        this.tipoRem = tipoRem;
    }

    public double getRemun() {
        return remun;
    }

    public void setRemun(double remun) {
        this.remun = remun;
    }

    public double getNuevaRemun() {
        return nuevaRemun;
    }

    public void setNuevaRemun(double nuevaRemun) {
        this.nuevaRemun = nuevaRemun;
    }

    public String getLaudo() {
        return laudo;
    }

    public void setLaudo(String laudo) {
        this.laudo = laudo;
    }

       
}
