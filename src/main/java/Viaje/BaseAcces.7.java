package Viaje;
import Controladores.CDatos;
import Controladores.CEmpresa;
import Dominio.Contrato;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Dominio.Datos.dataGrupo;
import Dominio.Grupo;
import Dominio.SubGrupo;
import Dominio.TipoDocumento;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces {

    private ConexionPadre con;
    private Statement stm;
    
    
      
    public void actualizoContrato(Contrato cont) throws SQLException{
        conectar();
        Fecha fMes = cont.getFechaContrato();
        int idMesContr = fMes.getMes();
        int idAnioContr = fMes.getAnio();
        String fecMesContr = jkrf95c("", 59) + idMesContr + jkrf95c("", 59) + idAnioContr;
        int idBaco = 0;
        try {
            idBaco=cont.getBanco().getId();
        } catch (Exception e) {}
        int idAporte = 9;
        try {
            idAporte=cont.getExonAporte().getId();
        } catch (Exception e) {}
        int idExoner = 99;
        try {
           idExoner=cont.getComEspecial().getId(); 
        } catch (Exception e) {}    
        String fBaja = "";
        int idCausal = 0;
        String obs = "";
        if (!cont.isVigente() && (!(cont.getFechaBaja()==null))){
            fBaja = cont.getFechaBaja().getFecha().toString();
            idCausal =cont.getFechaBaja().getCausal().getId_CausalEgr();
            obs = cont.getFechaBaja().getObservacion();
            }
        String chaoFechaReconocida = jkrf95c("", 59);
        if(cont.imprimoFechaReconocida()){
            chaoFechaReconocida = jkrf95c("", 59);
        }
        // sentencia completa de actualizacion del contrato
        String sql = jkrf95c("", 59) + cont.getSueldo()+
                         jkrf95c("", 59) + cont.getHorasXdia() +
                         jkrf95c("", 59) + cont.getFechaIngreso() +  
                         jkrf95c("", 59) + cont.getFechaContrato().toString() +
                         jkrf95c("", 59) + cont.getFechaReconocida() +    
                         jkrf95c("", 59) + cont.getTipoContrato().getId() +    
                         jkrf95c("", 59) + cont.getTipoRemuneracion().getId()+
                         jkrf95c("", 59) + cont.getTipoCobro().getId()+
                         jkrf95c("", 59) + cont.getCargo().getID() + 
                         jkrf95c("", 59) + cont.getSector().getId()+
                         jkrf95c("", 59) + cont.getTipoSegSalud().getId() + 
                         jkrf95c("", 59) + cont.getMoneda().getId()+
                         jkrf95c("", 59) + cont.getRegimenHorario().getId() +
                         jkrf95c("", 59) + cont.getTicket() +
                         jkrf95c("", 59) + cont.getTipoTicket() +
                         jkrf95c("", 59) + fBaja+
                         jkrf95c("", 59) + cont.isVigente()+
                         jkrf95c("", 59) + chaoFechaReconocida+  
                         jkrf95c("", 59) + cont.getRetencion() +
                         jkrf95c("", 59) + cont.getFocer()+
                         jkrf95c("", 59) + idCausal+
                         jkrf95c("", 59) + obs+
                         jkrf95c("", 59) + cont.getAcumLab()+
                         jkrf95c("", 59) + cont.getVinfun().getId()+
                         jkrf95c("", 59) + idAporte+
                         jkrf95c("", 59) + idExoner+
                         jkrf95c("", 59) + cont.getFormapago().getId()+
                         jkrf95c("", 59) + idBaco+
                         jkrf95c("", 59) + cont.getNroCuenta()+
                         jkrf95c("", 59) + cont.getDiasAlMes()+
                         jkrf95c("", 59) + cont.getIdCon()+ 
                         jkrf95c("", 59) + fecMesContr + jkrf95c("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }
    
    //borra un beneficiario de la db con el idbeneficiario
    public void borroBeneficiario(int idBef)throws SQLException{
        conectar();
        String sql = jkrf95c("", 59) + idBef;   
        stm.executeUpdate(sql);
        cerrarConexion();
    }
  
    //borra todos los valores del año
    public void borroValor(Valor v)throws SQLException{
        conectar();
        int idAnio = v.getFecha().getAnio();
        String sql = jkrf95c("", 59) + idAnio + jkrf95c("", 59);    
        stm.executeUpdate(sql);
        cerrarConexion();
    }
    
    //agrega los valores de clase valor a la db
    public void agregoValores(Valor v) {
        try {
            borroValor(v);
            conectar();
            String encabezado = jkrf95c("", 59);
            Statement st = stm;
            String sql = encabezado + jkrf95c("", 59) + v.getSalarioMin()
                 + jkrf95c("", 59) + v.getCuotaMutual()
                 + jkrf95c("", 59) + v.getBFC()
                 + jkrf95c("", 59) + v.getBPC()
                 + jkrf95c("", 59) + v.getUnidadReajustable()
                 + jkrf95c("", 59) + v.getmaxAportJub()
                 + jkrf95c("", 59) + v.getAlimYVivienda22()
                 + jkrf95c("", 59) + v.getAlimYVivienda23()
                 + jkrf95c("", 59) + v.getAlimYVivienda24()
                 + jkrf95c("", 59) + v.getFecha().toString()
                 + jkrf95c("", 59);
            
            st.executeUpdate(sql);
            con.cerrarConeccion();
                    
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
          
    
    }//agregoValores
    
     //devuelve todos los valores guardados
    public ArrayList<Valor> getValores() throws SQLException {
        ArrayList<Valor> vales = new ArrayList<Valor>();
        conectar();
        ResultSet rv = null;//resultado de la consulta
        rv = stm.executeQuery(jkrf95c("", 59));
        while (rv.next()) {
            try {
            double smin = rv.getDouble(jkrf95c("", 59));
            double cuotaAgricola = rv.getDouble(jkrf95c("", 59));
            double bfc = rv.getDouble(jkrf95c("", 59)); 
            double bpc = rv.getDouble(jkrf95c("", 59)); 
            double vUnidad = rv.getDouble(jkrf95c("", 59));
            double maxAportJub = rv.getDouble(jkrf95c("", 59));     
            double a22 = rv.getDouble(jkrf95c("", 59)); 
            double a23 = rv.getDouble(jkrf95c("", 59));
            double a24 = rv.getDouble(jkrf95c("", 59)); 
            String[] fe = rv.getString(jkrf95c("", 59)).split(jkrf95c("", 59)); 
            double salSD = rv.getDouble(jkrf95c("", 59));
            double medioOfic = rv.getDouble(jkrf95c("", 59));
            double cuotaConst = rv.getDouble(jkrf95c("", 59));        
            double desgasteRopa = rv.getDouble(jkrf95c("", 59)); 
            double gastoTJ = rv.getDouble(jkrf95c("", 59));
            double gastoTM = rv.getDouble(jkrf95c("", 59));
            double suplBala = rv.getDouble(jkrf95c("", 59));
            double desgasteHerram = rv.getDouble(jkrf95c("", 59));
            double pViv = rv.getDouble(jkrf95c("", 59));
            Fecha f = new Fecha(Integer.parseInt(fe[0]),Integer.parseInt(fe[1]),Integer.parseInt(fe[2]));
            Valor va = new Valor(0, smin, cuotaAgricola, bfc, bpc, vUnidad, maxAportJub, f);
            va.setPartidaAlimentacion(pViv);
            va.setAlimYVivienda22(a22);
            va.setAlimYVivienda23(a23);
            va.setAlimYVivienda24(a24);
            va.setSalarioMinSerDomestico(salSD);
            va.setMedioOficial(medioOfic);
            va.setCuotaMutualConstru(cuotaConst);
            va.setDesgasteHerram(desgasteHerram);
            va.setDesgasteRopa(desgasteRopa);
            va.setGastosTransJorn(gastoTJ);
            va.setGastosTransMen(gastoTM);
            va.setSuplementoBalancin(suplBala);
            vales.add(va);
            } catch (SQLException ex) {
                Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            }
        } 
       
        return vales;
    }
    
    //DEVUELVE TODAS LAS PERSONAS DE UNA EMPRESA que cumplen con la condicion
    //recibe como parametro una condicion que se agrega a la consulta
    public ArrayList<Persona> getPersona(int idEmp,String condicion)throws SQLException{
        ArrayList<Persona> personas = new ArrayList<Persona>();//devuelve
        conectar();
        ResultSet rp = null;//resultado de la consulta
        rp = stm.executeQuery(jkrf95c("", 59) + idEmp + jkrf95c("", 59) + condicion + jkrf95c("", 59));
        while(rp.next()){
            int idEmpresa = rp.getInt(jkrf95c("", 59));
            int idPersona = rp.getInt(jkrf95c("", 59));
            String nombre = rp.getString(jkrf95c("", 59));
            String nombre2 = rp.getString(jkrf95c("", 59));
            String apellido = rp.getString(jkrf95c("", 59));
            String apellido2 = rp.getString(jkrf95c("", 59));
            String nroDoc = rp.getString(jkrf95c("", 59));
            String domicilio = rp.getString(jkrf95c("", 59));
            String sexo = rp.getString(jkrf95c("", 59));
            String fNacimiento = rp.getString(jkrf95c("", 59));
            Fecha fechaNac = new Fecha().cambioAFecha(fNacimiento);
            String tipoDoc = rp.getString(jkrf95c("", 59));//va solo el id no el objeto completo!
            Pais pais = getPais(rp.getInt(jkrf95c("", 59)));
            Departamento dep = getDepartamento(rp.getInt(jkrf95c("", 59)));
            Localidad loc =  getLocalidad(rp.getInt(jkrf95c("", 59)));
            String raza = rp.getString(jkrf95c("", 59));
            int idEstCiv = rp.getInt(jkrf95c("", 59));
            String email = rp.getString(jkrf95c("", 59));
            String tel = rp.getString(jkrf95c("", 59));
            String[] splitSimpr = rp.getString(jkrf95c("", 59)).split(jkrf95c("", 59));
            int idGrupo = Integer.parseInt(splitSimpr[0]);
            int idSubgrupo = Integer.parseInt(splitSimpr[1]);
            Grupo g  = CEmpresa.getInstance().getGrupo(idGrupo);
            SubGrupo sg  = CEmpresa.getInstance().getSubGrupo(idGrupo, idSubgrupo);
            dataGrupo grup = new dataGrupo(g,sg);
            EstadoCivil estCiv = getEstadoCivil(idEstCiv) ;
            Persona p = new Persona(idPersona,nombre, apellido, nroDoc, domicilio, sexo, fechaNac, tipoDoc, pais, raza, dep, loc, estCiv);
            p.setContratos(getContratosDePersona(idPersona, idEmpresa));
            p.setGrupo(grup);
            p.setIdSubgrupo(sg.getCodigo());
            p.setTelefono(tel);
            p.setSdoapellido(apellido2);
            p.setSdonombre(nombre2);
            p.setMail(email);
            p.setIdeEmpresa(idEmpresa);
            p.setBeneficiarios((ArrayList)getBeneficiarios(idPersona));
            ArrayList agui = getAguinaldos(idPersona);
            if (!agui.isEmpty()) {
                p.setAguinaldos(agui);
            }
            personas.add(p);
        }
       cerrarConexion();
       return personas;        
    }
        
    //DEVUELVE LA PERSONA DADO EL ID DE PERSONA Y EMPRESA. DEVUELVE NULL SI NO LO ENCONTRO
    public Persona getPersona(int idEmp,int idPer)throws SQLException{
        Persona p = null;
        conectar();
        ResultSet rp = null;//resultado de la consulta
        rp = stm.executeQuery(jkrf95c("", 59) + idPer + jkrf95c("", 59) + idEmp);
        if(rp.next()){
            int idEmpresa = rp.getInt(jkrf95c("", 59));
            int idPersona = rp.getInt(jkrf95c("", 59));
            String nombre = rp.getString(jkrf95c("", 59));
            String nombre2 = rp.getString(jkrf95c("", 59));
            String apellido = rp.getString(jkrf95c("", 59));
            String apellido2 = rp.getString(jkrf95c("", 59));
            String nroDoc = rp.getString(jkrf95c("", 59));
            String domicilio = rp.getString(jkrf95c("", 59));
            String sexo = rp.getString(jkrf95c("", 59));
            String fNacimiento = rp.getString(jkrf95c("", 59));
            Fecha fechaNac = new Fecha().cambioAFecha(fNacimiento);
            String tipoDoc = rp.getString(jkrf95c("", 59));//va solo el id no el objeto completo!
            TipoDocumento td = CDatos.getInstance().getTipoDocumento(Integer.parseInt(tipoDoc));
            Pais pais = getPais(rp.getInt(jkrf95c("", 59)));
            Departamento dep = getDepartamento(rp.getInt(jkrf95c("", 59)));
            Localidad loc =  getLocalidad(rp.getInt(jkrf95c("", 59)));
            String raza = rp.getString(jkrf95c("", 59));
            int idEstCiv = rp.getInt(jkrf95c("", 59));
            String email = rp.getString(jkrf95c("", 59));
            String tel = rp.getString(jkrf95c("", 59));
            String[] splitSimpr = rp.getString(jkrf95c("", 59)).split(jkrf95c("", 59));
            int idGrupo = Integer.parseInt(splitSimpr[0]);
            int idSubgrupo = Integer.parseInt(splitSimpr[1]);
            Grupo g  = CEmpresa.getInstance().getGrupo(idGrupo);
            SubGrupo sg  = CEmpresa.getInstance().getSubGrupo(idGrupo, idSubgrupo);
            dataGrupo grup = new dataGrupo(g,sg);
            EstadoCivil estCiv = getEstadoCivil(idEstCiv) ;
            
            p = new Persona(idPersona,nombre, apellido, nroDoc, domicilio, sexo, fechaNac, tipoDoc, pais, raza, dep, loc, estCiv);
            p.setContratos(getContratosDePersona(idPersona, idEmpresa));
            p.setTd(td);
            try {
            p.setGrupo(grup);
            p.setIdSubgrupo(sg.getCodigo());    
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }

            p.setTelefono(tel);
            p.setSdoapellido(apellido2);
            p.setSdonombre(nombre2);
            p.setMail(email);
            p.setIdeEmpresa(idEmpresa);
            p.setBeneficiarios((ArrayList)getBeneficiarios(idPersona));
            ArrayList agui = getAguinaldos(idPersona);
            if (!agui.isEmpty()) {
                p.setAguinaldos(agui);
            }
        }
        cerrarConexion();
        return p;
    }
    
}
