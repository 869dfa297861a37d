/*
 * Shows, for one LIM chosen by index, a four-tab table of tributary settings (index, equipped
 * flag, line encoding), and opens a detail form for the selected row. SetArg picks the LIM and
 * Form_Load builds one form and one table per radio instance 1 to 4, with each instance bound to
 * data dictionary objects at that instance and LIM index. The radio tab, selectors, active table,
 * its columns and the event collection all report back through userEvent, which sends each event
 * by its source and type to a handler. Those handlers fill in cell text, track the active LIM type
 * and flag special rows. While a detail form is open, the grid and buttons are disabled; they come
 * back when its frame closes.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableCol;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

public class frm_TribsCfgTable extends Layout_TribsCfgTable implements UserEventListener, ActionListener, MouseListener
{
    /**
     * Declared here but never read in this class.
     */
    private static final int MY_POLL_RATE = 5;
    private int my_window_arg = 0;
    private String my_window_name = "";
    /**
     * Always 1, 2 or 3 after SetArg; it is the second index of every data dictionary object this
     * window binds.
     */
    private int limIndex = 0;
    /**
     * True only while SetArg unloads and re-inits, so Form_Load keeps the current limIndex instead
     * of re-reading the dictionary.
     */
    private boolean isReloading = false;
    
    private IL_FormMgr my_form_mgr = null;
    private IL_Form newRightForm = null;
    
    private IL_RadioTab my_right_radio_tab = null;
    
    private IL_TableSelector rightTableSelector = null;
    private IL_FormSelector rightFormSelector = null;
    
    private IL_List my_right_controls = new IL_List();
    private IL_List microbusOrGigETribIndexList = new IL_List();
    private IL_List mxdMicrobusOrGigETribIndexList = new IL_List();
    private IL_List my_equipped_encode_list = new IL_List();
    private IL_TableCol tribIndexCol = null;
    private IL_TableCol equippedCol = null;
    private IL_TableCol lineEncodingCol = null;
    private IL_Table curTable;
    
    /**
     * The "LimTypeConfig" element of the active form, set in my_right_selector_ActivateForm; its
     * value drives line encoding text and is passed to the detail form.
     */
    private PL_Element limTypeElem = null;
    
    /**
     * Column positions of the tributary table; Form_Load binds columns 1 to 3 in this same order.
     */
    public static final int TRIBINDEX_COLNUM = 1;
    public static final int EQUIPPED_COLNUM = 2;
    public static final int LINETYPE_COLNUM = 3;
    private boolean isRAMRadio = false;
    
    /**
     * getLineEncodingText answers "HDB3" or "AMI" for LIM types in this list, and "B8ZS" or "AMI"
     * for types in the next one; any other type gives "N/A".
     */
    public static final int [] HDB3_LIM_TYPES = {17, 5, 2, 19, 3, 4, 30, 31, 44};
    public static final int [] B8ZS_LIM_TYPES = {16, 14, 11, 18, 12, 13, 29, 42, 43};
    
    /**
     * Filled 1-based in init, so slot 0 stays unused and radio number i maps straight to
     * gridsRight[i].
     */
    private EMTable[] gridsRight = (EMTable[]) VB.initArray(new EMTable[5], EMTable.class);
    private JForm my_detail_form = null;
    private boolean isDetailEdit = false;
    private boolean isLeftTableEdit = true;
    boolean[] isGigEOpticalLIM = new boolean[5]; // 1 thru 4
    /**
     * Installed LIM type element per radio, indexed 1 to 4, refreshed by calcLimTypes and watched
     * by the event collection.
     */
    private PL_Element [] elemSIM_ExtLIMConfTypeInstalled  = new PL_Element[5];
    private PL_EventCollection my_event_collection;

public void init ()
{
  // The guard makes repeated init calls do nothing after the first.
  if (initialized)
    return;
  initialized = true;

  // A layout failure is reported through Err.set and setup goes on, so the grid array below is
  // still filled.
  try { initLayout();} catch(Exception e) {Err.set(e, "frmCfgLim1"); }
  gridsRight[1] = grd_RightNePri;
  gridsRight[2] = grd_RightFePri;
  gridsRight[3] = grd_RightNeSec;
  gridsRight[4] = grd_RightFeSec;
  
  // Listeners are only attached while the window is loaded.
  if (!unloaded)
  {
      enableEvents();
  }
  
  super.init();
}

	/** Selects which LIM's tributaries this window shows.
	*  @param   new_arg  LIM index, or a negative value to read the window name and argument from the data dictionary.
	*/
