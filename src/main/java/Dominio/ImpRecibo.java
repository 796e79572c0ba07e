/*
 * Renders a payroll receipt for one person as a single printable page through the AWT Printable
 * interface. print accepts only page index 0 and hands off to getGraficoRecibo. getGraficoRecibo
 * draws the same receipt twice by calling dibujoLineasRecibo with two vertical offsets: once at
 * the top, and once offset by half the imageable height. Each copy reads the shared state set by
 * the four-argument constructor: the company, the person and their contract, the list of concepts,
 * and the datos strings, whose first entry is parsed as the receipt date. Amounts are formatted
 * through formato, which uses a period as decimal separator.
 */
package Dominio;

import Controladores.CDatos;

import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextPane;

public class ImpRecibo implements Printable {
    
    /**
     * Replaced in the four-argument constructor and again on every getGraficoRecibo call, so
     * getFormato returns the most recently built formatter.
     */
    private DecimalFormat formato = new DecimalFormat();
    private JTextPane dato;
    private Empresa empresa;
    private ArrayList<Concepto_Aux> conceptos;
    private ArrayList<String> datos;
    private Persona persona;

    /**
     * Stores the lists by reference. datos must hold at least four entries because drawing reads
     * indexes 0 to 3. Index 0 must be a date string that Fecha.cambioStringAfechaSinDia accepts.
     */
    public ImpRecibo(ArrayList<Concepto_Aux> conceptos, Empresa empresa, Persona persona, ArrayList<String> datos) {
        this.conceptos=conceptos;
        this.empresa = empresa;
        this.persona = persona;
        this.datos = datos;
        // A fresh symbol set forces '.' as the decimal separator whatever the default locale would
        // use.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        this.formato = new DecimalFormat (xorString("", 0xDD), dfs);
    }

    /**
     * @return the formato
     */
    public DecimalFormat getFormato() {
        return formato;
    }

    /**
     * @return the empresa
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * @return the conceptos
     */
    public ArrayList<Concepto_Aux> getConceptos() {
        return conceptos;
    }

    /**
     * @return the datos
     */
    public ArrayList<String> getDatos() {
        return datos;
    }

    /**
     * @return the persona
     */
    public Persona getPersona() {
        return persona;
    }
    
    /**
     * Only the text pane is stored; conceptos, empresa, persona and datos stay null, and formato
     * keeps the plain DecimalFormat from its field initializer.
     */
    public ImpRecibo(JTextPane dato){
        this.dato = dato;
    }

    /**
     * @return the dato
     */
    public JTextPane getDato() {
        return dato;
    }

    /**
     * Draws onto copies made with g.create(), so the caller's Graphics keeps its transform. Each
     * receipt copy creates and translates its own context to the imageable origin.
     */
    public Graphics2D getGraficoRecibo(Graphics g, PageFormat pageFormat, int pageIndex, int imageSize) throws SQLException {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(); 
        dfs.setDecimalSeparator('.');
        this.formato = new DecimalFormat (xorString("", 0xDD), dfs);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        g2.getFontMetrics();
        double ancho = pageFormat.getImageableWidth();
        int anchoMitad = (int) (ancho / 2.0);
        // Start of the second copy. With an imageable height of 720, altoMitad is 360 + 2 = 362,
        // so the lower copy begins two pixels below the midpoint.
        int altoMitad = (int)(pageFormat.getImageableHeight() / 2.0) + 2;
        g2.drawString(xorString("", 0xDD), 0, (int)pageFormat.getImageableWidth());
        dibujoLineasRecibo(g, pageFormat, 0);
        dibujoLineasRecibo(g, pageFormat, altoMitad);
        // Repeats the same string at each x from 1 up to the page width, along the altoMitad
        // height.
        for (int x = 0; x < pageFormat.getWidth(); x++) {
            g2.drawString(xorString("", 0xDD), 1+x, altoMitad);
        }
        return g2;
    }

