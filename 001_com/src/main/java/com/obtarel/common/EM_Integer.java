/*
 * Holds one signed integer, checks it against a range set by its byte width, and moves it between
 * Variants, decimal strings, SNMP values and byte buffers. Every input path (Convert, FromStr,
 * SnmpSet, Unmarshall) ends in setValue. setValue keeps the range rule and records the result in a
 * status code that callers read back through getLastSetStatus. Failures are logged and reported
 * through that status rather than thrown. Marshall and Unmarshall use the current width for byte
 * packing through EM_Support, so setMarshalledSize must run first if a width other than the
 * constructor's four bytes is wanted.
 */
package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

public class EM_Integer implements EM_Type
{
	/**
	 * Current value; setValue replaces it only when the new value lies inside
	 * my_min_value..my_max_value.
	 */
	private long my_value = 0;
	private boolean my_changed_flag = false;
	/**
	 * 0 after a successful set, 13 for out-of-range values, bad transfer sizes or wrong SNMP tags,
	 * otherwise the Err number of a caught exception.
	 */
	private int my_set_status = 0;
	private int my_marshalled_size = 0;
	private long my_min_value = 0;
	private long my_max_value = 0;

	public void setValue(Variant new_value)
	{
		// An out-of-range value leaves my_value and my_changed_flag as the previous call left
		// them; only the status becomes 13.
		if (new_value.toLong() < my_min_value || new_value.toLong() > my_max_value) {
			EM_Global.EM_Log.LogMsg(1, "EM_Integer(" + my_marshalled_size + "):Convert: Value out of range <" + new_value + ">");
			my_set_status = 13;
		}
		else {
			// The changed flag describes only this call, so setting the same value again clears
			// it.
			if (my_value != new_value.toLong()) {
				my_value = new_value.toLong();
				my_changed_flag = true;
			}
			else
				my_changed_flag = false;
				
			my_set_status = 0;
		}
   }
	
   public Variant getValue()
   {
		Variant Value = new Variant();
   	
   	Value.set(my_value);
   
      return Value;
   }
   
   public boolean getChangedFlag()
   {
   	boolean ChangedFlag = false;
   	
   	ChangedFlag = my_changed_flag;
   	
      return ChangedFlag;
   }
   
   public int getLastSetStatus()
   {
   	int LastSetStatus = 0;
   	
   	LastSetStatus = my_set_status;
   	
      return LastSetStatus;
   }

   public int getMarshalledSize()
   {
   	int MarshalledSize = 0;
   	
   	MarshalledSize = my_marshalled_size;
   	
   	return MarshalledSize;
   }
   
   // size in bytes (1..4); also sets the signed value range
   public void setMarshalledSize(int new_value)
   {
   	if (new_value > 0 && new_value <= 4) {
			my_marshalled_size = new_value;
   	
   		// Signed range for the width: for 2 bytes, 256^2/2 = 32768 gives -32768..32767, and for 4
   		// bytes it gives -2147483648..2147483647. The current value is not rechecked against the
   		// new range.
   		my_min_value = (long)Math.rint(-1.0 * ( Math.pow(256.0, (double)my_marshalled_size) / 2.0));
   		my_max_value = (long)Math.rint(Math.pow(256.0, (double)my_marshalled_size) / 2.0 - 1.0);
   	} else {
   			// An invalid size keeps the previous width and range.
   			EM_Global.EM_Log.LogMsg(0, "EM_Integer:Let marshalledSize: Invalid size <" + new_value + ">");
   	}
   }

   public int getSnmpTag()
   {
   	int SnmpTag = 0;
   	
   	SnmpTag = 2;	// Integer = 0x02
   	
      return SnmpTag;
   }

   public String getSnmpValue()
   {
		String SnmpValue = "";
		double temp = 0;
		byte buf[] = new byte[5];
   	
		if (my_value < 0) {
			SnmpValue = String.valueOf(my_value);	// No rounding performed
		} else {
			SnmpValue = String.valueOf(my_value);;	// No rounding performed
      }
   	
   	return SnmpValue;
   }

