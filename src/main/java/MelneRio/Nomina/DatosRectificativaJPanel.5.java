package MelneRio.Nomina;

import Controladores.CDatos;
import Controladores.ControladorNominas;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Nomina.DatosNominaGuardar;

import Fabrica.Fabricar;
import java.io.File;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class DatosRectificativaJPanel extends JPanel {

    DefaultTableModel dt = new DefaultTableModel();
    private JTable tabla;
    private JTextField razonTxt;
    private JTextField direccionTxt;
    private JTextField telefonoTxt;
    private JTextField nroEmpresaTxt;
    private JTextField nroContribuyenteTxt;
    DecimalFormat formaNomina = Fabricar.getInstance().getFormatoNomina();
    String salto = System.getProperty(jkr4ae2("", 84));
    Double total = 0.0;

    private <T> void exportar(){
        int tipo = this.getTipoAportacion();
        String[] datosEmpresa;
        datosEmpresa = ControladorNominas.getInstance().llenoEmpresa();
        String dia = "";

        Fecha auxFecha;
        auxFecha = this.getFecha();
        int mes;
        mes = auxFecha.getMes();
        String stringMes = mes + "";
        if (mes < 10) {
            String prefijo = "";
            stringMes = jkr4ae2("", 84) + mes;
        }
        if (this.chequeoDatosEmpresa() && this.chequeoRemitente()) {
            //hora completa del sistema
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(jkr4ae2("", 84));
            LocalDateTime now = LocalDateTime.now();
            String ultima = formatter.format(now);

            int xx = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            String cabecera = jkr4ae2("", 84) + xx + jkr4ae2("", 84) + datosEmpresa[3] + jkr4ae2("", 84) + ultima + jkr4ae2("", 84);
            String x = formaNomina.format(total);
            x = CDatos.getInstance().replaceComaXPunto(x);
            String y = this.nroEmpresaTxt.getText();
            y = ControladorNominas.getInstance().rellenoconCeros(y, 15);
            String z = this.nroContribuyenteTxt.getText();
            z = ControladorNominas.getInstance().rellenoconCeros(z, 16);
            String cuerpo = jkr4ae2("", 84) + datosEmpresa[1] + jkr4ae2("", 84) + datosEmpresa[2] + jkr4ae2("", 84) + y + jkr4ae2("", 84) + z + jkr4ae2("", 84) + tipo + jkr4ae2("", 84) + this.razonTxt.getText() + jkr4ae2("", 84) + this.direccionTxt.getText() + jkr4ae2("", 84) + this.telefonoTxt.getText() + salto + jkr4ae2("", 84) + stringMes + auxFecha.getAnio() + jkr4ae2("", 84) + datosEmpresa[5] + jkr4ae2("", 84) + x + jkr4ae2("", 84) + salto + this.getDatosTablaEmpleados();

            try {
                ControladorNominas.getInstance().guardoNomina(cuerpo, cabecera);
                File f = new File(jkr4ae2("", 84));
                String ruta = f.getCanonicalPath();
                ruta = ruta + jkr4ae2("", 84);
                JOptionPane.showMessageDialog(this, jkr4ae2("", 84) + ruta);
            } catch (Exception e) {

                JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
            }

        } else {

            if (!this.chequeoDatosEmpresa()) {
                JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
            }
            if (!this.chequeoRemitente()) {
                JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
            }
        }
    }
private String getDatosTablaEmpleadosParaGuardar() {
        String datos = "";

        String dia = "";
        String mes = "";

        int cantidadEmpleados = tabla.getRowCount();

        int j = 0;
        Persona auxEmpleado = null;
        Contrato auxContrato = null;

        Fecha fechaSeleccion = this.getFecha();
        String xx="";
        Fecha aux=fechaSeleccion;
        // por cada empleado se agregan tres lineas: encabezado, cuerpo y cierre
        while (cantidadEmpleados > j) {

            DatosNominaGuardar d = new DatosNominaGuardar();
            String y="";
            
            //<editor-fold defaultstate="collapsed" desc="Cargo el codigoNominas en el Objeto guardar">
            String codigoNominas = (String) dt.getValueAt(j, 3);
            d.setNDoc(codigoNominas);
            //</editor-fold>

            auxEmpleado = Fabricar.getInstance().getEmpresa().getEmpleado(codigoNominas);
            auxContrato = auxEmpleado.getContratoFechaIgualOMayor(aux);

            //<editor-fold defaultstate="collapsed" desc="datos de la tabla - encabezado 1">
             
            String nombre = (String) dt.getValueAt(j, 1);
            String apellido = (String) dt.getValueAt(j, 2);
            int nacionalidadNro = auxEmpleado.getNacionalidadNro();
            String[] split = ((String) dt.getValueAt(j, 4)).split(jkr4ae2("", 84));
            String dia1 = split[0];
            String mes1 = split[1];

            //</editor-fold>
            int sueldoNominal = 0;
            try {
                sueldoNominal = (int) dt.getValueAt(j, 0); //sueldo nominal
            } catch (Exception e) {
                sueldoNominal = Integer.parseInt(((String) dt.getValueAt(j, 0)));
            }
            int sueldoBruto = 0;
            try {
                sueldoBruto = (int) dt.getValueAt(j, 5);
            } catch (Exception e) {
                sueldoBruto = Integer.parseInt(((String) dt.getValueAt(j, 5)));
            }

            double auxSueldos = 0;
            try {
                auxSueldos = (Double) dt.getValueAt(j, 8);
            } catch (Exception e) {
                auxSueldos = Double.parseDouble(((String) dt.getValueAt(j, 8)));
            }

            String sueldoTexto = Fabricar.getInstance().getFormatoNomina().format(auxSueldos);
            sueldoTexto = CDatos.getInstance().replaceComaXPunto(sueldoTexto);
            
            String fechaNacimiento = auxEmpleado.getFechaNac().getFormatoNomina();

            int sexoNro = auxEmpleado.getSexoNro();
            datos = datos+ jkr4ae2("", 84) + nombre+ jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + dia1 + jkr4ae2("", 84) + mes1 + jkr4ae2("", 84) +fechaNacimiento + jkr4ae2("", 84) + sexoNro + jkr4ae2("", 84) +  nacionalidadNro + salto;

            //cuerpo
            //<editor-fold defaultstate="collapsed" desc="cuerpo">
            String fechaIngreso = auxContrato.getFechaIngreso().getFormatoNomina();

            int diasTrabajados = 0;
            try {
                diasTrabajados = (int) dt.getValueAt(j, 11); //dias trabajados
            } catch (Exception e) {
                diasTrabajados = Integer.parseInt(((String) dt.getValueAt(j, 11)));
            }

            int horasNormales = 0;
            try {
                horasNormales = (int) dt.getValueAt(j, 12); //hroas normales
            } catch (Exception e) {
                horasNormales = Integer.parseInt(((String) dt.getValueAt(j, 12)));
            }

            int hrs_50 = 0;
            try {
                hrs_50 = (int) dt.getValueAt(j, 13); //hoars 50
            } catch (Exception e) {
                hrs_50 = Integer.parseInt(((String) dt.getValueAt(j, 13)));
            }

            int hrs_100 = 0;
            try {
                hrs_100 = (int) dt.getValueAt(j, 14);
            } catch (Exception e) {
                hrs_100 = Integer.parseInt(((String) dt.getValueAt(j, 14)));
            }

            int generales = 0;
            try {
                generales = (int) dt.getValueAt(j, 15); //generales
            } catch (Exception e) {
                generales = Integer.parseInt(((String) dt.getValueAt(j, 15)));
            }

            int especiales = 0;
            try {
                especiales = (int) dt.getValueAt(j, 6); //especiales
            } catch (Exception e) {
                especiales = Integer.parseInt(((String) dt.getValueAt(j, 6)));
            }

            int jubilacion = 0;
            try {
                jubilacion = (int) dt.getValueAt(j, 7); //jubilacion
            } catch (Exception e) {
                jubilacion = Integer.parseInt(((String) dt.getValueAt(j, 7)));
            }

            int vacaciones = 0;
            try {
                vacaciones = (int) dt.getValueAt(j, 9); //vacaciones
            } catch (Exception e) {
                vacaciones = Integer.parseInt(((String) dt.getValueAt(j, 9)));
            }

            String sueldoRepartido = "";
            try {
                sueldoRepartido = (String) dt.getValueAt(j, 16); //sueldo Repartido
                if (sueldoRepartido == null) {
                    sueldoRepartido = "";
                }
            } catch (Exception e) {
                sueldoRepartido = "";
            }

            String observaciones = "";
            try {
                observaciones = (String) dt.getValueAt(j, 17); //observaciones
                if (observaciones == null) {
                    observaciones = "";
                }
            } catch (Exception e) {

            }

            datos = datos+ jkr4ae2("", 84) + nombre + jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + sueldoNominal + jkr4ae2("", 84) + fechaIngreso + jkr4ae2("", 84) + diasTrabajados + jkr4ae2("", 84) + horasNormales + jkr4ae2("", 84) + hrs_50 + jkr4ae2("", 84) + hrs_100 + jkr4ae2("", 84) + generales + jkr4ae2("", 84) + especiales + jkr4ae2("", 84) + jubilacion + jkr4ae2("", 84) + vacaciones + jkr4ae2("", 84) + sueldoRepartido + jkr4ae2("", 84) + observaciones + salto;

            //</editor-fold>

            //cierre
            //<editor-fold defaultstate="collapsed" desc="cierre">
            datos = datos + jkr4ae2("", 84) + nombre + jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + sueldoNominal + jkr4ae2("", 84) + sueldoBruto + jkr4ae2("", 84) + sueldoTexto + jkr4ae2("", 84) + salto;
            //</editor-fold>
            j++;
        }
        String remitente = this.getRemitente();
        return datos + remitente;
    }

    private String getDatosTablaEmpleadosConstru() {
        String nomina = "";

        String dia = "";
        String mes = "";

        int cantidadEmpleados = tabla.getRowCount();

        int j = 0;
        Persona auxEmpleado = null;
        Contrato auxContrato = null;

        Fecha fechaSeleccion = this.getFecha();
        // por cada empleado se agregan tres lineas: encabezado, cuerpo y cierre
        while (cantidadEmpleados > j) {
            String codigoNominas = (String) dt.getValueAt(j, 3);
            auxEmpleado = Fabricar.getInstance().getEmpresa().getEmpleado(codigoNominas);
                auxContrato = auxEmpleado.getContratoFechaIgualOMayor(fechaSeleccion);
                //datos de la tabla - encabezado 1
                //<editor-fold defaultstate="collapsed" desc="codigoNominas,nombre,apellido,nacionalidad,mes,dia">
                String nombre = "";
                try {
                    nombre = (String) dt.getValueAt(j, 1);
                } catch (Exception e) {
                    nombre = ((int) dt.getValueAt(j, 1)) + "";
                }

                String apellido = "";
                try {
                    apellido = (String) dt.getValueAt(j, 2);
                } catch (Exception e) {
                    apellido = ((int) dt.getValueAt(j, 2)) + "";
                }

                int nacionalidadNro = 0;
                try {
                    nacionalidadNro = auxEmpleado.getNacionalidadNro();
                } catch (Exception e) {

                }

                String fechaTexto = (String) dt.getValueAt(j, 4);
                String dia1 = "", mes1 = "";
                try {
                    String[] split = fechaTexto.split(jkr4ae2("", 84));
                    dia1 = split[0];
                    mes1 = split[1];
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, jkr4ae2("", 84));
                    dia1 = "";
                }

                //</editor-fold>

                int sueldoNominal = (int) dt.getValueAt(j, 0); //sueldo nominal
                int sueldoBruto = 0;
                try {
                    sueldoBruto = (int) dt.getValueAt(j, 5);
                } catch (Exception e) {
                    sueldoBruto = Integer.parseInt(((String) dt.getValueAt(j, 5)));
                }
                double auxSueldos = 0;
                try {
                    auxSueldos = (Double) dt.getValueAt(j, 10);
                } catch (Exception e) {
                    auxSueldos = Double.parseDouble(((String) dt.getValueAt(j, 10)));
                }
                String sueldoTexto = Fabricar.getInstance().getFormatoNomina().format(auxSueldos);
                sueldoTexto = CDatos.getInstance().replaceComaXPunto(sueldoTexto);

                //<editor-fold defaultstate="collapsed" desc="codigoNominas,fechaNacimiento,sexo">
                String fechaNacimiento = auxEmpleado.getFechaNac().getFormatoNomina();

                int sexoNro = auxEmpleado.getSexoNro();
                //</editor-fold>
                nomina = nomina+ jkr4ae2("", 84) + nombre+ jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + dia1 + jkr4ae2("", 84) + mes1 + jkr4ae2("", 84) +fechaNacimiento + jkr4ae2("", 84) + sexoNro + jkr4ae2("", 84) +  nacionalidadNro + salto;

                //cuerpo
                //<editor-fold defaultstate="collapsed" desc="cuerpo">
                String fechaIngreso = auxContrato.getFechaIngreso().getFormatoNomina();

                //<editor-fold defaultstate="collapsed" desc="diaSemana,horasNormales,hrs_50,hrs_100,generales,especiales,jubilacion,vacaciones,sueldoRepartido,observaciones">
                int diasTrabajados = 0;
                try {
                    diasTrabajados = (int) dt.getValueAt(j, 14);
                } catch (Exception e) {
                    diasTrabajados = Integer.parseInt(((String) dt.getValueAt(j, 14)));
                }
                int horasNormales = 0;
                try {
                    horasNormales = (int) dt.getValueAt(j, 7); //hroas normales
                } catch (Exception e) {
                    horasNormales = Integer.parseInt(((String) dt.getValueAt(j, 7)));
                }

                int hrs_50 = 0;
                try {
                    hrs_50 = (int) dt.getValueAt(j, 15); //hoars 50
                } catch (Exception e) {
                    hrs_50 = Integer.parseInt(((String) dt.getValueAt(j, 15)));
                }

                int hrs_100 = 0;
                try {
                    hrs_100 = (int) dt.getValueAt(j, 15);
                } catch (Exception e) {
                    hrs_100 = Integer.parseInt(((String) dt.getValueAt(j, 15)));
                }

                int generales = 0;
                try {
                    generales = (int) dt.getValueAt(j, 16); //generales
                } catch (Exception e) {
                    generales = Integer.parseInt(((String) dt.getValueAt(j, 16)));
                }
                double salario = 0;
                try {
                    salario = (Double) dt.getValueAt(j, 8);
                } catch (Exception e) {
                    salario = Double.parseDouble(((String) dt.getValueAt(j, 8)));
                }
                int especiales = 0;
                try {
                    especiales = (int) dt.getValueAt(j, 7); //especiales
                } catch (Exception e) {
                    especiales = Integer.parseInt(((String) dt.getValueAt(j, 7)));
                }

                int jubilacion = 0;
                try {
                    jubilacion = (int) dt.getValueAt(j, 9); //jubilacion
                } catch (Exception e) {
                    jubilacion = Integer.parseInt(((String) dt.getValueAt(j, 9)));
                }

                String sueldoRepartido = "";
                try {
                    sueldoRepartido = (String) dt.getValueAt(j, 16); //sueldo Repartido
                    if (sueldoRepartido == null) {
                        sueldoRepartido = "";
                    }
                } catch (Exception e) {
                    sueldoRepartido = "";
                }

                String observaciones = "";

                try {
                    observaciones = (String) dt.getValueAt(j, 17); //observaciones
                    if (observaciones == null) {
                        observaciones = "";
                    }
                } catch (Exception e) {
                }
                //</editor-fold>

                nomina = nomina + jkr4ae2("", 84) + nombre + jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + sueldoNominal + jkr4ae2("", 84) + fechaIngreso + jkr4ae2("", 84) + diasTrabajados + jkr4ae2("", 84) + salario + jkr4ae2("", 84) + hrs_50 + jkr4ae2("", 84) + hrs_100 + jkr4ae2("", 84) + generales + jkr4ae2("", 84) + horasNormales + jkr4ae2("", 84) + especiales + jkr4ae2("", 84) + jubilacion + jkr4ae2("", 84) + sueldoRepartido + jkr4ae2("", 84) + observaciones + salto;

                //</editor-fold>

                //cierre
                //<editor-fold defaultstate="collapsed" desc="cierre">
                nomina = nomina + jkr4ae2("", 84) + nombre + jkr4ae2("", 84) + apellido + jkr4ae2("", 84) + codigoNominas + jkr4ae2("", 84) + sueldoNominal + jkr4ae2("", 84) + sueldoBruto + jkr4ae2("", 84) + sueldoTexto + jkr4ae2("", 84) + salto;
                //</editor-fold>
            j++;
        }

        String remitente = this.getRemitente();
        return nomina + remitente;
    }

}
