/*
 * Holds a person's personal data together with the per-month records kept for them: Contrato,
 * Beneficiario, LiquidacionMensual, Aguinaldo and Licencia lists. Lookups match records by the
 * month and year of a Fecha, scanning each list in its current order; some lookups create or
 * append records when nothing matches, so they change state. The contract queries that take a date
 * sort the shared contratos list in place before scanning, so callers see it reordered afterwards.
 * The CDatos singleton supplies today's date, the seniority calculation and document formatting.
 * Persons order by surname, ignoring case.
 */
package Dominio.Datos;

import Controladores.CDatos;

import Dominio.Aguinaldo;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Contrato;
import Dominio.Licencia;
import Dominio.TipoDocumento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.scene.control.CheckBox;

/**
 * Raw Comparable, so compareTo accepts any Object; passing something that is not a Persona throws
 * ClassCastException at the cast.
 */
public class Persona implements Comparable {

    private int id;
    private int ideEmp;
    private String nombre;
    private String sdonombre;
    private String apellido;
    private String sdoapellido;
    private String direccion;
    private String nacionalidad;
    private String telefono;
    private String sexo;
    private Fecha fnac;
    private String tipoDoc;

    private TipoDocumento td;
    private Pais pais;
    private Departamento dep;
    private Localidad loc;

    private String documento;
    private String documentoFormateado;
    private EstadoCivil estadoCivil;
    private String mail;
    /**
     * Null after the three-argument and no-argument constructors until setContratos or
     * agregoContrato supplies a list; most contract lookups here then throw on size().
     */
    private ArrayList<Contrato> contratos;
    private ArrayList<Beneficiario> beneficiarios;
    private List<LiquidacionMensual> liquida;
    private ArrayList<Aguinaldo> aguinaldos;
    /**
     * setGrupo stores a new dataGrupo built from the argument's grupo and subgrupo, so the stored
     * object is a different instance from the one passed in.
     */
    private dataGrupo grupo;
    private ArrayList<Licencia> licencias;
    private Irpf irpf;
    private String idSubgrupo;
    /**
     * Created in the two constructors that take arguments; the no-argument constructor leaves it
     * null.
     */
    private CheckBox selecciono;
    /**
     * Starts from the xorCadena value, and the no-argument setReciboGuardado resets it to that
     * same value.
     */
    private String reciboGuardado = xorCadena("", 172);
    private String activo;

    /**
     * Set from xorCadena only by the three-argument constructor; the other constructors leave it
     * null.
     */
    public String getActivo(){
        return this.activo;
    }

    public void setActivo(String activo) {
        this.activo=activo;
    }

    /**
     * Overloaded by setLiquida(ArrayList) below; an ArrayList argument binds to that more specific
     * overload, and both store the reference unchanged.
     */
    public void setLiquida(List<LiquidacionMensual> liquida) {
        this.liquida=liquida;
    }

    public void setReciboGuardado(String reciboGuardado) {
        this.reciboGuardado=reciboGuardado;
    }

    public String getReciboGuardado() {
        return this.reciboGuardado;
    }

    public void setReciboGuardado(){
        reciboGuardado = xorCadena("", 172);;
    }


    /**
     * Ignores the documentoFormateado field: each call asks CDatos to insert an xorCadena string
     * into documento at position 3, so setDocumentoFormateado has no effect on this result.
     */
    public String getDocumentoFormateado(){
        String cadena = CDatos.getInstance().inserStringEnPosic(documento, xorCadena("", 172), 3);
        return  cadena;
    }

    public void setDocumentoFormateado(String documentoFormateado) {
        this.documentoFormateado=documentoFormateado;
    }

    /**
     * Leaves every list field null, so methods such as getAguinaldo, addBeneficiario or
     * setContrato need the matching setter called first.
     */
    public Persona(int id, String nombre, String apellido) {
        this.id = id;
        this.nombre = nombre;
        this.apellido = apellido;
        this.selecciono = new CheckBox();
        this.activo = xorCadena("", 172);
    }


