package Dominio.Nomina;

/**
 * Es un dominio de la aplicación que encapsula la informacion de los
 * remitentes de las nominas
 * 
 */
public class NomEmpresa {

	private int tipoReg; // tipo de registro
	private String tipoDeclaracion; // 'DJ'
	private String version;
	private String aplicacion;
	private String numeroEmpresa;
	private String numeroContribuyente; // AGENTE DE PERCEPCIÓN
	private String tipoAporta; // tipo de contribuyente

	public NomEmpresa() {
	}

	public NomEmpresa(int tipoReg, String tipoDeclaracion, String version, String aplicacion, String numeroEmpresa,
			String numeroContribuyente, String tipoAporta, String denominacion, String domicilio, String telefono) {
		this.tipoReg = tipoReg;
		this.tipoDeclaracion = tipoDeclaracion;
		this.version = version;
		this.aplicacion = aplicacion;
		this.numeroEmpresa = numeroEmpresa;
		this.numeroContribuyente = numeroContribuyente;
		this.tipoAporta = tipoAporta;
		this.denominacion = denominacion;
		this.domicilio = domicilio;
		this.telefono = telefono;
	}

	private String denominacion; // denominación igual que el banco
	private String domicilio;
	private String telefono;

	/**
	 * @param tipoReg
	 *            the tipoReg to set
	 */
	public void setTipoReg(int tipoReg) {
		this.tipoReg = tipoReg;
	}

	/**
	 * @param tipoDeclaracion
	 *            the tipoDeclaracion to set
	 */
	public void setTipoDeclaracion(String tipoDeclaracion) {
		this.tipoDeclaracion = tipoDeclaracion;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @param aplicacion
	 *            the aplicacion to set
	 */
	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	/**
	 * @param numeroEmpresa
	 *            the numeroEmpresa to set
	 */
	public void setNumeroEmpresa(String numeroEmpresa) {
		this.numeroEmpresa = numeroEmpresa;
	}

	/**
	 * @param numeroContribuyente
	 *            the numeroContribuyente to set
	 */
	public void setNumeroContribuyente(String numeroContribuyente) {
		this.numeroContribuyente = numeroContribuyente;
	}

	/**
	 * @param tipoAporta
	 *            the tipoAporta to set
	 */
	public void setTipoAporta(String tipoAporta) {
		this.tipoAporta = tipoAporta;
	}

	/**
	 * @param denominacion
	 *            the denominacion to set
	 */
	public void setDenominacion(String denominacion) {
		this.denominacion = denominacion;
	}

	/**
	 * @param domicilio
	 *            the domicilio to set
	 */
	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	/**
	 * @param telefono
	 *            the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	/**
	 * @return the tipoReg
	 */
	public int getTipoReg() {
		return tipoReg;
	}

	/**
	 * @return the tipoDeclaracion
	 */
	public String getTipoDeclaracion() {
		return tipoDeclaracion;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @return the aplicacion
	 */
	public String getAplicacion() {
		return aplicacion;
	}

	/**
	 * @return número de la empresa
	 */
	public String getNumeroEmpresa() {
		return numeroEmpresa;
	}

	/**
	 * @return número de agente de percepción
	 */
	public String getNumeroContribuyente() {
		return numeroContribuyente;
	}

	/**
	 * @return the tipoAporta
	 */
	public String getTipoAporta() {
		return tipoAporta;
	}

	public String getDenominacion() {
		return denominacion;
	}

	public String getDomicilio() {
		return domicilio;
	}

	public String getTelefono() {
		return telefono;
	}

}
