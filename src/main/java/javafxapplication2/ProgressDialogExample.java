package javafxapplication2;

public class ProgressDialogExample {

    


    
    private static String decode(String s,int k) {
        char [] chars = s.toCharArray();
        for(int i=0; i<chars.length; i++) {
            chars[i]= (char)(chars[i] ^ k);
        }
        return new String(chars);
    }
    
}
