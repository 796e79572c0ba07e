package Viaje;
import Controladores.CEmpresa;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.Datos.Concepto;
import Dominio.Datos.EstadoCivil;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.TipoCobraX;
import Dominio.TipoContrato;
import Dominio.TipoDocumento;
import Dominio.TipoPromedio;
import Dominio.TipoRemuneracion;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

public class BaseAcces {
    private Statement stm;

    public void ModificoCargo(Cargo cargo) {
        try {
            String sql = "";
            conectar();
            sql = jkrf95c("", 59) + cargo.getDescripcion() //[0]
                    + jkrf95c("", 59) + cargo.getLaudo() //[1]
                    + jkrf95c("", 59) + cargo.getID(); //[2]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void ModificoSector(Sector sector) {
        try {
            String sql = "";
            conectar();
            sql = jkrf95c("", 59) + sector.getDescripcion() //[0]
                    + jkrf95c("", 59) + sector.getId(); //[1]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public ArrayList<CausalEgreso> getCausalesEgreso() throws SQLException {
        ArrayList<CausalEgreso> j = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = jkrf95c("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));//[0]
            String descripcion = rs.getString(jkrf95c("", 59));//[1]
            j.add(new CausalEgreso(id, descripcion));
        }
        cerrarConexion();
        return j;
    }

    public ArrayList<TipoDocumento> getTipoDocumentos() throws SQLException {
        ArrayList<TipoDocumento> j = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";

        sql = jkrf95c("", 59);

        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id;
            String descripcion;
            String abreviatura;
            id = rs.getInt(jkrf95c("", 59));//[0]
            descripcion = rs.getString(jkrf95c("", 59));//[1]
            abreviatura = rs.getString(jkrf95c("", 59));//[2]
            j.add(new TipoDocumento(id, descripcion, abreviatura));
        }
        return j;
    }

    public List<Concepto> getConceptos() throws SQLException {
        List<Concepto> j = FXCollections.observableArrayList();
        conectar();
        ResultSet rs = null;
        rs = stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));
            String descripcion = rs.getString(jkrf95c("", 59));
            String formula = rs.getString(jkrf95c("", 59));
            String abreviatura = rs.getString(jkrf95c("", 59));
            int tipoDato = rs.getInt(jkrf95c("", 59));
            String strFormula = rs.getString(jkrf95c("", 59));
            int modificacionNominal = rs.getInt(jkrf95c("", 59));
            double canditad = rs.getDouble(jkrf95c("", 59));
            int orden = rs.getInt(jkrf95c("", 59));
            boolean muestro = rs.getBoolean(jkrf95c("", 59));
            boolean modifiCant = rs.getBoolean(jkrf95c("", 59));
            boolean IncEnReliq = rs.getBoolean(jkrf95c("", 59));
            boolean tipoImpuesto = rs.getBoolean(jkrf95c("", 59));
            boolean IncEnLegajo = rs.getBoolean(jkrf95c("", 59));
            String fCoef = rs.getString(jkrf95c("", 59));
            int modTiempoET = rs.getInt(jkrf95c("", 59));
            int modTiempoPP = rs.getInt(jkrf95c("", 59));
            int id_ConsLiquidacion = rs.getInt(jkrf95c("", 59));
            boolean tipoIntAct = rs.getBoolean(jkrf95c("", 59));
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

