package Dominio.Nomina;

public class ExonAporte {
	private int id;
	private String nombre;

	public ExonAporte(int id, String nombre) {
		this.id = id;
		this.nombre = nombre;
	}

	public ExonAporte() {
		this.id = 0;
		this.nombre = "";
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Override
	public String toString() {

		return id + descifrar("", 62) + nombre;

	}

	// XOR de cada carácter con la clave
	private static String descifrar(String query, int key) {
		char[] cha = query.toCharArray();
		for (int i = 0; i < cha.length; i++) {
			cha[i] ^= key;
		}
		return new String(cha);
	}
}
