package Viaje;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Usuario;
import Dominio.Val;

import Fabrica.Fabricar;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

public class BaseAcces {

    private ConexionPadre con;

    private Statement stm;

    public boolean actualizarFoto(String path, int idRegistro, int idEmpresa) throws SQLException {
        boolean band = false;
        if (path != null) {
            conectar();
            String extension = "";
            if (path.endsWith(jkrf95c("", 59))) {
                extension = jkrf95c("", 59);
            }
            if (path.endsWith(jkrf95c("", 59))) {
                extension = jkrf95c("", 59);
            }
            if (path.endsWith(jkrf95c("", 59))) {
                extension = jkrf95c("", 59);
            }
            if (path.endsWith(jkrf95c("", 59))) {
                extension = jkrf95c("", 59);
            }
            FileInputStream fis = null;
            try {
                File file = new File(path);
                fis = new FileInputStream(file);
                PreparedStatement pstm = con.conectar().prepareStatement(jkrf95c("", 59));
                pstm.setBinaryStream(1, fis, (int) (file.length()));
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

    public boolean hayMac(String mac) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + mac + jkrf95c("", 59));
        boolean ret = rs.next();
        cerrarConexion();
        return ret;
    }

    public void actualizoFechaImpresion(Fecha fecha, int idPersona, boolean band) throws SQLException {
        Empresa e = Fabricar.getInstance().getEmpresa();
        int estado = 0;
        if (band) {
            estado = 1;
        }
        conectar();
        stm.executeUpdate(jkrf95c("", 59) + idPersona + jkrf95c("", 59) + estado + jkrf95c("", 59) + e.getCodigo());
        cerrarConexion();
    }

    public void agregoPrimaryKey(String atributo, String tabla) throws SQLException {
        conectar();
        String primaryKey = jkrf95c("", 59) + atributo + jkrf95c("", 59) + tabla + jkrf95c("", 59);
        stm.executeUpdate(primaryKey);
        cerrarConexion();
    }

    public void agregoColumnaAtabla(String atributo, String tabla) throws SQLException {
        conectar();
        try {
            String verificar = jkrf95c("", 59) + tabla + jkrf95c("", 59) + atributo;
            stm.executeQuery(verificar);
        } catch (SQLException ex) {
            // the check query failed, so the column is added
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            String nRegigstro = jkrf95c("", 59) + atributo + jkrf95c("", 59) + tabla + jkrf95c("", 59);
            stm.executeUpdate(nRegigstro);
            cerrarConexion();
        }
        cerrarConexion();
    }

    public void actualizoEmpresa(Empresa nueva) throws SQLException {
        conectar();
        String cadena1 = jkrf95c("", 59) + nueva.getNombre() + jkrf95c("", 59) + nueva.getDireccion() + jkrf95c("", 59) + nueva.getTelefono() + jkrf95c("", 59) + nueva.getPath() + jkrf95c("", 59) + nueva.getMail() + jkrf95c("", 59) + nueva.getDepto().getId() + jkrf95c("", 59) + nueva.getLocalidad().getId() + jkrf95c("", 59) + nueva.getRUT() + jkrf95c("", 59) + nueva.getNroMTSS() + jkrf95c("", 59) + nueva.getFechaInscripcion() + jkrf95c("", 59) + nueva.getTipoContribuyente().getIdContri() + jkrf95c("", 59) + nueva.getTipoAportacion().getID() + jkrf95c("", 59) + nueva.getContacto() + jkrf95c("", 59) + nueva.getNroBPS() + jkrf95c("", 59) + nueva.getNroBSE() + jkrf95c("", 59) + nueva.getCodigo();
        stm.executeUpdate(cadena1);
        cerrarConexion();
        borroSubGrupos(nueva);
        agregoGrSGr(nueva);

    }

    public void actualizoLogo(Empresa nueva) {

        Val user = Fabricar.getInstance().getRegistro();

        if (nueva.getImagen() != null) {
            try {
                Fabricar.getInstance().setTipoBasedatos(1);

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

    public boolean hayLogoEmpresa(int idRegistro, int idEmpresa) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + idRegistro + jkrf95c("", 59) + idEmpresa + "");
        boolean hay = rs.next();
        cerrarConexion();
        return hay;

    }

    public boolean hayLiquidacion(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + anio + jkrf95c("", 59) + mes + jkrf95c("", 59) + idPersona + jkrf95c("", 59));
        boolean existe = rs.next();
        cerrarConexion();
        return existe;
    }

    public double[] getMontosLiquidacion(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        double[] retorno = new double[2];
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + anio + jkrf95c("", 59) + mes + jkrf95c("", 59) + idPersona + jkrf95c("", 59));
        if (rs.next()) {
            retorno[0] = rs.getDouble(jkrf95c("", 59));
            retorno[1] = rs.getDouble(jkrf95c("", 59));
        }
        cerrarConexion();
        return retorno;
    }

