/*
 * Holds a serial with start and end Fecha values, plus an int tipo, an access date, mac text and
 * owner data such as name, document, address, place, mail and phone. The three constructors fill
 * growing subsets: serial and dates, then tipo too, then all owner data. Any field a constructor
 * skips keeps its Java default until a setter runs. id, contra and acceso are set only through
 * setters.
 */
package Dominio;

import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;

public class Val {
	private int id;
	/**
	 * The field name is capitalized. setSerial assigns it without this, because its parameter is
	 * the lowercase serial, so there is no shadowing.
	 */
	private String Serial;
	private Fecha ini;
	private Fecha fin;
	private int tipo;
	/**
	 * No constructor sets acceso, so it stays null until setAcceso runs.
	 */
	private Fecha acceso;
	private String mac;
	private String nombre;
	private String apellido;
	private String direccion;
	private String contra;
	/**
	 * Filled from the full constructor's emision parameter or from setFecha, and read back through
	 * getFecha.
	 */
	private Fecha fecha;
	private String doc;
	private Departamento departamento;
	private Localidad localidad;
	private String mail;
	private String telefono;
	
	/**
	 * tipo stays 0 and all other object fields stay null here.
	 */
	public Val(String Serial, Fecha ini ,Fecha fin) {
		this.Serial = Serial;
		this.ini = ini;
		this.fin = fin;
	}
	
	public String getContra() {
		return contra;
	}
	public void setContra(String contra) {
		this.contra = contra;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return this.id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * Copies each parameter to the field of the same name, except emision, which goes to fecha.
	 * acceso, id and contra are left unset.
	 */
	public Val(String Serial, Fecha ini ,Fecha fin,int tipo,String mac,String nombre,String apellido,String direccion,Fecha emision,String doc,Departamento departamento,Localidad localidad,String mail,String telefono) {
		this.Serial = Serial;
		this.ini = ini;
		this.fin = fin;
		this.tipo = tipo;
		this.mac = mac;
		this.nombre = nombre;
		this.apellido = apellido;
		this.direccion = direccion;
		this.fecha = emision;
		this.doc = doc;
		this.departamento = departamento;
		this.localidad = localidad;
		this.mail = mail;
		this.telefono = telefono;
	}
	public void setApellido(String apellido) {
		this.apellido = apellido;
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public void setFecha(Fecha fecha) {
		this.fecha = fecha;
	}
	public void setDoc(String doc) {
		this.doc = doc;
	}
	public void setDepartamento(Departamento departamento) {
		this.departamento = departamento;
	}
	public void setLocalidad(Localidad localidad) {
		this.localidad = localidad;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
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
		return doc;
	}
	public Departamento getDepartamento() {
		return departamento;
	}
	public Localidad getLocalidad() {
		return localidad;
	}
	public String getMail() {
		return mail;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getMac() {
		return mac;
	}
	public void setAcceso(Fecha acceso) {
		this.acceso = acceso;
	}
	public Fecha getAcceso() {
		return this.acceso;
	}
	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public int getTipo() {
		return this.tipo;
	}
	
	/**
	 * Works like the three-argument constructor but also sets tipo; the owner fields stay null.
	 */
	public Val(String Serial, Fecha ini ,Fecha fin,int tipo) {
		this.Serial = Serial;
		this.ini = ini;
		this.fin = fin;
		this.tipo = tipo;
	}
	
	public String getSerial() {
		return Serial;
	}
	public Fecha getIni() {
		return ini;
	}
	public Fecha getFin () {
		return fin;
	}
	public void setSerial(String serial) {
		Serial = serial;
	}
	public void setIni(Fecha ini) {
		this.ini = ini;
	}
	public void setFin(Fecha fin) {
		this.fin = fin;
	}
	/**
	 * XORs each char of data with key and returns a new String of equal length. The compound
	 * assignment narrows each int result back to char.
	 */
	private static String aplicarXor(String data, int key) {
        char[] dataChar = data.toCharArray();
        for (int i = 0; i < dataChar.length; i++) {
            dataChar[i] ^= key;
        }
        return new String(dataChar);
    }
}
