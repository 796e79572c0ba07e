package MelneRio.Actualizacion;

import Renterio.Job;
import Renterio.JobCommonslogging;
import Renterio.JobHsqldb;
import Renterio.JobJackcess;
import Renterio.JobUcanacces;
import Renterio.jcThreadAtyro;
import Renterio.jcThreadCommonslogging;
import Renterio.jcThreadHhsqldb;
import Renterio.jcThreadJackcess;
import Renterio.jcThreadUcanacces;
import Renterio.jcThreadcommonslang3;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Ventana de progreso de las descargas de Renterio: cada trabajo (Job*) baja su archivo y su
 * barrita (jcThread*) muestra el avance con seteoEstado; el trabajo cierra la ventana al terminar.
 */
public class ActualizaConstruJD extends javax.swing.JDialog {

    protected final JProgressBar barra = new JProgressBar();
    private final JLabel estado = new JLabel(" ");

    public ActualizaConstruJD(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Actualización");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        barra.setPreferredSize(new Dimension(380, 22));
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(estado, BorderLayout.NORTH);
        panel.add(barra, BorderLayout.CENTER);
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(parent);
    }

    public void seteoEstado(String texto) {
        estado.setText(texto);
    }

    /**
     * Baja, una tras otra, las librerías de la conexión de construcción.
     */
    public void actualizo() {
        new Thread(() -> {
            try {
                corro(new JobUcanacces(barra, this), new jcThreadUcanacces(barra, this));
                corro(new JobJackcess(barra, this), new jcThreadJackcess(barra, this));
                corro(new JobHsqldb(barra, this), new jcThreadHhsqldb(barra, this));
                corro(new JobCommonslogging(barra, this), new jcThreadCommonslogging(barra, this));
                corro(new Job("atyro.jar"), new jcThreadAtyro(barra, this));
                corro(new Job("commons-lang3.jar"), new jcThreadcommonslang3(barra, this));
            } catch (IOException | InterruptedException ex) {
                Logger.getLogger(ActualizaConstruJD.class.getName()).log(Level.SEVERE, null, ex);
                seteoEstado(ex.toString());
            }
        }).start();
    }

    /**
     * Corre un trabajo con su barrita y espera a que termine. El trabajo cierra la ventana al
     * acabar, así que cada trabajo la vuelve a mostrar.
     */
    protected void corro(Runnable trabajo, Runnable barrita) throws InterruptedException {
        SwingUtilities.invokeLater(() -> {
            if (!isVisible()) {
                setVisible(true);
            }
        });
        Thread hilo = new Thread(trabajo);
        Thread progreso = new Thread(barrita);
        progreso.setDaemon(true);
        hilo.start();
        progreso.start();
        hilo.join();
    }
}
