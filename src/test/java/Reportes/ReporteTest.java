/*
 * Fills each compiled Jasper report from its classpath .jasper file, the way Reporte does, with an
 * empty parameter map and a bean data source. Each report is exported to PDF in a JUnit temp
 * folder and the full text of every text element on its first page is collected. Tests then check
 * that chosen bean values appear among those texts, so a field the report does not print fails
 * containsAll. One test goes through Reporte.cargoReporteVencimientos instead, closes the newest
 * showing window with a WINDOW_CLOSING event and expects it to be disposed.
 */
package Reportes;

import Dominio.Datos.DatoConcepto;
import Dominio.Datos.DatoHistorialIRPF;
import Dominio.Datos.DatoHistorialSueldos;
import Dominio.Datos.DatosHistorialContrato;
import Dominio.Nomina.DatosNominaString;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Cada reporte compilado se llena como lo hace Reporte (del classpath, con sus beans), se exporta a
 * PDF y su primera página muestra los valores de los beans.
 */
class ReporteTest {

    /**
     * JUnit injects a fresh temporary folder, so exported PDFs do not outlive the test.
     */
    @TempDir
    Path carpeta;

    /**
     * Loads "Reportes/<name>.jasper" from the classpath, fills it, checks the PDF is not empty,
     * and returns only page-one texts, so values printed on later pages are not seen.
     */
    private List<String> llenoYExporto(String reporte, List<?> beans) throws JRException {
        JasperPrint impreso = JasperFillManager.fillReport(getClass().getClassLoader().getResourceAsStream("Reportes/" + reporte + ".jasper"),
                new HashMap<>(), new JRBeanCollectionDataSource(beans));
        File pdf = carpeta.resolve(reporte + ".pdf").toFile();
        JasperExportManager.exportReportToPdfFile(impreso, pdf.getPath());
        assertTrue(pdf.length() > 0);
        // Only JRPrintText elements count; images, lines and frames are skipped.
        return impreso.getPages().get(0).getElements().stream().filter(e -> e instanceof JRPrintText)
                .map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
    }

    @Test
    void nomina() throws JRException {
        DatosNominaString empleado = new DatosNominaString();
        empleado.setDoc("12345672");
        empleado.setPrimApe("Pérez");
        empleado.setRemunera("50000");
        // Bean values are compared as the report prints them, so they are given already formatted
        // as strings.
        assertTrue(llenoYExporto("verNomina", List.of(empleado)).containsAll(List.of("12345672", "Pérez", "50000")));
    }

    @Test
    void recibo() throws JRException {
        List<String> textos = llenoYExporto("ReciboA4", List.of(new DatoConcepto("1", "Sueldo", "45.000,00", "30")));
        assertTrue(textos.containsAll(List.of("Sueldo", "45.000,00", "30")));
    }

    @Test
    void historialIRPF() throws JRException {
        DatoHistorialIRPF mes = new DatoHistorialIRPF("Enero", "120.000", "18.000", "3.000", "21.000", "4.321");
        assertTrue(llenoYExporto("historial", List.of(mes)).containsAll(List.of("Enero", "120.000", "4.321")));
    }

    @Test
    void vencimientos() throws JRException {
        // The organism is not a constructor argument and is set separately before filling.
        DataVencimientoIreport vencimiento = new DataVencimientoIreport("Empresa SA", "210000000012", "Aportes", "15/04/2024", "12.345");
        vencimiento.setOrga("BPS");
        assertTrue(llenoYExporto("vencimientos", List.of(vencimiento)).containsAll(List.of("Empresa SA", "15/04/2024", "BPS")));
    }

    @Test
    void vencimientosCerradoLiberaSuDialogo() throws Exception {
        DataVencimientoIreport vencimiento = new DataVencimientoIreport("Empresa SA", "210000000012", "Aportes", "15/04/2024", "12.345");
        new Reporte().cargoReporteVencimientos(new ArrayList<>(List.of(vencimiento)));
        // Takes the last showing window in Window.getWindows() order and casts it to JDialog, on
        // the assumption that the report's dialog is the newest one.
        JDialog dialogo = (JDialog) Arrays.stream(Window.getWindows()).filter(Window::isShowing).reduce((a, b) -> b).orElseThrow();
        // Dispatching the closing event on the event thread runs the dialog's close handling
        // before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> dialogo.dispatchEvent(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING)));
        // A dialog that was only hidden stays displayable; not displayable means dispose released
        // it.
        assertFalse(dialogo.isDisplayable());
    }

    @Test
    void historialContrato() throws JRException {
        List<String> textos = llenoYExporto("HistorialContrato", List.of(
                new DatosHistorialContrato("01/03/2020", "01/03/2020", "Mensual", "Mes", "40.000", "Administrativo"),
                new DatosHistorialContrato("01/03/2020", "01/01/2024", "Jornalero", "Día", "2.100", "Peón")));
        // Values from both rows are checked, so each bean must produce its own line.
        assertTrue(textos.containsAll(List.of("Mensual", "40.000", "Administrativo", "01/01/2024", "Jornalero", "2.100", "Peón")));
    }

    @Test
    void historialSueldos() throws JRException {
        DatoHistorialSueldos concepto = new DatoHistorialSueldos("Sueldo", "Marzo 2024", "50.000", "9.000", "1", "Básico", "50.000", "30");
        // The net amount is set after construction, since the constructor does not take it.
        concepto.setLiquido("41.000");
        assertTrue(llenoYExporto("HistorialSueldos", List.of(concepto)).containsAll(List.of("Marzo 2024", "41.000", "Básico")));
    }
}
