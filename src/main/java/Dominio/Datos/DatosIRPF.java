/*
 * Computes an income tax withholding for one Persona by splitting a taxable total across bands
 * scaled by bpc and subtracting a deduction found the same way from totalDescuento. The
 * constructor does all the work: it loads bpc for the year from CDatos. In December it gathers the
 * whole year's concepts, records amounts already paid and runs the annual variants. In any other
 * month it sums the current month's concepts, adds a 6% amount and beneficiary costs, and runs
 * calculoFranjas and calculoFranjasDescuento. Each step reads fields written by the step before
 * it, and getIRPF combines irpfPrimario, irpfDeducciones and yaPago.
 */
package Dominio.Datos;

import Controladores.CDatos;

import Dominio.Aguinaldo;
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
 * Holds the state of a single calculation, filled in the constructor; the getters expose the
 * bands, rates and totals that the calculation left behind.
 */
public class DatosIRPF extends Irpf {

	/**
	 * Band thresholds as set by calculoFranjas or calculoFranjasAnual: index 0 is 0 and indexes 1
	 * to 6 hold the upper limits franja0a7 to franja75a115.
	 */
	private double[] franja = new double[7];
	/**
	 * Rate in percent for each of the 7 bands, from 0 up to 30, filled in the same calls as
	 * franja.
	 */
	private double[] portentajesPrimario = new double[7];
	/**
	 * Only ever reset to zeros here; getPorcentajesDescuento returns it as is.
	 */
	private double[] portentajesSec = new double[7];
	/**
	 * These six limits hold monthly multiples of bpc (7 to 115); calculoFranjasAnual overwrites
	 * them with annual multiples (84 to 1380), so their names describe only the monthly case.
	 */
	private double franja0a7 = 0.0;
	private double franja7a10 = 0.0;
	private double franja10a15 = 0.0;
	private double franja15a50 = 0.0;
	private double franja50a75 = 0.0;
	private double franja75a115 = 0.0;
	/**
	 * Portion of the taxable total that falls inside each band; irpfPrimario is the sum of each
	 * portion times its rate.
	 */
	private double[] franjas = new double[7];
	private Persona persona;
	private double bpc;
	private double seisPorciento = 0.0;
	/**
	 * Monthly taxable base: concepts with modificaNominal -1, plus the other income concepts, plus
	 * the 6% amount.
	 */
	private double totalParaCalculo = 0.0;
	/**
	 * Only the modificaNominal -1 part of the monthly base; calculoSeisPorciento tests it against
	 * 10 bpc.
	 */
	private double totalSinModificaNominal = 0.0;
	private double irpfPrimario = 0.0;
	/**
	 * Base for the deduction bands, accumulated with += from concepts and beneficiary costs,
	 * starting at 0 from the initializer.
	 */
	private double totalDescuento = 0.0;
	private double irpfDeducciones = 0.0;
	private ArrayList<Concepto> listaParaIRPF;
	private Descuento[] franjasDes;
	private Descuento[] franjasHab;
	private Descuento[] franjasDesAnual;
	private Descuento[] franjasHabAnual;
	private Fecha fe;
	/**
	 * Sum of the amounts already paid, filled only on the December path, so on other months
	 * getIRPF subtracts 0.
	 */
	private double yaPago = 0.0;
	/**
	 * Annual taxable base written by calculoTotalesANUAL and read by calculoFranjasAnual.
	 */
	private double totalParaCalculoAnual = 0.0;
	private List<Concepto> liquidaActual;
	/**
	 * Already-paid amounts stored in the order they appear in the annual list, with at most 12
	 * slots.
	 */
	private double[] irpfYaPago = new double[12];

	/**
	 * The order matters: totals must exist before the bands are applied, because the band methods
	 * read totalParaCalculo, totalParaCalculoAnual and totalDescuento instead of taking
	 * parameters.
	 */
	public DatosIRPF(List<Concepto> liquidaAct, Persona persona, Fecha fecha) throws SQLException {
		int anio = fecha.getAnio();
		this.fe=fecha;
		this.liquidaActual=liquidaAct;
		// Every band limit and the 6% threshold are multiples of this value, so it must be loaded
		// before any calculation runs; a database failure surfaces as SQLException from the
		// constructor.
		bpc = CDatos.getInstance().getValor(anio).getBPC();
		this.persona = persona;
		totalParaCalculo = 0;
		irpfPrimario = 0;
		irpfDeducciones = 0;
		totalSinModificaNominal = 0;
		listaParaIRPF = new ArrayList<Concepto>();
		franjasDes = new Descuento[7];
		franjasHab = new Descuento[7];
		franjasDesAnual = new Descuento[7];
		franjasHabAnual = new Descuento[7];
		yaPago = 0;
		// Month 12 switches to the yearly recalculation; seisPorciento stays 0 on that path
		// because calculoSeisPorciento is not called there.
		if (fecha.getMes() == 12) {
			calculoTotalesANUAL();
			calculoFranjasAnual();
			calculoFranjasDescuentoAnual();

		} else {
			calculoTotalParaCalculo(fecha);
			// Recomputed here only to store the value in the field; calculoTotalParaCalculo
			// already added the same amount into totalParaCalculo.
			seisPorciento = calculoSeisPorciento();
			calculoFranjas();
			calculoFranjasDescuento();
		}

	}

