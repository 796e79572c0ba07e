package Dominio;

public class Conyuge{
// Aplica XOR con la clave a cada caracter de la cadena.
private static String xorCadena(String str, int key){
	 char[] temp = str.toCharArray();
	 for(int i=0; i < temp.length; i++){
	  temp[i] = (char)(temp[i]^key);
	 }
	 return new String(temp);
	}
}
