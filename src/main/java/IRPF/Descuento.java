package IRPF;

// Una franja del IRPF: su rango, el porcentaje, los límites desde/hasta, lo que cae en ella (aplica) y el IRPF que resulta (monto).
public class Descuento {
    private String rango;
    private int porcentaje;
    private double desde;
    private double hasta;
    private double aplica;
    private double monto;

    public void setRango(String rango) {
        this.rango = rango;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(int porcentaje) {
        this.porcentaje = porcentaje;
    }

    public double getDesde() {
        return desde;
    }

    public void setDesde(double desde) {
        this.desde = desde;
    }

    public double getHasta() {
        return hasta;
    }

    public void setHasta(double hasta) {
        this.hasta = hasta;
    }

    public double getAplica() {
        return aplica;
    }

    public void setAplica(double aplica) {
        this.aplica = aplica;
    }

    public double getIRPFDes() {
        return monto;
    }

    public void setIRPFDes(double monto) {
        this.monto = monto;
    }
}