    /**
     * Every position below is offset by y, so calling it with 0 and with altoMitad produces two
     * identical copies stacked vertically.
     */
    private void dibujoLineasRecibo(Graphics g, PageFormat pageFormat, int y) throws SQLException {
        Persona persona = this.persona;
        int altura = 15, dato = 353;
        Fecha f = new Fecha();
        // The contract is picked by the receipt date in datos index 0. It is dereferenced below
        // for the hire date and position, so the person must have a matching contract.
        Contrato contratoAux = persona.getContratoFechaIgualOMayor(f.cambioStringAfechaSinDia(datos.get(0)));
        // Vertical offset of the current concept row; grows by 15 for each row drawn.
        int IDEmp = 0;
        Font fuenteTituloEmp = new Font(xorString("", 0xDD), Font.BOLD, 14);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        Font fuenteTitulos = new Font(xorString("", 0xDD), Font.BOLD, 16);
        Font fuenteDatos = new Font(xorString("", 0xDD), Font.PLAIN, 10);
        Font fuenteDatos2 = new Font(xorString("", 0xDD), Font.BOLD, 12);
        int jPixelsTitulo = 20;
        int jPixelsDatos = 50;
        int jPixelsDatos2 = 40;
        int jPixelsConceptos = 120;
        g2.setFont(fuenteTitulos);
        g2.drawString(empresa.getNombre(), 10, jPixelsTitulo + y);
        g2.setFont(fuenteDatos);
        g2.drawString(xorString("", 0xDD)+ empresa.getRUT(), 200, jPixelsTitulo + y);
        Fecha fechaImpresion = new Fecha();
        fechaImpresion = fechaImpresion.cambioStringAfechaSinDia(datos.get(0));
        String fechaImpresionLetras = fechaImpresion.pasoAletras(fechaImpresion);
        g2.setFont(fuenteDatos2);
        g2.drawString(xorString("", 0xDD)+fechaImpresionLetras, 390, jPixelsTitulo + y);
        g2.setFont(fuenteDatos);
        g2.drawString(xorString("", 0xDD)+persona.getNombre() + xorString("", 0xDD) + persona.getApellido(), 10, jPixelsDatos2 + y);
        g2.drawString(persona.getTipoDoc() + xorString("", 0xDD) + persona.getDocumento(), 190, jPixelsDatos2 + y);
        g2.drawString(xorString("", 0xDD) + contratoAux.getFechaIngreso(), 300, jPixelsDatos2 + y);
        if (y == 0) {
            g2.drawString(xorString("", 0xDD), 450, jPixelsDatos2);
        }
        else {
            g2.drawString(xorString("", 0xDD), 450, jPixelsDatos2 + y);
        }
        // The print date comes from the application's data controller, not from datos.
        String s = Fabricar.getInstance().getControlDatos().getFechaImpresion().toString();
        g2.drawString(xorString("", 0xDD) + s, 450, jPixelsDatos2 + y + 20);
        g2.drawString(xorString("", 0xDD) + contratoAux.getCargo().getDescripcion(), 10, jPixelsDatos2 + y + 20);
        g2.drawString(xorString("", 0xDD) + empresa.getNroBPS(), 10, jPixelsDatos2 + y + 32);
        g2.drawString(xorString("", 0xDD) + empresa.getNroMTSS(), 10, jPixelsDatos2 + y + 44);
        g2.drawString(xorString("", 0xDD) + empresa.getNroBSE(), 190, jPixelsDatos2 + y + 44);
        g2.drawString(xorString("", 0xDD) + persona.getGrupo().toString(), 190, jPixelsDatos2 + y + 32);
        int z = 0;
        g2.setFont(fuenteDatos);
        // One row per concept, starting at 120 + y and moving down 15 pixels each time; the third
        // concept (z = 2) lands at 120 + 30 + y.
        while(conceptos.size()>z){
            // The concept's operation is looked up by id for every row in each copy. The two
            // operation values tested here put the amount at x 350. Any other value shifts code,
            // description and formula 15 pixels right and puts the amount at x 480.
            String operAux = CDatos.getInstance().getConcepto(conceptos.get(z).getIdConcepto()).getOperacion();
            if (operAux.equals(xorString("", 0xDD)) || operAux.equals(xorString("", 0xDD))) {
                g2.drawString(conceptos.get(z).getIdConcepto()+"", 10, jPixelsConceptos + IDEmp + y);
                g2.drawString(conceptos.get(z).getDescripcion(), 40, jPixelsConceptos + IDEmp + y);
                g2.drawString(conceptos.get(z).getFormula(), 190, jPixelsConceptos + IDEmp + y);
                g2.drawString(formato.format(conceptos.get(z).getMonto()), 350, jPixelsConceptos + IDEmp + y);
            } else {
                g2.drawString(conceptos.get(z).getIdConcepto()+"", 25, jPixelsConceptos + IDEmp + y);
                g2.drawString(conceptos.get(z).getDescripcion(), 55, jPixelsConceptos + IDEmp + y);
                g2.drawString(conceptos.get(z).getFormula(), 205, jPixelsConceptos + IDEmp + y);
                g2.drawString(formato.format(conceptos.get(z).getMonto()), 480, jPixelsConceptos + IDEmp + y);
            }
            IDEmp += 15;
            z++;
        }
        // z continues from the concept count, so these repeated strings start at x = 1 + number of
        // concepts and run to the page width. They sit at heights 28, 90, 110 and 300 within the
        // copy.
        while (z < pageFormat.getWidth()) {
            g2.drawString(xorString("", 0xDD), 1+z, 28+y);
            g2.drawString(xorString("", 0xDD), 1+z, 90+y);
            g2.drawString(xorString("", 0xDD), 1+z, 110+y);
            g2.drawString(xorString("", 0xDD), 1+z, 300+y);
            z++;
        }
        // Placed at the same x positions as the concept columns, two pixels above the 110 row.
        g2.drawString(xorString("", 0xDD), 40, 108+y);
        g2.drawString(xorString("", 0xDD), 190, 108+y);
        g2.drawString(xorString("", 0xDD), 350, 108+y);
        g2.drawString(xorString("", 0xDD), 480, 108+y);
        // Entries 1 to 3 of datos are drawn as given near the bottom of the copy.
        g2.drawString(datos.get(1), 350, 320+y);
        g2.drawString(datos.get(2), 480, 320+y);
        g2.drawString(datos.get(3), 480, 360+y);
        
        g2.setFont(fuenteTituloEmp);
        g2.drawString(xorString("", 0xDD), 350, 360+y);
        g2.setFont(fuenteDatos);
        g2.drawString(xorString("", 0xDD), 10, 350+y);    
        g2.drawString(xorString("", 0xDD), 10, altura*24+y);    
        g2.drawString(xorString("", 0xDD), 10, altura*24+10+y);
        g2.setFont(fuenteTitulos);
        g2.drawString(xorString("", 0xDD), 10, 390+y);
    }

    /**
     * Each call for page 0 redraws the whole page. A SQLException from the drawing is logged, and
     * the page is still reported as existing.
     */
    @Override
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        if (pageIndex != 0) {
            return NO_SUCH_PAGE;
        }
        // Value 15 is handed to getGraficoRecibo as imageSize.
        int imageSize = 9+6;
        try {
            getGraficoRecibo(g, pageFormat, pageIndex, imageSize);
        } catch (SQLException ex) {
            Logger.getLogger(ImpRecibo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return PAGE_EXISTS;
    }
    
    /**
     * XORs every character with key; applying it twice with the same key gives back the input.
     */
    private static String xorString(String input, int key) {
        
        char[] data = input.toCharArray();

        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }
}
