package Viaje;
import Controladores.CDatos;
import Dominio.Datos.Departamento;
import Dominio.Datos.DeptoCiudad;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Nomina.Remitente;
import Dominio.Registro;
import Dominio.Val;

import Fabrica.Fabricar;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseAcces {

    private Statement stm;

    private static String xorear(String s, int k) {
        char[] ca = s.toCharArray();
        for (int i = 0; i < ca.length; i++) {
            ca[i] = (char) (ca[i] ^ k);
        }
        return new String(ca);
    }

    public String getVersionArchivo() throws FileNotFoundException, IOException {
        String directorio;
        
        directorio=xorear("", 59);
        File directory = new File(directorio);
        String nombre_arch="";
        nombre_arch = directory.getCanonicalPath();
        String file=nombre_arch+xorear("", 59);
        
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        String linea = "";
        if ((linea = br.readLine()) != null) {
            System.out.println(linea);          
        }
        br.close();
        return linea;
    }
	


	
	public void suboDeptoCiudadBD(){
        try {
        	Fabricar.getInstance().setTipoBasedatos(6);
        	List<DeptoCiudad> deptociudades = this.getDeptoCiudades();
        	this.conectar();
        	for(int i=0;i<deptociudades.size();i++){
        		int id= deptociudades.get(i).getId();
        		String ddepto= deptociudades.get(i).getDepto();
        		String dciudad= deptociudades.get(i).getCiudad();
        		String q=xorear("", 59);
                String qry = q+xorear("", 59)+id+xorear("", 59)+ddepto+xorear("", 59)+dciudad+xorear("", 59);
				this.stm.executeUpdate(qry);    		
        	}
        	this.cerrarConexion();
        } catch (IOException | SQLException ex) {
        	Fabricar.getInstance().setTipoBasedatos(0);
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
        }
		
	}
	
    public List<DeptoCiudad> getDeptoCiudades() throws FileNotFoundException, IOException {
    	List<DeptoCiudad> lista=new ArrayList<DeptoCiudad>();
 
        String directorio;
       
        directorio=xorear("", 59);
        File directory = new File(directorio);
        String nombre_arch="";
        nombre_arch = directory.getCanonicalPath();
        String file=nombre_arch+xorear("", 59);
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        String linea = "";
        int cont=0;
        while ((linea = br.readLine()) != null) {
           String[] ar=linea.split(xorear("", 59));
           if(ar.length>1){
	           String depto=ar[0];
	           String ciudad=ar[1];
	           DeptoCiudad dc=new DeptoCiudad(cont,depto,ciudad);
	           lista.add(dc);
            	System.out.println(cont+xorear("", 59)+depto+xorear("", 59)+ciudad);        	
           }
            cont++;
        }

        br.close();
    	
		return lista;
    	
    }
    public Val getValidacion() throws SQLException {
        Val val = null;
          this.conectar();
        String qry=xorear("", 59);
        ResultSet r=this.stm.executeQuery(qry);
		  if(r.next()){
			    int id=r.getInt(xorear("", 59));
	            String cod=r.getString(xorear("", 59));
	            String fechaini=r.getString(xorear("", 59));
	            String fechafin=r.getString(xorear("", 59));
	            int tipo=r.getInt(xorear("", 59));
	            
	            Fecha fi=new Fecha(fechaini);
	            Fecha ff=new Fecha(fechafin);
	            
		        val=new Val(cod, fi, ff, tipo);
		        val.setId(id);
		        this.cerrarConexion();
		        return val;
		  }else{
	          this.cerrarConexion();
		  }		
		
		return null;
		
	}
    
    private int getTipo(String cod) throws SQLException {
    	Statement stm=this.stm;
        String qry =xorear("", 59) + cod + xorear("", 59);
        
        ResultSet r = stm.executeQuery(qry);
        int tipo=0;
        boolean esta=false;
        if (r.next()) {
            tipo = r.getInt(xorear("", 59));
            // alterna el tipo entre 0 y 1
            if(tipo==1 && esta==false){
            	tipo=0;
            	esta=true;
            }
            if(tipo==0 && esta==false){
            	tipo=1;
            	esta=true;
            }
        }
		
        return tipo;
	}
	private void hacerUpdateParaActualizaFecha(String cod){
        Statement stm;
		try {
			int tipo = this.getTipo(cod);
            String version=Fabricar.getInstance().getVersion();
            String avion=CDatos.getInstance().getNombrePC();
	        stm = this.stm;
	        String qry =xorear("", 59) + tipo + xorear("", 59)+version+xorear("", 59)+avion+
	        		xorear("", 59) + cod + xorear("", 59);
	        stm.executeUpdate(qry);
		} catch (IOException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
		} catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
		}
		
	}
	  public Val getValidacion(String cod, String mac) throws SQLException {
		    this.conectar();
		    
		    this.hacerUpdateParaActualizaFecha(cod);

	        Val val = null;
	        Statement stm = this.stm;
	        String qry = xorear("", 59) + mac + xorear("", 59);
	        ResultSet r = stm.executeQuery(qry);
	        
	        if(r.next()){
	            int id=r.getInt(xorear("", 59));
	            cod=r.getString(xorear("", 59));
	            String fechaini=r.getString(xorear("", 59));
	            String fechafin=r.getString(xorear("", 59));
	            int tipo=r.getInt(xorear("", 59));
	            String mac2=r.getString(xorear("", 59));
	            String acceso=r.getString(xorear("", 59));
	            acceso=acceso.split(xorear("", 59))[0];
	            String[] arf=acceso.split(xorear("", 59));
	            String nombre=r.getString(xorear("", 59));
	            String apellido=r.getString(xorear("", 59));
	            Fecha acc=new Fecha(Integer.parseInt(arf[2]), Integer.parseInt(arf[1]), Integer.parseInt(arf[0]));
	        	
	            Fecha fi=new Fecha(fechaini);
	            Fecha ff=new Fecha(fechafin);
	            
		        val=new Val(cod, fi, ff, tipo);
		        val.setAcceso(acc);
		        val.setMac(mac2);
		        val.setId(id);
		        val.setNombre(nombre);
		        val.setApellido(apellido);
		        this.cerrarConexion();
		        
		        if(mac2==null){
		        	// guarda la mac si todavia no tiene una
		        	this.actualizoMac(cod, mac);
		        }
	        }
	        else{
		        this.cerrarConexion();
		        return null;
	        }
	        return val;
	    }
	  public void actualizoUsuario(String cod,String fechaini, String histlic, String activo, String inhabilitado) throws SQLException {
		    Fabricar.getInstance().setTipoBasedatos(1);
			this.conectar();
			String qry =xorear("", 59) + 
					cod+xorear("", 59)+fechaini+xorear("", 59)+histlic+
					xorear("", 59) + activo + xorear("", 59)
					+ inhabilitado + xorear("", 59);
		    Statement stm = this.stm;
		    stm.executeUpdate(qry);
		   Fabricar.getInstance().setTipoBasedatos(0);
			this.cerrarConexion();
	  }
		public void actualizoMac(String cod,String mac) throws SQLException {
			this.conectar();
			String qry =xorear("", 59) + 
					mac+xorear("", 59)
					+ cod + xorear("", 59);
				
			this.stm.executeUpdate(qry);
			
			this.cerrarConexion();
		}

	  public void guardoRemitente(Remitente remitente) throws SQLException{
		  this.borroTabla(xorear("", 59));
		  this.conectar();
		  String	nombre= remitente.getNombre();
		  String	contacto=remitente.getContacto();
		  String    direccion=remitente.getDireccion();
		  String	mail=remitente.getEMail();
		  String	telefono= remitente.getTelefono();		  
		 	String qry=xorear("", 59);
		 	qry=qry + xorear("", 59)+nombre+
		 			xorear("", 59)+contacto + 
		 				xorear("", 59)+ direccion +
		 					xorear("", 59)+mail+
		 					xorear("", 59)+telefono+
		 					xorear("", 59);
		 	this.stm.executeUpdate(qry);
		  
		  this.cerrarConexion();		  
	  }	  
	  public Remitente getRemitente() throws SQLException{
		  this.conectar();
		  Remitente remitente=null;
		  String nombre, contacto,mail,telefono,direccion;
		  ResultSet rsl=this.stm.executeQuery(xorear("", 59));
		  if(rsl.next()){
		    nombre=rsl.getString(xorear("", 59));
		    contacto=rsl.getString(xorear("", 59));
		    direccion=rsl.getString(xorear("", 59));
		    telefono=rsl.getString(xorear("", 59));
		    mail=rsl.getString(xorear("", 59));
		    remitente = new Remitente(nombre, contacto, direccion, mail, telefono);
		  }
		  this.cerrarConexion();
		  return remitente;
	  }

	public boolean guardoRegistro(Registro registro) {
		try {
			this.conectar();
			String fecha= registro.getFecha().toString();
			String 	qry = xorear("", 59)+ registro.getNombre()+
					xorear("", 59)+ registro.getApellido()+
					xorear("", 59)+ registro.getDireccion()+
					xorear("", 59)+fecha+
					xorear("", 59)+ registro.getDoc()+
					xorear("", 59)+registro.getDepartamento().getId()+
					xorear("", 59)+registro.getLocalidad().getId()+
					xorear("", 59)+ registro.getMail()+
					xorear("", 59)+ registro.getTelefono()+
					xorear("", 59)+ registro.getCodigo()+
					xorear("", 59);
			this.stm.executeUpdate(qry);
			this.cerrarConexion();
			return true;
		} catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
			return false;
		}
		
	}
	
	public boolean existeSerial(String serial) throws SQLException {
		this.conectar();
		boolean existe= false;
		ResultSet r = this.stm.executeQuery(xorear("", 59));
		while (r.next() && existe==false) {
			String codigo = r.getString(xorear("", 59));
			if(codigo.equals(serial)){
				existe=true;
			}
		}
		this.cerrarConexion();
		return existe;	
}
	public Val getRegistroWeb(String cod) throws SQLException{
		return null;
	}
	
	public Val getRegistro(String mac) throws SQLException {
        Val val = null;
		this.conectar();
		
        ResultSet r = this.stm.executeQuery(xorear("", 59)+ mac+xorear("", 59));
		if(r.next()){
			String nombre = r.getString(xorear("", 59));
			int id=r.getInt(xorear("", 59));
			String apellido = r.getString(xorear("", 59));
			if(apellido==null){
				apellido="";
			}
			
			String direccion = r.getString(xorear("", 59));
			if(direccion==null){
				direccion="";
			}
			
			String doc = r.getString(xorear("", 59));
			if(doc==null){
				doc="";
			}
			String mail = r.getString(xorear("", 59));
			if(mail==null){
				mail="";
			}
			String cod = r.getString(xorear("", 59));
			String fechaAct = r.getString(xorear("", 59));
			if(fechaAct==null){
				fechaAct="";
			}
			String nacimiento = r.getString(xorear("", 59));
			String fecha = r.getString(xorear("", 59));
			int tipo =r.getInt(xorear("", 59));
			Fecha fhact=new Fecha();

				try{
					if(!fechaAct.equals("")){
						fhact=new Fecha(fechaAct);
					}
				}catch(Exception e){ }
				
			Fecha fnacimiento=new Fecha(nacimiento);
			Fecha ffecha=new Fecha(fecha);
			
			int id_depto= r.getInt(xorear("", 59));
			Departamento departamento= Fabricar.getInstance().getDepartamento(id_depto);
			

			int id_ciudad= r.getInt(xorear("", 59));
			Localidad localidad=Fabricar.getInstance().getLocalidad(id_ciudad,departamento);
			
			
			String sangre,altura; 
			sangre = r.getString(xorear("", 59)) ;
			altura = r.getString(xorear("", 59)) ;
			
			
			val=new Val(nombre, fnacimiento, ffecha, tipo,cod,apellido,direccion,doc,fhact
			,mail,departamento,localidad,sangre,altura);

			val.setMac(mac);
			val.setId(id);
		}
		
		return val;
	}

	public void actualizoRegistro(Registro registro) {
		this.borroTabla(xorear("", 59));

		String q ="";		
		this.guardoRegistro(registro);
	}
}
