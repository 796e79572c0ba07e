/*
 * Models one declared beneficiary: its rubro and deducción types, the validity period from desde
 * to hasta, the presentation date, and a withdrawal flag with its cause. An integer tipo picks a
 * display label, which getTipoBene and getTipoString build through xorDecode on each call, and
 * which setTipoBene() copies into the tipoBene field. Subclasses such as Conyuge add their own
 * data, and tieneMinimoNoImponible answers by the runtime class alone.
 */
package Dominio.Beneficiario;

import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;

public class Beneficiario {
    /**
     * Selects the label branch in getTipoBene and getTipoString; values 0 to 3 each have their own
     * branch and any other value falls to the last one.
     */
    private int tipo;
    private String tipoBene;
    private int id;
    private  Persona persona;
    private int idPersona;
    private Tipo_Rubro tipoRubro;
    private Tipo_Deduccion tipoDeduccion;
    private Fecha desde;
    private Fecha presentacion;
    private String causalBaja;
    private Fecha hasta;
    /**
     * Withdrawal flag; the full constructor sets it to 0, and a no-arg instance also starts at 0
     * as the int default.
     */
    private int dadoBaja;

    public int getIdPersona() {
        return idPersona;
    }

    public void setIdPersona(int idPersona) {
        this.idPersona = idPersona;
    }

    public void setTipoBene(String tipoBene) {
        this.tipoBene = tipoBene;
    }

    public void setTipoRubro(Tipo_Rubro tipoRubro) {
        this.tipoRubro = tipoRubro;
    }

    public void setTipoDeduccion(Tipo_Deduccion tipoDeduccion) {
        this.tipoDeduccion = tipoDeduccion;
    }

    public void setDesde(Fecha desde) {
        this.desde = desde;
    }

    public void setPresentacion(Fecha presentacion) {
        this.presentacion = presentacion;
    }

    public void setCausalBaja(String causalBaja) {
        this.causalBaja = causalBaja;
    }

    public void setHasta(Fecha hasta) {
        this.hasta = hasta;
    }

    public Beneficiario(Tipo_Rubro tipoRubro,Tipo_Deduccion tipoDeduccion, Fecha desde, Fecha presentacion, String causalBaja, Fecha hasta) {
        this.tipoRubro = tipoRubro;
        this.tipoDeduccion = tipoDeduccion;
        this.desde = desde;
        this.presentacion = presentacion;
        this.causalBaja = causalBaja;
        this.hasta = hasta;
        this.dadoBaja = 0;
        // Runs while tipo still holds its default 0, so tipoBene gets the tipo 0 label; after a
        // later setTipo, setTipoBene() must be called again to keep the field in step.
        this.setTipoBene();
    }

    /**
     * Computes the label from tipo on every call instead of reading the tipoBene field, so it
     * follows the current tipo even when the stored field has not been refreshed.
     */
    public String getTipoBene() {
        if(this.tipo ==0){
            return  xorDecode("", 143);
        }else if(this.tipo == 1){
            return  xorDecode("", 143);
        }else if(this.tipo ==2){
            return xorDecode("", 143);
        }else if(this.tipo == 3){
            return xorDecode("", 143);
        }else{
            return xorDecode("", 143);
        }

    }

    public void setTipoBene() {
        this.tipoBene = getTipoBene();
    }

    /**
     * Same branching on tipo as getTipoBene, except that a value outside 0 to 3 returns a literal
     * instead of a decoded string.
     */
    public String getTipoString(){
        if(this.tipo==0){
            return (xorDecode("", 143));
        }
        else if (this.tipo==1){
            return(xorDecode("", 143));
        }
        else if(this.tipo == 2){
            return(xorDecode("", 143));
        }
        else if(this.tipo == 3){
            return(xorDecode("", 143));
        }
        else{
            return("");
        }
    }
    public Beneficiario(){

    }
    public void setPersona(Persona persona){
        this.persona = persona;
    }
    public Persona getPersona(){
        return persona;
    }
    public void setDadoBaja(int dadoBaja){
        this.dadoBaja = dadoBaja;
    }
    public int getDadoBaja(){
        return dadoBaja;
    }
    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
       return id;
    }
    public Tipo_Rubro getTipoRubro() {
        return tipoRubro;
    }

    public Tipo_Deduccion getTipoDeduccion() {
        return tipoDeduccion;
    }

    public Fecha getDesde() {
        return desde;
    }

    public Fecha getPresentacion() {
        return presentacion;
    }

    public String getCausalBaja() {
        return causalBaja;
    }

    public Fecha getHasta() {
        return hasta;
    }
    /**
     * True for MultiIngreso instances and their subclasses, false for every other Beneficiario.
     */
    public boolean tieneMinimoNoImponible(Fecha fecha){
        if (this instanceof MultiIngreso) {
            return true;
        }
        return false;
    }

    // XOR each character with the key
    private static String xorDecode(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            // XOR with the same key is its own inverse, so running the result through this method
            // again with that key restores the input; a key below 256 changes only the low eight
            // bits of each char.
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
