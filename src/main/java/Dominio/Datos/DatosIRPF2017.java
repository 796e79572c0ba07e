/*
 * Computes a person's IRPF for one payroll period from a list of Concepto entries, using bracket
 * bounds that are multiples of the BPC value read for the period's year. The constructor chooses
 * the path by month: month 12 gathers the year's salary history and applies annual brackets, and
 * any other month totals the current concepts and applies monthly brackets. Each path fills shared
 * fields (bracket starts, per-bracket amounts, percentages and Descuento arrays) in a fixed order,
 * and the getters expose them. getIRPF returns the primary tax minus the deductions.
 */
package Dominio.Datos;

import Controladores.CDatos;

import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.Otras;

import Fabrica.Fabricar;

import IRPF.Descuento;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;

/**
 * Implements Irpf; every value is computed once in the constructor, and the public calculo methods
 * and setters can later recompute parts of it from the current totals.
 */
public class DatosIRPF2017 extends Irpf {

    /**
     * Start of each of the eight primary brackets, filled by calculoFranjas or
     * calculoFranjasAnual; index 0 is always 0.
     */
    private double[] franja = new double[8];//INICIO DE CADA FRANJA 
    /**
     * Rate, in percent, applied to the matching entry of franjas; it is rewritten to the same
     * eight rates on both paths.
     */
    private double[] portentajesPrimario = new double[8];//PORCENTAJES DE C/FRANJA PARA EL APORTE OBLIGATORIO
    private double[] portentajesSec = new double[8];
    /**
     * Upper bound of each primary bracket. The monthly path stores 7, 10, 15, 30, 50, 75 and 115
     * times bpc, and the annual path overwrites these with 84, 120, 180, 360, 600, 900 and 1380
     * times bpc, so the field names match only the monthly values.
     */
    private double franja0a7 = 0;
    private double franja7a10 = 0;
    private double franja10a15 = 0;
    private double franja15a30 = 0;
    private double franja30a50 = 0;
    private double franja50a75 = 0;
    private double franja75a115 = 0;
    /**
     * Part of the taxable total that falls inside each bracket; the entries add up to the total
     * being taxed.
     */
    private double[] franjas = new double[8];//MONTO QUE CAE EN CADA FRANJA

    private Persona persona;
    private double bpc;

    /**
     * Extra 6% of the taxable base, computed by calculoSeisPorciento; it stays 0 on the December
     * path.
     */
    private double seisPorciento = 0;
    /**
     * Monthly taxable base. On the December path it is never computed, and totalParaCalculoAnual
     * is used instead.
     */
    private double totalParaCalculo = 0;//calculo con o sin seisPorciento 
    /**
     * Taxable base before otros haberes, the 6%, vacation and multi-employer additions;
     * calculoSeisPorciento reads it, so it must be set first.
     */
    private double totalSinModificaNominal = 0;
    private double irpfPrimario = 0;
    /**
     * Amount that the deduction brackets work on. It is accumulated with +=, never reset inside
     * the totals methods, and also receives the beneficiary cost.
     */
    private double totalDescuento = 0;
    private double irpfDeducciones = 0;

    /**
     * Concepts counted as haberes on the monthly path, in the order they were found.
     */
    private ArrayList<Concepto> listaParaIRPF;

    private Descuento[] franjasDes;
    private Descuento[] franjasHab;

    private Descuento[] franjasDesAnual;
    private Descuento[] franjasHabAnual;

    private Fecha fe;
    /**
     * Sum of up to twelve retentions found in the year's history on the December path; irpfYaPago
     * holds them one by one, in history order.
     */
    private double yaPago = 0;
    private double totalParaCalculoAnual = 0;

    private List<Concepto> liquidaActual;

    private double[] irpfYaPago = new double[12];

    private int moned = 1;
    private double coti = 1;
    private Beneficiario bene;

    boolean tieneMulti = false;

