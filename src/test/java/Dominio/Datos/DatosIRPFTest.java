/*
 * Covers two paths. On the monthly path, irpf builds a DatosIRPF for MAYO from a single 100000
 * concept and a Persona with the given beneficiaries, and the tests check deductions and band
 * filling. On the December path, anonymous DatosIRPF2017 and DatosIRPF2023 subclasses stub
 * getConceptosParaIRPFAnual, so the annual settlement runs on a fixed yearly sum.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Beneficiario.Beneficiario;
import Dominio.Beneficiario.CodigoRegimen;
import Dominio.Beneficiario.Hijo;
import Dominio.Beneficiario.Otras;
import Manejadores.MDatos;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// El IRPF de un mes (no diciembre) con DatosIRPF, que no usa la base: BPC 6000 en 2015, nominal 100000.
class DatosIRPFTest {

    /**
     * May, not December, so irpf always exercises the monthly calculation.
     */
    private static final Fecha MAYO = new Fecha(1, 5, 2015);

    @BeforeAll
    static void valores() {
        // A BPC of 6000 in force from 1/1/2015, which therefore covers MAYO. The fifth Valor
        // argument is the BPC.
        MDatos.getInstance().addValor(new Valor(0, 0, 0, 0, 6000, 0, 0, new Fecha(1, 1, 2015)));
    }

    /**
     * A tipo 1 beneficiary whose CodigoRegimen carries 20. The first test's worked numbers treat
     * that 20 as 20 BPC a year. porcentaje scales the amount, discapacitado doubles it, and
     * dadoBaja 1 excludes the child.
     */
    private static Hijo hijo(double porcentaje, boolean discapacitado, int dadoBaja) {
        Hijo h = new Hijo("", "", "", "", "", null, "", new Fecha(1, 1, 2010), null, "", porcentaje,
                new CodigoRegimen(1, "", false, 20), null, null, new Fecha(1, 1, 2014), new Fecha(1, 1, 2014), "", new Fecha(0, 0, 0));
        h.setTipo(1);
        h.setDiscapacitado(discapacitado);
        h.setDadoBaja(dadoBaja);
        return h;
    }

    /**
     * A tipo 2 beneficiary. When tieneMonto is true, the deduction is monto; otherwise it is
     * cantBPC BPC a year. hasta limits the years in which it counts.
     */
    private static Otras otra(double monto, boolean tieneMonto, double cantBPC, Fecha hasta) {
        Otras o = new Otras(monto, null, null, new CodigoRegimen(1, "", tieneMonto, cantBPC),
                new Fecha(1, 1, 2014), new Fecha(1, 1, 2014), "", hasta);
        o.setTipo(2);
        return o;
    }

    /**
     * The Persona gets exactly the given beneficiaries, possibly none. Its only Concept has
     * montoAux 100000, empty operation and code, and modificaNominal -1.
     */
    private static DatosIRPF irpf(Beneficiario... bs) throws SQLException {
        Persona p = new Persona();
        p.setBeneficiarios(new ArrayList<>(List.of(bs)));
        Concepto sueldo = new Concepto();
        sueldo.setOperacion("");
        sueldo.setCodigo("");
        sueldo.setMontoAux(100000);
        sueldo.setModificaNominal(-1);
        return new DatosIRPF(new ArrayList<>(List.of(sueldo)), p, MAYO);
    }

    /**
     * The third child differs from the first only in dadoBaja 1. Counting it would add another
     * 10000 and make the total 30000.
     */
    @Test
    void hijosDeducenSusBPCPorElPorcentajeYElDobleSiDiscapacitado() throws SQLException {
        // 20 BPC anuales al 100% = 10000 al mes; discapacitado al 50% = 40 BPC * 50% = 10000; dado de baja no cuenta
        assertEquals(20000, irpf(hijo(100, false, 0), hijo(50, true, 0), hijo(100, false, 1)).getTotalDescuento(), 0.001);
    }

    /**
     * 6 BPC a year is 6 × 6000 / 12 = 3000 a month. If the third entry, ended 31/12/2014, were
     * counted, the total would be 6000.
     */
    @Test
    void otrasDeducenSuImporteOSusBPCSoloEnLosAniosVigentes() throws SQLException {
        // importe propio 1500 + 6 BPC anuales (3000 al mes); la que terminó en 2014 no cuenta en 2015
        assertEquals(4500, irpf(otra(1500, true, 0, new Fecha(0, 0, 0)), otra(0, false, 6, new Fecha(0, 0, 0)),
                otra(1500, true, 0, new Fecha(31, 12, 2014))).getTotalDescuento(), 0.001);
    }

    /**
     * The child adds 10000 and the Otras adds 15000, which gives the 25000. Index 0 of
     * getFranjasDes is the 10% band and index 1 the 15% band. getIRPF is the gross tax minus those
     * 2850, which gives 6650.
     */
    @Test
    void lasDeduccionesLlenanLasFranjasEnOrden() throws SQLException {
        // 25000 deducidos: 18000 (3 BPC) al 10% y 7000 al 15% = 2850; IRPF de 106000 (con el 6%) = 9500
        DatosIRPF d = irpf(hijo(100, false, 0), otra(15000, true, 0, new Fecha(0, 0, 0)));
        assertEquals(18000, d.getFranjasDes()[0].getAplica(), 0.001);
        assertEquals(7000, d.getFranjasDes()[1].getAplica(), 0.001);
        assertEquals(9500 - 2850, d.getIRPF(), 0.001);
    }

    /**
     * Checks only that calculoFranjaHaberesAnual runs without throwing for a one-child May
     * payroll; its values are not compared.
     */
    @Test
    void lasFranjasAnualesDeHaberesTienenSusLugares() throws SQLException {
        DatosIRPF d = irpf(hijo(100, false, 0));
        assertDoesNotThrow(d::calculoFranjaHaberesAnual);
    }

    /**
     * No beneficiaries here. The total is set straight through setTotalDescuento to 720000, and
     * calculoFranjaHaberes then spreads it. Index 6 is the seventh band, holding 720000 − 690000 =
     * 30000.
     */
    @Test
    void laFranjaMasAltaDeHaberesSeLlenaConElMismoTotalQueLasDemas() throws SQLException {
        // 120 BPC: lo que pasa de 115 BPC (690000) cae en la última franja
        DatosIRPF d = irpf();
        d.setTotalDescuento(120 * 6000);
        d.calculoFranjaHaberes();
        assertEquals(30000, d.getFranjaHab()[6].getAplica(), 0.001);
    }

    // Diciembre liquida el año con las franjas mensuales por 12 (84, 120, 180, 360, 600, 900 y 1380 BPC) y sus tasas.
    @Test
    void diciembreLiquidaElAnioConLasOchoFranjasAnuales() throws SQLException {
        // A BPC of 1000 in 2017 and 2023 makes every annual limit in BPC equal to a thousand
        // pesos. For example, 600 and 900 BPC become 600000 and 900000.
        MDatos.getInstance().addValor(new Valor(0, 0, 0, 0, 1000, 0, 0, new Fecha(1, 1, 2017)));
        MDatos.getInstance().addValor(new Valor(0, 0, 0, 0, 1000, 0, 0, new Fecha(1, 1, 2023)));
        // An empty beneficiary list, so no deduction reduces the primary IRPF.
        Persona p = new Persona();
        p.setBeneficiarios(new ArrayList<>());
        // 1000 BPC en el año: 3600 + 9000 + 43200 + 60000 + 81000 + 100000 al 31 % = 227800
        Irpf[] anuales = {
            new DatosIRPF2017(new ArrayList<>(), p, new Fecha(1, 12, 2017), 1, 0) {
                // Stubbed so that the year's concepts are a single 1000000 sum instead of
                // accumulated payrolls.
                @Override
                public LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) {
                    return sueldoDelAnio(1000000);
                }
            },
            new DatosIRPF2023(new ArrayList<>(), p, new Fecha(1, 12, 2023), 1, 0) {
                // The same stub for the 2023 rules, so both classes see identical input.
                @Override
                public LiquidacionMensual getConceptosParaIRPFAnual(Fecha fecha) {
                    return sueldoDelAnio(1000000);
                }
            }};
        // Both classes must agree. getFranjas()[5] is the width of the band from 600 to 900 BPC,
        // that is 300000. The expected tax implies rates of 10, 15, 24, 25, 27 and 31 percent: for
        // example, 3600 is 36000 × 10% and 81000 is 300000 × 27%.
        for (Irpf d : anuales) {
            assertEquals(300000, d.getFranjas()[5], 0.001);
            assertEquals(227800, d.getIrpfPrimario(), 0.001);
        }
    }

    /**
     * Wraps one "+" concept with code "1", modificaNominal -1 and the given amount in a
     * LiquidacionMensual, which stands as the year's payroll.
     */
    private static LiquidacionMensual sueldoDelAnio(double monto) {
        Concepto sueldo = new Concepto();
        sueldo.setOperacion("+");
        sueldo.setCodigo("1");
        sueldo.setMontoAux(monto);
        sueldo.setModificaNominal(-1);
        LiquidacionMensual anio = new LiquidacionMensual();
        anio.setConceptos(new ArrayList<>(List.of(sueldo)));
        return anio;
    }
}
