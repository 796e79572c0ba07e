/*
 * Checks esMayor18Anios with dates relative to today, so the test does not age. Someone 30 years
 * and one month old qualifies, exactly 18 years back counts, and one day short of that does not.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import org.junit.jupiter.api.Test;

class FechaTest {

    /**
     * Converts a LocalDate to Fecha in day, month, year order.
     */
    private static Fecha fecha(LocalDate d) {
        return new Fecha(d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }

    @Test
    void esMayorDe18SoloDesdeQueCumple18() {
        LocalDate hoy = LocalDate.now();
        assertTrue(new Fecha().esMayor18Anios(fecha(hoy.minusYears(30).minusMonths(1))));
        assertTrue(new Fecha().esMayor18Anios(fecha(hoy.minusYears(18))));
        // One day after the 18th birthday boundary, so the person is not yet 18.
        assertFalse(new Fecha().esMayor18Anios(fecha(hoy.minusYears(18).plusDays(1))));
    }
}
