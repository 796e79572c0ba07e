package Controladores;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.CausalEgreso;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Fecha;
import Dominio.Datos.Localidad;
import Dominio.Datos.Valor;
import Dominio.TipoDocumento;
import Dominio.TipoRemuneracion;
import Dominio.VinculoFuncional;

import Manejadores.MDatos;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class CDatos {

    private Fecha fecha;

    

    public Localidad getLocalidad (int id_Localidad) {
        return MDatos.getInstance().finLocalidad(id_Localidad);
    }
    
   public void cargoRelacionesFiliales() throws SQLException {
        MDatos.getInstance().setRelacionesFiliales(CBaseDatos.getInstance().getRelacionesFiliales());
    }
   
    public List<RelacionFilial> getRelacionesFiliales() {
        return MDatos.getInstance().getRelacionesFiliales();
    }
    
    public RelacionFilial getRelacionFilial(int id) {
        return MDatos.getInstance().getRelacionFilial(id);
    }
    
     public double getPorcentajeASNIDS(Contrato c) {
        double x = 0;
        if ((!c.getTipoSegSalud().getConHijos()) && (!c.getTipoSegSalud().getConConyuge())) {
            x = 1.5;
        }
        if ((c.getTipoSegSalud().getConHijos()) && (!c.getTipoSegSalud().getConConyuge())) {
            x = 3;
        }
        if ((!c.getTipoSegSalud().getConHijos()) && (c.getTipoSegSalud().getConConyuge())) {
            x = 3.5;
        }
        if ((c.getTipoSegSalud().getConHijos()) && (c.getTipoSegSalud().getConConyuge())) {
            x = 5;
        }

        return x;
    }
        
    
 
    private double getMontoPresentismo(List<Concepto> conceptos) {
        int i = 0;
        boolean f = false;
        double monto = 0;

        while ((conceptos.size() > i) && (!f)) {
            if (conceptos.get(i).getCodigo().equals(jkr8f12("", 183))) {
                f = true;
                monto = conceptos.get(i).getMontoAux();
            }
            i++;
        }
        
        return monto;
    }

    public Valor getValor(int año) {
        int i = 0;
        boolean f = false;
        Valor v = new Valor();
        while ((getValores().size() > i) && (!f)) {
            Fecha x = getValores().get(i).getFecha();
            int año2 = x.getAnio();
            if (año2 == año) {
                f = true;
                v = getValores().get(i);
            }
            i++;
        }
        return v;
    }

   
    public void cargoTiposSegSalud() throws SQLException {
        MDatos.getInstance().setTiposSegSalud(CBaseDatos.getInstance().getTiposSegSalud());
    }

    public void cargoTiposCausalesEgreso() {
        MDatos.getInstance().setCausalesEgreso(CBaseDatos.getInstance().getCausalesEgreso());
    }
    
    public void cargoBancos() throws SQLException{
    MDatos.getInstance().setBancos(CBaseDatos.getInstance().getBancos());
    }

    public void cargoTiposPromedio() throws SQLException {
        MDatos.getInstance().setTiposPromedios(CBaseDatos.getInstance().getTiposPromedio());
    }
    
    public void cargoFormasPago() throws SQLException {
        MDatos.getInstance().setFormasPago(CBaseDatos.getInstance().getFormasdePago());
    }
    
    public void cargoVinculoFuncionales(){
    MDatos.getInstance().setVinculosFuncionales(CBaseDatos.getInstance().getVinculosFuncionales());
    }
    
    public List<Tipo_SegSalud> getTiposSegSalud() {
        return MDatos.getInstance().getTiposSegSalud();
    }

    public ArrayList<TipoRemuneracion> getTiposRemuneracionTodas() {
        return MDatos.getInstance().getTiposRemuneracion();
    }
    
  
    
    public List<VinculoFuncional> getVinculosFuncionales() {
        return MDatos.getInstance().getVinculosFuncionales();
    }

    public List<TipoDocumento> getTipoDocumentos() {
        return MDatos.getInstance().getTipoDocumentos();
    }

    public String getTipoRecibo(int codigo) {
        String recibo = "";
        if (codigo == 0) {
            recibo = jkr8f12("", 183);
        }
        if (codigo == 1) {
            recibo = jkr8f12("", 183);
        }
        if (codigo == 2) {
            recibo = jkr8f12("", 183);
        }
        if (codigo == 3) {
            recibo = jkr8f12("", 183);
        }
        if (codigo == 4) {
            recibo = jkr8f12("", 183);
        }
        if (codigo == 5) {
            recibo = jkr8f12("", 183);
        }
        return recibo;
    }

    public VinculoFuncional getVinculoFuncional(int codigo) {
        int i = 0;
        boolean f = false;
        VinculoFuncional v = null;

        while ((MDatos.getInstance().getVinculosFuncionales().size() > i) && (!f)) {
            if (MDatos.getInstance().getVinculosFuncionales().get(i).getId() == codigo) {
                f = true;

                v = MDatos.getInstance().getVinculosFuncionales().get(i);
            }
            i++;
        }

        return v;
    }

  

    public Tipo_SegSalud getTipoSegSalud(int id) {
        int i = 0;
        boolean f = false;
        Tipo_SegSalud tipo_SegSalud = null;

        while ((MDatos.getInstance().getTiposSegSalud().size() > i) && (!f)) {
            if (MDatos.getInstance().getTiposSegSalud().get(i).getId() == id) {
                f = true;
                tipo_SegSalud = MDatos.getInstance().getTiposSegSalud().get(i);

            }
            i++;
        }

        return tipo_SegSalud;
    }

    public CausalEgreso getMotivoEgreso(int id) {
        int i = 0;
        boolean f = false;
        CausalEgreso causalEgreso = null;

        List<CausalEgreso> lista = MDatos.getInstance().getCausalesEgreso();

        while ((lista.size() > i) && (!f)) {
            if (lista.get(i).getId_CausalEgr() == id) {
                f = true;
                causalEgreso = lista.get(i);
            }
            i++;
        }

        return causalEgreso;
    }

    public ArrayList<Concepto> getConceptosIncluidosEnLicencia() throws SQLException {
        ArrayList<Concepto> resultado = new ArrayList<Concepto>();
        List<DatoConceptoLicencia> aux = getDatoConceptoLicencia();
        int i = 0;
        while (aux.size() > i) {

            try {

                Concepto conceptoCopy = getCopiaConcepto(aux.get(i).getId_Concepto());
                resultado.add(conceptoCopy);

            } catch (Exception e) {
               

            }
            i++;
        }

        return resultado;
    }

    public List<DatoConceptoLicencia> getDatoConceptoLicencia() throws SQLException {

        return CBaseDatos.getInstance().getDatoConLicencia();

    }

   

   
    public String getContenidoBCU() throws IOException {
        URL url = new URL(jkr8f12("", 183));
        URLConnection urlConection = url.openConnection();
        urlConection.connect();
        String X = "";
        BufferedReader in = new BufferedReader(new InputStreamReader(urlConection.getInputStream()));
        String inputline = "";

        while ((inputline = in.readLine()) != null) {
            X += inputline + jkr8f12("", 183);
        }
        in.close();
        return X;
    }

   

   
    public void goToURL(String url) {
        if (Desktop.isDesktopSupported()) {

            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(new URI(url));
                } catch (URISyntaxException | IOException ex) {

                }
            }
        }
    }
    
     public void abrirCarpeta(String dir) {
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().open(new File(dir));
            } catch (IOException ex) {
                System.out.println(ex);
            }
        }

    }
    
     public void abrirWeb(String url) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(new URI(url));
                } catch (URISyntaxException | IOException ex) {
                    //It looks like there's a problem
                }
            }
        }
    }
     
     
     public String getContenidoBPS() throws IOException{
         String URL=jkr8f12("", 183);
         URL url = new URL(URL);
        URLConnection urlConection = url.openConnection();
         urlConection.connect();
        Document doc = Jsoup.connect(URL) 
        .userAgent(jkr8f12("", 183)) 
        .timeout(100000)
        
        .get();
        Jsoup.parse(URL);
     
    
        Element divData = doc.select(jkr8f12("", 183)).first(); // get the div containing the data
        String x=doc.body().text();
        
        divData.attr(jkr8f12("", 183));
        divData.text(); 
    
        
     
        
        
        return x;
    }

   
    
   
   
    
     public void guardoValoresAutomaticamente(int año){
        List<Valor> valores;
        valores=getValores();
        int i=0;
        boolean f=false;
        Fecha f1=new Fecha(1, 1, año);
        while ((valores.size()>i) && (f==false)){
            if (valores.get(i).getFecha().getAnio()==año){
                f=true;
            }
            i++;
        }
        if(f==false){
            Valor v=new Valor();
            v.setFecha(f1);
            v.setBPC(4870);
            v.setBfc(1291.77);
            v.setSalarioMin(17930);
            v.setMaxAportJub(188411);
            v.setUnidadReaj(1291.77);
            
            agregoValor(v);
            CBaseDatos.getInstance().guardoValor(v);
        }
        
        
    }
    
     public String getContenidoBROU() throws IOException {

        URL url = new URL(jkr8f12("", 183));
        URLConnection conn = url.openConnection();

        //open the stream and put it into BufferedReader
        conn.setConnectTimeout(1000);
        conn.connect();

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

        String inputLine;
        String resp = "";
        while ((inputLine = br.readLine()) != null) {
            resp += inputLine + jkr8f12("", 183);
        }
        br.close();
        return resp;

    }
     
    
    
   
     public String getCotizacionBCU() {

        try {
            URL url = new URL(jkr8f12("", 183));

            URLConnection urlConection = url.openConnection();

            urlConection.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(urlConection.getInputStream()));
            String inputLine;

            String token = jkr8f12("", 183);

            while ((inputLine = in.readLine()) != null) {
                if (inputLine.trim().contains(token)) {
                    break;
                }
            }
            inputLine = in.readLine();
            inputLine = in.readLine();
            inputLine = in.readLine();

            inputLine = inputLine.trim();
            inputLine = inputLine.replace(',', '.');

            in.close();
            return inputLine;
        } catch (IOException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

        return jkr8f12("", 183);
    }

   

}
