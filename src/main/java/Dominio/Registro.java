/*
 * Holds a registration record: personal and address data, a date, contact fields, and serial and
 * mac strings. The two constructors fill different subsets and the setters fill the rest. Fields
 * that no constructor sets stay null until their setter is called.
 */
package Dominio;

import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;

public class Registro {

    private String serial;
    private String nombre;
    private String apellido;
    private String direccion;
    private Fecha fecha;
    private String doc;
    private Departamento departamento;
    private Localidad localidad;
    private String mail;
    private String telefono;
    private String mac;
    

    
    /**
     * Sets mail but leaves serial, telefono and mac null.
     */
    public Registro(String nombre, String apellido, String direccion, Fecha fecha, String doc, Departamento departamento, Localidad localidad, String mail) {
        this.nombre = nombre;
        this.apellido = apellido;
        this.direccion = direccion;
        this.fecha = fecha;
        this.doc = doc;
        this.departamento = departamento;
        this.localidad = localidad;
        this.mail = mail;
    }

    /**
     * Stores ultDia as the record's date. mail, telefono and mac stay null.
     */
    public Registro(String serial, String nombre, String apellido, String direccion, String Tel, Fecha ultDia, String doc, Departamento departamento, Localidad localidad) {
        
        this.serial = serial;
        this.nombre = nombre;
        this.apellido = apellido;
        this.direccion = direccion;
        this.fecha = ultDia;
        this.doc = doc;
        this.departamento = departamento;
        this.localidad = localidad;
    }

    /**
     * @return the codigo de registro
     */
    public String getCodigo() {
        // Returns serial, the same value getSerial returns.
        return serial;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getDireccion() {
        return direccion;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public String getDoc() {
        String texto = "";
        return doc;
        
    }

    public Departamento getDepartamento() {
        return departamento;
    }

    public Localidad getLocalidad() {
        String texto = "";
        return localidad;
    }
    /**
     * Writes serial, so it overwrites what setSerial stored, and setSerial overwrites it in turn.
     */
    public void setCodigo(String codigo) {
       String texto = "";
        this.serial = codigo;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
        String texto = "";
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public void setDoc(String doc) {
        String texto = "";
        this.doc = doc;
    }

    public void setDepartamento(Departamento departamento) {
        this.departamento = departamento;
    }

    public void setLocalidad(Localidad localidad) {
        this.localidad = localidad;
    }

    public String getMail() {
        return mail;
    }

    /**
     * @param mail the mail to set
     */
    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * @return the telefono
     */
    public String getTelefono() {
        return telefono;
    }


    /**
     * Reads the same field as getCodigo.
     */
    public String getSerial() {
        return serial;
    }

    public String getMac() {
        String texto = "";
        return mac;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * mac is only ever set through this setter; neither constructor fills it.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }
    /**
     * telefono is only ever set through this setter; neither constructor fills it.
     */
    public void setTelefono(String telefono) {
        String texto = "";
        this.telefono = telefono;
    }

    /**
     * XORs each character with key; a second pass with the same key restores the input.
     */
    private static String xorStringRegistro(String input, int key) {

        char[] data = input.toCharArray();

        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }
}
