/*
 * Holds one payroll row with every field kept as a String, so numeric and coded values travel as
 * text with no parsing, trimming or validation. Each setter stores its argument unchanged and each
 * getter returns it; unset fields read null, and an empty string stays distinct from null. Two
 * fields have duplicate accessors that differ only in case: setdoc, setDoc, getdoc and getDoc all
 * touch doc, and setnac, setNac, getnac and getNac all touch nac, so either spelling sees writes
 * made through the other. Many accessor names match the typed record in the same package, where
 * those names carry int or double values.
 */
package Dominio.Nomina;

public class DatosNominaString {
    /**
     * Key of the row as text. To match the typed record's int idEmp it must be parsed: "42"
     * becomes 42, while "42a" or null makes Integer.parseInt throw.
     */
    private String idEmp;
    
    private String NEmp;
    private String NCont;
    private String NomEmpresa;
    private String Direc;
    private String Tel;
    private String Fax;
    private String TipoContrib;
    private String TipoVenc;
    private String Cargo;
    /**
     * Amounts kept as text preserve the digits supplied, so "1500.10" reads back as "1500.10",
     * whereas the typed record's double would hold only the nearest binary value.
     */
    private String TotalAPAgar;
    private String TipoAportacion;
    private String Numero;
    /**
     * Written by both setdoc and setDoc and read by both getdoc and getDoc; whichever setter ran
     * last decides the value.
     */
    private String doc;
    private String PrimApe;
    private String SeguApe;
    private String PrimNom;
    private String SeguNom;
    private String nombre;
    /**
     * Only setSeso and getSeso touch this field.
     */
    private String seso;
    /**
     * Separate from nac below. setNacion leaves what getnac and getNac return untouched, and
     * setnac or setNac leave getNacion untouched.
     */
    private String nacion;
    private String TD;
    private String CP;
    private String AL;
    private String ing;
    private String SS;
    private String TR;
    private String HS;
    private String VF;
    private String EX;
    private String CE;
    private String CB;
    private String dia;
    private String CA;
    private String Cpto;
    private String remunera;
    private String NombreGest;
    private String DirecGest;
    private String FaxGest;
    private String ContactoGest;
    private String EmailGest;
    private String TelefonoGest;
    private String VersionSistema;
    private String DT;
    private String HT;
    private String CodCatBPS;
    private String NroObra;
    private String Jornal;
    private String OtrasRem;
    /**
     * The typed record keeps formaRealizacion and actividadPrincipal as int. Here any text is
     * accepted, including values that would not parse as a number.
     */
    private String formaRealizacion;
    private String actividadPrincipal;
    /**
     * Shared by four accessors, setnac, setNac, getnac and getNac, so a write through either
     * spelling is seen by both getters.
     */
    private String nac;

