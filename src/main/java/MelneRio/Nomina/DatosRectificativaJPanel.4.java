package MelneRio.Nomina;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Aportacion;
import Dominio.Contribuyente;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.CajaAportacion;
import Dominio.Nomina.DatosNominaGuardar;
import Dominio.Nomina.FormaRealizacionObra;

import Fabrica.Fabricar;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Datos del Aportante: empleados de la declaración rectificativa
 * y sus aportes.
 */
public class DatosRectificativaJPanel extends JPanel {
    
    DefaultTableModel dt = new DefaultTableModel();
    DecimalFormat formaNomina = Fabricar.getInstance().getFormatoNomina();
    String salto = System.getProperty(jkr4ae2("", 84));

    private JLabel Total;
    private JComboBox ComboContribuyentes;
    private JComboBox ComboAportacion;
    private JComboBox comboActPrincipal;
    private JComboBox ComboCajaAportacion;
    private JComboBox comboRealizacionObra;
    private JTextField denomiContribContraTxt;
    private JTextField direccionTxt;
    private JTextField fechaTxt;
    private JTextField nroContribuyenteContraTxt;
    private JTextField nroContribuyenteTxt;
    private JTextField nroEmpresaContraTxt;
    private JTextField nroEmpresaTxt;
    private JTextField razonTxt;
    private JTable tabla;
    private JTextField telefonoTxt;

    private List<Persona> empleados;
    Double total = 0.0;
    
