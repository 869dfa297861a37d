/*
 * Builds an internal frame for a hot-standby configuration screen with two side-by-side columns of
 * protection settings, each drawn over its own four-tab control, plus a button row with Apply, OK,
 * Cancel and a Test Layout toggle. The constructor calls init, which calls jbInit to create and
 * place the widgets with JGoodies FormLayout cell constraints, then packs and shows the frame. The
 * Test Layout button alternates between runLayoutTest, which enlarges fonts and lengthens a
 * caption, and recoverPreLayoutTestState, which restores them. Static fields carry an active test
 * over to frames opened later. Combo box selections reach per-combo click handlers through
 * actionPerformed.
 */
package com.obtarel.jem.oldprototype;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleButton;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Implements ActionListener so the frame itself receives the action events of both protection mode
 * combo boxes, which register it in jbInit.
 */
public class frm_HsbyConfigFormLayout extends JInternalFrame implements ActionListener{
    private JPanel panel_1;
	private JPanel rightPanel;
	private JPanel leftPanel;
	public VbLabel lbl_NeProtSwitch = new VbLabel();
    public JTextField txt_LeftTwinAddr = new JTextField();
    public VbPanel tab_left_Tab0 = new VbPanel();
    public VbPanel tab_left_Tab1 = new VbPanel();
    public VbLabel txt_LeftRadioName = new VbLabel();
    public TitledPanel Frame1 = new TitledPanel();
    public VbPanel tab_left_Tab2 = new VbPanel();
    public VbPanel tab_right_Tab0 = new VbPanel();
    public VbLabel lbl_FeProtSide = new VbLabel();
    public VbPanel tab_left_Tab3 = new VbPanel();
    public VbPanel tab_right_Tab1 = new VbPanel();
    public VbPanel tab_right_Tab2 = new VbPanel();
    public VbLabel lbl_NeProtOtherRadio = new VbLabel();
    public ComboBox cmb_FeProtMode = new ComboBox();
    public CommandButton cmdCancel = new CommandButton();
    public VbPanel tab_right_Tab3 = new VbPanel();
    /**
     * Created in jbInit rather than here, so it stays null until jbInit reaches it.
     */
    public ToggleButton chk_FeOLREnable;
    public VbTimer tmrFlashRate = new evvatix.vb.VbTimer("frm_HsbyConfigFormLayout");
    public CommandButton cmdApply = new CommandButton();
    public VbLabel lbl_FeProtState = new VbLabel();
    public VbLabel lbl_FeProtOtherRadio = new VbLabel();
    public TabControl tab_left = new TabControl();
    public VbLabel lbl_NeProtSide = new VbLabel();
    public VbLabel txt_RightRadioName = new VbLabel();
    public ComboBox cmb_NeProtMode = new ComboBox();
    public VbLabel lbl_FeProtSwitch = new VbLabel();
    public TabControl tab_right = new TabControl();
    /**
     * Like chk_FeOLREnable, created in jbInit and null before that.
     */
    public ToggleButton chk_NeOLREnable;
    public JTextField txt_RightTwinAddr = new JTextField();
    public CommandButton cmdOk = new CommandButton();
    public VbLabel lbl_NeProtState = new VbLabel();
    public VbLabel Label3_5 = new VbLabel();
    public VbLabel Label3_6 = new VbLabel();
    public VbLabel Label3_7 = new VbLabel();
    public VbLabel Label3_8 = new VbLabel();
    public VbLabel Label3_9 = new VbLabel();
    public VbLabel Label3_10 = new VbLabel();
    public VbLabel Label3_11 = new VbLabel();
    
    static String txt_LeftRadioNameValue = null;
    static String Label3_11Text = null;
    /**
     * Static, so shared by every instance of this frame: a non-null preLayoutTestFont makes jbInit
     * of any frame opened later apply the layout test again.
     */
    static Font preLayoutTestFont = null;
    /**
     * Per-frame copies taken in runLayoutTest. A non-null ownPreLayoutTestFont is what the Test
     * Layout button checks, so it tracks whether this frame has the test applied, whatever the
     * static value says.
     */
    private Font ownPreLayoutTestFont = null;
    private String ownLabel3_11Text = null;

