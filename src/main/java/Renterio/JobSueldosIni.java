/*
 * Downloads one remote resource into a file under a local folder, reporting progress on a Swing
 * progress bar and on a status label in the owning dialog. The constructor opens the connection
 * and the output file at once, so building the object already starts the network request, and
 * run() must follow to read the stream to its end. Progress is kept in static fields (band,
 * downloaded, tamanio), so every instance and any other thread reading them share the same
 * counters. actualizo() copies the finished file to a second name in the same folder.
 */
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class JobSueldosIni implements Runnable 
        {
        private static final int MAX_BUFFER_SIZE = 1024;
        /**
         * Completion flag read by other code: cleared in the constructor and at the start of
         * run(), set once the copy loop ends, whether or not it failed.
         */
        public static boolean band = false;
        private int tiempo = 5;
        static String folder;
        private File file;
        private String urlString = xorDecode("", 0x64);
        private String temp = xorDecode("", 0x64);
        /**
         * Expected size in bytes from the server; URLConnection reports -1 when the length is
         * unknown, which then also becomes the progress bar maximum.
         */
        static int tamanio = 0;
        static int progress = 0;
        URLConnection conn;
        InputStream in;
        OutputStream out;
        /**
         * Static and never reset by the constructor, so a second download in the same JVM starts
         * counting from the previous total.
         */
        static int downloaded = 0;
        private JProgressBar jProgressBar;
        private int step = 1;
        private int value = 1;
        private ActualizaConstruJD etique;

        public JobSueldosIni (JProgressBar jProgressBar, ActualizaConstruJD etique) throws IOException
                {
                this.jProgressBar = jProgressBar;
                this.etique = etique;
                JobSueldosIni.band = false;
                JobSueldosIni.progress = 0;
                // The folder is stored as a canonical path, and the static field is shared with
                // actualizo(), which rebuilds file names from it.
                folder = new File(xorDecode("", 0x64)).getCanonicalPath();
                file = new File(folder + xorDecode("", 0x64) + temp); 
                conn = new URL(urlString).openConnection();
                conn.connect();
                in = conn.getInputStream();
                out = new FileOutputStream(file);
                // Read after connect(), so the size comes from the response headers already
                // received.
                tamanio = conn.getContentLength();
                jProgressBar.setMaximum(tamanio);
                }
        
        @Override
        public void run()
        {
        int p;
        step = 1;
        JobSueldosIni.band = false;
        byte sbuf[] = new byte[1000];
        try {
            p = in.read(sbuf);
            // read() returns -1 at end of stream, so the loop stops there; a read of 0 bytes would
            // also end it.
            while (p > 0) 
                    {
                    out.write(sbuf, 0, p);
                    p = in.read(sbuf);
                    // The counter is advanced by the size of the chunk just read, which is written
                    // on the next pass of the loop.
                    downloaded += p;
                    jProgressBar.setValue(downloaded);
                    jProgressBar.repaint();
                    // Sizes are shown in whole kilobytes by integer division, for example 1536
                    // bytes shows as 1 and 1023 bytes as 0.
                    etique.seteoEstado(xorDecode("", 0x64) + (downloaded / 1024) + xorDecode("", 0x64) + (tamanio / 1024) + xorDecode("", 0x64));
                    etique.repaint();
                    }
            JobSueldosIni.band = true;
            in.close();
            out.close();
        } catch (IOException ex) {
            Logger.getLogger(JobSueldosIni.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(etique, ex.toString());
            try {
                out.close();
            } catch (IOException e) {
            }
            file.delete();
        }
        // Set again here so the flag is true on the error path too; the dialog is then disposed in
        // both cases.
        JobSueldosIni.band = true;
        etique.seteoEstado(xorDecode("", 0x64));
        etique.dispose();
        }
        
        /**
         * Copies the downloaded temporary file to a destination file in the same folder, relying
         * on folder having been set by a constructor call first; it resets downloaded so the bar
         * restarts from zero.
         */
        private void actualizo() throws FileNotFoundException{
        
        int p;
        step = 1;
        JobSueldosIni.band = false;
        byte sbuf[] = new byte[1000];
        File file  = new File(JobSueldosIni.folder + xorDecode("", 0x64) + temp);
        File fileDestino  = new File(JobSueldosIni.folder + xorDecode("", 0x64));
        InputStream in = new FileInputStream(file);
        OutputStream out = new FileOutputStream(fileDestino);
        try {
            JobSueldosIni.downloaded = 0;
            p = in.read(sbuf);
            while (p > 0) 
                    {
                    out.write(sbuf, 0, p);
                    p = in.read(sbuf);
                    downloaded += p;
                    jProgressBar.setValue(downloaded);
                    jProgressBar.repaint();
                    etique.seteoEstado(xorDecode("", 0x64) + (downloaded / 1024) + xorDecode("", 0x64) + (tamanio / 1024) + xorDecode("", 0x64));
                    etique.repaint();
                    }
            JobSueldosIni.band = true;
            in.close();
            out.close();
            etique.seteoEstado(xorDecode("", 0x64));
        } catch (IOException ex) {
            Logger.getLogger(JobSueldosIni.class.getName()).log(Level.SEVERE, null, ex);
        } }


    /**
     * XORs every character with the key and returns the result; XOR is its own inverse, so
     * applying the same key again restores the input.
     */
    private static String xorDecode(String encoded, int key) {    char[] enc = encoded.toCharArray();        for (int i = 0; i < enc.length; i++) {                enc[i] = (char) (enc[i] ^ key);   }        return new String(enc); }

}
