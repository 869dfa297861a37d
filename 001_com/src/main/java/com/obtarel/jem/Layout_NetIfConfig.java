/*
 * Builds the layout of an internal child window for editing network interface settings: address
 * fields, routing options, custom advertisement, a protection port and modem/PPP login fields. The
 * constructor gives the form a three-row outer grid. initLayout must run afterwards. It fills row
 * 1 with a bordered frame of captions and inputs laid over a four-tab control, fills row 3 with a
 * strip holding a timer and the OK, Cancel and Apply buttons, then packs the internal frame. Only
 * layout and starting state are set here: no listeners are attached, no combo gets items and every
 * input except the radio name starts empty.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A window that only builds widgets. Every input is a public field, so any code holding the form
 * can read and fill it directly.
 */
public class Layout_NetIfConfig extends MDIChildForm {

    /**
     * Equals the literal passed to setName in initLayout, but the two are separate strings, so
     * changing one does not change the other.
     */
    public static final String FORM_NAME = "IFConfig";

    /**
     * Each input shares a row of Frame2 with its caption: the caption sits in column 2 and the
     * input in column 5.
     */
    public TextBox txt_RadioName = new TextBox();
    public TextBox txt_IPMask = new TextBox();
    public TextBox txt_DefaultGateway = new TextBox();
    public TextBox txt_IPAddr = new TextBox();
    public VbLabel lbl_IPAddr = new VbLabel();
    public VbLabel lbl_IPMask = new VbLabel();
    public VbLabel lbl_DefaultGateway = new VbLabel();
    public TextBox txt_PPPInit = new TextBox();
    public TextBox txt_PPPUsername = new TextBox();
    public TextBox txt_CustomAdMask = new TextBox();
    public TextBox txt_PPPSecret = new TextBox();
    public ComboBox cmb_RouteProto = new ComboBox();
    public ComboBox cmb_RIP_Tx = new ComboBox();
    public ComboBox cmb_RIP_Rx = new ComboBox();
    public TextBox txt_CustomAdAddr = new TextBox();
    /**
     * A button used as an on/off control rather than a checkbox. initLayout leaves it deselected
     * with the text ADVERT OFF, and nothing here changes that text when the state changes.
     */
    public CommandButton chk_CustomAdEnable = new CommandButton();
    public ComboBox cmb_PPPAuth = new ComboBox();
    public ComboBox cmb_PPPBaud = new ComboBox();
    public TextBox txt_MNIProtPort = new TextBox();
    public VbLabel lbl_CustomAdAddr = new VbLabel();
    public VbLabel lbl_CustomAdEnable = new VbLabel();
    public VbLabel lbl_PPPSecret = new VbLabel();
    public VbLabel lbl_MNIProtPort = new VbLabel();
    public VbLabel lbl_PPPUsername = new VbLabel();
    public VbLabel lbl_CustomAdMask = new VbLabel();
    public VbLabel lbl_RouteProto = new VbLabel();
    public VbLabel lbl_RIP_Tx = new VbLabel();
    public VbLabel lbl_RIP_Rx = new VbLabel();
    public VbLabel lbl_PPPInit = new VbLabel();
    public VbLabel lbl_PPPBaud = new VbLabel();
    public VbLabel lbl_PPPAuth = new VbLabel();
    /**
     * Two light gray strips in the 4px row 25, one under the caption column and one under the
     * input column. They divide the routing rows above from the modem rows below.
     */
    public VbLabel sep_label = new VbLabel();
    public VbLabel sep_field = new VbLabel();
    /**
     * Four tab pages that stay empty. The inputs are placed on Frame2 over the tab control, not on
     * these pages.
     */
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    /**
     * Its tab strip fills the 18dlu row 2 of Frame2, and its body lies behind the inputs in column
     * 5.
     */
    public TabControl SSTab1 = new TabControl();
    /**
     * initLayout adds this timer to the button strip as the first of its four grid cells.
     */
    public VbTimer tmrFlashRate = new VbTimer("Layout_NetIfConfig");

