/*
 * Empty class: declares no fields or methods, so instances carry no state.
 */
package Dominio;

public class Pago {

}
