/*
 * Animates a Swing progress bar and a status label by polling static fields of Job until its band
 * flag turns true, then shows the bar as full. It is meant to run on its own thread alongside the
 * work that sets those fields.
 */
package Renterio;

import Actualizacion.ActualizaJD;

import javax.swing.JProgressBar;

public class jcThread  implements Runnable
{
private JProgressBar jProgressBar;
private int step = 1;
private int value = 1;
private ActualizaJD etique;

public jcThread(JProgressBar jProgressBar, ActualizaJD etique)
    {                
    this.jProgressBar = jProgressBar;
    this.etique = etique;
    }

@Override
public void run()
    {
    int b = 0;
    step = 1;
    // Busy-polls with a 1 ms sleep, since value is 1 and never changes.
    while (!Job.band)
        {
        // The step counter climbs by one each tick and drops back to 1 once Job.b exceeds
        // Job.tamanio.
        if (Job.b > Job.tamanio)
            {
            step = 1;
            }
        else
            {
            step++;
            }
        jProgressBar.setValue(step);
        jProgressBar.repaint();
        // Adds Job.b to a local total on every tick, so the kilobytes shown depend on how many
        // ticks have passed.
        b += Job.b;  
        etique.seteoEstado(xorDecode("", 0xE2) + (b / 1024) + xorDecode("", 0xE2) + (Job.tamanio / 1024) + xorDecode("", 0xE2));
        etique.repaint();
        try
            {
            Thread.sleep(value);
            }
        catch (InterruptedException e)
            {
            // An interrupt is only printed; the loop carries on until the flag is set.
            System.err.println(e.getMessage());
            }
        }
    if (Job.band)
        {
        // Filling the bar to Job.tamanio assumes the bar's maximum was set to that same value.
        jProgressBar.setValue(Job.tamanio);
        etique.seteoEstado(xorDecode("", 0xE2));
        etique.repaint();
        } 
    }


    private static String xorDecode(String encoded, int key) {    char[] enc = encoded.toCharArray();        for (int i = 0; i < enc.length; i++) {                enc[i] = (char) (enc[i] ^ key);   }        return new String(enc); }

}
