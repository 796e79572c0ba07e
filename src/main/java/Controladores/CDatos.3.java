package Controladores;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Cargo;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.Concepto_Aux;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.RegimenHorario;

import Fabrica.Fabricar;

import Manejadores.MDatos;

import Viaje.BaseAcces;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javafx.collections.FXCollections;

public class CDatos {

    public CDatos (){
        new DecimalFormatSymbols();
        formatoDolares=new DecimalFormat(jkr8f12("", 183));
        formatoNomina=new DecimalFormat(jkr8f12("", 183));
        formato=new DecimalFormat(jkr8f12("", 183));
        formatoSeparadorMiles=new DecimalFormat(jkr8f12("", 183));
         fechaImpresion=getFechaHoy();
    }
    public DecimalFormat getFormatoPesos(){
        return formatoSeparadorMiles;
    }
    public DecimalFormat getFormatoDolares(){
        return formatoDolares;
    }
    public DecimalFormat getFormatoSeparadosMiles(){
        return formato;
    }
    public String replaceComaXPunto(String string) {
    return string.replace(jkr8f12("", 183), jkr8f12("", 183));
    }
    public String replacePuntoXComa(String string) {
      return string.replace(jkr8f12("", 183),jkr8f12("", 183));
   }
    public DecimalFormat getFormatoNomina(){
        return formatoNomina;
    }
    public  List<Concepto> pasoConAuxAconcepto(List<Concepto_Aux> lista) {
        List<Concepto> resultado= FXCollections.observableArrayList();
        for(int i=0;lista.size()>i;i++){
            Concepto c=getCopiaConcepto(lista.get(i).getIdConcepto());
            c.setMontoAux(lista.get(i).getMonto());
            c.setCanditad(lista.get(i).getCantidad());
            c.setFormula(lista.get(i).getFormula());
            resultado.add(c);
        }
        return resultado;
    }
    public List<Concepto> borroConcepto( List<Concepto> lista,int idConcepto){
        for(int i=0;lista.size()>i;i++){
                if(lista.get(i).getId()==idConcepto){
                    lista.remove(i);
            }
        }
        return lista;
    }
    public void actualizoBeneficiario(Persona p,Beneficiario beneficiario){
        p.borroBeneficiario(beneficiario.getId());
        p.addBeneficiario(beneficiario);
    }
    public double getTotalHaberes() {
        return totalHaberes;
  }
    public void setTotalHaberes(double totalHaberes) {
            this.totalHaberes = totalHaberes;
     }
         private double getMontoFAyV(List lista, Contrato contrato) {
               double sueldoKK=0,sueldoKD=0;
                boolean encontre =false;
               for(int i=0;lista.size()>i && !encontre;i++){
                    if(((Concepto)lista.get(i)).getCodigo().equals(jkr8f12("", 183))){
                        sueldoKK=((Concepto)lista.get(i)).getMontoAux();
                        sueldoKD=sueldoKK-(sueldoKK*getTotalPorcDescuentos(contrato));
                        encontre=true;
                    }
                }
                return sueldoKD;
          }

