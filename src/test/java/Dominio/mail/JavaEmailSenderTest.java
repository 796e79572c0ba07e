/*
 * Sends a file through JavaEmailSender twice, against an in-memory GreenMail SMTP server on a free
 * port that the JavaMail system properties are pointed at. The first send uses the password
 * registered on the server and must return true. It must also arrive as a two-part multipart
 * message, with the text body first and the attachment second. The second send uses a different
 * password and must return false, leaving the received count at one. The system properties are
 * global to the JVM, so the finally block clears them and stops the server even when an assertion
 * fails.
 */
package Dominio.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaEmailSenderTest {

    @Test
    void entregaElMensajeConSuAdjuntoYFallaConOtraContrasenia(@TempDir Path carpeta) throws Exception {
        GreenMail servidor = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        servidor.start();
        try {
            // Registers the login "empresa@localhost" with password "clave"; once mail.smtp.auth
            // is true, only that pair authenticates.
            servidor.setUser("empresa@localhost", "empresa@localhost", "clave");
            System.setProperty("mail.smtp.host", "127.0.0.1");
            // dynamicPort lets the server bind any free port, so the port is read back from the
            // running server instead of being fixed.
            System.setProperty("mail.smtp.port", String.valueOf(servidor.getSmtp().getPort()));
            System.setProperty("mail.smtp.auth", "true");
            // The temp file's name is what the attachment's file name must match below.
            Path recibo = Files.write(carpeta.resolve("recibo.pdf"), "recibo de sueldo".getBytes());

            Correo correo = new Correo();
            correo.setRemitente("Empresa");
            correo.setCuenta("empresa@localhost");
            correo.setContrasenia("clave");
            assertTrue(new JavaEmailSender().envio(correo, "empleado@localhost", "Recibo", "Adjunto el recibo", recibo.toString()));

            MimeMessage[] recibidos = servidor.getReceivedMessages();
            assertEquals(1, recibidos.length);
            assertEquals("Recibo", recibidos[0].getSubject());
            Multipart partes = (Multipart) recibidos[0].getContent();
            assertEquals("Adjunto el recibo", GreenMailUtil.getBody(partes.getBodyPart(0)));
            // Part 1 is the attachment: its file name and its decoded body must equal the written
            // file.
            assertEquals("recibo.pdf", partes.getBodyPart(1).getFileName());
            assertEquals("recibo de sueldo", GreenMailUtil.getBody(partes.getBodyPart(1)));

            correo.setContrasenia("otra");
            // A rejected login must make envio return false rather than throw, and no second
            // message may reach the server.
            assertFalse(new JavaEmailSender().envio(correo, "empleado@localhost", "Recibo", "Adjunto el recibo", recibo.toString()));
            assertEquals(1, servidor.getReceivedMessages().length);
        } finally {
            System.clearProperty("mail.smtp.host");
            System.clearProperty("mail.smtp.port");
            System.clearProperty("mail.smtp.auth");
            servidor.stop();
        }
    }
}
