package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Variant;

/**
 * Fills a table with the IF-table rows of one radio. A row id gives its radio by its leading
 * decimal digits: below 100 (local radio), radio*100 upward, or radio*1000 upward. trip counts how
 * far the walk has moved through these ranges.
 */
public class IL_TableIF extends IL_Table   {
	private int tableRadioIndex = 0;
	private int trip           = 0; // Number of loop trips made through the IF tables.

	private boolean isCheckingTableType = true;

	public IL_TableCol BindColumn(int col_num,  PL_ObjectId obj_id, int var_index, int col_width, IL_List value_list) {
		// The table's radio comes from index 1 of the bound column's object id, so the last column
		// bound sets it.
		tableRadioIndex = obj_id.getIndex(1);
		return super.BindColumn( col_num,  obj_id,  var_index,  col_width,  value_list);
	}

	private int prev_record_idx = -1;

	protected void my_getnext_group_RequestComplete() {
		if ( !my_getnext_in_progress ) {
			return;
		}
			// While suspended, the completion is only flagged as waiting and nothing is processed.
			if (getIsSuspended() ) {
				my_getnext_waiting = true;
				return;
			}
			PL_Group getNextGroup = getmy_getnext_group();
			if(getNextGroup.ErrorId == 0)  {
				if(isCheckingTableType) {
					checkTableType();
				}
				else { // Not checking table type, now do nominal getnexting
					processTableRow();
				}
			}
			else if (getNextGroup.ErrorId == 3 ) { // Group request timed out.
				// Try again, just in case.
				if( my_getnext_retries < 2 ) {
					// Allows up to two retries, three requests in all, before the fill fails. The
					// count is reset after each good row.
					my_getnext_retries++;
					EM_Global.EM_Log.LogMsg( 2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, retrying." );
					getNextGroup.GetNextData();
				}
				else { // Look like a real time-out, fail the fill.
					EM_Global.EM_Log.LogMsg( 2, "IL_Table:my_getnext_group_RequestComplete: GetNext request timed out, failing." );
					EndFill();
				}
			} else if(isCheckingTableType) {
				checkTableType();
			}
			else { // Some type of error, other than a timeout, stop getnexting.
				EndFill();
			}
	}

  private void checkTableType() {
    // Only the first element decides. The probe starts at index 99, so a returned id below 1000
    // means the radio*100 ranges are in use.
    PL_Element cur_element = getmy_getnext_group().getItem(new Variant(1) );

    if (cur_element.getErrorId() == 0 &&
        cur_element.objectId.ifTableID < 1000)
    {
      EM_Global.EM_IsNewIfTable = true;
    } else {
      EM_Global.EM_IsNewIfTable = false;
    }
    // Cleared before FillHelper runs, so later completions go to processTableRow.
    isCheckingTableType = false;
    FillHelper();
  }

	/**
	 * Recurrring section in the Getnext process.
	 * After processing, it calls Getnext again.
	 * If the end of the records is reached, EndFill is called.
	 */
	private void processTableRow() {
		PL_Element cur_element = null;
		int cur_record_idx = 0;

		IL_TableCol cur_column = null;
		int curRadioIndex;
    int ncur_element = 1;
    boolean isRowPassedFilter = true;

    // The row's radio is read from the first element only. All elements of a row are taken to
    // share it.
    curRadioIndex = getmy_getnext_group().getItem(new Variant(1) ).objectId.getIndex(1);

		while(ncur_element <= getmy_getnext_group().getElementCount()) {
			cur_element = getmy_getnext_group().getItem(new Variant(ncur_element));
			// checkIFTableElement returns 0 once trip reaches 4, which ends the fill below. A
			// repeat of the previous index also ends it, so a getnext that keeps returning the
			// same row stops.
			cur_record_idx = checkIFTableElement(cur_element);

			// Validate the index, if invalid, quit the fill.
			if (cur_record_idx <= 0 || cur_record_idx  == prev_record_idx) {
				// Detected a possible looping condition, stop processing.
				if (cur_record_idx  == prev_record_idx) {
					EM_Global.EM_Log.LogMsg( 4, "IL_TableIF. Looping detected. index=" + cur_record_idx);
				}
				EndFill();
				return;
			}
      // Once one element fails the filter, the rest of the group is not checked and the row is not
      // added.
      if(isRowPassedFilter && filter != null) {
        cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).toObject();
        isRowPassedFilter = filter.isPassedFilter(cur_column.columnNum , cur_element);
      }
			ncur_element ++;
		}


      // Check the radio index of the table.
		  if(curRadioIndex != tableRadioIndex) {
			  // A row from another radio is not added. It moves the walk on to the next range.
			  trip ++;
		  }
		  else {
        if(isRowPassedFilter) {
          // The row is keyed by the index of the group's last element.
          AddRow(getmy_getnext_group(), cur_record_idx);
        }

		    // Jump immediately to next IF table if current index is much bigger.
		    if(prev_record_idx != 1 && cur_record_idx  / prev_record_idx >= 10) {
		      // prev_record_idx is either -1 (first row) or an earlier index above 0, so this
		      // never divides by zero, and on the first row the ratio is negative and no jump
		      // happens. Each division that stays above 0 adds one trip: prev 5 and cur 512 give
		      // 102, 20 and 4, so trip grows by 3.
		      int temp = cur_record_idx ;
		      while((temp /= prev_record_idx) > 0) {
		        trip ++;
		      }
		    }
		 }

		// Reset the retries count and get another row.
		my_getnext_retries = 0;
		// Kept across calls for the loop check and the jump ratio. Fill resets it to -1.
		prev_record_idx = cur_record_idx;
		getmy_getnext_group().GetNextData();
	}

