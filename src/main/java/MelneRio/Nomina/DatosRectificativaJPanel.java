/*
 * Shows, edits and outputs a payroll declaration for the company held by Fabricar. The screen
 * holds company and sender fields, a month/year period in fechaTxt, and one table row per employee
 * in the shared model dt. The constructor fills fields and combos, then cargoEmpleados rebuilds dt
 * in one of two column layouts, chosen by whether the selected Aportacion ID is 4, and
 * calculoTotal sums one money column into total and the Total label. Changing the Aportacion or
 * stepping the period rebuilds the rows. guardar and exportar read total, the text fields and dt
 * by fixed column index, so they depend on the layout and on the last recalculation.
 */
package MelneRio.Nomina;
import Controladores.ControladorNominas;

import Dominio.Aportacion;
import Dominio.Beneficiario.BoundsPopupMenuListener;
import Dominio.Contribuyente;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Nomina.DatosNominaGuardar;
import Dominio.Nomina.EmpresaAtyro;
import Dominio.Nomina.Remitente;

import Fabrica.Fabricar;

import Manejadores.MEmpresa;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import Controladores.CDatos;
import Dominio.Baja;
import Dominio.Contrato;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import java.awt.HeadlessException;
import Dominio.Nomina.CajaAportacion;
import Dominio.Nomina.FormaRealizacionObra;
import java.awt.print.PrinterException;
import java.text.MessageFormat;
import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Datos del Aportante: empleados de la declaración rectificativa
 * y sus aportes.
 */
public class DatosRectificativaJPanel extends javax.swing.JPanel {

    /**
     * Component fields created and laid out by initComponents; the rest of the class only reads or
     * changes their contents, visibility and enabled state.
     */
    private JLabel CAlabel;
    private JComboBox ComboAportacion;
    private JComboBox ComboAportacionContra;
    private JComboBox ComboCajaAportacion;
    private JComboBox ComboContribuyentes;
    private JComboBox ContratistasCombo;
    private JLabel Total;
    private JButton botonAdelante;
    private JButton botonAltaContratista;
    private JButton botonAtras;
    private JComboBox comboActPrincipal;
    private JComboBox comboRealizacionObra;
    private JTextField contactoTxt;

    private JTextField denomiContribContraTxt;

    private JTextField direccionRTxt;
    private JTextField direccionTxt;
    private JTextField fechaTxt;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton7;

    private JButton jButton8;

    private JButton jButton9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;

    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;

    private JPanel jPanel5;
    private JPanel jPanel6;

    private JPanel jPanel7;
    private JScrollPane jScrollPane4;
    
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    
    private JTextField mailTxt;
    private JTextField nroContribuyenteContraTxt;
    private JTextField nroContribuyenteTxt;
    private JTextField nroEmpresaContraTxt;
    
    private JTextField nroEmpresaTxt;
    private JPanel panelConstru;
    private JTextField razonTxt;
    private JTextField remitenteTxt;
    private JScrollPane scroll;
    private JTable tabla;
    private JTextField telefonoRTxt;
    private JTextField telefonoTxt;

     /**
      * Model behind tabla once the constructor has run. Every row builder writes into it, and
      * calculoTotal, the text builders and borrarLinea read it by column index, so its column
      * order is what ties those methods together. limpiarTabla empties this same instance instead
      * of creating a new one.
      */
     DefaultTableModel dt = new DefaultTableModel();
    DefaultTableModel dt1 = new DefaultTableModel();

    DefaultTableModel dt2 = new DefaultTableModel();

    /**
     * Number format from Fabricar that guardar and exportar use to print total; its output then
     * goes through replaceComaXPunto before it is written.
     */
    DecimalFormat formaNomina = Fabricar.getInstance().getFormatoNomina();

    /**
     * Text appended to end each record in the saved and exported text; it is read once from a
     * system property when the panel is constructed.
     */
    String salto = System.getProperty(descifrarOculto("", 84));

    /**
     * Running sum written only by calculoTotal and read by guardar and exportar, so those two
     * output whatever the last recalculation produced.
     */
    Double total = 0.0;

    /**
     * sueldo is passed by the constructor as the jornal argument of llenoTodo.
     */
    int sueldo = 0;
    int aguinaldo = 1;

    /**
     * Recreated by guardar on each call and handed, with its single element, to guardoNominaBD.
     */
    private ArrayList<DatosNominaGuardar> listaGuardar;

    /**
     * Employee list last fetched from Fabricar's Empresa by llenoTablaEmpleados or
     * llenoTablaEmpleadosConstru; the row builders iterate over it.
     */
    private List<Persona> empleados;

    public DatosRectificativaJPanel(Fecha fecha) {

        // Must run before anything else, because every later step writes into components that
        // initComponents creates, and tabla holds only a placeholder model until the next lines.
        initComponents();

        this.listaGuardar = new ArrayList<DatosNominaGuardar>();

        // Switches the table to dt, dropping the four-row, zero-column placeholder model that
        // initComponents installed.
        this.tabla.setModel(dt);


        // Each loader sits in its own try, so a failure shows a message and construction
        // continues. cargoDatosEmpresa also gives ComboAportacion the selection that every later
        // table method reads. Adding that combo's first item already triggers a table load through
        // its item listener, before the period text is set.
        try {
            cargoDatosEmpresa();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
        } 
        try {
            cargoFechaInicio();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
        } 
        // Loads rows for the period that cargoFechaInicio has just put in fechaTxt, then the
        // sender data and the total. Adding the first item to ComboCajaAportacion further down
        // fires its item listener, which writes that caja's code into column 12 of the rows loaded
        // here.
        llenoTodo(this.sueldo);
        cargarEmpresas();
        cargoActividadPrincipal();
        cargoCajaAportacionCombo();
        cargoFormaRealizacionObras();

        seteoComboBox();
        // Runs last and replaces the period text with the month and year of the argument. The rows
        // are not reloaded here, so they stay those of the period set by cargoFechaInicio until
        // the user steps the period.
        setFechaInicial(fecha);
    }

    /**
     * Writes month, separator and year with no prefix on months below 10, unlike cargoFechaInicio
     * and the two step buttons, so month 3 stays a single digit. getFecha passes whichever form is
     * present to the Fecha constructor.
     */
    private void setFechaInicial(Fecha fecha) {
        int mes = fecha.getMes();
        int anio = fecha.getAnio();
        this.fechaTxt.setText(mes + descifrarOculto("", 84) + anio);
    }

    /**
     * One BoundsPopupMenuListener instance is shared by the six combos listed; ContratistasCombo
     * is not among them.
     */
    private void seteoComboBox() {
        BoundsPopupMenuListener listener = new BoundsPopupMenuListener(true, false);

        this.ComboContribuyentes.addPopupMenuListener(listener);
        this.ComboAportacion.addPopupMenuListener(listener);
        this.ComboAportacionContra.addPopupMenuListener(listener);
        this.comboRealizacionObra.addPopupMenuListener(listener);
        this.comboActPrincipal.addPopupMenuListener(listener);
        this.ComboCajaAportacion.addPopupMenuListener(listener);
    }

    /**
     * Appends every entry without clearing, so a second call would duplicate items. Adding the
     * first entry to the empty combo selects it and fires comboRealizacionObraItemStateChanged,
     * which selects the last entry of comboActPrincipal, so cargoActividadPrincipal has to run
     * before this.
     */
    private void cargoFormaRealizacionObras() {
        ArrayList formaObra = ControladorNominas.getInstance().getFormaRealizacionObra();
        for (int i = 0; formaObra.size() > i; i++) {
            this.comboRealizacionObra.addItem(formaObra.get(i));
        }
    }

    /**
     * Appends without clearing. Adding the first entry to the empty combo selects it and fires
     * ComboCajaAportacionItemStateChanged, which writes that entry's code into column 12 of every
     * row already in dt.
     */
    private void cargoCajaAportacionCombo() {
        ArrayList cajaAportaciones = Fabricar.getInstance().getCajaAportaciones();
        for (int i = 0; cajaAportaciones.size() > i; i++) {
            this.ComboCajaAportacion.addItem(cajaAportaciones.get(i));
        }
    }

