/*
 * Extends DatosRectificativaJPanel with the monthly payroll behaviour. A double click on a code
 * cell of the employee table opens ElijoTRNominaJD or ElijoVFNominaJD. Those dialogs return their
 * choice through the selecciono* methods, and pongo writes the chosen id into dt. How columns map
 * depends on the company's contribution type, which is read from Fabricar on every call: type 4
 * uses the construction layout and any other type uses the common layout. A print button at the
 * bottom builds one DatosNominaString per row from company data, employee data and row cells, then
 * hands the list to Reporte on the JavaFX thread.
 */
package MelneRio.Nomina;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.Nomina.ConceptoNomina;
import Dominio.Nomina.DatosNominaString;
import Dominio.TipoRemuneracion;
import Dominio.VinculoFuncional;

import Controladores.ControladorNominas;

import Fabrica.Fabricar;

import Reportes.Reporte;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/**
 * Nómina mensual: los bloques de empresa, remitente y empleados y la exportación de
 * DatosRectificativaJPanel, más la elección de códigos de cada línea (ElijoTRNominaJD,
 * ElijoVFNominaJD) y la impresión de la nómina (Reporte.imprimoReporteNomina).
 */
public class DatosNominaJPanel extends DatosRectificativaJPanel {

    // Columnas de la línea común (la del panel, que empieza por el mes) y la columna con que
    // las conocen los selectores.
    private static final int[] COLUMNA_TABLA = {6, 10, 12, 14};
    /**
     * Parallel to COLUMNA_TABLA, so index i pairs the two arrays. For example, table column 14 is
     * 13 for the selectors, and abroSelector sends 13 to ElijoVFNominaJD; every other pair goes to
     * ElijoTRNominaJD. Both arrays must keep the same length and order, or pongo writes to the
     * wrong column.
     */
    private static final int[] COLUMNA_SELECTOR = {5, 9, 11, 13};
    // Vínculo funcional de la línea de construcción: la misma columna en la tabla y en ElijoVFNominaJD.
    private static final int COLUMNA_VF_CONSTRU = 15;
    // Documento, ingreso, TR, VF, EX, días, concepto y remuneración en la línea común y en la de construcción.
    private static final int[] LINEA_COMUN = {4, 11, 12, 14, 15, 7, 6, 9};
    /**
     * imprimoNomina reads both arrays by position: c[0] is the document, c[1] the entry date, and
     * so on up to c[7] for pay. The two arrays must keep the same order. For example, on a
     * construction line the document comes from column 3 instead of 4.
     */
    private static final int[] LINEA_CONSTRU = {3, 13, 14, 15, 16, 7, 5, 10};

    /**
     * The JTable that listens to dt, found once in the constructor. Double clicks on it open the
     * selectors, and its editor is cancelled before each one opens.
     */
    private final JTable tabla;

