/*
 * Downloads a resource one byte at a time into a file named by the constructor argument and
 * records the length the server reports. Field initializers, including url, run before the
 * constructor body, so the constructor always connects to that default URL. The setters only
 * change what later getter calls return.
 */
package Actualizacion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Actualizacion_2 {
        /**
         * This default is what the constructor connects to; setUrl cannot run before the
         * constructor does.
         */
        private String url=descifrarActualizacion("",208);
	/**
	 * The constructor parameter shadows this field, so getNombre returns this default until
	 * setNombre is called.
	 */
	private String nombre=descifrarActualizacion("",208);
	private File file;
        private String folder;
        /**
         * Stays 0 until the constructor reads the content length.
         */
        private int tamanio=0;
	// se guardan datos de la actualización
	
	
    
    public int getTamanio() {
	return tamanio;
    }
    public void setTamanio(int tamanio) {
	this.tamanio = tamanio;
    }
    public String getUrl() {
	return url;
    }
    public String getNombre() {
	return nombre;
    }
    public File getFile() {
	return file;
    }
    public String getFolder() {
	return folder;
    }
    public void setUrl(String url) {
	this.url = url;
    }
    public void setNombre(String nombre) {
	this.nombre = nombre;
    }
    public void setFile(File file) {
	this.file = file;
    }
    public void setFolder(String folder) {
	this.folder = folder;
    }        
        
	public Actualizacion_2(String nombre) throws IOException {
            this.folder = new File(descifrarActualizacion("",208)).getCanonicalPath();
            // The file name uses the parameter nombre, not the field.
            this.file = new File(this.folder+descifrarActualizacion("",208)+nombre);
            URLConnection con = new URL(url).openConnection();
            con.connect();
            try (InputStream is =con.getInputStream();
                 OutputStream os = new FileOutputStream(file)) {
            // getContentLength returns -1 when the length is unknown or larger than
            // Integer.MAX_VALUE.
            tamanio=con.getContentLength(); 
            int aux = 0;
            // Reads one byte per call until read returns -1 at end of stream; the inner check
            // keeps that -1 from being written as data.
            while (aux != -1) {
        	aux = is.read();
			if(aux != -1){
			os.write(aux);
				}			
             	}
            }
         }
        private static String descifrarActualizacion(String entrada,int clave){
        char[]lista=entrada.toCharArray();
        for (int i = 0; i < lista.length; i++) {            
            char c= lista[i];
            c^=clave;
            lista[i]=c; 
        }
        return new String(lista);        
        
    } 
}
