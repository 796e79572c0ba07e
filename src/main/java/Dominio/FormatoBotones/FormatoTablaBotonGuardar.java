/*
 * Draws each cell of a column as a JButton labelled with the text given to the constructor, with
 * an icon, a bold font and a white background. The cell value passed to the renderer is not read,
 * so all rows show the same label. packColumns adds up the widths that packColumn sets, measuring
 * the header and the cells through the table's own renderers.
 */
package Dominio.FormatoBotones;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class FormatoTablaBotonGuardar extends JLabel implements TableCellRenderer {

    boolean isBordered = true;
    String texto = "";
        
    /**
     * Makes this label opaque and stores the text that labels every rendered button.
     */
    public FormatoTablaBotonGuardar(boolean isBordered, String text) {
        this.isBordered = isBordered;
        setOpaque(true); //MUST do this for background to show up.
        texto = text;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object color, boolean isSelected, boolean hasFocus, int row, int column) {
        JFormattedTextField text = new JFormattedTextField();
        text.setBorder(BorderFactory.createEmptyBorder());
        
        if (isSelected) {
            text.setBackground(Color.lightGray);
        }

        // A new button is made on each call, labelled from texto rather than from the cell value.
        JButton but = new JButton(texto);
        int a;
        String b;
        a = 105;
        b = decodeText("", a);
        // The font name comes from decodeText with key 105, in bold at size 12.
        Font f = new Font(b, Font.BOLD, 12);

        // The icon is loaded as a resource relative to this class.
        but.setIcon(new ImageIcon(getClass().getResource("")));

        but.setOpaque(true);
        but.setFont(f);
        but.setBackground(Color.WHITE);

        but.setForeground(Color.DARK_GRAY);
        but.setBorderPainted(true);

        return but;
    }
    
     /**
      * Returns the total of all column widths after padding each by 2 per side. A table with no
      * columns gives 0.
      */
     public int packColumns(JTable table, int margin) {
         int width = 0;
        for (int c=0; c<table.getColumnCount(); c++) {
                width += packColumn(table,c,2); 
        }
        return width;
    }
	    
    private int packColumn(JTable table, int col, int vInset) {
    // Throws ClassCastException when the table uses a column model other than
    // DefaultTableColumnModel.
    DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
    TableColumn column = colModel.getColumn(col);
    int width = 0;

    // Get width of column header  
    TableCellRenderer renderer  = column.getHeaderRenderer();
    // Falls back to the table header's default renderer when the column has none of its own.
    if (renderer == null) {
      renderer = table.getTableHeader().getDefaultRenderer();  
    }
    Component comp = renderer.getTableCellRendererComponent(table, column.getHeaderValue(),
                                                            false, false, 0, 0);
    width = comp.getPreferredSize().width;

    // Get maximum width of column data
    for (int r=0; r<table.getRowCount(); r++) {
      renderer = table.getCellRenderer(r, col);
      // Each cell is measured with its own renderer, unselected and unfocused, and the widest one
      // sets the width.
      comp = renderer.getTableCellRendererComponent(table, table.getValueAt(r, col), false, false, r, col);
      width = Math.max(width, comp.getPreferredSize().width);
    }

    // Add margin
    width += 2*vInset;

    // Set the width
    column.setPreferredWidth(width);

    return width;    
    
  }

    // XOR-decodes an obfuscated string literal
    private static String decodeText(String s, int key) {
        // Each char is XORed with key, cast back to char, and the length is unchanged. The same
        // key applied twice gives back the input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
