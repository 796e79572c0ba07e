package Viaje;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.MultiIngreso;
import Dominio.Beneficiario.Otras;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Datos.Fecha;
import Dominio.Datos.Moneda;
import Dominio.VinculoFuncional;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces { 
    
    private Statement stm;
    
    public ArrayList<Moneda> getMonedas() throws SQLException{
        ArrayList<Moneda> monedas = new ArrayList<Moneda>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59));
        while(res.next()){
            int id = res.getInt(jkrf95c("", 59));
            String nombre = res.getString(jkrf95c("", 59));
            String simbolo = res.getString(jkrf95c("", 59));
            monedas.add(new Moneda(id,nombre,simbolo));
        }
        cerrarConexion();
        return monedas;
    }
    
    private ArrayList<Tipo_Deduccion> getTipoDeduccion(int idRubro) throws SQLException{
        conectar();
        ArrayList<Tipo_Deduccion> tiposDeducciones = new ArrayList<Tipo_Deduccion>();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59) + idRubro);
        while(res.next()){
            int id = res.getInt(jkrf95c("", 59));
            String nombre = res.getString(jkrf95c("", 59));
            int codigoRubro = res.getInt(jkrf95c("", 59));
            Tipo_Deduccion r = new Tipo_Deduccion(id,nombre,codigoRubro);
            r.setCodigosRegimen(getCodigoRegimenes(id));
            tiposDeducciones.add(r);
        }
        cerrarConexion();
        return tiposDeducciones;
    }
    
    public ArrayList<CodigoRegimen> getCodigoRegimenes(int idDeduccion)throws SQLException{
        ArrayList<CodigoRegimen> codigosRegimen = new ArrayList<CodigoRegimen>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59) + idDeduccion);
        while(res.next()){
            int id = res.getInt(jkrf95c("", 59));
            String nombre = res.getString(jkrf95c("", 59));
            boolean varPorc = res.getBoolean(jkrf95c("", 59));
            double porcMax = res.getDouble(jkrf95c("", 59));
            CodigoRegimen r = new CodigoRegimen(id,nombre,varPorc,porcMax);
            codigosRegimen.add(r);
        }
        cerrarConexion();
        return codigosRegimen;
    }

    public ArrayList<Tipo_Rubro> getTipoRubros()throws SQLException{
        ArrayList<Tipo_Rubro> tipoRubros = new ArrayList<Tipo_Rubro>();
        String sql = jkrf95c("", 59);
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(sql);
        while(res.next()){
            int id = res.getInt(jkrf95c("", 59));
            String nombre = res.getString(jkrf95c("", 59));
            Tipo_Rubro r = null;
            r = new Tipo_Rubro(id, nombre);
            r.setTipoDeduccion(getTipoDeduccion(id));
            tipoRubros.add(r);
        } 
        cerrarConexion();
        return tipoRubros;
    }
    
    
     public ArrayList<RelacionFilial> getRelacionesFiliales()throws SQLException{
         conectar();
         ArrayList<RelacionFilial> rels = new ArrayList<RelacionFilial>();
         ResultSet res = null;
         res = stm.executeQuery(jkrf95c("", 59));
         while(res.next()){
             RelacionFilial rel = new RelacionFilial(res.getInt(jkrf95c("", 59)),res.getString(jkrf95c("", 59)),res.getInt(jkrf95c("", 59)));
             rels.add(rel);
         }
         cerrarConexion();
         return rels;
    }

     
    public ArrayList<Tipo_SegSalud> getTiposSegSalud()throws SQLException{
        ArrayList<Tipo_SegSalud> segSaludes = new ArrayList<Tipo_SegSalud>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59));
        while(res.next()){
            int id = res.getInt(jkrf95c("", 59));
            String nome = res.getString(jkrf95c("", 59));
            boolean activo = res.getBoolean(jkrf95c("", 59));
            boolean obligatorio = res.getBoolean(jkrf95c("", 59));
            boolean descuentaPorcentaje = res.getBoolean(jkrf95c("", 59));
            Tipo_SegSalud s = new Tipo_SegSalud(id,nome,activo,obligatorio,descuentaPorcentaje);
            segSaludes.add(s);
        }
        cerrarConexion();
        return segSaludes;
    } 
        
    
    public Tipo_SegSalud getTiposSegSalud(int idSalud)throws SQLException{
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59) + idSalud);
        res.next();
            int id = idSalud;
            String nome = res.getString(jkrf95c("", 59));
            boolean activo = res.getBoolean(jkrf95c("", 59));
            boolean obligatorio = res.getBoolean(jkrf95c("", 59));
            boolean descuentaPorcentaje = res.getBoolean(jkrf95c("", 59));
            Tipo_SegSalud s = new Tipo_SegSalud(id,nome,activo,obligatorio,descuentaPorcentaje);        
        cerrarConexion();
        return s;
    }
    
    //Devuelve los vinculos de tipo Funcional
    public ArrayList<VinculoFuncional> getVinculosFuncionales()throws SQLException{
        String sql = jkrf95c("", 59);
        ArrayList<VinculoFuncional> vinculosFuncionales = new ArrayList<VinculoFuncional>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(sql);
        while(res.next()){
            VinculoFuncional f = new VinculoFuncional(res.getInt(jkrf95c("", 59)),res.getString(jkrf95c("", 59)),res.getBoolean(jkrf95c("", 59)));
            vinculosFuncionales.add(f);
        }
        cerrarConexion();
        return vinculosFuncionales;
    } 

    public void actualizoBeneficiario(Beneficiario b)throws SQLException{
        conectar();
        if(b.getTipo() == 0){
            Conyuge c = (Conyuge) b;
        String sql = jkrf95c("", 59) + c.getPersona().getId() + 
                                jkrf95c("", 59) + c.getTipo() +
                                jkrf95c("", 59) + c.getId() + 
                                jkrf95c("", 59) + c.getTipoRubro().getId() +
                                jkrf95c("", 59) + c.getTipoDeduccion().getId() + 
                                jkrf95c("", 59) + c.getDesde() +
                                jkrf95c("", 59) + c.getPresentacion() +
                                jkrf95c("", 59) + c.getCausalBaja() +
                                jkrf95c("", 59) + c.getHasta() +
                                jkrf95c("", 59) + c.getDadoBaja() +
                                jkrf95c("", 59) + c.getTipoDoc() +
                                jkrf95c("", 59) + c.getDoc() +
                                jkrf95c("", 59) + c.getNombre() +
                                jkrf95c("", 59) + c.getApellido() +
                                jkrf95c("", 59) + c.getNacionalidad() +
                                jkrf95c("", 59) + c.getSexo() +
                                jkrf95c("", 59) + c.getNacimiento() +
                                jkrf95c("", 59) + c.getPais().getId() +
                                jkrf95c("", 59) + c.getId();    
            stm.executeUpdate(sql);
        }if (b.getTipo() == 1){
            Hijo h = (Hijo) b;
           String sql = jkrf95c("", 59) + h.getPersona().getId() + 
                                jkrf95c("", 59) + h.getTipo() +
                                jkrf95c("", 59) + h.getId() + 
                                jkrf95c("", 59) + h.getTipoRubro().getId() +
                                jkrf95c("", 59) + h.getTipoDeduccion().getId() + 
                                jkrf95c("", 59) + h.getDesde() +
                                jkrf95c("", 59) + h.getPresentacion() +
                                jkrf95c("", 59) + h.getCausalBaja() +
                                jkrf95c("", 59) + h.getHasta() +
                                jkrf95c("", 59) + h.getDadoBaja() +
                                jkrf95c("", 59) + h.getTipoDoc() +
                                jkrf95c("", 59) + h.getDoc() +
                                jkrf95c("", 59) + h.getNombre() +
                                jkrf95c("", 59) + h.getApellido() +
                                jkrf95c("", 59) + h.getNacionalidad() +
                                jkrf95c("", 59) + h.getSexo() +
                                jkrf95c("", 59) + h.getNacimiento() +
                                jkrf95c("", 59) + h.getPais().getId() +
                                jkrf95c("", 59) + h.getRelacionFilial().getId() + 
                                jkrf95c("", 59) + h.getCausal() +
                                jkrf95c("", 59) + h.getMonto() +
                                jkrf95c("", 59) + h.getCodRegimen().getId() +
                                jkrf95c("", 59) + h.getId();    
            stm.executeUpdate(sql);
        }if(b.getTipo() == 2){
            Otras o = (Otras) b;
                      String sql = jkrf95c("", 59) + o.getPersona().getId() + 
                                jkrf95c("", 59) + o.getTipo() +
                                jkrf95c("", 59) + o.getId() + 
                                jkrf95c("", 59) + o.getTipoRubro().getId() +
                                jkrf95c("", 59) + o.getTipoDeduccion().getId() + 
                                jkrf95c("", 59) + o.getDesde() +
                                jkrf95c("", 59) + o.getPresentacion() +
                                jkrf95c("", 59) + o.getCausalBaja() +
                                jkrf95c("", 59) + o.getHasta() +
                                jkrf95c("", 59) + o.getDadoBaja() +
                                jkrf95c("", 59) + o.getCodigoRegimen().getId() +
                                jkrf95c("", 59) + o.getId();  
        stm.executeUpdate(sql);
        }
        if(b.getTipo() == 3){
            MultiIngreso mi = (MultiIngreso) b;
            String sql = jkrf95c("", 59) + mi.getPersona().getId() + 
                                jkrf95c("", 59) + mi.getTipo() +
                                jkrf95c("", 59) + mi.getId() + 
                                jkrf95c("", 59) + mi.getTipoRubro().getId() +
                                jkrf95c("", 59) + mi.getTipoDeduccion().getId() + 
                                jkrf95c("", 59) + mi.getDesde() +
                                jkrf95c("", 59) + mi.getPresentacion() +
                                jkrf95c("", 59) + mi.getCausalBaja() +
                                jkrf95c("", 59) + mi.getHasta() +
                                jkrf95c("", 59) + mi.getDadoBaja() +
                                jkrf95c("", 59) + mi.getCodigoRegimen().getId() +
                                jkrf95c("", 59) + mi.getId();  
        stm.executeUpdate(sql);
        }
        cerrarConexion();
    }
    
    public void borroEmpleado(int idEmpleado){
        try{
            conectar();
            String sql = jkrf95c("", 59) + idEmpleado;
            stm.executeUpdate(sql);
            borroContratos(idEmpleado);
            borroLiquidaciones(idEmpleado);
            cerrarConexion();
        }catch(SQLException ex){
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }
    
    /**Registra que la liquidacion de un funcionario para la fecha y el tipo de proceso dados ya fue enviada. */
    public void guardoEnviado(int idEmpleado,String fecha, int tipoProceso){
        try{
            Fecha f = new Fecha(fecha);
            int tipoEmpleado = 1;
            conectar();
            String sql = jkrf95c("", 59);
            stm.executeUpdate(sql + jkrf95c("", 59) + idEmpleado +
                    jkrf95c("", 59) + f +
                    jkrf95c("", 59) + tipoEmpleado +
                    jkrf95c("", 59) + tipoProceso +
                    jkrf95c("", 59));
            cerrarConexion();
        }catch(SQLException ex){
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }
    
    /**Indica si ya se registro el envio de la liquidacion del funcionario para la fecha y el tipo de proceso dados.*/
    public boolean estaEnviado(int idEmpleado,String fecha, int tipoProceso)throws SQLException{
        boolean flag = false;
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(jkrf95c("", 59) + fecha +
                jkrf95c("", 59) + idEmpleado +
                jkrf95c("", 59) + tipoProceso +
                jkrf95c("", 59));
        if(res.next()){
            flag = true;
        }        
        cerrarConexion();
        return flag;
    }
    
    //Borra los contratos de un funcionario
     private void borroContratos(int idEmpleado){
        try{
            String sql = jkrf95c("", 59) + idEmpleado;
            stm.executeUpdate(sql);
        }catch(SQLException ex){
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }
}
