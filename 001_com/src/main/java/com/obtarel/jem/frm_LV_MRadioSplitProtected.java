/*
 * Protected split-mount AMT-M link view. It aligns the signal rows with the RFU row and sets the
 * RFU height before the base layout.
 */
package com.obtarel.jem;

public class frm_LV_MRadioSplitProtected extends frm_LV_MRadio {
  public frm_LV_MRadioSplitProtected() {
    isLinkProtected  = true;
    isSplitMountRFU  = true;

	    TITLE = "Radio Info / Link View / AMT-M Protected";
  }

	public void initLayout () {
		SIG_Y     = RFU_Y ;
		SIG_R1_Y  = RFU_Y ;
		SIG_R2_Y  = RFU_Y ;
		RFU_H     = LINK_H + BORDER;
	    super.initLayout();
	}

}
