/*
 * Gives the JavaFX screens one shared object for reaching the payroll controllers. Most methods
 * pass their arguments straight to the CEmpresa, CDatos, CFuncionario, CBaseDatos,
 * ControladorNominas, BaseAcces, MDatos, MPersona or Reporte singletons and return the result
 * unchanged. The object also holds session state that screens hand to each other: the current
 * company, person, contract, user, registration, serial, selected concept lists and plain amounts,
 * all kept through setters and getters. A few methods do real work here: modal dialogs, reading
 * and overwriting a local version file, and checks on the validation record. tipoBasedatos is set
 * to 1 around some validation reads and then back to 0.
 */
package Fabrica;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CEmpresa;
import Controladores.CFuncionario;
import Controladores.ControladorNominas;

import Dominio.Banco;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.DataDeclaracion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Cargo;
import Dominio.CausalEgreso;
import Dominio.ComprobarInternet;
import Dominio.Contrato;
import Dominio.DataMontoConstru;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.DatoHistorial;
import Dominio.Datos.DatoHistorialIRPF;
import Dominio.Datos.DatosRecibo;
import Dominio.Datos.Departamento;
import Dominio.Datos.DeptoCiudad;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Localidad;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Dominio.Empresa;
import Dominio.FormaPago;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.CajaAportacion;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.DatosNomina;
import Dominio.Nomina.EmpresaAtyro;
import Dominio.Nomina.ExonAporte;
import Dominio.Nomina.Remitente;
import Dominio.Panillas.HoraJornalero;
import Dominio.Panillas.HorasConstruccion;
import Dominio.RegimenHorario;
import Dominio.Registro;
import Dominio.Sector;
import Dominio.TipoCobraX;
import Dominio.TipoPromedio;
import Dominio.TipoRemuneracion;
import Dominio.Usuario;
import Dominio.Val;
import Dominio.VinculoFuncional;
import Dominio.mail.Correo;

import MelneRio.Historial.HistorialSueldoJDIRPF;

import Manejadores.MDatos;
import Manejadores.MPersona;

import Reportes.Reporte;

import Viaje.BaseAcces;

import com.evdenia.Cliente;
import com.evdenia.ClienteDAO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.JavaFXApplication2;

/**
 * The session fields start as null, zero or false and change only through the setters and the few
 * methods noted below. Setters store the reference they receive and getters return that same
 * reference, so a change to a returned object is seen by every screen.
 */
public class Fabricar {
    /**
     * Current company. Null means none is selected, which is what hayEmpresa reports and what
     * setSinEmpresa restores. borroEmpleadoBD, getPersona(int) and getEmpleadosBD dereference it,
     * so it must be set before they run.
     */
    private Empresa empresa=null;
    /**
     * Current person. hayPersona reads its id, so it must not be null at that point. setSinPersona
     * replaces it with a new Persona instead of clearing it to null.
     */
    private Persona persona=null;
    private Contrato contrato=null;
    private  HoraJornalero horasJornalero;
    private HorasConstruccion horasConstruccion;
    /**
     * Registration record. estaRegistrado returns true exactly when this is non-null, whatever the
     * record contains.
     */
    private Val registro=null;
    private String serial;
    private FormatoTablaSueldo formato;
    private String mac;
    /**
     * Created on the first getInstance call and reused afterwards. No lock guards the null check.
     */
    private static Fabricar instance=null;
    private Usuario usuario;
    /**
     * Starts at 0. getValidacion(String,String) and activarPorUnAnio set it to 1 for one
     * CBaseDatos read and then write 0. They do not restore whatever value it held before.
     */
    private int tipoBasedatos=0;

    private int id;
    private Fecha fechaHistorial;
    private int tipo;
    private boolean dePlanilla=false;
    private DataDeclaracion declaracion;
    private Beneficiario beneficiario;
    private List<Concepto> conceptosBaja;
    private List<Concepto> conceptosLicencia;
    /**
     * Plain holders with no logic here. They keep whatever a screen last set and start at 0.0.
     */
    private double vacacional;
    private double licencia;
    private double unidadIndexada;

    private Concepto concepto;
    /**
     * Every caller in the program receives this same object, so the session fields act as shared
     * global state between screens.
     */
    public static Fabricar getInstance(){
        if(instance==null){
            instance=new Fabricar();
        }
        return  instance;
    }
    
    public double getUnidadIndexada() {
        return unidadIndexada;
    }

    public void setUnidadIndexada(double unidadIndexada) {
        this.unidadIndexada = unidadIndexada;
    }

    
    /**
     * Never returns null. If nothing is stored, or setFormato stored null, a new default
     * FormatoTablaSueldo is created and kept for later calls.
     */
    public FormatoTablaSueldo getFormatoTablaSueldo(){
        if(formato==null){
            formato=new FormatoTablaSueldo();
        }
        return formato;
    }
    public void setFormato(FormatoTablaSueldo f){
        formato=f;
    }

    public List<Concepto> getConceptosLicencia() {
        return conceptosLicencia;
    }

    public void setConceptosLicencia(List<Concepto> conceptosLicencia) {
        this.conceptosLicencia = conceptosLicencia;
    }
    


    /**
     * Nothing is cached here. Each call asks CDatos again and returns its list as given.
     */
    public List<Valor> getValores(){
        return CDatos.getInstance().getValores();
    }
    public double getVacacional() {
        return vacacional;
    }

    public void setVacacional(double vacacional) {
        this.vacacional = vacacional;
    }

    public double getLicencia() {
        return licencia;
    }

    public void setLicencia(double licencia) {
        this.licencia = licencia;
    }

    

    public Beneficiario getBeneficiario() {
        return beneficiario;
    }

    public void setBeneficiario(Beneficiario beneficiario) {
        this.beneficiario = beneficiario;
    }

    public List<Concepto> getConceptosBaja() {
        return conceptosBaja;
    }

