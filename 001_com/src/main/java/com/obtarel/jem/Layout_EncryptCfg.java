/*
 * Builds the encryption configuration dialog as an internal child form. The constructor installs a
 * 13-row JGoodies FormLayout, and initLayout, which must run after construction, fills that grid
 * with labelled inputs, a tab strip, a bevelled panel and a button row. Labels sit right-aligned
 * in column 4 and their inputs sit in column 7 on rows 6, 8 and 10, with a text box on row 4. The
 * tab strip and the panel are added after the inputs and span their cells, so in Swing's z-order
 * they paint behind them. Any exception during setup goes to Err.set, and the frame is packed
 * either way.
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
import evvatix.vb.PasswordTextBox;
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

public class Layout_EncryptCfg extends MDIChildForm {
	
	protected ComboBox cmb_FailurePolicy = new ComboBox();
	protected ComboBox cmb_EncryptMode = new ComboBox();
	protected VbLabel lbl_FailurePolicy = new VbLabel();
	protected VbLabel lbl_EncryptMode = new VbLabel();

	public static final String FORM_NAME = "EncryptCfg";

	public TextBox txt_RadioName = new TextBox();
	public CommandButton cmdCancel = new CommandButton();
	public TabControl tab_Left = new TabControl();
	public VbTimer tmrFlashRate = new VbTimer("Layout_EncryptCfg");
	public CommandButton cmdApply = new CommandButton();
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public VbLabel lbl_PwdLabel = new VbLabel();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public PasswordTextBox txt_Password = new PasswordTextBox();
	public CommandButton cmdOk = new CommandButton();
	/**
	 * Bevelled backdrop spanning most of the form. Its null layout is never given children in this
	 * class.
	 */
	private JPanel mainPanel = new JPanel();
	private final JPanel buttonPanel = new JPanel();

    public Layout_EncryptCfg() {
        super();
		// CellConstraints indices are 1-based. Gap columns 5–6 and 8–9 pad input column 7, and
		// rows 11–12 separate the last field from the buttons on row 13. Only columns 4 and 7
		// grow, in a 0.3 to 1 ratio, so 130 spare pixels give about 30 to the labels and 100 to
		// the inputs.
		FormLayout formLayout = new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(60dlu;default):grow(0.3)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(120dlu;default):grow"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					RowSpec.decode("20dlu"),
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,});
		setLayout(formLayout);
    }
    
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName("EncryptCfg");
			this.setTitle("Configuration / Encryption");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(6900.0);
			setScaleWidth(7215.0);

			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 92, 120);
			txt_RadioName.setName("txt_LeftRadioName");
			txt_RadioName.setTabOrder(21);
			txt_RadioName.setText("Text1");
			txt_RadioName.setVisible(true);
			
			// Stretched across column 7 and pinned to the bottom of row 4, directly under the
			// fixed 20dlu row 3 where the tab strip begins.
			this.add(txt_RadioName, new CellConstraints("7, 4, fill, bottom"));
			txt_RadioName.setBorder(new EmptyBorder(0,0,0,0));
			
			cmb_EncryptMode.setName("cmb_EncryptMode");
			cmb_EncryptMode.setStyle(2);
			cmb_EncryptMode.setVisible(true);
			cmb_EncryptMode.setEditable(false);
			
			this.add(cmb_EncryptMode, "7, 6");
			
			txt_Password.setName("txt_Password");
			txt_Password.setBackground(new Color(0xffffc0));
			// charAt(0) turns the one-character string into the char, so typed characters show as
			// asterisks.
			txt_Password.setEchoChar("*".charAt(0));
			txt_Password.setVisible(true);
			txt_Password.setEnabled(true);
			
			this.add(txt_Password, new CellConstraints("7, 8, fill, fill"));
			cmb_FailurePolicy.setEditable(false);
			
			cmb_FailurePolicy.setName("cmb_FailurePolicy");
			cmb_FailurePolicy.setStyle(2);
			cmb_FailurePolicy.setVisible(true);
			
			this.add(cmb_FailurePolicy, "7, 10");
			
			lbl_EncryptMode.setText("Encryption Mode");
			
			this.add(lbl_EncryptMode, "4, 6, right, default");
			
			lbl_PwdLabel.setText("Encryption Password");
			
			this.add(lbl_PwdLabel, new CellConstraints("4, 8, right, default"));
			
			lbl_FailurePolicy.setText("Encryption Failure Policy");
			
			this.add(lbl_FailurePolicy, "4, 10, right, default");
			
			// One icon object is reused for all four tabs.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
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
			// The selection and icon calls come after all four tabs are added because they index
			// tabs 0–3, which must already exist.
			tab_Left.setSelectedIndex(1);
			tab_Left.setIconAt(0, img);
			tab_Left.setIconAt(1, img);
			tab_Left.setIconAt(2, img);
			tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);
			
			// Spans columns 6–8 and rows 3–11, enclosing every input in column 7. Because it is
			// added after them, it sits later in the container's z-order and paints beneath them.
			this.add(tab_Left, "6, 3, 3, 9, fill, fill");
			
			this.mainPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			this.mainPanel.setLayout(null);
			
			// Spans columns 1–9 and rows 2–12, which is the whole form above the buttons. As the
			// last of these additions, it paints behind everything else.
			this.add(mainPanel, "1, 2, 9, 11, fill, fill");
			
			buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// With GridLayout's default single row, each added component gets one equal-width
			// cell. Here the timer and three buttons share four cells spaced 10 pixels apart.
			GridLayout propGridLayout = new GridLayout();
			propGridLayout.setHgap(10);
			propGridLayout.setColumns(4);
			this.buttonPanel.setLayout(propGridLayout);
			
			// Spans columns 2–8 of row 13, right-aligned so the row keeps its preferred width
			// against the right edge.
			add(buttonPanel, "2, 13, 7, 1, right, fill");
			this.tmrFlashRate.setName("tmrFlashRate");
			this.tmrFlashRate.setInterval(500);
			this.cmdApply.setEnabled(false);
			// The timer takes the first grid cell, ahead of the buttons.
			this.buttonPanel.add(tmrFlashRate);
			this.cmdApply.setName("cmdApply");
			this.cmdApply.setText("&Apply");
			this.cmdApply.setTabOrder(2);
			this.cmdApply.setVisible(true);
			
			this.buttonPanel.add(cmdApply);
			this.cmdApply.setMargin(new Insets(2, 17, 2, 17));
			this.cmdOk.setName("cmdOk");
			this.cmdOk.setText("&OK");
			this.cmdOk.setTabOrder(0);
			this.cmdOk.setVisible(true);
			
			this.buttonPanel.add(cmdOk);
			this.cmdOk.setMargin(new Insets(2, 17, 2, 17));
			this.cmdCancel.setName("cmdCancel");
			this.cmdCancel.setText("&Cancel");
			this.cmdCancel.setTabOrder(1);
			this.cmdCancel.setVisible(true);
			
			this.buttonPanel.add(cmdCancel);
			this.cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		} catch (Exception _e_) {
			// A failure skips the remaining setup steps and is recorded here instead of
			// propagating.
			Err.set(_e_, "frm_SntpCfg");
		}
		// Runs whether or not setup failed, sizing the internal frame to the preferred size of
		// whatever was added.
		getInternalFrame().pack();
	}

}
