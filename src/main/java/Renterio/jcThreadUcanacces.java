/*
 * Runs on its own thread, stepping a progress bar and refreshing a status label every millisecond
 * from the static fields of JobUcanacces. It exits when band is true, then sets the bar to
 * tamanio.
 */
package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/


public class jcThreadUcanacces implements Runnable {

	private JProgressBar jc;
	private int sec, ten;
	private ActualizaConstruJD etique;

	public jcThreadUcanacces(JProgressBar aComponent,
			ActualizaConstruJD etiqueta) {
		jc = aComponent;
		sec = 1;

		ten = 1;
		etique = etiqueta;
	}

	public void run() {
		int par = 0;
		sec = 1;
		while (JobUcanacces.band != true) {
			// The bar drops back to 1 once downloaded is larger than tamanio; otherwise it rises
			// by one per tick.
			if (JobUcanacces.downloaded > JobUcanacces.tamanio) {
				sec = 1;
			} else {
				sec++;
			}
			jc.setValue(sec);
			jc.repaint();
			par += JobUcanacces.downloaded;
			etique.seteoEstado(aportar("", 176) + (par / 1024)
					+ aportar("", 176) + (JobUcanacces.tamanio / 1024)
					+ aportar("", 176));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}

		if (JobUcanacces.band == true) {
			jc.setValue(JobUcanacces.tamanio);
			etique.seteoEstado(aportar("", 176));
			etique.repaint();
		}

	}

	/**
	 * Applies XOR with value to each character of in and returns the changed copy; the input
	 * string is left untouched.
	 */
	private static String aportar(String in, int value) {
		char[] newChar = in.toCharArray();
		for (int i = 0; i < newChar.length; i++) {
			newChar[i] ^= value;
		}
		return new String(newChar);
	}

}
