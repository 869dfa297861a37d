package com.obtarel.common;

/**
 * 
 * EM_SeqNumber represents a pool of sequence numbers that can be assigned,
 * released and reassigned.
 */
public class EM_SeqNumber {
    // Default maximum sequence number cycle.
    private static final int MY_DFLT_MAX_SEQ_NUM = 20000;

    // Default number of entries in sequence table. Under high volume,
    // when the table is completely filled without a sequence number
    // coming available, the table is flushed and restarted.
    private static final int MY_DFLT_SEQ_TABLE_SIZE = 1000;

    // maximum sequence number (1...max_seq_num) return
    private int my_max_seq_num = 0;

    // Number of entries in Sequence table
    private int my_seq_table_size = 0;

    // Sequence table
    private Object[] my_seq_table = null;

    // table of current sequence numbers, for each location
    // in the sequence table
    private int[] my_cur_seq_num_table = null;

    // Next sequence number to assign
    private int my_next_seq_num = 0;

    // Current lowest sequence number outstanding (that is in use)
    private int my_lowest_cur_seq_num = 0;

    // Count of current sequence numbers outstanding
    private int my_count_cur_seq_num = 0;

    /**
     * Property which indicates the maximum sequence number (1...max_seq_num)
     * returned.
     * 
     * @return  int
     */
    public int getMaxSeqNum() {
        int MaxSeqNum = 0;
        MaxSeqNum = my_max_seq_num;
        return MaxSeqNum;
    }

    /**
     * Property which indicates the maximum sequence number (1...max_seq_num)
     * returned.
     * 
     * @param new_value
     *            int
     */
    public void setMaxSeqNum(int new_value) {
        my_max_seq_num = new_value;
    }

    /**
     * Property which indicates the number of entries in sequence table
     * 
     * @return  int
     */
    public int getSeqTableSize() {
        int SeqTableSize = 0;
        SeqTableSize = my_seq_table_size;
        return SeqTableSize;
    }

    /**
     * Property which indicates the number of entries in the sequence table
     * 
     * @param new_value
     *            int
     */
    public void setSeqTableSize(int new_value) {
        // Replacing the arrays drops every outstanding entry and leaves the counters as they were,
        // so set the size before any number is handed out. Slots 0..size-1 are addressed by seq %
        // size; each array also holds one extra slot.
        my_seq_table_size = new_value;
        // Now reallocate the sequence table to the correct size ..
        my_seq_table = new Object[new_value + 1];
        my_cur_seq_num_table = new int[new_value + 1];
    }

    /**
     * Property which indicates the lowest sequence number outstanding (ie. in
     * use)
     * 
     * @return  int
     */
    public int getLowestSeqNum() {
        int LowestSeqNum = 0;
        LowestSeqNum = my_lowest_cur_seq_num;
        return LowestSeqNum;
    }

    /**
     * Property which indicates the next sequence number to assign (return next
     * sequence number to assign to caller)
     * 
     * @return  int
     */
    public int getNextSeqNum() {
        int NextSeqNum = 0;
        NextSeqNum = my_next_seq_num;
        return NextSeqNum;
    }

    /**
     * 
     * EM_SeqNumber Constructor 
     * 
     * 
     * Default constructor 
     * 
     * 
     * Initialize the table 
     */
    public EM_SeqNumber() {
        init();
    }

    /**
     * 
     * init
     * 
     * Initialize the table
     */
    private void init() {
        // Restores the defaults, so a custom maximum or table size set earlier is replaced; this
        // also happens when the table fills.
        setMaxSeqNum(MY_DFLT_MAX_SEQ_NUM);
        setSeqTableSize(MY_DFLT_SEQ_TABLE_SIZE);
        my_next_seq_num = 1;
        my_lowest_cur_seq_num = 0;
        my_count_cur_seq_num = 0;
    }

