package com.obtarel.common;

import evvatix.util.Variant;

/**
 * 
 * EM_Type is the base interface for all the primitive Entity Manager data types 
 * 
 * */
public interface EM_Type {

    /**
     * Property indicates the set value of the EM
     * 
     * @return Variant
     */
    public Variant getValue();

    /**
     * Indicates whether values of the passed argument changed
     * 
     * @return boolean
     */
    public boolean getChangedFlag();

    /**
     * status or error code of the most recently attempted
     * set or convert operation.
     * 
     * @return int
     */
    public int getLastSetStatus();

    /**
     * Marshalled Size in bytes
     * 
     * @return   int
     */
    public int getMarshalledSize();

    /**
     * Generic tag used for snmp, mibs and other applications
     * 
     * @return int
     */
    public int getSnmpTag();

    /**
     * Get Snmp Value
     * 
     * @return String
     */
    public String getSnmpValue();

    /**
     * Convert Variant value to native EM type
     * 
     * @param new_value  Variant
     */
    public int Convert(Variant new_value);

    /**
     * Convert native EM type to character string.
     * 
     * @return  String
     */
    public String ToStr();

    /**
     * Convert character string to EM_Type  
     * 
     * @param new_value  String
     * @return int
     */
    public int FromStr(String new_value);

    /**
     * Marshall Type to byte[]
     * 
     * @param buf    byte[]
     * @param offset  int
     * @return    int
     */
    public int Marshall(byte[] buf, int offset);

    /**
     * UnMarshall byte[] to EM_Type
     * 
     * @param buf     byte[]
     * @param offset   int
     * @param num_bytes int
     * @return    int
     */
    public int Unmarshall(byte[] buf, int offset, int num_bytes);

    /**
     * SNMP Set function, Set Variant value to EM types
     * 
     * @param snmp_val    String
     * @param snmp_tag   int
     */
    public int SnmpSet(String snmp_val, int snmp_tag);
}
