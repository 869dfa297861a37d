package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.math.BigDecimal;

import javax.swing.SwingUtilities;

/**
 * This is a dialog window for configuring a channel's performance history.
 */
public class frm_PerfHistConfig extends Layout_PerfHistConfig implements UserEventListener, ActionListener, AdjustmentListener {
	/** This constant is not currently used. */
	private static final int MY_POLL_RATE = 5;
	
	/** Member variable that indicates the index of the window arguments array for this form. */
	private int my_window_arg = 0;
	
	/** Member variable that contains the name of this window. */
	private String my_window_name = "";

	/** Member variable that references the form manager that controls the contents of this form. */
	private IL_FormMgr my_form_mgr = null;

	/** Member variable that references the main radio control that selects which form
	  * is shown for the left-hand of the side-by-side windows. */
	private IL_RadioTab my_left_radio_tab = null;	

	/** Member variable that references the main radio control that selects which form
	  * is shown for the right-hand of the side-by-side windows. */
	private IL_RadioTab my_right_radio_tab = null;

	/** Member variable that references the form selector for this form's left-hand window. */
	private IL_FormSelector my_left_selector = null;
	
	/** Member variable that references the form selector for this form's right-hand window. */
	private IL_FormSelector my_right_selector = null;

	/** Member variable that maps the performance history setting names to the controls of the left-hand side window. */
	private IL_List my_left_controls   = new IL_List();
	
	/** Member variable that maps the performance history setting names to the controls of the right-hand side window. */
	private IL_List my_right_controls  = new IL_List();
	
	/** 
	 * Member variable that maps the visible performance history variable names to the enable and name controls 
	 * of the left-hand side window. 
	 */
	private IL_List my_left_var_controls  = new IL_List();

	/** 
	 * Member variable that maps the visible performance history variable names to the enable and name controls 
	 * of the right-hand side window. 
	 */
	private IL_List my_right_var_controls  = new IL_List();

	/** Member variable that indicates the index of the first visible performance history variable for both windows. */
	private int my_scroll_pos = 0;

	/** Member variable that maps offsets of the unit combo boxes to a factor in seconds: Secs, Mins, Hours, Days. */
	private int[] my_factor_array = new int[4];

	/** Member variable that references the <code>IL_TextBox</code> control wrapper for the polling interval of the left-hand window. */
	private IL_TextBox my_left_interval = null;

	/** Member variable that references the <code>IL_TextBox</code> control wrapper for the polling interval of the right-hand window. */
	private IL_TextBox my_right_interval = null;

	/** Member variable that references the <code>IL_TextBox</code> control wrapper for the upload interval of the left-hand window. */
	private IL_TextBox my_left_upl_interval = null;

	/** Member variable that references the <code>IL_TextBox</code> control wrapper for the upload interval of the right-hand window. */
	private IL_TextBox my_right_upl_interval = null;

	/** Member variable that references the performance history enable element of the left-hand window. */
	private PL_Element my_left_phist_enable = null;

	/** Member variable that references the performance history enable element of the right-hand window. */
	private PL_Element my_right_phist_enable = null;

	/** Member variable that temporarily disables unit change events because we are programmatically changing selections in the unit combo boxes (which triggers events). */
	private boolean my_ignore_unit_events = false;  	
	
    /** Poll info object; not currently used. */
	private PL_PollInfo poll_info = null;
	
	/**
	 * Count of performance history variables shown by this form
	 */
	private int numPerfVars = 27;
	
	/**
	 *  a PL_Group object used to query the maximum number of 
	 *  performance history variables
	 */
	private PL_Group numVarGroup;
	
	/**
	 * True until the deferred query of the variable count has been started.
	 */
	private boolean isFirstLoading = true;

	@Override
	public void init(){
	    // Layout and listeners are set up once per instance. enableEvents is skipped for a form
	    // that has been unloaded.
	    if (initialized)
	        return;
	    
	    initialized = true;
	    initLayout();
	    
	    if ( !unloaded)
	    	enableEvents();
		super.init();
	}

	/**
	 *  Sets the window name and argument, then sets the window caption, and restores the form coordinates.
	 * @param new_arg A <code>int</code> that indicates the new window arg array index. A negative value reads 
	 *                the window name and argument from the data dictionary.
	 */ 
	public void SetArg(int new_arg){
		try{
			// A negative argument reads the name and the argument from the data dictionary and
			// also restores the saved coordinates. A non-negative one only sets the index.
			if (new_arg < 0){
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			} else{
				my_window_arg = new_arg;
			}
			
			setTitle("Performance / History / Configuration");
		    if (new_arg < 0){
		    	EM_Support.getFormCoordinates(this);
		    }

		} catch (Exception ex){
			Err.set(ex, "SetArg");
		}
	}
	
