/*
 * Shows encryption settings for four radio instances. Each instance has its own IL_Form holding
 * mode, password and failure-policy items, and all four share one set of on-screen controls.
 * Form_Load calls SetArg(-1), builds the choice lists, binds each instance's form to dictionary
 * items indexed by instance number, and registers the forms with a selector that a radio tab
 * drives. When the selector activates a form it raises a user event, and userEvent routes it to
 * my_selector_ActivateForm, which retitles the window and enables or clears the password box.
 * Form_Unload releases the tab, selector and manager, then saves the window position.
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
import com.obtarel.datalayers.IL_TextBox;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Color;

public class frm_EncryptCfg extends Layout_EncryptCfg implements UserEventListener
{
	// constant definitions
	private static final int MY_POLL_RATE = 5;

	// member definitions
	private int my_window_arg = 0;
	/**
	 * Set only when SetArg gets a negative argument, from the FormName dictionary item.
	 */
	private String my_window_name = "";
	private int my_lcl_radio = 0;
	/**
	 * Value-to-label pairs shared by all four instance forms; the combo box stores the values 1 to
	 * 4 in the encryption-mode item.
	 */
	private IL_List encryptionMode = new IL_List();
	private IL_List failurePolicy = new IL_List();
	private IL_RadioTab my_tab = null;
	private IL_FormSelector my_selector = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_List my_controls = new IL_List();

	public void init()
	{
		if (initialized)
			return;
		initialized = true;
		initLayout();
		super.init();
	}

	public void SetArg(int new_arg)
	{
		try
		{
			//-----------------
			if (new_arg < 0)
			{
				// A negative argument means the window and instance come from the global
				// dictionary rather than from the caller.
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}
			// The title looks up my_window_arg in SIM_RadioPosition, so it changes whenever the
			// active instance changes.
			setTitle("Configuration / " +
				EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_window_arg,0,0).ToStr() +
				" Encryption");
			//-----------------
			if (new_arg < 0)
			{
				// The saved position is restored only on a negative-argument call, so switching
				// instances later does not move the window.
				EM_Support.getFormCoordinates(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "SetArg");
		}
	}

	public void Form_Load()
	{
		try
		{
			int i = 0;
			IL_Form new_form = null;
			//-----------------
			SetArg(-1);
			//-----------------
			// create required objects
			//-----------------
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this,cmdOk,cmdCancel,cmdApply);
			my_tab = new IL_RadioTab();
			// Going through the setter registers this form as a listener on the selector before
			// any form is activated.
			setmy_selector(new IL_FormSelector());
			//-----------------
			// initialize /bind lists
			//-----------------
			encryptionMode.Clear();
			encryptionMode.Add(new Variant(1),"Disabled");
			encryptionMode.Add(new Variant(2),"AES 128");
			encryptionMode.Add(new Variant(3),"AES 192");
			encryptionMode.Add(new Variant(4),"AES 256");
 			//-----------------
			failurePolicy.Clear();
			failurePolicy.Add(new Variant(1),"No Fallback");
			failurePolicy.Add(new Variant(2),"Fallback");
			//-----------------
			// initialize the "my_controls" list object
			//-----------------
			my_controls.Clear();
			// These names are the same names used in the bindings below, which pair each shared
			// control with an item of the active form.
			my_controls.AddObject(cmb_EncryptMode,"encryptMode");
			my_controls.AddObject(txt_Password,"password");
			my_controls.AddObject(cmb_FailurePolicy,"failurePolicy");
			//-----------------
			// create required objects for each transceiver
			//-----------------
			for (i=1;i<=4;i++)
			{
				new_form = new IL_Form();
				new_form.Bind(my_form_mgr,tmrFlashRate);
				new_form.BindComboBox("encryptMode",
					(IL_ComboBox)null,cmb_EncryptMode,
					EM_Global.DataDict.getItem("mnPrSysConfEncMode").globalObject(i,0,0),
					encryptionMode);
				// Because this is set inside the loop, the box reflects instance 4 after loading,
				// until my_selector_ActivateForm sets it for the active instance.
				txt_Password.setEnabled(isPasswordEnabled(i));
				// An instance whose password is disabled at load time gets no password item, so
				// its form never reads or writes that dictionary entry.
				if (isPasswordEnabled(i))
					new_form.BindTextBox("password",
						(IL_TextBox)null,
						txt_Password,
						EM_Global.DataDict.getItem("mnPrSysConfEncPassword").globalObject(i,0,0));
				new_form.BindComboBox("failurePolicy",
					(IL_ComboBox)null,cmb_FailurePolicy,
					EM_Global.DataDict.getItem("mnPrSysConfEncFailPolicy").globalObject(i,0,0),
					failurePolicy);
				my_selector.Bind(i,"SntpCfg",new_form,MY_POLL_RATE,my_controls,null);
			}
			//-----------------
			// bind the selector
			//-----------------
			my_tab.Bind(tab_Left,txt_RadioName,2);
			my_tab.BindSelector(my_selector,"EncryptConfig");
			//-----------------
			// indicate starting page
			//-----------------
			if (my_window_arg < 0)
				my_tab.SelectRadio(1);
			else
				my_tab.SelectRadio(my_window_arg);
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Load");
		}
	}

	public final void Form_Unload(int cancel)
	{
		try
		{
			// Clearing the selector through the setter also removes this form's listener.
			my_tab.Unbind();
			my_tab = (IL_RadioTab)null;
			my_selector.Unbind();
			setmy_selector((IL_FormSelector)null);
			my_form_mgr.Unbind();
			my_form_mgr = null;
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Unload");
		}
	}

	// the password can only be set on the local radio over connection types 1 and 3,
	// or over type 5 when both authentication and privacy are in use
	private boolean isPasswordEnabled(int radio) {
		// Only the radio equal to EM_GetLocalRadio(1) qualifies, and the connection type is read
		// on every call, so the result follows the current settings.
		boolean isLocalRadio = EM_Support.EM_GetLocalRadio(1) == radio;
		int connectionType = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0,0,0).getValue().toInt();
		if (isLocalRadio && (
			((connectionType == 1)) ||
			((connectionType == 3)) ||
			((connectionType == 5) && isSnmpv3AuthPriv())
		))
			return true;
		else
			return false;
	}

	private boolean isSnmpv3AuthPriv()
	{
		int authProtocol = EM_Global.DataDict.getItem("SelAuthProt").globalObject(0,0,0).getValue().toInt();
		int privProtocol = EM_Global.DataDict.getItem("SelPrivProt").globalObject(0,0,0).getValue().toInt();
		// Both selections must differ from 1; for example, auth 2 with priv 1 gives false.
		return authProtocol != 1 &&
			privProtocol != 1;
	}

	public void setmy_selector(IL_FormSelector selector)
	{
		try
		{
			// Detaching from the old selector keeps its events out of userEvent; a null argument
			// only detaches.
			if (my_selector != null)
				my_selector.removeUserEventListener(this);
			my_selector = selector;
			if (my_selector != null)
				my_selector.addUserEventListener(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_radio_selector");
		}
	}

	private void my_selector_ActivateForm(IL_Form new_form)
	{
		try
		{
			int curRadio = my_selector.getCurInstanceId();

			// A non-negative instance id takes the plain branch of SetArg, so only the title
			// changes.
			SetArg(curRadio);
			txt_Password.setEnabled(isPasswordEnabled(curRadio));
			// Clearing and greying the box keeps a password from one instance from showing under
			// another that cannot set one.
			if (!isPasswordEnabled(curRadio)) {
				txt_Password.setText("");
				txt_Password.setBackground(new Color(240, 240, 240));
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "my_selector_ActivateForm");
		}
	}

	public void userEvent(UserEvent e)
	{
		// 82: the selector activated a form
		if ((e.getSource() == my_selector) && (e.getType() == 82))
		{
			// Arg1 carries the activated form, but the handler works from the selector's current
			// instance id.
			my_selector_ActivateForm((IL_Form)e.getArg1().toObject());
		}
	}

}
