package Controladores;
import Dominio.Banco;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoValorLicencia;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.FormaPago;
import Dominio.TipoCobraX;
import Dominio.TipoDocumento;
import Dominio.TipoRemuneracion;

import Fabrica.Fabricar;

import Manejadores.MDatos;
import java.util.ArrayList;
import java.util.List;

public class CDatos
{
    
    private static CDatos instance=null;
    private Fecha fecha;
    
    
    public TipoDocumento getTipoDocumento(int idbuscado)
    {
        TipoDocumento resp=null;
        boolean finbuscar=false;
        int i=0;
        List<TipoDocumento> l=getTipoDocumentos();
       
        while(finbuscar==false)
        {
            if(l.size()<=i) break;
            if(l.get(i).getId()==idbuscado)
            {
                finbuscar=true;
                resp=l.get(i);
            }
            i++;
        }
        return resp;
    }
    
    /**
     * Si la fecha esta en diciembre la pasa a enero del anio siguiente,
     * p.ej. 02/12/2010 devuelve 02/01/2011; en otro mes devuelve una copia.
     * Modifica la fecha recibida.
     * @param f Fecha a incrementar 
     * @return copia de la fecha resultante
     */
    public Fecha sumoMes(Fecha f)
    {
        Fecha r=null;
        
        if(f.getMes()+1==13)
        {
            
            f.setMes(1);
            f.setAnio(f.getAnio()+1);
            
        }
        r=new Fecha(f.getDia(),f.getMes(),f.getAnio());
        
        return r;
    }
    
    public Fecha restoMes(Fecha f)
    {
        Fecha r=null;
        
        if(f.getMes()-1==0)
        {
            f.setMes(12);
            f.setAnio(f.getAnio()-1);
            
        }
        r=new Fecha(f.getDia(),f.getMes(),f.getAnio());
        
        return r;
    }  
    
