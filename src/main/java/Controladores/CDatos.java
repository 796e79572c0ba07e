/*
 * Acts as a lazily created singleton controller for a payroll application. It reads and filters
 * reference data kept in MDatos and MEmpresa, such as concepts, banks, currencies, yearly Valor
 * figures, and document and contract types; the cargo… methods load that data from CBaseDatos or
 * BaseAcces, so they must run before the matching getters return anything. Its central method
 * getMonto turns one Concepto of a Contrato into an amount, writes formula, quantity and auxiliary
 * amounts back into the concept, and adds to the shared running total totalHaberes, which later
 * percentage-based concepts read, so the order of getMonto calls changes results. Helper groups
 * cover seniority and age arithmetic, working-day and month arithmetic, spelling integers as
 * words, and formatting prices and identity numbers. Other methods identify the host machine, keep
 * a serial file and trial-period records through Fabricar, hash strings, and fetch web pages or
 * exchange-rate lines over HTTP.
 */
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
import Dominio.Banco;
import Dominio.Datos.DatoValorLicencia;
import Dominio.Datos.Persona;
import Dominio.FormaPago;
import Dominio.TipoCobraX;
import Dominio.TipoDocumento;
import Dominio.TipoRemuneracion;
import Dominio.Beneficiario.Beneficiario;
import Dominio.Cargo;
import Dominio.Datos.Concepto_Aux;
import Dominio.RegimenHorario;
import Viaje.BaseAcces;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Period;
import java.util.GregorianCalendar;
import javafx.collections.FXCollections;
import Dominio.DataMontoConstru;
import Dominio.Datos.DatosIRPF;
import Dominio.Datos.DatosIRPF2017;
import Dominio.Datos.DatosIRPF2023;
import Dominio.Datos.Irpf;
import Dominio.Aportacion;
import Dominio.Beneficiario.Tipo_Rubro;
import Dominio.Datos.Departamento;
import Dominio.Datos.EstadoCivil;
import Dominio.Datos.Localidad;
import Dominio.Datos.Moneda;
import Dominio.Datos.Pais;
import Dominio.Grupo;
import Manejadores.MEmpresa;
import java.util.Collections;
import Dominio.Beneficiario.RelacionFilial;
import Dominio.Beneficiario.Tipo_SegSalud;
import Dominio.CausalEgreso;
import Dominio.VinculoFuncional;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import Dominio.Datos.UnidadIndexada;
import Dominio.Val;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Holds per-instance state that getMonto reads and writes: the running earnings total, the number
 * formats used in formula texts, and two dates. The constructor is public, so an instance built
 * with new has its own totalHaberes, separate from the one getInstance hands out.
 */
public class CDatos {

    /**
     * Created on the first getInstance call and reused afterwards; the check-then-assign has no
     * locking.
     */
    private static CDatos instance = null;
    /**
     * Running sum of earnings. getMonto adds a concept's amount to it when the concept's
     * getModificaNominal() is -1, and percentage concepts (FOCER, ticket, BPC and others) compute
     * from its current value. It changes elsewhere only through setTotalHaberes, so a caller
     * starting a new payslip must reset it there first.
     */
    private double totalHaberes = 0;
    /**
     * Replaced in the constructor by a pattern from descifrarOculto; getMonto uses it to print
     * unit prices and totals inside formula texts, and getFormatoSeparadosMiles returns it.
     */
    private DecimalFormat formato = new DecimalFormat();
    /**
     * Date chosen through setFechaElejida; getValorConceptoEnlicencia passes it to
     * calculoAntiguedad as the end date, and it stays null until set.
     */
    private Fecha fecha;
    /**
     * Starts as today's date from the constructor and is replaced only by guardoFechaImpresion.
     */
    private Fecha fechaImpresion;
    /**
     * Returned by getFormatoPesos, not by getFormatoSeparadosMiles, which returns formato instead.
     */
    private DecimalFormat formatoSeparadorMiles;
    private DecimalFormat formatoNomina;
    private DecimalFormat formatoDolares;

    /**
     * Returns the shared instance, building it on first use; the constructor then sets the four
     * formats and the print date.
     */
    public static CDatos getInstance() {

        if (instance == null) {
            instance = new CDatos();
        }

        return instance;
    }

