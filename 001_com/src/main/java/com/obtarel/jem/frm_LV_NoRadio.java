package com.obtarel.jem;

public class frm_LV_NoRadio extends frm_LV_MXRadioSplitProtected
{
	public frm_LV_NoRadio()
	{
		TITLE = "Radio Info / Link View / No Radio";
	}

	/**
	 * Always returns 1, so every LIM shows the standard image.
	 */
	protected int getLIMType(int radio_index, int lim_id)
	{
		// 0 blanks out the LIMs, 1 shows the standard image
		return 1;
	}
}
