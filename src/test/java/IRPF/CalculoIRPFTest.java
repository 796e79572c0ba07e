/*
 * Builds a DatosIRPF from a salary concept and a deduction concept and opens CalculoIRPD2023Jpanel
 * on it. It then reads the computed amounts from the first two JTables found in the dialog's
 * component tree. Expected values go through the same "#,##0.00" DecimalFormat, so the check is on
 * the displayed text.
 */
package IRPF;

import Dominio.Datos.Concepto;
import Dominio.Datos.DatosIRPF;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;

import Manejadores.MDatos;

import java.awt.Component;
import java.awt.Container;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CalculoIRPFTest {

    // las reglas del cálculo se prueban en Dominio.Datos.DatosIRPFTest; aquí, que la ventana las muestra
    @Test
    void laVentanaMuestraLasFranjas() throws SQLException {
        // un sueldo de 12 BPC (más el 6 %) y 2000 de deducciones, en marzo de 2016 (BPC 1000)
        Valor valor = new Valor();
        valor.setFecha(new Fecha(1, 1, 2016));
        valor.setBPC(1000);
        // The Valor goes into the shared MDatos before DatosIRPF is built, so the calculation can
        // find the BPC.
        MDatos.getInstance().addValor(valor);
        Persona persona = new Persona();
        persona.setBeneficiarios(new ArrayList<>());
        Concepto sueldo = new Concepto(1, "1", "Sueldo", "");
        sueldo.setModificaNominal(-1);
        sueldo.setMontoAux(12000);
        Concepto aporte = new Concepto(6, "6", "Aporte", "-");
        aporte.setMontoAux(2000);
        DatosIRPF irpf = new DatosIRPF(List.of(sueldo, aporte), persona, new Fecha(1, 3, 2016));
        CalculoIRPD2023Jpanel panel = new CalculoIRPD2023Jpanel(null, true, irpf);
        List<JTable> tablas = new ArrayList<>();
        buscoTablas(panel, tablas);
        DecimalFormat f = new DecimalFormat("#,##0.00");
        // 2720 de la franja de 10 a 15 BPC al 15 %, y 2000 deducidos al 10 %
        assertEquals(f.format(408), tablas.get(0).getValueAt(2, 4));
        // 2000 × 0.10 = 200, expected in row 0, column 4 of the second table.
        assertEquals(f.format(200), tablas.get(1).getValueAt(0, 4));
    }

    /**
     * Walks depth-first in each container's component order, so the list indexes depend on the
     * dialog's layout order.
     */
    private static void buscoTablas(Container c, List<JTable> tablas) {
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof JTable) {
                tablas.add((JTable) hijo);
            } else if (hijo instanceof Container) {
                buscoTablas((Container) hijo, tablas);
            }
        }
    }
}
