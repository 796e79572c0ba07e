package Dominio.Nomina;

public class DatosRectificativa {

	// para identificar a la empresa
	String NEmp;
	String NCont; // número de contribuyente
	String NomEmpresa; // denominación
	String Direc; // domicilio fiscal
	String Tel;// telefono
	String Fax;

	// tipo de contribuyente al BPS
	int TipoContrib;

	int TipoVenc; // 0 común, 99 DEC jubilados
	String Cargo; // MULTIEMPLEO o Declaración jurada
	double TotalAPAgar;
	String TipoAportacion;
	// datos personales
	String Numero, NDoc, PrimApe, SeguApe, PrimNom, SeguNom, Nombres, FecNac;
	int Sexo, Nacionalidad;
	String TipoDoc;
	int CodPais;
	int AcumLab; // 0 no, 1 sí
	String FecIni;
	int SegSalud; // codigo AFIIS
	int TipoRem; // tipo de remundeneración
	int HorasXSem;
	int VinculoFunc; // tipo de vinculación funcional
	int CodExon;
	int CodEspe;
	int CodBaja;
	String FecBaja; // aaaammdd

	// concepto gestionado
	int CodLocal;
	int CodConcepto; // código de concepto
	double Monto;

	// gestión a presentar
	String NombreGest, DirecGest, FaxGest, ContactoGest, EmailGest, TelefonoGest, VersionSistema;

	// requeridos
	int DiasTrab, HsTrab, CodCatBPS;
	String NroObra;
	double Jornal, OtrasRem;

	/**
	 * @param nEmp
	 *            the nEmp to set
	 */
	public void setNEmp(String nEmp) {
		NEmp = nEmp;
	}

	/**
	 * @param nCont
	 *            the nCont to set
	 */
	public void setNCont(String nCont) {
		NCont = nCont;
	}

	/**
	 * @param nomEmpresa
	 *            the nomEmpresa to set
	 */
	public void setNomEmpresa(String nomEmpresa) {
		NomEmpresa = nomEmpresa;
	}

	/**
	 * @param direc
	 *            the direc to set
	 */
	public void setDirec(String direc) {
		Direc = direc;
	}

	/**
	 * @param tel
	 *            the tel to set
	 */
	public void setTel(String tel) {
		Tel = tel;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		Fax = fax;
	}

	/**
	 * @param tipoContrib
	 *            the tipoContrib to set
	 */
	public void setTipoContrib(int tipoContrib) {
		TipoContrib = tipoContrib;
	}

	/**
	 * @param tipoVenc
	 *            the tipoVenc to set
	 */
	public void setTipoVenc(int tipoVenc) {
		TipoVenc = tipoVenc;
	}

	/**
	 * @param cargo
	 *            the cargo to set
	 */
	public void setCargo(String cargo) {
		Cargo = cargo;
	}

	/**
	 * @param d
	 *            the totalAPAgar to set
	 */
	public void setTotalAPAgar(double d) {
		TotalAPAgar = d;
	}

	/**
	 * @param tipoAportacion
	 *            the tipoAportacion to set
	 */
	public void setTipoAportacion(String tipoAportacion) {
		TipoAportacion = tipoAportacion;
	}

	/**
	 * @param numero
	 *            the numero to set
	 */
	public void setNumero(String numero) {
		Numero = numero;
	}

	/**
	 * @param nDoc
	 *            the nDoc to set
	 */
	public void setNDoc(String nDoc) {
		NDoc = nDoc;
	}

	/**
	 * @param primApe
	 *            the primApe to set
	 */
	public void setPrimApe(String primApe) {
		PrimApe = primApe;
	}

	/**
	 * @param seguApe
	 *            the seguApe to set
	 */
	public void setSeguApe(String seguApe) {
		SeguApe = seguApe;
	}

	/**
	 * @param primNom
	 *            the primNom to set
	 */
	public void setPrimNom(String primNom) {
		PrimNom = primNom;
	}

	/**
	 * @param seguNom
	 *            the seguNom to set
	 */
	public void setSeguNom(String seguNom) {
		SeguNom = seguNom;
	}

	/**
	 * @param nombres
	 *            the nombres to set
	 */
	public void setNombres(String nombres) {
		Nombres = nombres;
	}

	/**
	 * @param fecNac
	 *            the fecNac to set
	 */
	public void setFecNac(String fecNac) {
		FecNac = fecNac;
	}

	/**
	 * @param sexo
	 *            the sexo to set
	 */
	public void setSexo(int sexo) {
		Sexo = sexo;
	}

	/**
	 * @param nacionalidad
	 *            the nacionalidad to set
	 */
	public void setNacionalidad(int nacionalidad) {
		Nacionalidad = nacionalidad;
	}

	/**
	 * @param sDoc
	 *            the tipoDoc to set
	 */
	public void setTipoDoc(String sDoc) {
		TipoDoc = sDoc;
	}

