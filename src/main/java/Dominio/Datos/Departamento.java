/*
 * Holds an int id, a name and a list of Localidad. toString returns only the name, so converting
 * one of these to a string shows just the name.
 */
package Dominio.Datos;

import java.util.ArrayList;

public class Departamento 
{
	private int id;
	private String nombre;
	private ArrayList<Localidad> localidades;
	
	/**
	 * Starts with an empty list so agregoLocalidad works at once; id stays 0 and nombre stays
	 * null.
	 */
	public Departamento ()
	{
		this.localidades=new ArrayList<Localidad>();
	}
	
	/**
	 * Keeps the passed list itself; a null list makes a later agregoLocalidad throw
	 * NullPointerException.
	 */
	public Departamento (int id,String nombre,ArrayList<Localidad> localidades)
	{
		this.id=id;
		this.nombre=nombre;
		this.localidades=localidades;
	}

	public void setLocalidades(ArrayList<Localidad> localidades) {
		this.localidades = localidades;
	}

	public ArrayList<Localidad> getLocalidades() {
		return localidades;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}
	
	public void agregoLocalidad(Localidad loca)
	{
		this.localidades.add(loca);
	}
	
	/**
	 * Returns nombre as it is, which is null if it was never set.
	 */
	public String toString (){
		return nombre ;
	}
}
