package Controladores;

import Dominio.Aportacion;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Moneda;
import Dominio.Datos.Pais;
import Dominio.Datos.Valor;
import Dominio.Grupo;
import Dominio.RegimenHorario;

import Fabrica.Fabricar;

import Manejadores.MDatos;
import Manejadores.MEmpresa;

import Viaje.BaseAcces;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

public class CDatos {

    private static CDatos instance = null;

    public double getSueldoXHora(Contrato contrato) {
        int diaxMes = contrato.getTipoRemuneracion().getDiasXmes();
        double horasXdia = contrato.getHorasXdia();

        String cod;
        double sueldoXdia = contrato.getSueldo() / diaxMes;
        cod = contrato.getTipoCobro().getCodigo();
        if (cod.equals(jkr8f12("", 183)) || contrato.getTipoCobro().getCodigo().equals(jkr8f12("", 183))) {
            sueldoXdia = (contrato.getSueldo() / 60.0) * horasXdia;//HORAS LABORALES
        }

        return ((sueldoXdia / horasXdia) * 60.0);

    }

    private double getTotalHaber(List lst) {
        double ret = 0.0;
        int s = 0;
        while (lst.size() > s) {
            if (((Concepto) lst.get(s)).getModificaNominal() != -1) {
                if (((Concepto) lst.get(s)).getId() == 35) {
                    ret = ret + ((Concepto) lst.get(s)).getMontoAux();
                }
            } else {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            }
            s++;
        }
        return ret;
    }

