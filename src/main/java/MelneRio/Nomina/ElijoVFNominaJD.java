/*
 * Shows a picker dialog listing the functional links (id and name) from CDatos and passes the
 * user's choice back to a DatosNominaJPanel. A double-click on a row or the botonSalir1 button
 * calls seleccionarConcepto. That method looks the selected id up in a catalog chosen by the
 * target column of the parent panel, hands the result to the matching parent callback and closes
 * the dialog. The constructor must build the widgets first, then the two table columns, then the
 * rows, because each step uses what the one before created.
 */
package MelneRio.Nomina;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.ConceptoNomina;
import Dominio.TipoRemuneracion;
import Dominio.VinculoFuncional;
import Fabrica.Fabricar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

public class ElijoVFNominaJD extends JDialog {

    /**
     * Cells are never editable, so a double-click selects a row instead of opening an editor, and
     * the mouse listener receives it as a selection.
     */
    DefaultTableModel dt3 = new DefaultTableModel() {

        public boolean isCellEditable(int fila, int columna) {
            return false;
        }
    };
    /**
     * Receives the chosen object through its selecciono* callbacks, and supplies the contribution
     * type that decides which columns are served.
     */
    private DatosNominaJPanel padre;
    /**
     * fil and col identify the parent grid cell the selection will fill; the botonSalir1 path
     * reads them, while the double-click path uses the constructor arguments, which hold the same
     * values.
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

    public ElijoVFNominaJD(DatosNominaJPanel padre, boolean modal, int fila, int columna) {
        super();
        // Runs first because it creates tabla and the other widgets that every later line uses.
        initComponents();

        List<VinculoFuncional> vinculosFuncionales = CDatos.getInstance().getVinculosFuncionales();
        fil = fila;
        col = columna;
        this.padre = padre;

        // The dialog was already packed inside initComponents, so its final size is known when it
        // is centred on the parent.
        setLocationRelativeTo(padre);
        tabla.setModel(dt3);
        encabezadoConcepto();
        cargoConceptos(vinculosFuncionales);
        // Only the second press of a double-click triggers a selection; a single click just
        // selects the row.
        tabla.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    seleccionarConcepto(fila, columna);
                }
            }
        });
    }

    /**
     * Removes row 0 until the model is empty; the columns stay in place.
     */
    private void limpioTabla() {
        while (dt3.getRowCount() > 0)
            dt3.removeRow(0);
    }

    /**
     * For example, with a contribution type of 2, columna 13 and a selected id of 7, it fetches
     * VinculoFuncional 7, calls seleccionoVFNomina(p, fila, 13) and closes. With type 4 and
     * columna 5, nothing is passed back but the dialog still closes.
     */
    public void seleccionarConcepto(int fila, int columna) {    
        int aporte = padre.getTipoAportacion();
        try {
            
            // Column 0 holds the id as an Integer, autoboxed in cargoConceptos. With no row
            // selected, getSelectedRow gives -1, the lookup throws, and the catch below handles
            // it.
            int id = (Integer) dt3.getValueAt(tabla.getSelectedRow(), 0);
            // An id below zero leaves the dialog open with nothing sent back.
            if (id > -1) {
                // For any contribution type other than 4, columns 5, 9, 11, 13 and 14 are served,
                // each resolving the same id against a different catalog; 13 and 14 share the
                // functional-link lookup.
                if (aporte != 4) {
                    if (columna == 5) {
                        ConceptoNomina cn = ControladorNominas.getInstance().getConceptoNomina(id);
                        padre.seleccionoConceptoNomina(cn, fila, columna);
                    }
                    if (columna == 9) {
                        Tipo_SegSalud p = CDatos.getInstance().getTipoSegSalud(id);
                        padre.seleccionoSSNomina(p, fila, columna);
                    }
                    if (columna == 11) {
                        TipoRemuneracion p = Fabricar.getInstance().getTipoRemuneracion(id);
                        padre.seleccionoTRNomina(p, fila, columna);
                    }
                    if (columna == 13) {
                        VinculoFuncional p = CDatos.getInstance().getVinculoFuncional(id);
                        padre.seleccionoVFNomina(p, fila, columna);
                    }
                    if (columna == 14) {
                        VinculoFuncional p = CDatos.getInstance().getVinculoFuncional(id);
                        padre.seleccionoVFNomina(p, fila, columna);
                    }
                    dispose();
                }
                // With contribution type 4, only column 15 sends a value back; any other column
                // just closes the dialog.
                if (aporte == 4 && columna == 15) {
                    VinculoFuncional p = CDatos.getInstance().getVinculoFuncional(id);
                    padre.seleccionoVFNomina(p, fila, columna);
                }
                dispose();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, descifrar("", 78));
        }
    }


