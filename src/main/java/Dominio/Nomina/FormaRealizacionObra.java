/*
 * Holds an option shown as "id - nombre"; for example, id 3 displays as "3 - " followed by the
 * name.
 */
package Dominio.Nomina;

public class FormaRealizacionObra {
    private int id;
    private String nombre;

    public FormaRealizacionObra(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return id + " - " + nombre;
    }
}
