/*
 * Lets the user view and save this machine's mail settings, which JavaEmailSender uses to send
 * messages. The constructor builds the form and calls cargo to fill it with the saved Correo for
 * the current MAC. Guardar builds a new Correo from the fields and saves it through Fabricar;
 * Cancelar and closing the window discard the edits.
 */
package MelneRio.Email;

import Dominio.mail.Correo;

import Fabrica.Fabricar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Configuración del correo de esta máquina (remitente, cuenta, contraseña y mensaje), con la que
 * JavaEmailSender envía los recibos.
 */
public class ConfigurarRemitenteJD extends javax.swing.JDialog {

    private final JTextField remitenteTxt = new JTextField(25);
    private final JTextField cuentaTxt = new JTextField(25);
    private final JPasswordField contraseniaTxt = new JPasswordField(25);
    /**
     * This is five rows by 25 columns; it is wrapped in a JScrollPane at 890, so longer text
     * scrolls.
     */
    private final JTextArea mensajeTxt = new JTextArea(5, 25);

    public ConfigurarRemitenteJD(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Configurar remitente");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel campos = new JPanel(new GridLayout(0, 2, 6, 6));
        campos.add(new JLabel("Remitente"));
        campos.add(remitenteTxt);
        campos.add(new JLabel("Cuenta"));
        campos.add(cuentaTxt);
        campos.add(new JLabel("Contraseña"));
        campos.add(contraseniaTxt);

        JPanel mensaje = new JPanel(new BorderLayout(0, 4));
        mensaje.add(new JLabel("Mensaje"), BorderLayout.NORTH);
        mensaje.add(new JScrollPane(mensajeTxt), BorderLayout.CENTER);

        JButton botonGuardar = new JButton("Guardar");
        botonGuardar.addActionListener(evt -> guardo());
        JButton botonCancelar = new JButton("Cancelar");
        // Cancel disposes the dialog without saving, so any edits are lost.
        botonCancelar.addActionListener(evt -> dispose());
        JPanel botones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        botones.add(botonGuardar);
        botones.add(botonCancelar);

        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(campos, BorderLayout.NORTH);
        panel.add(mensaje, BorderLayout.CENTER);
        panel.add(botones, BorderLayout.SOUTH);
        getContentPane().add(panel);

        // The fields are filled before pack, so the dialog is shown with the saved values already
        // in place.
        cargo();
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * If reading the settings fails, the error is only logged and the fields stay empty. Saving
     * then stores the empty values.
     */
    private void cargo() {
        try {
            Correo correo = Fabricar.getInstance().getConfiguracionCorreo(Fabricar.getInstance().getMac());
            remitenteTxt.setText(correo.getRemitente());
            cuentaTxt.setText(correo.getCuenta());
            contraseniaTxt.setText(correo.getContrasenia());
            mensajeTxt.setText(correo.getMensaje());
        } catch (SQLException ex) {
            Logger.getLogger(ConfigurarRemitenteJD.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void guardo() {
        // A fresh Correo is built with only the MAC and the form values. The id is never set here,
        // so Fabricar must identify the record by its MAC.
        Correo correo = new Correo();
        correo.setMac(Fabricar.getInstance().getMac());
        correo.setRemitente(remitenteTxt.getText());
        correo.setCuenta(cuentaTxt.getText());
        // getPassword returns a char array, which is turned into a String for storage.
        correo.setContrasenia(new String(contraseniaTxt.getPassword()));
        correo.setMensaje(mensajeTxt.getText());
        try {
            Fabricar.getInstance().guardoConfiguracionCorreo(correo);
            // The dialog closes only after a successful save.
            dispose();
        } catch (SQLException ex) {
            // On failure the dialog stays open with its values, so the user can retry.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
}
