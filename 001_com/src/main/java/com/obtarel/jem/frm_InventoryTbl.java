/*
 * Shows an inventory table for each of four radio positions, with one table visible at a time.
 * Form_Load binds four IL_Table objects, each with six data-dictionary columns, to one
 * IL_TableSelector, and a radio tab drives that selector. The form listens through userEvent: type
 * 62 from the selector makes a table current (filling it if empty), and type 60 from the current
 * table lets AddRow set its action flag. The Save button writes the current table's rows as
 * comma-separated lines. Form_Load must run before the selector, tab or save are used, and
 * Form_Unload releases them.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inventory dialog
 */
public class frm_InventoryTbl extends Layout_InventoryTbl 
        implements ActionListener, UserEventListener {
    
 /**
  * After any SetArg call this holds the clamped radio position 1..4, the same value as my_radio.
  */
 private int my_window_arg;
 /**
  * Changed only when SetArg receives a negative argument; it becomes the part before the colon in
  * the form's tag.
  */
 private String my_window_name;
 private int my_radio;
 /**
  * Change this only through setmy_cur_table, so the form stays registered as a listener on exactly
  * the current table.
  */
 private IL_Table my_cur_table;
 private IL_FormMgr my_form_mgr;
 private IL_RadioTab my_radio_tab;
 /**
  * Set through setmy_table_selector so the form's listener registration follows the field;
  * userEvent compares event sources against it.
  */
 private IL_TableSelector my_table_selector;
    
 public frm_InventoryTbl() {
	 super();
	 
	 my_window_arg = 0;
     my_window_name = "";
     my_radio = 0;
	 my_cur_table = (IL_Table) null;
	 my_form_mgr = (IL_FormMgr) null;
	 my_radio_tab = (IL_RadioTab) null;
	 my_table_selector = (IL_TableSelector) null;
 }

 /**
  * Initialize form specifics.
  */
 public void init() {
	 // Repeated calls return here, so layout is built once and the Save listener is not added a
	 // second time.
	 if (initialized) {
		 return;
	 }
	 initialized = true;
	 initLayout();
	 if (!unloaded) {
		enableEvents();
	 }
	 super.init();
 }

 /**
  * A negative argument reads the window name and argument from data-dictionary globals and later
  * restores the saved form position; any other value is used directly. The result is clamped to
  * 1..4: 3 stays 3, while 0 or 7 become 1.
  */
 public void SetArg(int new_arg) {
    try {
        if (new_arg < 0) {
            my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
            my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
        } else {
            my_window_arg = new_arg;
        }
        if (my_window_arg > 0 & my_window_arg <= 4) {
            my_radio = my_window_arg;
        } else {
            my_radio = 1;
        }
        // Copies the clamped value back, so the tag and title never show an out-of-range argument.
        my_window_arg = my_radio;
        
        this.setTag(new Variant((my_window_name + ":" + my_window_arg)));
        // The title is the prefix, the position name read for instance my_radio, and " Inventory
        // Table".
        String titleStart = EM_Global.EM_RadioTypeData.isHERadio()?"System Info":"Radio Info";
        this.setTitle(titleStart + " / " + 
                      EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + 
                      " Inventory Table");
        // Only the negative (standalone) call, made from Form_Load, restores the stored window
        // position.
        if (new_arg < 0) {
            EM_Support.getFormCoordinates(this);
        }
    } catch (Exception ex) {
        // Errors are recorded and swallowed, so the fields may be left partly updated.
        Err.set(ex, "SetArg");
    }
 }

   
   /**
    * Works like my_table_selector_ActivateTable, but it clears the new table instead of filling it
    * and skips that step when the table is null.
    */
   private void my_selector_ActivateTable(IL_Table new_table) {
      try {
          SetArg(getmy_table_selector().getCurInstanceId());
          this.setmy_cur_table(new_table);
          if (new_table != (IL_Table) null) {
              new_table.ClearTable();
          }
      } catch (Exception ex) {
          Err.set(ex, "my_selector_ActivateTable");
      }
   }


   /**
    * Initilize dialog and assign IL_ binding objects
    */
   @Override
   public void Form_Load()
   {
       try {
           int i = 0;
           EMTable grid = null;
           VbLabel summary = null;
           IL_Table cur_table = null;
           // Must keep track of radio number for standalone dialog
           SetArg(-1);
           
           my_form_mgr = new IL_FormMgr();
           my_form_mgr.Bind(this, cmd_Close, null, null);
           my_radio_tab = new IL_RadioTab();
           my_radio_tab.Bind(SSTab1, txt_TabRadioName, 4);
           setmy_table_selector(new IL_TableSelector());
           // Position i uses its own grid and summary label, and its column ids come from
           // GetNewObjectId(i,0,0), so each table reads only that radio's instance.
           for (i = 1; i <= 4; i++) {
               cur_table = new IL_Table();
               if (i == 1) {
                   grid = this.grd_NePriTable;
                   summary = this.lbl_NePriSummary;
               } else if (i == 2) {
                   grid = this.grd_FePriTable;
                   summary = this.lbl_FePriSummary;
               } else if (i == 3) {
                   grid =  this.grd_NeSecTable;
                   summary = this.lbl_NeSecSummary;
               } else if (i == 4) {
                   grid = this.grd_FeSecTable;
                   summary = this.lbl_FeSecSummary;
               } else {
                   grid = (EMTable) null;
                   summary = (VbLabel) null;
               }
               cur_table.Bind(this.cmd_Refresh);
                cur_table.BindColumn(1, 
                        EM_Global.DataDict.
                        getItem("mnPrInventCompIndex").
                        GetNewObjectId(i,0,0), 2, 450, 
                        null);
                cur_table.BindColumn(2, 
                        EM_Global.DataDict.
                        getItem("mnPrInventCompText").
                        GetNewObjectId(i,0,0), 2, 3000, 
                        null);
                cur_table.BindColumn(3, 
                        EM_Global.DataDict.
                        getItem("mnPrInventModPartText").
                        GetNewObjectId(i,0,0), 2, 1500, 
                        null);
                // Serial text goes to column 5 and version text to column 4, so cmdSave_Click
                // writes version before serial when it outputs columns 1..6 in order.
                cur_table.BindColumn(5, 
                        EM_Global.DataDict.
                        getItem("mnPrInventSerialText").
                        GetNewObjectId(i,0,0), 2, 1500, 
                        null);
                cur_table.BindColumn(4, 
                         EM_Global.DataDict.
                        getItem("mnPrInventVersionText").
                        GetNewObjectId(i,0,0), 2, 1500, 
                        null);
                cur_table.BindColumn(6, 
                        EM_Global.DataDict.
                        getItem("mnPrInventChecksumText").
                        GetNewObjectId(i,0,0), 2, 1000, 
                        null);
               getmy_table_selector().Bind(i, cur_table, grid, summary, 
                       false);
           }
           // All four tables are bound before the selector is attached and a radio is selected.
           my_radio_tab.BindSelector(getmy_table_selector(), 
                   "inventoryTbl");
           my_radio_tab.SelectRadio(my_radio);
       } catch (Exception ex) {
           Err.set(ex, "Form_Load");
       }
   }

   /**
    * De-initialize form
    * @param Cancel 
    */
   
   public void Form_Unload(int Cancel)
   {
       try {
           // If Form_Load failed before my_form_mgr was created, the exception here skips every
           // later step, including saving the coordinates.
           my_form_mgr.Unbind();
           getmy_table_selector().Unbind();
           // Passing null through the setter also removes this form from the old selector's
           // listeners.
           setmy_table_selector((IL_TableSelector) null);
           my_radio_tab = (IL_RadioTab) null;
           my_form_mgr = (IL_FormMgr) null;
           // Saves the position that SetArg(-1) restored through getFormCoordinates.
           EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
   }
 
   //  <summary>Returns currently selected my_curtable</summary>
   
    public IL_Table getmy_cur_table() {
        IL_Table table = null;
        try {
            table = my_cur_table;
        } catch (Exception ex) {
            Err.set(ex, "getmy_cur_table");
        }
        return table;
    }

   //  <summary>Assigns my_curtable and hooks AddRow event to handler</summary>
   
    public void setmy_cur_table(IL_Table table) {
        // The listener is removed from the old table before the new one is added, so userEvent
        // only gets events from the current table. Passing null detaches it. Passing the same
        // table removes and then re-adds it.
        try {
            if (my_cur_table != (IL_Table) null) {
                my_cur_table.removeUserEventListener(this);
            }
            my_cur_table = table;
            if (my_cur_table != (IL_Table) null) {
                my_cur_table.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_cur_table");
        }
    }

   //  <summary>Returns currently selected my_table_selector</summary>
   public IL_TableSelector getmy_table_selector() {
       IL_TableSelector selector = null;
       try {
           selector = my_table_selector;
       } catch (Exception ex) {
           Err.set(ex, "getmy_table_selector");
       }
       return selector;
    }

   //  <summary>Assigns my_table_selector and hooks ActivateTable event to handler</summary>
   
    public void setmy_table_selector(IL_TableSelector selector) {
        // Uses the same remove-then-add pattern as setmy_cur_table for ActivateTable events.
        try {
            if (my_table_selector != (IL_TableSelector) null) {
                my_table_selector.removeUserEventListener(this);
            }
            my_table_selector = selector;
            if (my_table_selector != (IL_TableSelector) null) {
                my_table_selector.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_table_selector");
        }
    }

   //  <summary>Dump contents of active table to output file</summary>
   private void cmdSave_Click()
   {
       // Writes rows 0..rowCount-1 to file number 1, one line per row, with columns 1..6 joined by
       // commas. If no table is current, the null access goes to the catch block.
       int j = 0;
       IL_Table cur_table = null;
       try {
           CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
           CommonDialog1.showSave(this);
           // Write the grid contents to a file
           FileSystem.openOutput(CommonDialog1.getFileName(), 1);
           for (j = 0; j <= this.getmy_cur_table().getRowCount() - 1; j++) {
               FileSystem.out(1).print( this.getmy_cur_table().getText(j, 1) + "," + 
                       this.getmy_cur_table().getText(j, 2) + "," + 
                       this.getmy_cur_table().getText(j, 3) + "," + 
                       this.getmy_cur_table().getText(j, 4) + "," + 
                       this.getmy_cur_table().getText(j, 5) + "," + 
                       this.getmy_cur_table().getText(j, 6));
               FileSystem.out(1).println();
           }
           FileSystem.close(1);
       } catch (Exception ex) {
           // On failure the error is recorded and then cleared, and file 1 is closed so the handle
           // is not left open.
           Err.set(ex);
         try {
             Err.clear();
         } catch (Exception ex2) {
         }
         try { FileSystem.close(1); } catch (Exception ex3) {}
       }
   }

   // Part text prefixes of components to ignore
   private static final String[] IGNORE_PREFIXES = {"#", "NotInstalled", "Feature"};

   /**
    * Acts only when record_index is at least 50 and the FTRSVC feature flag is true. Elements are
    * scanned from 1 to count. A status value of 2, or part text that starts with an ignored
    * prefix, sets action_complete to true and ends the scan. Elements with a nonzero error id are
    * skipped. Example: record 55 with part text "#X" sets the flag, while record 49 never does.
    */
   private void my_cur_table_AddRow(PL_Group getnext_group, 
           int record_index, Variant action_complete)
   {
       try {
           PL_Element cur_element = null;
           boolean isOOS = false;
           // Don't record selected LINC components of radio inventory
           if ((record_index >= 50) && EM_Global.EM_FeatureList.getItem(new Variant("FTRSVC")).Value.toBoolean()) {
                for (int ncur_element = 1; ncur_element <= getnext_group.getElementCount(); ncur_element++) {
                    cur_element = getnext_group.getItem(
                            new Variant(ncur_element));
                    if (cur_element.objectId.Name.equals( 
                            "mnPrInventCompStatus")) {
                        if (cur_element.getErrorId() == 0) {
                            isOOS = (cur_element.getValue().toInt() == 2);
                        }
                    } else if (cur_element.objectId.Name.equals( 
                              "mnPrInventModPartText")) {
                        if (cur_element.getErrorId() == 0) {
                            for (int pref = 0; pref < IGNORE_PREFIXES.length; pref++) {
                                isOOS = cur_element.ToStr()
                                	.startsWith(IGNORE_PREFIXES[pref]);
                                if (isOOS) {
                                    break;
                                }
                            }
                        }
                    } 
                    if (isOOS) {
                        action_complete.set(true); 
                        break;
                    }
                }
            }
       } catch (Exception ex) {
           Err.set(ex, "my_cur_table_AddRow");
       }
   }

   
   /**
    * Updates the title to the selector's instance, moves the listener to the new table, and fills
    * the table only when it has no rows, so rows are reused when its tab is shown again. A null
    * table throws, and the catch block records the error.
    */
   private void my_table_selector_ActivateTable(IL_Table new_table) {
       try {
           SetArg(getmy_table_selector().getCurInstanceId());
           setmy_cur_table(new_table);
           if (new_table.getRowCount() <= 0) {
               new_table.Fill();
           }
       } catch (Exception ex) {
           Err.set(ex, "my_table_selector_ActivateTable");
       }
   }
   
  

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmdSave) {
			cmdSave_Click();
		}
	}
   // The following events were converted to listeners
   // my_cur_table.AddRow and my_table_selector.ActivateTable -> userEvent
	@Override
	public void userEvent(UserEvent e) {
		// Events are dispatched by source and numeric type. Other types, and events from tables
		// that are not current, are ignored.
		if (e.getSource() == my_cur_table) {
			if (e.getType() == 60) {
				my_cur_table_AddRow((PL_Group)e.getArg1().toObject(), 
	        			   e.getArg2().toInt(), e.getArg3());
			}
		}
		else if (e.getSource() == my_table_selector) {
			if (e.getType() == 62) {
				my_table_selector_ActivateTable((IL_Table)e.getArg1().toObject());
			}
		}
	}
	
	/**
	 * Called once, from init, unless the form was already unloaded.
	 */
	public void enableEvents(){
	 cmdSave.addActionListener(this);
 }

}
