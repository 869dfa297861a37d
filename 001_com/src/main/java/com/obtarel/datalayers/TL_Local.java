/*
 * Serves requests from the global data dictionary rather than a remote device. Send uses the
 * group's action: 0 copies global values into the group's elements, 1 copies the group's values
 * into the globals, and any other action fails with ErrorId 1. Entries whose flags have bit 2 set
 * are persisted through EM_Support properties, keyed by the entry's group name, a dot and the
 * element's text id. Those values are loaded on a get and saved on a set.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;

public class TL_Local extends TL_Device
{

public int Startup()
  {
    int result = 0;
    result = 0;
    return result;

  }

public int Shutdown()
  {
    int result = 0;
    result = 0;
    return result;

  }

/**
 * RequestComplete is called only when the handler returns 4. The get and set helpers return 0 or
 * 1.
 */
public int Send(PL_Group plgroup)
  {
    int result = 0;

    if (plgroup.action == 0)
    {
      result = do_get_request(plgroup);
    }
    else if (plgroup.action == 1)
    {
      result = do_set_request(plgroup);
    }
    else
    {
      // Type not supported.
      plgroup.ErrorId = 1;
      result = 1;
    }

    if (result == 4)    // Request Complete .  
    {
      plgroup.RequestComplete();
    }

    return result;

  }

// Copies the global values into the request, loading persisted values from the properties first.

private int do_get_request(PL_Group plgroup)
  {
    int result = 0;
    PL_DataDictEntry dd_entry = null;
    PL_Element curElement = null;
    PL_Element glblElement = null;
    int index1 = 0, index2 = 0, index3 = 0;
    String ini_data = "";

    try
	{

    // Elements are indexed from 1 through getElementCount inclusive.
    for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++)
	{
      curElement = plgroup.getItem(new Variant(ncurElement));
      index1 = curElement.objectId.getIndex(1);
      index2 = curElement.objectId.getIndex(2);
      index3 = curElement.objectId.getIndex(3);
      dd_entry = EM_Global.DataDict.getItem(curElement.objectId.Name);
      glblElement = dd_entry.globalObject(index1, index2, index3);
      // The property is loaded only when the global element has error id 2 and the entry has flag
      // bit 2. An empty property string leaves the global unchanged.
      if (glblElement.getErrorId() == 2 && (dd_entry.flags & 2) != 0)
	  {
        ini_data = EM_Support.getProperty(dd_entry.groupName + "." + glblElement.objectId.GetTextId());
        if (!ini_data.equals(""))
		{
          glblElement.FromStr(ini_data);
		}
	  }



      // The global value is copied into the request only when the two elements differ.
      if (!curElement.equals(glblElement))
	  {
        curElement.setValue(glblElement.getValue());
	  }

	}

    // If an exception occurs, it is logged, ErrorId is left as it was, and the method still
    // returns 0.
    plgroup.ErrorId = 0;
    result = 0;

	}
	catch (Exception ex)
	{
		Err.set(ex);
		try
		{
		  EM_Global.EM_Log.LogSysError(0, "TL_Local:do_get_request");
		  Err.clear();
		}
		catch (Exception ex1)
		{
		}
	}
    return result;
  }

// Copies the request values into the global values, saving persisted ones to the properties.

private int do_set_request(PL_Group plgroup)
  {
    int result = 0;
    PL_DataDictEntry dd_entry = null;
    PL_Element curElement = null;
    PL_Element glblElement = null;
    int index1 = 0, index2 = 0, index3 = 0;

    try
	{

    for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++)
	{
      curElement = plgroup.getItem(new Variant(ncurElement));
      index1 = curElement.objectId.getIndex(1);
      index2 = curElement.objectId.getIndex(2);
      index3 = curElement.objectId.getIndex(3);
      dd_entry = EM_Global.DataDict.getItem(curElement.objectId.Name);
      glblElement = dd_entry.globalObject(index1, index2, index3);
      // Only changed elements are written, and persisted ones are saved at once. An exception
      // partway leaves earlier elements already written, then sets ErrorId 1 and returns 1.
      if (!curElement.equals(glblElement))
	  {
        glblElement.setValue(curElement.getValue());
        if ((dd_entry.flags & 2) != 0)
		{
          EM_Support.setProperty(dd_entry.groupName + "." + glblElement.objectId.GetTextId(), glblElement.ToStr());
		}
	  }
	}


    plgroup.ErrorId = 0;
    result = 0;
    return result;

	}
	catch (Exception ex2)
	{
		Err.set(ex2);
		plgroup.ErrorId = 1;
		result = 1;
		try
		{
		  EM_Global.EM_Log.LogSysError(0, "TL_Local:do_set_request");
		  Err.clear();
		}
		catch (Exception ex3)
		{
		}
		return result;
	}

  }


/**
 * Does nothing, so ticking the local device has no effect.
 */
public void Tick()
  {

  }
} // end class TL_Local
