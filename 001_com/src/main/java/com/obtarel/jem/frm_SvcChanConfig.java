/*
 * Shows and edits service-channel settings for four radios, indices 1 to 4, in a window with a
 * left and a right pane. Form_Load builds one IL_Form per radio that binds named data-dictionary
 * elements to value lists. It hands each form to both pane selectors, together with that pane's
 * controls keyed by name. It then applies read-only rules that depend on the local radio, the
 * radio part number, the loop-switch feature and whether a radio is MXD. Afterwards, userEvent
 * re-runs those rules on pane switches, protection-type changes, a new local radio index and
 * orderwire mode changes, and Form_Unload removes the listeners added here and unbinds the
 * helpers.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import javax.swing.border.EmptyBorder;

/**
 * Registers itself as listener on the selectors, the pane protection-type elements and the
 * local-radio elements, so every change from them arrives in userEvent.
 */
public class frm_SvcChanConfig extends Layout_SvcChanConfig implements UserEventListener {
	
	/**
	 * Poll rate handed to each selector Bind call for every radio form; its unit is whatever
	 * IL_FormSelector expects.
	 */
	private static final int MY_POLL_RATE = 5;
	
	/**
	 * Filled by SetArg, from the WindowArg dictionary item when called with a negative argument,
	 * otherwise from the argument itself.
	 */
	private int my_window_arg = 0;
	/**
	 * Set from the FormName dictionary item only when SetArg gets a negative argument; left empty
	 * otherwise.
	 */
	private String my_window_name = "";	
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	/**
	 * Value lists shared by all four forms; each is cleared before being refilled in Form_Load, so
	 * a second load does not duplicate entries.
	 */
	private IL_List owModeList = new IL_List();
	private IL_List owRateList = new IL_List();
	private IL_List auxRateList = new IL_List();
	private IL_List parityList = new IL_List();
	private IL_List inversionList = new IL_List();
	private IL_List stopBitsList = new IL_List();	
	private IL_List loopswitchModeList = new IL_List();
	private IL_List loopDetectedList = new IL_List();
	/**
	 * Pane controls stored under field names; the right list uses the same names for its own
	 * controls, so either pane can present any radio's form.
	 */
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	/**
	 * Protection-type element of the radio currently shown in each pane; it is replaced only
	 * through setHiddenProtTypeLeft/Right so the listener moves with it.
	 */
	private PL_Element hiddenProtTypeLeft = null;
	private PL_Element hiddenProtTypeRight = null;
	/**
	 * Element holding the local radio index; its events make userEvent recompute which forms are
	 * editable.
	 */
	private PL_Element localRadioElement;
	/**
	 * Orderwire mode element of the current local radio; it is re-fetched and re-listened whenever
	 * local_radio changes.
	 */
	private PL_Element localRadioOwModeElement;
	/**
	 * Radio number allowed to edit owMode and the rate fields; 0 until Form_Load reads it from the
	 * dictionary or falls back to 1.
	 */
	private int local_radio = 0;	
	private PL_EventCollection my_event_collection = null;
	
	/**
	 * Runs once: the initialized flag makes later calls return at once, and it is set before
	 * initLayout so a call made during layout also returns early.
	 */
	public void init() {
		
		if (initialized) {
			return; //nothing to do
		} 
		initialized = true;
		
		initLayout();
		
				
		// Events are enabled only while the form is not unloaded; enableEvents itself does nothing
		// here.
		if (!(unloaded))
			enableEvents();		

		super.init();
	}
	
