package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/

public class jcThreadHhsqldb implements Runnable {
	private JProgressBar jc;
	private int ten, par;
	private int sec2;
	private ActualizaConstruJD etique;

	public jcThreadHhsqldb(JProgressBar aComponent, ActualizaConstruJD etiqueta) {
		jc = aComponent;
		ten = 1;
		etique = etiqueta;
	}

	/**
	 * Avanza la barra mientras el trabajo no termine y muestra el avance
	 * acumulado.
	 */
	public void run() {

		par = 1;
		sec2 = 0;
		while (JobHsqldb.band != true) {
			if (JobHsqldb.downloaded > JobHsqldb.tamanio) {
				par = 1;
			} else {
				par = par + 1;
			}
			jc.setValue(par);
			jc.repaint();
			sec2 += JobHsqldb.downloaded;
			etique.seteoEstado(xorChars("", 104) + (sec2 / 1024)
					+ xorChars("", 104) + (JobHsqldb.tamanio / 1024)
					+ xorChars("", 104));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		if (JobHsqldb.band == true) {
			jc.setValue(JobHsqldb.tamanio);
			etique.seteoEstado(xorChars("", 104));
			etique.repaint();
		}
	}

	/**
	 * Simplemente es una función OR exclusiva (XOR), que cumple bien y sin
	 * pretenciones.
	 * 
	 * @param in
	 *            es el argumento 1, value es el argumento 2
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
