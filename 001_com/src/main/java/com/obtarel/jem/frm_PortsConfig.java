/*
 * Builds a configuration screen for the port speeds, network-management mode and link loss
 * forwarding of four radios, shown in left and right panes. Form_Load calls SetArg(-1) first, so
 * the title and saved window position are set before anything is bound. It then fills the
 * value/label lists and creates one form manager tied to OK, Cancel and Apply. For each radio 1 to
 * 4 it builds one IL_Form whose named items point at data dictionary elements, and it registers
 * that same form with both the left and right selectors. Form_Unload stops the flash timer,
 * unbinds each helper and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;

import evvatix.util.Variant;
import evvatix.vb.ComboBox;

import javax.swing.border.EmptyBorder;

public class frm_PortsConfig extends Layout_PortsConfig {

    public static final String FORM_NAME = "PortsConfig";

    /**
     * Passed unchanged as the poll rate in every selector binding below.
     */
    private static final int MY_POLL_RATE = 5;

    /**
     * Window argument set by SetArg, either from the caller or from the data dictionary.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_left_radio_tab = null;
    private IL_RadioTab my_right_radio_tab = null;
    private IL_FormSelector my_left_selector = null;
    private IL_FormSelector my_right_selector = null;
    /**
     * Each list maps device values to display labels and is shared by all four radio forms.
     */
    private IL_List nmsModeList = new IL_List();
    private IL_List portSpeedList = new IL_List();
    private IL_List my_llf_list = new IL_List();
    /**
     * Maps item names to the left-pane combo boxes. The keys must match the names used in
     * BindComboBox, and the right list repeats them, so one form can drive either pane.
     */
    private IL_List my_left_controls = new IL_List();
    private IL_List my_right_controls = new IL_List();

    @Override
    public void init ( ) {
        // Guard so the layout is built once; any later call returns at once.
        if ( initialized ) return;
        initialized = true;

        initLayout ( );
        if ( !unloaded ) enableEvents ( );

        super.init ( );
    }

    /**
     * A negative argument reads FormName and WindowArg from the data dictionary's global object
     * (0,0,0) and restores the saved window coordinates. Zero or above is stored as the argument
     * and leaves the position alone. Any exception goes to Err.set rather than to the caller.
     */
    public void SetArg(final int new_arg) {
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }
            setTitle("Configuration / Ethernet Ports");
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }

        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "SetArg");
        }
    }

    @Override
    public void Form_Load() {
        try {
            int i = 0;
            IL_Form new_form = null;
            int lcl_radio = 0;

            // Compares the radio part number with a fixed string. The result picks which speed
            // element is bound and disables the Ethernet port labels.
            final boolean isLCRadio = (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000621"));
            // When this feature flag is false, the link loss forwarding item is made read-only on
            // every radio form.
            final boolean isLLF = EM_Global.EM_FeatureList.getItem(new Variant("IELLF")).Value.toBoolean();

            SetArg(-1);
            Label_ethport_1_speed.setEnabled(!isLCRadio);
            Label_ethport_2_speed.setEnabled(!isLCRadio);
            Label_ethports.setEnabled(!isLCRadio);

            //  Fill in the nmsModeList object
            nmsModeList.Clear();
            // The Variant holds the device value and the string is the label shown. Entries follow
            // display order, not value order, so value 5 "Powered Down" comes before value 1.
            nmsModeList.Add(new Variant(2), "In-Band");
            nmsModeList.Add(new Variant(1), "Out-of-Band");

            // Fill in the portSpeedList object
            portSpeedList.Clear();
            portSpeedList.Add(new Variant(5), "Powered Down");
            portSpeedList.Add(new Variant(1), "Auto-Negotiate");
            portSpeedList.Add(new Variant(2), "10Base-T Half");
            portSpeedList.Add(new Variant(6), "10Base-T Full");
            portSpeedList.Add(new Variant(3), "100Base-T Half");
            portSpeedList.Add(new Variant(4), "100Base-T Full");

            // Fill in my_llf_list object
            my_llf_list.Clear();
            my_llf_list.Add(new Variant(1), "None");
            my_llf_list.Add(new Variant(2), "Total (Link)");
            my_llf_list.Add(new Variant(3), "Link Port Only");
            my_llf_list.Add(new Variant(4), "Total (Link, FE LOS)");

            // Bind the interface layer objects
            my_form_mgr = new IL_FormMgr();
            // Every IL_Form built below is bound to this manager, which owns the OK/Cancel/Apply
            // buttons.
            my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

            my_left_radio_tab = new IL_RadioTab();
            my_right_radio_tab = new IL_RadioTab();

            my_left_selector = new IL_FormSelector();
            my_right_selector = new IL_FormSelector();
            
            // Fill in the left control list object
            my_left_controls.Clear();
            my_left_controls.AddObject(cmb_LeftNMSMode, "NMSMode");
            my_left_controls.AddObject(cmb_LeftNMSPort1Spd, "NMSPort1Spd");
            my_left_controls.AddObject(cmb_LeftNMSPort2Spd, "NMSPort2Spd");
            my_left_controls.AddObject(cmb_LeftEthPort1Spd, "EthPort1Spd");
            my_left_controls.AddObject(cmb_LeftEthPort2Spd, "EthPort2Spd");
            my_left_controls.AddObject(cmb_LeftLinkLossFwd, "LinkLossFwd");

            // Fill in the right control list object
            
            my_right_controls.Clear();
            my_right_controls.AddObject(cmb_RightNMSMode, "NMSMode");
            my_right_controls.AddObject(cmb_RightNMSPort1Spd, "NMSPort1Spd");
            my_right_controls.AddObject(cmb_RightNMSPort2Spd, "NMSPort2Spd");
            my_right_controls.AddObject(cmb_RightEthPort1Spd, "EthPort1Spd");
            my_right_controls.AddObject(cmb_RightEthPort2Spd, "EthPort2Spd");
            my_right_controls.AddObject(cmb_RightLinkLossFwd, "LinkLossFwd");

            // Takes the local radio index only when the element reports error id 0; otherwise it
            // falls back to 1.
            if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getErrorId() == 0) {
                lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getValue().toInt();
            } else {
                lcl_radio = 1;
            }

            // Bind the left and right form selector objects
            for (i = 1; i <= 4; i++) {
                new_form = new IL_Form();
                new_form.Bind(my_form_mgr, tmrFlashRate);
                new_form.BindComboBox("NMSMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIDUConfNmsPortMode").globalObject(i, 0, 0), nmsModeList);
                // The second index picks the port: 1 and 2 are the NMS ports, 3 and 4 the Ethernet
                // ports. For example, radio 2, Ethernet port 1 on a radio that fails the
                // part-number check reads mnPrEthPortConfSpeed at (2,3,0).
                final String portSpeedElemName = isLCRadio ? "mnPrIDUConfNMSPortSpeed" : "mnPrEthPortConfSpeed";

                new_form.BindComboBox("NMSPort1Spd", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem(portSpeedElemName).globalObject(i, 1, 0), portSpeedList);
                new_form.BindComboBox("NMSPort2Spd", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem(portSpeedElemName).globalObject(i, 2, 0), portSpeedList);

                if (!isLCRadio) {
                    new_form.BindComboBox("EthPort1Spd", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem(portSpeedElemName).globalObject(i, 3, 0), portSpeedList);
                    new_form.BindComboBox("EthPort2Spd", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem(portSpeedElemName).globalObject(i, 4, 0), portSpeedList);
                } else {
                    // On the matching radio type the Ethernet items are still bound, with no
                    // element or list, so the form has the same item names on every radio type.
                    // They are then made read-only.
                    new_form.BindComboBox("EthPort1Spd", (IL_ComboBox) null, (ComboBox) null, null, null);
                    new_form.BindComboBox("EthPort2Spd", (IL_ComboBox) null, (ComboBox) null, null, null);
                }

                if (isLCRadio) {
                    new_form.getItem("EthPort1Spd").setIsReadOnly(true);
                    new_form.getItem("EthPort2Spd").setIsReadOnly(true);
                }

                new_form.BindComboBox("LinkLossFwd", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrVlanDeviceLinkLossForwarding").globalObject(i, 9, 0), my_llf_list);
                
                if (!isLLF) {
                    new_form.getItem("LinkLossFwd").setIsReadOnly(true);
                }

                // The same form is bound as entry i in both selectors under one selector name, and
                // each side shows its items on its own control list.
                my_left_selector.Bind(i, "PortsConfig", new_form, MY_POLL_RATE, my_left_controls, null);
                my_right_selector.Bind(i, "PortsConfig", new_form, MY_POLL_RATE, my_right_controls, null);
            }

            // Each radio tab gets its tab control and radio-name text field.
            my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);
            txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));
            my_right_radio_tab.Bind(tab_right, txt_RightRadioName, 2);
            txt_RightRadioName.setBorder(new EmptyBorder(0,0,0,0));

            //  Bind the left and right form selectors to the RadioTab objects
            my_left_radio_tab.BindSelector(my_left_selector, "PortsConfig");
            my_right_radio_tab.BindSelector(my_right_selector, "PortsConfig");

            //  Initialize the selected radio for each radio_tab object
            my_left_radio_tab.SelectRadio(1);
            my_right_radio_tab.SelectRadio(2);

            // Bind the mate objects to one another
            my_left_radio_tab.BindMate(my_right_radio_tab);
            my_right_radio_tab.BindMate(my_left_radio_tab);

        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "Form_Load");
        }
    }

    @Override
    public final void Form_Unload(int cancel) {
        try {
            // The flash timer is stopped before the forms that use it are unbound.
            tmrFlashRate.setEnabled(false);

            //  Cleanup the form manager object
            my_form_mgr.Unbind();
            my_form_mgr = null;

            //  Cleanup the left Radio Tab object
            my_left_radio_tab.Unbind();
            my_left_radio_tab = null;

            //  Cleanup the left Form Selector object
            my_left_selector.Unbind();
            my_left_selector = null;

            //  Cleanup the right Radio Tab object
            my_right_radio_tab.Unbind();
            my_right_radio_tab = null;

            //  Cleanup the right Form Selector object
            my_right_selector.Unbind();
            my_right_selector = null;

            // Saves the window position that SetArg(-1) restores through getFormCoordinates.
            EM_Support.writeFormCoordinates(this);

        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "Form_Unload");
        }
    }

    /**
     * No listeners are added here, so init has nothing to register for this form.
     */
    public void enableEvents() {
    }
}