    /**
     * Builds the list of deduction-type concepts for a payslip. The array is read at indexes 0, 1
     * and 2, so it needs at least three entries: index 1 controls concept 2, index 2 controls
     * concept 3 and index 0 controls concept 7, each added only when its count is above zero.
     * Concepts 6, 9, 5, 74 and 67 are added unconditionally. For counts {0, 5, 0} the list holds
     * 2, 6, 9, 5, 74, 67 in that order.
     */
    public List<Concepto> getConceptosPlanilla(double[] cantidadesConceptos) {

        List<Concepto> conceptos = new ArrayList();

        // The copy is taken before the test, so getConcepto must find id 2 even when the count is
        // zero.
        Concepto DpTemp = getConcepto(2).copiaConcepto();
        if (cantidadesConceptos[1] > 0) {
            conceptos.add(DpTemp);

        }
        DpTemp = getConcepto(3).copiaConcepto();
        if (cantidadesConceptos[2] > 0) {
            conceptos.add(DpTemp);
        }
        // Concept 7 is checked after 2 and 3, so it appears third at most even though its count
        // sits at index 0.
        DpTemp = getConcepto(7).copiaConcepto();
        if (cantidadesConceptos[0] > 0) {
            conceptos.add(DpTemp);
        }
        // From here on the concepts go in whatever the counts are; getTotaldescuentosRetencion
        // later sums these same ids (5, 9, 6, 74, 67).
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

    /**
     * Rounds to two decimals by scaling by 100, rounding with Math.round and scaling back; for
     * example 1.236 becomes 123.6, then 124, then 1.24. Because it works in binary floating point,
     * values whose decimal half sits slightly below .5 after scaling round down.
     */
    public double rendodeoDos(double n) {

        double p = n * 100;
        p = Math.round(p);
        return p / 100;

    }

    /**
     * Moves a date by a number of Monday-to-Friday days, working on a new Calendar so the argument
     * is not changed. A Saturday or Sunday start is first shifted to the next Monday (for zero or
     * positive counts) or the previous Friday (for negative counts). Example: Thursday plus 3
     * gives nearest weekend 2 days ahead, next-weekend offset 4, remainder 1, so 4 + 1 = 5 days
     * later, a Tuesday.
     */
    public static Calendar addWorkDays(Calendar calendar, int workDays) {

        // Stays null unless the normalised day falls between Monday and Friday.
        Calendar newDate = null;

        Calendar fechaConFeriado = Calendar.getInstance();
        fechaConFeriado.setTime(calendar.getTime());
        int dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);

        // Saturday goes 2 days forward to Monday or 1 day back to Friday depending on the sign of
        // workDays.
        if (dayOfWeek == Calendar.SATURDAY) {
            fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays < 0 ? -1 : 2);
            dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);
        }

        // Sunday goes 1 day forward to Monday or 2 days back to Friday; after these two steps the
        // day is a weekday.
        if (dayOfWeek == Calendar.SUNDAY) {
            fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays < 0 ? -2 : 1);
            dayOfWeek = fechaConFeriado.get(Calendar.DAY_OF_WEEK);
        }

        if (dayOfWeek >= Calendar.MONDAY && dayOfWeek <= Calendar.FRIDAY) // We're on a weekday
        {
            // True when the move stays inside the current Monday–Friday block, e.g. Tuesday (3)
            // plus 2 gives 5, below Saturday (7), so the days are added directly.
            boolean inThisWeek = false;
            if (workDays > 0) {
                inThisWeek = (dayOfWeek + workDays < Calendar.FRIDAY + 1);
            } else {
                inThisWeek = (dayOfWeek + workDays > Calendar.MONDAY - 1);
            }

            // Within the same week no weekend is crossed, so the plain day count is added.
            if (inThisWeek) {

                fechaConFeriado.add(Calendar.DAY_OF_MONTH, workDays);
                newDate = fechaConFeriado;

            } else {

                // The nearest weekend is the distance to Saturday (forward) or Sunday (backward);
                // the next-weekend offset adds the two weekend days on top. Tuesday minus 3 gives
                // -2 and -4.
                int daysToNearestWeekend, daysToNextWeekend;
                if (workDays > 0) {
                    daysToNearestWeekend = Calendar.SATURDAY - dayOfWeek;
                    daysToNextWeekend = daysToNearestWeekend + 2;
                } else {
                    daysToNearestWeekend = -(dayOfWeek - Calendar.SUNDAY);
                    daysToNextWeekend = daysToNearestWeekend - 2;
                }

                // untilNextWeek counts the workdays left after reaching that weekend; each full 5
                // of them crosses another weekend, adding 2 calendar days. Monday plus 10: 7 + 5 +
                // 2 = 14 days, the Monday two weeks later.
                int untilNextWeek = workDays - daysToNearestWeekend;
                fechaConFeriado.add(Calendar.DAY_OF_MONTH, daysToNextWeekend
                        + (untilNextWeek + (untilNextWeek / 5) * 2));

                newDate = fechaConFeriado;
            }
        }

        return newDate;

    }

    /**
     * Picks the Valor in force for the date through getValor(Fecha) and returns its
     * getMedioOficial figure; with no Valor loaded that is the value of a fresh Valor.
     */
    public double getJornalMedioOficial(Fecha unaFecha) {

        double retorno = 0;
        Valor valor = this.getValor(unaFecha);

        retorno = valor.getMedioOficial();

        return retorno;

    }

    /**
     * Collects the concepts used for construction-sector payslips from Fabricar by fixed ids,
     * keeping this order, and puts concept 78 last after renaming it.
     */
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
        // setNombre is applied to the object Fabricar returns, so the rename is visible wherever
        // that object is shared.
        Concepto Jornal = Fabricar.getInstance().getConcepto(78);

        Jornal.setNombre(descifrarOculto("", 183));

        list.add(Jornal);

        return list;

    }

    /**
     * Calendar.add on DAY_OF_YEAR carries into month and year, so adding 1 to 31 December gives 1
     * January of the next year.
     */
    public Date sumarRestarDiasFecha(Date fecha, int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha); // Configuramos la fecha que se recibe
        calendar.add(Calendar.DAY_OF_YEAR, dias);  // numero de días a añadir, o restar en caso de días<0
        return calendar.getTime(); // Devuelve el objeto Date con los nuevos días añadidos
    }

    /**
     * LocalDate is immutable, so the argument keeps its value and the shifted date is a new
     * object.
     */
    public LocalDate sumarRestarDiasLocalDate(LocalDate fecha, int dias) {
        return fecha.plusDays(dias); // numero de días a añadir, o restar en caso de días<0

    }

    /**
     * Maps an operation index to its label text. The contract is read only when i is 0, because &&
     * stops before getTipoRemuneracion otherwise, so a null contract is accepted for other
     * indexes. Indexes 1 to 6 return their own label and anything else falls through to the final
     * return.
     */
    public String getTipoOperacion(int i, Contrato contrato) {
        if (i == 0 && contrato.getTipoRemuneracion().getNombre().equals(descifrarOculto("", 183))) {
            return descifrarOculto("", 183);
        }

        if (i == 0 && contrato.getTipoRemuneracion().getNombre().equals(descifrarOculto("", 183))) {
            return descifrarOculto("", 183);
        }
        if (i == 1) {
            return descifrarOculto("", 183);
        } else {
            if (i == 2) {
                return descifrarOculto("", 183);
            } else {
                if (i == 3) {
                    return descifrarOculto("", 183);
                } else {
                    if (i == 4) {
                        return descifrarOculto("", 183);
                    } else {
                        if (i == 5) {
                            return descifrarOculto("", 183);
                        } else {
                            if (i == 6) {
                                return descifrarOculto("", 183);
                            }
                        }
                    }
                }
            }
        }
        return descifrarOculto("", 183);
    }

    /**
     * Contract-free version of the index-to-label mapping; indexes outside 0–6, including
     * negatives, reach the last return.
     */
    public String getTipoOperacion(int i) {
        if (i == 0) {
            return descifrarOculto("", 183);
        } else {
            if (i == 1) {
                return descifrarOculto("", 183);
            } else {
                if (i == 2) {
                    return descifrarOculto("", 183);
                } else {
                    if (i == 3) {
                        return descifrarOculto("", 183);
                    } else {
                        if (i == 4) {
                            return descifrarOculto("", 183);
                        } else {
                            if (i == 5) {
                                return descifrarOculto("", 183);
                            } else {
                                if (i == 6) {
                                    return descifrarOculto("", 183);
                                }
                            }
                        }
                    }
                }
            }
        }
        return descifrarOculto("", 183);
    }

    /**
     * The month is 1-based here and converted to Calendar's 0-based field; setting day 1 first
     * avoids overflow from the current day, e.g. the 31st in a 30-day month. (2024, 2) gives 29.
     */
    public int getUltimoDiaMes(int año, int mes) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(año, mes - 1, 1);
        int ultimoDia = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        return ultimoDia;

    }

    /**
     * getActualMinimum of DAY_OF_MONTH is 1 for Gregorian months, so this returns 1 for valid
     * input.
     */
    public int getPrimerDiaMes(int año, int mes) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(año, mes - 1, 1);

        int primerDia = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);

        return primerDia;

    }

    /**
     * Resolves the local host address, finds the network interface bound to it and formats the
     * hardware address bytes with the pattern from descifrarOculto, printing progress to standard
     * output. Only UnknownHostException and SocketException are caught, and both leave the result
     * empty.
     */
    public String getDirecMacNew() {

        String retorno = "";

        InetAddress ip;

        try {

            ip = InetAddress.getLocalHost();

            System.out.println(descifrarOculto("", 183) + ip.getHostAddress());

            // getByInetAddress returns null when no interface carries the address, and
            // getHardwareAddress can return null as well; neither case is handled before
            // mac.length is read.
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);

            byte[] mac = network.getHardwareAddress();

            System.out.print(descifrarOculto("", 183));

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(String.format(descifrarOculto("", 183), mac[i], (i < mac.length - 1) ? "" : ""));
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

    /**
     * Returns a fixed string from descifrarOculto; the next two methods follow the same pattern.
     */
    public String SerialZipitria() {
        return descifrarOculto("", 183);
    }

    public String SerialLilianCabrera() {
        return descifrarOculto("", 183);
    }

    public String SerialJeniferPino() {
        return descifrarOculto("", 183);
    }

    /**
     * Runs an operating-system command (text from descifrarOculto) and returns the third line of
     * its standard output, trimmed. The result is null when the output has fewer than three lines
     * or when starting, reading or waiting fails, since every exception is caught.
     */
    public static String getDiskDriveId() {
        final String command = descifrarOculto("", 183);
        String result = null;
        String line;
        try {
            //Retrieving device information
            Process process = Runtime.getRuntime().exec(command);

            // Only standard output is read; standard error is left unconsumed.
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

            // Waiting happens after the wanted line is read, so the loop does not depend on the
            // process finishing first.
            process.waitFor();

            bufferedReader.close();

        } catch (Exception Ex) {
            result = null;
        }
        return result;
    }

    /**
     * Same approach as getDiskDriveId with another command: the third output line, trimmed, or
     * null when there are fewer lines or any step throws.
     */
    public static String getWindowsMotherBoardSerialNumber() {
        final String command = descifrarOculto("", 183);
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

    /**
     * Returns the local host name, or null when the lookup throws.
     */
    public static String getSystemName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception Ex) {
            return null;
        }
    }

    /**
     * Formats each hardware-address byte with the pattern from descifrarOculto and joins the parts
     * with a separator. Any exception, including the NullPointerException from an interface that
     * has no hardware address, yields null.
     */
    public static String getMACAddress() {
        try {
            InetAddress ip = InetAddress.getLocalHost();
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            byte[] mac = network.getHardwareAddress();

            String[] macAddressParts = new String[mac.length];

            // One formatted string per byte; the array keeps the byte order of the address.
            for (int i = 0; i < mac.length; i++) {
                macAddressParts[i] = String.format(descifrarOculto("", 183), mac[i]);
            }

            String macAddressVisible = String.join(descifrarOculto("", 183), macAddressParts);

            return macAddressVisible;
        } catch (Exception Ex) {
            return null;
        }
    }

    /**
     * Returns the host name of the local address or an empty string when anything throws; the
     * interface lookup's result is not kept.
     */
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

    /**
     * Builds a hexadecimal text of the hardware address with no separators. Lookup failures are
     * logged and give an empty string.
     */
    public String getDirecMac() {
        try {

            String retorno = "";

            InetAddress ip = InetAddress.getLocalHost();
            while (ip == null) {

                ip = InetAddress.getLocalHost();
            }

            NetworkInterface network = NetworkInterface.getByInetAddress(ip);

            byte[] mac = network.getHardwareAddress();

            // Non-negative bytes use Integer.toHexString unpadded and in lower case, while
            // negative bytes give two upper-case digits, so bytes 0x0A and 0xF3 produce "aF3".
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

    /**
     * Sums the quantity of concept 27 across the monthly settlements loaded from CBaseDatos for
     * each given date and employee. An empty date list gives 0, and a database failure propagates
     * as SQLException.
     */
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

    /**
     * Same traversal as the method above but adds quantities of concept 2; results from several
     * settlements in one month are all counted.
     */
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

    /**
     * Adds the entry to the in-memory licence list in MDatos only; nothing is written to the
     * database here.
     */
    public void agregoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {

        MDatos.getInstance().agregoDatoConceptoLicencia(dato);

    }

    /**
     * Works directly on the list MDatos returns, so the removal changes the shared in-memory data;
     * an entry with no match leaves the list as it was.
     */
    public void quitoDatoConceptoLicenciaMD(DatoConceptoLicencia dato) {

        MDatos.getInstance().getGetDatoConLicencia();

        // removes only the first entry with the same concept and remuneration type
        boolean quito = false;
        int i = 0;
        while ((MDatos.getInstance().getGetDatoConLicencia().size() > i
                && !quito)) {

            // An entry matches when both the concept id and the remuneration-type id equal those
            // of the argument.
            if ((MDatos.getInstance().getGetDatoConLicencia().get(i).getId_Concepto()
                    == dato.getId_Concepto() && MDatos.getInstance().getGetDatoConLicencia().get(i).getId_TipoRem()
                    == dato.getId_TipoRem())) {
                quito = true;
                MDatos.getInstance().getGetDatoConLicencia().remove(i);

            }

            i++;
        }

    }


    
    
    
    /**
     * Linear search over the cached document types; returns the first with the id, or null when
     * none matches or the list is empty.
     */
    public TipoDocumento getTipoDocumento(int idbuscado)
    {
        TipoDocumento resp=null;
        boolean finbuscar=false;
        int i=0;
        List<TipoDocumento> l=getTipoDocumentos();
       
        // The loop ends either on a match or through the break once the index passes the list end.
        while(finbuscar==false)
        {
            if(l.size()<=i) break;
            if(l.get(i).getId()==idbuscado)
            {
                finbuscar=true;
                resp=l.get(i);
            }
            i++;
        }
        return resp;
    }
    
    /**
     * Si la fecha esta en diciembre la pasa a enero del anio siguiente,
     * p.ej. 02/12/2010 devuelve 02/01/2011; en otro mes devuelve una copia.
     * Modifica la fecha recibida.
     * @param f Fecha a incrementar 
     * @return copia de la fecha resultante
     */
    public Fecha sumoMes(Fecha f)
    {
        Fecha r=null;
        
        if(f.getMes()+1==13)
        {
            
            f.setMes(1);
            f.setAnio(f.getAnio()+1);
            
        }
        r=new Fecha(f.getDia(),f.getMes(),f.getAnio());
        
        return r;
    }
    
    /**
     * Moves a January date to December of the previous year by changing the argument itself, then
     * returns a new Fecha with the same values. For any other month the date is returned as a new
     * Fecha with month and year unchanged. Example: 10/01/2024 becomes 10/12/2023 in both the
     * argument and the result.
     */
    public Fecha restoMes(Fecha f)
    {
        Fecha r=null;
        
        // Only month 1 triggers the change; the day is carried over as is.
        if(f.getMes()-1==0)
        {
            f.setMes(12);
            f.setAnio(f.getAnio()-1);
            
        }
        r=new Fecha(f.getDia(),f.getMes(),f.getAnio());
        
        return r;
    }  
    
    /*Busca el valor de un concepto de un contrato durante una licencia*/
    public DatoValorLicencia getValorConceptoEnlicencia(Contrato c,Concepto con,double baseMesAnterior,double concanterior)
    {
        // Stays null when the concept matches none of the branches below. The branches are
        // separate ifs, so if a concept meets more than one, the last one to build a
        // DatoValorLicencia wins.
        DatoValorLicencia dt=null;
        /*Recibe el contrato al cual se le busca el concepto que lo va a recibir en una licencia
        * y busca el valor correspondiente (base)*/ 
        
        Concepto concepto=con;
        /*buscar el valor para un contrato y un concepto*/
        
        TipoRemuneracion tiporem=c.getTipoRemuneracion();
        TipoCobraX tipcox=c.getTipoCobro();
        
        // For payment type 8 and concept 1 the record holds quantity 1, the rounded salary and the
        // rounded salary over 30; a salary of 30000 gives 30000.00 and 1000.00.
        if(tipcox.getId()==8 && concepto.getId()==1)
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),1,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()),0,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()/30));
        }
        // For payment type 4 with this concept code the rounded salary is used for both amounts.
        if(tipcox.getId()==4 && concepto.getCodigo().equals(descifrarOculto("", 183)))
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),1,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()),0,
            Fabricar.getInstance().rendodeoDos(c.getSueldo()));
        }
        
        // Overtime-style concepts: a base is chosen from the contract's payment-type code (the
        // salary itself, salary times daily minutes over 60, or salary over 30) and turned into a
        // doubled hourly rate.
        if(concepto.getId()==2 || concepto.getCodigo().equals(descifrarOculto("", 183)) || 
           concepto.getCodigo().equals(descifrarOculto("", 183)) || concepto.getCodigo().equals(descifrarOculto("", 183)) ||
           concepto.getCodigo().equals(descifrarOculto("", 183)) )
        {
            double diasxmes=c.getTipoRemuneracion().getDiasXmes();
            double horasxdia=c.getHorasXdia();
            double sueldo=c.getSueldo();
            double basehextra=0.0;
            // If none of the three codes matches, basehextra stays 0 and every amount in the
            // record is 0.
            if(c.getTipoCobro().getCodigo().equals(descifrarOculto("", 183)))
                basehextra=sueldo;
            
            if(c.getTipoCobro().getCodigo().equals(descifrarOculto("", 183)))
                basehextra=sueldo*horasxdia/60.0;
            
            if(c.getTipoCobro().getCodigo().equals(descifrarOculto("", 183)))
                basehextra=sueldo/30.0;
            
            double val=0.0;
          
            // horasxdia is divided out and the 60 multiplied back in, so a daily base of 1200 with
            // 480 gives 150 per hour, doubled to 300. A zero horasxdia gives Infinity or NaN,
            // since double division does not throw.
            double valorHora=(basehextra/horasxdia*60.0)*2.0;
            double porcentAportaExedente=0.0;
            // The share of last month's base is computed only for a positive base, avoiding
            // division by zero; 4 units at 300 give 1200, and over a base of 40000 that rounds to
            // 0.03.
            if(baseMesAnterior > 0 )
            {
                val=concepto.getCantidad()*valorHora;
                porcentAportaExedente=Fabricar.getInstance().rendodeoDos(val/baseMesAnterior);
            }
            
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),concepto.getCantidad(),
            Fabricar.getInstance().rendodeoDos(valorHora),//...se guardarn con una precision de dos cifras
            Fabricar.getInstance().rendodeoDos(concepto.getCantidad() * valorHora),//...IIIIdem
            porcentAportaExedente);
     
        }
        // Meal-ticket concept: the daily ticket amount is derived from the contract's ticket value
        // and type, and the previous amount is passed through rounded.
        if(concepto.getCodigo().equals(descifrarOculto("", 183)) || concepto.getId()==12)
        {
            double ticket=c.getTicket();
            int tipo=c.getTipoTicket();
            double montoDiarioTicket=0.0;
            double montoAplicar=0.0;
            TipoRemuneracion tir=c.getTipoRemuneracion();
            double sueldo=c.getSueldo();
            
        
             // Remuneration type 2 stores an hourly or daily salary, so it is scaled by 25 to a
             // monthly figure before the percentage applies.
             if(tir.getId()==2){/*TipoRemuneracion horario*/
                sueldo=sueldo*25;
             }
            // Type 1 treats the ticket as a percentage of the monthly salary spread over 30 days:
            // 30000 at 10% gives 100 a day. Type 0 spreads a fixed ticket over 30 days; any other
            // type leaves 0.
            if(tipo==1)/*%*/
            {
                montoDiarioTicket=(sueldo * (ticket/100))/30;
            }
             if(tipo==0)
            {
                montoDiarioTicket=ticket/30.0;
            }
             
             montoAplicar=Fabricar.getInstance().rendodeoDos(montoDiarioTicket);
             
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),ticket/100,
            Fabricar.getInstance().rendodeoDos(concanterior),//...se guardarn con una precision de dos cifras
            0,
            montoAplicar);
            
        }
        if (concepto.getCodigo().equals(descifrarOculto("", 183)))
        {
            calculoAntiguedad(c.getFechaIngreso(),fecha);
        }
        // Seniority concept: the years between the contract start and the chosen date set a rate
        // c1. The general table gives 0 below 4 years, 4%–9% for 4–9 years and 10% from 10 years.
        // If fecha was never set, calculoAntiguedad catches the failure and returns -1, which
        // falls into the 0 band.
        if (concepto.getCodigo().equals(descifrarOculto("", 183)))
        {
            /* Obtener antiguedad*/
            int antig=calculoAntiguedad(c.getFechaIngreso(),fecha);
            /*Obtener Indice por antiguedad*/
            
            double c1=0;
            c1=0.03;
            
            // Every integer lands in one of these bands, so the 0.03 initial value is always
            // replaced.
            if(antig < 4)
            {
                c1=0.0;
            }
            if(antig == 4)
            {
                c1=0.04;
            }
             if(antig == 5)
            {
                c1=0.05;
            }
             if(antig == 6)
            {
                c1=0.06;
            }
            if(antig == 7)
            {
                c1=0.07;
            }
            if(antig == 8)
            {
                c1=0.08;
            }
            if(antig == 9)
            {
                c1=0.09;
            }
            if(antig >= 10)
            {
                c1=0.10;
            }
            // When the company's contribution type id is 48 the table is replaced by 0.5% per year
            // from 1 to 9 years and 5% from 10 years; zero or negative years give 0.
            if(Fabricar.getInstance().getEmpresa().getTipoAportacion().getID()==48)
            {
                c1=0.0;
                if(antig == 1)
                {
                    c1=0.005;
                }
                if(antig == 2)
                {
                    c1=0.010;
                }
                if(antig == 3)
                {
                    c1=0.015;
                }
                if(antig == 4)
                {
                    c1=0.020;
                }

                 if(antig == 5)
                {
                    c1=0.025;
                }
                 if(antig == 6)
                {
                    c1=0.030;
                }
                if(antig == 7)
                {
                    c1=0.035;
                }
                if(antig == 8)
                {
                    c1=0.040;
                }
                if(antig == 9)
                {
                    c1=0.045;
                }
                if(antig >= 10)
                {
                    c1=0.050;
                }
        
            }
           
        }
     
        // Builds the record from the concept's stored montoAux and its ratio to last month's base,
        // both rounded; 1500 over 30000 gives 0.05.
        if(concepto.getCodigo().equals(descifrarOculto("", 183)))
        {
            dt=new DatoValorLicencia(concepto.getId(),concepto.getNombre(),0,
            0,
            Fabricar.getInstance().rendodeoDos(concepto.getMontoAux()),
            Fabricar.getInstance().rendodeoDos(concepto.getMontoAux()/baseMesAnterior));
    
        }
        
        return dt;
    }
    
    private double getJornadasEfeTrabajadas(Contrato c,Persona p)
    {
      double resp=0.0;
      
      double djgoso=c.getRegimenHorario().getDisXsem() * 4;//Dias de jornada 4 semanas
      
      return resp;
    }
    
 
    /**
     * Spells numbers below 100: 0–9 from the units table, 10–20 from their own table, and 21–99 as
     * the tens word, a joiner and the units word, so 47 becomes tens(4) + joiner + units(7).
     * Negative numbers get an empty units word and 100 or more gives an empty string.
     */
    private String getMenorCien(int numero)
    {
        String menorQuinientos="";
        
        if(numero <10)
            menorQuinientos=getLetrasUnidades(numero);
        
        if(numero >=10)
        {
            if(numero <= 20) menorQuinientos=getLetras10A20(numero);
        }
        // numero / 10 is integer division, so 47 gives tens index 4 and remainder 7.
        if(numero > 20)
        {
            if(numero <100)
            {
                int resto=numero%10;
                int division=numero/10;
                String letrasDecenas=getLetrasDecenas(division);
                String letrasunidades="";
                letrasunidades=getLetrasUnidades(resto);
                menorQuinientos=letrasDecenas+ descifrarOculto("", 183) + letrasunidades;
            }
        }
        
        return menorQuinientos;
    }

    public ArrayList<Banco> getBancosMD()
    {
        return MDatos.getInstance().getBancos();
    }

    /**
     * Searches the cached banks by id. When nothing matches, resp keeps the freshly built Banco,
     * so the caller gets an empty object instead of null.
     */
    public Banco getBanco(int id)
    {
        ArrayList<Banco> bancos=MDatos.getInstance().getBancos();
        Banco resp=new Banco();
        boolean encontrado=false;
        for(int i=0;bancos.size()>i && encontrado==false;i++)
        {
            if(bancos.get(i).getId()==id)
            {
                encontrado=true;
                resp=bancos.get(i);
            }
        }
        if(resp==null)
            resp=bancos.get(0);
        return resp;
    }

    /**
     * Same search for payment methods; an unknown id returns a new FormaPago, not null.
     */
    public FormaPago getFormaPago(int id)
    {
        ArrayList<FormaPago> formasPago=MDatos.getInstance().getFormasPago();
        FormaPago resp=new FormaPago();
        boolean encontrado=false;
        for(int i=0;formasPago.size()>i && encontrado==false;i++)
        {
            if(formasPago.get(i).getId()==id)
            {
                encontrado=true;
                resp=formasPago.get(i);
            }
        }
        if(resp==null)
            resp=formasPago.get(0);
        return resp;
    }

    public ArrayList<FormaPago> getFormasPagoMD()
    {
        return MDatos.getInstance().getFormasPago();
    }

    /*FUNCION PARA CONVERITR ENTEROS EN LETRAS*/
    public String getNumeroALetras(int numero)
    {
        String numeroRestante="";
        String letrasNumero="";
        

        
        // The under-100 spelling is the default result and is overwritten by the cases below for
        // larger values.
        letrasNumero=getMenorCien(numero);
        
        // Exactly 100 has its own word, because getMenorMil handles only values strictly above
        // 100.
        if(numero == 100)
            letrasNumero=descifrarOculto("", 183);
        
        if(numero >100 &&  numero <  1000)
        {
            letrasNumero=getMenorMil(numero);
            
        }
        
        // The thousands part goes through getMenorCien, so it has words for 1 to 99 thousand; the
        // rest goes through getMenorMil. 2345 becomes getMenorCien(2) + joiner + getMenorMil(345).
        if(numero >=1000)
        {
            
            numeroRestante=getMenorMil(numero%1000);
            letrasNumero= getMenorCien(numero/1000) + descifrarOculto("", 183)+numeroRestante;
        }
        
        return letrasNumero;
    }
    
    /**
     * 101–999 become the hundreds word followed by the under-100 words of the remainder, so 345 is
     * centenas(3) + getMenorCien(45). Below 100 it delegates straight to getMenorCien, and exactly
     * 100 or values of 1000 and above return an empty string.
     */
    private String getMenorMil(int numero)
    {
        String resp="";
        String letrasmil="";
        
        if(numero>100 && numero < 1000)
        {
            String centenas=getLetrasCentenas(numero/100);
            letrasmil=centenas+getMenorCien(numero%100);
        }
        if(numero <100) letrasmil=getMenorCien(numero%100);
        resp=letrasmil;
        return resp;
    }
   
    /*GetLetras Unidades*/
    public String getLetrasUnidades(int numero)
    {
        // The ifs are independent but test distinct values, so at most one assigns; values outside
        // 0–9 return an empty string.
        String resp="";
        
        if(numero==0) resp=descifrarOculto("", 183);
        if(numero==1) resp=descifrarOculto("", 183);
        if(numero==2) resp=descifrarOculto("", 183);
        if(numero==3) resp=descifrarOculto("", 183);
        if(numero==4) resp=descifrarOculto("", 183);
        if(numero==5) resp=descifrarOculto("", 183);
        if(numero==6) resp=descifrarOculto("", 183);
        if(numero==7) resp=descifrarOculto("", 183);
        if(numero==8) resp=descifrarOculto("", 183);
        if(numero==9) resp=descifrarOculto("", 183);
        
        return resp;
    }
    
    /**
     * Values outside 10–20 return an empty string; getMenorCien calls this only for that range.
     */
    public String getLetras10A20(int numero)
    {
        String resp="";
        if(numero==10) resp=descifrarOculto("", 183);
        if(numero==11) resp=descifrarOculto("", 183);
        if(numero==12) resp=descifrarOculto("", 183);
        if(numero==13) resp=descifrarOculto("", 183);
        if(numero==14) resp=descifrarOculto("", 183);
        if(numero==15) resp=descifrarOculto("", 183);
        if(numero==16) resp=descifrarOculto("", 183);
        if(numero==17) resp=descifrarOculto("", 183);
        if(numero==18) resp=descifrarOculto("", 183);
        if(numero==19) resp=descifrarOculto("", 183);
        if(numero==20) resp=descifrarOculto("", 183);
        return resp;
    }

    /**
     * Indexes 0 and 1 give an empty string because getMenorCien sends 10–20 to getLetras10A20 and
     * calls this only with 2–9.
     */
    public String getLetrasDecenas(int numero)
    {
        String resp="";
        if(numero==0) resp="";
        if(numero==1) resp="";
        if(numero==2) resp=descifrarOculto("", 183);
        if(numero==3) resp=descifrarOculto("", 183);
        if(numero==4) resp=descifrarOculto("", 183);
        if(numero==5) resp=descifrarOculto("", 183);
        if(numero==6) resp=descifrarOculto("", 183);
        if(numero==7) resp=descifrarOculto("", 183);
        if(numero==8) resp=descifrarOculto("", 183);
        if(numero==9) resp=descifrarOculto("", 183);
        return resp;
    }
