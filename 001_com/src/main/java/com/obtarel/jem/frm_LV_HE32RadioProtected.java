/*
 * Protected HE link view flagged as HE-32. initLayout puts the signal rows on the RFU row and sets
 * the RFU height before running the base layout.
 */
package com.obtarel.jem;

public class frm_LV_HE32RadioProtected extends frm_LV_HERadio {
  public frm_LV_HE32RadioProtected() {
    isLinkProtected = true;
    lvIsHE32 = true;
    TITLE = "System Info / Link View / HE-32";
  }

  public void initLayout() {
		SIG_Y     = RFU_Y ;
		SIG_R1_Y  = RFU_Y ;
		SIG_R2_Y  = RFU_Y ;
		RFU_H     = LINK_H + BORDER;
	    super.initLayout();
  }
}
