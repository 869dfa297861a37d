/*
 * Shows, for each of four radios, the installed, configured and proposed LIM types and capacities,
 * and lets the local radio's proposed LIM types and LIM A capacity be edited and applied. The
 * proposed bandwidth can also be edited when a feature flag is set. Form_Load fills fixed lookup
 * tables and builds one IL_Form per radio bound to data dictionary elements. It registers those
 * forms with a selector driven by a radio tab, and whenever the selector activates a form, the
 * my_left_* fields are rewired to that form's controls. Events from those controls, the element
 * event collection, the form manager and any issued command all arrive in userEvent, which
 * dispatches them to handlers that rebuild proposed-type lists, recompute total and LIM B
 * capacity, and keep the data-rate slider in step with the LIM A text box. A successful apply asks
 * for confirmation before issuing a command to the local radio, and Form_Unload releases the
 * bindings in order.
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
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Receives library user events through userEvent and the slider's Swing change events through
 * stateChanged; the controls it wires up come from Layout_LimConfig.
 */
public class frm_LimConfig extends Layout_LimConfig implements UserEventListener, ChangeListener {
	
	//  How often this form is visible it polls the modem for updates
	//  to values displayed on it's labels.
	private static final int MY_POLL_RATE = 5;
	
	/**
	 * Set from the data dictionary's WindowArg element when SetArg gets a negative value,
	 * otherwise to the value passed.
	 */
	private int my_window_arg = 0;
	
	private String my_window_name = "";
	
	/**
	 * Difference between the outer height and the scale height, taken in Form_Load right after
	 * setScaleMode(3).
	 */
	private int my_height_adj = 0;
	
	/**
	 * Gate for slider change handling: sld_dataRate_Change acts only while this is true, and both
	 * it and update_slider clear it around their own writes so a programmatic change is not echoed
	 * back.
	 */
	private boolean my_user_input = false;
	
	/**
	 * Local radio's proposed total from update_total_cap; it sets the slider maximum (capped at
	 * 100) and keeps its old value when the computed total is 0.
	 */
	private int my_total_propcap = 0;
	
	/**
	 * Index of the local radio, 1 to 4 in practice; only this radio's proposed controls stay
	 * writable and only its total drives the slider. Falls back to 1 when the dictionary read
	 * fails.
	 */
	private int my_lcl_radio = 0;
	
	/**
	 * Allowed proposed types, indexed [installed type][candidate type] over 1 to 49; row and
	 * column 0 are never set true, so an installed type of 0 yields an empty list.
	 */
	private boolean[][] my_config_matrix = new boolean[50][50];
	
	/**
	 * Indexed by the IF board value, column 1 for proposed type 8 and column 2 for type 7; rows
	 * left unfilled in Form_Load (1 and 10 to 15) give 0.
	 */
	private int[][] my_capacity_array = new int[16][3];
	
	/**
	 * Proposed-type lists per [radio 1..4][LIM 1..2]; setup_lim_list clears and refills an
	 * existing entry in place rather than replacing it.
	 */
	private IL_List[][] my_lim_type_list = (IL_List[][])VB.initArray( new IL_List[5][3],IL_List.class);
	
	/**
	 * Maps modulation values to the text shown by each form's Modulation label.
	 */
	private IL_List my_mod_type_list = new IL_List();
	
	/**
	 * One LIM A capacity text box per radio in slots 1 to 4; update_limb_proposed_rate and
	 * update_slider parse its text as an integer.
	 */
	private IL_TextBox[] my_lim_a_propcap = (IL_TextBox[])VB.initArray( new IL_TextBox[5],IL_TextBox.class);
	
	/**
	 * This and the next four fields point at the active form's controls; their setters move this
	 * form's listener, so userEvent reacts only to controls of the form now active.
	 */
	private IL_TextBox my_left_lim_a_propcap =null;
	
	private IL_ComboBox my_left_lim_a_proptype =null;
	
	private IL_ComboBox my_left_lim_b_proptype =null;
	
	private IL_Label my_left_lim_a_curcap =null;
	
	private IL_Label my_left_lim_b_curcap =null;
	
	/**
	 * Command issued after a confirmed apply, held only until it reports completion.
	 */
	private PL_ScpCommand my_scp_command =null;
	
	/**
	 * Source of change and error events for the SIM_ExtLIMConfTypeInstalled elements registered in
	 * Form_Load.
	 */
	private PL_EventCollection my_event_collection =null;
	
	/**
	 * Binds the Ok, Cancel and Apply buttons for every per-radio form; its apply-complete event
	 * starts the reconfigure prompt.
	 */
	private IL_FormMgr my_form_mgr =null;
	
	private IL_RadioTab my_left_radio_tab =null;
	
	/**
	 * Holds the four per-radio forms under the LIMConfig key and reports which one is active; the
	 * radio tab drives its selection.
	 */
	private IL_FormSelector my_left_selector =null;
	
	/**
	 * Controls handed to the selector with each form, keyed by the same names the forms bind
	 * under.
	 */
	private IL_List my_left_controls = new IL_List();
	
	// Controls shown only when both proposed LIM types allow a rate split.
	private final Component[] variationComponents = new Component[] {
			Label2_2, Label2_3, Label2_4, propPanel,
		lbl_NeTotalPropCap,
		lbl_PropCapTotal,
		lbl_NeLimBPropCap,
		txt_NeLimAPropCap,
		sliderPanel
		 };
    /**
     * Flags candidate types that setup_lim_list drops even when my_config_matrix allows them.
     * Indexes run 0 to 49; entries not assigned below (0, 27 to 31, 46) keep Java's default false,
     * and only 33 to 41 are true.
     */
    private static boolean [] isHE118OnlyLIMType = new boolean[50];
	
