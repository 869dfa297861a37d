/*
 * Holds a date-time and mirrors it in six numeric fields, a 16-bit year and 8-bit month, day,
 * hour, minute and second, kept together in an EM_Struct. setValue splits the Date into those
 * fields, and Marshall, getSnmpValue and the status and size queries read the struct. Unmarshall
 * and SnmpSet go the other way: they fill the struct first and then rebuild the Date from its
 * fields through GregorianCalendar. Every method that touches the fields relies on the constructor
 * having built and registered them.
 */
package com.obtarel.common;

import evvatix.util.DateTime;
import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class EM_DateTime implements EM_Type {


//  PRIVATE INSTANCE VARIABLES

private Date my_value = DateTime.EmptyDate;
private boolean my_changed_flag = false;
private EM_Struct my_struct = null;
private EM_UInt16 my_year = null;
private EM_UInt8 my_month = null;
private EM_UInt8 my_day = null;
private EM_UInt8 my_hour = null;
private EM_UInt8 my_minute = null;
private EM_UInt8 my_second = null;

/**
 * A Date equal to the current one by compareTo leaves the fields untouched and clears the changed
 * flag. Date's legacy getters count years from 1900 and months from 0, hence the +1900 and +1, so
 * the fields hold plain calendar years and months 1 to 12.
 */
public void setValue(Variant new_value) {
    if (my_value.compareTo(new_value.toDate()) != 0) {
        my_value = new_value.toDate();
        my_year.setValue(new Variant(my_value.getYear() + 1900));
        my_month.setValue(new Variant(my_value.getMonth() + 1));
        my_day.setValue(new Variant(my_value.getDate()));
        my_hour.setValue(new Variant(my_value.getHours()));
        my_minute.setValue(new Variant(my_value.getMinutes()));
        my_second.setValue(new Variant(my_value.getSeconds()));
        my_changed_flag = true;
    } else {
        my_changed_flag = false;
    }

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
    // Reports a change if either this object's own set or the struct's fields report one.
    ChangedFlag = (my_changed_flag || my_struct.getChangedFlag());
    return ChangedFlag;

}
@Override
public int getLastSetStatus() {
    int LastSetStatus = 0;
    LastSetStatus = my_struct.getLastSetStatus();
    return LastSetStatus;

}
@Override
public int getMarshalledSize() {
    int MarshalledSize = 0;
    MarshalledSize = my_struct.getMarshalledSize();
    return MarshalledSize;

}

@Override
public int getSnmpTag() {
    int SnmpTag = 0;
    SnmpTag = my_struct.getSnmpTag();
    // Just use the structure SNMP tag.
    return SnmpTag;

}
@Override
public String getSnmpValue() {
    String SnmpValue = "";
    SnmpValue = my_struct.getSnmpValue();
    return SnmpValue;

}

/**
 * Looks up one of the six fields in the struct by the key given.
 */
public EM_Type getItem(Variant vntIndexKey) {
    EM_Type Item = null;
    Item = my_struct.getItem(vntIndexKey);
    return Item;

}

public EM_DateTime() {

		my_changed_flag = false;
		my_struct = new EM_Struct();
		my_year = new EM_UInt16();
		my_month = new EM_UInt8();
		my_day = new EM_UInt8();
		my_hour = new EM_UInt8();
		my_minute = new EM_UInt8();
		my_second = new EM_UInt8();

		// Registers the six fields in the struct under the names year through second.
		my_struct.Add(my_year, "year");
		my_struct.Add(my_month, "month");
		my_struct.Add(my_day, "day");
		my_struct.Add(my_hour, "hour");
		my_struct.Add(my_minute, "minute");
		my_struct.Add(my_second, "second");
	} // End of Constructor.

@Override
public int Convert(Variant new_value) {
    int Convert = 0;
    try 
    {

        // Let the Value.Set do all conversions.

        setValue(new Variant(new_value.toDate()));
        Convert = 0;
        return Convert;
    } catch(Exception e) {
        Err.set(e);
        try 
        {
            EM_Global.EM_Log.LogMsg(1, "EM_DateTime:Convert: Unable to convert " + new_value.getTypeName() + " <" + Strings.format(new_value, null) + ">");
            Convert = 1;
            Err.raise(Err.getError().getNumber(), "", "");
            Err.clear();
        } catch (Exception e2){}
        return Convert;
    }
}

@Override
public String ToStr() {
      // Uses a twelve-hour clock with an AM/PM marker and an unpadded month, so 3 in the afternoon
      // prints as 03:00:00 PM.
      SimpleDateFormat formatter = new SimpleDateFormat("M/dd/yyyy hh:mm:ss a");
      return formatter.format(my_value);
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
    Marshall = my_struct.Marshall(buf, offset);
    return Marshall;

}

@Override
public int Unmarshall(byte[] buf, int offset, int num_bytes) {
    int Unmarshall = 0;
    // The struct returns the offset past the bytes it read, which is passed straight back to the
    // caller.
    Unmarshall = my_struct.Unmarshall(buf, offset, num_bytes);
    // The Date is rebuilt from the decoded fields, subtracting 1 from the month because
    // GregorianCalendar counts months from 0, so a month field of 3 gives calendar index 2.
    setValue(new Variant(new GregorianCalendar(my_year.getValue().toInt(), my_month.getValue().toInt() - 1, my_day.getValue().toInt(), my_hour.getValue().toInt(), my_minute.getValue().toInt(), my_second.getValue().toInt()).getTime()));
    return Unmarshall;

}
@Override
public int SnmpSet(String snmp_val, int snmp_tag) {
    int SnmpSet = 0;
    SnmpSet = my_struct.SnmpSet(snmp_val, snmp_tag);
    // Same rebuild as Unmarshall; the struct's own status is what getLastSetStatus later reports.
    setValue(new Variant(new GregorianCalendar(my_year.getValue().toInt(), my_month.getValue().toInt() - 1, my_day.getValue().toInt(), my_hour.getValue().toInt(), my_minute.getValue().toInt(), my_second.getValue().toInt()).getTime()));
    return SnmpSet;

}
    private static DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
}
