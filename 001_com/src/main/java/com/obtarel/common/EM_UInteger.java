/*
 * Holds an unsigned integer bounded by a byte width of 1 to 4, with range checking, change
 * tracking, string and SNMP conversion, and fixed-width marshalling into a byte buffer.
 * setMarshalledSize fixes both the width and the allowed range. Convert, FromStr, SnmpSet and
 * Unmarshall route accepted input through setValue, which enforces that range and records the
 * status and changed flag that callers read back. A new instance has width 4 and accepts 0 to
 * 4294967295.
 */
package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

import java.math.BigDecimal;

/**
* <PRE>
* EM_UInteger
* </PRE>
*
* <B>Description:</B><BR>
* Defines the EM UInteger data type
*/

public class EM_UInteger implements EM_Type
{
    private long my_value = 0;
    private boolean my_changed_flag = false;
    private int my_set_status = 0;
    private int my_marshalled_size = 0;
    private long my_min_value = 0;
    private long my_max_value = 0;

    /**
     * An out-of-range value gets status 13 and leaves my_value and the changed flag as they were.
     * An in-range value gets status 0, and the flag records only whether this call altered the
     * value, so setting 7 twice gives true then false. An input of -1 is rewritten to 1 in the
     * caller's Variant before the check, so it is stored as 1 rather than rejected.
     */
    public void setValue(Variant new_value)
    {

        if (new_value.toLong() == -1)
        {
            new_value.set(1);
            EM_Global.EM_Log.LogMsg(1, "EM_UInteger:SetValue: -1 changed to " + new_value);
        }
        if (new_value.toLong() >= my_min_value && new_value.toLong() <= my_max_value)
        {
            if (my_value != new_value.toLong())
            {
                my_value = new_value.toLong();
                my_changed_flag = true;
            }
            else
            {
                my_changed_flag = false;
            }
            my_set_status = 0;
        }
        else
        {
            EM_Global.EM_Log.LogMsg(1, "EM_UInteger(" + my_marshalled_size + "):Convert: Value out of range <" + new_value + ">");
            my_set_status = 13;
        }
    }

    public Variant getValue()
    {
        Variant value = new Variant();
        value.set(my_value);
        return value;
    }

    public boolean getChangedFlag()
    {
        boolean changedFlag = false;
        changedFlag = my_changed_flag;
        return changedFlag;
    }

    public int getLastSetStatus()
    {
        int lastSetStatus = 0;
        lastSetStatus = my_set_status;
        return lastSetStatus;
    }

    public int getMarshalledSize()
    {
        int marshalledSize = 0;
        marshalledSize = my_marshalled_size;
        return marshalledSize;
    }

    /**
     * Accepts only widths 1 to 4 and derives the upper bound as 256 to the power of the width,
     * minus one: width 2 gives 65535, width 4 gives 4294967295. An invalid width is logged and the
     * old width and range stay in force. The current value is not rechecked against a new range.
     */
    public void setMarshalledSize(int new_value)
    {
        if ((new_value > 0) && (new_value <= 4))
        {
            my_marshalled_size = new_value;
            my_min_value = 0;
            my_max_value = (long)Math.rint(new BigDecimal(Math.pow(0x100, my_marshalled_size) - 1).doubleValue());
        }
        else
        {
            EM_Global.EM_Log.LogMsg(0, "EM_UInteger:Let marshalledSize: Invalid size <" + new_value + ">");
        }
    }

    public int getSnmpTag()
    {
        int snmpTag = 0;

        snmpTag = 2;
        return snmpTag;
    }

    public String getSnmpValue()
    {
        String snmpValue = "";
        snmpValue = String.valueOf(my_value);
        return snmpValue;
    }

    public EM_UInteger()
    {
        super();
// default to the largest marshalled size
        setMarshalledSize(4);
    }

    /**
     * Returns 0 when setValue accepted the value and 1 otherwise; if toLong throws, the error
     * number reported by Err becomes the set status instead of 13.
     */
    public int Convert(Variant new_value)
    {
        int result = 0;
        try
        {
            setValue(new Variant(new_value.toLong()));

            if (my_set_status == 0)
            {
                result = 0;
            }
            else
            {
                result = 1;
            }

        }
        catch (Exception e)
        {
            Err.set(e);
            try
            {
                EM_Global.EM_Log.LogMsg(1, "EM_UInteger(" + my_marshalled_size + "):Convert: Unable to convert " + new_value.getTypeName() + " <" + Strings.format(new_value, null) + ">");
                my_set_status = Err.getError().getNumber();
                result = 1;
                Err.clear();
            }
            catch (Exception e2) {}
        }

        return result;
    }

    public String ToStr()
    {
        String str = "";
        str = String.valueOf(my_value);
        return str;
    }

    public int FromStr(String new_value)
    {
        int result = 0;
        result = Convert(new Variant(new_value));
        return result;
    }

    /**
     * Writes exactly my_marshalled_size bytes from offset and returns the offset just past them,
     * so offset 10 with width 2 gives 12; on an exception it returns 0.
     */
    public int Marshall(byte[] buf, int offset)
    {
        int result = 0;

        try
        {
            EM_Support.EM_CnvtUIntToByteArr(my_value, buf, offset, my_marshalled_size);
            result = offset + my_marshalled_size;
        }
        catch (Exception e)
        {
            Err.set(e);
            try
            {
                EM_Global.EM_Log.LogSysError(1, "EM_UInteger(" + my_marshalled_size + "):Marshall");
                Err.clear();
            }
            catch (Exception e2) {}
        }
        return result;
    }

    public int Unmarshall(byte[] buf, int offset, int num_bytes)
    {
        int result = 0;
        int xfer_size = 0;

        try
        {
            // A negative num_bytes means read the full width; zero, or a count above the width, is
            // refused with status 13 and the returned offset is unchanged.
            if (num_bytes < 0)
            {
                xfer_size = my_marshalled_size;
            }
            else
            {
                xfer_size = num_bytes;
            }

            if ((xfer_size <= 0) || (xfer_size > my_marshalled_size))
            {
                EM_Global.EM_Log.LogMsg(1, "EM_UInteger(" + my_marshalled_size + "):Unmarshall: xfer_size<" + xfer_size + "> invalid");
                xfer_size = 0;
                my_set_status = 13;
            }
            else
            {
                setValue(new Variant(EM_Support.EM_CnvtByteArrToUInt(buf, offset, xfer_size)));
            }
        }
        catch (Exception e)
        {
            Err.set(e);
            try
            {
                EM_Global.EM_Log.LogSysError(1, "EM_UInteger(" + my_marshalled_size + ":Unmarshall");
                my_set_status = Err.getError().getNumber();
                Err.clear();
            }
            catch (Exception e2) {}
            // On this path the result is 0, not an offset.
            return result;
        }

        result = offset + xfer_size;

        return result;
    }

    public int SnmpSet(String snmp_val, int snmp_tag)
    {
        int result = 0;

        // Only these five tags are parsed through Convert; any other tag sets status 13 and
        // returns 1.
        if (snmp_tag == 2 || snmp_tag == 65 || snmp_tag == 66 || snmp_tag == 67 || snmp_tag == 6)
        {
            result = Convert(new Variant(snmp_val));
        }
        else
        {
            EM_Global.EM_Log.LogMsg(1, "EM_UInteger(" + my_marshalled_size + "):SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
            my_set_status = 13;
            result = 1;
        }
        return result;
    }

}