    /**
     * If cargoEmpleados throws, a message is shown but cargoRemitente and calculoTotal still run.
     * calculoTotal repeats the sum that cargoEmpleados has already computed, which gives the same
     * result for unchanged rows.
     */
    private void llenoTodo(int jornal) {
       
        try {
            cargoEmpleados();
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, descifrarOculto("", 84));

        } 
        cargoRemitente();
        calculoTotal();
    }

    /**
     * When getRemitente returns null, the five sender fields keep the text set in initComponents.
     * A SQLException is logged at SEVERE and not shown to the user, so the panel opens with those
     * fields unchanged.
     */
    private void cargoRemitente() {

        try {
            Remitente remitente = Fabricar.getInstance().getRemitente();

            if (remitente != null) {
                this.remitenteTxt.setText(remitente.getNombre());
                this.contactoTxt.setText(remitente.getContacto());
                this.direccionRTxt.setText(remitente.getDireccion());
                this.telefonoRTxt.setText(remitente.getTelefono());
                this.mailTxt.setText(remitente.getEMail());

            }
        } catch (SQLException ex) {
            Logger.getLogger(DatosRectificativaJPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Clears first, so it can be called again without duplicating entries. Each element is cast to
     * EmpresaAtyro, so a list holding any other type throws ClassCastException. The combo's item
     * handler has an empty body, so loading has no side effect.
     */
    private void cargarEmpresas() {
        this.ContratistasCombo.removeAllItems();
        ArrayList contratistas = ControladorNominas.getInstance().getContratistas();

        for (int i = 0; contratistas.size() > i; i++) {
            this.ContratistasCombo.addItem((EmpresaAtyro) contratistas.get(i));
        }
    }

    /**
     * Must run before cargoFormaRealizacionObras, whose item listener selects this combo's last
     * entry when the chosen forma has id 1. Appends without clearing.
     */
    private void cargoActividadPrincipal() {

        ArrayList actividad = ControladorNominas.getInstance().getActividadPrincipal();

        for (int i = 0; actividad.size() > i; i++) {
            this.comboActPrincipal.addItem(actividad.get(i));
        }
    }

    /**
     * setSelectedItem on the still-empty, non-editable combo selects nothing, so the preselection
     * comes from the ID comparison in the loop. Each addItem that changes the selection fires
     * ComboAportacionItemStateChanged, which reloads the contributor types and the table. Example:
     * IDs 1, 4, 2 with company ID 4 → item 0 is selected automatically when added, then index 1 is
     * selected when the IDs match.
     */
    private void cargoAportaciones() {
        ArrayList Aportaciones = MEmpresa.getInstance().getTipoAportaciones();
        Aportacion aportacion = Fabricar.getInstance().getEmpresa().getTipoAportacion();

        this.ComboAportacion.setSelectedItem(aportacion);
        for (int i = 0; Aportaciones.size() > i; i++) {
            this.ComboAportacion.addItem(Aportaciones.get(i));
            if (aportacion.getID() == ((Aportacion) Aportaciones.get(i)).getID()) {
                this.ComboAportacion.setSelectedIndex(i);
            }

        }

        // Runs after the loop, so the contributor list belongs to the final Aportacion selection.
        // The setSelectedItem below changes the choice only if one listed Contribuyente equals the
        // company's; otherwise the first one added stays selected.
        cargotipoContribuyentes();
        Contribuyente Contribuyente = Fabricar.getInstance().getEmpresa().getTipoContribuyente();

        this.ComboContribuyentes.setSelectedItem(Contribuyente);

    }

    /**
     * cargoAportaciones runs first so that ComboAportacion has a selection before any other method
     * reads it. Both numbers go through rellenoconCeros with width 15 before display. guardar and
     * exportar pass the contributor number through it again with width 16.
     */
    private void cargoDatosEmpresa() {
        cargoAportaciones();
        Empresa empresa = Fabricar.getInstance().getEmpresa();
        String nrobps = "";
        nrobps = empresa.getNroBPS();
        String nroEmpresa = nrobps;
        String nroContribuyente = empresa.getRUT();
        nroEmpresa = ControladorNominas.getInstance().rellenoconCeros(nroEmpresa, 15);
        nroContribuyente = ControladorNominas.getInstance().rellenoconCeros(nroContribuyente, 15);
        this.nroEmpresaTxt.setText(nroEmpresa);
        this.nroContribuyenteTxt.setText(nroContribuyente);
        this.razonTxt.setText(empresa.getNombre());
        this.direccionTxt.setText(empresa.getDireccion());
        this.telefonoTxt.setText(empresa.getTelefono());

    }



    /**
     * Builds the whole component tree. jPanel1 is scrolled by jScrollPane4 and stacks jPanel2,
     * panelConstru, the contractor combo and button, the table inside scroll, and jPanel5 with
     * five action buttons. jPanel2 holds the company fields plus jPanel6, with the period buttons
     * and Total, and jPanel7, with the sender fields. Listeners are wired here to the handler
     * methods further down, and every text and font name comes through descifrarOculto.
     */
    private void initComponents() {
        jScrollPane4 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        nroEmpresaTxt = new JTextField();
        jLabel2 = new JLabel();
        nroContribuyenteTxt = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        razonTxt = new JTextField();
        jLabel5 = new JLabel();
        direccionTxt = new JTextField();
        jLabel8 = new JLabel();
        telefonoTxt = new JTextField();
        ComboAportacion = new JComboBox();
        jPanel7 = new JPanel();
        jLabel19 = new JLabel();
        remitenteTxt = new JTextField();
        jLabel17 = new JLabel();
        direccionRTxt = new JTextField();
        telefonoRTxt = new JTextField();
        jLabel20 = new JLabel();
        jLabel18 = new JLabel();
        contactoTxt = new JTextField();
        mailTxt = new JTextField();
        jLabel21 = new JLabel();
        jButton2 = new JButton();
        jPanel6 = new JPanel();
        fechaTxt = new JTextField();
        jLabel11 = new JLabel();
        ComboContribuyentes = new JComboBox();
        jLabel9 = new JLabel();
        jLabel22 = new JLabel();
        botonAtras = new JButton();
        botonAdelante = new JButton();
        Total = new JLabel();
        jLabel13 = new JLabel();
        scroll = new JScrollPane();
        tabla = new JTable();
        panelConstru = new JPanel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        comboRealizacionObra = new JComboBox();
        ComboCajaAportacion = new JComboBox();
        CAlabel = new JLabel();
        comboActPrincipal = new JComboBox();
        jTextField4 = new JTextField();
        ComboAportacionContra = new JComboBox();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        nroEmpresaContraTxt = new JTextField();
        nroContribuyenteContraTxt = new JTextField();
        jLabel10 = new JLabel();
        denomiContribContraTxt = new JTextField();
        jLabel12 = new JLabel();
        botonAltaContratista = new JButton();
        jPanel5 = new JPanel();
        jButton3 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton5 = new JButton();
        ContratistasCombo = new JComboBox();
        jScrollPane4.setBackground(new Color(255, 255, 255));
        jScrollPane4.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setForeground(new Color(255, 255, 255));
        jPanel1.setFocusable(false);
        jPanel1.setPreferredSize(new Dimension(180, 18));
        jPanel2.setBackground(new Color(219, 218, 218));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 51, 153)));
        nroEmpresaTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        nroEmpresaTxt.setText(descifrarOculto("",84));
        nroEmpresaTxt.setPreferredSize(new Dimension(180, 25));
        jLabel2.setBackground(new Color(204, 204, 204));
        jLabel2.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel2.setForeground(new Color(51, 51, 51));
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText(descifrarOculto("",84));
        jLabel2.setFocusable(false);
        jLabel2.setPreferredSize(new Dimension(180, 20));
        nroContribuyenteTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        nroContribuyenteTxt.setHorizontalAlignment(0x1e6 ^ 0x1e4);
        nroContribuyenteTxt.setText(descifrarOculto("",84));
        nroContribuyenteTxt.setPreferredSize(new Dimension(180, 20));
        jLabel3.setBackground(new Color(204, 204, 204));
        jLabel3.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel3.setForeground(new Color(51, 51, 51));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText(descifrarOculto("",84));
        jLabel3.setFocusable(false);
        jLabel3.setPreferredSize(new Dimension(180, 20));
        jLabel4.setBackground(new Color(204, 204, 204));
        jLabel4.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel4.setForeground(new Color(51, 51, 51));
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText(descifrarOculto("",84));
        jLabel4.setFocusable(false);
        jLabel4.setPreferredSize(new Dimension(180, 20));
        razonTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        razonTxt.setText(descifrarOculto("",84));
        razonTxt.setPreferredSize(new Dimension(180, 25));
        jLabel5.setBackground(new Color(204, 204, 204));
        jLabel5.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel5.setForeground(new Color(51, 51, 51));
        jLabel5.setHorizontalAlignment(4);
        jLabel5.setText(descifrarOculto("",84));
        jLabel5.setFocusable(false);
        jLabel5.setPreferredSize(new Dimension(180, 20));
        direccionTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        direccionTxt.setHorizontalAlignment(2);
        direccionTxt.setText(descifrarOculto("",84));
        direccionTxt.setPreferredSize(new Dimension(180, 20));
        jLabel8.setBackground(new Color(204, 204, 204));
        jLabel8.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel8.setForeground(new Color(51, 51, 51));
        jLabel8.setHorizontalAlignment(4);
        jLabel8.setText(descifrarOculto("",84));
        jLabel8.setFocusable(false);
        jLabel8.setPreferredSize(new Dimension(180, 15));
        telefonoTxt.setFont(new Font(descifrarOculto("",84), 0, 10));
        telefonoTxt.setText(descifrarOculto("",84));
        telefonoTxt.setPreferredSize(new Dimension(180, 20));
        ComboAportacion.setFont(new Font(descifrarOculto("",84), 0, 11));
        ComboAportacion.setPreferredSize(new Dimension(180, 25));
        // Only this ItemListener does work; the focus, mouse, action and key handlers wired below
        // have empty bodies.
        ComboAportacion.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionItemStateChanged(evt);
            }
        });
        ComboAportacion.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionFocusGained(evt);
            }
        });
        ComboAportacion.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionMouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.ComboAportacionMousePressed(evt);
            }
        });
        ComboAportacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ComboAportacionActionPerformed(evt);
            }
        });
        ComboAportacion.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                ComboAportacionKeyReleased(evt);
            }
        });
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jLabel19.setBackground(new Color(0, 51, 153));
        jLabel19.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel19.setForeground(new Color(51, 51, 51));
        jLabel19.setHorizontalAlignment(0x17f ^ 0x17b);
        jLabel19.setText(descifrarOculto("",84));
        jLabel19.setFocusable(false);
        jLabel19.setPreferredSize(new Dimension(180, 18));
        remitenteTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        remitenteTxt.setText(descifrarOculto("",84));
        remitenteTxt.setPreferredSize(new Dimension(200, 20));
        jLabel17.setBackground(new Color(0, 51, 153));
        jLabel17.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel17.setForeground(new Color(51, 51, 51));
        jLabel17.setHorizontalAlignment(746 - 742);
        jLabel17.setText(descifrarOculto("",84));
        jLabel17.setFocusable(false);
        jLabel17.setPreferredSize(new Dimension(180, 18));
        direccionRTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        direccionRTxt.setText(descifrarOculto("",84));
        direccionRTxt.setPreferredSize(new Dimension(200, 20));
        telefonoRTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        telefonoRTxt.setText(descifrarOculto("",84));
        telefonoRTxt.setPreferredSize(new Dimension(200, 20));
        jLabel20.setBackground(new Color(0, 51, 153));
        jLabel20.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel20.setForeground(new Color(51, 51, 51));
        jLabel20.setHorizontalAlignment(4);
        jLabel20.setText(descifrarOculto("",84));
        jLabel20.setFocusable(false);
        jLabel20.setPreferredSize(new Dimension(180, 18));
        jLabel18.setBackground(new Color(0, 51, 153));
        jLabel18.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel18.setForeground(new Color(51, 51, 51));
        jLabel18.setHorizontalAlignment(0x207 ^ 0x203);
        jLabel18.setText(descifrarOculto("",84));
        jLabel18.setFocusable(false);
        jLabel18.setPreferredSize(new Dimension(180, 15));
        contactoTxt.setFont(new Font(descifrarOculto("",84), 0, 10));
        contactoTxt.setText(descifrarOculto("",84));
        contactoTxt.setPreferredSize(new Dimension(200, 20));
        mailTxt.setFont(new Font(descifrarOculto("",84), 0, 10));
        mailTxt.setText(descifrarOculto("",84));
        mailTxt.setPreferredSize(new Dimension(200, 20));
        jLabel21.setBackground(new Color(0, 51, 153));
        jLabel21.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel21.setForeground(new Color(51, 51, 51));
        jLabel21.setHorizontalAlignment(4);
        jLabel21.setText(descifrarOculto("",84));
        jLabel21.setFocusable(false);
        jLabel21.setPreferredSize(new Dimension(180, 18));
        jButton2.setBackground(new Color(204, 204, 204));
        jButton2.setFont(new Font(descifrarOculto("",84), 0, 12));
        jButton2.setText(descifrarOculto("",84));
        jButton2.setBorder(new SoftBevelBorder(0));
        // Saves the sender fields through guardoRemitente.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton2ActionPerformed(evt);
            }
        });
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel7Layout.createSequentialGroup()
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remitenteTxt, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                    )
                    .addGap(11, 11, 11)
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                    .addGap(74, 74, 74)
                                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                    .addGap(69, 69, 69)
                                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 32767)
                            )
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addGap(0, 28, 32767)
                                    .addComponent(direccionRTxt, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(telefonoRTxt, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(contactoTxt, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                    .addGap(3, 752 - 749, 3)
                            )
                    )
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addComponent(mailTxt, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                            )
                    )
                    .addContainerGap(-1, 32767)
            )
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel7Layout.createSequentialGroup().addContainerGap(-1, 32767).addGroup(
                    jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            )
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(remitenteTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(direccionRTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(telefonoRTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(contactoTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(26, 26, 26)
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(mailTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jButton2)
                            )
                    )
                )
            )
        );
        jPanel6.setBackground(new Color(204, 204, 204));
        jPanel6.setBorder(new LineBorder(new Color(204, 204, 204), 1, true));
        // Not editable, so the period changes only through botonAtras, botonAdelante and the
        // methods that call setText on this field.
        fechaTxt.setEditable(false);
        fechaTxt.setBackground(new Color(255, 255, 255));
        fechaTxt.setFont(new Font(descifrarOculto("",84), 0, 14));
        fechaTxt.setHorizontalAlignment(0);
        fechaTxt.setText(descifrarOculto("",84));
        fechaTxt.setBorder(null);
        fechaTxt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.fechaTxtActionPerformed(evt);
            }
        });
        jLabel11.setBackground(new Color(0, 0, 0));
        jLabel11.setFont(new Font(descifrarOculto("",84), 0, 11));
        jLabel11.setHorizontalAlignment(0);
        jLabel11.setText(descifrarOculto("",84));
        ComboContribuyentes.setFont(new Font(descifrarOculto("",84), 0, 11));
        ComboContribuyentes.setPreferredSize(new Dimension(250, 25));
        ComboContribuyentes.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboContribuyentesItemStateChanged(evt);
            }
        });
        ComboContribuyentes.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                ComboContribuyentesFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboContribuyentesFocusLost(evt);
            }
        });
        ComboContribuyentes.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboContribuyentesMouseClicked(evt);
            }
        });
        jLabel9.setBackground(new Color(204, 204, 204));
        jLabel9.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel9.setForeground(new Color(51, 51, 51));
        jLabel9.setHorizontalAlignment(0);
        jLabel9.setText(descifrarOculto("",84));
        jLabel9.setFocusable(false);
        jLabel9.setPreferredSize(new Dimension(180, 15));
        jLabel22.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel22.setHorizontalAlignment(0);
        jLabel22.setText(descifrarOculto("",84));
        botonAtras.setBackground(new Color(255, 255, 255));
        botonAtras.setFont(new Font(descifrarOculto("",84), 1, 12));
        botonAtras.setText(descifrarOculto("",84));
        botonAtras.setToolTipText(descifrarOculto("",84));
        botonAtras.setBorder(BorderFactory.createBevelBorder(0));
        // Steps the period one month back and reloads the rows.
        botonAtras.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.botonAtrasActionPerformed(evt);
            }
        });
        botonAdelante.setBackground(new Color(255, 255, 255));
        botonAdelante.setFont(new Font(descifrarOculto("",84), 1, 12));
        botonAdelante.setText(descifrarOculto("",84));
        botonAdelante.setToolTipText(descifrarOculto("",84));
        botonAdelante.setBorder(BorderFactory.createBevelBorder(0));
        // Steps the period one month forward and reloads the rows.
        botonAdelante.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.botonAdelanteActionPerformed(evt);
            }
        });
        // Shows the sum formatted by calculoTotal. setOpaque(true) lets its white background
        // paint, which a JLabel does not do by default.
        Total.setBackground(new Color(255, 255, 255));
        Total.setFont(new Font(descifrarOculto("",84), 0, 13));
        Total.setHorizontalAlignment(0);
        Total.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 153)));
        Total.setOpaque(true);
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel6Layout.createSequentialGroup().addGroup(
                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel6Layout.createSequentialGroup().addGap(14, 14, 14).addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    ).addGroup(
                        jPanel6Layout.createSequentialGroup().addGroup(
                            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                jPanel6Layout.createSequentialGroup().addGap(68, 68, 68).addGroup(
                                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel11).addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE).addComponent(ComboContribuyentes, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                )
                            ).addGroup(
                                GroupLayout.Alignment.TRAILING,
                                jPanel6Layout.createSequentialGroup().addContainerGap().addComponent(botonAtras, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(fechaTxt, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                            )
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(botonAdelante, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    ).addGroup(
                        jPanel6Layout.createSequentialGroup().addContainerGap().addComponent(Total, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    )
                ).addContainerGap(-1, 32767)
            )
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel6Layout.createSequentialGroup().addComponent(jLabel11).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fechaTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(botonAtras).addComponent(botonAdelante)
                ).addGap(496 - 492, 775 - 771, 4).addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(ComboContribuyentes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(jLabel22).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(Total, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
            )
        );
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel13.setForeground(new Color(51, 51, 51));
        jLabel13.setHorizontalAlignment(0xff ^ 0xfb);
        jLabel13.setText(descifrarOculto("",84));
        jLabel13.setFocusable(false);
        jLabel13.setPreferredSize(new Dimension(180, 15));
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ComboAportacion, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroEmpresaTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroContribuyenteTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addGroup(
                                jPanel2Layout.createSequentialGroup().addComponent(razonTxt, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
                            ).addGroup(
                                GroupLayout.Alignment.LEADING,
                                jPanel2Layout.createSequentialGroup().addGap(0x2d4 ^ 0x2d7, 777 - 774, 3).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                            )
                        ).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE).addComponent(direccionTxt, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                ).addGap(18, 18, 18).addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(telefonoTxt, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE).addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(40, 40, 40)
            ).addGroup(
                jPanel2Layout.createSequentialGroup().addComponent(jPanel7, -1, -1, 32767).addContainerGap()
            )
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel2Layout.createSequentialGroup().addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nroContribuyenteTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(nroEmpresaTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addGap(15, 15, 15).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel13, -1, -1, 32767).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5, -1, -1, 32767)
                        ).addGap(747 - 744, 491 - 488, 3).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(telefonoTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(direccionTxt, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addComponent(razonTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addGap(25, 25, 25)
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel2Layout.createSequentialGroup().addComponent(jPanel6, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    )
                ).addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
            )
        );
        // Placeholder model; the constructor replaces it with dt right after this method returns.
        tabla.setModel(new DefaultTableModel(new Object[][]{new Object[0], new Object[0], new Object[0], new Object[0]}, new String[0]));
        tabla.setCellSelectionEnabled(true);
        // JTable fires property changes for its own bound properties. These include setting the
        // cell editor when editing starts and clearing it after an edit has been stored, so
        // tablaPropertyChange runs around each cell edit and can see the stored value.
        tabla.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                DatosRectificativaJPanel.this.tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.tablaKeyReleased(evt);
            }
        });
        scroll.setViewportView(tabla);
        panelConstru.setBorder(BorderFactory.createLineBorder(new Color(153, 0, 153)));
        jTextField1.setFont(new Font(descifrarOculto("",84), 0, 10));
        jTextField1.setText(descifrarOculto("",84));
        jTextField2.setText(descifrarOculto("",84));
        jTextField3.setFont(new Font(descifrarOculto("",84), 0, 10));
        jTextField3.setText(descifrarOculto("",84));
        comboRealizacionObra.setFont(new Font(descifrarOculto("",84), 0, 10));
        comboRealizacionObra.setPreferredSize(new Dimension(250, 25));
        comboRealizacionObra.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraItemStateChanged(evt);
            }
        });
        comboRealizacionObra.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                comboRealizacionObraFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraFocusLost(evt);
            }
        });
        comboRealizacionObra.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraMouseClicked(evt);
            }
        });
        ComboCajaAportacion.setFont(new Font(descifrarOculto("",84), 0, 10));
        ComboCajaAportacion.setPreferredSize(new Dimension(250, 25));
        ComboCajaAportacion.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboCajaAportacionItemStateChanged(evt);
            }
        });
        ComboCajaAportacion.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboCajaAportacionFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.ComboCajaAportacionFocusLost(evt);
            }
        });
        ComboCajaAportacion.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboCajaAportacionMouseClicked(evt);
            }
        });
        CAlabel.setBackground(new Color(204, 204, 204));
        CAlabel.setFont(new Font(descifrarOculto("",84), 0, 12));
        CAlabel.setForeground(new Color(0, 51, 153));
        CAlabel.setHorizontalAlignment(927 - 923);
        CAlabel.setText(descifrarOculto("",84));
        CAlabel.setFocusable(false);
        CAlabel.setPreferredSize(new Dimension(180, 18));
        comboActPrincipal.setFont(new Font(descifrarOculto("",84), 0, 10));
        comboActPrincipal.setPreferredSize(new Dimension(250, 25));
        comboActPrincipal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalItemStateChanged(evt);
            }
        });
        comboActPrincipal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalFocusLost(evt);
            }
        });
        comboActPrincipal.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalMouseClicked(evt);
            }
        });
        jTextField4.setFont(new Font(descifrarOculto("",84), 0, 10));
        jTextField4.setText(descifrarOculto("",84));
        ComboAportacionContra.setFont(new Font(descifrarOculto("",84), 0, 11));
        ComboAportacionContra.setPreferredSize(new Dimension(180, 25));
        ComboAportacionContra.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraItemStateChanged(evt);
            }
        });
        ComboAportacionContra.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraFocusGained(evt);
            }
        });
        ComboAportacionContra.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraMouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraMousePressed(evt);
            }
        });
        ComboAportacionContra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraActionPerformed(evt);
            }
        });
        ComboAportacionContra.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraKeyReleased(evt);
            }
        });
        jLabel6.setBackground(new Color(204, 204, 204));
        jLabel6.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel6.setForeground(new Color(51, 51, 51));
        jLabel6.setHorizontalAlignment(4);
        jLabel6.setText(descifrarOculto("",84));
        jLabel6.setFocusable(false);
        jLabel6.setPreferredSize(new Dimension(180, 20));
        jLabel7.setBackground(new Color(204, 204, 204));
        jLabel7.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel7.setForeground(new Color(51, 51, 51));
        jLabel7.setHorizontalAlignment(796 - 792);
        jLabel7.setText(descifrarOculto("",84));
        jLabel7.setFocusable(false);
        jLabel7.setPreferredSize(new Dimension(180, 20));
        nroEmpresaContraTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        nroEmpresaContraTxt.setText(descifrarOculto("",84));
        nroEmpresaContraTxt.setPreferredSize(new Dimension(180, 25));
        nroContribuyenteContraTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        nroContribuyenteContraTxt.setHorizontalAlignment(2);
        nroContribuyenteContraTxt.setText(descifrarOculto("",84));
        nroContribuyenteContraTxt.setPreferredSize(new Dimension(180, 20));
        jLabel10.setBackground(new Color(204, 204, 204));
        jLabel10.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel10.setForeground(new Color(51, 51, 51));
        jLabel10.setHorizontalAlignment(0x2f9 ^ 0x2fb);
        jLabel10.setText(descifrarOculto("",84));
        jLabel10.setFocusable(false);
        jLabel10.setPreferredSize(new Dimension(180, 20));
        denomiContribContraTxt.setFont(new Font(descifrarOculto("",84), 0, 11));
        denomiContribContraTxt.setHorizontalAlignment(572 - 570);
        denomiContribContraTxt.setText(descifrarOculto("",84));
        denomiContribContraTxt.setPreferredSize(new Dimension(180, 20));
        jLabel12.setBackground(new Color(204, 204, 204));
        jLabel12.setFont(new Font(descifrarOculto("",84), 0, 10));
        jLabel12.setForeground(new Color(51, 51, 51));
        jLabel12.setHorizontalAlignment(976 - 972);
        jLabel12.setText(descifrarOculto("",84));
        jLabel12.setFocusable(false);
        jLabel12.setPreferredSize(new Dimension(180, 20));
        GroupLayout panelConstruLayout = new GroupLayout(panelConstru);
        panelConstru.setLayout(panelConstruLayout);
        panelConstruLayout.setHorizontalGroup(
            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                panelConstruLayout.createSequentialGroup().addContainerGap().addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboRealizacionObra, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                        ).addGap(30, 30, 30).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboActPrincipal, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacionContra, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroEmpresaContraTxt, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroContribuyenteContraTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(denomiContribContraTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGroup(
                                panelConstruLayout.createSequentialGroup().addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE).addGap(39, 39, 39).addGroup(
                                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(CAlabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(ComboCajaAportacion, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        )
                    )
                ).addContainerGap(23, 32767)
            )
        );
        panelConstruLayout.setVerticalGroup(
            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                panelConstruLayout.createSequentialGroup().addContainerGap().addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboRealizacionObra, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(comboActPrincipal, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        panelConstruLayout.createSequentialGroup().addComponent(CAlabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(17, 17, 17)
                    )
                ).addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0x332 ^ 0x337, -2).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        panelConstruLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                            panelConstruLayout.createSequentialGroup().addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                panelConstruLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(nroContribuyenteContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGroup(
                                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nroEmpresaContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacionContra, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        ).addGroup(
                            panelConstruLayout.createSequentialGroup().addGroup(
                                panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboCajaAportacion, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                            ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(denomiContribContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                ).addContainerGap(-1, 32767)
            )
        );
        botonAltaContratista.setBackground(new Color(204, 204, 204));
        botonAltaContratista.setFont(new Font(descifrarOculto("",84), 0, 12));
        botonAltaContratista.setText(descifrarOculto("",84));
        botonAltaContratista.setBorder(new SoftBevelBorder(0));
        botonAltaContratista.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                panel.botonAltaContratistaActionPerformed(evt);
            }
        });
        jButton3.setBackground(new Color(204, 204, 204));
        jButton3.setFont(new Font(descifrarOculto("",84), 0, 11));
        jButton3.setText(descifrarOculto("",84));
        jButton3.setCursor(new Cursor(0));
        // The five buttons in jPanel5 are wired as follows: jButton3 deletes a row, jButton7
        // exports, jButton8 saves, jButton9 prints and jButton5 adds a row.
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jButton7.setBackground(new Color(204, 204, 204));
        jButton7.setFont(new Font(descifrarOculto("",84), 0, 11));
        jButton7.setText(descifrarOculto("",84));
        jButton7.setCursor(new Cursor(0));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton7ActionPerformed(evt);
            }
        });
        jButton8.setBackground(new Color(204, 204, 204));
        jButton8.setFont(new Font(descifrarOculto("",84), 0, 11));
        jButton8.setText(descifrarOculto("",84));
        jButton8.setCursor(new Cursor(0));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton8ActionPerformed(evt);
            }
        });
        jButton9.setBackground(new Color(204, 204, 204));
        jButton9.setFont(new Font(descifrarOculto("",84), 0, 11));
        jButton9.setText(descifrarOculto("",84));
        jButton9.setCursor(new Cursor(0));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton9ActionPerformed(evt);
            }
        });
        jButton5.setBackground(new Color(204, 204, 204));
        jButton5.setFont(new Font(descifrarOculto("",84), 0, 11));
        jButton5.setText(descifrarOculto("",84));
        jButton5.setCursor(new Cursor(0));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton5ActionPerformed(evt);
            }
        });
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel5Layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton8, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton9, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel5Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton3).addComponent(jButton7).addComponent(jButton8).addComponent(jButton9).addComponent(jButton5)
                ).addContainerGap(-1, 32767)
            )
        );
        ContratistasCombo.setFont(new Font(descifrarOculto("",84), 0, 12));
        ContratistasCombo.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        // This combo's list opens in a heavyweight popup window rather than a lightweight one.
        ContratistasCombo.setLightWeightPopupEnabled(false);
        ContratistasCombo.setPreferredSize(new Dimension(325, 25));
        ContratistasCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ContratistasComboItemStateChanged(evt);
            }
        });
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel1Layout.createSequentialGroup().addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                                    GroupLayout.Alignment.LEADING,
                                    jPanel1Layout.createSequentialGroup().addComponent(ContratistasCombo, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(botonAltaContratista, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                ).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            ).addComponent(panelConstru, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addGap(0, 7, 32767)
                    ).addGroup(
                        jPanel1Layout.createSequentialGroup().addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scroll, GroupLayout.PREFERRED_SIZE, 801, GroupLayout.PREFERRED_SIZE).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addContainerGap(-1, 32767)
                    )
                )
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(panelConstru, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ContratistasCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(botonAltaContratista)
                ).addGap(18, 18, 18).addComponent(scroll, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 32767)
            )
        );
        // The whole form scrolls inside jScrollPane4, which this panel lays out at a preferred
        // size of 834 by 612.
        jScrollPane4.setViewportView(jPanel1);
        GroupLayout thisLayout = new GroupLayout(this);
        setLayout(thisLayout);
        thisLayout.setHorizontalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                thisLayout.createSequentialGroup().addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 834, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 32767)
            )
        );
        thisLayout.setVerticalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 612, GroupLayout.PREFERRED_SIZE)
        );
    }



    

    /**
     * Rebuilds the contributor list from the selected Aportacion. With no selection the cast
     * yields null and getTipoContribuyentes throws NullPointerException. removeAllItems and the
     * adds fire only ComboContribuyentes' empty item handler.
     */
    private void cargotipoContribuyentes() {
        ComboContribuyentes.removeAllItems();
        ArrayList tipo_Contribuyente = ((Aportacion)ComboAportacion.getSelectedItem()).getTipoContribuyentes();
        for (int x=0; tipo_Contribuyente.size() > x; x++) {
            ComboContribuyentes.addItem(tipo_Contribuyente.get(x));
        }
    }

    /**
     * A selection change fires two ItemEvents, DESELECTED for the old item and SELECTED for the
     * new one, and this method ignores the state. Each change therefore rebuilds the contributor
     * list and the table twice, both times from the new selection. ID 4 shows panelConstru, the
     * contractor combo and button, and the caja combo and label; any other ID hides them.
     */
    private void ComboAportacionItemStateChanged(ItemEvent evt) {
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        cargotipoContribuyentes();
        if (Id_Aportacion == 4){
            panelConstru.setVisible(true);
            ContratistasCombo.setVisible(true);
            botonAltaContratista.setVisible(true);                    
            ComboCajaAportacion.setVisible(true);
            CAlabel.setVisible(true);
            cargoEmpleados();
        }else{
            ContratistasCombo.setVisible(false);
            botonAltaContratista.setVisible(false);                    
            ComboCajaAportacion.setVisible(false);
            CAlabel.setVisible(false);                        
            panelConstru.setVisible(false);
            cargoEmpleados();
        }
    }

    private void ComboAportacionFocusGained(FocusEvent evt) {
    }

    private void ComboAportacionMouseClicked(MouseEvent evt) {
    }

    private void ComboAportacionMousePressed(MouseEvent evt) {
    }

    private void ComboAportacionActionPerformed(ActionEvent evt) {
    }

    private void ComboAportacionKeyReleased(KeyEvent evt) {
    }

    /**
     * chequeoRemitente checks contact, address, phone and mail but not remitenteTxt, so an empty
     * sender name passes. The Remitente constructor receives name, address, phone, contact and
     * mail in that order, which differs from the order of the locals above; keep that order when
     * editing.
     */
    private void guardoRemitente(){
        String rr=remitenteTxt.getText(),ctact=contactoTxt.getText(),dirR=direccionRTxt.getText(),tel=telefonoRTxt.getText(),mail=mailTxt.getText();
        if(chequeoRemitente()){
            try{
            Remitente remite=new Remitente(rr,dirR,tel,ctact,mail);
            Fabricar.getInstance().guardarRemitente(remite);
            JOptionPane.showMessageDialog(this,descifrarOculto("", 84));
            }catch (SQLException ex){
            JOptionPane.showMessageDialog(this,ex.getMessage());
        
        }
        }    else{
            JOptionPane.showMessageDialog(this,descifrarOculto("", 84));
            
               }
    }
        
    
    private void jButton2ActionPerformed(ActionEvent evt) {
        guardoRemitente();
    }

    private void fechaTxtActionPerformed(ActionEvent evt) {
    }

    private void ComboContribuyentesItemStateChanged(ItemEvent evt) {
    }

    private void ComboContribuyentesFocusGained(FocusEvent evt) {
    }

    private void ComboContribuyentesFocusLost(FocusEvent evt) {
    }

    private void ComboContribuyentesMouseClicked(MouseEvent evt) {
    }

    /**
     * Splits fechaTxt into month and year; split treats the separator as a regular expression. A
     * missing part or non-numeric text throws out of the handler uncaught. Month 1 of year Y
     * becomes 12 of Y-1. Months below 10 get the prefix string before the separator and year are
     * added back.
     */
    private void botonAtrasActionPerformed(ActionEvent evt) {

        String []vecF=this.fechaTxt.getText().trim().split(descifrarOculto("", 84));
        int mm=Integer.parseInt(vecF[0]);
        int yy=Integer.parseInt(vecF[1]);
        mm--;
        if (mm==0){
            mm=12;
            yy--;
        }
        String mes=mm+"";
        if (mm<10)
            mes=descifrarOculto("", 84)+mm;

        String fechaNueva=mes+descifrarOculto("", 84)+yy;
        this.fechaTxt.setText(fechaNueva);
        cargoEmpleados();
        calculoTotal();
    }

    /**
     * Today's month and year are read only for the wrap test below.
     */
    private void botonAdelanteActionPerformed(ActionEvent evt) {
        int mesAct,anoAct, mesNuevo, anoNuevo;
        Fecha fechaHoy=CDatos.getInstance().getFechaHoy();
        mesAct= fechaHoy.getMes();
        anoAct= fechaHoy.getAnio();
        
        String []vecF=this.fechaTxt.getText().trim().split(descifrarOculto("", 84));
        mesNuevo=Integer.parseInt(vecF[0]);
        anoNuevo=Integer.parseInt(vecF[1]);
        mesNuevo++;
        // When the step produces 13, mesAct <= mesNuevo holds for any current month from 1 to 12,
        // so the wrap to month 1 of the next year happens whatever today's date is. For results 2
        // to 12 nothing else is checked, so the period can move beyond the current month. Example:
        // month 12 of year Y → month 1 of Y+1.
        if (mesAct <= mesNuevo || anoAct <= anoNuevo){
   
            if (mesNuevo==13){
                mesNuevo=1;
                anoNuevo++;
            }
        }
        String mes=mesNuevo+"";
        if (mesNuevo<10)
            mes=descifrarOculto("", 84)+mesNuevo;

        String fechaNueva=mes+descifrarOculto("", 84)+anoNuevo;
        this.fechaTxt.setText(fechaNueva);
        cargoEmpleados();
        calculoTotal();
    }

    /**
     * Empties dt in place. It is set as the model again in case another model was installed, then
     * all columns and rows are dropped so a header builder can add a fresh layout.
     */
    public void limpiarTabla(){
        tabla.setModel(dt);
        dt.setColumnCount(0);
        dt.setRowCount(0);
    }
    
    /**
     * The two tests are exclusive, so exactly one layout is built. The sum is recomputed at the
     * end so that Total matches the new rows.
     */
    private void cargoEmpleados() {
        limpiarTabla();
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        if (Id_Aportacion == 4){
            llenoTablaEmpleadosConstru();            
        }
        if (Id_Aportacion != 4){
            llenoTablaEmpleados();            
      }
        
        calculoTotal();
    }

    /**
     * Headers come first, so dt has its 19 columns before cargoLinea adds rows. cargoLinea checks
     * the Aportacion again and, for ID 4, would hand the person to cargoLineaConstru instead.
     */
    public void llenoTablaEmpleados() {
        empleados= Fabricar.getInstance().getEmpresa().getEmpleados();
        encabezadoEmpleados();

        for (int i = 0; i < empleados.size(); i++) {
            Persona p = (Persona)empleados.get(i);
            cargoLinea(p);
        }
    }

    /**
     * Builds one row for p in the non-4 layout, or delegates to cargoLineaConstru for ID 4. vec
     * from llenoPersona supplies credencial, categoria, cargo and the two halves of codCargo from
     * indexes 1 to 4 and 6. Only HeadlessException is caught, so other runtime exceptions from the
     * lookups below propagate to the caller of cargoEmpleados.
     */
    public void cargoLinea(Persona p) {
        int diasTrabajados=0;
        int contrib=1;
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        if (Id_Aportacion == 4){
            cargoLineaConstru(p);
        }else 
            try{
                    String []vec= ControladorNominas.getInstance().llenoPersona(p,getFecha());

                  double remuBase= ControladorNominas.getInstance().getRemuneracion(p, getFecha(), diasTrabajados);
                  // The guard checks only that vec is non-empty. Indexes up to 6 are read, so a
                  // vec with one to six entries throws ArrayIndexOutOfBoundsException, which is
                  // not caught here.
                  if (vec.length > 0){
                      String credencial=vec[1];
                      String categoria=vec[2];
                      String cargo=vec[3];
                      String codCargo=vec[4]+descifrarOculto("", 84)+vec[6];
                      // Contract chosen by getContratoFechaIgualOMayor for the displayed period;
                      // null means the employee gets no row.
                      Contrato c=p.getContratoFechaIgualOMayor(getFecha());

                      int hsemana=0;
                      Fecha fechaModif= getFecha();
                      boolean corresponde=true;

                      if (c != null){

                          // Any exception while reading the baja is swallowed. With no baja, ba
                          // stays null and corresponde stays true. If getBaja succeeded and a
                          // later call failed, ba keeps its value and the test below still runs.
                          Baja ba=null;
                          try{
                              ba=c.getBaja();

                              if (ba.getFecha().esIgualMesAnio(getFecha()))
                              {
                                  String codbaja=ba.getCausal().getId_CausalEgr()+"";
                                  String DiaBaja=ba.getFecha().getDia()+"";

                              }
                              }catch(Exception ex){}

                              // With a dated baja on a contract that is not vigente, the row
                              // appears only when the baja falls in the selected month and year; a
                              // vigente contract keeps corresponde true. Example: baja in March,
                              // period April, contract not vigente → corresponde is false and no
                              // row is added.
                              if (ba != null && ba.getFecha() != null){
                                  if (!c.isVigente() && fechaModif.esIgualMesAnio(ba.getFecha())){
                                      corresponde=true;}
                                   if (!c.isVigente() && !fechaModif.esIgualMesAnio(ba.getFecha())){
                                      corresponde=false;}
                              }

                            if (corresponde){
                                // If reading the weekly hours or the vinfun id fails, a message is
                                // shown and 0 is kept. Failures for the exoneration and especial
                                // ids leave 0 without a message.
                                try{
                                    hsemana = ((int)c.getRegimenHorario().getHoraXSem());
                                }catch (Exception ex){JOptionPane.showMessageDialog(this,descifrarOculto("", 84));
                                }
                            int id_vinfun=0;
                            try{
                                id_vinfun= c.getVinfun().getId();
                            }catch (Exception ex){JOptionPane.showMessageDialog(this,descifrarOculto("", 84));}
                            int id_exonaporte=0;
                            try{
                                id_exonaporte= c.getExonAporte().getId();
                            }catch (Exception ex){}
                            int id_erpecial=0;
                            try{
                                id_erpecial= c.getComEspecial().getId();
                            }catch (Exception ex){}
                            // These three lookups are outside any try, so a null from
                            // getFechaIngreso, getSegSalud or getTipoRemuneracion throws
                            // NullPointerException out of cargoLinea.
                            String fechaing=c.getFechaIngreso().getFormatoNomina();
                            int seguroSalud= c.getSegSalud().getId();
                            int tipoRetrib= c.getTipoRemuneracion().getId();

                            int sinDato=0;
                            // contrib is 1 before and after this test, so each row built here
                            // carries 1 at index 6.
                            if (diasTrabajados== 0)
                                contrib= 1;

                            // Adds 17 values under the 19 header columns; DefaultTableModel pads
                            // each row with null to the column count, so columns 17 and 18 start
                            // null. Index 9 holds remuBase, the column calculoTotal sums for this
                            // layout. Index 8 starts at 0 and is the one tablaPropertyChange
                            // limits to 0 to 7. Index 7 is a fixed 30 and index 0 the period text.
                            dt.addRow(new Object[]{fechaTxt.getText(), 1, credencial,
                            categoria,   cargo, codCargo, contrib, 30, sinDato, remuBase, seguroSalud,fechaing,tipoRetrib,hsemana,id_vinfun,id_exonaporte,id_erpecial});
                            }
                        }

                }
                }catch (HeadlessException e1){}

    }

    /**
     * Defines the 19 columns of the non-4 layout and installs one FormatoTablaSueldo as renderer
     * for Object, Double, String and Integer. DefaultTableModel reports Object as every column's
     * class, so the Object entry is the one the table looks up.
     */
    public void encabezadoEmpleados() {

        limpiarTabla();
        dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));

        dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));

            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));

            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));
            dt.addColumn(descifrarOculto("", 84));

            FormatoTablaSueldo formato=Fabricar.getInstance().getFormatoTablaSueldo();
            tabla.setDefaultRenderer(Object.class, formato);
            tabla.setDefaultRenderer(Double.class,formato);
            tabla.setDefaultRenderer(String.class, formato);
            tabla.setDefaultRenderer(Integer.class, formato);
            formato.packColumns(tabla,8+10);

        }

    /**
     * Builds a new Fecha from a prefix string plus the current fechaTxt text on each call, so
     * every row builder sees the period displayed at that moment. Parsing is left to the Fecha
     * constructor.
     */
    private Fecha getFecha(){
        String strFech= descifrarOculto("", 84)+fechaTxt.getText();
        return new Fecha(strFech);
    }
    /**
     * Builds one row for the ID 4 layout. The whole body sits in a catch-all, so any failure for
     * an employee, such as a short vec, a null lookup or a missing date, drops that employee with
     * no message. vec needs at least seven entries, as in cargoLinea. No row is added when no
     * contract is found.
     */
    public void cargoLineaConstru(Persona p){
        int dias=0;
        int contrib=1;
        try{

            String []vec= ControladorNominas.getInstance().llenoPersona(p,getFecha());
            // dias is 0 when passed to getRemuneracion, as in cargoLinea.
            double remuBase= ControladorNominas.getInstance().getRemuneracion(p, getFecha(), dias);
            double[] HorasTrabConstru=Fabricar.getInstance().getHorasTrabajadas(p.getId(), getFecha());

            // diasTrabajados comes from Fabricar for this employee and period and goes to index 7
            // of the row as a double.
            double diasTrabajados= Fabricar.getInstance().getDiasTrabajados(getFecha(), p.getId());
            double hstrabConstru=0;
            // A null or empty array from getHorasTrabajadas makes this read throw, and the
            // swallowed exception leaves hstrabConstru at 0.
            try{
                hstrabConstru=HorasTrabConstru[0];
            }catch (Exception ex){}

                String credencial=vec[1];
                String categoria=vec[2];
                String cargo=vec[3];
                String codCargo=vec[4]+descifrarOculto("", 84)+vec[6];

                Contrato c=p.getContratoFechaIgualOMayor(getFecha());
                int id_vinfun=0, id_exonaporte=0, id_erpecial=0;
                double horas=0;
                if (c != null){

                    // horas is days per month times hours per day; a failure shows a message and
                    // keeps 0. Example: 25 days of 8 hours give 200.
                    try{
                        horas = ((double)c.getDiasAlMes()*(double)c.getHorasXdia());
                    }catch (Exception ex){JOptionPane.showMessageDialog(this,descifrarOculto("", 84));
                    }
                    try{
                        id_vinfun= c.getVinfun().getId();
                    }catch (Exception ex){JOptionPane.showMessageDialog(this,descifrarOculto("", 84));}
                    try{
                        id_exonaporte= c.getExonAporte().getId();
                    }catch (Exception ex){}
                    try{
                        id_erpecial= c.getComEspecial().getId();
                    }catch (Exception ex){}

                    String fechaing=c.getFechaIngreso().getFormatoNomina();
                    int seguroSalud= c.getSegSalud().getId();
                    int tipoRetrib= c.getTipoRemuneracion().getId();
                    int idCargo=0;
                    double diaBase=0;
                    // idCargo and diaBase stay 0 if the cargo lookup fails; a failure in getCargo
                    // also skips getSueldo.
                    try{
                        idCargo= c.getCargo().getID();
                        diaBase=c.getSueldo();
                    }catch (Exception ex){}
                    if (dias== 0)
                        contrib= 1;
                    // Every row gets the company's localidad id at index 12; the caja combo's
                    // listener overwrites that column with the caja code whenever its selection
                    // changes.
                    int id_obra = Fabricar.getInstance().getEmpresa().getLocalidad().getId();
                    
                    // Adds 18 values under the 20 header columns, so columns 18 and 19 start null.
                    // Index 10 holds remuBase and is summed by calculoTotal for this layout; index
                    // 8 holds diaBase, and index 9 is a fixed 0.
                    dt.addRow(new Object[]{1, credencial, categoria,
                    cargo, codCargo, contrib, idCargo, diasTrabajados, diaBase, 0, remuBase, seguroSalud, id_obra,
                    fechaing,tipoRetrib,id_vinfun,id_exonaporte,id_erpecial});


            }

        }catch (Exception ex){}
    }


    


    
    /*
    * set encabezados de la tabla de empleados
    */
    public void encabezadoEmpleadosConstru() {
           // Defines twenty columns for the ID 4 layout with the same renderers as
           // encabezadoEmpleados; packColumns receives 17 here instead of 18.
           limpiarTabla();
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));

           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));
           dt.addColumn(descifrarOculto("", 84));

           FormatoTablaSueldo formato = Fabricar.getInstance().getFormatoTablaSueldo();
           tabla.setDefaultRenderer(Object.class, formato);
           tabla.setDefaultRenderer(Double.class, formato );
           tabla.setDefaultRenderer(String.class, formato );
           tabla.setDefaultRenderer(Integer.class, formato );

           formato.packColumns(tabla, 17);
}
    /**
     * Same flow as llenoTablaEmpleados, but it calls cargoLineaConstru directly instead of going
     * through cargoLinea.
     */
    public void llenoTablaEmpleadosConstru() {

        empleados = Fabricar.getInstance().getEmpresa().getEmpleados();
        encabezadoEmpleadosConstru();

        for (int i = 0; i < empleados.size(); i++) {
        cargoLineaConstru(empleados.get(i));
        }
    }

    /**
     * Sums column 9, or column 10 for Aportacion ID 4, parsing each cell's toString with
     * Double.parseDouble. A cell that fails to parse has its text shown, is overwritten with
     * replacement text and adds 0. A null cell throws NullPointerException from toString, which is
     * not caught. Example: cells 1500.0 and 250.5 give 1750.5; a typed 1.500,00 fails and counts
     * as 0. An empty table gives 0.
     */
    private void calculoTotal() {
        double sumatoria = 0.0;
        total = 0.0;

        int i = 0;
        // Uses the table's row count, which equals dt's because tabla shows dt directly and no row
        // sorter is installed.
        int max = tabla.getRowCount();
        
        // The Aportacion is read again on each call, so the summed column follows the layout
        // currently loaded.
        int tipoAporte = ((Aportacion)ComboAportacion.getSelectedItem()).getID();
        int posicionColumnaSumar = 9;    
        if (tipoAporte == 4){
           posicionColumnaSumar = 10;
        }
        
        while (max > i) {            
            try{                
                sumatoria = Double.parseDouble(dt.getValueAt(i, posicionColumnaSumar).toString());
            }catch(NumberFormatException n){
                  sumatoria =0;
                JOptionPane.showMessageDialog(this,descifrarOculto("", 84)+ dt.getValueAt(i, posicionColumnaSumar).toString());
                dt.setValueAt(descifrarOculto("", 84), i, posicionColumnaSumar );
            }
            i++;
            total = total + sumatoria;
        }//fin while
        
       // The label uses the thousands-separator format, while guardar and exportar format the same
       // total with formaNomina.
       DecimalFormat format = Fabricar.getInstance().getFormatoSeparadorMiles();
       String tot = format.format(total);

        Total.setText(tot);

    }
    
    /**
     * Runs on every JTable property change while a row is selected. Columns 9 and 10 both
     * recompute the total, whichever layout is loaded. For column 8 in the non-4 layout the value
     * must parse as an int from 0 to 7; 8 or more, or a negative, shows a message and replaces the
     * cell. Example: 9 is rejected and 5 is kept. Parse failures and a missing Aportacion are
     * swallowed.
     */
    private void tablaPropertyChange(PropertyChangeEvent evt) {
        if (tabla.getSelectedRow() > -1) {
            if (tabla.getSelectedColumn() == 9) {
                calculoTotal();
            }else if (tabla.getSelectedColumn() == 10){
                calculoTotal();
            }

                int tipoAporte = 0;
           try {
               tipoAporte = ((Aportacion)ComboAportacion.getSelectedItem()).getID();

                   if (tabla.getSelectedColumn() == 8){

                       if(tipoAporte != 4){
                           int dias;
                           int filaActiva = tabla.getSelectedRow();
                           dias = Integer.parseInt(dt.getValueAt(filaActiva, 8).toString());
    
                           if(dias >=8 || dias <0){
                               JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
                               dt.setValueAt(descifrarOculto("", 84), filaActiva, 8 );
                           }
                       }
                 }

           } catch (Exception e) {
           }
        }
    }
    /**
     * Recomputes the total after a key release while column 9 or 10 is selected. Key code 120,
     * which is F9 in AWT key codes, shows a message whether or not a row is selected.
     */
    private void tablaKeyReleased(KeyEvent evt) {                                          
        if (tabla.getSelectedRow() > -1) {
            if (tabla.getSelectedColumn() == 10){
                calculoTotal();
            }else if (tabla.getSelectedColumn() == 9) {
                calculoTotal();
            }
            
            // Validates the column 0 text with validoFechaMesCargo after each key release there
            // and shows a message when it returns false; the cell is not changed.
            if (tabla.getSelectedColumn() == 0) {
                String cadena = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString();
                if (!Fabricar.getInstance().validoFechaMesCargo(cadena)) {
                    JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
                }
            }
        }
        // tecla F9
        if (evt.getKeyCode() == 120) {
            JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
        }
    }
    /**
     * Id 1 selects the last actividad entry and disables that combo together with the three
     * contractor text fields; any other id enables them again. It runs for both the deselect and
     * select events, and a null selection throws NullPointerException.
     */
    private void comboRealizacionObraItemStateChanged(ItemEvent evt) {
        if(((FormaRealizacionObra)comboRealizacionObra.getSelectedItem()).getId() == 1){
            //deshabilitar contratista
            comboActPrincipal.setSelectedIndex(comboActPrincipal.getItemCount() -1 );
            comboActPrincipal.setEnabled(false);
            nroEmpresaContraTxt.setEnabled(false);
            nroContribuyenteContraTxt.setEnabled(false);
            denomiContribContraTxt.setEnabled(false);
        }else {
            comboActPrincipal.setEnabled(true);
            nroEmpresaContraTxt.setEnabled(true);
            nroContribuyenteContraTxt.setEnabled(true);
            denomiContribContraTxt.setEnabled(true);
        }

    }
    private void comboRealizacionObraFocusGained(FocusEvent evt) {
    }
    private void comboRealizacionObraFocusLost(FocusEvent evt) {
    }
    private void comboRealizacionObraMouseClicked(MouseEvent evt) {
    }
    /**
     * Writes caja into column 12 of every row, whichever layout is loaded; with no rows nothing is
     * written.
     */
    private void llenoCajaAportacionTabla(int caja){
       for (int i=0; dt.getRowCount()>i; i++){
            dt.setValueAt(caja, i, 12); //caja aporta
       }
    }

    /**
     * Runs twice per change, for the deselect and select events, and both times writes the newly
     * selected caja's code.
     */
    private void ComboCajaAportacionItemStateChanged(ItemEvent evt) {
                                                           // caja
        int cod = ((CajaAportacion)ComboCajaAportacion.getSelectedItem()).getCod();
        llenoCajaAportacionTabla(cod); 
    }                                                          

    private void ComboCajaAportacionFocusGained(FocusEvent evt) {                                            
    }                                           

    private void ComboCajaAportacionFocusLost(FocusEvent evt) {                                              
    }                                             

    private void ComboCajaAportacionMouseClicked(MouseEvent evt) {                                              
    }                                             

    private void comboActPrincipalItemStateChanged(ItemEvent evt) {
        
    }                                                  

    private void comboActPrincipalFocusGained(FocusEvent evt) {                                            
        
    }
    private void comboActPrincipalFocusLost(FocusEvent evt) {                                              
        
    }                                             

    private void comboActPrincipalMouseClicked(MouseEvent evt) {                                              
        
    }                                             
    private void ComboAportacionContraItemStateChanged(ItemEvent evt) {
    }

    private void ComboAportacionContraFocusGained(FocusEvent evt) {
        
    }

    private void ComboAportacionContraMouseClicked(MouseEvent evt) {
        
    }

    private void ComboAportacionContraMousePressed(MouseEvent evt) {
       
    }

    private void ComboAportacionContraActionPerformed(ActionEvent evt) {

    }

    private void ComboAportacionContraKeyReleased(KeyEvent evt) {

    }
    private void botonAltaContratistaActionPerformed(ActionEvent evt) {
        
    } 
    private void jButton3ActionPerformed(ActionEvent evt) {
        borrarLinea();

    }
    private void jButton7ActionPerformed(ActionEvent evt) {
        exportar();

    }
    
    /**
     * True only when the five company fields are non-empty and the Aportacion ID is not 0. isEmpty
     * does not trim, so a field holding only spaces passes. getTipoAportacion throws
     * NullPointerException if nothing is selected.
     */
    private boolean chequeoDatosEmpresa(){
        int tipoAporte = getTipoAportacion();
        if (!nroEmpresaTxt.getText().isEmpty() && 
                !nroContribuyenteTxt.getText().isEmpty() && tipoAporte != 0) {
            if(!razonTxt.getText().isEmpty() &&
                    !direccionTxt.getText().isEmpty() &&
                    !telefonoTxt.getText().isEmpty()){
                return true;
            }else return false;
        }else return false;

    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        //GUARDAR DECLARACION
        guardar();
    }
   /**
    * Validates company and sender data, then builds one DatosNominaGuardar with the period,
    * company name, address, phone, contributor and Aportacion types, padded numbers and total, and
    * saves listaGuardar through guardoNominaBD with mode 2. total is used as it stands, so the sum
    * from the last calculoTotal is what gets stored.
    */
   private <T> void guardar(){
        String mesTxt = "";

        // A new list on each call means earlier saves are not sent again.
        listaGuardar = new ArrayList();

        int tipoAportacion = getTipoAportacion();
        int tipoContribu = getTipoContribuyente();
        // In this class only indexes 1, 2, 3 and 5 of the array from llenoEmpresa are read.
        String[] empresa = ControladorNominas.getInstance().llenoEmpresa();

        Fecha fechaCarga = getFecha();
        int mes = fechaCarga.getMes();
        mesTxt = mes + "";
        // Months below 10 get a prefix string; periodo below is the year followed by this month
        // text.
        if(mes<10) 
           mesTxt= descifrarOculto("", 84) + mes;

        if(chequeoDatosEmpresa() &&
                            chequeoRemitente()) {
            
                // crear aca un objeto de nomina
                   DatosNominaGuardar objDeuGuardar = new DatosNominaGuardar();
                
                // periodo AAAAMM
                String periodo = fechaCarga.getAnio() + mesTxt;
                
                //datos generales clave
                
                Empresa defEmpresa = Fabricar.getInstance().getEmpresa();
                objDeuGuardar.setCargo(fechaCarga.getFechaNominaNac());
                objDeuGuardar.setNomEmpresa(defEmpresa.getNombre());
                objDeuGuardar.setDirec(direccionTxt.getText());
                objDeuGuardar.setTel(telefonoTxt.getText());
                objDeuGuardar.setTipoContrib(tipoContribu);
                objDeuGuardar.setTipoAportacion(tipoAportacion+"");
                
                int operac = defEmpresa.getTipoAportacion().getID();
                String controle = descifrarOculto("", 84) + operac + descifrarOculto("", 84) + 
                        empresa[3] + descifrarOculto("", 84) + 
                        periodo + descifrarOculto("", 84);
                
                String total2 = CDatos.getInstance().replaceComaXPunto(formaNomina.format(total));
                // The company number is padded to 15 and the contributor number to 16. Both are
                // read from the text fields, so manual edits there are what gets saved.
                String numEmpresa = ControladorNominas.getInstance().rellenoconCeros(nroEmpresaTxt.getText(),15);
                String numContrib = ControladorNominas.getInstance().rellenoconCeros(nroContribuyenteTxt.getText(), 16);
                
                objDeuGuardar.setNCont(numContrib);
                objDeuGuardar.setNEmp(numEmpresa);

                objDeuGuardar.setTel(telefonoTxt.getText());
                objDeuGuardar.setDirec(direccionTxt.getText());

                // Stores the double field itself, not a formatted string.
                objDeuGuardar.setTotalAPAgar(total);
               
                listaGuardar.add(objDeuGuardar);

                String encabezado = descifrarOculto("", 84) + empresa[1] + descifrarOculto("", 84) + 
			 empresa[2] + descifrarOculto("", 84) + numEmpresa + descifrarOculto("", 84)
                                 + numContrib + descifrarOculto("", 84) 
                                +tipoAportacion +  descifrarOculto("", 84)+ 
                                razonTxt.getText() + descifrarOculto("", 84) + 
                                direccionTxt.getText() + descifrarOculto("", 84) + telefonoTxt.getText()
                + salto + descifrarOculto("", 84) + mesTxt+ fechaCarga.getAnio() + descifrarOculto("", 84)
                + empresa[5] + descifrarOculto("", 84) + total2 + descifrarOculto("", 84)  + salto;

                // The row text is built before the database call. A runtime exception from
                // getDatosTablaEmpleadosParaGuardar, such as an unknown employee code, a missing
                // contract or an unparsable cell, therefore propagates and the save is never
                // attempted. Only SQLException is caught below.
                encabezado = encabezado + getDatosTablaEmpleadosParaGuardar() ;

          try {
                    ControladorNominas.getInstance().guardoNominaBD(listaGuardar, 2);
                } catch (SQLException e1) {
                    JOptionPane.showMessageDialog(this, descifrarOculto("", 84)+ e1.getMessage());
                }

        }else{
            // Each check is evaluated again, so both messages appear when both checks fail.
            if (!chequeoDatosEmpresa()) JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
            if (!chequeoRemitente()) JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
        }
        

    }
    /**
     * Prints the table scaled to page width, with header and footer built from MessageFormat
     * patterns. This JTable.print overload shows the print dialog, and its boolean result, false
     * on cancel, is not checked. A PrinterException is logged and shown.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        try {
            /*the header format and footer format*/
           MessageFormat header = new MessageFormat(descifrarOculto("", 84));
           MessageFormat footer = new MessageFormat(descifrarOculto("", 84));                               
                tabla.print(JTable.PrintMode.FIT_WIDTH, header, footer);
       } catch (PrinterException ex) {
           Logger.getLogger(DatosRectificativaJPanel.class.getName()).log(Level.SEVERE, null, ex);
           JOptionPane.showMessageDialog(this, descifrarOculto("", 84) + ex.getMessage());
       }
    }
      /**
       * Opens elijoEmpleadoRectificativaJD with this panel and true as arguments and shows it.
       */
      private void agregarLinea() {
         new elijoEmpleadoRectificativaJD(this, true).setVisible(true);
        }
    
    private void jButton5ActionPerformed(ActionEvent evt) {
        agregarLinea();
    }
   
    private void ContratistasComboItemStateChanged(ItemEvent evt) {

    }
    /*
        Cargo en fechaTxt el mes y año actuales
     */
    private void cargoFechaInicio() {
         // Sets the period to today's month and year from CDatos, with a prefix string for months
         // below 10; the constructor later overwrites it through setFechaInicial.
         String fecha; String mes;String anio;
         Fecha fechaActual = (CDatos.getInstance()).getFechaHoy();
         mes = fechaActual.getMes()+"";
         if(fechaActual.getMes()<10) mes= descifrarOculto("", 84) + fechaActual.getMes(); 
         anio = fechaActual.getAnio()+"";
         
         fechaTxt.setText(mes +descifrarOculto("", 84)+ anio);
    }
    /**
     * Throws NullPointerException when ComboAportacion has no selection.
     */
    private int getTipoAportacion(){
        return  ((Aportacion)ComboAportacion.getSelectedItem()).getID();
    }

    /**
     * An empty combo, as for an Aportacion with no contributor types, gives null and a
     * NullPointerException at getIdContri.
     */
    private int getTipoContribuyente() {
        int contribuTipo = 0;
        Contribuyente tipoC = (Contribuyente)ComboContribuyentes.getSelectedItem();
        contribuTipo = tipoC.getIdContri();
        return contribuTipo;
    }  
    /**
     * Puts the month text before the year, the reverse of the periodo order built in guardar.
     */
    private String fechaMesAnio(){
        String periodo = "";
        String mes = "";
        Fecha fechaCarga = getFecha();
        int mess = fechaCarga.getMes();
        mes = mess + "";
        if(mess<10) 
           mes= descifrarOculto("", 84) + mess;
        periodo = mes + fechaCarga.getAnio();
        
        return periodo;
    }



    /**
     * Validates, then writes the declaration through guardoNomina as a header (cabecera) and a
     * body (cuerpo), and shows a path built from a File's canonical path plus a suffix. The body
     * holds company data, period, total and getDatosTablaEmpleados. That call runs outside the
     * try, so its exceptions escape; anything thrown inside the try, including by guardoNomina,
     * shows one generic message.
     */
    private <T> void exportar(){
        int tipo = this.getTipoAportacion();
        String[] datosEmpresa;
        datosEmpresa = ControladorNominas.getInstance().llenoEmpresa();

        Fecha auxFecha;
        auxFecha = this.getFecha();
        int mes;
        mes = auxFecha.getMes();
        String stringMes = mes + "";
        if (mes < 10) {
            stringMes = descifrarOculto("", 84) + mes;
        }
        if (this.chequeoDatosEmpresa() && this.chequeoRemitente()) {
            //hora completa del sistema
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(descifrarOculto("", 84));
            // The pattern is applied to the current local time, so the header differs on every
            // export.
            LocalDateTime now = LocalDateTime.now();
            String ultima = formatter.format(now);

            // The header takes the company's Aportacion ID from Fabricar, while the body takes
            // tipo from the combo, so the two can differ after the user changes the combo.
            int xx = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            String cabecera = descifrarOculto("", 84) + xx + descifrarOculto("", 84) + datosEmpresa[3] + descifrarOculto("", 84) + ultima + descifrarOculto("", 84);
            // total and the two numbers get the same treatment as in guardar: formaNomina
            // formatting, commas turned into points, then padding to 15 and 16.
            String x = formaNomina.format(total);
            x = CDatos.getInstance().replaceComaXPunto(x);
            String y = this.nroEmpresaTxt.getText();
            y = ControladorNominas.getInstance().rellenoconCeros(y, 15);
            String z = this.nroContribuyenteTxt.getText();
            z = ControladorNominas.getInstance().rellenoconCeros(z, 16);
            String cuerpo = descifrarOculto("", 84) + datosEmpresa[1] + descifrarOculto("", 84) + datosEmpresa[2] + descifrarOculto("", 84) + y + descifrarOculto("", 84) + z + descifrarOculto("", 84) + tipo + descifrarOculto("", 84) + this.razonTxt.getText() + descifrarOculto("", 84) + this.direccionTxt.getText() + descifrarOculto("", 84) + this.telefonoTxt.getText() + salto + descifrarOculto("", 84) + stringMes + auxFecha.getAnio() + descifrarOculto("", 84) + datosEmpresa[5] + descifrarOculto("", 84) + x + descifrarOculto("", 84) + salto + this.getDatosTablaEmpleados();

            try {
                ControladorNominas.getInstance().guardoNomina(cuerpo, cabecera);
                File f = new File(descifrarOculto("", 84));
                String ruta = f.getCanonicalPath();
                ruta = ruta + descifrarOculto("", 84);
                JOptionPane.showMessageDialog(this, descifrarOculto("", 84) + ruta);
            } catch (Exception e) {

                JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
            }

        } else {

            if (!this.chequeoDatosEmpresa()) {
                JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
            }
            if (!this.chequeoRemitente()) {
                JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
            }
        }
    }
