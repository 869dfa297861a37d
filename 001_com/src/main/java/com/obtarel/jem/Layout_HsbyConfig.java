/*
 * Builds a form that shows protection settings for two radios side by side, with an empty panel
 * for each radio behind its column of fields. The constructor only installs a BorderLayout, and
 * initLayout must be called afterwards to create and place everything. That call fills Frame1, a
 * FormLayout grid placed at CENTER, with captions in column 2, the top radio's widgets in column 5
 * and the lower device's in column 9, with a tab control spanning each widget column. A button bar
 * holding a hidden timer and Apply, OK and Cancel goes at SOUTH. The widgets are public fields so
 * other code can read them and attach behaviour; nothing here reacts to user input.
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
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Every widget field is created with the instance, but it stays unconfigured and outside any
 * container until initLayout runs.
 */
public class Layout_HsbyConfig extends Layout
{
	/**
	 * getFormName returns this value. initLayout passes its own literal "HsbyConfig" to setName,
	 * so changing one of the two does not change the other.
	 */
	public static final String FORM_NAME = "HsbyConfig";
	
	/**
	 * initLayout puts fields named Ne or Left in grid column 5 and fields named Fe or Right in
	 * grid column 9, each at the same row as its counterpart.
	 */
	public  VbLabel lbl_NeProtSwitch = new VbLabel();
	public  TextBox txt_LeftTwinAddr = new TextBox();
	public  VbPanel tab_left_Tab0 = new VbPanel();
	public  VbPanel tab_left_Tab1 = new VbPanel();
	public  TitledPanel frm_Ne = new TitledPanel();
	public  TextBox txt_LeftRadioName = new TextBox();
	public  TitledPanel Frame1  = new TitledPanel();

	
	
	public  VbPanel tab_left_Tab2 = new VbPanel();
	public  VbPanel tab_right_Tab0 = new VbPanel();
	public  VbLabel lbl_FeProtSide = new VbLabel();
	public  VbPanel tab_left_Tab3 = new VbPanel();
	public  VbPanel tab_right_Tab1 = new VbPanel();
	public  VbPanel tab_right_Tab2 = new VbPanel();
	public  VbLabel lbl_NeProtOtherRadio = new VbLabel();
	public  ComboBox cmb_FeProtMode = new ComboBox();
	public  CommandButton cmdCancel = new CommandButton();
	public  VbPanel tab_right_Tab3 = new VbPanel();
	public  CommandButton chk_FeOLREnable = new CommandButton();
	/**
	 * initLayout leaves this timer disabled, so it does nothing until other code enables it.
	 */
	public  VbTimer tmrFlashRate = new VbTimer("Layout_HsbyConfig");
	public  CommandButton cmdApply = new CommandButton();
	
	public  VbLabel lbl_FeProtState = new VbLabel();
	public  VbLabel lbl_FeProtOtherRadio = new VbLabel();
	public  TabControl tab_left = new TabControl();
	public  VbLabel lbl_NeProtSide = new VbLabel();
	public  TextBox txt_RightRadioName = new TextBox();
	public  TitledPanel frm_Fe = new TitledPanel();
	public  ComboBox cmb_NeProtMode = new ComboBox();
	public  VbLabel lbl_FeProtSwitch = new VbLabel();
	public  TabControl tab_right = new TabControl();
	public  TitledPanel frm_Label = new TitledPanel();
	public  CommandButton chk_NeOLREnable = new CommandButton();
	public  TextBox txt_RightTwinAddr = new TextBox();
	
	public  CommandButton cmdOk= new CommandButton();
	
	
	public  VbLabel  lbl_NeProtState = new VbLabel();
	
public VbLabel Label3[] = new VbLabel[12]; 
	
	/**
	 * These seven captions fill column 2, one for each widget row from 5 to 17.
	 */
	public VbLabel Label3_5 = new VbLabel();
	public VbLabel Label3_6 = new VbLabel();
	public VbLabel Label3_7 = new VbLabel();
	public VbLabel Label3_8 = new VbLabel();
	public VbLabel Label3_9 = new VbLabel();
	public VbLabel Label3_10 = new VbLabel();
	public VbLabel Label3_11 = new VbLabel();
	
	
	static String txt_LeftRadioNameValue = null;
	static String Label3_11Text = null;
	
