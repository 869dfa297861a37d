/*
 * A Swing MDI child form that edits the trap address and community string of one trap destination
 * on one radio. SetArg splits a window argument into a radio number and a trap index, and those
 * two index the DataDict objects that Form_Load binds to the label and text boxes through
 * IL_FormMgr and IL_Form. Form_Load then polls those objects with a PL_Group. The group's
 * completion event comes back through userEvent, which fills in defaults when the poll reports an
 * error. Form_Unload undoes the bindings, detaches the listener and saves the form position.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class frm_TrapDestDtl extends MDIChildForm implements UserEventListener
{
	public static final String FORM_NAME = "TrapDestDtl";

	/**
	 * Holds the radio number times 1000 plus the trap index once SetArg has run.
	 */
	private int my_window_arg = 0;
	/**
	 * Set from the DataDict "FormName" item only when SetArg gets a negative argument; otherwise
	 * it keeps its earlier value, initially empty.
	 */
	private String my_window_name = "";

	private int my_radio = 0;
	private int my_trap_index = 0;

	// throws the PollComplete event
	private PL_Group my_get_group = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;

	public TextBox txt_Addr = new TextBox();
	public CommandButton cmdCancel = new CommandButton();
	public VbTimer tmrFlashRate = new VbTimer("frm_TrapDestDtl");
	public VbLabel lbl_RadioName = new VbLabel();
	public TextBox txt_Community = new TextBox();
	public CommandButton cmdOk = new CommandButton();
	public TitledPanel Frame1_4 = new TitledPanel();
	public VbLabel Label1_0 = new VbLabel();
	public VbLabel Label1_1 = new VbLabel();

	/** Calls into super.init() after the forms components have been initialized. */
	public void init() {
		// Repeat calls return early, so the components are built and added only once.
		if (initialized)
			return;
		initialized = true;
		try {
			jbInit();			
		}
		catch(Exception ex) {
			// A failure while building the components is reported, and init still goes on to
			// super.init().
			Err.set(ex, "frm_TrapDestDtl");
						}

		if (!unloaded) enableEvents();
		super.init();
	}

	private void jbInit() throws Exception
	{
		// One column with three rows: row 1 holds the radio name label, row 2 holds the growing
		// frame with the fields, and row 3 holds the OK and Cancel buttons, placed to the right.
		this.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec("default:grow(1.0)")}, new RowSpec[] {new RowSpec("default"), new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC}));
		setName("TrapDestDtl");
		setTitle("Configuration / Trap Destination Detail");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(1890.0);
		setScaleWidth(4335.0);
		
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		tmrFlashRate.setName("tmrFlashRate");
		// This 500 ms timer is handed to IL_Form.Bind in Form_Load and is disabled again in
		// Form_Unload.
		tmrFlashRate.setInterval(500);
		
		tmrFlashRate.setVisible(true);
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		GridLayout gridLayout = new GridLayout();
		gridLayout.setHgap(10);
		gridLayout.setRows(1);
		gridLayout.setColumns(3);
		panel_1.setLayout(gridLayout);
		
		cmdOk.setName("cmdOk");
		panel_1.add(cmdOk);
		cmdOk.setText("&OK");
		cmdOk.setTabOrder(0);
		
		cmdOk.setVisible(true);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		cmdCancel.setName("cmdCancel");
		panel_1.add(cmdCancel);
		cmdCancel.setText("&Cancel");
		cmdCancel.setTabOrder(1);
		
		cmdCancel.setVisible(true);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		this.add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		if (Frame1_4 == null)
		{
			Frame1_4 = new TitledPanel();
		}
		// Column 2 holds the captions and column 4 holds the fields, which are at least 100dlu
		// wide; rows 2 and 4 carry the address and the community string.
		Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(100dlu;default)")}, new RowSpec[] {FormFactory.PARAGRAPH_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC}));
		Frame1_4.setName("Frame1");
		this.add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		txt_Addr.setName("txt_Addr");
		Frame1_4.add(txt_Addr, new CellConstraints("4, 2, 1, 1, fill, fill"));
		txt_Addr.setHorizontalAlignment(4);
		txt_Addr.setBackground(Color.white);
		// The tab order runs OK 0, Cancel 1, community 6, address 7.
		txt_Addr.setTabOrder(7);
		
		txt_Addr.setVisible(true);
		txt_Addr.setText("");
		txt_Community.setName("txt_Community");
		Frame1_4.add(txt_Community, new CellConstraints("4, 4, 1, 1, fill, fill"));
		txt_Community.setBackground(Color.white);
		txt_Community.setTabOrder(6);
		
		txt_Community.setVisible(true);
		txt_Community.setText("");
		Label1_0.setName("Label1_0");
		Frame1_4.add(Label1_0, new CellConstraints("2, 2, 1, 1, fill, center"));
		Label1_0.setHorizontalAlignment(4);
		Label1_0.setText("Trap Address");
		
		Label1_0.setVisible(true);
		Label1_1.setName("Label1_1");
		Frame1_4.add(Label1_1, new CellConstraints("2, 4, 1, 1, fill, center"));
		Label1_1.setHorizontalAlignment(4);
		Label1_1.setText("Community String");
		
		Label1_1.setVisible(true);
		
		lbl_RadioName.setName("lbl_RadioName");
		lbl_RadioName.setText("Label1");
		
		lbl_RadioName.setVisible(true);
		this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
	}


	public void SetArg(int new_arg)
	{
		try
		{
			// setup this forms title depending on passed argument
			if (new_arg < 0)
			{
				// find the name of the form from which we were called
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}

			if (my_window_arg >= 0)
			{
				// For example, 2003 gives radio 2 and trap index 3, and 12345 gives radio 12 and
				// trap index 345.
				my_radio = (my_window_arg / 1000);
				my_trap_index = my_window_arg % 1000;
			}
			else
			{
				// If the argument is still negative, for example -5, the form falls back to radio
				// 1, trap 1.
				my_radio = 1;
				my_trap_index = 1;
			}

			// Rebuilds the argument from its parts, so the fallback case stores 1001, and the tag
			// reads, for example, "<name>_1001".
			my_window_arg = my_radio * 1000 + my_trap_index;
			setTag(new Variant(my_window_name + "_" + my_window_arg));
			this.setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Trap Destination #" + my_trap_index + " Detail");
			
			if (new_arg < 0)
			{
				// Only the DataDict path restores the saved form coordinates.
				EM_Support.getFormCoordinates(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "SetArg");
		}
	}

	/** Binds the form items to their data and requests the data from the agent. */
	public void Form_Load()
	{
		try {
			IL_Label radio_name = null;
			// SetArg must run first, because each binding below is indexed by my_radio and
			// my_trap_index.
			SetArg(-1);

			// Setup the form
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, null);
			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);
	
			// Get the instance name of this radio
			int protectMode = 2;
			// Picks row 7 of EM_RadioName for HE radios and row 2 otherwise; the radio number then
			// indexes that row.
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if(isHERadio)
				protectMode = 7;
			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";
	
			// Bind the form items to the changing form
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0, lbl_RadioName.getY());
			lbl_RadioName.setHorizontalAlignment(0);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);
			my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), null);
			// The row status, address and community objects are all indexed by radio and trap
			// index, while the radio name is indexed by radio alone.
			my_form.BindRowStatus(EM_Global.DataDict.getItem("mnPrTrapConfRowStatus").globalObject(my_radio, my_trap_index, 0));
			my_form.BindTextBox("trapAddr", null, txt_Addr, EM_Global.DataDict.getItem("mnPrTrapConfTrapAddr").globalObject(my_radio, my_trap_index, 0));
			my_form.BindTextBox("TrapCommunity", null, txt_Community, EM_Global.DataDict.getItem("mnPrTrapConfTrapComm").globalObject(my_radio, my_trap_index, 0));
	
			// Now get the data for it from the agent
			setmy_get_group(new PL_Group());
			my_form.AddPollElements(getmy_get_group());
			getmy_get_group().GetData();
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

	/** Clears the forms data link to allow future reloads to not get confused as well as clear memory. */
	public void Form_Unload(int Cancel)
	{
		try {
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr = null;
			my_form.Unbind();
			my_form = null;
			// Passing null through the setter also removes this form as a listener of the old
			// group.
			setmy_get_group(null);
			EM_Support.writeFormCoordinates(this);
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}

	}

	public PL_Group getmy_get_group()
	{
		PL_Group getmy_get_group = null;
		try {
			
			getmy_get_group = my_get_group;
		} catch (Exception e) {
			Err.set(e, "getmy_get_group");
		}
		return getmy_get_group;
	}

	public void setmy_get_group(PL_Group theGroup)
	{
		try {
			// Detaching the previous group first keeps a replaced or cleared group from still
			// notifying this form.
			if (my_get_group != null)
				my_get_group.removeUserEventListener(this);
			my_get_group = theGroup;
			if (my_get_group != null)
				my_get_group.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_get_group");
		}
	}

	private void my_get_group_RequestComplete()
	{
		try {
			// if the poll returned an error then fill the form with default values
			PL_Element cur_element = null;
			int ncur_element = 0;
			// An ErrorId of zero leaves the polled values as they are.
			if (getmy_get_group().ErrorId != 0)
			{
				// Element positions are 1-based, running from 1 up to getElementCount() inclusive.
				for (ncur_element = 1; ncur_element <= getmy_get_group().getElementCount(); ncur_element++)
				{
					cur_element = getmy_get_group().getItem(new Variant(ncur_element));
					if (cur_element.objectId.Name.equals("mnPrTrapConfRowStatus"))
					{
						cur_element.setValue(new Variant(0));
					}
					else if(cur_element.objectId.Name.equals("mnPrTrapConfTrapAddr")){
						cur_element.FromStr("0.0.0.0");
						my_form.getItem("trapAddr").setIsChanged(true);
					}
					else if(cur_element.objectId.Name.equals("mnPrTrapConfTrapComm")){
						cur_element.setValue(new Variant("public"));
						my_form.getItem("trapCommunity").setIsChanged(true);
					}
				}
	
				// Marks the whole form as changed after the defaults are written.
				my_form.setIsChanged(true);
			}
		} catch (Exception e) {
			Err.set(e, "my_get_group_RequestComplete");
		}
	}
	
	/**
	 * This method is called by the user event thrower whenever a poll is complete
	 */
	public void userEvent(UserEvent e)
	{
		// Only type 56 events from the group currently held in my_get_group are handled; events
		// from other sources are ignored.
		if(e.getSource() == my_get_group && e.getType() == 56)
			my_get_group_RequestComplete();
		
	}
	
	/**
	 * Empty; init calls it only when the form has not been unloaded.
	 */
	public void enableEvents() {
	
	}
	
	
	
}
