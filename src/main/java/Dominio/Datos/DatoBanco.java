/*
 * Holds a bank name, account number and operation number as Strings, with an int id that only the
 * four-argument constructor or setId assigns.
 */
package Dominio.Datos;

public class DatoBanco {

    private int id;
    private String banco;
    private String nroCuenta;
    private String nroOperacion;

    /**
     * Leaves id at 0 until setId is called, which looks the same as an explicit id of 0.
     */
    public DatoBanco(String banco, String nroCuenta, String nroOperacion) {
        this.banco = banco;
        this.nroCuenta = nroCuenta;
        this.nroOperacion = nroOperacion;
    }

    public DatoBanco(int id, String banco, String nroCuenta, String nroOperacion) {
        this.id = id;
        this.banco = banco;
        this.nroCuenta = nroCuenta;
        this.nroOperacion = nroOperacion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getBanco() {
        return banco;
    }

    public String getNroCuenta() {
        return nroCuenta;
    }

    public String getNroOperacion() {
        return nroOperacion;
    }

    public void setBanco(String banco) {
        this.banco = banco;
    }

    public void setNroCuenta(String nroCuenta) {
        this.nroCuenta = nroCuenta;
    }

    public void setNroOperacion(String nroOperacion) {
        this.nroOperacion = nroOperacion;
    }
    
}
