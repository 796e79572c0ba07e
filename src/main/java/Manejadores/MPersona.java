/*
 * Keeps one shared list of Persona objects behind a singleton that is created on first use, and
 * offers add and lookup by id over that list. Updating a person does not touch this list: the
 * fields are copied onto the matching employee of the company that Fabricar currently holds.
 */
package Manejadores;

import Dominio.Contrato;
import Dominio.Datos.Persona;
import Dominio.Empresa;

import Fabrica.Fabricar;

import java.sql.SQLException;
import java.util.ArrayList;

public class MPersona {

	/**
	 * Created empty at declaration; setPersonas swaps in the caller's list by reference, so later
	 * additions go into that list.
	 */
	private ArrayList<Persona> personas = new ArrayList<>();
	
	private static MPersona instance = null;
	
    /**
     * Builds the object on the first call, and later calls return the same one, so every caller
     * shares one person list.
     */
    public static MPersona getInstance(){
        if(instance  == null){
            instance = new MPersona();
        }
        return instance;
    }//----------------------------------------------------
	
    private MPersona(){
    }//----------------------------------------------------
    
    /**
     * Takes a raw ArrayList, so element types are not checked here. A non-Persona element only
     * fails later, when code reads it as a Persona.
     */
    public void setPersonas(ArrayList pers) {
    	this.personas = pers;
    	
    }//----------------------------------------------------
    
    public ArrayList<Persona> getPersonas() {
    	return personas;
    	
    }//----------------------------------------------------
    
    /**
     * Appends to whatever list is stored at the time, including one supplied earlier through
     * setPersonas.
     */
    public void agregoPersona(Persona pers) {
    	this.getPersonas().add(pers);
    	
    }//----------------------------------------------------
    
	/**
	 * Stops at the first person whose id matches; with none, the result is a new empty Persona,
	 * not null.
	 */
	public Persona getPersona(int id) {
		boolean found = false;
		int i;
		Persona myPersona = new Persona();
		Persona persona = myPersona;
		for( i=0; !found && this.getPersonas().size()> i; i++) {
			
			if( this.getPersonas().get(i).getId()==id) {
				found = true;
				persona = this.getPersonas().get(i);
			}
		}//fin del for
		return persona;
	}//---------------------------------------------------
	/**
	 * Finds the employee by the argument's id on the factory's current company and overwrites its
	 * fields one by one. Note that getPaisDoc feeds setPais. The argument object itself is not
	 * stored anywhere.
	 */
	public void actualizoPersona(Persona persona){
		Empresa empresa;
		Persona vpers;
		Fabricar fabrica = Fabricar.getInstance();
		empresa = fabrica.getEmpresa();
		vpers = empresa.getEmpleado(persona.getId());
		vpers.setNombre( persona.getNombre());
		vpers.setSdonombre(persona.getSdonombre());
		vpers.setApellido(persona.getApellido());
		vpers.setSdoapellido(persona.getSdoapellido());
		vpers.setNacionalidad( persona.getNacionalidad()	);
		vpers.setTelefono(persona.getTelefono());
		vpers.setSexo(persona.getSexo());
		vpers.setFechaNac(persona.getFechaNac());
		vpers.setTipoDoc(persona.getTipoDoc());
		vpers.setTd(persona.getTd());
		vpers.setPais(persona.getPaisDoc());
		vpers.setDepartamento(persona.getDepartamento());
		vpers.setLocalidad(persona.getLocalidad());
		vpers.setDocumento(persona.getDocumento());
		vpers.setEstadoCivil(persona.getEstadoCivil());
		vpers.setMail(persona.getMail());
		vpers.setGrupo(persona.getGrupo());
	}//--------------------------------------------------------------
	public void actualizoContrato(Contrato c) throws SQLException{
	}//-------------------------------------------------------

}//fin de clase
