/*
 * Shows the ExonAporte entries from ControladorNominas as id and name rows in a read-only table,
 * so the user can pick one for a cell of the owning DatosRectificativa window. The constructor
 * builds the widgets, stores the target row and column, replaces the placeholder table model with
 * a two-column one and fills it. A double click on a row, or the botonSalir1 button, calls
 * seleccionarConcepto, which reads the id from column 0 of the selected row. It then looks up an
 * object chosen by the target column and passes it to the matching parent method, together with
 * the row and column. The other button only closes the dialog, and every visible text and font
 * name comes from descifrar.
 */
package MelneRio.Rectificativa;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ConceptoNomina;
import Dominio.Nomina.ExonAporte;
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

public class ElijoEXANominaJD extends javax.swing.JDialog {

    /**
     * Every cell reports as not editable, so a double click selects the row instead of opening an
     * editor, and the mouse listener can treat it as a choice.
     */
    DefaultTableModel tableModel = new DefaultTableModel() 
    {
	public boolean isCellEditable(int rowIndex, int mColIndex) 
	{
            return false;
        }
    };
    private JButton botonSalir;
    private JButton botonSalir1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    /**
     * Receives the chosen object; it is also the dialog owner given to super and the window the
     * dialog is centred on.
     */
    private DatosRectificativa padre;
    /**
     * Row and column of the parent cell being filled, returned unchanged to the parent; the column
     * also decides which lookup seleccionarConcepto runs.
     */
    private int fil;
    private int col;
    
