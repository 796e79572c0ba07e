/*
 * Runs on its own thread, reading Job's static b, tamanio and band fields every millisecond to
 * step a progress bar and write kilobyte totals into a status label. It ends when band is true.
 */
package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/


public class jcThreadcommonslang3 implements Runnable {

	private JProgressBar jc;
	private int sec, ten;
	private ActualizaConstruJD etique;

	public jcThreadcommonslang3(JProgressBar aComponent,
			ActualizaConstruJD etiqueta) {

		jc = aComponent;
		sec = 1;
		ten = 1;
		etique = etiqueta;
	}

	public void run() {
		int par = 0;
		String tmmp = "";
		sec = 1;
		while (Job.band != true) {
			if (Job.b > Job.tamanio) {
				sec = 1;
			} else {
				sec++;
			}

			jc.setValue(sec);
			jc.repaint();
			// par sums b from every tick: with b at 4096 on two ticks it reaches 8192, shown as 8.
			par += Job.b;
			etique.seteoEstado(xorChars(tmmp, 0x3B) + (par / 1024)
					+ xorChars(tmmp, 0x3B) + (Job.tamanio / 1024)
					+ xorChars(tmmp, 0x3B));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		// After the loop ends the bar is set to tamanio, and the label is given a final status
		// text.
		if (Job.band == true) {
			jc.setValue(Job.tamanio);
			etique.seteoEstado(xorChars("", 0x3B));
			etique.repaint();
		}
	}

	private static String xorChars(String in, int value) {
		char[] newChar = in.toCharArray();
		for (int i = 0; i < newChar.length; i++) {
			newChar[i] ^= value;
		}
		return new String(newChar);
	}

}
