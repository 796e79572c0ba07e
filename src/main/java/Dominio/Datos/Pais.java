/*
 * Country record holding an id, a name, a second id stored in idmttss and read through getidMTSS
 * and setIdMTSS, and a code. toString returns the name. The no-argument constructor leaves both
 * ids at 0 and both Strings null until the setters fill them.
 */
package Dominio.Datos;

public class Pais {

    private int id, idmttss;
    private String nombre, cod;

    public Pais() {
    }

    public Pais(int i, String n, int idmt, String cod) {
        id = i;
        nombre = n;
        idmttss = idmt;
        this.cod = cod;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public int getidMTSS() {
        return idmttss;
    }

    public String getCodigo() {
        return cod;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setIdMTSS(int idmt) {
        this.idmttss = idmt;
    }

    public void setCodigo(String cod) {
        this.cod = cod;
    }

    public String toString() {
        return nombre;
    }

}