    public ElijoEXANominaJD(DatosRectificativa dp, boolean modal, int fila, int columna) {
        super(dp, modal);
        // initComponents must run first because it creates tabla, which every later step uses.
        this.initComponents();
        fil = fila;
        col = columna;
        
        ArrayList<ExonAporte> il=ControladorNominas.getInstance().getExonAportes();
        padre = dp;
        this.setLocationRelativeTo(padre);
        // Replaces the four-column placeholder model set in initComponents with the read-only
        // model.
        tabla.setModel( tableModel);
        // Columns are added before rows, since each row added by cargoConceptos carries exactly
        // two values.
        encabezadoConcepto();
        cargoConceptos(il);  

        // The listener captures the constructor parameters fila and columna, which hold the same
        // values as the fields fil and col.
        tabla.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e) 
            {
                if (e.getClickCount() == 2)
                    seleccionarConcepto(fila, columna);
            }
        });
    }
    
    /**
     * Always removes index 0 until the model is empty; on an empty model the loop does not run.
     */
    private void limpioTabla(){
        while(tableModel.getRowCount()>0)
            tableModel.removeRow(0);
    }
    
    /**
     * The parameters shadow the fields of the same names.
     */
    public void seleccionarConcepto(int fil, int col){
        try{
            // With no row selected, getSelectedRow gives -1 and getValueAt throws; the catch below
            // then shows a message and the dialog stays open. The cast works because
            // cargoConceptos stores the ids as boxed int values.
            int IDConcepto = (Integer) this.tableModel.getValueAt(this.tabla.getSelectedRow(), 0);
            // An id below zero does nothing and leaves the dialog open.
            if (IDConcepto>-1)
            {
                ConceptoNomina cona=null;
                Tipo_SegSalud tss=null;
                ExonAporte exan=null;
                CompEspeciales compe=null;
                // These checks are independent, but their values are distinct, so at most one
                // runs. For a column outside 5, 9, 11, 13 and 14, no parent method is called, yet
                // the dialog is still disposed.
                if (col==5)
                {
                    cona=ControladorNominas.getInstance().getConceptoNomina(IDConcepto);
                    padre.seleccionoConceptoNomina(cona, fil, col);
                }   
                if (col==9)
                {
                    tss=CDatos.getInstance().getTipoSegSalud(IDConcepto);
                    padre.seleccionoSSNomina(tss, fil, col);
                }
                if (col==11)
                {
                    padre.seleccionoTRNomina(Fabricar.getInstance().getTipoRemuneracion(IDConcepto), fil, col);
                }
                if (col==13)
                {
                    // Example: for col 13 and a selected row with id 3, getExonAporte(3) is passed
                    // to the parent with fil and 13.
                    exan=ControladorNominas.getInstance().getExonAporte(IDConcepto);
                    padre.seleccionoEXANomina(exan, fil, col);
                }
                if (col==14)
                {
                    compe=ControladorNominas.getInstance().getCompEspeciales(IDConcepto);
                    padre.seleccionoCENomina(compe, fil, col);
                }
                // Disposal comes only after the parent has received the object, so an exception
                // thrown earlier keeps the dialog open.
                this.dispose();
            }

        } catch (Exception ex) {
            // Catches any failure, from the row read, the lookups or the parent methods, and shows
            // one message.
            JOptionPane.showMessageDialog(this, descifrar("", 209));
        }
    }
     
    private void encabezadoConcepto()
    {       
        // Clearing rows before adding columns leaves the new columns with an empty body.
        limpioTabla();

        this.tableModel.addColumn(descifrar("", 209));
        this.tableModel.addColumn(descifrar("", 209));
            
        tabla.setModel(tableModel);
        formatoTabla(tabla);
    }
        
    /**
     * The list is raw, and each element is cast to ExonAporte; an element of another type throws
     * ClassCastException out to the constructor. Rows keep the list order.
     */
    private void cargoConceptos(List il) 
    {
        limpioTabla();
            
        for(int incro=0;incro<il.size();incro++)
        {
            int idEXAN=((ExonAporte)il.get(incro)).getId();
            String nombreEXAN=((ExonAporte)il.get(incro)).getNombre();
                                
            this.tableModel.addRow(new Object[] {idEXAN,nombreEXAN});  
            // The table is reformatted after each row; for an empty list this line never runs, but
            // encabezadoConcepto has already formatted the table.
            formatoTabla(tabla);
        }
    }
    
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jPanel2 = new JPanel();
        botonSalir = new JButton();
        botonSalir1 = new JButton();

        // Closing the window disposes it without calling any parent method.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(descifrar("", 209));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        jLabel1.setFont(new Font(descifrar("", 209), 1, 12));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(descifrar("", 209));

        // This placeholder model is replaced by tableModel in the constructor.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                descifrar("", 209), descifrar("", 209), descifrar("", 209), descifrar("", 209)
            }
        ));
        jScrollPane1.setViewportView(tabla);

        botonSalir.setBackground(new Color(204, 204, 204));
        botonSalir.setFont(new Font(descifrar("", 209), 0, 12));
        botonSalir.setText(descifrar("", 209));
        botonSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir.setPreferredSize(new Dimension(80, 30));
        botonSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSalirActionPerformed(evt);
            }
        });

        botonSalir1.setBackground(new Color(204, 204, 204));
        botonSalir1.setFont(new Font(descifrar("", 209), 0, 12));
        botonSalir1.setText(descifrar("", 209));
        botonSalir1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir1.setPreferredSize(new Dimension(80, 30));
        botonSalir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSalir1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 497, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap(18, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 577, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(55, 55, 55)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)))
                .addGap(25, 25, 25))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addGap(54, 54, 54)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        pack();
    }

    /**
     * Closes without passing anything to the parent.
     */
    private void botonSalirActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Uses the stored fields, so it sends the same row and column as a double click.
     */
    private void botonSalir1ActionPerformed(ActionEvent evt) {
        seleccionarConcepto(fil, col);
    }

    private void formatoTabla(javax.swing.JTable tabla){
        // One renderer instance serves the Double, String and Integer columns, while Object
        // columns get a separate new instance; packColumns is then called on tcr with 2.
        FormatoTablaSueldo tcr = new FormatoTablaSueldo();
        tabla.setDefaultRenderer(Object.class, new FormatoTablaSueldo());
        tabla.setDefaultRenderer(Double.class, tcr);
        tabla.setDefaultRenderer(String.class, tcr);
        tabla.setDefaultRenderer(Integer.class, tcr);
        tcr.packColumns(tabla, 2);
    }

    // Decodes a text by XOR-ing each character with the given key
    private static String descifrar(String texto, int clave) {
        // XOR is its own inverse, so running descifrar twice with the same key returns the input;
        // the char cast keeps the low 16 bits of each int result.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }
        
}