	@Override
	public double getYaPago() {
		return yaPago;
	}

	/**
	 * Returns the internal array itself, so a caller that writes into it changes this object's
	 * state.
	 */
	@Override
	public double[] getIrpfYaPago() {
		return irpfYaPago;
	}

	@Override
	public Fecha getFecha() {
		return fe;
	}

	/**
	 * Worked example: with irpfPrimario 3000, irpfDeducciones 2250 and yaPago 0 the result is 750;
	 * no lower bound is applied, so a large deduction or yaPago gives a negative value.
	 */
	@Override
	public double getIRPF() {
		return irpfPrimario - irpfDeducciones-yaPago;
	}

	/**
	 * Creates fresh Descuento objects in franjasDes, franjasHab and franjasHabAnual; it must run
	 * before any band method calls setRango on those arrays, or the slots are still null.
	 */
	private <T> void seteoFranjaDes() {
		for (int x = 0; x < 7; x++) {
			franjasDes[x] = new Descuento();
			franjasHab[x] = new Descuento();
			franjasHabAnual[x] = new Descuento();
		}
	}

	@Override
	public Descuento[] getFranjasDes() {
		return franjasDes;
	}

	@Override
	public Descuento[] getFranjaHab() {
		return franjasHab;
	}

	/**
	 * Only stores the value; the deduction bands are not recomputed until a
	 * calculoFranjasDescuento variant runs again.
	 */
	@Override
	public void setTotalDescuento(double totalDescuento) {
		this.totalDescuento = totalDescuento;
	}

	@Override
	public double getTotalDescuento() {
		return totalDescuento;
	}

	/**
	 * Only stores the value; irpfPrimario is not recomputed by this setter.
	 */
	@Override
	public void setTotalparaCalculo(double totalParaCalculo) {
		this.totalParaCalculo = totalParaCalculo;
	}

