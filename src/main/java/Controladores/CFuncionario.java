/*
 * Builds and checks payslips and computes leave and half-year bonus figures for employees, using
 * the company and current person held by the Fabricar singleton. For a payslip, the code picks the
 * active contract and the monthly settlement for a month, fills a DatosRecibo, and splits the
 * settlement's concepts into two lists. Those lists go either to Fabricar's on-screen report or to
 * Reporte's PDF writer, and the expected PDF path can be checked beforehand. Leave and bonus
 * figures come from per-month concept records fetched through CBaseDatos, keyed by month strings
 * that several methods build the same way. The class also passes person and contract changes on to
 * MPersona, BaseAcces, CBaseDatos and the company's employee list. Every fixed text it uses comes
 * from decodifico with key 128.
 */
package Controladores;

import Dominio.Aguinaldo;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Hijo;
import Dominio.Contrato;
import Dominio.DataMontoConstru;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.DatoConcepto;
import Dominio.Datos.DatoLicencia;
import Dominio.Datos.DatosRecibo;
import Dominio.Datos.Fecha;
import Dominio.Datos.Irpf;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Datos.dataGrupo;
import Dominio.Empresa;
import Dominio.TipoCobraX;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;

import Manejadores.MPersona;

import Reportes.Reporte;

import Viaje.BaseAcces;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class has no instance fields. All the state it reads or changes lives in the Fabricar,
 * CDatos, CBaseDatos, BaseAcces and MPersona singletons, so results depend on what those hold when
 * a method is called.
 */
public class CFuncionario {
    //<editor-fold defaultstate="collapsed" desc="Singleton">
    public static CFuncionario getInstance(){
        // The instance is created on the first call and the same object is returned on every later
        // call.
        if (instance == null){
            instance = new CFuncionario();
            
        }
        return instance;
    }
    /**
     * Holds the single instance. It stays null until getInstance runs for the first time.
     */
    private static CFuncionario instance = null;
    //</editor-fold>
    
    public String tienePDFcreado(Persona persona, Contrato contrato, Fecha del, int tipo){
        // The result starts as a decoded default and becomes the built file name only when a file
        // with that name exists in the company folder. A caller can therefore tell "exists" from
        // "missing" by comparing the result with that default.
        String pdf = decodifico("",128);
        try{
            String nombre = "";
            // When tipo is 0 the prefix depends on the contract's remuneration type: id 1 and id 2
            // each get their own prefix. Any other id, or a tipo outside 0 to 6, leaves the prefix
            // empty. The remuneration type is read only when tipo is 0, because the &&
            // short-circuits.
            if (tipo == 0 && contrato.getTipoRemuneracion().getId() == 1){
                nombre = decodifico("",128);
            }
            if ( tipo == 0 ){
                if (contrato.getTipoRemuneracion().getId() == 2){
                    nombre = decodifico("",128);
                }
            }
            // Each tipo from 1 to 6 selects its own decoded prefix, whatever the contract holds.
            if ( tipo == 1 ){
                nombre = decodifico("",128);
            }
            if ( tipo == 2 ){
                nombre = decodifico("",128);
            }
            if ( tipo == 3 ){
                nombre = decodifico("",128);
            }
            if ( tipo == 4 ){
                nombre = decodifico("",128);
            }
            if ( tipo == 5 ){
                nombre = decodifico("",128);
            }
            if ( tipo == 6 ){
                nombre = decodifico("",128);
            }
            // The file name is the prefix, then the month as text from pasoAletras, then the full
            // name (given names, then surnames), then the person id. Decoded separators sit
            // between the parts, so renaming any part changes which file is looked for.
            String aletras = del.pasoAletras();
            String apellido = persona.getApellido() + decodifico("",128) + persona.getSdoapellido();
            String nombPer = persona.getNombre() + decodifico("",128) + persona.getSdonombre();
            nombre = nombre + decodifico("",128) + aletras + decodifico("",128) +
                    nombPer + decodifico("",128) + apellido + decodifico("",128) + persona.getId() + decodifico("",128);
            // The base folder is the canonical form of a decoded relative path, followed by a
            // separator and the company name. getCanonicalPath can throw IOException; the catch
            // prints the message and the decoded default is returned.
            String dirActual = new File(decodifico("",128)).getCanonicalPath();
            String dir = dirActual + decodifico("",128) + 
                    Fabricar.getInstance().getEmpresa().getNombre();
            // The folder and the file name are trimmed before joining, so surrounding spaces in
            // the company name or person fields do not change the path checked here.
            String dirPdf = dir.trim() + decodifico("",128) + nombre.trim();
            File archivo = new File(dirPdf);
            // Only the presence of the file is tested. Nothing is opened or read.
            boolean existe = archivo.exists();
            if (existe)
                pdf = nombre;
        } catch(IOException ioe){System.out.println(ioe.getMessage());}
        return pdf;
    }
    
    /**
     * Same check as above, but the person is looked up by id in Fabricar's company and the
     * contract is found from the date. Unlike the overload above, this one does not trim the
     * folder or the name, so both methods agree only when those strings have no surrounding
     * spaces.
     */
    public String tienePDFcreado(int idPer, Fecha fec, int tipo) throws IOException{
        String pdf = decodifico("",128);
        Fabricar fab = Fabricar.getInstance();
        
        Persona pers = fab.getEmpresa().getEmpleado(idPer);    
        int resultado = 456;
        // getContratoFechaIgualOMayor gives the contract for fec. It is read only when tipo is 0,
        // so for other tipos a missing contract does not matter here.
        Contrato contr = pers.getContratoFechaIgualOMayor(fec);
        try{
            String nombre = "";
            if (tipo == 0 && contr.getTipoRemuneracion().getId() == 1)
                nombre = decodifico("",128);
            if ( tipo == 0 && contr.getTipoRemuneracion().getId() == 2)
                nombre = decodifico("",128);
            if ( tipo == 1 )
                nombre = decodifico("",128);
            if ( tipo == 2 )
                nombre = decodifico("",128);
            if ( tipo == 3 )
                nombre = decodifico("",128);
            if ( tipo == 4 )
                nombre = decodifico("",128);
            if ( tipo == 5 )
                nombre = decodifico("",128);
            if ( tipo == 6 )
                nombre = decodifico("",128);
            
            String tiempo = fec.pasoAletras();
            String apenom = pers.getApellido() + decodifico("",128) + pers.getSdoapellido();
            String nomfun = pers.getNombre() + decodifico("",128) + pers.getSdonombre();
            nombre = nombre + decodifico("",128) + tiempo + decodifico("",128) +
                    nomfun + decodifico("",128) + apenom + decodifico("",128) + pers.getId() + decodifico("",128);
            String dirActual = new File(decodifico("",128)).getCanonicalPath();
            String dir = dirActual + decodifico("",128) + 
                    Fabricar.getInstance().getEmpresa().getNombre();
            String dirPdf = dir + decodifico("",128) + nombre;
            File archivo = new File(dirPdf);
            boolean existe = archivo.exists();
            if (existe)
                pdf = nombre;
        } catch(IOException ioe){System.out.println(ioe.getMessage());}
        return pdf;
    }
    
