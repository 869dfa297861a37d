/*
 * Keeps a named list of firmware feature flags for the local radio, set from polled inventory
 * status elements, from radio version strings, or from fixed defaults. initPolling builds the
 * feature tables, listens to the local radio index element and calls restartPolling.
 * restartPolling polls one inventory status element per inventory feature plus the version element
 * through a fresh event collection. Change and error events from that collection come back through
 * userEvent, update the flags, call AnnounceChange and are then passed to listeners registered for
 * the changed element. A change of the local radio index restarts polling at the last poll rate,
 * and getFeaturesNotLoaded and waitForFeatures let callers wait for inventory values newer than
 * that restart.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Provides central control over firmware features
public class EM_FeatureList extends IL_List implements UserEventListener
{
	/**
	 * Current event collection; userEvent handles events as feature data only when their source is
	 * this object.
	 */
	private PL_EventCollection my_event_collection = null;
	/**
	 * Null until the first restartPolling; each restart stops the old poll and replaces it with a
	 * new one.
	 */
	private PL_PollInfo feature_poll_info = null;
        /**
         * Set by initialize; while false, getFeaturesNotLoaded reports every inventory feature as
         * not loaded.
         */
        private boolean isInitialized = false;
	/**
	 * Reset to the current time by each restartPolling.
	 */
	private Date referenceTimestamp = new Date(); //try to ignore feature info older than this time stamp.
        /**
         * Entries whose flag comes from the mnPrInventCompStatus element at the entry's index;
         * rebuilt by initialize.
         */
        private ArrayList inventoryFeatureData = new ArrayList();
        /**
         * Entries decided by comparing the lowest radio version with minVersion; filled only when
         * isHERadio is false.
         */
        private ArrayList versionDependentFeatureData = new ArrayList();
        /**
         * Entries decided only by radio part number and version; rebuilt on every
         * update_versiononly_features call.
         */
        private ArrayList versionOnlyFeatureData = new ArrayList();
        /**
         * Maps a key object to the list of listeners that fireFeatureEvent notifies for it.
         */
        private Map featureListeners = new HashMap();
        /**
         * Local radio index element; userEvent compares event sources against it to detect a
         * change of local radio.
         */
        private PL_Element localRadioElement;
        /**
         * Starts at 1 and is passed to EM_Support.EM_GetLocalRadio as the current value whenever
         * the index is re-read.
         */
        private int localRadioIndex = 1;
        /**
         * Last rate passed to restartPolling or setPollRate, reused when a local radio change
         * restarts polling.
         */
        private int pollRate = 60;
        
        

	/*
	 * Passes user events to every registered UserEventListener and copies
	 * back any argument values the listeners changed.
	 */
    protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) {
         // cycle through listeners
         Object[] listeners = listenerList.getListenerList();
         UserEvent e = null;
         // The listener array holds class and listener pairs, so the loop steps by two from the
         // end and notifies the most recently added listener first.
         for (int i = listeners.length-2; i>=0; i-=2) {
             // only notify for this specific type to this specific listeners
             if (listeners[i]==UserEventListener.class) {
                 // One event object is built on the first match and shared by all matching
                 // listeners; none is built when no listener is registered.
                 if (e==null) e = new UserEvent(this, eventType, arg1, arg2, arg3);
                 ((UserEventListener)listeners[i+1]).userEvent(e);
                 // After each listener, the event's argument values are copied back into the
                 // caller's Variants, so the caller sees what the last listener left there.
                 if (arg1 != null) arg1.set(e.getArg1());
                 if (arg2 != null) arg2.set(e.getArg2());
                 if (arg3 != null) arg3.set(e.getArg3());
             }
         }
     }
    public void addUserEventListener( UserEventListener listener ) {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener( UserEventListener listener ) {
        listenerList.remove(UserEventListener.class, listener);
    }
    
    protected void fireFeatureEvent(UserEvent e,PL_Element featureElem) {
        // cycle through the listeners registered for this feature
        List listeners = (List)featureListeners.get(featureElem);
        // Listeners run from last added to first; an element with no registrations is skipped.
        if (listeners != null) {
            for (int i = listeners.size() - 1;i>=0;i--) {
                ((UserEventListener)listeners.get(i)).userEvent(e);
            }
        }
    }
       
    public void addFeatureListener( UserEventListener listener, String featureName ) {
        // The key is the object held by the named item's Value; fireFeatureEvent reaches these
        // listeners only when the event's PL_Element equals that key.
        PL_Element featureElem = (PL_Element) getItem(new Variant(featureName)).Value.toObject();
        List listenerList = (List) featureListeners.get(featureElem);
        if (listenerList == null) {
            // The first listener for a key creates its list; a listener added twice is stored
            // twice and called twice.
            listenerList = new ArrayList();
            featureListeners.put(featureElem, listenerList);
        }
        listenerList.add(listener);
    }
    
    public void removeFeatureListener( UserEventListener listener, String featureName ) {
        PL_Element featureElem = (PL_Element) getItem(new Variant(featureName)).Value.toObject();
        List listenerList = (List) featureListeners.get(featureElem);
        if (listenerList != null) {
            // Removes one occurrence; a key with no list is ignored.
            listenerList.remove(listener);
        }
    }
    
    /**
     * Clears and rebuilds the inventory and version tables, so repeated calls from initPolling and
     * reset_feature_list don't pile up entries.
     */
    private void initialize() {
        // Local features
        inventoryFeatureData.clear();
        // Each entry gives the feature name, the index used to address its mnPrInventCompStatus
        // element, and the flag used on error or reset.
        inventoryFeatureData.add(new Feature("FTRKEY",1000,false));
        inventoryFeatureData.add(new Feature("FTRSVC",1201,false));
        inventoryFeatureData.add(new Feature("HSBY",1101,true));
        inventoryFeatureData.add(new Feature("IPROUTE",1202,true));
        inventoryFeatureData.add(new Feature("DYNIMG",1203,false));
        inventoryFeatureData.add(new Feature("BWCFG",1330,false));
        inventoryFeatureData.add(new Feature("VLAN",1432,true));
        inventoryFeatureData.add(new Feature("AUX",1441,true));
        inventoryFeatureData.add(new Feature("OW",1442,true));
        inventoryFeatureData.add(new Feature("OPRESULT",1714,false));
        inventoryFeatureData.add(new Feature("LOOPSWITCH",1715,false));
        inventoryFeatureData.add(new Feature("DACS",1451,false));
        inventoryFeatureData.add(new Feature("PPP",1704,true));
        inventoryFeatureData.add(new Feature("RELAY",1705,true));
        inventoryFeatureData.add(new Feature("SNTPC",1712,false));
            
        // Version-only entries depend on radio part number, so they are rebuilt here along with
        // the other tables.
        initVersionOnlyFeatures();
        versionDependentFeatureData.clear();
        // When isHERadio is false these five are decided by version; otherwise they become
        // inventory entries at index 0 with default true.
        if (!EM_Global.EM_RadioTypeData.isHERadio()) {
            versionDependentFeatureData.add(new VersionRelatedFeature("IPROUTE",true,true,"1E",false));
            versionDependentFeatureData.add(new VersionRelatedFeature("CPYIMG",true,true,"1A",false));
            versionDependentFeatureData.add(new VersionRelatedFeature("ODU3STATE",true,true,"1A",false));
            versionDependentFeatureData.add(new VersionRelatedFeature("PHIST2",true,true,"1A",false));
            versionDependentFeatureData.add(new VersionRelatedFeature("INVCKSUM",true,true,"0F",false));
        } else {
            inventoryFeatureData.add(new Feature("IPROUTE",0,true));
            inventoryFeatureData.add(new Feature("CPYIMG",0,true));
            inventoryFeatureData.add(new Feature("ODU3STATE",0,true));
            inventoryFeatureData.add(new Feature("PHIST2",0,true));
            inventoryFeatureData.add(new Feature("INVCKSUM",0,true));
        }

        
        isInitialized = true;
    }
    
    public void initPolling(int pollRate) {
        try {
            EM_Global.EM_Log.LogMsg(4, "EM_FeatureList.initPolling start");
            
            // initialize must run before restartPolling, which reads inventoryFeatureData to build
            // the poll.
            initialize();
            localRadioElement = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0);
            // Listening on the local radio index element lets userEvent restart polling when the
            // index changes.
            localRadioElement.addUserEventListener(this);
            localRadioIndex = EM_Support.EM_GetLocalRadio(localRadioIndex);
            restartPolling(pollRate);
            
        } catch (Exception e) {
            Err.set(e, "initPolling");
        }
    }
	
    public void restartPolling(int pollRate){
        EM_Global.EM_Log.LogStackTrace(4,"EM_FeatureList.restartPolling()");
        this.pollRate = pollRate;
        
	try {
            PL_Element cur_element = null;
		
            // The setter moves this object's listener registration to the new collection, so
            // events from the previous poll are no longer handled.
            setmy_event_collection(new PL_EventCollection());
            if(feature_poll_info != null){
                EM_Global.PL_Controller.StopPolling(feature_poll_info);
                EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.restartPolling localRadio: "+localRadioIndex+"  poll rate: "+pollRate);
            }

            feature_poll_info = new PL_PollInfo();
            // One element per inventory feature, addressed as (local radio, feature index, 0), is
            // both polled and watched; with the 15 non-HE entries plus the version element, 16
            // objects are polled.
            for(int i = 0;i<inventoryFeatureData.size();i++){
                Feature feature = (Feature)inventoryFeatureData.get(i);

                cur_element = EM_Global.DataDict.getItem("mnPrInventCompStatus").globalObject(localRadioIndex,feature.index,0);
                feature_poll_info.Add(cur_element.objectId);
                getmy_event_collection().AddEventHandler(cur_element);
                EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.restartPolling localRadio: "+localRadioIndex+" "+feature.name+" " +
                                feature.index+" status:"+cur_element.getErrorId());
            }
            // The version element is polled too, so a version change triggers update_feature_list.
            cur_element = EM_Global.DataDict.getItem("SIM_IDUVersionRev").
                globalObject(localRadioIndex, 0, 0);
            feature_poll_info.Add(cur_element.objectId);
            getmy_event_collection().AddEventHandler(cur_element);//SIM_IDUVersionRev

            // The reference time is set before polling starts, so values from earlier polls no
            // longer count as loaded in getFeaturesNotLoaded.
            referenceTimestamp = new Date();
            feature_poll_info.formName = "EM_FeatureList "+referenceTimestamp;
            feature_poll_info.pollRate = pollRate;
            EM_Global.PL_Controller.StartPolling(feature_poll_info); 
            // Version-only flags don't depend on the polled elements, so they are set right away.
            update_versiononly_features();
            EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.restartPolling end. refTime:"+referenceTimestamp.getTime());

        }catch(Exception e){
            Err.set(e,"restartPolling");
        }	
    }
    
    private void update_feature_from_inventory(String ftr, int id){
        try{
            PL_Element ftr_element = EM_Global.DataDict.getItem("mnPrInventCompStatus").
                globalObject(localRadioIndex,id,0);
            EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.update_feature_from_inventory "+ftr+" id:"+id+" vl:"+ftr_element.getValue().toInt()+" er:"+ ftr_element.getErrorId());
            // An element in error leaves the flag unchanged.
            if(ftr_element.getErrorId() == 0){
                    
                    // A value of 3 sets the flag true and any other value sets it false;
                    // reset_feature_list writes 3 or 2 to match.
                    if(ftr_element.getValue().toInt() == 3){ 
                        getItem(new Variant(ftr)).Value.set(true);
                       
                    }else{ 
                        getItem(new Variant(ftr)).Value.set(false);
                        
                    }

            }
        }catch(Exception e){
            Err.set(e,"update_feature_from_inventory");
        }
    }
    
    private void update_feature_list() {
        try {
            // A readable status at index 1201 selects the inventory path; otherwise all flags go
            // back to defaults and version-dependent ones are decided by version comparison.
            if(EM_Global.DataDict.getItem("mnPrInventCompStatus").
                globalObject(localRadioIndex,1201, 0).getErrorId() == 0){//try to determine inventory method
                for(int i=0; i<inventoryFeatureData.size(); i++){
                    Feature feature = (Feature)inventoryFeatureData.get(i);
                    update_feature_from_inventory(feature.name,feature.index);
                
                }
                // On this path, version-dependent entries not marked inventoried get
                // versionBasedValue without any version check; initialize builds every entry with
                // isInventoried false.
                for (int i=0; i<versionDependentFeatureData.size(); i++) {
                    VersionRelatedFeature feature = (VersionRelatedFeature)versionDependentFeatureData.get(i);
                    if (!feature.isInventoried) {
                        getItem(new Variant(feature.name)).Value.set(feature.versionBasedValue);
                    }
                }
                AnnounceChange();
            }else{
                reset_feature_list();
                update_features_by_version();
            }
            // Both paths then refresh the version-only flags and announce the change.
            update_versiononly_features();
            AnnounceChange();
        } catch (Exception e) {
            Err.set(e,"update_feature_list");
        }
    }

    private void update_feature(PL_Element changedFeatureElem) {
        try {
            if(changedFeatureElem.getErrorId() == 0){
                // The changed element is matched to a feature by index 2 of its object id, and
                // only the first match is updated.
                for(int i=0; i<inventoryFeatureData.size(); i++){
                    Feature feature = (Feature)inventoryFeatureData.get(i);
                    if(feature.index == changedFeatureElem.objectId.getIndex(2)){
                        update_feature_from_inventory(feature.name,feature.index);
                        EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.update_feature "+feature.name+" "+feature.index+" "+changedFeatureElem.ToStr());
                        break;
                    }
                }
                
            }else{
                // On error, the matched feature falls back to its default flag.
                for(int i=0; i<inventoryFeatureData.size(); i++){
                    Feature feature = (Feature)inventoryFeatureData.get(i);
                    if(feature.index == changedFeatureElem.objectId.getIndex(2)){
                        getItem(new Variant(feature.name)).Value.set(feature.defaultValue);
                        EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.update_feature err:"+
                            changedFeatureElem.getErrorId()+" "+feature.name+" "+feature.index+" dflt:"+feature.defaultValue);
                        break;
                        
                    }
                }
            } 
            AnnounceChange();
            
        } catch (Exception e) {
            Err.set(e,"update_feature_list");
        }
    }
    
    public void reset_feature_list(){
        try{
            EM_Global.EM_Log.LogStackTrace(4, "EM_FeatureList.reset_feature_list. ", 5);
        
            // initialize runs first, so the tables match the current radio type before defaults
            // are applied.
            initialize();  
            for (int i=0; i<inventoryFeatureData.size(); i++) {
                Feature feature = (Feature)inventoryFeatureData.get(i);
                getItem(new Variant(feature.name)).Value.set(feature.defaultValue);
                PL_Element ftr_element = EM_Global.DataDict.getItem("mnPrInventCompStatus").
                globalObject(localRadioIndex,feature.index,0);
                // Writes 3 for a true default and 2 for false, the values
                // update_feature_from_inventory reads as true and false, so the status element
                // agrees with the list.
                ftr_element.setValue(new Variant(feature.defaultValue?3:2));
                EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.reset_feature_list "+feature.name+" "+feature.index+" "+getItem(new Variant(feature.name)).Value+
                                        " (DB val: "+ftr_element.getValue().toBoolean()+") (dflt "+feature.defaultValue+")");
            }
            // Version-dependent entries not marked inventoried also go back to their defaults.
            for (int i=0; i<versionDependentFeatureData.size(); i++) {
                VersionRelatedFeature feature = (VersionRelatedFeature)versionDependentFeatureData.get(i);
                if (!feature.isInventoried) {
                     getItem(new Variant(feature.name)).Value.set(feature.defaultValue);
                }
            }
            
            AnnounceChange();
        } catch (Exception e) {
            Err.set(e,"reset_feature_list");
        }

    }

	
    
    private void update_features_by_version() {
        try {
            PL_Element version = null;
            String radiosmin_version = "";
            radiosmin_version = "";
            // Reads the version of radios 1 to 4 and keeps the lexicographically smallest readable
            // one; radios whose element is in error are skipped.
            for (int i=1; i<=4; i++) {
                version = EM_Global.DataDict.getItem("SIM_IDUVersionRev").globalObject(i, 0, 0);
                if (version.getErrorId() == 0) {
                    if (radiosmin_version.equals("") ||
                        version.getValue().toString().compareTo(radiosmin_version) < 0) {
                        radiosmin_version = version.getValue().toString();
                    }
                }
            }
            for (int i=0; i<versionDependentFeatureData.size(); i++) {
                VersionRelatedFeature feature = 
                (VersionRelatedFeature)versionDependentFeatureData.get(i);
                // For the three part numbers in isAMTLorRAMorMX, every version-dependent flag is
                // true whatever the version.
                if (isAMTLorRAMorMX())
                    getItem(new Variant(feature.name)).Value.set(true);
                else {
                    // String comparison, not numeric: "0F" against "1A" is below because '0' <
                    // '1', so the feature keeps its default; "1E" against "1A" is at or above and
                    // gets versionBasedValue.
                    boolean isRadiosMinAtOrAboveFtrMin = radiosmin_version.compareTo(feature.minVersion) >= 0;
                    Variant val = getItem(new Variant(feature.name)).Value;
                    if (isRadiosMinAtOrAboveFtrMin)
                        val.set(feature.versionBasedValue);
                    else
                        val.set(feature.defaultValue);
                }
            }

        }
        catch(Exception e){
            Err.set(e,"update_features_by_version");
        }
    }
    
    private void initVersionOnlyFeatures() {
        EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.initVersionOnlyFeatures isRAMorMX="+
        isRAM()+" radioType="+EM_Global.EM_RadioTypeData.getRadioPartNumber()+" RAM="+
        "8000623");
        // The table is cleared and rebuilt from the part number on each call, so a changed radio
        // type replaces the old entries.
        versionOnlyFeatureData.clear();
	if (isRAM()) {
            versionOnlyFeatureData.add(new VersionRelatedFeature("REVERT",false,true,"1J",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IELLF",false,true,"1J",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRP",false,true,"1K",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("ENCRYPT",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IEEQUIP",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("8ETHABL",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRPP",false,false,"",false));
	}
	else if (isMX()) {	
	    versionOnlyFeatureData.add(new VersionRelatedFeature("REVERT",false,true,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IELLF",false,true,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRP",false,true,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("ENCRYPT",true,true,"1A",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IEEQUIP",true,true,"1B",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("8ETHABL",false,true,"1B1",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRPP",false,true,"1E",false));
	}
	else if (EM_Global.EM_RadioTypeData.isHE32()) {
	    // HE32 radios get only three entries, so update_versiononly_features leaves the other four
	    // flags as they were.
	    versionOnlyFeatureData.add(new VersionRelatedFeature("REVERT",false,true,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IEEQUIP",false,true,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("8ETHABL",false,true,"",false));
	}
	else {
	    versionOnlyFeatureData.add(new VersionRelatedFeature("REVERT",false,false,"0",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IELLF",false,false,"0",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRP",false,false,"0",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("ENCRYPT",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("IEEQUIP",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("8ETHABL",false,false,"",false));
            versionOnlyFeatureData.add(new VersionRelatedFeature("RRPP",false,false,"",false));
	}
    }
    
    private void update_versiononly_features() {
        try {
            initVersionOnlyFeatures();
            
            // The minimum version here comes from EM_Support.getRadiosMinVersion, not from the
            // scan in update_features_by_version.
            String radiosmin_version = EM_Support.getRadiosMinVersion();
            for (int i=0; i<versionOnlyFeatureData.size(); i++) {
                VersionRelatedFeature feature = 
                (VersionRelatedFeature)versionOnlyFeatureData.get(i);
                
                // Same string rule: a radio minimum of "1B" against "1B1" is below because the
                // shorter string is a prefix, so the default applies.
                boolean isRadiosMinAtOrAboveFtrMin = radiosmin_version.compareTo(feature.minVersion) >= 0;
                Variant val = getItem(new Variant(feature.name)).Value;
                if (isRadiosMinAtOrAboveFtrMin)
                    val.set(feature.versionBasedValue);
                else
                    val.set(feature.defaultValue);

                EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.update_versiononly_features "+feature.name+" newval="+
                getItem(new Variant(feature.name)).Value+" versnval="+
                feature.versionBasedValue+" version="+radiosmin_version+" minversn="+feature.minVersion);
            }
        }
        catch(Exception e){
            Err.set(e,"update_features_by_version");
        }
    }
    
    private boolean isRAM() {
        String radioType = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        return radioType.equals("8000623");
    }
    
    private boolean isMX() {
        String radioType = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        return radioType.equals("8000750");
    }
    
    private boolean isAMTLorRAMorMX() {
        String radioType = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        // Matches the part numbers tested by isRAM and isMX plus one more.
        return radioType.equals("8000621") || radioType.equals("8000623")
                 || radioType.equals("8000750");
    }
	
    /**
     * Returns the current collection, which is null before the first restartPolling.
     */
    private  PL_EventCollection getmy_event_collection(){
        PL_EventCollection getmy_event_collection = null;

        try{
            getmy_event_collection = my_event_collection;
        }catch(Exception e){
            Err.set(e,"getmy_event_collection");
        }
        return getmy_event_collection;
    }
    private void setmy_event_collection(PL_EventCollection arg1){
        try{
            // Detaches from the old collection before storing the new one, so this object listens
            // to at most one collection; a null argument only detaches.
            if (my_event_collection != null) my_event_collection.removeUserEventListener(this);
            my_event_collection = arg1;
            if (my_event_collection != null) my_event_collection.addUserEventListener(this);
        }catch(Exception e){
            Err.set(e,"setmy_event_collection");
        }
    }

	// event handler for event collection
	private void my_event_collection_Change( PL_Element element_id ){
            try{ 
                // A version change re-evaluates the whole list, an inventory status change updates
                // one feature, and events for other names are ignored.
                if (element_id.objectId.Name.equals("SIM_IDUVersionRev")){         
                    update_feature_list();
                }else if (element_id.objectId.Name.equals("mnPrInventCompStatus")){
                    update_feature(element_id);
                }
            }catch(Exception e){
                Err.set(e,"my_event_collection_Change");
            }
	}

	private void my_event_collection_Error( PL_Element element_id) {
		try{
                    // Errors take the same route; update_feature checks the element's error id and
                    // applies the default.
                    my_event_collection_Change( element_id );
		}catch(Exception e){
                    Err.set(e,"my_event_collection_Error");
		}
	}

        /**
         * Name, status index and default flag of one feature.
         */
        private class Feature {
            String name;
            int index;
            boolean defaultValue;
            public Feature(String name,int index,boolean defaultValue) {
                this.name=name;
                this.index=index;
                this.defaultValue=defaultValue;
            }
        }
        
        /**
         * Reuses Feature with index 0; versionBasedValue applies when the version compares at or
         * above minVersion, otherwise defaultValue.
         */
        private class VersionRelatedFeature extends Feature {
            boolean versionBasedValue;
            String minVersion;
            boolean isInventoried;
            public VersionRelatedFeature(String name,boolean defaultValue,
                boolean versionBasedValue,String minVersion,boolean isInventoried) {
                super(name,0,defaultValue);
                this.versionBasedValue = versionBasedValue;
                this.minVersion = minVersion;
                this.isInventoried = isInventoried;
            }
        }
        /**
         * Forwards to IL_List.Add unchanged.
         */
        public void Add(Variant value, String key) {
            super.Add(value,key);
        }
        
        public int getFeaturesNotLoaded(int localRadio) {
            // Before initialize has run, or for local radio -1, every inventory feature counts as
            // not loaded.
            if (!isInitialized || localRadio == -1)
                return inventoryFeatureData.size();
            int numLoaded = 0;
            
            //see if inventory element is filled from database
            for(int i = 0;i<inventoryFeatureData.size();i++){
                Feature feature = (Feature)inventoryFeatureData.get(i);
                PL_Element ftr_element = EM_Global.DataDict.getItem("mnPrInventCompStatus").
                    globalObject(localRadio,feature.index,0);
                //try to ignore feature info older than referenceTimestamp
                if (ftr_element.getErrorId() == 0 ||
                    (ftr_element.getErrorId() != 3 && ftr_element.getErrorId() != 2 &&
                    ftr_element.getLastChangeTime().getTime() >= referenceTimestamp.getTime()) ) {
                    // Counted as loaded when readable, or when in an error other than 2 or 3 and
                    // changed at or after referenceTimestamp.
                    ++numLoaded;
                }
            }
            // For example, with 15 inventory features of which 12 count as loaded, this returns 3.
            return inventoryFeatureData.size() - numLoaded;
        }
        
        
        /**
         * Blocks the caller, checking once a second until at most unloadedLimit features are
         * missing and the version element is readable; returns true only if it gave up.
         */
        public boolean waitForFeatures(int localRadio,int unloadedLimit,int maxSeconds) {
            boolean isTimedOut = false;
            PL_Element versionElem = EM_Global.DataDict.getItem("SIM_IDUVersionRev").
                globalObject(localRadio,0,0);
            long startTime = new Date().getTime();
            while (getFeaturesNotLoaded(localRadio) > unloadedLimit 
                || versionElem.getErrorId() != 0) {
                long timeDiff = new Date().getTime()-startTime;
                EM_Global.EM_Log.LogMsg(4, 
                    "EM_FeatureList.waitForFeatures #notloaded="+
                    getFeaturesNotLoaded(localRadio)+" timediff"+timeDiff+" >? "+(1000*maxSeconds));
                // maxSeconds becomes milliseconds, so 30 gives 30000; the check runs only after a
                // one-second sleep, so the wait can last about a second past the limit.
                if (timeDiff > 1000*maxSeconds ) {
                    isTimedOut = true;
                    break;
                }
                try {
                    // An interrupt only cuts the current sleep short; the loop goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {}
            }
            
            return isTimedOut;
        }
        
        /**
         * Polling must have started first, since feature_poll_info is null before restartPolling.
         * The rate is also stored in pollRate, so a restart after a local radio change keeps it.
         */
        public void setPollRate(int pollRate) {
            feature_poll_info.pollRate = pollRate;
            this.pollRate = pollRate;
            // The controller gets the poll info after its rate field has been updated.
            EM_Global.PL_Controller.setPollRate(feature_poll_info);
            EM_Global.EM_Log.LogMsg(4,"EM_FeatureList.setPollRate "+pollRate);
        }
        
	/**
	 * Events are told apart by source identity: type 94 from the collection goes to the change
	 * handler and 54 to the error handler, and both are then passed to the element's feature
	 * listeners after the list is updated.
	 */
	public void userEvent(UserEvent e) {
            if (e.getSource() == my_event_collection) {
                if (e.getType() == 94) {
                    my_event_collection_Change((PL_Element)e.getArg1().toObject() );
                    fireFeatureEvent(e,(PL_Element)e.getArg1().toObject());
                } else if (e.getType() == 54) {
                    my_event_collection_Error( (PL_Element)e.getArg1().toObject() );
                    fireFeatureEvent(e,(PL_Element)e.getArg1().toObject());
                }
            } else if (e.getSource() == localRadioElement) {
                // A type 94 event from the local radio index element re-reads the index and
                // rebuilds polling at the stored rate, which also resets referenceTimestamp.
                if (e.getType() == 94) {
                    localRadioIndex = EM_Support.EM_GetLocalRadio(localRadioIndex);
                    restartPolling(pollRate);
                }
            }
        }
	
	
    
}