/*Centenas*/
public String getLetrasCentenas(int numero)
    {
        // Index 0 gives an empty string; getMenorMil passes numero / 100, which is 1–9 for
        // 101–999.
        String resp="";
        if(numero==0) resp="";
        if(numero==1) resp=descifrarOculto("", 183);
        if(numero==2) resp=descifrarOculto("", 183);
        if(numero==3) resp=descifrarOculto("", 183);
        if(numero==4) resp=descifrarOculto("", 183);
        if(numero==5) resp=descifrarOculto("", 183);
        if(numero==6) resp=descifrarOculto("", 183);
        if(numero==7) resp=descifrarOculto("", 183);
        if(numero==8) resp=descifrarOculto("", 183);
        if(numero==9) resp=descifrarOculto("", 183);
        return resp;
    }
    
  /**
   * Returns the amount to add to a value to reach the nearest whole number. The fraction comes
   * from truncating with an int cast; above 0.50 it rounds up, otherwise down. 12.7 gives +0.3,
   * 12.5 gives -0.5, and -2.3 gives fraction -0.3 and so +0.3, ending at -2.
   */
  public double getRedondeo(double redondeo)
  {
      double resp=0.0;
      double decimalvalor=0.0;
        
      decimalvalor=redondeo - (int)redondeo;
        
      if(decimalvalor > 0.50)
        resp=1-decimalvalor;
        else
       resp=-decimalvalor;
      return resp;      
  }


    /**
     * Builds the four number formats from patterns returned by descifrarOculto and records today
     * as the print date; the DecimalFormatSymbols object created first is not kept.
     */
    public CDatos (){
        new DecimalFormatSymbols();
        formatoDolares=new DecimalFormat(descifrarOculto("", 183));
        formatoNomina=new DecimalFormat(descifrarOculto("", 183));
        formato=new DecimalFormat(descifrarOculto("", 183));
        formatoSeparadorMiles=new DecimalFormat(descifrarOculto("", 183));
         fechaImpresion=getFechaHoy();
    }
    /**
     * Note the pairing: getFormatoPesos hands out formatoSeparadorMiles while
     * getFormatoSeparadosMiles hands out formato.
     */
    public DecimalFormat getFormatoPesos(){
        return formatoSeparadorMiles;
    }
    public DecimalFormat getFormatoDolares(){
        return formatoDolares;
    }
    public DecimalFormat getFormatoSeparadosMiles(){
        return formato;
    }
    /**
     * String.replace treats both arguments as literal text, not regular expressions;
     * replacePuntoXComa below swaps the roles of the two separators.
     */
    public String replaceComaXPunto(String string) {
    return string.replace(descifrarOculto("", 183), descifrarOculto("", 183));
    }
    public String replacePuntoXComa(String string) {
      return string.replace(descifrarOculto("", 183),descifrarOculto("", 183));
   }
    public DecimalFormat getFormatoNomina(){
        return formatoNomina;
    }
    /**
     * Turns stored concept rows into working concepts. For each row a catalogue copy is fetched by
     * id through getCopiaConcepto, then amount, quantity and formula are taken from the row. The
     * observable list lets JavaFX tables track later additions, and an empty input gives an empty
     * list.
     */
    public  List<Concepto> pasoConAuxAconcepto(List<Concepto_Aux> lista) {
        List<Concepto> resultado= FXCollections.observableArrayList();
        for(int i=0;lista.size()>i;i++){
            Concepto c=getCopiaConcepto(lista.get(i).getIdConcepto());
            c.setMontoAux(lista.get(i).getMonto());
            c.setCanditad(lista.get(i).getCantidad());
            c.setFormula(lista.get(i).getFormula());
            resultado.add(c);
        }
        return resultado;
    }
    /**
     * Removes entries with the given id from the list passed in and returns that same list object,
     * not a copy.
     */
    public List<Concepto> borroConcepto( List<Concepto> lista,int idConcepto){
        for(int i=0;lista.size()>i;i++){
                if(lista.get(i).getId()==idConcepto){
                    lista.remove(i);
            }
        }
        return lista;
    }
    /**
     * Replaces a beneficiary on the person by deleting the one with the same id and adding the new
     * object.
     */
    public void actualizoBeneficiario(Persona p,Beneficiario beneficiario){
        p.borroBeneficiario(beneficiario.getId());
        p.addBeneficiario(beneficiario);
    }
    public double getTotalHaberes() {
        return totalHaberes;
  }
    public void setTotalHaberes(double totalHaberes) {
            this.totalHaberes = totalHaberes;
     }
         /**
          * Finds the first concept with the matching code and returns its montoAux less the total
          * deduction rate; 10000 with a rate of 0.211 gives 7890. Without a match it returns 0.
          * The raw List is cast element by element, so it must hold only Concepto objects.
          */
         private double getMontoFAyV(List lista, Contrato contrato) {
               double sueldoKK=0,sueldoKD=0;
                boolean encontre =false;
               for(int i=0;lista.size()>i && !encontre;i++){
                    if(((Concepto)lista.get(i)).getCodigo().equals(descifrarOculto("", 183))){
                        sueldoKK=((Concepto)lista.get(i)).getMontoAux();
                        sueldoKD=sueldoKK-(sueldoKK*getTotalPorcDescuentos(contrato));
                        encontre=true;
                    }
                }
                return sueldoKD;
          }

         /**
          * Adds 18.1 to the health percentage Fabricar gives for the contract and turns the sum
          * into a fraction: 3 becomes 0.211.
          */
         private double getTotalPorcDescuentos(Contrato contrato){
               double porcBPS=Fabricar.getInstance().getPorcentajeASNIDS(contrato);
               return (porcBPS+18.1)/100;
          }
        /**
         * Counts whole years from the hire date to today, removing one year when this year's
         * anniversary has not been reached. Hired 15/03/2020 and today 10/03/2024: same month, day
         * 10 before 15, so 3 years. A hire date in the current or a later year gives 0.
         */
        public double getAntiguedad(Fecha fechaIngreso){
            double antiguedadEnAnios=0;
           Fecha fechaHoy=getInstance().getFechaHoy();
            int anio=fechaIngreso.getAnio();
            int anioHoy=fechaHoy.getAnio();
            if(anioHoy>anio) {
                // && binds tighter than ||, so the test reads "later month, or same month with day
                // reached".
                if(fechaHoy.getMes()>fechaIngreso.getMes() || fechaHoy.getMes()==fechaIngreso.getMes() && fechaHoy.getDia()>=fechaIngreso.getDia()) {
               antiguedadEnAnios=anioHoy-anio;
            } else {
               antiguedadEnAnios=anioHoy-anio-1;
            }
        }
        return antiguedadEnAnios;
     }
        /**
         * Adds up days worked in every month from January to the month of the given date, within
         * that year. A copy of the date is used and only its month changes, so the caller's Fecha
         * is untouched.
         */
        public double getDiasTrabajadosJornalero(Persona p,Fecha fecha) {
              double diasT=0;
              Fecha c=new Fecha(fecha.toString());
              // For a date in April this runs for months 1 to 4, each loading that month's
              // concepts from the person.
              for(int i=1;fecha.getMes()>=i;i++){
                    c.setMes(i);
                    diasT+=getDiasTrabajadosJornalero(p.getConceptosLiquidacion(c));
               }
              return diasT;
      }
       /**
        * Only concept id 7 adds to the count; its quantity is truncated toward zero before adding,
        * so 2.6 counts as 2.
        */
       public double getDiasTrabajadosJornalero(List<Concepto> lista) {
           double contador=0;
        for(int i=0;lista.size()>i;i++){
                if(lista.get(i).getId()==7 ||lista.get(i).getId()==17){
                    if( lista.get(i).getId()==7){
                    contador+=(int)lista.get(i).getCantidad();
                    }
             }
        }
        return contador;
    }
        public Fecha getFechaElejida() {
        return fecha;
            }
        public void guardoFechaImpresion(Fecha fecha) {
        fechaImpresion=fecha;
            }
        public Fecha getFechaImpresion() {
        return fechaImpresion;
            }
         /**
          * The date set here is read by getValorConceptoEnlicencia when it computes seniority.
          */
         public void setFechaElejida(Fecha fechaElejida) {
        this.fecha = fechaElejida;
            }
        /**
         * Computes the check digit of an identity number of up to seven digits, weighting digits
         * from the left by 2, 9, 8, 7, 6, 3, 4. For "1234567" the weighted sum is 148, 148 mod 10
         * is 8, and (10 - 8) mod 10 gives 2. Strings of eight or more characters skip the loop and
         * give 0, and a non-digit character throws NumberFormatException.
         */
        public int getDigitoVerificador(String cedula) {
        char[] ced=cedula.toCharArray();
        int[] multiplicadores= {2,9,8,7,6,3,4};
        int suma=0;
        for(int i=0;ced.length>i && ced.length<8;i++){//solo cédulas de hasta 7 dígitos
             char digito= ced[i];
             suma+=Integer.parseInt(digito+"")*multiplicadores[i];
           }
        // The outer mod 10 turns a remainder of 0 into digit 0 rather than 10.
        return (10-(suma%10))%10;
        }
        /**
         * Checks that the text parses as a double. When splitting on the separator from
         * descifrarOculto (a regular expression for split) yields exactly two pieces, only the
         * first is parsed. Only NumberFormatException is caught, so a null string throws instead
         * of returning false.
         */
        public boolean esNumero(String string) {
              try {
                   String separado[]=string.split(descifrarOculto("", 183));
                  if(separado.length==2){
                      Double.parseDouble(separado[0]);
                   }
                   else{
                         Double.parseDouble(string);
                   }
                return true;
                 } catch (NumberFormatException ex) {
                  return false;
               }
           }
         /**
          * Integer.parseInt accepts an optional sign but rejects spaces, decimals and values
          * outside the int range; all of those, and null, return false.
          */
         public boolean esEntero(String string) {
                 try {
                   Integer.parseInt(string);
                    return true;
                } catch (NumberFormatException ex) {
                return false;
           }
         }
        /**
         * True for any integer below 60, so negative values such as -5 also pass; non-integers and
         * null return false.
         */
        public boolean esMinuto(String string) {
                  boolean esMin=false;
                  try {
                    Integer.parseInt(string);
                    int min=Integer.parseInt(string);
                         if(min<60){
                          esMin=true;
                         }
                    return esMin;
                } catch (NumberFormatException ex) {
             return false;
         }
           }
        /**
         * Builds a Date at local midnight of today's Fecha; the month is reduced by one because
         * GregorianCalendar counts months from 0.
         */
        public java.util.Date getDateHOy() {
                Fecha hoy=getFechaHoy();
                Calendar fecha = new GregorianCalendar(hoy.getAnio(),hoy.getMes()-1,hoy.getDia());
                java.util.Date dateHoy = fecha.getTime();
                return dateHoy;
         }
        public LocalDate getLocalDateHOy() {
               Fecha hoy=getFechaHoy();
               return hoy.cambioALocalDate();
      }
      /**
       * Parses both strings as Fecha and returns [years, months, days] between them from
       * Period.between. 15/03/2020 to 20/05/2024 gives [4, 2, 5]; an end before the start gives
       * negative parts.
       */
      public static ArrayList<Integer> calcularAntiguedad(String fechaInicial, String fechaFinal) throws ParseException {
                   ArrayList datos = new ArrayList();
                   Fecha ini = new Fecha(fechaInicial);
                   LocalDate fechaInicio = LocalDate.of(ini.getAnio(), ini.getMes(), ini.getDia());
                   Fecha fin = new Fecha(fechaFinal);
                   LocalDate fechaFin = LocalDate.of(fin.getAnio(), fin.getMes(), fin.getDia());
                   // Period.between counts whole months first and then the remaining days, so
                   // month lengths are respected.
                   Period periodo = Period.between(fechaInicio, fechaFin);
                   int anio = periodo.getYears();
                   int mes = periodo.getMonths();
                   int dias = periodo.getDays();
                   datos.add(anio);
                   datos.add(mes);
                   datos.add(dias);
                   return datos;
        }

        /**
         * Turns [years, months, days] into 1–6 units. A partial year rounds up: [2, 3, 0] gives 3.
         * Exact whole years give that many units up to 6: [2, 0, 0] gives 2 and [0, 0, 0] gives 0.
         * Less than one year but not zero keeps the default 1, and anything past 5 years gives 6.
         */
        public int getUnidadesIPD(ArrayList<Integer> datosAntiguedad) {//unidades de IPD según años, meses y días de antigüedad
            int diasIPD=1;

            int anios=datosAntiguedad.get(0);
            int meses=datosAntiguedad.get(1);
            int dias=datosAntiguedad.get(2);

            if(anios>5){
                diasIPD=6;
            }
            if(anios==5 && (meses>0 || dias>0)){
                diasIPD=6;
            }
            if(anios==4 && (meses>0 || dias>0)){
                diasIPD=5;
            }
            if(anios==3 && (meses>0 || dias>0)){
                diasIPD=4;
            }
            if(anios==2 && (meses>0 || dias>0)){
                diasIPD=3;
            }
            if(anios==1 && (meses>0 || dias>0)){
                diasIPD=2;
            }
            // Exactly 6 whole years keeps the 6 set by the years-above-5 test, since neither inner
            // test covers 6.
            if(meses==0 && dias==0){
                if(anios>6){
                    diasIPD=6;
                }
                if(anios<6){
                    diasIPD=anios;
                }
            }
            return diasIPD;
        }

        /**
         * Returns the day-of-month difference when positive and 0 otherwise, ignoring months and
         * years: day 10 to day 25 gives 15, day 25 to day 10 gives 0.
         */
        public int calculoDifDiasAntiguedad(Fecha fechaIni, Fecha fechaFin) {
            int dias=0;
            int difDias = fechaFin.getDia() - fechaIni.getDia();

            if(difDias>0){
                dias=fechaFin.getDia()-fechaIni.getDia();
            }
            return dias;
        }
        /**
         * Counts whole years between two dates by parsing their text with the pattern from
         * descifrarOculto. One year is subtracted when the end month is earlier, or the same month
         * with an earlier day. Example 20/06/2015 to 10/06/2024 gives 2024 - 2015 - 1 = 8.
         * inicio.toString() runs outside the try, so a null start throws, while a null end or a
         * parse failure returns -1.
         */
        public int calculoAntiguedad(Fecha inicio,Fecha fin) {
            String fechaInicial =inicio.toString();
            int antigueadad;
        try {
            Calendar FechaInicial = new GregorianCalendar();
            Calendar FechaFinal = new GregorianCalendar();
            SimpleDateFormat formato = new SimpleDateFormat(descifrarOculto("", 183));
            Date fechaInicioC = formato.parse(fechaInicial);
            Date   fechaFinalC = formato.parse(fin.toString());
            FechaInicial.setTime(fechaInicioC);
            FechaFinal.setTime(fechaFinalC);
            int ajuste=0;
            // Comparing months first and days only within the same month decides whether the
            // anniversary has been reached.
            if  (FechaFinal.get(Calendar.MONTH) <= FechaInicial.get(Calendar.MONTH)) {
                 if (FechaFinal.get(Calendar.MONTH) == FechaInicial.get(Calendar.MONTH)) {
                     if (FechaFinal.get(Calendar.DAY_OF_MONTH) < FechaInicial.get(Calendar.DAY_OF_MONTH))
                         ajuste = -1;
                         } else {
                         ajuste = -1;
                           }
                        }
                 antigueadad = (FechaFinal.get(Calendar.YEAR) - FechaInicial.get(Calendar.YEAR) + ajuste);
                return antigueadad;
                    } catch (Exception er) {
                 return -1;
            }
         }
        /**
         * Computes age from a birth-date string against the current date with the same anniversary
         * rule as calculoAntiguedad; a null or unparseable string returns -1.
         */
        public static int calcularEdad(String fechaNac){
                int edad=0;
          try {
                 int ajuste=0;
               Calendar FechaInicial = new GregorianCalendar();
               Calendar FechaFinal = new GregorianCalendar();
               SimpleDateFormat formato = new SimpleDateFormat(descifrarOculto("", 183));
               Date fechaNaci = formato.parse(fechaNac);
               Date hoy = new Date();
                FechaInicial.setTime(fechaNaci);
                FechaFinal.setTime(hoy);
                if  (FechaFinal.get(Calendar.MONTH) <= FechaInicial.get(Calendar.MONTH))
                {
                    if (FechaFinal.get(Calendar.MONTH) == FechaInicial.get(Calendar.MONTH)) 
                    {
                        if (FechaFinal.get(Calendar.DAY_OF_MONTH) < FechaInicial.get(Calendar.DAY_OF_MONTH))
                            ajuste = -1;
                    }
                    else
                    {
                        ajuste = -1;
                    }
                }
                edad= (FechaFinal.get(Calendar.YEAR) - FechaInicial.get(Calendar.YEAR) + ajuste);   
                return edad;
              } catch (Exception er) {
             return -1;
         }
        }
    public List<Cargo> getCargos() {
           return MDatos.getInstance().getCargos();
    }        
    
    /**
     * The in-memory list is updated before the database; if the database call throws, the schedule
     * remains in MDatos.
     */
    public void agregoRegimenHorario(RegimenHorario rh) throws SQLException {
            MDatos.getInstance().agregoRegimenHorario(rh);
            BaseAcces.getInstance().agregoRegimenHorario(rh);
        }
        /**
         * Same order as the add: memory first, then BaseAcces, with SQLException passed to the
         * caller.
         */
        public void modificoRegimenHorario(RegimenHorario rh) throws SQLException, SQLException {
            MDatos.getInstance().modificoRegimenHorario(rh);
            BaseAcces.getInstance().modificoRegimenHorario(rh); 
        }
    /**
     * Loads the employee's settlements for the date and returns the haber of the first one in the
     * same month and year, or 0 when none matches.
     */
    public double getMontoAguinaldo(Fecha fechaLiq, int id) throws SQLException{
        boolean encontre=false;
        List<LiquidacionMensual> liq=BaseAcces.getInstance().getLiquidacionMensualLicencia(fechaLiq, id);
        double aux=0; 
        for(int i=0;liq.size()>i && !encontre;i++){
            if(liq.get(i).getFecha().esIgualMesAnio(fechaLiq)){
                encontre=true;
                aux=liq.get(i).getHaber();
            }

          }
return aux;
    }




    // Computes the amount of one payroll concept and updates the running total of earnings.
    public double getMonto(List<Concepto> lConceptos, Concepto concepto, Persona empleado, Fecha fecha, Contrato contrato, double Cotizacion, boolean pagarPorHoras, boolean contruccion) throws SQLException {

        // r starts at 0 and is what the method returns. The tests below are separate ifs, not
        // else-ifs, so a code or id matching several blocks runs each of them, and a later block
        // overwrites r.
        double r = 0.0, monto_aux = 0;
        
        // Currency id 2 makes several blocks convert the contract salary by multiplying it by
        // Cotizacion.
        int MONEDA=contrato.getMoneda().getId();
        String codigo = concepto.getCodigo();

        String formula = "",textoVacio="";
        
        
        // r is still 0 here, so this block changes only the formula, clearing it.
        if (codigo.equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }



        // Multiplies the food allowance of the Valor in force for the date by the quantity and
        // stores the result in both auxiliary amount fields; 200 per unit times 10 gives 2000.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double partidaAlimentacion = this.getValor(fecha).getPartidaAlimentacion();
            monto_aux = partidaAlimentacion * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+partidaAlimentacion);
        }



        // Same pattern with the tool-wear value of the Valor in force.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double desgasteHerram = this.getValor(fecha).getDesgasteHerram();
            monto_aux = desgasteHerram * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+ desgasteHerram);
        }

        // Same pattern with the clothing-wear value; here the formula text lists the unit value
        // before the quantity.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double desgasteRopa = this.getValor(fecha).getDesgasteRopa();
            monto_aux = desgasteRopa * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(desgasteRopa + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
        }

        // Same pattern with the per-day transport value.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double gastosTransJorn = this.getValor(fecha).getGastosTransJorn();
            monto_aux = gastosTransJorn * concepto.getCantidad();
            concepto.setMontoAux(monto_aux);
            concepto.setMonto_aux(monto_aux);
            r = monto_aux;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula(gastosTransJorn + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
        }

        // This run of blocks only clears the formula and adds r to the total; r holds whatever an
        // earlier matching block left, otherwise 0.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }
        
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
        }

        // Salary times quantity; 1000 with quantity 1 gives 1000.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            
            double sueldoContrato = contrato.getSueldo();
            r = sueldoContrato * concepto.getCantidad();
             // For currency 2 the salary is first converted: 1000 at 40 gives 40000, and the
             // formula text is replaced below to show the conversion.
             if(MONEDA==2){
             r = sueldoContrato*Cotizacion * concepto.getCantidad();
             }
            
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            
            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+ contrato.getSueldo()+descifrarOculto(textoVacio, 183));
         if(MONEDA==2){
         concepto.setFormula(contrato.getSueldo()+descifrarOculto(textoVacio,183)+Cotizacion);
         
         }
            
            concepto.setMontoAux(r);
            concepto.setMonto_aux(r);
            
        }



        // Pays a fixed 710 per day worked, where days come from the quantities of concept 7 in
        // lConceptos; 20 days give 14200. The concept's quantity is overwritten with that count,
        // and this block does not add to totalHaberes.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double montoPorJornal = 710.0;
            double jornalesTrabajados = 0;
            jornalesTrabajados = this.getDiasTrabajadosJornalero(lConceptos);
            concepto.setCantidad(jornalesTrabajados);

            r = jornalesTrabajados * montoPorJornal;

            concepto.setFormula(formato.format(710L)+descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(montoPorJornal);
        }







        // Same day-based pay at 140.42 per day; 20 days give 2808.4. The date test picks the same
        // rate in both arms.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double montoPorJornal = 0.0;
            double jornalesTrabajados = 0;
            jornalesTrabajados = this.getDiasTrabajadosJornalero(lConceptos);
            concepto.setCantidad(jornalesTrabajados);

            if (fecha.esMayorIgualMesAnio(new Fecha(1, 1, 2022))) {
                montoPorJornal =140.42;
            } else {
                montoPorJornal =140.42;
            }
            monto_aux = montoPorJornal;
            r = montoPorJornal * jornalesTrabajados;

            concepto.setFormula(this.formato.format(montoPorJornal)+descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(monto_aux);


        }





        // Hourly block for three codes. It derives a day price from the payment-type code and
        // divides by hours per day times 60 to get the hourly value: 36000 over 30 days is 1200 a
        // day, and with 480 that is 150.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))
                || concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))
                || concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion ;
                         
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            // horas_trabajadas_por_dia is scaled by 60, so 480 works as 8 hours.
            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            try {
                if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183)) && pagarPorHoras) {
                    cantidad_aux = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha)[0];

                }
            } catch (Exception e) {
                cantidad_aux = concepto.getCantidad();
            }
            // This second call to getHorasTrabajadas is outside the try, so a failure here
            // propagates even though the first call's failure was caught. Its first element
            // replaces the quantity when paying by hours; 8 hours at 150 give 1200.
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[0];

            }

            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin;
            r = el_precio_a_multiplicar * cantidad_aux;
        

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) +descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(el_precio_a_multiplicar);





        }



        // Half-rate block: the hourly value is halved before multiplying by the quantity; 150
        // becomes 75, and 4 units give 300.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
                if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion ;
                         
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin / 2;

            // This result stands unless the construction path below replaces it.
            r = el_precio_a_multiplicar * cantidad_aux;
            
            concepto.setMonto_aux(el_precio_a_multiplicar);
            
            try {
                // For construction payslips the amount, quantity and unit value come from
                // Fabricar's DataMontoConstru, built from the year's Valor and the hours worked.
                // Any exception there is swallowed and the half-rate result stays.
                if(contruccion){
                    Valor val = CDatos.getInstance().getValor(fecha.getAnio());
                    double horasEquiPartes = val.getMedioOficial();
                    double desgasteRopa = val.getDesgasteRopa();

                    double[] hsTrabajadas = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
                    double valorHEDelE = Fabricar.getInstance().getValorHora(empleado, fecha);

                    DataMontoConstru misDatos = Fabricar.getInstance().getMontoConceptosConstru(valorHEDelE, hsTrabajadas[0], desgasteRopa, horasEquiPartes);
                    r=misDatos.getMediaHoras();
                    concepto.setMonto_aux(r);
                    concepto.setCanditad(misDatos.getJornales());

                     el_precio_a_multiplicar = misDatos.getValorMediaHora();
                }
               
            } catch (Exception e) {
            }

            

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
        }



        // Negative-rate block: the hourly value is negated and multiplied by the quantity, with 0
        // taken as 1; 150 with 2 units gives -300. No currency conversion is applied here, and the
        // result goes to both monto_aux and unitario.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            
            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
            

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin*-1;
            // Only the local quantity becomes 1; the concept's own quantity is left at 0.
            if(cantidad_aux==0){
            	cantidad_aux=1;
            }

            r = el_precio_a_multiplicar * cantidad_aux;

   

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            concepto.setMonto_aux(r);
           
           
            concepto.setUnitario(el_precio_a_multiplicar);
        }


        // Time-and-a-half block: 1.5 times the hourly value times the quantity; 150 becomes 225,
        // and 2 units give 450.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))
                || concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double el_precio_a_multiplicar = 0.0;
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();


            //Otro precio
            el_precio_a_multiplicar = valorXmin*1.5;

            r = el_precio_a_multiplicar * cantidad_aux;


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183) + concepto.getCantidad());
            concepto.setMonto_aux(el_precio_a_multiplicar);
           
            concepto.setUnitario(el_precio_a_multiplicar);
        }

        // Sets a fixed formula; r is whatever earlier blocks left.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            concepto.setFormula(descifrarOculto(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        // Concept 26 takes 0.5809% of the running total minus the three amounts summed by
        // getMontoIRPF_FRL_ADISS: (50000 - 5000) × 0.005809 = 261.41.
        if (concepto.getId() == 26) {
            r = (this.totalHaberes - this.getMontoIRPF_FRL_ADISS(lConceptos)) * 0.005809;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;

            }
            concepto.setFormula(descifrarOculto(textoVacio, 183)+ this.totalHaberes);
            concepto.setMonto_aux(r);
        }

        //FOCER
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

       

            // The contract's FOCER percentage applied to the current running total: 1.5% of 40000
            // is 600. The result reaches the total through the two flag checks that follow.
            double porcentaje = contrato.getFocer();
            r = (this.totalHaberes * porcentaje / 100);

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(porcentaje + descifrarOculto(textoVacio, 183)+ this.formato.format(this.totalHaberes));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            double montoFEAyV = 0.0;



            // The base is the liquid amount from concepts with the matching operation, less the
            // amounts of the three codes in getMontoIRPF_FRL_ADISS.
            montoFEAyV = this.getLiquidoParaCalculoFondos(lConceptos) - this.getMontoIRPF_FRL_ADISS(lConceptos);



            // 0.5809% of that base: 40000 gives 232.36.
            r = (montoFEAyV * 0.5809) / 100;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(descifrarOculto(textoVacio, 183)+ Fabricar.getInstance().getFormatoSeparadorMiles().format(montoFEAyV));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            double montoFEAyV = 0.0;

			
                montoFEAyV = this.getLiquidoParaCalculoFondos(lConceptos) - this.getMontoIRPF_FRL_ADISS(lConceptos);
            
            // Same base as the block above at 0.025%: 40000 gives 10.
            r = (montoFEAyV * 0.025) / 100;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(descifrarOculto(textoVacio, 183)+ Fabricar.getInstance().getFormatoSeparadorMiles().format(montoFEAyV));
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            // 0.39% of the running total: 40000 gives 156.
            r = (this.totalHaberes * 0.39) / 100;
         


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(descifrarOculto(textoVacio, 183)+ this.totalHaberes);
            concepto.setMonto_aux(r);



            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        // Double-rate block: twice the hourly value times the quantity; 150 becomes 300, and 3
        // units give 900.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
            
            if(MONEDA==2){
             precio_principal= precio_principal*Cotizacion;
                            
            }

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            // When paying by hours, the second element of getHorasTrabajadas replaces the quantity
            // only if it is positive; a remaining 0 becomes 1 below, and that 1 is also stored on
            // the concept.
            if (pagarPorHoras && horas_partes[1] > 0) {
                cantidad_aux = horas_partes[1];
            }
            if (cantidad_aux == 0) {
                cantidad_aux = 1;
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 2;
            r = el_precio_a_multiplicar * cantidad_aux;
         

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183)+cantidad_aux);
            concepto.setMonto_aux(el_precio_a_multiplicar);
        
            concepto.setUnitario(el_precio_a_multiplicar);
        }

        // 23% of the hourly value per unit: 150 becomes 34.5, and 10 units give 345. When paying
        // by hours the quantity is element 2 of getHorasTrabajadas; the unit price, not the total,
        // goes to montoAux.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[2];
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 0.23;
            r = el_precio_a_multiplicar * cantidad_aux;
        

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183) + cantidad_aux);
            concepto.setMontoAux(el_precio_a_multiplicar);
        }

        // 20% of the hourly value per unit, also fed from element 2 of getHorasTrabajadas: 150
        // becomes 30.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

            double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[2];
            }
            concepto.setCantidad(cantidad_aux);

            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 0.2;
            r = el_precio_a_multiplicar * cantidad_aux;
          

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183)+cantidad_aux);
            concepto.setMontoAux(el_precio_a_multiplicar);
        }

        // 2.4 times the hourly value per unit, fed from element 3 of getHorasTrabajadas: 150
        // becomes 360. The same factor appears in getMontoHENoct.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;

            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (contrato.getTipoCobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

           double valorXmin = (precio_horas/horas_trabajadas_por_dia)*60;
            double cantidad_aux = concepto.getCantidad();
            double[] horas_partes = Fabricar.getInstance().getHorasTrabajadas(empleado.getId(), fecha);
            if (pagarPorHoras) {
                cantidad_aux = horas_partes[3];
            }
            concepto.setCantidad(cantidad_aux);


            //Otro precio
            double el_precio_a_multiplicar = valorXmin * 2.4;
            r = el_precio_a_multiplicar * cantidad_aux;
         
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setFormula(this.formato.format(el_precio_a_multiplicar) + descifrarOculto(textoVacio, 183) + cantidad_aux);
            concepto.setMonto_aux(r);
        }

        // Uses the amount already stored in monto_aux and divides it by the quantity only to show
        // a unit price in the formula; a quantity of 0 prints Infinity or NaN there.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double cantidad = concepto.getCantidad();
            double precio = concepto.getMonto_aux() / cantidad;
            r = concepto.getMonto_aux();
            concepto.setFormula(this.formato.format(precio) + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);


        }

        // Takes the amount from getMontoAux while the printed unit price comes from getMonto_aux,
        // so the two fields can differ.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double cantidad = concepto.getCantidad();
            double precio = concepto.getMonto_aux() / cantidad;
            r = concepto.getMontoAux();
            concepto.setFormula(formato.format(precio) + descifrarOculto(textoVacio, 183)+ concepto.getCantidad());
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }
            concepto.setMonto_aux(r);



            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        // Ticket block. A remunerative ticket (type 1) is a percentage of the running total capped
        // at 20: a ticket of 25 becomes 20, and with 40000 and quantity 1 gives 8000. A
        // non-remunerative ticket (type 0) is the ticket value itself. Any other type leaves r as
        // it was, and this block does not add to the total.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int porcentaje = contrato.getTicket();
            double cantidad = concepto.getCantidad();
            int remunerativo = contrato.getTipoTicket();
            if(remunerativo==1){
                 
            	// The cap keeps the part above 20 for the additional-ticket block that follows.
            	if(porcentaje>20){
            		porcentaje=20;
            	}
                r = porcentaje * this.totalHaberes * cantidad / 100;
                
                concepto.setFormula(formato.format(porcentaje) + descifrarOculto(textoVacio, 183) + formato.format(this.totalHaberes));
           }
            // Here the integer ticket value is the amount, with no percentage applied.
            if(remunerativo==0){
                r = porcentaje;
                concepto.setFormula(descifrarOculto(textoVacio, 183));
            }
            concepto.setMonto_aux(r);
        }

        //Calculo del adicional con ticket
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            // Pays the part of the ticket above 20%: a ticket of 25 gives 5% of 40000, which is
            // 2000. A ticket below 20 gives a negative amount.
            int porcentaje = contrato.getTicket();
            double cantidad = concepto.getCantidad();
            porcentaje = porcentaje - 20;
            r = porcentaje * this.totalHaberes * cantidad / 100;
            concepto.setFormula(formato.format(porcentaje) + descifrarOculto(textoVacio, 183) + formato.format(this.totalHaberes));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        //Antiguedad
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            // Seniority block: the base is the contract salary, multiplied for one payment type by
            // the quantity of the first matching concept in the employee's settlement for the
            // date.
            double sueldoContrato = contrato.getSueldo();
           
            double cotizacionDolar=0;
           				
                            List<Concepto> conceptos = empleado.getLiquidacion(fecha).getConceptos();
                            boolean encontrado = false;
                            // Only the first matching concept in that settlement is used, because
                            // the loop stops once encontrado is set.
                            if (contrato.getTipocobro().getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                            for (int x = 0; conceptos.size() > x && !encontrado; x++) {
                                if (conceptos.get(x).getCodigo().equals(descifrarOculto(textoVacio, 183))) {
                                    encontrado = true;
                                    sueldoContrato = (sueldoContrato * conceptos.get(x).getCantidad());
                                   
                                }

                            }
                            }
           
            // A failed date computation returns -1, which keeps the 3% default below.
            int anios = calculoAntiguedad(contrato.getFechaIngreso(), fecha);
            String textoFormul = descifrarOculto(textoVacio, 183);
            // Years below 4 keep this 3% default; 4 to 9 years set 4%–9% and 10 or more set 10%.
            double porcentaje = 0.03;

            if (anios == 4) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.04;
            }

            if (anios == 5) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.05;
            }
            if (anios == 6) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.06;
            }


            if (anios == 7) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.07;
            }

            if (anios == 8) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.08;
            }

            if (anios == 9) {
                textoFormul = descifrarOculto(textoVacio, 183);
                porcentaje = 0.09;
            }


            if (anios >= 10) {
            	 textoFormul = descifrarOculto(textoVacio, 183);
            	 
                porcentaje = 0.10;
            }

            // Contribution type 48 uses its own scale of 0.5% per year up to 5% at ten years,
            // replacing the general rate; 7 years on 30000 then gives 1050 instead of 2100.
            if (Fabricar.getInstance().getEmpresa().getTipoAportacion().getID() == 48) {

                if (anios < 1) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0;
                }

                if (anios == 1) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.005;
                }

                if (anios == 2) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.01;
                }

                if (anios == 3) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.015;
                }

                if (anios == 4) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.02;
                }

                if (anios == 5) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.025;
                }
                
                if (anios == 6) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.03;
                }
                
                if (anios == 7) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.035;
                }

                if (anios == 8) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.04;
                }
 
                if (anios == 9) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.045;
                }

                if (anios >= 10) {
                	textoFormul = descifrarOculto(textoVacio, 183);
                    porcentaje = 0.05;
                }
            }
          
            concepto.setFormula(textoFormul + sueldoContrato);
            // The amount is the base times the chosen rate.
            r = sueldoContrato * porcentaje;

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        // Day-based pay: a remuneration type with the matching name divides the salary by 30 per
        // day, others use the salary as the unit price; 30000 over 30 with 5 days gives 5000.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            int jornada = contrato.getTipoRemuneracion().getDiasXmes();
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(descifrarOculto(textoVacio, 183))) {
                r = contrato.getSueldo() / 30 * cantidad;
                concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+formato.format(contrato.getSueldo() / 30));

            } else {
                r = contrato.getSueldo() * cantidad;
                concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+formato.format(contrato.getSueldo()));
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        // Uses the year's food-and-housing value divided by 25 as a daily minimum. The matching
        // remuneration type gets 25 days whatever the quantity, and others are paid per unit:
        // 25000 gives 1000 a day.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double minimo = this.getInstance().getValor(fecha).getAlimYVivienda22()/25;
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(descifrarOculto(textoVacio, 183))) {
                r = minimo * 25;
                concepto.setFormula(minimo + descifrarOculto(textoVacio, 183));

            } else {
                r = minimo * cantidad;
                concepto.setFormula(minimo + descifrarOculto(textoVacio, 183) + cantidad);
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }


        // Both codes take the net amount from getMontoFAyV: the matching concept's montoAux less
        // the deduction rate.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))
                || concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
         
            r = this.getMontoFAyV(lConceptos, contrato);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setFormula("");
            concepto.setMonto_aux(r);

        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            double minimo = this.getInstance().getValor(fecha).getAlimYVivienda22()/25;
            double cantidad = concepto.getCantidad();
            if (contrato.getTipoRemuneracion().getNombre().equals(descifrarOculto(textoVacio, 183))) {
                r = minimo * 25;
                concepto.setFormula(minimo + descifrarOculto(textoVacio, 183));

            } else {
                r = minimo * cantidad;
                concepto.setFormula(minimo + descifrarOculto(textoVacio, 183) + cantidad);
            }


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }

        // Uses the same three price forms as the hourly blocks but chosen by the payment-type
        // description and without dividing by hours, so the unit is the day-level price; 1200
        // times 2 gives 2400.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;

            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
         
           
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();

            double precio_horas = 0;
            TipoCobraX tipoCobro = contrato.getTipoCobro();
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

         


            r = precio_horas * concepto.getCantidad();
            
            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183) + formato.format(precio_horas));
            
           

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }


        // Negative counterpart of the block above: 1200 times 2 gives -2400.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            int jornada = 0;
            
            double horas_trabajadas_por_dia = 0;
            double precio_principal = 0;
         
           
            jornada = contrato.getTipoRemuneracion().getDiasXmes();
            horas_trabajadas_por_dia = contrato.getHorasXdia();
            precio_principal = contrato.getSueldo();
          

            double precio_horas = 0;
            TipoCobraX tipoCobro = contrato.getTipoCobro();
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal;
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = (precio_principal * horas_trabajadas_por_dia) / 60;
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                precio_horas = precio_principal / jornada;
            }

         
           

            r = (precio_horas * concepto.getCantidad())*-1;
      
            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183) + formato.format(precio_horas));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;


            }

            concepto.setMonto_aux(r);
        }


        // This series of blocks uses the amount already stored in montoAux, forces the quantity to
        // 1 and sets the formula.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula(descifrarOculto(textoVacio, 183));
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
           concepto.setFormula("");
       
           concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        // Takes the amount from monto_aux rather than montoAux and leaves the quantity as is.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMonto_aux();
            concepto.setFormula(descifrarOculto(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }



        // The amount depends on the company's contribution type: 25% of the running total for type
        // 48, 10.5% for type 4, and the stored montoAux otherwise; 40000 gives 10000 or 4200.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
           
            concepto.setCanditad(1);

            int tipoBP = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            if (tipoBP == 48) {
                concepto.setFormula(descifrarOculto(textoVacio, 183));
                r = 0.25 * this.totalHaberes;
            }
            if (tipoBP == 4) {
                concepto.setFormula(descifrarOculto(textoVacio, 183) + rendodeoDos(this.totalHaberes));
                r = 0.105 * this.totalHaberes;
            }
           


            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        // For contribution type 4 the amount is 5% of the running total less the attendance bonus
        // from getMontoPresentismo: (40000 - 2000) × 0.05 = 1900; other types keep montoAux.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);

            int tipoBP = Fabricar.getInstance().getEmpresa().getTipoAportacion().getID();
            if (tipoBP == 4) {
                double montoPresentismo = this.getMontoPresentismo(lConceptos);
                concepto.setFormula(descifrarOculto(textoVacio, 183) + rendodeoDos(this.totalHaberes - montoPresentismo));
                r = 0.05 * (this.totalHaberes - montoPresentismo);
            }

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }

            concepto.setMonto_aux(r);
        }

        // The stored amount is replaced by 8.5% of the running total: 40000 gives 3400.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
        
            concepto.setCanditad(1);
            concepto.setFormula(descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes));
            r = 0.085 * this.totalHaberes;
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }

        // Fixed amounts from montoAux with quantity 1; in the second block the total is increased
        // by two separate flag checks.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
           
            concepto.setCanditad(1);
            concepto.setFormula(descifrarOculto(textoVacio, 183));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);

            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }


        // Retention (by code or concept 15): the contract percentage of total earnings from
        // getTotalHaber less the deductions from getTotaldescuentosRetencion; 10% of (50000 -
        // 8000) gives 4200.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183)) || concepto.getId() == 15) {
            double porcentaje = contrato.getRetencion();
            double montoDescuentos = this.getTotaldescuentosRetencion(lConceptos);
            double cantidadSobreLaQueSeRetiene = this.getTotalHaber(lConceptos)-montoDescuentos;
          
            r = porcentaje / 100 * cantidadSobreLaQueSeRetiene;
           

            concepto.setFormula(porcentaje + descifrarOculto(textoVacio, 183)+ this.formato.format(cantidadSobreLaQueSeRetiene));
            concepto.setMonto_aux(r);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        if(concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))){
            r = concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }



        // Deduction by payment-type description: salary per unit, salary times hours per day per
        // unit, or salary over 30 per unit, all negated; 30000 over 30 for 2 units gives -2000.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            int jornada = contrato.getTipoRemuneracion().getDiasXmes();

           
            TipoCobraX tipoCobro = contrato.getTipoCobro();

            double precio=0;
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
            	r = -1*(contrato.getSueldo() * concepto.getCantidad());
                precio= (-1*contrato.getSueldo());
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
               r = -1*(contrato.getSueldo() * contrato.getHorasXdia()) * concepto.getCantidad();
                precio= (-1*contrato.getSueldo() * contrato.getHorasXdia());
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                r = -1*(contrato.getSueldo() / 30.0) * concepto.getCantidad();
                precio= (-1.0*contrato.getSueldo() / 30.0);
            }

            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+ formato.format(precio));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        // Positive counterpart of the deduction above, with the same three price forms.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            
           
            TipoCobraX tipoCobro = contrato.getTipoCobro();

            double precio=0;
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
            	r = (contrato.getSueldo() * concepto.getCantidad());
                precio= (contrato.getSueldo());
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
               r = (contrato.getSueldo() * contrato.getHorasXdia()) * concepto.getCantidad();
                precio= (contrato.getSueldo() * contrato.getHorasXdia());
            }
            if (tipoCobro.getDescripcion().equals(descifrarOculto(textoVacio, 183))) {
                r = (contrato.getSueldo() / 30.0) * concepto.getCantidad();
                precio= (contrato.getSueldo() / 30.0);
            }

            concepto.setFormula(concepto.getCantidad() + descifrarOculto(textoVacio, 183)+ formato.format(precio));
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }


        // The quantity acts as a fraction of the running total and is shown times 100 in the
        // formula: 0.02 of 40000 gives 800. This block does not add to the total.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
        
            r=(this.totalHaberes*concepto.getCantidad());
            concepto.setFormula(concepto.getCantidad()*100 + descifrarOculto(textoVacio, 183)+ formato.format(this.totalHaberes));
           
            concepto.setMonto_aux(r);
          
        }

        // Before 2019 the quantity is the fraction; from 2019 a fixed 0.1% applies, so 40000 gives
        // 40.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            if(fecha.getAnio()<2019){
                r=(this.totalHaberes*concepto.getCantidad());
                concepto.setFormula(concepto.getCantidad()*100 + descifrarOculto(textoVacio, 183)+ formato.format(this.totalHaberes));
            }else{
                r=this.totalHaberes*0.001;
                concepto.setFormula(descifrarOculto(textoVacio, 183)+ formato.format(this.totalHaberes));
            }
           
            concepto.setMonto_aux(r);
          
        }


        // Same fraction-of-total rule as the block at the top of this group, without the year
        // switch.
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r=(this.totalHaberes*concepto.getCantidad());
            concepto.setFormula(concepto.getCantidad()*100 + descifrarOculto(textoVacio, 183)+ formato.format(this.totalHaberes));
           
            concepto.setMonto_aux(r);
          
        }


        // Antiguedad (tope 6 anios) mas promedio de los montos para aguinaldo
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
          
            // Seniority plus average for the year-end bonus: years run from hire to today, or to
            // the leaving date when the contract has one.
            Fecha fechaInicio = contrato.getFechaIngreso();
            Fecha fechaFin = new Fecha().getFechaHoy();
            double porcentaje = 0;
           
            // A missing leaving date throws while it is read; the exception is swallowed and today
            // is kept as the end.
            try {
                fechaFin = contrato.getFechaBaja().getFecha();
            } catch (Exception e) {
            }
            
            // Years are capped at 6, so 8 years count as 6.
            int anios = calculoAntiguedad(fechaInicio, fechaFin);
            if (anios > 6) {
                anios = 6;
            }
            double sueldoContrato = contrato.getSueldo();
            // Only monthly payment types add salary times years; others contribute 0 from this
            // part. Monthly 1000 with 6 years gives 6000.
            if (contrato.getTipoCobro().esMensual()) {
                porcentaje = sueldoContrato * anios;
                concepto.setFormula(descifrarOculto(textoVacio, 183) + anios + descifrarOculto(textoVacio, 183));
            }
            double monto = 0;
            // The bonus months come from getMesesAguinaldo for the end date, and their amounts
            // from Fabricar are averaged over 12: 24000 gives 2000, for a total of 8000 in the
            // example.
            ArrayList<Fecha> mesesAguinaldo = this.getMesesAguinaldo(fechaFin);
         
                for (int x = 0; mesesAguinaldo.size() > x; x++) {
                	Fecha mesActual = mesesAguinaldo.get(x);
                      monto += Fabricar.getInstance().getMontoParaAguinaldo(mesActual, empleado.getId());
            }
            monto = monto / 12;
            r = porcentaje + monto;
            concepto.setFormula(descifrarOculto(textoVacio, 183) + anios + descifrarOculto(textoVacio, 183) + formato.format(monto));
            concepto.setMonto_aux(r);
        }


 if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
            r=concepto.getMontoAux();
            concepto.setFormula("");
            concepto.setCanditad(1);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
            concepto.setMonto_aux(r);
        }



