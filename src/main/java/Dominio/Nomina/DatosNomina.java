/*
 * Mutable holder that carries one record's values between the classes that fill it and those that
 * read it. Every field has one setter that only assigns and one getter that only returns, so data
 * goes in and out unchanged. Nothing is computed, checked or derived between the fields, and the
 * order in which setters are called does not matter.
 */
package Dominio.Nomina;

/**
 * No constructor is declared, so instances start from the implicit no-arg constructor and are
 * filled one setter at a time. Without equals or hashCode, two instances holding the same data
 * compare unequal.
 */
public class DatosNomina 
{
    
    /**
     * Fields are package-private, so other classes in Dominio.Nomina can read and write them
     * directly. Since the setters only assign, using the setters or the fields directly has the
     * same effect.
     */
    String NEmp;
    String NCont;
    String NomEmpresa;
    String Direc;
    String Tel;
    String Fax;
    /**
     * int fields start at 0, so an int that was never set reads the same as one set to 0.
     */
    int TipoContrib;
    int TipoVenc;
    String Cargo;
    /**
     * TotalAPAgar is a binary double: amounts such as 0.1 are not exact, and sums built from it
     * may show small rounding errors.
     */
    double TotalAPAgar;   
    String TipoAportacion;
    String Numero;
    
    /**
     * String fields start null and are never defaulted, so the getter for any String not yet set
     * returns null.
     */
    String NDoc;
    String PrimApe;
    String SeguApe;
    String PrimNom;
    String SeguNom;
    String Nombres;
    /**
     * FecNac, FecIni and FecBaja keep whatever text the caller passes; no format is parsed or
     * checked.
     */
    String FecNac;
    int Sexo;
    int Nacionalidad;
    String TipoDoc;
    int CodPais;
    int AcumLab;
    String FecIni;
    int SegSalud;
    int TipoRem;
    int HorasXSem;
    int VinculoFunc;
    int CodExon;
    int CodEspe;
    int CodBaja;
    String FecBaja; 
    int CodLocal;
    
    
    /**
     * Only one CodConcepto and Monto pair fits in an instance, so several pairs need several
     * instances.
     */
    int CodConcepto;
    double Monto;
    
    String NombreGest;
    String DirecGest;
    String FaxGest;
    String ContactoGest;
    String EmailGest;
    String TelefonoGest;

    String VersionSistema;
    
    int DiasTrab;
    int HsTrab;
    int CodCatBPS;
    String NroObra; 
    
    /**
     * Jornal and OtrasRem start at 0.0 and share TotalAPAgar's floating-point limits.
     */
    double Jornal;
    double OtrasRem;
    
    
    /**
     * Every setter stores its argument exactly as given, with no validation, trimming or null
     * check. Calling a setter again replaces the earlier value.
     */
    public void setNEmp(String nEmp) {
        this.NEmp = nEmp;
    }

    public void setNCont(String nCont) {
        this.NCont = nCont;
    }

    public void setNomEmpresa(String nomEmpresa) {
        this.NomEmpresa = nomEmpresa;
    }

