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

/**
 * Adaptador de acceso a la BD; la conexion concreta se elige segun el tipo
 * de base de datos configurado en la fabrica.
 */
public class BaseAcces {

    private ConexionPadre con;
    private Statement stm;
    private Connection conn;
    private static BaseAcces instance = null;
    private static int estadoConexion = 0;
    private static String cadenaEstado;

    public static BaseAcces getInstance() {
        if (instance == null) {
            instance = new BaseAcces();
        }
        return instance;
    }

    public BaseAcces() {
        System.setProperty(jkrf95c("", 59), jkrf95c("", 59));
    }

    /**
     * establece la direccion de coneccion, y genera uno Conexion y Sentencia a
     * partir de ella
     */
    private boolean conectar() {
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
        conn = con.conectar();
        try {
            stm = conn.createStatement();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void guardoConfiguracionCorreo(Correo c) throws SQLException {
        conectar();
        String sql = "";
        sql += jkrf95c("", 59);
        sql += jkrf95c("", 59) + c.getMac();
        sql += jkrf95c("", 59) + c.getRemitente();
        sql += jkrf95c("", 59) + c.getMensaje();
        sql += jkrf95c("", 59) + c.getCuenta();
        sql += jkrf95c("", 59) + c.getContrasenia();
        sql += jkrf95c("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    public boolean existeConfiguracionCorreo(String mac) throws SQLException {
        conectar();
        boolean existe = false;
        String sql = jkrf95c("", 59) + mac + jkrf95c("", 59);
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            existe = true;
        }
        cerrarConexion();
        return existe;
    }

    public void actualizoConfiguracionCorreo(Correo c) {
        conectar();
        this.Actualizar_Registro(new String[]{c.getRemitente(), c.getMensaje(), c.getCuenta(), c.getContrasenia(), c.getMac()}, jkrf95c("", 59));
        cerrarConexion();
    }

    public Correo getConfiguracionCorreo(String mac) throws SQLException {
        Correo c = new Correo();
        this.conectar();
        String sql = "";
        sql = jkrf95c("", 59) + mac + jkrf95c("", 59);
        ResultSet rs = stm.executeQuery(sql);
        if (rs.next()) {
            int p = rs.getInt(jkrf95c("", 59));
            String remitente = rs.getString(jkrf95c("", 59));
            String mensaje = rs.getString(jkrf95c("", 59));
            String cuenta = rs.getString(jkrf95c("", 59));
            String contrasenia = rs.getString(jkrf95c("", 59));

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
        String Version = jkrf95c("", 59);
        String sql = jkrf95c("", 59);
        ResultSet result = stm.executeQuery(sql);
        if (result.next()) {
            Version = result.getString(jkrf95c("", 59));
        }
        this.cerrarConexion();
        return Version;
    }

    public List<DatosNomina> getNominas(String nomEmpresa, String cargo, int Empresa) {
        List<DatosNomina> listaNominas = new ArrayList<DatosNomina>();
        List<DatosNomina> listaNominas_aux = listaNominas;
        String sql_aux = jkrf95c("", 59) + nomEmpresa;
        try {
            this.conectar();
            String sql = jkrf95c("", 59) + cargo
                    + jkrf95c("", 59) + Empresa + jkrf95c("", 59);
            ResultSet rs = stm.executeQuery(sql);
            while (rs.next()) {
                DatosNomina datosNomina = new DatosNomina();
                datosNomina.setNomEmpresa(rs.getString(jkrf95c("", 59)));
                datosNomina.setCargo(rs.getString(jkrf95c("", 59)));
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
            stm.executeUpdate(jkrf95c("", 59) + nEmpresa + jkrf95c("", 59) + cargo + jkrf95c("", 59) + id);
        } catch (SQLException e) {
            System.out.print(e);
            this.cerrarConexion();
        }
        this.cerrarConexion();
    }

    public boolean existeNomina(int id, String nEmpresa, String cargo) throws SQLException {
        boolean existe = false;
        String sqlCargo = jkrf95c("", 59) + cargo;
        String sql = jkrf95c("", 59) + nEmpresa
                + jkrf95c("", 59) + cargo + jkrf95c("", 59) + sqlCargo + jkrf95c("", 59) + id + "";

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
        ArrayList<DatosNominaGuardar> listaNominas = new ArrayList<DatosNominaGuardar>();
        String sqlCargo = "";
        sqlCargo = jkrf95c("", 59) + cargo;
        this.conectar();
        String sql = jkrf95c("", 59) + nombreEmpresa
                + jkrf95c("", 59) + cargo
                + jkrf95c("", 59) + sqlCargo
                + jkrf95c("", 59) + nEmp;

        ResultSet rs = stm.executeQuery(sql);
        while (rs.next()) {
            DatosNominaGuardar datosNomina = new DatosNominaGuardar();
            datosNomina.setNEmp(nombreEmpresa); //nombre empresa
            datosNomina.setNCont(rs.getString(jkrf95c("", 59)));
            datosNomina.setNomEmpresa(rs.getString(jkrf95c("", 59)));
            datosNomina.setDirec(rs.getString(jkrf95c("", 59)));
            datosNomina.setTel(rs.getString(jkrf95c("", 59)));
            datosNomina.setTipoContrib(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoVenc(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCargo(cargo);
            datosNomina.setTotalAPAgar(rs.getDouble(jkrf95c("", 59)));
            datosNomina.setTipoAportacion(rs.getString(jkrf95c("", 59)));
            // el mismo valor se usa como numero y como documento
            String numero = rs.getString(jkrf95c("", 59));
            datosNomina.setNumero(numero);
            datosNomina.setNDoc(numero);
            datosNomina.setPrimApe(rs.getString(jkrf95c("", 59)));
            datosNomina.setPrimNom(rs.getString(jkrf95c("", 59)));
            datosNomina.setFecNac(rs.getString(jkrf95c("", 59)));
            datosNomina.setSexo(rs.getInt(jkrf95c("", 59)));
            datosNomina.setNacionalidad(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoDoc(rs.getString(jkrf95c("", 59)));
            datosNomina.setCodPais(rs.getInt(jkrf95c("", 59)));
            datosNomina.setAcumLab(rs.getInt(jkrf95c("", 59)));
            datosNomina.setFecIni(rs.getString(jkrf95c("", 59)));
            datosNomina.setSegSalud(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoRem(rs.getInt(jkrf95c("", 59)));
            datosNomina.setHorasXSem(rs.getInt(jkrf95c("", 59)));
            datosNomina.setVinculoFunc(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodExon(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodEspe(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodBaja(rs.getInt(jkrf95c("", 59)));
            datosNomina.setFecBaja(rs.getString(jkrf95c("", 59)));
            datosNomina.setCodLocal(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodConcepto(rs.getInt(jkrf95c("", 59)));
            datosNomina.setMonto(rs.getDouble(jkrf95c("", 59)));
            datosNomina.setNombreGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setDirecGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setContactoGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setEmailGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setTelefonoGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setVersionSistema(rs.getString(jkrf95c("", 59)));
            datosNomina.setDiasTrab(rs.getInt(jkrf95c("", 59)));
            datosNomina.setHsTrab(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodCatBPS(rs.getInt(jkrf95c("", 59)));
            datosNomina.setNroObra(rs.getString(jkrf95c("", 59)));
            datosNomina.setJornal(rs.getDouble(jkrf95c("", 59)));
            datosNomina.setOtrasRem(rs.getDouble(jkrf95c("", 59)));

            listaNominas.add(datosNomina);
        }
        this.cerrarConexion();
        return listaNominas;
    }

    public ArrayList<DatosNominaGuardar> getNomina(int id, String nEmpresa, String cargo) throws SQLException {
        ArrayList<DatosNominaGuardar> listaNominas = new ArrayList<DatosNominaGuardar>();
        String sqlCargo = "";
        sqlCargo = jkrf95c("", 59) + cargo;
        this.conectar();
        String sql = jkrf95c("", 59) + nEmpresa
                + jkrf95c("", 59) + cargo
                + jkrf95c("", 59) + sqlCargo + jkrf95c("", 59) + id;

        ResultSet rs = stm.executeQuery(sql);
        while (rs.next()) {
            DatosNominaGuardar datosNomina = new DatosNominaGuardar();
            datosNomina.setNEmp(nEmpresa);
            datosNomina.setNCont(rs.getString(jkrf95c("", 59)));
            datosNomina.setNomEmpresa(rs.getString(jkrf95c("", 59)));
            datosNomina.setDirec(rs.getString(jkrf95c("", 59)));
            datosNomina.setTel(rs.getString(jkrf95c("", 59)));
            datosNomina.setTipoContrib(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoVenc(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCargo(cargo);
            datosNomina.setTotalAPAgar(rs.getDouble(jkrf95c("", 59)));
            datosNomina.setTipoAportacion(rs.getString(jkrf95c("", 59)));
            // el mismo valor se usa como numero y como documento
            String numero = rs.getString(jkrf95c("", 59));
            datosNomina.setNumero(numero);
            datosNomina.setNDoc(numero);
            datosNomina.setPrimApe(rs.getString(jkrf95c("", 59)));
            datosNomina.setPrimNom(rs.getString(jkrf95c("", 59)));
            datosNomina.setFecNac(rs.getString(jkrf95c("", 59)));
            datosNomina.setSexo(rs.getInt(jkrf95c("", 59)));
            datosNomina.setNacionalidad(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoDoc(rs.getString(jkrf95c("", 59)));
            datosNomina.setCodPais(rs.getInt(jkrf95c("", 59)));
            datosNomina.setAcumLab(rs.getInt(jkrf95c("", 59)));
            datosNomina.setFecIni(rs.getString(jkrf95c("", 59)));
            datosNomina.setSegSalud(rs.getInt(jkrf95c("", 59)));
            datosNomina.setTipoRem(rs.getInt(jkrf95c("", 59)));
            datosNomina.setHorasXSem(rs.getInt(jkrf95c("", 59)));
            datosNomina.setVinculoFunc(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodExon(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodEspe(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodBaja(rs.getInt(jkrf95c("", 59)));
            datosNomina.setFecBaja(rs.getString(jkrf95c("", 59)));
            datosNomina.setCodLocal(rs.getInt(jkrf95c("", 59)));
            datosNomina.setCodConcepto(rs.getInt(jkrf95c("", 59)));
            datosNomina.setMonto(rs.getDouble(jkrf95c("", 59)));
            datosNomina.setNombreGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setDirecGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setContactoGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setEmailGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setTelefonoGest(rs.getString(jkrf95c("", 59)));
            datosNomina.setVersionSistema(rs.getString(jkrf95c("", 59)));
            datosNomina.setDiasTrab(rs.getInt(jkrf95c("", 59)));
            datosNomina.setHsTrab(rs.getInt(jkrf95c("", 59)));

            listaNominas.add(datosNomina);
        }
        this.cerrarConexion();
        return listaNominas;

    }
}
