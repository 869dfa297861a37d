package com.obtarel.common;

import evvatix.util.Variant;
import evvatix.util.VbCollection;

/**
 * 
 * EM_Struct is the EM_Type interface for complex data definitions, Encompasses
 * Marshall and Table objects
 * 
 */
public class EM_Struct implements EM_Type {
    // Properties ...
    // collection of elements comprising this structure
    private VbCollection my_collection = null;

    // Methods ...
    /**
     * Property that indicates the size of marshall EM
     * 
     * @return    int
     */
    public int getMarshalledSize() {
        int MarshalledSize = 0;
        EM_Type cur = null;
        int ncur = 0;
        MarshalledSize = 0;
        // Items are 1-based and kept in add order. An empty struct has size 0.
        for (ncur = 1; ncur <= my_collection.getCount(); ncur++) {
            cur = (EM_Type)(my_collection.getItem(ncur)).toObject();
            MarshalledSize += cur.getMarshalledSize();
        }
        return MarshalledSize;
    }

    /**
     * Property indicates value of EM
     * 
     * @return  Variant
     */
    public Variant getValue() {
        Variant Value = new Variant();
        // A struct has no single value, so callers always get a null Variant.
        Value.setNull();
        return Value;
    }

    /**
     * Indicates whether values of passed argument changed
     * 
     * @return    boolean
     */
    public boolean getChangedFlag() {
        boolean ChangedFlag = false;
        EM_Type cur = null;
        int ncur = 0;
        ChangedFlag = false;
        for (ncur = 1; ncur <= my_collection.getCount(); ncur++) {
            cur = (EM_Type)(my_collection.getItem(ncur)).toObject();
            // True if any element changed.
            ChangedFlag = ChangedFlag || cur.getChangedFlag();
        }
        return ChangedFlag;
    }

    /**
     * The status or error code of the most recently attempted
     * set or convert operation.
     * 
     * @return   int
     */
    public int getLastSetStatus() {
        int LastSetStatus = 0;
        EM_Type cur = null;
        int ncur = 0;
        // just return the first error on the list...
        LastSetStatus = 0;
        for (ncur = 1; ncur <= my_collection.getCount(); ncur++) {
            cur = (EM_Type)(my_collection.getItem(ncur)).toObject();
            // The first nonzero status in add order wins; later errors are hidden.
            if (LastSetStatus == 0 && cur.getLastSetStatus() != 0)
                LastSetStatus = cur.getLastSetStatus();
        }
        return LastSetStatus;
    }

    /**
     * The SNMP tag of this value 
     * 
     * @return    int
     */
    public int getSnmpTag() {
        int SnmpTag = 0;
        SnmpTag = 4;
        return SnmpTag;
    }

    /**
     * Returns the SNMP value.
     * 
     * @return   String
     */
    public String getSnmpValue() {
        String SnmpValue = "";
        byte[] buf = null;
        int length = 0;
        length = getMarshalledSize();
        // The buffer is sized exactly to the marshalled size. Each byte becomes one character
        // (ISO-8859-1), so TL_SNMP sends the bytes as they are.
        buf = new byte[length];
        Marshall(buf, 0);
        SnmpValue = new String(buf, java.nio.charset.StandardCharsets.ISO_8859_1);
        return SnmpValue;
    }

    public EM_Type getItem(Variant vntIndexKey) {
        EM_Type Item = null;

        Item = (EM_Type)(my_collection.getItem(vntIndexKey)).toObject();
        return Item;
    }

    public int getCount() {
        int Count = 0;
        Count = my_collection.getCount();
        return Count;
    }

    public Variant getNewEnum() {
        Variant NewEnum = new Variant();
        NewEnum.set(my_collection.getItem("_NewEnum"));
        return NewEnum;
    }

    /**
     * 
     * EM_Struct Constructor 
     * 
     */
    public EM_Struct() {
        my_collection = new VbCollection();
    }

    public void Add(EM_Type element, String Key) {
        my_collection.add(element, Key);
    }

    public void Remove(Variant vntIndexKey) {
        my_collection.remove(vntIndexKey);
    }

    /**
     * Convert Variant value to native EM type
     * 
     */
    public int Convert(Variant new_value) {
        int Convert = 0;
        // A struct cannot be set from a Variant, so this always reports failure.
        Convert = 1;
        return Convert;
    }