public void SetArg(int new_arg)
{
   int oldLimIndex = limIndex;
   try 
   {
      // A negative argument means the window was opened by name, so both name and argument come
      // from the dictionary's "FormName" and "WindowArg" items at index (0,0,0).
      if(new_arg < 0)
      {
          my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
          my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
      }
      else
          my_window_arg = new_arg;

      // Out-of-range values fall back to LIM 1: for example an argument of 0 or 5 gives limIndex
      // 1, while 2 gives 2.
      if ((my_window_arg == 1 || my_window_arg == 2 || my_window_arg == 3))
          limIndex = my_window_arg;
      else
          limIndex = 1;

      // Writes the clamped value back so the tag and title match the LIM actually shown.
      my_window_arg = limIndex;

      setTag(new Variant(my_window_name + ":" + my_window_arg));            
      // 1 picks the LIM A text, 2 the LIM B text, and 3 the internal MX Ethernet text.
      String limText = limIndex==1 ? EM_Global.EM_RadioTypeData.getLIMAText() : limIndex==2 ? EM_Global.EM_RadioTypeData.getLIMBText() : EM_Global.EM_RadioTypeData.getIntMXEthText();
      setTitle("Configuration / "+limText+" Tributaries");      

      // The saved window position is only loaded when opened by name; Form_Unload writes it back.
      if(new_arg < 0)
          EM_Support.getFormCoordinates(this);
      else
      {  // Actually we only need to refill the tables, Unload / re-Init will work until we can find a better way.
    	  // Only a change of LIM forces a rebuild, because every table and form binding in
    	  // Form_Load carries limIndex.
    	  if (limIndex != oldLimIndex)
    	  {
    	      isReloading = true;
    	      try
    	      {
    	          // The finally block makes sure isReloading is cleared even when unload or init
    	          // throws.
    	          super.unload();
    	          super.init();
    	      }
    	      finally
    	      {
    	          isReloading = false;
    	      }
    	      // Form_Unload removes the Edit listener and the grid mouse listeners, so they are
    	      // added again after the rebuild.
    	      cmdEditRight.addActionListener(this);
    	      for (int i = 1; i <= 4; i++)
    	          gridsRight[i].addMouseListener(this);
    	  }
      }
   } catch (Exception e) { Err.set(e, "SetArg"); }
}

