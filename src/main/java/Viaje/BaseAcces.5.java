package Viaje;

import Dominio.Aguinaldo;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoBanco;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;

import Fabrica.Fabricar;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

public class BaseAcces {

    private ConexionPadre con;
    private Statement stm;

    public List<Concepto> getConceptosLiquidadosMesAnterior(int idPersona, int mesActual) throws SQLException {
        List<Concepto> f = FXCollections.observableArrayList();
        this.conectar();
        String peti = jkrf95c("", 59) + idPersona;
        ResultSet set = this.stm.executeQuery(peti);
        while (set.next()) {
            int idConceto = set.getInt(jkrf95c("", 59));
            f.add(Fabricar.getInstance().getConcepto(idConceto));
        }
        this.cerrarConexion();
        return f;
    }

    public void borroDatosExtrasLiquidacion(int idPersona, String claveFecha, int idConcepto) throws SQLException {
        this.conectar();
        String peti = jkrf95c("", 59) + claveFecha + jkrf95c("", 59) + idPersona + jkrf95c("", 59) + idConcepto;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    public void borroLiquidacion(Persona persona, Fecha fecha, int idEmpresa) throws SQLException {
        this.conectar();
        String peti = jkrf95c("", 59) + fecha.toString() + jkrf95c("", 59) + persona.getId() + jkrf95c("", 59) + idEmpresa + jkrf95c("", 59);
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    public void borroAguinaldo(int idPersona, Fecha fecha) throws SQLException {
        String peti;
        this.conectar();
        fecha.getAnio();
        fecha.getMes();
        String claveFecha = fecha.toString();
        peti = jkrf95c("", 59) + claveFecha + jkrf95c("", 59) + idPersona;
        this.stm.executeUpdate(peti);
        peti = jkrf95c("", 59) + claveFecha + jkrf95c("", 59) + idPersona;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    public void guardoAguinaldo(Aguinaldo aguinaldo) throws SQLException {
        int id = aguinaldo.getIdePer();
        Fecha fecha = aguinaldo.getFecha();
        List<Concepto> f = aguinaldo.getConceptos();
        this.borroAguinaldo(id, fecha);
        this.conectar();
        String peti = jkrf95c("", 59)
                + jkrf95c("", 59) + id
                + jkrf95c("", 59) + fecha.toString()
                + jkrf95c("", 59) + aguinaldo.getHaber()
                + jkrf95c("", 59) + aguinaldo.getDescuentos()
                + jkrf95c("", 59);
        this.stm.executeUpdate(peti);
        for (int x = 0; f.size() > x; x++) {
            peti = jkrf95c("", 59)
                    + jkrf95c("", 59) + id
                    + jkrf95c("", 59) + f.get(x).getId()
                    + jkrf95c("", 59) + fecha.toString()
                    + jkrf95c("", 59) + f.get(x).getMontoAux()
                    + jkrf95c("", 59) + f.get(x).getCantidad()
                    + jkrf95c("", 59) + f.get(x).getNombre()
                    + jkrf95c("", 59) + f.get(x).getFormula()
                    + jkrf95c("", 59);
            this.stm.executeUpdate(peti);
        }
        this.con.cerrarConeccion();
    }

    private void guardoDataBanco(DatoBanco dataBanco) {
    }

    private void guardoLiqudacionMontos(int ide, Persona me, Fecha f, Fecha actual) throws SQLException {
        this.borroMontoLiquidacion(me, f, ide);
        me.getLiquidacion(f).getHaber();
        me.getLiquidacion(f).getDescuentos();
        this.conectar();
        String peti = jkrf95c("", 59)
                + jkrf95c("", 59) + me.getId()
                + jkrf95c("", 59) + f.toString()
                + jkrf95c("", 59) + me.getLiquidacion(f).getHaber()
                + jkrf95c("", 59) + me.getLiquidacion(f).getDescuento()
                + jkrf95c("", 59) + ide
                + jkrf95c("", 59) + actual.toString()
                + jkrf95c("", 59);
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    private void borroMontoLiquidacion(Persona persona, Fecha fecha, int ide) throws SQLException {
        this.conectar();
        String peti = jkrf95c("", 59) + fecha.toString() + jkrf95c("", 59) + persona.getId() + jkrf95c("", 59) + ide;
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    public void borroSubGrupos( Empresa empresa) throws SQLException {
        this.conectar();
        String peti = jkrf95c("", 59) + empresa.getCodigo();
        this.stm.executeUpdate(peti);
        this.cerrarConexion();
    }

    public void actualizoPersona(Persona persona) {
        try {
            this.conectar();
            String peti = "";
            peti = jkrf95c("", 59) + persona.getNombre()
                    + jkrf95c("", 59) + persona.getSdonombre()
                    + jkrf95c("", 59) + persona.getApellido()
                    + jkrf95c("", 59) + persona.getSdoapellido()
                    + jkrf95c("", 59) + persona.getDireccion()
                    + jkrf95c("", 59) + persona.getNacionalidad()
                    + jkrf95c("", 59) + persona.getSexo()
                    + jkrf95c("", 59) + persona.getFechaNac()
                    + jkrf95c("", 59) + persona.getTd().getId()
                    + jkrf95c("", 59) + persona.getPaisDoc().getId()
                    + jkrf95c("", 59) + persona.getDepartamento().getId()
                    + jkrf95c("", 59) + persona.getLocalidad().getId()
                    + jkrf95c("", 59) + persona.getDocumento()
                    + jkrf95c("", 59) + persona.getEstadoCivil().getId()
                    + jkrf95c("", 59) + persona.getMail()
                    + jkrf95c("", 59) + persona.getTelefono()
                    + jkrf95c("", 59) + persona.getGrupo().getGrupo().getID()
                    + jkrf95c("", 59) + persona.getGrupo().getSubGrupo().getID()
                    + jkrf95c("", 59) + persona.getId();
            this.stm.executeUpdate(peti);
            this.cerrarConexion();
        } catch (SQLException e) {
            System.out.println(e);
            this.cerrarConexion();
        }
    }

    public void agregoPersona(Persona persona) {
        try {
            String idSubGrupo;
            idSubGrupo = persona.getGrupo().getGrupo().getID() + jkrf95c("", 59) + persona.getGrupo().getSubGrupo().getID();
            this.conectar();
            String peti = jkrf95c("", 59)
                    + jkrf95c("", 59) + persona.getIdeEmpresa()
                    + jkrf95c("", 59) + persona.getId()
                    + jkrf95c("", 59) + persona.getNombre()
                    + jkrf95c("", 59) + persona.getSdonombre()
                    + jkrf95c("", 59) + persona.getApellido()
                    + jkrf95c("", 59) + persona.getSdoapellido()
                    + jkrf95c("", 59) + persona.getDireccion()
                    + jkrf95c("", 59) + persona.getNacionalidad()
                    + jkrf95c("", 59) + persona.getSexo()
                    + jkrf95c("", 59) + persona.getFechaNac()
                    + jkrf95c("", 59) + persona.getTd().getId()
                    + jkrf95c("", 59) + persona.getPaisDoc().getId()
                    + jkrf95c("", 59) + persona.getDepartamento().getId()
                    + jkrf95c("", 59) + persona.getLocalidad().getId()
                    + jkrf95c("", 59) + persona.getDocumento()
                    + jkrf95c("", 59) + persona.getEstadoCivil().getId()
                    + jkrf95c("", 59) + persona.getMail()
                    + jkrf95c("", 59) + persona.getTelefono()
                    + jkrf95c("", 59) + idSubGrupo
                    + jkrf95c("", 59);
            this.stm.executeUpdate(peti);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void agregoPersonaSGR(Persona persona) {
        try {
            String unSubGrupo = jkrf95c("", 59);
            this.conectar();
            String peti = jkrf95c("", 59)
                    + jkrf95c("", 59) + persona.getIdeEmpresa()
                    + jkrf95c("", 59) + persona.getId()
                    + jkrf95c("", 59) + persona.getNombre()
                    + jkrf95c("", 59) + persona.getSdonombre()
                    + jkrf95c("", 59) + persona.getApellido()
                    + jkrf95c("", 59) + persona.getSdoapellido()
                    + jkrf95c("", 59) + persona.getDireccion()
                    + jkrf95c("", 59) + persona.getNacionalidad()
                    + jkrf95c("", 59) + persona.getSexo()
                    + jkrf95c("", 59) + persona.getFechaNac()
                    + jkrf95c("", 59) + 1
                    + jkrf95c("", 59) + persona.getPaisDoc().getId()
                    + jkrf95c("", 59) + persona.getDepartamento().getId()
                    + jkrf95c("", 59) + persona.getLocalidad().getId()
                    + jkrf95c("", 59) + persona.getDocumento()
                    + jkrf95c("", 59) + persona.getEstadoCivil().getId()
                    + jkrf95c("", 59) + persona.getMail()
                    + jkrf95c("", 59) + persona.getTelefono()
                    + jkrf95c("", 59) + unSubGrupo
                    + jkrf95c("", 59);
            this.stm.executeUpdate(peti);
            this.cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public boolean existeContrato(Fecha f, Persona persona) {

        try {

            int mes = f.getMes();
            int anio = f.getAnio();
            String fecha = jkrf95c("", 59) + mes + jkrf95c("", 59) + anio;
            ResultSet set = null;
            this.conectar();
            String peticion = jkrf95c("", 59) + persona.getId() + jkrf95c("", 59) + fecha + jkrf95c("", 59);
            set = this.stm.executeQuery(peticion);
            boolean v = set.next();
            this.cerrarConexion();
            return v;

        } catch (SQLException e) {
            return false;
        }

    }

}
