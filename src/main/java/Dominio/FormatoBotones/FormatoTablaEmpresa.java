/*
 * Renders each JTable cell as a new borderless JFormattedTextField styled by value type: strings
 * shown as they are, integers centred, doubles formatted through a DecimalFormat pattern with
 * negatives shaded. The row's last column acts as a flag that can tint a cell. Colour steps run in
 * a fixed order, and later ones overwrite earlier ones, ending with even-row striping and then
 * selection. packColumns reuses the installed renderers to size every column to its widest
 * content.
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

public class FormatoTablaEmpresa implements TableCellRenderer {
	
	/**
	 * busqueda and ventana receive the isSelected and hasFocus arguments of TableCellRenderer. A
	 * fresh component is built on each call, so no styling carries over from one cell to the next.
	 */
	public Component getTableCellRendererComponent(final JTable table, final Object objeto, boolean busqueda, boolean ventana, int indiceRenglon, int indiceColumna) {
		
		 	
 	JFormattedTextField iTextField = new JFormattedTextField();
 	iTextField.setBorder(BorderFactory.createEmptyBorder());
 	
 	Font fuenteGrande = new Font(xorString("", 98)  , Font.PLAIN, 12);	
 	iTextField.setFont(fuenteGrande);
		
		if (objeto instanceof String) {  
			iTextField.setText((String)objeto);
			if (objeto.equals(xorString("", 98))) iTextField.setBackground(java.awt.Color.RED);
			if (objeto.equals(xorString("", 98))) iTextField.setForeground(java.awt.Color.RED);
			
			// The flag is read from the row's last column, so this cell's colour depends on
			// another cell in the same row.
			Object valBan =  table.getValueAt(indiceRenglon,table.getColumnCount()-1);
			if (valBan.equals(xorString("", 98)))  { 
				iTextField.setBackground(new Color(16681371)); 
				iTextField.setOpaque(true);
				iTextField.setForeground(Color.red);
			}		
	       } 
		
		 if (objeto instanceof Integer) {  
			 iTextField.setText(objeto + ""); 
			 iTextField.setHorizontalAlignment(SwingConstants.CENTER);
	        }
		 if (objeto instanceof Double) {  
			 Double doble = (Double)objeto;
					 
	 		iTextField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(xorString("", 98)))));
	 		
	 		// A zero value gets its own formatter factory, which replaces the one installed just
	 		// above.
	 		if(doble==0) iTextField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(xorString("", 98)))));
	 		iTextField.setHorizontalAlignment(SwingConstants.CENTER);
	 		iTextField.setValue(doble);
			
	 		 
	 		// Only negative values such as -3.5 enter this block, since Double.compareTo then
	 		// returns -1. setOpaque makes the fixed RGB background paint.
	 		if (doble.compareTo(0.0) == -1) {
	 			String val = iTextField.getText().replace(xorString("", 98), "");
	 			iTextField.setText(val);
	 			iTextField.setBackground(new Color(16681371)); 
	 			iTextField.setOpaque(true);
	 		
	 			
	 			Object valBan =  table.getValueAt(indiceRenglon,table.getColumnCount()-1);
	 			// Because of the instanceof test, a flag that is not a Double just leaves the
	 			// colour as set above.
	 			if (valBan instanceof Double && ((Double) valBan).compareTo(0.0) == -1) {
	 				iTextField.setBackground(new Color(16681371));
		 			iTextField.setOpaque(true);	
	 			}
	 			
	 			
		 		
	 		}
		 }

 		  		
 		
 		// These table-wide settings are reapplied for every cell this renderer paints, so any
 		// change made elsewhere to them is overwritten at the next repaint.
 		table.getColumnModel().setColumnMargin(1);
 		table.setShowHorizontalLines(true); 
 		table.setShowVerticalLines(false); 
 		table.setGridColor(java.awt.Color.GRAY);
 		table.setBackground(Color.WHITE);
 		table.setRowHeight(30);
 		
 		Color colorClaro = new Color(240,240,240); 
 		Color naranjaAsesor = new Color(255,172,39);
 

	    // Even rows (0, 2, 4) get colorClaro, which overwrites any red or negative-value
	    // background set above; odd rows keep those colours.
	    if (indiceRenglon % 2 == 0)iTextField.setBackground(colorClaro); 

 		
 		// Selected cells end up dark grey with white bold text, overriding all earlier colours.
 		if(busqueda) {
 			iTextField.setBackground(Color.DARK_GRAY);
 			 table.setGridColor(java.awt.Color.DARK_GRAY);
 			Font fuenteGrande2 = new Font(xorString("", 98), Font.BOLD, 14);
 			iTextField.setForeground(java.awt.Color.WHITE);
 			iTextField.setFont(fuenteGrande2);
 		}
 		
		return iTextField;

 	}

	
		
		
	public int packColumns(JTable table,int Margin) {
        int res=0;
        for(int i=0;i<table.getColumnCount();i++) {
            res+=this.packColumn(table, i, 2);
        }
		return res;
    }

	// Decodes a string XOR-ed with the given key.
	private static String xorString(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }
	

/**
 * The width is the widest preferred size among the header and every row's cell, plus Margin on
 * each side. For example, a header of 60, a widest cell of 80 and a Margin of 2 give 84, which is
 * set as the preferred width and returned.
 */
private int packColumn(JTable table,int c,int Margin) {
  table.getModel();
  DefaultTableColumnModel colModel=(DefaultTableColumnModel)table.getColumnModel();
  TableColumn col = colModel.getColumn(c);
  int width,maxWidth=0;

  Component comp;
  TableCellRenderer tabCellRend=col.getHeaderRenderer();

  if(tabCellRend==null) tabCellRend = table.getTableHeader().getDefaultRenderer();

  comp= tabCellRend.getTableCellRendererComponent(table,col.getHeaderValue(),false, false,0,0);
            
  maxWidth = comp.getPreferredSize().width;

  for(int r=0;r<table.getRowCount();r++){

    tabCellRend= table.getCellRenderer(r,c);
    comp= tabCellRend.getTableCellRendererComponent(table,table.getValueAt(r,c),false,false,r,c);
    width = comp.getPreferredSize().width;

    maxWidth = Math.max(maxWidth,width);

  }

  maxWidth+=2*Margin;
  col.setPreferredWidth(maxWidth); 

  return maxWidth;
}

}
