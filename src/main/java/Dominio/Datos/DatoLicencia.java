/*
 * Groups a list of Concepto_Aux entries under a Fecha month, with a double amount, an operation
 * string and an int type. Entries are appended one at a time with agregoConcepto, or the whole
 * list is replaced with setConceptos. getConceptos and getConceptos_aux return the same live list.
 */
package Dominio.Datos;

import java.util.ArrayList;

public class DatoLicencia {

	/**
	 * The initializer gives every instance a list, including one made by the no-argument
	 * constructor, so agregoConcepto works without calling setConceptos first.
	 */
	private ArrayList<Concepto_Aux> conceptos = new ArrayList<Concepto_Aux>();
	private Fecha Mes;
	private double mensualidad;
	private String operacion;
	private int tipo;

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public DatoLicencia(Fecha mes) {
		this.Mes = mes;
		this.conceptos = new ArrayList<Concepto_Aux>();
	}
	
	public DatoLicencia() {

	}

	public double getMensualidad() {
		return mensualidad;
	}

	public void setMensualidad(double mensualidad) {
		this.mensualidad = mensualidad;
	}

	public String getOperacion() {
		return operacion;
	}

	public void setOperacion(String operacion) {

		this.operacion = operacion;
	}
	
	/**
	 * Stores the caller's list itself; a null argument makes a later agregoConcepto throw
	 * NullPointerException.
	 */
	public void setConceptos(ArrayList<Concepto_Aux> conceptos) {
		this.conceptos = conceptos;
	}

	public ArrayList<Concepto_Aux> getConceptos() {
		return conceptos;
	}

	public void agregoConcepto(Concepto_Aux concepto) {
		this.conceptos.add(concepto);
	}

	public ArrayList<Concepto_Aux> getConceptos_aux() {

		return this.conceptos;
	}

	public void setMes(Fecha fecha) {
		this.Mes = fecha;
	}

	public Fecha getMes() {
		return this.Mes;
	}
}
