/*
 * Computes a person's IRPF withholding for one month from payroll concepts and band cutoffs
 * expressed as multiples of the year's BPC. The constructor chooses between two paths. In December
 * it runs the annual path: calculoTotalesANUAL, then calculoFranjasAnual, then
 * calculoFranjasDescuentoAnual. In other months it runs the monthly path: calculoTotalParaCalculo,
 * then calculoSeisPorciento, then calculoFranjas, then calculoFranjasDescuento. Each step reads
 * fields written by the step before it, such as totalParaCalculo, totalDescuento, vacacional and
 * the Descuento arrays. The resulting irpfPrimario and irpfDeducciones are combined by getIRPF.
 * Getters expose the intermediate bands, percentages and already-paid amounts to callers.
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;

/**
 * Holds the inputs and every intermediate result of one IRPF calculation, so each instance is tied
 * to one person and one date. The getters are only meaningful after the constructor has run the
 * path for that date.
 */
public class DatosIRPF2023 extends Irpf {

    /**
     * Band cutoffs, with index 0 at 0 and indexes 1 to 7 copying franja0a7 through franja75a115;
     * refilled by calculoFranjas or calculoFranjasAnual.
     */
    private double[] franja = new double[8];
    /**
     * Primary rate, in percent, for each band in franjas; the same eight rates are used by the
     * monthly and the annual path.
     */
    private double[] portentajesPrimario = new double[8];
    private double[] portentajesSec = new double[8];
    /**
     * Upper cutoff of the first band; this and the six fields below hold monthly multiples of bpc
     * outside December and annual multiples in December, because both paths write the same fields.
     */
    private double franja0a7 = 0.0d;
    private double franja7a10 = 0.0d;
    private double franja10a15 = 0.0d;
    private double franja15a30 = 0.0d;
    private double franja30a50 = 0.0d;
    private double franja50a75 = 0.0d;
    private double franja75a115 = 0.0d;
    /**
     * Portion of the taxable total falling inside each band; irpfPrimario is the sum of each
     * portion times its rate.
     */
    private double[] franjas = new double[8];
    private Persona persona;
    /**
     * Base amount of which every band boundary is a multiple; read once from CDatos for the year
     * of the date given to the constructor.
     */
    private double bpc;
    /**
     * Extra 6% added to the monthly taxable total; stays 0 on the December path.
     */
    private double seisPorciento = 0.0d;
    /**
     * Monthly taxable total after calculoTotalParaCalculo has added temporary concepts, the 6%,
     * vacation pay and the multi-employment amount.
     */
    private double totalParaCalculo = 0.0d;
    /**
     * Snapshot of the -1 (modificaNominal) concepts alone, taken before the additions; it is the
     * base for the 6% check.
     */
    private double totalSinModificaNominal = 0.0d;
    private double irpfPrimario = 0.0d;
    /**
     * Sum of deduction concepts plus beneficiary costs; it is the base on which the 14% / 8%
     * deduction rates are applied.
     */
    private double totalDescuento = 0.0d;
    /**
     * Deduction that getIRPF subtracts from irpfPrimario; written by calculoFranjasDescuento or by
     * calculoFranjasDescuentoAnual.
     */
    private double irpfDeducciones = 0.0d;
    private ArrayList<Concepto> listaParaIRPF;
    /**
     * Seven-element arrays whose slots stay null until seteoFranjaDes fills them; any method that
     * calls setters on them needs that call first.
     */
    private Descuento[] franjasDes;
    private Descuento[] franjasHab;
    private Descuento[] franjasDesAnual;
    private Descuento[] franjasHabAnual;
    private Fecha fe;
    /**
     * Sum of up to twelve already-withheld amounts found in the yearly history by
     * calculoTotalesANUAL; it stays 0 outside December.
     */
    private double yaPago = 0.0d;
    private double totalParaCalculoAnual = 0.0d;
    /**
     * Concepts of the current liquidation after the constructor's code filter;
     * calculoTotalParaCalculo reads only this list.
     */
    private List<Concepto> liquidaActual;
    /**
     * Individual already-withheld amounts in history order; slots beyond the number found keep 0.
     */
    private double[] irpfYaPago = new double[12];
    private int moned = 1;
    private double coti = 1.0d;
    private Beneficiario bene;
    /**
     * True when Fabricar reports multi-employment; it stays false if that lookup throws in the
     * constructor.
     */
    boolean tieneMulti = false;
    /**
     * Vacation concept loaded in calculoTotalParaCalculo; calculoFranjasDescuento reads it, so it
     * must be set before that method runs.
     */
    private Concepto vacacional;

