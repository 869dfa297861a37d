/*
 * Holds a four-byte IP address and converts it from dotted strings, byte arrays, unsigned numbers,
 * SNMP values and byte buffers, and back to dotted strings and buffers. All inputs pass into
 * setValue, which accepts only a four-element Byte() Variant. setValue tracks per-byte changes in
 * a flag and reports success or failure through a status code. Convert picks its route by the
 * Variant's type name and relies on EM_Support to parse dotted text or pack a number into four
 * bytes. Unmarshall pads short reads with zeros before calling setValue.
 */
package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.VB;
import evvatix.util.Variant;

import java.math.BigDecimal;

public class EM_IpAddr implements EM_Type
{
	/**
	 * Fixed width of the address in bytes; getMarshalledSize, Marshall, Unmarshall and the bound
	 * check in setValue all use it.
	 */
	private static final int MY_MAX_XFER_SIZE = 4;
	private byte[] my_value = new byte[MY_MAX_XFER_SIZE];
	private boolean my_changed_flag = false;
	private int my_set_status = 0;

   public void setValue(Variant new_value)
   {
      int l_bound = 0;
      int i = 0;

	   try {
	  	  // Status and changed flag are reset first, so both describe only this call.
	  	  my_set_status = 0;
      	my_changed_flag = false;
      	
     		if (new_value.getTypeName().equals("Byte()")) {
	      	  	//No l_bound so assume 0 but test upper_bound
	      	  	l_bound = 0;
	      	  	// The Variant must hold exactly four bytes, upper bound 3 with an assumed lower
	      	  	// bound of 0; any other length or type ends with status 13.
	      	  	if (VB.upperBound(new_value, 1) - l_bound != MY_MAX_XFER_SIZE - 1)
	        	   Err.raise(13, "", "");
	        	   
	      	  	for (i = 0; i <= MY_MAX_XFER_SIZE - 1; i++) {
				    	// Check to see if the IP value changed
				    	if (my_value[i] != new_value.getValueAt(i + l_bound).toByte()) {
				   		my_value[i] = new_value.getValueAt(i + l_bound).toByte();
				   		my_changed_flag = true;
					}
				}
		} else {
				Err.raise(13, "", "");	// this is a 'type mismatch' in VB
		}
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogSysError(1, "EM_IpAddr:value (Let)");
    		   // The caught error number becomes the status, which is how Convert and Unmarshall
    		   // detect the failure.
    		   my_set_status = Err.getError().getNumber();
    	 	   i = Err.getError().getNumber();
    	 	   Err.raise(i, "", "");
    		   Err.clear();
			}
			catch (Exception e1) {
			}
		}
   
      return ;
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
   	
   	MarshalledSize = MY_MAX_XFER_SIZE;
   	
