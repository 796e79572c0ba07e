/*
 * Carries one row of salary history as text. It has a summary part (operation, date, nominal,
 * deductions), an optional detail part (code, description, amount, quantity), a liquido string and
 * an int type. The three constructors decide how much is filled at creation: nothing, the four
 * summary fields, or all eight. liquido and tipo are set only through their setters. The fields
 * are declared after the first accessors, which Java allows because field order does not affect
 * their use in methods.
 */
package Dominio.Datos;

public class DatoHistorialSueldos 
{
	/**
	 * tipo is an int, so it reads 0 until setTipo is called, while the unset String fields read
	 * null.
	 */
	private int tipo;

	public void setLiquido(String liquido) {
		this.liquido = liquido;
	}

	public String getLiquido() {
		return liquido;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public int getTipo() {
		return tipo;
	}

	private String operacion;
	private String fecha;
	private String nominal;
	private String descuentos;
	private String codigo;
	private String descripcion;
	private String monto;
	private String cantidad;
	private String liquido;
	
	/**
	 * Leaves codigo, descripcion, monto, cantidad and liquido null, so a row built here has no
	 * detail part.
	 */
	public DatoHistorialSueldos(String operacion, String fecha, String nominal,String descuentos )
	{
		this.operacion = operacion;
		this.fecha = fecha;
		this.nominal = nominal;
		this.descuentos = descuentos;
		
	}
	/**
	 * Fills both the summary and the detail parts; liquido still needs setLiquido. All parameters
	 * are Strings, so argument order is not checked by the compiler.
	 */
	public DatoHistorialSueldos(String operacion, String fecha, String nominal,String descuentos ,String codigo,String descripcion,String monto,String cantidad)
	{
		this.operacion = operacion;
		this.fecha = fecha;
		this.nominal = nominal;
		this.descuentos = descuentos;
		this.codigo=codigo;
		this.descripcion=descripcion;
		this.monto=monto;
		this.cantidad=cantidad;
	}
	

	public DatoHistorialSueldos()
	{
		
	}
	
	public String getOperacion() {
		return operacion;
	}

	public String getFecha() {
		return fecha;
	}

	public String getNominal() {
		return nominal;
	}
	

	public String getDescuentos() {
		return descuentos;
	}
	
	public void setOperacion(String operacion) {
		this.operacion = operacion;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setNominal(String nominal) {
		this.nominal = nominal;
	}
	
	
	public void setDescuentos(String descuentos) {
		this.descuentos = descuentos;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
	
	
	public String getMonto() {
		return monto;
	}
	
	public String getCantidad() {
		return cantidad;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
		public void setMonto(String monto) {
		this.monto = monto;
	}
		public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}

	
	
}
