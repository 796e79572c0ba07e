/*
 * Holds a multi-employment declaration. It keeps only the common Beneficiario data plus a regime
 * code, and displays as its deduction type.
 */
package Dominio.Beneficiario;

import Dominio.Datos.Fecha;

// Declaración de multiempleo (tipo 3).
public class MultiIngreso extends Beneficiario {
    /**
     * The constructor does not set this, so it is null until setCodigoRegimen is called.
     */
    private CodigoRegimen codigoRegimen;

    public MultiIngreso(Tipo_Rubro tipoRubro, Tipo_Deduccion tipoDeduccion, Fecha desde, Fecha presentacion, String causalBaja, Fecha hasta) {
        super(tipoRubro, tipoDeduccion, desde, presentacion, causalBaja, hasta);
    }

    public CodigoRegimen getCodigoRegimen() {
        return codigoRegimen;
    }

    public void setCodigoRegimen(CodigoRegimen codigoRegimen) {
        this.codigoRegimen = codigoRegimen;
    }

    @Override
    public String toString() {
        // String.valueOf makes a null deduction type print "null" rather than throw.
        return String.valueOf(getTipoDeduccion());
    }
}
