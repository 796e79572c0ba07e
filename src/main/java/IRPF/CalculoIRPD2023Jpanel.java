/*
 * Lays out one IRPF calculation as a two-column grid of label/value pairs on top, with two tables
 * below: the primary IRPF bands and the deduction bands. The total deduction IRPF shown in the
 * summary is computed here by summing each band's share, not read from dato. December switches the
 * income shown to the annual total. The three callers differ only in which IRPF subtype they pass.
 */
package IRPF;

import Dominio.Datos.Irpf;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import javafxapplication2.Controller.ReciboController;

/**
 * Cálculo del IRPF de un recibo: los montos, las franjas del IRPF primario y las franjas de las
 * deducciones. ReciboController lo muestra en un SwingNode (desde abril de 2023) y los diálogos
 * CalculoIRPFJD y CalculoIRPFJD2017 lo muestran para los cálculos anteriores.
 */
public class CalculoIRPD2023Jpanel extends JPanel {

    public CalculoIRPD2023Jpanel(ReciboController recibo, boolean modal, Irpf dato) {
        super(new BorderLayout());
        DecimalFormat f = new DecimalFormat("#,##0.00");
        // December is treated as the annual settlement, which changes the income figure and adds
        // "(cálculo anual)" to the period.
        boolean anual = dato.getFecha().getMes() == 12;
        double deducciones = 0;
        DefaultTableModel franjasDes = new DefaultTableModel(new Object[]{"Desde", "Hasta", "%", "Deducciones en la franja", "IRPF deducido"}, 0);
        for (Descuento d : dato.getFranjasDes()) {
            if (d.getHasta() == 0) {
                continue; // franja que este cálculo no usa
            }
            // Example: 10,000 falling in a 10% band gives 1,000, and that amount is added to the
            // total.
            double monto = d.getAplica() * d.getPorcentaje() / 100.0;
            deducciones += monto;
            franjasDes.addRow(new Object[]{f.format(d.getDesde()), f.format(d.getHasta()), d.getPorcentaje(), f.format(d.getAplica()), f.format(monto)});
        }
        DefaultTableModel franjas = new DefaultTableModel(new Object[]{"Desde", "Hasta", "%", "Ingresos en la franja", "IRPF"}, 0);
        // getFranja holds each band's lower limit, and the next band's limit is shown as the upper
        // limit. With {0, 50000, 100000}, the rows are 0 to 50,000, 50,000 to 100,000, and 100,000
        // with an empty upper limit. getPorcentajesPrimario and getFranjas must be at least as
        // long as getFranja.
        for (int i = 0; i < dato.getFranja().length; i++) {
            String hasta = i + 1 < dato.getFranja().length ? f.format(dato.getFranja()[i + 1]) : "";
            franjas.addRow(new Object[]{f.format(dato.getFranja()[i]), hasta, dato.getPorcentajesPrimario()[i],
                f.format(dato.getFranjas()[i]), f.format(dato.getFranjas()[i] * dato.getPorcentajesPrimario()[i] / 100)});
        }
        StringBuilder retenido = new StringBuilder();
        // The monthly amounts are joined with two spaces in array order. An empty array shows an
        // empty value.
        for (double r : dato.getIrpfYaPago()) {
            retenido.append(f.format(r)).append("  ");
        }
        // Labels and values alternate, and the GridLayout at 628 has two columns, so each pair
        // fills one row. Adding an odd element would shift every later label into the value
        // column.
        String[] montos = {"Empleado", dato.getPersona().getNombre() + " " + dato.getPersona().getApellido(),
            "Período", dato.getFecha().getMes() + "/" + dato.getFecha().getAnio() + (anual ? " (cálculo anual)" : ""),
            "BPC", f.format(dato.getBPC()),
            "Ingresos para el cálculo", f.format(anual ? dato.getTotalParaCalculoAnual() : dato.getTotalParaCalculo()),
            "Incremento 6%", f.format(dato.getSeisPorCiento()),
            "IRPF primario", f.format(dato.getIrpfPrimario()),
            "Deducciones", f.format(dato.getTotalDescuento()),
            "IRPF por deducciones", f.format(deducciones),
            "Ya retenido en el año", f.format(dato.getYaPago()),
            "Retenido por mes", retenido.toString(),
            "IRPF a retener", f.format(dato.getIRPF())};
        JPanel resumen = new JPanel(new GridLayout(0, 2, 8, 2));
        for (String texto : montos) {
            resumen.add(new JLabel(texto));
        }
        // The two tables split the lower area into equal halves.
        JPanel tablas = new JPanel(new GridLayout(2, 1));
        JScrollPane primario = new JScrollPane(new JTable(franjas));
        primario.setBorder(BorderFactory.createTitledBorder("Franjas del IRPF primario"));
        JScrollPane descuentos = new JScrollPane(new JTable(franjasDes));
        descuentos.setBorder(BorderFactory.createTitledBorder("Franjas de las deducciones"));
        tablas.add(primario);
        tablas.add(descuentos);
        add(resumen, BorderLayout.NORTH);
        add(tablas, BorderLayout.CENTER);
    }
}
