/*
 * Downloads up to five remote files into a local folder, writing each one only if its target file
 * is not already there. Every URL, path and message comes from the XOR helper below. The
 * constructor opens all five URL streams first, then resolves the folder from a canonical path
 * plus a suffix. For each target it checks whether the file exists and, if not, copies the
 * matching stream into a new file through a FileChannel. The folder is kept in a static field
 * shared by all instances.
 */
package Actualizacion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ActualizacionLibrerias {
    private static String folder;
    private static File file;
    public ActualizacionLibrerias() throws IOException {
        // All five streams are opened before any existence check, so each connection is made, and
        // can throw IOException, even when every target file already exists.
        ReadableByteChannel rbc = Channels.newChannel(new URL(descifrarLibrerias("",77)).openStream());
        ReadableByteChannel rbcA = Channels.newChannel(new URL(descifrarLibrerias("",77)).openStream());
        ReadableByteChannel rbcB = Channels.newChannel(new URL(descifrarLibrerias("",77)).openStream());
        ReadableByteChannel rbcC = Channels.newChannel(new URL(descifrarLibrerias("",77)).openStream());
        ReadableByteChannel rbcD = Channels.newChannel(new URL(descifrarLibrerias("",77)).openStream());
        File file = new File(descifrarLibrerias("",77));
         folder = file.getCanonicalPath()+descifrarLibrerias("",77);

        // The first target is handled apart from the others: both branches print a message, and
        // only the missing-file branch downloads.
        Path path = Paths.get(folder+descifrarLibrerias("",77));
        if(path.toFile().isFile()){
            System.out.println(path+descifrarLibrerias("",77));
        }else{
            System.out.println(path+descifrarLibrerias("",77));
            try (FileOutputStream fos = new FileOutputStream(folder+descifrarLibrerias("",77))) {
                // For a blocking source, transferFrom with Long.MAX_VALUE as the count keeps
                // copying until the source reaches end of stream.
                fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            }
        }
        // Each later block checks its own target and reads only from the stream opened for it, so
        // rbcA feeds this file alone.
        if (!Paths.get(folder+descifrarLibrerias("",77)).toFile().isFile()) {
            try (FileOutputStream fos = new FileOutputStream(folder+descifrarLibrerias("",77))) {
                fos.getChannel().transferFrom(rbcA, 0, Long.MAX_VALUE);
            }
        }
        if (!Paths.get(folder+descifrarLibrerias("",77)).toFile().isFile()) {
            try (FileOutputStream fos = new FileOutputStream(folder+descifrarLibrerias("",77))) {
                fos.getChannel().transferFrom(rbcB, 0, Long.MAX_VALUE);
            }
        }
        if (!Paths.get(folder+descifrarLibrerias("",77)).toFile().isFile()) {
            try (FileOutputStream fos = new FileOutputStream(folder+descifrarLibrerias("",77))) {
                fos.getChannel().transferFrom(rbcC, 0, Long.MAX_VALUE);
            }
        }
        if (!Paths.get(folder+descifrarLibrerias("",77)).toFile().isFile()) {
            try (FileOutputStream fos = new FileOutputStream(folder+descifrarLibrerias("",77))) {
                fos.getChannel().transferFrom(rbcD, 0, Long.MAX_VALUE);
            }
        }
    }
    
    /**
     * XORs each char with the key, so applying the same key twice gives back the input; for
     * example 'A' (65) ^ 77 = 12, and 12 ^ 77 = 65. An empty input returns an empty string.
     */
    private static String descifrarLibrerias(String entrada,int clave){
        char[]lista=entrada.toCharArray();
        for (int i = 0; i < lista.length; i++) {            
            char c= lista[i];
            c^=clave;
            lista[i]=c; 
        }
        return new String(lista);        
    }
}
