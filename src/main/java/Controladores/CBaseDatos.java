/*
 * Routes the payroll program's database requests to the BaseAcces singleton, usually passing
 * arguments and results straight through. A few methods add logic of their own. The logo and
 * construction-concept reads switch the Fabricar database type to 1 and back to 0. The
 * previous-month concept list gains concept 67 when it is absent, and beneficiaries are cast by
 * their type code before saving. Several reads catch SQLException, log it at SEVERE and return
 * null or false instead of throwing, so their callers must check the result. One instance is
 * created lazily and shared through getInstance.
 */
package Controladores;

import Dominio.Aguinaldo;
import Dominio.Aportacion;
import Dominio.Banco;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Contrato;
import Dominio.Contribuyente;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoBanco;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.DatoLiquidacionMonto;
import Dominio.Datos.DeptoCiudad;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Dominio.Empresa;
import Dominio.FormaPago;
import Dominio.Grupo;
import Dominio.Licencia;
import Dominio.Registro;
import Dominio.Sector;
import Dominio.TipoDocumento;
import Dominio.TipoPromedio;
import Dominio.Val;
import Dominio.VinculoFuncional;

import Fabrica.Fabricar;

import Manejadores.MDatos;

import Viaje.BaseAcces;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.scene.image.Image;

public class CBaseDatos 
{
    private static CBaseDatos instance = null;

