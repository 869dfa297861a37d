/*
 * A configuration form for SNTP and time settings, covering radio instances 1 to 4 that share one
 * set of controls. Form_Load builds the daylight savings and time zone option lists and registers
 * the controls by name. For each instance it then creates an IL_Form that binds those controls to
 * global data dictionary items indexed by that instance, and hands the form to an IL_FormSelector
 * driven by the radio tab. When the selector raises event type 82, SetArg updates the window
 * argument and title for the newly active instance. The poll button issues an SCP command for the
 * current instance and pops up its result. setmy_selector and setmy_scp_command move the form's
 * event registration onto whichever object they are given, and Form_Unload clears both.
 */
package com.obtarel.jem;

import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class frm_SntpCfg extends Layout_SntpCfg
		implements ActionListener, UserEventListener {
	/**
	 * Passed to my_selector.Bind for each of the four instance forms.
	 */
	private static final int MY_POLL_RATE = 5;
	/**
	 * Index of the instance shown in the title. It is read from the WindowArg data item on load
	 * and from the selector's current instance afterwards.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_lcl_radio = 0;
	private IL_List daylightSavingsList = new IL_List();
	private IL_List timeZoneOffsetList = new IL_List();
	private IL_RadioTab my_tab = null;
	private IL_FormSelector my_selector = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_List my_controls = new IL_List();
	private PL_ScpCommand my_scp_command = null;
	
	/**
	 * Twenty-five offset and label pairs in one-hour steps from -12:00 to +12:00. Form_Load shows
	 * each one as, for example, "-05:00 (Eastern Standard)".
	 */
	private static String[][] zones = {
	    {"-12:00", "Eniwetok"},
	    {"-11:00", "Samoa"},
	    {"-10:00", "Hawaiian Standard"},
	    {"-09:00", "Alaska Standard"},
	    {"-08:00", "Pacific Standard"},
	    {"-07:00", "Mountain Standard"},
	    {"-06:00", "Central Standard"},
	    {"-05:00", "Eastern Standard"},
	     {"-04:00", "Atlantic Standard"},
	     {"-03:00", "Rio de Janeiro"},
	     {"-02:00", "Mid-Atlantic"},
	     {"-01:00", "Azores Islands"},
	     {"+00:00", "Greenwich Mean Time"},
	     {"+01:00", "Central Europe"},
	     {"+02:00", "Eastern Europe"},
	     {"+03:00", "Moscow"},
	     {"+04:00", "Perm Russia"},   
	     {"+05:00", "Uzbekistan"},
	     {"+06:00", "Bangladesh"},
	     {"+07:00", "Bangkok"},
	     {"+08:00", "Australian Western"},
	     {"+09:00", "Seoul, South Korea"},
	     {"+10:00", "Australian Eastern"},
	     {"+11:00", "Magadan, Russia"},
	     {"+12:00", "Fiji Islands"}
	};


	//------------------------------------------------------------------------


	public void init() {
		// Guards against building the layout twice.
		if (initialized)
			return;

		initialized = true;

		initLayout();

		if (!unloaded)
			enableEvents();

		super.init();
	}


	/**
	 * A negative argument means the form is opening: name and instance come from the FormName and
	 * WindowArg data items. A non-negative argument is the instance chosen by the selector. Either
	 * way, the title is rebuilt from SIM_RadioPosition at that instance.
	 */
	public void SetArg(int new_arg) {
		try {
			if (new_arg < 0) {
				my_window_name = com.obtarel.common.EM_Global.DataDict.getItem(
						"FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = com.obtarel.common.EM_Global.DataDict.getItem(
						"WindowArg").globalObject(0, 0, 0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}

			setTitle("Configuration / "
					+ com.obtarel.common.EM_Global.DataDict.getItem(
							"SIM_RadioPosition").globalObject(my_window_arg, 0,
							0).ToStr() + " SNTP");

			// Saved coordinates are restored only when the form opens, so switching instances
			// never moves the window.
			if (new_arg < 0)
				com.obtarel.common.EM_Support.getFormCoordinates(this);
		} catch (Exception e) {
			evvatix.util.Err.set(e, "SetArg");
		}
	}


	public void Form_Load() {
		try {
			int i = 0;
			int j = 0;
			com.obtarel.datalayers.IL_Form new_form = null;
			com.obtarel.datalayers.PL_Element cur_element = null;

			// Runs first so that my_window_arg is known before the radio tab selects an instance
			// at the end of this method.
			SetArg(-1);

			my_form_mgr = new com.obtarel.datalayers.IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

			my_tab = new com.obtarel.datalayers.IL_RadioTab();
			// Goes through the setter so this form is registered as a listener on the new
			// selector.
			setmy_selector(new com.obtarel.datalayers.IL_FormSelector());

			daylightSavingsList.Clear();
			daylightSavingsList.Add(new evvatix.util.Variant(true), "On");
			daylightSavingsList.Add(new evvatix.util.Variant(false), "Off");
			
			// Now for the time zone
			timeZoneOffsetList.Clear();
			for (i = 0; i < zones.length; ++i)
			{
			    // Timezone offset and name
			    String zoneDisplay = zones[i][0] +
			        " (" + zones[i][1] + ")";
			    // Each time zone entry carries a null Variant as its value and the formatted
			    // offset text as its label.
			    timeZoneOffsetList.Add(new evvatix.util.Variant().setNull(), zoneDisplay);
			}
				
			
				my_controls.Clear();
			// These names must match the first argument of the Bind calls below; that shared name
			// links each control to its per-instance data binding.
			my_controls.AddObject(txt_SntpServerIPAddress,
					"SntpServerIPAddress");
			my_controls
					.AddObject(txt_SntpPollingInterval, "SntpPollingInterval");
			my_controls.AddObject(txt_SntpPollTimeout, "SntpPollingTimeout");
			my_controls.AddObject(lbl_CurrentSystemDateTime,
					"CurrentSystemDateTime");
			my_controls.AddObject(cmb_TimeZoneOffset, "TimeZoneOffset");
			my_controls.AddObject(cmb_DaylightSavings, "DaylightSavings");

			// One IL_Form per instance 1 to 4; each reads and writes the data items at
			// globalObject(i, 0, 0), while all four share the same controls.
			for (i = 1; i <= 4; i++) {
				new_form = new com.obtarel.datalayers.IL_Form();
				new_form.Bind(my_form_mgr, tmrFlashRate);

				new_form.BindTextBox(
						"SntpServerIPAddress",
						(IL_TextBox) null,
						txt_SntpServerIPAddress,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrNMConfSNTPAddr").globalObject(i, 0, 0));
				new_form.BindTextBox(
						"SntpPollingInterval",
						(IL_TextBox) null,
						txt_SntpPollingInterval,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrNMConfSNTPInterval").globalObject(i, 0, 0));
				new_form.BindTextBox(
						"SntpPollingTimeout",
						(IL_TextBox) null,
						txt_SntpPollTimeout,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrNMConfSNTPTimeout").globalObject(i, 0, 0));
				new_form.BindComboBox(
						"TimeZoneOffset",
						(IL_ComboBox) null,
						cmb_TimeZoneOffset,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrSysConfTimeZone").globalObject(i, 0, 0),
						timeZoneOffsetList);
				new_form.BindComboBox(
						"DaylightSavings",
						(IL_ComboBox) null,
						cmb_DaylightSavings,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrSysConfDaylightSavings").globalObject(i, 0,
								0), daylightSavingsList);
				new_form.BindLabel(
						"CurrentSystemDateTime",
						(IL_Label) null,
						(VbLabel) null,
						com.obtarel.common.EM_Global.DataDict.getItem(
								"mnPrSysConfDateAndTime").globalObject(i, 0, 0),
						(IL_List) null);

				my_selector.Bind(i, "SntpCfg", new_form, MY_POLL_RATE,
						my_controls, null);
			}

			my_tab.Bind(tab_Left, txt_RadioName, 2);
			my_tab.BindSelector(my_selector, "SntpConfig");

			// A negative window argument falls back to instance 1.
			if (my_window_arg < 0)
				my_tab.SelectRadio(1);
			else
				my_tab.SelectRadio(my_window_arg);
		} catch (Exception e) {
			evvatix.util.Err.set(e, "Form_Load");
		}
	}


	public final void Form_Unload(int cancel) {
		try {
			// Releases the tab, selector and form manager, then clears the SCP command. The
			// setters remove this form as a listener before the references are dropped.
			my_tab.Unbind();
			my_tab = null;
			my_selector.Unbind();
			setmy_selector(null);
			my_form_mgr.Unbind();
			my_form_mgr = null;
			setmy_scp_command(null);

			com.obtarel.common.EM_Support.writeFormCoordinates(this);
		} catch (Exception e) {
			evvatix.util.Err.set(e, "Form_Unload");
		}
	}


	/**
	 * Moves the listener from the old selector to the new one, so events only arrive from the
	 * current selector; passing null just detaches.
	 */
	public void setmy_selector(com.obtarel.datalayers.IL_FormSelector selector) {
		try {
			if (my_selector != null)
				my_selector.removeUserEventListener(this);

			my_selector = selector;

			if (my_selector != null)
				my_selector.addUserEventListener(this);
		} catch (Exception e) {
			evvatix.util.Err.set(e, "setmy_radio_selector");
		}
	}


	private void cmd_PollSntpServer_Click() {
		// Command code 20 is issued for the instance currently active in the selector. Storing it
		// through the setter subscribes this form to the command's events before its result is
		// popped up.
		setmy_scp_command(com.obtarel.common.EM_Global.PL_Controller
				.IssueSCPCommand(my_selector.getCurInstanceId(),
						20,
						new evvatix.util.Variant(new evvatix.util.Variant()),
						1));
		getmy_scp_command().PopupResult(true);
	}


	public com.obtarel.datalayers.PL_ScpCommand getmy_scp_command() {
		// Returns the current command, or null when none has been issued or the form has unloaded.
		com.obtarel.datalayers.PL_ScpCommand getmy_scp_command = null;
		try {
			getmy_scp_command = my_scp_command;
		} catch (Exception e) {
			evvatix.util.Err.set(e, "getmy_scp_command");
		}
		return getmy_scp_command;
	}


	/**
	 * Same swap pattern as setmy_selector, applied to the SCP command.
	 */
	public void setmy_scp_command(com.obtarel.datalayers.PL_ScpCommand command) {
		try {
			if (my_scp_command != null)
				my_scp_command.removeUserEventListener(this);

			my_scp_command = command;

			if (my_scp_command != null)
				my_scp_command.addUserEventListener(this);
		} catch (Exception e) {
			evvatix.util.Err.set(e, "setmy_scp_command");
		}
	}


	public void actionPerformed(ActionEvent e) {
		// Only the poll button is handled; it is the only control enableEvents registers with this
		// listener.
		if (e.getSource() == cmd_PollSntpServer)
			cmd_PollSntpServer_Click();
	}


	public void enableEvents() {
		cmd_PollSntpServer.addActionListener(this);
	}


	private void my_selector_ActivateForm(com.obtarel.datalayers.IL_Form new_form) {
		try {
			// The selector's instance id is non-negative, so SetArg only updates the title and
			// leaves the window position alone.
			SetArg(my_selector.getCurInstanceId());
		} catch (Exception e) {
			evvatix.util.Err.set(e, "my_selector_ActivateForm");
		}
	}


	public void userEvent(evvatix.vb.UserEvent e) {
		// Only event type 82 from the current selector is acted on; its first argument carries the
		// IL_Form that became active. Events from the SCP command and other types are ignored
		// here.
		if (e.getSource() == my_selector) {
			switch (e.getType()) {
			case 82:
				my_selector_ActivateForm((com.obtarel.datalayers.IL_Form) e
						.getArg1().toObject());
				break;
			}
		}
	}
}
