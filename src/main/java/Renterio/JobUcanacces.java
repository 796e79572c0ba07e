/*
 * Downloads one remote resource into a local folder, but only when a given file is not already on
 * disk, showing progress on a Swing bar and a status label in the owning dialog. The constructor
 * checks for the file and, when it is missing, opens the connection and the output file at once;
 * run() repeats the same check and either copies the stream to the file or skips the download. The
 * static fields band, downloaded and tamanio hold the shared progress state. actualizo() copies
 * the finished file to a second name in the same folder.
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class JobUcanacces implements Runnable 
        {
        private static final int MAX_BUFFER_SIZE = 1024;
        /**
         * Completion flag: cleared at the start of run() and set after the download branch ends,
         * whether it succeeded or failed; on the skip branch it is left false.
         */
        public static boolean band = false;
        private int tiempo = 5;
        static String folder;
        private File file;
        private String urlString = xorDecode("", 0x60);
        private String temp = xorDecode("", 0x60);
        static int tamanio = 0;
        static int progress = 0;
        URLConnection conn;
        InputStream in;
        OutputStream out;
        static int downloaded = 0;
        private JProgressBar jProgressBar;
        private int step = 1;
        private int value = 1;
        private ActualizaConstruJD etique;

        /**
         * When the file already exists, no connection is opened and in, out, file and folder stay
         * unset, so only the skip branch of run() can work after that.
         */
        public JobUcanacces (JProgressBar jProgressBar, ActualizaConstruJD etique) throws IOException
                {                
                this.jProgressBar = jProgressBar;
                this.etique = etique;
                if (!Paths.get(xorDecode("", 0x60)).toFile().isFile()) //Valida si el archivo existe            
                        {
                        JobUcanacces.band = false;
                        JobUcanacces.progress = 0;
                        // The canonical folder path is kept in a static field that actualizo()
                        // uses later to rebuild file names.
                        folder = new File(xorDecode("", 0x60)).getCanonicalPath();
                        file = new File(folder + xorDecode("", 0x60) + temp); 
                        conn = new URL(urlString).openConnection();
                        conn.connect();
                        in = conn.getInputStream();
                        out = new FileOutputStream(file);
                        // Content length from the response headers; URLConnection gives -1 when
                        // the server does not send one.
                        tamanio = conn.getContentLength();
                        jProgressBar.setMaximum(tamanio);
                        }
                }
        
        @Override
        public void run()
        {
        int p;
        step = 1;
        JobUcanacces.band = false;
        //Valida que no exista el archivo
        Path path  = Paths.get(xorDecode("", 0x60));        
        // Repeats the constructor's existence check, so run() only reads the streams when the
        // constructor actually opened them.
        if (!path.toFile().isFile())     
            {
            //Si no existe, se descarga mostrando el porcentaje            
            byte sbuf[] = new byte[1000];
            try {
                p = in.read(sbuf);
                // read() returns -1 at end of stream, which ends the loop; a read of 0 bytes would
                // end it too.
                while (p > 0) 
                        {
                        out.write(sbuf, 0, p);
                        p = in.read(sbuf);
                        // The counter grows by the chunk just read, and that chunk is written on
                        // the next pass of the loop.
                        downloaded += p;
                        jProgressBar.setValue(downloaded);
                        jProgressBar.repaint();
                        // Sizes shown in whole kilobytes by integer division, for example 2047
                        // bytes appear as 1.
                        etique.seteoEstado(xorDecode("", 0x60) + (downloaded / 1024) + xorDecode("", 0x60) + (tamanio / 1024) + xorDecode("", 0x60));
                        etique.repaint();
                        }
                JobUcanacces.band = true;
                in.close();
                out.close();
            } catch (IOException ex) {
                Logger.getLogger(JobUcanacces.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(etique, ex.toString());
                try {
                    out.close();
                } catch (IOException e) {
                }
                file.delete();
            }
            // Set here as well so the flag is true on the error path, then the dialog is closed.
            JobUcanacces.band = true;
            etique.seteoEstado(xorDecode("", 0x60));
            etique.dispose();
            }
        else 
            {          
            //Si ya existe, se descarta la descarga            
            System.out.print(xorDecode("", 0x60) + temp);
            }
        }
        
        /**
         * Copies the temporary download to a destination file in the same folder, which needs
         * folder set by a constructor that took the download branch; downloaded is reset so the
         * bar starts again from zero.
         */
        private void actualizo() throws FileNotFoundException{
        
        int p;
        step = 1;
        JobUcanacces.band = false;
        byte sbuf[] = new byte[1000];
        File file  = new File(JobUcanacces.folder + xorDecode("", 0x60) + temp);
        File fileDestino  = new File(JobUcanacces.folder + xorDecode("", 0x60));
        InputStream in = new FileInputStream(file);
        OutputStream out = new FileOutputStream(fileDestino);
        try {
            JobUcanacces.downloaded = 0;
            p = in.read(sbuf);
            while (p > 0) 
                    {
                    out.write(sbuf, 0, p);
                    p = in.read(sbuf);
                    downloaded += p;
                    jProgressBar.setValue(downloaded);
                    jProgressBar.repaint();
                    etique.seteoEstado(xorDecode("", 0x60) + (downloaded / 1024) + xorDecode("", 0x60) + (tamanio / 1024) + xorDecode("", 0x60));
                    etique.repaint();
                    }
            JobUcanacces.band = true;
            in.close();
            out.close();
            etique.seteoEstado(xorDecode("", 0x60));
        } catch (IOException ex) {
            Logger.getLogger(JobUcanacces.class.getName()).log(Level.SEVERE, null, ex);
        } }


    /**
     * XORs each character with the key; applying the same key twice gives back the input.
     */
    private static String xorDecode(String encoded, int key) {    char[] enc = encoded.toCharArray();        for (int i = 0; i < enc.length; i++) {                enc[i] = (char) (enc[i] ^ key);   }        return new String(enc); }

}
