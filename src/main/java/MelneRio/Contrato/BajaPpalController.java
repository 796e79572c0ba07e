/*
 * Dialog opened from FXMLPrincipalController for one DatosBaja row, offering a date (today by
 * default) and a cause. On accept it finds the employee by the row's id and takes the contract
 * that getContratoFechaIgualOMayor returns for that date. It marks that contract with the Baja as
 * not vigente, copies the date, observation and cause into the row, saves through
 * Fabricar.actualizoContrato and refreshes padre's table. parametros must supply both padre and
 * datosBaja before accept.
 */
package MelneRio.Contrato;

import Controladores.CDatos;

import Dominio.Baja;
import Dominio.CausalEgreso;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import MelneRio.Baja.DatosBaja;

import java.net.URL;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

import javafxapplication2.Controller.FXMLPrincipalController;

public class BajaPpalController implements Initializable {

    private FXMLPrincipalController padre;
    /**
     * Row being handled; its fields are overwritten on success, so the refreshed table shows the
     * new egreso.
     */
    private DatosBaja datosBaja;
    @FXML
    private DatePicker calendario;
    @FXML
    private ChoiceBox<CausalEgreso> comboMotivos;
    @FXML
    private TextField observacionTxt;

    
    @FXML
    void Aceptar(ActionEvent event) {
        darBaja(event);
    }

    @FXML
    void Cancelar(ActionEvent event) {
        Fabricar.getInstance().cerrarVentana(event);
    }
    private void cargoInicio() {
        calendario.setValue(CDatos.getInstance().getLocalDateHOy());
        cargoCausalesBaja();
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        cargoInicio();
    }

    public void parametros(FXMLPrincipalController padre, DatosBaja datosBaja) {
        this.padre = padre;
        this.datosBaja = datosBaja;
    }
    private void cargoCausalesBaja() {
        List<CausalEgreso> lista = Fabricar.getInstance().getCausalesEgresoMDatos();
        for (int i =0; lista.size()>i;i++) {
            comboMotivos.getItems().add(lista.get(i));
        }
        comboMotivos.getSelectionModel().selectFirst();
    }
    private void darBaja(ActionEvent event) {
        if (calendario.getValue() == null) {
            return;
        }
        Fecha fechaBaja = getFechaSeleccionada();
        CausalEgreso motivo = comboMotivos.getSelectionModel().getSelectedItem();
        // A null cause, as with an empty cause list, shows a message and keeps the window open.
        if (motivo != null) {
            try {
                String observacion = observacionTxt.getText();
                Baja baja = new Baja(fechaBaja, motivo, observacion);
                Persona p=Fabricar.getInstance().getEmpresa().getEmpleado(datosBaja.getIdPersona());
                Contrato c=p.getContratoFechaIgualOMayor(fechaBaja);
                if(c!=null){
                    // The contract and datosBaja are changed before actualizoContrato runs, so if
                    // it throws SQLException these in-memory changes remain.
                    c.setBaja(baja);
                    c.setVigente(false);
                    datosBaja.setEgreso(fechaBaja.toString());
                    datosBaja.setObservaEgreso(observacion);
                    datosBaja.setId_CausalEgr(motivo.getId_CausalEgr());
                    datosBaja.setTipoEgreso(motivo.getDescripcion());
                    // The contract's own date is replaced by the baja date before saving.
                    c.setFecha(fechaBaja);
                    // Saved with today's date from Fabricar, not with the baja date.
                    Fabricar.getInstance().actualizoContrato(c, p, Fabricar.getInstance().getFechaHoy());
                    padre.llenoTablaBajas();
                    
                }else{
                    Fabricar.getInstance().mostrarMensaje(xorTextBajaPpal("",106));    
                }
                // Reached both when the contract was found and when it was not, so a missing
                // contract shows the message and still closes the dialog.
                Fabricar.getInstance().cerrarVentana(event);
            } catch (SQLException ex) {
                // On a database error the message is shown and the error logged, and the window
                // stays open.
                Fabricar.getInstance().mostrarMensaje(ex.getMessage());
                Logger.getLogger(BajaPpalController.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            Fabricar.getInstance().mostrarMensaje(xorTextBajaPpal("",106));    
        }
    }
    private Fecha getFechaSeleccionada(){
        // Uses the same day, month and year layout as BajaController, with text decoded under key
        // 106 placed between the parts.
        String cadenaFecha = calendario.getValue().getDayOfMonth() +xorTextBajaPpal("",106) + calendario.getValue().getMonthValue() +xorTextBajaPpal("",106) + calendario.getValue().getYear();
        return (new Fecha(cadenaFecha));
    }
    // Decodes a string by XOR-ing each character with the key
    private static String xorTextBajaPpal(String input, int key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