	static Font preLayoutTestFont  = null;
	


	/**
	 * Sets the BorderLayout that initLayout relies on to place Frame1 at CENTER and the button bar
	 * at SOUTH. No children are added yet.
	 */
	public Layout_HsbyConfig()
	{
		setLayout(new BorderLayout());
	}

	/**
	 * All steps run in one try block. If a step throws, the build stops there: components already
	 * added stay in place, later ones are never configured, and the caller gets no exception.
	 */
	public void initLayout()
	{
		try
		{
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			
			setName("HsbyConfig");
			setTitle("Configuration / Hsby (FormLayout)");
			EM_Support.setFormLocation(this, 50, 100);
			// The eight tabs below all share this one icon instance.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			
			
			Frame1.setName("Frame1");
			Frame1.setVisible(true);
			// Column 2 holds the captions and columns 5 and 9 hold the two widget columns. Each of
			// these three has grow(1.0), so any extra width is split between them by equal weight.
			// Column 1 holds nothing, so it stays at its 5dlu floor. Columns 5 and 9 each take the
			// larger of 120dlu and their widest component's preferred width.
			FormLayout formLayout=new FormLayout(new ColumnSpec[] {
					        new ColumnSpec("left:max(5dlu;default)"),
					        new ColumnSpec("default:grow(1.0)"),
					        FormFactory.RELATED_GAP_COLSPEC,
					        FormFactory.RELATED_GAP_COLSPEC,
					       new ColumnSpec("max(120dlu;default):grow(1.0)"),
					       	 FormFactory.RELATED_GAP_COLSPEC,
					       	FormFactory.RELATED_GAP_COLSPEC,
					       	FormFactory.RELATED_GAP_COLSPEC,
					       	new ColumnSpec("max(120dlu;default):grow(1.0)"),
					        FormFactory.RELATED_GAP_COLSPEC
					},
					new RowSpec[] {
			           FormFactory.NARROW_LINE_GAP_ROWSPEC,
				      new RowSpec("18dlu"),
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
				      FormFactory.RELATED_GAP_ROWSPEC,
				      
				      FormFactory.NARROW_LINE_GAP_ROWSPEC,
				});
			// FormLayout gives every column in a group the widest member's width. For example, if
			// column 5 needs 150dlu and column 9 needs 130dlu, both become 150dlu.
			formLayout.setColumnGroups(new int[][] { { 5, 9} }); // columns 5 and 9 share the same width
			// The row spec gives 19 rows. Widgets sit on the odd rows from 3 to 17, and the even
			// rows are gaps. Row 2 is a fixed 18dlu band that only the tops of the two tab
			// controls occupy, and it lies above the name row.
			Frame1.setLayout(formLayout);
			
			
			
			txt_RightRadioName.setName("txt_RightRadioName");
			// The constraint reads column 9, row 3. The field fills the cell's width and is
			// centred vertically in it. Row 3 is the name row for both columns.
			Frame1.add(txt_RightRadioName, new CellConstraints("9, 3, fill, center"));
			txt_RightRadioName.setTabOrder(9);
			txt_RightRadioName.setText("Lower Wireless Device");
			txt_RightRadioName.setBackground(new Color(0xC0FFFF));
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setHorizontalAlignment(JTextField.CENTER);
			// This sets a floor of 100 on the field's width only. The height of 0 puts no floor on
			// vertical shrinking.
			txt_RightRadioName.setMinimumSize(new Dimension(100,0));
			// A zero-width empty border replaces the field's normal border, so the name shows
			// without a frame.
			txt_RightRadioName.setBorder(new EmptyBorder(0,0,0,0));
			
			
			
			chk_FeOLREnable.setName("chk_FeOLREnable");
			chk_FeOLREnable.setBackground(new Color(0x80FFFF));
			chk_FeOLREnable.setText("OLR Off");
			chk_FeOLREnable.setVisible(true);
			Frame1.add(chk_FeOLREnable, new CellConstraints("9, 9, fill, center"));
			
			
			
			cmb_FeProtMode.setName("cmb_FeProtMode");
			// Clearing the list first means the combo ends up with exactly two entries: index 0 is
			// "Protected" and index 1 is "Non-Protected".
			cmb_FeProtMode.removeAllItems();
			cmb_FeProtMode.setBackground(new Color(0x80FFFF));
			cmb_FeProtMode.setStyle(2);
			cmb_FeProtMode.setTabOrder(26);
			cmb_FeProtMode.setVisible(true);
			cmb_FeProtMode.addItem("Protected");
			cmb_FeProtMode.addItem("Non-Protected");
			Frame1.add(cmb_FeProtMode, new CellConstraints("9, 5, fill, center"));
			
			
			txt_RightTwinAddr.setName("txt_RightTwinAddr");
			txt_RightTwinAddr.setHorizontalAlignment(JTextField.LEFT);
			txt_RightTwinAddr.setBackground(new Color(0xC0FFFF));
			txt_RightTwinAddr.setText("192.168.33.1");
			txt_RightTwinAddr.setEnabled(true);
			txt_RightTwinAddr.setVisible(true);
			Frame1.add(txt_RightTwinAddr, new CellConstraints("9, 7, fill, center"));
			
			
			lbl_FeProtOtherRadio.setName("lbl_FeProtOtherRadio");
			lbl_FeProtOtherRadio.setBackground(new Color(0xC0FFFF));
			lbl_FeProtOtherRadio.setOutlined(true);
			lbl_FeProtOtherRadio.setText("HPA OFF");
			lbl_FeProtOtherRadio.setVisible(true);
			// The status labels fill rows 11, 13, 15 and 17 in column 9. Each one lines up with
			// the caption in column 2 on the same row.
			Frame1.add(lbl_FeProtOtherRadio, new CellConstraints("9, 17, fill, center"));
			lbl_FeProtOtherRadio.setHorizontalAlignment(SwingConstants.LEFT);
			
			
			lbl_FeProtSwitch.setName("lbl_FeProtSwitch");
			lbl_FeProtSwitch.setBackground(new Color(0xC0FFFF));
			lbl_FeProtSwitch.setOutlined(true);
			lbl_FeProtSwitch.setText("Automatic");
			lbl_FeProtSwitch.setVisible(true);
			Frame1.add(lbl_FeProtSwitch, new CellConstraints("9, 15, fill, center"));
			lbl_FeProtSwitch.setHorizontalAlignment(SwingConstants.LEFT);
			
			lbl_FeProtSide.setName("lbl_FeProtSide");
			lbl_FeProtSide.setBackground(new Color(0xC0FFFF));
			lbl_FeProtSide.setOutlined(true);
			lbl_FeProtSide.setText("Non-Protected");
			lbl_FeProtSide.setVisible(true);
			Frame1.add(lbl_FeProtSide, new CellConstraints("9, 13, fill, center"));
			
			lbl_FeProtSide.setHorizontalAlignment(SwingConstants.LEFT);
			
			
			lbl_FeProtState.setName("lbl_FeProtState");
			lbl_FeProtState.setBackground(new Color(0xC0FFFF));
			lbl_FeProtState.setOutlined(true);
			lbl_FeProtState.setText("Online");
			lbl_FeProtState.setVisible(true);
			Frame1.add(lbl_FeProtState, new CellConstraints("9, 11, fill, center"));
			
			lbl_FeProtState.setHorizontalAlignment(SwingConstants.LEFT);
			

			
			//**************************************************************************************//
			//*********************************The button/text for Top Radio***********************************//
			//**************************************************************************************//
			
			txt_LeftRadioName.setName("txt_LeftRadioName");
			// The block below repeats the column-9 setup for column 5, with the same rows and
			// items and yellow tints in place of the cyan ones.
			Frame1.add(txt_LeftRadioName, new CellConstraints("5, 3, fill, center"));
			// The tab-order values are 9 for the right name, 10 for the left name, 19 for the left
			// combo and 26 for the right combo. Relative focus order between the fields depends on
			// these numbers, not on the order of the add calls.
			txt_LeftRadioName.setTabOrder(10);
			txt_LeftRadioName.setText("Top Radio");
			txt_LeftRadioName.setBackground(new Color(0xFFFFC0));
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setHorizontalAlignment(JTextField.CENTER);
			txt_LeftRadioName.setMinimumSize(new Dimension(100,0));
			txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));
			
			
			
