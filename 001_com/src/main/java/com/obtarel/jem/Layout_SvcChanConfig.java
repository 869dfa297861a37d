/*
 * Builds the service channel configuration window as a Swing form, with one left and one right
 * column of fields. Most widgets are public fields created when the object is constructed, but
 * initLayout is what styles them, places them and sizes the frame. initLayout lays out Frame1 with
 * a label column and two equal-width value columns, grouped into Orderwire, Auxiliary Channel 1,
 * Auxiliary Channel 2 and Loopswitch sections separated by thin grey bars. Each value column sits
 * over a four-tab control that only supplies the tab strip and background. getPanel builds the
 * Apply/OK/Cancel row once, and getFormName reports FORM_NAME. No combo box gets items here, so
 * the choices must come from other code through the public fields.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Fields hold the widgets; initLayout sets their properties and attaches them, and it must be
 * called before any of them show up on the form.
 */
@SuppressWarnings("serial")
public class Layout_SvcChanConfig extends Layout {
	/**
	 * These four are assigned only inside initLayout, so they stay null until it runs. They
	 * caption the Orderwire Parity, Inversion, Stop Bits and Baud Rate rows (10, 12, 14 and 8).
	 */
	private VbLabel Label3_16;
	private VbLabel Label3_17;
	private VbLabel Label3_18;
	private VbLabel Label3_15;
	/**
	 * getFormName returns this value, and initLayout passes the same text to setName as a literal,
	 * so both places need changing together.
	 */
	public static final String FORM_NAME = "SvcChanConfig"; //$NON-NLS-1$

	/**
	 * Created on the first call to getPanel and then reused; initLayout makes that call.
	 */
	public JPanel panel;

	/**
	 * Each Left/Right control pair shares a row number, with the left one in Frame1 column 6 and
	 * the right one in column 10. They are public so outside code can fill their lists and read
	 * the user's choices.
	 */
	public ComboBox cmb_RightAux2BaudRate = new ComboBox();

	public TextBox txt_RightOwStation = new TextBox();

	public ComboBox cmb_LeftAux2Parity = new ComboBox();

	public VbLabel Label3_9 = new VbLabel();

	public VbLabel Label3_8 = new VbLabel();

	/**
	 * Tab pages get a null layout and no children; the fields that appear over them are children
	 * of Frame1, not of the pages.
	 */
	public VbPanel tab_left_Tab0 = new VbPanel();

	public ComboBox cmb_RightAux2Inversion = new ComboBox();

	public VbLabel Label3_7 = new VbLabel();

	public VbPanel tab_left_Tab1 = new VbPanel();

	public ComboBox cmb_LeftAux2BaudRate = new ComboBox();

	public ComboBox cmb_LeftAux2StopBits = new ComboBox();

	public TextBox txt_LeftRadioName = new TextBox();

	/**
	 * Container for every field, caption, separator and tab control on the form, laid out on the
	 * 11-column, 41-row grid built in initLayout.
	 */
	public TitledPanel Frame1 = new TitledPanel();

	public VbLabel Label3_6 = new VbLabel();

	public VbPanel tab_left_Tab2 = new VbPanel();

	public VbPanel tab_right_Tab0 = new VbPanel();

	public VbLabel Label3_5 = new VbLabel();

	public VbPanel tab_left_Tab3 = new VbPanel();

	public VbPanel tab_right_Tab1 = new VbPanel();

	public VbLabel Label3_4 = new VbLabel();

	public VbLabel Label3_12 = new VbLabel();

	public VbPanel tab_right_Tab2 = new VbPanel();

	public TextBox txt_LeftOwStation = new TextBox();

	public ComboBox cmb_RightOwMode = new ComboBox();

	public VbLabel Label3_3 = new VbLabel();

	public VbLabel Label3_11 = new VbLabel();

	public CommandButton cmdCancel = new CommandButton();

	public VbPanel tab_right_Tab3 = new VbPanel();

	public VbLabel Label3_2 = new VbLabel();

	public VbLabel Label3_10 = new VbLabel();

	/**
	 * getPanel configures it as disabled with interval 500 but does not add it to any container;
	 * it does nothing until other code enables it.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_SvcChanConfig"); //$NON-NLS-1$

	public CommandButton cmdApply = new CommandButton();

	public ComboBox cmb_LeftAux1BaudRate = new ComboBox();

	public ComboBox cmb_LeftAux1Inversion = new ComboBox();

	public ComboBox cmb_LeftAux1StopBits = new ComboBox();

	public ComboBox cmb_LeftAux1Parity = new ComboBox();

	public ComboBox cmb_LeftOwBaudRate = new ComboBox();

	public ComboBox cmb_LeftOwInversion = new ComboBox();

	public ComboBox cmb_LeftOwStopBits = new ComboBox();

	public ComboBox cmb_LeftOwParity = new ComboBox();

	public ComboBox cmb_RightOwBaudRate = new ComboBox();

	public ComboBox cmb_RightOwInversion = new ComboBox();

	public ComboBox cmb_RightOwStopBits = new ComboBox();

	public ComboBox cmb_RightOwParity = new ComboBox();

	public VbLabel Label3_1 = new VbLabel();

	public VbLabel SSPanel1_4 = new VbLabel();

	public VbLabel Label3_0 = new VbLabel();

	public VbLabel SSPanel1_3 = new VbLabel();

	public VbLabel SSPanel1_6 = new VbLabel();

	public VbLabel SSPanel1_5 = new VbLabel();

	/**
	 * Spans columns 5 to 7 and all 41 rows, so its tab strip fills the 18dlu first row and its
	 * body lies behind left value column 6.
	 */
	public TabControl tab_left = new TabControl();

	public TextBox txt_RightRadioName = new TextBox();

