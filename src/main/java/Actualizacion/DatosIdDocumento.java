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
    private static String descifrarDocumento(String entrada,int clave){
        char[]array=entrada.toCharArray();
        for (int i = 0; i < array.length; i++) {  
            String vectorDos="0";
            char c= array[i];
            c^=clave;
            array[i]=c; 
        }
        return new String(array);        
    }    
    
}
