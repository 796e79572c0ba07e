package Renterio;

import Actualizacion.Actualizacion_2;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trabajo de descarga de una actualización (Actualizacion_2) que vigilan las barritas sin trabajo
 * propio: jcThread, jcThreadAtyro y jcThreadcommonslang3.
 */
public class Job implements Runnable {

    public static boolean band = false;
    public static int b = 0;
    public static int tamanio = 0;

    private final String nombre;

    public Job(String nombre) {
        this.nombre = nombre;
        band = false;
        b = 0;
    }

    @Override
    public void run() {
        band = false;
        try {
            Actualizacion_2 descarga = new Actualizacion_2(nombre);
            tamanio = descarga.getTamanio();
            b = tamanio;
        } catch (IOException ex) {
            Logger.getLogger(Job.class.getName()).log(Level.SEVERE, null, ex);
        }
        band = true;
    }
}
