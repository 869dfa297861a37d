package com.obtarel.common;

import java.util.Arrays;

/*
 * Description:      The EM_SeqNumber class maintains a table
 *                   of sequence numbers with a corresponding
 *                   object, and will assign and release sequence numbers.
 *                   All approacher/tool messages must use these
 *                   sequence numbers in order to know which replies or
 *                   events correspond to which requests or handler
 *                   registration messages.
 */
public class EM_AuthSeqNumber {


//  PRIVATE CONSTANTS

private static final int MY_DFLT_MAX_SEQ_NUM = 20000;
/**
 * By default numbers run from 1 to 20000, but only 1000 can be current at once. Each table slot is
 * shared by every number 1000 apart.
 */
private static final int MY_DFLT_MIN_SEQ_NUM = 1;
private static final int MY_DFLT_SEQ_TABLE_SIZE = 1000;


//  PRIVATE INSTANCE VARIABLES

private int my_max_seq_num = 0;
private int my_min_seq_num = 0;
private int my_seq_table_size = 0;

//   Table of objects indexed by sequence number modulo the table size, plus
//   the factor (wrap count) stored for each occupied slot.


private Object[] my_seq_table          = null;
private int[]  my_cur_seq_num_table = null;
private int my_next_seq_num = 0;
private int my_lowest_cur_seq_num = 0;
private int my_count_cur_seq_num = 0;


//  PUBLIC PROPERTY ROUTINES


public int getMaxSeqNum() { return my_max_seq_num; }
public void   setMaxSeqNum(int new_value)    { my_max_seq_num = new_value; }

public int getMinSeqNum() { return my_min_seq_num; }
public void   setMinSeqNum(int new_value)    { my_min_seq_num = new_value; my_next_seq_num = new_value; }

//      - minimum allowable sequence number (also the minimum allowable
//        message id), should always be a positive number > 0.
//        Setting it also resets the next sequence number.


public int getSeqTableSize() { return my_seq_table_size; }
public void   setSeqTableSize(int new_value)    {
		my_seq_table_size = new_value;
		// Indexes are taken modulo the size, so entries sit in slots 0 to size-1. The
		// lowest-number scan in ReleaseSeqNum can step to index size, which needs the extra slot.
		my_seq_table = new Object[(new_value + 1)]; // one extra slot beyond the table size
		my_cur_seq_num_table = new int[(new_value + 1)]; // one extra slot beyond the table size
}

public int getLowestSeqNum() { return my_lowest_cur_seq_num; }
//      - returns the lowest sequence number currently in use


public int getNextSeqNum() { return my_next_seq_num; }
//      - returns the next available sequence number


/*************************************************************************
Private Routines
*************************************************************************/
private void Init() {

	my_next_seq_num = my_min_seq_num;
	my_lowest_cur_seq_num = 0;
	my_count_cur_seq_num = 0;

}
//private Init

/*************************************************************************
Public Class routines
*************************************************************************/
public EM_AuthSeqNumber() {

	// setSeqTableSize allocates both tables, so it must run before any assign or release. Init
	// then resets the next number and the counters.
	setMaxSeqNum(MY_DFLT_MAX_SEQ_NUM);
	setMinSeqNum(MY_DFLT_MIN_SEQ_NUM);
	setSeqTableSize(MY_DFLT_SEQ_TABLE_SIZE);
	Init();
}

public EM_AuthSeqNumber(int min, int max) {
	
	setMaxSeqNum(max);
	setMinSeqNum(min);
	setSeqTableSize(MY_DFLT_SEQ_TABLE_SIZE);
	Init();

}

public int AssignSeqNum(Object obj_id) {
	int AssignSeqNum = 0;
	int i = 0;
	int seq_num_index = 0;
	int seq_num_factor = 0;
	
	/*
	   	 - used to assign a new sequence number given an Id.  If the table
	   	 - is full, it is flushed and the assignment is retried.
	*/
	// First, find a space in the table
	i = 0;
	// Probe at most one table's worth of slots from the next number. Passing the maximum wraps to
	// the minimum and keeps the count. If the loop ends on a taken slot, the table counts as
	// full.
	while (i < getSeqTableSize() &&
	           my_seq_table[(((my_next_seq_num - my_min_seq_num) + 1) % getSeqTableSize())] != null) {
		my_next_seq_num++;
		i++;
		if (my_next_seq_num > my_max_seq_num) {
			my_next_seq_num = my_min_seq_num;
		}
	}
	
	// Index and factor together identify a number. With min 1 and size 1000, 999 gives index 999
	// factor 1, 1000 gives index 0 factor 2, and 1001 gives index 1 factor 2. The division is
	// integer, so floor and rint change nothing.
	seq_num_index = ((my_next_seq_num - my_min_seq_num) + 1) % (getSeqTableSize());
	seq_num_factor = (int) Math.rint(Math.floor(((my_next_seq_num - my_min_seq_num) + 1) / (getSeqTableSize())) + 1);
	
	if (my_seq_table[seq_num_index] == null) {
	   my_seq_table[seq_num_index] = obj_id;
	   my_cur_seq_num_table[seq_num_index] = seq_num_factor;
	   AssignSeqNum = my_next_seq_num;
	   my_count_cur_seq_num = my_count_cur_seq_num + 1;
	   // Zero means no lowest number is tracked.
	   if (my_lowest_cur_seq_num == 0) my_lowest_cur_seq_num = my_next_seq_num;
	   my_next_seq_num++;
	   if (my_next_seq_num > my_max_seq_num) {
	   	  my_next_seq_num = my_min_seq_num;
	   }
	} else {
	   // Init resets only the next number and the counters, so the stored objects are cleared
	   // here first. The retry starts again from the minimum.
	   EM_Global.EM_Log.LogMsg(1, "EM_SeqNumber:AssignSeqNum: Sequence table full - flushing table.");
	   Arrays.fill(my_seq_table, null);
	   Arrays.fill(my_cur_seq_num_table, 0);
	   Init();
	   AssignSeqNum = AssignSeqNum(obj_id);
	}
	
 	return AssignSeqNum;

}
// Public AssignSeqNum

public Object ReleaseSeqNum(int seqNum) {
	// Returns the object stored for seqNum and frees its slot. Returns null when seqNum is out of
	// range, nothing is current, or the slot's factor differs.
	Object ReleaseSeqNum = null;
	int seq_num_index = 0;
 	int seq_num_factor = 0;
 	int cur_index = 0;
 	int cur_seq_num = 0;

	/*
	   - used to release a used sequence number - can be used for
	     error handling issues such as when a message sent to an approacher
	     or tool, and no response from the approacher or tool is ever
	     received, and the sequence number needs to be released.  The object
	     stored for the number is returned, or null if it is not current.
	*/

	if (seqNum <= 0 || seqNum < my_min_seq_num || seqNum > my_max_seq_num || my_count_cur_seq_num <= 0) {
		ReleaseSeqNum = null; // NA
		return ReleaseSeqNum;
	}

	// Lookup the index offset into the sequence table.  Mod it by SeqTableSize to
	// get the corresponding sequence table item.  Also get the factor

	int tableItemOffset = ((seqNum - my_min_seq_num) + 1);
	seq_num_index = tableItemOffset % getSeqTableSize();
	seq_num_factor = (int) Math.rint(Math.floor(tableItemOffset / (getSeqTableSize())) + 1);

	// If the current factor is not the same, this msg id is expired
	// and we return null.

	if (seq_num_factor == my_cur_seq_num_table[seq_num_index]) {
	   ReleaseSeqNum = my_seq_table[seq_num_index];
	   my_seq_table[seq_num_index] = null;
	   my_cur_seq_num_table[seq_num_index] = 0;
	   my_count_cur_seq_num = my_count_cur_seq_num - 1;
	}
	else {
	   ReleaseSeqNum = null; // we don't erase any items (we don't know for which factor the item was stored already).
	}

	// Watch and reset the lowest seq num.

	if (seqNum == my_lowest_cur_seq_num) {
	    // 0 is the "not tracked" value.
	    my_lowest_cur_seq_num = 0; // NA
	    if (my_count_cur_seq_num > 0) {
	    	// Walk once around the table, starting after the released slot. A slot with the same
	    	// factor ends the walk; otherwise keep the smallest rebuilt number.
	    	cur_index = seq_num_index + 1;
	    	if (cur_index > getSeqTableSize()) cur_index = 0;
	        while (cur_index != seq_num_index) {
	            if (my_cur_seq_num_table[cur_index] > 0) {
	                if (my_cur_seq_num_table[cur_index] == seq_num_factor) {
	                    // Factor 2, index 5 and size 1000 give 1005, shifted by the minimum less
	                    // one to give the sequence number itself.
	                    my_lowest_cur_seq_num = (seq_num_factor - 1) * getSeqTableSize() + cur_index + (my_min_seq_num - 1);
	                    break;
	                } else {
	                    cur_seq_num = (my_cur_seq_num_table[cur_index] - 1) * getSeqTableSize() + cur_index + (my_min_seq_num - 1);
	                	if (my_lowest_cur_seq_num == 0 || cur_seq_num < my_lowest_cur_seq_num) my_lowest_cur_seq_num = cur_seq_num;
	                }
	            }
		    	cur_index++;
		    	if (cur_index > getSeqTableSize()) cur_index = 0;
	        }
	    }
	}
	
	return ReleaseSeqNum;

}
// ReleaseSeqNum

public Object getSeqObject(int seq_num_index) {
	// Takes a raw table index, not a sequence number. Valid indexes are 0 to the table size.
	Object getSeqObject = null;
	
	/*
	   	 - can be used to get a seq object given a sequence table index
	*/

	getSeqObject = my_seq_table[seq_num_index];

	return getSeqObject;
	
}

// GetSeqObject
}
