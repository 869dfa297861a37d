/*
 * Presents a minimum-security-level setting for four indexed entries, switched by a radio tab, and
 * opens the protocol and user tables from two buttons. Form_Load creates a form manager bound to
 * the Ok, Cancel and Apply buttons. It also creates four IL_Form instances, each binding the level
 * combo to one data-dictionary index, and registers them with a form selector tied to the tab. The
 * manager and selector setters move this form's event registration, so userEvent hears the
 * manager's apply-complete event and refreshes the selector. Form_Unload releases these in reverse
 * order and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class frm_SecurityConfig extends Layout_SecurityConfig implements UserEventListener, ActionListener
{
	/**
	 * Poll rate passed to the selector for each of the four forms.
	 */
	private final static int MY_POLL_RATE = 5;
	private int my_window_arg = 0;
	private String my_window_name = "";
	/**
	 * Maps stored codes to the labels shown in the level combo box; filled in Form_Load.
	 */
	private IL_List minSecList = new IL_List();
	private PL_EventCollection my_event_collection = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_FormSelector my_left_selector = null;
	/**
	 * Controls shared by every selector entry; it holds only the level combo, under the key
	 * MinSecLevel.
	 */
	private IL_List my_left_controls = new IL_List();

	public frm_SecurityConfig()
	{
	}

	public void init()
	{
		if (initialized) return;
		initialized = true;
		initLayout();
		if (!unloaded) enableEvents();
		super.init();
	}

	public void SetArg(int new_arg)
	{
		try { // On Error GoTo ErrorHandler

			// A negative argument means the window name and argument come from the global data
			// dictionary entries FormName and WindowArg instead of the caller.
			if(new_arg < 0)
			{
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}

			if(new_arg < 0) {
				// Saved coordinates are restored only in the negative-argument case, which is how
				// Form_Load calls this method.
				EM_Support.getFormCoordinates(this);
			}

		} catch(Exception e) { Err.set(e, "SetArg"); }
	}

	public void Form_Load()
	{
		try { // On Error GoTo ErrorHandler

			int i = 0;
			int j = 0;
			IL_Form new_form = null;
			PL_Element cur_element = null;
			SetArg(-1);
			// Goes through the setter so this form is registered as a listener on the new manager.
			setmy_form_mgr(new IL_FormMgr());
			getmy_form_mgr().Bind(this, cmdOk, cmdCancel, cmdApply);
			my_left_radio_tab = new IL_RadioTab();
			setmy_left_selector(new IL_FormSelector());

			minSecList.Clear();
			// Codes 1 to 3 name the three standard levels, and 99 labels any other stored value.
			minSecList.Add(new Variant(1), "noAuthNoPriv");
			minSecList.Add(new Variant(2), "authNoPriv");
			minSecList.Add(new Variant(3), "authPriv");
			minSecList.Add(new Variant(99), "(other)");

			my_left_controls.Clear();
			my_left_controls.AddObject(cmb_MinSecLevel, "MinSecLevel");

			// Index i picks both the data-dictionary instance read by the combo and the selector
			// slot, so slot 1 shows entry 1, and so on up to 4.
			for(i = 1; i <= 4; i++)
			{
				new_form = new IL_Form();
				new_form.Bind(getmy_form_mgr(), tmrFlashRate);
				new_form.BindComboBox("MinSeclevel", (IL_ComboBox) null, (ComboBox) null,
								EM_Global.DataDict.getItem("nmPrSecurConfMinSecSecLevel").globalObject(i, 0, 0),
								minSecList);
				getmy_left_selector().Bind(i, "SecurityConfig", new_form, MY_POLL_RATE, my_left_controls, null);
			}


			my_left_radio_tab.Bind(tab_Left, txt_LeftRadioName, 2);
			my_left_radio_tab.BindSelector(getmy_left_selector(), "LIMConfig");
			// Selecting the first radio shows entry 1 when the form opens.
			my_left_radio_tab.SelectRadio(1);

		} catch(Exception e) { Err.set(e, "Form_Load"); }
	}

	public void Form_Unload(int Cancel)
	{
		try { // On Error GoTo ErrorHandler

			// Teardown runs in reverse of Form_Load; clearing through the setters also removes
			// this form's listener registrations.
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab) null;
			getmy_left_selector().Unbind();
			setmy_left_selector((IL_FormSelector) null);
			getmy_form_mgr().Unbind();
			setmy_form_mgr((IL_FormMgr) null);

			EM_Support.writeFormCoordinates(this);

		} catch(Exception e) { Err.set(e, "Form_Unload"); }
	}

	private void my_form_mgr_ApplyComplete(int status)
	{
		getmy_left_selector().Refresh();
	}

	public void userEvent(UserEvent e)
	{
		// 89 is the form manager's apply-complete event
		if ((e.getSource() == my_form_mgr) && (e.getType() == 89))
		{
			// After an apply finishes, the selector is refreshed so the displayed values reflect
			// the applied data.
			my_form_mgr_ApplyComplete(e.getArg1().toInt());
		}
	}

	public IL_FormMgr getmy_form_mgr()
	{
		IL_FormMgr result = null;
		try{ // On Error GoTo ErrorHandler
			result = my_form_mgr;
		} catch(Exception e) { Err.set(e, "getmy_form_mgr"); }
		return result;
	}

	public void setmy_form_mgr(IL_FormMgr formMgr)
	{
		try {
			// Detaches from the old manager before attaching to the new one, so events never come
			// from two managers; passing null just clears the registration.
			if (my_form_mgr != null) { my_form_mgr.removeUserEventListener(this); }
			my_form_mgr = formMgr;
			if (my_form_mgr != null) { my_form_mgr.addUserEventListener(this); }
		} catch(Exception e) { Err.set(e, "setmy_form_mgr"); }
	}

	public IL_FormSelector getmy_left_selector()
	{
		IL_FormSelector result = null;
		try{ // On Error GoTo ErrorHandler
			result = my_left_selector;
		} catch(Exception e) { Err.set(e, "getmy_left_selector"); }
		return result;
	}

	public void setmy_left_selector(IL_FormSelector selector)
	{
		try {
			if (my_left_selector != null) { my_left_selector.removeUserEventListener(this); }
			my_left_selector = selector;
			if (my_left_selector != null) { my_left_selector.addUserEventListener(this); }
		} catch(Exception e) { Err.set(e, "setmy_left_selector"); }
	}

	// some old fashioned simple buttons
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == cmd_Protocols)
			cmd_Protocols_Click();
		else if (e.getSource() == cmd_Users)
			cmd_Users_Click();
	}

	private void cmd_Protocols_Click()
	{
		try { // On Error GoTo ErrorHandler
			EM_Support.EM_ShowForm("ProtosCfgTbl", -1);
		} catch(Exception e) { Err.set(e, "cmd_Protocols_Click"); }
	}

	private void cmd_Users_Click()
	{
		try { // On Error GoTo ErrorHandler
			EM_Support.EM_ShowForm("UsersTbl", -1);
		} catch(Exception e) { Err.set(e, "cmd_Users_Click"); }
	}

	private void enableEvents()
	{
		// Only these two buttons are routed through actionPerformed; Ok, Cancel and Apply are
		// handed to the form manager in Form_Load.
		cmd_Protocols.addActionListener(this);
		cmd_Users.addActionListener(this);
	}
}
