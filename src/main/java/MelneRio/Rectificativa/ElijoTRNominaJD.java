/*
 * A dialog that lists every remuneration type as an id and name row in a read-only table and hands
 * the chosen row's id back to the DatosRectificativa that opened it. The constructor builds the
 * widgets, remembers the parent's row and column, installs the model, adds the header and then the
 * rows. A double-click or the select button calls seleccionarConcepto, which reads the id from
 * column 0 of the selected row. It picks a lookup by the stored column (5, 9 or 11), passes the
 * result and the cell position back to the parent, and closes the dialog.
 */
package MelneRio.Rectificativa;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.ConceptoNomina;
import Dominio.TipoRemuneracion;
import Fabrica.Fabricar;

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
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

public class ElijoTRNominaJD extends javax.swing.JDialog {

    /**
     * Every cell returns false from isCellEditable, so a double-click reaches the mouse listener
     * as a selection rather than opening a cell editor.
     */
    DefaultTableModel dt3 = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    /**
     * The parent receives the picked object through one of its seleccionoXNomina callbacks.
     */
    private DatosRectificativa padre;
    /**
     * fil and col are the parent's cell position, kept so the select button can pass the same
     * values the double-click listener captures from the constructor.
     */
    private int fil;
    private int col;
    private JButton botonSalir;
    private JButton botonSalir1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    public ElijoTRNominaJD(DatosRectificativa parent, boolean modal, int fila, int columna) {
        super(parent, modal);
        this.initComponents();
        // The list is fetched before the model exists but is loaded only after the header columns
        // are added, because addRow needs the columns in place.
        ArrayList<TipoRemuneracion> tcs = CDatos.getInstance().getTiposRemuneracionTodas();
        //guardamos los datos de fila y columna de donde estoy
        this.fil = fila;
        this.col = columna;
        this.padre = parent;
        // Centring on the parent works here because initComponents has already packed the dialog
        // to its final size.
        this.setLocationRelativeTo(parent);
        // This replaces the four-column model set in initComponents, so only dt3's two columns are
        // shown.
        this.tabla.setModel(dt3);
        encabezadoConcepto();
        cargoConceptos(tcs);
        tabla.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                JTable tabla =(JTable) me.getSource();
                tabla.rowAtPoint(me.getPoint());
                // Only a press whose click count is exactly 2 selects; single clicks just move the
                // table selection.
                int click = me.getClickCount();
                if(click == 2){ //MOVER CONTROL DE ERROR A CONCEPTO VALUE
                    seleccionarConcepto(fila, columna);
                }
            }
        });
    }
    /* Para limpiar tabla */
    private void limpioTabla() {
        // Removes rows one at a time from the front until the model is empty; columns are left in
        // place.
        while (dt3.getRowCount() > 0) {
            dt3.removeRow(0);
        }
    }
    /**
     * The id in column 0 decides what the parent receives, and columna decides how that id is
     * resolved. Column 5 becomes a payroll concept, 9 a health insurance type and 11 a
     * remuneration type. Any other column sends nothing back but still closes the dialog.
     */
    public void seleccionarConcepto(int fila, int columna) {
        try {
            // With no row selected, getSelectedRow returns -1 and getValueAt throws, so control
            // goes to the catch and shows the message instead of closing.
            int cellValue = (int) dt3.getValueAt(tabla.getSelectedRow(), 0);
            // An id below 0 skips every callback and leaves the dialog open without a message.
            if (cellValue > -1) {
                if (columna == 5) {
                    ConceptoNomina c = ControladorNominas.getInstance().getConceptoNomina(cellValue);
                    padre.seleccionoConceptoNomina(c,fila,columna);
                }
                if (columna == 9) {
                    Tipo_SegSalud t = CDatos.getInstance().getTipoSegSalud(cellValue);
                    padre.seleccionoSSNomina(t,fila,columna);

                }
                if (columna == 11) {
                    TipoRemuneracion t = Fabricar.getInstance().getTipoRemuneracion(cellValue);

                    padre.seleccionoTRNomina(t,fila,columna);

                }

                // The dialog is disposed after the callback, so the parent has already updated its
                // row when the dialog goes away.
                dispose();
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of column 0 to int or an error thrown by a
            // lookup or callback, is shown as a message, and the dialog stays open.
            JOptionPane.showMessageDialog(this, descifrar("", 244));
        }
    }

    /**
     * Adds two columns to dt3, which starts with none, so the result is the id column followed by
     * the name column. A second call would add two more columns, because limpioTabla clears only
     * rows.
     */
    private void encabezadoConcepto() {
        this.limpioTabla();
        this.dt3.addColumn(descifrar("", 244));
        this.dt3.addColumn(descifrar("", 244));
        this.tabla.setModel(dt3);
        this.formatoTabla(this.tabla);

    }
    /**
     * Each element becomes one row of id and name in list order. An empty list leaves the table
     * with headers only.
     */
    private void cargoConceptos(List<TipoRemuneracion> tcs) {
        limpioTabla(); //MOVER A HIJO!!!
        for (int i = 0; tcs.size() > i; i++) {
            int id = tcs.get(i).getId();
            String nombre = tcs.get(i).getNombre();
            dt3.addRow(new Object[]{id, nombre});
            // Renderers and column widths are reapplied after each added row, so widths follow the
            // content loaded so far.
            formatoTabla(this.tabla);
        }

    }


    /**
     * Builds the panel, title label, scrolling table and two buttons, lays them out with
     * GroupLayout and packs the dialog. All visible texts and font names come from descifrar.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        this.tabla = new JTable();
        jPanel2 = new JPanel();
        botonSalir = new JButton();
        botonSalir1 = new JButton();

        // Closing from the window frame only disposes the dialog, and the parent receives no
        // callback.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(descifrar("", 244));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));

        jLabel1.setFont(new Font(descifrar("", 244), 1, 12));
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(descifrar("", 244));

        this.tabla.setModel(new DefaultTableModel(
                new Object[][] {

                },
                new String[] {
                        descifrar("", 244), descifrar("", 244), descifrar("", 244), descifrar("", 244)
                }
        ));
        jScrollPane1.setViewportView(this.tabla);

        botonSalir.setBackground(new java.awt.Color(204, 204, 204));
        botonSalir.setFont(new java.awt.Font(descifrar("", 244), 0, 12));
        botonSalir.setText(descifrar("", 244));
        botonSalir.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        botonSalir.setPreferredSize(new Dimension(80, 30));
        botonSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSalirActionPerformed(evt);
            }
        });

        botonSalir1.setBackground(new java.awt.Color(204, 204, 204));
        botonSalir1.setFont(new java.awt.Font(descifrar("", 244), 0, 12));
        botonSalir1.setText(descifrar("", 244));
        botonSalir1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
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

        // The content pane holds only jPanel1, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog from the preferred sizes above, such as the 577-wide scroll pane
        // and the 259-high minimum for the table.
        pack();
    }

    /**
     * botonSalir closes without selecting anything.
     */
    private void botonSalirActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * botonSalir1 runs the same selection path as a double-click, using the stored fil and col.
     */
    private void botonSalir1ActionPerformed(ActionEvent evt) {
        seleccionarConcepto(fil,col);

    }
    /**
     * Installs FormatoTablaSueldo renderers for Double, String and Integer cells and lets it size
     * the columns.
     */
    private void formatoTabla(JTable table) {
        FormatoTablaSueldo rCellS = new FormatoTablaSueldo();
        // Object cells get their own renderer instance, while the three typed classes share
        // rCellS.
        table.setDefaultRenderer(Object.class, new FormatoTablaSueldo());
        table.setDefaultRenderer(Double.class, rCellS);
        table.setDefaultRenderer(String.class, rCellS);
        table.setDefaultRenderer(Integer.class, rCellS);
        // rCellS sizes the table's columns, with 2 as its second argument.
        rCellS.packColumns(table, 2);
    }

    /* Decodifica un texto aplicando XOR con la clave a cada carácter */
    private static String descifrar(String s, int clave) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // Each char is XORed with the key. Because 244 is below 256, only the low eight bits
            // change, for example 0x41 ^ 0xF4 = 0xB5, and XORing 0xB5 with the same key gives back
            // 0x41.
            cs[i] = (char) (cs[i] ^ clave);
        }
        return new String(cs);
    }

}