public void Form_Load ()
{     try { 
         int i = 0;
         int j = 0;        
         String screen_name = "";
         
         // The result feeds the RAM-only handling of tribs 13 and 14 on a GigE optical LIM.
         isRAMRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000623");

         // During a reload this passes limIndex, a value of 1 to 3, so SetArg takes its
         // non-negative branch and skips the dictionary.
         SetArg(isReloading ? limIndex : -1);

         // Including the LIM index keeps the selector keys of each LIM apart, for example
         // "TribsCfgTable:2_Table".
         screen_name = "TribsCfgTable:" + limIndex;
         
         microbusOrGigETribIndexList.Clear();
         
         // Display text for trib 1 to 3 when the LIM is configured for Microbus or GigE;
         // tribIndexCol_GetText looks these up by trib number.
         microbusOrGigETribIndexList.Add(new Variant(1), "1 (GigE)");
         microbusOrGigETribIndexList.Add(new Variant(2), "2 (West)");
         microbusOrGigETribIndexList.Add(new Variant(3), "3 (East)");
         
         mxdMicrobusOrGigETribIndexList.Clear();
         
         // Same lookup as above, but used on MXD radios or HE32.
         mxdMicrobusOrGigETribIndexList.Add(new Variant(1), "1 (GigE)");
         mxdMicrobusOrGigETribIndexList.Add(new Variant(2), "2 (Front Pnl)");
         mxdMicrobusOrGigETribIndexList.Add(new Variant(3), "3 (Crossover)");
         
         my_equipped_encode_list.Clear ();
         // Maps the equipped column's true and false values to "Y" and "-".
         my_equipped_encode_list.Add (new Variant(true), "Y");
         my_equipped_encode_list.Add (new Variant(false), "-");

         //
         // Bind the forms onto the right radio tab.
         //
         my_right_controls.Clear();
         // Keys in this list tie the two labels to the BindLabel names used for each form below.
         my_right_controls.AddObject(lbl_FeLimTypeInstalled, "LimTypeInstalled");
         my_right_controls.AddObject(lbl_FeLimTypeConfig, "LimTypeConfig");

         my_form_mgr = new IL_FormMgr ();
         // Form manager for the window, tied to the close button; the forms below share it.
         my_form_mgr.Bind (this, null, cmdClose, null);

         // Each setter also registers this window as a listener, so their events reach userEvent.
         setmy_right_radio_tab(new IL_RadioTab());
         setRightTableSelector(new IL_TableSelector());
         setRightFormSelector(new IL_FormSelector());

         // Event collection watching the installed LIM type elements.
         setmy_event_collection(new PL_EventCollection());

         // Must run before the handler loop below, because it fills
         // elemSIM_ExtLIMConfTypeInstalled[1..4].
         calcLimTypes();
         
         for(i = 1; i <= 4; i++)
         {
             //
             // Right Trib PL_Elements.
             //
             newRightForm = new IL_Form();
             // One form per radio; its labels bind to the installed and configured LIM type at
             // (radio, limIndex).
             newRightForm.Bind (my_form_mgr, tmrFlashRate);
             newRightForm.BindLabel ("LimTypeInstalled",  null, null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, limIndex, 0), EM_Global.EM_LimTypeList);
             newRightForm.BindLabel ("LimTypeConfig",     null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i, limIndex, 0), EM_Global.EM_LimTypeList);

             IL_Table new_tableRight = new IL_Table();
             //
             // Right table;
             //
             new_tableRight.Bind(null);
             new_tableRight.BindDetail(null, null, null,null, 0);
             // Column object names here must match the names that rightTableSelector_ActivateTable
             // looks up with GetColumnByObjectName.
             new_tableRight.BindColumn (1, EM_Global.DataDict.getItem("mnTribIndex").GetNewObjectId(i, limIndex, 0), 3, 150, null);
             new_tableRight.BindColumn (2, EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped").GetNewObjectId(i, limIndex, 0), 3, 200, my_equipped_encode_list);
             new_tableRight.BindColumn (3, EM_Global.DataDict.getItem("mnPrTribE1ConfLineType").GetNewObjectId(i, limIndex, 0), 3, 500, null);

             // Instance i ties this table to gridsRight[i]; getRadioIndex relies on that mapping
             // to get back the radio number.
             getRightTableSelector ().Bind(i, new_tableRight,gridsRight[i] , null, false);
             gridsRight[i].setEnabled(true);
             getRightFormSelector ().Bind (i, screen_name, newRightForm, 5, my_right_controls, null);
         }

         // Bind and activate the right radio tab
         //

         getmy_right_radio_tab ().Bind (tab_right, txt_RightRadioName, 2);

         getmy_right_radio_tab ().BindSelector (getRightTableSelector (), screen_name + "_Table");
         getmy_right_radio_tab ().BindSelector (getRightFormSelector (), screen_name + "_Form");

         // The first radio tab is selected once all four instances are bound.
         getmy_right_radio_tab ().SelectRadio (1);

         // Add event handler after loading event collection.
         for (int radio = 1; radio <= 4; radio++)
         {
             // Registers each installed-type element, so a change in any of them reaches userEvent
             // and calls calcLimTypes again.
             getmy_event_collection().AddEventHandler(elemSIM_ExtLIMConfTypeInstalled[radio]);
         }
         
      } catch (Exception e) { Err.set(e, "Form_Load"); }
}//End of Form_Load

public final void Form_Unload (int cancel)
{
     try {
         // Stop polling because some errors can occur after we set the variables involved to null.
         tmrFlashRate.setEnabled(false);

         // Each object is unbound before its reference is cleared; the setters given null also
         // stop listening to the old object.
         my_form_mgr.Unbind ();
         my_form_mgr = (IL_FormMgr) null;


         getmy_right_radio_tab ().Unbind ();
         setmy_right_radio_tab (null);

         getRightTableSelector ().Unbind ();
         setRightTableSelector (null);
         getRightFormSelector ().Unbind ();
         setRightFormSelector   (null);

         cmdEditRight.removeActionListener(this);

         for (int i = 1; i <= 4; i++)
        	 gridsRight[i].removeMouseListener(this);

         setmy_event_collection(null);

         // Saves the window position that SetArg reads back when opened by name.
         EM_Support.writeFormCoordinates (this);

         }catch (Exception e) { Err.set(e, "Form_Unload"); }
}//End of Form_Unload

