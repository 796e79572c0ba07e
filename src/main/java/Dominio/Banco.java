/*
 * Bank entry with id, name, active flag, abbreviation and SWIFT code; toString returns the name,
 * so a bank shown as text appears by its name.
 */
package Dominio;

public class Banco {
    private int id;
    private String nombre;
    private boolean activo;
    private String abrev;
    private String CodSwift;
    
    public Banco(int id, String nombre, boolean activo, String abrev, String CodSwift) {
        this.id = id;
        this.nombre = nombre;
        this.activo = activo;
        this.abrev = abrev;
        this.CodSwift = CodSwift;
    }
    
    /**
     * Defaults are id 0, active true, blank abbreviation and SWIFT code, and a name produced by
     * aplicarXor.
     */
    public Banco(){
        this.id=0;
        this.nombre=aplicarXor("", 0x97);
        this.activo=true;
        this.abrev="";
        this.CodSwift="";
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isActivo() {
        return activo;
    }
    
    public String getAbrev() {
        return abrev;
    }

    public String getCodSwift() {
        return CodSwift;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public void setAbrev(String abrev) {
        this.abrev = abrev;
    }

    public void setCodSwift(String CodSwift) {
        this.CodSwift = CodSwift;
    }
    
    
    @Override
    public String toString(){
        return this.getNombre();
    }
    /**
     * Builds the result one character at a time: each char of p is XORed with k, narrowed back to
     * char by the compound assignment, and appended to t.
     */
    private static String aplicarXor(String p, int k) {
        String t = "";
        char[] chars = p.toCharArray();
        for (char c : chars) {
            c ^= k;
            t = t + c;
        }
        return t;
    }
}
