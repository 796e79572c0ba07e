package MelneRio.Nomina;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;

public class DatosRectificativaJPanel extends javax.swing.JPanel {
    private JLabel CAlabel;
    private JComboBox ComboAportacion;
    private JComboBox ComboAportacionContra;
    private JComboBox ComboCajaAportacion;
    private JComboBox ComboContribuyentes;
    private JComboBox ContratistasCombo;
    private JLabel Total;
    private JButton botonAdelante;
    private JButton botonAltaContratista;
    private JButton botonAtras;
    private JComboBox comboActPrincipal;
    private JComboBox comboRealizacionObra;
    private JTextField contactoTxt;
    private JTextField denomiContribContraTxt;
    private JTextField direccionRTxt;
    private JTextField direccionTxt;
    private JTextField fechaTxt;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton5;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane4;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField mailTxt;
    private JTextField nroContribuyenteContraTxt;
    private JTextField nroContribuyenteTxt;
    private JTextField nroEmpresaContraTxt;
    private JTextField nroEmpresaTxt;
    private JPanel panelConstru;
    private JTextField razonTxt;
    private JTextField remitenteTxt;
    private JScrollPane scroll;
    private JTable tabla;
    private JTextField telefonoRTxt;
    private JTextField telefonoTxt;

    private void initComponents() {
        jScrollPane4 = new JScrollPane();
        int unusedInt1 = 0x719 ^ 0x922;
        jPanel1 = new JPanel();
        String unusedStr1 = "";
        jPanel2 = new JPanel();
        nroEmpresaTxt = new JTextField();
        int unusedInt2 = 0x1fa4 ^ 0x14fd;
        jLabel2 = new JLabel();
        String unusedStr2 = "";
        nroContribuyenteTxt = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        razonTxt = new JTextField();
        jLabel5 = new JLabel();
        direccionTxt = new JTextField();
        jLabel8 = new JLabel();
        telefonoTxt = new JTextField();
        ComboAportacion = new JComboBox();
        jPanel7 = new JPanel();
        jLabel19 = new JLabel();
        remitenteTxt = new JTextField();
        jLabel17 = new JLabel();
        direccionRTxt = new JTextField();
        telefonoRTxt = new JTextField();
        jLabel20 = new JLabel();
        jLabel18 = new JLabel();
        contactoTxt = new JTextField();
        mailTxt = new JTextField();
        jLabel21 = new JLabel();
        jButton2 = new JButton();
        jPanel6 = new JPanel();
        fechaTxt = new JTextField();
        jLabel11 = new JLabel();
        ComboContribuyentes = new JComboBox();
        jLabel9 = new JLabel();
        jLabel22 = new JLabel();
        botonAtras = new JButton();
        botonAdelante = new JButton();
        Total = new JLabel();
        jLabel13 = new JLabel();
        scroll = new JScrollPane();
        tabla = new JTable();
        panelConstru = new JPanel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        comboRealizacionObra = new JComboBox();
        ComboCajaAportacion = new JComboBox();
        CAlabel = new JLabel();
        comboActPrincipal = new JComboBox();
        jTextField4 = new JTextField();
        ComboAportacionContra = new JComboBox();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        nroEmpresaContraTxt = new JTextField();
        nroContribuyenteContraTxt = new JTextField();
        jLabel10 = new JLabel();
        denomiContribContraTxt = new JTextField();
        jLabel12 = new JLabel();
        botonAltaContratista = new JButton();
        jPanel5 = new JPanel();
        jButton3 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton5 = new JButton();
        ContratistasCombo = new JComboBox();
        jScrollPane4.setBackground(new Color(255, 255, 255));
        jScrollPane4.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setForeground(new Color(255, 255, 255));
        jPanel1.setFocusable(false);
        jPanel1.setPreferredSize(new Dimension(180, 18));
        jPanel2.setBackground(new Color(219, 218, 218));
        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 51, 153)));
        nroEmpresaTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        nroEmpresaTxt.setText(jkr4ae2("",84));
        nroEmpresaTxt.setPreferredSize(new Dimension(180, 25));
        jLabel2.setBackground(new Color(204, 204, 204));
        jLabel2.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel2.setForeground(new Color(51, 51, 51));
        jLabel2.setHorizontalAlignment(4);
        jLabel2.setText(jkr4ae2("",84));
        jLabel2.setFocusable(false);
        jLabel2.setPreferredSize(new Dimension(180, 20));
        nroContribuyenteTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        nroContribuyenteTxt.setHorizontalAlignment(0x1e6 ^ 0x1e4);
        nroContribuyenteTxt.setText(jkr4ae2("",84));
        nroContribuyenteTxt.setPreferredSize(new Dimension(180, 20));
        jLabel3.setBackground(new Color(204, 204, 204));
        jLabel3.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel3.setForeground(new Color(51, 51, 51));
        jLabel3.setHorizontalAlignment(4);
        jLabel3.setText(jkr4ae2("",84));
        jLabel3.setFocusable(false);
        jLabel3.setPreferredSize(new Dimension(180, 20));
        jLabel4.setBackground(new Color(204, 204, 204));
        jLabel4.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel4.setForeground(new Color(51, 51, 51));
        jLabel4.setHorizontalAlignment(4);
        jLabel4.setText(jkr4ae2("",84));
        jLabel4.setFocusable(false);
        jLabel4.setPreferredSize(new Dimension(180, 20));
        razonTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        razonTxt.setText(jkr4ae2("",84));
        razonTxt.setPreferredSize(new Dimension(180, 25));
        jLabel5.setBackground(new Color(204, 204, 204));
        jLabel5.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel5.setForeground(new Color(51, 51, 51));
        jLabel5.setHorizontalAlignment(4);
        jLabel5.setText(jkr4ae2("",84));
        jLabel5.setFocusable(false);
        jLabel5.setPreferredSize(new Dimension(180, 20));
        direccionTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        direccionTxt.setHorizontalAlignment(2);
        direccionTxt.setText(jkr4ae2("",84));
        direccionTxt.setPreferredSize(new Dimension(180, 20));
        jLabel8.setBackground(new Color(204, 204, 204));
        jLabel8.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel8.setForeground(new Color(51, 51, 51));
        jLabel8.setHorizontalAlignment(4);
        jLabel8.setText(jkr4ae2("",84));
        jLabel8.setFocusable(false);
        jLabel8.setPreferredSize(new Dimension(180, 15));
        telefonoTxt.setFont(new Font(jkr4ae2("",84), 0, 10));
        telefonoTxt.setText(jkr4ae2("",84));
        telefonoTxt.setPreferredSize(new Dimension(180, 20));
        ComboAportacion.setFont(new Font(jkr4ae2("",84), 0, 11));
        ComboAportacion.setPreferredSize(new Dimension(180, 25));
        ComboAportacion.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0xdf ^ 0x21ce;
                char[] chars1 = chars;
                int unusedInt2 = 38175;
                for (int index = 0; index < chars1.length; index++) {
                    chars1[index] ^= key;
                }
                return new String(chars1);
            }
        });
        ComboAportacion.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionFocusGained(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 24081;
                for (int index = 0; index < chars.length; index++) {
                    int unusedInt2 = 0x51d ^ 0x1b35;
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        ComboAportacion.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionMouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                int unusedInt = 0x91a ^ 0xe2b;
                panel.ComboAportacionMousePressed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                int unusedInt = 0x1194 ^ 0x1d67;
                while (true) {
                    int unusedInt2 = 3726;
                    if (index >= chars.length) return new String(chars);
                    char ch = chars[index];
                    int unusedInt3 = 0xb38 ^ 0x2d8;
                    chars[index] = (char) (ch ^ key);
                    index++;
                    String unusedStr = "";
                }
            }
        });
        ComboAportacion.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.access$400(DatosRectificativaJPanel.this, evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int unusedInt = 59379;
                    String unusedStr = "";
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        ComboAportacion.addKeyListener(new KeyAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void keyReleased(KeyEvent evt) {
                DatosRectificativaJPanel.access$500(DatosRectificativaJPanel.this, evt);
                int unusedInt = 31824;
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    String unusedStr = "";
                    int length = chars.length;
                    String unusedStr2 = "";
                    if (index >= length) return new String(chars);
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jLabel19.setBackground(new Color(0, 51, 153));
        jLabel19.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel19.setForeground(new Color(51, 51, 51));
        jLabel19.setHorizontalAlignment(0x17f ^ 0x17b);
        jLabel19.setText(jkr4ae2("",84));
        jLabel19.setFocusable(false);
        jLabel19.setPreferredSize(new Dimension(180, 18));
        remitenteTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        remitenteTxt.setText(jkr4ae2("",84));
        remitenteTxt.setPreferredSize(new Dimension(200, 20));
        jLabel17.setBackground(new Color(0, 51, 153));
        jLabel17.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel17.setForeground(new Color(51, 51, 51));
        jLabel17.setHorizontalAlignment(746 - 742);
        jLabel17.setText(jkr4ae2("",84));
        jLabel17.setFocusable(false);
        jLabel17.setPreferredSize(new Dimension(180, 18));
        direccionRTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        direccionRTxt.setText(jkr4ae2("",84));
        direccionRTxt.setPreferredSize(new Dimension(200, 20));
        telefonoRTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        telefonoRTxt.setText(jkr4ae2("",84));
        telefonoRTxt.setPreferredSize(new Dimension(200, 20));
        jLabel20.setBackground(new Color(0, 51, 153));
        jLabel20.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel20.setForeground(new Color(51, 51, 51));
        jLabel20.setHorizontalAlignment(4);
        jLabel20.setText(jkr4ae2("",84));
        jLabel20.setFocusable(false);
        jLabel20.setPreferredSize(new Dimension(180, 18));
        jLabel18.setBackground(new Color(0, 51, 153));
        jLabel18.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel18.setForeground(new Color(51, 51, 51));
        jLabel18.setHorizontalAlignment(0x207 ^ 0x203);
        jLabel18.setText(jkr4ae2("",84));
        jLabel18.setFocusable(false);
        jLabel18.setPreferredSize(new Dimension(180, 15));
        contactoTxt.setFont(new Font(jkr4ae2("",84), 0, 10));
        contactoTxt.setText(jkr4ae2("",84));
        contactoTxt.setPreferredSize(new Dimension(200, 20));
        mailTxt.setFont(new Font(jkr4ae2("",84), 0, 10));
        mailTxt.setText(jkr4ae2("",84));
        mailTxt.setPreferredSize(new Dimension(200, 20));
        jLabel21.setBackground(new Color(0, 51, 153));
        jLabel21.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel21.setForeground(new Color(51, 51, 51));
        jLabel21.setHorizontalAlignment(4);
        jLabel21.setText(jkr4ae2("",84));
        jLabel21.setFocusable(false);
        jLabel21.setPreferredSize(new Dimension(180, 18));
        jButton2.setBackground(new Color(204, 204, 204));
        jButton2.setFont(new Font(jkr4ae2("",84), 0, 12));
        jButton2.setText(jkr4ae2("",84));
        jButton2.setBorder(new SoftBevelBorder(0));
        jButton2.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton2ActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel7Layout.createSequentialGroup()
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remitenteTxt, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                    )
                    .addGap(11, 11, 11)
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                    .addGap(74, 74, 74)
                                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                    .addGap(69, 69, 69)
                                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 32767)
                            )
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addGap(0, 28, 32767)
                                    .addComponent(direccionRTxt, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(telefonoRTxt, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(contactoTxt, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                                    .addGap(3, 752 - 749, 3)
                            )
                    )
                    .addGroup(
                        jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(
                                jPanel7Layout.createSequentialGroup()
                                    .addComponent(mailTxt, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                            )
                    )
                    .addContainerGap(-1, 32767)
            )
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel7Layout.createSequentialGroup().addContainerGap(-1, 32767).addGroup(
                    jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            )
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(remitenteTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(direccionRTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(telefonoRTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(contactoTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(26, 26, 26)
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel7Layout.createSequentialGroup()
                            .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(mailTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jButton2)
                            )
                    )
                )
            )
        );
        jPanel6.setBackground(new Color(204, 204, 204));
        jPanel6.setBorder(new LineBorder(new Color(204, 204, 204), 1, true));
        fechaTxt.setEditable(false);
        fechaTxt.setBackground(new Color(255, 255, 255));
        fechaTxt.setFont(new Font(jkr4ae2("",84), 0, 14));
        fechaTxt.setHorizontalAlignment(0);
        fechaTxt.setText(jkr4ae2("",84));
        fechaTxt.setBorder(null);
        fechaTxt.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                String unusedStr = "";
                DatosRectificativaJPanel.access$700(panel, evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                String unusedStr = "";
                char[] chars1 = chars;
                for (int index = 0; index < chars1.length; index++) {
                    char ch = chars1[index];
                    int unusedInt = 0x142f ^ 0x1f2;
                    chars1[index] = (char) (ch ^ key);
                }
                int unusedInt2 = 16380;
                return new String(chars1);
            }
        });
        jLabel11.setBackground(new Color(0, 0, 0));
        jLabel11.setFont(new Font(jkr4ae2("",84), 0, 11));
        jLabel11.setHorizontalAlignment(0);
        jLabel11.setText(jkr4ae2("",84));
        ComboContribuyentes.setFont(new Font(jkr4ae2("",84), 0, 11));
        ComboContribuyentes.setPreferredSize(new Dimension(250, 25));
        ComboContribuyentes.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void itemStateChanged(ItemEvent evt) {
                int unusedInt = 85645;
                DatosRectificativaJPanel.this.ComboContribuyentesItemStateChanged(evt);
                String unusedStr = "";
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int length = chars.length;
                    String unusedStr = "";
                    if (index >= length) return new String(chars);
                    char ch = (char) (chars[index] ^ key);
                    String unusedStr2 = "";
                    chars[index] = ch;
                    index++;
                }
            }
        });
        ComboContribuyentes.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.access$900(DatosRectificativaJPanel.this, evt);
                int unusedInt = 36994;
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboContribuyentesFocusLost(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                String unusedStr = "";
                int index = 0;
                while (true) {
                    int unusedInt = 1463;
                    if (index >= chars.length) return new String(chars);
                    int unusedInt2 = 0x89e ^ 0x211c;
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        ComboContribuyentes.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboContribuyentesMouseClicked(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int unusedInt = 0x5ea ^ 0xa9a;
                    int length = chars.length;
                    int unusedInt2 = 0x251 ^ 0x21de;
                    if (index >= length) return new String(chars);
                    chars[index] ^= key;
                    index++;
                    int unusedInt3 = 0x1fea ^ 0x1d6a;
                }
            }
        });
        jLabel9.setBackground(new Color(204, 204, 204));
        jLabel9.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel9.setForeground(new Color(51, 51, 51));
        jLabel9.setHorizontalAlignment(0);
        jLabel9.setText(jkr4ae2("",84));
        jLabel9.setFocusable(false);
        jLabel9.setPreferredSize(new Dimension(180, 15));
        jLabel22.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel22.setHorizontalAlignment(0);
        jLabel22.setText(jkr4ae2("",84));
        botonAtras.setBackground(new Color(255, 255, 255));
        botonAtras.setFont(new Font(jkr4ae2("",84), 1, 12));
        botonAtras.setText(jkr4ae2("",84));
        botonAtras.setToolTipText(jkr4ae2("",84));
        botonAtras.setBorder(BorderFactory.createBevelBorder(0));
        botonAtras.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                int unusedInt = 99513;
                panel.botonAtrasActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0x2090 ^ 0x1bdf;
                int index = 0;
                while (true) {
                    String unusedStr = "";
                    if (index >= chars.length) return new String(chars);
                    String unusedStr2 = "";
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        botonAdelante.setBackground(new Color(255, 255, 255));
        botonAdelante.setFont(new Font(jkr4ae2("",84), 1, 12));
        botonAdelante.setText(jkr4ae2("",84));
        botonAdelante.setToolTipText(jkr4ae2("",84));
        botonAdelante.setBorder(BorderFactory.createBevelBorder(0));
        botonAdelante.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.botonAdelanteActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 86144;
                for (int index = 0; index < chars.length; index++) {
                    String unusedStr = "";
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        Total.setBackground(new Color(255, 255, 255));
        Total.setFont(new Font(jkr4ae2("",84), 0, 13));
        Total.setHorizontalAlignment(0);
        Total.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 153)));
        Total.setOpaque(true);
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel6Layout.createSequentialGroup().addGroup(
                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel6Layout.createSequentialGroup().addGap(14, 14, 14).addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    ).addGroup(
                        jPanel6Layout.createSequentialGroup().addGroup(
                            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                jPanel6Layout.createSequentialGroup().addGap(68, 68, 68).addGroup(
                                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel11).addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE).addComponent(ComboContribuyentes, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                )
                            ).addGroup(
                                GroupLayout.Alignment.TRAILING,
                                jPanel6Layout.createSequentialGroup().addContainerGap().addComponent(botonAtras, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(fechaTxt, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                            )
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(botonAdelante, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    ).addGroup(
                        jPanel6Layout.createSequentialGroup().addContainerGap().addComponent(Total, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    )
                ).addContainerGap(-1, 32767)
            )
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel6Layout.createSequentialGroup().addComponent(jLabel11).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                    jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fechaTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(botonAtras).addComponent(botonAdelante)
                ).addGap(496 - 492, 775 - 771, 4).addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(ComboContribuyentes, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(jLabel22).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(Total, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
            )
        );
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel13.setForeground(new Color(51, 51, 51));
        jLabel13.setHorizontalAlignment(0xff ^ 0xfb);
        jLabel13.setText(jkr4ae2("",84));
        jLabel13.setFocusable(false);
        jLabel13.setPreferredSize(new Dimension(180, 15));
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ComboAportacion, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroEmpresaTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroContribuyenteTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addGroup(
                                jPanel2Layout.createSequentialGroup().addComponent(razonTxt, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
                            ).addGroup(
                                GroupLayout.Alignment.LEADING,
                                jPanel2Layout.createSequentialGroup().addGap(0x2d4 ^ 0x2d7, 777 - 774, 3).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                            )
                        ).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE).addComponent(direccionTxt, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                ).addGap(18, 18, 18).addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(telefonoTxt, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE).addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(40, 40, 40)
            ).addGroup(
                jPanel2Layout.createSequentialGroup().addComponent(jPanel7, -1, -1, 32767).addContainerGap()
            )
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel2Layout.createSequentialGroup().addGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel2Layout.createSequentialGroup().addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nroContribuyenteTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(nroEmpresaTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacion, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addGap(15, 15, 15).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel13, -1, -1, 32767).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5, -1, -1, 32767)
                        ).addGap(747 - 744, 491 - 488, 3).addGroup(
                            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(telefonoTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(direccionTxt, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addComponent(razonTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        ).addGap(25, 25, 25)
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel2Layout.createSequentialGroup().addComponent(jPanel6, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    )
                ).addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
            )
        );
        tabla.setModel(new DefaultTableModel(new Object[][]{new Object[0], new Object[0], new Object[0], new Object[0]}, new String[0]));
        tabla.setCellSelectionEnabled(true);
        tabla.addPropertyChangeListener(new PropertyChangeListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void propertyChange(PropertyChangeEvent evt) {
                DatosRectificativaJPanel.this.tablaPropertyChange(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0x1dc3 ^ 0x5eb;
                int index = 0;
                while (true) {
                    int unusedInt2 = 72480;
                    if (index >= chars.length) break;
                    chars[index] ^= key;
                    int unusedInt3 = 89420;
                    index++;
                }
                int unusedInt4 = 59443;
                return new String(chars);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void keyReleased(KeyEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                int unusedInt = 0x13b0 ^ 0x15ae;
                DatosRectificativaJPanel.access$1500(panel, evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0x923 ^ 0x1eba;
                char[] chars1 = chars;
                int unusedInt2 = 1298;
                for (int index = 0; index < chars1.length; index++) {
                    int unusedInt3 = 25982;
                    chars1[index] ^= key;
                }
                int unusedInt4 = 0xb9d ^ 0x21c4;
                String unusedStr = "";
                return new String(chars1);
            }
        });
        scroll.setViewportView(tabla);
        panelConstru.setBorder(BorderFactory.createLineBorder(new Color(153, 0, 153)));
        jTextField1.setFont(new Font(jkr4ae2("",84), 0, 10));
        jTextField1.setText(jkr4ae2("",84));
        jTextField2.setText(jkr4ae2("",84));
        jTextField3.setFont(new Font(jkr4ae2("",84), 0, 10));
        jTextField3.setText(jkr4ae2("",84));
        comboRealizacionObra.setFont(new Font(jkr4ae2("",84), 0, 10));
        comboRealizacionObra.setPreferredSize(new Dimension(250, 25));
        comboRealizacionObra.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0x90e ^ 0x8b5;
                char[] chars1 = chars;
                int index = 0;
                while (index < chars1.length) {
                    chars1[index] ^= key;
                    index++;
                    String unusedStr = "";
                }
                int unusedInt2 = 0x1b28 ^ 0x1c86;
                return new String(chars1);
            }
        });
        comboRealizacionObra.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void focusGained(FocusEvent evt) {
                int unusedInt = 37673;
                DatosRectificativaJPanel.access$1700(DatosRectificativaJPanel.this, evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraFocusLost(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int unusedInt = 21273;
                    char ch = (char) (chars[index] ^ key);
                    String unusedStr = "";
                    chars[index] = ch;
                }
                return new String(chars);
            }
        });
        comboRealizacionObra.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.comboRealizacionObraMouseClicked(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int length = chars.length;
                    String unusedStr = "";
                    if (index >= length) return new String(chars);
                    int unusedInt = 8237;
                    char ch = (char) (chars[index] ^ key);
                    String unusedStr2 = "";
                    chars[index] = ch;
                    index++;
                }
            }
        });
        ComboCajaAportacion.setFont(new Font(jkr4ae2("",84), 0, 10));
        ComboCajaAportacion.setPreferredSize(new Dimension(250, 25));
        ComboCajaAportacion.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void itemStateChanged(ItemEvent evt) {
                String unusedStr = "";
                DatosRectificativaJPanel.this.ComboCajaAportacionItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    char ch = chars[index];
                    String unusedStr = "";
                    chars[index] = (char) (ch ^ key);
                }
                return new String(chars);
            }
        });
        ComboCajaAportacion.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboCajaAportacionFocusGained(evt);
                int unusedInt = 26878;
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                int unusedInt = 0x2fb ^ 0x2182;
                panel.ComboCajaAportacionFocusLost(evt);
                int unusedInt2 = 24641;
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    chars[index] ^= key;
                    String unusedStr = "";
                }
                int unusedInt = 0x55a ^ 0x188f;
                return new String(chars);
            }
        });
        ComboCajaAportacion.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void mouseClicked(MouseEvent evt) {
                int unusedInt = 68048;
                DatosRectificativaJPanel.this.ComboCajaAportacionMouseClicked(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 44562;
                char[] chars1 = chars;
                for (int index = 0; index < chars1.length; index++) {
                    int unusedInt2 = chars1[index] ^ key;
                    int unusedInt3 = 0xa3b ^ 0x25c5;
                    int unusedInt4 = 0x11ac ^ 0xab9;
                    chars1[index] = (char) unusedInt2;
                    int unusedInt5 = 57673;
                }
                return new String(chars1);
            }
        });
        CAlabel.setBackground(new Color(204, 204, 204));
        CAlabel.setFont(new Font(jkr4ae2("",84), 0, 12));
        CAlabel.setForeground(new Color(0, 51, 153));
        CAlabel.setHorizontalAlignment(927 - 923);
        CAlabel.setText(jkr4ae2("",84));
        CAlabel.setFocusable(false);
        CAlabel.setPreferredSize(new Dimension(180, 18));
        comboActPrincipal.setFont(new Font(jkr4ae2("",84), 0, 10));
        comboActPrincipal.setPreferredSize(new Dimension(250, 25));
        comboActPrincipal.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void itemStateChanged(ItemEvent evt) {
                int unusedInt = 0x12a8 ^ 0x640;
                DatosRectificativaJPanel.this.comboActPrincipalItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (index < chars.length) {
                    char ch = (char) (chars[index] ^ key);
                    int unusedInt = 83059;
                    chars[index] = ch;
                    index++;
                    String unusedStr = "";
                }
                return new String(chars);
            }
        });
        comboActPrincipal.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalFocusLost(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    char ch = chars[index];
                    int unusedInt = 0x2355 ^ 0xa90;
                    chars[index] = (char) (ch ^ key);
                }
                return new String(chars);
            }
        });
        comboActPrincipal.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.comboActPrincipalMouseClicked(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0xb76 ^ 0x1f4;
                for (int index = 0; index < chars.length; index++) {
                    int unusedInt2 = 0x208b ^ 0x215b;
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        jTextField4.setFont(new Font(jkr4ae2("",84), 0, 10));
        jTextField4.setText(jkr4ae2("",84));
        ComboAportacionContra.setFont(new Font(jkr4ae2("",84), 0, 11));
        ComboAportacionContra.setPreferredSize(new Dimension(180, 25));
        ComboAportacionContra.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                String unusedStr = "";
                for (int index = 0; index < chars.length; index++) {
                    int unusedInt = 0x100d ^ 0x65a;
                    char ch = chars[index];
                    int unusedInt2 = 15637;
                    int unusedInt3 = 0x3d5 ^ 0x2403;
                    chars[index] = (char) (ch ^ key);
                }
                int unusedInt4 = 68634;
                return new String(chars);
            }
        });
        ComboAportacionContra.addFocusListener(new FocusAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void focusGained(FocusEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraFocusGained(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    chars[index] ^= key;
                }
                String unusedStr = "";
                return new String(chars);
            }
        });
        ComboAportacionContra.addMouseListener(new MouseAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void mouseClicked(MouseEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraMouseClicked(evt);
                String unusedStr = "";
            }

            public void mousePressed(MouseEvent evt) {
                int unusedInt = 39012;
                DatosRectificativaJPanel.this.ComboAportacionContraMousePressed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 99614;
                int index = 0;
                while (true) {
                    String unusedStr = "";
                    int length = chars.length;
                    String unusedStr2 = "";
                    if (index >= length) return new String(chars);
                    int unusedInt2 = 0x1102 ^ 0x1967;
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        ComboAportacionContra.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void actionPerformed(ActionEvent evt) {
                String unusedStr = "";
                DatosRectificativaJPanel.this.ComboAportacionContraActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                int unusedInt = 4920;
                char[] chars = text.toCharArray();
                int unusedInt2 = 53560;
                int index = 0;
                while (true) {
                    int unusedInt3 = 0x1906 ^ 0x22c9;
                    if (index >= chars.length) return new String(chars);
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        ComboAportacionContra.addKeyListener(new KeyAdapter() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void keyReleased(KeyEvent evt) {
                DatosRectificativaJPanel.this.ComboAportacionContraKeyReleased(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int unusedInt = 38550;
                    if (index >= chars.length) return new String(chars);
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        jLabel6.setBackground(new Color(204, 204, 204));
        jLabel6.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel6.setForeground(new Color(51, 51, 51));
        jLabel6.setHorizontalAlignment(4);
        jLabel6.setText(jkr4ae2("",84));
        jLabel6.setFocusable(false);
        jLabel6.setPreferredSize(new Dimension(180, 20));
        jLabel7.setBackground(new Color(204, 204, 204));
        jLabel7.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel7.setForeground(new Color(51, 51, 51));
        jLabel7.setHorizontalAlignment(796 - 792);
        jLabel7.setText(jkr4ae2("",84));
        jLabel7.setFocusable(false);
        jLabel7.setPreferredSize(new Dimension(180, 20));
        nroEmpresaContraTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        nroEmpresaContraTxt.setText(jkr4ae2("",84));
        nroEmpresaContraTxt.setPreferredSize(new Dimension(180, 25));
        nroContribuyenteContraTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        nroContribuyenteContraTxt.setHorizontalAlignment(2);
        nroContribuyenteContraTxt.setText(jkr4ae2("",84));
        nroContribuyenteContraTxt.setPreferredSize(new Dimension(180, 20));
        jLabel10.setBackground(new Color(204, 204, 204));
        jLabel10.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel10.setForeground(new Color(51, 51, 51));
        jLabel10.setHorizontalAlignment(0x2f9 ^ 0x2fb);
        jLabel10.setText(jkr4ae2("",84));
        jLabel10.setFocusable(false);
        jLabel10.setPreferredSize(new Dimension(180, 20));
        denomiContribContraTxt.setFont(new Font(jkr4ae2("",84), 0, 11));
        denomiContribContraTxt.setHorizontalAlignment(572 - 570);
        denomiContribContraTxt.setText(jkr4ae2("",84));
        denomiContribContraTxt.setPreferredSize(new Dimension(180, 20));
        jLabel12.setBackground(new Color(204, 204, 204));
        jLabel12.setFont(new Font(jkr4ae2("",84), 0, 10));
        jLabel12.setForeground(new Color(51, 51, 51));
        jLabel12.setHorizontalAlignment(976 - 972);
        jLabel12.setText(jkr4ae2("",84));
        jLabel12.setFocusable(false);
        jLabel12.setPreferredSize(new Dimension(180, 20));
        GroupLayout panelConstruLayout = new GroupLayout(panelConstru);
        panelConstru.setLayout(panelConstruLayout);
        panelConstruLayout.setHorizontalGroup(
            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                panelConstruLayout.createSequentialGroup().addContainerGap().addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboRealizacionObra, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                        ).addGap(30, 30, 30).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboActPrincipal, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacionContra, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroEmpresaContraTxt, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nroContribuyenteContraTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        ).addGap(18, 18, 18).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(denomiContribContraTxt, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGroup(
                                panelConstruLayout.createSequentialGroup().addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE).addGap(39, 39, 39).addGroup(
                                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(CAlabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE).addComponent(ComboCajaAportacion, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        )
                    )
                ).addContainerGap(23, 32767)
            )
        );
        panelConstruLayout.setVerticalGroup(
            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                panelConstruLayout.createSequentialGroup().addContainerGap().addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(comboRealizacionObra, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(comboActPrincipal, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        GroupLayout.Alignment.TRAILING,
                        panelConstruLayout.createSequentialGroup().addComponent(CAlabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(17, 17, 17)
                    )
                ).addGroup(
                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        panelConstruLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 0x332 ^ 0x337, -2).addGroup(
                            panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                        )
                    ).addGroup(
                        panelConstruLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                            panelConstruLayout.createSequentialGroup().addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                                panelConstruLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(nroContribuyenteContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGroup(
                                    panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nroEmpresaContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboAportacionContra, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        ).addGroup(
                            panelConstruLayout.createSequentialGroup().addGroup(
                                panelConstruLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addComponent(ComboCajaAportacion, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                            ).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(denomiContribContraTxt, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                ).addContainerGap(-1, 32767)
            )
        );
        botonAltaContratista.setBackground(new Color(204, 204, 204));
        botonAltaContratista.setFont(new Font(jkr4ae2("",84), 0, 12));
        botonAltaContratista.setText(jkr4ae2("",84));
        botonAltaContratista.setBorder(new SoftBevelBorder(0));
        botonAltaContratista.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void actionPerformed(ActionEvent evt) {
                int unusedInt = 0x2a4 ^ 0x1a23;
                DatosRectificativaJPanel panel = DatosRectificativaJPanel.this;
                int unusedInt2 = 85888;
                panel.botonAltaContratistaActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 0x1e8b ^ 0x2125;
                char[] chars1 = chars;
                String unusedStr = "";
                for (int index = 0; index < chars1.length; index++) {
                    int unusedInt2 = 64887;
                    chars1[index] ^= key;
                }
                String unusedStr2 = "";
                return new String(chars1);
            }
        });
        jButton3.setBackground(new Color(204, 204, 204));
        jButton3.setFont(new Font(jkr4ae2("",84), 0, 11));
        jButton3.setText(jkr4ae2("",84));
        jButton3.setCursor(new Cursor(0));
        jButton3.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.access$3500(DatosRectificativaJPanel.this, evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 30073;
                char[] chars1 = chars;
                String unusedStr = "";
                String unusedStr2 = "";
                for (int index = 0; index < chars1.length; index++) {
                    chars1[index] ^= key;
                }
                return new String(chars1);
            }
        });
        jButton7.setBackground(new Color(204, 204, 204));
        jButton7.setFont(new Font(jkr4ae2("",84), 0, 11));
        jButton7.setText(jkr4ae2("",84));
        jButton7.setCursor(new Cursor(0));
        jButton7.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void actionPerformed(ActionEvent evt) {
                int unusedInt = 0x574 ^ 0x1ad7;
                DatosRectificativaJPanel.this.jButton7ActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    chars[index] ^= key;
                }
                int unusedInt = 0x22d1 ^ 0x44b;
                return new String(chars);
            }
        });
        jButton8.setBackground(new Color(204, 204, 204));
        jButton8.setFont(new Font(jkr4ae2("",84), 0, 11));
        jButton8.setText(jkr4ae2("",84));
        jButton8.setCursor(new Cursor(0));
        jButton8.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton8ActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int unusedInt = 14404;
                    if (index >= chars.length) return new String(chars);
                    int unusedInt2 = 88477;
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        jButton9.setBackground(new Color(204, 204, 204));
        jButton9.setFont(new Font(jkr4ae2("",84), 0, 11));
        jButton9.setText(jkr4ae2("",84));
        jButton9.setCursor(new Cursor(0));
        jButton9.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton9ActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int unusedInt = 59562;
                for (int index = 0; index < chars.length; index++) {
                    String unusedStr = "";
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        jButton5.setBackground(new Color(204, 204, 204));
        jButton5.setFont(new Font(jkr4ae2("",84), 0, 11));
        jButton5.setText(jkr4ae2("",84));
        jButton5.setCursor(new Cursor(0));
        jButton5.addActionListener(new ActionListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;
            private static int unusedCount2 = 0;
            private static String unusedText2;
            private static int unusedCount3 = 0;
            private static String unusedText3;

            public void actionPerformed(ActionEvent evt) {
                DatosRectificativaJPanel.this.jButton5ActionPerformed(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    String unusedStr = "";
                    int unusedInt = 37455;
                    chars[index] ^= key;
                }
                return new String(chars);
            }
        });
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel5Layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton8, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jButton9, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
            )
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel5Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton3).addComponent(jButton7).addComponent(jButton8).addComponent(jButton9).addComponent(jButton5)
                ).addContainerGap(-1, 32767)
            )
        );
        ContratistasCombo.setFont(new Font(jkr4ae2("",84), 0, 12));
        ContratistasCombo.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        ContratistasCombo.setLightWeightPopupEnabled(false);
        ContratistasCombo.setPreferredSize(new Dimension(325, 25));
        ContratistasCombo.addItemListener(new ItemListener() {
            private static int unusedCount1 = 0;
            private static String unusedText1;

            public void itemStateChanged(ItemEvent evt) {
                DatosRectificativaJPanel.this.ContratistasComboItemStateChanged(evt);
            }

            private static String xorKey(String text, int key) {
                char[] chars = text.toCharArray();
                int index = 0;
                while (true) {
                    int unusedInt = 0x2561 ^ 0x8f2;
                    int length = chars.length;
                    int unusedInt2 = 3660;
                    if (index >= length) return new String(chars);
                    chars[index] ^= key;
                    index++;
                }
            }
        });
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jPanel1Layout.createSequentialGroup().addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
                                    GroupLayout.Alignment.LEADING,
                                    jPanel1Layout.createSequentialGroup().addComponent(ContratistasCombo, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(botonAltaContratista, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                ).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            ).addComponent(panelConstru, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addGap(0, 7, 32767)
                    ).addGroup(
                        jPanel1Layout.createSequentialGroup().addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scroll, GroupLayout.PREFERRED_SIZE, 801, GroupLayout.PREFERRED_SIZE).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        ).addContainerGap(-1, 32767)
                    )
                )
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanel1Layout.createSequentialGroup().addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(panelConstru, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                    jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ContratistasCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(botonAltaContratista)
                ).addGap(18, 18, 18).addComponent(scroll, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 32767)
            )
        );
        jScrollPane4.setViewportView(jPanel1);
        GroupLayout thisLayout = new GroupLayout(this);
        setLayout(thisLayout);
        thisLayout.setHorizontalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                thisLayout.createSequentialGroup().addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 834, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 32767)
            )
        );
        thisLayout.setVerticalGroup(
            thisLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 612, GroupLayout.PREFERRED_SIZE)
        );
    }

}
