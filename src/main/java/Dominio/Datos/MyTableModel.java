/*
 * Table model that stores an optional colour for each row index alongside the DefaultTableModel
 * data and tells listeners when a row's colour changes.
 */
package Dominio.Datos;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class MyTableModel extends DefaultTableModel {

    /**
     * Rows 0, 1 and 2 start red, green and cyan, whatever rows the model actually holds.
     */
    List<Color> rowColours = new ArrayList<>(Arrays.asList(
            Color.RED,
            Color.GREEN,
            Color.CYAN));

    public void setRowColour(int row, Color c) {
        // Pads with nulls so set is in range: with 3 entries and row 5, entries 3 and 4 become
        // null.
        while (rowColours.size() <= row) {
            rowColours.add(null);
        }
        rowColours.set(row, c);
        fireTableRowsUpdated(row, row);
    }

    public Color getRowColour(int row) {
        // Rows past the end of the list give null instead of throwing.
        return row < rowColours.size() ? rowColours.get(row) : null;
    }

}
