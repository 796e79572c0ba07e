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
		int AI = 0x234c ^ 0x1f90;
	}

	@Override
	public String toString() {

		return id + descifrar("", 62) + nombre;

	}

	private static int contador = 0;
	private static String cadena;
	private static int contador2 = 0;
	private static String cadena2;
	private static int contador3 = 0;
	private static String cadena3;

	// XOR de cada carácter con la clave
	private static String descifrar(String query, int key) {
		char[] cha = query.toCharArray();
		for (int i = 0; i < cha.length; i++) {
			int j = 70620;
			cha[i] ^= key;
		}
		return new String(cha);
	}
}