    public Concepto getConcepto(int codiguConcepto) throws SQLException {
        conectar();
        ResultSet rs = null;
        rs = stm.executeQuery(jkrf95c("", 59) + codiguConcepto);
        rs.next();
        String descrip = rs.getString(jkrf95c("", 59));//[1]
        String formula = rs.getString(jkrf95c("", 59));//[2]
        String abre = rs.getString(jkrf95c("", 59));//[3]
        int tipoDato = rs.getInt(jkrf95c("", 59));//[4]
        String strFormula = rs.getString(jkrf95c("", 59));//[5]
        int modEnLiq = rs.getInt(jkrf95c("", 59));//[6]
        Double canti = rs.getDouble(jkrf95c("", 59)); //[7]
        boolean modifiCant = rs.getBoolean(jkrf95c("", 59));//[8]
        int orden = rs.getInt(jkrf95c("", 59));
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

    public void actualizoTR_Concepto(ArrayList<Integer> valores) {
        try {
            //valores[0] es de donde descho los anteriores
            //valores[1] en adelante, son los id de los conceptos con los que lo agrego.

            borroIDConceptoDeTR(valores.get(0));

            String sql = "";
            conectar();
            //Voy agregando los conceptos.
            for (int i = 0; valores.size() > i + 1; i++) {
                sql = jkrf95c("", 59)
                        + jkrf95c("", 59) + valores.get(0) + jkrf95c("", 59) //[0]
                        + valores.get(i + 1) + jkrf95c("", 59); //[1]
                stm.executeUpdate(sql);
            }
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void borroIDConceptoDeTR(int idConcep) {
        try {
            conectar();
            String sql = "";
            sql = jkrf95c("", 59) + idConcep;
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public ArrayList<TipoContrato> getTipoContratos() throws SQLException {
        ArrayList<TipoContrato> Lista = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = jkrf95c("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));//[0]
            String nomContrato = rs.getString(jkrf95c("", 59));//[1]
            int cantidadDias = rs.getInt(jkrf95c("", 59));//[2]
            int siTieneEnd = rs.getInt(jkrf95c("", 59));//[3]
            TipoContrato co = new TipoContrato(id, nomContrato, cantidadDias, siTieneEnd);
            Lista.add(co);
        }

        cerrarConexion();
        return Lista;
    }

    public void agregoTipoContrato(TipoContrato objContrato) {
        try {
            conectar();
            String sql = "";
            sql = jkrf95c("", 59) + jkrf95c("", 59)
                    + objContrato.getId() + jkrf95c("", 59) //[0]
                    + objContrato.getNombre() + jkrf95c("", 59) //[1]
                    + objContrato.getCantDias() + jkrf95c("", 59) //[2]
                    + objContrato.getSiTieneFin() + jkrf95c("", 59); //[3]
            stm.executeUpdate(sql);
            cerrarConexion();
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public ArrayList<TipoRemuneracion> getTiposRemuneracion() throws SQLException {
        ArrayList<TipoRemuneracion> Lista = new ArrayList<>();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59)); //[0]
            String nombre = rs.getString(jkrf95c("", 59));//[1]
            int cantDias = rs.getInt(jkrf95c("", 59));//[2]
            int siTieneEnd = rs.getInt(jkrf95c("", 59));//[3]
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

    public List<Concepto> getConceptosDeRemuneracion(int tipoRemu) throws SQLException {
        List<Concepto> j = FXCollections.observableArrayList();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(jkrf95c("", 59) + tipoRemu);
        while (rs.next()) {
            j.add(getConcepto(rs.getInt(jkrf95c("", 59))));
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

    public ArrayList<TipoCobraX> getTiposCobro() throws SQLException {
        ArrayList<TipoCobraX> Lista = new ArrayList<>();
        conectar();
        ResultSet rs;
        rs = stm.executeQuery(jkrf95c("", 59));
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));//[0]
            String descri = rs.getString(jkrf95c("", 59));//[1]
            String abrev = rs.getString(jkrf95c("", 59));//[2]
            String[] listaID = rs.getString(jkrf95c("", 59)).split(jkrf95c("", 59));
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

    public ArrayList<EstadoCivil> getEstadosCiviles() throws SQLException {
        ArrayList<EstadoCivil> Lis = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = jkrf95c("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));//[0]
            int id_es = id;
            String descripcion = rs.getString(jkrf95c("", 59));//[1]
            Lis.add(new EstadoCivil(id_es, descripcion));
        }
        cerrarConexion();
        return Lis;
    }

    public ArrayList<TipoPromedio> geTiposPromedios() throws SQLException {
        ArrayList<TipoPromedio> Lis = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";

        sql = jkrf95c("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id_promedio = rs.getInt(jkrf95c("", 59));//[0]
            String descripcion = rs.getString(jkrf95c("", 59));//[1]
            Lis.add(new TipoPromedio(id_promedio, descripcion));
        }
        cerrarConexion();
        return Lis;
    }

    public EstadoCivil getEstadoCivil(int idEstadoCivil) throws SQLException {
        String sql = "";
        conectar();
        ResultSet rs = null;
        sql = jkrf95c("", 59) + idEstadoCivil;
        rs = stm.executeQuery(sql);
        rs.next();
        String descripcion = rs.getString(jkrf95c("", 59));//[0]
        EstadoCivil Estadocivil = new EstadoCivil(idEstadoCivil, descripcion);
        cerrarConexion();
        return Estadocivil;
    }

    public void agregoRegimenHorario(RegimenHorario regimenHorario) throws SQLException {
        conectar();
        String sql = "";
        sql = jkrf95c("", 59)
                + jkrf95c("", 59) + regimenHorario.getDescripcion()//[0]
                + jkrf95c("", 59) + regimenHorario.getHoraXDia()//[1]
                + jkrf95c("", 59) + regimenHorario.getHoraXSem() //[2]
                + jkrf95c("", 59) + regimenHorario.getDisXsem() //[3]
                + jkrf95c("", 59) + regimenHorario.getId()//[4]
                + jkrf95c("", 59);
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    public void modificoRegimenHorario(RegimenHorario regime) throws SQLException {
        conectar();
        String sql = "";
        sql = jkrf95c("", 59) + regime.getDescripcion()//[0]
                + jkrf95c("", 59) + regime.getHoraXDia()//[1]
                + jkrf95c("", 59) + regime.getHoraXSem()//[2]
                + jkrf95c("", 59) + regime.getDisXsem()//[3]
                + jkrf95c("", 59) + regime.getId();//[4]
        stm.executeUpdate(sql);
        cerrarConexion();
    }

    public ArrayList<RegimenHorario> getRegimenHorario() throws SQLException {
        ArrayList<RegimenHorario> Lisr = new ArrayList<>();
        conectar();
        ResultSet rs = null;
        String sql = "";
        sql = jkrf95c("", 59);
        rs = stm.executeQuery(sql);
        while (rs.next()) {
            int id = rs.getInt(jkrf95c("", 59));//[0]
            String descripcion = rs.getString(jkrf95c("", 59));//[1]
            int horasDia = rs.getInt(jkrf95c("", 59));//[2]
            int cantHsSem = rs.getInt(jkrf95c("", 59));//[3]
            int Manejo = rs.getInt(jkrf95c("", 59));//[4]
            RegimenHorario regimen = new RegimenHorario(id, descripcion, cantHsSem, horasDia);
            regimen.setDisXsem(Manejo);
            Lisr.add(regimen);
        }
        cerrarConexion();
        return Lisr;
    }

}
