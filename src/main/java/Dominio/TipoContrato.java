/*
 * Contract type with id, name, a day count and an int fin value read through getSiTieneFin. Only
 * the constructors set these values. toString returns the name, and equals compares id and name.
 */
package Dominio;

public class TipoContrato {
	private int id;
	private String nombre;
	private int cantDias;
	private int fin;
	public TipoContrato(int id,String nombre,int cantDias,int fin) {
		this.id = id;
		this.nombre = nombre;
		this.cantDias = cantDias;
		this.fin = fin;
	}
        /**
         * Defaults to id -1, an empty name, zero days and fin 0.
         */
        public TipoContrato() {
            this.id = -1;
            this.nombre = "";
            this.cantDias = 0;
            this.fin = 0;
        }
	public String getNombre() {
		return this.nombre;
	}
	public int getId() {
		return this.id;
	}
	public int getCantDias() {
		return this.cantDias;
	}
	/**
	 * Returns fin exactly as passed to the constructor, as an int rather than a boolean.
	 */
	public int getSiTieneFin() {
		return this.fin;
	}
	public String toString(){
        return this.nombre;
    }
	/**
	 * Ids must match, then names must be equal or both null. A null name here against a non-null
	 * one falls through to the final false.
	 */
	public boolean equals(Object o) {
            if (o == null) {
                return false;
            } else if (this == o){
                return true;
            } else if (!(o instanceof TipoContrato)) {
                return false;
            } else {
                TipoContrato otro = (TipoContrato) o;
                if (this.id != otro.id) {
                    return false;
                } else {
                    if (this.nombre != null) {
                        if (this.nombre.equals(otro.nombre)) {
                            return true;
                        }
                    } else if (otro.nombre == null) {
                        return true;
                    }
                    return false;
                }
            }
        }        
}
