/*
 * Holds one numeric line: a concept id, a description, and four doubles for quantity, value, total
 * and average. Nothing here computes total or promedio from cantidad and valor, so whoever fills
 * them must keep them consistent.
 */
package Dominio.Datos;

public class DatoValorLicencia 
{
	private int idCon;
	private String descripcion;
	private double cantidad;
	private double valor;
	private double total;
	private double promedio;

	public int getIdCon() {
		return idCon;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public double getCantidad() {
		return cantidad;
	}

	public double getValor() {
		return valor;
	}

	public double getTotal() {
		return total;
	}

	public double getPromedio() {
		return promedio;
	}

	public void setIdCon(int idCon) {
		this.idCon = idCon;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public void setPromedio(double promedio) {
		this.promedio = promedio;
	}

	/**
	 * This is the only constructor, so every field is given at creation. Four of the parameters
	 * are adjacent doubles, and swapping valor and total, for example, compiles silently.
	 */
	public DatoValorLicencia(int idCon,String descripcion,double cantidad,double valor,double total,double promedio)
	{
		this.idCon=idCon;
		this.descripcion=descripcion;
		this.cantidad=cantidad;
		this.valor=valor;
		this.total=total;
		this.promedio=promedio;
	}

}