    public DatosNominaJPanel(Fecha fecha) {
        super(fecha);
        tabla = getTabla();
        // Only a double press opens a selector. Row and column come from the point that was
        // clicked.
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    abroSelector(tabla.rowAtPoint(e.getPoint()), tabla.columnAtPoint(e.getPoint()));
                }
            }
        });

        JButton botonImprimir = new JButton("Imprimir nómina");
        botonImprimir.addActionListener(evt -> imprimoNomina());
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(botonImprimir);
        // Takes the panel's first child as the content built by the superclass. Its preferred size
        // is copied from the panel before removal, so it keeps the size it had under the old
        // layout once BorderLayout is set.
        Component contenido = getComponent(0);
        contenido.setPreferredSize(getPreferredSize());
        remove(contenido);
        setLayout(new BorderLayout());
        // The content fills the centre and the print button row sits below it.
        add(contenido, BorderLayout.CENTER);
        add(botones, BorderLayout.SOUTH);
    }

    /**
     * La tabla de empleados del panel: la que escucha su modelo.
     */
    private JTable getTabla() {
        // A JTable registers itself as a listener of its model, so the first JTable among dt's
        // listeners is the table showing dt. This returns null when no JTable listens.
        for (TableModelListener l : dt.getTableModelListeners()) {
            if (l instanceof JTable) {
                return (JTable) l;
            }
        }
        return null;
    }

    int getTipoAportacion() {
        // Read on every call, so a change to the company's contribution type takes effect on the
        // next click or print without rebuilding the panel. The value 4 selects the construction
        // layout everywhere in this class.
        return Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
    }

    private void abroSelector(int fila, int columnaTabla) {
        // A running edit is cancelled first, so the editor cannot later commit its own value over
        // the code the dialog writes.
        if (tabla.isEditing()) {
            tabla.getCellEditor().cancelCellEditing();
        }
        // For construction lines only column 15 opens a dialog. ElijoVFNominaJD gets 15 itself,
        // because the construction line uses the same column in the table and in the dialog.
        if (getTipoAportacion() == 4) {
            if (columnaTabla == COLUMNA_VF_CONSTRU) {
                new ElijoVFNominaJD(this, true, fila, COLUMNA_VF_CONSTRU).setVisible(true);
            }
            return;
        }
        // Example: a double click on table column 12 matches index 2, so ElijoTRNominaJD opens
        // with selector column 11; column 14 maps to 13 and opens ElijoVFNominaJD. Clicks on any
        // other column open nothing.
        for (int i = 0; i < COLUMNA_TABLA.length; i++) {
            if (COLUMNA_TABLA[i] == columnaTabla) {
                if (COLUMNA_SELECTOR[i] == 13) {
                    new ElijoVFNominaJD(this, true, fila, COLUMNA_SELECTOR[i]).setVisible(true);
                } else {
                    new ElijoTRNominaJD(this, true, fila, COLUMNA_SELECTOR[i]).setVisible(true);
                }
            }
        }
    }

    /**
     * The selector dialogs call back with the row and selector column they were given. Each of
     * these methods passes only the chosen entity's id on to pongo.
     */
    public void seleccionoConceptoNomina(ConceptoNomina concepto, int fila, int columna) {
        pongo(concepto.getId(), fila, columna);
    }

    public void seleccionoSSNomina(Tipo_SegSalud seguro, int fila, int columna) {
        pongo(seguro.getId(), fila, columna);
    }

    public void seleccionoTRNomina(TipoRemuneracion tipo, int fila, int columna) {
        pongo(tipo.getId(), fila, columna);
    }

    public void seleccionoVFNomina(VinculoFuncional vinculo, int fila, int columna) {
        pongo(vinculo.getId(), fila, columna);
    }

    /**
     * Turns the selector column back into a table column. For the common layout, 11 becomes 12.
     * For type 4 the loop condition stops before the first pass, so 15 stays 15. A column not
     * found in COLUMNA_SELECTOR is written unchanged.
     */
    private void pongo(int codigo, int fila, int columna) {
        int columnaTabla = columna;
        for (int i = 0; i < COLUMNA_SELECTOR.length && getTipoAportacion() != 4; i++) {
            if (COLUMNA_SELECTOR[i] == columna) {
                columnaTabla = COLUMNA_TABLA[i];
            }
        }
        dt.setValueAt(codigo, fila, columnaTabla);
    }

    private void imprimoNomina() {
        Empresa empresa = Fabricar.getInstance().getEmpresa();
        boolean constru = getTipoAportacion() == 4;
        int[] c = constru ? LINEA_CONSTRU : LINEA_COMUN;
        List<DatosNominaString> nomina = new ArrayList<>();
        // One line per row of dt, numbered from 1. Company fields and the formatted total repeat
        // on every line.
        for (int fila = 0; fila < dt.getRowCount(); fila++) {
            DatosNominaString linea = new DatosNominaString();
            // The company's BPS number and RUT go through rellenoconCeros with widths 15 and 16.
            linea.setNEmp(ControladorNominas.getInstance().rellenoconCeros(empresa.getNroBPS(), 15));
            linea.setNCont(ControladorNominas.getInstance().rellenoconCeros(empresa.getRUT(), 16));
            linea.setNomEmpresa(empresa.getNombre());
            linea.setDirec(empresa.getDireccion());
            linea.setTel(empresa.getTelefono());
            linea.setTipoAportacion(getTipoAportacion() + "");
            linea.setTipoContrib(empresa.getTipoContribuyente().getIdContri() + "");
            // Construction lines carry no cargo; otherwise the cargo comes from column 0.
            linea.setCargo(constru ? "" : valor(fila, 0));
            linea.setTotalAPAgar(formaNomina.format(total));
            linea.setNumero(fila + 1 + "");
            linea.setDoc(valor(fila, c[0]));
            // The employee is looked up by the document string read from the row. That Persona
            // supplies the names and the sex and nationality numbers.
            Persona p = empresa.getEmpleado(valor(fila, c[0]));
            linea.setPrimApe(p.getApellido());
            linea.setSeguApe(p.getSdoapellido());
            linea.setPrimNom(p.getNombre());
            linea.setSeguNom(p.getSdonombre());
            linea.setSeso(p.getSexoNro() + "");
            linea.setNacion(p.getNacionalidadNro() + "");
            linea.setIng(valor(fila, c[1]));
            linea.setTR(valor(fila, c[2]));
            linea.setVF(valor(fila, c[3]));
            linea.setEX(valor(fila, c[4]));
            linea.setDia(valor(fila, c[5]));
            linea.setCpto(valor(fila, c[6]));
            linea.setRemunera(valor(fila, c[7]));
            nomina.add(linea);
        }
        // The list is complete before this point. The report is queued with Platform.runLater so
        // it runs on the JavaFX application thread rather than on the Swing thread that handles
        // the button.
        Platform.runLater(() -> Reporte.getInstance().imprimoReporteNomina(nomina, this));
    }

    private String valor(int fila, int columna) {
        // A null cell becomes an empty string, so the line setters never receive null from the
        // table.
        Object valor = dt.getValueAt(fila, columna);
        return valor == null ? "" : valor.toString();
    }
}