private void change_all (IL_Form cur_form)
{
 int i = 0;
 int max_tribs = 0;

 IL_ToggleButton cur_toggle = null;
 IL_ToggleButton all_toggle = null;


     try {

	 all_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_All");

	 // max_tribs starts at 0 and is never changed, so this loop body does not run.
	 for (i = 1; i <= max_tribs; i++)
	 {
	     cur_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_"+String.valueOf(i));
	     // Only toggles that differ from the "all" toggle are set and marked changed.
	     if (cur_toggle.getValue() != all_toggle.getValue())
	     {
		 cur_toggle.setValue( all_toggle.getValue() );
		 cur_toggle.SetChange();
	     }
	 }


     } catch (Exception e) { Err.set(e, "change_all"); }

}

// right column
public IL_RadioTab getmy_right_radio_tab ()
{
    IL_RadioTab result = null;

  try {
      result = my_right_radio_tab;
  } catch (Exception e) { Err.set(e, "getmy_right_radio_tab"); }

  return result;
}

/**
 * Same pattern for every setter here: stop listening to the old object, store the new one, and
 * listen to it if it is not null, so this window listens to at most the current one.
 */
public void setmy_right_radio_tab (IL_RadioTab radioTab)
{
  try {
      if (my_right_radio_tab != null) {my_right_radio_tab.removeUserEventListener (this);}

      my_right_radio_tab = radioTab;

      if (my_right_radio_tab != null) {my_right_radio_tab.addUserEventListener (this);}

  } catch (Exception e) { Err.set(e, "setmy_right_radio_tab"); }
}

public void setCurTable (IL_Table table)
{
    try {
        if (curTable != null)
            curTable.removeUserEventListener (this);

        curTable = table;
        
        if (curTable != null)
            curTable.addUserEventListener (this);
    }
    catch (Exception e)
    {
        Err.set(e, "setCurTable");
    }
}

public IL_TableSelector getRightTableSelector ()
{
    IL_TableSelector selector = null;

  try {
      selector = rightTableSelector;
  } catch (Exception e) { Err.set(e, "getRightTableSelector"); }

  return selector;
}

public void setRightTableSelector (IL_TableSelector tableSelector)
{
  try {
      if (rightTableSelector != null) {rightTableSelector.removeUserEventListener (this);}

      rightTableSelector = tableSelector;

      if (rightTableSelector != null) {rightTableSelector.addUserEventListener (this);}

  } catch (Exception e) { Err.set(e, "setRightTableSelector"); }
}

public IL_FormSelector getRightFormSelector ()
{
    IL_FormSelector selector = null;

  try {
      selector = rightFormSelector;
  } catch (Exception e) { Err.set(e, "getRightFormSelector"); }

  return selector;
}

public void setRightFormSelector (IL_FormSelector formSelector)
{
  try {
      if (rightFormSelector != null) {rightFormSelector.removeUserEventListener (this);}

      rightFormSelector = formSelector;

      if (rightFormSelector != null) {rightFormSelector.addUserEventListener (this);}

  } catch (Exception e) { Err.set(e, "setRightFormSelector"); }
}

public void setTribIndexCol(IL_TableCol col)
{
    try
    {
        if (tribIndexCol != null)
            tribIndexCol.removeUserEventListener (this);
        
        tribIndexCol = col;
        
        if (tribIndexCol != null)
            tribIndexCol.addUserEventListener (this);
    }
    catch (Exception e)
    {
        Err.set(e, "setTribIndexCol");
    }
}

public void setEquippedCol(IL_TableCol col)
{
    try
    {
        if (equippedCol != null)
            equippedCol.removeUserEventListener (this);
        
        equippedCol = col;
        
        if (equippedCol != null)
            equippedCol.addUserEventListener (this);
    }
    catch (Exception e)
    {
        Err.set(e, "setEquippedIndexCol");
    }
}

public void setLineEncodingCol(IL_TableCol col)
{
    try
    {
        if (lineEncodingCol != null)
            lineEncodingCol.removeUserEventListener (this);
        
        lineEncodingCol = col;
        
        if (lineEncodingCol != null)
            lineEncodingCol.addUserEventListener (this);
    }
    catch (Exception e)
    {
        Err.set(e, "setLineEncodingCol");
    }
}

private void leftTableSelector_ActivateTable (IL_Table new_table)
{
  try { 
      curTable = new_table;
      // A null table clears all three column listeners so no stale column can raise events.
      if(new_table == (IL_Table)null) 
      {
          setTribIndexCol(null);
          setEquippedCol(null);
          setLineEncodingCol(null);
          return;
      }

      setTribIndexCol(new_table.GetColumnByObjectName ("mnTribIndex"));
      setEquippedCol(new_table.GetColumnByObjectName ("mnPrTribConfAdminEquipped"));
      setLineEncodingCol(new_table.GetColumnByObjectName ("mnPrTribE1ConfLineType"));
      // fill current left radio tab table only if it needs it.
      // Otherwise speed it up by only filling upon each radio tab click.
      if(new_table.getRowCount () <= 0)
          new_table.Fill ();
      new_table.my_grid.setEnabled(true);
  } catch (Exception e) { Err.set(e, "my_selector_ActivateTable"); }
}

