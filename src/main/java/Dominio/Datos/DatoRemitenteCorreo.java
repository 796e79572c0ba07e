/*
 * Holds a name, a message and a mail address as plain mutable strings.
 */
package Dominio.Datos;

public class DatoRemitenteCorreo 
{
	private String nombre;
	private String mensaje;
	private String correo;
	
	/**
	 * Sets only nombre and mensaje; correo stays null until setCorreo is called.
	 */
	public DatoRemitenteCorreo(String nombre,String mensaje)
	{
		this.nombre=nombre;
		this.mensaje=mensaje;
	}
	

	public DatoRemitenteCorreo()
	{
		
	}
	
	public String getNombre() {
		return nombre;
	}

	public String getMensaje() {
		return mensaje;
	}

	public String getCorreo() {
		return correo;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	
	
}
