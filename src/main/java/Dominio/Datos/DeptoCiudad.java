/*
 * Mutable holder for an integer id with a department name and a city name, all supplied through
 * the single constructor and then read or replaced field by field.
 */
package Dominio.Datos;

public class DeptoCiudad {

    private int id;
    private String depto;
    private String ciudad;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepto() {
        return depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public DeptoCiudad(int id, String depto, String ciudad) {
        this.id = id;
        this.depto = depto;
        this.ciudad = ciudad;
    }

}
