package Controladores;

import Dominio.Aportacion;
import Dominio.Cargo;
import Dominio.Contribuyente;
import Dominio.Datos.Concepto;
import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Empresa;
import Dominio.Grupo;
import Dominio.RegimenHorario;
import Dominio.Sector;
import Dominio.SubGrupo;
import Dominio.TipoCobraX;
import Dominio.TipoContrato;
import Dominio.TipoRemuneracion;
import Dominio.mail.Correo;

import Fabrica.Fabricar;

import Manejadores.MDatos;
import Manejadores.MEmpresa;

import Viaje.BaseAcces;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

public class CEmpresa {

    private static CEmpresa instance = null;
    private int ideEmp = -1;

    public static CEmpresa getInstance() {
        if (instance == null) {
            instance = new CEmpresa();
        }
        return instance;
    }

    public void guardoConfiguracionCorreo(Correo c) throws SQLException {
        BaseAcces ba = BaseAcces.getInstance();

        if (ba.existeConfiguracionCorreo(c.getMac())) {
            BaseAcces.getInstance().actualizoConfiguracionCorreo(c);
        } else {
            BaseAcces.getInstance().guardoConfiguracionCorreo(c);
        }
    }

    public Correo getConfiguracionCorreo(String mac) throws SQLException {
        return BaseAcces.getInstance().getConfiguracionCorreo(mac);
    }

    /**
     *
     * DEFINO ID DE LA EMPRESA ACTIVA
     */
    public void setIdeEmpresa(int ide) {
        this.ideEmp = ide;
    }

    /**
     *
     * OBTENGO ID DE LA EMPRESA EN EL SISTEMA YA LOGUEADA
     */
    public int getIdeEmpresa() {
        return this.ideEmp;
    }

    private CEmpresa() {

    }

    /**
     * Para borrar un empleado de la bd
     */
    public void borroEmpleado(int id) {
        BaseAcces ba = BaseAcces.getInstance();
        ba.borroEmpleado(id);
    }

