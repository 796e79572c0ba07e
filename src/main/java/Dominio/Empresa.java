/*
 * Holds a company's registration data and in-memory lists of its employees, sectors, positions and
 * employee groups, and builds monthly payroll rows from them. getLiquidaciones walks the employee
 * list and asks each Persona for its liquidation and contract at a date. It merges that with PDF,
 * sent and saved status from the CFuncionario, Fabricar and CBaseDatos singletons. Lookup and
 * removal methods scan the same employee list linearly. The sector, position and group setters
 * refill the lists already held, while setEmpleados adopts the caller's list.
 */
package Dominio;

import Controladores.CBaseDatos;
import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Datos.Departamento;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Localidad;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;

import Fabrica.Fabricar;

import MelneRio.Baja.DatosBaja;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.image.Image;

public class Empresa 
{
	private int Codigo;
	private String Nombre,Direccion,Telefono,Fax,Mail;
	private Departamento departamento;

	private Localidad localidad;

	private String NroBPS,NroMTSS,RUT,NroBSE;

	private Fecha fechaInscripcion;

	private Image imagen;

	private String path;

	private Aportacion tipoAportacion;

	private Contribuyente tipoContribuyente;

	private String contacto;

	/**
	 * Typed as List because setEmpleados replaces it with the caller's own list; every lookup and
	 * removal below reaches it through getEmpleados.
	 */
	private List<Persona> empleados;

	private ArrayList<Sector> sectores;
	
	private ArrayList<Cargo> cargos;
	
	/**
	 * Observable so that JavaFX views bound to getGrupos see additions and removals; setGrupos
	 * refills this same instance instead of replacing it.
	 */
	private ObservableList<dataGrupo> grupos;
	
	/**
	 * Neither constructor sets this, so it stays 0 until setDiaPago is called.
	 */
	private int diaPago=0;

	/**
	 * Neither constructor sets this, so it is null until setBoton is called.
	 */
	private ObjectProperty<Button> boton;

