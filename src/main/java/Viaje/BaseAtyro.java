/*
 * Reads and writes contractor companies, payroll rows and a sender record through connections
 * supplied by ConexionAtyro, shared as one lazily created instance. Each public operation follows
 * the same pattern: conectar fills the conn and stm fields, one or more SQL commands are built by
 * joining deShift results with field values and run through stm, and cerrarConexion closes the
 * connection. Some operations call others that open and close their own connection first, such as
 * guardoContratista with existeEmpresa and guardoRemitente with borroTabla. All SQL text and
 * column names are stored XOR-transformed and restored by deShift with key 57.
 */
package Viaje;

import Dominio.Nomina.DatosNominaGuardar;
import Dominio.Nomina.EmpresaAtyro;
import Dominio.Nomina.Remitente;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAtyro {

    /**
     * Overwritten by conectar at the start of every operation; stm runs all plain SQL, while conn
     * is used directly only by Agregar_Registro for a prepared statement.
     */
    ConexionAtyro  con ;
    Statement stm;
    Connection conn;
    
    private static int contador = 0, indice = 0, total = 0;
    private static String contadorTexto, indiceTexto, totalTexto;
       
  private static BaseAtyro instance = null;
    
  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static BaseAtyro getInstance(){
    if(instance == null){
      instance = new BaseAtyro();
    }
    return instance;
  }
  
  
    /**
     * On SQLException the error is only logged, and conn and stm keep whatever they held before,
     * which is null before the first successful call.
     */
    private void conectar() {
        try {
            con = ConexionAtyro.getInstance();
            conn = con.conectar();
            stm = conn.createStatement();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    /**
     * Chooses between update and insert using existeEmpresa, which opens and closes its own
     * connection before this method connects. The update branch closes its connection inside
     * actualizoEmpresa, and the insert branch closes it here.
     */
    public void guardoContratista(EmpresaAtyro emp) throws SQLException, ClassNotFoundException{
        
        if (existeEmpresa(emp.getNumeroEmpresa())){
            actualizoEmpresa(emp);
        }else {          
            conectar();
            String denominacion= emp.getDenominacion();
            String empresa = emp.getNumeroEmpresa();
            String contribuyente = emp.getNumeroContribuyente();
            String domicilio = emp.getDomicilio();
            String telefono = emp.getTelefono();
            String sql = deShift("", 57);
            // Values are spliced in as raw text between decoded fragments, in the order empresa,
            // contribuyente, denominacion, domicilio, telefono.
            stm.executeUpdate(
                    sql +
                    deShift("", 57) +
                    empresa+
                    deShift("", 57) +
                    contribuyente +
                     deShift("", 57)+
                    denominacion+
                    deShift("", 57) +
                    domicilio+
                   deShift("", 57)  +
                    telefono  +
                   deShift("", 57)  
                    );        
            cerrarConexion();
        }
    }
    
  /**
   * Opens one connection for the whole batch and runs one update statement per DatosNominaGuardar.
   * An empty list opens and closes the connection without running any statement.
   */
  public void guardarNominaAcces(ArrayList<DatosNominaGuardar> nominas) throws SQLException{
            conectar();
            
            // Declared outside the loop, so each iteration overwrites the values left by the
            // previous row before they are used.
            int idEmp = 0;
            String nEmp = "";
            String nCont  = "";
            String nomEmpresa  = ""; 
            String direc  = "";
            String tel  = "";
            int tipoContrib = 0;
            
            String cargo  = "   ";        
            double totalAPAgar = 0;        
            String tipoAportacion  = "";
            String nDoc  = "";
            String primApe  = "";
            String primNom  = "";
            String fecNac  = "";
            int sexo  = 0;
            int nacionalidad  = 0;
            String tipoDoc  = "";
            int codPais  = 0;
            int acumLab  = 0;
            String fecIni  = "";
            int segSalud  = 0;
            int tipoRem  = 0;
            double horasXSem = 0;
            int vinculoFunc  = 0;
            int codExon= 0;
            int codEspe  = 0;
            int codBaja  = 0;
            String fecBaja  = "";
            int codLocal  = 0;
            int codConcepto  = 0;
            double monto  = 0;
            String nombreGest  = "";
            String direcGest  = "";
            String contactoGest  = "";
            String eMailGest  = "";
            String telefonoGest  = "";
            String versionSistema  = "";
            int diasTrab = 0;
            int hsTrab = 0;
            int codCatBPS  = 0;
            String nroObra  = "";
            double jornal  = 0;
            double otrasRem  = 0;

            // Never changes, so every row's statement carries 1 in the position after codExon.
            int t2= 1;
            for (int i = 0;nominas.size()>i;i++ ){
                  idEmp = nominas.get(i).getIdEmp();
                  nEmp = nominas.get(i).getNEmp();
                  nCont  = nominas.get(i).getNCont();
                  nomEmpresa  = nominas.get(i).getNomEmpresa(); 
                  direc  = nominas.get(i).getDirec();
                  tel  = nominas.get(i).getTel();
                  tipoContrib = nominas.get(i).getTipoContrib();                  
                  cargo  = nominas.get(i).getCargo();
                  totalAPAgar = nominas.get(i).getTotalAPAgar();                   
                  tipoAportacion = nominas.get(i).getTipoAportacion();
                  nDoc  = nominas.get(i).getNDoc();
                  primApe  = nominas.get(i).getPrimApe();
                  primNom  = nominas.get(i).getPrimNom();
                  fecNac  = nominas.get(i).getFecNac();
                  sexo  = nominas.get(i).getSexo();
                  nacionalidad  = nominas.get(i).getNacionalidad();
                  tipoDoc  = nominas.get(i).getTipoDoc();
                  codPais  = nominas.get(i).getCodPais();
                  acumLab  = nominas.get(i).getAcumLab();
                  fecIni  = nominas.get(i).getFecIni();
                  segSalud  = nominas.get(i).getSegSalud();
                  tipoRem  = nominas.get(i).getTipoRem();
                  horasXSem = nominas.get(i).getHorasXSem();
                  vinculoFunc  = nominas.get(i).getVinculoFunc();
                  codExon= nominas.get(i).getCodExon();
                  codEspe  = nominas.get(i).getCodEspe();
                  codBaja  = nominas.get(i).getCodBaja();
                  fecBaja  = nominas.get(i).getFecBaja();
                  codLocal  = nominas.get(i).getCodLocal();
                  codConcepto  = nominas.get(i).getCodConcepto();
                  monto  = nominas.get(i).getMonto();
                  nombreGest  = nominas.get(i).getNombreGest();
                  direcGest  = nominas.get(i).getDirecGest();
                  contactoGest  = nominas.get(i).getContactoGest();
                  eMailGest  = nominas.get(0).getEmailGest();
                  telefonoGest  = nominas.get(i).getTelefonoGest();
                  versionSistema  = nominas.get(i).getVersionSistema();
                  diasTrab = nominas.get(i).getDiasTrab();
                  hsTrab = nominas.get(i).getHsTrab();
                  codCatBPS  = nominas.get(i).getCodCatBPS();
                  nroObra  = nominas.get(i).getNroObra();
                  jornal  = nominas.get(i).getJornal();
                  otrasRem  = nominas.get(i).getOtrasRem();
                


          

            String sql = deShift("", 57) ;
            // Numbers are appended with Java's default string conversion. For example, a
            // totalAPAgar of 1500.0 appears as 1500.0 and a tipoContrib of 2 appears as 2.
            stm.executeUpdate(
                    sql +
                   deShift("", 57) +
                    tipoContrib +
                   deShift("", 57) +
                    cargo +
                   deShift("", 57) +
                    totalAPAgar +
                   deShift("", 57) +
                    codExon +
                   deShift("", 57) +
                    t2 +
                   deShift("", 57) +
                    tipoAportacion +
                   deShift("", 57) +
                    nEmp  +
                   deShift("", 57) +
                    nCont+
                    deShift("", 57)
                );
                   
        }
        // Runs once after all rows. An SQLException from any row's update propagates out before
        // this line is reached.
        cerrarConexion();
    }
    
    /**
     * First calls borroTabla with a decoded table name, which uses its own connection. A fresh
     * connection then runs the insert with nombre, direccion, telefono, contacto and eMail, in
     * that order.
     */
    public void guardoRemitente(Remitente rem) throws SQLException {
        String sql;
        borroTabla(deShift("", 57));
        conectar();
        String nombre= rem.getNombre();
        String contacto = rem.getContacto();
        String direccion = rem.getDireccion();
        String telefono  = rem.getTelefono();
        String eMail = rem.getEMail();
        
        sql = deShift("", 57);
        stm.executeUpdate(
                sql +
                deShift("", 57)+
                nombre+
                deShift("", 57) +
                direccion  +
                deShift("", 57) +
                telefono  +
                deShift("", 57) +
                contacto  +
                deShift("", 57) +
                eMail +
                deShift("", 57) 
                );

            cerrarConexion();
            
    }
    
    /**
     * Reads only the first result row and returns null when the query yields no rows. Columns go
     * to the Remitente constructor in the order nombre, contacto, direccion, eMail, telefono.
     */
    public Remitente getRemitente() throws SQLException{
        
        conectar();
        Remitente remitente = null;
        Object rs  = (Object) stm.executeQuery(deShift("", 57));
        
        if(((ResultSet) rs).next()){
             String nombre= ((ResultSet) rs).getString(deShift("", 57));
             String contacto = ((ResultSet) rs).getString(deShift("", 57));
             String direccion = ((ResultSet) rs).getString(deShift("", 57));
             String telefono  = ((ResultSet) rs).getString(deShift("", 57));
             String eMail = ((ResultSet) rs).getString(deShift("", 57));
             remitente = new Remitente(nombre,contacto,direccion,eMail,telefono);
        }
        cerrarConexion();
        return remitente;
    }
    
    /**
     * Builds one EmpresaAtyro per result row, in result order; a query with no rows returns an
     * empty list rather than null.
     */
    public ArrayList<EmpresaAtyro> getContratistas() throws SQLException{
        ArrayList<EmpresaAtyro> empresas = new ArrayList<>();
        conectar();
        Object rs = null; 
        rs  = (Object) stm.executeQuery(deShift("", 57));      
        while(((ResultSet) rs).next()){
            String  denominacion = ((ResultSet) rs).getString(deShift("", 57));
            String numeroEmpresa = ((ResultSet) rs).getString(deShift("", 57));
            String numeroContribuyente = ((ResultSet) rs).getString(deShift("", 57));
            String domicilio  = ((ResultSet) rs).getString(deShift("", 57));
            String telefono  = ((ResultSet) rs).getString(deShift("", 57));           
            empresas.add(new EmpresaAtyro(denominacion,numeroEmpresa,numeroContribuyente,domicilio,telefono));
            
        }
        cerrarConexion();
        return empresas;
    }
    
        /**
         * The tabla argument is used as the full SQL text, and valores[x] is bound to placeholder
         * x+1. Too few or too many values raise an SQLException, which is printed, the connection
         * closed and false returned; true is returned only after execute succeeds.
         */
        public  boolean Agregar_Registro(String[] valores,String tabla) throws ClassNotFoundException, SQLException {
        boolean salida = false;
        try{
            conectar();
            PreparedStatement st = conn.prepareStatement(tabla);
            for (int x = 0; x < valores.length; x++) {
                st.setString(x + 1, valores[x]);
            }
            st.execute();
            st.close();
            cerrarConexion();
            salida = true;
            } catch(SQLException e){ 
             System.out.println(e);
             cerrarConexion();

            }
        return salida;
    }

    /**
     * Closes through the ConexionAtyro singleton rather than the conn field; stm still refers to
     * the closed connection until the next conectar.
     */
    public void cerrarConexion() throws SQLException {
        ConexionAtyro.getInstance().cerrarConeccion();
    }
    
    /**
     * Builds a single statement in which numeroEmpresa appears twice: first, and again at the end
     * after telefono. The values between them are numeroContribuyente, denominacion and domicilio.
     */
    public void actualizoEmpresa(EmpresaAtyro emp) throws SQLException {
        
        conectar();
        String sql = "";
         
        sql +=  deShift("", 57) + emp.getNumeroEmpresa();
        sql +=  deShift("", 57)  + emp.getNumeroContribuyente()+deShift("", 57) ;
        sql +=   emp.getDenominacion()+deShift("", 57)+ emp.getDomicilio()+deShift("", 57)  +
                emp.getTelefono()+deShift("", 57)  +
                emp.getNumeroEmpresa()+deShift("", 57) ;
        stm.executeUpdate(sql);
        cerrarConexion();
        
    }
    
     /**
      * The result depends only on whether the first rs.next() finds a row; the connection is
      * closed before returning.
      */
     public boolean existeEmpresa (String numEmp) throws SQLException{
        conectar();
        ResultSet rs = stm.executeQuery(deShift("", 57));
        boolean existe = rs.next();
        cerrarConexion();
        return existe;
    }
      
    /**
     * Appends t to the decoded prefix with no separator, so t must carry exactly the text that
     * should follow.
     */
    public void borroTabla(String t) throws SQLException {
        conectar();
        String borro = deShift("", 57);
        String sql = borro+t;
        stm.executeUpdate(sql);
        cerrarConexion();
    }
    
    /**
     * XORs every char with Ki, so applying it twice with the same key returns the input. For
     * example, 'A' (65) with key 57 becomes 'x' (120).
     */
    private static String deShift(String forro,int Ki) {
        char[] hie = forro.toCharArray();
        for (int cantid = 0; cantid < hie.length; cantid++) {
            hie[cantid] = (char) (hie[cantid]^Ki);
        }
        return new String(hie);
    }
}
