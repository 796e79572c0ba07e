/*
 * Shows a dialog that lists the remuneration types returned by CDatos as id and name rows and
 * passes the chosen entry back to a DatosNominaJPanel. The constructor builds the widgets,
 * installs a read-only two-column model, fills it, and wires a double-click handler. A
 * double-click or the second button both run seleccionarConcepto with the parent's cell
 * coordinates. That method reads the id in column 0 of the selected row, resolves it through a
 * lookup chosen by the column number, calls the matching parent callback and closes the dialog.
 */
package MelneRio.Nomina;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.ConceptoNomina;
import Dominio.TipoRemuneracion;
import Fabrica.Fabricar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

public class ElijoTRNominaJD extends JDialog {

    
   /**
    * Cells are never editable, so a double-click on a row reaches the mouse listener as a
    * selection instead of opening a cell editor.
    */
   DefaultTableModel dt3= new DefaultTableModel(){
        @Override
        public boolean isCellEditable(int row, int column) {
                return false;
        }    
    };
    /**
     * Stays null unless the constructor's exact-class check passes.
     */
    private DatosNominaJPanel padre;
    /**
     * Row and column of the parent's cell being filled; they are handed back unchanged to the
     * parent callback.
     */
    private int fil;
    private int col;

    
     public ElijoTRNominaJD(DatosNominaJPanel padre, boolean modal, final int fil, final int col) {
        initComponents();
        ArrayList<TipoRemuneracion> datosLicencia = CDatos.getInstance().getTiposRemuneracionTodas();
        this.fil= fil;
        this.col= col;
        // getClass() is compared with ==, so a subclass of DatosNominaJPanel is not stored and
        // padre keeps its null value.
        if (padre.getClass()==DatosNominaJPanel.class){
         this.padre = padre; 
        }
               
        // Runs after initComponents has called pack(), so the dialog already has its final size
        // when it is centred on the parent.
        setLocationRelativeTo(padre); //centra el formulario
        tabla.setModel(dt3 ); 
        // The header must exist before cargoConceptos adds two-element rows, otherwise those rows
        // would have no columns to fill.
        encabezadoConcepto();
        cargoConceptos(datosLicencia);
        // Uses the final constructor parameters rather than the fields; both hold the same values.
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                JTable target = (JTable)e.getSource();
                int row = target.rowAtPoint(e.getPoint());
                // The first press of a double-click already selects the row, so the second press
                // finds a selected row to read.
                if (e.getClickCount() == 2) {
                    seleccionarConcepto(fil,col);
                }
            }
        });
    }
     
    /**
     * Removes index 0 repeatedly until the model is empty; it leaves the column structure
     * untouched.
     */
    private void limpioTabla(){
        while (dt3.getRowCount()>0){
            dt3.removeRow(0);
        }
    }
    
    /**
     * Shared by double-click and the second button. Each recognised column triggers one lookup and
     * one parent callback.
     */
    public void seleccionarConcepto(int fila, int columna){
        try {
            // The cast works because cargoConceptos stores ids as autoboxed Integer. With no
            // selection getSelectedRow returns -1, getValueAt throws, and the catch shows a
            // message while the dialog stays open.
            int codigo1= (Integer) dt3.getValueAt(tabla.getSelectedRow(), 0);
            // A negative id skips both the callbacks and dispose, so the dialog stays open.
            if (codigo1 > -1){
                // The column number chooses the lookup source: 5 resolves through
                // ControladorNominas, 9 through CDatos and 11 through Fabricar, using the same id
                // from column 0.
                if (columna==5){
                    ConceptoNomina conc= ControladorNominas.getInstance().getConceptoNomina(codigo1);
                    padre.seleccionoConceptoNomina(conc, fila, columna);
                }
                if  (columna==9){
                    Tipo_SegSalud obrasocial= CDatos.getInstance().getTipoSegSalud(codigo1);
                    padre.seleccionoSSNomina(obrasocial, fila, columna);
                }
                if  (columna==11){
                    TipoRemuneracion tipo= Fabricar.getInstance().getTipoRemuneracion(codigo1);
                    padre.seleccionoTRNomina(tipo, fila, columna);
                }
                // Reached for any non-negative id, including columns other than 5, 9 and 11. In
                // that case the dialog closes without any parent callback.
                this.dispose();
            }
        } catch (Exception e) {
            
            // Catches every failure in the lookup or callback, including a missing selection, and
            // reports it in a message box.
            JOptionPane.showMessageDialog(this, descifrar("", 179));
        }
            
    }
    
    /**
     * Clears the rows first, then adds two columns, id first and name second, matching the order
     * of the row arrays built in cargoConceptos.
     */
    private void encabezadoConcepto() {
        this.limpioTabla();
        this.dt3.addColumn(descifrar("", 179));
        this.dt3.addColumn(descifrar("", 179));
        this.tabla.setModel(this.dt3);
        this.formatoTabla(tabla); 

    }
    
    /**
     * Replaces any existing rows with one row per element, keeping the list order. An empty list
     * leaves the table with only its header.
     */
    private void cargoConceptos(List<TipoRemuneracion> datosLicencia) {
        this.limpioTabla();
        for (int i=0; datosLicencia.size()>i; i++ ){
            int codigo= datosLicencia.get(i).getId();
            String nombre= datosLicencia.get(i).getNombre();
            dt3.addRow( new Object[] {codigo,nombre});
            // Re-applies the renderers and re-packs the widths after each added row, so the column
            // widths end up sized to every loaded row.
            formatoTabla(tabla);
        }
    }

      
    /**
     * Creates and lays out the widgets. The four-column model set here is replaced by dt3 in the
     * constructor before any data is loaded.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jPanel2 = new JPanel();
        botonSalir = new JButton();
        botonSalir1 = new JButton();

        // Closing the window disposes the dialog, the same effect as botonSalir.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(descifrar("", 179));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        jLabel1.setFont(new Font(descifrar("", 179), 1, 12)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(descifrar("", 179));

        // This placeholder model is swapped out for dt3 right after initComponents returns.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                descifrar("", 179), descifrar("", 179), descifrar("", 179), descifrar("", 179)
            }
        ));
        jScrollPane1.setViewportView(tabla);

        botonSalir.setBackground(new Color(204, 204, 204));
        botonSalir.setFont(new Font(descifrar("", 179), 0, 12)); // NOI18N
        botonSalir.setText(descifrar("", 179));
        botonSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir.setPreferredSize(new Dimension(80, 30));
        botonSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonSalirActionPerformed(evt);
            }
        });

        botonSalir1.setBackground(new Color(204, 204, 204));
        botonSalir1.setFont(new Font(descifrar("", 179), 0, 12)); // NOI18N
        botonSalir1.setText(descifrar("", 179));
        botonSalir1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir1.setPreferredSize(new Dimension(80, 30));
        botonSalir1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonSalir1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 497, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap(18, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 577, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(55, 55, 55)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)))
                .addGap(25, 25, 25))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addGap(54, 54, 54)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        GroupLayout layout1 = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the GroupLayout preferred sizes, which setLocationRelativeTo later
        // relies on.
        pack();
    }

    /**
     * Closes the dialog without notifying the parent.
     */
    private void botonSalirActionPerformed(ActionEvent evt) {
        dispose();

    }

    /**
     * Confirms the current row selection, with the same effect as a double-click.
     */
    private void botonSalir1ActionPerformed(ActionEvent evt) {
        seleccionarConcepto(fil,col);
    }
   
    
    /**
     * Installs FormatoTablaSueldo renderers and then asks it to pack the column widths with a
     * 2-pixel margin.
     */
    private void formatoTabla(JTable tabla){
        FormatoTablaSueldo tablaconFormato = new FormatoTablaSueldo();
                    // Object cells get their own renderer instance, while Double, String and
                    // Integer cells share tablaconFormato, which is the instance used for
                    // packColumns.
                    tabla.setDefaultRenderer(Object.class, new FormatoTablaSueldo());
                    tabla.setDefaultRenderer(java.lang.Double.class, tablaconFormato);
                    tabla.setDefaultRenderer(java.lang.String.class, tablaconFormato);
                    tabla.setDefaultRenderer(java.lang.Integer.class, tablaconFormato);
// Set a preferred width for the packed columns
                    int margin = 2;
                   tablaconFormato.packColumns(tabla,margin);
    }

    // aplica XOR con la clave a cada caracter del texto
    private static String descifrar(String texto, int clave){
        // Works on a char array copy of the text, so the argument string itself is not changed.
        // The result has the same length as the input.
        char[] caracteres = texto.toCharArray();
        for (int i=0; i<caracteres.length; i++){
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }

    private JButton botonSalir;
    private JButton botonSalir1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable tabla;

}
