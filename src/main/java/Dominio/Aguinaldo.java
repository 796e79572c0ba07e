/*
 * Groups a person id, a date, haber and descuentos amounts, and two lists (monthly settlements and
 * concepts), and derives one twelfth of the settlements' summed haber. Both lists start as JavaFX
 * observable lists; setConceptos and setLiquidacionMensual copy into the existing list, while
 * setLiquidaciones replaces it with the caller's own list.
 */
package Dominio;

import Dominio.Datos.Concepto;
import Dominio.Datos.Fecha;
import Dominio.Datos.LiquidacionMensual;

import java.util.List;

import javafx.collections.FXCollections;

public class Aguinaldo{

    private int idPer;
    private List<LiquidacionMensual> liquidaciones;
    private Fecha fecha;
    private double haber;
    private double descuentos;
    private List <Concepto> conceptos;

    public Aguinaldo(Fecha fecha) {
        this.fecha = fecha;
        this.liquidaciones = FXCollections.<LiquidacionMensual>observableArrayList();
        this.conceptos = FXCollections.<Concepto>observableArrayList();
    }

    public Aguinaldo() {
        conceptos = FXCollections.<Concepto>observableArrayList();
        liquidaciones = FXCollections.<LiquidacionMensual>observableArrayList();
        // A year of 1 makes esVacio report true until a date with another year is set.
        fecha = new Fecha(1, 1, 1);
    }
    
    public void setIdPer(int idPer) {
        this.idPer = idPer;
    }

    public boolean esVacio(){
	if (fecha.getAnio()==1)
	    return true;
	else
	    return false;
    }    
    
    public int getIdePer() {
        return idPer;
    }
   
    public void setHaber(double haber) {
        this.haber = haber;
    }

    public double getHaber() {
        return haber;
    }

    public int getIdPer() {
        return idPer;
    }

    public List<LiquidacionMensual> getLiquidaciones() {
        return this.liquidaciones;
    }

    public double getDescuentos() {
        return descuentos;
    }

    public void setLiquidaciones(List<LiquidacionMensual> liquidaciones) {
        this.liquidaciones = liquidaciones;
    }

    public void setDescuentos(double descuentos) {
        this.descuentos = descuentos;
    }
    
        public void setConceptos(List<Concepto> conc) {
        // Appends to the current list without clearing it, so repeated calls accumulate
        // duplicates.
        for( int i=0 ; conc.size() > i ; i++){
            this.conceptos.add(conc.get(i));
        }
    }

    public List <Concepto> getConceptos() {
        return this.conceptos;
    }
    
    public void borroLiquidaciones()   {
        if (this.liquidaciones!=null){
            // Removing a list's own elements from itself empties it but keeps the same list
            // object, so holders of that reference see the change.
            this.liquidaciones.removeAll(this.liquidaciones);
        }
    }
    

    public void agregoLiqAguinaldo(LiquidacionMensual liq){
        this.liquidaciones.add(liq);
    }

    public void setFecha(Fecha fecha) {
        this.fecha = fecha;
    }

    public Fecha getFecha() {
        return fecha;
    }
    
    public boolean esMisMaFecha(Fecha fBusqueda){
        Fecha f = this.getFecha();
        // Only year and month are compared, so two dates in the same month of the same year match
        // whatever else differs.
        if (f.getAnio() == fBusqueda.getAnio() && this.getFecha().getMes() == fBusqueda.getMes()){
             return true;
        }
        return false;
    }


    public void setLiquidacionMensual(List<LiquidacionMensual> l){
		
        // Clears first so the list ends up holding the elements of l in their order.
        this.liquidaciones.removeAll(liquidaciones);
      		for (int i = 0 ; l.size() > i ; i++){
                liquidaciones.add(l.get(i));
            }
	}  
    

    public double calculoAguinaldoSinDescuentos(Fecha f) {
        double haber = 0;
        for( int i = 0 ; this.liquidaciones.size() > i ; i++)
            haber = haber + this.liquidaciones.get(i).getHaber();
        
        // Sums getHaber over every settlement and divides by 12: twelve of 1200 give 1200, six of
        // 1000 give 500, an empty list gives 0. The descuentos field is not subtracted.
        return (haber/12);
    }
}