    /**
     * Starts all five collections as empty lists, so list methods work right away; activo, mail,
     * telefono and the second name fields stay null.
     */
    public Persona(int id, String nombre, String apellido, String direccion, String nacionalidad, String sexo,
                   Fecha fnac, String tipoDoc, Pais pais, String documento,
                   Departamento dep, Localidad loc, EstadoCivil estadoCivil) {
        this.id = id;
        this.nombre = nombre;
        this.apellido = apellido;

        this.nacionalidad = nacionalidad;
        this.sexo = sexo;
        this.fnac = fnac;
        this.tipoDoc = tipoDoc;

        this.pais = pais;
        this.documento = documento;
        this.dep = dep;
        this.loc = loc;
        this.estadoCivil = estadoCivil;
        this.direccion = direccion;
        this.beneficiarios = new ArrayList<>();
        this.liquida = new ArrayList<>();
        this.aguinaldos = new ArrayList<>();
        this.contratos = new ArrayList<>();
        this.licencias = new ArrayList<>();
        this.selecciono = new CheckBox();
    }

    public CheckBox getSelecciono() {
        return  this.selecciono;
    }

    public void setSelecciono(CheckBox selecciono) {
        this.selecciono=selecciono;
    }

    public void setIdSubgrupo(String idSubgrupo) {
        this.idSubgrupo = idSubgrupo;
    }

    public String getIdSubgrupo() {
        return this.idSubgrupo;
    }

    public TipoDocumento getTd() {
        return td;
    }

    public void setTd(TipoDocumento td) {
        this.td = td;
    }

    public void setSdonombre(String sdonombre) {
        this.sdonombre = sdonombre;
    }

    public String getSdonombre() {
        return sdonombre;
    }

    public String getSdoapellido() {
        return sdoapellido;
    }

    public void setSdoapellido(String sdoapellido) {
        this.sdoapellido = sdoapellido;
    }

    public int getIdeEmp() {
        return ideEmp;
    }

    public Fecha getFnac() {
        return fnac;
    }



    public Pais getPais() {
        return pais;
    }

    public Departamento getDep() {
        return dep;
    }

    public Localidad getLoc() {
        return loc;
    }

    public List<LiquidacionMensual> getLiquida() {
        return liquida;
    }

    public ArrayList<Aguinaldo> getAguinaldos() {
        return aguinaldos;
    }

    public ArrayList<Licencia> getLicencias() {
        return licencias;
    }

    public Irpf getIrpf() {
        return irpf;
    }

    public void setIdeEmp(int ideEmp) {
        this.ideEmp=ideEmp;
    }

    public void setFnac(Fecha fnac) {
        this.fnac=fnac;
    }


    public void setDep(Departamento dep) {
        this.dep=dep;
    }

    public void setLoc(Localidad loc) {
        this.loc=loc;
    }

    public void setLiquida(ArrayList<LiquidacionMensual> liquida) {
        this.liquida=liquida;
    }

    public void setLicencias(ArrayList<Licencia> licencias) {
        this.licencias=licencias;
    }

    public void setIrpf(Irpf irpf) {
        this.irpf=irpf;
    }

    /**
     * Uses the contract chosen for today's month; if getContratoFechaIgualOMayor returns null
     * because none qualifies, the call on contrato throws NullPointerException.
     */
    public double getAntiguedad(){
        Contrato contrato = getContratoFechaIgualOMayor(CDatos.getInstance().getFechaHoy());
        return CDatos.getInstance().getAntiguedad(contrato.getFechaIngreso());
    }

    /**
     * Writes the same ideEmp field as setIdeEmp; getIdeEmpresa and getIdeEmp read it back
     * interchangeably.
     */
    public void setIdeEmpresa(int ideEmp) {
        this.ideEmp=ideEmp;
    }

    public int getIdeEmpresa() {
        return this.ideEmp;
    }

    public void setGrupo(dataGrupo g) {
        // A null argument throws NullPointerException before anything is stored.
        this.grupo = new dataGrupo(g.getGrupo(), g.getSubGrupo());
    }

    public dataGrupo getGrupo() {
        return this.grupo;
    }

    public void setAguinaldos(ArrayList<Aguinaldo> aguinaldos) {
        this.aguinaldos=aguinaldos;
    }

    /**
     * A null list is replaced with a new one holding only the contract, and an empty list makes
     * get(0) throw, so the catch appends instead. If the first element is null, the whole list is
     * replaced and earlier entries are dropped.
     */
    public void agregoContrato(Contrato contrato) {
        try {
            if (contratos == null || contratos.get(0) == null) {
                ArrayList<Contrato> c = new ArrayList<>();
                contratos=c;
                contratos.clear();
                contratos.add(contrato);
            } else {
                contratos.add(contrato);
            }
        } catch (Exception e) {
            // lista vacia: get(0) falla y se agrega aqui
            contratos.add(contrato);
        }
    }


