/*
 * Mutable cod and nombre pair whose toString joins the two with a separator string from xorCadena.
 */
package Dominio.Nomina;

public class CajaAportacion {
    private int cod;
    private String nombre;

    public CajaAportacion(int cod, String nombre) {
        this.cod = cod;
        this.nombre = nombre;
    }

    public int getCod() {
        return cod;
    }

    public String getNombre() {
        return nombre;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
     @Override
    public String toString() {
    // The empty string makes cod part of a text concatenation. For cod 12 the result is "12", then
    // the xorCadena string, then nombre.
    return  this.cod+""+xorCadena("", 0xB8)+this.nombre;
    }

    private static String xorCadena(String s, int clave) {
        

        char[] caracteres = s.toCharArray();
        
        for (int x = 0; x < caracteres.length; x++) {
            caracteres[x] ^= clave;

        }

        
        return new String(caracteres);
    }
    
   

}