    public CommandButton cmdCancel = new CommandButton();
    public CommandButton cmdApply = new CommandButton();
    public CommandButton cmdOk = new CommandButton();
    /**
     * Holds the timer and the three buttons. It is private, unlike the other components, so only
     * this class adds to it.
     */
    private JPanel btnPanel = new JPanel();
    /**
     * Bordered frame in row 1 of the form. It holds every caption, every input and the tab control
     * on a grid of 6 columns by 36 rows.
     */
    public TitledPanel Frame2 = new TitledPanel();


    /**
     * Sets only the outer grid. Nothing is created or added here, so the form stays empty until
     * initLayout runs.
     */
    public Layout_NetIfConfig() {

    
super();
// One column at least 100dlu wide that takes all extra width. The rows are Frame2 (row 1), a
// related gap (row 2) and the button strip (row 3). The cell strings in initLayout refer to these
// row indices, so changing this row list means updating them.
setLayout(new FormLayout(
new ColumnSpec[] {
new ColumnSpec("max(100dlu;default):grow(1.0)")},
new RowSpec[] {
FormFactory.DEFAULT_ROWSPEC,
FormFactory.RELATED_GAP_ROWSPEC,
FormFactory.DEFAULT_ROWSPEC}));

}


    /**
     * Each component gets a name, a tab order and a cell string. Its grid position comes only from
     * that string, so the add order here does not set the row order. Within Frame2, though,
     * components added earlier are painted above those added later.
     */
    public void initLayout() {

        // Any exception skips the rest of the setup, so components after the failing step are
        // never added. pack below still runs.
        try {
            this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            this.setName("IFConfig");
            this.setTitle("Configuration / Network Interface");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(6480.0);
            setScaleWidth(4575.0);
            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 87, 124);
            // btnPanel
            this.btnPanel.setName("btnPanel");
            // Row 3 of the outer grid. fill, fill stretches the strip to the full column width.
            this.add(this.btnPanel, new CellConstraints("1, 3, 1, 1, fill, fill"));
            this.tmrFlashRate.setName("tmrFlashRate");
            // Added first, so the timer takes the leftmost grid cell, ahead of Apply, OK and
            // Cancel.
            this.btnPanel.add(this.tmrFlashRate);
            this.tmrFlashRate.setInterval(500);
            this.tmrFlashRate.setVisible(true);
            this.cmdApply.setName("cmdApply");
            this.btnPanel.add(this.cmdApply);
            this.cmdApply.setText("&Apply");
            this.cmdApply.setTabOrder(2);
            this.cmdApply.setVisible(true);
            // Insets of 2 on top and bottom and 17 on left and right widen the button around its
            // text. All three buttons use the same value.
            cmdApply.setMargin(new Insets(2, 17, 2, 17));
            this.cmdOk.setName("cmdOk");
            this.btnPanel.add(this.cmdOk);
            // This layout is set after Apply and OK were already added. GridLayout places
            // components only when layout runs, so the order of this call against the adds has no
            // effect.
            var gridLayout = new GridLayout();
            // A new GridLayout has one row. With a nonzero row count GridLayout ignores this
            // column count and gives each component its own column: four equal cells (timer,
            // Apply, OK, Cancel) with 10 px between them.
            gridLayout.setColumns(4);
            gridLayout.setHgap(10);
            this.btnPanel.setLayout(gridLayout);
            this.cmdOk.setText("&OK");
            // Tab order values here differ from the add order: OK is 0, Cancel 1 and Apply 2,
            // while the strip shows Apply, OK, Cancel from left to right.
            this.cmdOk.setTabOrder(0);
            this.cmdOk.setVisible(true);
            cmdOk.setMargin(new Insets(2, 17, 2, 17));
            this.cmdCancel.setName("cmdCancel");
            this.btnPanel.add(this.cmdCancel);
            // The outer grid's gap row already lies above the strip, so this border adds 5 px only
            // on the left, bottom and right.
            this.btnPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
            this.cmdCancel.setText("&Cancel");
            this.cmdCancel.setTabOrder(1);
            this.cmdCancel.setVisible(true);
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));
            // Frame2
            this.Frame2.setName("Frame2");
            // Row 1 of the outer grid, filled both ways, so Frame2 takes the full width of the
            // single growing column.
            this.add(this.Frame2, new CellConstraints("1, 1, 1, 1, fill, fill"));
            this.Frame2.setVisible(true);
            // Columns: 1 is a gap, 2 holds captions and grows, 3 and 4 are gaps, 5 holds inputs
            // (at least 120dlu, grows), 6 is a gap. Rows: 1 is a gap and 2 is an 18dlu row for the
            // tab strip. Inputs sit on odd rows 3 to 35 with narrow gaps between them, except row
            // 25, which is a fixed 4px separator row. Row 36 is a closing gap. Example: the tenth
            // odd row, 3 + 2 × 9 = 21, holds the custom advertisement mask.
            this.Frame2.setLayout(new FormLayout(
                    new ColumnSpec[]{
                            FormFactory.RELATED_GAP_COLSPEC,
                            ColumnSpec.decode("default:grow"),
                            FormFactory.RELATED_GAP_COLSPEC,
                            FormFactory.RELATED_GAP_COLSPEC,
                            ColumnSpec.decode("max(120dlu;default):grow"),
                            FormFactory.RELATED_GAP_COLSPEC
                    },
                    new RowSpec[]{
                            FormFactory.RELATED_GAP_ROWSPEC,
                            RowSpec.decode("18dlu"),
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
                            FormFactory.NARROW_LINE_GAP_ROWSPEC,
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.NARROW_LINE_GAP_ROWSPEC,
                            RowSpec.decode("4px"),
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
                            FormFactory.RELATED_GAP_ROWSPEC
                    }));
            // removeAllItems leaves the combo with no entries. None of the four combos gets items
            // anywhere in this class.
            this.cmb_RouteProto.setName("cmb_RouteProto");
            this.cmb_RouteProto.removeAllItems();
            this.cmb_RouteProto.setBackground(new Color(16777088));
            this.cmb_RouteProto.setStyle(2);
            this.cmb_RouteProto.setTabOrder(36);
            this.cmb_RouteProto.setVisible(true);
            // Routing rows start at 11, below the radio name (row 3) and the three address rows 5,
            // 7 and 9.
            this.Frame2.add(this.cmb_RouteProto, "5, 11, fill, fill");
            this.cmb_RIP_Tx.setName("cmb_RIP_Tx");
            this.cmb_RIP_Tx.removeAllItems();
            this.cmb_RIP_Tx.setBackground(new Color(16777088));
            this.cmb_RIP_Tx.setStyle(2);
            this.cmb_RIP_Tx.setTabOrder(36);
            this.cmb_RIP_Tx.setVisible(true);
            this.Frame2.add(this.cmb_RIP_Tx, "5, 13, fill, fill");
            this.cmb_RIP_Rx.setName("cmb_RIP_Rx");
            this.cmb_RIP_Rx.removeAllItems();
            this.cmb_RIP_Rx.setBackground(new Color(16777088));
            this.cmb_RIP_Rx.setStyle(2);
            this.cmb_RIP_Rx.setTabOrder(36);
            this.cmb_RIP_Rx.setVisible(true);
            this.Frame2.add(this.cmb_RIP_Rx, "5, 15, fill, fill");
            this.chk_CustomAdEnable.setName("chk_CustomAdEnable");
            // Starting deselected with the text ADVERT OFF makes the button face match its state
            // when the form opens.
            this.chk_CustomAdEnable.setSelected(false);
            this.chk_CustomAdEnable.setBackground(new Color(16777088));
            this.chk_CustomAdEnable.setText("ADVERT OFF");
            this.chk_CustomAdEnable.setTabOrder(30);
            this.chk_CustomAdEnable.setVisible(true);
            this.Frame2.add(this.chk_CustomAdEnable, "5, 17, fill, fill");
            this.txt_CustomAdMask.setName("txt_CustomAdMask");
            this.txt_CustomAdMask.setHorizontalAlignment(4);
            this.txt_CustomAdMask.setBackground(new Color(16777088));
            this.txt_CustomAdMask.setTabOrder(29);
            this.txt_CustomAdMask.setVisible(true);
            this.txt_CustomAdMask.setText("");
            // Added before the address field, yet placed in row 21, below that field's row 19,
            // because position comes from the cell string.
            this.Frame2.add(this.txt_CustomAdMask, "5, 21, fill, fill");
            this.txt_CustomAdAddr.setName("txt_CustomAdAddr");
            this.txt_CustomAdAddr.setHorizontalAlignment(4);
            this.txt_CustomAdAddr.setBackground(new Color(16777088));
            this.txt_CustomAdAddr.setTabOrder(28);
            this.txt_CustomAdAddr.setVisible(true);
            this.txt_CustomAdAddr.setText("");
            this.Frame2.add(this.txt_CustomAdAddr, "5, 19, fill, fill");
            this.txt_MNIProtPort.setName("txt_MNIProtPort");
            this.txt_MNIProtPort.setHorizontalAlignment(4);
            this.txt_MNIProtPort.setBackground(new Color(16777088));
            this.txt_MNIProtPort.setTabOrder(32);
            this.txt_MNIProtPort.setVisible(true);
            this.txt_MNIProtPort.setText("");
            this.Frame2.add(this.txt_MNIProtPort, "5, 23, fill, fill");
            this.lbl_CustomAdEnable.setName("lbl_CustomAdEnable");
            this.lbl_CustomAdEnable.setHorizontalAlignment(4);
            this.lbl_CustomAdEnable.setText("Enable Custom Advertisement");
            this.lbl_CustomAdEnable.setVisible(true);
            // right, center puts each caption against the input column and centres it on the row's
            // height.
            this.Frame2.add(this.lbl_CustomAdEnable, "2, 17, right, center");
            // The component name uses a lower-case c, unlike the field name. Any lookup by name
            // must use this exact string.
            this.lbl_CustomAdMask.setName("lbl_customAdMask");
            this.lbl_CustomAdMask.setHorizontalAlignment(4);
            this.lbl_CustomAdMask.setText("Custom Advertisement Mask");
            this.lbl_CustomAdMask.setVisible(true);
            this.Frame2.add(this.lbl_CustomAdMask, "2, 21, right, center");
            this.lbl_CustomAdAddr.setName("lbl_CustomAdAddr");
            this.lbl_CustomAdAddr.setHorizontalAlignment(4);
            this.lbl_CustomAdAddr.setText("Custom Advertisement Addr");
            this.lbl_CustomAdAddr.setVisible(true);
            this.Frame2.add(this.lbl_CustomAdAddr, "2, 19, right, center");
            this.lbl_MNIProtPort.setName("lbl_MNIProtPort");
            this.lbl_MNIProtPort.setHorizontalAlignment(4);
            this.lbl_MNIProtPort.setText("Protection Routing Port");
            this.lbl_MNIProtPort.setVisible(true);
            this.Frame2.add(this.lbl_MNIProtPort, "2, 23, right, center");
            this.lbl_RouteProto.setName("lbl_RouteProto");
            this.lbl_RouteProto.setHorizontalAlignment(4);
            this.lbl_RouteProto.setText("Routing Protocol");
            this.lbl_RouteProto.setVisible(true);
            this.Frame2.add(this.lbl_RouteProto, "2, 11, right, center");
            this.lbl_RIP_Tx.setName("lbl_RIP_Tx");
            this.lbl_RIP_Tx.setHorizontalAlignment(4);
            this.lbl_RIP_Tx.setText("Transmit Mode");
            this.lbl_RIP_Tx.setVisible(true);
            this.Frame2.add(this.lbl_RIP_Tx, "2, 13, right, center");
            this.lbl_RIP_Rx.setName("lbl_RIP_Rx");
            this.lbl_RIP_Rx.setHorizontalAlignment(4);
            this.lbl_RIP_Rx.setText("Receive Mode");
            this.lbl_RIP_Rx.setVisible(true);
            this.Frame2.add(this.lbl_RIP_Rx, "2, 15, right, center");
            // The IP components are named with Ip rather than IP, and this label's name is
            // lbl_IpAddress. Lookups by name must use these strings, not the field names.
            this.lbl_IPAddr.setName("lbl_IpAddress");
            this.lbl_IPAddr.setHorizontalAlignment(4);
            this.lbl_IPAddr.setText("IP Address");
            this.lbl_IPAddr.setVisible(true);
            // A CellConstraints object takes the same column, row, width, height and alignment
            // order as the shorter strings, which leave out the 1x1 span.
            this.Frame2.add(this.lbl_IPAddr, new CellConstraints("2, 5, 1, 1, right, center"));
            this.lbl_IPMask.setName("lbl_IpMask");
            this.lbl_IPMask.setHorizontalAlignment(4);
            this.lbl_IPMask.setText("Net Mask");
            this.lbl_IPMask.setVisible(true);
            this.Frame2.add(this.lbl_IPMask, new CellConstraints("2, 7, 1, 1, right, center"));
            this.lbl_DefaultGateway.setName("lbl_DefaultGateway");
            this.lbl_DefaultGateway.setHorizontalAlignment(4);
            this.lbl_DefaultGateway.setText("Default Gateway");
            this.lbl_DefaultGateway.setVisible(true);
            this.Frame2.add(this.lbl_DefaultGateway, new CellConstraints("2, 9, 1, 1, right, center"));
            // The modem rows 27 to 35 lie below the separator. They are added in the order 33, 31,
            // 29, 27, 35, but their cell strings place them top to bottom as baud, init, auth,
            // username and secret.
            this.txt_PPPUsername.setName("txt_PPPUsername");
            this.txt_PPPUsername.setHorizontalAlignment(4);
            this.txt_PPPUsername.setBackground(new Color(16777088));
            this.txt_PPPUsername.setTabOrder(22);
            this.txt_PPPUsername.setVisible(true);
            this.txt_PPPUsername.setText("");
            this.Frame2.add(this.txt_PPPUsername, "5, 33, fill, fill");
            this.cmb_PPPAuth.setName("cmb_PPPAuth");
            this.cmb_PPPAuth.removeAllItems();
            this.cmb_PPPAuth.setBackground(new Color(16777088));
            this.cmb_PPPAuth.setStyle(2);
            this.cmb_PPPAuth.setTabOrder(21);
            this.cmb_PPPAuth.setVisible(true);
            this.Frame2.add(this.cmb_PPPAuth, "5, 31, fill, fill");
            this.txt_PPPInit.setName("txt_PPPInit");
            this.txt_PPPInit.setHorizontalAlignment(4);
            this.txt_PPPInit.setBackground(new Color(16777088));
            this.txt_PPPInit.setTabOrder(20);
            this.txt_PPPInit.setVisible(true);
            this.txt_PPPInit.setText("");
            this.Frame2.add(this.txt_PPPInit, "5, 29, fill, fill");
            this.cmb_PPPBaud.setName("cmb_PPPBaud");
            this.cmb_PPPBaud.removeAllItems();
            this.cmb_PPPBaud.setBackground(new Color(16777088));
            this.cmb_PPPBaud.setStyle(2);
            this.cmb_PPPBaud.setTabOrder(19);
            this.cmb_PPPBaud.setVisible(true);
            this.Frame2.add(this.cmb_PPPBaud, "5, 27, fill, fill");
            this.txt_PPPSecret.setName("txt_PPPSecret");
            this.txt_PPPSecret.setHorizontalAlignment(4);
            this.txt_PPPSecret.setBackground(new Color(16777088));
            this.txt_PPPSecret.setTabOrder(18);
            this.txt_PPPSecret.setVisible(true);
            this.txt_PPPSecret.setText("");
            this.Frame2.add(this.txt_PPPSecret, "5, 35, fill, fill");
            this.lbl_PPPSecret.setName("lbl_PPPSecret");
            this.lbl_PPPSecret.setHorizontalAlignment(4);
            this.lbl_PPPSecret.setText("CHAP Secret");
            this.lbl_PPPSecret.setVisible(true);
            // Modem captions use fill, center instead of right, center, so each label stretches
            // across column 2 and its own alignment setting places the text.
            this.Frame2.add(this.lbl_PPPSecret, "2, 35, fill, center");
            this.lbl_PPPUsername.setName("lbl_PPPUsername");
            this.lbl_PPPUsername.setHorizontalAlignment(4);
            this.lbl_PPPUsername.setText("CHAP Username");
            this.lbl_PPPUsername.setVisible(true);
            this.Frame2.add(this.lbl_PPPUsername, "2, 33, fill, center");
            this.lbl_PPPInit.setName("lbl_PPPInit");
            this.lbl_PPPInit.setHorizontalAlignment(4);
            this.lbl_PPPInit.setText("Modem Initialization String");
            this.lbl_PPPInit.setVisible(true);
            this.Frame2.add(this.lbl_PPPInit, "2, 29, fill, center");
            this.lbl_PPPBaud.setName("lbl_PPPBaud");
            this.lbl_PPPBaud.setHorizontalAlignment(4);
            this.lbl_PPPBaud.setText("Modem Baud Rate");
            this.lbl_PPPBaud.setVisible(true);
            this.Frame2.add(this.lbl_PPPBaud, "2, 27, fill, center");
            this.lbl_PPPAuth.setName("lbl_PPPAuth");
            this.lbl_PPPAuth.setHorizontalAlignment(4);
            this.lbl_PPPAuth.setText("Authentication Protocol");
            this.lbl_PPPAuth.setVisible(true);
            this.Frame2.add(this.lbl_PPPAuth, "2, 31, fill, center");
            this.txt_IPMask.setName("txt_IpMask");
            this.txt_IPMask.setHorizontalAlignment(4);
            this.txt_IPMask.setBackground(new Color(16777088));
            this.txt_IPMask.setTabOrder(8);
            this.txt_IPMask.setVisible(true);
            this.txt_IPMask.setText("");
            this.Frame2.add(this.txt_IPMask, new CellConstraints("5, 7, 1, 1, fill, fill"));
            this.txt_DefaultGateway.setName("txt_DefaultGateway");
            this.txt_DefaultGateway.setHorizontalAlignment(4);
            this.txt_DefaultGateway.setBackground(new Color(16777088));
            this.txt_DefaultGateway.setTabOrder(8);
            this.txt_DefaultGateway.setVisible(true);
            this.txt_DefaultGateway.setText("");
            this.Frame2.add(this.txt_DefaultGateway, new CellConstraints("5, 9, 1, 1, fill, fill"));
            this.txt_IPAddr.setName("txt_IpAddr");
            this.txt_IPAddr.setHorizontalAlignment(4);
            this.txt_IPAddr.setBackground(new Color(16777088));
            this.txt_IPAddr.setTabOrder(7);
            this.txt_IPAddr.setVisible(true);
            this.txt_IPAddr.setText("");
            this.Frame2.add(this.txt_IPAddr, new CellConstraints("5, 5, 1, 1, fill, fill"));
            // Top input row 3 holds the radio name, aligned to the bottom of its cell.
            this.txt_RadioName.setName("txt_RadioName");
            this.Frame2.add(this.txt_RadioName, new CellConstraints("5, 3, 1, 1, fill, bottom"));
            this.txt_RadioName.setTabOrder(5);
            // Starts with the text Text1, unlike every other text input here, which starts empty.
            this.txt_RadioName.setText("Text1");
            this.txt_RadioName.setVisible(true);
            // An all-zero EmptyBorder replaces the default border, so no outline or padding is
            // drawn around this input.
            this.txt_RadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
            this.sep_label.setName("sep_label");
            // Called before the colour, border and font are set, so those later settings override
            // anything it sets for the same properties.
            VbLabel.initSSPanel(this.sep_label);
            this.Frame2.add(this.sep_label, "2, 25, fill, fill");
            this.sep_label.setBackground(Color.lightGray);
            this.sep_label.setOuterBorder(8);
            this.sep_label.setVisible(true);
            this.sep_label.setFont(new Font("SansSerif", 0, 10));
            this.sep_field.setName("sep_field");
            VbLabel.initSSPanel(this.sep_field);
            this.Frame2.add(this.sep_field, "5, 25, fill, fill");
            this.sep_field.setBackground(Color.lightGray);
            this.sep_field.setOuterBorder(8);
            this.sep_field.setVisible(true);
            this.sep_field.setFont(new Font("SansSerif", 0, 10));
            this.SSTab1_Tab0.setName("SSTab1_Tab0");
            // Tabs are added in index order 0 to 3 (NE PRI, FE PRI, NE SEC, FE SEC). The setIconAt
            // calls below rely on these indices existing.
            this.SSTab1.addTab("NE PRI", SSTab1_Tab0);
            // Null layout and no children, so each page is blank. The inputs belong to Frame2, so
            // switching tabs does not change which inputs are shown.
            this.SSTab1_Tab0.setLayout(null);
            this.SSTab1_Tab1.setName("SSTab1_Tab1");
            this.SSTab1.addTab("FE PRI", SSTab1_Tab1);
            this.SSTab1_Tab1.setLayout(null);
            this.SSTab1_Tab2.setName("SSTab1_Tab2");
            this.SSTab1.addTab("NE SEC", SSTab1_Tab2);
            this.SSTab1_Tab2.setLayout(null);
            this.SSTab1_Tab3.setName("SSTab1_Tab3");
            this.SSTab1.addTab("FE SEC", SSTab1_Tab3);
            this.SSTab1_Tab3.setLayout(null);
            this.SSTab1.setName("SSTab1");
            // Spans columns 4 to 6 and rows 2 to 36, covering the input column and the gaps on
            // either side, from the tab strip row to the bottom gap. Added last to Frame2, it has
            // the highest index, and Swing paints lower indices on top, so the inputs in column 5
            // appear over the tab body.
            this.Frame2.add(this.SSTab1, "4, 2, 3, 35, fill, fill");
            // The path is built by plain string concatenation, so the file resolves only if the
            // folder string ends with a separator. ImageIcon does not throw when the file is
            // missing.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
            // The same icon object is shared by all four tabs.
            this.SSTab1.setIconAt(0, img);
            this.SSTab1.setIconAt(1, img);
            this.SSTab1.setIconAt(2, img);
            this.SSTab1.setIconAt(3, img);
            this.SSTab1.setVisible(true);

        } catch (Exception ex) {
            // The tag passed here, frm_NetIfConfig, differs from the form name IFConfig.
            Err.set(ex, "frm_NetIfConfig");
        }

        // Outside the try, so it runs even after a failure. It sizes the internal frame to the
        // preferred sizes of whatever was added, and Frame2's width includes the 120dlu minimum of
        // the input column.
        this.getInternalFrame().pack();

    }

}
