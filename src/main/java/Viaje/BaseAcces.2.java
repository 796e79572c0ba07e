package Viaje;
import Dominio.Datos.Fecha;
import Dominio.Nomina.DatosNominaGuardar;
import Dominio.mail.datosEnvio;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class BaseAcces {

    private ConexionPadre con;
    private Statement stm;

    public void guardarNomina(ArrayList<DatosNominaGuardar> datos, int idEmpresa) throws SQLException {
        conectar();
        String rutaAbsoluta = "";
        int i;
        for (i = 0; datos.size() > i; i++) {
            DatosNominaGuardar dato = datos.get(i);
            dato.getIdEmp();
            String nEmp = datos.get(i).getNEmp();
            String cc = datos.get(i).getNCont();
            String nomEmp = datos.get(i).getNomEmpresa();
            String domEmp = datos.get(i).getDirec();
            String telEmp = datos.get(i).getTel();
            int tipo = datos.get(i).getTipoContrib();
            String cargo = datos.get(i).getCargo();
            double aportaciones = datos.get(i).getTotalAPAgar();
            String cotiza = datos.get(i).getTipoAportacion();
            String id = datos.get(i).getNDoc();
            String apellido = datos.get(i).getPrimApe();
            String nombre = datos.get(i).getPrimNom();
            String nac = datos.get(i).getFecNac();
            int sexo = datos.get(i).getSexo();
            int pais = datos.get(i).getNacionalidad();
            String tipoCi = datos.get(i).getTipoDoc();
            int pais1 = datos.get(i).getCodPais();
            int acumLabo = datos.get(i).getAcumLab();
            String fecha = datos.get(i).getFecIni();
            int codeSegDes = datos.get(i).getSegSalud();
            int tipoRemu = datos.get(i).getTipoRem();
            double horasSem = datos.get(i).getHorasXSem();
            int modeContr = datos.get(i).getVinculoFunc();
            int exonera = datos.get(i).getCodExon();
            int especial = datos.get(i).getCodEspe();
            int tipoE = datos.get(i).getCodBaja();
            String finRelacion = datos.get(i).getFecBaja();
            int octo = datos.get(i).getCodLocal();
            int octoS = datos.get(i).getCodConcepto();
            double monto = datos.get(i).getMonto();
            String nomComercial = datos.get(i).getNombreGest();
            String domEmpresa = datos.get(i).getDirecGest();
            String contactoAtt = datos.get(i).getContactoGest();
            String mailEmp = datos.get(0).getEmailGest();
            String tel2 = datos.get(i).getTelefonoGest();
            String versionSoft = datos.get(i).getVersionSistema();
            int diasTra = datos.get(i).getDiasTrab();
            int horaOrd = datos.get(i).getHsTrab();
            int tipoTrab = datos.get(i).getCodCatBPS();
            String guiaEmp = datos.get(i).getNroObra();
            double jorn = datos.get(i).getJornal();
            double otraRemu = datos.get(i).getOtrasRem();
            rutaAbsoluta = jkrf95c("", 59) + jkrf95c("", 59) + nEmp + jkrf95c("", 59) + cc
                    + jkrf95c("", 59) + nomEmp + jkrf95c("", 59) + domEmp
                    + jkrf95c("", 59) + telEmp + jkrf95c("", 59) + tipo
                    + jkrf95c("", 59) + idEmpresa + jkrf95c("", 59) + cargo
                    + jkrf95c("", 59) + aportaciones + jkrf95c("", 59)
                    + cotiza + jkrf95c("", 59) + id + jkrf95c("", 59)
                    + apellido + jkrf95c("", 59) + nombre + jkrf95c("", 59) + nac
                    + jkrf95c("", 59) + sexo + jkrf95c("", 59) + pais
                    + jkrf95c("", 59) + tipoCi + jkrf95c("", 59) + pais1
                    + jkrf95c("", 59) + acumLabo + jkrf95c("", 59) + fecha
                    + jkrf95c("", 59) + codeSegDes + jkrf95c("", 59) + tipoRemu
                    + jkrf95c("", 59) + horasSem + jkrf95c("", 59) + modeContr
                    + jkrf95c("", 59) + exonera + jkrf95c("", 59) + especial
                    + jkrf95c("", 59) + tipoE + jkrf95c("", 59) + finRelacion
                    + jkrf95c("", 59) + octo + jkrf95c("", 59) + octoS
                    + jkrf95c("", 59) + monto + jkrf95c("", 59) + nomComercial
                    + jkrf95c("", 59) + domEmpresa + jkrf95c("", 59) + contactoAtt
                    + jkrf95c("", 59) + mailEmp + jkrf95c("", 59) + tel2
                    + jkrf95c("", 59) + versionSoft + jkrf95c("", 59) + diasTra
                    + jkrf95c("", 59) + horaOrd + jkrf95c("", 59) + tipoTrab
                    + jkrf95c("", 59) + guiaEmp + jkrf95c("", 59) + jorn
                    + jkrf95c("", 59) + otraRemu + jkrf95c("", 59);
            stm.executeUpdate(rutaAbsoluta);

        }
        cerrarConexion();
    }

    public double[] getHorasTrabajadas(int idTrab, Fecha fe) throws SQLException {
        double valhoras[] = new double[5];
        conectar();
        String f = new Fecha(1, fe.getMes(), fe.getAnio()).toString();
        String cad = jkrf95c("", 59) + f + jkrf95c("", 59) + idTrab;
        ResultSet res = stm.executeQuery(cad);
        if (res.next()) {
            valhoras[0] = res.getDouble(jkrf95c("", 59));
            valhoras[1] = res.getDouble(jkrf95c("", 59));
            valhoras[2] = res.getDouble(jkrf95c("", 59));
        }
        cerrarConexion();
        return valhoras;
    }

    public void guardoHorasTrabajadas(int idTrab, Fecha fe, double cantExa, double cantDor, double cantDia, double cantEx) throws SQLException {
        PreparedStatement statement;
        conectar();
        String fechaquery = fe.toString();
        boolean value = hayHorasTrabajadas(idTrab, fechaquery);
        if (value == false) {
            statement = con.conectar().prepareStatement(jkrf95c("", 59));
            statement.setString(1, fe.toString());
            statement.setDouble(2, cantExa);
            statement.setDouble(3, cantDor);
            statement.setDouble(4, cantDia);
            statement.setInt(5, idTrab);
            statement.setString(6, fechaquery);
            statement.executeUpdate();
        } else {
            statement = con.conectar().prepareStatement(jkrf95c("", 59));
            statement.setString(1, fe.toString());
            statement.setDouble(2, cantExa);
            statement.setDouble(3, cantDor);
            statement.setDouble(4, cantDia);
            statement.setInt(5, idTrab);
            statement.setString(6, fechaquery);
            statement.executeUpdate();
        }
        cerrarConexion();
    }

    public void guardoHorasTrabajadasConstru(int idTrab, Fecha fe, double maniana, double tarde) throws SQLException {

        PreparedStatement statement;
        conectar();
        String fechaquery = fe.toString();
        boolean value = hayHorasTrabajadas(idTrab, fechaquery);

        statement = con.conectar().prepareStatement(jkrf95c("", 59));
        statement.setString(1, fe.toString());
        statement.setDouble(2, maniana);
        statement.setString(3, String.valueOf(tarde));
        statement.setInt(4, idTrab);
        statement.setString(5, fe.toString());
        statement.executeUpdate();

        cerrarConexion();
    }

    private boolean hayHorasTrabajadas(int trab, String fecha) throws SQLException {
        String sql = jkrf95c("", 59) + trab + jkrf95c("", 59) + fecha + jkrf95c("", 59);
        ResultSet resulSet = stm.executeQuery(sql);
        boolean valorescontenidos = resulSet.next();
        if (valorescontenidos == false) {
            try {
                String Cont = jkrf95c("", 59) + jkrf95c("", 59) + trab + jkrf95c("", 59) + fecha + jkrf95c("", 59);
                stm.executeUpdate(Cont);
            } catch (SQLException ex) {
                Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return valorescontenidos;
    }

    private Image ConvertirImagen(byte[] arrayImagen, String formato) throws IOException {
        WritableImage wr = null;
        if (arrayImagen != null) {
            BufferedImage imagenBuffered = null;
            ByteArrayInputStream bais = new ByteArrayInputStream(arrayImagen);
// create an image input stream from the specified byte array/file
            ImageInputStream iis = ImageIO.createImageInputStream(bais);
            Iterator<ImageReader> imageReaders = ImageIO.getImageReadersByFormatName(formato);
            ImageReader reader = null;
            if (imageReaders.hasNext()) {
                reader = imageReaders.next();
            }
            reader.setInput(iis, true);
            imagenBuffered = reader.read(0, reader.getDefaultReadParam());
            wr = SwingFXUtils.toFXImage(imagenBuffered, null);
        }
        return wr;
    }

    public datosEnvio getDatosEmail(int id, int cual) throws SQLException {
        datosEnvio env = new datosEnvio();
        conectar();
        String qq = jkrf95c("", 59) + cual + jkrf95c("", 59) + id;
        ResultSet r = stm.executeQuery(qq);
        if (r.next()) {
            String fecha = r.getString(jkrf95c("", 59));
            env.setMensaje(r.getString(jkrf95c("", 59)));
            env.setRemitente(fecha);
        }
        cerrarConexion();
        return env;
    }

    public Image getLogo(int id, int empresa) throws SQLException, IOException {
        BufferedImage bufferedImage = null;
        String cuando = "";
        conectar();
        String sentencia = jkrf95c("", 59) + empresa + jkrf95c("", 59) + id;
        ResultSet rs = stm.executeQuery(sentencia);
        try {
            if (rs.next()) {
                InputStream bis = rs.getBinaryStream(jkrf95c("", 59));
                cuando = rs.getString(jkrf95c("", 59));
                bufferedImage = ImageIO.read(bis);
            }
        } catch (SQLException ex) {
            Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
            cerrarConexion();
        }
        cerrarConexion();

        try {
            return SwingFXUtils.toFXImage(bufferedImage, null);
        } catch (Exception h) {

        }
        return null;

    }

    public boolean guardarfoto(String direccion, int idp, int cualDistinto) throws SQLException {
        String tipo = "";
        boolean var = false;
        if (!direccion.equals("")) {
            conectar();
            if (direccion.endsWith(jkrf95c("", 59))) {
                tipo = jkrf95c("", 59);
            }
            if (direccion.endsWith(jkrf95c("", 59))) {
                tipo = jkrf95c("", 59);
            }
            if (direccion.endsWith(jkrf95c("", 59))) {
                tipo = jkrf95c("", 59);
            }
            if (direccion.endsWith(jkrf95c("", 59))) {
                tipo = jkrf95c("", 59);
            }
            FileInputStream archivo = null;
            try {
                File archivo2 = new File(direccion);
                archivo = new FileInputStream(archivo2);
                PreparedStatement ps = con.conectar().prepareStatement(jkrf95c("", 59));
                ps.setInt(1, idp);
                ps.setInt(2, cualDistinto);
                ps.setBinaryStream(3, archivo, (int) archivo2.length());
                ps.setString(4, tipo);
                ps.execute();
                ps.close();
                var = true;

            } catch (FileNotFoundException ex) {
                System.out.println(ex);
                return false;
            } catch (SQLException ex) {
                System.out.println(ex);
            } finally {
                try {
                    if (archivo != null) {
                        archivo.close();
                    }
                } catch (IOException ex) {
                    Logger.getLogger(BaseAcces.class.getName()).log(Level.SEVERE, null, ex);
                    return false;
                }
            }

            cerrarConexion();
        }
        return var;
    }

}
