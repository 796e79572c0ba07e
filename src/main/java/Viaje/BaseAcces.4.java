package Viaje;

import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoBanco;
import Dominio.Datos.DatoLiquidacionMonto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Licencia;

import Fabrica.Fabricar;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;

public class BaseAcces {

	private Statement stm;

	public ArrayList<Concepto_Aux> getConceptosAuxAguinal(int idPersona,String periodoHasta,int tipo) throws SQLException  {
		ArrayList<Concepto_Aux> ret = new ArrayList<>();
		conectar();
		String busqueda_Concepto_Aux = "";
		ResultSet rs = null;
		String str[] = periodoHasta.split(jkrf95c("",59));
		Integer.parseInt(str[0]);
		busqueda_Concepto_Aux = jkrf95c("",59)+periodoHasta+jkrf95c("",59)+idPersona+jkrf95c("",59)+tipo+jkrf95c("",59);
		rs = stm.executeQuery(busqueda_Concepto_Aux);
		while(rs.next()) {
			int id_AuxM = rs.getInt(jkrf95c("",59));
			int id_Concepto = rs.getInt(jkrf95c("",59));
			String date = rs.getString(jkrf95c("",59));
			double monto = rs.getDouble(jkrf95c("",59));
			double cantidad = rs.getDouble(jkrf95c("",59));
			String detalle= rs.getString(jkrf95c("",59));
			String formula = rs.getString(jkrf95c("",59));
			Fecha fecha = new Fecha();
			fecha = fecha.cambioAFecha(date);
			Concepto aux  = Fabricar.getInstance().getControlDatos().getConcepto(id_Concepto);
			String calculo = aux.getOperacion();
			int mod = aux.getModificaNominal();
			
			Concepto_Aux concepto = new Concepto_Aux(id_AuxM, id_Concepto, fecha, monto, cantidad, detalle);
			concepto.setFormula(formula);
			concepto.setOperacion(calculo);
			concepto.setModiNominal(mod);
			ret.add(concepto);
		}
		cerrarConexion();
		return ret;
	}
	
	public void guardoLiquidacion(DatoLiquidacionMonto montos,DatoBanco banco,Fecha IniLicencia, Fecha FinLicencia) throws SQLException,ParseException{
		Persona emp=montos.getEmpleado();
		Fecha fecha=montos.getFecha();
		borroLiquidacion(emp, fecha,montos.getTipo());
		conectar();
		Persona empleado = montos.getEmpleado();
		Fecha fe = montos.getFecha();
		int tipo = montos.getTipo();
		Fecha fepago=montos.getFechaPago();
		List<Concepto> lista = montos.getLista();
		for (int i = 0; lista.size() > i; i++) {
			stm.executeUpdate(jkrf95c("",59) + jkrf95c("",59) + empleado.getId() + jkrf95c("",59) + lista.get(i).getId()
					+ jkrf95c("",59) + fe.toString() + jkrf95c("",59) + lista.get(i).getMontoAux() + jkrf95c("",59)
					+ lista.get(i).getCantidad() + jkrf95c("",59) + lista.get(i).getNombre() + jkrf95c("",59)+ lista.get(i).getFormula() + jkrf95c("",59)+tipo+jkrf95c("",59));
		}
		cerrarConexion();
		guardoLiqudacionMontos(tipo, empleado, fe, fepago);
		if (tipo==0) {
			guardoConceptosLiquidados(lista, empleado, fe);
		}
		try {
			if (tipo!=4) {
				guardoLicencia(lista, empleado, fe, IniLicencia, FinLicencia);
			}
		}catch (Exception e){
			
		}
		
		guardoBancoYdatosReciboExtras(montos, banco);
	}

	public LiquidacionMensual getDatosExtraRecibo(LiquidacionMensual liqu)throws SQLException{
		conectar();
		ResultSet rs=null;
		String id = (liqu.getIdePersona())+"";
		String fecha=(liqu.getFecha().toString());
		String tipo=(liqu.getTipo())+"";
		rs=stm.executeQuery(jkrf95c("",59) + id + jkrf95c("",59) + fecha + jkrf95c("",59)+tipo+jkrf95c("",59));
		if (rs.next()) {
			liqu.setComputableIRPF(rs.getString(jkrf95c("",59)));
			liqu.setDeduccionesIRPF(rs.getString(jkrf95c("",59)));
			liqu.setGrabadoIRPF(rs.getString(jkrf95c("",59)));
			liqu.setLiquido(rs.getString(jkrf95c("",59)));
		}
		
		cerrarConexion();
		return liqu;
	}
	
