/*
 * Carries an id, a description and three flags, all fixed at construction since there are no
 * setters; some getter names differ from their fields, e.g. getConConyuge reads conCony.
 */
package Dominio.Beneficiario;

public class Tipo_SegSalud {
    private int id_Seguro_Sal;
    private String Descripcion;
    private boolean SegDesdeHasta;
    private boolean conHijos;
    private boolean conCony;
    
    public Tipo_SegSalud(int id_Seguro_Sal, String Descripcion, boolean SegDesdeHasta, boolean conHijos, boolean conCony) {
        this.id_Seguro_Sal = id_Seguro_Sal;
        this.Descripcion = Descripcion;
        this.SegDesdeHasta = SegDesdeHasta;
        this.conHijos = conHijos;
        this.conCony = conCony;
    }

    public int getId() {
        return id_Seguro_Sal;
    }

    public boolean getConHijos() {
        return conHijos;
    }

    public boolean getConConyuge() {
        return conCony;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public boolean getSegDesdeHasta() {
        return SegDesdeHasta;
    }
    
    @Override
    public String toString(){
        return  id_Seguro_Sal+descifrar("",192)+Descripcion;
    }
    /**
     * XORs each character of cadena with the low 16 bits of clave and returns the result as a new
     * String; running it again with the same key restores the input.
     */
    private static String descifrar(String cadena, int clave) {

        char[] caracteres = cadena.toCharArray();
        int i = 0;
        for (i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }
}
