/*
 * Backs a JavaFX form for editing a day laborer's normal, extra and night hours. On load it copies
 * the HoraJornalero record held by Fabricar into the boxes and keeps it in datos. Accept parses
 * the three boxes, writes them into that record, saves them with the parent's history date,
 * refreshes the parent's hours table and closes the window. parametros must supply the parent
 * before Accept, because initialize runs during loading and cannot receive it.
 */
package MelneRio.PlanillaHoras;

import Dominio.Datos.Fecha;
import Dominio.Panillas.HoraJornalero;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import javafxapplication2.Controller.FXMLPrincipalController;

public class ModificoHorasController implements Initializable {
    
    
    //---------------------------------------------------
    //
    //              ATRIBUTOS
    // 
    //---------------------------------------------------
    
    private FXMLPrincipalController padre ; // REFERENCIA AL PADRE
    /**
     * Same object Fabricar returned, so the setters in guardo change it in place.
     */
    private HoraJornalero datos; //PARA GETTEN DATOS DEL EMPLEADOS
    
    //---------------------------------------------------
    //
    //        COMPONENTES FXMML
    // 
    //---------------------------------------------------    
    @FXML
    private Label empleadoLabel;

    @FXML
    private TextField extrasTxt;

    @FXML
    private TextField horasTxt;

    @FXML
    private TextField nocturnasTxt;
    
    //---------------------------------------------------
    // 
    //                  METODOS FXMML
    //
    //---------------------------------------------------    

    @FXML
    void botonAceptar(ActionEvent event) 
    {
        guardo(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) 
    {
        Fabricar.getInstance().cerrarVentana(event);
    }
    
    //---------------------------------------------------
    // 
    //                  SETTERS Y GETTERS
    //
    //---------------------------------------------------
    public void parametros(FXMLPrincipalController padre) //EL PADRE ME PASA ESTOS PARAMETROS
    {
        this.padre=padre;
    }

    //---------------------------------------------------
    // 
    //                  METODOS SIN FXMML
    //
    //---------------------------------------------------    

    private void guardo(ActionEvent event) 
    {
        //AGREGO LOS DATOS
        try
        {  
            // All three boxes are parsed before any setter runs, so a bad number leaves datos
            // untouched and only shows the message.
            double horas = Double.parseDouble(horasTxt.getText());
            double extras = Double.parseDouble(extrasTxt.getText());
            double nocturnas = Double.parseDouble(nocturnasTxt.getText());
            datos.setHoras(horas);
            datos.setExtras(extras);
            datos.setNocturnas(nocturnas);
            
            Fecha f = padre.getFechaHistorial();

            // This form always sends 0.0 as the last argument. If the save fails, datos already
            // holds the new values while the window stays open.
            Fabricar.getInstance().guardoHorasTrabajadas(datos.getEmpleado().getId(), f, datos.getHoras(),datos.getExtras(),datos.getNocturnas(),0.0);
            
            // Refresh before closing so the parent table shows the saved row.
            padre.llenoDatosTablaHoras();
            Fabricar.getInstance().cerrarVentana(event);

            
        } 
        catch(SQLException | NumberFormatException e)
        {
            Fabricar.getInstance().mostrarMensaje(e.toString());
            System.out.println(e.toString());
        }
        
        
    }

    private void cargoDatos()
    {
        //TRAIGO LOS DATOS GUARDAOS DEL EMPLEADO!!
        datos=Fabricar.getInstance().getHorasJornalero();
        // Relies on Fabricar already holding the record for the chosen row; the label uses the
        // employee's toString.
        empleadoLabel.setText(datos.getEmpleado().toString());
        horasTxt.setText(String.valueOf(datos.getHoras()));
        extrasTxt.setText(String.valueOf(datos.getExtras()));
        nocturnasTxt.setText(String.valueOf(datos.getNocturnas()));
        
    }
    

    @Override
    public void initialize(URL url, ResourceBundle rb)
    {
        cargoDatos();
    }

    
}