/**
 * Runs on a type 62 event from the right table selector when a tab's table becomes active.
 */
private void rightTableSelector_ActivateTable (IL_Table new_table)
{

  try { 
      // Going through the setter moves the row event listener (types 60 and 71) over to the new
      // table.
      setCurTable(new_table);

      if(new_table == (IL_Table)null) 
      {
          setTribIndexCol(null);
          setEquippedCol(null);
          setLineEncodingCol(null);
          return;
      }

      setTribIndexCol(new_table.GetColumnByObjectName ("mnTribIndex"));
      setEquippedCol(new_table.GetColumnByObjectName ("mnPrTribConfAdminEquipped"));
      setLineEncodingCol(new_table.GetColumnByObjectName ("mnPrTribE1ConfLineType"));
      
      // Edit stays disabled until a row click calls tableClick, because no row is selected yet.
      cmdEditRight.setEnabled(false);

  // fill current right radio tab table only if it needs it.
  // Otherwise speed it up by only filling upon each radio tab click.
      if(new_table.getRowCount () <= 0)
          new_table.Fill ();
      new_table.my_grid.setEnabled(true);
  } catch (Exception e) { Err.set(e, "my_selector_ActivateTable"); }
}

private void my_right_selector_ActivateForm (IL_Form new_form)
{
    try
    {
        // Tracks the configured LIM type of the newly active form; both the line encoding text and
        // the detail form read it.
        limTypeElem = new_form.getItem("LimTypeConfig").getElementId();
    } catch (Exception e) { Err.set(e, "my_right_selector_ActivateForm"); }
}

private void tribIndexCol_GetText (PL_Element element, Variant text)
{
    try
    {
        // The configured LIM type comes from the element's own radio (index 1) at this LIM.
        int tribTypeConfig = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(element.objectId.getIndex (1), limIndex, 0).getValue().toInt();
        boolean isMicrobusOrGigEConfiged = tribTypeConfig == 22 || tribTypeConfig == 33
                                            || tribTypeConfig == 9;
        // The value carries the trib in its last two digits and the radio in the thousands: 2013
        // gives trib 13 and radio 2.
        int tribIndex = element.getValue().toInt() % 100;
        int radio = element.getValue().toInt() / 1000; 
        String txt;
        
        if (isMicrobusOrGigEConfiged)
        {
            // For example, on a Microbus or GigE configuration, trib 13 shows as "13 (Port 3)",
            // while trib 2 shows the list text, "2 (West)" or "2 (Front Pnl)".
            if (tribIndex > 10) // on page 2
                txt = "" + tribIndex + " (Port " + (tribIndex % 10) + ")";
            else if (EM_Global.EM_RadioTypeData.isMXDRadio(radio) || EM_Global.EM_RadioTypeData.isHE32())
            	txt = mxdMicrobusOrGigETribIndexList.getItem(new Variant(tribIndex)).Key;
            else
        		txt = microbusOrGigETribIndexList.getItem(new Variant(tribIndex)).Key;
        }
        else if (tribTypeConfig == 42)
        {
            // With LIM type 42, trib 6 shows "6   (DS1-2)" and trib 3 shows as html with a bold
            // "(DS3-3)"; getTribIndex strips that html prefix.
            if (tribIndex > 4)
                txt = "" + tribIndex + "   (DS1-" + (tribIndex - 4) + ")";
            else
            	txt = "<html>" + tribIndex + " &nbsp;&nbsp;<b>" + "(DS3-" + tribIndex + ")";
        }
        else
            txt = "" + tribIndex; 
        
        // The text Variant is an out-parameter from the column event; setting it replaces the
        // cell's display text.
        text.set(txt);
    }
    catch (Exception e)
    {
        Err.set(e, "my_settings_col_GetText");
    }
}

 private void equippedCol_GetText (PL_Element element, Variant text)
{
   int radio = element.objectId.getIndex (1);
   int trib = element.objectId.getIndex (3);
   // Outside this case the text is left as passed in.
   if (isRAMRadio)   
   {
       // GigE optical LIM on RAM shows N/A in trib 13.
       if (trib == 13 && isGigEOpticalLIM[element.objectId.getIndex (1)])
       {
           text.set("N/A");
       }
   }
}