/**
 * Builds three records per table row (personal data, worked values and a closing record), then
 * appends the sender record. Columns are read by fixed index, so reordering a row builder changes
 * what each field receives. Numeric cells are first cast, which fits values put there by the row
 * builders. If the cast fails they are parsed as a String, which is what JTable's default editor
 * stores for Object columns.
 */
private String getDatosTablaEmpleadosParaGuardar() {
        String datos = "";

        int cantidadEmpleados = tabla.getRowCount();

        int j = 0;
        Persona auxEmpleado = null;
        Contrato auxContrato = null;

        Fecha fechaSeleccion = this.getFecha();
        // aux is the same Fecha object, so the contract lookup uses the selected period.
        Fecha aux=fechaSeleccion;
        // por cada empleado se agregan tres lineas: encabezado, cuerpo y cierre
        while (cantidadEmpleados > j) {

            DatosNominaGuardar d = new DatosNominaGuardar();
            
            //<editor-fold defaultstate="collapsed" desc="Cargo el codigoNominas en el Objeto guardar">
            String codigoNominas = (String) dt.getValueAt(j, 3);
            d.setNDoc(codigoNominas);
            //</editor-fold>

            auxEmpleado = Fabricar.getInstance().getEmpresa().getEmpleado(codigoNominas);
            // The employee is looked up by the text in column 3. A code with no employee, or an
            // employee with no contract for the period, ends in NullPointerException here or
            // further down, and this method does not catch it.
            auxContrato = auxEmpleado.getContratoFechaIgualOMayor(aux);

            //<editor-fold defaultstate="collapsed" desc="datos de la tabla - encabezado 1">
             
            String nombre = (String) dt.getValueAt(j, 1);
            String apellido = (String) dt.getValueAt(j, 2);
            int nacionalidadNro = auxEmpleado.getNacionalidadNro();
            // Column 4 is split with the separator as a regular expression and needs at least two
            // parts, otherwise ArrayIndexOutOfBoundsException is thrown; a non-String cell throws
            // ClassCastException first.
            String[] split = ((String) dt.getValueAt(j, 4)).split(descifrarOculto("", 84));
            String dia1 = split[0];
            String mes1 = split[1];

            //</editor-fold>
            int sueldoNominal = 0;
            // Example: an Integer 3 put there by a row builder passes the cast, and a "3" typed by
            // the user fails it and is parsed to 3. A null cell fails both, and the
            // NumberFormatException from parseInt escapes the method.
            try {
                sueldoNominal = (int) dt.getValueAt(j, 0); //sueldo nominal
            } catch (Exception e) {
                sueldoNominal = Integer.parseInt(((String) dt.getValueAt(j, 0)));
            }
            int sueldoBruto = 0;
            try {
                sueldoBruto = (int) dt.getValueAt(j, 5);
            } catch (Exception e) {
                sueldoBruto = Integer.parseInt(((String) dt.getValueAt(j, 5)));
            }

            double auxSueldos = 0;
            try {
                // The cast needs a Double; an Integer here fails the cast and then the String
                // cast, so ClassCastException is thrown from the catch.
                auxSueldos = (Double) dt.getValueAt(j, 8);
            } catch (Exception e) {
                auxSueldos = Double.parseDouble(((String) dt.getValueAt(j, 8)));
            }

            // Formatted with getFormatoNomina, with commas turned into points, the same treatment
            // the total gets.
            String sueldoTexto = Fabricar.getInstance().getFormatoNomina().format(auxSueldos);
            sueldoTexto = CDatos.getInstance().replaceComaXPunto(sueldoTexto);
            
            String fechaNacimiento = auxEmpleado.getFechaNac().getFormatoNomina();

            int sexoNro = auxEmpleado.getSexoNro();
            datos = datos+ descifrarOculto("", 84) + nombre+ descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + dia1 + descifrarOculto("", 84) + mes1 + descifrarOculto("", 84) +fechaNacimiento + descifrarOculto("", 84) + sexoNro + descifrarOculto("", 84) +  nacionalidadNro + salto;

            //cuerpo
            //<editor-fold defaultstate="collapsed" desc="cuerpo">
            String fechaIngreso = auxContrato.getFechaIngreso().getFormatoNomina();

            // Columns 11 to 15, then 6, 7 and 9, are read with the same cast-then-parse fallback;
            // the second record lists them in the order of these locals, not in column order.
            int diasTrabajados = 0;
            try {
                diasTrabajados = (int) dt.getValueAt(j, 11); //dias trabajados
            } catch (Exception e) {
                diasTrabajados = Integer.parseInt(((String) dt.getValueAt(j, 11)));
            }

            int horasNormales = 0;
            try {
                horasNormales = (int) dt.getValueAt(j, 12); //hroas normales
            } catch (Exception e) {
                horasNormales = Integer.parseInt(((String) dt.getValueAt(j, 12)));
            }

            int hrs_50 = 0;
            try {
                hrs_50 = (int) dt.getValueAt(j, 13); //hoars 50
            } catch (Exception e) {
                hrs_50 = Integer.parseInt(((String) dt.getValueAt(j, 13)));
            }

            int hrs_100 = 0;
            try {
                hrs_100 = (int) dt.getValueAt(j, 14);
            } catch (Exception e) {
                hrs_100 = Integer.parseInt(((String) dt.getValueAt(j, 14)));
            }

            int generales = 0;
            try {
                generales = (int) dt.getValueAt(j, 15); //generales
            } catch (Exception e) {
                generales = Integer.parseInt(((String) dt.getValueAt(j, 15)));
            }

            int especiales = 0;
            try {
                especiales = (int) dt.getValueAt(j, 6); //especiales
            } catch (Exception e) {
                especiales = Integer.parseInt(((String) dt.getValueAt(j, 6)));
            }

            int jubilacion = 0;
            try {
                jubilacion = (int) dt.getValueAt(j, 7); //jubilacion
            } catch (Exception e) {
                jubilacion = Integer.parseInt(((String) dt.getValueAt(j, 7)));
            }

            int vacaciones = 0;
            try {
                vacaciones = (int) dt.getValueAt(j, 9); //vacaciones
            } catch (Exception e) {
                vacaciones = Integer.parseInt(((String) dt.getValueAt(j, 9)));
            }

            String sueldoRepartido = "";
            try {
                // Columns 16 and 17 must hold Strings or null; any other type, or a missing
                // column, leaves empty text.
                sueldoRepartido = (String) dt.getValueAt(j, 16); //sueldo Repartido
                if (sueldoRepartido == null) {
                    sueldoRepartido = "";
                }
            } catch (Exception e) {
                sueldoRepartido = "";
            }

            String observaciones = "";
            try {
                observaciones = (String) dt.getValueAt(j, 17); //observaciones
                if (observaciones == null) {
                    observaciones = "";
                }
            } catch (Exception e) {

            }

            // The second record repeats name, surname and code, then sueldoNominal, fechaIngreso
            // and the nine worked values, each preceded by a separator and ended by salto.
            datos = datos+ descifrarOculto("", 84) + nombre + descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + sueldoNominal + descifrarOculto("", 84) + fechaIngreso + descifrarOculto("", 84) + diasTrabajados + descifrarOculto("", 84) + horasNormales + descifrarOculto("", 84) + hrs_50 + descifrarOculto("", 84) + hrs_100 + descifrarOculto("", 84) + generales + descifrarOculto("", 84) + especiales + descifrarOculto("", 84) + jubilacion + descifrarOculto("", 84) + vacaciones + descifrarOculto("", 84) + sueldoRepartido + descifrarOculto("", 84) + observaciones + salto;

            //</editor-fold>

            //cierre
            //<editor-fold defaultstate="collapsed" desc="cierre">
            datos = datos + descifrarOculto("", 84) + nombre + descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + sueldoNominal + descifrarOculto("", 84) + sueldoBruto + descifrarOculto("", 84) + sueldoTexto + descifrarOculto("", 84) + salto;
            //</editor-fold>
            j++;
        }
        // The sender record is appended once after all rows, without a trailing salto.
        String remitente = this.getRemitente();
        return datos + remitente;
    }

    /**
     * Builds the same three records per row plus the sender record, but for the ID 4 column
     * positions, and it accepts nombre and apellido as String or int. Column 0 is cast to int with
     * no String fallback, so a user-edited value there throws ClassCastException.
     */
    private String getDatosTablaEmpleadosConstru() {
        String nomina = "";

        int cantidadEmpleados = tabla.getRowCount();

        int j = 0;
        Persona auxEmpleado = null;
        Contrato auxContrato = null;

        Fecha fechaSeleccion = this.getFecha();
        // por cada empleado se agregan tres lineas: encabezado, cuerpo y cierre
        while (cantidadEmpleados > j) {
            String codigoNominas = (String) dt.getValueAt(j, 3);
            auxEmpleado = Fabricar.getInstance().getEmpresa().getEmpleado(codigoNominas);
                // The period is read once before the loop, and each row looks up its employee and
                // contract from column 3 and that period.
                auxContrato = auxEmpleado.getContratoFechaIgualOMayor(fechaSeleccion);
                //datos de la tabla - encabezado 1
                //<editor-fold defaultstate="collapsed" desc="codigoNominas,nombre,apellido,nacionalidad,mes,dia">
                String nombre = "";
                try {
                    nombre = (String) dt.getValueAt(j, 1);
                } catch (Exception e) {
                    nombre = ((int) dt.getValueAt(j, 1)) + "";
                }

                String apellido = "";
                try {
                    apellido = (String) dt.getValueAt(j, 2);
                } catch (Exception e) {
                    apellido = ((int) dt.getValueAt(j, 2)) + "";
                }

                int nacionalidadNro = 0;
                try {
                    nacionalidadNro = auxEmpleado.getNacionalidadNro();
                } catch (Exception e) {

                }

                String fechaTexto = (String) dt.getValueAt(j, 4);
                String dia1 = "", mes1 = "";
                // A cell that cannot be split into two parts shows a message and leaves both parts
                // empty; the cast above still throws ClassCastException for a non-String cell.
                try {
                    String[] split = fechaTexto.split(descifrarOculto("", 84));
                    dia1 = split[0];
                    mes1 = split[1];
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, descifrarOculto("", 84));
                    dia1 = "";
                }

                //</editor-fold>

                int sueldoNominal = (int) dt.getValueAt(j, 0); //sueldo nominal
                int sueldoBruto = 0;
                try {
                    sueldoBruto = (int) dt.getValueAt(j, 5);
                } catch (Exception e) {
                    sueldoBruto = Integer.parseInt(((String) dt.getValueAt(j, 5)));
                }
                double auxSueldos = 0;
                try {
                    auxSueldos = (Double) dt.getValueAt(j, 10);
                } catch (Exception e) {
                    auxSueldos = Double.parseDouble(((String) dt.getValueAt(j, 10)));
                }
                String sueldoTexto = Fabricar.getInstance().getFormatoNomina().format(auxSueldos);
                sueldoTexto = CDatos.getInstance().replaceComaXPunto(sueldoTexto);

                //<editor-fold defaultstate="collapsed" desc="codigoNominas,fechaNacimiento,sexo">
                String fechaNacimiento = auxEmpleado.getFechaNac().getFormatoNomina();

                int sexoNro = auxEmpleado.getSexoNro();
                //</editor-fold>
                nomina = nomina+ descifrarOculto("", 84) + nombre+ descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + dia1 + descifrarOculto("", 84) + mes1 + descifrarOculto("", 84) +fechaNacimiento + descifrarOculto("", 84) + sexoNro + descifrarOculto("", 84) +  nacionalidadNro + salto;

                //cuerpo
                //<editor-fold defaultstate="collapsed" desc="cuerpo">
                String fechaIngreso = auxContrato.getFechaIngreso().getFormatoNomina();

                //<editor-fold defaultstate="collapsed" desc="diaSemana,horasNormales,hrs_50,hrs_100,generales,especiales,jubilacion,vacaciones,sueldoRepartido,observaciones">
                int diasTrabajados = 0;
                try {
                    diasTrabajados = (int) dt.getValueAt(j, 14);
                } catch (Exception e) {
                    diasTrabajados = Integer.parseInt(((String) dt.getValueAt(j, 14)));
                }
                int horasNormales = 0;
                try {
                    horasNormales = (int) dt.getValueAt(j, 7); //hroas normales
                } catch (Exception e) {
                    horasNormales = Integer.parseInt(((String) dt.getValueAt(j, 7)));
                }

                int hrs_50 = 0;
                try {
                    hrs_50 = (int) dt.getValueAt(j, 15); //hoars 50
                } catch (Exception e) {
                    hrs_50 = Integer.parseInt(((String) dt.getValueAt(j, 15)));
                }

                int hrs_100 = 0;
                try {
                    hrs_100 = (int) dt.getValueAt(j, 15);
                } catch (Exception e) {
                    hrs_100 = Integer.parseInt(((String) dt.getValueAt(j, 15)));
                }

                int generales = 0;
                try {
                    generales = (int) dt.getValueAt(j, 16); //generales
                } catch (Exception e) {
                    generales = Integer.parseInt(((String) dt.getValueAt(j, 16)));
                }
                // salario comes from column 8 and goes into the record as the double's default
                // string, not through getFormatoNomina.
                double salario = 0;
                try {
                    salario = (Double) dt.getValueAt(j, 8);
                } catch (Exception e) {
                    salario = Double.parseDouble(((String) dt.getValueAt(j, 8)));
                }
                int especiales = 0;
                try {
                    especiales = (int) dt.getValueAt(j, 7); //especiales
                } catch (Exception e) {
                    especiales = Integer.parseInt(((String) dt.getValueAt(j, 7)));
                }

                int jubilacion = 0;
                try {
                    jubilacion = (int) dt.getValueAt(j, 9); //jubilacion
                } catch (Exception e) {
                    jubilacion = Integer.parseInt(((String) dt.getValueAt(j, 9)));
                }

                String sueldoRepartido = "";
                try {
                    sueldoRepartido = (String) dt.getValueAt(j, 16); //sueldo Repartido
                    if (sueldoRepartido == null) {
                        sueldoRepartido = "";
                    }
                } catch (Exception e) {
                    sueldoRepartido = "";
                }

                String observaciones = "";

                try {
                    observaciones = (String) dt.getValueAt(j, 17); //observaciones
                    if (observaciones == null) {
                        observaciones = "";
                    }
                } catch (Exception e) {
                }
                //</editor-fold>

                nomina = nomina + descifrarOculto("", 84) + nombre + descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + sueldoNominal + descifrarOculto("", 84) + fechaIngreso + descifrarOculto("", 84) + diasTrabajados + descifrarOculto("", 84) + salario + descifrarOculto("", 84) + hrs_50 + descifrarOculto("", 84) + hrs_100 + descifrarOculto("", 84) + generales + descifrarOculto("", 84) + horasNormales + descifrarOculto("", 84) + especiales + descifrarOculto("", 84) + jubilacion + descifrarOculto("", 84) + sueldoRepartido + descifrarOculto("", 84) + observaciones + salto;

                //</editor-fold>

                //cierre
                //<editor-fold defaultstate="collapsed" desc="cierre">
                nomina = nomina + descifrarOculto("", 84) + nombre + descifrarOculto("", 84) + apellido + descifrarOculto("", 84) + codigoNominas + descifrarOculto("", 84) + sueldoNominal + descifrarOculto("", 84) + sueldoBruto + descifrarOculto("", 84) + sueldoTexto + descifrarOculto("", 84) + salto;
                //</editor-fold>
            j++;
        }

        String remitente = this.getRemitente();
        return nomina + remitente;
    }


    
    
    //Busca los datos del empleado de la fila y los devuelve como un String**********************************
    private String getDatoEmpleadoConstru(int i,Fecha f){
        //empleado
        String codigoEmp="";
        
        // Produces the three records for row i of the ID 4 layout: personal data (datoEmp),
        // contract values (cliente) and a closing record (horas). The separators here come from
        // descifrar, the XOR helper, rather than from descifrarOculto. The employee and contract
        // are looked up from column 3 and the period f, and a missing one ends in
        // NullPointerException.
        codigoEmp= (String) dt.getValueAt(i, 3);
        
        
        Empresa empresa= Fabricar.getInstance().getEmpresa();
        Persona p=empresa.getEmpleado(codigoEmp);
        Contrato c=p.getContratoFechaIgualOMayor(f);
        
        String nombre=(String) dt.getValueAt(i, 1);
        
        String apellido=descifrar("", 84);
        // A non-String surname cell shows a message with the row number and keeps the default
        // apellido text.
        try{
            apellido= (String) dt.getValueAt(i, 2);//column 2
        }catch(Exception e){
            int nroFila=i;
            JOptionPane.showMessageDialog(this, descifrar("", 84)+nroFila);
        }
        
        int Dni=0;
        
        try{
        Dni=p.getNacionalidadNro();
        }catch(Exception e){
        }
        String cuile=(String) dt.getValueAt(i, 4);
        String cuil1=""; String cuil2="";
        
        try{
            String[] split = cuile.split(descifrar("", 84));
            cuil1 = split[0];
            cuil2 = split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
            cuil1="";
        }
        // Column 0 is cast with no fallback, so a String there throws ClassCastException.
        int cantHoras= (int) dt.getValueAt(i, 0);        
        
        int cuotaSolidariaFija=0;
        try{
            cuotaSolidariaFija=(int)dt.getValueAt(i, 5);
        }catch(Exception e){
            cuotaSolidariaFija=Integer.parseInt((String)dt.getValueAt(i, 5));
        }
                
        double cuotaSolidaria=0;
        try{
            // The double cast works only on a Double. Otherwise the fallback needs a String, and
            // any other type throws ClassCastException from the catch.
            cuotaSolidaria= (double)dt.getValueAt(i,8);
        }catch(Exception e){
            cuotaSolidaria= Double.parseDouble((String)dt.getValueAt(i,8));
        }
        String value =Fabricar.getInstance().getFormatoNomina().format(cuotaSolidaria);
        String CC=CDatos.getInstance().replaceComaXPunto(value);
        String fechaNac=(String)p.getFechaNac().getFormatoNomina();
        int sexo=p.getSexoNro();
        String datoEmp="",nvaLinea=salto;
        datoEmp+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+
                cuil1+descifrar("", 84)+cuil2+descifrar("", 84)+fechaNac+descifrar("", 84)+
                sexo+descifrar("", 84)+Dni+salto;
        //contrato
        String cliente="";
        String fechaIngreso=c.getFechaIngreso().getFormatoNomina();
        int anios=0;
        try{anios=(int)dt.getValueAt(i, 11);
        }catch(Exception e){anios=Integer.parseInt((String)dt.getValueAt(i, 11));}
        int meses=0;
        try{meses= (int)dt.getValueAt(i, 12);}catch(Exception e){
            meses= Integer.parseInt((String)dt.getValueAt(i, 12));}
        int dias=0;
        try{dias= (int)dt.getValueAt(i, 13);}catch(Exception e){dias= Integer.parseInt((String)dt.getValueAt(i, 13));}
        int ART=0;
        try{ART= (int)dt.getValueAt(i, 14); 
                }catch(Exception e){
                    ART=Integer.parseInt((String)dt.getValueAt(i, 14));
                }
        int OO=0;
        try{OO= (int)dt.getValueAt(i, 15);}
        catch(Exception e){OO=Integer.parseInt((String)dt.getValueAt(i, 15));}
        double af=0; 
        // Column 7 feeds both af and categoria. af accepts a decimal through toString, but
        // categoria needs integer text, so a Double 7.5 gives af 7.5 and then throws
        // NumberFormatException for categoria.
        try{af=(int)dt.getValueAt(i, 7);}
        catch(Exception e){af=Double.parseDouble(dt.getValueAt(i, 7).toString());}
        int categoria=0;
        try{categoria=(int)dt.getValueAt(i, 7);}
        catch(Exception e){categoria=Integer.parseInt(dt.getValueAt(i, 7).toString());}
        int mejoraRemunerativa=0;
        try{mejoraRemunerativa=(int)dt.getValueAt(i, 9);}
        catch(Exception e){mejoraRemunerativa=Integer.parseInt((String)dt.getValueAt(i, 9));}
        String obraSocial="";
        try{obraSocial=(String)dt.getValueAt(i, 16); if(obraSocial==null){obraSocial="";}}
        catch(Exception e){obraSocial="";
        }
        String sindicato="";
        try{sindicato=(String)dt.getValueAt(i, 17); if(sindicato==null){sindicato="";}
        }catch(Exception e){
        }
        cliente+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+
                descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+
                fechaIngreso+descifrar("", 84)+anios+descifrar("", 84)+meses+descifrar("", 84)+dias+descifrar("", 84)+
                ART+descifrar("", 84)+OO+descifrar("", 84)+af+descifrar("", 84)+categoria+
                descifrar("", 84)+mejoraRemunerativa+descifrar("", 84)+obraSocial+descifrar("", 84)+sindicato+nvaLinea;
        
        //horas
        String horas="";
        horas=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+ 
                        cuotaSolidariaFija+descifrar("", 84)+CC+descifrar("", 84)+nvaLinea;

        // datoEmp, cliente and horas each end in salto and are joined in that order, so one table
        // row yields three lines of output.
        String linea=datoEmp+cliente+horas;
        i++;
        return linea;
    }
    
    
    //Como el anterior pero no para construcción*********************
    private String getDatoEmpleado(int cantidad,Fecha f){
        //empleado
        String codigoEmp="";
        
        // Non-4 counterpart of getDatoEmpleadoConstru with every column shifted by one. The code
        // comes from column 4 and name and surname from 2 and 3. Column 0, which cargoLinea fills
        // with the period text, becomes nombreCompleto and is placed first in the second and third
        // records.
        codigoEmp= (String) dt.getValueAt(cantidad, 4);
        
        
        Empresa empresa= Fabricar.getInstance().getEmpresa();
        Persona p=empresa.getEmpleado(codigoEmp);
        Contrato c=p.getContratoFechaIgualOMayor(f);
        
        String nombre=(String) dt.getValueAt(cantidad, 2);
        String apellido= (String) dt.getValueAt(cantidad, 3);//column 3
              
        String nombreCompleto= (String) dt.getValueAt(cantidad, 0);
        
        // Only the first two pieces of the split are joined, with nothing between them, so pieces
        // A, B and C give AB. With fewer than two pieces a message is shown and the whole cell
        // text is kept.
        try{
            String[] split = nombreCompleto.split(descifrar("", 84));
            nombreCompleto=split[0]+split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
        }
        
        int Dni=0;
        
        try{
        Dni=p.getNacionalidadNro();
        }catch(Exception e){
        }
        
        String cuile=(String) dt.getValueAt(cantidad, 5);
        String cuil1="";
        String cuil2="";
        try{
            String[] split = cuile.split(descifrar("", 84));
            cuil1 = split[0];
            cuil2 = split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
            cuil1="";
        }
        
        // Column 1, which cargoLinea fills with the Integer 1, is cast with no fallback.
        int cantHoras= (int) dt.getValueAt(cantidad, 1);        
        
        int cuotaSolidariaFija=0;
        try{
            cuotaSolidariaFija=(int)dt.getValueAt(cantidad, 6);
        }catch(Exception e){
            cuotaSolidariaFija=Integer.parseInt((String)dt.getValueAt(cantidad, 6));
        }
                
        double cuotaSolidaria=0;
        try{
            // In rows from cargoLinea, column 9 holds remuBase as a Double, so the cast works;
            // after a user edit it is a String and the fallback parses it.
            cuotaSolidaria= (double)dt.getValueAt(cantidad,9);
        }catch(Exception e){
            cuotaSolidaria= Double.parseDouble((String)dt.getValueAt(cantidad,9));
        }
        String value =Fabricar.getInstance().getFormatoNomina().format(cuotaSolidaria);
        String CC=CDatos.getInstance().replaceComaXPunto(value);
        String fechaNac=(String)p.getFechaNac().getFormatoNomina();
        int sexo=p.getSexoNro();
        String datoEmp="",nuevaLinea=salto;
        
        datoEmp+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+
                cuil1+descifrar("", 84)+cuil2+descifrar("", 84)+fechaNac+descifrar("", 84)+
                sexo+descifrar("", 84)+Dni+salto;
        
        //contrato
        String cliente="";
        String fechaIngreso=c.getFechaIngreso().getFormatoNomina();
        int anios=0;
        try{anios=(int)dt.getValueAt(cantidad, 12);
        }catch(Exception e){anios=Integer.parseInt((String)dt.getValueAt(cantidad, 12));}
        int meses=0;
        try{meses= (int)dt.getValueAt(cantidad, 13);}catch(Exception e){
            meses= Integer.parseInt((String)dt.getValueAt(cantidad, 13));}
        int dias=0;
        try{dias= (int)dt.getValueAt(cantidad, 14);}catch(Exception e){dias= Integer.parseInt((String)dt.getValueAt(cantidad, 14));}
        int ART=0;
        try{ART= (int)dt.getValueAt(cantidad, 15); 
                }catch(Exception e){
                    ART=Integer.parseInt((String)dt.getValueAt(cantidad, 15));
                }
        int OO=0;
        try{OO= (int)dt.getValueAt(cantidad, 16);}
        catch(Exception e){OO=Integer.parseInt((String)dt.getValueAt(cantidad, 16));}
        // Here af is an int, unlike the double in getDatoEmpleadoConstru, and categoria comes from
        // its own column 8.
        int af=0; 
        try{af=(int)dt.getValueAt(cantidad, 7);}
        catch(Exception e){af=Integer.parseInt((String)dt.getValueAt(cantidad, 7));}
        int categoria=0;
        try{categoria=(int)dt.getValueAt(cantidad, 8);}
        catch(Exception e){categoria=Integer.parseInt((String)dt.getValueAt(cantidad, 8));}
        int mejoraRemunerativa=0;
        try{mejoraRemunerativa=(int)dt.getValueAt(cantidad, 10);}
        catch(Exception e){mejoraRemunerativa=Integer.parseInt((String)dt.getValueAt(cantidad, 10));}
        String obraSocial="";
        try{obraSocial=(String)dt.getValueAt(cantidad, 17); if(obraSocial==null){obraSocial="";}}
        catch(Exception e){obraSocial="";
        }
        String sindicato="";
        try{sindicato=(String)dt.getValueAt(cantidad, 18); if(sindicato==null){sindicato="";}
        }catch(Exception e){
        }
        cliente+=descifrar("", 84)+nombreCompleto+descifrar("", 84)+nombre+descifrar("", 84)+apellido+
                descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+
                fechaIngreso+descifrar("", 84)+anios+descifrar("", 84)+meses+descifrar("", 84)+dias+descifrar("", 84)+
                ART+descifrar("", 84)+OO+descifrar("", 84)+af+descifrar("", 84)+categoria+
                descifrar("", 84)+mejoraRemunerativa+descifrar("", 84)+obraSocial+descifrar("", 84)+sindicato+nuevaLinea;
        
        //horas
        String horas="";
        horas=descifrar("", 84)+nombreCompleto+descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+ 
                        cuotaSolidariaFija+descifrar("", 84)+CC+descifrar("", 84)+nuevaLinea;

        String linea=datoEmp+cliente+horas;
        cantidad++;        
        return linea;
    }
    
    
    //Obtiene un String con los datos de los empleados y los devuelve**********************************************
    private String getDatosTablaEmpleados(){
        int i=0;
        String dato="";
        JTable tabl= tabla;
        int cantidad= tabl.getRowCount();
        Fecha fecha=getFecha();
        // Chooses the record builder from the current Aportacion: ID 4 uses getDatoEmpleadoConstru
        // and any other ID uses getDatoEmpleado. ComboAportacion's listener reloads the table on
        // each change, so the loaded layout matches this choice.
        int aporte= ((Aportacion)ComboAportacion.getSelectedItem()).getID();
        
        // 4 identifica la aportación de construcción
        if(aporte==4){
            while(cantidad>i){
                dato+=this.getDatoEmpleadoConstru(i, fecha);//agrega los renglones del String para construcción
                i++;
            }
        }else{
            while(cantidad>i){
                dato+=this.getDatoEmpleado(i, fecha);//agrega los renglones del String de no construcción
                i++;
            }
        
        }
        
        // The sender record is appended once, after all rows.
        String finalTexto=getRemitente();
        dato+=finalTexto;
        
        return dato;
    }
    
    /**
     * Requires contact, address, phone and mail to be non-empty. remitenteTxt is not checked, and
     * isEmpty does not trim, so fields holding only spaces pass.
     */
    private boolean chequeoRemitente(){
        if(!contactoTxt.getText().isEmpty() && !direccionRTxt.getText().isEmpty()
                           && !telefonoRTxt.getText().isEmpty() && !mailTxt.getText().isEmpty()){
            return true;
        }else{
            return false;
        }
    }
    
    
    /**
     * Returns the sender record in the order name, address, phone, contact, mail, each preceded by
     * a separator from descifrar, with no salto at the end.
     */
    private String getRemitente(){
        JTextField rem= remitenteTxt;
        String remitent= rem.getText();
        String cont= contactoTxt.getText();
        JTextField direc= direccionRTxt;
        String direcc= direc.getText();
        JTextField telef= telefonoRTxt;
        String telef1= telef.getText();
        JTextField ma = mailTxt;
        String mail = ma.getText();
        String finalTexto="";
        finalTexto+=descifrar("", 84)+remitent+descifrar("", 84)+direcc+descifrar("", 84)+telef1+descifrar("", 84)+cont+descifrar("", 84)+mail;
        
        return finalTexto;
        
    }
    
    
    //Borra la línea seleccionada************************************************************
    private void borrarLinea(){
        // getSelectedRow gives a view index; with no sorter installed it equals the dt row index
        // that removeRow needs.
        int fila=tabla.getSelectedRow();
        int filas = fila;
        if(filas==-1){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
        }else{
            String nombre= (String) dt.getValueAt(fila, 4);
            // The confirmation text includes column 4, which must be a String or the cast throws.
            // OK_OPTION has the same value as YES_OPTION, so answering yes removes the row.
            // calculoTotal is not called, so Total and total keep the old sum until the next
            // recalculation.
            int selec= JOptionPane.showConfirmDialog(this, descifrar("", 84)+nombre);

            if(selec==JOptionPane.OK_OPTION){
                dt.removeRow(fila);
            }
        }
        
    }
    
    
    //Borra las filas del modelo que contienen el valor*********************************
    public void borrarFilasCon(String valor, DefaultTableModel modelo){
        // Removes each row in which any cell equals valor. Removing row i shifts the next row into
        // position i, so i is stepped back and the column loop is left. Non-String cells throw
        // ClassCastException and null cells NullPointerException; both are swallowed and the cell
        // is skipped. Example: rows (A,x), (B,y), (A,z) with valor A → the first and last rows are
        // removed.
        for (int i=0; i < modelo.getRowCount(); i++) {
            String fila="";
        for(int j=0; j < modelo.getColumnCount(); j++){
            try{
            fila=(String)modelo.getValueAt(i, j);
            if(fila.equals(valor)){
            modelo.removeRow(i);
            // la fila siguiente ocupa ahora la posición i
            i--;
            break;
            }
            }catch(Exception ex){}   
        }                 
        }
    }
    
    // Descifra una cadena aplicando XOR con la clave a cada carácter
    private static String descifrar(String texto, int clave){
        // Turns the string into a char array and XORs each char with the low 16 bits of clave, so
        // applying it twice with the same key gives back the input. Example: 'A' (65) with key 1
        // gives '@' (64).
        char[] caracteres = texto.toCharArray();
        for(int i=0; i < caracteres.length; i++){
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

    /**
     * Returns texto unchanged and ignores clave, so every label, font name, separator and message
     * passed through it is exactly its first argument.
     */
    private static String descifrarOculto(String texto, int clave) { return texto; }
}
