package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextToggleBtn;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class frmDiagBer extends Layout_DiagBer implements UserEventListener, ChangeListener, ActionListener
{
// local data constants
	private static final int MY_POLL_RATE = 5;
	
// local data
	private int     my_window_arg        = 0;
	private String  my_window_name       = "";
	private PL_Element   my_left_agg_tx_pattern    = null;
	private PL_Element   my_right_agg_tx_pattern   = null;
	private PL_Element   my_lim_a_type				= null;
	private PL_Element   my_lim_b_type				= null;
	private int     my_scp_arg           = 0;
	/**
	 * Indexed by radio number 1 to 4; entry 0 is never used.
	 */
	private IL_List  my_trib_list[]  = (IL_List[]) VB.initArray(new IL_List[5],IL_List.class);
	private IL_List  my_bert_mode_chk_list      = new IL_List();
	private PL_ScpCommand   my_scp_command      = null;
	private int     my_lcl_radio         = 0;
	private IL_FormMgr my_form_mgr          = null;
	private IL_RadioTab my_left_tab             = null;
	private IL_RadioTab my_right_tab            = null;
	private IL_FormSelector my_left_selector       = null;
	private IL_FormSelector my_right_selector      = null;
	private PL_Element   my_left_max_tribs       = null;
	private PL_Element   my_right_max_tribs      = null;
	private IL_List  my_left_controls           = new IL_List();
	private IL_List  my_right_controls          = new IL_List();
	/**
	 * Indexed by radio number 1 to 4; entry 0 is never used.
	 */
	private boolean   isRadioReachable[]  =	new boolean[]{false, false, false, false, false};
	private EM_FeatureList my_featurelist;

	// constants for tabstrip indices
    private static final int NO_TAB  = -1;        // invalid tab index
    /**
     * These indices match the tab positions in bertTargetTabs, the values of my_cur_entity and the
     * n in the selector names "BERT_n".
     */
    private static final int AGG_TAB = 0;
    private static final int LIMA_TAB = 1;
    private static final int LIMB_TAB = 2;
    private static final int NUM_TABS = 3;

	// tabstrip form management
	private int my_cur_entity = 0;
	
	// tab enable variables
	private int startTribIndex_A = 0;
	private int startTribIndex_B = 0;
	private int limType_A = 0;
	private int limType_B = 0;
	private int maxTribs_A = 0;
    private int maxTribs_B = 0;	

	public frmDiagBer()
	{
		
	}

	public void init()
	{
		// Repeat calls do nothing; events are hooked only while the form has not been unloaded.
		if (initialized)
			return;

		initialized = true;
		initLayout();
		if (!unloaded)
			enableEvents();

		super.init();
	}
	
	public void SetArg (int new_arg)
	{
		  try  
		  {
			// A negative argument means the window argument and form name are read from the data
			// dictionary and the saved window position is restored. A non-negative argument is
			// used as given.
			if(new_arg < 0) 
			{
			  my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
			  my_window_arg =EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
			} 
			else 
			{
			 my_window_arg = new_arg;	
			}
			
			setTitle ("Test / BERT");
	
			if(new_arg < 0)
				  EM_Support.getFormCoordinates(this);    // Get our location
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "SetArg");		
		  }
	}

	/**
	 * Only radios reported as available get a command. The command is picked from the tab shown
	 * when the reset is made, so a reset clears only the statistics of that BERT.
	 */
	private void reset_bert_stats (int radio)
	{
		  try  
		  {
			PL_ScpCommand scp_command      = null;
			int scp_cmd_id       = 0;
			
			if (EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio,0,0).getValue().toBoolean())
			{
			  // pick the clear-BERT command for the current tab: aggregate, LIM A or LIM B
			  if (my_cur_entity == 0) 
			  {
				scp_cmd_id =  29 ;
			  } 
			  else if (my_cur_entity == 1) 
			  {
				scp_cmd_id =  27 ;
			  } 
			  else if (my_cur_entity == 2) 
			  {
				scp_cmd_id =  28 ;
			  }
			  scp_command = EM_Global.PL_Controller.IssueSCPCommand(radio, scp_cmd_id, new Variant(new Variant()), 1);
			  scp_command.PopupResult(false);
			}
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "reset_bert_stats");
		  }
	}
	
	public void Form_Load ()
	{
		  try  
		  {
			int       radio           = 0;
			int    bert_tab        = 0;
			IL_Form     new_form        = null;
			IL_FormSelector left_selector   = null;
			IL_FormSelector right_selector  = null;

			SetArg(-1);

			for(int i=1;i <= 4; i++)
			{
				  isRadioReachable[i] = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject( i,0,0).getValue().toBoolean();
			}
			  
			// This local radio only feeds the LIM type lookups just below. It is replaced further
			// down by the link-status index, or by 1 on error, and that later value is what
			// ApplyComplete sends the command to.
			my_lcl_radio = EM_Support.EM_GetLocalRadio (1);
			// see if the radio type is MX
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			// see if the radio type is HE32
			boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();
			// if the radio is an MX with different TLi types, enable the TLI type label
			boolean isMXDiffTLIs = isMXRadio;

			// determine LIM A and B types and respond to forms bookeeping
			// and tab enablement
			setmy_lim_a_type( EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( my_lcl_radio,1,0));
			setmy_lim_b_type( EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( my_lcl_radio,2,0));
			my_lim_type_Change(my_lim_a_type, 1);
			my_lim_type_Change(my_lim_b_type, 2);
			// listen for changes to the radioType data structure.
			// when it is changed, we'll need to reinit the form (i.e., this form)
			EM_Global.EM_RadioTypeData.addUserEventListener(this);

			my_bert_mode_chk_list = new IL_List();
			my_bert_mode_chk_list.Clear();
			my_bert_mode_chk_list.Add( new Variant( 1 ), "BERT ON");
			my_bert_mode_chk_list.Add( new Variant( 0 ), "BERT OFF");

			// set up the trib dropdown lists
			for (radio=1; radio<=4; radio++)
			{
				my_trib_list[radio].Clear();
				my_trib_list[radio].Add(new Variant(0), "Disabled");				
			}
			  
			// Create new form manager and bind window buttons
			setmy_form_mgr(new IL_FormMgr());
			getmy_form_mgr().Bind(this, cmdOk, cmdCancel, cmdApply);

			my_left_tab  = new IL_RadioTab();
			my_right_tab = new IL_RadioTab();
		  
			// Initialize tab selection objects and user interface stuff
			my_cur_entity = -1;

			my_left_controls.Clear();
			my_left_controls.AddObject(chk_LeftAggBertEnable, "AggBertEnable");
			my_left_controls.AddObject(cmb_LeftLimBertEnable, "LimBertEnable");
			my_left_controls.AddObject(lbl_LeftBER, "BertBer");
			my_left_controls.AddObject(lbl_LeftTime, "BertTime");
			my_left_controls.AddObject(lbl_LeftTotal, "BertTotal");
			my_left_controls.AddObject(lbl_LeftErrors, "BertErrors");
			my_right_controls.Clear();
			my_right_controls.AddObject(chk_RightAggBertEnable, "AggBertEnable");
			my_right_controls.AddObject(cmb_RightLimBertEnable, "LimBertEnable");
			my_right_controls.AddObject(lbl_RightBER, "BertBer");
			my_right_controls.AddObject(lbl_RightTime, "BertTime");
			my_right_controls.AddObject(lbl_RightTotal, "BertTotal");
			my_right_controls.AddObject(lbl_RightErrors, "BertErrors");
			
			// handle radios with different TLIs for each radio
			if (isMXDiffTLIs)
			{
			  // if actual radio type is MX with different TLIs for radio, we enable the label
			  // control, get the row out of the form, and register the control
			  formLayout.setRowSpec(5, FormFactory.DEFAULT_ROWSPEC);	
			  my_left_controls.AddObject(lbl_LeftTLIType, "TLIType");
			  my_right_controls.AddObject(lbl_RightTLIType, "TLIType");				
			}
			else
			{
			  // otherwise collapse the row holding the TLI type label
			  formLayout.setRowSpec(5, RowSpec.decode("0dlu"));	
			}
			
			// determine local radio so we know whether to enable the controls to enable
			// or disable bert on the radio
			if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getErrorId() == 0)
			  my_lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).getValue().toInt();
			else
			  my_lcl_radio = 1;

			// for each possible bert: Agg, LimA, LimB
			//  1.  Make a user interface model
			//  2.  Bind the model to each radio in the local link via a form
			//  3.  Bind each form to its radio and method of display via formselectors
			//  4.  Bind the form selector to the proper radio tab via the two radiotab objects
			for (bert_tab=0; bert_tab < NUM_TABS; bert_tab++)
			{
			  left_selector  = new IL_FormSelector();
			  right_selector = new IL_FormSelector();
			  for (radio=1; radio<=4; radio++)
			  {
			    new_form = new IL_Form();
			    new_form.Bind(getmy_form_mgr(), tmrFlashRate);

				// aggregate tab
				if (bert_tab == AGG_TAB)
				{
				  // disable and hide the unused LimBertEnable combo and get the TLI Type from the INVENT.MIB
				  new_form.BindComboBox("LimBertEnable", (IL_ComboBox) null, (ComboBox) null, (PL_Element) null, (IL_List) null);
				  new_form.getItem("LimBertEnable").setIsHidden(true);
				  new_form.BindTextToggleBtn("AggBertEnable", null, null,EM_Global.DataDict.getItem("INT_AggBERTEnable").globalObject(radio,0,0),my_bert_mode_chk_list);
				  if (isMXDiffTLIs)
				  {
					new_form.BindLabel("TLIType", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrInventCompText").globalObject(radio,40,0),(IL_List) null);
				  }   
				  
				  // the aggregate BERT enable is read-only on radios 2 and 4
				  if (radio == 2 || radio == 4)
				  {
					new_form.getItem("AggBertEnable").setIsReadOnly(true);
				  }
					
				  // the tx pattern is bound hidden so the Agg BERT Enable state can be derived from it
				  new_form.BindLabel("hidden_AggTxPattern", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadCtlBERTTxPattern").globalObject(radio,0,0),(IL_List) null);
				  
				  // bind the aggregate BER info
				  new_form.BindLabel("BertBer",      (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadCtlBERTBER").globalObject(radio,0,0), (IL_List) null);
				  new_form.BindLabel("BertTime",     (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadCtlBERTTimeString").globalObject(radio,0,0), (IL_List) null);
				  new_form.BindLabel("BertTotal",    (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadCtlBERTTotal").globalObject(radio,0,0), (IL_List) null);
				  new_form.BindLabel("BertErrors",   (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadCtlBERTErrors").globalObject(radio,0,0), (IL_List) null);
				}
				// MX and HE32 radios get nothing bound on the LIM A tab
				else if (!(isMXRadio || isHE32) || (bert_tab != LIMA_TAB))
				{
				  // disable and hide the unused AggBertEnable textcontrol and get the TLI Type from the INVENT.MIB
				  new_form.BindTextToggleBtn("AggBertEnable", null, null, (PL_Element) null, null);
				  if (isMXDiffTLIs)
				  {
					new_form.BindLabel("TLIType", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrInventCompText").globalObject(radio,40,0), (IL_List) null);
				  }            
				  new_form.getItem("AggBertEnable").setIsHidden(true);
				  // bind the combo box for selecting a trib for the bert
				  new_form.BindComboBox("LimBertEnable", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("SIM_BERTTribSel").globalObject(radio,bert_tab,0),my_trib_list[radio]);
				  // bind the LIM specific BER info
				  new_form.BindLabel("BertBer",      (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMCtlBERTBER").globalObject(radio,bert_tab,0), (IL_List) null);
				  new_form.BindLabel("BertTime",     (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMCtlBERTTimeString").globalObject(radio,bert_tab,0), (IL_List) null);
				  new_form.BindLabel("BertTotal",    (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMCtlBERTTotal").globalObject(radio,bert_tab,0), (IL_List) null);
				  new_form.BindLabel("BertErrors",   (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMCtlBERTErrors").globalObject(radio,bert_tab,0), (IL_List) null);
				  // bind hidden info
				  new_form.BindLabel("hidden_MaxTribs", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(radio,bert_tab,0),(IL_List) null);
				  new_form.BindLabel("hidden_InstalledLimType", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio,bert_tab,0),(IL_List) null);
				}

				// bind the form to each side's selector
				left_selector.Bind(radio, "BERT_" + String.valueOf(bert_tab), new_form, MY_POLL_RATE, my_left_controls, null);
				right_selector.Bind(radio, "BERT_" + String.valueOf(bert_tab), new_form, MY_POLL_RATE, my_right_controls, null);
			  } // for (radio=1; radio<=4; radio++)
			        
			  // bind the formselectors to respective radios by name and
				// suspend the auto-refresh of forms because we don't need it just yet
				left_selector.setIsSuspended (true);
			  my_left_tab.BindSelector (left_selector, "BERT_" + String.valueOf(bert_tab));
				right_selector.setIsSuspended (true);
			  my_right_tab.BindSelector (right_selector, "BERT_" + String.valueOf(bert_tab));
			} // for (bert_tab=0; bert_tab < NUM_TABS; bert_tab++)
			  
			// bind the tabstrips to the actual tab controls
			my_left_tab.Bind (tab_left, txt_LeftRadioName, 2);
			my_right_tab.Bind (tab_right, txt_RightRadioName, 2);
			// show the defaults
			my_left_tab.SelectRadio(1);
			my_right_tab.SelectRadio(2);
			// put lefttab and righttab in a bind so that when one selects a radio, they both don't 
			// have to be updated to show and indicate that the same radio has been chosen
			my_left_tab.BindMate (my_right_tab);
			my_right_tab.BindMate (my_left_tab);            

			// disable the LIMA tab if the radio is an MX
			bertTargetTabs.setEnabledAt(1, !isMXRadio && bertTargetTabs.isEnabledAt(1));
			
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

			// enable or disable the AggTab based on the radio type
			bertTargetTabs.setEnabledAt(0, !isHERadio);
			// if the radio is an HE32, then disable the LIM A tab
			if (isHE32)
				bertTargetTabs.setEnabledAt(1, false);
			
			// The aggregate tab is the default. If an HE radio has neither LIM tab enabled, the
			// selection stays on tab 0 even though that tab is disabled.
			int selectTab = 0;
			if (isHERadio)
			{
			  // HE radios have no aggregate tab, so start on the first enabled LIM tab
			  if (bertTargetTabs.isEnabledAt(1))
				selectTab = LIMA_TAB;
			  else if (bertTargetTabs.isEnabledAt(2))
				selectTab = LIMB_TAB;
			}
			// The entity is set before the tab is selected, so the selection event that follows
			// finds my_cur_entity already matching and does nothing.
			update_entity(selectTab);
			bertTargetTabs.setSelectedIndex(selectTab);

			String limAText = EM_Global.EM_RadioTypeData.getLIMAText();
			String limBText = EM_Global.EM_RadioTypeData.getLIMBText();
			bertTargetTabs.setTitleAt(1, limAText);
			bertTargetTabs.setTitleAt(2, limBText);

		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "Form_Load");
		  }
	}
	
	// return the start trib of the selected LIM tab
	private int getStartTrib()
	{
		// Any tab other than LIM A, the aggregate tab included, yields the LIM B start trib.
		int targetTabIndex = my_cur_entity;
		return (targetTabIndex == LIMA_TAB) ? startTribIndex_A : startTribIndex_B;
	}
	
	// returns whether the LIM is a UBUS type LIM
	private boolean isUBusLim (int limIndex)
	{
		// Index 1 means LIM A; every other index is treated as LIM B.
		return (limIndex == 1) ? isUBusType(limType_A) : isUBusType(limType_B);
	}
	
	// returns whether this is a UBUS type LIM
	private boolean isUBusType (int limType)
	{
		return ((limType == 33) || (limType == 22));		
	}
	
	// get the max tribs of the given LIM
	private int getMaxTribs (int limIndex)
	{
		// Index 1 means LIM A; every other index is treated as LIM B.
		return (limIndex == 1) ? maxTribs_A : maxTribs_B;
	}
	
	private int getMaxTribsLim (IL_Form cur_form, int lim_id)
	{
		  int    max_tribs        = 0;
		  PL_Element   max_tribs_var    = null;
		  
		  // Returns 0 when the hidden element is missing or holds an error. The trib loop then
		  // adds nothing and the list keeps only "Disabled".
		  max_tribs_var = cur_form.getItem("hidden_MaxTribs").getElementId();
		  
		  if (max_tribs_var==(PL_Element)null)
		  {
			max_tribs = 0;
		  }
		  else if (max_tribs_var.getErrorId()!=0)
		  {
		    max_tribs = 0;
		  }
		  else
		  {
		    max_tribs = max_tribs_var.getValue().toInt();
		  }
		  
		  return max_tribs;
	}

	private int getInstalledLimTypeLim (IL_Form cur_form, int lim_id)
	{
		  int    installed_lim_type        = 0;
		  PL_Element   installed_lim_type_var    = null;
		  
		  // Falls back to type 1 when the hidden element is missing or holds an error. Since that
		  // is not 42, trib names then take the plain form.
		  installed_lim_type_var = cur_form.getItem("hidden_InstalledLimType").getElementId();

		  if (installed_lim_type_var==(PL_Element) null)
		  {
			installed_lim_type = 1;
		  }
		  else if (installed_lim_type_var.getErrorId()!=0)
		  {
		    installed_lim_type = 1;
		  }
		  else
		  {
		    installed_lim_type = installed_lim_type_var.getValue().toInt();
		  }
	  
		  return installed_lim_type;
	}

	public void Form_Unload(int Cancel)
	{
		  try  
		  {
			int      i            = 0;

			my_bert_mode_chk_list = (IL_List) null;
			setmy_scp_command ((PL_ScpCommand) null);
			setmy_left_agg_tx_pattern ((PL_Element) null);
			setmy_right_agg_tx_pattern ((PL_Element) null);
			setmy_lim_a_type ((PL_Element) null);
			setmy_lim_b_type ((PL_Element) null);
			// remove ourselves from the listener list for the radioType data structure
			EM_Global.EM_RadioTypeData.removeUserEventListener(this);
			setmy_left_max_tribs ((PL_Element) null);
			setmy_right_max_tribs ((PL_Element) null);
			setmy_left_selector ((IL_FormSelector) null);
			setmy_right_selector ((IL_FormSelector) null);
			// The manager is unbound before the reference is dropped. Each "BERT_n" selector is
			// unbound before its tab is unbound.
			getmy_form_mgr().Unbind();
			setmy_form_mgr ((IL_FormMgr) null);
			for (i=0; i <= 2; i++)
			{
				  my_left_tab.getItem(new Variant("BERT_" + String.valueOf(i ))).Unbind();
				  my_right_tab.getItem(new Variant("BERT_" + String.valueOf(i ))).Unbind();
			}        
			my_left_tab.Unbind();
			my_left_tab = (IL_RadioTab) null;
			my_right_tab.Unbind();
			my_right_tab = (IL_RadioTab) null;
			my_left_controls = (IL_List) null;
			my_right_controls = (IL_List) null;

			EM_Support.writeFormCoordinates(this);   	
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "Form_Unload");
		  }
	}

	// helper function for my_lim_type_Change to determine whether a LIM Type allows us to enable BERT
	private boolean my_enable_tab_because_this_radio_this_lim(PL_Element elem, int limId)
	{
		// determine whether we need to disable LIM BERT based on which radio type
		String radioPartNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
		boolean isAMT_L = radioPartNum.equals("8000621");
		// Determine whether we have an Ethernet BERT feature key
		boolean isEthBERTFeature = EM_Global.EM_FeatureList.getItem(new Variant("ETHBERT")).Value.toBoolean();
		// Determine whether we have an GIGE BERT feature key
		boolean isGigEBERTFeature = EM_Global.EM_FeatureList.getItem(new Variant("GIGEBERT")).Value.toBoolean();

		// A non-zero error id disables the tab before the value is read, so the value checks below
		// only ever see an element that read cleanly. LIM type 1 always disables, a LIM B on an
		// AMT-L needs the ETHBERT key, and types 9, 48 and 49 need the GIGEBERT key.
		boolean tabDisabled = (((elem.getErrorId() != 0) ||
								// LIM type 1 disables testing
								(elem.getValue().toInt() == 1) ||
								// LIM B on an AMT-L requires the Ethernet BERT feature key
								((isAMT_L && (limId == 2)) && (!isEthBERTFeature)) ||
								// the GIG test functions require a feature key
								((((elem.getValue().toInt() == 9) ||
								(elem.getValue().toInt() == 48) ||
								(elem.getValue().toInt() == 49)) && (!isGigEBERTFeature)))
		));
		// we return the opposite, because this function serves to DISABLE tabs
		return !(tabDisabled);
	}


	// enable or disable a LIM tab based on the LIM types installed in the link
	private void my_lim_type_Change(PL_Element elem, int limId)
	{
		boolean isEnabled;
		int     radio_id;
		int     other_radio_id;
		int     enablingRadio;
		int     limType;
		int     startingTribIndex;
		
		// Index 1 of the element's object id is the radio number. The partner is taken as 4 minus
		// it, e.g. radio 1 pairs with radio 3 and radio 3 with radio 1.
		radio_id = elem.objectId.getIndex(1);
		other_radio_id = 4 - radio_id;
		
		isEnabled = false;
		enablingRadio = 0;
		
		// just check some bounds for the radio index
		if ((radio_id < 1) || (radio_id > 4))
			return;

		// first check the local link
		if (my_enable_tab_because_this_radio_this_lim (elem, limId))
		{
			isEnabled = true;
			enablingRadio = radio_id;
		}
		// check local's partner, if the local says the tab is not enabled
		else if (my_enable_tab_because_this_radio_this_lim (EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( other_radio_id,limId,0), limId))
		{
            isEnabled = true;
			enablingRadio = other_radio_id;
		}
		// then radio 2, if the local and its partner say the tab is not enabled
		else if (my_enable_tab_because_this_radio_this_lim(EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( 2,limId,0),limId))
		{
		    isEnabled = true;
			enablingRadio = 2;
		}
		// then radio 4, if all other attempts say the tab is not enabled
		else if (my_enable_tab_because_this_radio_this_lim(EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( 4,limId,0),limId))
		{
		    isEnabled = true;
			enablingRadio = 4;
		}
		
		if (isEnabled) 
		{
			// get the LIM type for the enabling tab
			limType = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( enablingRadio,limId,0).getValue().toInt();
			// assume UTRIB behavior for index and then alter if we have a UBUS LIM
			startingTribIndex = 1;
			if (isUBusType(limType))
				startingTribIndex = 2;
			
			// associate the lim type and the startingTribIndex with the tab
			if (limId == 1) 
			{
				startTribIndex_A = startingTribIndex; 
				limType_A = limType; 
			}
			else 
			{
				startTribIndex_B = startingTribIndex; 
				limType_B = limType;
			}
		}
		
		// enable the tab if it is in the tab structure. 
		bertTargetTabs.setEnabledAt(limId, isEnabled);
		
		// if the tab is disabled, move the tab
		if (!isEnabled && ((bertTargetTabs.getSelectedIndex() == limId) && bertTargetTabs.isEnabledAt(AGG_TAB)))
			bertTargetTabs.setSelectedIndex(AGG_TAB);
	}

	private void set_bert_enable (PL_Element agg_tx_pattern)
	{
		try
		{
		PL_Element bert_enable = null;

		bert_enable = EM_Global.DataDict.getItem("INT_AggBERTEnable").globalObject(agg_tx_pattern.objectId.getIndex(1),0,0);

		// Index 1 of the pattern's object id picks the radio whose INT_AggBERTEnable element is
		// written. An error is passed through as is; a pattern of 1 means BERT off and any other
		// value means on.
		if (agg_tx_pattern.getErrorId() !=0)
			bert_enable.setErrorId(agg_tx_pattern.getErrorId());
		else if (agg_tx_pattern.getValue().toInt() == 1)
			bert_enable.setValue(new Variant(false));
		else
			bert_enable.setValue(new Variant(true));
	  }
	  catch(Exception _e_) 
	  {
			 Err.set(_e_, "set_bert_enable");
	  }	  
	  
}
   
	
	
	private void update_entity(int new_entity) 
	{
		  try  
		  {
			int     left_radio;
			int     right_radio;
			IL_Form      left_form;
			IL_Form      right_form;
			IL_Form      cur_form;
			int      i;

			left_form = null;
			right_form = null;
			cur_form = null;
			 
			// disable all selectors to prevent unnessecary reading during the process of changing
			// number of viewable forms
			for(i=0;i<=2;i++)
			{
				my_left_tab.getItem(new Variant("BERT_" + String.valueOf(i))).setIsSuspended(true); 
				my_right_tab.getItem(new Variant("BERT_" + String.valueOf(i))).setIsSuspended(true); 				  				
			}

			my_cur_entity = new_entity;

			// stop refreshing old forms and start refreshing new forms
			setmy_left_selector ( (IL_FormSelector) my_left_tab.getItem(new Variant("BERT_" + String.valueOf(new_entity)))); 
			setmy_right_selector ( (IL_FormSelector) my_right_tab.getItem(new Variant("BERT_" + String.valueOf(new_entity))));

			// get the new list of max tribs for the tributary selection boxes
			if (new_entity > 0)
			{
				// get a hold of the current maxTrib object so that we can adjust the values in
				// the dropdown boxes accordingly
				cur_form = getmy_left_selector().GetActiveForm();
				setmy_left_max_tribs(cur_form.getItem("hidden_MaxTribs").getElementId());
				adjust_tribs(cur_form, true);

				cur_form = getmy_right_selector().GetActiveForm();
				setmy_right_max_tribs(cur_form.getItem("hidden_MaxTribs").getElementId());
				adjust_tribs(cur_form, false);

				// don't have to worry about bert tx for these guys, so set the tx patterns to null
				setmy_left_agg_tx_pattern((PL_Element) null);
				setmy_right_agg_tx_pattern((PL_Element) null);
			}
			// no tribs for agg
			else
			{
				// need to set the agg tx pattern so that we can set the enable/disable of the check box
				cur_form = getmy_left_selector().GetActiveForm();
				setmy_left_agg_tx_pattern( cur_form.getItem("hidden_AggTxPattern").getElementId());
				set_bert_enable(getmy_left_agg_tx_pattern());

				cur_form = getmy_right_selector().GetActiveForm();
				setmy_right_agg_tx_pattern(cur_form.getItem("hidden_AggTxPattern").getElementId());
				set_bert_enable(getmy_right_agg_tx_pattern());

				// disable the tributary dropdown for the agg tab
				setmy_left_max_tribs((PL_Element) null);
				setmy_right_max_tribs((PL_Element) null);
			}


			// start refreshing
			getmy_left_selector().setIsSuspended (false);
			getmy_right_selector().setIsSuspended (false);
			updateTribCombo (true);
			updateTribCombo (false);

		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "update_entity");
		  }
	}
	
	private void adjust_tribs(IL_Form cur_form, boolean is_left)
	{
		  try  
		  {
			PL_Element maxTribs_var = cur_form.getItem("hidden_MaxTribs").getElementId();
			int lim =     maxTribs_var.objectId.getIndex(2);
			int radio =   maxTribs_var.objectId.getIndex(1);
			// the LIM types are taken from the local radio rather than from the form's radio
			int lclRadio = EM_Support.EM_GetLocalRadio();
			// The LIM types are read again from the local radio on every call. This replaces the
			// types that my_lim_type_Change stored from the enabling radio.
			limType_A = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( lclRadio,1,0).getValue().toInt();
			limType_B = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( lclRadio,2,0).getValue().toInt();

			  

			int max_tribs        = 0;
			int installed_lim_type     = 0;
			int trib             = 0;
			  
			String ubusName    = "";
			String tribName    = "";

			// get the common information
			// keep track of it for the tab-management stuff
			max_tribs = getMaxTribsLim(cur_form, lim);
			installed_lim_type = getInstalledLimTypeLim(cur_form, lim);
			// Kept per LIM so that getMaxTribs can answer for tab management.
			if (lim == 1)
			  maxTribs_A = max_tribs;
			else
			  maxTribs_B = max_tribs;
			
			// pick the trib list of the radio shown on this side
			IL_List trib_list = null;
			// Each radio has its own trib list, chosen by the radio currently shown on this side.
			if (is_left)
			{
			  trib_list = my_trib_list[ getmy_left_selector().getCurInstanceId()];
			  setmy_left_max_tribs(cur_form.getItem("hidden_MaxTribs").getElementId());
			}
			else
			{
			  trib_list = my_trib_list[ getmy_right_selector().getCurInstanceId()];
			  setmy_right_max_tribs(cur_form.getItem("hidden_MaxTribs").getElementId());
			}

			// initialize the dropdown to have just one item, 0, disabled
			// the other tribs will be added later
			trib_list.Clear();
			trib_list.Add( new Variant(0), "Disabled");

			
			// add the actual trib names to the dropdowns boxes
			for (trib=1; trib<= max_tribs; trib++)
			{
			  // don't add names to the dropdown for tribs below the start trib
			  if (trib >= getStartTrib())
			  {
				  // if we are not an MXDS3, simply display Trib1, Trib2, etc...
				  if (installed_lim_type != 42)
				  {
					// the ubus name in a UBUS configuration in Trib2 is "West"
					// the ubus name in a UBUS config in Trib1 is "East"
					if(isUBusLim(lim))
					{
						ubusName = ((trib == 2) ? "West" : "East");
						tribName = ubusName;
					}
					else
					{
						tribName = "Trib " + String.valueOf( trib);
					}
				}
				// we are an MXDS3 -- choose an appropriate dropdown name
				else
				{            
					// use the trib# -4 to get the DS1 trib# for trib#s above 4
					// the html is to turn the DS3 label on and off in bold
					if (trib > 4)
					{
						// not bolding the text on the DS1 tribs
						tribName = "Trib " +  String.valueOf(trib) + "   (" + "DS1-" + String.valueOf(trib - 4) + ")";
					}
					else
					{
						tribName = "<html>Trib " + String.valueOf( trib) + "&nbsp&nbsp&nbsp" + "<b>" + "(" + "DS3-" + String.valueOf(trib) + ")"; 
					}
				}
				// get the tribName into the dropdown box
				trib_list.Add(new Variant(trib), tribName);                    
			  }
	  
			} // for (trib...)

			// select the current trib in the dropdown
			updateTribCombo(is_left);
			  
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "adjust_tribs");
		  }    
	}
	
	private void updateTribCombo (boolean is_left)
	{		
		IL_Form cur_form = is_left ? getmy_left_selector().GetActiveForm() : getmy_right_selector().GetActiveForm();
		IL_ComboBox cmb = (IL_ComboBox) cur_form.getItem("LimBertEnable");
		
		// The element's value is mapped to its combo position: tribs below the start trib are not
		// in the list, so values at or above the start trib are shifted down. Nothing is selected
		// when the control or element is missing or the element holds an error.
		if (cmb.getmy_vb_control() != null && cmb.getElementId() != null && cmb.getElementId().getErrorId()==0)
		{
			int trib = cmb.getElementId().getValue().toInt();
			cmb.getmy_vb_control().setSelectedIndex((trib >= getStartTrib()) ? trib - getStartTrib() + 1 : trib);
		}
	}
	
	public PL_Element getmy_left_agg_tx_pattern()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_left_agg_tx_pattern;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_left_agg_tx_pattern");
		  }
		  return result;		
	}

	/**
	 * The listener is removed from the old element before the field is replaced, so this form
	 * never listens to an element it no longer holds. Passing null only detaches.
	 */
	public void setmy_left_agg_tx_pattern(PL_Element pattern)
	{
		try
		{
		 
		  // Cleanup
		  if(my_left_agg_tx_pattern != null)
		  { 
			 if (my_left_agg_tx_pattern != null)
				my_left_agg_tx_pattern.removeUserEventListener(this);
		  }
	
		  my_left_agg_tx_pattern = pattern;
	
		  // Do new object setup
		  if(my_left_agg_tx_pattern != null)
		  {
				my_left_agg_tx_pattern.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_left_agg_tx_pattern");
	  }		
			
	}	

	// right aggregate transmit pattern

	public PL_Element getmy_right_agg_tx_pattern()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_right_agg_tx_pattern;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_right_agg_tx_pattern");
		  }
		  return result;		
	}

	public void setmy_right_agg_tx_pattern(PL_Element pattern)
	{
		try
		{
		 
		  // Cleanup
		  if(my_right_agg_tx_pattern != null)
		  { 
			 if (my_right_agg_tx_pattern != null)
				my_right_agg_tx_pattern.removeUserEventListener(this);
		  }
	
		  my_right_agg_tx_pattern = pattern;
	
		  // Do new object setup
		  if(my_right_agg_tx_pattern != null)
		  {
				my_right_agg_tx_pattern.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_right_agg_tx_pattern");
	  }		
			
	}
	
	
	// lim_a type	
	public PL_Element getmy_lim_a_type()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_lim_a_type;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_lim_a_type");
		  }
		  return result;		
	}

	public void setmy_lim_a_type(PL_Element limType)
	{
		try
		{
		 
		  // Cleanup
		  if(my_lim_a_type != null)
		  { 
			 if (my_lim_a_type != null)
				my_lim_a_type.removeUserEventListener(this);
		  }
	
		  my_lim_a_type = limType;
	
		  // Do new object setup
		  if(my_lim_a_type != null)
		  {
				my_lim_a_type.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_lim_a_type");
	  }		
			
	}	

	// lim_b type

	public PL_Element getmy_lim_b_type()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_lim_b_type;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_lim_b_type");
		  }
		  return result;		
	}

	public void setmy_lim_b_type(PL_Element limType)
	{
		try
		{
		 
		  // Cleanup
		  if(my_lim_b_type != null)
		  { 
			 if (my_lim_b_type != null)
				my_lim_b_type.removeUserEventListener(this);
		  }
	
		  my_lim_b_type = limType;
	
		  // Do new object setup
		  if(my_lim_b_type != null)
		  {
				my_lim_b_type.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_lim_b_type");
	  }		
			
	}	

	public PL_ScpCommand getmy_scp_command()
	{
		 PL_ScpCommand result = null;
		  try  
		  {
			result = my_scp_command;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_scp_command");
		  }
		  return result;		
	}

	public void setmy_scp_command(PL_ScpCommand command)
	{
		try
		{
		 
		  // Cleanup
		  if(my_scp_command != null)
		  { 
			 if (my_scp_command != null)
				my_scp_command.removeUserEventListener(this);
		  }
	
		  my_scp_command = command;
	
		  // Do new object setup
		  if(my_scp_command != null)
		  {
				my_scp_command.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_scp_command");
	  }		
			
	}	


	public IL_FormMgr getmy_form_mgr()
	{
		 IL_FormMgr result = null;
		  try  
		  {
			result = my_form_mgr;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_form_mgr");
		  }
		  return result;		
	}

	public void setmy_form_mgr(IL_FormMgr mgr)
	{
		try
		{
		 
		  // Cleanup
		  if(my_form_mgr != null)
		  { 
			 if (my_form_mgr != null)
				my_form_mgr.removeUserEventListener(this);
		  }
	
		  my_form_mgr = mgr;
	
		  // Do new object setup
		  if(my_form_mgr != null)
		  {
				my_form_mgr.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_form_mgr");
	  }		
			
	}	
	
	

	// left formselector

	public IL_FormSelector getmy_left_selector()
	{
		 IL_FormSelector result = null;
		  try  
		  {
			result = my_left_selector;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_left_selector");
		  }
		  return result;		
	}

	public void setmy_left_selector(IL_FormSelector selector)
	{
		try
		{
		 
		  // Cleanup
		  if(my_left_selector != null)
		  { 
			 if (my_left_selector != null)
				my_left_selector.removeUserEventListener(this);
		  }
	
		  my_left_selector = selector;
	
		  // Do new object setup
		  if(my_left_selector != null)
		  {
				my_left_selector.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_left_selector");
	  }		
			
	}	

	// right formselector

	public IL_FormSelector getmy_right_selector()
	{
		 IL_FormSelector result = null;
		  try  
		  {
			result = my_right_selector;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_right_selector");
		  }
		  return result;		
	}

	public void setmy_right_selector(IL_FormSelector selector)
	{
		try
		{
		 
		  // Cleanup
		  if(my_right_selector != null)
		  { 
			 if (my_right_selector != null)
				my_right_selector.removeUserEventListener(this);
		  }
	
		  my_right_selector = selector;
	
		  // Do new object setup
		  if(my_right_selector != null)
		  {
				my_right_selector.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_right_selector");
	  }		
			
	}	

	
	public PL_Element getmy_left_max_tribs()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_left_max_tribs;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_left_max_tribs");
		  }
		  return result;		
	}

	public void setmy_left_max_tribs(PL_Element maxTribs)
	{
		try
		{
		 
		  // Cleanup
		  if(my_left_max_tribs != null)
		  { 
			 if (my_left_max_tribs != null)
				my_left_max_tribs.removeUserEventListener(this);
		  }
	
		  my_left_max_tribs = maxTribs;
	
		  // Do new object setup
		  if(my_left_max_tribs != null)
		  {
				my_left_max_tribs.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_left_max_tribs");
	  }		
			
	}	

	// right max tribs

	public PL_Element getmy_right_max_tribs()
	{
		 PL_Element result = null;
		  try  
		  {
			result = my_right_max_tribs;
		  } 
		  catch(Exception _e_) 
		  {
			 Err.set(_e_, "getmy_right_max_tribs");
		  }
		  return result;		
	}

	public void setmy_right_max_tribs(PL_Element maxTribs)
	{
		try
		{
		 
		  // Cleanup
		  if(my_right_max_tribs != null)
		  { 
			 if (my_right_max_tribs != null)
				my_right_max_tribs.removeUserEventListener(this);
		  }
	
		  my_right_max_tribs = maxTribs;
	
		  // Do new object setup
		  if(my_right_max_tribs != null)
		  {
				my_right_max_tribs.addUserEventListener(this);
		  }
	  
	  }
	  catch(Exception _e_) 
	  {
		 Err.set(_e_, "setmy_right_max_tribs");
	  }		
			
	}	
	
	
	//////////////////////
	
	private void cmd_AllBertReset_Click()
	{
		  try  
		  {
			int      i            = 0;
	
			for (i=1;i<=4;i++)
			{
				  // reset the bert stats on each radio
				  reset_bert_stats(i);
			}
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "cmd_AllBertReset_Click");
		  }
	}

	
	private void cmd_LeftBertReset_Click()
	{
		  try  
		  {
			reset_bert_stats(getmy_left_selector().getCurInstanceId());
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "cmd_LeftBertReset_Click");
		  }
	}
	
	private void cmd_RightBertReset_Click()
	{
		  try  
		  {
	
			reset_bert_stats(getmy_right_selector().getCurInstanceId());
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "cmd_RightBertReset_Click");
		  }
	}

	private void bertTargetTabs_Click(int prev_tab)
	{
		  try  
		  {
			// update_entity is skipped when the selected tab is already the current entity. This
			// way a selection event raised after Form_Load has called update_entity does not
			// rebuild the same tab twice.
			if (my_cur_entity != bertTargetTabs.getSelectedIndex())
				 update_entity(bertTargetTabs.getSelectedIndex());
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "SSTab1_Click");
		  }
	}

	private void my_right_agg_tx_pattern_Change(PL_Element this_element)
	{
		  try  
		  {
			set_bert_enable(this_element);
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_right_agg_tx_pattern_Change");
		  }
	}

	private void my_right_agg_tx_pattern_Error(PL_Element this_element)
	{
		  try  
		  {
			set_bert_enable(this_element);
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_right_agg_tx_pattern_Error");
		  }
	}

	private void my_right_selector_ActivateForm(IL_Form new_form)
	{
		  try  
		  {
			// On a LIM tab a new radio needs its trib list rebuilt. On the aggregate tab it needs
			// the tx pattern listener moved and the enable state derived again.
			if (my_cur_entity > 0)
					 adjust_tribs(getmy_right_selector().GetActiveForm(), false);
			else
			{
				setmy_right_agg_tx_pattern(new_form.getItem("hidden_AggTxPattern").getElementId());
				set_bert_enable(getmy_right_agg_tx_pattern());   
			}
			
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_right_selector_ActivateForm");
		  }
	}

	private void my_left_selector_ActivateForm(IL_Form new_form)
	{
		  try  
		  {
			// On a LIM tab a new radio needs its trib list rebuilt. On the aggregate tab it needs
			// the tx pattern listener moved and the enable state derived again.
			if (my_cur_entity > 0)
			{
				 adjust_tribs(getmy_left_selector().GetActiveForm(), true);        
			}
			else
			{
				setmy_left_agg_tx_pattern(new_form.getItem("hidden_AggTxPattern").getElementId());
				set_bert_enable(getmy_left_agg_tx_pattern());
			}
					
			
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_left_selector_ActivateForm");
		  }
	}

	private void my_scp_command_CommandComplete(int status)
	{
		  try  
		  {
			if (status == 0)
			{
				  getmy_left_selector().Refresh();
				  getmy_right_selector().Refresh();
			}
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_scp_command_CommandComplete");
		  }
	}

	private void my_form_mgr_ApplyRequest(boolean action_complete)
	{
		  try  
		  {
			IL_Form      cur_form        = null;
			IL_TextToggleBtn   agg_enable      = null;
			int       ncur_form       = 0;
					
			// check if bert needs to be changed
			my_scp_arg = 0;
			
			for(ncur_form=1;ncur_form <= getmy_form_mgr().getCount();ncur_form++)
			{
			  cur_form = getmy_form_mgr().getItem(new Variant(ncur_form));
			  try
			  {
				// Forms for the MX and HE32 LIM A tab bind nothing, so asking them for
				// AggBertEnable can fail. That failure is treated as having no toggle.
				agg_enable = (IL_TextToggleBtn) cur_form.getItem("AggBertEnable");
			  }
			  // error if the collection doesn't contain the item
			  catch (IndexOutOfBoundsException _e_)
			  {
				 agg_enable = (IL_TextToggleBtn) null;
			  }
			  if (agg_enable != (IL_TextToggleBtn) null && agg_enable.getIsChanged())
			  {
				// A toggle value of 1 maps to argument 1 and any other value to 2. Only the first
				// changed aggregate toggle counts, and one command is sent to the local radio
				// whichever form held the change.
				if (agg_enable.getValue() == 1)
				  my_scp_arg = 1;
				else
				  my_scp_arg = 2;                
				break;
			  }
			
			}

		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_form_mgr_ApplyRequest");
		  }
	}

	private void my_form_mgr_ApplyComplete(int status)
	{
		  try  
		  {
			if (my_scp_arg > 0)
			{
			  // set aggregate TX (BERT patterns)
			  setmy_scp_command( EM_Global.PL_Controller.IssueSCPCommand(my_lcl_radio, 
															  26, 
															  new Variant(my_scp_arg), 1));

			  getmy_scp_command().DisplayProgress("Reconfigure Modem", "Reconfiguring the modem with aggregate BERT " +
					  ((my_scp_arg == 1) ? "enabled." : "disabled."), this,false);
			  getmy_scp_command().PopupResult(true);
			}
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_form_mgr_ApplyComplete");
		  }
	}

	private void my_left_agg_tx_pattern_Change(PL_Element this_element)
	{
		  try  
		  {
			set_bert_enable(this_element);
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_left_agg_tx_pattern_Change");
		  }
	}

	private void my_left_agg_tx_pattern_Error(PL_Element this_element)
	{
		  try  
		  {
			set_bert_enable(this_element);
		  } 
		  catch(Exception _e_) 
		  {
			Err.set(_e_, "my_left_agg_tx_pattern_Error");
		  }
	}

	
	public void userEvent(UserEvent e)
	{
		// event types: 94 change, 54 error, 82 activate form, 80 command complete,
		// 88 apply request, 89 apply complete
		if (e.getSource()==my_right_agg_tx_pattern)
		{
		  if (e.getType() == 94)
		  {
			my_right_agg_tx_pattern_Change ((PL_Element) e.getArg1().toObject());          
		  }
		  if (e.getType() == 54)
		  {
			my_right_agg_tx_pattern_Error((PL_Element) e.getArg1().toObject());          
		  }
		} 
		else if (e.getSource()==my_left_agg_tx_pattern)
		{
		  if (e.getType() == 94)
		  {
			my_left_agg_tx_pattern_Change((PL_Element) e.getArg1().toObject());          
		  }
		  if (e.getType() == 54)
		  {
			my_left_agg_tx_pattern_Error((PL_Element) e.getArg1().toObject());          
		  }
		}
		else if (e.getSource()==my_lim_a_type)
		{
		  // LIM type listeners react only to change events, not to errors.
		  if (e.getType() == 94)
			my_lim_type_Change((PL_Element) e.getArg1().toObject(), 1);
		} 
		else if (e.getSource()==my_lim_b_type)
		{
		  if (e.getType() == 94)
			my_lim_type_Change((PL_Element) e.getArg1().toObject(), 2);
		} 
	  // the radio type is different, so we need to come back up in another form
	  else if (e.getSource()==EM_Global.EM_RadioTypeData)
	  {
		// A new radio type needs a different set of bound forms, so the form is unloaded and shown
		// again to rebuild itself from the radio type data.
		Proteus_AMT_EM.app.unload("BERT");
		// popup the bert form.  This form will be hidden, so it will appear and read the radioType 
		// structure to determine how to proceed
		EM_Support.EM_ShowForm ("BERT", -1);
		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
	
		// enable or disable the AggTab based on the radio type
		bertTargetTabs.setEnabledAt(0, !isHERadio);
		  
	  }  
		else if (e.getSource()==my_right_selector)
		{
		  if (e.getType() == 82)
		  { 
			  my_right_selector_ActivateForm((IL_Form)e.getArg1().toObject());
		  }
		} 
		else if (e.getSource()==my_left_selector)
		{
		  if (e.getType() == 82)
		  {   
			my_left_selector_ActivateForm((IL_Form)e.getArg1().toObject());
		  }
		} 
		else if (e.getSource()==my_scp_command)
		{
		  if (e.getType() == 80)
		  {
			my_scp_command_CommandComplete(e.getArg1().toInt());
		  }
		}
		else if (e.getSource()==my_form_mgr)
		{
		  if (e.getType() == 88)
		  {
				my_form_mgr_ApplyRequest(e.getArg1().toBoolean());
		  }
		  if (e.getType() == 89)
		  {
			my_form_mgr_ApplyComplete(e.getArg1().toInt());
		  }
		}
	}
	
	public void stateChanged(ChangeEvent e) 
	{
		if(e.getSource() == bertTargetTabs)
		{
			bertTargetTabs_Click(0);
		}
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == cmd_AllBertReset)
		{
			cmd_AllBertReset_Click();
		}
		else if(e.getSource() == cmd_LeftBertReset)
		{
			cmd_LeftBertReset_Click();
		}
		else if(e.getSource() == cmd_RightBertReset)
		{
			cmd_RightBertReset_Click();
		}
	}
	
	public void enableEvents()
	{
		cmd_AllBertReset.addActionListener(this);
		cmd_LeftBertReset.addActionListener(this);
		cmd_RightBertReset.addActionListener(this);
		bertTargetTabs.addChangeListener(this);
	}
}
