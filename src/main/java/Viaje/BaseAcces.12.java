package Viaje;

import Controladores.CBaseDatos;
import Controladores.CEmpresa;
import Dominio.Aportacion;
import Dominio.Cargo;
import Dominio.Contribuyente;
import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.Grupo;
import Dominio.Sector;
import Dominio.SubGrupo;

import Fabrica.Fabricar;
import java.io.File;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.scene.image.Image;

public class BaseAcces {
    private Statement stm;

    // Empresa
    // Retorna la empresa asociada al codigo (la conexion queda abierta)
    public Empresa getEmpresa(int cod) throws SQLException {

        this.conectar();
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + cod);
        rs.next();
        // Variables
        String nombre = rs.getString(jkrf95c("", 59));
        String razon = rs.getString(jkrf95c("", 59));
        String fax = rs.getString(jkrf95c("", 59));
        String imagen = rs.getString(jkrf95c("", 59));
        String email = rs.getString(jkrf95c("", 59));

        int idDepartamento = rs.getInt(jkrf95c("", 59));
        int idLocalidad = rs.getInt(jkrf95c("", 59));
        Departamento departamento = this.getDepartamento(idDepartamento);
        Localidad localidad = this.getLocalidad(idLocalidad);

        String calle = rs.getString(jkrf95c("", 59));
        String telefono = rs.getString(jkrf95c("", 59));

        // fecha
        String fecha = rs.getString(jkrf95c("", 59));
        Fecha fechaA = new Fecha();
        fechaA = fechaA.cambioAFecha(fecha);

        int idContribuyente = rs.getInt(jkrf95c("", 59));
        int idAportacion = rs.getInt(jkrf95c("", 59));
        int diaPago = rs.getInt(jkrf95c("", 59));

