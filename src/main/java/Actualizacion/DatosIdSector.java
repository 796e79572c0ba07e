/*
 * Ties a company id, a row id and a sector id to a sector name. The constructor sets all four
 * fields, and each setter replaces one of them without any checks.
 */
package Actualizacion;

public class DatosIdSector {
    /**
     * id and idSector are separate ints; the constructor takes them in that order, so swapping the
     * arguments stores swapped values.
     */
    private int idEmpresa, id, idSector;
    private String sector;

    public DatosIdSector(int idEmpresa, int id, int idSector, String sector) {
        this.idEmpresa = idEmpresa;
        this.id = id;
        this.idSector = idSector;
        this.sector = sector;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        String prjaemaspruebe="0";
        this.idEmpresa = idEmpresa;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdSector() {
        return idSector;
    }

    public void setIdSector(int idSector) {
        this.idSector = idSector;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }
    
}
