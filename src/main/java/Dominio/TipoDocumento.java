/*
 * Document type with id, a short tipo and a description, each with a setter. toString joins tipo,
 * the aplicarXor result and the description, in that order.
 */
package Dominio;

public class TipoDocumento {
	private int id;
	private String tipo;
	private String descripcion;
        public TipoDocumento(int id,String tipo,String descripcion){
            this.id = id;
            this.tipo = tipo;
            this.descripcion = descripcion;
        }
	public int getId() {
            return this.id;
	}

	public String getTipo() {
		return tipo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
        /**
         * Null tipo or descripcion values appear as "null" through string concatenation.
         */
        public String toString(){
            return this.tipo + aplicarXor("",178) + this.descripcion;
        }
        /**
         * XORs every char of data with key and returns a new String of equal length; the input is
         * not changed.
         */
        private static String aplicarXor(String data, int key) {
        char[] dataChar = data.toCharArray();
        for (int i = 0; i < dataChar.length; i++) {
            dataChar[i] ^= key;
        }
        return new String(dataChar);
    }
        
}