    public void setContratos(ArrayList<Contrato> contratos) {
        this.contratos = contratos;
    }

    public ArrayList<Contrato> getContratos() {
        return this.contratos;
    }

    public boolean sinContrato(){
        // Returns true when at least one contract is stored; a null list throws
        // NullPointerException.
        return !contratos.isEmpty();
    }


    /**
     * Builds a new list of the beneficiaries for which fecha.esMayor(getDesde()) holds; the stored
     * list itself is left unchanged.
     */
    public ArrayList<Beneficiario> getBeneficiarios(Fecha fecha) {
        ArrayList<Beneficiario> lisB = new ArrayList<>();

        for (int i= 0; this.getBeneficiarios().size() > i; i++){

            Fecha hta = this.getBeneficiarios().get(i).getDesde();

            if (fecha.esMayor(hta)){
                lisB.add(this.getBeneficiarios().get(i));
            }
        }
        return lisB;
    }


    /**
     * Returns the first Aguinaldo for which esMisMaFecha(fecha) holds; if none matches, a new
     * Aguinaldo(fecha) is appended and returned, so this getter can grow the list. Use
     * hayAguinaldo to test without that side effect.
     */
    public Aguinaldo getAguinaldo(Fecha fecha) {

        boolean encontre = false;
        Aguinaldo aguinaldo = null;
        for (int i = 0; aguinaldos.size() > i && !encontre; i++) {

            if (aguinaldos.get(i).esMisMaFecha(fecha)) {
                encontre = true;
                aguinaldo = aguinaldos.get(i);
            }
        }

        if (!encontre) {
            aguinaldo = new Aguinaldo(fecha);
            aguinaldos.add(aguinaldo);
        }

        return aguinaldo;
    }

    /**
     * Same match test as getAguinaldo, but nothing is added when no entry matches.
     */
    public boolean hayAguinaldo(Fecha fecha) {

        boolean encontre = false;

        for (int i = 0; aguinaldos.size() > i && !encontre; i++) {
            if (aguinaldos.get(i).esMisMaFecha(fecha)) {
                encontre = true;
            }

        }

        return encontre;

    }

    /**
     * Scans the whole list and reports whether any beneficiary has getTipo() equal to 1.
     */
    public boolean tieneHijo() {
        boolean esta = false;

        for (int i = 0; beneficiarios.size() > i; i++) {

            if (beneficiarios.get(i).getTipo()==1) {

                esta = true;
            }
        }
        return esta;
    }

    /**
     * Same scan as tieneHijo, but for getTipo() equal to 0.
     */
    public boolean tieneConyuge() {

        boolean esta = false;
        for (int i = 0; beneficiarios.size() > i; i++) {
            if (beneficiarios.get(i).getTipo()==0) {
                esta = true;
            }

        }

        return esta;

    }

    public List<LiquidacionMensual> getLiquidacionesMensual() {
        return liquida;
    }

    /**
     * Matches on month and year only; the day of either date plays no part.
     */
    public boolean hayLiquidacion(Fecha fecha) {

        List<LiquidacionMensual> lst = getLiquidacionesMensual();
        boolean encontre = false;
        for (int i = 0; lst.size() > i && !encontre; i++) {
            if ((fecha.getMes() == lst.get(i).getFecha().getMes() && fecha.getAnio() == lst.get(i).getFecha().getAnio())) {
                encontre = true;
            }
        }
        return encontre;
    }

    /**
     * Drops any stored entry with the same month and year first, so the saved record takes the
     * place of an old one rather than being added beside it.
     */
    public void guardoAguinaldo(Aguinaldo aguinaldo){
        // borro si existe, luego lo agrego
            borroAguinaldo(aguinaldo.getFecha());
            aguinaldos.add(aguinaldo);

    }

    /**
     * Compares year, then month, so the day of fecha is ignored.
     */
    public void borroAguinaldo(Fecha fecha){
        for (int i=0; aguinaldos.size()>i; i++){
            if (aguinaldos.get(i).getFecha().getAnio()==fecha.getAnio()){
                if (aguinaldos.get(i).getFecha().getMes()==fecha.getMes()){
                    aguinaldos.remove(i);

                }
            }
        }
    }

