/*
 * Maps the payroll program's data between JDBC rows and domain objects: mail settings, payroll
 * exports, worked hours, logos, users, companies, employees and contracts, beneficiaries,
 * liquidations, bonuses, licences, lookup tables and registration records. Most public methods
 * first call conectar(), which picks a ConexionPadre from Fabricar's database type and refills the
 * shared fields con, conn and stm. They then run statements built by joining descifrarOculto or
 * xorear fragments with argument values, and end with cerrarConexion(). Loaders nest, so
 * getPersona calls getPais or getContratosDePersona, which reconnect and close through those same
 * fields. Some methods switch Fabricar's database type and set it back to 0 afterwards.
 */
package Viaje;
import Dominio.Nomina.DatosNomina;
import Dominio.Nomina.DatosNominaGuardar;
import Dominio.mail.Correo;

import Fabrica.Fabricar;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import Dominio.Datos.Fecha;
import Dominio.mail.datosEnvio;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.util.Iterator;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Usuario;
import Dominio.Val;
import javafx.collections.FXCollections;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoBanco;
import Dominio.Datos.DatoLiquidacionMonto;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Licencia;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import Dominio.Aguinaldo;
import Dominio.Contrato;
import Controladores.CDatos;
import Controladores.CEmpresa;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Valor;
import Dominio.Datos.dataGrupo;
import Dominio.Grupo;
import Dominio.SubGrupo;
import Dominio.TipoDocumento;
import javax.swing.JProgressBar;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.MultiIngreso;
import Dominio.Beneficiario.Otras;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import java.util.Collections;
import javafx.scene.control.CheckBox;
import Dominio.Baja;
import Dominio.Banco;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Moneda;
import Dominio.FormaPago;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.TipoCobraX;
import Dominio.TipoRemuneracion;
import Dominio.Aportacion;
import Dominio.Contribuyente;
import Dominio.TipoContrato;
import Controladores.CBaseDatos;
import Dominio.TipoPromedio;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.VinculoFuncional;
import Dominio.Datos.DeptoCiudad;
import Dominio.Nomina.Remitente;
import Dominio.Registro;
import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Adaptador de acceso a la BD; la conexion concreta se elige segun el tipo
 * de base de datos configurado en la fabrica.
 */
public class BaseAcces {

    /**
     * Connection provider chosen by conectar() from Fabricar's database type. cerrarConexion()
     * closes through it, and several methods prepare statements on a fresh con.conectar() call
     * instead of on conn.
     */
    private ConexionPadre con;
    /**
     * Statement created on conn by the latest conectar(). Some methods run on it without
     * connecting: the private helpers hayHorasTrabajadas, borroContratos, borroLiquidaciones and
     * getTipo, and the public guardoConceptosParaConstruccion and agregorConceptoLic. Their caller
     * must have called conectar() before them.
     */
    private Statement stm;
    /**
     * Connection returned by the provider at the latest conectar(); ejecutoConParametros and
     * Actualizar_Registro prepare their parameterized statements on it, so they see whichever
     * connection the most recent conectar() left here.
     */
    private Connection conn;
    /**
     * Instance handed out by getInstance(). The constructor stays public, so other instances with
     * their own con, conn and stm fields can also be created.
     */
    private static BaseAcces instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; there is no locking, so two threads racing on the very first call could each build
     * one.
     */
    public static BaseAcces getInstance() {
        if (instance == null) {
            instance = new BaseAcces();
        }
        return instance;
    }

    public BaseAcces() {
        // Sets one JVM-wide system property whose name and value both come from descifrarOculto.
        // Because System.setProperty is global to the process, building any instance of this class
        // changes it for the whole program.
        System.setProperty(descifrarOculto("", 59), descifrarOculto("", 59));
    }

    /**
     * establece la direccion de coneccion, y genera uno Conexion y Sentencia a
     * partir de ella
     */
    private boolean conectar() {
        // Maps the database type to a provider: 0 Conexion, 1 T, 2 ConeccionJavaBD, 3
        // ConexionConstruccion, 4 ConexionAtyro, 5 Db4, 6 wp. A value outside 0 to 6 matches no
        // branch and leaves con holding whichever provider the previous call set.
        int tipoBasedatos = Fabricar.getInstance().getTipoBasedatos();
        if (tipoBasedatos == 0) {
            con = Conexion.getInstance();
        }
        //nos conectamos a T
        if (tipoBasedatos == 1) {
            con = T.getInstance();
        }
        if (tipoBasedatos == 2) {
            con = ConeccionJavaBD.getInstance();
        }
        if (tipoBasedatos == 3) {
            con = ConexionConstruccion.getInstance();
        }
        if (tipoBasedatos == 4) {
            con = ConexionAtyro.getInstance();
        }
        if (tipoBasedatos == 5) {
            con = Db4.getInstance();
        }
        if (tipoBasedatos == 6) {
            con = wp.getInstance();
        }
        // Each call asks the provider for a connection and builds a new Statement, replacing the
        // ones left by any earlier call. A failure in createStatement is caught and reported only
        // through the false return value, which only guardoFechaPrueba checks.
        conn = con.conectar();
        try {
            stm = conn.createStatement();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void guardoConfiguracionCorreo(Correo c) throws SQLException {
        // Writes one row from the Correo's fields in the order mac, remitente, mensaje, cuenta,
        // contrasenia, each spliced between descifrarOculto fragments. An SQLException from
        // executeUpdate propagates to the caller before cerrarConexion runs.
        conectar();
        String sql = "";
        sql += descifrarOculto("", 59);
        sql += descifrarOculto("", 59) + c.getMac();
        sql += descifrarOculto("", 59) + c.getRemitente();
        sql += descifrarOculto("", 59) + c.getMensaje();
        sql += descifrarOculto("", 59) + c.getCuenta();
        sql += descifrarOculto("", 59) + c.getContrasenia();
        sql += descifrarOculto("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    public boolean existeConfiguracionCorreo(String mac) throws SQLException {
        conectar();
        boolean existe = false;
        // Looks up the mail settings by MAC address spliced into the query. The result depends
        // only on whether at least one row comes back, not on what the row contains.
        String sql = descifrarOculto("", 59) + mac + descifrarOculto("", 59);
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            existe = true;
        }
        cerrarConexion();
        return existe;
    }

    public void actualizoConfiguracionCorreo(Correo c) {
        conectar();
        // Actualizar_Registro binds this array in order to placeholders one to five, so the
        // statement must list remitente, mensaje, cuenta and contrasenia before the mac that
        // selects the row. Actualizar_Registro opens and closes its own connection, so the
        // surrounding conectar and cerrarConexion only bracket it.
        this.Actualizar_Registro(new String[]{c.getRemitente(), c.getMensaje(), c.getCuenta(), c.getContrasenia(), c.getMac()}, descifrarOculto("", 59));
        cerrarConexion();
    }

    public Correo getConfiguracionCorreo(String mac) throws SQLException {
        // Starts from an empty Correo so the caller always gets an object back. When no row
        // matches the MAC, none of the setters below run, not even setMac.
        Correo c = new Correo();
        this.conectar();
        String sql = "";
        sql = descifrarOculto("", 59) + mac + descifrarOculto("", 59);
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            // Only the first matching row is read; any further rows for the same MAC are ignored.
            int p = rs.getInt(descifrarOculto("", 59));
            String remitente = rs.getString(descifrarOculto("", 59));
            String mensaje = rs.getString(descifrarOculto("", 59));
            String cuenta = rs.getString(descifrarOculto("", 59));
            String contrasenia = rs.getString(descifrarOculto("", 59));

            c.setId(p);
            c.setContrasenia(contrasenia);
            c.setMac(mac);
            c.setMensaje(mensaje);
            c.setRemitente(remitente);
            c.setCuenta(cuenta);

        }
        this.cerrarConexion();
        return c;
    }

    public String getVersionWebSueldosIni() throws SQLException {
        this.conectar();
        // Default version text, returned unchanged when the query yields no row.
        String Version = descifrarOculto("", 59);
        String sql = descifrarOculto("", 59);
        ResultSet result = stm.executeQuery(sql);
        if (result.next()) {
            Version = result.getString(descifrarOculto("", 59));
        }
        this.cerrarConexion();
        return Version;
    }

    public List<DatosNomina> getNominas(String nomEmpresa, String cargo, int Empresa) {
        // listaNominas_aux refers to the same list object as listaNominas, so rows added through
        // either name end up in the list that is returned.
        List<DatosNomina> listaNominas = new ArrayList<DatosNomina>();
        List<DatosNomina> listaNominas_aux = listaNominas;
        String sql_aux = descifrarOculto("", 59) + nomEmpresa;
        try {
            this.conectar();
            // The position and the company number are spliced between fragments. Each row
            // contributes only its company name and position to a new DatosNomina; every other
            // field keeps its default.
            String sql = descifrarOculto("", 59) + cargo
                    + descifrarOculto("", 59) + Empresa + descifrarOculto("", 59);
            ResultSet rs = stm.executeQuery(sql);
            while (rs.next()) {
                DatosNomina datosNomina = new DatosNomina();
                datosNomina.setNomEmpresa(rs.getString(descifrarOculto("", 59)));
                datosNomina.setCargo(rs.getString(descifrarOculto("", 59)));
                listaNominas_aux.add(datosNomina);
            }
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            this.cerrarConexion();
            ex.printStackTrace();
        }
        this.cerrarConexion();
        return listaNominas_aux;
    }

    public void borroNomina(int id, String nEmpresa, String cargo) {
        this.conectar();
        try {
            // Company name, position and id are spliced into one statement. An SQLException is
            // only printed, so callers cannot tell whether anything was removed.
            stm.executeUpdate(descifrarOculto("", 59) + nEmpresa + descifrarOculto("", 59) + cargo + descifrarOculto("", 59) + id);
        } catch (SQLException e) {
            System.out.print(e);
            this.cerrarConexion();
        }
        this.cerrarConexion();
    }

    public boolean existeNomina(int id, String nEmpresa, String cargo) throws SQLException {
        boolean existe = false;
        String sqlCargo = descifrarOculto("", 59) + cargo;
        // The position value appears twice in the text: once directly, and once after the fragment
        // held in sqlCargo, between the company name and the id.
        String sql = descifrarOculto("", 59) + nEmpresa
                + descifrarOculto("", 59) + cargo + descifrarOculto("", 59) + sqlCargo + descifrarOculto("", 59) + id + "";

        this.conectar();
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            existe = true;
        }
        this.cerrarConexion();
        return existe;
    }

