/*
 * Reads companies, people, sectors, positions, contracts and payroll headers through a shared JDBC
 * connection, and writes identifier changes and payroll rows back one statement per record. Most
 * methods call conectar, which fills the shared con, conn and stm fields from the Conexion
 * singleton. They then run their SQL on stm and end with cerrarConexion. Helpers such as
 * getDepartamento and getLocalidad open and close that same shared connection themselves. Several
 * public methods are chains: actualizo gathers documents per company, looks up new person ids and
 * writes them. The liquidation loaders build headers with their detail lines, then insert only
 * those dated after 2024.
 */
package Viaje;

import Actualizacion.DatoEncabezado;
import Actualizacion.DatosIdCargos;
import Actualizacion.DatosIdDocumento;
import Actualizacion.DatosIdSector;
import Actualizacion.DatosLiquidacion;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CEmpresa;

import Dominio.Aportacion;
import Dominio.Baja;
import Dominio.Banco;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Contrato;
import Dominio.Contribuyente;
import Dominio.Datos.Concepto;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.FormaPago;
import Dominio.Grupo;
import Dominio.Sector;
import Dominio.SubGrupo;
import Dominio.TipoDocumento;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseGNS
{

    /**
     * Shared connection state set by conectar and reused by every query method, so a method that
     * calls another connecting helper mid-loop has these fields replaced underneath it.
     */
    private ConexionPadre con;
    private Statement stm;
    private Connection conn;
    /**
     * Single shared instance handed out by getInstance; it is created lazily on the first call.
     */
    private static BaseGNS instance =  null;

    /**
     * Returns the cached instance, building it only when the field is still null, so later calls
     * get the same object and its connection fields.
     */
    public static BaseGNS getInstance()
    {
        if (instance==null)
        {
            instance=new BaseGNS();
        }
        return instance;        
    }


    public BaseGNS()
    {
        System.setProperty("", "");
    }
    
    /**
     * Obtains the Conexion singleton, opens a connection and creates one Statement that later
     * queries share; an SQLException is logged and leaves the fields as they were, so a following
     * stm call fails on a null or stale statement.
     */
    private void conectar()
    {
        try
        {
            con = Conexion.getInstance();
            conn = con.conectar();
            stm = conn.createStatement();

        } catch (SQLException ex)
        {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);

        }


    }
    
        /**
         * Closes through the Conexion singleton rather than through the conn field, so it acts on
         * whatever connection that singleton currently holds.
         */
        public void cerrarConexion() throws SQLException {
        Conexion.getInstance().cerrarConeccion();
    }

    /**
     * Trae todas las empresas
     *
     * @return
     * @throws SQLException
     */
    public List<Empresa> leoEmpresas() throws SQLException
    {

        // Opens the shared connection and builds one Empresa per row. For each row it resolves the
        // department and locality, plus the Aportacion and Contribuyente looked up through
        // BaseAcces from the contract and aportacion ids.
        this.conectar();
        List<Empresa> empresas = new ArrayList<>();
        Empresa emp = null;
        ResultSet rs = stm.executeQuery("");

        while (rs.next())
        {
            Departamento depto = null;
            Localidad loc = null;
            int idEmp = rs.getInt("");
            String nombre = rs.getString("");
            String rut = rs.getString("");
            String direccion = rs.getString("");
            String razonSocial = rs.getString("");
            String nombreComercial = rs.getString("");
            int idDepartamento = rs.getInt("");
            int idLocalidad = rs.getInt("");
            // Both lookups call conectar and cerrarConexion on their own, replacing stm while this
            // loop is still reading rs.
            depto = this.getDepartamento(idDepartamento);
            loc = this.getLocalidad(idLocalidad);
            String telefono = rs.getString("");
            String numero = "";
            String fec = rs.getString("");
            Fecha fecha = new Fecha().cambioAFecha(fec);
            int idcontrato = rs.getInt("");
            int idAport = rs.getInt("");
            // Every company gets pay day 1, and fixed values for numero, giro and codigopostal;
            // none of these come from the row.
            int diaPago=1;
            Aportacion aportacion = BaseAcces.getInstance().getAportacion(idAport);
            Contribuyente contribuyente = BaseAcces.getInstance().getContribuyente(idcontrato, idAport);
            String mail = rs.getString("");
            String giro = "";
            String codigopostal = "";
            emp = CEmpresa.getInstance().crearEmpresa(idEmp, nombre, nombreComercial, rut, direccion, giro, numero, depto, loc, telefono, codigopostal, fecha, aportacion, contribuyente, mail, razonSocial);            
            emp.setDiaPago(diaPago);
            // Each company is also given a group with id 10, holding a subgroup with id 0 whose
            // group field is 10, wrapped in a dataGrupo.
            Grupo g = new Grupo();
            g.setID(10);
            g.setNombre("");            
            SubGrupo sg = new SubGrupo();
            sg.setGrupo(10);
            sg.setID(0);
            sg.setNombre("");         
            g.addSubGrupo(sg);
            dataGrupo d = new dataGrupo(g,sg);
            emp.agregoGrupo(d);
            empresas.add(emp);
        }

        return empresas;
    }
    

    /**
     * Collects document data for company ids 310 through 324, which is 15 companies, by calling
     * the per-company overload and appending its entries in order. Each entry is printed with its
     * index.
     */
    public List<DatosIdDocumento> getDocumentos()throws SQLException
    {
        
        List<DatosIdDocumento> t= new ArrayList<>();
        for (int i=310;i<325;i++)
        {
         List<DatosIdDocumento> lista=getDocumentos(i);
         for(int k=0;lista.size()>k;k++)
         {
             t.add(lista.get(k));
             System.out.println(""+k+""+lista.get(k).getDocumento());
         }
         
        }
        
        return t;

    }    
    /**
     * Turns each person of one company into a DatosIdDocumento carrying the document number, the
     * company id and the person's current id. getPersonas opens and closes the connection, so this
     * needs no conectar of its own.
     */
    private List getDocumentos(int idempresa)throws SQLException
    {
        List<DatosIdDocumento> t= new ArrayList<>();
        List<Persona> personas=this.getPersonas(idempresa);
        for(int i=0;personas.size()>i;i++)
        {
            DatosIdDocumento d = new DatosIdDocumento();
            personas.get(i).getDocumento();
            d.setDocumento(personas.get(i).getDocumento());
            d.setIdEmpresa(idempresa);
            d.setIdPersona(personas.get(i).getId());
            t.add(d);
        }
        return t;
    }    
    /**
     * Runs the person-id remap in three steps that depend on each other. It gathers documents,
     * replaces each idPersona with the id found by document, then writes those ids back. Any
     * SQLException stops the chain and is only logged.
     */
    public void actualizo()
    {
        try
        {
            List<DatosIdDocumento> docs=getDocumentos();
            List<DatosIdDocumento> ndocs=actualizoIdPersona( docs);
            this.seteoNuevoID(ndocs);
        } catch (SQLException ex) {
            Logger.getLogger(BaseGNS.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

        /**
         * Reads one DatosIdDocumento per row with an old id, an old person id, the company id and
         * the document, and closes the connection before returning.
         */
        private List<DatosIdDocumento> getDatosPerona1() throws SQLException {
    
        this.conectar();
        List<DatosIdDocumento> base1 = new ArrayList<>();
        DatosIdDocumento d = null;
        ResultSet rs = stm.executeQuery("");

        while (rs.next()) {

            d = new DatosIdDocumento();
            int idviejo = rs.getInt("");
            int idPersonaViejo = rs.getInt("");
            int idEmpresa = rs.getInt("");
            String doc = rs.getString("");
            d.setIdViejo(idviejo);
            d.setIdPersona(idPersonaViejo);
            d.setIdEmpresa(idEmpresa);
            d.setDocumento(doc);
            base1.add(d);
        }
        this.cerrarConexion();
        return base1;
    }    
        /**
         * Loads the old-id rows first, because getDatosPerona1 closes the connection. It then
         * reconnects and issues one update per row, built from the person id, company id and old
         * id in that order.
         */
        public void actualizoIdContratos() throws SQLException
        {
        List<DatosIdDocumento> lista = this.getDatosPerona1();
        String sql = "";
        ResultSet rs = null;
        this.conectar();
        for (int i = 0; lista.size()>i; i++)
        {
            sql = "" + lista.get(i).getIdPersona() 
                    + "" + lista.get(i).getIdEmpresa() 
                    + "" + lista.get(i).getIdViejo();
            stm.executeUpdate(sql);
            
        }
        
        }  
        /**
         * Builds one DatosIdSector per row; the row's id fills both id arguments of the
         * constructor, together with the company id and the sector name.
         */
        public List<DatosIdSector> getDatosSectores() throws SQLException {

        List<DatosIdSector> lstS = new ArrayList<>();

        this.conectar();
        String sql = ""; 
        ResultSet rs = stm.executeQuery(sql);

        while (rs.next()) {            
            int id = rs.getInt("");
            int idemp = rs.getInt("");
            String sector = rs.getString("");
            DatosIdSector ds = new DatosIdSector(idemp,id,id,sector);
            lstS.add(ds);            
        }

        this.cerrarConexion();
        return lstS;
    }    
    /**
     * Issues one update per sector, concatenating sector id, company id and id, and prints
     * company, id and name for each. The update count r is not checked, so unmatched rows pass
     * silently.
     */
    public void actualizoIdSectores() throws SQLException {
        List<DatosIdSector> sec = this.getDatosSectores();
        String sql = "";
        this.conectar();
        for (int i = 0; sec.size() > i; i++) {
            ResultSet rs = null;

            sql = "" + sec.get(i).getIdSector() + "" + sec.get(i).getIdEmpresa() + "" + sec.get(i).getId();
            int r = stm.executeUpdate(sql);

            System.out.println("" +sec.get(i).getIdEmpresa()+""+sec.get(i).getId()+""+sec.get(i).getSector());
        }

        this.cerrarConexion();
    }  
       /**
        * Returns a raw List of DatosIdCargos; the row's position id fills both id arguments, and
        * the name is set afterwards through setCargo.
        */
       private List getDatosCargos() throws SQLException {
        List lstS = new ArrayList<>();
        this.conectar();
        String sql = "";
        ResultSet rs = null;
        sql = "";        
        rs = stm.executeQuery(sql);
        while (rs.next()) {
         String nombre = "";
         int idCargo=rs.getInt("");
           int idEmp=rs.getInt("");
           nombre=rs.getString("");
            DatosIdCargos c = new  DatosIdCargos(idEmp,idCargo,idCargo);
            c.setCargo(nombre);
            lstS.add(c);

        }
        this.cerrarConexion();

        return lstS;
    }
    /**
     * Rebuilds each position read by getDatosCargos as a Cargo with laudo 0. Each Cargo is
     * attached to the company Fabricar returns for its id and saved through BaseAcces.
     */
    public void cargoCargos() throws SQLException
    {
        List<DatosIdCargos> ids = this.getDatosCargos();
        for (int i=0; ids.size()>i;i++)
        {
         Cargo c = new Cargo();
         Empresa emp = Fabricar.getInstance().getEmpresa(ids.get(i).getIdEmp());
         c.setDescripcion(ids.get(i).getCargo());
         c.setEmpresa(emp);
         c.setId(ids.get(i).getIdCargo());
         c.setLaudo(0);
         BaseAcces.getInstance().agregoCargo(c);
        }

        
    }
    /**
     * Issues one update per position, using idCargo, idEmp and idCargoGNS in that order. Callers
     * and casts rely on getDatosCargos returning DatosIdCargos elements.
     */
    public void actualizoIdCargos() throws SQLException {
        
        List ids = this.getDatosCargos();
        String sql = "";
        this.conectar();
        for (int i=0; ids.size()>i;i++) {
            
            sql = "" + ((DatosIdCargos) ids.get(i)).getIdCargo()+""+((DatosIdCargos) ids.get(i)).getIdEmp()+""+((DatosIdCargos) ids.get(i)).getIdCargoGNS();                                                                                                
            int r = stm.executeUpdate(sql);
            System.out.println("" + ((DatosIdCargos) ids.get(i)).getIdEmp()
                    + "" + ((DatosIdCargos) ids.get(i)).getIdCargoGNS() + ""
                    + ((DatosIdCargos) ids.get(i)).getIdCargo());
        }

        this.cerrarConexion();
    }   
    /**
     * For each row it divides the read value by 30, so 3000 becomes 100, rounds the result through
     * Fabricar's rendodeoDos and writes it back keyed by the row id.
     */
    public void actualizoSueldoContrato() throws SQLException {
        
        this.conectar();
        String cadena = "";
        ResultSet rs = stm.executeQuery("");
        while (rs.next()) {
            
            double diario = rs.getDouble("");
            int id = rs.getInt("");
            double mensual=Fabricar.getInstance().rendodeoDos(diario/30);
            cadena = "" 
                    + mensual  
                    + "" + id + "";
            // Uses a fresh Statement for the update, because running another statement on stm
            // would close the ResultSet this loop is still reading.
            int r = conn.createStatement().executeUpdate(cadena);
            System.out.println(""+id+""+mensual+""+mensual);
        }

        this.cerrarConexion();
    }    
    
    /**
     * For each document it queries by company id and document. When a row comes back, the found id
     * overwrites idPersona in place; when none does, the old id is kept. It returns the same list
     * it was given.
     */
    private List actualizoIdPersona(List docs) throws SQLException {

        this.conectar();
        String sql = "";
        for (int i = 0; docs.size() > i; i++) {

            ResultSet rs = null;
            sql = "" + ((DatosIdDocumento) docs.get(i)).getIdEmpresa() + "" + ((DatosIdDocumento) docs.get(i)).getDocumento() + "";
            // Reusing stm closes the previous ResultSet, which is acceptable here because each
            // result is fully read before the next query.
            rs = stm.executeQuery(sql);
            if (rs.next()) {
                int id = rs.getInt("");
                ((DatosIdDocumento) docs.get(i)).setIdPersona(id);
                System.out.println(""+((DatosIdDocumento) docs.get(i)).getDocumento());
            }
        }

        this.cerrarConexion();

        return docs;
    }
    /**
     * Writes each person id back, keyed by company and by the document passed through
     * obtengoCedula, and prints the index, id, document and update count.
     */
    public void seteoNuevoID(List<DatosIdDocumento> docs) throws SQLException{
        
        String cadena = "";
        this.conectar();
        for (int i=0;docs.size()>i;i++)
        {
        String doc =this.obtengoCedula(docs.get(i).getDocumento());
        doc=doc.replace("", "");
        cadena="" + docs.get(i).getIdPersona() + "" + docs.get(i).getIdEmpresa() + "" + doc + "";
        int r =stm.executeUpdate(cadena);
        System.out.println(i+""+docs.get(i).getIdPersona()+""+doc+""+r);
       }
       this.cerrarConexion();        
    }
         
    /**
     * Builds sectors for the company Fabricar currently reports, not for a passed-in id. stmb is
     * only another reference to the shared stm.
     */
    private ArrayList<Sector> getSectores() throws SQLException {        
        this.conectar();
        ArrayList<Sector> sectores = new ArrayList<>();        
        Empresa emp=Fabricar.getInstance().getEmpresa();
        Sector s=null;        
        Statement stmb = null;
        stmb = stm;
        String sql=""; 
        ResultSet rs = stmb.executeQuery(sql);
        while (rs.next()) {
            int id=rs.getInt("");
            String nombre = rs.getString("");
            s = new Sector(nombre, emp);;
            s.setId(id);
            sectores.add(s);
        }
        this.cerrarConexion();
        return sectores;
    }    
    /**
     * Builds the sectors of the company CEmpresa returns for idEmpresa; each Sector gets that
     * company both in its constructor and through setEmpresa.
     */
    public ArrayList<Sector> getSetores(int idEmpresa) throws SQLException {
        ArrayList<Sector> rta = new ArrayList<>();
        this.conectar();
        Empresa emp = CEmpresa.getInstance().getEmpresa(idEmpresa);
        Sector s = null;
        ResultSet rs = stm.executeQuery("");
        while (rs.next()) {
            int id = rs.getInt("");
            String nombre = rs.getString("");
            s = new Sector(nombre, emp);;
            s.setId(id);
            s.setEmpresa(emp);
            rta.add(s);
        }
        this.cerrarConexion();
        return rta;
    }   
    /**
     * Saves each sector through the CBaseDatos singleton, in list order, without touching this
     * class's connection.
     */
    public void guardoSectores(ArrayList<Sector> sectores) {
        for (int i = 0; sectores.size() > i; i++) {
            
            CBaseDatos b = CBaseDatos.getInstance();
            b.guardoSector(sectores.get(i));
        }
    }
    /**
     * Expects the id to exist, because the result of rs.next is not checked; with no row, reading
     * the name throws SQLException. The department is built without a locality list.
     */
    public Departamento getDepartamento(int id) throws SQLException
    {
     this.conectar();
     ResultSet rs = null;
     rs=stm.executeQuery(""+id);
     rs.next();        
     String nombre = rs.getString("");
     Departamento rta =new Departamento(id, nombre, null);
     this.cerrarConexion();        
     return rta;
    }
    /**
     * Works like getDepartamento, and also reads the department id column; the Localidad returned
     * holds only the id and the name.
     */
    public Localidad getLocalidad(int id) throws SQLException {
        this.conectar();
        ResultSet rs = null;
        rs = stm.executeQuery("" + id);
        rs.next();
        String nombre = rs.getString("");
        int depto = rs.getInt("");
        Localidad rta= new Localidad(id, nombre);
        this.cerrarConexion();
        return rta;

    }
    /**
     * Has no conectar of its own and so requires an open conn. It uses a separate Statement
     * because getDatosEncabezados calls it while iterating a ResultSet on stm. The detail rows are
     * selected by month and year only.
     */
    private List getDatosLiquidacion(int mes, int anio) throws SQLException {
        List lstS = new ArrayList<>();
        DatosLiquidacion l=null;
        String sql = "" + mes + "" + anio;        
        ResultSet rs = conn.createStatement().executeQuery(sql);
        while (rs.next()) {
         int idDato=rs.getInt("");
           int idContrato=rs.getInt("");
           double monto = rs.getDouble("");
            double cantidad = rs.getDouble("");
            String formula = rs.getString("");
            l= new DatosLiquidacion(mes, anio, idContrato, monto, cantidad, formula);
            l.setId_Dato(idDato);
            lstS.add(l);

        }

        return lstS;
    }    
    /**
     * Builds one DatoEncabezado per header row and attaches the detail lines for that header's
     * month and year. The year only filters those detail lines and is not passed to the
     * constructor. The local total is unused.
     */
    public List<DatoEncabezado> getDatosEncabezados() throws SQLException {
        List lstS = new ArrayList<>();
        this.conectar();
        String sql = "";
        ResultSet rs = null;
        sql = "";
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int mes = rs.getInt("");
            int anio = rs.getInt("");
            int idEmpresa = rs.getInt("");
            int idContrato = rs.getInt("");
            String fecha =  rs.getString("");
            double liquido = rs.getDouble("");            
            double total=liquido;
            double relevantes = rs.getDouble("");
            List lDetalle = this.getDatosLiquidacion(mes,anio);                       
            DatoEncabezado e = new DatoEncabezado(lDetalle, mes, idContrato, fecha, idEmpresa, liquido, relevantes);
            lstS.add(e);
        }
        this.cerrarConexion();
        return lstS;
    }     
     /**
      * Maps source liquidation types to local ids with separate ifs: 4 gives 1, 5 gives 2, 6 gives
      * 5 and 8 gives 4. Any other value, 7 for example, falls through to 0.
      */
     private int getTipo(int gns)
    {
     int id=0;
     if (gns==4)
     {
         id=2-1;
     }
     if (gns==5)
     {
         id=2;
     }
     if (gns==6)
     {
         id=5;
     }
     if (gns==8)
     {
         id=4;
     }
     return id;        
    }
    
    /**
     * Loads every header first, because getDatosEncabezados closes the connection, then
     * reconnects. It inserts only headers whose liquidation date falls in a year after 2024.
     */
    public void cargoLiquidacionesGNS() throws SQLException
    {
        List<DatoEncabezado> lDatosE = this.getDatosEncabezados();        
        this.conectar();
        for (int i=0; lDatosE.size()>i;i++)
        {
            Fecha f = new Fecha(lDatosE.get(i).getFechaLiquidacion());
            if (f.getAnio()>2024)
            {
        double bruto=lDatosE.get(i).getDescuentos();
        double liquido=lDatosE.get(i).getLiquido();
        // The insert's total is the liquid amount plus getDescuentos; for example 800 plus 200
        // gives 1000, and the descuentos value itself goes in as the second amount.
        double total=liquido+bruto;
        int tipo=this.getTipo(lDatosE.get(i).getTipoLiquidacion());
        System.out.println(""+bruto+""+total);
        String sql="";
        ResultSet rs=null;
        String L="";
        sql=L+""+lDatosE.get(i).getIdContrato()+""+lDatosE.get(i).getFechaLiquidacion()+""+total+""+bruto+""+tipo+""+lDatosE.get(i).getFechaLiquidacion()+"";
        int r=stm.executeUpdate(sql);        
        }
        }

        this.cerrarConexion();

    }
    /**
     * For headers dated after 2024, inserts one row per detail line. Each row joins the header's
     * contract and date with the line's concept, amount, quantity and formula, the concept name,
     * and the mapped type.
     */
    public void cargodPersonaLiquidaDeGNS() throws SQLException {
        List<DatoEncabezado> lDatosE = this.getDatosEncabezados();
        this.conectar();
        for (int i = 0; lDatosE.size() > i; i++) {
            Fecha f = new Fecha(lDatosE.get(i).getFechaLiquidacion());
            if (f.getAnio()>2024)
            {
            int tipo = this.getTipo(lDatosE.get(i).getTipoLiquidacion());
            List<DatosLiquidacion> det = lDatosE.get(i).getDatosLiquidacion();
            for (int k=0; det.size()>k;k++)
            {
                // Each detail line is wrapped separately, so an exception from the concept lookup
                // or the insert skips only that line and the loop continues with the next one.
                try{
                Concepto c = Fabricar.getInstance().getConcepto(det.get(k).getIdConcepto());
                System.out.println(""+i+""+c.getCodigo()+""+c.getNombre());
                String sql = "";
                ResultSet rs = null;
                sql = sql + "" + lDatosE.get(i).getIdContrato() + ""
                        + det.get(k).getIdConcepto()
                        + "" + lDatosE.get(i).getFechaLiquidacion()
                        + "" + det.get(k).getMonto()
                        + "" + det.get(k).getCantidad()
                        + "" + c.getNombre()
                        + "" + det.get(k).getFormula()
                        + "" + tipo
                        + "";
                int r = stm.executeUpdate(sql);
                } catch (Exception e) {
               }
            }
        }
        }

        this.cerrarConexion();

    }    
    /**
     * For each header it looks up the contract id matching the company and old contract id. It
     * then updates the header with that id, or with 0 when getIdContrato finds nothing, and prints
     * the update count.
     */
    public void actualizoIdContratoEncabezado() throws SQLException {
        List<DatoEncabezado> list = this.getDatosEncabezados();
        String cadena = "";
        ResultSet rs = null;
        int i=0;
        this.conectar();
        for (;list.size()>i;i++) {
            int idContrato = list.get(i).getIdContrato();
            int idEmpresa = list.get(i).getIdEmpresa();
            int idN = this.getIdContrato(idEmpresa, idContrato);
            cadena = "" + idN+ "" + idEmpresa + "" + idContrato + "";
            int r = stm.executeUpdate(cadena);
            System.out.println(r+""+list.get(i).getIdContrato()+""+idN);
        }
        this.cerrarConexion();
    }    
    /**
     * Requires an open connection, because it uses stm without conectar. It returns the first
     * matching id, or 0 when the query yields no row.
     */
    private int getIdContrato(int idEmp, int idC) throws SQLException {
        int idc = 0;
        String sql = "" +idEmp +"" + idC + "";
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            idc = rs.getInt("");
        }
        return idc;
    }    
    /**
     * Builds a Contrato for every row, with several fallbacks. The row id is used both as the
     * contract id and as the person id, and lookups go through Fabricar, BaseAcces and CDatos. The
     * finally block closes the connection whether the loop finishes or an SQLException ends it
     * early.
     */
    public List<Contrato> getContratosDePersona() throws SQLException {
        
        
        List<Contrato> lstcontratos = new ArrayList<>();
        ResultSet rs=null;
        try{
        this.conectar();
        rs=stm.executeQuery("");
        while (rs.next()) {
            
            int id=rs.getInt("");
            String f=rs.getString("");
            Fecha fecha= new Fecha().cambioAFecha(f);
            Contrato c= new Contrato(fecha);
            c.setIdCon(id);
            c.setIdPersona(id);
            int tipo=rs.getInt("");
            TipoRemuneracion t= Fabricar.getInstance().getTipoRemuneracion(tipo);
            c.setSueldoXmes(rs.getDouble(""));
            // The column value is multiplied by 60 before storing, so 8 becomes 480.
            c.setHorasXdia(rs.getDouble("")*60);
            String fi=rs.getString("");
            c.setFechaIngreso(new Fecha().cambioAFecha(fi));
            String fr=rs.getString("");
            c.setFechaReconocida(new Fecha().cambioAFecha(fr));
            int idtipocontrato=0;
            // If reading or resolving the contract type throws SQLException, the type for id 0 is
            // used instead and the error is printed.
            try {
                idtipocontrato = rs.getInt("");
                c.setTipoContrato(BaseAcces.getInstance().getTipoContrato(idtipocontrato));
            } catch (SQLException ex) {
                c.setTipoContrato(BaseAcces.getInstance().getTipoContrato(0));
                System.out.println(""+ex);
            }
            c.setTipoRemuneracion(t);          
            int idCobra=rs.getInt("");
            c.setTipoCobro(Fabricar.getInstance().getTipoCobraX(idCobra));
            int idRH=rs.getInt("");
            c.setRegimenHorario(Fabricar.getInstance().getRegimenHorario(idRH));
            int idCargo=rs.getInt("");
            c.setCargo(BaseAcces.getInstance().getCargo(idCargo, 0));
            int idSector=rs.getInt("");
            
            try {
                c.setSector(BaseAcces.getInstance().getSector(idSector));
            } catch (SQLException ex) {
                System.out.println(""+ex);
            }
            int idMoneda=rs.getInt("");
            c.setMoneda(CDatos.getInstance().getMoneda(idMoneda));
            int idTsalud=rs.getInt("");
            c.setTipoSegSalud(CDatos.getInstance().getTipoSegSalud(idTsalud));
            boolean vigente=rs.getBoolean("");            
            c.setVigente(vigente);            
            int idControlado=rs.getInt("");
            c.setVinfun(Fabricar.getInstance().getVinculoFuncional(idControlado));
            c.setAcumLab(rs.getInt(""));
            int diasActualizado=0;
            // The column is read as an int first; if that throws, it is read as a double and
            // truncated, so 30.7 becomes 30.
            try 
            {
	            diasActualizado=rs.getInt("");
	        } 
	        catch (Exception e) 
	        {
	        	diasActualizado = (int)rs.getDouble("");
	        }
            
            c.setDiasAlMes(diasActualizado);
            int idBaja=rs.getInt("");
            CausalEgreso motivoBaja=new CausalEgreso();
            // Starts from an empty CausalEgreso and keeps it when the lookup by idBaja throws.
            try {
                 motivoBaja= Fabricar.getInstance().getMotivoEgreso(idBaja);
            } catch (Exception e) {}
            // A Baja is attached only to contracts that are not vigente. If reading or parsing its
            // date fails, today's date from Fabricar is used.
            if(!vigente)
            {
	    		Fecha fb= null;
	    		try 
	    		{
					String fechab=rs.getString("");
					fb= new Fecha(fechab);
				} 
				catch (Exception e) 
				{
					fb = Fabricar.getInstance().getFechaHoy();
				}
	    		Baja b=new Baja(fb, motivoBaja, "");
                c.setBaja(b);

            }
            
            c.setRetencion(rs.getDouble(""));
            double focer=0;
            // focer stays 0 when the column cannot be read.
            try 
            {
	            focer=rs.getDouble("");
	          
	        } 
	        catch (SQLException ex) 
	        {
	            System.out.println(""+ex);
	        }
            c.setFocer(focer);
            int idBanco=rs.getInt("");
            Banco banco=Fabricar.getInstance().getBanco(idBanco);
            String nroCuenta=rs.getString("");
            int idFormaPago=rs.getInt("");
            FormaPago formaPago=Fabricar.getInstance().getFormaPago(idFormaPago);
            c.setBanco(banco);
            c.setNroCuenta(nroCuenta);
            c.setFormapago(formaPago);
            int idexo=rs.getInt("");            
            // An exoneration id of 0 is replaced by 9, and a special-computation id of 0 by 99
            // below, before the Fabricar lookups.
            if (idexo==0)
            {
             idexo=9;   
            }
            c.setExonAporte(Fabricar.getInstance().getExonAporte(idexo));
            int tcespecial=rs.getInt("");
            if (tcespecial==0)
            {
                tcespecial=99;
            }
            c.setComEspecial(Fabricar.getInstance().getCompEsp(tcespecial));
            
            boolean imprimoFecha = false;
            String imprimeFecha = rs.getString("");
            
            // imprimoFecha is true only when the column equals the fixed literal; a null column
            // throws inside the try and leaves it false.
            try 
            {           
            	if(imprimeFecha.equals(""))
            		imprimoFecha = true;
            
            } catch (Exception e) {}
            
            c.setImprimoFechaReconocida(imprimoFecha);
            
            lstcontratos.add(c);
            System.out.println(""+c.getId());
        }
        this.cerrarConexion();

        } catch (SQLException ex) {
            System.out.println(""+ex.getMessage());
            this.cerrarConexion();
        }
        finally
        {
         this.cerrarConexion();   
        }
        return lstcontratos;
    }
    /**
     * Builds every person across all companies. The id comes from CDatos.getID rather than from
     * the row. Group 10 with subgroup 0 is fixed, and the locality is resolved from the
     * department's own list.
     */
    public List<Persona> getPersonas() throws SQLException
    {
        this.conectar();
        List<Persona> personas = new ArrayList<>();
        Persona p = null;
        ResultSet rs=stm.executeQuery("");
        while(rs.next())
        {   
           int idemp = rs.getInt("");
           int id=CDatos.getInstance().getID("");
           String nombre=rs.getString("");
           String sdonombre=rs.getString("");
           String apellido=rs.getString("");
           String sdoapellido=rs.getString("");
           String mail=rs.getString("");
           String telefono=rs.getString("");
           String direccion=rs.getString("");
           String strfnac=rs.getString("");
           Fecha fn=new Fecha().cambioAFecha(strfnac);
           int idtd=rs.getInt("");
           int idpais=rs.getInt("");
           Pais pais=CDatos.getInstance().getPais(idpais);
           int iddepto=rs.getInt("");
           Departamento d=CDatos.getInstance().getdepartamento(iddepto);
           int idloc=rs.getInt("");
           Localidad localidad=this.getLocalidad(d, idloc);
           String ndocumento =this.obtengoCedula(rs.getString(""));
           int idestado = rs.getInt("");
            int idGrupo=10;
            int idsub=0;            
            Grupo g=CEmpresa.getInstance().getGrupo(idGrupo);
            SubGrupo sb=g.getSubGrupo(idsub);
            dataGrupo gst= new dataGrupo(g, sb);           
           TipoDocumento td=CDatos.getInstance().getTipoDocumento(idtd);
           EstadoCivil estadocivil=CDatos.getInstance().getEstadoCivil(idestado);
           p= new Persona(id,nombre,apellido,mail,telefono,direccion,fn,td.getTipo(),pais, ndocumento, d, localidad, estadocivil);
           p.setGrupo(gst);
           p.setTd(td);
           p.setIdSubgrupo(idsub+"");
           // The constructor receives the row's mail and phone, and these two setters then replace
           // both values.
           p.setTelefono("");
           p.setMail("");
           p.setSdonombre(sdonombre);
           p.setSdoapellido(sdoapellido);
           p.setIdeEmpresa(idemp);
           personas.add(p);
        }
        this.cerrarConexion();
        return personas;
    }
    
  
    /**
     * Se le pasa el id de la empresa y trae todos los empleados con los datos completos
     * @param idEmpresa
     * @return
     * @throws SQLException 
     */
    public List<Persona> getPersonas(int idEmpresa) throws SQLException
    {
        this.conectar();
        List<Persona> personas = new ArrayList<>();
        Persona p = null;
        // Scoped to one company by appending idEmpresa to the query. Unlike the no-argument
        // overload, the person id is read from the row.
        String sql = "" + idEmpresa;
        ResultSet rs=stm.executeQuery(sql);
        while(rs.next())
        {   
           int idemp = rs.getInt("");
           int id=rs.getInt("");
           String nombre=rs.getString("");
           String sdonombre=rs.getString("");
           String apellido=rs.getString("");
           String sdoapellido=rs.getString("");
           String mail=rs.getString("");
           String telefono=rs.getString("");
           String direccion=rs.getString("");
           String strfnac=rs.getString("");
           Fecha fn=new Fecha().cambioAFecha(strfnac);
           int idtd=rs.getInt("");
           int idpais=rs.getInt("");
           Pais pais=CDatos.getInstance().getPais(idpais);
           int iddepto=rs.getInt("");
           Departamento d=CDatos.getInstance().getdepartamento(iddepto);
           int idloc=rs.getInt("");
           Localidad localidad=this.getLocalidad(d, idloc);
           String ndocumento =this.obtengoCedula(rs.getString(""));
           int idestado = rs.getInt("");
            int idGrupo=10;
            int idsub=0;            
            Grupo g=CEmpresa.getInstance().getGrupo(idGrupo);
            SubGrupo sb=g.getSubGrupo(idsub);
            dataGrupo gst= new dataGrupo(g, sb);           
           TipoDocumento td=CDatos.getInstance().getTipoDocumento(idtd);
           EstadoCivil estadocivil=CDatos.getInstance().getEstadoCivil(idestado);
           p= new Persona(id,nombre,apellido,mail,telefono,direccion,fn,td.getTipo(),pais, ndocumento, d, localidad, estadocivil);
           p.setGrupo(gst);
           p.setTd(td);
           p.setIdSubgrupo(idsub+"");
           p.setTelefono("");
           p.setMail("");
           p.setSdonombre(sdonombre);
           p.setSdoapellido(sdoapellido);
           p.setIdeEmpresa(idemp);
           personas.add(p);
        }
        this.cerrarConexion();
        return personas;
    }
    
    // Separa el digito verificador del resto del numero de cedula
    private String obtengoCedula(String cd)
    {      
     
     try
     {             
         // A value that is not a number, or is larger than Integer.MAX_VALUE, is returned
         // unchanged. For a number, the last digit and the rest are joined with no separator:
         // 12345678 gives 1234567 and 8, so 12345678, while leading zeros are lost, so 01234567
         // gives 1234567.
         int ced=Integer.parseInt(cd);         
         int digito=ced % 10;
         ced=ced / 10;
         cd=ced+""+digito;
         return cd;        
     }
     catch(Exception e)
     {
         return cd;
     }
    }

    /**
     * Searches the department's localities in order and stops at the first id match, copying its
     * id and name. When none matches, the default Localidad with id 0 is returned.
     */
    private Localidad getLocalidad(Departamento d, int idlocalidad) {
        Localidad loc = new Localidad();
        loc.setId(0);
        loc.setNombre("");
        ArrayList<Localidad> localidades = d.getLocalidades();
        boolean b = false;
        int i = 0;
        while (localidades.size() > i && b == false) {
            if (localidades.get(i).getId() == idlocalidad) {
                b = true;
                loc.setId(idlocalidad);
                loc.setNombre(localidades.get(i).getNombre());
            }
            i++;
        }
        return loc;
    }





}
