/*
 * Unprotected all-in-one AMT-M link view: it removes the secondary SPU and RSU areas and centres
 * the signal rows before the base layout.
 */
package com.obtarel.jem;

public class frm_LV_MRadioAllIn extends frm_LV_MRadio {
  public frm_LV_MRadioAllIn() {
  // Define mode variables
  isLinkProtected  = false;
  isSplitMountRFU  = false;

	  TITLE = "Radio Info / Link View / AMT-M Unprotected";
  }
  
  public void initLayout () {
		SPU_SEC_H = 0;
		RSU_H = 0; 
	    // Half the signal height left over after the tag and value rows; for example, 40 - 10 - 10
	    // gives an offset of 10.
	    int centeringRFUAdjustment = (this.SIG_H - this.SIG_TAG_H - this.SIG_VAL_H)/2;
		SIG_R1_Y       += centeringRFUAdjustment      ;
		SIG_R2_Y       += centeringRFUAdjustment      ;
		// With a height of 43, LIM_H becomes 21 by integer division and the offset becomes 22.
		// These must be set before super.initLayout uses them.
		SPU_PRI_H = 43 ;
		LIM_H     = SPU_PRI_H/2;
		LIM_Y_OFFSET = SPU_PRI_H-LIM_H;
	    super.initLayout();
	    area_inuse.setToolTipText(null);
	    
  }
  
}