	@Override
	public double getTotalparaCalculo() {
		return totalParaCalculo;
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
	 * Splits the current month's concepts into deduction amounts and income amounts, keeping the
	 * income ones in listaParaIRPF, then derives totalDescuento, totalSinModificaNominal and
	 * totalParaCalculo.
	 */
	private void calculoTotalParaCalculo(Fecha fecha) throws SQLException {

		List<Concepto> liquidaAct = liquidaActual;

		totalParaCalculo = 0;

		double tempOtrosIngresos = 0;
		
		// Resets a total held on the shared CDatos singleton, so this calculation also changes
		// state seen by other users of that instance.
		CDatos.getInstance().setTotalHaberes(0);
		
		for (int x = 0; liquidaAct.size() > x; x++) {
			// A concept whose operation differs from the value decodificar returns is treated as a
			// deduction, added to totalDescuento unless its code matches that value. It is then
			// skipped by continue, so it reaches neither the income totals nor listaParaIRPF.
			if (!liquidaAct.get(x).getOperacion().equals(decodificar("", 215))) {
				if (!liquidaAct.get(x).getOperacion().equals(decodificar("", 215))) {
					if (!liquidaAct.get(x).getCodigo().equals(decodificar("", 215))) {
						totalDescuento += liquidaAct.get(x).getMontoAux();
					}
					continue;
				}
			}
			double monto = liquidaAct.get(x).getMontoAux();
			
			// Income with modificaNominal -1 counts toward the 10 bpc test for the 6% amount;
			// every other value goes to tempOtrosIngresos, which is added to the base but not to
			// that test.
			if(liquidaAct.get(x).getModificaNominal()==-1) {
				
				totalParaCalculo += monto;
			}else {
				tempOtrosIngresos += monto;
			}
			
			listaParaIRPF.add(liquidaAct.get(x));
		}
		// Beneficiary costs are added on top of the deduction concepts, so totalDescuento mixes
		// both sources.
		double totalCostoBeneficiarios = getCostoBeneficiarios(); // Hijos

		totalDescuento = (totalDescuento + totalCostoBeneficiarios);
		// Must be set before calculoSeisPorciento is called on the next line, because that method
		// reads this field.
		totalSinModificaNominal=totalParaCalculo;
		totalParaCalculo =totalParaCalculo+tempOtrosIngresos+ calculoSeisPorciento();

	}

	/**
	 * Returns 6% of totalSinModificaNominal only when it is above 10 bpc. Example: with bpc 5000
	 * the threshold is 50000, so 60000 gives 3600 and 40000 gives 0.
	 */
	private double calculoSeisPorciento() {
		double cantBPCTope = 10;
		double tempSeis = 0;

		if (totalSinModificaNominal > (cantBPCTope * bpc)) {
			tempSeis = 0.06 * totalSinModificaNominal;
		}

		return tempSeis;
	}

	/**
	 * Fills the seven annual haberes bands (84 to 1380 bpc, rates 0 to 30) and distributes
	 * totalDescuento over them. It is not called in the constructor and relies on seteoFranjaDes
	 * having created the franjasHabAnual objects.
	 */
	@Override
	public void calculoFranjaHaberesAnual() {
		franjasHabAnual[0].setRango(decodificar("", 215));
		franjasHabAnual[0].setPorcentaje(0);
		franjasHabAnual[0].setDesde(0);
		franjasHabAnual[0].setHasta(84 * bpc);

		franjasHabAnual[1].setRango(decodificar("", 215));
		franjasHabAnual[1].setPorcentaje(10);
		franjasHabAnual[1].setDesde(84 * bpc);
		franjasHabAnual[1].setHasta(120 * bpc);

		franjasHabAnual[2].setRango(decodificar("", 215));
		franjasHabAnual[2].setPorcentaje(15);
		franjasHabAnual[2].setDesde(120 * bpc);
		franjasHabAnual[2].setHasta(180 * bpc);

		franjasHabAnual[3].setRango(decodificar("", 215));
		franjasHabAnual[3].setPorcentaje(20);
		franjasHabAnual[3].setDesde(180 * bpc);
		franjasHabAnual[3].setHasta(600 * bpc);

		franjasHabAnual[4].setRango(decodificar("", 215));
		franjasHabAnual[4].setPorcentaje(22);
		franjasHabAnual[4].setDesde(600 * bpc);
		franjasHabAnual[4].setHasta(900 * bpc);

		franjasHabAnual[5].setRango(decodificar("", 215));
		franjasHabAnual[5].setPorcentaje(25);
		franjasHabAnual[5].setDesde(900 * bpc);
		franjasHabAnual[5].setHasta(1380 * bpc);

		franjasHabAnual[6].setRango(decodificar("", 215));
		franjasHabAnual[6].setPorcentaje(30);
		franjasHabAnual[6].setDesde(1380 * bpc);
		// The top band is closed at 99999 bpc, but its test below only checks desde, so totals
		// above that limit still land in it.
		franjasHabAnual[6].setHasta(99999 * bpc);
		// AplicarFranjas

		if (getTotalDescuento() < franjasHabAnual[0].getHasta()) {
			franjasHabAnual[0].setAplica(getTotalDescuento());
		}
		if ((getTotalDescuento() > franjasHabAnual[1].getDesde())
				&& (getTotalDescuento() < franjasHabAnual[1].getHasta())) {
			franjasHabAnual[1].setAplica(getTotalDescuento() - franjasHabAnual[1].getDesde());
			franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHabAnual[2].getDesde())
				&& (getTotalDescuento() < franjasHabAnual[2].getHasta())) {
			franjasHabAnual[2].setAplica(getTotalDescuento() - franjasHabAnual[2].getDesde());
			franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
			franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHabAnual[3].getDesde())
				&& (getTotalDescuento() < franjasHabAnual[3].getHasta())) {
			franjasHabAnual[3].setAplica(getTotalDescuento() - franjasHabAnual[3].getDesde());
			franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
			franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
			franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHabAnual[4].getDesde())
				&& (getTotalDescuento() < franjasHabAnual[4].getHasta())) {
			franjasHabAnual[4].setAplica(getTotalDescuento() - franjasHabAnual[4].getDesde());
			franjasHabAnual[3].setAplica(franjasHabAnual[3].getHasta() - franjasHabAnual[3].getDesde());
			franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
			franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
			franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHabAnual[5].getDesde())
				&& (getTotalDescuento() < franjasHabAnual[5].getHasta())) {
			franjasHabAnual[5].setAplica(getTotalDescuento() - franjasHabAnual[5].getDesde());
			franjasHabAnual[4].setAplica(franjasHabAnual[4].getHasta() - franjasHabAnual[4].getDesde());
			franjasHabAnual[3].setAplica(franjasHabAnual[3].getHasta() - franjasHabAnual[3].getDesde());
			franjasHabAnual[2].setAplica(franjasHabAnual[2].getHasta() - franjasHabAnual[2].getDesde());
			franjasHabAnual[1].setAplica(franjasHabAnual[1].getHasta() - franjasHabAnual[1].getDesde());
			franjasHabAnual[0].setAplica(franjasHabAnual[0].getHasta());
		}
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
	 * Monthly counterpart of calculoFranjaHaberesAnual with limits 7 to 115 bpc. It also
	 * distributes totalDescuento rather than the taxable base, and it is not called from the
	 * constructor.
	 */
	@Override
	public void calculoFranjaHaberes() {
		franjasHab[0].setRango(decodificar("", 215));
		franjasHab[0].setPorcentaje(0);
		franjasHab[0].setDesde(0);
		franjasHab[0].setHasta(7 * bpc);

		franjasHab[1].setRango(decodificar("", 215));
		franjasHab[1].setPorcentaje(10);
		franjasHab[1].setDesde(7 * bpc);
		franjasHab[1].setHasta(10 * bpc);

		franjasHab[2].setRango(decodificar("", 215));
		franjasHab[2].setPorcentaje(15);
		franjasHab[2].setDesde(10 * bpc);
		franjasHab[2].setHasta(15 * bpc);

		franjasHab[3].setRango(decodificar("", 215));
		franjasHab[3].setPorcentaje(20);
		franjasHab[3].setDesde(15 * bpc);
		franjasHab[3].setHasta(50 * bpc);

		franjasHab[4].setRango(decodificar("", 215));
		franjasHab[4].setPorcentaje(22);
		franjasHab[4].setDesde(50 * bpc);
		franjasHab[4].setHasta(75 * bpc);

		franjasHab[5].setRango(decodificar("", 215));
		franjasHab[5].setPorcentaje(25);
		franjasHab[5].setDesde(75 * bpc);
		franjasHab[5].setHasta(115 * bpc);

		franjasHab[6].setRango(decodificar("", 215));
		franjasHab[6].setPorcentaje(30);
		franjasHab[6].setDesde(115 * bpc);
		franjasHab[6].setHasta(9999 * bpc);
		// AplicarFranjas

		if (getTotalDescuento() < franjasHab[0].getHasta()) {
			franjasHab[0].setAplica(getTotalDescuento());
		}
		if ((getTotalDescuento() > franjasHab[1].getDesde())
				&& (getTotalDescuento() < franjasHab[1].getHasta())) {
			franjasHab[1].setAplica(getTotalDescuento() - franjasHab[1].getDesde());
			franjasHab[0].setAplica(franjasHab[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHab[2].getDesde())
				&& (getTotalDescuento() < franjasHab[2].getHasta())) {
			franjasHab[2].setAplica(getTotalDescuento() - franjasHab[2].getDesde());
			franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
			franjasHab[0].setAplica(franjasHab[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHab[3].getDesde())
				&& (getTotalDescuento() < franjasHab[3].getHasta())) {
			franjasHab[3].setAplica(getTotalDescuento() - franjasHab[3].getDesde());
			franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
			franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
			franjasHab[0].setAplica(franjasHab[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHab[4].getDesde())
				&& (getTotalDescuento() < franjasHab[4].getHasta())) {
			franjasHab[4].setAplica(getTotalDescuento() - franjasHab[4].getDesde());
			franjasHab[3].setAplica(franjasHab[3].getHasta() - franjasHab[3].getDesde());
			franjasHab[2].setAplica(franjasHab[2].getHasta() - franjasHab[2].getDesde());
			franjasHab[1].setAplica(franjasHab[1].getHasta() - franjasHab[1].getDesde());
			franjasHab[0].setAplica(franjasHab[0].getHasta());
		}
		if ((getTotalDescuento() > franjasHab[5].getDesde())
				&& (getTotalDescuento() < franjasHab[5].getHasta())) {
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
	 * Annual deduction bands: six bands from 36 to 1296 bpc at 10 to 30 percent, applied to
	 * totalDescuento, with the weighted sum stored in irpfDeducciones.
	 */
	@Override
	public void calculoFranjasDescuentoAnual() {
		// Recreates the band objects so that nothing from an earlier run carries over; franjasDes
		// is empty until this call.
		seteoFranjaDes();
		franjasDes[0].setRango(decodificar("", 215));
		franjasDes[0].setPorcentaje(10);
		franjasDes[0].setDesde(0);
		franjasDes[0].setHasta(36 * bpc);

		franjasDes[1].setRango(decodificar("", 215));
		franjasDes[1].setPorcentaje(15);
		franjasDes[1].setDesde(36 * bpc);
		franjasDes[1].setHasta(96 * bpc);

		franjasDes[2].setRango(decodificar("", 215));
		franjasDes[2].setPorcentaje(20);
		franjasDes[2].setDesde(96 * bpc);
		franjasDes[2].setHasta(516 * bpc);

		franjasDes[3].setRango(decodificar("", 215));
		franjasDes[3].setPorcentaje(22);
		franjasDes[3].setDesde(516 * bpc);
		franjasDes[3].setHasta(816 * bpc);

		franjasDes[4].setRango(decodificar("", 215));
		franjasDes[4].setPorcentaje(25);
		franjasDes[4].setDesde(816 * bpc);
		franjasDes[4].setHasta(1296 * bpc);

		franjasDes[5].setRango(decodificar("", 215));
		franjasDes[5].setPorcentaje(30);
		franjasDes[5].setDesde(1296 * bpc);
		franjasDes[5].setHasta(99999999 * bpc);
		// AplicarFranjas
		if (getTotalDescuento() < franjasDes[0].getHasta()) {
			franjasDes[0].setAplica(getTotalDescuento());
		}
		if ((getTotalDescuento() > franjasDes[1].getDesde())
				&& (getTotalDescuento() < franjasDes[1].getHasta())) {
			franjasDes[1].setAplica(getTotalDescuento() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[2].getDesde())
				&& (getTotalDescuento() < franjasDes[2].getHasta())) {
			franjasDes[2].setAplica(getTotalDescuento() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[3].getDesde())
				&& (getTotalDescuento() < franjasDes[3].getHasta())) {
			franjasDes[3].setAplica(getTotalDescuento() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[4].getDesde())
				&& (getTotalDescuento() < franjasDes[4].getHasta())) {
			franjasDes[4].setAplica(getTotalDescuento() - franjasDes[4].getDesde());
			franjasDes[3].setAplica(franjasDes[3].getHasta() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[5].getDesde())
				&& (getTotalDescuento() < franjasDes[5].getHasta())) {
			franjasDes[5].setAplica(getTotalDescuento() - franjasDes[5].getDesde());
			franjasDes[4].setAplica(franjasDes[4].getHasta() - franjasDes[4].getDesde());
			franjasDes[3].setAplica(franjasDes[3].getHasta() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}

		// Weighted sum of the six portions; the cast to double keeps the integer porcentaje from
		// making this integer arithmetic before the division by 100.0.
		irpfDeducciones = ((franjasDes[0].getAplica() * (double) franjasDes[0].getPorcentaje()) / 100.0)
				+ ((franjasDes[1].getAplica() * (double) franjasDes[1].getPorcentaje()) / 100.0)
				+ ((franjasDes[2].getAplica() * (double) franjasDes[2].getPorcentaje()) / 100.0)
				+ ((franjasDes[3].getAplica() * (double) franjasDes[3].getPorcentaje()) / 100.0)
				+ ((franjasDes[4].getAplica() * (double) franjasDes[4].getPorcentaje()) / 100.0)
				+ ((franjasDes[5].getAplica() * (double) franjasDes[5].getPorcentaje()) / 100.0);

	}

	/**
	 * Monthly deduction bands from 3 to 108 bpc at 10 to 30 percent; it fills franjasDes and sets
	 * irpfDeducciones, which getIRPF subtracts.
	 */
	@Override
	public void calculoFranjasDescuento() {

		// Must come first: the setRango calls below would fail on null slots if the Descuento
		// objects had not been created.
		seteoFranjaDes();
		franjasDes[0].setRango(decodificar("", 215));
		franjasDes[0].setPorcentaje(10);
		franjasDes[0].setDesde(0);
		franjasDes[0].setHasta(3 * bpc);

		franjasDes[1].setRango(decodificar("", 215));
		franjasDes[1].setPorcentaje(15);
		franjasDes[1].setDesde(3 * bpc);
		franjasDes[1].setHasta(8 * bpc);

		franjasDes[2].setRango(decodificar("", 215));
		franjasDes[2].setPorcentaje(20);
		franjasDes[2].setDesde(8 * bpc);
		franjasDes[2].setHasta(43 * bpc);

		franjasDes[3].setRango(decodificar("", 215));
		franjasDes[3].setPorcentaje(22);
		franjasDes[3].setDesde(43 * bpc);
		franjasDes[3].setHasta(68 * bpc);

		franjasDes[4].setRango(decodificar("", 215));
		franjasDes[4].setPorcentaje(25);
		franjasDes[4].setDesde(68 * bpc);
		franjasDes[4].setHasta(108 * bpc);

		franjasDes[5].setRango(decodificar("", 215));
		franjasDes[5].setPorcentaje(30);
		franjasDes[5].setDesde(108 * bpc);
		franjasDes[5].setHasta(99999999 * bpc);
		// AplicarFranjas
		if (getTotalDescuento() < franjasDes[0].getHasta()) {
			franjasDes[0].setAplica(getTotalDescuento());
		}

		if ((getTotalDescuento() > franjasDes[1].getDesde())
				&& (getTotalDescuento() < franjasDes[1].getHasta())) {
			franjasDes[1].setAplica(getTotalDescuento() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[2].getDesde())
				&& (getTotalDescuento() < franjasDes[2].getHasta())) {
			franjasDes[2].setAplica(getTotalDescuento() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[3].getDesde())
				&& (getTotalDescuento() < franjasDes[3].getHasta())) {
			franjasDes[3].setAplica(getTotalDescuento() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[4].getDesde())
				&& (getTotalDescuento() < franjasDes[4].getHasta())) {
			franjasDes[4].setAplica(getTotalDescuento() - franjasDes[4].getDesde());
			franjasDes[3].setAplica(franjasDes[3].getHasta() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}
		if ((getTotalDescuento() > franjasDes[5].getDesde())
				&& (getTotalDescuento() < franjasDes[5].getHasta())) {
			franjasDes[5].setAplica(getTotalDescuento() - franjasDes[5].getDesde());
			franjasDes[4].setAplica(franjasDes[4].getHasta() - franjasDes[4].getDesde());
			franjasDes[3].setAplica(franjasDes[3].getHasta() - franjasDes[3].getDesde());
			franjasDes[2].setAplica(franjasDes[2].getHasta() - franjasDes[2].getDesde());
			franjasDes[1].setAplica(franjasDes[1].getHasta() - franjasDes[1].getDesde());
			franjasDes[0].setAplica(franjasDes[0].getHasta());
		}

		irpfDeducciones = ((franjasDes[0].getAplica() * (double) franjasDes[0].getPorcentaje()) / 100.0)
				+ ((franjasDes[1].getAplica() * (double) franjasDes[1].getPorcentaje()) / 100.0)
				+ ((franjasDes[2].getAplica() * (double) franjasDes[2].getPorcentaje()) / 100.0)
				+ ((franjasDes[3].getAplica() * (double) franjasDes[3].getPorcentaje()) / 100.0)
				+ ((franjasDes[4].getAplica() * (double) franjasDes[4].getPorcentaje()) / 100.0)
				+ ((franjasDes[5].getAplica() * (double) franjasDes[5].getPorcentaje()) / 100.0);

	}

	/**
	 * Sets the monthly band limits and rates, splits totalParaCalculo across the seven bands, and
	 * stores the taxed sum in irpfPrimario.
	 */
	private void calculoFranjas() {
		// Clears all portions first, because each branch below writes only the bands up to the one
		// that holds the total.
		for (int x = 0; x < 7; x++) {
			franjas[x] = 0;
			portentajesPrimario[x] = 0;
			portentajesSec[x] = 0;
		}
		// Limits at 7, 10, 15, 50, 75 and 115 times bpc; a total above the last limit is taxed in
		// band 6 without an upper bound.
		franja0a7 = 7 * bpc;
		franja7a10 = 10 * bpc;
		franja10a15 = 15 * bpc;
		franja15a50 = 50 * bpc;
		franja50a75 = 75 * bpc;
		franja75a115 = 115 * bpc;

		franja[0] = 0;
		franja[1] = franja0a7;
		franja[2] = franja7a10;
		franja[3] = franja10a15;
		franja[4] = franja15a50;
		franja[5] = franja50a75;
		franja[6] = franja75a115;

		portentajesPrimario[0] = 0;
		portentajesPrimario[1] = 10;
		portentajesPrimario[2] = 15;
		portentajesPrimario[3] = 20;
		portentajesPrimario[4] = 22;
		portentajesPrimario[5] = 25;
		portentajesPrimario[6] = 30;

		// aplico franjas
		if (totalParaCalculo < franja0a7) {
			franjas[0] = totalParaCalculo;

		}
		if (totalParaCalculo < franja7a10 && totalParaCalculo > franja0a7) {
			franjas[1] = totalParaCalculo - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculo < franja10a15 && totalParaCalculo > franja7a10) {
			franjas[2] = totalParaCalculo - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculo < franja15a50 && totalParaCalculo > franja10a15) {
			franjas[3] = totalParaCalculo - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;

		}
		if (totalParaCalculo < franja50a75 && totalParaCalculo > franja15a50) {
			franjas[4] = totalParaCalculo - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;

		}
		if (totalParaCalculo < franja75a115 && totalParaCalculo > franja50a75) {
			franjas[5] = totalParaCalculo - franja50a75;
			franjas[4] = franja50a75 - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculo > franja75a115) {
			franjas[6] = totalParaCalculo - franja75a115;
			franjas[5] = franja75a115 - franja50a75;
			franjas[4] = franja50a75 - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}

	

		// Continuing the example: 35000 at 0%, 15000 at 10% and 10000 at 15% give irpfPrimario = 0
		// + 1500 + 1500 = 3000.
		irpfPrimario = ((franjas[0] * portentajesPrimario[0]) / 100.0)
				+ ((franjas[1] * portentajesPrimario[1]) / 100.0)
				+ ((franjas[2] * portentajesPrimario[2]) / 100.0)
				+ ((franjas[3] * portentajesPrimario[3]) / 100.0)
				+ ((franjas[4] * portentajesPrimario[4]) / 100.0)
				+ ((franjas[5] * portentajesPrimario[5]) / 100.0)
				+ ((franjas[6] * portentajesPrimario[6]) / 100.0);
	}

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

	public double getFranja15a50() {
		return franja15a50;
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
	 * Adds the IRPF amount of each active beneficiary at the current bpc; a beneficiary counts
	 * only when getDadoBaja() is 0, and its amount is added otherwise as 0.
	 */
	private double getCostoBeneficiarios() throws SQLException {
		double totalCostoFlar = 0.0;

		ArrayList<Beneficiario> listaBene = persona.getBeneficiarios();

		for (int x = 0; x < listaBene.size(); x++) {

			int tipoDBene = listaBene.get(x).getTipo();
			double aux = 0;
			double aux2 = 0;
			// Type 1 is cast to Hijo and type 2 to Otras, so the stored type must match the
			// runtime class or the cast throws; any other type contributes nothing.
			if (tipoDBene == 1) {
				Hijo hijo = (Hijo) listaBene.get(x);
				if(hijo.getDadoBaja()==0) {
					aux = hijo.getMontoIRPF(bpc);
				}
				totalCostoFlar += aux;
			}

			// Otras also receives the year from the stored Fecha, whereas Hijo is priced from bpc
			// alone.
			if (tipoDBene == 2) {
				Otras otrosB = (Otras) listaBene.get(x);

				if(otrosB.getDadoBaja()==0) {
					aux2 = otrosB.getMontoIRPF(bpc, fe.getAnio());
				} 

				totalCostoFlar += aux2;

			}

		}

		return totalCostoFlar;
	}

	/**
	 * Builds one list holding the year's concepts: months 1 to 11, both aguinaldos (June and
	 * December), and the current liquidation, which supplies month 12. Duplicates across months
	 * are kept and are not merged here.
	 */
	@Override
	public LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) throws SQLException {
		// An observable JavaFX list, so the result can be bound directly to a table or similar
		// view.
		List<Concepto> listaDefinitiva = FXCollections.observableArrayList();

		LiquidacionMensual liqAnual = new LiquidacionMensual();
		Fecha fechaTemp = null;
		LiquidacionMensual liqMTemp;

		// The loop stops before 12 because December's concepts come from liquidaActual, added at
		// the end.
		for (int i = 1; i < 12; i++) {
			fechaTemp = new Fecha(fecha.getDia(), i, fecha.getAnio());
			liqMTemp = persona.getLiquidacion(fechaTemp);
			// el mes que estoy no va, por que obvio ya tengo los conceptos.
			List<Concepto> tempc = liqMTemp.getConceptos();
			// The concepts actually used for each month come from Fabricar for that date and
			// person id with 0 as the last argument; the list read from liqMTemp just above is
			// replaced.
			tempc = Fabricar.getInstance().getConceptos(fechaTemp, persona.getId(), 0);
			for (int x = 0; tempc.size() > x; x++) {
				listaDefinitiva.add(tempc.get(x));
			}

		}

		// The aguinaldos are looked up by day 1 of June and of December, whatever day the incoming
		// fecha holds.
		Fecha fechaJunio = new Fecha(1, 6, fecha.getAnio());
		Fecha fechaDiciembre = new Fecha(1, 12, fecha.getAnio());

		Aguinaldo auJunio = persona.getAguinaldo(fechaJunio);

		Aguinaldo auDiciembre = persona.getAguinaldo(fechaDiciembre);

		List<Concepto> conceptosJUnio = auJunio.getConceptos();
		List<Concepto> conceptoDicimebre = auDiciembre.getConceptos();

		for (int x = 0; conceptosJUnio.size() > x; x++) {
			listaDefinitiva.add(conceptosJUnio.get(x));
		}

		for (int x = 0; conceptoDicimebre.size() > x; x++) {
			listaDefinitiva.add(conceptoDicimebre.get(x));
		}

		// Adds the current month last, so these concepts come after the earlier months and the
		// aguinaldos.
		for (int i = 0; liquidaActual.size() > i; i++) {
			listaDefinitiva.add(liquidaActual.get(i));

		}

		liqAnual.setConceptos(listaDefinitiva);

		return liqAnual;
	}

	/**
	 * Linear search that returns the first concept with the given id, or null when the list has no
	 * match, including when it is empty.
	 */
	private Concepto getConcepto(ArrayList<Concepto> conceptosI, int id) {
		Concepto conTemp = null;

		boolean encontrado = false;
		for (int i = 0; conceptosI.size() > i && encontrado == false; i++) {

			if (conceptosI.get(i).getId() == id) {
				encontrado = true;
				conTemp = conceptosI.get(i);
			}

		}

		return conTemp;
	}

	/**
	 * Merges concepts by id, keeping the order in which each id first appears and adding every
	 * later montoAux into that first concept. Because the first object itself is placed in the
	 * result, its montoAux changes in the caller's list too.
	 */
	public ArrayList<Concepto> ordenoConceptosIRPFanual(ArrayList<Concepto> conceptosI) {
		ArrayList<Concepto> listaOrdenada = new ArrayList<>();

		for (int i = 0; conceptosI.size() > i; i++) {

			Concepto concep = getConcepto(listaOrdenada, conceptosI.get(i).getId());

			if (concep != null) {
				// Example: ids 5, 7, 5 with amounts 100, 40 and 30 give two entries, id 5 with 130
				// and id 7 with 40.
				concep.setMontoAux(concep.getMontoAux() + conceptosI.get(i).getMontoAux());
			} else {
				listaOrdenada.add(conceptosI.get(i));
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
		return seisPorciento;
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
	 * Annual form of calculoFranjas: the same rates over totalParaCalculoAnual, with limits
	 * multiplied by 12 compared with the monthly ones.
	 */
	@Override
	public void calculoFranjasAnual() {

		for (int x = 0; x < 7; x++) {
			franjas[x] = 0;
			portentajesPrimario[x] = 0;
			portentajesSec[x] = 0;
		}
		// The monthly-named limit fields are reused for the annual limits 84, 120, 180, 600, 900
		// and 1380 times bpc, so after this call the franja getters return annual values.
		franja0a7 = 84 * bpc;
		franja7a10 = 120 * bpc;
		franja10a15 = 180 * bpc;
		franja15a50 = 600 * bpc;
		franja50a75 = 900 * bpc;
		franja75a115 = 1380 * bpc;

		franja[0] = 0;
		franja[1] = franja0a7;
		franja[2] = franja7a10;
		franja[3] = franja10a15;
		franja[4] = franja15a50;
		franja[5] = franja50a75;
		franja[6] = franja75a115;

		portentajesPrimario[0] = 0;
		portentajesPrimario[1] = 10;
		portentajesPrimario[2] = 15;
		portentajesPrimario[3] = 20;
		portentajesPrimario[4] = 22;
		portentajesPrimario[5] = 25;
		portentajesPrimario[6] = 30;

		// aplico franjas
		if (totalParaCalculoAnual < franja0a7) {
			franjas[0] = totalParaCalculoAnual;

		}
		if (totalParaCalculoAnual < franja7a10 && totalParaCalculoAnual > franja0a7) {
			franjas[1] = totalParaCalculoAnual - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculoAnual < franja10a15 && totalParaCalculoAnual > franja7a10) {
			franjas[2] = totalParaCalculoAnual - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculoAnual < franja15a50 && totalParaCalculoAnual > franja10a15) {
			franjas[3] = totalParaCalculoAnual - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;

		}
		if (totalParaCalculoAnual < franja50a75 && totalParaCalculoAnual > franja15a50) {
			franjas[4] = totalParaCalculoAnual - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;

		}
		if (totalParaCalculoAnual < franja75a115 && totalParaCalculoAnual > franja50a75) {
			franjas[5] = totalParaCalculoAnual - franja50a75;
			franjas[4] = franja50a75 - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}
		if (totalParaCalculoAnual > franja75a115) {
			franjas[6] = totalParaCalculoAnual - franja75a115;
			franjas[5] = franja75a115 - franja50a75;
			franjas[4] = franja50a75 - franja15a50;
			franjas[3] = franja15a50 - franja10a15;
			franjas[2] = franja10a15 - franja7a10;
			franjas[1] = franja7a10 - franja0a7;
			franjas[0] = franja0a7;
		}

	

		// Continuing the example: 0 + 18000 + 15000 gives an irpfPrimario of 33000 for the year,
		// from which the amounts already paid are later subtracted.
		irpfPrimario = ((franjas[0] * portentajesPrimario[0]) / 100.0)
				+ ((franjas[1] * portentajesPrimario[1]) / 100.0)
				+ ((franjas[2] * portentajesPrimario[2]) / 100.0)
				+ ((franjas[3] * portentajesPrimario[3]) / 100.0)
				+ ((franjas[4] * portentajesPrimario[4]) / 100.0)
				+ ((franjas[5] * portentajesPrimario[5]) / 100.0)
				+ ((franjas[6] * portentajesPrimario[6]) / 100.0);
	}

	@Override
	public double getIrpfPrimario() {
		return irpfPrimario;
	}

	/**
	 * Sums the whole year's concepts into totalParaCalculoAnual, adds deduction amounts to
	 * totalDescuento, and records matching amounts as already paid in yaPago and irpfYaPago.
	 */
	private void calculoTotalesANUAL() throws SQLException {
		double montoAnuales = 0.0;
		double montoMensuales = 0.0;
		double montoMenosOperacion = 0.0;
		
		int mesPago=0;

		// The list comes from getConceptosParaIRPFAnual and holds every month, so an id repeats
		// once per month in which it occurs.
		List<Concepto> liquidaAnual = getConceptosParaIRPFAnual(fe).getConceptos();

		for (int x = 0; liquidaAnual.size() > x; x++) {

			double monto = liquidaAnual.get(x).getMontoAux();
			// Concepts whose operation equals the value decodificar returns are split further by
			// code: some are added to totalDescuento and others are treated as already paid.
			if ((liquidaAnual.get(x).getOperacion().equals(decodificar("", 215)))) {
				if ((!liquidaAnual.get(x).getCodigo().equals(decodificar("", 215)))) {
					totalDescuento += monto;
				}
				if ((liquidaAnual.get(x).getCodigo().equals(decodificar("", 215)))) {
					montoMenosOperacion += monto;
					// PARTE DE LO PAGADO
					if (mesPago < 12) {
						irpfYaPago[mesPago] = monto;
						yaPago += monto;
					}
					// Counts each paid entry in list order, so slot n holds the n-th paid amount
					// found, not necessarily month n+1.
					mesPago++;
				}
			} else {
				// Only modificaNominal -1 and 0 are counted; concepts with any other value are
				// left out of the annual base.
				if (liquidaAnual.get(x).getModificaNominal() == -1) {
					montoMensuales += monto;
				}
				if (liquidaAnual.get(x).getModificaNominal() == 0) {
					montoAnuales += monto;
				}

			}

		}
		// Unlike the monthly base, the annual base has no 6% amount added.
		totalParaCalculoAnual = montoMensuales + montoAnuales;

	}

	/**
	 * This and getFranja30a50 always throw; this class keeps no such limits.
	 */
	@Override
	public double getFranja15a30() {
		throw new UnsupportedOperationException(decodificar("", 215));
	}

	@Override
	public double getFranja30a50() {
		throw new UnsupportedOperationException(decodificar("", 215));
	}

	/**
	 * This List overload always throws, while a call whose argument has static type ArrayList
	 * resolves to the public ArrayList overload above, which does work.
	 */
	@Override
	public List<Concepto> ordenoConceptosIRPFanual(List<Concepto> conceptosI) {
		throw new UnsupportedOperationException(decodificar("", 215));
	}

	// Revierte el XOR aplicado a cada caracter de la cadena
	private static String decodificar(String texto, int clave) {
		// XOR with the same key is its own inverse, so applying it twice returns the input; the
		// output has the same length as texto.
		char[] caracteres = texto.toCharArray();
		for (int i = 0; i < caracteres.length; i++) {
			caracteres[i] ^= clave;
		}
		return new String(caracteres);
	}
}
