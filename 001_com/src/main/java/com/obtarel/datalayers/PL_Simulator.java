package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Int16;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.EM_RadioType;
import com.obtarel.jem.frm_RRPTable;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/** Simulated variables.
  *
  * This class is a mechanism for providing values for simulated and derived variables.
  * These are variables that do not have a corresponding SNMP variable but their values
  * are provided by processing SNMP data in some way. Ideally, a simulated variable
  * can be used just like an SNMP variable.  That is to say all views of SNMP variable
  * change events, refresh, and destruction should be able to treat a simulation as an SNMP 
  * variable.  This class supports that with the AddObject and AddPollElements methods.
  *
  */



public class PL_Simulator implements UserEventListener {
	
	// My event handler collection
	private PL_EventCollection my_collection = null;
	
	
	/** 
	 * Initialize this object.
	 * 
	 * The event handler collection is created.
	 */
	
	public PL_Simulator() {
		
		// Goes through the setter so this object is registered as the collection's listener.
		setmy_collection(new PL_EventCollection());
	}
	
	/** 
	 * Add an object to be watched.
	 * 
	 * sim_object contains the object ID for an object in the SIM_* class of objects. 
	 * Real objects are watched by add_event_handler and the handle_event method updates
	 * the simulated object.
	 * 
	 * @param sim_object object to be monitored.
	 */
	
