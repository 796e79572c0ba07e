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

public class DatosRectificativaJPanel extends javax.swing.JPanel {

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

     DefaultTableModel dt = new DefaultTableModel();
    DefaultTableModel dt1 = new DefaultTableModel();

    DefaultTableModel dt2 = new DefaultTableModel();

    DecimalFormat formaNomina = Fabricar.getInstance().getFormatoNomina();

    String salto = System.getProperty(jkr4ae2("", 84));

    Double total = 0.0;

    int sueldo = 0;
    int aguinaldo = 1;

    private ArrayList<DatosNominaGuardar> listaGuardar;

    private List<Persona> empleados;

    private static int a3a1 = 0;
    private static String a3a1_2;

    public DatosRectificativaJPanel(Fecha fecha) {

        initComponents();

        this.listaGuardar = new ArrayList<DatosNominaGuardar>();

        this.tabla.setModel(dt);


        try {
            cargoDatosEmpresa();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
        } 
        try {
            cargoFechaInicio();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
        } 
        llenoTodo(this.sueldo);
        cargarEmpresas();
        cargoActividadPrincipal();
        cargoCajaAportacionCombo();
        cargoFormaRealizacionObras();

        seteoComboBox();
        setFechaInicial(fecha);
    }

    private void setFechaInicial(Fecha fecha) {
        int mes = fecha.getMes();
        int anio = fecha.getAnio();
        this.fechaTxt.setText(mes + jkr4ae2("", 84) + anio);
    }

    private void seteoComboBox() {
        BoundsPopupMenuListener listener = new BoundsPopupMenuListener(true, false);

        this.ComboContribuyentes.addPopupMenuListener(listener);
        this.ComboAportacion.addPopupMenuListener(listener);
        this.ComboAportacionContra.addPopupMenuListener(listener);
        this.comboRealizacionObra.addPopupMenuListener(listener);
        this.comboActPrincipal.addPopupMenuListener(listener);
        this.ComboCajaAportacion.addPopupMenuListener(listener);
    }

    private void cargoFormaRealizacionObras() {
        ArrayList formaObra = ControladorNominas.getInstance().getFormaRealizacionObra();
        for (int i = 0; formaObra.size() > i; i++) {
            this.comboRealizacionObra.addItem(formaObra.get(i));
        }
    }

    private void cargoCajaAportacionCombo() {
        ArrayList cajaAportaciones = Fabricar.getInstance().getCajaAportaciones();
        for (int i = 0; cajaAportaciones.size() > i; i++) {
            this.ComboCajaAportacion.addItem(cajaAportaciones.get(i));
        }
    }

    private void llenoTodo(int jornal) {
       
        try {
            cargoEmpleados();
           
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, jkr4ae2("", 84));

        } 
        cargoRemitente();
        calculoTotal();
    }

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
            Logger.getLogger(DatosRectificativa.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void cargarEmpresas() {
        this.ContratistasCombo.removeAllItems();
        ArrayList contratistas = ControladorNominas.getInstance().getContratistas();

        for (int i = 0; contratistas.size() > i; i++) {
            this.ContratistasCombo.addItem((EmpresaAtyro) contratistas.get(i));
        }
    }

    private void cargoActividadPrincipal() {

        ArrayList actividad = ControladorNominas.getInstance().getActividadPrincipal();

        for (int i = 0; actividad.size() > i; i++) {
            this.comboActPrincipal.addItem(actividad.get(i));
        }
    }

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

        cargotipoContribuyentes();
        Contribuyente Contribuyente = Fabricar.getInstance().getEmpresa().getTipoContribuyente();

        this.ComboContribuyentes.setSelectedItem(Contribuyente);

    }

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

}
