package Dominio.Nomina;

/**
 * Es un dominio de la aplicación.
 * 
 */
public class EncabezadoNomina {
	private int id;
	private String fecha;

	// XOR de cada carácter con la clave
	private static String descifrar(String query, int key) {
		char[] cha = query.toCharArray();
		int AI = 0x10c1 ^ 0x13ea, j = 0;
		while (true) {
			if (j < cha.length) {
				cha[j] ^= key;
				j++;
			} else {
				return new String(cha);
			}
		}
	}
}