         private double getTotalPorcDescuentos(Contrato contrato){
               double porcBPS=Fabricar.getInstance().getPorcentajeASNIDS(contrato);
               return (porcBPS+18.1)/100;
          }
        public double getAntiguedad(Fecha fechaIngreso){
            double antiguedadEnAnios=0;
           Fecha fechaHoy=getInstance().getFechaHoy();
            int anio=fechaIngreso.getAnio();
            int anioHoy=fechaHoy.getAnio();
            if(anioHoy>anio) {
                if(fechaHoy.getMes()>=fechaIngreso.getMes() && fechaHoy.getDia()>=fechaIngreso.getDia()) {
               antiguedadEnAnios=anioHoy-anio;
            }
        }
        return antiguedadEnAnios;
     }
        public double getDiasTrabajadosJornalero(Persona p,Fecha fecha) {
              double diasT=0;
              Fecha c=new Fecha(fecha.toString());
              for(int i=1;fecha.getMes()>=i;i++){
                    c.setMes(i);
                    diasT+=getDiasTrabajadosJornalero(p.getConceptosLiquidacion(c));
               }
              return diasT;
      }
       public double getDiasTrabajadosJornalero(List<Concepto> lista) {
           double contador=0;
        for(int i=0;lista.size()>i;i++){
                if(lista.get(i).getId()==7 ||lista.get(i).getId()==17){
                    if( lista.get(i).getId()==7){
                    contador+=(int)lista.get(i).getCantidad();
                    }
             }
        }
        return contador;
    }
        public Fecha getFechaElejida() {
        return fecha;
            }
        public void guardoFechaImpresion(Fecha fecha) {
        fechaImpresion=fecha;
            }
        public Fecha getFechaImpresion() {
        return fechaImpresion;
            }
         public void setFechaElejida(Fecha fechaElejida) {
        this.fecha = fechaElejida;
            }
        public int getDigitoVerificador(String cedula) {
        char[] ced=cedula.toCharArray();
        int[] multiplicadores= {2,9,8,7,6,3,4};
        int suma=0;
        for(int i=0;ced.length>i && ced.length<8;i++){//solo cédulas de hasta 7 dígitos
             char digito= ced[i];
             suma+=Integer.parseInt(digito+"")*multiplicadores[i];
           }
        return (10-(suma%10))%10;
        }
        public boolean esNumero(String string) {
              try {
                   String separado[]=string.split(jkr8f12("", 183));
                  if(separado.length==2){
                      Double.parseDouble(separado[0]);
                   }
                   else{
                         Double.parseDouble(string);
                   }
                return true;
                 } catch (NumberFormatException ex) {
                  return false;
               }
           }
         public boolean esEntero(String string) {
                 try {
                   Integer.parseInt(string);
                    return true;
                } catch (NumberFormatException ex) {
                return false;
           }
         }
        public boolean esMinuto(String string) {
                  boolean esMin=false;
                  try {
                    Integer.parseInt(string);
                    int min=Integer.parseInt(string);
                         if(min<60){
                          esMin=true;
                         }
                    return esMin;
                } catch (NumberFormatException ex) {
             return false;
         }
           }
        public java.util.Date getDateHOy() {
                Fecha hoy=getFechaHoy();
                Calendar fecha = new GregorianCalendar(hoy.getAnio(),hoy.getMes()-1,hoy.getDia());
                java.util.Date dateHoy = fecha.getTime();
                return dateHoy;
         }
        public LocalDate getLocalDateHOy() {
               Fecha hoy=getFechaHoy();
               return hoy.cambioALocalDate();
      }
      public static ArrayList<Integer> calcularAntiguedad(String fechaInicial, String fechaFinal) throws ParseException {
                   ArrayList datos = new ArrayList();
                   Fecha ini = new Fecha(fechaInicial);
                   LocalDate fechaInicio = LocalDate.of(ini.getAnio(), ini.getMes(), ini.getDia());
                   Fecha fin = new Fecha(fechaFinal);
                   LocalDate fechaFin = LocalDate.of(fin.getAnio(), fin.getMes(), fin.getDia());
                   Period periodo = Period.between(fechaInicio, fechaFin);
                   int anio = periodo.getYears();
                   int mes = periodo.getMonths();
                   int dias = periodo.getDays();
                   datos.add(anio);
                   datos.add(mes);
                   datos.add(dias);
                   return datos;
        }

        public int getUnidadesIPD(ArrayList<Integer> datosAntiguedad) {//unidades de IPD según años, meses y días de antigüedad
            int diasIPD=1;

            int anios=datosAntiguedad.get(0);
            int meses=datosAntiguedad.get(1);
            int dias=datosAntiguedad.get(2);

            if(anios>5){
                diasIPD=6;
            }
            if(anios==5 && (meses>0 || dias>0)){
                diasIPD=6;
            }
            if(anios==4 && (meses>0 || dias>0)){
                diasIPD=5;
            }
            if(anios==3 && (meses>0 || dias>0)){
                diasIPD=4;
            }
            if(anios==2 && (meses>0 || dias>0)){
                diasIPD=3;
            }
            if(anios==1 && (meses>0 || dias>0)){
                diasIPD=2;
            }
            if(meses==0 && dias==0){
                if(anios>6){
                    diasIPD=6;
                }
                if(anios<6){
                    diasIPD=anios;
                }
            }
            return diasIPD;
        }

