/*
 * Provides a small modal JavaFX dialog with a progress bar and a label that can follow the
 * progress of a background Task. The caller builds a ProgressForm, passes a task to
 * activateProgressBar() to bind the bar and show the window, and uses getDialogStage() to close it
 * when the task ends.
 */
package Renterio;

import javafx.concurrent.Task;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;


public class barritaFXCargaInicial  {
 /**
     * Open a new progress dialog.
     */
    public static class ProgressForm {
        private final Stage dialogStage;
        private final ProgressBar pb = new ProgressBar();

        public ProgressForm() {
            // Stage creation must happen on the JavaFX application thread, so the form has to be
            // built there.
            dialogStage = new Stage();
            dialogStage.initStyle(StageStyle.UTILITY);
            dialogStage.setWidth(250);
            dialogStage.setResizable(false);
            // Application modal: the other windows of the application take no input while the
            // dialog is open.
            dialogStage.initModality(Modality.APPLICATION_MODAL);

            // PROGRESS BAR
            final Label label = new Label();
            label.setText(xorDecode("", 0x97));

            // A progress of -1 shows the bar as indeterminate until a task is bound.
            pb.setProgress(-1);

            final HBox hb = new HBox();
            hb.setSpacing(5);
            hb.setAlignment(Pos.CENTER);
            hb.getChildren().addAll(pb, label);

            Scene scene = new Scene(hb);
            dialogStage.setScene(scene);
        }

        public void activateProgressBar(final Task<?> task)  {
            // Once bound, the bar follows the task's progress and can no longer be set directly;
            // calling setProgress on a bound property throws.
            pb.progressProperty().bind(task.progressProperty());
            dialogStage.show();
        }

        public Stage getDialogStage() {
            return dialogStage;
        }
    }

    private static String xorDecode(String encoded, int key) {    char[] enc = encoded.toCharArray();        for (int i = 0; i < enc.length; i++) {                enc[i] = (char) (enc[i] ^ key);   }        return new String(enc); }

}
