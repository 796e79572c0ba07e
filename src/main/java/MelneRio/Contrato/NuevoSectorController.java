/*
 * Adds a Sector to the company held by Fabricar. Only when Fabricar reports a company, it takes an
 * id from CBaseDatos, builds the Sector and stores it. It then adds the Sector to the company in
 * memory and refreshes the parent SectorController and whichever contract screen that parent
 * holds. Without a company, Accept does nothing and the window stays open.
 */
package MelneRio.Contrato;

import Controladores.CBaseDatos;

import Dominio.Empresa;
import Dominio.Sector;

import Fabrica.Fabricar;

import java.net.URL;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TextField;

public class NuevoSectorController implements Initializable {

    /**
     * Optional parent; when null, the sector is still saved but no list is refreshed.
     */
    private SectorController padre;
    @FXML
    private TextField sectorTxt;

    @FXML
    void botonAceptar(ActionEvent event) {
        guardo(event);
    }

    @FXML
    void botonCancelar(ActionEvent event) {
      Fabricar.getInstance().cerrarVentana(event);
    }
    public void parametros(SectorController controlador){
        padre = controlador;
    }
    
    private void guardo(ActionEvent event) {
        if (Fabricar.getInstance().hayEmpresa()) {
            try{
            String sectorNombre = sectorTxt.getText().trim();
            // The id is obtained first so the stored row and the in-memory Sector share it.
            int id = CBaseDatos.getInstance().getID(descifrar("", 155));
            Empresa e = Fabricar.getInstance().getEmpresa();
            Sector s = new Sector(sectorNombre, e);
            s.setId(id);
            CBaseDatos.getInstance().guardoSector(s);
            Fabricar.getInstance().getEmpresa().agregoSector(s);
            // The refresh step is skipped entirely when parametros was never called.
            if(padre != null) {
               padre.cargoSectores();
               // The new-contract screen is refreshed when the parent holds one; otherwise the
               // edit-contract screen is refreshed.
               if(padre.getControladorContrato()!= null)
                  padre.getControladorContrato().cargoSectores();
               else
                  padre.getControladorEditarContrato().cargoSectores();
            }
            Fabricar.getInstance().cerrarVentana(event);
           
            }catch(SQLException ex){
                System.out.println(ex.getMessage());
            }
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

    // Revierte el XOR con la clave aplicado a las cadenas ocultas
    private static String descifrar(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }

}
