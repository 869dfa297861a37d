/*
 * Fills and maintains a Swing table with one row per radio and port, walking the data through a
 * PL_Group GetNext sequence one radio at a time, in the order set by the side filter. Fill seeds
 * the group's element indices for the first radio and sends the request. Each completion event
 * re-enters my_getnext_group_RequestComplete, which adds a row, moves the indices to the next port
 * or radio and requests again until EndFill. Rows live in portsTableRows keyed by model row, and
 * twin rows for the same side and port can be merged into one displayed row. Deletes run as a
 * chain of single requests, and the grid and buttons stay disabled until the chain ends.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.common.VLANPortInfo;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Obj;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.Form;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class IL_PortsMXCompactTable extends IL_Table
    implements ActionListener, MouseListener, ListSelectionListener,
	UserEventListener, InternalFrameListener {
	
	/**
	 * Tells the table which view columns hold the side and the port, and how many data columns a
	 * row carries; PortsMXTableRow sizes its data array from getNumColumns.
	 */
	public interface PortsMXColumnSpec {
		/**
		 * View column that shows the side; EndFill sorts on this column, and AddRow stores the row
		 * object in its model column.
		 */
		public int getSideIndexColnum();
		
		/**
		 * View column that shows the port; BindColumn and AddRow convert it to a model index
		 * before comparing it with column numbers.
		 */
		public int getPortIndexColnum();

		/**
		 * Number of data columns, so row arrays get getNumColumns()+1 slots and can be indexed
		 * directly by column number with slot 0 unused.
		 */
		public int getNumColumns();
	}
	
	private PortsMXColumnSpec columnSpec;
   /**
    * Java runs the field initializers before this body, so my_getnext_group already holds a group
    * and my_columns is null when the body starts; the assignment below then replaces that null.
    */
   public IL_PortsMXCompactTable(PortsMXColumnSpec columnSpec) {
	  int radio = 0;
	  
	  this.columnSpec = columnSpec; 

      //----------------------------------------------------------------------
      //Initialize objects

      for (radio = 1; radio <= 4; radio++) {
    	  // setmy_getnext_group detaches this listener from the group it replaces, so after the
    	  // loop only the last group created stays registered.
    	  setmy_getnext_group(new PL_Group());
      }

      // Slot 0 stays unused because column 0 of the grid is the hidden record-number column, so
      // the array needs my_num_columns+1 entries.
      my_columns = (IL_TableColMultiRadio[]) VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class);
      combineRowsMode = EM_Support.getCombineTableRowsOption();
   }

   protected IL_TableColMultiRadio[] my_columns = null;
   protected PL_Group my_getnext_group = new PL_Group();
   /**
    * Keyed by model row for displayed rows; a twin merged into another row is stored under a
    * negative key (-1 minus the partner's row), so it is never shown but can still be looked up.
    */
   protected Map portsTableRows = new HashMap(20);
   /**
    * Read by getTableRowMatch: 0 merges twins only when every bound value matches, 1 merges on
    * same side and port alone, and 2 turns merging off in AddRow.
    */
   public int combineRowsMode = 0;
   public boolean isHideUncommon = true; 
   public static final int SIDE_NE_ONLY = 0;
   public static final int SIDE_FE_ONLY = 1;
   public static final int SIDE_BOTH = 2;
   /**
    * Chooses the radio order used by getNextRadio: NE only visits radios 1 and 3, FE only visits 2
    * and 4, and both visits 1 to 4.
    */
   public int sideFilter = SIDE_BOTH;
   /**
    * Radio the GetNext walk is on; 0 means no walk has started yet, and a value above 4 means
    * every radio has been visited.
    */
   protected int curRadio = 0;
   /**
    * Record numbers taken from the selected rows; consumed from the end backwards through
    * nextDeleteIndex.
    */
   private int[] deleteRecordNums;
   
   public void BindVbObjects(EMTable grid, VbLabel summary_label) {
      int col_num = 0;
      
      setmy_grid(grid);
      my_summary_label = summary_label;

      // Clears any old rows before resizing, so no row ends up with data under the old column
      // layout.
      if (my_grid != null) {    // Set the grid column widths
    	  ((DefaultTableModel)my_grid.getModel()).setRowCount(0);
         // The grid's count includes the hidden column 0, hence the -1; the column array only ever
         // grows here and keeps existing bindings.
         if (my_grid.getColumnCount()-1 > my_num_columns) {
            my_num_columns = my_grid.getColumnCount()-1;
            my_columns = (IL_TableColMultiRadio[]) VB.copyArray(my_columns, (IL_TableColMultiRadio[]) VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class));
         }
         
         // Always hide the first column.
         hideColumn(0);
         
         // Grid columns with no bound column get width 0, which hides them alongside column 0.
         for (col_num = 1; col_num <= my_grid.getColumnCount()-1; col_num++) {
        	 if (my_columns[col_num] == null) {
        		 setColumnWidth(my_grid, col_num, 0);
        	 } else {
        		 setColumnWidth(my_grid, col_num, my_columns[col_num].width);
        	 }
         }
      }

      // The next free record number restarts at 1 for a freshly bound grid.
      my_avail_record_num = 1;
      if (my_summary_label != (VbLabel) null) {
         if (getmy_refresh_btn() != (CommandButton) null) {
            my_summary_label.setText("Press the <" + getmy_refresh_btn().getText() + "> button to retrieve data.");
         } else {
            UpdateSummary();
         }
      }
   }

   /**
    * Returns the bound column, or null when Bind reports a non-zero status; on a failed bind the
    * collection and column array are left as they were.
    */
   public IL_TableColMultiRadio BindColumn(int col_num, PL_ObjectId obj_id,
      int var_index, int col_width, IL_List value_list) {
      IL_TableColMultiRadio BindColumn = null;
      IL_TableColMultiRadio this_column = null;
      int status = 0;

      // Converted to model indices when a grid is present, so they can be compared with col_num,
      // which is a model column number.
      int sideCol = columnSpec.getSideIndexColnum();
      int portCol = columnSpec.getPortIndexColnum();
      if (my_grid != null) {
    	  sideCol = my_grid.convertColumnIndexToModel(sideCol);
    	  portCol = my_grid.convertColumnIndexToModel(portCol);
      }

      // Grows the column array to fit a column number larger than any seen so far, keeping the
      // columns already bound.
      if (col_num > my_num_columns) {
         my_num_columns = col_num;
         my_columns = (IL_TableColMultiRadio[]) VB.copyArray(my_columns, (IL_TableColMultiRadio[]) VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class));
      }

      this_column = new IL_TableColMultiRadio();
      status = this_column.Bind(col_num, obj_id, var_index, col_width, value_list);
      if (status == 0) {
         // Registered by object name; RequestComplete and AddRow later find a column from an
         // element through this name, so each bound object name maps to one column.
         my_collection.add(this_column, obj_id.Name);
         my_columns[col_num] = this_column;
         
         // Some data is not collected per site.  Just collect for a single side (radio)
         if (!isRLTTTIndexing  || (col_num != sideCol && col_num != portCol)) {
        	 // Index 1 of the object id seeds the element's radio index in the GetNext group.
        	 int radio = obj_id.getIndex(1);
        	 this_column.AddNewElement(getmy_getnext_group(), 0, radio);
         }

         if (my_grid != null) {
            setColumnWidth(my_grid, col_num, col_width);
         }
         BindColumn = this_column;

      } else {
         BindColumn = null;
      }

      return BindColumn;
   }

  
   protected void my_del_btn_Click() {
	   // Does nothing while suspended, with no grid, or with no selection.
	   if (getIsSuspended() || my_grid == null || my_grid.getSelectedRows().length <= 0) {
		   return;
	   }
	   String question = "Are you sure you want to delete the selected "
		   + (my_grid.getSelectedRows().length == 1 ? "entry?" : "entries?") ;
	   // Any answer other than 6 cancels the delete.
	   int choice = EM_Global.EM_Log.Popup(3, question, 4, "Confirm Delete");
	   if (choice != 6) {
		   return;
	   }
	   
	   int[] deleteRows = my_grid.getSelectedRows();
	   deleteRecordNums = new int[deleteRows.length];
	   for (int i = 0; i < deleteRows.length; i++) {
		   // Column 0 holds the record number as text; it is turned into an int here.
		   deleteRecordNums[i] = Obj.toInt(my_grid.getValueAt(deleteRows[i], 0));
	   }
	   
	   // Deletes start from the last selected row and move towards the first.
	   nextDeleteIndex = deleteRecordNums.length-1;
	   startDelete();
   }

   private int nextDeleteIndex = 0;
   /**
    * Sends one delete request at a time; the next one starts only from
    * my_delete_group_RequestComplete, so the requests never overlap.
    */
   protected void startDelete() {
	   setmy_delete_group(new PL_Group());		   
	   // Post-decrement: uses the current entry, and leaves the index at -1 after the last one,
	   // which ends the chain in the completion handler.
	   int record_num = deleteRecordNums[nextDeleteIndex--];
	   my_columns[statusCol].AddNewElement(getmy_delete_group(), record_num);
	   
	   // Mark this entry for deletion.
	   getmy_delete_group().getItem(new Variant(1)).setValue(
    			   new Variant(6));

	   // Each record gets a fresh group holding one status-column element set to 6, so no request
	   // carries elements from an earlier delete.
	   getmy_delete_group().SetData();
	   // Passing true skips opening the detail form and only locks the buttons and grid while the
	   // deletes run.
	   start_detail_edit(record_num, true);

   }
   
   /**
    * Completion of one delete: starts the next while indices remain, otherwise clears the record
    * list and unlocks the grid.
    */
   protected void my_delete_group_RequestComplete() {
	  setmy_delete_group((PL_Group) null);

      if (nextDeleteIndex >= 0) {
    	  startDelete();
    	  return;
      }

      deleteRecordNums = null;
      end_detail_edit();
   }

   protected void my_edit_btn_Click() {
      int record_num = 0;

      if (getIsSuspended() || my_grid == null) {
         return;
      }

      // Reads the record number from the hidden column 0 of the selected row.
      record_num = Obj.toInt(my_grid.getValueAt(my_grid.getSelectedRow(), 0));
      start_detail_edit(record_num, false);
   }

   /**
    * With no_form false, opens the detail form for the record number shifted by
    * my_record_num_offset; in both cases it disables add, edit, delete, refresh and the grid until
    * end_detail_edit.
    */
   protected void start_detail_edit(int record_num, boolean no_form) {
      if (!no_form) {
         setmy_detail_form(EM_Support.EM_ShowForm(my_detail_form_name, my_record_num_offset + record_num));
      }

      my_detail_edit_flag = true;
      if (getmy_add_btn() != (CommandButton) null) {
         getmy_add_btn().setEnabled(false);
      }
      if (getmy_edit_btn() != (CommandButton) null) {
         getmy_edit_btn().setEnabled(false);
      }
      if (getmy_del_btn() != (CommandButton) null) {
          getmy_del_btn().setEnabled(false);
       }
      if (getmy_refresh_btn() != (CommandButton) null) {
         getmy_refresh_btn().setEnabled(false);
      }
      
      if (my_grid != null) {
    	  my_grid.setEnabled(false);
      }
   }

   /**
    * Re-enables only refresh and the grid; add, edit and delete stay disabled as start_detail_edit
    * left them.
    */
   protected void end_detail_edit() {
      setmy_detail_form((JForm) null);

      my_detail_edit_flag = false;
      if (getmy_refresh_btn() != (CommandButton) null) {
         getmy_refresh_btn().setEnabled(true);
      }
      
      if (my_grid != null) {
    	  my_grid.setEnabled(true);
      }
   }

   /**
    * Completion handler for every GetNext batch: checks that the batch still belongs to the
    * current port walk, adds a row when it passes the port filters, moves the indices on, and
    * requests again until EndFill.
    */
   protected void my_getnext_group_RequestComplete() {
      PL_Element cur_element = null;
      int cur_record_idx = 0;
      int col_record_idx = 0;
      IL_TableColMultiRadio cur_column = null;

      if (!my_getnext_in_progress) {
         //------------------------------------------------------------------
         // Only process callback if a GetNext has really been issued		  
         return;
      }

      // While suspended, the result is parked; Unsuspend calls this method again once the flag is
      // set.
      if (getIsSuspended()) {
         my_getnext_waiting = true;
         return;
      }

      // -1 means not yet set; the first element's record index becomes the reference that the
      // others must match.
      cur_record_idx = -1;
      PL_Group plGroup = getmy_getnext_group();

      boolean isRadioComplete = false;
      if (plGroup.ErrorId == 0) {
    	  for (int ncur_element = 1; ncur_element <= plGroup.getElementCount(); ncur_element++) {
            cur_element = plGroup.getItem(new Variant(ncur_element));		    
            cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();            
            // CheckElement returns the element's record index, or 0 when its name or fixed indices
            // no longer match the column.
            col_record_idx = CheckElement(cur_column, cur_element, maxRecordNum);
            if (cur_record_idx == -1) {
               cur_record_idx = col_record_idx;
            }

            // All elements sharing one non-zero record index means the batch still belongs to a
            // single record, so checking goes on.
            if (cur_record_idx != 0 && cur_record_idx == col_record_idx) {
               continue;
            }
            
            // A mismatch means this radio's data has run out; after radio 4 there is nowhere left
            // to go.
            if (curRadio >= 4) {
            	// I already tried 4 radios, so we're done here.
            	EndFill();
            	return;
            }
            // skipToNextRadio rewrites the indices for the next radio; false means the side filter
            // has no radio left.
            if (!skipToNextRadio(plGroup)) {
            	EndFill();
            	return;
            }
            isRadioComplete = true;
            break;
         }
    	  
    	  if (!isRadioComplete) {
    		  // For example, a packed index1 of 2305 gives radio 2305/1000 = 2 and port 2305%100 =
    		  // 5.
    		  PL_Element elem1 = (PL_Element)plGroup.getElement(new Variant(1));
    		  int index1 = elem1.objectId.getIndex(1);
    		  int elemRadio = index1 > 4 ? index1/1000 : index1;
    		  int portIndex = index1 > 4 ? index1%100 : elem1.objectId.getIndex(3);
    		  // A different radio in the reply means the walk ran past the end of curRadio.
    		  if (elemRadio != curRadio) {
    			  // We finished iterating through one side in single radio mode.
    	          if (!skipToNextRadio(plGroup)) {
    	        	  EndFill();
    	        	  return;
    	          }
    		  } else {
    			  // We have data from this radio
    			  if (!VLANPortInfo.getPortIsAlwaysHiddenTTIndex(portIndex)) {
    				  // If this port is marked as always hidden, there is no need to populate its display data.
    				  if (!isHideUncommon || VLANPortInfo.getPortIsCommonTTIndex(portIndex)) {
    					  // Only when the port is not always hidden and, while isHideUncommon is
    					  // set, only for a common port.
    					  AddRow(plGroup, cur_record_idx);
    				  }
    			  }
    		  }    		    		  
              // In these modes the walk jumps straight to the next displayable port instead of
              // taking what GetNext returns next.
              if (isHideUncommon || sideFilter != SIDE_BOTH) {
            	  // There is no use looking at another port if we are in hide uncommon mode
            	  // OR if we are in a single port mode (only looking at one site). 
            	  if (prepareForNextPortThisRadio(plGroup)) {
            		  // We have more tribs in this radio, request them
            	  } else {
            		  if (!skipToNextRadio(plGroup)) {
                		  EndFill();
                		  return;
            		  }
            		  isRadioComplete = true;
            	  }
              }
    	  }

    	  // A good batch resets the retry count before the next request.
    	  my_getnext_retries = 0;
          plGroup.GetNextData();
         return;
      }

      // Error 3 is retried up to two more times; any other error ends the fill.
      if (getmy_getnext_group().ErrorId == 3) {
         //------------------------------------------------------------------
         // Handle timeout by retrying
         if (my_getnext_retries < 2) {
            my_getnext_retries = my_getnext_retries + 1;
            EM_Global.EM_Log.LogMsg(2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, retrying.");
            getmy_getnext_group().GetNextData();
         } else {
            EM_Global.EM_Log.LogMsg(2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, failing.");
            EndFill();
         }

      } else {
         //------------------------------------------------------------------
         // ignore all errors and stop the entire process.
         EndFill();
      }
   }
   
   /**
    * Moves every element to the next displayable port of curRadio, returning false when element 1
    * has left curRadio or when VLANPortInfo reports no further port (0).
    */
   private boolean prepareForNextPortThisRadio(PL_Group plGroup) {
	   PL_Element element = plGroup.getItem(new Variant(1));		    
       int index1 = element.objectId.getIndex(1);
       // Below 1000 the radio sits in index 1 itself and the port in index 3; otherwise index1
       // packs radio*1000, a site digit and a two-digit port.
       int radioIndex = index1 < 1000 ? element.objectId.getIndex(1) : index1/1000;
       if (radioIndex != curRadio) {
    	   return false;
       }
       int curPort = index1 < 1000 ? element.objectId.getIndex(3) : index1%100;
       // VLANPortInfo works in port numbers counted from 1 and returns 0 when no displayable port
       // follows.
       int nextPort = VLANPortInfo.getNextDisplayablePortTTIndex(curPort, isHideUncommon);
       if (nextPort == 0) {
    	   return false;
       }
       for (int ncur_element = 1; ncur_element <= plGroup.getElementCount(); ncur_element++) {
    	   element = plGroup.getItem(new Variant(ncur_element));
    	   index1 = element.objectId.getIndex(1);
           if (index1 < 1000) {
        	   // Set to one below nextPort, the same minus-one offset Fill and skipToNextRadio
        	   // give their start port, so the next request starts just before that port.
        	   element.objectId.setIndex(3, nextPort-1);
           } else {
        	   // Replaces the port part of a packed index; for example 1305 with curPort 5 and
        	   // nextPort 8 gives 1305-5+8-1 = 1307.
        	   element.objectId.setIndex(1, index1-curPort+nextPort-1);
           }
       }
       return true;
}

	/**
	 * Moves curRadio to the next radio for the side filter and resets every element to that
	 * radio's first port, returning false once no radio is left.
	 */
	protected boolean skipToNextRadio(PL_Group plGroup) {
		// With isHideUncommon the walk starts before the first displayable port; otherwise it
		// starts at 0.
		int startPort = isHideUncommon ? VLANPortInfo
				.getNextDisplayablePortTTIndex(0, isHideUncommon) : 0;
		if (startPort > 0) {
			startPort--;
		}

		// curRadio is updated even when the result is past 4, so later callers see the walk as
		// finished.
		curRadio = getNextRadio(curRadio);

		if (curRadio > 4) {			
			return false;
		}

	    for (int elem = 1; elem <= plGroup.getElementCount(); elem++) {
			PL_Element element = plGroup.getItem(new Variant(elem));
			// The data dictionary marks packed objects by an index-1 maximum above 4, since the
			// radio alone never exceeds 4.
			boolean isPackedIndex = EM_Global.DataDict.getItem(
					element.objectId.Name).getMaxInstance(1) > 4;			
			// For example curRadio 3 with startPort 4 gives a packed index1 of 3*1000+300+4 =
			// 3304, with indices 2 and 3 cleared; unpacked elements get index1 3, index2 3 and
			// index3 4.
			int index1 = isPackedIndex ? curRadio*1000+300+startPort : curRadio;
			int index2 = isPackedIndex ? 0 : 3;
			element.objectId.setIndex(1, index1);
			element.objectId.setIndex(2, index2);
			element.objectId.setIndex(3, isPackedIndex ? 0 : startPort);
		}

		return true;
	}

	/**
	 * Sequences: NE only 0→1→3→5, FE only 0→2→4→5, both 0→1→2→3→4→5; 5 means done, and an unknown
	 * filter ends at once.
	 */
	private int getNextRadio(int curRadio) {
		switch (sideFilter) {
		case SIDE_NE_ONLY:
			if (curRadio == 0) {
				return 1;
			} else if (curRadio == 1) {
				return 3;
			} else {
				return 5; // done
			}
		case SIDE_FE_ONLY:
			if (curRadio == 0) {
				return 2;
			} else if (curRadio == 2) {
				return 4;
			} else {
				return 5; // done
			}
		case SIDE_BOTH:
			if (curRadio == 0) {
				return 1;
			} else {
				return curRadio+1;
			}
		default:
			return 5; // done
		}
	}

   /**
    * Returns the element's index at the column's var index, clamped to 0 when above
    * maxRecordIndex; returns 0 when the name differs or when an earlier fixed index (2 before 3)
    * does not match.
    */
   protected int CheckElement(IL_TableColMultiRadio cur_column, PL_Element element, int maxRecordIndex) {
      int nindex = 0;
      int retval = 0;
      PL_ObjectId colObjectId = cur_column.getMy_object_id();
      int colVarIndex = cur_column.getMy_var_index();

      if (!element.objectId.Name.equals(colObjectId.Name)) {
         return 0;
      }
      
      int elemIndex1 = element.objectId.getIndex(1);
      int objIndex1 = colObjectId.getIndex(1);
      
      for (nindex = 2; nindex <= 3; nindex++) {
    	  int elemIdx = element.objectId.getIndex(nindex);
    	  int objIdx = colObjectId.getIndex(nindex);
    	  // Packed objects carry site and port in index 1: 2305 unpacks to site 2305%1000/100 = 3
    	  // for index 2 and port 2305%100 = 5 for index 3.
    	  if (EM_Global.DataDict.getItem(element.objectId.Name).getMaxInstance(1) > 4) {
    		  // This is a packed index table and we need to unpack to get sub-indices.
    		  // index2 will be site, index1 will be trib/port
    		  elemIdx = nindex == 2 ? elemIndex1%1000/100 : elemIndex1%100;
    		  objIdx = nindex == 2 ? objIndex1%1000/100 : objIndex1%100;
    	  }
    	  if (nindex == colVarIndex) {
    		  // This will be 0 when we don't have data (this is a valid state here)
    		  // and a value otherwise
    		  retval = elemIdx <= maxRecordIndex ? elemIdx : 0; 
    		  return retval;
    	  }
    	  if (elemIdx != objIdx) {
    		  return 0;
    	  }
      }

      return 0;
   }

   public void ClearTable() {
      if (my_grid != null) {
    	 ((DefaultTableModel)my_grid.getModel()).setRowCount(0);
         // Marks the grid as not filled before it is refilled.
         my_grid.setIsTableFilled(false);
      }

      my_avail_record_num = 1;
      if (getmy_refresh_btn() != (CommandButton) null) {
         if (my_summary_label != (VbLabel) null) {
            my_summary_label.setText("Press the <" + getmy_refresh_btn().getText() + "> button to retrieve data.");
         }
      }

      PL_Group plGroup = getmy_getnext_group();
      // Detaches from the old group before a fresh one is made, so late completions from the old
      // group no longer reach this table.
      plGroup.removeUserEventListener(this);
      for (int i = 1; i < plGroup.getElementCount(); i++) {
    	  plGroup.RemoveElement(new Variant(i));
      }      
      plGroup = new PL_Group();
      // The setter registers this table as listener on the new group; Fill then reads the group
      // again through getmy_getnext_group for this reason.
      setmy_getnext_group(plGroup);      
      for (int i = 1; i <= my_collection.getCount(); i++) {
    	 // Under RLTTT indexing, columns up to rltttIndexColumn get no element in the group.
    	 if (!isRLTTTIndexing || i > rltttIndexColumn) {
    		 my_columns[i].AddNewElement(plGroup, 0, 1);
    	 }
      }
      // Row objects from the previous fill are dropped so twin matching starts empty.
      portsTableRows.clear();
   }

   public void InitFill() {
      if (getmy_add_btn() != (CommandButton) null) {
         getmy_add_btn().setEnabled(false);
      }
      if (getmy_edit_btn() != (CommandButton) null) {
         getmy_edit_btn().setEnabled(false);
      }
      if (getmy_del_btn() != (CommandButton) null) {
         getmy_del_btn().setEnabled(false);
      }
      // ClearTable replaces the GetNext group, so references taken to the old group before this
      // call go stale.
      ClearTable();
      my_getnext_in_progress = true;
      my_getnext_waiting = false;
      
      // De-select the record number column
      if (my_grid != null) {
    	  // Selects the last column so the hidden record-number column is not the one selected.
    	  int col = my_grid.getColumnCount()-1;
          my_grid.setColumnSelectionInterval(col, col);
      }
      UpdateSummary();
   }

   public void EndFill() {
	   // After the base class ends the fill, the view is sorted ascending on the side column.
	   super.EndFill();
	   // Sort by side and port.
	   ((TableRowSorter)my_grid.getRowSorter()).setSortKeys(Collections.singletonList(new RowSorter.SortKey(columnSpec.getSideIndexColnum(), SortOrder.ASCENDING)));
   }
   
   /**
    * Builds a PortsMXTableRow from one GetNext batch and either appends it to the grid or merges
    * it into a twin already shown; a listener on event 60 that sets action_complete takes over and
    * nothing is added here.
    */
   public void AddRow(PL_Group getNextGroup, int record_index) {
      Variant action_complete = new Variant(false);
      PL_Element cur_element = null;
      IL_TableColMultiRadio cur_column = null;
      int modelRowNum = 0;
      int sideCol = my_grid.convertColumnIndexToModel(columnSpec.getSideIndexColnum());
      int portCol = my_grid.convertColumnIndexToModel(columnSpec.getPortIndexColnum());

      //----------------------------------------------------------------------
      // Add and display a row to the table.

      action_complete.set(false);
      fireUserEvent(60, new Variant(getNextGroup), new Variant(record_index), action_complete);
      if (!action_complete.toBoolean() && my_grid != null) {
    	 int index1 = getNextGroup.getItem(new Variant(1)).objectId.getIndex(1);
    	 int radio_index = index1;
    	 // A packed index is at least 1000 (radio*1000+...), so dividing by 1000 gives the radio.
    	 if (radio_index > 1000) {
    		// This is a packed index.    Get radio id
    		// and set port index separately.
    		radio_index = index1/1000;
    	 }
    	 PortsMXTableRow tableRow = new PortsMXTableRow(radio_index, 0);

         // Fill the elements for the row to be added.
         for (int ncur_element = 1; ncur_element <= getNextGroup.getElementCount(); ncur_element++) {
            cur_element = getNextGroup.getItem(new Variant(ncur_element));
            cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();            

            if (cur_column.columnNum <= my_grid.getColumnCount()) {
            	// Each element is copied into the row, because the group's elements are reused and
            	// rewritten for the next request.
            	tableRow.data[cur_column.columnNum] = cur_element.copy();

               // The background comes from the colour table, indexed by the object's
               // data-dictionary location and by the radio.
               int radio_loc = EM_Global.DataDict.getItem(cur_element.objectId.Name).location;
               my_grid.setBackground(VbColor.javaColor(
                  EM_Global.EM_ColorTable[radio_loc][radio_index][0]));
            }
            
            if (cur_column.columnNum == portCol) {
            	// Port from index 3 for unpacked objects, or the last two digits of a packed
            	// index1.
            	tableRow.port = index1 < 1000 ? cur_element.objectId.getIndex(3) : (index1%100);
            }
         }
         if (isRLTTTIndexing) {
        	 // Custom numbering system going on here, overwrite the trib
        	 // sent across.
        	 String portValue = String.valueOf(record_index);
        	 if (customRecordNumberer != null) {
        		 portValue = customRecordNumberer.getRecordNumber(radio_index, record_index);
        	 }
        	 // Integer.parseInt throws NumberFormatException when the numberer returns text that
        	 // is not a number.
        	 tableRow.port = Integer.parseInt(portValue);
         }
         PortsMXTableRow matchRow = null;
         if (combineRowsMode != 2) {
        	 // User has set some level of table row combining.
        	 // Check for matches.
        	 matchRow = getTableRowMatch(tableRow);
        	 if (matchRow != null) {
        		 matchRow.isCombinedTwin = true;
        		 tableRow.isCombinedTwin = true;
        		 if (matchRow.isPrimary()) {
        			 // For example, a primary twin at model row 5 gives this row the key -1-5 =
        			 // -6: it is stored but never gets its own grid row.
        			 tableRow.row = -1-matchRow.row;
        		 } else {
        			 matchRow.row = -1-tableRow.row;
        		 }
        	 }
         }
         // Add a grid row only when no twin row was matched.
         if (matchRow == null) {
	         // A new row goes at the end of the model; the sorter is told below through
	         // rowsInserted.
	         modelRowNum = my_grid.getRowCount();
	         tableRow.row = modelRowNum;
	         ((DefaultTableModel)my_grid.getModel()).setRowCount(modelRowNum + 1);
	         // The next free record number moves on only when this record takes the current free
	         // number.
	         if (record_index == my_avail_record_num) {
	            my_avail_record_num = my_avail_record_num + 1;
	         }
	         
            my_grid.setValueAt(String.valueOf(record_index), modelRowNum, 0);                        
            // The side and port cells hold the row object itself, not text, so renderers and
            // comparators can read radio and port from it.
            my_grid.setValueAt(tableRow, modelRowNum, sideCol);
            my_grid.setValueAt(tableRow, modelRowNum, portCol);
	         
	         for (int ncur_element = 1; ncur_element <= getNextGroup.getElementCount(); ncur_element++) {
	            cur_element = getNextGroup.getItem(new Variant(ncur_element));
	            cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();
	            // Side and port were set above; every other bound column gets its text from the
	            // column's GetText.
	            if (cur_column.columnNum != sideCol && cur_column.columnNum != portCol && cur_column.columnNum <= my_grid.getColumnCount()) {
	            	my_grid.setValueAt(cur_column.GetText(cur_element), modelRowNum, cur_column.columnNum);
	            }
	         }
	         UpdateSummary();
         }
         portsTableRows.put(tableRow.row, tableRow);
         // Merged twins have negative keys and no grid row, so only displayed rows are reported to
         // the sorter.
         if (tableRow.row >= 0) {
        	 ((TableRowSorter)my_grid.getRowSorter()).rowsInserted(tableRow.row, tableRow.row);
         }
      }

   }

	/**
	 * Returns the first stored row that is the twin of newTableRow under the current mode, giving
	 * the primary (radio 1 or 2) of the pair, or null when none matches or merging is off.
	 */
	private PortsMXTableRow getTableRowMatch(PortsMXTableRow newTableRow) {
		Iterator iter = portsTableRows.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			PortsMXTableRow matchCandidateRow = (PortsMXTableRow)entry.getValue();
			switch (combineRowsMode) {
			case 0:
				if (newTableRow.equals(matchCandidateRow)) {
					return matchCandidateRow.isPrimary() ? matchCandidateRow : newTableRow;
				}
				break;
			case 1:
				if (newTableRow.isSameSideSamePort(matchCandidateRow)) {
					return matchCandidateRow.isPrimary() ? matchCandidateRow : newTableRow;
				}
				break;
			default:
				return null;
			}
		}
		return null;
	}

	/**
	 * row must be a key in portsTableRows; a missing key fails on the null result.
	 */
	public int getRadio(int row) {
		return ((PortsMXTableRow)portsTableRows.get(row)).radio;
	}
	
	public PortsMXTableRow getTableRow(int row) {
		return (PortsMXTableRow)portsTableRows.get(row);
	}
	
	public int getTrib(int row) {
		return ((PortsMXTableRow)portsTableRows.get(row)).port;
	}
	
	/**
	 * True for both rows of a merged pair.
	 */
	public boolean isRowCombined(int row) {
		return ((PortsMXTableRow)portsTableRows.get(row)).isCombinedTwin;
	}

	/**
	 * Finds the twin of this row's element for the column (radio 1↔3, 2↔4) with the same indices 2
	 * and 3, and compares values; for example index1 2305 on radio 2 looks for 4305. Throws when
	 * no twin exists.
	 */
	public boolean isTwinRowColumnMatch(int column, PortsMXTableRow tableRow) throws Exception {
		
		PL_Element elemA = tableRow.getData(column);
		String elemName = elemA.objectId.Name;
		int index1 = elemA.objectId.getIndex(1);
		int index2 = elemA.objectId.getIndex(2);
		int index3 = elemA.objectId.getIndex(3);
		int radio = (index1 < 1000 ? index1 : index1/1000);
		// Maps 1→3, 2→4, 3→1, 4→2.
		int twinRadio = radio == 1 || radio == 2 ? radio+2 : radio-2;
		// Packed indices keep the site and port digits (index1%1000) and swap only the thousands
		// part.
		int twinIndex1 = (index1 < 1000 ? twinRadio : (twinRadio)*1000+(index1%1000));
		Iterator iter = portsTableRows.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			PortsMXTableRow twinCandidateRow = (PortsMXTableRow)entry.getValue();
			PL_Element elemB = twinCandidateRow.getData(column);
			if (elemB.objectId.getIndex(1) == twinIndex1
				&& elemB.objectId.getIndex(2) == index2
				&& elemB.objectId.getIndex(3) == index3) {
				return elemA.getValue().equals(elemB.getValue());
			}
		}
		throw new Exception("IL_PortsMXCompactTable.isTwinRowColumnMatch() called with unprotected radio?");
	}
	
	public String getSideText(int row) {
		PortsMXTableRow tableRow = (PortsMXTableRow)portsTableRows.get(row);
		return tableRow.getSideText();
	}
	
	public int getRowTrib(int row) {
		PortsMXTableRow tableRow = (PortsMXTableRow)portsTableRows.get(row);
		return tableRow.port;
	}
	
   /**
    * Clears the suspend flag on the table and on every column, then runs a GetNext completion that
    * arrived while suspended.
    */
   public void Unsuspend() {
      int ncur_column = 0;
      IL_TableColMultiRadio cur_column = null;

      for (ncur_column = 1; ncur_column <= my_collection.getCount(); ncur_column++) {
         cur_column = (IL_TableColMultiRadio) my_collection.getItem(ncur_column).toObject();
         cur_column.IsSuspended = false;
      }
      my_suspend_flag = false;

      if (my_getnext_waiting) {
         my_getnext_waiting = false;
         my_getnext_group_RequestComplete();
      }
   }

   /**
    * Starts a fill: picks the first radio for the side filter, lets a listener on event 59 take
    * over, otherwise seeds the group indices and sends the first GetNext request.
    */
   public void Fill() {
      PL_Element cur_element = null;
      Variant action_complete = new Variant();
      PL_Group getNextGroup = null;
      int ncur_element = 0;
      IL_TableColMultiRadio cur_column = null;

      action_complete.set(false);
      // Called with 0 so the result is the first radio allowed by sideFilter: 1 for NE only or
      // both, 2 for FE only.
      curRadio = getNextRadio(0);
      getNextGroup = getmy_getnext_group();
      fireUserEvent(59, new Variant(getNextGroup), action_complete, null);

      if (!action_complete.toBoolean()) {
         InitFill();
         
         //----------------------------------------------------------------------
         // Load the elements into getnext_group
         int startPort = isHideUncommon ? VLANPortInfo.getNextDisplayablePortTTIndex(0, isHideUncommon) : 0;
         if (startPort > 0) {
        	 startPort--;  // zero index this value into the app.
         }
         getNextGroup = getmy_getnext_group();
         for (ncur_element = 1; ncur_element <= getNextGroup.getElementCount(); ncur_element++) {
            cur_element = getNextGroup.getItem(new Variant(ncur_element));
            boolean isPackedIndex = EM_Global.DataDict.getItem(cur_element.objectId.Name).getMaxInstance(1) > 4;
			// Only index 1 is set here; packed objects carry radio, a site digit of 3 and the
			// start port, unpacked ones the radio alone.
			int index1 = isPackedIndex ? curRadio*1000+300+startPort : curRadio;
			cur_element.objectId.setIndex(1, index1);
            cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();
            // Create an entry at minRecordNum - 1 so AddNewElement will
            // add an entry at minRecordNum.
            cur_column.AddNewElement(getNextGroup, minRecordNum-1, index1);
         }

         my_getnext_retries = 0;
         // No request is made when the group uses extended indexing or holds no elements.
         if (getNextGroup.isExtendedIndexing() == true || getNextGroup.getElementCount() <= 0) {
            return;
         }

         // A result other than 4 means the reply is already there, so it is handled at once
         // instead of waiting for the completion event.
         if (getNextGroup.GetNextData() != 4) {
            // Process RequestComplete when the request did not complete asynchronously
            my_getnext_group_RequestComplete();
         }
      }
   }

   public Form getmy_detail_form() {
	  Form getmy_detail_form = null;

      try {
         getmy_detail_form = my_detail_form;
      } catch (Exception ex) {
         Err.set(ex, "getmy_detail_form");
      }

      return getmy_detail_form;
   }

   /**
    * Moves this table's internal-frame listener from the old MDI child form to the new one, so
    * only the current detail form's frame events reach it.
    */
   public void setmy_detail_form(JForm form) {
      try {
    	 if (my_detail_form instanceof MDIChildForm) {
    		JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame();
    		frame.removeInternalFrameListener(this);
    	 }

    	 my_detail_form = form;

    	 if (my_detail_form instanceof MDIChildForm) {
    		JInternalFrame frame = ((MDIChildForm) my_detail_form).getInternalFrame();
    		frame.addInternalFrameListener(this);
    	 }
      } catch (Exception ex) {
         Err.set(ex, "setmy_detail_form");
      }
   }

   public PL_Group getmy_getnext_group() {
      PL_Group getmy_getnext_group = null;

      try {
         getmy_getnext_group = my_getnext_group;
      } catch (Exception ex) {
         Err.set(ex, "getmy_getnext_group");
      }

      return getmy_getnext_group;
   }

   /**
    * Keeps this table listening only to the group it holds; a null group just detaches the old
    * one.
    */
   public void setmy_getnext_group(PL_Group plGroup) {
      try {
         if (my_getnext_group != null) {
            my_getnext_group.removeUserEventListener(this);
         }
         my_getnext_group = plGroup;
         if (my_getnext_group != null) {
            my_getnext_group.addUserEventListener(this);
         }
      } catch (Exception ex) {
         Err.set(ex, "setmy_getnext_group");
      }
   }

   /**
    * Event type 56 from the delete group or the GetNext group goes to that group's completion
    * handler; other events are ignored.
    */
   public void userEvent(UserEvent e) {
      if (e.getSource() == my_delete_group) {
    	 if (e.getType() == 56) {
    		 my_delete_group_RequestComplete();
    	 }
      } else if (e.getSource() == my_getnext_group) {
    	 if (e.getType() == 56) {
    		 my_getnext_group_RequestComplete();
    	 }
      }
   }
   
	/**
	 * One table row for a radio and port, holding element copies indexed by model column number
	 * plus the grid row, or a negative key when merged into a twin.
	 */
	public class PortsMXTableRow {
		public int radio;
		public int port;
		protected PL_Element[] data;
		public int row;
		public boolean isCombinedTwin;

		public PortsMXTableRow(int radio, int row) {
			this.radio = radio;
			this.row = row;
			this.data = new PL_Element[columnSpec.getNumColumns() + 1];
			this.isCombinedTwin = false;
		}
		
		/**
		 * Copies each element, so the copy shares no element objects with this row.
		 */
		public PortsMXTableRow copy() {
			PortsMXTableRow copy = new PortsMXTableRow(this.radio, this.row);
			for (int i = 0; i < this.data.length; i++) {
				copy.data[i] = this.data[i] == null ? null : this.data[i].copy();
			}
			copy.isCombinedTwin = this.isCombinedTwin;
			copy.port = this.port;
			return copy;
		}
		
		/**
		 * Same side pair and port, and every non-null value in this row equal to the value in the
		 * same column of the other row; slot 0 is skipped.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof PortsMXTableRow) {
				PortsMXTableRow testRow = (PortsMXTableRow)obj;
				if (!this.isSameSideSamePort(testRow)) {
					return false;
				}								
				for (int i = 1; i < this.data.length; i++) {
					if (this.data[i] != null && !this.data[i].getValue().equals(testRow.data[i].getValue())) {
						return false;
					}
				}
				return true;
			}
			return false;
		}

		public PL_Element getData(int column) {
			return this.data[column];
		}

		private boolean isSameSideSamePort(PortsMXTableRow testRow) {
			return this.port == testRow.port && isSameSide(testRow);
		}

		/**
		 * True only for the twin pairs 1/3 and 2/4; two rows of the same radio are not the same
		 * side.
		 */
		public boolean isSameSide(PortsMXTableRow testRow) {
			return (this.radio == 1 && testRow.radio == 3) ||
				(this.radio == 3 && testRow.radio == 1) ||
				(this.radio == 2 && testRow.radio == 4) ||
				(this.radio == 4 && testRow.radio == 2);
		}

		/**
		 * Radios 1 and 2 are primaries; getTableRowMatch returns the primary of a pair so the
		 * primary keeps the grid row.
		 */
		public boolean isPrimary() {
			return this.radio == 1 || this.radio == 2;
		}
		
		public String getRadioName() {
    		// Radio name table row 2 is used for protected links, row 1 otherwise.
    		int protMode = EM_Global.EM_RadioTypeData.isLinkProtected() ? 2 : 1;
			return EM_Global.EM_RadioName[protMode][this.radio];
		}
		
		public String getSideText() {
			return getSideText(this.radio, this.isCombinedTwin);
		}
		
		private final String[] protectedRadioNames = {null, "NEPri", "FEPri", "NESec", "FESec"};
		private final String[] he32RadioNames = {null, "Master", "FEPri", "Slave", "FESec"};
		private final String[] combinedProtectedSideNames = {null, "NE+", "FE+", null, null};
		private final String[] combinedHe32SideNames = {null, "HE+", "FE+", null, null};
		private final String[] unprotectedRadioNames = {null, "NE", "FE", null, null};
		
		/**
		 * A combined row shows one name for the side (radios 1 and 3 map to 1, 2 and 4 to 2);
		 * otherwise the name depends on protection and HE32 mode, and unprotected links have names
		 * only for radios 1 and 2.
		 */
		public String getSideText(int radio, boolean isCombined) {
			if (isCombined) {
				int side = radio == 1 || radio == 3 ? 1 : 2;
				if (EM_Global.EM_RadioTypeData.isHE32()) {
					return combinedHe32SideNames[side];
				}
				return combinedProtectedSideNames[side];
			} else {
				if (EM_Global.EM_RadioTypeData.isLinkProtected()) {
					if (EM_Global.EM_RadioTypeData.isHE32()) {
						return he32RadioNames[radio];
					}
					return protectedRadioNames[radio];
				} else {
					return unprotectedRadioNames[radio];
				}
			}
		}
	}
	
	/**
	 * Display order of radios: 1, 3, 2, 4.
	 */
	static final int[] RADIOCOLORDER = {1,3,2,4};
	/**
	 * Compares positions in RADIOCOLORDER; for example compareRadios(3, 2) = 1-2 = -1, so radio 3
	 * sorts before 2. A radio not in the list counts as position 0.
	 */
	public static int compareRadios(int aR, int bR) {
		if (aR == bR) {
			return 0;
		}
		int aO = 0;
		int bO = 0;
		for (int i = 0; i < RADIOCOLORDER.length; i++) {
			if (aR == RADIOCOLORDER[i]) {
				aO = i;
			}
			if (bR == RADIOCOLORDER[i]) {
				bO = i;
			}
		}
		return aO-bO;
	}
	
	/**
	 * Same radio orders by port; twins (1/3, 2/4) order by port with radio order breaking ties, so
	 * a twin pair sits together; other radios order by radio alone.
	 */
	public static int compareRadioRows(PortsMXTableRow a, PortsMXTableRow b) {
		int aR = a.radio;
		int bR = b.radio;
		int aP = a.port;
		int bP = b.port;
		int cmpRadio = compareRadios(aR, bR);
		if (cmpRadio == 0) {
			return aP-bP;
		} else if (a.isSameSide(b)) {
			if (aP == bP) {
				return cmpRadio;
			} else {
				return aP-bP;
			}
		} else {
			return cmpRadio;
		}
	}

	/**
	 * Only affects rows added afterwards; rows already merged stay as they are.
	 */
	public void setCombineRowsMode(int combineRowsOptionValue) {
		this.combineRowsMode = combineRowsOptionValue;
	}

	/**
	 * Read in Fill, skipToNextRadio and RequestComplete, so a change takes effect on the next
	 * Fill.
	 */
	public void setIsHideUncommon(boolean isHideUncommon) {
		this.isHideUncommon = isHideUncommon;
	}

	/**
	 * @param sideFilter the sideFilter to set
	 */
	public void setSideFilter(int sideFilter) {
		// Read through getNextRadio, so set it before Fill for the walk to use the new side.
		this.sideFilter = sideFilter;
	}
}