    /**
     * Loads the monthly liquidation for the period and date, and appends to liquidaActual those
     * concepts whose operation matches the compared string and whose modificaNominal is -1. On
     * SQLException the error is logged and liquidaActual keeps whatever was appended before the
     * failure.
     */
    private void agregoConceptosSueldos(int periodo, Fecha fecha) {
        LiquidacionMensual liq;
        try {
            liq = Fabricar.getInstance().getLiquidacionMensual(periodo, fecha, 0);
            List dev = liq.getConceptos();
            int i = 0;
            while (dev.size() > i) {
                // Both conditions must hold: a matching operation alone, or modificaNominal -1
                // alone, does not add the concept.
                if (((Concepto) dev.get(i)).getOperacion().equals(aplicarXor("", 94)) && ((Concepto) dev.get(i)).getModificaNominal() == -1) {
                    liquidaActual.add((Concepto) dev.get(i));
                }
                i++;
            }
        } catch (SQLException ex) {
            Logger.getLogger(DatosIRPF2023.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Crea los datos para el cálculo del IRPF de la persona en la fecha dada.
     * En diciembre el cálculo se hace de forma anual; el resto de los meses,
     * sobre la liquidación del mes.
     */
    public DatosIRPF2023(List<Concepto> list, Persona persona, Fecha fe, double coti, int moned) throws SQLException {
        // The year picks the BPC value; the month decides between the annual and the monthly path
        // further down.
        int anio = fe.getAnio();
        this.fe = fe;
        // Copies every concept except those whose code matches the excluded string; the caller's
        // list is not modified, only its elements are shared.
        liquidaActual = new ArrayList<>();
        for (int i = 0; list.size() > i; i++) {
            if (!list.get(i).getCodigo().equals(aplicarXor("", 94))) {
                liquidaActual.add(list.get(i));
            }
        }
        this.coti = coti;
        this.moned = moned;
        // Any exception from the multi-employment lookup is swallowed and construction continues
        // with tieneMulti false; calculoTotalParaCalculo repeats the same query on its own.
        try {
            tieneMulti = Fabricar.getInstance().tieneMultiEmpledo(persona, this.fe);
        } catch (Exception exc) {
        }
        bpc = CDatos.getInstance().getValor(anio).getBPC();
        this.persona = persona;
        // Explicit resets keep every total at zero before the chosen path starts accumulating into
        // it.
        totalParaCalculo = 0.0d;
        irpfPrimario = 0.0d;
        irpfDeducciones = 0.0d;
        totalSinModificaNominal = 0.0d;
        listaParaIRPF = new ArrayList<>();
        // Each array gets seven null slots; seteoFranjaDes, called inside the discount methods,
        // replaces them with fresh Descuento objects.
        franjasDes = new Descuento[7];
        franjasHab = new Descuento[7];
        franjasDesAnual = new Descuento[7];
        franjasHabAnual = new Descuento[7];
        yaPago = 0.0d;
        // The annual path taxes the whole year's history at once using twelve-times-larger
        // cutoffs, so seisPorciento and vacacional are not computed there.
        if (fe.getMes() == 12) {    // EL CÁLCULO SE REALIZA DE UNA FORMA ANUAL
            calculoTotalesANUAL();
            calculoFranjasAnual();
            calculoFranjasDescuentoAnual();
        } else {
            // This must come first because it sets totalSinModificaNominal, totalParaCalculo,
            // totalDescuento and vacacional, which the next three calls read.
            calculoTotalParaCalculo(fe);  // TOTAL MES EN EL QUE ESTAMOS
            // Recomputes the 6% from the same snapshot already used inside
            // calculoTotalParaCalculo, so the stored value matches what was added to the total.
            seisPorciento = calculoSeisPorciento();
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
     * Net withholding as primary tax minus deductions, with no clamp at zero. For example,
     * irpfPrimario 600 and irpfDeducciones 1400 return -800.
     */
    @Override
    public double getIRPF() {
        return this.irpfPrimario - this.irpfDeducciones;
    }

    /**
     * Puts new Descuento objects into slots 0 to 6 of franjasDes, franjasHab and franjasHabAnual,
     * discarding any earlier aplica or IRPFDes values. Calling it again mid-calculation therefore
     * wipes band results.
     */
    private void seteoFranjaDes() {
        for (int i = 0; i < 7; i++) {
            this.franjasDes[i] = new Descuento();
            this.franjasHab[i] = new Descuento();
            this.franjasHabAnual[i] = new Descuento();
        }
    }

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
        return this.totalDescuento;
    }

    @Override
    public void setTotalparaCalculo(double total) {
        this.totalParaCalculo = total;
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
        int bbvv = 590;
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
        return this.bpc;
    }

    @Override
    public Persona getPersona() {
        return this.persona;
    }

    @Override
    public double getSeisPorCiento() {
        return this.seisPorciento;
    }

    private void agregoSueldoPorBajaIRPF(LiquidacionMensual liq) {
        int i = 0;
        while (liq.getConceptos().size() > i) {

        }
    }

    //AGREGA  TODOS LOS CONCEPTOS
    private void calculoTotalParaCalculo(Fecha fecha) throws SQLException {
        // Sorts each current concept as an earning or a deduction. Earnings whose operation
        // matches either compared string go to totalParaCalculo (and listaParaIRPF) when
        // modificaNominal is -1, and to sumaTemScal otherwise. All other concepts are deductions
        // and add to totalDescuento unless their code is one of the seven excluded codes.
        List lista;
        lista = liquidaActual;
        int i = 0;
        // totalDescuento is not reset here, so deductions accumulate on top of whatever value it
        // already holds, including one given through setTotalDescuento.
        this.totalParaCalculo = 0.0d;
        // Es necesario el costoBeneficiario DESPUES del totalDescuento
        double sumaTemScal = 0.0d;
        double sumaNeutra = 0.0d;
        double montox;
        // Clears a total in the shared CDatos singleton, which other users of that singleton also
        // see.
        CDatos.getInstance().setTotalHaberes(0.0d);
        while (lista.size() > i) {
            if (((Concepto) lista.get(i)).getOperacion().equals(aplicarXor("", 94))
                    || ((Concepto) lista.get(i)).getOperacion().equals(aplicarXor("", 94))) {
                montox = ((Concepto) lista.get(i)).getMontoAux();
                if (((Concepto) lista.get(i)).getModificaNominal() == -1) {//  -1 JUBILABLE  
                    this.totalParaCalculo += montox;
                    listaParaIRPF.add((Concepto) lista.get(i));
                } else {                                //  0 TEMPORARIO/SCALS
                    sumaTemScal = sumaTemScal + montox;
                }
            } else { // CONCEPTOS DE RESTA
                if (!((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                        && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                        && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                        && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                      && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                        && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))
                        && !((Concepto) lista.get(i)).getCodigo().equals(aplicarXor("", 94))) {
                    totalDescuento = totalDescuento + ((Concepto) lista.get(i)).getMontoAux();
                }
            }
            i++;
        }
        this.totalDescuento = this.totalDescuento + getCostoBeneficiarios();
        // Taken before temporaries, the 6% and vacation pay are added, so the 10 BPC test in
        // calculoSeisPorciento sees only the -1 concepts.
        this.totalSinModificaNominal = this.totalParaCalculo;
        vacacional = Fabricar.getInstance().getVacacional(fecha, persona.getId());
        // With bpc 6000, -1 concepts of 70000 exceed 10 BPC (60000), so the 6% adds 4200. With
        // temporaries of 5000 the total becomes 70000 + 5000 + 4200 = 79200.
        this.totalParaCalculo = totalParaCalculo + sumaTemScal + calculoSeisPorciento();
        // Vacation pay enters the taxable total only when the loaded concept has id 20; otherwise
        // its amount is ignored here.
        if (vacacional.getId() == 20) {
            this.totalParaCalculo = this.totalParaCalculo + vacacional.getMontoAux();
        }
        //si tiene multiempleo le sumo 7 bpc
        if (Fabricar.getInstance().tieneMultiEmpledo(persona, fecha)) {
            //sumamos 7 bpc si tiene multiempleo
            this.totalParaCalculo = this.totalParaCalculo + (bpc * 7);
        }
    }

    /**
     * Returns 6% of totalSinModificaNominal only when that value is strictly greater than 10 BPC,
     * and 0 otherwise. At exactly 10 BPC the result is 0, and before calculoTotalParaCalculo has
     * run the snapshot is 0, so the result is 0 as well.
     */
    private double calculoSeisPorciento() {
        int tope = 10;
        double bpcTope = tope * bpc;
        double montoSeisP = 0.0d;
        if (totalSinModificaNominal > bpcTope) {
            montoSeisP = totalSinModificaNominal * 0.06d;
        }
        return montoSeisP;
    }

    /**
     * Fills franjasHabAnual with seven bands at annual multiples of bpc (0–84, 84–120, 120–180,
     * 180–600, 600–900, 900–1380 and 1380–99999), with rates from 0 to 30 percent. It then spreads
     * getTotalDescuento, not the earnings total, across them as aplica amounts. seteoFranjaDes
     * must have filled the array first.
     */
    @Override
    public void calculoFranjaHaberesAnual() {
        this.franjasHabAnual[0].setRango(aplicarXor("", 94));
        this.franjasHabAnual[0].setPorcentaje(0);
        this.franjasHabAnual[0].setDesde(0 * 1);
        this.franjasHabAnual[0].setHasta(84 * this.bpc);
        this.franjasHabAnual[1].setRango(aplicarXor("", 94));
        this.franjasHabAnual[1].setPorcentaje(10);
        this.franjasHabAnual[1].setDesde(84 * this.bpc);
        this.franjasHabAnual[1].setHasta(120 * this.bpc);
        this.franjasHabAnual[2].setRango(aplicarXor("", 94));
        this.franjasHabAnual[2].setPorcentaje(15);
        this.franjasHabAnual[2].setDesde(120 * this.bpc);
        this.franjasHabAnual[2].setHasta(180 * this.bpc);
        this.franjasHabAnual[3].setRango(aplicarXor("", 94));
        this.franjasHabAnual[3].setPorcentaje(20);
        this.franjasHabAnual[3].setDesde(180 * this.bpc);
        this.franjasHabAnual[3].setHasta(50 * 12 * this.bpc);
        this.franjasHabAnual[4].setRango(aplicarXor("", 94));
        this.franjasHabAnual[4].setPorcentaje(22);
        this.franjasHabAnual[4].setDesde(50 * 12 * this.bpc);
        this.franjasHabAnual[4].setHasta(75 * 12 * this.bpc);
        this.franjasHabAnual[5].setRango(aplicarXor("", 94));
        this.franjasHabAnual[5].setPorcentaje(25);
        this.franjasHabAnual[5].setDesde(75 * 12 * this.bpc);
        this.franjasHabAnual[5].setHasta(115 * 12 * this.bpc);
        this.franjasHabAnual[6].setRango(aplicarXor("", 94));
        this.franjasHabAnual[6].setPorcentaje(30);
        this.franjasHabAnual[6].setDesde(115 * 12 * this.bpc);
        this.franjasHabAnual[6].setHasta(99999 * this.bpc);

        // Each branch also sets every lower band to its full width, so only the branch for the
        // band that contains the total decides the result. With bpc 1 and a total of 150, the
        // third branch gives aplica 84, 36 and 30, which add back up to 150.
        if (getTotalDescuento() < this.franjasHabAnual[0].getHasta()) {
            this.franjasHabAnual[0].setAplica(getTotalDescuento());
        }
        if (getTotalDescuento() > this.franjasHabAnual[1].getDesde() && getTotalDescuento() < this.franjasHabAnual[1].getHasta()) {
            this.franjasHabAnual[1].setAplica(getTotalDescuento() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHabAnual[2].getDesde() && getTotalDescuento() < this.franjasHabAnual[2].getHasta()) {
            this.franjasHabAnual[2].setAplica(getTotalDescuento() - this.franjasHabAnual[2].getDesde());
            this.franjasHabAnual[1].setAplica(this.franjasHabAnual[1].getHasta() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHabAnual[3].getDesde() && getTotalDescuento() < this.franjasHabAnual[3].getHasta()) {
            this.franjasHabAnual[3].setAplica(getTotalDescuento() - this.franjasHabAnual[3].getDesde());
            this.franjasHabAnual[2].setAplica(this.franjasHabAnual[2].getHasta() - this.franjasHabAnual[2].getDesde());
            this.franjasHabAnual[1].setAplica(this.franjasHabAnual[1].getHasta() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHabAnual[4].getDesde() && getTotalDescuento() < this.franjasHabAnual[4].getHasta()) {
            this.franjasHabAnual[4].setAplica(getTotalDescuento() - this.franjasHabAnual[4].getDesde());
            this.franjasHabAnual[3].setAplica(this.franjasHabAnual[3].getHasta() - this.franjasHabAnual[3].getDesde());
            this.franjasHabAnual[2].setAplica(this.franjasHabAnual[2].getHasta() - this.franjasHabAnual[2].getDesde());
            this.franjasHabAnual[1].setAplica(this.franjasHabAnual[1].getHasta() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHabAnual[5].getDesde() && getTotalDescuento() < this.franjasHabAnual[5].getHasta()) {
            this.franjasHabAnual[5].setAplica(getTotalDescuento() - this.franjasHabAnual[5].getDesde());
            this.franjasHabAnual[4].setAplica(this.franjasHabAnual[4].getHasta() - this.franjasHabAnual[4].getDesde());
            this.franjasHabAnual[3].setAplica(this.franjasHabAnual[3].getHasta() - this.franjasHabAnual[3].getDesde());
            this.franjasHabAnual[2].setAplica(this.franjasHabAnual[2].getHasta() - this.franjasHabAnual[2].getDesde());
            this.franjasHabAnual[1].setAplica(this.franjasHabAnual[1].getHasta() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
        // Above the last lower boundary, the top band takes everything beyond 1380 BPC and has no
        // upper check.
        if (getTotalDescuento() > this.franjasHabAnual[6].getDesde()) {
            this.franjasHabAnual[6].setAplica(getTotalDescuento() - this.franjasHabAnual[6].getDesde());
            this.franjasHabAnual[5].setAplica(this.franjasHabAnual[5].getHasta() - this.franjasHabAnual[5].getDesde());
            this.franjasHabAnual[4].setAplica(this.franjasHabAnual[4].getHasta() - this.franjasHabAnual[4].getDesde());
            this.franjasHabAnual[3].setAplica(this.franjasHabAnual[3].getHasta() - this.franjasHabAnual[3].getDesde());
            this.franjasHabAnual[2].setAplica(this.franjasHabAnual[2].getHasta() - this.franjasHabAnual[2].getDesde());
            this.franjasHabAnual[1].setAplica(this.franjasHabAnual[1].getHasta() - this.franjasHabAnual[1].getDesde());
            this.franjasHabAnual[0].setAplica(this.franjasHabAnual[0].getHasta());
        }
    }

    /**
     * Sets up the monthly counterpart of calculoFranjaHaberesAnual on franjasHab, starting with
     * bands 0–7, 7–10, 10–15 and 15–30 BPC at 0, 10, 15 and 20 percent. It then spreads
     * getTotalDescuento over the bands with the same cascade of branches. seteoFranjaDes must have
     * filled franjasHab first.
     */
    @Override
    public void calculoFranjaHaberes() {
        this.franjasHab[0].setRango(aplicarXor("", 94));
        this.franjasHab[0].setPorcentaje(0);
        this.franjasHab[0].setDesde(0 * 1);
        this.franjasHab[0].setHasta(7 * this.bpc);
        this.franjasHab[1].setRango(aplicarXor("", 94));
        this.franjasHab[1].setPorcentaje(10);
        this.franjasHab[1].setDesde(7 * this.bpc);
        this.franjasHab[1].setHasta(10 * this.bpc);
        this.franjasHab[2].setRango(aplicarXor("", 94));
        this.franjasHab[2].setPorcentaje(15);
        this.franjasHab[2].setDesde(10 * this.bpc);
        this.franjasHab[2].setHasta(15 * this.bpc);
        this.franjasHab[3].setRango(aplicarXor("", 94));
        this.franjasHab[3].setPorcentaje(20);
        this.franjasHab[3].setDesde(15 * this.bpc);
        this.franjasHab[3].setHasta(30 * this.bpc);
        this.franjasHab[4].setRango(aplicarXor("", 94));
        this.franjasHab[4].setPorcentaje(22);
        this.franjasHab[4].setDesde(30 * this.bpc);
        this.franjasHab[4].setHasta(50 * this.bpc);
        this.franjasHab[5].setRango(aplicarXor("", 94));
        this.franjasHab[4].setPorcentaje(22);
        this.franjasHab[4].setDesde(50 * this.bpc);
        this.franjasHab[5].setHasta(75 * this.bpc);
        this.franjasHab[6].setRango(aplicarXor("", 94));
        this.franjasHab[5].setPorcentaje(25);
        this.franjasHab[5].setDesde(75 * this.bpc);
        this.franjasHab[6].setHasta(115 * this.bpc);
        this.franjasHab[6].setRango(aplicarXor("", 94));
        this.franjasHab[6].setPorcentaje(30);
        this.franjasHab[6].setDesde(115 * this.bpc);
        this.franjasHab[6].setHasta(9999 * this.bpc);

        // Comparisons are strict, so a total lying exactly on a band boundary matches no branch
        // past this first check, and the aplica values keep whatever the fresh Descuento objects
        // held.
        if (getTotalDescuento() < this.franjasHab[0].getHasta()) {
            this.franjasHab[0].setAplica(getTotalDescuento());
        }
        if (getTotalDescuento() > this.franjasHab[1].getDesde() && getTotalDescuento() < this.franjasHab[1].getHasta()) {
            this.franjasHab[1].setAplica(getTotalDescuento() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHab[2].getDesde() && getTotalDescuento() < this.franjasHab[2].getHasta()) {
            this.franjasHab[2].setAplica(getTotalDescuento() - this.franjasHab[2].getDesde());
            this.franjasHab[1].setAplica(this.franjasHab[1].getHasta() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHab[3].getDesde() && getTotalDescuento() < this.franjasHab[3].getHasta()) {
            this.franjasHab[3].setAplica(getTotalDescuento() - this.franjasHab[3].getDesde());
            this.franjasHab[2].setAplica(this.franjasHab[2].getHasta() - this.franjasHab[2].getDesde());
            this.franjasHab[1].setAplica(this.franjasHab[1].getHasta() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHab[4].getDesde() && getTotalDescuento() < this.franjasHab[4].getHasta()) {
            this.franjasHab[4].setAplica(getTotalDescuento() - this.franjasHab[4].getDesde());
            this.franjasHab[3].setAplica(this.franjasHab[3].getHasta() - this.franjasHab[3].getDesde());
            this.franjasHab[2].setAplica(this.franjasHab[2].getHasta() - this.franjasHab[2].getDesde());
            this.franjasHab[1].setAplica(this.franjasHab[1].getHasta() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHab[5].getDesde() && getTotalDescuento() < this.franjasHab[5].getHasta()) {
            this.franjasHab[5].setAplica(getTotalDescuento() - this.franjasHab[5].getDesde());
            this.franjasHab[4].setAplica(this.franjasHab[4].getHasta() - this.franjasHab[4].getDesde());
            this.franjasHab[3].setAplica(this.franjasHab[3].getHasta() - this.franjasHab[3].getDesde());
            this.franjasHab[2].setAplica(this.franjasHab[2].getHasta() - this.franjasHab[2].getDesde());
            this.franjasHab[1].setAplica(this.franjasHab[1].getHasta() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
        if (getTotalDescuento() > this.franjasHab[6].getDesde()) {
            this.franjasHab[6].setAplica(getTotalDescuento() - this.franjasHab[6].getDesde());
            this.franjasHab[5].setAplica(this.franjasHab[5].getHasta() - this.franjasHab[5].getDesde());
            this.franjasHab[4].setAplica(this.franjasHab[4].getHasta() - this.franjasHab[4].getDesde());
            this.franjasHab[3].setAplica(this.franjasHab[3].getHasta() - this.franjasHab[3].getDesde());
            this.franjasHab[2].setAplica(this.franjasHab[2].getHasta() - this.franjasHab[2].getDesde());
            this.franjasHab[1].setAplica(this.franjasHab[1].getHasta() - this.franjasHab[1].getDesde());
            this.franjasHab[0].setAplica(this.franjasHab[0].getHasta());
        }
    }

    /**
     * Annual deduction: resets the Descuento arrays, then splits totalDescuento into a 14% band up
     * to 180 BPC and an 8% band from 180 to 1000 BPC. irpfDeducciones is the sum of aplica times
     * rate over the first six slots.
     */
    @Override
    public void calculoFranjasDescuentoAnual() {
        this.seteoFranjaDes();

        this.franjasDes[0].setRango(aplicarXor("", 94));
        this.franjasDes[0].setPorcentaje(14);
        this.franjasDes[0].setDesde(0);
        this.franjasDes[0].setHasta(180 * bpc);
        this.franjasDes[1].setRango(aplicarXor("", 94));
        this.franjasDes[1].setPorcentaje(8);
        this.franjasDes[1].setDesde(180 * bpc);
        this.franjasDes[1].setHasta(1000 * bpc);

        // With bpc 1 and totalDescuento 200, the second branch sets aplica 20 in the 8% band and
        // 180 in the 14% band. These contribute 25.2 + 1.6 = 26.8.
        if (getTotalDescuento() < this.franjasDes[0].getHasta()) {
            this.franjasDes[0].setAplica(getTotalDescuento());
        }
        if (getTotalDescuento() > this.franjasDes[1].getDesde() && getTotalDescuento() < this.franjasDes[1].getHasta()) {
            this.franjasDes[1].setAplica(getTotalDescuento() - this.franjasDes[1].getDesde());
            this.franjasDes[0].setAplica(this.franjasDes[0].getHasta());
        }
        irpfDeducciones = (this.franjasDes[0].getAplica() * this.franjasDes[0].getPorcentaje() / 100)
                + (this.franjasDes[1].getAplica() * this.franjasDes[1].getPorcentaje() / 100)
                + (this.franjasDes[2].getAplica() * this.franjasDes[2].getPorcentaje() / 100)
                + (this.franjasDes[3].getAplica() * this.franjasDes[3].getPorcentaje() / 100)
                + (this.franjasDes[4].getAplica() * this.franjasDes[4].getPorcentaje() / 100)
                + (this.franjasDes[5].getAplica() * this.franjasDes[5].getPorcentaje() / 100);

    }

    /**
     * Monthly deduction: unlike the annual version, the whole totalDescuento gets a single rate,
     * chosen by comparing the earnings base against 15 BPC. Below 15 BPC the rate is 14%, above it
     * 8%. Because it reads vacacional, it must run after calculoTotalParaCalculo.
     */
    @Override
    public void calculoFranjasDescuento() {
        seteoFranjaDes();
        this.franjasDes[0].setRango(aplicarXor("", 94));
        this.franjasDes[0].setPorcentaje(14);
        this.franjasDes[0].setDesde(0);
        this.franjasDes[0].setHasta(15 * bpc);
        this.franjasDes[1].setRango(aplicarXor("", 94));
        this.franjasDes[1].setPorcentaje(8);
        this.franjasDes[1].setDesde(15 * bpc);
        this.franjasDes[1].setHasta(100000000);

        this.totalDescuento = getTotalDescuento();
        // The rate is chosen on the taxable total without the 6% and the vacation amount, but
        // still including temporaries and any multi-employment addition. For example, with bpc
        // 6000, 79200 - 4200 - 0 = 75000 is below 90000, so a totalDescuento of 10000 yields 1400.
        double montoReal = this.totalParaCalculo - getSeisPorCiento() - vacacional.getMontoAux();
        if (montoReal < this.franjasDes[0].getHasta()) {
            this.franjasDes[0].setAplica(totalDescuento);
            this.franjasDes[0].setIRPFDes(totalDescuento * 0.14d);
        }
        if (montoReal > this.franjasDes[0].getHasta()) {
            this.franjasDes[1].setAplica(totalDescuento);
            this.franjasDes[1].setIRPFDes(totalDescuento * 0.08d);
        }
        double hola = 0.0d;
        // Only one of the two bands normally has IRPFDes set by the branches above, so the sum
        // equals that band's deduction.
        irpfDeducciones = this.franjasDes[0].getIRPFDes() + this.franjasDes[1].getIRPFDes();
    }

    /**
     * Monthly primary tax: sets cutoffs at 7, 10, 15, 30, 50, 75 and 115 BPC with rates 0, 10, 15,
     * 24, 25, 27, 31 and 36 percent. It then splits totalParaCalculo into per-band portions in
     * franjas and sums portion times rate into irpfPrimario.
     */
    private <T> void calculoFranjas() {
        for (int i = 0; i < 7; i++) {
            this.franjas[i] = 0.0;
            this.portentajesPrimario[i] = 0.0d;
            this.portentajesSec[i] = 0.0d;
        }
        this.franja0a7 = (7 * this.bpc);
        this.franja7a10 = (10 * this.bpc);
        this.franja10a15 = (15 * this.bpc);
        this.franja15a30 = (30 * this.bpc);
        this.franja30a50 = (50 * this.bpc);
        this.franja50a75 = (75 * this.bpc);
        this.franja75a115 = (115 * this.bpc);
        this.franja[0] = 0.0;
        this.franja[1] = this.franja0a7;
        this.franja[2] = this.franja7a10;
        this.franja[3] = this.franja10a15;
        this.franja[4] = this.franja15a30;
        this.franja[5] = this.franja30a50;
        this.franja[6] = this.franja50a75;
        this.franja[7] = this.franja75a115;
        this.portentajesPrimario[0] = 0.0d;
        this.portentajesPrimario[1] = 10.0d;
        this.portentajesPrimario[2] = 15.0d;
        this.portentajesPrimario[3] = 24.0d;
        this.portentajesPrimario[4] = 25.0d;
        this.portentajesPrimario[5] = 27.0d;
        this.portentajesPrimario[6] = 31.0d;
        this.portentajesPrimario[7] = 36.0d;

        // Same cascade as the discount bands. With bpc 1000 and a total of 12000, the third branch
        // gives portions 7000, 3000 and 2000. That yields 0 + 300 + 300 = 600 of primary tax.
        if (totalParaCalculo < this.franja0a7) {
            franjas[0] = totalParaCalculo;
        }
        if (totalParaCalculo < this.franja7a10 && totalParaCalculo > this.franja0a7) {
            franjas[1] = totalParaCalculo - franja0a7;
            franjas[0] = this.franja0a7;
        }
        if (totalParaCalculo < this.franja10a15 && totalParaCalculo > this.franja7a10) {
            franjas[2] = totalParaCalculo - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
        }
        if (totalParaCalculo < this.franja15a30 && totalParaCalculo > this.franja10a15) {
            franjas[3] = totalParaCalculo - franja10a15;
            franjas[2] = franja10a15 - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
        }
        if (totalParaCalculo < this.franja30a50 && totalParaCalculo > this.franja15a30) {
            franjas[4] = totalParaCalculo - franja15a30;
            franjas[3] = franja15a30 - franja10a15;
            franjas[2] = franja10a15 - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
        }
        if (totalParaCalculo < this.franja50a75 && totalParaCalculo > this.franja30a50) {
            franjas[5] = totalParaCalculo - franja30a50;
            franjas[4] = franja30a50 - franja15a30;
            franjas[3] = franja15a30 - franja10a15;
            franjas[2] = franja10a15 - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
        }
        if (totalParaCalculo < this.franja75a115 && totalParaCalculo > this.franja50a75) {
            franjas[6] = totalParaCalculo - franja50a75;
            franjas[5] = franja50a75 - franja30a50;
            franjas[4] = franja30a50 - franja15a30;
            franjas[3] = franja15a30 - franja10a15;
            franjas[2] = franja10a15 - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
        }
        // Everything above 115 BPC falls in the last band at 36%, with no upper limit.
        if (totalParaCalculo > this.franja75a115) {
            franjas[7] = totalParaCalculo - franja75a115;
            franjas[6] = franja75a115 - franja50a75;
            franjas[5] = franja50a75 - franja30a50;
            franjas[4] = franja30a50 - franja15a30;
            franjas[3] = franja15a30 - franja10a15;
            franjas[2] = franja10a15 - franja7a10;
            franjas[1] = franja7a10 - franja0a7;
            franjas[0] = this.franja0a7;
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

    /**
     * Returns the first cutoff: 7 BPC after the monthly path or 84 BPC after the December path.
     * The same applies to the six cutoff getters that follow.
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
     * Adds up the beneficiary amounts that feed totalDescuento. Type 1 entries are read as Hijo
     * and valued with bpc; type 2 entries are read as Otras and valued with bpc and the year.
     * Entries whose getDadoBaja is not 0, and entries of any other type, add nothing.
     */
    private double getCostoBeneficiarios() throws SQLException {
        double acu = 0.0d;
        ArrayList lista = persona.getBeneficiarios();
        int i = 0;
        while (lista.size() > i) {
            int tip = ((Beneficiario) lista.get(i)).getTipo();
            if (tip == 1) {
                double valor = 0.0d;
                // The cast relies on every type-1 beneficiary being a Hijo instance; any other
                // class here throws ClassCastException.
                Hijo h = (Hijo) lista.get(i);
                if (h.getDadoBaja() == 0) {
                    valor = h.getMontoIRPF2023(bpc);
                }
                acu = acu + valor;
            }
            if (tip == 2) {
                double valor = 0.0d;
                Otras o = (Otras) lista.get(i);
                if (o.getDadoBaja() == 0) {
                    valor = o.getMontoIRPF(bpc, fe.getAnio());
                }
                acu = acu + valor;
            }
            i++;
        }
        return acu;
    }

    /**
     * Flattens the person's salary history for the current company up to the given date into one
     * observable list of concepts. The history's month boundaries are lost in the result, which is
     * wrapped in a new LiquidacionMensual so callers read it through getConceptos.
     */
    @Override
    public LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) throws SQLException {
        List resultado = FXCollections.observableArrayList();
        int qwer = 586;
        LiquidacionMensual liq = new LiquidacionMensual();
        List dev = Fabricar.getInstance().getHistorialSueldo(persona.getId(), Fabricar.getInstance().getEmpresa().getCodigo(), fecha);
        // Todos los conceptos del historial salvo el de id 22
        for (int i = 0; dev.size() > i; i++) {
            List dev2 = ((LiquidacionMensual) dev.get(i)).getConceptos();
            for (int j = 0; dev2.size() > j; j++) {
                {
                    if (((Concepto) dev2.get(j)).getId() != 22) {
                        resultado.add(dev2.get(j));
                    }
                }
            }
        }
        liq.setConceptos(resultado);
        return liq;
    }

    /**
     * Linear search that returns the first concept with the given id, or null when none matches;
     * the flag stops the loop at the first hit.
     */
    private Concepto getConcepto(List<Concepto> list, int idconcepto) {
        Concepto min = null;
        boolean encontrado = false;
        for (int i = 0; list.size() > i && encontrado == false; i++) {
            Concepto aux = list.get(i);
            if (aux.getId() == idconcepto) {
                encontrado = true;
                min = list.get(i);
            }
        }
        return min;
    }

    /**
     * Merges concepts that share an id: the first occurrence is kept and later ones have their
     * montoAux added to it. For example, ids 5(100), 7(50), 5(30) become 5(130), 7(50). The kept
     * Concepto object is the caller's own, so its montoAux changes in the input list too.
     */
    @Override
    public List<Concepto> ordenoConceptosIRPFanual(List<Concepto> list) {
        int j = 0;
        List conc = FXCollections.observableArrayList();
        while (list.size() > j) {
            Concepto min = getConcepto(conc, list.get(j).getId());
            if (min != null) {
                min.setMontoAux(min.getMontoAux() + list.get(j).getMontoAux());
            } else {
                conc.add(list.get(j));
            }
            j++;
        }
        return conc;
    }

    @Override
    public double[] getPortentajesPrimario() {
        return this.portentajesPrimario;
    }

    @Override
    public double getSeisPorciento() {
        return this.seisPorciento;
    }

    @Override
    public double getTotalParaCalculo() {
        return totalParaCalculo;
    }

    @Override
    public double getTotalParaCalculoAnual() {
        return totalParaCalculoAnual;
    }

    /**
     * Annual primary tax: same rates and cascade as calculoFranjas, but the cutoffs are twelve
     * times the monthly ones (84 = 7×12 up to 1380 = 115×12) and the base is
     * totalParaCalculoAnual. It overwrites the same cutoff, band and rate fields the monthly path
     * uses.
     */
    @Override
    public void calculoFranjasAnual() {
        for (int i = 0; i < 7; i++) {
            this.franjas[i] = 0.0;
            this.portentajesPrimario[i] = 0.0d;
            this.portentajesSec[i] = 0.0d;
        }
        this.franja0a7 = (84 * this.bpc);
        this.franja7a10 = (120 * this.bpc);
        this.franja10a15 = (180 * this.bpc);
        this.franja15a30 = (360 * this.bpc);
        this.franja30a50 = (600 * this.bpc);
        this.franja50a75 = (900 * this.bpc);
        this.franja75a115 = (1380 * this.bpc);
        this.franja[0] = 0.0;
        this.franja[1] = this.franja0a7;
        this.franja[2] = this.franja7a10;
        this.franja[3] = this.franja10a15;
        this.franja[4] = this.franja15a30;
        this.franja[5] = this.franja30a50;
        this.franja[6] = this.franja50a75;
        this.franja[7] = this.franja75a115;
        this.portentajesPrimario[0] = 0.0d;
        this.portentajesPrimario[1] = 10.0d;
        this.portentajesPrimario[2] = 15.0d;
        this.portentajesPrimario[3] = 24.0d;
        this.portentajesPrimario[4] = 25.0d;
        this.portentajesPrimario[5] = 27.0d;
        this.portentajesPrimario[6] = 31.0d;
        this.portentajesPrimario[7] = 36.0d;

        // With bpc 1 and an annual total of 150, the third branch gives portions 84, 36 and 30.
        // That yields 0 + 3.6 + 4.5 = 8.1.
        if (this.totalParaCalculoAnual < this.franja0a7) {
            this.franjas[0] = this.totalParaCalculoAnual;
        }
        if (this.totalParaCalculoAnual < this.franja7a10 && this.totalParaCalculoAnual > this.franja0a7) {
            this.franjas[1] = this.totalParaCalculoAnual - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual < this.franja10a15 && this.totalParaCalculoAnual > this.franja7a10) {
            this.franjas[2] = this.totalParaCalculoAnual - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual < this.franja15a30 && this.totalParaCalculoAnual > this.franja10a15) {
            this.franjas[3] = this.totalParaCalculoAnual - this.franja10a15;
            this.franjas[2] = this.franja10a15 - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual < this.franja30a50 && this.totalParaCalculoAnual > this.franja15a30) {
            this.franjas[4] = this.totalParaCalculoAnual - this.franja15a30;
            this.franjas[3] = this.franja15a30 - this.franja10a15;
            this.franjas[2] = this.franja10a15 - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual < this.franja50a75 && this.totalParaCalculoAnual > this.franja30a50) {
            this.franjas[5] = this.totalParaCalculoAnual - this.franja30a50;
            this.franjas[4] = this.franja30a50 - this.franja15a30;
            this.franjas[3] = this.franja15a30 - this.franja10a15;
            this.franjas[2] = this.franja10a15 - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual < this.franja75a115 && this.totalParaCalculoAnual > this.franja50a75) {
            this.franjas[6] = this.totalParaCalculoAnual - this.franja50a75;
            this.franjas[5] = this.franja50a75 - this.franja30a50;
            this.franjas[4] = this.franja30a50 - this.franja15a30;
            this.franjas[3] = this.franja15a30 - this.franja10a15;
            this.franjas[2] = this.franja10a15 - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        if (this.totalParaCalculoAnual > this.franja75a115) {
            this.franjas[7] = this.totalParaCalculoAnual - this.franja75a115;
            this.franjas[6] = this.franja75a115 - this.franja50a75;
            this.franjas[5] = this.franja50a75 - this.franja30a50;
            this.franjas[4] = this.franja30a50 - this.franja15a30;
            this.franjas[3] = this.franja15a30 - this.franja10a15;
            this.franjas[2] = this.franja10a15 - this.franja7a10;
            this.franjas[1] = this.franja7a10 - this.franja0a7;
            this.franjas[0] = this.franja0a7;
        }
        this.irpfPrimario = (this.franjas[0] * this.portentajesPrimario[0] / 100)
                + (this.franjas[1] * this.portentajesPrimario[1] / 100)
                + (this.franjas[2] * this.portentajesPrimario[2] / 100)
                + (this.franjas[3] * this.portentajesPrimario[3] / 100)
                + (this.franjas[4] * this.portentajesPrimario[4] / 100)
                + (this.franjas[5] * this.portentajesPrimario[5] / 100)
                + (this.franjas[6] * this.portentajesPrimario[6] / 100)
                + (this.franjas[7] * this.portentajesPrimario[7] / 100);
    }

    @Override
    public double getIrpfPrimario() {
        return irpfPrimario;
    }

    /**
     * Builds the December totals from the year's history. Concepts whose operation matches the
     * compared string are deductions, except that the concept with one specific code is counted as
     * tax already withheld. All other concepts with modificaNominal -1 or 0 form
     * totalParaCalculoAnual, and other modificaNominal values are ignored. Finally the beneficiary
     * costs are added to totalDescuento.
     */
    private void calculoTotalesANUAL() throws SQLException {
        double auxParaIRPF = 0.0d;
        List lstPRO;
        int i = 0;
        double yadepositado = 0.0d;
        double auxXDeduccion = 0.0d;

        int qwe = 0;
        List dev = getConceptosParaIRPFAnual(fe).getConceptos();
        while (dev.size() > i) {
            double montox = ((Concepto) dev.get(i)).getMontoAux();
            if (((Concepto) dev.get(i)).getOperacion().equals(aplicarXor("", 94))) {
                // The already-withheld code is kept out of totalDescuento so that withheld tax is
                // not treated as a deductible amount.
                if (!((Concepto) dev.get(i)).getCodigo().equals(aplicarXor("", 94))) {
                    totalDescuento = totalDescuento + montox;
                }
                // Registra lo ya pagado, como máximo 12 importes
                if (((Concepto) dev.get(i)).getCodigo().equals(aplicarXor("", 94))) {
                    yadepositado = yadepositado + montox;
                    // The cap keeps writes inside the twelve-slot irpfYaPago. A thirteenth or
                    // later match still adds to yadepositado but not to yaPago or the array.
                    if (qwe < 12) {
                        irpfYaPago[qwe] = montox;
                        yaPago = yaPago + montox;
                    }
                    qwe++;

                }
            } else {
                if (((Concepto) dev.get(i)).getModificaNominal() == -1) {//  -1 JUBILABLE 
                    auxParaIRPF = auxParaIRPF + montox;
                }
                if (((Concepto) dev.get(i)).getModificaNominal() == 0) {
                    auxParaIRPF = auxParaIRPF + montox;
                    auxXDeduccion = auxXDeduccion + montox;
                }
            }
            i++;
        }
        this.totalParaCalculoAnual = auxParaIRPF;
        // As in the monthly path, beneficiary costs are added only after the loop, on top of the
        // summed deductions.
        this.totalDescuento = totalDescuento + getCostoBeneficiarios();
    }

    // Decodifica una cadena aplicando XOR con la clave a cada carácter
    private static String aplicarXor(String textoPlano, int clave) {
        // XORs each character with the key and keeps the length. Applying the method twice with
        // the same key returns the original text.
        char[] caracteres = textoPlano.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }

}
