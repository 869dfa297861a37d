/*
 * Routes data requests to either a local device (TL_Local) or a radio device whose concrete class
 * depends on a connection type, and manages both devices' lifecycle. Startup creates both devices,
 * with the radio as a base TL_Device, and records connection type 0 under CurConnectionType in the
 * global data dictionary. ResetRadioConn later swaps the radio device for a serial, SNMP, demo or
 * base one. Send picks a device by the group's location, Tick polls both devices, and the timeout,
 * retry and connection queries ask the radio device first and fall back to the local one. Shutdown
 * releases both devices; on the Swing event thread, the radio shutdown and a process exit run on a
 * background ShutdownThread.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.datalayers.serial.TL_Serial;
import com.obtarel.datalayers.snmp.TL_SNMP;

import evvatix.util.Variant;

import java.io.IOException;

import javax.swing.SwingUtilities;

public class TL_Controller
{

    /**
     * Radio device. It is null before Startup and after a Shutdown made off the event thread, and
     * ResetRadioConn replaces it.
     */
    private TL_Device my_radio_dev = null;
    private TL_Local my_local_dev = null;

/**
 * Returns the new device's Startup result. If that is nonzero, the base TL_Device is installed
 * instead and type 0 is recorded, but the failure code is still returned.
 */
public int ResetRadioConn(int new_conn_type)
  {
    int result = 0;
    int new_type = 0;

    if (my_radio_dev != (TL_Device) null)
    {
      // On the event dispatch thread, the old device is shut down on a ShutdownThread with
      // isExiting false. The call does not wait for it, so the new device is built and started
      // while that shutdown may still be running.
      if(SwingUtilities.isEventDispatchThread())
      {
         new ShutdownThread(my_radio_dev, false).start();
      }
      else
      {
         my_radio_dev.Shutdown();
      }
    }

    // A value of -1 reads the type from SelConnectionType. For example, ResetRadioConn(-1) with
    // SelConnectionType 2 installs a TL_SNMP device.
    new_type = (new_conn_type == -1) ?
      EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt() :
      (new Variant(new_conn_type)).toInt();

    if (new_type == 3)
    {
      my_radio_dev = new TL_Demo();
    }
    else if (new_type == 1)
    {
      my_radio_dev = new TL_Serial();
    }
    else if (new_type == 2 || new_type == 4 || new_type == 5)
    {
      my_radio_dev = new TL_SNMP();
    }
    else if (new_type == 0)
    {
      my_radio_dev = new TL_Device();
    }
    else
    {
      // new_type keeps the unrecognised value. Since the base Startup returns 0, CurConnectionType
      // then records that value unchanged.
      EM_Global.EM_Log.LogMsg(1, "TL_Controller:ResetRadioConn: Invalid connection type");
      my_radio_dev = new TL_Device();
    }

    result = my_radio_dev.Startup();
    if (result != 0)
    {
      new_type = 0;
      my_radio_dev = new TL_Device();
      my_radio_dev.Startup();
    }
    EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(new_type));
    // After every reset, including a fallback, these five entries get error id 3 for indices 1
    // through 4.
    for (int i = 1; i <= 4; i++)
    {
      EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 20, 0).setErrorId(3);
      EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 21, 0).setErrorId(3);
      EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 10, 0).setErrorId(3);
      EM_Global.DataDict.getItem("mnPrRadStatProtType").globalObject(i, 0, 0).setErrorId(3);
      EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(i, 0, 0).setErrorId(3);

    } // end for
    return result;

  }

/**
 * Returns 0 only when both the local and the radio Startup return 0, otherwise 1.
 */
public int Startup()
  {
    int result = 0;
    int lcl_status = 0;
    int radio_status = 0;

    my_local_dev = new TL_Local();
    my_radio_dev = new TL_Device();
    lcl_status = my_local_dev.Startup();
    radio_status = my_radio_dev.Startup();
    EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(0));

    if (lcl_status == 0 && radio_status == 0)
    {
      result = 0;
    }
    else
    {
      result = 1;
    }
    return result;

  }

/**
 * When no radio device exists, returns 0 whatever the local shutdown returned.
 */
