/*
 * Shows a two-radio link view inside an internal frame, with radio 1 as the near end and radio 2
 * as the far end. init hooks up the frame and mouse, focus and property listeners, and Form_Load
 * then binds labels through an IL_Form to data-dictionary elements, where the first globalObject
 * index picks the side. Form_Load also draws the link, radio and LIM images, reads each side's
 * control-on flag into my_toggle_minor and starts local radio polling. Tx-frequency labels raise
 * user events that userEvent routes to the UpdateDisplay handlers, which format the value in MHz
 * and call update_freq to mark out-of-range values. Form_Unload undoes this by clearing the
 * labels, stopping polling and unbinding the form, and subclasses supply the radio images and LIM
 * types.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Abstract: a subclass must supply the available and unavailable radio images and the LIM type for
 * each radio and LIM slot. The class registers itself as the mouse, focus, user-event and property
 * listener for its own controls.
 */
public abstract class frm_LV_AMTLCRadio extends Layout_LV_AMTLCRadio
		implements
			PropertyChangeListener,
			MouseListener,
			UserEventListener,
			FocusListener {
	/**
	 * Set by SetArg, either from the caller's value or, when SetArg gets a negative argument, from
	 * the WindowArg dictionary item.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private IL_Form my_form = null;
	/**
	 * Each of the three colour pairs has black at index 0 and a bright alert colour at index 1,
	 * filled in Form_Load.
	 */
	private int my_major_colors[] = new int[2];
	private int my_minor_colors[] = new int[2];
	private int my_power_colors[] = new int[2];
	/**
	 * Change these through the setters, which move this form's user-event registration to the new
	 * label, so that userEvent can match event sources by identity.
	 */
	private IL_Label my_ne_tx_freq = null;
	private IL_Label my_fe_tx_freq = null;
	private IL_Label my_ne2_tx_freq = null;
	private IL_Label my_fe2_tx_freq = null;

	private Graphics g = null;
	private String radioTypePartNumber = "8000567";

	/**
	 * The initialized flag makes repeat calls no-ops, which keeps listeners from being registered
	 * twice; events are enabled only while the form is not unloaded, and super.init runs last.
	 */
	public void init() {
		if (initialized) return;
		initialized = true;
		initLayout();

		if (unloaded == false) enableEvents();
		super.init();
	}

	/**
	 * A negative argument reloads the window name and argument from the global dictionary and
	 * resizes the form to the MDI main frame, using its height less 25 and its full width. A
	 * non-negative argument only replaces my_window_arg and keeps the last name read. Either way
	 * the tag is reset to the current window name.
	 */
	public void SetArg(int new_arg) {
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName")
						.globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg")
						.globalObject(0, 0, 0).getValue().toInt();

				ResizeForm((int) Math.rint(
						Proteus_AMT_EM.frm_MDIMain.getHeight() - 25),
						(int) Math.rint(Proteus_AMT_EM.frm_MDIMain.getWidth()));
			} else
				my_window_arg = new_arg;

			setTag(new Variant(my_window_name));
		} catch (Exception e) {
			// Failures are recorded through Err.set under the method name instead of being thrown;
			// every handler in this class follows this pattern.
			Err.set(e, "SetArg");
		}
	}

	public void Form_Load() {
		try {

			// control_load local variables
			Variant new_tag = new Variant();
			int colon_pos = 0;
			IL_Label new_label = null;

			// The form is shown and its saved coordinates applied before the internal frame's
			// graphics are taken, since AWT can return no graphics for a component that is not yet
			// displayable.
			setVisible(true);
			EM_Support.getFormCoordinates(this);
			g = getInternalFrame().getGraphics();

			// Passing -1 makes SetArg read the form name and window argument from the dictionary
			// and resize to the main window.
			SetArg(-1);
			setmy_MDI_form(Proteus_AMT_EM.frm_MDIMain);

			set_lim_type_tables();

			my_major_colors[0] = VbColor
					.vbColor(EM_Global.EM_COLOR_BLACK);
			my_major_colors[1] = VbColor
					.vbColor(EM_Global.EM_COLOR_BRT_RED);
			my_minor_colors[0] = VbColor
					.vbColor(EM_Global.EM_COLOR_BLACK);
			my_minor_colors[1] = VbColor
					.vbColor(EM_Global.EM_COLOR_BRT_YELLOW);
			my_power_colors[0] = VbColor
					.vbColor(EM_Global.EM_COLOR_BLACK);
			my_power_colors[1] = VbColor
					.vbColor(EM_Global.EM_COLOR_BRT_GREEN);

			// All label bindings hang off my_form, and update_lim and update_freq treat a null
			// my_form as "not loaded" and return early.
			my_form = new IL_Form();

			// A fresh IL_Label with the "%%:" display format is passed for the position label; the
			// first globalObject index selects the side, 1 here and 2 for the far-end block below.
			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			my_form.BindLabel("neRadioPos", new_label, lbl_NePriPos, EM_Global.DataDict
							.getItem("SIM_RadioPosition").globalObject(1, 0, 0),
					null);
			my_form.BindLabel("neRadioName", null, lbl_ne_radio_name,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName")
							.globalObject(1, 0, 0), null);
			my_form.BindLabel("neLanIpAddr", null, lbl_ne_ip_addr,
					EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr")
							.globalObject(1, 2, 0), null);

			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			my_form.BindLabel("neCurTxPwr", null, lbl_ne_tx_power, EM_Global.DataDict
							.getItem("SIM_SideTxPower").globalObject(1, 0, 0),
					null);
			my_form.BindLabel("neCurRSL", null, lbl_ne_rsl, EM_Global.DataDict
					.getItem("SIM_SideRSL").globalObject(1, 0, 0), null);
			my_form.BindLabel("neBER", null, lbl_ne_est_ber, EM_Global.DataDict
					.getItem("SIM_SideBER").globalObject(1, 0, 0), null);
			// Range of frequencies will be checked every time that txFreq is
			// updated.
			setmy_ne_tx_freq(new IL_Label());
			my_form.BindLabel("neTxFreq", getmy_ne_tx_freq(),
					lbl_ne_tx_freq,
					EM_Global.DataDict.getItem("mnPrODUConfTxFreq")
							.globalObject(1, 0, 0), null);

			// The far-end block mirrors the near-end block exactly, with side index 2 in every
			// globalObject call.
			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			my_form.BindLabel("feRadioPos", new_label, lbl_FePriPos, EM_Global.DataDict
							.getItem("SIM_RadioPosition").globalObject(2, 0, 0),
					null);
			my_form.BindLabel("feRadioName", null, lbl_fe_radio_name,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName")
							.globalObject(2, 0, 0), null);
			my_form.BindLabel("feLanIpAddr", null, lbl_fe_ip_addr,
					EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr")
							.globalObject(2, 2, 0), null);

			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			my_form.BindLabel("feCurTxPwr", null, lbl_fe_tx_power, EM_Global.DataDict
							.getItem("SIM_SideTxPower").globalObject(2, 0, 0),
					null);
			my_form.BindLabel("feCurRSL", null, lbl_fe_rsl, EM_Global.DataDict
					.getItem("SIM_SideRSL").globalObject(2, 0, 0), null);
			my_form.BindLabel("feBER", null, lbl_fe_est_ber, EM_Global.DataDict
					.getItem("SIM_SideBER").globalObject(2, 0, 0), null);
			// Range of frequencies will be checked every time that txFreq is
			// updated.
			setmy_fe_tx_freq(new IL_Label());
			my_form.BindLabel("feTxFreq", getmy_fe_tx_freq(),
					lbl_fe_tx_freq,
					EM_Global.DataDict.getItem("mnPrODUConfTxFreq")
							.globalObject(2, 0, 0), null);

			// The first paint runs only after all bindings exist: the link image first, then radio
			// 1 and radio 2, each of which may fade its side when unreachable.
			update_link();
			update_radio(1);
			update_radio(2);
			// A control-on value in error is treated as false, and the result is stored at the
			// index equal to the radio id, so 1 for near and 2 for far.
			new_tag.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn")
					.globalObject(1, 0, 0).getValue()); // Radio ne
			if (new_tag.isError()) new_tag.set(false);
			my_toggle_minor[1] = new_tag.toBoolean();
			new_tag.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn")
					.globalObject(2, 0, 0).getValue()); // Radio fe
			if (new_tag.isError()) new_tag.set(false);
			my_toggle_minor[2] = new_tag.toBoolean();

			// Polling starts last, once my_form is fully bound.
			startLocalRadioPolling(my_form);
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

	/**
	 * Coordinates are saved first. Clearing the labels through the setters removes this form's
	 * user-event listeners before the bindings go away, and data-event polling stops before
	 * my_form is unbound so no update reaches a released binding.
	 */
	public void Form_Unload(int Cancel) {
		try {
			EM_Support.writeFormCoordinates(this);

			setmy_ne_tx_freq((IL_Label) null);
			setmy_fe_tx_freq((IL_Label) null);
			setmy_ne2_tx_freq((IL_Label) null);
			setmy_fe2_tx_freq((IL_Label) null);
			stopDataEventPolling();
			my_form.Unbind();
			// With my_form null, any late call to update_lim or update_freq returns without
			// touching the display.
			my_form = (IL_Form) null;

			setmy_MDI_form((frm_MDIMain) null);
			stopLocalRadioPolling();
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}

	/**
	 * The LIM and ODU label clicks open their config forms with -1 and ignore the index, while the
	 * alarm-related clicks pass the index on to the Alarms form.
	 */
	private void lbl_lim_a_Click(int index) {
		try {
			EM_Support.EM_ShowForm("LIMConfig", -1);
		} catch (Exception e) {
			Err.set(e, "lbl_lim_a_Click");
		}
	}

	private void lbl_lim_b_Click(int index) {
		try {
			EM_Support.EM_ShowForm("LIMConfig", -1);
		} catch (Exception e) {
			Err.set(e, "lbl_lim_b_Click");
		}
	}

	/**
	 * The index passed to Alarms is the control index the click dispatcher supplies.
	 */
	private void lbl_major_Click(int index) {
		try {
			EM_Support.EM_ShowForm("Alarms", index);
		} catch (Exception e) {
			Err.set(e, "lbl_major_Click");
		}
	}

	private void lbl_minor_Click(int index) {
		try {
			EM_Support.EM_ShowForm("Alarms", index);
		} catch (Exception e) {
			Err.set(e, "lbl_minor_Click");
		}
	}

	private void lbl_ODU_Click(int index) {
		try {
			EM_Support.EM_ShowForm("ODUConfig", -1);
		} catch (Exception e) {
			Err.set(e, "lbl_ODU_Click");
		}
	}

	private void lbl_power_Click(int index) {
		try {
			EM_Support.EM_ShowForm("Alarms", index);
		} catch (Exception e) {
			Err.set(e, "lbl_power_Click");
		}
	}

	/**
	 * Only radio ids 1 and 2 are accepted. A reachable radio gets the available image; otherwise
	 * fade_radio blanks its LIMs, shows the unavailable image and, for radio 1, also shows the
	 * link as down.
	 */
	protected void update_radio(int radio_id) {
		if (radio_id != 1 && radio_id != 2) return;
		try {
			boolean avail = false;

			avail = isRadioReachable(radio_id);

			evvatix.vb.VbImage img_idu = ((radio_id == 1)
					? img_idu_1
					: img_idu_2);

			if (avail) {
				img_idu.setImage(getRadioAvailableImage());
			} else fade_radio(radio_id);
		} catch (Exception e) {
			Err.set(e, "update_radio");
		}
	}

	/**
	 * Only radio 1 drives the link image, so fading radio 2 leaves the link image as it was; both
	 * LIM slots of the radio are cleared before the unavailable image is set.
	 */
	protected void fade_radio(int radio_id) {
		if (radio_id == 1)
				// Link
				img_link
						.setImage(ilst_link.getListImages()
								.getItem("Link_Down").getImage());

		clear_lim(radio_id, 1); // lim_a
		clear_lim(radio_id, 2); // lim_b

		evvatix.vb.VbImage idu = (radio_id == 1)
				? img_idu_1
				: img_idu_2;
		idu.setImage(getRadioUnavailableImage());
	}

	/**
	 * Fades the far end first, then the near end, which also sets the link image to down.
	 */
	protected void fade_view() {
		fade_radio(2);
		fade_radio(1);
	}

	abstract Image getRadioAvailableImage();

	abstract Image getRadioUnavailableImage();

	/**
	 * The result indexes my_lim_img_name, except that type 1 means the slot shows no image.
	 */
	abstract int getLIMType(int radio_idx, int lim_id);

	/**
	 * When the form is unloaded or the radio is not connected the method returns at once, so the
	 * previous LIM image stays. lim_id 1 picks slot A and any other value picks slot B; for
	 * example update_lim(2, 1) with a type of 3 loads ilst_lim image my_lim_img_name[3] into
	 * img_lim_a_2.
	 */
	protected void update_lim(int radio_id, int lim_id) {
		if (radio_id != 1 && radio_id != 2) return;

		if (my_form == (IL_Form) null || !isRadioConnected(radio_id))
			return; // Do not do anything to lim image
		else try {

			VbImage img_lim;
			int lim_type;

			int radio_idx = (radio_id == 1 || radio_id == 3) ? 1 : 2;

			lim_type = getLIMType(radio_idx, lim_id);

			img_lim = ((radio_idx == 1)
					? ((lim_id == 1) ? img_lim_a_1 : img_lim_b_1)
					: ((lim_id == 1) ? img_lim_a_2 : img_lim_b_2));

			if (lim_type == 1)
				img_lim.setImage((Image) null);
			else
				img_lim
						.setImage(ilst_lim.getListImages()
								.getItem(my_lim_img_name[lim_type]).getImage());
		} catch (Exception e) {
			e.printStackTrace();
			Err.set(e, "update_lim");
		}
	}

	/**
	 * Uses the same radio and slot mapping as update_lim but skips the form and connection checks,
	 * so it always blanks the chosen slot; any lim_id other than 1 clears slot B.
	 */
	protected void clear_lim(int radio_id, int lim_id) {
		if (radio_id != 1 && radio_id != 2) return;
		try {
			VbImage img_lim;
			// lim A (1) or B (2) of the given radio
			int radio_idx = (radio_id == 1 || radio_id == 3) ? 1 : 2;

			img_lim = ((radio_idx == 1)
					? ((lim_id == 1) ? img_lim_a_1 : img_lim_b_1)
					: ((lim_id == 1) ? img_lim_a_2 : img_lim_b_2));

			img_lim.setImage((Image) null);

		} catch (Exception e) {
			e.printStackTrace();
			Err.set(e, "clear_lim");
		}
	}

	/**
	 * The link-up value is read only when its element reports error id 0; any error, like a false
	 * value, shows Link_Down.
	 */
	protected void update_link() {
		try {
			boolean is_up = false;

			if (EM_Global.DataDict.getItem("mnPrLinkStatLinkUp")
					.globalObject(0, 0, 0).getErrorId() == 0)
				is_up = EM_Global.DataDict.getItem("mnPrLinkStatLinkUp")
						.globalObject(0, 0, 0).getValue().toBoolean();
			else is_up = false;

			if (is_up)
				img_link.setImage(ilst_link.getListImages().getItem("Link_OK")
						.getImage());
			else img_link.setImage(ilst_link.getListImages().getItem(
					"Link_Down").getImage());

		} catch (Exception e) {
			Err.set(e, "update_link");
		}
	}

	/**
	 * The radio comes from index 1 of the element's object id, and only 1 and 2 map to a label. A
	 * label name missing from my_form throws IndexOutOfBoundsException, which is caught and ends
	 * the check quietly.
	 */
	protected void update_freq(PL_Element cur_element) {
		// Prefixes the tx frequency label with "OOR: " when the value lies
		// outside the radio's min and max tx frequencies.
		try {
			IL_Label cur_label = null;
			PL_Element cur = null, min = null, max = null;
			int radio = 0;

			if (cur_element == (PL_Element) null || my_form == (IL_Form) null
					|| !isRadioConnected(cur_element.objectId.getIndex(1)))
				return;

			radio = cur_element.objectId.getIndex(1);

			if (radio == 1) {
				try {
					cur_label = (IL_Label) my_form.getItem("neTxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			} else if (radio == 2) {
				try {
					cur_label = (IL_Label) my_form.getItem("feTxFreq");
				} catch (IndexOutOfBoundsException ex) {
					return;
				}
			}
			if (cur_label == (IL_Label) null) return;

			cur = cur_label.getElementId();
			min = EM_Global.DataDict.getItem("mnPrRadStatMinTxFreq")
					.globalObject(radio, 0, 0);
			max = EM_Global.DataDict.getItem("mnPrRadStatMaxTxFreq")
					.globalObject(radio, 0, 0);
			// The prefix is added only when the label has a control, all three elements are
			// error-free, and the value is below the minimum or above the maximum. The indexOf
			// check, -1 + 1 = 0, keeps the prefix from being added twice. Nothing here removes the
			// prefix; UpdateDisplay rewrites the whole text first, which is how an in-range value
			// loses it.
			if (cur_label.getVbControl() != (VbLabel) null
					&& cur.getErrorId() == 0 && min.getErrorId() == 0
					&& max.getErrorId() == 0
					&& ((cur.getValue().compareTo(min.getValue()) < 0) ||
					(cur.getValue().compareTo(max.getValue()) > 0))
					&& cur_label.getVbControl().getText().indexOf("OOR: ") + 1 <= 0) {
				cur_label.getVbControl().setText(
						"OOR: " + cur_label.getVbControl().getText());
			}
		} catch (Exception e) {
			Err.set(e, "userEvent");
		}
	}

	/**
	 * Returns null when no label is set.
	 */
	public IL_Label getmy_ne_tx_freq() {
		IL_Label label = null;
		try {
			label = my_ne_tx_freq;
		} catch (Exception e) {
			Err.set(e, "getmy_ne_tx_freq");
		}
		return label;
	}

	/**
	 * Unregisters from the old label before registering on the new one; passing null only
	 * unregisters, which Form_Unload relies on.
	 */
	public void setmy_ne_tx_freq(IL_Label label) {
		try {
			if (my_ne_tx_freq != null) my_ne_tx_freq.removeUserEventListener(this);
			my_ne_tx_freq = label;
			if (my_ne_tx_freq != null) my_ne_tx_freq.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_ne_tx_freq");
		}
	}

	public IL_Label getmy_fe_tx_freq() {
		IL_Label label = null;
		try {
			label = my_fe_tx_freq;
		} catch (Exception e) {
			Err.set(e, "getmy_fe_tx_freq");
		}
		return label;
	}

	public void setmy_fe_tx_freq(IL_Label label) {
		try {
			if (my_fe_tx_freq != null) my_fe_tx_freq.removeUserEventListener(this);
			my_fe_tx_freq = label;
			if (my_fe_tx_freq != null) my_fe_tx_freq.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_fe_tx_freq");
		}
	}

	public IL_Label getmy_ne2_tx_freq() {
		IL_Label label = null;
		try {
			label = my_ne2_tx_freq;
		} catch (Exception e) {
			Err.set(e, "getmy_ne2_tx_freq");
		}
		return label;
	}

	public void setmy_ne2_tx_freq(IL_Label label) {
		try {
			if (my_ne2_tx_freq != null) my_ne2_tx_freq.removeUserEventListener(this);
			my_ne2_tx_freq = label;
			if (my_ne2_tx_freq != null) my_ne2_tx_freq.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_ne2_tx_freq");
		}
	}

	public IL_Label getmy_fe2_tx_freq() {
		IL_Label label = null;
		try {
			label = my_fe2_tx_freq;
		} catch (Exception e) {
			Err.set(e, "getmy_fe2_tx_freq");
		}
		return label;
	}

	public void setmy_fe2_tx_freq(IL_Label label) {
		try {
			if (my_fe2_tx_freq != null) my_fe2_tx_freq.removeUserEventListener(this);
			my_fe2_tx_freq = label;
			if (my_fe2_tx_freq != null) my_fe2_tx_freq.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_fe2_tx_freq");
		}
	}

	/**
	 * A double click on the form itself calls zOrder(1) and repaints; Form_LostFocus makes the
	 * same zOrder(1) call.
	 */
	public void Form_DblClick() {
		try {
			zOrder(1);
			repaint();
		} catch (Exception e) {
			Err.set(e, "Form_DblClick");
		}
	}

	public void Form_GotFocus() {
		try {
			repaint();
		} catch (Exception e) {
			Err.set(e, "Form_GotFocus");
		}
	}

	public void Form_LostFocus() {
		try {
			zOrder(1);
		} catch (Exception e) {
			Err.set(e, "Form_LostFocus");
		}
	}

	/**
	 * Both IDU images open the same SysConfig form with -1, whatever the index.
	 */
	private void img_idu_Click(int index) {
		try {
			EM_Support.EM_ShowForm("SysConfig", -1);
		} catch (Exception e) {
			Err.set(e, "img_idu_Click");
		}
	}

	private void area_alarms_Click(int index) {
		try {
			EM_Support.EM_ShowForm("Alarms", index);
		} catch (Exception e) {
			Err.set(e, "area_alarms_Click");
		}
	}

	private void img_link_Click() {
		try {
			EM_Support.EM_ShowForm("ODUConfig", -1);
		} catch (Exception e) {
			Err.set(e, "img_link_Click");
		}
	}

	private void area_odu_Click(int index) {
		try {
			EM_Support.EM_ShowForm("ODUConfig", -1);
		} catch (Exception e) {
			Err.set(e, "area_odu_Click");
		}
	}

	/**
	 * LIM image clicks open TribConfig with 2 for slot B and 1 for slot A, whichever radio's image
	 * was clicked.
	 */
	private void img_lim_b_Click(int index) {
		try {
			EM_Support.EM_ShowForm("TribConfig", 2);
		} catch (Exception e) {
			Err.set(e, "img_lim_b_Click");
		}
	}

	private void img_lim_a_Click(int index) {
		try {
			EM_Support.EM_ShowForm("TribConfig", 1);
		} catch (Exception e) {
			Err.set(e, "img_lim_a_Click");
		}
	}

	/**
	 * The action_complete Variant is shared by the handlers of one event, so a handler that finds
	 * it already true does nothing. The display is also left alone while the user has changed the
	 * label or the element is in error. Otherwise the text is rewritten as MHz, the event is
	 * marked handled, and only then does update_freq run, so any "OOR: " prefix goes onto the
	 * fresh text.
	 */
	private void my_fe2_tx_freq_UpdateDisplay(Variant action_complete) {
		try {
			IL_Label cur_control = null;

			cur_control = getmy_fe2_tx_freq();
			if ((!action_complete.toBoolean())
					&& (!cur_control.getIsChanged())
					&& (getmy_fe2_tx_freq().getElementId().getErrorId() == 0)) {
				getmy_fe2_tx_freq()
						.getVbControl()
						.setText(
								EM_Support.getMhzDisplay(getmy_fe2_tx_freq()
										.getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_fe2_tx_freq().getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_fe2_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Same sequence as the other tx-frequency handlers, here for the near-end label bound in
	 * Form_Load.
	 */
	private void my_ne_tx_freq_UpdateDisplay(Variant action_complete) {
		// Only refresh the text if the label has not been changed and the
		// element has no error.
		try {
			IL_Label cur_control = null;

			cur_control = getmy_ne_tx_freq();
			if ((!action_complete.toBoolean())
					&& (!cur_control.getIsChanged())
					&& (getmy_ne_tx_freq().getElementId().getErrorId() == 0)) {
				getmy_ne_tx_freq()
						.getVbControl()
						.setText(
								EM_Support.getMhzDisplay(getmy_ne_tx_freq()
										.getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_ne_tx_freq().getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_ne_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Same sequence for the second near-end label, which is handled only after it has been set
	 * through setmy_ne2_tx_freq.
	 */
	private void my_ne2_tx_freq_UpdateDisplay(Variant action_complete) {
		// Only refresh the text if the label has not been changed and the
		// element has no error.
		try {
			IL_Label cur_control = null;

			cur_control = getmy_ne2_tx_freq();
			if (!action_complete.toBoolean()
					&& (!cur_control.getIsChanged())
					&& getmy_ne2_tx_freq().getElementId().getErrorId() == 0) {
				getmy_ne2_tx_freq()
						.getVbControl()
						.setText(
								EM_Support.getMhzDisplay(getmy_ne2_tx_freq()
										.getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_ne2_tx_freq().getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_ne2_tx_freq_UpdateDisplay");
		}
	}

	private void my_event_collection_Error(PL_Element element_id) {
	}

	/**
	 * Same sequence for the far-end label bound in Form_Load.
	 */
	private void my_fe_tx_freq_UpdateDisplay(Variant action_complete) {
		// Only refresh the text if the label has not been changed and the
		// element has no error.
		try {
			IL_Label cur_control = null;

			cur_control = getmy_fe_tx_freq();
			if ((!action_complete.toBoolean())
					&& (!cur_control.getIsChanged())
					&& (getmy_fe_tx_freq().getElementId().getErrorId() == 0)) {
				getmy_fe_tx_freq()
						.getVbControl()
						.setText(
								EM_Support.getMhzDisplay(getmy_fe_tx_freq()
										.getElementId().getValue().toLong()));
				action_complete.set(true);
				update_freq(getmy_fe_tx_freq().getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_fe_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Sources are matched by identity against the controls registered in enableEvents. A click on
	 * the form itself counts only when the click count is above one, and each image or area passes
	 * the index of its side.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.getSource() == this) {
			if (e.getClickCount() > 1) Form_DblClick();
		} else if (e.getSource() == img_idu_1)
			img_idu_Click(1);
		else if (e.getSource() == img_idu_2)
			img_idu_Click(2);
		else if (e.getSource() == area_alarms[1])
			area_alarms_Click(1);
		else if (e.getSource() == area_alarms[2])
			area_alarms_Click(2);
		else if (e.getSource() == img_link)
			img_link_Click();
		else if (e.getSource() == area_odu_1)
			area_odu_Click(1);
		else if (e.getSource() == area_odu_2)
			area_odu_Click(2);
		else if (e.getSource() == img_lim_b_1)
			img_lim_b_Click(1);
		else if (e.getSource() == img_lim_b_2)
			img_lim_b_Click(2);
		else if (e.getSource() == img_lim_a_1)
			img_lim_a_Click(1);
		else if (e.getSource() == img_lim_a_2) img_lim_a_Click(2);
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Only events of type 95 from the four tx-frequency labels are handled here, and other types
	 * from those labels are dropped. Events from any other source go to the superclass.
	 */
	public void userEvent(UserEvent e) {
		if (e.getSource() == my_fe2_tx_freq) {
			if (e.getType() == 95)
					my_fe2_tx_freq_UpdateDisplay(e.getArg1());
		} else if (e.getSource() == my_ne_tx_freq) {
			if (e.getType() == 95)
					my_ne_tx_freq_UpdateDisplay(e.getArg1());
		} else if (e.getSource() == my_ne2_tx_freq) {
			if (e.getType() == 95)
					my_ne2_tx_freq_UpdateDisplay(e.getArg1());
		} else if (e.getSource() == my_fe_tx_freq) {
			if (e.getType() == 95)
					my_fe_tx_freq_UpdateDisplay(e.getArg1());
		} else
			super.userEvent(e);
	}

	/**
	 * Focus events from child components are ignored; only the form's own focus changes are
	 * handled.
	 */
	public void focusGained(FocusEvent e) {
		if (e.getSource() == this) Form_GotFocus();
	}

	public void focusLost(FocusEvent e) {
		if (e.getSource() == this) Form_LostFocus();
	}

	/**
	 * Each activation of the internal frame moves it to the back. The property listener on frame
	 * supports the maximize handling in propertyChange, and each clickable image and area gets
	 * this form as its mouse listener so that mouseClicked can recognise it as a source.
	 */
	public void enableEvents() {
		// keep this frame behind the others when it is activated
		getInternalFrame().addInternalFrameListener(new InternalFrameAdapter() {

			public void internalFrameActivated(InternalFrameEvent e) {
				getInternalFrame().moveToBack();
			}

		});

		frame.addPropertyChangeListener(this);
		addFocusListener(this);

		addMouseListener(this);

		addFocusListener(this);

		img_idu_1.addMouseListener(this);
		img_idu_2.addMouseListener(this);
		
		area_alarms[1].addMouseListener(this);
		area_alarms[2].addMouseListener(this);
		
		img_link.addMouseListener(this);
		
		area_odu_1.addMouseListener(this);
		area_odu_2.addMouseListener(this);
		
		img_lim_b_1.addMouseListener(this);
		img_lim_b_2.addMouseListener(this);
		
		img_lim_a_1.addMouseListener(this);
		img_lim_a_2.addMouseListener(this);

	}

	/**
	 * Acts only on the maximized property and only while initiallyMaximized is set. The first
	 * change from maximized to not maximized places the frame at 25,25 with size 775 by 519 and
	 * clears the flag, so later restores keep whatever size the frame then has.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (!evt.getPropertyName().equals(
				javax.swing.JInternalFrame.IS_MAXIMUM_PROPERTY)) return;
		if (!initiallyMaximized) return;
		if (((Boolean) evt.getOldValue()) && !((Boolean) evt.getNewValue())) {
			frame.setLocation(25, 25);
			frame.setSize(775, 519);
			initiallyMaximized = false;
		}
	}

}
