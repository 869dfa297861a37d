/*
 * Sets up the unprotected split-mount MX link view: it moves the signal rows onto the RFU row and
 * splits the LIM area into top and bottom halves before the parent layout runs.
 */
package com.obtarel.jem;

public class frm_LV_MXRadioSplit extends frm_LV_MXRadio
{
	public frm_LV_MXRadioSplit()
	{
		this.isLinkProtected = false;
		this.isSplitMountRFU = true;
		TITLE = "Radio Info / Link View / MX Unprotected";
	}


    public void initLayout()
    {
		SIG_Y = RFU_Y;
		int centeringRFUAdjustment = (SIG_H-SIG_TAG_H-SIG_VAL_H)/2;
		SIG_R1_Y = SIG_Y + centeringRFUAdjustment;
		SIG_R2_Y = SIG_Y + centeringRFUAdjustment;
		
		RFU_H = LINK_H + BORDER;

		//split mount fpx uses top and bottom of the panel
		LIM_H = SPU_PRI_H/2;
		LIM_Y_OFFSET = SPU_PRI_H-LIM_H;

		super.initLayout();

		area_inuse.setToolTipText(null);
    }

}