	/**
	 * Gives the radio number of a row id. For new tables, 3012 and 312 both give 3, and ids below
	 * 100 are returned as they are. For old tables, ids of 1000 and up give their thousands digit;
	 * smaller ids give the local radio.
	 */
	protected int getRadioLoc(PL_Element cur_element) {
	  if (EM_Global.EM_IsNewIfTable) {
	    if (cur_element.objectId.ifTableID > 999) {
	      return (cur_element.objectId.ifTableID/1000);
	    } else if(cur_element.objectId.ifTableID > 99) {
	      return (cur_element.objectId.ifTableID/100);
	    } else {
	      return cur_element.objectId.ifTableID;
	    }
	  } else {
	    if (cur_element.objectId.ifTableID > 999) {
	      return (cur_element.objectId.ifTableID/1000);
	    } else {
	      return EM_Support.EM_GetLocalRadio();
	    }
	  }
	}
	
	/**
	 * Check the index calculating how many times the loop trip the radio used.
	 * 
	 * @param cur_element
	 * @return cur_record_idx
	 */
	private int checkIFTableElement(PL_Element cur_element) {
		// If the index already belongs to the table's radio, pass it along.
	  if(checkRadioIndex( cur_element.objectId.ifTableID )) {
	    // An id already inside the table radio's range is kept unchanged.
	    return cur_element.objectId.ifTableID;
	  }

    // Get the radio index of this element.
    int elemRadioIndex = cur_element.objectId.getIndex(1);

		// Match found, just pass along the index "AS IS"
		if(elemRadioIndex == tableRadioIndex) {
			return cur_element.objectId.ifTableID;
		}

      // If only one loop trip used, force the index into the range
      // of the radio index, unless an old ifTable is accessed by the
      // local handheld.
		int cur_record_idx;
      // For a row outside the radio's range, the id is forced to a value set by the current trip.
      // For radio 3: trip 1 gives 300 on new tables or 2999 on old ones, trip 2 gives 2999, and
      // trip 3 gives 29999. Radio 3 never takes the old-table local case.
      if(trip == 1) {
        if(EM_Global.EM_IsNewIfTable) {
          cur_record_idx = (tableRadioIndex * 100);
        }
        else if((tableRadioIndex  == EM_Support.EM_GetLocalRadio()) && (tableRadioIndex != 3)) {
          // Old if table; local handheld; keep the
          // index "as is";  this is the ONLY point where
          // the actual index number is used.
          cur_record_idx = cur_element.objectId.ifTableID;
        }
        else {
          cur_record_idx = (tableRadioIndex * 1000) - 1;
        }
      }
      // If more than one loop trip used,
      // then force the index into the range of the radio index.
		  else if(trip == 2) {
		    cur_record_idx = (tableRadioIndex * 1000) - 1;
		  }
		  else if(trip == 3){
		    cur_record_idx = (tableRadioIndex * 10000) - 1;
		  }
		  else {
		    // when the trip is 4 or more.
		    cur_record_idx = 0;
		  }
		  // Written back into the element, which stays in the group that the next GetNextData is
		  // issued on.
		  cur_element.objectId.ifTableID = cur_record_idx;
		return cur_record_idx;
	}

	/*
	 * Check whether the leading decimal digits of ifTableID
	 * match the radio index
	 */
	private boolean checkRadioIndex(int ifTableID) {
	  // Ids below 100 carry no radio digit. They count as this table's only when its radio is the
	  // local radio.
	  if (ifTableID < 100) {
	    // Check to see if it is the desired radio
	    return tableRadioIndex == EM_Support.EM_GetLocalRadio();
	  }
	  else if (ifTableID < 1000) {
	    // For example, 312 / 100 = 3 and 3012 / 1000 = 3.
	    return (ifTableID / 100 == tableRadioIndex);
	  }
	  else { // Index  >= 1000
	    // Index Check to see if it is the right radio
	    return (ifTableID / 1000 == tableRadioIndex);
	    }
	}