        Aportacion aportacion = getAportacion(idAportacion);
        Contribuyente contribuyente = this.getContribuyente(idContribuyente, idAportacion);
        // Variables
        String nombr = rs.getString(jkrf95c("", 59));
        String nombreLabo = rs.getString(jkrf95c("", 59));
        String direccionEmpresa = rs.getString(jkrf95c("", 59));
        // Agrego la empresa al sistema
        Empresa empresa = CEmpresa.getInstance().crearEmpresa(cod, nombre, email, razon, fax, nombreLabo, telefono, departamento, localidad, calle, direccionEmpresa, fechaA, aportacion, contribuyente, nombr, imagen);
        empresa.setDiaPago(diaPago);
        empresa.setGrupos(getGrupos(cod));
        empresa.setSectores(getSectores(cod));
        empresa.setCargos(this.getCargos(cod));
        empresa.setImagen(cargoImagen(imagen));
        return empresa;
    } // getEmpresa

    public ArrayList<Empresa> getEmpresas(String id) throws SQLException {

        this.conectar();
        ArrayList<Empresa> lista = new ArrayList<Empresa>();
        Empresa empresa = null;
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id + jkrf95c("", 59));
        while (rs.next()) {
            int cod = rs.getInt(jkrf95c("", 59));
            // Variables
            String nombre = rs.getString(jkrf95c("", 59));
            String razon = rs.getString(jkrf95c("", 59));
            String fax = rs.getString(jkrf95c("", 59));
            String imagen = rs.getString(jkrf95c("", 59));
            String email = rs.getString(jkrf95c("", 59));

            int idDepartamento = rs.getInt(jkrf95c("", 59));
            int idLocalidad = rs.getInt(jkrf95c("", 59));
            Departamento departamento = this.getDepartamento(idDepartamento);
            Localidad localidad = this.getLocalidad(idLocalidad);

            String calle = rs.getString(jkrf95c("", 59));
            String telefono = rs.getString(jkrf95c("", 59));

            // fecha
            String fechaA = rs.getString(jkrf95c("", 59));
            Fecha fechaA1 = new Fecha();
            fechaA1 = fechaA1.cambioAFecha(fechaA);

            int idContribuyente = rs.getInt(jkrf95c("", 59));
            int idAportacion = rs.getInt(jkrf95c("", 59));

            Aportacion temat = getAportacion(idAportacion);
            Contribuyente contri = this.getContribuyente(idContribuyente, idAportacion);
            // Variables
            String nombr = rs.getString(jkrf95c("", 59));
            String nombreLabo = rs.getString(jkrf95c("", 59));
            String direccionEmpresa = rs.getString(jkrf95c("", 59));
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

    public List<Empresa> getEmpresas() throws SQLException {

        Fabricar.getInstance().setTipoBasedatos(0);

        this.conectar();
        List<Empresa> lista = new ArrayList<>();
        Empresa empresa = null;
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int cod = rs.getInt(jkrf95c("", 59));
            // Variables
            String nombre = rs.getString(jkrf95c("", 59));
            String razon = rs.getString(jkrf95c("", 59));
            String fax = rs.getString(jkrf95c("", 59));
            String imagen = rs.getString(jkrf95c("", 59));
            String email = rs.getString(jkrf95c("", 59));

            int idDepartamento = rs.getInt(jkrf95c("", 59));
            int idLocalidad = rs.getInt(jkrf95c("", 59));
            Departamento departamento = this.getDepartamento(idDepartamento);
            Localidad localidad = this.getLocalidad(idLocalidad);

            String calle = rs.getString(jkrf95c("", 59));
            String telefono = rs.getString(jkrf95c("", 59));

            // fecha
            String fecha = rs.getString(jkrf95c("", 59));
            Fecha fechaA = new Fecha();
            fechaA = fechaA.cambioAFecha(fecha);

            int idContribuyente = rs.getInt(jkrf95c("", 59));
            int idAportacion = rs.getInt(jkrf95c("", 59));

            Aportacion aportacion = getAportacion(idAportacion);
            Contribuyente contribuyente = this.getContribuyente(idContribuyente, idAportacion);
            // Variables
            String nombr = rs.getString(jkrf95c("", 59));
            String nombreLabo = rs.getString(jkrf95c("", 59));
            String direccionEmpresa = rs.getString(jkrf95c("", 59));
            int diaPago = rs.getInt(jkrf95c("", 59));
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
        this.conectar();
        List<SubGrupo> lista = new ArrayList<>();
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59));
        SubGrupo subgrunu = null;
        while (rs.next()) {
            String codigo = rs.getString(jkrf95c("", 59));
            int idSubGrupo = rs.getInt(jkrf95c("", 59));
            String nombreSB = rs.getString(jkrf95c("", 59));
            int idGrupo = rs.getInt(jkrf95c("", 59));

            subgrunu = new SubGrupo(idSubGrupo, nombreSB, idGrupo);
            subgrunu.setCodigo(codigo);

            lista.add(subgrunu);
        }
        this.cerrarConexion();
        return lista;
    }

    // getSubGrupos
    public List<dataGrupo> getGrupos(int idEmpresa) throws SQLException {
        List<dataGrupo> lista = new ArrayList<>();

        this.conectar();
        Grupo grupo = null;

        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + idEmpresa);
        while (rs.next()) {
            try {
                int idGrupo = rs.getInt(jkrf95c("", 59));
                grupo = this.getGrupo(idGrupo);
                int idSubGrupo = rs.getInt(jkrf95c("", 59));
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
        List<Grupo> lista = FXCollections.observableArrayList();
        this.conectar();

        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            Grupo gru = new Grupo();
            int idGrupo = rs.getInt(jkrf95c("", 59));
            gru.setID(idGrupo);
            String nombre = rs.getString(jkrf95c("", 59));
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
        List<SubGrupo> lista = new ArrayList<>();
        this.conectar();
        SubGrupo subgru = null;

        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id);
        while (rs.next()) {
            subgru = new SubGrupo();
            subgru.setIdG(id);
            int idSubGrupo = rs.getInt(jkrf95c("", 59));
            String codigo = rs.getString(jkrf95c("", 59));
            String nombre = rs.getString(jkrf95c("", 59));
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
        Grupo gru = new Grupo();
        this.conectar();
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id);
        if (rs.next()) {
            gru.setID(id);
            String nombre = rs.getString(jkrf95c("", 59));
            gru.setNombre(nombre);
            gru.setSubGrupos(this.getSubrupos(id));
        }
        this.cerrarConexion();
        return gru;
    }

    // getGrupo
    // Buscar un subgrupo
    public SubGrupo getSubGrupo(int id) throws SQLException {
        SubGrupo subgru = new SubGrupo();
        this.conectar();
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id);
        if (rs.next()) {
            subgru.setID(id);
            String nombre = rs.getString(jkrf95c("", 59));
            subgru.setNombre(nombre);
            // codigo de subgrupo
            String codigo = rs.getString(jkrf95c("", 59));
            subgru.setCodigo(codigo);

            int idG = rs.getInt(jkrf95c("", 59));
            subgru.setGrupo(idG);

        }
        this.cerrarConexion();
        return subgru;
    }

    // getSubGrupo
    public ArrayList<Sector> getSectores(int id) throws SQLException {
        ArrayList<Sector> sectores = new ArrayList<Sector>();
        this.conectar();
        Empresa empresa = CEmpresa.getInstance().getEmpresa(id);
        Sector sector = null;
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id);

        while (rs.next()) {
            int idsector = rs.getInt(jkrf95c("", 59));
            String descripcion = rs.getString(jkrf95c("", 59));

            sector = new Sector(descripcion, empresa);
            sector.setId(idsector);
            sector.setEmpresa(empresa);
            sectores.add(sector);
        }
        this.cerrarConexion();
        return sectores;
    }

    public void agregoSector(Sector sec) {

        int id = sec.getEmpresa().getCodigo();
        try {
            this.conectar();
            String sql = jkrf95c("", 59);
            sql += jkrf95c("", 59) + sec.getId();
            sql += jkrf95c("", 59) + sec.getDescripcion();
            sql += jkrf95c("", 59) + id + jkrf95c("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Cargos para la aportacion
    // De Construccion
    public ArrayList<Cargo> getCargosConstru(int id) throws SQLException {
        Fabricar.getInstance().setTipoBasedatos(1);
        ArrayList<Cargo> list = new ArrayList<Cargo>();
        this.conectar();
        String letras = "";
        Cargo cargo = null;
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59));
        Empresa em = CEmpresa.getInstance().getEmpresa(id);
        while (rs.next()) {
            int idCargo = rs.getInt(jkrf95c("", 59));
            letras = rs.getString(jkrf95c("", 59));
            double laudo = rs.getDouble(jkrf95c("", 59));
            cargo = new Cargo(idCargo, letras);
            cargo.setEmpresa(em);
            cargo.setLaudo(laudo);
            list.add(cargo);
        }
        this.cerrarConexion();
        Fabricar.getInstance().setTipoBasedatos(0);
        return list;
    }

    public ArrayList<Cargo> getCargos(int id) throws SQLException {
        ArrayList<Cargo> list = new ArrayList<>();
        this.conectar();
        Cargo cargo = null;
        ResultSet rs = this.stm.executeQuery(jkrf95c("", 59) + id);
        Empresa em = CEmpresa.getInstance().getEmpresa(id);
        while (rs.next()) {
            int idCargo = rs.getInt(jkrf95c("", 59));
            String letras = rs.getString(jkrf95c("", 59));
            double laudo = rs.getDouble(jkrf95c("", 59));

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
        try {
            this.conectar();
            String sql = jkrf95c("", 59);
            sql += jkrf95c("", 59) + Empre;
            sql += jkrf95c("", 59) + cargo;
            sql += jkrf95c("", 59) + des;
            sql += jkrf95c("", 59) + grup + jkrf95c("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void agregoCargo(Cargo cargo) {
        try {
            this.conectar();
            String sql = jkrf95c("", 59);
            sql += jkrf95c("", 59) + cargo.getID();
            sql += jkrf95c("", 59) + cargo.getDescripcion();
            sql += jkrf95c("", 59) + cargo.getEmpresa().getCodigo() + jkrf95c("", 59);
            this.stm.executeUpdate(sql);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
