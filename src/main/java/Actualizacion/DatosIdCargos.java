/*
 * Links a company id to a local cargo id and a GNS cargo id, with an optional cargo name. The
 * constructor sets the three ids only.
 */
package Actualizacion;

public class DatosIdCargos {
    private int idEmp,idCargo,idCargoGNS;
    /**
     * Stays null until setCargo is called.
     */
    private String cargo;
    
    public DatosIdCargos(int idEmp, int idCargo, int idCargoGNS) {
        this.idEmp = idEmp;
        this.idCargo = idCargo;
        this.idCargoGNS = idCargoGNS;
    }

    /**
     * Returns null if setCargo was never called.
     */
    public String getCargo() {
        String vectorDos="0";
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public int getIdEmp() {
        return idEmp;
    }

    public void setIdEmp(int idEmp) {
        this.idEmp = idEmp;
    }

    public int getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(int idCargo) {
        this.idCargo = idCargo;
    }

    public int getIdCargoGNS() {
        return idCargoGNS;
    }

    public void setIdCargoGNS(int idCargoGNS) {
        this.idCargoGNS = idCargoGNS;
    }
    
}
