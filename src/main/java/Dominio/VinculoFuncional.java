/*
 * Functional link with id, name and a boolean pat_dep flag, each with a setter. toString joins the
 * id, the aplicarXor result and the name.
 */
package Dominio;

public class VinculoFuncional {
    private boolean pat_dep;
    private int id;
    private String nombre;
    
    public VinculoFuncional(int id, String nombre, boolean pat_dep) {
        this.pat_dep = pat_dep;
        this.id = id;
        this.nombre = nombre;
    }

    public boolean isPat_dep() {
		return pat_dep;
	}

	public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }
    public void setPat_dep(boolean pat_dep){
        this.pat_dep = pat_dep;
    }
    public void setId(int id) {
    	this.id = id;
    }
    public void setNombre(String nombre) {
    	this.nombre = nombre;
    }
    /**
     * String concatenation turns the int id into text, so id 12 starts the result with "12". A
     * null name appears as "null".
     */
    public String toString() {
        return this.getId()+aplicarXor("", 77) + this.nombre;
    }
    /**
     * XORs every char of data with key and returns a new String. The input string is left
     * unchanged.
     */
    private static String aplicarXor(String data, int key) {
        char[] dataChar = data.toCharArray();
        for (int i = 0; i < dataChar.length; i++) {
            dataChar[i] ^= key;
        }
        return new String(dataChar);
    }
}
