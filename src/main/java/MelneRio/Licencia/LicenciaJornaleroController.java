package MelneRio.Licencia;

import Controladores.CDatos;
import Controladores.CFuncionario;

import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

/**
 * Licencia del jornalero: días y montos de licencia, salario vacacional y licencia no gozada
 * del empleado y mes que Fabricar tiene elegidos (los lee BajaJornaleroController).
 */
public class LicenciaJornaleroController implements Initializable {

    private final DiasYmontosLicencia datos = new DiasYmontosLicencia();

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        Persona empleado = Fabricar.getInstance().getEmpresa().getEmpleado(Fabricar.getInstance().getId());
        Fecha fe = Fabricar.getInstance().getFechaHistorial();
        Contrato contrato = empleado.getContratoFechaIgualOMayor(fe);
        try {
            double jornales = Fabricar.getInstance().getDiasEfectivamenteTrabajados(CFuncionario.getInstance().getMesesParaLicencia(fe), empleado);
            double jornalesAnioAnterior = Fabricar.getInstance().getDiasEfectivamenteTrabajados(CFuncionario.getInstance().getMesesParaLicenciaAñoAnterior(fe), empleado);
            calculo(contrato, jornales, jornalesAnioAnterior);
        } catch (SQLException ex) {
            Fabricar.getInstance().mostrarMensaje(ex.toString());
        }
    }

    /**
     * Como la licencia mensual: días generados más los de antigüedad, por el jornal; el vacacional
     * descuenta 18,1 más el ASNIDS. El jornalero genera 0,066 días por jornal trabajado.
     */
    private void calculo(Contrato contrato, double jornales, double jornalesAnioAnterior) {
        int diasAntiguedad = CFuncionario.getInstance().getDiaLicencia((int) CDatos.getInstance().getAntiguedad(contrato.getFechaIngreso()));
        double jornal = contrato.getSueldo();
        double descVacacional = CDatos.getInstance().getPorcentajeASNIDS(contrato) + 18.1;
        datos.setDiasLicencia(jornales * 0.066 + diasAntiguedad);
        datos.setMontoLicencia(datos.getDiasLicencia() * jornal);
        datos.setMontoVacacional(datos.getMontoLicencia() * (100 - descVacacional) / 100);
        datos.setDiasLicNoGozada(jornalesAnioAnterior * 0.066 + diasAntiguedad);
        datos.setMontoLicNoGozada(datos.getDiasLicNoGozada() * jornal);
    }

    public double getMontoLicencia() {
        return datos.getMontoLicencia();
    }

    public double getMontoVacacinal() {
        return datos.getMontoVacacional();
    }

    public double getDiasLicenciaNoGozada() {
        return datos.getDiasLicNoGozada();
    }

    public double getMontoLicNoGozada() {
        return datos.getMontoLicNoGozada();
    }
}