    /**
     * The instance is built on the first call, and every later call returns that same object, so
     * the class holds no per-caller state.
     */
    public static CBaseDatos getInstance() {
         if(CBaseDatos.instance == null) {
              CBaseDatos.instance = new CBaseDatos();          
         }
         return CBaseDatos.instance;
    }
    public double[] getHorasTrabajadas(int persona,Fecha fecha) throws SQLException
    {
        return BaseAcces.getInstance().getHorasTrabajadas(persona, fecha);
    }
    public void borroBeneficiario(int id) throws SQLException
    {
       BaseAcces.getInstance().borroBeneficiario(id);
    }
    /**
     * Stores four hour categories for one person and date, while guardoHorasTrabajadasConstru
     * below stores a from/to pair instead.
     */
    public void guardoHorasTrabajadas( int persona,Fecha fecha, double obra,double oficina,double representacion,double otro) throws SQLException{
        BaseAcces.getInstance().guardoHorasTrabajadas(persona, fecha, obra, oficina, representacion, otro);
    }
    public void guardoHorasTrabajadasConstru( int persona,Fecha fecha, double desde,double hasta ) throws SQLException{
        BaseAcces.getInstance().guardoHorasTrabajadasConstru(persona, fecha, desde, hasta);
        
    } 
    /**
     * Returns null when the read fails with SQLException, because foto is still unassigned at that
     * point; the error is logged, not thrown. Type 0 is set in both the success path and the
     * SQLException path so that later calls use the default database.
     */
    public Image getLogoEmpresa(int idEmpresa,int identreprise) throws IOException
    {
        Image foto=null;
        try {
            // the logo is read with database type 1, then type 0 is restored
            Fabricar.getInstance().setTipoBasedatos(1);
            foto=BaseAcces.getInstance().getLogo(idEmpresa, identreprise);
            Fabricar.getInstance().setTipoBasedatos(0);
            return foto;
        } catch (SQLException ex) {
            // Restores the default type here too, otherwise a failed read would leave every later
            // Fabricar-based access on database type 1.
            Fabricar.getInstance().setTipoBasedatos(0);
            Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
            return foto;    
    }
    public List<Beneficiario> getBeneficiarios(int idPersona) throws SQLException{
        return BaseAcces.getInstance().getBeneficiarios(idPersona);
        
    }
    /**
     * Alters the schema, with the table and column names handed to BaseAcces exactly as given.
     */
    public void agregoColumnaATabla(String nombreTabla, String nombreColumna) throws SQLException{
        BaseAcces.getInstance().agregoColumnaAtabla(nombreTabla,nombreColumna);
    }
    public void agregoPrimaryKey(String nombreTabla, String nombreColumna) throws SQLException{
        BaseAcces.getInstance().agregoPrimaryKey(nombreTabla,nombreColumna);
    }
    /**
     * Uses the same database switch as getLogoEmpresa, but the finally block restores type 0
     * whether the read returns or throws, and the SQLException still reaches the caller.
     */
    public List<Concepto> getConceptosConstruccion() throws SQLException
     {   
           
            // The switch is made before the try, so the finally block only runs once the type has
            // actually been set to 1.
            Fabricar.getInstance().setTipoBasedatos(1);
            try {
            List < Concepto > datos = BaseAcces.getInstance().getConceptosConstruccion();
            return datos;
            } finally {
             Fabricar.getInstance().setTipoBasedatos(0);
            }
    }
    
    /**
     * Declares no checked exception, so the BaseAcces call it forwards to cannot raise an
     * SQLException here; the String overload further down returns a success flag instead.
     */
    public void actualizoLogo(Empresa empresa) 
    {   
        BaseAcces.getInstance().actualizoLogo(empresa);  
    }
    
    public void actualizoEmpresa(Empresa empresa) throws SQLException 
    {    
       BaseAcces.getInstance().actualizoEmpresa(empresa);
    }
    public boolean hayMac(String mac) throws SQLException
    {
        return BaseAcces.getInstance().hayMac(mac);
    }
    public void actualizoFechaImpresion(Fecha fecha,int id, boolean impreso) throws SQLException
    {
        BaseAcces.getInstance().actualizoFechaImpresion(fecha, id, impreso);
    }
    /**
     * Returns null, not an empty list, when the query fails, and the error is only logged.
     */
    public  ArrayList<CausalEgreso> getCausalesEgreso()
    {    try{
            return BaseAcces.getInstance().getCausalesEgreso();
        } catch (SQLException ex) {
            Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
    
        
    public ArrayList<Licencia> getDetalleLicencias(int id) throws SQLException
    {   
        return  BaseAcces.getInstance().getDetalleLicencias(id);
    }
    
    
    
    public ArrayList<LiquidacionMensual> getHistorialSueldo(int i,int j) throws SQLException
    {
        return BaseAcces.getInstance().getLiquidacionMensual(i);
    }
        
    public List<LiquidacionMensual> getHistorialSueldo(int comienzo,int cantidad,Fecha fecha) throws SQLException
    {    
        return  BaseAcces.getInstance().getLiquidacionMensual(comienzo, fecha);
    }
    public ArrayList<LiquidacionMensual> getLiquidacionMensualLicencia(int comienzo,Fecha fecha, int listado) throws SQLException{                                            
        return  BaseAcces.getInstance().getLiquidacionMensualLicencia(comienzo, fecha, listado);
    }
    
    public double getMontoAguinaldoGuardado(Persona persona,Fecha fecha) throws SQLException
    {
        return BaseAcces.getInstance().getMontoAguinaldoGuardado(persona, fecha);
    }    
    
    public void guardoDatoConLicBD(List<DatoConceptoLicencia> datos) throws SQLException
    {
        
        BaseAcces.getInstance().guardoDatoConLicencia(datos);
        
    }
    
    /**
     * estaIRPF runs first and returns false for an empty list, and then the isEmpty check blocks
     * the add, so an empty result stays empty. For example, ids [10, 20] become [10, 20, 67],
     * while [67, 10] is returned unchanged.
     */
    public List<Concepto> getConceptosLiquidadosMesAnterior(int comienzo,int cantidad) throws SQLException
    {
        
        List<Concepto> conceptos=null;
        conceptos=BaseAcces.getInstance().getConceptosLiquidadosMesAnterior(comienzo, cantidad);
        
        // concept 67 (IRPF) is added when missing from a non-empty list
        if(!this.estaIRPF(conceptos) && !conceptos.isEmpty()){
            
            // The concept is built by Fabricar rather than read by the query, and it is appended
            // to the same list object that BaseAcces returned.
            Concepto concepto=Fabricar.getInstance().getConcepto(67);
            conceptos.add(concepto);
            
        }
        return conceptos;        
        
    } 
    /**
     * Scans every element without stopping early and reports true if any concept has id 67; an
     * empty list gives false.
     */
    private boolean estaIRPF(List<Concepto> conceptos){
        
        boolean esta=false;
        
        for (int i = 0; conceptos.size()>i; i++) {
            if(conceptos.get(i).getId()==67){
                esta=true;
            }
        }            
        return esta;        
        
    }
    public boolean guardoLogo(String archivo,int id,int idReferencia) throws SQLException
    {
        
        return BaseAcces.getInstance().guardarfoto(archivo, id, idReferencia);
    }
    public boolean actualizoLogo(String archivo,int idPersona, int idReferencia) throws SQLException
    {
        
        return BaseAcces.getInstance().actualizarFoto(archivo, idPersona,idReferencia);
    }
    

    
    public Concepto getVacacional(Fecha fecha,int cedulavieja) throws SQLException
    {    
        return BaseAcces.getInstance().getVacacional(fecha, cedulavieja);
    }
    public List<Concepto> getConceptos(Fecha fecha,int comienzo, int cantidad) throws SQLException   
    {    
        // The date reaches BaseAcces as its toString text, so the query depends on the string
        // format Fecha produces.
        return BaseAcces.getInstance().getConceptos(fecha.toString(),comienzo,cantidad);
    } 
    public ArrayList<Concepto> getConceptosIncluidosAguinaldo() throws SQLException   
    {    
        return BaseAcces.getInstance().getConceptosIncluidosAguinaldo();
    } 
    
    public ArrayList<DatoConceptoLicencia> getDatoConLicencia() throws SQLException
    {
        return BaseAcces.getInstance().getDatoConLicencia();
        
    } 
    public void guardoDatoConLicencia(DatoConceptoLicencia dato) throws SQLException
    {
        BaseAcces.getInstance().agregorConceptoLic(dato);        
    }
    /**
     * Unlike the methods around it, this hands the list to MDatos and does not call BaseAcces.
     */
    public void setDatoConLicencia(ArrayList<DatoConceptoLicencia> data) 
    {
        MDatos.getInstance().setDatoConLicencia(data);
        
    }
    public void guardoCategorias(ArrayList<String> cat,int persona) throws SQLException
    {
        BaseAcces.getInstance().guardoCategorias(cat, persona);
        
    }
    
    public ArrayList<Banco> getBancos() throws SQLException
    {   return BaseAcces.getInstance().getBancos();         
    }

    public ArrayList<FormaPago> getFormasdePago()throws SQLException
    {
        return BaseAcces.getInstance().getFormaPago();
    }
    
   /**
    * Logs and returns null on SQLException, like getCausalesEgreso, so callers get null rather
    * than an exception.
    */
   public ArrayList<VinculoFuncional> getVinculosFuncionales() 
    {
        try {
            return BaseAcces.getInstance().getVinculosFuncionales();
        } catch (SQLException ex) {
            Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        
    }
   public ArrayList<TipoDocumento> getTipoDocuemtos() throws SQLException
     {
        return BaseAcces.getInstance().getTipoDocumentos();
    } 
   public ArrayList<String> getCategoriasCPU(int corte) throws SQLException
    {
        
        return BaseAcces.getInstance().getCateroiasCPU(corte);
    }  
   /**
    * Logs the failure and then rethrows the same exception, so the caller still sees the error
    * after the log entry is written.
    */
   public void darBajaContrato(int idPersona,Fecha egreso) throws SQLException
    {
        try {
            BaseAcces.getInstance().darBajaContrato(idPersona, egreso);
        } catch (SQLException ex) {
            Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    } 
   public Empresa getEmpresa(int idempresa) throws SQLException 
    {    return BaseAcces.getInstance().getEmpresa(idempresa); 
    } 
   public void agregoContrato(Contrato contrato) throws SQLException
    {
        BaseAcces.getInstance().agregoContrato(contrato);
    } 
    public void actualizoBeneficiario(Beneficiario beneficiario) throws SQLException
    {
       BaseAcces.getInstance().actualizoBeneficiario(beneficiario);
    } 
    /**
     * Passes the beneficiary with its declared type Beneficiario, whereas setBeneficiario below
     * casts it first.
     */
    public void agregoBeneficiario(Beneficiario beneficiario) throws SQLException
    {
       BaseAcces.getInstance().guardoBeneficiario(beneficiario);
        
    }
    public Fecha getFechaPago(int identreprise,Fecha fecha) throws SQLException
    {
        return BaseAcces.getInstance().getFechaPagoLiq(identreprise, fecha);
    }
    public  ArrayList<LiquidacionMensual> getLiquidacionMensual(Fecha fecha,int identreprise) throws SQLException
    {
            return BaseAcces.getInstance().getLiquidacionMensual(fecha,identreprise);
    }
    
    public ArrayList<Tipo_SegSalud> getTiposSegSalud() throws SQLException{
       
        return BaseAcces.getInstance().getTiposSegSalud();
        
    } 
    public boolean hayLiquidacion(int id,int anio,String mes) throws SQLException
    {    
        
        return BaseAcces.getInstance().hayLiquidacion(id, anio, mes);
    }
    /**
     * Returns the array from BaseAcces as is; the period is a numeric year plus the month given as
     * text, the same key hayLiquidacion takes.
     */
    public double[] getMontosLiquidacion(int idPersona,int anio,String mes) throws SQLException
    {   
        double[] montos= BaseAcces.getInstance().getMontosLiquidacion(idPersona,anio,mes);
        return montos;
    }
    
    public void guardoLiquidacion(DatoLiquidacionMonto datoLiquidacion,DatoBanco datoBanco,Fecha fecha,Fecha fechaLiquidacion) throws SQLException, ParseException, ParseException 
    {    
         BaseAcces.getInstance().guardoLiquidacion(datoLiquidacion,datoBanco,fecha,fechaLiquidacion);
        }
    
    public void guardoAguinaldo(Aguinaldo aguinaldo) throws SQLException
    {
        BaseAcces.getInstance().guardoAguinaldo(aguinaldo);
        
    }  
    /**
     * The cast gives the argument a Conyuge or Hijo static type, which selects the
     * guardoBeneficiario overload at compile time. A type other than 0 or 1 stores nothing. A type
     * code that disagrees with the object's class makes the cast throw ClassCastException.
     */
    public void setBeneficiario(Beneficiario beneficiario) throws SQLException
    {
        int tipoBeneficiario=beneficiario.getTipo();
        
        // type 0 is a spouse, type 1 a child
        if(tipoBeneficiario==0)
        {
            Conyuge conyuge=(Conyuge) beneficiario;
            BaseAcces.getInstance().guardoBeneficiario(conyuge);
        }if(tipoBeneficiario==1)
        {
            Hijo hijo=(Hijo)beneficiario;
            BaseAcces.getInstance().guardoBeneficiario(hijo);
        }
    }   
    
    public void getCodigosRegimenBene()
     {
    }

    /**
     * Follows the same log-and-return-null pattern on SQLException as getGrupos and getValores.
     */
    public  List<Concepto> getConceptos() 
    {  try {
            List<Concepto> tiposConceptos;
           
            
            tiposConceptos=BaseAcces.getInstance().getConceptos();
            
            return tiposConceptos;    
        } catch (SQLException ex) {
                Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
     } 
    public ArrayList<Contribuyente> getTipoContribuyente() throws SQLException
    {   return BaseAcces.getInstance().getTipoContribuyentes();         
    }    
    /**
     * guardoValor is overloaded: a Valor goes to agregoValores and a Val, further down, goes to
     * guardoFechaPrueba, with Java choosing by the argument's declared type.
     */
    public void guardoValor(Valor valor)
    {
        BaseAcces.getInstance().agregoValores(valor);
    }
    public void suboDeptoCiudadBD() throws IOException, SQLException
   {  
       
       BaseAcces.getInstance().suboDeptoCiudadBD();
   }
    public ArrayList<Persona> getPersonas(int comienzo,int cantidad) throws SQLException
    {
        return BaseAcces.getInstance().getPersonas(comienzo, cantidad);
        
        
    }

    public void actualizoTR_Concepto(ArrayList<Integer> list) 
    {
        
       BaseAcces.getInstance().actualizoTR_Concepto(list);
    }
   public String getVersionArvhivo() throws IOException
   {
       return BaseAcces.getInstance().getVersionArchivo();
       
   }
   public List<DeptoCiudad> getDeptoCiudades() throws IOException
   {   return BaseAcces.getInstance().getDeptoCiudades();
   }
   public ArrayList<TipoPromedio> getTiposPromedio() throws SQLException
   {
       return BaseAcces.getInstance().geTiposPromedios();
   }     
  
    public ArrayList<Aportacion> getTipoAportacion() throws SQLException
    {
      return BaseAcces.getInstance().getTiposAportacion();  
    }
    public List<Grupo> getGrupos() 
  {
      try {
          return  BaseAcces.getInstance().getGrupos();  
      } catch (SQLException ex) {
          Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
      }
      return null;
  }
  /**
   * The query text is forwarded unchanged to getOID, which produces the int returned.
   */
  public int getID(String query) throws SQLException
  {
      return BaseAcces.getInstance().getOID(query);
  }
public ArrayList<Valor> getValores()
   {
   try {
            return BaseAcces.getInstance().getValores();
        } catch (SQLException ex) {
            Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
   }
public ArrayList<Tipo_Rubro> getTipoRubros() throws SQLException{
    return BaseAcces.getInstance().getTipoRubros();
}
 public ArrayList<RelacionFilial> getRelacionesFiliales() throws SQLException{
    return  BaseAcces.getInstance().getRelacionesFiliales();   
}
 public List<Concepto_Aux> getConceptoAux(int desde,int hasta,String arg) throws SQLException
 {    
	return BaseAcces.getInstance().getConceptosAux(desde, hasta, arg);
 }
 public ArrayList<Concepto_Aux> getConceptosAuxAguinal(int mesIn,String nombreTabla, int dias )throws SQLException 
{
    return BaseAcces.getInstance().getConceptosAuxAguinal(mesIn, nombreTabla, dias);
}
/**
 * Single-record variant keyed by person, date and company, while the two-argument
 * getLiquidacionMensual returns a list for a date and company.
 */
public LiquidacionMensual getLiquidacionMensual(int idPersona,Fecha fecha,int idEmpresa) throws SQLException
{
   return  BaseAcces.getInstance().getLiquidacionMensual(idPersona, fecha,idEmpresa);
}

public void guardoSector(Sector sector)
{
    BaseAcces.getInstance().agregoSector(sector);
}
/**
 * Field-by-field form of guardoCargo, while the overload below takes a whole Cargo object.
 */
public void guardoCargo(int is,String idCargo,int idSector,String desc)
{
    BaseAcces.getInstance().agregoCargo(is, idCargo, idSector, desc);
}

public void guardoCargo(Cargo cargo){
    BaseAcces.getInstance().agregoCargo(cargo);
}
public void modificoCargo(Cargo cargo){
    
    BaseAcces.getInstance().ModificoCargo(cargo);
}
public void modificoSector(Sector sector)
{
    
     BaseAcces.getInstance().ModificoSector(sector);
}
public void guardoValor(Val valor) throws SQLException{
    BaseAcces.getInstance().guardoFechaPrueba(valor);
    
}
public void guardoValorNuevo(Val val) throws SQLException{
    BaseAcces.getInstance().guardoValorNuevo(val);
}
public boolean guardoRegistro(Registro val) throws SQLException{
    return BaseAcces.getInstance().guardoRegistro(val);
    
}
public Val getRegistro(String mac) throws SQLException{
   
    return BaseAcces.getInstance().getRegistro(mac);
}

public Val getRegistroWeb(String serial) throws SQLException{
    
    return  BaseAcces.getInstance().getRegistroWeb(serial);
}

/**
 * A database error is logged and yields false, so the caller cannot tell a failed lookup from a
 * serial that does not exist.
 */
public boolean existeSerial(String serial){
    boolean valido=false;
    try {
        valido=BaseAcces.getInstance().existeSerial(serial);
    } catch (SQLException ex) {
    
        Logger.getLogger(CBaseDatos.class.getName()).log(Level.SEVERE, null, ex);
    }
   
   return valido;
}

/**
 * Overloaded with no arguments or with a serial and mac, and both forms return the Val that
 * BaseAcces builds.
 */
public Val getValidacion() throws SQLException{
    return  BaseAcces.getInstance().getValidacion();
    
}
public Val getValidacion(String serial,String mac) throws SQLException{
    
    return  BaseAcces.getInstance().getValidacion(serial,mac);
}
    /**
     * Takes java.sql.Date, not the Fecha type the rest of this class uses for dates.
     */
    public void guardoUltimoAcceso(Date date,String serie) throws SQLException {
     BaseAcces.getInstance().guardoUltimoAcceso(date, serie);
    }
public String getVersionWebSueldosIni() throws SQLException{
    return BaseAcces.getInstance().getVersionWebSueldosIni();
    
}

    
    
}
