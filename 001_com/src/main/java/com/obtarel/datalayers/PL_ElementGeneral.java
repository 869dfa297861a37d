package com.obtarel.datalayers;

import com.obtarel.common.EM_Boolean;
import com.obtarel.common.EM_DateTime;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Int16;
import com.obtarel.common.EM_Int32;
import com.obtarel.common.EM_Int8;
import com.obtarel.common.EM_IpAddr;
import com.obtarel.common.EM_Octets;
import com.obtarel.common.EM_String;
import com.obtarel.common.EM_Support;
import com.obtarel.common.EM_Type;
import com.obtarel.common.EM_UInt16;
import com.obtarel.common.EM_UInt32;
import com.obtarel.common.EM_UInt8;

import evvatix.util.DateTime;
import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEventListener;

import java.util.Date;

/// <summary> Contains all of the public data defintions for communcation variables within EM
/// 
/// </summary>
public abstract class PL_ElementGeneral  implements Comparable 
{
    /**
     * Listeners get event 54 on an error, 94 on a value change or a recovery from error, and 55
     * after every successful set.
     */
    protected EventListenerList listenerList = new EventListenerList();
    
  protected Date my_val_time = DateTime.EmptyDate;
  protected Date my_err_time = DateTime.EmptyDate;
  protected int my_error_id = 0;
  public EM_Type data = null;
  public PL_ObjectId objectId = null;
  public PL_Group groupId = null;

  /// <summary> Class init
  /// 
  /// </summary>
  public PL_ElementGeneral()
  {
    init();
    my_err_time = new Date();
  }


  /**
   * Calling it again drops the indices, group and typed value, but keeps listeners and timestamps.
   */
  public void init()
  {
    // Error 2 means a new element reports an error from getValue and ToStr until its first
    // successful set.
    my_error_id = 2;
    objectId = new PL_ObjectId();
    groupId = (PL_Group) null;
    data = null;
  }

  /// <summary> Sets the indices of the object.
  /// </summary>
  /// <param name="name">  <input> The name of the PL_Element object.
  /// </param>
  /// <param name="radioIndex"><input> Radio number of the object
  /// </param>
  /// <param name="index2"><input> Second index of the object (unit number, channel number).
  /// </param>
  /// <param name="index3"><input> Third index of the object
  /// </param>
  public void define(String name, int radioIndex, int index2, int index3)
  {
    objectId.setIntIndices(radioIndex, index2, index3);
  }

  /// <summary> Sets the radio index and the extended index.
  /// 
  /// </summary>
  /// <param name="name">       <input> The name of the PL_Element object.
  /// </param>
  /// <param name="radioIndex"> <input> Radio number of the object
  /// </param>
  /// <param name="extendedIndex"><input> Extended index of the object.
  /// </param>
  public void define(String name, int radioIndex, int[] extendedIndex)
  {
    objectId.setEx2Index(radioIndex, extendedIndex);
  }

  /// <summary> Sets the extended index.
  /// 
  /// </summary>
  /// <param name="name">  <input>  The name of the PL_Element object.
  /// </param>
  /// <param name="extendedIndex"><input> Extended index of the object.
  /// </param>
  public void  define(String name, int[] extendedIndex)
  {
    objectId.setEx2Index(extendedIndex);
  }

  /// <summary> Registers a listener for receiving events. </summary>
  /// <param name="listener">  the listener to add.
  /// </param>
  public void addUserEventListener(UserEventListener listener)
  {
        listenerList.add(UserEventListener.class, listener);
  }


  public void removeUserEventListener(UserEventListener listener)
  {
    listenerList.remove(UserEventListener.class, listener);
  }

  /// <summary> Sets the value of the PL_Element object and marks the object with the current
  /// time. Always converts the parameter to the native format of the PL_Element.
  /// Exceptions are logged and not passed on.
  /// </summary>
  /// <param name="new_val">     Either a string or other numerical variable.
  /// </param>
  public void  setValue(Variant new_val)
  {
    int status = 0;
    try 
    {
        // If an exception occurs, signal_event is not reached, so the error id, times and
        // listeners are left as they were; only a log entry is written.
        access_type_object();
      status = data.Convert(new_val);
      signal_event(status);
    }
    catch (Exception e)
    {
        Err.set(e);
        try
        {
            EM_Global.EM_Log.LogSysError(1, "PL_ElementGeneral:value");
            status = 1;
            e.printStackTrace();
            Err.clear();
        }
        catch (Exception e2) {}
    }
  }

