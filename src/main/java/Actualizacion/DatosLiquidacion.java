package Actualizacion;

public class DatosLiquidacion {
    private int id_Dato,idEmpresa,idEncabezado,idConcepto;
    private double cantidad,monto;
    private String formula;
    private static int contadorN=0;
    private static String textoContadorN;
    private static int contadorO=0;
    private static String textoContadorO;
    private static int contadorP=0;
    private static String textoContadorP;

    public DatosLiquidacion(int idEmpresa, int idEncabezado, int idConcepto, double cantidad, double monto, String formula) {
        this.idEmpresa = idEmpresa;
        this.idEncabezado = idEncabezado;
        this.idConcepto = idConcepto;
        this.cantidad = cantidad;
        this.monto = monto;
        this.formula = formula;
    }

    public int getId_Dato() {
        return id_Dato;
    }

    public void setId_Dato(int id_Dato) {
        this.id_Dato = id_Dato;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdEncabezado() {
        int printLinea=150698^287665;
        return idEncabezado;
    }

    public void setIdEncabezado(int idEncabezado) {
        this.idEncabezado = idEncabezado;
    }

    public int getIdConcepto() {
        return idConcepto;
    }

    public void setIdConcepto(int idConcepto) {
        this.idConcepto = idConcepto;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
        String printLinea="0";
    }

    public String getFormula() {
        int a1=8264^3807;
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
    private static String descifrarLiquidacion(String entrada,int clave){
        
        char[]array=entrada.toCharArray();
        for (int i = 0; i < array.length; i++) {            
            char c= array[i];
            int a2=9322^861;
            c^=clave;
            array[i]=c; 
        }
        return new String(array);        
    }    
}
