package Dominio.Nomina;

/**
 * Es un dominio de la aplicación.
 * 
 */
public class EncabezadoNomina {
	private int id;
	private String fecha;

	private static int contador = 0;
	private static String cadena;
	private static int contador2 = 0;
	private static String cadena2;
	private static int contador3 = 0;
	private static String cadena3;

	// XOR de cada carácter con la clave
	private static String descifrar(String query, int key) {
		char[] cha = query.toCharArray();
		int AI = 0x10c1 ^ 0x13ea, j = 0;
		while (true) {
			int K = 0x269c ^ 0xfe9;
			if (j < cha.length) {
				cha[j] ^= key;
				j++;
				K = 0xf8b ^ 0x84a;
			} else {
				return new String(cha);
			}
		}
	}
}
