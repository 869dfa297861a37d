/*
 * Builds the Swing form for restoring a saved configuration: a filename row, a "Restore Sources"
 * grid of toggle buttons, a "Restore Options" column of toggles, and a Restore/Cancel button bar.
 * The constructor only installs the outer two-row FormLayout. jbInit creates and places every
 * child and must run after the constructor, because several labels and panels stay null until it
 * does. All controls are public or shared fields, so other code can read and change their state
 * after layout.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleCommandButton;
import com.swtdesigner.FocusTraversalOnArray;

import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.ImageList;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

/**
 * Holds the controls and layout of the restore form; getFormName and the name set in jbInit both
 * come from FORM_NAME.
 */
public class Layout_RestoreSel extends Layout {

	
    //GUI controls
    
    public JPanel locationPanel;
    /**
     * Created in jbInit and placed in the outer layout's second content row, below frmNearEnd; it
     * stays null until jbInit runs.
     */
    private JPanel btnPanel;
    
    /*
     * Set the source location.
     */
	public ToggleCommandButton tog_FePri = new ToggleCommandButton();
    public ToggleCommandButton tog_NeSec = new ToggleCommandButton();
    public ToggleCommandButton tog_NePri = new ToggleCommandButton();
    public ToggleCommandButton tog_FeSec = new ToggleCommandButton();
    public CommandButton cmd_Filename = new CommandButton();
    public VbLabel lbl_FePri = new VbLabel();
    public VbLabel lbl_FeSec = new VbLabel();
    public VbLabel lbl_NeSec = new VbLabel();
    public VbLabel lbl_NePri = new VbLabel();
    
    
    /**
     * Sits with tog_LocalRadio in a right-aligned flow panel under the NE/FE grid, not in a grid
     * cell of its own.
     */
    public VbLabel restoreToLocalLabel = new VbLabel();
    /*
     * Sets the desired area (Local | Remote)
     */
    public ToggleCommandButton tog_LocalRadio = new ToggleCommandButton();
       
    /*
     * restoreable configuration areas
     */
    public ToggleCommandButton tog_Misc = new ToggleCommandButton();
    /**
     * Like tog_Misc above, this toggle goes in column 3 of the options panel. jbInit disables all
     * nine option toggles, while the five location toggles start enabled.
     */
    public ToggleCommandButton tog_LIMPayload = new ToggleCommandButton();
    public ToggleCommandButton tog_DACS = new ToggleCommandButton();
    public ToggleCommandButton tog_Reconfig = new ToggleCommandButton();
    public ToggleCommandButton tog_tribVlanSharp = new ToggleCommandButton();
    public ToggleCommandButton tog_Date = new ToggleCommandButton();
    public ToggleCommandButton tog_ODU = new ToggleCommandButton();
    public ToggleCommandButton tog_IP = new ToggleCommandButton();
    public ToggleCommandButton tog_Alarm = new ToggleCommandButton();
    
    /**
     * The main titled panel; it holds the filename row, the sources panel and the options panel in
     * rows 3, 5 and 7 of its own FormLayout.
     */
    public TitledPanel frmNearEnd = new TitledPanel();
    
    public CommandButton cmdCancel = new CommandButton();
    
    /**
     * Added to the same outer cell (1, 1) as frmNearEnd, so both share the growing top row.
     */
    public CommonDialog CommonDialog1 = new CommonDialog();
    
    public ImageList imglst_YesNo = new ImageList(2);
    
    public CommandButton cmdOk = new CommandButton();
    
    public VbLabel lbl_Options_1 = new VbLabel();
    public VbLabel lbl_Options_2 = new VbLabel();
    public VbLabel lbl_Options_3 = new VbLabel();
    public VbLabel lbl_Options_4 = new VbLabel();
    public VbLabel lbl_Options_5 = new VbLabel();
    public VbLabel lbl_Options_6 = new VbLabel();
    public VbLabel lbl_Options_7 = new VbLabel();
    public VbLabel lbl_Options_8 = new VbLabel();
    
