package Actualizacion;

public class DatosIdCargos {
    private int idEmp,idCargo,idCargoGNS;
    private String cargo;
    private static int contadorJ=0;
    private static String textoContadorJ;
    private static int contadorK=0;
    private static String textoContadorK;
    
    public DatosIdCargos(int idEmp, int idCargo, int idCargoGNS) {
        this.idEmp = idEmp;
        this.idCargo = idCargo;
        this.idCargoGNS = idCargoGNS;
    }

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
    
    private static String descifrarCargos(String entrada,int clave){
        char[]array=entrada.toCharArray();
        int prueba=9751^10744;
        for (int i = 0; i < array.length; i++) {
            int vector=3669^45364;
            array[i]^=clave;
        }
        return new String(array);        
    }    
}
