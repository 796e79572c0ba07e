/*
 * Collects the values for one receipt: person identity, employer data, job details, amount totals,
 * an amount in words, rounding, a bank account, a logo image, and several dates and labels. Every
 * field except the logo is a String, so values arrive already formatted and come back unchanged;
 * the class does no arithmetic and no checks. The class needs JavaFX only for the logo's Image
 * type. There is only the implicit no-argument constructor, so every field starts null and must be
 * set through its setter before it is read.
 */
package Dominio.Datos;

import javafx.scene.image.Image;

public class DatosRecibo {
	
	/**
	 * idPer is kept as text, so comparisons must use equals rather than numeric order.
	 */
	private String idPer;
	private String fecha;
	private String fechaPago;
	private String rut;
	private String nombre;
	private String apellido;
	private String ci;
	private String observacion;
	private String documento;
	private String sector;
	/**
	 * The employer-side values grsgr, bse, pbs and mtss are stored and returned exactly as given.
	 */
	private String nombre_empresa;
	private String grsgr;
	private String bse;
	private String pbs;
	private String direccion;
	private String mtss;
	private String cargo;
	private String horario;
	private String ingreso;
	private String contrato;
	/**
	 * The totals block is all text. Any relation between haberes, descuentos, neto and liquido
	 * must be worked out by whoever sets them, because nothing here computes one from another.
	 */
	private String gravado;
	private String haberes;
	private String descuentos;
	private String gravadoIRPF;
	private String computable;
	private String deduccionesIRPF;
	private String neto;
	private String liquido;

	/**
	 * numeroLetras and redondeo are independent strings; nothing derives them from liquido or
	 * neto, so updating a total means updating these too.
	 */
	private String numeroLetras;
	private String redondeo;
	
	private String nroCuenta;	
	private String banco;
	/**
	 * This is the only field that is not a String. Because it is a JavaFX Image, loading this
	 * class requires JavaFX at runtime.
	 */
	private Image logo;
	private String fechaRe;
	private String tituloFeRe;
	/**
	 * activo is a String rather than a boolean, so callers must compare its text.
	 */
	private String activo;


	public String getActivo() {
		return activo;
	}

	public void setActivo(String activo) {
		this.activo = activo;
	}

	public String getIdPer() {
		return idPer;
	}

	public void setIdPer(String idPer) {
		this.idPer = idPer;
	}

	/**
	 * tituloFeRe and fechaRe have separate setters, so either can be null while the other is
	 * filled.
	 */
	public String getTituloFeRe() {
		return tituloFeRe;
	}

	public String getFechaRe() {
		return fechaRe;
	}

	public void setFechaRe(String fechaRe) {
		this.fechaRe = fechaRe;
	}

	public void setTituloFeRe(String tituloFeRe) {
		this.tituloFeRe = tituloFeRe;
	}

	public String getNroCuenta() {
		return nroCuenta;
	}

	public String getBanco() {
		return banco;
	}

	/**
	 * Stores the Image reference itself, so one loaded logo can be shared by many receipts without
	 * copying.
	 */
	public void setLogo(Image logo) {
		this.logo = logo;
	}

	public Image getLogo() {
		return this.logo;
	}

	public void setNroCuenta(String nroCuenta) {
		this.nroCuenta = nroCuenta;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public void setRedondeo(String redondeo) {
		this.redondeo = redondeo;
	}

	/**
	 * fechaPago is independent of fecha; setting one leaves the other unchanged.
	 */
	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;

	}

	public String getFechaPago() {
		return fechaPago;
	}

	public String getRedondeo() {
		return redondeo;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setNumeroLetras(String numeroLetras) {
		this.numeroLetras = numeroLetras;
	}

	public String getNumeroLetras() {
		return numeroLetras;
	}

	public void setRut(String rut) {
		this.rut = rut;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public void setCi(String ci) {
		this.ci = ci;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setNombre_empresa(String nombre_empresa) {
		this.nombre_empresa = nombre_empresa;
	}

	public void setGrsgr(String grsgr) {
		this.grsgr = grsgr;
	}

	public void setBse(String bse) {
		this.bse = bse;
	}

	public void setPbs(String pbs) {
		this.pbs = pbs;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public void setMtss(String mtss) {
		this.mtss = mtss;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public void setHorario(String horario) {
		this.horario = horario;
	}

	public void setIngreso(String ingreso) {
		this.ingreso = ingreso;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public void setGravado(String gravado) {
		this.gravado = gravado;
	}

	public void setHaberes(String haberes) {
		this.haberes = haberes;
	}

	public void setDescuentos(String descuentos) {
		this.descuentos = descuentos;
	}

	public void setGravadoIRPF(String gravadoIRPF) {
		this.gravadoIRPF = gravadoIRPF;
	}

	public void setComputable(String computable) {
		this.computable = computable;
	}

	public void setDeduccionesIRPF(String deduccionesIRPF) {
		this.deduccionesIRPF = deduccionesIRPF;
	}

	public void setNeto(String neto) {
		this.neto = neto;
	}

	public void setLiquido(String liquido) {
		this.liquido = liquido;
	}
	
	public String getFecha() {
		return fecha;
	}

	public String getRut() {
		return rut;
	}

	public String getNombre() {
		return nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public String getCi() {
		return ci;
	}

	public String getObservacion() {
		return observacion;
	}

	public String getDocumento() {
		return documento;
	}

	public String getSector() {
		return sector;
	}

	public String getNombre_empresa() {
		return nombre_empresa;
	}

	public String getGrsgr() {
		return grsgr;
	}

	public String getBse() {
		return bse;
	}

	public String getPbs() {
		return pbs;
	}

	public String getDireccion() {
		return direccion;
	}

	public String getMtss() {
		return mtss;
	}

	public String getCargo() {
		return cargo;
	}

	public String getHorario() {
		return horario;
	}

	public String getIngreso() {
		return ingreso;
	}

	public String getContrato() {
		return contrato;
	}

	public String getGravado() {
		return gravado;
	}

	public String getHaberes() {
		return haberes;
	}

	public String getDescuentos() {
		return descuentos;
	}

	public String getGravadoIRPF() {
		return gravadoIRPF;
	}

	public String getComputable() {
		return computable;
	}

	public String getDeduccionesIRPF() {
		return deduccionesIRPF;
	}

	public String getNeto() {
		return neto;
	}

	public String getLiquido() {
		return liquido;
	}
}
