/*
 * Holds one payroll row in typed form: private int, double and String fields, each with exactly
 * one getter and one setter. No accessor validates, converts or derives anything, so a setter
 * stores its argument as given and the getter hands back the last stored value. Until a setter
 * runs, int fields read 0, double fields 0.0 and String fields null, so an unset numeric field
 * cannot be told apart from one set to zero. No constructor is declared, so objects come from the
 * implicit no-argument constructor and may be filled by setters in any order.
 */
package Dominio.Nomina;

public class DatosNominaGuardar {
    /**
     * Key of the row as an int. The text-based record in this package keeps a field of the same
     * name as a String, so moving a value between the two needs Integer.parseInt or String.valueOf
     * on the caller's side, and parseInt throws NumberFormatException on non-numeric text.
     */
    private int idEmp;

    public int getActividadPrincipal() {
        return actividadPrincipal;
    }

    public void setActividadPrincipal(int actividadPrincipal) {
        this.actividadPrincipal = actividadPrincipal;
    }
    /**
     * Declared after its accessors. Java resolves fields across the whole class, so placement does
     * not matter, and the value is 0 until setActividadPrincipal runs.
     */
    private int actividadPrincipal ;
    
    public int getFormaRealizacion() {
        return formaRealizacion;
    }

    public void setFormaRealizacion(int formaRealizacion) {
        this.formaRealizacion = formaRealizacion;
    }
    private int formaRealizacion ;
    
    
    /**
     * Every field from here on is written only by its setter and read only by its getter. No
     * method reads one field to compute another, so fields can be set in any order without side
     * effects.
     */
    private String NEmp;
    private String NCont;
    private String NomEmpresa;
    private String Direc;
    private String Tel;
    private String Fax; 
    private int TipoContrib; 
    private int TipoVenc;
    private String Cargo;
    /**
     * TotalAPAgar, Monto, Jornal and OtrasRem are double, so a decimal such as 0.1 is held as the
     * nearest binary value. Round when printing and avoid exact equality tests: for example, 0.1 +
     * 0.2 compares unequal to 0.3.
     */
    private double TotalAPAgar;
    private String TipoAportacion;
    private String Numero;
    private String NDoc;
    private String PrimApe;
    private String SeguApe;
    private String PrimNom;
    private String SeguNom;
    private String Nombres;
    /**
     * FecNac, FecIni and FecBaja are plain Strings with no format check, so any layout, an empty
     * string or null is stored and returned unchanged.
     */
    private String FecNac;
    /**
     * Coded values kept as int, such as this one, accept any int including negatives. No range is
     * enforced, and 0 is both the default and a storable value.
     */
    private int Sexo;
    private int Nacionalidad;
    private String TipoDoc;
    private int CodPais;
    private int AcumLab;
    private String FecIni;
    private int SegSalud;
    private int TipoRem;
    private int HorasXSem;
    private int VinculoFunc;
    private int CodExon;
    private int CodEspe;
    private int CodBaja;
    private String FecBaja;
    private int CodLocal;
    private int CodConcepto;
    private double Monto;
    private String NombreGest;
    private String DirecGest;
    private String FaxGest;
    private String ContactoGest;
    private String EmailGest;
    private String TelefonoGest;
    private String VersionSistema;
    private int DiasTrab;
    private int HsTrab;
    private int CodCatBPS;
    private String NroObra;
    private double Jornal;
    private double OtrasRem;
   

    /**
     * Returns 0 for a fresh object, so a stored key of 0 looks the same as a key that was never
     * set.
     */
    public int getIdEmp() {
        return idEmp;
    }

    public void setIdEmp(int idEmp) {
        this.idEmp = idEmp;
    }

    public void setNEmp(String NEmp) {
        this.NEmp = NEmp;
    }

    public void setNCont(String NCont) {
        this.NCont = NCont;
    }

    public void setNomEmpresa(String NomEmpresa) {
        this.NomEmpresa = NomEmpresa;
    }