    /**
     * Fills a DatosRecibo with company, contract, person and settlement data for month mesA and
     * sends it to Fabricar's on-screen report. Only SQLException is caught, which is printed; any
     * other exception, such as a missing contract or group, goes up to the caller.
     */
    public void imprimoRecibo(int tipo, Fecha mesA, Persona persona)
    {
        try
        {
            //TODO Chequear si es conveniente cargar estos reportes agregando aqui los conceptos, asi desaparece el Mcentral.
            DatosRecibo reporte = new DatosRecibo();
            // The contract is not null-checked. Reading its remuneration type or id below fails if
            // no contract matches mesA.
            Contrato contra = persona.getContratoFechaIgualOMayor(mesA);
            Fabricar fab = Fabricar.getInstance();
            Empresa em = fab.getEmpresa();
            
            // The company header fields (registration numbers, RUT, address and logo) are copied
            // from Fabricar's company without change.
            reporte.setBse(em.getNroBSE());
            reporte.setPbs(em.getNroBPS());
            reporte.setRut(em.getRUT());
            reporte.setMtss(em.getNroMTSS());
            reporte.setDireccion(em.getDireccion());
            reporte.setLogo(em.getImagen());
            String docum = "";
            // The document title follows the same tipo and remuneration-type rule as the file
            // prefix in tienePDFcreado.
            if (tipo == 0 && contra.getTipoRemuneracion().getId() ==1){
                docum = decodifico("",128);
            }
            if ( tipo == 0 && contra.getTipoRemuneracion().getId() == 2){
                docum = decodifico("",128);
            }
            if ( tipo == 1 ){
                docum = decodifico("",128);
            }
            if ( tipo == 2 ){
                docum = decodifico("",128);
            }
            if ( tipo == 3 ){
                docum = decodifico("",128);
            }
            if ( tipo == 4 ){
                docum = decodifico("",128);
            }
            if ( tipo == 5 ){
                docum = decodifico("",128);
            }
            if ( tipo == 6 ){
                docum = decodifico("",128);
            }
            reporte.setDocumento(docum);
            reporte.setFecha(mesA.pasoAletras());
            String ocupacion = "";
            // A missing sector is tolerated: the exception is swallowed and the sector field stays
            // empty.
            try{
                ocupacion = contra.getSector().toString();
            } catch(Exception e){}
            reporte.setContrato(contra.getId()+"");
            reporte.setIngreso(contra.getFechaIngreso().toString());
            String nrobanco = "";
            String banco = "";
            String obser  = "";
            // If the bank lookup fails, the account number that may already have been set is
            // overwritten with an empty string. Account and bank are therefore both filled or both
            // empty.
            try{
                reporte.setNroCuenta(contra.getNroCuenta());
                reporte.setBanco(contra.getBanco().getNombre());
                reporte.setObservacion(obser);
            }
            catch(Exception e){
                reporte.setNroCuenta(nrobanco);
                reporte.setBanco(banco);
                reporte.setObservacion(obser);
            }
            //grupos y subgrupos
            dataGrupo grsgr = persona.getGrupo();
            // The group itself is not guarded, but a missing subgroup falls back to the subgroup
            // code of the company's first group. If the company has no groups, get(0) throws
            // inside the catch and that exception is not caught here.
            int codgrupo = grsgr.getGrupo().getID();
            String cods_g = decodifico("",128);
            try{
                cods_g = grsgr.getSubGrupo().getCodigo();
            } catch(Exception e){
                cods_g = (fab.getEmpresa().getGrupos().get(0).getSubGrupo().getCodigo());
            }
            // The group field is the group id and the subgroup code joined by a decoded separator.
            String cadena = codgrupo + decodifico("",128) + cods_g;
            reporte.setGrsgr(cadena);
            
            //datos funcionario
            reporte.setApellido(persona.getApellido() + decodifico("",128) + persona.getSdoapellido());
            reporte.setNombre(persona.getNombre() + decodifico("",128) + persona.getSdonombre());
            reporte.setNombre_empresa(em.getNombre());
            reporte.setCi(persona.getDocumento());

            reporte.setSector(ocupacion);
            // Missing cargo or horario is printed as a stack trace and shown as an empty field, so
            // the payslip is still produced.
            try{
                reporte.setCargo(contra.getCargo().toString());
            }
            catch(Exception e){
                reporte.setCargo("");
                e.printStackTrace();
            }

            try{
                reporte.setHorario(contra.getRegimenHorario().toString());
            } catch(Exception e){
                reporte.setHorario("");
                e.printStackTrace();
            }

            //TODO ver si carga la liquidacion mensual o los datos a mano.
            //calcular importes
            DecimalFormat df = fab.getFormatoSeparadorMiles();
            // The settlement for this person, month and tipo comes from Fabricar. The amounts
            // below are formatted with its thousands-separator DecimalFormat.
            LiquidacionMensual liq = fab.getLiquidacionMensual(persona.getId(), mesA, tipo);
            reporte.setHaberes(df.format(liq.getHaberes()));
            reporte.setDescuentos(df.format(liq.getDescuentos()));
            // The gravado field is set to the same value as haberes.
            reporte.setGravado(df.format(liq.getHaberes()));

            //establezco los redondeos a dos decimales
            double h = liq.getHaberes();
            double d = liq.getDescuentos();
            // The rounding is computed from haberes minus descuentos and then passed through
            // formatearDecimales with 2 decimals. Its text form uses a comma instead of a point,
            // and it is added into the liquid amount.
            double r = Fabricar.getInstance().getRedondeo(h-d);
            double redondeo = CDatos.getInstance().formatearDecimales(r, 2);
            String cadRedondeo = redondeo+"";
            cadRedondeo = CDatos.getInstance().replacePuntoXComa(cadRedondeo);
            reporte.setRedondeo(cadRedondeo);
            reporte.setLiquido(df.format(liq.getHaberes() -liq.getDescuentos()+redondeo));
            // The cast to int truncates toward zero. If haberes minus descuentos plus the rounding
            // came to 800.99, the amount written in words would be 800 while the formatted liquid
            // field shows 800.99.
            int entero = (int)(liq.getHaberes() -liq.getDescuentos()+redondeo);
            reporte.setNumeroLetras(fab.getNumeroALetras(entero));
            reporte.setFechaPago(liq.getFePago().toString());
            reporte.setGravadoIRPF(liq.getGrabadoIRPF());
            reporte.setDeduccionesIRPF(liq.getDeduccionesIRPF());
            reporte.setComputable(liq.getComputableIRPF());
            reporte.setNeto(liq.getLiquido());
            // For tipo 1 the three IRPF fields already taken from the settlement are replaced by
            // decoded texts.
            if (tipo == 1){
                reporte.setGravadoIRPF(decodifico("",128));
                reporte.setDeduccionesIRPF(decodifico("",128));
                reporte.setComputable(decodifico("",128));
            }
            List listaA = new ArrayList();
            List listaB = new ArrayList();
            int i = 0;
            // Each concept becomes a DatoConcepto with code, name, formatted montoAux and formula.
            // Concepts whose operation equals either of two decoded values go to listaA; all
            // others go to listaB, and list order follows the settlement's concept order.
            while(liq.getConceptos().size()>i){
                DatoConcepto dc = new DatoConcepto(liq.getConceptos().get(i).getCodigo()+"",
                                                   liq.getConceptos().get(i).getNombre(),
                                                   df.format(liq.getConceptos().get(i).getMontoAux()),
                                                   liq.getConceptos().get(i).getFormula()
                );
                if( liq.getConceptos().get(i).getOperacion().equals(decodifico("",128)) ||
                    liq.getConceptos().get(i).getOperacion().equals(decodifico("",128)) ){
                    listaA.add(dc);
                }
                else
                    listaB.add(dc);
                i++;
            }
                    
            // b is fixed to true, so the report call below always runs.
            boolean b = true; //version
            
            if (b)
                fab.imprimoSueldoIReport(listaA, listaB, reporte);
        }
        catch(SQLException e){
            System.out.print(e);
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the same payslip data as imprimoRecibo but writes it as a PDF through Reporte,
     * passing conAguinaldo along. It differs in a few ways: the person id is also stored, the
     * document number is reformatted, the payment date is reformatted, and errors are printed to
     * standard output.
     */
    public void guardoReciboPDF(int tipo, Fecha mesA, Persona persona, boolean conAguinaldo){
        try{
            //TODO Chequear si es conveniente cargar estos reportes agregando aqui los conceptos, asi desaparece el Mcentral.
            Contrato contr = persona.getContratoFechaIgualOMayor(mesA);
            DatosRecibo reporte = new DatosRecibo();
            Fabricar fab = Fabricar.getInstance();
            Empresa em = Fabricar.getInstance().getEmpresa();
            
            // The person id is stored as text. imprimoRecibo does not set this field.
            reporte.setIdPer(persona.getId()+"");

            reporte.setBse(em.getNroBSE());
            reporte.setPbs(em.getNroBPS());
            reporte.setRut(em.getRUT());
            reporte.setMtss(em.getNroMTSS());
            reporte.setDireccion(em.getDireccion());
            reporte.setLogo(em.getImagen());
            String docum = "";
            if (tipo == 0 && contr.getTipoRemuneracion().getId() ==1){
                docum = decodifico("",128);
            }
            if ( tipo == 0 && contr.getTipoRemuneracion().getId() == 2){
                docum = decodifico("",128);
            }
            if ( tipo == 1 ){
                docum = decodifico("",128);
            }
            if ( tipo == 2 ){
                docum = decodifico("",128);
            }
            if ( tipo == 3 ){
                docum = decodifico("",128);
            }
            if ( tipo == 4 ){
                docum = decodifico("",128);
            }
            if ( tipo == 5 ){
                docum = decodifico("",128);
            }
            if ( tipo == 6 ){
                docum = decodifico("",128);
            }
            reporte.setDocumento(docum);
            reporte.setFecha(mesA.pasoAletras());
            String ocupacion = "";
            try{
                ocupacion = contr.getSector().toString();
            } catch(Exception e){}
            reporte.setContrato(contr.getId()+"");
            reporte.setIngreso(contr.getFechaIngreso().toString());
            String nrobanco = "";
            String banco = "";
            String obser  = "";
            try{
                reporte.setNroCuenta(contr.getNroCuenta());
                reporte.setBanco(contr.getBanco().getNombre());
                reporte.setObservacion(obser);
            }
            catch(Exception e){
                reporte.setNroCuenta(nrobanco);
                reporte.setBanco(banco);
                reporte.setObservacion(obser);
            }
            //grupos y subgrupos
            dataGrupo grsgr = persona.getGrupo();
            int codgrupo = grsgr.getGrupo().getID();
            String cods_g = decodifico("",128);
            try{
                cods_g = grsgr.getSubGrupo().getCodigo();
            }
            catch(Exception e){
                cods_g = (fab.getEmpresa().getGrupos().get(0).getSubGrupo().getCodigo());
            }
            String cadena = codgrupo + decodifico("",128) + cods_g;
            reporte.setGrsgr(cadena);
            
            //datos funcionario
            reporte.setApellido(persona.getApellido() + decodifico("",128) + persona.getSdoapellido());
            reporte.setNombre(persona.getNombre() + decodifico("",128) + persona.getSdonombre());
            reporte.setNombre_empresa(em.getNombre());
            String ci = persona.getDocumento();
            try{
                // A decoded text is inserted into the document number at position 3. If that
                // fails, the number is kept as stored.
                ci = CDatos.getInstance().inserStringEnPosic(ci, decodifico("",128), 3);
            } catch(Exception e){}
            reporte.setCi(ci);

            reporte.setSector(ocupacion);
            try{
                reporte.setCargo(contr.getCargo().toString());
            }
            catch(Exception e){
                reporte.setCargo("");
                e.printStackTrace();
                System.out.println(e.toString());
            }

            try{
                reporte.setHorario(contr.getRegimenHorario().toString());
            } catch(Exception e){
                reporte.setHorario("");
                e.printStackTrace();
                System.out.println(e.toString());
            }

            //calcular importes
            DecimalFormat df = fab.getFormatoSeparadorMiles();
            LiquidacionMensual liq = fab.getLiquidacionMensual(persona.getId(), mesA, tipo);
            reporte.setHaberes(df.format(liq.getHaberes()));
            reporte.setDescuentos(df.format(liq.getDescuentos()));
            reporte.setGravado(df.format(liq.getHaberes()));

            //establezco los redondeos a dos decimales
            double h = liq.getHaberes();
            double d = liq.getDescuentos();
            double r = Fabricar.getInstance().getRedondeo(h-d);
            double redondeo = CDatos.getInstance().formatearDecimales(r, 2);
            String cadRedondeo = redondeo+"";
            cadRedondeo = CDatos.getInstance().replacePuntoXComa(cadRedondeo);
            reporte.setRedondeo(cadRedondeo);
            reporte.setLiquido(df.format(liq.getHaberes() -liq.getDescuentos()+redondeo));
            int entero = (int)(liq.getHaberes() -liq.getDescuentos()+redondeo);
            reporte.setNumeroLetras(fab.getNumeroALetras(entero));
            // The payment date is rebuilt as a Fecha from the text of liq.getFechaPago() and shown
            // with getFechaConCeroParentesis. imprimoRecibo instead prints getFePago().toString().
            reporte.setFechaPago(new Fecha(liq.getFechaPago().toString()).getFechaConCeroParentesis());
            reporte.setGravadoIRPF(liq.getGrabadoIRPF());
            reporte.setDeduccionesIRPF(liq.getDeduccionesIRPF());
            reporte.setComputable(liq.getComputableIRPF());
            reporte.setNeto(liq.getLiquido());
            if (tipo == 1){
                reporte.setGravadoIRPF(decodifico("",128));
                reporte.setDeduccionesIRPF(decodifico("",128));
                reporte.setComputable(decodifico("",128));
            }
            List listaA = new ArrayList();
            List listaB = new ArrayList();
            int i = 0;
            while(liq.getConceptos().size()>i){
                DatoConcepto dc = new DatoConcepto(liq.getConceptos().get(i).getCodigo()+"",
                                                   liq.getConceptos().get(i).getNombre(),
                                                   df.format(liq.getConceptos().get(i).getMontoAux()),
                                                   liq.getConceptos().get(i).getFormula()
                );
                if( liq.getConceptos().get(i).getOperacion().equals(decodifico("",128)) ||
                    liq.getConceptos().get(i).getOperacion().equals(decodifico("",128)) ){
                    listaA.add(dc);
                }
                else
                    listaB.add(dc);
                i++;
            }
            // The two concept lists, the filled DatosRecibo and the conAguinaldo flag are handed
            // to Reporte, which produces the PDF.
            Reporte.getInstance().generoReportePDFRecibo(listaA, listaB, reporte, conAguinaldo);
        }
        catch(SQLException e){
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }
    
    
    /**
     * Returns true as soon as one beneficiary has rubro type id 3. An empty beneficiary list gives
     * false.
     */
    public boolean tieneMultiEmpledo(Persona persona, Fecha fec){
        ArrayList beneficiarios = persona.getBeneficiarios();
        int enc = 0;
        ArrayList benefs = beneficiarios;
        boolean bool2 = false;
        // The loop stops at the first match because bool2 is part of the loop condition.
        // Beneficiaries after the match are not cast or checked.
        for (int i = 0; (benefs.size() > i) && (!bool2); i += 1) {
            Object objeto = benefs.get(i);
            if (((Beneficiario)objeto).getTipoRubro().getId() == 3) {
                bool2 = true;
            }
        }
        return bool2;
    }

    /**
     * Reloads the bonus's monthly settlements for the date through cargoLiquidacionesMensuales.
     * getConceptosAguinaldo relies on this running before it reads the bonus amount.
     */
    public void actualizoAguinaldo(Persona persona, Fecha fec) throws SQLException{
        cargoLiquidacionesMensuales(persona, fec);
    }

    /**
     * Reads the IRPF totals of Fabricar's current person, not of a person passed in. Without an
     * Irpf object the DatosRecibo is returned with no IRPF fields set.
     */
    public DatosRecibo getDatosIRPF(int tipo){
        Fabricar fab = Fabricar.getInstance();
        DecimalFormat df = fab.getFormatoSeparadorMiles();
        DatosRecibo datos = new DatosRecibo();
        Persona persona = Fabricar.getInstance().getPersona();
        Irpf irpf = persona.getIrpf();

        double seisporc = 0;
        if (irpf != null){
            seisporc = irpf.getSeisPorciento();
            // For any tipo other than 12, gravado is the calculation total minus the six-percent
            // amount. With a total of 50,000 and a six-percent amount of 3,000, gravado is 47,000
            // and computable is 50,000.
            if (tipo != 12){
                datos.setGravadoIRPF(df.format(irpf.getTotalParaCalculo() - seisporc));
                datos.setDeduccionesIRPF(df.format(irpf.getTotalDescuento()));
                datos.setComputable(df.format(irpf.getTotalParaCalculo()));
            }
            // Tipo 12 uses the annual calculation total for both gravado and computable.
            // Deductions come from the same getter in both cases.
            if (tipo == 12){
                datos.setGravadoIRPF(df.format(irpf.getTotalParaCalculoAnual()));
                datos.setDeduccionesIRPF(df.format(irpf.getTotalDescuento()));
                datos.setComputable(df.format(irpf.getTotalParaCalculoAnual()));
            }
        }
        return datos;
    }

    /**
     * Any failure, such as no contract for the date or an error in getMontoHC, makes the result
     * 0.0 instead of raising.
     */
    public double getValorHora(Persona persona, Fecha fec)
    {
        double monto = 0;
        try{
            Contrato contr = persona.getContratoFechaIgualOMayor(fec);
            monto = CDatos.getInstance().getMontoHC(contr);
        } catch(Exception e){
            monto = 0.0;
        }
        return monto;
    }

    /**
     * Derives the construction-sector amounts from the four inputs with fixed factors and stores
     * them in a DataMontoConstru. No database or singleton is read.
     */
    public DataMontoConstru getMontoConceptosConstru(double horasJornal,
                                                      double diasMes,
                                                      double ropaDia,
                                                      double transporte){
        DataMontoConstru datosIC = new DataMontoConstru();
        double transporte2 = 0.0;
        // Worked example with horasJornal 10, diasMes 24, transporte 0. incSemanal is 12,
        // incMensual is 25.008, and diasJornal is 3. horasFeriadas is 5 + 37.008/24/2 = 5.771,
        // montoHorasFeriadas is 17.313, and totalTrabajado is 240.
        double incSemanal = diasMes*horasJornal*0.05;
        double incMensual = diasMes*horasJornal*0.1042;
        double diasJornal = diasMes/8;
        // A diasMes of 0 makes the divisions by diasMes give NaN, because 0.0/0.0 in double is
        // NaN. That NaN then flows into horasFeriadas, the half-hour amount and trans.
        double horasFeriadas = horasJornal/2 + (incSemanal+incMensual)/diasMes/2;
        double montoHorasFeriadas = horasFeriadas * diasJornal;
        double totalTrabajado = diasMes*horasJornal;
        // Continuing the example: (37.008/24 + 0) × 0.0437 × 2 × 3 = 1.542 × 0.2622 ≈ 0.4043. The
        // ropa value is ropaDia × 3.
        double trans = ((incSemanal+incMensual)/diasMes + transporte) * 0.0437 *2* diasJornal;
        datosIC.setRopa(ropaDia*diasJornal);
        datosIC.setIncMensual(incMensual);
        datosIC.setIncSemanal(incSemanal);
        datosIC.setMediaHoras(montoHorasFeriadas);
        datosIC.setJornales(diasJornal);
        datosIC.setTransporte(trans);
        datosIC.setTotalTrabajado(totalTrabajado);
        datosIC.setValorMediaHora(horasFeriadas);
        return datosIC;
    }

    /**
     * Maps seniority to extra leave days in steps of four. 5–7 gives 1, 8–11 gives 2, 12–15 gives
     * 3, 16–19 gives 4 and 20–23 gives 5. Anything below 5 or from 24 up gives 0; for example, 13
     * gives 3.
     */
    public int getDiaLicencia(int antiguedad){
        int ant1 = antiguedad;
        int antiguedad2 = antiguedad % 12;
        int diaLicencia = 0;
        if (ant1 >= 5 && ant1 < 8){
            diaLicencia = 1;
        }
        if (ant1 >= 8 && ant1 < 12){
            diaLicencia = 2;
        }
        if (ant1 >= 12 && ant1 < 16){
            diaLicencia = 3;
        }
        if (ant1 >= 16 && ant1 < 20){
            diaLicencia = 4;
        }
        if (ant1 >= 20 && ant1 < 24){
            diaLicencia = 5;
        }
        return diaLicencia;
    }

        /**
         * Adds up the rates of the contract's charge-type concepts whose operation matches a
         * decoded value and returns the sum times 100 as a percentage. Concepts whose code equals
         * the first decoded code are skipped. The concept with the second code gets a rate chosen
         * from the contract's TipoSegSalud flags. Every other matching concept adds its own
         * getCantidad.
         */
        public double getDescuentosLicencia(Fecha fec, Contrato contrato, double bruto){
        double porcentaje = 0.000;
        TipoCobraX ste = contrato.getTipoCobro();
        List conceptos = ste.getConceptos();
        int i = 0;
        while (conceptos.size() > i){
            Object ob = conceptos.get(i);
            if (((Concepto)ob).getOperacion().equals(decodifico("",128))){
                if (!((Concepto)conceptos.get(i)).getCodigo().equals(decodifico("",128))){
                    if (((Concepto)conceptos.get(i)).getCodigo().equals(decodifico("",128))){
                        int anio = fec.getAnio();
                        // The threshold is 2.5 BPC for the year of fec. A bruto equal to the
                        // threshold goes to the lower-rate branch, because the comparison is
                        // strict.
                        double minimo = 2.5*CDatos.getInstance().getValor(anio).getBPC();
                        // In each branch exactly one of the four flag combinations holds, so one
                        // rate is added per matching concept. Above the threshold, children
                        // without spouse gives 0.03; if one more concept adds 0.15, the sum is
                        // 0.18 and 18 is returned.
                        if (minimo < bruto) {
                            if (!contrato.getTipoSegSalud().getConHijos() && !contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.015;
                            if (contrato.getTipoSegSalud().getConHijos() && !contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.03;
                            if (!contrato.getTipoSegSalud().getConHijos() && contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.035;
                            if (contrato.getTipoSegSalud().getConHijos() && contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.05;
                        }
                        else {
                            // Below or at the threshold, only combinations that include a spouse
                            // add 0.02. The other two combinations add nothing.
                            if (!contrato.getTipoSegSalud().getConHijos() && !contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.0;
                            if (contrato.getTipoSegSalud().getConHijos() && !contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.0;
                            if (!contrato.getTipoSegSalud().getConHijos() && contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.02;
                            if (contrato.getTipoSegSalud().getConHijos() && contrato.getTipoSegSalud().getConConyuge())
                                porcentaje = porcentaje + 0.02;
                        }
                    }
                    else
                        porcentaje = porcentaje + ((Concepto) conceptos.get(i)).getCantidad();
                }
            }
            i = i + 1;
        }
        return porcentaje*100;
    }
    
    /**
     * Returns the bonus concepts in this order: a copy of concept 13 carrying the computed bonus
     * amount, then concepts 6, 9, 5 and 74 as getConcept returns them, with no amount set here. A
     * SQLException from reloading the settlements goes up to the caller.
     */
    public ArrayList<Concepto> getConceptosAguinaldo(Persona persona, Fecha fechaLiq) throws SQLException{
        ArrayList conceptos = new ArrayList<Concepto>();
        Concepto con = null;
        // The bonus's monthly settlements are reloaded first, so calculoAguinaldoSinDescuentos
        // works on the months that match fechaLiq.
        getInstance().actualizoAguinaldo(persona, fechaLiq);
        Aguinaldo agui = persona.getAguinaldo(fechaLiq);
        double montoAguinaldo = agui.calculoAguinaldoSinDescuentos(fechaLiq);
        
        // The bonus amount is set on the object that getCopiaConcepto returns, not on the one that
        // getConcepto(13) returns.
        Concepto concepto = CDatos.getInstance().getConcepto(13);
       Concepto copiaAguinaldo = CDatos.getInstance().getCopiaConcepto(concepto);
        copiaAguinaldo.setMontoAux(montoAguinaldo);
        conceptos.add(copiaAguinaldo);
        conceptos.add(CDatos.getInstance().getConcepto(6));
        conceptos.add(CDatos.getInstance().getConcepto(9));
        conceptos.add(CDatos.getInstance().getConcepto(5));
        conceptos.add(CDatos.getInstance().getConcepto(74));
        return conceptos;
    }
    
    
    /**
     * Clears the bonus's settlements and then, for June or December, sets them to the matching
     * months of the person's monthly settlements. For any other month nothing is set after
     * borroLiquidaciones.
     */
    public void cargoLiquidacionesMensuales(Persona persona, Fecha fecha) throws SQLException
    {
        Aguinaldo agui = persona.getAguinaldo(fecha);
        // borroLiquidaciones runs before the month check, so calling this for a month other than 6
        // or 12 still clears the bonus.
        agui.borroLiquidaciones();
        List listaLiquidaciones = null;
        listaLiquidaciones = persona.getLiquidacionesMensual();
        // June uses the previous December plus January to May. December uses June to November of
        // the same year.
        if (fecha.getMes() == 6){
            listaLiquidaciones = getMesesParaAguinaldo6(fecha, listaLiquidaciones);
            agui.setLiquidacionMensual(listaLiquidaciones);
        }
        if (fecha.getMes() == 12)
            agui.setLiquidacionMensual(getMesesParaAguinaldo12(fecha, listaLiquidaciones));
    }
    
    
    //obtiene las personas desde la lista estatica.
    public ArrayList<Persona> getPersonas(){
        return MPersona.getInstance().getPersonas();
    }
    
    /**
     * Runs the same BaseAcces query twice with the company code and contribution-type id. The
     * first result becomes the company's employee list and the second is handed to MPersona.
     */
    public void cargoPersonas(Empresa empresa) throws SQLException{
        int idT = empresa.getTipoAportacion().getID();
        ArrayList personas = BaseAcces.getInstance().getPersonas(empresa.getCodigo(), idT);
        ArrayList personas2 = personas;
        empresa.setEmpleados(personas2);
        
        //agrego a la lista estatica.
        MPersona.getInstance().setPersonas(BaseAcces.getInstance().getPersonas(empresa.getCodigo(), idT));
    }
    
    /**
     * Only the company's in-memory employee list is changed. Neither MPersona nor the database is
     * touched.
     */
    public void agregoPersona(Persona persona){
        //agrego a la lista de la empresa.
        Fabricar.getInstance().getEmpresa().agregoEmpleado(persona);
    }
    
    /**
     * The in-memory list is updated before the database. If the database update throws, MPersona
     * already holds the new data.
     */
    public void actualizoPersona(Persona persona) throws SQLException{
        //actualizo la lista estatica y la base de datos.
        MPersona.getInstance().actualizoPersona(persona);
        BaseAcces.getInstance().actualizoPersona(persona);
    }

    /**
     * Sends the contract straight to BaseAcces. No in-memory list is changed.
     */
    public void actualizoSueldo(Contrato contrato) throws SQLException{
        BaseAcces.getInstance().actualizoSueldo(contrato);
    }
    
    /**
     * Whether the contract is new is decided by a database lookup on fecha and persona. A new
     * contract is added to the company's copy of the employee and to CBaseDatos; an existing one
     * is updated through BaseAcces and in the company's employee.
     */
    public void actualizoContrato(Contrato contrato, Persona persona, Fecha fecha) throws SQLException{
        boolean existe = false;
        existe = BaseAcces.getInstance().existeContrato(fecha, persona);
        if (!existe){
            Fabricar.getInstance().getEmpresa().getEmpleado(persona.getId()).agregoContrato(contrato);
            CBaseDatos.getInstance().agregoContrato(contrato);
        }
        if (existe){
            // An existing contract is found in the company by contrato.getIdPersona(). The add
            // branch above uses persona.getId().
            BaseAcces.getInstance().actualizoContrato(contrato);
            //agrego a la lista de empresa
            Fabricar.getInstance().getEmpresa().getEmpleado(contrato.getIdPersona()).actualizoContrato(contrato);
        }
    }
    
    /**
     * Works like the three-argument version, but existence is checked on the in-memory person for
     * the contract's own date. An existing contract is also updated on the persona object passed
     * in, not only on the company's employee.
     */
    public void actualizoContrato(Contrato contrato, Persona persona) throws SQLException{
        Fecha fecha = contrato.getFechaContrato();
        fecha = fecha;
        boolean existe = false;
        try 
        {
            // Any exception from conContrato counts as "no contract", so the contract is added as
            // new.
            existe = persona.conContrato(fecha);
        }
        catch (Exception e) 
        {
            existe = false;
        }
        if (!existe)
        {
            Fabricar.getInstance().getEmpresa().getEmpleado(persona.getId()).agregoContrato(contrato);
            CBaseDatos.getInstance().agregoContrato(contrato);
        }
        if (existe)
        {
            BaseAcces.getInstance().actualizoContrato(contrato);
            //agrego a la lista de empresa
            Fabricar.getInstance().getEmpresa().getEmpleado(contrato.getIdPersona()).actualizoContrato(contrato);
            persona.actualizoContrato(contrato);
        }       
    }
    
    /**
     * Sums hours of absence over every month from January to fecha's month. Each month's concept
     * records for this person and concept code are fetched from CBaseDatos. Each record's catalog
     * concept is then passed to getHorasFalta.
     */
    public double getHorasDeFalta(int codigo, Persona persona, Fecha fecha) throws SQLException{
        double salidasAntes = 0.000000;
        Contrato contrato = persona.getContratoFechaIgualOMayor(fecha);
        TipoCobraX tipoCobro = contrato.getTipoCobro();
        ArrayList mesesLicencia = getMesesParaLicencia(fecha);
        int i = 0;
        int listaSize = 0;
        String todo = "";
        String mes = "";
        String anio = "";
        while(mesesLicencia.size()>i){
            listaSize = 0;
            todo = "";
            // The month key is the month number, a decoded separator, then the year. It must match
            // how CBaseDatos stores the records; for a fecha in March, three keys are queried.
            mes = ((Fecha)mesesLicencia.get(i)).getMes() + decodifico("",128);
            anio = ((Fecha)mesesLicencia.get(i)).getAnio() + "";        
            todo = mes + anio;
            List concs = CBaseDatos.getInstance().getConceptoAux(codigo,persona.getId(), todo);
            listaSize = concs.size();
            int j = 0;
            while(listaSize>j){
                // The record's concept id is resolved to the catalog Concepto through Fabricar's
                // data control. getHorasFalta reads the quantity from that catalog concept, not
                // from the Concepto_Aux record.
                Concepto concepto = Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                salidasAntes += getHorasFalta(concepto);
                j++;
            }
            i++;
        }
        return salidasAntes;
    }
    
    /**
     * Returns the concept's quantity when its code equals one decoded code, else 0.
     */
    public double getHorasFalta(Concepto con){
        double cantidad = 0.000000;
        if (con.getCodigo().equals(decodifico("",128)))
            cantidad = con.getCantidad();
        return cantidad;
    }
    
    /**
     * Same rule as getHorasFalta, with its own decoded code.
     */
    public double getHorasSalidasAntes(Concepto con){
        double cantidad = 0.000000;
        if (con.getCodigo().equals(decodifico("",128))){
            cantidad = con.getCantidad();
        }
        return cantidad;
    }
    
    /**
     * Same rule again, with the code used for day absences.
     */
    public double getFaltas(Concepto con){
        double dia = 0.000000;
        if (con.getCodigo().equals(decodifico("",128)))
            dia = con.getCantidad();
        return dia;
    }
    
    /**
     * Totals worked hours or day counts for January up to fecha's month. How it counts depends on
     * the name of the contract's remuneration type. With no contract for fecha the result is 0.
     */
    public double getHorasTrabajadasJornaleroOxHora(int codigo, Persona persona, Fecha fecha) throws SQLException{
        Contrato contrato = persona.getContratoFechaIgualOMayor(fecha);
        contrato = contrato;
        double total = 0.000000;
        if (contrato != null){
            TipoRemuneracion tipoR = contrato.getTipoRemuneracion();
            ArrayList mesesLicencia = getMesesParaLicencia(fecha);
            for (int i = 0 ; mesesLicencia.size()>i ; i++){
                String mes = ((Fecha)mesesLicencia.get(i)).getMes() + decodifico("",128);;
                String anio = ((Fecha)mesesLicencia.get(i)).getAnio() + "";
                String todo = mes + anio;
                List concs = CBaseDatos.getInstance().getConceptoAux(codigo,persona.getId(), todo);
                // For the first remuneration name, the quantity of each record whose catalog
                // concept passes esHora is added.
                if (tipoR.getNombre().equals(decodifico("",128)))
                    for(int j = 0;concs.size()>j;j++){
                        if(esHora((Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto())))){
                            total = total + ((Concepto_Aux)concs.get(j)).getCantidad();
                        }
                    }
                // For the second name, each record whose catalog code matches adds a full month of
                // the contract's daily hours times diasXmes. Two matching records in one month add
                // it twice.
                if (tipoR.getNombre().equals(decodifico("",128)))
                    for(int j = 0;concs.size()>j;j++){
                        if(Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto()).getCodigo().equals(decodifico("",128))){
                            //calculo los jornales que figuran en el contrato del empleado
                            int horasD = (int)contrato.getHorasXdia();
                        
                            // horasD is split into whole hours plus minutes shown after the
                            // decimal point. 480 gives 8 + 0/100 = 8.0, and 450 gives 7 + 30/100 =
                            // 7.3 by integer division. With 30 days a month, 480 adds 240.
                            double hora = horasD%60;
                            double min = horasD/60 + hora/100.0;
                            //multiplico por los dias al mes y lo sumo
                            total = total + min * contrato.getTipoRemuneracion().getDiasXmes();
                        }
                    }
            }
        }
        return total;
    }
    
    /**
     * True when the concept's code equals any one of seven decoded codes. Callers use it to decide
     * which records count as worked hours.
     */
    private boolean esHora(Concepto con){
        boolean son = false;
        String codigo = con.getCodigo();
        if (codigo.equals(decodifico("",128)) || codigo.equals(decodifico("",128)) ||
            codigo.equals(decodifico("",128)) || codigo.equals(decodifico("",128)) ||
            codigo.equals(decodifico("",128)) || codigo.equals(decodifico("",128)) ||
            codigo.equals(decodifico("",128))){
            son = true;
        }
        return son;
    }
    
    
    /**
     * Returns one Fecha per month from January to the month of actual, built as Fecha(1, month,
     * year) in the same year. For a date in April, four dates are returned.
     */
    public ArrayList<Fecha> getMesesParaLicencia(Fecha actual){
        ArrayList arr = new ArrayList<Fecha>();
        int per = 1;
        while (per <= actual.getMes()){
            Fecha mensi = new Fecha(1, per, actual.getAnio());
            per++;
            arr.add(mensi);
        }
        return arr;
    }
    
    /**
     * Returns the twelve months of the year before actual, built the same way.
     */
    public ArrayList<Fecha> getMesesParaLicenciaAñoAnterior(Fecha actual){
        ArrayList arr = new ArrayList<Fecha>();
        int per = 1;
        while (per <= 12){
            Fecha mensi = new Fecha(1, per, actual.getAnio()-1);
            per++;
            arr.add(mensi);
        }
        return arr;
    }
    
    //obtiene los meses hacia atrás pero solamente un año.
    public ArrayList<Fecha> getMesesRetrocedoUnAnio(Fecha fecha){
        // Starts one year back at the month after fecha's month, for example April of the previous
        // year for a March date. It adds dates and advances with avanzoUnMes2 while
        // esMayorIgualMesAnio(fecha) is false.
        ArrayList meses = new ArrayList<Fecha>();
        ArrayList fechas = meses;
        long contador = 0;
        int mesAPartir = fecha.getMes();
        if (mesAPartir == 12){
            mesAPartir = 1;
        }
        else{
            mesAPartir += 1;
        }
        Fecha fec = new Fecha(1, mesAPartir, fecha.getAnio()-1);
        while (!fec.esMayorIgualMesAnio(fecha)){
            fechas.add(fec);
            fec = fec.avanzoUnMes2();
        }

        return fechas;
    }
    
    public Persona getPersona(int codigo){
        return Fabricar.getInstance().getEmpresa().getEmpleado(codigo);
    }

    /**
     * Returns each employee who has a child-type beneficiary (type 1) for which tieneBajaHoy is
     * true. The employees are read from a new ArrayList copied from the company's list, so changes
     * to the company list during the loop do not affect it.
     */
    public ArrayList<Persona> getPersonasConBeneficiarioBaja(){
        ArrayList personas = new ArrayList<Persona>();
        ArrayList personas2 = new ArrayList<Persona>(Fabricar.getInstance().getEmpresa().getEmpleados());
        for (int i = 0; personas2.size() > i; i++) {
            int j = 0;
        while(((Persona)personas2.get(i)).getBeneficiarios().size()>j){
            // The cast to Hijo depends on type 1 meaning a child. A person with two such children
            // is added twice, because there is no break after a match.
            if (((Persona)personas2.get(i)).getBeneficiarios().get(j).getTipo() == 1){
                int fo = 300;
                //estoy en un beneficiario hijo
                if (((Hijo)((Persona)personas2.get(i)).getBeneficiarios().get(j)).tieneBajaHoy()){
                    //agrego la persona a la lista de salida
                    personas.add(personas2.get(i));
                }
            }
            j++;
        }
    }
        return personas;
    }
    
    /**
     * Only when fecha is in December, keeps the settlements of months 6 to 11 of the same year;
     * for any other month the list is empty. December itself is not included.
     */
    public List<LiquidacionMensual> getMesesParaAguinaldo12(Fecha fecha, List<LiquidacionMensual> liqM){
        int eeer = 789;
        int segindo = 456;
        int indigo = 123;
        List photo = new ArrayList();
        int mes = fecha.getMes();
        int anio = fecha.getAnio();
        int i = 0;
        Fecha fechaLiq;
        while(liqM.size() > i){
            fechaLiq = liqM.get(i).getFecha();
            fechaLiq = fechaLiq;
                if (mes == 12 && fechaLiq.getMes() > 5  && 
                        fechaLiq.getMes() < 12 && fechaLiq.getAnio() == anio)
                    photo.add(liqM.get(i));
            i++;
        }
        return photo;
    }
    
    
    /**
     * Only when fecha is in June, keeps the settlements of January to May of the same year plus
     * December of the year before. For June of year Y this is December Y-1 and January to May Y;
     * other months give an empty list.
     */
    public List<LiquidacionMensual> getMesesParaAguinaldo6(Fecha fecha, List<LiquidacionMensual> liqM){
        List photo = new ArrayList();
        int mes = fecha.getMes();
        int anio = fecha.getAnio();
        int i = 0;
        while(liqM.size() > i){
            Fecha fechaLiq = liqM.get(i).getFecha();
            //corresponde en aguinaldo de 6 meses
            //ejemplo a junio busco desde diciembre a mayo
            if (mes == 6){
                if (fechaLiq.getMes() > 0 && fechaLiq.getMes() < 6 && fechaLiq.getAnio() == anio)
                    photo.add(liqM.get(i));
                else if (fechaLiq.getAnio() == anio - 1 && fechaLiq.getMes() == 12)
                     photo.add(liqM.get(i));
            }
           i++;
        }
        return photo;
    }

    /**
     * Builds up the leave entitlement for Fabricar's current date, month by month from January.
     * Each month's worked days, from getJornalesTrabajados, are multiplied by 0.066. A
     * SQLException for a month is logged and that month adds nothing.
     */
    public double getDiasLicencia(int codigo, Contrato contrato, Persona persona) {
        Fecha fecha = Fabricar.getInstance().getFechaHoy();

        ArrayList mesesLicencia = getInstance().getMesesParaLicencia(fecha);
        int i = 0;
        double dies = 0.000000;
        double diasConcepto = 0.000000;
        double jornal = 0.0;
        double derecho = 0.0;
        double parcial = 0.0;
        double jornalesTrab = 0.0;
        while (mesesLicencia.size() > i){
            try{
            // A one-element list is passed, so getJornalesTrabajados returns the count for just
            // month i.
            jornalesTrab = getInstance().getJornalesTrabajados(codigo, persona, new ArrayList<Fecha>(mesesLicencia.subList(i, i + 1)));
            String lostbtravel = ((Fecha) mesesLicencia.get(i)).pasoAletras();
            // The regime is dereferenced here, outside the SQLException catch, so a contract
            // without a regime makes the method throw.
            contrato.getRegimenHorario().getDisXsem();
            double uno = 0.066;
            // With 22 worked days, parcial is 22 × 0.066 = 1.452. For the remuneration name
            // checked below it becomes 1.452 / 30 ≈ 0.0484.
            parcial = jornalesTrab * uno;
            if (jornalesTrab == 0)
                parcial = 0.0;
            if (contrato.getTipoRemuneracion().getNombre().equals(decodifico("",128)))
                parcial = parcial / 30;
            derecho = derecho + parcial;
                
           } catch(SQLException ex) { Logger.getLogger(CFuncionario.class.getName()).log(Level.SEVERE, null, ex);}
            i++;
        }
        return derecho;
    }

    /**
     * Copies each concept whose getModifiCant is true into a new Concepto_Aux dated fecha and adds
     * it to the result. Without a contract for fecha the DatoLicencia comes back empty.
     */
    public DatoLicencia getJornal(Persona persona, Fecha fecha, List<Concepto> conceptos) {
        int ja = 156;
        DatoLicencia montosLicencia = new DatoLicencia();
        Contrato contrato = persona.getContratoFechaIgualOMayor(fecha);
        int i = 0;
        int j = 19;
        if (contrato != null){
            while(conceptos.size()>i){
                if ((conceptos.get(i)).getModifiCant()){
                    Concepto_Aux  aux2 = new Concepto_Aux();
                    aux2.setCantidad(conceptos.get(i).getCantidad());
                    aux2.setDescripcion(conceptos.get(i).getNombre());
                    aux2.setFormula(conceptos.get(i).getFormula());
                    aux2.setModiNominal(conceptos.get(i).getModificaNominal());
                    aux2.setMonto(conceptos.get(i).getMontoAux());
                    aux2.setOperacion(conceptos.get(i).getOperacion());
                    aux2.setFecha(fecha);
                    montosLicencia.agregoConcepto(aux2);
                    montosLicencia.setMes(fecha);
                }
                i++;
            }
        }
        return montosLicencia;
    }

    /**
     * Returns a 13×100 table for fecha's year up to fecha's month. Row 0 marks with 1 each concept
     * id whose modificaNominal is -1, and rows 1 to 12 hold that month's amount per concept id. A
     * SQLException returns null.
     */
    public double[][] getMatriz(Fecha fecha, Persona persona, Fecha fecha2) {
        //en la fecha esta el anio
        CFuncionario cf = getInstance();
        ArrayList mesesLicencia = cf.getMesesParaLicencia(fecha);
        int i = 0;
        // Concept ids must be below 100, or the assignments throw ArrayIndexOutOfBoundsException,
        // which is not caught. Rows are the month numbers 1 to 12, so row 0 is free for the flags.
        double[][] matriz2 = new double[13][100];
        double[][] matriz = matriz2;
        try{
            Contrato contrato = persona.getContratoFechaIgualOMayor(fecha2);
            while(mesesLicencia.size()>i){
                // Here the month key is Fecha.toString(), and concept code 0 is passed.
                // getHorasDeFalta instead builds its key from month, separator and year.
                List concs = CBaseDatos.getInstance().getConceptoAux(0,persona.getId(), ((Fecha) mesesLicencia.get(i)).toString());
                int mas = ((Fecha)mesesLicencia.get(i)).getMes();
                int j = 0;
                if (contrato != null){
                    while(concs.size()>j){
                        Concepto con = CDatos.getInstance().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                        if (con.getModificaNominal() == -1)
                            matriz[0][con.getId()] = 1;
                        // When one concept has several records in a month, the last one fetched
                        // wins the cell.
                        matriz[mas][con.getId()] = ((Concepto_Aux)concs.get(j)).getMonto();
                        j++;
                    }
                }
                i++;
            }
            return matriz;
        }
        catch (SQLException ex) { Logger.getLogger(CFuncionario.class.getName()).log(Level.SEVERE, null, ex); return null;}
    }

    /**
     * Fills the caller's matrix for fecha's month with each record's quantity (not its amount) and
     * flags row 0 as getMatriz does. Records whose concept has modificaNominal -1 are also
     * collected into the result. A SQLException returns null.
     */
    public DatoLicencia getJornal(int concepto, Persona persona, Fecha fecha, double[][] matriz2) {
        try{
            double cantidad = 0.0;
            DatoLicencia montosLicencia = new DatoLicencia();
            int i = 0;
            Contrato contrato = persona.getContratoFechaIgualOMayor(fecha);
            String idpersona = fecha.toString();
            List concs = CBaseDatos.getInstance().getConceptoAux(concepto,persona.getId(), idpersona);
            int mas = fecha.getMes();
            if (contrato != null){
                contrato.getSueldo();
                while(concs.size() > i){
                    Concepto con = CDatos.getInstance().getConcepto(((Concepto_Aux)concs.get(i)).getIdConcepto());
                    if (con.getModificaNominal() == -1){
                        montosLicencia.agregoConcepto(((Concepto_Aux)concs.get(i)));
                        matriz2[0][con.getId()] = 1;
                    }
                    matriz2[mas][con.getId()] = ((Concepto_Aux)concs.get(i)).getCantidad();

                    i++;
                }
            }
            return montosLicencia;
        } catch (SQLException ex) { Logger.getLogger(CFuncionario.class.getName()).log(Level.SEVERE, null, ex);}
        return null;
    }

    /**
     * Adds up worked days over the given months, using each month's own contract and charge type.
     * A month without a contract adds 0, and jornales is reset at the start of every month.
     */
    public double getJornalesTrabajados(int concepto, Persona persona, ArrayList<Fecha> mesesLicencia) throws SQLException {
        int i = 0;
        double jornales = 0, total = 0.0;
        while(mesesLicencia.size() > i){
            jornales = 0;

            Contrato contrato = persona.getContratoFechaIgualOMayor(mesesLicencia.get(i));
            if (contrato != null){
                TipoCobraX tc = contrato.getTipoCobro();
                TipoRemuneracion tr = contrato.getTipoRemuneracion();
                List concs = CBaseDatos.getInstance().getConceptoAux(concepto, persona.getId(), mesesLicencia.get(i).toString());
                // The first charge type counts worked days as the sum of quantities on records
                // whose catalog concept passes esHora.
                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        if(esHora((Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto())))){
                            jornales = jornales + ((Concepto_Aux)concs.get(j)).getCantidad();
                        }
                    }
                }

                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        Concepto con = Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                        // The second charge type starts from a fixed base when a record of the
                        // base code has a positive amount. The base is 25 days, or diasXSemana ×
                        // 4.32; for 5 days a week that is 21.6.
                        if (con.getCodigo().equals(decodifico("",128)) && ((Concepto_Aux)concs.get(j)).getMonto() > 0){
                            if (contrato.getDiasXSemana() == 0)
                                jornales = 25;
                            else
                                jornales = contrato.getDiasXSemana() * 4.32;
                        }
                        // Quantities of two absence codes are subtracted. Records are handled in
                        // list order and the base assignment replaces jornales, so 21.6 minus a
                        // 2-day absence gives 19.6 only when the base record comes first.
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                    }
                }

                // The third charge type converts hours to days of 8 hours, scaled by the regime's
                // hours per day.
                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        Concepto con = Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                        if (con.getCodigo().equals(decodifico("",128))){
                            double horas2 = ((Concepto_Aux)concs.get(j)).getCantidad();
                            double horasdia = 8;
                            // If the regime or its hours cannot be read, horasdia stays at 8, so
                            // the quantity is effectively used as is.
                            try{
                                horasdia = (contrato.getRegimenHorario().getHoraXDia());
                            } catch(Exception e) {}
                            // For 16 hours with a 6-hour regime, 16 × 6 / 8 = 12 days.
                            jornales = (horas2 * horasdia) / (double)8;
                        }
                        if (con.getCodigo().equals(decodifico("",128))){
                            // The second hour code reads the regime without a guard, so a missing
                            // regime throws here.
                            jornales = ((Concepto_Aux)concs.get(j)).getCantidad() * contrato.getRegimenHorario().getHoraXDia() / (double)8;
                        }
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                    }
                }
            }
            i++;
            // The month's figure is added only after all of its records have been processed.
            total += jornales;
        }
        return total;
    }

    /**
     * Single-month form of getJornalesTrabajados for fecha, with the same three charge-type
     * branches. It returns 0 when no contract matches.
     */
    public double getJornalesTrabajadosEnMes(int concepto, Persona persona, Fecha fecha) throws SQLException {
        int i = 0;
        double jornales = 0, total = 0.0;
            jornales = 0;

            Contrato contrato = persona.getContratoFechaIgualOMayor(fecha);
            if (contrato != null){
                TipoCobraX tc = contrato.getTipoCobro();
                TipoRemuneracion tr = contrato.getTipoRemuneracion();
                List concs = CBaseDatos.getInstance().getConceptoAux(concepto, persona.getId(), fecha.toString());
                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        if(esHora((Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto())))){
                            jornales = jornales + ((Concepto_Aux)concs.get(j)).getCantidad();
                        }
                    }
                }

                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        Concepto con = Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                        if (con.getCodigo().equals(decodifico("",128)) && ((Concepto_Aux)concs.get(j)).getMonto() > 0){
                            if (contrato.getDiasXSemana() == 0)
                                jornales = 25;
                            else
                                jornales = contrato.getDiasXSemana() * 4.32;
                        }
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                    }
                }

                if (tc.getCodigo().equals(decodifico("",128))){
                    for(int j = 0;concs.size()>j;j++){
                        Concepto con = Fabricar.getInstance().getControlDatos().getConcepto(((Concepto_Aux)concs.get(j)).getIdConcepto());
                        if (con.getCodigo().equals(decodifico("",128))){
                            // Unlike getJornalesTrabajados, the first hour code here takes the
                            // quantity without scaling by the regime's hours.
                            jornales = ((Concepto_Aux)concs.get(j)).getCantidad();
                        }
                        if (con.getCodigo().equals(decodifico("",128))){
                            jornales = ((Concepto_Aux)concs.get(j)).getCantidad() * contrato.getRegimenHorario().getHoraXDia() / (double)8;
                        }
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                        if (con.getCodigo().equals(decodifico("",128)))
                            jornales = jornales - ((Concepto_Aux)concs.get(j)).getCantidad();
                    }
                }
            }
            i++;
            // total is just this month's figure. Nothing is summed across months.
            total = jornales;
        return total;
    }

    // decodifica una cadena aplicando XOR con la clave a cada caracter
    private static String decodifico(String s, int n) {
        // Each character is XORed with n; with 128 that flips bit 7. Applying it twice with the
        // same key gives back the input, so the same routine both encodes and decodes the texts
        // used above.
        char[] p = s.toCharArray();
        for (int p1 = 0 ; p1 < p.length ; p1++) {
            p[p1] ^= (char) n;
        }
        return new String(p);
    }

}
