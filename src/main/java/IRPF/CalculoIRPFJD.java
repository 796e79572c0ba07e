package IRPF;

import Dominio.Datos.DatosIRPF;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JDialog;

import javafxapplication2.Controller.ReciboController;

/**
 * Cálculo del IRPF de un recibo anterior a 2017. ReciboController es un controlador JavaFX y no una
 * ventana Swing, así que el diálogo no tiene dueño.
 */
public class CalculoIRPFJD extends JDialog {

    // SQLException: ReciboController envuelve esta llamada en un catch de SQLException
    public CalculoIRPFJD(ReciboController recibo, boolean modal, DatosIRPF dato) throws SQLException {
        super((Frame) null, "Cálculo del IRPF", modal);
        setContentPane(new CalculoIRPD2023Jpanel(recibo, modal, dato));
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }
}
