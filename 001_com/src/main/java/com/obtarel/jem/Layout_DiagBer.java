/*
 * Builds a fixed "Test / BERT" form on a JGoodies FormLayout grid. Column 1 holds captions and two
 * matching value columns, one per side, each hold a name field, value labels, a mode control and a
 * Reset button. The constructor only defines the 10-column by 22-row grid and installs it.
 * initLayout must be called afterwards to name, configure and place each control and then pack the
 * internal frame. getFormName reports the same constant that initLayout sets as the component
 * name.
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
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Layout_DiagBer extends Layout {

    /**
     * Used both as the component name in initLayout and as the result of getFormName, so the two
     * always agree.
     */
    public static final String FORM_NAME =  "BERT";

    /**
     * The string cell specs in initLayout refer to this grid's 1-based column and row numbers, so
     * inserting a column or row spec shifts every placement after it.
     */
    protected final FormLayout formLayout;

    public ComboBox cmb_LeftLimBertEnable = new ComboBox();
    public CommandButton chk_LeftAggBertEnable = new CommandButton();
    public CommandButton cmd_AllBertReset = new CommandButton();
    public VbPanel tab_left_Tab0 = new VbPanel();
    public VbLabel lbl_RightTotal = new VbLabel();
    public VbLabel lbl_RightTime = new VbLabel();
    public VbPanel tab_left_Tab1 = new VbPanel();
    public CommandButton chk_RightAggBertEnable = new CommandButton();
    public TextBox txt_LeftRadioName = new TextBox();
    public VbPanel tab_left_Tab2 = new VbPanel();
    public VbPanel tab_right_Tab0 = new VbPanel();
    public CommandButton cmd_LeftBertReset = new CommandButton();
    public VbLabel lbl_RightErrors = new VbLabel();
    public VbPanel tab_left_Tab3 = new VbPanel();
    public VbPanel tab_right_Tab1 = new VbPanel();
    public ComboBox cmb_RightLimBertEnable = new ComboBox();
    public VbPanel tab_right_Tab2 = new VbPanel();
    public CommandButton cmd_RightBertReset = new CommandButton();
    public VbPanel tab_right_Tab3 = new VbPanel();
    public CommandButton cmdCancel = new CommandButton();
    public VbLabel Label4_1 = new VbLabel();
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public CommandButton cmdApply = new CommandButton();
    /**
     * Configured disabled with an interval of 500 in initLayout, and added to btnPanel, where it
     * takes one of the grid cells.
     */
    public VbTimer tmrFlashRate = new VbTimer("Layout_DiagBer");
    public VbLabel lbl_LeftTotal = new VbLabel();
    public VbLabel Label4_0 = new VbLabel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbLabel lbl_RightBER = new VbLabel();
    public VbLabel Label3_0 = new VbLabel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public TabControl tab_left = new TabControl();
    public VbLabel lbl_LeftBER = new VbLabel();
    public TextBox txt_RightRadioName = new TextBox();
    public VbLabel Label2_0 = new VbLabel();
    public VbLabel Label_TLIType = new VbLabel();
    public VbLabel lbl_LeftTLIType = new VbLabel();
    public VbLabel lbl_RightTLIType = new VbLabel();
    public VbLabel Label1_0 = new VbLabel();
    public TabControl tab_right = new TabControl();
    public TabControl bertTargetTabs = new TabControl();

    public VbLabel lbl_LeftErrors = new VbLabel();
    public CommandButton cmdOk = new CommandButton();

    public VbLabel lbl_LeftTime = new VbLabel();

    /**
     * Holds the timer and the Apply, OK and Cancel buttons in the bottom grid row.
     */
    JPanel btnPanel = new JPanel();