			chk_NeOLREnable.setName("chk_NeOLREnable");
			chk_NeOLREnable.setBackground(new Color(0xFFFF80));
			chk_NeOLREnable.setText("OLR Off");
			chk_NeOLREnable.setVisible(true);
			Frame1.add(chk_NeOLREnable, new CellConstraints("5, 9, fill, center"));
			
			
			cmb_NeProtMode.setName("cmb_NeProtMode");
			cmb_NeProtMode.removeAllItems();
			cmb_NeProtMode.setBackground(new Color(0xFFFF80));
			cmb_NeProtMode.setStyle(2);
			cmb_NeProtMode.setTabOrder(19);
			cmb_NeProtMode.setVisible(true);
			cmb_NeProtMode.addItem("Protected");
			cmb_NeProtMode.addItem("Non-Protected");
			Frame1.add(cmb_NeProtMode, new CellConstraints("5, 5, fill, center"));
			
			
			
			txt_LeftTwinAddr.setName("txt_LeftTwinAddr");
			txt_LeftTwinAddr.setHorizontalAlignment(JTextField.LEFT);
			txt_LeftTwinAddr.setBackground(new Color(0xFFFF80));
			txt_LeftTwinAddr.setEnabled(true);
			txt_LeftTwinAddr.setText("192.168.38.1");
			txt_LeftTwinAddr.setVisible(true);
			Frame1.add(txt_LeftTwinAddr, new CellConstraints("5, 7, fill, center"));
			
			
			lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
			lbl_NeProtSwitch.setBackground(new Color(0xFFFFC0));
			lbl_NeProtSwitch.setOutlined(true);
			lbl_NeProtSwitch.setText("Automatic");
			lbl_NeProtSwitch.setVisible(true);
			Frame1.add(lbl_NeProtSwitch, new CellConstraints("5, 15, fill, center"));
			lbl_NeProtSwitch.setHorizontalAlignment(SwingConstants.LEFT);
			
