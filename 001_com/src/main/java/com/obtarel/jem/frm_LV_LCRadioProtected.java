/*
 * Protected AMT-L link view. It supplies L-series IDU and HSSS images and records RadioIsProtected
 * as True on unload.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Support;

import java.awt.Image;

public class frm_LV_LCRadioProtected extends frm_LV_AMTLCRadioProtected {
  public frm_LV_LCRadioProtected() {
    TITLE = "Radio Info / Link View / AMT-L Radio Protected";
  }

  @Override
  public void Form_Unload(int Cancel){
    super.Form_Unload(Cancel);
    EM_Support.setProperty("LastConnectState.RadioType", "8000621");
    EM_Support.setProperty("LastConnectState.RFUType", "NoRFU");
    EM_Support.setProperty("LastConnectState.RadioIsProtected", "True");
  }

  @Override
  Image getRadioAvailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_IDU_Avail").getImage();
  }

  @Override
  Image getRadioUnavailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_IDU_Unavail").getImage();
  }

  Image getHsssAvailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_HSSS_Avail").getImage();
  }

  Image getHsssUnavailableImage() {
    return ilst_idu.getListImages().getItem("LSeries_HSSS_Unavail").getImage();
  }

  @Override
  protected int getLIMType(int radio_index, int lim_id) {
    // The LIM type is always 1 whatever the radio index or LIM id, so it never reaches the range
    // check used by the AMT forms.
    return 1;
  }
}
