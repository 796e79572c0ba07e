package Controladores;
import Dominio.Contrato;
import Dominio.DataMontoConstru;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatosIRPF;
import Dominio.Datos.DatosIRPF2017;
import Dominio.Datos.DatosIRPF2023;
import Dominio.Datos.Fecha;
import Dominio.Datos.Irpf;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;
import Dominio.Datos.Valor;
import Dominio.TipoCobraX;

import Fabrica.Fabricar;

import Viaje.BaseAcces;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CDatos {
    private double totalHaberes = 0;

    private DecimalFormat formato = new DecimalFormat();


    // Computes the amount of one payroll concept and updates the running total of earnings.
    public double getMonto(List<Concepto> lConceptos, Concepto concepto, Persona empleado, Fecha fecha, Contrato contrato, double Cotizacion, boolean pagarPorHoras, boolean contruccion) throws SQLException {

        double r = 0.0, monto_aux = 0;
        
        int MONEDA=contrato.getMoneda().getId();
        String codigo = concepto.getCodigo();

        String formula = "",textoVacio="";
        
        
        if (codigo.equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double partidaAlimentacion = this.getValor(fecha).getPartidaAlimentacion();
            monto_aux = partidaAlimentacion * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+partidaAlimentacion);
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double desgasteHerram = this.getValor(fecha).getDesgasteHerram();
            monto_aux = desgasteHerram * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+ desgasteHerram);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double desgasteRopa = this.getValor(fecha).getDesgasteRopa();
            monto_aux = desgasteRopa * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(desgasteRopa + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double gastosTransJorn = this.getValor(fecha).getGastosTransJorn();
            monto_aux = gastosTransJorn * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(gastosTransJorn + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }
        
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            
            double sueldoContrato = contrato.getSueldo();
            r = sueldoContrato * concepto.getCantidad();
             if(MONEDA==2){
             r = sueldoContrato*Cotizacion * concepto.getCantidad();
             }
            
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            
            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+ contrato.getSueldo()+jkr8f12(textoVacio, 183));
         if(MONEDA==2){
         concepto.setFormula(contrato.getSueldo()+jkr8f12(textoVacio,183)+Cotizacion);
         
         }
            
            concepto.setMontoAux(r);
            concepto.setMonto_aux(r);
            
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double montoPorJornal = 710.0;
            double jornalesTrabajados = 0;
            jornalesTrabajados = this.getDiasTrabajadosJornalero(lConceptos);
            concepto.setCantidad(jornalesTrabajados);

            r = jornalesTrabajados * montoPorJornal;

            concepto.setFormula(formato.format(710L)+jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(montoPorJornal);
        }







        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double montoPorJornal = 0.0;
            double jornalesTrabajados = 0;
            jornalesTrabajados = this.getDiasTrabajadosJornalero(lConceptos);
            concepto.setCantidad(jornalesTrabajados);

            if (fecha.esMayorIgualMesAnio(new Fecha(1, 1, 2022))) {
                montoPorJornal =140.42;
            } else {
                montoPorJornal =140.42;
            }
            monto_aux = montoPorJornal;
            r = montoPorJornal * jornalesTrabajados;

            concepto.setFormula(this.formato.format(montoPorJornal)+jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(monto_aux);


        }





        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))
                || concepto.getCodigo().equals(jkr8f12(textoVacio, 183))
                || concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion ;
                         
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            try {
                if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183)) && pagarPorHoras) {
                    cantidad_aux = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha)[0];

                }
            } catch (Exception e) {
                cantidad_aux = concepto.getCantidad();
            }
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[0];

            }

            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin;
            r = el_precio_a_multiplicar * cantidad_aux;
        

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) +jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(el_precio_a_multiplicar);





        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
                if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion ;
                         
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin / 2;

            r = el_precio_a_multiplicar * cantidad_aux;
            
            concepto.setMonto_aux(el_precio_a_multiplicar);
            
            try {
                if(contruccion){
                    Valor val = CDatos.getInstance().getValor(fecha.getAnio());
                    double horasEquiPartes = val.getMedioOficial();
                    double desgasteRopa = val.getDesgasteRopa();

                    double[] hsTrabajadas = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
                    double valorHEDelE = Fabricar.getInstance().getValorHora(empleado, fecha);

                    DataMontoConstru misDatos = Fabricar.getInstance().getMontoConceptosConstru(valorHEDelE, hsTrabajadas[0], desgasteRopa, horasEquiPartes);
                    r=misDatos.getMediaHoras();
                    concepto.setMonto_aux(r);
                    concepto.setCanditad(misDatos.getJornales());

                     el_precio_a_multiplicar = misDatos.getValorMediaHora();
                }
               
            } catch (Exception e) {
            }

            

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            
            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
            

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin*-1;
            if(cantidad_aux==0){
            	cantidad_aux=1;
            }

            r = el_precio_a_multiplicar * cantidad_aux;

   

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(r);
           
           
            concepto.setUnitario(el_precio_a_multiplicar);
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))
                || concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin*1.5;

            r = el_precio_a_multiplicar * cantidad_aux;


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183) + concepto.getCantidad());
            concepto.setMonto_aux(el_precio_a_multiplicar);
           
            concepto.setUnitario(el_precio_a_multiplicar);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            concepto.setFormula(jkr8f12(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getId() == 26) {
            r = (this.totalHaberes - this.getMontoIRPF_FRL_ADISS(lConceptos)) * 0.005809;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(jkr8f12(textoVacio, 183)+ this.totalHaberes);
            concepto.setMonto_aux(r);
        }

        //FOCER
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

       

            double porcentaje = contrato.getFocer();
            r = ((double) this.totalHaberes * porcentaje / 100);

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(porcentaje + jkr8f12(textoVacio, 183)+ this.formato.format(this.totalHaberes));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            double montoFEAyV = 0.0;



            montoFEAyV = this.getLiquidoParaCalculoFondos(lConceptos) - this.getMontoIRPF_FRL_ADISS(lConceptos);



            r = (montoFEAyV * 0.5809) / 100;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(jkr8f12(textoVacio, 183)+ Fabricar.getInstance().getFormatoSeparadorMiles().format(montoFEAyV));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            double montoFEAyV = 0.0;

			
                montoFEAyV = this.getLiquidoParaCalculoFondos(lConceptos) - this.getMontoIRPF_FRL_ADISS(lConceptos);
            
            r = (montoFEAyV * 0.025) / 100;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(jkr8f12(textoVacio, 183)+ Fabricar.getInstance().getFormatoSeparadorMiles().format(montoFEAyV));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = (this.totalHaberes * 0.39) / 100;
         


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(jkr8f12(textoVacio, 183)+ this.totalHaberes);
            concepto.setMonto_aux(r);



            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
            if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion;
                            
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras && horas_partes[1] > 0) {
                cantidad_aux = horas_partes[1];
            }
            if (cantidad_aux == 0) {
                cantidad_aux = 1;
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 2;
            r = el_precio_a_multiplicar * cantidad_aux;
         

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183)+cantidad_aux);
            concepto.setMonto_aux(el_precio_a_multiplicar);
        
            concepto.setUnitario(el_precio_a_multiplicar);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[2];
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 0.23;
            r = el_precio_a_multiplicar * cantidad_aux;
        

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183) + cantidad_aux);
            concepto.setMontoAux(el_precio_a_multiplicar);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[2];
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 0.2;
            r = el_precio_a_multiplicar * cantidad_aux;
          

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183)+cantidad_aux);
            concepto.setMontoAux(el_precio_a_multiplicar);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

           double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[3];
            }
            concepto.setCantidad(cantidad_aux);


            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 2.4;
            r = el_precio_a_multiplicar * cantidad_aux;
         
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + jkr8f12(textoVacio, 183) + cantidad_aux);
            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double cantidad = concepto.getCantidad();
            double precio = concepto.getMonto_aux() / cantidad;
            r = concepto.getMonto_aux();
            concepto.setFormula(this.formato.format(precio) + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);


        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double cantidad = concepto.getCantidad();
            double precio = (double) concepto.getMonto_aux() / cantidad;
            r = concepto.getMontoAux();
            concepto.setFormula(formato.format(precio) + jkr8f12(textoVacio, 183)+ concepto.getCantidad());
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setMonto_aux(r);



            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int porcentaje = contrato.getTicket();
            double cantidad = concepto.getCantidad();
            int remunerativo = contrato.getTipoTicket();
            if(remunerativo==1){
                 
            	if(porcentaje>20){
            		porcentaje=20;
            	}
                r = porcentaje * this.totalHaberes * cantidad;
                
                concepto.setFormula(formato.format(porcentaje) + jkr8f12(textoVacio, 183) + formato.format(this.totalHaberes));
           }
            if(remunerativo==0){
                r = porcentaje;
                concepto.setFormula(jkr8f12(textoVacio, 183));
            }
            concepto.setMonto_aux(r);
        }

        //Calculo del adicional con ticket
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int porcentaje = contrato.getTicket();
            double cantidad = concepto.getCantidad();
            porcentaje = porcentaje - 20;
            r = porcentaje * this.totalHaberes * cantidad / 100;
            concepto.setFormula(formato.format(porcentaje) + jkr8f12(textoVacio, 183) + formato.format(this.totalHaberes));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        //Antiguedad
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double sueldoContrato = contrato.getSueldo();
           
            double cotizacionDolar=0;
           				
                            List<Concepto> conceptos = empleado.getLiquidacion(fecha).getConceptos();
                            boolean encontrado = false;
                            if (contrato.getTipocobro().getCodigo().equals(jkr8f12(textoVacio, 183))) {
                            for (int x = 0; conceptos.size() > x && !encontrado; x++) {
                                if (conceptos.get(x).getCodigo().equals(jkr8f12(textoVacio, 183))) {
                                    encontrado = true;
                                    sueldoContrato = (sueldoContrato * conceptos.get(x).getCantidad());
                                   
                                }

                            }
                            }
           
            int anios = calculoAntiguedad(contrato.getFechaIngreso(), fecha);
            String textoFormul = jkr8f12(textoVacio, 183);
            double porcentaje = 0.03;

            if (anios == 4) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.04;
            }

            if (anios == 5) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.05;
            }
            if (anios == 6) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.06;
            }


            if (anios == 7) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.07;
            }

            if (anios == 8) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.08;
            }

            if (anios == 9) {
                textoFormul = jkr8f12(textoVacio, 183);
                porcentaje = 0.09;
            }


            if (anios >= 10) {
            	 textoFormul = jkr8f12(textoVacio, 183);
            	 
                porcentaje = 0.10;
            }

            if (Fabricar.getInstance().getEmpresa().getTipoAportacion().getID() == 48) {

                if (anios < 1) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0;
                }

                if (anios == 1) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.005;
                }

                if (anios == 2) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.01;
                }

                if (anios == 3) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.015;
                }

                if (anios == 4) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.02;
                }

                if (anios == 5) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.025;
                }
                
                if (anios == 6) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.03;
                }
                
                if (anios == 7) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.035;
                }

                if (anios == 8) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.04;
                }
 
                if (anios == 9) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.045;
                }

                if (anios >= 10) {
                	textoFormul = jkr8f12(textoVacio, 183);
                    porcentaje = 0.05;
                }
            }
          
            concepto.setFormula(textoFormul + sueldoContrato);
            r = (double) sueldoContrato * porcentaje;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            int jornada = contrato.getTipoRemuneracion().getDiasXmes();
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(jkr8f12(textoVacio, 183))) {
                r = (double) contrato.getSueldo() / 30 * cantidad;
                concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+formato.format((double) contrato.getSueldo() / 30));

            } else {
                r = (double) contrato.getSueldo() * cantidad;
                concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+formato.format((double) contrato.getSueldo()));
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double minimo = this.getInstance().getValor(fecha).getAlimYVivienda22()/25;
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(jkr8f12(textoVacio, 183))) {
                r = minimo * 25;
                concepto.setFormula(minimo + jkr8f12(textoVacio, 183));

            } else {
                r = minimo * cantidad;
                concepto.setFormula(minimo + jkr8f12(textoVacio, 183) + cantidad);
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))
                || concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
         
            r = this.getMontoFAyV(lConceptos, contrato);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
            concepto.setMonto_aux(r);

        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            double minimo = this.getInstance().getValor(fecha).getAlimYVivienda22()/25;
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(jkr8f12(textoVacio, 183))) {
                r = minimo * 25;
                concepto.setFormula(minimo + jkr8f12(textoVacio, 183));

            } else {
                r = minimo * cantidad;
                concepto.setFormula(minimo + jkr8f12(textoVacio, 183) + cantidad);
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
         
           
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;
            TipoCobraX tipoCobro = contrato.getTipoCobro();
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

         


            r = precio_horas * concepto.getCantidad();
            
            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183) + formato.format(precio_horas));
            
           

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            int jornada = 0;
            
            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
         
           
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
          

            double precio_horas = 0;
            TipoCobraX tipoCobro = contrato.getTipoCobro();
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

         
           

            r = (precio_horas * concepto.getCantidad())*-1;
      
            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183) + formato.format(precio_horas));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula(jkr8f12(textoVacio, 183));
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            r = 1111;

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
           concepto.setFormula("");
       
           concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMonto_aux();
            concepto.setFormula(jkr8f12(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
           
            concepto.setCanditad(1);

            int tipoBP = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            if (tipoBP == 48) {
                concepto.setFormula(jkr8f12(textoVacio, 183));
                r = (double) 0.25 * this.totalHaberes;
            }
            if (tipoBP == 4) {
                concepto.setFormula(jkr8f12(textoVacio, 183) + rendodeoDos(this.totalHaberes));
                r = (double) 0.105 * this.totalHaberes;
            }
           


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);

            int tipoBP = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            if (tipoBP == 4) {
                double montoPresentismo = this.getMontoPresentismo(lConceptos);
                concepto.setFormula(jkr8f12(textoVacio, 183) + rendodeoDos(this.totalHaberes - montoPresentismo));
                r = (double) 0.05 * (this.totalHaberes - montoPresentismo);
            }

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
        
            concepto.setCanditad(1);
            concepto.setFormula(jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes));
            r = 0.085 * this.totalHaberes;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
           
            concepto.setCanditad(1);
            concepto.setFormula(jkr8f12(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183)) || concepto.getId() == 15) {
            double porcentaje = contrato.getRetencion();
            double montoDescuentos = this.getTotaldescuentosRetencion(lConceptos);
            double cantidadSobreLaQueSeRetiene = this.getTotalHaber(lConceptos)-montoDescuentos;
          
            r = (double)  porcentaje / 100 * cantidadSobreLaQueSeRetiene;
           

            concepto.setFormula(porcentaje + jkr8f12(textoVacio, 183)+ this.formato.format(cantidadSobreLaQueSeRetiene));
            concepto.setMonto_aux(r);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        if(concepto.getCodigo().equals(jkr8f12(textoVacio, 183))){
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }



        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            int jornada = contrato.getTipoRemuneracion().getDiasXmes();

           
            TipoCobraX tipoCobro = contrato.getTipoCobro();

            double precio=0;
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
            	r = -1*(contrato.getSueldo() * concepto.getCantidad());
                precio= (-1*contrato.getSueldo());
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
               r = -1*(contrato.getSueldo() * contrato.getHorasXdia()) * concepto.getCantidad();
                precio= (-1*contrato.getSueldo() * contrato.getHorasXdia());
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                r = -1*(contrato.getSueldo() / 30.0) * concepto.getCantidad();
                precio= (-1.0*contrato.getSueldo() / 30.0);
            }

            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+ formato.format(precio));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            
           
            TipoCobraX tipoCobro = contrato.getTipoCobro();

            double precio=0;
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
            	r = (contrato.getSueldo() * concepto.getCantidad());
                precio= (contrato.getSueldo());
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
               r = (contrato.getSueldo() * contrato.getHorasXdia()) * concepto.getCantidad();
                precio= (contrato.getSueldo() * contrato.getHorasXdia());
            }
            if (tipoCobro.getDescripcion().equals(jkr8f12(textoVacio, 183))) {
                r = (contrato.getSueldo() / 30.0) * concepto.getCantidad();
                precio= (contrato.getSueldo() / 30.0);
            }

            concepto.setFormula(concepto.getCantidad() + jkr8f12(textoVacio, 183)+ formato.format(precio));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
        
            r=(this.totalHaberes*concepto.getCantidad());
            concepto.setFormula(concepto.getCantidad()*100 + jkr8f12(textoVacio, 183)+ formato.format(this.totalHaberes));
           
            concepto.setMonto_aux(r);
          
        }

        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            if(fecha.getAnio()<2019){
                r=(this.totalHaberes*concepto.getCantidad());
                concepto.setFormula(concepto.getCantidad()*100 + jkr8f12(textoVacio, 183)+ formato.format(this.totalHaberes));
            }else{
                r=this.totalHaberes*0.001;
                concepto.setFormula(jkr8f12(textoVacio, 183)+ formato.format(this.totalHaberes));
            }
           
            concepto.setMonto_aux(r);
          
        }


        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r=(this.totalHaberes*concepto.getCantidad());
            concepto.setFormula(concepto.getCantidad()*100 + jkr8f12(textoVacio, 183)+ formato.format(this.totalHaberes));
           
            concepto.setMonto_aux(r);
          
        }


        // Antiguedad (tope 6 anios) mas promedio de los montos para aguinaldo
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
          
            Fecha fechaInicio = contrato.getFechaIngreso();
            Fecha fechaFin = new Fecha().getFechaHoy();
            double porcentaje = 0;
           
            try {
                fechaFin = contrato.getFechaBaja().getFecha();
            } catch (Exception e) {
            }
            
            int anios = calculoAntiguedad(fechaInicio, fechaFin);
            if (anios > 6) {
                anios = 6;
            }
            double sueldoContrato = contrato.getSueldo();
            if (contrato.getTipoCobro().esMensual()) {
                porcentaje = sueldoContrato * anios;
                concepto.setFormula(jkr8f12(textoVacio, 183) + anios + jkr8f12(textoVacio, 183));
            }
            double monto = 0;
            ArrayList<Fecha> mesesAguinaldo = this.getMesesAguinaldo(fechaFin);
         
                for (int x = 0; mesesAguinaldo.size() > x; x++) {
                	Fecha mesActual = mesesAguinaldo.get(x);
                      monto += Fabricar.getInstance().getMontoParaAguinaldo(mesActual, empleado.getId());
            }
            monto = (double) monto / 12;
            r = porcentaje + monto;
            concepto.setFormula(jkr8f12(textoVacio, 183) + anios + jkr8f12(textoVacio, 183) + formato.format(monto));
            concepto.setMonto_aux(r);
        }


 if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
            r=concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }



//IRPF
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {

            if(fecha.getAnio()>2022 && fecha.getMes()>3){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

            if(fecha.getAnio()>2025){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

              if(fecha.getAnio()>2023 && fecha.getAnio()<2026){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }
        
           if(fecha.getAnio()>2016 && fecha.getAnio()<2023 || fecha.getAnio()==2023 && fecha.getMes()<4){
            
           
            concepto.setFormula("");
        
             int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2017(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

            if (fecha.getAnio() < 2017) {
            
            concepto.setFormula("");
            
            Irpf IRPF = new DatosIRPF(lConceptos, empleado, fecha);
            r = IRPF.getIRPF();
         
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            }

         
           
          
            if(r<0){
            r=0;
            }
        }

        //AGUINALDO
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
           
            double monto = 0;
                Fecha capturaAguinaldo = fecha;
            ArrayList<Fecha> mesesAguinaldo = this.getMesesAguinaldo(capturaAguinaldo);
           
            for (int x = 0; mesesAguinaldo.size() > x; x++) {
                List<LiquidacionMensual> lAgui = BaseAcces.getInstance().getLiquidacionMensualAguinaldo(mesesAguinaldo.get(x), empleado.getId());
                for (int y = 0; lAgui.size() > y; y++) {
                    double m = lAgui.get(y).getHaber();
                    if (lAgui.get(y).getTipo() != 1) {
                        monto += m;
                    }
                }
            }



            concepto.setCanditad(1);

            r = (double) monto / 12;

            concepto.setMonto_aux(r);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        //BPC
        if (concepto.getCodigo().equals(jkr8f12(textoVacio, 183))) {
          
       
            double bpcAnioActual = this.getInstance().getValor(fecha.getAnio()).getBPC();
            double bpcAsig = 0;
            if (2.5 * bpcAnioActual < this.totalHaberes + bpcAsig && Fabricar.getInstance().getTipo() != 2) {
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes + bpcAsig) * 0.015;
                    concepto.setCanditad(0.015);
                   
                    concepto.setFormula(this.formato.format(concepto.getCantidad()*100) + jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes + bpcAsig) * 0.03;
                    concepto.setCanditad(0.03);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() *100)+ jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge())) {
                    r = (this.totalHaberes + bpcAsig) * 0.035;
                    concepto.setCanditad(0.035);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)  + jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

                if ((contrato.getTipoSegSalud().getConHijos()) == true && (contrato.getTipoSegSalud().getConConyuge()) == true) {
                    r = (this.totalHaberes + bpcAsig) * 0.05;
                    concepto.setCanditad(0.05);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

            } else {

                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes) * 0.0;
                    concepto.setCanditad(0);
                   
                    concepto.setFormula(this.formato.format(concepto.getCantidad() *100)+ jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes) * 0.0;
                    concepto.setCanditad(0);
                     concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ jkr8f12(textoVacio, 183) +  this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge())) {
                    r = (this.totalHaberes + bpcAsig) * 0.02;
                    concepto.setCanditad(0.02);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

                if ((contrato.getTipoSegSalud().getConHijos()) == true && (contrato.getTipoSegSalud().getConConyuge()) == true) {
                    r = (this.totalHaberes + bpcAsig) * 0.02;
                    concepto.setCanditad(0.02);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ jkr8f12(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

            }
        }  

        return r;
    }

    }