			lbl_NeProtSide.setName("lbl_NeProtSide");
			lbl_NeProtSide.setBackground(new Color(0xFFFFC0));
			lbl_NeProtSide.setOutlined(true);
			lbl_NeProtSide.setText("Non-Protected");
			lbl_NeProtSide.setVisible(true);
			Frame1.add(lbl_NeProtSide, new CellConstraints("5, 13, fill, center"));
			
			
			lbl_NeProtSide.setHorizontalAlignment(SwingConstants.LEFT);
			
			
			lbl_NeProtState.setName("lbl_NeProtState");
			lbl_NeProtState.setBackground(new Color(0xFFFFC0));
			lbl_NeProtState.setOutlined(true);
			lbl_NeProtState.setText("Online");
			lbl_NeProtState.setVisible(true);
			Frame1.add(lbl_NeProtState, new CellConstraints("5, 11, fill, center"));
			
			
			lbl_NeProtState.setHorizontalAlignment(SwingConstants.LEFT);

			
			lbl_NeProtOtherRadio.setName("lbl_NeProtOtherRadio");
			lbl_NeProtOtherRadio.setBackground(new Color(0xFFFFC0));
			lbl_NeProtOtherRadio.setOutlined(true);
			lbl_NeProtOtherRadio.setText("HPA OFF");
			lbl_NeProtOtherRadio.setVisible(true);
			Frame1.add(lbl_NeProtOtherRadio, new CellConstraints("5, 17, fill, center"));
			lbl_NeProtOtherRadio.setHorizontalAlignment(SwingConstants.LEFT);
		
			
			// The captions are right-aligned in column 2 at rows 13, 15, 17, 11, 9, 5 and 7, in
			// that add order. Row 3 has no caption.
			Frame1.add(Label3_10, new CellConstraints("2,13,right,center"));
			// All seven captions get the same component name, Label3, so looking a caption up by
			// name cannot tell them apart.
			Label3_10.setName("Label3");
			Label3_10.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_10.setText("Protection Side");
			Label3_10.setVisible(true);
			
			
			Frame1.add(Label3_9, new CellConstraints("2,15,right,center"));
			Label3_9.setName("Label3");
			Label3_9.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_9.setText("Manual/Auto");
			Label3_9.setVisible(true);
			
			
			Frame1.add(Label3_8, new CellConstraints("2,17,right,center"));
			Label3_8.setName("Label3");
			Label3_8.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_8.setText("Other Radio Alarm");
			Label3_8.setVisible(true);
			
