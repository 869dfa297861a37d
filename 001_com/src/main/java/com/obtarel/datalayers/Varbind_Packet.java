package com.obtarel.datalayers;

import com.obtarel.common.EM_Struct;
import com.obtarel.common.EM_Type;
import com.obtarel.common.EM_UInt16;
import com.obtarel.common.EM_UInt8;

import evvatix.util.Variant;

/**
 * Packet header with no payload. Fields are marshalled in constructor order: five EM_UInt16
 * fields, then four EM_UInt8 fields.
 */
public class Varbind_Packet implements EM_Type
{

private EM_Struct my_struct = null;
public EM_UInt16 soh = new com.obtarel.common.EM_UInt16();
public EM_UInt16 version = new com.obtarel.common.EM_UInt16();
public EM_UInt16 totalLen = new com.obtarel.common.EM_UInt16();
public EM_UInt16 checksum = new com.obtarel.common.EM_UInt16();
public EM_UInt16 seqNum = new com.obtarel.common.EM_UInt16();
public EM_UInt8 reqType = new com.obtarel.common.EM_UInt8();
public EM_UInt8 flags = new com.obtarel.common.EM_UInt8();
public EM_UInt8 errorStatus = new com.obtarel.common.EM_UInt8();
public EM_UInt8 errorIndex = new com.obtarel.common.EM_UInt8();


/// The packet itself has no value of its own; the value is taken from
//  the underlying Struct.

public Variant getValue()
  {
    return my_struct.getValue();
  }

/// Element uses the common method to indicate that it has been modified.

public boolean getChangedFlag()
  {
    boolean result = false;
    result = my_struct.getChangedFlag();
    return result;
  }

/// Element uses the common method of returning the status of the most recent set operation.

public int getLastSetStatus()
  {
    int result = 0;
    result = my_struct.getLastSetStatus();
    return result;
  }

/// Element uses the common method of returning the number of bytes can be marshalled (either
//  written to or read off of the packet).

public int getMarshalledSize()
  {
    int result = 0;
    result = my_struct.getMarshalledSize();
    return result;
  }

/// Element uses the common method of returning it's SNMP type.

public int getSnmpTag()
  {
    int result = 0;
    result = my_struct.getSnmpTag();
    return result;
  }

/// Element uses the common method for returning it's SNMP Value.

public String getSnmpValue()
  {
    String result = "";
    result = my_struct.getSnmpValue();
    return result;
  }

/// Since the Varbind_Packet consists of a single struct that implements the EM_Type interface,
//  the getItem property of the struct can be accessed directly.

public EM_Type getItem(Variant vntIndexKey)
  {
    EM_Type result = null;
    result = my_struct.getItem(vntIndexKey);
    return result;
  }

/**
 * Add order defines the byte layout: soh, version, totalLen, checksum, seqNum, reqType, flags,
 * errorStatus, errorIndex. Reordering breaks compatibility with existing packets.
 */
public Varbind_Packet()
  {
    my_struct = new EM_Struct();
    my_struct.Add(soh, "soh");
    my_struct.Add(version, "version");
    my_struct.Add(totalLen, "totalLen");
    my_struct.Add(checksum, "checksum");
    my_struct.Add(seqNum, "seqNum");
    my_struct.Add(reqType, "reqType");
    my_struct.Add(flags, "flags");
    my_struct.Add(errorStatus, "errorStatus");
    my_struct.Add(errorIndex, "errorIndex");
  }

public int Convert(Variant new_value)
  {
    int result = 0;
    result = my_struct.Convert(new_value);
    return result;
  }

/// String representation.

public String ToStr()
  {
    String result = "";

    result = my_struct.ToStr();
    return result;
  }

/// This should set each individual value in accordance to the text string.

public int FromStr(String new_value)
  {
    int result = 0;
    result = my_struct.FromStr(new_value);
    return result;
  }

/**
 * Writes fields as currently set. totalLen and checksum are not computed here and must be filled
 * in before the call. Returns the offset just past the header.
 */
public int Marshall(byte[] buf, int offset)
{
    int result = 0;
    result = my_struct.Marshall(buf, offset);
    return result;
  }

/**
 * Returns the offset just past the header, where any varbinds would begin.
 */
public int Unmarshall(byte[] buf, int offset, int num_bytes)
{
    int result = 0;
    result = my_struct.Unmarshall(buf, offset, num_bytes);
    return result;
 }

/**
 * Delegates to the struct, so the value is applied across the header fields rather than to a
 * single one.
 */
public int SnmpSet(String snmp_val, int snmp_tag)
  {
    int result = 0;
    result = my_struct.SnmpSet(snmp_val, snmp_tag);
    return result;
  }


} // end class Varbind_Packet
