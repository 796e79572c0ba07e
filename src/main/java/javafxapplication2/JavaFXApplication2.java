/*
 * JavaFX entry point. start shows the login view on the primary stage, and cargoPrincipal later
 * swaps a given stage to the maximized main view. cargoPrincipal stores the main controller in a
 * static field so other classes can reach it, and it adds the receipt stylesheet. On either view,
 * closing the window ends the whole JVM.
 */
package javafxapplication2;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import javafxapplication2.Controller.FXMLPrincipalController;
import javafxapplication2.Controller.LoginController;

public class JavaFXApplication2 extends Application {
    
    /**
     * Set only by cargoPrincipal. It stays null until the main view has loaded.
     */
    public static FXMLPrincipalController controladorPpal;
    
    @Override
    public void start(Stage stage) throws Exception {
        // The relative path resolves against this class's package, so the views must sit in a
        // vistas folder beside it.
        URL url = getClass().getResource("vistas/login.fxml");
        FXMLLoader loader = new FXMLLoader(url);
        Parent root = loader.load();   
        Scene scene = new Scene(root);
        stage.setScene(scene);
        
        cargoIcono(stage);
        stage.centerOnScreen();
        stage.show();
        // Platform.exit stops the FX toolkit, and System.exit(0) then ends the JVM even if other
        // non-daemon threads are still running.
        stage.setOnCloseRequest((event) -> {
            Platform.exit();
            System.exit(0);
        });
    }

    private void cargoIcono(Stage stage) {
        // The leading slash makes the path absolute from the classpath root, so the class used to
        // load it does not affect where the icon is found.
        stage.getIcons().add(new Image(LoginController.class.getResourceAsStream("/iconos/gestor1.png")));
    }
    
    public void cargoPrincipal(Stage stage){

        try {
            URL url = getClass().getResource("vistas/FXMLPrincipal.fxml");
            FXMLLoader fxmlLoader = new FXMLLoader(url);
            Parent root1 = (Parent) fxmlLoader.load(); 
            FXMLPrincipalController controlador = fxmlLoader.getController();
            // Published before the scene is shown, so code reached from the main view can already
            // use it.
            controladorPpal = controlador;
            
            Scene scene2 = new Scene(root1);
            stage.setScene(scene2);
            stage.setTitle(decode("", 106));
            scene2.getStylesheets().add(
                    getClass().getResource("vistas/recibo.css").toExternalForm());   
            
            
            cargoIcono(stage);
            stage.setOnCloseRequest((event) -> {
                Platform.exit();
                System.exit(0);
            });
            
            stage.setMaximized(true); 
            stage.show();
        } catch (IOException ex) {
            // On a load failure the error is only logged, and the stage keeps whatever scene it
            // had before.
            Logger.getLogger(JavaFXApplication2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        launch(args);
    }

    // XOR-decodes each character of s with key k
    private static String decode(String s, int k) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars);
    }
    
}
