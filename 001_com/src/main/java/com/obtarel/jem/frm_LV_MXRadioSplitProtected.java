/*
 * Sets up the protected split-mount MX link view, aligning all signal rows with the RFU row before
 * the parent layout runs.
 */
package com.obtarel.jem;

public class frm_LV_MXRadioSplitProtected extends frm_LV_MXRadio
{
	public frm_LV_MXRadioSplitProtected()
	{
		this.isLinkProtected = true;
		this.isSplitMountRFU = true;
		TITLE = "Radio Info / Link View / MX Protected";
	}


    public void initLayout()
    {
		
		SIG_Y = RFU_Y;
		SIG_R1_Y = RFU_Y;
		SIG_R2_Y = RFU_Y;
		
		RFU_H = LINK_H + BORDER;

		super.initLayout();
    }

}
