/*
 * Runs on its own thread, polling the static fields of JobCommonslogging every millisecond to move
 * a progress bar and update a status label. It stops when band turns true, then fills the bar to
 * tamanio.
 */
package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

public class jcThreadCommonslogging implements Runnable {

	private JProgressBar jc;
	private int sec;
	private int ten;
	private ActualizaConstruJD etique;

	public jcThreadCommonslogging(JProgressBar aComponent,
			ActualizaConstruJD etiqueta) {
		jc = aComponent;
		sec = 1;
		ten = 1;
		etique = etiqueta;
	}

	public void run() {
		int par = 0;
		sec = 1;
		while (JobCommonslogging.band != true) {
			// The bar climbs by one per tick and restarts at 1 whenever downloaded exceeds
			// tamanio, so it moves without tracking real progress.
			if (JobCommonslogging.downloaded > JobCommonslogging.tamanio) {
				sec = 1;
			} else {
				sec++;
			}
			jc.setValue(sec);
			jc.repaint();
			// par adds the current downloaded value on each tick, so it is a running sum: 2048
			// read on three ticks gives 6144, shown as 6144 / 1024 = 6.
			par += JobCommonslogging.downloaded;
			etique.seteoEstado(xorChars("", 181) + (par / 1024)
					+ xorChars("", 181) + (JobCommonslogging.tamanio / 1024)
					+ xorChars("", 181));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		if (JobCommonslogging.band == true) {
			jc.setValue(JobCommonslogging.tamanio);
			etique.seteoEstado(xorChars("", 181));
			etique.repaint();
		}
	}

	private static String xorChars(String in, int value) {
		String tmp = "";
		char[] newChar = in.toCharArray();
		for (int i = 0; i < newChar.length; i++) {
			int c = newChar[i];
			int ret = c ^ value;
			newChar[i] = (char) ret;
		}
		tmp = new String(newChar);
		return tmp;
	}

}
