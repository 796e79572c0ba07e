package Viaje;
import Controladores.CDatos;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Conyuge;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.MultiIngreso;
import Dominio.Beneficiario.Otras;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_Deduccion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Pais;

import Fabrica.Fabricar;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.scene.control.CheckBox;

public class BaseAcces {
	private Statement stm;
	private static BaseAcces instance = null;

	public LiquidacionMensual getLiquidacionMensual(int codigo, Fecha fecha, int i) throws SQLException {
		LiquidacionMensual liquidacionMensual = new LiquidacionMensual();
		int codigoOperacion = 0;
		String fechaPago = "";
		conectar();
		// la consulta se hace por el primer día del mes
		fecha.setDia(1);
		String fechaBase = fecha.toString();
		String consulta="";
		consulta = jkrf95c("", 59) + fechaBase + jkrf95c("", 59) + codigo + jkrf95c("", 59) + i;
		ResultSet rs = stm.executeQuery(consulta);

		if (rs.next()) {

			double liquidoAux = rs.getDouble(jkrf95c("", 59));
			double brutoAux = rs.getDouble(jkrf95c("", 59));
			 codigoOperacion = rs.getInt(jkrf95c("", 59));
			String operacion = getTipoOperacion(codigoOperacion);
			String fechaLiquidacion = rs.getString(jkrf95c("", 59));
			fechaPago = rs.getString(jkrf95c("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaLiquidacion);
			List<Concepto> aux2 = getConceptos(aux.toString(),codigo,codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(operacion);
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
		}
		this.cerrarConexion();
		liquidacionMensual = getDatosExtraRecibo(liquidacionMensual);
		return liquidacionMensual;
}
	
	public ArrayList<LiquidacionMensual> getLiquidacionMensualLicencia(int codigo, Fecha fecha, int i) throws SQLException {
ArrayList<LiquidacionMensual>retorno = new ArrayList<LiquidacionMensual>();
LiquidacionMensual liquidacionMensual;
conectar();
int codOperacion = 0;
String fechaPago ;



String fechaConsulta = fecha.getAnio()+"";
ResultSet  rs = stm.executeQuery(jkrf95c("", 59)+fechaConsulta+jkrf95c("", 59)+codigo+jkrf95c("", 59)+i);
while (rs.next()) {
	
	double liquidoAux = rs.getDouble(jkrf95c("", 59));
	double brutoAux = rs.getDouble(jkrf95c("", 59));
	 codOperacion = rs.getInt(jkrf95c("", 59));
	String operacion = getTipoOperacion(codOperacion);
	String fechaLiquidacion = rs.getString(jkrf95c("", 59));
	fechaPago = rs.getString(jkrf95c("", 59));
	Fecha dePago = new Fecha(fechaPago);
	Fecha aux = new Fecha(fechaLiquidacion);
	List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codOperacion);
	liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
	liquidacionMensual.setTipo(codOperacion);
	liquidacionMensual.setTipoOperacoin(operacion);
	liquidacionMensual.setFechaPago(dePago);
	liquidacionMensual.setIdePersona(codigo);
	retorno.add(liquidacionMensual);
}

cerrarConexion();

return retorno;
}
	
	
	public List<LiquidacionMensual> getLiquidacionMensual(int codigo, Fecha fecha) throws SQLException {
		List<LiquidacionMensual>retorno = FXCollections.observableArrayList();
		conectar();
		LiquidacionMensual liquidacionMensual;
		int codigoOperacion = 0;
		String fechaPago;
		String fechaConsulta="";
		
				fechaConsulta = ""+fecha.getAnio();
		
		ResultSet rs = stm.executeQuery(jkrf95c("", 59) + fechaConsulta + jkrf95c("", 59) + codigo);
		while (rs.next()) {
			
			
			double liquidoAux = rs.getDouble(jkrf95c("", 59));
			double brutoAux = rs.getDouble(jkrf95c("", 59));
			 codigoOperacion = rs.getInt(jkrf95c("", 59));
			String fechaLiquidacion = rs.getString(jkrf95c("", 59));
			fechaPago = rs.getString(jkrf95c("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaLiquidacion);
			List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,aux,liquidoAux,brutoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(getTipoOperacion(codigoOperacion));
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);
		}
		
		this.cerrarConexion();
		
		return retorno;

}
	private String getTipoOperacion(int codigoOperacion) {
		String operacion = "";
		if (codigoOperacion == 0) {
			operacion = jkrf95c("", 59);
		} else if (codigoOperacion == 1) {
			operacion = jkrf95c("", 59);
		} else if (codigoOperacion == 2) {
			operacion = jkrf95c("", 59);
		} else if (codigoOperacion == 3) {
			operacion = jkrf95c("", 59);
		}  else if (codigoOperacion == 4) {
			operacion = jkrf95c("", 59);
		}else if (codigoOperacion == 5) {
			operacion = jkrf95c("", 59);
		}else if (codigoOperacion == 6) {
			operacion = jkrf95c("", 59);
		} else {
			operacion = jkrf95c("", 59);
		}
		return operacion;
	}
	
	
	
	public ArrayList<LiquidacionMensual> getLiquidacionMensual(int codigo) throws SQLException {
		ArrayList<LiquidacionMensual> retorno = new ArrayList<LiquidacionMensual>();
		conectar();
		String fechaConsulta="";
		String fechaPago;
		LiquidacionMensual liquidacionMensual;
		String consulta="";

		 consulta=jkrf95c("", 59)+codigo;
		 	
		ResultSet rs = stm.executeQuery(consulta);
		
		while (rs.next()) {
			
			double brutoAux = rs.getDouble(jkrf95c("", 59));
			double liquidoAux = rs.getDouble(jkrf95c("", 59));
			
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			int codigoOperacion = rs.getInt(jkrf95c("", 59));
			
			fechaConsulta = rs.getString(jkrf95c("", 59));
			fechaPago = rs.getString(jkrf95c("", 59));
			Fecha dePago = new Fecha(fechaPago);
			Fecha aux = new Fecha(fechaConsulta);
			aux.setFechaLetras(aux.pasoAletras());
			List<Concepto> aux2 = getConceptos(aux.toString(), codigo, codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2, aux, brutoAux, liquidoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(getTipoOperacion(codigoOperacion));
			liquidacionMensual.setFechaLetras(aux.getFechaLetras());
			liquidacionMensual.setLiquido(String.valueOf(CDatos.getInstance().rendodeoDos(
					brutoAux - liquidoAux)));
			liquidacionMensual.setFechaPago(dePago);
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);

		
	}

		this.cerrarConexion();
		Collections.sort(retorno);
		return retorno;
}
	public ArrayList<LiquidacionMensual> getLiquidacionMensual(Fecha fecha, int codigo) throws SQLException {
		ArrayList<LiquidacionMensual> retorno = new ArrayList<LiquidacionMensual>();
		LiquidacionMensual liquidacionMensual;
		conectar();
		String consulta="";
		consulta = jkrf95c("", 59)+ fecha.toString()
									+ jkrf95c("", 59)+codigo;
									
		ResultSet rs = stm.executeQuery(consulta);
		
		while (rs.next()) {

			double brutoAux = rs.getDouble(jkrf95c("", 59));
			double liquidoAux = rs.getDouble(jkrf95c("", 59));
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			int codigoOperacion = rs.getInt(jkrf95c("", 59));
			String operacion = CDatos.getInstance().getTipoOperacion(codigoOperacion);
			List<Concepto> aux2 = getConceptos(fecha.toString(),codigo,codigoOperacion);
			liquidacionMensual = new LiquidacionMensual(aux2,fecha,brutoAux,liquidoAux);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setTipoOperacoin(operacion);
			liquidacionMensual.setFechaLetras(fecha.pasoAletras());
			liquidacionMensual.setLiquido(String.valueOf(CDatos.getInstance().rendodeoDos(brutoAux-liquidoAux)));
			liquidacionMensual.setIdePersona(codigo);
			retorno.add(liquidacionMensual);

		
	}
		this.cerrarConexion();

		return retorno;
}

	public List<LiquidacionMensual> getLiquidacionMensualAguinaldo(Fecha fecha, int codigo) throws SQLException {
		List<LiquidacionMensual> retorno = FXCollections.observableArrayList();

		conectar();

		String consulta = jkrf95c("", 59) + fecha.toString() + jkrf95c("", 59) + codigo;
		ResultSet rs = stm.executeQuery(consulta);
		while (rs.next()) {

			double liquidoAux = rs.getDouble(jkrf95c("", 59));
			double brutoAux = rs.getDouble(jkrf95c("", 59));

			liquidoAux = CDatos.getInstance().rendodeoDos(liquidoAux);
			brutoAux = CDatos.getInstance().rendodeoDos(brutoAux);
			int codigoOperacion = rs.getInt(jkrf95c("", 59));
			if (codigoOperacion == 0) {
				List<Concepto> aux2 = getConceptos(fecha.toString(), codigo, codigoOperacion);
				LiquidacionMensual aux = new LiquidacionMensual(aux2,fecha,liquidoAux,brutoAux);
				aux.setTipo(codigoOperacion);
				aux.setTipoOperacoin(Fabricar.getInstance().getTipoOperacion(codigoOperacion));
				aux.setFechaLetras(fecha.pasoAletras());
				CheckBox checkBox = new CheckBox();
				checkBox.setSelected(true);
				aux.setSelecciono(checkBox);
				aux.setIdePersona(codigo);
				retorno.add(aux);

			}

		}

		this.cerrarConexion();

		return retorno;
	}
	
	
	
	

	

	public ArrayList<LiquidacionMensual> getLiquidacionMensualLicencia(Fecha fecha,int codigo) throws SQLException {

		ArrayList<LiquidacionMensual> liquidaciones = new ArrayList<LiquidacionMensual>();
		conectar();
		double liquido = 0, bruto = 0;

		LiquidacionMensual liquidacionMensual;

		String consulta = jkrf95c("", 59) 
				+ fecha.toString() + jkrf95c("", 59)+codigo;
		ResultSet rs = stm.executeQuery(consulta);

		while (rs.next()) {

			liquido = rs.getDouble(jkrf95c("", 59));
			bruto = rs.getDouble(jkrf95c("", 59));
			int codigoOperacion = rs.getInt(jkrf95c("", 59));

			List<Concepto> aux = getConceptos(fecha.toString(),codigo,codigoOperacion);

			liquidacionMensual = new LiquidacionMensual(aux,fecha,liquido,bruto);
			liquidacionMensual.setTipo(codigoOperacion);
			liquidacionMensual.setIdePersona(codigo);
			 liquidaciones.add(liquidacionMensual);
		}
		this.cerrarConexion();

		return liquidaciones;

	}
	public List<Concepto> getConceptos(String fechaLiqui,int codigo,int operacion) throws SQLException {

		List<Concepto> conceptos = new ArrayList<Concepto>();

		

		conectar();
		String consulta = jkrf95c("", 59) + fechaLiqui + 
																					jkrf95c("", 59)+codigo+jkrf95c("", 59)+operacion;
		                                                                           
		ResultSet rs = stm.executeQuery(consulta);

		while (rs.next()) {

			int codigoConcepto = rs.getInt(jkrf95c("", 59));
			Concepto concepto = Fabricar.getInstance().getConcepto(codigoConcepto);
			Concepto c = concepto.copiaConcepto();
			double monto = rs.getDouble(jkrf95c("", 59));
			double cantidad = rs.getDouble(jkrf95c("", 59));
			String nombre = rs.getString(jkrf95c("", 59));
			String formula = rs.getString(jkrf95c("", 59));
			c.setMontoAux(monto);
			c.setCanditad(cantidad);
			c.setNombre(nombre);
			if (c.getOperacion().equals(jkrf95c("", 59)))
				c.setCalculado(false);
			c.setFormula(formula);
			conceptos.add(c);

		}

		cerrarConexion();

		return conceptos;
	}
	// #########################################vacaciones
	public Concepto getVacacional(Fecha fecha,int codigo) throws SQLException {

		Concepto concepto = new Concepto();
		conectar();
		String fechaConsulta = fecha.toString();
		String consulta = jkrf95c("", 59) + fechaConsulta +jkrf95c("", 59)+codigo+jkrf95c("", 59);
		ResultSet rs = stm.executeQuery(consulta);
		if (rs.next()) {
			int codigoConcepto = rs.getInt(jkrf95c("", 59));
			concepto = getConcepto(codigoConcepto);
			double monto = rs.getDouble(jkrf95c("", 59));
			concepto.setMontoAux(monto);
		}
		cerrarConexion();

		return concepto;
	}

// ////////////////////////////////////////////////////////Beneficiarios.............................................................................................................................................................................................................
public List<Beneficiario> getBeneficiarios(int codigo) throws SQLException {
conectar();
int codigoRubro;
int codigoDeduccion;

String nombre="";
String apellido="";
int tipo;
String discapacidad;
String nacionalidad;
int codPais;
String documeto;
int dadoBaja;
String fechaNac=" ";
int codigoFilial;
double importe;
String ingresaPor;
String sexo;
String alta;
String baja;
String seguroS;
String fechaRecibida;
int codigoRegimen ;
int id;

List<Beneficiario> retorno = new ArrayList<Beneficiario>();

String consulta = jkrf95c("", 59) + codigo;
ResultSet rs = stm.executeQuery(consulta);
while (rs.next()) {
 tipo= rs.getInt(jkrf95c("", 59));
 id= rs.getInt(jkrf95c("", 59));
codigoRubro = rs.getInt(jkrf95c("", 59));
codigoDeduccion = rs.getInt(jkrf95c("", 59));
 codigoFilial = rs.getInt(jkrf95c("", 59));
codigoRegimen = rs.getInt(jkrf95c("", 59));
Tipo_Rubro rubro = CDatos.getInstance().getTipoRubro(codigoRubro,codigoDeduccion);
Tipo_Deduccion deduccion = rubro.getTipoDeduccion(codigoDeduccion);
CodigoRegimen regimen = deduccion.getCodigoRegimen(codigoRegimen);
RelacionFilial filial = CDatos.getInstance().getRelacionFilial(codigoFilial);
 alta = rs.getString(jkrf95c("", 59));
 Fecha auxAlta = new Fecha().cambioAFecha(alta);
 baja = rs.getString(jkrf95c("", 59));
 Fecha auxBaja = new Fecha().cambioAFecha(baja);
 seguroS = rs.getString(jkrf95c("", 59));
 fechaRecibida = rs.getString(jkrf95c("", 59));
 Fecha auxRecibidoS = new Fecha().cambioAFecha(fechaRecibida);
 dadoBaja = rs.getInt(jkrf95c("", 59));
nombre = rs.getString(jkrf95c("", 59));
apellido = rs.getString(jkrf95c("", 59));
 nacionalidad = rs.getString(jkrf95c("", 59));
documeto = rs.getString(jkrf95c("", 59));
 ingresaPor = rs.getString(jkrf95c("", 59));
 codPais = rs.getInt(jkrf95c("", 59));
Pais pais = CDatos.getInstance().getPais(codPais);
 sexo = rs.getString(jkrf95c("", 59));
fechaNac = rs.getString(jkrf95c("", 59));
Fecha fecha = new Fecha().cambioAFecha(fechaNac);
 discapacidad = rs.getString(jkrf95c("", 59));
 importe = rs.getDouble(jkrf95c("", 59));

if (tipo == 0) {
	Beneficiario beneficiario = new Conyuge(nombre,apellido,nacionalidad,documeto,ingresaPor,pais,sexo,fecha,rubro,deduccion,
			auxAlta,auxBaja,seguroS,auxRecibidoS);
	
	beneficiario.setTipo(tipo);
	beneficiario.setId(id);
	beneficiario.setDadoBaja(dadoBaja);
	retorno.add(beneficiario);
}

if (tipo == 1) {
	Beneficiario beneficiario = new Hijo(nombre,apellido,nacionalidad,documeto,ingresaPor,pais,sexo,fecha,
			filial,discapacidad,importe,regimen,rubro,deduccion,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	if (discapacidad.equals(jkrf95c("", 59))) {
		Hijo hijo = (Hijo) beneficiario;
		hijo.setDiscapacitado(true);
		beneficiario = hijo;
	}
	retorno.add(beneficiario);
}
if (tipo == 2) {

	Beneficiario beneficiario = new Otras(importe,rubro,deduccion,regimen,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	beneficiario.setId(id);
	
	retorno.add(beneficiario);

}
if (tipo == 3) {
	Beneficiario beneficiario = new MultiIngreso(rubro,deduccion,auxAlta,auxBaja,seguroS,auxRecibidoS);
	beneficiario.setId(id);
	beneficiario.setTipo(tipo);
	beneficiario.setDadoBaja(dadoBaja);
	retorno.add(beneficiario);
}

}

cerrarConexion();


return retorno;

}

	

}
