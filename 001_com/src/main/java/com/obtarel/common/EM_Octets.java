package com.obtarel.common;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;

/**
 * EM_Octets is the Proteus battery implementation of the octet string type
 * The value of this type is literal, there is no unique case insensitive, etc...
*/

public class EM_Octets implements EM_Type
{

   /**
    * Given default size for strings
    */
   private static final int MY_DEFAULT_SIZE = 256;

   /**
    * Every setValue resets my_set_status to 0; only the error paths below make it nonzero.
    */
   private String my_value = "";
   private boolean my_changed_flag = false;
   private int my_set_status = 0;
   private int my_size = 0;

   public boolean isVariableLen = false;

   /**
    * Set the size of the octet string and reapply the current value.
    */
   public void setSize(int new_value)
   {
      // Changing the size leaves the stored string as it is. Reapplying the equal value clears the
      // changed flag.
      my_size = new_value;
      setValue(new Variant(my_value));
   }

   public int getSize()
   {
      int Size = 0;
      Size=my_size;
      return Size;
   }

   /**
    * This implements the purely functional part of the property assignment.
    */
   public void setValue(Variant new_value)
   {
      String temp = new_value.toString();
      // The comparison is exact, and the flag reports only the most recent set.
      if(!my_value.equals(temp))
      {
     my_value = temp;
     my_changed_flag = true;
      }
	  else
	  {
     my_changed_flag = false;
	  }
      my_set_status = 0;
   }

   /**
    * This implements the purely functional part of the property retrieval.
    */
   public Variant getValue()
   {
      Variant Value = new Variant();
      Value.set(my_value);
      return Value;
   }

   /**
    * true = value passed on the last set differed from the previous value.
    * false = value was the same as the previous one.
    */
   public boolean getChangedFlag()
   {
      boolean ChangedFlag = false;
      ChangedFlag=my_changed_flag;
      return ChangedFlag;
   }

   /**
    * Last non-trapable error
    */
   public int getLastSetStatus()
   {
      int LastSetStatus = 0;
      LastSetStatus=my_set_status;
      return LastSetStatus;
   }

   /**
    * This is the number of bytes that be written to an output buffer.
    */
   public int getMarshalledSize()
   {
      int MarshalledSize = 0;
			// Two characters per byte, rounded up: a 5-character value gives 3 bytes, a
			// 4-character value gives 2. Fixed-length values report my_size.
			if(isVariableLen)
				MarshalledSize = (int) Math.rint(Math.floor((my_value.length() + 1) / 2));
      else
				MarshalledSize = my_size;
      return MarshalledSize;
   }

   /**
    * Tag value used to identify attribute in SNMP packets.
    */
   public int getSnmpTag()
   {
      int SnmpTag = 0;
      // 0x04 is the ASN.1 universal tag for OCTET STRING; SnmpSet accepts only this tag.
      SnmpTag=0x04;
      return SnmpTag;
   }

   /**
    * This is used to return an SNMP ready string
    */
   public String getSnmpValue()
   {
      String SnmpValue = "";
      SnmpValue=my_value;
      return SnmpValue;
   }

   /**
    * Handles creation of properties and private data
    */
   public EM_Octets()
   {
     // setSize runs first with an empty value, so a new instance starts unchanged and then becomes
     // variable length.
     setSize(MY_DEFAULT_SIZE);
     isVariableLen = true;
   }

   /**
    * string to string
    */
   public int Convert(Variant new_value)
   {
      int Convert = 0;

      try
      {
       setValue(new Variant(new_value.toString()));
        // setValue always leaves the status at 0, so 1 is returned only after an exception.
        if(my_set_status == 0)
        {
         Convert = 0;
        }
        else
        {
         Convert = 1;
        }
      }
      catch(Exception tmpException)
      {
       Err.set(tmpException);
       try
       {
        EM_Global.EM_Log.LogMsg(EM_MsgLog.EM_LOG_TYPE_ERROR,"EM_String:Convert: Unable to convert " + new_value.getTypeName() + " <" + Strings.format((Object) new_value, (String) null) + ">");
        my_set_status = Err.getError().getNumber();
        Convert = 1;
        Err.clear();
       }
       catch(Exception ex)
       {
       }
      }
      return Convert;
   }

