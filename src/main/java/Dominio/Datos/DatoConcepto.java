/*
 * Holds four text values, codigo, descripcion, monto and cantidad; even the amount and quantity
 * are Strings, so any parsing or formatting is left to the caller.
 */
package Dominio.Datos;

public class DatoConcepto {

    /**
     * Package-private, so other classes in Dominio.Datos can read and write these fields without
     * the accessors.
     */
    String codigo;
    String descripcion;
    String monto;
    String cantidad;

    public DatoConcepto(String codigo, String descripcion, String monto, String cantidad) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.monto = monto;
        this.cantidad = cantidad;
    }

    public String getCodigo() {
        return codigo;
    }
    public void setCantidad(String cantidad){
        this.cantidad=cantidad;
    }
    public String getCantidad(){
        return cantidad;
    }
    public String getDescripcion() {
        return descripcion;
    }

    public String getMonto() {
        return monto;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }
    
}
