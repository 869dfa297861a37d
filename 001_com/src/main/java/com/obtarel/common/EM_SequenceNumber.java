/*
 * Keeps a pool of sequence numbers in a sorted map from each outstanding number to its object.
 * AssignSeqNum stores the object under the next number and advances it, wrapping to 1 after the
 * maximum; ReleaseSeqNum removes the entry and returns its object.
 */
package com.obtarel.common;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 
 * EM_SequenceNumber represents a pool of sequence numbers that can be assigned,
 * released, and reassigned.
 * 
 */
public class EM_SequenceNumber {
    private static final int MY_DFLT_MAX_SEQ_NUM = 20000;

    private SortedMap sequenceObjectTable = new TreeMap();

    /** maximum sequence number (1...max_seq_num) return */
    private int maxSeqNum = MY_DFLT_MAX_SEQ_NUM;

    private int nextSeqNum = 1;

    public int getMaxSeqNum() {
        return maxSeqNum;
    }

    public void setMaxSeqNum(int maxSeqNum) {
        this.maxSeqNum = maxSeqNum;
    }

    public int getSeqTableSize() {
        // Counts outstanding numbers, not a fixed capacity.
        return sequenceObjectTable.size();
    }

    public void setSeqTableSize(int size) {
    }

    public int getLowestSeqNum() {
        try {
            // An empty map makes firstKey throw, which is caught to report 0.
            return ((Integer)sequenceObjectTable.firstKey()).intValue();
        } catch (NoSuchElementException ex) {
            return 0;
        }
    }

    public int getNextSeqNum() {
        return nextSeqNum;
    }

    public int AssignSeqNum(Object object) {
        // If this number is still outstanding after a wrap, put replaces its earlier object.
        sequenceObjectTable.put(new Integer(nextSeqNum), object);
        int seqNum = nextSeqNum;
        // With maxSeqNum 3, numbers run 1, 2, 3, 1.
        nextSeqNum = (nextSeqNum >= maxSeqNum) ? 1 : nextSeqNum + 1;
        return seqNum;
    }

    public Object ReleaseSeqNum(int seqNum) {
        return sequenceObjectTable.remove(new Integer(seqNum));
    }

    public Object getSeqObject(int seqNum) {
        return sequenceObjectTable.get(new Integer(seqNum));
    }

    public Iterator getIterator() {
        return sequenceObjectTable.entrySet().iterator();
    }
}
