/*
 * Holds one row of text values: a month, five amount strings and a settlement type. Every field is
 * a String, so any number formatting or arithmetic happens before values are set and after they
 * are read. An instance can start empty and be filled through setters, or be filled in one step by
 * the six-argument constructor.
 */
package Dominio.Datos;

public class DatoHistorialIRPF 
{
	private String mes;
	private String ingresos;
	private String aportes;
	private String otros;
	private String subtotal;
	private String total;
	private String tipoLiquidacion;
	
	/**
	 * tipoLiquidacion is taken by neither constructor, so it stays null until setTipoLiquidacion
	 * is called.
	 */
	public String getTipoLiquidacion() {
		return tipoLiquidacion;
	}

	public void setTipoLiquidacion(String tipoLiquidacion) {
		this.tipoLiquidacion = tipoLiquidacion;
	}

	/**
	 * Leaves every field null; callers fill them through the setters.
	 */
	public DatoHistorialIRPF()
	{
		
	}
	
	/**
	 * All six parameters are Strings in a fixed order, so a swapped pair such as subtotal and
	 * total compiles without error; super() only runs Object's constructor.
	 */
	public DatoHistorialIRPF(String mes, String ingresos, String aportes, String otros, String subtotal, String total)
	{
		super();
		this.mes = mes;
		this.ingresos = ingresos;
		this.aportes = aportes;
		this.otros = otros;
		this.subtotal = subtotal;
		this.total = total;
	}

	public String getMes() {
		return mes;
	}

	public String getIngresos() {
		return ingresos;
	}

	public String getAportes() {
		return aportes;
	}

	public String getOtros() {
		return otros;
	}

	public String getSubtotal() {
		return subtotal;
	}
	
	public String getTotal() {
		return total;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setIngresos(String ingresos) {
		this.ingresos = ingresos;
	}
	
	public void setAportes(String aportes) {
		this.aportes = aportes;
	}	
	public void setOtros(String otros) {
		this.otros = otros;
	}	
	
	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}	
	
	public void setTotal(String total) {
		this.total = total;
	}	
	
}
