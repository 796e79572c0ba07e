/*
 * Modal Swing dialog that lists the company's rectificativas, one row per change of cargo, for the
 * Fecha built by its no-argument constructor, and opens a DatosRectificativa window on double
 * click. Its flow matches the nómina dialog: the constructor installs model dt and calls
 * getNominas once, which resets the columns through encabezado, builds a month-plus-year key and a
 * padded RUT, and queries Fabricar with database type 1 switched on only around the call. The list
 * is requested with selector 2 rather than 1, and packColumns receives 4.
 */
package MelneRio.Nomina;

import Controladores.ControladorNominas;

import Dominio.Datos.Fecha;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.DatosNomina;

import Fabrica.Fabricar;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class AdministracionRectificativa extends javax.swing.JDialog {
    /**
     * Single model behind tabla, filled by getNominas and read by the click listener to get the
     * cargo in column 1.
     */
    private DefaultTableModel dt = new DefaultTableModel();

    /**
     * Creates new form AdministracionRectificativa
     */
    public AdministracionRectificativa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Has to come after initComponents creates tabla; it drops the generated four empty rows
        // in favour of dt.
        this.tabla.setModel(dt);

        // With null the dialog is centered on the screen, not over parent.
        this.setLocationRelativeTo(null);

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setFont(new Font(descifrar("", 82), Font.BOLD, 12));
        jtableHeader.setBackground(Color.WHITE);

        Fecha mifecha = new Fecha();
        // The only call to the private getNominas, so the rows reflect the moment of construction
        // and are not reloaded later.
        getNominas(mifecha);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // -1 from getSelectedRow means no row is selected, so such double clicks do
                // nothing.
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() > -1)
                    cargoNomina(dt.getValueAt(tabla.getSelectedRow(), 1).toString());
            }
        });
        
    }
    
    public void cargoNomina(String Nom)
    {
        // DatosRectificativa is shown modal with this dialog as owner and a fresh Fecha, so
        // setVisible returns only after it closes.
        new MelneRio.Rectificativa.DatosRectificativa(this, true, new Fecha()).setVisible(true);
    }
    private void encabezado()
    {
          // Columns are cleared too, so calling this again still leaves exactly the two columns
          // added next.
          limpiarTabla();//preparamos tabla.
          dt.addColumn(descifrar("", 82));
          dt.addColumn(descifrar("", 82));
          // The same renderer covers Object, Double, String and Integer cells; packColumns is
          // given 4 here, not the 3 used by the nómina dialog.
          FormatoTablaSueldo Ftablasueldo = Fabricar.getInstance().getFormatoTablaSueldo();
          tabla.setDefaultRenderer(Object.class, Ftablasueldo);
          tabla.setDefaultRenderer(Double.class, Ftablasueldo);
          tabla.setDefaultRenderer(String.class, Ftablasueldo);
          tabla.setDefaultRenderer(Integer.class, Ftablasueldo);
          Ftablasueldo.packColumns(tabla, 4);
        
    }
    
    public void limpiarTabla()
    {
        // A column count of zero removes headers, and setRowCount(0) clears every row.
        dt.setColumnCount(0);
        dt.setRowCount(0);
        while(dt.getRowCount()>0) 
            dt.removeRow(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));

        tabla.setFont(new java.awt.Font(descifrar("", 82), 0, 12)); // NOI18N
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        tabla.setCellSelectionEnabled(true);
        tabla.setShowVerticalLines(false);
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tablaKeyReleased(evt);
            }
        });
        scroll.setViewportView(tabla);

        jLabel1.setFont(new java.awt.Font(descifrar("", 82), 0, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText(descifrar("", 82));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 607, Short.MAX_VALUE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(34, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scroll, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addGap(39, 39, 39))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        
    }//GEN-LAST:event_tablaPropertyChange

    private void tablaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyReleased
        
    }//GEN-LAST:event_tablaKeyReleased
    
    private void getNominas(Fecha Pfecha)
    {        
        encabezado();
       int mes = Pfecha.getMes();
       // Month then year digits; a month below 10 is preceded by the descifrar prefix, while month
       // 12 gives "12" followed by the year.
       String Fecha = ""+ mes +"";
           if(mes<10)
               Fecha= descifrar("", 82) + Fecha;
       Fecha = Fecha + Pfecha.getAnio()+"";       
       List<DatosNomina> Ldatos = new ArrayList<>();
        String RUT = Fabricar.getInstance().getEmpresa().getRUT();
        // The RUT goes through rellenoconCeros with length 14 before serving as the company key of
        // the query.
        RUT = ControladorNominas.getInstance().rellenoconCeros(RUT, 14);
       try{
           // Type 1 is in force only for this query and is set back to 0 straight after; selector
           // 2 is what separates this list from the nómina dialog's.
           Fabricar.getInstance().setTipoBasedatos(1);
           Ldatos = Fabricar.getInstance().getNominas(Fecha, RUT, 2);
            Fabricar.getInstance().setTipoBasedatos(0);
            String GloNombre = "";
            int que = 0;  String Gocargo = "";
            // Seeding Gocargo from element 0 and adding its row means the loop skips index 0 as an
            // unchanged cargo.
            if (! Ldatos.isEmpty()) {
                GloNombre = Ldatos.get(0).getNomEmpresa() ;
                Gocargo = Ldatos.get(0).getCargo();
                this.dt.addRow(new Object[]{GloNombre, Gocargo });
            }
            // solo se agrega una fila cuando cambia el cargo respecto al anterior
            while (Ldatos.size() > que) {
                GloNombre = Ldatos.get(que).getNomEmpresa() ;
                String cargo = Ldatos.get(que).getCargo();
                // Rows appear only where the cargo differs from the previous one: A, B, B, C
                // yields A, B, C. A null cargo throws and stops the load here.
                if (!cargo.equals(Gocargo)) {
                    this.dt.addRow(new Object[]{GloNombre, cargo });
                    Gocargo = cargo; 
                 }
                 que++;
            }            
        }catch(Exception ex){
            // Whatever failed, Fabricar is returned to type 0 and the table keeps any rows already
            // added; the exception is not reported.
            Fabricar.getInstance().setTipoBasedatos(0);
        }

    }
    // XOR de cada caracter con la clave
    private static String descifrar(String mensaje, int clave) {
        // Each char is XORed with clave, so a second pass with the same clave restores the text,
        // and the length is unchanged.
        char[] m = mensaje.toCharArray();
        for (int i = 0; i < m.length; i++) {
            char x = m[i];
            m[i] = (char) (x ^ clave);
        }
        return new String(m);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
