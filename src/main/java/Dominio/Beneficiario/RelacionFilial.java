/*
 * Holds one filial-relationship option. toString returns only the name, so the object displays as
 * that name; id identifies it.
 */
package Dominio.Beneficiario;

public class RelacionFilial {
    private int id;
    private String nombre;
    private int codigo;

    public RelacionFilial(int id, String nombre, int codigo) {
        this.id = id;
        this.nombre = nombre;
        this.codigo = codigo;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
