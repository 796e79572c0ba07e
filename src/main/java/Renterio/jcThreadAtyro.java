package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import javax.swing.JProgressBar;

/**
 * Esta clase es la barrita de progreso que se actualiza continuamente, usa
 * su propio hilo y simula la barra progreso real.
 **/

public class jcThreadAtyro implements Runnable {
	private JProgressBar jc;
	private int sec, ten;
	private ActualizaConstruJD etique;

	public jcThreadAtyro(JProgressBar aComponent, ActualizaConstruJD etiqueta) {
		jc = aComponent;
		sec = 1;
		ten = 1;
		etique = etiqueta;
	}

	/*
	 * Avanza la barra mientras el trabajo no termine y muestra el avance
	 * acumulado; al terminar deja la barra completa.
	 */
	public void run() {
		int par = 0;
		sec = 1;
		while (Job.band != true) {
			if (Job.b > Job.tamanio) {
				sec = 1;
			} else {
				sec++;
			}
			jc.setValue(sec);
			jc.repaint();
			par += Job.b;
			etique.seteoEstado(xorChars("", 166) + (par / 1024)
					+ xorChars("", 166) + (Job.tamanio / 1024)
					+ xorChars("", 166));
			etique.repaint();
			try {
				Thread.sleep(ten);
			} catch (InterruptedException ex) {
				System.err.println(ex.getMessage());
			}
		}
		if (Job.band == true) {
			jc.setValue(Job.tamanio);
			etique.seteoEstado(xorChars("", 166));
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
