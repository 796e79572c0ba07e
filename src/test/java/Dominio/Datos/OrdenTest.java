/*
 * Checks the ordering shared by three types. compareTo returns -1 when the receiver is newer, so
 * an ascending Collections.sort puts the most recent item first.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

// Fechas, valores y liquidaciones se ordenan de la más nueva a la más vieja.
class OrdenTest {

    private static final Fecha MARZO = new Fecha(1, 3, 2020);
    private static final Fecha MAYO = new Fecha(10, 5, 2020);

    @Test
    void fechasValoresYLiquidacionesVanDeLaMasNuevaALaMasVieja() {
        // Mayo (10/5/2020) against marzo (1/3/2020) gives -1, the reverse gives 1, and an equal
        // date built separately gives 0.
        assertEquals(-1, MAYO.compareTo(MARZO));
        assertEquals(1, MARZO.compareTo(MAYO));
        assertEquals(0, MAYO.compareTo(new Fecha(10, 5, 2020)));

        Valor marzo = new Valor(0, 0, 0, 0, 0, 0, 0, MARZO);
        Valor mayo = new Valor(0, 0, 0, 0, 0, 0, 0, MAYO);
        // A Valor compared with itself must give 0.
        assertEquals(0, marzo.compareTo(marzo));
        List<Valor> valores = new ArrayList<>(List.of(marzo, mayo));
        Collections.sort(valores);
        assertSame(mayo, valores.get(0));

        // Liquidations with no concepts that differ only in date. They are sorted from marzo, mayo
        // order into mayo, marzo.
        LiquidacionMensual liqMarzo = new LiquidacionMensual(List.of(), MARZO, 0, 0);
        LiquidacionMensual liqMayo = new LiquidacionMensual(List.of(), MAYO, 0, 0);
        List<LiquidacionMensual> liquidaciones = new ArrayList<>(List.of(liqMarzo, liqMayo));
        Collections.sort(liquidaciones);
        assertSame(liqMayo, liquidaciones.get(0));
    }
}