private void curTableAddRow(PL_Group getnext_group, int record_index, Variant action_complete)
{
    try
    {
        // The row's first element is the trib index; its instance index 1 is the radio.
        PL_Element element = getnext_group.getItem(new Variant(1));
        int radio = element.objectId.getIndex (1);
        int tribTypeConfig = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(radio, limIndex, 0).getValue().toInt();
        boolean isMicrobusOrGigEConfiged = tribTypeConfig == 22 || 
                                            tribTypeConfig == 33 ||
                                            tribTypeConfig == 9 ||
                                            tribTypeConfig == 47 ||
                                            isGigEOpticalLIM[radio];
        int tribIndex = element.getValue().toInt() % 100;
        // For example, with type 22 and trib 1 the action is marked complete; on a RAM radio with
        // a GigE optical LIM, trib 14 is marked as well; any other row returns without setting it.
        if (!isMicrobusOrGigEConfiged || tribIndex != 1)
        {
             // Trib 14 of a GigE optical LIM on RAM is handled here as well.
            if (!isRAMRadio || !isGigEOpticalLIM[radio] || tribIndex != 14)
                return;
        }
        action_complete.set(true);
    }
    catch (Exception e)
    {
        Err.set(e, "my_settings_col_GetText");
    }
}

/**
 * Runs on a type 71 event from the current table, and only does anything on RAM radios.
 */
private void disableTrib13EditForGigEOpticalLIMOnRAM(Variant action_complete)
{
    try
    {
        if (!isRAMRadio)
            return;
        
        // The selector's current instance is the radio number 1 to 4, which indexes
        // isGigEOpticalLIM.
        int radio  = getRightTableSelector().getCurInstanceId();
        EMTable grid; 
        int tribIndex = 0;
        
        grid = getRightTableSelector().GetActiveTable().my_grid;
        
        if (grid != null)
        {
            // With no row selected nothing is changed.
            int rowNum = grid.getSelectedRow();

            if (rowNum < 0)
                return;

            tribIndex = getTribIndex(grid, rowNum);
        }
        
       
        // With no grid tribIndex stays 0, so this also returns.
        if (!isGigEOpticalLIM[radio] || tribIndex != 13)
            return;

        // Turns off Edit for that row and reports the action complete through the event's Variant.
        cmdEditRight.setEnabled(false);
        action_complete.set(true);
    }
    catch (Exception e)
    {
        Err.set(e, "my_settings_col_GetText");
    }
}

private void lineEncodingCol_GetText (PL_Element element, Variant text)
{
    try
    {
        int trib = element.objectId.getIndex (3);
        
        // With LIM type 42, tribs 1 to 4 show "N/A" in place of an encoding.
        if (limTypeElem.getValue().toInt() == 42 && trib < 5)
            text.set("N/A");
        else
            text.set(getLineEncodingText(limTypeElem.getValue().toInt(), element.getValue().toInt()));
    }
    catch (Exception e)
    {
        Err.set(e, "my_settings_col_GetText");
    }
}

/**
 * For example (17, 2) gives "AMI", (17, 1) gives "HDB3", (16, 1) gives "B8ZS", and a type in
 * neither list gives "N/A" for any encoding.
 */
public static String getLineEncodingText(int limType, int lineEncoding)
{
    int i;
    
    for (i = 0; i < HDB3_LIM_TYPES.length; i++)
    {
        if (limType == HDB3_LIM_TYPES[i])
        {
            if (lineEncoding == 2)
                return "AMI";
            else
                return "HDB3";
        }
    }
    
    for (i = 0; i < B8ZS_LIM_TYPES.length; i++)
    {
        if (limType == B8ZS_LIM_TYPES[i])
        {
            if (lineEncoding == 2)
                return "AMI";
            else
                return "B8ZS";
        }
    }
    return "N/A";
}

public PL_EventCollection getmy_event_collection ()
{
    PL_EventCollection result = null;

  try { result = my_event_collection;} catch (Exception e) { Err.set(e, "getmy_event_collection"); }

  return result;
}

public void setmy_event_collection (PL_EventCollection eventCollection)
{
  try {
      if (my_event_collection != null) {my_event_collection.removeUserEventListener (this);}

      my_event_collection = eventCollection;

      if (my_event_collection != null) {my_event_collection.addUserEventListener (this);}

  } catch (Exception e) { Err.set(e, "setmy_event_collection"); }
}

