/*
 * Keeps one shared in-memory registry of companies plus the catalogue lists used with them:
 * groups, subgroups, sectors, positions, contract, pay and charge types, contributions,
 * contributors and payroll tables. Callers reach it through getInstance. Most members are plain
 * accessors that hand out or replace the live lists, so every caller reads and changes the same
 * objects. The lookup methods scan a list by an integer id; some return null when nothing matches,
 * while others return a new empty object. The company list starts null, so setEmpresas must run
 * before addEmpresa, getEmpresa or modEmpresa.
 */
package Manejadores;

import Dominio.Aportacion;
import Dominio.Cargo;
import Dominio.Contribuyente;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Grupo;
import Dominio.Nomina.ActividadPrincipal;
import Dominio.Nomina.CajaAportacion;
import Dominio.Nomina.FormaRealizacionObra;
import Dominio.Sector;
import Dominio.SubGrupo;
import Dominio.TipoCobraX;
import Dominio.TipoContrato;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javafx.collections.FXCollections;

public class MEmpresa {

 	/**
 	 * Set to null by the constructor and only filled by setEmpresas; addEmpresa and getEmpresa use
 	 * it without a null check.
 	 */
 	List<Empresa> empresas;					
	/**
	 * Created empty at declaration, unlike the lists the constructor sets up; setTipoAportaciones
	 * replaces the reference rather than copying.
	 */
	ArrayList<Aportacion> tipoAportaciones = new ArrayList<>();
	/**
	 * Written by both setTipoContribuyentes and SetTipoContribuyentes; getContribuyente searches
	 * whatever list was last stored.
	 */
	ArrayList<Contribuyente> tipoContribuyentes = new ArrayList<>();		
	List<Grupo> grupos;
	List<SubGrupo> subGrupos;
	ArrayList<Sector> sectores;
	ArrayList<Cargo> cargos;
	ArrayList<TipoContrato> tipoContratos; 
	ArrayList<TipoRemuneracion> tiposRemuneracion;
	ArrayList<TipoCobraX> tipoCobros;
	/**
	 * Has no default value and stays null until setCargosConstru is called.
	 */
	private ArrayList<Cargo> cargosConstru;

	//El patrón singleton asegura que no se pueda instanciar más de un obj de la clase
  	private static MEmpresa instance = null;
  	
	/**
	 * Like the next three fields, it has no initializer and stays null until its setter runs.
	 */
	private ArrayList<CajaAportacion> cajaaportaciones;
	private ArrayList<FormaRealizacionObra> formaRealizacionObras;
  	private ArrayList<ActividadPrincipal> actividadPrincipales;
	/**
	 * Stored and returned as given, with no copy; no method here reads its entries.
	 */
	private HashMap<String, Double> unidadesIndex;
  
  	
    /**
     * Builds the object on the first call and returns that same object afterwards, so all callers
     * share one set of lists.
     */
    public static MEmpresa getInstance(){
        if(instance  == null){
            instance = new MEmpresa();
        }
        return instance;
    }//------------------------------------------------
  	
	public ArrayList<CajaAportacion> getCajaaportaciones() {
		return cajaaportaciones;
	}//------------------------------------------------

	public void setCajaaportaciones(ArrayList<CajaAportacion> cajaaportaciones) {
		this.cajaaportaciones = cajaaportaciones;
	}//------------------------------------------------

	/**
	 * Returns the same field as getFormaRealizacionObra; the setters of both names write this one
	 * field.
	 */
	public ArrayList<FormaRealizacionObra> getFormaRealizacionObras() {
		return formaRealizacionObras;
	}//------------------------------------------------

	public void setFormaRealizacionObras(ArrayList<FormaRealizacionObra> formaRealizacionObras) {
		this.formaRealizacionObras = formaRealizacionObras;
	}//------------------------------------------------

	public HashMap<String, Double> getUnidadesIndex() {
		return unidadesIndex;
	}//------------------------------------------------

	public void setUnidadesIndex(HashMap<String, Double> unidadesIndex) {
		this.unidadesIndex = unidadesIndex;
		
	}//------------------------------------------------