	/**
	 * @param codPais
	 *            the codPais to set
	 */
	public void setCodPais(int codPais) {
		CodPais = codPais;
	}

	/**
	 * @param acumLab
	 *            the acumLab to set
	 */
	public void setAcumLab(int acumLab) {
		AcumLab = acumLab;
	}

	/**
	 * @param fecIni
	 *            the fecIni to set
	 */
	public void setFecIni(String fecIni) {
		FecIni = fecIni;
	}

	/**
	 * @param segSalud
	 *            the segSalud to set
	 */
	public void setSegSalud(int segSalud) {
		SegSalud = segSalud;
	}

	/**
	 * @param tipoRem
	 *            the tipoRem to set
	 */
	public void setTipoRem(int tipoRem) {
		TipoRem = tipoRem;
	}

	/**
	 * @param horasXSem
	 *            the horasXSem to set
	 */
	public void setHorasXSem(int horasXSem) {
		HorasXSem = horasXSem;
	}

	/**
	 * @param vinculoFunc
	 *            the vinculoFunc to set
	 */
	public void setVinculoFunc(int vinculoFunc) {
		VinculoFunc = vinculoFunc;
	}

	/**
	 * @param codExon
	 *            the codExon to set
	 */
	public void setCodExon(int codExon) {
		CodExon = codExon;
	}

	/**
	 * @param codEspe
	 *            the codEspe to set
	 */
	public void setCodEspe(int codEspe) {
		CodEspe = codEspe;
	}

	/**
	 * @param codBaja
	 *            the codBaja to set
	 */
	public void setCodBaja(int codBaja) {
		CodBaja = codBaja;
	}

	/**
	 * @param fecBaja
	 *            the fecBaja to set
	 */
	public void setFecBaja(String fecBaja) {
		FecBaja = fecBaja;
	}

	/**
	 * @param codLocal
	 *            the codLocal to set
	 */
	public void setCodLocal(int codLocal) {
		CodLocal = codLocal;
	}

	/**
	 * @param codConcepto
	 *            the codConcepto to set
	 */
	public void setCodConcepto(int codConcepto) {
		CodConcepto = codConcepto;
	}

	/**
	 * @param monto
	 *            the monto to set
	 */
	public void setMonto(double monto) {
		Monto = monto;
	}

	/**
	 * @param nombreGest
	 *            the nombreGest to set
	 */
	public void setNombreGest(String nombreGest) {
		NombreGest = nombreGest;
	}

	/**
	 * @param direcGest
	 *            the direcGest to set
	 */
	public void setDirecGest(String direcGest) {
		DirecGest = direcGest;
	}

	/**
	 * @param faxGest
	 *            the faxGest to set
	 */
	public void setFaxGest(String faxGest) {
		FaxGest = faxGest;
	}

	/**
	 * @param contactoGest
	 *            the contactoGest to set
	 */
	public void setContactoGest(String contactoGest) {
		ContactoGest = contactoGest;
	}

	/**
	 * @param emailGest
	 *            the emailGest to set
	 */
	public void setEmailGest(String emailGest) {
		EmailGest = emailGest;
	}

	/**
	 * @param telefonoGest
	 *            the telefonoGest to set
	 */
	public void setTelefonoGest(String telefonoGest) {
		TelefonoGest = telefonoGest;
	}

	/**
	 * @param versionSistema
	 *            the versionSistema to set
	 */
	public void setVersionSistema(String versionSistema) {
		VersionSistema = versionSistema;
	}

	/**
	 * @param diasTrab
	 *            the diasTrab to set
	 */
	public void setDiasTrab(int diasTrab) {
		DiasTrab = diasTrab;
	}

	/**
	 * @param hsTrab
	 *            the hsTrab to set
	 */
	public void setHsTrab(int hsTrab) {
		HsTrab = hsTrab;
	}

	/**
	 * @param codCatBPS
	 *            the codCatBPS to set
	 */
	public void setCodCatBPS(int codCatBPS) {
		CodCatBPS = codCatBPS;
	}

	/**
	 * @param nroObra
	 *            the nroObra to set
	 */
	public void setNroObra(String nroObra) {
		NroObra = nroObra;
	}

	/**
	 * @param jornal
	 *            the jornal to set
	 */
	public void setJornal(double jornal) {
		Jornal = jornal;
	}

	/**
	 * @param otrasRem
	 *            the otrasRem to set
	 */
	public void setOtrasRem(double otrasRem) {
		OtrasRem = otrasRem;
	}

	/**
	 * @return the nEmp
	 */
	public String getNEmp() {
		return NEmp;
	}

	/**
	 * @return the nCont
	 */
	public String getNCont() {
		return NCont;
	}

	/**
	 * @return the nomEmpresa
	 */
	public String getNomEmpresa() {
		return NomEmpresa;
	}

	/**
	 * @return the direc
	 */
	public String getDirec() {
		return Direc;
	}

