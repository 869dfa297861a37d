/*
 * Builds the global security configuration form in two steps. The constructor creates every
 * control and installs a ten-column, nine-row FormLayout. initLayout must be called afterwards; it
 * names, configures and places each control in that grid. The grid holds a four-tab control beside
 * a minimum-security-level combo box and a text field, and a bevelled panel spans the area around
 * them. A right-aligned bottom row holds the flash timer and the Apply, OK and Cancel buttons.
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
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class Layout_GlobSecConfig extends MDIChildForm {
    public static final String FORM_NAME = "GlobSec";

    public TextBox  txt_LeftRadioName;
    public VbLabel 	lbl_MinSecLevel;
    public CommandButton cmdCancel;
    public TabControl tab_Left;
    public VbTimer 	tmrFlashRate;
    public CommandButton cmdApply;
    public ComboBox  cmb_MinSecLevel;
    public VbPanel 	tab_Left_Tab0;
    public VbPanel 	tab_Left_Tab1;
    public VbPanel 	tab_Left_Tab2;
    public VbPanel 	tab_Left_Tab3;
    public CommandButton cmdOk;
    private JPanel mainPanel;
    private JPanel buttonPanel;

    public Layout_GlobSecConfig() {
        this.txt_LeftRadioName = new TextBox();
        this.lbl_MinSecLevel = new VbLabel();
        this.cmdCancel = new CommandButton();
        this.tab_Left = new TabControl();
        this.tmrFlashRate = new VbTimer(FORM_NAME);
        this.cmdApply = new CommandButton();
        this.cmb_MinSecLevel = new ComboBox();
        this.tab_Left_Tab0 = new VbPanel();
        this.tab_Left_Tab1 = new VbPanel();
        this.tab_Left_Tab2 = new VbPanel();
        this.tab_Left_Tab3 = new VbPanel();
        this.cmdOk = new CommandButton();
        mainPanel = new JPanel();
	    buttonPanel = new JPanel();

		// Gap columns alternate with content columns: column 4 is at least 60dlu and holds the
		// label, and column 7 grows to take any extra width. Rows 3, 6 and 9 are default height
		// and row 4 is a fixed 30dlu, so every CellConstraints in initLayout must stay within 10
		// columns and 9 rows.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(60dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(40dlu;default):grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				new RowSpec("30dlu"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC});

		this.setLayout(formLayout);
    }

    public void initLayout() {
        // Any exception is passed to Err.set with the form name and not rethrown, so only the
        // steps before the failure take effect.
        try {
        	getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            
            this.setName(FORM_NAME);
            this.setTitle("Configuration / Global Security");
            this.setMaxButton(false);
            this.setMinButton(false);
            this.setScaleHeight(6900.0);
            this.setScaleWidth(7215.0);
            this.setFormSize(450, 135);
            // Tab-order values given below: OK 0, Cancel 1, Apply 2, the text field 21 and the
            // combo box 41.
            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 92, 120);
            
            cmb_MinSecLevel.setName("cmb_MinSecLevel");
            cmb_MinSecLevel.removeAllItems();
            cmb_MinSecLevel.setBackground(new Color(0xFFFFC0));
            cmb_MinSecLevel.setStyle(2);
            cmb_MinSecLevel.setTabOrder(41);
            cmb_MinSecLevel.setVisible(true);
            // Column 7, row 6: the growing column, on the same row as lbl_MinSecLevel in column 4.
            add(cmb_MinSecLevel, new CellConstraints("7, 6, fill, fill"));

            txt_LeftRadioName.setName("txt_LeftRadioName");
            txt_LeftRadioName.setTabOrder(21);
            txt_LeftRadioName.setText("Text1");
            txt_LeftRadioName.setVisible(true);
            // Column 7, row 4 is the fixed 30dlu row; bottom alignment keeps the field at its own
            // height against that row's lower edge.
            add(txt_LeftRadioName, new CellConstraints("7, 4, fill, bottom"));
            txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));

            // Description
            this.lbl_MinSecLevel.setName("lbl_MinSecLevel");
            this.lbl_MinSecLevel.setHorizontalAlignment(4);
            this.lbl_MinSecLevel.setText("Minimum SecLevel for Security Changes");
            this.lbl_MinSecLevel.setVisible(true);
            add(lbl_MinSecLevel, new CellConstraints("4, 6, 1, 1, fill, fill"));

            // One icon object is shared by all four tabs.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png"); // placeholder icon for the tabs

            this.tab_Left_Tab0.setName("tab_Left_Tab0");
            this.tab_Left.addTab("Tab 0", this.tab_Left_Tab0);
            // Each tab page has a null layout, so anything placed on it needs explicit bounds.
            this.tab_Left_Tab0.setLayout(null);

            this.tab_Left_Tab1.setName("tab_Left_Tab1");
            this.tab_Left.addTab("Tab 1", this.tab_Left_Tab1);
            this.tab_Left_Tab1.setLayout(null);

            this.tab_Left_Tab2.setName("tab_Left_Tab2");
            this.tab_Left.addTab("Tab 2", this.tab_Left_Tab2);
            this.tab_Left_Tab2.setLayout(null);

            this.tab_Left_Tab3.setName("tab_Left_Tab3");
            this.tab_Left.addTab("Tab 3", this.tab_Left_Tab3);
            this.tab_Left_Tab3.setLayout(null);


            this.tab_Left.setName("tab_Left");
            // Selects the second tab, Tab 1. This call and the setIconAt calls for indices 0 to 3
            // come after all four addTab calls, so every index they use already exists.
            this.tab_Left.setSelectedIndex(1);
            this.tab_Left.setIconAt(0,img);
            this.tab_Left.setIconAt(1,img);
            this.tab_Left.setIconAt(2,img);
            this.tab_Left.setIconAt(3,img);

            this.tab_Left.setVisible(true);
            // Start column 6 with width 3 and start row 3 with height 5 cover columns 6 to 8 and
            // rows 3 to 7.
            add(tab_Left, new CellConstraints("6, 3, 3, 5, fill, fill"));

            // panel behind the tab area
            mainPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            mainPanel.setLayout(null);
            // Covers columns 3 to 9 and rows 2 to 8, which encloses the tab control's cells and
            // stops above the button row.
            add(mainPanel, new CellConstraints("3, 2, 7, 7, fill, fill"));

            buttonPanel.setBorder(new EmptyBorder(5,5,5,5));
            GridLayout propGridLayout = new GridLayout();
            propGridLayout.setHgap(10);
            propGridLayout.setColumns(4); // extra column for the flash timer
            // A default GridLayout has one row, and with the row count fixed, GridLayout ignores
            // the column setting. It makes one equal-width cell per component added: here four,
            // the timer first and then Apply, OK and Cancel in add order.
            buttonPanel.setLayout(propGridLayout);
            // Columns 2 to 8 of row 9, right-aligned, so the button row keeps its preferred width
            // at the right edge.
            add(buttonPanel, new CellConstraints("2, 9, 7, 1, right, fill"));
            
            tmrFlashRate.setName("tmrFlashRate");
            tmrFlashRate.setInterval(500);
            
            // Apply starts disabled.
            cmdApply.setEnabled(false);
            buttonPanel.add(tmrFlashRate);
            
            cmdApply.setName("cmdApply");
            cmdApply.setText("&Apply");
            cmdApply.setTabOrder(2);
            cmdApply.setVisible(true);
            buttonPanel.add(cmdApply);
	        cmdApply.setMargin(new Insets(2, 17, 2, 17));  // top, left, bottom, right
            
            this.cmdOk.setName("cmdOk");
            this.cmdOk.setText("&OK");
            this.cmdOk.setTabOrder(0);
            this.cmdOk.setVisible(true);
            buttonPanel.add(this.cmdOk);
            this.cmdOk.setMargin(new Insets(2, 17, 2, 17));
            
            this.cmdCancel.setName("cmdCancel");
            this.cmdCancel.setText("&Cancel");
            this.cmdCancel.setTabOrder(1);
            this.cmdCancel.setVisible(true);
            buttonPanel.add(this.cmdCancel);
            this.cmdCancel.setMargin(new Insets(2, 17, 2, 17));
            
        } catch (Exception e) {
            Err.set(e, FORM_NAME);
        }
    }
}
