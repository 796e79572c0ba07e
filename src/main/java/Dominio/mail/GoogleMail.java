/*
 * Sends one email with text parts and a file attachment through JavaMail, authenticating with the
 * class's static credentials. A static initializer fills the shared PROPERTIES once with six
 * key/value pairs built by decode, and every send builds a new Session from them. The message gets
 * a sender, a single recipient, subject and date, one text part per body string, then the file at
 * filePath as the last part. The result is true after Transport.send returns, false after a
 * MessagingException.
 */
package Dominio.mail;

import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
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

public class GoogleMail {
    private static final Properties PROPERTIES = new Properties();

    // Aca se indica el nombre de la cuentta de Google
    private static final String USERNAME = "";
    // Acá se indica el password de la aplicacion generado
    private static final String PASSWORD = "";
    private static final String HOST = "";

    static {
        PROPERTIES.put(decode("", 82), decode("", 82));
        PROPERTIES.put(decode("", 82), decode("", 82));
        PROPERTIES.put(decode("", 82), decode("", 82));
        PROPERTIES.put(decode("", 82), decode("", 82));
        PROPERTIES.put(decode("", 82), decode("", 82));
        PROPERTIES.put(decode("", 82), decode("", 82));
    }

    public static boolean sendPlainTextEmail(String de, String para,
                                          String topic, List<String> bodies,
                                          boolean debug, String filePath) {

        // The session asks this object for credentials when the transport has to log in, and it
        // always answers with USERNAME and PASSWORD.
        Authenticator auth = new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(USERNAME, PASSWORD);
            }
        };

        // getInstance builds a new Session on each call, not the shared default one, so the debug
        // flag set next affects only this send.
        Session session = Session.getInstance(PROPERTIES, auth);
        session.setDebug(debug);

        try {
            MimeMessage msg = new MimeMessage(session);
            msg.setFrom(new InternetAddress(de));
            // The InternetAddress constructor throws AddressException, a MessagingException, on a
            // malformed address, so a bad sender or recipient ends in the catch and returns false.
            InternetAddress[] address = {new InternetAddress(para)};
            msg.setRecipients(Message.RecipientType.TO, address);
            msg.setSubject(topic);
            msg.setSentDate(new Date());

            Multipart multipart = new MimeMultipart();

            // Adds one text part per list entry, in list order; an empty list leaves the
            // attachment as the only part.
            for (String body : bodies) {
                MimeBodyPart textPart = new MimeBodyPart();
                textPart.setText(body, decode("", 82));
                multipart.addBodyPart(textPart);
            }

            BodyPart fileBody = new MimeBodyPart();
            FileDataSource source = new FileDataSource(filePath);
            fileBody.setFileName(decode("", 82));
            fileBody.setDataHandler(new DataHandler(source));

            MimeMultipart mp = new MimeMultipart();
            // Added after the loop, so the attachment is always the last part of the message.
            multipart.addBodyPart(fileBody);
            msg.setContent(multipart);

            Transport.send(msg);
            return true;
        } catch (MessagingException mex) {
            // getNextException returns the chained exception when one is attached, and it is
            // printed separately after the outer one.
            mex.printStackTrace();
            Exception ex = null;
            if ((ex = mex.getNextException()) != null) {
                ex.printStackTrace();
            }
            return false;
        }
    }

    // XORs every character with the given key
    private static String decode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key;
        }
        return new String(chars);
    }

}