    private ArrayList<DatosNominaGuardar> listaGuardar;
    /*
    * set encabezados de la tabla de empleados
    */
    public void encabezadoEmpleadosConstru() {
           limpiarTabla();
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));

           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));
           dt.addColumn(jkr4ae2("", 84));

           FormatoTablaSueldo formato = Fabricar.getInstance().getFormatoTablaSueldo();
           tabla.setDefaultRenderer(Object.class, formato);
           tabla.setDefaultRenderer(Double.class, formato );
           tabla.setDefaultRenderer(String.class, formato );
           tabla.setDefaultRenderer(Integer.class, formato );

           formato.packColumns(tabla, 17);
}
    public void llenoTablaEmpleadosConstru() {

        empleados = Fabricar.getInstance().getEmpresa().getEmpleados();
        encabezadoEmpleadosConstru();

        for (int i = 0; i < empleados.size(); i++) {
        cargoLineaConstru(empleados.get(i));
        }
    }

    private void calculoTotal() {
        double sumatoria = 0.0;
        total = 0.0;

        int i = 0;
        int max = tabla.getRowCount();
        
        int tipoAporte = ((Aportacion)ComboAportacion.getSelectedItem()).getID();
        int posicionColumnaSumar = 9;    
        if (tipoAporte == 4){
           posicionColumnaSumar = 11;
        }
        
        while (max > i) {            
            try{                
                sumatoria = Double.parseDouble(dt.getValueAt(i, posicionColumnaSumar).toString());
            }catch(NumberFormatException n){
                  sumatoria =0;
                JOptionPane.showMessageDialog(this,jkr4ae2("", 84)+ dt.getValueAt(i, posicionColumnaSumar).toString());
                dt.setValueAt(jkr4ae2("", 84), i, posicionColumnaSumar );
            }
            i++;
            total = total + sumatoria;
        }//fin while
        
       DecimalFormat format = Fabricar.getInstance().getFormatoSeparadorMiles();
       String tot = format.format(total);

        Total.setText(tot);

    }
    
    private void tablaPropertyChange(PropertyChangeEvent evt) {
        if (tabla.getSelectedRow() > -1) {
            if (tabla.getSelectedColumn() == 9) {
                calculoTotal();
            }else if (tabla.getSelectedColumn() == 11){
                calculoTotal();
            }

                int tipoAporte = 0;
           try {
               tipoAporte = ((Aportacion)ComboAportacion.getSelectedItem()).getID();

                   if (tabla.getSelectedColumn() == 8){

                       if(tipoAporte != 4){
                           int dias;
                           int filaActiva = tabla.getSelectedRow();
                           dias = Integer.parseInt(dt.getValueAt(filaActiva, 7).toString());
    
                           if(dias >=8 || dias <0){
                               JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
                               dt.setValueAt(jkr4ae2("", 84), filaActiva, 8 );
                           }
                       }
                 }

           } catch (Exception e) {
           }
        }
    }
    private void tablaKeyReleased(KeyEvent evt) {                                          
        if (tabla.getSelectedRow() > -1) {
            if (tabla.getSelectedColumn() == 10){
                calculoTotal();
            }else if (tabla.getSelectedColumn() == 9) {
                calculoTotal();
            }
            
            if (tabla.getSelectedColumn() == 0) {
                String cadena = tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn()).toString();
                if (!Fabricar.getInstance().validoFechaMesCargo(cadena)) {
                    JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
                }
            }
        }
        // tecla F9
        if (evt.getKeyCode() == 120) {
            JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
        }
    }
    private void comboRealizacionObraItemStateChanged(ItemEvent evt) {
        if(((FormaRealizacionObra)comboRealizacionObra.getSelectedItem()).getId() == 1){
            //deshabilitar contratista
            comboActPrincipal.setSelectedIndex(comboActPrincipal.getItemCount() -1 );
            comboActPrincipal.setEnabled(false);
            nroEmpresaContraTxt.setEnabled(false);
            nroContribuyenteContraTxt.setEnabled(false);
            denomiContribContraTxt.setEnabled(false);
        }else {
            comboActPrincipal.setEnabled(true);
            nroEmpresaContraTxt.setEnabled(true);
            nroContribuyenteContraTxt.setEnabled(true);
            denomiContribContraTxt.setEnabled(true);
        }

    }
    private void comboRealizacionObraFocusGained(FocusEvent evt) {
    }
    private void comboRealizacionObraFocusLost(FocusEvent evt) {
    }
    private void comboRealizacionObraMouseClicked(MouseEvent evt) {
    }
    private void llenoCajaAportacionTabla(int caja){
       for (int i=0; dt.getRowCount()>i; i++){
            dt.setValueAt(caja, i, 12); //caja aporta
       }
    }

    private void ComboCajaAportacionItemStateChanged(ItemEvent evt) {
                                                           // caja
        int cod = ((CajaAportacion)ComboCajaAportacion.getSelectedItem()).getCod();
        llenoCajaAportacionTabla(cod); 
    }                                                          

    private void ComboCajaAportacionFocusGained(FocusEvent evt) {                                            
    }                                           

    private void ComboCajaAportacionFocusLost(FocusEvent evt) {                                              
    }                                             

    private void ComboCajaAportacionMouseClicked(MouseEvent evt) {                                              
    }                                             

    private void comboActPrincipalItemStateChanged(ItemEvent evt) {
        
    }                                                  

    private void comboActPrincipalFocusGained(FocusEvent evt) {                                            
        
    }
    private void comboActPrincipalFocusLost(FocusEvent evt) {                                              
        
    }                                             

    private void comboActPrincipalMouseClicked(MouseEvent evt) {                                              
        
    }                                             
    private void ComboAportacionContraItemStateChanged(ItemEvent evt) {
    }

    private void ComboAportacionContraFocusGained(FocusEvent evt) {
        
    }

    private void ComboAportacionContraMouseClicked(MouseEvent evt) {
        
    }

    private void ComboAportacionContraMousePressed(MouseEvent evt) {
       
    }

    private void ComboAportacionContraActionPerformed(ActionEvent evt) {

    }

    private void ComboAportacionContraKeyReleased(KeyEvent evt) {

    }
    private void botonAltaContratistaActionPerformed(ActionEvent evt) {
        
    } 
    private void jButton3ActionPerformed(ActionEvent evt) {
        borrarLinea();

    }
    private void jButton7ActionPerformed(ActionEvent evt) {
        exportar();

    }
    
    private boolean chequeoDatosEmpresa(){
        int tipoAporte = getTipoAportacion();
        if (!nroEmpresaTxt.getText().isEmpty() && 
                !nroContribuyenteTxt.getText().isEmpty() && tipoAporte != 0) {
            if(!razonTxt.getText().isEmpty() &&
                    !direccionTxt.getText().isEmpty() &&
                    !telefonoTxt.getText().isEmpty()){
                return true;
            }else return false;
        }else return false;

    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        //GUARDAR DECLARACION
        guardar();
    }
   private <T> void guardar(){
        String mesTxt = "";

        listaGuardar = new ArrayList();

        int tipoAportacion = getTipoAportacion();
        int tipoContribu = getTipoContribuyente();
        String[] empresa = ControladorNominas.getInstance().llenoEmpresa();

        Fecha fechaCarga = getFecha();
        int mes = fechaCarga.getMes();
        mesTxt = mes + "";
        if(mes<10) 
           mesTxt= jkr4ae2("", 84) + mes;

        if(chequeoDatosEmpresa() &&
                            chequeoRemitente()) {
            
                // crear aca un objeto de nomina
                   DatosNominaGuardar objDeuGuardar = new DatosNominaGuardar();
                
                // periodo AAAAMM
                String periodo = fechaCarga.getAnio() + mesTxt;
                
                //datos generales clave
                
                Empresa defEmpresa = Fabricar.getInstance().getEmpresa();
                objDeuGuardar.setCargo(fechaCarga.getFechaNominaNac());
                objDeuGuardar.setNomEmpresa(defEmpresa.getNombre());
                objDeuGuardar.setDirec(direccionTxt.getText());
                objDeuGuardar.setTel(telefonoTxt.getText());
                objDeuGuardar.setTipoContrib(tipoContribu);
                objDeuGuardar.setTipoAportacion(tipoAportacion+"");
                
                int operac = defEmpresa.getTipoAportacion().getID();
                String controle = jkr4ae2("", 84) + operac + jkr4ae2("", 84) + 
                        empresa[3] + jkr4ae2("", 84) + 
                        periodo + jkr4ae2("", 84);
                
                String total2 = CDatos.getInstance().replaceComaXPunto(formaNomina.format(total));
                String numEmpresa = ControladorNominas.getInstance().rellenoconCeros(nroEmpresaTxt.getText(),15);
                String numContrib = ControladorNominas.getInstance().rellenoconCeros(nroContribuyenteTxt.getText(), 16);
                
                objDeuGuardar.setNCont(numContrib);
                objDeuGuardar.setNEmp(numEmpresa);

                objDeuGuardar.setTel(telefonoTxt.getText());
                objDeuGuardar.setDirec(direccionTxt.getText());

                objDeuGuardar.setTotalAPAgar(total);
               
                listaGuardar.add(objDeuGuardar);

                String encabezado = jkr4ae2("", 84) + empresa[1] + jkr4ae2("", 84) + 
			 empresa[2] + jkr4ae2("", 84) + numEmpresa + jkr4ae2("", 84)
                                 + numContrib + jkr4ae2("", 84) 
                                +tipoAportacion +  jkr4ae2("", 84)+ 
                                razonTxt.getText() + jkr4ae2("", 84) + 
                                direccionTxt.getText() + jkr4ae2("", 84) + telefonoTxt.getText()
                + salto + jkr4ae2("", 84) + mesTxt+ fechaCarga.getAnio() + jkr4ae2("", 84)
                + empresa[5] + jkr4ae2("", 84) + total2 + jkr4ae2("", 84)  + salto;

                encabezado = encabezado + getDatosTablaEmpleadosParaGuardar() ;

          try {
                    ControladorNominas.getInstance().guardoNominaBD(listaGuardar, 2);
                } catch (SQLException e1) {
                    JOptionPane.showMessageDialog(this, jkr4ae2("", 84)+ e1.getMessage());
                }

        }else{
            if (!chequeoDatosEmpresa()) JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
            if (!chequeoRemitente()) JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
        }
        

    }
    private void jButton9ActionPerformed(ActionEvent evt) {
        try {
            /*the header format and footer format*/
           MessageFormat header = new MessageFormat(jkr4ae2("", 84));
           MessageFormat footer = new MessageFormat(jkr4ae2("", 84));                               
                tabla.print(JTable.PrintMode.FIT_WIDTH, header, footer);
       } catch (PrinterException ex) {
           Logger.getLogger(DatosRectificativa.class.getName()).log(Level.SEVERE, null, ex);
           JOptionPane.showMessageDialog(this, jkr4ae2("", 84) + ex.getMessage());
       }
    }
      private void agregarLinea() {
         new elijoEmpleadoRectificativaJD(this, true).setVisible(true);
        }
    
    private void jButton5ActionPerformed(ActionEvent evt) {
        agregarLinea();
    }
   
    private void ContratistasComboItemStateChanged(ItemEvent evt) {

    }
    /*
        Cargo en fechaTxt el mes y año actuales
     */
    private void cargoFechaInicio() {
         String fecha; String mes;String anio;
         Fecha fechaActual = (CDatos.getInstance()).getFechaHoy();
         mes = fechaActual.getMes()+"";
         if(fechaActual.getMes()<10) mes= jkr4ae2("", 84) + fechaActual.getMes(); 
         anio = fechaActual.getAnio()+"";
         
         fechaTxt.setText(mes +jkr4ae2("", 84)+ anio);
    }
    private int getTipoAportacion(){
        return  ((Aportacion)ComboAportacion.getSelectedItem()).getID();
    }

    private int getTipoContribuyente() {
        int contribuTipo = 0;
        Contribuyente tipoC = (Contribuyente)ComboContribuyentes.getSelectedItem();
        contribuTipo = tipoC.getIdContri();
        return contribuTipo;
    }  
    private String fechaMesAnio(){
        String periodo = "";
        String mes = "";
        Fecha fechaCarga = getFecha();
        int mess = fechaCarga.getMes();
        mes = mess + "";
        if(mess<10) 
           mes= jkr4ae2("", 84) + mess;
        periodo = mes + fechaCarga.getAnio();
        
        return periodo;
    }
}
