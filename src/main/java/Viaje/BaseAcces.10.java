package Viaje;

import Controladores.CDatos;
import Controladores.CEmpresa;
import Dominio.Baja;
import Dominio.Banco;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Contrato;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Fecha;
import Dominio.Datos.Moneda;
import Dominio.Empresa;
import Dominio.FormaPago;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.TipoCobraX;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces {
    
 
    private Statement stm;

       public Contrato getContrato(int idContrato, int tipoEmpresa){
            Contrato contrato = null;
                 try {
                     conectar();
              ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+idContrato);
              if(rst.next()){
                  int idPersona = rst.getInt(jkrf95c("", 59));
                  String fecha = rst.getString(jkrf95c("", 59));
                  String fechaRecon = rst.getString(jkrf95c("", 59));
                  Fecha fech = new Fecha().cambioAFecha(fecha);
                  Contrato con = new Contrato(fech);
                  if(fechaRecon!=null && !fechaRecon.equals("")){
                      con.setFechaReconocida(new Fecha(fechaRecon));
                  }
                  con.setIdCon(idContrato);
                  con.setIdPersona(idPersona);
                  con.setSueldoXmes(rst.getDouble(jkrf95c("", 59)));
                  con.setHorasXdia(rst.getDouble(jkrf95c("", 59)));
                  fecha = rst.getString(jkrf95c("", 59));
                  con.setFechaIngreso(new Fecha().cambioAFecha(fecha));
                  con.setTipoContrato(getTipoContrato(rst.getInt(jkrf95c("", 59))));
                  TipoCobraX tipCob = getTiposCobraX(rst.getInt(jkrf95c("", 59)));
                  con.setTipoCobro(tipCob);
                  int id_trem = rst.getInt(jkrf95c("", 59));
                  Fabricar.getInstance().getTipoRemuneracion(id_trem);
                  // el tipo de remuneracion se toma de los que admite el tipo de cobro
                  for(int i =0; tipCob.getTiposRemuneracion().size()>i;i++){
                      if(id_trem==((TipoRemuneracion) tipCob.getTiposRemuneracion().get(i)).getId()){
                          con.setTipoRemuneracion((TipoRemuneracion) tipCob.getTiposRemuneracion().get(i));
                      }
                  }
                  int IdRegimenH = rst.getInt(jkrf95c("", 59));
                  con.setRegimenHorario(Fabricar.getInstance().getRegimenHorario(IdRegimenH));
                  con.setCargo(getCargo(rst.getInt(jkrf95c("", 59)), tipoEmpresa));
                  con.setSector(getSector(rst.getInt(jkrf95c("", 59))));
                  con.setMoneda(getMoneda(rst.getInt(jkrf95c("", 59))));
                  con.setTicket(rst.getInt(jkrf95c("", 59)));
                  con.setTipoTicket(rst.getInt(jkrf95c("", 59)));
                  con.setTipoSegSalud(getTiposSegSalud(rst.getInt(jkrf95c("", 59))));
                  int idvinfun = rst.getInt(jkrf95c("", 59));
                  con.setVinfun(Fabricar.getInstance().getVinculoFuncional(idvinfun));
                  con.setAcumLab(rst.getInt(jkrf95c("", 59)));
                  con.setDiasAlMes(rst.getInt(jkrf95c("", 59)));
                  con.setRetencion(rst.getDouble(jkrf95c("", 59)));
                  con.setFocer(rst.getDouble(jkrf95c("", 59)));
                  boolean vigen = rst.getBoolean(jkrf95c("", 59));
                  con.setVigente(vigen);
                  int idCausal = rst.getInt(jkrf95c("", 59));
                  CausalEgreso motivo = Fabricar.getInstance().getMotivoEgreso(idCausal);
                  if(!vigen){
                      Fecha fechaBaja;
                      try{
                          fecha = rst.getString(jkrf95c("", 59));
                          fechaBaja = new Fecha(fecha);
                      }catch(Exception e){
                          fechaBaja = Fabricar.getInstance().getFechaHoy();
                      }
                      String comentarioBaja = rst.getString(jkrf95c("", 59));
                      con.setBaja(new Baja(fechaBaja, motivo, comentarioBaja));
                  }
                  int idBanco = rst.getInt(jkrf95c("", 59));
                  Banco banco = Fabricar.getInstance().getBanco(idBanco);
                  String numeroCuenta = rst.getString(jkrf95c("", 59));
                  int iF = rst.getInt(jkrf95c("", 59));
                  FormaPago fpg = Fabricar.getInstance().getFormaPago(iF);
                  con.setBanco(banco);
                  con.setNroCuenta(numeroCuenta);
                  con.setFormapago(fpg);
                  int idEx = rst.getInt(jkrf95c("", 59));
                  if(idEx==0)idEx=9;//si es 0 corresponde a la exoneracion por defecto
                  con.setExonAporte(Fabricar.getInstance().getExonAporte(idEx));
                  int idComEspecial = rst.getInt(jkrf95c("", 59));
                  if(idComEspecial==0)idComEspecial=99;//si es 0 corresponde a la de por defecto
                  con.setComEspecial(Fabricar.getInstance().getCompEsp(idComEspecial));
                  boolean imprimoFecha=false;
                  if(rst.getString(jkrf95c("", 59)).equals(jkrf95c("", 59)))
                      imprimoFecha=true;
                  con.setImprimoFechaReconocida(imprimoFecha);
                  contrato = con;
              }
                  cerrarConexion();
                 } catch (SQLException ex) {
                     Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
                 }
            return contrato;
       }
       
       public ArrayList <Contrato> getContratosDePersona(int persona, int idEmpresa){
            ArrayList<Contrato> contratos= new ArrayList();
                 try {
                     Fabricar.getInstance().setTipoBasedatos(0);   
                     conectar(); 
                         
              ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+persona);
              while(rst.next()){
                  int idCon =rst.getInt(jkrf95c("", 59));
                  String fecha = rst.getString(jkrf95c("", 59));
                  Fecha fech = new Fecha().cambioAFecha(fecha);
                   Contrato contrato = new Contrato(fech);
                  contrato.setIdCon(idCon);
                  contrato.setIdPersona(persona);
                  contrato.setSueldoXmes(rst.getDouble(jkrf95c("", 59)));
                  contrato.setHorasXdia(rst.getDouble(jkrf95c("", 59)));
                 
                   fecha = rst.getString(jkrf95c("", 59));  
                 Fecha fechaI = new Fecha().cambioAFecha(fecha);
                  contrato.setFechaIngreso(fechaI);
                  /*************** Seteo la fecha reconocida*/
                   fecha = rst.getString(jkrf95c("", 59));    
                  Fecha fechaR = new Fecha().cambioAFecha(fecha);
                  contrato.setFechaReconocida(fechaR);
                  contrato.setTipoContrato(getTipoContrato(rst.getInt(jkrf95c("", 59))));
                  int id_trem =rst.getInt(jkrf95c("", 59));
                  TipoRemuneracion tipRem = Fabricar.getInstance().getTipoRemuneracion(id_trem);
                  contrato.setTipoRemuneracion(tipRem);
                  int id_tcobro=rst.getInt(jkrf95c("", 59));
                  TipoCobraX tipCob=Fabricar.getInstance().getTipoCobraX(id_tcobro);
                  contrato.setTipoCobro(tipCob);
                  int IdRegimenH=rst.getInt(jkrf95c("", 59));
                  contrato.setRegimenHorario(Fabricar.getInstance().getRegimenHorario(IdRegimenH));
                  int tipoEmpresa=idEmpresa;
                  int IdCargo = rst.getInt(jkrf95c("", 59));
                  
                  
                  if(tipoEmpresa==4)
                    contrato.setCargo(CEmpresa.getInstance().getCargoConstruccion(IdCargo));
                    else
                    contrato.setCargo(getCargo(IdCargo,idEmpresa));
                  
                  
                  int idSector= rst.getInt(jkrf95c("", 59));
                  Sector sec=getSector(idSector);
                  contrato.setSector(sec);
                  int idMoneda=rst.getInt(jkrf95c("", 59));
                  Moneda mon=CDatos.getInstance().getMoneda(idMoneda);
                  contrato.setMoneda(mon);
                  contrato.setTicket(rst.getInt(jkrf95c("", 59)));
                  contrato.setTipoTicket(rst.getInt(jkrf95c("", 59)));
                  
                  
                  int idTipoSegSalud = rst.getInt(jkrf95c("", 59));
                    contrato.setTipoSegSalud(CDatos.getInstance().getTipoSegSalud(idTipoSegSalud));
                    boolean vigen =rst.getBoolean(jkrf95c("", 59));
                    contrato.setVigente(vigen);
                    int idvinfun = rst.getInt(jkrf95c("", 59));
                    contrato.setVinfun(Fabricar.getInstance().getVinculoFuncional(idvinfun));
                    contrato.setAcumLab(rst.getInt(jkrf95c("", 59)));
                    int diasAlMes = 0;
                        try{
                    diasAlMes=rst.getInt(jkrf95c("", 59));
                        }catch(Exception e){
                        diasAlMes =(int)rst.getDouble(jkrf95c("", 59));
                        }
                        contrato.setDiasAlMes(diasAlMes);
                   int idCausal=rst.getInt(jkrf95c("", 59));
                    CausalEgreso motivo=new CausalEgreso();
                    try{
                    motivo = Fabricar.getInstance().getMotivoEgreso(idCausal);
                    }catch(Exception e){}
                    Fecha fechaBaja ;
                    try{
                       fecha = rst.getString(jkrf95c("", 59));    
                   fechaBaja = new Fecha(fecha);
                    }catch(Exception e){
                    fechaBaja =Fabricar.getInstance().getFechaHoy();    
                    }
                    String comentarioBaja=rst.getString(jkrf95c("", 59));
                    Baja bajita = new Baja(fechaBaja, motivo, comentarioBaja);                  
                    contrato.setBaja(bajita);
                    contrato.setRetencion(rst.getDouble(jkrf95c("", 59)));
                    contrato.setFocer(rst.getDouble(jkrf95c("", 59)));
                    /*********Banco,cuenta,forma de pago**/
                    int idBanco=rst.getInt(jkrf95c("", 59));                    
                    Banco banco = Fabricar.getInstance().getBanco(idBanco);
                    
                    String numeroCuenta =rst.getString(jkrf95c("", 59));
                    
                    int iF=rst.getInt(jkrf95c("", 59));
              
                    FormaPago fpg = Fabricar.getInstance().getFormaPago(iF);
                    
                    
                    contrato.setBanco(banco);
                    contrato.setNroCuenta(numeroCuenta);
                    contrato.setFormapago(fpg);
                    /******Fin Banco,cuenta,forma de pago**/
                    
                    
                    
                    /**Parte de Exoneraciones y comisiones especiales*/
                    
                    int idEx = rst.getInt(jkrf95c("", 59));
                    if(idEx==0)idEx=9;//si es 0 corresponde a la exoneracion por defecto
                     contrato.setExonAporte(Fabricar.getInstance().getExonAporte(idEx));
                     
                       int idComEspecial= rst.getInt(jkrf95c("", 59));
                    if(idComEspecial==0)idComEspecial=99;//si es 0 corresponde a la de por defecto
                                       
                    contrato.setComEspecial(Fabricar.getInstance().getCompEsp(idComEspecial));
                    boolean imprimoFecha=false;
                    String tipoIncorporacion=rst.getString(jkrf95c("", 59));
                    try{
                        if(tipoIncorporacion.equals(jkrf95c("", 59)))
                            imprimoFecha=true;
                    }catch(Exception e){
                        
                    }
                   contrato.setImprimoFechaReconocida(imprimoFecha);
                     /*********** Agrego el contrato a la lista de contratos****/
                  contratos.add(contrato);
              }
                  cerrarConexion();
                 } catch (SQLException ex) {
                     System.out.println(""+ex.getMessage());
                       cerrarConexion();
            return contratos;
                    }finally
                    { cerrarConexion();}
            
            
            return contratos;
       }
       
       public  RegimenHorario getRegimenHorario(int regimenId) throws SQLException{
      RegimenHorario reghor;
        conectar();
              ResultSet rst = stm.executeQuery(jkrf95c("", 59)+regimenId) ;
              rst.next();
              String nombre= rst.getString(jkrf95c("", 59));
              int lunesAthursday=rst.getInt(jkrf95c("", 59));
              int friday=rst.getInt(jkrf95c("", 59));
              reghor= new RegimenHorario(regimenId,nombre, lunesAthursday,friday);
           cerrarConexion();      
       
        return reghor;
    
    }
       
   
       
       public void guardoDatoConLicencia(List<DatoConceptoLicencia> conLicen) throws SQLException{
                 borroTabla(jkrf95c("", 59));
                 this.conectar();
                 for(int i =0; conLicen.size()>i;i++){
                     
                     
                agregorConceptoLic(conLicen.get(i));
                     
             }
                this.cerrarConexion();  
       }
       
       public void agregorConceptoLic(DatoConceptoLicencia dcon) throws SQLException{
           String inserto=jkrf95c("", 59);
           this.stm.executeUpdate(inserto+jkrf95c("", 59)+dcon.getId_Concepto()+jkrf95c("", 59)+dcon.getId_TipoRem()+jkrf95c("", 59)+dcon.getId_tipoPeriodo()+jkrf95c("", 59)+dcon.getId_TipoPromedio()+jkrf95c("", 59));
       }
           
         public ArrayList<DatoConceptoLicencia> getDatoConLicencia() throws SQLException{
            int id_Concepto,id_TipoRem, id_tipoPeriodo,id_TipoPromedio=0;
             ArrayList<DatoConceptoLicencia> a = new ArrayList() ;
              this.conectar();
            ResultSet rst =this.stm.executeQuery(jkrf95c("", 59));
              while(rst.next()){
                
                id_Concepto=rst.getInt(jkrf95c("", 59));
                id_TipoRem=rst.getInt(jkrf95c("", 59)) ;
                id_tipoPeriodo=rst.getInt(jkrf95c("", 59)) ;
                id_TipoPromedio=rst.getInt(jkrf95c("", 59));
                
                DatoConceptoLicencia d = new DatoConceptoLicencia(id_Concepto, id_TipoRem,  id_tipoPeriodo,  id_TipoPromedio);
                 a.add(d);
                
              }
              this.cerrarConexion();
              return a;
       }
       
       
       
        public Moneda getMoneda(int moneda) throws SQLException{
               this.conectar();
              ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+moneda)  ;
              rst.next();
             
              
              String nombre=rst.getString(jkrf95c("", 59));
              String simbolo=rst.getString(jkrf95c("", 59));
              Moneda mon= new Moneda(moneda, nombre, simbolo);
              
              this.cerrarConexion();
        return mon;
           
           
       }
        
            
            public Sector getSector(int id) throws SQLException{
         this.conectar();
         String nombre;
         int idSector;
         Sector s = new Sector();
         Empresa emp=Fabricar.getInstance().getEmpresa();
        ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+id) ;
        if(rst.next()){
                
                nombre=rst.getString(jkrf95c("", 59));
                idSector=rst.getInt(jkrf95c("", 59));
                s= new Sector(nombre, emp);
                s.setId(idSector);
              }
       this.cerrarConexion();    
       return s;
    }
    
   
    public Cargo getCargoConstru(int id) throws SQLException{
        Fabricar.getInstance().setTipoBasedatos(1);// 1 la base de construccion 0 la normal
        this.conectar();
        String nombre;
        Cargo c=new Cargo();
        ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(jkrf95c("", 59));
                double laudo=rst.getDouble(jkrf95c("", 59));
                c= new Cargo(id, nombre);
                c.setLaudo(laudo);
                
              }
        this.cerrarConexion();
        Fabricar.getInstance().setTipoBasedatos(0);
    return c;
    }
    
    public Cargo getCargo(int id,int tipoEmpresa)throws  SQLException{
     if(tipoEmpresa==4){
        Fabricar.getInstance().setTipoBasedatos(1);// 1 la base de construccion 0 la normal
        this.conectar();
        String nombre;
        Cargo c=new Cargo();
        ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(jkrf95c("", 59));
                double laudo=rst.getDouble(jkrf95c("", 59));
                c= new Cargo(id, nombre);
                c.setLaudo(laudo);
              }
        this.cerrarConexion();
        Fabricar.getInstance().setTipoBasedatos(0);
        return c;
     }else{
         this.conectar();
      String nombre;
        Cargo c=new Cargo();
        ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(jkrf95c("", 59));
                c= new Cargo(id, nombre);
                c.setLaudo(rst.getDouble(jkrf95c("", 59)));
                              
              }
        this.cerrarConexion();
        return c;
     
     
     }
    
    }
      
       public TipoCobraX getTiposCobraX(int id) throws SQLException{
           this.conectar();
           ResultSet rst = this.stm.executeQuery(jkrf95c("", 59)+id) ;
           rst.next();
           String nombre = rst.getString(jkrf95c("", 59));
            String descrip = rst.getString(jkrf95c("", 59));
            String idXXX[]= rst.getString(jkrf95c("", 59)).split(jkrf95c("", 59));
            ArrayList<TipoRemuneracion> tremun= new ArrayList<>();
            for(int i =0; idXXX.length>i;i++){
              tremun.add(getTipoRemunera(Integer.parseInt(idXXX[i]))); 
            }
                 TipoCobraX tipoCobrar = new TipoCobraX(id, nombre, descrip);
                 tipoCobrar.setTiposRemuneracion(tremun);
           this.cerrarConexion();
       return tipoCobrar;
       }
     
}
