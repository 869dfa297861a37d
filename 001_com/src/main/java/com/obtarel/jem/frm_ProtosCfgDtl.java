/*
 * Shows and edits the access setting of one protocol on one radio. SetArg turns a window argument
 * of the form radio*1000 + protocol index into the radio and protocol index, then sets the form's
 * tag and title. Form_Load calls SetArg(-1) first, copies the shared access list from
 * frm_ProtosCfgTbl, binds OK/Cancel, the radio name label and the access combo box to data
 * dictionary objects for that radio and protocol, and starts an asynchronous read of a poll group.
 * When the group signals completion through userEvent, a failed read is replaced by default
 * values. Form_Unload stops the timer, releases the bindings and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbFont;

import java.awt.Color;
import java.awt.SystemColor;

public class frm_ProtosCfgDtl extends Layout_ProtosCfgDtl implements UserEventListener
{
 
	/**
	 * Encoded as radio*1000 + protocol index, e.g. 2005 means radio 2, protocol 5.
	 */
	private int my_window_arg = 0 ;	
	private String my_window_name = "" ; // name of this screen
	private int my_radio = 0 ;
	private int my_protocol_index = 0;
	private PL_Group my_get_group = null ;
	/**
	 * Per-form copy of frm_ProtosCfgTbl.accessList with the padding trimmed from each key.
	 */
	private IL_List accessList = new IL_List();
	private IL_Form my_form = null ;
	private IL_FormMgr my_form_mgr = null ;
	private Color bgColorReadOnly;
	
	private String protocolText = "" ;		// set in SetArg, shown in Form_Load
	
   public void init()
   {
      // Guard so that layout and events are set up only once, however often init is called.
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

			// A negative argument means a normal open: the form name and argument come from the
			// data dictionary, and the saved window position is restored further down.
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString() ;
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt() ;
			} else {
				my_window_arg = new_arg ;
			}

			if (my_window_arg >= 0){
				// The int division already drops the remainder, so floor and rint only turn it
				// back into an int: 2005 gives radio 2 and 2005 % 1000 gives protocol 5.
				my_radio = (int)Math.rint(Math.floor(my_window_arg/1000)) ;
				my_protocol_index = my_window_arg % 1000 ;
			} else {
				// A negative argument read from the dictionary falls back to radio 1, protocol 1.
				my_radio = 1;
				my_protocol_index = 1;
			}
			// Re-encodes the value so the tag matches the radio and protocol actually used, e.g.
			// -1 becomes 1001.
			my_window_arg = my_radio * 1000 + my_protocol_index ;

			setTag(new Variant(my_window_name+ ":" + my_window_arg )) ;

			protocolText = getProtocolText( my_protocol_index ) ;
	  						
			// The regex removes the spaces before the first '(' and everything after it, so "SSH
			// CLI         (secure)" becomes "SSH CLI". Text with no '(' is left unchanged,
			// including the unknown-protocol message.
			String protocolTitleText = protocolText.replaceAll(" *\\(.*", "") ;  // drop the padded '(local)' / '(secure)' suffix
			setTitle( "Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio,0,0).ToStr() +
				     	" Protocol " + protocolTitleText  + " Detail" ) ;
	  						
			//  set this screens position, when called normally
	
			if(new_arg < 0)
				EM_Support.getFormCoordinates(this);
	
		}
		catch( Exception e ){
			// Errors are reported and not rethrown, so fields set before the failure keep their
			// new values.
			Err.set(e , "SetArg");
		}
	}


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void Form_Load()
	{
		try {
			IL_Label radioNameLabel = null ;

			int radioProtocol ;


			// Must run first, because my_radio and my_protocol_index choose the dictionary objects
			// and colours bound below.
			SetArg(-1) ;

			accessList.Clear() ;
			// The 1-based loop copies the static list, which the frm_ProtosCfgTbl constructor
			// fills. If that constructor has not run, the copy is empty.
			for(int i = 1 ; i <= frm_ProtosCfgTbl.accessList.getCount() ; i++) {
				IL_ListEntry item = frm_ProtosCfgTbl.accessList.getItem(new Variant(i)) ;
				// keys are trimmed of their alignment padding
				accessList.Add(item.Value, item.Key.trim()) ;
			}

			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this,cmdOk, cmdCancel,(CommandButton) null) ;

			my_form = new IL_Form() ;
			my_form.Bind(my_form_mgr, tmrFlashRate) ;

			// Picks the row of EM_RadioName used for the label text: 2 normally, 7 when the radio
			// type is HE.
			radioProtocol = 2 ;
			if(EM_Global.EM_RadioTypeData.isHERadio()) radioProtocol = 7 ;

			radioNameLabel = new IL_Label() ;
			radioNameLabel.displayFormat = EM_Global.EM_RadioName[radioProtocol][my_radio] + ": %%" ;

				// stretch the radio name label across the top of the form, centred
				lbl_RadioName.setLocation(lbl_RadioName.getX(), 0) ;
				lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
				lbl_RadioName.setLocation(0, lbl_RadioName.getY());
				lbl_RadioName.setHorizontalAlignment(0);
				
				VbFont.setFontBold(lbl_RadioName, true);
				lbl_RadioName.setOutlined(false);
				lbl_RadioName.setForeground(SystemColor.textInactiveText);
				
			// The label shows the per-radio radio-name object. It is indexed by radio only, not by
			// protocol.
			my_form.BindLabel("RadioName",radioNameLabel,lbl_RadioName,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio,0,0),(IL_List) null) ;

			// The combo box edits the access object for this radio and protocol, and uses
			// accessList to map stored values (7, 3, 1) to the trimmed texts.
			my_form.BindComboBox("access", (IL_ComboBox) null, cmb_Access,
					EM_Global.DataDict.getItem("mnPrProtocolConfAccess").globalObject(my_radio,my_protocol_index,0),
					accessList) ;

			txt_Protocol.setText(protocolText) ;
			// The read-only background comes from colour table row 2 for this radio, so the
			// protocol text box is coloured per radio.
			bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[2][my_radio][0]);
			txt_Protocol.setBackground(bgColorReadOnly) ;

			// The setter also registers this form as a listener, so the group's completion event
			// reaches userEvent.
			setmy_get_group( new PL_Group() ) ;

			// The form's elements must be added to the group before GetData, or the read would not
			// include them.
			my_form.AddPollElements( getmy_get_group() ) ;

			getmy_get_group().GetData();    // will fire on completion

		}catch( Exception e )
		{
			Err.set(e , "Form_Load");
		}
	}


	//--------------------------------------------------------------------------------
	// Reverse the key assignments in Form_Load, then delete the objects
	//--------------------------------------------------------------------------------
	public final void Form_Unload( final int cancel )
	{
		try {
			// The flash timer is stopped before the form it drives is released. Clearing the group
			// through its setter also removes this form as a listener.
			tmrFlashRate.setEnabled(false) ;
			my_form = (IL_Form) null ;
			my_form_mgr.Unbind() ;
			my_form_mgr = (IL_FormMgr) null ;
			setmy_get_group((PL_Group) null);

			
			EM_Support.writeFormCoordinates(this);
		}
		catch( Exception e ){
			Err.set(e , "Form_Unload");
		}
	}


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	private String getProtocolText( final int protocolVal ){

			// Maps a protocol value to its display text. Any value outside 1 to 9 returns a
			// message string, never null, so SetArg can always build a title.
			if ( protocolVal == 1)
				return frm_ProtosCfgTbl.PROTOCOLS_SERIALCLI_TEXT ;
			
			if ( protocolVal == 2)
				return frm_ProtosCfgTbl.PROTOCOLS_TELNETCLI_TEXT ;
			
			if ( protocolVal == 4)
				return frm_ProtosCfgTbl.PROTOCOLS_SSHCLI_TEXT ;
			
			if ( protocolVal == 5)
				return frm_ProtosCfgTbl.PROTOCOLS_SERIALEM_TEXT ;
			
			if ( protocolVal == 3)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV1_TEXT ;
			
			if ( protocolVal == 6)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV2C_TEXT ;
			
			if ( protocolVal == 7)
				return frm_ProtosCfgTbl.PROTOCOLS_SNMPV3_TEXT ;
			
			if ( protocolVal == 8)
				return frm_ProtosCfgTbl.PROTOCOLS_SCE_TEXT ;
			
			if ( protocolVal == 9)
				return frm_ProtosCfgTbl.PROTOCOLS_PPP_TEXT ;
			
			return "Unknown protocol value: " + protocolVal ;
	}
		


	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public PL_Group getmy_get_group() {
	
		PL_Group retval = null ;
		
		try {
			retval = my_get_group ;
		}
	  	catch( Exception e){
	  		Err.set(e,"getmy_get_group");	
	  	}
	  	return retval ;
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void setmy_get_group( final PL_Group getGroup ) {

	  	try {
		  	// Detaching from the old group before replacing it means a group that is no longer
		  	// used cannot call back into this form. Passing null just detaches.
		  	if (my_get_group != null) {
		  		my_get_group.removeUserEventListener(this);
		  	}
		  	my_get_group = getGroup ;
		  	if (my_get_group != null) {
		  		my_get_group.addUserEventListener(this);
		  	}
	  	}
	  	catch( Exception e){
	  		Err.set(e,"setmy_get_group");	
	  	}
	}
	
	//--------------------------------------------------------------------------------
	//  on a failed read, fall back to default values and mark them as changed
	//--------------------------------------------------------------------------------
	private void my_get_group_RequestComplete(){

		PL_Element cur_element = null ;
		int elementIndex;
		String name ;
		
		try {
			
			// A non-zero ErrorId means the read failed. Elements are indexed from 1. For access,
			// the value 1 corresponds to the No Access entry of accessList.
			if( getmy_get_group().ErrorId != 0) {
				for(elementIndex = 1 ; elementIndex  <= getmy_get_group().getElementCount() ; elementIndex++){
					cur_element = getmy_get_group().getItem(new Variant(elementIndex)) ;
					name = cur_element.objectId.Name ;
					if ( name.equals("mnPrProtocolConfAccess")) {
							cur_element.setValue(new Variant(1)) ;
							my_form.getItem("access").setIsChanged(true) ;
					} else if ( name.equals("mnPrProtConfDefSecLevel")) {
							cur_element.setValue(new Variant(1)) ;
							my_form.getItem("secLevel").setIsChanged(true) ;
					}
				} // of element for loop
			
				// Marks the whole form as changed, not only the single items, so the default
				// values are handled as edits.
				my_form.setIsChanged(true) ;

			} // of if errorId is not 0
			
		}
	  	catch( Exception e){
	  		Err.set(e,"my_get_group_RequestComplete");	
	  	}	
		
		
	}
	
	//--------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------
	public void userEvent(UserEvent event)
	{
		// Only events from the current group are handled. Events from a group that has been
		// replaced are ignored.
		if (event.getSource() == my_get_group){
			switch (event.getType()){
  			
			case 56:	// request complete
				my_get_group_RequestComplete();
				break;
  	  
			default:
				break;		
			}
		}
	}

	public void enableEvents() {}
}
