/*
 * Mutable holder that pairs a person id and a document string within a company, along with the
 * older id idViejo. There is no constructor, so the ints start at 0 and documento starts at null
 * until their setters run.
 */
package Actualizacion;

public class DatosIdDocumento {
    
    private int idEmpresa,idPersona,idViejo;
    private String documento;

    public int getIdViejo() {
        return idViejo;
    }

    public void setIdViejo(int idViejo) {
        this.idViejo = idViejo;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdPersona() {
        return idPersona;
    }

    public void setIdPersona(int idPersona) {
        this.idPersona = idPersona;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }
    
}
