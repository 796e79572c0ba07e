/*
 * Puts a button in every non-empty row of a table column. Pressing it reads that row's DatosBaja
 * and hands it to the factory's controller through MostrarBaja, which chooses the window to open.
 */
package javafxapplication2.Controller;

import MelneRio.Baja.DatosBaja;

import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;

class BotonMostrarBaja
extends TableCell {
    private final   Button btn = new Button(decode("", 55));
    final  FabricaBotonMostrarBaja factory;

    BotonMostrarBaja(FabricaBotonMostrarBaja factory){
        this.factory = factory;
        // The row item is looked up through getIndex when the button is clicked, because cells are
        // reused across rows. For an inactive record the factory's column header text is changed
        // before the controller is called.
        this.btn.setOnAction(event -> {
            DatosBaja baja = (DatosBaja)this.getTableView().getItems().get(this.getIndex());
            if (!baja.isActivo()) {
                this.factory.colBtn.setText(decode("", 55));
            }
            this.factory.controller.MostrarBaja(baja);
        });
    }

    public void updateItem(Void item, boolean empty) {
        super.updateItem(item, empty);
        if (empty) {
            // Empty rows past the data get no graphic, so the button does not show on blank lines.
            this.setGraphic(null);
        } else {
            this.btn.setCursor(Cursor.HAND);
            this.btn.setPrefHeight(15.0);
            this.btn.setId(decode("", 55));
            this.setGraphic(this.btn);
        }
    }

    /**
     * This raw-type override forwards to the Void overload. The cast holds because the column is
     * built with no value property, so every item is null.
     */
    @Override
    public void updateItem(Object item, boolean empty) {
        updateItem((Void) item, empty);
    }

    /**
     * XORs each character with key i. Running it twice with the same key gives back the input.
     */
    private static String decode(String s, int i) {
        char[] arr = s.toCharArray();
        for (int n = 0; n < arr.length; n++) {
            arr[n] = (char)(arr[n] ^ i);
        }
        return new String(arr);
    }

}
