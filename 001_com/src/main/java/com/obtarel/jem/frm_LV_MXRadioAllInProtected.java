/*
 * Protected all-in-one MX link view that only sets its mode flags and title.
 */
package com.obtarel.jem;

public class frm_LV_MXRadioAllInProtected extends frm_LV_MXRadio {
  public frm_LV_MXRadioAllInProtected()
  {
    isLinkProtected  = true;
    isSplitMountRFU  = false;
    TITLE = "Radio Info / Link View / MX Protected";
  }

}
