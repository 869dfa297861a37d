/*
 * Protected all-in-one AMT-M link view that only sets its mode flags and title.
 */
package com.obtarel.jem;

public class frm_LV_MRadioAllInProtected extends frm_LV_MRadio {
  public frm_LV_MRadioAllInProtected() {
    isLinkProtected  = true;
    isSplitMountRFU  = false;
	  TITLE = "Radio Info / Link View / AMT-M Protected";
  }

	
}