	/**
	 * A negative argument means the name and argument come from the FormName and WindowArg
	 * dictionary items and the saved form coordinates are applied. Any exception is recorded
	 * through Err rather than thrown.
	 */
	public void SetArg(int new_arg) {
		try {
			
			if ((new_arg < 0)) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();				
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
			} else {
				my_window_arg = new_arg;				
			}
			
			this.setTitle("Configuration / Service Channels");	
			
			if ((new_arg < 0)) {
				EM_Support.getFormCoordinates(this);				
			}
			
		} catch(Exception ex) {
			Err.set(ex, "SetArg");
		}
	}
	

	public void Form_Load() {
		try {	
			IL_Form new_form = null;
			
			int i = 0;
			java.lang.String partNum;
			boolean isRAMorMXRadio;
			
			// Passing -1 takes the window name and argument from the data dictionary and restores
			// the window position.
			SetArg(-1);
			
			owModeList.Clear();			
			// The value 2 paired with Data is what manageModemsEditable tests before allowing
			// modem settings to be edited.
			owModeList.Add(new Variant(1),"Voice");
			owModeList.Add(new Variant(2),"Data");

			// The orderwire port offers nine rates while the aux ports below offer only two.
			owRateList.Clear();			
			owRateList.Add(new Variant(9600),"9600");			
			owRateList.Add(new Variant(14400),"14400");			
			owRateList.Add(new Variant(19200),"19200");			
			owRateList.Add(new Variant(28800),"28800");
			owRateList.Add(new Variant(38400),"38400");
			owRateList.Add(new Variant(48000),"48000");
			owRateList.Add(new Variant(56000),"56000");
			owRateList.Add(new Variant(57600),"57600");
			owRateList.Add(new Variant(64000),"64000");

			auxRateList.Clear();
			auxRateList.Add(new Variant(9600),"9600");		
			auxRateList.Add(new Variant(19200),"19200");
			
			parityList.Clear();
			parityList.Add(new Variant(1),"None");
			parityList.Add(new Variant(2),"Even"); 
			parityList.Add(new Variant(3),"Odd");

			inversionList.Clear();
			inversionList.Add(new Variant(1),"No Inversion");
			inversionList.Add(new Variant(2),"Invert Input");
			inversionList.Add(new Variant(3),"Invert Output");
			inversionList.Add(new Variant(4),"Invert Both");
			
			stopBitsList.Clear();		
			stopBitsList.Add(new Variant(1),"1");
			stopBitsList.Add(new Variant(2),"2");
			
			loopswitchModeList.Clear();
			loopswitchModeList.Add(new Variant(1),"DISABLE");
			loopswitchModeList.Add(new Variant(2),"PASS");
			loopswitchModeList.Add(new Variant(3),"SWITCH");
			
			loopDetectedList.Clear();
			loopDetectedList.Add(new Variant(1),"DETECTED");
			loopDetectedList.Add(new Variant(2),"BROKEN");
			loopDetectedList.Add(new Variant(3),"OFFLINE");
			loopDetectedList.Add(new Variant(4),"UNKNOWN");
			
			my_form_mgr = new IL_FormMgr();
			// Binds the OK, Cancel and Apply buttons to the manager that each IL_Form is attached
			// to in the loop below.
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();
			
			// Going through the setters registers this window as listener on each selector, which
			// is how form-activated events reach userEvent.
			set_my_left_selector(new IL_FormSelector());
			set_my_right_selector(new IL_FormSelector());
			
			my_left_controls.Clear();
			my_left_controls.AddObject(txt_LeftOwStation, "owStation");
			my_left_controls.AddObject(cmb_LeftOwMode, "owMode");
			my_left_controls.AddObject(cmb_LeftOwBaudRate, "owRate");
			my_left_controls.AddObject(cmb_LeftOwParity, "owParity");
			my_left_controls.AddObject(cmb_LeftOwInversion, "owInversion");
			my_left_controls.AddObject(cmb_LeftOwStopBits, "owStopBits");
			my_left_controls.AddObject(cmb_LeftAux1BaudRate, "aux1Rate");	
			my_left_controls.AddObject(cmb_LeftAux1Parity, "aux1Parity");							
			my_left_controls.AddObject(cmb_LeftAux1Inversion, "aux1Inversion");
			my_left_controls.AddObject(cmb_LeftAux1StopBits, "aux1StopBits");			
			my_left_controls.AddObject(cmb_LeftAux2BaudRate, "aux2Rate");			
			my_left_controls.AddObject(cmb_LeftAux2Parity, "aux2Parity");							
			my_left_controls.AddObject(cmb_LeftAux2Inversion, "aux2Inversion");			
			my_left_controls.AddObject(cmb_LeftAux2StopBits, "aux2StopBits");				
			my_left_controls.AddObject(cmb_LeftLoopswitchMode, "loopswitchMode");	
			my_left_controls.AddObject(lbl_LeftLoopDetected, "loopdetected");
			
			my_right_controls.Clear();
			my_right_controls.AddObject(txt_RightOwStation, "owStation");
			my_right_controls.AddObject(cmb_RightOwMode, "owMode");
			my_right_controls.AddObject(cmb_RightOwBaudRate, "owRate");
			my_right_controls.AddObject(cmb_RightOwParity, "owParity");
			my_right_controls.AddObject(cmb_RightOwInversion, "owInversion");
			my_right_controls.AddObject(cmb_RightOwStopBits, "owStopBits");
			my_right_controls.AddObject(cmb_RightAux1BaudRate, "aux1Rate");			
			my_right_controls.AddObject(cmb_RightAux1Parity, "aux1Parity");
			my_right_controls.AddObject(cmb_RightAux1Inversion, "aux1Inversion");
			my_right_controls.AddObject(cmb_RightAux1StopBits, "aux1StopBits");
			my_right_controls.AddObject(cmb_RightAux2BaudRate, "aux2Rate");			
			my_right_controls.AddObject(cmb_RightAux2Parity, "aux2Parity");			
			my_right_controls.AddObject(cmb_RightAux2Inversion, "aux2Inversion");
			my_right_controls.AddObject(cmb_RightAux2StopBits, "aux2StopBits");
			my_right_controls.AddObject(cmb_RightLoopswitchMode, "loopswitchMode");
			my_right_controls.AddObject(lbl_RightLoopDetected, "loopdetected");
			
			// An error id of 0 means the dictionary value is usable; otherwise radio 1 is taken as
			// local.
			if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getErrorId() == 0) {
				local_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getValue().toInt();
			}
			else {
				local_radio = 1;  // On error default to local radio 1.
			}
						
			partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
			// Only these two part numbers allow the orderwire port's serial settings to be edited;
			// manageModemsEditable repeats the same test.
			isRAMorMXRadio = (partNum.equals( "8000623") ||  (partNum.equals( "8000750")));
			
			// One form per radio, 1 to 4. i is passed as the first index of each globalObject
			// call, and later code reads that index back through getIndex(1) to tell which radio a
			// form belongs to.
			for (i = 1; i <= 4; i++) {
				new_form = new IL_Form();
				
				// The form joins the shared manager, whose count and item lookup the manage
				// methods iterate later, and uses tmrFlashRate, which Form_Unload disables.
				new_form.Bind(my_form_mgr, tmrFlashRate);
				// No control is passed here; each pane's controls reach the form through the
				// selector Bind calls below.
				new_form.BindTextBox("owStation", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIDUConfOrderwireCode").globalObject(i,0,0));
				new_form.BindComboBox("owMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(i,0,0), owModeList);
				
				// Port index 3 is the orderwire interface, 1 and 2 are Aux 1 and Aux 2.
				new_form.BindComboBox("owRate", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfBaudRate").globalObject(i,3,0), owRateList);
				new_form.BindComboBox("owParity", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfParity").globalObject(i,3,0), parityList);
				new_form.BindComboBox("owInversion", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfInversion").globalObject(i,3,0), inversionList);
				new_form.BindComboBox("owStopBits", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfStopBits").globalObject(i,3,0), stopBitsList);
				new_form.BindComboBox("aux1Rate", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfBaudRate").globalObject(i,1,0), auxRateList);
				new_form.BindComboBox("aux1Parity", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfParity").globalObject(i,1,0), parityList);
				new_form.BindComboBox("aux1Inversion", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfInversion").globalObject(i,1,0), inversionList);
				new_form.BindComboBox("aux1StopBits", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfStopBits").globalObject(i,1,0), stopBitsList);
				new_form.BindComboBox("aux2Rate", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfBaudRate").globalObject(i,2,0), auxRateList);
				new_form.BindComboBox("aux2Parity", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfParity").globalObject(i,2,0), parityList);
				new_form.BindComboBox("aux2Inversion", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfInversion").globalObject(i,2,0), inversionList);
				new_form.BindComboBox("aux2StopBits", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrAuxConfStopBits").globalObject(i,2,0), stopBitsList);
				
				new_form.BindComboBox("loopswitchMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIDUConfLoopSwitchMode").globalObject(i,0,0), loopswitchModeList);
				// Loop-switch status is a read-only label whose numeric value is shown through
				// loopDetectedList.
				new_form.BindLabel("loopDetected", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatLoopSwitchStat").globalObject(i,0,0), loopDetectedList);				
				new_form.getItem("loopDetected").setIsReadOnly(true);
				
				// Protection type is bound without a value list; its element feeds
				// setStationCodeIsEnabled and the pane listeners.
				new_form.BindLabel("hidden_ProtType", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatProtType").globalObject(i,0,0), (IL_List) null);
				
				// Only the local radio can configure these settings.
				if (i != local_radio) {
					// Example: with local_radio 2, the forms for radios 1, 3 and 4 get these four
					// fields read-only while radio 2 keeps them editable.
					new_form.getItem("owMode").setIsReadOnly(true);
					new_form.getItem("owRate").setIsReadOnly(true);
					new_form.getItem("aux1Rate").setIsReadOnly(true);
					new_form.getItem("aux2Rate").setIsReadOnly(true);
				}	
					
				if (!isRAMorMXRadio) {
					// Orderwire interface baud rate, parity, inversion and stop bits are read-only.
					new_form.getItem("owRate").setIsReadOnly(true);
					// manageModemsEditable recomputes these four fields after the loop, and its
					// result replaces what is set here.
					new_form.getItem("owParity").setIsReadOnly(true);
					new_form.getItem("owInversion").setIsReadOnly(true);
					new_form.getItem("owStopBits").setIsReadOnly(true);
				}

				// The same form object is bound to both selectors, so both panes work on one bound
				// form per radio.
				my_left_selector.Bind(i, "SvcChanConfig", new_form, MY_POLL_RATE, my_left_controls, null);
				my_right_selector.Bind(i, "SvcChanConfig",  new_form, MY_POLL_RATE, my_right_controls, null);	
				
				
				// Enable or disable the station code edit box.
				setStationCodeIsEnabled(new_form.getItem("hidden_ProtType").getElementId());				
			}
			
			my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
			my_right_radio_tab.Bind(tab_right, txt_RightRadioName, 2);
			txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
			my_left_radio_tab.BindSelector(my_left_selector, "SvcChanConfig");
			my_right_radio_tab.BindSelector(my_right_selector,  "SvcChanConfig");			
			
			// Left pane starts on radio 1 and right pane on radio 2.
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);
			
			// Each tab is given the other as mate, linking the two panes.
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);		
			
			// These three run after the loop because each walks every form in the manager.
			manageLoopswitchEditable();
			
			manageModemsEditable();
			
			manageMXDAUX2Disable();
			
			// Listeners are attached last, so local radio or mode changes only arrive once the
			// forms they reconfigure exist.
			localRadioElement = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0);

			localRadioElement.addUserEventListener(this);
			
			// Only the current local radio's orderwire mode is watched; userEvent moves this
			// listener when the local radio changes.
			localRadioOwModeElement = EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(local_radio,0,0);
			localRadioOwModeElement.addUserEventListener(this);
			
		} catch(Exception ex) {
			// A failure stops the load at that step and is recorded through Err; nothing is
			// rethrown.
			Err.set(ex, "Form_Load");			
		}
		
	} // Form_Load
	
	
	/**
	 * Tears down in order: timer off, dictionary listeners removed, helpers unbound and dropped,
	 * pane protection-type listeners removed through the setters, then the window position saved.
	 * An exception at any step skips the remaining steps and goes to Err.
	 */
	public final void Form_Unload(int cancel) {
		try {			
			this.tmrFlashRate.setEnabled(false);
			if (localRadioElement != null) {
				localRadioElement.removeUserEventListener(this);
			}
			if (localRadioOwModeElement != null) {
				localRadioOwModeElement.removeUserEventListener(this);
			}

			
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr)null;
			
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab)null;
			my_left_selector.Unbind();
			my_left_selector = (IL_FormSelector)null;
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (IL_RadioTab)null;
			my_right_selector.Unbind();
			my_right_selector = (IL_FormSelector)null;
			
			// Passing null removes this window as listener on the last protection-type element
			// shown in each pane.
			setHiddenProtTypeLeft(null);
			setHiddenProtTypeRight(null);
			
			// Saves the window position that SetArg restores through getFormCoordinates.
			EM_Support.writeFormCoordinates(this);
			
		} catch(Exception ex) {
			Err.set(ex, "Form_Unload");
		}
		
	} // Form_Unload
	
	/**
	 * Reads the LOOPSWITCH feature flag once and applies it to every form: with the feature off,
	 * the loop-switch mode becomes read-only and the loop status label is marked not available.
	 * Failures in the loop are logged to the system log and Err is cleared so they do not surface.
	 */
	private void manageLoopswitchEditable() {
		
		boolean loopswitchEnabled  = EM_Global.EM_FeatureList.getItem(new Variant("LOOPSWITCH")).Value.toBoolean();
		
		try
		{
			// Forms are walked from 1 up to getCount(), matching the 1-based radio loop in
			// Form_Load.
			for (int ncur_form = 1; ncur_form <= my_form_mgr.getCount(); ++ncur_form) {
				IL_Form cur_form = my_form_mgr.getItem(new Variant(ncur_form));
				((IL_ComboBox)cur_form.getItem("loopswitchMode")).setIsReadOnly( ! loopswitchEnabled );
				((IL_Label)cur_form.getItem("loopDetected")).setIsNotAvail(  ! loopswitchEnabled );
			}
		}
		catch( Exception ex)
		{
			Err.set(ex);
			// A failure while logging is ignored, so this error path cannot throw.
			try
			{
				EM_Global.EM_Log.LogSysError(0, "frm_SvcChanConfig");
				Err.clear();
			}
			catch(Exception inner )
			{		
			}
		}
	}  // manageLoopswitchEditable
	
	/**
	 * Worked case: with an allowed part number and the local radio's mode at 2, isModemEnabled is
	 * true. The local radio's form then gets an editable owRate, and every form gets editable
	 * parity, inversion and stop bits. With mode 1 or another part number, all four fields become
	 * read-only on every form.
	 */
	private void manageModemsEditable() {
		java.lang.String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
		boolean isRAMorMXRadio = (partNum.equals( "8000623") || (partNum.equals( "8000750")));
		
		// Modem settings are editable only on a RAM or MX radio in data mode.
		boolean isModemEnabled = false;
		PL_Element owModeElem;
		PL_Element owRateElem;
		
		// Only the local radio's orderwire mode decides modem editing for all forms.
		owModeElem = EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject( local_radio, 0, 0);
		owRateElem =  EM_Global.DataDict.getItem("mnPrAuxConfBaudRate").globalObject(local_radio,3,0);
		
		isModemEnabled = ( isRAMorMXRadio && (owModeElem.getValue().toInt() == 2) );
				
		for(int ncur_form = 1; ncur_form <= my_form_mgr.getCount(); ++ncur_form) {
			IL_Form cur_form = my_form_mgr.getItem(new Variant(ncur_form));
			// The radio a form belongs to is read back from the first index of its owRate element.
			int cur_radio = ((IL_ComboBox)cur_form.getItem("owRate")).getElementId().objectId.getIndex(1);
			boolean isLocalRadio = (cur_radio == local_radio);

			((IL_ComboBox)cur_form.getItem("owRate")).setIsReadOnly(( ! isModemEnabled || !isLocalRadio));						
			((IL_ComboBox)cur_form.getItem("owParity")).setIsReadOnly(  ! isModemEnabled );
			((IL_ComboBox)cur_form.getItem("owInversion")).setIsReadOnly( ! isModemEnabled );
			((IL_ComboBox)cur_form.getItem("owStopBits")).setIsReadOnly(  ! isModemEnabled );
		}

	}  // manageModemsEditable
	
	/**
	 * Only ever sets the Aux 2 fields read-only on MXD radios; nothing here makes them editable
	 * again.
	 */
	private void manageMXDAUX2Disable() {
			
		// If a radio is MXD, make its Aux2 port read only
		for(int ncur_form = 1; ncur_form <= my_form_mgr.getCount(); ++ncur_form) {
			IL_Form cur_form = my_form_mgr.getItem(new Variant(ncur_form));

			// Radio number comes from the first index of the aux2Rate element, as bound in
			// Form_Load.
			int thisRadio = ((IL_ComboBox)cur_form.getItem("aux2Rate")).getElementId().objectId.getIndex(1);
				
			if (EM_Global.EM_RadioTypeData.isMXDRadio(thisRadio))
			{		
				((IL_ComboBox)cur_form.getItem("aux2Rate")).setIsReadOnly(true);						
				((IL_ComboBox)cur_form.getItem("aux2Parity")).setIsReadOnly(true);
				((IL_ComboBox)cur_form.getItem("aux2Inversion")).setIsReadOnly(true);
				((IL_ComboBox)cur_form.getItem("aux2StopBits")).setIsReadOnly(true);
			}
		}
	} // End of manageMXDAUX2Disable
	
	/**
	 * Called per radio during Form_Load and whenever a pane's protection-type element fires. Only
	 * MXD radios are touched: the station code is read-only and shows a placeholder with a tooltip
	 * for the lower CU, and is editable otherwise. Non-MXD forms are left as they are.
	 */
	private void setStationCodeIsEnabled( PL_Element protTypeElem) {
		// On an MXD radio the station code is read-only for the lower CU.
		int thisRadio = protTypeElem.objectId.getIndex(1);
		boolean isLowerCU = (protTypeElem.getErrorId() == 0 && protTypeElem.getValue().toInt() == 3);  // 3 = lower CU
		boolean isMXD = EM_Global.EM_RadioTypeData.isMXDRadio(thisRadio);
		
		// Forms are looked up by radio number, so this relies on the manager indexing forms by the
		// same number used as the element's first index.
		IL_Form cur_form = my_form_mgr.getItem(new Variant(thisRadio));
		
		if (isMXD)
		{
			//isLowerCU will be false if protTypeElem returns an error!
			((IL_TextBox)cur_form.getItem("owStation")).setIsReadOnly( isLowerCU );
			if (isLowerCU)
			{
				TextBoxCtrl my_ctrl = ((IL_TextBox)cur_form.getItem("owStation")).getmy_vb_control();
				// The text box may have no control attached, so the text and tooltip are set only
				// when one exists.
				if( my_ctrl != (TextBoxCtrl)null)
				{
					my_ctrl.setText("---");
					my_ctrl.setToolTipText("Not supported on lower MXD CU.");
				}
			}
		}
		
	}  // setStationCodeIsEnabled
	
	/**
	 * Moves this window's listener from the old element to the new one; null just detaches. Called
	 * on left form activation and with null on unload.
	 */
	public void setHiddenProtTypeLeft(PL_Element new_element) {
		try {
			if (hiddenProtTypeLeft != null) {
				hiddenProtTypeLeft.removeUserEventListener(this);
			}
			hiddenProtTypeLeft = new_element;
			if (hiddenProtTypeLeft != null) {
				hiddenProtTypeLeft.addUserEventListener(this);
			}
		}  catch(Exception ex) {
			Err.set(ex, "setHiddenProtTypeLeft");
		}			
	}
	
	/**
	 * Same as the left setter, for the right pane's protection-type element.
	 */
	public void setHiddenProtTypeRight(PL_Element new_element) {
		try {
			if (hiddenProtTypeRight != null) {
				hiddenProtTypeRight.removeUserEventListener(this);
			}
			hiddenProtTypeRight = new_element;
			if (hiddenProtTypeRight != null) {
				hiddenProtTypeRight.addUserEventListener(this);
			}	
		}  catch(Exception ex) {
			Err.set(ex, "setHiddenProtTypeRight");
		}			
	}
	
	/**
	 * Returns the current left selector, which is null after Form_Unload.
	 */
	public IL_FormSelector getmy_left_selector() {
		IL_FormSelector selector = null;
		try {
			selector = my_left_selector;
		}  catch(Exception ex) {
			Err.set(ex, "getmy_left_selector");
		}			
		return selector;
	}
	
	/**
	 * Swaps the listener from the old selector to the new one, so only the current selector's
	 * events reach userEvent.
	 */
	public void set_my_left_selector(IL_FormSelector new_selector) {
		try {
			if (my_left_selector != null) {
				my_left_selector.removeUserEventListener(this);
			}
			my_left_selector = new_selector;
			if (my_left_selector != null) {
				my_left_selector.addUserEventListener(this);
			}	
		}  catch(Exception ex) {
			Err.set(ex, "set_my_left_selector");
		}			
	}
	
	public void set_my_right_selector(IL_FormSelector new_selector) {
		try {
			if (my_right_selector != null) {
				my_right_selector.removeUserEventListener(this);
			}
			my_right_selector = new_selector;
			if (my_right_selector != null) {
				my_right_selector.addUserEventListener(this);
			}
		}  catch(Exception ex) {
			Err.set(ex, "set_my_right_selector");
		}			
	}
	
	/**
	 * When the left pane activates a form, that form's protection-type element becomes the one
	 * watched for the left pane.
	 */
	private void my_left_selector_ActivateForm(IL_Form new_form) {
		try {
			setHiddenProtTypeLeft(new_form.getItem("hidden_ProtType").getElementId());
			
		} catch(Exception ex) {
			Err.set(ex, "my_left_selector_ActivateForm");			
		}
	}
	
	private void my_right_selector_ActivateForm(IL_Form new_form) {
		try {
			setHiddenProtTypeRight(new_form.getItem("hidden_ProtType").getElementId());			
		} catch(Exception ex) {
			Err.set(ex, "my_right_selector_ActivateForm");			
		}
	}

			
	/**
	 * Dispatches on the event source in a fixed order: pane protection-type elements, the two
	 * selectors, the LOOPSWITCH element, the local radio index, then the local radio's orderwire
	 * mode. The first match wins.
	 */
	public void userEvent(UserEvent e) {
		if (e.getSource() == hiddenProtTypeLeft) {
			setStationCodeIsEnabled(hiddenProtTypeLeft);
		} else if (e.getSource() == hiddenProtTypeRight) {
			setStationCodeIsEnabled(hiddenProtTypeRight);
		} else if (e.getSource() == my_left_selector) {
			// Other selector event types are ignored.
			if (e.getType() == 82) { // form activated
				my_left_selector_ActivateForm((IL_Form)e.getArg1().toObject());
			}
		} else if (e.getSource() == my_right_selector) {
			if (e.getType() == 82) { // form activated
				my_right_selector_ActivateForm((IL_Form)e.getArg1().toObject());
			}
		} else if (((PL_Element)e.getSource()).objectId.Name.equals("LOOPSWITCH")) {
			manageLoopswitchEditable();
		} else if ((PL_Element)e.getSource() == localRadioElement) {
			// Example: if the index changes from 1 to 3, the mode listener moves from radio 1's
			// element to radio 3's. Only form 3 then keeps owMode, aux1Rate and aux2Rate editable.
			local_radio = localRadioElement.getValue().toInt();
			
			// The old listener is removed first, so changes on the previous local radio's mode no
			// longer trigger a refresh.
			localRadioOwModeElement.removeUserEventListener(this);
			
			localRadioOwModeElement = EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(local_radio,0,0);
			localRadioOwModeElement.addUserEventListener(this);
			
			// Only the local radio can configure the orderwire mode and aux rates.
			for (int ncur_form = 1; ncur_form <= my_form_mgr.getCount(); ++ncur_form) {
				IL_Form cur_form = my_form_mgr.getItem(new Variant(ncur_form));
				boolean notLocal = (((IL_ComboBox)cur_form.getItem("owMode")).getElementId().objectId.getIndex(1) != local_radio);
				cur_form.getItem("owMode").setIsReadOnly(notLocal);
				cur_form.getItem("aux1Rate").setIsReadOnly(notLocal);
				cur_form.getItem("aux2Rate").setIsReadOnly(notLocal);
			}
			
			//the following functions handle any refreshing that's required and are based on the local_radio type
			manageModemsEditable();			
			manageMXDAUX2Disable();
		} else if ((PL_Element)e.getSource() == localRadioOwModeElement) {
			//this function handles refreshing for the change in OW Mode
			manageModemsEditable();		
		}
	}
		
	/**
	 * Left empty; init calls it only when the form is not unloaded.
	 */
	public void enableEvents() {
	} // enableEvents
	
} // frm_SvcChanConfig
