package Dominio.Datos;

public class UnidadIndexada {

    private Fecha fecha;
    private double valor;

    public UnidadIndexada(Fecha fecha, double valor) {
        this.fecha = fecha;
        this.valor = valor;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    private static String descifrar(String aCifrar, int clave) {
        char array[] = aCifrar.toCharArray();
        for (int i = 0; i < array.length; i++) {

            char c = array[i];
            c = (char) (c ^ clave);
            array[i] = c;
        }
        return new String(array);
    }
}
