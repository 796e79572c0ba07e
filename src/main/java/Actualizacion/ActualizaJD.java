package Actualizacion;

import MelneRio.Actualizacion.ActualizaConstruJD;

import Renterio.Job;
import Renterio.JobSueldosIni;
import Renterio.jcThread;
import Renterio.jcThreadSueldosIni;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ventana de progreso de la actualización del programa: baja el archivo de sueldos
 * (JobSueldosIni) y la actualización (Job), cada uno con su barrita.
 */
public class ActualizaJD extends ActualizaConstruJD {

    private final String nombre;

    /**
     * @param nombre archivo en que Job guarda la actualización
     */
    public ActualizaJD(java.awt.Frame parent, boolean modal, String nombre) {
        super(parent, modal);
        this.nombre = nombre;
    }

    @Override
    public void actualizo() {
        new Thread(() -> {
            try {
                corro(new JobSueldosIni(barra, this), new jcThreadSueldosIni(barra, this));
                corro(new Job(nombre), new jcThread(barra, this));
            } catch (IOException | InterruptedException ex) {
                Logger.getLogger(ActualizaJD.class.getName()).log(Level.SEVERE, null, ex);
                seteoEstado(ex.toString());
            }
        }).start();
    }
}
