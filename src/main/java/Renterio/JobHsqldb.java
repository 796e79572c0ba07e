package Renterio;

import MelneRio.Actualizacion.ActualizaConstruJD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class JobHsqldb implements Runnable {

    private static final int MAX_BUFFER_SIZE = 1024;
    public static boolean band = false;
    private int tiempo = 5;
    //------------------------------------------------//
    static String folder;
    //------------------------------------------------//
    private File file;
    
    static int tamanio = 0;
    static int contador = 0;

    URLConnection conn; //obtener el valor de la conexion

    InputStream in;

    OutputStream out;

    private String urlString = decodificar("", 183);//Obtener la direcion de la URL
    private String temp = decodificar("", 183);

    static int downloaded = 0;
    private JProgressBar jProgressBar;
    private int paso = 1;
    private int valor = 1;
    private ActualizaConstruJD etique;

    public JobHsqldb(JProgressBar jProgressBar, ActualizaConstruJD etique) throws IOException {

        if (!(Paths.get(temp).toFile().isFile())) {

            this.jProgressBar = jProgressBar;
            this.etique = etique;
            band = false;
            contador = 0;
            //-----------------------------------------------//
            folder = new File(decodificar("", 183)).getCanonicalPath();

            //Crea el objeto archivo que se va bajar
            file = new File(folder + decodificar("", 183) + temp);


            //Abrir conexion para poder entrar a la URL
            conn = new URL(urlString).openConnection();

            conn.connect();//conectar

            // Get the input stream
            in = conn.getInputStream();

            out = new FileOutputStream(file);

            tamanio = conn.getContentLength();//Tamano de la Progress

            this.jProgressBar.setMaximum(tamanio);
        }

    }

    @Override
    public void run() {
        paso = 1;

        band = false;

        if (!(Paths.get(temp).toFile().isFile())) {

            try {

                int count;//numero de parte de bytes descargados de 1000
                byte data[] = new byte[1000];//bufer que contendra temporalmente las parte de bytes descargados

                //Read 1000 at the time and save to output stream
                while ((count = in.read(data)) > 0) {
                    out.write(data, 0, count);
                    downloaded += count;//Cuantos bytes se han descargado

                    //---------------------------------------------------//
                    jProgressBar.setValue(downloaded);
                    jProgressBar.repaint();
                    etique.seteoEstado(decodificar("", 183) + downloaded / 1024 + decodificar("", 183) + tamanio / 1024 + decodificar("", 183));
                    etique.repaint();
                }

                band = true;
                in.close();
                out.close();
            } catch (IOException ex) {
                Logger.getLogger(JobHsqldb.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(etique, ex.toString());
                try {
                    out.close();
                } catch (IOException e) {
                }
                file.delete();
            }
            band = true;

            etique.seteoEstado(decodificar("", 183));//Para que desaparesca una ves que descarge
            etique.dispose();//Para cuando se descarga mate la ventana

        } else {
            System.out.print(decodificar("", 183)+this.temp);
        }

    }

    private void actualizo() throws FileNotFoundException {
        paso = 1;

        band = false;
        File file2 = new File(folder + decodificar("", 183) + temp);
        File file22 = new File(folder + decodificar("", 183));
        InputStream in2 = new FileInputStream(file2);
        OutputStream out2 = new FileOutputStream(file22);
        try {

            downloaded = 0;//Cuantos bytes se han descargado
            int count;//numero de parte de bytes descargados de 1000

            byte data[] = new byte[1000];//bufer que contendra temporalmente las parte de bytes descargados

            //Read 1000 at the time and save to output stream
            while ((count = in2.read(data)) > 0) {

                out2.write(data, 0, count);

                downloaded += count;

                jProgressBar.setValue(downloaded);

                jProgressBar.repaint();
                etique.seteoEstado(decodificar("", 183) + downloaded / 1024 + decodificar("", 183) + tamanio / 1024 + decodificar("", 183));
                etique.repaint();
            }

            band = true;

            in2.close();
            out2.close();

            etique.seteoEstado(decodificar("", 183));

        } catch (IOException ex) {
            Logger.getLogger(JobHsqldb.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

  private static String decodificar(String input, int key){
    char[] passwordChars = input.toCharArray();
    for(int i = 0; i < passwordChars.length; i++){
        char xorChar;
        int xorCode = passwordChars[i] ^ key;
        xorChar = (char) xorCode;
        passwordChars[i] = xorChar;
    }
    return new String(passwordChars);
}

}
