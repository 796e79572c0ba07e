package Dominio.Beneficiario;

import Dominio.Datos.Fecha;

// Otra deducción (tipo 2): un importe propio si el régimen lo pide, si no la cantidad de BPC anual del régimen.
public class Otras extends Beneficiario {
    private double monto;
    private CodigoRegimen codigoRegimen;

    public Otras(double monto, Tipo_Rubro tipoRubro, Tipo_Deduccion tipoDeduccion, CodigoRegimen codigoRegimen, Fecha desde, Fecha presentacion, String causalBaja, Fecha hasta) {
        super(tipoRubro, tipoDeduccion, desde, presentacion, causalBaja, hasta);
        this.monto = monto;
        this.codigoRegimen = codigoRegimen;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public CodigoRegimen getCodigoRegimen() {
        return codigoRegimen;
    }

    public void setCodigoRegimen(CodigoRegimen codigoRegimen) {
        this.codigoRegimen = codigoRegimen;
    }

    // Deducción mensual para el IRPF del año dado; nada fuera de los años entre desde y hasta.
    public double getMontoIRPF(double bpc, int anio) {
        if (getDesde().getAnio() > anio || (getHasta().getAnio() != 0 && getHasta().getAnio() < anio)) {
            return 0;
        }
        if (codigoRegimen.getTieneMonto()) {
            return monto;
        }
        return codigoRegimen.getCantBPC() * bpc / 12;
    }

    @Override
    public String toString() {
        return String.valueOf(getTipoDeduccion());
    }
}
