/*
 * Shows an employee's IRPF history from a DatoHistorial header and a list of per-settlement
 * totals, with buttons to preview, print or close. Vista previa and Imprimir both pass the same
 * dato and lista to Fabricar, so the report matches what is on screen. Preview hops to the JavaFX
 * thread, while printing runs on the Swing event thread.
 */
package MelneRio.Historial;

import Dominio.Datos.DatoHistorial;
import Dominio.Datos.DatoHistorialIRPF;

import Fabrica.Fabricar;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.List;

import javafx.application.Platform;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Historial de IRPF de un empleado (Swing): los datos del encabezado y los totales acumulados
 * por liquidación, con la vista previa y la impresión del reporte.
 */
public class HistorialSueldoJDIRPF extends JDialog {

    public HistorialSueldoJDIRPF(Frame parent, boolean modal, DatoHistorial dato, List<DatoHistorialIRPF> lista) {
        super(parent, "Historial de IRPF", modal);
        JPanel datos = new JPanel(new GridLayout(0, 4, 6, 4));
        // Labels and values alternate in a four-column grid, so each row holds two pairs:
        // Contribuyente/RUT, Sujeto pasivo/CI and Aguinaldo/Vacacional.
        String[] valores = {"Contribuyente", dato.getContribuyente(), "RUT", dato.getRuc(), "Sujeto pasivo", dato.getSujeto(),
            "CI", dato.getCi(), "Aguinaldo", dato.getAguinaldo(), "Vacacional", dato.getVacacional()};
        for (String valor : valores) {
            datos.add(new JLabel(valor));
        }
        DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Mes", "Liquidación", "Ingresos", "Aportes", "Otros", "Subtotal", "IRPF"}, 0);
        // One row is added per element, in list order. An empty list gives an empty table.
        for (DatoHistorialIRPF d : lista) {
            modelo.addRow(new Object[]{d.getMes(), d.getTipoLiquidacion(), d.getIngresos(), d.getAportes(), d.getOtros(), d.getSubtotal(), d.getTotal()});
        }
        JButton vistaPrevia = new JButton("Vista previa");
        // el reporte se muestra en una ventana JavaFX
        vistaPrevia.addActionListener(e -> Platform.runLater(() -> Fabricar.getInstance().cargoReporteHistorialIRPF(this, dato, lista)));
        JButton imprimir = new JButton("Imprimir");
        // The call runs directly on the Swing event thread, so the dialog does not respond until
        // it returns.
        imprimir.addActionListener(e -> Fabricar.getInstance().imprimoReporteHistorialIRPF(dato, lista));
        JButton cerrar = new JButton("Cerrar");
        cerrar.addActionListener(e -> dispose());
        JPanel botones = new JPanel();
        botones.add(vistaPrevia);
        botones.add(imprimir);
        botones.add(cerrar);
        getContentPane().add(datos, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JTable(modelo)), BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);
        setSize(900, 500);
        setLocationRelativeTo(parent);
    }
}
