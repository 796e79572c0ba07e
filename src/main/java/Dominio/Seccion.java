/*
 * Subtype of Contribuyente that adds no fields or behavior of its own, so it acts exactly like a
 * Contribuyente.
 */
package Dominio;

public class  Seccion extends Contribuyente{

}