    /**
     *
     * SE INSERTA EN BASEDATOS SI ESE RECIBO/LIQUIDACION/ANTICIPO SE HA ENVIADO
     * POR CORREO PARA EVITAR CUANDO SE VUELVA A CONSULTAR TENER QUE VOLVER A
     * HACERSELO SABER AL USUARIO.
     */
    public void guardoEnviado(int ideEmpresa, String tipo_envio, int ide_envio) {
        try {
            // ERROR IMPOSIBLE
            //PERO POR LAS DUDAS
            boolean existe = estaEnviado(ideEmpresa, tipo_envio, ide_envio);
            if (existe == false) {
                BaseAcces ba = BaseAcces.getInstance();
                ba.guardoEnviado(ideEmpresa, tipo_envio, ide_envio);
            }
        } catch (SQLException ex) {
            Logger.getLogger(CEmpresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     *
     * CONSULTO SI ESE RECIBO/LIQUIDACION/ANTICIPO SE HA ENVIADO POR CORREO PARA
     * AVISARLE AL USAURIO SI QUIERE ENVIARLO DE VUELTA O NO
     */
    public boolean estaEnviado(int ideEmpresa, String tipo_envio, int ide_envio) throws SQLException {
        BaseAcces ba = BaseAcces.getInstance();
        return ba.estaEnviado(ideEmpresa, tipo_envio, ide_envio);
    }

    /**
     *
     * @param modulo RETORNO LOS CONCEPTOS UTILIZABLES SEGUN EL MODULO/CARGO
     * EJEMPLO:SECRETARIA NO PUEDE AGREGAR CONCEPTOS TIPO 2 (TIPO DESCUENTO) DE
     * MODO QUE SERA 0,1,2,3
     */
    public List<Concepto> getConceptos(int modulo) {
        List<Concepto> retorno = FXCollections.observableArrayList();
        // <editor-fold defaultstate="collapsed" desc="DEFINO LOS ID DE CONCEPTOS QUE TENDRA SECRETARIA">
        if (modulo == 1) {
            Concepto cSalarioBase;
            cSalarioBase = Fabricar.getInstance().getConcepto(1);

            retorno.add(cSalarioBase);

            Concepto cAguinaldo;
            cAguinaldo = Fabricar.getInstance().getConcepto(2);

            retorno.add(cAguinaldo);

            Concepto cRegFortuito;
            cRegFortuito = Fabricar.getInstance().getConcepto(12);
            retorno.add(cRegFortuito);

        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="DEFINO LOS ID DE CONCEPTOS QUE TENDRA FINANZAS">
        if (modulo == 2) {
            //Salario base
            Concepto cApPersonal;
            cApPersonal = Fabricar.getInstance().getConcepto(17);
            retorno.add(cApPersonal);

            //Aguinaldo
            Concepto cAguinaldo;
            cAguinaldo = Fabricar.getInstance().getConcepto(2);
            retorno.add(cAguinaldo);

        }
// </editor-fold>

        //Prima
        Concepto cPrima;
        cPrima = Fabricar.getInstance().getConcepto(6);
        retorno.add(cPrima);

        //Horas Extras
        Concepto cHexta;
        cHexta = Fabricar.getInstance().getConcepto(9);

        retorno.add(cHexta);

        //Comida Fuera
        Concepto cCFuera;
        cCFuera = Fabricar.getInstance().getConcepto(5);

        retorno.add(cCFuera);

        //Trabajado Fuante Imponible
        Concepto cTrabajado;
        cTrabajado = Fabricar.getInstance().getConcepto(67);

        retorno.add(cTrabajado);

        return retorno;
    }

    public TipoCobraX getTipoCobraX(int id) {
        return MEmpresa.getInstance().getTipoCobraX(id);
    }

    public Cargo getCargoConstruccion(int id) {
        ArrayList<Cargo> lista = getCargosConstruccion();
        boolean encontre = false;
        for (int i = 0; lista.size() > i && encontre == false; i++) {
            if (lista.get(i).getId() == id) {
                encontre = true;
                return lista.get(i);
            }

        }
        return null;
    }

    public Sector getSector(int id) {
        ArrayList<Sector> lista = Fabricar.
                getInstance().getEmpresa().getSectores();
        boolean encontre = false;
        for (int i = 0; lista.size() > i && encontre == false; i++) {
            if (lista.get(i).getId() == id) {
                encontre = true;
                return lista.get(i);
            }
        }
        return null;
    }

    public Cargo getCargo(int ID) {
        ArrayList<Cargo> lista = Fabricar.
                getInstance().getEmpresa().getCargos();
        boolean encontre = false;
        for (int i1 = 0; lista.size() > i1 && encontre == false; i1++) {
            if (lista.get(i1).getID() == ID) {
                encontre = true;
                return lista.get(i1);
            }
        }
        return null;
    }

    /**
     * Permite persistir un cargo en la base de datos.
     *
     * @param desc Valor descripcion del cargo a persistir.
     * @throws java.sql.SQLException
     */
    public void creoCargo(String desc) throws SQLException {
        CBaseDatos CBD = CBaseDatos.getInstance();
        int idCargo = CBD.getID(desofuscarCadena("", 230));
        Empresa e = Fabricar.getInstance().getEmpresa();
        Cargo c = new Cargo(idCargo, desc);
        c.setEmpresa(e);

        CBaseDatos.getInstance().guardoCargo(c);
        e.agregoCargo(c);
    }

    /**
     * Metodo que permite modificar un cargo.
     *
     * @param cargo Clase de cargo a ser modificada.
     */
    public void modificoCargo(Cargo cargo) {
        CBaseDatos CBD = CBaseDatos.getInstance();
        CBD.modificoCargo(cargo);
    }

    /**
     * Metodo que permite modificar un sector.
     *
     * @param sec Clase de Sector a ser modificado.
     */
    public void modificoSector(Sector sec) {
        CBaseDatos CBD = CBaseDatos.getInstance();
        CBD.modificoSector(sec);
    }

    /**
     * Metodo que permite eliminar una empresa.*
     *
     * @param id Id de la empresa a ser eliminada.
     */
    public boolean borroEmpresa(int id) {
        boolean e = BaseAcces.getInstance().borroEmpresa(id);
        if (e) {
            borroEmpresaManejador(id);
        }
        return e;

    }

    private void borroEmpresaManejador(int id) {
        boolean sali = false;
        int i = 0;
        List lista = getEmpresas();

        while (lista.size() > i && !sali) {
            if (((Empresa) lista.get(i)).getCodigo() == id) {
                sali = true;
                lista.remove(i);
            }
            i++;
        }

    }

    public Aportacion getAportacion(int id) {
        return MEmpresa.getInstance().getAportacion(id);
    }

    public RegimenHorario getRegimenHorario(int id) {
        MDatos md = MDatos.getInstance();
        List l = md.getRegimenHorario();
        RegimenHorario r = new RegimenHorario();
        boolean encontre = false;
        for (int i2 = 0; l.size() > i2 && encontre == false; i2++) {
            if (((RegimenHorario) l.get(i2)).getId() == id) {
                encontre = true;
                r = (RegimenHorario) l.get(i2);
            }
        }
        return r;
    }

    /**
     * Permite obtener un tipo de remuneracion a partir de un id
     *
     * @param id
     * @return
     */
    public TipoRemuneracion getTipoRemuneracion(int id) throws SQLException {
        ArrayList<TipoRemuneracion> lista = BaseAcces.getInstance().getTiposRemuneracion();
        int i = 0;
        boolean encontre = false;
        TipoRemuneracion t = null;
        while (lista.size() > i && encontre == false) {
            if (lista.get(i).getId() == id) {
                encontre = true;
                t = lista.get(i);
            }
            i++;
        }
        return t;
    }

    /**
     * Metodo que permite crear una empresa.
     *
     * @param codigo2 Valor codigo de la empresa.
     * @param r Valor rut de la empresa.
     * @param nom Valor nombre de la empresa.
     * @param dir Valor direccion de la empresa.
     * @param tel Valor telefono de la empresa.
     * @param fax Valor fax de la empresa.
     * @param dep Departamento de la localidad de la empresa.
     * @param local Valor localidad de la empresa.
     * @param cp Valor codigo postal de la empresa.
     * @param web Valor pagina web de la empresa.
     * @param f Fecha de la empresa.
     * @param ap Aportacion especial de la empresa.
     * @param tipoC Valor tipo contribuyente de la empresa.
     * @param obs Valor observaciones de la empresa.
     * @return
     */
    public Empresa crearEmpresa(int codigo2, String r, String nom, String dir, String tel,
            String fax, String mail, Departamento dep, Localidad local, String cp, String web, Fecha f,
            Aportacion ap, Contribuyente tipoC, String obs, String rut) {
        Empresa e = new Empresa(codigo2, r, nom, dir, tel, fax, mail, dep, local, cp, web, f, ap, tipoC, obs, rut);
        return e;
    }

    /**
     * Metodo que permite persistir una empresa en la base de datos.
     *
     * @param emp Valor clase Empresa a ser persistida en la base de datos.
     * @return
     */
    public boolean guardoEmpresaBD(Empresa emp) {
        boolean guarde = BaseAcces.getInstance().agregoEmpresa(emp);
        if (guarde) {
            MEmpresa.getInstance().addEmpresa(emp);
        }
        return guarde;
    }

    /**
     * Metodo que es usado para actualizar una clase empresa.
     *
     * @param e Valor clase Empresa a ser actualizada.
     * @throws java.sql.SQLException
     */
    public void actualizoEmpresa(Empresa e) throws SQLException {

        CBaseDatos CBD = CBaseDatos.getInstance();
        CBD.actualizoEmpresa(e);
    }

    /**
     * Metodo que obtiene una empresa en espesifico.
     *
     * @param codigo2 Valor codigo de la empresa a obtener.
     * @return
     */
    public Empresa getEmpresa(final int codigo2) {
        MEmpresa manejEmp = MEmpresa.getInstance();

        Empresa e = manejEmp.getEmpresa(codigo2);
        return e;
    }

    /**
     * Metodo que carga los tipos aportacion desde la base de datos.
     *
     * @throws java.sql.SQLException
     */
    public void cargoTiposAportacion() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        ArrayList<Aportacion> tiposApor = bBD.getTiposAportacion();
        MEmpresa man = MEmpresa.getInstance();
        man.setTipoAportaciones(tiposApor);
    }

    /**
     * Metodo que carga los tipos de Contribuyentes desde la base de datos.
     *
     * @throws java.sql.SQLException
     */
    public void cargoTiposContribuyente() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        MEmpresa emp = man;
        ArrayList<Contribuyente> tiposCont = bBD.getTipoContribuyentes();
        emp.SetTipoContribuyentes(tiposCont);
    }

    /**
     * Metodo que obtiene los tipos Cargos-construccion definidos por la
     * aplicacion
     *
     * @return
     */
    public ArrayList<Cargo> getCargosConstruccion() {
        MEmpresa man = MEmpresa.getInstance();
        return man.getCargosConstru();
    }

    /**
     * Metodo que define los tipos Cargos-construccion de la aplicacion
     *
     * @param cargosC
     */
    public void setCargosConstruccion(ArrayList<Cargo> cargosC) {
        MEmpresa man = MEmpresa.getInstance();
        man.setCargosConstru(cargosC);
    }

    /**
     * Carga las empresas desde la base de datos.
     *
     * @throws java.sql.SQLException
     */
    public void cargoEmpresasBD() throws SQLException {
        //ARRAY BASE DE DATOS*
        Fabricar.getInstance().setTipoBasedatos(0);
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        man.setEmpresas(bBD.getEmpresas());
    }

    /**
     * Metodo que permite cargar los tipos Grupos desde la Base de Datos
     *
     * @throws java.sql.SQLException
     */
    public void cargoGrupos() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        man.setGrupos(bBD.getGrupos());
    }

    /**
     * Metodo que permite cargar los tipos SubGrupos desde la Base de Datos
     *
     * @throws java.sql.SQLException
     */
    public void cargoSubGrupos() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        man.setSubGrupos(bBD.getSubGrupos());
    }

