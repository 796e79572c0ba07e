/*
 * Keeps the program's reference lists (Pais, Departamento, Localidad, Moneda, Concepto, Valor,
 * RegimenHorario, Banco and the rest) in one singleton that getInstance creates on first use.
 * Callers load each list through its set method or the agrego/add methods. The getters hand back
 * the stored list object itself, so a change made through one caller's reference is seen by every
 * later caller. The by-id lookups scan in order and return the first element whose getId matches,
 * or null; getConcepto is the one that returns a copy.
 */
package Manejadores;

import Dominio.Banco;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Localidad;
import Dominio.Datos.Moneda;
import Dominio.Datos.Pais;
import Dominio.Datos.Valor;
import Dominio.FormaPago;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ExonAporte;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.TipoDocumento;
import Dominio.TipoPromedio;
import Dominio.TipoRemuneracion;
import Dominio.VinculoFuncional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MDatos {

    public ArrayList<TipoRemuneracion> getTiposRemuneracion() {
        return tiposRemuneracion;
    }

    /**
     * Like most setters here, stores the caller's list object itself rather than copying it, so
     * later edits to that list change what the getter returns.
     */
    public void setTiposRemuneracion(ArrayList<TipoRemuneracion> tiposRemuneracion) {
        this.tiposRemuneracion = tiposRemuneracion;
    }

    public ArrayList<CompEspeciales> getComputosEspeciales() {
        return computosEspeciales;
    }

    public void setComputosEspeciales(ArrayList<CompEspeciales> computosEspeciales) {
        this.computosEspeciales = computosEspeciales;
    }
    
     public ArrayList<ExonAporte> getExoneracionAportes() {
        return exoneracionAportes;
    }

    public void setExoneracionAportes(ArrayList<ExonAporte> exoneracionAportes) {
        this.exoneracionAportes = exoneracionAportes;
    }

  
    /**
     * The constructor creates empty lists for only some of these fields; cargos, sectores,
     * causalesEgreso, vinculosFuncionales, getDatoConLicencia, tiposRemuneracion and
     * tiposPromedios stay null until their setters run, and their getters return null until then.
     */
    private List<Pais> paises;
    private List<Departamento> departamentos;
    private List<Localidad> localidades ;
    private List<EstadoCivil> estadosCiviles;
    private List<RegimenHorario> regimenHorario;
    private List<Moneda> monedas;
    private List<Concepto>conceptos;
    private List<Valor> valores;
    private List<Tipo_Rubro> tipoRubros;
    private List<RelacionFilial>relacionesFiliales;
    private List<Tipo_SegSalud>tiposSegSalud;
    private List<Cargo>cargos;
    private List<Sector> sectores;
    private List<CausalEgreso>causalesEgreso;
    private List<VinculoFuncional>vinculosFuncionales;
    /**
     * Both setGetDatoConLicencia and setDatoConLicencia assign this field, and
     * getGetDatoConLicencia reads it.
     */
    private List<DatoConceptoLicencia>getDatoConLicencia;
    private List<TipoDocumento>tipoDocumentos;
    private ArrayList<Banco> bancos;
    private ArrayList<FormaPago> formasPago;
    private ArrayList<ExonAporte> exoneracionAportes;
    private ArrayList<CompEspeciales> computosEspeciales;
    private ArrayList<TipoRemuneracion> tiposRemuneracion;
    /**
     * Shared instance behind getInstance; setInstance can swap it, and setting it to null makes
     * the next getInstance build a new MDatos with freshly emptied lists.
     */
    private static MDatos instance = null;
    public List<TipoDocumento> getTipoDocumentos() {
        return tipoDocumentos;}
    public ArrayList<TipoPromedio> getTiposPromedios() {
        return tiposPromedios;
    }

    public void setTiposPromedios(ArrayList<TipoPromedio> tiposPromedios) {
        this.tiposPromedios = tiposPromedios;
    }
    private ArrayList<TipoPromedio> tiposPromedios;


    public void setGetDatoConLicencia(ArrayList<DatoConceptoLicencia> getDatoConLicencia) {
        this.getDatoConLicencia = getDatoConLicencia;
    }

    public void setTipoDocumentos(ArrayList<TipoDocumento> tipoDocumentos) {
        this.tipoDocumentos = tipoDocumentos;
    }
    
    

    public void setBancos(ArrayList<Banco> bancos) {
        this.bancos = bancos;
    }

    public void setCausalesEgreso(ArrayList<CausalEgreso> causalesEgreso) {
        this.causalesEgreso = causalesEgreso;
    }

    public void setVinculosFuncionales(ArrayList<VinculoFuncional> vinculosFuncionales) {
        this.vinculosFuncionales = vinculosFuncionales;
    }

  

    public void setDatoConLicencia(ArrayList<DatoConceptoLicencia> getDatoConLicencia) {
        this.getDatoConLicencia = getDatoConLicencia;
    } 
    
    public List<DatoConceptoLicencia> getGetDatoConLicencia() {
        return getDatoConLicencia;
    }

    public List<VinculoFuncional> getVinculosFuncionales() {
        return vinculosFuncionales;
    }

    public List<CausalEgreso> getCausalesEgreso() {
        return causalesEgreso;
    }

    public void setCargos(ArrayList<Cargo> cargos) {
        this.cargos = cargos;
    }

    /**
     * Appends without checking ids, so if two entries share an id, modificoRegimenHorario later
     * updates only the first of them.
     */
    public void agregoRegimenHorario(RegimenHorario regHorario){
        getRegimenHorario().add(regHorario);
    }

    /**
     * Updates in place the first stored RegimenHorario whose getId equals the argument's, copying
     * getDescripcion, getDisXsem, getHoraXDia and getHoraXSem onto it; the argument itself is not
     * stored. If no id matches, nothing changes. The stored element keeps its identity, so
     * references obtained earlier from getRegimenHorario see the new values.
     */
    public void modificoRegimenHorario(RegimenHorario regHorario) {
        boolean encontrado=false;
        
        int i=0;
        while (this.getRegimenHorario().size()>i && encontrado==false){

            if (this.getRegimenHorario().get(i).getId()==regHorario.getId()){
                
                encontrado=true;
                this.getRegimenHorario().get(i).setDescripcion(regHorario.getDescripcion());

                this.getRegimenHorario().get(i).setDisXsem(regHorario.getDisXsem());
                this.getRegimenHorario().get(i).setHoraXDia(regHorario.getHoraXDia());
                this.getRegimenHorario().get(i).setHoraXSem(regHorario.getHoraXSem());
            }
            i++;
        }
        
    }

    public void setSectores(ArrayList<Sector> sectores) {
        this.sectores = sectores;
    }

    public static void setInstance(MDatos instance) {
        MDatos.instance = instance;
    }



    public List<Localidad> getLocalidades() {
       return localidades;
    }

    public List<Cargo> getCargos() {
        return cargos;
    }

    public List<Sector> getSectores() {
        return sectores;
    }



    public ArrayList<FormaPago> getFormasPago() {
        return formasPago;
    }

    public void setFormasPago(ArrayList<FormaPago> formasPago) {
        this.formasPago = formasPago;
    }


    
    /**
     * Creates the instance on the first call, or after setInstance(null), and returns that same
     * object on later calls.
     */
    public static MDatos getInstance() {
        if (instance == null) {
            instance = new MDatos();
        }
        return instance;
    }
    /**
     * Private, so instances come only from getInstance or from an object handed to setInstance.
     */
    private MDatos() {
        monedas = new ArrayList<>();
        valores = new ArrayList<>();
        paises = new ArrayList<>();
        departamentos =  new ArrayList<>();
        localidades = new ArrayList<>();
        estadosCiviles = new ArrayList<>();
        regimenHorario = new ArrayList<>();
        conceptos = new ArrayList<>();
        tipoRubros = new ArrayList<>();
        relacionesFiliales = new ArrayList<>();
        tiposSegSalud = new ArrayList<>();
        tipoDocumentos = new ArrayList<>();
        bancos = new ArrayList<>();
        formasPago = new ArrayList<>();
        exoneracionAportes = new ArrayList<>();
        computosEspeciales = new ArrayList<>();
    }
    
    /**
     * Unlike most setters, this empties the existing list and copies the argument's elements into
     * it. References handed out earlier by getTipoRubros therefore stay current, and the caller's
     * list is not shared. A null argument throws only after the old contents are already cleared.
     * Passing the stored list back in leaves it empty, because it is cleared before the copy loop
     * reads it.
     */
    public void setTipoRubros(ArrayList<Tipo_Rubro> tipoRubros) {
        this.tipoRubros.removeAll(this.tipoRubros);
        for (int i=0; tipoRubros.size()>i;i++){
            this.tipoRubros.add(tipoRubros.get(i));
        }
    }
    /**
     * Throws NullPointerException unless setDatoConLicencia or setGetDatoConLicencia has supplied
     * a list first.
     */
    public void agregoDatoConceptoLicencia(DatoConceptoLicencia dat){
        getGetDatoConLicencia().add(dat);
    }

    public ArrayList<Banco> getBancos() {
        return bancos;
    }
    

    /**
     * Uses the same clear-and-copy approach as setTipoRubros, with the same results for null input
     * or for passing the stored list back in.
     */
    public void setTiposSegSalud(ArrayList<Tipo_SegSalud> tiposSegSalud) {
        this.tiposSegSalud.removeAll(this.tiposSegSalud);
        for (int i=0; tiposSegSalud.size()>i;i++){
            this.tiposSegSalud.add(tiposSegSalud.get(i));
        }
    }
    public List<Tipo_SegSalud> getTiposSegSalud() {
        return tiposSegSalud;
    }


    public List<Tipo_Rubro> getTipoRubros() {
        return tipoRubros;
    }
    /**
     * Builds a new Tipo_Rubro from the first stored rubro with the given id. It then sets the
     * copy's deduction list to a one-element list holding only the deduction whose id is
     * idTipoDed. For example, if stored rubro 3 holds deductions 1 and 2, getTipoRubro(3, 2)
     * returns a rubro 3 whose list is just [deduction 2]. When no deduction matches, that single
     * element is null.
     */
    public Tipo_Rubro getTipoRubro(int id,int idTipoDed){
        boolean encontrado=false;
        Tipo_Rubro tipoRubro= new Tipo_Rubro();
        for ( int i=0; this.tipoRubros.size()>i && !encontrado;i++){
             
            if (this.tipoRubros.get(i).getId()==id){
                encontrado=true;
                tipoRubro.setId(id);
                tipoRubro.setNombre(this.tipoRubros.get(i).getNombre());
               
                // Points the copy at the stored rubro's deduction list so that getTipoDeduccion
                // below can search it.
                tipoRubro.setTipoDeduccion(this.tipoRubros.get(i).getTiposDeduccion());
                
            }
           
        }
        Tipo_Deduccion td=this.getTipoDeduccion(tipoRubro, idTipoDed);
        ArrayList<Tipo_Deduccion> tiposDeduccion = new ArrayList<>();
       
         tiposDeduccion.add(td);
        // A newly built list is passed here instead of removing entries from the list taken from
        // the stored rubro.
        tipoRubro.setTipoDeduccion(tiposDeduccion);
        return tipoRubro;
    }
    /**
     * Returns the rubro's first deduction whose getId equals id, or null if none does;
     * rubro.getTiposDeduccion must not be null.
     */
    public Tipo_Deduccion getTipoDeduccion(Tipo_Rubro rubro,int id){
        boolean encontrado=false;
        Tipo_Deduccion td= null;
        for ( int i=0;rubro.getTiposDeduccion().size()>i && !encontrado;i++){
            
           if (rubro.getTiposDeduccion().get(i).getId()==id){
               encontrado=true;
               td=rubro.getTiposDeduccion().get(i);
           }
        }        
        return td;
    }
    public void setValores(ArrayList<Valor> valores) {
        this.valores = valores;
    }

    /**
     * Sorts the stored list in place by Valor's natural ordering on every call. Callers already
     * holding this list see its order change, and elements appended through addValor are placed
     * only when getValores runs again.
     */
    public List<Valor> getValores() {
        Collections.sort(valores);
         return valores;
    }

    public void addValor(Valor valor) {
        this.valores.add(valor);
    }

    public void setConceptos(List<Concepto> conceptos) {
        this.conceptos = conceptos;
    }

    public List<Concepto> getConceptos() {
       return conceptos;
    }

    public void setMonedas(ArrayList<Moneda> monedas) {
      this.monedas = monedas;
    }

    public List<Moneda> getMonedas() {
        return monedas;
    }

    public void setRegimenHorario(ArrayList<RegimenHorario> regimenHorario) {
       this.regimenHorario = regimenHorario;
    }

    public List<RegimenHorario> getRegimenHorario() {
        return regimenHorario;
    }

    public void setEstadosCiviles(ArrayList<EstadoCivil> estadosCiviles) {
        this.estadosCiviles = estadosCiviles;
    }

    public List<EstadoCivil> getEstadosCiviles() {
        return estadosCiviles;
    }

    public void setPaises(ArrayList<Pais> paises) {
        this.paises = paises;
    }

    public void setDepartamentos(ArrayList<Departamento> departamentos) {
        this.departamentos = departamentos;
    }

    public void setLocalidades(ArrayList<Localidad> localidades) {
        this.localidades = localidades;
    }

    public void agregoPais(Pais pais) {
      this.paises.add(pais);
    }

    public void agregoDepartamento(Departamento departamento) {
        this.departamentos.add(departamento);
    }

    public void agregoLocalidad(Localidad localidad) {
        this.localidades.add(localidad);
    }
    /**
     * Adds loc to the stored Departamento found by dpto's id, not to the dpto object passed in. If
     * no stored departamento has that id, findDepartamento returns null and this call throws
     * NullPointerException.
     */
    public void agregoLocaADpto(Departamento dpto,Localidad loc){
        Departamento departamento = findDepartamento(dpto.getId());
        departamento.agregoLocalidad(loc);
    }

    public List<Departamento> getDepartamentos() {
        return departamentos;
    }

    public List<Pais> getPaises() {
        return paises;
    }

    /**
     * Returns a copiaConcepto copy of the first concepto with the given id, so the caller can
     * change it without touching the stored one. It returns null when the id is absent, and also
     * when any exception is raised during the search or the copy, because the catch swallows it.
     */
    public Concepto getConcepto(int id){
         int i=0;
        boolean encontrado=false;
        Concepto concepto = null;
        
        try {
            while ( i<conceptos.size() && !encontrado){
        if (conceptos.get(i).getId()==id){
                encontrado=true;
                concepto = conceptos.get(i).copiaConcepto();
            }
            i++;
         }  
        }catch (Exception e ){
            
        }
      return concepto;
    }
    /**
     * Returns the stored Localidad itself, not a copy, for the first id match, or null.
     */
    public Localidad finLocalidad(int id_localidad){
        
        int i=0;boolean encontrado=false;
        Localidad localidad= null;
        while ( i<localidades.size() && !encontrado){
            if (localidades.get(i).getId()==id_localidad){
                encontrado=true;
                localidad = localidades.get(i);
            }
            i++;
        }
        
        return localidad;
        
    }
    /**
     * Performs the same first-match search over paises as a for loop and returns the stored Pais
     * or null.
     */
    public Pais finPaid(int id_pais){
        Pais pais= null;
        boolean encontrado=false;
        for ( int i=0; this.paises.size()>i && !encontrado;i++){
            if ( this.paises.get(i).getId()==id_pais){
                encontrado=true;
                pais=this.paises.get(i);
            }
           
        }
        return pais;
    }
    public Departamento findDepartamento(int id_dep){
        int i=0;
        boolean encontrado=false;
        Departamento departamento= null;
        while ( i<departamentos.size() && !encontrado){
            if (departamentos.get(i).getId()==id_dep){
                encontrado=true;
                departamento = departamentos.get(i);
            }
            i++;
        }
        return departamento;
    }

    public List<RelacionFilial> getRelacionesFiliales() {
        return relacionesFiliales;
    }

    /**
     * Searches whatever list was last given to setRelacionesFiliales (initially empty) and returns
     * the stored object or null.
     */
    public RelacionFilial getRelacionFilial(int id){
        int i=0;
        boolean encontrado=false;
        RelacionFilial relacion= null;
        while ( i<relacionesFiliales.size() && !encontrado){
            if (relacionesFiliales.get(i).getId()==id){
                encontrado=true;
                relacion = relacionesFiliales.get(i);
            }
            i++;
        }
        return relacion;
    }

    public void setRelacionesFiliales(ArrayList<RelacionFilial> relacionesFiliales) {
        this.relacionesFiliales = relacionesFiliales;
    }

}
