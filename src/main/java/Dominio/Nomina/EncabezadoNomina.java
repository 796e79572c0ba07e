package Dominio.Nomina;

/**
 * Es un dominio de la aplicación.
 * 
 */
public class EncabezadoNomina {
	private int id;
	private String fecha;

}
