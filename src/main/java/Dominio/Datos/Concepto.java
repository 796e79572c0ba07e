/*
 * Mutable holder for an item with a code, name, formula, operation text, sort position, quantity,
 * amounts and several flags and integer modes. Instances sort ascending by orden through
 * compareTo, and copiaConcepto builds a separate object carrying every field. Several fields have
 * two accessor names that read or write the same field.
 */
package Dominio.Datos;

/**
 * Comparable is raw, so the interface method is compareTo(Object); compareTo(Concepto) is a
 * separate overload, used only when the argument's static type is Concepto.
 */
public class Concepto implements Comparable{

    private int id;

    private String codigo;

    private String nombre;

    private String formula;

    private String operacion;
    private int tipoDato;
    /**
     * Written by both setModificaNominal and ModificaNominal(int).
     */
    private int ModificaNominal;
    private int orden;
    private boolean ModifiCant;
    /**
     * Both setCantidad and setCanditad write this field.
     */
    private double cantidad;
    /**
     * Read and written by both getMonto_aux/setMonto_aux and getMontoAux/setMontoAux.
     */
    private double monto_aux;
    private boolean muestro;
    /**
     * Starts true, and both constructors set it to true again; isCalculado, getEsCalculado,
     * setCalculado and setEsCalculado all use this one field.
     */
    private boolean calculado=true;
    private boolean incEnReliq;
    private boolean TipoImpuesto;
    private boolean incEnLegajo;
    private String FCoef;
    private int ModTiempoET;
    private int ModTiempoPP;
    private int id_ConsLiquidacion;
    private boolean TipoIntAct;
    private double unitario;
    public boolean isModifiCant() {
        return ModifiCant;
    }
    public void setUnitario(double unitario){
        this.unitario=unitario;
    }
    public double getUnitario(){
        return unitario;
    }
    public boolean isCalculado() {
        return calculado;
    }

    public boolean isIncEnReliq() {
        return incEnReliq;
    }

    public boolean isTipoImpuesto() {
        return TipoImpuesto;
    }

    public boolean isIncEnLegajo() {
        return incEnLegajo;
    }

    public String getFCoef() {
        return FCoef;
    }

    public int getModTiempoET() {
        return ModTiempoET;
    }

    public int getModTiempoPP() {
        return ModTiempoPP;
    }

    public int getId_ConsLiquidacion() {
        return id_ConsLiquidacion;
    }

    public boolean isTipoIntAct() {
        return TipoIntAct;
    }

    public void setCalculado(boolean calculado) {
        this.calculado = calculado;
    }

    public void setIncEnReliq(boolean incEnReliq) {
        this.incEnReliq = incEnReliq;
    }

    public void setTipoImpuesto(boolean TipoImpuesto) {
        this.TipoImpuesto = TipoImpuesto;
    }

    public void setIncEnLegajo(boolean incEnLegajo) {
        this.incEnLegajo = incEnLegajo;
    }

    public void setFCoef(String FCoef) {
        this.FCoef = FCoef;
    }

    public void setModTiempoET(int ModTiempoET) {
        this.ModTiempoET = ModTiempoET;
    }

    public void setModTiempoPP(int ModTiempoPP) {
        this.ModTiempoPP = ModTiempoPP;
    }

    public void setId_ConsLiquidacion(int id_ConsLiquidacion) {
        this.id_ConsLiquidacion = id_ConsLiquidacion;
    }

    public void setTipoIntAct(boolean TipoIntAct) {
        this.TipoIntAct = TipoIntAct;
    }
    
    public double getMonto_aux() {
        return monto_aux;
    }

    public boolean isMuestro() {
        return muestro;
    }

