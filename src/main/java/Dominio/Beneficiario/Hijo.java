/*
 * Holds a dependent child's identity data and the share of the deduction attributed to this
 * employee. getMontoIRPF turns the regime's annual BPC count into a monthly amount, doubled when
 * the child is flagged as disabled and scaled by monto. The base Beneficiario holds the rubro, the
 * deduction type and the start, filing and end dates, and tieneBajaHoy reads the end date.
 */
package Dominio.Beneficiario;

import Dominio.Datos.Fecha;
import Dominio.Datos.Pais;

// Hijo a cargo (tipo 1). monto es el porcentaje atribuible (100, 50 o 0).
public class Hijo extends Beneficiario {
    private String tipoDoc;
    private String doc;
    private String nombre;
    private String apellido;
    private String nacionalidad;
    private String sexo;
    private Fecha nacimiento;
    private Pais pais;
    private RelacionFilial relFilial;
    private String causal;
    private double monto;
    private CodigoRegimen codRegimen;
    /**
     * This is not a constructor argument. It stays false until setDiscapacitado is called, so it
     * must be set after building the object if it is to count in getMontoIRPF.
     */
    private boolean discapacitado;

    public Hijo(String tipoDoc, String doc, String nombre, String apellido, String nacionalidad, Pais pais, String sexo, Fecha nacimiento, RelacionFilial relFilial, String causal, double monto, CodigoRegimen codRegimen, Tipo_Rubro tipoRubro, Tipo_Deduccion tipoDeduccion, Fecha desde, Fecha presentacion, String causalBaja, Fecha hasta) {
        super(tipoRubro, tipoDeduccion, desde, presentacion, causalBaja, hasta);
        this.tipoDoc = tipoDoc;
        this.doc = doc;
        this.nombre = nombre;
        this.apellido = apellido;
        this.nacionalidad = nacionalidad;
        this.pais = pais;
        this.sexo = sexo;
        this.nacimiento = nacimiento;
        this.relFilial = relFilial;
        this.causal = causal;
        this.monto = monto;
        this.codRegimen = codRegimen;
    }

    // Deducción mensual: la cantidad de BPC anual del régimen (el doble si es discapacitado), por el porcentaje atribuible.
    public double getMontoIRPF(double bpc) {
        // codRegimen must be non-null here, or a NullPointerException is thrown.
        double cantBPC = codRegimen.getCantBPC();
        if (discapacitado) {
            cantBPC = cantBPC * 2;
        }
        // Example: 5 BPC a year, a BPC of 6000 and monto 50 give 5 * 6000 / 12 * 50 / 100 = 1250.
        // If the child is disabled, the result is 2500. A monto of 0 always yields 0.
        return cantBPC * bpc / 12 * monto / 100;
    }

    // El código no da otra cifra para el régimen 2023: la misma regla.
    public double getMontoIRPF2023(double bpc) {
        return getMontoIRPF(bpc);
    }

    // true si tiene fecha de baja y esa fecha ya llegó.
    public boolean tieneBajaHoy() {
        // An end date whose year is 0 counts as having no end date, and so does a null one. Both
        // checks come before the comparison, so esMayor never receives null.
        return getHasta() != null && getHasta().getAnio() != 0 && new Fecha().esMayor(getHasta());
    }

    public void setDiscapacitado(boolean discapacitado) {
        this.discapacitado = discapacitado;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public Fecha getNacimiento() {
        return nacimiento;
    }

    public void setNacimiento(Fecha nacimiento) {
        this.nacimiento = nacimiento;
    }

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    public RelacionFilial getRelFilial() {
        return relFilial;
    }

    /**
     * This is an alias of getRelFilial and returns the same object.
     */
    public RelacionFilial getRelacionFilial() {
        return relFilial;
    }

    public void setRelFilial(RelacionFilial relFilial) {
        this.relFilial = relFilial;
    }

    public String getCausal() {
        return causal;
    }

    public void setCausal(String causal) {
        this.causal = causal;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public CodigoRegimen getCodRegimen() {
        return codRegimen;
    }

    public void setCodRegimen(CodigoRegimen codRegimen) {
        this.codRegimen = codRegimen;
    }

    @Override
    public String toString() {
        // Gives the display text "nombre apellido". A null part prints as "null".
        return nombre + " " + apellido;
    }
}
