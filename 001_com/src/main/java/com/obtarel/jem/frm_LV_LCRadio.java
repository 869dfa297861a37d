/*
 * Unprotected AMT-L link view. It uses L-series IDU images, records the last-connect properties on
 * unload, and uses a fixed LIM type.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Support;

import java.awt.Image;

public class frm_LV_LCRadio extends frm_LV_AMTLCRadio {
  public frm_LV_LCRadio() {
    TITLE = "Radio Info / Link View / AMT-L Radio";
  }

  @Override
  public void Form_Unload(int Cancel){
    super.Form_Unload(Cancel);
    EM_Support.setProperty("LastConnectState.RadioType", "8000621");
    EM_Support.setProperty("LastConnectState.RFUType", "NoRFU");
    EM_Support.setProperty("LastConnectState.RadioIsProtected", "False");
  }

  @Override
  Image getRadioAvailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_IDU_Avail").getImage();
  }

  @Override
  Image getRadioUnavailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_IDU_Unavail").getImage();
  }

  @Override
  protected int getLIMType(int radio_index, int lim_id) {
    // No data-dictionary lookup is made, so the invalid-type logging in the AMT variants never
    // applies here.
    return 1;
  }
}
