/*
 * Loads settings from a properties file once and exposes them through getters, and can write a few
 * entries back. getArchivoProperties lazily creates one cached instance, whose constructor calls
 * leoArchivo to fill the fields. escriboArchivo stores the same Properties object, so entries
 * loaded earlier are written again along with the three it sets. Every file path and key name
 * passes through xorChars before use. The setters change only the fields and never the Properties
 * object, so their values are not written out.
 */
package Dominio.properties;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PropertiesWrite {
    private String user;
    private String contrasenia;
    private String direccion;
    private String articulos;
    private String sucursal;
    private String local;
    private String efactura;
    private String FEFechaAlta;
    private String FECabId;
    private String EmpresaId;
    /**
     * Cached instance returned by getArchivoProperties; the constructor is public, so other
     * instances can still be made directly.
     */
    private static PropertiesWrite singleton = null;
    private Properties prop;
    OutputStream output = null;
    InputStream input = null;
    /**
     * Not synchronized, so two threads calling this at the same time while the field is still null
     * could each construct and read the file.
     */
    public static PropertiesWrite getArchivoProperties(){
        if(singleton == null)
            singleton = new PropertiesWrite();
        return singleton;
    }
    
    public PropertiesWrite(){
      leoArchivo();
    }

    public String getFEFechaAlta() {
        return FEFechaAlta;
    }

    public String getFECabId() {
        return FECabId;
    }

    public void setFEFechaAlta(String FEFechaAlta) {
        this.FEFechaAlta = FEFechaAlta;
    }

    public void setFECabId(String FECabId) {
        this.FECabId = FECabId;
    }

    public String getLocal() {
        return local;
    }

    public String getEfactura() {
        return efactura;
    }

    public String getEmpresaId() {
        return EmpresaId;
    }

    public void setEmpresaId(String EmpresaId) {
        this.EmpresaId = EmpresaId;
    }
    
    //Escribo el Archivo  
    public void escriboArchivo(){  
        try {
            // Any IOException, such as a path that cannot be opened, is printed and the method
            // returns without writing.
            output = new FileOutputStream(xorChars("",229));
            prop.setProperty(xorChars("",229), xorChars("",229));  
            prop.setProperty(xorChars("",229), xorChars("",229));
            prop.setProperty(xorChars("",229), xorChars("",229));
            // Writes every entry in prop, both those loaded by leoArchivo and the three set just
            // above, with no header comment.
            prop.store(output,null);
              
        }   catch (IOException io) {  
            io.printStackTrace();  
        }finally{  
            if( output != null ){  
                try {  
                    output.close();  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }  
    }  
     //Leo el Archivo  
    private void leoArchivo(){  
        // Created before the file is opened, so prop is non-null even when loading fails and
        // escriboArchivo can still use it.
        prop = new Properties();
        InputStream stream = null;
        
        try {   
            //Carga el archivo de properties
            stream = new FileInputStream(xorChars("",229));
            prop.load(stream);  
            // getProperty returns null for an absent key, and any field left unset by a failed
            // load also stays null.
            direccion = prop.getProperty(xorChars("",229));
            user = prop.getProperty(xorChars("",229));
            contrasenia = prop.getProperty(xorChars("",229));
            articulos = prop.getProperty(xorChars("",229));
            sucursal = prop.getProperty(xorChars("",229));
            EmpresaId = prop.getProperty(xorChars("",229));
            efactura = prop.getProperty(xorChars("",229));
            local = prop.getProperty(xorChars("",229));
        } catch (IOException io) {  
            io.printStackTrace();  
        }finally{  
            if( stream != null ){  
                try {  
                    stream.close();  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }  
    }

    public String getUser() {
        return user;
    }

    public String getContrasenia() {
        return contrasenia;
    }

    public String getDatabase() {
        return direccion;
    }

    public String getBaseDatosNube() {
        return articulos;
    }

    public String getSucursal() {
        return sucursal;
    }
    
    /**
     * XORs each char with seed in place; compound assignment narrows back to char, e.g. 'A' (65) ^
     * 229 = 164. Applying it twice with the same seed returns the input, and an empty input yields
     * an empty string.
     */
    private static String xorChars(String strSequence, int seed) {
        char[] charArray = strSequence.toCharArray();
        for(int i=0;i<charArray.length;i++){
            charArray[i] ^= seed;
        }
        strSequence = new String(charArray); // regenerate input string
        return strSequence;
    }
    
    
}
