/*
 * Forms the body of a JavaFX Task that walks the first filas rows of the controller's table, one
 * LiquidacionMensual per row. A row is sent through the controller's envioGmail when it is
 * selected, its guardada value matches a decoded marker, and both its PDFgenerado and its
 * employee's mail are non-empty. Successful sends are counted in k. Progress is reported as j of
 * filas, with a 200 ms pause between rows.
 */
package javafxapplication2.Controller;

import Dominio.Datos.LiquidacionMensual;
import Dominio.Datos.Persona;

import Fabrica.Fabricar;

import javafx.concurrent.Task;

class TareaEnvioRecibos
extends Task<Void> {
    /**
     * j is the index of the row being handled and ends equal to filas. k counts only the rows
     * whose envioGmail call returned without throwing.
     */
    int j = 0;
    int k = 0;
    /**
     * This count comes from the caller and must not exceed the table's item count, or get(j)
     * throws IndexOutOfBoundsException.
     */
    final  int filas;
    final  FXMLPrincipalController controller;

    TareaEnvioRecibos(FXMLPrincipalController controller, int n){
        this.controller = controller;
        this.filas = n;
    }

    @Override
    public Void call() throws InterruptedException {
        while (this.filas > this.j) {
            // Every item up to filas must be a LiquidacionMensual, or this cast throws
            // ClassCastException.
            LiquidacionMensual liquidacion = (LiquidacionMensual)this.controller.table.getItems().get(this.j);
            boolean selecc = liquidacion.getSelecciono().isSelected();
            String gua = liquidacion.getGuardada();
            String genere = liquidacion.getPDFgenerado();
            // The employee is looked up by the row's IdePersona in the Empresa held by Fabricar.
            // getMail is then called on the result, so a missing employee must not come back as
            // null.
            Persona empleado = Fabricar.getInstance().getEmpresa().getEmpleado(liquidacion.getIdePersona());
            String mail = empleado.getMail();
            // All four checks must hold. Because && stops early, an unselected row never has its
            // guardada, PDFgenerado or mail strings compared.
            if (selecc && gua.equals(decode("", 174)) && !genere.equals("") && !mail.equals("")) {
                try {
                    this.controller.envioGmail(empleado);
                    ++this.k;
                }
                catch (Exception ex) {
                    System.out.println(ex.getMessage());
                }
            }
            // Progress is reported before j increments, so with filas 3 the loop reports 0/3, 1/3
            // and 2/3, and the line after the loop reports 3/3.
            this.updateProgress((long)this.j, (long)this.filas);
            // If the thread is interrupted during this pause, call ends with InterruptedException
            // and j stays at the current row.
            Thread.sleep(200L);
            ++this.j;
        }
        this.updateProgress((long)this.filas, (long)this.filas);
        return null;
    }

    /**
     * XORs every char with i. Applying it twice with the same i gives back the input.
     */
    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
