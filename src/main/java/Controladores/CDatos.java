package Controladores;
import Dominio.Contrato;
import Dominio.Datos.Concepto;
import Dominio.Datos.DatoConceptoLicencia;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Valor;

import Fabrica.Fabricar;

import Manejadores.MDatos;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;

public class CDatos {

    private static CDatos instance = null;
    private double totalHaberes = 0;
    private DecimalFormat formato = new DecimalFormat();
    private Fecha fecha;
    private Fecha fechaImpresion;
    private DecimalFormat formatoSeparadorMiles;
    private DecimalFormat formatoNomina;
    private DecimalFormat formatoDolares;
    private static int a36 = 0;
    private static String a36_2;
    private static int af01 = 0;
    private static String af01_2;

    public static CDatos getInstance() {

        if (instance == null) {
            instance = new CDatos();
        }

        return instance;
    }

    public List<Concepto> getConceptosPlanilla(double[] cantidadesConceptos) {

        List<Concepto> conceptos = new ArrayList();

        Concepto DpTemp = getConcepto(2).copiaConcepto();
        if (cantidadesConceptos[1] > 0) {
            conceptos.add(DpTemp);

        }
        DpTemp = getConcepto(3).copiaConcepto();
        if (cantidadesConceptos[2] > 0) {
            conceptos.add(DpTemp);
        }
        DpTemp = getConcepto(7).copiaConcepto();
        if (cantidadesConceptos[0] > 0) {
            conceptos.add(DpTemp);
        }
        DpTemp = getConcepto(6).copiaConcepto();

        conceptos.add(DpTemp);

        DpTemp = getConcepto(9).copiaConcepto();

        conceptos.add(DpTemp);

        DpTemp = getConcepto(5).copiaConcepto();

        conceptos.add(DpTemp);

        DpTemp = getConcepto(74).copiaConcepto();

        conceptos.add(DpTemp);

        DpTemp = getConcepto(67).copiaConcepto();

        conceptos.add(DpTemp);

        return conceptos;
    }

    public double rendodeoDos(double n) {

        double p = n * 100;
        p = Math.round(p);
        return p / 100;

    }

