package IRPF;

import Dominio.Datos.DatosIRPF2017;

import java.awt.Frame;

import javax.swing.JDialog;

import javafxapplication2.Controller.ReciboController;

/**
 * Cálculo del IRPF de un recibo de 2017 a marzo de 2023. ReciboController es un controlador JavaFX y no una
 * ventana Swing, así que el diálogo no tiene dueño.
 */
public class CalculoIRPFJD2017 extends JDialog {

    public CalculoIRPFJD2017(ReciboController recibo, boolean modal, DatosIRPF2017 dato) {
        super((Frame) null, "Cálculo del IRPF", modal);
        setContentPane(new CalculoIRPD2023Jpanel(recibo, modal, dato));
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }
}
