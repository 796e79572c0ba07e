package Viaje;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.MultiIngreso;
import Dominio.Beneficiario.Otras;
import Dominio.Usuario;
import Dominio.Val;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces {

    private Statement stm;

    private Connection conn;

    private void borroLiquidaciones(int persona)
    {
        try {
            String sql = jkrf95c("", 59) + persona;

            stm.executeUpdate(sql);

        }
        catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }

    }

    //borra la empresa
    public boolean borroEmpresa(int empresa) {
        try {
            conectar();
            String sql = jkrf95c("", 59) + empresa;

            stm.executeUpdate(sql);

            cerrarConexion();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
            return false;
        }
    }

    public void borroTabla(String tabla, String campo, int codigo) {
        try {
            conectar();
            String sql = jkrf95c("", 59)
                    + tabla + jkrf95c("", 59) + campo + jkrf95c("", 59)  + codigo;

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
            String sql = jkrf95c("", 59) + tabla;
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            
            cerrarConexion();
        }
    }

    public void guardoCategorias(ArrayList<String> categorias, int cpu) throws SQLException {
        String tabla = jkrf95c("", 59) ;
        String campo = jkrf95c("", 59);
        borroTabla(tabla,campo,cpu);
        int i = 0;

        conectar();

        while (categorias.size() > i) {
            String sql = jkrf95c("", 59)
                    + jkrf95c("", 59) + i + jkrf95c("", 59)
                    + categorias.get(i) + jkrf95c("", 59);

            sql += cpu + jkrf95c("", 59);

            stm.executeUpdate(sql);
            i++;
        }
        cerrarConexion();
    }

    public ArrayList<String> getCateroiasCPU(int cpu) throws SQLException {
        ArrayList<String> cat = new ArrayList<String>();
        conectar();
        Statement s = null;
        s = stm;
        String sql = jkrf95c("", 59)  + cpu;
        ResultSet rs = s.executeQuery(sql);

        while (rs.next()) {
            int c = rs.getInt(jkrf95c("", 59));
            String t = rs.getString(jkrf95c("", 59));
            String ct = c + jkrf95c("", 59) + t;

            cat.add(ct);

        }
        cerrarConexion();

        return cat;
    }

    public void guardoBeneficiarios(ArrayList<Beneficiario> ben, int persona) throws SQLException {
        String tabla = jkrf95c("", 59);
        String campo = jkrf95c("", 59);
        borroTabla(tabla, campo, persona);

        for (int i = 0; ben.size() > i; i++) {

            Beneficiario b = ben.get(i);
            guardoBeneficiario(b);
        }

    }

    public void guardoBeneficiario(Beneficiario b) throws SQLException {
        conectar();

        if (b.getTipo() == 0) {
            Conyuge c = (Conyuge) b;

            String sql = jkrf95c("", 59) + jkrf95c("", 59) + c.getPersona().getId() + jkrf95c("", 59) + c.getTipo() + jkrf95c("", 59);

            sql += c.getId() + jkrf95c("", 59) + c.getTipoRubro().getId() + jkrf95c("", 59);
            sql += c.getTipoDeduccion().getId() + jkrf95c("", 59) + c.getDesde() + jkrf95c("", 59);
            sql += c.getPresentacion() + jkrf95c("", 59) + c.getCausalBaja() + jkrf95c("", 59);
            sql += c.getHasta() + jkrf95c("", 59) + c.getDadoBaja() + jkrf95c("", 59);
            sql += c.getTipoDoc() + jkrf95c("", 59) + c.getDoc() + jkrf95c("", 59);
            sql += c.getNombre() + jkrf95c("", 59) + c.getApellido() + jkrf95c("", 59);
            sql += c.getNacionalidad() + jkrf95c("", 59) + c.getSexo() + jkrf95c("", 59);
            sql += c.getNacimiento() + jkrf95c("", 59) + c.getPais().getId() + jkrf95c("", 59);
            stm.executeUpdate(sql);

        }
        if (b.getTipo() == 1) {
            Hijo h = (Hijo) b;
            String sql = jkrf95c("", 59) + jkrf95c("", 59) + h.getPersona().getId() + jkrf95c("", 59) + h.getTipo() + jkrf95c("", 59);

            sql += h.getId() + jkrf95c("", 59) + h.getTipoRubro().getId() + jkrf95c("", 59);
            sql += h.getTipoDeduccion().getId() + jkrf95c("", 59) + h.getDesde() + jkrf95c("", 59);
            sql += h.getPresentacion() + jkrf95c("", 59) + h.getCausalBaja() + jkrf95c("", 59);
            sql += h.getHasta() + jkrf95c("", 59) + h.getDadoBaja() + jkrf95c("", 59);
            sql += h.getTipoDoc() + jkrf95c("", 59) + h.getDoc() + jkrf95c("", 59);
            sql += h.getNombre() + jkrf95c("", 59) + h.getApellido() + jkrf95c("", 59);
            sql += h.getNacionalidad() + jkrf95c("", 59) + h.getSexo() + jkrf95c("", 59);
            sql += h.getNacimiento() + jkrf95c("", 59) + h.getPais().getId() + jkrf95c("", 59);

            sql += h.getRelacionFilial().getId() + jkrf95c("", 59) + h.getCausal() + jkrf95c("", 59);
            sql += h.getMonto() + jkrf95c("", 59) + h.getCodRegimen().getId() + jkrf95c("", 59);
            stm.executeUpdate(sql);
        }
        if (b.getTipo() == 2) {
            Otras o = (Otras) b;

            String sql = jkrf95c("", 59) + jkrf95c("", 59) + o.getPersona().getId() + jkrf95c("", 59) + o.getTipo() + jkrf95c("", 59);

            sql += o.getId() + jkrf95c("", 59) + o.getTipoRubro().getId() + jkrf95c("", 59);
            sql += o.getTipoDeduccion().getId() + jkrf95c("", 59) + o.getDesde() + jkrf95c("", 59);
            sql += o.getPresentacion() + jkrf95c("", 59) + o.getCausalBaja() + jkrf95c("", 59);
            sql += o.getHasta() + jkrf95c("", 59) + o.getDadoBaja() + jkrf95c("", 59);

            sql += o.getMonto() + jkrf95c("", 59);
            stm.executeUpdate(sql);
        }
        if (b.getTipo() == 3) {
            MultiIngreso mi = (MultiIngreso) b;

            String sql = jkrf95c("", 59) + jkrf95c("", 59) + mi.getPersona().getId() + jkrf95c("", 59) + mi.getTipo() + jkrf95c("", 59);

            sql += mi.getId() + jkrf95c("", 59) + mi.getTipoRubro().getId() + jkrf95c("", 59);
            sql += mi.getTipoDeduccion().getId() + jkrf95c("", 59) + mi.getDesde() + jkrf95c("", 59);
            sql += mi.getPresentacion() + jkrf95c("", 59) + mi.getCausalBaja() + jkrf95c("", 59);
            sql += mi.getHasta() + jkrf95c("", 59) + mi.getDadoBaja() + jkrf95c("", 59);

            stm.executeUpdate(sql);
        }
        cerrarConexion();
    }

    //actualiza un registro con los campos dado
    private boolean Actualizar_Registro(String[] campos, String sql) {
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

    public boolean actualizoUsuario(Usuario u) {
        String[] valores = new String[2];

        valores[0] = u.getClave();
        valores[1] = u.getId() + "";

        String sql = jkrf95c("", 59);

        boolean ok = Actualizar_Registro(valores, sql);
        return ok;
    }

    public void agregoUsuario(Usuario usuario) throws SQLException {
        conectar();

        Statement s = null;
        
        String sql = jkrf95c("", 59);
        sql += jkrf95c("", 59) + usuario.getUsuario() + jkrf95c("", 59) + usuario.getClave() + jkrf95c("", 59);
        sql += usuario.getNombre() + jkrf95c("", 59) + usuario.getApellido() + jkrf95c("", 59) + usuario.getTipo() + jkrf95c("", 59);
        s = stm;

        s.executeUpdate(sql);

        cerrarConexion();
    }

    public boolean existeUsuario(String usuario, String clave) throws SQLException {
        conectar();
        boolean b = false;
        Statement s = null;

        s = stm;
        String sql = jkrf95c("", 59);

        ResultSet rs = s.executeQuery(sql);
        while (rs.next()&&b==false) {

            if (rs.getString(jkrf95c("", 59)).equals(usuario)) {
                if (rs.getString(jkrf95c("", 59)).equals(clave)) {
                    b = true;
                }
            }

        }

        cerrarConexion();
        return b;
    }

    public boolean existeTabla(String tabla) {
        boolean b = false;

        try {
            conectar();
            Statement s = null;
            s = stm;

            ResultSet rs = s.executeQuery(jkrf95c("", 59) + tabla);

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
            String sql = jkrf95c("", 59);
            sql += jkrf95c("", 59) + 0 + jkrf95c("", 59) + t.getSerial() + jkrf95c("", 59) + t.getMac() + jkrf95c("", 59);
            sql += t.getIni().toString() + jkrf95c("", 59) + t.getFin().toString() + jkrf95c("", 59);
            sql += t.getTipo() + jkrf95c("", 59);
            s = stm;

            s.executeUpdate(sql);

            cerrarConexion();
        }
    }

    /**
     * guarda un valor nuevo
     */
    public void guardoValorNuevo(Val t) throws SQLException {

        Val ov = getValidacion();

        if (ov != null) {
            conectar();
            Statement s = null;
            String sql = jkrf95c("", 59);
            sql += jkrf95c("", 59) + t.getSerial() + jkrf95c("", 59) + t.getMac() + jkrf95c("", 59);
            sql += t.getIni() + jkrf95c("", 59) + t.getFin() + jkrf95c("", 59);
            sql += t.getTipo() + jkrf95c("", 59);

            s = stm;

            s.executeUpdate(sql);

            cerrarConexion();
        }
    }

    public void guardoUltimoAcceso(Date fecha, String usuario) throws SQLException {

        conectar();

        Statement s = null;
        String sql = "";
        sql += jkrf95c("", 59) + fecha + jkrf95c("", 59) + usuario + jkrf95c("", 59);
        s = stm;
        s.executeUpdate(sql);

        cerrarConexion();
    }

}