    public void setDirec(String direc) {
        this.Direc = direc;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public void setFax(String fax) {
        this.Fax = fax;
    }

    public void setTipoContrib(int tipoContrib) {
        this.TipoContrib = tipoContrib;
    }

    public void setTipoVenc(int tipoVenc) {
        this.TipoVenc = tipoVenc;
    }

    public void setCargo(String cargo) {
        this.Cargo = cargo;
    }

    public void setTotalAPAgar(double totalAPAgar) {
        this.TotalAPAgar = totalAPAgar;
    }

    public void setTipoAportacion(String tipoAportacion) {
        this.TipoAportacion = tipoAportacion;
    }
    
    
    public void setNumero(String numero) {
        this.Numero = numero;
    }
    
        
    public void setNDoc(String nDoc) {
        this.NDoc = nDoc;
    }

    public void setPrimApe(String primApe) {
        this.PrimApe = primApe;
    }

    public void setSeguApe(String seguApe) {
        this.SeguApe = seguApe;
    }

    public void setPrimNom(String primNom) {
        this.PrimNom = primNom;
    }

    public void setSeguNom(String seguNom) {
        this.SeguNom = seguNom;
    }

    public void setNombres(String nombres) {
        this.Nombres = nombres;
    }

    public void setFecNac(String fecNac) {
        this.FecNac = fecNac;
    }

    public void setSexo(int sexo) {
        this.Sexo = sexo;
    }

    public void setNacionalidad(int nacionalidad) {
        this.Nacionalidad = nacionalidad;
    }

    public void setTipoDoc(String tipoDoc) {
        this.TipoDoc = tipoDoc;
    }

    public void setCodPais(int codPais) {
        this.CodPais = codPais;
    }

    public void setAcumLab(int acumLab) {
        this.AcumLab = acumLab;
    }

    public void setFecIni(String fecIni) {
        this.FecIni = fecIni;
    }

    public void setSegSalud(int segSalud) {
        this.SegSalud = segSalud;
    }

    public void setTipoRem(int tipoRem) {
        this.TipoRem = tipoRem;
    }

    public void setHorasXSem(int horasXSem) {
        this.HorasXSem = horasXSem;
    }

    public void setVinculoFunc(int vinculoFunc) {
        this.VinculoFunc = vinculoFunc;
    }

    public void setCodExon(int codExon) {
        this.CodExon = codExon;
    }

    public void setCodEspe(int codEspe) {
        this.CodEspe = codEspe;
    }

    public void setCodBaja(int codBaja) {
        this.CodBaja = codBaja;
    }

    public void setFecBaja(String fecBaja) {
        this.FecBaja = fecBaja;
    }

    public void setCodLocal(int codLocal) {
        this.CodLocal = codLocal;
    }

    public void setCodConcepto(int codConcepto) {
        this.CodConcepto = codConcepto;
    }

    public void setMonto(double monto) {
        this.Monto = monto;
    }
    
    
    public void setNombreGest(String nombreGest) {
        this.NombreGest = nombreGest;
    }

    public void setDirecGest(String direcGest) {
        this.DirecGest = direcGest;
    }

    public void setFaxGest(String faxGest) {
        this.FaxGest = faxGest;
    }

    public void setContactoGest(String contactoGest) {
        this.ContactoGest = contactoGest;
    }

    public void setEmailGest(String emailGest) {
        this.EmailGest= emailGest;
    }

    public void setTelefonoGest(String telefonoGest) {
        this.TelefonoGest = telefonoGest;
    }
    
    
    public void setVersionSistema(String versionSistema) {
        this.VersionSistema = versionSistema;
    }
    
    
    public void setDiasTrab(int diasTrab) {
        this.DiasTrab = diasTrab;
    }
    
    public void setHsTrab(int hsTrab) {
        this.HsTrab = hsTrab;
    }
    
    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field. Without it, the parameter would only be assigned to itself.
     */
    public void setCodCatBPS(int CodCatBPS) {
        this.CodCatBPS = CodCatBPS;
    }
     /**
      * The parameter is named obra but is stored in NroObra.
      */
     public void setNroObra(String obra) {
        this.NroObra = obra;
    }
     
    
    public void setJornal(double jornal) {
        this.Jornal = jornal;
    }
    
    public void setOtrasRem(double otrasRem) {
        this.OtrasRem = otrasRem;
    }
      
    
    
    
//GETTERS
    
    public String getNEmp() {
        // Each getter returns the stored value as is, null for a String never set.
        return NEmp;
    }

    public String getNCont() {
        return NCont;
    }

    public String getNomEmpresa() {
        return NomEmpresa;
    }

    public String getDirec() {
        return Direc;
    }

    public String getTel() {
        return Tel;
    }

    public String getFax() {
        return Fax;
    }

    public int getTipoContrib() {
        return TipoContrib;
    }

    public int getTipoVenc() {
        return TipoVenc;
    }

    public String getCargo() {
        return Cargo;
    }

    /**
     * Returns the double as stored; no rounding or formatting is applied, so display code must
     * format it itself.
     */
    public double getTotalAPAgar() {
        return TotalAPAgar;
    }

    public String getTipoAportacion() {
        return TipoAportacion;
    }

    public String getNumero() {
        return Numero;
    }

    public String getNDoc() {
        return NDoc;
    }

    public String getPrimApe() {
        return PrimApe;
    }

    public String getSeguApe() {
        return SeguApe;
    }

    public String getPrimNom() {
        return PrimNom;
    }

    public String getSeguNom() {
        return SeguNom;
    }

    public String getNombres() {
        return Nombres;
    }

    public String getFecNac() {
        return FecNac;
    }

    public int getSexo() {
        return Sexo;
    }

    public int getNacionalidad() {
        return Nacionalidad;
    }

    public String getTipoDoc() {
        return TipoDoc;
    }

    public int getCodPais() {
        return CodPais;
    }

    public int getAcumLab() {
        return AcumLab;
    }

    public String getFecIni() {
        return FecIni;
    }

    public int getSegSalud() {
        return SegSalud;
    }

    public int getTipoRem() {
        return TipoRem;
    }

    public int getHorasXSem() {
        return HorasXSem;
    }

    public int getVinculoFunc() {
        return VinculoFunc;
    }

    public int getCodExon() {
        return CodExon;
    }

    public int getCodEspe() {
        return CodEspe;
    }

    public int getCodBaja() {
        return CodBaja;
    }

    public String getFecBaja() {
        return FecBaja;
    }

    public int getCodLocal() {
        return CodLocal;
    }

    public int getCodConcepto() {
        return CodConcepto;
    }

    /**
     * Like the other doubles, Monto is returned unrounded and is 0.0 until set.
     */
    public double getMonto() {
        return Monto;
    }
    
    
    public String getNombreGest() {
        return NombreGest;
    }
    
    public String getDirecGest() {
        return DirecGest;
    }

    public String getFaxGest() {
        return FaxGest;
    }
    
    public String getContactoGest() {
        return ContactoGest;
    }
    
    
    public String getEmailGest() {
        return EmailGest;
    }

    public String getTelefonoGest() {
        return TelefonoGest;
    }



    public String getVersionSistema() {
        return VersionSistema;
    }
    
    

    public int getDiasTrab() {
        return DiasTrab;
    }
    
    public int getHsTrab() {
        return HsTrab;
    }
    
           
    /**
     * Returns the value given to setCodCatBPS, or 0 if that setter was never called.
     */
    public int getCodCatBPS() {
        return CodCatBPS;
    }

    public String getNroObra() {
        return NroObra;
    }
    
    public double getJornal() {
        return Jornal;
    }

    public double getOtrasRem() {
        return OtrasRem;
    }

}