    /**
     * Convert native EM type to text format
     * 
     * @return String
     */
    public String ToStr()
    {
        String ToStr = "";
        ToStr = "EM_Struct: TBD";
        return ToStr;
    }

    /**
     * Convert text format to EM type
     */
    public int FromStr(String new_value) {
        int FromStr = 0;
        // Text input is not supported, so this always reports failure.
        FromStr = 1;
        return FromStr;
    }

    /**
     * Marshall EM_Struct
     * 
     * @param buf     byte[]
     * @param offset  int
     * @return        int
     */
    public int Marshall(byte[] buf, int offset)
    {
        int Marshall = 0;
        EM_Type cur = null;
        int ncur = 0;
        Marshall = offset;
        // Elements are written back to back in add order, each starting where the previous one
        // ended. The return is the offset after the last element.
        for (ncur = 1; ncur <= my_collection.getCount(); ncur++) {
            cur = (EM_Type)(my_collection.getItem(ncur)).toObject();
            Marshall = cur.Marshall(buf, Marshall);
        }
        return Marshall;
    }

    /**
     * Unmarshall a byte array into the EM_Struct
     * 
     * @param buf        byte[]
     * @param offset     int
     * @param num_bytes  int
     * @return       int
     */
    public int Unmarshall(byte[] buf, int offset, int num_bytes)
    {
        int Unmarshall = 0;
        EM_Type cur = null;
        int ncur = 0;
        int total_xfer_size = 0;
        int xfer_size = 0;
        // A negative num_bytes means the struct's own marshalled size. Each element reads its own
        // size for as long as the budget lasts.
        total_xfer_size = (num_bytes < 0) ? getMarshalledSize() : num_bytes;
        Unmarshall = offset;
        for (ncur = 1; ncur <= my_collection.getCount(); ncur++) {
            cur = (EM_Type)(my_collection.getItem(ncur)).toObject();
            xfer_size = cur.getMarshalledSize();
            // When the remaining budget is short, that element keeps its old value and the rest of
            // the budget is skipped, so later elements find zero bytes. Example: element sizes 2
            // and 4 with num_bytes 3 read the first, skip 1 byte, and return offset + 3.
            if (xfer_size <= total_xfer_size) {
                Unmarshall = cur.Unmarshall(buf, Unmarshall, -1);
                total_xfer_size -= xfer_size;
            }
            else {
                EM_Global.EM_Log.LogMsg(1,
                "EM_Struct:Unmarshall: xfer_size(" + total_xfer_size + ") < marshalledSize(" + xfer_size + ")");
                Unmarshall += total_xfer_size;
                total_xfer_size = 0;
            }
        }
        // Excess bytes are skipped so the return still ends at offset + num_bytes. Element sizes 2
        // and 4 with num_bytes 8 log 2 excess bytes.
        if (total_xfer_size > 0) {
            EM_Global.EM_Log.LogMsg(2,
            "EM_Struct:Unmarshall: " + total_xfer_size + " excess byte in buffer");
            Unmarshall += total_xfer_size;
        }
        return Unmarshall;
    }

    /**
     * Set SNMP Value
     * 
     * @param snmp_val  String
     * @param snmp_tag  int
     * @return   int
     */
    public int SnmpSet(String snmp_val, int snmp_tag)
    {
        int SnmpSet = 0;
        byte[] buf = null;
        int length = 0;
        if (snmp_tag == 4) {
            // 2 bytes per octet (plus null char in octet string)
            length = (int)Math.rint(Math.floor((snmp_val.length() + 1) / 2));
            // Only an exact size match is accepted. The buffer is one byte larger than the data.
            // The 0 returned does not reflect element statuses set by Unmarshall.
            if (getMarshalledSize() == length) {
                buf = new byte[length + 1];
                EM_Support.EM_CnvtOctetToByteArr(buf, 0, snmp_val);
                Unmarshall(buf, 0, -1);
                SnmpSet = 0;
            }
            else {
                EM_Global.EM_Log.LogMsg(1,
                "EM_Struct:SnmpSet: Invalid Octet length<" + length + "> != " + getMarshalledSize());
                SnmpSet = 1;
            }
        }
        else {
            EM_Global.EM_Log.LogMsg(1,
            "EM_Struct:SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
            SnmpSet = 1;
        }
        return SnmpSet;
    }
}
