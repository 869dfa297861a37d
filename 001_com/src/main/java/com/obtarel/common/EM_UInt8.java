/*
 * Presents an unsigned value one byte wide by wrapping an EM_UInteger whose marshalled size is set
 * to 1. That limits the accepted range to 0 through 255 and makes Marshall write exactly one byte.
 * Every method passes straight through to the wrapped instance, so range checking, the changed
 * flag, the last set status and SNMP conversion all behave as that class defines them.
 */
package com.obtarel.common;

import evvatix.util.Variant;

/**
* <PRE>
* EM_UInt8
* </PRE>
*
* <B>Description:</B><BR>
* Defines the EM UInt8 data type
*/
    public class EM_UInt8 implements EM_Type
    {
    /**
     * Passed to setMarshalledSize; a value outside 1 to 4 would be rejected there and leave the
     * wrapped instance at its default width of 4.
     */
    private static final int MY_MAX_XFER_SIZE = 1;

    /**
     * Created in the constructor and never replaced, so it is non-null for every call made after
     * construction.
     */
    private EM_UInteger my_super = null;

public void setValue(Variant new_value)
{
    my_super.setValue(new_value);
}

    public Variant getValue()
    {
        return my_super.getValue();
    }

    public boolean getChangedFlag()
    {
        boolean changedFlag = false;
        changedFlag = my_super.getChangedFlag();
        return changedFlag;
    }

    public int getLastSetStatus()
    {
        int lastSetStatus = 0;
        lastSetStatus = my_super.getLastSetStatus();
        return lastSetStatus;
    }

    public int getMarshalledSize()
    {
        int marshalledSize = 0;
        marshalledSize = my_super.getMarshalledSize();
        return marshalledSize;
    }

    public int getSnmpTag()
    {
        int snmpTag = 0;
        snmpTag = my_super.getSnmpTag();
        return snmpTag;
    }

    public String getSnmpValue()
    {
        String snmpValue = "";
        snmpValue = my_super.getSnmpValue();
        return snmpValue;
    }

    public EM_UInt8()
    {
        super();
        my_super = new EM_UInteger();
// set the marshalled size in the wrapped EM_UInteger
       my_super.setMarshalledSize(MY_MAX_XFER_SIZE);
    }

    public int Convert(Variant new_value)
    {
        int result = 0;
        result = my_super.Convert(new_value);
        return result;
    }

    public String ToStr()
    {
        String str = "";
        str = my_super.ToStr();
        return str;
    }

    public int FromStr(String new_value)
    {
        int result = 0;
        result = my_super.FromStr(new_value);
        return result;
    }

    public int Marshall(byte[] buf, int offset)
    {
        int result = 0;
        result = my_super.Marshall(buf, offset);
        return result;
    }

    public int Unmarshall(byte[] buf, int offset, int num_bytes)
    {
        int result = 0;
        result = my_super.Unmarshall(buf, offset, num_bytes);
        return result;
    }

    public int SnmpSet(String snmp_val, int snmp_tag)
    {
        int result = 0;
        result = my_super.SnmpSet(snmp_val, snmp_tag);
        return result;
    }

}
