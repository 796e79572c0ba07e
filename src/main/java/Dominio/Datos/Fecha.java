/*
 * Holds a calendar date as separate day, month and year ints and converts it to and from several
 * text forms, java.util.Date, Calendar and LocalDate. The fields are set by the constructors and
 * setters, and getFechaConGuion and avanzoUnMes2 also overwrite the receiver's own fields.
 * fechaLetras is computed once, by the three-int constructor, from the month and year; the setters
 * do not refresh it, and the String and no-arg constructors leave it null. Text pieces come from
 * xorCadena calls. esMayor, esMayorIgualMesAnio and compareTo compare field by field: year, then
 * month, then day.
 */
package Dominio.Datos;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Fecha implements Comparable{
    /**
     * None of the three ints is range-checked; they are stored as given. mes is 1-based:
     * getFechaHoy adds 1 to Calendar.MONTH and cambioADate subtracts 1.
     */
    private int dia;
    private int mes;
    private int anio;
    /**
     * Text from pasoAletras(), filled only by the three-int constructor; setDia, setMes and
     * setAnio do not recompute it.
     */
    private String fechaLetras;

    public Fecha(int d,int m,int a){
        this.dia=d;
        this.mes=m;
        this.anio=a;
        // The fields must be assigned before this call, because pasoAletras reads getMes and
        // getAnio.
        fechaLetras=pasoAletras();
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public String getFechaLetras() {
        return fechaLetras;
    }

    public void setFechaLetras(String fechaLetras) {
        this.fechaLetras = fechaLetras;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    /**
     * Joins the day, an xorCadena piece and the month-and-year part picked by the twelve checks.
     * For a month outside 1..12 no check runs, meses keeps its initial value, and only the day and
     * the piece carry content.
     */
    public String pasoAletrasCompleta(){
        String meses= "";
        int mm=getMes();
        if(mm==1)meses=xorCadena("", 175) + getAnio();
        if(mm==2)meses=xorCadena("", 175) + getAnio();
        if(mm==3)meses=xorCadena("", 175) + getAnio();
        if(mm==4)meses=xorCadena("", 175) + getAnio();
        if(mm==5)meses=xorCadena("", 175) + getAnio();
        if(mm==6)meses=xorCadena("", 175) + getAnio();
        if(mm==7)meses=xorCadena("", 175) + getAnio();
        if(mm==8)meses=xorCadena("", 175) + getAnio();
        if(mm==9)meses=xorCadena("", 175) + getAnio();
        if(mm==10)meses=xorCadena("", 175) + getAnio();
        if(mm==11)meses=xorCadena("", 175) + getAnio();
        if(mm==12)meses=xorCadena("", 175) + getAnio();
        return getDia()+xorCadena("", 175)+meses;
    }

    /**
     * Each of the twelve checks on mm fills meses with an xorCadena piece followed by the year.
     * When mm is outside 1..12, no branch runs and meses keeps its initial value.
     */
    public String pasoAletras(){
        String meses= "";
        int mm=getMes();
        if(mm==1){
            meses=xorCadena("", 175)+ getAnio();
        }
        if(mm==2){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==3){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==4){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==5){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==6){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==7){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==8){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==9){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==10){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==11){
            meses=xorCadena("", 175) + getAnio();
        }
        if(mm==12){
            meses=xorCadena("", 175) + getAnio();
        }
        return meses;
    }

    /**
     * Same selection as pasoAletras(), but the month and year come from the argument; the
     * receiver's fields are not read.
     */
    public String pasoAletras(Fecha fechaNomina){
        String meses= "";
        int mm=fechaNomina.getMes();
        if(mm==1)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==2)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==3)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==4)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==5)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==6)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==7)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==8)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==9)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==10)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==11)meses=xorCadena("", 175) + fechaNomina.getAnio();
        if(mm==12)meses=xorCadena("", 175) + fechaNomina.getAnio();
        return meses;
    }



    /**
     * Splits the text with an xorCadena separator and tests the first piece in each of twelve
     * checks. On a match it builds a Fecha for day 1 of month HH, with the year parsed from the
     * second piece. The default result is today's date from the no-arg constructor, returned when
     * no check matches. A missing second piece throws ArrayIndexOutOfBoundsException; a
     * non-numeric one throws NumberFormatException.
     */
    public Fecha getFechaDeLetras(String fecha){
        Fecha fnomina=new Fecha();
        int HH=0;
        String []  vec=fecha.split(xorCadena("", 175));
        String mes=vec[0];
        if(mes.equals(xorCadena("", 175))){
            HH=1;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        mes=vec[0];
        if(mes.equals(xorCadena("", 175))){
            HH=2;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=3;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=4;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=5;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=6;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=7;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=8;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=9;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=10;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=11;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        if(vec[0].equals(xorCadena("", 175))){
            HH=12;
            int aa=Integer.parseInt(vec[1]);
            fnomina=new Fecha(1,HH,aa);
        }
        return fnomina;

    }



    /**
     * Calendar months are 0-based, hence getMes()-1. The result is the start of that day in the
     * default time zone. GregorianCalendar is lenient by default, so out-of-range fields roll
     * over; for example, day 32 of month 1 becomes 1 February.
     */
    public Date cambioADate() {
        GregorianCalendar cal= new GregorianCalendar(getAnio(), getMes()-1, getDia());
        return cal.getTime();
    }

    public LocalDate cambioALocalDate(){
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(xorCadena("", 175));
        Date f = cambioADate();

        // LocalDate.of validates the fields and throws DateTimeException for values such as month
        // 13 or 30 February, unlike the lenient cambioADate.
        LocalDate date= LocalDate.of(anio,mes,dia);
        return  date;
    }

    /**
     * Reads the year, month and day from the first, second and third pieces, the reverse of the
     * String constructor's order. It stores them in this object's fields, then returns a new Fecha
     * parsed from text joined with xorCadena pieces.
     */
    public Fecha getFechaConGuion(String vec1) {
        String vec[] = vec1.split(xorCadena("", 175));
        dia = Integer.parseInt(vec[2]);
        mes = Integer.parseInt(vec[1]);
        anio = Integer.parseInt(vec[0]);
        return new Fecha(dia+xorCadena("", 175)+mes+xorCadena("", 175)+anio);
    }

    /**
     * Pieces are read as day, month and year, in that order. Fewer than three pieces throws
     * ArrayIndexOutOfBoundsException; a non-numeric piece throws NumberFormatException.
     */
    public Fecha(String fecha){
        String []  vec=fecha.split(xorCadena("", 175));
        dia=Integer.parseInt(vec[0]);
        mes=Integer.parseInt(vec[1]);
        anio=Integer.parseInt(vec[2]);
    }

    /**
     * Takes the day, month and year from separate getFechaHoy calls. Each call builds a fresh
     * Fecha from the system calendar in the default time zone.
     */
    public Fecha(){
        dia=getFechaHoy().getDia();
        mes=getFechaHoy().getMes();
        anio=getFechaHoy().getAnio();
    }

    /**
     * A value below 10 gets an xorCadena prefix before the number. For example, dia 5 takes the
     * prefixed branch, while dia 12 stays as plain "12".
     */
    public String toStringConParentesis(){
        String stringDia=dia+"";
        if(dia<10){
            stringDia=xorCadena("", 175)+dia;
        }
        String stringMes=mes+"";
        if(mes<10){
            stringMes=xorCadena("", 175)+mes;
        }
        return stringDia+xorCadena("", 175)+stringMes+xorCadena("", 175)+anio;
    }

    /**
     * Applies the same below-10 prefix rule as toStringConParentesis to the day and month; the
     * year is appended unpadded.
     */
    public String toStringAcces(){
        String stringDia=dia+"";
        if(dia<10){
            stringDia=xorCadena("", 175)+dia;
        }
        String stringMes=mes+"";
        if(mes<10){
            stringMes=xorCadena("", 175)+mes;
        }
        return stringDia+xorCadena("", 175)+stringMes+xorCadena("", 175)+anio;
    }

    @Override
    public String toString(){
        // The day and month are not padded here, so day 5 of month 3 prints its numbers as 5 and
        // 3.
        return dia+xorCadena("", 175)+mes+xorCadena("", 175)+anio;
    }

    public int getDia() {
        return dia;
    }

    public int getMes() {
        return mes;
    }

    public int getAnio() {
        return anio;
    }

    /**
     * Prefixes only a month below 10, then adds a piece and the year; the day is left out.
     */
    public String muestroMesFormateada(){
        String mesFormato=mes+"";
        if(mes<10){
            mesFormato=xorCadena("", 175)+mes;
        }
        return  mesFormato+xorCadena("", 175)+getAnio();
    }

    public String getFechaConCeroParentesis(){

        String ddd=dia+"";
        if(dia<10){
            ddd=xorCadena("", 175)+dia;
        }
        String mmm=mes+"";
        if(mes<10){
            mmm=xorCadena("", 175)+mes;
        }
        return ddd+xorCadena("", 175)+mmm+xorCadena("", 175)+anio;
    }

    /**
     * dd1 serves both to turn each int into text and to join the day, month and year.
     */
    public String getFechaNominaNac(){
        String dd1="";
        String ddd=dia+dd1;
        if(dia<10){
            ddd=xorCadena("", 175)+dia;
        }
        String mmm=mes+dd1;
        if(mes<10){
            mmm=xorCadena("", 175)+mes;
        }
        return ddd+dd1+mmm+dd1+anio;
    }

    /**
     * Writes the month (prefixed when below 10) directly followed by the year, with no separator.
     * For mes 11 and anio 30, the result is "1130".
     */
    public String getCargoNomina(){
        String mmm=mes+"";
        if(mes<10){
            mmm=xorCadena("", 175)+mes;
        }
        return mmm+anio;
    }

    /**
     * True when this date is later than or the same as the argument. The three checks cover a
     * later year, a later month in the same year, and a same-or-later day in the same month.
     * Because of the >=, two identical dates give true.
     */
    public boolean esMayor(Fecha fecha){
        boolean esMayor=false;
        if(anio>fecha.getAnio()){
            esMayor=true;
        }
        if(anio==fecha.getAnio()&&mes>fecha.getMes()){
            esMayor=true;
        }
        if(anio==fecha.getAnio()&&fecha.getMes()==mes&&dia>=fecha.getDia())
            esMayor=true;
        return esMayor;
    }

    /**
     * Ignores the day. True when the year is later, or when the year matches and the month is
     * later or equal.
     */
    public boolean esMayorIgualMesAnio(Fecha fecha){
        boolean esMayor=false;
        if(anio>fecha.getAnio()){
            esMayor=true;
        }
        if(anio==fecha.getAnio()&&mes>fecha.getMes())
            esMayor=true;
        if(anio==fecha.getAnio()&&mes==fecha.getMes())
            esMayor=true;
        return esMayor;
    }

    /**
     * The day is not compared.
     */
    public boolean esIgualMesAnio(Fecha fecha){
        if(getMes()==fecha.getMes()&&getAnio()==fecha.getAnio())
            return true;
        return false;
    }

    /**
     * A null input yields today's date instead of an exception. Each piece is trimmed before
     * parsing, so spaces around the numbers are accepted.
     */
    public Fecha cambioAFecha(String fechString){
        if(fechString==null) {
            return new Fecha();
        }
        String vec[] = fechString.split(xorCadena("", 175));
        int dia = Integer.parseInt(vec[0].trim());
        int mes = Integer.parseInt(vec[1].trim());
        int anio = Integer.parseInt(vec[2].trim());
        Fecha fecha = new Fecha(dia,mes,anio);
        return fecha;
    }

    @Override
    public int compareTo(Object o) {
        // The cast selects the typed overload below; a non-Fecha argument throws
        // ClassCastException.
        return this.compareTo((Fecha) o);
    }

    /**
     * Returns -1 when this date is strictly later than b, 0 when all three fields match, and 1
     * otherwise, so later dates sort first. For example, with this = 2/1 and b = 1/1 of the same
     * year, esMayor(b) is true and b.esMayor(this) is false, giving -1. For equal dates both calls
     * are true, so the 0 check decides.
     */
    public int compareTo(Fecha b){

        if(esMayor(b) && !b.esMayor(this))
            return -1;
        if( b.getDia()==dia && b.getMes()==mes && b.getAnio()==anio){
            return 0;
        }

        return 1;

    }

    /**
     * Calendar.MONTH is 0-based, so 1 is added to match mes.
     */
    public Fecha getFechaHoy(){
        Calendar cal = new GregorianCalendar();
        int dia_actual = cal.get(Calendar.DATE);
        int mes_actual = cal.get(Calendar.MONTH);
        int anio_actual = cal.get(Calendar.YEAR);
        return new Fecha(dia_actual,mes_actual+1,anio_actual);
    }

    /**
     * Compares fechaLlegada with today and does not read this object's fields. It returns true
     * when the years differ by more than 18. At exactly 18 years, it returns true for an earlier
     * month, or for the same month with an earlier or equal day. For example, today 10/6 of year Y
     * against 15/6 of year Y-18 gives false, because 15 > 10.
     */
    public boolean esMayor18Anios(Fecha fechaLlegada){
        Fecha fnomina=getFechaHoy();
        int anios=fechaLlegada.getAnio();
        if(fnomina.getAnio()-anios>=18){
            if(fnomina.getAnio()-anios>18||fechaLlegada.getMes()<fnomina.getMes()||fechaLlegada.getMes()==fnomina.getMes()&&fechaLlegada.getDia()<=fnomina.getDia()){
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the month, then the year, from the two pieces and fixes the day at 1.
     */
    public Fecha cambioStringAfechaSinDia(String fecha){
        String vec [] = fecha.split(xorCadena("", 175));
        int mes=Integer.parseInt(vec[0]);
        int dia=1;
        int anios=Integer.parseInt(vec[1]);
        Fecha fa=new Fecha(dia,mes,anios);
        return fa;
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, like the GregorianCalendar in
     * cambioADate.
     */
    public static Calendar toCalendar(java.util.Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Adding the 7 days through Calendar rolls over month and year ends. For example, 28/12
     * becomes 4/1 of the next year.
     */
    public Fecha avanzo7dias(){
        SimpleDateFormat sdf = new SimpleDateFormat(xorCadena("", 175));
        Calendar c1 = toCalendar(cambioADate());
        c1.add(Calendar.DATE,7);
        return new Fecha(c1.get(Calendar.DAY_OF_MONTH),c1.get(Calendar.MONTH)+1,c1.get(Calendar.YEAR));
    }

    /**
     * Calendar.add on MONTH clamps the day to the last day of the target month. So 31/1 becomes
     * 28/2, or 29/2 in a leap year.
     */
    public Fecha avanzoUnMes() {
        Calendar c2 = toCalendar(cambioADate());
        c2.get(Calendar.MONTH);
        c2.add(Calendar.MONTH,1);
        return new Fecha(c2.get(Calendar.DAY_OF_MONTH),c2.get(Calendar.MONTH)+1,c2.get(Calendar.YEAR));
    }

    /**
     * Changes this object's month and year in place before returning a new Fecha; December rolls
     * to January of the next year. The day is kept as is, so 31/1 yields day 31 of month 2, with
     * no clamping.
     */
    public Fecha avanzoUnMes2(){
        if(mes==12) { mes=1;anio=anio+1;}
        else mes++;
        return new Fecha (dia,mes,anio);
    }

    /**
     * Prefixes the day and the month when they are below 10, then joins the day, month and year
     * with no separator.
     */
    public String getFormatoNomina(){
        String zero="";
        String dia2, ddd;
        if(dia<10){
            dia2=xorCadena("", 175)+dia;
        }else
            dia2=dia+zero;

        if(mes<10){
            ddd=xorCadena("", 175)+mes;
        }else
            ddd=mes+zero;
        return dia2+ddd+anio;
    }


    // Decodes a string by XOR-ing every character with the given key
    private static String xorCadena(String textoXOR, int clave) {
        // Characters are XOR-ed one at a time, so the output has the same length as the input.
        char[] cadenac = textoXOR.toCharArray();
        for (int i = 0; i < cadenac.length; i++) {
            cadenac[i] = (char) (cadenac[i] ^ clave);
        }
        return new String(cadenac);
    }
}
