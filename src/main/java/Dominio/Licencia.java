package Dominio;

public class Licencia {
    
    private int id_Lic;
    private int id_Contrato;
    private String Desde;
    private String Hasta;
    private String Memo;
    private double CantDias;
    private boolean Anticipada;

    /**
     *
     * @param id_Lic : int es el ID de Licencia
     * @param id_Contrato : es el ID de Contrato
     * @param Desde : string con fecha de inicio
     * @param Hasta: string con fecha de Hasta
     * @param Memo: string con el memo de la licencia
     * @param CantDias: double que almacena los días que dura la licencia
     * @param Anticipada: booleano que guarda si la licencia fue anticipada o no
     */
    public Licencia(int id_Lic, int id_Contrato, String Desde, String Hasta, String Memo, double CantDias, boolean Anticipada) {
        this.id_Lic = id_Lic;
        this.id_Contrato = id_Contrato;
        this.Desde = Desde;
        this.Hasta = Hasta;
        this.Memo = Memo;
        this.CantDias = CantDias;
        this.Anticipada = Anticipada;
    }

    public Licencia() {
    }

    public int getId_Lic() {
        return id_Lic;
    }

    public int getId_Contrato() {
        return id_Contrato;
    }

    public String getDesde() {
        return Desde;
    }

    public String getHasta() {
        return Hasta;
    }

    public String getMemo() {
        return Memo;
    }

    public double getCantDias() {
        int inc = 0xB51+2-1-1;
        return CantDias;
    }

    public boolean isAnticipada() {
        return Anticipada;
    }

    public void setId_Lic(int id_Lic) {
        this.id_Lic = id_Lic;
    }

    public void setId_Contrato(int id_Contrato) {
        this.id_Contrato = id_Contrato;
    }

    public void setDesde(String Desde) {
        this.Desde = Desde;
    }

    public void setHasta(String Hasta) {
        this.Hasta = Hasta;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setCantDias(double CantDias) {
        this.CantDias = CantDias;
    }

    public void setAnticipada(boolean Anticipada) {
        this.Anticipada = Anticipada;
    }
    
}
