/*
 * Runs jcThreadHhsqldb on its own thread against a 0–5000 progress bar. JobHsqldb's static fields
 * are shared with that thread: band is false and tamanio 5000 before start, then downloaded
 * becomes 5000 and band true. The thread must end within the 10-second timeout, leaving the bar at
 * 5000.
 */
package Renterio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class jcThreadHhsqldbTest {

    @Test
    @Timeout(10)
    void laBarritaTerminaConSuTrabajoYQuedaLlena() throws Exception {
        ActualizaConstruJD ventana = new ActualizaConstruJD(null, false);
        JProgressBar barra = new JProgressBar(0, 5000);
        JobHsqldb.band = false;
        JobHsqldb.tamanio = 5000;
        Thread barrita = new Thread(new jcThreadHhsqldb(barra, ventana));
        barrita.start();
        JobHsqldb.downloaded = 5000;
        JobHsqldb.band = true;
        barrita.join();
        assertEquals(5000, barra.getValue());
        ventana.dispose();
    }
}
