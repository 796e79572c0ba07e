/*
 * Loads each listed FXML view with a controller factory that keeps the controller it builds, then
 * uses reflection to check that every @FXML field of that controller was injected. It then parses
 * the same FXML as plain XML and resolves each "#name" attribute to a controller method whose
 * parameter must accept the event type mapped from the attribute name. Finally, every @FXML method
 * declared in the controller must be named by some attribute. The JavaFX toolkit is started once
 * before the test, because FXML controls need it.
 */
package javafxapplication2;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.input.InputMethodEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/** The login, the main window and each view it opens inject every @FXML field of its controller and calls each @FXML handler. */
class VistasTest {

    private static final String[] VISTAS = {
        "/javafxapplication2/vistas/login.fxml", "/javafxapplication2/vistas/FXMLPrincipal.fxml",
        "/javafxapplication2/vistas/Recibo.fxml", "/javafxapplication2/vistas/NuevoEmpleado.fxml",
        "/javafxapplication2/vistas/EditarEmpleado.fxml", "/javafxapplication2/vistas/NuevaEmpresa.fxml",
        "/javafxapplication2/vistas/EditarEmpresa.fxml", "/javafxapplication2/vistas/MailEnviar.fxml",
        "/MelneRio/Aguinaldo/HojaAguinaldo.fxml", "/MelneRio/RetroActividad/HojaRetroActividad.fxml",
        "/MelneRio/Licencia/LicenciaMensual.fxml", "/MelneRio/Contrato/FXContrato.fxml",
        "/MelneRio/Contrato/Aumentar.fxml", "/MelneRio/Contrato/BajaPpal.fxml",
        "/MelneRio/Contrato/HistorialContrato.fxml", "/MelneRio/Baja/Baja.fxml", "/MelneRio/Baja/BajaJornalero.fxml",
        "/MelneRio/Historial/HistorialIRPF.fxml", "/MelneRio/PlanillaHoras/ModificoHoras.fxml",
        "/MelneRio/PlanillaHoras/ModificoHorasConstru.fxml", "/MelneRio/Usuario/RegistrarUsuario.fxml",
        "/MelneRio/Usuario/ContrasenaFX.fxml", "/Actualizacion/CargaGNS.fxml"};

    /**
     * Only these attribute names may carry a "#" handler; any other, such as onMouseEntered="#x",
     * leaves evento null and fails the assertion.
     */
    private static final Map<String, Class<?>> EVENTOS = Map.of("onAction", ActionEvent.class,
            "onKeyReleased", KeyEvent.class, "onMouseClicked", MouseEvent.class,
            "onInputMethodTextChanged", InputMethodEvent.class);

    @BeforeAll
    static void iniciarJavaFX() {
        // Platform.startup throws IllegalStateException when the toolkit is already running in
        // this JVM, so either case lets the test continue.
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException yaIniciado) {
        }
    }

    @Test
    void cadaVistaInyectaSuControladorYLlamaSusManejadores() throws Exception {
        for (String vista : VISTAS) {
            URL url = VistasTest.class.getResource(vista);
            assertNotNull(url, vista);
            // A one-element array lets the lambda record the controller, and it stays set even
            // when load later throws.
            Object[] creado = new Object[1];
            FXMLLoader loader = new FXMLLoader(url);
            loader.setControllerFactory(clase -> {
                try {
                    // Each controller needs a no-argument constructor; the assignment and the
                    // return happen in one expression.
                    return creado[0] = clase.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            try {
                loader.load();
            } catch (Throwable e) {
                // initialize() runs after injection and needs the state the main window sets (empresa, persona, fecha): only its failure is let pass
                if (creado[0] == null || !vieneDeInitialize(e, creado[0].getClass())) {
                    throw new AssertionError(vista, e);
                }
            }
            Class<?> clase = creado[0].getClass();
            for (Field campo : clase.getDeclaredFields()) {
                if (campo.isAnnotationPresent(FXML.class)) {
                    campo.setAccessible(true);
                    // Injection happens before initialize, so fields are checked even when only
                    // initialize failed.
                    assertNotNull(campo.get(creado[0]), vista + " deja sin inyectar " + campo.getName());
                }
            }
            Set<String> llamados = new HashSet<>();
            // The parser is built without namespace awareness, so fx:controller arrives as a plain
            // attribute, and its value is skipped below because it does not start with "#".
            // Passing "*" lists every element in document order, the root included.
            NodeList nodos = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(url.toString()).getElementsByTagName("*");
            for (int i = 0; i < nodos.getLength(); i++) {
                NamedNodeMap atributos = ((Element) nodos.item(i)).getAttributes();
                for (int j = 0; j < atributos.getLength(); j++) {
                    String valor = atributos.item(j).getNodeValue();
                    if (!valor.startsWith("#")) {
                        continue;
                    }
                    Class<?> evento = EVENTOS.get(atributos.item(j).getNodeName());
                    Method manejador = manejador(clase, valor.substring(1));
                    // A handler with no parameters always passes; otherwise its first parameter
                    // must be a supertype of the event, so handler(Event) fits onAction, but
                    // handler(MouseEvent) does not.
                    assertTrue(evento != null && (manejador.getParameterCount() == 0 || manejador.getParameterTypes()[0].isAssignableFrom(evento)),
                            vista + ": " + atributos.item(j).getNodeName() + "=" + valor);
                    // Names rather than Method objects are stored, so one reference covers all
                    // overloads of that name.
                    llamados.add(manejador.getName());
                }
            }
            // getDeclaredMethods skips inherited methods, so only @FXML methods declared in the
            // controller class itself must be referenced.
            for (Method m : clase.getDeclaredMethods()) {
                assertTrue(!m.isAnnotationPresent(FXML.class) || llamados.contains(m.getName()),
                        vista + " no llama a " + m.getName());
            }
        }
    }

    private static Method manejador(Class<?> clase, String nombre) {
        for (Method m : clase.getDeclaredMethods()) {
            if (m.getName().equals(nombre) && m.getParameterCount() <= 1
                    && (m.isAnnotationPresent(FXML.class) || Modifier.isPublic(m.getModifiers()))) {
                return m;
            }
        }
        throw new AssertionError(clase.getName() + " no tiene " + nombre);
    }

    private static boolean vieneDeInitialize(Throwable e, Class<?> clase) {
        // The controller's exception can arrive wrapped by the loader, so each cause is searched,
        // and any stack frame of initialize in the controller class counts.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement paso : t.getStackTrace()) {
                if (paso.getClassName().equals(clase.getName()) && paso.getMethodName().equals("initialize")) {
                    return true;
                }
            }
        }
        return false;
    }
}