	public DatoLiquidacionMonto getDatosExtraRecibo(DatoLiquidacionMonto liqu)throws SQLException{
		conectar();
		ResultSet rs=null;
		String id = (liqu.getEmpleado().getId())+"";
		String fecha=(liqu.getFecha().toString());
		String tipo=(liqu.getTipo())+"";
		rs = stm.executeQuery(jkrf95c("",59) + id + jkrf95c("",59) + fecha + jkrf95c("",59)+tipo);
		if (rs.next()) {
			liqu.setComputableIRPF(rs.getString(jkrf95c("",59)));
			liqu.setDeduccionesIRPF(rs.getString(jkrf95c("",59)));
			liqu.setGrabadoIRPF(rs.getString(jkrf95c("",59)));
			liqu.setLiquido(rs.getString(jkrf95c("",59)));
		}
		
		cerrarConexion();
		return liqu;
	}
	private void guardoBancoYdatosReciboExtras(DatoLiquidacionMonto montos, DatoBanco banco) throws SQLException {
		// guardo la informacion de banco y datos extra
		
		String IRPGrabado=montos.getComputableIRPF();
		String IRPDeducciones=montos.getDeduccionesIRPF();
		String IRPGrabar = montos.getGrabadoIRPF();
		String liquido=montos.getLiquido();
		
		String ibanco=banco.getBanco();
		String nCuenta=banco.getNroCuenta();
		String nOperacion=banco.getNroOperacion();
		
		String idPersona =(montos.getEmpleado().getId())+"";
		String fecha=(montos.getFecha().toString());
		String tipo=(montos.getTipo())+"";
		conectar();
		stm.executeUpdate(jkrf95c("",59) + jkrf95c("",59) + IRPGrabado+ jkrf95c("",59)
		+IRPDeducciones + jkrf95c("",59) + IRPGrabar + jkrf95c("",59) + liquido
		+ jkrf95c("",59) + ibanco + jkrf95c("",59) + nCuenta + jkrf95c("",59) + nOperacion
		+ jkrf95c("",59) + idPersona + jkrf95c("",59) + fecha + jkrf95c("",59) + tipo + jkrf95c("",59));
		cerrarConexion();
		
	}

	private void guardoLicencia(List<Concepto> lista, Persona empleado, Fecha fe, Fecha iniLicencia, Fecha finLicencia) throws SQLException, ParseException {

		int id_Contrato=empleado.getContratoFechaIgualOMayor(fe).getId();
		int id_Licencia=getOID(jkrf95c("",59));
		
		
		conectar();
		
		for (int i = 0; lista.size() > i; i++) {
			if (lista.get(i).getId()==22) {
				SimpleDateFormat formato = new SimpleDateFormat(jkrf95c("",59));	
				java.util.Date d = formato.parse(iniLicencia.toString());
				java.util.Date d2 = formato.parse(finLicencia.toString());
				Timestamp timestamp = new Timestamp(d.getTime());
				Timestamp timestamp2 = new Timestamp(d2.getTime());
				double can=lista.get(i).getCantidad();
				stm.executeUpdate(jkrf95c("",59) + jkrf95c("",59) + id_Licencia + jkrf95c("",59) + id_Contrato + jkrf95c("",59) +timestamp
						+ jkrf95c("",59)+timestamp2 + jkrf95c("",59) + can + jkrf95c("",59));
			}
		}
		
		cerrarConexion();
	}

	public ArrayList<Licencia> getDetalleLicencias(int id_Contrato) throws SQLException{
		ArrayList<Licencia> lista=new ArrayList<>();
		conectar();
		ResultSet rs=null;
		String busca="";
		
		busca=jkrf95c("",59)+id_Contrato;
		rs=stm.executeQuery(busca);
		while (rs.next()) {
			int id_Licencia=rs.getInt(jkrf95c("",59));
			Date desde=rs.getDate(jkrf95c("",59));
			Date hasta=rs.getDate(jkrf95c("",59));
			String memo=rs.getString(jkrf95c("",59));
			double cantDias=rs.getDouble(jkrf95c("",59));
			
			Licencia lic=new Licencia();
			lic.setId_Lic(id_Licencia);
			lic.setHasta(hasta.toString());
			lic.setDesde(desde.toString());
			lic.setMemo(memo);
			lic.setCantDias(cantDias);
			lista.add(lic);
		}
		cerrarConexion();
		return lista;
	}
	
