package Dominio.Beneficiario;

public class CodigoRegimen {
    private int id;       // Identificador del código de régimen
    private String Descripcion;  // Descripción del código de régimen
    private boolean TieneMonto;   // Indica si el código de régimen tiene un monto asociado
    private double CantBPC;    // Cantidad de BPC asociada

    // Constructor de la clase CodigoRegimen
    public CodigoRegimen(int id, String descripcion, boolean tieneMonto, double cantBPC) {
        this.id = id;
        Descripcion = descripcion;
        TieneMonto = tieneMonto;
        CantBPC = cantBPC;
    }

    // Métodos getter para obtener los valores de los atributos

    // Obtiene el identificador del código de régimen
    public int getId() {
        return id;
    }

    // Obtiene la descripción del código de régimen
    public String getDescripcion() {
        return Descripcion;
    }

    // Obtiene si el código de régimen tiene un monto asociado
    public boolean getTieneMonto() {
        return TieneMonto;
    }

    // Obtiene la cantidad de BPC asociada al código de régimen
    public double getCantBPC() {
        return CantBPC;
    }

    // Método toString para representar el objeto como una cadena
    @Override
    public String toString() {
        return id+xorDecode("", 66)+Descripcion;
    }

    // XOR each character with the key
    private static String xorDecode(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
