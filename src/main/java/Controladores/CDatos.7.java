package Controladores;
import Dominio.Contrato;
import Dominio.Datos.Fecha;
import Dominio.Datos.Persona;
import Dominio.Datos.UnidadIndexada;
import Dominio.Val;

import Fabrica.Fabricar;
import Manejadores.MEmpresa;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CDatos {
private Fecha fecha;
private static CDatos instance  = null;
    /**
 * Obtiene la cotización del dólar
 *
 * @return la cotización del dólar
 */


    public String getCotizacionesBROU() {
    try {
        URL url = new URL(descifrar("", 183));
        URLConnection conn = url.openConnection();
        
        conn.connect();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String string;

        while((string = bufferedReader.readLine()) != null) {
            string = string.trim();
            if (string.contains(descifrar("", 183))) {
                break;
            }
        }

        bufferedReader.readLine();
        bufferedReader.readLine();
        bufferedReader.readLine();
        String direccion = bufferedReader.readLine().trim().split(descifrar("", 183))[1];
        direccion = direccion.split(descifrar("", 183))[0].replace(',', '.');
        bufferedReader.close();
        return direccion;
    } catch (IOException ex) {
        Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
      return descifrar("", 183);
    }
    }    
       
      /**
     * Obtengo una cadena AlfanumAleatoria
     * que represente el serial del sistema
     * @param tam
     * @return 
     */
    public String getCadenaAlfanumAleatoria(int tam) {
    String cadenaAleatoria = "";
    
    int i = 0;
    //creo un generador aleatorio criptografico
        Random random = new SecureRandom();
    // recorro de 0 hasta la longitud deseada    
    while (i < tam){
    //obtengo un entero aleatorio entre 0 y 254
        char c1 = (char)random.nextInt(255);
        //si es un digito o una letra mayuscula lo agrego a la cadena
        if ((c1 >= 48)&&(c1 <= 57)||((c1 >= 65)&&(c1 <= 90))){    
            cadenaAleatoria += c1;
            i++;
        }
    }
        return cadenaAleatoria;
    }
    
    /**
     * Verifico si existe o no un archivo en el sistema
     * @param ruta
     * @return true si existe y false en caso contrario
     * @throws IOException 
     */
    public boolean existeArchi(String ruta) throws IOException {
    boolean existe = true;
    
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con el nombre del archivo
    File fichero = new  File(dirbase+descifrar("", 183));
    
    if ((fichero.exists())!= true) return false;
    return existe;
   }
    
    /**
     * 
     * @param texto
     * @return la cadena encriptada
     * @throws NoSuchAlgorithmException 
     */
    public String MD5(String texto) throws NoSuchAlgorithmException {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance(descifrar("", 183));
                md.update(texto.getBytes(descifrar("", 183)), 0, texto.length());
                byte[] b = md.digest();

                BigInteger valorN = new BigInteger(1, b);
                return valorN.toString(16);
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(CUsuarios.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
    }
    
    public String encriptar(String clave, String palSecreta) throws NoSuchAlgorithmException {
            String cadenaMD5 =  MD5(MD5(clave).concat(MD5(palSecreta)));
            cadenaMD5 = MD5(cadenaMD5);
        return cadenaMD5;
    }
   /**
    * Generar la Fecha Encriptada de prueba
    * @throws NoSuchAlgorithmException 
    */
    
    public void creoFechaPruebaEncriptada() throws NoSuchAlgorithmException, SQLException   {
    
         Fecha fechaHoy = Fabricar.getInstance().getFechaHoy();
         Fecha fechaPrueba = new Fecha().avanzoUnMes();
         String fechaCodificada = Fabricar.getInstance().getSerial();
         fechaCodificada = encriptar(fechaPrueba.toString(), Fabricar.getInstance().getSerial());
    }
    /**
     * Creo un archivo con una clave de autorizacion en caso de que no exista
     * en caso de existir solo me guardo la clave generada en forma singleton para
     * que no se cree varias veces
     * @param ruta
     * @return false si no se creo bien el archivo y true si se creo bien
     * @throws IOException 
     */
    public boolean creoArchivo(String ruta) throws IOException, SQLException {
    //obtengo la direccion absoluta del archivo
    File dirbase = new File(descifrar("", 183));
    String dirBaseEjec = dirbase.getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada y escribo nombre al archivo
    String nombreArchivo = dirBaseEjec+descifrar("", 183)+ruta;
    
    File fichero1 = new File(nombreArchivo);
     fichero1.setWritable(true);
     fichero1.setReadable (true); 
    if ((fichero1.exists())!= true) {
           try {
            FileWriter fichero = new FileWriter(nombreArchivo);
            BufferedWriter bw = new BufferedWriter(fichero);   // Write text to the character-output stream,
            PrintWriter pw = new PrintWriter(bw);              //Print formatted representations of objects to a text-output stream
            String aleatoria = getCadenaAlfanumAleatoria(10);
            //Imprimo en el archivo la cadena aleatoria
            pw.write(aleatoria);
            Fabricar.getInstance().setSerial(aleatoria);
            pw.close();
            bw.close();
           
            fichero1.setReadOnly(); 
            Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzoUnMes();
            Val v = new Val(aleatoria, Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
            Fabricar.getInstance().guardoFechaPruebaBD(v);
            Fabricar.getInstance().setTipoBasedatos(1);
            Fabricar.getInstance().guardoFechaPruebaBD(v);
            Fabricar.getInstance().setTipoBasedatos(0);
            } catch (Exception e) {
           
        return false;
        }
   }
   else {
    //obtengo el serial guardado en el archivo
     String serial = getSerialDeArchivo(fichero1);
     Fabricar.getInstance().setSerial(serial);
  return true;
   }
   
    
    return true;
   }
   /**
    * Cargo el archivo con la fecha del tiempo de prueba
    * @param ruta
    * @return
    * @throws IOException 
    */
   public boolean setSerialInicio(String ruta, String serial) throws IOException, SQLException {
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada
    String nombreArchivo = dirbase+descifrar("", 183)+ruta;
    
    
        File fichero = new  File(nombreArchivo);
        fichero.setWritable(true);
        fichero.setReadable (true);
        String mac = serial;
        Fabricar.getInstance().setTipoBasedatos(1);
        boolean existe = Fabricar.getInstance().hayMac(mac);
        Fabricar.getInstance().setTipoBasedatos(0);
        if (existe != true){
        FileWriter ficheroResultado = new FileWriter(nombreArchivo);
        BufferedWriter bw = new BufferedWriter(ficheroResultado);
        bw.write(mac);
        Fabricar.getInstance().setSerial(mac);
        bw.close();
        
        Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzo7dias();
        Val v = new Val(mac,Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
        v.setMac(mac);
        Fabricar.getInstance().setTipoBasedatos(1);
        Fabricar.getInstance().guardoFechaPruebaBD(v);
        Fabricar.getInstance().setTipoBasedatos(0);
         return true;
        }
        Fabricar.getInstance().setSerial(mac);
        return existe;
       
    }
   
   /**
    * CreA EL ARCHIVO CON UNA CADENA ALFANUMERICA ALEATORIA,
    * CON UN MES DE FECHA DE PRUEBAS
    * @param ruta
    * @return
    * @throws IOException 
    */
   
   public boolean setSerialInicio1(String ruta) throws IOException, SQLException {
       
     if (Fabricar.getInstance().HayInternet()){
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada
    String nombreArchivo = dirbase+descifrar("", 183)+ruta;
    
     File fichero = new  File(nombreArchivo);
     fichero.setWritable(true);
     fichero.setReadable (true);
     if (getSerialDeArchivo(fichero).isEmpty()) { 
      FileWriter fichero1 = new FileWriter(nombreArchivo);
     BufferedWriter bw = new BufferedWriter(fichero1);   // Write text to the character-output stream,
    
     String aleatoria = getCadenaAlfanumAleatoria(10);
            //Imprimo en el archivo la cadena aleatoria
      bw.write(aleatoria);
      Fabricar.getInstance().setSerial(aleatoria);
      bw.close();
      Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzoUnMes();
      Val v = new Val(aleatoria,Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
      Fabricar.getInstance().guardoFechaPruebaBD(v);
      Fabricar.getInstance().setTipoBasedatos(1);
      Fabricar.getInstance().guardoFechaPruebaBD(v);
      Fabricar.getInstance().setTipoBasedatos(0);
      return true;  
     }
     else {
     //obtengo el serial guardado en el archivo
     String serial = getSerialDeArchivo(fichero);
     Fabricar.getInstance().setSerial(serial);
     return true;
     }
    }
    else return false;
     }
   /**
    * Realizo los calculos para calcular el monto de las HE al 240%
    * para los HE al 100% es divido 2
    * @param tcontrato
    * @return 
    */
   public double getMontoHENoct(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   double CHDH = CHD;
   double monto = 0;                   
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
       }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
       }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){                   
               monto = tcontrato.getSueldo() / CD;
       }                                                                
          
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   //le aplico el porcentaje 240%
   double montoHEN = montoHora * 2.40;
   
   return montoHEN;
    }
   
    /**
    * Realizo los calculos para calcular el monto de las HC 
    * 
    * @param tcontrato
    * @return 
    */
   public double getMontoHC(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   double CHDH = CHD;
   double monto = 0; 
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
     
   }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
     
   }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
               monto = tcontrato.getSueldo() / CD;
         
   }  
                                                                  
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   return montoHora;

    }
   
      public double getMontoHE(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   double CHDH = CHD;
   double monto = 0; 

   
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
     
   }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
     
   }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
               monto = tcontrato.getSueldo() / CD;
         
   }                   
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   //le aplico el porcentaje 200%
   double montoHE =    montoHora * 2.0;

    
    
    return montoHE; 
    }
    /**
     * Obtengo la primer linea del Archivo el cual contiene la cadena
     * que representa el serial del sistema.
     * @param fichero
     * @return la cadena leida o vacia si no hay ninguna
     * @throws IOException 
     */
     public String getSerialDeArchivo(File fichero) throws IOException{
         String serial = "";
         try{
           FileReader file = new FileReader(fichero);
           BufferedReader br = new BufferedReader(file);
          serial = br.readLine(); 
          if (serial == null) serial = "";
          return serial;
         } catch (Exception e) {
               return serial;
             }
    
     }
     
     /**
      * Obtengo el monto espectable por horas extras
      * en el año anterior al entregado
      * @param unaPersona
      * @param tcontrato
      * @param thistorial
      * @param fechabaja
      * @return 
      */            
   public double getMontoHE(Persona unaPersona,Contrato tcontrato,double thistorial, Fecha fechabaja ) throws SQLException{
       int id =unaPersona.getId();
       ArrayList lasFecha = CFuncionario.getInstance().getMesesRetrocedoUnAnio(fechabaja);
       double acumuladoPendienteHE = Fabricar.getInstance().getHorasExtrasBaja(lasFecha,id);
       double montoHE = CDatos.getInstance().getMontoHE(tcontrato);
       //obtengo el montoTotalHE HE
       double historial = thistorial;
       if (historial == 0) {historial = 1;}
       double montoTotalHE = acumuladoPendienteHE/historial;
       //multiplico por el monto de la HE
       montoTotalHE = montoTotalHE * montoHE;
       return montoTotalHE;
   }
      /**
    * Formatear un Double a tantos decimales
    * @param valor
    * @param numeroDecimales
    * @return 
    */
   public Double formatearDecimales(Double valor, Integer numeroDecimales) {
    double parteEntera, resultado;
    resultado = valor;
    parteEntera = Math.round(resultado * Math.pow(10, numeroDecimales));
    resultado = parteEntera / Math.pow(10, numeroDecimales);
    return resultado;     
          
}
   /**
    * Separar una cadena en el punto
    *y luego insertarle un punto a la parte 
    * anterior al 
    * punto
    * @param CadenaPrecio
    * @param Caracter
    * @param Posic
    * @return 
    */
   public String inserStringEnPosic(String CadenaPrecio, String Caracter, int Posic){
        String arrayCadena[] = CadenaPrecio.split(descifrar("", 183));
        String cadenaEnParte [] = arrayCadena[0].split("");
        StringBuilder separo = new StringBuilder(arrayCadena[0]);

        if (cadenaEnParte.length > 3 && cadenaEnParte.length < 7) {
        separo.insert( Posic,Caracter);
        }
         if (cadenaEnParte.length == 7) {
        separo.insert( Posic + 1,Caracter);
        separo.insert(1 ,Caracter); 
        }
        if (cadenaEnParte.length == 8) {
        separo.insert( Posic + 2,Caracter);
        separo.insert(2 ,Caracter); 
        }
        if (cadenaEnParte.length == 9) {
        separo.insert( Posic + 3,Caracter); 
        separo.insert( 3,Caracter);
        }
        try{CadenaPrecio = separo.toString() + descifrar("", 183) + arrayCadena[1];
        return CadenaPrecio; } catch (Exception e) {
        return CadenaPrecio;
        }
    }
   
   public String formatoCedula(String Cedula, int Tam, String punto){
        String arrayCedula[] = Cedula.split(descifrar("", 183));

        String arrayCedulaSinDV[] = new String[arrayCedula[0].length()+1];
        String cedulaEnParte [] = arrayCedula[0].split("");
        String cedulaFinal = descifrar("", 183);
        if (Tam < arrayCedula[0].length()){
        for (int i = arrayCedula[0].length() - 1; i >= Tam; i--){

        String cad =  cedulaEnParte[i] ;

        if (i % Tam == 0){
        arrayCedulaSinDV[i] = (punto);
        arrayCedulaSinDV[i+1] =  cad;
        i = i + 1;   
        } else {
        
        arrayCedulaSinDV[i] = cad;
        }

        cedulaFinal = String.join("", arrayCedulaSinDV) ;

        }

        }
        
        return  cedulaFinal;
   }
 
   /**
    * Retorna el valor de la Ui de Acuerdo Fecha entregada
    * @param fecha
    * @return 
    */
 
  public double getValorUI(Fecha fecha){
    return (double) (MEmpresa.getInstance().getUnidadesIndex().get(fecha.toStringAcces()));
}
   
  public void cargoUnidadesIndexadas(){
    List <UnidadIndexada> ui = new ArrayList<>();
        
    Map<String,Double> unidadesIndex = new HashMap<>();
    Fecha fechaUI = new Fecha(descifrar("", 183));
    double valorUI = 6.3671;
    UnidadIndexada unaUI = new UnidadIndexada(fechaUI,valorUI);
    unidadesIndex.put(fechaUI.toStringAcces(), valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3673;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3675;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3675;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3673; 
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    unidadesIndex.put(descifrar("", 183), valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3671; 
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    unidadesIndex.put(descifrar("", 183), valorUI);
    ui.add(unaUI);
    //propiedad de MEMPRESA
    MEmpresa.getInstance().setUnidadesIndex((HashMap) unidadesIndex);
 
  }

   // descifra una cadena aplicando XOR con la clave a cada caracter
   private static String descifrar(String cadena, int clave) {
        char[] caracteres = cadena.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
   }
   
}
