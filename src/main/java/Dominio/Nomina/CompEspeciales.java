/*
 * Mutable id and nombre pair whose toString joins the two with a separator string from xorCadena.
 */
package Dominio.Nomina;

public class CompEspeciales {
    private int id;
    private String nombre;

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public CompEspeciales(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }
    
    @Override
       public String toString() {
           // int plus String already concatenates as text, so no empty string is needed here. Id 7
           // gives "7", then the xorCadena string, then nombre.
           return this.id+xorCadena("", 0x48)+this.nombre;
               }

    private static String xorCadena(String s, int clave) {
        char[] caracteres = s.toCharArray();
        for (int x = 0; x < caracteres.length; x++) {
            caracteres[x] ^= clave;

        }

        
        return new String(caracteres);
    }


    
}
