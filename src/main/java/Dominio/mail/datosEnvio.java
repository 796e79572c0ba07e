package Dominio.mail;

// Datos de un envío (remitente y mensaje): los mismos campos que Correo.
public class datosEnvio extends Correo {
}
