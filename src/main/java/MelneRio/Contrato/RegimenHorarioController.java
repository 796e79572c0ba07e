/*
 * Shows every RegimenHorario in a table and opens dialogs to create or edit them. cargoRegimenes
 * rebuilds the columns, reloads the rows from CDatos and appends a column of edit buttons. It runs
 * in initialize and again whenever NuevoRegimenHController saves. A row's edit button stores the
 * chosen schedule in the public static field regimen and passes this controller to
 * ModificoRegimenHController; the forms this controller opens can read that static field. The
 * contract or edit-contract controller that opened this window is kept so the dialogs can refresh
 * its schedule choices after a change.
 */
package MelneRio.Contrato;

import Controladores.CDatos;

import Dominio.Empresa;
import Dominio.RegimenHorario;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Callback;

import javafxapplication2.Controller.FXMLPrincipalController;

public class RegimenHorarioController implements Initializable {

    /**
     * Set by the FXContratoController overload of parametrosContrato; it stays null when the
     * window was opened from the edit screen.
     */
    private FXContratoController contrato;
    /**
     * Set by the EditarContratoController overload or by parametrosContratoModi.
     */
    private EditarContratoController editarContrato;

    /**
     * Static, so it is shared by every instance. The edit button writes it, and
     * NuevoRegimenHController.initialize reads it.
     */
    public static RegimenHorario regimen;
    /**
     * 0 by default; parametrosContratoModi sets it to 1.
     */
    private int tipo = 0;
    @FXML
    private TableView<Object> tabla;

    public RegimenHorarioController() {
    }

    @FXML
    void botonCancelar(ActionEvent event) {
        cerrarVentana(event);
    }

    @FXML
    void botonNuevo(ActionEvent event) {
        nuevoRegimen();
    }

