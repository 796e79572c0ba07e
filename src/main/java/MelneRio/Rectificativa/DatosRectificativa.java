/*
 * A dialog around a new DatosRectificativaJPanel. It finds the panel's JTable by a depth-first
 * search of the component tree and adds a double-click handler to it. Clicks on mapped columns
 * open ElijoTRNominaJD for selector columns below 13, and ElijoEXANominaJD for 13 and 14. The
 * dialogs call back the selecciono* methods, and pongo maps the selector column back to the table
 * column and writes the chosen id into the table's model.
 */
package MelneRio.Rectificativa;

import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.Datos.Fecha;
import Dominio.Nomina.CompEspeciales;
import Dominio.Nomina.ConceptoNomina;
import Dominio.Nomina.ExonAporte;
import Dominio.TipoRemuneracion;

import MelneRio.Nomina.DatosRectificativaJPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Ventana de una declaración rectificativa: muestra DatosRectificativaJPanel y, con doble clic en
 * una celda de código, abre ElijoTRNominaJD o ElijoEXANominaJD y pone en la celda el código elegido.
 */
public class DatosRectificativa extends javax.swing.JDialog {

    // Columnas de la línea del panel y la columna con que las conocen los selectores.
    private static final int[] COLUMNA_TABLA = {6, 10, 12, 15, 16};
    /**
     * Parallel to COLUMNA_TABLA: table column 6 pairs with 5, 10 with 9, 12 with 11, 15 with 13
     * and 16 with 14. Both arrays must keep the same length and order.
     */
    private static final int[] COLUMNA_SELECTOR = {5, 9, 11, 13, 14};

    private final JTable tabla;

    public DatosRectificativa(java.awt.Dialog parent, boolean modal, Fecha fecha) {
        super(parent, modal);
        setTitle("Rectificativa");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        DatosRectificativaJPanel panel = new DatosRectificativaJPanel(fecha);
        // The table has to be found before the mouse listener can be attached.
        tabla = buscoTabla(panel);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    abroSelector(tabla.rowAtPoint(e.getPoint()), tabla.columnAtPoint(e.getPoint()));
                }
            }
        });
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(parent);
    }

    private static JTable buscoTabla(Container contenedor) {
        // Searches depth-first in component order and returns the first JTable found. The JTable
        // test comes before the Container test, so a table is returned rather than searched
        // inside. Returns null when there is no table.
        for (Component c : contenedor.getComponents()) {
            JTable encontrada = c instanceof JTable ? (JTable) c
                    : c instanceof Container ? buscoTabla((Container) c) : null;
            if (encontrada != null) {
                return encontrada;
            }
        }
        return null;
    }

    private void abroSelector(int fila, int columnaTabla) {
        // A running edit is cancelled first, so the editor cannot commit its own value over the
        // code chosen in the dialog.
        if (tabla.isEditing()) {
            tabla.getCellEditor().cancelCellEditing();
        }
        for (int i = 0; i < COLUMNA_TABLA.length; i++) {
            if (COLUMNA_TABLA[i] == columnaTabla) {
                // Example: table column 12 pairs with selector column 11, which is below 13, so
                // ElijoTRNominaJD opens; column 16 pairs with 14 and opens ElijoEXANominaJD. Other
                // columns open nothing.
                if (COLUMNA_SELECTOR[i] < 13) {
                    new ElijoTRNominaJD(this, true, fila, COLUMNA_SELECTOR[i]).setVisible(true);
                } else {
                    new ElijoEXANominaJD(this, true, fila, COLUMNA_SELECTOR[i]).setVisible(true);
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

    public void seleccionoEXANomina(ExonAporte exoneracion, int fila, int columna) {
        pongo(exoneracion.getId(), fila, columna);
    }

    public void seleccionoCENomina(CompEspeciales computo, int fila, int columna) {
        pongo(computo.getId(), fila, columna);
    }

    private void pongo(int codigo, int fila, int columna) {
        // Writes to the table's model at the paired table column, for example selector column 13
        // goes to column 15. A column that appears nowhere in COLUMNA_SELECTOR writes nothing.
        for (int i = 0; i < COLUMNA_SELECTOR.length; i++) {
            if (COLUMNA_SELECTOR[i] == columna) {
                tabla.getModel().setValueAt(codigo, fila, COLUMNA_TABLA[i]);
            }
        }
    }
}