    /**
     * Never returns null. On a match it returns the stored object, so changes made to it affect
     * this person. Otherwise it returns a new LiquidacionMensual that is not in the list and
     * carries the IdePersona of the last entry scanned: with entries for March and April, asking
     * for May yields a fresh object holding April's IdePersona.
     */
    public LiquidacionMensual getLiquidacion(Fecha fecha) {
        List<LiquidacionMensual> lst = getLiquidacionesMensual();
        boolean encontre = false;
        LiquidacionMensual liq = new LiquidacionMensual();
        for (int i = 0; lst.size() > i && !encontre; i++) {
            liq.setIdePersona(lst.get(i).getIdePersona());
            if ((fecha.getMes() == lst.get(i).getFecha().getMes()) && (fecha.getAnio() == lst.get(i).getFecha().getAnio())) {
                liq = lst.get(i);
                encontre = true;

            }
        }

        return liq;
    }

    /**
     * Works as an upsert keyed by month and year: a new LiquidacionMensual with fechaPago set is
     * appended, or else the existing one is updated in place. That update reaches the stored
     * object because hayLiquidacion has just confirmed that getLiquidacion will find it.
     */
    public void setLiquidacion(List<Concepto> list, Fecha fecha, double baseImponible, double netoAPagar, Fecha fechaPago) {
        if (!hayLiquidacion(fecha)) {
            LiquidacionMensual liqMen = new LiquidacionMensual(list, fecha, baseImponible, netoAPagar);
            liqMen.setFechaPago(fechaPago);
            liquida.add(liqMen);
        } else {

            (getLiquidacion(fecha)).actualizoLiquidacion(list, baseImponible, netoAPagar, fechaPago);
        }

    }

    /**
     * Replaces the list reference, just as setLiquida does.
     */
    public void setLiquidacion(List<LiquidacionMensual> liq) {
        liquida = liq;

    }

    /**
     * When no settlement matches, this returns the conceptos of the unsaved object that
     * getLiquidacion creates.
     */
    public List<Concepto> getConceptosLiquidacion(Fecha fecha) {
        LiquidacionMensual liq = getLiquidacion(fecha);
        return liq.getConceptos();

    }

    /**
     * Returns the first beneficiary with that id, or null if none has it.
     */
    public Beneficiario getBeneficiario(int id){
        boolean encontre = false;
        Beneficiario benefi = null;
        for (int i=0; beneficiarios.size() > i && encontre == false; i++){

            if (beneficiarios.get(i).getId()==id){
                encontre = true;
                benefi = beneficiarios.get(i);
            }
        }
        return benefi;
    }

    /**
     * Removes only the first beneficiary with that id; when none matches, nothing changes.
     */
    public void borroBeneficiario(int id){
        boolean borro = false;

        for (int i = 0; beneficiarios.size() > i && borro == false; i++){

            if (beneficiarios.get(i).getId()==id){
                beneficiarios.remove(i);
                borro = true;
            }
        }
    }
    public void setBeneficiarios(ArrayList<Beneficiario> beneficiarios) {
        this.beneficiarios=beneficiarios;
    }


    public void addBeneficiario(Beneficiario beneficiario) {
        beneficiarios.add(beneficiario);
    }

    public ArrayList<Beneficiario> getBeneficiarios() {
        return beneficiarios;
    }

    /**
     * Sets the id to -1 and the core strings to empty; every list and selecciono stay null.
     */
    public Persona() {
        id = -1;
        documento = "";
        tipoDoc ="";
        sexo="";
        nacionalidad ="";
        apellido = "";
        nombre = "";
    }

