/*
 * Starts the JavaFX toolkit once for the class and runs JavaFXApplication2.start on a new Stage on
 * the FX thread, capturing what it throws through a future. Start must fail with a LoadException
 * caused by an IllegalArgumentException raised inside BaseAcces' constructor. The first initialize
 * frame in that cause's trace must belong to LoginController.
 */
package javafxapplication2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.fxml.LoadException;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start loads the login view; its initialize stops at the first hidden string of BaseAcces (README). */
class JavaFXApplication2Test {

    @BeforeAll
    static void iniciarJavaFX() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
    }

    @Test
    void elLoginSeDetieneEnLaClaveOcultaDeBaseAcces() throws Exception {
        CompletableFuture<Throwable> fin = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                new JavaFXApplication2().start(new Stage());
                fin.complete(null);
            } catch (Throwable e) {
                // The throwable is passed as a normal result, so a start that succeeds yields null
                // and fails the assertInstanceOf below.
                fin.complete(e);
            }
        });
        Throwable e = fin.get();
        assertInstanceOf(LoadException.class, e);
        Throwable causa = e.getCause();
        assertInstanceOf(IllegalArgumentException.class, causa);
        // Frame 2 of the cause must be the BaseAcces constructor, which the JVM names <init>;
        // frames 0 and 1 are the calls beneath it where the exception arose.
        assertEquals("Viaje.BaseAcces.<init>", causa.getStackTrace()[2].getClassName() + "." + causa.getStackTrace()[2].getMethodName());
        // If the LoadException carries no stack trace, the comparison is against "" and fails.
        assertEquals("javafxapplication2.Controller.LoginController", e.getStackTrace().length > 0 ? controlador(causa) : "");
    }

    /**
     * Returns the class of the first frame named initialize in the cause's trace, or "" when there
     * is none.
     */
    private static String controlador(Throwable causa) {
        for (StackTraceElement paso : causa.getStackTrace()) {
            if (paso.getMethodName().equals("initialize")) {
                return paso.getClassName();
            }
        }
        return "";
    }
}
