/*
 * Abstract base for an internal-frame view of four radios, with positions 1 and 3 on the near end
 * and 2 and 4 on the far end, whose concrete subclasses supply the IDU images and the LIM type
 * lookup. Form_Load places the form, binds display labels to data dictionary elements, draws the
 * link, IDU and LIM images, and starts local radio polling. Label events of type 95 pass through
 * userEvent to the UpdateDisplay methods, which format Tx frequencies in MHz and let update_freq
 * add an out-of-range prefix. Mouse clicks open other forms through EM_Support.EM_ShowForm, and
 * Form_Unload saves coordinates, detaches listeners, unbinds and clears my_form. While my_form is
 * null, update_lim and update_freq return without doing anything.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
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
 * <p/>
 * This class defines the superclass for the various Protection (TLC) radio views.
 * </p>
 */
public abstract class frm_LV_AMTLCRadioProtected
        extends Layout_LV_AMTLCRadioProtected
        implements PropertyChangeListener, MouseListener, UserEventListener, FocusListener {

    /**
     * my_window_arg is the window argument.
     */
    private int my_window_arg = 0;

    /**
     * my_window_name is the window name.
     */
    private String my_window_name = "";

    /**
     * my_form holds the label data bindings.
     */
    private IL_Form my_form = null;

    /**
     * my_major_colors contains colors for Major alarm indicators.
     */
    private int[] my_major_colors = new int[2];

    /**
     * my_minor_colors contains colors for Minor alarm indicators.
     */
    private int[] my_minor_colors = new int[2];

    /**
     * my_power_colors contains colors for Power alarm indicators.
     */
    private int[] my_power_colors = new int[2];

    /**
     * my_ne_tx_freq is for NE Tx frequency display.
     */
    private IL_Label my_ne_tx_freq = null;

    /**
     * my_fe_tx_freq is for FE Tx frequency display.
     */
    private IL_Label my_fe_tx_freq = null;

    /**
     * my_ne2_tx_freq is for NE2 Tx frequency display.
     */
    private IL_Label my_ne2_tx_freq = null;

    /**
     * my_fe2_tx_freq is for FE2 Tx frequency display.
     */
    private IL_Label my_fe2_tx_freq = null;

    /**
     * g is the graphics object of the internal frame.
     */
    private Graphics g = null;

    /**
     * radioTypePartNumber is used to identify the type of radio.
     */
    private String radioTypePartNumber = "8000567";

    /**
     * Runs its setup only on the first call, using the inherited initialized flag. The layout is
     * built first, and event listeners are attached only when the form is not marked unloaded,
     * before the superclass init runs.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        initLayout();
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    /**
     * SetArg accepts the actual argument value.
     */
    public void SetArg(int new_arg) {
        // A negative argument reads the window name and window argument from the data dictionary
        // at index (0, 0, 0) and resizes the form to the MDI main frame; for example, a frame 700
        // high and 1000 wide gives ResizeForm(675, 1000). A zero or positive argument only stores
        // the argument. In that case my_window_name keeps its earlier value, which is the empty
        // string if no negative call came first, and that name becomes the form's tag.
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject
                        (0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject
                        (0, 0, 0).getValue().toInt();
                ResizeForm((int) Math.rint(Proteus_AMT_EM.frm_MDIMain.getHeight() - 25),
                        (int) Math.rint(Proteus_AMT_EM.frm_MDIMain.getWidth()));
            }
            else {
                my_window_arg = new_arg;
            }
            setTag(new Variant(my_window_name));
        }
        catch (Exception e) {
            Err.set(e, "SetArg");
        }
    }

    /**
     * Form_Load is called when the form is loaded.
     */
    public void Form_Load() {
        // The value and label locals are reused across the many bindings below. Any exception
        // stops the rest of loading and is reported under the name Form_Load.
        try {
            Variant value = new Variant();
            int i = 0;
            IL_Label new_label = null;

            // The form is shown before its saved coordinates are applied. SetArg(-1) then pulls
            // the window name and argument from the data dictionary and sizes the form to the MDI
            // main frame.
            this.setVisible(true);

            // Initialize this form with the saved coordinates.
            EM_Support.getFormCoordinates(this);
            g = getInternalFrame().getGraphics();

            SetArg(-1);

            setmy_MDI_form(Proteus_AMT_EM.frm_MDIMain);

            // initialize the form
            set_lim_type_tables();

            // Set the background colors for the various alarm areas.

            my_major_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
            // Each color array holds black at index 0 and a bright alarm color at index 1: red for
            // Major, yellow for Minor and green for Power.
            my_major_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_RED);

            my_minor_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
            my_minor_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_YELLOW);

            my_power_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_BLACK);
            my_power_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_BRT_GREEN);

            // Entry to establish bindings.
            my_form = new IL_Form();

            // The position labels use the display format "%%:". The first globalObject index picks
            // the radio throughout these bindings: 1 is the near-end primary, 3 the near-end
            // secondary, 2 the far-end primary and 4 the far-end secondary.
            new_label = new IL_Label();
            new_label.displayFormat = "%%:";
            my_form.BindLabel("neRadioPos",
                    new_label,
                    lbl_NePriPos,
                    EM_Global.DataDict.getItem("SIM_RadioPosition").
                    globalObject(1, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("neRadioName",
                    (IL_Label) null,
                    lbl_ne_radio_name,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject
                    (1, 0, 0),
                    (IL_List) null);

            // The LAN IP address elements use 2 as their second index, while every other binding
            // here uses 0.
            my_form.BindLabel("neLanIpAddr",
                    (IL_Label) null,
                    lbl_ne_ip_addr,
                    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject
                    (1, 2, 0),
                    (IL_List) null);

            new_label = new IL_Label();
            new_label.displayFormat = "%%:";
            my_form.BindLabel("ne2RadioPos",
                    new_label,
                    lbl_NeSecPos,
                    EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject
                    (3, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("ne2RadioName",
                    (IL_Label) null,
                    lbl_ne2_radio_name,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject
                    (3, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("ne2LanIpAddr",
                    (IL_Label) null,
                    lbl_ne2_ip_addr,
                    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject
                    (3, 2, 0),
                    (IL_List) null);

            my_form.BindLabel("neCurTxPwr",
                    (IL_Label) null,
                    lbl_ne_tx_power,
                    EM_Global.DataDict.getItem("SIM_SideTxPower").globalObject
                    (1, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("neCurRSL",
                    (IL_Label) null,
                    lbl_ne_rsl,
                    EM_Global.DataDict.getItem("SIM_SideRSL").globalObject
                    (1, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("neBER",
                    (IL_Label) null,
                    lbl_ne_est_ber,
                    EM_Global.DataDict.getItem("SIM_SideBER").globalObject
                    (1, 0, 0),
                    (IL_List) null);

            // The Tx frequency label is stored through its setter, which registers this form as
            // its user-event listener. This lets type-95 events from the label reach userEvent and
            // the MHz formatting in my_ne_tx_freq_UpdateDisplay. The other three frequency labels
            // are set up the same way.
            setmy_ne_tx_freq(new IL_Label());

            my_form.BindLabel("neTxFreq",
                    getmy_ne_tx_freq(),
                    lbl_ne_tx_freq,
                    EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject
                    (1, 0, 0),
                    (IL_List) null);

            setmy_ne2_tx_freq(new IL_Label());

            my_form.BindLabel("ne2TxFreq",
                    getmy_ne2_tx_freq(),
                    lbl_ne2_tx_freq,
                    EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject
                    (3, 0, 0),
                    (IL_List) null);

            // Entry to bind the "FE" controls.
            new_label = new IL_Label();
            new_label.displayFormat = "%%:";
            my_form.BindLabel("feRadioPos",
                    new_label,
                    lbl_FePriPos,
                    EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("feRadioName",
                    (IL_Label) null,
                    lbl_fe_radio_name,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("feLanIpAddr",
                    (IL_Label) null,
                    lbl_fe_ip_addr,
                    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject
                    (2, 2, 0),
                    (IL_List) null);

            new_label = new IL_Label();
            new_label.displayFormat = "%%:";
            my_form.BindLabel("fe2RadioPos",
                    new_label,
                    lbl_FeSecPos,
                    EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject
                    (4, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("fe2RadioName",
                    (IL_Label) null,
                    lbl_fe2_radio_name,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject
                    (4, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("fe2LanIpAddr",
                    (IL_Label) null,
                    lbl_fe2_ip_addr,
                    EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject
                    (4, 2, 0),
                    (IL_List) null);

            my_form.BindLabel("feCurTxPwr",
                    (IL_Label) null,
                    lbl_fe_tx_power,
                    EM_Global.DataDict.getItem("SIM_SideTxPower").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("feCurRSL",
                    (IL_Label) null,
                    lbl_fe_rsl,
                    EM_Global.DataDict.getItem("SIM_SideRSL").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            my_form.BindLabel("feBER",
                    (IL_Label) null,
                    lbl_fe_est_ber,
                    EM_Global.DataDict.getItem("SIM_SideBER").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            setmy_fe_tx_freq(new IL_Label());

            my_form.BindLabel("feTxFreq",
                    getmy_fe_tx_freq(),
                    lbl_fe_tx_freq,
                    EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject
                    (2, 0, 0),
                    (IL_List) null);

            setmy_fe2_tx_freq(new IL_Label());

            my_form.BindLabel("fe2TxFreq",
                    getmy_fe2_tx_freq(),
                    lbl_fe2_tx_freq,
                    EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject
                    (4, 0, 0),
                    (IL_List) null);

            // Draws the initial link and IDU states in the order 1, 3, 2, 4. Because update_radio
            // treats a radio as available when its partner (1 with 3, 2 with 4) is reachable, an
            // unreachable radio 3 still gets the available image if radio 1 answers.
            update_link();
            update_radio(1);
            update_radio(3);
            update_radio(2);
            update_radio(4);

            // An error value from mnPrRadStatControlOn counts as false, so my_toggle_minor[1] and
            // [2] hold false whenever the element for radio 1 or 2 reports an error.
            value.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject
                    (1, 0, 0).getValue());
            my_toggle_minor[1] = (value.isError() ? new Variant(false) : value).toBoolean();

            value.set(EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject
                    (2, 0, 0).getValue());
            my_toggle_minor[2] = (value.isError() ? new Variant(false) : value).toBoolean();

            // Local radio polling is started last, after every binding exists and the initial
            // images are drawn.
            startLocalRadioPolling(my_form);
        }
        catch (Exception e) {
            Err.set(e, "Form_Load");
        }
    }

    /**
     * Form_Unload is called when this form is closing.
     */
    public void Form_Unload(int Cancel) {
        // Saving the coordinates comes first. Setting the four frequency labels to null detaches
        // this form as their listener before polling stops and the bindings are released. Clearing
        // my_form afterward makes update_lim and update_freq return at once if they are called
        // later.
        try {
            EM_Support.writeFormCoordinates(this);
            setmy_ne_tx_freq((IL_Label) null);
            setmy_fe_tx_freq((IL_Label) null);
            setmy_ne2_tx_freq((IL_Label) null);
            setmy_fe2_tx_freq((IL_Label) null);
            stopDataEventPolling();
            my_form.Unbind();
            my_form = (IL_Form) null;
            setmy_MDI_form((frm_MDIMain) null);
            stopLocalRadioPolling();
        }
        catch (Exception e) {
            Err.set(e, "Form_Unload");
        }
    }

    /**
     * Function lbl_lim_a_Click handles mouse click events for LIM A indicator.
     */
    private void lbl_lim_a_Click(int index) {
        // Opens the LIMConfig form with -1 as its argument. The LIM B handler below does exactly
        // the same, so the index of the clicked indicator is not passed on.
        try {
            EM_Support.EM_ShowForm("LIMConfig", -1);
        }
        catch (Exception e) {
            Err.set(e, "lbl_lim_a_Click");
        }
    }

    /**
     * Function lbl_lim_b_Click handles mouse click events for LIM B indicator.
     */
    private void lbl_lim_b_Click(int index) {
        try {
            EM_Support.EM_ShowForm("LIMConfig", -1);
        }
        catch (Exception e) {
            Err.set(e, "lbl_lim_b_Click");
        }
    }

    /**
     * Function lbl_major_Click handles mouse click events for Major alarm indicators.
     */
    private void lbl_major_Click(int index) {
        // Passes the indicator index to the Alarms form. The Minor and Power handlers below do the
        // same, so all three alarm kinds open the same form.
        try {
            EM_Support.EM_ShowForm("Alarms", index);
        }
        catch (Exception e) {
            Err.set(e, "lbl_major_Click");
        }
    }

    /**
     * Function lbl_minor_Click handles mouse click events for Minor alarm indicators.
     */
    private void lbl_minor_Click(int index) {
        try {
            EM_Support.EM_ShowForm("Alarms", index);
        }
        catch (Exception e) {
            Err.set(e, "lbl_minor_Click");
        }
    }

    /**
     * Function lbl_ODU_Click handles mouse click events for ODU indicators.
     */
    private void lbl_ODU_Click(int index) {
        // Opens ODUConfig with -1, ignoring the index.
        try {
            EM_Support.EM_ShowForm("ODUConfig", -1);
        }
        catch (Exception e) {
            Err.set(e, "lbl_ODU_Click");
        }
    }

    /**
     * Function lbl_power_Click handles mouse click events for Power alarm indicators.
     */
    private void lbl_power_Click(int index) {
        try {
            EM_Support.EM_ShowForm("Alarms", index);
        }
        catch (Exception e) {
            Err.set(e, "lbl_power_Click");
        }
    }

    /**********************************************************
     * Begin protected implementation methods.
     **********************************************************/

    /**
     * Subroutine update_radio updates an IDU image.
     */
    protected void update_radio(int radio_id) {
        // A radio counts as available when it is reachable itself or, failing that, when its
        // partner is reachable (1 with 3, 2 with 4). Radios 1 and 3 share img_idu_1, and 2 and 4
        // share img_idu_2. For example, if radio 2 is down but radio 4 answers, img_idu_2 shows
        // the available image. If both are down, fade_radio blanks that radio's LIMs and sets the
        // unavailable image. Any other id has no partner, and it draws on img_idu_2.
        try {
            boolean avail = false;

            avail = isRadioReachable(radio_id);
            if (!avail) {
                // the radio counts as available if its protection partner is reachable
                switch (radio_id) {
                    case 1:
                        avail = isRadioReachable(3);
                        break;
                    case 3:
                        avail = isRadioReachable(1);
                        break;
                    case 2:
                        avail = isRadioReachable(4);
                        break;

                    case 4:
                        avail = isRadioReachable(2);
                        break;

                    default:
                        break;
                }
            }

            VbImage img_idu = (radio_id == 1 || radio_id == 3 ?
                    img_idu_1 : img_idu_2);
            if (avail) {
                img_idu.setImage(getRadioAvailableImage());
            }
            else {
                fade_radio(radio_id);
            }
        }
        catch (Exception e) {
            Err.set(e, "update_radio");
        }
    }

    /**
     * The link image is set to Link_Down only when radio_id equals the value that
     * EM_Support.EM_GetLocalRadio(1) returns. Both LIM slots of the radio are cleared, and its
     * shared IDU image gets the unavailable picture.
     */
    protected void fade_radio(int radio_id) {
        // fade the link indicator to "Down" if this is the local radio
        if (EM_Support.EM_GetLocalRadio(1) == radio_id) {
            img_link.setImage(ilst_link.getListImages().getItem("Link_Down").getImage());
        }

        // fade the LIMs
        clear_lim(radio_id, 1);
        clear_lim(radio_id, 2);

        // fade the IDU
        VbImage idu = (radio_id == 1 ||
                       radio_id == 3 ? img_idu_1 : img_idu_2);
        idu.setImage(getRadioUnavailableImage());
    }

    /**
     * Fades all four radios. Radios 1 and 3 both write img_idu_1, and 2 and 4 both write
     * img_idu_2, so each IDU image is set twice.
     */
    protected void fade_view() {
        fade_radio(1);
        fade_radio(3);
        fade_radio(2);
        fade_radio(4);
    }

    /**********************************************************
     * Begin abstract methods.
     **********************************************************/

    /**
     * Subroutine getRadioAvailableImage gets the image for an IDU image.
     */
    abstract Image getRadioAvailableImage();

    /**
     * Subroutine getRadioUnavailableImage gets the image for an IDU image.
     */
    abstract Image getRadioUnavailableImage();

    /**
     * Function getLIMType calculates the LIMType of the specified slot and LIM number.
     */
    abstract int getLIMType(int radio_idx, int lim_id);

    /**
     * Subroutine update_lim updates a LIM image.
     */
    protected void update_lim(int radio_id, int lim_id) {
        // Does nothing after unload or for a radio that is not connected. Radios 1 and 3 map to
        // radio_idx 1 and the _1 images, while 2 and 4 map to the _2 images; lim_id 1 selects LIM
        // A and any other value selects LIM B. For example, radio 4 with lim_id 2 updates
        // img_lim_b_2. A LIM type of 1 blanks the image. Any other type is looked up by name in
        // my_lim_img_name, and an index outside that array raises an exception that the catch
        // below reports.
        if (my_form == (IL_Form) null || !isRadioConnected(radio_id)) {
            return;
        }

        try {
            int radio_idx  = (radio_id == 1 ||
                              radio_id == 3 ?
                              1 : 2);
            int lim_type   = getLIMType(radio_idx, lim_id);
            VbImage img_lim;

            if (radio_idx == 1) {
                img_lim = (lim_id == 1 ? img_lim_a_1 : img_lim_b_1);
            }
            else {
                img_lim = (lim_id == 1 ? img_lim_a_2 : img_lim_b_2);
            }
            if (lim_type == 1) {
                img_lim.setImage((Image) null);
            }
            else {
                img_lim.setImage(ilst_lim.getListImages().getItem(my_lim_img_name[lim_type]).getImage());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Err.set(e, "update_lim");
        }
    }

    /**
     * Subroutine clear_lim removes a LIM image.
     */
    protected void clear_lim(int radio_id, int lim_id) {
        // Uses the same radio and LIM mapping as update_lim but always blanks the image. Unlike
        // update_lim, it does not check whether the form is loaded or the radio is connected,
        // which is why fade_radio can call it for an unreachable radio.
        try {
            int radio_idx  = (radio_id == 1 ||
                              radio_id == 3 ?
                              1 : 2);
            VbImage img_lim;

            if (radio_idx == 1) {
                img_lim = (lim_id == 1 ? img_lim_a_1 : img_lim_b_1);
            }
            else {
                img_lim = (lim_id == 1 ? img_lim_a_2 : img_lim_b_2);
            }
            img_lim.setImage((Image) null);
        }
        catch (Exception e) {
            e.printStackTrace();
            Err.set(e, "clear_lim");
        }
    }

    /**
     * Subroutine update_link updates the link status image.
     */
    protected void update_link() {
        try {
            boolean is_up = false;

            // The link is shown as up only when mnPrLinkStatLinkUp reads without error and its
            // value is true. An error value shows Link_Down instead of raising an exception.
            if (EM_Global.DataDict.getItem("mnPrLinkStatLinkUp").globalObject
                (0, 0, 0).getErrorId() == 0) {
                is_up = EM_Global.DataDict.getItem("mnPrLinkStatLinkUp").globalObject
                        (0, 0, 0).getValue().toBoolean();
            }
            else {
                is_up = false;
            }
            if (is_up) {
                img_link.setImage(ilst_link.getListImages().getItem("Link_OK").getImage());
            }
            else {
                img_link.setImage(ilst_link.getListImages().getItem("Link_Down").getImage());
            }
        }
        catch (Exception e) {
            Err.set(e, "update_link");
        }
    }

    /**
     * Subroutine update_freq checks for out of range frequency.
     */
    protected void update_freq(PL_Element cur_element) {
        try {
            IL_Label cur_label = null;
            PL_Element cur = null;
            PL_Element min = null;
            PL_Element max = null;
            int radio = 0;

            // The radio number comes from index 1 of the element's object id. The method returns
            // when the element is null, the form is unloaded or that radio is not connected.
            if (cur_element == (PL_Element) null || my_form == (IL_Form) null ||
                    !(isRadioConnected(cur_element.objectId.getIndex(1)))) {
                return;
            }

            // Get the associated label
            radio = cur_element.objectId.getIndex(1);
            // Radios 1 and 2 return quietly if their label name is not in the form. For radios 3
            // and 4 the same exception reaches the outer catch instead. Any other radio number
            // leaves cur_label null and returns.
            if (radio == 1) {
                try {
                    cur_label = (IL_Label) my_form.getItem("neTxFreq");
                }
                catch (IndexOutOfBoundsException ex) {
                    return;
                }
            }
            else if (radio == 2) {
                try {
                    cur_label = (IL_Label) my_form.getItem("feTxFreq");
                }
                catch (IndexOutOfBoundsException ex) {
                    return;
                }
            }
            else if (radio == 3) {
                cur_label = (IL_Label) my_form.getItem("ne2TxFreq");
            }
            else if (radio == 4) {
                cur_label = (IL_Label) my_form.getItem("fe2TxFreq");
            }
            if (cur_label == (IL_Label) null) {
                return;
            }

            // get the element pointers
            cur = cur_label.getElementId();
            // The minimum and maximum Tx frequency limits are read for the same radio as the
            // label.
            min = EM_Global.DataDict.getItem("mnPrRadStatMinTxFreq").globalObject
                    (radio, 0, 0);
            max = EM_Global.DataDict.getItem("mnPrRadStatMaxTxFreq").globalObject
                    (radio, 0, 0);

            if ((cur_label.getVbControl() != (VbLabel) null)) {
                // The check runs only when the label has a control and the current, minimum and
                // maximum elements all read without error. A value below the minimum or above the
                // maximum gets the "OOR: " prefix. The indexOf test adds the prefix only when it
                // is absent, so repeated updates do not stack it; for example, the text "X"
                // becomes "OOR: X" once and then stays that way.
                if ((cur.getErrorId() == 0)) {
                    if ((min.getErrorId() == 0) && (max.getErrorId() == 0)) {
                        if ((cur.getValue().compareTo(min.getValue()) < 0) ||
                            (cur.getValue().compareTo(max.getValue()) > 0)) {
                            if ((cur_label.getVbControl().getText().
                                 indexOf("OOR: ") + 1 <= 0)) {
                                cur_label.getVbControl().setText
                                        ("OOR: " + cur_label.getVbControl().getText());
                            }
                        }
                    }
                }
            }
        }

        catch (Exception e) {
            Err.set(e, "userEvent");
        }
    }

    /**
     * Returns the near-end primary Tx frequency label, or null once Form_Unload has cleared it.
     */
    public IL_Label getmy_ne_tx_freq() {
        IL_Label result = null;

        try {
            result = my_ne_tx_freq;
        }
        catch (Exception e) {
            Err.set(e, "getmy_ne_tx_freq");
        }
        return result;
    }

    /**
     * Detaches this form from the previous label before storing the new one, then registers with
     * the new label if it is not null. Passing null therefore only removes the listener, which is
     * how Form_Unload releases all four labels. The other three setters follow the same pattern.
     */
    public void setmy_ne_tx_freq(IL_Label label) {
        try {
            if (my_ne_tx_freq != null) {
                my_ne_tx_freq.removeUserEventListener(this);
            }
            my_ne_tx_freq = label;
            if (my_ne_tx_freq != null) {
                my_ne_tx_freq.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_ne_tx_freq");
        }
    }

    public IL_Label getmy_fe_tx_freq() {
        IL_Label result = null;

        try {
            result = my_fe_tx_freq;
        }
        catch (Exception e) {
            Err.set(e, "getmy_fe_tx_freq");
        }
        return result;
    }

    public void setmy_fe_tx_freq(IL_Label label) {
        try {
            if (my_fe_tx_freq != null) {
                my_fe_tx_freq.removeUserEventListener(this);
            }
            my_fe_tx_freq = label;
            if (my_fe_tx_freq != null) {
                my_fe_tx_freq.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_fe_tx_freq");
        }
    }

    public IL_Label getmy_ne2_tx_freq() {
        IL_Label result = null;

        try {
            result = my_ne2_tx_freq;
        }
        catch (Exception e) {
            Err.set(e, "getmy_ne2_tx_freq");
        }
        return result;
    }

    public void setmy_ne2_tx_freq(IL_Label label) {
        try {
            if (my_ne2_tx_freq != null) {
                my_ne2_tx_freq.removeUserEventListener(this);
            }
            my_ne2_tx_freq = label;
            if (my_ne2_tx_freq != null) {
                my_ne2_tx_freq.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_ne2_tx_freq");
        }
    }

    public IL_Label getmy_fe2_tx_freq() {
        IL_Label result = null;

        try {
            result = my_fe2_tx_freq;
        }
        catch (Exception e) {
            Err.set(e, "getmy_fe2_tx_freq");
        }
        return result;
    }

    public void setmy_fe2_tx_freq(IL_Label label) {
        try {
            if (my_fe2_tx_freq != null) {
                my_fe2_tx_freq.removeUserEventListener(this);
            }
            my_fe2_tx_freq = label;
            if (my_fe2_tx_freq != null) {
                my_fe2_tx_freq.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_fe2_tx_freq");
        }
    }

    /**
     * Function Form_DblClick is called when double clicking on the form.
     */
    public void Form_DblClick() {
        // Double-clicking calls zOrder(1) and then repaints. Form_LostFocus makes the same
        // zOrder(1) call.
        try {

            this.zOrder(1);
            this.repaint();

        }
        catch (Exception e) {
            Err.set(e, "Form_DblClick");
        }
    }

    /**
     * Function Form_GotFocus is called when this form gets focus.
     */
    public void Form_GotFocus() {

        try {
            this.repaint();
        }
        catch (Exception e) {
            Err.set(e, "Form_GotFocus");
        }
    }

    /**
     * Function Form_LostFocus is called when this form loses focus.
     */
    public void Form_LostFocus() {
        try {
            this.zOrder(1);
        }
        catch (Exception e) {
            Err.set(e, "Form_LostFocus");
        }
    }

    /**
     * Function img_idu_Click handles mouse click events for IDU indicator.
     */
    private void img_idu_Click(int index) {
        // Opens SysConfig with -1, whichever IDU image was clicked.
        try {
            EM_Support.EM_ShowForm("SysConfig", -1);

        }
        catch (Exception e) {
            Err.set(e, "img_idu_Click");
        }
    }

    /**
     * Function area_alarms_Click handles mouse click events for Alarm indicator areas.
     */
    private void area_alarms_Click(int index) {
        // Passes 1 or 2 to the Alarms form, depending on which of the two alarm areas was clicked.
        try {
            EM_Support.EM_ShowForm("Alarms", index);

        }
        catch (Exception e) {
            Err.set(e, "area_alarms_Click");
        }
    }

    /**
     * Function img_link_Click handles mouse click events for link status indicator.
     */
    private void img_link_Click() {
        try {
            EM_Support.EM_ShowForm("ODUConfig", -1);

        }
        catch (Exception e) {
            Err.set(e, "img_link_Click");
        }
    }

    /**
     * Function area_odu_Click handles mouse click events for ODU area.
     */
    private void area_odu_Click(int index) {
        try {
            EM_Support.EM_ShowForm("ODUConfig", -1);

        }
        catch (Exception e) {
            Err.set(e, "area_odu_Click");
        }
    }

    /**
     * Function img_lim_b_Click handles mouse click events for LIM B indicators.
     */
    private void img_lim_b_Click(int index) {
        // Always opens TribConfig with 2, whichever radio's LIM B image was clicked.
        // img_lim_a_Click below passes 1 in the same way.
        try {
            EM_Support.EM_ShowForm("TribConfig", 2);

        }
        catch (Exception e) {
            Err.set(e, "img_lim_b_Click");
        }
    }

    /**
     * Function img_lim_a_Click handles mouse click events for LIM A indicators.
     */
    private void img_lim_a_Click(int index) {
        try {
            EM_Support.EM_ShowForm("TribConfig", 1);

        }
        catch (Exception e) {
            Err.set(e, "img_lim_a_Click");
        }
    }

    /**
     * my_fe2_tx_freq Events
     * my_fe2_tx_freq_UpdateDisplay is called if the label is to
     * be displayed in specialized format.
     */
    private void my_fe2_tx_freq_UpdateDisplay(Variant action_complete) {
        // Acts only when no earlier handler has set action_complete, the label has not been edited
        // (getIsChanged is false) and its element reads without error. The text is set to the MHz
        // form of the element's long value before update_freq runs. This order matters because
        // update_freq prefixes the current text with "OOR: ", and running it first would let the
        // later setText wipe out the prefix. Setting action_complete to true marks the display as
        // handled.
        try {
            IL_Label cur_control = null;
            cur_control = getmy_fe2_tx_freq();
            if (!action_complete.toBoolean() && !cur_control.getIsChanged() &&
                getmy_fe2_tx_freq().getElementId().getErrorId() == 0) {
                getmy_fe2_tx_freq().getVbControl().setText
                        (EM_Support.getMhzDisplay
                         (getmy_fe2_tx_freq().getElementId().getValue().toLong()));
                action_complete.set(true);
                update_freq(getmy_fe2_tx_freq().getElementId());
            }
        }
        catch (Exception e) {
            Err.set(e, "my_fe2_tx_freq_UpdateDisplay");
        }
    }

    /**
     * my_ne_tx_freq Events
     * my_ne_tx_freq_UpdateDisplay is called if the label is to
     * be displayed in specialized format.
     */
    private void my_ne_tx_freq_UpdateDisplay(Variant action_complete) {

        try {
            IL_Label cur_control = null;

            cur_control = getmy_ne_tx_freq();
            if (!action_complete.toBoolean() && !cur_control.getIsChanged() &&
                getmy_ne_tx_freq().getElementId().getErrorId() == 0) {
                getmy_ne_tx_freq().getVbControl().setText
                        (EM_Support.getMhzDisplay
                         (getmy_ne_tx_freq().getElementId().getValue().toLong()));
                action_complete.set(true);
                update_freq(getmy_ne_tx_freq().getElementId());
            }
        }
        catch (Exception e) {
            Err.set(e, "my_ne_tx_freq_UpdateDisplay");
        }
    }

    /**
     * my_ne2_tx_freq Events
     * my_ne2_tx_freq_UpdateDisplay is called if the label is to
     * be displayed in specialized format.
     */
    private void my_ne2_tx_freq_UpdateDisplay(Variant action_complete) {

        try {
            IL_Label cur_control = null;

            cur_control = getmy_ne2_tx_freq();
            if (!action_complete.toBoolean() && !cur_control.getIsChanged() &&
                getmy_ne2_tx_freq().getElementId().getErrorId() == 0) {
                getmy_ne2_tx_freq().getVbControl().setText
                        (EM_Support.getMhzDisplay
                         (getmy_ne2_tx_freq().getElementId().getValue().toLong()));
                action_complete.set(true);
                update_freq(getmy_ne2_tx_freq().getElementId());
            }
        }
        catch (Exception e) {
            Err.set(e, "my_ne2_tx_freq_UpdateDisplay");
        }
    }

    /**
     * my_event_collection Events
     * my_event_collection_Error is the error handler of the event collection; it does nothing.
     */
    private void my_event_collection_Error(PL_Element element_id) {
    }

    /**
     * my_fe_tx_freq Events
     * my_fe_tx_freq_UpdateDisplay is called if the label is to
     * be displayed in specialized format.
     */
    private void my_fe_tx_freq_UpdateDisplay(Variant action_complete) {

        try {
            IL_Label cur_control = null;

            cur_control = getmy_fe_tx_freq();
            if (!action_complete.toBoolean() && !cur_control.getIsChanged() &&
                getmy_fe_tx_freq().getElementId().getErrorId() == 0) {
                getmy_fe_tx_freq().getVbControl().setText
                        (EM_Support.getMhzDisplay
                         (getmy_fe_tx_freq().getElementId().getValue().toLong()));
                action_complete.set(true);
                update_freq(getmy_fe_tx_freq().getElementId());
            }
        }
        catch (Exception e) {
            Err.set(e, "my_fe_tx_freq_UpdateDisplay");
        }
    }

    /**
     * Dispatches clicks by their source component. The form itself reacts only to a double click
     * (click count above 1), and each registered control passes its own radio or area index to its
     * handler.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getSource() == this) {
            if (e.getClickCount() > 1) {
                Form_DblClick();
            }
        }
        else if (e.getSource() == img_idu_1) {
            img_idu_Click(1);
        }
        else if (e.getSource() == img_idu_2) {
            img_idu_Click(2);
        }
        else if (e.getSource() == area_alarms[1]) {
            area_alarms_Click(1);
        }
        else if (e.getSource() == area_alarms[2]) {
            area_alarms_Click(2);
        }
        else if (e.getSource() == img_link) {
            img_link_Click();
        }
        else if (e.getSource() == area_odu_1) {
            area_odu_Click(1);
        }
        else if (e.getSource() == area_odu_2) {
            area_odu_Click(2);
        }
        else if (e.getSource() == img_lim_b_1) {
            img_lim_b_Click(1);
        }
        else if (e.getSource() == img_lim_b_2) {
            img_lim_b_Click(2);
        }
        else if (e.getSource() == img_lim_a_1) {
            img_lim_a_Click(1);
        }
        else if (e.getSource() == img_lim_a_2) {
            img_lim_a_Click(2);
        }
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
     * Only type-95 events from the four Tx frequency labels are handled here, and any other type
     * from those labels is dropped. Events from any other source go to the superclass. getArg1
     * supplies the completion flag that the UpdateDisplay methods read and set.
     */
    public void userEvent(UserEvent e) {
        // event type 95 requests an update of the label display
        if (e.getSource() == my_fe2_tx_freq) {
            if (e.getType() == 95) {
                my_fe2_tx_freq_UpdateDisplay(e.getArg1());
            }
        }
        else if (e.getSource() == my_ne_tx_freq) {
            if (e.getType() == 95) {
                my_ne_tx_freq_UpdateDisplay(e.getArg1());
            }
        }
        else if (e.getSource() == my_ne2_tx_freq) {
            if (e.getType() == 95) {
                my_ne2_tx_freq_UpdateDisplay(e.getArg1());
            }
        }
        else if (e.getSource() == my_fe_tx_freq) {
            if (e.getType() == 95) {
                my_fe_tx_freq_UpdateDisplay(e.getArg1());
            }
        }
        else {
            super.userEvent(e);
        }
    }

    /**
     * Focus events are forwarded only when their source is the form itself.
     */
    public void focusGained(FocusEvent e) {
        if (e.getSource() == this) {
            Form_GotFocus();
        }
    }

    public void focusLost(FocusEvent e) {
        if (e.getSource() == this) {
            Form_LostFocus();
        }
    }

    /**
     * Each time the internal frame is activated, the listener moves it to the back. The frame's
     * property changes go to propertyChange so the form can react when it leaves the maximized
     * state. This form is the mouse listener for itself and for the eleven indicator controls that
     * mouseClicked checks by source.
     */
    public void enableEvents() {

        this.getInternalFrame().addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                // move the form to the back of the z-order
                getInternalFrame().moveToBack();
            }
        });

        this.frame.addPropertyChangeListener(this);
        this.addFocusListener(this);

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
     * Reacts only to the "maximum" property, and only while initiallyMaximized is set. When the
     * frame goes from maximized (old value true) to not maximized (new value false), it is placed
     * at (25, 25) with size 775 by 519. The flag is then cleared, so later restores keep whatever
     * size the user chooses.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (!evt.getPropertyName().equals("maximum")) {
            return;
        }
        if (!initiallyMaximized) {
            return;
        }
        if (((Boolean) evt.getOldValue()).booleanValue() && !((Boolean) evt.getNewValue()).booleanValue()) {
            // Restore the normal position and size after leaving the maximized state
            frame.setLocation(25, 25);
            frame.setSize(775, 519);
            initiallyMaximized = false;
        }
    }
}
