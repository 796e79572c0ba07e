/*
 * Holds one employment contract as a mutable record: the person key (id), the contract key
 * (idCon), dates, job classification, pay, bank and contribution settings, and a list of concepts.
 * The Contrato(Fecha) constructor builds fresh component objects, an empty concept list and a new
 * CheckBox. The no-arg and the long constructor leave those fields null, so agregoConcepto and
 * setAumento(boolean) need the list or the control set first. compareTo orders contracts by the
 * year and month of fecha only. actualizo overwrites almost every field from another contract and
 * shares its mutable objects rather than copying them.
 */
package Dominio;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.Moneda;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ExonAporte;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import javafx.scene.control.CheckBox;

/**
 * Implements raw Comparable, so sorting a collection that mixes in non-Contrato objects fails with
 * ClassCastException in compareTo(Object).
 */
public class Contrato implements Comparable {

	private int id;// FK_persona
	private int idCon;// PK_Contrato
	private String nombre;
	private Fecha fecha; // Fecha en que se toma el modelo de trabajo o fecha de revision laboral.
	private Sector sector;
	private Cargo cargo;
	private TipoContrato tipoContrato;
	private TipoCobraX tipocobro;
	private TipoRemuneracion tiporemuneracion;
	private RegimenHorario regimenHorario;
	private Fecha fechaIngreso; // Fecha real en que comienza a trabajar.
	private Fecha fechaReconocida;// Son los años reconocidos de zafra
	private double horasXdia;
	private ArrayList<Concepto> conceptos;
	private Moneda moneda;
	private double sueldo;
	private int ticket;// valor diario de alimentación
	private int tipoTicket;
	private Tipo_SegSalud segSalud; // Caja a la que aporta
	private Baja baja;
	/**
	 * Not derived from baja; callers set it, and every constructor leaves it false.
	 */
	private boolean vigente;
	private int diasXSemana;
	private VinculoFuncional vinfun;
	private int acumLab;// cantidad de meses acumulados para reponer derecho a licencia comunal.
	private Banco banco;
	private FormaPago formapago;
	private String nroCuenta;
	private ExonAporte exonAporte;
	private CompEspeciales comEspecial;
	private double retencion;
	private int diasAlMes;
	private double focer;
	private boolean imprimoFechaReconocida;
	/**
	 * The aumento selection is held in a JavaFX CheckBox instead of a boolean; only
	 * Contrato(Fecha) creates one, otherwise it stays null until setAumento(CheckBox).
	 */
	private CheckBox aumento;
	private String documentoFormateado;

	public double getFocer() {
		return focer;
	}

	public void setFocer(double focer) {
		this.focer = focer;
	}

	public double getRetencion() {
		return retencion;
	}

	public void setRetencion(double retencion) {
		this.retencion = retencion;
	}

	public CompEspeciales getComEspecial() {
		return comEspecial;
	}

	public void setComEspecial(CompEspeciales comEspecial) {
		this.comEspecial = comEspecial;
	}

	public ExonAporte getExonAporte() {
		return exonAporte;
	}

	public void setExonAporte(ExonAporte exonAporte) {
		this.exonAporte = exonAporte;
	}

	public int getDiasAlMes() {
		return diasAlMes;
	}

	public void setDiasAlMes(int diasAlMes) {
		this.diasAlMes = diasAlMes;
	}

	public String getNroCuenta() {
		return nroCuenta;
	}

	public void setNroCuenta(String nroCuenta) {
		this.nroCuenta = nroCuenta;
	}

	public void setBanco(Banco banco) {
		this.banco = banco;
	}

	public void setFormapago(FormaPago formapago) {
		this.formapago = formapago;
	}

	public Banco getBanco() {
		return banco;
	}

	public FormaPago getFormapago() {
		return formapago;
	}

	public void setVinfun(VinculoFuncional vinfun) {
		this.vinfun = vinfun;
	}

	public void setAcumLab(int acumLab) {
		this.acumLab = acumLab;
	}

	public VinculoFuncional getVinfun() {
		return vinfun;
	}

