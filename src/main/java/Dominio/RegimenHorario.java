/*
 * Holds a work schedule: id, description, weekly and daily hours, and a weekly days value.
 * Equality depends only on id and description.
 */
package Dominio;

public class RegimenHorario { 
    private int id; 
    private String descripcion; 
    private double horaXSem;
    private double horaXDia;
    private double disXsem;
    
    /**
     * Integer hours widen to double. disXsem is not set here and stays 0.0 until setDisXsem is
     * called.
     */
    public RegimenHorario( int id, String descripcion, int horaXSem, int horaXDia) { 
        this.id = id; 
        this.descripcion = descripcion; 
     
        this.horaXSem = horaXSem;
        this.horaXDia= horaXDia;
    }
        
        public double getDisXsem() {
        return disXsem;
    }

    public void setId(int id) { 
        this.id = id; 
    } 

    public void setDescripcion(String descripcion) { 
        this.descripcion = descripcion; 
    }  

    public void setHoraXSem(double HxSem) {
        this.horaXSem = HxSem; 
    }

    public void setHoraXDia(double HxDia) {
        this.horaXDia = HxDia; 
    }

    public void setDisXsem(double DiXSem) {
        this.disXsem = DiXSem;
    }

    /**
     * Default instance: id 0, both hour fields 0, and a description produced by xorString.
     */
    public RegimenHorario() { 
         this.id = 0; 
         this.descripcion = xorString("", 0x9B); 
         this.horaXSem = 0; 
         this.horaXDia = 0;
    } 

    
    public int getId() { 
        return id; 
    } 

    public String getDescripcion() { 
        return descripcion; 
    } 
 
    @Override
    public String toString() {
        // Concatenates the id, a separator from xorString and the description.
        return "" + id + xorString("", 0x9B) + descripcion;
    }

    /**
     * Writes the same field as setHoraXSem, taking an int instead of a double.
     */
    public void sethoraXSem(int horaXSem) {
        this.horaXSem = horaXSem; 
    } 

    public void sethoraXDia(int horaXDia) {
        this.horaXDia = horaXDia; 
    } 

    public double getHoraXSem() {
       return horaXSem;
    }

    public double getHoraXDia() {
        return horaXDia;
    }

    /**
     * Hours and disXsem are not compared, so two schedules with equal id and description are equal
     * even if their hours differ. A null description matches only another null description.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) { 
            return false; 
        }       
        if (this == obj) { 
            return true; 
        } 
        if (!(obj instanceof RegimenHorario)) { 
            return false; 
        } 
        final RegimenHorario other = (RegimenHorario) obj; 
        if (this.id != other.id) { 
            return false; 
        } 
        if ((this.descripcion == null) ? (other.descripcion != null) : !this.descripcion.equals(other.descripcion)) {
            return false; 
        } 
        return true; 
    }

    /**
     * XORs each character with key; a second pass with the same key restores the input.
     */
    private static String xorString(String input, int key) {

        char[] data = input.toCharArray();

        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }
}
