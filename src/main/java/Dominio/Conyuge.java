/*
 * Declares an empty class with only the implicit default constructor and no fields or methods.
 */
package Dominio;

public class Conyuge{
}