    /**
     * Loaded during field initialisation, so a missing bundle throws from the constructor before
     * init's catch is in effect.
     */
    private ResourceBundle resource = ResourceBundle.getBundle("com.obtarel.jem");
    
    public frm_HsbyConfigFormLayout() {
        // JInternalFrame arguments are title, resizable, closable, maximizable and iconifiable, so
        // the frame can only be closed. jbInit later replaces this title.
        super("Test/Hot Standby (FormLayout)", false, true, false, false);
        getContentPane().setLayout(new BorderLayout());
        init();
    }

    /**
     * Exceptions from jbInit go to Err.set instead of propagating. Because pack and setVisible are
     * the last steps of jbInit, a failure part way leaves the frame partly built and not shown.
     */
    public void init(){
        try {
            jbInit();
        } catch (Exception e) {
            Err.set(e, "frm_HsbyConfig");
        }
    }

    /**
     * Builds Frame1 with the settings grid, lays the two tab controls over it, then adds the
     * button panel, optionally reapplies the layout test, packs and shows the frame, in that
     * order.
     */
    private void jbInit() throws Exception {
        setFrameIcon(new ImageIcon(EM_Support.getImagesFolder() + "icon 16x16.PNG"));
        setName("frm_HsbyConfig");
        setTitle("Configuration / Hsby (FormLayout)");        
        
        // Fixed position inside the enclosing desktop pane, not centred.
        setLocation(520, 100);
        
        // The path starts from the process working directory, so the tab icon file is found only
        // when the program is started from the expected folder. getString throws if the bundle
        // lacks the image.location key.
        ImageIcon img = new ImageIcon(new File("").getAbsolutePath() + resource.getString("image.location") + "empty_image.png");
        

        Frame1.setName("Frame1");
        Frame1.setVisible(true);
        // Ten columns and nineteen rows. Column 2 (PREF) holds the row captions; columns 5 and 9
        // are fixed 80dlu value columns for the left and right side; column 1 grows to take spare
        // width. Odd rows 3 to 17 hold fields and the rows between are gaps. Row 2 is a fixed
        // 34dlu row where the tab controls start, above the first field row.
        Frame1.setLayout(new FormLayout(new ColumnSpec[] { new ColumnSpec("left:3dlu:grow(1.0)"), FormFactory.PREF_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("4dlu"), new ColumnSpec("80dlu"), new ColumnSpec("4dlu"), FormFactory.RELATED_GAP_COLSPEC, 
        																 new ColumnSpec("4dlu"), new ColumnSpec("80dlu"), new ColumnSpec("left:6dlu")},
											new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("34dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, 		                
				                                                FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, 
				                                                FormFactory.PREF_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, 
				                                                FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.UNRELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC
		}));
        
        txt_RightRadioName.setName("txt_RightRadioName");
        // A string constraint reads column, row, horizontal and vertical alignment, so "9, 3" is
        // column 9, row 3, the first field row of the right side.
        Frame1.add(txt_RightRadioName, new CellConstraints("9, 3, center, center")); //text box right radio name
        txt_RightRadioName.setTabOrder(9);
        // The minimum size below keeps this label at least 100 pixels wide.
        txt_RightRadioName.setText("Lower Wireless Device");
        txt_RightRadioName.setBackground(new Color(12648447));
        txt_RightRadioName.setVisible(true);
        txt_RightRadioName.setHorizontalAlignment(0);
        txt_RightRadioName.setHorizontalTextPosition(0);
        txt_RightRadioName.setMinimumSize(new Dimension(100, 0));
        
        chk_FeOLREnable = new ToggleButton("OLR ON", "OLR OFF", false);
        chk_FeOLREnable.setName("chk_FeOLREnable");
        chk_FeOLREnable.setBackground(new Color(8454143));
        chk_FeOLREnable.setVisible(true);
        Frame1.add(chk_FeOLREnable, new CellConstraints("9, 9, center, center"));
        cmb_FeProtMode.setName("cmb_FeProtMode");
        cmb_FeProtMode.removeAllItems();
        cmb_FeProtMode.setBackground(new Color(8454143));
        cmb_FeProtMode.setStyle(2);
        cmb_FeProtMode.setTabOrder(26);
        cmb_FeProtMode.setVisible(true);
        cmb_FeProtMode.addItem("Protected");
        cmb_FeProtMode.addItem("Non-Protected");
        cmb_FeProtMode.addActionListener(this);
        
        // fill stretches the combo across the full 80dlu width of column 9, while the centred
        // labels keep their own width.
        Frame1.add(cmb_FeProtMode, new CellConstraints("9, 5, fill, center"));
        
        txt_RightTwinAddr.setName("txt_RightTwinAddr");
        // For JTextField, 2 is SwingConstants.LEFT.
        txt_RightTwinAddr.setHorizontalAlignment(2);
        txt_RightTwinAddr.setBackground(new Color(12648447));
        txt_RightTwinAddr.setText("192.168.33.1");
        txt_RightTwinAddr.setEnabled(true);
        txt_RightTwinAddr.setVisible(true);

       	Frame1.add(txt_RightTwinAddr, new CellConstraints("9, 7, fill, center"));     

        lbl_FeProtOtherRadio.setName("lbl_FeProtOtherRadio");
        lbl_FeProtOtherRadio.setBackground(new Color(12648447));
        lbl_FeProtOtherRadio.setOutlined(true);
        lbl_FeProtOtherRadio.setText("HPA OFF");
        lbl_FeProtOtherRadio.setVisible(true); 
        
        Frame1.add(lbl_FeProtOtherRadio, new CellConstraints("9, 17, fill, center"));
        
        lbl_FeProtOtherRadio.setHorizontalAlignment(2);
        lbl_FeProtSwitch.setName("lbl_FeProtSwitch");
        lbl_FeProtSwitch.setBackground(new Color(12648447));
        lbl_FeProtSwitch.setOutlined(true);
        lbl_FeProtSwitch.setText("Automatic");
        lbl_FeProtSwitch.setVisible(true);
        
        Frame1.add(lbl_FeProtSwitch, new CellConstraints("9, 15, fill, center"));
        
        lbl_FeProtSwitch.setHorizontalAlignment(2);
        lbl_FeProtSide.setName("lbl_FeProtSide");
        lbl_FeProtSide.setBackground(new Color(12648447));
        lbl_FeProtSide.setOutlined(true);
        lbl_FeProtSide.setText("Non-Protected");
        lbl_FeProtSide.setVisible(true);

        Frame1.add(lbl_FeProtSide, new CellConstraints("9, 13, fill, center"));

        lbl_FeProtSide.setHorizontalAlignment(2);
        lbl_FeProtState.setName("lbl_FeProtState");
        lbl_FeProtState.setBackground(new Color(12648447));
        lbl_FeProtState.setOutlined(true);
        lbl_FeProtState.setText("Online");
        lbl_FeProtState.setVisible(true);

        Frame1.add(lbl_FeProtState, new CellConstraints("9, 11, fill, center"));

        lbl_FeProtState.setHorizontalAlignment(2);
        txt_LeftRadioName.setName("txt_LeftRadioName");
        
        // The left side repeats the right side's rows in column 5 with its own background colours.
        Frame1.add(txt_LeftRadioName, new CellConstraints("5, 3, center, center")); //text box left radio name
        txt_LeftRadioName.setTabOrder(10);
        txt_LeftRadioName.setText("Top Radio");
        txt_LeftRadioName.setBackground(new Color(16777152));
        txt_LeftRadioName.setVisible(true);
        txt_LeftRadioName.setHorizontalAlignment(0); //centre
        txt_LeftRadioName.setMinimumSize(new Dimension(100, 0));
        
        chk_NeOLREnable = new ToggleButton("OLR ON", "OLR OFF", false);
        chk_NeOLREnable.setName("chk_NeOLREnable");
        chk_NeOLREnable.setBackground(new Color(16777088));
        chk_NeOLREnable.setVisible(true);
        
        Frame1.add(chk_NeOLREnable, new CellConstraints("5, 9, center, center"));
        
        cmb_NeProtMode.setName("cmb_NeProtMode");
        cmb_NeProtMode.removeAllItems();
        cmb_NeProtMode.setBackground(new Color(16777088));
        cmb_NeProtMode.setStyle(2);
        cmb_NeProtMode.setTabOrder(19);
        cmb_NeProtMode.setVisible(true);
        cmb_NeProtMode.addActionListener(this);
        
        cmb_NeProtMode.addItem("Protected");
        cmb_NeProtMode.addItem("Non-Protected");
        
        Frame1.add(cmb_NeProtMode, new CellConstraints("5, 5, fill, center"));
        
        txt_LeftTwinAddr.setName("txt_LeftTwinAddr");
        txt_LeftTwinAddr.setHorizontalAlignment(2);
        txt_LeftTwinAddr.setBackground(new Color(16777088));
        txt_LeftTwinAddr.setEnabled(true);
        txt_LeftTwinAddr.setText("192.168.38.1");
        txt_LeftTwinAddr.setVisible(true);

        Frame1.add(txt_LeftTwinAddr, new CellConstraints("5, 7, fill, center"));
        
        lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
        lbl_NeProtSwitch.setBackground(new Color(16777152));
        lbl_NeProtSwitch.setOutlined(true);
        lbl_NeProtSwitch.setText("Automatic");
        lbl_NeProtSwitch.setVisible(true);

        Frame1.add(lbl_NeProtSwitch, new CellConstraints("5, 15, fill, center"));
      
        lbl_NeProtSwitch.setHorizontalAlignment(2);
        
        lbl_NeProtSide.setName("lbl_NeProtSide");
        lbl_NeProtSide.setBackground(new Color(16777152));
        lbl_NeProtSide.setOutlined(true);
        lbl_NeProtSide.setText("Non-Protected");
        lbl_NeProtSide.setVisible(true);
        
        Frame1.add(lbl_NeProtSide, new CellConstraints("5, 13, fill, center"));
        lbl_NeProtSide.setHorizontalAlignment(2);
        
        lbl_NeProtState.setName("lbl_NeProtState");
        lbl_NeProtState.setBackground(new Color(16777152));
        lbl_NeProtState.setOutlined(true);
        lbl_NeProtState.setText("Online");
        lbl_NeProtState.setVisible(true);

        Frame1.add(lbl_NeProtState, new CellConstraints("5, 11, fill, center"));
        lbl_NeProtState.setHorizontalAlignment(2);
        
        lbl_NeProtOtherRadio.setName("lbl_NeProtOtherRadio");
        lbl_NeProtOtherRadio.setBackground(new Color(16777152));
        lbl_NeProtOtherRadio.setOutlined(true);
        lbl_NeProtOtherRadio.setText("HPA OFF");
        lbl_NeProtOtherRadio.setVisible(true);
        
        Frame1.add(lbl_NeProtOtherRadio, new CellConstraints("5, 17, fill, center"));
        lbl_NeProtOtherRadio.setHorizontalAlignment(2);

        //Row Text Labels on Left
        Frame1.add(Label3_10, new CellConstraints("2, 13, right, center"));
        Label3_10.setName("Label3");
        Label3_10.setHorizontalAlignment(4);
        Label3_10.setText("Protection Side");
        Label3_10.setVisible(true);
         
        // The captions share column 2; each is placed on the same row as the values it names in
        // columns 5 and 9.
        Frame1.add(Label3_9, new CellConstraints("2, 15, right, center"));
        Label3_9.setName("Label3");
        Label3_9.setHorizontalAlignment(4);
        Label3_9.setText("Manual/Auto");
        Label3_9.setVisible(true);
        
        Frame1.add(Label3_8, new CellConstraints("2, 17, right, center"));
        Label3_8.setName("Label3");
        Label3_8.setHorizontalAlignment(4);
        Label3_8.setText("Other Radio Alarm");
        Label3_8.setVisible(true);
        
        Frame1.add(Label3_7, new CellConstraints("2, 11, right, center"));
        Label3_7.setName("Label3");
        Label3_7.setHorizontalAlignment(4);
        Label3_7.setText("Protection State");
        Label3_7.setVisible(true);
       
        Frame1.add(Label3_6, new CellConstraints("2, 9, right, center"));
        Label3_6.setName("Label3");
        Label3_6.setHorizontalAlignment(4);
        Label3_6.setText("Online Request");
        Label3_6.setVisible(true);

        Frame1.add(Label3_5, new CellConstraints("2, 5, right, center"));
        Label3_5.setName("Label3");
        Label3_5.setHorizontalAlignment(0);
        Label3_5.setText("Protection Mode");
        Label3_5.setVisible(true);
       
        // Column 2 is PREF-sized, so the longest caption sets its width; runLayoutTest lengthens
        // this caption to show the column widening.
        Frame1.add(Label3_11, new CellConstraints("2, 7, right, center"));
        Label3_11.setName("Label3");
        Label3_11.setHorizontalAlignment(4);
        Label3_11.setText("Twin Hsby IP Address");
        Label3_11.setVisible(true);

        tab_right_Tab0.setName("tab_right_Tab0");        

        // Tabs get indexes in the order added: NE Pri 0, FE Pri 1, NE Sec 2, FE Sec 3. setIconAt
        // and setSelectedIndex below rely on these indexes.
        tab_right.addTab("NE Pri", tab_right_Tab0);
        tab_right_Tab0.setVisible(true);
        tab_right_Tab0.setMinimumSize(new Dimension(0, 200));
        tab_right_Tab0.setPreferredSize(new Dimension(0, 200));
        
        // With a null layout, anything placed on this page needs explicit bounds.
        tab_right_Tab0.setLayout(null);
        
        tab_right_Tab1.setName("tab_right_Tab1");

        tab_right.addTab("FE Pri", tab_right_Tab1);

        tab_right_Tab1.setLayout(null);
        tab_right_Tab1.setVisible(true);
        
        tab_right_Tab2.setName("tab_right_Tab2");

        tab_right.addTab("NE Sec", tab_right_Tab2);
        tab_right_Tab2.setLayout(null);
        tab_right_Tab2.setVisible(true);
        
        tab_right_Tab3.setName("tab_right_Tab3");

        tab_right.addTab("FE Sec", tab_right_Tab3);
        tab_right_Tab3.setLayout(null);
        tab_right_Tab3.setVisible(true);

        tab_left_Tab0.setName("tab_left_Tab0");

        tab_left.addTab("NE Pri", tab_left_Tab0);
        tab_left_Tab0.setVisible(true);
        // A single growing cell, so a component added to this page fills it.
        tab_left_Tab0.setLayout(new FormLayout("default:grow(1.0)","fill:default:grow(1.0)"));
        tab_left_Tab0.setMinimumSize(new Dimension(0, 200));
        
        tab_left_Tab1.setName("tab_left_Tab1");

        tab_left.addTab("FE Pri", tab_left_Tab1);
        tab_left_Tab1.setLayout(null);
        tab_left_Tab1.setVisible(true);

        tab_left_Tab2.setName("tab_left_Tab2");

        tab_left.addTab("NE Sec", tab_left_Tab2);
        tab_left_Tab2.setLayout(null);
        tab_left_Tab2.setVisible(true);

        tab_left_Tab3.setName("tab_left_Tab3");

        tab_left.addTab("FE Sec", tab_left_Tab3);
        tab_left_Tab3.setLayout(null);
        tab_left_Tab3.setVisible(true);

        tab_left.setName("tab_left");

        // "4, 2, 3, 17" spans columns 4 to 6 and rows 2 to 18, placing the tab control behind the
        // left value fields. In Swing, components added earlier paint on top, so the fields must
        // be added before the tab controls or they would be hidden.
        Frame1.add(tab_left, new CellConstraints("4, 2, 3, 17, fill, fill")); //left tab panel
        // Indexes 0 to 3 match the four tabs added above, so these calls must stay after the
        // addTab calls.
        tab_left.setIconAt(0, img);
        tab_left.setIconAt(1, img);
        tab_left.setIconAt(2, img);
        tab_left.setIconAt(3, img);
        tab_left.setVisible(true);
        tab_left.setMinimumSize(new Dimension(300, 237));
        tab_right.setName("tab_right");
        
        Frame1.add(tab_right, new CellConstraints("8, 2, 3, 17, fill, fill"));
        // Opens the right control on its third tab, NE Sec; the left control keeps its default
        // selection.
        tab_right.setSelectedIndex(2);
        tab_right.setIconAt(0, img);
        tab_right.setIconAt(1, img);
        tab_right.setIconAt(2, img);
        tab_right.setIconAt(3, img);
        tab_right.setVisible(true);
        tab_right.setMinimumSize(new Dimension(100,237) );
        tab_right.setPreferredSize(new Dimension(100,240) );
    
        // Frame1 takes the centre of the content pane and the button panel below takes the south
        // edge.
        getContentPane().add(Frame1, BorderLayout.CENTER);
        

//      Add another panel for buttons:
        JPanel LowerPanel = new JPanel();
        // Column 2 holds the Test Layout button, column 3 the 1px-wide timer, column 4 grows to
        // push the three 75px button columns (5, 7 and 9) to the right edge. A single 25px row
        // sits between two gaps.
        LowerPanel.setLayout(new FormLayout(new ColumnSpec[] {
        		 FormFactory.RELATED_GAP_COLSPEC, 
                 FormFactory.DEFAULT_COLSPEC,
                 new ColumnSpec("1px"),
                 new ColumnSpec("left:4dlu:grow(1.0)"), //give it a bit of space
                 new ColumnSpec("75px"), //first button
                 FormFactory.RELATED_GAP_COLSPEC,
                 new ColumnSpec("75px"), //second button
                 FormFactory.RELATED_GAP_COLSPEC,
                 new ColumnSpec("75px"), //third button
                 FormFactory.UNRELATED_GAP_COLSPEC,
                 },
			new RowSpec[] {
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("25px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                }));
        getContentPane().add(LowerPanel, BorderLayout.SOUTH);

        tmrFlashRate.setName("tmrFlashRate");
        tmrFlashRate.setEnabled(false);
        tmrFlashRate.setInterval(500);  
        tmrFlashRate.setVisible(true);
        // The timer is added as a component into the 1px column. It starts disabled with an
        // interval of 500.
        LowerPanel.add(tmrFlashRate, new CellConstraints("3, 2, 1, 1, fill, center"));
        cmdApply.setName("cmdApply");
        cmdApply.setText("&Apply");
        cmdApply.setTabOrder(0);
        cmdApply.setVisible(true);
        cmdApply.setPreferredSize(new Dimension(75,25) );
        LowerPanel.add(cmdApply, new CellConstraints("5, 2, 1, 1, fill, fill")); 

        cmdOk.setName("cmdOk");
        cmdOk.setText("&OK");
        cmdOk.setTabOrder(2);
        cmdOk.setVisible(true);
        cmdOk.setPreferredSize(new Dimension(75,25) );
        LowerPanel.add(cmdOk, new CellConstraints("7, 2, 1, 1, fill, fill"));
        
        cmdCancel.setName("cmdCancel");
        cmdCancel.setText("&Cancel");
        cmdCancel.setTabOrder(1);
        cmdCancel.setVisible(true);
        cmdCancel.setPreferredSize(new Dimension(75,25) );
        LowerPanel.add(cmdCancel, new CellConstraints("9, 2, 1, 1, fill, fill"));

        CommandButton testLayoutButton = new CommandButton();
        testLayoutButton.setPreferredSize(new Dimension(100, 25));
        testLayoutButton.setText("Test Layout");
        testLayoutButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// A null font saved by this frame marks the test as inactive here, so each click
				// alternates between applying and undoing the test.
				if(ownPreLayoutTestFont == null) runLayoutTest();
				else recoverPreLayoutTestState();				
			}    	
        });
        // The numeric form of CellConstraints means column 2, row 2, filled both ways. That is the
        // DEFAULT-width column, so the button keeps its preferred 100 pixel width.
        LowerPanel.add(testLayoutButton, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
        
        // test state is static, so a newly opened frame re-applies an active layout test
        if(preLayoutTestFont != null) runLayoutTest();
        
        // pack runs after any reapplied test, so the first frame size already fits the enlarged
        // fonts; showing the frame comes last, once building is complete.
        pack();
        
        this.setVisible(true);
    }
    
    /**
     * This saves the caption text and the original font into static fields and into this frame's
     * own fields before changing them, and recoverPreLayoutTestState relies on the frame's own
     * copies. The static fields mark the test as active for frames opened later.
     */
    private void runLayoutTest(){
    	// Example: "Twin Hsby IP Address" becomes "Twin Hsby IP Address XXXX XXXX", which widens
    	// the PREF-sized caption column 2.
    	Label3_11Text = Label3_11.getText();
    	ownLabel3_11Text = Label3_11Text;
    	Label3_11.setText(Label3_11Text + " XXXX XXXX");
    	// The font is read from lbl_FeProtOtherRadio after it has been placed in the frame, so in
    	// a newly built frame this is its starting font rather than an enlarged one.
    	preLayoutTestFont = lbl_FeProtOtherRadio.getFont();	
    	ownPreLayoutTestFont = preLayoutTestFont;
	    // deriveFont with a float sets the point size, so a 12 point font becomes 24 point.
	    Font newFont = preLayoutTestFont.deriveFont(preLayoutTestFont.getSize() * 2f);
	    Label3_10.setFont(newFont);
		lbl_NeProtSwitch.setFont(newFont);
		lbl_NeProtSwitch.repaint();
	    
		lbl_FeProtOtherRadio.setFont(newFont);
		lbl_FeProtOtherRadio.repaint();
		
		// pack resizes the frame to the new preferred sizes. Columns 5 and 9 are fixed at 80dlu,
		// so the larger value labels do not widen them, but the DEFAULT rows 13, 15 and 17 grow
		// taller.
		pack();
    }

    /**
     * Restores from this frame's own copies, not the static ones, so another frame's later test
     * cannot change what this frame restores.
     */
    private void recoverPreLayoutTestState(){
    	Label3_11.setText(ownLabel3_11Text);
    	
    	// Label3_10 only had its font changed; its text was never altered.
    	Label3_10.setFont(ownPreLayoutTestFont);
    	Label3_10.repaint();
    	
    	lbl_NeProtSwitch.setFont(ownPreLayoutTestFont); 
    	lbl_NeProtSwitch.repaint();
	    
		lbl_FeProtOtherRadio.setFont(ownPreLayoutTestFont);
		lbl_FeProtOtherRadio.repaint();
		
		// Clearing the static font means frames opened later start without the test, even if
		// another open frame still shows it; that frame can still undo its own test because its
		// own copy remains set. Clearing ownPreLayoutTestFont makes the next button click run the
		// test again.
		preLayoutTestFont = null;
		ownPreLayoutTestFont = null;
		pack();
    }
    
    private void cmb_FeProtMode_Click() {
    	
    }
    
    private void cmb_NeProtMode_Click() {
    	
    }

	
	/**
	 * Compares the event source by identity, so only events from the two protection mode combo
	 * boxes are routed; events from any other source are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this.cmb_FeProtMode) {	
			cmb_FeProtMode_Click();		
		}
		if (e.getSource() == this.cmb_NeProtMode) {
			cmb_NeProtMode_Click();
		}
			
	}
	
	
	/**
	 * Creates the panel with a raised bevel border on first call and returns that same instance on
	 * each later call.
	 */
	protected JPanel getLeftPanel() {
		if (leftPanel == null) {
			leftPanel = new JPanel();
			leftPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		return leftPanel;
	}
	protected JPanel getRightPanel() {
		if (rightPanel == null) {
			rightPanel = new JPanel();
			rightPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		return rightPanel;
	}
	/**
	 * Same lazy creation as the other getters, but without a border.
	 */
	protected JPanel getPanel_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
		}
		return panel_1;
	}
}