			Frame1.add(Label3_7, new CellConstraints("2, 11, right, center"));
			Label3_7.setName("Label3");
			Label3_7.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_7.setText("Protection State");
			Label3_7.setVisible(true);
			
			Frame1.add(Label3_6, new CellConstraints("2,9,right,center"));
			Label3_6.setName("Label3");
			Label3_6.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_6.setText("Online Request");
			Label3_6.setVisible(true);
			
			Frame1.add(Label3_5, new CellConstraints("2,5,right,center"));
			Label3_5.setName("Label3");
			Label3_5.setHorizontalAlignment(JTextField.CENTER);
			Label3_5.setText("Protection Mode");
			Label3_5.setVisible(true);
			
			Frame1.add(Label3_11, new CellConstraints("2,7,right,center"));
			Label3_11.setName("Label3");
			Label3_11.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_11.setText("Twin Hsby IP Address");
			Label3_11.setVisible(true);
			
			
			// The tabs are added in a fixed order, giving indexes 0 NE Pri, 1 FE Pri, 2 NE Sec and
			// 3 FE Sec. The setIconAt calls further down rely on these indexes.
			tab_right_Tab0.setName("tab_right_Tab0");
			tab_right.addTab("NE Pri",tab_right_Tab0);
			// With a null layout, anything later placed on these tab pages needs explicit bounds
			// to be visible.
			tab_right_Tab0.setLayout(null);
			
			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right.addTab("FE Pri",tab_right_Tab1);
			tab_right_Tab1.setLayout(null);
				
			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right.addTab("NE Sec",tab_right_Tab2);
			tab_right_Tab2.setLayout(null);
			
			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right.addTab("FE Sec",tab_right_Tab3);
			tab_right_Tab3.setLayout(null);
			
			
			tab_left_Tab0.setName("tab_left_Tab0");
			tab_left.addTab("NE Pri",tab_left_Tab0);
			tab_left_Tab0.setLayout(null);

			tab_left_Tab1.setName("tab_left_Tab1");
			tab_left.addTab("FE Pri",tab_left_Tab1);
			tab_left_Tab1.setLayout(null);
			
			tab_left_Tab2.setName("tab_left_Tab2");
			tab_left.addTab("NE Sec",tab_left_Tab2);
			tab_left_Tab2.setLayout(null);
			
			tab_left_Tab3.setName("tab_left_Tab3");
			tab_left.addTab("FE Sec",tab_left_Tab3);
			tab_left_Tab3.setLayout(null);
			
			
			
		
			tab_left.setName("tab_left");
			// The span "4, 2, 3, 17" starts at column 4, row 2 and covers columns 4 to 6 and rows
			// 2 to 18. That area surrounds the column-5 widgets added earlier, so the tab control
			// and those widgets overlap. Moving these add calls changes which component is drawn
			// in front.
			Frame1.add(tab_left, new CellConstraints("4, 2, 3, 17,fill,fill"));
			
			
			// Indexes 0 to 3 exist only after the four addTab calls above, so these calls must
			// come after them.
			tab_left.setIconAt(0,img);//The images added to the correct tabs
			tab_left.setIconAt(1,img);
			tab_left.setIconAt(2,img);
			tab_left.setIconAt(3,img);
			tab_left.setVisible(true);

