package Viaje;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import java.sql.Statement;

public class BaseAcces {

	private Statement stm;

        public void agregoContrato(Contrato cont) throws java.sql.SQLException {
        	this.conectar();
        	String cadena = "", fbaja="", fIrec = jkrf95c("",59);
        	int cobaja=-1,idcom=99,idexon=9,idBanco=0;
        	boolean opcion = cont.tieneBaja();
        	if (cont.imprimoFechaReconocida()) {
        		fIrec = jkrf95c("",59);
        	}
        	try {
        		idexon = cont.getExonAporte().getId();
        	}catch(Exception e) {
        		idexon = 9;
        	}
        	try {
        		idcom= cont.getComEspecial().getId();
        	}catch(Exception e) {
        		idcom = 99;
        	}
		if (opcion) {
			try {
				fbaja = cont.getBaja().getFecha().toString();
				cobaja = cont.getBaja().getCausal().getId_CausalEgr();
				String observaciones = cont.getBaja().getObservacion();
			} catch (Exception e) {

			}
		}

        	try {
        		idBanco = cont.getBanco().getId();
        	}catch (Exception e) {
        		idBanco = 0;
        	}
        	
        	int vig= 0;
        	if(cont.isVigente()) vig =1;
        	
        	cadena = jkrf95c("",59)+cont.getId()+jkrf95c("",59)+
        	cont.getIdPersona()+jkrf95c("",59)+cont.getFechaContrato()+jkrf95c("",59)+
        	cont.getSueldo()+jkrf95c("",59)+cont.getHorasXdia()+jkrf95c("",59)+
        	cont.getFechaIngreso()+jkrf95c("",59)+cont.getFechaReconocida()+jkrf95c("",59)+
        	cont.isVigente()+jkrf95c("",59)+fIrec+jkrf95c("",59)+fbaja+jkrf95c("",59)+
        	cont.getRetencion()+jkrf95c("",59)+cobaja+jkrf95c("",59)+
        	cont.getTipoContrato().getId()+jkrf95c("",59)+
        	cont.getTipoRemuneracion().getId()+jkrf95c("",59)+cont.getTipoCobro().getId()+jkrf95c("",59)+
        	cont.getCargo().getID()+jkrf95c("",59)+cont.getSector().getId()+jkrf95c("",59)+
        	cont.getTipoSegSalud().getId()+jkrf95c("",59)+
        	cont.getMoneda().getId()+jkrf95c("",59)+cont.getRegimenHorario().getId()+jkrf95c("",59)+
        	cont.getTicket()+jkrf95c("",59)+
        	cont.getTipoTicket()+jkrf95c("",59)+cont.getAcumLab()+jkrf95c("",59)+cont.getVinfun().getId()+jkrf95c("",59)+
        	idBanco+jkrf95c("",59)+cont.getFormapago().getId()+jkrf95c("",59)+
        	cont.getFocer()+jkrf95c("",59)+
        	idexon+jkrf95c("",59)+idcom+jkrf95c("",59)+
        	cont.getNroCuenta()+jkrf95c("",59);
            stm.executeUpdate(jkrf95c("",59)+cadena);
            this.cerrarConexion();
        }
        
        public void agregoContratoGNS(Contrato cont) throws java.sql.SQLException {
        	this.conectar();
        	String cadena = "", fbaja="", fIrec =jkrf95c("",59);
        	int cobaja=-1,idcom=99,idexon=9,idBanco=0;
        	boolean opcion = cont.tieneBaja();
        	if (cont.imprimoFechaReconocida()) {
        		fIrec = jkrf95c("",59);
        	}
        	try {
        		idexon = cont.getExonAporte().getId();
        	}catch(Exception e) {
        		idexon = 9;
        	}
        	try {
        		idcom= cont.getComEspecial().getId();
        	}catch(Exception e) {
        		idcom = 99;
        	}
		if (opcion) {
			try {
				fbaja = cont.getBaja().getFecha().toString();
				cobaja = cont.getBaja().getCausal().getId_CausalEgr();
				String observaciones = cont.getBaja().getObservacion();
			} catch (Exception e) {

			}
		}
        	
        	try {
        		idBanco = cont.getBanco().getId();
        	}catch (Exception e) {
        		idBanco = 0;
        	}
        	
        	int vig= 0;
        	if(cont.isVigente()) vig =1;
        	
        	cadena = jkrf95c("",59)+cont.getId()+jkrf95c("",59)+cont.getIdPersona()+jkrf95c("",59)+
        	cont.getFechaContrato()+jkrf95c("",59)+cont.getSueldo()+jkrf95c("",59)+cont.getHorasXdia()+jkrf95c("",59)+
        	cont.getFechaIngreso()+jkrf95c("",59)+cont.getFechaReconocida()+jkrf95c("",59)+cont.isVigente()+jkrf95c("",59)+fIrec+jkrf95c("",59)+
        	fbaja+jkrf95c("",59)+cont.getRetencion()+jkrf95c("",59)+cobaja+jkrf95c("",59)+cont.getTipoContrato().getId()+jkrf95c("",59)+
        		cont.getTipoRemuneracion().getId()+jkrf95c("",59)+cont.getTipoCobro().getId()+jkrf95c("",59)+cont.getCargo().getID()+jkrf95c("",59)+
        	cont.getSector().getId()+jkrf95c("",59)+cont.getTipoSegSalud().getId()+jkrf95c("",59)+
        	cont.getMoneda().getId()+jkrf95c("",59)+cont.getRegimenHorario().getId()+jkrf95c("",59)+
        	cont.getTicket()+jkrf95c("",59)+
        	cont.getTipoTicket()+jkrf95c("",59)+cont.getAcumLab()+jkrf95c("",59)+
        	cont.getVinfun().getId()+jkrf95c("",59)+
        	idBanco+jkrf95c("",59)+cont.getFormapago().getId()+jkrf95c("",59)+
        	cont.getFocer()+jkrf95c("",59)+
        	idexon+jkrf95c("",59)+idcom+jkrf95c("",59)+
        	cont.getNroCuenta()+jkrf95c("",59);
            stm.executeUpdate(jkrf95c("",59)+cadena);
            this.cerrarConexion();
        }

