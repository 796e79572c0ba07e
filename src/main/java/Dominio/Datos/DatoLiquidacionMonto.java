/*
 * Describes one settlement: an int type, a Persona, a period date and a payment date, a list of
 * Concepto, and four totals held as Strings. The constructor sets only the type, the Persona and
 * both dates. The list and the totals are added later through setters and read null until then.
 * Getters hand back the stored references unchanged, so the Persona, the Fecha objects and the
 * list are shared with the caller.
 */
package Dominio.Datos;

import java.util.List;

public class DatoLiquidacionMonto 
{
	private int tipo ;
	private Persona empleado;
	private Fecha fecha;
	private Fecha fechaPago;
	/**
	 * Left null by the constructor; setLista must run before a caller iterates getLista.
	 */
	private List<Concepto> lista;
	
	public DatoLiquidacionMonto(int tipo,Persona empleado,Fecha fecha ,Fecha fechaPago)
	{
		super();
		this.tipo =tipo;
		this.empleado =empleado;
		this.fecha = fecha;
		this.fechaPago = fechaPago;
	}
	
	/**
	 * These four totals are filled after construction and kept as text, so nothing here adds or
	 * checks them against the concept list.
	 */
	private String grabadoIRPF;
	private String computableIRPF;
	private String deduccionesIRPF;
	private String liquido;
	
	public void setLiquido(String liquido) {
		this.liquido = liquido;
	}

	public String getLiquido() {
		return liquido;
	}

	public void setGrabadoIRPF(String grabadoIRPF) {
		this.grabadoIRPF = grabadoIRPF;
	}

	public void setComputableIRPF(String computableIRPF) {
		this.computableIRPF = computableIRPF;
	}

	public void setDeduccionesIRPF(String deduccionesIRPF) {
		this.deduccionesIRPF = deduccionesIRPF;
	}

	public String getGrabadoIRPF() {
		return grabadoIRPF;
	}

	public String getComputableIRPF() {
		return computableIRPF;
	}

	public String getDeduccionesIRPF() {
		return deduccionesIRPF;
	}

	public void setLista(List<Concepto> lista) {
		this.lista = lista;
	}

	public List<Concepto> getLista() {
		return lista;
	}

	public int getTipo() {
		return tipo;
	}

	public Persona getEmpleado() {
		return empleado;
	}

	public Fecha getFecha() {
		return fecha;
	}
	public Fecha getFechaPago() {
		return fechaPago;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public void setEmpleado(Persona persona) {
		this.empleado = persona;
	}
	public void setFecha(Fecha fecha) {
		this.fecha = fecha;
	}
	
	public void setFechaPago(Fecha fechaPago) {
		this.fechaPago = fechaPago;
	}
	

	
}
