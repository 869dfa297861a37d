/*
 * Shows and edits one static route of one radio as a child form, chosen by a window argument of
 * radio * 1000 + route index. Form_Load decodes that argument through SetArg. It then binds the
 * radio name label, the row status and the four text boxes to the data dictionary objects of that
 * radio and route, through an IL_Form held by an IL_FormMgr, and starts a poll through a PL_Group.
 * The form listens to that group, and when the poll ends with an error it fills the elements with
 * default values. Form_Unload stops the timer, releases the bindings and the group listener, and
 * writes the window coordinates.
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

/** Detail of one static route of a radio: destination, net mask, next hop and metric. */
public class frm_StaticRteDtl extends MDIChildForm implements UserEventListener
{
	/**
	 * Matches the detail form name that frm_StaticRteTbl passes to BindDetail and the name jbInit
	 * gives this form.
	 */
	public static final String FORM_NAME = "StaticRteDtl";

	/**
	 * Holds the argument as SetArg last recomposed it from my_radio and my_route_index.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";

	/**
	 * Set by SetArg; Form_Load uses them as the first two indices of every bound object, so SetArg
	 * must run before the bindings.
	 */
	private int my_radio = 0;
	private int my_route_index = 0;

	// throws the PollComplete event
	private PL_Group my_get_group = null;
	/**
	 * Both are created in Form_Load and set to null in Form_Unload; my_form is bound to
	 * my_form_mgr and holds the field items that the keys array names.
	 */
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;

	public TextBox txt_Dest = new TextBox();
	public TextBox txt_Mask = new TextBox();
	public TextBox txt_NextHop = new TextBox();
	public TextBox txt_Metric = new TextBox();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public VbTimer tmrFlashRate = new VbTimer("frm_StaticRteDtl");
	public VbLabel lbl_RadioName = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	/**
	 * Captions of the text boxes, in the same order as the fields array built in jbInit.
	 */
	private static final String[] labels = { "Destination", "NetMask", "NextHop", "Metric" };
	/** The IL_Form keys of the four fields, in the order of labels. */
	private static final String[] keys = { "routeDest", "routeMask", "routeNextHop", "routeMetric" };

	/** Calls into super.init() after the forms components have been initialized. */
	public void init() {
		// A second call returns at once, so the controls are built only once.
		if (initialized)
			return;
		initialized = true;
		try {
			jbInit();
		}
		catch(Exception ex) {
			// A failure while building the controls is reported, and init still goes on to
			// super.init().
			Err.set(ex, "frm_StaticRteDtl");
		}

		if (!unloaded) enableEvents();
		super.init();
	}

