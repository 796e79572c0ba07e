/*
 * Downloads one remote file and writes it under a folder resolved from a canonical path. The file
 * name ends with the static temp suffix, which is computed once when the class loads. An
 * IOException while connecting or writing is caught, and only a message is printed.
 */
package Actualizacion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class ActualizacionSueldosINI {
        private static String folder;
        private static File file;
        /**
         * Static initializers run at class load, before any constructor, so temp is ready when the
         * constructor builds the path.
         */
        private static String temp =descifrarSueldos("",114);
	public ActualizacionSueldosINI() {
            try {
                URL website = new URL(descifrarSueldos("",114));
                ReadableByteChannel rbc = Channels.newChannel(website.openStream());
                folder = new File(descifrarSueldos("",114)).getCanonicalPath();
                file = new File(folder+descifrarSueldos("",114)+""+temp);
                // FileOutputStream truncates an existing file, so each construction replaces the
                // previous copy.
                try (FileOutputStream fos = new FileOutputStream(folder+descifrarSueldos("",114)+""+temp)) {
                    fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
                }
            } catch (IOException er) {
                System.out.println(descifrarSueldos("",114));
            }
	}
       
        /**
         * XORs each char with the key; the same key reverses it, and an empty input gives an empty
         * string.
         */
        private static String descifrarSueldos(String entrada,int clave){
        char[]lista=entrada.toCharArray();
        for (int i = 0; i < lista.length; i++) {            
            char c= lista[i];
            c^=clave;
            lista[i]=c; 
        }
        return new String(lista);        
        }         
}
