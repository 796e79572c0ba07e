/*
 * Writes a 300 × 200 PNG to a temp file and puts a new Empresa in Fabricar. For both the
 * new-company and edit-company controllers, it injects a fresh ImageView as the private logo field
 * and calls the private cargoImagen with the file path. Each controller must show an image 150
 * wide and store that same Image on the current company.
 */
package javafxapplication2.Controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Dominio.Empresa;
import Fabrica.Fabricar;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import javafx.scene.image.ImageView;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

// El logo elegido en Nueva y Editar empresa se muestra escalado a 150 x 150.
class EmpresaLogoTest {

    /**
     * Lookups use the controller's runtime class with getDeclared*, so each controller must
     * declare logo and cargoImagen itself; inherited members would not be found.
     */
    private static void eligoLogo(Object controlador, String archivo) throws Exception {
        ImageView logo = new ImageView();
        Field campo = controlador.getClass().getDeclaredField("logo");
        campo.setAccessible(true);
        campo.set(controlador, logo);
        Method cargo = controlador.getClass().getDeclaredMethod("cargoImagen", String.class);
        cargo.setAccessible(true);
        cargo.invoke(controlador, archivo);
        // 300 scaled to 150 is checked; the height from 200 is not tested.
        assertEquals(150, logo.getImage().getWidth());
        assertEquals(logo.getImage(), Fabricar.getInstance().getEmpresa().getImagen());
    }

    @Test
    void elLogoElegidoSeMuestraEnAmbasVentanas() throws Exception {
        File archivo = Files.createTempFile("logo", ".png").toFile();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", archivo);
        // Both controllers write to this one Empresa, so the second call overwrites the first
        // image.
        Fabricar.getInstance().setEmpresa(new Empresa());
        eligoLogo(new NuevaEmpresaController(), archivo.getPath());
        eligoLogo(new EditarEmpresaController(), archivo.getPath());
    }
}
