/*
 * Holds one set of numeric values tied to a Fecha, plus an id, and lets lists of such sets be
 * ordered by that date's month and year. Each value sits in a private double reached through plain
 * getters and setters. Several accessors come in two spellings that read or write the same field.
 * The eight-argument constructor fills the core values, and the no-argument one builds an empty
 * instance with id -1 and a new Fecha.
 */
package Dominio.Datos;

public class Valor implements Comparable< Valor >{
    
    private int id;
    private double salarioMin; /*0*/
    private double cuotaMutual; /*1*/
    private double bfc; /*2*/
    private double bpc; /*3*/
    private double unidadReaj; /*4*/
    private double maxAportJub; /*5*/ 
    private double alimYVivienda22; /*6*/ 
    private double alimYVivienda23; /*7*/ 
    private double alimYVivienda24; /*8*/ 
    private Fecha fecha;

    private double medioOficial;/*10*/
    private double cuotaMutualConstru; /*11*/
    private double salarioMinSerDomestico; /*12 */
    private double desgasteHerram; /* 13 */ 
            private double desgasteRopa; /*14*/
    private double gastosTransJorn; 
    private double gastosTransMen; /*16*/
    private double suplementoBalancin; /*17*/
    private double partidaAlimentacion; 

    public double getPartidaAlimentacion() {
        return partidaAlimentacion;
    }

    public void setPartidaAlimentacion(double partidaAlimentacion) {
        this.partidaAlimentacion = partidaAlimentacion;
    }

  

    
    
    public double getDesgasteHerram() {
        return desgasteHerram;
    }

    public double getDesgasteRopa() {
        return desgasteRopa;
    }

    public double getGastosTransJorn() {
        return gastosTransJorn;
    }

    public double getGastosTransMen() {
        return gastosTransMen;
    }

    public double getSuplementoBalancin() {
        return suplementoBalancin;
    }

    public void setDesgasteHerram(double desgasteHerram) {
        this.desgasteHerram = desgasteHerram;
    }

    public void setDesgasteRopa(double desgasteRopa) {
        this.desgasteRopa = desgasteRopa;
    }

    public void setGastosTransJorn(double gastosTransJorn) {
        this.gastosTransJorn = gastosTransJorn;
    }

    public void setGastosTransMen(double gastosTransMen) {
        this.gastosTransMen = gastosTransMen;
    }

    public void setSuplementoBalancin(double suplementoBalancin) {
        this.suplementoBalancin = suplementoBalancin;
    }

    
    
    
    
    
    
    public void setCuotaMutualConstru(double cuotaMutualConstru) {
        this.cuotaMutualConstru = cuotaMutualConstru;
    }

    public void setSalarioMinSerDomestico(double salarioMinSerDomestico) {
        this.salarioMinSerDomestico = salarioMinSerDomestico;
    }

    public double getCuotaMutualConstru() {
        return cuotaMutualConstru;
    }

    public double getSalarioMinSerDomestico() {
        return salarioMinSerDomestico;
    }

    public void setMedioOficial(double medioOficial) {
        this.medioOficial = medioOficial;
    }

    public double getMedioOficial() {
        return medioOficial;
    }
    
    
    
    
    
    
    
    
    
    
    /**
     * Only the first six values, id and fecha come from the caller. The three alimYVivienda fields
     * and medioOficial are set to 0 explicitly. Fields with no assignment here, such as
     * cuotaMutualConstru and partidaAlimentacion, stay at Java's default 0.0 until their setters
     * run. The fecha reference is stored as given.
     */
    public Valor (int id, double salarioMin, double cuotaMutual, double bfc, double bpc, double unidadReaj, double maxAportJub, Fecha fecha){
        this.id = id;
        this.salarioMin = salarioMin;
        this.cuotaMutual = cuotaMutual;
        this.bfc = bfc;
        this.bpc = bpc;
        this.unidadReaj = unidadReaj;
        this.maxAportJub = maxAportJub;
        this.fecha = fecha;
        this.alimYVivienda22 = 0; 
        this.alimYVivienda23 = 0; 
        this.alimYVivienda24 = 0; 
        this.medioOficial = 0;
        
    }
    