private void my_event_collection_Change ()
{
  // Any change in the watched elements recomputes the GigE optical flags.
  calcLimTypes();
}

private void calcLimTypes()
{
      // GigE-or-Microbus is asked for instance 0 at this LIM, so it is the same for all four
      // radios; only the installed type differs.
      for (int radio = 1; radio <= 4; radio++)
      {
          elemSIM_ExtLIMConfTypeInstalled[radio] = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio, limIndex, 0);
          boolean isGigE = EM_Support.isGigEorMicrobus(0, limIndex);
          // True only when the element reads without error and its value is 48 or 49.
          isGigEOpticalLIM[radio] = isGigE && (elemSIM_ExtLIMConfTypeInstalled[radio].getErrorId() == 0) && 
                                     (elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 48 || 
                                     elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 49);
      }
}

/**
 * Dispatch is by source identity; arg1 carries the object, and arg2 or arg3 a Variant that
 * handlers fill as an out-parameter.
 */
public void userEvent (UserEvent e)
{
   if(e.getSource() == rightFormSelector)
   {
      if (e.getType() == 82)
          my_right_selector_ActivateForm((IL_Form) e.getArg1().toObject());
   }
   else if (e.getSource() == rightTableSelector)
   {
       if (e.getType() == 62)
          rightTableSelector_ActivateTable((IL_Table) e.getArg1().toObject());
   }

   // A separate chain, checked even after a selector event, handles the active table, its columns
   // and the event collection.
   if (e.getSource() == curTable)
   {
       if (e.getType() == 60)
          curTableAddRow((PL_Group) e.getArg1().toObject(), e.getArg2().toInt(), e.getArg3());
       else if (e.getType() == 71)
       {
    	   disableTrib13EditForGigEOpticalLIMOnRAM(e.getArg3());
       }
   }
   else if(e.getSource() == tribIndexCol)
   {
      if (e.getType() == 61)
          tribIndexCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
   }
   else if(e.getSource() == equippedCol)
   {
      if (e.getType() == 61)
          equippedCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
   }
   else if(e.getSource() == lineEncodingCol)
   {
      if (e.getType() == 61)
         lineEncodingCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
   }
   else if (e.getSource() == getmy_event_collection())
   {
      // Event types 94 and 54 both lead to the same recalculation.
      if (e.getType() == 94)
          my_event_collection_Change();
      if (e.getType() == 54)
          my_event_collection_Change();
   }
}//End of userEvent

// combined LIM form so this is for both LIMs.
private void disableForm ()
{
    // While isDetailEdit is set, tableClick ignores clicks, so Edit cannot be turned on again
    // during a detail edit.
    isDetailEdit = true;
    cmdEditRight.setEnabled(false);
    cmdClose.setEnabled(false);
    getRightTableSelector().GetActiveTable().my_grid.setEnabled(false);
}

private void enableGrid (IL_Table table)
{
   if (table == null || table.my_grid == null)
       return;

   table.my_grid.setEnabled(true);
   table.my_grid.clearSelection();
}

private void end_detail_edit ()
{
    // Clearing the detail form first also removes the frame listener, so a later closed or closing
    // event for that frame does not end the edit twice.
    setmy_detail_form(null);
    isDetailEdit = false;
    // Edit stays off because the selection is cleared below; a new row click turns it on.
    cmdEditRight.setEnabled(false);
    cmdClose.setEnabled(true);

//remove and enable table for cursor and enable.
if(getRightTableSelector()!=null){enableGrid(getRightTableSelector().GetActiveTable());}
//refill table.
if(getRightTableSelector()!=null) getRightTableSelector().GetActiveTable().Fill();
}

public void setmy_detail_form (JForm form)
{
  try {
      if (my_detail_form instanceof MDIChildForm)
      {
        // Detaches this window from the old detail frame before replacing it.
        JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame ();
        if (frame != null)
            frame.removeInternalFrameListener(this);
      }

      my_detail_form = form;

      if (my_detail_form instanceof MDIChildForm)
      {
        JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame ();
        // Lets internalFrameClosed and internalFrameClosing call end_detail_edit when this detail
        // frame goes away.
        frame.addInternalFrameListener(this);
      }
  } catch (Exception e) { Err.set(e, "setmy_detail_form"); }
}

/**
 * Returns the radio number 1 to 4 for a grid of this window, or 0 if the grid is not one of them.
 */
