/*
 * Builds a protection-configuration form with two value columns side by side: labels in column 2
 * of formLayout, the Ne controls in column 5 and the Fe controls in column 9. Each value column
 * sits over a four-page tab control, and a bottom bar holds Apply, OK and Cancel. The no-argument
 * constructor only installs the outer two-row layout, so initLayout must be called afterwards to
 * create and place the controls inside Frame1 and the lower bar. At its end initLayout copies the
 * row specs listed in he118HideLayoutRowIndices into the static nonHELayoutRowSpecs. The controls
 * are public or protected fields, so code outside this class can set and read their values.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

//===========================  CLASS DECLARATION  =========================================
public class Layout_ProtCfg extends Layout
{
	//============================================================================ 
	// PUBLIC DECLARATIONS
	//============================================================================
	
	public static final String FORM_NAME	= "ProtCfg";
	
	public VbLabel 			lbl_NeProtSwitch = new VbLabel();
	public TextBox 			txt_LeftTwinAddr = new TextBox();
	
	/**
	 * Pages of tab_left. initLayout adds them in order 0 to 3 and gives each a null layout, so
	 * anything placed on a page needs explicit bounds.
	 */
	public VbPanel                      tab_left_Tab0 = new VbPanel();
	public VbPanel                      tab_left_Tab1 = new VbPanel();
	public TitledPanel                  frm_Ne = new TitledPanel();
	public TextBox 			txt_LeftRadioName = new TextBox();

	/**
	 * Container for every protection control. initLayout gives it formLayout and puts it in row 1
	 * of this form's outer layout.
	 */
	public TitledPanel Frame1 = new TitledPanel();
  
	public VbPanel                      tab_left_Tab2 = new VbPanel();
	public VbPanel                      tab_right_Tab0 = new VbPanel();
	public VbLabel 			lbl_FeProtSide = new VbLabel();
	
	public VbPanel                      tab_left_Tab3 = new VbPanel();
	public VbPanel                      tab_right_Tab1 = new VbPanel();
	public VbPanel                      tab_right_Tab2 = new VbPanel();
	public VbLabel                      lbl_NeProtOtherRadio = new VbLabel();
	public ComboBox 			cmb_FeProtMode = new ComboBox();

	public CommandButton 		cmdCancel = new CommandButton();
	
	public VbPanel                      tab_right_Tab3 = new VbPanel();
	
	/**
	 * initLayout leaves this disabled with interval 500 and puts it in the 1px column of the
	 * button bar, so it takes almost no width there.
	 */
	public VbTimer 				tmrFlashRate = new VbTimer("Layout_HsbyConfig");
	
	public CommandButton 		cmdApply = new CommandButton();
	public VbLabel 			lbl_FeProtState = new VbLabel();
	public VbLabel                      lbl_FeProtOtherRadio = new VbLabel();

	/**
	 * Added to Frame1 spanning columns 4 to 6 and rows 2 to 22, so it covers the whole Ne value
	 * column, including the Rapid Ring buttons.
	 */
	public TabControl 			tab_left = new TabControl();
	public VbLabel 			lbl_NeProtSide = new VbLabel();
	public TextBox 			txt_RightRadioName = new TextBox();
	public TitledPanel                  frm_Fe = new TitledPanel();
	
	public ComboBox 			cmb_NeProtMode = new ComboBox();
	public VbLabel 			lbl_FeProtSwitch = new VbLabel();
	
	/**
	 * Mirror of tab_left over columns 8 to 10, covering the Fe value column.
	 */
	public TabControl 			tab_right = new TabControl();
	public TitledPanel 			frm_Label = new TitledPanel();
	public TextBox 			txt_RightTwinAddr = new TextBox();
	
	public CommandButton 		cmdOk = new CommandButton();
	public VbLabel 			lbl_NeProtState = new VbLabel();
	
	public VbLabel				Label3[] = new VbLabel[12];

	public VbLabel				Label3_5 = new VbLabel();
	public VbLabel				Label3_7 = new VbLabel();
	public VbLabel 				Label3_8 = new VbLabel();
	public VbLabel 				Label3_9 = new VbLabel();
	public VbLabel 				Label3_10 = new VbLabel();
	public VbLabel				Label3_11 = new VbLabel();
	
	static String txt_LeftRadioNameValue = null;
	static String Label3_11Text = null;

	
	static Font preLayoutTestFont = null;

	
	/**
	 * Assigned only inside initLayout and null before that call, so anything that reads rows
	 * through it needs initLayout to have run first.
	 */
	FormLayout formLayout;

	// Rows of formLayout hidden for HE radios; their original specs are kept in nonHELayoutRowSpecs.
        static final int[] he118HideLayoutRowIndices = new int[]{
    												5, 6, 7, 8, 9, 10, 12, 13, 14, 15};
    
    /**
     * Static, so all instances share it, and each initLayout call overwrites it with its own
     * formLayout's specs. Entry i holds the spec of row he118HideLayoutRowIndices[i]; for example,
     * entry 0 is row 5 and entry 9 is row 15.
     */
    static RowSpec[] nonHELayoutRowSpecs = new RowSpec[he118HideLayoutRowIndices.length];

    
	
    /**
     * The two Rapid Ring captions and their Ne/Fe buttons fill rows 19 and 21 of formLayout, below
     * the separators in row 17.
     */
    protected final VbLabel vblblRapidRingProtection = new VbLabel();
	protected final VbLabel vblblRapidRingProtectionPlus = new VbLabel();
	protected final CommandButton cmd_NeRRP = new CommandButton();
	protected final CommandButton cmd_FeRRP = new CommandButton();
	protected final CommandButton cmd_NeRRPP = new CommandButton();
	protected final CommandButton cmd_FeRRPP = new CommandButton();
	/**
	 * One separator each for the label, Ne and Fe columns, all in row 17 between the protection
	 * rows and the Rapid Ring rows.
	 */
	private final JSeparator separator1 = new JSeparator();
	private final JSeparator separator2 = new JSeparator();
	private final JSeparator separator3 = new JSeparator();
	


	public Layout_ProtCfg()
	{
	  	super();
	  	// One growing column and three rows: row 1 takes Frame1, row 2 is a narrow gap, and row 3
	  	// takes the button bar that initLayout adds.
	  	setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow(1.0)"),},
			new RowSpec[] {
				RowSpec.decode("fill:default"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("fill:default"),}));
	}	

	
	/**
	 * The argument is never read; it only selects this overload, which runs initLayout during
	 * construction instead of leaving that call to the caller.
	 */
	public Layout_ProtCfg(int initLayoutForJunitTest)
	{
		this();
		initLayout();
	}
	/**
	 * This method initialises all the GUI components for this form in java.
	 */
	public void initLayout()
	{
        try
        {
			// Needs the internal frame to exist already, because initLayout calls
			// getInternalFrame() before building any control.
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		  
			setName(FORM_NAME);
			setTitle("Configuration / Protection (FormLayout)");

			EM_Support.setFormLocation(this, 50,100);
			
			// One icon object, set on all eight tabs of the two tab controls further down.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
			
			Frame1.setName("Frame1");
	    	Frame1.setVisible(true);
			
	    	// Ten columns and 23 rows, both 1-based in the constraints below. Columns 5 and 9 hold
	    	// the Ne and Fe values, and column 2 holds the captions. Odd rows 5 to 21 are content
	    	// rows with narrow gaps between them, and row 2 is a fixed 18dlu strip where the tab
	    	// controls start, one row above the name fields in row 3.
	    	formLayout = new FormLayout(
					new ColumnSpec[] {
						ColumnSpec.decode("left:max(5dlu;default)"),
						ColumnSpec.decode("default:grow(0.1)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(120dlu;default):grow"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(120dlu;default):grow"),
						FormFactory.RELATED_GAP_COLSPEC,},
					new RowSpec[] {
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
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
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						}
			);
			// Groups columns 5 and 9 so they always get the same width, which keeps the Ne and Fe
			// values aligned whichever side has the wider content.
			formLayout.setColumnGroups(new int[][] {{5, 9}});
			Frame1.setLayout(formLayout);
	    	
			txt_RightRadioName.setName("txt_RightRadioName");
			// "9, 3, fill, center" puts the field in column 9, row 3, stretched across the cell
			// and centred vertically.
			Frame1.add(txt_RightRadioName, new CellConstraints("9, 3, fill, center"));
			txt_RightRadioName.setTabOrder(9);
			txt_RightRadioName.setText("Lower Wireless Device");
			txt_RightRadioName.setBackground(new Color(12648447));
			txt_RightRadioName.setVisible(true);
			
			txt_RightRadioName.setHorizontalAlignment(JLabel.CENTER);
			// With the border removed, the field shows only its text on the background colour,
			// centred above the Fe column.
			txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
			cmb_FeProtMode.setName("cmb_FeProtMode");
			// Clearing first keeps the list at exactly the two entries below, even if initLayout
			// runs twice on the same instance.
			cmb_FeProtMode.removeAllItems();
			cmb_FeProtMode.setBackground(new Color(8454143));
			// Set combobox style
			cmb_FeProtMode.setStyle(2);
			cmb_FeProtMode.setTabOrder(26);
			cmb_FeProtMode.setVisible(true);
			// Add combobox items
			cmb_FeProtMode.addItem( "Protected" );
			// Index 0 is "Protected" and index 1 is "Non-Protected"; the Ne combo below uses the
			// same order.
			cmb_FeProtMode.addItem( "Non-Protected" );
			
			Frame1.add(cmb_FeProtMode, new CellConstraints("9, 5, fill, center"));
			
			
			txt_RightTwinAddr.setName("txt_RightTwinAddr");
			
			txt_RightTwinAddr.setHorizontalAlignment(JLabel.LEFT);
			
			txt_RightTwinAddr.setBackground(new Color(12648447));
			txt_RightTwinAddr.setText("192.168.33.1");
			txt_RightTwinAddr.setEnabled(true);
			txt_RightTwinAddr.setVisible(true);
			
			Frame1.add(txt_RightTwinAddr, new CellConstraints("9, 11, fill, center"));
			
			// The Fe column fills rows 5, 7, 9, 11, 13 and 15, which line up with the captions in
			// column 2: Protection Mode, TX Protection Mode, RX Protection Mode, the IP address,
			// Protection State and Protection Side.
			lbl_FeProtOtherRadio.setName("lbl_FeProtOtherRadio");
			lbl_FeProtOtherRadio.setBackground(new Color(12648447));
			lbl_FeProtOtherRadio.setOutlined(true);
			lbl_FeProtOtherRadio.setText("HPA OFF");
			lbl_FeProtOtherRadio.setVisible(true);
			
			Frame1.add(lbl_FeProtOtherRadio, new CellConstraints("9, 9, fill, center"));
			
			lbl_FeProtOtherRadio.setHorizontalAlignment(JLabel.LEFT);
			
			lbl_FeProtSwitch.setName("lbl_FeProtSwitch");
			lbl_FeProtSwitch.setBackground(new Color(12648447));
			lbl_FeProtSwitch.setOutlined(true);
			lbl_FeProtSwitch.setText("Automatic");
			lbl_FeProtSwitch.setVisible(true);
			
			Frame1.add(lbl_FeProtSwitch, new CellConstraints("9, 7, fill, center"));
			
			lbl_FeProtSwitch.setHorizontalAlignment(JLabel.LEFT);
			
			lbl_FeProtSide.setName("lbl_FeProtSide");
			lbl_FeProtSide.setBackground(new Color(12648447));
			lbl_FeProtSide.setOutlined(true);
			lbl_FeProtSide.setText("Non-Protected");
			lbl_FeProtSide.setVisible(true);
			
			Frame1.add(lbl_FeProtSide, new CellConstraints("9, 15, fill, center"));
			
			lbl_FeProtSide.setHorizontalAlignment(JLabel.LEFT);
			
			lbl_FeProtState.setName("lbl_FeProtState");
			lbl_FeProtState.setBackground(new Color(12648447));
			lbl_FeProtState.setOutlined(true);
			lbl_FeProtState.setText("Online");
			lbl_FeProtState.setVisible(true);
			
			Frame1.add(lbl_FeProtState, new CellConstraints("9, 13, fill, center"));
			
			lbl_FeProtState.setHorizontalAlignment(JLabel.LEFT);
			
			txt_LeftRadioName.setName("txt_LeftRadioName");
			Frame1.add(txt_LeftRadioName, new CellConstraints("5, 3, fill, center"));
			txt_LeftRadioName.setTabOrder(10);
			txt_LeftRadioName.setText("Top Radio");
			txt_LeftRadioName.setBackground(new Color(16777152));
			txt_LeftRadioName.setVisible(true);
			
			txt_LeftRadioName.setHorizontalAlignment(JLabel.CENTER);
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
		    	// All three separators share row 17 and leave the gap columns 3 to 4 and 6 to 8
		    	// empty.
		    	Frame1.add(separator1, "2, 17");
		    	Frame1.add(separator2, "5, 17");
			Frame1.add(separator3, "9, 17");
			
	    	// The Rapid Ring buttons start with placeholder text, "(?)" on the basic row and a
	    	// single space on the plus row, until other code sets them.
	    	cmd_FeRRP.setText("(?)");
	    	cmd_FeRRP.setBackground(new Color(12648447));
	    	Frame1.add(cmd_FeRRP, "9, 19");
	    	
	    	cmd_FeRRPP.setText(" ");
	    	cmd_FeRRPP.setBackground(new Color(12648447));
	    	Frame1.add(cmd_FeRRPP, "9, 21");

			// From here the Ne column repeats the Fe setup in column 5, with its own backgrounds
			// and tab orders.
			cmb_NeProtMode.setName("cmb_NeProtMode");
			cmb_NeProtMode.removeAllItems();
			cmb_NeProtMode.setBackground(new Color(16777088));
			// Set combobox style
			cmb_NeProtMode.setStyle(2);
			cmb_NeProtMode.setTabOrder(19);
			cmb_NeProtMode.setVisible(true);
			// Add combobox items
			cmb_NeProtMode.addItem( "Protected" );
			cmb_NeProtMode.addItem( "Non-Protected" );
			Frame1.add(cmb_NeProtMode, new CellConstraints("5, 5, fill, center"));
			
		    	txt_LeftTwinAddr.setName("txt_LeftTwinAddr");
		    	
		    	txt_LeftTwinAddr.setHorizontalAlignment(JLabel.LEFT);
			
			txt_LeftTwinAddr.setBackground(new Color(16777088));
			txt_LeftTwinAddr.setEnabled(true);
			txt_LeftTwinAddr.setText( "192.168.38.1" );
			txt_LeftTwinAddr.setVisible(true);
			Frame1.add(txt_LeftTwinAddr, new CellConstraints("5, 11, fill, center"));
			
			lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
			lbl_NeProtSwitch.setBackground(new Color(16777152));
			lbl_NeProtSwitch.setOutlined(true);
			lbl_NeProtSwitch.setText("Automatic");
			lbl_NeProtSwitch.setVisible(true);
			Frame1.add(lbl_NeProtSwitch, new CellConstraints("5, 7, fill, center"));
			
			lbl_NeProtSwitch.setHorizontalAlignment(JLabel.LEFT);
		    	
			lbl_NeProtSide.setName("lbl_NeProtSide");
			lbl_NeProtSide.setBackground(new Color(16777152));
			lbl_NeProtSide.setOutlined(true);
			lbl_NeProtSide.setText("Non-Protected");
			lbl_NeProtSide.setVisible(true);
			Frame1.add(lbl_NeProtSide, new CellConstraints("5, 15, fill, center"));
			
			lbl_NeProtSide.setHorizontalAlignment(JLabel.LEFT);
			
			lbl_NeProtState.setName("lbl_NeProtState");
			lbl_NeProtState.setBackground(new Color(16777152));
			lbl_NeProtState.setOutlined(true);
			lbl_NeProtState.setText("Online");
			lbl_NeProtState.setVisible(true);
			Frame1.add(lbl_NeProtState, new CellConstraints("5, 13, fill, center"));
			
			lbl_NeProtState.setHorizontalAlignment(JLabel.LEFT);

			lbl_NeProtOtherRadio.setName("lbl_NeProtOtherRadio");
			lbl_NeProtOtherRadio.setBackground(new Color(16777152));
			lbl_NeProtOtherRadio.setOutlined(true);
			lbl_NeProtOtherRadio.setText("HPA OFF");
			lbl_NeProtOtherRadio.setVisible(true);
			Frame1.add(lbl_NeProtOtherRadio, new CellConstraints("5, 9, fill, center"));
			
			lbl_NeProtOtherRadio.setHorizontalAlignment(JLabel.LEFT);
			
			cmd_NeRRP.setText("(?)");
			cmd_NeRRP.setBackground(new Color(16777152));
			Frame1.add(cmd_NeRRP, "5, 19");
			cmd_NeRRPP.setText(" ");
			cmd_NeRRPP.setBackground(new Color(16777152));
			Frame1.add(cmd_NeRRPP, "5, 21");

		    	// Each caption is added before its text is set. The cell constraint "right" pushes
		    	// the label to the right edge of column 2, next to the value columns.
		    	Frame1.add(Label3_10, new CellConstraints("2, 15, right, center"));
		    	Label3_10.setName("Label3");
			Label3_10.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_10.setText("Protection Side");
			Label3_10.setVisible(true);
		    	
		    	Frame1.add(Label3_9, new CellConstraints("2, 7, right, center"));
		    	Label3_9.setName("Label3");
		    	Label3_9.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_9.setText("TX Protection Mode");
			Label3_9.setVisible(true);
			
		    	Frame1.add(Label3_8, new CellConstraints("2, 9, right, center"));
		    	Label3_8.setName("Label3");
			Label3_8.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_8.setText("RX Protection Mode");
			Label3_8.setVisible(true);
			
		    	Frame1.add(Label3_7, new CellConstraints("2, 13, right, center"));
		    	Label3_7.setName("Label3");
		    	Label3_7.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_7.setText("Protection State");
			Label3_7.setVisible(true);
			
		    	Frame1.add(Label3_5, new CellConstraints("2, 5, right, center"));
		    	Label3_5.setName("Label3");
		    	Label3_5.setHorizontalAlignment(SwingConstants.CENTER);
			Label3_5.setText("Protection Mode");
			Label3_5.setVisible(true);
			Frame1.add(Label3_11, new CellConstraints("2, 11, right, center"));
			
			Label3_11.setName("Label3");
		    Label3_11.setHorizontalAlignment(SwingConstants.RIGHT);
			
			// MXD and HE32 radios show the mate CU address instead of the twin standby address
			if(EM_Global.EM_RadioTypeData.isMXDRadio(1)||EM_Global.EM_RadioTypeData.isMXDRadio(2)||EM_Global.EM_RadioTypeData.isHE32()) {
				Label3_11.setText("Mate CU IP Address");
			} else {
				Label3_11.setText("Twin Hsby IP Address");
			}
			Label3_11.setVisible(true);

			// Captions for rows 19 and 21, which pair with the basic and VLAN-based Rapid Ring
			// buttons in columns 5 and 9.
			vblblRapidRingProtection.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblRapidRingProtection.setText("Basic Rapid Ring Protection");
			Frame1.add(vblblRapidRingProtection, "2, 19");

			vblblRapidRingProtectionPlus.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblRapidRingProtectionPlus.setText("VLAN Based Rapid Ring Protection");
			Frame1.add(vblblRapidRingProtectionPlus, "2, 21");
			
			//BEGIN PROPERTIES for tab_right
			
			//NE Primary
			tab_right_Tab0.setName("tab_right_Tab0");
			// Tabs are added in the order NE Pri, FE Pri, NE Sec, FE Sec, so tab index 0 to 3 maps
			// to those pages. tab_left below uses the same order.
			tab_right.addTab("NE Pri", tab_right_Tab0);
			tab_right_Tab0.setLayout(null);
			//FE Primary
			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right.addTab("FE Pri", tab_right_Tab1);
			tab_right_Tab1.setLayout(null);
			//NE Secondary
			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right.addTab("NE Sec", tab_right_Tab2);
			tab_right_Tab2.setLayout(null);
			//FE Secondary
			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right.addTab("FE Sec", tab_right_Tab3);
			tab_right_Tab3.setLayout(null);
			
			//BEGIN PROPERTIES for tab_left
			
			//NE Primary
			tab_left_Tab0.setName("tab_left_Tab0");
			tab_left.addTab("NE Pri", tab_left_Tab0);
			tab_left_Tab0.setLayout(null);
			//FE Primary
			tab_left_Tab1.setName("tab_left_Tab1");
			tab_left.addTab("FE Pri", tab_left_Tab1);
			tab_left_Tab1.setLayout(null);
			//NE Secondary
			tab_left_Tab2.setName("tab_left_Tab2");
			tab_left.addTab("NE Sec", tab_left_Tab2);
			tab_left_Tab2.setLayout(null);
			//FE Secondary
			tab_left_Tab3.setName("tab_left_Tab3");
			tab_left.addTab("FE Sec", tab_left_Tab3);
			tab_left_Tab3.setLayout(null);

			tab_left.setName("tab_left");
			
		    	// "4, 2, 3, 21" starts at column 4, row 2 and spans 3 columns and 21 rows, so it
		    	// ends at column 6, row 22. Because the value fields were added to Frame1 first,
		    	// Swing's child order paints them over the tab pane.
		    	Frame1.add(tab_left, "4, 2, 3, 21, fill, fill");
			
			// Indices 0 to 3 exist only because four tabs were added above; adding fewer tabs
			// would put these calls out of range.
			tab_left.setIconAt(0,img);
			tab_left.setIconAt(1,img);
			tab_left.setIconAt(2,img);
			tab_left.setIconAt(3,img);
			
			tab_left.setVisible(true);
			//END PROPERTIES for tab_left
			
			tab_right.setName("tab_right");
			
		    	// Same span as tab_left, but over columns 8 to 10, so it sits under the Fe values.
		    	Frame1.add(tab_right, "8, 2, 3, 21, fill, fill");
			
			tab_right.setIconAt(0,img);
			tab_right.setIconAt(1,img);
			tab_right.setIconAt(2,img);
			tab_right.setIconAt(3,img);
			
			tab_right.setVisible(true);
			// Only tab_right gets a preferred size, 100 by 240 pixels, which feeds into the pack
			// of the internal frame.
			tab_right.setPreferredSize(new Dimension(100, 240));
			//END PROPERTIES for tab_right
			this.add( Frame1, new CellConstraints("1, 1, 1, 1, fill, fill"));
	        
	    //------------------------------------------------------------------------		        

				JPanel LowerPanel = new JPanel();
				// Column 4 is the only one that grows, so it pushes the three 75px button columns
				// (5, 7 and 9) to the right edge. Column 3 is 1px wide and holds the timer. Row 2
				// is fixed at 25px to match the buttons' preferred height.
				LowerPanel.setLayout(new FormLayout(
					new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						ColumnSpec.decode("1px"),
						ColumnSpec.decode("left:4dlu:grow(1.0)"),
						ColumnSpec.decode("75px"),
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("75px"),
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("75px"),
						FormFactory.UNRELATED_GAP_COLSPEC,
						},
					new RowSpec[] {
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						RowSpec.decode("25px"),
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						}
				));
				// Row 3 of the outer layout, below Frame1 and the narrow gap in row 2.
				this.add(LowerPanel, new CellConstraints("1, 3, 1, 1, fill, fill"));
				
				tmrFlashRate.setName("tmrFlashRate");
				// Set disabled here, so nothing fires until other code enables it.
				tmrFlashRate.setEnabled(false);
				tmrFlashRate.setInterval(500);
				tmrFlashRate.setVisible(true);
				LowerPanel.add(tmrFlashRate, new CellConstraints("3, 2, 1, 1, fill, center"));
				
				cmdApply.setName("cmdApply");
				cmdApply.setText("&Apply");
				cmdApply.setTabOrder(2);
				cmdApply.setVisible(true);
				cmdApply.setPreferredSize(new Dimension(75, 25));
				LowerPanel.add(cmdApply, new CellConstraints("5, 2, 1, 1, fill, fill"));
				
				cmdOk.setName("cmdOk");
				cmdOk.setText("&OK");
				// OK has tab order 0, Cancel 1 and Apply 2, even though Apply is placed leftmost
				// in the bar.
				cmdOk.setTabOrder(0);
				cmdOk.setVisible(true);
				cmdOk.setPreferredSize(new Dimension(75, 25));
				LowerPanel.add(cmdOk, new CellConstraints("7, 2, 1, 1, fill, fill"));
				
				cmdCancel.setName("cmdCancel");
				cmdCancel.setText("&Cancel");
				cmdCancel.setTabOrder(1);
				cmdCancel.setVisible(true);
				cmdCancel.setPreferredSize(new Dimension(75, 25));
				LowerPanel.add(cmdCancel, new CellConstraints("9, 2, 1, 1, fill, fill"));
			
		} catch (Exception e)
		{
			// Any exception in the building steps goes to Err.set with this tag, and the controls
			// after the failing step are not added. The frame is still packed below.
			Err.set(e, "frm_HsbyConfig");
		}
		
	// Packed after all controls and preferred sizes are in place, so the internal frame is sized
	// to the finished form.
	getInternalFrame().pack();
	
		
		// Copies each listed row's spec from formLayout. This has to run before anything replaces
		// those rows, or the saved copies would hold the replacements rather than the specs built
		// above.
		for (int i = 0; i < he118HideLayoutRowIndices.length; i++)
    		nonHELayoutRowSpecs[i] = formLayout.getRowSpec(he118HideLayoutRowIndices[i]);
	}
	
	/**
	 * This method gets the form name for this form
	 * @return the form name of this Layout class
	 */
	@Override
	public String getFormName()
	{
		// The same constant that initLayout passes to setName, so the form name and the component
		// name match.
		return FORM_NAME;
	}

}
