/*
 * Pairs a Grupo with a SubGrupo and builds a display string from the group id and name and the
 * subgroup code and name, joined with no separators. The string is stored in nombre at
 * construction and rebuilt on each toString call. If subgrupo is null or reading it throws, both
 * fall back to the group id and name alone.
 */
package Dominio.Datos;

import Dominio.Grupo;
import Dominio.SubGrupo;

public class dataGrupo {
    private Grupo grupo;
    private SubGrupo subgrupo;
    private String nombre;
    
    public dataGrupo (Grupo grupo, SubGrupo subgrupo){
        this.grupo = grupo;
        this.subgrupo = subgrupo;
        setNombre();
    }

    public SubGrupo getSubgrupo() {
        return subgrupo;
    }

    /**
     * Does not recompute nombre; call setNombre afterwards if nombre must match the new subgroup.
     */
    public void setSubgrupo(SubGrupo subgrupo) {
        this.subgrupo = subgrupo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre() {
        try {
            this.nombre = this.grupo.getID()+ "" + this.grupo.getNombre() + "" + subgrupo.getCodigo() + "" + subgrupo.getNombre();
        } catch (Exception e) {
            this.nombre =  this.grupo.getID()+ "" + this.grupo.getNombre() + "";
        }
    }
    
    /**
     * Leaves nombre null, since setNombre is not called here.
     */
    public dataGrupo(){
        grupo = new Grupo();
        subgrupo= new SubGrupo();
    }
    
    public Grupo getGrupo(){
        return grupo;
    }
    
    public SubGrupo getSubGrupo(){
        return subgrupo;
    }
    
    @Override
    public String toString() {
        try {
            
            String nom = this.grupo.getNombre();
            // Unlike nombre, toString cuts the group name to its first 30 characters.
            if(nom.length()>30)
            {
                nom = nom.substring(0,30);
            }
            return this.grupo.getID() + "" + nom + "" + this.subgrupo.getCodigo() + "" + this.subgrupo.getNombre();
        } catch (Exception e) {
            return  this.grupo.getID()+ "" + this.grupo.getNombre() + "";
        }
    }
    
}