	public VbLabel SSPanel1_2 = new VbLabel();

	public ComboBox cmb_RightAux2StopBits = new ComboBox();

	public VbLabel SSPanel1_0 = new VbLabel();

	public TabControl tab_right = new TabControl();

	public ComboBox cmb_LeftOwMode = new ComboBox();

	public ComboBox cmb_LeftAux2Inversion = new ComboBox();

	public ComboBox cmb_RightAux1Parity = new ComboBox();

	public ComboBox cmb_RightAux1Inversion = new ComboBox();

	public ComboBox cmb_RightAux1StopBits = new ComboBox();

	public ComboBox cmb_RightAux2Parity = new ComboBox();

	public CommandButton cmdOk = new CommandButton();

	public ComboBox cmb_RightAux1BaudRate = new ComboBox();
	
	/**
	 * Display-only, outlined labels for the loop state, given a paler yellow than the editable
	 * fields.
	 */
	public VbLabel lbl_RightLoopDetected = new VbLabel();

	public VbLabel lbl_LeftLoopDetected = new VbLabel();

	/**
	 * Placed with column and row only, so they use the default alignment of their cell rather than
	 * the fill/center used for the other fields.
	 */
	public ComboBox cmb_LeftLoopswitchMode = new ComboBox();

	public ComboBox cmb_RightLoopswitchMode = new ComboBox();

	public VbLabel Label3_14 = new VbLabel();

	public VbLabel Label3_13 = new VbLabel();

	public VbLabel Label3 = new VbLabel();