	public ArrayList<ActividadPrincipal> getActividadPrincipales() {
		return actividadPrincipales;
	}//------------------------------------------------

	public void setActividadPrincipales(ArrayList<ActividadPrincipal> actividadPrincipales) {
		this.actividadPrincipales = actividadPrincipales;
	}//------------------------------------------------

	public ArrayList<FormaRealizacionObra> getFormaRealizacionObra() {
		return formaRealizacionObras;
	}//------------------------------------------------

	public void setFormaRealizacionObra(ArrayList<FormaRealizacionObra> formaRealizacionObras) {
		this.formaRealizacionObras = formaRealizacionObras;
	}//------------------------------------------------

	/**
	 * Writes the same field as setCajaaportaciones, and getCajaAportaciones returns it too.
	 */
	public void setCajaPortaciones(ArrayList<CajaAportacion> cajaaportaciones) {
		this.cajaaportaciones = cajaaportaciones;
	}//------------------------------------------------
	public ArrayList<CajaAportacion> getCajaAportaciones() {		
		return cajaaportaciones;
	}//------------------------------------------------

	public void setTipoContribuyentes(ArrayList<Contribuyente> tipoContribuyentes) {
		this.tipoContribuyentes = tipoContribuyentes;
	}//------------------------------------------------

	public void setCargosConstru(ArrayList<Cargo> cargosConstru) {
		this.cargosConstru = cargosConstru;
	}//------------------------------------------------
	
	/**
	 * Replaces the shared object that getInstance returns from then on; passing null makes the
	 * next getInstance build a new, empty one.
	 */
	public static void setInstance(MEmpresa instance) {
		MEmpresa.instance = instance;
	}//------------------------------------------------

	public ArrayList<Cargo> getCargosConstru() {
		return cargosConstru;
	}//------------------------------------------------

	public void SetTipoContribuyentes(ArrayList<Contribuyente> tipoContribuyentes) {
		this.tipoContribuyentes = tipoContribuyentes;
	}//------------------------------------------------
	
    public void setGrupos(List<Grupo> grupos) {
    	this.grupos = grupos;
    }//------------------------------------------------

	public List<Grupo> getGrupos() {
    	//Retorno la lista de grupos
		return grupos;
    }//------------------------------------------------
    //Me localiza el grupo por el ID y lo retorna
	public Grupo getGrupo(int codigoGrupo){
    	// Fallback when no id matches, so callers get an empty Grupo and never null.
    	Grupo grupo = new Grupo();
    	int unID;
    	//itero sobre la lista de grupos y comparo los id; queda el último que coincide
    	for(int i=0; grupos.size()>i; i++){ 	
    		//obtengo el ID del grupo
    		unID = grupos.get(i).getID();
    		//si el id del grupo = al codigo que viene por parametro
    		if(unID == codigoGrupo)
    			grupo = grupos.get(i);
    	}
    	return grupo;
    }//------------------------------------------------
    
	//Obtengo un Subgrupo por Id
	public SubGrupo getSubGrupo(int nroSubgrupo) {
		// No match yields a new SubGrupo. The loop runs to the end, so the last matching id wins:
		// for ids [2, 7, 2] and nroSubgrupo 2, the element at index 2 is returned.
		SubGrupo grupo = new SubGrupo();
		int unID;
		for(int i=0; subGrupos.size()>i;i++) {
			unID = subGrupos.get(i).getID();
			if(unID==nroSubgrupo)
				grupo = subGrupos.get(i);
		}
		return grupo;
	}//------------------------------------------------
    
    
    public void setSubGrupos(List<SubGrupo> subGrupos) {
		this.subGrupos = subGrupos;
	}//------------------------------------------------


	public List<SubGrupo> getSubGrupos() {
		return subGrupos;
	}//------------------------------------------------


	public void setEmpresas(List<Empresa> empresas) {
		this.empresas = empresas;
	}//------------------------------------------------
	public List<Empresa> getEmpresas() {
		return empresas;
	}//------------------------------------------------
	
	public void setTipoAportaciones(ArrayList<Aportacion> tipoAportaciones) {
		this.tipoAportaciones = tipoAportaciones;
	}//------------------------------------------------
	