    public static Calendar addWorkDays(Calendar calendar, int workDays) {

        Calendar newDate = null;

        Calendar fechaConFeriado = Calendar.getInstance();
        fechaConFeriado.setTime(calendar.getTime());
        int dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == Calendar.SATURDAY) {
            fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays < 0 ? -1 : 2);
            dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);
        }

        if (dayOfWeek == Calendar.SUNDAY) {
            fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays < 0 ? -2 : 1);
            dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);
        }

        if (dayOfWeek >= Calendar.MONDAY && dayOfWeek <= Calendar.FRIDAY) // We're on a weekday
        {
            boolean inThisWeek = false;
            if (workDays > 0) {
                inThisWeek = (dayOfWeek + workDays < Calendar.FRIDAY + 1);
            } else {
                inThisWeek = (dayOfWeek + workDays > Calendar.MONDAY - 1);
            }

            if (inThisWeek) {

                fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays);
                newDate = fechaConFeriado;

            } else {

                int daysToNearestWeekend, daysToNextWeekend;
                if (workDays > 0) {
                    daysToNearestWeekend = Calendar.SATURDAY - dayOfWeek;
                    daysToNextWeekend = daysToNearestWeekend + 2;
                } else {
                    daysToNearestWeekend = -(dayOfWeek - Calendar.SUNDAY);
                    daysToNextWeekend = daysToNearestWeekend - 2;
                }

                int untilNextWeek = workDays - daysToNearestWeekend;
                fechaConFeriado.add(Calendar.DAY_OF_MONTH, daysToNextWeekend
                        + (untilNextWeek + (untilNextWeek / 5) * 2));

                newDate = fechaConFeriado;
            }
        }

        return newDate;

    }

    public double getJornalMedioOficial(Fecha unaFecha) {

        double retorno = 0;
        Valor valor = this.getValor(unaFecha);

        retorno = valor.getMedioOficial();

        return retorno;

    }

    public ArrayList<Concepto> getConceptosConstruccion() {
        ArrayList<Concepto> list = new ArrayList();
        list.add(Fabricar.getInstance().getConcepto(7));
        list.add(Fabricar.getInstance().getConcepto(33));
        list.add(Fabricar.getInstance().getConcepto(107));
        list.add(Fabricar.getInstance().getConcepto(120));
        list.add(Fabricar.getInstance().getConcepto(34));
        list.add(Fabricar.getInstance().getConcepto(103));
        list.add(Fabricar.getInstance().getConcepto(98));
        list.add(Fabricar.getInstance().getConcepto(99));
        list.add(Fabricar.getInstance().getConcepto(836));
        list.add(Fabricar.getInstance().getConcepto(5));
        list.add(Fabricar.getInstance().getConcepto(9));
        list.add(Fabricar.getInstance().getConcepto(25));
        list.add(Fabricar.getInstance().getConcepto(26));
        list.add(Fabricar.getInstance().getConcepto(67));
        list.add(Fabricar.getInstance().getConcepto(74));
        Concepto Jornal = Fabricar.getInstance().getConcepto(78);

        Jornal.setNombre(jkr8f12("", 183));

        list.add(Jornal);

        return list;

    }

    public Date sumarRestarDiasFecha(Date fecha, int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha); // Configuramos la fecha que se recibe
        calendar.add(Calendar.DAY_OF_YEAR, dias);  // numero de días a añadir, o restar en caso de días<0
        return calendar.getTime(); // Devuelve el objeto Date con los nuevos días añadidos
    }

    public LocalDate sumarRestarDiasLocalDate(LocalDate fecha, int dias) {
        return fecha.plusDays(dias); // numero de días a añadir, o restar en caso de días<0

    }

    public String getTipoOperacion(int i, Contrato contrato) {
        if (i == 0 && contrato.getTipoRemuneracion().getNombre().equals(jkr8f12("", 183))) {
            return jkr8f12("", 183);
        }

        if (i == 0 && contrato.getTipoRemuneracion().getNombre().equals(jkr8f12("", 183))) {
            return jkr8f12("", 183);
        }
        if (i == 1) {
            return jkr8f12("", 183);
        } else {
            if (i == 2) {
                return jkr8f12("", 183);
            } else {
                if (i == 3) {
                    return jkr8f12("", 183);
                } else {
                    if (i == 4) {
                        return jkr8f12("", 183);
                    } else {
                        if (i == 5) {
                            return jkr8f12("", 183);
                        } else {
                            if (i == 6) {
                                return jkr8f12("", 183);
                            }
                        }
                    }
                }
            }
        }
        return jkr8f12("", 183);
    }

    public String getTipoOperacion(int i) {
        if (i == 0) {
            return jkr8f12("", 183);
        } else {
            if (i == 1) {
                return jkr8f12("", 183);
            } else {
                if (i == 2) {
                    return jkr8f12("", 183);
                } else {
                    if (i == 3) {
                        return jkr8f12("", 183);
                    } else {
                        if (i == 4) {
                            return jkr8f12("", 183);
                        } else {
                            if (i == 5) {
                                return jkr8f12("", 183);
                            } else {
                                if (i == 6) {
                                    return jkr8f12("", 183);
                                }
                            }
                        }
                    }
                }
            }
        }
        return jkr8f12("", 183);
    }

    public int getUltimoDiaMes(int año, int mes) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(año, mes - 1, 1);
        int ultimoDia = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        return ultimoDia;

    }

    public int getPrimerDiaMes(int año, int mes) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(año, mes - 1, 1);

        int primerDia = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);

        return primerDia;

    }

    public String getDirecMacNew() {

        String retorno = "";

        InetAddress ip;

        try {

            ip = InetAddress.getLocalHost();

            System.out.println(jkr8f12("", 183) + ip.getHostAddress());

            NetworkInterface network = NetworkInterface.getByInetAddress(ip);

            byte[] mac = network.getHardwareAddress();

            System.out.print(jkr8f12("", 183));

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(String.format(jkr8f12("", 183), mac[i], (i < mac.length - 1) ? "" : ""));
            }
            System.out.println(sb.toString());

            retorno = sb.toString();

        } catch (UnknownHostException e) {

            e.printStackTrace();

        } catch (SocketException e) {

            e.printStackTrace();

        }

        return retorno;
    }

    public String SerialZipitria() {
        return jkr8f12("", 183);
    }

    public String SerialLilianCabrera() {
        return jkr8f12("", 183);
    }

    public String SerialJeniferPino() {
        return jkr8f12("", 183);
    }

    public static String getDiskDriveId() {
        final String command = jkr8f12("", 183);
        String result = null;
        String line;
        try {
            //Retrieving device information
            Process process = Runtime.getRuntime().exec(command);

            InputStream inputInit = process.getInputStream();

            InputStreamReader reader = new InputStreamReader(inputInit);
            BufferedReader bufferedReader = new BufferedReader(reader);

            int count = 0;

            // the value is on the third line of the command output
            while ((line = bufferedReader.readLine()) != null) {

                if (count == 2) {
                    result = StringUtils.trim(line);
                    break;
                }
                count++;
            }

            process.waitFor();

            bufferedReader.close();

        } catch (Exception Ex) {
            result = null;
        }
        return result;
    }

    public static String getWindowsMotherBoardSerialNumber() {
        final String command = jkr8f12("", 183);
        String line;
        String result = null;
        try {
            Process process = Runtime.getRuntime().exec(command);

            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(reader);

            int count = 0;

            while ((line = bufferedReader.readLine()) != null) {

                if (count == 2) {
                    result = StringUtils.trim(line);
                    break;
                }
                count++;
            }

            process.waitFor();

            bufferedReader.close();

        } catch (Exception Ex) {
            result = null;
        }
        return result;
    }

    public static String getSystemName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception Ex) {
            return null;
        }
    }

    public static String getMACAddress() {
        try {
            InetAddress ip = InetAddress.getLocalHost();
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            byte[] mac = network.getHardwareAddress();

            String[] macAddressParts = new String[mac.length];

            for (int i = 0; i < mac.length; i++) {
                macAddressParts[i] = String.format(jkr8f12("", 183), mac[i]);
            }

            String macAddressVisible = String.join(jkr8f12("", 183), macAddressParts);

            return macAddressVisible;
        } catch (Exception Ex) {
            return null;
        }
    }

    public String getNombrePC() {
        String nombre = "";
        try {

            InetAddress ip = InetAddress.getLocalHost();

            NetworkInterface.getByInetAddress(ip);

            nombre = ip.getHostName();

        } catch (Exception e) {

            return "";

        }

        return nombre;
    }

    public String getDirecMac() {
        try {

            String retorno = "";

            InetAddress ip = InetAddress.getLocalHost();
            while (ip == null) {

                ip = InetAddress.getLocalHost();
            }

            NetworkInterface network = NetworkInterface.getByInetAddress(ip);

            byte[] mac = network.getHardwareAddress();

            for (int i = 0; i < mac.length; i++) {

                if (mac[i] < 0) {
                    // negative bytes give a sign-extended hex string; keep the last two digits
                    String hex = Integer.toHexString(mac[i]);

                    retorno += (hex.substring(hex.length() - 2)).toUpperCase();

                } else {

                    retorno += Integer.toHexString(mac[i]);

                }

            }

            return retorno;

        } catch (UnknownHostException ex) {

            Logger.getLogger(CDatos.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (SocketException ex) {
            Logger.getLogger(CDatos.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

        return "";

    }

    public double getHorasExtrasNocturnasBaja(ArrayList<Fecha> listaFechas, int codEmpleado) throws SQLException {

        double cantidad = 0;

        for (int i = 0; listaFechas.size() > i; i++) {

            ArrayList<LiquidacionMensual> listaLM = CBaseDatos.getInstance().getLiquidacionMensual(listaFechas.get(i), codEmpleado);
            for (int i2 = 0; listaLM.size() > i2; i2++) {
                for (int i3 = 0; listaLM.get(i2).getConceptos().size() > i3; i3++) {

                    if (listaLM.get(i2).getConceptos().get(i3).getId() == 27) {

                        cantidad += listaLM.get(i2).getConceptos().get(i3).getCantidad();

                    }

                }

            }
        }

        return cantidad;

    }

    public double getHorasExtrasBaja(ArrayList<Fecha> listaFechas, int codEmpleado) throws SQLException {
        double cantidad = 0;

        for (int i1 = 0; listaFechas.size() > i1; i1++) {

            ArrayList<LiquidacionMensual> listaLM = CBaseDatos.getInstance().getLiquidacionMensual(listaFechas.get(i1), codEmpleado);
            for (int i2 = 0; listaLM.size() > i2; i2++) {

                for (int i3 = 0; listaLM.get(i2).getConceptos().size() > i3; i3++) {

                    if (listaLM.get(i2).getConceptos().get(i3).getId() == 2) {

                        cantidad += listaLM.get(i2).getConceptos().get(i3).getCantidad();

                    }

                }

            }
        }

        return cantidad;
    }

    public void agregoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {

        MDatos.getInstance().agregoDatoConceptoLicencia(dato);

    }

    public void quitoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {

        MDatos.getInstance().getGetDatoConLicencia();

        // removes only the first entry with the same concept and remuneration type
        boolean quito = false;
        int i = 0;
        while ((MDatos.getInstance().getGetDatoConLicencia().size() > i
                && !quito)) {

            if ((MDatos.getInstance().getGetDatoConLicencia().get(i).getId_Concepto()
                    == dato.getId_Concepto() && MDatos.getInstance().getGetDatoConLicencia().get(i).getId_TipoRem()
                    == dato.getId_TipoRem())) {
                quito = true;
                MDatos.getInstance().getGetDatoConLicencia().remove(i);

            }

            i++;
        }

    }

}
