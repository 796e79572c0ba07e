/*
 * Paints the cells of a Swing table. Each call builds a fresh JFormattedTextField and styles it by
 * value type: String text checked against fixed strings, Integers centered, and Doubles run
 * through a DecimalFormat with negatives tinted. Even rows are then shaded gray and selected rows
 * blue. Every render call also resets table-wide settings: column margin, vertical lines,
 * background and row height. packColumns sizes each column by asking the renderers for the header
 * and for every row, keeping the widest preferred width.
 */
package Dominio.FormatoBotones;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class FormatoTablaSueldo implements TableCellRenderer {

    /**
     * Styling runs in a fixed order: by value type, then even-row shading, then selection. Each
     * later step overwrites the colors of the earlier ones. A new component per call means nothing
     * carries from one cell to the next.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        //Creamos un campo de texto formateado.
        JFormattedTextField cmp = new JFormattedTextField();

        cmp.setBorder(BorderFactory.createEmptyBorder());
        Font f = new Font(xorCadena("", 0x90), Font.PLAIN, 11);
        cmp.setFont(f);

        Font font1 = new Font(xorCadena("", 0x90), Font.BOLD, 12);

        cmp.setFont(f);

        // String values are shown verbatim. Each check compares against a string from xorCadena,
        // and the checks run in sequence, so a later match overwrites colors set by an earlier
        // one.
        if (value instanceof String) {
            cmp.setText((String) value);

            if (value.equals(xorCadena("", 0x90))) {
                cmp.setBackground(Color.BLUE);
                cmp.setForeground(Color.WHITE);
                cmp.setHorizontalAlignment(JTextField.CENTER);
                cmp.setFont(font1);
            }

            if (value.equals(xorCadena("", 0x90))) {
                cmp.setBackground(Color.LIGHT_GRAY);
                cmp.setForeground(Color.RED);
                cmp.setHorizontalAlignment(JTextField.CENTER);
                cmp.setFont(font1);
            }

            if (value.equals(xorCadena("", 0x90))) {
                cmp.setForeground(Color.RED);
            }
        }

        if (value instanceof JButton) {
            cmp.setText(value + "");

        }

        if (value instanceof Integer) {
            Integer i = (Integer) value;

            cmp.setText(value + "");
            cmp.setHorizontalAlignment(JTextField.CENTER);

        }

        // Doubles are shown through a NumberFormatter wrapping a DecimalFormat whose pattern comes
        // from xorCadena.
        if (value instanceof Double) {
            Double currencyVal = (Double) value;

            DecimalFormat df = new DecimalFormat(xorCadena("", 0x90));

            NumberFormatter nf = new NumberFormatter(df);
            cmp.setFormatterFactory(new DefaultFormatterFactory(nf));

            // This comparison unboxes the value, so both 0.0 and -0.0 switch to the second
            // pattern.
            if (currencyVal == 0) {
                df = new DecimalFormat(xorCadena("", 0x90));
                nf = new NumberFormatter(df);
                cmp.setFormatterFactory(new DefaultFormatterFactory(nf));

            }

            cmp.setHorizontalAlignment(JTextField.CENTER);
            cmp.setValue(currencyVal);

            // Double.compareTo orders -0.0 below 0.0, so -0.0 takes this branch as well as getting
            // the zero pattern. For example, -3.5 enters here, while 0.0 and 2.0 do not.
            if (currencyVal.compareTo(0.0) == -1) {
                cmp.setText(cmp.getText().replace(xorCadena("", 0x90), ""));
                cmp.setBackground(new Color(16681371));
                cmp.setOpaque(true);

                // Reads the last column of the same row and needs a Double there. A null makes
                // compareTo throw NullPointerException, and any other type throws
                // ClassCastException.
                Double val3 = (Double) table.getValueAt(row, table.getColumnCount() - 1);

                if (val3.compareTo(0.0) == -1) {
                    cmp.setBackground(new Color(16681371));
                    cmp.setOpaque(true);
                }

            }
        }

        //*********************** FORMATEO LA ANCHURA DE LAS COLUMNAS **********************
        table.getColumnModel().setColumnMargin(1);

        //***************************************************************************************
        table.setShowVerticalLines(false);

        //******************************************FORMATO DE FILAS********************************************************
        table.setBackground(Color.WHITE);

        table.setRowHeight(28);

        Color gris = new Color(240, 240, 240);
        Color fucsia = new Color(255, 0, 255);
        Color naranja = new Color(255, 172, 39);
        Color azul = new Color(0, 51, 153);

            // Even rows (0, 2, 4 ...) get the gray background, replacing any type-based background
            // such as the negative tint. The String checks are then repeated so those highlights
            // survive the shading.
            if (row % 2 == 0) {
                cmp.setBackground(gris);
                
        // value is null for empty cells, so equals would throw NullPointerException; the empty
        // catch lets such cells still render.
        try {
            if (value.equals(xorCadena("", 0x90))) {
                cmp.setBackground(Color.BLUE);
                cmp.setForeground(Color.WHITE);
                cmp.setHorizontalAlignment(JTextField.CENTER);
                cmp.setFont(font1);
            }

            if (value.equals(xorCadena("", 0x90))) {
                cmp.setBackground(Color.LIGHT_GRAY);
                cmp.setForeground(Color.RED);
                cmp.setHorizontalAlignment(JTextField.CENTER);
                cmp.setFont(font1);
            }
        } catch (Exception e) {
        }
            }

            // Selection is applied last, so a selected cell is always blue with white bold text
            // whatever its value.
            if (isSelected) {
                cmp.setBackground(azul);
                cmp.setForeground(Color.WHITE);

                cmp.setFont(new Font(xorCadena("", 0x90), Font.BOLD, 12));

            }

            // Regresamos el componente personalizado
            return cmp;
        }

        /**
         * Packs every column with a margin of 2 and returns the sum of the new widths. For
         * preferred widths 50, 80 and 40, the columns become 54, 84 and 44, and 182 is returned.
         */
        public int packColumns(JTable table, int margin) {
            int ancho = 0;
            for (int c = 0; c < table.getColumnCount(); c++) {
                ancho = ancho + packColumn(table, c, 2);
            }
            return ancho;
        }

        private int packColumn(JTable table, int c, int margin) {
            table.getModel();

            TableColumn tableColumn = ((DefaultTableColumnModel) table.getColumnModel()).getColumn(c);
            int width = 0;

            // Get width of column header  
            TableCellRenderer renderer = tableColumn.getHeaderRenderer();
            if (renderer == null) {
                renderer = table.getTableHeader().getDefaultRenderer();
            }
            Component comp = renderer.getTableCellRendererComponent(
                    table, tableColumn.getHeaderValue(), false, false, 0, 0);
            width = comp.getPreferredSize().width;

            // Get maximum width of column data  
            for (int r = 0; r < table.getRowCount(); r++) {
                // Each row is rendered through its own cell renderer, so a column using this class
                // re-applies the table settings once per row. The cost grows with the row count.
                renderer = table.getCellRenderer(r, c);
                comp = renderer.getTableCellRendererComponent(
                        table, table.getValueAt(r, c), false, false, r, c);
                width = Math.max(width, comp.getPreferredSize().width);
            }

            // Add margin  
            width += 2 * margin;

            // Set the width  
            tableColumn.setPreferredWidth(width);

            return width;
        }

/**
 * XORs each char with clave, so applying the same key twice restores the input. For example, 'A'
 * (0x41) ^ 0x90 gives 0xD1, and 0xD1 ^ 0x90 gives 0x41 again.
 */
private static String xorCadena(String s, int clave) {
                char[] caracteres = s.toCharArray();
                for (int i = 0; i < caracteres.length; i++) {
                    
                    caracteres[i] ^= clave;
                }
                return new String(caracteres);
            }



    }
