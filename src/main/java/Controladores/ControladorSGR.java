/*
 * Imports cargos, employees and companies from DBF files given by path. Each reader method opens a
 * DBFReader, calls nextRow until it returns null, maps columns named by decodificarCadenaSgr with
 * key 116 onto domain objects and saves each row at once: cargos through CBaseDatos.guardoCargo,
 * persons through BaseAcces.agregoPersonaSGR, companies through Fabricar.guardoEmpresaBD. Fields
 * the file does not supply get fixed defaults, such as department 10, locality 1 and country 1.
 * Errors are printed or logged rather than thrown, so a caller cannot tell whether a file loaded
 * fully.
 */
package Controladores;

import Dominio.Aportacion;
import Dominio.Contribuyente;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Pais;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.Grupo;
import Dominio.SubGrupo;

import Fabrica.Fabricar;

import Viaje.BaseAcces;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFRow;
import com.linuxense.javadbf.DBFUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ControladorSGR {
   /**
    * Shared instance created on the first getInstance call; the public constructor also allows
    * separate instances.
    */
   private static ControladorSGR instance = null;
   
   public ControladorSGR() {
   }
   
   public static ControladorSGR getInstance() {
      if (instance == null) instance = new ControladorSGR();
      return instance;
   }

    /**
     * Each cargo gets a new id from CBaseDatos.getID, while the file's own number is kept
     * separately as nroCargo; any exception prints its message and ends the loop, leaving earlier
     * cargos saved.
     */
    public void leoCargos(String ruta) {

        DBFRow row;
        try {
            DBFReader reader = new DBFReader(new FileInputStream(ruta));

            while ((row = reader.nextRow()) != null) {
                int nroCargo = row.getInt(decodificarCadenaSgr("", 116));
                int idCargo = CBaseDatos.getInstance().getID(decodificarCadenaSgr("", 116));
                String grupo = row.getString(decodificarCadenaSgr("", 116));
                String nombreCargo = row.getString(decodificarCadenaSgr("", 116));
                CBaseDatos.getInstance().guardoCargo(idCargo, nombreCargo, nroCargo, grupo);
            }

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
 
    /**
     * Same mapping as ControladorGNS.leoEmpleados but with key 116: the id comes from
     * CDatos.getID, and any exception ends the loop and is only printed.
     */
    public void leoEmpleados(String ruta){

        DBFRow row;
        try 
        {   
          DBFReader reader = new DBFReader(new FileInputStream(ruta));

          while((row = reader.nextRow()) != null)
          {

              Persona per = new Persona();

              int id = CDatos.getInstance().getID(decodificarCadenaSgr("", 116));
              String apellido = row.getString(decodificarCadenaSgr("", 116));
              String sdoNombre = row.getString(decodificarCadenaSgr("", 116));
              String nombre = row.getString(decodificarCadenaSgr("", 116));
              String sdoApellido = row.getString(decodificarCadenaSgr("", 116));
              String ci = row.getString(decodificarCadenaSgr("", 116));
              String telefono = row.getString(decodificarCadenaSgr("", 116));
              Date aux = row.getDate(decodificarCadenaSgr("", 116));
              SimpleDateFormat dateFormat = new SimpleDateFormat(decodificarCadenaSgr("", 116));
              // Used as the date when the date column is empty; otherwise the formatted date is
              // parsed again into a Fecha.
              Fecha f = new Fecha(0, 0, 0);
              if (aux != null)
                  f = new Fecha(dateFormat.format(aux));
              String nacionalidad = decodificarCadenaSgr("", 116);
              String tipoPersona = decodificarCadenaSgr("", 116);
              String sexo = decodificarCadenaSgr("", 116);
              // The default sex text is replaced only when the column value equals the compared
              // fixed text.
              if(row.getString(decodificarCadenaSgr("", 116)).equals(decodificarCadenaSgr("", 116)))
                    sexo = decodificarCadenaSgr("", 116);
              String mail = row.getString(decodificarCadenaSgr("", 116));
              // inserts a fixed text before the last character of the e-mail, when there is one
              StringBuilder sBuilder = new StringBuilder();
              // Example: a mail of length 4 gives intCaracter 3, so three characters, the inserted
              // text and then the last character are appended; a null or empty mail leaves an
              // empty string.
              if (mail != null && !mail.isEmpty()) {
                int intCaracter = mail.length() - 1;
                sBuilder.append(mail.substring(0, intCaracter));
                sBuilder.append(decodificarCadenaSgr("", 116) + mail.substring(intCaracter,mail.length()));            
              }
              EstadoCivil estCiv;
                // Takes the first marital status; an empty list throws and ends the whole read.
                estCiv = CDatos.getInstance().getEstadosCiviles().get(0);
                

              // Every person gets department 10, locality 1 of it and country 1, regardless of the
              // row.
              Departamento dep = Fabricar.getInstance().getDepartamento(10);
              Localidad loc = Fabricar.getInstance().getLocalidad(1, dep);
              Pais pais = CDatos.getInstance().getPais(1);

              per = new Persona(id, apellido, nombre, ci, nacionalidad, sexo, f, tipoPersona, pais, sBuilder.toString(),
                      dep, loc, estCiv);
              per.setIdeEmpresa(row.getInt(decodificarCadenaSgr("", 116)));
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
     * Only DBFException and FileNotFoundException are caught; other exceptions propagate to the
     * caller, and the finally block closes the reader in every case.
     */
    public void leoEmpresa(String ruta){

        DBFRow row;
        DBFReader reader = null;
        try {

            reader = new DBFReader(new FileInputStream(ruta));
            int miint = 0;
            miint = miint + reader.getFieldCount();


            while ((row = reader.nextRow()) != null) {

                Empresa e = new Empresa();
                int cod = row.getInt(decodificarCadenaSgr("", 116));
                e.setCodigo(cod);

                e.setNombre(row.getString(decodificarCadenaSgr("", 116)));

                e.setDireccion(row.getString(decodificarCadenaSgr("", 116)));
                e.setTelefono(row.getString(decodificarCadenaSgr("", 116)));
                e.setFax(row.getString(decodificarCadenaSgr("", 116)));
                e.setMail(row.getString(decodificarCadenaSgr("", 116)));

                // Department, locality and registration date do not come from the file: department
                // 10, locality 1 of it and today's date from Fabricar.
                Departamento dep = Fabricar.getInstance().getDepartamento(10);
                e.setDepto(dep);
                e.setLocalidad(Fabricar.getInstance().getLocalidad(1, dep));
                e.setFechaInscripcion(Fabricar.getInstance().getFechaHoy());
                e.setRut(row.getString(decodificarCadenaSgr("", 116)));
                e.setMTSS(decodificarCadenaSgr("", 116));
                e.setNroBPS(row.getString(decodificarCadenaSgr("", 116)));
                e.setNroBSE(decodificarCadenaSgr("", 116));

                // Every company gets contribution type 1 and contributor (3, 1), whatever the row
                // holds.
                Aportacion ap = null;
                    ap = CDatos.getInstance().getTipoAportacion(1);
                Contribuyente cont = null;
                    cont = CEmpresa.getInstance().getContribuyente(3, 1);

                e.setTipoAportacion(ap);
                e.setTipoContribuyente(cont);

                // Each company gets group 10 with subgroup 0; the subgroup's group number is set
                // to 10 so it matches the group it is added to.
                Grupo g = new Grupo();
                g.setID(10);
                g.setNombre(decodificarCadenaSgr("", 116));

                SubGrupo sg = new SubGrupo();
                sg.setGrupo(10);
                sg.setID(0);
                sg.setNombre(decodificarCadenaSgr("", 116));

                g.addSubGrupo(sg);
                e.agregoGrupo(new dataGrupo(g, sg));

                // Saved per row, so companies stored before an exception remain stored.
                Fabricar.getInstance().guardoEmpresaBD(e);
            }
        } catch (DBFException ex) {
            ex.printStackTrace();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(ControladorSGR.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            DBFUtils.close(reader);
        }
    }
    
    
    /**
     * XORs each character with clave; applying it twice with the same key returns the input, and
     * key 116 changes only the low seven bits.
     */
    private static String decodificarCadenaSgr(String texto, int clave) {

        char[] chars1 = texto.toCharArray();
        for (int j = 0; j < chars1.length; j++) {
            char c = chars1[j];
            chars1[j] = (char) (c ^ clave);
        }
        return new String(chars1);
    } 
}