    /**
     * Devuelve los datos de la nomina usando la clase de nomina para guardar,
     * incluyendo los datos de construccion.
     */
    public ArrayList<DatosNominaGuardar> getNominaConstru(int nEmp, String nombreEmpresa, String cargo) throws SQLException {
        // Same row mapping as getNomina plus four fields read at the end: BPS category code, work
        // number, daily wage and other remunerations. The company name and position on each record
        // come from the arguments, not from the row.
        ArrayList<DatosNominaGuardar> listaNominas = new ArrayList<DatosNominaGuardar>();
        String sqlCargo = "";
        sqlCargo = descifrarOculto("", 59) + cargo;
        this.conectar();
        String sql = descifrarOculto("", 59) + nombreEmpresa
                + descifrarOculto("", 59) + cargo
                + descifrarOculto("", 59) + sqlCargo
                + descifrarOculto("", 59) + nEmp;

        ResultSet rs = stm.executeQuery(sql);
        while (rs.next()) {
            DatosNominaGuardar datosNomina = new DatosNominaGuardar();
            // Each row becomes one DatosNominaGuardar; nombreEmpresa is copied onto every record
            // as NEmp, whatever the row holds.
            datosNomina.setNEmp(nombreEmpresa); //nombre empresa
            datosNomina.setNCont(rs.getString(descifrarOculto("", 59)));
            datosNomina.setNomEmpresa(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDirec(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTel(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTipoContrib(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoVenc(rs.getInt(descifrarOculto("", 59)));
            // The position is also taken from the argument for every record rather than read from
            // the row.
            datosNomina.setCargo(cargo);
            datosNomina.setTotalAPAgar(rs.getDouble(descifrarOculto("", 59)));
            datosNomina.setTipoAportacion(rs.getString(descifrarOculto("", 59)));
            // el mismo valor se usa como numero y como documento
            String numero = rs.getString(descifrarOculto("", 59));
            datosNomina.setNumero(numero);
            datosNomina.setNDoc(numero);
            datosNomina.setPrimApe(rs.getString(descifrarOculto("", 59)));
            datosNomina.setPrimNom(rs.getString(descifrarOculto("", 59)));
            datosNomina.setFecNac(rs.getString(descifrarOculto("", 59)));
            datosNomina.setSexo(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setNacionalidad(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoDoc(rs.getString(descifrarOculto("", 59)));
            datosNomina.setCodPais(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setAcumLab(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setFecIni(rs.getString(descifrarOculto("", 59)));
            datosNomina.setSegSalud(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoRem(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setHorasXSem(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setVinculoFunc(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodExon(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodEspe(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodBaja(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setFecBaja(rs.getString(descifrarOculto("", 59)));
            datosNomina.setCodLocal(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodConcepto(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setMonto(rs.getDouble(descifrarOculto("", 59)));
            datosNomina.setNombreGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDirecGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setContactoGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setEmailGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTelefonoGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setVersionSistema(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDiasTrab(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setHsTrab(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodCatBPS(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setNroObra(rs.getString(descifrarOculto("", 59)));
            datosNomina.setJornal(rs.getDouble(descifrarOculto("", 59)));
            datosNomina.setOtrasRem(rs.getDouble(descifrarOculto("", 59)));

            listaNominas.add(datosNomina);
        }
        this.cerrarConexion();
        return listaNominas;
    }

    /**
     * Reads the payroll rows for one company and position by id. It fills the same fields as
     * getNominaConstru except the four construction-only ones (BPS category, work number, daily
     * wage, other remunerations), which keep their DatosNominaGuardar defaults.
     */
    public ArrayList<DatosNominaGuardar> getNomina(int id, String nEmpresa, String cargo) throws SQLException {
        ArrayList<DatosNominaGuardar> listaNominas = new ArrayList<DatosNominaGuardar>();
        String sqlCargo = "";
        sqlCargo = descifrarOculto("", 59) + cargo;
        this.conectar();
        String sql = descifrarOculto("", 59) + nEmpresa
                + descifrarOculto("", 59) + cargo
                + descifrarOculto("", 59) + sqlCargo + descifrarOculto("", 59) + id;

        ResultSet rs = stm.executeQuery(sql);
        while (rs.next()) {
            DatosNominaGuardar datosNomina = new DatosNominaGuardar();
            datosNomina.setNEmp(nEmpresa);
            datosNomina.setNCont(rs.getString(descifrarOculto("", 59)));
            datosNomina.setNomEmpresa(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDirec(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTel(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTipoContrib(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoVenc(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCargo(cargo);
            datosNomina.setTotalAPAgar(rs.getDouble(descifrarOculto("", 59)));
            datosNomina.setTipoAportacion(rs.getString(descifrarOculto("", 59)));
            // el mismo valor se usa como numero y como documento
            String numero = rs.getString(descifrarOculto("", 59));
            datosNomina.setNumero(numero);
            datosNomina.setNDoc(numero);
            datosNomina.setPrimApe(rs.getString(descifrarOculto("", 59)));
            datosNomina.setPrimNom(rs.getString(descifrarOculto("", 59)));
            datosNomina.setFecNac(rs.getString(descifrarOculto("", 59)));
            datosNomina.setSexo(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setNacionalidad(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoDoc(rs.getString(descifrarOculto("", 59)));
            datosNomina.setCodPais(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setAcumLab(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setFecIni(rs.getString(descifrarOculto("", 59)));
            datosNomina.setSegSalud(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setTipoRem(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setHorasXSem(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setVinculoFunc(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodExon(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodEspe(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodBaja(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setFecBaja(rs.getString(descifrarOculto("", 59)));
            datosNomina.setCodLocal(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setCodConcepto(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setMonto(rs.getDouble(descifrarOculto("", 59)));
            datosNomina.setNombreGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDirecGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setContactoGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setEmailGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setTelefonoGest(rs.getString(descifrarOculto("", 59)));
            datosNomina.setVersionSistema(rs.getString(descifrarOculto("", 59)));
            datosNomina.setDiasTrab(rs.getInt(descifrarOculto("", 59)));
            datosNomina.setHsTrab(rs.getInt(descifrarOculto("", 59)));

            listaNominas.add(datosNomina);
        }
        this.cerrarConexion();
        return listaNominas;

    }



    /**
     * Writes one statement per element in list order; an empty list only connects and closes. The
     * statement carries idEmpresa from the argument in the company slot. An SQLException on one
     * element propagates, leaving the elements before it already written.
     */
    public void guardarNomina(ArrayList<DatosNominaGuardar> datos, int idEmpresa) throws SQLException {
        conectar();
        String rutaAbsoluta = "";
        int i;
        for (i = 0; datos.size() > i; i++) {
            DatosNominaGuardar dato = datos.get(i);
            dato.getIdEmp();
            String nEmp = datos.get(i).getNEmp();
            String cc = datos.get(i).getNCont();
            String nomEmp = datos.get(i).getNomEmpresa();
            String domEmp = datos.get(i).getDirec();
            String telEmp = datos.get(i).getTel();
            int tipo = datos.get(i).getTipoContrib();
            String cargo = datos.get(i).getCargo();
            double aportaciones = datos.get(i).getTotalAPAgar();
            String cotiza = datos.get(i).getTipoAportacion();
            String id = datos.get(i).getNDoc();
            String apellido = datos.get(i).getPrimApe();
            String nombre = datos.get(i).getPrimNom();
            String nac = datos.get(i).getFecNac();
            int sexo = datos.get(i).getSexo();
            int pais = datos.get(i).getNacionalidad();
            String tipoCi = datos.get(i).getTipoDoc();
            int pais1 = datos.get(i).getCodPais();
            int acumLabo = datos.get(i).getAcumLab();
            String fecha = datos.get(i).getFecIni();
            int codeSegDes = datos.get(i).getSegSalud();
            int tipoRemu = datos.get(i).getTipoRem();
            double horasSem = datos.get(i).getHorasXSem();
            int modeContr = datos.get(i).getVinculoFunc();
            int exonera = datos.get(i).getCodExon();
            int especial = datos.get(i).getCodEspe();
            int tipoE = datos.get(i).getCodBaja();
            String finRelacion = datos.get(i).getFecBaja();
            int octo = datos.get(i).getCodLocal();
            int octoS = datos.get(i).getCodConcepto();
            double monto = datos.get(i).getMonto();
            String nomComercial = datos.get(i).getNombreGest();
            String domEmpresa = datos.get(i).getDirecGest();
            String contactoAtt = datos.get(i).getContactoGest();
            String mailEmp = datos.get(0).getEmailGest();
            String tel2 = datos.get(i).getTelefonoGest();
            String versionSoft = datos.get(i).getVersionSistema();
            int diasTra = datos.get(i).getDiasTrab();
            int horaOrd = datos.get(i).getHsTrab();
            int tipoTrab = datos.get(i).getCodCatBPS();
            String guiaEmp = datos.get(i).getNroObra();
            double jorn = datos.get(i).getJornal();
            double otraRemu = datos.get(i).getOtrasRem();
            // rutaAbsoluta holds the statement text: each value in a fixed order between
            // fragments. Numbers become text through string concatenation, so an int of 40 widened
            // into the double horasSem is written as 40.0.
            rutaAbsoluta = descifrarOculto("", 59) + descifrarOculto("", 59) + nEmp + descifrarOculto("", 59) + cc
                    + descifrarOculto("", 59) + nomEmp + descifrarOculto("", 59) + domEmp
                    + descifrarOculto("", 59) + telEmp + descifrarOculto("", 59) + tipo
                    + descifrarOculto("", 59) + idEmpresa + descifrarOculto("", 59) + cargo
                    + descifrarOculto("", 59) + aportaciones + descifrarOculto("", 59)
                    + cotiza + descifrarOculto("", 59) + id + descifrarOculto("", 59)
                    + apellido + descifrarOculto("", 59) + nombre + descifrarOculto("", 59) + nac
                    + descifrarOculto("", 59) + sexo + descifrarOculto("", 59) + pais
                    + descifrarOculto("", 59) + tipoCi + descifrarOculto("", 59) + pais1
                    + descifrarOculto("", 59) + acumLabo + descifrarOculto("", 59) + fecha
                    + descifrarOculto("", 59) + codeSegDes + descifrarOculto("", 59) + tipoRemu
                    + descifrarOculto("", 59) + horasSem + descifrarOculto("", 59) + modeContr
                    + descifrarOculto("", 59) + exonera + descifrarOculto("", 59) + especial
                    + descifrarOculto("", 59) + tipoE + descifrarOculto("", 59) + finRelacion
                    + descifrarOculto("", 59) + octo + descifrarOculto("", 59) + octoS
                    + descifrarOculto("", 59) + monto + descifrarOculto("", 59) + nomComercial
                    + descifrarOculto("", 59) + domEmpresa + descifrarOculto("", 59) + contactoAtt
                    + descifrarOculto("", 59) + mailEmp + descifrarOculto("", 59) + tel2
                    + descifrarOculto("", 59) + versionSoft + descifrarOculto("", 59) + diasTra
                    + descifrarOculto("", 59) + horaOrd + descifrarOculto("", 59) + tipoTrab
                    + descifrarOculto("", 59) + guiaEmp + descifrarOculto("", 59) + jorn
                    + descifrarOculto("", 59) + otraRemu + descifrarOculto("", 59);
            stm.executeUpdate(rutaAbsoluta);

        }
        cerrarConexion();
    }

    public double[] getHorasTrabajadas(int idTrab, Fecha fe) throws SQLException {
        // Only indices 0 to 2 are filled from the row. Indices 3 and 4 stay 0.0 in every case, and
        // all five stay 0.0 when no row exists.
        double valhoras[] = new double[5];
        conectar();
        // The lookup key is the first day of fe's month, so any day inside a month reads the same
        // row; day 17 and day 2 of the same month both map to day 1.
        String f = new Fecha(1, fe.getMes(), fe.getAnio()).toString();
        String cad = descifrarOculto("", 59) + f + descifrarOculto("", 59) + idTrab;
        ResultSet res = stm.executeQuery(cad);
        if (res.next()) {
            valhoras[0] = res.getDouble(descifrarOculto("", 59));
            valhoras[1] = res.getDouble(descifrarOculto("", 59));
            valhoras[2] = res.getDouble(descifrarOculto("", 59));
        }
        cerrarConexion();
        return valhoras;
    }

    /**
     * Saves three hour amounts for a worker and date. hayHorasTrabajadas decides which of two
     * prepared statements runs, and when it finds nothing it also writes a starting row on stm.
     * Both branches bind the same six values: date text, cantExa, cantDor, cantDia, worker id and
     * date key.
     */
    public void guardoHorasTrabajadas(int idTrab, Fecha fe, double cantExa, double cantDor, double cantDia, double cantEx) throws SQLException {
        PreparedStatement statement;
        conectar();
        String fechaquery = fe.toString();
        boolean value = hayHorasTrabajadas(idTrab, fechaquery);
        if (value == false) {
            // Prepared on a new con.conectar() call rather than on conn. Parameter 1 and parameter
            // 6 both receive fe.toString(), one as the value written and one as the key.
            statement = con.conectar().prepareStatement(descifrarOculto("", 59));
            statement.setString(1, fe.toString());
            statement.setDouble(2, cantExa);
            statement.setDouble(3, cantDor);
            statement.setDouble(4, cantDia);
            statement.setInt(5, idTrab);
            statement.setString(6, fechaquery);
            statement.executeUpdate();
        } else {
            statement = con.conectar().prepareStatement(descifrarOculto("", 59));
            statement.setString(1, fe.toString());
            statement.setDouble(2, cantExa);
            statement.setDouble(3, cantDor);
            statement.setDouble(4, cantDia);
            statement.setInt(5, idTrab);
            statement.setString(6, fechaquery);
            statement.executeUpdate();
        }
        cerrarConexion();
    }

    /**
     * Saves the morning and afternoon amounts for a construction worker and date through one
     * prepared statement, with the date text bound twice, first and last, around the two amounts
     * and the worker id.
     */
    public void guardoHorasTrabajadasConstru(int idTrab, Fecha fe, double maniana, double tarde) throws SQLException {

        PreparedStatement statement;
        conectar();
        String fechaquery = fe.toString();
        // The returned flag is not consulted here. The call still matters because, when no row
        // exists yet, hayHorasTrabajadas writes one on stm before the prepared statement runs.
        boolean value = hayHorasTrabajadas(idTrab, fechaquery);

        statement = con.conectar().prepareStatement(descifrarOculto("", 59));
        statement.setString(1, fe.toString());
        statement.setDouble(2, maniana);
        // The afternoon amount is bound as text via String.valueOf, so 4.5 is sent as the string
        // 4.5, while the morning amount goes in as a double.
        statement.setString(3, String.valueOf(tarde));
        statement.setInt(4, idTrab);
        statement.setString(5, fe.toString());
        statement.executeUpdate();

        cerrarConexion();
    }

    /**
     * Needs the caller's open stm. Returns whether a row for the worker and date existed before
     * the call. When none did, it runs a second statement keyed the same way. A failure of that
     * second statement is only logged, and the result is still false.
     */
    private boolean hayHorasTrabajadas(int trab, String fecha) throws SQLException {
        String sql = descifrarOculto("", 59) + trab + descifrarOculto("", 59) + fecha + descifrarOculto("", 59);
        ResultSet resulSet = stm.executeQuery(sql);
        boolean valorescontenidos = resulSet.next();
        if (valorescontenidos == false) {
            try {
                String Cont = descifrarOculto("", 59) + descifrarOculto("", 59) + trab + descifrarOculto("", 59) + fecha + descifrarOculto("", 59);
                stm.executeUpdate(Cont);
            } catch (SQLException ex) {
                Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return valorescontenidos;
    }

    /**
     * Decodes an image byte array with the first ImageIO reader registered for formato and
     * converts the result to a JavaFX image; a null array gives null without touching ImageIO.
     */
    private Image ConvertirImagen(byte[] arrayImagen, String formato) throws IOException {
        WritableImage wr = null;
        if (arrayImagen != null) {
            BufferedImage imagenBuffered = null;
            ByteArrayInputStream bais = new ByteArrayInputStream(arrayImagen);
// create an image input stream from the specified byte array/file
            ImageInputStream iis = ImageIO.createImageInputStream(bais);
            Iterator<ImageReader> imageReaders = ImageIO.getImageReadersByFormatName(formato);
            ImageReader reader = null;
            if (imageReaders.hasNext()) {
                reader = imageReaders.next();
            }
            reader.setInput(iis, true);
            // Only the first image in the stream, index 0, is decoded, using the reader's default
            // parameters.
            imagenBuffered = reader.read(0, reader.getDefaultReadParam());
            wr = SwingFXUtils.toFXImage(imagenBuffered, null);
        }
        return wr;
    }

    /**
     * Reads one mail record selected by cual and id. When no row matches, the datosEnvio returned
     * keeps its constructor defaults.
     */
    public datosEnvio getDatosEmail(int id, int cual) throws SQLException {
        datosEnvio env = new datosEnvio();
        conectar();
        String qq = descifrarOculto("", 59) + cual + descifrarOculto("", 59) + id;
        ResultSet r = stm.executeQuery(qq);
        if (r.next()) {
            String fecha = r.getString(descifrarOculto("", 59));
            env.setMensaje(r.getString(descifrarOculto("", 59)));
            env.setRemitente(fecha);
        }
        cerrarConexion();
        return env;
    }

    /**
     * Loads a stored logo by empresa and id, decodes the binary column with ImageIO and converts
     * it to a JavaFX image. With no matching row, bufferedImage stays null. Any exception from the
     * conversion is caught and null is returned. An IOException from decoding propagates.
     */
    public Image getLogo(int id, int empresa) throws SQLException, IOException {
        BufferedImage bufferedImage = null;
        String cuando = "";
        conectar();
        String sentencia = descifrarOculto("", 59) + empresa + descifrarOculto("", 59) + id;
        ResultSet rs = stm.executeQuery(sentencia);
        try {
            if (rs.next()) {
                InputStream bis = rs.getBinaryStream(descifrarOculto("", 59));
                cuando = rs.getString(descifrarOculto("", 59));
                bufferedImage = ImageIO.read(bis);
            }
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
        cerrarConexion();

        try {
            return SwingFXUtils.toFXImage(bufferedImage, null);
        } catch (Exception h) {

        }
        return null;

    }

    /**
     * Stores the file at direccion as a new image row for idp and cualDistinto. An empty path
     * returns false without connecting, and a missing file also returns false. An SQLException is
     * printed and leaves the result false. True means the statement executed.
     */
    public boolean guardarfoto(String direccion, int idp, int cualDistinto) throws SQLException {
        String tipo = "";
        boolean var = false;
        if (!direccion.equals("")) {
            conectar();
            // The four suffix tests run one after another, and the last one that matches sets
            // tipo; a path matching none of them leaves tipo empty.
            if (direccion.endsWith(descifrarOculto("", 59))) {
                tipo = descifrarOculto("", 59);
            }
            if (direccion.endsWith(descifrarOculto("", 59))) {
                tipo = descifrarOculto("", 59);
            }
            if (direccion.endsWith(descifrarOculto("", 59))) {
                tipo = descifrarOculto("", 59);
            }
            if (direccion.endsWith(descifrarOculto("", 59))) {
                tipo = descifrarOculto("", 59);
            }
            FileInputStream archivo = null;
            try {
                File archivo2 = new File(direccion);
                archivo = new FileInputStream(archivo2);
                PreparedStatement ps = con.conectar().prepareStatement(descifrarOculto("", 59));
                ps.setInt(1, idp);
                ps.setInt(2, cualDistinto);
                // The file length is cast to int, so the size passed to the driver is only right
                // for files whose length fits in an int.
                ps.setBinaryStream(3, archivo, (int) archivo2.length());
                ps.setString(4, tipo);
                ps.execute();
                ps.close();
                var = true;

            } catch (FileNotFoundException ex) {
                System.out.println(ex);
                return false;
            } catch (SQLException ex) {
                System.out.println(ex);
            } finally {
                try {
                    if (archivo != null) {
                        archivo.close();
                    }
                } catch (IOException ex) {
                    Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
                    return false;
                }
            }

            cerrarConexion();
        }
        return var;
    }





    /**
     * Replaces the stored image for idRegistro and idEmpresa with the file at path. A null path
     * returns false without running any statement. True means executeUpdate ran; a missing file or
     * an SQLException is printed and gives false.
     */
    public boolean actualizarFoto(String path, int idRegistro, int idEmpresa) throws SQLException {
        boolean band = false;
        if (path != null) {
            conectar();
            String extension = "";
            if (path.endsWith(descifrarOculto("", 59))) {
                extension = descifrarOculto("", 59);
            }
            if (path.endsWith(descifrarOculto("", 59))) {
                extension = descifrarOculto("", 59);
            }
            if (path.endsWith(descifrarOculto("", 59))) {
                extension = descifrarOculto("", 59);
            }
            if (path.endsWith(descifrarOculto("", 59))) {
                extension = descifrarOculto("", 59);
            }
            FileInputStream fis = null;
            try {
                File file = new File(path);
                fis = new FileInputStream(file);
                PreparedStatement pstm = con.conectar().prepareStatement(descifrarOculto("", 59));
                pstm.setBinaryStream(1, fis, (int) (file.length()));
                // 340 - 338 is 2, so the extension goes into the second placeholder, between the
                // image stream in the first and the two ids in the third and fourth.
                pstm.setString(340 - 338, extension);
                pstm.setInt(3, idRegistro);
                pstm.setInt(4, idEmpresa);
                pstm.executeUpdate();
                pstm.close();
                band = true;
                cerrarConexion();
            } catch (FileNotFoundException e) {
                System.out.println(e);
                cerrarConexion();

            } catch (SQLException ex) {
                System.out.println(ex);
                cerrarConexion();

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
                        cerrarConexion();
                    }
                }
            }
        }

        cerrarConexion();
        return band;
    }

    /**
     * True when at least one row matches the MAC spliced into the query; the connection is closed
     * before returning.
     */
    public boolean hayMac(String mac) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + mac + descifrarOculto("", 59));
        boolean ret = rs.next();
        cerrarConexion();
        return ret;
    }

    public void actualizoFechaImpresion(Fecha fecha, int idPersona, boolean band) throws SQLException {
        // The company code comes from Fabricar's current company, not from an argument, so the
        // caller must have that company selected.
        Empresa e = Fabricar.getInstance().getEmpresa();
        int estado = 0;
        // band is stored as 1 for true and 0 for false; band false writes 0 next to idPersona and
        // the company code.
        if (band) {
            estado = 1;
        }
        conectar();
        stm.executeUpdate(descifrarOculto("", 59) + idPersona + descifrarOculto("", 59) + estado + descifrarOculto("", 59) + e.getCodigo());
        cerrarConexion();
    }

    /**
     * Runs a schema change that names atributo and tabla directly in the text; an SQLException
     * propagates to the caller.
     */
    public void agregoPrimaryKey(String atributo, String tabla) throws SQLException {
        conectar();
        String primaryKey = descifrarOculto("", 59) + atributo + descifrarOculto("", 59) + tabla + descifrarOculto("", 59);
        stm.executeUpdate(primaryKey);
        cerrarConexion();
    }

    /**
     * Adds column atributo to tabla only when a probe query naming both fails; if the probe
     * succeeds, nothing changes. Any SQLException from the probe triggers the change, not only one
     * caused by a missing column.
     */
    public void agregoColumnaAtabla(String atributo, String tabla) throws SQLException {
        conectar();
        try {
            String verificar = descifrarOculto("", 59) + tabla + descifrarOculto("", 59) + atributo;
            stm.executeQuery(verificar);
        } catch (SQLException ex) {
            // the check query failed, so the column is added
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            String nRegigstro = descifrarOculto("", 59) + atributo + descifrarOculto("", 59) + tabla + descifrarOculto("", 59);
            stm.executeUpdate(nRegigstro);
            cerrarConexion();
        }
        cerrarConexion();
    }

    /**
     * Rewrites the company row, then its group links: borroSubGrupos removes every link for the
     * company code and agregoGrSGr writes the current list. Each step connects on its own, so a
     * failure in agregoGrSGr after the removal leaves the company with no links.
     */
    public void actualizoEmpresa(Empresa nueva) throws SQLException {
        conectar();
        String cadena1 = descifrarOculto("", 59) + nueva.getNombre() + descifrarOculto("", 59) + nueva.getDireccion() + descifrarOculto("", 59) + nueva.getTelefono() + descifrarOculto("", 59) + nueva.getPath() + descifrarOculto("", 59) + nueva.getMail() + descifrarOculto("", 59) + nueva.getDepto().getId() + descifrarOculto("", 59) + nueva.getLocalidad().getId() + descifrarOculto("", 59) + nueva.getRUT() + descifrarOculto("", 59) + nueva.getNroMTSS() + descifrarOculto("", 59) + nueva.getFechaInscripcion() + descifrarOculto("", 59) + nueva.getTipoContribuyente().getIdContri() + descifrarOculto("", 59) + nueva.getTipoAportacion().getID() + descifrarOculto("", 59) + nueva.getContacto() + descifrarOculto("", 59) + nueva.getNroBPS() + descifrarOculto("", 59) + nueva.getNroBSE() + descifrarOculto("", 59) + nueva.getCodigo();
        stm.executeUpdate(cadena1);
        cerrarConexion();
        borroSubGrupos(nueva);
        agregoGrSGr(nueva);

    }

    /**
     * Stores the company logo in database type 1. The type is switched before hayLogoEmpresa
     * decides between updating and inserting, and set back to 0 afterwards; an SQLException is
     * logged and also resets it. Nothing happens when the company has no image, and the file
     * written is the one at getPath().
     */
    public void actualizoLogo(Empresa nueva) {

        Val user = Fabricar.getInstance().getRegistro();

        if (nueva.getImagen() != null) {
            try {
                Fabricar.getInstance().setTipoBasedatos(1);

                // The registration id comes from Fabricar's current registration and the company
                // code from its current company, not from nueva.
                if (hayLogoEmpresa(user.getId(), Fabricar.getInstance().getEmpresa().getCodigo())) {
                    actualizarFoto(nueva.getPath(), user.getId(), Fabricar.getInstance().getEmpresa().getCodigo());
                } else {
                    guardarfoto(nueva.getPath(), user.getId(), Fabricar.getInstance().getEmpresa().getCodigo());
                }
                Fabricar.getInstance().setTipoBasedatos(0);

            } catch (SQLException ex) {
                Fabricar.getInstance().setTipoBasedatos(0);
                Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            } 
        }
    }

    /**
     * True when an image row exists for the registration and company pair.
     */
    public boolean hayLogoEmpresa(int idRegistro, int idEmpresa) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + idRegistro + descifrarOculto("", 59) + idEmpresa + "");
        boolean hay = rs.next();
        cerrarConexion();
        return hay;

    }

    /**
     * The year goes in as text and the month as a number; the result is true when any row matches
     * person, month and year.
     */
    public boolean hayLiquidacion(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + anio + descifrarOculto("", 59) + mes + descifrarOculto("", 59) + idPersona + descifrarOculto("", 59));
        boolean existe = rs.next();
        cerrarConexion();
        return existe;
    }

    /**
     * Two amounts from the first matching row; both stay 0.0 when nothing matches.
     */
    public double[] getMontosLiquidacion(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        double[] retorno = new double[2];
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + anio + descifrarOculto("", 59) + mes + descifrarOculto("", 59) + idPersona + descifrarOculto("", 59));
        if (rs.next()) {
            retorno[0] = rs.getDouble(descifrarOculto("", 59));
            retorno[1] = rs.getDouble(descifrarOculto("", 59));
        }
        cerrarConexion();
        return retorno;
    }

    /**
     * fechaIngreso is spliced through its toString form; the result is 0 when no row matches the
     * date and person.
     */
    public double getMontoAguinaldoGuardado(Persona persona, Fecha fechaIngreso) throws SQLException {
        conectar();
        double retorno = 0;
        fechaIngreso.toString();
        int idPersona = persona.getId();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + fechaIngreso + descifrarOculto("", 59) + idPersona + descifrarOculto("", 59));
        if (rs.next()) {
            retorno = rs.getDouble(descifrarOculto("", 59));
        }
        cerrarConexion();
        return retorno;
    }

    /**
     * The result of rs.next() is not checked, so with no matching row the getString call throws
     * SQLException instead of returning a value.
     */
    public Fecha getFechaPagoLiq(int idPersona, Fecha fecha) throws SQLException {
        conectar();
        String f = fecha.toString();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + f + descifrarOculto("", 59) + idPersona + "");
        rs.next();
        String fechastring = rs.getString(descifrarOculto("", 59));
        Fecha nueva = new Fecha().cambioAFecha(fechastring);
        cerrarConexion();
        return nueva;
    }

    /**
     * Lists every user row, copying id, user name, password, surname and first name into a new
     * Usuario; the type column is not read here.
     */
    public ArrayList<Usuario> getUsuarios() throws SQLException {
        ArrayList<Usuario> lista = new ArrayList<>();
        conectar();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            Usuario nuevo = new Usuario();
            nuevo.setId(rs.getInt(descifrarOculto("", 59)));
            nuevo.setUsuario(rs.getString(descifrarOculto("", 59)));
            nuevo.setClave(rs.getString(descifrarOculto("", 59)));
            nuevo.setApellido(rs.getString(descifrarOculto("", 59)));
            nuevo.setNombre(rs.getString(descifrarOculto("", 59)));
            lista.add(nuevo);
        }
        cerrarConexion();
        return lista;
    }

    /**
     * Like the list version but for one id, and it also reads the type. A missing id makes the
     * first getter throw SQLException, because rs.next() is not checked.
     */
    public Usuario getUsuario(int id) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + id);
        rs.next();
        int idUser = rs.getInt(descifrarOculto("", 59));
        String apellido = rs.getString(descifrarOculto("", 59));
        String nombre = rs.getString(descifrarOculto("", 59));
        int tipo = rs.getInt(descifrarOculto("", 59));
        String user = rs.getString(descifrarOculto("", 59));
        String clave = rs.getString(descifrarOculto("", 59));
        Usuario nuevo = new Usuario(user, clave, apellido, nombre);
        nuevo.setTipo(tipo);
        nuevo.setId(idUser);
        cerrarConexion();
        return nuevo;

    }

    /**
     * Finds a user by name and password, both bound as placeholders; quitarComilla removes the
     * quote next to each ?. The Usuario returned carries the name and password passed in, plus id,
     * names and type from the row. With no match, the first getter throws SQLException.
     */
    public Usuario getUsuario(String userName, String clave) throws SQLException {

        conectar();
        int tipo;
        Usuario nuevo = new Usuario();
        String sql = quitarComilla(descifrarOculto("", 59), false, true) + "?" + quitarComilla(descifrarOculto("", 59), true, true) + "?" + quitarComilla(descifrarOculto("", 59), true, false);
        PreparedStatement pstm = con.conectar().prepareStatement(sql);
        pstm.setString(1, userName);
        pstm.setString(2, clave);
        ResultSet rs = pstm.executeQuery();
        rs.next();
        int idUser = rs.getInt(descifrarOculto("", 59));
        String apellido = rs.getString(descifrarOculto("", 59));
        String nombre = rs.getString(descifrarOculto("", 59));
        tipo = rs.getInt(descifrarOculto("", 59));
        nuevo = new Usuario(userName, clave, apellido, nombre);
        nuevo.setTipo(tipo);
        nuevo.setId(idUser);
        cerrarConexion();
        return nuevo;
    }

    /**
     * Drops one leading quote when inicio is set and one trailing quote when fin is set, so a
     * fragment written for a quoted literal can sit next to a bare ? placeholder. With both flags
     * 'x' becomes x; with only fin a=' becomes a=; a fragment without quotes comes back unchanged.
     */
    private static String quitarComilla(String fragmento, boolean inicio, boolean fin) {
        String r = fragmento;
        if (inicio && r.startsWith("'")) {
            r = r.substring(1);
        }
        if (fin && r.endsWith("'")) {
            r = r.substring(0, r.length() - 1);
        }
        return r;
    }

    // ejecuta en la conexion abierta una sentencia con sus valores como parametros, en orden
    private void ejecutoConParametros(String sql, String... valores) throws SQLException {
        // Uses conn from the caller's conectar(), which must run first. Every value is bound with
        // setString in order, so numbers arrive as text (id 42 goes in as the string 42) and the
        // database does the conversion.
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setString(i + 1, valores[i]);
        }
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Loads the auxiliary concept rows for a person, month and year. Each row's operation text
     * comes from the concept that Fabricar's data controller holds for that id, one lookup per
     * row. The list returned is observable.
     */
    public List<Concepto_Aux> getConceptosAux(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        List<Concepto_Aux> lista = FXCollections.observableArrayList();
        anio.split(descifrarOculto("", 59));
        ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + anio + descifrarOculto("", 59) + mes + descifrarOculto("", 59) + idPersona + descifrarOculto("", 59));
        while (rs.next()) {
            int gAux = rs.getInt(descifrarOculto("", 59));
            int idConcepto = rs.getInt(descifrarOculto("", 59));
            String fecha = rs.getString(descifrarOculto("", 59));
            double parcial = rs.getDouble(descifrarOculto("", 59));
            double valor = rs.getDouble(descifrarOculto("", 59));
            String descripcion = rs.getString(descifrarOculto("", 59));
            String formula = rs.getString(descifrarOculto("", 59));
            Fecha f = new Fecha().cambioAFecha(fecha);
            String operacion = Fabricar.getInstance().getControlDatos().getConcepto(idConcepto).getOperacion();
            Concepto_Aux nuevo = new Concepto_Aux(gAux, idConcepto, f, parcial, valor, descripcion);
            nuevo.setFormula(formula);
            nuevo.setOperacion(operacion);
            lista.add(nuevo);
        }
        cerrarConexion();
        return lista;
    }




	/**
	 * Loads auxiliary concept rows up to periodoHasta for a person and type. The first part of
	 * periodoHasta after splitting must parse as an integer, otherwise NumberFormatException is
	 * thrown before any query runs.
	 */
	public ArrayList<Concepto_Aux> getConceptosAuxAguinal(int idPersona,String periodoHasta,int tipo) throws SQLException  {
		ArrayList<Concepto_Aux> ret = new ArrayList<>();
		conectar();
		String busqueda_Concepto_Aux = "";
		ResultSet rs = null;
		String str[] = periodoHasta.split(descifrarOculto("",59));
		Integer.parseInt(str[0]);
		busqueda_Concepto_Aux = descifrarOculto("",59)+periodoHasta+descifrarOculto("",59)+idPersona+descifrarOculto("",59)+tipo+descifrarOculto("",59);
		rs = stm.executeQuery(busqueda_Concepto_Aux);
		while(rs.next()) {
			int id_AuxM = rs.getInt(descifrarOculto("",59));
			int id_Concepto = rs.getInt(descifrarOculto("",59));
			String date = rs.getString(descifrarOculto("",59));
			double monto = rs.getDouble(descifrarOculto("",59));
			double cantidad = rs.getDouble(descifrarOculto("",59));
			String detalle= rs.getString(descifrarOculto("",59));
			String formula = rs.getString(descifrarOculto("",59));
			Fecha fecha = new Fecha();
			fecha = fecha.cambioAFecha(date);
			// Operation text and the nominal-modification flag are copied from the concept that
			// Fabricar's data controller returns for the id.
			Concepto aux  = Fabricar.getInstance().getControlDatos().getConcepto(id_Concepto);
			String calculo = aux.getOperacion();
			int mod = aux.getModificaNominal();
			
			// Constructor order is id, concept id, date, amount, quantity, detail; the formula,
			// operation and flag are set afterwards.
			Concepto_Aux concepto = new Concepto_Aux(id_AuxM, id_Concepto, fecha, monto, cantidad, detalle);
			concepto.setFormula(formula);
			concepto.setOperacion(calculo);
			concepto.setModiNominal(mod);
			ret.add(concepto);
		}
		cerrarConexion();
		return ret;
	}
	
	/**
	 * Saves a liquidation in steps, each on its own connection: delete the previous one, write one
	 * row per concept, rewrite the totals, record the liquidated concepts when the type is 0,
	 * write licence rows unless the type is 4, then store bank and receipt data. There is no
	 * transaction around the steps.
	 */
	public void guardoLiquidacion(DatoLiquidacionMonto montos,DatoBanco banco,Fecha IniLicencia, Fecha FinLicencia) throws SQLException,ParseException{
		Persona emp=montos.getEmpleado();
		Fecha fecha=montos.getFecha();
		// The liquidation type goes in as borroLiquidacion's third argument, named idEmpresa
		// there, so saving again for the same person, period and type replaces the earlier rows.
		borroLiquidacion(emp, fecha,montos.getTipo());
		conectar();
		Persona empleado = montos.getEmpleado();
		Fecha fe = montos.getFecha();
		int tipo = montos.getTipo();
		Fecha fepago=montos.getFechaPago();
		List<Concepto> lista = montos.getLista();
		for (int i = 0; lista.size() > i; i++) {
			// One statement per concept with person id, concept id, period, amount, quantity,
			// name, formula and type. An empty list writes no concept rows but the later steps
			// still run.
			stm.executeUpdate(descifrarOculto("",59) + descifrarOculto("",59) + empleado.getId() + descifrarOculto("",59) + lista.get(i).getId()
					+ descifrarOculto("",59) + fe.toString() + descifrarOculto("",59) + lista.get(i).getMontoAux() + descifrarOculto("",59)
					+ lista.get(i).getCantidad() + descifrarOculto("",59) + lista.get(i).getNombre() + descifrarOculto("",59)+ lista.get(i).getFormula() + descifrarOculto("",59)+tipo+descifrarOculto("",59));
		}
		cerrarConexion();
		guardoLiqudacionMontos(tipo, empleado, fe, fepago);
		if (tipo==0) {
			guardoConceptosLiquidados(lista, empleado, fe);
		}
		// Licence rows are skipped for type 4, and any exception while writing them is caught so
		// the bank and receipt data are still saved.
		try {
			if (tipo!=4) {
				guardoLicencia(lista, empleado, fe, IniLicencia, FinLicencia);
			}
		}catch (Exception e){
			
		}
		
		guardoBancoYdatosReciboExtras(montos, banco);
	}

	/**
	 * Fills the four receipt strings of liqu from the row keyed by person id, period text and
	 * type, and returns the same object; with no row it comes back unchanged.
	 */
	public LiquidacionMensual getDatosExtraRecibo(LiquidacionMensual liqu)throws SQLException{
		conectar();
		ResultSet rs=null;
		String id = (liqu.getIdePersona())+"";
		String fecha=(liqu.getFecha().toString());
		String tipo=(liqu.getTipo())+"";
		rs=stm.executeQuery(descifrarOculto("",59) + id + descifrarOculto("",59) + fecha + descifrarOculto("",59)+tipo+descifrarOculto("",59));
		if (rs.next()) {
			liqu.setComputableIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setDeduccionesIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setGrabadoIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setLiquido(rs.getString(descifrarOculto("",59)));
		}
		
		cerrarConexion();
		return liqu;
	}
	
	/**
	 * Same as the LiquidacionMensual overload but for a DatoLiquidacionMonto, keyed by the
	 * employee's id, period text and type.
	 */
	public DatoLiquidacionMonto getDatosExtraRecibo(DatoLiquidacionMonto liqu)throws SQLException{
		conectar();
		ResultSet rs=null;
		String id = (liqu.getEmpleado().getId())+"";
		String fecha=(liqu.getFecha().toString());
		String tipo=(liqu.getTipo())+"";
		rs = stm.executeQuery(descifrarOculto("",59) + id + descifrarOculto("",59) + fecha + descifrarOculto("",59)+tipo);
		if (rs.next()) {
			liqu.setComputableIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setDeduccionesIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setGrabadoIRPF(rs.getString(descifrarOculto("",59)));
			liqu.setLiquido(rs.getString(descifrarOculto("",59)));
		}
		
		cerrarConexion();
		return liqu;
	}
	/**
	 * Writes the four IRPF and net-pay strings together with bank name, account and operation
	 * number, keyed by person id, period and type, on a fresh connection; guardoLiquidacion calls
	 * it as its last step.
	 */
	private void guardoBancoYdatosReciboExtras(DatoLiquidacionMonto montos, DatoBanco banco) throws SQLException {
		// guardo la informacion de banco y datos extra
		
		String IRPGrabado=montos.getComputableIRPF();
		String IRPDeducciones=montos.getDeduccionesIRPF();
		String IRPGrabar = montos.getGrabadoIRPF();
		String liquido=montos.getLiquido();
		
		String ibanco=banco.getBanco();
		String nCuenta=banco.getNroCuenta();
		String nOperacion=banco.getNroOperacion();
		
		String idPersona =(montos.getEmpleado().getId())+"";
		String fecha=(montos.getFecha().toString());
		String tipo=(montos.getTipo())+"";
		conectar();
		stm.executeUpdate(descifrarOculto("",59) + descifrarOculto("",59) + IRPGrabado+ descifrarOculto("",59)
		+IRPDeducciones + descifrarOculto("",59) + IRPGrabar + descifrarOculto("",59) + liquido
		+ descifrarOculto("",59) + ibanco + descifrarOculto("",59) + nCuenta + descifrarOculto("",59) + nOperacion
		+ descifrarOculto("",59) + idPersona + descifrarOculto("",59) + fecha + descifrarOculto("",59) + tipo + descifrarOculto("",59));
		cerrarConexion();
		
	}

	/**
	 * Writes licence rows only for concepts with id 22, for the contract that
	 * getContratoFechaIgualOMayor returns for the period. getOID runs first and advances the
	 * licence counter even when the list holds no concept 22. Every concept 22 row in one call
	 * shares that id.
	 */
	private void guardoLicencia(List<Concepto> lista, Persona empleado, Fecha fe, Fecha iniLicencia, Fecha finLicencia) throws SQLException, ParseException {

		int id_Contrato=empleado.getContratoFechaIgualOMayor(fe).getId();
		int id_Licencia=getOID(descifrarOculto("",59));
		
		
		conectar();
		
		for (int i = 0; lista.size() > i; i++) {
			if (lista.get(i).getId()==22) {
				// Start and end dates are parsed from their Fecha text with a pattern from
				// descifrarOculto, turned into Timestamp and spliced through Timestamp's text
				// form; text that does not fit the pattern throws ParseException. The concept's
				// quantity goes along as the last value.
				SimpleDateFormat formato = new SimpleDateFormat(descifrarOculto("",59));	
				java.util.Date d = formato.parse(iniLicencia.toString());
				java.util.Date d2 = formato.parse(finLicencia.toString());
				Timestamp timestamp = new Timestamp(d.getTime());
				Timestamp timestamp2 = new Timestamp(d2.getTime());
				double can=lista.get(i).getCantidad();
				stm.executeUpdate(descifrarOculto("",59) + descifrarOculto("",59) + id_Licencia + descifrarOculto("",59) + id_Contrato + descifrarOculto("",59) +timestamp
						+ descifrarOculto("",59)+timestamp2 + descifrarOculto("",59) + can + descifrarOculto("",59));
			}
		}
		
		cerrarConexion();
	}

	/**
	 * Lists the licence rows of a contract. java.sql.Date's toString renders each stored date as
	 * year-month-day text. A NULL date column gives null from getDate, and the toString call then
	 * throws NullPointerException.
	 */
	public ArrayList<Licencia> getDetalleLicencias(int id_Contrato) throws SQLException{
		ArrayList<Licencia> lista=new ArrayList<>();
		conectar();
		ResultSet rs=null;
		String busca="";
		
		busca=descifrarOculto("",59)+id_Contrato;
		rs=stm.executeQuery(busca);
		while (rs.next()) {
			int id_Licencia=rs.getInt(descifrarOculto("",59));
			Date desde=rs.getDate(descifrarOculto("",59));
			Date hasta=rs.getDate(descifrarOculto("",59));
			String memo=rs.getString(descifrarOculto("",59));
			double cantDias=rs.getDouble(descifrarOculto("",59));
			
			Licencia lic=new Licencia();
			lic.setId_Lic(id_Licencia);
			lic.setHasta(hasta.toString());
			lic.setDesde(desde.toString());
			lic.setMemo(memo);
			lic.setCantDias(cantDias);
			lista.add(lic);
		}
		cerrarConexion();
		return lista;
	}
	
	/**
	 * Loads the construction concepts with their flags and coefficients. Quantity is fixed at 1
	 * for each concept instead of being read from the row.
	 */
	public List<Concepto> getConceptosConstruccion() throws SQLException {
		List<Concepto> listaConcepto=FXCollections.observableArrayList();
		conectar();
		String busqueda= descifrarOculto("",59);
		ResultSet rs=null;
		rs=stm.executeQuery(busqueda);
		while (rs.next()) {
			int id=rs.getInt(descifrarOculto("",59));
			String codigo=rs.getString(descifrarOculto("",59));
			String nombre=rs.getString(descifrarOculto("",59));
			String operacion=rs.getString(descifrarOculto("",59));
			int tipoDato=rs.getInt(descifrarOculto("",59));
			String formula=rs.getString(descifrarOculto("",59));
			int modifica=rs.getInt(descifrarOculto("",59));
			double cantidad=1;
			int orden=rs.getInt(descifrarOculto("",59));
			boolean muestro=rs.getBoolean(descifrarOculto("",59));
			boolean incluidoEnReliq=rs.getBoolean(descifrarOculto("",59));
			boolean tipoImpuesto=rs.getBoolean(descifrarOculto("",59));
			boolean incEnLegajo=rs.getBoolean(descifrarOculto("",59));
			String fcoef=rs.getString(descifrarOculto("",59));
			int modTiempoET=rs.getInt(descifrarOculto("",59));
			int modTiempoPP=rs.getInt(descifrarOculto("",59));
			int id_ConsLiquidacion=rs.getInt(descifrarOculto("",59));
			boolean tipoIntAct=rs.getBoolean(descifrarOculto("",59));
			Concepto concep=new Concepto(id,codigo,nombre,operacion);
			concep.setTipoDato(tipoDato);
			concep.setFormula(formula);
			concep.setCanditad(cantidad);
			concep.ModificaNominal(modifica);
			concep.setOrden(orden);
			concep.setMuestro(muestro);
			concep.setIncEnReliq(incluidoEnReliq);
			concep.setTipoImpuesto(tipoImpuesto);
			concep.setIncEnLegajo(incEnLegajo);
			concep.setFCoef(fcoef);
			concep.setModTiempoET(modTiempoET);
			concep.setModTiempoPP(modTiempoPP);
			concep.setId_ConsLiquidacion(id_ConsLiquidacion);
			concep.setTipoIntAct(tipoIntAct);
			listaConcepto.add(concep);
		}
		cerrarConexion();
		return listaConcepto;
	}

	/**
	 * Does not connect: it writes on stm as the caller left it, so the caller must call conectar
	 * before and cerrarConexion after. Each concept becomes one statement, a literal 1 sits in the
	 * sixth value position, and booleans are spliced as true or false.
	 */
	public void guardoConceptosParaConstruccion(ArrayList<Concepto> detallesConcepto) throws SQLException {
		for (int i = 0; detallesConcepto.size() > i; i++) {
			stm.executeUpdate(descifrarOculto("",59) + descifrarOculto("",59) + detallesConcepto.get(i).getId() + descifrarOculto("",59) + detallesConcepto.get(i).getCodigo()
					+ descifrarOculto("",59) + detallesConcepto.get(i).getNombre() + descifrarOculto("",59) + detallesConcepto.get(i).getOperacion() + descifrarOculto("",59)
					+ detallesConcepto.get(i).getModificaNominal() + descifrarOculto("",59) + 1 + descifrarOculto("",59)+ detallesConcepto.get(i).isIncEnReliq() + descifrarOculto("",59) + detallesConcepto.get(i).getModifiCant()
					+ descifrarOculto("",59) + detallesConcepto.get(i).getFCoef()+ descifrarOculto("",59) + detallesConcepto.get(i).isMuestro()+ descifrarOculto("",59)
					+detallesConcepto.get(i).getId_ConsLiquidacion() + descifrarOculto("",59) + detallesConcepto.get(i).getTipoDato() + descifrarOculto("",59)+detallesConcepto.get(i).getOrden()
					+ descifrarOculto("",59)+ detallesConcepto.get(i).isTipoImpuesto() + descifrarOculto("",59)+ detallesConcepto.get(i).isIncEnLegajo()
					+ descifrarOculto("",59)+ detallesConcepto.get(i).getModTiempoET() + descifrarOculto("",59) + detallesConcepto.get(i).getModTiempoPP()
					+ descifrarOculto("",59) + detallesConcepto.get(i).isTipoIntAct() + descifrarOculto("",59));
		}
	}

	/**
	 * Replaces the liquidated-concept list of the contract active for the period. The first
	 * statement, keyed only by contract id, runs before one row per concept with contract, concept
	 * id and period.
	 */
	private void guardoConceptosLiquidados(List<Concepto>lista, Persona empleado, Fecha fe) throws SQLException {
		int id_Contrato=empleado.getContratoFechaIgualOMayor(fe).getId();
		conectar();
		String busqueda1=descifrarOculto("",59)+id_Contrato;
		stm.executeUpdate(busqueda1);
		
		for (int i=0;lista.size()>i;i++) {
			
			stm.executeUpdate(descifrarOculto("",59) + descifrarOculto("",59) + id_Contrato + descifrarOculto("",59) + lista.get(i).getId()
					+ descifrarOculto("",59)+fe.toString() + descifrarOculto("",59));
		}
		cerrarConexion();
	}

	/**
	 * Connects and closes without running any query, and returns a new empty list.
	 */
	public ArrayList<Concepto> getConceptosIncluidosAguinaldo() throws SQLException {
		ArrayList<Concepto> lista=new ArrayList<>();
		conectar();
		cerrarConexion();
		return lista;
	}
	



    /**
     * Lists the concepts recorded for the person, resolving each stored id through
     * Fabricar.getConcepto; the list returned is observable.
     */
    public List<Concepto> getConceptosLiquidadosMesAnterior(int idPersona, int mesActual) throws SQLException {
        List<Concepto> f = FXCollections.observableArrayList();
        this.conectar();
        String peti = descifrarOculto("", 59) + idPersona;
        ResultSet set = this.stm.executeQuery(peti);
        while (set.next()) {
            int idConceto = set.getInt(descifrarOculto("", 59));
            f.add(Fabricar.getInstance().getConcepto(idConceto));
        }
        this.cerrarConexion();
        return f;
    }

    /**
     * Deletes rows matching period key, person and concept. Nothing is returned, so a key that
     * matches no row passes silently.
     */
    public void borroDatosExtrasLiquidacion(int idPersona, String claveFecha, int idConcepto) throws SQLException {
        this.conectar();
        String peti = descifrarOculto("", 59) + claveFecha + descifrarOculto("", 59) + idPersona + descifrarOculto("", 59) + idConcepto;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Deletes a person's liquidation rows for one period. The third value, named idEmpresa, is the
     * one guardoLiquidacion fills with the liquidation type.
     */
    public void borroLiquidacion(Persona persona, Fecha fecha, int idEmpresa) throws SQLException {
        this.conectar();
        String peti = descifrarOculto("", 59) + fecha.toString() + descifrarOculto("", 59) + persona.getId() + descifrarOculto("", 59) + idEmpresa + descifrarOculto("", 59);
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Runs two deletions with the same period and person key, matching the summary row and the
     * concept rows that guardoAguinaldo writes.
     */
    public void borroAguinaldo(int idPersona, Fecha fecha) throws SQLException {
        String peti;
        this.conectar();
        fecha.getAnio();
        fecha.getMes();
        String claveFecha = fecha.toString();
        peti = descifrarOculto("", 59) + claveFecha + descifrarOculto("", 59) + idPersona;
        this.stm.executeUpdate(peti);
        peti = descifrarOculto("", 59) + claveFecha + descifrarOculto("", 59) + idPersona;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Replaces a bonus: borroAguinaldo first clears the person and period, then one summary row
     * with haber and descuentos is written, then one row per concept with amount, quantity, name
     * and formula. The closing goes straight to con.cerrarConeccion, which cerrarConexion also
     * calls.
     */
    public void guardoAguinaldo(Aguinaldo aguinaldo) throws SQLException {
        int id = aguinaldo.getIdePer();
        Fecha fecha = aguinaldo.getFecha();
        List<Concepto> f = aguinaldo.getConceptos();
        this.borroAguinaldo(id, fecha);
        this.conectar();
        String peti = descifrarOculto("", 59)
                + descifrarOculto("", 59) + id
                + descifrarOculto("", 59) + fecha.toString()
                + descifrarOculto("", 59) + aguinaldo.getHaber()
                + descifrarOculto("", 59) + aguinaldo.getDescuentos()
                + descifrarOculto("", 59);
        this.stm.executeUpdate(peti);
        for (int x = 0; f.size() > x; x++) {
            peti = descifrarOculto("", 59)
                    + descifrarOculto("", 59) + id
                    + descifrarOculto("", 59) + f.get(x).getId()
                    + descifrarOculto("", 59) + fecha.toString()
                    + descifrarOculto("", 59) + f.get(x).getMontoAux()
                    + descifrarOculto("", 59) + f.get(x).getCantidad()
                    + descifrarOculto("", 59) + f.get(x).getNombre()
                    + descifrarOculto("", 59) + f.get(x).getFormula()
                    + descifrarOculto("", 59);
            this.stm.executeUpdate(peti);
        }
        this.con.cerrarConeccion();
    }

    private void guardoDataBanco(DatoBanco dataBanco) {
    }

    /**
     * Replaces the totals row, with borroMontoLiquidacion clearing person, period and type ide
     * first. Haber and descuento come from the liquidation the Persona holds in memory for period
     * f, and actual is written as the payment date.
     */
    private void guardoLiqudacionMontos(int ide, Persona me, Fecha f, Fecha actual) throws SQLException {
        this.borroMontoLiquidacion(me, f, ide);
        me.getLiquidacion(f).getHaber();
        me.getLiquidacion(f).getDescuentos();
        this.conectar();
        String peti = descifrarOculto("", 59)
                + descifrarOculto("", 59) + me.getId()
                + descifrarOculto("", 59) + f.toString()
                + descifrarOculto("", 59) + me.getLiquidacion(f).getHaber()
                + descifrarOculto("", 59) + me.getLiquidacion(f).getDescuento()
                + descifrarOculto("", 59) + ide
                + descifrarOculto("", 59) + actual.toString()
                + descifrarOculto("", 59);
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Deletes the totals row for person, period and type ide, on its own connection.
     */
    private void borroMontoLiquidacion(Persona persona, Fecha fecha, int ide) throws SQLException {
        this.conectar();
        String peti = descifrarOculto("", 59) + fecha.toString() + descifrarOculto("", 59) + persona.getId() + descifrarOculto("", 59) + ide;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Removes every group and subgroup link of the company code; actualizoEmpresa then writes the
     * current list through agregoGrSGr.
     */
    public void borroSubGrupos( Empresa empresa) throws SQLException {
        this.conectar();
        String peti = descifrarOculto("", 59) + empresa.getCodigo();
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    /**
     * Updates a person through nineteen placeholders: eighteen data values, then the person id
     * that selects the row. Nested ids (document type, country, department, locality, civil
     * status, group, subgroup) are bound as text. An SQLException is printed and the connection
     * closed; a null nested object throws NullPointerException, which this catch does not handle.
     */
    public void actualizoPersona(Persona persona) {
        try {
            this.conectar();
            String peti = "";
            peti = quitarComilla(descifrarOculto("", 59), false, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?";
            ejecutoConParametros(peti,
                    persona.getNombre(),
                    persona.getSdonombre(),
                    persona.getApellido(),
                    persona.getSdoapellido(),
                    persona.getDireccion(),
                    persona.getNacionalidad(),
                    persona.getSexo(),
                    persona.getFechaNac() + "",
                    persona.getTd().getId() + "",
                    persona.getPaisDoc().getId() + "",
                    persona.getDepartamento().getId() + "",
                    persona.getLocalidad().getId() + "",
                    persona.getDocumento(),
                    persona.getEstadoCivil().getId() + "",
                    persona.getMail(),
                    persona.getTelefono(),
                    persona.getGrupo().getGrupo().getID() + "",
                    persona.getGrupo().getSubGrupo().getID() + "",
                    persona.getId() + "");
            this.cerrarConexion();
        } catch (SQLException e) {
            System.out.println(e);
            this.cerrarConexion();
        }
    }

    /**
     * Inserts a person through twenty placeholders: company and person ids first, then the same
     * eighteen values actualizoPersona binds. The last two placeholders come from idSubGrupo,
     * which puts one fragment between two ? marks. Failures are logged only.
     */
    public void agregoPersona(Persona persona) {
        try {
            String idSubGrupo;
            idSubGrupo = "?" + quitarComilla(descifrarOculto("", 59), true, true) + "?";
            this.conectar();
            String peti = descifrarOculto("", 59)
                    + quitarComilla(descifrarOculto("", 59), false, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + idSubGrupo
                    + quitarComilla(descifrarOculto("", 59), true, false);
            ejecutoConParametros(peti,
                    persona.getIdeEmpresa() + "",
                    persona.getId() + "",
                    persona.getNombre(),
                    persona.getSdonombre(),
                    persona.getApellido(),
                    persona.getSdoapellido(),
                    persona.getDireccion(),
                    persona.getNacionalidad(),
                    persona.getSexo(),
                    persona.getFechaNac() + "",
                    persona.getTd().getId() + "",
                    persona.getPaisDoc().getId() + "",
                    persona.getDepartamento().getId() + "",
                    persona.getLocalidad().getId() + "",
                    persona.getDocumento(),
                    persona.getEstadoCivil().getId() + "",
                    persona.getMail(),
                    persona.getTelefono(),
                    persona.getGrupo().getGrupo().getID() + "",
                    persona.getGrupo().getSubGrupo().getID() + "");
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Inserts a person through eighteen placeholders without a group. The document type is bound
     * as the literal 1, and the subgroup part is the fixed text in unSubGrupo rather than a value
     * taken from the person.
     */
    public void agregoPersonaSGR(Persona persona) {
        try {
            String unSubGrupo = descifrarOculto("", 59);
            this.conectar();
            String peti = descifrarOculto("", 59)
                    + quitarComilla(descifrarOculto("", 59), false, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, true) + "?"
                    + quitarComilla(descifrarOculto("", 59), true, false) + unSubGrupo
                    + descifrarOculto("", 59);
            ejecutoConParametros(peti,
                    persona.getIdeEmpresa() + "",
                    persona.getId() + "",
                    persona.getNombre(),
                    persona.getSdonombre(),
                    persona.getApellido(),
                    persona.getSdoapellido(),
                    persona.getDireccion(),
                    persona.getNacionalidad(),
                    persona.getSexo(),
                    persona.getFechaNac() + "",
                    "1",
                    persona.getPaisDoc().getId() + "",
                    persona.getDepartamento().getId() + "",
                    persona.getLocalidad().getId() + "",
                    persona.getDocumento(),
                    persona.getEstadoCivil().getId() + "",
                    persona.getMail(),
                    persona.getTelefono());
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Checks for a contract of the person in the month and year of f, combined into one text key;
     * any SQLException gives false.
     */
    public boolean existeContrato(Fecha f, Persona persona) {

        try {

            int mes = f.getMes();
            int anio = f.getAnio();
            String fecha = descifrarOculto("", 59) + mes + descifrarOculto("", 59) + anio;
            ResultSet set = null;
            this.conectar();
            String peticion = descifrarOculto("", 59) + persona.getId() + descifrarOculto("", 59) + fecha + descifrarOculto("", 59);
            set = this.stm.executeQuery(peticion);
            boolean v = set.next();
            this.cerrarConexion();
            return v;

        } catch (SQLException e) {
            return false;
        }

    }




        /**
         * Inserts a contract from thirty values. Optional parts fall back to defaults when their
         * getter throws: a missing exoneration gives 9, a missing special commission 99, a missing
         * bank 0. Without a dismissal the date stays empty and the cause stays -1.
         */
        public void agregoContrato(Contrato cont) throws java.sql.SQLException {
        	this.conectar();
        	String cadena = "", fbaja="", fIrec = descifrarOculto("",59);
        	int cobaja=-1,idcom=99,idexon=9,idBanco=0;
        	boolean opcion = cont.tieneBaja();
        	// fIrec takes the second fragment when the recognised date should be printed,
        	// otherwise it keeps the first.
        	if (cont.imprimoFechaReconocida()) {
        		fIrec = descifrarOculto("",59);
        	}
        	try {
        		idexon = cont.getExonAporte().getId();
        	}catch(Exception e) {
        		idexon = 9;
        	}
        	try {
        		idcom= cont.getComEspecial().getId();
        	}catch(Exception e) {
        		idcom = 99;
        	}
		if (opcion) {
			try {
				fbaja = cont.getBaja().getFecha().toString();
				cobaja = cont.getBaja().getCausal().getId_CausalEgr();
				String observaciones = cont.getBaja().getObservacion();
			} catch (Exception e) {

			}
		}

        	try {
        		idBanco = cont.getBanco().getId();
        	}catch (Exception e) {
        		idBanco = 0;
        	}
        	
        	int vig= 0;
        	if(cont.isVigente()) vig =1;
        	
        	// Booleans and numbers are spliced through their text form, so isVigente() writes true
        	// or false and getSueldo() its numeric text.
        	cadena = descifrarOculto("",59)+cont.getId()+descifrarOculto("",59)+
        	cont.getIdPersona()+descifrarOculto("",59)+cont.getFechaContrato()+descifrarOculto("",59)+
        	cont.getSueldo()+descifrarOculto("",59)+cont.getHorasXdia()+descifrarOculto("",59)+
        	cont.getFechaIngreso()+descifrarOculto("",59)+cont.getFechaReconocida()+descifrarOculto("",59)+
        	cont.isVigente()+descifrarOculto("",59)+fIrec+descifrarOculto("",59)+fbaja+descifrarOculto("",59)+
        	cont.getRetencion()+descifrarOculto("",59)+cobaja+descifrarOculto("",59)+
        	cont.getTipoContrato().getId()+descifrarOculto("",59)+
        	cont.getTipoRemuneracion().getId()+descifrarOculto("",59)+cont.getTipoCobro().getId()+descifrarOculto("",59)+
        	cont.getCargo().getID()+descifrarOculto("",59)+cont.getSector().getId()+descifrarOculto("",59)+
        	cont.getTipoSegSalud().getId()+descifrarOculto("",59)+
        	cont.getMoneda().getId()+descifrarOculto("",59)+cont.getRegimenHorario().getId()+descifrarOculto("",59)+
        	cont.getTicket()+descifrarOculto("",59)+
        	cont.getTipoTicket()+descifrarOculto("",59)+cont.getAcumLab()+descifrarOculto("",59)+cont.getVinfun().getId()+descifrarOculto("",59)+
        	idBanco+descifrarOculto("",59)+cont.getFormapago().getId()+descifrarOculto("",59)+
        	cont.getFocer()+descifrarOculto("",59)+
        	idexon+descifrarOculto("",59)+idcom+descifrarOculto("",59)+
        	cont.getNroCuenta()+descifrarOculto("",59);
            stm.executeUpdate(descifrarOculto("",59)+cadena);
            this.cerrarConexion();
        }
        
        /**
         * Builds the same thirty values in the same order as agregoContrato, with its own
         * statement fragments.
         */
        public void agregoContratoGNS(Contrato cont) throws java.sql.SQLException {
        	this.conectar();
        	String cadena = "", fbaja="", fIrec =descifrarOculto("",59);
        	int cobaja=-1,idcom=99,idexon=9,idBanco=0;
        	boolean opcion = cont.tieneBaja();
        	if (cont.imprimoFechaReconocida()) {
        		fIrec = descifrarOculto("",59);
        	}
        	try {
        		idexon = cont.getExonAporte().getId();
        	}catch(Exception e) {
        		idexon = 9;
        	}
        	try {
        		idcom= cont.getComEspecial().getId();
        	}catch(Exception e) {
        		idcom = 99;
        	}
		if (opcion) {
			try {
				fbaja = cont.getBaja().getFecha().toString();
				cobaja = cont.getBaja().getCausal().getId_CausalEgr();
				String observaciones = cont.getBaja().getObservacion();
			} catch (Exception e) {

			}
		}
        	
        	try {
        		idBanco = cont.getBanco().getId();
        	}catch (Exception e) {
        		idBanco = 0;
        	}
        	
        	int vig= 0;
        	if(cont.isVigente()) vig =1;
        	
        	cadena = descifrarOculto("",59)+cont.getId()+descifrarOculto("",59)+cont.getIdPersona()+descifrarOculto("",59)+
        	cont.getFechaContrato()+descifrarOculto("",59)+cont.getSueldo()+descifrarOculto("",59)+cont.getHorasXdia()+descifrarOculto("",59)+
        	cont.getFechaIngreso()+descifrarOculto("",59)+cont.getFechaReconocida()+descifrarOculto("",59)+cont.isVigente()+descifrarOculto("",59)+fIrec+descifrarOculto("",59)+
        	fbaja+descifrarOculto("",59)+cont.getRetencion()+descifrarOculto("",59)+cobaja+descifrarOculto("",59)+cont.getTipoContrato().getId()+descifrarOculto("",59)+
        		cont.getTipoRemuneracion().getId()+descifrarOculto("",59)+cont.getTipoCobro().getId()+descifrarOculto("",59)+cont.getCargo().getID()+descifrarOculto("",59)+
        	cont.getSector().getId()+descifrarOculto("",59)+cont.getTipoSegSalud().getId()+descifrarOculto("",59)+
        	cont.getMoneda().getId()+descifrarOculto("",59)+cont.getRegimenHorario().getId()+descifrarOculto("",59)+
        	cont.getTicket()+descifrarOculto("",59)+
        	cont.getTipoTicket()+descifrarOculto("",59)+cont.getAcumLab()+descifrarOculto("",59)+
        	cont.getVinfun().getId()+descifrarOculto("",59)+
        	idBanco+descifrarOculto("",59)+cont.getFormapago().getId()+descifrarOculto("",59)+
        	cont.getFocer()+descifrarOculto("",59)+
        	idexon+descifrarOculto("",59)+idcom+descifrarOculto("",59)+
        	cont.getNroCuenta()+descifrarOculto("",59);
            stm.executeUpdate(descifrarOculto("",59)+cadena);
            this.cerrarConexion();
        }

        /**
         * Writes date f and a literal 0 next to the contract id.
         */
        public void darBajaContrato(int id, Fecha f) throws java.sql.SQLException {
                this.conectar();
                String cadena = "";
                cadena = descifrarOculto("",59)+f.toString()+descifrarOculto("",59)+
                0+descifrarOculto("",59)+
                id;
                stm.executeUpdate(cadena);
                this.cerrarConexion();
        }

	/**
	 * Updates the salary of contract getIdCon() for the month and year of its contract date. The
	 * first assignment builds the period key from mes and anio, and the second wraps it with
	 * salary and id.
	 */
	public void actualizoSueldo(Contrato c) throws java.sql.SQLException {
		this.conectar();
		String cadena = "";
		Fecha f = c.getFechaContrato();
		int mes = f.getMes();
		int anio = f.getAnio();
		cadena = descifrarOculto("",59)+mes+descifrarOculto("",59)+anio;
		cadena = descifrarOculto("",59)+c.getSueldo()+descifrarOculto("",59)+c.getIdCon()+descifrarOculto("",59)+cadena+descifrarOculto("",59);
		stm.executeUpdate(cadena);
		this.cerrarConexion();
	}

	/**
	 * Updates a contract row chosen by getIdCon() and the month-year key of its contract date.
	 * Bank, exoneration and special commission fall back to 0, 9 and 99 when their getters throw.
	 * Dismissal date, cause and note are filled only for a non-current contract with a dismissal
	 * record; otherwise they are empty, 0 and empty.
	 */
	public void actualizoContratoParaGNS(Contrato c) throws java.sql.SQLException {
		this.conectar();
		String obsBaja = "", fbaja ="";
		int idBanco = 0, idexon = 9, idcom = 99, cbaja = 0;
		Fecha f = c.getFechaContrato();
		int mes = f.getMes();
		int anio = f.getAnio();
		String fecha = descifrarOculto("",59)+mes+descifrarOculto("",59)+anio;
		try {
			idBanco = c.getBanco().getId();
		}catch(Exception e) {}
		try {
			idexon = c.getExonAporte().getId();
		}catch(Exception e) { idexon = 9; }
		try {
			idcom = c.getComEspecial().getId(); 
		}catch(Exception e) {idcom = 99;}
		if (!c.isVigente() && c.getFechaBaja()!=null) {
			fbaja =  c.getFechaBaja().getFecha().toString();
			cbaja = c.getFechaBaja().getCausal().getId_CausalEgr();
			obsBaja = c.getFechaBaja().getObservacion();
		}
		String fReconocida = descifrarOculto("",59);
				 if (c.imprimoFechaReconocida()) {
                         fReconocida = descifrarOculto("",59);
                 }
		String cadena = descifrarOculto("",59)+c.getSueldo()+descifrarOculto("",59)+
		c.getHorasXdia()+descifrarOculto("",59)+
		c.getFechaIngreso()+descifrarOculto("",59)+
		c.getFechaContrato().toString()+descifrarOculto("",59)+
		c.getFechaReconocida()+descifrarOculto("",59)+
		c.getTipoContrato().getId()+descifrarOculto("",59)+
		c.getTipoRemuneracion().getId()+descifrarOculto("",59)+
		c.getTipoCobro().getId()+descifrarOculto("",59)+
		c.getCargo().getID()+descifrarOculto("",59)+
		c.getSector().getId()+descifrarOculto("",59)+
		c.getTipoSegSalud().getId()+descifrarOculto("",59)+
		c.getMoneda().getId()+descifrarOculto("",59)+
		c.getRegimenHorario().getId()+descifrarOculto("",59)+
		fbaja+descifrarOculto("",59)+
		c.isVigente()+descifrarOculto("",59)+
		fReconocida+descifrarOculto("",59)+
		c.getRetencion()+descifrarOculto("",59)+
		c.getFocer()+descifrarOculto("",59)+
		cbaja+descifrarOculto("",59)+
		obsBaja+descifrarOculto("",59)+
		c.getAcumLab()+descifrarOculto("",59)+
		c.getVinfun().getId()+descifrarOculto("",59)+
		idexon+descifrarOculto("",59)+
		idcom+descifrarOculto("",59)+
		c.getFormapago().getId()+descifrarOculto("",59)+
		idBanco+descifrarOculto("",59)+
		c.getNroCuenta()+descifrarOculto("",59)+
		c.getDiasAlMes()+descifrarOculto("",59)+
		c.getIdCon()+descifrarOculto("",59)+
		fecha+descifrarOculto("",59);
		stm.executeUpdate(cadena);
		this.cerrarConexion();
	}



    
    
      
    /**
     * Same update as actualizoContratoParaGNS with ticket and ticket type added after the time
     * regime. idAporte holds the exoneration id (default 9) and idExoner the special commission id
     * (default 99); an exception from either getter leaves the default.
     */
    public void actualizoContrato(Contrato cont) throws SQLException{
        conectar();
        Fecha fMes = cont.getFechaContrato();
        int idMesContr = fMes.getMes();
        int idAnioContr = fMes.getAnio();
        String fecMesContr = descifrarOculto("", 59) + idMesContr + descifrarOculto("", 59) + idAnioContr;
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
        String chaoFechaReconocida = descifrarOculto("", 59);
        if(cont.imprimoFechaReconocida()){
            chaoFechaReconocida = descifrarOculto("", 59);
        }
        // sentencia completa de actualizacion del contrato
        String sql = descifrarOculto("", 59) + cont.getSueldo()+
                         descifrarOculto("", 59) + cont.getHorasXdia() +
                         descifrarOculto("", 59) + cont.getFechaIngreso() +  
                         descifrarOculto("", 59) + cont.getFechaContrato().toString() +
                         descifrarOculto("", 59) + cont.getFechaReconocida() +    
                         descifrarOculto("", 59) + cont.getTipoContrato().getId() +    
                         descifrarOculto("", 59) + cont.getTipoRemuneracion().getId()+
                         descifrarOculto("", 59) + cont.getTipoCobro().getId()+
                         descifrarOculto("", 59) + cont.getCargo().getID() + 
                         descifrarOculto("", 59) + cont.getSector().getId()+
                         descifrarOculto("", 59) + cont.getTipoSegSalud().getId() + 
                         descifrarOculto("", 59) + cont.getMoneda().getId()+
                         descifrarOculto("", 59) + cont.getRegimenHorario().getId() +
                         descifrarOculto("", 59) + cont.getTicket() +
                         descifrarOculto("", 59) + cont.getTipoTicket() +
                         descifrarOculto("", 59) + fBaja+
                         descifrarOculto("", 59) + cont.isVigente()+
                         descifrarOculto("", 59) + chaoFechaReconocida+  
                         descifrarOculto("", 59) + cont.getRetencion() +
                         descifrarOculto("", 59) + cont.getFocer()+
                         descifrarOculto("", 59) + idCausal+
                         descifrarOculto("", 59) + obs+
                         descifrarOculto("", 59) + cont.getAcumLab()+
                         descifrarOculto("", 59) + cont.getVinfun().getId()+
                         descifrarOculto("", 59) + idAporte+
                         descifrarOculto("", 59) + idExoner+
                         descifrarOculto("", 59) + cont.getFormapago().getId()+
                         descifrarOculto("", 59) + idBaco+
                         descifrarOculto("", 59) + cont.getNroCuenta()+
                         descifrarOculto("", 59) + cont.getDiasAlMes()+
                         descifrarOculto("", 59) + cont.getIdCon()+ 
                         descifrarOculto("", 59) + fecMesContr + descifrarOculto("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }
    
    //borra un beneficiario de la db con el idbeneficiario
    public void borroBeneficiario(int idBef)throws SQLException{
        conectar();
        String sql = descifrarOculto("", 59) + idBef;   
        stm.executeUpdate(sql);
        cerrarConexion();
    }
  
    //borra todos los valores del año
    public void borroValor(Valor v)throws SQLException{
        // The year of v's date picks the rows, so every stored set for that year is removed.
        conectar();
        int idAnio = v.getFecha().getAnio();
        String sql = descifrarOculto("", 59) + idAnio + descifrarOculto("", 59);    
        stm.executeUpdate(sql);
        cerrarConexion();
    }
    
    //agrega los valores de clase valor a la db
    public void agregoValores(Valor v) {
        try {
            // The year's rows are deleted first on a separate connection, so this replaces rather
            // than adds. An SQLException at either step is logged and not rethrown.
            borroValor(v);
            conectar();
            String encabezado = descifrarOculto("", 59);
            Statement st = stm;
            // Nine amounts then the date text. The construction and domestic-service columns that
            // getValores reads are not set here.
            String sql = encabezado + descifrarOculto("", 59) + v.getSalarioMin()
                 + descifrarOculto("", 59) + v.getCuotaMutual()
                 + descifrarOculto("", 59) + v.getBFC()
                 + descifrarOculto("", 59) + v.getBPC()
                 + descifrarOculto("", 59) + v.getUnidadReajustable()
                 + descifrarOculto("", 59) + v.getmaxAportJub()
                 + descifrarOculto("", 59) + v.getAlimYVivienda22()
                 + descifrarOculto("", 59) + v.getAlimYVivienda23()
                 + descifrarOculto("", 59) + v.getAlimYVivienda24()
                 + descifrarOculto("", 59) + v.getFecha().toString()
                 + descifrarOculto("", 59);
            
            st.executeUpdate(sql);
            con.cerrarConeccion();
                    
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
          
    
    }//agregoValores
    
     //devuelve todos los valores guardados
    public ArrayList<Valor> getValores() throws SQLException {
        // Reads every stored value set, including the construction and domestic-service amounts,
        // which are set on each Valor after construction. An SQLException inside one row is logged
        // and that row is left out.
        ArrayList<Valor> vales = new ArrayList<Valor>();
        conectar();
        ResultSet rv = null;//resultado de la consulta
        rv = stm.executeQuery(descifrarOculto("", 59));
        while (rv.next()) {
            try {
            double smin = rv.getDouble(descifrarOculto("", 59));
            double cuotaAgricola = rv.getDouble(descifrarOculto("", 59));
            double bfc = rv.getDouble(descifrarOculto("", 59)); 
            double bpc = rv.getDouble(descifrarOculto("", 59)); 
            double vUnidad = rv.getDouble(descifrarOculto("", 59));
            double maxAportJub = rv.getDouble(descifrarOculto("", 59));     
            double a22 = rv.getDouble(descifrarOculto("", 59)); 
            double a23 = rv.getDouble(descifrarOculto("", 59));
            double a24 = rv.getDouble(descifrarOculto("", 59)); 
            String[] fe = rv.getString(descifrarOculto("", 59)).split(descifrarOculto("", 59)); 
            double salSD = rv.getDouble(descifrarOculto("", 59));
            double medioOfic = rv.getDouble(descifrarOculto("", 59));
            double cuotaConst = rv.getDouble(descifrarOculto("", 59));        
            double desgasteRopa = rv.getDouble(descifrarOculto("", 59)); 
            double gastoTJ = rv.getDouble(descifrarOculto("", 59));
            double gastoTM = rv.getDouble(descifrarOculto("", 59));
            double suplBala = rv.getDouble(descifrarOculto("", 59));
            double desgasteHerram = rv.getDouble(descifrarOculto("", 59));
            double pViv = rv.getDouble(descifrarOculto("", 59));
            // The stored date text splits into three parts passed to Fecha as day, month and year,
            // the same order getHorasTrabajadas uses with new Fecha(1, mes, anio).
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
        // condicion is spliced between fragments as written, so callers pass a ready-made
        // condition string together with the company id.
        rp = stm.executeQuery(descifrarOculto("", 59) + idEmp + descifrarOculto("", 59) + condicion + descifrarOculto("", 59));
        while(rp.next()){
            int idEmpresa = rp.getInt(descifrarOculto("", 59));
            int idPersona = rp.getInt(descifrarOculto("", 59));
            String nombre = rp.getString(descifrarOculto("", 59));
            String nombre2 = rp.getString(descifrarOculto("", 59));
            String apellido = rp.getString(descifrarOculto("", 59));
            String apellido2 = rp.getString(descifrarOculto("", 59));
            String nroDoc = rp.getString(descifrarOculto("", 59));
            String domicilio = rp.getString(descifrarOculto("", 59));
            String sexo = rp.getString(descifrarOculto("", 59));
            String fNacimiento = rp.getString(descifrarOculto("", 59));
            Fecha fechaNac = new Fecha().cambioAFecha(fNacimiento);
            String tipoDoc = rp.getString(descifrarOculto("", 59));//va solo el id no el objeto completo!
            // Each lookup below reconnects through the shared fields and closes again while rp is
            // still being read.
            Pais pais = getPais(rp.getInt(descifrarOculto("", 59)));
            Departamento dep = getDepartamento(rp.getInt(descifrarOculto("", 59)));
            Localidad loc =  getLocalidad(rp.getInt(descifrarOculto("", 59)));
            String raza = rp.getString(descifrarOculto("", 59));
            int idEstCiv = rp.getInt(descifrarOculto("", 59));
            String email = rp.getString(descifrarOculto("", 59));
            String tel = rp.getString(descifrarOculto("", 59));
            // The group column holds the group and subgroup ids joined by a separator. Part 0 is
            // the group and part 1 the subgroup, and both must parse as int.
            String[] splitSimpr = rp.getString(descifrarOculto("", 59)).split(descifrarOculto("", 59));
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
            // Beneficiaries and bonuses are loaded per person. The bonus list is only set when it
            // is non-empty; otherwise Persona keeps its own default.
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
        // Null when no row matches person and company. Otherwise it uses the same mapping as the
        // list version, and also resolves the document type through CDatos.
        Persona p = null;
        conectar();
        ResultSet rp = null;//resultado de la consulta
        rp = stm.executeQuery(descifrarOculto("", 59) + idPer + descifrarOculto("", 59) + idEmp);
        if(rp.next()){
            int idEmpresa = rp.getInt(descifrarOculto("", 59));
            int idPersona = rp.getInt(descifrarOculto("", 59));
            String nombre = rp.getString(descifrarOculto("", 59));
            String nombre2 = rp.getString(descifrarOculto("", 59));
            String apellido = rp.getString(descifrarOculto("", 59));
            String apellido2 = rp.getString(descifrarOculto("", 59));
            String nroDoc = rp.getString(descifrarOculto("", 59));
            String domicilio = rp.getString(descifrarOculto("", 59));
            String sexo = rp.getString(descifrarOculto("", 59));
            String fNacimiento = rp.getString(descifrarOculto("", 59));
            Fecha fechaNac = new Fecha().cambioAFecha(fNacimiento);
            String tipoDoc = rp.getString(descifrarOculto("", 59));//va solo el id no el objeto completo!
            // The document-type column must hold integer text, since it is parsed before the
            // lookup.
            TipoDocumento td = CDatos.getInstance().getTipoDocumento(Integer.parseInt(tipoDoc));
            Pais pais = getPais(rp.getInt(descifrarOculto("", 59)));
            Departamento dep = getDepartamento(rp.getInt(descifrarOculto("", 59)));
            Localidad loc =  getLocalidad(rp.getInt(descifrarOculto("", 59)));
            String raza = rp.getString(descifrarOculto("", 59));
            int idEstCiv = rp.getInt(descifrarOculto("", 59));
            String email = rp.getString(descifrarOculto("", 59));
            String tel = rp.getString(descifrarOculto("", 59));
            String[] splitSimpr = rp.getString(descifrarOculto("", 59)).split(descifrarOculto("", 59));
            int idGrupo = Integer.parseInt(splitSimpr[0]);
            int idSubgrupo = Integer.parseInt(splitSimpr[1]);
            Grupo g  = CEmpresa.getInstance().getGrupo(idGrupo);
            SubGrupo sg  = CEmpresa.getInstance().getSubGrupo(idGrupo, idSubgrupo);
            dataGrupo grup = new dataGrupo(g,sg);
            EstadoCivil estCiv = getEstadoCivil(idEstCiv) ;
            
            p = new Persona(idPersona,nombre, apellido, nroDoc, domicilio, sexo, fechaNac, tipoDoc, pais, raza, dep, loc, estCiv);
            p.setContratos(getContratosDePersona(idPersona, idEmpresa));
            p.setTd(td);
            // Errors while setting the group or the subgroup code are printed, and the person is
            // still returned.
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
    



	/**
	 * Loads every person of company ide as a full Persona. idcon reaches getContratosDePersona as
	 * its idEmpresa, which picks the position source: 4 uses CEmpresa.getCargoConstruccion, any
	 * other value uses getCargo. Liquidation history comes from getLiquidacionMensual and bonuses
	 * from getAguinaldos.
	 */
	public ArrayList<Persona> getPersonas(int ide, int idcon)
			throws SQLException {
		ArrayList<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = descifrarOculto("", 59) + ide;
		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			int ide_empresa = result
					.getInt(descifrarOculto("", 59));
			int id = result.getInt(descifrarOculto("", 59));
			String nombre = result
					.getString(descifrarOculto("", 59));
			String sdonombre = result
					.getString(descifrarOculto("", 59));
			String apellido = result.getString(descifrarOculto("", 59));
			String sdoapellido = result
					.getString(descifrarOculto("", 59));
			String direc = result.getString(descifrarOculto("", 59));
			String nacionalidad = result.getString(descifrarOculto("", 59));
			String sexo = result.getString(descifrarOculto("", 59));
			String fechanaci = result.getString(descifrarOculto("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(descifrarOculto("", 59));
			int idpais = result.getInt(descifrarOculto("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(descifrarOculto("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(descifrarOculto("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl);
			String documento = result.getString(descifrarOculto("", 59));
			int idec = result.getInt(descifrarOculto("", 59));
			String mail = result
					.getString(descifrarOculto("", 59));
			String telefono = result.getString(descifrarOculto("", 59));
			String codigo = result.getString(descifrarOculto("", 59));
			String[]cc=codigo.split(descifrarOculto("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			// Here the subgroup is taken from the loaded group itself, not from
			// CEmpresa.getSubGrupo as the other person loaders do.
			SubGrupo subg = gru.getSubGrupo(idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);

			Persona p = new Persona(id, nombre, apellido, direc, nacionalidad,
					sexo, fn, td.getTipo(), pais, documento, depa, local, ec);

			p.setContratos(getContratosDePersona(id, idcon));
			p.setGrupo(clasificacion);
			p.setTd(td);
			p.setIdSubgrupo(idsub + "");
			p.setTelefono(telefono);
			p.setMail(mail);
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setLiquidacion(getLiquidacionMensual(id));
	
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
			per.add(p);
		}
		cerrarConexion();
		return per;
	}

	/**
	 * Reads the same data as getPersonas but builds each Persona with the short constructor and
	 * setters, adds beneficiaries, and returns an observable copy of the list.
	 */
	public List<Persona> getPersonasFX(int ide, int idcon)
			throws SQLException {
		List<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = descifrarOculto("", 59) + ide;
		int contador = 0;
		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			contador++;
			int ide_empresa = result
					.getInt(descifrarOculto("", 59));
			int id = result
					.getInt(descifrarOculto("", 59));
			String nombre = result
					.getString(descifrarOculto("", 59));
			String sdonombre = result
					.getString(descifrarOculto("", 59));
			String apellido = result.getString(descifrarOculto("", 59));
			String sdoapellido = result
					.getString(descifrarOculto("", 59));
			String direc = result.getString(descifrarOculto("", 59));
			String nacionalidad = result.getString(descifrarOculto("", 59));
			String mail = result
					.getString(descifrarOculto("", 59));
			String telefono = result.getString(descifrarOculto("", 59));
			String sexo = result.getString(descifrarOculto("", 59));
			String fechanaci = result.getString(descifrarOculto("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(descifrarOculto("", 59));
			int idpais = result
					.getInt(descifrarOculto("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(descifrarOculto("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(descifrarOculto("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl);
			String documento = result.getString(descifrarOculto("", 59));
			int idec = result.getInt(descifrarOculto("", 59));
			String cod = result
					.getString(descifrarOculto("", 59));
			String[]cc=cod.split(descifrarOculto("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			SubGrupo subg = CEmpresa.getInstance().getSubGrupo(idGrupo,idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);

			Persona p = new Persona(id, nombre, apellido);
			p.setContratos(getContratosDePersona(id, idcon));
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setMail(mail);
			p.setTelefono(telefono);
			p.setDireccion(direc);
			p.setNacionalidad(nacionalidad);
			p.setSexo(sexo);
			p.setPais(pais);
			p.setDepartamento(depa);
			p.setLocalidad(local);
			p.setGrupo(clasificacion);
			p.setFnac(fn);
			p.setDocumento(documento);
			p.setTd(td);
			p.setEstadoCivil(ec);
			p.setBeneficiarios(
					(ArrayList) getBeneficiarios(id));
			p.setLiquidacion(getLiquidacionMensual(id));
			
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
			
			per.add(p);
		}
		cerrarConexion();
		return FXCollections.observableArrayList(per);
	}

	/**
	 * Variant of getPersonas that reports progress. Before each row the bar gets the number of
	 * rows already finished, so the first row sets 0 and the third sets 2. The locality lookup
	 * also passes the department.
	 */
	public ArrayList<Persona> getPersonas(int ide, int idcon, JProgressBar bar)
			throws SQLException {
		ArrayList<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = descifrarOculto("", 59) + ide;
		ResultSet result = stm.executeQuery(query);
		int contador = 0;
		while (result.next()) {
			bar.setValue(contador);
			bar.repaint();
			contador++;
			int ide_empresa = result
					.getInt(descifrarOculto("", 59));
			int id = result
					.getInt(descifrarOculto("", 59));
			String nombre = result
					.getString(descifrarOculto("", 59));
			String sdonombre = result
					.getString(descifrarOculto("", 59));
			String apellido = result.getString(descifrarOculto("", 59));
			String sdoapellido = result
					.getString(descifrarOculto("", 59));
			String direc = result.getString(descifrarOculto("", 59));
			String nacionalidad = result.getString(descifrarOculto("", 59));
			String sexo = result.getString(descifrarOculto("", 59));
			String fechanaci = result.getString(descifrarOculto("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(descifrarOculto("", 59));
			int idpais = result
					.getInt(descifrarOculto("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(descifrarOculto("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(descifrarOculto("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl, depa);
			String documento = result.getString(descifrarOculto("", 59));
			int idec = result.getInt(descifrarOculto("", 59));
			String mail = result
					.getString(descifrarOculto("", 59));
			String telefono = result.getString(descifrarOculto("", 59));
			String cod = result
					.getString(descifrarOculto("", 59));
			String[]cc=cod.split(descifrarOculto("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			SubGrupo subg = CEmpresa.getInstance().getSubGrupo(idGrupo,idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);
			Persona p = new Persona(id, nombre, apellido, direc, nacionalidad,
					sexo, fn, td.getTipo(), pais, documento, depa, local, ec);
			p.setContratos(getContratosDePersona(id, idcon));
			p.setGrupo(clasificacion);
			p.setTd(td);
			p.setIdSubgrupo(idsub + "");
			p.setTelefono(telefono);
			p.setMail(mail);
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setBeneficiarios(
					(ArrayList) getBeneficiarios(id));
			p.setLiquidacion(getLiquidacionMensual(id));
			
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
		
			per.add(p);
		}
		cerrarConexion();
		return per;
	}

	/**
	 * True when the probe query returns a row; any SQLException is logged and printed, and the
	 * result is false.
	 */
	public boolean existenContribuenteNuevos() {
		try {
			boolean existen = false;
			conectar();
			String query = descifrarOculto("",
					59);
			ResultSet result = stm.executeQuery(query);
			if (result.next()) {
				existen = true;
			}
			cerrarConexion();
			return existen;
		} catch (SQLException ex) {
			Logger.getLogger(BaseAcces.class.getName()).
					log(Level.SEVERE, null, ex);
			System.out.println(ex.getMessage());
		}
		return false;
	}

	/**
	 * Runs only when existenContribuenteNuevos reports nothing. It then writes six fixed number
	 * pairs in order: 82 with 1, 84 with 1, 85 with 1, 86 with 3, 87 with 3, 87 with 1. An
	 * SQLException stops the remaining statements and is logged.
	 */
	public void actualizoTipoContribuyente() {
		if (!existenContribuenteNuevos()) {
			try {
				conectar();
				String query = descifrarOculto("", 59)
						+ descifrarOculto("", 59) + 82
						+ descifrarOculto("", 59) + 1 + descifrarOculto("", 59);
				stm.executeUpdate(query);
				String query3 = descifrarOculto("",
						59)
						+ descifrarOculto("", 59) + 84
						+ descifrarOculto("", 59) + 1 + descifrarOculto("", 59);

				stm.executeUpdate(query3);
				String query2 = descifrarOculto("",
						59)
						+ descifrarOculto("", 59) + 85
						+ descifrarOculto("", 59) + 1 + descifrarOculto("", 59);
				stm.executeUpdate(query2);

				String query4 = descifrarOculto("",
						59)
						+ descifrarOculto("", 59) + 86
						+ descifrarOculto("", 59) + 3
						+ descifrarOculto("", 59);
				stm.executeUpdate(query4);
				String query5 = descifrarOculto("",
						59)
						+ descifrarOculto("", 59) + 87
						+ descifrarOculto("", 59) + 3 + descifrarOculto("", 59);
				stm.executeUpdate(query5);
				String query6 = descifrarOculto("",
						59)
						+ descifrarOculto("", 59) + 87
						+ descifrarOculto("", 59) + 1 + descifrarOculto("", 59);
				stm.executeUpdate(query6);
				cerrarConexion();
			} catch (SQLException ex) {
				Logger.getLogger(BaseAcces.class.getName()).
						log(Level.SEVERE, null, ex);
			}
		}
	}

	/**
	 * One Aguinaldo per row for the person. getConceptosDeAguinaldo loads its concepts using the
	 * row's date text exactly as read.
	 */
	public ArrayList<Aguinaldo> getAguinaldos(int idPer) throws SQLException {
		ArrayList<Aguinaldo> aguinaldos = new ArrayList<>();
		conectar();
		String query = descifrarOculto("", 59)
				+ idPer;

		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			String fecha = result.getString(descifrarOculto("", 59));
			Fecha f = new Fecha(fecha);
			Aguinaldo aguinaldo = new Aguinaldo();
			aguinaldo.setFecha(f);
			aguinaldo.setIdPer(idPer);
			aguinaldo.setConceptos(getConceptosDeAguinaldo(idPer,fecha));
			aguinaldos.add(aguinaldo);
		}
		cerrarConexion();
		return aguinaldos;
	}

	/**
	 * Lists the concepts of one bonus for person ia and date text. Each comes from
	 * CDatos.getCopiaConcepto and receives that row's quantity, amount and formula.
	 */
	private List<Concepto> getConceptosDeAguinaldo(int ia,String fecha)throws SQLException {
		List<Concepto> list=FXCollections.observableArrayList();
		conectar();
		ResultSet result = stm.executeQuery(
				descifrarOculto("", 59)
						+ ia + descifrarOculto("", 59) + fecha+
						descifrarOculto("", 59));

		while (result.next()) {
			int idConcepto = result
					.getInt(descifrarOculto("", 59));
			double monto = result.getDouble(descifrarOculto("", 59));
			String formul = result.getString(descifrarOculto("", 59));
			double cantidad = result.getDouble(descifrarOculto("", 59));
			Concepto cocep = CDatos.getInstance().getCopiaConcepto(idConcepto);
			cocep.setCanditad(cantidad);
			cocep.setMontoAux(monto);
			cocep.setFormula(formul);
			list.add(cocep);

		}
		cerrarConexion();
		return list;
	}



	/**
	 * Loads one liquidation for person codigo, period and type i. fecha.setDia(1) also changes the
	 * caller's Fecha, which ends on day 1. With no row an empty LiquidacionMensual goes on, and
	 * getDatosExtraRecibo runs in every case to fill the receipt strings.
	 */
	public LiquidacionMensual getLiquidacionMensual(int codigo, Fecha fecha, int i) throws SQLException {
		LiquidacionMensual liquidacionMensual = new LiquidacionMensual();
		int codigoOperacion = 0;
		String fechaPago = "";
		conectar();
		// la consulta se hace por el primer día del mes
		fecha.setDia(1);
		String fechaBase = fecha.toString();
		String consulta="";
		consulta = descifrarOculto("", 59) + fechaBase + descifrarOculto("", 59) + codigo + descifrarOculto("", 59) + i;
		ResultSet rs = stm.executeQuery(consulta);

		if (rs.next()) {

			double liquidoAux = rs.getDouble(descifrarOculto("", 59));
			double brutoAux = rs.getDouble(descifrarOculto("", 59));
			 codigoOperacion = rs.getInt(descifrarOculto("", 59));
			String operacion = getTipoOperacion(codigoOperacion);
			String fechaLiquidacion = rs.getString(descifrarOculto("", 59));
			fechaPago = rs.getString(descifrarOculto("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaLiquidacion);
			List<Concepto> aux2 = getConceptos(aux.toString(),codigo,codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(operacion);
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
		}
		this.cerrarConexion();
		liquidacionMensual = getDatosExtraRecibo(liquidacionMensual);
		return liquidacionMensual;
}
	
	/**
	 * Lists every liquidation of person codigo and type i in fecha's year; only the year enters
	 * the query. Each result carries its concepts, operation text, payment date and person id.
	 */
	public ArrayList<LiquidacionMensual> getLiquidacionMensualLicencia(int codigo, Fecha fecha, int i) throws SQLException {
ArrayList<LiquidacionMensual>retorno = new ArrayList<LiquidacionMensual>();
LiquidacionMensual liquidacionMensual;
conectar();
int codOperacion = 0;
String fechaPago ;



String fechaConsulta = fecha.getAnio()+"";
ResultSet  rs = stm.executeQuery(descifrarOculto("", 59)+fechaConsulta+descifrarOculto("", 59)+codigo+descifrarOculto("", 59)+i);
while (rs.next()) {
	
	double liquidoAux = rs.getDouble(descifrarOculto("", 59));
	double brutoAux = rs.getDouble(descifrarOculto("", 59));
	 codOperacion = rs.getInt(descifrarOculto("", 59));
	String operacion = getTipoOperacion(codOperacion);
	String fechaLiquidacion = rs.getString(descifrarOculto("", 59));
	fechaPago = rs.getString(descifrarOculto("", 59));
	Fecha dePago = new Fecha(fechaPago);
	Fecha aux = new Fecha(fechaLiquidacion);
	List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codOperacion);
	liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
	liquidacionMensual.setTipo(codOperacion);
	liquidacionMensual.setTipoOperacoin(operacion);
	liquidacionMensual.setFechaPago(dePago);
	liquidacionMensual.setIdePersona(codigo);
	retorno.add(liquidacionMensual);
}

cerrarConexion();

return retorno;
}
	
	
	/**
	 * Like the licence variant but without the type filter: every liquidation of the person in
	 * fecha's year, returned as an observable list.
	 */
	public List<LiquidacionMensual> getLiquidacionMensual(int codigo, Fecha fecha) throws SQLException {
		List<LiquidacionMensual>retorno = FXCollections.observableArrayList();
		conectar();
		LiquidacionMensual liquidacionMensual;
		int codigoOperacion = 0;
		String fechaPago;
		String fechaConsulta="";
		
				fechaConsulta = ""+fecha.getAnio();
		
		ResultSet rs = stm.executeQuery(descifrarOculto("", 59) + fechaConsulta + descifrarOculto("", 59) + codigo);
		while (rs.next()) {
			
			
			double liquidoAux = rs.getDouble(descifrarOculto("", 59));
			double brutoAux = rs.getDouble(descifrarOculto("", 59));
			 codigoOperacion = rs.getInt(descifrarOculto("", 59));
			String fechaLiquidacion = rs.getString(descifrarOculto("", 59));
			fechaPago = rs.getString(descifrarOculto("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaLiquidacion);
			List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(getTipoOperacion(codigoOperacion));
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);
		}
		
		this.cerrarConexion();
		
		return retorno;

}
	/**
	 * Codes 0 to 6 each pick their own label text; any other code, negatives included, gets the
	 * last one.
	 */
	private String getTipoOperacion(int codigoOperacion) {
		String operacion = "";
		if (codigoOperacion == 0) {
			operacion = descifrarOculto("", 59);
		} else if (codigoOperacion == 1) {
			operacion = descifrarOculto("", 59);
		} else if (codigoOperacion == 2) {
			operacion = descifrarOculto("", 59);
		} else if (codigoOperacion == 3) {
			operacion = descifrarOculto("", 59);
		}  else if (codigoOperacion == 4) {
			operacion = descifrarOculto("", 59);
		}else if (codigoOperacion == 5) {
			operacion = descifrarOculto("", 59);
		}else if (codigoOperacion == 6) {
			operacion = descifrarOculto("", 59);
		} else {
			operacion = descifrarOculto("", 59);
		}
		return operacion;
	}
	
	
	
	/**
	 * Every liquidation of a person, sorted with Collections.sort using LiquidacionMensual's
	 * ordering. The first column read goes to brutoAux and the second to liquidoAux, both rounded
	 * by rendodeoDos. The net text is rendodeoDos of their difference, so reading 1200 and 300
	 * gives rendodeoDos(900).
	 */
	public ArrayList<LiquidacionMensual> getLiquidacionMensual(int codigo) throws SQLException {
		ArrayList<LiquidacionMensual> retorno = new ArrayList<LiquidacionMensual>();
		conectar();
		String fechaConsulta="";
		String fechaPago;
		LiquidacionMensual liquidacionMensual;
		String consulta="";

		 consulta=descifrarOculto("", 59)+codigo;
		 	
		ResultSet rs = stm.executeQuery(consulta);
		
		while (rs.next()) {
			
			double brutoAux = rs.getDouble(descifrarOculto("", 59));
			double liquidoAux = rs.getDouble(descifrarOculto("", 59));
			
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			int codigoOperacion = rs.getInt(descifrarOculto("", 59));
			
			fechaConsulta = rs.getString(descifrarOculto("", 59));
			fechaPago = rs.getString(descifrarOculto("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaConsulta);
			// The date-in-words text is computed once on the Fecha and then copied onto the
			// liquidation.
			aux.setFechaLetras(aux.pasoAletras());
			List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2, aux, brutoAux, liquidoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(getTipoOperacion(codigoOperacion));
			liquidacionMensual.setFechaLetras(aux.getFechaLetras());
			liquidacionMensual.setLiquido(String.valueOf(CDatos.getInstance().rendodeoDos(
					brutoAux - liquidoAux)));
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);

		
	}

		this.cerrarConexion();
		Collections.sort(retorno);
		return retorno;
}
	/**
	 * Liquidations of person codigo for exactly the period fecha. The Fecha passed in is stored on
	 * each result, the operation text comes from CDatos, and no payment date is set.
	 */
	public ArrayList<LiquidacionMensual> getLiquidacionMensual(Fecha fecha, int codigo) throws SQLException {
		ArrayList<LiquidacionMensual> retorno = new ArrayList<LiquidacionMensual>();
		LiquidacionMensual liquidacionMensual;
		conectar();
		String consulta="";
		consulta = descifrarOculto("", 59)+ fecha.toString()
									+ descifrarOculto("", 59)+codigo;
									
		ResultSet rs = stm.executeQuery(consulta);
		
		while (rs.next()) {

			double brutoAux = rs.getDouble(descifrarOculto("", 59));
			double liquidoAux = rs.getDouble(descifrarOculto("", 59));
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			int codigoOperacion = rs.getInt(descifrarOculto("", 59));
			String operacion = CDatos.getInstance().getTipoOperacion(codigoOperacion);
			List<Concepto> aux2 = getConceptos(fecha.toString(),codigo,codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,fecha,brutoAux,liquidoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(operacion);
			liquidacionMensual.setFechaLetras(fecha.pasoAletras());
			liquidacionMensual.setLiquido(String.valueOf(CDatos.getInstance().rendodeoDos(brutoAux-liquidoAux)));
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);

		
	}
		this.cerrarConexion();

		return retorno;
}

	/**
	 * Only type 0 rows of the exact period are kept. Each gets a selected CheckBox so it starts
	 * out chosen; rows of other types are read and dropped.
	 */
	public List<LiquidacionMensual> getLiquidacionMensualAguinaldo(Fecha fecha, int codigo) throws SQLException {
		List<LiquidacionMensual> retorno = FXCollections.observableArrayList();

		conectar();

		String consulta = descifrarOculto("", 59) + fecha.toString() + descifrarOculto("", 59) + codigo;
		ResultSet rs = stm.executeQuery(consulta);
		while (rs.next()) {

			double liquidoAux = rs.getDouble(descifrarOculto("", 59));
			double brutoAux = rs.getDouble(descifrarOculto("", 59));

			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			int codigoOperacion = rs.getInt(descifrarOculto("", 59));
			if (codigoOperacion == 0) {
				List<Concepto> aux2 = getConceptos(fecha.toString(), codigo, codigoOperacion);
				LiquidacionMensual aux = new LiquidacionMensual(aux2,fecha,liquidoAux,brutoAux);
				aux.setTipo(codigoOperacion);
				aux.setTipoOperacoin(Fabricar.getInstance().getTipoOperacion(codigoOperacion));
				aux.setFechaLetras(fecha.pasoAletras());
				CheckBox checkBox = new CheckBox();
				checkBox.setSelected(true);
				aux.setSelecciono(checkBox);
				aux.setIdePersona(codigo);
				retorno.add(aux);

			}

		}

		this.cerrarConexion();

		return retorno;
	}
	
	
	
	

	

	/**
	 * Every liquidation of the exact period for the person, with concepts and type but no
	 * operation text or payment date.
	 */
	public ArrayList<LiquidacionMensual> getLiquidacionMensualLicencia(Fecha fecha,int codigo) throws SQLException {

		ArrayList<LiquidacionMensual> liquidaciones = new ArrayList<LiquidacionMensual>();
		conectar();
		double liquido = 0, bruto = 0;

		LiquidacionMensual liquidacionMensual;

		String consulta = descifrarOculto("", 59) 
				+ fecha.toString() + descifrarOculto("", 59)+codigo;
		ResultSet rs = stm.executeQuery(consulta);

		while (rs.next()) {

			liquido = rs.getDouble(descifrarOculto("", 59));
			bruto = rs.getDouble(descifrarOculto("", 59));
			int codigoOperacion = rs.getInt(descifrarOculto("", 59));

			List<Concepto> aux = getConceptos(fecha.toString(),codigo,codigoOperacion);

			liquidacionMensual = new LiquidacionMensual(aux,fecha,liquido,bruto);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setIdePersona(codigo);
			 liquidaciones.add(liquidacionMensual);
		}
		this.cerrarConexion();

		return liquidaciones;

	}
	/**
	 * Concepts of one liquidation. Each is a copiaConcepto of the concept Fabricar holds, updated
	 * with the row's amount, quantity, name and formula. A concept whose operation equals the
	 * given fragment is marked as not calculated.
	 */
	public List<Concepto> getConceptos(String fechaLiqui,int codigo,int operacion) throws SQLException {

		List<Concepto> conceptos = new ArrayList<Concepto>();

		

		conectar();
		String consulta = descifrarOculto("", 59) + fechaLiqui + 
																					descifrarOculto("", 59)+codigo+descifrarOculto("", 59)+operacion;
		                                                                           
		ResultSet rs = stm.executeQuery(consulta);

		while (rs.next()) {

			int codigoConcepto = rs.getInt(descifrarOculto("", 59));
			Concepto concepto = Fabricar.getInstance().getConcepto(codigoConcepto);
			Concepto c = concepto.copiaConcepto();
			double monto = rs.getDouble(descifrarOculto("", 59));
			double cantidad = rs.getDouble(descifrarOculto("", 59));
			String nombre = rs.getString(descifrarOculto("", 59));
			String formula = rs.getString(descifrarOculto("", 59));
			c.setMontoAux(monto);
			c.setCanditad(cantidad);
			c.setNombre(nombre);
			if (c.getOperacion().equals(descifrarOculto("", 59)))
				c.setCalculado(false);
			c.setFormula(formula);
			conceptos.add(c);

		}

		cerrarConexion();

		return conceptos;
	}
	// #########################################vacaciones
	public Concepto getVacacional(Fecha fecha,int codigo) throws SQLException {

		// Returns a blank Concepto when no row matches. Otherwise it returns the concept loaded
		// from the database by getConcepto, carrying the stored amount.
		Concepto concepto = new Concepto();
		conectar();
		String fechaConsulta = fecha.toString();
		String consulta = descifrarOculto("", 59) + fechaConsulta +descifrarOculto("", 59)+codigo+descifrarOculto("", 59);
		ResultSet rs = stm.executeQuery(consulta);
		if (rs.next()) {
			int codigoConcepto = rs.getInt(descifrarOculto("", 59));
			concepto = getConcepto(codigoConcepto);
			double monto = rs.getDouble(descifrarOculto("", 59));
			concepto.setMontoAux(monto);
		}
		cerrarConexion();

		return concepto;
	}

// ////////////////////////////////////////////////////////Beneficiarios.............................................................................................................................................................................................................
public List<Beneficiario> getBeneficiarios(int codigo) throws SQLException {
// Builds each beneficiary subtype from its tipo: 0 Conyuge, 1 Hijo, 2 Otras, 3 MultiIngreso. A row
// with any other tipo is read and skipped. The rubro comes from CDatos, the deduccion from that
// rubro and the regimen from that deduccion, so each lookup depends on the one before it.
conectar();
int codigoRubro;
int codigoDeduccion;

String nombre="";
String apellido="";
int tipo;
String discapacidad;
String nacionalidad;
int codPais;
String documeto;
int dadoBaja;
String fechaNac=" ";
int codigoFilial;
double importe;
String ingresaPor;
String sexo;
String alta;
String baja;
String seguroS;
String fechaRecibida;
int codigoRegimen ;
int id;

List<Beneficiario> retorno = new ArrayList<Beneficiario>();

String consulta = descifrarOculto("", 59) + codigo;
ResultSet rs = stm.executeQuery(consulta);
while (rs.next()) {
 tipo= rs.getInt(descifrarOculto("", 59));
 id= rs.getInt(descifrarOculto("", 59));
codigoRubro = rs.getInt(descifrarOculto("", 59));
codigoDeduccion = rs.getInt(descifrarOculto("", 59));
 codigoFilial = rs.getInt(descifrarOculto("", 59));
codigoRegimen = rs.getInt(descifrarOculto("", 59));
Tipo_Rubro rubro = CDatos.getInstance().getTipoRubro(codigoRubro,codigoDeduccion);
Tipo_Deduccion deduccion = rubro.getTipoDeduccion(codigoDeduccion);
CodigoRegimen regimen = deduccion.getCodigoRegimen(codigoRegimen);
RelacionFilial filial = CDatos.getInstance().getRelacionFilial(codigoFilial);
 alta = rs.getString(descifrarOculto("", 59));
 Fecha auxAlta = new Fecha().cambioAFecha(alta);
 baja = rs.getString(descifrarOculto("", 59));
 Fecha auxBaja = new Fecha().cambioAFecha(baja);
 seguroS = rs.getString(descifrarOculto("", 59));
 fechaRecibida = rs.getString(descifrarOculto("", 59));
 Fecha auxRecibidoS = new Fecha().cambioAFecha(fechaRecibida);
 dadoBaja = rs.getInt(descifrarOculto("", 59));
nombre = rs.getString(descifrarOculto("", 59));
apellido = rs.getString(descifrarOculto("", 59));
 nacionalidad = rs.getString(descifrarOculto("", 59));
documeto = rs.getString(descifrarOculto("", 59));
 ingresaPor = rs.getString(descifrarOculto("", 59));
 codPais = rs.getInt(descifrarOculto("", 59));
Pais pais = CDatos.getInstance().getPais(codPais);
 sexo = rs.getString(descifrarOculto("", 59));
fechaNac = rs.getString(descifrarOculto("", 59));
Fecha fecha = new Fecha().cambioAFecha(fechaNac);
 discapacidad = rs.getString(descifrarOculto("", 59));
 importe = rs.getDouble(descifrarOculto("", 59));

if (tipo == 0) {
	Beneficiario beneficiario = new Conyuge(nombre,apellido,nacionalidad,documeto,ingresaPor,pais,sexo,fecha,rubro,deduccion,
			auxAlta,auxBaja,seguroS,auxRecibidoS);
	
	beneficiario.setTipo(tipo);
	beneficiario.setId(id);
	beneficiario.setDadoBaja(dadoBaja);
	retorno.add(beneficiario);
}

if (tipo == 1) {
	Beneficiario beneficiario = new Hijo(nombre,apellido,nacionalidad,documeto,ingresaPor,pais,sexo,fecha,
			filial,discapacidad,importe,regimen,rubro,deduccion,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	// A child is flagged as disabled only when the discapacidad text equals the given fragment
	// exactly.
	if (discapacidad.equals(descifrarOculto("", 59))) {
		Hijo hijo = (Hijo) beneficiario;
		hijo.setDiscapacitado(true);
		beneficiario = hijo;
	}
	retorno.add(beneficiario);
}
if (tipo == 2) {

	Beneficiario beneficiario = new Otras(importe,rubro,deduccion,regimen,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	beneficiario.setId(id);
	
	retorno.add(beneficiario);

}
if (tipo == 3) {
	Beneficiario beneficiario = new MultiIngreso(rubro,deduccion,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	retorno.add(beneficiario);
}

}

cerrarConexion();


return retorno;

}

	


    
 

       /**
        * Loads one contract, or returns null when no row matches or an SQLException occurs.
        * tipoEmpresa picks the position source through getCargo. The remuneration type is the
        * entry in the collection type's list whose id matches the row; when none matches it stays
        * unset.
        */
       public Contrato getContrato(int idContrato, int tipoEmpresa){
            Contrato contrato = null;
                 try {
                     conectar();
              ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+idContrato);
              if(rst.next()){
                  int idPersona = rst.getInt(descifrarOculto("", 59));
                  String fecha = rst.getString(descifrarOculto("", 59));
                  String fechaRecon = rst.getString(descifrarOculto("", 59));
                  Fecha fech = new Fecha().cambioAFecha(fecha);
                  Contrato con = new Contrato(fech);
                  // The recognised date is set only when the column is neither null nor empty.
                  if(fechaRecon!=null && !fechaRecon.equals("")){
                      con.setFechaReconocida(new Fecha(fechaRecon));
                  }
                  con.setIdCon(idContrato);
                  con.setIdPersona(idPersona);
                  con.setSueldoXmes(rst.getDouble(descifrarOculto("", 59)));
                  con.setHorasXdia(rst.getDouble(descifrarOculto("", 59)));
                  fecha = rst.getString(descifrarOculto("", 59));
                  con.setFechaIngreso(new Fecha().cambioAFecha(fecha));
                  con.setTipoContrato(getTipoContrato(rst.getInt(descifrarOculto("", 59))));
                  TipoCobraX tipCob = getTiposCobraX(rst.getInt(descifrarOculto("", 59)));
                  con.setTipoCobro(tipCob);
                  int id_trem = rst.getInt(descifrarOculto("", 59));
                  Fabricar.getInstance().getTipoRemuneracion(id_trem);
                  // el tipo de remuneracion se toma de los que admite el tipo de cobro
                  for(int i =0; tipCob.getTiposRemuneracion().size()>i;i++){
                      if(id_trem==tipCob.getTiposRemuneracion().get(i).getId()){
                          con.setTipoRemuneracion(tipCob.getTiposRemuneracion().get(i));
                      }
                  }
                  int IdRegimenH = rst.getInt(descifrarOculto("", 59));
                  con.setRegimenHorario(Fabricar.getInstance().getRegimenHorario(IdRegimenH));
                  con.setCargo(getCargo(rst.getInt(descifrarOculto("", 59)), tipoEmpresa));
                  con.setSector(getSector(rst.getInt(descifrarOculto("", 59))));
                  con.setMoneda(getMoneda(rst.getInt(descifrarOculto("", 59))));
                  con.setTicket(rst.getInt(descifrarOculto("", 59)));
                  con.setTipoTicket(rst.getInt(descifrarOculto("", 59)));
                  con.setTipoSegSalud(getTiposSegSalud(rst.getInt(descifrarOculto("", 59))));
                  int idvinfun = rst.getInt(descifrarOculto("", 59));
                  con.setVinfun(Fabricar.getInstance().getVinculoFuncional(idvinfun));
                  con.setAcumLab(rst.getInt(descifrarOculto("", 59)));
                  con.setDiasAlMes(rst.getInt(descifrarOculto("", 59)));
                  con.setRetencion(rst.getDouble(descifrarOculto("", 59)));
                  con.setFocer(rst.getDouble(descifrarOculto("", 59)));
                  boolean vigen = rst.getBoolean(descifrarOculto("", 59));
                  con.setVigente(vigen);
                  int idCausal = rst.getInt(descifrarOculto("", 59));
                  CausalEgreso motivo = Fabricar.getInstance().getMotivoEgreso(idCausal);
                  // Dismissal data is attached only to a non-current contract. A dismissal date
                  // that cannot be read is replaced by Fabricar's current date.
                  if(!vigen){
                      Fecha fechaBaja;
                      try{
                          fecha = rst.getString(descifrarOculto("", 59));
                          fechaBaja = new Fecha(fecha);
                      }catch(Exception e){
                          fechaBaja = Fabricar.getInstance().getFechaHoy();
                      }
                      String comentarioBaja = rst.getString(descifrarOculto("", 59));
                      con.setBaja(new Baja(fechaBaja, motivo, comentarioBaja));
                  }
                  int idBanco = rst.getInt(descifrarOculto("", 59));
                  Banco banco = Fabricar.getInstance().getBanco(idBanco);
                  String numeroCuenta = rst.getString(descifrarOculto("", 59));
                  int iF = rst.getInt(descifrarOculto("", 59));
                  FormaPago fpg = Fabricar.getInstance().getFormaPago(iF);
                  con.setBanco(banco);
                  con.setNroCuenta(numeroCuenta);
                  con.setFormapago(fpg);
                  int idEx = rst.getInt(descifrarOculto("", 59));
                  if(idEx==0)idEx=9;//si es 0 corresponde a la exoneracion por defecto
                  con.setExonAporte(Fabricar.getInstance().getExonAporte(idEx));
                  int idComEspecial = rst.getInt(descifrarOculto("", 59));
                  if(idComEspecial==0)idComEspecial=99;//si es 0 corresponde a la de por defecto
                  con.setComEspecial(Fabricar.getInstance().getCompEsp(idComEspecial));
                  boolean imprimoFecha=false;
                  // imprimoFechaReconocida is true only when the column text equals the fragment.
                  if(rst.getString(descifrarOculto("", 59)).equals(descifrarOculto("", 59)))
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
       
       /**
        * Loads every contract of a person, forcing database type 0 first. idEmpresa acts as a
        * company type: 4 takes positions from CEmpresa's construction list. On SQLException the
        * message is printed and the contracts read so far are returned; the finally block closes
        * the connection on every path.
        */
       public ArrayList <Contrato> getContratosDePersona(int persona, int idEmpresa){
            ArrayList<Contrato> contratos= new ArrayList();
                 try {
                     Fabricar.getInstance().setTipoBasedatos(0);   
                     conectar(); 
                         
              ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+persona);
              while(rst.next()){
                  int idCon =rst.getInt(descifrarOculto("", 59));
                  String fecha = rst.getString(descifrarOculto("", 59));
                  Fecha fech = new Fecha().cambioAFecha(fecha);
                   Contrato contrato = new Contrato(fech);
                  contrato.setIdCon(idCon);
                  contrato.setIdPersona(persona);
                  contrato.setSueldoXmes(rst.getDouble(descifrarOculto("", 59)));
                  contrato.setHorasXdia(rst.getDouble(descifrarOculto("", 59)));
                 
                   fecha = rst.getString(descifrarOculto("", 59));  
                 Fecha fechaI = new Fecha().cambioAFecha(fecha);
                  contrato.setFechaIngreso(fechaI);
                  /*************** Seteo la fecha reconocida*/
                   fecha = rst.getString(descifrarOculto("", 59));    
                  Fecha fechaR = new Fecha().cambioAFecha(fecha);
                  contrato.setFechaReconocida(fechaR);
                  contrato.setTipoContrato(getTipoContrato(rst.getInt(descifrarOculto("", 59))));
                  int id_trem =rst.getInt(descifrarOculto("", 59));
                  TipoRemuneracion tipRem = Fabricar.getInstance().getTipoRemuneracion(id_trem);
                  contrato.setTipoRemuneracion(tipRem);
                  int id_tcobro=rst.getInt(descifrarOculto("", 59));
                  TipoCobraX tipCob=Fabricar.getInstance().getTipoCobraX(id_tcobro);
                  contrato.setTipoCobro(tipCob);
                  int IdRegimenH=rst.getInt(descifrarOculto("", 59));
                  contrato.setRegimenHorario(Fabricar.getInstance().getRegimenHorario(IdRegimenH));
                  int tipoEmpresa=idEmpresa;
                  int IdCargo = rst.getInt(descifrarOculto("", 59));
                  
                  
                  // Company type 4 is the only value that routes the position lookup to
                  // CEmpresa.getCargoConstruccion; any other value uses getCargo with the same
                  // number.
                  if(tipoEmpresa==4)
                    contrato.setCargo(CEmpresa.getInstance().getCargoConstruccion(IdCargo));
                    else
                    contrato.setCargo(getCargo(IdCargo,idEmpresa));
                  
                  
                  int idSector= rst.getInt(descifrarOculto("", 59));
                  Sector sec=getSector(idSector);
                  contrato.setSector(sec);
                  int idMoneda=rst.getInt(descifrarOculto("", 59));
                  Moneda mon=CDatos.getInstance().getMoneda(idMoneda);
                  contrato.setMoneda(mon);
                  contrato.setTicket(rst.getInt(descifrarOculto("", 59)));
                  contrato.setTipoTicket(rst.getInt(descifrarOculto("", 59)));
                  
                  
                  int idTipoSegSalud = rst.getInt(descifrarOculto("", 59));
                    contrato.setTipoSegSalud(CDatos.getInstance().getTipoSegSalud(idTipoSegSalud));
                    boolean vigen =rst.getBoolean(descifrarOculto("", 59));
                    contrato.setVigente(vigen);
                    int idvinfun = rst.getInt(descifrarOculto("", 59));
                    contrato.setVinfun(Fabricar.getInstance().getVinculoFuncional(idvinfun));
                    contrato.setAcumLab(rst.getInt(descifrarOculto("", 59)));
                    // If the column cannot be read as int, it is read as double and cast, which
                    // truncates, so 22.5 becomes 22.
                    int diasAlMes = 0;
                        try{
                    diasAlMes=rst.getInt(descifrarOculto("", 59));
                        }catch(Exception e){
                        diasAlMes =(int)rst.getDouble(descifrarOculto("", 59));
                        }
                        contrato.setDiasAlMes(diasAlMes);
                   int idCausal=rst.getInt(descifrarOculto("", 59));
                    CausalEgreso motivo=new CausalEgreso();
                    try{
                    motivo = Fabricar.getInstance().getMotivoEgreso(idCausal);
                    }catch(Exception e){}
                    // Unlike getContrato, a Baja is attached to every contract here, with the
                    // current date when the stored one cannot be parsed.
                    Fecha fechaBaja ;
                    try{
                       fecha = rst.getString(descifrarOculto("", 59));    
                   fechaBaja = new Fecha(fecha);
                    }catch(Exception e){
                    fechaBaja =Fabricar.getInstance().getFechaHoy();    
                    }
                    String comentarioBaja=rst.getString(descifrarOculto("", 59));
                    Baja bajita = new Baja(fechaBaja, motivo, comentarioBaja);                  
                    contrato.setBaja(bajita);
                    contrato.setRetencion(rst.getDouble(descifrarOculto("", 59)));
                    contrato.setFocer(rst.getDouble(descifrarOculto("", 59)));
                    /*********Banco,cuenta,forma de pago**/
                    int idBanco=rst.getInt(descifrarOculto("", 59));                    
                    Banco banco = Fabricar.getInstance().getBanco(idBanco);
                    
                    String numeroCuenta =rst.getString(descifrarOculto("", 59));
                    
                    int iF=rst.getInt(descifrarOculto("", 59));
              
                    FormaPago fpg = Fabricar.getInstance().getFormaPago(iF);
                    
                    
                    contrato.setBanco(banco);
                    contrato.setNroCuenta(numeroCuenta);
                    contrato.setFormapago(fpg);
                    /******Fin Banco,cuenta,forma de pago**/
                    
                    
                    
                    /**Parte de Exoneraciones y comisiones especiales*/
                    
                    int idEx = rst.getInt(descifrarOculto("", 59));
                    if(idEx==0)idEx=9;//si es 0 corresponde a la exoneracion por defecto
                     contrato.setExonAporte(Fabricar.getInstance().getExonAporte(idEx));
                     
                       int idComEspecial= rst.getInt(descifrarOculto("", 59));
                    if(idComEspecial==0)idComEspecial=99;//si es 0 corresponde a la de por defecto
                                       
                    contrato.setComEspecial(Fabricar.getInstance().getCompEsp(idComEspecial));
                    boolean imprimoFecha=false;
                    String tipoIncorporacion=rst.getString(descifrarOculto("", 59));
                    // A null incorporation column makes equals throw; the catch keeps imprimoFecha
                    // false.
                    try{
                        if(tipoIncorporacion.equals(descifrarOculto("", 59)))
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
       
       /**
        * Reads one time regime by id. With no row, the first getter throws SQLException because
        * rs.next() is not checked.
        */
       public  RegimenHorario getRegimenHorario(int regimenId) throws SQLException{
      RegimenHorario reghor;
        conectar();
              ResultSet rst = stm.executeQuery(descifrarOculto("", 59)+regimenId) ;
              rst.next();
              String nombre= rst.getString(descifrarOculto("", 59));
              int lunesAthursday=rst.getInt(descifrarOculto("", 59));
              int friday=rst.getInt(descifrarOculto("", 59));
              reghor= new RegimenHorario(regimenId,nombre, lunesAthursday,friday);
           cerrarConexion();      
       
        return reghor;
    
    }
       
   
       
       /**
        * Replaces the whole licence-concept table: borroTabla empties it, then each entry is
        * written on the open stm through agregorConceptoLic.
        */
       public void guardoDatoConLicencia(List<DatoConceptoLicencia> conLicen) throws SQLException{
                 borroTabla(descifrarOculto("", 59));
                 this.conectar();
                 for(int i =0; conLicen.size()>i;i++){
                     
                     
                agregorConceptoLic(conLicen.get(i));
                     
             }
                this.cerrarConexion();  
       }
       
       /**
        * Writes on stm without connecting, so the caller must hold an open connection, as
        * guardoDatoConLicencia does. Values are concept, remuneration type, period type and
        * average type.
        */
       public void agregorConceptoLic(DatoConceptoLicencia dcon) throws SQLException{
           String inserto=descifrarOculto("", 59);
           this.stm.executeUpdate(inserto+descifrarOculto("", 59)+dcon.getId_Concepto()+descifrarOculto("", 59)+dcon.getId_TipoRem()+descifrarOculto("", 59)+dcon.getId_tipoPeriodo()+descifrarOculto("", 59)+dcon.getId_TipoPromedio()+descifrarOculto("", 59));
       }
           
         /**
          * Reads every licence-concept row into DatoConceptoLicencia objects, in the same field
          * order agregorConceptoLic writes.
          */
         public ArrayList<DatoConceptoLicencia> getDatoConLicencia() throws SQLException{
            int id_Concepto,id_TipoRem, id_tipoPeriodo,id_TipoPromedio=0;
             ArrayList<DatoConceptoLicencia> a = new ArrayList() ;
              this.conectar();
            ResultSet rst =this.stm.executeQuery(descifrarOculto("", 59));
              while(rst.next()){
                
                id_Concepto=rst.getInt(descifrarOculto("", 59));
                id_TipoRem=rst.getInt(descifrarOculto("", 59)) ;
                id_tipoPeriodo=rst.getInt(descifrarOculto("", 59)) ;
                id_TipoPromedio=rst.getInt(descifrarOculto("", 59));
                
                DatoConceptoLicencia d = new DatoConceptoLicencia(id_Concepto, id_TipoRem,  id_tipoPeriodo,  id_TipoPromedio);
                 a.add(d);
                
              }
              this.cerrarConexion();
              return a;
       }
       
       
       
        /**
         * Reads one currency by id. rs.next() is not checked, so a missing id throws from the
         * first getter.
         */
        public Moneda getMoneda(int moneda) throws SQLException{
               this.conectar();
              ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+moneda)  ;
              rst.next();
             
              
              String nombre=rst.getString(descifrarOculto("", 59));
              String simbolo=rst.getString(descifrarOculto("", 59));
              Moneda mon= new Moneda(moneda, nombre, simbolo);
              
              this.cerrarConexion();
        return mon;
           
           
       }
        
            
            /**
             * Returns a blank Sector when no row matches. A sector that is found is linked to
             * Fabricar's current company.
             */
            public Sector getSector(int id) throws SQLException{
         this.conectar();
         String nombre;
         int idSector;
         Sector s = new Sector();
         Empresa emp=Fabricar.getInstance().getEmpresa();
        ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+id) ;
        if(rst.next()){
                
                nombre=rst.getString(descifrarOculto("", 59));
                idSector=rst.getInt(descifrarOculto("", 59));
                s= new Sector(nombre, emp);
                s.setId(idSector);
              }
       this.cerrarConexion();    
       return s;
    }
    
   
    /**
     * Reads a construction position from database type 1, then sets the type back to 0. A missing
     * row returns a blank Cargo.
     */
    public Cargo getCargoConstru(int id) throws SQLException{
        Fabricar.getInstance().setTipoBasedatos(1);// 1 la base de construccion 0 la normal
        this.conectar();
        String nombre;
        Cargo c=new Cargo();
        ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(descifrarOculto("", 59));
                double laudo=rst.getDouble(descifrarOculto("", 59));
                c= new Cargo(id, nombre);
                c.setLaudo(laudo);
                
              }
        this.cerrarConexion();
        Fabricar.getInstance().setTipoBasedatos(0);
    return c;
    }
    
    /**
     * Company type 4 reads the position from database type 1 and then restores type 0. Any other
     * type reads from whatever database is current. Both paths return a blank Cargo when no row
     * matches.
     */
    public Cargo getCargo(int id,int tipoEmpresa)throws  SQLException{
     if(tipoEmpresa==4){
        Fabricar.getInstance().setTipoBasedatos(1);// 1 la base de construccion 0 la normal
        this.conectar();
        String nombre;
        Cargo c=new Cargo();
        ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(descifrarOculto("", 59));
                double laudo=rst.getDouble(descifrarOculto("", 59));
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
        ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+id) ;
        if(rst.next()){
                nombre=rst.getString(descifrarOculto("", 59));
                c= new Cargo(id, nombre);
                c.setLaudo(rst.getDouble(descifrarOculto("", 59)));
                              
              }
        this.cerrarConexion();
        return c;
     
     
     }
    
    }
      
       public TipoCobraX getTiposCobraX(int id) throws SQLException{
           this.conectar();
           ResultSet rst = this.stm.executeQuery(descifrarOculto("", 59)+id) ;
           rst.next();
           String nombre = rst.getString(descifrarOculto("", 59));
            String descrip = rst.getString(descifrarOculto("", 59));
            // The remuneration column holds ids joined by a separator. Each id is loaded through
            // getTipoRemunera, which reconnects, so three ids mean three extra queries.
            String idXXX[]= rst.getString(descifrarOculto("", 59)).split(descifrarOculto("", 59));
            ArrayList<TipoRemuneracion> tremun= new ArrayList<>();
            for(int i =0; idXXX.length>i;i++){
              tremun.add(getTipoRemunera(Integer.parseInt(idXXX[i]))); 
            }
                 TipoCobraX tipoCobrar = new TipoCobraX(id, nombre, descrip);
                 tipoCobrar.setTiposRemuneracion(tremun);
           this.cerrarConexion();
       return tipoCobrar;
       }
     


    /**
     * Reads one remuneration type with name and two int values; a missing id throws from the first
     * getter.
     */
    public TipoRemuneracion getTipoRemunera(int pID) throws SQLException {
        conectar();
        TipoRemuneracion tipo = null;
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + pID);
        rs.next();
        String tipoNombre = rs.getString(descifrarOculto("", 59));
        int valor = rs.getInt(descifrarOculto("", 59));
        int vpor = rs.getInt(descifrarOculto("", 59));
        tipo = new TipoRemuneracion(pID, tipoNombre, valor, vpor);
        cerrarConexion();
        return tipo;
    }

    /**
     * Reads one contract type. The constructor takes the base before the day limit, the reverse of
     * the order they are read.
     */
    public TipoContrato getTipoContrato(int pID) throws SQLException {
        conectar();
        TipoContrato tipo = null;
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + pID);
        rs.next();
        String tipoNombre = rs.getString(descifrarOculto("", 59));
        int limJorna = rs.getInt(descifrarOculto("", 59));
        int base = rs.getInt(descifrarOculto("", 59));
        tipo = new TipoContrato(pID, tipoNombre, base, limJorna);
        cerrarConexion();
        return tipo;
    }

    /**
     * Lists every bank with its active flag, address and phone.
     */
    public ArrayList<Banco> getBancos() throws SQLException {
        conectar();
        ResultSet rs = null;
        ArrayList<Banco> bancos = new ArrayList<>();
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int Id = rs.getInt(descifrarOculto("", 59));
            String tipoNombre = rs.getString(descifrarOculto("", 59));
            boolean activo = rs.getBoolean(descifrarOculto("", 59));
            String Direccion = rs.getString(descifrarOculto("", 59));
            String Telefono = rs.getString(descifrarOculto("", 59));
            bancos.add(new Banco(Id, tipoNombre, activo, Direccion, Telefono));
        }
        cerrarConexion();
        return bancos;
    }

    /**
     * Lists every payment form as id, name and a flag.
     */
    public ArrayList<FormaPago> getFormaPago() throws SQLException {
        conectar();
        ResultSet rs;
        ArrayList<FormaPago> pagoForm = new ArrayList<>();
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {
            FormaPago body = new FormaPago(rs2.getInt(descifrarOculto("", 59)), rs2.getString(descifrarOculto("", 59)), rs2.getBoolean(descifrarOculto("", 59)));
            pagoForm.add(body);
        }
        cerrarConexion();
        return pagoForm;
    }

    public ArrayList<Contrato> getContratos() throws SQLException {
        ArrayList<Contrato> listaContrato = new ArrayList<>();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {

        }
        cerrarConexion();
        return listaContrato;
    }

    /**
     * Reads one department by id without its localities, which are passed as null.
     */
    public Departamento getDepartamento(int pID) throws SQLException {
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + pID);
        rs.next();
        String nombre = rs.getString(descifrarOculto("", 59));
        Departamento tipo = new Departamento(pID, nombre, null);
        cerrarConexion();
        return tipo;
    }

    /**
     * Reads one locality; the Localidad returned uses the requested id and the stored name.
     */
    public Localidad getLocalidad(int pID) throws SQLException {
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + pID);
        rs.next();
        String nombre = rs.getString(descifrarOculto("", 59));
        int idLocalidad = rs.getInt(descifrarOculto("", 59));
        Localidad tipo = new Localidad(pID, nombre);
        cerrarConexion();// Si no hacemos esto la coneccion se guarda
        return tipo;
    }

    /**
     * Reads one country with name, code and currency id.
     */
    public Pais getPais(int pID) throws SQLException {
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + pID);
        rs.next();
        String Name = rs.getString(descifrarOculto("", 59));
        String Cod = rs.getString(descifrarOculto("", 59));
        int Moneda = rs.getInt(descifrarOculto("", 59));
        Pais tipo = new Pais(pID, Name, Moneda, Cod);
        return tipo;
    }

    /**
     * Inserts the company row and then its group links through agregoGrSGr. Returns true when both
     * ran, and false after logging an SQLException.
     */
    public boolean agregoEmpresa(Empresa emp) {
        try {
            conectar();
            //Statement aqui va a ejecutar el executeUpdate para registrar una nueva compañia.
            stm.executeUpdate(new StringBuilder().append(descifrarOculto("", 59)).append(descifrarOculto("", 59)).append(emp.getCodigo()).append(descifrarOculto("", 59)).append(emp.getNombre()).append(descifrarOculto("", 59)).append(emp.getDireccion()).append(descifrarOculto("", 59)).append(emp.getTelefono()).append(descifrarOculto("", 59)).append(emp.getPath()).append(descifrarOculto("", 59)).append(emp.getMail()).append(descifrarOculto("", 59)).append(emp.getDepto().getId()).append(descifrarOculto("", 59)).append(emp.getLocalidad().getId()).append(descifrarOculto("", 59)).append(emp.getRUT()).append(descifrarOculto("", 59)).append(emp.getNroMTSS()).append(descifrarOculto("", 59)).append(emp.getFechaInscripcion()).append(descifrarOculto("", 59)).append(emp.getTipoContribuyente().getIdContri()).append(descifrarOculto("", 59)).append(emp.getTipoAportacion().getID()).append(descifrarOculto("", 59)).append(emp.getContacto()).append(descifrarOculto("", 59)).append(emp.getNroBPS()).append(descifrarOculto("", 59)).append(emp.getNroBSE()).append(descifrarOculto("", 59)).toString());
            con.cerrarConeccion();
            agregoGrSGr(emp);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * One link row per dataGrupo with company code, group id and subgroup id, all on one
     * connection. An empty group list only connects and closes.
     */
    public void agregoGrSGr(Empresa undato) throws SQLException {
        conectar();
        for (int i = 0; undato.getGrupos().size() > i; i++) {
            dataGrupo dato = undato.getGrupos().get(i);// El Dato es un Registro con la Empresa, el grupo y el subgrupo.
            int ID_Sub = dato.getSubGrupo().getID();//buscando el ID del subgrupo.
            String sql_2 = descifrarOculto("", 59);
            Statement stm1 = stm;
            stm1.executeUpdate(new StringBuilder().append(sql_2).append(descifrarOculto("", 59)).append(undato.getCodigo()).append(descifrarOculto("", 59)).append(undato.getGrupos().get(i).getGrupo().getID()).append(descifrarOculto("", 59)).append(ID_Sub).append(descifrarOculto("", 59)).toString());
        }
        cerrarConexion();
    }

    /**
     * Obtiene el siguiente OID del tipo indicado y lo deja guardado.
     */
    public int getOID(String tipo) throws SQLException {
        // Reads the counters row, picks the column that pairs with tipo among eight fragments,
        // adds one, stores the new value through setOid and returns it, so a stored 41 gives 42. A
        // tipo matching none reads 0, and 1 is returned and stored. Reading and storing run on
        // separate connections.
        conectar();
        int id = 0;
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(descifrarOculto("", 59));
        rs.next();
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        if (tipo.equals(descifrarOculto("", 59))) {
            id = rs.getInt(descifrarOculto("", 59));
        }
        cerrarConexion();
        id++;//Leer como ++id
        setOid(tipo, id);
        return id;
    }

    /**
     * Writes oid as the counter for tipo; the tipo text itself is spliced into the statement.
     */
    public void setOid(String tipo, int oid) throws SQLException {
        conectar();
        String update = descifrarOculto("", 59) + tipo + descifrarOculto("", 59) + oid + descifrarOculto("", 59);
        update += descifrarOculto("", 59);
        stm.executeUpdate(update);
        cerrarConexion();
    }

    /**
     * Delegates to the provider chosen by the last conectar(), so conectar() must have run at
     * least once.
     */
    public void cerrarConexion() {
        con.cerrarConeccion();
    }

    //Obtiene todos los TipoContribuyentes.
    public ArrayList<Contribuyente> getTipoContribuyentes() throws SQLException {
        // Lists every contributor type with id, name and aportacion id.
        ArrayList<Contribuyente> listaDoc = new ArrayList<>();
        conectar();
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));
            String nombre = rs.getString(descifrarOculto("", 59));
            int aporta = rs.getInt(descifrarOculto("", 59));
            Contribuyente doc = new Contribuyente(id, nombre, aporta);
            listaDoc.add(doc);
        }

        cerrarConexion();
        return listaDoc;
    }

    /**
     * Lists aportacion types, each with its contributor types loaded through
     * getContribuyenteDeAporta on a nested connection.
     */
    public ArrayList<Aportacion> getTiposAportacion() throws SQLException {
        ArrayList<Aportacion> listaAport = new ArrayList<>();
        conectar();
        Aportacion aporta;
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));
            String name = rs.getString(descifrarOculto("", 59));
            aporta = new Aportacion(id, name);
            aporta.setTipoContribuyentes(getContribuyenteDeAporta(id));
            listaAport.add(aporta);
        }
        cerrarConexion();
        return listaAport;
    }

    /**
     * Reads one aportacion by id; a missing id throws from the first getter.
     */
    public Aportacion getAportacion(int id) throws SQLException {
        Aportacion aporta = new Aportacion();
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + id);
        rs.next();
        aporta.setID(rs.getInt(descifrarOculto("", 59)));
        aporta.setNombre(rs.getString(descifrarOculto("", 59)));
        cerrarConexion();
        return aporta;
    }

    /**
     * Contributor types for one aportacion, sorted by Contribuyente's ordering.
     */
    public ArrayList<Contribuyente> getContribuyenteDeAporta(int idAporta) throws SQLException {
        ArrayList<Contribuyente> conAporta = new ArrayList<>();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + idAporta);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));
            int idA = rs.getInt(descifrarOculto("", 59));
            String name = rs.getString(descifrarOculto("", 59));
            Contribuyente cont = new Contribuyente(id, name, idA);
            conAporta.add(cont);
        }
        Collections.sort(conAporta);
        cerrarConexion();
        return conAporta;

    }

    /**
     * Returns a blank Contribuyente when no row matches the id and aportacion.
     */
    public Contribuyente getContribuyente(int id, int idA) throws SQLException {
        Contribuyente cont = new Contribuyente();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + id + descifrarOculto("", 59) + idA);
        if (rs.next()) {
            cont.setIdContri(rs.getInt(descifrarOculto("", 59)));
            cont.setNombre(rs.getString(descifrarOculto("", 59)));
            cont.setIdAporta(rs.getInt(descifrarOculto("", 59)));
        }
        cerrarConexion();
        return cont;
    }

    /**
     * Lists departments, each with its localities loaded through getLocalidades.
     */
    public ArrayList<Departamento> getDepartamentos() throws SQLException {
        ArrayList<Departamento> depto = new ArrayList<>();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {
            int id = rs2.getInt(descifrarOculto("", 59));
            String name = rs2.getString(descifrarOculto("", 59));
            ArrayList<Localidad> localidades = getLocalidades(id);
            depto.add(new Departamento(id, name, localidades));
        }
        cerrarConexion();
        return depto;
    }

    /**
     * Lists the localities of one department.
     */
    public ArrayList<Localidad> getLocalidades(int idDepto) throws SQLException {
        ArrayList<Localidad> localidades = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(descifrarOculto("", 59) + idDepto);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));
            String name = rs.getString(descifrarOculto("", 59));
            localidades.add(new Localidad(id, name));
        }
        cerrarConexion();// Si no hacemos esto la coneccion se guarda
        return localidades;
    }

    /**
     * Lists every country with its currency id and code.
     */
    public ArrayList<Pais> getPaises() throws SQLException {
        ArrayList<Pais> listaPais = new ArrayList<>();
        conectar();
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int Id = rs.getInt(descifrarOculto("", 59));
            String tipoNombre = rs.getString(descifrarOculto("", 59));
            int tipoMoneda = rs.getInt(descifrarOculto("", 59));
            String tipoCod = rs.getString(descifrarOculto("", 59));
            listaPais.add(new Pais(Id, tipoNombre, tipoMoneda, tipoCod));
        }
        cerrarConexion();
        return listaPais;
    }


    // Empresa
    // Retorna la empresa asociada al codigo (la conexion queda abierta)
    public Empresa getEmpresa(int cod) throws SQLException {

        // Reads the company row, then runs nested lookups for department, locality, aportacion and
        // contributor. Groups, sectors and positions come from their own loaders, and the image is
        // loaded from the stored file path through cargoImagen.
        this.conectar();
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + cod);
        rs.next();
        // Variables
        String nombre = rs.getString(descifrarOculto("", 59));
        String razon = rs.getString(descifrarOculto("", 59));
        String fax = rs.getString(descifrarOculto("", 59));
        String imagen = rs.getString(descifrarOculto("", 59));
        String email = rs.getString(descifrarOculto("", 59));

        int idDepartamento = rs.getInt(descifrarOculto("", 59));
        int idLocalidad = rs.getInt(descifrarOculto("", 59));
        Departamento departamento = this.getDepartamento(idDepartamento);
        Localidad localidad = this.getLocalidad(idLocalidad);

        String calle = rs.getString(descifrarOculto("", 59));
        String telefono = rs.getString(descifrarOculto("", 59));

        // fecha
        String fecha = rs.getString(descifrarOculto("", 59));
        Fecha fechaA = new Fecha();
        fechaA = fechaA.cambioAFecha(fecha);

        int idContribuyente = rs.getInt(descifrarOculto("", 59));
        int idAportacion = rs.getInt(descifrarOculto("", 59));
        int diaPago = rs.getInt(descifrarOculto("", 59));

        Aportacion aportacion = getAportacion(idAportacion);
        Contribuyente contribuyente = this.getContribuyente(idContribuyente, idAportacion);
        // Variables
        String nombr = rs.getString(descifrarOculto("", 59));
        String nombreLabo = rs.getString(descifrarOculto("", 59));
        String direccionEmpresa = rs.getString(descifrarOculto("", 59));
        // Agrego la empresa al sistema
        Empresa empresa = CEmpresa.getInstance().crearEmpresa(cod, nombre, email, razon, fax, nombreLabo, telefono, departamento, localidad, calle, direccionEmpresa, fechaA, aportacion, contribuyente, nombr, imagen);
        empresa.setDiaPago(diaPago);
        empresa.setGrupos(getGrupos(cod));
        empresa.setSectores(getSectores(cod));
        empresa.setCargos(this.getCargos(cod));
        empresa.setImagen(cargoImagen(imagen));
        return empresa;
    } // getEmpresa

    /**
     * Lists the companies matched by the id text spliced into the query. Each gets employees from
     * CBaseDatos.getPersonas with the company code and the aportacion id, plus groups, sectors and
     * positions.
     */
    public ArrayList<Empresa> getEmpresas(String id) throws SQLException {

        this.conectar();
        ArrayList<Empresa> lista = new ArrayList<Empresa>();
        Empresa empresa = null;
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id + descifrarOculto("", 59));
        while (rs.next()) {
            int cod = rs.getInt(descifrarOculto("", 59));
            // Variables
            String nombre = rs.getString(descifrarOculto("", 59));
            String razon = rs.getString(descifrarOculto("", 59));
            String fax = rs.getString(descifrarOculto("", 59));
            String imagen = rs.getString(descifrarOculto("", 59));
            String email = rs.getString(descifrarOculto("", 59));

            int idDepartamento = rs.getInt(descifrarOculto("", 59));
            int idLocalidad = rs.getInt(descifrarOculto("", 59));
            Departamento departamento = this.getDepartamento(idDepartamento);
            Localidad localidad = this.getLocalidad(idLocalidad);

            String calle = rs.getString(descifrarOculto("", 59));
            String telefono = rs.getString(descifrarOculto("", 59));

            // fecha
            String fechaA = rs.getString(descifrarOculto("", 59));
            Fecha fechaA1 = new Fecha();
            fechaA1 = fechaA1.cambioAFecha(fechaA);

            int idContribuyente = rs.getInt(descifrarOculto("", 59));
            int idAportacion = rs.getInt(descifrarOculto("", 59));

            Aportacion temat = getAportacion(idAportacion);
            Contribuyente contri = this.getContribuyente(idContribuyente, idAportacion);
            // Variables
            String nombr = rs.getString(descifrarOculto("", 59));
            String nombreLabo = rs.getString(descifrarOculto("", 59));
            String direccionEmpresa = rs.getString(descifrarOculto("", 59));
            // Agrego la empresa al sistema
            empresa = CEmpresa.getInstance().crearEmpresa(cod, nombre, email, razon, fax, nombreLabo, telefono, departamento, localidad, calle, direccionEmpresa, fechaA1, temat, contri, nombr, imagen);
            empresa.setEmpleados(CBaseDatos.getInstance().getPersonas(cod, idAportacion));
            empresa.setGrupos(getGrupos(cod));
            empresa.setSectores(getSectores(cod));
            empresa.setCargos(this.getCargos(cod));
            lista.add(empresa);
        }
        this.cerrarConexion();
        return lista;

    } // getEmpresas

    /**
     * Lists every company from database type 0. Companies with aportacion 4 take positions from
     * getCargosConstru, which are also handed to Fabricar; the others use getCargos. Sector and
     * position errors are caught, so the company is still listed.
     */
    public List<Empresa> getEmpresas() throws SQLException {

        Fabricar.getInstance().setTipoBasedatos(0);

        this.conectar();
        List<Empresa> lista = new ArrayList<>();
        Empresa empresa = null;
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int cod = rs.getInt(descifrarOculto("", 59));
            // Variables
            String nombre = rs.getString(descifrarOculto("", 59));
            String razon = rs.getString(descifrarOculto("", 59));
            String fax = rs.getString(descifrarOculto("", 59));
            String imagen = rs.getString(descifrarOculto("", 59));
            String email = rs.getString(descifrarOculto("", 59));

            int idDepartamento = rs.getInt(descifrarOculto("", 59));
            int idLocalidad = rs.getInt(descifrarOculto("", 59));
            Departamento departamento = this.getDepartamento(idDepartamento);
            Localidad localidad = this.getLocalidad(idLocalidad);

            String calle = rs.getString(descifrarOculto("", 59));
            String telefono = rs.getString(descifrarOculto("", 59));

            // fecha
            String fecha = rs.getString(descifrarOculto("", 59));
            Fecha fechaA = new Fecha();
            fechaA = fechaA.cambioAFecha(fecha);

            int idContribuyente = rs.getInt(descifrarOculto("", 59));
            int idAportacion = rs.getInt(descifrarOculto("", 59));

            Aportacion aportacion = getAportacion(idAportacion);
            Contribuyente contribuyente = this.getContribuyente(idContribuyente, idAportacion);
            // Variables
            String nombr = rs.getString(descifrarOculto("", 59));
            String nombreLabo = rs.getString(descifrarOculto("", 59));
            String direccionEmpresa = rs.getString(descifrarOculto("", 59));
            int diaPago = rs.getInt(descifrarOculto("", 59));
            // Agrego la empresa al sistema

            empresa = CEmpresa.getInstance().crearEmpresa(cod, nombre, email, razon, fax, nombreLabo, telefono, departamento, localidad, calle, direccionEmpresa, fechaA, aportacion, contribuyente, nombr, imagen);
            empresa.setDiaPago(diaPago);
            empresa.setGrupos(getGrupos(cod));
            try {
                empresa.setSectores(getSectores(cod));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            // Aportacion de construccion
            if (aportacion.getID() == 4) {
                try {
                    ArrayList<Cargo> cons = getCargosConstru(cod);
                    Fabricar.getInstance().setCargosConstruccion(cons);
                    empresa.setCargos(cons);

                } catch (Exception e) {
                    // getCargosConstru switches to type 1; if it fails, the type is set back to 0
                    // here.
                    Fabricar.getInstance().setTipoBasedatos(0);
                }
            } else {
                try {
                    empresa.setCargos(this.getCargos(cod));
                } catch (Exception ex) {
                }
            }
            empresa.setImagen(cargoImagen(imagen));
            lista.add(empresa);

        }
        this.cerrarConexion();
        return lista;
    }

    /**
     * Opens the file at imagenS as a JavaFX Image. A null path, a missing file or any other
     * exception gives null.
     */
    private Image cargoImagen(String imagenS) {
        try {
            File imagenF = new File(imagenS);
            FileInputStream imagenIS = new FileInputStream(imagenF);
            return new Image(imagenIS);
        } catch (Exception e) {
            return null;
        }
    }

    // Retorna todos los subgrupos.
    public List<SubGrupo> getSubGrupos() throws SQLException {
        // Lists every subgroup with its code, name and group id.
        this.conectar();
        List<SubGrupo> lista = new ArrayList<>();
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59));
        SubGrupo subgrunu = null;
        while (rs.next()) {
            String codigo = rs.getString(descifrarOculto("", 59));
            int idSubGrupo = rs.getInt(descifrarOculto("", 59));
            String nombreSB = rs.getString(descifrarOculto("", 59));
            int idGrupo = rs.getInt(descifrarOculto("", 59));

            subgrunu = new SubGrupo(idSubGrupo, nombreSB, idGrupo);
            subgrunu.setCodigo(codigo);

            lista.add(subgrunu);
        }
        this.cerrarConexion();
        return lista;
    }

    // getSubGrupos
    public List<dataGrupo> getGrupos(int idEmpresa) throws SQLException {
        // Lists a company's group and subgroup links. Each link loads its group and subgroup on
        // nested connections and adds the subgroup to that freshly loaded group. A link whose
        // lookups throw SQLException is skipped.
        List<dataGrupo> lista = new ArrayList<>();

        this.conectar();
        Grupo grupo = null;

        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + idEmpresa);
        while (rs.next()) {
            try {
                int idGrupo = rs.getInt(descifrarOculto("", 59));
                grupo = this.getGrupo(idGrupo);
                int idSubGrupo = rs.getInt(descifrarOculto("", 59));
                SubGrupo subgrunu = this.getSubGrupo(idSubGrupo);
                // Agrego o Guardo ambos en un solo objeto.
                dataGrupo ambos = new dataGrupo(grupo, subgrunu);

                grupo.addSubGrupo(subgrunu);
                lista.add(ambos);
            } catch (SQLException ex) {
                // Todo registrar un error
            }
        }

        this.cerrarConexion();

        return lista;
    }

    // getGrupos
    // Retorno un Array de grupos desde la BBDD
    public List<Grupo> getGrupos() throws SQLException {
        // Lists every group with its subgroups as an observable list.
        List<Grupo> lista = FXCollections.observableArrayList();
        this.conectar();

        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            Grupo gru = new Grupo();
            int idGrupo = rs.getInt(descifrarOculto("", 59));
            gru.setID(idGrupo);
            String nombre = rs.getString(descifrarOculto("", 59));
            gru.setNombre(nombre);
            gru.setSubGrupos(getSubrupos(idGrupo));
            // Agregar al la lista
            lista.add(gru);
        }
        // Cerrar la coneccion con la BBDD
        this.cerrarConexion();

        return lista;
    }

    // getGrupos()
    // Retorno un Array de Subgrupo asociado al grupo (id)
    private List getSubrupos(int id) throws SQLException {
        // Lists the subgroups of group id, each tagged with that group id.
        List<SubGrupo> lista = new ArrayList<>();
        this.conectar();
        SubGrupo subgru = null;

        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id);
        while (rs.next()) {
            subgru = new SubGrupo();
            subgru.setIdG(id);
            int idSubGrupo = rs.getInt(descifrarOculto("", 59));
            String codigo = rs.getString(descifrarOculto("", 59));
            String nombre = rs.getString(descifrarOculto("", 59));
            subgru.setNombre(nombre);
            subgru.setIdSubGrupo(idSubGrupo);
            subgru.setCodigo(codigo);
            // Agregar al la lista
            lista.add(subgru);
        }
        this.cerrarConexion();
        return lista;
    }

    // getSubrupos
    // Retorno un Grupo asociado al id
    public Grupo getGrupo(int id) throws SQLException {
        // Returns a blank Grupo when the id is not found.
        Grupo gru = new Grupo();
        this.conectar();
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id);
        if (rs.next()) {
            gru.setID(id);
            String nombre = rs.getString(descifrarOculto("", 59));
            gru.setNombre(nombre);
            gru.setSubGrupos(this.getSubrupos(id));
        }
        this.cerrarConexion();
        return gru;
    }

    // getGrupo
    // Buscar un subgrupo
    public SubGrupo getSubGrupo(int id) throws SQLException {
        // Returns a blank SubGrupo when the id is not found.
        SubGrupo subgru = new SubGrupo();
        this.conectar();
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id);
        if (rs.next()) {
            subgru.setID(id);
            String nombre = rs.getString(descifrarOculto("", 59));
            subgru.setNombre(nombre);
            // codigo de subgrupo
            String codigo = rs.getString(descifrarOculto("", 59));
            subgru.setCodigo(codigo);

            int idG = rs.getInt(descifrarOculto("", 59));
            subgru.setGrupo(idG);

        }
        this.cerrarConexion();
        return subgru;
    }

    // getSubGrupo
    public ArrayList<Sector> getSectores(int id) throws SQLException {
        // Lists the sectors of company id, each linked to the company CEmpresa returns for that
        // code.
        ArrayList<Sector> sectores = new ArrayList<Sector>();
        this.conectar();
        Empresa empresa = CEmpresa.getInstance().getEmpresa(id);
        Sector sector = null;
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id);

        while (rs.next()) {
            int idsector = rs.getInt(descifrarOculto("", 59));
            String descripcion = rs.getString(descifrarOculto("", 59));

            sector = new Sector(descripcion, empresa);
            sector.setId(idsector);
            sector.setEmpresa(empresa);
            sectores.add(sector);
        }
        this.cerrarConexion();
        return sectores;
    }

    /**
     * Inserts a sector with its id, description and company code.
     */
    public void agregoSector(Sector sec) {

        int id = sec.getEmpresa().getCodigo();
        try {
            this.conectar();
            String sql = descifrarOculto("", 59);
            sql += descifrarOculto("", 59) + sec.getId();
            sql += descifrarOculto("", 59) + sec.getDescripcion();
            sql += descifrarOculto("", 59) + id + descifrarOculto("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Cargos para la aportacion
    // De Construccion
    public ArrayList<Cargo> getCargosConstru(int id) throws SQLException {
        // Lists every construction position from database type 1, links each to company id from
        // CEmpresa, then sets the type back to 0.
        Fabricar.getInstance().setTipoBasedatos(1);
        ArrayList<Cargo> list = new ArrayList<Cargo>();
        this.conectar();
        String letras = "";
        Cargo cargo = null;
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59));
        Empresa em = CEmpresa.getInstance().getEmpresa(id);
        while (rs.next()) {
            int idCargo = rs.getInt(descifrarOculto("", 59));
            letras = rs.getString(descifrarOculto("", 59));
            double laudo = rs.getDouble(descifrarOculto("", 59));
            cargo = new Cargo(idCargo, letras);
            cargo.setEmpresa(em);
            cargo.setLaudo(laudo);
            list.add(cargo);
        }
        this.cerrarConexion();
        Fabricar.getInstance().setTipoBasedatos(0);
        return list;
    }

    /**
     * Lists the positions of company id with their laudo amount, each linked to the company from
     * CEmpresa.
     */
    public ArrayList<Cargo> getCargos(int id) throws SQLException {
        ArrayList<Cargo> list = new ArrayList<>();
        this.conectar();
        Cargo cargo = null;
        ResultSet rs = this.stm.executeQuery(descifrarOculto("", 59) + id);
        Empresa em = CEmpresa.getInstance().getEmpresa(id);
        while (rs.next()) {
            int idCargo = rs.getInt(descifrarOculto("", 59));
            String letras = rs.getString(descifrarOculto("", 59));
            double laudo = rs.getDouble(descifrarOculto("", 59));

            cargo = new Cargo(idCargo, letras);
            cargo.setLaudo(laudo);
            cargo.setEmpresa(em);
            list.add(cargo);
        }
        this.cerrarConexion();
        return list;
    }

    // Agregar un cargo por medio de una senten SQL
    public void agregoCargo(int Empre, String des, int grup, String cargo) {
        // Inserts a position with values in the order company, position code, description, group.
        try {
            this.conectar();
            String sql = descifrarOculto("", 59);
            sql += descifrarOculto("", 59) + Empre;
            sql += descifrarOculto("", 59) + cargo;
            sql += descifrarOculto("", 59) + des;
            sql += descifrarOculto("", 59) + grup + descifrarOculto("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Inserts a position with id, description and company code.
     */
    public void agregoCargo(Cargo cargo) {
        try {
            this.conectar();
            String sql = descifrarOculto("", 59);
            sql += descifrarOculto("", 59) + cargo.getID();
            sql += descifrarOculto("", 59) + cargo.getDescripcion();
            sql += descifrarOculto("", 59) + cargo.getEmpresa().getCodigo() + descifrarOculto("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }



    /**
     * Updates the description and laudo of the position with that id.
     */
    public void ModificoCargo(Cargo cargo) {
        try {
            String sql = "";
            conectar();
            sql = descifrarOculto("", 59) + cargo.getDescripcion() //[0]
                    + descifrarOculto("", 59) + cargo.getLaudo() //[1]
                    + descifrarOculto("", 59) + cargo.getID(); //[2]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Updates the description of the sector with that id.
     */
    public void ModificoSector(Sector sector) {
        try {
            String sql = "";
            conectar();
            sql = descifrarOculto("", 59) + sector.getDescripcion() //[0]
                    + descifrarOculto("", 59) + sector.getId(); //[1]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists every dismissal cause as id and description.
     */
    public ArrayList<CausalEgreso> getCausalesEgreso() throws SQLException {
        ArrayList<CausalEgreso> j = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = descifrarOculto("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));//[0]
            String descripcion = rs.getString(descifrarOculto("", 59));//[1]
            j.add(new CausalEgreso(id, descripcion));
        }
        cerrarConexion();
        return j;
    }

    /**
     * Lists every document type with description and abbreviation.
     */
    public ArrayList<TipoDocumento> getTipoDocumentos() throws SQLException {
        ArrayList<TipoDocumento> j = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";

        sql = descifrarOculto("", 59);

        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id;
            String descripcion;
            String abreviatura;
            id = rs.getInt(descifrarOculto("", 59));//[0]
            descripcion = rs.getString(descifrarOculto("", 59));//[1]
            abreviatura = rs.getString(descifrarOculto("", 59));//[2]
            j.add(new TipoDocumento(id, descripcion, abreviatura));
        }
        return j;
    }

    /**
     * Loads every concept with all its flags and coefficients, sorted by Concepto's ordering.
     */
    public List<Concepto> getConceptos() throws SQLException {
        List<Concepto> j = FXCollections.observableArrayList();
        conectar();
        ResultSet rs = null;
        rs = stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));
            String descripcion = rs.getString(descifrarOculto("", 59));
            String formula = rs.getString(descifrarOculto("", 59));
            String abreviatura = rs.getString(descifrarOculto("", 59));
            int tipoDato = rs.getInt(descifrarOculto("", 59));
            String strFormula = rs.getString(descifrarOculto("", 59));
            int modificacionNominal = rs.getInt(descifrarOculto("", 59));
            double canditad = rs.getDouble(descifrarOculto("", 59));
            int orden = rs.getInt(descifrarOculto("", 59));
            boolean muestro = rs.getBoolean(descifrarOculto("", 59));
            boolean modifiCant = rs.getBoolean(descifrarOculto("", 59));
            boolean IncEnReliq = rs.getBoolean(descifrarOculto("", 59));
            boolean tipoImpuesto = rs.getBoolean(descifrarOculto("", 59));
            boolean IncEnLegajo = rs.getBoolean(descifrarOculto("", 59));
            String fCoef = rs.getString(descifrarOculto("", 59));
            int modTiempoET = rs.getInt(descifrarOculto("", 59));
            int modTiempoPP = rs.getInt(descifrarOculto("", 59));
            int id_ConsLiquidacion = rs.getInt(descifrarOculto("", 59));
            boolean tipoIntAct = rs.getBoolean(descifrarOculto("", 59));
            Concepto co = new Concepto(id, descripcion, formula, abreviatura);
            co.setTipoDato(tipoDato);
            co.setFormula(strFormula);
            co.setCanditad(canditad);
            co.ModificaNominal(modificacionNominal);
            co.setModifiCant(modifiCant);
            co.setOrden(orden);
            co.setMuestro(muestro);
            co.setIncEnReliq(IncEnReliq);
            co.setTipoImpuesto(tipoImpuesto);
            co.setIncEnLegajo(IncEnLegajo);
            co.setFCoef(fCoef);
            co.setModTiempoET(modTiempoET);
            co.setModTiempoPP(modTiempoPP);
            co.setId_ConsLiquidacion(id_ConsLiquidacion);
            co.setTipoIntAct(tipoIntAct);
            j.add(co);
        }
        cerrarConexion();
        Collections.sort(j);
        return j;
    }

    /**
     * Reads one concept with a subset of its fields; a missing id throws from the first getter.
     */
    public Concepto getConcepto(int codiguConcepto) throws SQLException {
        conectar();
        ResultSet rs = null;
        rs = stm.executeQuery(descifrarOculto("", 59) + codiguConcepto);
        rs.next();
        String descrip = rs.getString(descifrarOculto("", 59));//[1]
        String formula = rs.getString(descifrarOculto("", 59));//[2]
        String abre = rs.getString(descifrarOculto("", 59));//[3]
        int tipoDato = rs.getInt(descifrarOculto("", 59));//[4]
        String strFormula = rs.getString(descifrarOculto("", 59));//[5]
        int modEnLiq = rs.getInt(descifrarOculto("", 59));//[6]
        Double canti = rs.getDouble(descifrarOculto("", 59)); //[7]
        boolean modifiCant = rs.getBoolean(descifrarOculto("", 59));//[8]
        int orden = rs.getInt(descifrarOculto("", 59));
        Concepto Concep = new Concepto(codiguConcepto, descrip, formula, abre);
        Concep.setTipoDato(tipoDato);
        Concep.setCanditad(canti);
        Concep.setFormula(strFormula);
        Concep.setModifiCant(modifiCant);
        Concep.ModificaNominal(modEnLiq);
        Concep.setOrden(orden);
        cerrarConexion();
        return Concep;
    }

    /**
     * valores.get(0) is the remuneration type whose concepts are replaced, and the rest are
     * concept ids. [3, 17, 5] clears type 3, then writes 3 with 17 and 3 with 5. A one-element
     * list only clears.
     */
    public void actualizoTR_Concepto(ArrayList<Integer> valores) {
        try {
            //valores[0] es de donde descho los anteriores
            //valores[1] en adelante, son los id de los conceptos con los que lo agrego.

            borroIDConceptoDeTR(valores.get(0));

            String sql = "";
            conectar();
            //Voy agregando los conceptos.
            for (int i = 0; valores.size() > i + 1; i++) {
                sql = descifrarOculto("", 59)
                        + descifrarOculto("", 59) + valores.get(0) + descifrarOculto("", 59) //[0]
                        + valores.get(i + 1) + descifrarOculto("", 59); //[1]
                stm.executeUpdate(sql);
            }
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Deletes every concept link of the id given.
     */
    public void borroIDConceptoDeTR(int idConcep) {
        try {
            conectar();
            String sql = "";
            sql = descifrarOculto("", 59) + idConcep;
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists contract types; the two ints read third and fourth go to the constructor in that
     * order.
     */
    public ArrayList<TipoContrato> getTipoContratos() throws SQLException {
        ArrayList<TipoContrato> Lista = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = descifrarOculto("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));//[0]
            String nomContrato = rs.getString(descifrarOculto("", 59));//[1]
            int cantidadDias = rs.getInt(descifrarOculto("", 59));//[2]
            int siTieneEnd = rs.getInt(descifrarOculto("", 59));//[3]
            TipoContrato co = new TipoContrato(id, nomContrato, cantidadDias, siTieneEnd);
            Lista.add(co);
        }

        cerrarConexion();
        return Lista;
    }

    /**
     * Inserts a contract type with id, name, day count and end flag.
     */
    public void agregoTipoContrato(TipoContrato objContrato) {
        try {
            conectar();
            String sql = "";
            sql = descifrarOculto("", 59) + descifrarOculto("", 59)
                    + objContrato.getId() + descifrarOculto("", 59) //[0]
                    + objContrato.getNombre() + descifrarOculto("", 59) //[1]
                    + objContrato.getCantDias() + descifrarOculto("", 59) //[2]
                    + objContrato.getSiTieneFin() + descifrarOculto("", 59); //[3]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists remuneration types. When a type has no concepts stored, CEmpresa.getConceptos supplies
     * them.
     */
    public ArrayList<TipoRemuneracion> getTiposRemuneracion() throws SQLException {
        ArrayList<TipoRemuneracion> Lista = new ArrayList<>();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59)); //[0]
            String nombre = rs.getString(descifrarOculto("", 59));//[1]
            int cantDias = rs.getInt(descifrarOculto("", 59));//[2]
            int siTieneEnd = rs.getInt(descifrarOculto("", 59));//[3]
            TipoRemuneracion co = new TipoRemuneracion(id, nombre, cantDias, siTieneEnd);
            List<Concepto> conceptos = getConceptosDeRemuneracion(id);
            if (conceptos.isEmpty()) {
                conceptos = CEmpresa.getInstance().getConceptos(id);
            }
            co.setConceptos(conceptos);
            Lista.add(co);
        }
        cerrarConexion();
        return Lista;
    }

    /**
     * Concepts linked to a remuneration type, each loaded through getConcepto, then sorted. When
     * type 2 has none stored, concepts 17, 2, 5, 6, 9 and 67 are loaded instead.
     */
    public List<Concepto> getConceptosDeRemuneracion(int tipoRemu) throws SQLException {
        List<Concepto> j = FXCollections.observableArrayList();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(descifrarOculto("", 59) + tipoRemu);
        while (rs.next()) {
            j.add(getConcepto(rs.getInt(descifrarOculto("", 59))));
        }
        cerrarConexion();
        if (j.isEmpty() && tipoRemu == 2) {//sin conceptos cargados para el tipo 2, uso los de por defecto
            j.add(getConcepto(17));
            j.add(getConcepto(2));
            j.add(getConcepto(5));
            j.add(getConcepto(6));
            j.add(getConcepto(9));
            j.add(getConcepto(67));
        }
        Collections.sort(j);
        return j;
    }

    /**
     * Lists collection types. Each gets its remuneration types from the id-list column, and its
     * concepts from getConceptosDeRemuneracion called with the collection type's own id.
     */
    public ArrayList<TipoCobraX> getTiposCobro() throws SQLException {
        ArrayList<TipoCobraX> Lista = new ArrayList<>();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(descifrarOculto("", 59));
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));//[0]
            String descri = rs.getString(descifrarOculto("", 59));//[1]
            String abrev = rs.getString(descifrarOculto("", 59));//[2]
            String[] listaID = rs.getString(descifrarOculto("", 59)).split(descifrarOculto("", 59));
            List<TipoRemuneracion> listaTR = FXCollections.observableArrayList();
            for (int i = 0; listaID.length > i; i++) {
                listaTR.add(getTipoRemunera(Integer.parseInt(listaID[i])));
            }
            TipoCobraX co = new TipoCobraX(id, descri, abrev);
            co.setTiposRemuneracion(listaTR);
            co.setConceptos(getConceptosDeRemuneracion(id));
            Lista.add(co);
        }
        cerrarConexion();
        return Lista;
    }

    /**
     * Lists civil statuses as id and description.
     */
    public ArrayList<EstadoCivil> getEstadosCiviles() throws SQLException {
        ArrayList<EstadoCivil> Lis = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = descifrarOculto("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));//[0]
            int id_es = id;
            String descripcion = rs.getString(descifrarOculto("", 59));//[1]
            Lis.add(new EstadoCivil(id_es, descripcion));
        }
        cerrarConexion();
        return Lis;
    }

    /**
     * Lists average types as id and description.
     */
    public ArrayList<TipoPromedio> geTiposPromedios() throws SQLException {
        ArrayList<TipoPromedio> Lis = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";

        sql = descifrarOculto("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id_promedio = rs.getInt(descifrarOculto("", 59));//[0]
            String descripcion = rs.getString(descifrarOculto("", 59));//[1]
            Lis.add(new TipoPromedio(id_promedio, descripcion));
        }
        cerrarConexion();
        return Lis;
    }

    /**
     * Reads one civil status; a missing id throws from the first getter.
     */
    public EstadoCivil getEstadoCivil(int idEstadoCivil) throws SQLException {
        String sql = "";
        conectar();
        ResultSet rs = null;
        sql = descifrarOculto("", 59) + idEstadoCivil;
        rs = stm.executeQuery(sql);
        rs.next();
        String descripcion = rs.getString(descifrarOculto("", 59));//[0]
        EstadoCivil Estadocivil = new EstadoCivil(idEstadoCivil, descripcion);
        cerrarConexion();
        return Estadocivil;
    }

    /**
     * Inserts a time regime with description, hours per day, hours per week, days per week and id.
     */
    public void agregoRegimenHorario(RegimenHorario regimenHorario) throws SQLException {
        conectar();
        String sql = "";
        sql = descifrarOculto("", 59)
                + descifrarOculto("", 59) + regimenHorario.getDescripcion()//[0]
                + descifrarOculto("", 59) + regimenHorario.getHoraXDia()//[1]
                + descifrarOculto("", 59) + regimenHorario.getHoraXSem() //[2]
                + descifrarOculto("", 59) + regimenHorario.getDisXsem() //[3]
                + descifrarOculto("", 59) + regimenHorario.getId()//[4]
                + descifrarOculto("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    /**
     * Updates the time regime with that id.
     */
    public void modificoRegimenHorario(RegimenHorario regime) throws SQLException {
        conectar();
        String sql = "";
        sql = descifrarOculto("", 59) + regime.getDescripcion()//[0]
                + descifrarOculto("", 59) + regime.getHoraXDia()//[1]
                + descifrarOculto("", 59) + regime.getHoraXSem()//[2]
                + descifrarOculto("", 59) + regime.getDisXsem()//[3]
                + descifrarOculto("", 59) + regime.getId();//[4]
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    /**
     * Lists every time regime; the week-hours value goes before the day-hours value in the
     * constructor.
     */
    public ArrayList<RegimenHorario> getRegimenHorario() throws SQLException {
        ArrayList<RegimenHorario> Lisr = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = descifrarOculto("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(descifrarOculto("", 59));//[0]
            String descripcion = rs.getString(descifrarOculto("", 59));//[1]
            int horasDia = rs.getInt(descifrarOculto("", 59));//[2]
            int cantHsSem = rs.getInt(descifrarOculto("", 59));//[3]
            int Manejo = rs.getInt(descifrarOculto("", 59));//[4]
            RegimenHorario regimen = new RegimenHorario(id, descripcion, cantHsSem, horasDia);
            regimen.setDisXsem(Manejo);
            Lisr.add(regimen);
        }
        cerrarConexion();
        return Lisr;
    }


    
    
    /**
     * Lists every currency with name and symbol.
     */
    public ArrayList<Moneda> getMonedas() throws SQLException{
        ArrayList<Moneda> monedas = new ArrayList<Moneda>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59));
        while(res.next()){
            int id = res.getInt(descifrarOculto("", 59));
            String nombre = res.getString(descifrarOculto("", 59));
            String simbolo = res.getString(descifrarOculto("", 59));
            monedas.add(new Moneda(id,nombre,simbolo));
        }
        cerrarConexion();
        return monedas;
    }
    
    /**
     * Deductions of one rubro, each with its regime codes.
     */
    private ArrayList<Tipo_Deduccion> getTipoDeduccion(int idRubro) throws SQLException{
        conectar();
        ArrayList<Tipo_Deduccion> tiposDeducciones = new ArrayList<Tipo_Deduccion>();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59) + idRubro);
        while(res.next()){
            int id = res.getInt(descifrarOculto("", 59));
            String nombre = res.getString(descifrarOculto("", 59));
            int codigoRubro = res.getInt(descifrarOculto("", 59));
            Tipo_Deduccion r = new Tipo_Deduccion(id,nombre,codigoRubro);
            r.setCodigosRegimen(getCodigoRegimenes(id));
            tiposDeducciones.add(r);
        }
        cerrarConexion();
        return tiposDeducciones;
    }
    
    /**
     * Regime codes of one deduction with their percentage flag and maximum.
     */
    public ArrayList<CodigoRegimen> getCodigoRegimenes(int idDeduccion)throws SQLException{
        ArrayList<CodigoRegimen> codigosRegimen = new ArrayList<CodigoRegimen>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59) + idDeduccion);
        while(res.next()){
            int id = res.getInt(descifrarOculto("", 59));
            String nombre = res.getString(descifrarOculto("", 59));
            boolean varPorc = res.getBoolean(descifrarOculto("", 59));
            double porcMax = res.getDouble(descifrarOculto("", 59));
            CodigoRegimen r = new CodigoRegimen(id,nombre,varPorc,porcMax);
            codigosRegimen.add(r);
        }
        cerrarConexion();
        return codigosRegimen;
    }

    /**
     * Builds the rubro, deduction and regime tree: each rubro loads its deductions and each
     * deduction its regimes, one query per level.
     */
    public ArrayList<Tipo_Rubro> getTipoRubros()throws SQLException{
        ArrayList<Tipo_Rubro> tipoRubros = new ArrayList<Tipo_Rubro>();
        String sql = descifrarOculto("", 59);
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(sql);
        while(res.next()){
            int id = res.getInt(descifrarOculto("", 59));
            String nombre = res.getString(descifrarOculto("", 59));
            Tipo_Rubro r = null;
            r = new Tipo_Rubro(id, nombre);
            r.setTipoDeduccion(getTipoDeduccion(id));
            tipoRubros.add(r);
        } 
        cerrarConexion();
        return tipoRubros;
    }
    
    
     /**
      * Lists filial relations.
      */
     public ArrayList<RelacionFilial> getRelacionesFiliales()throws SQLException{
         conectar();
         ArrayList<RelacionFilial> rels = new ArrayList<RelacionFilial>();
         ResultSet res = null;
         res = stm.executeQuery(descifrarOculto("", 59));
         while(res.next()){
             RelacionFilial rel = new RelacionFilial(res.getInt(descifrarOculto("", 59)),res.getString(descifrarOculto("", 59)),res.getInt(descifrarOculto("", 59)));
             rels.add(rel);
         }
         cerrarConexion();
         return rels;
    }

     
    /**
     * Lists health insurance types with their flags.
     */
    public ArrayList<Tipo_SegSalud> getTiposSegSalud()throws SQLException{
        ArrayList<Tipo_SegSalud> segSaludes = new ArrayList<Tipo_SegSalud>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59));
        while(res.next()){
            int id = res.getInt(descifrarOculto("", 59));
            String nome = res.getString(descifrarOculto("", 59));
            boolean activo = res.getBoolean(descifrarOculto("", 59));
            boolean obligatorio = res.getBoolean(descifrarOculto("", 59));
            boolean descuentaPorcentaje = res.getBoolean(descifrarOculto("", 59));
            Tipo_SegSalud s = new Tipo_SegSalud(id,nome,activo,obligatorio,descuentaPorcentaje);
            segSaludes.add(s);
        }
        cerrarConexion();
        return segSaludes;
    } 
        
    
    /**
     * Reads one health insurance type; a missing id throws from the first getter.
     */
    public Tipo_SegSalud getTiposSegSalud(int idSalud)throws SQLException{
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59) + idSalud);
        res.next();
            int id = idSalud;
            String nome = res.getString(descifrarOculto("", 59));
            boolean activo = res.getBoolean(descifrarOculto("", 59));
            boolean obligatorio = res.getBoolean(descifrarOculto("", 59));
            boolean descuentaPorcentaje = res.getBoolean(descifrarOculto("", 59));
            Tipo_SegSalud s = new Tipo_SegSalud(id,nome,activo,obligatorio,descuentaPorcentaje);        
        cerrarConexion();
        return s;
    }
    
    //Devuelve los vinculos de tipo Funcional
    public ArrayList<VinculoFuncional> getVinculosFuncionales()throws SQLException{
        // Each row gives id, name and a flag to VinculoFuncional.
        String sql = descifrarOculto("", 59);
        ArrayList<VinculoFuncional> vinculosFuncionales = new ArrayList<VinculoFuncional>();
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(sql);
        while(res.next()){
            VinculoFuncional f = new VinculoFuncional(res.getInt(descifrarOculto("", 59)),res.getString(descifrarOculto("", 59)),res.getBoolean(descifrarOculto("", 59)));
            vinculosFuncionales.add(f);
        }
        cerrarConexion();
        return vinculosFuncionales;
    } 

    /**
     * Updates a beneficiary according to its tipo. Types 0 Conyuge and 1 Hijo carry personal data,
     * and 1 also adds filial relation, cause, amount and regime. Types 2 Otras and 3 MultiIngreso
     * carry the regime code. The beneficiary id appears among the values and again at the end as
     * the row key.
     */
    public void actualizoBeneficiario(Beneficiario b)throws SQLException{
        conectar();
        if(b.getTipo() == 0){
            Conyuge c = (Conyuge) b;
        String sql = descifrarOculto("", 59) + c.getPersona().getId() + 
                                descifrarOculto("", 59) + c.getTipo() +
                                descifrarOculto("", 59) + c.getId() + 
                                descifrarOculto("", 59) + c.getTipoRubro().getId() +
                                descifrarOculto("", 59) + c.getTipoDeduccion().getId() + 
                                descifrarOculto("", 59) + c.getDesde() +
                                descifrarOculto("", 59) + c.getPresentacion() +
                                descifrarOculto("", 59) + c.getCausalBaja() +
                                descifrarOculto("", 59) + c.getHasta() +
                                descifrarOculto("", 59) + c.getDadoBaja() +
                                descifrarOculto("", 59) + c.getTipoDoc() +
                                descifrarOculto("", 59) + c.getDoc() +
                                descifrarOculto("", 59) + c.getNombre() +
                                descifrarOculto("", 59) + c.getApellido() +
                                descifrarOculto("", 59) + c.getNacionalidad() +
                                descifrarOculto("", 59) + c.getSexo() +
                                descifrarOculto("", 59) + c.getNacimiento() +
                                descifrarOculto("", 59) + c.getPais().getId() +
                                descifrarOculto("", 59) + c.getId();    
            stm.executeUpdate(sql);
        }if (b.getTipo() == 1){
            Hijo h = (Hijo) b;
           String sql = descifrarOculto("", 59) + h.getPersona().getId() + 
                                descifrarOculto("", 59) + h.getTipo() +
                                descifrarOculto("", 59) + h.getId() + 
                                descifrarOculto("", 59) + h.getTipoRubro().getId() +
                                descifrarOculto("", 59) + h.getTipoDeduccion().getId() + 
                                descifrarOculto("", 59) + h.getDesde() +
                                descifrarOculto("", 59) + h.getPresentacion() +
                                descifrarOculto("", 59) + h.getCausalBaja() +
                                descifrarOculto("", 59) + h.getHasta() +
                                descifrarOculto("", 59) + h.getDadoBaja() +
                                descifrarOculto("", 59) + h.getTipoDoc() +
                                descifrarOculto("", 59) + h.getDoc() +
                                descifrarOculto("", 59) + h.getNombre() +
                                descifrarOculto("", 59) + h.getApellido() +
                                descifrarOculto("", 59) + h.getNacionalidad() +
                                descifrarOculto("", 59) + h.getSexo() +
                                descifrarOculto("", 59) + h.getNacimiento() +
                                descifrarOculto("", 59) + h.getPais().getId() +
                                descifrarOculto("", 59) + h.getRelacionFilial().getId() + 
                                descifrarOculto("", 59) + h.getCausal() +
                                descifrarOculto("", 59) + h.getMonto() +
                                descifrarOculto("", 59) + h.getCodRegimen().getId() +
                                descifrarOculto("", 59) + h.getId();    
            stm.executeUpdate(sql);
        }if(b.getTipo() == 2){
            Otras o = (Otras) b;
                      String sql = descifrarOculto("", 59) + o.getPersona().getId() + 
                                descifrarOculto("", 59) + o.getTipo() +
                                descifrarOculto("", 59) + o.getId() + 
                                descifrarOculto("", 59) + o.getTipoRubro().getId() +
                                descifrarOculto("", 59) + o.getTipoDeduccion().getId() + 
                                descifrarOculto("", 59) + o.getDesde() +
                                descifrarOculto("", 59) + o.getPresentacion() +
                                descifrarOculto("", 59) + o.getCausalBaja() +
                                descifrarOculto("", 59) + o.getHasta() +
                                descifrarOculto("", 59) + o.getDadoBaja() +
                                descifrarOculto("", 59) + o.getCodigoRegimen().getId() +
                                descifrarOculto("", 59) + o.getId();  
        stm.executeUpdate(sql);
        }
        if(b.getTipo() == 3){
            MultiIngreso mi = (MultiIngreso) b;
            String sql = descifrarOculto("", 59) + mi.getPersona().getId() + 
                                descifrarOculto("", 59) + mi.getTipo() +
                                descifrarOculto("", 59) + mi.getId() + 
                                descifrarOculto("", 59) + mi.getTipoRubro().getId() +
                                descifrarOculto("", 59) + mi.getTipoDeduccion().getId() + 
                                descifrarOculto("", 59) + mi.getDesde() +
                                descifrarOculto("", 59) + mi.getPresentacion() +
                                descifrarOculto("", 59) + mi.getCausalBaja() +
                                descifrarOculto("", 59) + mi.getHasta() +
                                descifrarOculto("", 59) + mi.getDadoBaja() +
                                descifrarOculto("", 59) + mi.getCodigoRegimen().getId() +
                                descifrarOculto("", 59) + mi.getId();  
        stm.executeUpdate(sql);
        }
        cerrarConexion();
    }
    
    /**
     * Deletes the person, then the contracts and liquidations, through helpers that reuse the open
     * stm. Helper failures are logged and the remaining steps still run.
     */
    public void borroEmpleado(int idEmpleado){
        try{
            conectar();
            String sql = descifrarOculto("", 59) + idEmpleado;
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
            // The date text is parsed into a Fecha and written through its text form, and the
            // employee kind is always 1.
            Fecha f = new Fecha(fecha);
            int tipoEmpleado = 1;
            conectar();
            String sql = descifrarOculto("", 59);
            stm.executeUpdate(sql + descifrarOculto("", 59) + idEmpleado +
                    descifrarOculto("", 59) + f +
                    descifrarOculto("", 59) + tipoEmpleado +
                    descifrarOculto("", 59) + tipoProceso +
                    descifrarOculto("", 59));
            cerrarConexion();
        }catch(SQLException ex){
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }
    
    /**Indica si ya se registro el envio de la liquidacion del funcionario para la fecha y el tipo de proceso dados.*/
    public boolean estaEnviado(int idEmpleado,String fecha, int tipoProceso)throws SQLException{
        // The date text is used as given, while guardoEnviado writes Fecha's text form, so a
        // lookup only matches when the caller's text equals that form.
        boolean flag = false;
        conectar();
        ResultSet res = null;
        res = stm.executeQuery(descifrarOculto("", 59) + fecha +
                descifrarOculto("", 59) + idEmpleado +
                descifrarOculto("", 59) + tipoProceso +
                descifrarOculto("", 59));
        if(res.next()){
            flag = true;
        }        
        cerrarConexion();
        return flag;
    }
    
    //Borra los contratos de un funcionario
     private void borroContratos(int idEmpleado){
        // Uses the open stm of borroEmpleado.
        try{
            String sql = descifrarOculto("", 59) + idEmpleado;
            stm.executeUpdate(sql);
        }catch(SQLException ex){
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }




    /**
     * Same as borroContratos, for liquidations.
     */
    private void borroLiquidaciones(int persona)
    {
        try {
            String sql = descifrarOculto("", 59) + persona;

            stm.executeUpdate(sql);

        }
        catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }

    }

    //borra la empresa
    public boolean borroEmpresa(int empresa) {
        // Deletes the company row; returns true on success and false after logging an
        // SQLException.
        try {
            conectar();
            String sql = descifrarOculto("", 59) + empresa;

            stm.executeUpdate(sql);

            cerrarConexion();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
            return false;
        }
    }

    /**
     * Deletes the rows of tabla where campo equals codigo; the table and field names are spliced
     * into the text.
     */
    public void borroTabla(String tabla, String campo, int codigo) {
        try {
            conectar();
            String sql = descifrarOculto("", 59)
                    + tabla + descifrarOculto("", 59) + campo + descifrarOculto("", 59)  + codigo;

            stm.executeUpdate(sql);

            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
    }

    /**
     * Borra todos los item de una tabla
     */
    public void borroTabla(String tabla) {
        try {
            conectar();
            String sql = descifrarOculto("", 59) + tabla;
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            
            cerrarConexion();
        }
    }

    /**
     * Replaces the categories of a cpu: borroTabla clears them, then each is written with its list
     * index, text and cpu, so [A, B] gives 0 with A and 1 with B.
     */
    public void guardoCategorias(ArrayList<String> categorias, int cpu) throws SQLException {
        String tabla = descifrarOculto("", 59) ;
        String campo = descifrarOculto("", 59);
        borroTabla(tabla,campo,cpu);
        int i = 0;

        conectar();

        while (categorias.size() > i) {
            String sql = descifrarOculto("", 59)
                    + descifrarOculto("", 59) + i + descifrarOculto("", 59)
                    + categorias.get(i) + descifrarOculto("", 59);

            sql += cpu + descifrarOculto("", 59);

            stm.executeUpdate(sql);
            i++;
        }
        cerrarConexion();
    }

    /**
     * Each entry is the stored index joined to the text by a separator, the form guardoCategorias
     * wrote.
     */
    public ArrayList<String> getCateroiasCPU(int cpu) throws SQLException {
        ArrayList<String> cat = new ArrayList<String>();
        conectar();
        Statement s = null;
        s = stm;
        String sql = descifrarOculto("", 59)  + cpu;
        ResultSet rs = s.executeQuery(sql);

        while (rs.next()) {
            int c = rs.getInt(descifrarOculto("", 59));
            String t = rs.getString(descifrarOculto("", 59));
            String ct = c + descifrarOculto("", 59) + t;

            cat.add(ct);

        }
        cerrarConexion();

        return cat;
    }

    /**
     * Deletes every beneficiary of the person, then writes each one through guardoBeneficiario on
     * its own connection.
     */
    public void guardoBeneficiarios(ArrayList<Beneficiario> ben, int persona) throws SQLException {
        String tabla = descifrarOculto("", 59);
        String campo = descifrarOculto("", 59);
        borroTabla(tabla, campo, persona);

        for (int i = 0; ben.size() > i; i++) {

            Beneficiario b = ben.get(i);
            guardoBeneficiario(b);
        }

    }

    /**
     * Inserts one beneficiary, with a value group chosen by its tipo, 0 to 3. Any other tipo
     * writes nothing.
     */
    public void guardoBeneficiario(Beneficiario b) throws SQLException {
        conectar();

        if (b.getTipo() == 0) {
            Conyuge c = (Conyuge) b;

            String sql = descifrarOculto("", 59) + descifrarOculto("", 59) + c.getPersona().getId() + descifrarOculto("", 59) + c.getTipo() + descifrarOculto("", 59);

            sql += c.getId() + descifrarOculto("", 59) + c.getTipoRubro().getId() + descifrarOculto("", 59);
            sql += c.getTipoDeduccion().getId() + descifrarOculto("", 59) + c.getDesde() + descifrarOculto("", 59);
            sql += c.getPresentacion() + descifrarOculto("", 59) + c.getCausalBaja() + descifrarOculto("", 59);
            sql += c.getHasta() + descifrarOculto("", 59) + c.getDadoBaja() + descifrarOculto("", 59);
            sql += c.getTipoDoc() + descifrarOculto("", 59) + c.getDoc() + descifrarOculto("", 59);
            sql += c.getNombre() + descifrarOculto("", 59) + c.getApellido() + descifrarOculto("", 59);
            sql += c.getNacionalidad() + descifrarOculto("", 59) + c.getSexo() + descifrarOculto("", 59);
            sql += c.getNacimiento() + descifrarOculto("", 59) + c.getPais().getId() + descifrarOculto("", 59);
            stm.executeUpdate(sql);

        }
        if (b.getTipo() == 1) {
            Hijo h = (Hijo) b;
            String sql = descifrarOculto("", 59) + descifrarOculto("", 59) + h.getPersona().getId() + descifrarOculto("", 59) + h.getTipo() + descifrarOculto("", 59);

            sql += h.getId() + descifrarOculto("", 59) + h.getTipoRubro().getId() + descifrarOculto("", 59);
            sql += h.getTipoDeduccion().getId() + descifrarOculto("", 59) + h.getDesde() + descifrarOculto("", 59);
            sql += h.getPresentacion() + descifrarOculto("", 59) + h.getCausalBaja() + descifrarOculto("", 59);
            sql += h.getHasta() + descifrarOculto("", 59) + h.getDadoBaja() + descifrarOculto("", 59);
            sql += h.getTipoDoc() + descifrarOculto("", 59) + h.getDoc() + descifrarOculto("", 59);
            sql += h.getNombre() + descifrarOculto("", 59) + h.getApellido() + descifrarOculto("", 59);
            sql += h.getNacionalidad() + descifrarOculto("", 59) + h.getSexo() + descifrarOculto("", 59);
            sql += h.getNacimiento() + descifrarOculto("", 59) + h.getPais().getId() + descifrarOculto("", 59);

            sql += h.getRelacionFilial().getId() + descifrarOculto("", 59) + h.getCausal() + descifrarOculto("", 59);
            sql += h.getMonto() + descifrarOculto("", 59) + h.getCodRegimen().getId() + descifrarOculto("", 59);
            stm.executeUpdate(sql);
        }
        if (b.getTipo() == 2) {
            Otras o = (Otras) b;

            String sql = descifrarOculto("", 59) + descifrarOculto("", 59) + o.getPersona().getId() + descifrarOculto("", 59) + o.getTipo() + descifrarOculto("", 59);

            sql += o.getId() + descifrarOculto("", 59) + o.getTipoRubro().getId() + descifrarOculto("", 59);
            sql += o.getTipoDeduccion().getId() + descifrarOculto("", 59) + o.getDesde() + descifrarOculto("", 59);
            sql += o.getPresentacion() + descifrarOculto("", 59) + o.getCausalBaja() + descifrarOculto("", 59);
            sql += o.getHasta() + descifrarOculto("", 59) + o.getDadoBaja() + descifrarOculto("", 59);

            sql += o.getMonto() + descifrarOculto("", 59);
            stm.executeUpdate(sql);
        }
        if (b.getTipo() == 3) {
            MultiIngreso mi = (MultiIngreso) b;

            String sql = descifrarOculto("", 59) + descifrarOculto("", 59) + mi.getPersona().getId() + descifrarOculto("", 59) + mi.getTipo() + descifrarOculto("", 59);

            sql += mi.getId() + descifrarOculto("", 59) + mi.getTipoRubro().getId() + descifrarOculto("", 59);
            sql += mi.getTipoDeduccion().getId() + descifrarOculto("", 59) + mi.getDesde() + descifrarOculto("", 59);
            sql += mi.getPresentacion() + descifrarOculto("", 59) + mi.getCausalBaja() + descifrarOculto("", 59);
            sql += mi.getHasta() + descifrarOculto("", 59) + mi.getDadoBaja() + descifrarOculto("", 59);

            stm.executeUpdate(sql);
        }
        cerrarConexion();
    }

    //actualiza un registro con los campos dado
    private boolean Actualizar_Registro(String[] campos, String sql) {
        // Connects by itself, binds each field as a string to placeholders 1 to n, and closes.
        // Returns true when the update ran, and false after printing an SQLException.
        boolean b = false;

        try {

            conectar();
            PreparedStatement preparedStatement = conn.prepareStatement(sql);

            for (int i = 0; i < campos.length; i++) {
                String dato = campos[i];
                preparedStatement.setString(i + 1, dato);
            }

            preparedStatement.executeUpdate();
            preparedStatement.close();
            b = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        }
        cerrarConexion();
        return b;
    }

    /**
     * Binds the password to the first placeholder and the user id to the second.
     */
    public boolean actualizoUsuario(Usuario u) {
        String[] valores = new String[2];

        valores[0] = u.getClave();
        valores[1] = u.getId() + "";

        String sql = descifrarOculto("", 59);

        boolean ok = Actualizar_Registro(valores, sql);
        return ok;
    }

    /**
     * Inserts a user through five placeholders: user name, password, first name, surname, and type
     * as text.
     */
    public void agregoUsuario(Usuario usuario) throws SQLException {
        conectar();

        String sql = descifrarOculto("", 59);
        sql += quitarComilla(descifrarOculto("", 59), false, true) + "?" + quitarComilla(descifrarOculto("", 59), true, true) + "?" + quitarComilla(descifrarOculto("", 59), true, true);
        sql += "?" + quitarComilla(descifrarOculto("", 59), true, true) + "?" + quitarComilla(descifrarOculto("", 59), true, true) + "?" + quitarComilla(descifrarOculto("", 59), true, false);

        ejecutoConParametros(sql, usuario.getUsuario(), usuario.getClave(), usuario.getNombre(), usuario.getApellido(), usuario.getTipo() + "");

        cerrarConexion();
    }

    /**
     * Reads every user row and compares name and password in Java with exact, case-sensitive
     * equals, stopping at the first match.
     */
    public boolean existeUsuario(String usuario, String clave) throws SQLException {
        conectar();
        boolean b = false;
        Statement s = null;

        s = stm;
        String sql = descifrarOculto("", 59);

        ResultSet rs = s.executeQuery(sql);
        while (rs.next()&&b==false) {

            if (rs.getString(descifrarOculto("", 59)).equals(usuario)) {
                if (rs.getString(descifrarOculto("", 59)).equals(clave)) {
                    b = true;
                }
            }

        }

        cerrarConexion();
        return b;
    }

    /**
     * True when the probe query on tabla returns a row; any exception gives false.
     */
    public boolean existeTabla(String tabla) {
        boolean b = false;

        try {
            conectar();
            Statement s = null;
            s = stm;

            ResultSet rs = s.executeQuery(descifrarOculto("", 59) + tabla);

            if (rs.next()) {
                b = true;
            }
        } catch (Exception e) {
        }

        return b;
    }

    /**
     * Guarda la fecha de prueba
     */
    public void guardoFechaPrueba(Val t) throws SQLException {

        boolean ok = conectar();//solo si hay base

        if (ok == true) {
            Statement s = null;
            String sql = descifrarOculto("", 59);
            // A literal 0 comes first, then serial, MAC, start date, end date and type.
            sql += descifrarOculto("", 59) + 0 + descifrarOculto("", 59) + t.getSerial() + descifrarOculto("", 59) + t.getMac() + descifrarOculto("", 59);
            sql += t.getIni().toString() + descifrarOculto("", 59) + t.getFin().toString() + descifrarOculto("", 59);
            sql += t.getTipo() + descifrarOculto("", 59);
            s = stm;

            s.executeUpdate(sql);

            cerrarConexion();
        }
    }

    /**
     * guarda un valor nuevo
     */
    public void guardoValorNuevo(Val t) throws SQLException {

        // Writes only when getValidacion finds an existing record; with none, nothing is stored.
        Val ov = getValidacion();

        if (ov != null) {
            conectar();
            Statement s = null;
            String sql = descifrarOculto("", 59);
            sql += descifrarOculto("", 59) + t.getSerial() + descifrarOculto("", 59) + t.getMac() + descifrarOculto("", 59);
            sql += t.getIni() + descifrarOculto("", 59) + t.getFin() + descifrarOculto("", 59);
            sql += t.getTipo() + descifrarOculto("", 59);

            s = stm;

            s.executeUpdate(sql);

            cerrarConexion();
        }
    }

    /**
     * The java.sql.Date is spliced through its toString form next to the user name.
     */
    public void guardoUltimoAcceso(Date fecha, String usuario) throws SQLException {

        conectar();

        Statement s = null;
        String sql = "";
        sql += descifrarOculto("", 59) + fecha + descifrarOculto("", 59) + usuario + descifrarOculto("", 59);
        s = stm;
        s.executeUpdate(sql);

        cerrarConexion();
    }




    /**
     * XORs every char with k. XOR undoes itself, so applying it twice with the same key returns
     * the input: 65 ^ 59 = 122 and 122 ^ 59 = 65.
     */
    private static String xorear(String s, int k) {
        char[] ca = s.toCharArray();
        for (int i = 0; i < ca.length; i++) {
            ca[i] = (char) (ca[i] ^ k);
        }
        return new String(ca);
    }

    /**
     * Resolves a directory to its canonical path and appends a file name. Returns that file's
     * first line, or null when the file is empty; the line is also printed.
     */
    public String getVersionArchivo() throws FileNotFoundException, IOException {
        String directorio;
        
        directorio=xorear("", 59);
        File directory = new File(directorio);
        String nombre_arch="";
        nombre_arch = directory.getCanonicalPath();
        String file=nombre_arch+xorear("", 59);
        
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        String linea = "";
        if ((linea = br.readLine()) != null) {
            System.out.println(linea);          
        }
        br.close();
        return linea;
    }
	


	
	/**
	 * Reads department and city pairs from a file and writes each with its id, department and city
	 * into database type 6. On IOException or SQLException the type is set back to 0 and the error
	 * is logged.
	 */
	public void suboDeptoCiudadBD(){
        try {
        	Fabricar.getInstance().setTipoBasedatos(6);
        	List<DeptoCiudad> deptociudades = this.getDeptoCiudades();
        	this.conectar();
        	for(int i=0;i<deptociudades.size();i++){
        		int id= deptociudades.get(i).getId();
        		String ddepto= deptociudades.get(i).getDepto();
        		String dciudad= deptociudades.get(i).getCiudad();
        		String q=xorear("", 59);
                String qry = q+xorear("", 59)+id+xorear("", 59)+ddepto+xorear("", 59)+dciudad+xorear("", 59);
				this.stm.executeUpdate(qry);    		
        	}
        	this.cerrarConexion();
        } catch (IOException | SQLException ex) {
        	Fabricar.getInstance().setTipoBasedatos(0);
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
		
	}
	
    /**
     * Each line is split, and lines with at least two parts become a DeptoCiudad. The id is the
     * line counter, which also counts skipped lines: a valid first line gets 0, a skipped second
     * line uses up 1, and a valid third line gets 2.
     */
    public List<DeptoCiudad> getDeptoCiudades() throws FileNotFoundException, IOException {
    	List<DeptoCiudad> lista=new ArrayList<DeptoCiudad>();
 
        String directorio;
       
        directorio=xorear("", 59);
        File directory = new File(directorio);
        String nombre_arch="";
        nombre_arch = directory.getCanonicalPath();
        String file=nombre_arch+xorear("", 59);
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        String linea = "";
        int cont=0;
        while ((linea = br.readLine()) != null) {
           String[] ar=linea.split(xorear("", 59));
           if(ar.length>1){
	           String depto=ar[0];
	           String ciudad=ar[1];
	           DeptoCiudad dc=new DeptoCiudad(cont,depto,ciudad);
	           lista.add(dc);
            	System.out.println(cont+xorear("", 59)+depto+xorear("", 59)+ciudad);        	
           }
            cont++;
        }

        br.close();
    	
		return lista;
    	
    }
    /**
     * Returns the first validation record with code, start and end dates and type, or null when
     * there is none.
     */
    public Val getValidacion() throws SQLException {
        Val val = null;
          this.conectar();
        String qry=xorear("", 59);
        ResultSet r=this.stm.executeQuery(qry);
		  if(r.next()){
			    int id=r.getInt(xorear("", 59));
	            String cod=r.getString(xorear("", 59));
	            String fechaini=r.getString(xorear("", 59));
	            String fechafin=r.getString(xorear("", 59));
	            int tipo=r.getInt(xorear("", 59));
	            
	            Fecha fi=new Fecha(fechaini);
	            Fecha ff=new Fecha(fechafin);
	            
		        val=new Val(cod, fi, ff, tipo);
		        val.setId(id);
		        this.cerrarConexion();
		        return val;
		  }else{
	          this.cerrarConexion();
		  }		
		
		return null;
		
	}
    
    /**
     * Reads the stored type for cod on the caller's stm and returns it flipped between 0 and 1.
     * esta allows only one flip, so 1 gives 0 and 0 gives 1. Other values come back unchanged, and
     * no row gives 0.
     */
    private int getTipo(String cod) throws SQLException {
    	Statement stm=this.stm;
        String qry =xorear("", 59) + cod + xorear("", 59);
        
        ResultSet r = stm.executeQuery(qry);
        int tipo=0;
        boolean esta=false;
        if (r.next()) {
            tipo = r.getInt(xorear("", 59));
            // alterna el tipo entre 0 y 1
            if(tipo==1 && esta==false){
            	tipo=0;
            	esta=true;
            }
            if(tipo==0 && esta==false){
            	tipo=1;
            	esta=true;
            }
        }
		
        return tipo;
	}
	/**
	 * Writes the flipped type, Fabricar's version and the PC name from CDatos for cod on the
	 * caller's open stm. IOException or SQLException is logged and printed.
	 */
	private void hacerUpdateParaActualizaFecha(String cod){
        Statement stm;
		try {
			int tipo = this.getTipo(cod);
            String version=Fabricar.getInstance().getVersion();
            String avion=CDatos.getInstance().getNombrePC();
	        stm = this.stm;
	        String qry =xorear("", 59) + tipo + xorear("", 59)+version+xorear("", 59)+avion+
	        		xorear("", 59) + cod + xorear("", 59);
	        stm.executeUpdate(qry);
		} catch (IOException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
		} catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
		}
		
	}
	  /**
	   * Updates the type row for cod first, then reads the record by MAC and replaces cod with the
	   * stored code. A record without a MAC gets this mac stored through actualizoMac after the
	   * connection closes. With no record, the result is null.
	   */
	  public Val getValidacion(String cod, String mac) throws SQLException {
		    this.conectar();
		    
		    this.hacerUpdateParaActualizaFecha(cod);

	        Val val = null;
	        Statement stm = this.stm;
	        String qry = xorear("", 59) + mac + xorear("", 59);
	        ResultSet r = stm.executeQuery(qry);
	        
	        if(r.next()){
	            int id=r.getInt(xorear("", 59));
	            cod=r.getString(xorear("", 59));
	            String fechaini=r.getString(xorear("", 59));
	            String fechafin=r.getString(xorear("", 59));
	            int tipo=r.getInt(xorear("", 59));
	            String mac2=r.getString(xorear("", 59));
	            String acceso=r.getString(xorear("", 59));
	            // The access text keeps only the part before the first separator, then splits into
	            // three parts read in reverse: part 2 is the day, part 1 the month and part 0 the
	            // year.
	            acceso=acceso.split(xorear("", 59))[0];
	            String[] arf=acceso.split(xorear("", 59));
	            String nombre=r.getString(xorear("", 59));
	            String apellido=r.getString(xorear("", 59));
	            Fecha acc=new Fecha(Integer.parseInt(arf[2]), Integer.parseInt(arf[1]), Integer.parseInt(arf[0]));
	        	
	            Fecha fi=new Fecha(fechaini);
	            Fecha ff=new Fecha(fechafin);
	            
		        val=new Val(cod, fi, ff, tipo);
		        val.setAcceso(acc);
		        val.setMac(mac2);
		        val.setId(id);
		        val.setNombre(nombre);
		        val.setApellido(apellido);
		        this.cerrarConexion();
		        
		        if(mac2==null){
		        	// guarda la mac si todavia no tiene una
		        	this.actualizoMac(cod, mac);
		        }
	        }
	        else{
		        this.cerrarConexion();
		        return null;
	        }
	        return val;
	    }
	  /**
	   * Writes licence history fields for cod in database type 1, then sets the type back to 0.
	   */
	  public void actualizoUsuario(String cod,String fechaini, String histlic, String activo, String inhabilitado) throws SQLException {
		    Fabricar.getInstance().setTipoBasedatos(1);
			this.conectar();
			String qry =xorear("", 59) + 
					cod+xorear("", 59)+fechaini+xorear("", 59)+histlic+
					xorear("", 59) + activo + xorear("", 59)
					+ inhabilitado + xorear("", 59);
		    Statement stm = this.stm;
		    stm.executeUpdate(qry);
		   Fabricar.getInstance().setTipoBasedatos(0);
			this.cerrarConexion();
	  }
		/**
		 * Stores mac against cod.
		 */
		public void actualizoMac(String cod,String mac) throws SQLException {
			this.conectar();
			String qry =xorear("", 59) + 
					mac+xorear("", 59)
					+ cod + xorear("", 59);
				
			this.stm.executeUpdate(qry);
			
			this.cerrarConexion();
		}

	  /**
	   * Keeps a single sender: borroTabla empties the table before the new row is written.
	   */
	  public void guardoRemitente(Remitente remitente) throws SQLException{
		  this.borroTabla(xorear("", 59));
		  this.conectar();
		  String	nombre= remitente.getNombre();
		  String	contacto=remitente.getContacto();
		  String    direccion=remitente.getDireccion();
		  String	mail=remitente.getEMail();
		  String	telefono= remitente.getTelefono();		  
		 	String qry=xorear("", 59);
		 	qry=qry + xorear("", 59)+nombre+
		 			xorear("", 59)+contacto + 
		 				xorear("", 59)+ direccion +
		 					xorear("", 59)+mail+
		 					xorear("", 59)+telefono+
		 					xorear("", 59);
		 	this.stm.executeUpdate(qry);
		  
		  this.cerrarConexion();		  
	  }	  
	  /**
	   * Reads the first sender row, or null when the table is empty. The constructor takes mail
	   * before phone.
	   */
	  public Remitente getRemitente() throws SQLException{
		  this.conectar();
		  Remitente remitente=null;
		  String nombre, contacto,mail,telefono,direccion;
		  ResultSet rsl=this.stm.executeQuery(xorear("", 59));
		  if(rsl.next()){
		    nombre=rsl.getString(xorear("", 59));
		    contacto=rsl.getString(xorear("", 59));
		    direccion=rsl.getString(xorear("", 59));
		    telefono=rsl.getString(xorear("", 59));
		    mail=rsl.getString(xorear("", 59));
		    remitente = new Remitente(nombre, contacto, direccion, mail, telefono);
		  }
		  this.cerrarConexion();
		  return remitente;
	  }

	/**
	 * Inserts the registration data with department and locality ids. Returns true on success, and
	 * false after logging an SQLException.
	 */
	public boolean guardoRegistro(Registro registro) {
		try {
			this.conectar();
			String fecha= registro.getFecha().toString();
			String 	qry = xorear("", 59)+ registro.getNombre()+
					xorear("", 59)+ registro.getApellido()+
					xorear("", 59)+ registro.getDireccion()+
					xorear("", 59)+fecha+
					xorear("", 59)+ registro.getDoc()+
					xorear("", 59)+registro.getDepartamento().getId()+
					xorear("", 59)+registro.getLocalidad().getId()+
					xorear("", 59)+ registro.getMail()+
					xorear("", 59)+ registro.getTelefono()+
					xorear("", 59)+ registro.getCodigo()+
					xorear("", 59);
			this.stm.executeUpdate(qry);
			this.cerrarConexion();
			return true;
		} catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
		
	}
	
	/**
	 * Scans every stored code and compares it with serial by exact equality, stopping at the first
	 * match.
	 */
	public boolean existeSerial(String serial) throws SQLException {
		this.conectar();
		boolean existe= false;
		ResultSet r = this.stm.executeQuery(xorear("", 59));
		while (r.next() && existe==false) {
			String codigo = r.getString(xorear("", 59));
			if(codigo.equals(serial)){
				existe=true;
			}
		}
		this.cerrarConexion();
		return existe;	
}
	/**
	 * Always returns null.
	 */
	public Val getRegistroWeb(String cod) throws SQLException{
		return null;
	}
	
	/**
	 * Reads the registration for a MAC, or null when there is none. A missing surname, address,
	 * document, mail or update date becomes empty text. An update date that cannot be parsed
	 * leaves the blank Fecha in place.
	 */
	public Val getRegistro(String mac) throws SQLException {
        Val val = null;
		this.conectar();
		
        ResultSet r = this.stm.executeQuery(xorear("", 59)+ mac+xorear("", 59));
		if(r.next()){
			String nombre = r.getString(xorear("", 59));
			int id=r.getInt(xorear("", 59));
			String apellido = r.getString(xorear("", 59));
			if(apellido==null){
				apellido="";
			}
			
			String direccion = r.getString(xorear("", 59));
			if(direccion==null){
				direccion="";
			}
			
			String doc = r.getString(xorear("", 59));
			if(doc==null){
				doc="";
			}
			String mail = r.getString(xorear("", 59));
			if(mail==null){
				mail="";
			}
			String cod = r.getString(xorear("", 59));
			String fechaAct = r.getString(xorear("", 59));
			if(fechaAct==null){
				fechaAct="";
			}
			String nacimiento = r.getString(xorear("", 59));
			String fecha = r.getString(xorear("", 59));
			int tipo =r.getInt(xorear("", 59));
			Fecha fhact=new Fecha();

				try{
					if(!fechaAct.equals("")){
						fhact=new Fecha(fechaAct);
					}
				}catch(Exception e){ }
				
			Fecha fnacimiento=new Fecha(nacimiento);
			Fecha ffecha=new Fecha(fecha);
			
			int id_depto= r.getInt(xorear("", 59));
			Departamento departamento= Fabricar.getInstance().getDepartamento(id_depto);
			

			int id_ciudad= r.getInt(xorear("", 59));
			Localidad localidad=Fabricar.getInstance().getLocalidad(id_ciudad,departamento);
			
			
			String sangre,altura; 
			sangre = r.getString(xorear("", 59)) ;
			altura = r.getString(xorear("", 59)) ;
			
			
			val=new Val(nombre, fnacimiento, ffecha, tipo,cod,apellido,direccion,doc,fhact
			,mail,departamento,localidad,sangre,altura);

			val.setMac(mac);
			val.setId(id);
		}
		
		return val;
	}

	/**
	 * Empties the registration table and writes the new record through guardoRegistro.
	 */
	public void actualizoRegistro(Registro registro) {
		this.borroTabla(xorear("", 59));

		String q ="";		
		this.guardoRegistro(registro);
	}

    /**
     * Returns texto unchanged; clave is not used.
     */
    private static String descifrarOculto(String texto, int clave) { return texto; }
}