    private void nuevoRegimen() {
        try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getClassLoader().getResource(""));
            Parent page = (Parent) loader.load();
            NuevoRegimenHController controlador = loader.getController();
            // Passing this controller lets the form reload this table and the contract screen
            // after it saves.
            controlador.parametros(this);
            Scene scene = new Scene(page);
            Stage stage = new Stage(StageStyle.DECORATED);
            // Application-modal, so other windows are blocked while it is open; show returns at
            // once instead of waiting.
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setScene(scene);
            stage.show();
        } catch (IOException ex) {
            // Load failures are only logged, and no window opens.
            Logger.getLogger(FXContratoController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        cargoRegimenes();
    }

    public FXContratoController getControladorContrato() {
        return contrato;
    }

    public EditarContratoController getControladorEditarContrato() {
        return editarContrato;
    }

    public void parametrosContrato(FXContratoController controladorContrato) {
        this.contrato = controladorContrato;
    }

    public void parametrosContrato(EditarContratoController controladorContrato) {
        this.editarContrato = controladorContrato;
    }

    /**
     * Same as the EditarContratoController overload of parametrosContrato, but it also marks tipo
     * as 1.
     */
    public void parametrosContratoModi(EditarContratoController controladorContrato) {
        this.editarContrato = controladorContrato;
        tipo = 1;
    }

    public void cargoRegimenes() {
        // encabezado clears both the columns and the items first, so calling this again after a
        // save does not duplicate rows.
        encabezado();
        List<RegimenHorario> rs;
        rs = CDatos.getInstance().getRegimenHorario();
        tabla.getItems().addAll(rs);
    }

    private void cerrarVentana(ActionEvent event) {
        Stage s = (Stage) ((Node) event.getSource()).getScene().getWindow();
        s.close();
    }

    /**
     * Builds five data columns at the fixed positions 0 to 4; AgregoBotonEditarRegimen then
     * appends the button column after them.
     */
    private void encabezado() {
        tabla.getColumns().clear();
        tabla.getItems().clear();
        TableColumn<Object, String> descripcion = new TableColumn<>(descifrar("", 102));
        descripcion.setId(descifrar("", 102));
        // PropertyValueFactory reads each cell by calling the getter that matches the given
        // property name on the row object.
        descripcion.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 102)));
        tabla.getColumns().add(0, descripcion);

        TableColumn<Object, Double> horaSem = new TableColumn<>(descifrar("", 102));
        horaSem.setId(descifrar("", 102));
        horaSem.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 102)));
        tabla.getColumns().add(1, horaSem);

        TableColumn<Object, Double> horaXDia = new TableColumn<>(descifrar("", 102));
        horaXDia.setId(descifrar("", 102));
        horaXDia.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 102)));
        tabla.getColumns().add(2, horaXDia);

        TableColumn<Object, Double> hXs = new TableColumn<>(descifrar("", 102));
        hXs.setId(descifrar("", 102));
        hXs.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 102)));
        tabla.getColumns().add(3, hXs);

        TableColumn<Object, Empresa> empresa = new TableColumn<>(descifrar("", 102));
        empresa.setId(descifrar("", 102));
        empresa.setCellValueFactory(new PropertyValueFactory<>(descifrar("", 102)));
        tabla.getColumns().add(4, empresa);
        AgregoBotonEditarRegimen();
    }

    protected int confirmarMensaje(String mensaje) { //Metodo para crear una alerta de confirmacion y 2 botones
        int ret = 0;
        // Returns 1 when OK is pressed and 0 for Cancel; the alert has no header text.
        Alert alerta = new Alert(Alert.AlertType.CONFIRMATION, null, ButtonType.OK, ButtonType.CANCEL);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText((mensaje));
        Optional<ButtonType> optBoton = alerta.showAndWait();
        if (optBoton.get() == ButtonType.OK) {
            ret = 1;
        }
        return ret;
    }

    protected void mostrarMensaje(String mensaje) { //Metodo para crear una alerta con informacion y 1 boton
        Alert alerta = new Alert(Alert.AlertType.INFORMATION, null, ButtonType.OK);
        alerta.initModality(Modality.APPLICATION_MODAL);
        alerta.getDialogPane().setContentText((mensaje));
        alerta.showAndWait();
    }

    private void cargoControladorModificar(ModificoRegimenHController controlador) {
        controlador.parametros(this);
    }

    /**
     * Adds a column whose cells each carry a button that opens the edit form for their own row.
     */
    private void AgregoBotonEditarRegimen() {
        Callback<TableColumn<Object, Void>, TableCell<Object, Void>> callback = new Callback<TableColumn<Object, Void>, TableCell<Object, Void>>() {
            @Override
            public TableCell<Object, Void> call(final TableColumn<Object, Void> arg0) {

                final TableCell<Object, Void> cell = new TableCell<Object, Void>() {

                    URL resource = getClass().getResource("");
                    // Each cell loads its own copy of the icon, scaled to 16 by 16 without keeping
                    // its ratio, with smoothing on.
                    Image img = new Image(resource.toString(), 16, 16, false, true);
                    ImageView imagen = new ImageView(img);
                    private final Button btn = new Button("", imagen);

                    {
                        btn.setOnAction((javafx.event.ActionEvent event) -> {
                            try {
                                // getIndex is read at click time because cells are reused for
                                // different rows while the table scrolls.
                                RegimenHorario r = (RegimenHorario) getTableView().getItems().get(getIndex());
                                System.out.println(descifrar("", 211) + r.getDescripcion());
                                // The static field is set before the FXML is loaded, so the edit
                                // controller's initialize already sees the chosen row.
                                regimen = r;
                                Stage stage = new Stage();
                                FXMLLoader loader = new FXMLLoader();
                                loader.setLocation(getClass().getClassLoader().getResource(""));
                                Parent page = (Parent) loader.load();
                                Scene scene = new Scene(page);
                                stage = new Stage(StageStyle.DECORATED);
                                // Always on top but not modal, so the list underneath stays usable
                                // while the form is open.
                                stage.setAlwaysOnTop(true);
                                stage.setScene(scene);
                                ModificoRegimenHController object = loader.getController();
                                cargoControladorModificar(object);
                                stage.show();
                            } catch (IOException ex) {
                                Logger.getLogger(FXMLPrincipalController.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        });
                    }

                    @Override
                    public void updateItem(Void item, boolean empty) {
                        super.updateItem(item, empty);
                        // Empty filler rows show no button, so a click can only come from a row
                        // that holds data.
                        if (empty) {
                            setGraphic(null);
                        } else {
                            setGraphic(btn);
                        }
                    }
                };
                return cell;
            }
        };
        TableColumn<Object, Void> colBtn = new TableColumn<Object, Void>(descifrar("", 102));
        colBtn.setCellFactory(callback);
        tabla.getColumns().add(colBtn);
    }

    // Revierte el XOR con la clave aplicado a las cadenas ocultas
    private static String descifrar(String texto, int clave) {
        char[] caracteres = texto.toCharArray();
        for (int i = 0; i < caracteres.length; i++) {
            caracteres[i] = (char) (caracteres[i] ^ clave);
        }
        return new String(caracteres);
    }

}
