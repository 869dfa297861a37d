/*
 * Holds one boolean and moves it between Variant, string, SNMP text and a fixed four-byte wire
 * form, tracking whether the last set changed it and a status code for that set. setValue is the
 * one place the value changes; Convert, FromStr, Unmarshall and SnmpSet all funnel into it, so
 * each of them refreshes the changed flag. True is encoded as 1 and false as 2, both on the wire
 * and in SNMP text, and getSnmpTag reports tag 2, the only tag SnmpSet accepts. Failures are
 * logged and reported through a return of 1 or 0 rather than thrown.
 */
package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

/*
 * Description:      EM_Boolean Class - Encapsulates a Boolean value
 *                   Implements standard functionality.
 */
public class EM_Boolean implements EM_Type {


//  PRIVATE CONSTANTS

private static final int MY_MAX_XFER_SIZE = 4;
private static final String MY_SNMP_TRUE = "1";
private static final String MY_SNMP_FALSE = "2";
private static final int MY_MARSHALL_TRUE = 1;
private static final int MY_MARSHALL_FALSE = 2;


//  PRIVATE INSTANCE VARIABLES

private boolean my_value = false;
/**
 * True only when the most recent setValue actually flipped the value; setting the same value again
 * clears it.
 */
private boolean my_changed_flag = false;
/**
 * Zero means the last set succeeded; otherwise it holds a nonzero code, such as 13 from SnmpSet or
 * an error number caught from Err.
 */
private int my_set_status = 0;


/**
 * Also resets the status to 0 on every call, so a failure recorded earlier is cleared by any later
 * set.
 */
public void setValue(Variant new_value) {
    if (my_value != new_value.toBoolean()) {
        my_value = new_value.toBoolean();
        my_changed_flag = true;
    } else {
        my_changed_flag = false;
    }
    my_set_status = 0;

}
@Override
public Variant getValue() {
    Variant Value = new Variant();
    Value.set(my_value);
    return Value;

}

@Override
public boolean getChangedFlag() {
    boolean ChangedFlag = false;
    ChangedFlag = my_changed_flag;
    return ChangedFlag;

}
@Override
public int getLastSetStatus() {
    int LastSetStatus = 0;
    LastSetStatus = my_set_status;
    return LastSetStatus;

}
/**
 * Always four bytes, whatever byte count a later Unmarshall is given.
 */
@Override
public int getMarshalledSize() {
    int MarshalledSize = 0;
    
    MarshalledSize = MY_MAX_XFER_SIZE;
    return MarshalledSize;

}

@Override
public int getSnmpTag() {
    int SnmpTag = 0;
    SnmpTag = 2;
    return SnmpTag;

}
@Override
public String getSnmpValue() {
    String SnmpValue = "";
    if (my_value) {
        SnmpValue = MY_SNMP_TRUE;
    } else {
        SnmpValue = MY_SNMP_FALSE;
    }
    return SnmpValue;

}
@Override
public int Convert(Variant new_value) {
    int Convert = 0;
    try 
    {
        setValue(new Variant(new_value.toBoolean()));
        if (my_set_status == 0) {
            Convert = 0;
        } else {
            Convert = 1;
        }
        return Convert;
    } catch(Exception e) {
        // A conversion exception is logged, its Err number is kept as the status and 1 is
        // returned; the stored value is left as it was.
        Err.set(e);
        try 
        {
            EM_Global.EM_Log.LogMsg(1, "EM_Boolean:Convert: Unable to convert " + new_value.getTypeName() + " <" + Strings.format(new_value, null) + ">");
            my_set_status = Err.getError().getNumber();
            Convert = 1;
            Err.clear();
        } catch (Exception e2){}
        return Convert;
    }
}

@Override
public String ToStr() {
    return (my_value ? "True" : "False");
}

@Override
public int FromStr(String new_value) {
    int FromStr = 0;
    FromStr = Convert(new Variant(new_value));
    return FromStr;

}
@Override
public int Marshall(byte[] buf, int offset) {
    int Marshall = 0;
    int temp = 0;
    
    
    try 
    {
        if (my_value) {
            temp = MY_MARSHALL_TRUE;
        } else {
            temp = MY_MARSHALL_FALSE;
        }
        // Writes the code 1 or 2 as an unsigned integer filling all four bytes at offset, and
        // returns the offset just past it so callers can chain fields, e.g. offset 10 returns 14;
        // on any exception 0 is returned instead.
        EM_Support.EM_CnvtUIntToByteArr(temp, buf, offset, MY_MAX_XFER_SIZE);
        Marshall = (offset + MY_MAX_XFER_SIZE);
        return Marshall;
    } catch (Exception e) {
        Err.set(e);
        try {
            EM_Global.EM_Log.LogSysError(1, "EM_Boolean:Marshall");
            Err.clear();
        } catch (Exception e2){}
        return Marshall;
    }
}

@Override
public int Unmarshall(byte[] buf, int offset, int num_bytes) {
    int Unmarshall = 0;
    int temp = 0;
    int xfer_size = 0;


    try 
    {
        // A negative byte count means read the full four bytes; counts from 1 to 4 are read as
        // given, and anything else, such as 0 or 5, is logged and consumes nothing, so the method
        // returns offset unchanged.
        if (num_bytes < 0) {
            xfer_size = MY_MAX_XFER_SIZE;
        } else {
            xfer_size = num_bytes;
        }

        if (xfer_size > 0 && xfer_size <= MY_MAX_XFER_SIZE) {
            my_set_status = 0;
            temp = (int) (Math.rint(EM_Support.EM_CnvtByteArrToUInt(buf, offset, xfer_size)));

            if (my_set_status == 0) {
                // Only the code 1 reads as true; 2 and every other number read as false.
                setValue(new Variant(temp == MY_MARSHALL_TRUE));
            }
        } else {
            EM_Global.EM_Log.LogMsg(1, "EM_Boolean:Unmarshall: xfer_size(" + xfer_size + ") invalid");
            xfer_size = 0;
        }

    } catch(Exception e) {
        Err.set(e);
        try 
        {
            EM_Global.EM_Log.LogSysError(1, "EM_Boolean:Unmarshall");
            my_set_status = Err.getError().getNumber();
            Err.clear();
        } catch (Exception e2){}
        // An exception returns 0 rather than an offset, with the Err number left in the status.
        return Unmarshall;
    }
    Unmarshall = offset + xfer_size;
    return Unmarshall;
}
@Override
public int SnmpSet(String snmp_val, int snmp_tag) {
    int SnmpSet = 0;

    try 
    {
        if (snmp_tag == 2) {
            // The text "1" means true and any other string means false; any tag other than 2
            // leaves the value alone, sets status 13 and returns 1.
            setValue(new Variant((snmp_val.equals("1"))));
        } else {
            EM_Global.EM_Log.LogMsg(1, "EM_Boolean:SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
            my_set_status = 13;
        }

        if (my_set_status == 0) {
            SnmpSet = 0;
        } else {
            SnmpSet = 1;
        }
        return SnmpSet;
    } catch(Exception e){
        Err.set(e);
        try 
        {
            EM_Global.EM_Log.LogSysError(1, "EM_Boolean:SnmpSet");
            my_set_status = Err.getError().getNumber();
            SnmpSet = 1;
            Err.clear();
        } catch (Exception e2){}
        return SnmpSet;
    }
}

}
