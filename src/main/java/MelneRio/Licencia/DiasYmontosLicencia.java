package MelneRio.Licencia;

public class DiasYmontosLicencia {
    private double montoLicencia;
    private double diasLicencia;
    private double montoVacacional;
    private double montoLicNoGozada;
    private double diasLicNoGozada;    

    /**
     * @return the montoLicencia
     */
    public double getMontoLicencia() {
        return montoLicencia;
    }

    /**
     * @param montoLicencia the montoLicencia to set
     */
    public void setMontoLicencia(double montoLicencia) {
        this.montoLicencia = montoLicencia;
    }

    /**
     * @return the diasLicencia
     */
    public double getDiasLicencia() {
        return diasLicencia;
    }

    /**
     * @param diasLicencia the diasLicencia to set
     */
    public void setDiasLicencia(double diasLicencia) {
        this.diasLicencia = diasLicencia;
    }

    /**
     * @return the montoVacacional
     */
    public double getMontoVacacional() {
        return montoVacacional;
    }

    /**
     * @param montoVacacional the montoVacacional to set
     */
    public void setMontoVacacional(double montoVacacional) {
        this.montoVacacional = montoVacacional;
    }

    /**
     * @return the montoLicNoGozada
     */
    public double getMontoLicNoGozada() {
        return montoLicNoGozada;
    }

    /**
     * @param montoLicNoGozada the montoLicNoGozada to set
     */
    public void setMontoLicNoGozada(double montoLicNoGozada) {
        this.montoLicNoGozada = montoLicNoGozada;
    }

    /**
     * @return the diasLicNoGozada
     */
    public double getDiasLicNoGozada() {
        return diasLicNoGozada;
    }

    /**
     * @param diasLicNoGozada the diasLicNoGozada to set
     */
    public void setDiasLicNoGozada(double diasLicNoGozada) {
        this.diasLicNoGozada = diasLicNoGozada;
    }

}