    public void setId(int id) {
        this.id = id;
    }

    public void setBfc(double bfc) {
        this.bfc = bfc;
    }

    public void setBpc(double bpc) {
        this.bpc = bpc;
    }

    public void setAlimYVivienda22(double alimYVivienda22) {
        this.alimYVivienda22 = alimYVivienda22;
    }

    public void setAlimYVivienda23(double alimYVivienda23) {
        this.alimYVivienda23 = alimYVivienda23;
    }

    public void setAlimYVivienda24(double alimYVivienda24) {
        this.alimYVivienda24 = alimYVivienda24;
    }

    public int getId() {
        return id;
    }

    public double getBfc() {
        return bfc;
    }

    public double getBpc() {
        return bpc;
    }

    public double getUnidadReaj() {
        return unidadReaj;
    }

    public double getMaxAportJub() {
        return maxAportJub;
    }

    public double getAlimYVivienda22() {
        return alimYVivienda22;
    }

    public double getAlimYVivienda23() {
        return alimYVivienda23;
    }

    public double getAlimYVivienda24() {
        return alimYVivienda24;
    }
    
    /**
     * Every double field ends up 0.0, either here or by Java's default, and id becomes -1. fecha
     * gets a new Fecha so that getFecha and compareTo do not meet a null.
     */
    public Valor(){
        this.id = -1;
        this.maxAportJub = 0;
        this.unidadReaj = 0;
        this.bpc = 0;
        this.bfc = 0;
        this.cuotaMutual = 0;
        this.salarioMin = 0;
        fecha = new Fecha();
        this.alimYVivienda22 = 0;
        this.alimYVivienda23 = 0;
        this.alimYVivienda23 = 0;
        
    }
    
    /**
     * Reads the same id as getId, so either spelling gives the same result.
     */
    public int getID(){
    return id;
    }
    
    public double getSalarioMin() {
        return salarioMin;
    }

    public void setSalarioMin(double salarioMin) {
        this.salarioMin = salarioMin;
    }

    public double getCuotaMutual() {
        return cuotaMutual;
    }

    public void setCuotaMutual(double cuotaMutual) {
        this.cuotaMutual = cuotaMutual;
    }

    /**
     * getBFC/setBFC and getBfc/setBfc share the bfc field, just as getBPC/setBPC and getBpc/setBpc
     * share bpc.
     */
    public double getBFC() {
        return bfc;
    }

    public void setBFC(double bfc) {
        this.bfc = bfc;
    }

    public double getBPC() {
        return bpc;
    }

    public void setBPC(double bpc) {
        this.bpc = bpc;
    }

    
    /**
     * Returns the same unidadReaj as getUnidadReaj; likewise getmaxAportJub matches
     * getMaxAportJub.
     */
    public double getUnidadReajustable() {
        return unidadReaj;
    }

    public void setUnidadReaj(double unidadReaj) {
        this.unidadReaj = unidadReaj;
    }

    public double getmaxAportJub() {
        return maxAportJub;
    }

    public void setMaxAportJub(double maxAportJub) {
        this.maxAportJub = maxAportJub;
    }

    public Fecha getFecha() {
        return fecha;
    }

    /**
     * compareTo reads this reference on every call. Changing a Valor's fecha while it sits in a
     * sorted collection therefore changes where it belongs.
     */
    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }
    
     /**
      * Orders by fecha month and year only. Equal month and year gives 0. Otherwise it returns -1
      * when this fecha's esMayorIgualMesAnio(other) is true and 1 when it is not, so
      * Collections.sort puts such a Valor first. Two distinct Valor objects in the same month and
      * year compare as 0, so a TreeSet or TreeMap keyed on Valor keeps only one per month.
      */
     @Override
    public int compareTo(Valor o) {
        return this.getFecha().esIgualMesAnio(o.getFecha()) ? 0 : (this.getFecha().esMayorIgualMesAnio(o.getFecha())) ? -1 : 1;
    }
}
