/*
 * Models a group that owns a mutable list of SubGrupo entries. Subgroups can be found by either of
 * two ids and are added or removed by object. toString prints the id followed by the name.
 */
package Dominio;

import java.util.ArrayList;
import java.util.List;

public class Grupo 
{
	private int id;
	private String nombre;
	private List<SubGrupo> subGrupos;

	public Grupo(int id, String nombre) 
	{
		this.subGrupos= new ArrayList<>();
		this.nombre = nombre;
		this.id = id;
	}
	/**
	 * Marks the group as unset with id -1 and leaves nombre null.
	 */
	public Grupo() 
	{
		id=-1;
		subGrupos= new ArrayList<>();
	}

	/**
	 * Searches by getID first, and only if nothing matches does it search by getIdSubGrupo. A
	 * getID match wins over another subgroup whose getIdSubGrupo has the same number. Returns null
	 * when neither pass finds the id.
	 */
	public SubGrupo getSubGrupo(int id)
	{
		boolean flag=false;
		SubGrupo salida=null;
		for (int i = 0; getSubGrupos().size()>i && flag==false; i++) 
		{
			if (subGrupos.get(i).getID()==id)
			{
				flag=true;
				salida=subGrupos.get(i);
			}
		}
		if (salida==null)
		{
			for (int i = 0; getSubGrupos().size()>i && flag==false; i++) 
			{
				if (subGrupos.get(i).getIdSubGrupo()==id)
				{
					flag=true;
					salida=subGrupos.get(i);
				}
			}	
		}

		return salida;
	}

	public void addSubGrupo(SubGrupo subGrupo)
	{
		subGrupos.add(subGrupo);
	}
	/**
	 * Uses List.remove(Object), so only the first element equal to the argument under SubGrupo's
	 * equals is removed.
	 */
	public void removeSubGrupo(SubGrupo subGrupo)
	{
		subGrupos.remove(subGrupo);
	}
	public void setID(int id) 
	{
		this.id=id;
	}
	public int getID() 
	{
		return id;
	}
	public String getNombre() 
	{
		return nombre;
	}
	public void setNombre(String nombre2)
	{
		nombre=nombre2;
	}
	public List<SubGrupo> getSubGrupos()
	{
		return subGrupos;
	}
	/**
	 * Keeps the caller's list itself, so later changes to either list show in both.
	 */
	public void setSubGrupos(List<SubGrupo> subGrupos)
	{
		this.subGrupos=subGrupos;
	}

	@Override
	public String toString() 
	{
		String result = id+descifrar("",104)+nombre;
		return result;
	}

	// XOR de cada caracter con la clave
	private static String descifrar(String fld, int val) { char[] c = fld.toCharArray(); for (int ww=0; ww<c.length; ww++) { c[ww] ^= val; } return new String(c); }
}