    public void setId(int id) {
        this.id=id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the first contract whose contract date has fecha's month and year, in current list
     * order, or null. A null contratos list throws here, unlike conContrato.
     */
    public Contrato getContrato(Fecha fecha) {
        boolean encontre = false;
        Contrato cts = null;

        for (int i = 0; contratos.size() > i && encontre == false; i++) {

            if ((contratos.get(i).getFechaContrato().getMes() == fecha.getMes())
                    && contratos.get(i).getFechaContrato().getAnio() == fecha.getAnio()) {
                encontre = true;
                cts = contratos.get(i);
            }
        }
        return cts;
    }

    /**
     * Sorts contratos in place by Contrato's own ordering, then keeps the last contract whose
     * contract date falls in an earlier year, or in the same year with a month no later than
     * fecha's. With contracts dated 3/2022 and 8/2023, 5/2023 yields the 3/2022 one and 9/2023
     * yields the 8/2023 one. A null list, no match, or any exception gives null.
     */
    public Contrato getContratoFechaIgualOMayor(Fecha fecha) {
        Contrato cts = null;
        try {
            if (contratos != null) {
                Collections.sort(contratos);
                for (int i = 0; contratos.size() > i; i++) {
                    Fecha c = contratos.get(i).getFechaContrato();
                    if (fecha.getAnio() > c.getAnio()) {
                        cts = contratos.get(i);
                    }
                    if (fecha.getAnio() == c.getAnio()) {
                        if (fecha.getMes() >= c.getMes()) {
                            cts = contratos.get(i);
                        }
                    }

                }

            }

        } catch (Exception e) {
        }
        return cts;
    }

    /**
     * Chooses the contract by the same rule as getContratoFechaIgualOMayor, without the exception
     * catch, and returns a new Contrato filled through actualizo, so edits to the result do not
     * touch the stored contract. cts is still passed to actualizo when nothing matched.
     */
    public Contrato getContratoFechaIgualOMayorCopia(Fecha fecha) {
        Contrato cts = null;
        Fecha f = fecha;
        if (contratos != null) {
            Collections.sort(contratos);
            for (int i = 0; contratos.size() > i; i++) {
                Fecha c = contratos.get(i).getFechaContrato();

                    if (f.getAnio() > c.getAnio()) {
                        cts = contratos.get(i);
                    }
                    if (f.getAnio() == c.getAnio()) {
                        if(f.getMes() >= c.getMes()){
                             cts = contratos.get(i);
                    }
                }

            }

        }

       Contrato x = new Contrato();
       x.actualizo(cts);
       return x;
    }

    /**
     * Returns a new Contrato filled from cont through actualizo, leaving cont itself unchanged.
     */
    public Contrato getCopiaContrato(Contrato cont){
        Contrato x = new Contrato();
        x.actualizo(cont);
        return x;
    }

    /**
     * Same selection rule and in-place sort as getContratoFechaIgualOMayor, but it compares each
     * contract's getFechaIngreso instead of its contract date.
     */
    public Contrato getContratoFechaIngreso(Fecha fecha) {
        Contrato cts = null;
        Fecha f = fecha;
        if (contratos != null) {
            Collections.sort(contratos);
            for (int i = 0; contratos.size() > i; i++) {
                Fecha c = contratos.get(i).getFechaIngreso();

                if (f.getAnio() > c.getAnio()) {
                    cts = contratos.get(i);
                }
                if (f.getAnio() == c.getAnio()) {
                    if(f.getMes() >= c.getMes()){
                        cts = contratos.get(i);
                    }
               }

            }

        }


        return cts;
    }
    /**
     * Matches on getIdCon; returns null when no contract has that value.
     */
    public Contrato getContrato(int idContrato) {
        Contrato contrato = null;
        boolean encontre = false;
        for (int i = 0; contratos.size() > i && encontre == false; i++) {

            if (contratos.get(i).getIdCon() == idContrato) {
                encontre = true;
                contrato = contratos.get(i);
            }
        }
        return contrato;
    }

    /**
     * Finds the first stored contract with the same getId and the same contract month and year,
     * and copies cts into it through actualizo. The stored object is kept and changed in place;
     * nothing happens when no contract matches.
     */
    public void actualizoContrato(Contrato cts) {
        // actualizo contrato, es la copia de uno existente;
        boolean enc = false;
        for (int i = 0; contratos.size() > i && enc == false; i++) {
            Contrato c = contratos.get(i);

            if ((c.getId() == cts.getId()) &&
                    (cts.getFechaContrato().esIgualMesAnio(contratos.get(i).getFechaContrato()))  ) {
                enc = true;

                contratos.get(i).actualizo(cts);

            }
        }
    }

    /**
     * Returns 2 when sexo equals the xorCadena string and 1 otherwise; a null sexo, as the
     * three-argument constructor leaves it, throws NullPointerException.
     */
    public int getSexoNro() {
        if (this.sexo.equals(xorCadena("", 172))) {
            return 2;
        } else {

            return 1;
        }
    }
    public String getSexo(){
      return   this.sexo;
    }

    /**
     * Scans in current list order without sorting and stops at the first contract dated in an
     * earlier year, or in the same year with a month no later than fec's.
     */
    public boolean existeContrato(Fecha fec) {
        boolean encontre = false;
        for (int i = 0; contratos.size() > i && encontre == false; i++) {
            if (contratos.get(i).getFechaContrato().getAnio()<fec.getAnio()){
                encontre = true;
            }
            if (contratos.get(i).getFechaContrato().getAnio() == fec.getAnio()) {
                    if (fec.getMes() >= contratos.get(i).getFechaContrato().getMes()) {
                        encontre = true;
                    }else{
                        encontre=false;
                    }
            }
        }
        return encontre;
    }

    /**
     * Exact month and year match on the contract date; a null list gives false instead of
     * throwing.
     */
    public boolean conContrato(Fecha fecha){
        int i = 0;
        boolean encontre = false;
        if (this.contratos != null) {
            while ((i < contratos.size()) && (encontre == false)) {
                if ((contratos.get(i).getFechaContrato().getMes() == fecha.getMes()) &&
                        (contratos.get(i).getFechaContrato().getAnio() == fecha.getAnio())) {
                    encontre = true;
                } else {
                    i++;
                }

            }
        }
            return encontre;
        }


    /**
     * Appends without a null check, unlike agregoContrato, so contratos must already be a list.
     */
    public void setContrato(Contrato contrato) {
        contratos.add(contrato);
    }

    public void setTelefono(String Tef) {
        this.telefono = Tef;
    }

    public String getTelefono() {
        return this.telefono;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getNacionalidad() {
        return this.nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    /**
     * Every branch assigns id, so the result is 1, 2 or 3 depending on which xorCadena comparison
     * nacionalidad matches; a null nacionalidad throws NullPointerException.
     */
    public int getNacionalidadNro() {
        int id =0;
        if (!this.nacionalidad.equals(xorCadena("", 172))) {
            if (!this.nacionalidad.equals(xorCadena("", 172))){
                if (this.nacionalidad.equals(xorCadena("", 172))){
                    id = 2;
                }else{
                    id = 3;
                }
            }else{
                id = 1;
            }
        }else{
            id = 1;
        }
        return id;
    }

    public void setSexo(String sexo) {
        this.sexo=sexo;
    }

    public Fecha getFechaNac() {
        return fnac;
    }

    public void setFechaNac(Fecha fecha) {
        fnac = fecha;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public Pais getPaisDoc() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;

    }

    public void setDepartamento(Departamento dto) {
        this.dep = dto;
    }

    public Departamento getDepartamento() {
        return this.dep;
    }

    public Localidad getLocalidad() {
        return this.loc;
    }

    public void setLocalidad(Localidad lac) {
        this.loc = lac;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setEstadoCivil(EstadoCivil estadoCivil) {
        this.estadoCivil=estadoCivil;
    }

    public EstadoCivil getEstadoCivil() {
        return this.estadoCivil;
    }

    public String getMail() {
        return this.mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setDireccion(String dir) {
        this.direccion = dir;
    }

    public String getDireccion() {
        return this.direccion;
    }

    @Override
    public String toString() {

        // String concatenation turns any null name part into the text "null", so a person without
        // second names still prints four parts.
        return nombre +  xorCadena("", 172) + sdonombre +
                xorCadena("", 172) + apellido + xorCadena("", 172)
                + sdoapellido ;

    }

    /**
     * Compares surnames ignoring case; a null apellido on this side throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        Persona per = (Persona) o;
        return this.apellido.compareToIgnoreCase(per.apellido);
    }

    /**
     * XORs each char with the low 16 bits of clave; applying the function twice with the same key
     * gives back the input.
     */
    private static String xorCadena(String cadena, int clave) {
        char[] textoCifrado = cadena.toCharArray();

        for (int i = 0; i < textoCifrado.length; i++) {
            textoCifrado[i] = (char) (textoCifrado[i] ^ clave);

        }

        return new String(textoCifrado);
    }
}
