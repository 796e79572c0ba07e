package Viaje;
import Controladores.CDatos;
import Controladores.CEmpresa;

import Dominio.Aguinaldo;
import Dominio.Datos.Concepto;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;
import Dominio.Grupo;
import Dominio.SubGrupo;
import Dominio.TipoDocumento;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javax.swing.JProgressBar;

public class BaseAcces {
	private Statement stm;


	public ArrayList<Persona> getPersonas(int ide, int idcon)
			throws SQLException {
		ArrayList<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = jkrf95c("", 59) + ide;
		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			int ide_empresa = result
					.getInt(jkrf95c("", 59));
			int id = result.getInt(jkrf95c("", 59));
			String nombre = result
					.getString(jkrf95c("", 59));
			String sdonombre = result
					.getString(jkrf95c("", 59));
			String apellido = result.getString(jkrf95c("", 59));
			String sdoapellido = result
					.getString(jkrf95c("", 59));
			String direc = result.getString(jkrf95c("", 59));
			String nacionalidad = result.getString(jkrf95c("", 59));
			String sexo = result.getString(jkrf95c("", 59));
			String fechanaci = result.getString(jkrf95c("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(jkrf95c("", 59));
			int idpais = result.getInt(jkrf95c("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(jkrf95c("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(jkrf95c("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl);
			String documento = result.getString(jkrf95c("", 59));
			int idec = result.getInt(jkrf95c("", 59));
			String mail = result
					.getString(jkrf95c("", 59));
			String telefono = result.getString(jkrf95c("", 59));
			String codigo = result.getString(jkrf95c("", 59));
			String[]cc=codigo.split(jkrf95c("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			SubGrupo subg = gru.getSubGrupo(idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);

			Persona p = new Persona(id, nombre, apellido, direc, nacionalidad,
					sexo, fn, td.getTipo(), pais, documento, depa, local, ec);

			p.setContratos(getContratosDePersona(id, idcon));
			p.setGrupo(clasificacion);
			p.setTd(td);
			p.setIdSubgrupo(idsub + "");
			p.setTelefono(telefono);
			p.setMail(mail);
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setLiquidacion(getLiquidacionMensual(id));
	
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
			per.add(p);
		}
		cerrarConexion();
		return per;
	}

	public List<Persona> getPersonasFX(int ide, int idcon)
			throws SQLException {
		List<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = jkrf95c("", 59) + ide;
		int contador = 0;
		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			contador++;
			int ide_empresa = result
					.getInt(jkrf95c("", 59));
			int id = result
					.getInt(jkrf95c("", 59));
			String nombre = result
					.getString(jkrf95c("", 59));
			String sdonombre = result
					.getString(jkrf95c("", 59));
			String apellido = result.getString(jkrf95c("", 59));
			String sdoapellido = result
					.getString(jkrf95c("", 59));
			String direc = result.getString(jkrf95c("", 59));
			String nacionalidad = result.getString(jkrf95c("", 59));
			String mail = result
					.getString(jkrf95c("", 59));
			String telefono = result.getString(jkrf95c("", 59));
			String sexo = result.getString(jkrf95c("", 59));
			String fechanaci = result.getString(jkrf95c("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(jkrf95c("", 59));
			int idpais = result
					.getInt(jkrf95c("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(jkrf95c("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(jkrf95c("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl);
			String documento = result.getString(jkrf95c("", 59));
			int idec = result.getInt(jkrf95c("", 59));
			String cod = result
					.getString(jkrf95c("", 59));
			String[]cc=cod.split(jkrf95c("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			SubGrupo subg = CEmpresa.getInstance().getSubGrupo(idGrupo,idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);

			Persona p = new Persona(id, nombre, apellido);
			p.setContratos(getContratosDePersona(id, idcon));
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setMail(mail);
			p.setTelefono(telefono);
			p.setDireccion(direc);
			p.setNacionalidad(nacionalidad);
			p.setSexo(sexo);
			p.setPais(pais);
			p.setDepartamento(depa);
			p.setLocalidad(local);
			p.setGrupo(clasificacion);
			p.setFnac(fn);
			p.setDocumento(documento);
			p.setTd(td);
			p.setEstadoCivil(ec);
			p.setBeneficiarios(
					(ArrayList) getBeneficiarios(id));
			p.setLiquidacion(getLiquidacionMensual(id));
			
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
			
			per.add(p);
		}
		cerrarConexion();
		return FXCollections.observableArrayList(per);
	}

	public ArrayList<Persona> getPersonas(int ide, int idcon, JProgressBar bar)
			throws SQLException {
		ArrayList<Persona> per = new ArrayList<>();
		Persona persona = null;
		conectar();
		String query = jkrf95c("", 59) + ide;
		ResultSet result = stm.executeQuery(query);
		int contador = 0;
		while (result.next()) {
			bar.setValue(contador);
			bar.repaint();
			contador++;
			int ide_empresa = result
					.getInt(jkrf95c("", 59));
			int id = result
					.getInt(jkrf95c("", 59));
			String nombre = result
					.getString(jkrf95c("", 59));
			String sdonombre = result
					.getString(jkrf95c("", 59));
			String apellido = result.getString(jkrf95c("", 59));
			String sdoapellido = result
					.getString(jkrf95c("", 59));
			String direc = result.getString(jkrf95c("", 59));
			String nacionalidad = result.getString(jkrf95c("", 59));
			String sexo = result.getString(jkrf95c("", 59));
			String fechanaci = result.getString(jkrf95c("", 59));
			Fecha fn = new Fecha().cambioAFecha(fechanaci);
			int idTipo = result.getInt(jkrf95c("", 59));
			int idpais = result
					.getInt(jkrf95c("", 59));
			Pais pais = CDatos.getInstance().getPais(idpais);
			int idd = result.getInt(jkrf95c("", 59));
			Departamento depa = CDatos.getInstance().getdepartamento(idd);
			int idl = result.getInt(jkrf95c("", 59));
			Localidad local = CDatos.getInstance().getLocalidad(idl, depa);
			String documento = result.getString(jkrf95c("", 59));
			int idec = result.getInt(jkrf95c("", 59));
			String mail = result
					.getString(jkrf95c("", 59));
			String telefono = result.getString(jkrf95c("", 59));
			String cod = result
					.getString(jkrf95c("", 59));
			String[]cc=cod.split(jkrf95c("", 59));
			int idGrupo = Integer.parseInt(cc[0]);
			int idsub = Integer.parseInt(cc[1]);
			Grupo gru = CEmpresa.getInstance().getGrupo(idGrupo);
			SubGrupo subg = CEmpresa.getInstance().getSubGrupo(idGrupo,idsub);
			dataGrupo clasificacion=new dataGrupo(gru, subg);
			TipoDocumento td = CDatos.getInstance().getTipoDocumento(idTipo);
			EstadoCivil ec = CDatos.getInstance().getEstadoCivil(idec);
			Persona p = new Persona(id, nombre, apellido, direc, nacionalidad,
					sexo, fn, td.getTipo(), pais, documento, depa, local, ec);
			p.setContratos(getContratosDePersona(id, idcon));
			p.setGrupo(clasificacion);
			p.setTd(td);
			p.setIdSubgrupo(idsub + "");
			p.setTelefono(telefono);
			p.setMail(mail);
			p.setSdonombre(sdonombre);
			p.setSdoapellido(sdoapellido);
			p.setIdeEmpresa(ide_empresa);
			p.setBeneficiarios(
					(ArrayList) getBeneficiarios(id));
			p.setLiquidacion(getLiquidacionMensual(id));
			
			ArrayList<Aguinaldo>aguinaldos=getAguinaldos(id);
			if(!aguinaldos.isEmpty()){
				p.setAguinaldos(aguinaldos);
			}
		
			per.add(p);
		}
		cerrarConexion();
		return per;
	}

	public boolean existenContribuenteNuevos() {
		try {
			boolean existen = false;
			conectar();
			String query = jkrf95c("",
					59);
			ResultSet result = stm.executeQuery(query);
			if (result.next()) {
				existen = true;
			}
			cerrarConexion();
			return existen;
		} catch (SQLException ex) {
			Logger.getLogger(BaseAcces.class.getName()).
					log(Level.SEVERE, null, ex);
			System.out.println(ex.getMessage());
		}
		return false;
	}

	public void actualizoTipoContribuyente() {
		if (!existenContribuenteNuevos()) {
			try {
				conectar();
				String query = jkrf95c("", 59)
						+ jkrf95c("", 59) + 82
						+ jkrf95c("", 59) + 1 + jkrf95c("", 59);
				stm.executeUpdate(query);
				String query3 = jkrf95c("",
						59)
						+ jkrf95c("", 59) + 84
						+ jkrf95c("", 59) + 1 + jkrf95c("", 59);

				stm.executeUpdate(query3);
				String query2 = jkrf95c("",
						59)
						+ jkrf95c("", 59) + 85
						+ jkrf95c("", 59) + 1 + jkrf95c("", 59);
				stm.executeUpdate(query2);

				String query4 = jkrf95c("",
						59)
						+ jkrf95c("", 59) + 86
						+ jkrf95c("", 59) + 3
						+ jkrf95c("", 59);
				stm.executeUpdate(query4);
				String query5 = jkrf95c("",
						59)
						+ jkrf95c("", 59) + 87
						+ jkrf95c("", 59) + 3 + jkrf95c("", 59);
				stm.executeUpdate(query5);
				String query6 = jkrf95c("",
						59)
						+ jkrf95c("", 59) + 87
						+ jkrf95c("", 59) + 1 + jkrf95c("", 59);
				stm.executeUpdate(query6);
				cerrarConexion();
			} catch (SQLException ex) {
				Logger.getLogger(BaseAcces.class.getName()).
						log(Level.SEVERE, null, ex);
			}
		}
	}

	public ArrayList<Aguinaldo> getAguinaldos(int idPer) throws SQLException {
		ArrayList<Aguinaldo> aguinaldos = new ArrayList<>();
		conectar();
		String query = jkrf95c("", 59)
				+ idPer;

		ResultSet result = stm.executeQuery(query);
		while (result.next()) {
			String fecha = result.getString(jkrf95c("", 59));
			Fecha f = new Fecha(fecha);
			Aguinaldo aguinaldo = new Aguinaldo();
			aguinaldo.setFecha(f);
			aguinaldo.setIdPer(idPer);
			aguinaldo.setConceptos(getConceptosDeAguinaldo(idPer,fecha));
			aguinaldos.add(aguinaldo);
		}
		cerrarConexion();
		return aguinaldos;
	}

	private List<Concepto> getConceptosDeAguinaldo(int ia,String fecha)throws SQLException {
		List<Concepto> list=FXCollections.observableArrayList();
		conectar();
		ResultSet result = stm.executeQuery(
				jkrf95c("", 59)
						+ ia + jkrf95c("", 59) + fecha+
						jkrf95c("", 59));

		while (result.next()) {
			int idConcepto = result
					.getInt(jkrf95c("", 59));
			double monto = result.getDouble(jkrf95c("", 59));
			String formul = result.getString(jkrf95c("", 59));
			double cantidad = result.getDouble(jkrf95c("", 59));
			Concepto cocep = CDatos.getInstance().getCopiaConcepto(idConcepto);
			cocep.setCanditad(cantidad);
			cocep.setMontoAux(monto);
			cocep.setFormula(formul);
			list.add(cocep);

		}
		cerrarConexion();
		return list;
	}

}
