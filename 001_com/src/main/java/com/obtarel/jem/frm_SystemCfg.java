package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class frm_SystemCfg extends Layout_SystemCfg implements ActionListener, UserEventListener {
	private static final int MY_POLL_RATE = 5;
	private int my_window_arg = 0;
	private String my_window_name = "";
	
	private IL_Form thisForm = null;
	private IL_List owModeList = new IL_List();
	private IL_List auxRateList = new IL_List();
	
	// password field changed by the logged-in user
	private IL_TextBox my_password = null;
	
	// these will hold the user-changeable items for each radio
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	private IL_List my_left_var_controls = new IL_List();
	private IL_List my_right_var_controls = new IL_List();
	private IL_List craftRateList = new IL_List();
	private IL_Form frm_LocalRadio = null;
	
	// system capacity value trackers
	private IL_TextBox[] slCapacity = {null, null, null, null, null};
	
	public void init()
	{
		// A second call does nothing, so listeners are never added twice.
		if(initialized)
			return;
		initialized = true;
		
		//
		// Put here any initialization that must be done after the form is loaded
		// and before it is shown.
		//
		this.initLayout();
		// Listeners are only added while the form is still loaded, and after initLayout has
		// created the buttons.
		if(!unloaded)
			enableEvents();
		
		super.init();
	}
	
	// set up this arg value for calls to unload
	public void SetArg(int new_arg) {
		try {
			// A negative argument reads the window name and argument from the data dictionary and
			// restores the saved screen position. A non-negative one is stored as is.
			if(new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
			}
			else {
				my_window_arg = new_arg;
			}
			
			this.setTitle("Configuration / System");

			if(new_arg < 0)
				EM_Support.getFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}
	
	public void Form_Load()
	{
		try {
			boolean isSNTPFeature, isFtrKeyFeature;
			int radio;
			IL_Form thisForm = null;
			int localRadio = 1;
			
			isSNTPFeature = EM_Global.EM_FeatureList.getItem(new Variant("SNTPC")).Value.toBoolean();
			isFtrKeyFeature = EM_Global.EM_FeatureList.getItem(new Variant("FTRKEY")).Value.toBoolean();
			radio = 0;
			localRadio = EM_Support.EM_GetLocalRadio(1);
			boolean isEncryptionAvailable;
			thisForm = null;
			
			SetArg(-1);
			
			// HE radios get "system" labels rather than "radio"
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			String radioLabel = isHERadio ? "System" : "Radio";
			radioContactLabel.setText(radioLabel + " Contact");
			radioLocationLabel.setText(radioLabel + " Location");
			radioNameLabel.setText(radioLabel + " Name");
			
			isEncryptionAvailable = EM_Global.EM_FeatureList.getItem(new Variant("ENCRYPT")).Value.toBoolean();
			cmd_LeftEncrypt.setEnabled(isEncryptionAvailable);
			cmd_RightEncrypt.setEnabled(isEncryptionAvailable);	
			
			// manually configure the left hand side layerable controls
			my_left_controls.Clear();
			my_left_controls.AddObject(txt_NeRadioName, "RadioName");
			my_left_controls.AddObject(txt_NeLocation, "Location");
			my_left_controls.AddObject(txt_NeContact, "Contact");
			my_left_controls.AddObject(txt_NeDateTime, "DateTime");
			my_left_controls.AddObject(txt_NeLicenseKey, "LicenseKey");
			my_left_controls.AddObject(txt_NeAdminPwd, "AdminPwd");
			my_left_controls.AddObject(txt_NeGuestPwd, "GuestPwd");
			my_left_controls.AddObject(cmd_LeftSntp, "Sntp");
			my_left_controls.AddObject(txt_NeSLCapacity, "SLCapacity");
			my_left_controls.AddObject(cmd_LeftEncrypt, "Encrypt");
			
			// manually configure the right hand side layerable controls
			my_right_controls.Clear();
			my_right_controls.AddObject(txt_FeRadioName, "RadioName");
			my_right_controls.AddObject(txt_FeLocation, "Location");
			my_right_controls.AddObject(txt_FeContact, "Contact");
			my_right_controls.AddObject(txt_FeDateTime, "DateTime");
			my_right_controls.AddObject(txt_FeLicenseKey, "LicenseKey");
			my_right_controls.AddObject(txt_FeAdminPwd, "AdminPwd");
			my_right_controls.AddObject(txt_FeGuestPwd, "GuestPwd");
			my_right_controls.AddObject(cmd_RightSntp, "Sntp");
			my_right_controls.AddObject(txt_FeSLCapacity, "SLCapacity");
			my_right_controls.AddObject(cmd_RightEncrypt, "Encrypt");
			
			craftRateList.Clear();
			craftRateList.Add(new Variant(9600), "9600");
			craftRateList.Add(new Variant(19200), "19200");
			craftRateList.Add(new Variant(38400), "38400");
			craftRateList.Add(new Variant(57600), "57600");
			
			// encryption mode choices shown on the Encrypt button
			IL_List encryptModeList = new IL_List();
			encryptModeList.Add(new Variant(1), "Disabled");
			encryptModeList.Add(new Variant(2), "AES128");
			encryptModeList.Add(new Variant(3), "AES192");
			encryptModeList.Add(new Variant(4), "AES256");
			
			// bind the form container (IL_FormMgr) corresponding to this form			
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			setMyFormMgr(my_form_mgr);
			
			// bind the radio tab selector (IL_RadioTab) corresponding to this form
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();
			
			// set up the two selector (IL_FormSelector) manually
			this.setmy_left_selector(new IL_FormSelector());
			this.setmy_right_selector(new IL_FormSelector());
			
			// Radios are numbered 1..4. Each one gets its own IL_Form, and every form shares the
			// single form manager and flash timer.
			for(radio = 1; radio <= 4; radio++) {
				// bind the form: (IL_Form) to this radio's part of the namespace
				thisForm = new IL_Form();
				thisForm.Bind(my_form_mgr, tmrFlashRate);
				thisForm.BindTextBox("RadioName", (IL_TextBox)null, null, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(radio, 0, 0));
				thisForm.BindTextBox("Location", (IL_TextBox)null, null, EM_Global.DataDict.getItem("mnPrSysConfLocation").globalObject(radio, 0, 0));
				thisForm.BindTextBox("Contact", (IL_TextBox)null, null, EM_Global.DataDict.getItem("mnPrSysConfContact").globalObject(radio, 0, 0));
				thisForm.BindTextBox("DateTime", (IL_TextBox)null, null, EM_Global.DataDict.getItem("mnPrSysConfDateAndTime").globalObject(radio, 0, 0));
				thisForm.BindTextBox("LicenseKey", null, null, EM_Global.DataDict.getItem("mnPrSysConfLicenseKey").globalObject(radio, 0, 0));
				// Without the FTRKEY feature the license key is read-only on every radio. Without
				// SNTPC the same holds for the SNTP button.
				thisForm.getItem("LicenseKey").setIsReadOnly(!isFtrKeyFeature);
				thisForm.BindCommandBtn("Sntp", (IL_CommandBtn)null, null, EM_Global.DataDict.getItem("mnPrNMConfSNTPAddr").globalObject(radio, 0, 0), (IL_List)null );
				thisForm.getItem("Sntp").setIsReadOnly(!isSNTPFeature);
				
				// track system capacity's idu + radio property
				slCapacity[radio] = new IL_TextBox();
				slCapacity[radio].addUserEventListener(this);
				thisForm.BindTextBox("SLCapacity", slCapacity[radio], null, EM_Global.DataDict.getItem("mnPrIDUConfStatLicCapacity").globalObject(radio, 0, 0));
				
				// The admin and guest password items read the same element and differ only in the
				// second index, 2 or 3.
				thisForm.BindTextBox("AdminPwd", null, null, EM_Global.DataDict.getItem("mnPrUserConfPasswordSet").globalObject(radio, 2, 0));
				thisForm.BindTextBox("GuestPwd", null, null, EM_Global.DataDict.getItem("mnPrUserConfPasswordSet").globalObject(radio, 3, 0));
				thisForm.BindLabel( "CraftRate", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem( "mnPrIDUConfCraftBaud" ).globalObject( radio, 0, 0 ), craftRateList );
				// only bind the Encrypt button when needed
				if (isEncryptionAvailable) {
					thisForm.BindCommandBtn("Encrypt", (IL_CommandBtn)null, null, EM_Global.DataDict.getItem("mnPrSysConfEncMode").globalObject(radio, 0, 0), encryptModeList);
				}
				
				// Both selectors bind the same IL_Form for each radio, so the left and right panes
				// share one set of bound items. The key strings in the control lists must match
				// the names given to the Bind* calls above.
				this.getmy_left_selector().Bind(radio, "SystemConfig", thisForm, MY_POLL_RATE, my_left_controls, null);
				this.getmy_right_selector().Bind(radio, "SystemConfig", thisForm, MY_POLL_RATE, my_right_controls, null);
				
				// remember the local radio's form for the date/time and password handling
				if(radio == localRadio) {
					frm_LocalRadio = thisForm;
				}
			}
			
			// system capacity is only editable on MX radios;
			// other radios show the capacity and encryption items greyed out
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			Color labelColor = isMXRadio ? Color.black : new Color(0xaaaaaa);
			lbl_slCapacity.setForeground(labelColor);
			lbl_Encryption.setForeground(labelColor);
			txt_NeSLCapacity.setForeground(labelColor);
			txt_FeSLCapacity.setForeground(labelColor);
			
			txt_NeSLCapacity.setEditable(isMXRadio);
			txt_FeSLCapacity.setEditable(isMXRadio);
			
			// bind the IL_RadioTabs to the (now defined) IL_FormSelectors
			my_left_radio_tab.Bind(tab_Left, txt_LeftRadioName, 2);
			my_right_radio_tab.Bind(tab_Right, txt_RightRadioName, 2);
			my_left_radio_tab.BindSelector(this.getmy_left_selector(), "SystemConfig");
			my_right_radio_tab.BindSelector(this.getmy_right_selector(), "SystemConfig");
			
			// start with the first two radios
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);
			
			// make sure that the two guys know about each other	
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
			
			resize_window();
		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}
	
	public final void Form_Unload(int cancel)
	{
		// shut off the flashing timer
		try {
			// The flash timer is stopped first. Setting the manager and selectors to null through
			// their setters also removes this form as a listener.
			tmrFlashRate.setEnabled(false);
			
			// take this form's form manager off-line
			my_form_mgr.Unbind();
			setMyFormMgr((IL_FormMgr)null);
			
			// take the radio tabs off-line
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab)null;
			this.getmy_left_selector().Unbind();
			setmy_left_selector((IL_FormSelector)null);
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (IL_RadioTab)null;
			this.getmy_right_selector().Unbind();
			setmy_right_selector((IL_FormSelector)null);
			
			my_password = (IL_TextBox)null;

			// record where this form is on the screen
			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}
	
	private void resize_window()
	{
		try {			
			// this may be called also when the feature key is present(and
			// the license key fields are visible)
			int bottom = 0;
			int height_adj = 0;
			height_adj = (int)Math.rint(getHeight() - getScaleHeight());
			
			// this form's height is determined by how many rows of
			// controls ought to be displayed
			if(EM_Global.EM_FeatureList.getItem(new Variant("FTRKEY")).Value.toBoolean()) {
				// feature enabled
				txt_NeLicenseKey.setEnabled(true);
				txt_FeLicenseKey.setEnabled(true);
				bottom = txt_NeLicenseKey.getY() + txt_NeLicenseKey.getHeight() + 1;
			}
			else {
				// feature disabled
				txt_NeLicenseKey.setEnabled(false);
				txt_NeLicenseKey.setText("(?)");
				txt_FeLicenseKey.setEnabled(false);
				txt_FeLicenseKey.setText("(?)");
				bottom = txt_NeDateTime.getY() + txt_NeDateTime.getHeight() + 1;
			}
		} catch (Exception ex) {
			Err.set(ex, "resize_window");
		}
	}
	
	public IL_FormMgr getMyFormMgr()
	{
		IL_FormMgr formMgr = null;
		try {
			formMgr = my_form_mgr;
		} catch (Exception ex) {
			Err.set(ex, "getMyFormMgr");
		}
		return formMgr;
	}
	
	public void setMyFormMgr(IL_FormMgr formMgr)
	{
		try {
			// The listener is removed from the old manager before it is replaced, so this form
			// never gets events from a manager it no longer holds. Passing null is allowed.
			if(this.my_form_mgr != null) {
				this.my_form_mgr.removeUserEventListener(this);
			}
			
			my_form_mgr = formMgr;
			
			if(this.my_form_mgr != null) {
				this.my_form_mgr.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setMyFormMgr");
		}
	}
	
	public IL_FormSelector getmy_left_selector()
	{
		IL_FormSelector selector = null;
		try {
			selector = my_left_selector;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_selector");
		}
		return selector;
	}
	
	public void setmy_left_selector(IL_FormSelector selector)
	{
		try {
			// The listener is swapped the same way as for the form manager, and null detaches it.
			if(my_left_selector != null) {
				my_left_selector.removeUserEventListener(this);
			}
			my_left_selector = selector;
			if(my_left_selector != null) {
				my_left_selector.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_selector");
		}
	}
	
	public IL_FormSelector getmy_right_selector()
	{
		IL_FormSelector selector = null;
		try {
			selector = my_right_selector;
		} catch (Exception ex) {
			Err.set(ex, "getmy_right_selector");
		}
		return selector;
	}
	
	public void setmy_right_selector(IL_FormSelector selector)
	{
		try {
			// The listener is swapped the same way as for the form manager, and null detaches it.
			if(my_right_selector != null) {
				my_right_selector.removeUserEventListener(this);
			}
			my_right_selector = selector;
			if(my_right_selector != null) {
				my_right_selector.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_right_selector");
		}
	}
	
	// pop up the SNTP configuration for this radio
	private void cmd_LeftSntpConfig_Click()
	{
		try {
			EM_Support.EM_ShowForm("SntpCfg", my_left_selector.getCurInstanceId());
		} catch (Exception ex) {
			Err.set(ex, "cmd_LeftSntpConfig_Click");
		}
	}
	
	// pop up the SNTP configuration for this radio
	private void cmd_RightSntpConfig_Click()
	{
		try {
			EM_Support.EM_ShowForm("SntpCfg", my_right_selector.getCurInstanceId());
		} catch (Exception ex) {
			Err.set(ex, "cmd_RightSntpConfig_Click");
		}
	}
	
	// pop up the encryption config form
	private void cmd_LeftEncryptConfig_Click()
	{
		try {
			EM_Support.EM_ShowForm("EncryptCfg", my_left_selector.getCurInstanceId());
		} catch (Exception ex) {
			Err.set(ex, "cmd_LeftEncryptConfig_Click");
		}
	}
	
	// pop up the encryption config form
	private void cmd_RightEncryptConfig_Click()
	{
		try {
			EM_Support.EM_ShowForm("EncryptCfg", my_right_selector.getCurInstanceId());
		} catch (Exception ex) {
			Err.set(ex, "cmd_RightEncryptConfig_Click");
		}
	}
	
    private void cmdDateTime_Click() {
        try {
            // The button toggles. The first press shows both pickers seeded with the current time,
            // and the second press writes their value and hides them.
            if (!DTPicker1.isVisible()) {
            	// show time dtpicker
            	DTPicker1.setDate(new Date());
            	DTPicker2.setDate(new Date());
                DTPicker1.setVisible(true);
                DTPicker1.setEditable(true);
                DTPicker1.setEnabled(true);
                DTPicker1.setFocusable(true);
                DTPicker2.setVisible(true);
                DTPicker2.setEnabled(true);
                DTPicker2.setFocusable(true);
                cmdDateTime.setText("Date/Time OK");
                
            } else {
            	// update radio time with the dtpickers
            	int local_radio = EM_Support.EM_GetLocalRadio();
            	
				// If there is no local radio, the pickers close without writing anything.
				if(local_radio != -1) {
					// start polling the local radio if not already doing so
					if((my_left_selector.GetActiveForm() != frm_LocalRadio) && (my_right_selector.GetActiveForm() != frm_LocalRadio)) {
						my_left_radio_tab.SelectRadio(local_radio);
					}
            	
	            	Date dt = DTPicker1.getDate();
	            	Date time = DTPicker2.getDate();
	            	// DTPicker1 supplies only the date part and DTPicker2 only the time. The text
	            	// is a month without a leading zero, a two-digit day and a four-digit year,
	            	// followed by a 12-hour time with an AM/PM marker.
	            	SimpleDateFormat dt_format = new SimpleDateFormat("M/dd/yyyy");
	            	SimpleDateFormat tm_format = new SimpleDateFormat("hh:mm:ss a");
	            	
		            IL_TextBox date_field = (IL_TextBox)frm_LocalRadio.getItem("DateTime");
					date_field.getVbControl().setText(dt_format.format(dt) + " " + tm_format.format(time));
				}
                
                // close dtpickers
                closeDatePickers(); 
            }
        } catch (Exception ex) {
            Err.set(ex, "Command1_Click");
        }
    }
    
    // close out our time pickers
    private void closeDatePickers() {
    	DTPicker2.setVisible(false);
        DTPicker1.setVisible(false);
        cmdDateTime.setText("&Set Date/Time");
    }
    
    private void myFormMgr_ApplyRequest(boolean apply_complete)
    {
    	try {
    		// forget any previously captured password
    		my_password = (IL_TextBox)null;
    		
    		// figure out which radio the password will be sent to
    		int lcl_radio = 1;
    		
    		// If reading the local radio index reports an error, the local radio is taken to be
    		// radio 1.
    		if(EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getErrorId() == 0) {
    			lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getValue().toInt();
    		}
    		
    		// use the local radio's form
    		IL_Form form = my_left_selector.GetBoundForm(lcl_radio);
    		
    		// remember the password field of the logged-in user if it was changed
    		if(EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0,0,0).ToStr().equals("admin")) {
    			if(form.getItem("AdminPwd").getIsChanged()) {
    				my_password = (IL_TextBox)form.getItem("AdminPwd");
    			}
    		}
    		else if(EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0,0,0).ToStr().equals("guest")) {
    			if(form.getItem("GuestPwd").getIsChanged()) {
    				my_password = (IL_TextBox)form.getItem("GuestPwd");
    			}
    		}
    	} catch (Exception ex) {
    		Err.set(ex, "myFormMgr_ApplyRequest");
    	}
    }
    
    private void myFormMgr_ApplyComplete(int status)
    {
    	try {
    		// did everything apply to all of our radios OK?
    		if(status == 0) {
    			// if the logged-in user's password changed, store it as the login password
    			if(my_password != null) {
		    		PL_Group pwGroup = new PL_Group();
		    		pwGroup.AddElement(EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0,0,0));
		    		
		    		// put the new password here
					pwGroup.getElement(new Variant(1)).setValue(new Variant(my_password.getVbControl().getText()));
	    			
	    			// write the value out
	    			my_password = (IL_TextBox)null;
	    			pwGroup.SetData();
		    	}
				
				// refresh the applied password fields on every form
				for(int i = 1; i <= my_form_mgr.getCount(); i++) {
					IL_Form form = my_form_mgr.getItem(new Variant(i));
					
					IL_Control pwdTextBox = form.getItem("AdminPwd");
					
					if(pwdTextBox.getIsChanged() && pwdTextBox.getIsApplied()) {
						pwdTextBox.RefreshValue();
					}
					
					pwdTextBox = form.getItem("GuestPwd");
					
					if(pwdTextBox.getIsChanged() && pwdTextBox.getIsApplied()) {
						pwdTextBox.RefreshValue();
					}
				}
    		}
	    	
			// put the focus back on the local radio's admin password field
			IL_TextBox date_field = (IL_TextBox)frm_LocalRadio.getItem("AdminPwd");
			date_field.getVbControl().requestFocus();
    	} catch (Exception ex) {
    		Err.set(ex, "myFormMgr_ApplyComplete");
    	}
    }
    
    public void actionPerformed(ActionEvent e)
    {
    	if(e.getSource() == cmdDateTime) {
			cmdDateTime_Click();
    	}
		else if(e.getSource() == cmd_LeftSntp) {
			cmd_LeftSntpConfig_Click();
		}
		else if(e.getSource() == cmd_RightSntp) {
			cmd_RightSntpConfig_Click();
		}
		else if(e.getSource() == cmd_LeftEncrypt) {
			cmd_LeftEncryptConfig_Click();
		}
		else if(e.getSource() == cmd_RightEncrypt) {
			cmd_RightEncryptConfig_Click();
		}
    }
    
    private boolean isConverting = false;
    
    public void userEvent(UserEvent e)
	{
		if(e.getSource() == my_form_mgr) {
			// apply request
			if(e.getType() == 88) {
				// Open pickers are hidden before the apply is captured. A value that was picked
				// but not confirmed is not written.
				if(DTPicker1.isVisible()) {
					closeDatePickers();
				}
				myFormMgr_ApplyRequest(e.getArg1().toBoolean());
			}
			// apply complete
			else if(e.getType() == 89) {
				myFormMgr_ApplyComplete(e.getArg1().toInt());
			}
    	}
    	// start hook system capacity txt box events
    	else {		
    		for(int radio = 1; radio <= 4; radio++) {
    			if(e.getSource() == slCapacity[radio]) {
	    			// show the capacity in Mbps
	    			if(e.getType() == 95) {
	    				try {
		    				isConverting = true;
		    				
		    				IL_TextBox textBox = (IL_TextBox)e.getSource();
		    				
		    				// convert the kbps value into an Mbps string to be displayed
		    				double mbsVal = (Float.parseFloat(textBox.getValue())) / 1000.0;
		    				String mbsStr = "";
		    				if (mbsVal > 0)
		    					mbsStr = (new DecimalFormat("0.00").format(mbsVal));
		    				else
		    					mbsStr = "None";
		    				EM_Support.updateTextbox(textBox, mbsStr, e.getArg1());
		    	    		isConverting = false;
	    				}
	    				catch (Exception ex) {
	    					isConverting = false;
	    					return;
	    				}
	    			}
	    			else if(e.getType() == 96) {
	    				try {
	    					IL_TextBox textBox = (IL_TextBox)e.getSource();
		    				
		    				// convert the entered Mbps value back to kbps for the element
		    				double kbsVal = (Float.parseFloat(textBox.getValue())) * 1000.0;
		    				EM_Support.updateElement((PL_Element)e.getArg1().toObject(), kbsVal, e.getArg2());
		    				
		    				// The changed flag is cleared only after the element has been updated,
		    				// so a failed parse leaves the box marked as changed.
		    				textBox.setIsChanged(false);
	    				}
	    				catch (Exception ex) {
	    					return;
	    				}
	    			}
	    			else if(e.getType() == 94) {
	    				// While isConverting is true, a type 94 event is answered by setting its
	    				// first argument to true and returning. The flag is raised only around the
	    				// updateTextbox call above, so this covers events that arrive while the
	    				// Mbps text is being written into the box.
	    				if(isConverting) {
	    					e.getArg1().set(true);
	    					return;
	    				}
	    			}
    			}
    		}
    	}
	}
    
    public void enableEvents()
    {
    	cmdDateTime.addActionListener(this);
		cmd_LeftSntp.addActionListener(this);
		cmd_RightSntp.addActionListener(this);
		cmd_LeftEncrypt.addActionListener(this);
		cmd_RightEncrypt.addActionListener(this);
    }
}
