/*
 * Renders JTable cells as borderless JFormattedTextField components and sizes table columns to fit
 * their content. getTableCellRendererComponent picks the text, alignment, number format and colors
 * from the cell value's type. It also reads the row's last column to flag the whole row, and
 * reapplies grid, margin, background and row height to the table on every call. packColumns sends
 * each column through packColumn, which asks the header renderer and every cell's renderer for
 * preferred widths. decodeText supplies the font names, number patterns and comparison texts.
 */
package Dominio.FormatoBotones;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class FormatoTabla  implements TableCellRenderer { 
     
    @Override 
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {  
        // A new component is built on every call, so no styling carries over from one cell to the
        // next.
        JFormattedTextField text = new JFormattedTextField();
        int a;
        String b;
        text.setBorder(BorderFactory.createEmptyBorder());

        a = 87;
        b = decodeText("", a);
        // Style 0 is Font.PLAIN. The font name comes from decodeText with key 87.
        text.setFont(new java.awt.Font(b, 0 ,11));
        
          
        
        if(value instanceof String){
            text.setText((String)value);
            // A value equal to the decoded text gets a red background here, and red text in the
            // next test.
            if (value.equals(decodeText("", a))){
                text.setBackground(Color.RED);
            }
            if (value.equals(decodeText("", a))){
                text.setForeground(Color.RED);
            }
            
            // Flags the whole row from the value in its last column. equals is called on that
            // value, so a null there throws NullPointerException for String cells.
            if (table.getValueAt(row, table.getColumnCount() - 1).equals(decodeText("", a))){
                text.setBackground(new Color(0xFE899B)); 
                text.setOpaque(true);
                text.setForeground(Color.RED);
            }
        }
        
        if(value instanceof Integer){
          text.setText(value+""); 
          // 0 is SwingConstants.CENTER, so integers are centered.
          text.setHorizontalAlignment(0);

        }
        if(value instanceof Double ){
           Double dato= (Double) value;
            text.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(decodeText("",a)))));
            // This is an unboxed comparison, so -0.0 also counts as zero here and gets the second
            // pattern.
            if(dato==0){
                text.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(decodeText("", a)))));
            }
           text.setHorizontalAlignment(SwingConstants.TRAILING);
           // setValue passes the number through the installed NumberFormatter, so the shown text
           // follows the chosen DecimalFormat pattern.
           text.setValue(dato);
           // Double.compareTo returns -1 for any value below 0.0 and also for -0.0, so -0.0 takes
           // this branch too. NaN compares greater than 0.0 and does not.
           if(dato.compareTo(0.0)==-1){
               // Removes every occurrence of the decoded text from the formatted output before the
               // cell is tinted.
               text.setText(text.getText().replace(decodeText("", a), ""));
                text.setBackground(new Color(0xFE899B)); 
                text.setOpaque(true);
                if(table.getValueAt(row, table.getColumnCount() - 1) instanceof Double && ((Double) table.getValueAt(row, table.getColumnCount() - 1)).compareTo(0.0)==-1){
                    text.setBackground(new Color(0xFE899B)); 
                    text.setOpaque(true);
                }
           }
        }
        
        // These calls change the table itself, not the cell, and they run on every render.
        table.getColumnModel().setColumnMargin(1);
        table.setShowGrid(false);
        table.setBackground(Color.white);
        table.setRowHeight(21);
        Color shadeColor = new Color(240, 240, 240);
        Color selectRow = new Color(255, 172, 39);
        // Even rows (0, 2, 4 and so on) are shaded after the value-based colors are set. On those
        // rows the gray replaces any pink or red background, while the foreground stays.
        if(row%2==0){
            text.setBackground(shadeColor);
        }
        // Selection is checked last, so it wins over every earlier background, foreground and font
        // choice.
        if(isSelected) {
            text.setBackground(selectRow);
            Font f = new Font(decodeText("", a), Font.BOLD, 14);
            text.setForeground(Color.WHITE);
            text.setFont(f);
        }
       
         
        return text;  
    }
    
    /**
     * Returns the sum of the preferred widths set on all columns, each padded by 2 on both sides.
     * A table with no columns gives 0.
     */
    public int packColumns(JTable table, int margin) {
         int width = 0;
         int a;
        for (int c=0; c<table.getColumnCount(); c++) {
                a = 2;
                width += packColumn(table,c, a); 
        }
        return width;
    }
    
    private int packColumn(JTable table, int col, int vInset) {
    // Throws ClassCastException if the table's column model is not a DefaultTableColumnModel.
    DefaultTableColumnModel colModel = (DefaultTableColumnModel)table.getColumnModel();
    TableColumn column = colModel.getColumn(col);
    int width = 0;

    // Get width of column header  
    TableCellRenderer renderer  = column.getHeaderRenderer();
    // A column without its own header renderer falls back to the table header's default renderer.
    if (renderer == null) {
      renderer = table.getTableHeader().getDefaultRenderer();  
    }
    Component comp = renderer.getTableCellRendererComponent(table, column.getHeaderValue(),
                                                            false, false, 0, 0);
    width = comp.getPreferredSize().width;

    // Get maximum width of column data
    for (int r=0; r<table.getRowCount(); r++) {
      // Uses the renderer the table assigns to each cell, so the width matches how cells are
      // actually drawn.
      renderer = table.getCellRenderer(r, col);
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
        // Each char is XORed with the low 16 bits of key, and the length is kept. Applying the
        // same key twice restores the input, e.g. 65 ^ 87 = 22 and 22 ^ 87 = 65.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }

}