//IRPF
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {

            // Chooses the IRPF calculator by year and month. The ranges overlap: a month from
            // April in 2024 or 2025 also matches the 2024–2025 block, and one in 2026 or later
            // also matches the next block. Each repeats the DatosIRPF2023 computation, and the
            // last to run sets r.
            if(fecha.getAnio()>2022 && fecha.getMes()>3){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            // The running total is saved before the calculator is built and put back after, so
            // this concept leaves totalHaberes as it found it.
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

            if(fecha.getAnio()>2025){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

              // Covers 2024 and 2025 in every month, including January to March, which the first
              // block skips.
              if(fecha.getAnio()>2023 && fecha.getAnio()<2026){
           
            concepto.setFormula("");
        
            int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2023(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }
        
           // From 2017 to 2022, and January to March 2023, the DatosIRPF2017 calculator is used,
           // with the same save and restore of the total.
           if(fecha.getAnio()>2016 && fecha.getAnio()<2023 || fecha.getAnio()==2023 && fecha.getMes()<4){
            
           
            concepto.setFormula("");
        
             int moneda = contrato.getMoneda().getId();
            double montoGuardo=this.totalHaberes;
            Irpf IRPF = new DatosIRPF2017(lConceptos, empleado, fecha, Cotizacion, moneda);
            this.totalHaberes=montoGuardo;
            r = IRPF.getIRPF();
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            
            
            }

            // Before 2017 the older DatosIRPF class is built from the concepts, employee and date
            // only, with no currency argument and no save and restore of the total.
            if (fecha.getAnio() < 2017) {
            
            concepto.setFormula("");
            
            Irpf IRPF = new DatosIRPF(lConceptos, empleado, fecha);
            r = IRPF.getIRPF();
         
            empleado.setIrpf(IRPF);
            Fabricar.getInstance().getPersona(empleado.getId()).setIrpf(IRPF);
            
            
            concepto.setCanditad(1);
            }

         
           
          
            // A negative tax result is clamped to 0.
            if(r<0){
            r=0;
            }
        }

        //AGUINALDO
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
           
            // Year-end bonus: adds the haber of the employee's settlements for each bonus month,
            // leaving out those of type 1, and divides by 12.
            double monto = 0;
                Fecha capturaAguinaldo = fecha;
            ArrayList<Fecha> mesesAguinaldo = this.getMesesAguinaldo(capturaAguinaldo);
           
            for (int x = 0; mesesAguinaldo.size() > x; x++) {
                List<LiquidacionMensual> lAgui = BaseAcces.getInstance().getLiquidacionMensualAguinaldo(mesesAguinaldo.get(x), empleado.getId());
                for (int y = 0; lAgui.size() > y; y++) {
                    double m = lAgui.get(y).getHaber();
                    // Skipping type 1 keeps those settlements out of the sum.
                    if (lAgui.get(y).getTipo() != 1) {
                        monto += m;
                    }
                }
            }



            concepto.setCanditad(1);

            // Six months at 30000 sum to 180000, giving 15000.
            r = monto / 12;

            concepto.setMonto_aux(r);
            if (concepto.getModificaNominal() == -1) {
                this.totalHaberes += r;
            }
        }

        //BPC
        if (concepto.getCodigo().equals(descifrarOculto(textoVacio, 183))) {
          
       
            // Health contribution: reads the year's BPC. bpcAsig stays 0 here, so the base is the
            // running total.
            double bpcAnioActual = this.getInstance().getValor(fecha.getAnio()).getBPC();
            double bpcAsig = 0;
            // Above 2.5 BPC, and when Fabricar's type is not 2, the rate follows the
            // health-coverage flags: 1.5% alone, 3% with children, 3.5% with spouse, 5% with both.
            // With BPC 6000 the threshold is 15000, and 40000 for someone alone gives 600.
            if (2.5 * bpcAnioActual < this.totalHaberes + bpcAsig && Fabricar.getInstance().getTipo() != 2) {
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes + bpcAsig) * 0.015;
                    concepto.setCanditad(0.015);
                   
                    concepto.setFormula(this.formato.format(concepto.getCantidad()*100) + descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes + bpcAsig) * 0.03;
                    concepto.setCanditad(0.03);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() *100)+ descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge())) {
                    r = (this.totalHaberes + bpcAsig) * 0.035;
                    concepto.setCanditad(0.035);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)  + descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

                if ((contrato.getTipoSegSalud().getConHijos()) == true && (contrato.getTipoSegSalud().getConConyuge()) == true) {
                    r = (this.totalHaberes + bpcAsig) * 0.05;
                    concepto.setCanditad(0.05);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

            } else {

                // At or below the threshold, or for type 2, the rates are 0 without spouse and 2%
                // with spouse, whether or not there are children.
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes) * 0.0;
                    concepto.setCanditad(0);
                   
                    concepto.setFormula(this.formato.format(concepto.getCantidad() *100)+ descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) && (contrato.getTipoSegSalud().getConConyuge()) == false) {
                    r = (this.totalHaberes) * 0.0;
                    concepto.setCanditad(0);
                     concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ descifrarOculto(textoVacio, 183) +  this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }
                if ((contrato.getTipoSegSalud().getConHijos()) == false && (contrato.getTipoSegSalud().getConConyuge())) {
                    r = (this.totalHaberes + bpcAsig) * 0.02;
                    concepto.setCanditad(0.02);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

                if ((contrato.getTipoSegSalud().getConHijos()) == true && (contrato.getTipoSegSalud().getConConyuge()) == true) {
                    r = (this.totalHaberes + bpcAsig) * 0.02;
                    concepto.setCanditad(0.02);
                    concepto.setFormula(this.formato.format(concepto.getCantidad() * 100)+ descifrarOculto(textoVacio, 183) + this.formato.format(this.totalHaberes + bpcAsig));
                    concepto.setMonto_aux(r);
                }

            }
        }  

        return r;
    }




    /**
     * Hourly wage: the day rate is salary over days per month, unless the payment-type code
     * matches either string, in which case the salary is a per-hour figure scaled by hours per day
     * over 60. The day rate is then divided by hours per day and multiplied by 60. 36000 over 30
     * days with 480 gives 150.
     */
    public double getSueldoXHora(Contrato contrato) {
        int diaxMes = contrato.getTipoRemuneracion().getDiasXmes();
        double horasXdia = contrato.getHorasXdia();

        String cod;
        double sueldoXdia = contrato.getSueldo() / diaxMes;
        cod = contrato.getTipoCobro().getCodigo();
        // For those codes the per-hour salary comes back unchanged: 150 × 480 / 60 = 1200, and
        // 1200 / 480 × 60 = 150.
        if (cod.equals(descifrarOculto("", 183)) || contrato.getTipoCobro().getCodigo().equals(descifrarOculto("", 183))) {
            sueldoXdia = (contrato.getSueldo() / 60.0) * horasXdia;//HORAS LABORALES
        }

        return ((sueldoXdia / horasXdia) * 60.0);

    }

    /**
     * Sums montoAux of concepts flagged -1 plus concept 35 whatever its flag; getMonto's retention
     * block uses this as its base.
     */
    private double getTotalHaber(List lst) {
        double ret = 0.0;
        int s = 0;
        while (lst.size() > s) {
            if (((Concepto) lst.get(s)).getModificaNominal() != -1) {
                if (((Concepto) lst.get(s)).getId() == 35) {
                    ret = ret + ((Concepto) lst.get(s)).getMontoAux();
                }
            } else {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            }
            s++;
        }
        return ret;
    }

    /**
     * Sums montoAux of concepts 5, 9, 6, 74 and 67, the ones getConceptosPlanilla adds
     * unconditionally.
     */
    private double getTotaldescuentosRetencion(List lst) {
        double ret = 0.0;
        int c = 0;

        for (int s = 0; (lst.size() > s); s++) {
            c = ((Concepto) lst.get(s)).getId();
            if ((c == 5) || (c == 9)) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            } else if ((c == 6) || (c == 74)) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            } else if (c == 67) {
                ret = ret + ((Concepto) lst.get(s)).getMontoAux();
            }
        }
        return ret;
    }

    /**
     * Lists months from the hire date up to today, stopping at the first date after today; a hire
     * date after today gives an empty list. Each step takes the object returned by avanzoUnMes.
     */
    public ArrayList<Fecha> getMesesIngresoHastaHoy(Fecha FIngreso) {
        Fecha hoy = Fabricar.getInstance().getFechaHoy();
        ArrayList<Fecha> res = new ArrayList();

        int aux = 0;//AUXILIAR PARA TERMINAR EL BUCLE

        Fecha AUX = new Fecha(FIngreso.toString());
        while (aux == 0) {
            if (!AUX.esMayor(hoy)) {
                res.add(AUX);
                AUX = AUX.avanzoUnMes();
            } else {
                aux = 1;
            }

        }

        return res;

    }

    /**
     * Adds the quantities of concept 17 over the given months, reading the stored rows of the
     * contract from CBaseDatos with each date's text.
     */
    public int getTotalJornalesDesdeIngreso(int contrato, ArrayList<Fecha> lst) throws SQLException {
        int res = 0;

        for (int s = 0; lst.size() > s; s++) {
            List<Concepto_Aux> aux = CBaseDatos.getInstance().getConceptoAux(0, contrato, lst.get(s).toString());
            for (int d = 0; aux.size() > d; d++) {
                if (aux.get(d).getIdConcepto() == 17) {
                    // The running sum is truncated at every addition: 2.5 then 2.5 gives 2 and
                    // then 4.
                    res = (int) (res + aux.get(d).getCantidad());
                }
            }

        }
        return res;
    }

    /**
     * Lists the months counted for the year-end bonus up to the settlement month, each as the
     * first of the month.
     */
    public ArrayList<Fecha> getMesesAguinaldo(Fecha fechaLiquido) {
        ArrayList<Fecha> res = new ArrayList();

        // From June, the months June to November of the same year up to the settlement month:
        // August gives June, July and August, and December gives June to November.
        if (fechaLiquido.getMes() >= 6) {
            for (int s = 6; s < 12; s++) {
                if (fechaLiquido.getMes() >= s) {

                    res.add(new Fecha(1, s, fechaLiquido.getAnio()));
                } else {
                    break;
                }

            }
        } else {
            // Before June, December of the previous year and then January up to the settlement
            // month: March gives December, January, February and March.
            res.add(new Fecha(1, 12, fechaLiquido.getAnio() - 1));
            for (int s = 1; s < 6; s++) {
                if (fechaLiquido.getMes() >= s) {
                    res.add(new Fecha(1, s, fechaLiquido.getAnio()));
                } else {
                    break;
                }
            }
        }

        return res;
    }

    public Fecha getFechaHoy() {
        return new Fecha().getFechaHoy();
    }

    public Tipo_Rubro getTipoRubro(int cod, int id) {
        return MDatos.getInstance().getTipoRubro(cod, id);
    }

    public void borroBeneficiario(Beneficiario beneficiario) {
        beneficiario.getPersona().borroBeneficiario(beneficiario.getId());

    }

    public void setBeneficiario(Beneficiario b) {
        b.getPersona().borroBeneficiario(b.getId());
        b.getPersona().addBeneficiario(b);

    }

    /**
     * Copies ten descriptive fields into a new Concepto; montoAux is not among them, so amounts
     * start from Concepto's own defaults.
     */
    public Concepto getCopiaConcepto(Concepto concepto) {
        Concepto res = new Concepto();

        Concepto aux = concepto;
        res.setId(aux.getId());
        res.setCanditad(aux.getCantidad());
        res.setCodigo(aux.getCodigo());
        res.ModificaNominal(aux.getModificaNominal());
        res.setFormula(aux.getFormula());
        res.setOrden(aux.getOrden());
        res.setTipoDato(aux.getTipoDato());
        res.setNombre(aux.getNombre());
        res.setModifiCant(aux.getModifiCant());
        res.setOperacion(aux.getOperacion());

        return res;
    }

    /**
     * Same copy starting from the catalogue entry for the id; an id that getConcepto does not find
     * makes aux null and the first getter throws.
     */
    public Concepto getCopiaConcepto(int codigo) {
        Concepto aux = getConcepto(codigo);

        Concepto res = new Concepto();

        res.setId(aux.getId());
        res.setCanditad(aux.getCantidad());
        res.setCodigo(aux.getCodigo());
        res.ModificaNominal(aux.getModificaNominal());
        res.setFormula(aux.getFormula());
        res.setOrden(aux.getOrden());
        res.setTipoDato(aux.getTipoDato());
        res.setNombre(aux.getNombre());
        res.setModifiCant(aux.getModifiCant());
        res.setOperacion(aux.getOperacion());

        return res;
    }

    private ArrayList<Departamento> getDepartamentosBD() throws SQLException {
        return BaseAcces.getInstance().getDepartamentos();
    }

    /**
     * Linear search of the cached departments; null when the id is absent.
     */
    public Departamento getdepartamento(int d) {
        Departamento res = null;

        List lst = getDepartamentos();

        int aux = 0;
        boolean salir = false;
        while (lst.size() > aux && salir == false) {

            if (((Departamento) lst.get(aux)).getId() == d) {
                salir = true;
                res = ((Departamento) lst.get(aux));

            }

            aux++;
        }

        return res;
    }

    /**
     * Searches the department's own locality list; null when the id is absent.
     */
    public Localidad getLocalidad(int l, Departamento p) {
        Localidad res = null;

        int aux = 0;
        boolean salir = false;
        while (p.getLocalidades().size() > aux && salir == false) {

            if (p.getLocalidades().get(aux).getId() == l) {
                salir = true;
                res = p.getLocalidades().get(aux);
            }

            aux++;
        }

        return res;
    }

    public List<Tipo_Rubro> getTipoRubros() {
        return MDatos.getInstance().getTipoRubros();
    }

    /**
     * A database error is logged and the cached list in MDatos is left as it was.
     */
    public void cargoTipoRubros() {
        try {
            MDatos.getInstance().setTipoRubros(CBaseDatos.getInstance().getTipoRubros());
        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public void cargoTipoDocumentos() throws SQLException {
        MDatos.getInstance().setTipoDocumentos(CBaseDatos.getInstance().getTipoDocuemtos());
    }

    public List<RegimenHorario> getRegimenHorario() {
        return MDatos.getInstance().getRegimenHorario();
    }

    private ArrayList<Moneda> getMonedasBD() throws SQLException {
        return BaseAcces.getInstance().getMonedas();
    }

    public List<Moneda> getMonedas() {
        return MDatos.getInstance().getMonedas();
    }

    /**
     * An unknown id leaves aux equal to the list size, so lst.get throws
     * IndexOutOfBoundsException; an empty list does the same.
     */
    public Moneda getMoneda(int id) {
        int aux = 0;
        boolean salir = false;
        List<Moneda> lst = getMonedas();
        while (lst.size() > aux && salir == false) {

            if (lst.get(aux).getId() == id) {
                salir = true;

            } else {
                aux++;
            }
        }

        return lst.get(aux);
    }

    private ArrayList getPaisesBD() throws SQLException {
        return BaseAcces.getInstance().getPaises();
    }

    public void cargoMonedas() {
        try {
            MDatos.getInstance().setMonedas(getMonedasBD());
        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Loads the yearly figures while Fabricar's database type is switched to 1, then sets it to 0.
     */
    public void cargoValores() {
        Fabricar.getInstance().setTipoBasedatos(1);
        ArrayList<Valor> aux = CBaseDatos.getInstance().getValores();
        MDatos.getInstance().setValores(aux);

        Fabricar.getInstance().setTipoBasedatos(0);

    }

    public List<Valor> getValores() {
        return MDatos.getInstance().getValores();
    }

    /**
     * Returns the Valor in force for a date. The shared list is sorted in place by Valor's own
     * ordering, then walked until the first entry the date is on or after by month and year; the
     * walk stops at the last entry. An empty list gives a new Valor.
     */
    public Valor getValor(Fecha fecha) {
        List<Valor> lst = getValores();
        Valor res = new Valor();

        Collections.sort(lst);//ordeno la lista, la más nueva primero
        int i = 0;
        // With the newest-first order named in the comment above, this picks the newest Valor not
        // after the date: with 2024, 2023 and 2022 loaded, June 2023 skips 2024 and takes 2023.
        // When none qualifies the last entry is used.
        while (lst.size() > i + 1 && !fecha.esMayorIgualMesAnio(lst.get(i).getFecha())) {
            i++;
        }
        if (!lst.isEmpty()) {
            res = lst.get(i);

        }

        return res;
    }

    /**
     * Years are the key: a year not yet present is added, otherwise the existing entry is updated.
     */
    public void agregoValor(Valor valor) {
        if (existeValor(valor.getFecha()) == false) {
            MDatos.getInstance().addValor(valor);
        } else {
            actualizoValor(valor);
        }

    }

    /**
     * Copies the listed fields into the first cached Valor of the same year; fields not listed
     * keep their old values. A year that is absent leaves the list unchanged.
     */
    public void actualizoValor(Valor valor) {
        List<Valor> aux = MDatos.getInstance().getValores();
        boolean salir = false;
        int i = 0;

        int anio;
        anio = valor.getFecha().getAnio();

        while (aux.size() > i && salir == false) {
            if (anio == aux.get(i).getFecha().getAnio()) {
                aux.get(i).setBFC(valor.getBFC());
                aux.get(i).setBPC(valor.getBPC());

                aux.get(i).setCuotaMutual(valor.getCuotaMutual());
                aux.get(i).setMaxAportJub(valor.getmaxAportJub());
                aux.get(i).setSalarioMin(valor.getSalarioMin());
                aux.get(i).setUnidadReaj(valor.getUnidadReajustable());
                aux.get(i).setFecha(valor.getFecha());
                aux.get(i).setAlimYVivienda22(valor.getAlimYVivienda22());
                aux.get(i).setAlimYVivienda23(valor.getAlimYVivienda23());
                aux.get(i).setAlimYVivienda24(valor.getAlimYVivienda24());
                aux.get(i).setPartidaAlimentacion(valor.getPartidaAlimentacion());
                salir = true;
            }

            i++;
        }

    }

    /**
     * True when any cached Valor has the same year; the whole list is scanned even after a match.
     */
    public boolean existeValor(Fecha fecha) {
        List<Valor> aux = MDatos.getInstance().getValores();
        int i = 0;
        boolean res = false;

        int anio;
        anio = fecha.getAnio();
        while (aux.size() > i) {
            if (anio == aux.get(i).getFecha().getAnio()) {
                res = true;

            }

            i++;
        }

        return res;

    }

    /**
     * Appends the construction concepts to the list returned for regular concepts and stores the
     * combined list in MDatos.
     */
    public void cargoConceptos() throws SQLException {
        List<Concepto> lst = CBaseDatos.getInstance().getConceptos();
        List<Concepto> aux = CBaseDatos.getInstance().getConceptosConstruccion();

        for (int u = 0; aux.size() > u; u++) {
            lst.add(aux.get(u));
        }

        MDatos.getInstance().setConceptos(lst);
    }

    /**
     * Sorts the shared list in place, so every holder of that list sees the new order.
     */
    public List<Concepto> getConceptos() {
        Collections.sort(MDatos.getInstance().getConceptos());

        return MDatos.getInstance().getConceptos();
    }

    /**
     * Sums montoAux of concepts whose operation matches the string from descifrarOculto; getMonto
     * subtracts the tax-type amounts from this to get the fund base.
     */
    public double getLiquidoParaCalculoFondos(List<Concepto> lst) {
        double res = 0;

        String cod = "";
        for (int s = 0; lst.size() > s; s++) {
            cod = lst.get(s).getOperacion();
            if (cod.equals(descifrarOculto("", 183))) {
                res = res + lst.get(s).getMontoAux();
            }
        }

        return res;
    }

    /**
     * Sums montoAux of the concepts with any of the three codes; getMonto removes this from its
     * bases for the fund contributions.
     */
    public double getMontoIRPF_FRL_ADISS(List<Concepto> lst) {
        double res = 0;
        for (int s = 0; s < lst.size(); s++) {
            if (lst.get(s).getCodigo().equals(descifrarOculto("", 183)) || lst.get(s).getCodigo().equals(descifrarOculto("", 183)) || lst.get(s).getCodigo().equals(descifrarOculto("", 183))) {
                res = res + lst.get(s).getMontoAux();
            }
        }

        return res;
    }

    /**
     * Case-insensitive substring search on name, then on code; else-if keeps a concept from being
     * added twice. A null word throws, and results follow the sorted catalogue order.
     */
    public List<Concepto> getConceptoBuscado(String palabra) {
        List<Concepto> lst = getConceptos();

        List<Concepto> res = FXCollections.observableArrayList();

        for (int s = 0; lst.size() > s; s++) {
            if (lst.get(s).getNombre().toUpperCase().contains(palabra.toUpperCase())) {
                res.add(lst.get(s));
            } else if (lst.get(s).getCodigo().toUpperCase().contains(palabra.toUpperCase())) {
                res.add(lst.get(s));
            }
        }

        return res;
    }

    public Concepto getConcepto(int id) {
        return MDatos.getInstance().getConcepto(id);
    }

    public void cargoPaises() throws SQLException {
        MDatos.getInstance().setPaises(getPaisesBD());
    }

    public List<Departamento> getDepartamentos() {
        return MDatos.getInstance().getDepartamentos();
    }

    public List<Pais> getPaises() {

        return MDatos.getInstance().getPaises();
    }

    public void cargoEstadosCiviles() throws SQLException {
        MDatos.getInstance().setEstadosCiviles(getEstadosCivilesBD());

    }

    public void cargoDatoConceptoLicencia() throws SQLException {
        MDatos.getInstance().setDatoConLicencia(Fabricar.getInstance().getDatoConLicenciaBD());

    }

    /**
     * Queries the database on every call instead of the cached list in MDatos, and stops at the
     * first entry for the concept.
     */
    public boolean conceptoEstaEnLicencia(int id) throws SQLException {
        boolean res = false;
        List<DatoConceptoLicencia> lst = CBaseDatos.getInstance().getDatoConLicencia();

        boolean exit = false;
        for (int s = 0; lst.size() > s && exit == false; s++) {
            if (lst.get(s).getId_Concepto() == id) {
                exit = true;
                res = true;
            }
        }

        return res;
    }

    public List<EstadoCivil> getEstadosCiviles() {
        return MDatos.getInstance().getEstadosCiviles();
    }

    public EstadoCivil getEstadoCivil(int id) {
        EstadoCivil res = null;

        boolean salir = false;
        List<EstadoCivil> lst = getEstadosCiviles();

        for (int i = 0; lst.size() > i && salir == false; i++) {
            if (lst.get(i).getId() == id) {
                salir = true;
                res = lst.get(i);
            }
        }

        return res;
    }

    private ArrayList<EstadoCivil> getEstadosCivilesBD() throws SQLException {
        return BaseAcces.getInstance().getEstadosCiviles();
    }

    public void cargoDepartamentos() throws SQLException {
        MDatos.getInstance().setDepartamentos(getDepartamentosBD());
    }

    public void cargoRegimenHorario() throws SQLException {
        MDatos.getInstance().setRegimenHorario(getRegimenHorarioBD());
    }

    private ArrayList getRegimenHorarioBD() throws SQLException {
        return BaseAcces.getInstance().getRegimenHorario();
    }

    private ArrayList getTipoContribuyente() throws SQLException {
        return BaseAcces.getInstance().getTipoContribuyentes();
    }

    public ArrayList<Aportacion> getTipoAportacionBD() throws SQLException {
        return BaseAcces.getInstance().getTiposAportacion();

    }

    public ArrayList<Aportacion> getTipoAportacion() {
        return MEmpresa.getInstance().getTipoAportaciones();
    }

    /**
     * Searches the contribution types held by MEmpresa; null when the id is absent.
     */
    public Aportacion getTipoAportacion(int id) {
        Aportacion res = null;

        boolean exit = false;
        ArrayList<Aportacion> lst = getTipoAportacion();

        for (int s = 0; lst.size() > s && exit == false; s++) {
            if (lst.get(s).getID() == id) {
                exit = true;
                res = lst.get(s);
            }
        }
        return res;
    }

    /**
     * Returns null when the database read throws, after logging.
     */
    public List<Grupo> getGrupos() {
        try {
            return BaseAcces.getInstance().getGrupos();

        } catch (SQLException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    public int getID(String txt) throws SQLException {

        return BaseAcces.getInstance().getOID(txt);
    }

    public Pais getPais(int pais) {
        return MDatos.getInstance().finPaid(pais);
    }




    

    public Localidad getLocalidad (int id_Localidad) {
        return MDatos.getInstance().finLocalidad(id_Localidad);
    }
    
   public void cargoRelacionesFiliales() throws SQLException {
        MDatos.getInstance().setRelacionesFiliales(CBaseDatos.getInstance().getRelacionesFiliales());
    }
   
    public List<RelacionFilial> getRelacionesFiliales() {
        return MDatos.getInstance().getRelacionesFiliales();
    }
    
    public RelacionFilial getRelacionFilial(int id) {
        return MDatos.getInstance().getRelacionFilial(id);
    }
    
     /**
      * Health percentage from the two coverage flags: 1.5 alone, 3 with children, 3.5 with spouse,
      * 5 with both. The four tests are mutually exclusive, so exactly one applies.
      */
     public double getPorcentajeASNIDS(Contrato c) {
        double x = 0;
        if ((!c.getTipoSegSalud().getConHijos()) && (!c.getTipoSegSalud().getConConyuge())) {
            x = 1.5;
        }
        if ((c.getTipoSegSalud().getConHijos()) && (!c.getTipoSegSalud().getConConyuge())) {
            x = 3;
        }
        if ((!c.getTipoSegSalud().getConHijos()) && (c.getTipoSegSalud().getConConyuge())) {
            x = 3.5;
        }
        if ((c.getTipoSegSalud().getConHijos()) && (c.getTipoSegSalud().getConConyuge())) {
            x = 5;
        }

        return x;
    }
        
    
 
    /**
     * Returns montoAux of the first concept with the attendance-bonus code, or 0 when none is
     * present.
     */
    private double getMontoPresentismo(List<Concepto> conceptos) {
        int i = 0;
        boolean f = false;
        double monto = 0;

        while ((conceptos.size() > i) && (!f)) {
            if (conceptos.get(i).getCodigo().equals(descifrarOculto("", 183))) {
                f = true;
                monto = conceptos.get(i).getMontoAux();
            }
            i++;
        }
        
        return monto;
    }

    /**
     * Returns the first cached Valor of the given year without sorting, or a new Valor when none
     * exists; getValores is called again on each pass.
     */
    public Valor getValor(int año) {
        int i = 0;
        boolean f = false;
        Valor v = new Valor();
        while ((getValores().size() > i) && (!f)) {
            Fecha x = getValores().get(i).getFecha();
            int año2 = x.getAnio();
            if (año2 == año) {
                f = true;
                v = getValores().get(i);
            }
            i++;
        }
        return v;
    }

   
    public void cargoTiposSegSalud() throws SQLException {
        MDatos.getInstance().setTiposSegSalud(CBaseDatos.getInstance().getTiposSegSalud());
    }

    public void cargoTiposCausalesEgreso() {
        MDatos.getInstance().setCausalesEgreso(CBaseDatos.getInstance().getCausalesEgreso());
    }
    
    public void cargoBancos() throws SQLException{
    MDatos.getInstance().setBancos(CBaseDatos.getInstance().getBancos());
    }

    public void cargoTiposPromedio() throws SQLException {
        MDatos.getInstance().setTiposPromedios(CBaseDatos.getInstance().getTiposPromedio());
    }
    
    public void cargoFormasPago() throws SQLException {
        MDatos.getInstance().setFormasPago(CBaseDatos.getInstance().getFormasdePago());
    }
    
    public void cargoVinculoFuncionales(){
    MDatos.getInstance().setVinculosFuncionales(CBaseDatos.getInstance().getVinculosFuncionales());
    }
    
    public List<Tipo_SegSalud> getTiposSegSalud() {
        return MDatos.getInstance().getTiposSegSalud();
    }

    public ArrayList<TipoRemuneracion> getTiposRemuneracionTodas() {
        return MDatos.getInstance().getTiposRemuneracion();
    }
    
  
    
    public List<VinculoFuncional> getVinculosFuncionales() {
        return MDatos.getInstance().getVinculosFuncionales();
    }

    public List<TipoDocumento> getTipoDocumentos() {
        return MDatos.getInstance().getTipoDocumentos();
    }

    /**
     * Codes 0 to 5 map to their receipt label; any other code returns an empty string.
     */
    public String getTipoRecibo(int codigo) {
        String recibo = "";
        if (codigo == 0) {
            recibo = descifrarOculto("", 183);
        }
        if (codigo == 1) {
            recibo = descifrarOculto("", 183);
        }
        if (codigo == 2) {
            recibo = descifrarOculto("", 183);
        }
        if (codigo == 3) {
            recibo = descifrarOculto("", 183);
        }
        if (codigo == 4) {
            recibo = descifrarOculto("", 183);
        }
        if (codigo == 5) {
            recibo = descifrarOculto("", 183);
        }
        return recibo;
    }

    /**
     * Linear search of the cached functional links; null when the id is absent. The lookups below
     * for health types and leaving reasons work the same way.
     */
    public VinculoFuncional getVinculoFuncional(int codigo) {
        int i = 0;
        boolean f = false;
        VinculoFuncional v = null;

        while ((MDatos.getInstance().getVinculosFuncionales().size() > i) && (!f)) {
            if (MDatos.getInstance().getVinculosFuncionales().get(i).getId() == codigo) {
                f = true;

                v = MDatos.getInstance().getVinculosFuncionales().get(i);
            }
            i++;
        }

        return v;
    }

  

    public Tipo_SegSalud getTipoSegSalud(int id) {
        int i = 0;
        boolean f = false;
        Tipo_SegSalud tipo_SegSalud = null;

        while ((MDatos.getInstance().getTiposSegSalud().size() > i) && (!f)) {
            if (MDatos.getInstance().getTiposSegSalud().get(i).getId() == id) {
                f = true;
                tipo_SegSalud = MDatos.getInstance().getTiposSegSalud().get(i);

            }
            i++;
        }

        return tipo_SegSalud;
    }

    public CausalEgreso getMotivoEgreso(int id) {
        int i = 0;
        boolean f = false;
        CausalEgreso causalEgreso = null;

        List<CausalEgreso> lista = MDatos.getInstance().getCausalesEgreso();

        while ((lista.size() > i) && (!f)) {
            if (lista.get(i).getId_CausalEgr() == id) {
                f = true;
                causalEgreso = lista.get(i);
            }
            i++;
        }

        return causalEgreso;
    }

    /**
     * Builds a catalogue copy for every concept listed in the licence table; an entry whose copy
     * throws, for example one missing from the catalogue, is skipped silently.
     */
    public ArrayList<Concepto> getConceptosIncluidosEnLicencia() throws SQLException {
        ArrayList<Concepto> resultado = new ArrayList<Concepto>();
        List<DatoConceptoLicencia> aux = getDatoConceptoLicencia();
        int i = 0;
        while (aux.size() > i) {

            try {

                Concepto conceptoCopy = getCopiaConcepto(aux.get(i).getId_Concepto());
                resultado.add(conceptoCopy);

            } catch (Exception e) {
               

            }
            i++;
        }

        return resultado;
    }

    public List<DatoConceptoLicencia> getDatoConceptoLicencia() throws SQLException {

        return CBaseDatos.getInstance().getDatoConLicencia();

    }

   

   
    /**
     * Downloads the page line by line, joining lines with the separator from descifrarOculto. No
     * timeouts are set, so URLConnection's default of 0 lets it wait without limit, and the reader
     * uses the platform charset.
     */
    public String getContenidoBCU() throws IOException {
        URL url = new URL(descifrarOculto("", 183));
        URLConnection urlConection = url.openConnection();
        urlConection.connect();
        String X = "";
        BufferedReader in = new BufferedReader(new InputStreamReader(urlConection.getInputStream()));
        String inputline = "";

        while ((inputline = in.readLine()) != null) {
            X += inputline + descifrarOculto("", 183);
        }
        in.close();
        return X;
    }

   

   
    /**
     * Opens the address in the default browser when the desktop supports browsing; malformed
     * addresses and I/O errors are ignored. abrirWeb below does the same.
     */
    public void goToURL(String url) {
        if (Desktop.isDesktopSupported()) {

            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(new URI(url));
                } catch (URISyntaxException | IOException ex) {

                }
            }
        }
    }
    
     /**
      * Opens a folder with the desktop's default handler; I/O errors are printed to standard
      * output.
      */
     public void abrirCarpeta(String dir) {
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().open(new File(dir));
            } catch (IOException ex) {
                System.out.println(ex);
            }
        }

    }
    
     public void abrirWeb(String url) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(new URI(url));
                } catch (URISyntaxException | IOException ex) {
                    //It looks like there's a problem
                }
            }
        }
    }
     
     
     /**
      * Fetches the page with Jsoup using the given user agent and a 100000 ms timeout, and returns
      * the text of the body.
      */
     public String getContenidoBPS() throws IOException{
         String URL=descifrarOculto("", 183);
         URL url = new URL(URL);
        URLConnection urlConection = url.openConnection();
         urlConection.connect();
        Document doc = Jsoup.connect(URL) 
        .userAgent(descifrarOculto("", 183)) 
        .timeout(100000)
        
        .get();
        Jsoup.parse(URL);
     
    
        // If the selector matches nothing, first() returns null and the attr call below throws
        // NullPointerException.
        Element divData = doc.select(descifrarOculto("", 183)).first(); // get the div containing the data
        String x=doc.body().text();
        
        divData.attr(descifrarOculto("", 183));
        divData.text(); 
    
        
     
        
        
        return x;
    }

   
    
   
   
    
     /**
      * Creates the year's Valor when none exists, dated 1 January, with the fixed amounts written
      * here. It is added to memory through agregoValor and saved through CBaseDatos; an existing
      * year is left untouched.
      */
     public void guardoValoresAutomaticamente(int año){
        List<Valor> valores;
        valores=getValores();
        int i=0;
        boolean f=false;
        Fecha f1=new Fecha(1, 1, año);
        while ((valores.size()>i) && (f==false)){
            if (valores.get(i).getFecha().getAnio()==año){
                f=true;
            }
            i++;
        }
        if(f==false){
            Valor v=new Valor();
            v.setFecha(f1);
            v.setBPC(4870);
            v.setBfc(1291.77);
            v.setSalarioMin(17930);
            v.setMaxAportJub(188411);
            v.setUnidadReaj(1291.77);
            
            agregoValor(v);
            CBaseDatos.getInstance().guardoValor(v);
        }
        
        
    }
    
     /**
      * Downloads a page with a 1000 ms connect timeout; no read timeout is set. Lines are joined
      * with the separator from descifrarOculto.
      */
     public String getContenidoBROU() throws IOException {

        URL url = new URL(descifrarOculto("", 183));
        URLConnection conn = url.openConnection();

        //open the stream and put it into BufferedReader
        conn.setConnectTimeout(1000);
        // The timeout must be set before connect for it to apply.
        conn.connect();

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

        String inputLine;
        String resp = "";
        while ((inputLine = br.readLine()) != null) {
            resp += inputLine + descifrarOculto("", 183);
        }
        br.close();
        return resp;

    }
     
    
    
   
     /**
      * Reads a rate from a fixed position of a page: the line found by the token, skipped, then
      * the third line after it, trimmed and with commas turned into dots, so "  40,25 " gives
      * "40.25". An I/O error is logged and a fallback string returned.
      */
     public String getCotizacionBCU() {

        try {
            URL url = new URL(descifrarOculto("", 183));

            URLConnection urlConection = url.openConnection();

            urlConection.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(urlConection.getInputStream()));
            String inputLine;

            String token = descifrarOculto("", 183);

            // If the token never appears the loop ends at end of stream, the next reads give null,
            // and trim throws a NullPointerException that this catch does not cover.
            while ((inputLine = in.readLine()) != null) {
                if (inputLine.trim().contains(token)) {
                    break;
                }
            }
            // The wanted value sits three lines after the token line.
            inputLine = in.readLine();
            inputLine = in.readLine();
            inputLine = in.readLine();

            inputLine = inputLine.trim();
            inputLine = inputLine.replace(',', '.');

            in.close();
            return inputLine;
        } catch (IOException ex) {
            Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
        }

        return descifrarOculto("", 183);
    }

   


    /**
 * Obtiene la cotización del dólar
 *
 * @return la cotización del dólar
 */


    public String getCotizacionesBROU() {
    // Finds the token line, skips three lines, and from the fourth takes the text after the first
    // separator and before the second, with commas turned into dots.
    try {
        URL url = new URL(descifrar("", 183));
        URLConnection conn = url.openConnection();
        
        conn.connect();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String string;

        while((string = bufferedReader.readLine()) != null) {
            string = string.trim();
            if (string.contains(descifrar("", 183))) {
                break;
            }
        }

        bufferedReader.readLine();
        bufferedReader.readLine();
        bufferedReader.readLine();
        // split needs at least two pieces here, otherwise index 1 throws
        // ArrayIndexOutOfBoundsException, which is not caught.
        String direccion = bufferedReader.readLine().trim().split(descifrar("", 183))[1];
        direccion = direccion.split(descifrar("", 183))[0].replace(',', '.');
        bufferedReader.close();
        return direccion;
    } catch (IOException ex) {
        Logger.getLogger(CDatos.class.getName()).log(Level.SEVERE, null, ex);
      return descifrar("", 183);
    }
    }    
       
      /**
     * Obtengo una cadena AlfanumAleatoria
     * que represente el serial del sistema
     * @param tam
     * @return 
     */
    public String getCadenaAlfanumAleatoria(int tam) {
    // Uses rejection sampling: a random char from 0 to 254 is kept only when it is a digit or an
    // upper-case letter, so each kept char is uniform over those 36 symbols. About seven draws are
    // needed per kept char, and a tam of zero or less gives an empty string.
    String cadenaAleatoria = "";
    
    int i = 0;
    //creo un generador aleatorio criptografico
        Random random = new SecureRandom();
    // recorro de 0 hasta la longitud deseada    
    while (i < tam){
    //obtengo un entero aleatorio entre 0 y 254
        char c1 = (char)random.nextInt(255);
        //si es un digito o una letra mayuscula lo agrego a la cadena
        if ((c1 >= 48)&&(c1 <= 57)||((c1 >= 65)&&(c1 <= 90))){    
            cadenaAleatoria += c1;
            i++;
        }
    }
        return cadenaAleatoria;
    }
    
    /**
     * Verifico si existe o no un archivo en el sistema
     * @param ruta
     * @return true si existe y false en caso contrario
     * @throws IOException 
     */
    public boolean existeArchi(String ruta) throws IOException {
    // Builds the path from the canonical form of one fixed relative name joined with another fixed
    // name.
    boolean existe = true;
    
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con el nombre del archivo
    File fichero = new  File(dirbase+descifrar("", 183));
    
    // Returns false when the file is missing and true otherwise.
    if ((fichero.exists())!= true) return false;
    return existe;
   }
    
    /**
     * 
     * @param texto
     * @return la cadena encriptada
     * @throws NoSuchAlgorithmException 
     */
    public String MD5(String texto) throws NoSuchAlgorithmException {
            // Hashes the text with the algorithm and charset named by descifrar, then renders the
            // digest as an unsigned hexadecimal number.
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance(descifrar("", 183));
                md.update(texto.getBytes(descifrar("", 183)), 0, texto.length());
                byte[] b = md.digest();

                // BigInteger drops leading zero digits, so the hexadecimal text can be shorter
                // than twice the digest length.
                BigInteger valorN = new BigInteger(1, b);
                return valorN.toString(16);
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(CUsuarios.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
    }
    
    /**
     * Chains the hash: the hash of the key's hash joined with the secret's hash, then hashed once
     * more.
     */
    public String encriptar(String clave, String palSecreta) throws NoSuchAlgorithmException {
            String cadenaMD5 =  MD5(MD5(clave).concat(MD5(palSecreta)));
            cadenaMD5 = MD5(cadenaMD5);
        return cadenaMD5;
    }
   /**
    * Generar la Fecha Encriptada de prueba
    * @throws NoSuchAlgorithmException 
    */
    
    public void creoFechaPruebaEncriptada() throws NoSuchAlgorithmException, SQLException   {
    
         Fecha fechaHoy = Fabricar.getInstance().getFechaHoy();
         Fecha fechaPrueba = new Fecha().avanzoUnMes();
         String fechaCodificada = Fabricar.getInstance().getSerial();
         fechaCodificada = encriptar(fechaPrueba.toString(), Fabricar.getInstance().getSerial());
    }
    /**
     * Creo un archivo con una clave de autorizacion en caso de que no exista
     * en caso de existir solo me guardo la clave generada en forma singleton para
     * que no se cree varias veces
     * @param ruta
     * @return false si no se creo bien el archivo y true si se creo bien
     * @throws IOException 
     */
    public boolean creoArchivo(String ruta) throws IOException, SQLException {
    //obtengo la direccion absoluta del archivo
    File dirbase = new File(descifrar("", 183));
    // The canonical path resolves the fixed base name against the working directory.
    String dirBaseEjec = dirbase.getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada y escribo nombre al archivo
    String nombreArchivo = dirBaseEjec+descifrar("", 183)+ruta;
    
    File fichero1 = new File(nombreArchivo);
     fichero1.setWritable(true);
     fichero1.setReadable (true); 
    // A missing file gets a new 10-character serial, written, stored in Fabricar and made
    // read-only. A Val with a one-month window is then saved twice: with the current database type
    // and with type 1, after which the type is set back to 0. Any exception returns false.
    if ((fichero1.exists())!= true) {
           try {
            FileWriter fichero = new FileWriter(nombreArchivo);
            BufferedWriter bw = new BufferedWriter(fichero);   // Write text to the character-output stream,
            PrintWriter pw = new PrintWriter(bw);              //Print formatted representations of objects to a text-output stream
            String aleatoria = getCadenaAlfanumAleatoria(10);
            //Imprimo en el archivo la cadena aleatoria
            pw.write(aleatoria);
            Fabricar.getInstance().setSerial(aleatoria);
            pw.close();
            bw.close();
           
            // Read-only is set after the writers are closed, so the write above completes first.
            fichero1.setReadOnly(); 
            Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzoUnMes();
            // The trial window runs from today to the same day next month.
            Val v = new Val(aleatoria, Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
            Fabricar.getInstance().guardoFechaPruebaBD(v);
            Fabricar.getInstance().setTipoBasedatos(1);
            Fabricar.getInstance().guardoFechaPruebaBD(v);
            Fabricar.getInstance().setTipoBasedatos(0);
            } catch (Exception e) {
           
        return false;
        }
   }
   else {
    //obtengo el serial guardado en el archivo
     String serial = getSerialDeArchivo(fichero1);
     // An existing file supplies the serial from its first line, and the method returns true.
     Fabricar.getInstance().setSerial(serial);
  return true;
   }
   
    
    return true;
   }
   /**
    * Cargo el archivo con la fecha del tiempo de prueba
    * @param ruta
    * @return
    * @throws IOException 
    */
   public boolean setSerialInicio(String ruta, String serial) throws IOException, SQLException {
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada
    String nombreArchivo = dirbase+descifrar("", 183)+ruta;
    
    
        // setWritable and setReadable return false and change nothing when the file does not exist
        // yet.
        File fichero = new  File(nombreArchivo);
        fichero.setWritable(true);
        fichero.setReadable (true);
        String mac = serial;
        Fabricar.getInstance().setTipoBasedatos(1);
        // The serial is checked in database type 1, and the type is set back to 0 right after.
        boolean existe = Fabricar.getInstance().hayMac(mac);
        Fabricar.getInstance().setTipoBasedatos(0);
        // A serial not yet registered is written to the file, stored in Fabricar and registered
        // with a 7-day window in database type 1.
        if (existe != true){
        FileWriter ficheroResultado = new FileWriter(nombreArchivo);
        BufferedWriter bw = new BufferedWriter(ficheroResultado);
        bw.write(mac);
        Fabricar.getInstance().setSerial(mac);
        bw.close();
        
        // This path uses a 7-day window, while creoArchivo and setSerialInicio1 use one month.
        Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzo7dias();
        Val v = new Val(mac,Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
        v.setMac(mac);
        Fabricar.getInstance().setTipoBasedatos(1);
        Fabricar.getInstance().guardoFechaPruebaBD(v);
        Fabricar.getInstance().setTipoBasedatos(0);
         return true;
        }
        // A serial already registered is only stored in Fabricar; both paths return true.
        Fabricar.getInstance().setSerial(mac);
        return existe;
       
    }
   
   /**
    * CreA EL ARCHIVO CON UNA CADENA ALFANUMERICA ALEATORIA,
    * CON UN MES DE FECHA DE PRUEBAS
    * @param ruta
    * @return
    * @throws IOException 
    */
   
   public boolean setSerialInicio1(String ruta) throws IOException, SQLException {
       
     // Does nothing and returns false without an Internet connection.
     if (Fabricar.getInstance().HayInternet()){
    //obtengo la direccion absoluta del archivo
    String dirbase = new File(descifrar("", 183)).getCanonicalPath();
    //uno la direccion absoluta con la ruta entregada
    String nombreArchivo = dirbase+descifrar("", 183)+ruta;
    
     File fichero = new  File(nombreArchivo);
     fichero.setWritable(true);
     fichero.setReadable (true);
     // getSerialDeArchivo returns an empty string for a missing or unreadable file too, so both
     // cases create a new serial.
     if (getSerialDeArchivo(fichero).isEmpty()) { 
      FileWriter fichero1 = new FileWriter(nombreArchivo);
     BufferedWriter bw = new BufferedWriter(fichero1);   // Write text to the character-output stream,
    
     String aleatoria = getCadenaAlfanumAleatoria(10);
            //Imprimo en el archivo la cadena aleatoria
      bw.write(aleatoria);
      Fabricar.getInstance().setSerial(aleatoria);
      bw.close();
      Fecha fechaFinal = Fabricar.getInstance().getFechaHoy().avanzoUnMes();
      Val v = new Val(aleatoria,Fabricar.getInstance().getFechaHoy(),fechaFinal,0);
      Fabricar.getInstance().guardoFechaPruebaBD(v);
      Fabricar.getInstance().setTipoBasedatos(1);
      Fabricar.getInstance().guardoFechaPruebaBD(v);
      Fabricar.getInstance().setTipoBasedatos(0);
      return true;  
     }
     else {
     //obtengo el serial guardado en el archivo
     String serial = getSerialDeArchivo(fichero);
     Fabricar.getInstance().setSerial(serial);
     return true;
     }
    }
    else return false;
     }
   /**
    * Realizo los calculos para calcular el monto de las HE al 240%
    * para los HE al 100% es divido 2
    * @param tcontrato
    * @return 
    */
   public double getMontoHENoct(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   // Same three price forms as getMonto's hourly blocks, then hourly value times 2.4: a daily 1200
   // with 480 gives 150, then 360.
   double CHDH = CHD;
   double monto = 0;                   
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
       }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
       }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){                   
               monto = tcontrato.getSueldo() / CD;
       }                                                                
          
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   //le aplico el porcentaje 240%
   double montoHEN = montoHora * 2.40;
   
   return montoHEN;
    }
   
    /**
    * Realizo los calculos para calcular el monto de las HC 
    * 
    * @param tcontrato
    * @return 
    */
   public double getMontoHC(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   // Returns the plain hourly value from the same price forms, with no multiplier: 150 in the
   // running example.
   double CHDH = CHD;
   double monto = 0; 
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
     
   }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
     
   }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
               monto = tcontrato.getSueldo() / CD;
         
   }  
                                                                  
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   return montoHora;

    }
   
      public double getMontoHE(Contrato tcontrato){
    //obtengo los dias que se cuentan 
   int CD = tcontrato.getTipoRemuneracion().getDiasXmes();
   //obtengo las horas diarias 
   double CHD = tcontrato.getHorasXdia();
   // Hourly value times 2, giving 300 in the running example; the four-argument getMontoHE below
   // uses it.
   double CHDH = CHD;
   double monto = 0; 

   
   
   if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
      monto = tcontrato.getSueldo();                             
     
   }
     if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
             monto = tcontrato.getSueldo() * CHD / 60;          
     
   }
    if (tcontrato.getTipoCobro().getCodigo().equals(descifrar("", 183))){
               monto = tcontrato.getSueldo() / CD;
         
   }                   
   // calculo el monto hora
   double montoHora = monto / CHDH * 60;
   //le aplico el porcentaje 200%
   double montoHE =    montoHora * 2.0;

    
    
    return montoHE; 
    }
    /**
     * Obtengo la primer linea del Archivo el cual contiene la cadena
     * que representa el serial del sistema.
     * @param fichero
     * @return la cadena leida o vacia si no hay ninguna
     * @throws IOException 
     */
     public String getSerialDeArchivo(File fichero) throws IOException{
         // Returns the first line of the file; an empty file gives null, turned into "", and a
         // missing or unreadable file also returns "".
         String serial = "";
         try{
           FileReader file = new FileReader(fichero);
           BufferedReader br = new BufferedReader(file);
          serial = br.readLine(); 
          if (serial == null) serial = "";
          return serial;
         } catch (Exception e) {
               return serial;
             }
    
     }
     
     /**
      * Obtengo el monto espectable por horas extras
      * en el año anterior al entregado
      * @param unaPersona
      * @param tcontrato
      * @param thistorial
      * @param fechabaja
      * @return 
      */            
   public double getMontoHE(Persona unaPersona,Contrato tcontrato,double thistorial, Fecha fechabaja ) throws SQLException{
       // Projects overtime pay for the year before the leaving date: the overtime hours in those
       // months are averaged over historial and priced at getMontoHE(contract).
       int id =unaPersona.getId();
       ArrayList lasFecha = CFuncionario.getInstance().getMesesRetrocedoUnAnio(fechabaja);
       double acumuladoPendienteHE = Fabricar.getInstance().getHorasExtrasBaja(lasFecha,id);
       double montoHE = CDatos.getInstance().getMontoHE(tcontrato);
       //obtengo el montoTotalHE HE
       double historial = thistorial;
       // A history of 0 is treated as 1 to avoid dividing by zero; 24 hours over 12 months is 2,
       // times 300 gives 600.
       if (historial == 0) {historial = 1;}
       double montoTotalHE = acumuladoPendienteHE/historial;
       //multiplico por el monto de la HE
       montoTotalHE = montoTotalHE * montoHE;
       return montoTotalHE;
   }
      /**
    * Formatear un Double a tantos decimales
    * @param valor
    * @param numeroDecimales
    * @return 
    */
   public Double formatearDecimales(Double valor, Integer numeroDecimales) {
    // Rounds to the given number of decimals with Math.round: 3.14159 with 2 gives 314.159, then
    // 314, then 3.14. A null valor throws when unboxed.
    double parteEntera, resultado;
    resultado = valor;
    parteEntera = Math.round(resultado * Math.pow(10, numeroDecimales));
    resultado = parteEntera / Math.pow(10, numeroDecimales);
    return resultado;     
          
}
   /**
    * Separar una cadena en el punto
    *y luego insertarle un punto a la parte 
    * anterior al 
    * punto
    * @param CadenaPrecio
    * @param Caracter
    * @param Posic
    * @return 
    */
   public String inserStringEnPosic(String CadenaPrecio, String Caracter, int Posic){
        // Splits off the fractional part with the separator from descifrar (a regular expression
        // for split).
        String arrayCadena[] = CadenaPrecio.split(descifrar("", 183));
        // Splitting on an empty pattern gives one element per character, so the length equals the
        // digit count.
        String cadenaEnParte [] = arrayCadena[0].split("");
        StringBuilder separo = new StringBuilder(arrayCadena[0]);

        // Four to six digits get one mark at Posic: "12345" with Posic 2 becomes "12.345". Seven
        // to nine digits get a second mark near the front: "1234567" with Posic 3 gets one at 4
        // and then at 1, giving "1.234.567". Other lengths are left unchanged.
        if (cadenaEnParte.length > 3 && cadenaEnParte.length < 7) {
        separo.insert( Posic,Caracter);
        }
         if (cadenaEnParte.length == 7) {
        separo.insert( Posic + 1,Caracter);
        separo.insert(1 ,Caracter); 
        }
        if (cadenaEnParte.length == 8) {
        separo.insert( Posic + 2,Caracter);
        separo.insert(2 ,Caracter); 
        }
        if (cadenaEnParte.length == 9) {
        separo.insert( Posic + 3,Caracter); 
        separo.insert( 3,Caracter);
        }
        // Without a fractional part index 1 throws, the assignment never happens, and the original
        // string is returned.
        try{CadenaPrecio = separo.toString() + descifrar("", 183) + arrayCadena[1];
        return CadenaPrecio; } catch (Exception e) {
        return CadenaPrecio;
        }
    }
   
   public String formatoCedula(String Cedula, int Tam, String punto){
        // Only the part before the separator is formatted; anything after it is dropped.
        String arrayCedula[] = Cedula.split(descifrar("", 183));

        String arrayCedulaSinDV[] = new String[arrayCedula[0].length()];
        String cedulaEnParte [] = arrayCedula[0].split("");
        String cedulaFinal = descifrar("", 183);
        // Numbers no longer than Tam return the initial value from descifrar without formatting.
        if (Tam < arrayCedula[0].length()){
        for (int i = arrayCedula[0].length() - 1; i >= 0; i--){

        String cad =  cedulaEnParte[i] ;

        // Walking from the right, a mark is put before every digit whose distance from the end is
        // a multiple of Tam, except the first digit: "1234567" with Tam 3 becomes "1.234.567".
        if (i > 0 && (arrayCedula[0].length() - i) % Tam == 0){
        arrayCedulaSinDV[i] = (punto + cad);
        } else {
        
        arrayCedulaSinDV[i] = cad;
        }

        cedulaFinal = String.join("", arrayCedulaSinDV) ;

        }

        }
        
        return  cedulaFinal;
   }
 
   /**
    * Retorna el valor de la Ui de Acuerdo Fecha entregada
    * @param fecha
    * @return 
    */
 
  public double getValorUI(Fecha fecha){
    // Looks up the value by the date's toStringAcces key; a date with no entry returns null from
    // the map, and the cast to double then throws NullPointerException.
    return (double) (MEmpresa.getInstance().getUnidadesIndex().get(fecha.toStringAcces()));
}
   
  public void cargoUnidadesIndexadas(){
    // Builds six fixed index values, but getValorUI reads only the map, which receives three of
    // them: the first under its date key and two more under keys from descifrar.
    List <UnidadIndexada> ui = new ArrayList<>();
        
    Map<String,Double> unidadesIndex = new HashMap<>();
    Fecha fechaUI = new Fecha(descifrar("", 183));
    double valorUI = 6.3671;
    UnidadIndexada unaUI = new UnidadIndexada(fechaUI,valorUI);
    unidadesIndex.put(fechaUI.toStringAcces(), valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3673;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3675;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3675;
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3673; 
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    // This entry goes in under a key from descifrar, not under fechaUI.toStringAcces().
    unidadesIndex.put(descifrar("", 183), valorUI);
    ui.add(unaUI);
    fechaUI = new Fecha(descifrar("", 183));
    valorUI = 6.3671; 
    unaUI = new UnidadIndexada(fechaUI,valorUI);
    unidadesIndex.put(descifrar("", 183), valorUI);
    ui.add(unaUI);
    //propiedad de MEMPRESA
    MEmpresa.getInstance().setUnidadesIndex((HashMap) unidadesIndex);
 
  }

   // descifra una cadena aplicando XOR con la clave a cada caracter
   private static String descifrar(String cadena, int clave) {
        // Works on a copy of the characters, so the argument is unchanged.
        char[] caracteres = cadena.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            // XOR is its own inverse: applying it twice with the same key restores the text. A key
            // below 256 changes only the low byte of each char.
            caracteres[i] ^= clave;
        }
        return new String(caracteres);
   }

    /**
     * Returns its first argument unchanged, without using the key.
     */
    private static String descifrarOculto(String texto, int clave) { return texto; }
}
