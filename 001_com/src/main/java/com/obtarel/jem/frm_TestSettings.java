/*
 * Shows, for each of four radios, test states as colored status LEDs: ODU mute, aggregate
 * loopback, aggregate BERT, and per-tributary loopback and BERT for two LIMs. Form_Load fills a
 * shared list that pairs labels with keys. It then builds one IL_Form per radio, binding those
 * keys to fixed offsets of the alarm status entry plus two hidden items carrying the tributary
 * counts, and registers each form with the selector. When the selector activates a form, userEvent
 * routes to my_selector_ActivateForm, which retargets the window and re-hooks listeners on the two
 * count elements. Count changes then rerun adjust_tribs on the active form.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_StatusLED;
import com.obtarel.datalayers.PL_DataDictEntry;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Component;

public class frm_TestSettings extends Layout_TestSettings implements
		UserEventListener {
	public void init() {
		// The flag makes repeat calls do nothing, so the layout is built only once.
		if (initialized) {
			return;
		}

		initialized = true;

		/*
		 * Call the parent to initialize controls.
		 */
		initLayout();
		if (!unloaded) {
			enableEvents();
		}
		super.init();

	}

	/**
	 * Handed to the selector with every radio's form in Form_Load.
	 */
	private static final int MY_POLL_RATE = 5;
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_radio = 0;
	private PL_Element my_lim_a_max_tribs = null;
	private PL_Element my_lim_b_max_tribs = null;
	/**
	 * Index 0 is alarm-off, 1 is alarm-on and 2 is the form background; every LED sets
	 * defaultColor to 2, so it starts in the background color.
	 */
	private int[] my_boolean_colors = new int[3];
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_radio_tab = null;
	private IL_FormSelector my_selector = null;
	private IL_List my_controls = new IL_List();

	public void SetArg(int new_arg) {
		try {

			// new_arg = -1 means we are being called from form_load
			if (new_arg < 0) {
				// With -1, both the form name and the requested radio come from the data
				// dictionary instead of the argument.
				my_window_name = EM_Global.DataDict.getItem("FormName")
						.globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg")
						.globalObject(0, 0, 0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			// Clamps the radio to 1..4: an argument of 0 or 5 gives radio 1, while 3 stays 3.
			if ((my_window_arg <= 0) || (my_window_arg > 4)) {
				my_radio = 1;
			} else {
				my_radio = my_window_arg;
			}
			// Writes the clamped value back so the tag below carries 1..4, never the raw argument.
			my_window_arg = my_radio;

			// When called from the selector, my_window_name still holds the name read on the first
			// call.
			setTag(new Variant(my_window_name + ":" + my_window_arg));

			setTitle("Status / "
					+ EM_Global.DataDict.getItem("SIM_RadioPosition")
							.globalObject(my_radio, 0, 0).ToStr()
					+ " Test Settings");

			// first time called from form_load()
			if (new_arg < 0) {
				// Saved coordinates are restored only on the first call, never on later tab
				// switches.
				EM_Support.getFormCoordinates(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "SetArg");

		}
	}

	public void Form_Load() {
		try {

			int i = 0;
			int radio = 0;
			IL_Form cur_form = null;
			IL_StatusLED new_led = null;
			PL_DataDictEntry alarm_entry = null;

			// Must run before my_radio is used to pick the starting tab further down.
			SetArg(-1);

			my_boolean_colors[0] = VbColor
					.vbColor(EM_Global.EM_COLOR_ALARM_OFF);
			my_boolean_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_ALARM_ON);
			my_boolean_colors[2] = VbColor.vbColor(getBackground());

			// Form Manager
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdCancel, null, null);

			// Radio Tab
			my_radio_tab = new IL_RadioTab();
			// Going through the setter registers this form as a listener, so selector activations
			// reach userEvent.
			setmy_selector(new IL_FormSelector());

			//
			// set up list of "Global" stuff
			//
			my_controls.Clear();
			// These key strings must match the names passed to BindStatusLED below, or the label
			// gets no data.
			my_controls.AddObject(lblOduCtrl, "ODUMute");
			my_controls.AddObject(lblAggLpbk, "AggLpbk");
			my_controls.AddObject(lblAggBer, "AggBERT");

			for (i = 1; i <= 32; i++) {
				// Label suffixes are zero-based while keys are one-based, so lblLim1LclLpbk_0 is
				// paired with LimALclLpbk_1.
				my_controls.AddObject((VbLabel)getComponent("lblLim1LclLpbk_"
								+ (i - 1)), "LimALclLpbk_" + i);

				my_controls.AddObject((VbLabel)getComponent("lblLim1RemLpbk_"
								+ (i - 1)), "LimARmtLpbk_" + i);

				my_controls.AddObject((VbLabel)getComponent("lblLim2LclLpbk_"
								+ (i - 1)), "LimBLclLpbk_" + i);

				my_controls.AddObject((VbLabel)getComponent("lblLim2RemLpbk_"
								+ (i - 1)), "LimBRmtLpbk_" + i);


				my_controls.AddObject((VbLabel)getComponent("lblLim1Ber_"
						+ (i - 1)), "LimABert_" + i);

				my_controls.AddObject((VbLabel)getComponent("lblLim2Ber_"
						+ (i - 1)), "LimBBert_" + i);

			}

			//
			// The selector is tied to status data
			//
			alarm_entry = EM_Global.DataDict.getItem("SIM_AlarmStatus");

			//
			// Set up selector for tests
			//
			for (radio = 1; radio <= 4; radio++) {
				cur_form = new IL_Form();
				// Each radio gets its own form, and all of them share one form manager.
				cur_form.Bind(my_form_mgr, (VbTimer) null);

				new_led = new IL_StatusLED();
				// Selects the background color from my_boolean_colors until data arrives.
				new_led.defaultColor = 2;
				cur_form.BindStatusLED("ODUMute", new_led, (Component) null,
						alarm_entry.globalObject(radio, 212, 0),
						my_boolean_colors);

				new_led = new IL_StatusLED();
				new_led.defaultColor = 2;
				cur_form.BindStatusLED("AggLpbk", new_led, (Component) null,
						alarm_entry.globalObject(radio, 17, 0),
						my_boolean_colors);

				new_led = new IL_StatusLED();
				new_led.defaultColor = 2;
				cur_form.BindStatusLED("AggBERT", new_led, (Component) null,
						alarm_entry.globalObject(radio, 25, 0),
						my_boolean_colors);

				for (i = 1; i <= 16; i++) {
					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					// Each tributary adds its index to a base offset, e.g. LimALclLpbk_1 reads
					// index 105 and LimALclLpbk_16 reads index 120.
					cur_form.BindStatusLED("LimALclLpbk_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 105 + (i - 1),
									0), my_boolean_colors);

					// The six tributary blocks are contiguous runs of 16: remote loopback A takes
					// 121..136, local B 137..152, remote B 153..168.
					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					cur_form.BindStatusLED("LimARmtLpbk_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 121 + (i - 1),
									0), my_boolean_colors);

					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					cur_form.BindStatusLED("LimBLclLpbk_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 137 + (i - 1),
									0), my_boolean_colors);

					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					cur_form.BindStatusLED("LimBRmtLpbk_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 153 + (i - 1),
									0), my_boolean_colors);

					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					cur_form.BindStatusLED("LimABert_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 169 + (i - 1),
									0), my_boolean_colors);

					// BERT B takes 185..200, following BERT A at 169..184.
					new_led = new IL_StatusLED();
					new_led.defaultColor = 2;
					cur_form.BindStatusLED("LimBBert_" + i, new_led,
							(Component) null, alarm_entry.globalObject(
									radio, 185 + (i - 1),
									0), my_boolean_colors);

				} // end of loop setting up the status LED's

				//
				// Get the "nubs" to control tribs visibility
				//
				cur_form.BindLabel("hidden_LimAMaxTribs", (IL_Label) null,
						(VbLabel) null, EM_Global.DataDict
								.getItem("SIM_LimMaxTributaries")
								.globalObject(radio, 1, 0), (IL_List) null);

				cur_form.BindLabel("hidden_LimBMaxTribs", (IL_Label) null,
						(VbLabel) null, EM_Global.DataDict
								.getItem("SIM_LimMaxTributaries")
								.globalObject(radio, 2, 0), (IL_List) null);

				// The radio number is the instance id, which my_selector_ActivateForm later reads
				// back through getCurInstanceId.
				getmy_selector().Bind(radio, "tests", cur_form,
						MY_POLL_RATE, my_controls, null);
			}

			// The tab control is bound for four radios, matching the four forms registered above.
			my_radio_tab.Bind(SSTab1, txt_RadioName, 4);

			my_radio_tab.BindSelector(getmy_selector(), "tests");
			my_radio_tab.SelectRadio(my_radio);

			// The LIM names depend on the radio type, and the same two strings title both the
			// loopback and the BERT frames.
			String limAText = EM_Global.EM_RadioTypeData.getLIMAText();
			String limBText = EM_Global.EM_RadioTypeData.getLIMBText();

			frmLim1Lpbk.setTitle(limAText);
			frmLim2Lpbk.setTitle(limBText);
			frmLim1Bert.setTitle(limAText);
			frmLim2Bert.setTitle(limBText);

		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}

	public void Form_Unload(int Cancel) {
		try {
			// Each unbind happens before the field is cleared, so nothing is left bound to a
			// dropped object.
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr) null;

			// Passing null through the setters removes this form's listener from the current count
			// elements.
			setmy_lim_a_max_tribs((PL_Element) null);
			setmy_lim_b_max_tribs((PL_Element) null);

			my_radio_tab.Unbind();
			my_radio_tab = (IL_RadioTab) null;

			// Read through the getter before the setter clears the field and detaches the
			// listener.
			getmy_selector().Unbind();
			setmy_selector((IL_FormSelector) null);

			my_controls = (IL_List) null;

			EM_Support.writeFormCoordinates(this);

		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}

	/**
	 * Shows tributaries 1..max and hides the rest for one LIM, of the 16 rows the layout holds.
	 * E.g. max 8 shows 1..8 and hides 9..16. A missing element or one reporting an error counts
	 * as 0, which hides all 16.
	 */
	private void adjust_tribs(IL_Form cur_form, boolean is_lim_a) {
		try {
			int i = 0;
			int max_tribs = 0;
			PL_Element max_tribs_var = null;
			String prefix = "";
			boolean is_hidden = false;

			//
			// Get the "nubs" to control tribs visibility
			//
			if (is_lim_a) {
				// Reads the element bound to the hidden item created in Form_Load.
				max_tribs_var = cur_form.getItem("hidden_LimAMaxTribs")
						.getElementId();
				prefix = "LimA";
			} else {
				max_tribs_var = cur_form.getItem("hidden_LimBMaxTribs")
						.getElementId();
				prefix = "LimB";
			}

			// A missing element and an element reporting an error are handled the same way, as
			// zero tributaries.
			if (max_tribs_var == (PL_Element) null) {
				max_tribs = 0;
			} else if (max_tribs_var.getErrorId() != 0) {
				max_tribs = 0;
			} else {
				max_tribs = max_tribs_var.getValue().toInt();
			}

			for (i = 1; i <= 16; i++) {
				// With max_tribs of 0, every row from 1 to 16 is hidden.
				is_hidden = (i > max_tribs) ? true : false;

				if (is_lim_a) {
					((VbLabel)getComponent("lblLim1Lpbk_" + (i - 1)))
							.setVisible(!is_hidden);
					((VbLabel)getComponent("lblLim1Bert_" + (i - 1)))
							.setVisible(!is_hidden);
				} else {
					((VbLabel)getComponent("lblLim2Lpbk_" + (i - 1)))
							.setVisible(!is_hidden);
					((VbLabel)getComponent("lblLim2Bert_" + (i - 1)))
							.setVisible(!is_hidden);
				}

				// Marks the bound items hidden too, not just the visible labels, for all three
				// tributary keys of this LIM.
				cur_form.getItem(prefix + "LclLpbk_" + i).setIsHidden(
						is_hidden);
				cur_form.getItem(prefix + "RmtLpbk_" + i).setIsHidden(
						is_hidden);
				cur_form.getItem(prefix + "Bert_" + i).setIsHidden(
						is_hidden);
			}

		} catch (Exception ex) {
			Err.set(ex, "adjust_tribs");
		}
	}

	public PL_Element getmy_lim_a_max_tribs() {
		PL_Element result = null;

		try {
			result = my_lim_a_max_tribs;
		} catch (Exception ex) {
			Err.set(ex, "getmy_lim_a_max_tribs");
		}
		return result;
	}

	public void setmy_lim_a_max_tribs(PL_Element element) {
		try {
			// Detaching the old element first means only the current element delivers events to
			// userEvent; null simply clears the field.
			if (my_lim_a_max_tribs != null) {
				my_lim_a_max_tribs.removeUserEventListener(this);
			}

			my_lim_a_max_tribs = element;

			if (my_lim_a_max_tribs != null) {
				my_lim_a_max_tribs.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_lim_a_max_tribs");
		}
	}

	public PL_Element getmy_lim_b_max_tribs() {
		PL_Element result = null;

		try {
			result = my_lim_b_max_tribs;
		} catch (Exception ex) {
			Err.set(ex, "getmy_lim_b_max_tribs");
		}
		return result;
	}

	public void setmy_lim_b_max_tribs(PL_Element element) {
		try {
			// Same listener handoff as for LIM A.
			if (my_lim_b_max_tribs != null) {
				my_lim_b_max_tribs.removeUserEventListener(this);
			}

			my_lim_b_max_tribs = element;

			if (my_lim_b_max_tribs != null) {
				my_lim_b_max_tribs.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_lim_b_max_tribs");
		}
	}

	public IL_FormSelector getmy_selector() {
		IL_FormSelector result = null;

		try {
			result = my_selector;
		} catch (Exception ex) {
			Err.set(ex, "getmy_selector");
		}
		return result;
	}

	public void setmy_selector(IL_FormSelector selector) {
		try {
			// Same listener handoff as for the count elements.
			if (my_selector != null) {
				my_selector.removeUserEventListener(this);
			}

			my_selector = selector;

			if (my_selector != null) {
				my_selector.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_selector");
		}
	}

	private void my_lim_b_max_tribs_Change(PL_Element this_element) {
		try {
			// Always acts on whichever form is active now, not on the element passed in.
			adjust_tribs(getmy_selector().GetActiveForm(), false);
		} catch (Exception ex) {
			Err.set(ex, "my_lim_b_max_tribs_Change");
		}
	}

	private void my_selector_ActivateForm(IL_Form new_form) {
		try {
			// Retitles and retags the window for the newly activated radio.
			SetArg(getmy_selector().getCurInstanceId());

			// Each count listener is moved to the new form's element before adjust_tribs runs for
			// that LIM, so later changes track the visible radio.
			setmy_lim_a_max_tribs(
				new_form.getItem("hidden_LimAMaxTribs").getElementId()
			);

			adjust_tribs(new_form, true);

			setmy_lim_b_max_tribs(
				new_form.getItem("hidden_LimBMaxTribs").getElementId()
			);

			adjust_tribs(new_form, false);

			// Keeps my_radio in step with the tab the user chose.
			my_radio = getmy_selector().getCurInstanceId();

			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

			// The radio type selects which row of EM_RadioName supplies the radio's name.
			if(isHERadio) {
				protectMode = 7;
			}

			// Replaces the title SetArg just set.
			this.setTitle("Status / "
					+ EM_Global.EM_RadioName[protectMode][my_radio]
					+ " Test Settings");

		} catch (Exception ex) {
			Err.set(ex, "my_selector_ActivateForm");
		}
	}

	private void my_lim_a_max_tribs_Change(PL_Element this_element) {
		try {
			adjust_tribs(getmy_selector().GetActiveForm(), true);
		} catch (Exception ex) {
			Err.set(ex, "my_lim_a_max_tribs_Change");
		}
	}

	public void userEvent(UserEvent e) {
		// Sources are compared by reference to the current fields, so events from a replaced
		// element or selector are ignored. Event types other than those checked are dropped.
		if (e.getSource() == this.my_lim_b_max_tribs) {
			if (e.getType() == 94) {
				// element value changed
				my_lim_b_max_tribs_Change((PL_Element)e.getArg1().toObject());
			}
		} else if (e.getSource() == this.my_selector) {
			if (e.getType() == 82) {
				// selector activated a form
				my_selector_ActivateForm((IL_Form)e.getArg1().toObject());
			}
		} else if (e.getSource() == this.my_lim_a_max_tribs) {
			if (e.getType() == 94) {
				// element value changed
				my_lim_a_max_tribs_Change((PL_Element)e.getArg1().toObject());
			}
		}
	}

	/**
	 * Called from init only while the form is not unloaded; its body is empty here.
	 */
	public void enableEvents() {

	}
}