	public ArrayList<Aportacion> getTipoAportaciones() {
		return tipoAportaciones;
	}//------------------------------------------------
	
	public ArrayList<Contribuyente> getTipoContribuyentes() {
		return tipoContribuyentes;
	}//------------------------------------------------
	
	
	
	
	/**
	 * Groups go in a JavaFX observable list so that UI controls bound to it see additions and
	 * removals. The other catalogue lists start as empty ArrayLists, and the company list starts
	 * null.
	 */
	private MEmpresa(){
		empresas=null; 		
		grupos = FXCollections.observableArrayList();
        subGrupos = new ArrayList<SubGrupo>();
      	sectores = new ArrayList<Sector>();
      	cargos = new ArrayList<Cargo>();
      	tipoContratos = new ArrayList<TipoContrato>();
      	tiposRemuneracion = new ArrayList<TipoRemuneracion>();
      	tipoCobros = new ArrayList<TipoCobraX>();
	}//-------------------------------------------------
	
	
	/**
	 * Needs setEmpresas to have stored a list first, because the constructor leaves empresas null.
	 */
	public void addEmpresa(Empresa empresa){
		empresas.add(empresa);
	}//-------------------------------------------------
	
    public void setTipoCobros(ArrayList<TipoCobraX> tipoCobros) {
		this.tipoCobros = tipoCobros;
	}//-------------------------------------------------
	
	public ArrayList<TipoCobraX> getTipoCobros() {
		return tipoCobros;
	}//-------------------------------------------------
	
	public ArrayList<TipoRemuneracion> getTiposRemuneracion() {
		return tiposRemuneracion;
	}//-------------------------------------------------
	
	public void setTiposRemuneracion(ArrayList<TipoRemuneracion> tiposRemuneracion) {
		this.tiposRemuneracion = tiposRemuneracion;
	}//-------------------------------------------------
	
	public ArrayList<TipoContrato> getTipoContratos() {
		return tipoContratos;
	}//-------------------------------------------------
	
	public void setTipoContratos(ArrayList<TipoContrato> tipoContratos) {
		this.tipoContratos = tipoContratos;
	}//-------------------------------------------------
	
	public ArrayList<Cargo> getCargos() {
		return cargos;
	}//-------------------------------------------------
	