   /**
    * String to string
    */
   public String ToStr()
   {
      String ToStr = "";
      ToStr=my_value;
      return ToStr;
   }

   /**
    * String to String
    */
   public int FromStr(String new_value)
   {
      int FromStr = 0;
      setValue(new Variant(new_value));
       if(my_set_status == 0)
       {
        FromStr = 0;
       }
       else
       {
        FromStr = 1;
       }
      return FromStr;
   }

   /**
    * Marshall just the value of this into the buffer.
    */
   public int Marshall(byte [] buf, int offset)
   {
      int Marshall = 0;
      int str_len = 0;
      try
      {
       if(isVariableLen)
       {
        str_len = (int) Math.rint(Math.floor((my_value.length() + 1) / 2));
       }
       else
       {
        str_len = my_size;
       }
       // The return is the offset plus the marshalled size; an exception returns 0.
       EM_Support.EM_CnvtOctetToByteArr(buf, offset, my_value);
    Marshall = offset + str_len;
      }
      catch(Exception tmpException2)
      {
       Err.set(tmpException2);
       try
       {
        EM_Global.EM_Log.LogSysError(EM_MsgLog.EM_LOG_TYPE_ERROR, "EM_String:Marshall");
        Err.clear();
       }
       catch(Exception ex)
       {
       }
      }
      return Marshall;
   }

   /**
    * Unmarshall the buffer into the value portion
    */
   public int Unmarshall(byte [] buf, int offset, int num_bytes)
   {
      int Unmarshall = 0;
      int length = 0;
      try
      {
       // A negative num_bytes reads my_size bytes. The return is the offset past the bytes read,
       // or 0 with my_set_status set if an exception occurs.
       length =(num_bytes < 0 ? my_size : num_bytes);
       setValue(new Variant(EM_Support.EM_CnvtByteArrToOctet(buf, offset, length)));
       Unmarshall = offset + length;
      }
      catch(Exception tmpException3)
      {
       Err.set(tmpException3);
       try
       {
        EM_Global.EM_Log.LogSysError(EM_MsgLog.EM_LOG_TYPE_ERROR, "EM_String:Unmarshall");
        my_set_status = Err.getError().getNumber();
        Err.clear();
       }
       catch(Exception ex)
       {
       }
      }
      return Unmarshall;
   }

   /**
    * SNMP string to string
    */
   public int SnmpSet(String snmp_val,int snmp_tag)
   {
      int SnmpSet = 0;
      try
      {
       if(snmp_tag == 4)
       {
        setValue(new Variant(snmp_val));
       }
       else
       {
        EM_Global.EM_Log.LogMsg(EM_MsgLog.EM_LOG_TYPE_ERROR, "EM_String:SnmpSet: Unable to convert from tag <" + EM_Global.getSnmpSyntaxTagName(snmp_tag) + ">");
        // Any other tag leaves the value unchanged and makes the method return 1.
        my_set_status = 13;
       }
       if(my_set_status == 0)
       {
        SnmpSet = 0;
       }
       else
       {
        SnmpSet = 1;
       }
      }
      catch(Exception tmpException4)
      {
       Err.set(tmpException4);
       try
       {
        EM_Global.EM_Log.LogSysError(EM_MsgLog.EM_LOG_TYPE_ERROR, "EM_String:SnmpSet");
        my_set_status =Err.getError().getNumber();
        SnmpSet = 1;
        Err.clear();
       }
       catch(Exception ex)
       {
       }
      }
      return SnmpSet;
   }
}