public int Shutdown()
  {
    int result = 0;
    int lcl_status = 0;
    int radio_status = 0;

    // The preset of 1 makes a missing local device count as a failure in the combined result.
    lcl_status = 1;
    if (my_local_dev != (TL_Local) null)
    {
      lcl_status = my_local_dev.Shutdown();
      my_local_dev = (TL_Local) null;
    }

    radio_status = 1;
    if (my_radio_dev != (TL_Device) null)
    {
      // On the event thread, returns 4 at once and leaves my_radio_dev set. The ShutdownThread
      // then shuts the radio down and calls System.exit(0).
      if(SwingUtilities.isEventDispatchThread())
      {
         new ShutdownThread(my_radio_dev, true).start();
         return 4;
      }
      else
      {
         radio_status = my_radio_dev.Shutdown();
         my_radio_dev = (TL_Device) null;
         EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(0));

         if (lcl_status == 0 && radio_status == 0)
         {
           result = 0;
         }
         else
         {
           result = 1;
         }
         return result;
      }
    }
    return 0;
  }
    // Shuts the device down off the event dispatch thread, optionally exiting afterwards.
    private class ShutdownThread extends Thread
    {
       /**
        * The device is captured when the thread is built, so the thread shuts down that instance
        * even after the controller's field is replaced.
        */
       TL_Device device = null;
       boolean isExiting = true;
       public ShutdownThread(TL_Device device, boolean isExiting)
       {
          this.device = device;
          this.isExiting = isExiting;
       }

       public void run()
       {
          device.Shutdown();
          if(isExiting)
          {
             System.exit(0);
          }
       }
    }

/**
 * A missing target device or an unknown location sets ErrorId 1 on the group and returns 1.
 */
public int Send(PL_Group plgroup)
  {
    int result = 0;

    // If the location is the radio, then send to the radio.  Otherwise, if the location
    // is local, send to the TL_Local object.
    if (plgroup.location == 2)
    {
      if (my_radio_dev != (TL_Device) null)
      {
        try
        {
          // If the group holds mnPrLinkStatReachable, the thread yields before sending. Lookup
          // exceptions are swallowed so the send still happens.
          if (plgroup.getElement(new Variant("mnPrLinkStatReachable")) != null)
          {
            Thread.yield();
          }
        }
        catch (Exception e)
        {
        }
        result = my_radio_dev.Send(plgroup);
      }
      else
      {
        plgroup.ErrorId = 1;
        result = 1;
      }
    }
    else if (plgroup.location == 1)
    {
      if (my_local_dev != (TL_Local) null)
      {
        result = my_local_dev.Send(plgroup);
      }
      else
      {
        plgroup.ErrorId = 1;
        result = 1;
      }
    }
    else
    {
      plgroup.ErrorId = 1;
      result = 1;
    }
    return result;

  }

/**
 * Ticks the local device first, then the radio. An IOException from either one propagates to the
 * caller.
 */
public void Tick() throws IOException
  {
    if (my_local_dev != (TL_Local) null)
    {
      my_local_dev.Tick();
    }

    if (my_radio_dev != (TL_Device) null)
    {
      my_radio_dev.Tick();
    }

  }

/**
 * With no devices, the requested value is echoed back, whereas getTimeout returns 0.
 */
public int setTimeout(int timeout)
  {
    if (my_radio_dev != null)
      return my_radio_dev.setTimeout(timeout);
    else if (my_local_dev != null)
      return my_local_dev.setTimeout(timeout);
    else
      return timeout;
  }

public int getTimeout()
  {
    if (my_radio_dev != null)
      return my_radio_dev.getTimeout();
    else if (my_local_dev != null)
      return my_local_dev.getTimeout();
    else
      return 0;
  }

public int setRetries(int retries)
  {
    if (my_radio_dev != null)
      return my_radio_dev.setRetries(retries);
    else if (my_local_dev != null)
      return my_local_dev.setRetries(retries);
    else
      return retries;

  }

public int getRetries()
  {
    if (my_radio_dev != null)
      return my_radio_dev.getRetries();
    else if (my_local_dev != null)
      return my_local_dev.getRetries();
    else
      return 0;
  }

/**
 * The base TL_Device always reports true, so a freshly reset or fallback radio counts as
 * connected.
 */
public boolean isConnected()
  {
    if (my_radio_dev != null)
    {
      return my_radio_dev.isConnected();
    }
    else if (my_local_dev != null)
    {
      return my_local_dev.isConnected();
    }
    else
    {
      return false;

    }

  }

} // end class TL_Controller