    /*Busca el valor de un concepto de un contrato durante una licencia*/
    public DatoValorLicencia getValorConceptoEnlicencia(Contrato c,Concepto con,double baseMesAnterior,double concanterior)
    {
        DatoValorLicencia dt=null;
        /*Recibe el contrato al cual se le busca el concepto que lo va a recibir en una licencia
        * y busca el valor correspondiente (base)*/ 
        
        Concepto concepto=con;
        /*buscar el valor para un contrato y un concepto*/
        
        TipoRemuneracion tiporem=c.getTipoRemuneracion();
        TipoCobraX tipcox=c.getTipoCobro();
        
        if(tipcox.getId()==8 && concepto.getId()==1)
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),1,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()),0,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()/30));
        }
        if(tipcox.getId()==4 && concepto.getCodigo().equals(jkr8f12("", 183)))
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),1,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()),0,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()));
        }
        
        if(concepto.getId()==2 || concepto.getCodigo().equals(jkr8f12("", 183)) || 
           concepto.getCodigo().equals(jkr8f12("", 183)) || concepto.getCodigo().equals(jkr8f12("", 183)) ||
           concepto.getCodigo().equals(jkr8f12("", 183)) )
        {
            double diasxmes=c.getTipoRemuneracion().getDiasXmes();
            double horasxdia=c.getHorasXdia();
            double sueldo=c.getSueldo();
            double basehextra=0.0;
            if(c.getTipoCobro().getCodigo().equals(jkr8f12("", 183)))
                basehextra=sueldo;
            
            if(c.getTipoCobro().getCodigo().equals(jkr8f12("", 183)))
                basehextra=sueldo*horasxdia/60.0;
            
            if(c.getTipoCobro().getCodigo().equals(jkr8f12("", 183)))
                basehextra=sueldo/30.0;
            
            double val=0.0;
          
            double valorHora=(basehextra/horasxdia*60.0)*2.0;
            double porcentAportaExedente=0.0;
            if(baseMesAnterior > 0 )
            {
                val=concepto.getCantidad()*valorHora;
                porcentAportaExedente=Fabricar.getInstance().rendodeoDos(val/baseMesAnterior);
            }
            
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),concepto.getCantidad(),
            Fabricar.getInstance().rendodeoDos(valorHora),//...se guardarn con una precision de dos cifras
            Fabricar.getInstance().rendodeoDos(concepto.getCantidad() * valorHora),//...IIIIdem
            porcentAportaExedente);
     
        }
        if(concepto.getCodigo().equals(jkr8f12("", 183)) || concepto.getId()==12)
        {
            double ticket=c.getTicket();
            int tipo=c.getTipoTicket();
            double montoDiarioTicket=0.0;
            double montoAplicar=0.0;
            TipoRemuneracion tir=c.getTipoRemuneracion();
            double sueldo=c.getSueldo();
            
        
             if(tir.getId()==2){/*TipoRemuneracion horario*/
                sueldo=sueldo*25;
             }
            if(tipo==1)/*%*/
            {
                montoDiarioTicket=(sueldo * (ticket/100))/30;
            }
             if(tipo==0)
            {
                montoDiarioTicket=ticket/30.0;
            }
             
             montoAplicar=Fabricar.getInstance().rendodeoDos(montoDiarioTicket);
             
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),ticket/100,
            Fabricar.getInstance().rendodeoDos(concanterior),//...se guardarn con una precision de dos cifras
            0,
            montoAplicar);
            
        }
        if (concepto.getCodigo().equals(jkr8f12("", 183)))
        {
            calculoAntiguedad(c.getFechaIngreso(),fecha);
        }
        if (concepto.getCodigo().equals(jkr8f12("", 183)))
        {
            /* Obtener antiguedad*/
            int antig=calculoAntiguedad(c.getFechaIngreso(),fecha);
            /*Obtener Indice por antiguedad*/
            
            double c1=0;
            c1=0.03;
            
            if(antig < 4)
            {
                c1=0.0;
            }
            if(antig == 4)
            {
                c1=0.04;
            }
             if(antig == 5)
            {
                c1=0.05;
            }
             if(antig == 6)
            {
                c1=0.06;
            }
            if(antig == 7)
            {
                c1=0.07;
            }
            if(antig == 8)
            {
                c1=0.08;
            }
            if(antig == 9)
            {
                c1=0.09;
            }
            if(antig >= 10)
            {
                c1=0.10;
            }
            if(Fabricar.getInstance().getEmpresa().getTipoAportacion().getID()==48)
            {
                c1=0.0;
                if(antig == 1)
                {
                    c1=0.005;
                }
                if(antig == 2)
                {
                    c1=0.010;
                }
                if(antig == 3)
                {
                    c1=0.015;
                }
                if(antig == 4)
                {
                    c1=0.020;
                }

                 if(antig == 5)
                {
                    c1=0.025;
                }
                 if(antig == 6)
                {
                    c1=0.030;
                }
                if(antig == 7)
                {
                    c1=0.035;
                }
                if(antig == 8)
                {
                    c1=0.040;
                }
                if(antig == 9)
                {
                    c1=0.045;
                }
                if(antig >= 10)
                {
                    c1=0.050;
                }
        
            }
           
        }
     
        if(concepto.getCodigo().equals(jkr8f12("", 183)))
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),0,
            0,
            Fabricar.getInstance().rendodeoDos(concepto.getMontoAux()),
            Fabricar.getInstance().rendodeoDos(concepto.getMontoAux()/baseMesAnterior));
    
        }
        
        return dt;
    }
    
    private double getJornadasEfeTrabajadas(Contrato c,Persona p)
    {
      double resp=0.0;
      
      double djgoso=c.getRegimenHorario().getDisXsem() * 4;//Dias de jornada 4 semanas
      
      return resp;
    }
    
 
    private String getMenorCien(int numero)
    {
        String menorQuinientos="";
        
        if(numero <10)
            menorQuinientos=getLetrasUnidades(numero);
        
        if(numero >=10)
        {
            if(numero <= 20) menorQuinientos=getLetras10A20(numero);
        }
        if(numero > 20)
        {
            if(numero <100)
            {
                int resto=numero%10;
                int division=numero/10;
                String letrasDecenas=getLetrasDecenas(division);
                String letrasunidades="";
                letrasunidades=getLetrasUnidades(resto);
                menorQuinientos=letrasDecenas+ jkr8f12("", 183) + letrasunidades;
            }
        }
        
        return menorQuinientos;
    }

    public ArrayList<Banco> getBancosMD()
    {
        return MDatos.getInstance().getBancos();
    }

    public Banco getBanco(int id)
    {
        ArrayList<Banco> bancos=MDatos.getInstance().getBancos();
        Banco resp=new Banco();
        boolean encontrado=false;
        for(int i=0;bancos.size()>i && encontrado==false;i++)
        {
            if(bancos.get(i).getId()==id)
            {
                encontrado=true;
                resp=bancos.get(i);
            }
        }
        if(resp==null)
            resp=bancos.get(0);
        return resp;
    }

    public FormaPago getFormaPago(int id)
    {
        ArrayList<FormaPago> formasPago=MDatos.getInstance().getFormasPago();
        FormaPago resp=new FormaPago();
        boolean encontrado=false;
        for(int i=0;formasPago.size()>i && encontrado==false;i++)
        {
            if(formasPago.get(i).getId()==id)
            {
                encontrado=true;
                resp=formasPago.get(i);
            }
        }
        if(resp==null)
            resp=formasPago.get(0);
        return resp;
    }

    public ArrayList<FormaPago> getFormasPagoMD()
    {
        return MDatos.getInstance().getFormasPago();
    }

    /*FUNCION PARA CONVERITR ENTEROS EN LETRAS*/
    public String getNumeroALetras(int numero)
    {
        String numeroRestante="";
        String letrasNumero="";
        

        
        letrasNumero=getMenorCien(numero);
        
        if(numero == 100)
            letrasNumero=jkr8f12("", 183);
        
        if(numero >100 &&  numero <  1000)
        {
            letrasNumero=getMenorMil(numero);
            
        }
        
        if(numero >=1000)
        {
            
            numeroRestante=getMenorMil(numero%1000);
            letrasNumero= getMenorCien(numero/1000) + jkr8f12("", 183)+numeroRestante;
        }
        
        return letrasNumero;
    }
    
    private String getMenorMil(int numero)
    {
        String resp="";
        String letrasmil="";
        
        if(numero>100 && numero < 1000)
        {
            String centenas=getLetrasCentenas(numero/100);
            letrasmil=centenas+getMenorCien(numero%100);
        }
        if(numero <100) letrasmil=getMenorCien(numero%100);
        resp=letrasmil;
        return resp;
    }
   
    /*GetLetras Unidades*/
    public String getLetrasUnidades(int numero)
    {
        String resp="";
        
        if(numero==0) resp=jkr8f12("", 183);
        if(numero==1) resp=jkr8f12("", 183);
        if(numero==2) resp=jkr8f12("", 183);
        if(numero==3) resp=jkr8f12("", 183);
        if(numero==4) resp=jkr8f12("", 183);
        if(numero==5) resp=jkr8f12("", 183);
        if(numero==6) resp=jkr8f12("", 183);
        if(numero==7) resp=jkr8f12("", 183);
        if(numero==8) resp=jkr8f12("", 183);
        if(numero==9) resp=jkr8f12("", 183);
        
        return resp;
    }
    
    public String getLetras10A20(int numero)
    {
        String resp="";
        if(numero==10) resp=jkr8f12("", 183);
        if(numero==11) resp=jkr8f12("", 183);
        if(numero==12) resp=jkr8f12("", 183);
        if(numero==13) resp=jkr8f12("", 183);
        if(numero==14) resp=jkr8f12("", 183);
        if(numero==15) resp=jkr8f12("", 183);
        if(numero==16) resp=jkr8f12("", 183);
        if(numero==17) resp=jkr8f12("", 183);
        if(numero==18) resp=jkr8f12("", 183);
        if(numero==19) resp=jkr8f12("", 183);
        if(numero==20) resp=jkr8f12("", 183);
        return resp;
    }

    public String getLetrasDecenas(int numero)
    {
        String resp="";
        if(numero==0) resp="";
        if(numero==1) resp="";
        if(numero==2) resp=jkr8f12("", 183);
        if(numero==3) resp=jkr8f12("", 183);
        if(numero==4) resp=jkr8f12("", 183);
        if(numero==5) resp=jkr8f12("", 183);
        if(numero==6) resp=jkr8f12("", 183);
        if(numero==7) resp=jkr8f12("", 183);
        if(numero==8) resp=jkr8f12("", 183);
        if(numero==9) resp=jkr8f12("", 183);
        return resp;
    }
/*Centenas*/
public String getLetrasCentenas(int numero)
    {
        String resp="";
        if(numero==0) resp="";
        if(numero==1) resp=jkr8f12("", 183);
        if(numero==2) resp=jkr8f12("", 183);
        if(numero==3) resp=jkr8f12("", 183);
        if(numero==4) resp=jkr8f12("", 183);
        if(numero==5) resp=jkr8f12("", 183);
        if(numero==6) resp=jkr8f12("", 183);
        if(numero==7) resp=jkr8f12("", 183);
        if(numero==8) resp=jkr8f12("", 183);
        if(numero==9) resp=jkr8f12("", 183);
        return resp;
    }
    
  public double getRedondeo(double redondeo)
  {
      double resp=0.0;
      double decimalvalor=0.0;
        
      decimalvalor=redondeo - (int)redondeo;
        
      if(decimalvalor > 0.50)
        resp=1-decimalvalor;
        else
       resp=-decimalvalor;
      return resp;      
  }
}