	private void jbInit() throws Exception
	{
		// One column; row 1 holds the radio name, row 2 holds the field frame, which takes the
		// spare height, and row 3 holds the buttons.
		this.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec("default:grow(1.0)")}, new RowSpec[] {new RowSpec("default"), new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC}));
		setName("StaticRteDtl");
		setTitle("Configuration / Static Route Detail");
		setMaxButton(false);
		setMinButton(false);

		// Focus follows the setTabOrder values: OK 0, Cancel 1, then the four fields 2 to 5.
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		tmrFlashRate.setName("tmrFlashRate");
		// A 500 ms period; Form_Load hands the timer to IL_Form.Bind and Form_Unload disables it.
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		GridLayout gridLayout = new GridLayout();
		gridLayout.setHgap(10);
		gridLayout.setRows(1);
		gridLayout.setColumns(2);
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
		// The button row sits at the right of row 3.
		this.add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		// One row per field: the label in column 2, the text box in column 4.
		Frame1.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(100dlu;default)")}, new RowSpec[] {FormFactory.PARAGRAPH_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC}));
		Frame1.setName("Frame1");
		this.add(Frame1, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
		Frame1.setBordered(true);
		Frame1.setVisible(true);
		Frame1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// Field i goes to frame row 2 + 2 * i, that is rows 2, 4, 6 and 8, leaving the gap rows
		// between them; fields and names must stay in the order of labels.
		TextBox[] fields = { txt_Dest, txt_Mask, txt_NextHop, txt_Metric };
		String[] names = { "txt_Dest", "txt_Mask", "txt_NextHop", "txt_Metric" };
		for (int i = 0; i < fields.length; i++) {
			VbLabel label = new VbLabel();
			label.setName("Label1_" + i);
			Frame1.add(label, new CellConstraints(2, 2 + 2 * i, CellConstraints.FILL, CellConstraints.CENTER));
			label.setHorizontalAlignment(4);
			label.setText(labels[i]);
			label.setVisible(true);
			fields[i].setName(names[i]);
			Frame1.add(fields[i], new CellConstraints(4, 2 + 2 * i, CellConstraints.FILL, CellConstraints.FILL));
			fields[i].setHorizontalAlignment(4);
			fields[i].setBackground(Color.white);
			fields[i].setTabOrder(2 + i);
			fields[i].setVisible(true);
			fields[i].setText("");
		}

		lbl_RadioName.setName("lbl_RadioName");
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
	}


	/**
	 * A negative argument reads the caller's form name and argument from the FormName and
	 * WindowArg globals and, after setting the title, loads the saved window coordinates. A
	 * non-negative argument keeps the current window name.
	 */
	public void SetArg(int new_arg)
	{
		try
		{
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

			// The window argument packs both indices as radio * 1000 + route index; a negative
			// argument gives radio 1, route 1.
			if (my_window_arg >= 0)
			{
				// Integer division and remainder split the packed value: 2003 gives radio 2 and
				// route 3, while 5 gives radio 0 and route 5.
				my_radio = (my_window_arg / 1000);
				my_route_index = my_window_arg % 1000;
			}
			else
			{
				my_radio = 1;
				my_route_index = 1;
			}

			// Re-packed from the decoded indices, so a negative argument becomes 1001 here.
			my_window_arg = my_radio * 1000 + my_route_index;
			// The tag joins the window name and the argument with an underscore, for example the
			// name followed by "_2003".
			setTag(new Variant(my_window_name + "_" + my_window_arg));
			this.setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Static Route #" + my_route_index + " Detail");

			if (new_arg < 0)
			{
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
			// Runs first so that my_radio and my_route_index are set before the bindings below
			// index with them.
			SetArg(-1);

			// Setup the form
			my_form_mgr = new IL_FormMgr();
			// OK and Cancel go to the manager, and the form is then bound to that manager, so the
			// manager must exist first.
			my_form_mgr.Bind(this, cmdOk, cmdCancel, null);
			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);

			// Get the instance name of this radio
			int protectMode = 2;
			if (EM_Global.EM_RadioTypeData.isHERadio())
				protectMode = 7;
			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";

			lbl_RadioName.setHorizontalAlignment(0);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);
			my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), null);
			// Every object is taken at (my_radio, my_route_index, 0). The text box keys must match
			// the keys array that my_get_group_RequestComplete looks up.
			my_form.BindRowStatus(EM_Global.DataDict.getItem("mnPrRouteConfRowStatus").globalObject(my_radio, my_route_index, 0));
			my_form.BindTextBox("routeDest", null, txt_Dest, EM_Global.DataDict.getItem("mnPrRouteConfDest").globalObject(my_radio, my_route_index, 0));
			my_form.BindTextBox("routeMask", null, txt_Mask, EM_Global.DataDict.getItem("mnPrRouteConfMask").globalObject(my_radio, my_route_index, 0));
			my_form.BindTextBox("routeNextHop", null, txt_NextHop, EM_Global.DataDict.getItem("mnPrRouteConfNextHop").globalObject(my_radio, my_route_index, 0));
			my_form.BindTextBox("routeMetric", null, txt_Metric, EM_Global.DataDict.getItem("mnPrRouteConfMetric").globalObject(my_radio, my_route_index, 0));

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
			// The flash timer stops before the items it drives are unbound.
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr = null;
			my_form.Unbind();
			my_form = null;
			// Going through the setter removes this form's listener from the group.
			setmy_get_group(null);
			EM_Support.writeFormCoordinates(this);
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}

	public PL_Group getmy_get_group()
	{
		return my_get_group;
	}

	/**
	 * Moves the listener from the old group to the new one; null only detaches it.
	 */
	public void setmy_get_group(PL_Group theGroup)
	{
		try {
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
			// A route that does not exist yet (Add) polls with an error: the form is filled with
			// default values, held as edits, so that OK creates the row.
			if (getmy_get_group().ErrorId != 0)
			{
				// Group elements are numbered from 1. Only names that start with mnPrRouteConf are
				// changed, so the radio name element keeps its value.
				for (int ncur_element = 1; ncur_element <= getmy_get_group().getElementCount(); ncur_element++)
				{
					PL_Element cur_element = getmy_get_group().getItem(new Variant(ncur_element));
					String name = cur_element.objectId.Name;
					if (name.equals("mnPrRouteConfRowStatus"))
						cur_element.setValue(new Variant(0));
					else if (name.equals("mnPrRouteConfMetric"))
						cur_element.setValue(new Variant(1));
					else if (name.startsWith("mnPrRouteConf"))
						cur_element.FromStr("0.0.0.0");
				}
				// Only the four keyed text box items are flagged; the row status is set on its
				// element only.
				for (int i = 0; i < keys.length; i++)
					my_form.getItem(keys[i]).setIsChanged(true);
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
		// Compares by reference, so events from any other source or of any other type are ignored.
		if(e.getSource() == my_get_group && e.getType() == 56)
			my_get_group_RequestComplete();
	}

	public void enableEvents() {
	}
}
