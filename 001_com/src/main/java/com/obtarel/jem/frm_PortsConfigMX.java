/*
 * Builds the integrated Ethernet port screen: a tabbed pane of four ports, each showing line
 * speed, equipped state and maximum frame size for one radio in a left and a right pane. Form_Load
 * creates a grid of IL_Form objects by port and radio and gives every port its own left and right
 * selector. These are registered with the radio tabs under a name built from the window argument
 * and the port number, and then port 1 is made active. Switching tabs calls update_port, which
 * suspends all port selectors, resumes the chosen port's pair and moves this form's user-event
 * listener onto them. SetArg must run before any selector name is built, because the names include
 * my_window_arg.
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
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class frm_PortsConfigMX extends Layout_PortsConfigMX implements ChangeListener, ItemListener, UserEventListener {

    public static final String FORM_NAME = "PortsConfigMX";
    private static final int MY_POLL_RATE = 5;
    private int my_window_arg = 0;
    private String my_window_name = "";
    private IL_FormMgr my_form_mgr = null;
    /**
     * Sized 5 so ports and radios 1 to 4 index it directly, leaving row and column 0 empty; the
     * order is [port][radio].
     */
    private IL_Form my_form[][] = new IL_Form[5][5];

    private IL_RadioTab my_left_radio_tab = null;
    private IL_RadioTab my_right_radio_tab = null;
    /**
     * Holds the active port's left selector. It is set only through setmy_left_selector, which
     * also moves the event listener.
     */
    private IL_FormSelector my_left_selector = null;
    private IL_FormSelector my_right_selector = null;
    /**
     * Two 10x10 images keyed "True" (index 0) and "False" (index 1) for the Equipped toggle
     * buttons.
     */
    public ImageList imglst_EquippedBtn = new ImageList(2);
    private IL_List line_type_list = new IL_List();
    private IL_List frame_size_list = new IL_List();
    private IL_List my_left_controls = new IL_List();
    private IL_List my_right_controls = new IL_List();
    

    @Override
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

    public void SetArg(final int new_arg) {
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }

            setTitle("Configuration / Integrated Ethernet / Port Configuration");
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
            int radio = 0;
            int port = 0;
            int i = 0;

            IL_FormSelector left_selector = null;
            IL_FormSelector right_selector = null;

            // Must come before selectorName is first called, since selector names embed the window
            // argument.
            SetArg(-1);
            
            boolean isIEEquipFeature;

            // This feature flag decides whether the Equipped toggles are bound to data or
            // disabled.
            isIEEquipFeature = EM_Global.EM_FeatureList.getItem(new Variant("ENCRYPT")).Value.toBoolean();

            imglst_EquippedBtn.setName("imglst_LimEquipBtn");

            imglst_EquippedBtn.setBackground(SystemColor.window);

            imglst_EquippedBtn.setImageWidth(10);
            imglst_EquippedBtn.setImageHeight(10);
            imglst_EquippedBtn.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
            imglst_EquippedBtn.getListImages().getItem(0).setKey("True");
            imglst_EquippedBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
            imglst_EquippedBtn.getListImages().getItem(1).setKey("False");
            imglst_EquippedBtn.setVisible(true);

            // Fill in the line_type_list object
            line_type_list.Clear();
            // Same speed codes and labels as the other ports screen, plus value 7 for gigabit.
            // Display order is not value order.
            line_type_list.Add(new Variant(5), "Powered Down");
            line_type_list.Add(new Variant(1), "Auto-Negotiate");
            line_type_list.Add(new Variant(2), "10Base-T Half");
            line_type_list.Add(new Variant(6), "10Base-T Full");
            line_type_list.Add(new Variant(3), "100Base-T Half");
            line_type_list.Add(new Variant(4), "100Base-T Full");
            line_type_list.Add(new Variant(7), "1000Base-T Full");

            // Fill in the frame_size_list object
            frame_size_list.Clear();
            // For frame sizes, the stored value and the label are the same number.
            frame_size_list.Add(new Variant(1522), "1522");
            frame_size_list.Add(new Variant(2048), "2048");
            frame_size_list.Add(new Variant(10240), "10240");

            // Bind the interface layer objects
            my_form_mgr = new IL_FormMgr();
            my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

            my_left_radio_tab = new IL_RadioTab();
            my_right_radio_tab = new IL_RadioTab();

            // Fill in the left and right control list objects
            my_left_controls.Clear();
            my_left_controls.AddObject(cmb_LeftLineType, "LineType");
            my_left_controls.AddObject(sscmd_LeftEquipped, "Equipped");
            my_left_controls.AddObject(cmb_LeftMaxFrameSize, "MaxFrameSize");

            my_right_controls.Clear();
            my_right_controls.AddObject(cmb_RightLineType, "LineType");
            my_right_controls.AddObject(sscmd_RightEquipped, "Equipped");
            my_right_controls.AddObject(cmb_RightMaxFrameSize, "MaxFrameSize");


            // Bind the left and right form selector objects    
            for (port = 1; port <= 4; port++) {
                // A fresh selector pair for each port; each holds that port's four radio forms.
                left_selector = new IL_FormSelector();
                right_selector = new IL_FormSelector();
                for (radio = 1; radio <= 4; radio++) {
                    // Setup of Form
                    i = ((radio * 1000) + 300 + port);

                    my_form[port][radio] = new IL_Form();
                    my_form[port][radio].Bind(my_form_mgr, tmrFlashRate);
                    my_form[port][radio].Bind(my_form_mgr, tmrFlashRate);
                    my_form[port][radio].BindComboBox("LineType", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrVlanPortLineSpeed").globalObject(i, 0, 0), line_type_list);

                    my_form[port][radio].BindComboBox("MaxFrameSize", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrVlanPortMaxFrameSize").globalObject(i, 0, 0), frame_size_list);

                    if (isIEEquipFeature) {
                        // The equipped element is indexed by radio, a fixed 3 and port directly,
                        // not by the composite index.
                        final PL_Element equippedElem = EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped").globalObject(radio, 3, port);
                        my_form[port][radio].BindToggleButton("Equipped", null, null, equippedElem, imglst_EquippedBtn, null);
                    } else {
                        // Without the feature, both Equipped buttons are disabled; repeating this
                        // on each pass has no further effect.
                        sscmd_LeftEquipped.setEnabled(false);
                        sscmd_RightEquipped.setEnabled(false);
                    }

                    // Radio number is the entry key within the port's selector, and both sides
                    // share the same form.
                    left_selector.Bind(radio, selectorName(port), my_form[port][radio], MY_POLL_RATE, my_left_controls, null);
                    right_selector.Bind(radio, selectorName(port), my_form[port][radio], MY_POLL_RATE, my_right_controls, null);

                }

                // Selectors start suspended, so none is active until update_port resumes the
                // current port's pair.
                left_selector.setIsSuspended(true);
                // Registered under selectorName(port), the key that update_port and Form_Unload
                // use to fetch it again.
                my_left_radio_tab.BindSelector(left_selector, selectorName(port));
                right_selector.setIsSuspended(true);
                my_right_radio_tab.BindSelector(right_selector, selectorName(port));
                // Tab indexes are zero-based, so port 1 is tab 0.
                tabbedPanePorts.setEnabledAt(port-1, true);
            }

            my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);
            txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));
            my_right_radio_tab.Bind(tab_right, txt_RightRadioName, 2);
            txt_RightRadioName.setBorder(new EmptyBorder(0,0,0,0));

            //  Initialize the selected radio for each radio tab object
            my_left_radio_tab.SelectRadio(1);
            my_right_radio_tab.SelectRadio(2);

            // Bind the mate objects to one another
            my_left_radio_tab.BindMate(my_right_radio_tab);
            my_right_radio_tab.BindMate(my_left_radio_tab);
            // Resumes port 1's selectors and attaches the listener to them once all bindings
            // exist.
            update_port(1);

        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "Form_Load");
        }
    }

    /**
     * Detaches the listener from the active selectors first, then unbinds each port's selectors by
     * name, the tabs, and finally the manager. Any exception skips the remaining steps and goes to
     * Err.set.
     */
    @Override
    public final void Form_Unload(final int cancel) {
        try {

            //  Cleanup my_left_selector
            setmy_left_selector(null);

            //  Cleanup my_right_selector
            setmy_right_selector(null);

            for (int i = 1; i <= 4; i++) {
                my_left_radio_tab.getItem(new Variant(selectorName(i))).Unbind();
                my_right_radio_tab.getItem(new Variant(selectorName(i))).Unbind();
            }

            //  Cleanup the left Radio Tab object
            my_left_radio_tab.Unbind();
            my_left_radio_tab = null;

            //  Cleanup the right Radio Tab object
            my_right_radio_tab.Unbind();
            my_right_radio_tab = null;

            // The timer is stopped after the tabs are unbound and before the form manager that the
            // forms were bound to.
            tmrFlashRate.setEnabled(false);

            //  Cleanup the form manager object
            my_form_mgr.Unbind();
            my_form_mgr = null;


            EM_Support.writeFormCoordinates(this);

        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "Form_Unload");
        }
    }
    
    /**
     * Removes this form as a listener from the old selector, then adds it to the new one; passing
     * null only detaches.
     */
    public void setmy_left_selector(final IL_FormSelector selector) {
        try {
            if (my_left_selector != null) {
                my_left_selector.removeUserEventListener(this);
            }
            my_left_selector = selector;
            if (my_left_selector != null) {
                my_left_selector.addUserEventListener(this);
            }
        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "setmy_left_selector");
        }
    }

    public void setmy_right_selector(final IL_FormSelector selector) {
        try {
            if (my_right_selector != null) {
                my_right_selector.removeUserEventListener(this);
            }
            my_right_selector = selector;
            if (my_right_selector != null) {
                my_right_selector.addUserEventListener(this);
            }
        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "setmy_right_selector");
        }
    }

    /**
     * Expects a port from 1 to 4, matching the names registered in Form_Load. Every selector on
     * both sides is suspended first, so exactly the chosen pair ends up resumed and listened to.
     */
    private void update_port(final int port_num) {
        try {
            // First suspend all of the port selector objects
            for (int i = 1; i <= 4; i++) {
                my_left_radio_tab.getItem(new Variant(selectorName(i))).setIsSuspended(true);
                my_right_radio_tab.getItem(new Variant(selectorName(i))).setIsSuspended(true);
            }

            // The radio tab returns its item untyped, so it is cast back to the selector
            // registered in Form_Load.
            final IL_FormSelector leftSelector = (IL_FormSelector) my_left_radio_tab.getItem(new Variant(selectorName(port_num)));
            leftSelector.setIsSuspended(false);

            final IL_FormSelector rightSelector = (IL_FormSelector) my_right_radio_tab.getItem(new Variant(selectorName(port_num)));
            rightSelector.setIsSuspended(false);

            setmy_left_selector(leftSelector);
            setmy_right_selector(rightSelector);


        } catch (final Exception ex) {
            evvatix.util.Err.set(ex, "update_port");
        }
    }
    
    //- Return: the selector name associated with the specified port
    private String selectorName(final int portnum) {
        // For example, window argument 3 and port 2 give "Port_3_2".
        return "Port_" + my_window_arg + "_" + portnum;
    }

    @Override
    public void userEvent(final UserEvent e) {
    }

    @Override
    public void stateChanged(final ChangeEvent e) {
        // The selected tab index is zero-based, so 1 is added to get the port number.
        if (e.getSource() == tabbedPanePorts) {
            update_port(tabbedPanePorts.getSelectedIndex() + 1);
        }
    }

    /**
     * Called from init only while the form is not unloaded; the tab change listener is what drives
     * port switching.
     */
    public void enableEvents() {
        tabbedPanePorts.addChangeListener(this);
        cmb_LeftMaxFrameSize.addItemListener(this);
   
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
    }
}