        public int calculoDifDiasAntiguedad(Fecha fechaIni, Fecha fechaFin) {
            int dias=0;
            int difDias = fechaFin.getDia() - fechaIni.getDia();

            if(difDias>0){
                dias=fechaFin.getDia()-fechaIni.getDia();
            }
            return dias;
        }
        public int calculoAntiguedad(Fecha inicio,Fecha fin) {
            String fechaInicial =inicio.toString();
            int antigueadad;
        try {
            Calendar FechaInicial = new GregorianCalendar();
            Calendar FechaFinal = new GregorianCalendar();
            SimpleDateFormat formato = new SimpleDateFormat(jkr8f12("", 183));
            Date fechaInicioC = formato.parse(fechaInicial);
            Date   fechaFinalC = formato.parse(fin.toString());
            FechaInicial.setTime(fechaInicioC);
            FechaFinal.setTime(fechaFinalC);
            int ajuste=0;
            if  (FechaFinal.get(Calendar.MONTH) <= FechaInicial.get(Calendar.MONTH)) {
                 if (FechaFinal.get(Calendar.MONTH) == FechaInicial.get(Calendar.MONTH)) {
                     if (FechaFinal.get(Calendar.DAY_OF_MONTH) < FechaInicial.get(Calendar.DAY_OF_MONTH))
                         ajuste = -1;
                         } else {
                         ajuste = -1;
                           }
                        }
                 antigueadad = (FechaFinal.get(Calendar.YEAR) - FechaInicial.get(Calendar.YEAR) + ajuste);
                return antigueadad;
                    } catch (Exception er) {
                 return -1;
            }
         }
        public static int calcularEdad(String fechaNac){
                int edad=0;
          try {
                 int ajuste=0;
               Calendar FechaInicial = new GregorianCalendar();
               Calendar FechaFinal = new GregorianCalendar();
               SimpleDateFormat formato = new SimpleDateFormat(jkr8f12("", 183));
               Date fechaNaci = formato.parse(fechaNac);
               Date hoy = new Date();
                FechaInicial.setTime(fechaNaci);
                FechaFinal.setTime(hoy);
                if  (FechaFinal.get(Calendar.MONTH) <= FechaInicial.get(Calendar.MONTH))
                {
                    if (FechaFinal.get(Calendar.MONTH) == FechaInicial.get(Calendar.MONTH)) 
                    {
                        if (FechaFinal.get(Calendar.DAY_OF_MONTH) < FechaInicial.get(Calendar.DAY_OF_MONTH))
                            ajuste = -1;
                    }
                    else
                    {
                        ajuste = -1;
                    }
                }
                edad= (FechaFinal.get(Calendar.YEAR) - FechaInicial.get(Calendar.YEAR) + ajuste);   
                return edad;
              } catch (Exception er) {
             return -1;
         }
        }
    public List<Cargo> getCargos() {
           return MDatos.getInstance().getCargos();
    }        
    
    public void agregoRegimenHorario(RegimenHorario rh) throws SQLException {
            MDatos.getInstance().agregoRegimenHorario(rh);
            BaseAcces.getInstance().agregoRegimenHorario(rh);
        }
        public void modificoRegimenHorario(RegimenHorario rh) throws SQLException, SQLException {
            MDatos.getInstance().modificoRegimenHorario(rh);
            BaseAcces.getInstance().modificoRegimenHorario(rh); 
        }
    public double getMontoAguinaldo(Fecha fechaLiq, int id) throws SQLException{
        boolean encontre=false;
        List<LiquidacionMensual> liq=BaseAcces.getInstance().getLiquidacionMensualLicencia(fechaLiq, id);
        double aux=0; 
        for(int i=0;liq.size()>i && !encontre;i++){
            if(liq.get(i).getFecha().esIgualMesAnio(fechaLiq)){
                encontre=true;
                aux=liq.get(i).getHaber();
            }

          }
return aux;
    }
    private Fecha fecha;
    private double totalHaberes=0;
    private Fecha fechaImpresion;
    private DecimalFormat formato = new DecimalFormat();
    private DecimalFormat formatoNomina;
    private DecimalFormat formatoDolares;
    private DecimalFormat formatoSeparadorMiles;
}
