/*
 * Unprotected all-in-one MX link view. It clears the in-use area tooltip after the base layout.
 */
package com.obtarel.jem;

public class frm_LV_MXRadioAllIn extends frm_LV_MXRadio {
  public frm_LV_MXRadioAllIn() {
    isLinkProtected  = false;
    isSplitMountRFU  = false;

	  TITLE = "Radio Info / Link View / MX Unprotected";
  }
  
  public void initLayout () {
	    super.initLayout();
	    // Runs after super so it overrides any tooltip that the base layout set.
	    area_inuse.setToolTipText(null);
  }
  
}
