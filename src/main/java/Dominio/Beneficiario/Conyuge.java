/*
 * Specializes Beneficiario for a spouse, adding identity data: document type and number, names,
 * nationality, sex, birth date and country. The full constructor hands the benefit fields to the
 * Beneficiario constructor, which also sets dadoBaja to 0 and fills tipoBene, and then stores the
 * personal fields. Accessors for inherited data forward to the superclass, and toString renders
 * the name pair.
 */
package Dominio.Beneficiario;

import Dominio.Datos.Fecha;
import Dominio.Datos.Pais;

public class Conyuge extends Beneficiario{
    private String tipoDoc;
    private String doc;
    private String nombre;
    private String apellido;
    private String nacionalidad;
    private String sexo;
    private Fecha nacimiento;
    private Pais pais;
    public Conyuge(String tipoDoc, String doc, String nombre, String apellido, String nacionalidad,Pais pais, String sexo, Fecha nacimiento, Tipo_Rubro tipoRubro, Tipo_Deduccion tipoDeduccion, Fecha desde, Fecha presentacion, String causalBaja, Fecha hasta) {
        // Must come first; it also sets dadoBaja to 0 and computes tipoBene while tipo still has
        // its default value.
        super(tipoRubro, tipoDeduccion, desde, presentacion, causalBaja, hasta);
        this.tipoDoc = tipoDoc;
        this.doc = doc;
        this.nombre = nombre;
        this.apellido = apellido;
        this.nacionalidad = nacionalidad;
        this.sexo = sexo;
        this.nacimiento = nacimiento;
        this.pais = pais;
    }

    /**
     * Implicitly calls the no-arg Beneficiario constructor, so every field stays null or 0 until
     * the setters fill it.
     */
    public Conyuge() {

    }
    public String getTipoDoc() {
        return tipoDoc;
    }

    public String getDoc() {
        return doc;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public String getSexo() {
        return sexo;
    }

    public Fecha getNacimiento() {
        return nacimiento;
    }
    public Pais getPais(){
        return pais;
    }
    /**
     * Exposes the inherited id under another name; it returns the same value as getId.
     */
    public int getIde() {
        return super.getId();
    }

    public Tipo_Rubro getTipoRubro() {
        return super.getTipoRubro();
    }

    public Tipo_Deduccion getTipoDeduccion() {
        return super.getTipoDeduccion();
    }

    public Fecha getDesde() {
        return  super.getDesde();
    }

    public Fecha getPresentacion() {
        return super.getPresentacion();
    }

    /**
     * A separate method from the inherited getCausalBaja, differing only in letter case, that
     * returns the same value.
     */
    public String getCausalbaja() {
        return super.getCausalBaja();
    }

    public Fecha getHasta() {
        return super.getHasta();
    }


    /**
     * Only delegates to Beneficiario, so the flag lives solely in the superclass field.
     */
    @Override
    public int getDadoBaja() {
        return super.getDadoBaja();
    }

    @Override
    public void setDadoBaja(int dadoBaja) {
        super.setDadoBaja(dadoBaja);
    }

    @Override
    public String toString() {
        // Joins nombre and apellido with a decoded separator; a null name appears as the text null
        // through string concatenation.
        String resultado= this.getNombre()+xorDecode("", 50)+this.getApellido();
        return resultado;
    }
    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public void setNacimiento(Fecha nacimiento) {
        this.nacimiento = nacimiento;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    // XOR each character with the key
    private static String xorDecode(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