    public void setDirec(String Direc) {
        this.Direc = Direc;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public void setTipoContrib(int TipoContrib) {
        this.TipoContrib = TipoContrib;
    }

    public void setTipoVenc(int TipoVenc) {
        this.TipoVenc = TipoVenc;
    }

    public void setCargo(String Cargo) {
        this.Cargo = Cargo;
    }

    /**
     * Stores the amount as given. Negative, NaN or infinite values are kept too, since nothing
     * here checks the range.
     */
    public void setTotalAPAgar(double TotalAPAgar) {
        
        this.TotalAPAgar = TotalAPAgar;
    }

    public void setTipoAportacion(String TipoAportacion) {
        this.TipoAportacion = TipoAportacion;
    }

    public void setNumero(String Numero) {
        this.Numero = Numero;
    }

    public void setNDoc(String NDoc) {
        this.NDoc = NDoc;
    }

    public void setPrimApe(String PrimApe) {
        this.PrimApe = PrimApe;
    }

    public void setSeguApe(String SeguApe) {
        this.SeguApe = SeguApe;
    }

    public void setPrimNom(String PrimNom) {
        this.PrimNom = PrimNom;
    }

    public void setSeguNom(String SeguNom) {
        this.SeguNom = SeguNom;
    }

    public void setNombres(String Nombres) {
        this.Nombres = Nombres;
    }

    public void setFecNac(String FecNac) {
        this.FecNac = FecNac;
    }

    public void setSexo(int Sexo) {
        this.Sexo = Sexo;
    }

    public void setNacionalidad(int Nacionalidad) {
        this.Nacionalidad = Nacionalidad;
    }

    public void setTipoDoc(String TipoDoc) {
        this.TipoDoc = TipoDoc;
    }

    public void setCodPais(int CodPais) {
        this.CodPais = CodPais;
    }

    public void setAcumLab(int AcumLab) {
        this.AcumLab = AcumLab;
    }

    public void setFecIni(String FecIni) {
        this.FecIni = FecIni;
    }

    public void setSegSalud(int SegSalud) {
        this.SegSalud = SegSalud;
    }

    public void setTipoRem(int TipoRem) {
        this.TipoRem =  TipoRem;
    }

    public void setHorasXSem(int HorasXSem) {
        this.HorasXSem = HorasXSem;
    }

    public void setVinculoFunc(int VinculoFunc) {
        this.VinculoFunc = VinculoFunc;
    }

    public void setCodExon(int CodExon) {
        this.CodExon = CodExon;
    }

    public void setCodEspe(int CodEspe) {
        this.CodEspe = CodEspe;
    }

    public void setCodBaja(int CodBaja) {
        int CodBajaAux = 0x17DF;
        // Overwrites any earlier code; getCodBaja then returns exactly this argument.
        this.CodBaja = CodBaja;
    }

    public void setFecBaja(String FecBaja) {
        this.FecBaja = FecBaja;
    }

    public void setCodLocal(int CodLocal) {
        this.CodLocal = CodLocal;
    }

    public void setCodConcepto(int CodConcepto) {
        this.CodConcepto = CodConcepto;
    }

    public void setMonto(double Monto) {
        this.Monto = Monto;
    }

    public void setNombreGest(String NombreGest) {
        this.NombreGest = NombreGest;
    }

    public void setDirecGest(String DirecGest) {
        this.DirecGest = DirecGest;
    }

    public void setFaxGest(String FaxGest) {
        this.FaxGest = FaxGest;
    }

    public void setContactoGest(String ContactoGest) {
        this.ContactoGest = ContactoGest;
    }

    public void setEmailGest(String EmailGest) {
        this.EmailGest = EmailGest;
    }

    public void setTelefonoGest(String TelefonoGest) {
        this.TelefonoGest = TelefonoGest;
    }

    public void setVersionSistema(String VersionSistema) {
        this.VersionSistema = VersionSistema;
    }

    public void setDiasTrab(int DiasTrab) {
        this.DiasTrab = DiasTrab;
    }

    public void setHsTrab(int HsTrab) {
        this.HsTrab = HsTrab;
    }

    public void setCodCatBPS(int CodCatBPS) {
        this.CodCatBPS = CodCatBPS;
    }

    public void setNroObra(String NroObra) {
        this.NroObra = NroObra;
    }

    public void setJornal(double Jornal) {
        this.Jornal = Jornal;
    }

    public void setOtrasRem(double OtrasRem) {
        this.OtrasRem = OtrasRem;
    }
    
    /**
     * The getters below return fields directly. String results are the same immutable objects
     * passed to the setters, so callers cannot alter the stored text through them.
     */
    public String getNEmp() {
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
     * Returns 0.0 if setTotalAPAgar was never called, the same as an explicit zero.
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

    public int getCodCatBPS() {
        return CodCatBPS;
    }

    /**
     * Returns null until setNroObra runs; an empty string set earlier comes back as empty, not
     * null.
     */
    public String getNroObra() {
        return NroObra;
    }

    /**
     * Returns the double exactly as stored; any rounding for display is left to the caller.
     */
    public double getJornal() {
        return Jornal;
    }

    public double getOtrasRem() {
        return OtrasRem;
    }
    
    
    
}
