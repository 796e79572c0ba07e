/*
 * Records one contract history entry entirely as text: start, modification, remuneration type,
 * cobraX, salary and position. It can start empty and be filled by setters, or be set in full by
 * the six-argument constructor. Nothing is parsed or checked, so dates and amounts keep whatever
 * format the caller supplies.
 */
package Dominio.Datos;

public class DatosHistorialContrato 
{
	private String ingreso;
	private String modificado;
	private String tiporemuneracion;
	private String cobraX;
	private String salario;
	private String cargo;
	
	/**
	 * Leaves every field null.
	 */
	public DatosHistorialContrato()
	{
		super();
	}
	
	/**
	 * All six parameters are Strings in a fixed order, so a swapped pair compiles without error.
	 */
	public DatosHistorialContrato(String ingreso,String modificado,String tiporemuneracion,String cobraX,String salario,String cargo)
	{
		super();
		this.ingreso=ingreso;
		this.modificado=modificado;
		this.tiporemuneracion=tiporemuneracion;
		this.cobraX=cobraX;
		this.salario=salario;
		this.cargo=cargo;
	}

	public String getIngreso() {
		return ingreso;
	}

	public String getModificado() {
		return modificado;
	}

	public String getTiporemuneracion() {
		return tiporemuneracion;
	}

	public String getCobraX() {
		return cobraX;
	}

	public String getSalario() {
		return salario;
	}
	public String getCargo() {
		return cargo;
	}
	
	public void setIngreso(String ingreso) {
		this.ingreso = ingreso;
	}

	public void setModificado(String modificado) {
		this.modificado = modificado;
	}

	public void setTiporemuneracion(String tiporemuneracion) {
		this.tiporemuneracion = tiporemuneracion;
	}

	public void setCobraX(String cobraX) {
		this.cobraX = cobraX;
	}

	public void setSalario(String salario) {
		this.salario = salario;
	}
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

}