    /**
     * Builds the full result for person p at date fe. Both paths read bpc and persona, so those
     * are set before either branch runs. SQLExceptions from the data layer propagate to the
     * caller.
     */
    public DatosIRPF2017(List<Concepto> conceptos, Persona p, Fecha fe, double coti, int moned) throws SQLException {

        int año = fe.getAnio();
        this.fe = fe;
        // The copy made here is replaced by the assignment after the loop, so liquidaActual ends
        // up referencing the caller's own list.
        liquidaActual = FXCollections.observableArrayList();
        for (int i = 0; conceptos.size() > i; i++) {
            liquidaActual.add(conceptos.get(i));
        }
        liquidaActual = conceptos;
        this.coti = coti;
        this.moned = moned;

        // Any exception from this lookup is swallowed and leaves tieneMulti false.
        // calculoTotalParaCalculo repeats the same query without a catch, so a failure there still
        // reaches the caller.
        try {
            tieneMulti = Fabricar.getInstance().tieneMultiEmpledo(p, fe);
        } catch (Exception e) {

        }
        bpc = CDatos.getInstance().getValor(año).getBPC();
        this.persona = p;
        totalParaCalculo = 0;
        irpfPrimario = 0;
        irpfDeducciones = 0;
        totalSinModificaNominal = 0;
        listaParaIRPF = new ArrayList();
        // The Descuento arrays only get slots here; the objects themselves are created by
        // seteoFranjaDes, which the discount methods call before writing to them.
        this.franjasDes = new Descuento[7];
        this.franjasHab = new Descuento[7];

        this.franjasDesAnual = new Descuento[7];
        this.franjasHabAnual = new Descuento[7];

        yaPago = 0;

        // December uses the yearly totals and annual brackets, and every other month uses the
        // current concepts. On each path the totals must come before the brackets, because the
        // bracket methods read the totals fields.
        if (fe.getMes() == 12) {
            calculoTotalesANUAL();
            calculoFranjasAnual();
            calculoFranjasDescuentoAnual();
        } else {
            calculoTotalParaCalculo(fe);
            // Computed a second time here to store it in the field; totalSinModificaNominal has
            // not changed since calculoTotalParaCalculo, so the value matches the one already
            // added to the base.
            this.seisPorciento = calculoSeisPorciento();
            calculoFranjas();
            calculoFranjasDescuento();
        }

    }

    @Override
    public double getYaPago() {
        return yaPago;
    }

    @Override
    public double[] getIrpfYaPago() {
        return irpfYaPago;
    }

    @Override
    public Fecha getFecha() {
        return fe;
    }

    /**
     * Net tax. For example, with bpc 1000, a base of 12000 gives a primary tax of 600, and a
     * deduction of 200 gives 400.
     */
    @Override
    public double getIRPF() {
        return irpfPrimario - irpfDeducciones;
    }

    /**
     * Creates fresh Descuento objects for slots 0 to 6 of franjasDes, franjasHab and
     * franjasHabAnual, and discards any earlier values. calculoFranjaHaberes and
     * calculoFranjaHaberesAnual dereference these slots, so they fail with a NullPointerException
     * unless this has run first.
     */
    private void seteoFranjaDes() {
        for (int i = 0; i < 7; i++) {
            franjasDes[i] = new Descuento();
            franjasHab[i] = new Descuento();
            franjasHabAnual[i] = new Descuento();
        }

    }

    /**
     * Returns the internal array itself, so changes made by the caller show up in this object.
     */
    @Override
    public Descuento[] getFranjasDes() {
        return this.franjasDes;
    }

    @Override
    public Descuento[] getFranjaHab() {
        return this.franjasHab;
    }

    @Override
    public void setTotalDescuento(double totalDescuento) {
        this.totalDescuento = totalDescuento;

    }

    @Override
    public double getTotalDescuento() {
        return totalDescuento;
    }

    @Override
    public void setTotalparaCalculo(double totalParaCalculo) {
        this.totalParaCalculo = totalParaCalculo;
    }

    @Override
    public double getTotalparaCalculo() {
        return this.totalParaCalculo;
    }

    @Override
    public double[] getPorcentajesPrimario() {
        return portentajesPrimario;
    }

    @Override
    public double[] getPorcentajesDescuento() {
        return portentajesSec;
    }

    @Override
    public double[] getFranjas() {
        return franjas;
    }

    @Override
    public double[] getFranja() {
        return franja;
    }

    @Override
    public double getBPC() {
        return bpc;
    }

    @Override
    public Persona getPersona() {
        return persona;
    }

    @Override
    public double getSeisPorCiento() {
        return seisPorciento;
    }

    /**
     * Splits the current concepts into three groups: haberes that form the taxable base, concepts
     * ignored by code, and everything else counted as deductible. The base is then raised by the
     * 6%, vacation and multi-employer amounts.
     */
    private void calculoTotalParaCalculo(Fecha fe) throws SQLException {

        List<Concepto> ol = this.liquidaActual;
        totalParaCalculo = 0;
        double dip = 0;
        double otrosHaberes = 0;
        // Resets the shared haberes total kept by the CDatos singleton before this period is
        // calculated.
        CDatos.getInstance().setTotalHaberes(0);

        // A concept whose operation matches either value is a haber. Otherwise, a concept whose
        // code matches either of the next two values is skipped, and all remaining concepts add to
        // totalDescuento.
        for (int i = 0; ol.size() > i; i++) {

            if (ol.get(i).getOperacion().equals(descifrar("", 216)) || ol.get(i).getOperacion().equals(descifrar("", 216))) {//CALCULO LOS HABERES DEL EMPLEADO

                double monto = ol.get(i).getMontoAux();

                // Only modificaNominal -1 counts toward the base that decides the 6%. Any other
                // value still reaches the final base through otrosHaberes.
                if (ol.get(i).getModificaNominal() == -1) {//HABERES IMPONIBLEs
                    totalParaCalculo += monto;
                } else {
                    otrosHaberes += monto;
                }

                listaParaIRPF.add(ol.get(i));
            } else if (ol.get(i).getCodigo().equals(descifrar("", 216)) || ol.get(i).getCodigo().equals(descifrar("", 216))) {
            } else {
                // Deductible amounts add onto the field, so calling this method a second time on
                // the same object counts them again.
                totalDescuento += ol.get(i).getMontoAux();
            }

        }
        // Beneficiary amounts count as deductions together with the concepts above.
        totalDescuento += getCostoBeneficiarios();
        // Captured before anything else is added, so the 6% test sees only the taxable haberes.
        totalSinModificaNominal = totalParaCalculo;
        Concepto vacacional = Fabricar.getInstance().getVacacional(fe, persona.getId());
        // Example with bpc 1000, taxable haberes of 12000 and otrosHaberes of 1000: 12000 exceeds
        // 10000, so 720 is added, which gives 13720.
        totalParaCalculo += otrosHaberes + calculoSeisPorciento();

        // Only a vacation concept with id 20 is added. Continuing the example, 500 of vacation
        // brings the base to 14220.
        if (vacacional.getId() == 20) {
            totalParaCalculo += vacacional.getMontoAux();//INCLUIMOS LA VACACION EN EL CALCULO DE IRPF PRIMARIO
        }

        // A person with more than one employer gets 7 bpc added; in the example, 14220 becomes
        // 21220.
        if (Fabricar.getInstance().tieneMultiEmpledo(persona, fe)) {
            totalParaCalculo += bpc * 7;
        }

    }

