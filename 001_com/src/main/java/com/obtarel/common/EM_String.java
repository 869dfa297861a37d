package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

/**
 * 
 * EM_String defines a variable-length string in Data_Common JAVA
 */
public class EM_String implements com.obtarel.common.EM_Type {
    // Default marshalled size of the string
    private static final int MY_DEFAULT_SIZE = 64;

    // Properties ...
    // data
    private String my_value = "";

    // Values of the passed argument changed
    private boolean my_changed_flag = false;

    // Status from the last previous set attempt, 0 = success
    private int my_set_status = 0;

    // Size Of marshalled data when transfered
    private int my_size = 0;

    // indicates if this class represents a variable length data structure
    public boolean isVariableLen = false;

    /**
     * Property that indicates the size of marshall EM
     * 
     * @param new_value  int
     */
    public void setSize(int new_value) {
        my_size = new_value;
    }

    /**
     * Property that indicates the size of marshall EM
     * 
     * @return  int
     */
    public int getSize() {
        return my_size;
    }

    /**
     * Property indicates the value of EM
     * 
     * @param new_value  Variant
     */
    public void setValue(Variant new_value) {
        String temp = new_value.toString();
        // Only a different string sets the changed flag. Setting the same text clears it, so the
        // flag reflects the last set only.
        if (!my_value.equals(temp)) {
            my_value = temp;
            my_changed_flag = true;
        }
        else {
            my_changed_flag = false;
        }
        // Nothing here can fail, so every completed set resets the status to 0.
        my_set_status = 0;
    }

    /**
     * Property indicates the value of EM
     * 
     * @return  Variant
     */
    public Variant getValue() {
        Variant Value = new Variant();
        Value.set(my_value);
        return Value;
    }

    /**
     * Indicates whether values of the passed argument changed
     * 
     * @return  boolean
     */
    public boolean getChangedFlag() {
        return my_changed_flag;
    }

    /**
     * status from the last attempted set or convert
     * 
     * @return  int
     */
    public int getLastSetStatus() {
        return my_set_status;
    }

    /**
     * Property that indicates the size of marshall EM
     * 
     * @return   int
     */
    public int getMarshalledSize() {
        return my_size;
    }

    /**
     * Mib tag of this value object
     * 
     * @return   int
     */
    public int getSnmpTag() {
        // This is the same tag SnmpSet accepts; any other tag is refused.
        return 4;
    }

    /**
     * Get Em value
     * 
     * @return  String
     */
    public String getSnmpValue() {
        String SnmpValue = "";
        SnmpValue = EM_Support.EM_CnvtStringToOctet(new Variant(my_value));
        return SnmpValue;
    }

    /**
     * 
     * EM_String Constructor
     * 
     **/
    public EM_String() {
        // Starts as variable length, so Marshall writes the text length + 1 bytes while
        // getMarshalledSize reports 64.
        my_size = MY_DEFAULT_SIZE;
        isVariableLen = true;
    }

    /**
     * Convert Variant value to native EM type
     * 
     * @param new_value
     *            Variant
     */
    public int Convert(Variant new_value)
    {
        int Convert = 0;
        try {
            setValue(new Variant(new_value.toString()));
            // setValue always leaves the status at 0, so a 1 comes only from the exception path
            // below.
            if (my_set_status == 0) {
                Convert = 0;
            }
            else {
                Convert = 1;
            }
            return Convert;
        } catch (Exception _e_) {
            // The error number becomes the set status, and Err is cleared so the error does not
            // carry into later calls.
            Err.set(_e_);
            try {
                EM_Global.EM_Log.LogMsg(1,
                        "EM_String:Convert: Unable to convert " + new_value.getTypeName() + " <"
                                + Strings.format(new_value, null) + ">");
                my_set_status = Err.getError().getNumber();
                Convert = 1;
                Err.clear();
            } catch (Exception _e2_) {
            }
        }
        return Convert;
    }

    /**
     * Convert native EM type to text format
     * 
     * @return String
     */
    public String ToStr() {
        return my_value;
    }

    /**
     * Convert access word text format to native EM type
     * 
     * @param new_value
     *            String
     */
    public int FromStr(String new_value) {
        int FromStr = 0;
        FromStr = Convert(new Variant(new_value));
        return FromStr;
    }

    /**
     * Marshall the EM
     * 
     * @param buf     byte[]
     * @param offset  int
     */
    public int Marshall(byte[] buf, int offset)
    {
        // Return value will be zero if anything fails
        int Marshall = 0;
        int str_len = 0;
        try {
            // A variable-length string takes one byte more than its text: "abc" writes 4 bytes and
            // returns offset + 4. A fixed-length string always takes my_size bytes.
            // getMarshalledSize reports my_size in both cases.
            if (isVariableLen)
                str_len = my_value.length() + 1;
            else
                str_len = my_size;
            EM_Support.EM_CnvtStringToByteArr(my_value, buf, offset, str_len);
            Marshall = offset + str_len;
            return Marshall;
        } catch (Exception _e_) {
            Err.set(_e_);
            try {
                EM_Global.EM_Log.LogSysError(1,
                        "EM_String:Marshall");
                Err.clear();
            } catch (Exception _e2_) {
            }
        }
        // Reaches here only on failure and returns 0.
        return Marshall;
    }

    /**
     * Unmarshall a byte array into the EM string
     * 
     * @param buf        byte[]
     * @param offset     int
     * @param num_bytes  int
     * @return  int
     */
    public int Unmarshall(byte[] buf, int offset, int num_bytes)
    {
        int Unmarshall = 0;
        int length = 0;
        try {
            // A negative num_bytes reads my_size bytes (64 unless setSize changed it). The return
            // is offset + bytes consumed.
            length = (num_bytes < 0) ? my_size : num_bytes;
            setValue(new Variant(EM_Support.EM_CnvtByteArrToString(buf, offset, length)));
            Unmarshall = offset + length;
            return Unmarshall;
        } catch (Exception _e_) {
            Err.set(_e_);
            try {
                EM_Global.EM_Log.LogSysError(1,
                        "EM_String:Unmarshall");
                my_set_status = Err.getError().getNumber();
                Err.clear();
            } catch (Exception _e2_) {
            }
        }
        return Unmarshall;
    }

    /**
     * Set the SNMP value
     * 
     * @param snmp_val  String
     * @param snmp_tag  int
     */
    public int SnmpSet(String snmp_val, int snmp_tag)
    {
        int SnmpSet = 0;
        try {
            if (snmp_tag == 4) {
                setValue(new Variant(snmp_val));
            } else {
                EM_Global.EM_Log.LogMsg(1,
                "EM_String:SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
                // A rejected tag leaves the value unchanged and makes SnmpSet return 1.
                my_set_status = 13;
            }
            if (my_set_status == 0)
                SnmpSet = 0;
            else
                SnmpSet = 1;
            return SnmpSet;
        } catch (Exception _e_) {
            Err.set(_e_);
            try {
                EM_Global.EM_Log.LogSysError(1, "EM_String:SnmpSet");
                my_set_status = Err.getError().getNumber();
                SnmpSet = 1;
                Err.clear();
            } catch (Exception _e2_) {
            }
        }
        return SnmpSet;
    }
}
