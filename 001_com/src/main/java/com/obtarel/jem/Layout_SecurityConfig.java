/*
 * Builds the security configuration form: a radio name field and a minimum security level combo
 * box above Users and Protocols buttons, with Apply, OK and Cancel in a row at the bottom. The
 * constructor installs a FormLayout grid of ten columns and eleven rows; initLayout, called
 * afterwards, configures each widget and places it into that grid by cell. A four-tab control with
 * empty tabs and a bevelled panel with no layout manager are laid over large parts of the grid.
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

import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class Layout_SecurityConfig extends MDIChildForm {
	public static final String FORM_NAME = "SecurityCfg";

	/**
	 * Only the grid is installed here. All field initializers, including mainPanel and buttonPanel
	 * declared at the end of the class, run before this body, so every component exists when
	 * initLayout uses it.
	 */
	public Layout_SecurityConfig() {
		FormLayout layout = new FormLayout(
				new ColumnSpec[] {
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("max(60dlu;default)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
				},
				new RowSpec[] {
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						new RowSpec("30dlu"),
            FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC
						}
		);

		setLayout(layout);
		}

	public CommandButton cmd_Protocols = new CommandButton();
	public CommandButton cmd_Users = new CommandButton();
	public TextBox txt_LeftRadioName = new TextBox();
	public VbLabel lbl_MinSecLevel = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	public TabControl tab_Left = new TabControl();
	public VbTimer tmrFlashRate = new VbTimer(FORM_NAME);
	public CommandButton cmdApply = new CommandButton();

	public ComboBox cmb_MinSecLevel = new ComboBox();
	
	
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public CommandButton cmdOk = new CommandButton();
	

	/**
	 * Cell numbers here must match the columns and rows built in the constructor. Any exception
	 * skips the remaining steps and is only passed to Err.set.
	 */
	public void initLayout() {
		try {

			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName(FORM_NAME);
			this.setTitle("Configuration / Security");
			this.setMaxButton(false);
			this.setMinButton(false);
			this.setScaleHeight(6900.0);
			this.setScaleWidth(7215.0);
			this.setFormSize(460, 172);
			this.setFocusTraversalPolicy(this.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			com.obtarel.common.EM_Support.setFormLocation(this, 92, 120);

			cmb_MinSecLevel.setName("cmb_MinSecLevel");
			// Cleared of items; this method adds no entries.
			cmb_MinSecLevel.removeAllItems();
			cmb_MinSecLevel.setBackground(new java.awt.Color(16777152));
			cmb_MinSecLevel.setStyle(2);
			cmb_MinSecLevel.setTabOrder(41);
			cmb_MinSecLevel.setVisible(true);
			add(cmb_MinSecLevel, new CellConstraints("6, 5, 3, 1, fill, fill"));
			
			txt_LeftRadioName.setName("txt_LeftRadioName");
			txt_LeftRadioName.setTabOrder(21);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			
			cmd_Users.setTabOrder(2);
			cmd_Users.setName("cmdApply");
			cmd_Users.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Users.setText("&Users");
			add(cmd_Users, new CellConstraints(6, 8, CellConstraints.CENTER, CellConstraints.CENTER));
			
			cmd_Protocols.setTabOrder(2);
			cmd_Protocols.setName("cmdApply");
			cmd_Protocols.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Protocols.setText("&Protocols");
			add(cmd_Protocols, new CellConstraints(8, 8, CellConstraints.CENTER, CellConstraints.CENTER));
			
	    // Uses the same three-column span as the combo box on row 5, so the two line up.
	    add(txt_LeftRadioName, new CellConstraints("6, 3, 3, 1, fill, bottom"));
	    txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
			lbl_MinSecLevel.setName("lbl_MinSecLevel");
			lbl_MinSecLevel.setHorizontalAlignment(4);
			lbl_MinSecLevel.setText("Minimum SecLevel for Security Changes");
			lbl_MinSecLevel.setVisible(true);
			add(lbl_MinSecLevel, new CellConstraints("3, 5, 1, 1, fill, fill"));

      ImageIcon img = new ImageIcon(com.obtarel.common.EM_Support.getImagesFolder() + "empty_image.png");

			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
			// With a null layout, any child later put in these tabs needs explicit bounds to
			// appear.
			tab_Left_Tab0.setLayout(null);

			tab_Left_Tab1.setName("tab_Left_Tab1");
			tab_Left.addTab("Tab 1", tab_Left_Tab1);
			tab_Left_Tab1.setLayout(null);

			tab_Left_Tab2.setName("tab_Left_Tab2");
			tab_Left.addTab("Tab 2", tab_Left_Tab2);
			tab_Left_Tab2.setLayout(null);
			
			tab_Left_Tab3.setName("tab_Left_Tab3");
			tab_Left.addTab("Tab 3", tab_Left_Tab3);
			tab_Left_Tab3.setLayout(null);


			tab_Left.setName("tab_Left");
			// Opens on the second tab; all four tabs get the same placeholder icon.
			tab_Left.setSelectedIndex(1);
			tab_Left.setIconAt(0, img);
			tab_Left.setIconAt(1, img);
			tab_Left.setIconAt(2, img);
			tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);

			// Spans columns 5 to 9 and rows 2 to 6, covering the cells of the radio name field and
			// the combo box.
			add(tab_Left, new CellConstraints("5, 2, 5, 5, fill, fill"));

			mainPanel.setBorder(new BevelBorder(0));
	    mainPanel.setLayout(null);
	    // Covers columns 2 to 10 and rows 1 to 10, nearly the whole grid, and positions nothing
	    // itself because its layout is null.
	    add(mainPanel, new CellConstraints("2, 1, 9, 10, fill, fill"));
			
			buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// A default GridLayout has one row, and with a nonzero row count the column setting
			// does not change the arrangement, so the four children (timer, Apply, OK, Cancel) sit
			// in one row of equal-width cells 10 pixels apart.
			GridLayout propGridLayout;
			propGridLayout = new GridLayout();
			propGridLayout.setHgap(10);
			propGridLayout.setColumns(4);
			buttonPanel.setLayout(propGridLayout);
			// Right alignment keeps the row at its preferred width against the right edge of
			// columns 1 to 9 on the last row.
			add(buttonPanel, new CellConstraints("1, 11, 9, 1, right, fill"));
			
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setInterval(500);
			cmdApply.setEnabled(false);
			buttonPanel.add(tmrFlashRate);

			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			buttonPanel.add(cmdApply);
			cmdApply.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			buttonPanel.add(cmdOk);
			cmdOk.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			buttonPanel.add(cmdCancel);
			cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));

		} catch (Exception e) {
			Err.set(e, "Layout_SecurityConfig");
		}
	}

	private JPanel mainPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
}