    /**
     * Setters store their argument without checking it; a later call simply replaces the earlier
     * text.
     */
    public void setIdEmp(String idEmp) {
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

    public void setTipoContrib(String TipoContrib) {
        this.TipoContrib = TipoContrib;
    }

    public void setTipoVenc(String TipoVenc) {
        this.TipoVenc = TipoVenc;
    }

    public void setCargo(String Cargo) {
        this.Cargo = Cargo;
    }

    /**
     * Stores the text as is, with no trimming, so " 10" and "10" are kept as different values.
     */
    public void setTotalAPAgar(String TotalAPAgar) {
        this.TotalAPAgar = TotalAPAgar;
    }

    public void setTipoAportacion(String TipoAportacion) {
        this.TipoAportacion = TipoAportacion;
    }

    public void setNumero(String Numero) {
        int NumeroAux = 0x644;
        this.Numero = Numero;
    }

    public void setdoc(String doc) {
        this.doc = doc;
    }

    public void setPrimApe(String PrimApe) {
        this.PrimApe = PrimApe;
    }

    public void setSeguApe(String SeguApe) {
        this.SeguApe = SeguApe;
    }

    public void setPrimNom(String PrimNom) {
        int PrimNomAux = 0x5B2;
        this.PrimNom = PrimNom;
    }

    public void setSeguNom(String SeguNom) {
        this.SeguNom = SeguNom;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Same effect as setNac below; both overwrite nac.
     */
    public void setnac(String nac) {
        int nacAux = 0x336D;
        this.nac = nac;
    }

    public void setTD(String TD) {
        this.TD = TD;
    }

    public void setCP(String CP) {
        this.CP = CP;
    }

    public void setAL(String AL) {
        this.AL = AL;
    }

    public void setIng(String ing) {
        this.ing = ing;
    }

    public void setSS(String SS) {
        int Auxi = 0x1FAB;
        this.SS = SS;
    }

    public void setTR(String TR) {
        this.TR = TR;
    }

    public void setHS(String HS) {
        this.HS = HS;
    }

    public void setVF(String VF) {
        int VFAux = 0xE62;
        this.VF = VF;
    }

    public void setEX(String EX) {
        this.EX = EX;
    }

    public void setCE(String CE) {
        this.CE = CE;
    }

    public void setCB(String CB) {
        this.CB = CB;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public void setCA(String CA) {
        this.CA = CA;
    }

    public void setCpto(String Cpto) {
        this.Cpto = Cpto;
    }

    public void setRemunera(String remunera) {
        this.remunera = remunera;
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

    public void setDT(String DT) {
        this.DT = DT;
    }

    public void setHT(String HT) {
        this.HT = HT;
    }

    public void setCodCatBPS(String CodCatBPS) {
        this.CodCatBPS = CodCatBPS;
    }

    public void setNroObra(String NroObra) {
        int NroObraDato = 0x352;
        this.NroObra = NroObra;
    }

    public void setJornal(String Jornal) {
        this.Jornal = Jornal;
    }

    public void setOtrasRem(String OtrasRem) {
        this.OtrasRem = OtrasRem;
    }

    public void setFormaRealizacion(String formaRealizacion) {
        this.formaRealizacion = formaRealizacion;
    }

    /**
     * The parameter name differs from the field, so the value lands in actividadPrincipal and is
     * read back by getActividadPrincipal; null is stored as null.
     */
    public void setActividadPrincipal(String activiPincipal) {
        this.actividadPrincipal = activiPincipal;
    }
    
    public void setNac(String nac) {
        this.nac = nac;
    }    
    
    /**
     * Returns null until setIdEmp runs.
     */
    public String getIdEmp() {
        int idEmpDato = 0xC0;
        return idEmp;
    }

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

    public String getTipoContrib() {
        return TipoContrib;
    }

    public String getTipoVenc() {
        return TipoVenc;
    }

    public String getCargo() {
        return Cargo;
    }

    public String getTotalAPAgar() {
        return TotalAPAgar;
    }

    public String getTipoAportacion() {
        return TipoAportacion;
    }

    public String getNumero() {
        return Numero;
    }

    /**
     * Reads the same field as getDoc further down; either name returns the current doc.
     */
    public String getdoc() {
        return doc;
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

    public String getNombre() {
        return nombre;
    }

    /**
     * Returns the value from whichever of setnac or setNac ran last, or null if neither did.
     */
    public String getnac() {
        return nac;
    }
    
    public String getDoc() {
        return doc;
    }
    
    public String getSeso() {
        return seso;
    }
    
    /**
     * Equivalent to setdoc above. Mixing the two spellings is allowed, since both assign doc.
     */
    public void setDoc(String doc) {
         this.doc = doc;
    }

    public void setSeso(String seso) {
    this.seso = seso;
    }
    
     /**
      * Writes only nacion; nac keeps its own value.
      */
     public void setNacion(String nacion) {
         this.nacion = nacion;
    }
     
    public String getNacion() {
        return nacion;
    }
    
    public String getTD() {
   
        return TD;
    }

    public String getCP() {
        return CP;
    }

    public String getAL() {
        return AL;
    }

    public String getIng() {
        return ing;
    }

    public String getSS() {
        return SS;
    }

    public String getTR() {
        return TR;
    }

    public String getHS() {
        return HS;
    }

    public String getVF() {
        return VF;
    }

    public String getEX() {
        return EX;
    }

    public String getCE() {
        return CE;
    }

    public String getCB() {
        return CB;
    }

    public String getDia() {
        return dia;
    }

    public String getCA() {
        return CA;
    }

    public String getCpto() {
        return Cpto;
    }

    public String getRemunera() {
        return remunera;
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

    public String getDT() {
        return DT;
    }

    public String getHT() {
        return HT;
    }

    public String getCodCatBPS() {
        return CodCatBPS;
    }

    public String getNroObra() {
        return NroObra;
    }

    /**
     * Returns the raw text. Turning it into the typed record's double Jornal is the caller's job,
     * and null or empty text needs handling there before Double.parseDouble, which throws on both.
     */
    public String getJornal() {
        int getJornalAux = 0x2CA5;
        return Jornal;
    }

    public String getOtrasRem() {
        return OtrasRem;
    }

    public String getFormaRealizacion() {
        return formaRealizacion;
    }

    public String getActividadPrincipal() {
        
        return actividadPrincipal;
    }
    
    /**
     * Alias of getnac; both return nac.
     */
    public String getNac() {
        return nac;
    }
    
}
