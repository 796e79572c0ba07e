/*
 * Holds one private nombre field with no accessors.
 */
package Dominio;

public class Categoria {
    private String nombre;
}
