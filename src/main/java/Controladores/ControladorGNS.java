/*
 * Copies records from a BaseGNS source into BaseAcces: companies, sectors, contracts and persons
 * are fetched as lists and each element is passed to a BaseAcces add method, while the ID update
 * methods only delegate to BaseGNS. leoEmpleados builds persons from a DBF file instead, filling
 * fields the file lacks with fixed defaults taken from CDatos and Fabricar. Column names and fixed
 * texts are produced by decodificarCadena with key 181. The class enforces no call order, and each
 * row is saved as soon as it is built, so rows stored before a failure stay stored.
 */
package Controladores;

import Actualizacion.DatoEncabezado;
import Actualizacion.DatosIdSector;

import Dominio.Contrato;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Sector;

import Fabrica.Fabricar;

import Viaje.BaseAcces;
import Viaje.BaseGNS;

import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFRow;

import java.io.FileInputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ControladorGNS {
   /**
    * Shared instance, created on the first getInstance call; the public constructor still allows
    * separate instances.
    */
   private static ControladorGNS instance = null;
   
   public ControladorGNS() {
   }
   
    public static ControladorGNS getInstance() {
        if (instance == null) {
            instance = new ControladorGNS();
        }
        return instance;
    }

   /**
    * Walks every liquidation header, parses its liquidation date into a Fecha and reads the year
    * from it.
    */
   public void cargoLiquidaciones() throws SQLException{
        BaseGNS bgns = BaseGNS.getInstance();
        List res = bgns.getDatosEncabezados();
        int i;
        for (i=0;res.size()>i;i++){
            // The starting value is overwritten by the parsed year in the same iteration.
            int miAnio = 2007; // OJO 2007 !!!
            DatoEncabezado encabezado = (DatoEncabezado) res.get(i);
            String miFecha = encabezado.getFechaLiquidacion();
            Fecha fechaJC = new Fecha(miFecha);
            miAnio = fechaJC.getAnio();
            
        }
        
   }
      
    
    public void cargoCargos() throws SQLException{
        BaseGNS bgns = BaseGNS.getInstance();
        bgns.cargoCargos();
   }
   /**
    * The try sits inside the loop, so a SQLException on one contract is logged and the next
    * contract is still inserted; only a failure in getContratosDePersona reaches the caller.
    */
   public void cargoContratos() throws SQLException{
        BaseGNS bgns = BaseGNS.getInstance();
        List res = bgns.getContratosDePersona();
        int i;
        for (i=0;res.size()>i;i++){
            try {
                BaseAcces.getInstance().agregoContratoGNS((Contrato) res.get(i));
            } catch (SQLException ex) {
                Logger.getLogger(ControladorGNS.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
   }
   /**
    * One try wraps the whole loop, so the first failing insert skips every remaining person; the
    * exception is logged and printed, not rethrown.
    */
   public void cargoEmpleados(){
        try {
            BaseGNS bgns = BaseGNS.getInstance();
            List res = bgns.getPersonas();
            int i;
            for (i=0;res.size()>i;i++){
                Persona dat = (Persona) res.get(i);
                BaseAcces.getInstance().agregoPersona(dat);
            }
        } catch (SQLException ex) {
            Logger.getLogger(ControladorGNS.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex);
        }
 
   }
   
    /**
     * Each DatosIdSector becomes a Sector keeping the row's sector id and description, linked to
     * the Empresa that Fabricar returns for the row's company id; a SQLException from any insert
     * stops the loop and propagates.
     */
    public void cargoSectores() throws SQLException{
        
        BaseGNS bgns = BaseGNS.getInstance();
        List res = bgns.getDatosSectores();
        int i;
        for (i=0;res.size()>i;i++){
            
            Empresa emp = Fabricar.getInstance().getEmpresa(((DatosIdSector )res.get(i)).getIdEmpresa());
            Sector secto = new Sector();
            secto.setId(((DatosIdSector )res.get(i)).getIdSector() );
            secto.setDescripcion(((DatosIdSector )res.get(i)).getSector());
            secto.setEmpresa(emp);
            
            BaseAcces.getInstance().agregoSector(secto);

        }
   }
   public void actualizoIdSectores() throws SQLException{
        BaseGNS.getInstance().actualizoIdSectores();
   }
    public void actualizoIdCargos() throws SQLException{
        BaseGNS.getInstance().actualizoIdCargos();
   }
   public void actualizoIdContratos() throws SQLException{
        BaseGNS.getInstance().actualizoIdContratos();
   }

   /**
    * Unlike the other delegating methods, this one declares no SQLException.
    */
   public void cargoIdEmpleadosAContrato(){
        BaseGNS.getInstance().actualizo();
   }
   
   /**
    * For each DBF row, the id comes from CDatos.getID rather than the file, and names, document,
    * phone and date come from columns named by decodificarCadena; any exception, such as a missing
    * file or column, ends reading and is only printed.
    */
   public void leoEmpleados(String ruta){

    DBFRow row;
    try 
    {   
        
      DBFReader reader = new DBFReader(new FileInputStream(ruta));
      
      while((row = reader.nextRow()) != null)
      {
          Persona per = new Persona();
          
          int id = CDatos.getInstance().getID(decodificarCadena("", 181));
          String apellido = row.getString(decodificarCadena("", 181));
          String sdoNombre = row.getString(decodificarCadena("", 181));
          String nombre = row.getString(decodificarCadena("", 181));
          String sdoApellido = row.getString(decodificarCadena("", 181));
          String ci = row.getString(decodificarCadena("", 181));
          String telefono = row.getString(decodificarCadena("", 181));
          Date aux = row.getDate(decodificarCadena("", 181));
          SimpleDateFormat dateFormat = new SimpleDateFormat(decodificarCadena("", 181));
          // Kept as the date when the date column is empty; otherwise the date is formatted with a
          // fixed pattern and parsed again into a Fecha.
          Fecha f = new Fecha(0, 0, 0);
          if (aux != null)
              f = new Fecha(dateFormat.format(aux));
          String nacionalidad = decodificarCadena("", 181);
          String tipoPersona = decodificarCadena("", 181);
          String sexo = decodificarCadena("", 181);
          // The default sex text is replaced only when the column value equals the fixed text it
          // is compared with.
          if(row.getString(decodificarCadena("", 181)).equals(decodificarCadena("", 181)))
                sexo = decodificarCadena("", 181);
          String mail = row.getString(decodificarCadena("", 181));
          // inserts a fixed text before the last character of the e-mail, when there is one
          StringBuilder sBuilder = new StringBuilder();
          // Example: for a mail of length 6, intCaracter is 5, so the first five characters, the
          // inserted text and the last character are appended in that order; with a null or empty
          // mail the builder stays empty and the person gets an empty mail.
          if (mail != null && !mail.isEmpty()) {
            int intCaracter = mail.length() - 1;
            sBuilder.append(mail.substring(0, intCaracter));
            sBuilder.append(decodificarCadena("", 181) + mail.substring(intCaracter,mail.length()));            
          }
          EstadoCivil estCiv;
            // Takes the first marital status for every person; an empty list throws here and the
            // outer catch ends the whole read.
            estCiv = CDatos.getInstance().getEstadosCiviles().get(0);
            

          // Department 10, locality 1 of that department and country 1 are the same for every row,
          // whatever the file holds.
          Departamento dep = Fabricar.getInstance().getDepartamento(10);
          Localidad loc = Fabricar.getInstance().getLocalidad(1, dep);
          Pais pais = CDatos.getInstance().getPais(1);

          per = new Persona(id, apellido, nombre, ci, nacionalidad, sexo, f, tipoPersona, pais, sBuilder.toString(), dep,
                  loc, estCiv);
          per.setIdeEmpresa(row.getInt(decodificarCadena("", 181)));
          per.setSdoapellido(sdoApellido);
          per.setSdonombre(sdoNombre);
          per.setTelefono(telefono);

          BaseAcces.getInstance().agregoPersonaSGR(per);
      }
      
    }
    catch (Exception e)
    {
        System.out.println(e);
    }
   }

   /**
    * Each company is inserted and its name printed; a SQLException stops the loop and reaches the
    * caller.
    */
   public void cargoEmpresas() throws SQLException{
       BaseGNS base = BaseGNS.getInstance();
       List resultado = base.leoEmpresas();
       int i;
       for (i=0;resultado.size()>i;i++){
            BaseAcces.getInstance().agregoEmpresa((Empresa)resultado.get(i));
            System.out.println(((Empresa)resultado.get(i)).getNombre());
       }
   }
   
   /**
    * XORs each character with clave; applying it twice with the same key returns the input, and
    * key 181 changes only the low eight bits of each character.
    */
   private static String decodificarCadena(String texto, int clave) 
    { 
      char[] chars1 = texto.toCharArray(); 
      for(int j=0; j<chars1.length; j++) 
      { 
        char c = chars1[j]; 
        chars1[j] = (char) (c ^ clave); 
      }     
    return new String(chars1); 
    }
}