    /**
     * Metodo que permite cargar los tipos sectores de empresa desde la Base de
     * Datos
     *
     * @param codigo2
     * @throws java.sql.SQLException
     */
    public void cargoSectores(int codigo2) throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        Empresa e = man.getEmpresa(codigo2);
        e.setSectores(bBD.getSectores(codigo2));
    }

    /**
     * Metodo que permite cargar los tipos contratos definidos por la aplicacion
     *
     * @throws java.sql.SQLException
     */
    public void cargoTipoContratos() throws SQLException {
        BaseAcces bd = BaseAcces.getInstance();
        ArrayList<TipoContrato> list = bd.getTipoContratos();
        this.setTipoContratos(list);
    }

    /**
     * Metodo que permite cargar los cargos sobre una empresa desde la Base de
     * Datos
     *
     * @param codigo2
     * @throws java.sql.SQLException
     */
    public void cargoCargos(int codigo2) throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        Empresa e = man.getEmpresa(codigo2);
        e.setCargos(bBD.getCargos(codigo2));
    }

    /**
     * Metodo que permite cargar los tipo de cobros desde la Base de Datos
     *
     * @throws java.sql.SQLException
     */
    public void cargoTipoCobros() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        ArrayList<TipoCobraX> lista = bBD.getTiposCobro();
        MEmpresa man = MEmpresa.getInstance();
        MEmpresa emp = man;
        emp.setTipoCobros(lista);
    }

    /**
     * Metodo el cual obtiene los tipos de cobros desde el Manejador
     *
     * @return
     */
    public ArrayList<TipoCobraX> getTiposCobros() {
        MEmpresa man = MEmpresa.getInstance();
        return man.getTipoCobros();
    }

    /**
     * Obtenemos los cargos de remuneraciones en la base de datos
     *
     * @throws java.sql.SQLException
     */
    public void cargoTipoRemuneracion() throws SQLException {
        BaseAcces bBD = BaseAcces.getInstance();
        MEmpresa man = MEmpresa.getInstance();
        man.setTiposRemuneracion(bBD.getTiposRemuneracion());
    }

    /**
     * Obtenemos los tipos de remuneraciones existentes
     *
     * @return
     */
    public ArrayList<TipoRemuneracion> getTiposRemuneracion() {
        MEmpresa man = MEmpresa.getInstance();
        return man.getTiposRemuneracion();
    }

    /**
     * Obtenemos el código correspondiente a Aguinaldo
     *
     * @return
     */
    public TipoRemuneracion getAguinaldo() {
        boolean r = false;
        TipoRemuneracion tRe = null;
        for (int i1 = 0; this.getTiposRemuneracion().size() > i1 && r == false; i1++) {
            if (this.getTiposRemuneracion().get(i1).getId() == 7) {
                r = true;
                ArrayList<TipoRemuneracion> lista = this.getTiposRemuneracion();
                tRe = lista.get(i1);
            }
        }
        return tRe;
    }

    /**
     * Obtenemos los cargos existentes
     *
     * @return
     */
    public ArrayList<Cargo> getCargos() {
        MEmpresa man = MEmpresa.getInstance();
        return man.getCargos();
    }

    /**
     * Permite obtener un grupo desde el Manejador de empresas
     *
     * @param id valor grupo a obtener.
     * @return
     */
    public Grupo getGrupo(int id) {
        Grupo g = null;
        MEmpresa man = MEmpresa.getInstance();

        g = man.getGrupo(id);
        return g;
    }

    /**
     * Permite obtener un SubGrupo desde el Manejador de empresas.
     *
     * @param idSubGrupo valor idSubGrupo a obtener.
     * @param idGrupo valor idGrupo a obtener.
     * @return
     */
    public SubGrupo getSubGrupo(int idGrupo, int idSubGrupo) {
        SubGrupo sub = null;
        Grupo g = getGrupo(idGrupo);
        List<SubGrupo> lista = g.getSubGrupos();
        int i = 0;
        boolean encontre = false;

        while (encontre == false && i < lista.size()) {
            if (lista.get(i).getIdSubGrupo() == idSubGrupo) {
                encontre = true;
                sub = lista.get(i);
            }
            i++;
        }
        return sub;
    }

    /**
     * Permite obtener un tipo de Contribuyente desde el Manejador de Empresas.
     *
     * @param idAportacion valor idGrupo un id de Aportacion.
     * @return
     */
    public ArrayList<Contribuyente> getTiposContribuyentesAp(int idAportacion) {
        ArrayList<Contribuyente> lista = new ArrayList();
        MEmpresa man = MEmpresa.getInstance();

        for (int i = 0; man.getTipoContribuyentes().size() > i; i++) {
            if (man.getTipoContribuyentes().get(i).getIdAporta() == idAportacion) {
                lista.add(man.getTipoContribuyentes().get(i));
            }
        }
        return lista;
    }

    /**
     * Permite obtener un tipo de Contribuyente desde el Manejador de Empresas
     * (MEmpresa).
     *
     * @param idC valor idC un id de Contribuyente.
     * @param idA valor idA un id de Aportacion.
     * @return
     */
    public Contribuyente getContribuyente(int idC, int idA) {
        return MEmpresa.getInstance().getContribuyente(idC, idA);
    }

    /**
     * Permite obtener tipos de subGrupos de un grupo.
     *
     * @param idGrupo valor idGrupo del grupo a consultar.
     * @return
     */
    public ArrayList<SubGrupo> getTiposSubGruposGrupo(int idGrupo) {
        ArrayList<SubGrupo> lista_tiposSubGrupos = new ArrayList();
        MEmpresa man = MEmpresa.getInstance();

        for (int i = 0; man.getSubGrupos().size() > i; i++) {
            if (man.getSubGrupos().get(i).getIDGrupo() == idGrupo) {
                List<SubGrupo> lista = man.getSubGrupos();
                lista_tiposSubGrupos.add(lista.get(i));
            }
        }
        return lista_tiposSubGrupos;
    }

    /**
     * Obtenemos la lista de empresas definidas por la aplicacion.
     *
     * @return
     */
    public List<Empresa> getEmpresas() {

        MEmpresa manejador = MEmpresa.getInstance();
        return manejador.getEmpresas();
    }

    /**
     * Obtenemos la lista de sectores pertenecientes a una empresa.
     *
     * @return
     */
    public ArrayList<Sector> getSectores() {
        return MEmpresa.getInstance().getSectores();
    }

    /**
     * Permite agregar un nuevo Sector al manejador y a la Base de Datos.
     *
     * @param s valor sector a agregar.
     */
    public void addSector(Sector s) {
        MEmpresa man = MEmpresa.getInstance();
        man.addSector(s);
        BaseAcces bd = BaseAcces.getInstance();
        bd.agregoSector(s);
    }

    /**
     * Permite obtener un Sector desde el manejador de empresas.
     *
     * @param id valor id a partir del cual vamos a obtener un sector.
     * @return
     */
    public Sector getSectorManej(int id) {
        return MEmpresa.getInstance().getSector(id);
    }

    public ArrayList<TipoContrato> getTipoContratos() {
        return MEmpresa.getInstance().getTipoContratos();
    }

    public void setTipoContratos(ArrayList<TipoContrato> tipoContratos) {
        MEmpresa.getInstance().setTipoContratos(tipoContratos);
    }

    /**
     * Revierte el XOR aplicado a cada caracter de la cadena con la clave dada.
     */
    private static String desofuscarCadena(String cadena, int clave) {
        char[] caracteres = cadena.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