public Layout_DiagBer() {
        // Column 1 holds the row captions, columns 4 and 8 hold the left and right values, and the
        // rest are gaps. "max(120dlu;default)" takes whichever is wider: 120 dialog units or the
        // preferred width. Spare width is shared by grow weights 0.1, 0.5 and 0.5, so 110 spare
        // pixels give 10 to column 1 and 50 each to columns 4 and 8. Rows 3 to 16 carry the value
        // rows, row 19 the Reset All button and row 22 the button panel.
        formLayout = new FormLayout(
            new ColumnSpec[] {
                ColumnSpec.decode("max(50dlu;default):grow(0.1)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
            },
            new RowSpec[] {
                RowSpec.decode("19dlu"),
                RowSpec.decode("18dlu"),
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.NARROW_LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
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
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.NARROW_LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
            });
        // Grouping columns 4 and 8 makes both take the larger of their two computed widths,
        // keeping the left and right value columns equal.
        formLayout.setColumnGroups(new int[][] { { 4, 8 } });
        setLayout(formLayout);
    }

    /**
     * All setup runs in one try block. An exception at any step skips every later placement and
     * goes to Err.set, and the frame is still packed with whatever was added so far. The order of
     * add calls matters because Swing containers paint the earliest-added child on top. The value
     * widgets are added before the side tab controls and bertTargetTabs, which overlap them, so
     * they stay visible in front.
     */
    public void initLayout() {
        try {
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName(FORM_NAME);
            setTitle("Test / BERT");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(4905.0D);
            setScaleWidth(6630.0D);
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 88, 156);

            // One shared icon that is set on every tab of the three tab controls below.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

            txt_RightRadioName.setName("txt_RightRadioName");
            // Column 8, row 3, stretched horizontally and aligned to the bottom of the row. The
            // left twin at column 4 mirrors it.
            add(txt_RightRadioName, new CellConstraints("8, 3, fill, bottom"));
            txt_RightRadioName.setTabOrder(30);
            // Both name fields start with the text "Text1" and no border.
            txt_RightRadioName.setText("Text1");
            txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0) );

            txt_LeftRadioName.setName("txt_LeftRadioName");
            add(txt_LeftRadioName, new CellConstraints("4, 3, fill, bottom"));
            txt_LeftRadioName.setTabOrder(29);
            txt_LeftRadioName.setText("Text1");
            txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0) );
            
            cmd_AllBertReset.setName("cmd_AllBertReset");
            // Spans five columns, 4 through 8, so the button is centred across both value columns
            // in row 19.
            add(cmd_AllBertReset, "4, 19, 5, 1, center, center");
            cmd_AllBertReset.setText("Reset All");
            // Tab-order values in this method are OK 0, Cancel 1, Apply 2, left Reset 5, left
            // combo 16, right Reset 21, right combo 22, Reset All 28, and the name fields 29 and
            // 30. The aggregate toggles and labels get none.
            cmd_AllBertReset.setTabOrder(28);
            cmd_AllBertReset.setMargin(new Insets(2, 17, 2, 17) );

            chk_RightAggBertEnable.setName("chk_RightAggBertEnable");
            chk_RightAggBertEnable.setSelected(false);
            chk_RightAggBertEnable.setText("OFF");
            // The toggle and the combo box below both occupy cell 8,7 and overlap. Because the
            // toggle is added first, it is painted over the combo box. The left pair shares cell
            // 4,7 the same way.
            add(chk_RightAggBertEnable, "8, 7, fill, fill");

            cmb_RightLimBertEnable.setName("cmb_RightLimBertEnable");
            // Clears any items before the list is initialised.
            cmb_RightLimBertEnable.removeAllItems();
            // java.awt.Color(int) reads a packed 0xRRGGBB value, and 16777088 is 0xFFFF80. The
            // value labels use 16777152, which is 0xFFFFC0.
            cmb_RightLimBertEnable.setBackground(new Color(16777088));
            cmb_RightLimBertEnable.setStyle(2);
            cmb_RightLimBertEnable.setTabOrder(22);
            cmb_RightLimBertEnable.initializeList(null);
            cmb_RightLimBertEnable.initializeItemData(null);
            add(cmb_RightLimBertEnable, "8, 7, fill, fill");

            cmd_RightBertReset.setName("cmd_RightBertReset");
            cmd_RightBertReset.setText("Reset");
            cmd_RightBertReset.setTabOrder(21);
            add(cmd_RightBertReset, "8, 16, center, center");
            cmd_RightBertReset.setMargin(new Insets(2, 17, 2, 17) );

            // Right-side rows are TLI type 5, errors 8, total 10, BER 12, time 14 and Reset 16.
            // The left side uses the same rows in column 4, and the captions in column 1 line up
            // with them.
            lbl_RightTLIType.setName("lbl_RightTLIType");
            // 4 is SwingConstants.RIGHT, and every label in this form uses it, so all text is
            // right-aligned.
            lbl_RightTLIType.setHorizontalAlignment(4);
            lbl_RightTLIType.setBackground(new Color(16777152));
            lbl_RightTLIType.setOutlined(true);
            add(lbl_RightTLIType, "8, 5, fill, fill");

            lbl_RightErrors.setName("lbl_RightErrors");
            lbl_RightErrors.setHorizontalAlignment(4);
            lbl_RightErrors.setBackground(new Color(16777152));
            lbl_RightErrors.setOutlined(true);
            add(lbl_RightErrors, "8, 8, fill, fill");

            lbl_RightTime.setName("lbl_RightTime");
            lbl_RightTime.setHorizontalAlignment(4);
            lbl_RightTime.setBackground(new Color(16777152));
            lbl_RightTime.setOutlined(true);
            add(lbl_RightTime, "8, 14, fill, fill");

            lbl_RightTotal.setName("lbl_RightTotal");
            lbl_RightTotal.setHorizontalAlignment(4);
            lbl_RightTotal.setBackground(new Color(16777152));
            lbl_RightTotal.setOutlined(true);
            add(lbl_RightTotal, "8, 10, fill, fill");

            lbl_RightBER.setName("lbl_RightBER");
            lbl_RightBER.setHorizontalAlignment(4);
            lbl_RightBER.setBackground(new Color(16777152));
            lbl_RightBER.setOutlined(true);
            add(lbl_RightBER, "8, 12, fill, fill");

            chk_LeftAggBertEnable.setName("chk_LeftAggBertEnable");
            chk_LeftAggBertEnable.setSelected(false);
            chk_LeftAggBertEnable.setText("OFF");
            add(chk_LeftAggBertEnable, "4, 7, fill, fill");

            cmb_LeftLimBertEnable.setName("cmb_LeftLimBertEnable");
            cmb_LeftLimBertEnable.removeAllItems();
            cmb_LeftLimBertEnable.setBackground(new Color(16777088));
            cmb_LeftLimBertEnable.setStyle(2);
            cmb_LeftLimBertEnable.setTabOrder(16);
            cmb_LeftLimBertEnable.initializeList(null);
            cmb_LeftLimBertEnable.initializeItemData(null);
            add(cmb_LeftLimBertEnable, "4, 7, fill, fill");

            cmd_LeftBertReset.setName("cmd_LeftBertReset");
            cmd_LeftBertReset.setText("Reset");
            cmd_LeftBertReset.setTabOrder(5);
            add(cmd_LeftBertReset, "4, 16, center, center");
            cmd_LeftBertReset.setMargin(new Insets(2, 17, 2, 17) );

            lbl_LeftTLIType.setName("lbl_LeftTLIType");
            lbl_LeftTLIType.setHorizontalAlignment(4);
            lbl_LeftTLIType.setBackground(new Color(16777152));
            lbl_LeftTLIType.setOutlined(true);
            add(lbl_LeftTLIType, "4, 5, fill, fill");

            lbl_LeftErrors.setName("lbl_LeftErrors");
            lbl_LeftErrors.setHorizontalAlignment(4);
            lbl_LeftErrors.setBackground(new Color(16777152));
            lbl_LeftErrors.setOutlined(true);
            add(lbl_LeftErrors, "4, 8, fill, fill");

            lbl_LeftTime.setName("lbl_LeftTime");
            lbl_LeftTime.setHorizontalAlignment(4);
            lbl_LeftTime.setBackground(new Color(16777152));
            lbl_LeftTime.setOutlined(true);
            add(lbl_LeftTime, "4, 14, fill, fill");

            lbl_LeftTotal.setName("lbl_LeftTotal");
            lbl_LeftTotal.setHorizontalAlignment(4);
            lbl_LeftTotal.setBackground(new Color(16777152));
            lbl_LeftTotal.setOutlined(true);
            add(lbl_LeftTotal, "4, 10, fill, fill");

            lbl_LeftBER.setName("lbl_LeftBER");
            lbl_LeftBER.setHorizontalAlignment(4);
            lbl_LeftBER.setBackground(new Color(16777152));
            lbl_LeftBER.setOutlined(true);
            add(lbl_LeftBER, "4, 12, fill, fill");

            btnPanel.setName("btnPanel");
            // Empty border of 2 on top and 5 on the other three sides.
            btnPanel.setBorder(new EmptyBorder(2, 5, 5, 5));
            
            // Spans all ten columns of row 22 and is right-aligned, so the panel keeps its
            // preferred width and sits at the right edge.
            add(btnPanel, "1, 22, 10, 1, right, fill");

            tmrFlashRate.setName("tmrFlashRate");
            tmrFlashRate.setEnabled(false);
            // Stays disabled here, and nothing in this class enables it.
            tmrFlashRate.setInterval(500);
            btnPanel.add(tmrFlashRate);

            cmdApply.setName("cmdApply");
            cmdApply.setText("&Apply");
            cmdApply.setTabOrder(2);
            cmdApply.setMargin(new Insets(2, 17, 2, 17) );
            btnPanel.add(cmdApply);

            cmdOk.setName("cmdOk");
            cmdOk.setText("&OK");
            // OK gets tab order 0 and Cancel 1 although Apply is added to the panel first, so
            // these values differ from the visual order Apply, OK, Cancel.
            cmdOk.setTabOrder(0);
            cmdOk.setMargin(new Insets(2, 17, 2, 17) );
            btnPanel.add(cmdOk);

            cmdCancel.setName("cmdCancel");
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setMargin(new Insets(2, 17, 2, 17) );
            btnPanel.add(cmdCancel);
            
            // GridLayout() defaults to one row. With a nonzero row count the column setting is
            // ignored and the column count comes from the child count, so the four children fall
            // into four equal cells 10 pixels apart.
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setColumns(4);
            
            // Installed after the children were added. GridLayout keeps no per-child state, so
            // this order does not change placement.
            btnPanel.setLayout(gridLayout);

            tab_right_Tab0.setName("tab_right_Tab0");
            tab_right.addTab("Tab 0", tab_right_Tab0);
            // Each tab page uses null layout and receives no children here, so the pages stay
            // empty.
            tab_right_Tab0.setLayout(null);

            tab_right_Tab1.setName("tab_right_Tab1");
            tab_right.addTab("Tab 1", tab_right_Tab1);
            tab_right_Tab1.setLayout(null);

            tab_right_Tab2.setName("tab_right_Tab2");
            tab_right.addTab("Tab 2", tab_right_Tab2);
            tab_right_Tab2.setLayout(null);

            tab_right_Tab3.setName("tab_right_Tab3");
            tab_right.addTab("Tab 3", tab_right_Tab3);
            tab_right_Tab3.setLayout(null);

            tab_left_Tab0.setName("tab_left_Tab0");
            tab_left.addTab("Tab 0", tab_left_Tab0);
            tab_left_Tab0.setLayout(null);

            tab_left_Tab1.setName("tab_left_Tab1");
            tab_left.addTab("Tab 1", tab_left_Tab1);
            tab_left_Tab1.setLayout(null);

            tab_left_Tab2.setName("tab_left_Tab2");
            tab_left.addTab("Tab 2", tab_left_Tab2);
            tab_left_Tab2.setLayout(null);

            tab_left_Tab3.setName("tab_left_Tab3");
            tab_left.addTab("Tab 3", tab_left_Tab3);
            tab_left_Tab3.setLayout(null);

            Label4_1.setName("Label4_1");
            Label4_1.setHorizontalAlignment(4);
            Label4_1.setText("Bit Error Rate");
            add(Label4_1, "1, 12, right, fill");

            // The component name "lblTLIType" differs from the field name, as "SSTab1" does for
            // bertTargetTabs, so lookups by name must use these strings.
            Label_TLIType.setName("lblTLIType");
            Label_TLIType.setText("TLI Type");
            Label_TLIType.setHorizontalAlignment(4);
            add(Label_TLIType, "1, 5, right, fill");

            Label1_0.setName("Label1_0");
            Label1_0.setHorizontalAlignment(4);
            Label1_0.setText("BERT Mode");
            add(Label1_0, "1, 7, right, fill");

            Label2_0.setName("Label2_0");
            Label2_0.setHorizontalAlignment(4);
            Label2_0.setText("Errored Bits");
            add(Label2_0, "1, 8, right, fill");

            Label3_0.setName("Label3_0");
            Label3_0.setHorizontalAlignment(4);
            Label3_0.setText("Total Bits");
            // Unlike most captions, this one and Test Time fill their cell instead of hugging the
            // right edge. Their right-aligned text still lines up with the others, while Test Time
            // sits at the top of row 14.
            add(Label3_0, "1, 10, fill, fill");

            Label4_0.setName("Label4_0");
            Label4_0.setHorizontalAlignment(4);
            Label4_0.setText("Test Time");
            add(Label4_0, "1, 14, fill, top");

            tab_left.setName("tab_left");
            // Covers columns 3 to 5 and rows 2 to 17, framing the left value column. It is added
            // after the value widgets, so it is painted behind them.
            add(tab_left, "3, 2, 3, 16, fill, fill");
            
            // These calls follow the four addTab calls above, which created tab indexes 0 to 3.
            tab_left.setIconAt(0, img);
            tab_left.setIconAt(1, img);
            tab_left.setIconAt(2, img);
            tab_left.setIconAt(3, img);
            

            tab_right.setName("tab_right");
            add(tab_right, "7, 2, 3, 16, fill, fill");
            // Selects the fourth tab of the right control. The left control keeps whatever
            // selection it got when its tabs were added.
            tab_right.setSelectedIndex(3);
            
            tab_right.setIconAt(0, img);
            tab_right.setIconAt(1, img);
            tab_right.setIconAt(2, img);
            tab_right.setIconAt(3, img);

            SSTab1_Tab0.setName("SSTab1_Tab0");
            bertTargetTabs.addTab("Aggregate", SSTab1_Tab0);
            SSTab1_Tab0.setLayout(null);

            SSTab1_Tab1.setName("SSTab1_Tab1");
            bertTargetTabs.addTab("LIM A", SSTab1_Tab1);
            SSTab1_Tab1.setLayout(null);

            SSTab1_Tab2.setName("SSTab1_Tab2");
            bertTargetTabs.addTab("LIM B", SSTab1_Tab2);
            SSTab1_Tab2.setLayout(null);

            bertTargetTabs.setName("SSTab1");
            // Spans every column and rows 1 to 20, underlying both side tab controls and all value
            // widgets. Being added last keeps it at the back.
            add(bertTargetTabs, "1, 1, 10, 20, fill, fill");
            
            // Only three tabs exist here, so indexes stop at 2.
            bertTargetTabs.setIconAt(0, img);
            bertTargetTabs.setIconAt(1, img);
            bertTargetTabs.setIconAt(2, img);


           } catch (Exception e) {
            // Reports the failure under "frmDiagBer" rather than FORM_NAME. Nothing is rethrown,
            // so callers of initLayout see no exception.
            Err.set(e, "frmDiagBer");
        }
        // Runs even after a failure, sizing the internal frame to the preferred size of whatever
        // the grid holds.
        getInternalFrame().pack();
     }

    @Override
    public String getFormName() {
        // The same constant that initLayout passes to setName.
        return FORM_NAME;
    }
}
