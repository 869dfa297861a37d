/*
 * Draws a link view of a protected radio link for the two near-end radios, indexes 1 and 3, and
 * keeps it current. It shows each radio's unit image as available or faded, a shared RSU image,
 * and per-slot LIM images, and it binds name, position and IP labels to data-dictionary elements.
 * Form_Load builds the two image lists, binds the labels through my_form, paints each radio and
 * starts polling; Form_Unload unbinds, nulls my_form and stops polling. While my_form is null,
 * update_lim and update_freq return early, so repaints that arrive after unload change nothing.
 * Clicks on images open other forms by name, and events from the transmit-frequency labels refresh
 * their MHz text and add an out-of-range mark.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbImage;

import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class frm_LV_HERadio extends Layout_LV_HERadio implements PropertyChangeListener, MouseListener, UserEventListener, FocusListener
{
  /**
   * Poll rate constant kept alongside the polling started in Form_Load.
   */
  private static final int MY_POLL_RATE = 5;

  /**
   * Window argument; SetArg either reads it from the global dictionary or takes it from the
   * caller.
   */
  private int    my_window_arg = 0;
  /**
   * Form name read in SetArg and stored as the form's tag.
   */
  private String my_window_name = "";

  /**
   * Owns every label binding made in Form_Load; it is null before load and after unload, and
   * update_lim and update_freq treat null as "do nothing".
   */
  private IL_Form my_form = null;
  private PL_PollInfo poll_info = null;

  /**
   * Each colour pair holds black at index 0 and the alarm colour at index 1 (red, yellow, green),
   * filled in Form_Load.
   */
  private int[] my_major_colors = new int[2];
  private int[] my_minor_colors = new int[2];
  private int[] my_power_colors = new int[2];

  /**
   * Transmit-frequency labels for radios 1 and 3; set only through the setters, which keep this
   * form's user-event listener registration in step with the field.
   */
  private IL_Label my_ne_tx_freq = null;
  private IL_Label my_ne2_tx_freq = null;

  private java.awt.Graphics g = null;

  /**
   * Image lists for the unit (SPU) and RSU pictures; the four image getters look images up in them
   * by key, so they must be built before any update or fade call.
   */
  private ImageList ilst_spu = null;
  private ImageList ilst_rsu = null;

  public frm_LV_HERadio() {
    TITLE = "System Info / Link View / HE-118";
  }

  /**
   * The initialized flag makes repeat calls do nothing, so layout and listeners are set up only
   * once; listeners are skipped when the form is already unloaded.
   */
  public void init()
  {
    if (initialized) return;
    initialized = true;
    initLayout();
    if (!unloaded) enableEvents();

    super.init();
  }

  public void SetArg(int new_arg)
  {
    try
    {
      // A negative argument, as Form_Load passes, pulls both name and argument from the global
      // dictionary and resizes to the main window; a non-negative one replaces only the argument
      // and keeps the current name.
      if (new_arg < 0)         //  Get the arguments from global data.
      {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
        my_window_arg  = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
        ResizeForm((int)java.lang.Math.rint(Proteus_AMT_EM.frm_MDIMain.getHeight()-25), (int)java.lang.Math.rint(Proteus_AMT_EM.frm_MDIMain.getWidth()));
      }
      else
      { my_window_arg = new_arg; }

      // The tag is set to the name on both paths, so a call with a non-negative argument
      // re-applies the existing name.
      setTag(new Variant(my_window_name));
    }
    catch (Exception e)
    { Err.set(e, "SetArg"); }
  } // End SetArg

  public void Form_Load()
  {
    try
    {
      Variant          value = new Variant();
      int              i = 0;
      IL_Label         new_label = null;

      // Pan and scan the form when it resizes
      getParent().addComponentListener(new java.awt.event.ComponentListener()
      {
        public void componentResized(java.awt.event.ComponentEvent e)
        {
          adjustBounds(e.getComponent().getHeight(), e.getComponent().getWidth());
        }
        public void componentMoved(java.awt.event.ComponentEvent e) {}
        public void componentShown(java.awt.event.ComponentEvent e) {}
        public void componentHidden(java.awt.event.ComponentEvent e) {}
      });
      
      // Image lists are built before update_radio below, because the image getters fetch by the
      // keys set here.
      setupIlstSPU();
      setupIlstRSU();
      
      this.setVisible(true);

      EM_Support.getFormCoordinates(this);
      g = this.getInternalFrame().getGraphics();

      // Reads the form name and argument from global data before the form is attached to the main
      // window.
      SetArg(-1);
      setmy_MDI_form(Proteus_AMT_EM.frm_MDIMain);
      set_lim_type_tables();

      my_major_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
      my_major_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_RED);
      my_minor_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
      my_minor_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_YELLOW);

      my_power_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
      my_power_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_GREEN);

      // my_form is created before update_radio, since update_lim returns at once while it is null.
      my_form = new IL_Form();

      new_label               = new IL_Label();
      new_label.displayFormat = "%%:";
      // Radio 1 is bound at dictionary index 1 and radio 3 at index 3; the IP address uses second
      // index 2. The position labels get a fresh IL_Label with format "%%:", the others pass null.
      my_form.BindLabel("neRadioPos",     new_label,      lbl_NePriPos,     EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(1, 0, 0), null);
      my_form.BindLabel("neRadioName",    null,           lbl_radio_name_1, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1, 0, 0), null);
      my_form.BindLabel("neLanIpAddr",    null,           lbl_ip_addr_1,    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(1, 2, 0), null);

      new_label               = new IL_Label();
      new_label.displayFormat = "%%:";
      my_form.BindLabel("ne2RadioPos",     new_label,      lbl_NeSecPos,     EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(3, 0, 0), null);
      my_form.BindLabel("ne2RadioName",    null,           lbl_radio_name_3, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(3, 0, 0), null);
      my_form.BindLabel("ne2LanIpAddr",    null,           lbl_ip_addr_3,    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(3, 2, 0), null);

      update_link();
      update_radio(1);
      update_radio(3);

      // An error value from the dictionary is read as false, so the toggle is never set from an
      // error.
      value.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(1, 0, 0).getValue());
      my_toggle_minor[1] = (value.isError()?new Variant(false):value).toBoolean();

      // Polling starts last, after bindings and the first paint.
      startLocalRadioPolling(my_form);
    }
    catch (Exception e)
    { Err.set(e, "Form_Load"); }
  } // End Form_Load
  
  /**
   * Builds the SPU list at 461 by 25 pixels; images go in first, then slot 0 gets key "SPU_Avail"
   * and slot 1 "SPU_Unavail", the keys the getters use.
   */
  public void setupIlstSPU()
  {
	  ilst_spu = new ImageList();
	  
	  ilst_spu.setName("ilst_spu");
	  ilst_spu.setBackground(java.awt.SystemColor.window);
	  ilst_spu.setImageWidth(461);
	  ilst_spu.setImageHeight(25);
	  ilst_spu.setVisible(true);
	  
	  setIlstSPUImages();
	  
	  ilst_spu.getListImages().getItem(0).setKey("SPU_Avail");
	  ilst_spu.getListImages().getItem(0).setData("SPU_Avail");
	  
	  ilst_spu.getListImages().getItem(1).setKey("SPU_Unavail");
	  ilst_spu.getListImages().getItem(1).setData("SPU_Unavail");
  }
  
  private void setIlstSPUImages()
  {
	    // The inherited lvIsHE32 flag picks which pair of image files fills slots 0 and 1.
	    if (lvIsHE32)
	    {
	        ilst_spu.setImage(0, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_mxd_spu_avail.png").getImage());
	        ilst_spu.setImage(1, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_mxd_spu_unavail.png").getImage());
	    }
	    else
	    {
	        ilst_spu.setImage(0, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_he_spu_prot_avail.jpg").getImage());
	        ilst_spu.setImage(1, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_he_spu_prot_unavail.png").getImage());
	    }
  }

  /**
   * Same as the SPU list but 43 pixels high, with keys "RSU_Avail" and "RSU_Unavail" on slots 0
   * and 1.
   */
  public void setupIlstRSU()
  {
	  ilst_rsu = new ImageList();
	  
	  ilst_rsu.setName("ilst_rsu");
	  ilst_rsu.setBackground(java.awt.SystemColor.window);
	  ilst_rsu.setImageWidth(461);
	  ilst_rsu.setImageHeight(43);
	  ilst_rsu.setVisible(true);
	  
	  setIlstRSUImages();
	  
	  ilst_rsu.getListImages().getItem(0).setKey("RSU_Avail");
	  ilst_rsu.getListImages().getItem(0).setData("RSU_Avail");
	  
	  ilst_rsu.getListImages().getItem(1).setKey("RSU_Unavail");
	  ilst_rsu.getListImages().getItem(1).setData("RSU_Unavail");
  }
  
  private void setIlstRSUImages()
  {
	    if (lvIsHE32)
	    {
	        ilst_rsu.setImage(0, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_mxd_rsu_prot_avail.png").getImage());
	        ilst_rsu.setImage(1, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_mxd_rsu_prot_unavail.png").getImage());
	    }
	    else
	    {
	        ilst_rsu.setImage(0, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_he_cha_prot_avail.jpg").getImage());
	        ilst_rsu.setImage(1, new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "lv_he_cha_prot_unavail.jpg").getImage());
	    }
  }

  public void Form_Unload(int Cancel)
  {
    try
    {
      EM_Support.writeFormCoordinates(this);

      // Passing null removes this form as listener from both frequency labels before the bindings
      // are dropped.
      setmy_ne_tx_freq(null);
      setmy_ne2_tx_freq(null);

      my_form.Unbind();
      // From here on update_lim and update_freq return early.
      my_form = null;
      setmy_MDI_form(null);

      // Store the last connect state
      EM_Support.setProperty("LastConnectState.RadioType", (lvIsHE32?"4600305":"4600137"));
      EM_Support.setProperty("LastConnectState.RFUType", "NoRFU");
      EM_Support.setProperty("LastConnectState.RadioIsProtected", "True");

      // Clear the LIM images
      img_lim_a_1.setImage(null);
      img_lim_b_1.setImage(null);
      img_lim_a_3.setImage(null);
      img_lim_b_3.setImage(null);

      // Polling stops last, after all state is cleared.
      stopLocalRadioPolling();
    }
    catch (Exception e)
    { Err.set(e, "Form_Unload"); }
  } // End Form_Unload
  
  /**
   * Chooses the dialog from the radio type: part number "0000000" opens TribsCfgTable, an HE radio
   * TribxsCfgTable, any other TribConfig. limIndex is the slot (1 or 2), not the radio index.
   */
  private void loadLIMConfig(int limIndex)
  {
    try
	{
      // Bring up the SCC table, if the Radio is unsuported.
      if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("0000000"))
      {
        EM_Support.EM_ShowForm("TribsCfgTable", limIndex);
      }
      else
      if (EM_Global.EM_RadioTypeData.isHERadio())
      {
        EM_Support.EM_ShowForm("TribxsCfgTable", limIndex);
      }
      else
      {
        EM_Support.EM_ShowForm("TribConfig", limIndex);
      }
    }
    catch (Exception e)
	{Err.set(e,"loadLIMConfig");}
  }

  /**
   * The index from the click is ignored; slot A always opens slot 1, and slot B handlers always
   * open slot 2.
   */
  private void lbl_lim_a_Click(int index)
  {
    loadLIMConfig(1);
  }

  private void lbl_lim_b_Click(int index)
  {
    loadLIMConfig(2);
  }

  private void lbl_major_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("Alarms", index); }
    catch (Exception e)
    { Err.set(e, "lbl_major_Click"); }
  }

  private void lbl_minor_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("Alarms", index); }
    catch (Exception e)
    { Err.set(e, "lbl_minor_Click"); }
  }

  /**
   * Opens ODUConfig with -1 whatever index is passed.
   */
  private void lbl_ODU_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("ODUConfig", -1); }
    catch (Exception e)
    { Err.set(e, "lbl_ODU_Click"); }
  }

  private void lbl_power_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("Alarms", index); }
    catch (Exception e)
    { Err.set(e, "lbl_power_Click"); }
  }

  /**
   * The passed height and width are ignored; the size is read from the MDI form again.
   */
  private void my_MDI_form_Rescale(int height, int width)
  {
    try
    { ResizeForm((int)java.lang.Math.rint(getmy_MDI_form().getHeight()), (int)java.lang.Math.rint(getmy_MDI_form().getWidth())); }
    catch (Exception e)
    { Err.set(e, "my_MDI_form_Rescale"); }
  }

  /**
   * A reachable radio gets fresh images and LIMs; an unreachable one is faded, which also clears
   * its LIM images.
   */
  protected void update_radio(int radio_id)
  {
    try
	{
      boolean avail = isRadioReachable(radio_id);
      if (avail)
        update_radioImage(radio_id);
      else
	  fade_radio(radio_id);
    }
    catch (Exception e)
	{Err.set(e,"update_radio");}
  }

  /**
   * Update the IDU images to represent availability.
   *
   */
  private void update_radioImage(int radio_id)
  {
	VbImage spuImage;
	VbImage rsuImage;
	// Only radios 1 and 3 have images; any other index returns without change. Both share the
	// single RSU image.
	switch (radio_id)
	{
	  case 1:
	    spuImage = img_idu_1;
	    rsuImage = img_rsu_ne;
	    break;
	  case 3:
	    spuImage = img_idu_3;
	    rsuImage = img_rsu_ne;
	    break;
	  default:
	    return;
	}

	// When the link is unprotected, radio 1 still takes this branch, while radio 3 has its unit
	// and RSU images cleared. LIMs are updated on both branches.
	if (isLinkProtected || radio_id == 1 || radio_id == 2)
	{
	  spuImage.setImage(getRadioAvailableImage());
	  // The RSU turns available only on a protected link with this end reachable; otherwise the
	  // RSU image is left as it was.
	  if (isLinkProtected && isEndAvailable(radio_id))
	    rsuImage.setImage(getRSUAvailableImage());
	  update_lim(radio_id, 1);
	  update_lim(radio_id, 2);
	}
	else
	{
	  spuImage.setImage(null);
	  rsuImage.setImage(null);
	  update_lim(radio_id, 1);
	  update_lim(radio_id, 2);
	}
  }

  private boolean isNE(int radioIndex)
  {
	return radioIndex == 1 || radioIndex == 3 ? true : false;
  }

  /**
   * An end counts as available if this radio or its partner is reachable. Radio 1 pairs with 3 and
   * 2 with 4, but only on a protected link. Radios 3 and 4 always check their partner. Example:
   * radio 3 unreachable and radio 1 reachable gives true.
   */
  private boolean isEndAvailable(int radioIndex)
  {
	if (isRadioReachable(radioIndex))
	  return true;

	int other_radio;

	switch (radioIndex)
	{
	  case 1:
	    if (! isLinkProtected)
		  return false;
	    other_radio = 3;
	    break;

	  case 2:
	    if (! isLinkProtected)
		  return false;
	    other_radio = 4;
	    break;

	  case 3:
	    other_radio = 1;
	    break;

	  case 4:
	    other_radio = 2;
	    break;

	  default:
	    return false;
	}

	return isRadioReachable(other_radio);
  }

  protected void fade_radio(int radio_id)
  {
    // Only radios 1 and 3 are faded; the recursive calls below for 2 and 4 stop here.
    if (radio_id != 1 && radio_id != 3) return;

	clear_lim(radio_id, 1);
	clear_lim(radio_id, 2);
	if (radio_id == 1 || radio_id == 3)
	{
	  VbImage spuImage = radio_id == 1 ? img_idu_1 : img_idu_3;
	  spuImage.setImage(getRadioUnavailableImage());
	}

	// Fading the local radio fades every other radio and its RSU. Example with localRadio 1:
	// fade_radio(3) runs the else branch, and the calls for 2 and 4 return at once. Only the local
	// radio loops, so the recursion ends after one level.
	if (radio_id == localRadio)
	{
	  for (int i = 1; i <= 4; i++)
	    if (i != localRadio)
	    {
		  fade_radio(i);
		  fade_rsu(i);
		}
	}
	else
	{
	  // A remote radio's RSU is faded only when neither it nor its partner is reachable.
	  conditionallyFadeRSU(radio_id);
	}
  }

  private void conditionallyFadeRSU(int radio_id)
  {
	if (isEndAvailable(radio_id))
	  return;
	fade_rsu(radio_id);
  }

  private void fade_rsu(int radio_id)
  {
	VbImage rsuImage = img_rsu_ne;
	// On an unprotected link the RSU image is left untouched.
	if (isLinkProtected)
      rsuImage.setImage(getRSUUnavailableImage());
  }

  /**
   * Keyed lookups into the image lists; they need setupIlstSPU and setupIlstRSU to have run first.
   */
  Image getRadioAvailableImage()
  {
	return ilst_spu.getListImages().getItem("SPU_Avail").getImage();
  }

  Image getRadioUnavailableImage()
  {
	return ilst_spu.getListImages().getItem("SPU_Unavail").getImage();
  }

  Image getRSUAvailableImage()
  {
	return ilst_rsu.getListImages().getItem("RSU_Avail").getImage();
  }

  Image getRSUUnavailableImage()
  {
	return ilst_rsu.getListImages().getItem("RSU_Unavail").getImage();
  }

  protected void fade_view()
  {
	// Fades radio 3 before radio 1; which one loops through the others depends on the inherited
	// localRadio.
	fade_radio(3);
	fade_radio(1);
  }

  /**
   * Clear the lim image
   *
   * @param radio_id The radio id
   * @param lim_id The lim id
   */
  protected void clear_lim(int radio_id, int lim_id)
  {
	try
	{
	  VbImage img_lim;

	  // Any radio other than 1 or 3 returns; any lim_id other than 1 selects the B slot.
	  switch (radio_id)
	  {
		case 1:
		    img_lim = lim_id == 1 ? img_lim_a_1 : img_lim_b_1;
		    break;

		case 3:
		    img_lim = lim_id == 1 ? img_lim_a_3 : img_lim_b_3;
		    break;

		default:
		    return;
	  }

	  img_lim.setImage(null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Err.set(e, "clear_lim");
    }
  }

  /**
   * Update the LIM image
   *
   * @param radio_id The radio id
   * @param lim_id The lim id
   */
  protected void update_lim(int radio_id, int lim_id)
  {
    // Does nothing after unload or while the radio is not connected.
    if ((my_form == null) || ! isRadioConnected(radio_id))
	  return;

    try
    {
      int        lim_type = 0;
      int        idx = 0;
      VbImage    img_lim;

      // Type 1 means an empty slot and is also used when the dictionary element reports an error.
      lim_type = 1; // Default to an empty slot

      if (EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio_id, lim_id, 0).getErrorId() == 0)
        lim_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio_id, lim_id, 0).getValue().toInt();

      // Values outside 1 to 49 are mapped to 46. Example: 0 or 50 both become 46, keeping the
      // index within my_lim_img_name.
      if (lim_type < 1 || lim_type > 49)
        lim_type = 46;  // Unknown lim type

      switch (radio_id)
      {
        case 1:
          img_lim = lim_id == 1 ? img_lim_a_1 : img_lim_b_1;
          break;
        case 3:
          img_lim = lim_id == 1 ? img_lim_a_3 : img_lim_b_3;
          break;
        default:
          return;
      }

      // An empty slot clears the image. A non-empty slot gets its image only on a protected link;
      // otherwise the image stays as it was.
      if (lim_type == 1)
        img_lim.setImage(null);
      else
      if (isLinkProtected)
      {
        img_lim.setImage(ilst_m_lim.getListImages().getItem(my_lim_img_name[lim_type]).getImage());

        int primaryId = 1;
        int secondaryId = 3;

        int lsm_type = 1;

        // Reads the slot type from radio 1 and uses radio 3's value only when radio 1 reports an
        // empty slot or an error.
        if (EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId, lim_id, 0).getErrorId() == 0)
        {
          lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId, lim_id, 0).getValue().toInt();
          if (lsm_type == 1 && EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(secondaryId, lim_id, 0).getErrorId() == 0)
          {
            lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(secondaryId, lim_id, 0).getValue().toInt();
          }
        }
        else
        {
          if (EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(secondaryId, lim_id, 0).getErrorId() == 0)
          lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(secondaryId, lim_id, 0).getValue().toInt();
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      Err.set(ex, "update_lim");
    }
    return;
  } // End update_lim

  protected void update_link()
  {
	//  no link image
  }

  protected void update_freq(PL_Element cur_element)
  {
    // Needs a live form and a connected radio; the radio is the element's first index.
    if (cur_element == null || my_form == null || ! isRadioConnected(cur_element.objectId.getIndex(1)))
      return;

    try
	{
      IL_Label    cur_label = null;
      PL_Element  cur = null;
      PL_Element  min = null;
      PL_Element  max = null;
      int         radio = 0;

      if (cur_element == null || my_form == null)
        return;

      // Radio 1 uses the "neTxFreq" item and radio 3 "ne2TxFreq"; a missing item throws
      // IndexOutOfBoundsException and ends the method, and any other radio leaves the label null.
      radio = cur_element.objectId.getIndex(1);
      if (radio == 1)
      {
        try
        {
          cur_label = (IL_Label)my_form.getItem("neTxFreq");
        }
        catch (IndexOutOfBoundsException ex)
        {
          return;
        }
      }
      else
      if (radio == 3)
      {
        try
        {
          cur_label = (IL_Label)my_form.getItem("ne2TxFreq");
        }
        catch (IndexOutOfBoundsException ex)
        {
          return;
        }
      }
      if (cur_label == null)
        return;

      cur = cur_label.getElementId();
      min = EM_Global.DataDict.getItem("mnPrRadStatMinTxFreq").globalObject(radio, 0, 0);
      max = EM_Global.DataDict.getItem("mnPrRadStatMaxTxFreq").globalObject(radio, 0, 0);

      // The check runs only when the label has a control and the current, minimum and maximum
      // elements all read without error.
      if (cur_label.getVbControl() != null && cur.getErrorId() == 0 && min.getErrorId() == 0 && max.getErrorId() == 0)
      {
        if ((cur.getValue().compareTo(min.getValue())) < 0 || (cur.getValue().compareTo(max.getValue())) > 0)
        {
          // indexOf+1 <= 0 means "OOR: " is absent, so the mark is added once. Example: current
          // below the minimum turns "x MHz" into "OOR: x MHz", and a second call leaves it
          // unchanged.
          if ((cur_label.getVbControl().getText().indexOf("OOR: ") + 1) <= 0)
            cur_label.getVbControl().setText("OOR: " + cur_label.getVbControl().getText());
        }
      }
    }
    catch (Exception ex)
    { Err.set(ex, "update_freq"); }
  } // End update_freq

  public IL_Label getmy_ne_tx_freq()
  {
    IL_Label result = null;
    try
    { result = my_ne_tx_freq; }
    catch (Exception e)
    { Err.set(e, "getmy_ne_tx_freq"); }

    return result;
  } // End getmy_ne_tx_freq

  /**
   * Moves the listener from the old label to the new one, so events come only from the label in
   * the field, which userEvent compares by identity.
   */
  public void setmy_ne_tx_freq(IL_Label label)
  {
    try
    {
      if (my_ne_tx_freq != null) my_ne_tx_freq.removeUserEventListener(this);
      my_ne_tx_freq = label;
      if (my_ne_tx_freq != null) my_ne_tx_freq.addUserEventListener(this);
    }
    catch (Exception e)
    { Err.set(e, "setmy_ne_tx_freq"); }
  } // End setmy_ne_tx_freq

  public IL_Label getmy_ne2_tx_freq()
  {
    IL_Label result = null;
    try
    { result = my_ne2_tx_freq; }
    catch (Exception e)
    { Err.set(e, "getmy_ne2_tx_freq"); }

    return result;
  } // End getmy_ne2_tx_freq

  public void setmy_ne2_tx_freq(IL_Label label)
  {
    try
    {
      if (my_ne2_tx_freq != null) my_ne2_tx_freq.removeUserEventListener(this);
      my_ne2_tx_freq = label;
      if (my_ne2_tx_freq != null) my_ne2_tx_freq.addUserEventListener(this);
    }
    catch (Exception e)
    { Err.set(e, "setmy_ne2_tx_freq"); }
  } // End setmy_ne2_tx_freq

  public void Form_DblClick()
  {
    try
    {
      zOrder(1);
      repaint();
    }
    catch (Exception e)
    { Err.set(e, "Form_DblClick"); }
  } // End Form_DblClick

  public void Form_GotFocus()
  {
    try
    { repaint(); }
    catch (Exception e)
    { Err.set(e, "Form_GotFocus"); }
  } // End Form_GotFocus

  public void Form_LostFocus()
  {
    try
    { zOrder(1); }
    catch (Exception e)
    { Err.set(e, "Form_LostFocus"); }
  } // End Form_LostFocus

  private void img_idu_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("SysConfig", -1); }
    catch (Exception e)
    { Err.set(e, "img_idu_Click"); }
  } // End img_idu_Click

  private void area_alarms_Click(int index)
  {
	try
    { EM_Support.EM_ShowForm("Alarms", index); }
    catch (Exception e)
    { Err.set(e, "area_alarms_Click"); }
  }

  private void img_link_Click()
  {
    try
    { EM_Support.EM_ShowForm("ODUConfig", -1); }
    catch (Exception e)
    { Err.set(e, "img_link_Click"); }
  } // End img_link_Click

  private void area_odu_Click(int index)
  {
    try
    { EM_Support.EM_ShowForm("ODUConfig", -1); }
    catch (Exception e)
    { Err.set(e, "area_odu_Click"); }
  }

  private void img_lim_a_Click(int index)
  {
    loadLIMConfig(1);
  }

  private void img_lim_b_Click(int index)
  {
    loadLIMConfig(2);
  }

  private void my_ne_tx_freq_UpdateDisplay(Variant action_complete)
  {
    try
    {
      IL_Label cur_control = null;

      cur_control = getmy_ne_tx_freq();
      // Skips when another handler already finished the action or the user has edited the label.
      if ((!action_complete.toBoolean()) && (! cur_control.getIsChanged()))
      {
        if (getmy_ne_tx_freq().getElementId().getErrorId() == 0)
        {
          // MHz text is written before update_freq, so the out-of-range mark is added to the new
          // text rather than replaced by it.
          getmy_ne_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_ne_tx_freq().getElementId().getValue().toLong()));
          // The flag is set in the shared Variant, which tells the caller and later handlers that
          // the display is done.
          action_complete.set(true);
          update_freq(getmy_ne_tx_freq().getElementId());
        }
      }
    }
    catch (Exception e)
    { Err.set(e, "my_ne_tx_freq_UpdateDisplay"); }
  } // End my_ne_tx_freq_UpdateDisplay

  private void my_ne2_tx_freq_UpdateDisplay(Variant action_complete)
  {
    try
    {
    	IL_Label cur_control = null;

      cur_control = getmy_ne2_tx_freq();
      if ((!action_complete.toBoolean()) && (! cur_control.getIsChanged()))
      {
        if (getmy_ne2_tx_freq().getElementId().getErrorId() == 0)
        {
          getmy_ne2_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_ne2_tx_freq().getElementId().getValue().toLong()));
          action_complete.set(true);
          update_freq(getmy_ne2_tx_freq().getElementId());
        }
      }
    }
    catch (Exception e)
    { Err.set(e, "my_ne2_tx_freq_UpdateDisplay"); }
  } // End my_ne2_tx_freq_UpdateDisplay

  private void my_event_collection_Error(PL_Element element_id)
  {
  }

  public void mouseClicked(MouseEvent e)
  {
    // A click on the form itself counts only when it is a double click; each image maps to its
    // handler with the radio index 1 or 3.
    if (e.getSource() == this)
    {
      if (e.getClickCount() > 1)
      {
        Form_DblClick();
      }
    }
    else
    if (e.getSource() == img_idu_1)
    {
      img_idu_Click(1);
    }
    else
    if (e.getSource() == img_idu_3)
    {
      img_idu_Click(3);
    }
    else
    if (e.getSource() == img_link)
    {
      img_link_Click();
    }
    else
    if (e.getSource() == img_lim_a_1)
    {
      img_lim_a_Click(1);
    }
    else
    if (e.getSource() == img_lim_a_3)
    {
      img_lim_a_Click(3);
    }
    else
    if (e.getSource() == img_lim_b_1)
    {
      img_lim_b_Click(1);
    }
    else
    if (e.getSource() == img_lim_b_3)
    {
      img_lim_b_Click(3);
    }
  } // End mouseClicked

  public void mousePressed(java.awt.event.MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}

  public void userEvent(UserEvent e)
  {
    if (e.getSource() == my_ne_tx_freq)
    {
      // Only user events of type 95 refresh the display; events from other sources go to the
      // superclass.
      if (e.getType() == 95)
        my_ne_tx_freq_UpdateDisplay(e.getArg1());
    }
    else
    if (e.getSource() == my_ne2_tx_freq)
    {
      if (e.getType() == 95)
        my_ne2_tx_freq_UpdateDisplay(e.getArg1());
    }
    else super.userEvent(e);
  } // End userEvent

  public void focusGained(FocusEvent e)
  {
    if (e.getSource() == this)
    {
      Form_GotFocus();
    }
  } // End focusGained

  public void focusLost(FocusEvent e)
  {
    if (e.getSource() == this)
    {
      Form_LostFocus();
    }
  } // End focusLost

  public void enableEvents()
  {
    // Each activation of the internal frame moves it to the back.
    this.getInternalFrame().addInternalFrameListener(new javax.swing.event.InternalFrameAdapter()
    {
      public void internalFrameActivated(javax.swing.event.InternalFrameEvent e)
      {
        frm_LV_HERadio.this.getInternalFrame().moveToBack();
      }
    });

    // Watch for the frame leaving its initial maximized state
    frame.addPropertyChangeListener(this);

    this.addFocusListener(this);

    this.addMouseListener(this);
    this.addFocusListener(this);

    img_idu_1.addMouseListener(this);
    img_idu_3.addMouseListener(this);
    img_link.addMouseListener(this);
    img_lim_a_1.addMouseListener(this);
    img_lim_a_3.addMouseListener(this);
    img_lim_b_1.addMouseListener(this);
    img_lim_b_3.addMouseListener(this);

    area_freq_ne.addMouseListener(this);
    area_ber_ne.addMouseListener(this);
    area_rf_ne.addMouseListener(this);
  } // End enableEvents

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Acts once: only when "maximum" goes from true to false while the form still counts as
    // initially maximized.
    if (!evt.getPropertyName().equals("maximum")) return;
    if (!initiallyMaximized) return;

    if ((boolean)((Boolean)evt.getOldValue()) == true && (boolean)((Boolean)evt.getNewValue()) == false)
    {
      // Gives the frame a fixed position and size, then clears the flag so later un-maximizing
      // keeps whatever size the user set.
      frame.setLocation(25,25);
      frame.setSize(775,519);

      initiallyMaximized = false;
    }
  }

} // End frm_LV_HERadio
