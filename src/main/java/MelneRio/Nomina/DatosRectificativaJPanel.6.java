package MelneRio.Nomina;

import Controladores.CDatos;

import Dominio.Aportacion;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Empresa;

import Fabrica.Fabricar;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class DatosRectificativaJPanel extends JPanel{
    private JComboBox ComboAportacion;
    DefaultTableModel dt = new DefaultTableModel();
    private JTextField remitenteTxt;
    private JTextField contactoTxt;
    private JTextField direccionRTxt;
    private JTextField telefonoRTxt;
    private JTextField mailTxt;
    private JTable tabla;
    
    String salto=System.getProperty(descifrar("", 84));
    
    //Busca los datos del empleado de la fila y los devuelve como un String**********************************
    private String getDatoEmpleadoConstru(int i,Fecha f){
        //empleado
        String codigoEmp="";
        
        codigoEmp= (String) dt.getValueAt(i, 3);
        
        
        Empresa empresa= Fabricar.getInstance().getEmpresa();
        Persona p=empresa.getEmpleado(codigoEmp);
        Contrato c=p.getContratoFechaIgualOMayor(f);
        
        String nombre=(String) dt.getValueAt(i, 1);
        
        String apellido=descifrar("", 84);
        try{
            apellido= (String) dt.getValueAt(i, 2);//column 2
        }catch(Exception e){
            int nroFila=i;
            JOptionPane.showMessageDialog(this, descifrar("", 84)+nroFila);
        }
        
        int Dni=0;
        
        try{
        Dni=p.getNacionalidadNro();
        }catch(Exception e){
        }
        String cuile=(String) dt.getValueAt(i, 4);
        String cuil1=""; String cuil2="";
        
        try{
            String[] split = cuile.split(descifrar("", 84));
            cuil1 = split[0];
            cuil2 = split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
            cuil1="";
        }
        int cantHoras= (int) dt.getValueAt(i, 0);        
        
        int cuotaSolidariaFija=0;
        try{
            cuotaSolidariaFija=(int)dt.getValueAt(i, 5);
        }catch(Exception e){
            cuotaSolidariaFija=Integer.parseInt((String)dt.getValueAt(i, 5));
        }
                
        double cuotaSolidaria=0;
        try{
            cuotaSolidaria= (double)dt.getValueAt(i,8);
        }catch(Exception e){
            cuotaSolidaria= Double.parseDouble((String)dt.getValueAt(i,8));
        }
        String value =Fabricar.getInstance().getFormatoNomina().format(cuotaSolidaria);
        String CC=CDatos.getInstance().replaceComaXPunto(value);
        String fechaNac=(String)p.getFechaNac().getFormatoNomina();
        int sexo=p.getSexoNro();
        String datoEmp="",nvaLinea=salto;
        datoEmp+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+
                cuil1+descifrar("", 84)+cuil2+descifrar("", 84)+fechaNac+descifrar("", 84)+
                sexo+descifrar("", 84)+Dni+salto;
        //contrato
        String cliente="";
        String fechaIngreso=c.getFechaIngreso().getFormatoNomina();
        int anios=0;
        try{anios=(int)dt.getValueAt(i, 11);
        }catch(Exception e){anios=Integer.parseInt((String)dt.getValueAt(i, 11));}
        int meses=0;
        try{meses= (int)dt.getValueAt(i, 12);}catch(Exception e){
            meses= Integer.parseInt((String)dt.getValueAt(i, 12));}
        int dias=0;
        try{dias= (int)dt.getValueAt(i, 13);}catch(Exception e){dias= Integer.parseInt((String)dt.getValueAt(i, 13));}
        int ART=0;
        try{ART= (int)dt.getValueAt(i, 14); 
                }catch(Exception e){
                    ART=Integer.parseInt((String)dt.getValueAt(i, 14));
                }
        int OO=0;
        try{OO= (int)dt.getValueAt(i, 15);}
        catch(Exception e){OO=Integer.parseInt((String)dt.getValueAt(i, 15));}
        double af=0; 
        try{af=(int)dt.getValueAt(i, 7);}
        catch(Exception e){af=Double.parseDouble(dt.getValueAt(i, 7).toString());}
        int categoria=0;
        try{categoria=(int)dt.getValueAt(i, 7);}
        catch(Exception e){categoria=Integer.parseInt(dt.getValueAt(i, 7).toString());}
        int mejoraRemunerativa=0;
        try{mejoraRemunerativa=(int)dt.getValueAt(i, 9);}
        catch(Exception e){mejoraRemunerativa=Integer.parseInt((String)dt.getValueAt(i, 9));}
        String obraSocial="";
        try{obraSocial=(String)dt.getValueAt(i, 16); if(obraSocial==null){obraSocial="";}}
        catch(Exception e){obraSocial="";
        }
        String sindicato="";
        try{sindicato=(String)dt.getValueAt(i, 17); if(sindicato==null){sindicato="";}
        }catch(Exception e){
        }
        cliente+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+
                descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+
                fechaIngreso+descifrar("", 84)+anios+descifrar("", 84)+meses+descifrar("", 84)+dias+descifrar("", 84)+
                ART+descifrar("", 84)+OO+descifrar("", 84)+af+descifrar("", 84)+categoria+
                descifrar("", 84)+mejoraRemunerativa+descifrar("", 84)+obraSocial+descifrar("", 84)+sindicato+nvaLinea;
        
        //horas
        String horas="";
        horas=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+ 
                        cuotaSolidariaFija+descifrar("", 84)+CC+descifrar("", 84)+nvaLinea;

        String linea=datoEmp+cliente+horas;
        i++;
        return linea;
    }
    
    
    //Como el anterior pero no para construcción*********************
    private String getDatoEmpleado(int cantidad,Fecha f){
        //empleado
        String codigoEmp="";
        
        codigoEmp= (String) dt.getValueAt(cantidad, 4);
        
        
        Empresa empresa= Fabricar.getInstance().getEmpresa();
        Persona p=empresa.getEmpleado(codigoEmp);
        Contrato c=p.getContratoFechaIgualOMayor(f);
        
        String nombre=(String) dt.getValueAt(cantidad, 2);
        String apellido= (String) dt.getValueAt(cantidad, 3);//column 3
              
        String nombreCompleto= (String) dt.getValueAt(cantidad, 0);
        
        try{
            String[] split = nombreCompleto.split(descifrar("", 84));
            nombreCompleto=split[0]+split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
        }
        
        int Dni=0;
        
        try{
        Dni=p.getNacionalidadNro();
        }catch(Exception e){
        }
        
        String cuile=(String) dt.getValueAt(cantidad, 5);
        String cuil1="";
        String cuil2="";
        try{
            String[] split = cuile.split(descifrar("", 84));
            cuil1 = split[0];
            cuil2 = split[1];
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
            cuil1="";
        }
        
        int cantHoras= (int) dt.getValueAt(cantidad, 1);        
        
        int cuotaSolidariaFija=0;
        try{
            cuotaSolidariaFija=(int)dt.getValueAt(cantidad, 6);
        }catch(Exception e){
            cuotaSolidariaFija=Integer.parseInt((String)dt.getValueAt(cantidad, 6));
        }
                
        double cuotaSolidaria=0;
        try{
            cuotaSolidaria= (double)dt.getValueAt(cantidad,9);
        }catch(Exception e){
            cuotaSolidaria= Double.parseDouble((String)dt.getValueAt(cantidad,9));
        }
        String value =Fabricar.getInstance().getFormatoNomina().format(cuotaSolidaria);
        String CC=CDatos.getInstance().replaceComaXPunto(value);
        String fechaNac=(String)p.getFechaNac().getFormatoNomina();
        int sexo=p.getSexoNro();
        String datoEmp="",nuevaLinea=salto;
        
        datoEmp+=descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+
                cuil1+descifrar("", 84)+cuil2+descifrar("", 84)+fechaNac+descifrar("", 84)+
                sexo+descifrar("", 84)+Dni+salto;
        
        //contrato
        String cliente="";
        String fechaIngreso=c.getFechaIngreso().getFormatoNomina();
        int anios=0;
        try{anios=(int)dt.getValueAt(cantidad, 12);
        }catch(Exception e){anios=Integer.parseInt((String)dt.getValueAt(cantidad, 12));}
        int meses=0;
        try{meses= (int)dt.getValueAt(cantidad, 13);}catch(Exception e){
            meses= Integer.parseInt((String)dt.getValueAt(cantidad, 13));}
        int dias=0;
        try{dias= (int)dt.getValueAt(cantidad, 14);}catch(Exception e){dias= Integer.parseInt((String)dt.getValueAt(cantidad, 14));}
        int ART=0;
        try{ART= (int)dt.getValueAt(cantidad, 15); 
                }catch(Exception e){
                    ART=Integer.parseInt((String)dt.getValueAt(cantidad, 15));
                }
        int OO=0;
        try{OO= (int)dt.getValueAt(cantidad, 16);}
        catch(Exception e){OO=Integer.parseInt((String)dt.getValueAt(cantidad, 16));}
        int af=0; 
        try{af=(int)dt.getValueAt(cantidad, 7);}
        catch(Exception e){af=Integer.parseInt((String)dt.getValueAt(cantidad, 7));}
        int categoria=0;
        try{categoria=(int)dt.getValueAt(cantidad, 8);}
        catch(Exception e){categoria=Integer.parseInt((String)dt.getValueAt(cantidad, 8));}
        int mejoraRemunerativa=0;
        try{mejoraRemunerativa=(int)dt.getValueAt(cantidad, 10);}
        catch(Exception e){mejoraRemunerativa=Integer.parseInt((String)dt.getValueAt(cantidad, 10));}
        String obraSocial="";
        try{obraSocial=(String)dt.getValueAt(cantidad, 17); if(obraSocial==null){obraSocial="";}}
        catch(Exception e){obraSocial="";
        }
        String sindicato="";
        try{sindicato=(String)dt.getValueAt(cantidad, 18); if(sindicato==null){sindicato="";}
        }catch(Exception e){
        }
        cliente+=descifrar("", 84)+nombreCompleto+descifrar("", 84)+nombre+descifrar("", 84)+apellido+
                descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+
                fechaIngreso+descifrar("", 84)+anios+descifrar("", 84)+meses+descifrar("", 84)+dias+descifrar("", 84)+
                ART+descifrar("", 84)+OO+descifrar("", 84)+af+descifrar("", 84)+categoria+
                descifrar("", 84)+mejoraRemunerativa+descifrar("", 84)+obraSocial+descifrar("", 84)+sindicato+nuevaLinea;
        
        //horas
        String horas="";
        horas=descifrar("", 84)+nombreCompleto+descifrar("", 84)+nombre+descifrar("", 84)+apellido+descifrar("", 84)+codigoEmp+descifrar("", 84)+cantHoras+descifrar("", 84)+ 
                        cuotaSolidariaFija+descifrar("", 84)+CC+descifrar("", 84)+nuevaLinea;

        String linea=datoEmp+cliente+horas;
        cantidad++;        
        return linea;
    }
    
    
    //Obtiene un String con los datos de los empleados y los devuelve**********************************************
    private String getDatosTablaEmpleados(){
        int i=0;
        String dato="";
        JTable tabl= tabla;
        int cantidad= tabl.getRowCount();
        Fecha fecha=getFecha();
        int aporte= ((Aportacion)ComboAportacion.getSelectedItem()).getID();
        
        // 4 identifica la aportación de construcción
        if(aporte==4){
            while(cantidad>i){
                dato+=this.getDatoEmpleadoConstru(i, fecha);//agrega los renglones del String para construcción
                i++;
            }
        }else{
            while(cantidad>i){
                dato+=this.getDatoEmpleado(i, fecha);//agrega los renglones del String de no construcción
                i++;
            }
        
        }
        
        String finalTexto=getRemitente();
        dato+=finalTexto;
        
        return dato;
    }
    
    private boolean chequeoRemitente(){
        if(!contactoTxt.getText().isEmpty() && !direccionRTxt.getText().isEmpty()
                           && !telefonoRTxt.getText().isEmpty() && !mailTxt.getText().isEmpty()){
            return true;
        }else{
            return false;
        }
    }
    
    
    private String getRemitente(){
        JTextField rem= remitenteTxt;
        String remitent= rem.getText();
        String cont= contactoTxt.getText();
        JTextField direc= direccionRTxt;
        String direcc= direc.getText();
        JTextField telef= telefonoRTxt;
        String telef1= telef.getText();
        JTextField ma = mailTxt;
        String mail = ma.getText();
        String finalTexto="";
        finalTexto+=descifrar("", 84)+remitent+descifrar("", 84)+direcc+descifrar("", 84)+telef1+descifrar("", 84)+cont+descifrar("", 84)+mail;
        
        return finalTexto;
        
    }
    
    
    //Borra la línea seleccionada************************************************************
    private void borrarLinea(){
        int fila=tabla.getSelectedRow();
        int filas = fila;
        if(filas==-1){
            JOptionPane.showMessageDialog(this, descifrar("", 84));
        }else{
            String nombre= (String) dt.getValueAt(fila, 4);
            int selec= JOptionPane.showConfirmDialog(this, descifrar("", 84)+nombre);

            if(selec==JOptionPane.OK_OPTION){
                dt.removeRow(fila);
            }
        }
        
    }
    
    
    //Borra las filas del modelo que contienen el valor*********************************
    public void borrarFilasCon(String valor, DefaultTableModel modelo){
        for (int i=0; i < modelo.getRowCount(); i++) {
            String fila="";
        for(int j=0; j < modelo.getColumnCount(); j++){
            try{
            fila=(String)modelo.getValueAt(i, j);
            if(fila.equals(valor)){
            modelo.removeRow(i);
            // la fila siguiente ocupa ahora la posición i
            i--;
            break;
            }
            }catch(Exception ex){}   
        }                 
        }
    }
    
    // Descifra una cadena aplicando XOR con la clave a cada carácter
    private static String descifrar(String texto, int clave){
        char[] caracteres = texto.toCharArray();
        for(int i=0; i < caracteres.length; i++){
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
    
}
