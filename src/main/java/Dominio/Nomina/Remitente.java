package Dominio.Nomina;

public class Remitente {
	private int Id;
	private String Nombre, Direccion, Telefono, Fax, EMail, Contacto;

	/**
	 * @return the id
	 */
	public int getId() {
		return Id;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return Nombre;
	}

	/**
	 * @return the direccion
	 */
	public String getDireccion() {
		return Direccion;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return Telefono;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return Fax;
	}

	/**
	 * @return the eMail
	 */
	public String getEMail() {
		return EMail;
	}

	/**
	 * @return the contacto
	 */
	public String getContacto() {
		return Contacto;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		Id = id;
	}

	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre(String nombre) {
		Nombre = nombre;
	}

	/**
	 * @param direccion
	 *            the direccion to set
	 */
	public void setDireccion(String direccion) {
		Direccion = direccion;
	}

	/**
	 * @param telefono
	 *            the telefono to set
	 */
	public void setTelefono(String telefono) {
		Telefono = telefono;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		Fax = fax;
	}

	/**
	 * @param eMail
	 *            the eMail to set
	 */
	public void setEMail(String eMail) {
		EMail = eMail;
	}

	/**
	 * @param contacto
	 *            the contacto to set
	 */
	public void setContacto(String contacto) {
		Contacto = contacto;
	}

	public Remitente(String res, String dom, String tel, String con) {
		this.Nombre = res;
		this.Direccion = dom;
		this.Telefono = tel;
		this.Contacto = con;
	}

	public Remitente(int id, String nombre, String direccion, String telefono, String fax, String email, String contacto) {
		Id = id;
		Nombre = nombre;
		Direccion = direccion;
		Telefono = telefono;
		Fax = fax;
		EMail = email;
		Contacto = contacto;
	}

	public Remitente(String res, String dom, String tel, String con, String mail) {
		this.Nombre = res;
		this.Direccion = dom;
		this.Telefono = tel;
		this.EMail = mail;
		this.Contacto = con;
	}

}