	public EM_Integer()
	{
		// Starts at four bytes, so the full signed 32-bit range is allowed until the width is
		// changed.
		setMarshalledSize(4);
	}
   
   public int Convert(Variant new_value)
   {
   	int Convert = 0;
   	
		try {
			// Any exception from the Variant conversion is caught below, where its Err number
			// becomes the status and 1 is returned.
			setValue(new Variant(new_value.toLong()));
   
   		// setValue reports range failures only through my_set_status, so the status is read back
   		// to form the 0/1 result.
   		if (my_set_status == 0)
      	   Convert = 0;
   		else
      	   Convert = 1;
		}
		catch(Exception e) {
			Err.set(e);
  			EM_Global.EM_Log.LogMsg(1, "EM_Integer(" + my_marshalled_size + "):Convert: Unable to convert " + new_value.getTypeName() +
         			" <" + Strings.format(new_value, null) + ">");
   		my_set_status = Err.getError().getNumber();
         Convert = 1;
   		Err.clear();
		}

		return Convert;

   }

   public String ToStr()
   {
   	String ToStr = "";
   	
		ToStr = String.valueOf(my_value);
   	
      return ToStr;
   }

   public int FromStr(String new_value)
   {
   	int FromStr = 0;
   	
   	FromStr = Convert(new Variant(new_value));
   	
      return FromStr;
   }

   public int Marshall(byte[] buf, int offset)
   {
   	int Marshall = 0;
   	
	   try {
	   	EM_Support.EM_CnvtIntToByteArr(my_value, buf, offset, my_marshalled_size);
   	
   		// Returns the next free offset, e.g. offset 10 with width 2 gives 12; on an exception 0 is
   		// returned instead.
   		Marshall = offset + my_marshalled_size;
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogSysError(1, "EM_Integer(" + my_marshalled_size + "):Marshall");
    		   Err.clear();
			}
			catch (Exception e1) {
			}
		}

      return Marshall;
   }

   public int Unmarshall(byte[] buf, int offset, int num_bytes)
   {
   	int Unmarshall = 0;
   	
   	  int xfer_size = 0;

	   try {
   		// A negative count means read the full current width.
   		if (num_bytes < 0)
   			xfer_size = my_marshalled_size;
   		else
   			xfer_size = num_bytes;
    
		   // Fewer bytes than the width are allowed, e.g. 2 bytes into a 4-byte integer, but more
		   // are rejected.
		   if (xfer_size > 0 && xfer_size <= my_marshalled_size) {
      	   setValue(new Variant(EM_Support.EM_CnvtByteArrToInt(buf, offset, xfer_size)));
    	} else {
		      	EM_Global.EM_Log.LogMsg(1, "EM_Integer(" + my_marshalled_size + "):Unmarshall: xfer_size<" + xfer_size + "> invalid");
		      	// Nothing is consumed, so the returned offset equals the input offset.
		      	xfer_size = 0;
         		my_set_status = 13;
    	   }
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogSysError(1, "EM_Integer(" + my_marshalled_size + ":Unmarshall");
   		   my_set_status = Err.getError().getNumber();
    		   Err.clear();
			}
			catch (Exception e1) {
			}
			// On an exception 0 is returned instead of an offset.
			return Unmarshall;
		}

      Unmarshall = offset + xfer_size;

      return Unmarshall;
   }

	public int SnmpSet(String snmp_val, int snmp_tag)
	{
		int SnmpSet = 0;
		
		// legal sets to Integer: __Integer = 0x02
		
		if (snmp_tag == 2)	// 0X02 = integer
	  	{
	  		SnmpSet = Convert(new Variant(snmp_val));
		}
		else {
			EM_Global.EM_Log.LogMsg(1, "EM_Integer(" + my_marshalled_size + "):SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
			my_set_status = 13;
			SnmpSet = 1;
		}
      
		return SnmpSet;
	}
   
}