private int getRadioIndex(EMTable grid)
{
   int i, radio = 0;

   for ( i = 1; i <= 4; i++)
   {
      if (grid == gridsRight[i])
      {
          radio = i;
          break;
      }
   }
   return radio;
}

 private static int getTribIndex(EMTable grid, int rowNum)
 {
     // This reverses tribIndexCol_GetText by taking the first space-separated token of column 1.
     // "12 (Port 2)" gives "12", and "<html>3 &nbsp;..." gives "<html>3", so the html prefix has
     // to be stripped before parsing. Any change to the display text in tribIndexCol_GetText must
     // keep the number as the first token.
     String tribIndexStr = ((String) grid.getValueAt(rowNum, 1)).split(" ")[0];
     if (tribIndexStr.startsWith("<html>"))
     	tribIndexStr = tribIndexStr.substring(6);
     
     try
     {
         return Integer.parseInt(tribIndexStr);
     }
     catch (NumberFormatException ex)
     {
         EM_Global.EM_Log.LogMsg(1, "frm_TribsCfgTable.getTribIndex() Couldn't parse trib index '" + tribIndexStr + "'.");
         // A -1 result makes start_detail_edit return without opening a form.
         return -1;
     }
   }

 // Bring up trib card detail screen.
 private void start_detail_edit(boolean isLeftTable)
 {
     isLeftTableEdit = isLeftTable;
     IL_TableSelector selector = getRightTableSelector();

     // The right selector's active table is used whatever isLeftTable says.
     EMTable grid = selector.GetActiveTable().my_grid;
     if (grid != null)
     {
        int rowNum = grid.getSelectedRow();

        if (rowNum < 0)
           return;
        
        int tribIndex = getTribIndex(grid, rowNum);

        // Opens nothing unless a row is selected, its trib index parses to a positive number, and
        // the grid maps to a radio.
        if (tribIndex <= 0)
            return;
        
        int radioIndex = getRadioIndex(grid);
        
        if (radioIndex <= 0)
            return;
        
        frm_TribsCfgDtl form = new frm_TribsCfgDtl(grid, radioIndex, limIndex, tribIndex, limTypeElem.getValue().toInt());
        Proteus_AMT_EM.app.addForm ("TribDtl", form);
        EM_Support.EM_SetWindowName(form, "TribDtl");
        // The window is disabled before the detail form is shown, and the form is stored after it,
        // so closing it ends the edit.
        disableForm();
        form.showForm(0, this);
        setmy_detail_form (form);
     }
 }

 private void tableClick (boolean isLeftTable)
 {
     // Clicks do nothing while a detail form is open.
     if (isDetailEdit)
         return;

     cmdEditRight.setEnabled(true);
     cmdClose.setEnabled(true);
 }//End of tableClick

public void actionPerformed(ActionEvent event)
{
   if (event.getSource() == cmdEditRight)
   {
       start_detail_edit(false);
   }
   else if (event.getSource() == cmdRefresh)
   {
       // Refresh reloads the table of the current radio tab only.
       rightTableSelector.GetActiveTable().Fill();
   }
}

public void enableEvents()
{
   cmdEditRight.addActionListener(this);
   cmdRefresh.addActionListener(this);
   
   for (int i = 1; i <= 4; i++)
       gridsRight[i].addMouseListener(this);
}

public void internalFrameClosed(InternalFrameEvent e)
{
    // Only this window's current detail frame ends the edit; other frames are ignored.
    if (my_detail_form != null && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame())
        end_detail_edit();
}

public void internalFrameClosing(InternalFrameEvent e)
{
    // Closing this window's own frame unloads it once; the unloaded check stops a second unload.
    if (e.getSource() == getInternalFrame() && !unloaded)
        Proteus_AMT_EM.app.unload(this);
    else if (my_detail_form != null && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame())
        end_detail_edit();
}

public void internalFrameDeactivated(InternalFrameEvent e){}
public void internalFrameDeiconified(InternalFrameEvent e){}
public void internalFrameIconified(InternalFrameEvent e){}
public void internalFrameOpened(InternalFrameEvent e){}

@Override
public void mouseClicked(MouseEvent e)
{
    // Only clicks on the active tab's grid enable the buttons.
    if (e.getSource() == getRightTableSelector().GetActiveTable().my_grid)
        tableClick(false);
}

@Override
public void mousePressed(MouseEvent arg0) {}

@Override
public void mouseReleased(MouseEvent e) {}

@Override
public void mouseEntered(MouseEvent arg0) {}

@Override
public void mouseExited(MouseEvent arg0) {}
}
