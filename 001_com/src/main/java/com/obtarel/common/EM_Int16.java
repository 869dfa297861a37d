/*
 * Represents a 16-bit signed integer by wrapping an EM_Integer whose marshalled size is set to two
 * bytes. Every value, string, SNMP and wire operation is forwarded unchanged to that inner object,
 * so conversion, status codes and the changed flag all come from EM_Integer. This class fixes only
 * the byte width.
 */
package com.obtarel.common;

import evvatix.util.Variant;

/*
 * Description:      EM_Int16 Class - Encapsulates a 16-bit SIGNED
 *                   WORD.  This is an extension of EM_Integer.
 */
public class EM_Int16 implements EM_Type {


//  PRIVATE CONSTANTS

private static final int MY_MAX_XFER_SIZE = 2;



//  PRIVATE INSTANCE VARIABLES

private EM_Integer my_super = null;


public void setValue(Variant new_value) {
    my_super.setValue(new_value);
}
@Override
public Variant getValue() {
    return my_super.getValue();
}
@Override
public boolean getChangedFlag() {
    boolean ChangedFlag = false;
    ChangedFlag = my_super.getChangedFlag();
    return ChangedFlag;
}
@Override
public int getLastSetStatus() {
    int LastSetStatus = 0;
    LastSetStatus = my_super.getLastSetStatus();
    return LastSetStatus;
}
@Override
public int getMarshalledSize() {
    int MarshalledSize = 0;
    MarshalledSize = my_super.getMarshalledSize();
    return MarshalledSize;
}
@Override
public int getSnmpTag() {
    int SnmpTag = 0;
    SnmpTag = my_super.getSnmpTag();
    return SnmpTag;
}
@Override
public String getSnmpValue() {
    String SnmpValue = "";
    SnmpValue = my_super.getSnmpValue();
    return SnmpValue;
}
/**
 * Setting the width here, at construction, means getMarshalledSize and every Marshall or
 * Unmarshall made through this object work with two bytes.
 */
public EM_Int16() {
    my_super = new EM_Integer();
    my_super.setMarshalledSize(MY_MAX_XFER_SIZE);
}
@Override
public int Convert(Variant new_value) {
    int Convert = 0;
    Convert = my_super.Convert(new_value);
    return Convert;
}
@Override
public String ToStr() {
    String ToStr = "";
    ToStr = my_super.ToStr();
    return ToStr;
}
@Override
public int FromStr(String new_value) {
    int FromStr = 0;
    FromStr = my_super.FromStr(new_value);
    return FromStr;
}
@Override
public int Marshall(byte[] buf, int offset) {
    int Marshall = 0;
    Marshall = my_super.Marshall(buf, offset);
    return Marshall;
}
@Override
public int Unmarshall(byte[] buf, int offset, int num_bytes) {
    int Unmarshall = 0;
    Unmarshall = my_super.Unmarshall(buf, offset, num_bytes);
    return Unmarshall;
}
@Override
public int SnmpSet(String snmp_val, int snmp_tag) {
    int SnmpSet = 0;
    SnmpSet = my_super.SnmpSet(snmp_val, snmp_tag);
    return SnmpSet;
}
}
