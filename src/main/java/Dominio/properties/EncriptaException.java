package Dominio.properties;

public class EncriptaException extends Exception{
    public EncriptaException(String e){
        super(e);
    }
    
    private static String xorChars(String strSequence, int seed) {
        char[] charArray = strSequence.toCharArray();
        for(int i=0;i<charArray.length;i++){
            charArray[i] ^= seed;
        }
        strSequence = new String(charArray); // regenerate input string
        return strSequence;
    }
    
}
