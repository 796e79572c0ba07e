package Manejadores;

import Dominio.Empresa;

import java.util.ArrayList;

public class MBaseDatos {
    
    public ArrayList<Empresa> getListaEmpresas(){
        ArrayList<Empresa> lista = new ArrayList<Empresa>();
        return lista;
    }

        // XORs every character of the input with the given key
        private static String aplicarXor(String cadenaEntrada, int valor) {
         char[] caracteres = cadenaEntrada.toCharArray();
    for (int i = 0; i < caracteres.length; i++) {
        caracteres[i] ^= valor;
    }

    return new String(caracteres);
    }
}
