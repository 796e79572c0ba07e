/*
 * Holds one nomina record, its generado text, a Fecha and an optional archivo, filled by the
 * constructor and changed through setters.
 */
package Dominio.Nomina;

import Dominio.Datos.Fecha;

/**
 * Es un dominio de la aplicación. Permite encapsular la
 * información de la tabla nominas de la BD
 * 
 */
public class DatosTablaNomina {
	private String nomina;
	private String generado;
	private Fecha fecha;
	private String archivo, fechaLetras;

	/**
	 * The text comes from calling pasoAletras on fecha at each call, so fecha must be non-null
	 * first.
	 */
	public String getFechaLetras() {
		return fecha.pasoAletras();
	}

	public void setFechaLetras(String fechaLetras) {
		this.fechaLetras = fechaLetras;
	}

	public String getArchivo() {
		return archivo;
	}

	public void setArchivo(String archivo) {
		this.archivo = archivo;
	}

	/**
	 * archivo is not set here and stays null until setArchivo is called.
	 */
	public DatosTablaNomina(String nomina, String generado, Fecha fecha) {
		this.nomina = nomina;
		this.generado = generado;
		this.fecha = fecha;
	}

	public String getNomina() {
		return nomina;
	}

	public void setNomina(String nomina) {
		this.nomina = nomina;
	}

	public String getGenerado() {
		return generado;
	}

	public void setGenerado(String generado) {
		this.generado = generado;
	}

	public Fecha getFecha() {
		return fecha;
	}

	public void setFecha(Fecha fecha) {
		this.fecha = fecha;
	}

}