	public int getAcumLab() {
		return acumLab;
	}

	/**
	 * Leaves every reference field null, including conceptos and aumento, so call setConceptos
	 * before agregoConcepto and setAumento(CheckBox) before setAumento(boolean).
	 */
	public Contrato() {
	}

	public void setFechaReconocida(Fecha fechaReconocida) {
		this.fechaReconocida = fechaReconocida;
	}

	public Fecha getFechaReconocida() {
		return fechaReconocida;
	}

	public int getDiasXSemana() {
		return diasXSemana;
	}

	public boolean isVigente() {
		return vigente;
	}

	public void setDiasXSemana(int diasXSemana) {
		this.diasXSemana = diasXSemana;
	}

	public Baja getBaja() {
		return baja;
	}

	public int isDiasXSemana() {
		return diasXSemana;
	}

	public void setVigente(boolean vigente) {
		this.vigente = vigente;
	}

	/**
	 * A contract counts as having a baja only when the Baja exists and its date has a nonzero
	 * year, so a Baja whose Fecha has year 0 is treated as none; a null getFecha() throws
	 * NullPointerException here.
	 */
	public boolean tieneBaja() {
		boolean tieneBaja = true;
		if (baja == null || baja.getFecha().getAnio() == 0) {
			tieneBaja = false;
		}
		return tieneBaja;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setFecha(Fecha fecha) {
		this.fecha = fecha;
	}

	public void setTipocobro(TipoCobraX tipocobro) {
		this.tipocobro = tipocobro;
	}

	public void setTiporemuneracion(TipoRemuneracion tiporemuneracion) {
		this.tiporemuneracion = tiporemuneracion;
	}

	public void setSueldo(double sueldo) {
		this.sueldo = sueldo;
	}

	public void setSegSalud(Tipo_SegSalud segSalud) {
		this.segSalud = segSalud;
	}

	public void setBaja(Baja baja) {
		this.baja = baja;
	}

	public int getId() {
		return id;
	}

	public Fecha getFecha() {
		return fecha;
	}

	public TipoCobraX getTipocobro() {
		return tipocobro;
	}

	public TipoRemuneracion getTiporemuneracion() {
		return tiporemuneracion;
	}

	public ArrayList<Concepto> getConceptos() {
		return conceptos;
	}

	public Tipo_SegSalud getSegSalud() {
		return segSalud;
	}

	public Baja getFechaBaja() {
		return baja;
	}

	/**
	 * Sets up an empty contract around fecha with new default components and horasXdia 1; moneda,
	 * sueldo, segSalud and the bank fields stay unset.
	 */
	public Contrato(Fecha fecha) {
		this.fecha = fecha;
		sector = new Sector();
		cargo = new Cargo();
		tipoContrato = new TipoContrato();
		tipocobro = new TipoCobraX();
		tiporemuneracion = new TipoRemuneracion();
		regimenHorario = new RegimenHorario();
		fechaIngreso = new Fecha();
		baja = new Baja();
		horasXdia = 1;
		// Only this constructor creates the list that agregoConcepto relies on.
		conceptos = new ArrayList<Concepto>();
		ticket = 0;
		tipoTicket = 0;
		// The Baja created above is replaced by null here, so a contract built this way starts
		// with tieneBaja() returning false.
		baja = null;
		vigente = false;
		acumLab = 0;
		exonAporte = new ExonAporte();
		aumento = new CheckBox();
	}

	/**
	 * Fecha months are 1-based while GregorianCalendar months are 0-based, so mes 3 becomes
	 * calendar month 2 (March) at midnight in the default time zone. The calendar is lenient, so
	 * mes 0 rolls to December of the previous year; a null fecha throws NullPointerException.
	 */
	public Date getFechaContratoDate() {
		GregorianCalendar calendar = new GregorianCalendar(fecha.getAnio(), fecha.getMes() - 1, fecha.getDia());
		return calendar.getTime();
	}

	public void setIdCon(int idCon) {
		this.idCon = idCon;
	}

	public int getIdCon() {
		return idCon;
	}

	public void setTipoTicket(int tipoTicket) {
		this.tipoTicket = tipoTicket;
	}

	public int getTipoTicket() {
		return tipoTicket;
	}

	public Tipo_SegSalud getTipoSegSalud() {
		return segSalud;
	}

	public void setTipoSegSalud(Tipo_SegSalud segSalud) {
		this.segSalud = segSalud;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public int getTicket() {
		return ticket;
	}

	/**
	 * Checks only for null, not for any content of the TipoCobraX; a contract from Contrato(Fecha)
	 * always starts with a non-null one.
	 */
	public boolean tieneTipoCobro() {
		return tipocobro != null;
	}

	/**
	 * Sets the core fields only; conceptos, baja, exonAporte and aumento remain null, and idCon
	 * keeps 0 until setIdCon.
	 */
	public Contrato(int id, Fecha fecha, Sector sector, Cargo cargo, TipoContrato tipoContrato, TipoCobraX tipocobro,
			TipoRemuneracion tiporemuneracion, RegimenHorario regimenHorario, Fecha fechaIngreso, double horasXdia,
			Moneda moneda, double sueldo)

	{
		this.id = id;
		this.fecha = fecha;
		this.sector = sector;
		this.cargo = cargo;
		this.tipoContrato = tipoContrato;
		this.tipocobro = tipocobro;
		this.tiporemuneracion = tiporemuneracion;
		this.regimenHorario = regimenHorario;
		this.fechaIngreso = fechaIngreso;
		this.horasXdia = horasXdia;
		this.moneda = moneda;
		this.sueldo = sueldo;
	}

	/**
	 * Same field as setFecha, which compareTo and getFechaContratoDate both read.
	 */
	public void setFechaContrato(Fecha fecha) {
		this.fecha = fecha;

	}

	public Fecha getFechaContrato() {
		return this.fecha;
	}

	public void setConceptos(ArrayList<Concepto> conceptos) {
		this.conceptos = conceptos;
	}

	/**
	 * Throws NullPointerException unless conceptos came from Contrato(Fecha) or setConceptos;
	 * duplicates are allowed, and after actualizo the list may be shared with another contract.
	 */
	public void agregoConcepto(Concepto concepto) {
		conceptos.add(concepto);
	}

	public int getIdPersona() {
		return id;
	}

	public void setIdPersona(int id) {
		this.id = id;
	}

	public Sector getSector() {
		return sector;
	}

	public void setSector(Sector sector) {
		this.sector = sector;
	}

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	public TipoContrato getTipoContrato() {
		return tipoContrato;
	}

	public void setTipoContrato(TipoContrato tipoContrato) {
		this.tipoContrato = tipoContrato;
	}

	public TipoCobraX getTipoCobro() {
		return tipocobro;
	}

	public void setTipoCobro(TipoCobraX tipocobro) {
		this.tipocobro = tipocobro;
	}

	public TipoRemuneracion getTipoRemuneracion() {
		return tiporemuneracion;
	}

	public void setTipoRemuneracion(TipoRemuneracion tiporemuneracion) {
		this.tiporemuneracion = tiporemuneracion;
	}

	public RegimenHorario getRegimenHorario() {
		return regimenHorario;
	}

	public void setRegimenHorario(RegimenHorario regimenHorario) {
		this.regimenHorario = regimenHorario;
	}

	public Fecha getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Fecha fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public double getHorasXdia() {
		return horasXdia;
	}

	public void setHorasXdia(double horasXdia) {
		this.horasXdia = horasXdia;
	}

	public Moneda getMoneda() {
		return moneda;
	}

	public void setMoneda(Moneda moneda) {
		this.moneda = moneda;
	}

	public double getSueldo() {
		return sueldo;
	}

	public void setSueldoXmes(double sueldo) {
		this.sueldo = sueldo;
	}

	/**
	 * Orders ascending by year, then month of fecha, ignoring the day, so two contracts in the
	 * same month compare as 0. Example: same year, this in month 5 and otra in month 3 gives 1, so
	 * this sorts after otra.
	 */
	public int compareTo(Contrato otra) {

		if ((otra.getFechaContrato().getAnio() == this.getFechaContrato().getAnio())
				&& (otra.getFechaContrato().getMes() == this.getFechaContrato().getMes()))
			return 0;
		else if (otra.getFechaContrato().getAnio() == this.getFechaContrato().getAnio()) {
			if (otra.getFechaContrato().getMes() < this.getFechaContrato().getMes())
				return 1;
			else
				return -1;
		} else if (otra.getFechaContrato().getAnio() < this.getFechaContrato().getAnio()) {
			return 1;
		} else
			return -1;
	}

	/**
	 * The cast gives the argument static type Contrato, so the call below resolves to
	 * compareTo(Contrato) instead of recursing; a non-Contrato argument throws ClassCastException.
	 */
	@Override
	public int compareTo(Object otra) {
		// otra es de tipo Object, se castea a tipo Contrato
		Contrato spreadToCompara = (Contrato) otra;
		return compareTo(spreadToCompara);
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Copies every field except nombre and documentoFormateado by reference. Afterwards both
	 * contracts share the same Fecha, concept list, Baja and CheckBox objects, so a concepto added
	 * through either shows up in both.
	 */
	public void actualizo(Contrato Contrato) {
		this.id = Contrato.getId();
		this.idCon = Contrato.getIdCon();
		this.fecha = Contrato.getFecha();
		this.sector = Contrato.getSector();
		this.cargo = Contrato.getCargo();
		this.tipoContrato = Contrato.getTipoContrato();
		this.tipocobro = Contrato.getTipoCobro();
		this.tiporemuneracion = Contrato.getTipoRemuneracion();
		this.regimenHorario = Contrato.getRegimenHorario();
		this.fechaIngreso = Contrato.getFechaIngreso();
		this.fechaReconocida = Contrato.getFechaReconocida();
		this.horasXdia = Contrato.getHorasXdia();
		this.conceptos = Contrato.getConceptos();
		this.moneda = Contrato.getMoneda();
		this.sueldo = Contrato.getSueldo();
		this.ticket = Contrato.getTicket();
		this.tipoTicket = Contrato.getTipoTicket();
		this.segSalud = Contrato.getTipoSegSalud();
		this.diasXSemana = Contrato.getDiasXSemana();
		this.vigente = Contrato.isVigente();
		this.baja = Contrato.getBaja();
		this.vinfun = Contrato.getVinfun();
		this.acumLab = Contrato.getAcumLab();
		this.banco = Contrato.getBanco();
		this.formapago = Contrato.getFormapago();
		this.nroCuenta = Contrato.getNroCuenta();
		this.exonAporte = Contrato.getExonAporte();
		this.comEspecial = Contrato.getComEspecial();
		this.diasAlMes = Contrato.getDiasAlMes();
		this.retencion = Contrato.getRetencion();
		this.focer = Contrato.getFocer();
		this.aumento = Contrato.getAumento();
		this.imprimoFechaReconocida = Contrato.imprimoFechaReconocida;
	}

	public boolean imprimoFechaReconocida() {
		return this.imprimoFechaReconocida;
	}

	public void setImprimoFechaReconocida(boolean imprimoFechaReconocida) {
		this.imprimoFechaReconocida = imprimoFechaReconocida;
	}

	/**
	 * Changes the selection of the held CheckBox rather than replacing it, so any view showing
	 * that control updates too; throws NullPointerException when aumento is null. As with any
	 * displayed JavaFX control, this belongs on the JavaFX application thread.
	 */
	public void setAumento(boolean seleccionado) {
		if (seleccionado) {
			this.aumento.setSelected(true);
		} else {
			this.aumento.setSelected(false);
		}
	}

	public CheckBox getAumento() {
		return aumento;
	}

	public void setAumento(CheckBox aumento) {
		this.aumento = aumento;
	}

	public String getDocumentoFormateado() {
		return documentoFormateado;
	}

	public void setDocumentoFormateado(String documentoFormateado) {
		this.documentoFormateado = documentoFormateado;
	}
}