      return MarshalledSize;
   }

   public int getSnmpTag()
   {
   	int SnmpTag = 0;
   	
		SnmpTag = 64;	//  IpAddress = 0x40 (64)
   	
      return SnmpTag;
   }

   public String getSnmpValue()
   {
   	String SnmpValue = "";
   	
		// Rendered as dotted text, the same as ToStr.
		SnmpValue = EM_Support.EM_CnvtByteArrToIpString(my_value, 0, 4);
   	
   	return SnmpValue;
   }

	public EM_IpAddr()
	{
		int i = 0;

		for (i = 0; i <= MY_MAX_XFER_SIZE - 1; i++)
			my_value[i] = 0;

		my_changed_flag = false;
		my_set_status = 0;
	}
   
  	
   public int Convert(Variant new_value)
   {
   	int Convert = 0;
   	
      byte[] temp = new byte[4];
      int i = 0;
   	
		try {
         my_set_status = 0;
		
   		// The type name picks the route: dotted text is parsed by EM_Support, a byte array goes
   		// straight to setValue, and anything else is treated as an unsigned number packed into
   		// four bytes.
   		if (new_value.getTypeName().equals("String")) {
      		// A nonzero return from the parser counts as a parse failure and is raised as error
      		// 13, which the catch turns into the status.
      		if (EM_Support.EM_CnvtIpStringToByteArr(temp, 0, new_value.toString()) == 0)
         	   setValue(new Variant(temp));
			else
		    	Err.raise(13, "", "");
		} else if (new_value.getTypeName().equals("Byte()")) {
            setValue(new_value);
		} else {
     		// Numeric inputs, including the BigDecimal values from SnmpSet, are passed as a double
     		// and packed as an unsigned four-byte integer.
     		EM_Support.EM_CnvtUIntToByteArr(new_value.toDecimal().doubleValue(), temp, 0, MY_MAX_XFER_SIZE);
     	
     		if (my_set_status == 0)
	        	 setValue(new Variant(temp));
	    }

    	// setValue records its own failures in my_set_status, which decides the 0/1 result.
    	if (my_set_status == 0)
       	  Convert = 0;
    	else
          Convert = 1;
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogMsg(1, "EM_IpAddr:Convert: Unable to convert " + new_value.getTypeName() +
         		 " <" + Strings.format(new_value, null) + ">");
    		   my_set_status = Err.getError().getNumber();
           Convert = 1;
     		Err.clear();
			}
			catch (Exception e1) {
			}
		}
   
      return Convert;
   }

   public String ToStr()
   {
   	String ToStr = "";
   	
		ToStr = EM_Support.EM_CnvtByteArrToIpString(my_value, 0, MY_MAX_XFER_SIZE);
   	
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
   	
   	 int i = 0;
   	
		 try {
		   // The buffer must have four bytes free from offset; a short buffer raises an exception
		   // and 0 is returned instead of the next offset.
		   for (i = 0; i <= MY_MAX_XFER_SIZE - 1; i++)
		     buf[offset + i] = my_value[i];
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogSysError(1, "EM_IpAddr:Marshall");
    		   Err.clear();
			}
			catch (Exception e1) {
			}
			return Marshall;
		}
   	   	
   	Marshall = offset + MY_MAX_XFER_SIZE;
   	
   	return Marshall;
   }
   
   public int Unmarshall(byte[] buf, int offset, int num_bytes)
   {
   	int Unmarshall = 0;
    	
    	int xfer_size = 0;
    	
      byte[] temp = new byte[MY_MAX_XFER_SIZE];
      int i = 0;

		try {
		   // A negative count means a full four-byte read.
		   if (num_bytes < 0)
		   	xfer_size = MY_MAX_XFER_SIZE;
		   else
		      xfer_size = num_bytes;
		      
		     if (xfer_size > 0 && xfer_size <= MY_MAX_XFER_SIZE) {
		         // Short reads are padded with zeros: reading 2 bytes {10, 20} yields {10, 20, 0,
		         // 0}, and the returned offset advances by 2, not 4.
		         for (i = 0; i <= MY_MAX_XFER_SIZE - 1; i++) {
		            if (i < xfer_size)
		               temp[i] = buf[offset + i];
		            else
		               temp[i] = 0;
		        }
		        setValue(new Variant(temp));
	    		} else {
		      		EM_Global.EM_Log.LogMsg(1, "EM_IpAddr:Unmarshall: xfer_size<" + xfer_size + "> invalid");
		      		// A rejected size consumes nothing, so the returned offset is the input
		      		// offset.
		      		xfer_size = 0;
            	my_set_status = 13;
		    	}
		}
		catch(Exception e) {
			Err.set(e);
			try {
   		   EM_Global.EM_Log.LogSysError(1, "EM_IpAddr:Unmarshall");
    		   my_set_status = Err.getError().getNumber();	
    		   Err.clear();
			}
			catch (Exception e1) {
			}
			return Unmarshall;
		}
   	
   	Unmarshall = offset + xfer_size;
   	
   	return Unmarshall;
   }
   
	public int SnmpSet(String snmp_val, int snmp_tag)
	{
		// Integer and Counter values are parsed to BigDecimal and packed as numbers, while an
		// IpAddress value goes in as dotted text. A non-numeric string for the numeric tags makes
		// the BigDecimal constructor throw outside Convert, so that exception reaches the caller.
		int SnmpSet = 0;
		
		// legal sets to EM_IpAddr:
      // __Integer = 0x02, __IpAddress = 0x40, __Counter = 0x41
      
      if (snmp_tag == 2)	// Integer = 0x02
				SnmpSet = Convert(new Variant(new BigDecimal(snmp_val)));
		else if (snmp_tag == 65)	// Counter = 0x41
				SnmpSet = Convert(new Variant(new BigDecimal(snmp_val)));
			else if (snmp_tag == 64)  // IpAddress = 0x40 (64)
				SnmpSet = Convert(new Variant(snmp_val));
      else {
			// Any other tag is refused with status 13 and result 1, and the address stays
			// unchanged.
			EM_Global.EM_Log.LogMsg(1, "EM_IpAddr:SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
			my_set_status = 13;
			SnmpSet = 1;
		}

		return SnmpSet;
	}

   
}
