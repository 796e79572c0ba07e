/*
 * Backs a JavaFX form for editing one construction worker's hours on the history date. On load it
 * fills the boxes from the HorasConstruccion record held by Fabricar. It then derives
 * contributions, half-hour day pay, transport, clothing wear and meal tickets from that year's
 * Valor figures. Key events on the hour boxes rerun calculoTablaConstru, which fills the derived
 * boxes and hands the ticket split to cargoTikets. Accept parses the two hour boxes, saves them
 * through Fabricar, refreshes the parent table and closes the window, so parametros must have
 * supplied the parent first.
 */
package MelneRio.PlanillaHoras;

import Controladores.CDatos;

import Dominio.Aportacion;
import Dominio.Datos.Fecha;
import Dominio.Datos.Valor;
import Dominio.Panillas.HorasConstruccion;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

import javafxapplication2.Controller.FXMLPrincipalController;

public class ModificoHorasConstruController implements Initializable 
{

    //---------------------------------------------------
    //
    //              ATRIBUTOS
    // 
    //---------------------------------------------------
    
    private FXMLPrincipalController ppal;
    
    
    //---------------------------------------------------
    //
    //        COMPONENTES FXMML
    // 
    //---------------------------------------------------
    
    @FXML
    private TextField cincoTxt;

    @FXML
    private TextField diezTxt;

    @FXML
    private Label empleadoTxt;

    @FXML
    private TextField grabadoTxt;

    @FXML
    private TextField exentoTxt;

    @FXML
    private TextField herramientasTxt;

    @FXML
    private TextField horasTrabajadasTxt;

    @FXML
    private TextField lluviaTxt;

    @FXML
    private TextField mediasTxt;

    @FXML
    private TextField ropaTxt;

    @FXML
    private TextField trasladoTxt;

    @FXML
    private TextField valorHoraTxt;
    
    @FXML
    private TextField totalTxt;
    
    @FXML
    private TextField ticketTxt;

    @FXML
    private Label valoTicket;

    @FXML
    private TextField canTicket;
    
    @FXML
    private TextField totalExtrasTxt; 
    @FXML
    private TextField horasExtrasTxt;
    
    //---------------------------------------------------
    //
    //                METODOS FXMML
    // 
    //---------------------------------------------------
    
    @FXML
    void actualizarTicket(KeyEvent event) 
    {
        
    }

