/*
 * Holds a contributor's key, name and the idA key of the fund it contributes to, with natural
 * ordering by key.
 */
package Dominio;

public class Contribuyente implements Comparable {
	private int id;// PK_contribuyente
	private String nombre;
	private int idA; // pertenece a la caja determinada por objeto "Aporte".

	public Contribuyente() {
	}

	public Contribuyente(int id, String nombre, int idA) {
		this.id = id;
		this.nombre = nombre;
		this.idA = idA;
	}

	public int getIdContri() {
		return id;
	}

	public void setIdContri(int id) {
		this.id = id;
	}

	public void setIdAporta(int idA) {
		this.idA = idA;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getIdAporta() {
		return idA;
	}

	public String getNombre() {
		return nombre;
	}

	@Override
	public String toString() {
		return id + xorCadena("", 67) + nombre;
	}

	/**
	 * Ascending by id, e.g. ids 3 and 7 give -1; a non-Contribuyente argument throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object otro) {
		int orden = 0;

		if (this.id > ((Contribuyente) otro).id)
			orden = 1;
		else if (this.id < ((Contribuyente) otro).id)
			orden = -1;

		return orden;
	}

	// Aplica XOR con la clave a cada caracter de la cadena.
	private static String xorCadena(String str, int key) {
		char[] temp = str.toCharArray();
		for (int i = 0; i < temp.length; i++) {
			temp[i] = (char) (temp[i] ^ key);
		}
		return new String(temp);
	}
}
