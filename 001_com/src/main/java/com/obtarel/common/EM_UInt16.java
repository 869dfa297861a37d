package com.obtarel.common;

import evvatix.util.Variant;

/**
 * 
 * EM_UInt16 is the EM_Type interface for defining a 16 bit unsigned integer
 * 
 */
public class EM_UInt16 implements EM_Type {
    // Maximum size of data to be transfered with a Uint16
    private static final int MY_MAX_XFER_SIZE = 2;

    // integer super class
    private EM_UInteger my_super = null;

    /**
     * Property indicates the value of EM
     * 
     * @param new_value  Variant
     */
    public void setValue(Variant new_value) {
        // No checking is done here; the outcome of the set is read through getLastSetStatus.
        my_super.setValue(new_value);
    }

    /**
     * Property indicates the value of EM
     * 
     * @return  Variant
     */
    public Variant getValue() {
        return my_super.getValue();
    }

    /**
     * Indicates whether values of the passed argument changed
     * 
     * @return  boolean
     */
    public boolean getChangedFlag() {
        boolean ChangedFlag = false;
        ChangedFlag = my_super.getChangedFlag();
        return ChangedFlag;
    }

    /**
     * status or error code of the most recently attempted
     * set or convert operation.
     * 
     * @return int
     */
    public int getLastSetStatus() {
        int LastSetStatus = 0;
        LastSetStatus = my_super.getLastSetStatus();
        return LastSetStatus;
    }

    /**
     * Property that indicates the size of marshall EM
     * 
     * @return  int
     */
    public int getMarshalledSize() {
        int MarshalledSize = 0;
        MarshalledSize = my_super.getMarshalledSize();
        return MarshalledSize;
    }

    /**
     * Generic tag used for snmp, mibs and other applications
     * 
     * @return int
     */
    public int getSnmpTag() {
        int SnmpTag = 0;
        SnmpTag = my_super.getSnmpTag();
        return SnmpTag;
    }

    /**
     * Get Snmp Value
     * 
     * @return String
     */
    public String getSnmpValue() {
        String SnmpValue = "";
        SnmpValue = my_super.getSnmpValue();
        return SnmpValue;
    }

    /**
     * 
     * EM_UInt16 Constructor 
     */
    public EM_UInt16() {
        // Every method forwards to my_super, which only this constructor assigns, so it is never
        // null after construction. Only the marshalled size, 2 bytes, is fixed here; value
        // handling and the SNMP tag come from EM_UInteger.
        my_super = new EM_UInteger();
        my_super.setMarshalledSize(MY_MAX_XFER_SIZE);
    }

    /**
     * Convert Variant value to native EM type
     * 
     * @param new_value  Variant
     */
    public int Convert(Variant new_value) {
        int Convert = 0;
        Convert = my_super.Convert(new_value);
        return Convert;
    }

    /**
     * Convert native EM type to character string.
     * 
     * @return String
     */
    public String ToStr() {
        String ToStr = "";
        ToStr = my_super.ToStr();
        return ToStr;
    }

    /**
     * Convert character string to EM_Type  
     * 
     * @param new_value  String
     */
    public int FromStr(String new_value) {
        int FromStr = 0;
        FromStr = my_super.FromStr(new_value);
        return FromStr;
    }

    /**
     * Marshall Type to byte[]
     * 
     * @param buf    byte[]
     * @param offset  int
     */
    public int Marshall(byte[] buf, int offset) {
        int Marshall = 0;
        // Within an EM_Struct, the next field is written at the offset returned here.
        Marshall = my_super.Marshall(buf, offset);
        return Marshall;
    }

    /**
     * UnMarshall byte[] to EM_Type
     * 
     * @param buf     byte[]
     * @param offset   int
     * @param num_bytes int
     */
    public int Unmarshall(byte[] buf, int offset, int num_bytes) {
        int Unmarshall = 0;
        // num_bytes is passed through unchanged; EM_Struct calls this with -1.
        Unmarshall = my_super.Unmarshall(buf, offset, num_bytes);
        return Unmarshall;
    }

    /**
     * SNMP Set function, Set Variant value to EM types
     * 
     * @param snmp_val    String
     * @param snmp_tag   int
     */
    public int SnmpSet(String snmp_val, int snmp_tag) {
        int SnmpSet = 0;
        SnmpSet = my_super.SnmpSet(snmp_val, snmp_tag);
        return SnmpSet;
    }

}
