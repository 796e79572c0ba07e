/*
 * Checks that a colour set for row 5 on a fresh MyTableModel, with no rows added, is returned by
 * getRowColour for that row.
 */
package Dominio.Datos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import org.junit.jupiter.api.Test;

class MyTableModelTest {

    @Test
    void unaFilaDespuesDeLaTerceraGuardaSuColor() {
        MyTableModel modelo = new MyTableModel();
        modelo.setRowColour(5, Color.BLUE);
        assertEquals(Color.BLUE, modelo.getRowColour(5));
    }
}