    private double getTotaldescuentosRetencion(List lst) {
        double ret = 0.0;
        int c = 0;

        for (int s = 0; (lst.size() > s); s++) {
            c = ((Concepto) lst.get(s)).getId();
            if ((c == 5) || (c == 9)) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            } else if ((c == 6) || (c == 74)) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            } else if (c == 67) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            }
        }
        return ret;
    }

    public ArrayList<Fecha> getMesesIngresoHastaHoy(Fecha FIngreso) {
        Fecha hoy = Fabricar.getInstance().getFechaHoy();
        ArrayList<Fecha> res = new ArrayList();

        int aux = 0;//AUXILIAR PARA TERMINAR EL BUCLE

        Fecha AUX = new Fecha(FIngreso.toString());
        while (aux == 0) {
            if (!AUX.esMayor(hoy)) {
                res.add(AUX);
                AUX = AUX.avanzoUnMes();
            } else {
                aux = 1;
            }

        }

        return res;

    }

    public int getTotalJornalesDesdeIngreso(int contrato, ArrayList<Fecha> lst) throws SQLException {
        int res = 0;

        for (int s = 0; lst.size() > s; s++) {
            List<Concepto_Aux> aux = CBaseDatos.getInstance().getConceptoAux(0, contrato, lst.get(s).toString());
            for (int d = 0; aux.size() > d; d++) {
                if (aux.get(d).getIdConcepto() == 17) {
                    res = (int) (res + aux.get(d).getCantidad());
                }
            }

        }
        return res;
    }

    public ArrayList<Fecha> getMesesAguinaldo(Fecha fechaLiquido) {
        ArrayList<Fecha> res = new ArrayList();

        if (fechaLiquido.getMes() >= 6) {
            for (int s = 6; s < 12; s++) {
                if (fechaLiquido.getMes() >= s) {

                    res.add(new Fecha(1, s, fechaLiquido.getAnio()));
                } else {
                    break;
                }

            }
        } else {
            res.add(new Fecha(1, 12, fechaLiquido.getAnio() - 1));
            for (int s = 1; s < 6; s++) {
                if (fechaLiquido.getMes() >= s) {
                    res.add(new Fecha(1, s, fechaLiquido.getAnio()));
                } else {
                    break;
                }
            }
        }

        return res;
    }

    public Fecha getFechaHoy() {
        Fecha res;

        return res = new Fecha().getFechaHoy();
    }

    public Tipo_Rubro getTipoRubro(int cod, int id) {
        return MDatos.getInstance().getTipoRubro(cod, id);
    }

    public void borroBeneficiario(Beneficiario beneficiario) {
        beneficiario.getPersona().borroBeneficiario(beneficiario.getId());

    }

    public void setBeneficiario(Beneficiario b) {
        b.getPersona().borroBeneficiario(b.getId());
        b.getPersona().addBeneficiario(b);

    }

    public Concepto getCopiaConcepto(Concepto concepto) {
        Concepto res = new Concepto();

        Concepto aux = concepto;
        res.setId(aux.getId());
        res.setCanditad(aux.getCantidad());
        res.setCodigo(aux.getCodigo());
        res.ModificaNominal(aux.getModificaNominal());
        res.setFormula(aux.getFormula());
        res.setOrden(aux.getOrden());
        res.setTipoDato(aux.getTipoDato());
        res.setNombre(aux.getNombre());
        res.setModifiCant(aux.getModifiCant());
        res.setOperacion(aux.getOperacion());

        return res;
    }

    public Concepto getCopiaConcepto(int codigo) {
        Concepto aux = getConcepto(codigo);

        Concepto res = new Concepto();

        res.setId(aux.getId());
        res.setCanditad(aux.getCantidad());
        res.setCodigo(aux.getCodigo());
        res.ModificaNominal(aux.getModificaNominal());
        res.setFormula(aux.getFormula());
        res.setOrden(aux.getOrden());
        res.setTipoDato(aux.getTipoDato());
        res.setNombre(aux.getNombre());
        res.setModifiCant(aux.getModifiCant());
        res.setOperacion(aux.getOperacion());

        return res;
    }

    private ArrayList<Departamento> getDepartamentosBD() throws SQLException {
        return BaseAcces.getInstance().getDepartamentos();
    }

    public Departamento getdepartamento(int d) {
        Departamento res = null;

        List lst = getDepartamentos();

        int aux = 0;
        boolean salir = false;
        while (lst.size() > aux && salir == false) {

            if (((Departamento) lst.get(aux)).getId() == d) {
                salir = true;
                res = ((Departamento) lst.get(aux));

            }

            aux++;
        }

        return res;
    }

    public Localidad getLocalidad(int l, Departamento p) {
        Localidad res = null;

        int aux = 0;
        boolean salir = false;
        while (p.getLocalidades().size() > aux && salir == false) {

            if (p.getLocalidades().get(aux).getId() == l) {
                salir = true;
                res = p.getLocalidades().get(aux);
            }

            aux++;
        }

        return res;
    }

    public List<Tipo_Rubro> getTipoRubros() {
        return MDatos.getInstance().getTipoRubros();
    }

    public void cargoTipoRubros() {
        try {
            MDatos.getInstance().setTipoRubros(CBaseDatos.getInstance().getTipoRubros());
        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void cargoTipoDocumentos() throws SQLException {
        MDatos.getInstance().setTipoDocumentos(CBaseDatos.getInstance().getTipoDocuemtos());
    }

    public List<RegimenHorario> getRegimenHorario() {
        return MDatos.getInstance().getRegimenHorario();
    }

    private ArrayList<Moneda> getMonedasBD() throws SQLException {
        return BaseAcces.getInstance().getMonedas();
    }

    public List<Moneda> getMonedas() {
        return MDatos.getInstance().getMonedas();
    }

    public Moneda getMoneda(int id) {
        int aux = 0;
        boolean salir = false;
        List<Moneda> lst = getMonedas();
        while (lst.size() > aux && salir == false) {

            if (lst.get(aux).getId() == id) {
                salir = true;

            } else {
                aux++;
            }
        }

        return lst.get(aux);
    }

    private ArrayList getPaisesBD() throws SQLException {
        ArrayList res = new ArrayList();

        return res = BaseAcces.getInstance().getPaises();
    }

    public void cargoMonedas() {
        try {
            MDatos.getInstance().setMonedas(getMonedasBD());
        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void cargoValores() {
        Fabricar.getInstance().setTipoBasedatos(1);
        ArrayList<Valor> aux = CBaseDatos.getInstance().getValores();
        MDatos.getInstance().setValores(aux);

        Fabricar.getInstance().setTipoBasedatos(0);

    }

    public List<Valor> getValores() {
        return MDatos.getInstance().getValores();
    }

    public Valor getValor(Fecha fecha) {
        List<Valor> lst = getValores();
        Valor res = new Valor();

        Collections.sort(lst);//ordeno la lista
        if (!lst.isEmpty()) {
            res = lst.get(0);

        }

        return res;
    }

    public void agregoValor(Valor valor) {
        if (existeValor(valor.getFecha()) == false) {
            MDatos.getInstance().addValor(valor);
        } else {
            actualizoValor(valor);
        }

    }

    public void actualizoValor(Valor valor) {
        List<Valor> aux = MDatos.getInstance().getValores();
        boolean salir = false;
        int i = 0;

        int anio;
        anio = valor.getFecha().getAnio();

        while (aux.size() > i && salir == false) {
            if (anio == aux.get(i).getFecha().getAnio()) {
                aux.get(i).setBFC(valor.getBFC());
                aux.get(i).setBPC(valor.getBPC());

                aux.get(i).setCuotaMutual(valor.getCuotaMutual());
                aux.get(i).setMaxAportJub(valor.getmaxAportJub());
                aux.get(i).setSalarioMin(valor.getSalarioMin());
                aux.get(i).setUnidadReaj(valor.getUnidadReajustable());
                aux.get(i).setFecha(valor.getFecha());
                aux.get(i).setAlimYVivienda22(valor.getAlimYVivienda22());
                aux.get(i).setAlimYVivienda23(valor.getAlimYVivienda23());
                aux.get(i).setAlimYVivienda24(valor.getAlimYVivienda24());
                aux.get(i).setPartidaAlimentacion(valor.getPartidaAlimentacion());
                salir = true;
            }

            i++;
        }

    }

    public boolean existeValor(Fecha fecha) {
        List<Valor> aux = MDatos.getInstance().getValores();
        int i = 0;
        boolean res = false;

        int anio;
        anio = fecha.getAnio();
        while (aux.size() > i) {
            if (anio == aux.get(i).getFecha().getAnio()) {
                res = true;

            }

            i++;
        }

        return res;

    }

    public void cargoConceptos() throws SQLException {
        List<Concepto> lst = CBaseDatos.getInstance().getConceptos();
        List<Concepto> aux = CBaseDatos.getInstance().getConceptosConstruccion();

        for (int u = 0; aux.size() > u; u++) {
            lst.add(aux.get(u));
        }

        MDatos.getInstance().setConceptos(lst);
    }

    public List<Concepto> getConceptos() {
        Collections.sort(MDatos.getInstance().getConceptos());

        return MDatos.getInstance().getConceptos();
    }

    public double getLiquidoParaCalculoFondos(List<Concepto> lst) {
        double res = 0;

        String cod = "";
        for (int s = 0; lst.size() > s; s++) {
            cod = lst.get(s).getOperacion();
            if (cod.equals(jkr8f12("", 183))) {
                res = res + lst.get(s).getMontoAux();
            }
        }

        return res;
    }

    public double getMontoIRPF_FRL_ADISS(List<Concepto> lst) {
        double res = 0;
        for (int s = 0; s < lst.size(); s++) {
            if (lst.get(s).getCodigo().equals(jkr8f12("", 183)) || lst.get(s).getCodigo().equals(jkr8f12("", 183)) || lst.get(s).getCodigo().equals(jkr8f12("", 183))) {
                res = res + lst.get(s).getMontoAux();
            }
        }

        return res;
    }

    public List<Concepto> getConceptoBuscado(String palabra) {
        List<Concepto> lst = getConceptos();

        List<Concepto> res = FXCollections.observableArrayList();

        for (int s = 0; lst.size() > s; s++) {
            if (lst.get(s).getNombre().toUpperCase().contains(palabra.toUpperCase())) {
                res.add(lst.get(s));
            } else if (lst.get(s).getCodigo().toUpperCase().contains(palabra.toUpperCase())) {
                res.add(lst.get(s));
            }
        }

        return res;
    }

    public Concepto getConcepto(int id) {
        return MDatos.getInstance().getConcepto(id);
    }

    public void cargoPaises() throws SQLException {
        MDatos.getInstance().setPaises(getPaisesBD());
    }

    public List<Departamento> getDepartamentos() {
        return MDatos.getInstance().getDepartamentos();
    }

    public List<Pais> getPaises() {

        return MDatos.getInstance().getPaises();
    }

    public void cargoEstadosCiviles() throws SQLException {
        MDatos.getInstance().setEstadosCiviles(getEstadosCivilesBD());

    }

    public void cargoDatoConceptoLicencia() throws SQLException {
        MDatos.getInstance().setDatoConLicencia(Fabricar.getInstance().getDatoConLicenciaBD());

    }

    public boolean conceptoEstaEnLicencia(int id) throws SQLException {
        boolean res = false;
        List<DatoConceptoLicencia> lst = CBaseDatos.getInstance().getDatoConLicencia();

        boolean exit = false;
        for (int s = 0; lst.size() > s && exit == false; s++) {
            if (lst.get(s).getId_Concepto() == id) {
                exit = true;
                res = true;
            }
        }

        return res;
    }

    public List<EstadoCivil> getEstadosCiviles() {
        return MDatos.getInstance().getEstadosCiviles();
    }

    public EstadoCivil getEstadoCivil(int id) {
        EstadoCivil res = null;

        boolean salir = false;
        List<EstadoCivil> lst = getEstadosCiviles();

        for (int i = 0; lst.size() > i && salir == false; i++) {
            if (lst.get(i).getId() == id) {
                salir = true;
                res = lst.get(i);
            }
        }

        return res;
    }

    private ArrayList<EstadoCivil> getEstadosCivilesBD() throws SQLException {
        ArrayList<EstadoCivil> res = new ArrayList();
        return res = BaseAcces.getInstance().getEstadosCiviles();
    }

    public void cargoDepartamentos() throws SQLException {
        MDatos.getInstance().setDepartamentos(getDepartamentosBD());
    }

    public void cargoRegimenHorario() throws SQLException {
        MDatos.getInstance().setRegimenHorario(getRegimenHorarioBD());
    }

    private ArrayList getRegimenHorarioBD() throws SQLException {
        ArrayList res;

        return res = BaseAcces.getInstance().getRegimenHorario();
    }

    private ArrayList getTipoContribuyente() throws SQLException {
        ArrayList res;

        return res = BaseAcces.getInstance().getTipoContribuyentes();
    }

    public ArrayList<Aportacion> getTipoAportacionBD() throws SQLException {
        ArrayList<Aportacion> res;
        return res = BaseAcces.getInstance().getTiposAportacion();

    }

    public ArrayList<Aportacion> getTipoAportacion() {
        return MEmpresa.getInstance().getTipoAportaciones();
    }

    public Aportacion getTipoAportacion(int id) {
        Aportacion res = null;

        boolean exit = false;
        ArrayList<Aportacion> lst = getTipoAportacion();

        for (int s = 0; lst.size() > s && exit == false; s++) {
            if (lst.get(s).getID() == id) {
                exit = true;
                res = lst.get(s);
            }
        }
        return res;
    }

    public List<Grupo> getGrupos() {
        try {
            return BaseAcces.getInstance().getGrupos();

        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    public int getID(String txt) throws SQLException {

        return BaseAcces.getInstance().getOID(txt);
    }

    public Pais getPais(int pais) {
        return MDatos.getInstance().finPaid(pais);
    }

}
