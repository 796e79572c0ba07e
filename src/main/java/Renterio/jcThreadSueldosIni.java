/*
 * Runs on its own thread, polling JobSueldosIni every millisecond to step a progress bar and write
 * kilobyte counts into an ActualizaJD label. It stops once band becomes true, then sets the bar to
 * tamanio.
 */
package Renterio;

import Actualizacion.ActualizaJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/

public class jcThreadSueldosIni implements Runnable {
	private JProgressBar jc;
	private int sec, ten;
	private ActualizaJD etique;

	public jcThreadSueldosIni(JProgressBar aComponent, ActualizaJD etiqueta) {
		jc = aComponent;
		sec = 1;
		ten = 1;
		etique = etiqueta;
	}

	public void run() {
		int par = 0;
		sec = 1;
		while (JobSueldosIni.band != true) {
			if (JobSueldosIni.downloaded > JobSueldosIni.tamanio) {
				sec = 1;
			} else {
				sec++;
			}
			jc.setValue(sec);
			jc.repaint();
			// The label shows the sum of every downloaded value read so far, in whole kilobytes,
			// next to tamanio / 1024; 1500 read twice shows 3000 / 1024 = 2.
			par += JobSueldosIni.downloaded;
			etique.seteoEstado(xorChars("", 72) + (par / 1024)
					+ xorChars("", 72) + (JobSueldosIni.tamanio / 1024)
					+ xorChars("", 72));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		if (JobSueldosIni.band == true) {
			jc.setValue(JobSueldosIni.tamanio);
			etique.seteoEstado(xorChars("", 72));
			etique.repaint();
		}

	}

	/**
	 * XORs each character with value in place; an empty input yields an empty result.
	 */
	private static String xorChars(String in, int value) {
		char[] newChar = in.toCharArray();
		for (int i = 0; i < newChar.length; i++) {
			newChar[i] ^= value;
		}
		return new String(newChar);
	}

}