	public void AddObject( PL_Element sim_object) {		
		// Indices 1 to 3 of the simulated object id are copied; slot 0 is never used.
		int i = 0; // Generic looper
		int[] idx = new int[4];	// Indices of sim_object object ID
		
		for (i = 1; i <= 3; i++)
			idx[i] = sim_object.objectId.getIndex(i);
		
		if (sim_object.objectId.Name.equals("SIM_IsRadioAvail")) {  // Contains a simulation of radio accessability.
			// The simulation depends on the radio reachability and the Ethernet link being up.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLinkStatReachable").globalObject( 0,0,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLinkStatLinkUp").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsRadioTypeProtAvail")) { // Contains fact that a radio is fully supported. ProtToggle is valid.
			// The simulation depends on the RFU, SPU, and FW part numbers and the protection mode of the radio.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],20,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],21,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],10,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( idx[1],idx[2],0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsLimAvail")) { // Is a LIM available? LIM3 is always available for an MX.
			// This is not the same as LIM type installed.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0));
			
		} else if (sim_object.objectId.Name.equals("SIM_RRPModeText")) {  // True RRP mode
			// The MX part number picks the interface index list. update_SIM_RRPModeText makes the
			// same choice, so both sides watch and read the same ports.
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			int[] indices = (isMXRadio?EM_Global.EM_IF_INDICES_MX:EM_Global.EM_IF_INDICES);
			for (int rrpi=0; rrpi<indices.length; rrpi++) {
				add_event_handler( EM_Global.DataDict.getItem("mnPrEthSwConfRRPMode").globalObject(idx[1], indices[rrpi], 0));
				add_event_handler( EM_Global.DataDict.getItem("mnPrEthSwStatRRPStatus").globalObject(idx[1], indices[rrpi], 0));
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_ExtLIMConfTypeInstalled")) {  // Extended LIM type derived from the LIM type and component type.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0));
			// The component type for a LIM sits at index 10*(lim+2). For example, LIM 1 maps to
			// 30.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventCompType").globalObject( idx[1],10*(idx[2]+2),0));

			
		} else if (sim_object.objectId.Name.equals("SIM_LimMaxTributaries")) {  // Maximum number of tributaries for this radio and lim.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLIMConfTypeConf").globalObject( idx[1],idx[2],0));

			
		} else if (sim_object.objectId.Name.equals("SIM_IsIfBoardAvail")) {  // Is an IF Board Available
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatIFBoardType").globalObject( idx[1],0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_IsOduAvail")) {  // Is an ODU Available for this radio. Only valid if an IFB avail.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],21301,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],32,0));
		

		} else if (sim_object.objectId.Name.equals("SIM_PayloadEvalStatus")) {  // Returns 0 if evaluating, 1 if configuration changed and 2 otherwise.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22104,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22105,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_IsLinkProtected")) {  // Returns true if protected, even if traffic is on protect port.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0));
			// Protection mode is watched on all four radios because the local radio index can
			// change.
			for (i=1; i<=4; i++)
				add_event_handler( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( i,0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_RadioPosition")) {  // Returns radio name in string form based on protection status.
			add_event_handler( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_AlarmStatus")) {  // Converts current alarm list into boolean simulation.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatCurAlarmList").globalObject( idx[1],0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_ODUFreqSpacing")) {  // ODU frequency spacing value derived from radio frequency settings.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatTrSpace").globalObject( idx[1],0,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrODUConfTxFreq").globalObject( idx[1],0,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrODUConfRxFreq").globalObject( idx[1],0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_BERTTribSel")) {  // Selected tributary (or pattern) for sending BERT patterns. 
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTxPattern").globalObject( idx[1],idx[2],0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTrib").globalObject( idx[1],idx[2],0));
			
		} else if (sim_object.objectId.Name.equals("SIM_TribLoopbackSel")) {  // Type of loopback selected for specific tributary from SNMP T1/E1 MIB.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],idx[3]));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],idx[3]));
			
		} else if (sim_object.objectId.Name.equals("SIM_TribxLoopbackSel")) {  // Type of loopback selected for specific tributary from MNI TribX MIB.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],idx[3]));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],idx[3]));
			
		} else if (sim_object.objectId.Name.equals("SIM_OneOrMoreLoopbacks")) {  // Are there any active loopbacks on this LIM (SNMP T1/E1 MIB)?
			for (i=1; i<=32; i++) {
				add_event_handler( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],i));
				add_event_handler( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],i));
			}
	
		} else if (sim_object.objectId.Name.equals("SIM_OneOrMoreTribxLoopbacks")) {  // Are there any active loopbacks on this LIM (MNI TribX MIB)?
			for (i=1; i<=120; i++) {
				add_event_handler( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],i));
				add_event_handler( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],i));
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_AreAlarmsLatched")) {  // Are any alarms latched at a given severity?
			for (i=1; i<=4; i++)
				add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatLatchSeverity").globalObject( i,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsMibReadOnly")) {  // Is the access level readonly?
			add_event_handler( EM_Global.DataDict.getItem( "mnPrLinkStatAccessLevel").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_AlarmConfSignal")) {  // Converts mnPrAlarmConfMap into a simulated boolean.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrAlarmConfMap").globalObject( idx[1],idx[2],0));
		
		}  else if ( sim_object.objectId.Name.equals("SIM_DpmPolicyConfs")
				|| sim_object.objectId.Name.equals("SIM_DpmMode")) {  // Converts mnPrSysConfDpmPolicy into simulated variables.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrSysConfDpmPolicy").globalObject( idx[1],0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_VlanMembers")) {  // Converts mnPr1qVlanStaticEgressPorts into simulated boolean.
			add_event_handler( EM_Global.DataDict.getItem( "mnPr1qVlanStaticEgressPorts").globalObject( idx[1],idx[2],0));
		
		} else if (sim_object.objectId.Name.equals("SIM_VlanForbidden")) {  // Converts mnPr1qVlanForbiddenEgressPorts into simulated boolean.
			add_event_handler( EM_Global.DataDict.getItem( "mnPr1qVlanForbiddenEgressPorts").globalObject( idx[1],idx[2],0));
		
		}  else if (sim_object.objectId.Name.equals("SIM_VlanPortEffectiveRateLimit")) {  // Computed rate limit for a VLAN on a port.
			for (i=1; i<=4; i++)
				add_event_handler( EM_Global.DataDict.getItem( "mnPrVlanPortRateLimitMult").globalObject( idx[1], 0,0));
			// The VLAN port key encodes radio and LIM. For example, 2103 gives unit entry (2,1).
			add_event_handler( EM_Global.DataDict.getItem( "mnPrVlanDeviceRateLimitUnit").globalObject( idx[1]/1000 , (idx[1]%1000)/100 , 0));
		
		} else if (sim_object.objectId.Name.equals("SIM_VlanUntagged")) {  // Converts mnPr1qVlanStaticUntaggedPorts into simulated boolean.
			add_event_handler( EM_Global.DataDict.getItem( "mnPr1qVlanStaticUntaggedPorts").globalObject( idx[1],idx[2],0));
		
		} 
		else if (sim_object.objectId.Name.equals("SIM_RoutingBit")
				|| sim_object.objectId.Name.equals("SIM_RipTxMode")
				|| sim_object.objectId.Name.equals("SIM_RipRxMode")
				|| sim_object.objectId.Name.equals("SIM_MniProtPort")) {  // Converts mnPrIPIfConfRoutingBit into simulated values.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrIPIfConfRoutingBit").globalObject( idx[1],idx[2],0));
	
		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionDashNum")) {  // Converts mnPrInventVersionText into its base part including the level dashes.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0));

		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionRev")) {  // Converts mnPrInventVersionText into the software level without the date.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionRevLetter")) {  // Converts mnPrInventVersionText into the software revision letter.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0));

		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionDate")) {  // Converts mnPrInventVersionText into the software revision date.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0));
		
		} else if (sim_object.objectId.Name.equals("SIM_SideTxPower") || sim_object.objectId.Name.equals("SIM_TxPower")) {  // Flattens side Tx Power into a single string.
			// Simulated variables are watched here like real ones. Their changes reach
			// handle_event through its SIM_IsLinkProtected and SIM_IsOduAvail branches.
			add_event_handler( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0));
			for (i=1; i<=4; i++) {
				add_event_handler( EM_Global.DataDict.getItem( "mnPrPerfBaseTxPower").globalObject( i,0,0));
				add_event_handler( EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0));
			}

		} else if (sim_object.objectId.Name.equals("SIM_SideRSL") || sim_object.objectId.Name.equals("SIM_RSL")) {  // Flattens side Rx Level into a single string.
			add_event_handler( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0));
			for (i=1; i<=4; i++) {
				add_event_handler( EM_Global.DataDict.getItem( "mnPrPerfBaseRSL").globalObject( i,0,0));
				add_event_handler( EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0));
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_SideBER")) {  // Flattens side BER into a single string.
			add_event_handler( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0));
			for (i=1; i<=4; i++)
				add_event_handler( EM_Global.DataDict.getItem( "mnPrPerfCustIntBER").globalObject( i,0,0));

		} else if (sim_object.objectId.Name.equals("SIM_ProtToggleModeNE")) {  // Nearend IDUs have same protection toggle.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 1,0,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 3,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_ProtToggleModeFE")) {  // Farend IDUs have same protection toggle.
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 2,0,0));
			add_event_handler( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 4,0,0));
			
		} else
			EM_Global.EM_Log.LogMsg( 0,"PL_Simulator:AddObject: Unhandled SIM variable <"+sim_object.objectId.Name+">");
	}
	
	
	// Add variable to my event handler collection.
	private void add_event_handler( PL_Element element_id) {
		// Several simulations share the same real variables, for example mnPrInventModPartText or
		// SIM_IsLinkProtected. The collection is keyed by text id, so each variable is registered
		// once. A failed lookup is treated the same as "not present".
		PL_EventHandler handler = null;
		try {
			handler = getmy_collection().getItem( new Variant( element_id.objectId.GetTextId()) );
		} catch( Exception e) {
		}
		// Only the first registration adds the handler and runs handle_event at once. That seeds
		// every simulation fed by this variable from its current value, without waiting for a
		// change. Later duplicate registrations do nothing.
		if( handler == null) {
			getmy_collection().AddEventHandler(element_id);
			handle_event( element_id);
		}
	}
	
	private void my_collection_Change( PL_Element element_id) {
		// Handle the event
		handle_event( element_id);
	}
	
	private void my_collection_Error( PL_Element element_id) {
		// Handle the event
		handle_event( element_id);
	}
	
	/**
	 * Dispatch is by the changed element's name only; names not listed are ignored. One source can
	 * feed several simulations, and the calls run in the order written. Simulated names such as
	 * SIM_IsLinkProtected and SIM_IsOduAvail also appear as sources, so a change to one simulation
	 * can update others.
	 */
	public void handle_event( PL_Element element_id) {
		if (element_id.objectId.Name.equals("mnPrInventModPartText")) { // If the radio type changes then check protection availability.
			update_SIM_IsLocalRadioTypeProtAvail( element_id);
			update_SIM_RadioPosition();
		} else if (element_id.objectId.Name.equals("mnPrLinkStatLocalRadioIndex")) {  // If the local radio changes then update the protection status.
			update_SIM_IsLinkProtected( element_id);
			update_SIM_IsLocalRadioTypeProtAvail( element_id);
		} else if (element_id.objectId.Name.equals("mnPrLinkStatReachable")) { // Rebuild the simulated value for this radio's accessability.
			update_SIM_IsRadioAvail();
		} else if (element_id.objectId.Name.equals("mnPrLinkStatLinkUp")) { // Rebuild the simulated value for this radio's accessability if link up is lost.
			update_SIM_IsRadioAvail();
		} else if (element_id.objectId.Name.equals("mnPrLIMConfTypeInstalled")) {  // Rebuild the simulated value for the LIM's true type if it's a generic type.
			update_SIM_IsLimAvail( element_id);
			update_SIM_ExtLIMConfTypeInstalled( element_id);
		} 
		else if (element_id.objectId.Name.equals("mnPrEthSwConfRRPMode")
				|| element_id.objectId.Name.equals("mnPrEthSwStatRRPStatus")) {
			update_SIM_RRPModeText( element_id);  // Build SIM_RRPModeText from the RRP port status and the configured RRP mode.
		} 	
		else if (element_id.objectId.Name.equals("mnPrInventCompType")) {  // Rebuild the simulated value for the LIM's true type if it's a generic type.
			update_SIM_ExtLIMConfTypeInstalled( element_id);
		} else if (element_id.objectId.Name.equals("mnPrLIMConfTypeConf")) {  // Compute the maximum number of tributaries for this LIM.
			update_SIM_LimMaxTributaries( element_id);
		} else if (element_id.objectId.Name.equals("mnPrRadStatIFBoardType")) {  // The IF board type changed so update its availability.
			update_SIM_IsIfBoardAvail( element_id);
		} else if (element_id.objectId.Name.equals("mnPrAlarmConfSet")) {  // Check if one we care about has changed.
			String partNum = (EM_Global.EM_RadioTypeData == null ? null : EM_Global.EM_RadioTypeData.getRadioPartNumber());
			// The same mnPrAlarmConfSet entry is read for different purposes depending on the
			// radio part number. Index 21301 drives ODU availability on the two part numbers
			// listed, and index 32 drives it on every other known part number. With no radio type
			// data, neither ODU case matches. A 21301 or 32 change then falls through to the
			// payload test and is ignored.
			if ((element_id.objectId.getIndex(2) == 21301
						&& partNum != null
						&& (partNum.equals("8000623") || partNum.equals("8000750")))
					|| (element_id.objectId.getIndex(2) == 32 
						&& partNum != null
						&& !partNum.equals("8000623") && !partNum.equals("8000750")) )
				update_SIM_IsOduAvail( element_id);
			else if (element_id.objectId.getIndex(2) == 22104
					 || element_id.objectId.getIndex(2) == 22105)
				update_SIM_PayloadEvalStatus( element_id);
		} else if (element_id.objectId.Name.equals("mnPrIDUConfProtMode")) {  // The protection mode changed so compute the new boolean.
			update_SIM_IsLinkProtected( element_id);
			update_SIM_IsLocalRadioTypeProtAvail( element_id);
		} else if (element_id.objectId.Name.equals("mnPrRadStatCurAlarmList")) {  // The alarm list changed so update the simulated alarms.
			update_SIM_AlarmStatus( element_id);
		} else if (element_id.objectId.Name.equals("mnPrRadStatTrSpace")) { // Rebuild the ODU frequency spacing.
			update_SIM_ODUFreqSpacing( element_id);
		} else if (element_id.objectId.Name.equals("mnPrODUConfTxFreq")) { // Rebuild the ODU frequency spacing.
			update_SIM_ODUFreqSpacing( element_id);
		} else if (element_id.objectId.Name.equals("mnPrODUConfRxFreq")) {  // Rebuild the ODU frequency spacing.
			update_SIM_ODUFreqSpacing( element_id);
		} else if (element_id.objectId.Name.equals("mnPrLIMCtlBERTTxPattern")) {  // Tx pattern for this LIM changed so recompute the combined value.
			update_SIM_BERTTribSel( element_id);
		} else if (element_id.objectId.Name.equals("mnPrLIMCtlBERTTrib")) {  // BERT tributary for this LIM changed so recompute the combined value.
			update_SIM_BERTTribSel( element_id);
		} else if (element_id.objectId.Name.equals("mnPrTribCtlLocalLoopback")) {
			update_SIM_TribLoopbackSel( element_id);
			update_SIM_OneOrMoreLoopbacks( element_id);
		} else if (element_id.objectId.Name.equals("mnPrTribxConfLocalLoopback")) {
			update_SIM_TribxLoopbackSel( element_id);
			update_SIM_OneOrMoreTribxLoopbacks( element_id);
		} else if (element_id.objectId.Name.equals("mnPrTribCtlRemoteLoopback")) {
			update_SIM_TribLoopbackSel( element_id);
			update_SIM_OneOrMoreLoopbacks( element_id);
		} else if (element_id.objectId.Name.equals("mnPrTribxConfRemoteLoopback")) {
			update_SIM_TribxLoopbackSel( element_id);
			update_SIM_OneOrMoreTribxLoopbacks( element_id);
		} else if (element_id.objectId.Name.equals("mnPrRadStatLatchSeverity")) { // The latched alarm status changed so update the simuated value.
			 update_SIM_AreAlarmsLatched( element_id);
		} else if (element_id.objectId.Name.equals("mnPrLinkStatAccessLevel")) {  // Update the readonly simuation.
			 update_SIM_IsMibReadOnly( element_id);
		} else if (element_id.objectId.Name.equals("mnPrAlarmConfMap")) {  // Update the individual signal booleans.
			 update_SIM_AlarmConfSignal( element_id);
			 
		}   else if ( element_id.objectId.Name.equals("mnPrSysConfDpmPolicy")) {
			 update_SIM_DpmPolicyConfs( element_id);
			 update_SIM_DpmMode( element_id);
		
		} else if (element_id.objectId.Name.equals("mnPr1qVlanStaticEgressPorts")) {  // Update the VLAN membership booleans.
			 update_SIM_VlanMembers( element_id);
		} else if (element_id.objectId.Name.equals("mnPr1qVlanForbiddenEgressPorts")) {  // Update the VLAN forbidden booleans.
			 update_SIM_VlanForbidden( element_id);
		} else if ( element_id.objectId.Name.equals("mnPrVlanPortRateLimitMult") 
				|| element_id.objectId.Name.equals("mnPrVlanDeviceRateLimitUnit") ) {  // Update the computed rate limit values.
			 update_SIM_VlanPortEffectiveRateLimit( element_id);
		} else if (element_id.objectId.Name.equals("mnPr1qVlanStaticUntaggedPorts")) {  // Update the VLAN untagged booleans.
			 update_SIM_VlanUntagged( element_id);
			 
		} 
		else if (element_id.objectId.Name.equals("mnPrIPIfConfRoutingBit")) {  	//Update the Routing values.
			 update_SIM_RoutingBit( element_id);											// Routing Bits : one per bit
			 update_SIM_RipTxMode( element_id);												// RIP Tx Mode : Bits 1-3
			 update_SIM_RipRxMode( element_id);												// RIP Rx Mode : Bits 4,5
			 update_SIM_MniProtPort( element_id);											// MNI Prot Port : Bits 0-15
		
		} else if( element_id.objectId.Name.equals("mnPrInventVersionText")) {  // Update the parsed versions given the full version.
			 update_SIM_IDUVersionComponents( element_id);
			 
		} else if (element_id.objectId.Name.equals("SIM_IsLinkProtected")) {
			 update_SIM_RadioPosition();
			 update_SIM_SideTxPower( element_id);
			 update_SIM_SideRSL( element_id);
			 update_SIM_SideBER( element_id);
			 
		} else if (element_id.objectId.Name.equals("SIM_IsOduAvail")) {
			 update_SIM_SideTxPower( element_id);
			 update_SIM_SideRSL( element_id);
			 
		} else if (element_id.objectId.Name.equals("mnPrPerfBaseTxPower")) {  // Update the flattened side Tx Power.
			update_SIM_SideTxPower( element_id);
			
		} else if (element_id.objectId.Name.equals("mnPrPerfBaseRSL")) {  // Update the flattened side Rx Level.
			update_SIM_SideRSL( element_id);	
			
		} else if (element_id.objectId.Name.equals("mnPrPerfCustIntBER")) { // Update the flattened side BER.
			update_SIM_SideBER( element_id);
		} else if (element_id.objectId.Name.equals("mnPrRadStatProtToggleMode")) {  // New protection toggle mode.
			
			update_SIM_ProtToggleMode(element_id);
		}
	}
	
	/**
	 * SIM_* dependencies are expanded by calling this method again, so the poll list ends up with
	 * only real variables. It always returns 0, and unknown names add nothing.
	 */
	public int AddPollInfo( PL_ObjectId sim_object_id, PL_PollInfo poll_info) {
		int result = 0;
		int i = 0;
		int[] idx = new int[4];
		for (i = 1; i <= 3; i++)
			idx[i] = sim_object_id.getIndex(i);

		
		
		if (sim_object_id.Name.equals("SIM_RadioPosition")) {
			// Radio position depends only on SIM_IsLinkProtected, so its real sources are polled
			// instead.
			AddPollInfo( EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).objectId, poll_info);
			
		} else if (sim_object_id.Name.equals("SIM_IsRadioAvail")) {  // Contains a simulation of radio accessability.
			// The simulation depends on the radio reachability.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLinkStatReachable").globalObject( 0,0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IsRadioTypeProtAvail")) { // Contains fact that a radio is managed.(fully supported)
			// True only if RFU, SPU, and FW part numbers and protection mode are available.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],20,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],21,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],10,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( idx[1],0,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IsLimAvail")) { // Is a LIM available? LIM3 is always available for an MX.
			// This is not the same as LIM type installed.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_RRPModeText")) {  // True RRP mode
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			int[] indices = (isMXRadio?EM_Global.EM_IF_INDICES_MX:EM_Global.EM_IF_INDICES);
			for (int rrpi=0; rrpi<indices.length; rrpi++) {
				poll_info.Add( EM_Global.DataDict.getItem("mnPrEthSwConfRRPMode").globalObject(idx[1], indices[rrpi], 0).objectId);
				poll_info.Add( EM_Global.DataDict.getItem("mnPrEthSwStatRRPStatus").globalObject(idx[1], indices[rrpi], 0).objectId);
			}
			
		} else if (sim_object_id.Name.equals("SIM_ExtLIMConfTypeInstalled")) {  // Extended LIM type derived from the LIM type and component type.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventCompType").globalObject( idx[1],10*(idx[2]+2),0).objectId);

			
		} else if (sim_object_id.Name.equals("SIM_LimMaxTributaries")) {  // Maximum number of tributaries for this radio and lim.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLIMConfTypeConf").globalObject( idx[1],idx[2],0).objectId);

			
		} else if (sim_object_id.Name.equals("SIM_IsIfBoardAvail")) {  // Is an IF Board Available
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatIFBoardType").globalObject( idx[1],0,0).objectId);

			
		} else if (sim_object_id.Name.equals("SIM_IsOduAvail")) {  // Is an ODU Available for this radio. Only valid if an IFB avail.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],21301,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],32,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_PayloadEvalStatus")) {  // Returns 0 if evaluating, 1 if configuration changed and 2 otherwise.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22104,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22105,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IsLinkProtected")) {  // Returns true if protected, even if traffic is on protect port.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0).objectId);
			for (i=1; i<=4; i++)
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( i,0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_AlarmStatus")) {  // Converts current alarm list into boolean simulation.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatCurAlarmList").globalObject( idx[1],0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_ODUFreqSpacing")) {  // ODU frequency spacing value derived from radio frequency settings.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatTrSpace").globalObject( idx[1],0,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrODUConfTxFreq").globalObject( idx[1],0,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrODUConfRxFreq").globalObject( idx[1],0,0).objectId);

			
		} else if (sim_object_id.Name.equals("SIM_BERTTribSel")) {  // Selected tributary (or pattern) for sending BERT patterns. 
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTxPattern").globalObject( idx[1],idx[2],0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTrib").globalObject( idx[1],idx[2],0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_TribLoopbackSel")) {  // Type of loopback selected for specific tributary.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],idx[3]).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],idx[3]).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_TribxLoopbackSel")) {  // Type of loopback selected for specific MNI tributary.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],idx[3]).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],idx[3]).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_OneOrMoreLoopbacks")) {  // Are there any active loopbacks on this LIM?
			for (i=1; i<=32; i++) {
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],i).objectId);
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],i).objectId);
			}
	
		} else if (sim_object_id.Name.equals("SIM_OneOrMoreTribxLoopbacks")) {  // Are there any active loopbacks on this LIM?
			for (i=1; i<=120; i++) {
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],i).objectId);
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],i).objectId);
			}
			
		} else if (sim_object_id.Name.equals("SIM_AreAlarmsLatched")) {  // Are any alarms latched at a given severity?
			for (i=1; i<=4; i++)
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatLatchSeverity").globalObject( i,0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IsMibReadOnly")) {  // Is the access level readonly?
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrLinkStatAccessLevel").globalObject( 0,0,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_AlarmConfSignal")) {  // Converts mnPrAlarmConfMap into a simulated boolean.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrAlarmConfMap").globalObject( idx[1],idx[2],0).objectId);
			
		}  else if(  sim_object_id.Name.equals("SIM_DpmPolicyConfs")
				|| sim_object_id.Name.equals("SIM_DpmMode")) {  // Converts mnPrSysConfDpmPolicy into simulated vaiables.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrSysConfDpmPolicy").globalObject( idx[1],0,0).objectId);

		} else if (sim_object_id.Name.equals("SIM_VlanMembers")) {  // Converts mnPr1qVlanStaticEgressPorts into simulated boolean.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPr1qVlanStaticEgressPorts").globalObject( idx[1], idx[2] , 0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_VlanUntagged")) {  // Converts mnPr1qVlanStaticUntaggedPorts into simulated boolean.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPr1qVlanStaticUntaggedPorts").globalObject( idx[1],idx[2],0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_VlanForbidden")) {  // Converts mnPr1qVlanForbiddenEgressPorts into simulated boolean.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPr1qVlanForbiddenEgressPorts").globalObject( idx[1],idx[2],0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_VlanPortEffectiveRateLimit")) {  // Computed rate limit for a VLAN on a port.
			for (i=1; i<=4; i++)
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrVlanPortRateLimitMult").globalObject( idx[1], idx[2], i ).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrVlanDeviceRateLimitUnit").globalObject( idx[1]/1000 , (idx[1]%1000)/100 , 0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_RoutingBit")) {  // Converts mnPrIPIfConfRoutingBit into simulated boolean.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrIPIfConfRoutingBit").globalObject( idx[1],idx[2],0).objectId);
		
		} 
		else if (sim_object_id.Name.equals("SIM_RipTxMode")) {  // Converts mnPrIPIfConfRoutingBit into the RIP Tx mode.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrIPIfConfRoutingBit").globalObject( idx[1],idx[2],0).objectId);

		} 
		else if (sim_object_id.Name.equals("SIM_RipRxMode")) {  // Converts mnPrIPIfConfRoutingBit into the RIP Rx mode.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrIPIfConfRoutingBit").globalObject( idx[1],idx[2],0).objectId);

		} 
		else if (sim_object_id.Name.equals("SIM_MniProtPort")) {  // Converts mnPrIPIfConfRoutingBit into the MNI protocol port.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrIPIfConfRoutingBit").globalObject( idx[1],idx[2],0).objectId);

		} else if (sim_object_id.Name.equals("SIM_IDUVersionDashNum")) {  // Converts mnPrInventVersionText into its base part including the level dashes.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0).objectId);

		} else if (sim_object_id.Name.equals("SIM_IDUVersionRev")) {  // Converts mnPrInventVersionText into the software revision without the date.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IDUVersionRevLetter")) {  // Converts mnPrInventVersionText into the software revision letter.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0).objectId);
			
		} else if (sim_object_id.Name.equals("SIM_IDUVersionDate")) {  // Converts mnPrInventVersionText into the software revision date.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrInventVersionText").globalObject( idx[1],21,0).objectId);
		
		} else if (sim_object_id.Name.equals("SIM_SideTxPower") || sim_object_id.Name.equals("SIM_TxPower")) { // flattens side Tx power
			AddPollInfo(EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0).objectId, poll_info);
			for (i=1; i<=4; i++) {
				AddPollInfo(EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0).objectId, poll_info);
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrPerfBaseTxPower").globalObject( i,0,0).objectId);
			}

		} else if (sim_object_id.Name.equals("SIM_SideRSL") || sim_object_id.Name.equals("SIM_RSL")) { // Flattens side RX Level
			AddPollInfo(EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0).objectId, poll_info);
			for (i=1; i<=4; i++) {
				AddPollInfo(EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0).objectId, poll_info);
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrPerfBaseRSL").globalObject( i,0,0).objectId);
			}	
			
		} else if (sim_object_id.Name.equals("SIM_SideBER")) { // Flattens side BER
			AddPollInfo(EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0).objectId, poll_info);
			for (i=1; i<=4; i++)
				poll_info.Add( EM_Global.DataDict.getItem( "mnPrPerfCustIntBER").globalObject( i,0,0).objectId);
		
		} else if (sim_object_id.Name.equals("SIM_ProtToggleModeNE")) {  // Nearend IDU protection toggle mode.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 1,0,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 3,0,0).objectId);
		
		} else if (sim_object_id.Name.equals("SIM_ProtToggleModeFE")) {  // Farend IDU protection toggle mode.
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 2,0,0).objectId);
			poll_info.Add( EM_Global.DataDict.getItem( "mnPrRadStatProtToggleMode").globalObject( 4,0,0).objectId);
			
		}
		
		result = 0;
		return result;
	}
	
	/**
	 * Mirrors AddPollInfo, but adds elements to the group. Shared real variables are checked with
	 * FindElement so they are added only once. It always returns 0.
	 */
	public int AddPollElements( PL_Element sim_object, PL_Group plgroup) {
		int result = 0;
		int i = 0;
		int[] idx = new int[4];
		PL_Element real_element = null;	
		
		for (i = 1; i <= 3; i++)
			idx[i] = sim_object.objectId.getIndex(i);
		
		if (sim_object.objectId.Name.equals("SIM_RadioPosition")) {
			AddPollElements( EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0), plgroup);
			
		} else if (sim_object.objectId.Name.equals("SIM_IsRadioAvail")) {  // Contains a simulation of radio accessability.
			// The simulation depends on the radio reachability.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLinkStatReachable").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsRadioTypeProtAvail")) { // Contains fact that a radio is fully supported. ProtToggle is valid.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],20,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],21,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( idx[1],10,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( idx[1],idx[2],0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsLimAvail")) { // Is a LIM available? LIM3 is always available for an MX.
			// This is not the same as LIM type installed.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0));
			
		} else if (sim_object.objectId.Name.equals("SIM_RRPModeText")) {  // True RRP mode
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			int[] indices = (isMXRadio?EM_Global.EM_IF_INDICES_MX:EM_Global.EM_IF_INDICES);
			for (int rrpi=0; rrpi<indices.length; rrpi++) {
				plgroup.AddElement( EM_Global.DataDict.getItem("mnPrEthSwConfRRPMode").globalObject(idx[1], indices[rrpi], 0));
				plgroup.AddElement( EM_Global.DataDict.getItem("mnPrEthSwStatRRPStatus").globalObject(idx[1], indices[rrpi], 0));
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_ExtLIMConfTypeInstalled")) {  // Extended LIM type derived from the LIM type and component type.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled").globalObject( idx[1],idx[2],0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrInventCompType").globalObject( idx[1],10*(idx[2]+2),0));
			
		} else if (sim_object.objectId.Name.equals("SIM_LimMaxTributaries")) {  // Maximum number of tributaries for this radio and lim.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLIMConfTypeConf").globalObject( idx[1],idx[2],0));

			
		} else if (sim_object.objectId.Name.equals("SIM_IsIfBoardAvail")) {  // Is an IF Board Available
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrRadStatIFBoardType").globalObject( idx[1],0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_IsOduAvail")) {  // Is an ODU Available for this radio. Only valid if an IFB avail.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],21301,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],32,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_PayloadEvalStatus")) {  // Returns 0 if evaluating, 1 if configuration changed and 2 otherwise.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22104,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrAlarmConfSet").globalObject( idx[1],22105,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsLinkProtected")) {  // Returns true if protected, even if traffic is on protect port.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex").globalObject( 0,0,0));
			for (i=1; i<=4; i++)
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( i,0,0));

			
		} else if (sim_object.objectId.Name.equals("SIM_AlarmStatus")) {  // Converts current alarm list into boolean simulation.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrRadStatCurAlarmList").globalObject( idx[1],0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_ODUFreqSpacing")) {  //  ODU frequency spacing value derived from radio frequency settings.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrRadStatTrSpace").globalObject( idx[1],0,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrODUConfTxFreq").globalObject( idx[1],0,0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrODUConfRxFreq").globalObject( idx[1],0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_BERTTribSel")) {  // Selected tributary (or pattern) for sending BERT patterns. 
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTxPattern").globalObject( idx[1],idx[2],0));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTrib").globalObject( idx[1],idx[2],0));
			
		} else if (sim_object.objectId.Name.equals("SIM_TribLoopbackSel")) {  // Type of loopback selected for specific tributary.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],idx[3]));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],idx[3]));
			
		} else if (sim_object.objectId.Name.equals("SIM_TribxLoopbackSel")) {  // Type of loopback selected for specific MNI tributary.
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],idx[3]));
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],idx[3]));
			
		} else if (sim_object.objectId.Name.equals("SIM_OneOrMoreLoopbacks")) {  // Are there any active loopbacks on this LIM?
			for (i=1; i<=32; i++) {
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( idx[1],idx[2],i));
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( idx[1],idx[2],i));
			}

		} else if (sim_object.objectId.Name.equals("SIM_OneOrMoreTribxLoopbacks")) {  // Are there any active loopbacks on this LIM?
			for (i=1; i<=120; i++) {
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( idx[1],idx[2],i));
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( idx[1],idx[2],i));
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_AreAlarmsLatched")) {  // Are any alarms latched at a given severity?
			for (i=1; i<=4; i++)
				plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrRadStatLatchSeverity").globalObject( i,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_IsMibReadOnly")) {  // Is the access level readonly?
			plgroup.AddElement( EM_Global.DataDict.getItem( "mnPrLinkStatAccessLevel").globalObject( 0,0,0));
			
		} else if (sim_object.objectId.Name.equals("SIM_AlarmConfSignal")) {  // Converts mnPrAlarmConfMap into a simulated boolean.
			real_element = EM_Global.DataDict.getItem("mnPrAlarmConfMap").globalObject(idx[1], idx[2], 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		}   else if( sim_object.objectId.Name.equals("SIM_DpmPolicyConfs")
				|| sim_object.objectId.Name.equals("SIM_DpmMode")) {  // Converts mnPrSysConfDpmPolicy into simulated variables.
			real_element = EM_Global.DataDict.getItem("mnPrSysConfDpmPolicy").globalObject(idx[1], 0, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_VlanMembers")) {  // Converts mnPr1qVlanStaticEgressPorts into simulated boolean.
			real_element = EM_Global.DataDict.getItem("mnPr1qVlanStaticEgressPorts").globalObject(idx[1], idx[2], 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_VlanForbidden")) {  // Converts mnPr1qVlanForbiddenEgressPorts into simulated boolean.
			real_element = EM_Global.DataDict.getItem("mnPr1qVlanForbiddenEgressPorts").globalObject(idx[1], idx[2], 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		} else if (sim_object.objectId.Name.equals("SIM_VlanPortEffectiveRateLimit")) {  // Computed rate limit for a VLAN on a port.
			for (i=1; i<=4; i++) {
				real_element = EM_Global.DataDict.getItem("mnPrVlanPortRateLimitMult").globalObject(idx[1], idx[2], i );
				if( plgroup.FindElement( real_element.objectId) == null)
					plgroup.AddElement(real_element);
			}
			real_element = EM_Global.DataDict.getItem("mnPrVlanDeviceRateLimitUnit").globalObject(idx[1]/1000, (idx[1]%1000)/100, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_VlanUntagged")) {  // Converts mnPr1qVlanStaticUntaggedPorts into simulated boolean.
			real_element = EM_Global.DataDict.getItem("mnPr1qVlanStaticUntaggedPorts").globalObject(idx[1], idx[2], 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		} else if (sim_object.objectId.Name.equals("SIM_RoutingBit")
				|| sim_object.objectId.Name.equals("SIM_RipTxMode")
				|| sim_object.objectId.Name.equals("SIM_RipRxMode")
				|| sim_object.objectId.Name.equals("SIM_MniProtPort")) {  // Converts mnPrIPIfConfRoutingBit into simulated values.
			real_element = EM_Global.DataDict.getItem("mnPrIPIfConfRoutingBit").globalObject(idx[1], idx[2], 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionDashNum")) {  // Converts mnPrInventVersionText into its base part including the level dashes.
			real_element = EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(idx[1], 21, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionRev")) {  // Converts mnPrInventVersionText into the software level without the date.
			real_element = EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(idx[1], 21, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionRevLetter")) {  // Converts mnPrInventVersionText into the software revision letter.
			real_element = EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(idx[1], 21, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);

		} else if (sim_object.objectId.Name.equals("SIM_IDUVersionDate")) {  // Converts mnPrInventVersionText into the software revision date.
			real_element = EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(idx[1], 21, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		} else if (sim_object.objectId.Name.equals("SIM_SideTxPower") || sim_object.objectId.Name.equals("SIM_TxPower")) { // Flattens side Tx Power
			AddPollElements( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0), plgroup);
			for (i=1; i<=4; i++) {
				AddPollElements( EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0), plgroup);
				real_element = EM_Global.DataDict.getItem( "mnPrPerfBaseTxPower").globalObject( i,0,0);
				if( plgroup.FindElement( real_element.objectId) == null)
					plgroup.AddElement(real_element);
			}

		} else if (sim_object.objectId.Name.equals("SIM_SideRSL") || sim_object.objectId.Name.equals("SIM_RSL")) { // Flattens side Rx Level
			AddPollElements( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0), plgroup);
			for (i=1; i<=4; i++) {
				AddPollElements( EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( i,0,0), plgroup);
				real_element = EM_Global.DataDict.getItem( "mnPrPerfBaseRSL").globalObject( i,0,0);
				if( plgroup.FindElement( real_element.objectId) == null)
					plgroup.AddElement(real_element);
			}	
			
		} else if (sim_object.objectId.Name.equals("SIM_SideBER")) { // Flattens side BER
			AddPollElements( EM_Global.DataDict.getItem( "SIM_IsLinkProtected").globalObject( 0,0,0), plgroup);
			for (i=1; i<=4; i++) {
				real_element = EM_Global.DataDict.getItem( "mnPrPerfCustIntBER").globalObject( i,0,0);
				if( plgroup.FindElement( real_element.objectId) == null)
					plgroup.AddElement(real_element);
			}
			
		} else if (sim_object.objectId.Name.equals("SIM_ProtToggleModeNE")) {  // Nearend IDU protection toggle mode.
			real_element = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(1, 0, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			real_element = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(3, 0, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			
		} else if (sim_object.objectId.Name.equals("SIM_ProtToggleModeFE")) {  // Farend IDU protection toggle mode.
			real_element = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(2, 0, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
			real_element = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(4, 0, 0);
			if( plgroup.FindElement( real_element.objectId) == null)
				plgroup.AddElement(real_element);
		}
		
		result = 0;
		return result;
	}
	
	public void AddChangeElement( PL_Element sim_element, PL_Group chg_pl_group) {
		// Generate lower values.
		if (sim_element.objectId.Name.equals("SIM_BERTTribSel")) {  // Selected tributary (or pattern) for sending BERT patterns. 
			AddChangeElement_SIM_BERTTribSel( sim_element, chg_pl_group);
		} else if (sim_element.objectId.Name.equals("SIM_TribLoopbackSel")) {  // Type of loopback selected for specific tributary.
			AddChangeElement_SIM_TribLoopbackSel( sim_element, chg_pl_group);
		} else if (sim_element.objectId.Name.equals("SIM_TribxLoopbackSel")) {  // Type of loopback selected for specific MNI tributary.
			AddChangeElement_SIM_TribxLoopbackSel( sim_element, chg_pl_group);
			
		} else if (sim_element.objectId.Name.equals("SIM_AlarmConfSignal")) {  // Converts booleans into mnPrAlarmConfMap.
			 AddChangeElement_SIM_AlarmConfSignal( sim_element, chg_pl_group);
			 
		} else if (sim_element.objectId.Name.equals("SIM_DpmPolicyConfs")) {  // Converts simulated booleans into mnPrSysConfDpmPolicy.
			AddChangeElement_SIM_DpmPolicyConfs( sim_element, chg_pl_group);		
			 
		} else if (sim_element.objectId.Name.equals("SIM_DpmMode")) {  // Converts the simulated mode into mnPrSysConfDpmPolicy.
			AddChangeElement_SIM_DpmMode( sim_element, chg_pl_group);
			
		} else if (sim_element.objectId.Name.equals("SIM_VlanMembers")) {  // Converts simulated boolean into mnPr1qVlanStaticEgressPorts.
			 AddChangeElement_SIM_VlanMembers( sim_element, chg_pl_group);
		} else if (sim_element.objectId.Name.equals("SIM_VlanForbidden")) {  // Converts simulated boolean into mnPr1qVlanForbiddenEgressPorts.
			 AddChangeElement_SIM_VlanForbidden( sim_element, chg_pl_group);
		} else if (sim_element.objectId.Name.equals("SIM_VlanUntagged")) {  // Converts simulated boolean into mnPr1qVlanStaticUntaggedPorts.
			 AddChangeElement_SIM_VlanUntagged( sim_element, chg_pl_group);
		 } else if (sim_element.objectId.Name.equals("SIM_RoutingBit")) {  // Converts simulated boolean into mnPrIPIfConfRoutingBit.
			  AddChangeElement_SIM_RoutingBit( sim_element, chg_pl_group);
		 } else if (sim_element.objectId.Name.equals("SIM_RipTxMode")) {  // Converts Tx mode into mnPrIPIfConfRoutingBit using bits 1-3.
			  AddChangeElement_SIM_RipTxMode( sim_element, chg_pl_group);
		 } else if (sim_element.objectId.Name.equals("SIM_RipRxMode")) {  // Converts Rx mode into mnPrIPIfConfRoutingBit using bits 4-5.
			  AddChangeElement_SIM_RipRxMode( sim_element, chg_pl_group);
		 } else if (sim_element.objectId.Name.equals("SIM_MniProtPort")) {  // Converts MNI Port Protocol into mnPrIPIfConfRoutingBit using bits 0-15.
			  AddChangeElement_SIM_MniProtPort( sim_element, chg_pl_group);
		 } 
	}
	
	
	
	////////////////////////////////////// Object Handling routines. //////////////////////////////////////////////////
		
	private static final int SIM_ProtToggleModeErrVal = -1; // Marks an invalid protection toggle value.
	
	/** Update the near-end or far-end protection toggle simulation
	 * when the toggle mode of one of its radios changes.
	 */
    private void update_SIM_ProtToggleMode(PL_Element chg_element_id) {
        int radio = chg_element_id.objectId.getIndex(1);
        int toggleVal;
        String simElemName;
        
        // Radios 1 and 3 make the near-end pair. Any other index, including 0 or values above 4,
        // is treated as far end.
        if (radio == 1 || radio == 3) {
            toggleVal = getProtToggleMode(true); // Near end Toggle
            simElemName = "SIM_ProtToggleModeNE";
        }
        else {
            toggleVal = getProtToggleMode(false); // Far end Toggle
            simElemName = "SIM_ProtToggleModeFE";
        }
        
        // The -1 sentinel becomes error id 2 on the simulation, and the previous value is left in
        // place.
        if (toggleVal != SIM_ProtToggleModeErrVal)
            EM_Global.DataDict.getItem(simElemName).globalObject(0, 0, 0).setValue( new Variant(toggleVal));
        else            
            EM_Global.DataDict.getItem(simElemName).globalObject(0, 0, 0).setErrorId( 2);
    }
	
	private int getProtToggleMode(boolean isNearEndRadio) {
	    int radioA, radioB;
	    if (isNearEndRadio){
	        radioA = 1;
	        radioB = 3;
	    } else {
	        radioA = 2; 
	        radioB = 4;
	    }
		
		boolean isRadioAReachable = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radioA, 0, 0).getValue().toBoolean();
		boolean isRadioBReachable = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radioB, 0, 0).getValue().toBoolean();
		
		PL_Element radioAElem     = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(radioA, 0, 0);
        PL_Element radioBElem     = EM_Global.DataDict.getItem("mnPrRadStatProtToggleMode").globalObject(radioB, 0, 0);
        
        int radioAVal 	  = radioAElem.getValue().toInt();
        int radioBVal 	  = radioBElem.getValue().toInt();
        
        int radioAStatus  = radioAElem.getErrorId();
        int radioBStatus  = radioBElem.getErrorId();
        
        int OK = 0;
        
        boolean radioAOK = (radioAStatus == OK) && isProtSwitchValLegal(radioAVal);
        boolean radioBOK = (radioBStatus == OK) && isProtSwitchValLegal(radioBVal);
        
        // Radio A is preferred over radio B. A value counts only with error id 0 and a value of 1
        // to 3. For example: A reachable with value 4, B reachable with value 2, gives 2. A
        // unreachable and B reachable with an error gives -1.
        if (!(isRadioAReachable || isRadioBReachable)       // Both radios are not reachable 
        || !(radioAOK || radioBOK))                         // OR Both radio's have invalid data
        	return SIM_ProtToggleModeErrVal;
        else
            if (isRadioAReachable)                    // If radio A Reachable 
            	if (radioAOK)                         // and radio A valid
            		return radioAVal;                 // return radio A val
            	else if (isRadioBReachable && radioBOK)        // else radio B reachable and valid
            		return radioBVal;                 // return radio B Val
            	else
            		return SIM_ProtToggleModeErrVal;  // else error 
            else                                      // Else radio B reachable
            	if (radioBOK)                         // and radio B valid
            		return radioBVal;                 // return radio B val
            	else
            		return SIM_ProtToggleModeErrVal;  // so return error
    }

    
	
	/**
	 * Only 1, 2 and 3 are accepted as protection toggle values. Anything else makes that radio
	 * count as invalid data.
	 */
	private boolean isProtSwitchValLegal( int val) {
		return (val == 1 || val == 2 || val == 3);
	}
	
	

	private void update_SIM_RadioPosition() {
		int i = 0;
		PL_Element cur_element = null;
		boolean isHERadio = false;
		if( EM_Global.EM_RadioTypeData != null) {
			isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		}
		// Selects the EM_RadioName row: 7 for HE radios whatever the protection state, 2 when the
		// link is protected, 1 otherwise. Columns 1 to 4 are the radios, so that array must have
		// at least 8 rows of 5 entries.
		int protect_mode = isHERadio ? 7 :
						   EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean() ? 2 : 1;
		
		for (i=1; i<=4; i++) {
			cur_element = EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(i, 0, 0);
			cur_element.FromStr(  EM_Global.EM_RadioName[protect_mode][i] );
		}
	}
	
	
	/**
	 * The unexpected-call message is logged, but the update still runs in full.
	 */
	private void update_SIM_AlarmStatus( PL_Element chg_element_id) {
		EM_Global.EM_Log.LogMsg( 2,"PL_Simulator:update_SIM_AlarmStatus. Unexpected call.");
		int i = 0;               // Generic looper
		int offset = 0;			 // Current location in buf
		int buf_len = 0;         // length of buf
		EM_Int16 alarm_num = new EM_Int16(); //  Current alarm number
		byte[] buf = null;		 //  Buffer for decoded alarm list
		PL_Element cur_alarm = null;	// Current alarm
		PL_DataDictEntry cur_entry = null;	// Current alarm Entry
		int cur_radio = 0; 		// Radio for this update
		boolean new_value = false;   // Computed alarm value.
		boolean[] cur_alarm_arr = new boolean[216];

		cur_entry = EM_Global.DataDict.getItem("SIM_AlarmStatus");
		cur_radio = chg_element_id.objectId.getIndex(1);
		
		// Simply run through all of the alarms and mark them as on or off.
		
		if( chg_element_id.getErrorId() == 0) {

			// Initialize to false
			for (i = 1; i <= 215; i++)
				cur_alarm_arr[i] = false;
			
			// Parse out the new alarms.
			offset = 0;
			// Two hex characters per byte, with the length rounded up by integer division. For
			// example, "00410015" (8 characters) gives 4 bytes, and a 7-character string also
			// gives 4. One spare byte is allocated.
			buf_len = (int)Math.rint( Math.floor((chg_element_id.ToStr().length()+1)/2) );
			buf = new byte[buf_len+1];
			EM_Support.EM_CnvtOctetToByteArr(buf, 0, chg_element_id.ToStr());
			
			// Reads one EM_Int16 alarm number at a time, only while a whole number still fits. A
			// zero number ends the list early. 21301 is stored in slot 32, and numbers outside 1
			// to 215 are logged and skipped.
			while (offset + alarm_num.getMarshalledSize() <= buf_len) {
				offset = alarm_num.Unmarshall(buf, offset, -1);
				if (alarm_num.getValue().toInt() > 0 && alarm_num.getValue().toInt() <= 215)
					cur_alarm_arr[alarm_num.getValue().toInt()] = true;                    
				else if( alarm_num.getValue().toInt() == 21301)
					cur_alarm_arr[32] = true;                    
				else if( alarm_num.getValue().toInt() == 0)
					break;
				else
					EM_Global.EM_Log.LogMsg( 2,"PL_Simulator:update_SIM_AlarmStatus: Invalid alarm #"+alarm_num.getValue());
			}
							
		  
			// Now, copy to the simulated alarms.
			for (i = 1; i <= 215; i++)  {
				// Slots 1 to 215 are always rewritten, so alarms missing from the new list turn
				// false.
				cur_alarm = cur_entry.globalObject(cur_radio, i, 0);
				cur_alarm.setValue( new Variant(cur_alarm_arr[i]));
			}
			
			// Perfom rollups
			// If any of alarms 11-14 are set.
			new_value = ((cur_entry.globalObject(cur_radio, 11, 0).getValue().toInt() | cur_entry.globalObject(cur_radio, 12, 0).getValue().toInt() | cur_entry.globalObject(cur_radio, 13, 0).getValue().toInt() | cur_entry.globalObject(cur_radio, 14, 0).getValue().toInt() ) != 0) ;
			// Slots 216 to 218 are roll-ups computed from the slots just written, so they must be
			// set after the copy loop above.
			cur_entry.globalObject(cur_radio, 216, 0).setValue( new Variant(new_value));

			// If any LIM tributary alarm is active.
			new_value = cur_entry.globalObject(cur_radio, 17, 0).getValue().toBoolean();
			for (i = 1; i <= 32; i++)  {
				new_value = new_value || cur_entry.globalObject(cur_radio, 105 + i - 1, 0).getValue().toBoolean();
				new_value = new_value || cur_entry.globalObject(cur_radio, 137 + i - 1, 0).getValue().toBoolean();
				new_value = new_value || cur_entry.globalObject(cur_radio, 137 + i - 1, 0).getValue().toBoolean();
				new_value = new_value || cur_entry.globalObject(cur_radio, 169 + i - 1, 0).getValue().toBoolean();
			}
			cur_entry.globalObject(cur_radio, 217, 0).setValue( new Variant(new_value));

			// If alarm 25 or any tributary BERT alarm, 169 to 200, is active.
			new_value = cur_entry.globalObject(cur_radio, 25, 0).getValue().toBoolean();
			for (i = 1; i <= 32; i++)  {
				new_value = new_value || cur_entry.globalObject(cur_radio, 169 + i - 1, 0).getValue().toBoolean();
			}
			cur_entry.globalObject(cur_radio, 218, 0).setValue( new Variant(new_value));
						
		} else {
			// On an error, the error id is copied to all 218 slots, roll-ups included, and the
			// values are left as they were.
			for (i = 1; i <= 218; i++) {
				cur_alarm = cur_entry.globalObject(cur_radio, i, 0);
				cur_alarm.setErrorId( chg_element_id.getErrorId());
			}
		}			
	}
	
	private void update_SIM_ODUFreqSpacing( PL_Element chg_element_id) {
		int this_radio = 0;
		PL_Element sim_var = null;
		PL_Element tx_freq = null;
		PL_Element rx_freq = null;
		PL_Element spacing = null;
		this_radio = chg_element_id.objectId.getIndex(1);
		
		sim_var = EM_Global.DataDict.getItem("SIM_ODUFreqSpacing").globalObject( this_radio, 0,0);
		
		spacing = EM_Global.DataDict.getItem( "mnPrRadStatTrSpace").globalObject( this_radio, 0, 0);
		tx_freq = EM_Global.DataDict.getItem( "mnPrODUConfTxFreq").globalObject( this_radio, 0,0);
		rx_freq = EM_Global.DataDict.getItem( "mnPrODUConfRxFreq").globalObject( this_radio, 0,0);
		
		if( spacing.getErrorId() == 0) {
			sim_var.setValue( spacing.getValue());
		} else if( tx_freq.getErrorId() == 0 && rx_freq.getErrorId() == 0) {
			// Falls back to the absolute difference of Tx and Rx frequency when the reported
			// spacing is in error. For example, Tx 23000 and Rx 21800 give 1200.
			sim_var.setValue( new Variant( Math.abs( tx_freq.getValue().subtract(rx_freq.getValue()).toInt()) ));
		} else {
			// With no spacing and either frequency in error, the simulation gets error id 1 and
			// keeps its old value.
			sim_var.setErrorId( 1);
		}
	}
	
	/**
	 * All four radios are recomputed on every call, whichever of the two inputs changed. Both
	 * inputs are single global values at index (0,0,0). Either input in error counts as false.
	 */
	private void update_SIM_IsRadioAvail() {
		int     i 			= 0;
		boolean isLinkUp 	= false;
		boolean isReachable = false;
		boolean isAvail 	= false;
		
		// Main rules for radio availability: 
		// Near-end radios (1, 3) only need to be reachable; far-end radios also need the link up.
		
		for (i=1; i<=4; i++)  {
			PL_Element linkUpElem    = EM_Global.DataDict.getItem( "mnPrLinkStatLinkUp").globalObject( 0, 0, 0);
			PL_Element reachableElem = EM_Global.DataDict.getItem( "mnPrLinkStatReachable").globalObject( 0, 0, 0);
			
			isLinkUp 	= false;

			if( linkUpElem.getErrorId() == 0) {
				isLinkUp = linkUpElem.getValue().toBoolean();
			}
			
			isReachable = false;
			if( reachableElem.getErrorId() == 0) {
				isReachable = isReachable( reachableElem, i);
			}
			
			// Radios 1 and 3 only need to be reachable. Radios 2 and 4 also need the link up, so
			// losing the link drops only those two.
			isAvail = (i == 1 || i == 3) ? isReachable : isLinkUp && isReachable;
			
			EM_Global.DataDict.getItem( "SIM_IsRadioAvail").globalObject(i, 0, 0).setValue( new Variant(isAvail));
			
			EM_Global.EM_Log.LogMsg( 4, "PL_Simulator.update_SIM_IsRadioAvail. radio("+i+")"+
					" Linkup (Err:"+linkUpElem.getErrorId()+" Val:"+isLinkUp+")"+
					" Reachable (Err:"+reachableElem.getErrorId()+" Val:"+isReachable+")"+
					" isAvail="+isAvail);
		}				
	}
	
	private boolean isReachable( PL_Element ctl_element, int radio) {
		int reachable = 0;
		
		if( ctl_element.getErrorId() != 0)
			reachable = 0;
		else
			reachable = ctl_element.getValue().toInt();
		// Reachability is a bitmask with radio i on bit i-1. For example, 5 (binary 0101) means
		// radios 1 and 3 are reachable, and 2 and 4 are not.
		return ((reachable & (1 << radio-1)) != 0);
	}
	
	private boolean isUpdatingRadioTypeProtAvail = false;
	
	/** Is the local protection available?
	  * 
	  * The full protection can be available if all of mnPrInventModPartText(20),  mnPrInventModPartText(21),
	  * mnPrInventModPartText(10), mnPrIDUConfProtMode are available.
	  */
	private void update_SIM_IsLocalRadioTypeProtAvail( PL_Element chg_element_id) {
		PL_Element radioPartNumElem = null;
		PL_Element radioFWPartNumElem = null;
		PL_Element rfuPartNumElem = null;
		PL_Element protModeElem = null;
		PL_Element simElem = null;
		
		// Guard against re-entry. The RFU setValue calls below can come back into this method
		// through handle_event while the flag is set, and the nested call returns at once instead
		// of recomputing halfway through the outer one.
		if(isUpdatingRadioTypeProtAvail) return;
		
		int localRadio = EM_Support.EM_GetLocalRadio();
		
		// If the changed value is in the local radio.
		if( localRadio != -1 && ( chg_element_id.objectId.getIndex(1) == localRadio ||
					chg_element_id.objectId.Name.equals( "mnPrLinkStatLocalRadioIndex"))) {
				
				simElem 		    = EM_Global.DataDict.getItem("SIM_IsRadioTypeProtAvail").globalObject( localRadio, 0,0);
				radioPartNumElem    = EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( localRadio, 20, 0);
				radioFWPartNumElem  = EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( localRadio, 21, 0);
				rfuPartNumElem 	    = EM_Global.DataDict.getItem( "mnPrInventModPartText").globalObject( localRadio, 10, 0);
				protModeElem 	    = EM_Global.DataDict.getItem( "mnPrIDUConfProtMode").globalObject( localRadio, 0,0);

				// Check the radio RAM and MX part numbers.
				int radioPartNumErrId = radioPartNumElem.getErrorId();
				boolean isRAMRadio = (radioPartNumErrId == 0 && radioPartNumElem.ToStr().startsWith( "8000623"));
				boolean isMXRadio = (radioPartNumErrId == 0 && radioPartNumElem.ToStr().startsWith( "8000750"));

				// Check the firmware part number and the HE radio type.
				int radioFWPartNumErrId = radioFWPartNumElem.getErrorId();
				// The radio type data is read without a null check here.
				boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
				boolean isRAMorMXorHERadio = isRAMRadio || isMXRadio || isHERadio;

				// Check if the RFU is available based on the RFU information
				int rfuPartNumErrId = rfuPartNumElem.getErrorId();
				EM_Global.EM_Log.LogMsg( 4,"PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. RFU Error: "+rfuPartNumErrId+" RFU:"+rfuPartNumElem.ToStr());
				
				// This is an identity comparison, so it is true only when the event's element is
				// the same object as the local radio's RFU entry. A missing or unrecognised RFU is
				// then treated as status OK with the text "NoRFU", so an absent RFU does not count
				// as an error for the rest of this method.
				if (chg_element_id == rfuPartNumElem && (rfuPartNumErrId != 0 || !isValidRFU( rfuPartNumElem))) {
					rfuPartNumErrId = 0;
					rfuPartNumElem.setErrorId(rfuPartNumErrId);
					EM_Global.EM_Log.LogMsg( 4,"PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. radio="+localRadio+" rfuPartNumErrId="+rfuPartNumErrId+" rfuPartNum="+rfuPartNumElem.ToStr()+" changed to status OK and rfuPartNum=NoRFU.");
					String curVal = rfuPartNumElem.getValue().toString();
					// Write "NoRFU" only when the value differs, so that an RFU entry that already
					// reads "NoRFU" is not written again.
					if (!curVal.equals("NoRFU")) {
						isUpdatingRadioTypeProtAvail = true;
						rfuPartNumElem.setValue(new Variant("NoRFU"));
						isUpdatingRadioTypeProtAvail = false;
					}
				}
				int protModeErrId = protModeElem.getErrorId();

				// All values must be available; the RFU is only required for RAM, MX and HE radios.
				boolean isAllAvail = ((radioPartNumErrId == 0) &&
						(radioFWPartNumErrId == 0) &&
						(protModeErrId == 0) &&
						(!isRAMorMXorHERadio || rfuPartNumErrId == 0));

				// The error id and the value are separate. Only an input with error id 1 gives the
				// simulation error 1. Any other input error leaves the error at 0 but still makes
				// isAllAvail false.
				int errId = 0;
				if( ((radioPartNumErrId == 1) ||
						(radioFWPartNumErrId == 1) ||
						(protModeErrId == 1)) ||
						(isRAMorMXorHERadio && (rfuPartNumErrId == 1)) )
					errId =1;   

				// Radios that are not RAM, MX or HE do not need an RFU, so their RFU text is
				// forced to "NoRFU" once the SPU part number is known. The guard flag keeps that
				// write from re-entering this method.
				if (radioPartNumErrId == 0 && !isRAMorMXorHERadio) {
					isUpdatingRadioTypeProtAvail = true;
					rfuPartNumElem.setValue(new Variant("NoRFU"));
					isUpdatingRadioTypeProtAvail = false;
				}

				// Both the error id and the value are written only when they differ from what is
				// stored, so an unchanged result does not rewrite the simulated element.
				if ((simElem.getErrorId() != errId)) simElem.setErrorId(errId);
				if ((simElem.getValue().toBoolean() != isAllAvail)) {
					EM_Global.EM_Log.LogMsg( 4, "PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. radio="+localRadio+
							" isAvail="+isAllAvail+ " isRAMRadio="+isRAMRadio+" isMXRadio="+isMXRadio+" isHERadio="+isHERadio+" errId="+errId+
							" radioPartNumErrId="+radioPartNumErrId+" radioFWPartNumErrId="+radioFWPartNumErrId+
							" rfuPartNumErrId="+rfuPartNumErrId+" protModeErrId="+protModeErrId);
					if(isAllAvail) {
						// Guards the 7-character substring used in the log line. A shorter SPU
						// part number is logged in full as an error instead.
						if( radioPartNumElem.ToStr().length() >= "8000567".length()) {
							EM_Global.EM_Log.LogMsg( 4,"PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. IsAllAvail. "+
									"radioPartNum="+radioPartNumElem.ToStr().substring(0, "8000567".length())+
									" radioFWPartNum="+(radioFWPartNumElem.getErrorId() == 0 ? radioFWPartNumElem.ToStr().substring(0, Math.min(radioFWPartNumElem.ToStr().length(), "8000567".length())) : "error " + radioFWPartNumElem.getErrorId())+
									" rfuPartNum="+rfuPartNumElem.ToStr()+
									" protectedStatus="+(protModeElem.getValue().toInt() != 1) );
						} else {
							EM_Global.EM_Log.LogMsg( 4, "PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. "+
									"Error in SPU part number for radio " + localRadio + ": '"+radioPartNumElem.ToStr()+"'.");								
						}
					}
					simElem.setValue( new Variant( isAllAvail));
				}
		} else {
			EM_Global.EM_Log.LogMsg( 4,"PL_Simulator.update_SIM_IsLocalRadioTypeProtAvail. Quitting. "+
					" localRadio:"+localRadio+" changedRadio:"+chg_element_id.objectId.getIndex(1));
		}
	}
	private boolean isValidRFU( PL_Element rfuPartNumElem) {
		return (EM_RadioType.isIndoorRFU(rfuPartNumElem.ToStr())  || EM_RadioType.isOutdoorRFU(rfuPartNumElem.ToStr()));
	}
	
	private void update_SIM_IsLimAvail( PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		PL_Element ctl_element = null;
		boolean lim_avail = false;
		boolean isMXRadio = false;
		
		if(EM_Global.EM_RadioTypeData != null) 
			isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
		
		this_radio = chg_element_id.objectId.getIndex(1);
		this_lim = chg_element_id.objectId.getIndex(2);
		// LIM 3 on an MX radio is always counted as available, and mnPrLIMConfTypeInstalled is not
		// read for it. In all other cases a read error counts as not available.
		if( this_lim == 3 && isMXRadio )
			// Generic LIM - avail
			lim_avail = true;
		else {
			ctl_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject( this_radio, this_lim, 0);
			if( ctl_element.getErrorId() != 0)
				lim_avail = false;
			else
				lim_avail = ctl_element.getValue().toInt() != 1;     // 1="Not Installed"
		}
		
		EM_Global.DataDict.getItem( "SIM_IsLimAvail").globalObject( this_radio, this_lim, 0).setValue( new Variant(lim_avail));
	}

	/**
	 * Labels by position in the interface index list: the first index is "A:", the second "B:",
	 * the third "IE:".
	 */
	private static String[] rrpLbls = {"A:", "B:", "IE:"};
	
	private void update_SIM_RRPModeText( PL_Element chg_element_id) {
		int     i				 = 0;
		PL_Element mode_element  = null;
		PL_Element status_element  = null;
		String modeText = "";
		String RRPModeText = "";
		int ifIndex = 0;
		boolean isRadioReachable = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject( 
				chg_element_id.objectId.getIndex(1), 0, 0).getValue().toBoolean();
		boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "8000750");
		int[] indices = (isMXRadio?EM_Global.EM_IF_INDICES_MX:EM_Global.EM_IF_INDICES);
		int this_radio = chg_element_id.objectId.getIndex(1);
		
		// One entry per interface index, with the label taken by position from rrpLbls, so the
		// index list may hold at most three entries. Each entry reads "(?)" when the radio is
		// unreachable. It reads "N/A" when the radio is reachable but the status is in error,
		// equals 5, or the mode is in error. Entries are joined with " | ", for example "A:x | N/A
		// | (?)".
		for (i=0;i < indices.length; i++) { 
			ifIndex = indices[i];
			modeText = "(?)";
			if (isRadioReachable)
				modeText = "N/A";
			status_element = EM_Global.DataDict.getItem("mnPrEthSwStatRRPStatus").globalObject(
					this_radio, ifIndex, 0);
			
			EM_Global.EM_Log.LogMsg( 4, "PL_Simulator.update_SIM_RRPModeText. " + status_element.toString()
					+ " err:" + status_element.getErrorId());
			
			// Status 5 means the port is not running RRP.
			if (status_element.getErrorId() == 0 && !status_element.getValue().equals(5)) {
				mode_element = EM_Global.DataDict.getItem("mnPrEthSwConfRRPMode").globalObject(
						chg_element_id.objectId.getIndex(1), ifIndex, 0);
				EM_Global.EM_Log.LogMsg( 4,"PL_Simulator.update_SIM_RRPModeText. " +
						mode_element.toString() + " val:"+mode_element.getValue());
				if (mode_element.getErrorId() == 0)
					modeText = rrpLbls[i]+frm_RRPTable.rrp_mode_short_list.getItem(mode_element.getValue()).Key;
			}
			if (i<indices.length-1) modeText += " | "; 
			RRPModeText += modeText;
		}
		EM_Global.DataDict.getItem("SIM_RRPModeText").globalObject( this_radio, 0, 0).setValue( new Variant(RRPModeText));
	}
	
	private void update_SIM_ExtLIMConfTypeInstalled( PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		boolean isExtendedType = false;
		PL_Element limType_element = null;
		PL_Element compType_element = null;
		PL_Element extendedType_element = null;
		
		this_radio = chg_element_id.objectId.getIndex(1);
		// Component type entries sit at index 10*(lim+2), so the LIM is recovered by reversing
		// that. For example, LIM 1 maps to 30, and 30/10-2 gives 1 again.
		if( chg_element_id.objectId.Name.equals("mnPrLIMConfTypeInstalled"))
			this_lim = chg_element_id.objectId.getIndex(2);
		else
			this_lim = (chg_element_id.objectId.getIndex(2))/10 - 2;
		
		extendedType_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject( this_radio, this_lim, 0);
		limType_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject( this_radio, this_lim, 0);
		
		
		if( limType_element.getErrorId() != 0) {
			extendedType_element.setErrorId( limType_element.getErrorId());
		} else {
			// Only the generic type 9 is refined from the component type. Any other installed type
			// is passed through unchanged.
			isExtendedType = (limType_element.getValue().toInt() == 9);  // Generic.
			if( !isExtendedType) {
				extendedType_element.setValue( limType_element.getValue());
			} else {
				compType_element = EM_Global.DataDict.getItem("mnPrInventCompType").globalObject( this_radio, 10*(this_lim+2), 0);
				if( compType_element.getErrorId() != 0) {
					extendedType_element.setErrorId( compType_element.getErrorId());
				} else {
					int compType = compType_element.getValue().toInt();
					if( compType == 0x10)    // 16
						extendedType_element.setValue( new Variant(47));
					else if( compType == 0x15)   // 21
						extendedType_element.setValue( new Variant(48));
					else if( compType == 0x16)   // 22
						extendedType_element.setValue( new Variant(49));
					else {
						// An unrecognised component type on a generic LIM gives error id 10 rather
						// than a value.
						extendedType_element.setErrorId( 10);
					}
				}
			}
		}
	}
	
	private void update_SIM_LimMaxTributaries( PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		PL_Element ctl_element = null;
		int max_tribs = 0;
		
		this_radio = chg_element_id.objectId.getIndex(1);
		this_lim = chg_element_id.objectId.getIndex(2);
		
		// LIM 3 always reports 99, and mnPrLIMConfTypeConf is not read for it. A read error or an
		// unlisted configuration value gives 0.
		if( this_lim == 3)
			// Generic LIM has 99
			max_tribs = 99;
		else {
			ctl_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject( this_radio, this_lim, 0);
			if( ctl_element.getErrorId() != 0)
				max_tribs = 0;
			else if( ctl_element.getValue().toInt() == 2)
				max_tribs = 2;
			else if( ctl_element.getValue().toInt() == 3)
				max_tribs = 4;
			else if( ctl_element.getValue().toInt() == 4)
				max_tribs = 8;
			else if( ctl_element.getValue().toInt() == 17)
				max_tribs = 12;
			else if( ctl_element.getValue().toInt() == 5)
				max_tribs = 16;
			else if( ctl_element.getValue().toInt() == 19)
				max_tribs = 32;
			else if( ctl_element.getValue().toInt() == 34)
				max_tribs = 64;
			else if( ctl_element.getValue().toInt() == 36)
				max_tribs = 96;
			else if( ctl_element.getValue().toInt() == 38)
				max_tribs = 100;
			else if( ctl_element.getValue().toInt() == 6)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 20)
				max_tribs = 2;
			else if( ctl_element.getValue().toInt() == 27)
				max_tribs = 3;
			else if( ctl_element.getValue().toInt() == 24)
				max_tribs = 4;
			else if( ctl_element.getValue().toInt() == 7)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 8)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 11)
				max_tribs = 2;
			else if( ctl_element.getValue().toInt() == 12)
				max_tribs = 4;
			else if( ctl_element.getValue().toInt() == 13)
				max_tribs = 8;
			else if( ctl_element.getValue().toInt() == 16)
				max_tribs = 12;
			else if( ctl_element.getValue().toInt() == 14)
				max_tribs = 16;
			else if( ctl_element.getValue().toInt() == 18)
				max_tribs = 32;
			else if( ctl_element.getValue().toInt() == 35)
				max_tribs = 64;
			else if( ctl_element.getValue().toInt() == 37)
				max_tribs = 96;
			else if( ctl_element.getValue().toInt() == 39)
				max_tribs = 118;
			else if( ctl_element.getValue().toInt() == 40)
				max_tribs = 120;
			else if( ctl_element.getValue().toInt() == 15)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 21)
				max_tribs = 2;
			else if( ctl_element.getValue().toInt() == 28)
				max_tribs = 3;
			else if( ctl_element.getValue().toInt() == 23)
				max_tribs = 4;
			else if( ctl_element.getValue().toInt() == 9)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 10)
				max_tribs = 1;
			else if( ctl_element.getValue().toInt() == 29)
				max_tribs = 28;
			else if( ctl_element.getValue().toInt() == 30)
				max_tribs = 21;
			else if( ctl_element.getValue().toInt() == 31)
				max_tribs = 28;
			else if( ctl_element.getValue().toInt() == 32)
				max_tribs = 32;
			else if( ctl_element.getValue().toInt() == 41)
				max_tribs = 120;
			else if( ctl_element.getValue().toInt() == 22)
				max_tribs = 3;
			else if( ctl_element.getValue().toInt() == 33)
				max_tribs = 3;
			else if( ctl_element.getValue().toInt() == 42)
				max_tribs = 32;
			else if( ctl_element.getValue().toInt() == 43)
				max_tribs = 32;
			else if( ctl_element.getValue().toInt() == 44)
				max_tribs = 32;
			else
				max_tribs = 0;
		}
		EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject( this_radio, this_lim, 0).setValue( new Variant(max_tribs));
	}
	
	private void update_SIM_IsIfBoardAvail( PL_Element chg_element_id) {
		int this_radio = 0;
		PL_Element ctl_element = null;
		boolean avail = false;
		
		this_radio = chg_element_id.objectId.getIndex(1);
		ctl_element = EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject( this_radio, 0, 0);
		if( ctl_element.getErrorId() != 0)
			avail = false;
		else
			avail = ctl_element.getValue().toInt() != 1;    // mitNone Enumeration
		
		EM_Global.DataDict.getItem( "SIM_IsIfBoardAvail").globalObject( this_radio, 0, 0).setValue( new Variant(avail));
	}
	
	private void update_SIM_IsOduAvail( PL_Element chg_element_id) {
		int this_radio = 0;
		PL_Element ctl_element = null;
		boolean avail = false;
		
		this_radio = chg_element_id.objectId.getIndex(1);
		
		// An active alarm means no ODU, so the value is the inverse of the alarm flag. The source
		// error id is copied after the value, which makes error 0 clear an earlier error.
		if( chg_element_id.getErrorId() != 0)
			avail = false;
		else
			avail = !chg_element_id.getValue().toBoolean();
		
		EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( this_radio, 0, 0).setValue( new Variant( avail));
		EM_Global.DataDict.getItem( "SIM_IsOduAvail").globalObject( this_radio, 0, 0).setErrorId( chg_element_id.getErrorId());
	}

	private void update_SIM_PayloadEvalStatus( PL_Element chg_element_id) {
		int this_radio = chg_element_id.objectId.getIndex(1);
		PL_Element cfgEvalAlarm = EM_Global.DataDict.getItem("mnPrAlarmConfSet").globalObject( this_radio, 22104, 0);
		PL_Element cfgChangeAlarm = EM_Global.DataDict.getItem("mnPrAlarmConfSet").globalObject( this_radio, 22105, 0);
		int errorStatus = 0;  // OK
		
		// Error if either had error.
		if( cfgEvalAlarm.getErrorId() != 0)
			errorStatus = cfgEvalAlarm.getErrorId();
		else if( cfgChangeAlarm.getErrorId() != 0)
			errorStatus = cfgChangeAlarm.getErrorId();
		else {
			boolean isCfgEval = cfgEvalAlarm.getValue().toBoolean();
			boolean isCfgChange = cfgChangeAlarm.getValue().toBoolean();
			// Evaluation takes precedence over change. Eval true gives 0 whatever the change flag
			// is. Eval false with change true gives 1. Both false gives 2.
			int status = 2;
			if( !isCfgEval && isCfgChange)
				status = 1;
			if( isCfgEval)
				status = 0;
			EM_Global.DataDict.getItem("SIM_PayloadEvalStatus").globalObject( this_radio, 0, 0).setValue( new Variant(status));
		}
		// The error id is always written. The evaluation alarm's error wins over the change
		// alarm's, and 0 clears an earlier error.
		EM_Global.DataDict.getItem("SIM_PayloadEvalStatus").globalObject( this_radio, 0, 0).setErrorId( errorStatus);
	}
	
	private void update_SIM_IsLinkProtected( PL_Element chg_element_id) {
		PL_Element cur_element = null;
		boolean is_protected = false;
		int local_idx = EM_Support.EM_GetLocalRadio();
		// Without a known local radio, nothing is written and the previous value stays.
		if (local_idx == -1) {
			return;
		}
		
		cur_element = EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject( local_idx, 0, 0);
		
		// Error id 3 leaves the stored value untouched. Any other error counts as not protected,
		// and mode 1 means not protected.
		if( cur_element.getErrorId() == 3 ) {
			return;                
		}
		
		if ( cur_element.getErrorId() != 0)
			is_protected = false;
		else
			is_protected = cur_element.getValue().toInt() != 1;
		
		
		EM_Global.DataDict.getItem( "SIM_IsLinkProtected" ).globalObject( 0, 0, 0).setValue( new Variant( is_protected));
	}
	
	private void update_SIM_BERTTribSel(    PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		PL_Element bert_pattern = null;  // Tx BERT pattern.
		PL_Element bert_trib = null;	  // Tx BERT tributary selection.
		PL_Element bert_sel = null;	  // Combined BERT mode (pattern=0, BERT tributary from 1..N)
		
		this_radio = chg_element_id.objectId.getIndex(1);
		this_lim = chg_element_id.objectId.getIndex(2);
		
		bert_pattern = EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTxPattern").globalObject( this_radio, this_lim, 0);
		bert_trib   = EM_Global.DataDict.getItem( "mnPrLIMCtlBERTTrib").globalObject( this_radio, this_lim, 0);
		bert_sel    = EM_Global.DataDict.getItem( "SIM_BERTTribSel").globalObject( this_radio, this_lim, 0);
		
		if( bert_pattern.getErrorId() != 0 || bert_trib.getErrorId() != 0)
			bert_sel.setErrorId( 1);
		else
			bert_sel.setValue( bert_pattern.getValue().toInt() == 1 ? new Variant(0) : bert_trib.getValue());  // Pattern 1 maps to 0, otherwise the tributary
	}
	
	private void AddChangeElement_SIM_BERTTribSel( PL_Element sim_element, PL_Group chg_pl_group) {
		int this_radio = 0;
		int this_lim = 0;
		PL_Element bert_pattern = null;  // Tx BERT pattern.
		PL_Element bert_trib = null;	  // Tx BERT tributary selection.
		PL_Element bert_sel = null;	  // Combined BERT mode (pattern=0, BERT tributary from 1..N)
		
		this_radio = sim_element.objectId.getIndex(1);
		this_lim = sim_element.objectId.getIndex(2);
		
		// The group gets new elements carrying only copies of the object ids, so setting values
		// here does not change the global dictionary entries.
		bert_pattern = new PL_Element();
		bert_pattern.objectId.Copy( EM_Global.DataDict.getItem("mnPrLIMCtlBERTTxPattern").globalObject( this_radio, this_lim, 0).objectId);
		bert_trib    = new PL_Element();
		bert_trib.objectId.Copy( EM_Global.DataDict.getItem("mnPrLIMCtlBERTTrib").globalObject( this_radio, this_lim, 0).objectId);
		bert_sel = sim_element;
		
		// Value 0 asks for pattern 1. Any other value asks for pattern 2 with that tributary. The
		// tributary is queued before the pattern, and only when the pattern is 2.
		if( bert_sel.getErrorId() == 0) {
			if( bert_sel.getValue().toInt() == 0) {  // Pattern
				bert_pattern.setValue( new Variant(1));
				bert_trib.setValue( new Variant(1));  // No Change
			} else {
				bert_pattern.setValue( new Variant(2));
				bert_trib.setValue( bert_sel.getValue());
			}
			if( bert_pattern.getValue().toInt() == 2)  // If set to Tributary Pattern
				chg_pl_group.AddElement(bert_trib);
			chg_pl_group.AddElement(bert_pattern);
		} 
	}
	
	private void update_SIM_TribLoopbackSel(    PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		int this_trib = 0;
		PL_Element lcl_lpbk = null;  // Local loopback.
		PL_Element rmt_lpbk = null;	  // Remote loopback.
		PL_Element lpbk_sel = null;	  // Combined loopback mode (None=1, Local=2, Remote=3)
		
		this_radio = chg_element_id.objectId.getIndex(1);
		this_lim = chg_element_id.objectId.getIndex(2);
		this_trib = chg_element_id.objectId.getIndex(3);
		
		// Reserved Tributaries do not have object entries.
		if( this_trib < 1)
			return;
		
		lcl_lpbk  = EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( this_radio, this_lim, this_trib);
		rmt_lpbk  = EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( this_radio, this_lim, this_trib);
		lpbk_sel = EM_Global.DataDict.getItem( "SIM_TribLoopbackSel").globalObject( this_radio, this_lim, this_trib);
		
		if( lcl_lpbk.getErrorId() != 0 || rmt_lpbk.getErrorId() != 0)
			lpbk_sel.setErrorId( 1);
		else {
			// Local has precedence. If both loopbacks read true, the result is 2 (Local).
			if( lcl_lpbk.getValue().toBoolean())
				lpbk_sel.setValue( new Variant(2));
			else if( rmt_lpbk.getValue().toBoolean())
				lpbk_sel.setValue( new Variant(3));
			else
				lpbk_sel.setValue( new Variant(1));
		}
	}
	
	private void update_SIM_TribxLoopbackSel(    PL_Element chg_element_id) {
		int this_radio = 0;
		int this_lim = 0;
		int this_trib = 0;
		PL_Element lcl_lpbk = null;  // Local loopback.
		PL_Element rmt_lpbk = null;	  // Remote loopback.
		PL_Element lpbk_sel = null;	  // Combined loopback mode (None=1, Local=2, Remote=3)
		
		this_radio = chg_element_id.objectId.getIndex(1);
		this_lim = chg_element_id.objectId.getIndex(2);
		this_trib = chg_element_id.objectId.getIndex(3);
		
		// Reserved Tributaries do not have object entries.
		if( this_trib < 1)
			return;
		
		lcl_lpbk  = EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( this_radio, this_lim, this_trib);
		rmt_lpbk  = EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( this_radio, this_lim, this_trib);
		lpbk_sel = EM_Global.DataDict.getItem( "SIM_TribxLoopbackSel").globalObject( this_radio, this_lim, this_trib);
		
		if( lcl_lpbk.getErrorId() != 0 || rmt_lpbk.getErrorId() != 0)
			lpbk_sel.setErrorId( 1);
		else {
			if( lcl_lpbk.getValue().toBoolean())
				lpbk_sel.setValue( new Variant(2));
			else if( rmt_lpbk.getValue().toBoolean())
				lpbk_sel.setValue( new Variant(3));
			else
				lpbk_sel.setValue( new Variant(1));
		}
	}

	private void update_SIM_OneOrMoreLoopbacks(    PL_Element chg_element_id) {
		PL_Element lcl_lpbk = null;
		PL_Element rmt_lpbk = null;
		PL_Element lpbk_sel = null;	  // True if any tributary of the LIM has a loopback
		int radioIdx = chg_element_id.objectId.getIndex(1);
		int limIdx =  chg_element_id.objectId.getIndex(2);
		boolean isLIMAggLoopbackSel = false;
		boolean isErr = false;

		// Tributaries whose local or remote entry is in error are skipped, not counted. The scan
		// stops at the first active loopback. Tributaries 1 to 32 are checked.
		for( int trib=1; trib <= 32; trib++) {
			lcl_lpbk  = EM_Global.DataDict.getItem( "mnPrTribCtlLocalLoopback").globalObject( radioIdx, limIdx, trib);
			rmt_lpbk  = EM_Global.DataDict.getItem( "mnPrTribCtlRemoteLoopback").globalObject( radioIdx, limIdx, trib);
			if ( lcl_lpbk.getErrorId() == 0 && rmt_lpbk.getErrorId() == 0 && 
					(lcl_lpbk.getValue().toBoolean() || rmt_lpbk.getValue().toBoolean()) ) {  // Any loopback on any tributary sets the combined value
				isLIMAggLoopbackSel = true;
				break;
			}
		}
		lpbk_sel = EM_Global.DataDict.getItem( "SIM_OneOrMoreLoopbacks").globalObject( radioIdx, limIdx, 0);
		lpbk_sel.setValue( new Variant( isLIMAggLoopbackSel));
	}

	private void update_SIM_OneOrMoreTribxLoopbacks(    PL_Element chg_element_id) {
		PL_Element lcl_lpbk = null;
		PL_Element rmt_lpbk = null;
		PL_Element lpbk_sel = null;	  // True if any tributary of the LIM has a loopback
		int radioIdx = chg_element_id.objectId.getIndex(1);
		int limIdx =  chg_element_id.objectId.getIndex(2);
		boolean isLIMAggLoopbackSel = false;
		boolean isErr = false;

		// Same rule as the T1/E1 scan, over tributaries 1 to 120.
		for( int trib=1; trib <= 120; trib++) {
			lcl_lpbk  = EM_Global.DataDict.getItem( "mnPrTribxConfLocalLoopback").globalObject( radioIdx, limIdx, trib);
			rmt_lpbk  = EM_Global.DataDict.getItem( "mnPrTribxConfRemoteLoopback").globalObject( radioIdx, limIdx, trib);
			if ( lcl_lpbk.getErrorId() == 0 && rmt_lpbk.getErrorId() == 0 && 
					(lcl_lpbk.getValue().toBoolean() || rmt_lpbk.getValue().toBoolean()) ) {  // Any loopback on any tributary sets the combined value
				isLIMAggLoopbackSel = true;
				break;
			}
		}
		lpbk_sel = EM_Global.DataDict.getItem( "SIM_OneOrMoreTribxLoopbacks").globalObject( radioIdx, limIdx, 0);
		lpbk_sel.setValue( new Variant( isLIMAggLoopbackSel));
	}

	private void AddChangeElement_SIM_TribLoopbackSel(    PL_Element sim_element, PL_Group chg_pl_group) {
		int this_radio = 0;
		int this_lim = 0;
		int this_trib = 0;
		PL_Element lcl_lpbk = null;  // Local loopback.
		PL_Element rmt_lpbk = null;	  // Remote loopback.
		
		this_radio = sim_element.objectId.getIndex(1);
		this_lim = sim_element.objectId.getIndex(2);
		this_trib = sim_element.objectId.getIndex(3);
		
		lcl_lpbk = new PL_Element();
		lcl_lpbk.objectId.Copy( EM_Global.DataDict.getItem("mnPrTribCtlLocalLoopback").globalObject( this_radio, this_lim, this_trib).objectId);
		rmt_lpbk = new PL_Element();
		rmt_lpbk.objectId.Copy( EM_Global.DataDict.getItem("mnPrTribCtlRemoteLoopback").globalObject( this_radio, this_lim, this_trib).objectId);
		
		// Values other than 2 or 3 turn both loopbacks off.
		if( sim_element.getErrorId() == 0) {
			lcl_lpbk.setValue( new Variant(false));
			rmt_lpbk.setValue( new Variant(false));
			if( sim_element.getValue().toInt() == 2)  // Local
				lcl_lpbk.setValue( new Variant(true));
			if( sim_element.getValue().toInt() == 3)  // Remote
				rmt_lpbk.setValue( new Variant(true));
			// Send order matters. For Local, remote is turned off before local is turned on.
			// Otherwise local is turned off first, so the two loopbacks are never both requested
			// on.
			if( sim_element.getValue().toInt() == 2) {  // Local (Disable Remote First)
				chg_pl_group.AddElement(rmt_lpbk);
				chg_pl_group.AddElement(lcl_lpbk);
			} else {
				chg_pl_group.AddElement(lcl_lpbk);
				chg_pl_group.AddElement(rmt_lpbk);
			}
		} 
	}

	private void AddChangeElement_SIM_TribxLoopbackSel(    PL_Element sim_element, PL_Group chg_pl_group) {
		int this_radio = 0;
		int this_lim = 0;
		int this_trib = 0;
		PL_Element lcl_lpbk = null;  // Local loopback.
		PL_Element rmt_lpbk = null;	  // Remote loopback.
		
		this_radio = sim_element.objectId.getIndex(1);
		this_lim = sim_element.objectId.getIndex(2);
		this_trib = sim_element.objectId.getIndex(3);
		
		lcl_lpbk = new PL_Element();
		lcl_lpbk.objectId.Copy( EM_Global.DataDict.getItem("mnPrTribxConfLocalLoopback").globalObject( this_radio, this_lim, this_trib).objectId);
		rmt_lpbk = new PL_Element();
		rmt_lpbk.objectId.Copy( EM_Global.DataDict.getItem("mnPrTribxConfRemoteLoopback").globalObject( this_radio, this_lim, this_trib).objectId);
		
		if( sim_element.getErrorId() == 0) {
			lcl_lpbk.setValue( new Variant(false));
			rmt_lpbk.setValue( new Variant(false));
			if( sim_element.getValue().toInt() == 2)  // Local
				lcl_lpbk.setValue( new Variant(true));
			if( sim_element.getValue().toInt() == 3)  // Remote
				rmt_lpbk.setValue( new Variant(true));
			// Same ordering as the T1/E1 case: the loopback being disabled is queued first.
			if( sim_element.getValue().toInt() == 2) {  // Local (Disable Remote First)
				chg_pl_group.AddElement(rmt_lpbk);
				chg_pl_group.AddElement(lcl_lpbk);
			} else {
				chg_pl_group.AddElement(lcl_lpbk);
				chg_pl_group.AddElement(rmt_lpbk);
			}
		} 
	}

	private void update_SIM_AreAlarmsLatched(    PL_Element chg_element_id) {
		PL_Element cur_latched = null;
		boolean is_Latched = false;
		int i=0;
		
		is_Latched = false;
		for( i=1; i<=4; i++) {
			cur_latched = EM_Global.DataDict.getItem( "mnPrRadStatLatchSeverity").globalObject( i, 0, 0);
			// Value 1 means nothing latched for that radio. Radios whose entry is in error are
			// ignored, so all errors give false.
			if( cur_latched.getErrorId() == 0 && cur_latched.getValue().toInt() != 1)
				is_Latched = true;
		}
		
		EM_Global.DataDict.getItem( "SIM_AreAlarmsLatched").globalObject( 0, 0, 0).setValue( new Variant(is_Latched));
} 

	
private void update_SIM_IsMibReadOnly(PL_Element chg_element_id) {
	boolean                readonly = false;
	PL_Element             ctl_element = null;

	ctl_element = EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0, 0, 0); 
	// An unreadable access level is treated as read-only. Levels 2 and below are read-only.
	if (ctl_element.getErrorId() != 0) {
		readonly = true;
	} else {
		readonly = ctl_element.getValue().toInt() <= 2;
	}

	EM_Global.DataDict.getItem("SIM_IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(readonly));
}

private void update_SIM_AlarmConfSignal(PL_Element chg_element_id) {
	int i = 0;
	int cur_alarm = 0;                // Current alarm number
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_radio = 0;                // Radio for this update
	PL_Element cur_signal = null;   // Current signal
	int map_val = 0;
	
	cur_entry = EM_Global.DataDict.getItem("SIM_AlarmConfSignal");
	cur_radio = chg_element_id.objectId.getIndex(1);
	cur_alarm = chg_element_id.objectId.getIndex(2);
	
	if (chg_element_id.getErrorId() != 0) {
		for (i = 1; i <= 16; i++) {
			cur_signal = cur_entry.globalObject(cur_radio, cur_alarm, i);
			cur_signal.setErrorId(chg_element_id.getErrorId());
		}
	} else {
		map_val = chg_element_id.getValue().toInt();
		for (i = 1; i <= 16; i++) {
			cur_signal = cur_entry.globalObject(cur_radio, cur_alarm, i);
			// Splits the map least significant bit first into signals 1 to 16. For example, 5 sets
			// signals 1 and 3 true and the rest false.
			cur_signal.setValue(new Variant((map_val % 2) != 0));
			map_val = (int)Math.rint(Math.floor(map_val / 2));
		}
	}
}

private void update_SIM_DpmPolicyConfs(PL_Element chg_element_id) {
	int i = 0;
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int radio = 0;                // Radio for this update
	PL_Element curConf = null;   // Current signal
	
	cur_entry = EM_Global.DataDict.getItem("SIM_DpmPolicyConfs");
	radio = chg_element_id.objectId.getIndex(1);
	
	if (chg_element_id.getErrorId() != 0) {
		curConf = cur_entry.globalObject(radio, 1, 0);
		curConf.setErrorId(chg_element_id.getErrorId());
		curConf = cur_entry.globalObject(radio, 2, 0);
		curConf.setErrorId(chg_element_id.getErrorId());
	} else {
		int map_val = chg_element_id.getValue().toInt();
		curConf = cur_entry.globalObject(radio, 1, 0);
		// Conf 1 is true only when the low two bits are exactly 01, and conf 2 follows bit 0x20.
		// For example, 0x21 gives true and true, while 0x22 gives false and false.
		curConf.setValue(new Variant(( (map_val & 0x3L) == 0x1L ) ));
		curConf = cur_entry.globalObject(radio, 2, 0);
		curConf.setValue(new Variant(( (map_val & 0x20L) != 0x0L ) ));
	}
}


private void update_SIM_DpmMode(PL_Element chg_element_id) {
	int i = 0;
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int radio = 0;                // Radio for this update
	PL_Element curConf = null;   // Current signal
	
	cur_entry = EM_Global.DataDict.getItem("SIM_DpmMode");
	radio = chg_element_id.objectId.getIndex(1);
	
	curConf = cur_entry.globalObject(radio, 0, 0);
	if (chg_element_id.getErrorId() != 0) {
		curConf.setErrorId(chg_element_id.getErrorId());
	} else {
		int map_val = chg_element_id.getValue().toInt();
		// The mode is the low two bits, 0 to 3. For example, 0x23 gives 3.
		curConf.setValue(new Variant((map_val & 0x3L) ));
	}
}

private void update_SIM_VlanMembers(PL_Element chg_element_id) {
	int i = 0;
	int cur_vlanidx = 0;                // Current vlan number
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_first_index = 0;                // First index for this update
	PL_Element cur_signal = null;   // Current signal
	int map_val = 0;

	cur_entry = EM_Global.DataDict.getItem("SIM_VlanMembers");
	cur_first_index = chg_element_id.objectId.getIndex(1);
	cur_vlanidx = chg_element_id.objectId.getIndex(2);

	if (chg_element_id.getErrorId() != 0) {
		for (i = 1; i <= 21; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setErrorId(chg_element_id.getErrorId());
		}
	} else {
		// The port map arrives as a hex string. An empty, non-hex or too-large string makes
		// parseInt throw NumberFormatException, which is not caught here. "5" sets ports 1 and 3.
		map_val = Integer.parseInt(chg_element_id.getValue().toString(),16);
		for (i = 1; i <= 21; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setValue(new Variant((map_val % 2) != 0));
			map_val = (int)Math.rint(Math.floor(map_val / 2));
		}
	}
}

private void update_SIM_VlanForbidden(PL_Element chg_element_id) {
	int i = 0;
	int cur_vlanidx = 0;                // Current vlan number
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_first_index = 0;                // First index for this update
	PL_Element cur_signal = null;   // Current signal
	int map_val = 0;

	cur_entry = EM_Global.DataDict.getItem("SIM_VlanForbidden");
	cur_first_index = chg_element_id.objectId.getIndex(1);
	cur_vlanidx = chg_element_id.objectId.getIndex(2);

	if (chg_element_id.getErrorId() != 0) {
		for (i = 1; i <= 5; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setErrorId(chg_element_id.getErrorId());
		}
	} else {
		// Same hex decoding as the member map, over 5 ports.
		map_val = Integer.parseInt(chg_element_id.getValue().toString(),16);
		for (i = 1; i <= 5; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setValue(new Variant((map_val % 2) != 0));
			map_val = (int)Math.rint(Math.floor(map_val / 2));
		}
	}
}

private void update_SIM_VlanUntagged(PL_Element chg_element_id) {
	int i = 0;
	int cur_vlanidx = 0;                // Current vlan number
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_first_index = 0;                // First index for this update
	PL_Element cur_signal = null;   // Current signal
	int map_val = 0;

	cur_entry = EM_Global.DataDict.getItem("SIM_VlanUntagged");
	cur_first_index = chg_element_id.objectId.getIndex(1);
	cur_vlanidx = chg_element_id.objectId.getIndex(2);

	if (chg_element_id.getErrorId() != 0) {
		for (i = 1; i <= 21; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setErrorId(chg_element_id.getErrorId());
		}
	} else {
		// Same hex decoding as the member map, over 21 ports.
		map_val = Integer.parseInt(chg_element_id.getValue().toString(),16);
		for (i = 1; i <= 21; i++) {
			cur_signal = cur_entry.globalObject(cur_first_index, cur_vlanidx, i);
			cur_signal.setValue(new Variant((map_val % 2) != 0));
			map_val = (int)Math.rint(Math.floor(map_val / 2));
		}
	}
}

private void update_SIM_VlanPortEffectiveRateLimit(PL_Element chg_element_id) {
    PL_DataDictEntry cur_entry = null;  // Current signal Entry
    int chgElem_firstIndex  = 0;        
    int chgElem_limidx      = 0;        
    PL_Element cur_elem = null;  // Current signal
    PL_Element nonChange_elem = null;  
    int i = 0;
    cur_entry = EM_Global.DataDict.getItem("SIM_VlanPortEffectiveRateLimit");
    
    chgElem_firstIndex   = chg_element_id.objectId.getIndex(1);
    chgElem_limidx       = chg_element_id.objectId.getIndex(2);

    boolean isError = false;
    
    // If the multiplier changed, only its own index is affected
    if (chg_element_id.objectId.Name.equals("mnPrVlanPortRateLimitMult")) {
        if (chg_element_id.getErrorId() != 0) {
            cur_elem = cur_entry.globalObject(chgElem_firstIndex, 0, 0);
            cur_elem.setErrorId(chg_element_id.getErrorId());
            // On error the text is cleared to a single space as well as flagged, so no stale rate
            // is shown.
            cur_elem.setValue(new Variant(" "));
            isError       = true;
        }
    }
    // The unit changed, so check every port index of this radio and LIM
    else {
        for (i=1; i < 4; i++){
            // Port entries are keyed 1000*radio + 100*lim + port. For example, radio 2, LIM 1,
            // port 3 gives 2103. This loop covers ports 1 to 3.
            int firstIndex    = 1000*chgElem_firstIndex + 100*chgElem_limidx + i;
            PL_Element multElem = EM_Global.DataDict.getItem("mnPrVlanPortRateLimitMult").globalObject(firstIndex, 0, 0);
            if(chg_element_id.getErrorId() != 0 || multElem.getErrorId() != 0) {
                cur_elem = cur_entry.globalObject(firstIndex, 0, 0);
                cur_elem.setErrorId(chg_element_id.getErrorId());
                cur_elem.setValue(new Variant(" "));
                isError       = true;
            }
        }
    }

    if (!isError) {
        // If the multiplier changed, only its own index is affected
        if (chg_element_id.objectId.Name.equals("mnPrVlanPortRateLimitMult")) {
            // Reverses that key to find the device unit. 2103 gives radio 2 and LIM 1.
            int radioIdx = chgElem_firstIndex/1000;
            int limIdx   = (chgElem_firstIndex%1000)/100;
            nonChange_elem = EM_Global.DataDict.getItem("mnPrVlanDeviceRateLimitUnit").globalObject(radioIdx, limIdx, 0);
            cur_elem = cur_entry.globalObject(chgElem_firstIndex, 0, 0);
            int  multiplier = chg_element_id.getValue().toInt();
            if (multiplier != 0) {
                // The effective rate is unit times multiplier. For example, unit 64 with
                // multiplier 3 gives "192 Kb/s". A multiplier of 0 is shown as rate limiting off.
                int effectiveRateLimit = nonChange_elem.getValue().toInt()*multiplier;
                cur_elem.setValue(new Variant("" + effectiveRateLimit + " Kb/s"));
            } else {
                cur_elem.setValue(new Variant("0 Kb/s (Rate Limiting Off)"));                    
            }
        }
        // The unit changed, so update every port index of this radio and LIM
        else {
            for (i=1; i < 4; i++){
                int firstIndex    = 1000*chgElem_firstIndex + 100*chgElem_limidx + i;
                nonChange_elem = EM_Global.DataDict.getItem("mnPrVlanPortRateLimitMult").globalObject(firstIndex, 0, 0);
                cur_elem       = cur_entry.globalObject(firstIndex, 0, 0);
                int  multiplier = nonChange_elem.getValue().toInt();
                if (multiplier != 0) {
                    int effectiveRateLimit = chg_element_id.getValue().toInt()*multiplier;
                    cur_elem.setValue(new Variant("" + effectiveRateLimit + " Kb/s"));
                } else {
                    cur_elem.setValue(new Variant("0 Kb/s (Rate Limiting Off)"));                    
                }
            }
        }
    }
}

private void AddChangeElement_SIM_AlarmConfSignal( PL_Element sim_element, PL_Group chg_pl_group) {
	int this_radio = 0;
	int this_alarm = 0;
	int this_signal = 0;
	PL_Element signal_map = null;
	PL_Element global_map = null;
	PL_ObjectId signal_map_id = null;
	int map_val = 0;
	
try
{		
	this_radio = sim_element.objectId.getIndex(1);
	this_alarm = sim_element.objectId.getIndex(2);
	this_signal = sim_element.objectId.getIndex(3);
	
	if( sim_element.getErrorId() == 0) {
		// Look for master map in the change list
		signal_map_id = new PL_ObjectId();
		signal_map_id.Name = "mnPrAlarmConfMap";
		signal_map_id.setIndex(1, this_radio);
		signal_map_id.setIndex(2, this_alarm);
		// Several signal edits to the same alarm must end up in one map element. The first edit
		// seeds the map from the global value, or 0 if that is in error, and later edits build on
		// the copy already in the group.
		signal_map = chg_pl_group.FindElement( signal_map_id);
		
		// If no map in the change list 
		if( signal_map == null) {
			// Generate a new one with the previous value as the starting point.
			signal_map = new PL_Element();
			signal_map.objectId.Copy( signal_map_id);
			global_map = EM_Global.DataDict.getItem("mnPrAlarmConfMap").globalObject(this_radio, this_alarm, 0);
			if( global_map.getErrorId() != 0)
				map_val = 0;
			else
				map_val = global_map.getValue().toInt();
			chg_pl_group.AddElement( (signal_map));
		}else
			map_val = signal_map.getValue().toInt();
		// Signal n is bit n-1. For example, map 5 with signal 2 set gives 7, and then signal 1
		// cleared gives 6.
		if( sim_element.getValue().toBoolean())
			signal_map.setValue(new Variant(map_val |(1 <<  this_signal-1) ));
		else
						signal_map.setValue(new Variant(map_val & ~(1 <<  this_signal-1)));
	}
}
catch( Exception e) 
{
	// Errors are logged and cleared. Whatever was added to the group before the failure stays
	// there.
	Err.set( e);
	try
	{
		EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_AlarmConfSignal");
		Err.clear();
	}
	catch(Exception ex)
	{
	}
}
}

private void AddChangeElement_SIM_DpmPolicyConfs( PL_Element sim_element, PL_Group chg_pl_group) {
	int radio = 0;
	int fieldBitmaskIndex = 0; 
	PL_Element dpmPolicyBitmap = null;
	PL_Element global_map = null;
	PL_ObjectId bitmapId = null;
	long mapVal = 0L;
	
	try
	{		
		radio = sim_element.objectId.getIndex(1);
		fieldBitmaskIndex = sim_element.objectId.getIndex(2);
		
		if( sim_element.getErrorId() == 0) {
			// Look for master map in the change list
			bitmapId = new PL_ObjectId();
			bitmapId.Name = "mnPrSysConfDpmPolicy";
			bitmapId.setIndex(1, radio);
			// Policy fields and the mode share one mnPrSysConfDpmPolicy element per radio in the
			// group, so edits from both simulations accumulate in the same map.
			dpmPolicyBitmap = chg_pl_group.FindElement( bitmapId);
			
			// Use the map from the change list if there is one
			if( dpmPolicyBitmap != null) {
				mapVal = dpmPolicyBitmap.getValue().toInt();
			}
			else {
				// Generate a new one with the previous value as the starting point.
				dpmPolicyBitmap = new PL_Element();
				dpmPolicyBitmap.objectId.Copy( bitmapId);
				global_map = EM_Global.DataDict.getItem("mnPrSysConfDpmPolicy").globalObject(radio, 0, 0);
				if( global_map.getErrorId() != 0)
					mapVal = 0L;
				else
					mapVal = global_map.getValue().toInt();
				chg_pl_group.AddElement( (dpmPolicyBitmap));
			}
			
			if( fieldBitmaskIndex == 1) {
				// Field 1 is the two-bit segment: true writes 01 and false writes 10.
				long newSegmentVal = sim_element.getValue().toBoolean() ? 0x1L : 0x2L;
				mapVal &= (~0x3L);
				mapVal |= newSegmentVal;
			}
			else {
				long newSegmentVal = sim_element.getValue().toBoolean() ? 0x20L : 0x0L;
				mapVal &= (~0x20L);
				// Field 2 sets or clears 0x20, and always sets 0x10 with it. For example, map 0x02
				// with field 2 true gives 0x32.
				newSegmentVal |= 0x10L;
				mapVal |= newSegmentVal; 
			}

			dpmPolicyBitmap.setValue(new Variant(mapVal ));
		}
	}
	catch( Exception e) 
	{
		Err.set( e);
		try
		{
			EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_DpmPolicy");
			Err.clear();
		}
		catch(Exception ex)
		{
		}
	}
}

private void AddChangeElement_SIM_DpmMode( PL_Element sim_element, PL_Group chg_pl_group) {
	int radio = 0;
	PL_Element dpmPolicyBitmap = null;
	PL_Element global_map = null;
	PL_ObjectId bitmapId = null;
	long mapVal = 0L;
	
	try
	{		
		radio = sim_element.objectId.getIndex(1);
		
		if( sim_element.getErrorId() == 0) {
			// Look for master map in the change list
			bitmapId = new PL_ObjectId();
			bitmapId.Name = "mnPrSysConfDpmPolicy";
			bitmapId.setIndex(1, radio);
			dpmPolicyBitmap = chg_pl_group.FindElement( bitmapId);
			
			// Use the map from the change list if there is one
			if( dpmPolicyBitmap != null) {
				mapVal = dpmPolicyBitmap.getValue().toInt();
			}
			else {
				// Generate a new one with the previous value as the starting point.
				dpmPolicyBitmap = new PL_Element();
				dpmPolicyBitmap.objectId.Copy( bitmapId);
				global_map = EM_Global.DataDict.getItem("mnPrSysConfDpmPolicy").globalObject(radio, 0, 0);
				if( global_map.getErrorId() != 0)
					mapVal = 0L;
				else
					mapVal = global_map.getValue().toInt();
				chg_pl_group.AddElement( (dpmPolicyBitmap));
			}
			
			long newSegmentVal = sim_element.getValue().toInt();
			mapVal &= (~0x3L);
			// The mode is ORed in without masking, so only values 0 to 3 leave the other fields
			// unchanged.
			mapVal |= newSegmentVal;

			dpmPolicyBitmap.setValue(new Variant(mapVal ));
		}
	}
	catch( Exception e) 
	{
		Err.set( e);
		try
		{
			EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_DpmPolicy");
			Err.clear();
		}
		catch(Exception ex)
		{
		}
	}
}
private void AddChangeElement_SIM_VlanMap( PL_Element sim_element, PL_Group chg_pl_group, String snmp_name) {
	int this_trib_idx = 0;
	int this_vlan_idx = 0;
	int this_signal = 0;
	PL_Element signal_map = null;
	PL_Element global_map = null;
	PL_ObjectId signal_map_id = null;
	int map_val = 0;
	String number = "";

	try
	{		
		this_trib_idx = sim_element.objectId.getIndex(1);
		this_vlan_idx = sim_element.objectId.getIndex(2);
		this_signal = sim_element.objectId.getIndex(3);
		
		if( sim_element.getErrorId() == 0) {
			// Look for master map in the change list
			signal_map_id = new PL_ObjectId();
			signal_map_id.Name = snmp_name;
			signal_map_id.setIndex(1, this_trib_idx);
			signal_map_id.setIndex(2, this_vlan_idx);
			// The map stays a hex string in the group. The first edit parses the global value, and
			// later edits parse the group copy with radix 16.
			signal_map = chg_pl_group.FindElement( signal_map_id);

			// If no map in the change list 
			if( signal_map == null) {
				// Generate a new one with the previous value as the starting point.
				signal_map = new PL_Element();
				signal_map.objectId.Copy( signal_map_id);
				global_map = EM_Global.DataDict.getItem( snmp_name ).globalObject(this_trib_idx, this_vlan_idx, 0);
				if( global_map.getErrorId() != 0)
					map_val = 0;
				else
					map_val = Integer.parseInt(global_map.getValue().toString(),16);
				chg_pl_group.AddElement( (signal_map));
			}
			else
			map_val = Integer.parseInt(signal_map.getValue().toString(),16);
			
			if( sim_element.getValue().toBoolean()) 
				 signal_map.setValue(new Variant(map_val |(1 <<  this_signal-1) ));

			else
				signal_map.setValue(new Variant(map_val & ~(1 << this_signal-1)));
			// Converted back to hex text, because every reader of these maps parses with radix 16.
			// For example, "5" with bit 2 set becomes "7".
			signal_map.setValue(new Variant(Integer.toHexString(signal_map.getValue().toInt())));
			
		}
	}
	catch( Exception e) 
	{
		Err.set( e);
		try
		{
			EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_VlanMap");
			Err.clear();
		}
		catch(Exception ex)
		{
		}
	}
}

private void AddChangeElement_SIM_VlanMembers( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_VlanMap( sim_element, chg_pl_group, "mnPr1qVlanStaticEgressPorts");
}
private void AddChangeElement_SIM_VlanForbidden( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_VlanMap( sim_element, chg_pl_group, "mnPr1qVlanForbiddenEgressPorts");
}
private void AddChangeElement_SIM_VlanUntagged( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_VlanMap( sim_element, chg_pl_group, "mnPr1qVlanStaticUntaggedPorts");
}


// Splits the routing bitmap into one boolean per bit.
private void update_SIM_RoutingBit( PL_Element chg_element_id) {
	int i = 0;
	int cur_intf = 0;                // Current interface
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_radio = 0;                // Radio for this update
	PL_Element cur_bit = null;   // Current signal
	long map_val = 0;

	cur_entry = EM_Global.DataDict.getItem("SIM_RoutingBit");
	cur_radio = chg_element_id.objectId.getIndex(1);
	cur_intf = chg_element_id.objectId.getIndex(2);

	if (chg_element_id.getErrorId() != 0) {
		for (i = 1; i <= 32; i++) {
			cur_bit = cur_entry.globalObject(cur_radio, cur_intf, i);
			cur_bit.setErrorId(chg_element_id.getErrorId());
		}
	} else {
		map_val = chg_element_id.getValue().toLong();
		// Splits the routing bitmap least significant bit first into bits 1 to 32, one simulated
		// boolean each.
		for (i = 1; i <= 32; i++) {
			cur_bit = cur_entry.globalObject(cur_radio, cur_intf, i);
			cur_bit.setValue(new Variant((map_val % 2) != 0));
			map_val /= 2;
		}
	}
}


private void update_SIM_RoutingBitField( PL_Element chg_element_id, String bitfldName, int lsbPos, int msbPos) {
	int i = 0;
	int cur_intf = 0;                // Current interface
	PL_DataDictEntry cur_entry = null;  // Current signal Entry
	int cur_radio = 0;                // Radio for this update
	PL_Element cur_bit = null;   // Current signal
	long bitfld = 0;

	cur_radio = chg_element_id.objectId.getIndex(1);
	cur_intf = chg_element_id.objectId.getIndex(2);
	cur_bit = EM_Global.DataDict.getItem(bitfldName).globalObject(cur_radio, cur_intf, i);

	if (chg_element_id.getErrorId() != 0) {
		cur_bit.setErrorId(chg_element_id.getErrorId());
	} else {
		bitfld = chg_element_id.getValue().toLong();
		// Extracts bits lsbPos to msbPos. For example, 0x2A with Tx bits 1 to 3 gives 42/2 = 21,
		// and 21 % 8 = 5. With Rx bits 4 to 5 it gives 42/16 = 2, and 2 % 4 = 2.
		bitfld /= (int)Math.pow(2.0, lsbPos);
		bitfld %= (int)Math.pow(2.0, msbPos - lsbPos + 1);
		cur_bit.setValue(new Variant(bitfld));
	}
}
// bits 1-3 
private void update_SIM_RipTxMode( PL_Element chg_element_id) {
	update_SIM_RoutingBitField(chg_element_id, "SIM_RipTxMode", 1,3);
}
// bits 4-5 
private void update_SIM_RipRxMode( PL_Element chg_element_id) {
	update_SIM_RoutingBitField(chg_element_id, "SIM_RipRxMode", 4,5);
}
// bits 0-15 
private void update_SIM_MniProtPort( PL_Element chg_element_id) {
	update_SIM_RoutingBitField(chg_element_id, "SIM_MniProtPort", 0,15);
}

private void AddChangeElement_SIM_RoutingBit( PL_Element sim_element, PL_Group chg_pl_group) {
	int this_radio = 0;
	int this_intf = 0;
	int this_bit = 0;
	PL_Element bitmap_obj = null;
	PL_Element global_obj = null;
	PL_ObjectId bitmap_id = null;
	long bitmap_val = 0;
	
	try {		
		this_radio = sim_element.objectId.getIndex(1);
		this_intf = sim_element.objectId.getIndex(2);
		this_bit = sim_element.objectId.getIndex(3);
		
		if( sim_element.getErrorId() == 0) {
			bitmap_id = new PL_ObjectId();
			bitmap_id.Name = "mnPrIPIfConfRoutingBit";
			bitmap_id.setIndex(1, this_radio);
			bitmap_id.setIndex(2, this_intf);
			bitmap_obj = chg_pl_group.FindElement( bitmap_id);

			// If no bitmap in the change list 
			if( bitmap_obj == null) {
				// Generate a new one with the previous value as the starting point.
				bitmap_obj = new PL_Element();
				bitmap_obj.objectId.Copy( bitmap_id);
				global_obj = EM_Global.DataDict.getItem("mnPrIPIfConfRoutingBit").globalObject(this_radio, this_intf, 0);
				if( global_obj.getErrorId() != 0)
					bitmap_val = 0;
				else
					bitmap_val = global_obj.getValue().toLong();
				// The new bitmap is queued before its value is set. The setValue calls below act
				// on the queued element itself.
				chg_pl_group.AddElement( (bitmap_obj));
			} else {
				bitmap_val = bitmap_obj.getValue().toLong();
			}
			
			// Routing bit n maps to bit n-1 of the interface bitmap.
			if( sim_element.getValue().toBoolean()) 
				bitmap_obj.setValue(new Variant(bitmap_val |(1L <<  this_bit-1) ));
			else
				bitmap_obj.setValue(new Variant(bitmap_val & ~(1L << this_bit-1)));
		}
	}
	catch( Exception e) 
	{
		Err.set( e);
		try
		{
			EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_RoutingBit");
			Err.clear();
		}
		catch(Exception ex)
		{
		}
	}
}

private void AddChangeElement_SIM_RoutingBitField( PL_Element sim_element, PL_Group chg_pl_group, int lsb_pos, int msb_pos) {
	int this_radio = 0;
	int this_intf = 0;
	PL_Element bitmap_obj = null;
	PL_Element global_obj = null;
	PL_ObjectId bitmap_id = null;
	long bitmap_val = 0;
	
	try {		
		this_radio = sim_element.objectId.getIndex(1);
		this_intf = sim_element.objectId.getIndex(2);
		
		if( sim_element.getErrorId() == 0) {
			bitmap_id = new PL_ObjectId();
			bitmap_id.Name = "mnPrIPIfConfRoutingBit";
			bitmap_id.setIndex(1, this_radio);
			bitmap_id.setIndex(2, this_intf);
			bitmap_obj = chg_pl_group.FindElement( bitmap_id);

			// If no bitmap in the change list 
			if( bitmap_obj == null) {
				// Generate a new one with the previous value as the starting point.
				bitmap_obj = new PL_Element();
				bitmap_obj.objectId.Copy( bitmap_id);
				global_obj = EM_Global.DataDict.getItem("mnPrIPIfConfRoutingBit").globalObject(this_radio, this_intf, 0);
				if( global_obj.getErrorId() != 0)
					bitmap_val = 0;
				else
					bitmap_val = global_obj.getValue().toLong();
				chg_pl_group.AddElement( (bitmap_obj));
			} else {
				bitmap_val = bitmap_obj.getValue().toLong();
			}

			// Keep the bits below and above the field, then insert the new field value.
			long lower_bits = (int)Math.pow(2.0, lsb_pos); 
			long low_bits = bitmap_val % lower_bits;
			bitmap_val /= (int)Math.pow(2.0, msb_pos + 1);
			bitmap_val *= (int)Math.pow(2.0, msb_pos + 1);
			bitmap_val += low_bits;
			
			low_bits = sim_element.getValue().toLong() % (int)Math.pow(2.0, msb_pos-lsb_pos+1); 
			bitmap_obj.setValue(new Variant( bitmap_val + (low_bits * (int)Math.pow(2.0, lsb_pos))));
		}
	}
	catch( Exception ex) 
	{
		// Failures are logged with the exception text, and any element already added to the group
		// remains.
		EM_Global.EM_Log.LogMsg( 0, "PL_Simulator: AddChangeElement_SIM_RoutingBitField" + ex);
	}
}

private void AddChangeElement_SIM_RipTxMode( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_RoutingBitField( sim_element, chg_pl_group, 1, 3);
}

private void AddChangeElement_SIM_RipRxMode( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_RoutingBitField( sim_element, chg_pl_group, 4, 5);
}

private void AddChangeElement_SIM_MniProtPort( PL_Element sim_element, PL_Group chg_pl_group) {
	AddChangeElement_SIM_RoutingBitField( sim_element, chg_pl_group, 0, 15);
}

private void update_SIM_IDUVersionComponents( PL_Element chg_element_id) {
	int cur_radio = 0;
	String dash_num = "";
	String rev = "";
	String rev_date = "";
	int separator = 0;
	
	// Only the version text at index 21 is parsed, and other indexes are ignored. On error the
	// error id is copied to all four parts.
	if( chg_element_id.objectId.getIndex(2) == 21) {
		cur_radio = chg_element_id.objectId.getIndex(1);
		
		if( chg_element_id.getErrorId() != 0) {
			EM_Global.DataDict.getItem( "SIM_IDUVersionDashNum").globalObject( cur_radio, 0, 0).setErrorId( chg_element_id.getErrorId());
			EM_Global.DataDict.getItem( "SIM_IDUVersionRev").globalObject( cur_radio, 0, 0).setErrorId( chg_element_id.getErrorId());
			EM_Global.DataDict.getItem( "SIM_IDUVersionRevLetter").globalObject( cur_radio, 0, 0).setErrorId( chg_element_id.getErrorId());
			EM_Global.DataDict.getItem( "SIM_IDUVersionDate").globalObject( cur_radio, 0, 0).setErrorId( chg_element_id.getErrorId());
		} else {
			dash_num = "0";
			rev = chg_element_id.ToStr();
			rev_date = "";

			// Strip out the revision date.
			separator = rev.indexOf("(")+1;
			// The date is everything from the first "(". The part before the first "." becomes the
			// dash number and stays "0" without a dot. For example, "5.2B (x)" gives dash "5", rev
			// "2B", date "(x)" and Rev "52B".
			if( separator > 0) {
				rev_date = rev.substring( separator-1).trim();
				rev = rev.substring( 0, separator-1).trim();
			}
			// Strip out the dash number.
			separator = rev.indexOf(".")+1;
			if( separator > 0) {
				dash_num = rev.substring( 0, separator-1).trim();
				rev = rev.substring( separator).trim();
			}
			
			// Now, re-build the informtion and update the controls.
			EM_Global.DataDict.getItem( "SIM_IDUVersionDashNum").globalObject( cur_radio, 0, 0).FromStr( dash_num);
			EM_Global.DataDict.getItem( "SIM_IDUVersionRev").globalObject( cur_radio, 0, 0).FromStr( dash_num+rev);
			EM_Global.DataDict.getItem( "SIM_IDUVersionRevLetter").globalObject( cur_radio, 0, 0).FromStr( rev); 
			EM_Global.DataDict.getItem( "SIM_IDUVersionDate").globalObject( cur_radio, 0, 0).FromStr( rev_date); 
		}
	}
}


// Returns "--" instead of the value when the radio's ODU is known to be unavailable.
private String getODUText(PL_Element rsl_element) {
	String text = rsl_element.ToStr();
	// Shows "--" only when the reading itself is valid and SIM_IsOduAvail is known false without
	// error. A reading in error keeps its own text.
	if (rsl_element.getErrorId() == 0){
		int radioIndex = rsl_element.objectId.getIndex(1);
		PL_ElementGeneral isODUAvailElem = EM_Global.DataDict.getItem("SIM_IsOduAvail").globalObject(radioIndex, 0, 0);
		if( !isODUAvailElem.getValue().toBoolean() && isODUAvailElem.getErrorId()==0)
			text = "--";
	}
	return text;
}

private void update_SIM_SideTxPower(PL_Element chg_element_id) {
	String[] str = {"", "", "", "", ""};
	boolean is_protected = false;
	is_protected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();

	// Local Screen
	
	str[0] = str[1]= getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseTxPower").globalObject(1, 0, 0)); //Tx power of Near-End Radio A
	// str[1] to str[4] hold the per-radio texts for the remote screen. Radios 3 and 4 are filled
	// only when protected, otherwise they stay empty. The side text joins the radios as "r1 / r3".
	if (is_protected) {
		str[3] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseTxPower").globalObject(3, 0, 0));
		str[0] = str[0] +" / "+str[3];
	}
	EM_Global.DataDict.getItem("SIM_SideTxPower").globalObject(1, 0, 0).setValue( new Variant( str[0])); 
	
	str[0] = str[2] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseTxPower").globalObject(2, 0, 0)); //Tx power of Far-End Radio A
	if (is_protected) {
		str[4] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseTxPower").globalObject(4, 0, 0));
		str[0] = str[0] +" / "+str[4];
	}
	EM_Global.DataDict.getItem("SIM_SideTxPower").globalObject(2, 0, 0).setValue( new Variant( str[0]));  
	
	// Remote Screen
	for (int i = 1; i<=4; i++) {
		EM_Global.DataDict.getItem("SIM_TxPower").globalObject(i, 0, 0).setValue( new Variant(str[i]));
	}	
}


private void update_SIM_SideRSL(PL_Element chg_element_id) {
	String[] str = {"", "", "", "", ""};
	boolean is_protected = false;
	is_protected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();
	
	// Local Screen
	str[0] = str[1]= getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseRSL").globalObject(1, 0, 0)); //RSL of Near-End Radio A
	if (is_protected) {
		str[3] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseRSL").globalObject(3, 0, 0));
		str[0] = str[0] +" / "+str[3];
	}
	EM_Global.DataDict.getItem("SIM_SideRSL").globalObject(1, 0, 0).setValue( new Variant( str[0])); 
	
	str[0] = str[2] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseRSL").globalObject(2, 0, 0)); //RSL of Far-End Radio A
	if (is_protected) {
		str[4] = getODUText(EM_Global.DataDict.getItem("mnPrPerfBaseRSL").globalObject(4, 0, 0));
		str[0] = str[0] +" / "+str[4];
	}
	EM_Global.DataDict.getItem("SIM_SideRSL").globalObject(2, 0, 0).setValue( new Variant( str[0]));  
	
	// Remote Screen
	for (int i = 1; i<=4; i++) {
		EM_Global.DataDict.getItem("SIM_RSL").globalObject(i, 0, 0).setValue( new Variant(str[i]));
	}	
}


private void update_SIM_SideBER(PL_Element chg_element_id) {
	String str = "";
	boolean is_protected = false;
	is_protected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();
	
	// Local Screen
	str = EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(1, 0, 0).ToStr(); //BER of Near-End Radio A
	if (is_protected) {
		str = str +" / "+EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(3, 0, 0).ToStr();
	}
	PL_Element elem = EM_Global.DataDict.getItem("SIM_SideBER").globalObject(1, 0, 0);
	// Written only when the text differs. No ODU substitution is made for BER.
	if( !elem.getValue().toString().equals(str))
		elem.setValue( new Variant( str)); 	
	
	str = EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(2, 0, 0).ToStr(); //BER of Far-End Radio A
	if (is_protected) {
		str = str +" / "+EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(4, 0, 0).ToStr();
	}
	elem = EM_Global.DataDict.getItem("SIM_SideBER").globalObject(2, 0, 0);
	if( !elem.getValue().toString().equals(str))
		elem.setValue( new Variant( str)); 	
}

	////////////////////////////////////// End Object Routines ///////////////////////////////////////////////////////


public PL_EventCollection getmy_collection() {
	PL_EventCollection collection = null;
	try
	{
		collection = my_collection;
	}
	catch( Exception e)
	{
		Err.set( e, "getmy_collection");
	}
	return collection;
}

public void setmy_collection(PL_EventCollection collection) {
	try
	{
		// Stops listening to the old collection before replacing it, so its events no longer reach
		// handle_event.
		if (my_collection != null) {
			// Stop listening
			my_collection.removeUserEventListener(this);
		}

		my_collection = collection;

		if (my_collection != null) {
			my_collection.addUserEventListener(this);
		}
	}
	catch( Exception e)
	{
		Err.set( e, "setmy_collection");
	}
}


@Override
public void userEvent(UserEvent e) {
	// Determine what kind of event was fired in an if block
	if (e.getSource() == my_collection ) {
		// 94 is a value change, 54 an error
		if (e.getType() == 94)
			my_collection_Change( (PL_Element)e.getArg1().toObject());
		if (e.getType() == 54)
			my_collection_Error( (PL_Element)e.getArg1().toObject());
	}
}
}