			// tab_left gets a minimum of 300 by 237. tab_right below gets a minimum of 100 by 237
			// and a preferred size of 100 by 240.
			tab_left.setMinimumSize(new Dimension(300,237));
			
			
			
			tab_right.setName("tab_right");
			// The same span pattern is applied to columns 8 to 10 and rows 2 to 18, so this tab
			// control overlaps the column-9 widgets.
			Frame1.add(tab_right,new CellConstraints("8, 2, 3, 17,fill,fill"));
			
			tab_right.setIconAt(0,img);//The images added to the correct tabs
			tab_right.setIconAt(1,img);
			tab_right.setIconAt(2,img);
			tab_right.setIconAt(3,img);
			tab_right.setVisible(true);
			tab_right.setMinimumSize(new Dimension(100,237));
			tab_right.setPreferredSize(new Dimension(100,240));
			
			// At CENTER, Frame1 takes all the space left over once the SOUTH button bar has its
			// preferred height.
			add(Frame1, BorderLayout.CENTER);
			
//**************************************************************************************//
//*************************************Lower Panel**************************************//
//**************************************************************************************//
			JPanel LowerPanel = new JPanel();
			// Column 4 is the only growing column, so it absorbs any extra width and pushes the
			// three 75px button columns to the right edge. Widening the panel by 100px, for
			// example, widens only column 4, by 100px. The 25px middle row sets the bar's height,
			// together with the two narrow gaps around it.
			LowerPanel.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					new ColumnSpec("1px"), //column for the timer
					new ColumnSpec("left:4dlu:grow(1.0)"),//buffer space
					new ColumnSpec("75px"), //space for the Apply Button
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("75px"), //space for the OK Button
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("75px"), //space for the Cancel Button
					FormFactory.UNRELATED_GAP_COLSPEC,//space the right side
					
			},
					new RowSpec[] {
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							new RowSpec("25px"),
							FormFactory.NARROW_LINE_GAP_ROWSPEC,	
					}));
			add(LowerPanel, BorderLayout.SOUTH);
			
			tmrFlashRate.setName("tmrFlashRate");
			// The timer starts disabled with an interval of 500 set in advance, so enabling it
			// later needs no further setup.
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			// Giving the timer a 1px column keeps it in the layout without taking visible space.
			LowerPanel.add(tmrFlashRate, new CellConstraints("3, 2, 1, 1,fill,center"));
			
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			// The tab-order values are 0 for OK, 1 for Cancel and 2 for Apply, so focus order
			// differs from the on-screen order, which is Apply, OK, Cancel.
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			// The preferred size of 75 by 25 matches the 75px column and the 25px row. The
			// "fill,fill" constraint then stretches the button to the cell.
			cmdApply.setPreferredSize(new Dimension(75,25));
			LowerPanel.add(cmdApply, new CellConstraints("5, 2, 1, 1,fill,fill"));
			
			
			
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			cmdOk.setPreferredSize(new Dimension(75,25));
			LowerPanel.add(cmdOk, new CellConstraints("7, 2, 1, 1,fill,fill"));
			
		
			
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			cmdCancel.setPreferredSize(new Dimension(75,25));
			LowerPanel.add(cmdCancel, new CellConstraints("9, 2, 1, 1,fill,fill"));
		
		}
		catch (Exception e)
		{
			// The exception is recorded through Err.set with the tag "frm_HsbyConfig", which is
			// not the same as FORM_NAME. initLayout then returns normally.
			Err.set(e, "frm_HsbyConfig");
		}
	}
	
	@Override
	public String getFormName()
	{
		// This returns the constant rather than getName(), so it stays "HsbyConfig" even if
		// initLayout fails before setName.
		return FORM_NAME;
	}
}
