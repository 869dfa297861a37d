/*
 * Drives a live status view of a radio link. Each end has a primary radio, and a protected link
 * (isLinkProtected) adds a secondary: 1 is the near-end primary, 2 the far-end primary, 3 the
 * near-end secondary and 4 the far-end secondary. Form_Load builds four image lists, binds
 * data-dictionary elements for each radio to on-screen labels through an IL_Form, draws the first
 * state with update_link and update_radio, and starts local radio polling. The frequency and
 * in-use label wrappers report back through userEvent, which reformats frequencies, flags
 * out-of-range ones and refreshes in-use images. fade_radio and update_lim swap unit, module and
 * link images as radios become reachable or unreachable, and Form_Unload saves settings, unbinds
 * labels and stops polling.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * The form is its own listener for mouse releases and focus on its controls, for property changes
 * of its frame, and for user events raised by the label wrappers it holds in fields.
 */
public class frm_LV_MRadio extends Layout_LV_MRadio 
	implements PropertyChangeListener, MouseListener, UserEventListener, FocusListener
{
	private static final int MY_POLL_RATE = 5;
	/**
	 * Set by SetArg, which reads the name from the FormName dictionary item and also stores it as
	 * the form's tag.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	/**
	 * Holds every label binding made in Form_Load. Form_Unload sets it to null, and update_lim and
	 * update_freq return early while it is null.
	 */
	private IL_Form my_form = null;
	private PL_PollInfo poll_info = null;
	/**
	 * In each pair, index 0 is black and index 1 a bright colour: red for major, yellow for minor
	 * and green for power, filled in Form_Load.
	 */
	private int[] my_major_colors = new int[2];
	private int[] my_minor_colors = new int[2];
	private int[] my_power_colors = new int[2];
	/**
	 * Wrappers for the four transmit-frequency bindings. Their setters move this form's user-event
	 * listener along with the value, so userEvent can match an event's source against these
	 * fields.
	 */
	private IL_Label my_ne_tx_freq = null;
	private IL_Label my_fe_tx_freq = null;
	private IL_Label my_ne2_tx_freq = null;
	private IL_Label my_fe2_tx_freq = null;
	/**
	 * Wrappers bound to the protection online state of radios 1 to 4: nea is 1, fea is 2, neb is 3
	 * and feb is 4, as mapped by getInUse and setInUse. They are bound with no visible label.
	 */
	private IL_Label inuse_nea = null;
	private IL_Label inuse_neb = null;
	private IL_Label inuse_fea = null;
	private IL_Label inuse_feb = null;
	private Graphics g = null;
	/**
	 * Built by the setupIlst methods. Entries are later fetched by the key strings given there, so
	 * keys and lookups must match exactly.
	 */
	protected ImageList ilst_spu = null;
	protected ImageList ilst_rsu = null;
	protected ImageList ilst_rfu = null;
	protected ImageList ilst_link = null;
	/**
	 * Starts true and is set false only when updateIsSplitMountRFU reads an RFU type of AllIn. The
	 * RFU and link image files are chosen from it.
	 */
	boolean isSplitMountRFU = true;
	
	/**
	 * Runs once; the initialized flag makes any later call return at once. initLayout runs before
	 * enableEvents, which attaches listeners to the layout's controls, and listeners are attached
	 * only while the form is not unloaded.
	 */
	public void init()
	{
		if (initialized)
			return;
		
		initialized = true;
		initLayout();
		if(!unloaded)
			enableEvents();
		super.init();
	}

	/**
	 * A negative argument reloads the form name and window argument from the global data
	 * dictionary and sizes the form to the main window, 25 pixels shorter. Any other value only
	 * replaces the window argument, so the tag keeps whatever name was loaded before.
	 */
	public void SetArg(int new_arg)
	{
		try
		{
			if(new_arg < 0)
			{
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
				ResizeForm((int)Math.rint(Proteus_AMT_EM.frm_MDIMain.getHeight()-25),
						(int)Math.rint(Proteus_AMT_EM.frm_MDIMain.getWidth()));
			}
			else
				my_window_arg = new_arg;
			// The name stays empty until SetArg has been called once with a negative argument.
			setTag(new Variant(my_window_name));
		}
		catch(Exception _e_)
		{
			Err.set(_e_, "SetArg");
		}
	}

	public void Form_Load()
	{
		try
		{
			Variant value = new Variant();
			int i = 0;
			IL_Label new_label = null;
			
			// The RFU type is settled before the image lists are built, because setIlstRFUImages
			// and setIlstLinkImages pick their files from isSplitMountRFU. On a first load
			// ilst_link is still null, so this call only sets the flag and redraws nothing.
			updateIsSplitMountRFU();
			setupIlstSPU();
			setupIlstRSU();
			setupIlstRFU();
			setupIlstLink();
			
			setVisible(true);
			EM_Support.getFormCoordinates(this);
			g = getInternalFrame().getGraphics();
			// Loads the form name and window argument from the dictionary and resizes the form to
			// the main window.
			SetArg(-1);
			setmy_MDI_form(Proteus_AMT_EM.frm_MDIMain);
			set_lim_type_tables();
			
			my_major_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
			my_major_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_RED);
			my_minor_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
			my_minor_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_YELLOW);
			my_power_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
			my_power_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_GREEN);
			
			my_form = new IL_Form();

			// bind labels
			new_label = new IL_Label();
			// Only the radio-position labels get a wrapper with display format %%:, while the
			// other fields bind straight to their visible label with no wrapper. The first
			// argument of globalObject selects the radio 1 to 4, and the IP address element also
			// uses a second index of 2.
			new_label.displayFormat = "%%:";
			my_form.BindLabel("neRadioPos", new_label, lbl_NePriPos,
					EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(1,0,0),(IL_List)null);
			my_form.BindLabel("neRadioName", (IL_Label)null, lbl_radio_name_1,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1,0,0),(IL_List)null);
			my_form.BindLabel("neLanIpAddr", (IL_Label)null, lbl_ip_addr_1,
					EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(1,2,0),(IL_List)null);
			my_form.BindLabel("neCurTxPwr", (IL_Label)null, lbl_tx_power_1,
					EM_Global.DataDict.getItem("SIM_TxPower").globalObject(1,0,0),(IL_List)null);
			my_form.BindLabel("neCurRSL", (IL_Label)null, lbl_rsl_1,
					EM_Global.DataDict.getItem("SIM_RSL").globalObject(1,0,0),(IL_List)null);
			my_form.BindLabel("neBER", (IL_Label)null, lbl_est_ber_1,
					EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(1,0,0),(IL_List)null);
			// The wrapper is stored through the setter, which registers this form as its
			// user-event listener. update_freq later fetches it back by the binding name neTxFreq,
			// so that name must not change.
			setmy_ne_tx_freq(new IL_Label());
			my_form.BindLabel("neTxFreq", getmy_ne_tx_freq(), lbl_tx_freq_1,
					EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(1,0,0),(IL_List)null);
			// Radio 3 is bound only on a protected link. Otherwise its labels and IP tag are
			// hidden, and the view shows one radio per end.
			if(isLinkProtected)
			{
				new_label = new IL_Label();
				new_label.displayFormat = "%%:";
				my_form.BindLabel("ne2RadioPos", new_label, lbl_NeSecPos,
						EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(3,0,0),(IL_List)null);
				my_form.BindLabel("ne2RadioName", (IL_Label)null, lbl_radio_name_3,
						EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(3,0,0),(IL_List)null);
				my_form.BindLabel("ne2LanIpAddr", (IL_Label)null, lbl_ip_addr_3,
						EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(3,2,0),(IL_List)null);
				my_form.BindLabel("ne2CurTxPwr", (IL_Label)null, lbl_tx_power_3,
						EM_Global.DataDict.getItem("SIM_TxPower").globalObject(3,0,0),(IL_List)null);
				my_form.BindLabel("ne2CurRSL", (IL_Label)null, lbl_rsl_3,
						EM_Global.DataDict.getItem("SIM_RSL").globalObject(3,0,0),(IL_List)null);
				my_form.BindLabel("ne2BER", (IL_Label)null, lbl_est_ber_3,
						EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(3,0,0),(IL_List)null);
				setmy_ne2_tx_freq(new IL_Label());
				my_form.BindLabel("ne2TxFreq", getmy_ne2_tx_freq(), lbl_tx_freq_3,
						EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(3,0,0),(IL_List)null);
			}
			else
			{
				lbl_NeSecPos.setVisible(false);
				lbl_radio_name_3.setVisible(false);
				lbl_ip_addr_3.setVisible(false);
				lbl_tx_power_3.setVisible(false);
				lbl_rsl_3.setVisible(false);
				lbl_est_ber_3.setVisible(false);
				lbl_tx_freq_3.setVisible(false);

				tag_NeSecIp.setVisible(false);
			}
			// Far-end primary radio 2 is bound on every link, in the same way as near-end radio 1.
			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			my_form.BindLabel("feRadioPos", new_label, lbl_FePriPos,
					EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(2,0,0),(IL_List)null);
			my_form.BindLabel("feRadioName", (IL_Label)null, lbl_radio_name_2,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(2,0,0),(IL_List)null);
			my_form.BindLabel("feLanIpAddr", (IL_Label)null, lbl_ip_addr_2,
					EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(2,2,0),(IL_List)null);
			my_form.BindLabel("feCurTxPwr", (IL_Label)null, lbl_tx_power_2,
					EM_Global.DataDict.getItem("SIM_TxPower").globalObject(2,0,0),(IL_List)null);
			my_form.BindLabel("feCurRSL", (IL_Label)null, lbl_rsl_2,
					EM_Global.DataDict.getItem("SIM_RSL").globalObject(2,0,0),(IL_List)null);
			my_form.BindLabel("feBER", (IL_Label)null, lbl_est_ber_2,
					EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(2,0,0),(IL_List)null);
			setmy_fe_tx_freq(new IL_Label());
			my_form.BindLabel("feTxFreq", getmy_fe_tx_freq(), lbl_tx_freq_2,
					EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(2,0,0),(IL_List)null);
			// Radio 4 follows the same protected and unprotected rule as radio 3.
			if(isLinkProtected)
			{
				new_label = new IL_Label();
				new_label.displayFormat = "%%:";
				my_form.BindLabel("fe2RadioPos", new_label, lbl_FeSecPos,
					EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(4,0,0),(IL_List)null);
				my_form.BindLabel("fe2RadioName", (IL_Label)null, lbl_radio_name_4,
						EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(4,0,0),(IL_List)null);
				my_form.BindLabel("fe2LanIpAddr", (IL_Label)null, lbl_ip_addr_4,
						EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(4,2,0),(IL_List)null);
				my_form.BindLabel("fe2CurTxPwr", (IL_Label)null, lbl_tx_power_4,
						EM_Global.DataDict.getItem("SIM_TxPower").globalObject(4,0,0),(IL_List)null);
				my_form.BindLabel("fe2CurRSL", (IL_Label)null, lbl_rsl_4,
						EM_Global.DataDict.getItem("SIM_RSL").globalObject(4,0,0),(IL_List)null);
				my_form.BindLabel("fe2BER", (IL_Label)null, lbl_est_ber_4,
						EM_Global.DataDict.getItem("mnPrPerfCustIntBER").globalObject(4,0,0),(IL_List)null);
				setmy_fe2_tx_freq(new IL_Label());
				my_form.BindLabel("fe2TxFreq", getmy_fe2_tx_freq(), lbl_tx_freq_4,
						EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(4,0,0),(IL_List)null);
			}
			else
			{
				lbl_FeSecPos.setVisible(false);
				lbl_radio_name_4.setVisible(false);
				lbl_ip_addr_4.setVisible(false);
				lbl_tx_power_4.setVisible(false);
				lbl_rsl_4.setVisible(false);
				lbl_est_ber_4.setVisible(false);
				lbl_tx_freq_4.setVisible(false);

				tag_FeSecIp.setVisible(false);
			}
			// The in-use wrappers have no visible label. Their events reach inUse_UpdateDisplay,
			// which redraws the in-use image. Radios 1 and 2 are bound on every link, and 3 and 4
			// only on a protected one.
			setInUse(1, new IL_Label());
			my_form.BindLabel("hidden_InUse_NEA", getInUse(1), (VbLabel)null,
					EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(1,0,0),(IL_List)null);
			setInUse(2, new IL_Label());
			my_form.BindLabel("hidden_InUse_FEA", getInUse(2), (VbLabel)null,
					EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(2,0,0),(IL_List)null);
			if(isLinkProtected)
			{
				setInUse(3, new IL_Label());
				my_form.BindLabel("hidden_InUse_NEB", getInUse(3), (VbLabel)null,
						EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(3,0,0),(IL_List)null);
				setInUse(4, new IL_Label());
				my_form.BindLabel("hidden_InUse_FEB", getInUse(4), (VbLabel)null,
						EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(4,0,0),(IL_List)null);
			}
			
			// update_link sets the link picture, the far-end RFU image and the in-use images of
			// radios 2 and 4; the update_radio calls that follow may replace some of these.
			update_link(); // just do this first
			// Each call chooses between the reachable drawing and the faded drawing for one radio.
			update_radio(1);
			update_radio(2);
			if(isLinkProtected)
			{
				update_radio(3);
				update_radio(4);
			}
			
			// The minor toggles for radios 1 and 2 come from the control-on element, and an
			// element in error reads as false. Only slots 1 and 2 are set here.
			value.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(1,0,0).getValue());
			my_toggle_minor[1] = ((value.isError()) ? new Variant(false) : value).toBoolean();
			value.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(2,0,0).getValue());
			my_toggle_minor[2] = ((value.isError()) ? new Variant(false) : value).toBoolean();
			
			// Polling starts last, once every binding and initial image is in place.
			startLocalRadioPolling(my_form);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "Form_Load");
		}
	}
	
	/**
	 * The list has two entries, SPU_Avail at index 0 and SPU_Unavail at index 1, which
	 * getRadioAvailableImage and getRadioUnavailableImage fetch by key. Keys are set by position
	 * after setIlstSPUImages has filled indexes 0 and 1.
	 */
	public void setupIlstSPU()
	{
		ilst_spu = new ImageList();
		ilst_spu.setName("ilst_spu");
		ilst_spu.setBackground(SystemColor.window);
		ilst_spu.setImageWidth(461);
		ilst_spu.setImageHeight(25);
		ilst_spu.setVisible(true);

		setIlstSPUImages();
		
		ilst_spu.getListImages().getItem(0).setKey("SPU_Avail");
		ilst_spu.getListImages().getItem(0).setData("SPU_Avail");
		ilst_spu.getListImages().getItem(1).setKey("SPU_Unavail");
		ilst_spu.getListImages().getItem(1).setData("SPU_Unavail");
	}
	
	/**
	 * A protected link uses the prot pair of files and an unprotected link the unprot pair. In
	 * both cases index 0 is the available picture and index 1 the unavailable one.
	 */
	private void setIlstSPUImages()
	{
		if(isLinkProtected)
		{
			ilst_spu.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_spu_prot_avail.jpg").getImage());
			ilst_spu.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_spu_prot_unavail.jpg").getImage());
		}
		else
		{
			ilst_spu.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_spu_unprot_avail.jpg").getImage());
			ilst_spu.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_spu_unprot_unavail.jpg").getImage());
		}
	}
	
	/**
	 * Same shape as the SPU list, keyed RSU_Avail and RSU_Unavail for getRSUAvailableImage and
	 * getRSUUnavailableImage; only the image height differs.
	 */
	public void setupIlstRSU()
	{
		ilst_rsu = new ImageList();
		ilst_rsu.setName("ilst_rsu");
		ilst_rsu.setBackground(SystemColor.window);
		ilst_rsu.setImageWidth(461);
		ilst_rsu.setImageHeight(43);
		ilst_rsu.setVisible(true);
		setIlstRSUImages();
		ilst_rsu.getListImages().getItem(0).setKey("RSU_Avail");
		ilst_rsu.getListImages().getItem(0).setData("RSU_Avail");
		ilst_rsu.getListImages().getItem(1).setKey("RSU_Unavail");
		ilst_rsu.getListImages().getItem(1).setData("RSU_Unavail");
	}
	
	/**
	 * Only the protected RSU pair is loaded. RSU pictures are set from this list only on protected
	 * links, in update_radioImage and fade_rsu.
	 */
	private void setIlstRSUImages()
	{
		ilst_rsu.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rsu_prot_avail.jpg").getImage());
		ilst_rsu.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rsu_prot_unavail.jpg").getImage());
	}
	
	/**
	 * Four entries at indexes 0 to 3 cover the near and far end, each available and unavailable.
	 * The getters build the key from an NE or FE prefix: isNearEnd false with Unavail gives
	 * FE_RFU_Unavail, at index 3.
	 */
	public void setupIlstRFU()
	{
		ilst_rfu = new ImageList();
		ilst_rfu.setName("ilst_rfu");
		ilst_rfu.setBackground(SystemColor.window);
		ilst_rfu.setImageWidth(461);
		ilst_rfu.setImageHeight(25);
		ilst_rfu.setVisible(true);
		setIlstRFUImages();
		ilst_rfu.getListImages().getItem(0).setKey("NE_RFU_Avail");
		ilst_rfu.getListImages().getItem(0).setData("NE_RFU_Avail");
		ilst_rfu.getListImages().getItem(1).setKey("NE_RFU_Unavail");
		ilst_rfu.getListImages().getItem(1).setData("NE_RFU_Unavail");
		ilst_rfu.getListImages().getItem(2).setKey("FE_RFU_Avail");
		ilst_rfu.getListImages().getItem(2).setData("FE_RFU_Avail");
		ilst_rfu.getListImages().getItem(3).setKey("FE_RFU_Unavail");
		ilst_rfu.getListImages().getItem(3).setData("FE_RFU_Unavail");
	}
	
	/**
	 * A split-mount RFU gets no RFU picture: all four entries hold null, so the RFU image controls
	 * end up blank. An all-in-one RFU gets four files.
	 */
	private void setIlstRFUImages() {
		if(isSplitMountRFU)
		{
			ilst_rfu.setImage(0, (Image)null);
			ilst_rfu.setImage(1, (Image)null);
			ilst_rfu.setImage(2, (Image)null);
			ilst_rfu.setImage(3, (Image)null);
		}
		else
		{
			ilst_rfu.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rfu_ne_avail.jpg").getImage());
			ilst_rfu.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rfu_ne_unavail.jpg").getImage());
			ilst_rfu.setImage(2, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rfu_fe_avail.jpg").getImage());
			ilst_rfu.setImage(3, new ImageIcon(EM_Support.getImagesFolder()+"lv_m_rfu_fe_unavail.jpg").getImage());
		}
	}
	
	/**
	 * Two entries keyed Link_OK and Link_Down, read by update_link and fade_radio.
	 */
	public void setupIlstLink()
	{
		ilst_link = new ImageList();
		ilst_link.setName("ilst_link");
		ilst_link.setBackground(SystemColor.window);
		ilst_link.setImageWidth(203);
		ilst_link.setImageHeight(67);
		ilst_link.setVisible(true);
		setIlstLinkImages();
		ilst_link.getListImages().getItem(0).setKey("Link_OK");
		ilst_link.getListImages().getItem(0).setData("Link_OK");
		ilst_link.getListImages().getItem(1).setKey("Link_Down");
		ilst_link.getListImages().getItem(1).setData("Link_Down");
	}
	
	/**
	 * updateIsSplitMountRFU calls this again when the RFU type changes after load. Split mount
	 * shows the ODU link pictures, and all-in-one shows the antenna pictures.
	 */
	public void setIlstLinkImages()
	{
		if(isSplitMountRFU)
		{
			ilst_link.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_odu_linkup.png").getImage());
			ilst_link.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_odu_linkdown.png").getImage());
		}
		else
		{
			ilst_link.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_antenna_linkup.png").getImage());
			ilst_link.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_antenna_linkdown.png").getImage());
		}
	}
	
	/**
	 * Saves the form coordinates, then clears each listener-holding wrapper through its setter,
	 * which removes this form as their listener. It then releases the bindings and nulls my_form,
	 * so update_lim and update_freq return early from then on.
	 */
	public void Form_Unload(int Cancel)
	{
		try
		{
			EM_Support.writeFormCoordinates(this);
			setmy_ne_tx_freq((IL_Label)null);
			setmy_fe_tx_freq((IL_Label)null);
			setmy_ne2_tx_freq((IL_Label)null);
			setmy_fe2_tx_freq((IL_Label)null);
			setInUse(1, null);
			setInUse(2, null);
			setInUse(3, null);
			setInUse(4, null);
			my_form.Unbind();
			my_form = (IL_Form)null;
			setmy_MDI_form((frm_MDIMain)null);
			
			// Stores the last connection state as properties: a fixed radio type value, the RFU
			// type (SplitMount or AllIn) and whether the link is protected (True or False).
			EM_Support.setProperty("LastConnectState.RadioType", "8000623");
			EM_Support.setProperty("LastConnectState.RFUType", isSplitMountRFU ? "SplitMount" : "AllIn");
			EM_Support.setProperty("LastConnectState.RadioIsProtected", isLinkProtected ? "True" : "False");
			
			// All eight module images are blanked before polling stops.
			img_lim_a_1.setImage((Image)null);
			img_lim_b_1.setImage((Image)null);
			img_lim_a_2.setImage((Image)null);
			img_lim_b_2.setImage((Image)null);
			img_lim_a_3.setImage((Image)null);
			img_lim_b_3.setImage((Image)null);
			img_lim_a_4.setImage((Image)null);
			img_lim_b_4.setImage((Image)null);
			stopLocalRadioPolling();
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "Form_Unload");
		}
	}
	
	/**
	 * The form to open depends on the radio part number. Part numbers 0000000 and 8000623 open
	 * TribsCfgTable, and any other opens TribConfig, passing limIndex 1 for slot a or 2 for slot
	 * b.
	 */
	private void loadLIMConfig(int limIndex)
	{
		try
		{
			String radioPartNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
			if(radioPartNum.equals("0000000")
				|| radioPartNum.equals("8000623"))
				EM_Support.EM_ShowForm("TribsCfgTable", limIndex);
			else
				EM_Support.EM_ShowForm("TribConfig", limIndex);
		}
		catch(Exception _e_)
		{
			Err.set(_e_,"loadLIMConfig");
		}
	}
	
	/**
	 * Only the slot decides the argument: every a-slot click opens configuration 1, whatever radio
	 * index is passed.
	 */
	private void lbl_lim_a_Click(int index)
	{
		loadLIMConfig(1);
	}
	
	private void lbl_lim_b_Click(int index)
	{
		loadLIMConfig(2);
	}
	
	/**
	 * Opens the Alarms form with the radio index passed in; the minor and power handlers below do
	 * the same.
	 */
	private void lbl_major_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("Alarms", index);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "lbl_major_Click");
		}
	}
	
	private void lbl_minor_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("Alarms", index);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "lbl_minor_Click");
		}
	}
	
	/**
	 * The ODU form opens with -1, whichever radio was clicked.
	 */
	private void lbl_ODU_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("ODUConfig", -1);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "lbl_ODU_Click");
		}
	}
	
	private void lbl_power_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("Alarms", index);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "lbl_power_Click");
		}
	}
	
	/**
	 * Reads the current size from getmy_MDI_form and resizes the form to match. Unlike SetArg, it
	 * takes no 25 pixels off the height.
	 */
	private void my_MDI_form_Rescale(int height, int width)
	{
		try
		{
			ResizeForm((int)Math.rint(getmy_MDI_form().getHeight()),(int)Math.rint(getmy_MDI_form().getWidth()));
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "my_MDI_form_Rescale");
		}
	}
	
	/**
	 * Does nothing while localRadio is 0 or -1, so the flag keeps its previous value (true at
	 * start). When the type changes after the image lists exist, both the link and RFU lists are
	 * refilled and the link and near-end RFU images are redrawn.
	 */
	private void updateIsSplitMountRFU()
	{
		if ((localRadio == 0) || (localRadio == -1))
			return;
		String rfuType = EM_Global.EM_RadioTypeData.getRFUType();
		boolean oldIsSplitMountRFU = isSplitMountRFU;
		// Any RFU type string other than AllIn counts as split mount.
		isSplitMountRFU = !rfuType.equals("AllIn");
		// Images are reloaded and redrawn only when the flag actually changes and the image lists
		// already exist.
		if((oldIsSplitMountRFU != isSplitMountRFU) && (ilst_link != null))
		{
			setIlstLinkImages();
			update_link(); // just do this first
			
			setIlstRFUImages();
			// The near-end RFU shows as available only when a positive local radio is reachable.
			if ((localRadio > 0) && isRadioReachable(localRadio))
				img_rfu_ne.setImage(getRFUAvailableImage(true));
			else
				img_rfu_ne.setImage(getRFUUnavailableImage(true));
		}
	}
	
	/**
	 * For a reachable radio, the RFU type is checked again first. If it changed,
	 * updateIsSplitMountRFU has already redrawn the RFU and link images, and this call skips the
	 * unit, module and in-use redraw, which waits for the next update. An unreachable radio is
	 * faded.
	 */
	protected void update_radio(int radio_id)
	{
		try
		{
			boolean avail = isRadioReachable(radio_id);
			if (avail)
			{
				boolean oldIsSplit = isSplitMountRFU;
				updateIsSplitMountRFU();
				if(oldIsSplit == isSplitMountRFU)
					update_radioImage(radio_id);
			}
			else
				fade_radio(radio_id);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "update_radio");
		}
		
	}
	
	/**
	 * The near-end RFU turns available only when this radio is the local one and the local radio
	 * is reachable. If the local radio is unreachable, an update for near-end radio 1 or 3 shows
	 * it unavailable.
	 */
	private void update_radioImage(int radio_id)
	{
		if (isRadioReachable(localRadio))
		{
			if (radio_id == localRadio)
				img_rfu_ne.setImage(getRFUAvailableImage(true));
		}
		else if((radio_id == 1) || (radio_id == 3))
			img_rfu_ne.setImage(getRFUUnavailableImage(true));
	
		// Near-end radios 1 and 3 share img_rsu_ne and far-end radios 2 and 4 share img_rsu_fe,
		// but each radio has its own img_idu control.
		VbImage spuImage = null;
		VbImage rsuImage = null;
		switch(radio_id)
		{
			case 1: spuImage = img_idu_1; rsuImage = img_rsu_ne; break;
			case 2: spuImage = img_idu_2; rsuImage = img_rsu_fe; break;
			case 3: spuImage = img_idu_3; rsuImage = img_rsu_ne; break;
			case 4: spuImage = img_idu_4; rsuImage = img_rsu_fe; break;
			default: 
			return; // shouldn't get here
		}
	
		// On an unprotected link only radios 1 and 2 show a unit image, and 3 and 4 are blanked.
		// The RSU turns available only on a protected link when either radio at that end is
		// reachable. Module and in-use images are refreshed in both branches.
		if (isLinkProtected || (radio_id == 1) || (radio_id == 2))
		{
			spuImage.setImage(getRadioAvailableImage());
			if (isLinkProtected && isEndAvailable(radio_id))
				rsuImage.setImage(getRSUAvailableImage());
			update_lim(radio_id, 1);
			update_lim(radio_id, 2);
			update_inuse(radio_id);
		}
		else
		{
			spuImage.setImage((Image)null);
			rsuImage.setImage((Image)null);
			update_lim(radio_id, 1);
			update_lim(radio_id, 2);
			update_inuse(radio_id);
		}
	}
	
	/**
	 * Near end means radio 1 or 3; every other value, out-of-range ones included, counts as far
	 * end.
	 */
	private boolean isNE(int radioIndex)
	{
		return((radioIndex == 1) || (radioIndex == 3));
	}
	
	/**
	 * An end is available when the radio or its partner at the same end is reachable. If radio 1
	 * is unreachable on a protected link, radio 3 is checked. On an unprotected link radios 1 and
	 * 2 have no partner and give false, while 3 and 4 still check 1 and 2. Other indexes give
	 * false unless isRadioReachable already accepted them.
	 */
	private boolean isEndAvailable(int radioIndex)
	{
		if(isRadioReachable(radioIndex))
			return true;
		
		int other_radio;
		switch(radioIndex)
		{
			case 1: if (!isLinkProtected) return false; other_radio = 3; break;
			case 2: if (!isLinkProtected) return false; other_radio = 4; break;
			case 3: other_radio = 1; break;
			case 4: other_radio = 2; break;
			default: return (false); // broken parameter
		}
		
		return(isRadioReachable(other_radio));
	}
	
	// updates display based on the fact that it could not communicate with the specified radio
	protected void fade_radio(int radio_id)
	{
		// Module images are cleared for every radio, and in-use is set to not-in-use only on
		// protected links.
		clear_lim(radio_id, 1);
		clear_lim(radio_id, 2);
		if(isLinkProtected)
			clear_inuse(radio_id);
		// The unit image turns unavailable for radios 1 and 2 on any link, and for 3 and 4 only
		// when the link is protected. Any id other than 1, 2 or 3 maps to img_idu_4.
		if(isLinkProtected || (radio_id == 1) || (radio_id == 2))
		{
			VbImage spuImage = radio_id == 1 ? img_idu_1 : (radio_id == 2 ? img_idu_2 : (radio_id == 3 ? img_idu_3 : img_idu_4));
			spuImage.setImage(getRadioUnavailableImage());
		}
		
		// When the local radio is lost, the link is drawn down, the far-end RFU turns unavailable,
		// and every other radio 1 to 4 is faded along with its RSU. The nested calls pass ids
		// other than localRadio, so they take the else branch and recurse no further: with
		// localRadio 1, fade_radio(1) fades radios 2, 3 and 4 once each.
		if(radio_id == localRadio)
		{
			img_link.setImage(ilst_link.getListImages().getItem("Link_Down").getImage());
			img_rfu_fe.setImage(getRFUUnavailableImage(false));
			for(int i = 1; i<=4; ++i)
			{
				if(i != localRadio)
				{
					fade_radio(i);
					fade_rsu(i);
				}
			}
		}
		else
			conditionallyFadeRSU(radio_id);
		
		// The near-end RFU turns unavailable when the faded radio is the local one, when no local
		// radio is known (0 or below), or when the local radio is unreachable.
		if ((localRadio == radio_id) || (localRadio <= 0) || (!isRadioReachable(localRadio)))
			img_rfu_ne.setImage(getRFUUnavailableImage(true));	
	}
	
	private void conditionallyFadeRSU(int radio_id)
	{
		if(!isEndAvailable(radio_id))
			fade_rsu(radio_id);
	}
	
	/**
	 * Ids 1 and 3 map to img_rsu_ne and any other id to img_rsu_fe. The RSU picture changes only
	 * on protected links, but both LSM images for that end are cleared on any link.
	 */
	private void fade_rsu(int radio_id)
	{
		VbImage rsuImage = radio_id == 1 ? img_rsu_ne : (radio_id == 2 ? img_rsu_fe : (radio_id == 3 ? img_rsu_ne : img_rsu_fe));
		if (isLinkProtected)
			rsuImage.setImage(getRSUUnavailableImage());
		
		boolean isNE = isNE(radio_id);
		clear_lsm(isNE, 1);
		clear_lsm(isNE, 2);
	}
	
	/**
	 * lim_id 1 clears slot a, and any other value clears slot b.
	 */
	private void clear_lsm(boolean isNE, int lim_id)
	{
		if(isNE)
		{
			if(lim_id == 1)
				img_lsm_a_ne.setImage((Image)null);
			else
				img_lsm_b_ne.setImage((Image)null);
		}
		else
		{
			if(lim_id == 1)
				img_lsm_a_fe.setImage((Image)null);
			else
				img_lsm_b_fe.setImage((Image)null);
		}
	}
	
	/**
	 * The image getters fetch entries by the keys set in the setupIlst methods, so the lists must
	 * already be built; Form_Load builds them before anything is drawn.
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
	
	/**
	 * Example: isNearEnd true gives the key NE_RFU_Avail, which is index 0 of ilst_rfu.
	 */
	Image getRFUAvailableImage(boolean isNearEnd)
	{
		return ilst_rfu.getListImages().getItem((isNearEnd ? "NE" : "FE") + "_RFU_Avail").getImage();
	}
			
	Image getRFUUnavailableImage(boolean isNearEnd)
	{
		return ilst_rfu.getListImages().getItem((isNearEnd ? "NE" : "FE") + "_RFU_Unavail").getImage(); 
	}
	
	/**
	 * Fades every radio in the order far-end secondary, far-end primary, near-end secondary,
	 * near-end primary.
	 */
	protected void fade_view()
	{
		fade_radio(4);
		fade_radio(2);
		fade_radio(3);
		fade_radio(1);
	}
	
	/**
	 * lim_id 1 maps to the a image and any other value to the b image. A radio id outside 1 to 4
	 * returns with nothing changed.
	 */
	protected void clear_lim(int radio_id, int lim_id)
	{
		try
		{
			VbImage img_lim = null;
							
			switch(radio_id)
			{
				case 1: img_lim = (lim_id == 1) ? img_lim_a_1 : img_lim_b_1; break;
				case 2: img_lim = (lim_id == 1) ? img_lim_a_2 : img_lim_b_2; break;
				case 3: img_lim = (lim_id == 1) ? img_lim_a_3 : img_lim_b_3; break;
				case 4: img_lim = (lim_id == 1) ? img_lim_a_4 : img_lim_b_4; break;
				default: return;
				}

				img_lim.setImage((Image)null);
		}
		catch (Exception _e_)
		{
			_e_.printStackTrace();
			Err.set(_e_, "clear_lim");
		}
	}
	
	/**
	 * Returns early after unload, when my_form is null, or when the radio is not connected. The
	 * installed module type defaults to 1 when the element is in error.
	 */
	protected void update_lim(int radio_id, int lim_id)
	{
		if((my_form == (IL_Form)null) || !isRadioConnected(radio_id))
			return;
		try
		{
			int lim_type = 0;
			int idx = 0;
			lim_type = 1;
			if(EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio_id,lim_id,0).getErrorId() == 0)
				lim_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radio_id,lim_id,0).getValue().toInt();
			// Any value outside 1 to 49 becomes 46, so my_lim_img_name is only indexed from 1 to
			// 49; a reported 0 or 50 both show entry 46.
			if (lim_type < 1 || lim_type > 49)
				lim_type = 46;	// default to unknown or unsupported LIM type
				
			VbImage img_lim = null;
			VbImage img_lsm = null;
		
			switch(radio_id)
			{
				case 1:
					img_lim = (lim_id == 1) ? img_lim_a_1 : img_lim_b_1;
					img_lsm = (lim_id == 1) ? img_lsm_a_ne : img_lsm_b_ne;
					break;
			
				case 2:
					img_lim = (lim_id == 1) ? img_lim_a_2 : img_lim_b_2;
					img_lsm = (lim_id == 1) ? img_lsm_a_fe : img_lsm_b_fe;
					break;
			
				case 3:
					img_lim = (lim_id == 1) ? img_lim_a_3 : img_lim_b_3;
					img_lsm = (lim_id == 1) ? img_lsm_a_ne : img_lsm_b_ne;
					break;
			
				case 4:
					img_lim = (lim_id == 1) ? img_lim_a_4 : img_lim_b_4;
					img_lsm = (lim_id == 1) ? img_lsm_a_fe : img_lsm_b_fe;
					break;
								
				default: return;
				}
		
				// Type 1 blanks both the module image and the LSM image for that slot.
				if(lim_type == 1)
				{
					img_lim.setImage((Image)null);
					img_lsm.setImage((Image)null);
				} else
				{
					// On a protected link, an end's LSM image comes from its primary radio (1
					// near, 2 far). When the primary reports type 1 or is in error, the
					// secondary's type (3 or 4) is used if it reads without error. Example: for
					// radio 3, slot 1, if primary 1 reports 1 and radio 3 reports 7, the LSM shows
					// type 7.
					if(isLinkProtected)
					{
						int primaryId = isNE(radio_id) ? 1 : 2;
						img_lim.setImage(ilst_m_lim.getListImages().getItem(my_lim_img_name[lim_type]).getImage());
						int lsm_type = 1;
						if(EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId,lim_id,0).getErrorId() == 0)
						{
							lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId,lim_id,0).getValue().toInt();
							if((lsm_type == 1) // determine primary radio LSM type
							&& (EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId == 1 ? 3 : 4,lim_id,0).getErrorId() == 0)
							)
								lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId == 1 ? 3 : 4,lim_id,0).getValue().toInt();
						} else if(EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId == 1 ? 3 : 4,lim_id,0).getErrorId() == 0) // get it from secondary value
						{
							lsm_type = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(primaryId == 1 ? 3 : 4,lim_id,0).getValue().toInt();
						}
						if (lsm_type < 1 || lsm_type > 49)
							lsm_type = 46;	// default to unknown or unsupported LIM type
						img_lsm.setImage(ilst_m_lsm.getListImages().getItem(my_lim_img_name[lsm_type]).getImage());
					} else 
					{
						// An unprotected link shows the module only for radios 1 and 2, and no LSM
						// image at all.
						if((radio_id == 1) || (radio_id == 2))
							img_lim.setImage(ilst_m_lim.getListImages().getItem(my_lim_img_name[lim_type]).getImage());
						else
							img_lim.setImage((Image)null);
						img_lsm.setImage((Image)null);
					}
				}
		}
		catch (Exception _e_)
		{
			_e_.printStackTrace();
			Err.set(_e_, "update_lim");
		}
	}
	
	/**
	 * The link counts as up only when the link-up element reads without error and is true; an
	 * error counts as down. The far-end RFU follows the link state, and then the in-use images of
	 * far-end radios 2 and 4 are refreshed.
	 */
	protected void update_link()
	{
		try
		{
			boolean is_up = false;
			if(EM_Global.DataDict.getItem("mnPrLinkStatLinkUp").globalObject(0,0,0).getErrorId() == 0 )
				is_up = EM_Global.DataDict.getItem("mnPrLinkStatLinkUp").globalObject(0,0,0).getValue().toBoolean();
			if (is_up)
			{
				img_link.setImage(ilst_link.getListImages().getItem("Link_OK").getImage());
				img_rfu_fe.setImage(getRFUAvailableImage(false));
			} else
			{
				img_link.setImage(ilst_link.getListImages().getItem("Link_Down").getImage());
				img_rfu_fe.setImage(getRFUUnavailableImage(false));
			}
			update_inuse(2);
			update_inuse(4); 
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "update_link");
		}
	}
	
	/**
	 * Radio numbers outside 1 to 4 return at once. On a protected link a radio shows in use only
	 * when it is reachable and its online-state element reads without error and is true. An
	 * unprotected link gets no in-use image and no tooltip.
	 */
	protected void update_inuse(int radio)
	{
		try
		{
			VbImage img_inuse = radio == 1 ? img_inuse_1 : (radio == 2 ? img_inuse_2 : (radio == 3 ? img_inuse_3 : (radio == 4 ? img_inuse_4 : null)));
			if(img_inuse == null) // shouldn't get here
				return;
			
			if(isLinkProtected)
			{
				boolean is_inuse = false;
				if(isRadioReachable(radio) && (EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(radio,0,0).getErrorId() == 0))
					is_inuse = EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(radio,0,0).getValue().toBoolean();
				else
					is_inuse = false;
				setInUseImage(img_inuse, is_inuse);
				img_inuse.setToolTipText("RF In-Use");
			}
			else
			{
				img_inuse.setImage((Image)null);
				img_inuse.setToolTipText(null);
			}
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "update_inuse");
		}
	}
	
	/**
	 * Sets not-in-use without checking protection; fade_radio calls it only on protected links.
	 */
	protected void clear_inuse(int radio)
	{
		VbImage img_inuse = radio == 1 ? img_inuse_1 : (radio == 2 ? img_inuse_2 : (radio == 3 ? img_inuse_3 : (radio == 4 ? img_inuse_4 : null)));
		if(img_inuse == null) // shouldn't get here
			return;
		
		setInUseImage(img_inuse, false);
	}
	
	/**
	 * ilst_inuse must hold entries keyed In_Use and Not_In_Use.
	 */
	private void setInUseImage(VbImage img_inuse, boolean is_inuse)
	{
		if (is_inuse)
			img_inuse.setImage(ilst_inuse.getListImages().getItem("In_Use").getImage());
		else
			img_inuse.setImage(ilst_inuse.getListImages().getItem("Not_In_Use").getImage());
	}
	
	// detects out-of-range frequencies
	protected void update_freq(PL_Element cur_element)
	{
		// Null elements, an unloaded form and radios that are not connected are skipped. The radio
		// number is the element's objectId.getIndex(1).
		if((cur_element == null) || (my_form == (IL_Form)null) || !isRadioConnected(cur_element.objectId.getIndex(1)))
			return;
		
		try
		{
			IL_Label cur_label = null;
			PL_Element cur = null;
			PL_Element min = null;
			PL_Element max = null;
	
			int radio = 0;
			if ((cur_element == (PL_Element)null) || (my_form == (IL_Form)null))
				return;
			// Radios 1 to 4 pick the neTxFreq, feTxFreq, ne2TxFreq and fe2TxFreq bindings, and an
			// IndexOutOfBoundsException from getItem ends the check. Any other number leaves
			// cur_label null and returns below.
			radio = cur_element.objectId.getIndex(1);
			if (radio == 1)
			{
				try
				{
					cur_label = (IL_Label) my_form.getItem("neTxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			} else if (radio == 2)
			{
				try
				{
					cur_label = (IL_Label) my_form.getItem("feTxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			} else if (radio == 3)
			{
				try
				{
					cur_label = (IL_Label) my_form.getItem("ne2TxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			} else if (radio == 4)
			{
				try
				{
					cur_label = (IL_Label) my_form.getItem("fe2TxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			}
	
			if (cur_label == (IL_Label)null)
				return;
			
			// The label's element is compared with the radio's minimum and maximum transmit
			// frequency elements.
			cur = cur_label.getElementId();
			min = EM_Global.DataDict.getItem("mnPrRadStatMinTxFreq").globalObject(radio,0,0);
			max = EM_Global.DataDict.getItem("mnPrRadStatMaxTxFreq").globalObject(radio,0,0);
	
			// OOR: is added only when the label has a visible control, all three elements read
			// without error, the value is below min or above max, and the text does not already
			// contain OOR: (indexOf plus 1 is 0 or less when not found). Repeated updates
			// therefore do not stack prefixes: with min 100, max 200 and current 250, the text
			// gets one prefix.
			if ((cur_label.getVbControl() != (VbLabel)null) &&
			(cur.getErrorId() == 0) &&
			(min.getErrorId() == 0) &&
			(max.getErrorId() == 0) &&
			((cur.getValue().compareTo(min.getValue()) < 0) ||
			(cur.getValue().compareTo(max.getValue()) > 0)) &&
			((cur_label.getVbControl().getText().indexOf("OOR: ") + 1) <= 0)
			)
				cur_label.getVbControl().setText("OOR: " + cur_label.getVbControl().getText());
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "update_freq");
		}
	}
	
	/**
	 * Plain field read, wrapped in the form's usual error reporting; the other three frequency
	 * getters work the same way.
	 */
	public IL_Label getmy_ne_tx_freq()
	{
		IL_Label getmy_ne_tx_freq = null;
		try
		{
			getmy_ne_tx_freq = my_ne_tx_freq;
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "getmy_ne_tx_freq");
		}
		return getmy_ne_tx_freq;
	}
	
	/**
	 * Moves this form's user-event listener from the old label to the new one. Passing null, as
	 * Form_Unload does, only detaches it. The other three frequency setters work the same way.
	 */
	public void setmy_ne_tx_freq(IL_Label arg1)
	{
		try
		{
			if(my_ne_tx_freq != null)
				my_ne_tx_freq.removeUserEventListener (this);
			my_ne_tx_freq = arg1;
			if(my_ne_tx_freq != null)
				my_ne_tx_freq.addUserEventListener (this);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "setmy_ne_tx_freq");
		}
	}
	
	public IL_Label getmy_fe_tx_freq()
	{
		IL_Label getmy_fe_tx_freq = null;
		try
		{
			getmy_fe_tx_freq = my_fe_tx_freq;
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "getmy_fe_tx_freq");
		}
		return getmy_fe_tx_freq;
	}
	
	public void setmy_fe_tx_freq(IL_Label arg1)
	{
		try
		{
			if(my_fe_tx_freq != null)
				my_fe_tx_freq.removeUserEventListener (this);
			my_fe_tx_freq = arg1;
			if(my_fe_tx_freq != null)
				my_fe_tx_freq.addUserEventListener (this);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "setmy_fe_tx_freq");
		}
	}
	
	public IL_Label getmy_ne2_tx_freq()
	{
		IL_Label getmy_ne2_tx_freq = null;
		try
		{
			getmy_ne2_tx_freq = my_ne2_tx_freq;
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "getmy_ne2_tx_freq");
		}
		return getmy_ne2_tx_freq;
	}
	
	public void setmy_ne2_tx_freq(IL_Label arg1)
	{
		try
		{
			if(my_ne2_tx_freq != null)
				my_ne2_tx_freq.removeUserEventListener (this);
			my_ne2_tx_freq = arg1;
			if(my_ne2_tx_freq != null)
				my_ne2_tx_freq.addUserEventListener (this);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "setmy_ne2_tx_freq");
		}
	}
	
	public IL_Label getmy_fe2_tx_freq()
	{
		IL_Label getmy_fe2_tx_freq = null;
		try
		{
			getmy_fe2_tx_freq = my_fe2_tx_freq;
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "getmy_fe2_tx_freq");
		}
		return getmy_fe2_tx_freq;
	}
	
	public void setmy_fe2_tx_freq(IL_Label arg1)
	{
		try
		{
			if(my_fe2_tx_freq != null)
				my_fe2_tx_freq.removeUserEventListener (this);
			my_fe2_tx_freq = arg1;
			if(my_fe2_tx_freq != null)
				my_fe2_tx_freq.addUserEventListener (this);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "setmy_fe2_tx_freq");
		}
	}
	
	/**
	 * Maps radio 1 to inuse_nea, 2 to inuse_fea, 3 to inuse_neb and 4 to inuse_feb; any other
	 * value gives null.
	 */
	public IL_Label getInUse(int radio)
	{
		return radio == 1 ? inuse_nea : (radio == 2 ? inuse_fea : (radio == 3 ? inuse_neb : (radio == 4 ? inuse_feb : null)));
	}
	
	/**
	 * The same listener hand-over as the frequency setters; radio numbers outside 1 to 4 change
	 * nothing.
	 */
	public void setInUse(int radio, IL_Label arg1)
	{
		switch(radio)
		{
			case 1:
				if(inuse_nea != null)
					inuse_nea.removeUserEventListener(this);
				inuse_nea = arg1;
				if(inuse_nea != null)
					inuse_nea.addUserEventListener(this);
				break;
				
			case 2:
				if(inuse_fea != null)
					inuse_fea.removeUserEventListener(this);
				inuse_fea = arg1;
				if(inuse_fea != null)
					inuse_fea.addUserEventListener(this);
				break;
				
			case 3:
				if(inuse_neb != null)
					inuse_neb.removeUserEventListener(this);
				inuse_neb = arg1;
				if(inuse_neb != null)
					inuse_neb.addUserEventListener(this);
				break;
				
			case 4:
				if(inuse_feb != null)
					inuse_feb.removeUserEventListener(this);
				inuse_feb = arg1;
				if(inuse_feb != null)
					inuse_feb.addUserEventListener(this);
				break;
		}
	}
	
	/**
	 * A double-click and a loss of focus both call zOrder(1). A double-click also repaints, and
	 * gaining focus only repaints.
	 */
	public void Form_DblClick() 
	{
		try
		{
			zOrder(1);
			repaint();
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "Form_DblClick");
		}
	}
	
	public void Form_GotFocus()
	{
		try
		{
			repaint();
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "Form_GotFocus");
		}
	}
	
	public void Form_LostFocus()
	{
		try
		{
			zOrder(1);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "Form_LostFocus");
		}
	}
	
	/**
	 * Opens SysConfig with -1, whichever unit image was clicked.
	 */
	private void img_idu_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("SysConfig", -1);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "img_idu_Click");
		}
	}
	
	private void area_alarms_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("Alarms", index);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "area_alarms_Click");
		}
	}
	
	private void img_link_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("ODUConfig", -1);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "img_link_Click");
		}
	}
	
	private void area_odu_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("ODUConfig", -1);
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "area_odu_Click");
		}
	}
	
	private void img_lim_a_Click(int index)
	{
		loadLIMConfig(1);
	}
	
	private void img_lim_b_Click(int index)
	{
		loadLIMConfig(2);
	}
	
	/**
	 * Runs only when action_complete is still false, the label was not changed by the user, and
	 * the element reads without error. The value is shown through getMhzDisplay and the update is
	 * marked handled. update_freq runs after setText, so it checks and prefixes the newly written
	 * text.
	 */
	private void my_fe2_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_Label cur_control  = null;
			
			cur_control = getmy_fe2_tx_freq();
			if((action_complete.toBoolean() == false)
			&& (cur_control.getIsChanged() == false)
			&& (getmy_fe2_tx_freq().getElementId().getErrorId() == 0))
			{
				getmy_fe2_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_fe2_tx_freq().getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_fe2_tx_freq().getElementId());
			}
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "my_fe2_tx_freq_UpdateDisplay");
		}
	}
	
	/**
	 * The same steps as my_fe2_tx_freq_UpdateDisplay, for the near-end primary wrapper of radio 1.
	 */
	private void my_ne_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_Label cur_control  = null;
			
			cur_control = getmy_ne_tx_freq();
			if((action_complete.toBoolean() == false)
			&& (cur_control.getIsChanged() == false)
			&& (getmy_ne_tx_freq().getElementId().getErrorId() == 0))
			{
				getmy_ne_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_ne_tx_freq().getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_ne_tx_freq().getElementId());
			}
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "my_ne_tx_freq_UpdateDisplay");
		}
	}
	
	/**
	 * The same steps as my_fe2_tx_freq_UpdateDisplay, for the near-end secondary wrapper of radio
	 * 3.
	 */
	private void my_ne2_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_Label cur_control  = null;
			
			cur_control = getmy_ne2_tx_freq();
			if((action_complete.toBoolean() == false)
			&& (cur_control.getIsChanged() == false)
			&& (getmy_ne2_tx_freq().getElementId().getErrorId() == 0))
			{
				getmy_ne2_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_ne2_tx_freq().getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_ne2_tx_freq().getElementId());
			}
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "my_ne2_tx_freq_UpdateDisplay");
		}
	}
	
	private void my_event_collection_Error(PL_Element element_id)
	{
	
	}
	
	/**
	 * The same steps as my_fe2_tx_freq_UpdateDisplay, for the far-end primary wrapper of radio 2.
	 */
	private void my_fe_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_Label cur_control  = null;
			
			cur_control = getmy_fe_tx_freq();
			if((action_complete.toBoolean() == false)
			&& (cur_control.getIsChanged() == false)
			&& (getmy_fe_tx_freq().getElementId().getErrorId() == 0))
			{
				getmy_fe_tx_freq().getVbControl().setText(EM_Support.getMhzDisplay(getmy_fe_tx_freq().getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_fe_tx_freq().getElementId());
			}
		}
		catch (Exception _e_)
		{
			Err.set(_e_, "my_fe_tx_freq_UpdateDisplay");
		}
	}
	
	/**
	 * Redraws in-use for the radio taken from the element's objectId index 1, then marks the
	 * update handled. The wrapper has no visible label, so no text is written.
	 */
	private void inUse_UpdateDisplay(IL_Label inUse, Variant action_complete)
	{
		update_inuse(inUse.getElementId().objectId.getIndex(1));
		action_complete.set(true);
	}

	/**
	 * A double-click on a child control first sends a release with count 1, which is forwarded
	 * after the delay, and then one with count 2, which is dropped, so it acts as a single click.
	 * On the form itself the count 1 release does nothing in mouseClickedHelper, and the count 2
	 * release triggers Form_DblClick.
	 */
	public void mouseReleased(MouseEvent e)
	  {
	    // Releases with a click count of 1 are forwarded 500 ms later, waited out on a separate
	    // thread; later clicks on the form itself are forwarded at once.
	    if (e.getClickCount() == 1)
	    {
	      // delay other click event in case it is a double-click
	      new Thread(new Runnable()
	      {
	       public void run()
	       {
	      try
	      {
      	  // The pause runs off the event thread, and invokeLater hands the forwarded call back to
      	  // the Swing event thread, so control and form code still runs there. An interrupted
      	  // sleep still forwards the click.
      	  Thread.sleep(500);
	      }
	      catch (InterruptedException ex)
	      {}
	
	      SwingUtilities.invokeLater(new Runnable()
	      {
	        public void run()
	        {
	          mouseClickedHelper(e);
	        }
	      });
	       }
	      }).start();
	    }
	    else if (e.getSource() == this)
	      mouseClickedHelper(e);
	  }
	
	/**
	 * Dispatches by the identity of the source control. The four LSM images reuse the module
	 * handlers, near end mapping to 1 and far end to 2. The frequency, BER, RF and in-use areas
	 * open their forms by name with -1.
	 */
	public void mouseClickedHelper(MouseEvent e) 
	{
		if(e.getSource() == this)
		{
			if(e.getClickCount() > 1)
				 Form_DblClick();
		}
		else if(e.getSource() == img_idu_1)
			img_idu_Click(1);
		else if(e.getSource() == img_idu_2)
			img_idu_Click(2);
		else if(e.getSource() == img_idu_3)
			img_idu_Click(3);
		else if(e.getSource() == img_idu_4)
			img_idu_Click(4);
		else if(e.getSource() == img_link)
			img_link_Click();
		else if(e.getSource() == area_odu_1)
			area_odu_Click(1);
		else if(e.getSource() == area_odu_2)
			area_odu_Click(2);
		else if(e.getSource() == area_odu_3)
			area_odu_Click(3);
		else if(e.getSource() == area_odu_4)
			area_odu_Click(4);
		else if(e.getSource() == img_lim_a_1)
			img_lim_a_Click(1);
		else if(e.getSource() == img_lim_a_2)
			img_lim_a_Click(2);
		else if(e.getSource() == img_lim_a_3)
			img_lim_a_Click(3);
		else if(e.getSource() == img_lim_a_4)
			img_lim_a_Click(4);
		else if(e.getSource() == img_lim_b_1)
			img_lim_b_Click(1);
		else if(e.getSource() == img_lim_b_2)
			img_lim_b_Click(2);
		else if(e.getSource() == img_lim_b_3)
			img_lim_b_Click(3);
		else if(e.getSource() == img_lim_b_4)
			img_lim_b_Click(4);
		else if(e.getSource() == img_lsm_a_ne)
			img_lim_a_Click(1);
		else if(e.getSource() == img_lsm_a_fe)
			img_lim_a_Click(2);
		else if(e.getSource() == img_lsm_b_ne)
			img_lim_b_Click(1);
		else if(e.getSource() == img_lsm_b_fe)
			img_lim_b_Click(2);
		else if((e.getSource() == area_freq_ne) || (e.getSource() == area_freq_fe))
			EM_Support.EM_ShowForm("ODUConfig", -1);
		else if((e.getSource() == area_ber_ne) || (e.getSource() == area_ber_fe))
			EM_Support.EM_ShowForm("G826", -1);
		else if((e.getSource() == area_rf_ne) || (e.getSource() == area_rf_fe))
			EM_Support.EM_ShowForm("RFPerf", -1);
		else if(e.getSource() == area_inuse)
			EM_Support.EM_ShowForm("ProtSwitch", -1);
	}
	
	/**
	 * Only releases are acted on; MouseListener requires the other callbacks.
	 */
	public void mousePressed(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	
	/**
	 * Events are routed by comparing their source with the wrapper fields, and only type 95 is
	 * acted on. Events from any other source go to the superclass, so a wrapper replaced through
	 * its setter stops reaching these handlers.
	 */
	public void userEvent(UserEvent e) {
		if(e.getSource() == my_fe2_tx_freq){
			if(e.getType() == 95)
				my_fe2_tx_freq_UpdateDisplay(e.getArg1());
		} else if(e.getSource() == my_ne_tx_freq){
			if(e.getType() == 95)
				my_ne_tx_freq_UpdateDisplay(e.getArg1());
		} else if ((e.getSource() == inuse_nea) ||
				(e.getSource() == inuse_fea) ||
				(e.getSource() == inuse_neb) ||
				(e.getSource() == inuse_feb))
		{
			if (e.getType() == 95)
				inUse_UpdateDisplay((IL_Label)e.getSource(), e.getArg1());
		} else if(e.getSource() == my_ne2_tx_freq){
			if(e.getType() == 95)
				my_ne2_tx_freq_UpdateDisplay(e.getArg1());
		} else if(e.getSource() == my_fe_tx_freq){
			if(e.getType() == 95)
				my_fe_tx_freq_UpdateDisplay(e.getArg1());
		} else
			super.userEvent(e);
	}
	
	/**
	 * Only focus events whose source is the form itself are passed on.
	 */
	public void focusGained(FocusEvent e) 
	{
		if(e.getSource() == this)
			Form_GotFocus();
	}
	public void focusLost(FocusEvent e) 
	{
		if(e.getSource() == this)
			Form_LostFocus();
	}
	
	/**
	 * Each activation of the internal frame sends it to the back with moveToBack. isLinkProtected
	 * is read here, so it must be set before init calls this method. On an unprotected link
	 * area_inuse gets no listener, so ProtSwitch cannot be opened from that view.
	 */
	public void enableEvents()
	{
		getInternalFrame().addInternalFrameListener(new InternalFrameAdapter()
		{
			public void internalFrameActivated(InternalFrameEvent e)
			{
				getInternalFrame().moveToBack();
			}
		});
		frame.addPropertyChangeListener(this);
		addFocusListener(this);
		addMouseListener(this);
		addFocusListener(this);
		img_idu_1.addMouseListener(this);
		img_idu_2.addMouseListener(this);
		img_idu_3.addMouseListener(this);
		img_idu_4.addMouseListener(this);
		img_link.addMouseListener(this);
		area_odu_1.addMouseListener(this);
		area_odu_2.addMouseListener(this);
		area_odu_3.addMouseListener(this);
		area_odu_4.addMouseListener(this);
		img_lim_a_1.addMouseListener(this);
		img_lim_a_2.addMouseListener(this);
		img_lim_a_3.addMouseListener(this);
		img_lim_a_4.addMouseListener(this);
		img_lim_b_1.addMouseListener(this);
		img_lim_b_2.addMouseListener(this);
		img_lim_b_3.addMouseListener(this);
		img_lim_b_4.addMouseListener(this);
		img_lsm_a_ne.addMouseListener(this);
		img_lsm_a_fe.addMouseListener(this);
		img_lsm_b_ne.addMouseListener(this);
		img_lsm_b_fe.addMouseListener(this);
		if(isLinkProtected)
			area_inuse.addMouseListener(this);
		area_freq_ne.addMouseListener(this);
		area_freq_fe.addMouseListener(this);
		area_ber_ne.addMouseListener(this);
		area_ber_fe.addMouseListener(this);
		area_rf_ne.addMouseListener(this);
		area_rf_fe.addMouseListener(this);
	}
	
	/**
	 * Acts only on the maximum-state property, and only while initiallyMaximized is true. The
	 * first change from maximized to not maximized places the frame at 25, 25 with size 775 by 519
	 * and clears the flag, so later restores are left alone.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		if(!evt.getPropertyName().equals(JInternalFrame.IS_MAXIMUM_PROPERTY))
			return;
	
		if(!initiallyMaximized)
			return;
	
		if(((Boolean)evt.getOldValue()).booleanValue() && !((Boolean)evt.getNewValue()).booleanValue())
		{
				frame.setLocation(25, 25);
				frame.setSize(775, 519);
				initiallyMaximized = false;
		}
	}
}
