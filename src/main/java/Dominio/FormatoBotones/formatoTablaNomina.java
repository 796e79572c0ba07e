/*
 * Styles each cell with the default label renderer, making its font bold and painting selected
 * cells a fixed RGB color and others white.
 */
package Dominio.FormatoBotones;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

public class formatoTablaNomina extends DefaultTableCellRenderer { 
 
	private static final long serialVersionUID = 1L;
	private Component componente;
    private JFormattedTextField campoTexto = new JFormattedTextField();
    private Color gris = new Color(240, 240, 240);
      
   @Override
    public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean isSelected, boolean hasFocus, int row, int column) { 
    
        // super returns the renderer itself, so one component is reused for every cell. Both
        // branches below set the background, so a previous cell's color never carries over.
        componente = super.getTableCellRendererComponent(table, value, 
               isSelected, hasFocus, row, column);
       
        componente.setFont(componente.getFont().deriveFont(Font.BOLD));

        if (isSelected) {
 
        	componente.setBackground(new Color(255,255,102));
            
                } 
        
           else {
              
        	componente.setBackground(Color.WHITE);
        	 campoTexto.setHorizontalAlignment(JTextField.CENTER);

        }

        if (row % 2 == 0) {
        	campoTexto.setBackground(gris);
        }


  
        return componente; 
            } 


   
        }
