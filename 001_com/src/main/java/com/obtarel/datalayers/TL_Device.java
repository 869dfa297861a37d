/*
 * Base device with no transport. Startup and Shutdown return 0, Send fails every request with
 * ErrorId 1 and result 1, timeout and retry accessors ignore their input and return 0, and
 * isConnected reports true.
 */
package com.obtarel.datalayers;

import java.io.IOException;

public class TL_Device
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

// The base device cannot handle requests; every request fails.

public int Send(PL_Group req)
  {
    int result = 0;
    req.ErrorId = 1;
    result = 1;
    return result;

  }

public void Tick() throws IOException
  {

  }

public int setTimeout(int timeout)
  {
    return 0;
  }

public int getTimeout()
  {
    return 0;
  }

public int setRetries(int retries)
  {
    return 0;
  }

public int getRetries()
  {
    return 0;
  }

public boolean isConnected()
  {
    return true;
  }

} // end class TL_Device
