/*
 * Turns payroll data into JasperReports reports: payroll sheets, pay receipts, IRPF history,
 * contract history, salary history and a list of due dates. Most methods follow one path: put
 * scalar values into a raw parameter map whose keys are decoded at run time by descifrar, load a
 * compiled .jasper template from the classpath, and fill it with a JRBeanCollectionDataSource over
 * the caller's list. The filled JasperPrint is then shown in a JRViewer, sent straight to a
 * printer, or exported to a PDF file under a folder named after the current company. The viewer is
 * embedded in a JavaFX Stage through a SwingNode, except in cargoReporteVencimientos, which uses a
 * plain Swing JDialog. The class keeps no state besides its single shared instance, and company
 * data, the current date and the registration check come from the Fabricar singleton.
 */
package Reportes;

import Dominio.Datos.DatoHistorial;
import Dominio.Datos.DatoHistorialIRPF;
import Dominio.Datos.DatoHistorialSueldos;
import Dominio.Datos.DatosHistorialContrato;
import Dominio.Datos.DatosRecibo;
import Dominio.Datos.Persona;
import Dominio.Nomina.DatosNominaString;
import Dominio.Val;

import Fabrica.Fabricar;

import MelneRio.Historial.HistorialSueldoJDIRPF;
import MelneRio.Nomina.DatosNominaJPanel;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.embed.swing.SwingFXUtils;
import javafx.embed.swing.SwingNode;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.swing.JDialog;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerToolbar;

/**
 * The parameter maps and several list arguments are raw types, so unchecked warnings are silenced
 * for the whole class rather than per call.
 */
@SuppressWarnings("rawtypes")
public class Reporte {

    /**
     * Lazily created shared instance, set once by getInstance and never reset.
     */
    private static Reporte instance = null;

