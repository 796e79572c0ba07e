/*
 * Swing file-chooser filter that shows directories and any file whose path ends with one of three
 * suffixes. The suffixes and the description are built at run time by XOR-decoding literals with
 * key 247 through the private helper.
 */
package Dominio.Datos;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroArchivo extends FileFilter {

    public boolean accept(File f) {
        boolean acepta = false;
        // The match uses String.endsWith on the whole path, so it is case-sensitive.
        if (f.getPath().endsWith(descifrar("", 247))) {
            acepta = true;
        }
        if (f.getPath().endsWith(descifrar("", 247))) {
            acepta = true;
        }
        if (f.getPath().endsWith(descifrar("", 247))) {
            acepta = true;
        }
        // Directories are always accepted, so the chooser can still open folders.
        if (f.isDirectory()) {
            acepta = true;
        }
        return acepta;
    }

    public String getDescription() {
        return descifrar("", 247);
    }

    // Decodifica la cadena aplicando XOR con la clave a cada carácter
    private static String descifrar(String aCifrar, int clave) {
        char array[] = aCifrar.toCharArray();
        for (int i = 0; i < array.length; i++) {
            array[i] ^= clave;
        }
        return new String(array);
    }
}