	/**
	 * Works in a fixed order: outer layout, Frame1 grid, field setup, field placement, separators
	 * and captions, tab controls, button row, and finally pack. Placement depends only on each
	 * CellConstraints, so add order only decides which overlapping component is drawn on top. pack
	 * has to stay last because the frame is sized from the components present at that moment.
	 */
	public void initLayout() {
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		this.setName("SvcChanConfig"); //$NON-NLS-1$
		this.setTitle("Configuration / Service Channels"); //$NON-NLS-1$
		// The outer grid has one growing column at least 100dlu wide and two rows sized to their
		// content: row 1 holds Frame1 and row 2 holds the button panel.
		this.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec("max(100dlu;default):grow(1.0)"),}, //$NON-NLS-1$
				new RowSpec[] {FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,}));

		EM_Support.setFormLocation(this, 108, 111);
		
		this.setMinButton(false);
		this.setMaxButton(false);

		Frame1.setName("Frame1"); //$NON-NLS-1$
		// With "left, fill", Frame1 keeps its preferred width against the left edge and stretches
		// to the full row height.
		add(Frame1, new CellConstraints("1, 1, 1, 1, left, fill")); //$NON-NLS-1$
		Frame1.setVisible(true);
		// Columns: 1 holds section headers, 2 and 3 hold captions, 6 and 10 hold the left and
		// right values, and the rest are gaps. Rows: 1 holds the tab strips and 2 the radio names.
		// From row 3 on, even rows hold fields and odd rows are narrow gaps, with 4px rows 16, 26
		// and 36 as section separators and row 41 as a closing gap.
		FormLayout Frame1Layout = new FormLayout(new ColumnSpec[] {
				new ColumnSpec("default:grow(0.1)"), //$NON-NLS-1$
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(115dlu;default):grow(0.5)"), //$NON-NLS-1$
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(115dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC, }, //$NON-NLS-1$
				new RowSpec[] {
						new RowSpec("bottom:18dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, //$NON-NLS-1$
						FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("4px"), FormFactory.NARROW_LINE_GAP_ROWSPEC, //$NON-NLS-1$
						FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("4px"), FormFactory.NARROW_LINE_GAP_ROWSPEC, //$NON-NLS-1$
						FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						new RowSpec("4px"), FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC }); //$NON-NLS-1$
		// Grouping columns 6 and 10 forces them to the same width, which keeps each left field the
		// same size as its right counterpart. When extra width is available it is shared 0.1 : 0.5
		// : 0.5 among columns 1, 6 and 10; for example, 110 extra pixels give 10, 50 and 50.
		Frame1Layout.setColumnGroups(new int[][] {{6, 10}});
		Frame1.setLayout(Frame1Layout);

		txt_LeftRadioName.setName("txt_LeftRadioName"); //$NON-NLS-1$
		// "fill, bottom" puts the name field on the lower edge of row 2, directly beneath the tab
		// strip.
		Frame1.add(txt_LeftRadioName, new CellConstraints("6, 2, 1, 1, fill, bottom")); //$NON-NLS-1$
		txt_LeftRadioName.setTabOrder(21);
		txt_LeftRadioName.setText("Text1"); //$NON-NLS-1$
		txt_LeftRadioName.setVisible(true);

		txt_RightRadioName.setName("txt_RightRadioName"); //$NON-NLS-1$
		Frame1.add(txt_RightRadioName, new CellConstraints("10, 2, 1, 1, fill, bottom")); //$NON-NLS-1$
		txt_RightRadioName.setTabOrder(20);
		txt_RightRadioName.setText("Text1"); //$NON-NLS-1$
		txt_RightRadioName.setVisible(true);

		//
		// cmb_RightEthPort2Spd
		//
		cmb_RightAux2StopBits.setName("cmb_RightEthPort2Spd"); //$NON-NLS-1$
		// Each combo box starts with an empty list. Nothing in this class adds items, so the lists
		// are filled through the public fields.
		cmb_RightAux2StopBits.removeAllItems();
		cmb_RightAux2StopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux2StopBits.setStyle(2);
		cmb_RightAux2StopBits.setTabOrder(46);
		cmb_RightAux2StopBits.setVisible(true);
		cmb_RightAux2StopBits.initializeList(null);
		cmb_RightAux2StopBits.initializeItemData(null);
		//
		// cmb_RightEthPort1Spd
		//
		cmb_RightAux2Inversion.setName("cmb_RightEthPort1Spd"); //$NON-NLS-1$
		cmb_RightAux2Inversion.removeAllItems();
		cmb_RightAux2Inversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux2Inversion.setStyle(2);
		cmb_RightAux2Inversion.setTabOrder(45);
		cmb_RightAux2Inversion.setVisible(true);
		cmb_RightAux2Inversion.initializeList(null);
		cmb_RightAux2Inversion.initializeItemData(null);
		//
		// cmb_RightAux2Parity
		//
		cmb_RightAux2Parity.setName("cmb_RightAux2Parity"); //$NON-NLS-1$
		cmb_RightAux2Parity.removeAllItems();
		cmb_RightAux2Parity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux2Parity.setStyle(2);
		cmb_RightAux2Parity.setTabOrder(44);
		cmb_RightAux2Parity.setVisible(true);
		cmb_RightAux2Parity.initializeList(null);
		cmb_RightAux2Parity.initializeItemData(null);
		//
		// cmb_RightNMSPort2Spd
		//
		cmb_RightAux1StopBits.setName("cmb_RightNMSPort2Spd"); //$NON-NLS-1$
		cmb_RightAux1StopBits.removeAllItems();
		cmb_RightAux1StopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux1StopBits.setStyle(2);
		cmb_RightAux1StopBits.setTabOrder(43);
		cmb_RightAux1StopBits.setVisible(true);
		cmb_RightAux1StopBits.initializeList(null);
		cmb_RightAux1StopBits.initializeItemData(null);
		//
		// cmb_RightNMSPort1Spd
		//
		cmb_RightAux1Inversion.setName("cmb_RightNMSPort1Spd"); //$NON-NLS-1$
		cmb_RightAux1Inversion.removeAllItems();
		cmb_RightAux1Inversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux1Inversion.setStyle(2);
		cmb_RightAux1Inversion.setTabOrder(42);
		cmb_RightAux1Inversion.setVisible(true);
		cmb_RightAux1Inversion.initializeList(null);
		cmb_RightAux1Inversion.initializeItemData(null);
		//
		// cmb_RightNMSMode
		//
		cmb_RightAux1Parity.setName("cmb_RightNMSMode"); //$NON-NLS-1$
		cmb_RightAux1Parity.removeAllItems();
		cmb_RightAux1Parity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux1Parity.setStyle(2);
		cmb_RightAux1Parity.setTabOrder(41);
		cmb_RightAux1Parity.setVisible(true);
		cmb_RightAux1Parity.initializeList(null);
		cmb_RightAux1Parity.initializeItemData(null);
		//
		// txt_RightOwStation
		//
		txt_RightOwStation.setName("txt_RightOwStation"); //$NON-NLS-1$
		txt_RightOwStation.setHorizontalAlignment(4);
		txt_RightOwStation.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		txt_RightOwStation.setTabOrder(19);
		txt_RightOwStation.setVisible(true);
		txt_RightOwStation.setText(""); //$NON-NLS-1$
		//
		// cmb_RightOwMode
		//
		cmb_RightOwMode.setName("cmb_RightOwMode"); //$NON-NLS-1$
		cmb_RightOwMode.removeAllItems();
		cmb_RightOwMode.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightOwMode.setStyle(2);
		cmb_RightOwMode.setTabOrder(18);
		cmb_RightOwMode.setVisible(true);
		cmb_RightOwMode.initializeList(null);
		cmb_RightOwMode.initializeItemData(null);
		//
		// cmb_RightOwStopBits
		//
		cmb_RightOwStopBits.setName("cmb_RightOwStopBits"); //$NON-NLS-1$
		cmb_RightOwStopBits.removeAllItems();
		cmb_RightOwStopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightOwStopBits.setStyle(2);
		cmb_RightOwStopBits.setTabOrder(28);
		cmb_RightOwStopBits.setVisible(true);
		cmb_RightOwStopBits.initializeList(null);
		cmb_RightOwStopBits.initializeItemData(null);
		//
		// cmb_RightOwInversion
		//
		cmb_RightOwInversion.setName("cmb_RightOwInversion"); //$NON-NLS-1$
		cmb_RightOwInversion.removeAllItems();
		cmb_RightOwInversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightOwInversion.setStyle(2);
		cmb_RightOwInversion.setTabOrder(27);
		cmb_RightOwInversion.setVisible(true);
		cmb_RightOwInversion.initializeList(null);
		cmb_RightOwInversion.initializeItemData(null);
		//
		// cmb_RightOwParity
		//
		cmb_RightOwParity.setName("cmb_RightOwParity"); //$NON-NLS-1$
		cmb_RightOwParity.removeAllItems();
		cmb_RightOwParity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightOwParity.setStyle(2);
		cmb_RightOwParity.setTabOrder(26);
		cmb_RightOwParity.setVisible(true);
		cmb_RightOwParity.initializeList(null);
		cmb_RightOwParity.initializeItemData(null);
		//
		// cmb_RightOwBaudRate
		//
		cmb_RightOwBaudRate.setName("cmb_RightOwBaudRate"); //$NON-NLS-1$
		cmb_RightOwBaudRate.removeAllItems();
		cmb_RightOwBaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightOwBaudRate.setStyle(2);
		cmb_RightOwBaudRate.setTabOrder(12);
		cmb_RightOwBaudRate.setVisible(true);
		cmb_RightOwBaudRate.initializeList(null);
		//
		// cmb_RightAux1BaudRate
		//
		cmb_RightAux1BaudRate.setName("cmb_RightAux1BaudRate"); //$NON-NLS-1$
		cmb_RightAux1BaudRate.removeAllItems();
		cmb_RightAux1BaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux1BaudRate.setStyle(2);
		cmb_RightAux1BaudRate.setTabOrder(17);
		cmb_RightAux1BaudRate.setVisible(true);
		//
		// cmb_RightAux2BaudRate
		//
		cmb_RightAux2BaudRate.setName("cmb_RightAux2BaudRate"); //$NON-NLS-1$
		cmb_RightAux2BaudRate.removeAllItems();
		cmb_RightAux2BaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_RightAux2BaudRate.setStyle(2);
		cmb_RightAux2BaudRate.setTabOrder(16);
		cmb_RightAux2BaudRate.setVisible(true);
		//
		// cmb_LeftEthPort2Spd
		//
		cmb_LeftAux2StopBits.setName("cmb_LeftEthPort2Spd"); //$NON-NLS-1$
		cmb_LeftAux2StopBits.removeAllItems();
		cmb_LeftAux2StopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux2StopBits.setStyle(2);
		cmb_LeftAux2StopBits.setTabOrder(40);
		cmb_LeftAux2StopBits.setVisible(true);
		cmb_LeftAux2StopBits.initializeList(null);
		cmb_LeftAux2StopBits.initializeItemData(null);
		//
		// cmb_LeftEthPort1Spd
		//
		cmb_LeftAux2Inversion.setName("cmb_LeftEthPort1Spd"); //$NON-NLS-1$
		cmb_LeftAux2Inversion.removeAllItems();
		cmb_LeftAux2Inversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux2Inversion.setStyle(2);
		cmb_LeftAux2Inversion.setTabOrder(39);
		cmb_LeftAux2Inversion.setVisible(true);
		cmb_LeftAux2Inversion.initializeList(null);
		cmb_LeftAux2Inversion.initializeItemData(null);
		//
		// cmb_LeftAux2Parity
		//
		cmb_LeftAux2Parity.setName("cmb_LeftAux2Parity"); //$NON-NLS-1$
		cmb_LeftAux2Parity.removeAllItems();
		cmb_LeftAux2Parity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux2Parity.setStyle(2);
		cmb_LeftAux2Parity.setTabOrder(38);
		cmb_LeftAux2Parity.setVisible(true);
		cmb_LeftAux2Parity.initializeList(null);
		cmb_LeftAux2Parity.initializeItemData(null);
		//
		// cmb_LeftAux1StopBits
		//
		cmb_LeftAux1StopBits.setName("cmb_LeftAux1StopBits"); //$NON-NLS-1$
		cmb_LeftAux1StopBits.removeAllItems();
		cmb_LeftAux1StopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux1StopBits.setStyle(2);
		cmb_LeftAux1StopBits.setTabOrder(28);
		cmb_LeftAux1StopBits.setVisible(true);
		cmb_LeftAux1StopBits.initializeList(null);
		cmb_LeftAux1StopBits.initializeItemData(null);
		//
		// cmb_LeftAux1Inversion
		//
		cmb_LeftAux1Inversion.setName("cmb_LeftAux1Inversion"); //$NON-NLS-1$
		cmb_LeftAux1Inversion.removeAllItems();
		cmb_LeftAux1Inversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux1Inversion.setStyle(2);
		cmb_LeftAux1Inversion.setTabOrder(27);
		cmb_LeftAux1Inversion.setVisible(true);
		cmb_LeftAux1Inversion.initializeList(null);
		cmb_LeftAux1Inversion.initializeItemData(null);
		//
		// cmb_LeftAux1Parity
		//
		cmb_LeftAux1Parity.setName("cmb_LeftAux1Parity"); //$NON-NLS-1$
		cmb_LeftAux1Parity.removeAllItems();
		cmb_LeftAux1Parity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux1Parity.setStyle(2);
		cmb_LeftAux1Parity.setTabOrder(26);
		cmb_LeftAux1Parity.setVisible(true);
		cmb_LeftAux1Parity.initializeList(null);
		cmb_LeftAux1Parity.initializeItemData(null);
		//
		// cmb_LeftAux1BaudRate
		//
		cmb_LeftAux1BaudRate.setName("cmb_LeftAux1BaudRate"); //$NON-NLS-1$
		cmb_LeftAux1BaudRate.removeAllItems();
		cmb_LeftAux1BaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux1BaudRate.setStyle(2);
		cmb_LeftAux1BaudRate.setTabOrder(12);
		cmb_LeftAux1BaudRate.setVisible(true);
		cmb_LeftAux1BaudRate.initializeList(null);
		cmb_LeftAux1BaudRate.initializeItemData(null);
		//
		// txt_LeftOwStation
		//
		txt_LeftOwStation.setName("txt_LeftOwStation"); //$NON-NLS-1$
		txt_LeftOwStation.setHorizontalAlignment(4);
		txt_LeftOwStation.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		txt_LeftOwStation.setTabOrder(13);
		txt_LeftOwStation.setVisible(true);
		txt_LeftOwStation.setText(""); //$NON-NLS-1$
		//
		// cmb_LeftOwMode
		//
		cmb_LeftOwMode.setName("cmb_LeftOwMode"); //$NON-NLS-1$
		cmb_LeftOwMode.removeAllItems();
		cmb_LeftOwMode.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftOwMode.setStyle(2);
		cmb_LeftOwMode.setTabOrder(11);
		cmb_LeftOwMode.setVisible(true);
		//
		// cmb_LeftOwStopBits
		//
		cmb_LeftOwStopBits.setName("cmb_LeftOwStopBits"); //$NON-NLS-1$
		cmb_LeftOwStopBits.removeAllItems();
		cmb_LeftOwStopBits.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftOwStopBits.setStyle(2);
		cmb_LeftOwStopBits.setTabOrder(28);
		cmb_LeftOwStopBits.setVisible(true);
		cmb_LeftOwStopBits.initializeList(null);
		cmb_LeftOwStopBits.initializeItemData(null);
		//
		// cmb_LeftOwInversion
		//
		cmb_LeftOwInversion.setName("cmb_LeftOwInversion"); //$NON-NLS-1$
		cmb_LeftOwInversion.removeAllItems();
		cmb_LeftOwInversion.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftOwInversion.setStyle(2);
		cmb_LeftOwInversion.setTabOrder(27);
		cmb_LeftOwInversion.setVisible(true);
		cmb_LeftOwInversion.initializeList(null);
		cmb_LeftOwInversion.initializeItemData(null);
		//
		// cmb_LeftOwParity
		//
		cmb_LeftOwParity.setName("cmb_LeftOwParity"); //$NON-NLS-1$
		cmb_LeftOwParity.removeAllItems();
		cmb_LeftOwParity.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftOwParity.setStyle(2);
		cmb_LeftOwParity.setTabOrder(26);
		cmb_LeftOwParity.setVisible(true);
		cmb_LeftOwParity.initializeList(null);
		cmb_LeftOwParity.initializeItemData(null);
		//
		// cmb_LeftOwBaudRate
		//
		cmb_LeftOwBaudRate.setName("cmb_LeftOwBaudRate"); //$NON-NLS-1$
		cmb_LeftOwBaudRate.removeAllItems();
		cmb_LeftOwBaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftOwBaudRate.setStyle(2);
		cmb_LeftOwBaudRate.setTabOrder(12);
		cmb_LeftOwBaudRate.setVisible(true);
		cmb_LeftOwBaudRate.initializeList(null);
		cmb_LeftOwBaudRate.initializeItemData(null);
		//
		// cmb_LeftAux2BaudRate
		//
		cmb_LeftAux2BaudRate.setName("cmb_LeftAux2BaudRate"); //$NON-NLS-1$
		cmb_LeftAux2BaudRate.removeAllItems();
		cmb_LeftAux2BaudRate.setBackground(new Color(16777088)); // #FFFF80 RGB(255,
		// 255, 128)
		cmb_LeftAux2BaudRate.setStyle(2);
		cmb_LeftAux2BaudRate.setTabOrder(10);
		cmb_LeftAux2BaudRate.setVisible(true);
		// Fields are attached only after all of them are configured. The first number is the
		// column (6 for left, 10 for right) and the second is the row. Three-part strings such as
		// "6, 8, fill, center" leave out the span, which then defaults to one cell.
		Frame1.add(txt_LeftOwStation, new CellConstraints("6, 4, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftOwMode, new CellConstraints("6, 6, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftOwBaudRate, new CellConstraints("6, 8, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftOwParity, new CellConstraints("6, 10, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftOwInversion, new CellConstraints("6, 12, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftOwStopBits, new CellConstraints("6, 14, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux1BaudRate, new CellConstraints("6, 18, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux1Parity, new CellConstraints("6, 20, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux1Inversion, new CellConstraints("6, 22, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux1StopBits, new CellConstraints("6, 24, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux2BaudRate, new CellConstraints("6, 28, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux2Parity, new CellConstraints("6, 30, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux2Inversion, new CellConstraints("6, 32, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_LeftAux2StopBits, new CellConstraints("6, 34, 1, 1, fill, center")); //$NON-NLS-1$
		// The right-hand column mirrors the left one row for row, so a change to a left field's
		// row needs the same change here.
		Frame1.add(txt_RightOwStation, new CellConstraints("10, 4, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightOwMode, new CellConstraints("10, 6, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightOwBaudRate, new CellConstraints("10, 8, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightOwParity, new CellConstraints("10, 10, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightOwInversion, new CellConstraints("10, 12, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightOwStopBits, new CellConstraints("10, 14, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux1BaudRate, new CellConstraints("10, 18, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux1Parity, new CellConstraints("10, 20, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux1Inversion, new CellConstraints("10, 22, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux1StopBits, new CellConstraints("10, 24, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux2BaudRate, new CellConstraints("10, 28, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux2Parity, new CellConstraints("10, 30, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux2Inversion, new CellConstraints("10, 32, 1, 1, fill, center")); //$NON-NLS-1$
		Frame1.add(cmb_RightAux2StopBits, new CellConstraints("10, 34, 1, 1, fill, center")); //$NON-NLS-1$
		//
		// SSPanel1(2)
		//
		SSPanel1_2.setName("SSPanel1_2"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_2);
		SSPanel1_2.setBackground(Color.lightGray);
		SSPanel1_2.setOuterBorder(8);
		// Separator bars: each 4px row (16, 26, 36) gets one grey bar across columns 1 to 3 and
		// one in each value column. The gap columns stay uncovered, so the tab control bodies show
		// through between the bars.
		Frame1.add(SSPanel1_2, new CellConstraints("1, 16, 3, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(0)
		//
		SSPanel1_0.setName("SSPanel1_0"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_0);
		SSPanel1_0.setBackground(Color.lightGray);
		SSPanel1_0.setOuterBorder(8);
		Frame1.add(SSPanel1_0, new CellConstraints("6, 16, 1, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(5)
		//
		SSPanel1_5.setName("SSPanel1_5"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_5);
		SSPanel1_5.setBackground(Color.lightGray);
		SSPanel1_5.setOuterBorder(8);
		Frame1.add(SSPanel1_5, new CellConstraints("10, 16, 1, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(3)
		//
		SSPanel1_3.setName("SSPanel1_3"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_3);
		SSPanel1_3.setBackground(Color.lightGray);
		SSPanel1_3.setOuterBorder(8);
		Frame1.add(SSPanel1_3, new CellConstraints("1, 26, 3, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(4)
		//
		SSPanel1_4.setName("SSPanel1_4"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_4);
		SSPanel1_4.setBackground(Color.lightGray);
		SSPanel1_4.setOuterBorder(8);
		Frame1.add(SSPanel1_4, new CellConstraints("6, 26, 1, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(6)
		//
		SSPanel1_6.setName("SSPanel1_6"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_6);
		SSPanel1_6.setBackground(Color.lightGray);
		SSPanel1_6.setOuterBorder(8);
		Frame1.add(SSPanel1_6, new CellConstraints("10, 26, 1, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(9)
		//
		VbLabel SSPanel1_9 = new VbLabel();
		SSPanel1_9.setName("SSPanel1_9"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_9);
		SSPanel1_9.setBackground(Color.lightGray);
		SSPanel1_9.setOuterBorder(8);
		Frame1.add(SSPanel1_9, new CellConstraints("1, 36, 3, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(10)
		//
		VbLabel SSPanel1_10 = new VbLabel();
		SSPanel1_10.setName("SSPanel1_10"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_10);
		SSPanel1_10.setBackground(Color.lightGray);
		SSPanel1_10.setOuterBorder(8);
		Frame1.add(SSPanel1_10, new CellConstraints("6, 36, 1, 1, fill, fill")); //$NON-NLS-1$
		//
		// SSPanel1(11)
		//
		VbLabel SSPanel1_11 = new VbLabel();
		SSPanel1_11.setName("SSPanel1_11"); //$NON-NLS-1$
		VbLabel.initSSPanel(SSPanel1_11);
		SSPanel1_11.setBackground(Color.lightGray);
		SSPanel1_11.setOuterBorder(8);
		Frame1.add(SSPanel1_11, new CellConstraints("10, 36, 1, 1, fill, fill")); //$NON-NLS-1$
		// Captions go in columns 2 to 3 or 1 to 3 and section headers go in column 1, each in the
		// same row as the field it names.
		Label3_2.setName("Label3_2"); //$NON-NLS-1$
		Label3_2.setHorizontalAlignment(4);
		Label3_2.setText("Station Code"); //$NON-NLS-1$
		Label3_2.setVisible(true);
		Frame1.add(Label3_2, new CellConstraints("3, 4, fill, center")); //$NON-NLS-1$
		Label3_12.setName("Label3_12"); //$NON-NLS-1$
		Label3_12.setToolTipText(""); //$NON-NLS-1$
		Label3_12.setText("<html><b>Orderwire"); //$NON-NLS-1$
		Label3_12.setVisible(true);
		// Top-aligned header in column 1 of row 4, sharing that row with the Station Code caption
		// in column 3.
		Frame1.add(Label3_12, new CellConstraints("1, 4, fill, top")); //$NON-NLS-1$
		Label3_11.setName("Label3_11"); //$NON-NLS-1$
		Label3_11.setHorizontalAlignment(4);
		Label3_11.setText("Stop Bits"); //$NON-NLS-1$
		Label3_11.setVisible(true);
		Frame1.add(Label3_11, new CellConstraints("1, 34, 3, 1, fill, center")); //$NON-NLS-1$
		Label3_10.setName("Label3_10"); //$NON-NLS-1$
		Label3_10.setHorizontalAlignment(4);
		Label3_10.setText("Inversion"); //$NON-NLS-1$
		Label3_10.setVisible(true);
		Frame1.add(Label3_10, new CellConstraints("2, 32, 2, 1, fill, center")); //$NON-NLS-1$
		Label3_9.setName("Label3_9"); //$NON-NLS-1$
		Label3_9.setHorizontalAlignment(4);
		Label3_9.setText("Parity"); //$NON-NLS-1$
		Label3_9.setVisible(true);
		Frame1.add(Label3_9, new CellConstraints("2, 30, 2, 1, fill, center")); //$NON-NLS-1$
		Label3_8.setName("Label3_8"); //$NON-NLS-1$
		Label3_8.setText("<html><b>Auxiliary<br>Channel 2"); //$NON-NLS-1$
		Label3_8.setVisible(true);
		// Spans rows 28 to 32 in column 1 with top alignment, so the two-line header starts level
		// with the Aux 2 Baud Rate field and does not force any one row taller.
		Frame1.add(Label3_8, new CellConstraints("1, 28, 1, 5, fill, top")); //$NON-NLS-1$
		Label3_7.setName("Label3_7"); //$NON-NLS-1$
		Label3_7.setHorizontalAlignment(4);
		Label3_7.setText("Baud Rate"); //$NON-NLS-1$
		Label3_7.setVisible(true);
		Frame1.add(Label3_7, new CellConstraints("2, 28, 2, 1, fill, center")); //$NON-NLS-1$
		Label3_6.setName("Label3_6"); //$NON-NLS-1$
		Label3_6.setHorizontalAlignment(4);
		Label3_6.setText("Stop Bits"); //$NON-NLS-1$
		Label3_6.setVisible(true);
		Frame1.add(Label3_6, new CellConstraints("1, 24, 3, 1, fill, center")); //$NON-NLS-1$
		Label3_5.setName("Label3_5"); //$NON-NLS-1$
		Label3_5.setHorizontalAlignment(4);
		Label3_5.setText("Inversion"); //$NON-NLS-1$
		Label3_5.setVisible(true);
		Frame1.add(Label3_5, new CellConstraints("2, 22, 2, 1, fill, center")); //$NON-NLS-1$
		Label3_1.setName("Label3_1"); //$NON-NLS-1$
		Label3_1.setHorizontalAlignment(4);
		Label3_1.setText("Parity"); //$NON-NLS-1$
		Label3_1.setVisible(true);
		Frame1.add(Label3_1, new CellConstraints("2, 20, 2, 1, fill, center")); //$NON-NLS-1$
		Label3_4.setName("Label3_4"); //$NON-NLS-1$
		Label3_4.setText("<html><b>Auxiliary<br>Channel 1"); //$NON-NLS-1$
		Label3_4.setVisible(true);
		Frame1.add(Label3_4, new CellConstraints("1, 18, 1, 5, fill, top")); //$NON-NLS-1$
		Label3_0.setName("Label3_0"); //$NON-NLS-1$
		Label3_0.setHorizontalAlignment(4);
		Label3_0.setText("Mode"); //$NON-NLS-1$
		Label3_0.setVisible(true);
		Frame1.add(Label3_0, new CellConstraints("1, 6, 3, 1, fill, center")); //$NON-NLS-1$
		Label3_3.setName("Label3_3"); //$NON-NLS-1$
		Label3_3.setHorizontalAlignment(4);
		Label3_3.setText("Baud Rate"); //$NON-NLS-1$
		Label3_3.setVisible(true);
		Frame1.add(Label3_3, new CellConstraints("2, 18, 2, 1, fill, center")); //$NON-NLS-1$
		tab_right_Tab0.setName("tab_right_Tab0"); //$NON-NLS-1$
		// Adds four empty pages to the right control at indices 0 to 3 ("NE Pri", "FE Pri", "NE
		// Sec", "FE Sec"); the left control gets the same four in the same order further down.
		tab_right.addTab("NE Pri", tab_right_Tab0); //$NON-NLS-1$
		tab_right_Tab0.setLayout(null);
		tab_right_Tab0.setVisible(true);
		tab_right_Tab1.setName("tab_right_Tab1"); //$NON-NLS-1$
		tab_right.addTab("FE Pri", tab_right_Tab1); //$NON-NLS-1$
		tab_right_Tab1.setLayout(null);
		tab_right_Tab1.setVisible(true);
		tab_right_Tab2.setName("tab_right_Tab2"); //$NON-NLS-1$
		tab_right.addTab("NE Sec", tab_right_Tab2); //$NON-NLS-1$
		tab_right_Tab2.setLayout(null);
		tab_right_Tab2.setVisible(true);
		tab_right_Tab3.setName("tab_right_Tab3"); //$NON-NLS-1$
		tab_right.addTab("FE Sec", tab_right_Tab3); //$NON-NLS-1$
		tab_right_Tab3.setLayout(null);
		tab_right_Tab3.setVisible(true);
		tab_left_Tab0.setName("tab_left_Tab0"); //$NON-NLS-1$
		Label3.setName("Label3_8"); //$NON-NLS-1$
		Label3.setDataField(""); //$NON-NLS-1$
		Label3.setText("<html><b>Loopswitch"); //$NON-NLS-1$
		// The Loopswitch header and the Mode caption both start at column 1 of row 38; the header
		// is top-aligned and Mode is centred, spanning columns 1 to 3.
		Frame1.add(Label3, new CellConstraints(1, 38, CellConstraints.DEFAULT, CellConstraints.TOP));
		Label3_13.setName("Label3_7"); //$NON-NLS-1$
		Label3_13.setHorizontalAlignment(4);
		Label3_13.setText("Mode"); //$NON-NLS-1$
		Frame1.add(Label3_13, new CellConstraints(1, 38, 3, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));
		Label3_14.setName("Label3_7"); //$NON-NLS-1$
		Label3_14.setHorizontalAlignment(4);
		Label3_14.setText("Loop Detected"); //$NON-NLS-1$
		// Four-argument form: column 1, row 40, spanning three columns, with default alignment.
		Frame1.add(Label3_14, new CellConstraints(1, 40, 3, 1));
		cmb_LeftLoopswitchMode.setTabOrder(46);
		cmb_LeftLoopswitchMode.setStyle(2);
		cmb_LeftLoopswitchMode.setName("cmb_LeftLoopswitchMode"); //$NON-NLS-1$
		Frame1.add(cmb_LeftLoopswitchMode, new CellConstraints(6, 38));
		cmb_RightLoopswitchMode.setTabOrder(46);
		cmb_RightLoopswitchMode.setStyle(2);
		cmb_RightLoopswitchMode.setName("cmb_RightLoopswitchMode"); //$NON-NLS-1$
		Frame1.add(cmb_RightLoopswitchMode, new CellConstraints(10, 38));
		lbl_LeftLoopDetected.setName("lbl_LeftLoopDetected"); //$NON-NLS-1$
		lbl_LeftLoopDetected.setHorizontalAlignment(4);
		lbl_LeftLoopDetected.setBackground(new Color(16777152)); // #FFFFC0
		// RGB(255,
		// 255, 192)
		lbl_LeftLoopDetected.setOutlined(true);
		// "fill, top" makes the loop-detected label as wide as the value column and puts it at the
		// top of row 40.
		Frame1.add(lbl_LeftLoopDetected, new CellConstraints("6, 40, fill, top")); //$NON-NLS-1$
		lbl_RightLoopDetected.setName("lbl_RightLoopDetected"); //$NON-NLS-1$
		lbl_RightLoopDetected.setHorizontalAlignment(4);
		lbl_RightLoopDetected.setBackground(new Color(16777152)); // #FFFFC0
		// RGB(255,
		// 255, 192)
		lbl_RightLoopDetected.setOutlined(true);
		Frame1.add(lbl_RightLoopDetected, new CellConstraints("10, 40, fill, top")); //$NON-NLS-1$
		// The left control's pages are only added this late, which has no effect on placement
		// because FormLayout positions components from their constraints alone.
		tab_left.addTab("NE Pri", tab_left_Tab0); //$NON-NLS-1$
		tab_left_Tab0.setLayout(null);
		tab_left_Tab1.setName("tab_left_Tab1"); //$NON-NLS-1$
		tab_left.addTab("FE Pri", tab_left_Tab1); //$NON-NLS-1$
		tab_left_Tab1.setLayout(null);
		tab_left_Tab2.setName("tab_left_Tab2"); //$NON-NLS-1$
		tab_left.addTab("NE Sec", tab_left_Tab2); //$NON-NLS-1$
		tab_left_Tab2.setLayout(null);
		tab_left_Tab3.setName("tab_left_Tab3"); //$NON-NLS-1$
		tab_left.addTab("FE Sec", tab_left_Tab3); //$NON-NLS-1$
		tab_left_Tab3.setLayout(null);
		tab_left.setName("tab_left"); //$NON-NLS-1$
		// Added after every field it lies behind. Swing paints a container's children from the
		// last added to the first, so the first added ends up on top and the fields are drawn over
		// the tab body. Adding the tab control before the fields could let its body hide them.
		Frame1.add(tab_left, new CellConstraints("5, 1, 3, 41, fill, fill")); //$NON-NLS-1$
		// Index 2 selects the third tab, "NE Sec"; the right control gets the same selection
		// below.
		tab_left.setSelectedIndex(2);
		// One ImageIcon instance is shared by all eight tabs. The folder string is joined directly
		// to the file name, so getImagesFolder must already end with a path separator for the file
		// to be found.
		ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
		tab_left.setIconAt(0, img);
		tab_left.setIconAt(1, img);
		tab_left.setIconAt(2, img);
		tab_left.setIconAt(3, img);
		tab_left.setVisible(true);
		tab_right.setName("tab_right"); //$NON-NLS-1$
		// The right tab control covers columns 9 to 11 over all 41 rows, matching the left one
		// around value column 10.
		Frame1.add(tab_right, new CellConstraints("9, 1, 3, 41, fill, fill")); //$NON-NLS-1$
		tab_right.setSelectedIndex(2);
		tab_right.setIconAt(0, img);
		tab_right.setIconAt(1, img);
		tab_right.setIconAt(2, img);
		tab_right.setIconAt(3, img);
		tab_right.setVisible(true);

		// SwingConstants.TRAILING puts the text at the end of the label, which is the right-hand
		// side in a left-to-right layout, against the fields.
		Label3_15 = new VbLabel();
		Label3_15.setHorizontalAlignment(SwingConstants.TRAILING);
		Label3_15.setText("Baud Rate"); //$NON-NLS-1$
		Frame1.add(Label3_15, new CellConstraints(1, 8, 3, 1, CellConstraints.FILL, CellConstraints.DEFAULT));
		Label3_18 = new VbLabel();
		Label3_18.setHorizontalAlignment(SwingConstants.TRAILING);
		Label3_18.setText("Stop Bits"); //$NON-NLS-1$
		Frame1.add(Label3_18, new CellConstraints(1, 14, 3, 1, CellConstraints.FILL, CellConstraints.CENTER));
		Label3_17 = new VbLabel();
		Label3_17.setHorizontalAlignment(SwingConstants.TRAILING);
		Label3_17.setText("Inversion"); //$NON-NLS-1$
		// No alignment is given, so this caption and the next take the default alignment of their
		// cells.
		Frame1.add(Label3_17, new CellConstraints(1, 12, 3, 1));
		Label3_16 = new VbLabel();
		Label3_16.setHorizontalAlignment(SwingConstants.TRAILING);
		Label3_16.setText("Parity"); //$NON-NLS-1$
		Frame1.add(Label3_16, new CellConstraints(1, 10, 3, 1));


		// "right, fill" pins the button row to the right edge of the outer column, under Frame1.
		add(getPanel(), new CellConstraints("1, 2, 1, 1, right, fill")); //$NON-NLS-1$

		getInternalFrame().pack();
	}

	/**
	 * Builds the button row on the first call only; later calls return the same panel, so its
	 * buttons are never added twice. The buttons and timer are fields, so they exist before this
	 * runs, but only the buttons are put into the panel.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The no-argument GridLayout has one row, so the three buttons sit side by side in
			// equal-width cells 10 pixels apart.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout);
			cmdApply.setName("cmdApply"); //$NON-NLS-1$
			cmdApply.setText("&Apply"); //$NON-NLS-1$
			cmdApply.setTabOrder(0);
			// Insets are top, left, bottom, right, so each button gets 17 pixels of horizontal
			// padding and only 2 vertically.
			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			cmdApply.setVisible(true);
			panel.add(cmdApply);
			tmrFlashRate.setName("tmrFlashRate"); //$NON-NLS-1$
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			// Buttons are added in the order Apply, OK, Cancel, which is their left-to-right order
			// in the grid.
			cmdOk.setName("cmdOk"); //$NON-NLS-1$
			cmdOk.setText("&OK"); //$NON-NLS-1$
			cmdOk.setTabOrder(2);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));
			cmdOk.setVisible(true);
			panel.add(cmdOk);
			cmdCancel.setName("cmdCancel"); //$NON-NLS-1$
			cmdCancel.setText("&Cancel"); //$NON-NLS-1$
			cmdCancel.setTabOrder(1);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			cmdCancel.setVisible(true);
			panel.add(cmdCancel);
		}

		return panel;
	}

	/**
	 * Returns the constant, the same text initLayout passes to setName.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}

}