	static {
	    // Display all the LIM types that are valid for HE
	    // Or note that it is an HE118 only type.
		isHE118OnlyLIMType[1] = false;
		isHE118OnlyLIMType[2] = false;
		isHE118OnlyLIMType[3] = false;
		isHE118OnlyLIMType[4] = false;
		isHE118OnlyLIMType[5] = false;
		isHE118OnlyLIMType[6] = false;
		isHE118OnlyLIMType[7] = false;
		isHE118OnlyLIMType[8] = false;
		isHE118OnlyLIMType[9] = false;
		isHE118OnlyLIMType[47] = false;
		isHE118OnlyLIMType[49] = false;
		isHE118OnlyLIMType[48] = false;
		isHE118OnlyLIMType[10] = false;
		isHE118OnlyLIMType[11] = false;
		isHE118OnlyLIMType[12] = false;
		isHE118OnlyLIMType[13] = false;
		isHE118OnlyLIMType[14] = false;
		isHE118OnlyLIMType[15] = false;
		isHE118OnlyLIMType[16] = false;
		isHE118OnlyLIMType[17] = false;
		isHE118OnlyLIMType[18] = false;
		isHE118OnlyLIMType[19] = false;
		isHE118OnlyLIMType[35] = true;
		isHE118OnlyLIMType[34] = true;
		isHE118OnlyLIMType[37] = true;
		isHE118OnlyLIMType[36] = true;
		isHE118OnlyLIMType[39] = true;
		isHE118OnlyLIMType[38] = true;
		isHE118OnlyLIMType[40] = true;
		isHE118OnlyLIMType[20] = false;
		isHE118OnlyLIMType[21] = false;
		isHE118OnlyLIMType[22] = false;
		isHE118OnlyLIMType[33] = true;
		isHE118OnlyLIMType[23] = false;
		isHE118OnlyLIMType[24] = false;
		isHE118OnlyLIMType[25] = false;
		isHE118OnlyLIMType[26] = false;
		isHE118OnlyLIMType[32] = false;
		isHE118OnlyLIMType[41] = true;
		isHE118OnlyLIMType[42] = false;
		isHE118OnlyLIMType[43] = false;
		isHE118OnlyLIMType[44] = false;
		isHE118OnlyLIMType[45] = false;
		
	}
	
	
	/**
	 * Runs once, since the initialized flag makes later calls return at once; the layout is built
	 * before the slider listener is attached, and that listener is skipped if the form is already
	 * unloaded.
	 */
	public void init() {
		if (initialized) return;
		initialized = true;
		initLayout();
		if (!unloaded)
			enableEvents();
		super.init();
	}
	

	
	
	
	/**
	 * A negative argument means none was passed: the name and argument then come from the data
	 * dictionary and saved window coordinates are applied. Failures are recorded through Err
	 * rather than thrown.
	 */
	public void SetArg (int new_arg) {
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject( 0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject( 0, 0, 0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			setTitle("Configuration / Payload");
			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			}

		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}

	}
	
	
	/**
	 * Order matters: the capacity table and config matrix must be filled and the lists created
	 * before setup_lim_list runs, the event collection must exist before elements join it, and the
	 * form manager and control list before forms bind. pack() sits outside the try, so the frame
	 * is sized even if loading fails partway.
	 */
	public void Form_Load () {
		try {
			int i = 0;
			int j = 0;
			IL_Form new_form =null;
			PL_Element cur_element =null;
			SetArg(-1);
			
			
			
			
			
			
			
			// Rows are IF board values; for example board value 4 gives 20 for proposed type 8 and
			// 50 for type 7.
			my_capacity_array[0][1] = 100;
			my_capacity_array[0][2] = 100;
			my_capacity_array[2][1] = 4;
			my_capacity_array[2][2] = 7;
			my_capacity_array[6][1] = 7;
			my_capacity_array[6][2] = 14;
			my_capacity_array[3][1] = 10;
			my_capacity_array[3][2] = 20;
			my_capacity_array[7][1] = 14;
			my_capacity_array[7][2] = 36;
			my_capacity_array[4][1] = 20;
			my_capacity_array[4][2] = 50;
			my_capacity_array[8][1] = 29;
			my_capacity_array[8][2] = 73;
			my_capacity_array[9][1] = 36;
			my_capacity_array[9][2] = 93;
			my_capacity_array[5][1] = 41;
			my_capacity_array[5][2] = 100;
			setScaleMode(3);
			my_height_adj = (int)Math.rint(getHeight() - getScaleHeight());
			// From here on slider moves are treated as user input.
			my_user_input = true;
			// Created before the loop below registers installed-type elements with it; the setter
			// also subscribes this form to its events.
			setmy_event_collection( new PL_EventCollection());
			
			// Base pattern: row 1, column 1 and the diagonal are true, so installed type 1 allows
			// every type and installed type 6 allows only 1 and 6.
			for (i = 1; i <= 49; i++) {
				for (j = 1; j <= 49; j++) {
					my_config_matrix[i][j] = false;
					
					if (i == 1) {
						my_config_matrix[i][j] = true;
					}
					
					if (j == 1) {
						my_config_matrix[i][j] = true;
					}
					
					if (i == j) {
						my_config_matrix[i][j] = true;
					}
					
				}
				
			}
			
			// Extra pairs on top of the base: installed type 5 then allows 1, 2, 3, 4, 5 and 17,
			// and installed type 14 allows 1, 11, 12, 13, 14 and 16.
			my_config_matrix[4][2] = true;
			my_config_matrix[4][3] = true;
			my_config_matrix[5][2] = true;
			my_config_matrix[5][3] = true;
			my_config_matrix[5][4] = true;
			my_config_matrix[5][17] = true;
			my_config_matrix[7][8] = true;
			my_config_matrix[13][11] = true;
			my_config_matrix[13][12] = true;
			my_config_matrix[14][11] = true;
			my_config_matrix[14][12] = true;
			my_config_matrix[14][13] = true;
			my_config_matrix[14][16] = true;
			setmy_form_mgr(new IL_FormMgr());
			// Bound before any IL_Form is created, because each form binds to this manager.
			getmy_form_mgr().Bind(this, cmdOk, cmdCancel, cmdApply);
			
			
			
			
			
			
			
			
			
			
			
			//  This veriable is unique to this form, it is used as a universal
			//  RadioTab control.  It gives out messages whenever a new radio
			//  is selected.
			my_left_radio_tab  = new IL_RadioTab();
			setmy_left_selector(new IL_FormSelector());
			
			//  Sets up the Modulation list.
			my_mod_type_list.Clear();
			my_mod_type_list.Add(new Variant(2), "QPSK");
			my_mod_type_list.Add(new Variant(3), "8 PSK");
			my_mod_type_list.Add(new Variant(4), "16 QAM");
			my_mod_type_list.Add(new Variant(5), "32 QAM");
			my_mod_type_list.Add(new Variant(17), "Rate 1/2 QPSK");
			my_mod_type_list.Add(new Variant(18), "8 TCM");
			my_mod_type_list.Add(new Variant(19), "16 TCM");
			my_mod_type_list.Add(new Variant(20), "32 TCM");
			
			//  Sets up the array indicating which controls need to have user activity
			//  disabled during a command.
			my_left_controls.Clear();
			// Each key is also the name a per-radio form binds its control under below.
			my_left_controls.AddObject(lbl_NeBwInstalled, "BwInstalled");
			my_left_controls.AddObject(lbl_NeLimAInstalled, "LimAInstalled");
			my_left_controls.AddObject(lbl_NeLimBInstalled, "LimBInstalled");
			my_left_controls.AddObject(lbl_LeftModulation, "Modulation");
			my_left_controls.AddObject(lbl_NeBwConfig, "BwConfig");
			my_left_controls.AddObject(lbl_NeLimAConfig, "LimAConfig");
			my_left_controls.AddObject(lbl_NeLimACapacity, "LimACapacity");
			my_left_controls.AddObject(lbl_NeLimBConfig, "LimBConfig");
			my_left_controls.AddObject(lbl_NeLimBCapacity, "LimBCapacity");
			my_left_controls.AddObject(cmb_NeBwProposed, "BwProposed");
			my_left_controls.AddObject(cmb_NeLimAProposed, "LimAProposed");
			my_left_controls.AddObject(txt_NeLimAPropCap, "LimAPropCap");
			my_left_controls.AddObject(cmb_NeLimBProposed, "LimBProposed");
			my_left_controls.AddObject(lbl_NeLimBPropCap, "LimBPropCap");
			my_left_controls.AddObject(lbl_NeTotalPropCap, "TotalPropCap");
			// Error id 0 means the read succeeded; any other value makes radio 1 the local radio.
			if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject( 
					 0, 0, 0).getErrorId() == 0) {
				my_lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject( 
						 0, 0, 0).getValue().toInt();
			} else {
				my_lcl_radio = 1;
			}
			
			// Radio slots are 1 to 4 and LIM slot 1 feeds the A controls, slot 2 the B controls;
			// both lists must exist before setup_lim_list clears them.
			for (i = 1; i <= 4; i++) {
				my_lim_type_list[i][1] = new IL_List();
				my_lim_type_list[i][2] = new IL_List();
				
				// Builds the list from the current installed type and registers the element, so a
				// later change or read error rebuilds it.
				cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( i, 1, 0);
				setup_lim_list(cur_element);
				getmy_event_collection().AddEventHandler(cur_element);
				
				cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( i, 2, 0);
				setup_lim_list(cur_element);
				getmy_event_collection().AddEventHandler(cur_element);
				
				
				
				
				
				
				
				
    			//  Sets up the get form and rate controls.
				new_form = new IL_Form();
				// Every form shares the one form manager and the flash-rate timer.
				new_form.Bind(getmy_form_mgr(), tmrFlashRate);
				new_form.BindLabel("BwInstalled", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject( i,  0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
				new_form.BindLabel("LimAInstalled", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( i, 1, 0), EM_Global.EM_LimTypeList);
				new_form.BindLabel("LimBInstalled", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( i, 2, 0), EM_Global.EM_LimTypeList);
				new_form.BindLabel("Modulation", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatModulation").globalObject( i, 0, 0), my_mod_type_list);
				
				//  If the config bandwidth feature is enabled get the config bandwidth rather than the installed bandwidth
				if (EM_Global.EM_FeatureList.getItem(new Variant("BWCFG")).Value.toBoolean()){
					new_form.BindLabel("BwConfig", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrIDUConfIFBandwidthConf").globalObject(i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
				}
				else{
					new_form.BindLabel("BwConfig", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject( i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
				}
				new_form.BindLabel("LimAConfig", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject( i, 1, 0), EM_Global.EM_LimTypeList);
				new_form.BindLabel("LimACapacity", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfCapacity").globalObject( i, 1, 0), (IL_List) null);
				new_form.BindLabel("LimBConfig", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject( i, 2, 0), EM_Global.EM_LimTypeList);
				new_form.BindLabel("LimBCapacity", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfCapacity").globalObject( i, 2, 0), (IL_List) null);
				
                //  Sets up the send form controls.
				my_lim_a_propcap[i] = new IL_TextBox();
				if (EM_Global.EM_FeatureList.getItem(new Variant("BWCFG")).Value.toBoolean()){
					new_form.BindComboBox("BwProposed", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIDUConfIFBandwidthProposed").globalObject( i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
				}
				else{
					new_form.BindComboBox("BwProposed", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject( i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
					new_form.getItem("BwProposed").setIsReadOnly(true);
				}
				new_form.BindComboBox("LimAProposed", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject( i, 1, 0), my_lim_type_list[i][1]);
				new_form.BindTextBox("LimAPropCap", my_lim_a_propcap[i], (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIduConfAllocateLimA").globalObject( i, 0, 0));
				new_form.BindComboBox("LimBProposed", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject( i, 2, 0), my_lim_type_list[i][2]);
				// These INT_ elements are written by update_limb_proposed_rate and
				// update_total_cap, not read from the modem.
				new_form.BindLabel("LimBPropCap", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("INT_AllocLimB").globalObject( i, 0, 0), (IL_List) null);
				new_form.BindLabel("TotalPropCap", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("INT_TotalCapacity").globalObject( i, 0, 0), (IL_List) null);
				//  Disable controls if they aren't for the local radio.
				if (i != my_lcl_radio) {
					new_form.getItem("BwProposed").setIsReadOnly(true);
					new_form.getItem("LimAProposed").setIsReadOnly(true);
					new_form.getItem("LimBProposed").setIsReadOnly(true);
					new_form.getItem("LimAPropCap").setIsReadOnly(true);
				}
				
				// Registered under instance id i; the handlers later use getCurInstanceId as the
				// radio index.
				getmy_left_selector().Bind(i, "LIMConfig", new_form, MY_POLL_RATE, my_left_controls, null);
			}
			
			//  Bind the variable for the radio selection tabs.
			my_left_radio_tab.Bind(tab_Left, txt_LeftRadioName, 2);
			my_left_radio_tab.BindSelector(getmy_left_selector(), "LIMConfig");
			my_left_radio_tab.SelectRadio(1);
			
			// set up the titles based on the LIM type
            String limAText = EM_Global.EM_RadioTypeData.getLIMAText();
            String limBText = EM_Global.EM_RadioTypeData.getLIMBText();
            
            // The same LIM A and LIM B captions go on all three rows of labels.
            lbl_LimAInstalled_0.setText(limAText);
            lbl_LimAInstalled_1.setText(limAText);
            lbl_LimAInstalled_2.setText(limAText);
            lbl_LimBInstalled_0.setText(limBText);
            lbl_LimBInstalled_1.setText(limBText);
            lbl_LimBInstalled_2.setText(limBText);
			
		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
		
		getInternalFrame().pack();
		
	}
	
	
	/**
	 * Setters called with null drop this form's listener from each held object; the radio tab
	 * unbinds before the selector it drives, the form manager after, and window coordinates are
	 * saved last.
	 */
	public void Form_Unload (int Cancel) {
		try {
			
			int i = 0;
			int j = 0;
			
			setmy_event_collection((PL_EventCollection)null);
			
			// Slots 1 to 4, matching those filled in Form_Load.
			for (i = 1; i <= 4; i++) {
				my_lim_a_propcap[i] = (IL_TextBox)null;
				
				for (j = 1; j <= 2; j++) {
					my_lim_type_list[i][j] = (IL_List)null;
				}
				
			}
			
			setmy_left_lim_a_proptype((IL_ComboBox)null);
			setmy_left_lim_b_proptype((IL_ComboBox)null);
			setmy_left_lim_a_propcap((IL_TextBox)null);
			setmy_left_lim_a_curcap((IL_Label)null);
			setmy_left_lim_b_curcap((IL_Label)null);
			setmy_scp_command((PL_ScpCommand)null);
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab)null;
			
			getmy_left_selector().Unbind();
			setmy_left_selector((IL_FormSelector)null);
			getmy_form_mgr().Unbind();
			
			setmy_form_mgr((IL_FormMgr)null);
			EM_Support.writeFormCoordinates(this);
			
		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
		
	}
	
	
	/**
	 * Used for both the A and B capacity labels, and in both cases the test reads the form's
	 * LimAConfig item. action_complete is set to true only when the text is replaced; otherwise
	 * both are left untouched.
	 */
	private void update_current_cap (final Variant action_complete, final IL_Label cur_label, final IL_Form cur_form) {
		
		try {
			//  Show "<1" instead of 0 when the configured LIM A type isn't 1
			if (cur_form.getItem("LimAConfig").getElementId().getErrorId() == 0 && cur_form.getItem("LimAConfig").getElementId().getValue().toInt() != 1 && cur_label.getValue().equals("0")) {
				cur_label.getVbControl().setText("<1");
				action_complete.set(true);
			}
			
		} catch (Exception ex) {
			Err.set(ex, "update_current_cap");
		}
		
	}
	
	
	/**
	 * Refills the list for the radio and LIM given by the element's object indexes 1 and 2. A
	 * candidate passes when my_config_matrix[installed][candidate] is true and isHE118OnlyLIMType
	 * is false; order follows the global list. An unreadable installed type counts as 1, admitting
	 * every unflagged type. Example: installed 13 lists 1, 11, 12 and 13.
	 */
	private void setup_lim_list (final PL_Element type_element) {
		
		try {
			
			int lim_type = 0;
			IL_ListEntry cur_entry =null;
			int radio_id = 0;
			int lim_id = 0;
			IL_List lim_list =null;
			
			radio_id = type_element.objectId.getIndex(1);
			lim_id = type_element.objectId.getIndex(2);
			if (type_element.getErrorId() == 0) {
				lim_type = type_element.getValue().toInt();
			} else {
				lim_type = 1;
			}
			
			lim_list = my_lim_type_list[radio_id][lim_id];
			lim_list.Clear();
			
			// The global type list is read with indexes 1 to getCount.
			for (int ncur_entry = 1; ncur_entry <= EM_Global.EM_LimTypeList.getCount(); ncur_entry++) {
				cur_entry = EM_Global.EM_LimTypeList.getItem(new Variant(ncur_entry));
				int alternateLIMType = cur_entry.Value.toInt();
				if (my_config_matrix[lim_type][alternateLIMType] && 
					!isHE118OnlyLIMType[alternateLIMType]) {
					lim_list.Add(cur_entry.Value, cur_entry.Key);
				}
				
			}
			
		} catch (Exception ex) {
			Err.set(ex, "setup_lim_list");
		}
		
	}
	
	
	/**
	 * The total comes from the radio's IF board value and the type in whichever combo raised the
	 * event: type 8 uses column 1, type 7 column 2, any other type gives 0. Example: board value 9
	 * with type 7 gives 93. It is stored in INT_TotalCapacity and LIM B is recomputed from it.
	 */
	private void update_total_cap (final int radio_id, final IL_ComboBox proposed_type) {
		
		try {
			
			PL_Element total =null;
			PL_Element if_bw =null;
			int capacity = 0;
			try {
				total = EM_Global.DataDict.getItem("INT_TotalCapacity").globalObject( radio_id, 0, 0);
				if_bw = EM_Global.DataDict.getItem("mnPrRadStatIfBoardType").globalObject( radio_id, 0, 0);
			} catch (Exception ignore) {
			}
			
			// Without a readable board type the total is written as 0.
			if (if_bw != null && if_bw.getErrorId() == 0) {
				if (proposed_type.getValue().toInt() == 8) {
					capacity = my_capacity_array[if_bw.getValue().toInt()][1];
				} else if (proposed_type.getValue().toInt() == 7) {
					capacity = my_capacity_array[if_bw.getValue().toInt()][2];
				}
				
			}
			
			total.setValue(new Variant(capacity));
			update_limb_proposed_rate(radio_id);
			
			//  Takes care of update slider for the active/local radio
			if ((radio_id == my_lcl_radio) && capacity > 0) {
				my_total_propcap = capacity;
				ChangeListener [] l = disableChangeEvents();
				update_slider();
				reEnableEvents(l);
			}
			
		} catch (Exception ex) {
			Err.set(ex, "update_total_cap");
		}
		
	}
	
	
	/**
	 * LIM B is the total minus the LIM A text, floored at 0: a total of 36 with A at 10 gives 26,
	 * with A at 40 gives 0. An unreadable total or an A value that is not a number marks
	 * INT_AllocLimB with error id 1 instead.
	 */
	private void update_limb_proposed_rate (final int radio) {
		
		try {
			
			PL_Element total =null;
			PL_Element lim_b =null;
			int lim_a_cap = 0;
			
			try {
				total = EM_Global.DataDict.getItem("INT_TotalCapacity").globalObject( radio, 0, 0);
			} catch (Exception ignore) {
			}
			
			try {
				// Stays -1 when the text is blank or not a number, since parseInt throws before
				// assigning.
				lim_a_cap = -1;
				lim_a_cap = Integer.parseInt(my_lim_a_propcap[radio].getValue());
			} catch (Exception ignore) {
			}
			
			lim_b = EM_Global.DataDict.getItem("INT_AllocLimB").globalObject( radio, 0, 0);
			
			if (total.getErrorId() == 0 && lim_a_cap >= 0) {
				if (lim_a_cap > total.getValue().toInt()) {
					lim_b.setValue(new Variant(0));
				} else {
					lim_b.setValue(total.getValue().subtract(new Variant(lim_a_cap)));
				}
				
			} else {
				lim_b.setErrorId(1);
			}
			
		} catch (Exception ex) {
			Err.set(ex, "update_limb_proposed_rate");
		}
		
	}
	
	
	/**
	 * The range is the local total capped at 100, and the knob goes to the LIM A value when it
	 * lies in 0 to the total, otherwise to the total. Tick spacing follows the capped range: 36
	 * gives 5, 14 gives 2, 7 gives 1.
	 */
	private void update_slider () {
		
		try {
			
			int full_rate = 0;
			int minorTickSpacing = 5;
			boolean user_input = false;
			int lim_a_cap = 0;
			
			full_rate = my_total_propcap;
			if (full_rate > 100) {
				full_rate = 100;
			}
			
			sld_dataRate.setMaximum(full_rate);
			
			// Cleared while setValue runs so a still-attached listener would be ignored by
			// sld_dataRate_Change; the saved value is restored afterwards.
			user_input = my_user_input;
			my_user_input = false;
			
			lim_a_cap = -1;
			
			try {
				lim_a_cap = Integer.parseInt(my_lim_a_propcap[my_lcl_radio].getValue());
			} catch (Exception ignore) {
			}
			
			if (lim_a_cap >= 0 && lim_a_cap <= my_total_propcap) {
				sld_dataRate.setValue(lim_a_cap);
			}
			else {
				sld_dataRate.setValue(my_total_propcap);
			}
			
			my_user_input = user_input;
			
			if (full_rate >= 20) {
				minorTickSpacing = 5;
			} else if (full_rate >= 10) {
				minorTickSpacing = 2;
			} else {
				minorTickSpacing = 1;
			}
			setupRateSlider(full_rate, minorTickSpacing);
			
		} catch (Exception ex) {
			Err.set(ex, "update_slider");
		}
		
	}
	
	
	/**
	 * The rate-split controls show and are enabled only when the active form's two proposed types
	 * are equal, non-null and 7 or 8; with no active form, or any other pair, they are hidden and
	 * disabled.
	 */
	private void resize_window () {
		
		try {
			
			int bottom = 0;
			IL_Form cur_form =null;
			IL_ComboBox lim_a_type =null;
			IL_ComboBox lim_b_type =null;
			boolean allow_variation = false;
			
			allow_variation = false;
			cur_form = getmy_left_selector().GetActiveForm();
			if (cur_form != (IL_Form)null) {
				lim_a_type = (IL_ComboBox)cur_form.getItem("LimAProposed");
				lim_b_type = (IL_ComboBox)cur_form.getItem("LimBProposed");
				
				if (!lim_a_type.getValue().isNull() && lim_a_type.getValue() .equals( lim_b_type.getValue()) && (lim_a_type.getValue().toInt() == 7 || lim_a_type.getValue().toInt() == 8)) {
					allow_variation = true;
				}
				
			}
			
			for (int i = 0; i < variationComponents.length; i++) {
				variationComponents[i].setVisible(allow_variation);
				variationComponents[i].setEnabled(allow_variation);
			}

		} catch (Exception ex) {
			Err.set(ex, "resize_window");
		}
		
	}
	
	
	public IL_TextBox getmy_left_lim_a_propcap () {
		
		IL_TextBox getmy_left_lim_a_propcap = null;
		try {
			getmy_left_lim_a_propcap = my_left_lim_a_propcap;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_lim_a_propcap");
		}
		return getmy_left_lim_a_propcap;
	}
	
	
	/**
	 * Each setter here detaches this form from the old object before storing the new one and
	 * attaching to it, which lets userEvent match events by source; null only detaches.
	 */
	public void setmy_left_lim_a_propcap (IL_TextBox value) {
		
		try {
			if( my_left_lim_a_propcap != null)my_left_lim_a_propcap.removeUserEventListener(this);
			my_left_lim_a_propcap = value;
			if( my_left_lim_a_propcap != null)my_left_lim_a_propcap.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_lim_a_propcap");
		}
		
	}
	
	
	public IL_ComboBox getmy_left_lim_a_proptype () {
		
		IL_ComboBox getmy_left_lim_a_proptype = null;
		try {
			getmy_left_lim_a_proptype = my_left_lim_a_proptype;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_lim_a_proptype");
		}
		return getmy_left_lim_a_proptype;
	}
	
	
	public void setmy_left_lim_a_proptype (IL_ComboBox value) {
		
		try {
			if( my_left_lim_a_proptype != null)my_left_lim_a_proptype.removeUserEventListener(this);
			my_left_lim_a_proptype = value;
			if( my_left_lim_a_proptype != null)my_left_lim_a_proptype.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_lim_a_proptype");
		}
		
	}
	
	
	public IL_ComboBox getmy_left_lim_b_proptype () {
		
		IL_ComboBox getmy_left_lim_b_proptype = null;
		try {
			getmy_left_lim_b_proptype = my_left_lim_b_proptype;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_lim_b_proptype");
		}
		return getmy_left_lim_b_proptype;
	}
	
	
	public void setmy_left_lim_b_proptype (IL_ComboBox value) {
		
		try {
			if( my_left_lim_b_proptype != null)my_left_lim_b_proptype.removeUserEventListener(this);
			my_left_lim_b_proptype = value;
			if( my_left_lim_b_proptype != null)my_left_lim_b_proptype.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_lim_b_proptype");
		}
		
	}
	
	
	public IL_Label getmy_left_lim_a_curcap () {
		
		IL_Label getmy_left_lim_a_curcap = null;
		try {
			getmy_left_lim_a_curcap = my_left_lim_a_curcap;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_lim_a_curcap");
		}
		return getmy_left_lim_a_curcap;
	}
	
	
	public void setmy_left_lim_a_curcap (IL_Label value) {
		
		try {
			if( my_left_lim_a_curcap != null)my_left_lim_a_curcap.removeUserEventListener(this);
			my_left_lim_a_curcap = value;
			if( my_left_lim_a_curcap != null)my_left_lim_a_curcap.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_lim_a_curcap");
		}
		
	}
	
	
	public IL_Label getmy_left_lim_b_curcap () {
		
		IL_Label getmy_left_lim_b_curcap = null;
		try {
			getmy_left_lim_b_curcap = my_left_lim_b_curcap;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_lim_b_curcap");
		}
		return getmy_left_lim_b_curcap;
	}
	
	
	public void setmy_left_lim_b_curcap (IL_Label value) {
		
		try {
			if( my_left_lim_b_curcap != null)my_left_lim_b_curcap.removeUserEventListener(this);
			my_left_lim_b_curcap = value;
			if( my_left_lim_b_curcap != null)my_left_lim_b_curcap.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_lim_b_curcap");
		}
		
	}
	
	
	public PL_ScpCommand getmy_scp_command () {
		
		PL_ScpCommand getmy_scp_command = null;
		try {
			getmy_scp_command = my_scp_command;
		} catch (Exception ex) {
			Err.set(ex, "getmy_scp_command");
		}
		return getmy_scp_command;
	}
	
	
	/**
	 * Passing null, as CommandComplete does, stops events from a finished command.
	 */
	public void setmy_scp_command (PL_ScpCommand value) {
		
		try {
			if( my_scp_command != null)my_scp_command.removeUserEventListener(this);
			my_scp_command = value;
			if( my_scp_command != null)my_scp_command.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_scp_command");
		}
		
	}
	
	
	public PL_EventCollection getmy_event_collection () {
		
		PL_EventCollection getmy_event_collection = null;
		try {
			getmy_event_collection = my_event_collection;
		} catch (Exception ex) {
			Err.set(ex, "getmy_event_collection");
		}
		return getmy_event_collection;
	}
	
	
	/**
	 * Given a new collection in Form_Load and null in Form_Unload.
	 */
	public void setmy_event_collection (PL_EventCollection value) {
		
		try {
			if( my_event_collection != null)my_event_collection.removeUserEventListener(this);
			my_event_collection = value;
			if( my_event_collection != null)my_event_collection.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_event_collection");
		}
		
	}
	
	
	public IL_FormMgr getmy_form_mgr () {
		
		IL_FormMgr getmy_form_mgr = null;
		try {
			getmy_form_mgr = my_form_mgr;
		} catch (Exception ex) {
			Err.set(ex, "getmy_form_mgr");
		}
		return getmy_form_mgr;
	}
	
	
	public void setmy_form_mgr (IL_FormMgr value) {
		
		try {
			if( my_form_mgr != null)my_form_mgr.removeUserEventListener(this);
			my_form_mgr = value;
			if( my_form_mgr != null)my_form_mgr.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_form_mgr");
		}
		
	}
	
	
	public IL_FormSelector getmy_left_selector () {
		
		IL_FormSelector getmy_left_selector = null;
		try {
			getmy_left_selector = my_left_selector;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_selector");
		}
		return getmy_left_selector;
	}
	
	
	/**
	 * Replacing the selector moves the ActivateForm subscription with it.
	 */
	public void setmy_left_selector (IL_FormSelector value) {
		
		try {
			if( my_left_selector != null)my_left_selector.removeUserEventListener(this);
			my_left_selector = value;
			if( my_left_selector != null)my_left_selector.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_selector");
		}
		
	}
	
	
	/**
	 * Copies the slider position into the local radio's LIM A text box and recomputes LIM B. The
	 * flag is off during the write so any slider refresh that the text box change triggers is not
	 * taken as user input.
	 */
	private void sld_dataRate_Change () {
		
		try {
			
			if (!my_user_input) {
				return;
			}
			
			my_user_input = false;
			my_lim_a_propcap[my_lcl_radio].setValue(String.valueOf(sld_dataRate.getValue()));
			update_limb_proposed_rate(my_lcl_radio);
			my_user_input = true;
		} catch (Exception ex) {
			Err.set(ex, "sld_dataRate_Change");
		}
		
	}
	
	
	/**
	 * Passes the active form so update_current_cap can read that form's configured type.
	 */
	private void my_left_lim_a_curcap_UpdateDisplay (final Variant actionComplete) {
		
		try {
			update_current_cap(actionComplete, getmy_left_lim_a_curcap(), getmy_left_selector().GetActiveForm());
		} catch (Exception ex) {
			Err.set(ex, "my_left_lim_a_curcap_UpdateDisplay");
		}
		
	}
	
	
	/**
	 * A new proposed LIM A type re-evaluates the rate-split controls and recomputes the selected
	 * radio's total.
	 */
	private void my_left_lim_a_proptype_UpdateDisplay (final boolean actionComplete) {
		
		try {
			resize_window();
			update_total_cap(getmy_left_selector().getCurInstanceId(), getmy_left_lim_a_proptype());
		} catch (Exception ex) {
			Err.set(ex, "my_left_lim_a_proptype_UpdateDisplay");
		}
		
	}
	
	
	private void my_left_lim_b_curcap_UpdateDisplay (final Variant actionComplete) {
		
		try {
			update_current_cap(actionComplete, getmy_left_lim_b_curcap(), getmy_left_selector().GetActiveForm());
		} catch (Exception ex) {
			Err.set(ex, "my_left_lim_b_curcap_UpdateDisplay");
		}
		
	}
	
	
	/**
	 * Each setter moves the listener, so the controls of the previously active form stop reaching
	 * userEvent.
	 */
	private void my_left_selector_ActivateForm (final IL_Form new_form) {
		
		try {
			
			int radio = 0;
			radio = getmy_left_selector().getCurInstanceId();
			
			setmy_left_lim_a_proptype((IL_ComboBox)new_form.getItem("LimAProposed"));
			setmy_left_lim_b_proptype((IL_ComboBox)new_form.getItem("LimBProposed"));
			setmy_left_lim_a_propcap((IL_TextBox)new_form.getItem("LimAPropCap"));
			setmy_left_lim_a_curcap((IL_Label)new_form.getItem("LimACapacity"));
			setmy_left_lim_b_curcap((IL_Label)new_form.getItem("LimBCapacity"));
			
		} catch (Exception ex) {
			Err.set(ex, "my_left_selector_ActivateForm");
		}
		
	}
	
	
	private void my_left_lim_b_proptype_UpdateDisplay (final boolean actionComplete) {
		
		try {
			resize_window();
			update_total_cap(getmy_left_selector().getCurInstanceId(), getmy_left_lim_b_proptype());
		} catch (Exception ex) {
			Err.set(ex, "my_left_lim_b_proptype_UpdateDisplay");
		}
		
	}
	
	
	/**
	 * LIM B is recomputed for the selected radio, while the slider always follows the local
	 * radio's text box; listeners are off during the refresh to avoid feedback.
	 */
	private void my_left_lim_a_propcap_UpdateDisplay (final boolean actionComplete) {
		
		try {
			update_limb_proposed_rate(getmy_left_selector().getCurInstanceId());
			ChangeListener [] l = disableChangeEvents();
			update_slider();
			reEnableEvents(l);
		} catch (Exception ex) {
			Err.set(ex, "my_left_lim_a_propcap_UpdateDisplay");
		}
		
	}
	
	
	/**
	 * Drops the finished command together with its listener before asking the selector to refresh.
	 */
	private void my_scp_command_CommandComplete (final int status) {
		
		try {
			
			setmy_scp_command((PL_ScpCommand)null);
			getmy_left_selector().Refresh();
			
		} catch (Exception ex) {
			Err.set(ex, "my_scp_command_CommandComplete");
		}
		
	}
	
	
	/**
	 * Rebuilds the matching proposed-type list when an installed type changes.
	 */
	private void my_event_collection_Change (final PL_Element element_id) {
		
		try {
			
			if (element_id.objectId.Name.equals( "SIM_ExtLIMConfTypeInstalled")) {
				setup_lim_list(element_id);
			}
			
		} catch (Exception ex) {
			Err.set(ex, "my_event_collection_Change");
		}
		
	}
	
	
	/**
	 * On a read error setup_lim_list builds the list as if installed type 1 were present.
	 */
	private void my_event_collection_Error (final PL_Element element_id) {
		
		try {
			
			if (element_id.objectId.Name.equals( "SIM_ExtLIMConfTypeInstalled")) {
				setup_lim_list(element_id);
			}
			
		} catch (Exception ex) {
			Err.set(ex, "my_event_collection_Error");
		}
		
	}
	
	
	/**
	 * Status 0 leads to a confirmation popup, and only a choice of 6 issues command 6 to the local
	 * radio, re-read with 1 as fallback. Any other status shows an abort message, and the selector
	 * is refreshed in every case.
	 */
	private void my_form_mgr_ApplyComplete (final int status) {
		
		try {
			
			int choice = 0;
			PL_Element local_radio =null;
			int radio = 0;
			
			if (status == 0) {
				choice = EM_Global.EM_Log.Popup(3, "Are you sure you want to reconfigure the modem with the current proposed types?", 4, "Confirm Reconfigure Modem");
				
				if (choice == 6) {
					local_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject( 0, 0, 0);
					if (local_radio.getErrorId() == 0) {
						radio = local_radio.getValue().toInt();
					} else {
						radio = 1;
					}
					
					// Stored through the setter before showing progress, so its completion event
					// reaches userEvent.
					setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(radio, 6, new Variant(new Variant()), 1));
					getmy_scp_command().DisplayProgress("Reconfigure Modem", "Reconfiguring the modem with the selected LIM configuration.", this, false);
					getmy_scp_command().PopupResult(true);
				}
				
			} else {
				EM_Global.EM_Log.Popup(1, "Unable to set proposed types, modem reconfiguration aborted.", 0, "");
			}
			
			getmy_left_selector().Refresh();
			
		} catch (Exception ex) {
			Err.set(ex, "my_form_mgr_ApplyComplete");
		}
		
	}
	
	
	/**
	 * Matches the event source by identity against the objects the fields currently hold, then
	 * checks the type code; events from objects no longer held fall through every branch and are
	 * ignored. The event collection branch routes one code to Change and another to Error.
	 */
	public void userEvent (final UserEvent e) {
		
		if (e.getSource() == my_left_lim_a_curcap) {
			if (e.getType() == 95) {
				my_left_lim_a_curcap_UpdateDisplay(e.getArg1());
			}
			
		} else if (e.getSource() == my_left_lim_a_proptype) {
			if (e.getType() == 95) {
				my_left_lim_a_proptype_UpdateDisplay(e.getArg1().toBoolean());
			}
			
		} else if (e.getSource() == my_left_lim_b_curcap) {
			if (e.getType() == 95) {
				my_left_lim_b_curcap_UpdateDisplay(e.getArg1());
			}
			
		} else if (e.getSource() == my_left_selector) {
			if (e.getType() == 82) {
				my_left_selector_ActivateForm((IL_Form)e.getArg1().toObject());
			}
			
		} else if (e.getSource() == my_left_lim_b_proptype) {
			if (e.getType() == 95) {
				my_left_lim_b_proptype_UpdateDisplay(e.getArg1().toBoolean());
			}
			
		} else if (e.getSource() == my_left_lim_a_propcap) {
			if (e.getType() == 95) {
				my_left_lim_a_propcap_UpdateDisplay(e.getArg1().toBoolean());
			}
			
		} else if (e.getSource() == my_scp_command) {
			if (e.getType() == 80) {
				my_scp_command_CommandComplete(e.getArg1().toInt());
			}
			
		} else if (e.getSource() == my_event_collection) {
			if (e.getType() == 94) {
				my_event_collection_Change((PL_Element)e.getArg1().toObject());
			}
			if (e.getType() == 54) {
				my_event_collection_Error((PL_Element)e.getArg1().toObject());
			}
			
		} else if (e.getSource() == my_form_mgr) {
			if (e.getType() == 89) {
				my_form_mgr_ApplyComplete(e.getArg1().toInt());
			}
			
		}
	}


	/**
	 * Only slider changes are handled; programmatic updates are filtered by my_user_input or by
	 * removing listeners.
	 */
	public void stateChanged(ChangeEvent e) {
		if( e.getSource() == sld_dataRate )
			sld_dataRate_Change();
	}


	/**
	 * Called from init; disableChangeEvents and reEnableEvents later remove and restore this
	 * listener together with any others.
	 */
	public void enableEvents() {
		sld_dataRate.addChangeListener(this);
	}

	private void reEnableEvents(ChangeListener[] l) {
		for (int k=0; k<l.length; k++)
			sld_dataRate.addChangeListener(l[k]);
	}
	
	/**
	 * Removes and returns every change listener on the slider; callers pass the result to
	 * reEnableEvents, which adds them back in the same order.
	 */
	private ChangeListener[] disableChangeEvents() {
		ChangeListener[] l = sld_dataRate.getChangeListeners();
		for (int k=0; k<l.length; k++)
			sld_dataRate.removeChangeListener(l[k]);
		return l;
	}
}
