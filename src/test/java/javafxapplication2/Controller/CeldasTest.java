/*
 * Uses each of three sueldo-table cell classes the way a table reuses a cell. The cell is filled
 * with an item, then updated as empty, and its text must then be null. A recycled empty row
 * therefore shows nothing left over from another row.
 */
package javafxapplication2.Controller;

import static org.junit.jupiter.api.Assertions.assertNull;

import Dominio.TipoRemuneracion;
import javafx.application.Platform;
import org.junit.jupiter.api.Test;

// Las celdas de la tabla de sueldos que se reusan vacías no guardan el texto de otra fila.
class CeldasTest {

    @Test
    void unaCeldaQueQuedaVaciaSeLimpia() {
        try {
            // Creating cells needs the JavaFX toolkit running.
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
        CeldaTipoRemuneracion remuneracion = new CeldaTipoRemuneracion(null);
        remuneracion.updateItem(new TipoRemuneracion(), false);
        remuneracion.updateItem(null, true);
        assertNull(remuneracion.getText());

        CeldaGuardada guardada = new CeldaGuardada(null);
        guardada.updateItem("x", false);
        guardada.updateItem(null, true);
        assertNull(guardada.getText());

        CeldaFormula formula = new CeldaFormula(null);
        // The casts hand the values over typed as Object.
        formula.updateItem((Object) "x", false);
        formula.updateItem((Object) null, true);
        assertNull(formula.getText());
    }
}
