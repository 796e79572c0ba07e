/*
 * Describes a payment method by id, display name and whether it goes through a bank. toString
 * returns only the name, so anything that calls toString, such as a list or text concatenation,
 * shows the name.
 */
package Dominio;

public class FormaPago 
{
	private int id;
	private String nombre;
	private boolean bancaria;
	
	public FormaPago(int id, String nombre, boolean bancaria) 
	{
		this.id = id;
		this.nombre = nombre;
		this.bancaria = bancaria;
	}
	/**
	 * Defaults to id 1 and a bank method, with the name taken from descifrar.
	 */
	public FormaPago() 
	{
		this.id = 1;
		this.nombre =descifrar("",97);
		this.bancaria = true;
	}
	public int getId()
	{
		return id;
	}
	public String getNombre() 
	{
		return nombre;
	}
	public boolean isBancaria() 
	{
		return bancaria;
	}
	public void setId(int id) 
	{
		this.id = id;
	}
	public void setNombre(String nombre) 
	{
		this.nombre = nombre;
	}
	public void setBancaria(boolean bancaria) 
	{
		this.bancaria = bancaria;
	}
	@Override
	public String toString()
	{
		return nombre;
	}

	// XOR de cada caracter con la clave
	private static String descifrar(String fld, int val) { char[] c = fld.toCharArray(); for (int ww=0; ww<c.length; ww++) { c[ww] ^= val; } return new String(c); }
}
