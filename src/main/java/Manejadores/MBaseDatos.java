/*
 * getListaEmpresas builds and returns a new, empty Empresa list on every call.
 */
package Manejadores;

import Dominio.Empresa;

import java.util.ArrayList;

public class MBaseDatos {
    
    public ArrayList<Empresa> getListaEmpresas(){
        ArrayList<Empresa> lista = new ArrayList<Empresa>();
        return lista;
    }

}
