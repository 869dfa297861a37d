/*
 * Protected variant of the AMT link view: it uses the same image keys and LIM lookup, adds HSSS
 * images, and records RadioIsProtected as True on unload.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import java.awt.Image;

public class frm_LV_AMTRadioProtected extends frm_LV_AMTLCRadioProtected {
  public frm_LV_AMTRadioProtected() {
    TITLE = "Radio Info / Link View / AMT Radio Protected";
  }

  @Override
  public void Form_Unload(int Cancel){
    super.Form_Unload(Cancel);
    EM_Support.setProperty("LastConnectState.RadioType", "8000567");
    EM_Support.setProperty("LastConnectState.RFUType", "NoRFU");
    EM_Support.setProperty("LastConnectState.RadioIsProtected", "True");
  }

  @Override
  Image getRadioAvailableImage() {
    return ilst_idu.getListImages().getItem("AMT_IDU_Avail").getImage();
  }

  @Override
  Image getRadioUnavailableImage() {
    return ilst_idu.getListImages().getItem("AMT_IDU_Unavail").getImage();
  }

  /**
   * HSSS images come from the same image list, with their own available and unavailable keys.
   */
  Image getHsssAvailableImage() {
    return ilst_idu.getListImages().getItem("AMT_HSSS_Avail").getImage();
  }

  Image getHsssUnavailableImage() {
    return ilst_idu.getListImages().getItem("AMT_HSSS_Unavail").getImage();
  }

  @Override
  protected int getLIMType(int radio_index, int lim_id) {
    int lim_type = 1;
    if( radio_index == 1 ) {
      if (EM_Global.DataDict
          .getItem("SIM_ExtLIMConfTypeInstalled")
          .globalObject(1, lim_id, 0).getErrorId() == 0) {
        lim_type = EM_Global.DataDict
            .getItem("SIM_ExtLIMConfTypeInstalled")
            .globalObject(1, lim_id, 0).getValue().toInt();
      }
      if (lim_type == 1
              && EM_Global.DataDict.
                  getItem("SIM_ExtLIMConfTypeInstalled").
                  globalObject(3, lim_id, 0).getErrorId() == 0) {
        lim_type = EM_Global.DataDict.
            getItem("SIM_ExtLIMConfTypeInstalled").
            globalObject(3, lim_id, 0).getValue().toInt();
      }
    }
    if( radio_index == 2 ) {
      if (EM_Global.DataDict.
          getItem("SIM_ExtLIMConfTypeInstalled").
          globalObject(2, lim_id, 0).getErrorId() == 0) {
        lim_type = EM_Global.DataDict.
            getItem("SIM_ExtLIMConfTypeInstalled").
            globalObject(2, lim_id, 0).getValue().toInt();
      }
      if (lim_type == 1
              && EM_Global.DataDict.
                  getItem("SIM_ExtLIMConfTypeInstalled").
                  globalObject(4, lim_id, 0).getErrorId() == 0) {
        lim_type = EM_Global.DataDict.
            getItem("SIM_ExtLIMConfTypeInstalled").
            globalObject(4, lim_id, 0).getValue().toInt();
      }
    }
    // Check that the lim type is valid
    if(lim_type < 1 || lim_type > 49) {
      // Log every instance of this problem
      EM_Global.EM_Log.LogMsg(1, "frm_LinkView:update_lim: Invalid LIM type <" + lim_type + ">.");
      lim_type = 46;
    }
    return lim_type;
  }
}