    public VbLabel lbl_Locations_1 = new VbLabel();
    public VbLabel lbl_Locations_2 = new VbLabel();
    public VbLabel lbl_Locations_3 = new VbLabel();
    public VbLabel lbl_Locations_4 = new VbLabel();
    public VbLabel lbl_Locations_5 = new VbLabel();
    public VbLabel lbl_Locations_6 = new VbLabel();
    public VbLabel lbl_Locations_7 = new VbLabel();

    public VbLabel lbl_Filename_1 = new VbLabel();
    public VbLabel lbl_Filename_2 = new VbLabel();
    public VbLabel lbl_Filename_3 = new VbLabel();
    public VbLabel lbl_Filename_4 = new VbLabel();
    public VbLabel lbl_Filename_5 = new VbLabel();
    public VbLabel lbl_Filename_6 = new VbLabel();
    
    public VbLabel Label1_1 = new VbLabel();
    public VbLabel Label1_2 = new VbLabel();
    public VbLabel Label1_3 = new VbLabel();
    public VbLabel Label1_4 = new VbLabel();
    public VbLabel Label1_5 = new VbLabel();
    public VbLabel tribVlanSharpLabel = new VbLabel();
    
    /**
     * Created in jbInit rather than at declaration, so this label and the three below it are null
     * until jbInit has run.
     */
    private VbLabel miscLabel;
    private VbLabel limPayloadLabel;
    /**
     * Public but assigned only inside jbInit; reading it before jbInit gives null.
     */
    public VbLabel reconfigLabel;
    private VbLabel alarmLabel;
    /**
     * Public and, like reconfigLabel, left null until jbInit creates it.
     */
    public VbLabel DACSLabel;
    
    /*
     * Form name
     */
    public static final String FORM_NAME = "RestoreCfg";

    
    
    /**
     * Row 1 grows to take all spare height and holds the main panel. Row 3 is a default-height row
     * for the button bar. The two gap rows put a related gap between them and below the buttons.
     */
    public Layout_RestoreSel() {
    	setLayout(new FormLayout(
    			new ColumnSpec[] {
    				new ColumnSpec("default:grow(1.0)"),
    			},
    			new RowSpec[] {
    				new RowSpec("default:grow(1.0)"),
    				FormFactory.RELATED_GAP_ROWSPEC,
    				FormFactory.DEFAULT_ROWSPEC,
    				FormFactory.RELATED_GAP_ROWSPEC,
    			}));
    }
    
