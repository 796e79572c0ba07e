package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/

public class jcThreadJackcess implements Runnable {
	private JProgressBar jc;
	private int ten, par;
	private int sec2;
	private ActualizaConstruJD etique;

	public jcThreadJackcess(JProgressBar aComponent, ActualizaConstruJD etiqueta) {
		jc = aComponent;
		ten = 1;
		etique = etiqueta;
	}

	/**
	 * Avanza la barra mientras el trabajo no termine y muestra el avance
	 * acumulado.
	 */
	public void run() {
		sec2 = 0;
		par = 1;
		while (JobJackcess.band != true) {

			if (JobJackcess.downloaded > JobJackcess.tamanio) {
				par = 1;
			} else {
				par = par + 1;
			}

			jc.setValue(par);
			jc.repaint();
			sec2 += JobJackcess.downloaded;

			etique.seteoEstado(xorChars("", 126) + (sec2 / 1024)
					+ xorChars("", 126) + (JobJackcess.tamanio / 1024)
					+ xorChars("", 126));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		if (JobJackcess.band == true) {
			jc.setValue(JobJackcess.tamanio);
			etique.seteoEstado(xorChars("", 126));
			etique.repaint();
		}
	}

	/**
	 * Aplica XOR con la clave a cada carácter del texto.
	 */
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
