/*
 * Holds the mail settings for one machine, keyed by its MAC. JavaEmailSender uses cuenta both as
 * the login and as the From address, remitente as the sender's display name, and contrasenia as
 * the password. ConfigurarRemitenteJD fills it from the form and saves it; id has a setter only.
 */
package Dominio.mail;

// Configuración de correo de una máquina (identificada por su MAC).
public class Correo {
    private int id;
    private String mac;
    private String remitente;
    private String mensaje;
    private String cuenta;
    private String contrasenia;

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRemitente() {
        return remitente;
    }

    public void setRemitente(String remitente) {
        this.remitente = remitente;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getContrasenia() {
        return contrasenia;
    }

    public void setContrasenia(String contrasenia) {
        this.contrasenia = contrasenia;
    }
}
