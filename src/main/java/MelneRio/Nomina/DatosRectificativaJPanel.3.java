package MelneRio.Nomina;

import Controladores.CDatos;
import Controladores.ControladorNominas;

import Dominio.Aportacion;
import Dominio.Baja;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.FormatoBotones.FormatoTablaSueldo;
import Dominio.Nomina.Remitente;

import Fabrica.Fabricar;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class DatosRectificativaJPanel extends javax.swing.JPanel {

    DefaultTableModel dt = new DefaultTableModel();
    private List<Persona> empleados;
    
    private JComboBox ComboAportacion;
    private JComboBox ComboContribuyentes;
    private JTextField fechaTxt;
    private JTextField remitenteTxt;
    private JPanel panelConstru;
    private JTextField mailTxt;
    private JComboBox ComboCajaAportacion;
    private JComboBox ContratistasCombo;
    private JTextField direccionRTxt;
    private JTextField telefonoRTxt;
    private JButton botonAltaContratista;
    private JLabel CAlabel;
    private JTable tabla;
    private JTextField contactoTxt;

    private void cargotipoContribuyentes() {
        ComboContribuyentes.removeAllItems();
        ArrayList tipo_Contribuyente = ((Aportacion)ComboAportacion.getSelectedItem()).getTipoContribuyentes();
        for (int x=0; tipo_Contribuyente.size() > x; x++) {
            ComboContribuyentes.addItem(tipo_Contribuyente.get(x));
        }
    }

    private void ComboAportacionItemStateChanged(ItemEvent evt) {
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        cargotipoContribuyentes();
        if (Id_Aportacion == 4){
            panelConstru.setVisible(true);
            ContratistasCombo.setVisible(true);
            botonAltaContratista.setVisible(true);                    
            ComboCajaAportacion.setVisible(true);
            CAlabel.setVisible(true);
            calculoTotal();
        }else{
            ContratistasCombo.setVisible(false);
            botonAltaContratista.setVisible(false);                    
            ComboCajaAportacion.setVisible(false);
            CAlabel.setVisible(false);                        
            panelConstru.setVisible(false);
            calculoTotal();
        }
    }

    private void ComboAportacionFocusGained(FocusEvent evt) {
    }

    private void ComboAportacionMouseClicked(MouseEvent evt) {
    }

    private void ComboAportacionMousePressed(MouseEvent evt) {
    }

    private void ComboAportacionActionPerformed(ActionEvent evt) {
    }

    private void ComboAportacionKeyReleased(KeyEvent evt) {
    }

    private void guardoRemitente(){
        String rr=remitenteTxt.getText(),ctact=contactoTxt.getText(),dirR=direccionRTxt.getText(),tel=telefonoRTxt.getText(),mail=mailTxt.getText();
        if(chequeoRemitente()){
            try{
            Remitente remite=new Remitente(rr,dirR,tel,ctact,mail);
            Fabricar.getInstance().guardarRemitente(remite);
            JOptionPane.showMessageDialog(this,jkr4ae2("", 84));
            }catch (SQLException ex){
            JOptionPane.showMessageDialog(this,ex.getMessage());
        
        }
        }    else{
            JOptionPane.showMessageDialog(this,jkr4ae2("", 84));
            
               }
    }
        
    
    private void jButton2ActionPerformed(ActionEvent evt) {
        guardoRemitente();
    }

    private void fechaTxtActionPerformed(ActionEvent evt) {
    }

    private void ComboContribuyentesItemStateChanged(ItemEvent evt) {
    }

    private void ComboContribuyentesFocusGained(FocusEvent evt) {
    }

    private void ComboContribuyentesFocusLost(FocusEvent evt) {
    }

    private void ComboContribuyentesMouseClicked(MouseEvent evt) {
    }

    private void botonAtrasActionPerformed(ActionEvent evt) {

        String []vecF=this.fechaTxt.getText().trim().split(jkr4ae2("", 84));
        int mm=Integer.parseInt(vecF[0]);
        int yy=Integer.parseInt(vecF[1]);
        mm--;
        if (mm==0){
            mm=12;
            yy--;
        }
        String mes=mm+"";
        if (mm<10)
            mes=jkr4ae2("", 84)+mm;

        String fechaNueva=mes+jkr4ae2("", 84)+yy;
        this.fechaTxt.setText(fechaNueva);
        cargoEmpleados();
        calculoTotal();
    }

    private void botonAdelanteActionPerformed(ActionEvent evt) {
        int mesAct,anoAct, mesNuevo, anoNuevo;
        Fecha fechaHoy=CDatos.getInstance().getFechaHoy();
        mesAct= fechaHoy.getMes();
        anoAct= fechaHoy.getAnio();
        
        String []vecF=this.fechaTxt.getText().trim().split(jkr4ae2("", 84));
        mesNuevo=Integer.parseInt(vecF[0]);
        anoNuevo=Integer.parseInt(vecF[1]);
        mesNuevo++;
        if (mesAct <= mesNuevo || anoAct <= anoNuevo){
   
            if (mesNuevo==13){
                mesNuevo=1;
                anoNuevo++;
            }
        }
        String mes=mesNuevo+"";
        if (mesNuevo<10)
            mes=jkr4ae2("", 84)+mesNuevo;

        String fechaNueva=mes+jkr4ae2("", 84)+anoNuevo;
        this.fechaTxt.setText(fechaNueva);
        cargoEmpleados();
        calculoTotal();
    }

    public void limpiarTabla(){
        tabla.setModel(dt);
        dt.setColumnCount(0);
        dt.setRowCount(0);
    }
    
    private void cargoEmpleados() {
        limpiarTabla();
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        if (Id_Aportacion == 4){
            llenoTablaEmpleadosConstru();            
        }
        if (Id_Aportacion != 4){
            llenoTablaEmpleados();            
      }
        
        calculoTotal();
    }

    public void llenoTablaEmpleados() {
        empleados= Fabricar.getInstance().getEmpresa().getEmpleados();
        encabezadoEmpleados();

        for (int i = 0; i < empleados.size(); i++) {
            Persona p = (Persona)empleados.get(i);
            cargoLinea(p);
        }
    }

    public void cargoLinea(Persona p) {
        int diasTrabajados=0;
        int contrib=1;
        int Id_Aportacion=((Aportacion)ComboAportacion.getSelectedItem()).getID();
        if (Id_Aportacion == 4){
            cargoLineaConstru(p);
        }else 
            try{
                    String []vec= ControladorNominas.getInstance().llenoPersona(p,getFecha());

                  double remuBase= ControladorNominas.getInstance().getRemuneracion(p, getFecha(), diasTrabajados);
                  if (vec.length > 0){
                      String credencial=vec[1];
                      String categoria=vec[2];
                      String cargo=vec[3];
                      String codCargo=vec[4]+jkr4ae2("", 84)+vec[6];
                      Contrato c=p.getContratoFechaIgualOMayor(getFecha());

                      int hsemana=0;
                      Fecha fechaModif= getFecha();
                      boolean corresponde=true;

                      if (c != null){

                          Baja ba=null;
                          try{
                              ba=c.getBaja();

                              if (ba.getFecha().esIgualMesAnio(getFecha()))
                              {
                                  String codbaja=ba.getCausal().getId_CausalEgr()+"";
                                  String DiaBaja=ba.getFecha().getDia()+"";

                              }
                              }catch(Exception ex){}

                              if (ba != null && ba.getFecha() != null){
                                  if (!c.isVigente() && fechaModif.esIgualMesAnio(ba.getFecha())){
                                      corresponde=true;}
                                   if (!c.isVigente() && !fechaModif.esIgualMesAnio(ba.getFecha())){
                                      corresponde=false;}
                              }

                            if (corresponde){
                                try{
                                    hsemana = ((int)c.getRegimenHorario().getHoraXSem());
                                }catch (Exception ex){JOptionPane.showMessageDialog(this,jkr4ae2("", 84));
                                }
                            int id_vinfun=0;
                            try{
                                id_vinfun= c.getVinfun().getId();
                            }catch (Exception ex){JOptionPane.showMessageDialog(this,jkr4ae2("", 84));}
                            int id_exonaporte=0;
                            try{
                                id_exonaporte= c.getExonAporte().getId();
                            }catch (Exception ex){}
                            int id_erpecial=0;
                            try{
                                id_erpecial= c.getComEspecial().getId();
                            }catch (Exception ex){}
                            String fechaing=c.getFechaIngreso().getFormatoNomina();
                            int seguroSalud= c.getSegSalud().getId();
                            int tipoRetrib= c.getTipoRemuneracion().getId();

                            int sinDato=0;
                            if (diasTrabajados== 0)
                                contrib= 1;

                            dt.addRow(new Object[]{fechaTxt.getText(), 1, credencial,
                            categoria,   cargo, codCargo, contrib, 30, sinDato, remuBase, seguroSalud,fechaing,tipoRetrib,hsemana,id_vinfun,id_exonaporte,id_erpecial});
                            }
                        }

                }
                }catch (HeadlessException e1){}

    }

    public void encabezadoEmpleados() {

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

            FormatoTablaSueldo formato=Fabricar.getInstance().getFormatoTablaSueldo();
            tabla.setDefaultRenderer(Object.class, formato);
            tabla.setDefaultRenderer(Double.class,formato);
            tabla.setDefaultRenderer(String.class, formato);
            tabla.setDefaultRenderer(Integer.class, formato);
            formato.packColumns(tabla,8+10);

        }

    private Fecha getFecha(){
        String strFech= jkr4ae2("", 84)+fechaTxt.getText();
        return new Fecha(strFech);
    }
    public void cargoLineaConstru(Persona p){
        int dias=0;
        int contrib=1;
        try{

            String []vec= ControladorNominas.getInstance().llenoPersona(p,getFecha());
            double remuBase= ControladorNominas.getInstance().getRemuneracion(p, getFecha(), dias);
            double[] HorasTrabConstru=Fabricar.getInstance().getHorasTrabajadas(p.getId(), getFecha());

            double diasTrabajados= Fabricar.getInstance().getDiasTrabajados(getFecha(), p.getId());
            double hstrabConstru=0;
            try{
                hstrabConstru=HorasTrabConstru[0];
            }catch (Exception ex){}

                String credencial=vec[1];
                String categoria=vec[2];
                String cargo=vec[3];
                String codCargo=vec[4]+jkr4ae2("", 84)+vec[6];

                Contrato c=p.getContratoFechaIgualOMayor(getFecha());
                int id_vinfun=0, id_exonaporte=0, id_erpecial=0;
                double horas=0;
                if (c != null){

                    try{
                        horas = ((double)c.getDiasAlMes()*(double)c.getHorasXdia());
                    }catch (Exception ex){JOptionPane.showMessageDialog(this,jkr4ae2("", 84));
                    }
                    try{
                        id_vinfun= c.getVinfun().getId();
                    }catch (Exception ex){JOptionPane.showMessageDialog(this,jkr4ae2("", 84));}
                    try{
                        id_exonaporte= c.getExonAporte().getId();
                    }catch (Exception ex){}
                    try{
                        id_erpecial= c.getComEspecial().getId();
                    }catch (Exception ex){}

                    String fechaing=c.getFechaIngreso().getFormatoNomina();
                    int seguroSalud= c.getSegSalud().getId();
                    int tipoRetrib= c.getTipoRemuneracion().getId();
                    int idCargo=0;
                    double diaBase=0;
                    try{
                        idCargo= c.getCargo().getID();
                        diaBase=c.getSueldo();
                    }catch (Exception ex){}
                    if (dias== 0)
                        contrib= 1;
                    int id_obra = Fabricar.getInstance().getEmpresa().getLocalidad().getId();
                    
                    dt.addRow(new Object[]{1, credencial, categoria,
                    cargo, codCargo, contrib, idCargo, diasTrabajados, diaBase, 0, remuBase, seguroSalud, id_obra,
                    fechaing,tipoRetrib,id_vinfun,id_exonaporte,id_erpecial});


            }

        }catch (Exception ex){}
    }

}