  /// <summary> Gets the value of the PL_Element, or an error variant when in an error state.
  /// 
  /// </summary>
  /// <returns>Variant
  /// </returns>
  public Variant getValue()
  {
    Variant Value = new Variant();

    try 
    {
      if (my_error_id == 0)
      {
          access_type_object();
        
          Value.set(data.getValue());
      }
      else 
      {
        // In error state the variant carries 512 plus the error id, e.g. error 2 gives 514.
        Value.set(new Variant(512 + my_error_id, 5));
   
      } 
    }		
    catch (Exception e)
    {
        Err.set(e);
        try
        {
            EM_Global.EM_Log.LogSysError(0, "PL_ElementGeneral:value(Get)");
            Err.clear();
        }
        catch (Exception e2) {}
    }
    return Value;
  }

  /// <summary> Called to set the error value of the PL_Element.
  /// 
  /// </summary>
  /// <param name="new_err">   <input> New error ID number to use.
  /// </param>
  public void  setErrorId(int new_err)
  {
    my_error_id = new_err;
    // Zero only clears the state: no timestamp and no event. Change events come only from a
    // successful set through signal_event.
    if (new_err != 0)
    {
      my_err_time = new Date();
      EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 54, new Variant(this),null,null);
    }
  }

  /// <summary> Return the current error status of the object
  /// 
  /// </summary>
  /// <returns> Integer
  /// </returns>
  public int getErrorId()
  {
    int ErrorId = 0;
    ErrorId = my_error_id;
    return ErrorId;
  }

  /// <summary> Return the time/date that the PL_Element object was last touched.
  /// 
  /// </summary>
  /// <returns> the later of the last value change time and the last error time.
  /// </returns>
  public Date getLastChangeTime()
  {
    Date LastChangeTime = DateTime.EmptyDate;
    // On equal times the value time is returned.
    if (my_val_time.compareTo(my_err_time)<0)
    {
      LastChangeTime = my_err_time;
    }
    else
    {
      LastChangeTime = my_val_time;
    }
    
      return LastChangeTime;
  }

  /// <summary> Returns the marshalled size of the object.
  /// 
  /// </summary>
  /// <returns> MarshalledSize
  /// </returns>
  public int getMarshalledSize()
  {
    int MarshalledSize = 0;
    access_type_object();
    MarshalledSize = data.getMarshalledSize();
    return MarshalledSize;
  }

  /// <summary> Returns the SNMP tag associated with this object.
  /// 
  /// </summary>
  /// <returns> SnmpTag
  /// </returns>
  public int getSnmpTag()
  {
    int SnmpTag = 0;
    access_type_object();
    SnmpTag = data.getSnmpTag();
    return SnmpTag;
  }

  /// <summary> Returns the SNMP formatted string for the varaible.
  /// 
  /// </summary>
  /// <returns> SnmpValue
  /// </returns>
  public String getSnmpValue()
  {
    String SnmpValue = "";
    access_type_object();
    SnmpValue = data.getSnmpValue();
    return SnmpValue;
  }

  /// <summary> This function is used to convert a normalized Variant value directly into
  /// the corresponding data-object.
  /// 
  /// </summary>
  /// <param name="new_value"> such as a "1" value from an SNMP set
  /// </param>
  /// <returns> Integer -- Error status.  0 = No Error.
  /// </returns>
  public int Convert(Variant new_value)
  {
    int Convert = 0;
    int status = 0;
    try 
    {
      access_type_object();
      status = data.Convert(new_value);
      signal_event(status);
      Convert = status;
    }
    catch (Exception e) 
    {
        Err.set(e);
        try
        {
            EM_Global.EM_Log.LogSysError(1, "PL_ElementGeneral:Convert");
            status = 1;
            Convert = status;
            Err.clear();
        }
        catch (Exception e2) {}
    }
    return Convert;
  }

  /// <summary> This method is used to access the string representation of the object's
  /// value
  /// Attempting to read the string value when in an error mode
  /// will return the string value "(?)".
  /// 
  /// </summary>
  /// <returns> String
  /// </returns>
  public String ToStr()
  {
    String ToStr = "";
    if (my_error_id == 0)
    {
      access_type_object();
      ToStr = data.ToStr();
    }
    else
    {
      ToStr = "(?)";
    }
    return ToStr;
  }

  /// <summary> This method is used to set the object  from a string 
  /// 
  /// </summary>
  /// <param name="new_value"></param>
  /// <returns> Integer -- Error status.  0 = No Error.
  /// </returns>
  public int FromStr(String new_value)
  {
    int FromStr = 0;
    int status = 0;
    try 
    {
      access_type_object();
      status = data.FromStr(new_value);
      signal_event(status);
      FromStr = status;
    }
    catch (Exception e) 
    {
        Err.set(e);
        EM_Global.EM_Log.LogSysError(1, "PL_ElementGeneral:FromStr");
        status = 1;
        FromStr = status;
        Err.clear();
    }
    return FromStr;
  }

  /// <summary> Writes the data into a marshalled buffer; the buffer has all
  /// the information necessary to perform an Unmarshall.
  /// 
  /// </summary>
  /// <param name="buf"> <input>  
  /// </param>
  /// <param name="offset"> <input> Position in buf to write to.
  /// </param>
  /// <returns> Integer
  /// </returns>
  public int Marshall(byte[] buf, int offset)
  {
    int Marshall = 0;
    access_type_object();
    Marshall = data.Marshall(buf,offset);
    return Marshall;
  }
  /// <summary>
  /// Stub; always returns 0.
  /// </summary>
  /// <param name="buf"></param>
  /// <param name="offset"></param>
  /// <returns></returns>
  public int MarshallEI(byte[] buf, int offset)
  {
        int returnValue = 0;
        return returnValue;      
  }

  /// <summary> This method is used to read in a normalized value.
  /// The value that is unmarshalled is copied into the dependent object.
  /// 
  /// </summary>
  /// <param name="buf">          <input> 
  /// </param>
  /// <param name="num_bytes"><input> Number of bytes in buf for the value.
  /// </param>
  /// <returns> Integer -- the # of bytes consumed.
  /// </returns>
  public  int  Unmarshall(byte[] buf, int offset, int num_bytes)
  {
      int Unmarshall = 0;
      int status = 0;
      try 
      {
        access_type_object();
        status = 0;
        Unmarshall = data.Unmarshall(buf, offset, num_bytes);
        // A value the data object refused still reports the bytes consumed, so callers can keep
        // walking the buffer while the element goes into error 1.
        if (data.getLastSetStatus() != 0)
          status =  1;
        signal_event(status);
      }
      catch (Exception e) 
      {
          Err.set(e);
          try
          {
              EM_Global.EM_Log.LogSysError(1, "PL_ElementGeneral:Unmarshall");
              status = 1;
              Err.clear();
          }
          catch (Exception e2) {}
      }
      return Unmarshall;
  }

  /// <summary> This method is used to set the object from an SNMP attribute.
  /// 
  /// </summary>
  /// <param name="snmp_val"><input>  Snmp value as a string
  /// </param>
  /// <param name="snmp_tag"><input>  Snmp_tag as an integer tag type.
  /// </param>
  /// <returns> Integer -- Error status.  0 = No Error.
  /// </returns>
  public int SnmpSet(String snmp_val, int snmp_tag)
  {
    int SnmpSet = 0;
    int status = 0;
    // Tag 5 values are ignored
    if (snmp_tag == 5)
        return 0;
    // For tag 5, the early return above leaves the value, error id and listeners untouched and
    // reports success.
    try 
    {
      access_type_object();
      status = data.SnmpSet(snmp_val, snmp_tag);
      signal_event(status);
      SnmpSet = status;
    }
    catch (Exception e) 
    {
        Err.set(e);
        try
        {
            EM_Global.EM_Log.LogSysError(1, "PL_ElementGeneral:SnmpSet");
            status = 1;
            SnmpSet = status;
            Err.clear();
        }
        catch (Exception e2) {}
    }
    return SnmpSet;
  }

  /// <summary> Handle the signalling of an event to other objects
  /// 
  /// </summary>
  /// <param name="status">  - 0 = normal, fire change events
  ///                        - otherwise store the error and fire err_change event
  /// </param>
  private void  signal_event(int status)
  {
    if (status == 0)
    {
      // Event 94 fires only on a real change or on recovery from an error. The error id is cleared
      // before firing, so listeners see the recovered state.
      if ((data.getChangedFlag()) || (my_error_id != 0) )
      {
        my_val_time = new Date();
        my_error_id = 0;
        EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 94, new Variant(this),null,null);
        
      }
      
      // even if no changes are made we want to notify waiting functions about our new values.
      EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 55, new Variant(this),null,null);
          
    }
    else
    {
      // Any nonzero status becomes the error id, so getValue then returns 512 plus that status.
      my_error_id = status;
      my_err_time = new Date();
      EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 54, new Variant(this),null,null);
    }
  }

  /// <summary> Each basic data type can only be one type of an object.
  /// </summary>
  /// <param name="(private)">  populate data with the right type of object
  /// </param>
  private void access_type_object()
  {
    int dataType = 0;
    
    // The data object is built once, on first use, from the data dictionary type of objectId.Name.
    // The object id must therefore be named before any value access. Several type codes share one
    // class.
    if ((data == (EM_Type) null))
    {
      dataType = EM_Global.DataDict.getItem(objectId.Name).dataType;
      if(dataType == 7)
      {
        data = new EM_Boolean();
      }
      else if(dataType == 10)
      {
        data = new EM_DateTime();
      }
      else if(dataType == 2)
      {
        data = new EM_UInt32();
      }
      else if(dataType == 6)
      {
        data = new EM_UInt32();
      }
      else if(dataType == 1)
      {
        data = new EM_UInt16();
      }
      else if(dataType == 0)
      {
        data = new EM_UInt8();
      }
      else if(dataType == 5)
      {
        data = new EM_Int32();
      }
      else if(dataType == 4)
      {
        data = new EM_Int16();
      }
      else if(dataType == 3)
      {
        data = new EM_Int8();
      }
      else if(dataType == 9)
      {
        data = new EM_String();
      }
      else if(dataType == 12)
      {
        data = new EM_String();
      }
      else if(dataType == 8)
      {
        data = new EM_String();
      }
      else if(dataType == 13)
      {
        data = new EM_Octets();
      }
      else if(dataType == 11)
      {
        data = new EM_IpAddr();
      }
      else
      {
        // data stays null, so the lookup repeats on the next call and the caller's use of data
        // throws NullPointerException.
        EM_Global.EM_Log.LogMsg(0, "Unhandled dataType for PL_Element("+objectId.Name+")");
      }
    }
  }
  ////////// implement Comparable interface  //////////
  @Override
  public int compareTo(Object testObject){
    // Orders by object id. The argument must be a PL_Element; any other type, including
    // PL_ElementExtended, throws ClassCastException.
    return this.objectId.compareTo(((PL_Element)testObject).objectId);
  }
  
  /**
   * Returns the SNMP string OID of the PL_Element's Data Dictionary entry.
   * @return SNMP OID string.  It includes the enterprise id and the index.
   */
  public abstract String snmpOid();
  
  /**
   * Updates the object id and index fields of a Varbind_Object.
   * @param varbind Varbind_Object to be updated.
   */
  public abstract void setVarbind(Varbind_Object varbind);
  
  /**
   * Returns true if the objects data is contained within the SNMP OID specified.
   * @param snmpOid SNMP OID string.  It includes the enterprise id and the index.
   * @param  updateIndex Flag that says to update this objects index value if snmpOid is correct.
   * @return true if the objects data is contained within the SNMP OID specified 
   */
  public abstract boolean  snmpOidCheck(String snmpOid, boolean updateIndex);

  /**
   * Returns true if the objects data is contained within the Varbind_Object specified.
   * @param varbind Varbind_Object to check.
   * @param updateIndex Flag that says to update this objects index values if the Varbind is correct.
   */
  public abstract boolean iduOidCheck(Varbind_Object varbind, boolean updateIndex);
  
  @Override
  public String toString(){
        // Only the object id is shown, not the value or the error state.
        return objectId.toString();
    } 


}
