/*
 * Unprotected split-mount AMT-M link view: it moves the signal area to the RFU row, removes the
 * secondary SPU and RSU, and sets the LIM size before the base layout.
 */
package com.obtarel.jem;

public class frm_LV_MRadioSplit extends frm_LV_MRadio {
  public frm_LV_MRadioSplit() {
    // Define mode variables
    isLinkProtected  = false;
    isSplitMountRFU  = true ;

	    TITLE = "Radio Info / Link View / AMT-M Unprotected";
    }

	public void initLayout () {
		SIG_Y     = RFU_Y ;
		SPU_SEC_H = 0;
		RSU_H     = 0; 
	    int centeringRFUAdjustment = (this.SIG_H - this.SIG_TAG_H - this.SIG_VAL_H)/2;
		// The rows are placed from the new SIG_Y plus half of the leftover signal height.
		SIG_R1_Y  = SIG_Y + centeringRFUAdjustment;
		SIG_R2_Y  = SIG_Y + centeringRFUAdjustment;
		RFU_H     = LINK_H + BORDER;
		SPU_PRI_H = 43 ;
		// Integer division gives 21 for LIM_H and 22 for the offset.
		LIM_H     = SPU_PRI_H/2;
		LIM_Y_OFFSET = SPU_PRI_H-LIM_H;
	    super.initLayout();
	    area_inuse.setToolTipText(null);
	}
  }