	/**
	 * @return the tel
	 */
	public String getTel() {
		return Tel;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return Fax;
	}

	/**
	 * @return the tipoContrib
	 */
	public int getTipoContrib() {
		return TipoContrib;
	}

	/**
	 * @return the tipoVenc
	 */
	public int getTipoVenc() {
		return TipoVenc;
	}

	/**
	 * @return the cargo
	 */
	public String getCargo() {
		return Cargo;
	}

	/**
	 * @return the totalAPAgar
	 */
	public double getTotalAPAgar() {
		return TotalAPAgar;
	}

	/**
	 * @return the tipoAportacion
	 */
	public String getTipoAportacion() {
		return TipoAportacion;
	}

	/**
	 * @return the numero
	 */
	public String getNumero() {
		return Numero;
	}

	/**
	 * @return the nDoc
	 */
	public String getNDoc() {
		return NDoc;
	}

	/**
	 * @return the primApe
	 */
	public String getPrimApe() {
		return PrimApe;
	}

	/**
	 * @return the seguApe
	 */
	public String getSeguApe() {
		return SeguApe;
	}

	/**
	 * @return the primNom
	 */
	public String getPrimNom() {
		return PrimNom;
	}

	/**
	 * @return the seguNom
	 */
	public String getSeguNom() {
		return SeguNom;
	}

	/**
	 * @return the nombres
	 */
	public String getNombres() {
		return Nombres;
	}

	/**
	 * @return the fecNac
	 */
	public String getFecNac() {
		return FecNac;
	}

	/**
	 * @return the sexo
	 */
	public int getSexo() {
		return Sexo;
	}

	/**
	 * @return the nacionalidad
	 */
	public int getNacionalidad() {
		return Nacionalidad;
	}

	/**
	 * @return the tipoDoc
	 */
	public String getTipoDoc() {
		return TipoDoc;
	}

	/**
	 * @return the codPais
	 */
	public int getCodPais() {
		return CodPais;
	}

	/**
	 * @return the acumLab
	 */
	public int getAcumLab() {
		return AcumLab;
	}

	/**
	 * @return the fecIni
	 */
	public String getFecIni() {
		return FecIni;
	}

	/**
	 * @return the segSalud
	 */
	public int getSegSalud() {
		return SegSalud;
	}

	/**
	 * @return the tipoRem
	 */
	public int getTipoRem() {
		return TipoRem;
	}

	/**
	 * @return the horasXSem
	 */
	public int getHorasXSem() {
		return HorasXSem;
	}

	/**
	 * @return the vinculoFunc
	 */
	public int getVinculoFunc() {
		return VinculoFunc;
	}

	/**
	 * @return the codExon
	 */
	public int getCodExon() {
		return CodExon;
	}

	/**
	 * @return the codEspe
	 */
	public int getCodEspe() {
		return CodEspe;
	}

	/**
	 * @return the codBaja
	 */
	public int getCodBaja() {
		return CodBaja;
	}

	/**
	 * @return the fecBaja
	 */
	public String getFecBaja() {
		return FecBaja;
	}

	/**
	 * @return the codLocal
	 */
	public int getCodLocal() {
		return CodLocal;
	}

	/**
	 * @return the codConcepto
	 */
	public int getCodConcepto() {
		return CodConcepto;
	}

	/**
	 * @return the monto
	 */
	public double getMonto() {
		return Monto;
	}

	/**
	 * @return the nombreGest
	 */
	public String getNombreGest() {
		return NombreGest;
	}

	/**
	 * @return the direcGest
	 */
	public String getDirecGest() {
		return DirecGest;
	}

	/**
	 * @return the faxGest
	 */
	public String getFaxGest() {
		return FaxGest;
	}

	/**
	 * @return the contactoGest
	 */
	public String getContactoGest() {
		return ContactoGest;
	}

	/**
	 * @return the emailGest
	 */
	public String getEmailGest() {
		return EmailGest;
	}

	/**
	 * @return the telefonoGest
	 */
	public String getTelefonoGest() {
		return TelefonoGest;
	}

	/**
	 * @return the versionSistema
	 */
	public String getVersionSistema() {
		return VersionSistema;
	}

	/**
	 * @return the diasTrab
	 */
	public int getDiasTrab() {
		return DiasTrab;
	}

	/**
	 * @return the hsTrab
	 */
	public int getHsTrab() {
		return HsTrab;
	}

	/**
	 * @return the codCatBPS
	 */
	public int getCodCatBPS() {
		return CodCatBPS;
	}

	/**
	 * @return the nroObra
	 */
	public String getNroObra() {
		return NroObra;
	}

	/**
	 * @return the jornal
	 */
	public double getJornal() {
		return Jornal;
	}

	/**
	 * @return the otrasRem
	 */
	public double getOtrasRem() {
		return OtrasRem;
	}

}