    @FXML
    void botonAceptar(ActionEvent event) 
    {
        guardar(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) 
    {
        Fabricar.getInstance().cerrarVentana(event);
    }

    @FXML
    void extrasTrabajadasCambiar(KeyEvent event) 
    {
        // Every keystroke in the hours or extras box recomputes the whole table from the current
        // text of all boxes.
        calculoTablaConstru();
    }

    @FXML
    void horasTrabajadasCambiar(KeyEvent event) 
    {
        calculoTablaConstru();
    }

    
    //---------------------------------------------------
    // 
    //              GETTER Y SETTER
    //
    //---------------------------------------------------
    
    public void parametros(FXMLPrincipalController ppal) //EL PADRE ME PASA ESTOS PARAMETROS
    {
        // initialize has already run when this is called, and guardar reads the date from this
        // parent and refreshes it, so it must be set before Accept is pressed.
        this.ppal=ppal;
    }
    //---------------------------------------------------
    // 
    //                  METODOS EXTRA FXMML
    //
    //---------------------------------------------------

    private void guardar(ActionEvent event)
    {
        //GUARDAR DATOS EN TABLA CONSTRUCCION !!!!
        try
        {
            // The date comes from the parent here, while calculoTablaConstru and
            // cargoValoresExtraConstru read it from Fabricar.
            Fecha fecha = ppal.getFechaHistorial();
            // The id is taken from Fabricar's current person, not from the record shown by
            // cargoInicio.
            int id = Fabricar.getInstance().getPersona().getId();
            // A non-numeric box throws NumberFormatException, which this try does not catch, so
            // the method leaves before anything is saved.
            double horasTrabajadas = CDatos.getInstance().rendodeoDos(Double.parseDouble(horasTrabajadasTxt.getText()));
            double horasExtrasDouble = CDatos.getInstance().rendodeoDos(Double.parseDouble(horasExtrasTxt.getText()));
            
            Fabricar.getInstance().guardoHorasTrabajadasConstru(id,fecha,horasTrabajadas,horasExtrasDouble);
            Fabricar.getInstance().mostrarMensaje(xorChars("", 76));
            
            // Refresh the parent table before closing so the edited row shows the stored values.
            ppal.llenoDatosTablaHorasConstruccion();
            
            Fabricar.getInstance().cerrarVentana(event);                   
            
        }
        catch(SQLException e)
        {
            // On a database error the window stays open with the typed values, so the user can
            // retry.
            Fabricar.getInstance().mostrarMensaje(e.toString()); 
            System.out.println(e.toString());
        }
    }
    
    
    

    private <A,B,C,D,E> void  calculoTablaConstru()
    {
        try
        {
            Fecha fecha = Fabricar.getInstance().getFechaHistorial(); 
            Valor v = CDatos.getInstance().getValor(fecha.getAnio());
            //TRAIGO LOS DATOS VALOR PARA EL AÑO!!!
             //CALCULOS TABLA
            double medios = v.getMedioOficial();
            double ropa = v.getDesgasteRopa();
            double horas = 0;
            horas = CDatos.getInstance().rendodeoDos(Double.parseDouble(horasTrabajadasTxt.getText()));
            double horasExtras = CDatos.getInstance().rendodeoDos(Double.parseDouble(horasExtrasTxt.getText()));
            double valorH=CDatos.getInstance().rendodeoDos(Double.parseDouble(valorHoraTxt.getText()));
            //ME CALCULA EL TOTAL EXTRA
            double extras = CDatos.getInstance().rendodeoDos(valorH * horasExtras * 2);
            totalExtrasTxt.setText(String.valueOf(extras));
            
            // Worked example for 16 hours at 100 per hour: bps is 80, bse is 166.72 and the total
            // box gets 1600.
            double bps = CDatos.getInstance().rendodeoDos(horas*valorH*0.05); //5%
            double bse = CDatos.getInstance().rendodeoDos(horas*valorH*0.1042); //10,42%
            double partida = v.getPartidaAlimentacion();                    //alimentacion
            
            //AGREGO A LAS CAJAS DECIMALES
            cincoTxt.setText(String.valueOf(bps));
            diezTxt.setText(String.valueOf(String.valueOf(bse)));
            double var_c,var_d,var_e,var_f,var_g,var_h;
            var_c=var_d=var_e=var_f=var_g=var_h=0;
            // A day counts as 8 hours, so 16 hours give 2.0 days and 12 hours give 1.5.
            double cantidadDias = horas / 8;
            
            //CALCULO SOLO SI LAS HORAS TRABAJADAS NO SON 0
            if(horas != 0)
            {
                
                //PORCENTAJE TABLA HORAS
                var_c = ((bps+bse)/horas)/2;

                //---------------------------------

                //MITAD DEL VALOR HORA POR CADA DIA
                var_d = valorH/2;
                // The half-hour day pay uses whole days only: 12 hours give 1 day, so var_d is 50
                // at 100 per hour.
                int dias = (int)CDatos.getInstance().rendodeoDos(cantidadDias);
                var_d =CDatos.getInstance().rendodeoDos(var_d*dias);

                //---------------------------------
                //MENOS
                //---------------------------------
                double valorHorasTxt = CDatos.getInstance().rendodeoDos(horas*valorH);
                totalTxt.setText(String.valueOf(valorHorasTxt));//TOTAL

                //TRASLADO

                var_e =((bps+bse)/horas)+medios;
                // Transport uses the fractional day count, unlike var_d: with 16 hours it is
                // (246.72/16 + medios) * 0.0437 * 4.
                var_e =CDatos.getInstance().rendodeoDos(var_e * 0.0437 * 2 * cantidadDias);
                trasladoTxt.setText(String.valueOf(var_e));
                //ROPA
                var_f = ropa * cantidadDias;
                var_f =CDatos.getInstance().rendodeoDos(var_f);
                ropaTxt.setText(String.valueOf(var_f));
                //AGREGO VALORES LAS CAJAS
                mediasTxt.setText(String.valueOf(var_d));
                // var_g and var_h are still 0 here, so the tools and rain boxes show 0.0; on load
                // cargoValoresExtraConstru then overwrites the tools box.
                herramientasTxt.setText(String.valueOf(var_g));
                // Next, the tickets take worked plus extra hours minus the whole-day count (16
                // hours and 0 extras send 14), with the fractional day count as the exempt
                // multiplier.
                lluviaTxt.setText(String.valueOf(var_h));

                //AHORA CALCULO LA CANTIDAD DE TICKETS!!

                cargoTikets(horas+horasExtras-(dias),valorH,partida,cantidadDias);
            }


        }
        catch(NumberFormatException e)
        {
            // An empty or partly typed box lands here on a keystroke; parsing happens before any
            // box is written, so all derived boxes keep their previous values.
            Fabricar.getInstance().mostrarMensaje(e.toString());
        }
    }
     /**
      * Splits meal tickets into taxed and exempt parts only when the company's contribution type
      * has id 4; otherwise nothing changes. Tickets are hours/8 rounded up, so 14 hours give 1.75
      * and then 2 tickets worth 2 × partida. The exempt cap is 636.32 per whole unit of
      * cantidadTikets, so 2.0 gives 1272.64.
      */
     private void cargoTikets(double horas,double valorhora,double partida,double cantidadTikets)
     {
         try
         {
             // Any exception here, such as a missing company, is swallowed and leaves the ticket
             // boxes as they were.
             Aportacion aportacion = Fabricar.getInstance().getEmpresa().getTipoAportacion();
             double total=0;
             double exento=636.32;
             if(aportacion.getID()==4)
             {
             
                 double cantidad = horas/8;
                 int canti = (int)(horas/8);

                 //REDONDEO HACIA ARRIBA LA CANTIDAD DE TICKETS
                 if(cantidad>canti)
                     cantidad = canti+1;
                 canti = (int)cantidad;
                 canTicket.setText(String.valueOf(canti));
                 ticketTxt.setText(String.valueOf(partida*canti));
                 canti = (int)cantidad;
                 total = canti*partida;
                 double exentoTotal = exento*(int)CDatos.getInstance().rendodeoDos(cantidadTikets);
                 
                 // Above the cap the excess goes to the taxed box and the rest, the cap once
                 // passed through rendodeoDos, to the exempt box; at or below it, everything is
                 // exempt.
                 if(total>exentoTotal)
                 {
                     double cantidadGravado =CDatos.getInstance().rendodeoDos(total-exentoTotal); // acà es la resta donde deberia darme el grabado
                     grabadoTxt.setText(String.valueOf(cantidadGravado));
                     cantidadGravado =CDatos.getInstance().rendodeoDos(total-cantidadGravado);
                     exentoTxt.setText(String.valueOf(cantidadGravado));
                 }
                 else
                 {
                     grabadoTxt.setText(String.valueOf(0));
                     exentoTxt.setText(String.valueOf(CDatos.getInstance().rendodeoDos(total)));
                 }
             }

         }
         catch(Exception e)
         {
             //NO SETEARIA!
         }
     }
   
    /**
     * A failing getter shows a message and keeps 0 for that value. Zero hours become 1, so on load
     * the recalculation always takes its hours branch.
     */
    private void cargoInicio(HorasConstruccion dato)
    {
        empleadoTxt.setText(dato.getEmpleado().toString());
        double horasTrabajadas=0;
        double extras=0;
        double valorhora = 0;
        
        try
        {
            horasTrabajadas = dato.getTotal();
        }
        catch(Exception e)
        {
            Fabricar.getInstance().mostrarMensaje(xorChars("", 76));
        }
        try
        {
            extras = dato.getExtras();
        }
        catch(Exception e)
        {
            Fabricar.getInstance().mostrarMensaje(xorChars("", 76));
        }
        if(horasTrabajadas==0)
            horasTrabajadas=1;
        
        valorhora=CDatos.getInstance().rendodeoDos(dato.getValorH());
        // With 2 extras at 100 this shows 200, but calculoTablaConstru then rewrites the box with
        // the doubled 400.
        double sumaExtras=CDatos.getInstance().rendodeoDos(extras*valorhora);
        //DEC
        horasTrabajadasTxt.setText(String.valueOf(horasTrabajadas));
        valorHoraTxt.setText(String.valueOf(valorhora));
        //EXTRAS
        horasExtrasTxt.setText(String.valueOf(extras));
        totalExtrasTxt.setText(String.valueOf(sumaExtras));
        //CARGO LA TABLA
        calculoTablaConstru();
        
    }
    
    
   
    /**
     * Runs after cargoInicio and replaces what the recalculation wrote: ropa gets the yearly
     * per-day value and tickets get hours/8 × partida without rounding up (12 hours give 1.5 ×
     * partida). Valor is looked up by the whole date here, and any failure is ignored.
     */
    private <T> void cargoValoresExtraConstru()
    {
        try
        {
            Valor v = CDatos.getInstance().getValor(Fabricar.getInstance().getFechaHistorial());
            ropaTxt.setText(String.valueOf(v.getDesgasteRopa()));
            herramientasTxt.setText(String.valueOf(v.getDesgasteHerram()));
            
            valoTicket.setText(String.valueOf(v.getPartidaAlimentacion()));
            double cantidadMediaMarca=Double.parseDouble(horasTrabajadasTxt.getText())/8;
            cantidadMediaMarca =cantidadMediaMarca*v.getPartidaAlimentacion();
           
            ticketTxt.setText(String.valueOf(cantidadMediaMarca));//AGREGO MEDIA MARCA TOTAL DE ALIMENTACION!!!
        }
        catch(Exception e)
        {
        }
    }


    /**
     * FXMLLoader calls this while loading, before parametros can run, so it relies only on
     * Fabricar's shared state.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) 
    {
        HorasConstruccion h =Fabricar.getInstance().getHorasConstruccion();
        cargoInicio(h);
        
        cargoValoresExtraConstru();
    }

    /**
     * Returns a copy of str with each character XORed with key; applying it again with the same
     * key restores the input.
     */
    private static String xorChars(String str, int key) 
    {
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) 
        {
            chars[i] ^= key;          
        }

        return new String(chars);

    }
    
}