    /**
     * 
     * AssignSeqNum
     * 
     * Assign the next available sequence number from the pool of numbers
     * (1...my_max_seq_num). If no free entry is found in the sequence table,
     * the table is flushed and restarted.
     * 
     * @param obj_id Object
     *            object associated with the assigned sequence number
     * @return  int
     */
    public int AssignSeqNum(Object obj_id)
    {
        int AssignSeqNum = 0;
        int i = 0;
        int seq_num_index = 0;
        int seq_num_factor = 0;
        // first find a free entry in the table ...
        i = 0;
        // Probes at most one table's worth of slots, starting at the next number. Wrapping past
        // the maximum restarts numbering at 1 and keeps the probe count.
        while (i < getSeqTableSize() && my_seq_table[my_next_seq_num % getSeqTableSize()] != null) {
            my_next_seq_num++;
            i++;
            if (my_next_seq_num > my_max_seq_num) {
                my_next_seq_num = 1;
            }
        }
        // now assign the next seq number
        seq_num_index = my_next_seq_num % getSeqTableSize();
        // The cycle number tells apart numbers that share a slot. Integer division already floors,
        // so with size 1000: 2345 gives index 345 and factor 3, 999 gives index 999 and factor 1,
        // and 1000 gives index 0 and factor 2.
        seq_num_factor = (int)Math.rint(Math.floor(my_next_seq_num / getSeqTableSize()) + 1);
        if (my_seq_table[seq_num_index] == null) {
            my_seq_table[seq_num_index] = obj_id;
            my_cur_seq_num_table[seq_num_index] = seq_num_factor;
            // return seq number to caller
            AssignSeqNum = my_next_seq_num;
            my_count_cur_seq_num++;
            // Zero means nothing is outstanding, so the first number assigned after that becomes
            // the lowest.
            if (my_lowest_cur_seq_num == 0) my_lowest_cur_seq_num = my_next_seq_num;
            my_next_seq_num++;
            if (my_next_seq_num > my_max_seq_num) my_next_seq_num = 1;

        }
        else {
            // Every probed slot was taken. All outstanding numbers are discarded and numbering
            // restarts at 1. Releasing an old number afterwards returns null unless a new number
            // now holds the same slot and factor.
            EM_Global.EM_Log.LogMsg(1,
            "EM_SeqNumber:AssignSeqNum: Sequence table full - flushing table.");
            init();
            AssignSeqNum = AssignSeqNum(obj_id);
        }
        return AssignSeqNum;

    }

    /**
     * 
     * ReleaseSeqNum 
     * 
     * Release the specified sequence number
     * 
     * Return object associated with sequence number if its current,
     * and valid.
     * 
     * @param seqNum int
     * @return Object
     */
    public Object ReleaseSeqNum(int seqNum)
    {
        Object ReleaseSeqNum = null;
        int seq_num_index = 0;
        int seq_num_factor = 0;
        int cur_index = 0;
        int cur_seq_num = 0;
        // An out-of-range number, or any release while nothing is outstanding, returns null and
        // changes nothing.
        if (seqNum <= 0 || seqNum > my_max_seq_num || my_count_cur_seq_num <= 0)
            ReleaseSeqNum = null;
        else {
            seq_num_index = seqNum % getSeqTableSize();
            seq_num_factor = (int) Math.rint(Math.floor(seqNum / getSeqTableSize()) + 1);
            // A stale number that shares a slot with a newer one fails this check and returns
            // null, e.g. 345 against a stored 1345 (same index 345, factors 1 and 2).
            if (seq_num_factor == my_cur_seq_num_table[seq_num_index]) {
                ReleaseSeqNum = my_seq_table[seq_num_index];
                my_seq_table[seq_num_index] = null;
                my_cur_seq_num_table[seq_num_index] = 0;
                my_count_cur_seq_num--;
            }
            else ReleaseSeqNum = null;
            // This also runs when the factor check failed; the count is then unchanged.
            if (seqNum == my_lowest_cur_seq_num) {
                // reset the lowest current sequence number
                my_lowest_cur_seq_num = 0;
                // search the table for the new lowest outstanding sequence number
                if (my_count_cur_seq_num > 0) {
                    // Visits every other slot once, starting after the released one and wrapping.
                    // A slot in the same cycle is taken at once as the new lowest; otherwise the
                    // smallest rebuilt number wins.
                    cur_index = seq_num_index + 1;
                    if (cur_index > getSeqTableSize())
                        cur_index = 0;
                    while (cur_index != seq_num_index) {
                        if (my_cur_seq_num_table[cur_index] > 0) {
                            if (my_cur_seq_num_table[cur_index] == seq_num_factor) {
                                my_lowest_cur_seq_num = (seq_num_factor - 1) * getSeqTableSize()
                                        + cur_index;
                                break;
                            }

                            // Rebuilds the number from its cycle and slot: factor 2 at index 7
                            // with size 1000 gives 1007.
                            cur_seq_num = (my_cur_seq_num_table[cur_index] - 1) * getSeqTableSize()
                                    + cur_index;
                            if (my_lowest_cur_seq_num == 0 || cur_seq_num < my_lowest_cur_seq_num)
                                my_lowest_cur_seq_num = cur_seq_num;
                        }

                        cur_index++;
                        if (cur_index > getSeqTableSize())
                            cur_index = 0;
                    }
                }
            }
        }

        return ReleaseSeqNum;
    }

    /**
     * Return the obj_id associated with the sequence table index
     * 
     * @param seq_num_index
     *              int
     * @return    Object
     */
    public Object getSeqObject(int seq_num_index)
    {
        // Takes a table index (seq % table size), not a sequence number.
        Object seq_object = null;
        seq_object = my_seq_table[seq_num_index];
        return seq_object;
    }
}