	/**
	 * Handles "Load" event: initializes the form, creates the form manager, and binds the performance 
	 * history data elements of each radio to a form.
	 */
	@Override
	public void Form_Load() {
		try{
			int i = 0;
			IL_Form cur_form = null;
			IL_Label cur_name = null;
			int radio = 0;
			String var_prefix = "";

			// Takes the window name, argument and coordinates from the data dictionary and saved
			// settings.
			SetArg(-1);

		    // Initialize the unit factors to secs, mins, hours, days.
		    my_factor_array[0] = 1;
		    // Factors in seconds: 60 for a minute, 3600 for an hour, 86400 for a day.
		    my_factor_array[1] = 60;
		    my_factor_array[2] = 60 * 60;
		    my_factor_array[3] = 60 * 60 * 24;
   
			// Form_Load can run again after init has attached this form to the combos, so
			// refilling them could otherwise reach the click handlers. This also happens on the
			// reload from processNumVarQueryResult.
			my_ignore_unit_events = true;

			// Setup unit combobox arrays.
			cmb_LeftIntUnit.removeAllItems();
			// Item positions must match the my_factor_array indexes: 0 seconds, 1 minutes, 2
			// hours, 3 days. Polling intervals default to minutes and upload intervals to days.
			cmb_LeftIntUnit.insertItemAt("Sec", 0);
			cmb_LeftIntUnit.insertItemAt("Min", 1);
			cmb_LeftIntUnit.insertItemAt("Hr", 2);
			cmb_LeftIntUnit.insertItemAt("Day", 3);
			cmb_LeftIntUnit.setSelectedIndex(1);

			cmb_RightIntUnit.removeAllItems();
			cmb_RightIntUnit.insertItemAt("Sec", 0);
			cmb_RightIntUnit.insertItemAt("Min", 1);
			cmb_RightIntUnit.insertItemAt("Hr", 2);
			cmb_RightIntUnit.insertItemAt("Day", 3);
			cmb_RightIntUnit.setSelectedIndex(1);

			cmb_LeftUplUnit.removeAllItems();
			cmb_LeftUplUnit.insertItemAt("Sec", 0);
			cmb_LeftUplUnit.insertItemAt("Min", 1);
			cmb_LeftUplUnit.insertItemAt("Hr", 2);
			cmb_LeftUplUnit.insertItemAt("Day", 3);
			cmb_LeftUplUnit.setSelectedIndex(3);

			cmb_RightUplUnit.removeAllItems();
			cmb_RightUplUnit.insertItemAt("Sec", 0);
			cmb_RightUplUnit.insertItemAt("Min", 1);
			cmb_RightUplUnit.insertItemAt("Hr", 2);
			cmb_RightUplUnit.insertItemAt("Day", 3);
			cmb_RightUplUnit.setSelectedIndex(3);

			my_ignore_unit_events = false;

			// Initialize fixed control arrays.
			my_left_controls.Clear();
			// The keys are the same names as the form items bound below ("Enable", "Interval" and
			// so on). The selectors receive this list together with each form.
			my_left_controls.AddObject(tog_LeftEnable, "Enable");
			my_left_controls.AddObject(txt_LeftInterval, "Interval");
			my_left_controls.AddObject(txt_LeftTftpServer, "TftpServer");
			my_left_controls.AddObject(txt_LeftFilename, "Filename");
			my_left_controls.AddObject(txt_LeftUploadInterval, "UploadInterval");
			my_left_controls.AddObject(lbl_LeftRecords, "Records");
			my_left_controls.AddObject(lbl_LeftMinRecords, "MinRecords");
			my_left_controls.AddObject(lbl_LeftDuration, "Duration");
			my_left_controls.AddObject(lbl_LeftMinDuration, "MinDuration");

			my_right_controls.Clear();
			my_right_controls.AddObject(tog_RightEnable, "Enable");
			my_right_controls.AddObject(txt_RightInterval, "Interval");
			my_right_controls.AddObject(txt_RightTftpServer, "TftpServer");
			my_right_controls.AddObject(txt_RightFilename, "Filename");
			my_right_controls.AddObject(txt_RightUploadInterval, "UploadInterval");
			my_right_controls.AddObject(lbl_RightRecords, "Records");
			my_right_controls.AddObject(lbl_RightMinRecords, "MinRecords");
			my_right_controls.AddObject(lbl_RightDuration, "Duration");
			my_right_controls.AddObject(lbl_RightMinDuration, "MinDuration");

			// Initialize control arrays.
			my_left_var_controls.Clear();
			my_right_var_controls.Clear();
			// Each side has exactly five variable slots, keyed "VarEnable_i" and "VarName_i" for i
			// from 1 to 5. update_scrolled_vars looks them up by these keys. The components are
			// fetched by name, so tog_LeftVarEnable1 to 5 and the matching labels must exist on
			// both sides.
			for(i = 1; i <= 5; i++){
				my_left_var_controls.AddObject(this.getComponent("tog_LeftVarEnable" + String.valueOf(i)), "VarEnable_" + String.valueOf(i));
				my_left_var_controls.AddObject(this.getComponent("lbl_LeftVarName" + String.valueOf(i)), "VarName_" + String.valueOf(i));
				
				my_right_var_controls.AddObject(this.getComponent("tog_RightVarEnable" + String.valueOf(i)), "VarEnable_" + String.valueOf(i));
				my_right_var_controls.AddObject(this.getComponent("lbl_RightVarName" + String.valueOf(i)), "VarName_" + String.valueOf(i));
			}

			setmy_left_selector(new IL_FormSelector());
			setmy_right_selector(new IL_FormSelector());
			// The scroll value is the variable shown in the first of the five slots. Example: 27
			// variables with a block increment of 5 give a maximum of 27 - 5 + 1 = 23, and 23 + 4
			// = 27 is the last variable.
			scr_VarEnable.setMaximum(numPerfVars-scr_VarEnable.getBlockIncrement() + 1);

			my_form_mgr = new IL_FormMgr();  
			my_form_mgr.Bind( this, cmdOk, cmdCancel, cmdApply);
			
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();
			
			// One IL_Form is built per radio instance, 1 to 4. The same form object goes into both
			// the left and the right selector.
			for (radio = 1; radio <= 4; radio++){
				var_prefix = "mnPr";
				cur_form = new IL_Form();
				cur_form.Bind(my_form_mgr,tmrFlashRate);  // flashing

				// Bind performance vector variable form elements.
				for (i = 1; i <= numPerfVars; i++){			
					cur_form.BindToggleButton("VarEnable_" + String.valueOf(i), (IL_ToggleButton)null, (CommandButton)null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfVarEnable").globalObject(radio, i, 0), imglst_EnableBtn, null);
					cur_form.BindLabel("VarName_" + String.valueOf(i), ( IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfVarName").globalObject(radio, i, 0), (IL_List)null);
					cur_form.getItem("VarName_" + String.valueOf(i)).setHighlightEnabled(false);
				}			

				// Create performance history hook.
				cur_form.BindTextBox("Interval", (IL_TextBox)null, (TextBoxCtrl)null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfInterval").globalObject(radio, 0, 0));
				// The TFTP server comes from a fixed element name, not from a var_prefix name like
				// the other fields.
				cur_form.BindTextBox("TftpServer", (IL_TextBox)null, (TextBoxCtrl)null, EM_Global.DataDict.getItem("mnPrNMConfTFTPAddr").globalObject(radio, 0, 0));
				cur_form.BindTextBox("Filename", (IL_TextBox)null, (TextBoxCtrl)null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfFilename").globalObject(radio, 0, 0));
				cur_form.BindTextBox("UploadInterval", (IL_TextBox)null, (TextBoxCtrl)null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfUploadInterval").globalObject(radio, 0, 0));
				cur_form.BindLabel("Records", ( IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "RadStatPerfHistRecords").globalObject(radio, 0, 0), (IL_List)null);
				cur_form.BindLabel("MinRecords", ( IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "RadStatPerfHistMinRecords").globalObject(radio, 0, 0), (IL_List)null);
				cur_form.BindLabel("Duration", ( IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "RadStatPerfHistDuration").globalObject(radio, 0, 0), (IL_List)null);
				cur_form.BindLabel("MinDuration", ( IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "RadStatPerfHistMinDuration").globalObject(radio, 0, 0), (IL_List)null);

				cur_form.BindToggleButton("Enable", (IL_ToggleButton)null, (CommandButton)null, EM_Global.DataDict.getItem(var_prefix + "PerfHistConfEnable").globalObject(radio, 0, 0), imglst_EnableBtn, null);

				// Bind form to the two form sets.
				getmy_left_selector().Bind(radio,"PerfHistConfig",cur_form,5,my_left_controls,null);  
				getmy_right_selector().Bind(radio,"PerfHistConfig",cur_form,5,my_right_controls,null);  
			}
			
			// Starting position for the unbinding pass in setup_scrolled_vars. The position used
			// after that pass is read from the scroll bar.
			my_scroll_pos = 1;
			setup_scrolled_vars();
			
			// Bind both sides to the radio control and form selectors.
			my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);      
			my_right_radio_tab.Bind(tab_right,txt_RightRadioName, 2);
			
			my_left_radio_tab.BindSelector(getmy_left_selector(),"PerfHistConfig");
			my_right_radio_tab.BindSelector(getmy_right_selector(),"PerfHistConfig");

			// Select the default radios.
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);

			// Select complementary radio.
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
				
			btn_LeftSetAll.addActionListener(this);
			btn_LeftClearAll.addActionListener(this);
			btn_RightSetAll.addActionListener(this);
			btn_RightClearAll.addActionListener(this);
			
			btn_LeftManualUpload.addActionListener(this);
			btn_LeftClearHistory.addActionListener(this);
			btn_RightManualUpload.addActionListener(this);
			btn_RightClearHistory.addActionListener(this);
			
			// The query is queued only while isFirstLoading is set. invokeLater defers it until
			// the current Form_Load has finished its bindings.
			if (isFirstLoading){
				// query the number of variables later on the event thread
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
			        	// construct an group list to query the maximum number of 
			        	// performance history variables
						numVarGroup = new PL_Group();
			        	// The maximum variable index is read from the local radio's instance. The
			        	// resulting count then applies to all four radios.
			        	int localRadio = EM_Support.EM_GetLocalRadio();
			        	PL_Element numVarElem = EM_Global.DataDict.getItem("mnPrRadStatPerfHistMaxVarIndex")
				        			.globalObject(localRadio, 0, 0);
			        	numVarGroup.AddElement(numVarElem);
			        	// The listener is attached before the query is started, so a result
			        	// delivered as a group event can reach processNumVarQueryResult.
			        	numVarGroup.addUserEventListener(frm_PerfHistConfig.this);
			        	// query the maximum number 
			        	if (numVarGroup.GetData() != 4) {
			        		// setup performance variables now
			        		// if already queued, we let numVarGroup process the result
			        		processNumVarQueryResult();
			        	}
			        	// Cleared only after the query has been started. Form_Load calls that
			        	// begin after this point do not queue the query again, including the
			        	// reload triggered by a later result.
			        	isFirstLoading = false;
					}
				});
			}
		} catch(Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}		

	/**
	 * Rebinds the variable controls of one window to the performance history variables at the current 
	 * scroll position. Positions beyond the last variable are bound to dummy form controls.
	 * @param is_left A <code>boolean</code> that indicates if the left-hand window is updated. 
	 */
	private void update_scrolled_vars(boolean is_left){
		try{
			int i = 0;
			IL_Form cur_form = null;
			IL_ToggleButton cur_toggle = null;
			CommandButton cur_vb_toggle = null;
			IL_Label cur_name = null;
			VbLabel cur_vb_name = null;
			IL_List control_list = null; 
			int cur_pos = 0;
			
			if (is_left){
				cur_form = getmy_left_selector().GetActiveForm();
				control_list = my_left_var_controls;
			} else { 
				cur_form = getmy_right_selector().GetActiveForm();
				control_list = my_right_var_controls;
			}
			// No form is active on this side yet, so there is nothing to bind.
			if (cur_form == (IL_Form)null){
				return;
			}
			
			// Slot i shows variable my_scroll_pos + i - 1. Example: position 25 with 27 variables
			// fills slots 1 to 3 with variables 25 to 27. Slots 4 and 5 are bound to new items
			// that belong to no form, so they show no radio data.
			for (i = 1; i <= 5; i++){
				cur_pos = my_scroll_pos + (i - 1);
				if (cur_pos <= numPerfVars){
					// bind order is not important.
					cur_name = (IL_Label)cur_form.getItem("VarName_" + String.valueOf(cur_pos));
					cur_vb_name = (VbLabel)control_list.getItem(new Variant("VarName_" + String.valueOf(i))).Value.toObject();
					cur_name.BindVbControl(cur_vb_name);

					cur_toggle = (IL_ToggleButton)cur_form.getItem("VarEnable_" + String.valueOf(cur_pos));
					cur_vb_toggle = (CommandButton)control_list.getItem(new Variant("VarEnable_" + String.valueOf(i))).Value.toObject();
					cur_toggle.BindVbControl(cur_vb_toggle, null);
				}
				else {
					// bind these controls to dummy components if there are no 
					// more performance history variables
					cur_name = new IL_Label();
					cur_vb_name = (VbLabel)control_list.getItem(new Variant("VarName_" + String.valueOf(i))).Value.toObject();
					cur_name.BindVbControl(cur_vb_name);
					 
					cur_toggle = new IL_ToggleButton();
					cur_vb_toggle = (CommandButton)control_list.getItem(new Variant("VarEnable_" + String.valueOf(i))).Value.toObject();
					cur_toggle.BindVbControl(cur_vb_toggle, null);
				}
			}
		} catch(Exception ex) {
			Err.set(ex, "update_scrolled_vars");
		}     
	}

	/** 
	 * Setup the scrolled vector bindings for the current scroll position in both windows. 
	 */
	private void setup_scrolled_vars(){
		try{
			int i = 0;
			int cur_pos = 0;
			IL_Form left_form = null;
			IL_Form right_form = null;
      
			left_form = getmy_left_selector().GetActiveForm();
			right_form = getmy_right_selector().GetActiveForm();
		       	
			// Detaches the variables shown at the old position from both forms before the new
			// position is read. Otherwise a form item scrolled out of view would still drive one
			// of the five slot controls. Positions past numPerfVars are skipped because no items
			// exist for them.
			for (i = 1; i <= 5; i++){
				cur_pos = my_scroll_pos + (i - 1);
				if (cur_pos <= numPerfVars){ 
					if (left_form != (IL_Form)null){
						unloadScrolledVars(left_form, cur_pos);
					}
					if (right_form != (IL_Form)null){
						unloadScrolledVars(right_form, cur_pos);
					}
				}
			}
			// Read from the scroll bar only after the unbinding above, which must use the old
			// position.
			my_scroll_pos = scr_VarEnable.getValue();
			update_scrolled_vars(true);
			update_scrolled_vars(false);
		} catch(Exception ex) {
			Err.set(ex, "setup_scrolled_vars");
		}     
	}

	/** Unbinds the controls of one performance history variable in a form.
	 * 
	 * @param form The form.
	 * @param cur_pos The index of the variable.
	 */
	private void unloadScrolledVars(IL_Form form, int cur_pos){
		// cur_pos must name an existing variable item. The caller checks it against numPerfVars.
		IL_ToggleButton cur_toggle = (IL_ToggleButton)form.getItem("VarEnable_" + String.valueOf(cur_pos));
		cur_toggle.BindVbControl((CommandButton)null, null);
		IL_Label cur_name = (IL_Label)form.getItem("VarName_" + String.valueOf(cur_pos));
		cur_name.BindVbControl((VbLabel)null); 
	}
	
	/**
	 * Updates the read only state of one window: while performance history is enabled, the interval 
	 * is read only and the variable panel is disabled.
	 * @param is_left A <code>boolean</code> that indicates if the left-hand window is updated.
	 */
	private void update_readonly(boolean is_left){
		try {
			IL_Form cur_form = null;
			VbLabel cur_panel = null;
			boolean read_only = false;
			int i = 0;      
					
			if (is_left){
				cur_form = getmy_left_selector().GetActiveForm();
				cur_panel = pnl_LeftVars;
			} else { 
				cur_form = getmy_right_selector().GetActiveForm();
				cur_panel = pnl_RightVars;
			} 
	  
			// Force form into read only mode
			read_only = false;
			// Any failure here is swallowed and leaves the current read-only state unchanged. This
			// includes having no active form yet or being unable to read the Enable value.
			try {	   		
				// While history is enabled, the interval is read only and the variable panel is
				// disabled. Both become editable again when it is disabled.
				read_only = cur_form.getItem("Enable").getElementId().getValue().toBoolean();
				cur_form.getItem("Interval").setIsReadOnly(read_only);  
				cur_panel.setEnabled(!read_only);
			} catch(Exception ignore) {
			}
		} catch(Exception ex) {
			Err.set(ex, "update_readonly");
		}   
	}
	
	/**
	 * Handles "Unload" event and disables the flash rate timer, unbinds the form manager, the radio tab 
	 * controls and the form selectors, releases the shared fields and button listeners, and saves form coordinates.
	 * @param Cancel A <code>int</code> cancel value. 
	 */
	@Override
	public void Form_Unload(int Cancel){
		try {
			int i = 0;      
			tmrFlashRate.setEnabled(false);
	  
			// Also runs from processNumVarQueryResult, just before Form_Load rebuilds the form.
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr)null;
	  
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab)null;
			getmy_left_selector().Unbind();
			// Going through the setter also removes this form as listener from the old selector.
			setmy_left_selector((IL_FormSelector)null);
	  
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (IL_RadioTab)null;
			getmy_right_selector().Unbind();
			setmy_right_selector((IL_FormSelector)null);
	  
			// Unbind shared fields.
			setmy_left_interval((IL_TextBox)null);
			setmy_right_interval((IL_TextBox)null);
			setmy_left_upl_interval((IL_TextBox)null);
			setmy_right_upl_interval((IL_TextBox)null);
			setmy_left_phist_enable((PL_Element)null);
			setmy_right_phist_enable((PL_Element)null);
	
			btn_LeftSetAll.removeActionListener(this);
			btn_LeftClearAll.removeActionListener(this);
			btn_RightSetAll.removeActionListener(this);
			btn_RightClearAll.removeActionListener(this);
			btn_LeftManualUpload.removeActionListener(this);
			btn_LeftClearHistory.removeActionListener(this);
			
			btn_RightManualUpload.removeActionListener(this);
			btn_RightClearHistory.removeActionListener(this);

		    // Saved here and restored by SetArg(-1) when the form loads.
		    EM_Support.writeFormCoordinates(this);
	
		} catch(Exception ex) {
			Err.set(ex, "Form_Unload");
		} 
	}
	
