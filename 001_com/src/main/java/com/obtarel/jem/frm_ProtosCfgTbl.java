/*
 * Lists each protocol and its access setting for four radios, with one tab and table per radio.
 * The constructor refills the static value-to-text lists that the tables and frm_ProtosCfgDtl both
 * use. Form_Load reads the window argument through SetArg(-1), then builds a radio tab, a table
 * selector and one IL_TableProtocols per radio, each bound to its own grid and summary label. Its
 * Edit button opens ProtosCfgDtl with the radio encoded as i*1000. When the selector activates a
 * table (event 62), SetArg retitles the form for that radio and the table is filled if empty. An
 * SCP command completion (event 80) refills the active table. Form_Unload releases the selector,
 * tab and command and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableProtocols;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_ScpCommand;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

public class frm_ProtosCfgTbl extends Layout_ProtosCfgTbl implements UserEventListener
{
	/**
	 * Holds only the radio number, 1 to 4, once SetArg has run.
	 */
	private int my_window_arg = 0 ;
	private String my_window_name = "" ; // name of this screen
	private int my_radio = 0 ; 
	private PL_ScpCommand my_scp_command = null ;
	private IL_RadioTab my_radio_tab = null;
	private IL_TableSelector my_table_selector = null;
	private IL_FormMgr my_form_mgr = null ;

	/**
	 * Static and shared by every instance and by frm_ProtosCfgDtl. Each constructor clears and
	 * rebuilds protocolsList and accessList, so a new instance does not add duplicate entries.
	 */
	public static IL_List protocolsList = new IL_List() ;
	public static IL_List mxdProtocolsList = new IL_List() ;
	public static IL_List he32ProtocolsList = new IL_List() ;

	//  also used in frm_ProtosCfgDtl screen
	public static IL_List accessList = new IL_List() ;

	//	product independent labels
	static final public String PROTOCOLS_SERIALCLI_TEXT = "Serial CLI       (local)" ;
	static final public String PROTOCOLS_TELNETCLI_TEXT = "Telnet CLI" ;
	static final public String PROTOCOLS_SSHCLI_TEXT = "SSH CLI         (secure)" ;
	static final public String PROTOCOLS_SERIALEM_TEXT = "Serial EM       (local)" ;
	static final public String PROTOCOLS_SNMPV1_TEXT = "SNMPv1" ;
	static final public String PROTOCOLS_SNMPV2C_TEXT = "SNMPv2c" ;
	static final public String PROTOCOLS_SNMPV3_TEXT = "SNMPv3         (secure)" ;
	static final public String PROTOCOLS_SCE_TEXT = "SCE/MOSCAD  (local)" ;
	static final public String PROTOCOLS_PPP_TEXT = "PPP" ;

	/**
	 * The leading spaces align these texts in the table. frm_ProtosCfgDtl trims them for its combo
	 * box.
	 */
	private static final String PROTOCOLACCESS_NOACCESS_TEXT = "    No Access" ;
	private static final String PROTOCOLACCESS_READONLY_TEXT = "  Read-Only" ;
	private static final String PROTOCOLACCESS_READWRITE_TEXT = "Read/Write" ;

	/**
	 * Texts returned by getSecLevelText for security level values 1, 2, 3 and 9.
	 */
	public final static String PROTOCOLSECURITY_NONE_TEXT = "noAuthNoPriv" ;
	public final static String PROTOCOLSECURITY_AUTH_TEXT = "authNoPriv" ;
	public final static String PROTOCOLSECURITY_AUTHPRIV_TEXT = "authPriv" ;
	public final static String PROTOCOLSECURITY_NA_TEXT = "(NA)" ;
	public final static String PROTOCOLSECURITY_OTHER_TEXT = "(other)" ;

	public frm_ProtosCfgTbl()
	{
		// Keys are protocol values 1 to 9 as used by getProtocolsText. The entries are added in a
		// different order from their values.
		protocolsList.Clear() ;
		protocolsList.Add(new Variant(2) ,frm_ProtosCfgTbl.PROTOCOLS_TELNETCLI_TEXT) ;
		protocolsList.Add(new Variant(3) ,frm_ProtosCfgTbl.PROTOCOLS_SNMPV1_TEXT) ;
		protocolsList.Add(new Variant(6) ,frm_ProtosCfgTbl.PROTOCOLS_SNMPV2C_TEXT) ;
		protocolsList.Add(new Variant(9) ,frm_ProtosCfgTbl.PROTOCOLS_PPP_TEXT) ;
		protocolsList.Add(new Variant(8) ,frm_ProtosCfgTbl.PROTOCOLS_SCE_TEXT);
		protocolsList.Add(new Variant(1) ,frm_ProtosCfgTbl.PROTOCOLS_SERIALCLI_TEXT);
		protocolsList.Add(new Variant(5) ,frm_ProtosCfgTbl.PROTOCOLS_SERIALEM_TEXT) ;
		protocolsList.Add(new Variant(4) ,frm_ProtosCfgTbl.PROTOCOLS_SSHCLI_TEXT) ;
		protocolsList.Add(new Variant(7) ,frm_ProtosCfgTbl.PROTOCOLS_SNMPV3_TEXT) ;

		
		// Values 10 to 12 get generic labels so that they still map to some text in the protocol
		// column.
		protocolsList.Add(new Variant(10) ,"Prot10") ;
		protocolsList.Add(new Variant(11) ,"Prot11") ;
		protocolsList.Add(new Variant(12) ,"Prot12") ;
		
		accessList.Clear() ;
		// Access values: 7 is read/write, 3 is read-only, 1 is no access. frm_ProtosCfgDtl writes
		// 1 as the default after a failed read.
		accessList.Add(new Variant(7) ,frm_ProtosCfgTbl.PROTOCOLACCESS_READWRITE_TEXT);
		accessList.Add(new Variant(3) ,frm_ProtosCfgTbl.PROTOCOLACCESS_READONLY_TEXT);
		accessList.Add(new Variant(1) ,frm_ProtosCfgTbl.PROTOCOLACCESS_NOACCESS_TEXT);

	}


	public void init()
	{
		// Guard so that layout and events are set up only once.
		if (initialized) return;
		initialized = true;
		initLayout();
		if (!unloaded)
			enableEvents();
		super.init();
	}


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void SetArg( int new_arg )
	{
		try {

			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString() ;
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt() ;
			} else {
				my_window_arg = new_arg ;
			}

			// Only 1 to 4 are accepted as radios. Anything else, including 0 and values such as
			// 3000, falls back to 1: 3 gives radio 3, and 7 gives radio 1.
			if(my_window_arg > 0 && my_window_arg <= 4) 
				my_radio = my_window_arg ;
			else 
				my_radio = 1 ;

			// Stores the normalised radio, so the tag reads "name:3" and not the raw argument.
			my_window_arg = my_radio ; 

			setTag(new Variant(my_window_name + ":" + my_window_arg)) ;
				
			setTitle("Configuration / Security / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject( 
				my_radio ,0,0).ToStr() + " Protocols") ;
	  						
			//  set this screens position, when called normally
			if(new_arg < 0)
				EM_Support.getFormCoordinates(this) ;

		}
		catch( Exception e ){
			Err.set(e , "SetArg");
		}
	}


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void Form_Load()
	{
		try {
			IL_TableProtocols cur_table = null ;
			int i = 0;
			EMTable grid = null ;
			VbLabel summary = null ;

			// Must come first so my_radio is known when SelectRadio runs at the end.
			SetArg(-1) ;

			// The setter registers this form as a listener on the new tab.
			setmy_radio_tab(new IL_RadioTab());

			getmy_radio_tab().Bind(SSTab1,txt_TabRadioName, 4)	;

			// The setter registers this form as a listener, which is how event 62 (activate table)
			// reaches userEvent.
			setmy_table_selector(new IL_TableSelector()) ;

			my_form_mgr = new IL_FormMgr() ;
			// Only a Close button is bound; this form has no OK or Cancel.
			my_form_mgr.Bind(this,cmd_Close,null,null) ;

			// The loop index is both the radio number and the tab number: 1 NePri, 2 FePri, 3
			// NeSec, 4 FeSec.
			for(i = 1 ; i <= 4 ; i++) {

				//  one table per tab
				cur_table = new IL_TableProtocols() ;

				if (i == 1 ){
					grid = grd_NePriTable ;
					summary = lbl_NePriSummary ;
				}else if(i == 2) {
					grid = grd_FePriTable ;
					summary = lbl_FePriSummary ;
				}else if(i == 3) {
					grid = grd_NeSecTable ;
					summary = lbl_NeSecSummary ;
				}else if(i == 4) {
					grid = grd_FeSecTable ;
					summary = lbl_FeSecSummary ;
				}else {
					grid = (EMTable) null ;
					summary = (VbLabel) null ;
				}

				// Every table shares the same Refresh button.
				cur_table.Bind(cmd_Refresh) ;


				// Edit opens the ProtosCfgDtl form with base argument i*1000.
				// frm_ProtosCfgDtl.SetArg divides this by 1000 to recover the radio, e.g. radio 3
				// gives 3000.
				cur_table.BindDetail((CommandButton)null, cmd_Edit,(CommandButton)null,"ProtosCfgDtl",i*1000) ;

				// pass the lists (for combobox mappings) to the tables
				cur_table.BindColumn(1,EM_Global.DataDict.getItem("mnPrProtocolIndex").GetNewObjectId(i,0,0) ,2 ,40,protocolsList) ;

				// Column 2 shows this radio's access object, with accessList turning 7, 3 and 1
				// into texts.
				cur_table.BindColumn(2,EM_Global.DataDict.getItem("mnPrProtocolConfAccess").GetNewObjectId(i,0,0) ,2 ,20, accessList) ;

				// Registers the table, grid and summary under instance id i. That id comes back
				// from getCurInstanceId when the table is activated.
				getmy_table_selector().Bind(i,cur_table,grid,summary,false) ;
			}

			getmy_radio_tab().BindSelector(getmy_table_selector(), "protosCfg");

			// Starts on the tab for the radio decoded by SetArg.
			getmy_radio_tab().SelectRadio(my_radio);

		}
		catch( Exception e )
		{
			Err.set(e , "Form_Load");
		}
	}


	//--------------------------------------------------------------------------------
	// Reverse the key assignments in Form_Load, then delete the objects
	//--------------------------------------------------------------------------------
	public void Form_Unload( final int cancel )
	{
		try {

			// The selector is unbound before its setter drops the listener. Clearing the tab and
			// command through their setters also detaches this form from them.
			my_form_mgr = (IL_FormMgr) null ;
			getmy_table_selector().Unbind();
			setmy_table_selector(  (IL_TableSelector) null);
			setmy_radio_tab( (IL_RadioTab) null) ;
			setmy_scp_command( (PL_ScpCommand) null );
					
			EM_Support.writeFormCoordinates(this) ;

		}
		catch( Exception e ){
			Err.set(e , "Form_Unload");
		}
	}


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public PL_ScpCommand getmy_scp_command() {
	
		PL_ScpCommand retval = null ;
		
		try {
			retval = my_scp_command ;
		}
	  	catch( Exception e){
	  		Err.set(e,"getmy_scp_command");	
	  	}
	  	return retval ;
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void setmy_scp_command( final PL_ScpCommand scpCommand ) {

	  	try {
		  	// The old command is detached before it is replaced, so it can no longer deliver event
		  	// 80. Null just detaches.
		  	if (my_scp_command != null) {
		  		my_scp_command.removeUserEventListener(this);
		  	}
		  	my_scp_command = scpCommand ;
		  	if (my_scp_command != null) {
		  		my_scp_command.addUserEventListener(this);
		  	}
	  	}
	  	catch( Exception e){
	  		Err.set(e,"setmy_scp_command");	
	  	}
	}
	

	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public IL_RadioTab getmy_radio_tab() {
	
		IL_RadioTab retval = null ;
		
		try {
			retval = my_radio_tab ;
		}
	  	catch( Exception e){
	  		Err.set(e,"getmy_radio_tab");	
	  	}
	  	return retval ;
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void setmy_radio_tab( final IL_RadioTab radioTab ) {

	  	try {
		  	// Same detach-then-attach swap as the other setters.
		  	if (my_radio_tab != null) {
		  		my_radio_tab.removeUserEventListener(this);
		  	}
		  	my_radio_tab = radioTab ;
		  	if (my_radio_tab != null) {
		  		my_radio_tab.addUserEventListener(this);
		  	}
	  	}
	  	catch( Exception e){
	  		Err.set(e,"setmy_radio_tab");	
	  	}
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public IL_TableSelector getmy_table_selector() {
	
		IL_TableSelector retval = null ;
		
		try {
			retval = my_table_selector ;
		}
	  	catch( Exception e){
	  		Err.set(e,"getmy_table_selector");	
	  	}
	  	return retval ;
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void setmy_table_selector( final IL_TableSelector tableSelector ) {

	  	try {
		  	// Same detach-then-attach swap. Detaching means an old selector's activate events are
		  	// not handled.
		  	if (my_table_selector != null) {
		  		my_table_selector.removeUserEventListener(this);
		  	}
		  	my_table_selector = tableSelector ;
		  	if (my_table_selector != null) {
		  		my_table_selector.addUserEventListener(this);
		  	}
	  	}
	  	catch( Exception e){
	  		Err.set(e,"setmy_table_selector");	
	  	}
	}
	
	//-------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------
	private void my_table_selector_ActivateTable( IL_Table new_table) {

		try {

			// The instance id is the radio number, so the tag and title follow the active tab.
			// Because the argument is not negative, the dictionary is not reread and the window
			// position is not reloaded.
			SetArg(getmy_table_selector().getCurInstanceId());

			// Only empty tables are filled. Going back to a tab reuses its rows until Refresh or a
			// command completion refills it.
			if(new_table.getRowCount() <= 0)
			new_table.Fill() ;
				
		} // of table_selector_activate
		catch( Exception e){
			Err.set(e,"my_table_selector_ActivateTable");	
		}
	}
	
	//-------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------
	private void my_scp_command_CommandComplete( final int exitScode ) {

		IL_Table cur_table = null;

		try {

			// Returns quietly when no table is active.
			cur_table = getmy_table_selector().GetActiveTable() ;
			if (cur_table == (IL_Table) null)
				return;
			cur_table.Fill();


    	}
    	catch( Exception e){
    		Err.set(e,"my_scp_command_CommandComplete");	
    	}
    }
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public String getProtocolsText( int protocol ){

			// Same mapping as frm_ProtosCfgDtl.getProtocolText, but an unknown value is logged and
			// returns "<unknown protocol>".
			if (protocol == 1)
				return frm_ProtosCfgTbl.PROTOCOLS_SERIALCLI_TEXT ;
			
			if (protocol == 2)
				return frm_ProtosCfgTbl.PROTOCOLS_TELNETCLI_TEXT ;
			
			if (protocol == 4)
				return frm_ProtosCfgTbl.PROTOCOLS_SSHCLI_TEXT ;
			
			if (protocol == 5)
				return frm_ProtosCfgTbl.PROTOCOLS_SERIALEM_TEXT ;
			
			if (protocol == 3)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV1_TEXT ;
			
			if (protocol == 6)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV2C_TEXT ;
			
			if (protocol == 7)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV3_TEXT ;
			
			if (protocol == 8)
				return frm_ProtosCfgTbl.PROTOCOLS_SCE_TEXT ;
			
			if (protocol == 9)
				return frm_ProtosCfgTbl.PROTOCOLS_PPP_TEXT ;

			EM_Global.EM_Log.LogMsg(1, "frm_ProtosCfgTbl. Unknown protocol " + protocol) ;
			return "<unknown protocol>" ;
	}
		
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public String getSecLevelText( int protocol ){

			// Maps security level values 1, 2, 3 and 9 to texts. Any other value is logged and
			// gets a placeholder text.
			if (protocol == 1)
				return frm_ProtosCfgTbl.PROTOCOLSECURITY_NONE_TEXT ;
			
			if (protocol == 2)
				return frm_ProtosCfgTbl.PROTOCOLSECURITY_AUTH_TEXT ;
			
			if (protocol == 3)
				return frm_ProtosCfgTbl.PROTOCOLSECURITY_AUTHPRIV_TEXT ;

			if (protocol == 9)
				return frm_ProtosCfgTbl.PROTOCOLSECURITY_OTHER_TEXT ;

			EM_Global.EM_Log.LogMsg(1, "frm_ProtosCfgTbl. Unknown protocol " + protocol) ;
			return "<unknown security level>" ;
	}
		
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void userEvent(UserEvent event)
	{
		// Events are routed by comparing the source object. For event 62, arg1 carries the
		// activated table. For event 80, arg1 carries the command's exit code.
		if (event.getSource() == my_table_selector){
			switch (event.getType()){
				case 62:	// activate table
					my_table_selector_ActivateTable((IL_Table) event.getArg1().toObject());
					break;

				default:
					break;		
			}

		} else if (event.getSource() == my_scp_command){
			switch (event.getType()){
				case 80:	// command complete
					my_scp_command_CommandComplete( event.getArg1().toInt());
					break;

				default:
					break;		
			}
		}
	}
	
	public void enableEvents() {}
}