	public void setCargos(ArrayList<Cargo> cargos) {
		this.cargos = cargos;
	}//-------------------------------------------------
	public void modEmpresa(Empresa empresa){
		if(  empresas.get(empresa.getCodigo())!= null  ){
		}
	}//---------------------------------------------------
	/**
	 * The esta flag ends the loop at the first match, so for ids [1, 2, 2] and idCobra 2 the
	 * element at index 1 is returned; with no match the result is null.
	 */
	public TipoCobraX getTipoCobraX(int idCobra) {
		TipoCobraX tCobra = null;
		boolean esta = false;
		for(int i=0; getTipoCobros().size()>i && (!esta); i++) {
			if(  (  getTipoCobros().get(i).getId()  )==idCobra  ) {
				esta = true;
				tCobra = getTipoCobros().get(i);
			}
		}
		return tCobra;
	}//-----------------------------------------------------
	/**
	 * An entry is chosen only when both ids match. For entries (4,1) and (4,2),
	 * getContribuyente(4,2) returns the second one. The loop stops at the first such pair, and
	 * with no match the result is null.
	 */
	public Contribuyente getContribuyente(int idContri, int idApor) {
		Contribuyente elCon = null;
		boolean result = false;
		for(int i=0; tipoContribuyentes.size()>i && (!result);i++) {
			if(  (  tipoContribuyentes.get(i).getIdContri()  )==idContri) {
				if( tipoContribuyentes.get(i).getIdAporta()== idApor) {
					result = true;
					elCon = tipoContribuyentes.get(i);
				}
			}
		}
		return elCon;
	}//-------------------------------------------------------
	/**
	 * Copies the fields of emp onto the company that Fabricar currently holds, not onto an entry
	 * of empresas. Anyone holding that factory object sees the changes in place. The group list is
	 * copied as a reference, so both companies then share it.
	 */
	public void actualizoEmpresa(Empresa emp) {
		Fabricar fabrica = Fabricar.getInstance();
		Empresa empresa = fabrica.getEmpresa();
		empresa.setNombre(emp.getNombre());
		empresa.setContacto(emp.getContacto());
		empresa.setDepto(emp.getDepto());
		empresa.setDireccion(emp.getDireccion());
		empresa.setFax(emp.getFax());
		empresa.setFechaInscripcion(emp.getFechaInscripcion());
		empresa.setGrupos(emp.getGrupos());
		empresa.setLocalidad(emp.getLocalidad());

		empresa.setMTSS(emp.getNroMTSS());
		empresa.setMail(emp.getMail());
		empresa.setNombre(emp.getNombre());
		empresa.setNroBPS(emp.getNroBPS());
		empresa.setNroBSE(emp.getNroBSE());
		empresa.setRut(emp.getRUT());
		empresa.setTelefono(emp.getTelefono());
		empresa.setTipoAportacion(emp.getTipoAportacion());
		empresa.setTipoContribuyente(emp.getTipoContribuyente());
	}//-------------------------------------------------------
	/**
	 * The esta flag stops the scan at the first company whose code matches, so with duplicate
	 * codes the one with the lowest index is returned.
	 */
	public Empresa getEmpresa(int codigo){
		boolean esta=false;
		int np=0;
		Empresa empresa = null;//De esta forma permitira retornar null
		while( (empresas.size() > np) && (esta==false) ){
			if((empresas.get(np).getCodigo())==codigo){
				esta=true;
				empresa = empresas.get(np);
			}
			np++;
		}
		return empresa;
	}//-----------------------------------------------------------
	
	/**
	 * The flag stops at the first matching id; with no match the result is a new empty Aportacion,
	 * not null.
	 */
	public Aportacion getAportacion(int id) {
		int nroUno = 0;
		boolean esta = false;
		Aportacion nuevoAp = new Aportacion();
		while(  (tipoAportaciones.size()>nroUno)  && (  !esta  )  ) {
			if((tipoAportaciones.get(nroUno).getID() == id)) {
				esta = true;
				nuevoAp = tipoAportaciones.get(nroUno);
			}
			nroUno = nroUno + 1;
		}
		return nuevoAp;
	}//--------------------------------------------------------
	
	
	public ArrayList<Sector> getSectores() {
		return sectores;
	}//-------------------------------------------------
	public void addSector(Sector s){
		this.sectores.add(s);
	}//-------------------------------------------------
	/**
	 * Empties the existing list and copies the elements across instead of swapping the reference,
	 * so a list obtained earlier from getSectores sees the new contents. A null argument throws at
	 * list.size().
	 */
	public void setSectores(ArrayList<Sector> list) {
		this.sectores.removeAll(this.sectores);
		for(int i=0; list.size()>i; i++)
			this.sectores.add(list.get(i));
	}//----------------------------------------------------
	/**
	 * Returns the first sector with a matching id; with none, a new empty Sector, never null.
	 */
	public Sector getSector(int idSector) {
		boolean esta = false;
		Sector sector = new Sector();
		Sector nuevoS;
		int nroS = 0;
		while( (sectores.size()>nroS) && (!esta)) {
			
			nuevoS = sectores.get(nroS);
			if(nuevoS.getId()==idSector) {
				esta = true;
				sector = sectores.get(nroS);
			}
			nroS = nroS + 1;
		}
		return sector;
	}//----------------------------------------------------    
	
	
    //Actualiza la lista de empleados
	  public void setEmpleados(ArrayList<Persona> unaLista, Empresa empresa){	  
	    // Hands each person to the company in list order through agregoEmpleado; an empty list
	    // leaves the company unchanged.
	    int i=0;
		Persona empleado;
		while( unaLista.size() > i ){	      
	      empleado = unaLista.get(i);
	      empresa.agregoEmpleado(empleado);
	      i++;
	    }
	  }//-------------------------------------------------------------------------------

}//  fin clase.