	/**
	 * Builds the whole form in a fixed order: frame properties, the main panel, the filename row,
	 * the sources panel, the focus order, the options panel and finally the button bar. Component
	 * fields declared with initializers already exist, so they can be configured before their
	 * parent panels receive them.
	 */
	protected void jbInit() throws Exception {
        setName(FORM_NAME);
        setTitle("File / Restore Configuration");
        setMaxButton(false);
        setMinButton(false);
        setScaleHeight(4065.0D);
        setScaleWidth(5295.0D);
        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
        CommonDialog1.setName("CommonDialog1");
        // The fill/center constraint stretches the dialog across the cell width and centers it
        // vertically.
        add(CommonDialog1, new CellConstraints("1, 1, 1, 1, fill, center"));
        CommonDialog1.setVisible(true);
        frmNearEnd.setName("frmNearEnd");
        // The first row is fixed at 0px, so the filename row starts one line gap below the top.
        // Column 3 is at least 140dlu and grows, so it takes all extra width.
        frmNearEnd.setLayout(new FormLayout(new ColumnSpec[] {
        		FormFactory.DEFAULT_COLSPEC,
        		FormFactory.RELATED_GAP_COLSPEC,
        		new ColumnSpec("max(140dlu;default):grow(1.0)"),}, new RowSpec[] {
        				new RowSpec("0px"),
        				FormFactory.LINE_GAP_ROWSPEC,
        				new RowSpec("max(14dlu;default)"),			// Filename
        				FormFactory.LINE_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,				// Sources
        				FormFactory.LINE_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,				// Options
        				FormFactory.RELATED_GAP_ROWSPEC,}));
        // The four-argument string form gives only column and row, so the panel fills the single
        // outer cell in both directions.
        add(frmNearEnd, new CellConstraints("1, 1, fill, fill"));
        frmNearEnd.setVisible(true);
        
        cmd_Filename.setName("cmd_Filename");
        // All three sizes are set to zero, so this button asks for no space of its own. Under fill
        // alignment its on-screen size comes from the cell: column 3 is at least 140dlu and row 3
        // is at least 14dlu.
        cmd_Filename.setPreferredSize(new Dimension(0, 0));
        cmd_Filename.setMinimumSize(new Dimension(0, 0));
        cmd_Filename.setMaximumSize(new Dimension(0, 0));
        // Placed in the wide growing column, while its label goes in column 1 of the same row.
        frmNearEnd.add(cmd_Filename, new CellConstraints("3, 3, fill, fill"));
        cmd_Filename.setText("Command1");
        cmd_Filename.setTabOrder(5);
        cmd_Filename.setVisible(true);
        // The field is initialized at declaration, so this branch only runs if something set it to
        // null before jbInit.
        if (lbl_Filename_6 == null) {
            lbl_Filename_6 = new VbLabel();
        }
        // The component name given here differs from the field name, so lookups by component name
        // must use this string.
        lbl_Filename_6.setName("lbl_Filename");
        frmNearEnd.add(lbl_Filename_6, new CellConstraints("1, 3, 1, 1, fill, center"));
        lbl_Filename_6.setHorizontalAlignment(4);
        lbl_Filename_6.setText("Restore Filename");
        lbl_Filename_6.setVisible(true);
        locationPanel = new JPanel();
        // Columns 1 and 6 grow and push the NE and FE groups to the right. Columns 7/9 hold the NE
        // label and button, and columns 11/13 hold the FE label and button. The closing 14dlu
        // column keeps the buttons off the right border. Rows 1 and 3 are Pri and Sec, row 5 the
        // separator, and row 7 the local-radio line.
        locationPanel.setLayout(new FormLayout(
        		new ColumnSpec[] {
        				new ColumnSpec("default:grow(1.0)"),            // Grow column.
        				FormFactory.RELATED_GAP_COLSPEC,
        				FormFactory.DEFAULT_COLSPEC,
        				FormFactory.RELATED_GAP_COLSPEC,
        				FormFactory.DEFAULT_COLSPEC,
        				new ColumnSpec("7dlu:grow(1.0)"),               // Grow column.
        				FormFactory.DEFAULT_COLSPEC,                    // NE label.
        				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
        				FormFactory.DEFAULT_COLSPEC,                    // NE button.
        				FormFactory.UNRELATED_GAP_COLSPEC,
        				FormFactory.DEFAULT_COLSPEC,			        // FE label.
        				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
        				FormFactory.DEFAULT_COLSPEC,                    // FE button.
        				new ColumnSpec("14dlu"),
        		},
        		new RowSpec[] {
        				FormFactory.DEFAULT_ROWSPEC,
        				FormFactory.RELATED_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,
        				FormFactory.RELATED_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,
        				FormFactory.RELATED_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,
        				FormFactory.RELATED_GAP_ROWSPEC,
        		}));
        locationPanel.setBorder(new TitledBorder(null, "Restore Sources", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
        // Spans all three main-panel columns, so the sources box is as wide as the filename row
        // above it.
        frmNearEnd.add(locationPanel, new CellConstraints(1, 5, 3, 1));
        // Primary toggles go in row 1 and secondary toggles in row 3. NE toggles use column 9 and
        // FE toggles column 13, each to the right of its label.
        locationPanel.add(tog_NePri, new CellConstraints(9, 1));
        tog_NePri.setToolTipText(null);
        tog_NePri.setMargin(new Insets(0, 0, 0, 0));
        // Each toggle gets the shared gray border treatment after its margin is zeroed.
        setToggleBtnBorder(tog_NePri);
        tog_NePri.setEnabled(true);
        tog_NePri.setVisible(true);
        locationPanel.add(tog_FePri, new CellConstraints(13, 1));
        tog_FePri.setToolTipText(null);
        tog_FePri.setMargin(new Insets(0, 0, 0, 0));
        setToggleBtnBorder(tog_FePri);
        tog_FePri.setEnabled(true);
        tog_FePri.setVisible(true);
        locationPanel.add(tog_NeSec, new CellConstraints(9, 3));
        tog_NeSec.setToolTipText(null);
        tog_NeSec.setMargin(new Insets(0, 0, 0, 0));
        setToggleBtnBorder(tog_NeSec);
        tog_NeSec.setEnabled(true);
        tog_NeSec.setVisible(true);
        locationPanel.add(tog_FeSec, new CellConstraints(13, 3));
        tog_FeSec.setToolTipText(null);
        tog_FeSec.setMargin(new Insets(0, 0, 0, 0));
        setToggleBtnBorder(tog_FeSec);
        tog_FeSec.setEnabled(true);
        tog_FeSec.setVisible(true);
        // The labels are right-aligned in their cells, so each one sits next to its button in the
        // following column.
        locationPanel.add(lbl_FeSec, new CellConstraints(11, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        lbl_FeSec.setToolTipText(null);
        lbl_FeSec.setHorizontalAlignment(4);
        lbl_FeSec.setText("FE Sec");
        lbl_FeSec.setVisible(true);
        locationPanel.add(lbl_NeSec, new CellConstraints(7, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        lbl_NeSec.setToolTipText(null);
        lbl_NeSec.setHorizontalAlignment(4);
        lbl_NeSec.setText("NE Sec");
        lbl_NeSec.setVisible(true);
        locationPanel.add(lbl_FePri, new CellConstraints(11, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        lbl_FePri.setToolTipText(null);
        lbl_FePri.setHorizontalAlignment(4);
        lbl_FePri.setText("FE Pri");
        lbl_FePri.setVisible(true);
        locationPanel.add(lbl_NePri, new CellConstraints(7, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        lbl_NePri.setToolTipText(null);
        lbl_NePri.setHorizontalAlignment(4);
        lbl_NePri.setText("NE Pri");
        lbl_NePri.setVisible(true);
        JSeparator separator = new JSeparator();
        // Spans columns 7 through 13, so the line runs under both the NE and FE groups but not
        // under the growing columns on the left.
        locationPanel.add(separator, new CellConstraints(7, 5, 7, 1));
        JPanel panel = new JPanel();
        // A zero horizontal gap with right alignment puts the local-radio label and toggle flush
        // against each other at the right edge.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        panel.setLayout(flowLayout);
        // Spans all 13 content columns, so the flow panel's right edge lines up with the FE button
        // column, ahead of the 14dlu padding.
        locationPanel.add(panel, new CellConstraints(1, 7, 13, 1));
        panel.add(restoreToLocalLabel);
        restoreToLocalLabel.setToolTipText(null);
        restoreToLocalLabel.setHorizontalAlignment(4);
        restoreToLocalLabel.setText("(Restore to Local Radio)  ");
        restoreToLocalLabel.setVisible(true);
        panel.add(tog_LocalRadio);
        tog_LocalRadio.setToolTipText(null);
        tog_LocalRadio.setMargin(new Insets(0, 0, 0, 0));
        setToggleBtnBorder(tog_LocalRadio);
        tog_LocalRadio.setEnabled(true);
        tog_LocalRadio.setVisible(true);
		// Sets Tab order: filename button, the four location toggles row by row, the local-radio
		// toggle, the options top to bottom, then Cancel before Restore. The array takes the
		// component references, so the option toggles and buttons placed later are already in it.
		setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[] {
			cmd_Filename,
			tog_NePri,
			tog_FePri,
			tog_NeSec,
			tog_FeSec,
			tog_LocalRadio,
    		tog_Misc,
    		tog_LIMPayload,
    		tog_DACS,
    		tog_Reconfig,
    		tog_tribVlanSharp,
    		tog_Date,
    		tog_ODU,
    		tog_IP,
    		tog_Alarm,
    		cmdCancel,
    		cmdOk,
		}));
		
		JPanel optionPanel = new JPanel();
		// Labels go in growing column 1 and buttons in column 3. The trailing 14dlu column matches
		// the sources panel, so both button columns sit the same distance from the right edge. The
		// odd rows 1 to 17 hold the nine options in the order of the comments below, with related
		// gaps between them.
		optionPanel.setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec("default:grow(1.0)"),  	// Grow column.
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,			// Button x.
						new ColumnSpec("14dlu"),
				},
				new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,			// General / System
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, 			// LIM / Payload
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, 			// DACS
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, 			// Reconfigure after LIM / Payload / DACS
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,			// Tributary / VLAN / SHARP
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,			// Date / Time
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,			// RF Configuration
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,			// IP Configuration / Name / License
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,			// Alarm Configuration
						FormFactory.RELATED_GAP_ROWSPEC,
				}));
		optionPanel.setBorder(new TitledBorder(null, "Restore Options", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		// Placed in main-panel row 7, under the sources box and across all three columns.
		frmNearEnd.add(optionPanel, new CellConstraints(1, 7, 3, 1));
		tog_Misc.setToolTipText(null);
		setToggleBtnBorder(tog_Misc);
		tog_Misc.setMargin(new Insets(0, 0, 0, 0));
		// Every option toggle is disabled here. Only the location toggles and the local-radio
		// toggle start enabled.
		tog_Misc.setEnabled(false);
		// The first option toggle is left-aligned and vertically centered in its cell; the ones
		// below use default constraints.
		optionPanel.add(tog_Misc, new CellConstraints(3, 1, CellConstraints.LEFT, CellConstraints.CENTER));
		tog_LIMPayload.setToolTipText(null);
		setToggleBtnBorder(tog_LIMPayload);
		tog_LIMPayload.setMargin(new Insets(0, 0, 0, 0));
		tog_LIMPayload.setEnabled(false);
		optionPanel.add(tog_LIMPayload, new CellConstraints(3, 3));
		tog_DACS.setToolTipText(null);
		setToggleBtnBorder(tog_DACS);
		tog_DACS.setMargin(new Insets(0, 0, 0, 0));
		tog_DACS.setEnabled(false);
		optionPanel.add(tog_DACS, new CellConstraints(3, 5));
		tog_Reconfig.setToolTipText(null);
		setToggleBtnBorder(tog_Reconfig);
		tog_Reconfig.setMargin(new Insets(0, 0, 0, 0));
		tog_Reconfig.setEnabled(false);
		optionPanel.add(tog_Reconfig, new CellConstraints(3, 7));
		tog_tribVlanSharp.setToolTipText(null);
		setToggleBtnBorder(tog_tribVlanSharp);
		tog_tribVlanSharp.setMargin(new Insets(0, 0, 0, 0));
		tog_tribVlanSharp.setEnabled(false);
		optionPanel.add(tog_tribVlanSharp, new CellConstraints(3, 9));
		// Date, ODU and IP are added before they are configured. The order does not matter for
		// layout, because the constraints are fixed at add time.
		optionPanel.add(tog_Date, new CellConstraints(3, 11));
		tog_Date.setToolTipText(null);
		setToggleBtnBorder(tog_Date);
		tog_Date.setMargin(new Insets(0, 0, 0, 0));
		tog_Date.setEnabled(false);
		tog_Date.setVisible(true);
		optionPanel.add(tog_ODU, new CellConstraints(3, 13));
		tog_ODU.setToolTipText(null);
		setToggleBtnBorder(tog_ODU);
		tog_ODU.setMargin(new Insets(0, 0, 0, 0));
		tog_ODU.setEnabled(false);
		tog_ODU.setVisible(true);
		optionPanel.add(tog_IP, new CellConstraints(3, 15));
		tog_IP.setToolTipText(null);
        setToggleBtnBorder(tog_IP);
		tog_IP.setMargin(new Insets(0, 0, 0, 0));
		tog_IP.setEnabled(false);
		tog_IP.setVisible(true);
		tog_Alarm.setToolTipText(null);
        setToggleBtnBorder(tog_Alarm);
		tog_Alarm.setMargin(new Insets(0, 0, 0, 0));
		tog_Alarm.setEnabled(false);
		optionPanel.add(tog_Alarm, new CellConstraints(3, 17));
		// The labels are added in a different order from their rows; the row number in each
		// constraint sets their position. Each one is right-aligned next to the toggle in the same
		// row.
		optionPanel.add(Label1_5, new CellConstraints(1, 11, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		Label1_5.setToolTipText(null);
		Label1_5.setText("Date / Time");
		Label1_5.setDisplayedMnemonic('%');
		optionPanel.add(Label1_4, new CellConstraints(1, 13, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		Label1_4.setToolTipText(null);
		Label1_4.setText("RF Configuration");
		optionPanel.add(Label1_2, new CellConstraints(1, 15, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		Label1_2.setToolTipText(null);
		Label1_2.setText("IP Configuration / Name / License");
		Label1_2.setDisplayedMnemonic('%');
		optionPanel.add(tribVlanSharpLabel, new CellConstraints(1, 9, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		tribVlanSharpLabel.setToolTipText(null);
		tribVlanSharpLabel.setText("Tributary / VLAN / SHARP");
		// These five labels are created here rather than at declaration, so these assignments are
		// the first point at which the fields become non-null.
		DACSLabel = new VbLabel();
		DACSLabel.setToolTipText(null);
		DACSLabel.setText("DACS");
		optionPanel.add(DACSLabel, new CellConstraints(1, 5, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		alarmLabel = new VbLabel();
		alarmLabel.setToolTipText(null);
		alarmLabel.setText("Alarm Configuration");
		optionPanel.add(alarmLabel, new CellConstraints(1, 17, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		reconfigLabel = new VbLabel();
		reconfigLabel.setToolTipText(null);
		reconfigLabel.setText("(Reconfigure after LIM / Payload / DACS)");
		optionPanel.add(reconfigLabel, new CellConstraints(1, 7, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		limPayloadLabel = new VbLabel();
		limPayloadLabel.setToolTipText(null);
		limPayloadLabel.setText("LIM / Payload");
		optionPanel.add(limPayloadLabel, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		miscLabel = new VbLabel();
		miscLabel.setToolTipText(null);
		miscLabel.setText("General / System");
		optionPanel.add(miscLabel, new CellConstraints(1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		
		btnPanel = new JPanel();
		// The growing first column pushes the two buttons right. Restore sits in column 2 and
		// Cancel in column 4, each fixed at 81px with a gap between them, and a related gap
		// follows on the right.
		btnPanel.setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec("default:grow(1.0)"),
						new ColumnSpec("81px"),                         // Restore button
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec("81px"),                         // Cancel button
						FormFactory.RELATED_GAP_COLSPEC,
				},
				new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
				}));

		// Placed in outer row 3, filling the width and keeping its default height below the
		// growing main panel.
		add(btnPanel, new CellConstraints(1, 3, CellConstraints.FILL, CellConstraints.DEFAULT));
        cmdCancel.setName("cmdCancel");
        // Cancel is placed in column 4, to the right of Restore, but gets tab order 1 while
        // Restore gets 0.
        btnPanel.add(cmdCancel, new CellConstraints("4, 1, 1, 1, fill, fill"));
        cmdCancel.setText("&Cancel");
        cmdCancel.setTabOrder(1);
        cmdCancel.setVisible(true);
        cmdOk.setName("cmdOk");
        btnPanel.add(cmdOk, new CellConstraints("2, 1, 1, 1, fill, fill"));
        cmdOk.setText("&Restore");
        cmdOk.setTabOrder(0);
        cmdOk.setVisible(true);
    }

    /**
     * Static so any toggle can use it. It nulls the current and default borders first, and
     * setGrayBorder runs last, so that call is the final change to the button's border. jbInit
     * calls it on all fourteen toggles.
     */
    public static void setToggleBtnBorder(ToggleCommandButton btn) {
    	btn.setBorder(null);
    	btn.setDefaultBorder(null);
		btn.setGrayBorder();
    }
	/* (non-Javadoc)
	 * @see com.obtarel.jem.Layout#getFormName()
	 */
	@Override
	public String getFormName() {
		// Returns the same constant that jbInit passes to setName, so the form name and the
		// component name match.
		return FORM_NAME;
	}
	
	
}
