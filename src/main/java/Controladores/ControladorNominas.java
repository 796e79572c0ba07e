/*
 * Turns domain data into payroll (nómina) records and keeps the code catalogs those records
 * reference. The lleno methods read a Persona, its Contrato for a month and the company from
 * Fabricar, and write text fields into fixed-size arrays held on the single shared instance. Each
 * call overwrites and returns the same array, so a result is only valid until the next call of
 * that method. The cargo methods build fixed lists of codes and store them in MEmpresa or MDatos,
 * and the get and lookup methods later search those stored lists. Storage and queries are passed
 * on to BaseAcces, BaseAtyro and CBaseDatos, and guardoNomina writes the finished text to a file.
 */
package Controladores;

import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Nomina.ActividadPrincipal;
import Dominio.Nomina.CajaAportacion;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ConceptoNomina;
import Dominio.Nomina.DatosNomina;
import Dominio.Nomina.DatosNominaGuardar;
import Dominio.Nomina.EmpresaAtyro;
import Dominio.Nomina.ExonAporte;
import Dominio.Nomina.FormaRealizacionObra;
import Dominio.Nomina.Remitente;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;

import Manejadores.MDatos;
import Manejadores.MEmpresa;

import Viaje.BaseAcces;
import Viaje.BaseAtyro;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ControladorNominas {

    /**
     * Created on the first getInstance call; because the record buffers below are instance fields,
     * every caller of getInstance reads and overwrites the same arrays.
     */
    private static ControladorNominas instance = null;

    public static ControladorNominas getInstance() {
        if (instance == null) {
            instance = new ControladorNominas();
        }
        return instance;
    }

    /**
     * Record buffers reused across calls: each lleno method writes into its array in place and
     * returns that same object, so a caller that keeps a result for one person must copy it before
     * filling the next. The lengths fix the field count of each record: 9, 6, 11, 20 and 9 slots.
     */
    private String empresa[] = new String[9];
    private String cabezal[] = new String[6];
    private String persona[] = new String[11];
    private String actividad[] = new String[20];
    private String remuneracion[] = new String[9];

    public List<DatosNomina> getNominas(String mes, String anio, int idLC) {
        BaseAcces ba = BaseAcces.getInstance();
        return ba.getNominas(mes, anio, idLC);
    }
    
    /**
     * A new list is built on every call, with eleven entries in a fixed order; the ids are not
     * contiguous, so an entry's position in the list is not its id.
     */
    public List<ConceptoNomina> getConceptosNomina() {
        List<ConceptoNomina> conceptos = new ArrayList<>();
        conceptos.add(new ConceptoNomina(1, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(41, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(2, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(42, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(3, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(43, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(5, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(6, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(7, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(8, xorCadena("", 95)));
        conceptos.add(new ConceptoNomina(9, xorCadena("", 95)));
        return conceptos;
    }

    /**
     * Linear search by id, stopping at the first match; null when no entry has idCpto.
     * getConceptosNomina is called for the size check and for each get, so one lookup builds
     * several fresh lists, and the object returned is never shared with another caller.
     */
    public ConceptoNomina getConceptoNomina(int idCpto) {
        int i = 0;
        boolean enc = false;
        ConceptoNomina cn = null;
        while (enc == false && i < getConceptosNomina().size()) {
            if (getConceptosNomina().get(i).getId() == idCpto) {
                enc = true;
                cn = getConceptosNomina().get(i);
            }
            i++;
        }
        return cn;
    }

    public boolean existeNomina(int idLC, String mes, String anio) throws SQLException {
        BaseAcces ba = BaseAcces.getInstance();
        return ba.existeNomina(idLC, mes, anio);
    }

    /**
     * Removes the stored nómina for the given idLC, month and year; SQLException reaches the
     * caller.
     */
    public void borroNomina(int idLC, String mes, String anio) throws SQLException {
        BaseAcces.getInstance().borroNomina(idLC, mes, anio);
    }

    public ArrayList<DatosNominaGuardar> getNomina(int idLC, String mes, String anio) throws SQLException {
        BaseAcces ba = BaseAcces.getInstance();
        return ba.getNomina(idLC, mes, anio);
    }

    /**
     * Same query shape as getNomina, but answered by BaseAcces.getNominaConstru.
     */
    public ArrayList<DatosNominaGuardar> getNominaConstru(int idLC, String mes, String anio) throws SQLException {
        BaseAcces ba = BaseAcces.getInstance();
        return ba.getNominaConstru(idLC, mes, anio);
    }

    /**
     * Returns the buffer itself, not a copy; its nine slots stay null until llenoEmpresa has run.
     */
    public String[] getEmpresa() {
        return empresa;
    }

    /**
     * Returns true only when mes parses with the pattern built on the next line; any
     * ParseException gives false.
     */
    public boolean validoFechaMesCargo(String mes) {
        boolean veri = true;
        SimpleDateFormat mesformat = new SimpleDateFormat(xorCadena("", 95));//aca se valida el formato
        // With leniency off, out-of-range fields such as month 13 raise ParseException instead of
        // rolling over into the next year.
        mesformat.setLenient(false);

        try {
            // DateFormat.parse(String) needs only a valid prefix, so text after a well-formed
            // month does not make the check fail.
            mesformat.parse(mes);
        } catch (ParseException e) {
            veri = false;
        }

        return veri;
    }

    /**
     * A format pattern is built around cant, texto is formatted with it, and then every space in
     * the result becomes '0', including any spaces that were already inside texto.
     */
    public String rellenoconCeros(String texto, int cant) {
        return String.format(xorCadena("", 95) + cant + xorCadena("", 95), texto).replace(' ', '0');
    }

    public Remitente getRemitente() throws SQLException {
        return BaseAcces.getInstance().getRemitente();
    }

    public void guardoRemitente(Remitente rem) throws SQLException {
        BaseAcces.getInstance().guardoRemitente(rem);
    }

    /**
     * mkdirs also creates missing parent folders; its boolean result is not checked, so a folder
     * that cannot be created leaves no trace here.
     */
    public void creoDirectorio(String dir) {
        try {
            File directorio = new File(xorCadena("", 95));
            String path = directorio.getCanonicalPath();

            File carpeta = new File(dir);

            if (!carpeta.exists()) {
                carpeta.mkdirs();
            }
        } catch (IOException ex) {
            // Only getCanonicalPath can throw IOException in this block; it is logged and the
            // method returns normally.
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns nombreArchivo when a file of that name exists in the folder resolved from a fixed
     * relative path, otherwise the default value set on the next line.
     */
    public String tieneArchivoCreado(String nombreArchivo) {
        File directorio;
        String nombre = xorCadena("", 95);
        try {
            directorio = new File(xorCadena("", 95));
            String path = directorio.getCanonicalPath();

            // The full path is the canonical folder, a fixed separator string and the file name
            // joined as text.
            File carpeta = new File(path + xorCadena("", 95) + nombreArchivo);

            if (carpeta.exists()) {
                nombre = nombreArchivo;
            }

        } catch (IOException ex) {
            // On IOException the default name is still returned, so a caller cannot tell a failed
            // lookup from a missing file.
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
        }

        return nombre;
    }

    /**
     * The int is passed unchanged to BaseAcces.guardarNomina together with the rows.
     */
    public void guardoNominaBD(ArrayList<DatosNominaGuardar> datos,int i) throws SQLException {
        BaseAcces.getInstance().guardarNomina(datos,i);
    }

    /**
     * Goes through BaseAtyro.guardarNominaAcces, not BaseAcces.
     */
    public void guardoNominaBDAcces(ArrayList<DatosNominaGuardar> datos) throws SQLException {
        BaseAtyro.getInstance().guardarNominaAcces(datos);
    }

    /**
     * Writes the nómina text to a file named Mes inside a fixed folder and returns true on
     * success, false on any IOException.
     */
    public boolean guardoNomina(String nomina, String Mes) {
        try {
            // The folder is created first; createNewFile throws IOException when the parent folder
            // does not exist.
            creoDirectorio(xorCadena("", 95));
            File directorio = new File(xorCadena("", 95));
            String path = directorio.getCanonicalPath();

            String nombre = path + xorCadena("", 95) + Mes;
            File nuevo = new File(nombre);
            nuevo.setWritable(true);
            nuevo.setReadable(true);

            if (!nuevo.exists()) {
                nuevo.createNewFile();
            }

            // FileWriter opened without the append flag truncates the file, so an existing nómina
            // for that month is replaced.
            FileWriter fw = new FileWriter(nuevo);
            // Closing the BufferedWriter flushes it and closes the underlying FileWriter; a
            // failing write jumps to the catch and yields false.
            try (BufferedWriter bw = new BufferedWriter(fw)) {
                bw.write(nomina);
            }
        } catch (IOException ex) {
            return false;
        }

        return true;

    }

    /**
     * Loads the remuneration types from the database into MDatos; SQLException propagates and
     * MDatos is then left unchanged.
     */
    public void cargoTiposRemuneracion() throws SQLException {
        MDatos.getInstance().setTiposRemuneracion(getTiposRemuneracion());
    }

    /**
     * The getter and getCajaAportacion read whatever list was last stored by this call, so they
     * see this catalog only after it has run.
     */
    public void cargoCajaAportacion() {
        MEmpresa.getInstance().setCajaPortaciones(creoCajaAportacion());
    }

    /**
     * Stores the activity catalog in MEmpresa, where getActividadPrincipal reads it.
     */
    public void cargoActividadPrincipal() {
        MEmpresa.getInstance().setActividadPrincipales(creoActividadPrincipal());
    }

    public ArrayList<ActividadPrincipal> getActividadPrincipal() {
        return MEmpresa.getInstance().getActividadPrincipales();
    }

    /**
     * Thirty-eight entries in ascending code order; a new list is built on each call.
     */
    private ArrayList<ActividadPrincipal> creoActividadPrincipal() {
        ArrayList<ActividadPrincipal> aporteP = new ArrayList<>();
        aporteP.add(new ActividadPrincipal(4110, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4111, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4112, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4120, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4131, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4133, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4134, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4137, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4138, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4141, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4144, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4145, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4146, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4147, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4148, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4149, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4151, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4154, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4155, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4156, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4157, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4161, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4162, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4163, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4190, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4191, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4192, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4210, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4240, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4250, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4260, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4310, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4311, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4320, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4322, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4360, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(4363, xorCadena("", 95)));
        aporteP.add(new ActividadPrincipal(9010, xorCadena("", 95)));
        return aporteP;
    }

    public ArrayList<CajaAportacion> getCajaAportaciones() {
        return MEmpresa.getInstance().getCajaAportaciones();
    }

    public ArrayList<FormaRealizacionObra> getFormaRealizacionObra() {
        return MEmpresa.getInstance().getFormaRealizacionObra();
    }

    /**
     * Stores the construction-work forms in MEmpresa for getFormaRealizacionObra.
     */
    public void cargoFormaRealizacionObras() {
        MEmpresa.getInstance().setFormaRealizacionObra(creoFormaRealizacionObre());
    }

    /**
     * Three forms with ids 1, 2 and 3; 5-2 evaluates to 3.
     */
    private ArrayList<FormaRealizacionObra> creoFormaRealizacionObre() {
        ArrayList<FormaRealizacionObra> formOb = new ArrayList<>();
        formOb.add(new FormaRealizacionObra(1, xorCadena("", 95)));
        formOb.add(new FormaRealizacionObra(2, xorCadena("", 95)));
        formOb.add(new FormaRealizacionObra(5-2, xorCadena("", 95)));
        return formOb;
    }

    /**
     * Private; used only by cargoTiposRemuneracion, and SQLException propagates.
     */
    private ArrayList<TipoRemuneracion> getTiposRemuneracion() throws SQLException {
        return BaseAcces.getInstance().getTiposRemuneracion();
    }

    /**
     * Codes are listed in ascending order and are not contiguous.
     */
    private ArrayList<CajaAportacion> creoCajaAportacion() {
        ArrayList<CajaAportacion> aporteP = new ArrayList<>();
        aporteP.add(new CajaAportacion(1, xorCadena("", 95)));
        CajaAportacion caja = new CajaAportacion(3, xorCadena("", 95));
        aporteP.add(caja);
        aporteP.add(caja);
        aporteP.add(new CajaAportacion(4, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(5, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(6, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(7, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(8, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(9, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(10, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(11, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(12, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(13, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(14, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(15, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(17, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(18, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(20, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(23, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(24, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(25, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(26, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(27, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(30, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(31, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(37, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(40, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(88, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(90, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(93, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(95, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(96, xorCadena("", 95)));
        aporteP.add(new CajaAportacion(97, xorCadena("", 95)));
        return aporteP;
    }

    /**
     * Linear search by getCod over the list stored in MEmpresa; the first match wins, and null is
     * returned when no entry has that code.
     */
    public CajaAportacion getCajaAportacion(int caja) {
        CajaAportacion caj = null;
        int i = 0;
        boolean encontre = false;
        ArrayList<CajaAportacion> cajas = getCajaAportaciones();
        while (cajas.size() > i && encontre == false) {
            if (cajas.get(i).getCod() == caja) {
                encontre = true;
                caj = cajas.get(i);
            }
            i++;
        }
        return caj;
    }

    /**
     * Same search by getId over the special-computation list stored by cargoComputosEspeciales;
     * null when absent.
     */
    public CompEspeciales getCompEspeciales(int id) {
        CompEspeciales ce = null;
        int i = 0;
        boolean encontre = false;
        ArrayList<CompEspeciales> comEspes = MDatos.getInstance().getComputosEspeciales();
        while (comEspes.size() > i && encontre == false) {
            if (comEspes.get(i).getId() == id) {
                encontre = true;
                ce = comEspes.get(i);
            }
            i++;
        }
        return ce;
    }

    /**
     * Same search by getId over the exoneration list stored by cargoExoneracioAportes; null when
     * absent.
     */
    public ExonAporte getExonAporte(int id) {
        ExonAporte ea = null;
        int i = 0;
        boolean encontre = false;
        ArrayList<ExonAporte> exonAp = MDatos.getInstance().getExoneracionAportes();
        while (exonAp.size() > i && encontre == false) {
            if (exonAp.get(i).getId() == id) {
                encontre = true;
                ea = exonAp.get(i);
            }
            i++;
        }
        return ea;
    }

    public ArrayList<ExonAporte> getExonAportes() {
        return MDatos.getInstance().getExoneracionAportes();
    }

    public ArrayList<CompEspeciales> getCompEspeciales() {
        return MDatos.getInstance().getComputosEspeciales();
    }

    /**
     * The first three slots are fixed strings; slots 3 to 8 come from the company held by
     * Fabricar. Concatenating with "" turns a null value into the text "null" rather than failing.
     */
    public String[] llenoEmpresa() {
        this.empresa[0] = xorCadena("", 95);
        this.empresa[1] = xorCadena("", 95);
        this.empresa[2] = xorCadena("", 95);
        this.empresa[3] = "" + Fabricar.getInstance().getEmpresa().getNroBPS();
        // Index 5-1 is slot 4, the RUT.
        this.empresa[5-1] = "" + Fabricar.getInstance().getEmpresa().getRUT();
        this.empresa[5] = "" + Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
        this.empresa[6] = "" + Fabricar.getInstance().getEmpresa().getNombre();
        this.empresa[7] = "" + Fabricar.getInstance().getEmpresa().getDireccion();
        this.empresa[8] = "" + Fabricar.getInstance().getEmpresa().getTelefono();

        return empresa;
    }

    /**
     * Fills the header buffer but does not return it; slot 1 is the month in nómina format, slot 3
     * is idLC, and slots 4 and 5 are left as empty strings.
     */
    public void llenoCabezal(Fecha mes, String idLC) {
        this.cabezal[0] = xorCadena("", 95);
        this.cabezal[1] = "" + mes.getFormatoNomina();
        this.cabezal[2] = "" + Fabricar.getInstance().getEmpresa().getTipoContribuyente().getIdContri();
        this.cabezal[3] = "" + idLC;
        this.cabezal[5-1] = "";
        this.cabezal[5] = "";

    }

    /**
     * Without a contract for that month a new empty array is returned, and the shared buffer keeps
     * the previous person's values untouched.
     */
    public String[] llenoPersona(Persona p, Fecha mes) {
        Contrato c = p.getContratoFechaIgualOMayor(mes);
        if (c == null) {
            return new String[0];
        }
        String doc;
        this.persona[0] = xorCadena("", 95);
        this.persona[1] = "" + p.getPaisDoc().getId();
        doc = p.getTipoDoc();

        // p.getTipoDoc() must not be null, since equals is called on it; one fixed value is
        // replaced by another before storing.
        if (doc.equals(xorCadena("", 95))) {
            doc = xorCadena("", 95);
        }
        this.persona[2] = doc;
        // getNroDoc joins the first two parts of the document number.
        this.persona[3] = "" + getNroDoc(p.getDocumento());
        this.persona[4] = "" + p.getApellido();
        this.persona[5] = "" + p.getSdoapellido();
        this.persona[6] = "" + p.getNombre();
        this.persona[7] = "" + p.getSdonombre();
        this.persona[8] = "" + p.getFechaNac().getFechaNominaNac();

        this.persona[9] = "" + getSexo(p.getSexo());
        this.persona[10] = "" + getNacionalidad(p.getNacionalidad());

        return persona;
    }

    /**
     * Fills the 20-field activity record for the person's contract in that month.
     */
    public String[] llenoActividad(Persona p, Fecha mes) {
        Contrato c = p.getContratoFechaIgualOMayor(mes);
        if (c != null) {
            this.actividad[0] = xorCadena("", 95);
            this.actividad[1] = "";
            this.actividad[2] = "" + p.getPaisDoc().getId();
            this.actividad[3] = "" + p.getTipoDoc();
            this.actividad[5-1] = "" + getNroDoc(p.getDocumento());
            // Each try around a chained getter turns any exception, for example a
            // NullPointerException when the contract has no exoneration or special computation,
            // into a fixed default text.
            try {
                this.actividad[5] = "" + c.getAcumLab();

            } catch (Exception e) {
                this.actividad[5] = xorCadena("", 95);
            }
            // These getters are not guarded: a null fecha de ingreso, tipo de remuneración,
            // régimen horario, vínculo or seguro de salud throws out of the method.
            Fecha ing = c.getFechaIngreso();
            this.actividad[6] = "" + ing.getFechaNominaNac();
            this.actividad[7] = "" + c.getTipoRemuneracion().getId();
            double horas = c.getRegimenHorario().getHoraXSem();
            // Concatenating a double gives text such as "48.0" for 48 hours per week.
            this.actividad[8] = "" + horas;
            this.actividad[9] = "" + c.getVinfun().getId();
            try {
                this.actividad[10] = "" + c.getExonAporte().getId();
            } catch (Exception e) {
                this.actividad[10] = xorCadena("", 95);
            }
            try {
                this.actividad[11] = "" + c.getComEspecial().getId();
            } catch (Exception e) {
                this.actividad[11] = xorCadena("", 95);
            }
            this.actividad[12] = "";
            this.actividad[13] = "";
            this.actividad[14] = "";
            this.actividad[15] = "" + c.getDiasAlMes();
            this.actividad[16] = xorCadena("", 95);
            this.actividad[17] = "" + c.getSegSalud().getId();

            // Defaults used when there is no baja or it falls in another month.
            int baja = 0;
            String fecha = "";

            try {

                // Only a baja dated in the same month and year as mes is reported; a missing baja
                // throws inside the try and leaves 0 and an empty date.
                if (c.getBaja().getFecha().esIgualMesAnio(mes)) {
                    baja = c.getBaja().getCausal().getId_CausalEgr();
                    fecha = c.getBaja().getFecha().getFechaNominaNac();
                }

            } catch (Exception ex) {
                baja = 0;
                fecha = "";
            }
            this.actividad[18] = "" + baja;
            this.actividad[19] = "" + fecha;
        } else {
            // No contract: all 20 slots become empty strings, unlike llenoPersona, which returns a
            // new array.
            Arrays.fill(this.actividad, "");
        }
        return actividad;

    }

    /**
     * Clears every remuneration slot so the fields llenoRemumeracion never writes (6 and 8, and 7
     * when no liquidation matches) are empty instead of holding the previous person's values.
     */
    private <A, B, C, D, E> void vacioArray() {
        for (int i = 0; i < this.remuneracion.length; i++) {
            this.remuneracion[i] = "";
        }

    }

    /**
     * SQLException and ClassNotFoundException both reach the caller.
     */
    public void guardoContratista(EmpresaAtyro contratista) throws SQLException, ClassNotFoundException {
        BaseAtyro.getInstance().guardoContratista(contratista);
    }

    /**
     * Returns null when the query fails, so callers must check for null before iterating.
     */
    public ArrayList<EmpresaAtyro> getContratistas() {
        try {
            return BaseAtyro.getInstance().getContratistas();
        } catch (SQLException ex) {
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    // Suma los días del concepto 17 y las horas de los conceptos de trabajo convertidas a días de 8 horas
    public double getDiasTrabajados(Fecha fecha, int idEmpresa) {
        // horas collects work hours, diasR collects days already counted in days.
        double horas = 0;
        double dias = 0;
        double diasR = 0;
        try {
            // The id passed here is named idEmpresa, while getRemuneracion passes a person id to
            // the same call.
            ArrayList<LiquidacionMensual> lqu = CBaseDatos.getInstance().getLiquidacionMensual(fecha, idEmpresa);
            for (int i = 0; lqu.size() > i; i++) {
                List<Concepto> con = lqu.get(i).getConceptos();
                for (int j = 0; con.size() > j; j++) {

                    // Hours come from concepts 2, 3, 7 and 81 to 84; 2 + 1 evaluates to 3.
                    if (con.get(j).getId() == 2 || con.get(j).getId() == 2 + 1 || con.get(j).getId() == 7 || con.get(j).getId() == 81 || con.get(j).getId() == 82 || con.get(j).getId() == 83 || con.get(j).getId() == 84) {
                        horas += con.get(j).getCantidad();
                    }
                    if (con.get(j).getId() == 17) {
                        diasR += con.get(j).getCantidad();
                    }

                }
                // Recomputed after each liquidation from the running hour total, so the final
                // value is total hours divided by 8: 12 and 8 hours give 20 / 8 = 2.5 days, and
                // with 3 days of concept 17 the method returns 5.5.
                dias = horas / 8;
            }
        } catch (SQLException ex) {
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
            // A database failure returns 0, discarding anything counted so far.
            return 0;
        }

        return dias + diasR;
    }

    /**
     * Returns the haber of the first liquidation whose getTipo equals idPer; 0 when none matches
     * or the query fails, which is only logged.
     */
    public double getRemuneracion(Persona per, Fecha fecha, int idPer) {
        double rem = 0;
        try {

            ArrayList<LiquidacionMensual> lqu = CBaseDatos.getInstance().getLiquidacionMensual(fecha, per.getId());
            boolean fin = false;
            for (int i = 0; lqu.size() > i && fin == false; i++) {
                if (lqu.get(i).getTipo() == idPer) {

                    fin = true;
                    rem = lqu.get(i).getHaber();
                }
            }

        } catch (SQLException ex) {
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
        }

        return rem;
    }

    /**
     * Uses the overload that returns a single liquidation and sums getMontoAux of every concept
     * whose code equals any of four fixed codes; 0 when none match or the query fails.
     */
    public double getPartidaAlimentacion(Persona per, Fecha fecha, int idPer) {
        double parti = 0;
        try {
            LiquidacionMensual lqu = CBaseDatos.getInstance().getLiquidacionMensual(per.getId(), fecha, idPer);

            for (int i = 0; lqu.getConceptos().size() > i; i++) {

                if (lqu.getConceptos().get(i).getCodigo().equals(xorCadena("", 95)) || lqu.getConceptos().get(i).getCodigo().equals(xorCadena("", 95)) || lqu.getConceptos().get(i).getCodigo().equals(xorCadena("", 95)) || lqu.getConceptos().get(i).getCodigo().equals(xorCadena("", 95))) {
                    parti += lqu.getConceptos().get(i).getMontoAux();
                }
            }

        } catch (SQLException ex) {
            Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
        }
        return parti;
    }

    /**
     * Fills the nine-field remuneration record; without a contract every slot stays empty after
     * vacioArray.
     */
    public String[] llenoRemumeracion(Persona per, Fecha fecha, int idPer) {
        Contrato con = per.getContratoFechaIgualOMayor(fecha);
        // Must run before the fills so unwritten slots do not keep old data.
        vacioArray();
        if (con != null) {
            this.remuneracion[0] = xorCadena("", 95);
            String mes = fecha.getFormatoNomina();
            this.remuneracion[1] = "" + mes;
            int id = per.getPaisDoc().getId();
            this.remuneracion[2] = "" + id;
            String doc = per.getTipoDoc();
            this.remuneracion[3] = "" + doc;
            String docP = getNroDoc(per.getDocumento());
            this.remuneracion[5 - 1] = "" + docP;
            // Unlike llenoActividad, getAcumLab is not guarded here, so an exception from it
            // leaves the method.
            String acu = con.getAcumLab() + "";
            this.remuneracion[5] = "" + acu;

            try {
                ArrayList<LiquidacionMensual> lqu = CBaseDatos.getInstance().getLiquidacionMensual(fecha, per.getId());

                boolean fin = false;
                // Same first-match rule as getRemuneracion; only slot 7 is written, as the haber
                // turned to text.
                for (int i = 0; lqu.size() > i && fin == false; i++) {
                    if (lqu.get(i).getTipo() == idPer) {

                        fin = true;
                        this.remuneracion[7] = lqu.get(i).getHaber() + "";
                    }
                }

            } catch (SQLException ex) {
                Logger.getLogger(ControladorNominas.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

        return remuneracion;
    }

    /**
     * Returns 1 by default, and 2 or 3 when nac equals one of two fixed values; nac must not be
     * null.
     */
    private int getNacionalidad(String nac) {
        int n = 1;
        if (nac.equals(xorCadena("", 95))) {
            n = 2;
        }
        if (nac.equals(xorCadena("", 95))) {
            n = 3;
        }
        return n;
    }

    /**
     * Returns 1 by default and 0 when sexo equals a fixed value; sexo must not be null.
     */
    private int getSexo(String sexo) {
        int s = 1;
        if (sexo.equals(xorCadena("", 95))) {
            s = 0;
        }
        return s;
    }

    /**
     * split takes its separator as a regular expression; only the first two pieces are joined, so
     * any later pieces are dropped. The initial "0" is always overwritten by dv[0].
     */
    private String getNroDoc(String docP) {
        String[] dv = null;
        String doc = "0";
        dv = docP.split(xorCadena("", 95));
        doc = dv[0];
        if (dv.length > 1) {
            doc = doc + dv[1];
        }
        return doc;
    }

    /**
     * Builds twenty exoneration entries with ids 1 to 11 and 14 to 22 (3-1 is 2 and 967-962 is 5)
     * and stores them in MDatos, where getExonAporte and getExonAportes read them.
     */
    public void cargoExoneracioAportes() {
        ArrayList<ExonAporte> aporteP = new ArrayList<>();
        aporteP.add(new ExonAporte(1, xorCadena("", 95)));
        aporteP.add(new ExonAporte(3-1, xorCadena("", 95)));
        aporteP.add(new ExonAporte(3, xorCadena("", 95)));
        aporteP.add(new ExonAporte(4, xorCadena("", 95)));
        aporteP.add(new ExonAporte(967-962, xorCadena("", 95)));
        aporteP.add(new ExonAporte(6, xorCadena("", 95)));
        aporteP.add(new ExonAporte(7, xorCadena("", 95)));
        aporteP.add(new ExonAporte(8, xorCadena("", 95)));
        aporteP.add(new ExonAporte(9, xorCadena("", 95)));
        aporteP.add(new ExonAporte(10, xorCadena("", 95)));
        aporteP.add(new ExonAporte(11, xorCadena("", 95)));
        aporteP.add(new ExonAporte(14, xorCadena("", 95)));
        aporteP.add(new ExonAporte(15, xorCadena("", 95)));
        aporteP.add(new ExonAporte(16, xorCadena("", 95)));
        aporteP.add(new ExonAporte(17, xorCadena("", 95)));
        aporteP.add(new ExonAporte(18, xorCadena("", 95)));
        aporteP.add(new ExonAporte(19, xorCadena("", 95)));
        aporteP.add(new ExonAporte(20, xorCadena("", 95)));
        aporteP.add(new ExonAporte(21, xorCadena("", 95)));
        aporteP.add(new ExonAporte(22, xorCadena("", 95)));
        
        MDatos.getInstance().setExoneracionAportes(aporteP);
    }

    /**
     * Builds fifty-six entries with ids 1 to 7, 9 to 16, 20 to 24, 26 to 35, 37 to 61 and 99, and
     * stores them in MDatos for getCompEspeciales.
     */
    public void cargoComputosEspeciales() {
        ArrayList<CompEspeciales> aporteP = new ArrayList<>();
        aporteP.add(new CompEspeciales(1, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(2, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(3, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(4, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(5, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(6, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(7, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(9, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(10, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(11, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(12, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(13, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(14, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(15, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(16, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(20, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(21, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(22, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(23, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(24, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(26, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(27, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(28, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(29, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(30, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(31, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(32, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(33, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(34, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(35, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(37, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(38, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(39, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(40, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(41, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(42, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(43, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(44, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(45, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(46, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(47, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(48, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(49, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(50, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(51, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(52, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(53, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(54, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(55, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(56, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(57, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(58, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(59, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(60, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(61, xorCadena("", 95)));
        aporteP.add(new CompEspeciales(99, xorCadena("", 95)));
        
        MDatos.getInstance().setComputosEspeciales(aporteP);
    }
    
    // Descifra una cadena aplicando XOR a cada carácter con la clave dada
    private static String xorCadena(String data, int clave) {
        // The compound ^= narrows the int result back to char, and since XOR with the same key is
        // its own inverse, applying the method twice with clave restores the input.
        char[] buf = data.toCharArray();
        for (int i = 0; i < buf.length; i += 1) {
            buf[i] ^= clave;
        }
        return new String(buf);
    }

}
