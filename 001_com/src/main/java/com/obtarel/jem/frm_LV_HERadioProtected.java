/*
 * Protected HE link view: the signal rows are aligned with the RFU row, and the RFU height is set
 * before the base layout runs.
 */
package com.obtarel.jem;

public class frm_LV_HERadioProtected extends frm_LV_HERadio {
  public frm_LV_HERadioProtected() {
    isLinkProtected = true;
    TITLE = "System Info / Link View / HE-118";
  }

  public void initLayout() {
		SIG_Y     = RFU_Y ;
		SIG_R1_Y  = RFU_Y ;
		SIG_R2_Y  = RFU_Y ;
		RFU_H     = LINK_H + BORDER;
	    super.initLayout();
  }
}
