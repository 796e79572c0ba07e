/*
 * Carries amounts as plain doubles behind getters and setters and performs no computation. Each
 * value starts at 0.0 until its setter runs, so a caller filling the planilla must set every
 * component it needs. None of the setters rounds or validates, so negative or fractional values
 * pass through unchanged.
 */
package Dominio;

public class DataMontoConstru {

	/**
	 * Datos del monto gravado a ser presentado en planilla DGRP.
	 */

	private double IncSemanal;
	private double incMensual;
	private double ropa;
	private double transporte;
	private double mediaHoras;
	private double herramientas;
	/**
	 * Set independently of the other amounts; nothing here checks that it matches their sum.
	 */
	private double totalTrabajado;
	private double jornales;
	private double valorMediaHora;

	public double getValorMediaHora() {
		return valorMediaHora;
	}

	public void setValorMediaHora(double valorMediaHora) {
		this.valorMediaHora = valorMediaHora;
	}

	public void setJornales(double jornales) {
		this.jornales = jornales;
	}

	public double getJornales() {
		return jornales;
	}

	public double getIncSemanal() {
		return IncSemanal;
	}

	public void setTotalTrabajado(double totalTrabajado) {
		this.totalTrabajado = totalTrabajado;
	}

	public double getTotalTrabajado() {
		return totalTrabajado;
	}

	public double getIncMensual() {
		return incMensual;
	}

	public double getRopa() {
		return ropa;
	}

	public double getTransporte() {
		return transporte;
	}

	public double getMediaHoras() {
		return mediaHoras;
	}

	public double getHerramientas() {
		return herramientas;
	}

	public void setIncSemanal(double incSemanal) {
		this.IncSemanal = incSemanal;
	}

	public void setIncMensual(double incMensual) {
		this.incMensual = incMensual;
	}

	public void setRopa(double ropa) {
		this.ropa = ropa;
	}

	public void setTransporte(double transporte) {
		this.transporte = transporte;
	}

	public void setMediaHoras(double mediaHoras) {
		this.mediaHoras = mediaHoras;
	}

	public void setHerramientas(double herramientas) {
		this.herramientas = herramientas;
	}

}
