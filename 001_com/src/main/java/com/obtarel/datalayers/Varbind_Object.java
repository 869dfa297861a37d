package com.obtarel.datalayers;

import com.obtarel.common.EM_Struct;
import com.obtarel.common.EM_Type;
import com.obtarel.common.EM_UInt16;
import com.obtarel.common.EM_UInt32List;

import evvatix.util.Variant;

/**
 * Varbind header of totalLen, objId, index1 and index2. extendedIndex is outside the struct and is
 * handled only by the Extended methods and size.
 */
public class Varbind_Object implements EM_Type
{

private EM_Struct my_struct = null;
public EM_UInt16 totalLen = new com.obtarel.common.EM_UInt16();
public EM_UInt16 objId = new com.obtarel.common.EM_UInt16();
public EM_UInt16 index1 = new com.obtarel.common.EM_UInt16();
public EM_UInt16 index2 = new com.obtarel.common.EM_UInt16();
public EM_UInt32List extendedIndex = new com.obtarel.common.EM_UInt32List();

/// The Varbind object itself has no value of its own; the value is taken from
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
//  written to or read off of the Varbind).

public int getMarshalledSize()
  {
    int result = 0;
    result = my_struct.getMarshalledSize();
    return result;
  }

/**
 * The extended index adds to the size only when it is non-empty.
 */
public int getExtendedMarshalledSize()
  {
    int size = my_struct.getMarshalledSize();
    if(extendedIndex.size() > 0)
    {
       size += extendedIndex.getMarshalledSize();
    }
    return size;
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

/// Since the Varbind_Object consists of a single struct that implements the EM_Type interface,
//  the getItem property of the struct can be accessed directly.

public EM_Type getItem(Variant vntIndexKey)
  {
    EM_Type result = null;
    result = my_struct.getItem(vntIndexKey);
    return result;
  }

/**
 * The order of Add sets the order in which fields are marshalled. Reordering it changes the byte
 * layout.
 */
public Varbind_Object()
  {
    my_struct = new EM_Struct();
    my_struct.Add(totalLen, "totalLen");
    my_struct.Add(objId, "objId");
    my_struct.Add(index1, "index1");
    my_struct.Add(index2, "index2");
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
 * A non-empty extended index overwrites index2 with its marshalled size, even on this plain path.
 * That lets a reader know how much follows the header.
 */
public int Marshall(byte[] buf, int offset)
{
    if(extendedIndex.size() > 0)
    {
        index2.setValue(new Variant(extendedIndex.getMarshalledSize()));
    }
    offset = my_struct.Marshall(buf, offset);
    return offset;
  }

public int Unmarshall(byte[] buf, int offset, int num_bytes)
{
    offset = my_struct.Unmarshall(buf, offset, num_bytes);
    return offset;
 }

//Extended forms of marshall/Unmarshall that deal with the extended index as well;
//index2 carries the size of the extended index

public int MarshallExtended(byte[] buf, int offset)
{
    // The header is written before the extended index, and UnmarshallExtended reads them in the
    // same order.
    if(extendedIndex.size() == 0)
    {
        index2.setValue(new Variant(0));
    }
    offset = Marshall(buf, offset);
    offset = extendedIndex.Marshall(buf, offset);
    return offset;
  }

public int UnmarshallExtended(byte[] buf, int offset)
{
    // The header is read first because index2 gives the extended index size. The list is cleared
    // so entries from an earlier read do not remain.
    offset = Unmarshall(buf, offset, -1);
    extendedIndex.clear();
    offset = extendedIndex.Unmarshall(buf, offset, index2.getValue().toInt());
    return offset;
 }

public int SnmpSet(String snmp_val, int snmp_tag)
  {
    int result = 0;
    result = my_struct.SnmpSet(snmp_val, snmp_tag);
    return result;
  }


} // end class Varbind_Object