    public double getMontoAguinaldoGuardado(Persona persona, Fecha fechaIngreso) throws SQLException {
        conectar();
        double retorno = 0;
        fechaIngreso.toString();
        int idPersona = persona.getId();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + fechaIngreso + jkrf95c("", 59) + idPersona + jkrf95c("", 59));
        if (rs.next()) {
            retorno = rs.getDouble(jkrf95c("", 59));
        }
        cerrarConexion();
        return retorno;
    }

    public Fecha getFechaPagoLiq(int idPersona, Fecha fecha) throws SQLException {
        conectar();
        String f = fecha.toString();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + f + jkrf95c("", 59) + idPersona + "");
        rs.next();
        String fechastring = rs.getString(jkrf95c("", 59));
        Fecha nueva = new Fecha().cambioAFecha(fechastring);
        cerrarConexion();
        return nueva;
    }

    public ArrayList<Usuario> getUsuarios() throws SQLException {
        ArrayList<Usuario> lista = new ArrayList<>();
        conectar();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            Usuario nuevo = new Usuario();
            nuevo.setId(rs.getInt(jkrf95c("", 59)));
            nuevo.setUsuario(rs.getString(jkrf95c("", 59)));
            nuevo.setClave(rs.getString(jkrf95c("", 59)));
            nuevo.setApellido(rs.getString(jkrf95c("", 59)));
            nuevo.setNombre(rs.getString(jkrf95c("", 59)));
            lista.add(nuevo);
        }
        cerrarConexion();
        return lista;
    }

    public Usuario getUsuario(int id) throws SQLException {

        conectar();
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + id);
        rs.next();
        int idUser = rs.getInt(jkrf95c("", 59));
        String apellido = rs.getString(jkrf95c("", 59));
        String nombre = rs.getString(jkrf95c("", 59));
        int tipo = rs.getInt(jkrf95c("", 59));
        String user = rs.getString(jkrf95c("", 59));
        String clave = rs.getString(jkrf95c("", 59));
        Usuario nuevo = new Usuario(user, clave, apellido, nombre);
        nuevo.setTipo(tipo);
        nuevo.setId(idUser);
        cerrarConexion();
        return nuevo;

    }

    public Usuario getUsuario(String userName, String clave) throws SQLException {

        conectar();
        int tipo;
        Usuario nuevo = new Usuario();
        String sql = quitarComilla(jkrf95c("", 59), false, true) + "?" + quitarComilla(jkrf95c("", 59), true, true) + "?" + quitarComilla(jkrf95c("", 59), true, false);
        PreparedStatement pstm = con.conectar().prepareStatement(sql);
        pstm.setString(1, userName);
        pstm.setString(2, clave);
        ResultSet rs = pstm.executeQuery();
        rs.next();
        int idUser = rs.getInt(jkrf95c("", 59));
        String apellido = rs.getString(jkrf95c("", 59));
        String nombre = rs.getString(jkrf95c("", 59));
        tipo = rs.getInt(jkrf95c("", 59));
        nuevo = new Usuario(userName, clave, apellido, nombre);
        nuevo.setTipo(tipo);
        nuevo.setId(idUser);
        cerrarConexion();
        return nuevo;
    }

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

    public List<Concepto_Aux> getConceptosAux(int idPersona, int mes, String anio) throws SQLException {
        conectar();
        List<Concepto_Aux> lista = FXCollections.observableArrayList();
        anio.split(jkrf95c("", 59));
        ResultSet rs = stm.executeQuery(jkrf95c("", 59) + anio + jkrf95c("", 59) + mes + jkrf95c("", 59) + idPersona + jkrf95c("", 59));
        while (rs.next()) {
            int gAux = rs.getInt(jkrf95c("", 59));
            int idConcepto = rs.getInt(jkrf95c("", 59));
            String fecha = rs.getString(jkrf95c("", 59));
            double parcial = rs.getDouble(jkrf95c("", 59));
            double valor = rs.getDouble(jkrf95c("", 59));
            String descripcion = rs.getString(jkrf95c("", 59));
            String formula = rs.getString(jkrf95c("", 59));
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

}
