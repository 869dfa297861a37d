/*
 * Drives a Swing internal frame that shows and edits loopback settings for up to four radios. Each
 * radio has an aggregate loopback, its timeout, and 32 tributary loopback toggles on each of two
 * LIMs. Form_Load builds one IL_Form per radio, binding named widgets to that radio's DataDict
 * elements, and an IL_FormSelector driven by a radio tab decides which form feeds the shared
 * widgets. Events from the selector, the form manager, the hidden LIM type and max-tributary
 * elements and the toggle buttons all arrive through userEvent, which routes them by source. Apply
 * requests are checked for a missing aggregate timeout and, on some connection types, for too many
 * changed loopbacks.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.CellConstraints;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollBar;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * The frame receives data-layer UserEvents, scroll bar show and hide events and internal frame
 * events through the three listener interfaces; the scroll bar and frame paths only recompute the
 * aggregate LED visibility.
 */
public class frm_Loopback extends Layout_Loopback implements UserEventListener,
        ComponentListener, InternalFrameListener {

    /**
     * Passed to IL_FormSelector.Bind for each of the four radio forms.
     */
    private static final int MY_POLL_RATE = 5;
    /**
     * Radio number last set by SetArg, clamped to 1..4 and then kept equal to my_radio.
     */
    private int my_window_arg = 0;
    /**
     * Read from the DataDict only when SetArg gets a negative argument; otherwise the earlier name
     * is reused in the tag.
     */
    private String my_window_name = "";
    /**
     * Currently shown radio, 1..4; adjust_tribs reads LIM types for this radio rather than for the
     * form it is passed.
     */
    private int my_radio = 0;

    /**
     * Hidden elements of the active radio's form; the setters move this frame's listener to the
     * new element, so only the active radio's LIM type and max-tributary changes trigger
     * adjust_tribs.
     */
    private PL_Element my_limA_max_tribs = null;
    private PL_Element my_limB_max_tribs = null;
    private PL_Element my_limA_type = null;
    private PL_Element my_limB_type = null;
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_radio_tab = null;
    private IL_FormSelector my_selector = null;
    /**
     * Widgets keyed by binding name, e.g. the button SSCmdLim1Trib5Lpbk under LpbkLim1Trib5; the
     * same list is passed to every radio's selector binding, so one set of widgets serves all four
     * forms.
     */
    private IL_List my_controls = new IL_List();
    /**
     * Containers keyed the same way: the aggregate panel and the per-tributary channel labels.
     */
    private IL_List my_containers = new IL_List();
    /**
     * Tributary images filled in init: index 0 None, 1 Local, 2 Remote.
     */
    public ImageList imglst_TribLpbk = new ImageList(3);
    /**
     * Aggregate images used for radios 2 and 4: index 0 Local, 1 None.
     */
    public ImageList imglst_FeAggLpbk = new ImageList(2); 
    /**
     * Aggregate images used for radios 1 and 3: index 0 Local, 1 None.
     */
    public ImageList imglst_NeAggLpbk = new ImageList(2); 
    public ImageList imglst_Antenna = new ImageList(2); 
    /**
     * Field initializers run after the superclass constructor, so scrollNeLim_0 and scrollNeLim_1
     * must already exist by then or construction fails; the visibility of these bars decides
     * whether the aggregate LEDs show.
     */
    private JScrollBar leftScrollBar = scrollNeLim_0.getHorizontalScrollBar();
    private JScrollBar rightScrollBar = scrollNeLim_1.getHorizontalScrollBar();
    /**
     * LED colors filled in Form_Load: 0 alarm off, 1 alarm on, 2 the frame background.
     */
    private int[] my_boolean_colors = new int[3];
    /**
     * LIM types cached by adjust_tribs from SIM_ExtLIMConfTypeInstalled; getStartTrib, isUBusLim
     * and isDS3DS1Lim read these, so they reflect the last adjust_tribs call.
     */
    private int limType_A = 0;
    private int limType_B = 0;
    /**
     * Last max-tributary counts per LIM, stored by adjust_tribs.
     */
    private int maxTribs_A = 0;
    private int maxTribs_B = 0;
	/**
	 * DS3/DS1 state from the previous adjust_tribs call for each LIM, so labels are rewritten both
	 * when a LIM becomes DS3/DS1 and when it stops being one.
	 */
	private boolean wasDS3DS1_A = false;
	private boolean wasDS3DS1_B = false;
    
    // constants
    private static final int MAX_ELEMS_PER_PDU = 16;
    
    // For batch setting of loopback options
    private List elemsToSend = new ArrayList();
    /**
     * Group that sends batches from elemsToSend; setSetGroup swaps it and moves the listener so
     * its completion events are recognised in userEvent.
     */
    private PL_Group setGroup = new PL_Group();

    public frm_Loopback() {
        super();
    }

    /**
     * Method for creating this frame's contents.
     */
    @Override
    public void init() {
        // The guard makes a second call a no-op.
        if (initialized) return;
      
      initialized = true;
      initLayout();
      imglst_TribLpbk.setName("imglst_TribLpbk");
      // Each of the three image lists is added at cell 1,1 with fill, so they share that cell.
      add(imglst_TribLpbk, new CellConstraints("1,1,1,1,fill,fill"));
      imglst_TribLpbk.setBackground(SystemColor.window);
      imglst_TribLpbk.setImageWidth(17);
      imglst_TribLpbk.setImageHeight(39);
      // Each slot gets an image plus a key and data string naming it; the tributary toggle buttons
      // are bound to this list in Form_Load.
      imglst_TribLpbk.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "vThru.gif").getImage());
      imglst_TribLpbk.getListImages().getItem(0).setKey("None");
      imglst_TribLpbk.getListImages().getItem(0).setData("None");
      imglst_TribLpbk.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "vLpbkDown.gif").getImage());
      imglst_TribLpbk.getListImages().getItem(1).setKey("Local");
      imglst_TribLpbk.getListImages().getItem(1).setData("Local");
      imglst_TribLpbk.setImage(2, new ImageIcon(EM_Support.getImagesFolder() + "vLpbkUp.gif").getImage());
      imglst_TribLpbk.getListImages().getItem(2).setKey("Remote");
      imglst_TribLpbk.getListImages().getItem(2).setData("Remote");
      imglst_TribLpbk.setVisible(true);
      
      imglst_FeAggLpbk.setName("imglst_FeAggLpbk");
      add(imglst_FeAggLpbk, new CellConstraints("1,1,1,1,fill,fill"));
      imglst_FeAggLpbk.setBackground(SystemColor.window);
      imglst_FeAggLpbk.setImageWidth(39); 
      imglst_FeAggLpbk.setImageHeight(17); 
      // The far-end order is Local first and None second, the reverse of the tributary list's
      // first two slots.
      imglst_FeAggLpbk.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "hLpbkRight.gif").getImage());
      imglst_FeAggLpbk.getListImages().getItem(0).setKey("Local"); 
      imglst_FeAggLpbk.getListImages().getItem(0).setData("Local"); 
      imglst_FeAggLpbk.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "hThru.gif").getImage());
      imglst_FeAggLpbk.getListImages().getItem(1).setKey("None");
      imglst_FeAggLpbk.getListImages().getItem(1).setData("None");
      imglst_FeAggLpbk.setVisible(true);
      
      imglst_NeAggLpbk.setName("imglst_NeAggLpbk");
      add(imglst_NeAggLpbk, new CellConstraints("1,1,1,1,fill,fill"));
      imglst_NeAggLpbk.setBackground(SystemColor.window);
      imglst_NeAggLpbk.setImageWidth(39); 
      imglst_NeAggLpbk.setImageHeight(17); 
      imglst_NeAggLpbk.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "hLpbkLeft.gif").getImage());
      imglst_NeAggLpbk.getListImages().getItem(0).setKey("Local");
      imglst_NeAggLpbk.getListImages().getItem(0).setData("Local");
      imglst_NeAggLpbk.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "hThru.gif").getImage());
      imglst_NeAggLpbk.getListImages().getItem(1).setKey("None");
      imglst_NeAggLpbk.getListImages().getItem(1).setData("None");
      imglst_NeAggLpbk.setVisible(true);
      
      // Events are enabled only if the frame has not been unloaded; super.init runs last, after
      // the image lists are in place.
      if (!unloaded) enableEvents();
      
      super.init();
    }

    /** 
     * Starting point for initialization of this frame.  Sets the radio, tag, title and window position.
     * @param new_arg The radio ID or some -1 flag value
     */
    public void SetArg(int new_arg) {
        // A negative argument reads the window name and argument from the DataDict. For example,
        // WindowArg 3 gives radio 3 and tag name:3, while 0 or 7 falls back to radio 1.
        try {
            //	First initialize the module global variables....
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").
                        globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").
                        globalObject(0, 0, 0).getValue().toInt();
            } else {
                // A non-negative argument, as passed on a tab switch, replaces only the window
                // argument and keeps the earlier window name.
                my_window_arg = new_arg;
            }
            //	Clear the settings if they are out of range.
            if ((my_window_arg > 0) && (my_window_arg <= 4)) {
                my_radio = my_window_arg;
            } else {
                my_radio = 1;
            }
            // The clamped radio overwrites the argument, so the tag and later reads agree.
            my_window_arg = my_radio;
            //	Now set the tag string for the object...
            this.setTag(new Variant(my_window_name + ":" + my_window_arg));
            // set the title of this window.
            this.setTitle("Test / " + EM_Global.DataDict.getItem(
                    "SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() +
                    " Loopback");
            // Only the load path, with a negative argument, restores the saved window coordinates;
            // tab switches leave the position alone.
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }
        } catch (Exception ex) {
            // Failures are recorded with Err.set and not rethrown, as in the other handlers here.
            Err.set(ex, "SetArg");
        }
    }

    /**
     * Starting point for initial load of this form.  All complex inits happen here.
     */
    @Override
    public void Form_Load() {
        // Looks up 64 toggle buttons and up to 64 channel labels by component name, so the layout
        // must already exist. SetArg(-1) runs first, so my_radio is known before the radio tab
        // selects it.
        try {
            int radio = 0;
            int i = 0;
            int j = 0;
            String cur_name = "";
            IL_Form cur_form = null;

            // Move the form to the proper location on the screen
            this.SetArg(-1);
            // Setting the manager through the setter registers this frame for its events,
            // including the apply request.
            this.setmy_form_mgr(new IL_FormMgr());

            // Setup the Ok/Cancel/Apply command and form manager
            this.getmy_form_mgr().Bind(
                    this,
                    this.cmdOk,
                    this.cmdCancel,
                    this.cmdApply);
            // The radio tab is created here but bound only after all four forms are registered
            // with the selector.
            my_radio_tab = new IL_RadioTab();

            this.setmy_selector(new IL_FormSelector());
            // One color table is shared by both aggregate LEDs of every radio.
            my_boolean_colors[0] = VbColor.
                    vbColor(EM_Global.EM_COLOR_ALARM_OFF);
            my_boolean_colors[1] = VbColor.
                    vbColor(EM_Global.EM_COLOR_ALARM_ON);
            my_boolean_colors[2] = VbColor.vbColor(this.getBackground());

            // Clearing the lists keeps a reload, such as the one after an over-limit apply, from
            // registering the controls twice.
            my_containers.Clear();
            my_controls.Clear();

            //aggregate loopback
            my_controls.AddObject(SSCmdAggregate, "AggLpbk");
            my_containers.AddObject(sspnl_Aggregate, "AggLpbk");
            my_controls.AddObject(txt_AggLoopTime, "AggLpbkTime");
            my_controls.AddObject(lbl_leftLIMAgg, "led_LeftLIMAgg");
            my_controls.AddObject(lbl_rightLIMAgg, "led_RightLIMAgg");

            // tributary loopbacks
            for (i = 1; i <= 2; i++) {
                for (j = 1; j <= 32; j++) {
                    // do lims first.
                    cur_name = createName("LpbkLim", i, "Trib", j);
                    
                    // The cast expects each SSCmdLim…Lpbk component to be a ToggleCommandButton;
                    // e.g. i 2 and j 5 look up SSCmdLim2Trib5Lpbk and register it as
                    // LpbkLim2Trib5.
                    ToggleCommandButton loopbackComp =
                        (ToggleCommandButton) this.getComponent(createName(
                                "SSCmdLim", i, "Trib", j, "Lpbk"));
                    my_controls.AddObject(loopbackComp, cur_name);
                    // TEMPORARY label that includes DS3 and DS1 tributary names
                    VbLabel lbl = (VbLabel) this.getComponent("lbl_Chnl_" +
                        ((i - 1) * 32 + j));
                    // Labels are numbered across both LIMs, so LIM 2 tributary 3 is lbl_Chnl_35; a
                    // label that is not found is skipped.
                    if (lbl != null) {
                        my_containers.AddObject(lbl, cur_name);
                    }
                }
            }

            // One IL_Form per radio; each binds the same widget names but to that radio's DataDict
            // instances through globalObject(radio, …).
            for (radio = 1; radio <= 4; radio++) {
                cur_form = new IL_Form();
                cur_form.Bind(this.getmy_form_mgr(), this.tmrUpdateDisplay);
                cur_form.BindTextBox(
                        "AggLpbkTime",
                        null,
                        null,
                        EM_Global.DataDict.getItem("mnPrRadCtrDigAggLoopTime").
                        globalObject(radio, 0, 0));
                
                for (i = 1; i <= 2; i++) {
                    for (j = 1; j <= 32; j++) {
                        // Tributary buttons use instance (radio, LIM, tributary); updateToolTip
                        // later reads these three indices back from the element's object id.
                        cur_form.BindToggleButton(
                                createName("LpbkLim", i, "Trib", j),
                                null,
                                null,
                                EM_Global.DataDict.getItem("SIM_TribLoopbackSel").
                                globalObject(radio, i, j),
                                imglst_TribLpbk, (Component) null);
                        
                        // for tooltips.
                        cur_form.getItem(createName("LpbkLim", i, "Trib", j)).addUserEventListener(this);
                    }
                }

                // Radios 1 and 3 get the near-end aggregate images and radios 2 and 4 the far-end
                // ones, matching the split in show_antenna.
                cur_form.BindToggleButton(
                        "AggLpbk",
                        null,
                        null,
                        EM_Global.DataDict.getItem(
                                "mnPrRadCtlDigAggLoopback").globalObject(radio, 0, 0),
                                (radio == 1) || (radio == 3) ? imglst_NeAggLpbk : imglst_FeAggLpbk, null);
                // For tooltips
                cur_form.getItem("AggLpbk").addUserEventListener(this);
                
                // The LEDs start hidden; adjust_leds shows each one only while its LIM's scroll
                // bar is visible.
                cur_form.BindStatusLED(
                        "led_LeftLIMAgg",
                        null,
                        null,
                        EM_Global.DataDict.getItem("SIM_OneOrMoreLoopbacks").
                        globalObject(radio, 1, 0),
                        my_boolean_colors);
                cur_form.getItem("led_LeftLIMAgg").setIsHidden(true);

                cur_form.BindStatusLED(
                        "led_RightLIMAgg",
                        null,
                        null,
                        EM_Global.DataDict.getItem("SIM_OneOrMoreLoopbacks").
                        globalObject(radio, 2, 0),
                        my_boolean_colors);
                cur_form.getItem("led_RightLIMAgg").setIsHidden(true);

                // These hidden labels have no widget and only carry the max-tributary and LIM-type
                // elements. my_selector_ActivateForm takes their element ids to listen for
                // changes, and getMaxTribsLim reads the max count from them.
                cur_form.BindLabel("hidden_LimAMaxTribs",
                        (IL_Label) null,
                        (VbLabel) null,
                        EM_Global.DataDict.getItem("SIM_LimMaxTributaries").
                        globalObject(radio, 1, 0),
                        (IL_List) null);

                cur_form.BindLabel("hidden_LimBMaxTribs",
                        (IL_Label) null,
                        (VbLabel) null,
                        EM_Global.DataDict.getItem("SIM_LimMaxTributaries").
                        globalObject(radio, 2, 0),
                        (IL_List) null);

                cur_form.BindLabel("hidden_LimAType",
                        (IL_Label) null,
                        (VbLabel) null,
                        EM_Global.DataDict.getItem(
                                "SIM_ExtLIMConfTypeInstalled").
                                globalObject(radio, 1, 0),
                                (IL_List) null);

                cur_form.BindLabel("hidden_LimBType",
                        (IL_Label) null,
                        (VbLabel) null,
                        EM_Global.DataDict.getItem(
                                "SIM_ExtLIMConfTypeInstalled").
                                globalObject(radio, 2, 0),
                                (IL_List) null);

                // Each radio's form is registered under the key loopback with the shared control
                // and container lists; BindSelector below uses the same key.
                this.getmy_selector().Bind(
                        radio,
                        "loopback",
                        cur_form,
                        MY_POLL_RATE,
                        my_controls,
                        my_containers);
            }
            // Four tabs, one per radio; selecting my_radio after binding shows the radio chosen by
            // SetArg.
            my_radio_tab.Bind(this.SSTab1, this.txt_TabRadioName, 4);
            my_radio_tab.BindSelector(this.getmy_selector(), "loopback");
            my_radio_tab.SelectRadio(my_radio);
            
            // Scroll bar show and hide events and the frame opening all re-run adjust_leds for
            // both LIMs.
            leftScrollBar.addComponentListener(this);
            rightScrollBar.addComponentListener(this);
            this.getInternalFrame().addInternalFrameListener(this);
            
            titledNeLim_0.setTitle(EM_Global.EM_RadioTypeData.getLIMAText(
                    my_radio) + " Tributaries");
            titledNeLim_1.setTitle(EM_Global.EM_RadioTypeData.getLIMBText(
                    my_radio) + " Tributaries");
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Get the starting tributary number for the passed in LIM index in the current
     * radio
     * 
     * @param limIndex Lim Index, 1 or 2
     * @return The starting trib (1 or 2)
     */
    private int getStartTrib(int limIndex) {
        // a little more complicated for Microbus
        if ((limIndex == 1 && isUBusType(limType_A)) ||
            (limIndex == 2 && isUBusType(limType_B))) {
            // Microbus LIMs (type 22 or 33) skip tributary 1, so adjust_tribs hides it; other
            // types start at 1. This uses the cached type fields, so the result is current only
            // after adjust_tribs.
            return 2;
        } else {
            return 1;
        }
    }
    
    /**
     * Return how many tribs are present in this radio for the limIndex
     * @param cur_form
     * @param lim_id
     * @return The number of tribs, 0 if unknown
     */
    private int getMaxTribsLim(IL_Form cur_form, int lim_id) {
        // Returns 0 when the hidden element is missing or carries a nonzero error id; adjust_tribs
        // then hides all 32 tributaries of that LIM, because every tributary number exceeds 0.
        int max_tribs = 0;
        PL_Element max_tribs_var = null;
        if (lim_id == 1) {
            max_tribs_var =
                    cur_form.getItem("hidden_LimAMaxTribs").getElementId();
        } else {
            max_tribs_var =
                    cur_form.getItem("hidden_LimBMaxTribs").getElementId();
        }
        if (max_tribs_var == (PL_Element) null) {
            max_tribs = 0;
        } else {
            if (max_tribs_var.getErrorId() != 0) {
                max_tribs = 0;
            } else {
                max_tribs = max_tribs_var.getValue().toInt();
            }
        }
        return max_tribs;
    }
    
    /**
     * Get a trib value from a slot -- takes Microbus tweaks into account.
     * @param tribSlot
     * @param lim_id
     * @return The trib number
     */
    private int getTrib(int tribSlot, int lim_id) {
        // Maps a 1-based slot to a tributary number: on a Microbus LIM slot 1 gives tributary 2,
        // otherwise slot 1 is tributary 1.
        return tribSlot + getStartTrib(lim_id) - 1;
    }
    
    /**
     * Given a limIndex, returns true if the Lim at that index should display as Microbus.
     * @param limIndex
     * @return True for a Microbus lim
     */
    private boolean isUBusLim(int limIndex) {
        // Reads the cached type, so it reflects the last adjust_tribs call.
        return (limIndex == 1) ? isUBusType(limType_A) : isUBusType(limType_B);
    }

    /**
     * Returns true if the lim type indicated is a Microbus lim type (22 or 33)
     * @param limType
     * @return True for a Microbus lim type
     */
    private boolean isUBusType(int limType) {
        return (limType == 33 || limType == 22);
    }
    
    /**
     * Given a limIndex (1 or 2), returns true if that cartridge would be using
     * the DS3/DS1 display.
     * @param limIndex Lim Index
     * @return True if using the DS1/DS3 backplane
     */
    private boolean isDS3DS1Lim(int limIndex) {
        return (limIndex == 1) ? isDS3DS1Type(limType_A) : 
                               isDS3DS1Type(limType_B);
    }

	/**
	 * Determine if the lim type passed in corresponds to a DS3/DS1 lim
	 * @param limType
	 * @return True if it does
	 */
	private boolean isDS3DS1Type(int limType) {
		// 42 is the DS3/DS1 type value.
		return (limType == 42);   
	}
    
    /**
     * Create the name of the control off parameters
     * @param head 
     * @param headIndex index applied to end of head
     * @param tail
     * @param tailIndex index applied to end of tail
     * @return The name
     */
    private String createName(String head, int headIndex, String tail, int tailIndex) {
        // E.g. ("LpbkLim", 2, "Trib", 7) gives LpbkLim2Trib7; these strings must match the binding
        // names used in Form_Load, adjust_tribs and collectLIMChanges.
        return head + headIndex + tail + tailIndex;
    }
    
    /**
     * Create name off a number of parameters
     * @param head
     * @param headIndex
     * @param tail
     * @param tailIndex
     * @param suffix
     * @return A String that includes all of the parameters in order.
     */
    private String createName(String head, int headIndex, String tail, int tailIndex, String suffix) {
        // E.g. ("SSCmdLim", 1, "Trib", 4, "Lpbk") gives SSCmdLim1Trib4Lpbk, the component name
        // looked up in Form_Load.
        return head + headIndex + tail + tailIndex + suffix;
    }

    /**
     * Method for handling unloading of this form
     * @param cancel Argument
     */
    @Override
    final public void Form_Unload(int cancel)  {
        try {
                // The update timer stops first, so no refresh runs against forms that are being
                // unbound.
                tmrUpdateDisplay.setEnabled(false);
                // Passing null to the setters detaches this frame's listener from the hidden
                // elements.
                this.setmy_limA_max_tribs((PL_Element) null);
                this.setmy_limB_max_tribs((PL_Element) null);
                this.setmy_limA_type((PL_Element) null);
                this.setmy_limB_type((PL_Element) null);
                // The radio tab and the selector are unbound before the shared lists are cleared
                // and the form manager is unbound.
                my_radio_tab.Unbind();
                my_radio_tab = (IL_RadioTab) null;
                this.getmy_selector().Unbind();
                this.setmy_selector((IL_FormSelector) null);
                my_controls.Clear();
                my_containers.Clear();
                this.getmy_form_mgr().Unbind();
                this.setmy_form_mgr((IL_FormMgr) null);
                // Dropping the set group removes its listener, so a later completion no longer
                // reaches applyChangesComplete.
                this.setSetGroup(null);
                // Saves the window position that SetArg restores on the next load.
                EM_Support.writeFormCoordinates(this);
            }
        catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    /**
     * Function to alter button visibility for microbus
     * @param cur_form Radio form
     * @param lim_id Lim position
     */
    private void adjust_tribs(IL_Form cur_form, int lim_id) {
        try {
        	// Both LIM types are reread for my_radio on every call, so both cached types stay
        	// current even when only one LIM is adjusted.
        	limType_A = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").
                    globalObject(my_radio, 1, 0).getValue().toInt();
            limType_B = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").
                    globalObject(my_radio, 2, 0).getValue().toInt();
            
            // The max count comes from the passed form's hidden label while the types come from
            // my_radio; my_selector_ActivateForm calls SetArg first, so both refer to the same
            // radio.
            int max_tribs = this.getMaxTribsLim(cur_form, lim_id);
            boolean isDS3DS1 = isDS3DS1Lim(lim_id);
            boolean wasDS3DS1 = false;
            // Stores the new DS3/DS1 state and keeps the previous one for the rest of this call.
            if (lim_id == 1) {
            	maxTribs_A = max_tribs;
            	wasDS3DS1 = wasDS3DS1_A;
            	wasDS3DS1_A = isDS3DS1;
            }
            else {
            	maxTribs_B = max_tribs;
            	wasDS3DS1 = wasDS3DS1_B;
            	wasDS3DS1_B = isDS3DS1;
            }
            boolean is_or_was_DS3DS1 = isDS3DS1 || wasDS3DS1;
            
            for (int trib = 1; trib <= 32; trib++) {
                // The visible range runs from the start tributary to the max; e.g. a Microbus LIM
                // with max 4 shows 2, 3 and 4 and hides 1 and 5 to 32.
                boolean isHidden = trib > max_tribs ||
                    trib < this.getStartTrib(lim_id);
                
                cur_form.getItem(createName("LpbkLim", lim_id, "Trib", trib)).
                        setIsHidden(isHidden);

                // Changes to make on only certain tributaries
                if (is_or_was_DS3DS1 || (trib == 2 || trib == 3)) {
                    // TEMPORARY label that includes DS3 and DS1 tributary names
                    VbLabel lbl = (VbLabel) this.getComponent("lbl_Chnl_" +
                        ((lim_id - 1) * 32 + trib));
                    // Labels are rewritten for every tributary when the LIM is or was DS3/DS1;
                    // otherwise only tributaries 2 and 3 are touched, since those are the ones
                    // Microbus renames.
                    String WestName = "West";
                    String EastName = "East";
                    if (lbl != null) {
                        // Switch the label off of Microbus
                        if (isUBusLim(lim_id) && (trib == 2 || trib == 3)) {   
                        	// MXD radios and HE32 use Front Pnl and Crossover instead of West and
                        	// East; the tooltip keeps the West and East names.
                        	if (EM_Global.EM_RadioTypeData.isMXDRadio(my_radio) || EM_Global.EM_RadioTypeData.isHE32()) {
                        		WestName = "Front Pnl";
                        		EastName = "Crossover";
                        	}
                            switch (trib) {
                            case 2:
                                lbl.setText(WestName);
                                lbl.setToolTipText("('West' on MX)");
                                break;
                            case 3:
                                lbl.setText(EastName);
                                lbl.setToolTipText("('East' on MX)");
                                break;
                            }
                            
                        } else if (isDS3DS1Lim(lim_id)) {
                        	// Tributary is a DS1 or a DS3 tributary
                        	// 1-4 are DS3s, the rest are DS1s.
                        	if (trib < 5) { // Tributary is a DS3
                        		// Format is DS3-01.
                        		lbl.setText(trib > 9 ? "<html><b>DS3-"+trib : "<html><b>DS3-0"+trib);
                        	}
                        	else { // Tributary is a DS1
                        		// Subtract 4 to account for the 4 DS3s.
                        		lbl.setText(trib > 13 ? "DS1-"+(trib - 4) : "DS1-0"+(trib - 4));
                        	}
                        } else {
                            // Plain channel labels are zero-padded to two digits: tributary 7
                            // shows Ch07 and tributary 12 shows Ch12. In the DS3/DS1 branch above,
                            // tributary 3 shows DS3-03 in bold HTML and tributary 14 shows DS1-10,
                            // because 4 is subtracted for the DS3s.
                            lbl.setText(trib > 9 ? "Ch"+trib : "Ch0"+trib);
                        }
                    }
                }
                
            }
            // LED visibility is rechecked after the buttons change.
            adjust_leds(cur_form, lim_id);
            
            // LIM 2 is or was DS3/DS1, so the LIM 1 layout must be updated.
            if (is_or_was_DS3DS1 && lim_id == 2) {
            	// Only a LIM 2 adjustment calls adjustLIM1layout, passing whether LIM 2 is DS3/DS1
            	// now; a LIM 2 that was DS3/DS1 and no longer is also triggers it.
            	adjustLIM1layout(isDS3DS1Lim(2));
            }
        } catch (Exception ex) {
            Err.set(ex, "adjust_tribs");
        }
        // pack sits outside the try, so the frame is resized even when adjusting failed part way.
        this.getInternalFrame().pack();
    }

    /**
     * Shows a LIM's aggregate LED only while that LIM's horizontal scroll bar is visible; LIM 1
     * uses the left bar and LED, and any other id uses the right ones.
     */
    private void adjust_leds(IL_Form cur_form, int lim_id) {
        if (lim_id == 1) {
            cur_form.getItem("led_LeftLIMAgg").
                    setIsHidden(!leftScrollBar.isVisible());
        } else {
            cur_form.getItem("led_RightLIMAgg").
                    setIsHidden(!rightScrollBar.isVisible());
        }
    }
    
    /**
     * Radios 1 and 3 show the near-end diagram, radios 2 and 4 the far-end one, and exactly one
     * panel is visible.
     */
    private void show_antenna(int radio_id) {
        boolean neVis = (radio_id == 1) || (radio_id == 3);
        pnl_NEDiagram.setVisible(neVis);
        pnl_FEDiagram.setVisible(!neVis);
    }


    /**
     * Attaches any per-element event handlers for the my_limA_max_tribs element.
     */
    public void setmy_limA_max_tribs(PL_Element element) {
        // Detaches from the old element before storing the new one, so a replaced element stops
        // notifying this frame; null only detaches.
        try {
            if (my_limA_max_tribs != null) {
                my_limA_max_tribs.removeUserEventListener(this);
            }
            my_limA_max_tribs = element;
            if (my_limA_max_tribs != null) {
                my_limA_max_tribs.addUserEventListener(this);
            }

        } catch (Exception ex) {
            Err.set(ex, "setmy_limA_max_tribs");
        }
    }

    /**
     * Attaches any per-element event handlers for the my_limB_max_tribs element.
     */
    public void setmy_limB_max_tribs(PL_Element element) {
        try {
            if (my_limB_max_tribs != null) {
                my_limB_max_tribs.removeUserEventListener(this);
            }
            my_limB_max_tribs = element;
            if (my_limB_max_tribs != null) {
                my_limB_max_tribs.addUserEventListener(this);
            }

        } catch (Exception ex) {
            Err.set(ex, "setmy_limB_max_tribs");
        }
    }
    
    /**
     * Attaches any per-element event handlers for the my_limA_type element.
     */
    public void setmy_limA_type(PL_Element element) {
        try {
            if (my_limA_type != null) {
                my_limA_type.removeUserEventListener(this);
            }
            my_limA_type = element;
            if (my_limA_type != null) {
                my_limA_type.addUserEventListener(this);
            }

        } catch (Exception ex) {
            Err.set(ex, "setmy_limA_type");
        }
    }

    /**
     * Attaches any per-element event handlers for the my_limB_type element.
     */
    public void setmy_limB_type(PL_Element element) {
        try {
            if (my_limB_type != null) {
                my_limB_type.removeUserEventListener(this);
            }
            my_limB_type = element;
            if (my_limB_type != null) {
                my_limB_type.addUserEventListener(this);
            }

        } catch (Exception ex) {
            Err.set(ex, "setmy_limB_type");
        }
    }

    /**
     * getter for my_form_mgr
     */
    public IL_FormMgr getmy_form_mgr() {
        IL_FormMgr formMgr = null;
        try {
            formMgr = my_form_mgr; // getter
        } catch (Exception ex) {
            Err.set(ex, "getmy_form_mgr");
        }
        return formMgr;
    }

    /**
     * setter for my_form_mgr
     *
     * @param formMgr
     */
    public void setmy_form_mgr(IL_FormMgr formMgr) {
        // Same swap pattern as the element setters; this registration is how apply requests reach
        // userEvent.
        try {
          if (my_form_mgr != null) {
              my_form_mgr.removeUserEventListener(this);
          }
          my_form_mgr = formMgr; // setter
          if (my_form_mgr != null) {
              my_form_mgr.addUserEventListener(this);
          }
        } catch (Exception ex) {
            Err.set(ex, "setmy_form_mgr");
        }
    }

    /**
     * getter for my_selector.
     *
     * @return IL_FormSelector
     */
    public IL_FormSelector getmy_selector() {
        IL_FormSelector selector = null;
        try {
            selector = my_selector; // getter
        } catch (Exception ex) {
            Err.set(ex, "getmy_selector");
        }
        return selector;
    }

    /**
     * setter for my_selector
     *
     * @param selector
     */
    public void setmy_selector(IL_FormSelector selector) {
        // Registering on the selector is what delivers form activations to
        // my_selector_ActivateForm.
        try {
            if (my_selector != null) {
                my_selector.removeUserEventListener(this);
            }
            my_selector = selector; // setter
            if (my_selector != null) {
                my_selector.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_selector");
        }
    }

    /**
     * Fires when the value of PL_Element my_limB_max_tribs changes.
     */
    private void my_limB_max_tribs_Change(PL_Element this_element) {
        try {
            // Adjusts LIM 2 against whichever form the selector reports as active.
            this.adjust_tribs(this.getmy_selector().GetActiveForm(), 2);
        } catch (Exception ex) {
            Err.set(ex, "my_limB_max_tribs_Change");
        }
    }

    /**
     * Fires when the IL_FormSelector object my_selector activates a form.
     */
    private void my_selector_ActivateForm(IL_Form new_form) {
        try {
            // The selector's instance id is the radio number; SetArg updates my_radio, the tag and
            // the title before adjust_tribs reads LIM types for that radio.
            int radio = this.getmy_selector().getCurInstanceId();
            this.SetArg(radio);
            show_antenna(radio);
            
            titledNeLim_0.setTitle(EM_Global.EM_RadioTypeData.getLIMAText(
                    radio) + " Tributaries");
            titledNeLim_1.setTitle(EM_Global.EM_RadioTypeData.getLIMBText(
                    radio) + " Tributaries");
            // The LIM A max element and both type elements are attached before LIM 1 is adjusted,
            // and the LIM B max element just before LIM 2. LIM 2 is adjusted last, so its
            // adjustLIM1layout call comes after LIM 1's tributaries are set.
            this.setmy_limA_max_tribs(new_form.getItem(
                    "hidden_LimAMaxTribs").getElementId());
            this.setmy_limA_type(new_form.getItem(
                    "hidden_LimAType").getElementId());
            this.setmy_limB_type(new_form.getItem(
                    "hidden_LimBType").getElementId());
            this.adjust_tribs(new_form, 1);
            this.setmy_limB_max_tribs(new_form.getItem(
                    "hidden_LimBMaxTribs").getElementId());
            this.adjust_tribs(new_form, 2);
        } catch (Exception ex) {
            Err.set(ex, "my_selector_ActivateForm");
        }
    }

    /**
     * Fires when the value of PL_Element my_limA_max_tribs changes.
     */
    private void my_limA_max_tribs_Change(PL_Element this_element) {
        try {
            this.adjust_tribs(this.getmy_selector().GetActiveForm(), 1);
        } catch (Exception ex) {
            Err.set(ex, "my_limA_max_tribs_Change");
        }
    }

    /**
     * Handles an apply request of the IL_FormMgr my_form_mgr.
     **/
    private void my_form_mgr_ApplyRequest(Variant action_complete) {
        int choice = 0;
        IL_ToggleButton lpbk = null;
        IL_TextBox lpbk_time = null;
        IL_Form cur_form = null;
        int timeout = 0;

        try {
            // Checks every radio form; a changed form whose aggregate loopback value is 1 with a
            // timeout of 0 asks for confirmation. A blank or non-numeric timeout counts as 0
            // because the parse exception is ignored.
            for (int curFormIndex = 1; curFormIndex <= this.getmy_form_mgr().getCount();
					curFormIndex++) {
                cur_form = this.getmy_form_mgr().getItem(new Variant(curFormIndex));
                lpbk = (IL_ToggleButton) cur_form.getItem("AggLpbk");
                lpbk_time = (IL_TextBox) cur_form.getItem("AggLpbkTime");

                if ((lpbk != (IL_ToggleButton) null) &&
                        (lpbk_time != (IL_TextBox) null)) {
                    timeout = 0;
                    try {
                        timeout = Integer.parseInt(lpbk_time.getValue());
                    }
                    catch (Exception ignore) {
                    }
                    if (cur_form.getIsChanged()) {
                        if ((lpbk.getValue() == 1) && (timeout == 0)) {
                            choice = EM_Global.EM_Log.Popup(
                                    3,
                                    "Enabling loopback without a timeout can lead to "+
                                    "inaccessibility of one of the radios. \n"+
                                    "Are you sure you want to enable loopback without "+
                                    "a timeout value set?",
                                    4,
                                    "Confirm Loopback");
                            // Any answer other than 6 sets action_complete and returns at once,
                            // skipping the remaining forms and the batch-size check.
                            if (choice != 6) {
                                action_complete.set(true);
                                return;
                            }
                        }
                    }
                }
            }
            // Because of the short-circuit &&, only connection types 2, 4 and 5 run
            // collectChanges; other types never count changes.
            int connectionType = EM_Global.DataDict.getItem(
                    "SelConnectionType").globalObject(0, 0, 0).
                    getValue().toInt();
            if ((connectionType == 2 || // MODM
                connectionType == 4 || // Crossover
                connectionType == 5) // Indirect
                && collectChanges()) { // more than 16 loopbacks changed.
                // Too many loopbacks modified in one try.  Warn and reload
                // the form.
                EM_Global.EM_Log.Popup(1,
                        "Too many modified loopbacks.\n"+
                        "Please set no more than " + MAX_ELEMS_PER_PDU + " loopbacks at a time.",
                        0,
                        "Loopback Modification Limit Exceeded");
                // Over the limit, the collected list is emptied and the form is reloaded by
                // Form_Unload(-1) and then Form_Load, which rebinds all four radio forms; e.g. 17
                // changed tributaries on connection type 2 take this path.
                elemsToSend.clear();
                Form_Unload(-1);
                Form_Load();
                action_complete.set(true);
                return;
                
            } else { // within the limit, so don't worry about it
                // Clearing matters because collectChanges appends; without it the next apply would
                // also count the old entries.
                elemsToSend.clear();
            }
        }
        catch (Exception ex) {
        	// The error is logged as a system error and then cleared, so the apply request does
        	// not leave an error set.
        	Err.set(ex);
            try {
                EM_Global.EM_Log.LogSysError(0, "frm_Loopback::my_form_mgr_ApplyRequest");
                Err.clear();
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Rebuilds a button's tooltip from its current value: aggregate value 1 reads Local, tributary
     * values 2 and 3 read Local and Remote, and anything else reads No Loopback.
     */
    private void updateToolTip(IL_ToggleButton il_btn) {
        int value = il_btn.getValue();
        String tooltip;
        if (il_btn.getName().equals("AggLpbk")) {
            switch (value) {
                case 1:
                    tooltip = "Local Loopback. Click to toggle loopback mode.";
                    break;
                default:
                    tooltip = "No Loopback.  Click to toggle loopback mode.";
                    break;
            }
        } else {
            // Object id indices 1, 2 and 3 are radio, LIM and tributary, as bound in Form_Load
            // with globalObject(radio, i, j).
            PL_ObjectId oid = il_btn.getElementId().objectId;
            int radio = oid.getIndex(1);
            int lim = oid.getIndex(2);
            // The prefix uses the configured type from mnPrLIMConfTypeConf, while adjust_tribs
            // uses the installed type. E.g. Microbus configured on an MXD radio, tributary 2 at
            // value 2 reads "2 (Front Pnl): Local Loopback. Click to toggle loopback mode."
            int tribTypeConfig = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").
                    globalObject(radio, lim, 0). getValue().toInt();
            boolean isMicrobusConfiged = (tribTypeConfig == 22 || tribTypeConfig == 33);
            if (isMicrobusConfiged) {
                int tribIndex = oid.getIndex(3);
                String WestName = "West";
                String EastName = "East";
                if (EM_Global.EM_RadioTypeData.isMXDRadio(radio) || EM_Global.EM_RadioTypeData.isHE32()) {
        	        WestName = "Front Pnl";
        	        EastName = "Crossover";
                }
        	   			
                switch (tribIndex) {
                    case 1:
                        tooltip = "1 (GigE): ";
                        break;
                    case 2:
                        tooltip = "2 ("+WestName+"): ";
                        break;
                    case 3:
                        tooltip = "3 ("+EastName+"): ";
                        break;
                    // Tributaries above 3 on a Microbus LIM get no prefix.
                    default:
                        tooltip = "";
                        break;
                    }
            } else {
                tooltip = "";
            }
            switch (value) {
                case 2:
                    tooltip += "Local Loopback. Click to toggle loopback mode.";
                    break;
                case 3:
                    tooltip += "Remote Loopback.  Click to toggle loopback mode.";
                    break;
                default:
                    tooltip += "No Loopback.  Click to toggle loopback mode.";
                    break;
            }
        }
        // Sets the text on the Swing control behind the data-layer button.
        il_btn.getVbControl().setToolTipText(tooltip);
    }
    
    /**
     * Collects the changed loopback elements of all radios.
     * @return True if more than MAX_ELEMS_PER_PDU elements changed
     */
    private boolean collectChanges() {
        // Walks both LIMs of all four radios and appends to elemsToSend without clearing it first,
        // so callers clear it afterwards. Returns true only above 16, so exactly 16 changes pass.
        for (int radio = 1; radio <= 4; radio++) {
            collectLIMChanges(radio, 1);
            collectLIMChanges(radio, 2);
        }
        return elemsToSend.size() > MAX_ELEMS_PER_PDU;
    }

    /**
     * Collect the changes for a single LIM.
     * @param radio Radio index
     * @param lim_id LIM index
     */
    private void collectLIMChanges(int radio, int lim_id) {
        IL_Form radio_form = null;
        try {
            // Looks up the radio's form by the same 1-based index that my_form_mgr_ApplyRequest
            // iterates.
            radio_form = this.getmy_form_mgr().getItem(new Variant(radio));
            for (int trib = 1; trib <= 32; trib++) {
                IL_Control ctl =
                    radio_form.getItem(createName("LpbkLim", lim_id, "Trib", trib));
                if (ctl.getIsChanged()) {
                    elemsToSend.add(ctl.getElementId());
                }
            }
            IL_Control ctl = radio_form.getItem("AggLpbk");
            // The aggregate loopback belongs to the radio rather than a LIM, so it is added only
            // on the LIM 1 pass and never twice; each radio adds at most 65 entries.
            if (lim_id == 1 && ctl.getIsChanged()) {
                elemsToSend.add(ctl.getElementId());
            }
        } catch (Exception ex) {
            Err.set(ex, "collectLIMChanges");
        }
    }
    
    /**
     * Each outer pass moves up to 16 elements from the front of elemsToSend into a fresh setGroup
     * and calls SetData when the group holds any. A status other than 4 continues at once through
     * applyChangesComplete; otherwise continuation waits for the group's type 56 event in
     * userEvent.
     */
    private void applyChanges() {
        try {
            this.setSetGroup(new PL_Group());
            for (int radio = 1; radio < 4; ++radio) {
                for (int elemCount = 0;
                elemsToSend.size() > 0 && elemCount < MAX_ELEMS_PER_PDU;
                elemCount++) {
                setGroup.AddElement((PL_Element) elemsToSend.remove(0));
                }
                if (setGroup.getElementCount() > 0) {
                    int status = setGroup.SetData();
                    if (status != 4) {
                        applyChangesComplete();
                    }
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "applyChanges");
        }
    }
    /**
     * Recursively called callback from PL_Groups finishing a set.
     */
    private void applyChangesComplete() {
        // Sending continues while elements remain; an empty list ends the chain.
        if (elemsToSend.size() > 0) {
            applyChanges();
        }
    }
    
    /**
     * Same listener swap as the other setters; the identity check in userEvent relies on setGroup
     * being the registered group.
     */
    public void setSetGroup(PL_Group group) {
        try {
            if (setGroup != null) {
                setGroup.removeUserEventListener(this);
            }
            setGroup = group;
            if (setGroup != null) {
                setGroup.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setSetGroup");
        }
    }
    
    

    /**
     * UserEvent route for this form.
     */
    @Override
    public void userEvent(UserEvent e) {
        // Routes by source identity first and event type second, acting only on types 56, 82, 94,
        // 88 and 95. A toggle button reaches the last branch only if it is none of the tracked
        // objects checked before it.
        if (e.getSource() == setGroup) {
            if (e.getType() == 56) {
                applyChangesComplete();
            }
        } else if (e.getSource() == my_selector) {
            if (e.getType() == 82) {
                // The selector's first argument carries the newly active IL_Form.
                this.my_selector_ActivateForm((IL_Form) e.getArg1().toObject());
            }
        } else if ((e.getSource() == my_limA_max_tribs) ||
                (e.getSource() == my_limA_type)) {
            if (e.getType() == 94) {
                // A type or max-tributary change on LIM A readjusts LIM 1 on the active form.
                this.adjust_tribs(this.getmy_selector().GetActiveForm(), 1);
            }
        } else if ((e.getSource() == my_limB_max_tribs) ||
                (e.getSource() == my_limB_type)) {
            if (e.getType() == 94) {
                this.adjust_tribs(this.getmy_selector().GetActiveForm(), 2);
            }
        } else if (e.getSource() == my_form_mgr) { //Any Form
            if (e.getType() == 88) {
                // The first argument is the action_complete flag that the apply handler may set.
                this.my_form_mgr_ApplyRequest(e.getArg1());
            }
        }
        else if (e.getSource() instanceof IL_ToggleButton) { // Loopback trib
            if (e.getType() == 95) {
                // Tributary and aggregate buttons registered in Form_Load report here with type 95
                // to refresh their tooltip.
                updateToolTip((IL_ToggleButton)e.getSource());
            }
        }
    }
    
	public void enableEvents() {
		}

@Override
public void componentHidden(ComponentEvent e) {
    // A scroll bar was hidden, so both LED states are recomputed for the active form.
    adjust_leds(this.getmy_selector().GetActiveForm(), 1);
    adjust_leds(this.getmy_selector().GetActiveForm(), 2);
}

@Override
public void componentMoved(ComponentEvent e) {
}

@Override
public void componentResized(ComponentEvent e) {
}

@Override
public void componentShown(ComponentEvent e) {
    adjust_leds(this.getmy_selector().GetActiveForm(), 1);
    adjust_leds(this.getmy_selector().GetActiveForm(), 2);    
}

    @Override
    public void internalFrameOpened(InternalFrameEvent e) {
        // Opening the frame also syncs both LEDs with the current scroll bar state.
        adjust_leds(this.getmy_selector().GetActiveForm(), 1);
        adjust_leds(this.getmy_selector().GetActiveForm(), 2);        
    }
}