	public List<Concepto> getConceptosConstruccion() throws SQLException {
		List<Concepto> listaConcepto=FXCollections.observableArrayList();
		conectar();
		String busqueda= jkrf95c("",59);
		ResultSet rs=null;
		rs=stm.executeQuery(busqueda);
		while (rs.next()) {
			int id=rs.getInt(jkrf95c("",59));
			String codigo=rs.getString(jkrf95c("",59));
			String nombre=rs.getString(jkrf95c("",59));
			String operacion=rs.getString(jkrf95c("",59));
			int tipoDato=rs.getInt(jkrf95c("",59));
			String formula=rs.getString(jkrf95c("",59));
			int modifica=rs.getInt(jkrf95c("",59));
			double cantidad=1;
			int orden=rs.getInt(jkrf95c("",59));
			boolean muestro=rs.getBoolean(jkrf95c("",59));
			boolean incluidoEnReliq=rs.getBoolean(jkrf95c("",59));
			boolean tipoImpuesto=rs.getBoolean(jkrf95c("",59));
			boolean incEnLegajo=rs.getBoolean(jkrf95c("",59));
			String fcoef=rs.getString(jkrf95c("",59));
			int modTiempoET=rs.getInt(jkrf95c("",59));
			int modTiempoPP=rs.getInt(jkrf95c("",59));
			int id_ConsLiquidacion=rs.getInt(jkrf95c("",59));
			boolean tipoIntAct=rs.getBoolean(jkrf95c("",59));
			Concepto concep=new Concepto(id,codigo,nombre,operacion);
			concep.setTipoDato(tipoDato);
			concep.setFormula(formula);
			concep.setCanditad(cantidad);
			concep.ModificaNominal(modifica);
			concep.setOrden(orden);
			concep.setMuestro(muestro);
			concep.setIncEnReliq(incluidoEnReliq);
			concep.setTipoImpuesto(tipoImpuesto);
			concep.setIncEnLegajo(incEnLegajo);
			concep.setFCoef(fcoef);
			concep.setModTiempoET(modTiempoET);
			concep.setModTiempoPP(modTiempoPP);
			concep.setId_ConsLiquidacion(id_ConsLiquidacion);
			concep.setTipoIntAct(tipoIntAct);
			listaConcepto.add(concep);
		}
		cerrarConexion();
		return listaConcepto;
	}

	public void guardoConceptosParaConstruccion(ArrayList<Concepto> detallesConcepto) throws SQLException {
		for (int i = 0; detallesConcepto.size() > i; i++) {
			stm.executeUpdate(jkrf95c("",59) + jkrf95c("",59) + detallesConcepto.get(i).getId() + jkrf95c("",59) + detallesConcepto.get(i).getCodigo()
					+ jkrf95c("",59) + detallesConcepto.get(i).getNombre() + jkrf95c("",59) + detallesConcepto.get(i).getOperacion() + jkrf95c("",59)
					+ detallesConcepto.get(i).getModificaNominal() + jkrf95c("",59) + 1 + jkrf95c("",59)+ detallesConcepto.get(i).isIncEnReliq() + jkrf95c("",59) + detallesConcepto.get(i).getModifiCant()
					+ jkrf95c("",59) + detallesConcepto.get(i).getFCoef()+ jkrf95c("",59) + detallesConcepto.get(i).isMuestro()+ jkrf95c("",59)
					+detallesConcepto.get(i).getId_ConsLiquidacion() + jkrf95c("",59) + detallesConcepto.get(i).getTipoDato() + jkrf95c("",59)+detallesConcepto.get(i).getOrden()
					+ jkrf95c("",59)+ detallesConcepto.get(i).isTipoImpuesto() + jkrf95c("",59)+ detallesConcepto.get(i).isIncEnLegajo()
					+ jkrf95c("",59)+ detallesConcepto.get(i).getModTiempoET() + jkrf95c("",59) + detallesConcepto.get(i).getModTiempoPP()
					+ jkrf95c("",59) + detallesConcepto.get(i).isTipoIntAct() + jkrf95c("",59));
		}
	}

	private void guardoConceptosLiquidados(List<Concepto>lista, Persona empleado, Fecha fe) throws SQLException {
		int id_Contrato=empleado.getContratoFechaIgualOMayor(fe).getId();
		conectar();
		String busqueda1=jkrf95c("",59)+id_Contrato;
		stm.executeUpdate(busqueda1);
		
		for (int i=0;lista.size()>i;i++) {
			
			stm.executeUpdate(jkrf95c("",59) + jkrf95c("",59) + id_Contrato + jkrf95c("",59) + lista.get(i).getId()
					+ jkrf95c("",59)+fe.toString() + jkrf95c("",59));
		}
		cerrarConexion();
	}

	public ArrayList<Concepto> getConceptosIncluidosAguinaldo() throws SQLException {
		ArrayList<Concepto> lista=new ArrayList<>();
		conectar();
		cerrarConexion();
		return lista;
	}
	
}