    /**
     * Creates the instance on first call and returns that same object on every later call; the
     * check-then-create has no locking, so callers are expected to use it from one thread such as
     * the JavaFX application thread.
     */
    public static Reporte getInstance() {

        if (instance == null) {
            instance = new Reporte();
        }
        return instance;
    }

    
    /**
     * Shows the payroll sheet for the given rows in a modal JavaFX window; the header values come
     * from the first row and the detail lines from the whole list.
     */
    public void imprimoReporteNomina(List<DatosNominaString> nomina, DatosNominaJPanel nominaJPanel){
        
        // An empty list produces no report and no window at all, so the method silently returns; a
        // null list would throw NullPointerException here.
        if(nomina.isEmpty()== false){

            Map parametros = new HashMap();
            
            JDialog d = new JDialog();
            d.setSize(1000, 700);
            d.setLocationRelativeTo(null);
            
            
            // Index fixed at 0, so every header parameter below is read from the first row only;
            // the rows are assumed to share these values, e.g. one employee's contribution type
            // and company.
            int i =0;
            // Parameter keys are kept XOR-encoded with key 153 and decoded on each call; the
            // decoded text must equal the parameter names declared in the template for the values
            // to reach the report.
            parametros.put(descifrar("\u00ea\u00ec\u00f3\u00fc\u00ed\u00f6", 153), nomina.get(i).getTipoAportacion());
            parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f0\u00fb\u00ec\u00e0\u00fc\u00f7\u00ed\u00fc", 153), nomina.get(i).getNCont());
            parametros.put(descifrar("\u00cd\u00fc\u00f5", 153), nomina.get(i).getTel());
            parametros.put(descifrar("\u00da\u00f8\u00eb\u00fe\u00f6", 153), nomina.get(i).getCargo());
            parametros.put(descifrar("\u00d7\u00f6\u00f4\u00dc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), nomina.get(i).getNomEmpresa());
            parametros.put(descifrar("\u00dd\u00f0\u00eb\u00fc\u00fa", 153), nomina.get(i).getDirec());  
            // The total to pay is taken from the first row, not summed over the list; any per-row
            // totals are expected to be computed by the template from the data source.
            parametros.put(descifrar("\u00cd\u00f6\u00ed\u00f8\u00f5\u00d8\u00c9\u00d8\u00fe\u00f8\u00eb", 153), nomina.get(i).getTotalAPAgar()); 
            parametros.put(descifrar("\u00d7\u00dc\u00f4\u00e9", 153), nomina.get(i).getNEmp()); 
            parametros.put(descifrar("\u00cd\u00f0\u00e9\u00f6\u00da\u00f6\u00f7\u00ed\u00eb\u00f0\u00fb", 153), nomina.get(i).getTipoContrib());
                try {   
                        // The template is read as a classpath resource relative to the root, so it
                        // must be packaged under Reportes/; the same list serves both as header
                        // source above and as the detail data source here.
                        JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/verNomina.jasper"), parametros, new JRBeanCollectionDataSource(nomina));                        
                        
                        // JRViewer is a Swing component, so it is wrapped in a SwingNode to be
                        // placed inside a JavaFX scene graph.
                        JRViewer viewer = new JRViewer(jasperPrint);
                        SwingNode swingnode = new SwingNode();
                        swingnode.setContent(viewer);
                        
                        AnchorPane pane = new AnchorPane();
                        // Anchoring the node at 0 on all four sides makes the viewer stretch with
                        // the pane when the window is resized.
                        AnchorPane.setTopAnchor(swingnode,0d);
                        AnchorPane.setBottomAnchor(swingnode, 0d);
                        AnchorPane.setLeftAnchor(swingnode, 0d);
                        AnchorPane.setRightAnchor(swingnode, 0d);
                        pane.getChildren().add(swingnode);
                        
                        Scene scene = new Scene(pane);
                        Stage stage = new Stage();
                        stage.setHeight(710);
                        stage.setWidth(860);
                        // APPLICATION_MODAL blocks input to the application's other windows while
                        // the report is open.
                        stage.initModality(Modality.APPLICATION_MODAL);
                        stage.setScene(scene);
                        
                        // showAndWait blocks this method until the window is closed and must run
                        // on the JavaFX application thread, or JavaFX throws
                        // IllegalStateException.
                        stage.showAndWait();
                
                } catch (JRException ex) {
                    // A fill failure is only logged; no window appears and the caller receives no
                    // indication of the error.
                    java.util.logging.Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, ex);
                } 
            }
        
    }

    /**
     * Prints a pay receipt directly to the printer without preview; lc feeds the main band and the
     * first two subreport sources, lr the other two subreport sources.
     */
    public void imprimoReporteRecibo(List lc, List lr, DatosRecibo recibo){

        Map parametros = new HashMap();

        JDialog d = new JDialog();
        
        d.setSize(900, 700);
        d.setLocationRelativeTo(null);
            
        // Each scalar receipt field is copied from recibo into the map under its decoded key; a
        // null recibo throws NullPointerException before any report work starts.
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8", 153), recibo.getFecha());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00c9\u00f8\u00fe\u00f6", 153), recibo.getFechaPago());
        parametros.put(descifrar("\u00f6\u00fb\u00ea\u00fc\u00eb\u00ef\u00f8\u00fa\u00f0\u00f6\u00f7", 153), recibo.getObservacion());
        parametros.put(descifrar("\u00eb\u00ec\u00ed", 153), recibo.getRut());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc", 153), recibo.getNombre());
        parametros.put(descifrar("\u00f8\u00e9\u00fc\u00f5\u00f5\u00f0\u00fd\u00f6", 153), recibo.getApellido());
        parametros.put(descifrar("\u00fa\u00f0", 153), recibo.getCi());
        parametros.put(descifrar("\u00fd\u00f6\u00fa\u00ec\u00f4\u00fc\u00f7\u00ed\u00f6", 153), recibo.getDocumento());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc\u00c6\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), recibo.getNombre_empresa());
        parametros.put(descifrar("\u00fd\u00f0\u00eb\u00fc\u00fa\u00fa\u00f0\u00f6\u00f7", 153), recibo.getDireccion());
        parametros.put(descifrar("\u00ea\u00fc\u00fa\u00ed\u00f6\u00eb", 153), recibo.getSector());
        parametros.put(descifrar("\u00f1\u00f6\u00eb\u00f8\u00eb\u00f0\u00f6", 153), recibo.getHorario());
        parametros.put(descifrar("\u00fa\u00f8\u00eb\u00fe\u00f6", 153), recibo.getCargo());
        parametros.put(descifrar("\u00fb\u00e9\u00ea", 153), recibo.getPbs());
        parametros.put(descifrar("\u00fb\u00ea\u00fc", 153), recibo.getBse());
        parametros.put(descifrar("\u00f4\u00ed\u00ea\u00ea", 153), recibo.getMtss());
        parametros.put(descifrar("\u00fe\u00eb\u00ea\u00fe\u00eb", 153), recibo.getGrsgr());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f8\u00ed\u00f6", 153), recibo.getContrato());
        parametros.put(descifrar("\u00f0\u00f7\u00fe\u00eb\u00fc\u00ea\u00f6", 153), recibo.getIngreso());
        parametros.put(descifrar("\u00f1\u00f8\u00fb\u00fc\u00eb\u00fc\u00ea", 153), recibo.getHaberes());
        parametros.put(descifrar("\u00fd\u00fc\u00ea\u00fa\u00ec\u00fc\u00f7\u00ed\u00f6\u00ea", 153), recibo.getDescuentos());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6", 153), recibo.getGravado());
        parametros.put(descifrar("\u00f5\u00f0\u00e8\u00ec\u00f0\u00fd\u00f6", 153), recibo.getLiquido());
        parametros.put(descifrar("\u00f7\u00fc\u00ed\u00f6", 153), recibo.getNeto());
        parametros.put(descifrar("\u00fb\u00f8\u00f7\u00fa\u00f6", 153), recibo.getBanco());
        parametros.put(descifrar("\u00f7\u00eb\u00f6\u00da\u00ec\u00fc\u00f7\u00ed\u00f8", 153), recibo.getNroCuenta());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6\u00d0\u00cb\u00c9\u00df", 153), recibo.getGravadoIRPF());
        parametros.put(descifrar("\u00fd\u00fc\u00fd\u00ec\u00fa\u00fa\u00f0\u00f6\u00f7\u00fc\u00ea\u00d0\u00cb\u00c9\u00df", 153), recibo.getDeduccionesIRPF());
        parametros.put(descifrar("\u00fa\u00f6\u00f4\u00e9\u00ec\u00ed\u00f8\u00fb\u00f5\u00fc", 153), recibo.getComputable());
        parametros.put(descifrar("\u00eb\u00fc\u00fd\u00f6\u00f7\u00fd\u00fc\u00f6", 153), recibo.getRedondeo());
        parametros.put(descifrar("\u00f7\u00ec\u00f4\u00fc\u00eb\u00f6\u00d5\u00fc\u00ed\u00eb\u00f8\u00ea", 153), recibo.getNumeroLetras());
        // Four subreport data sources are built, two over lc and two over lr; each gets its own
        // JRBeanCollectionDataSource because a data source keeps its own read position as the
        // engine iterates it.
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00a8", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00ab", 153), new JRBeanCollectionDataSource(lr));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00aa", 153), new JRBeanCollectionDataSource(lr));

        new JRBeanCollectionDataSource(lr);
                
        try {   
            
                // The main band is filled from yet another fresh source over lc, separate from the
                // subreport sources put in the map above.
                JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/ReciboA4.jasper"), parametros, new JRBeanCollectionDataSource(lc));                        
                               
                // The false flag suppresses the print dialog, so the job goes straight to the
                // default printer.
                JasperPrintManager.printReport(jasperPrint, false);
                
        } catch (JRException e) {
            // Fill or print failures are logged and swallowed; the caller cannot tell whether the
            // receipt was printed.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
          
    }
        
    /**
     * Prints the IRPF history report: six header values from historico and one detail row per
     * element of datosT2.
     */
    public void imprimoReporteIRPF(DatoHistorial historico, List<DatoHistorialIRPF> datosT2){        
                
        Map parametros = new HashMap();
        List<DatoHistorialIRPF> datos = new ArrayList<>();
        
        // The same six keys and getters are used by both cargoReporteIRPF overloads, so a
        // parameter added to the template has to be added in all three methods.
        parametros.put(descifrar("\u00fa\u00f0", 153), historico.getCi());
        parametros.put(descifrar("\u00eb\u00ec\u00fa", 153), historico.getRuc());
        parametros.put(descifrar("\u00ea\u00ec\u00f3\u00fc\u00ed\u00f6", 153), historico.getSujeto());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f0\u00fb\u00ec\u00e0\u00fc\u00f7\u00ed\u00fc", 153), historico.getContribuyente());
        parametros.put(descifrar("\u00f8\u00fe\u00ec\u00f0\u00f7\u00f8\u00f5\u00fd\u00f6", 153), historico.getAguinaldo());
        parametros.put(descifrar("\u00ef\u00f8\u00fa\u00f8\u00fa\u00f0\u00f6\u00f7\u00f8\u00f5", 153), historico.getVacacional());
        
        try {   
            
                // Only datosT2 feeds the report rows; an empty list still yields a report with
                // headers and no detail rows.
                JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/historial.jasper"), parametros, new JRBeanCollectionDataSource(datosT2));                        
                               
                // Passing true shows the platform print dialog first, so the user can pick a
                // printer or cancel.
                JasperPrintManager.printReport(jasperPrint, true);
                
        } catch (JRException e) {
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }
    
    /**
     * Shows the same IRPF history template on screen instead of printing it, in a non-modal window
     * kept above other windows.
     */
    public void cargoReporteIRPF(DatoHistorial historico, List<DatoHistorialIRPF> datosT2){        
                
        Map parametros = new HashMap();
        List<DatoHistorialIRPF> datos = new ArrayList<>();
        
        parametros.put(descifrar("\u00fa\u00f0", 153), historico.getCi());
        parametros.put(descifrar("\u00eb\u00ec\u00fa", 153), historico.getRuc());
        parametros.put(descifrar("\u00ea\u00ec\u00f3\u00fc\u00ed\u00f6", 153), historico.getSujeto());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f0\u00fb\u00ec\u00e0\u00fc\u00f7\u00ed\u00fc", 153), historico.getContribuyente());
        parametros.put(descifrar("\u00f8\u00fe\u00ec\u00f0\u00f7\u00f8\u00f5\u00fd\u00f6", 153), historico.getAguinaldo());
        parametros.put(descifrar("\u00ef\u00f8\u00fa\u00f8\u00fa\u00f0\u00f6\u00f7\u00f8\u00f5", 153), historico.getVacacional());
        
        try {   
            
                // Fills the same historial.jasper template used for printing, so the preview
                // matches the printed output.
                JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/historial.jasper"), parametros, new JRBeanCollectionDataSource(datosT2));
                
                
                JRViewer viewer = new JRViewer(jasperPrint);
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                // This window is 1000 by 500, wider and lower than the 860 by 710 used by the
                // other viewers.
                stage.setHeight(500);
                stage.setWidth(1000);
                // No modality is set, so other windows stay usable; always-on-top keeps the report
                // visible over them, while showAndWait still blocks this caller until it closes.
                stage.setAlwaysOnTop(true);
                
                stage.setScene(scene);
                stage.showAndWait();
                                
        } catch (JRException e) {
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }    
    
    /**
     * Overload that also takes the calling dialog; it fills the same template as the other IRPF
     * methods but shows it in an application-modal 860 by 710 window.
     */
    public void cargoReporteIRPF(HistorialSueldoJDIRPF H,DatoHistorial historico, List<DatoHistorialIRPF> datosT2){        
                
        Map parametros = new HashMap();
        List<DatoHistorialIRPF> datos = new ArrayList<>();
        
        JDialog dars = new JDialog(H);
        dars.setSize(1000, 700);
        dars.setLocationRelativeTo(null);
        
        // Same six header parameters as the other IRPF methods, read from historico.
        parametros.put(descifrar("\u00fa\u00f0", 153), historico.getCi());
        parametros.put(descifrar("\u00eb\u00ec\u00fa", 153), historico.getRuc());
        parametros.put(descifrar("\u00ea\u00ec\u00f3\u00fc\u00ed\u00f6", 153), historico.getSujeto());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f0\u00fb\u00ec\u00e0\u00fc\u00f7\u00ed\u00fc", 153), historico.getContribuyente());
        parametros.put(descifrar("\u00f8\u00fe\u00ec\u00f0\u00f7\u00f8\u00f5\u00fd\u00f6", 153), historico.getAguinaldo());
        parametros.put(descifrar("\u00ef\u00f8\u00fa\u00f8\u00fa\u00f0\u00f6\u00f7\u00f8\u00f5", 153), historico.getVacacional());
        
        try {   
            
                // datosT2 supplies the detail rows; the header map is reused for this single fill
                // only.
                JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/historial.jasper"), parametros, new JRBeanCollectionDataSource(datosT2));
                                
                JRViewer viewer = new JRViewer(jasperPrint);
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                // Blocks until the user closes the viewer; the modality prevents interaction with
                // the calling dialog meanwhile.
                stage.showAndWait();
                                
        } catch (JRException e) {
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }
    
    /**
     * Previews a pay receipt in a modal window; imprimir picks the template and the registration
     * state decides whether the viewer toolbar, with its print and save buttons, stays available.
     */
    public void cargoReporteRecibo(List lc,List lc1, DatosRecibo recibo, boolean imprimir){
        
        Map parametros = new HashMap();

        JDialog dars = new JDialog();
        dars.setSize(1000, 700);
        dars.setLocationRelativeTo(null);
        
        // Unlike imprimoReporteRecibo, this map also carries a title, the company logo and the
        // active flag, which the templates used here expect.
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8", 153), recibo.getFecha());
        parametros.put(descifrar("\u00eb\u00ec\u00ed", 153), recibo.getRut());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc", 153), recibo.getNombre());
        parametros.put(descifrar("\u00f8\u00e9\u00fc\u00f5\u00f5\u00f0\u00fd\u00f6", 153), recibo.getApellido());
        parametros.put(descifrar("\u00fa\u00f0", 153), recibo.getCi());
        parametros.put(descifrar("\u00fd\u00f6\u00fa\u00ec\u00f4\u00fc\u00f7\u00ed\u00f6", 153), recibo.getDocumento());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc\u00c6\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), recibo.getNombre_empresa());
        parametros.put(descifrar("\u00fd\u00f0\u00eb\u00fc\u00fa\u00fa\u00f0\u00f6\u00f7", 153), recibo.getDireccion());
        parametros.put(descifrar("\u00ea\u00fc\u00fa\u00ed\u00f6\u00eb", 153), recibo.getSector());
        parametros.put(descifrar("\u00f1\u00f6\u00eb\u00f8\u00eb\u00f0\u00f6", 153), recibo.getHorario());
        parametros.put(descifrar("\u00fa\u00f8\u00eb\u00fe\u00f6", 153), recibo.getCargo());
        parametros.put(descifrar("\u00fb\u00e9\u00ea", 153), recibo.getPbs());
        parametros.put(descifrar("\u00fb\u00ea\u00fc", 153), recibo.getBse());
        parametros.put(descifrar("\u00f4\u00ed\u00ea\u00ea", 153), recibo.getMtss());
        parametros.put(descifrar("\u00fe\u00eb\u00ea\u00fe\u00eb", 153), recibo.getGrsgr());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f8\u00ed\u00f6", 153), recibo.getContrato());
        // The title value is put under this key twice below; the second put simply overwrites the
        // first with the same value.
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00cb\u00fc", 153),recibo.getTituloFeRe());
        parametros.put(descifrar("\u00f0\u00f7\u00fe\u00eb\u00fc\u00ea\u00f6", 153),recibo.getIngreso());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00cb\u00fc",153), recibo.getTituloFeRe());
        parametros.put(descifrar("\u00f1\u00f8\u00fb\u00fc\u00eb\u00fc\u00ea",153), recibo.getHaberes());
        parametros.put(descifrar("\u00fd\u00fc\u00ea\u00fa\u00ec\u00fc\u00f7\u00ed\u00f6\u00ea", 153), recibo.getDescuentos());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6", 153), recibo.getGravado());
        parametros.put(descifrar("\u00f5\u00f0\u00e8\u00ec\u00f0\u00fd\u00f6", 153), recibo.getLiquido());
        parametros.put(descifrar("\u00f7\u00fc\u00ed\u00f6", 153), recibo.getNeto());
        parametros.put(descifrar("\u00fb\u00f8\u00f7\u00fa\u00f6", 153), recibo.getBanco());
        parametros.put(descifrar("\u00f7\u00eb\u00f6\u00da\u00ec\u00fc\u00f7\u00ed\u00f8", 153), recibo.getNroCuenta());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6\u00d0\u00cb\u00c9\u00df", 153), recibo.getGravadoIRPF());
        parametros.put(descifrar("\u00fd\u00fc\u00fd\u00ec\u00fa\u00fa\u00f0\u00f6\u00f7\u00fc\u00ea\u00d0\u00cb\u00c9\u00df", 153), recibo.getDeduccionesIRPF());
        parametros.put(descifrar("\u00fa\u00f6\u00f4\u00e9\u00ec\u00ed\u00f8\u00fb\u00f5\u00fc", 153), recibo.getComputable());
        parametros.put(descifrar("\u00eb\u00fc\u00fd\u00f6\u00f7\u00fd\u00fc\u00f6", 153), recibo.getRedondeo());
        parametros.put(descifrar("\u00f7\u00ec\u00f4\u00fc\u00eb\u00f6\u00d5\u00fc\u00ed\u00eb\u00f8\u00ea", 153), recibo.getNumeroLetras());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00c9\u00f8\u00fe\u00f6", 153), recibo.getFechaPago());
        parametros.put(descifrar("\u00f6\u00fb\u00ea\u00fc\u00eb\u00ef\u00f8\u00fa\u00f0\u00f6\u00f7", 153), recibo.getObservacion());
        try {
            // Converts the JavaFX logo image to the AWT BufferedImage the report engine can draw;
            // passing null lets SwingFXUtils allocate a new image.
            BufferedImage bImage = SwingFXUtils.fromFXImage(recibo.getLogo(), null);
                parametros.put(descifrar("\u00f5\u00f6\u00fe\u00f6", 153), bImage);
            } catch(Exception e){
        }
        
        // The active flag is passed through as a parameter, so the template itself decides how to
        // render it.
        parametros.put(descifrar("\u00f8\u00fa\u00ed\u00f0\u00ef\u00f6", 153), recibo.getActivo());
        // As in imprimoReporteRecibo, two subreport sources read lc and two read lc1, each with
        // its own independent read position.
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00a8", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00ab", 153), new JRBeanCollectionDataSource(lc1));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00aa", 153), new JRBeanCollectionDataSource(lc1));
        
        JRBeanCollectionDataSource jdc = new JRBeanCollectionDataSource(lc1);
        
        // Default template; when imprimir is true it is replaced by a second template path decoded
        // from the string below.
        String plantilla = "Reportes/ReciboA4.jasper";

        if(imprimir){
            plantilla = descifrar("\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00fc\u00ea\u00b6\u00cb\u00fc\u00fa\u00f0\u00fb\u00f6\u00d8\u00ad\u00c6\u00a8\u00b7\u00f3\u00f8\u00ea\u00e9\u00fc\u00eb", 153);
        }
                
        try {   
            
                // The main data source is a fresh source over lc, independent of the subreport
                // sources in the map.
                JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream(plantilla), parametros, new JRBeanCollectionDataSource(lc));
                
                JRViewer viewer = new JRViewer(jasperPrint);
                
                // Reads the registration record first so estaActivo can check it; this lookup sits
                // outside the inner try, so its failures are not caught there.
                Val valSistema = Fabricar.getInstance().getRegistro();
                try {
                    // Sin registro activo se quita la barra de herramientas del visor
                    if (!Fabricar.getInstance().estaActivo(valSistema)){
                        ((JRViewerToolbar) viewer.getComponent(0)).remove(0);
                        ((JRViewerToolbar) viewer.getComponent(0)).removeAll();
                    }
                } catch (SocketException | UnknownHostException | SQLException ex) {
                    // If the check throws a network or SQL exception, the message is shown to the
                    // user and the toolbar removal is skipped, so the viewer keeps its toolbar.
                    Fabricar.getInstance().mostrarMensaje(ex.getMessage());
                }
                
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                // Blocks until the modal viewer closes; the method does nothing further
                // afterwards.
                stage.showAndWait();
                
                               
        } catch (JRException e) {
            // The error is both logged and printed to standard output, and no window is shown.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
            System.out.print(e);
        }
        
    }
    
    /**
     * Builds the same receipt as cargoReporteRecibo but writes it to a PDF file in the company's
     * receipts folder instead of displaying it.
     */
    public void generoReportePDFRecibo(List lc,List lc1, DatosRecibo recibo, boolean imprimir){
        
        Map parametros = new HashMap();
                
        // Same parameter set as cargoReporteRecibo minus the active flag; both methods must change
        // together for the two outputs to stay alike.
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8", 153), recibo.getFecha());
        parametros.put(descifrar("\u00eb\u00ec\u00ed", 153), recibo.getRut());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc", 153), recibo.getNombre());
        parametros.put(descifrar("\u00f8\u00e9\u00fc\u00f5\u00f5\u00f0\u00fd\u00f6", 153), recibo.getApellido());
        parametros.put(descifrar("\u00fa\u00f0", 153), recibo.getCi());
        parametros.put(descifrar("\u00fd\u00f6\u00fa\u00ec\u00f4\u00fc\u00f7\u00ed\u00f6", 153), recibo.getDocumento());
        parametros.put(descifrar("\u00f7\u00f6\u00f4\u00fb\u00eb\u00fc\u00c6\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), recibo.getNombre_empresa());
        parametros.put(descifrar("\u00fd\u00f0\u00eb\u00fc\u00fa\u00fa\u00f0\u00f6\u00f7", 153), recibo.getDireccion());
        parametros.put(descifrar("\u00ea\u00fc\u00fa\u00ed\u00f6\u00eb", 153), recibo.getSector());
        parametros.put(descifrar("\u00f1\u00f6\u00eb\u00f8\u00eb\u00f0\u00f6", 153), recibo.getHorario());
        parametros.put(descifrar("\u00fa\u00f8\u00eb\u00fe\u00f6", 153), recibo.getCargo());
        parametros.put(descifrar("\u00fb\u00e9\u00ea", 153), recibo.getPbs());
        parametros.put(descifrar("\u00fb\u00ea\u00fc", 153), recibo.getBse());
        parametros.put(descifrar("\u00f4\u00ed\u00ea\u00ea", 153), recibo.getMtss());
        parametros.put(descifrar("\u00fe\u00eb\u00ea\u00fe\u00eb", 153), recibo.getGrsgr());
        parametros.put(descifrar("\u00fa\u00f6\u00f7\u00ed\u00eb\u00f8\u00ed\u00f6", 153), recibo.getContrato());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00cb\u00fc", 153),recibo.getTituloFeRe());
        parametros.put(descifrar("\u00f0\u00f7\u00fe\u00eb\u00fc\u00ea\u00f6", 153),recibo.getIngreso());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00cb\u00fc",153), recibo.getTituloFeRe());
        parametros.put(descifrar("\u00f1\u00f8\u00fb\u00fc\u00eb\u00fc\u00ea",153), recibo.getHaberes());
        parametros.put(descifrar("\u00fd\u00fc\u00ea\u00fa\u00ec\u00fc\u00f7\u00ed\u00f6\u00ea", 153), recibo.getDescuentos());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6", 153), recibo.getGravado());
        parametros.put(descifrar("\u00f5\u00f0\u00e8\u00ec\u00f0\u00fd\u00f6", 153), recibo.getLiquido());
        parametros.put(descifrar("\u00f7\u00fc\u00ed\u00f6", 153), recibo.getNeto());
        parametros.put(descifrar("\u00fb\u00f8\u00f7\u00fa\u00f6", 153), recibo.getBanco());
        parametros.put(descifrar("\u00f7\u00eb\u00f6\u00da\u00ec\u00fc\u00f7\u00ed\u00f8", 153), recibo.getNroCuenta());
        parametros.put(descifrar("\u00fe\u00eb\u00f8\u00ef\u00f8\u00fd\u00f6\u00d0\u00cb\u00c9\u00df", 153), recibo.getGravadoIRPF());
        parametros.put(descifrar("\u00fd\u00fc\u00fd\u00ec\u00fa\u00fa\u00f0\u00f6\u00f7\u00fc\u00ea\u00d0\u00cb\u00c9\u00df", 153), recibo.getDeduccionesIRPF());
        parametros.put(descifrar("\u00fa\u00f6\u00f4\u00e9\u00ec\u00ed\u00f8\u00fb\u00f5\u00fc", 153), recibo.getComputable());
        parametros.put(descifrar("\u00eb\u00fc\u00fd\u00f6\u00f7\u00fd\u00fc\u00f6", 153), recibo.getRedondeo());
        parametros.put(descifrar("\u00f7\u00ec\u00f4\u00fc\u00eb\u00f6\u00d5\u00fc\u00ed\u00eb\u00f8\u00ea", 153), recibo.getNumeroLetras());
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8\u00c9\u00f8\u00fe\u00f6", 153), recibo.getFechaPago());
        parametros.put(descifrar("\u00f6\u00fb\u00ea\u00fc\u00eb\u00ef\u00f8\u00fa\u00f0\u00f6\u00f7", 153), recibo.getObservacion());
        // A failed logo conversion is ignored here too, so the PDF is still produced without the
        // logo.
        try {
            BufferedImage bImage = SwingFXUtils.fromFXImage(recibo.getLogo(), null);
            parametros.put(descifrar("\u00f5\u00f6\u00fe\u00f6", 153), bImage);
            } catch(Exception e){
        }        
        
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00a8", 153), new JRBeanCollectionDataSource(lc));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00ab", 153), new JRBeanCollectionDataSource(lc1));
        parametros.put(descifrar("\u00fd\u00f8\u00ed\u00f6\u00ea\u00ca\u00ec\u00fb\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00aa", 153), new JRBeanCollectionDataSource(lc1));
        
        JRBeanCollectionDataSource jdc = new JRBeanCollectionDataSource(lc1);
        // Template choice matches cargoReporteRecibo: A4 by default, the decoded alternative when
        // imprimir is true.
        String plantilla = "Reportes/ReciboA4.jasper";
        if(imprimir){
            plantilla = descifrar("\u00cb\u00fc\u00e9\u00f6\u00eb\u00ed\u00fc\u00ea\u00b6\u00cb\u00fc\u00fa\u00f0\u00fb\u00f6\u00d8\u00ad\u00c6\u00a8\u00b7\u00f3\u00f8\u00ea\u00e9\u00fc\u00eb", 153);
        }
                
        try {   
            
            // Filling happens before any folder work, so a fill error leaves the file system
            // untouched.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream(plantilla), parametros, new JRBeanCollectionDataSource(lc));
            
                // Makes sure the per-company folder exists before export, using a relative path
                // built from a decoded prefix and the trimmed company name.
                Fabricar.getInstance().creoDirectorio(descifrar("\u00eb\u00fc\u00fa\u00f0\u00fb\u00f6\u00ea\u00b6", 153)+ Fabricar.getInstance().getEmpresa().getNombre().trim());
                // Resolves the absolute target folder; its IOException is handled by the second
                // catch below.
                String destino2G = getCarpetaDestinoRecibos();
                // The file name joins document, date, first name, last name and person id with
                // decoded separators and ends with a decoded suffix, so the same receipt data
                // always yields the same name and an earlier file with that name is overwritten.
                String FormatoGuardado =  recibo.getDocumento()+descifrar("\u00c6", 153) + recibo.getFecha()+ descifrar("\u00c6", 153) 
                        + recibo.getNombre() + descifrar("\u00c6", 153) + recibo.getApellido() + descifrar("\u00ba", 153)+  recibo.getIdPer() + descifrar("\u00b7\u00e9\u00fd\u00ff", 153);
                // Joins folder and file name with a decoded separator and writes the PDF there.
                JasperExportManager.exportReportToPdfFile( jasperPrint, destino2G + descifrar("\u00c5", 153) + 
                                                             FormatoGuardado);
                
        } catch (JRException ex) {
            // Export or fill failures are logged and printed; no file is written and the caller is
            // not told.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, ex);
            System.out.print(ex);
        } catch (IOException ex) { 
            // Raised when the canonical path of the working folder cannot be resolved.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, ex);
            System.out.print(ex);
        }
        
    }
    
    /**
     * Returns the absolute receipts folder for the current company, derived from the process
     * working directory.
     */
    private String getCarpetaDestinoRecibos() throws IOException {
        // A File on a decoded relative name, resolved against the process working directory by
        // getCanonicalPath below.
        File carpeta = new File(descifrar("\u00b7", 153));
        // getCanonicalPath turns that relative path into an absolute one with . and .. segments
        // removed, and may throw IOException.
        String rutaActual = carpeta.getCanonicalPath();
        // Appends the receipts subfolder and the trimmed company name; the name is trimmed exactly
        // as in creoDirectorio's argument so both point to the same company folder.
        String destino = rutaActual + descifrar("\u00c5\u00eb\u00fc\u00fa\u00f0\u00fb\u00f6\u00ea\u00c5", 153) + Fabricar.getInstance().getEmpresa().getNombre().trim();
        return destino;
    }
    
    /**
     * Shows a person's contract history in a modal viewer, with the company name and the given ci
     * as the only parameters.
     */
    public void cargoReporteHistorialContrato(List<DatosHistorialContrato> lista, String ci){
        
        Map parametros = new HashMap();
        JDialog dars = new JDialog();
        dars.setSize(900, 700);
        
        // The company name is read from Fabricar at call time, so it reflects whichever company is
        // currently selected.
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), Fabricar.getInstance().getEmpresa().getNombre());
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00f5\u00fc\u00f8\u00fd\u00f6", 153),ci);
        
        try {
            // One report row per element of lista; an empty list still opens a viewer with only
            // the header.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/HistorialContrato.jasper"), parametros, new JRBeanCollectionDataSource(lista));
            
            JRViewer viewer = new JRViewer(jasperPrint);
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                // Blocks until the viewer is closed.
                stage.showAndWait();
                
        } catch (JRException e) {
            // A fill failure is logged and no viewer opens.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }
    
    /**
     * Overload taking a window object; it fills and shows the same contract-history report as the
     * other overload.
     */
    public void cargoReporteHistorialContrato(Object ventana, List<DatosHistorialContrato> lista, String ci){
        
        Map parametros = new HashMap();
        JDialog dars = new JDialog();
        dars.setSize(900, 700);
        dars.setLocationRelativeTo(null);
        
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153), Fabricar.getInstance().getEmpresa().getNombre());
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00f5\u00fc\u00f8\u00fd\u00f6", 153),ci);
        
        try {
            // Same template and parameters as the overload without a window, so both display
            // identical content.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/HistorialContrato.jasper"), parametros, new JRBeanCollectionDataSource(lista));
            
                JRViewer viewer = new JRViewer(jasperPrint);
                
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                // Blocks the caller while the application-modal viewer is open.
                stage.showAndWait();
                
        } catch (JRException e) {
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }
    
    /**
     * Shows a person's salary history; the only parameter is persona's toString text, so the
     * heading depends on how Persona renders itself.
     */
    public void cargoReporteHistorialSueldos(List<DatoHistorialSueldos> lista, Persona persona){
        Map parametros = new HashMap();
        JDialog dars = new JDialog();
        dars.setSize(900, 700);
        dars.setLocationRelativeTo(null);
        
        // A null persona throws NullPointerException here, before the report is filled.
        String nombre = persona.toString();
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153),nombre);
        
        try {
            // Each element of lista becomes one salary-history row in the template.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/HistorialSueldos.jasper"), parametros, new JRBeanCollectionDataSource(lista));
            
                JRViewer viewer = new JRViewer(jasperPrint);
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                stage.showAndWait();
                
        } catch (JRException e) {
            // Unlike the other viewers, errors here go only to standard output, not to the logger.
            System.out.println(e.getMessage());
        }
        
    }
    
    /**
     * Overload taking the calling window; ventana must be a Frame or null, since the cast throws
     * ClassCastException for any other type.
     */
    public void cargoReporteHistorialSueldos(Object ventana, List<DatoHistorialSueldos> lista, Persona persona){
        Map parametros = new HashMap();
        JDialog dars = new JDialog((Frame)ventana);
        dars.setSize(900, 700);
        dars.setLocationRelativeTo(null);
        
        String nombre = persona.toString();
        // Same single parameter as the other overload, read from persona.toString().
        parametros.put(descifrar("\u00fc\u00f4\u00e9\u00eb\u00fc\u00ea\u00f8", 153),nombre);
        
        try {
            // Same template and data as the overload without a window.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/HistorialSueldos.jasper"), parametros, new JRBeanCollectionDataSource(lista));
            
                JRViewer viewer = new JRViewer(jasperPrint);
                SwingNode swingnode = new SwingNode();
                swingnode.setContent(viewer);
                
                AnchorPane pane = new AnchorPane();
                AnchorPane.setTopAnchor(swingnode,0d);
                AnchorPane.setBottomAnchor(swingnode, 0d);
                AnchorPane.setLeftAnchor(swingnode, 0d);
                AnchorPane.setRightAnchor(swingnode, 0d);
                pane.getChildren().add(swingnode);
                
                Scene scene = new Scene(pane);
                Stage stage = new Stage();
                stage.setHeight(710);
                stage.setWidth(860);
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setScene(scene);
                
                stage.showAndWait();
                
        } catch (JRException e) {
            // Fill failures are logged and no viewer is shown.
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
        }
        
    }    
       
    /**
     * Shows the due-dates report in a Swing dialog and returns a decoded status string when the
     * report opens, or the exception message when filling fails.
     */
    public String cargoReporteVencimientos(ArrayList<DataVencimientoIreport> datos){
        // The report reads from this new list of copies, not from datos itself.
        List<DataVencimientoIreport> repo = new ArrayList<>();
        DataVencimientoIreport vencimiento = null;
        repo.clear();
        // Copies each element field by field into a new bean; organismo is set afterwards because
        // the constructor takes only five values. An empty datos gives an empty report that is
        // still shown.
        for(int i=0; datos.size()>i;i++) {
            String empresa = (datos.get(i).getEmpresa());
            String ruc = (datos.get(i).getRut());
            String concepto = (datos.get(i).getConcepto());
            String fechavencimiento = datos.get(i).getFechavenci();
            String importe = datos.get(i).getImporte();
            String organismo = datos.get(i).getOrga();
            vencimiento = new DataVencimientoIreport(empresa,ruc,concepto,fechavencimiento,importe);
            vencimiento.setOrga(organismo);
            repo.add(vencimiento);
        }
        
        
        Map parametros = new HashMap();
        JDialog dars = new JDialog();
        dars.setSize(900, 700);
        dars.setLocationRelativeTo(null);
        // The current date from Fabricar is passed as text, so the template receives it in the
        // date object's toString form.
        parametros.put(descifrar("\u00ff\u00fc\u00fa\u00f1\u00f8", 153),Fabricar.getInstance().getFechaHoy().toString());
        try {            
            // Fills the vencimientos template from the copied beans.
            JasperPrint jasperPrint = JasperFillManager.fillReport(this.getClass().getClassLoader().getResourceAsStream("Reportes/vencimientos.jasper"), parametros, new JRBeanCollectionDataSource(repo));
            
                JRViewer viewer = new JRViewer(jasperPrint);
                // This report uses the plain Swing dialog directly instead of a JavaFX Stage.
                dars.getContentPane().add(viewer);
                // DISPOSE_ON_CLOSE frees the dialog's resources when the user closes it.
                dars.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                // The dialog is modeless, so setVisible returns at once and the method returns
                // while the report is still open.
                dars.setVisible(true);                
        } catch (JRException e) {
            Logger.getLogger(Reporte.class.getName()).log(Level.SEVERE, null, e);
            // On failure the exception message is returned as the result instead of the success
            // value.
            return e.getMessage();
        }
        // Success value, decoded from a constant; callers can compare against it to tell success
        // from an error message.
        return descifrar("\u00d6\u00d2", 153);
    }

    // Aplica XOR con la clave a cada carácter de la cadena
    private static String descifrar(String texto, int clave) {
        // toCharArray gives a fresh array, so the input string is left unchanged; an empty input
        // returns an empty string.
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            // XOR with the same key is its own inverse, so one function both encodes and decodes;
            // with key 1, 'b' becomes 'c' and 'c' turns back into 'b'. A key below 256 only
            // changes the low eight bits of each char, and the int result of ^ must be cast back
            // to char.
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }
}