	/** 
	 * Update and format the interval control.
	 * 
	 * @param intf_ctl A <code>IL_TextBox</code> that references the current interval control.
	 * @param unit_ctl A <code>ComboBox</code> that shows the unit of the interval.
	 * @return  A <code>boolean</code> that indicates if we update the interval display.
	 */
	private boolean update_interval_display(IL_TextBox intf_ctl, ComboBox unit_ctl){
		boolean update_interval_display = false;
		try{
			long value = 0L;
			int unit = 0;
			IL_TextBox cur_control = null;
			 
			cur_control = intf_ctl;
			// Returns false and leaves the display alone while the element reports an error or the
			// box holds an unapplied user edit. A refresh therefore never overwrites typed text.
			if (intf_ctl.getElementId().getErrorId() != 0 || cur_control.getIsChanged()){
				update_interval_display = false;
			} else{
				update_interval_display = true;
				// Extract current interval.
				value = intf_ctl.getElementId().getValue().toLong();
				// Zero is shown as "0" with minutes selected. The loop below would otherwise
				// report it in days, because 0 % 86400 is 0.
				if(value == 0L){
					intf_ctl.getVbControl().setText("0");
					// The guard keeps this programmatic unit change from reaching the unit click
					// handlers, which would mark the interval item as changed.
					my_ignore_unit_events = true;
					unit_ctl.setSelectedIndex(1);
					my_ignore_unit_events = false;
					return update_interval_display;
				}

				// Find largest suitable interval.
				for(unit = 3; unit >= 0; unit--){
					if((value % my_factor_array[unit]) == 0L){
						
						// The division is exact because the remainder was just checked to be zero.
						// Math.floor returns a double, so the text carries a decimal part: 7200
						// with the hour factor shows "2.0".
						intf_ctl.getVbControl().setText("" + Math.floor(value / my_factor_array[unit]));          
						my_ignore_unit_events = true;
						unit_ctl.setSelectedIndex(unit);
						my_ignore_unit_events = false;
						return update_interval_display;
					}
				}

			}
		} catch(Exception ex) {
			Err.set(ex, "update_interval_display");
		}
		return update_interval_display;
	}
	