    public boolean getEsCalculado() {
        return calculado;
    }
    public void setEsCalculado(boolean calculado) {
        this.calculado=calculado;
    }
    public void setModificaNominal(int ModificaNominal) {
        this.ModificaNominal = ModificaNominal;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setMonto_aux(double monto_aux) {
        this.monto_aux = monto_aux;
    }

    public void setMuestro(boolean muestro) {
        this.muestro = muestro;
    }
    /**
     * Sets only these four fields and calculado; the others start at zero, false or null.
     */
    public Concepto(int id, String codigo, String nombre, String operacion) {
        this.id = id;
        this.codigo = codigo;
        this.nombre = nombre;
         this.operacion = operacion;
        this.calculado=true;
    }

    public void setModifiCant(boolean ModifiCant) {
        this.ModifiCant = ModifiCant;
    }
    
    

    public void setMontoAux(double monto){
        this.monto_aux=monto;
    }
    
    public double getMontoAux(){
        return monto_aux;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public boolean getModifiCant(){
        return ModifiCant;
    }
    public void setCanditad(double cantidad){
        this.cantidad = cantidad;
    }
    public double getCantidad(){
        return cantidad;
    }
    

    public void setOrden(int orden){
        this.orden=orden;
    }
    public int getOrden(){
        return this.orden;
    }
    /**
     * Starts with id -1 and the name descifrar gives for its fixed arguments; copiaConcepto begins
     * here and then overwrites both.
     */
    public Concepto() {
        this.id=-1;
        this.nombre=descifrar("",60);
        calculado=true;
    } 
    public void ModificaNominal(int modificaNominal){
        this.ModificaNominal=modificaNominal;
    }
    public int getModificaNominal (){
        return this.ModificaNominal;
    }
    
    public void setTipoDato(int tipoDato){
        this.tipoDato=tipoDato;
    }
    
     public int getTipoDato(){
        return tipoDato;
    }

    public int getId() {
        return id;
    }
    public String getOperacion(){
        return operacion;
    }
    public String getCodigo() {
        return codigo;
    }
    
    public String getNombre() {
        return nombre;
       
    }

    public String getFormula() {
        return formula;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * Assigns all 22 fields onto a fresh object, calculado twice through its two setters. A field
     * added to the class must be set here too, or the copy keeps the no-arg constructor's value,
     * such as id -1.
     */
    public Concepto copiaConcepto(){
            Concepto c = new Concepto();
            c.setCalculado(calculado);
            c.setCanditad(cantidad);
            c.setCodigo(codigo);
            c.setEsCalculado(calculado);
            c.setFCoef(FCoef);
            c.setFormula(formula);
            c.setId(id);
            c.setId_ConsLiquidacion(id_ConsLiquidacion);
            c.setIncEnLegajo(incEnLegajo);
            c.setIncEnReliq(incEnReliq);
            c.setModTiempoET(ModTiempoET);
            c.setModTiempoPP(ModTiempoPP);
            c.setModifiCant(ModifiCant);
            c.setModificaNominal(ModificaNominal);
            c.setMontoAux(monto_aux);
            c.setMuestro(muestro);
            c.setNombre(nombre);
            c.setOperacion(operacion);
            c.setTipoIntAct(TipoIntAct);
            c.setOrden(orden);
            c.setTipoDato(tipoDato);
            c.setTipoImpuesto(TipoImpuesto);
            c.setUnitario(unitario);
        return c;
    }
    /**
     * Orders ascending by orden: with this.orden 2 and c.orden 5 it returns -1, so this sorts
     * first; equal orden gives 0.
     */
    public int compareTo(Concepto c){
            if (c.getOrden()>this.getOrden()) return -1;
            else if (c.getOrden()<this.getOrden()) return 1;
            else return 0;
         
    }
   
    @Override
    public String toString() {
        // Joins the id, the text descifrar gives for key 60, and the name, in that order.
        return this.id + descifrar("",60)+ nombre;
    }

    public void setOperacion(String operacion) {
        this.operacion = operacion; 
        
    }

    @Override
    public int compareTo(Object o) {
        Concepto c = (Concepto) o;
        if (c.getOrden()>this.getOrden()) return -1;
        else if (c.getOrden()<this.getOrden()) return 1;
        else return 0;
    }
    
    /**
     * XORs each character of cadena with the low 16 bits of clave and returns a new String; the
     * same key applied twice restores the input.
     */
    private static String descifrar(String cadena, int clave) {

        char[] caracteres = cadena.toCharArray();
        int i = 0;
        for (i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }
    
}
