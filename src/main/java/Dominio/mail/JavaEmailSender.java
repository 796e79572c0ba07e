/*
 * Sends one e-mail with a single attached file. createAndSendEmail loads the Correo saved for this
 * machine's MAC through Fabricar, then passes it to envio. envio authenticates with that account,
 * builds a two-part message of text followed by the attachment, and sends it. Each failure is
 * logged and reported as false, never thrown.
 */
package Dominio.mail;

import Fabrica.Fabricar;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Envía un correo con un adjunto desde la cuenta configurada en esta máquina (Correo, guardado con
 * ConfigurarRemitenteJD). El servidor SMTP se toma de las propiedades mail.smtp.* del sistema.
 */
public class JavaEmailSender {

    /**
     * If loading the settings fails, it returns false without trying to send.
     */
    public boolean createAndSendEmail(String to, String subject, String body, String attachmentPath) {
        try {
            Correo correo = Fabricar.getInstance().getConfiguracionCorreo(Fabricar.getInstance().getMac());
            return envio(correo, to, subject, body, attachmentPath);
        } catch (SQLException ex) {
            Logger.getLogger(JavaEmailSender.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Package-private, so callers in this package can pass a Correo directly without the database
     * lookup.
     */
    boolean envio(Correo correo, String to, String subject, String body, String attachmentPath) {
        // The SMTP host, port and similar settings come from the system properties. The
        // authenticator supplies the account and password only when the server asks for them.
        Session session = Session.getInstance(System.getProperties(), new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(correo.getCuenta(), correo.getContrasenia());
            }
        });
        try {
            MimeMessage msg = new MimeMessage(session);
            msg.setFrom(new InternetAddress(correo.getCuenta(), correo.getRemitente()));
            // InternetAddress.parse accepts a comma-separated list, so one call can address
            // several recipients.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            msg.setSubject(subject);
            msg.setSentDate(new Date());

            MimeBodyPart texto = new MimeBodyPart();
            texto.setText(body);
            MimeBodyPart adjunto = new MimeBodyPart();
            // attachFile reads the file at send time. A missing or unreadable file ends in an
            // IOException and a false result.
            adjunto.attachFile(attachmentPath);

            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(texto);
            multipart.addBodyPart(adjunto);
            msg.setContent(multipart);

            Transport.send(msg);
            return true;
        } catch (MessagingException | IOException ex) {
            Logger.getLogger(JavaEmailSender.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