	/**
	 * @return the my_left_selector
	 */
	public IL_FormSelector getmy_left_selector() {
		IL_FormSelector getmy_left_selector = null;
		try{
			getmy_left_selector = my_left_selector;
		} catch(Exception ex) {
			Err.set(ex, "getmy_left_selector");
		}  
		return getmy_left_selector;
	}	

	/**
	 *  Mutator for the left-hand side IL_FormSelector object reference. Removes this form as user event listener 
	 * from the old selector, and adds it to the new one.
	 * @param selector A <code>IL_FormSelector</code> that represents the new selector.
	 */
	public void setmy_left_selector(IL_FormSelector selector) {
		try{
			// Moves the listener from the old selector to the new one. Either may be null, which
			// is how Form_Unload detaches.
			if(my_left_selector != null){
				my_left_selector.removeUserEventListener(this);
			}
			my_left_selector = selector;
			if(my_left_selector != null){
				my_left_selector.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_left_selector");
		}  
	}
	
	/**
	 * @return the my_right_selector
	 */
	public IL_FormSelector getmy_right_selector() {
		IL_FormSelector getmy_right_selector = null;
		try{
			getmy_right_selector = my_right_selector;
		} catch(Exception ex) {
			Err.set(ex, "getmy_right_selector");
		}  
		return getmy_right_selector;
	}
	
	/**
	 *   Mutator for the right-hand side IL_FormSelector object reference. Removes this form as user event listener 
	 * from the old selector, and adds it to the new one.
	 * @param selector A <code>IL_FormSelector</code> that represents the new selector.
	 */
	public void setmy_right_selector(IL_FormSelector selector) {
		try{
			if(my_right_selector != null){
				my_right_selector.removeUserEventListener(this);
			}
			my_right_selector = selector;
			if(my_right_selector != null){
				my_right_selector.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_right_selector");
		}  
	}	

	/**
	 * @return the my_left_interval
	 */
	public IL_TextBox getmy_left_interval() {
		IL_TextBox getmy_left_interval = null;
		try{
			getmy_left_interval = my_left_interval;
		} catch(Exception ex) {
			Err.set(ex, "getmy_left_interval");
		}  
		return getmy_left_interval;
	}

	/**
	 * Mutator for the left-hand side IL_TextBox object reference. Removes this form as user event listener 
	 * from the old control, and adds it to the new one.
	 * @param interval A <code>IL_TextBox</code> that references the current left-hand window's interval 
	 * control.
	 */
	public void setmy_left_interval(IL_TextBox interval) {
		try{
			// Moves the listener from the old box to the new one, so only the active radio's
			// interval is routed by userEvent.
			if (my_left_interval != null){
				my_left_interval.removeUserEventListener(this);
			}
			my_left_interval = interval; 
			if (my_left_interval != null){
				my_left_interval.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_left_interval");
		}
	}

	/**
	 * @return the my_right_interval
	 */
	public IL_TextBox getmy_right_interval() {
		IL_TextBox getmy_right_interval = null;
		try{
			getmy_right_interval = my_right_interval;
		} catch(Exception ex) {
			Err.set(ex, "getmy_right_interval");
		}  
		return getmy_right_interval;
	}
	
	/**
	 * Mutator for the right-hand side <code>IL_TextBox</code> object reference. Removes this form as user event 
	 * listener from the old control, and adds it to the new one.
	 * @param interval A <code>IL_TextBox</code> that references the current right-hand window's interval 
	 * control.
	 */
	public void setmy_right_interval(IL_TextBox interval) {
		try{
			if (my_right_interval != null){
				my_right_interval.removeUserEventListener(this);
			}
			my_right_interval = interval; 
			if (my_right_interval != null){
				my_right_interval.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_right_interval");
		}
	}

	/**
	 * @return the my_left_upl_interval
	 */
	public IL_TextBox getmy_left_upl_interval() {
		IL_TextBox getmy_left_upl_interval = null;
		try{
			getmy_left_upl_interval = my_left_upl_interval;
		} catch(Exception ex) {
			Err.set(ex, "getmy_left_upl_interval");
		}  
		return getmy_left_upl_interval;
	}
		
	/**
	 * Mutator for the left-hand side <code>IL_TextBox</code> object reference. Removes this form as user event 
	 * listener from the old control, and adds it to the new one.
	 * @param interval A <code>IL_TextBox</code> that references the current left-hand window's upload interval 
	 * control.
	 */
	public void setmy_left_upl_interval(IL_TextBox interval) {
		try{     
			if (my_left_upl_interval != null){
				my_left_upl_interval.removeUserEventListener(this);
			}
			my_left_upl_interval = interval; 
			if (my_left_upl_interval != null){
				my_left_upl_interval.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_left_upl_interval");
		}
	}
	
	/**
	 * @return the my_right_upl_interval
	 */
	public IL_TextBox getmy_right_upl_interval() {
		IL_TextBox getmy_right_upl_interval = null;
		try{
			getmy_right_upl_interval = my_right_upl_interval;
		} catch(Exception ex) {
			Err.set(ex, "getmy_right_upl_interval");
		}  
		return getmy_right_upl_interval;
	}

	/**
	 * Mutator for the right-hand side <code>IL_TextBox</code> object reference. Removes this form as user event 
	 * listener from the old control, and adds it to the new one.
	 * @param interval A <code>IL_TextBox</code> that references the current right-hand window's upload interval 
	 * control.
	 */
	public void setmy_right_upl_interval(IL_TextBox interval) {
		try{     
			if (my_right_upl_interval != null){
				my_right_upl_interval.removeUserEventListener(this);
			}
			my_right_upl_interval = interval; 
			if (my_right_upl_interval != null){
				my_right_upl_interval.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_right_upl_interval");
		}
	}

	/**
	 * @return the my_left_phist_enable
	 */
	public PL_Element getmy_left_phist_enable() {
		PL_Element getmy_left_phist_enable = null;
		try{
			getmy_left_phist_enable = my_left_phist_enable;
		} catch(Exception ex) {
			Err.set(ex, "getmy_left_phist_enable");
		}  
		return getmy_left_phist_enable;
	}

	/**
	 * Mutator for the left-hand side <code>PL_Element</code> object reference. Removes this form as user event 
	 * listener from the old element, and adds it to the new one.
	 * @param element A <code>PL_Element</code> that references the current left-hand window's performance history 
	 * enable element.
	 */
	public void setmy_left_phist_enable(PL_Element element) {
		try{     
			// Moves the listener to the Enable element of the newly active form, so only that
			// radio's enable changes update the read-only state.
			if (my_left_phist_enable != null){
				my_left_phist_enable.removeUserEventListener(this);
			}
			my_left_phist_enable = element; 
			if (my_left_phist_enable != null){
				my_left_phist_enable.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_left_phist_enable");
		}
	}

	/**
	 * @return the my_right_phist_enable
	 */
	public PL_Element getmy_right_phist_enable() {
		PL_Element getmy_right_phist_enable = null;
		try{
			getmy_right_phist_enable = my_right_phist_enable;
		} catch(Exception ex) {
			Err.set(ex, "getmy_right_phist_enable");
		}  
		return getmy_right_phist_enable;
	}
	
	/**
	 * Mutator for the right-hand side <code>PL_Element</code> object reference. Removes this form as user event 
	 * listener from the old element, and adds it to the new one.
	 * @param element A <code>PL_Element</code> that references the current right-hand window's performance history 
	 * enable element.
	 */
	public void setmy_right_phist_enable(PL_Element element) {
		try{   
			if (my_right_phist_enable != null){
				my_right_phist_enable.removeUserEventListener(this);
			}
			my_right_phist_enable = element; 
			if (my_right_phist_enable != null){
				my_right_phist_enable.addUserEventListener(this);
			}
		} catch(Exception ex) {
			Err.set(ex, "setmy_right_phist_enable");
		}
	}
	
	/**
	 * Handles "Change" event for the variable scrollbar control and updates the scrolled variables. 
	 */
	private void scr_VarEnable_Change(){
		try{
			setup_scrolled_vars();
		} catch(Exception ex) {
			Err.set(ex, "scr_VarEnable_Change");
		}
	}
	
	/**
	 * handles click events for the left hand upload interval unit combo box.
	 */
	private void cmb_leftUplUnit_Click(){
		try{
			// The guard is set while code changes the selection itself. Only a user change marks
			// the upload interval item as changed.
			if (!my_ignore_unit_events){
				getmy_left_selector().GetActiveForm().getItem("UploadInterval").SetChange();
			}  
		} catch(Exception ex) {
			Err.set(ex, "cmb_leftUplUnit_Click");
		}      
	}
	
	/**
	 * Handles click events for the left hand interval unit combo box.
	 */
	private void cmb_leftIntUnit_Click(){
		try{
			// The guard is set while code changes the selection itself. Only a user change marks
			// the interval item as changed.
			if (!my_ignore_unit_events){
				getmy_left_selector().GetActiveForm().getItem("Interval").SetChange();
			}  
		} catch(Exception ex) {
			Err.set(ex, "cmb_leftIntUnit_Click");
		}      
	}
	
	/**
	 * Handles click events for the  right hand upload interval unit combo box.
	 */
	private void cmb_rightUplUnit_Click(){
		try{
			if (!my_ignore_unit_events){
				getmy_right_selector().GetActiveForm().getItem("UploadInterval").SetChange();
			}  
		} catch(Exception ex) {
			Err.set(ex, "cmb_rightUplUnit_Click");
		}      
		
	}
	
	/**
	 * Handles click events for the  right hand interval unit combo box.
	 */
	private void cmb_rightIntUnit_Click(){
		try{
			if (!my_ignore_unit_events){
				getmy_right_selector().GetActiveForm().getItem("Interval").SetChange();
			}  
		} catch(Exception ex) {
			Err.set(ex, "cmb_rightIntUnit_Click");
		}      
		
	}
		
	/**
	 * Callback for changes to the left phist enabled form element.
	 * @param this_element A <code>PL_Element</code> that is the data dictionary element  represented 
	 * by this control.
	 */
	private void my_left_phist_enable_Change(PL_Element this_element){
		try{
			update_readonly(true);  
		} catch(Exception ex) {
			Err.set(ex, "my_left_phist_enable_Change");
		}
	}
	
	/**
	 * Callback for changes to the right phist enabled form element.
	 * @param this_element A <code>PL_Element</code> that is the data dictionary element represented by 
	 * this control.
	 */
	private void my_right_phist_enable_Change(PL_Element this_element){
		try{
			update_readonly(false);  
		} catch(Exception ex) {
			Err.set(ex, "my_right_phist_enable_Change");
		}
	}

    /**
     * Callback for a display update of my_left_upl_interval.
     * @param actionComplete A <code>Variant</code> that indicates the completion of the update 
     * display action.
     */
    private void my_left_upl_interval_UpdateDisplay(Variant actionComplete) {
        try {
              actionComplete.set(update_interval_display(getmy_left_upl_interval(), cmb_LeftUplUnit));          	
        } catch(Exception ex) {
            Err.set(ex, "my_left_upl_interval_UpdateDisplay");
        }
    }

    /**
     * Callback for an element update of my_left_upl_interval.
     * @param element_id A PL_Element that is the data dictionary element represented
     * by this control.
     * @param actionComplete A <code>Variant</code> that indicates the completion of the update 
     * action.
     */
    private void my_left_upl_interval_UpdateElement(PL_Element element_id, Variant actionComplete) {
        long value = 0L;
        try {  
            actionComplete.set(true);

			// Update actual interval in element from display interval.
            value = (long)Math.rint(new BigDecimal(txt_LeftUploadInterval.getText()).multiply(new BigDecimal(my_factor_array[cmb_LeftUplUnit.getSelectedIndex()])).doubleValue());
            element_id.Convert(new Variant(value));
        } catch (Exception ex) {
            element_id.setErrorId(2);
	    	Err.set(ex);
            try {
				EM_Global.EM_Log.LogMsg(1, "frm_PerfHistConfig::my_left_upl_interval_Update_Element: Invalid data");
            	Err.clear();
            } catch (Exception ex2){
            }
        }
    }

    /**
     * Callback for a change to the active selection on the my_right_selector object.
     * @param new_form A <code>IL_Form</code> that represents the new selected right-hand window.
     */
    private void my_right_selector_ActivateForm(IL_Form new_form){
        try {
        	setmy_right_interval((IL_TextBox)new_form.getItem("Interval")); // Rebind shared hooks.
        	setmy_right_upl_interval((IL_TextBox)new_form.getItem("UploadInterval")); 
        	setmy_right_phist_enable(new_form.getItem("Enable").getElementId()); 
            // Re-attaches the five variable slots at the current scroll position and refreshes the
            // read-only state for the newly active radio.
            update_scrolled_vars(false);
            update_readonly(false);
        } catch(Exception ex) {
            Err.set(ex, "my_right_selector_ActivateForm");
        }
    }

    /**
     * Callback for a change to the active selection on the my_left_selector object.
     * @param new_form A <code>IL_Form</code> that represents the new selected left-hand window.
     */
    private void my_left_selector_ActivateForm(IL_Form new_form){
        try {
            setmy_left_interval((IL_TextBox)new_form.getItem("Interval")); // Rebind shared hooks.
            setmy_left_upl_interval((IL_TextBox)new_form.getItem("UploadInterval")); 
            setmy_left_phist_enable(new_form.getItem("Enable").getElementId()); 
            // Re-attaches the five variable slots at the current scroll position and refreshes the
            // read-only state for the newly active radio.
            update_scrolled_vars(true);
            update_readonly(true);
        } catch (Exception ex) {
            Err.set(ex, "my_left_selector_ActivateForm");
        }
    }
    
	/**
	 * Callback for a display update of my_left_interval.
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update display 
	 * action.
	 */
	private void my_left_interval_UpdateDisplay(Variant actionComplete){
		try{
			actionComplete.set(update_interval_display(getmy_left_interval(),cmb_LeftIntUnit));
		} catch(Exception ex) {
			Err.set(ex, "my_left_interval_UpdateDisplay");
		}
	}

	/**
	 * Callback for an element update of my_left_interval.
	 * @param element_id A PL_Element that is the data dictionary element represented
	 * by this control.
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update 
	 * action.
	 */
	private void my_left_interval_UpdateElement(PL_Element element_id, Variant actionComplete){
		long value = 0L;
		try{
			// Completion is reported before parsing, so the action counts as handled even when the
			// text is invalid and the catch runs.
			actionComplete.set(true);
	
			// Update actual interval in element from display interval.
	        value = (long)Math.rint(new BigDecimal(txt_LeftInterval.getText()).multiply(new BigDecimal(my_factor_array[cmb_LeftIntUnit.getSelectedIndex()])).doubleValue());
	        element_id.Convert(new Variant(value));
		} catch (Exception ex) {
			// The failure is recorded, logged as invalid data and then cleared. The element is
			// marked invalid, so the change is refused and the radio keeps its previous value.
			element_id.setErrorId(2);
			Err.set(ex);
			try{
				EM_Global.EM_Log.LogMsg(1, "frm_PerfHistConfig::my_left_interval_Update_Element: Invalid data");
	        	Err.clear();
			} catch (Exception ex2){
			}
		}
	}

	/**
	 * Callback for a display update of my_right_interval. 
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update display 
	 * action.
	 */
	private void my_right_interval_UpdateDisplay(Variant actionComplete){
		try{
			actionComplete.set(update_interval_display(getmy_right_interval(),cmb_RightIntUnit));
		} catch(Exception ex) {
			Err.set(ex, "my_right_interval_UpdateDisplay");
		}
	}
	
	/**
	 * Callback for an element update of my_right_interval.
	 * @param element_id A PL_Element that is the data dictionary element represented
	 * by this control.
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update 
	 * action.
	 */
	private void my_right_interval_UpdateElement(PL_Element element_id, Variant actionComplete){
		long value = 0L;
		try{
			actionComplete.set(true);
	
			// Update actual interval in element from display interval.
	        value = (long)Math.rint(new BigDecimal(txt_RightInterval.getText()).multiply(new BigDecimal(my_factor_array[cmb_RightIntUnit.getSelectedIndex()])).doubleValue());
	        element_id.Convert(new Variant(value));
		} catch (Exception ex) {
			element_id.setErrorId(2);
			Err.set(ex);
			try{
				EM_Global.EM_Log.LogMsg(1, "frm_PerfHistConfig::my_right_interval_Update_Element: Invalid data");
	        	Err.clear();
			} catch (Exception ex2){
			}
	    }
	}

	/**
	 * Callback for a display update of my_right_upl_interval.
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update display 
	 * action.
	 */
	private void my_right_upl_interval_UpdateDisplay(Variant actionComplete){
		try{
			actionComplete.set(update_interval_display(getmy_right_upl_interval(),cmb_RightUplUnit));
		} catch(Exception ex) {
			Err.set(ex, "my_right_upl_interval_UpdateDisplay");
		}
	}

	/**
	 * Callback for an element update of my_right_upl_interval.
	 * @param element_id A PL_Element that is the data dictionary element represented
	 * by this control.
	 * @param actionComplete A <code>Variant</code> that indicates the completion of the update 
	 * action.
	 */
	private void my_right_upl_interval_UpdateElement(PL_Element element_id, Variant actionComplete){
		long value = 0L;
		try{  
			actionComplete.set(true);
	
			// Update actual interval in element from display interval.
	        value = (long)Math.rint(new BigDecimal(txt_RightUploadInterval.getText()).multiply(new BigDecimal(my_factor_array[cmb_RightUplUnit.getSelectedIndex()])).doubleValue());
	        element_id.Convert(new Variant(value));
		} catch (Exception ex) {
			element_id.setErrorId(2);
			Err.set(ex);
			try{
				EM_Global.EM_Log.LogMsg(1, "frm_PerfHistConfig::my_right_upl_interval_Update_Element: Invalid data");
	        	Err.clear();
			} catch (Exception ex2){
			}
	    }
	}

	/**
	 * process the query result from device when this form is loaded 
	 */
	private void processNumVarQueryResult() {
		// Runs only on a successful query. On an error the group stays attached and numPerfVars
		// keeps its current value, 27 unless changed earlier.
		if (numVarGroup.ErrorId == 0) {
			// get the result
			PL_Element numVarElem = numVarGroup.getItem(new Variant(1));
			int newNumPerfVars = numVarElem.getValue().toInt();
			numPerfVars = newNumPerfVars;
			// Detaching and dropping the group stops further group events from reaching the
			// numVarGroup branch of userEvent, which would run this method again.
			numVarGroup.removeUserEventListener(this);
			numVarGroup = null;
 		
			// reload the form after having known the maximum number of history variables
			// that needs to be showed in the configuration form
			Form_Unload(0);
			Form_Load();
		}
	}
	/** 
	 * Handles "userEvent" events for the current event. This window processes the following events:
	 * 
	 * <table BORDER="1" WIDTH="100%">
	 *   <tr><td><i>Event Source</i></td>
	 *       <td><i>Event Type</i></td>
	 *       <td><i>Target Method</i></td>
	 *   </tr>
	 *   <tr><td>my_left_phist_enable</td>
	 *       <td>94</td>
	 *       <td>my_left_phist_enable_Change</td>
	 *   </tr>
	 *   <tr><td>my_right_phist_enable</td>
	 *       <td>94</td>
	 *       <td>my_right_phist_enable_Change</td>
	 *   </tr>
	 *   <tr><td>my_left_upl_interval</td>
	 *       <td>95</td>
	 *       <td>my_left_upl_interval_UpdateDisplay</td>
	 *   </tr>
	 *   <tr><td>my_left_upl_interval</td>
	 *       <td>96</td>
	 *       <td>my_left_upl_interval_UpdateElement</td>
	 *   </tr>
	 *   <tr><td>my_right_selector</td>
	 *       <td>82</td>
	 *       <td>my_right_selector_ActivateForm</td>
	 *   </tr>
	 *   <tr><td>my_left_selector</td>
	 *       <td>82</td>
	 *       <td>my_left_selector_ActivateForm</td>
	 *   </tr>
	 *   <tr><td>my_left_interval</td>
	 *       <td>95</td>
	 *       <td>my_left_interval_UpdateDisplay</td>
	 *   </tr>
	 *   <tr><td>my_left_interval</td>
	 *       <td>96</td>
	 *       <td>my_left_interval_UpdateElement</td>
	 *   </tr>
	 *   <tr><td>my_right_interval</td>
	 *       <td>95</td>
	 *       <td>my_right_interval_UpdateDisplay</td>
	 *   </tr>
	 *   <tr><td>my_right_interval</td>
	 *       <td>96</td>
	 *       <td>my_right_interval_UpdateElement</td>
	 *   </tr>
	 *   <tr><td>my_right_upl_interval</td>
	 *       <td>95</td>
	 *       <td>my_right_upl_interval_UpdateDisplay</td>
	 *   </tr>
	 *   <tr><td>my_right_upl_interval</td>
	 *       <td>96</td>
	 *       <td>my_right_upl_interval_UpdateElement</td>
	 *   </tr>
	 *   <tr><td>numVarGroup</td>
	 *       <td>any</td>
	 *       <td>processNumVarQueryResult</td>
	 *   </tr>
	 * </table>
	 * 
	 * @param e A <code>UserEvent</code> object that indicates the user event. 
	 */
	@Override
	public void userEvent(UserEvent e) {
	    // Sources are compared by reference with the current field values, so only the objects set
	    // through the setters are routed. Events from any other source are ignored.
	    if (e.getSource() == my_left_phist_enable) {     
	        if (e.getType() == 94) {
	            my_left_phist_enable_Change((PL_Element)e.getArg1().toObject());
	        }
	    } else if (e.getSource() == my_right_phist_enable) {     
	        if (e.getType() == 94) {
	            my_right_phist_enable_Change((PL_Element)e.getArg1().toObject());
	        }
	    } else    if (e.getSource() == my_left_upl_interval) {     
	        if (e.getType() == 95) {
	            my_left_upl_interval_UpdateDisplay(e.getArg1());
	        }
	        // For the interval boxes, type 95 passes the completion flag in arg1. Type 96 passes
	        // the element in arg1 and the flag in arg2.
	        if (e.getType() == 96) {
	            my_left_upl_interval_UpdateElement((PL_Element)e.getArg1().toObject(), e.getArg2());
	        }
	    } else if (e.getSource() == my_right_selector) {     
	        if (e.getType() == 82) {
	            my_right_selector_ActivateForm((IL_Form)e.getArg1().toObject());
	        }
	    } else if (e.getSource() == my_left_selector) {     
	        if (e.getType() == 82) {
	            my_left_selector_ActivateForm((IL_Form)e.getArg1().toObject());
	        }
	    } else if (e.getSource() == my_left_interval) {     
	        if (e.getType() == 95) {
	            my_left_interval_UpdateDisplay(e.getArg1());
	        }
	        if (e.getType() == 96) {
	            my_left_interval_UpdateElement((PL_Element)e.getArg1().toObject(), e.getArg2());
	        }
	    } else if (e.getSource() == my_right_interval) {     
	        if (e.getType() == 95) {
	            my_right_interval_UpdateDisplay(e.getArg1());
	        }
	        if (e.getType() == 96) {
	            my_right_interval_UpdateElement((PL_Element)e.getArg1().toObject(), e.getArg2());
	        }
	    } else if (e.getSource() == my_right_upl_interval) {     
	        if (e.getType() == 95) {
	            my_right_upl_interval_UpdateDisplay(e.getArg1());
	        }
	        if (e.getType() == 96) {
	            my_right_upl_interval_UpdateElement((PL_Element)e.getArg1().toObject(), e.getArg2());
	        }
	    } else if (e.getSource() == numVarGroup) {     
	        processNumVarQueryResult();
	    }
	}
	
	/**
	 * Handler for event where user clicks on the Set(Clear) All button
	 * @param isLeftSide
	 * @param isSet
	 */
	private void btn_SetClearAll_Click(boolean isLeftSide, boolean isSet) {
		// Reads the selector fields directly. The getters return the same references.
		IL_Form cur_form = isLeftSide ? my_left_selector.GetActiveForm() : my_right_selector.GetActiveForm();
		
		// Covers every variable of the active radio, not only the five visible ones. Variables
		// whose element reports an error are skipped. Set writes 1 and clear writes 2.
		for (int i = 1; i <=  numPerfVars; i++) {
			IL_ToggleButton il_varToggle = (IL_ToggleButton)cur_form.getItem("VarEnable_" + i);
			
			if (il_varToggle.getElementId().getErrorId() == 0) {
				il_varToggle.setValue(isSet ? 1 : 2);
			}
		}
	}
	
	/**
	 * handler for event where user clicks on the Manual Upload button
	 * @param isLeftSide
	 */
	private void btn_ManualUpload_Click(boolean isLeftSide) {
		int choice = 0;
		PL_ScpCommand scp_command = null; 
		
		choice = EM_Global.EM_Log.Popup(3, 
        		"Are you sure you want to upload Performance History?",
			4, "Confirm Reset");
        // Continues only when the confirmation popup returns 6.
        if (choice == 6) {
        	// get control object of the performance history configuration
        	IL_FormSelector selector = isLeftSide ? my_left_selector : my_right_selector;
        	
        	// The file name is read from the instance currently selected on that side and is used
        	// only in the progress text.
        	String fileName = EM_Global.DataDict.
        		getItem("mnPrPerfHistConfFilename")
        		.globalObject(selector.getCurInstanceId(), 0, 0).getValue().toString();
	        // The command goes to the radio instance currently selected on the chosen side.
	        scp_command = EM_Global.PL_Controller.IssueSCPCommand(selector.getCurInstanceId(), 
	    			31, 
	    			new Variant(new Variant()), 1);
	    		
	    	scp_command.DisplayProgress("Uploading Performance History", "Uploading performance history to " + fileName + ".", 
	    		this, false, false);
	    	scp_command.PopupResult(true);
        }
	}
	
	/**
	 * handler for event where user clicks on the Clear History button
	 * @param isLeftSide
	 */
	private void btn_ClearHistory_Click(boolean isLeftSide) {
		int choice = 0;
		PL_ScpCommand scp_command = null; 

		choice = EM_Global.EM_Log.Popup(3, 
        		"Are you sure you want to clear all performance history data on the radio?",
			4, "Confirm Reset");
        // Continues only when the confirmation popup returns 6.
        if (choice == 6) {
        	// get control object of the performance history configuration
        	IL_FormSelector selector = isLeftSide ? my_left_selector : my_right_selector;
        	
	        // The command goes to the radio instance currently selected on the chosen side.
	        scp_command = EM_Global.PL_Controller.IssueSCPCommand(selector.getCurInstanceId(), 
	    			30, 
	    			new Variant(new Variant()), 1);
	    		
	    	scp_command.DisplayProgress("Clear Performance History", "Clearing performance history.", 
	    		this, false, false);
	    	scp_command.PopupResult(true);
        }
	}
	
	/* Control actionPerformed */
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource() == cmb_LeftUplUnit) {
	        cmb_leftUplUnit_Click();
	    }
	    else if (e.getSource() == cmb_LeftIntUnit) {
	        cmb_leftIntUnit_Click();
	    }
	    else if (e.getSource() == cmb_RightUplUnit) {
	        cmb_rightUplUnit_Click();
	    }
	    else if (e.getSource() == cmb_RightIntUnit) {
	        cmb_rightIntUnit_Click();
	    }
	    else if (e.getSource() == btn_LeftSetAll) {
	    	btn_SetClearAll_Click(true, true);
	    }
	    else if (e.getSource() == btn_LeftClearAll) {
	    	btn_SetClearAll_Click(true, false);
	    }
	    else if (e.getSource() == btn_RightSetAll) {
	    	btn_SetClearAll_Click(false, true);
	    }
	    else if (e.getSource() == btn_RightClearAll) {
	    	btn_SetClearAll_Click(false, false);
	    }
	    else if (e.getSource() == btn_LeftClearHistory) {
	    	btn_ClearHistory_Click(true);
	    }
	    else if (e.getSource() == btn_LeftManualUpload) {
	    	btn_ManualUpload_Click(true);
	    }
	    else if (e.getSource() == btn_RightClearHistory) {
	    	btn_ClearHistory_Click(false);
	    }
	    else if (e.getSource() == btn_RightManualUpload) {
	    	btn_ManualUpload_Click(false);
	    }
	}
	
	/* Control adjustmentValueChanged */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Both sides share one scroll position, so every adjustment rebinds both windows.
		if (e.getSource() == scr_VarEnable) {
			scr_VarEnable_Change();
		}
	}

	/** Enable the events on controls of the form. This method is called from init() after initLayout().
	 * Registers this form as listener of the variable scrollbar and the unit combo boxes. */
	public void enableEvents() {
		// The combos are attached here, before Form_Load fills them. That is why Form_Load raises
		// my_ignore_unit_events while refilling them.
		scr_VarEnable.addAdjustmentListener(this);
		
		cmb_LeftUplUnit.addActionListener(this);
		cmb_LeftIntUnit.addActionListener(this);
        cmb_RightUplUnit.addActionListener(this);
        cmb_RightIntUnit.addActionListener(this);
	}
}
