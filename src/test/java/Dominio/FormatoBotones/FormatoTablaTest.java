/*
 * Checks that both table renderers paint cell (0, 0) without throwing, whatever type of value sits
 * in the last column.
 */
package Dominio.FormatoBotones;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import org.junit.jupiter.api.Test;

// La última columna puede tener números o texto: pintar una celda no depende de cuál.
class FormatoTablaTest {

    /**
     * Builds a one-row, two-column JTable holding celda and ultima, then asks the renderer only
     * for the unselected, unfocused cell at row 0, column 0.
     */
    private static void pinto(TableCellRenderer formato, Object celda, Object ultima) {
        JTable tabla = new JTable(new Object[][] {{celda, ultima}}, new Object[] {"", ""});
        assertDoesNotThrow(() -> formato.getTableCellRendererComponent(tabla, celda, false, false, 0, 0));
    }

    @Test
    void textoConNumerosAlFinalYNegativoConTextoAlFinal() {
        // Each renderer is tried with two layouts: text in the cell with a number last, and -1.0
        // in the cell with text last.
        for (TableCellRenderer formato : new TableCellRenderer[] {new FormatoTablaEmpresa(), new FormatoTabla()}) {
            pinto(formato, "", 1.0);
            pinto(formato, -1.0, "");
        }
    }
}
