package Controladores;

import Dominio.Usuario;

import Viaje.BaseAcces;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class CUsuarios {

    private static CUsuarios instance = null;

    public static CUsuarios getInstance() {
        if (instance == null) {

            instance = new CUsuarios();
        }
        return instance;
    }

    protected void mostrarMensaje(String mensaje) {
        JOptionPane.showMessageDialog(null, mensaje, desofuscarCadena("", 157), 397 - 395);
    }

    /**
     * Metodo para obtenr la lista de usuarios de la empresa
     *
     * @return
     */
    public ArrayList<Usuario> getUsuarios() throws SQLException {
        BaseAcces db = BaseAcces.getInstance();
        return db.getUsuarios();
    }

    /**
     * Metodo para agregar un nuevo usuario a la empresa
     *
     * @param u
     */
    public void agregoUsuario(Usuario u) throws SQLException {
        BaseAcces db = BaseAcces.getInstance();
        db.agregoUsuario(u);

    }

    /**
     * Metodo para editar un usuario de la empresa
     *
     * @param USU
     * @return
     */
    public boolean actualizoUsuario(Usuario USU) {
        return BaseAcces.getInstance().actualizoUsuario(USU);

    }

    /**
     * Metodo que me permite saber si existe un usuario
     *
     * @param usuario usuario sacado del login
     * @param clave clave sacada del login
     * @return true si existe el usuario
     */
    public boolean existeUsuario(String usuario, String clave) throws NoSuchAlgorithmException, SQLException {
        String encriptado = encriptar(usuario, clave);
        return BaseAcces.getInstance().existeUsuario(usuario, encriptado);

    }

    /**
     * Metodo que me permite obtener un usuario de la base de datos
     *
     * @param usuario usuario del login
     * @param clave clave del login
     * @return el usuario de la base de datos
     */
    public Usuario getUsuarioBD(String usuario, String clave) throws SQLException, NoSuchAlgorithmException {
        String encriptado = encriptar(usuario, clave);
        return BaseAcces.getInstance().getUsuario(usuario, encriptado);

    }

    /**
     * Metodo para hace la encriptacion del usuario, la clave y el sacllo
     *
     * @param salt Sacllo sobre el que queremos
     * @param clave Clave a encriptar
     * @return
     */
    public String encriptar(String salt, String clave) throws NoSuchAlgorithmException {
        String s1 = MD5(salt);
        return MD5(MD5(s1.concat(MD5(clave))));
    }

    /**
     * Metodo que devuelve la letra en MD5 de la cadena pasada por parametro
     *
     * @param md5 String
     * @return
     */
    public String MD5(String md5) throws NoSuchAlgorithmException {
        try {
            MessageDigest md = MessageDigest.getInstance(desofuscarCadena("", 157));
            md.update(md5.getBytes(desofuscarCadena("", 157)), 0, md5.length());
            byte[] array = md.digest();
            return new BigInteger(1, array).toString(16);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(CUsuarios.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Metodo que devuelve una cadena de caracteres Alfanumerica tomada en el
     * momento del sistema actual
     *
     * @param tamaño Indice del for tamaño de caracteres
     * @return
     */
    String getCadenaAlfanumAleatoria(int tamaño) {
        String cadena = "";
        long instanteMiliSeg = new GregorianCalendar().getTimeInMillis();
        Random random = new Random(instanteMiliSeg);
        int i = 0;
        while (i < tamaño) {
            char c = (char) random.nextInt(255);
            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                cadena += c;
                i++;
            }
        }
        return cadena;
    }

    /**
     * Revierte el XOR aplicado a cada caracter de la cadena con la clave dada.
     */
    private static String desofuscarCadena(String cadena, int clave) {
        char[] caracteres = cadena.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
    }
}