	/**
	 * Mail is the third parameter and fax the last, unlike the field order, so callers must follow
	 * this exact order; all four collections start empty.
	 */
	public Empresa(int codigo, String nombre, String mail, String direccion, String telefono, String nroBPS,
		String nroMTSS, Departamento departamento, Localidad localidad, String rUT, String nroBSE,
		Fecha fechaInscripcion, Aportacion tipoAportacion, Contribuyente tipoContribuyente, String contacto,
		String fax) {
		Codigo = codigo;
		Nombre = nombre;
		Direccion = direccion;
		Mail = mail;
		Telefono = telefono;
		NroBPS = nroBPS;
		NroMTSS = nroMTSS;
		RUT = rUT;
		NroBSE = nroBSE;
		this.departamento = departamento;
		this.localidad = localidad;
		this.fechaInscripcion = fechaInscripcion;
		this.tipoAportacion = tipoAportacion;
		this.tipoContribuyente = tipoContribuyente;
		this.contacto = contacto;
		Fax = fax;
		grupos= FXCollections.observableArrayList();		
		empleados= new ArrayList<>();
		sectores= new ArrayList<>();
		cargos= new ArrayList<>();
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	public void setDepartamento(Departamento departamento) {
		this.departamento = departamento;
	}

	public ObjectProperty<Button> getBoton() {
		return boton;
	}

	public void setBoton(ObjectProperty<Button> boton) {
		this.boton = boton;
	}

	/**
	 * Builds one LiquidacionMensual row per employee for whom getContratoFechaIgualOMayor(fecha)
	 * returns a contract. Employees without one are skipped, so the result can be shorter than the
	 * employee list, and it is empty when there are no employees. opcionLiquidacion is passed on
	 * to the PDF, sent and saved lookups.
	 */
	public List<LiquidacionMensual> getLiquidaciones(Fecha fecha,int opcionLiquidacion) throws IOException, SQLException, ParseException
	{
		List<LiquidacionMensual> liquidacionList= new ArrayList<>();
		List<Persona> empleados=getEmpleados();
		for (int i = 0; i < empleados.size(); i++) 
		{	
			DatosBaja datosBaja=new DatosBaja();
			// Fetched before the contract check; its type and amounts are only read when a
			// contract exists.
			LiquidacionMensual liquidacion=empleados.get(i).getLiquidacion(fecha);
			datosBaja.setIdPersona(empleados.get(i).getId());
			datosBaja.setNombre(empleados.get(i).toString());
			LiquidacionMensual liquidacionMensual= new LiquidacionMensual();
			liquidacionMensual.setActivo(descifrar("",142));
			Contrato contrato=empleados.get(i).getContratoFechaIgualOMayor(fecha);

			if (contrato!=null)
			{					
				if(contrato.isVigente()==true)
				{
					liquidacionMensual.setActivo(descifrar("",142));
				}
				liquidacionMensual.setTipoRemu(contrato.getTipoRemuneracion());
				liquidacionMensual.setIdePersona(empleados.get(i).getId());
				liquidacionMensual.setTipo(liquidacion.getTipo());
				datosBaja.setIngreso(contrato.getFechaIngreso().toString());
				datosBaja.setSalario(contrato.getSueldo());
				datosBaja.setTr(contrato.getTipoRemuneracion());
				// End point for the seniority count: today for a current contract, replaced by the
				// contract's baja date when the contract has ended.
				Fecha fechaHoy=	Fabricar.getInstance().getFechaHoy();
				try 
				{
					if (contrato.isVigente()==false)
					{							
						datosBaja.setEgreso(contrato.getBaja().getFecha().toString());
						fechaHoy=	contrato.getBaja().getFecha();
						datosBaja.setActivo(false);							
					}						
					else
					{
						datosBaja.setEgreso(descifrar("",142));
						datosBaja.setActivo(true);
					}							
				} 
				catch (Exception e) 
				{
					datosBaja.setEgreso(descifrar("",142));
				}

				// Only the first three returned values are joined, each followed by the same
				// separator string, so the list must hold at least three entries.
				ArrayList<Integer> antiguedad=CDatos.calcularAntiguedad(contrato.getFechaIngreso().toString(),fechaHoy.toString());
				datosBaja.setAntiguedad(antiguedad.get(0)+descifrar("",142)+antiguedad.get(1)+descifrar("",142)+antiguedad.get(2)+descifrar("",142));
				String pdf= CFuncionario.getInstance().tienePDFcreado(empleados.get(i),contrato, fecha,opcionLiquidacion);
				boolean txt=Fabricar.getInstance().estaEnviado(empleados.get(i).getId(),fecha.toString(), opcionLiquidacion);
				// Default text, replaced below only when estaEnviado reports that this employee,
				// date and option were sent.
				String enviado=descifrar("",142);
				if (txt==true)
				{
					enviado=descifrar("",142);
				}
				liquidacionMensual.setEnviado(enviado);
				liquidacionMensual.setPDFgenerado(pdf);
				liquidacionMensual.setFecha(fecha);
				// Haberes and descuentos are rounded through rendodeoDos, but liquido is copied
				// without rounding.
				liquidacionMensual.setHaberes(Fabricar.getInstance().rendodeoDos(liquidacion.getHaber()));
				liquidacionMensual.setDescuentos(Fabricar.getInstance().rendodeoDos(liquidacion.getDescuento()));
				liquidacionMensual.setLiquido(liquidacion.getLiquido());
				// The same sent and PDF status is also written onto the liquidation object that
				// the employee returned.
				liquidacion.setEnviado(enviado);
				liquidacion.setPDFgenerado(pdf);
				liquidacionMensual.setNombre(empleados.get(i).getNombre()+descifrar("",142)+empleados.get(i).getApellido());
				// Each row gets its own new CheckBox, so selection state is per row and is lost
				// when the list is rebuilt.
				liquidacionMensual.setSelecciono(new CheckBox());			
				String guardada=descifrar("",142);
				// Runs one database check per employee that has a contract.
				boolean hayLiquidacion=CBaseDatos.getInstance().hayLiquidacion(opcionLiquidacion, empleados.get(i).getId(), fecha.toString());
				if (hayLiquidacion==true)
				{
					guardada=descifrar("",142);
				}
				liquidacionMensual.setGuardada(guardada);
				datosBaja.setGuardada(guardada);
				datosBaja.setPDFgenerado(pdf);
				liquidacionMensual.setDatosBaja(datosBaja);
				liquidacionList.add(liquidacionMensual);	
			}			
		}
		return liquidacionList;
	}

	/**
	 * Removes only the first employee whose id matches. The flag ends the loop right after the
	 * removal, so the index shift does not matter. An unknown id leaves the list unchanged.
	 */
	public void borroEmpleado(int id)
	{
		boolean flag=false;
		for (int i=0; i<getEmpleados().size() && flag==false; i++)
		{
			Persona persona=getEmpleados().get(i);
			if (persona.getId()==id)
			{
				flag=true;
				getEmpleados().remove(i);
			}
		}
	}

	public void setImagen(Image imagen) {
		this.imagen = imagen;
	}

	public void setPath(String path) 
	{
		this.path = path;
	}

	public Image getImagen() {
		return imagen;
	}

	public String getPath() 
	{
		return path;
	}

	public int getDiaPago() {
		return diaPago;
	}

	public void setNroMTSS(String nroMTSS) {
		NroMTSS = nroMTSS;
	}

	public void setRUT(String rUT) {
		RUT = rUT;
	}

	public void setDiaPago(int diaPago) {
		this.diaPago = diaPago;
	}

	/**
	 * Codigo is 0, the String fields other than contacto stay null, and boton stays null;
	 * fechaInscripcion gets a fresh Fecha so getFechaInscripcion does not return null.
	 */
	public Empresa()
	{
		fechaInscripcion= new Fecha();
		grupos= FXCollections.observableArrayList();		
		empleados= new ArrayList<>();
		sectores= new ArrayList<>();
		cargos= new ArrayList<>();
		contacto="";
	}

	/**
	 * True only when at least one group has been added.
	 */
	public boolean tieneGrupo() 
	{
		boolean flag=false;
		if(grupos.size()>0)
		{
			flag=true;
		}
		return flag;
	}

	public void agregoGrupo(dataGrupo grupoEmpleado) 
	{
		grupos.add(grupoEmpleado);
	}

	/**
	 * Returns the first employee with this id. When none matches, it returns a new empty Persona
	 * instead of null, so callers cannot test for absence with a null check.
	 */
	public Persona getEmpleado(int id)
	{
		Persona empleadoSalida= new Persona();
		int i=0;
		boolean encontrado =false;
		
		while(getEmpleados().size()>i && encontrado==false)
		{
			if (id==getEmpleados().get(i).getId())
			{
				encontrado=true;
				empleadoSalida=getEmpleados().get(i);
			}
			i++;
		}
		return empleadoSalida;
	}

	/**
	 * Matches cedula against each employee's documento after splitting it on a separator and
	 * joining the first two pieces. For example, a document that splits into 1234567 and 8 matches
	 * 12345678. A document with no separator makes index 1 throw, and the first piece is compared
	 * alone. Pieces after the second are ignored.
	 */
	public Persona getEmpleado(String cedula)
	{
		Persona empleadoSalida= new Persona();
		int i=0;
		boolean encontrado=false;
		String token="";
		String split="",nroCedula="";
		
		while(getEmpleados().size()>i && encontrado==false)
		{
			String documento=getEmpleados().get(i).getDocumento();
			String[] parteDocumento=documento.split(descifrar("",142));
			token = "";
			String documentoRE=token;
			try 
			{
				documentoRE= parteDocumento[0]+parteDocumento[1];
			} 
			catch (Exception e) 
			{							
				documentoRE=parteDocumento[0];
				
			}
			if(cedula.equals(documentoRE))
			{
				encontrado=true;
				empleadoSalida=getEmpleados().get(i);
			}
			i++;
		}
		return empleadoSalida;
	}

	/**
	 * Removes every group whose Grupo id matches. The i-- after each removal re-checks the index
	 * that now holds the next element, so ids [3,3,5] with id 3 become [5].
	 */
	public void borroGrupo(int id)
	{
		for (int i = 0; grupos.size()>i; i++) 
		{
			if(id==grupos.get(i).getGrupo().getID())
			{
				grupos.remove(i);
				i--;
			}
		}				
	}

	public ArrayList<Sector> getSectores()
	{
		return sectores;
	}

	public void agregoSector(Sector sector) 
	{
		sectores.add(sector);
	}

	/**
	 * Empties the current list in place and then copies each element, so references handed out
	 * earlier by getSectores see the new contents; sectores2 itself is not kept. Passing the list
	 * already held leaves it empty.
	 */
	public void setSectores(ArrayList<Sector> sectores2) 
	{
		sectores.removeAll(sectores);
		for (int i = 0; sectores2.size()>i; i++) 
		{
			sectores.add(sectores2.get(i));
		}
	}

	public ArrayList<Cargo> getCargos() 
	{
		return cargos;
	}

	/**
	 * Same in-place refill as setSectores, so the list returned by getCargos keeps its identity.
	 */
	public void setCargos(ArrayList<Cargo> cargos2) 
	{
		cargos.removeAll(cargos);
		for (int i = 0; i < cargos2.size(); i++) 
		{
			cargos.add(cargos2.get(i));
		}
	}

	public void agregoCargo(Cargo cargo) 
	{
		cargos.add(cargo);
	}

	public void agregoEmpleado(Persona persona)
	{
		empleados.add(persona);
	}

	/**
	 * Clears the list held until now, so earlier references from getEmpleados or getEmpleadosFX
	 * see it empty. It then keeps the caller's list itself without copying it. Passing the list
	 * already held empties it before it is kept.
	 */
	public void setEmpleados(List<Persona> empleados)
	{
		this.empleados.removeAll(this.empleados);
		this.empleados = empleados;
	}
	
	public List<Persona> getEmpleados() 
	{
		return empleados;
	}
	
	/**
	 * Wraps the current list without copying it, so edits made through the wrapper change
	 * empleados. Additions made directly, as agregoEmpleado does, do not notify the wrapper's
	 * listeners.
	 */
	public ObservableList<Persona> getEmpleadosFX()
	{
		return FXCollections.observableList(empleados);
	}

	/**
	 * In-place refill of the observable list, so bound views keep their list and see the removal
	 * followed by each addition.
	 */
	public void setGrupos(List<dataGrupo> grupos2) 
	{
		grupos.removeAll(grupos);
		for (int i = 0; grupos2.size()>i; i++) 
		{
			grupos.add(grupos2.get(i));
		}
	}

	public ObservableList<dataGrupo> getGrupos() 
	{
		return grupos;
	}

	public void setContacto(String contacto)
	{
		this.contacto = contacto;
	}

	public String getContacto() 
	{
		return contacto;
	}
	
	public void setTipoAportacion(Aportacion tipoAportacion) 
	{
		this.tipoAportacion = tipoAportacion;
	}

	public Aportacion getTipoAportacion()
	{
		return tipoAportacion;
	}	
	
	public void setTipoContribuyente(Contribuyente tipoContribuyente) 
	{
		this.tipoContribuyente = tipoContribuyente;
	}

	public Contribuyente getTipoContribuyente()
	{
		return tipoContribuyente;
	}	

	public int getCodigo() {
		return Codigo;
	}

	public void setCodigo(int codigo) {
		Codigo = codigo;
	}

	public String getNombre() {
		return Nombre;
	}

	public String getMail() {
		return Mail;
	}

	public void setMail(String mail) 
	{
		Mail = mail;
	}

	public void setNombre(String nombre) {
		Nombre = nombre;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public String getDireccion() {
		return Direccion;
	}

	public void setDireccion(String direccion) {
		Direccion = direccion;
	}

	/**
	 * Alias of getDepartamento and setDepartamento; both pairs read and write the same field.
	 */
	public Departamento getDepto() {
		return departamento;
	}

	public void setDepto(Departamento depto) 
	{
		this.departamento = depto;
	}

	public Localidad getLocalidad() 
	{
		return localidad;
	}

	public void setLocalidad(Localidad localidad)
	{
		this.localidad = localidad;
	}

	public String getTelefono() {
		return Telefono;
	}

	public void setTelefono(String telefono) {
		Telefono = telefono;
	}

	public String getNroBPS() {
		return NroBPS;
	}

	public void setNroBPS(String nroBPS) {
		NroBPS = nroBPS;
	}

	public String getRUT() {
		return RUT;
	}

	/**
	 * Same effect as setRUT; likewise setMTSS and setNroMTSS both write NroMTSS.
	 */
	public void setRut(String rUT) {
		RUT = rUT;
	}

	public String getNroBSE() {
		return NroBSE;
	}

	public String getNroMTSS() {
		return NroMTSS;
	}

	public void setMTSS(String nroMTSS) {
		NroMTSS=nroMTSS;
	}

	public void setNroBSE(String nroBSE) {
		NroBSE = nroBSE;
	}

	public void setFechaInscripcion(Fecha fechaInscripcion1) 
	{
		this.fechaInscripcion =fechaInscripcion1;
	}

	public Fecha getFechaInscripcion() {

		return fechaInscripcion;
	}

	// XOR de cada caracter con la clave
	private static String descifrar(String fld, int val) { char[] c = fld.toCharArray(); for (int ww=0; ww<c.length; ww++) { c[ww] ^= val; } return new String(c); }
}
