/*
 * Builds the Swing window for system configuration: a labelled grid where Ne fields in column 4
 * and Fe fields in column 7 sit side by side over two tab controls, with a date/time strip and an
 * Apply/OK/Cancel row beneath. The constructor only installs the outer two-row FormLayout;
 * initLayout configures and places every component, so it must run before the frame is shown. It
 * must also run before anything reads txt_NeSLCapacity or txt_FeSLCapacity, because it creates
 * those two. Fields are public or protected so other code can fill and read them, and getFormName
 * returns the same FORM_NAME that initLayout sets as the component name.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.PasswordTextBox;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.freixas.jcalendar.JCalendar;
import org.freixas.jcalendar.JCalendarCombo;

public class Layout_SystemCfg extends Layout {

    /**
     * SNTP buttons for the left (column 4) and right (column 7) sides. initLayout gives each a
     * fixed starting caption and a background value that the encryption button on the same side
     * reuses.
     */
    protected CommandButton cmd_RightSntp = new CommandButton();
    protected CommandButton cmd_LeftSntp = new CommandButton();
    public CommandButton cmdDateTime = new CommandButton();

    /**
     * Outer grid with one growing column and two rows: row 1 grows to hold frm_Screen at (1,1),
     * and row 2 takes its content height for the button panel at (1,2). No components are added
     * here, so an instance shows nothing until initLayout is called.
     */
    public Layout_SystemCfg() {
        setLayout(new FormLayout(new ColumnSpec[] {
                ColumnSpec.decode("default:grow(1.0)"),
            },
            new RowSpec[] {
                RowSpec.decode("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC,
            }));
    }

    /**
     * Holds the date/time strip, cmdDateTime between two hidden pickers. It is placed across
     * columns 1 to 7 of row 25 of frm_Screen.
     */
    private javax.swing.JPanel panel_1 = new javax.swing.JPanel();
    protected JPanel pnlButtons = new JPanel();
    /**
     * Used both for setName in initLayout and as the getFormName result, so changing it changes
     * both.
     */
    public static final String FORM_NAME = "SysConfig";
    public VbPanel tab_Right_Tab1 = new VbPanel();
    /**
     * Both pickers are added hidden. The two growing side columns of panel_1 keep cmdDateTime
     * centred whether or not the pickers are shown.
     */
    public JCalendarCombo DTPicker1 = new JCalendarCombo(1, false);
    public JCalendar DTPicker2 = new JCalendar(2, false);
    public VbPanel tab_Right_Tab2 = new VbPanel();
    public VbPanel tab_Right_Tab3 = new VbPanel();
    public PasswordTextBox txt_FeGuestPwd = new PasswordTextBox();
    public VbLabel lbl_sntp = new VbLabel();
    public VbLabel lbl_licenseKey = new VbLabel();
    public TextBox txt_FeRadioName = new TextBox();
    public TextBox txt_LeftRadioName = new TextBox();
    public TextBox txt_FeLocation = new TextBox();
    public VbLabel lbl_AdminPwd = new VbLabel();
    public TitledPanel frm_Screen = new TitledPanel();
    public TextBox txt_FeContact = new TextBox();
    public VbLabel Label3_12 = new VbLabel();
    public TextBox txt_FeLicenseKey = new TextBox();
    public CommandButton cmdCancel = new CommandButton();
    public PasswordTextBox txt_NeGuestPwd = new PasswordTextBox();
    public VbLabel radioNameLabel = new VbLabel();
    /**
     * initLayout leaves it disabled with an interval of 500 and adds it to pnlButtons alongside
     * the buttons.
     */
    public VbTimer tmrFlashRate = new VbTimer("Layout_SystemCfg" );
    public CommandButton cmdApply = new CommandButton();
    public TabControl tab_Left = new TabControl();
    public TextBox txt_NeRadioName = new TextBox();
    public TextBox txt_FeDateTime = new TextBox();
    public VbLabel radioContactLabel = new VbLabel();
    public TextBox txt_NeLocation = new TextBox();
    public PasswordTextBox txt_FeAdminPwd = new PasswordTextBox();
    public VbLabel radioLocationLabel = new VbLabel();
    public VbLabel lbl_BaudRate = new VbLabel();
    public TextBox txt_RightRadioName = new TextBox();
    public VbPanel tab_Left_Tab0 = new VbPanel();
    public TextBox txt_NeLicenseKey = new TextBox();
    public VbPanel tab_Left_Tab1 = new VbPanel();
    public TextBox txt_NeContact = new TextBox();
    public VbPanel tab_Left_Tab2 = new VbPanel();
    public VbLabel lbl_GuestPwd = new VbLabel();
    public VbPanel tab_Left_Tab3 = new VbPanel();
    public TextBox txt_NeDateTime = new TextBox();
    public CommandButton cmdOk = new CommandButton();
    public VbPanel tab_Right_Tab0 = new VbPanel();
    public TabControl tab_Right = new TabControl();
    public PasswordTextBox txt_NeAdminPwd = new PasswordTextBox();
    /**
     * These JLabels get their captions at construction, unlike the VbLabels, whose text is set in
     * initLayout.
     */
    protected final JLabel lbl_slCapacity = new JLabel("Sta. Lic. Capacity");
    /**
     * Not initialised here: initLayout creates both capacity boxes. They stay null until it
     * reaches that step, so reading them earlier, or after an exception stops it before then,
     * throws NullPointerException.
     */
    protected TextBox txt_NeSLCapacity;
    protected TextBox txt_FeSLCapacity;
    protected final CommandButton cmd_LeftEncrypt = new CommandButton();
    protected final CommandButton cmd_RightEncrypt = new CommandButton();
    protected final JLabel lbl_Encryption = new JLabel("Encryption");

    /**
     * Builds the form: frame settings, the near-end / far-end field columns,
     * the date/time panel and the button row.
     */
    public void initLayout() {
        // Every step sits in one try block. An exception part way through stops adding components
        // at that point and is reported through Err.set, and the frame is still packed afterwards
        // with whatever had been added.
        try {
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            this.setName(FORM_NAME);
            this.setTitle( "Configuration / System" );
            this.getInternalFrame().setMaximizable(false);
            this.getInternalFrame().setIconifiable(false);
            this.getInternalFrame().setResizable(false);
            this.getInternalFrame().setClosable(true);
            // Focus uses the inherited TAB_ORDER_FOCUS_TRAVERSAL_POLICY. Each control below gets a
            // setTabOrder number: Ne fields 12 and 14 to 19 plus 32, Fe fields 21 and 23 to 28
            // plus 34, buttons 0 to 2, and cmdDateTime 37.
            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation( this, 708, 111 );
            
            frm_Screen.setName("frm_Screen");
            // frm_Screen fills the growing first row of the outer grid, so extra height goes to
            // the fields and not to the button row.
            this.add(frm_Screen, new CellConstraints(1, 1));
            frm_Screen.setVisible( true );
            
            // Column 1 holds the right-aligned captions and grows; columns 4 and 7 hold the Ne and
            // Fe values, and the gap columns let the tab controls span 3 to 5 and 6 to 8. Rows
            // alternate value and gap: 2 side headers, 4 radio name, 6 location, 8 contact, 10
            // date/time, 12 SNTP, 14 license key, 16 admin, 18 guest, 20 capacity, 22 encryption.
            // After gaps 23 and 24, row 25 holds panel_1 and row 26 is a closing gap. Row 1 is a
            // fixed 18dlu above all fields.
            FormLayout fl_frm_Screen = new FormLayout(
                    new ColumnSpec[] {
                        ColumnSpec.decode("default:grow"),
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
                        FormFactory.RELATED_GAP_COLSPEC,
                    },
                    new RowSpec[] {
                        RowSpec.decode("18dlu"),
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.UNRELATED_GAP_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                    });
            // the near-end and far-end value columns share one width
            fl_frm_Screen.setColumnGroups(new int[][] {{4, 7}});
            frm_Screen.setLayout(fl_frm_Screen);
            
            // Fe column: each field gets the same background value, a setTabOrder number and a
            // cell in column 7. The string constraint reads column, row, column span, row span,
            // horizontal alignment and vertical alignment, so "7, 14, 1, 1, fill, center" fills
            // one cell's width and centres vertically.
            txt_FeLicenseKey.setName("txt_FeLicenseKey");
            txt_FeLicenseKey.setBackground(new Color(8454143));
            txt_FeLicenseKey.setForeground(Color.black);
            txt_FeLicenseKey.setTabOrder(34);
            txt_FeLicenseKey.setVisible( true );
            txt_FeLicenseKey.setText("");
            // Both license key boxes use a smaller 10-point font than the other fields.
            txt_FeLicenseKey.setFont(new Font("arial", Font.PLAIN, 10));
            frm_Screen.add(txt_FeLicenseKey, new CellConstraints("7, 14, 1, 1, fill, center"));
            
            txt_FeGuestPwd.setName("txt_FeGuestPwd");
            txt_FeGuestPwd.setBackground(new Color(8454143));
            // The password boxes echo '*' for each typed character; the echo char is the first
            // char of a one-character string.
            txt_FeGuestPwd.setEchoChar("*".charAt(0));
            txt_FeGuestPwd.setTabOrder(28);
            txt_FeGuestPwd.setVisible( true );
            txt_FeGuestPwd.setText("");
            frm_Screen.add(txt_FeGuestPwd, new CellConstraints("7, 18, 1, 1, fill, center"));
            
            txt_FeAdminPwd.setName("txt_FeAdminPwd");
            txt_FeAdminPwd.setBackground(new Color(8454143));
            txt_FeAdminPwd.setEchoChar("*".charAt(0));
            txt_FeAdminPwd.setTabOrder(27);
            txt_FeAdminPwd.setVisible( true );
            txt_FeAdminPwd.setText("");
            frm_Screen.add(txt_FeAdminPwd, new CellConstraints("7, 16, 1, 1, fill, center"));
            
            txt_FeDateTime.setName("txt_FeDateTime");
            txt_FeDateTime.setBackground(new Color(8454143));
            txt_FeDateTime.setTabOrder(26);
            txt_FeDateTime.setVisible( true );
            txt_FeDateTime.setText("");
            frm_Screen.add(txt_FeDateTime, new CellConstraints("7, 10, 1, 1, fill, center"));
            
            txt_FeContact.setName("txt_FeContact");
            txt_FeContact.setBackground(new Color(8454143));
            txt_FeContact.setTabOrder(25);
            txt_FeContact.setVisible( true );
            txt_FeContact.setText("");
            frm_Screen.add(txt_FeContact, new CellConstraints("7, 8, 1, 1, fill, center"));
            
            txt_FeLocation.setName("txt_FeLocation");
            txt_FeLocation.setBackground(new Color(8454143));
            txt_FeLocation.setTabOrder(24);
            txt_FeLocation.setVisible( true );
            txt_FeLocation.setText("");
            frm_Screen.add(txt_FeLocation, new CellConstraints("7, 6, 1, 1, fill, center"));
            
            txt_FeRadioName.setName("txt_FeRadioName");
            txt_FeRadioName.setBackground(new Color(8454143));
            txt_FeRadioName.setTabOrder(23);
            txt_FeRadioName.setVisible( true );
            txt_FeRadioName.setText("");
            frm_Screen.add(txt_FeRadioName, new CellConstraints("7, 4, 1, 1, fill, center"));
            
            txt_RightRadioName.setName("txt_RightRadioName");
            // Row 2 sits just under the 18dlu first row. With the field pinned to the cell bottom
            // and its border removed, it reads as a heading over the Fe column rather than as an
            // input box.
            frm_Screen.add(txt_RightRadioName, new CellConstraints("7, 2, fill, bottom"));
            txt_RightRadioName.setTabOrder(21);
            txt_RightRadioName.setText("Text1");
            txt_RightRadioName.setVisible( true );
            txt_RightRadioName.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(0, 0, 0, 0)));
            
            txt_NeLicenseKey.setName("txt_NeLicenseKey");
            // Ne column: same pattern as the Fe fields but with a different shared background
            // value and column 4, so the two sides differ by colour.
            txt_NeLicenseKey.setBackground(new Color(16777088));
            txt_NeLicenseKey.setForeground(Color.black);
            txt_NeLicenseKey.setTabOrder(32);
            txt_NeLicenseKey.setVisible( true );
            txt_NeLicenseKey.setFont(new Font("arial", Font.PLAIN, 10));
            // Unlike the other value fields, this cell fills vertically as well as horizontally.
            frm_Screen.add(txt_NeLicenseKey, new CellConstraints("4, 14, 1, 1, fill, fill"));
            
            txt_NeGuestPwd.setName("txt_NeGuestPwd");
            txt_NeGuestPwd.setBackground(new Color(16777088));
            txt_NeGuestPwd.setForeground(Color.black);
            txt_NeGuestPwd.setEchoChar("*".charAt(0));
            txt_NeGuestPwd.setTabOrder(19);
            txt_NeGuestPwd.setVisible( true );
            txt_NeGuestPwd.setText("");
            frm_Screen.add(txt_NeGuestPwd, new CellConstraints("4, 18, 1, 1, fill, center"));
            
            txt_NeAdminPwd.setName("txt_NeAdminPwd");
            txt_NeAdminPwd.setBackground(new Color(16777088));
            txt_NeAdminPwd.setForeground(Color.black);
            txt_NeAdminPwd.setEchoChar("*".charAt(0));
            txt_NeAdminPwd.setTabOrder(18);
            txt_NeAdminPwd.setVisible( true );
            txt_NeAdminPwd.setText("");
            frm_Screen.add(txt_NeAdminPwd, new CellConstraints("4, 16, 1, 1, fill, center"));
            
            txt_NeLocation.setName("txt_NeLocation");
            txt_NeLocation.setBackground(new Color(16777088));
            txt_NeLocation.setTabOrder(17);
            txt_NeLocation.setVisible( true );
            txt_NeLocation.setText("");
            frm_Screen.add(txt_NeLocation, new CellConstraints("4, 6, 1, 1, fill, center"));
            
            txt_NeContact.setName("txt_NeContact");
            txt_NeContact.setBackground(new Color(16777088));
            txt_NeContact.setTabOrder(16);
            txt_NeContact.setVisible( true );
            txt_NeContact.setText("");
            frm_Screen.add(txt_NeContact, new CellConstraints("4, 8, 1, 1, fill, center"));
            
            txt_NeRadioName.setName("txt_NeRadioName");
            txt_NeRadioName.setBackground(new Color(16777088));
            txt_NeRadioName.setTabOrder(15);
            txt_NeRadioName.setVisible( true );
            txt_NeRadioName.setText("");
            frm_Screen.add(txt_NeRadioName, new CellConstraints("4, 4, 1, 1, fill, center"));
            
            txt_NeDateTime.setName("txt_NeDateTime");
            txt_NeDateTime.setBackground(new Color(16777088));
            txt_NeDateTime.setForeground(Color.black);
            txt_NeDateTime.setTabOrder(14);
            txt_NeDateTime.setVisible( true );
            txt_NeDateTime.setText("");
            frm_Screen.add(txt_NeDateTime, new CellConstraints("4, 10, 1, 1, fill, center"));
            
            txt_LeftRadioName.setName("txt_LeftRadioName");
            frm_Screen.add(txt_LeftRadioName, new CellConstraints("4, 2, fill, bottom"));
            txt_LeftRadioName.setTabOrder(12);
            txt_LeftRadioName.setText("Text1");
            txt_LeftRadioName.setVisible( true );
            // The "bottom" in the cell constraint already pins both header fields to the row
            // bottom; this one also sets BOTTOM_ALIGNMENT.
            txt_LeftRadioName.setAlignmentY(BOTTOM_ALIGNMENT);
            txt_LeftRadioName.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(0, 0, 0, 0)));
            
            // Captions: each sits in column 1 on the row of the values it names. The text is
            // right-aligned in a filling cell, so it ends next to the value columns.
            lbl_licenseKey.setName("lbl_licenseKey");
            lbl_licenseKey.setHorizontalAlignment(SwingConstants.RIGHT);
            lbl_licenseKey.setText( "License Key" );
            lbl_licenseKey.setVisible( true );
            frm_Screen.add(lbl_licenseKey, new CellConstraints("1, 14, 1, 1, fill, center"));
            
            lbl_GuestPwd.setName("lbl_GuestPwd");
            lbl_GuestPwd.setHorizontalAlignment(SwingConstants.RIGHT);
            lbl_GuestPwd.setText( "Guest Password" );
            lbl_GuestPwd.setVisible( true );
            frm_Screen.add(lbl_GuestPwd, new CellConstraints("1, 18, 1, 1, fill, center"));
            
            lbl_AdminPwd.setName("lbl_AdminPwd");
            lbl_AdminPwd.setHorizontalAlignment(SwingConstants.RIGHT);
            lbl_AdminPwd.setText( "Admin Password" );
            lbl_AdminPwd.setVisible( true );
            frm_Screen.add(lbl_AdminPwd, new CellConstraints("1, 16, 1, 1, fill, center"));
            
            // The component name differs from the field name ('Label3_1' here, 'Label3_0' for the
            // location label), so any lookup by component name must use these strings.
            radioContactLabel.setName("Label3_1");
            radioContactLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            radioContactLabel.setText( "Radio Contact" );
            radioContactLabel.setVisible( true );
            frm_Screen.add(radioContactLabel, new CellConstraints("1, 8, 1, 1, fill, center"));
            
            radioLocationLabel.setName("Label3_0");
            radioLocationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            radioLocationLabel.setText( "Radio Location" );
            radioLocationLabel.setVisible( true );
            frm_Screen.add(radioLocationLabel, new CellConstraints("1, 6, 1, 1, fill, center"));
            
            radioNameLabel.setName("radioNameLabel");
            radioNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            radioNameLabel.setText( "Radio Name" );
            radioNameLabel.setVisible( true );
            frm_Screen.add(radioNameLabel, new CellConstraints("1, 4, 1, 1, fill, center"));
            
            Label3_12.setName("Label3_12");
            Label3_12.setHorizontalAlignment(SwingConstants.RIGHT);
            Label3_12.setText( "Date / Time" );
            Label3_12.setVisible( true );
            // Placed right and bottom rather than fill and center, so this caption lines up with
            // the bottom of row 10 instead of its middle.
            frm_Screen.add(Label3_12, new CellConstraints("1, 10, 1, 1, right, bottom"));
            
            lbl_sntp.setName("lbl_sntp");
            lbl_sntp.setHorizontalAlignment(SwingConstants.RIGHT);
            lbl_sntp.setText( "SNTP Configuration" );
            lbl_sntp.setVisible( true );
            // The two-int CellConstraints gives column 1, row 12 with the layout's default
            // alignment. The SNTP buttons at columns 4 and 7 use the same form.
            frm_Screen.add(lbl_sntp, new CellConstraints(1, 12));
            
            // The component names spell 'SNTP' in capitals ('cmd_LeftSNTP', 'cmd_RightSNTP'), so
            // name lookups must match that spelling, not the field names.
            cmd_LeftSntp.setName("cmd_LeftSNTP");
            cmd_LeftSntp.setText( "203.0.113.200" );
            frm_Screen.add(cmd_LeftSntp, new CellConstraints(4, 12));
            // The same background value is set again on cmd_LeftEncrypt, so the left-side buttons
            // match; the right side pairs cmd_RightSntp with cmd_RightEncrypt the same way.
            cmd_LeftSntp.setBackground(new java.awt.Color(16777152));
            
            cmd_RightSntp.setName("cmd_RightSNTP");
            cmd_RightSntp.setText( "203.0.113.201" );
            frm_Screen.add(cmd_RightSntp, new CellConstraints(7, 12));
            cmd_RightSntp.setBackground(new java.awt.Color(12648447));
            
            // Row 20 station license capacity: the label and both boxes share one tooltip saying a
            // value of 0 means no limit.
            lbl_slCapacity.setFont(new Font("Dialog", Font.PLAIN, 11));
            lbl_slCapacity.setToolTipText("Set to 0 for no Station License Limit.");
            frm_Screen.add(lbl_slCapacity,"1, 20, right, default");
            
            // Created here rather than at declaration. Each box gets its side's column background
            // and is placed with a shorter string constraint: column, row, horizontal alignment,
            // vertical alignment.
            this.txt_NeSLCapacity = new TextBox();
            this.txt_NeSLCapacity.setBackground(new java.awt.Color(16777088));
            this.txt_NeSLCapacity.setToolTipText("Set to 0 for no Station License Limit.");
            frm_Screen.add(txt_NeSLCapacity,"4, 20, fill, default");
            
            this.txt_FeSLCapacity = new TextBox();
            this.txt_FeSLCapacity.setBackground(new java.awt.Color(8454143));
            this.txt_FeSLCapacity.setToolTipText("Set to 0 for no Station License Limit.");
            frm_Screen.add(txt_FeSLCapacity,"7, 20, fill, default");
            
            // Row 22 caption; both encryption buttons below start with the caption 'Disabled'.
            frm_Screen.add(lbl_Encryption,"1, 22, right, default");
            
            this.cmd_LeftEncrypt.setName("cmd_LeftEncrypt");
            this.cmd_LeftEncrypt.setText("Disabled");
            this.cmd_LeftEncrypt.setBackground(new java.awt.Color(16777152));
            frm_Screen.add(cmd_LeftEncrypt,"4, 22");
            
            this.cmd_RightEncrypt.setName("cmd_RightEncrypt");
            this.cmd_RightEncrypt.setText("Disabled");
            this.cmd_RightEncrypt.setBackground(new java.awt.Color(12648447));
            frm_Screen.add(cmd_RightEncrypt,"7, 22");
            
            // The tab panels use a null layout and have no children, so each tab control serves as
            // a framed background, with its headers in the fixed row 1.
            tab_Right_Tab0.setName("tab_Right_Tab0");
            tab_Right.addTab( "Tab 0", tab_Right_Tab0);
            tab_Right_Tab0.setLayout(null);
            tab_Right_Tab0.setVisible( true );
            
            tab_Right_Tab1.setName("tab_Right_Tab1");
            tab_Right.addTab( "Tab 1", tab_Right_Tab1);
            tab_Right_Tab1.setLayout(null);
            tab_Right_Tab1.setVisible( true );
            
            tab_Right_Tab2.setName("tab_Right_Tab2");
            tab_Right.addTab( "Tab 2", tab_Right_Tab2);
            tab_Right_Tab2.setLayout(null);
            tab_Right_Tab2.setVisible( true );
            
            tab_Right_Tab3.setName("tab_Right_Tab3");
            tab_Right.addTab( "Tab 3", tab_Right_Tab3);
            tab_Right_Tab3.setLayout(null);
            tab_Right_Tab3.setVisible( true );
            
            tab_Left_Tab0.setName("tab_Left_Tab0");
            tab_Left.addTab( "Tab 0", tab_Left_Tab0);
            tab_Left_Tab0.setLayout(null);
            
            tab_Left_Tab1.setName("tab_Left_Tab1");
            tab_Left.addTab( "Tab 1", tab_Left_Tab1);
            tab_Left_Tab1.setLayout(null);
            
            tab_Left_Tab2.setName("tab_Left_Tab2");
            tab_Left.addTab( "Tab 2", tab_Left_Tab2);
            tab_Left_Tab2.setLayout(null);
            
            tab_Left_Tab3.setName("tab_Left_Tab3");
            tab_Left.addTab( "Tab 3", tab_Left_Tab3);
            tab_Left_Tab3.setLayout(null);
            
            tab_Left.setName("tab_Left");
            // tab_Left spans columns 3 to 5 and rows 1 to 23, covering the Ne column and its gaps.
            // It is added after every field because Swing paints later-added children beneath
            // earlier ones, so the fields show on top; adding the tabs first would hide the
            // fields.
            frm_Screen.add(tab_Left,"3, 1, 3, 23, fill, fill");
            // One image, loaded from the folder EM_Support reports plus the file name, is shared
            // as the icon of tab 0 on both controls. setIconAt(0, ...) runs after the addTab calls
            // so that tab 0 exists.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
            tab_Left.setIconAt( 0,  img );
            tab_Left.setVisible( true );
            
            tab_Right.setName("tab_Right");
            // Mirrors tab_Left over columns 6 to 8, the Fe side, with the same rows and painting
            // order.
            frm_Screen.add(tab_Right,"6, 1, 3, 23, fill, fill");
            tab_Right.setIconAt( 0,  img );
            tab_Right.setVisible( true );
            // Five columns: a growing one for DTPicker1, a gap, cmdDateTime at its preferred
            // width, a gap, and a growing one for DTPicker2. The single row is 25 pixels high.
            panel_1.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        ColumnSpec.decode("default:grow(1.0)"),
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        ColumnSpec.decode("default:grow(1.0)"),
                    },
                    new RowSpec[] {
                        RowSpec.decode("25px"),
                    }));
            
            cmdDateTime.setTabOrder( 37 );
            // The component name is 'Command1', not the field name.
            cmdDateTime.setName("Command1");
            // Margin of 2 top and bottom and 17 left and right, the same as the three buttons in
            // pnlButtons.
            cmdDateTime.setMargin( new java.awt.Insets( 2, 17, 2, 17 ) );
            cmdDateTime.setText( "Set Date/Time" );
            panel_1.add(cmdDateTime, new CellConstraints("3, 1, 1, 1, fill, fill"));
            
            DTPicker1.setName("DTPicker1");
            panel_1.add(DTPicker1, new CellConstraints("1, 1, 1, 1, fill, fill"));
            DTPicker1.setVisible(false);
            // Dates show the month without padding, a two-digit day and a four-digit year.
            DTPicker1.setDateFormat(new SimpleDateFormat("M/dd/yyyy"));
            
            DTPicker2.setName("DTPicker2");
            panel_1.add(DTPicker2, new CellConstraints("5, 1, 1, 1, fill, fill"));
            DTPicker2.setVisible(false);
            
            // Spans columns 1 to 7 of row 25, below the tab controls, which end at row 23.
            frm_Screen.add(panel_1, "1, 25, 7, 1");
            
            // Bottom strip: a GridLayout panel with a 10-pixel horizontal gap and a 5-pixel empty
            // border. GridLayout gives every child the same cell size, so the buttons come out
            // equal in width.
            pnlButtons.setBorder(new EmptyBorder(5,5,5,5));
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setColumns(3);
            pnlButtons.setLayout(gridLayout);
            
            cmdApply.setName("cmdApply");
            cmdApply.setText( "&Apply" );
            cmdApply.setTabOrder( 0 );
            cmdApply.setVisible( true );
            
            // Added to pnlButtons before the buttons, so it takes the first grid cell.
            tmrFlashRate.setName("tmrFlashRate");
            tmrFlashRate.setEnabled(false);
            tmrFlashRate.setInterval(500);
            tmrFlashRate.setVisible( true );
            
            pnlButtons.add(tmrFlashRate);
            pnlButtons.add(cmdApply);
            cmdApply.setMargin(new java.awt.Insets(2,17,2,17));
            
            cmdOk.setName("cmdOk");
            cmdOk.setText( "&OK" );
            // setTabOrder numbers: Apply 0, Cancel 1, OK 2. Cancel is numbered before OK even
            // though OK is added first and sits to its left.
            cmdOk.setTabOrder( 2 );
            cmdOk.setVisible( true );
            
            pnlButtons.add(cmdOk);
            cmdOk.setMargin(new java.awt.Insets(2,17,2,17));
            
            cmdCancel.setName("cmdCancel");
            cmdCancel.setText( "&Cancel" );
            cmdCancel.setTabOrder( 1 );
            cmdCancel.setVisible( true );
            
            pnlButtons.add(cmdCancel);
            cmdCancel.setMargin(new java.awt.Insets(2,17,2,17));
            
            // Right-aligned in the outer grid's second row, so the button strip keeps its
            // preferred width at the right edge rather than stretching.
            this.add(pnlButtons, new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
            
        } catch( Exception e ) {
            // Reported under the tag 'frm_SystemCfg' and not rethrown, so callers of initLayout
            // cannot tell that building stopped early.
            Err.set( e, "frm_SystemCfg" );
            
        }

        // Runs after the try block whether or not it failed, sizing the non-resizable frame to the
        // preferred sizes of what was added.
        getInternalFrame().pack();
    }

    @Override
    public String getFormName() {
        // Same constant that initLayout passes to setName.
        return FORM_NAME;
    }
}