    public void setConceptosBaja(List<Concepto> conceptosBaja) {
        this.conceptosBaja = conceptosBaja;
    }

    
    public HorasConstruccion getHorasConstruccion() {
        return horasConstruccion;
    }

    public void setHorasConstruccion(HorasConstruccion horasConstruccion) {
        this.horasConstruccion = horasConstruccion;
    }

    public int getTipo() {
        return tipo;
    }

    public DataDeclaracion getDeclaracion() {
        return declaracion;
    }

    public void setDeclaracion(DataDeclaracion declaracion) {
        this.declaracion = declaracion;
    }

    public boolean getDePlanilla() {
        return dePlanilla;
    }

    public void setDePlanilla(boolean dePlanilla) {
        this.dePlanilla = dePlanilla;
    }
    
    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public HoraJornalero getHorasJornalero() {
        return horasJornalero;
    }

    public void setHorasJornalero(HoraJornalero horasJornalero) {
        this.horasJornalero = horasJornalero;
    }

    public Fecha getFechaHistorial() {
        return fechaHistorial;
    }

    public void setFechaHistorial(Fecha fechaHistorial) {
        this.fechaHistorial = fechaHistorial;
    }
    
    
    public Contrato getContrato() {
        return contrato;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    
    
    public void setContrato(Contrato contrato) {
        this.contrato = contrato;
    }

    
    
    /**
     * The event source must be a Node that is shown in a Stage, otherwise the cast fails. The
     * window that contains the clicked control is closed.
     */
    public void cerrarVentana(ActionEvent actionEvent) {
      ((Stage) ((Node) actionEvent.getSource()).getScene().getWindow()).close();
   }
    /**
     * The application-modal alert blocks input to the other windows. showAndWait returns only
     * after the user closes the dialog.
     */
    public void mostrarMensaje(String mensaje){
        Alert alert=new Alert(Alert.AlertType.INFORMATION,"");
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        alert.showAndWait();
    }
    /**
     * Si muestra el mensaje 1 es si
     * y 0 es no
     * @param mensaje
     * @return si o no
     */
    public int confirmarMensaje(String mensaje){
        int respuesta=0;
        Alert alert=new Alert(Alert.AlertType.CONFIRMATION,"");
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.getDialogPane().setContentText(mensaje);
        
        // The casts work because a CONFIRMATION alert supplies OK and CANCEL buttons. Both buttons
        // are relabelled before the dialog is shown.
        Button aceptar=(Button) alert.getDialogPane().lookupButton(ButtonType.OK);
        aceptar.setText(transformar("", 120));
        Button cancelar=(Button) alert.getDialogPane().lookupButton(ButtonType.CANCEL);
        cancelar.setText(transformar("", 120));
        // Only the OK button gives 1. Cancel or any other result gives 0.
        if(alert.showAndWait().get()==ButtonType.OK){
            respuesta=1;
        }
        else{
            respuesta=0;
        }
        
        return respuesta;
    }

    public Concepto getConcepto() {
        return concepto;
    }

    public void setConcepto(Concepto concepto) {
        this.concepto = concepto;
    }

    /**
     * Reads the static controller field on the application class and returns it as stored, which
     * is null until that class assigns it.
     */
    public FXMLPrincipalController getControladorPrincipalFX(){
        return JavaFXApplication2.controladorPpal;
    }
    
  
    public void guardoConfiguracionCorreo(Correo correo) throws SQLException, SQLException, SQLException, SQLException{
        CEmpresa.getInstance().guardoConfiguracionCorreo(correo);
    }
    public Correo getConfiguracionCorreo(String clave) throws SQLException{
        return CEmpresa.getInstance().getConfiguracionCorreo(clave);
    }
    
    /**
     * A new ClienteDAO is built on every call, and its list is returned as it comes.
     */
    public List<Cliente> getEmpleadosLegajo() throws SQLException{
        
        ClienteDAO dao=new ClienteDAO();
        return dao.mostrarClientes();
    }
 
    public List<DatosNomina> getNominas(String desde,String hasta,int tipo){
        return ControladorNominas.getInstance().getNominas(desde, hasta, tipo);
    }

    public void guardoEnviado(int empresa, String periodo,int tipo) {
       CEmpresa.getInstance().guardoEnviado(empresa, periodo, tipo);
    }
    public boolean estaEnviado(int empresa,String periodo,int tipo) throws SQLException{
        return CEmpresa.getInstance().estaEnviado(empresa, periodo, tipo);
    }

    
    /**
     * Deletes from the database through CEmpresa first, then from the current company's in-memory
     * employee list. If the first step throws, the in-memory list is left untouched. A current
     * company is required.
     */
    public void borroEmpleadoBD(int empleado) {
        CEmpresa.getInstance().borroEmpleado(empleado);
        getEmpresa().borroEmpleado(empleado);
    }
    
   
    /**
     * Appends the second transformed string directly to the canonical path of the first, with no
     * separator added. Only the first line of the resulting file is read.
     */
    public String getVersionArchivoSueldosIni() throws FileNotFoundException, IOException{
        String parte1=transformar("", 120);
        File ini=new File(parte1);
        String parte2=transformar("", 120);
        String ruta=ini.getCanonicalPath()+parte2;
        FileReader fr=new FileReader(ruta);
        BufferedReader br=new BufferedReader(fr);
        String linea;
        // An empty file makes readLine return null, and that null is stored in linea.
        if((linea=br.readLine())!=null){
            System.out.println(linea);
        }
        br.close();
        // Both empty cases fall back to the same transformed default. A blank first line goes
        // through the isEmpty branch. A null line goes through the NullPointerException caught
        // below. For example, a file whose first line is empty returns the default, not "".
        try {
            if(linea.isEmpty()){
                linea= transformar("", 120);
            }
        } catch (Exception e) {
        	linea= transformar("", 120);
        }
        return linea;
    }
  
    /**
     * Uses the same path scheme as getVersionArchivoSueldosIni but has no fallback. It returns the
     * first line as read, returns null when the file is empty, and throws FileNotFoundException
     * when the file is missing.
     */
    public String getDireccion() throws FileNotFoundException, IOException{
        String parte=transformar("", 120);
        String direc=new File(parte).getCanonicalPath();
        String ruta=direc+transformar("", 120);
        String linea="";
        FileReader fr=new FileReader(ruta);
        BufferedReader br=new BufferedReader(fr);
        if((linea=br.readLine())!=null){
        	System.out.println(linea);
        }
        br.close();
        return linea;
        
    }

    
    /**
     * FileWriter opens without append, so the whole file is replaced by nuevaversion with no line
     * break added. The result is always true, and failures arrive as IOException.
     */
    public boolean setNuevaVersionSueldosIni(String nuevaversion) throws IOException, SQLException{
    	String dir=new File(transformar("", 120)).getCanonicalPath();
    	String ruta=dir+transformar("", 120);
        File archIni=new File(ruta);
        // Both permission calls return booleans that are ignored, and the write below is tried
        // either way.
        archIni.setWritable(true);
        archIni.setReadable(true);
        FileWriter fw=new FileWriter(ruta);
        BufferedWriter bw=new BufferedWriter(fw);
         bw.write(nuevaversion);
         bw.close();
        return true;
    }
    public String getVersionWebSueldosIni() throws SQLException{
       return CBaseDatos.getInstance().getVersionWebSueldosIni();
    }
    /**
     * Removes the beneficiary by id from the database first, then from the CDatos in-memory data.
     * A SQLException from the first step leaves the in-memory data unchanged.
     */
    public void borroBeneficiario(Beneficiario beneficiario) throws SQLException{
        CBaseDatos.getInstance().borroBeneficiario(beneficiario.getId()) ;
        CDatos.getInstance().borroBeneficiario(beneficiario);
    }

    public double rendodeoDos(double monto){
        return CDatos.getInstance().rendodeoDos(monto);
    }
    public boolean validoFechaMesCargo(String texto){
        return ControladorNominas.getInstance().validoFechaMesCargo(texto);
    }
    public List<Concepto> getConceptosPlanilla(double d[]){
       return CDatos.getInstance().getConceptosPlanilla(d);
    }
     public ArrayList<CajaAportacion> getCajaAportaciones(){
       return ControladorNominas.getInstance().getCajaAportaciones();
    }
     public void setMac(String mac){
         this.mac=mac;
     }
     public String getMac(){
         return mac;
     }
    /**
     * Forwards to CFuncionario with the given person and date. The result depends only on that
     * controller.
     */
    public boolean tieneMultiEmpledo(Persona persona,Fecha fecha){
        return CFuncionario.getInstance().tieneMultiEmpledo(persona, fecha);
    }

    public void guardarRemitente(Remitente remitente) throws SQLException{
         ControladorNominas.getInstance().guardoRemitente(remitente);
    }
    
    public Remitente getRemitente() throws SQLException{
        return ControladorNominas.getInstance().getRemitente();
    }

    public DatosRecibo getDatosIRPF(int idPersona) {
        return CFuncionario.getInstance().getDatosIRPF(idPersona);
    }

    public double getValorHora(Persona persona, Fecha fecha) {
        return CFuncionario.getInstance().getValorHora(persona, fecha);
    }

    public DataMontoConstru getMontoConceptosConstru(double sabad,double expor,double extra1,double extra2) {
        return CFuncionario.getInstance().getMontoConceptosConstru(sabad, expor, extra1, extra2);
    }

    public ArrayList<Cargo> getCargosConstru() {
       return CEmpresa.getInstance().getCargosConstruccion();
    }

    public void setCargosConstruccion(ArrayList<Cargo> cargos) {
       CEmpresa.getInstance().setCargosConstruccion(cargos);
    }

    /**
     * Returns the array exactly as CBaseDatos builds it for this person and month.
     */
    public double[] getHorasTrabajadas(int idPersona, Fecha fecha) throws SQLException {
        return CBaseDatos.getInstance().getHorasTrabajadas( idPersona,  fecha);
    }

    public double getDiasTrabajados(Fecha fecha, int idPersona) {
        return ControladorNominas.getInstance().getDiasTrabajados( fecha,  idPersona);
    }

    public void guardoHorasTrabajadas( int idPersona,  Fecha fecha,  double d1,  double d2,  double d3,  double d4) throws SQLException {
        CBaseDatos.getInstance().guardoHorasTrabajadas( idPersona,  fecha,  d1,  d2,  d3,  d4);
    }

    public void guardoHorasTrabajadasConstru( int idPersona,  Fecha fecha, double horasL,  double horasV) throws SQLException {
        CBaseDatos.getInstance().guardoHorasTrabajadasConstru( idPersona,  fecha,  horasL, horasV);
    }

    public String formatoCedula(String documento, int idPais, String SEP) {
       return CDatos.getInstance().formatoCedula(documento, idPais, SEP);
    }

    public boolean guardoLogo(String ruta, int idEmpresa, int tipo) throws SQLException {
        return CBaseDatos.getInstance().guardoLogo(ruta, idEmpresa, tipo);
    }

    public boolean actualizoLogo(String ruta, int idEmpresa, int tipo) throws SQLException{
      return CBaseDatos.getInstance().actualizoLogo(ruta, idEmpresa, tipo);
    }

    public Date sumoDiasFecha(Date fecha,int dias){
        return CDatos.getInstance().sumarRestarDiasFecha(fecha, dias);
    }
    public LocalDate sumarRestarDiasLocalDate(LocalDate fecha,int dias){
        return CDatos.getInstance().sumarRestarDiasLocalDate(fecha, dias);
    }

    public double getHorasExtrasBaja(ArrayList<Fecha> fechas, int idPersona) throws SQLException {
        return CDatos.getInstance().getHorasExtrasBaja(fechas, idPersona);
    }

    public double getHorasExtrasNoctBaja(ArrayList<Fecha> fechas, int idPersona) throws SQLException {
        return CDatos.getInstance().getHorasExtrasNocturnasBaja(fechas, idPersona);
    }
    public boolean hayMac(String mac) throws SQLException{
        return CBaseDatos.getInstance().hayMac(mac);
    }
    /**
     * Sets the day of hasta to 1 on the caller's own Fecha object, so the caller sees the change:
     * a hasta of 15/03 comes back as 01/03. The months CDatos lists up to that date are then
     * passed with idContrato to get the jornal total.
     */
    public int getTotalJornalesDesdeIngreso(int idPersona, int idContrato, Fecha hasta) throws SQLException {
        hasta.setDia(1);
        ArrayList<Fecha> fechas=CDatos.getInstance().getMesesIngresoHastaHoy(hasta);
        int jornales=CDatos.getInstance().getTotalJornalesDesdeIngreso(idContrato, fechas);

    	return jornales;
    }

    public void actualizoFechaImpresion(Fecha fecha, int idPersona, boolean impreso) throws SQLException {
        CBaseDatos.getInstance().actualizoFechaImpresion(fecha, idPersona, impreso);
    }

    public int getUltimodiaMes(int year, int Month) {
       return CDatos.getInstance().getUltimoDiaMes(year, Month);
    }

    public int getPrimerDiaMes(int year, int Month) {
        return CDatos.getInstance().getPrimerDiaMes(year, Month);
    }
    /**
     * Any exception, checked or not, becomes an empty string, so callers cannot tell a failure
     * apart from an empty address.
     */
    public String getDirecMac(){
        try {
            return CDatos.getInstance().getDirecMac();
        } catch (Exception e) {
            return "";
        }
        
    }

    public String getNroPlacaMadre(){
        return CDatos.getInstance().getWindowsMotherBoardSerialNumber();
    }

    
    public String getSerialDisco(){
        // CDatos.getDiskDriveId is called statically, so it does not go through
        // CDatos.getInstance.
        return CDatos.getDiskDriveId();
    }

    /**
     * Passes 0 as the first argument together with the person and the month list, and returns
     * CFuncionario's value unchanged.
     */
    public double getDiasEfectivamenteTrabajados(ArrayList<Fecha> meses,Persona persona) throws SQLException {
        return CFuncionario.getInstance().getJornalesTrabajados(0, persona, meses);
    }
    public String getTipoOperacion(int year,Contrato contrato){
        return CDatos.getInstance().getTipoOperacion(year, contrato);
    }

    public String getTipoOperacion(int year) {
        return CDatos.getInstance().getTipoOperacion(year);

    }
    /**
     * Overload without a cut-off date. The three-argument version below also passes hasta to
     * CBaseDatos.
     */
    public ArrayList<LiquidacionMensual> getHistorialSueldo(int idPersona,int idempresa) throws SQLException{
        return CBaseDatos.getInstance().getHistorialSueldo(idPersona,idempresa);
    }

    public List<LiquidacionMensual> getHistorialSueldo(int idPersona, int idEmpresa, Fecha hasta) throws SQLException {
       return CBaseDatos.getInstance().getHistorialSueldo(idPersona, idEmpresa, hasta);
    }

    public ArrayList<LiquidacionMensual> getHistorialMensualLicencia(int idPersona, Fecha fecha, int idEmpresa) throws SQLException {
       return CBaseDatos.getInstance().getLiquidacionMensualLicencia(idPersona,fecha, idEmpresa);
    }

    public List<Concepto> getConceptosLiquidadosMesAnterior(int idPersona, int idEmpresa) throws SQLException {
       return CBaseDatos.getInstance().getConceptosLiquidadosMesAnterior(idPersona, idEmpresa);
    }

    public List<Concepto> getConceptos(Fecha fecha,int idPersona, int idEmpresa) throws SQLException {
       return CBaseDatos.getInstance().getConceptos(fecha, idPersona, idEmpresa);
    }

    public ArrayList<Concepto> getConceptosIncluidosAguinaldo() throws SQLException {
         return CBaseDatos.getInstance().getConceptosIncluidosAguinaldo();
    }

    public void guardoDatoConLicBD(List<DatoConceptoLicencia> datos) throws SQLException {
         CBaseDatos.getInstance().guardoDatoConLicBD(datos);
    }

    public double getPorcentajeASNIDS(Contrato contrato) {
        return CDatos.getInstance().getPorcentajeASNIDS(contrato);
    }

    public Fecha restoMes( Fecha fecha) {
        return CDatos.getInstance().restoMes(fecha);
    }

    public Fecha sumoMes(Fecha fecha) {
        return CDatos.getInstance().sumoMes(fecha);
    }

    public int getTipoBasedatos() {
        return tipoBasedatos;
    }

    public void suboDeptoCiudadBD() throws IOException, SQLException {
        CBaseDatos.getInstance().suboDeptoCiudadBD();
    }
    public String getVersion() throws SQLException, IOException{
         return CBaseDatos.getInstance().getVersionArvhivo();
    }

    public List<DeptoCiudad> getDeptoCiudades() throws IOException {
	    return CBaseDatos.getInstance().getDeptoCiudades();
    }
    public ArrayList<TipoPromedio> getTiposPromerio() throws SQLException {
       return CBaseDatos.getInstance().getTiposPromedio();
    }

    public double getMontoAguinaldoGuardado(Persona persona, Fecha fecha) throws SQLException {
       return CBaseDatos.getInstance().getMontoAguinaldoGuardado(persona, fecha);
    }
    public ArrayList<Banco> getBancosMD(){
        return CDatos.getInstance().getBancosMD();
    }

    public Banco getBanco(int id) {
       return CDatos.getInstance().getBanco(id);
    }

    public ArrayList<FormaPago> getFormasPagoMD() {
        return CDatos.getInstance().getFormasPagoMD();

    }
    public FormaPago getFormaPago(int id) {
       return CDatos.getInstance().getFormaPago(id);
    }

    public Cargo getCargo(int id) {
        return CEmpresa.getInstance().getCargo(id);
    }

    public Sector getSector(int id) {
      return CEmpresa.getInstance().getSector(id);
    }

    public void setTipoBasedatos(int tipoBasedatos) {
        this.tipoBasedatos = tipoBasedatos;
    }

    public Concepto getConcepto(int idConcepto) {
        return CDatos.getInstance().getConcepto(idConcepto);
    }
    /**
     * Returns whatever copiaConcepto builds. A null argument throws NullPointerException.
     */
    public Concepto ClonoConcepto(Concepto a){
    	return a.copiaConcepto();
    }

    /**
     * A SQLException is logged at SEVERE and replaced by a new empty list, so callers get an empty
     * result instead of an error.
     */
    public ArrayList<Departamento> getDepartamentosBD() {
        try {
            return BaseAcces.getInstance().getDepartamentos();
        } catch (SQLException ex){
            Logger.getLogger(Fabricar.class.getName()).log(Level.SEVERE, null, ex);
        }
        return new ArrayList<>();
    }

    public Departamento getDepartamento(int idDepto) {
        return CDatos.getInstance().getdepartamento(idDepto);
    }
    public   Localidad getLocalidad(int idLocalidad, Departamento departamento) {
        return CDatos.getInstance().getLocalidad(idLocalidad, departamento);
    }
/**
 * Storing a non-null Val here makes estaRegistrado true, and storing null makes it false again.
 */
public void setRegistro(Val r){
       registro=r;
    }
    public boolean estaRegistrado(){
        return registro!=null;
    }
    public Val getRegistro(){
        return registro;
    }
    /**
     * getRegistroBD and getRegistroWeb both take the serial and differ only in which CBaseDatos
     * method reads it.
     */
    public Val getRegistroBD(String serial) throws SQLException{
        return CBaseDatos.getInstance().getRegistro(serial);
    }
    public Val getRegistroWeb(String serial) throws SQLException{
        return CBaseDatos.getInstance().getRegistroWeb(serial);
    }
    public String getSerial(){
        return serial;
    }
    public void setSerial(String serial){
        this.serial=serial;
    }
    public void setUsuario(Usuario usuario){
        this.usuario=usuario;
    }
    public Usuario getUsuario(){
        return usuario;
    }
    public String getNumeroALetras(int monto){
        return CDatos.getInstance().getNumeroALetras(monto);
    }
    public boolean conceptoEstaEnLicencia(int idConcepto) throws SQLException{
        return CDatos.getInstance().conceptoEstaEnLicencia(idConcepto);
    }
 
    public List<DatoConceptoLicencia> getDatoConceptoLicenciaMD() throws SQLException {
      return CDatos.getInstance().getDatoConceptoLicencia();
    }

    public void agregoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {
      CDatos.getInstance().agregoDatoConceptoLicenciaMD(dato);
    }

    public void quitoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {
      CDatos.getInstance().quitoDatoConceptoLicenciaMD(dato);
    }

    public ArrayList<DatoConceptoLicencia> getDatoConLicenciaBD() throws SQLException {
       return CBaseDatos.getInstance().getDatoConLicencia();
    }

    public void guardoDatoConLicencia(DatoConceptoLicencia dato) throws SQLException { 
         CBaseDatos.getInstance().guardoDatoConLicencia(dato);
    }
    public void setDatoConLicencia(ArrayList<DatoConceptoLicencia> datos) {
        CBaseDatos.getInstance().setDatoConLicencia(datos);
    }

    public void guardoCategorias(ArrayList<String> categorias, int tipo) throws SQLException {
         CBaseDatos.getInstance().guardoCategorias(categorias, tipo);
    }

    public void creoDirectorio(String texto) {
        ControladorNominas.getInstance().creoDirectorio(texto);
    }
    public ArrayList<String> getCategoriasCPU(int tipo) throws SQLException {
      return CBaseDatos.getInstance().getCategoriasCPU(tipo);
    }
 

    public double getRedondeo(double monto) {
       return CDatos.getInstance().getRedondeo(monto);
    }

    public String getCotizacionBROU() {
       return CDatos.getInstance().getCotizacionesBROU();
    }
    public void cargoSueldoPDF(List recibo, List datosIrpf, DatosRecibo datoRecibo, boolean esBps){
         Reporte.getInstance().cargoReporteRecibo(recibo, datosIrpf, datoRecibo, esBps);
    }

    public void cargoReporteHistorialIRPF(DatoHistorial h, List<DatoHistorialIRPF> hIRPF) {
        Reporte.getInstance().cargoReporteIRPF(h, hIRPF);
    }

    public void imprimoReporteHistorialIRPF(DatoHistorial h,List<DatoHistorialIRPF> hIRPF){
        Reporte.getInstance().imprimoReporteIRPF(h, hIRPF);
    }

    public void cargoReporteHistorialIRPF(HistorialSueldoJDIRPF pane, DatoHistorial h,List<DatoHistorialIRPF> hIRPF) {
       Reporte.getInstance().cargoReporteIRPF(pane,h, hIRPF);
    }


    public void imprimoSueldoIReport(List recibo, List datosIrpf, DatosRecibo datoRecibo) {
        Reporte.getInstance().imprimoReporteRecibo(recibo, datosIrpf, datoRecibo);
    }

    public TipoCobraX getTipoCobraX(int id) {
        return CEmpresa.getInstance().getTipoCobraX(id);
 
    }

    public void actualizoSueldo(Contrato contrato) throws SQLException {
        CFuncionario.getInstance().actualizoSueldo(contrato);
    }
      
    public void actualizoContrato(Contrato contrato,Persona ps) throws SQLException {
        CFuncionario.getInstance().actualizoContrato(contrato, ps);
    }
    public void actualizoContrato(Contrato contrato,Persona ps,Fecha fecha) throws SQLException {
        CFuncionario.getInstance().actualizoContrato(contrato, ps, fecha);
    }

    public void abrirWeb(String url) {
        CDatos.getInstance().abrirWeb(url);
    }

    public void abrirCarpeta(String texto) {
       CDatos.getInstance().abrirCarpeta(texto);
    }

    public String getTipoRecibo(int anio) {
        return CDatos.getInstance().getTipoRecibo(anio);
    }

    public double getMontoParaAguinaldo(Fecha desde,int idPersona) throws SQLException{
         return CDatos.getInstance().getMontoAguinaldo(desde, idPersona);
    }

    /**
     * Parses the same string that getCotizacionBROU returns. A non-numeric value throws
     * NumberFormatException and a null one throws NullPointerException.
     */
    public double getCotizacionBrou() {
       return Double.parseDouble(CDatos.getInstance().getCotizacionesBROU());
    }

    public String getContenidoBROU() throws IOException {
         return CDatos.getInstance().getContenidoBROU();
    }
    public String getContenidoBPS() throws IOException {
         return CDatos.getInstance().getContenidoBPS();
    }
    public List<CausalEgreso> getCausalesEgresoMDatos() {
        return MDatos.getInstance().getCausalesEgreso();
    }

    public void agregoRegimenHorario(RegimenHorario regimenHorario) throws SQLException {
       CDatos.getInstance().agregoRegimenHorario(regimenHorario);
    }

    public void modificoRegimenHorario(RegimenHorario regimenHorario) throws SQLException {
      CDatos.getInstance().modificoRegimenHorario(regimenHorario);
    }

    public DecimalFormat getFormatoSeparadorMiles() {
       return CDatos.getInstance().getFormatoSeparadosMiles();
    }

    public DecimalFormat getFormatoPesos() {
        return CDatos.getInstance().getFormatoPesos();
    }

    public DecimalFormat getFormatoDolares() {
         return CDatos.getInstance().getFormatoDolares();
    }
    public DecimalFormat getFormatoNomina(){
    	return CDatos.getInstance().getFormatoNomina();
    }
    public CausalEgreso getMotivoEgreso(int idMotivo) {
         CausalEgreso causalEgreso= CDatos.getInstance().getMotivoEgreso(idMotivo);
         return causalEgreso;
    }

    public void darBajaContrato(int idPersona, Fecha fechaBaja) throws SQLException {
        CBaseDatos.getInstance().darBajaContrato(idPersona, fechaBaja);
    }

    public List<Cargo> getCargos() {
       return CDatos.getInstance().getCargos();
    }

    public boolean esMinuto(String texto) {
        return CDatos.getInstance().esMinuto(texto);
    }
    /**
     * Uses the same CDatos.esNumero check as esDouble, so both methods accept exactly the same
     * strings.
     */
    public boolean esEntero(String texto){
        return CDatos.getInstance().esNumero(texto);
    }
    public boolean esDouble(String texto){
         return CDatos.getInstance().esNumero(texto);
    }
    /**
     * Runs the catalog loads one after another in the order written, starting with the
     * contributor-type update in BaseAcces. The first exception stops the sequence, so every
     * catalog after the failing step stays unloaded.
     */
    public void cargoDatosTrabajo() throws SQLException {
        BaseAcces.getInstance().actualizoTipoContribuyente();
        CEmpresa.getInstance().cargoTiposAportacion();
        CEmpresa.getInstance().cargoTiposContribuyente();
        CEmpresa.getInstance().cargoGrupos();
        CEmpresa.getInstance().cargoSubGrupos();
        CEmpresa.getInstance().cargoEmpresasBD();
        CDatos.getInstance().cargoDepartamentos();
        CDatos.getInstance().cargoPaises();
        CDatos.getInstance().cargoConceptos();
        CEmpresa.getInstance().cargoTipoContratos();
        CEmpresa.getInstance().cargoTipoCobros();
        CEmpresa.getInstance().cargoTipoRemuneracion();
        CDatos.getInstance().cargoEstadosCiviles();
        CDatos.getInstance().cargoRegimenHorario();
        CDatos.getInstance().cargoMonedas();
        CDatos.getInstance().cargoValores();
        CDatos.getInstance().cargoTipoRubros();
        CDatos.getInstance().cargoRelacionesFiliales();
        CDatos.getInstance().cargoTiposSegSalud();
        CDatos.getInstance().cargoVinculoFuncionales();
        CDatos.getInstance().cargoTipoDocumentos();
        CDatos.getInstance().cargoBancos();
        CDatos.getInstance().cargoFormasPago();
        CDatos.getInstance().cargoTiposPromedio();
        ControladorNominas.getInstance().cargoExoneracioAportes();
        ControladorNominas.getInstance().cargoComputosEspeciales();
        ControladorNominas.getInstance().cargoFormaRealizacionObras();
        ControladorNominas.getInstance().cargoCajaAportacion();
        ControladorNominas.getInstance().cargoActividadPrincipal();
        CDatos.getInstance().cargoTiposCausalesEgreso();
        CDatos.getInstance().cargoTipoDocumentos();
        CDatos.getInstance().cargoUnidadesIndexadas();
    }
    
    /*  EMPRESA    ***** ***** ***** ***** ***** ***** ***** ***** ***** ***** *****
     * Métodos de empresa
     */
    public Empresa getEmpresa(int id) {
        // Looks the company up through CEmpresa. Unlike getEmpresa() it neither reads nor changes
        // the current company field.
        return getControlEmpresa().getEmpresa(id);
    }

    public ExonAporte getExonAporte(int id) {
       return ControladorNominas.getInstance().getExonAporte(id);
    }
    public CompEspeciales getCompEsp(int id){
        return ControladorNominas.getInstance().getCompEspeciales(id);
    }

    /**
     * Passes the contractor to ControladorNominas. Both checked exceptions are propagated to the
     * caller unchanged.
     */
    public void guardoContratista(EmpresaAtyro contratista) throws SQLException, ClassNotFoundException {
        ControladorNominas.getInstance().guardoContratista(contratista);

    }

    public  ArrayList<EmpresaAtyro> getContratistas() {
        return ControladorNominas.getInstance().getContratistas();
    }
    public Contrato getContratoBD(int idPersona,int idempresa){
    	return BaseAcces.getInstance().getContrato(idPersona, idempresa);
    }
    public boolean guardoEmpresaBD(Empresa empresa){
    	return CEmpresa.getInstance().guardoEmpresaBD(empresa);
    }
    public Empresa getEmpresaBD(int idEmpresa)throws SQLException{
    	Empresa empresa=null;
    	empresa=CBaseDatos.getInstance().getEmpresa(idEmpresa);
    	return empresa;
    }
    public void setPersona(Persona p){
       persona=p;
    }
    /**
     * True when the id is 0 or more, false for -1 or less. It throws NullPointerException while
     * persona is still null, so setPersona or setSinPersona must be called first.
     */
    public boolean hayPersona(){
        boolean existe=false;
        if(persona.getId()>-1){
            existe=true;
        }
        return existe;
    }
    public void setSinPersona(){
        persona=new Persona();
    }
    public Persona getPersona(){
        return persona;
    }
    /**
     * Searches only the current company's employees, so the result depends on which company is
     * selected, and a company must be set.
     */
    public Persona getPersona(int id){
        return getInstance().getEmpresa().getEmpleado(id);
    }
    public ArrayList<Persona> getEmpleadosBD(int idpersona) throws SQLException{
    	// Passes the current company's contribution type along with the id, so the query changes
    	// with the selected company. getEmpresa and getTipoAportacion must both be non-null.
    	int tipoAportacion=getInstance().getEmpresa().getTipoAportacion().getID();// ojo revisar
        return BaseAcces.getInstance().getPersonas(idpersona, tipoAportacion);
    }
    public Fecha getFechaHoy(){
    	return CDatos.getInstance().getFechaHoy();
    }
    public List<Empresa> getEmpresas(){
    	return CEmpresa.getInstance().getEmpresas();
    }
    
    /**
     * Checks only for null. A company that was set stays current until setSinEmpresa or
     * setEmpresa(null).
     */
    public boolean hayEmpresa(){
        boolean hayEmpresa=true;
        if(empresa==null){
            hayEmpresa=false;
        }
        
        return hayEmpresa;
    }
    public void setSinEmpresa(){
        empresa=null;
    }
    /**
     * Delegates to CBaseDatos and returns its image or null as given. The local variable adds no
     * handling of its own.
     */
    public Image getLogoEmpresa(int idEmpresa,int tipo) throws IOException{
    	Image logo=null;
    	logo=CBaseDatos.getInstance().getLogoEmpresa(idEmpresa, tipo);
    	return logo;
    }
    public void  setEmpresa(Empresa emp){
        empresa=emp;
    }
    public Empresa getEmpresa(){
        return empresa;
    }
    public CEmpresa getControlEmpresa(){
        return CEmpresa.getInstance();
    }
    public CFuncionario getControlFuncionario(){
       return CFuncionario.getInstance();
    }
    public CDatos getControlDatos(){
        return CDatos.getInstance();
    }

     
    public Tipo_Rubro getTipoRubro(int idTipo,int contribuyentes){
        return CDatos.getInstance().getTipoRubro(idTipo,contribuyentes);
    }

    /**
     * -1 signals failure: a SQLException is logged and the starting value is returned.
     */
    public int getOidBaseDatos(String nombreTabla) {
        int tabla=-1;
        try {
            tabla=CBaseDatos.getInstance().getID(nombreTabla);
        } catch (SQLException ex) {
            Logger.getLogger(Fabricar.class.getName()).log(Level.SEVERE, null, ex);
        }
        return tabla;
    }

    public void agregoBeneficiario(Beneficiario beneficiario) {
        CDatos.getInstance().setBeneficiario(beneficiario);
    }
    public void agregoBeneficiarioBD(Beneficiario beneficiario) throws SQLException {
        CBaseDatos.getInstance().agregoBeneficiario(beneficiario);
    }

    public void actualizoBeneficiarioBD(Beneficiario beneficiario) throws SQLException {
       CBaseDatos.getInstance().actualizoBeneficiario(beneficiario);  
    }

    /**
     * A SQLException is logged and not passed on, so the caller cannot tell whether the update
     * took place.
     */
    public void actualizoEmpresaBD(Empresa empresa) {
        try {
            CEmpresa.getInstance().actualizoEmpresa(empresa);
        } catch (SQLException ex) {
            Logger.getLogger(Fabricar.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
     
    public void actualizoLogo(Empresa empresa) {
        CBaseDatos.getInstance().actualizoLogo(empresa);
        
    }

    public void actualizoEmpleado(Persona persona) {
        MPersona.getInstance().actualizoPersona(persona);
    }

    public TipoRemuneracion getTipoRemuneracion( int idTipo) throws SQLException {
        return CEmpresa.getInstance().getTipoRemuneracion(idTipo);

    }

    public RegimenHorario getRegimenHorario(int idRegirmenHorario) {
       return CEmpresa.getInstance().getRegimenHorario(idRegirmenHorario);
       
    }

    public VinculoFuncional getVinculoFuncional(int idVinculoFuncional) {
      return CDatos.getInstance().getVinculoFuncional(idVinculoFuncional);
    }

    public Concepto getVacacional( Fecha hasta,  int idpersona) throws SQLException {
        return CBaseDatos.getInstance().getVacacional( hasta, idpersona);
    }

    /**
     * This overload takes a length and returns a new string from CDatos. It neither reads nor
     * changes the serial field.
     */
    public String getSerial(int largo) {
       return CDatos.getInstance().getCadenaAlfanumAleatoria(largo);
    }

    public boolean creoArhivo(String nombreArchivo) throws IOException, SQLException {
        return CDatos.getInstance().creoArchivo(nombreArchivo);
    }

    public void guardoFechaPruebaBD(Val validar) throws SQLException {
        CBaseDatos.getInstance().guardoValor(validar);
    }

    public void guardoValidaNueva(Val val) throws SQLException {
       CBaseDatos.getInstance().guardoValorNuevo(val);
    }
    
    public boolean guardoRegistroBD(Registro regiBD) throws SQLException{
        return CBaseDatos.getInstance().guardoRegistro(regiBD);
    }

    public boolean existeSerialBD(String serial) {
        return CBaseDatos.getInstance().existeSerial(serial);
    }

    public Val getValidacion() throws SQLException{
    	
        return CBaseDatos.getInstance().getValidacion();
    }
    /**
     * Sets tipoBasedatos to 1 only for this one read, then back to 0. If the read throws, the
     * reset is skipped and the field keeps the value 1. getInstance is called through this, which
     * reaches the same static instance.
     */
    public Val getValidacion(String mail, String serial) throws SQLException {
        Val a;
        this.getInstance().setTipoBasedatos(1);
        a=CBaseDatos.getInstance().getValidacion(mail, serial);
        this.getInstance().setTipoBasedatos(0);
        return a;
    }
    /**
     * The parameter is declared as java.util.Date but is cast to java.sql.Date, so callers must
     * pass a java.sql.Date or a ClassCastException is thrown.
     */
    public void guardoUltimoAcceso(Date fecha, String usuario) throws SQLException{
    	CBaseDatos.getInstance().guardoUltimoAcceso((java.sql.Date) fecha, usuario);
    }
    /**
     * Compares the stored serial with the serial of the validation record. A mismatch gives false,
     * and so does any exception, including a null stored serial or a null validation record.
     */
    public boolean SerialArchivoYBaseIguales() throws SQLException{
        boolean sonIguales=true;
        String serial1="";
        try {
           serial1=getSerial();
           String serial2=getValidacion().getSerial();
           if( !serial1.equals(serial2)){
               sonIguales=false;
           }
        } catch (Exception e) {
            sonIguales=false;
        }
        return sonIguales;
    }

    /**
     * Both dates start as today. If reading the access date or the end date throws, the dates not
     * yet read stay at today. With both at today the result is false, because the end must be
     * strictly after the start.
     */
    public boolean estaActivo(Val validar) throws SQLException, SocketException, UnknownHostException{
    	Date inicioDate;
        Date finDate;
        Fecha inicio=new Fecha().getFechaHoy();
        Fecha fin=new Fecha().getFechaHoy();
        try {
        	
			 inicio=validar.getAcceso();
			 fin=validar.getFin();
		} catch (Exception e) {
		}
        
        inicioDate=inicio.cambioADate();
        finDate=fin.cambioADate();
        // Example: access 01/01 and end 31/12 of the same year gives true, while equal dates give
        // false.
        if(finDate.after(inicioDate)){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Calendar.getTime returns the current system instant whatever the time zone, and an
     * unrecognised zone id maps to GMT. No network is contacted here.
     */
    public Date getFechaInternet(){
        
        Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone(transformar("", 120)));
    	Date fecha=calendar.getTime();
        return fecha;
    }
    
    /**
     * Reads the validation once with tipoBasedatos at 0 and once at 1, then copies the end date.
     * Any exception along the way is swallowed, and in that case tipoBasedatos can stay at 1.
     */
    public boolean activarPorUnAnio() throws SQLException{
        Val validar;
        boolean activado=false;
        try {
            validar=this.getValidacion();
            this.getRegistro();
            this.setTipoBasedatos(1);
            Val t=this.getValidacion();
            this.setTipoBasedatos(0);
            // Copies the end date from the record read with tipoBasedatos 1 onto the record read
            // with tipoBasedatos 0. Only that in-memory Val is changed here.
            validar.setFin(t.getFin());
        } catch (Exception e) {
            activado=false;
        }
        
        return activado;
    }

    public boolean HayInternet() {
        boolean hayInternet=false;
        hayInternet=ComprobarInternet.HayInternet();
        return hayInternet;
            
       
    }
    public boolean setSerialInicio(String regInicio,String licInicio) throws IOException, SQLException{
        return CDatos.getInstance().setSerialInicio(regInicio, licInicio);
    }

    public void modificoCargo(Cargo cargo) {
         CEmpresa.getInstance().modificoCargo(cargo);
    }
      public void modificoSector(Sector sector) {
         CEmpresa.getInstance().modificoSector(sector);
    }

    public LiquidacionMensual getLiquidacionMensual(int idPersona, Fecha hasta, int idEmpresa) throws SQLException  {
       return CBaseDatos.getInstance().getLiquidacionMensual( idPersona, hasta, idEmpresa);
    }
    // Descifra un texto aplicando XOR con la clave a cada caracter
    private static String transformar(String str, int desplazamiento) {  
        // toCharArray works on a copy, so the input string is unchanged. XOR-ing each UTF-16 char
        // with the same value twice gives back the original, so one function serves in both
        // directions. An empty input gives an empty result.
        char[] caracteres = str.toCharArray();  
        for (int i = 0; i < str.length(); i++) {  
            caracteres[i] ^= desplazamiento;  
        }
          
        return new String(caracteres);  
    }

}