        public void darBajaContrato(int id, Fecha f) throws java.sql.SQLException {
                this.conectar();
                String cadena = "";
                cadena = jkrf95c("",59)+f.toString()+jkrf95c("",59)+
                0+jkrf95c("",59)+
                id;
                stm.executeUpdate(cadena);
                this.cerrarConexion();
        }

	public void actualizoSueldo(Contrato c) throws java.sql.SQLException {
		this.conectar();
		String cadena = "";
		Fecha f = c.getFechaContrato();
		int mes = f.getMes();
		int anio = f.getAnio();
		cadena = jkrf95c("",59)+mes+jkrf95c("",59)+anio;
		cadena = jkrf95c("",59)+c.getSueldo()+jkrf95c("",59)+c.getIdCon()+jkrf95c("",59)+cadena+jkrf95c("",59);
		stm.executeUpdate(cadena);
		this.cerrarConexion();
	}

	public void actualizoContratoParaGNS(Contrato c) throws java.sql.SQLException {
		this.conectar();
		String obsBaja = "", fbaja ="";
		int idBanco = 0, idexon = 9, idcom = 99, cbaja = 0;
		Fecha f = c.getFechaContrato();
		int mes = f.getMes();
		int anio = f.getAnio();
		String fecha = jkrf95c("",59)+mes+jkrf95c("",59)+anio;
		try {
			idBanco = c.getBanco().getId();
		}catch(Exception e) {}
		try {
			idexon = c.getExonAporte().getId();
		}catch(Exception e) { idexon = 9; }
		try {
			idcom = c.getComEspecial().getId(); 
		}catch(Exception e) {idcom = 99;}
		if (!c.isVigente() && c.getFechaBaja()!=null) {
			fbaja =  c.getFechaBaja().getFecha().toString();
			cbaja = c.getFechaBaja().getCausal().getId_CausalEgr();
			obsBaja = c.getFechaBaja().getObservacion();
		}
		String fReconocida = jkrf95c("",59);
				 if (c.imprimoFechaReconocida()) {
                         fReconocida = jkrf95c("",59);
                 }
		String cadena = jkrf95c("",59)+c.getSueldo()+jkrf95c("",59)+
		c.getHorasXdia()+jkrf95c("",59)+
		c.getFechaIngreso()+jkrf95c("",59)+
		c.getFechaContrato().toString()+jkrf95c("",59)+
		c.getFechaReconocida()+jkrf95c("",59)+
		c.getTipoContrato().getId()+jkrf95c("",59)+
		c.getTipoRemuneracion().getId()+jkrf95c("",59)+
		c.getTipoCobro().getId()+jkrf95c("",59)+
		c.getCargo().getID()+jkrf95c("",59)+
		c.getSector().getId()+jkrf95c("",59)+
		c.getTipoSegSalud().getId()+jkrf95c("",59)+
		c.getMoneda().getId()+jkrf95c("",59)+
		c.getRegimenHorario().getId()+jkrf95c("",59)+
		fbaja+jkrf95c("",59)+
		c.isVigente()+jkrf95c("",59)+
		fReconocida+jkrf95c("",59)+
		c.getRetencion()+jkrf95c("",59)+
		c.getFocer()+jkrf95c("",59)+
		cbaja+jkrf95c("",59)+
		obsBaja+jkrf95c("",59)+
		c.getAcumLab()+jkrf95c("",59)+
		c.getVinfun().getId()+jkrf95c("",59)+
		idexon+jkrf95c("",59)+
		idcom+jkrf95c("",59)+
		c.getFormapago().getId()+jkrf95c("",59)+
		idBanco+jkrf95c("",59)+
		c.getNroCuenta()+jkrf95c("",59)+
		c.getDiasAlMes()+jkrf95c("",59)+
		c.getIdCon()+jkrf95c("",59)+
		fecha+jkrf95c("",59);
		stm.executeUpdate(cadena);
		this.cerrarConexion();
	}

}
