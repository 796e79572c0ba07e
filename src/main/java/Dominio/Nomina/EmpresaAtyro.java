package Dominio.Nomina;

/**
 * Es un dominio de la aplicación. Contiene los datos del remitente de
 * las declaraciones juradas
 * 
 * 
 */
public class EmpresaAtyro {

	private String numeroEmpresa;
	private String numeroContribuyente; // AGENTE DE PERCEPCIÓN
	private String tipoAporta; // tipo de contribuyente

	private String denominacion; // denominación igual que el banco
	private String domicilio;
	private String telefono;

	public EmpresaAtyro(String numeroEmpresa, String numeroContribuyente, String denominacion, String domicilio,
			String telefono) {

		this.numeroEmpresa = numeroEmpresa;
		this.numeroContribuyente = numeroContribuyente;
		this.denominacion = denominacion;
		this.domicilio = domicilio;
		this.telefono = telefono;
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

	/**
	 * @param numero
	 *            the numeroEmpresa to set
	 */
	public void setNumeroEmpresa(String numero) {
		this.numeroEmpresa = numero;
	}

	/**
	 * @param numero
	 *            the numeroContribuyente to set
	 */
	public void setNumeroContribuyente(String numero) {

		this.numeroContribuyente = numero;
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

	@Override
	public String toString() {

		return this.denominacion;

	}

}