    /**
     * Returns 6% of totalSinModificaNominal only when it is strictly above 10 bpc, and 0
     * otherwise. With bpc 1000, 12000 gives 720, while 9000 or exactly 10000 give 0.
     */
    private double calculoSeisPorciento() {
        double rosc = bpc * 10;
        double aux = rosc;
        double seisPorciento = 0;
        if (totalSinModificaNominal > aux) {
            seisPorciento = totalSinModificaNominal * 0.06;
        }

        return seisPorciento;
    }

    /**
     * Sets seven annual brackets on franjasHabAnual and splits totalDescuento across them. The
     * bracket that holds the total gets the excess over its start, and every lower bracket gets
     * its full width. Requires seteoFranjaDes to have run first.
     */
    @Override
    public void calculoFranjaHaberesAnual() {
        franjasHabAnual[0].setRango(descifrar("", 216));
        franjasHabAnual[0].setPorcentaje(0);
        franjasHabAnual[0].setDesde(0);
        franjasHabAnual[0].setHasta(84 * bpc);

        franjasHabAnual[1].setRango(descifrar("", 216));
        franjasHabAnual[1].setPorcentaje(10);
        franjasHabAnual[1].setDesde(84 * bpc);
        franjasHabAnual[1].setHasta(120 * bpc);

        franjasHabAnual[2].setRango(descifrar("", 216));
        franjasHabAnual[2].setPorcentaje(15);
        franjasHabAnual[2].setDesde(120 * bpc);
        franjasHabAnual[2].setHasta(180 * bpc);

        franjasHabAnual[3].setRango(descifrar("", 216));
        franjasHabAnual[3].setPorcentaje(20);
        franjasHabAnual[3].setDesde(180 * bpc);
        franjasHabAnual[3].setHasta(600 * bpc);

        franjasHabAnual[4].setRango(descifrar("", 216));
        franjasHabAnual[4].setPorcentaje(22);
        franjasHabAnual[4].setDesde(600 * bpc);
        franjasHabAnual[4].setHasta(900 * bpc);

        franjasHabAnual[5].setRango(descifrar("", 216));
        franjasHabAnual[5].setPorcentaje(25);
        franjasHabAnual[5].setDesde(900 * bpc);
        franjasHabAnual[5].setHasta(1380 * bpc);

        franjasHabAnual[6].setRango(descifrar("", 216));
        franjasHabAnual[6].setPorcentaje(30);
        franjasHabAnual[6].setDesde(1380 * bpc);
        franjasHabAnual[6].setHasta(99999 * bpc);

        // Example with bpc 1000 and totalDescuento 150000: the bracket from 120000 to 180000
        // matches, so slot 2 gets 30000, slot 1 gets 36000 and slot 0 gets 84000.
        if (getTotalDescuento() < franjasHabAnual[0].getHasta()) {
            franjasHabAnual[0].setAplica(getTotalDescuento());
        }

        // All comparisons are strict, so a total exactly on a bracket edge sets no slot in that
        // branch.
        if (getTotalDescuento() > franjasHabAnual[1].getDesde() && getTotalDescuento() < franjasHabAnual[1].getHasta()) {
            franjasHabAnual[1].setAplica(getTotalDescuento() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > franjasHabAnual[2].getDesde() && getTotalDescuento() < franjasHabAnual[2].getHasta()) {
            franjasHabAnual[2].setAplica(getTotalDescuento() - franjasHabAnual[2].getDesde());
            franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > franjasHabAnual[3].getDesde() && getTotalDescuento() < franjasHabAnual[3].getHasta()) {
            franjasHabAnual[3].setAplica(getTotalDescuento() - franjasHabAnual[3].getDesde());
            franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
            franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > franjasHabAnual[4].getDesde() && getTotalDescuento() < franjasHabAnual[4].getHasta()) {
            franjasHabAnual[4].setAplica(getTotalDescuento() - franjasHabAnual[4].getDesde());
            franjasHabAnual[3].setAplica(franjasHabAnual[3].getHasta() - franjasHabAnual[3].getDesde());
            franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
            franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > franjasHabAnual[5].getDesde() && getTotalDescuento() < franjasHabAnual[5].getHasta()) {
            franjasHabAnual[5].setAplica(getTotalDescuento() - franjasHabAnual[5].getDesde());
            franjasHabAnual[4].setAplica(franjasHabAnual[4].getHasta() - franjasHabAnual[4].getDesde());
            franjasHabAnual[3].setAplica(franjasHabAnual[3].getHasta() - franjasHabAnual[3].getDesde());
            franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
            franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }

        // The top bracket has no upper test, so any amount above 1380 bpc lands here.
        if (getTotalDescuento() > franjasHabAnual[6].getDesde()) {
            franjasHabAnual[6].setAplica(getTotalDescuento() - franjasHabAnual[6].getDesde());
            franjasHabAnual[5].setAplica(franjasHabAnual[5].getHasta() - franjasHabAnual[5].getDesde());
            franjasHabAnual[4].setAplica(franjasHabAnual[4].getHasta() - franjasHabAnual[4].getDesde());
            franjasHabAnual[3].setAplica(franjasHabAnual[3].getHasta() - franjasHabAnual[3].getDesde());
            franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
            franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
            franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
        }

    }

    /**
     * Monthly counterpart of calculoFranjaHaberesAnual, with bounds from 7 to 9999 bpc, applied to
     * totalDescuento. It also needs the slots created by seteoFranjaDes, and it reads the widths
     * back through getDesde and getHasta, so each width comes from whatever was last set on that
     * slot.
     */
    @Override
    public void calculoFranjaHaberes() {

        franjasHab[0].setRango(descifrar("", 216));
        franjasHab[0].setPorcentaje(0);
        franjasHab[0].setDesde(0);
        franjasHab[0].setHasta(7 * bpc);

        franjasHab[1].setRango(descifrar("", 216));
        franjasHab[1].setPorcentaje(10);
        franjasHab[1].setDesde(7 * bpc);
        franjasHab[1].setHasta(10 * bpc);

        franjasHab[2].setRango(descifrar("", 216));
        franjasHab[2].setPorcentaje(15);
        franjasHab[2].setDesde(10 * bpc);
        franjasHab[2].setHasta(15 * bpc);

        franjasHab[3].setRango(descifrar("", 216));
        franjasHab[3].setPorcentaje(20);
        franjasHab[3].setDesde(15 * bpc);
        franjasHab[3].setHasta(30 * bpc);

        franjasHab[4].setRango(descifrar("", 216));
        franjasHab[4].setPorcentaje(22);
        franjasHab[4].setDesde(30 * bpc);
        franjasHab[4].setHasta(50 * bpc);

        franjasHab[5].setRango(descifrar("", 216));
        franjasHab[4].setPorcentaje(22);
        franjasHab[4].setDesde(50 * bpc);
        franjasHab[5].setHasta(75 * bpc);

        franjasHab[6].setRango(descifrar("", 216));
        franjasHab[5].setPorcentaje(25);
        franjasHab[5].setDesde(75 * bpc);
        franjasHab[6].setHasta(115 * bpc);

        franjasHab[6].setRango(descifrar("", 216));
        franjasHab[6].setPorcentaje(30);
        franjasHab[6].setDesde(115 * bpc);
        franjasHab[6].setHasta(9999 * bpc);

        // Same cascade as the annual version: the matched bracket gets the excess over its start,
        // and the brackets below it get their full width.
        if (getTotalDescuento() < franjasHab[0].getHasta()) {
            franjasHab[0].setAplica(getTotalDescuento());
        }

        if (getTotalDescuento() > franjasHab[1].getDesde() && getTotalDescuento() < franjasHab[1].getHasta()) {
            franjasHab[1].setAplica(getTotalDescuento() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > franjasHab[2].getDesde() && getTotalDescuento() < franjasHab[2].getHasta()) {
            franjasHab[2].setAplica(getTotalDescuento() - franjasHab[2].getDesde());
            franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > franjasHab[3].getDesde() && getTotalDescuento() < franjasHab[3].getHasta()) {
            franjasHab[3].setAplica(getTotalDescuento() - franjasHab[3].getDesde());
            franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
            franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > franjasHab[4].getDesde() && getTotalDescuento() < franjasHab[4].getHasta()) {
            franjasHab[4].setAplica(getTotalDescuento() - franjasHab[4].getDesde());
            franjasHab[3].setAplica(franjasHab[3].getHasta() - franjasHab[3].getDesde());
            franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
            franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > franjasHab[5].getDesde() && getTotalDescuento() < franjasHab[5].getHasta()) {
            franjasHab[5].setAplica(getTotalDescuento() - franjasHab[5].getDesde());
            franjasHab[4].setAplica(franjasHab[4].getHasta() - franjasHab[4].getDesde());
            franjasHab[3].setAplica(franjasHab[3].getHasta() - franjasHab[3].getDesde());
            franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
            franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }

        if (getTotalDescuento() > franjasHab[6].getDesde()) {
            franjasHab[6].setAplica(getTotalDescuento() - franjasHab[6].getDesde());
            franjasHab[5].setAplica(franjasHab[5].getHasta() - franjasHab[5].getDesde());
            franjasHab[4].setAplica(franjasHab[4].getHasta() - franjasHab[4].getDesde());
            franjasHab[3].setAplica(franjasHab[3].getHasta() - franjasHab[3].getDesde());
            franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
            franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
            franjasHab[0].setAplica(franjasHab[0].getHasta());
        }

    }

    /**
     * Applies two annual deduction rates to totalDescuento: 10% up to 180 bpc and 8% from 180 to
     * 1000 bpc. The result goes into irpfDeducciones. It recreates the Descuento slots first, so
     * earlier values are lost.
     */
    @Override
    public void calculoFranjasDescuentoAnual() {
        seteoFranjaDes();
        this.franjasDes[0].setRango(descifrar("", 216));
        franjasDes[0].setPorcentaje(10);
        franjasDes[0].setDesde(0);
        franjasDes[0].setHasta(180 * bpc);
        this.franjasDes[1].setRango(descifrar("", 216));
        franjasDes[1].setPorcentaje(8);
        franjasDes[1].setDesde(180 * bpc);
        franjasDes[1].setHasta(1000 * bpc);

        // The 10% slot is set only when the total is below 180 bpc. Otherwise it is filled with
        // its full width by the next test.
        if (this.getTotalDescuento() < franjasDes[0].getHasta()) {
            franjasDes[0].setAplica(this.getTotalDescuento());
        }

        // Example with bpc 1000 and totalDescuento 200000: slot 1 gets 20000 and slot 0 gets
        // 180000, giving 18000 + 1600 = 19600 from these two slots.
        if (getTotalDescuento() > franjasDes[1].getDesde() && getTotalDescuento() < franjasDes[1].getHasta()) {

            franjasDes[1].setAplica(getTotalDescuento() - franjasDes[1].getDesde());
            franjasDes[0].setAplica(franjasDes[0].getHasta());
        }

        // Slots 2 to 5 are fresh objects from seteoFranjaDes that this method never sets, so their
        // terms contribute whatever a new Descuento reports.
        irpfDeducciones = (franjasDes[0].getAplica() * (double) franjasDes[0].getPorcentaje() / 100)
                + (franjasDes[1].getAplica() * (double) franjasDes[1].getPorcentaje() / 100)
                + (franjasDes[2].getAplica() * (double) franjasDes[2].getPorcentaje() / 100)
                + (franjasDes[3].getAplica() * (double) franjasDes[3].getPorcentaje() / 100)
                + (franjasDes[4].getAplica() * (double) franjasDes[4].getPorcentaje() / 100)
                + (franjasDes[5].getAplica() * (double) franjasDes[5].getPorcentaje() / 100);

    }

    /**
     * Picks a single monthly deduction rate for all of totalDescuento based on the taxable base,
     * not on the deductions. A base under 15 bpc gives 10%, and a base over 15 bpc gives 8%. It
     * needs totalParaCalculo to be computed first.
     */
    @Override
    public void calculoFranjasDescuento() {

        seteoFranjaDes();
        this.franjasDes[0].setRango(descifrar("", 216));
        franjasDes[0].setPorcentaje(10);
        franjasDes[0].setDesde(0);
        franjasDes[0].setHasta(15 * bpc);

        franjasDes[1].setRango(descifrar("", 216));
        franjasDes[1].setPorcentaje(8);
        franjasDes[1].setDesde(15 * bpc);
        franjasDes[1].setHasta(100000000);

        totalDescuento = getTotalDescuento();

        // Example with bpc 1000, a base of 12000 and deductions of 2000: the 10% slot is used and
        // records 200.
        if (totalParaCalculo < franjasDes[0].getHasta()) {
            franjasDes[0].setAplica(getTotalDescuento());
            franjasDes[0].setIRPFDes(getTotalDescuento() * 0.10);
        }

        // Both tests are strict, so a base exactly equal to 15 bpc sets neither slot.
        if (totalParaCalculo > franjasDes[0].getHasta()) {
            franjasDes[1].setAplica(getTotalDescuento());
            franjasDes[1].setIRPFDes(getTotalDescuento() * 0.08);
        }

        double aux = 0;

        // Adds the two recorded amounts; the slot that was not chosen still holds what a new
        // Descuento reports.
        irpfDeducciones = franjasDes[0].getIRPFDes() + franjasDes[1].getIRPFDes();

    }

    /**
     * Splits totalParaCalculo over the eight monthly brackets and sums each part times its rate
     * into irpfPrimario.
     */
    private <T> void calculoFranjas() {

        // The loop clears indices 0 to 6 only; index 7 of each array is set again below or left
        // from a previous call.
        for (int i = 0; i < 7; i++) {
            franjas[i] = 0;
            portentajesPrimario[i] = 0;
            portentajesSec[i] = 0;
        }
        // Upper bounds are 7, 10, 15, 30, 50, 75 and 115 times bpc, and they also become franja[1]
        // to franja[7].
        franja0a7 = 7 * bpc;
        franja7a10 = 10 * bpc;
        franja10a15 = 15 * bpc;
        franja15a30 = 30 * bpc;
        franja30a50 = 50 * bpc;
        franja50a75 = 75 * bpc;
        franja75a115 = 115 * bpc;
        franja[0] = 0;
        franja[1] = franja0a7;
        franja[2] = franja7a10;
        franja[3] = franja10a15;
        franja[4] = franja15a30;
        franja[5] = franja30a50;
        franja[6] = franja50a75;
        franja[7] = franja75a115;
        portentajesPrimario[0] = 0;
        portentajesPrimario[1] = 10;
        portentajesPrimario[2] = 15;
        portentajesPrimario[3] = 24;
        portentajesPrimario[4] = 25;
        portentajesPrimario[5] = 27;
        portentajesPrimario[6] = 31;
        portentajesPrimario[7] = 36;

        // Each branch handles one bracket. It fills the matched bracket with the excess over its
        // start and the lower brackets with their full width. All tests are strict, so a base
        // exactly on a bound matches no branch.
        if (totalParaCalculo < franja0a7) {
            this.franjas[0] = totalParaCalculo;
        }

        // Example with bpc 1000 and a base of 12000: the 10000 to 15000 branch below sets 7000,
        // 3000 and 2000.
        if (totalParaCalculo < franja7a10 && totalParaCalculo > franja0a7) {
            this.franjas[1] = totalParaCalculo - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculo < franja10a15 && totalParaCalculo > franja7a10) {
            this.franjas[2] = totalParaCalculo - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculo < franja15a30 && totalParaCalculo > franja10a15) {
            this.franjas[3] = totalParaCalculo - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculo < franja30a50 && totalParaCalculo > franja15a30) {
            this.franjas[4] = totalParaCalculo - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculo < franja50a75 && totalParaCalculo > franja30a50) {
            this.franjas[5] = totalParaCalculo - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculo < franja75a115 && totalParaCalculo > franja50a75) {
            this.franjas[6] = totalParaCalculo - franja50a75;
            this.franjas[5] = franja50a75 - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }

        // Above 115 bpc, the remainder goes to the open top bracket, which is taxed at 36%.
        if (totalParaCalculo > franja75a115) {
            this.franjas[7] = totalParaCalculo - franja75a115;
            this.franjas[6] = franja75a115 - franja50a75;
            this.franjas[5] = franja50a75 - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }

        // Continuing the example: 7000 × 0% + 3000 × 10% + 2000 × 15% gives 0 + 300 + 300 = 600.
        irpfPrimario = (franjas[0] * portentajesPrimario[0] / 100)
                + (franjas[1] * portentajesPrimario[1] / 100)
                + (franjas[2] * portentajesPrimario[2] / 100)
                + (franjas[3] * portentajesPrimario[3] / 100)
                + (franjas[4] * portentajesPrimario[4] / 100)
                + (franjas[5] * portentajesPrimario[5] / 100)
                + (franjas[6] * portentajesPrimario[6] / 100)
                + (franjas[7] * portentajesPrimario[7] / 100);

    }

    /**
     * Returns the value from the last bracket calculation; after the December path it holds 84 bpc
     * rather than 7 bpc.
     */
    @Override
    public double getFranja0a7() {
        return franja0a7;
    }

    @Override
    public double getFranja7a10() {
        return franja7a10;
    }

    @Override
    public double getFranja10a15() {
        return franja10a15;
    }

    @Override
    public double getFranja15a30() {
        return franja15a30;
    }

    @Override
    public double getFranja30a50() {
        return franja30a50;
    }

    @Override
    public double getFranja50a75() {
        return franja50a75;
    }

    @Override
    public double getFranja75a115() {
        return franja75a115;
    }

    /**
     * Adds the IRPF amount of each beneficiary that is not deregistered (getDadoBaja() == 0). Type
     * 1 is read as Hijo, type 2 as Otras with the period's year, and any other type adds nothing.
     * The casts throw ClassCastException if an object's type code does not match its class.
     */
    private double getCostoBeneficiarios() throws SQLException {
        double res = 0;//resultado

        ArrayList<Beneficiario> familiares = persona.getBeneficiarios();

        for (int i = 0; familiares.size() > i; i++) {
            int tipo = familiares.get(i).getTipo();
            if (tipo == 1) {
                double SUBasg = 0;
                Hijo f = (Hijo) familiares.get(i);
                if (f.getDadoBaja() == 0) {
                    SUBasg = f.getMontoIRPF(bpc);
                }
                res += SUBasg;
            }
            if (tipo == 2) {
                double SUBasg = 0;
                Otras c = (Otras) familiares.get(i);
                if (c.getDadoBaja() == 0) {
                    SUBasg = c.getMontoIRPF(bpc, fe.getAnio());
                }
                res += SUBasg;
            }

        }
        return res;
    }

    /**
     * Flattens every month of the person's salary history up to fecha, for the current company,
     * into a single list wrapped in a new LiquidacionMensual. Concepts with id 22 are left out,
     * and repeated ids across months are kept as separate entries.
     */
    @Override
    public LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) throws SQLException {
        List<Concepto> lc = FXCollections.observableArrayList();

        LiquidacionMensual lmRes = new LiquidacionMensual();

        List<LiquidacionMensual> total = Fabricar.getInstance().getHistorialSueldo(persona.getId(), Fabricar.getInstance().getEmpresa().getCodigo(), fecha);

        for (int i = 0; total.size() > i; i++) {
            List<Concepto> juli = total.get(i).getConceptos();
            for (int s = 0; juli.size() > s; s++) {
                if (juli.get(s).getId() == 22) {

                } else {
                    lc.add(juli.get(s));
                }
            }

        }

        lmRes.setConceptos(lc);
        return lmRes;
    }

    /**
     * Linear search that returns the first concept with the given id, or null if there is none;
     * the flag stops the loop at the first match.
     */
    private Concepto getConcepto(ArrayList<Concepto> liquidacionAnual, int id) {
        Concepto res = null;
        boolean s = false;
        for (int i = 0; liquidacionAnual.size() > i && s == false; i++) {

            if (liquidacionAnual.get(i).getId() == id) {
                s = true;
                res = liquidacionAnual.get(i);
            }

        }
        return res;
    }

    /**
     * Merges entries that share an id, keeping first-seen order. The first occurrence stays in the
     * result and later amounts are added to its montoAux, so the caller's Concept objects are
     * modified. For example, ids 5 (100), 7 (50), 5 (30) become 5 (130) and 7 (50). Calls with a
     * List-typed argument resolve to the overload below instead.
     */
    public ArrayList<Concepto> ordenoConceptosIRPFanual(ArrayList<Concepto> porOrdenar) {
        ArrayList<Concepto> listaOrdenada = new ArrayList();

        for (int i = 0; porOrdenar.size() > i; i++) {
            Concepto aux = porOrdenar.get(i);
            Concepto aux2 = getConcepto(listaOrdenada, aux.getId());

            if (aux2 != null) {
                aux2.setMontoAux(aux2.getMontoAux() + porOrdenar.get(i).getMontoAux());
            } else {
                listaOrdenada.add(porOrdenar.get(i));
            }
        }

        return listaOrdenada;
    }

    @Override
    public double[] getPortentajesPrimario() {
        return portentajesPrimario;
    }

    @Override
    public double getSeisPorciento() {
        return this.seisPorciento;
    }

    @Override
    public double getTotalParaCalculo() {
        return totalParaCalculo;
    }

    /**
     * Annual taxable base, set only on the December path by calculoTotalesANUAL.
     */
    @Override
    public double getTotalParaCalculoAnual() {
        return totalParaCalculoAnual;
    }

    /**
     * Annual counterpart of calculoFranjas: the same eight rates, with bounds at 84, 120, 180,
     * 360, 600, 900 and 1380 times bpc, applied to totalParaCalculoAnual. Its result replaces
     * irpfPrimario.
     */
    @Override
    public void calculoFranjasAnual() {

        for (int i = 0; i < 7; i++) {
            franjas[i] = 0;
            portentajesPrimario[i] = 0;
            portentajesSec[i] = 0;
        }
        franja0a7 = 84 * bpc;
        franja7a10 = 120 * bpc;
        franja10a15 = 180 * bpc;
        franja15a30 = 360 * bpc;
        franja30a50 = 600 * bpc;
        franja50a75 = 900 * bpc;
        franja75a115 = 1380 * bpc;
        franja[0] = 0;
        franja[1] = franja0a7;
        franja[2] = franja7a10;
        franja[3] = franja10a15;
        franja[4] = franja15a30;
        franja[5] = franja30a50;
        franja[6] = franja50a75;
        franja[7] = franja75a115;

        portentajesPrimario[0] = 0;
        portentajesPrimario[1] = 10;
        portentajesPrimario[2] = 15;
        portentajesPrimario[3] = 24;
        portentajesPrimario[4] = 25;
        portentajesPrimario[5] = 27;
        portentajesPrimario[6] = 31;
        portentajesPrimario[7] = 36;

        // Example with bpc 1000 and an annual base of 150000: the 120000 to 180000 branch sets
        // 84000, 36000 and 30000, giving 3600 + 4500 = 8100.
        if (totalParaCalculoAnual < franja0a7) {
            this.franjas[0] = totalParaCalculoAnual;
        }

        if (totalParaCalculoAnual < franja7a10 && totalParaCalculoAnual > franja0a7) {
            this.franjas[1] = totalParaCalculoAnual - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculoAnual < franja10a15 && totalParaCalculoAnual > franja7a10) {
            this.franjas[2] = totalParaCalculoAnual - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculoAnual < franja15a30 && totalParaCalculoAnual > franja10a15) {
            this.franjas[3] = totalParaCalculoAnual - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }

        if (totalParaCalculoAnual < franja30a50 && totalParaCalculoAnual > franja15a30) {
            this.franjas[4] = totalParaCalculoAnual - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculoAnual < franja50a75 && totalParaCalculoAnual > franja30a50) {
            this.franjas[5] = totalParaCalculoAnual - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }
        if (totalParaCalculoAnual < franja75a115 && totalParaCalculoAnual > franja50a75) {
            this.franjas[6] = totalParaCalculoAnual - franja50a75;
            this.franjas[5] = franja50a75 - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }

        if (totalParaCalculoAnual > franja75a115) {
            this.franjas[7] = totalParaCalculoAnual - franja75a115;
            this.franjas[6] = franja75a115 - franja50a75;
            this.franjas[5] = franja50a75 - franja30a50;
            this.franjas[4] = franja30a50 - franja15a30;
            this.franjas[3] = franja15a30 - franja10a15;
            this.franjas[2] = franja10a15 - franja7a10;
            this.franjas[1] = franja7a10 - franja0a7;
            this.franjas[0] = franja0a7;
        }

        irpfPrimario = (franjas[0] * portentajesPrimario[0] / 100)
                + (franjas[1] * portentajesPrimario[1] / 100)
                + (franjas[2] * portentajesPrimario[2] / 100)
                + (franjas[3] * portentajesPrimario[3] / 100)
                + (franjas[4] * portentajesPrimario[4] / 100)
                + (franjas[5] * portentajesPrimario[5] / 100)
                + (franjas[6] * portentajesPrimario[6] / 100)
                + (franjas[7] * portentajesPrimario[7] / 100);
    }

    @Override
    public double getIrpfPrimario() {
        return this.irpfPrimario;
    }

    /**
     * Scans the whole year's history once. Concepts whose operation matches are split into
     * deductions and retentions, and all other concepts feed the taxable base according to
     * modificaNominal.
     */
    private <T> void calculoTotalesANUAL() throws SQLException {
        LiquidacionMensual lm = this.getConceptosParaIRPFAnual(fe);

        double hab = 0;
        double ret1 = 0;

        double retBen = 0;
        int cont = 0;
        List<Concepto> al = lm.getConceptos();
        for (int i = 0; al.size() > i; i++) {

            double m = al.get(i).getMontoAux();
            if (al.get(i).getOperacion().equals(descifrar("", 216))) {
                // The two tests compare the code with the same value, so each matching concept is
                // either a deduction or a retention, never both.
                if (!al.get(i).getCodigo().equals(descifrar("", 216))) {
                    totalDescuento += m;
                }
                if (al.get(i).getCodigo().equals(descifrar("", 216))) {//IRPF YA RETENIDO EN EL AÑO
                    ret1 = ret1 + m;
                    // Only the first twelve retentions are stored and summed into yaPago, which
                    // keeps irpfYaPago in bounds; later ones just advance the counter.
                    if (cont < 12) {
                        irpfYaPago[cont] = m;
                        yaPago += m;
                    }
                    cont++;
                }
            } else {
                // modificaNominal -1 and 0 both count toward the base, and any other value leaves
                // the concept out of the annual total.
                if (al.get(i).getModificaNominal() == -1) {
                    hab = hab + m;
                }
                if (al.get(i).getModificaNominal() == 0) {
                    retBen = retBen + m;
                }

            }
        }

        totalParaCalculoAnual = hab + retBen;
        // Beneficiary amounts are added after the scan, the same way as on the monthly path.
        totalDescuento += getCostoBeneficiarios();
    }

    /**
     * Always throws. Java picks this overload only when the argument's static type is List, while
     * an ArrayList argument goes to the merging version above.
     */
    @Override
    public List<Concepto> ordenoConceptosIRPFanual(List<Concepto> craneo) {
        throw new UnsupportedOperationException(descifrar("", 216));
    }

    //APLICA XOR CON LA CLAVE A CADA CARACTER DEL TEXTO
    private static String descifrar(String texto, int clave) {
        // XOR with the same key is its own inverse, so applying this twice with one key returns
        // the original text; the cast keeps each result within char range.
        char[] cs = texto.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) (cs[i] ^ clave);
        }
        return new String(cs);
    }
}
