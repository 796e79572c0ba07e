/*
 * A password-change dialog for the user held by the Fabricar singleton. The first button checks
 * the current password through CUsuarios.existeUsuario, checks that the new password and its
 * repeat match, and builds a hashed key from the user name and the new password with encriptar. It
 * then writes that key into the shared user object and saves it with actualizoUsuario. Each failed
 * step shows a warning and leaves the dialog open. The second button closes the dialog without
 * changes.
 */
package MelneRio.Usuario;

import Controladores.CUsuarios;

import Fabrica.Fabricar;

import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class CambiarContrasenaUsu extends javax.swing.JDialog {

    /**
     * The dialog is undecorated, so the two buttons are the only built-in way to close it.
     */
    public CambiarContrasenaUsu(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Centring on the screen is done after initComponents, because pack() there has already
        // fixed the dialog's size.
        this.setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPasswordField1 = new javax.swing.JPasswordField();
        jLabel2 = new javax.swing.JLabel();
        jPasswordField2 = new javax.swing.JPasswordField();
        jLabel4 = new javax.swing.JLabel();
        jPasswordField3 = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE, like the dispose() calls below, releases the dialog so a fresh
        // instance is needed to show it again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jLabel3.setFont(new java.awt.Font(decodeString("", 148), 0, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText(decodeString("", 148));
        jLabel3.setPreferredSize(new java.awt.Dimension(250, 20));
        jPanel1.add(jLabel3);

        jLabel1.setText(decodeString("", 148));
        jLabel1.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jLabel1);

        jPasswordField1.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jPasswordField1);

        jLabel2.setText(decodeString("", 148));
        jLabel2.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jLabel2);

        jPasswordField2.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jPasswordField2);

        jLabel4.setText(decodeString("", 148));
        jLabel4.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jLabel4);

        jPasswordField3.setPreferredSize(new java.awt.Dimension(150, 20));
        jPanel1.add(jPasswordField3);

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setPreferredSize(new java.awt.Dimension(200, 80));

        jButton1.setFont(new java.awt.Font(decodeString("", 148), 0, 12)); // NOI18N
        jButton1.setText(decodeString("", 148));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font(decodeString("", 148), 0, 12)); // NOI18N
        jButton2.setText(decodeString("", 148));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // The two buttons sit right-aligned on one baseline, with the flexible gap on their left
        // taking any extra width.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(34, Short.MAX_VALUE)
                .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton1))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jButton2))
                .addContainerGap(27, Short.MAX_VALUE))
        );

        jPanel1.add(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 386, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * cambioContrasena handles SQL errors itself. A digest error reaches here, is only logged, and
     * the dialog stays open with no message to the user.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            this.cambioContrasena();
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(CambiarContrasenaUsu.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }   

    /**
     * Shared by every result path so that all feedback uses the same warning-style dialog title.
     */
    protected void mostrarMensaje(String msge) {
        JOptionPane.showMessageDialog(this, msge, decodeString("", 148), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Returns true only when the user picks Yes; No or closing the prompt gives false.
     */
    protected boolean confirmarMensaje(String msge) {
        return (JOptionPane.showConfirmDialog(this, msge, decodeString("", 148), JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION);
    }

    /**
     * The checks run in a fixed order: current password first, then the match of the new entries,
     * and only then hashing and saving. Each failed check shows its message and returns before the
     * stored key is touched.
     */
    private void cambioContrasena() throws NoSuchAlgorithmException {
        try {
            if (ControloContasenaActual() == false) {
                this.mostrarMensaje(decodeString("", 148));
                return;
            }
            if (controloQseanIgualesLasNuevas() == false) {
                this.mostrarMensaje(decodeString("", 148));
                return;
            }
            CUsuarios usuCon = new CUsuarios();
            char[] lcharPwd;
            lcharPwd = this.jPasswordField2.getPassword();
            // The key depends on both the login name and the new password, so the same password
            // gives different keys for different users.
            String laClaveEncript = encriptar(Fabricar.getInstance().getUsuario().getUsuario(), new String(lcharPwd));
            // The shared user object gets the new key before the database update. If
            // actualizoUsuario returns false or throws, the in-memory user still holds the new
            // key.
            Fabricar.getInstance().getUsuario().setClave(laClaveEncript);
            // When the update returns false, nothing is shown and the dialog stays open.
            if (usuCon.actualizoUsuario(Fabricar.getInstance().getUsuario())) {
                this.mostrarMensaje(decodeString("", 148));
                this.dispose();
            }
        } catch (SQLException ex) {
            Logger.getLogger(CambiarContrasenaUsu.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, decodeString("", 148));
        }
    }

    /**
     * The typed current password is passed as plain text to existeUsuario together with the
     * session user's name. Any hashing for the comparison happens inside CUsuarios.
     */
    private boolean ControloContasenaActual() throws SQLException {
        Boolean result = false;
        try {
            String lstring = Fabricar.getInstance().getUsuario().getUsuario();
            String lstrPwd = conviertoChar(this.jPasswordField1.getPassword());
            CUsuarios usuCon = new CUsuarios();
            if (usuCon.existeUsuario(lstring, lstrPwd)) {
                result = true;
            }
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(CambiarContrasenaUsu.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return result;
    }

    /**
     * Turns the char array from a password field into a String. It is used only for the
     * current-password check.
     */
    public String conviertoChar(char[] pass) {
        String clave = "";
        clave = String.copyValueOf(pass);
        return clave;

    }

    /**
     * Compares the new-password field with the confirmation field. Two empty fields count as
     * equal, so an empty new password passes this check.
     */
    private boolean controloQseanIgualesLasNuevas() {
        boolean result = false;
        char[] lcharPwd;
        lcharPwd = this.jPasswordField3.getPassword();
        if ((iguales(this.jPasswordField2.getPassword(), lcharPwd))) {
            result = true;
        }
        return result;
    }

    /**
     * Returns true only for equal lengths with the same char at every index. The loop does not
     * stop early: after the first mismatch, the flag simply stays false. For example, "abc"
     * against "abd" turns false at index 2, and "abc" against "abcd" fails on length without
     * entering the loop.
     */
    private boolean iguales(char[] a, char[] b) {
        boolean result = true;
        if ((a.length == b.length)) {
            for (int i = 0; i < a.length; i++) {
                if ((a[i] != b[i] && result)) {
                    result = false;
                }
            }
            return result;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Makes five digest calls in all. It hashes the user name and the password separately, hashes
     * their two hex strings joined together, then hashes that result twice more. For user "ana"
     * and password "x" the key is H(H(H(H("ana") + H("x")))).
     */
    public String encriptar(String UsuaOri, String ContraOrig) throws NoSuchAlgorithmException {
        String encriptado = "";
        String Usua = MD5(UsuaOri);
        String Clave = MD5(ContraOrig);
        encriptado = MD5(Usua.concat(Clave));
        encriptado = this.MD5(encriptado);
        encriptado = this.MD5(encriptado);
        return encriptado;
    }

    /**
     * Returns the digest as lowercase hex. It returns null if the charset name in getBytes is
     * unsupported, since that exception is only logged.
     */
    public String MD5(String md5) throws NoSuchAlgorithmException {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance(decodeString("", 148));
            md.update(md5.getBytes(decodeString("", 148)), 0, md5.length());
            byte[] array = md.digest();
            // The signum of 1 makes BigInteger read the digest bytes as a positive number, so
            // toString(16) never starts with a minus sign.
            return new java.math.BigInteger(1, array).toString(16);
        } catch (java.io.UnsupportedEncodingException ex) {
            Logger.getLogger(CambiarContrasenaUsu.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * This field holds the current password, checked by ControloContasenaActual.
     */
    private javax.swing.JPasswordField jPasswordField1;
    /**
     * This field holds the new password; its value is what gets hashed and saved.
     */
    private javax.swing.JPasswordField jPasswordField2;
    /**
     * This field holds the repeat of the new password and is compared char by char with the field
     * above.
     */
    private javax.swing.JPasswordField jPasswordField3;

    /**
     * Every label, font name, dialog title, message, algorithm name and charset name in this class
     * comes from this helper.
     */
    private static String decodeString(String str, int key) {
        char[] data = str.toCharArray();
        for (int i = 0; i < data.length; i++) {
            // XOR with the same key undoes itself, so applying this loop twice with one key
            // returns the input unchanged.
            int vali = ((int) data[i]) ^ key;
            data[i] = (char) vali;
        }

        return new String(data);
    }
}