    /**
     * Must run before cargoConceptos so the model has its two columns when rows are added.
     */
    private void encabezadoConcepto() {
        limpioTabla();
        // The first column receives the id, which seleccionarConcepto reads back, and the second
        // receives the name.
        dt3.addColumn(descifrar("", 78));
        dt3.addColumn(descifrar("", 78));
        tabla.setModel(dt3);
        formatoTabla(tabla);
    }

    /**
     * Clears existing rows first, so calling it again replaces the list instead of appending to
     * it; an empty list leaves an empty table.
     */
    private void cargoConceptos(List<VinculoFuncional> funcionCargo) {
        limpioTabla();
        for (int i = 0; i < funcionCargo.size(); i++) {
            int id = funcionCargo.get(i).getId();
            String nombre = funcionCargo.get(i).getNombre();
            dt3.addRow(new Object[]{id, nombre});
            // The formatting is reapplied after each row so the column widths follow the content
            // added so far.
            formatoTabla(tabla);
        }
    }

    /**
     * Called from the constructor to initialize the form.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jPanel2 = new JPanel();
        botonSalir = new JButton();
        botonSalir1 = new JButton();

        // Closing the window disposes it without a selection, just as botonSalir does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(descifrar("", 78));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));

        jLabel1.setFont(new Font(descifrar("", 78), 1, 12));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(descifrar("", 78));

        // This four-column model only exists until the constructor installs dt3 in its place.
        tabla.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                descifrar("", 78), descifrar("", 78), descifrar("", 78), descifrar("", 78)
            }
        ));
        jScrollPane1.setViewportView(tabla);

        botonSalir.setBackground(new Color(204, 204, 204));
        botonSalir.setFont(new Font(descifrar("", 78), 0, 12));
        botonSalir.setText(descifrar("", 78));
        botonSalir.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir.setPreferredSize(new Dimension(80, 30));
        botonSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSalirActionPerformed(evt);
            }
        });

        botonSalir1.setBackground(new Color(204, 204, 204));
        botonSalir1.setFont(new Font(descifrar("", 78), 0, 12));
        botonSalir1.setText(descifrar("", 78));
        botonSalir1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        botonSalir1.setPreferredSize(new Dimension(80, 30));
        botonSalir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSalir1ActionPerformed(evt);
            }
        });

        // jPanel1 holds the title label, the scrolled table and the two buttons, with fixed pixel
        // gaps; the table area grows vertically from 259 pixels.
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
                        .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(55, 55, 55)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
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
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(botonSalir, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonSalir1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // The content pane holds only jPanel1, stretched to fill it in both directions.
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

        // Sizes the dialog to the preferred layout before the constructor positions it.
        pack();
    }

    /**
     * Closes the dialog without sending anything to the parent.
     */
    private void botonSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * Uses the stored target cell so the button acts the same as a double-click.
     */
    private void botonSalir1ActionPerformed(ActionEvent evt) {
         seleccionarConcepto(fil, col);        
    }

    /**
     * Installs FormatoTablaSueldo renderers for the common cell classes, then packs the columns.
     */
    private void formatoTabla(JTable Tabla) {
        FormatoTablaSueldo ajusto = new FormatoTablaSueldo();
        // Object cells get their own renderer instance, while Double, String and Integer cells
        // share ajusto, the same instance that packs the columns.
        Tabla.setDefaultRenderer(Object.class, new FormatoTablaSueldo());
        Tabla.setDefaultRenderer(Double.class, ajusto);
        Tabla.setDefaultRenderer(String.class, ajusto);
        Tabla.setDefaultRenderer(Integer.class, ajusto);

        ajusto.packColumns(Tabla, 2);
    }

    // Decodes a string whose characters were XOR-ed with the given key.
    private static String descifrar(String texto, int clave) {
        // Each character is XOR-ed in place with the low 16 bits of clave, so the result always
        // has the same length as the input, and applying the same key again restores the text.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
