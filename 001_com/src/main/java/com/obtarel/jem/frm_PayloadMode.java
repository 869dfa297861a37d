/*
 * Lets the user set a DACS mode to On or Off for the local radio, and keeps the shown value in
 * step with polled data. init builds the controls once: a radio-name label row, a frame with the
 * label and combo box, and a right-aligned Apply/OK/Cancel bar. Form_Load then resolves the window
 * name and argument through SetArg(-1). It binds the buttons to an IL_FormMgr and the label and
 * combo box to an IL_Form, then starts polling with a PL_PollInfo. Form_Unload undoes this in
 * reverse and saves the window position, and it relies on the objects that Form_Load created.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class frm_PayloadMode extends MDIChildForm {

	public static final String FORM_NAME = "PayloadMode";
	
	/**
	 * Poll rate copied into the PL_PollInfo built in Form_Load; its unit is whatever PL_PollInfo
	 * uses.
	 */
	static private final int MY_POLL_RATE	=5;

	// Forms Global Variables:

	private int my_window_arg 			= 0;
	/**
	 * Set only when SetArg gets a negative argument; it becomes part of the Tag and the poll
	 * info's formName.
	 */
	private String my_window_name 		= "";
	/**
	 * Radio index from EM_GetLocalRadio(1); it is the instance index for data items and the column
	 * index into EM_RadioName.
	 */
	private int local_radio 			= 0;

	private PL_Element modeElem = null;
	/**
	 * Value/caption pairs that map the mode element's values to combo box entries; refilled on
	 * each Form_Load.
	 */
	private IL_List my_mode_list 		= new IL_List();

	private IL_Label my_radio_id 		= null;

	private boolean my_exit_flag 		= false;
	private IL_FormMgr my_form_mgr		= null;
	private IL_Form my_form 			= null;
	private PL_ScpCommand my_scp_command	= null;
	private PL_PollInfo poll_info 		= null;



	// Controls:

	public VbLabel lbl_RadioId = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	public CommandButton cmdCancel = new CommandButton();
	/**
	 * Handed to IL_Form.Bind in Form_Load; init sets it to 500 ms and Form_Unload disables it
	 * before polling stops.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_PayloadMode");
	public CommandButton cmdApply = new CommandButton();
	public ComboBox cmb_Mode = new ComboBox();
	public VbLabel Label14 = new VbLabel();
	public CommandButton cmdOk = new CommandButton();

	public void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		try {
			// Three rows: the radio-name label at natural height, Frame1 taking any extra height,
			// and the button bar at natural height.
			this.setLayout( new FormLayout(new ColumnSpec[] { new ColumnSpec("default:grow(1.0)")},
					 new RowSpec[] { FormFactory.DEFAULT_ROWSPEC,
					 				 new RowSpec("default:grow(1.0)"),
									 FormFactory.DEFAULT_ROWSPEC }
					));

			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());


			setName("PayloadMode");

			setTitle("Configuration / Payload / ");

			setMaxButton(false);

			setMinButton(false);

			setScaleHeight(2130);
			setScaleWidth(4935);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			evvatix.vb.MDIChildForm component = this;
			EM_Support.setFormLocation(component,3,22);

			tmrFlashRate.setName("tmrFlashRate");

			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);

			lbl_RadioId.setName("lbl_RadioId");
			lbl_RadioId.setBackground(new Color(16777152));

			// Placeholder text; BindLabel in Form_Load drives the label afterwards.
			lbl_RadioId.setText("??? End: Radio Name");

			lbl_RadioId.setForeground(SystemColor.textInactiveText);

			lbl_RadioId.setVisible(true);
			this.add(lbl_RadioId, new CellConstraints(1,1,CellConstraints.FILL,CellConstraints.CENTER));

			Frame1.setName("Frame1");
			// Columns 2 and 4 hold the caption and combo box between gap columns, and row 2 is the
			// only content row, between a paragraph gap and a related gap.
			Frame1.setLayout(new FormLayout(new ColumnSpec[]{FormFactory.RELATED_GAP_COLSPEC,
													new ColumnSpec("default:grow(1.0)"),
													FormFactory.RELATED_GAP_COLSPEC,
													new ColumnSpec("default:grow(1.0)"),
													FormFactory.RELATED_GAP_COLSPEC},
											new RowSpec[]{FormFactory.PARAGRAPH_GAP_ROWSPEC,
													new RowSpec("default"),
													FormFactory.RELATED_GAP_ROWSPEC}));

			this.add(Frame1, new CellConstraints("1,2,fill,fill"));
			Frame1.setVisible(true);

			// The component name differs from the field name, so lookups by name must use this
			// string.
			cmb_Mode.setName("cmb_FlashDest");
			cmb_Mode.removeAllItems();
			Frame1.add(cmb_Mode, new CellConstraints("4,2,1,1,left,center"));
			cmb_Mode.setBackground(Color.white);
			cmb_Mode.setStyle(2);

			cmb_Mode.setTabOrder(5);
			cmb_Mode.setVisible(true);

			Label14.setName("Label14");
			Frame1.add(Label14, new CellConstraints("2,2,1,1,right,center"));
			Label14.setHorizontalAlignment(SwingConstants.RIGHT);
			Label14.setText("DACS");

			Label14.setVisible(true);

			// Button bar holding Apply, OK and Cancel
			JPanel panel_1 = new JPanel();
			panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
			// One row of three equal cells with 10px gaps, so Apply, OK and Cancel are the same
			// width and appear in the order they are added.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			panel_1.setLayout(gridLayout);


			cmdApply.setName("cmdApply");

			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			cmdApply.setText("&Apply");

			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			panel_1.add(cmdApply);


			cmdOk.setName("cmdOk");

			// set margins b/w button border and text
			cmdOk.setMargin(new Insets(2, 17, 2, 17));
			cmdOk.setText("&OK");

			// Tab order runs OK (0), Cancel (1), Apply (2), then the combo box (5), which differs
			// from the left-to-right order of the buttons.
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			panel_1.add(cmdOk);

			cmdCancel.setName("cmdCancel");

			// set margins b/w button border and text
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			cmdCancel.setText("&Cancel");

			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			panel_1.add(cmdCancel);
			this.add(panel_1, new CellConstraints(1,3,CellConstraints.RIGHT,CellConstraints.DEFAULT));
		} catch (Exception e) {
			Err.set(e, "frm_PayloadMode");
		}
		// Runs even if building the controls threw, because the catch only records the error.
		super.init();

	}
	// ********************************************************************************************************  
	// Support Routines:
	// ****************************************************************************************************
	
	public void SetArg( int new_arg)
	{
		// A negative argument reads FormName and WindowArg from the data dictionary (instance
		// 0,0,0); otherwise new_arg is used as is and the window name keeps its earlier value. The
		// Tag is name plus ":" plus arg, e.g. name "X" with arg 3 gives "X:3".
		try
		{
			if ( new_arg < 0 )
			{
				my_window_name = EM_Global.DataDict.getItem( "FormName").globalObject( 0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem( "WindowArg").globalObject( 0, 0, 0).getValue().toInt();
			}
			else my_window_arg = new_arg;
			local_radio = EM_Support.EM_GetLocalRadio(1);	
			setTag( new Variant(my_window_name + ":" + my_window_arg ) );
			
			// Saved coordinates are restored only on the data-dictionary path.
			if ( new_arg < 0 ) EM_Support.getFormCoordinates( this);
		}
		catch ( Exception e)
		{
			Err.set( e, "SetArg");
		}
	}

	public void Form_Load() {
		try {
			int i = 0;


			SetArg( -1);
			my_exit_flag = false;

			// Must follow SetArg, because local_radio is set there.
			modeElem = EM_Global.DataDict.getItem("SIM_DpmMode").globalObject(local_radio, 0, 0);

			my_mode_list.Clear();
			// Element value 1 is shown as " On " and value 2 as " Off ".
			my_mode_list.Add(new Variant(1), " On ");
			my_mode_list.Add(new Variant(2), " Off ");


			// The manager is created and bound first because IL_Form.Bind takes it as an argument.
			setmy_form_mgr( new IL_FormMgr() );
			getmy_form_mgr().Bind( this, cmdOk, cmdCancel, cmdApply );
			my_form = new IL_Form();
			my_form.Bind( getmy_form_mgr(), tmrFlashRate );

			// Picks the EM_RadioName row: 7 when isHERadio is true, else 2. For example, an HE
			// radio with local_radio 1 reads EM_RadioName[7][1].
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
				protectMode = 7;

			// Bind Form to get radio name
			my_radio_id = new IL_Label();
			my_radio_id.displayFormat = EM_Global.EM_RadioName[protectMode][local_radio] + ": %%";

			lbl_RadioId.setLocation( lbl_RadioId.getX(), 0 );
			lbl_RadioId.setHorizontalAlignment( SwingConstants.CENTER );
			VbFont.setFontBold( lbl_RadioId, true );
			lbl_RadioId.setOutlined( false );
			lbl_RadioId.setForeground( SystemColor.textInactiveText );
			// The label is bound to the radio-name item of the local radio, with no value list.
			my_form.BindLabel("RadioName", my_radio_id, lbl_RadioId, EM_Global.DataDict.getItem( "mnPrSysConfRadioName").globalObject( local_radio, 0, 0), (IL_List)null);

			my_form.BindComboBox("DACS", (IL_ComboBox)null, cmb_Mode, modeElem, my_mode_list);

			// This same object is later passed to StopPolling, so it must be kept until unload.
			poll_info = new PL_PollInfo();
			poll_info.formName = my_window_name;
			poll_info.pollRate = MY_POLL_RATE;

			my_form.AddPollInfo(poll_info);

			EM_Global.PL_Controller.StartPolling(poll_info);
			
			// Resizes the frame to fit the controls once everything is bound.
			getInternalFrame().pack();
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

	public void Form_Unload(int Cancel) {
		try {
			int i = 0;

			// The order is timer off, polling stopped, form unbound, then manager unbound, which
			// is the reverse of the binding in Form_Load.
			tmrFlashRate.setEnabled(false);
			
			// Stop polling.
			EM_Global.PL_Controller.StopPolling(poll_info);

			my_form.Unbind();

			getmy_form_mgr().Unbind();
			setmy_form_mgr((IL_FormMgr)null);

			poll_info = (PL_PollInfo)null;
			modeElem = (PL_Element)null;
			my_radio_id = (IL_Label)null;
			my_form = (IL_Form)null;
			// Stores the position that SetArg restores through getFormCoordinates on the next
			// load.
			EM_Support.writeFormCoordinates( this);
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}


	public IL_FormMgr getmy_form_mgr() { 
		IL_FormMgr getmy_form_mgr = null;
		try {
			getmy_form_mgr = my_form_mgr;
		} catch (Exception e) {
			Err.set(e, "getmy_form_mgr");
		}

		return getmy_form_mgr;
	}

	public void setmy_form_mgr(IL_FormMgr formMgr) {
		my_form_mgr = formMgr;
	}

}
