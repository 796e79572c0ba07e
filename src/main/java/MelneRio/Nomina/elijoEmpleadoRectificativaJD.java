/*
 * A dialog that lists the company's employees (document, surname, name) in a read-only table. A
 * double click or the Agregar button passes the selected Persona to the parent panel's cargoLinea
 * and closes the dialog; Salir only closes it.
 */
package MelneRio.Nomina;

import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lista los empleados de la empresa y agrega al panel la línea del elegido (cargoLinea).
 */
public class elijoEmpleadoRectificativaJD extends javax.swing.JDialog {

    /**
     * No cell is editable, so a double click selects the row instead of starting an edit.
     */
    private final DefaultTableModel dt = new DefaultTableModel(new Object[]{"Documento", "Apellido", "Nombre"}, 0) {
        @Override
        public boolean isCellEditable(int fila, int columna) {
            return false;
        }
    };
    private final JTable tabla = new JTable(dt);
    private final DatosRectificativaJPanel padre;
    /**
     * Rows are added in the same order as this list, so elijo can use a table row index directly
     * as a list index. No sorter is set on the table.
     */
    private final List<Persona> empleados;

    public elijoEmpleadoRectificativaJD(DatosRectificativaJPanel padre, boolean modal) {
        // The dialog has no owner frame; it is only positioned relative to padre.
        super((java.awt.Frame) null, modal);
        this.padre = padre;
        setTitle("Elegir empleado");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        empleados = Fabricar.getInstance().getEmpresa().getEmpleados();
        for (Persona p : empleados) {
            dt.addRow(new Object[]{p.getDocumento(), p.getApellido(), p.getNombre()});
        }
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    elijo();
                }
            }
        });

        JButton botonAgregar = new JButton("Agregar");
        botonAgregar.addActionListener(evt -> elijo());
        JButton botonSalir = new JButton("Salir");
        botonSalir.addActionListener(evt -> dispose());
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(botonAgregar);
        botones.add(botonSalir);

        getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(padre);
    }

    private void elijo() {
        // getSelectedRow gives -1 when nothing is selected. In that case nothing is added and the
        // dialog stays open.
        int fila = tabla.getSelectedRow();
        if (fila > -1) {
            padre.cargoLinea(empleados.get(fila));
            dispose();
        }
    }
}
