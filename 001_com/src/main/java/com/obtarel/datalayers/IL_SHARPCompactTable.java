/*
 * Fills a Swing grid with one row per record, fetched through repeated GetNextData requests that
 * walk radios 1 to 4 in turn. A record of radio 3 or 4 is folded into the shown row of its paired
 * radio 1 or 2 when the merge mode read from the options property says they match. Fill prepares
 * the getnext group and sends the first request; each completion event goes through userEvent to
 * my_getnext_group_RequestComplete, which checks the elements with CheckElement, then adds a row
 * via AddRow or switches radio, and issues the next request until EndFill. Rows live both in the
 * grid model and in sharpTableRows, where the key is the model row and folded twins sit under
 * negative keys. Deletes of the selected rows run one per delete-group round trip, taken from the
 * end of the selection array backwards.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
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

public class IL_SHARPCompactTable extends IL_Table implements ActionListener, MouseListener, ListSelectionListener, UserEventListener, InternalFrameListener
{

    /**
     * Property whose value must equal one entry of COMBINEOPTIONS exactly to pick a merge mode.
     */
    private static final String MERGEMODE_OPTIONNAME = "Options.SHARPCompactTableMergeMode";
    /**
     * Array positions are the mode numbers below, so "MergeAllPairs" selects mode 1; order must
     * stay in step with those constants.
     */
    private static final String[] COMBINEOPTIONS = new String[]{ "MergeMatchingPairs",  "MergeAllPairs",  "MergeAllPairsExceptSthrE-9" };
    private static final int COMBINE_MATCHINGPAIRS = 0;
    private static final int COMBINE_ALLPAIRS = 1;
    private static final int COMBINE_ALLPAIRSEXCEPT_STHR_E9 = 2;
    
    /**
     * Indexed by grid column number, so slot 0 stays empty and the array length is my_num_columns
     * + 1.
     */
    protected IL_TableColMultiRadio[] my_columns;
    /**
     * Written into index 2 of every getnext element each time the fetch switches to a new radio.
     */
    protected int limIndex;
    protected PL_Group my_getnext_group;
    /**
     * Holds every SHARPTableRow added since the last clear: a row shown in the grid sits under its
     * model row number, and a folded twin sits under -1 - the row of the primary it was folded
     * into.
     */
    protected Map sharpTableRows = new HashMap(20);
    /**
     * Stays at matching pairs unless the constructor finds the property value in COMBINEOPTIONS.
     */
    protected int combineOption = COMBINE_MATCHINGPAIRS;
    /**
     * Radio whose records are being fetched; Fill sets it to 1 and skipToNextRadio raises it up to
     * 4.
     */
    protected int curRadio = 0;

    public IL_SHARPCompactTable()
    {
        my_columns = null;
        my_getnext_group = new PL_Group();

        // Each call detaches this listener from the previous group, so after the loop only the
        // last new group is the getnext group.
        for (int radio = 1; radio <= 4; radio++)
        {
            setmy_getnext_group(new PL_Group());
        }
        my_columns = (IL_TableColMultiRadio []) VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class);
        // A value matching no entry leaves combineOption at its default; the first exact match
        // ends the search.
        String combineOptionValue = EM_Support.getProperty(MERGEMODE_OPTIONNAME);
        for (int i = 0; i < COMBINEOPTIONS.length; i++) {
        	if (combineOptionValue.equals(COMBINEOPTIONS[i])) {
        		this.combineOption = i;
        		break;
        	}
        }
    }

    public void BindVbObjects(EMTable grid, VbLabel summary_label, int limIndex)
    {
        int col_num = 0;

        this.limIndex = limIndex;
        setmy_grid(grid);

        my_summary_label = summary_label;

        if (my_grid != null)
        {
            // Clear any existing rows.
            ((DefaultTableModel) my_grid.getModel()).setRowCount(0);

            // initialize the column definitions
            if (my_grid.getColumnCount() - 1 > my_num_columns)
            {
                // The grid has more data columns than are bound, so the column array is widened
                // while the bound entries are kept.
                my_num_columns = my_grid.getColumnCount() - 1;
                my_columns = (IL_TableColMultiRadio []) VB.copyArray(my_columns, (IL_TableColMultiRadio [])VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class));
            }
            // Column 0 holds the record number used by the edit and delete handlers, so it is kept
            // but not shown.
            hideColumn(0);

            for (col_num = 1; col_num <= my_grid.getColumnCount() - 1; col_num++)
            {
                if (my_columns[col_num] == null)
                {
                    // Columns with no binding are given zero width, which hides them.
                    setColumnWidth(my_grid, col_num, 0);
                }
                else
                {
                    setColumnWidth(my_grid, col_num, my_columns[col_num].width);
                }
            }
        }

        // Record numbering for a fresh grid starts again at 1.
        my_avail_record_num = 1;
        if (my_summary_label != (VbLabel) null)
        {
            if (getmy_refresh_btn() != (CommandButton) null)
            {
                my_summary_label.setText("Press the <" + getmy_refresh_btn().getText() + "> button to retrieve data.");
            }
            else
            {
                UpdateSummary();
            }
        }
    }

    public IL_TableColMultiRadio BindColumn(int col_num, PL_ObjectId obj_id, int var_index, int col_width, IL_List value_list)
    {

        IL_TableColMultiRadio BindColumn = null;

        IL_TableColMultiRadio this_column = null;
        int status = 0;
        // Side and trib sit at view columns 1 and 2; when a grid is bound they are mapped to model
        // indexes before being compared with col_num.
        int sideCol = 1;
        int tribCol = 2;
        
        if (my_grid != null) 
        {
            sideCol = my_grid.convertColumnIndexToModel(sideCol);
            tribCol = my_grid.convertColumnIndexToModel(tribCol);
        }
        
        // Binding a column beyond the current count grows the array so that my_columns[col_num] is
        // valid.
        if (col_num > my_num_columns)
        {
            my_num_columns = col_num;
            my_columns = (IL_TableColMultiRadio []) VB.copyArray(my_columns, (IL_TableColMultiRadio [])VB.initArray(new IL_TableColMultiRadio[my_num_columns + 1], IL_TableColMultiRadio.class));
        }

        this_column = new IL_TableColMultiRadio();
        status = this_column.Bind(col_num, obj_id, var_index, col_width, value_list);
        if (status == 0)
        {
            my_collection.add(this_column, obj_id.Name);
            my_columns[col_num] = this_column;
            // With RLTTT indexing the side and trib columns get no getnext element; AddRow fills
            // their cells from the row object instead.
            if(!isRLTTTIndexing || (col_num != sideCol && col_num != tribCol))
            {
           		// Index 1 of the object id is the radio, and it becomes the radio of the new
           		// getnext element.
           		int radio = obj_id.getIndex(1);
                this_column.AddNewElement(getmy_getnext_group(), 0, radio);
                
            }

            if (my_grid != null)
            {
                setColumnWidth(my_grid, col_num, col_width);
            }

            BindColumn = this_column;
        }
        else
        {
            BindColumn = null;
        }

        return BindColumn;
    }

    /**
     * Position in deleteRecordNums of the next record to delete; it counts down to -1.
     */
    private int nextDeleteIndex = 0;
    protected void my_del_btn_Click()
    {

        String question;
        int choice = 0;

        if (!getIsSuspended())
        {
            if (my_grid != null && my_grid.getSelectedRows().length > 0)
            {
                question = "Are you sure you want to delete the selected " + (my_grid.getSelectedRows().length == 1 ? "entry?" : "entries?");

                choice = EM_Global.EM_Log.Popup(3, question, 4, "Confirm Delete");
                // Deletion proceeds only when the popup returns 6; any other choice leaves the
                // table as it was.
                if (choice == 6)
                {
                    // Record numbers are copied from hidden column 0 now, because the selection
                    // and grid may change while the deletes run.
                    int[] deleteRows = my_grid.getSelectedRows();
                    deleteRecordNums = new int[deleteRows.length];
                    for (int i = 0; i < deleteRows.length; i++) {
                    	deleteRecordNums[i] = Obj.toInt(my_grid.getValueAt(deleteRows[i], 0));
                    }
               		// Starting at the last entry, so three selected rows are deleted at positions
               		// 2, 1 and 0.
               		nextDeleteIndex = deleteRecordNums.length-1;
               		startDelete();
                }
            }
        }
    }
    
    private int[] deleteRecordNums;

    protected void startDelete() {
		setmy_delete_group(new PL_Group());
		// Post-decrement: the current record is used and the index moves down for the next
		// completion.
		int record_num = deleteRecordNums[nextDeleteIndex--];
        my_columns[statusCol].AddNewElement(getmy_delete_group(), record_num);
        // The status column element of the record is set to 6 and sent by SetData; this group's
        // completion later arrives through userEvent as event 56.
        getmy_delete_group().getItem(new Variant(1)).setValue(new Variant(6));
        getmy_delete_group().SetData();
        // With no form shown, this only disables the buttons and grid until all deletes finish.
        start_detail_edit(record_num, true);
    }
    
    protected void my_delete_group_RequestComplete()
    {
        // The finished group is dropped before the next one is made, so userEvent matches only the
        // current group.
        setmy_delete_group((PL_Group) null);
        // Each completion starts the next delete; once the index passes below 0, the list is
        // dropped and the grid and refresh button are enabled again.
        if (nextDeleteIndex >= 0)
        {
        	startDelete();
        } else {
        	deleteRecordNums = null;
        	end_detail_edit();
    	}
    }

    // Handle user clicks on the edit button.  Pulls up the detail editing
    // form for the selected record.
    protected void my_edit_btn_Click()
    {
        int record_num = 0;

        if (!getIsSuspended() && my_grid != null)
        {
            // The record number comes from hidden column 0 of the selected row, not from the row
            // position.
            record_num = Obj.toInt(my_grid.getValueAt(my_grid.getSelectedRow(), 0));
            start_detail_edit(record_num, false);
        }
    }

    protected void start_detail_edit(int record_num, boolean no_form)
    {
        if (!no_form)
        {
            // The form is opened for the record number shifted by my_record_num_offset, for
            // example offset 100 and record 3 gives 103.
            setmy_detail_form(EM_Support.EM_ShowForm(my_detail_form_name, my_record_num_offset + record_num));
        }

        my_detail_edit_flag = true;

        // Disable add/edit/delete buttons while in edit mode.
        if (getmy_add_btn() != (CommandButton) null)
        {
            getmy_add_btn().setEnabled(false);
        }
        if (getmy_edit_btn() != (CommandButton) null)
        {
            getmy_edit_btn().setEnabled(false);
        }
        if (getmy_del_btn() != (CommandButton) null)
        {
            getmy_del_btn().setEnabled(false);
        }
        if (getmy_refresh_btn() != (CommandButton) null)
        {
            getmy_refresh_btn().setEnabled(false);
        }
        if (my_grid != null)
        {
            my_grid.setEnabled(false);
        }

    }

    protected void end_detail_edit()
    {
        // Clearing the form through the setter also removes this object as listener of its frame.
        setmy_detail_form((JForm) null);

        my_detail_edit_flag = false;

        // Re-enable the refresh button and the grid.
        if (getmy_refresh_btn() != (CommandButton) null)
        {
            getmy_refresh_btn().setEnabled(true);
        }
        if (my_grid != null)
        {
            my_grid.setEnabled(true);
        }
    }

    // Handles the response to a GetNextData() request: adds the returned
    // record as a row, or moves on to the next radio once the current one
    // has no more records.
    protected void my_getnext_group_RequestComplete()
    {
        PL_Element cur_element = null;
        int ncur_element = 0;
        int cur_record_idx = 0;
        int col_record_idx = 0;
        IL_TableColMultiRadio cur_column = null;

        // Late responses after the fill has ended are ignored.
        if (!my_getnext_in_progress)
        {
            return;
        }

        // While suspended the response is parked; Unsuspend calls this method again once the flag
        // is cleared.
        if (getIsSuspended())
        {
            my_getnext_waiting = true;
            return;
        }

        // All elements must refer to the same valid record index; otherwise
        // the current radio is finished.

        cur_record_idx = -1;
        PL_Group plGroup = getmy_getnext_group();
        boolean isRadioComplete = false;
        if (plGroup.ErrorId == 0)
        {

            for (ncur_element = 1; ncur_element <= plGroup.getElementCount(); ncur_element++)
            {

                cur_element = plGroup.getItem(new Variant(ncur_element));

                cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();

                // Returns the element's record index, or 0 when the element does not belong to the
                // column or lies past maxRecordNum.
                col_record_idx = CheckElement(cur_column, cur_element, maxRecordNum);
                // The first element fixes the record index that every other element must agree
                // with.
                if (cur_record_idx < 0)
                {
                    cur_record_idx = col_record_idx;
                }
                // For example, indexes 5, 5, 5 give row 5, while 5, 0 or 5, 6 mean this radio has
                // no further common record.
                if (cur_record_idx == 0 || cur_record_idx != col_record_idx)
                {
                    // Radios 1 to 3 move on to the next radio; once radio 4 runs out, the fill
                    // ends.
                    if (curRadio < 4)
                    {
                        skipToNextRadio(plGroup);
                    	isRadioComplete = true;
                        break;
                    } else {
                    	this.EndFill();
                        return;
                    }
                }
            }
            
            // After a radio switch no row is added, but the request below still goes out, now for
            // the new radio.
            if (!isRadioComplete)
            	AddRow(plGroup, cur_record_idx);
            // A successful reply resets the retry count, so the limit of two applies to
            // consecutive timeouts.
            my_getnext_retries = 0;
            plGroup.GetNextData();
        } else if (getmy_getnext_group().ErrorId == 3)
        {
            // Error 3 is logged as a timeout and retried at most twice before the fill is ended.
            if (my_getnext_retries < 2)
            {
                my_getnext_retries++;
                EM_Global.EM_Log.LogMsg(2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, retrying.");
                getmy_getnext_group().GetNextData();
            }
            else
            {
                EM_Global.EM_Log.LogMsg(2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, failing.");
                this.EndFill();
            }
        }
        else
        {
            this.EndFill();
        }
    }

    private void skipToNextRadio(PL_Group plGroup) {
    	// Every element is pointed at the new radio, at limIndex in index 2, and at 0 in index 3,
    	// before the caller sends GetNextData.
    	curRadio++;
        for (int elem = 1; elem <= plGroup.getElementCount(); elem++) 
        {
        	PL_Element cur_element = plGroup.getItem(new Variant(elem));
        	cur_element.objectId.setIndex(1, curRadio);
            cur_element.objectId.setIndex(2, limIndex);
            cur_element.objectId.setIndex(3, 0);
        }
		
	}

	/**
	 * The object name must match, then indexes 2 and 3 are checked in that order: the one equal to
	 * the column's var index gives the result, and any earlier index must equal the column's own.
	 */
	protected int CheckElement(IL_TableColMultiRadio cur_column, PL_Element element, int maxRecordIndex)
    {
        int elemIdx = 0;
        int objIdx = 0;
        PL_ObjectId col_object_id = cur_column.getMy_object_id();
        int col_var_index = cur_column.getMy_var_index();
        if (element.objectId.Name.equals(col_object_id.Name))
        {
            elemIdx = 0;
            // For example, with var index 3 and column index 2 equal to 7, element indexes (7, 12)
            // give 12 when maxRecordIndex is at least 12, while (8, 12) give 0.
            for (int i = 2; i <= 3; i++)
            {
                elemIdx = element.objectId.getIndex(i);
                objIdx = col_object_id.getIndex(i);
                if (i == col_var_index)
                {
                    if (elemIdx <= maxRecordIndex)
                    {
                        return elemIdx;
                    }
                    else
                    {
                        return 0;
                    }
                }
                else
                {
                    if (!(elemIdx == objIdx))
                    {
                        return 0;
                    }
                }
            }
        }
        // Also reached when the var index is neither 2 nor 3, so 0 always means no usable record.
        return 0;
    }

    public void ClearTable()
    {
        int i = 0;

        // First, Clear the grid contents.
        if (my_grid != null)
        {
            // Clear any existing rows.
            ((DefaultTableModel) my_grid.getModel()).setRowCount(0);
            my_grid.setIsTableFilled(false);
        }
        my_avail_record_num = 1;

        // Now, Update the summary if one is provided.
        if (getmy_refresh_btn() != (CommandButton) null && my_summary_label != (VbLabel) null)
        {
            my_summary_label.setText("Press the <" + getmy_refresh_btn().getText() + "> button to retrieve data.");
        }

        // Clear the getnext group elements.
        PL_Group plGroup = getmy_getnext_group();
        // The old group is detached first, so its late events no longer reach userEvent.
        plGroup.removeUserEventListener(this);


        for (i = 1; i < plGroup.getElementCount(); i++)
        {
            plGroup.RemoveElement(new Variant(i));
        }

        // A fresh group replaces the old one, and the setter registers this object as its
        // listener.
        plGroup = new PL_Group();
        setmy_getnext_group( plGroup);

        // One element per bound column, starting on radio 1; with RLTTT indexing the positions up
        // to rltttIndexColumn get no element.
        for (i = 1; i <= my_collection.getCount(); i++)
        {
            if((!isRLTTTIndexing || i > rltttIndexColumn))
            {
            	my_columns[i].AddNewElement(plGroup, 0, 1);
            }
        }
       
        // Row objects from the previous fill are discarded, so no match can be made against stale
        // rows.
        sharpTableRows.clear();
        
    }

    // Perform grid initialization before a fill.
    public void InitFill()
    {
        if (getmy_add_btn() != (CommandButton) null)
        {
            getmy_add_btn().setEnabled(false);
        }
        if (getmy_edit_btn() != (CommandButton) null)
        {
            getmy_edit_btn().setEnabled(false);
        }
        if (getmy_del_btn() != (CommandButton) null)
        {
            getmy_del_btn().setEnabled(false);
        }
        ClearTable();
        // Must be set before any response arrives, because the completion handler ignores
        // responses while it is false.
        my_getnext_in_progress = true;
        my_getnext_waiting = false;
        if (my_grid != null)
        {
            // Selects the last column as the column selection interval.
            int col = my_grid.getColumnCount()-1;
            my_grid.setColumnSelectionInterval(col, col);
        }
        UpdateSummary();
    }

    /**
     * The sort key is model column 1, whose cells hold SHARPTableRow objects, so the order depends
     * on how the sorter compares them.
     */
    public void EndFill()
    {
        // After the base fill ends, the rows are sorted ascending on column 1.
        super.EndFill();
        ((TableRowSorter)my_grid.getRowSorter()).setSortKeys(Collections.singletonList(new RowSorter.SortKey(1, SortOrder.ASCENDING)));
    }
    
    /**
     * Builds a SHARPTableRow from the group's elements, then either folds it into a matching
     * primary row or appends it as a new grid row.
     */
    public void AddRow(PL_Group getNextGroup, int record_index)
    {
        int ncur_element = 0;
        PL_Element cur_element = null;
        Variant action_complete = new Variant(false);
        IL_TableColMultiRadio cur_column = null;
        int sideCol = my_grid.convertColumnIndexToModel(1);
        int tribCol = my_grid.convertColumnIndexToModel(2);
        action_complete.set(false);
        // Event 60 lets a listener handle the row itself; setting action_complete to true skips
        // all default handling.
        fireUserEvent(60, new Variant(getNextGroup), new Variant(record_index), action_complete);
        if (action_complete.toBoolean() == false)
        {
            if (my_grid != null)
            {
                // The radio is read from index 1 of the first element; all elements share it once
                // they pass the completion checks.
                int radio_index = getNextGroup.getItem(new Variant(1)).objectId.getIndex(1);
    			SHARPTableRow tableRow = new SHARPTableRow(radio_index, 0, my_grid.getColumnCount());
                for (ncur_element = 1; ncur_element <= getNextGroup.getElementCount(); ncur_element++)
                {
                    cur_element = getNextGroup.getItem(new Variant(ncur_element));
                    cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();
                    if (cur_column.columnNum <= my_grid.getColumnCount())                    {
                    	// A copy is stored in the data slot of the element's column number, so
                    	// later requests on the group do not change the row.
                    	tableRow.data[cur_column.columnNum] = cur_element.copy();
                        int radio_loc = EM_Global.DataDict.getItem(cur_element.objectId.Name).location;
                        // The grid background is set once per element, so the colour from the last
                        // element stays.
                        my_grid.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[radio_loc][radio_index][0]));                        
                    }
                 	// The trib comes from index 3 of the element bound to the trib column.
                 	if (cur_column.columnNum == tribCol) {
                		tableRow.trib = cur_element.objectId.getIndex(3);
                 	}
                }
            	// With RLTTT indexing the trib is the record index, or the text from
            	// customRecordNumberer parsed as an int, so that text must be numeric.
            	if (isRLTTTIndexing) {
            		String tribValue = String.valueOf(record_index);
            		if (customRecordNumberer != null) {
            			tribValue = customRecordNumberer.getRecordNumber(radio_index, record_index);
            		}
        			tableRow.trib = Integer.parseInt(tribValue);
            	}

        		// A match means this row is the twin of a stored row and gets no grid row of its
        		// own.
        		SHARPTableRow matchRow = getTableRowMatch(tableRow);
        		if (matchRow != null) {
        			matchRow.isCombinedTwin = true;
        			tableRow.isCombinedTwin = true;
        			// The twin is keyed under -1 - the primary's row, for example primary at model
        			// row 5 gives key -6, and both are flagged combined so the primary's side text
        			// becomes NE+ or FE+.
        			if (matchRow.isPrimary()) {
        				tableRow.row = -1-matchRow.row;
        			} else {
        				matchRow.row = -1-tableRow.row;
        			}
        		} else {
	        		// The new row is appended at the end of the model, and its index becomes the
	        		// map key.
	        		int modelRowNum = my_grid.getRowCount();
	        		tableRow.row = modelRowNum;
	        		((DefaultTableModel) my_grid.getModel()).setRowCount(modelRowNum+1);
	        		// The next free number advances only when records arrive in order: records 1
	        		// and 2 leave it at 3, while 1 then 3 leave it at 2.
	        		if (record_index == my_avail_record_num)
	                    my_avail_record_num++;
	    			// The record number is stored as text, and the delete and edit handlers later
	    			// read it back with Obj.toInt.
	    			my_grid.setValueAt(String.valueOf(record_index), modelRowNum, 0);

	        		// Side and trib cells hold the row object itself rather than text.
	        		my_grid.setValueAt(tableRow, modelRowNum, sideCol);
	        		my_grid.setValueAt(tableRow, modelRowNum, tribCol);
	        		
	        		// fill in the text of the remaining columns
	    			for (ncur_element = 1; ncur_element <= getNextGroup.getElementCount(); ncur_element++)
	                {
	                    cur_element = getNextGroup.getItem(new Variant(ncur_element));
	                    cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();
	                    if (cur_column.columnNum != sideCol && cur_column.columnNum != tribCol
	                    		&& cur_column.columnNum <= my_grid.getColumnCount())
	                    {
	                    	// Other columns receive the text their column builds from the element.
	                    	this.my_grid.setValueAt(cur_column.GetText(cur_element), modelRowNum, cur_column.columnNum);
	                	}
	                }

	    			UpdateSummary();
	            }
	            // Twins are stored too, so getVisibleColumCount counts them.
	            sharpTableRows.put(tableRow.row, tableRow);
                // Only rows that are in the model are reported to the sorter; twins under negative
                // keys are not.
                if (tableRow.row >= 0) {
                	((TableRowSorter)my_grid.getRowSorter()).rowsInserted(tableRow.row, tableRow.row);
                }
            }
        }
    }
    
    /**
     * Scans every stored row and returns the primary row of the first pair found, or null when the
     * map is empty or nothing pairs.
     */
    private SHARPTableRow getTableRowMatch(SHARPTableRow newTableRow) {
		Iterator iter = sharpTableRows.entrySet().iterator();
    	while (iter.hasNext()) {
    		Map.Entry entry = (Map.Entry) iter.next();
    		SHARPTableRow matchCandidateRow = (SHARPTableRow) entry.getValue();
    		switch(combineOption) {
    			case COMBINE_MATCHINGPAIRS:
    				if (newTableRow.equals(matchCandidateRow)) {
    					// Matching pairs need the paired radio, the same trib and equal values in
    					// every data slot the new row has filled.
    					return matchCandidateRow.isPrimary() ? matchCandidateRow : newTableRow;
    				}
    				break;
    			// All pairs need only the paired radio and the same trib.
    			case COMBINE_ALLPAIRS:
    				if (newTableRow.isSameSideSameTrib(matchCandidateRow)) {
    					return matchCandidateRow.isPrimary() ? matchCandidateRow : newTableRow;
    				}
    				break;
    			case COMBINE_ALLPAIRSEXCEPT_STHR_E9:
    				// As with all pairs, but a pair is not folded when either row has value 13 or
    				// 14 in data slot 10.
    				if (newTableRow.isSameSideSameTrib(matchCandidateRow) &&
    						!newTableRow.isSthrE9() && !matchCandidateRow.isSthrE9()) 
    					return matchCandidateRow.isPrimary() ? matchCandidateRow : newTableRow;
    				break;
    			// An unknown mode returns null at the first stored row, so nothing is folded.
    			default:
    				return null;
    		}
    	}
		return null;
	}

	/**
	 * Returns the count of stored row objects, twins included.
	 */
	public int getVisibleColumCount()
    {
        return sharpTableRows.size();
    }
    
    /**
     * Looks up by map key, so a model row number returns the primary row and -1 - row returns its
     * twin.
     */
    public int getRadio(int row) 
    {
    	return ((SHARPTableRow)sharpTableRows.get(row)).radio;
    }
    
    public SHARPTableRow getTableRow(int row) 
    {
    	return (SHARPTableRow)sharpTableRows.get(row);
    }
    
    public int getTrib(int row) 
    {
    	return ((SHARPTableRow)sharpTableRows.get(row)).trib;
    }
    
    public boolean isRowCombined(int row) 
    {
    	return ((SHARPTableRow)sharpTableRows.get(row)).isCombinedTwin;
    }
    
    public String getSideText(int row) 
    {
    	SHARPTableRow tableRow = (SHARPTableRow) sharpTableRows.get(row);
    	return tableRow.getSideText();
    }
    
    public int getRowTrib(int row) 
    {
    	SHARPTableRow tableRow = (SHARPTableRow) sharpTableRows.get(row);
    	return tableRow.trib;
    }
    
    // Waken the table from its suspended state and resume any waiting
    // GetNext response.
    public void Unsuspend()
    {
        IL_TableColMultiRadio cur_column = null;
        int ncur_column = 0;

        // Every bound column is taken out of the suspended state before any parked response is
        // replayed.
        for(ncur_column = 1; ncur_column <= my_collection.getCount(); ncur_column++)
        {
            cur_column = (IL_TableColMultiRadio) my_collection.getItem(ncur_column).toObject();
            cur_column.IsSuspended = false;
        }

        my_suspend_flag = false;

        if (my_getnext_waiting)
        {
            my_getnext_waiting = false;
            // Replays the response that arrived while the table was suspended, so that data is not
            // lost.
            my_getnext_group_RequestComplete();
        }
    }

    
    // Initialize the loading of the grid via GetNextData calls.  Each
    // response is handled by my_getnext_group_RequestComplete.
    public void Fill()
    {
        int ncur_element = 0;
        PL_Element cur_element = null;
        Variant action_complete = new Variant();
        IL_TableColMultiRadio cur_column = null;

        action_complete.set(false);
        // Every fill starts again from radio 1.
        curRadio = 1;
        
		PL_Group getNextGroup = getmy_getnext_group();
        // Event 59 lets a listener run the fill itself; setting action_complete to true skips the
        // default fill.
        fireUserEvent(59, new Variant(getNextGroup), action_complete, null);
        if (action_complete.toBoolean() == false)
        {
            this.InitFill();
            // InitFill replaced the group through ClearTable, so it is fetched again here.
            getNextGroup = getmy_getnext_group();
            int element_count = getNextGroup.getElementCount();
            for (ncur_element = 1; ncur_element <= element_count; ncur_element++)
            {
                cur_element = getNextGroup.getItem(new Variant(ncur_element));
                cur_element.objectId.setIndex(1, curRadio);
                cur_column = (IL_TableColMultiRadio) my_collection.getItem(cur_element.objectId.Name).toObject();
                // Each element is set to the current radio and to a starting position of
                // minRecordNum - 1.
                cur_column.AddNewElement(getNextGroup, minRecordNum - 1, curRadio);
            }
            my_getnext_retries = 0;
            // No request is sent for an extended-indexing group or an empty one, so the fill stays
            // in progress until something else ends it.
            if (!getNextGroup.isExtendedIndexing() && getNextGroup.getElementCount() > 0)
            {
                // A return other than 4 runs the completion handler at once instead of waiting for
                // the completion event.
                if (getNextGroup.GetNextData() != 4)
                {
                    this.my_getnext_group_RequestComplete();
                }
            }
        }
    }
    
    public Form getmy_detail_form()
    {
        Form getmy_detail_form = null;
        try
        {
            getmy_detail_form = my_detail_form;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_detail_form");
        }
        return getmy_detail_form;
    }

    /**
     * The frame listener moves from the old MDI child form to the new one, so frame events come
     * only from the current detail form.
     */
    public void setmy_detail_form(JForm detailForm )
    {
        try
        {
        	if (my_detail_form instanceof MDIChildForm)
        	{
        		JInternalFrame frame = ((MDIChildForm) my_detail_form).getInternalFrame();
        		frame.removeInternalFrameListener(this);
        	}
            my_detail_form = detailForm;
        	if (my_detail_form instanceof MDIChildForm)
        	{
        		JInternalFrame frame = ((MDIChildForm) my_detail_form).getInternalFrame();
        		frame.addInternalFrameListener(this);
        	}
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_detail_form");
        }
    }

    public PL_Group getmy_getnext_group()
    {
        PL_Group getmy_getnext_group = null;
        try
        {
            getmy_getnext_group = my_getnext_group;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_getnext_group");
        }
        return getmy_getnext_group;
    }

    /**
     * The user event listener moves from the old group to the new one; null is accepted and leaves
     * no group attached.
     */
    public void setmy_getnext_group(PL_Group plGroup)
    {
        try
        {
            if (my_getnext_group != null)
            {
                my_getnext_group.removeUserEventListener(this);
            }
            my_getnext_group = plGroup;
            if (my_getnext_group != null)
            {
                my_getnext_group.addUserEventListener(this);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_getnext_group");
        }
    }
 

    /**
     * Only event type 56 from the current delete or getnext group is handled; events from groups
     * already replaced fail the identity check and are ignored.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_delete_group)
        {
            if (e.getType() == 56)
            {
                my_delete_group_RequestComplete();
            }
        }
        else
        {
            if (e.getSource() == my_getnext_group)
            {
                if (e.getType() == 56)
                {
                    my_getnext_group_RequestComplete();
                }
            }
        }
    }
    
    /**
     * One fetched record: its radio, trib, copied elements by column number, map key, and whether
     * it was folded with a twin.
     */
    public class SHARPTableRow  {
    	
    	public int radio;
    	public int trib;
        protected PL_Element[] data;
        public int row;
        public boolean isCombinedTwin;
        
        public SHARPTableRow(int radio, int row, int numDataColumns){
        	this.radio = radio;
        	this.row = row;
        	// Has a fixed 13 slots indexed by grid column number, whatever count is passed in.
        	data = new PL_Element[13];
        	isCombinedTwin = false;
        }
    	
        /**
         * Rows are equal only on paired radios with the same trib, and every slot filled in this
         * row must hold a value equal to the other row's value in that slot.
         */
        public boolean equals(Object testO) {
        	if (testO instanceof SHARPTableRow) {
        		SHARPTableRow testRow = (SHARPTableRow) testO;
        		if (!isSameSideSameTrib(testRow)) return false;
        		for (int i = 1; i < data.length; i++) {
        			// rows on the same side and trib match only if their data values agree
        			if (data[i] != null && !data[i].getValue().equals(testRow.data[i].getValue()))
        				return false;
        		}
        		return true;
        	}
        	return false;
        }
        
        private boolean isSameSideSameTrib(SHARPTableRow testRow) {
        	return trib == testRow.trib && isSameSide(testRow);
        }
        
        /**
         * Pairs radio 1 with 3 and 2 with 4; a row never matches a row of its own radio.
         */
        public boolean isSameSide(SHARPTableRow testRow) {
        	return (radio == 1 && testRow.radio == 3) ||
					(radio == 3 && testRow.radio == 1) ||
					(radio == 2 && testRow.radio == 4) ||
					(radio == 4 && testRow.radio == 2);
        }
        
        /**
         * Looks only at data slot 10, which must be filled and hold 14 or 13.
         */
        public boolean isSthrE9() {
			return data[10] != null && (data[10].getValue().equals(14) || data[10].getValue().equals(13));
        }
        
        /**
         * Radios 1 and 2 are primary; their rows own grid rows and absorb the twins of radios 3
         * and 4.
         */
        public boolean isPrimary() {
            return (this.radio == 1) || (this.radio == 2);
        }
        
        public String getRadioName()
        {
            // The radio name table is read at row 2 when the link is protected and at row 1
            // otherwise.
            int protMode = EM_Global.EM_RadioTypeData.isLinkProtected() ? 2 : 1;
        	return EM_Global.EM_RadioName[protMode][this.radio];
        }
        
        public String getSideText()
        {
        	return getSideText(this.radio, this.isCombinedTwin);
        }

        /**
         * Side name tables are indexed by radio, so slot 0 is never used.
         */
        private final String[] protectedRadioSideNames = {null, "NEPri","FEPri","NESec","FESec"};
        private final String[] combinedProtectedSideNames = {null, "NE+","FE+",null,null};
        private final String[] unprotectedSideNames = {null, "NE","FE",null,null};
        
        public String getSideText(int radio, boolean isCombined)
        {
        	String sideText = null;
        	if (isCombined) 
        	{
        		// A combined row is named by pair, for example radio 3 gives NE+ and radio 4 gives
        		// FE+.
        		int side = (radio == 1 || radio == 3) ? 1 : 2;
        		sideText = combinedProtectedSideNames[side];
        	} else if (EM_Global.EM_RadioTypeData.isLinkProtected()) {
        		sideText = protectedRadioSideNames[radio];
            } else {
            	// Unprotected links name only radios 1 and 2; radios 3 and 4 give null.
            	sideText = unprotectedSideNames[radio];
            }
            return sideText;
        }
    }

}
