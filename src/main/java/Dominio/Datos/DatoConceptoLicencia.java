/*
 * Groups four int ids, id_Concepto, id_TipoRem, id_tipoPeriodo and id_TipoPromedio, into one value
 * that the constructor fills and setters can change one at a time.
 */
package Dominio.Datos;

public class DatoConceptoLicencia {

    private int id_Concepto;
    private int id_TipoRem;
    private int id_tipoPeriodo;
    private int id_TipoPromedio;

    public int getId_Concepto() {
        return id_Concepto;
    }

    public int getId_TipoRem() {
        return id_TipoRem;
    }

    public int getId_tipoPeriodo() {
        return id_tipoPeriodo;
    }

    public int getId_TipoPromedio() {
        return id_TipoPromedio;
    }

    public void setId_Concepto(int id_Concepto) {
        this.id_Concepto = id_Concepto;
    }

    public void setId_TipoRem(int id_TipoRem) {
        this.id_TipoRem = id_TipoRem;
    }

    public void setId_tipoPeriodo(int id_tipoPeriodo) {
        this.id_tipoPeriodo = id_tipoPeriodo;
    }

    public void setId_TipoPromedio(int id_TipoPromedio) {
        this.id_TipoPromedio = id_TipoPromedio;
    }

    /**
     * The only constructor needs all four ids in this order; swapping two int arguments still
     * compiles, so call sites must keep the parameter order.
     */
    public DatoConceptoLicencia(int id_Concepto, int id_TipoRem, int id_tipoPeriodo, int id_TipoPromedio) {
        this.id_Concepto = id_Concepto;
        this.id_TipoRem = id_TipoRem;
        this.id_tipoPeriodo = id_tipoPeriodo;
        this.id_TipoPromedio = id_TipoPromedio;
    }

}