  public void Fill() {

    // First, give client code a chance to handle the getnexting itself.
    Variant action_complete = new Variant();
		action_complete.set(false);
    // Event 59 lets client code do the fill itself. Setting action_complete to true keeps the
    // built-in fill from running.
    fireUserEvent(59, new Variant(getmy_getnext_group()), action_complete, null);

      // If the client code did not mess with getnexting, then we will take over from here.
      if ( !action_complete.toBoolean() ) {
        // Cleared so the loop check does not compare the first row with the last row of an earlier
        // fill.
        prev_record_idx = -1;
        InitFill();
        this.getTableType();
      }
    }

  /**
    * Preliminary step in Getnext-ing.
    * Requests the first row so the type of IF table in use can be determined.
     */
  private void getTableType() {

	  isCheckingTableType = true;
	  PL_Element cur_element = null;
			// The probe starts from index 99 with radio index 0 and device index -2.
			// checkTableType then checks whether the id returned after it is below 1000.
			int startingIndex3 = 99;
      IL_TableCol cur_column = null;

      int ncur_element = 1;
			while(ncur_element <= getmy_getnext_group().getElementCount()) {
		    cur_element = getmy_getnext_group().getItem(new Variant(ncur_element));
		    cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).toObject();
				cur_column.AddNewElement(getmy_getnext_group(), startingIndex3);
				// Make sure both the radio and device index values are appropriate for getnexting.
				cur_element.objectId.setIndex(1, 0); //Radio Index
				cur_element.objectId.setIndex(2, -2); // Control Command Device Index
				cur_element.objectId.ifTableID = startingIndex3;
				ncur_element ++;
		  }
			// Reset the retries count and get another row
			my_getnext_retries = 0;
			PL_Group getNextGroup = getmy_getnext_group();
			// No request is made for extended-indexing groups or empty groups.
			if(!getNextGroup.isExtendedIndexing() && getNextGroup.getElementCount() > 0) {
			  // Call for the first row's group of elements
	      int rc = getNextGroup.GetNextData();
	      // A result of 4 means the request went pending and its completion arrives later. Any
	      // other result means it finished now, so the completion is handled directly.
	      if(rc != 4) {
	        my_getnext_group_RequestComplete();
	      }
	    }
    }

  /**
    * Starts Getnext-ing the rows of the table's radio,
    * once the type of IF table is known.
     */
  private void FillHelper() {

	  PL_Element cur_element = null;
			int startingIndex2 = 0;
			int startingIndex3 = 0;
      IL_TableCol cur_column = null;

      int localRadio = EM_Support.EM_GetLocalRadio();
      // The local radio starts at trip 1 with device index -2. Other radios start at trip 2 with
      // device index -1, so checkIFTableElement uses their thousands range.
      if (tableRadioIndex == localRadio) {
      	trip = 1;
      	startingIndex2 = -2;
      }
      else {
        trip = 2;
      	startingIndex2 = -1;
      }

      int startingIndex1 = tableRadioIndex;

      int ncur_element = 1;
			while(ncur_element <= getmy_getnext_group().getElementCount()) {
		    cur_element = getmy_getnext_group().getItem(new Variant(ncur_element));
		    cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).toObject();
				cur_column.AddNewElement(getmy_getnext_group(), startingIndex3);
				// Make sure both the radio and device index values are appropriate for getnexting.
				cur_element.objectId.setIndex(1, startingIndex1);
				cur_element.objectId.setIndex(2, startingIndex2);
				// ifTableID starts at 0 so getnexting begins before the first row.
				cur_element.objectId.ifTableID = startingIndex3;
				ncur_element ++;
		  }
			// Reset the retries count and get another row
			my_getnext_retries = 0;
			PL_Group getNextGroup = getmy_getnext_group();
			if(!getNextGroup.isExtendedIndexing() && getNextGroup.getElementCount() > 0) {
			  // Call for the first row's group of elements
	      int rc = getNextGroup.GetNextData();
	      if(rc != 4) {
	        my_getnext_group_RequestComplete();
	      }
	    }
    }

  private IL_TableIF_Filter filter = null;
  
  /**
   * Use filter to exclude some rows from table while filling the table.
   * @param filter
   */
  public void setFilter(IL_TableIF_Filter filter) {
    this.filter = filter;
  }

  public interface IL_TableIF_Filter{
    /**
     * Checks if the current PL_Element is passed filter, based on this information
     * table elements may be excluded from the row.
     * @param columnNum column number corresponded to current element
     * @param element the element to check
     * @return true if current element is passed the filter
     */
    boolean isPassedFilter(int columnNum, PL_Element element);
  }

}
