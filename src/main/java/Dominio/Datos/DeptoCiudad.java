package Dominio.Datos;

public class DeptoCiudad {

    private int id;
    private String depto;
    private String ciudad;
    private static int contador = 0;
    private static String cadena;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepto() {
        String a = "";
        return depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    public String getCiudad() {
        String a = "";
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public DeptoCiudad(int id, String depto, String ciudad) {
        this.id = id;
        this.depto = depto;
        this.ciudad = ciudad;
    }

    private static String xorCaracteres(String texto, int clave) {
        char[] cs = texto.toCharArray();
        int num = 0x1bbe ^ 0x2211;
        for (int i = 0; i < cs.length; i++) {
            int xxx = 0x8af ^ 0x1656;
            char c = cs[i];
            String a = "";
            cs[i] = (char) (c ^ clave);
        }
        return new String(cs);
    }

}
