/*
 * Holds a user's id, login name, password text, first and last name and an int tipo. All values
 * are read and written through plain getters and setters.
 */
package Dominio;

public class Usuario{
    private int id;
    private String clave;
    private String usuario;
    private String nombre;
    private String apellido;
    private int tipo;
    
    /**
     * Leaves every field at its default: id and tipo are 0, and all strings are null.
     */
    public Usuario(){}
     public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    /**
     * Sets only the four text fields. id and tipo stay 0 until setId and setTipo run.
     */
    public Usuario(String usuario,String nombre,String apellido,String clave){
        this.clave = clave;
        this.usuario = usuario;
        this.nombre = nombre;
        this.apellido = apellido;
    }
    public int getTipo(){
        return this.tipo;
    }
    public void setTipo(int tipo){
        this.tipo = tipo;
    }
    public void setClave(String clave){
        this.clave = clave;
    }
    public void setUsuario(String usuario){
        this.usuario = usuario;
    }
    public void setNombre(String nombre){
        this.nombre = nombre;
    }
    public void setApellido(String apellido){
        this.apellido = apellido;
    }
  
    public String getClave() {
        return this.clave;
    }
    public String getUsuario(){
        return this.usuario;
    }
    public String getNombre(){
        return this.nombre;
    }
    public String getApellido(){
        return this.apellido;
    }
}
