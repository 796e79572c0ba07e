package Viaje;
import Dominio.Aportacion;
import Dominio.Banco;
import Dominio.Contrato;
import Dominio.Contribuyente;
import Dominio.Datos.Departamento;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.FormaPago;
import Dominio.TipoContrato;
import Dominio.TipoRemuneracion;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces {
    private ConexionPadre con;
    private Statement stm;

    public TipoRemuneracion getTipoRemunera(int pID) throws SQLException {
        conectar();
        TipoRemuneracion tipo = null;
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + pID);
        rs.next();
        String tipoNombre = rs.getString(jkrf95c("", 59));
        int valor = rs.getInt(jkrf95c("", 59));
        int vpor = rs.getInt(jkrf95c("", 59));
        tipo = new TipoRemuneracion(pID, tipoNombre, valor, vpor);
        cerrarConexion();
        return tipo;
    }

    public TipoContrato getTipoContrato(int pID) throws SQLException {
        conectar();
        TipoContrato tipo = null;
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + pID);
        rs.next();
        String tipoNombre = rs.getString(jkrf95c("", 59));
        int limJorna = rs.getInt(jkrf95c("", 59));
        int base = rs.getInt(jkrf95c("", 59));
        tipo = new TipoContrato(pID, tipoNombre, base, limJorna);
        cerrarConexion();
        return tipo;
    }

    public ArrayList<Banco> getBancos() throws SQLException {
        conectar();
        ResultSet rs = null;
        ArrayList<Banco> bancos = new ArrayList<>();
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int Id = rs.getInt(jkrf95c("", 59));
            String tipoNombre = rs.getString(jkrf95c("", 59));
            boolean activo = rs.getBoolean(jkrf95c("", 59));
            String Direccion = rs.getString(jkrf95c("", 59));
            String Telefono = rs.getString(jkrf95c("", 59));
            bancos.add(new Banco(Id, tipoNombre, activo, Direccion, Telefono));
        }
        cerrarConexion();
        return bancos;
    }

    public ArrayList<FormaPago> getFormaPago() throws SQLException {
        conectar();
        ResultSet rs;
        ArrayList<FormaPago> pagoForm = new ArrayList<>();
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {
            FormaPago body = new FormaPago(rs2.getInt(jkrf95c("", 59)), rs2.getString(jkrf95c("", 59)), rs2.getBoolean(jkrf95c("", 59)));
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
        rs = stm1.executeQuery(jkrf95c("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {

        }
        cerrarConexion();
        return listaContrato;
    }

    public Departamento getDepartamento(int pID) throws SQLException {
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + pID);
        rs.next();
        String nombre = rs.getString(jkrf95c("", 59));
        Departamento tipo = new Departamento(pID, nombre, null);
        cerrarConexion();
        return tipo;
    }

    public Localidad getLocalidad(int pID) throws SQLException {
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + pID);
        rs.next();
        String nombre = rs.getString(jkrf95c("", 59));
        int idLocalidad = rs.getInt(jkrf95c("", 59));
        Localidad tipo = new Localidad(pID, nombre);
        cerrarConexion();// Si no hacemos esto la coneccion se guarda
        return tipo;
    }

    public Pais getPais(int pID) throws SQLException {
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + pID);
        rs.next();
        String Name = rs.getString(jkrf95c("", 59));
        String Cod = rs.getString(jkrf95c("", 59));
        int Moneda = rs.getInt(jkrf95c("", 59));
        Pais tipo = new Pais(pID, Name, Moneda, Cod);
        return tipo;
    }

    public boolean agregoEmpresa(Empresa emp) {
        try {
            conectar();
            //Statement aqui va a ejecutar el executeUpdate para registrar una nueva compañia.
            stm.executeUpdate(new StringBuilder().append(jkrf95c("", 59)).append(jkrf95c("", 59)).append(emp.getCodigo()).append(jkrf95c("", 59)).append(emp.getNombre()).append(jkrf95c("", 59)).append(emp.getDireccion()).append(jkrf95c("", 59)).append(emp.getTelefono()).append(jkrf95c("", 59)).append(emp.getPath()).append(jkrf95c("", 59)).append(emp.getMail()).append(jkrf95c("", 59)).append(emp.getDepto().getId()).append(jkrf95c("", 59)).append(emp.getLocalidad().getId()).append(jkrf95c("", 59)).append(emp.getRUT()).append(jkrf95c("", 59)).append(emp.getNroMTSS()).append(jkrf95c("", 59)).append(emp.getFechaInscripcion()).append(jkrf95c("", 59)).append(emp.getTipoContribuyente().getIdContri()).append(jkrf95c("", 59)).append(emp.getTipoAportacion().getID()).append(jkrf95c("", 59)).append(emp.getContacto()).append(jkrf95c("", 59)).append(emp.getNroBPS()).append(jkrf95c("", 59)).append(emp.getNroBSE()).append(jkrf95c("", 59)).toString());
            con.cerrarConeccion();
            agregoGrSGr(emp);
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public void agregoGrSGr(Empresa undato) throws SQLException {
        conectar();
        for (int i = 0; undato.getGrupos().size() > i; i++) {
            dataGrupo dato = (dataGrupo) undato.getGrupos().get(i);// El Dato es un Registro con la Empresa, el grupo y el subgrupo.
            int ID_Sub = dato.getSubGrupo().getID();//buscando el ID del subgrupo.
            String sql_2 = jkrf95c("", 59);
            Statement stm1 = stm;
            stm1.executeUpdate(new StringBuilder().append(sql_2).append(jkrf95c("", 59)).append(undato.getCodigo()).append(jkrf95c("", 59)).append(((dataGrupo) undato.getGrupos().get(i)).getGrupo().getID()).append(jkrf95c("", 59)).append(ID_Sub).append(jkrf95c("", 59)).toString());
        }
        cerrarConexion();
    }

    /**
     * Obtiene el siguiente OID del tipo indicado y lo deja guardado.
     */
    public int getOID(String tipo) throws SQLException {
        conectar();
        int id = 0;
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(jkrf95c("", 59));
        rs.next();
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        if (tipo.equals(jkrf95c("", 59))) {
            id = rs.getInt(jkrf95c("", 59));
        }
        cerrarConexion();
        id++;//Leer como ++id
        setOid(tipo, id);
        return id;
    }

    public void setOid(String tipo, int oid) throws SQLException {
        conectar();
        String update = jkrf95c("", 59) + tipo + jkrf95c("", 59) + oid + jkrf95c("", 59);
        update += jkrf95c("", 59);
        stm.executeUpdate(update);
        cerrarConexion();
    }

    public void cerrarConexion() {
        con.cerrarConeccion();
    }

    //Obtiene todos los TipoContribuyentes.
    public ArrayList<Contribuyente> getTipoContribuyentes() throws SQLException {
        ArrayList<Contribuyente> listaDoc = new ArrayList<>();
        conectar();
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));
            String nombre = rs.getString(jkrf95c("", 59));
            int aporta = rs.getInt(jkrf95c("", 59));
            Contribuyente doc = new Contribuyente(id, nombre, aporta);
            listaDoc.add(doc);
        }

        cerrarConexion();
        return listaDoc;
    }

    public ArrayList<Aportacion> getTiposAportacion() throws SQLException {
        ArrayList<Aportacion> listaAport = new ArrayList<>();
        conectar();
        Aportacion aporta;
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));
            String name = rs.getString(jkrf95c("", 59));
            aporta = new Aportacion(id, name);
            aporta.setTipoContribuyentes(getContribuyenteDeAporta(id));
            listaAport.add(aporta);
        }
        cerrarConexion();
        return listaAport;
    }

    public Aportacion getAportacion(int id) throws SQLException {
        Aportacion aporta = new Aportacion();
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + id);
        rs.next();
        aporta.setID(rs.getInt(jkrf95c("", 59)));
        aporta.setNombre(rs.getString(jkrf95c("", 59)));
        cerrarConexion();
        return aporta;
    }

    public ArrayList<Contribuyente> getContribuyenteDeAporta(int idAporta) throws SQLException {
        ArrayList<Contribuyente> conAporta = new ArrayList<>();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + idAporta);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));
            int idA = rs.getInt(jkrf95c("", 59));
            String name = rs.getString(jkrf95c("", 59));
            Contribuyente cont = new Contribuyente(id, name, idA);
            conAporta.add(cont);
        }
        Collections.sort(conAporta);
        cerrarConexion();
        return conAporta;

    }

    public Contribuyente getContribuyente(int id, int idA) throws SQLException {
        Contribuyente cont = new Contribuyente();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + id + jkrf95c("", 59) + idA);
        if (rs.next()) {
            cont.setIdContri(rs.getInt(jkrf95c("", 59)));
            cont.setNombre(rs.getString(jkrf95c("", 59)));
            cont.setIdAporta(rs.getInt(jkrf95c("", 59)));
        }
        cerrarConexion();
        return cont;
    }

    public ArrayList<Departamento> getDepartamentos() throws SQLException {
        ArrayList<Departamento> depto = new ArrayList<>();
        conectar();
        ResultSet rs;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59));
        for (ResultSet rs2 = rs; rs2.next();) {
            int id = rs2.getInt(jkrf95c("", 59));
            String name = rs2.getString(jkrf95c("", 59));
            ArrayList<Localidad> localidades = getLocalidades(id);
            depto.add(new Departamento(id, name, localidades));
        }
        cerrarConexion();
        return depto;
    }

    public ArrayList<Localidad> getLocalidades(int idDepto) throws SQLException {
        ArrayList<Localidad> localidades = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        Statement stm1 = stm;
        rs = stm1.executeQuery(jkrf95c("", 59) + idDepto);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));
            String name = rs.getString(jkrf95c("", 59));
            localidades.add(new Localidad(id, name));
        }
        cerrarConexion();// Si no hacemos esto la coneccion se guarda
        return localidades;
    }

    public ArrayList<Pais> getPaises() throws SQLException {
        ArrayList<Pais> listaPais = new ArrayList<>();
        conectar();
        Statement stm1 = stm;
        ResultSet rs = stm1.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int Id = rs.getInt(jkrf95c("", 59));
            String tipoNombre = rs.getString(jkrf95c("", 59));
            int tipoMoneda = rs.getInt(jkrf95c("", 59));
            String tipoCod = rs.getString(jkrf95c("", 59));
            listaPais.add(new Pais(Id, tipoNombre, tipoMoneda, tipoCod));
        }
        cerrarConexion();
        return listaPais;
    }
}
