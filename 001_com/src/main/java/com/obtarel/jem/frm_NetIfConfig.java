/*
 * Shows and edits one network interface (LAN, WAN or PPP) across four radio instances, using one
 * data-bound IL_Form per radio that a radio tab switches between. SetArg decodes the window
 * argument into radio and interface and sets the title. Form_Load builds the option lists, binds
 * each form's fields to data dictionary items and selects the starting radio. Selector and
 * protocol-combo events pass through userEvent into resize_window, which rebuilds the optional
 * FormLayout rows from the shared enable flags, and into set_routing_defaults, which fills in
 * protocol defaults. Form_Unload stops the timer and releases the bindings.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_TextToggleBtn;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* ===============================================================================
 FORM:             frm_NetIfConfig

 DATABASE TABLES:  SIM_RadioPosition, 
                   mnPrIPIfConfIPAddr, mnPrIPIfConfSubnetMask, mnPrNMConfDefGateway,
                   mnPrIPIfConfRouting, SIM_RipTxMode, SIM_RipRxMode, SIM_RoutingBit,
                   SIM_MniProtPort, mnPrIPIfConfCustomAddress, mnPrIPIfConfCustomSubnet,
                   mnPrPPPConfBaudRate, mnPrPPPConfInitString, INT_PPPAuth,
                   mnPrPPPConfChapUser, mnPrPPPConfChapSecret

 DESCRIPTION:      This form allows the network interface parameters to be viewed.

=============================================================================== */
public class frm_NetIfConfig extends Layout_NetIfConfig implements ActionListener, UserEventListener
{

    private static final int MY_POLL_RATE = 5;
    /**
     * Combined selector kept as radio * 1000 + interface, e.g. 3002 for radio 3, interface 2;
     * SetArg rebuilds it.
     */
    private int my_window_arg = 0;
    /**
     * Read from the data dictionary only when SetArg gets a negative argument; later calls with a
     * non-negative argument reuse it in the tag.
     */
    private String my_window_name = "";
    /**
     * Radio instance, matched against the forms bound for instances 1 to 4 in Form_Load.
     */
    private int my_radio = 0;
    /**
     * Interface code: 2 is labelled LAN, 3 WAN, 4 PPP; 4 also drops the routing controls and adds
     * the PPP ones.
     */
    private int my_intf = 0;
    private int my_height_adj = 0;
    private IL_Label my_radio_id = null;
    /**
     * Value/label lists shared by all four forms' combo boxes; Form_Load clears and refills each
     * of them.
     */
    private IL_List my_routing_list = new IL_List();
    private IL_List my_rip_custom_list = new IL_List();
    private IL_List my_rip_rx_list = new IL_List();
    private IL_List my_rip_tx_list = new IL_List();
    private IL_List my_modem_baud_list = new IL_List();
    private IL_List my_ppp_auth_list = new IL_List();
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_tab = null;
    /**
     * Switches between the per-radio forms; it is set only through setmy_selector, so this form's
     * user-event listener moves with it.
     */
    private IL_FormSelector my_selector = null;
    /**
     * Route-protocol combo of the active form, re-pointed on each form switch so that protocol
     * changes reach userEvent.
     */
    private IL_ComboBox my_proto = null;
    /**
     * Maps each on-screen control to the key the forms bind data under; the keys must match the
     * names used in Form_Load's Bind calls.
     */
    private IL_List my_controls = new IL_List();
    /**
     * Shared visibility flags: Form_Load sets them from the interface, resize_window recomputes
     * RIP and MNI from the chosen protocol, addComponents lays out rows from them, and
     * set_routing_defaults picks defaults from them.
     */
    private boolean routeProto_isEnabled = true;
    private boolean ppp_isEnabled = true;
    private boolean rip_isEnabled = true;
    private boolean mniProt_isEnabled = true;


    /**
     * First FormLayout row (1-based) of the rebuilt area; every row from here down is removed and
     * re-appended on each resize.
     */
    static final int FIRSTREMOVABLEROW = 12;
    /**
     * Column indexes for row labels and their fields; the TAB values place the tab box at row 4,
     * column 2, three columns wide.
     */
    static final int LABELCOL = 2, FIELDCOL = 5;
    static final int TABROW = 4, TABCOL = 2, TABWIDTH = 3;

    /**
     * These defaults match entries in the option lists built in Form_Load (4 in the Tx list, 3 in
     * the Rx list).
     */
    final int RIP_TX_DEFAULT = 4; // 'RIP Compatibility' is default RIP tx
    final int RIP_RX_DEFAULT = 3; // 'RIP v1 & v2' is default RIP rx
    final String MNI_DEFAULT_PORT = "3764"; // default MNI Protocol Port

    /**
     * Returns early once the initialized flag is set; listeners are attached only if the form was
     * not unloaded, and then the parent init follows.
     */
    public void init()
    {
        if (initialized)
            return;

        initialized = true;
        initLayout();

        if (!unloaded)
        {
            enableEvents();
        }

        super.init();
    }


    /**
     * Decodes the window argument into radio and interface, stores it in the tag, and updates the
     * title and IP labels. A negative argument means both name and argument are read from the data
     * dictionary, and the saved window position is also restored.
     */
    public void SetArg(int new_arg)
    {
        try
        {
            String intf_name = "";

            if (new_arg < 0)
            {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            }
            else
                my_window_arg = new_arg;

            if (my_window_arg >= 0)
            {
                // Example: 3002 gives radio 3 (3002 / 1000) and interface 2 (3002 % 1000).
                my_radio = (int) Math.rint(Math.floor(my_window_arg / 1000));
                my_intf = my_window_arg % 1000;
            }
            else
            {
                // A negative stored argument falls back to radio 1, interface 2.
                my_radio = 1;
                my_intf = 2;
            }

            // Re-encoded so the tag always reflects the decoded pair, including the fallback case
            // (1002).
            my_window_arg = (my_radio * 1000) + my_intf;
            setTag(new Variant(my_window_name + ":" + my_window_arg));

            if (my_intf == 2)
                intf_name = "LAN";
            else
            if (my_intf == 3)
                intf_name = "WAN";
            else
            if (my_intf == 4)
                intf_name = "PPP";
            else
                intf_name = "(?)";


            // The radio's display name comes from SIM_RadioPosition at the decoded radio index.
            setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " " + intf_name + " Interface");
            lbl_IPAddr.setText(intf_name + " IP Address");
            lbl_IPMask.setText(intf_name + " IP Mask");


            // The position is restored only on the initial call, not when switching radios through
            // the tab.
            if (new_arg < 0)
            {
                EM_Support.getFormCoordinates(this);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "SetArg");
        }
    }


    /**
     * Builds the option lists and the four per-radio forms, wires them into the selector and tab,
     * and selects the starting radio; any exception is recorded through Err.set rather than
     * thrown.
     */
    public void Form_Load()
    {
        try
        {
            int i = 0;
            IL_Form new_form = null;

            // Sets the unit of measure for the form to pixels
            setScaleMode(3);

            // display the connected radio
            SetArg(-1); // get arg from EM_Global

            // calculate the vertical size adjustment
            my_height_adj = (int) Math.rint(getHeight() - getScaleHeight());

            // initialize the comboboxes
            my_routing_list.Clear();
            // Values are the stored codes and labels are the shown text; resize_window treats 2 as
            // RIP and 3 as MNI.
            my_routing_list.Add(new Variant(1), "None");
            my_routing_list.Add(new Variant(2), "RIP v2");
            my_routing_list.Add(new Variant(3), "MNI");

            my_rip_tx_list.Clear();
            // List order sets display order, so the Tx value 4 appears between 1 and 2.
            my_rip_tx_list.Add(new Variant(1), "RIP v1");
            my_rip_tx_list.Add(new Variant(4), "RIP Compatibility");
            my_rip_tx_list.Add(new Variant(2), "RIP v2");

            my_rip_rx_list.Clear();
            my_rip_rx_list.Add(new Variant(1), "RIP v1");
            my_rip_rx_list.Add(new Variant(2), "RIP v2");
            my_rip_rx_list.Add(new Variant(3), "RIP v1 & v2");

            my_rip_custom_list.Clear();
            // Values feed the custom-advert toggle: 1 shows ADVERT ON, 0 shows ADVERT OFF.
            my_rip_custom_list.Add(new Variant(1), "ADVERT ON");
            my_rip_custom_list.Add(new Variant(0), "ADVERT OFF");

            my_modem_baud_list.Clear();
            my_modem_baud_list.Add(new Variant(9600), "9600");
            my_modem_baud_list.Add(new Variant(19200), "19200");
            my_modem_baud_list.Add(new Variant(38400), "38400");
            my_modem_baud_list.Add(new Variant(57600), "57600");

            my_ppp_auth_list.Clear();
            my_ppp_auth_list.Add(new Variant(1), "CHAP");  // Only CHAP option

            my_form_mgr = new IL_FormMgr();
            // The form manager drives OK, Cancel and Apply for all the forms bound to it below.
            my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

            // initialize the tab rep (for use with the form rep)
            my_tab = new IL_RadioTab();
            // Going through the setter registers this form as a listener for form-switch events.
            setmy_selector(new IL_FormSelector());

            my_controls.Clear();

            my_controls.AddObject(txt_IPAddr, "IpAddr");
            my_controls.AddObject(txt_IPMask, "IpMask");
            my_controls.AddObject(txt_DefaultGateway, "DefaultGateway");
            my_controls.AddObject(cmb_RouteProto, "routeProtocol");
            my_controls.AddObject(cmb_RIP_Tx, "ripTxMode");
            my_controls.AddObject(cmb_RIP_Rx, "ripRxMode");
            my_controls.AddObject(chk_CustomAdEnable, "ripCustomAdvert");
            my_controls.AddObject(txt_CustomAdAddr, "CustomAdvertAddr");
            my_controls.AddObject(txt_CustomAdMask, "CustomAdvertMask");
            my_controls.AddObject(txt_MNIProtPort, "mniProtPort");
            my_controls.AddObject(cmb_PPPBaud, "PPPBaudRate");
            my_controls.AddObject(txt_PPPInit, "PPPInitString");
            my_controls.AddObject(cmb_PPPAuth, "PPPAuth");
            my_controls.AddObject(txt_PPPUsername, "PPPChapUser");
            my_controls.AddObject(txt_PPPSecret, "PPPChapSecret");


            // One form per radio instance 1 to 4; the loop index serves as both the first data
            // dictionary index and the selector instance id.
            for (i = 1; i <= 4; i++)
            {
                new_form = new IL_Form();
                new_form.Bind(my_form_mgr, tmrFlashRate);
                // Address and mask are per radio and interface (i, my_intf), while the default
                // gateway and all PPP items use only the radio index.
                new_form.BindTextBox("IpAddr", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(i, my_intf, 0));
                new_form.BindTextBox("IpMask", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIPIfConfSubnetMask").globalObject(i, my_intf, 0));
                new_form.BindTextBox("DefaultGateway", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrNMConfDefGateway").globalObject(i, 0, 0));

                // The PPP interface gets no routing combos; every other interface binds protocol,
                // RIP Tx and RIP Rx.
                if (my_intf != 4)
                {
                    new_form.BindComboBox("routeProtocol", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIPIfConfRouting").globalObject(i, my_intf, 0), my_routing_list);
                    new_form.BindComboBox("ripTxMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("SIM_RipTxMode").globalObject(i, my_intf, 0), my_rip_tx_list);
                    new_form.BindComboBox("ripRxMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("SIM_RipRxMode").globalObject(i, my_intf, 0), my_rip_rx_list);
                }


                // RIP and MNI rows start hidden, and resize_window turns them on once it reads a
                // protocol. The flags are reset on every iteration, so their value depends only on
                // the interface.
                rip_isEnabled = false;

                // The routing-bit item uses third index 1, unlike the other items here.
                new_form.BindTextToggleBtn("ripCustomAdvert", (IL_TextToggleBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("SIM_RoutingBit").globalObject(i, my_intf, 1), my_rip_custom_list);
                new_form.BindTextBox("CustomAdvertAddr", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIPIfConfCustomAddress").globalObject(i, my_intf, 0));
                new_form.BindTextBox("CustomAdvertMask", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIPIfConfCustomSubnet").globalObject(i, my_intf, 0));


                mniProt_isEnabled = false;

                new_form.BindTextBox("mniProtPort", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("SIM_MniProtPort").globalObject(i, my_intf, 0));

                // PPP shows its own rows and hides the route-protocol row; any other interface
                // hides the PPP rows.
                if (my_intf == 4)
                {
                    routeProto_isEnabled = false;
                    ppp_isEnabled = true;

                    new_form.BindComboBox("PPPBaudRate", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrPPPConfBaudRate").globalObject(i, 0, 0), my_modem_baud_list);
                    new_form.BindTextBox("PPPInitString", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrPPPConfInitString").globalObject(i, 0, 0));
                    // Locally bind PPPAuth to be CHAP (Challenge/Response)
                    EM_Global.DataDict.getItem("INT_PPPAuth").globalObject(i, 0, 0).setValue(new Variant(1));
                    // INT_PPPAuth is set to 1 just before binding, so the combo shows the single
                    // CHAP entry of its list.
                    new_form.BindComboBox("PPPAuth", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("INT_PPPAuth").globalObject(i, 0, 0), my_ppp_auth_list);

                    new_form.BindTextBox("PPPChapUser", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrPPPConfChapUser").globalObject(i, 0, 0));
                    new_form.BindTextBox("PPPChapSecret", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrPPPConfChapSecret").globalObject(i, 0, 0));
                }
                else
                {
                    ppp_isEnabled = false;
                }
                // Registers this radio's form under instance id i with the shared control map, so
                // switching instances changes which data the same controls show.
                getmy_selector().Bind(i, "IFConfig", new_form, 5, my_controls, null);
            }

            // The tab drives the radio name box and is set to use the selector's custom form
            // switching.
            my_tab.Bind(SSTab1, txt_RadioName, 2);
            my_tab.BindSelector(getmy_selector(), "custom");       // use custom processing for form-switching

            // The radio is selected last, after all four forms are bound to the selector.
            my_tab.SelectRadio(my_radio);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Load");
        }

    }

    /**
     * Stops the timer first so no refresh runs against forms being released, then unbinds the tab,
     * selector, protocol combo and form manager, and saves the window position.
     */
    public final void Form_Unload(int cancel)
    {
        try
        {
            // disable the refresh rate timer
            tmrFlashRate.setEnabled(false);

            my_tab.Unbind();
            my_tab = (IL_RadioTab) null;

            getmy_selector().Unbind();
            // Setting null through the setters also removes this form's event listeners.
            setmy_selector((IL_FormSelector) null);
            setmy_proto((IL_ComboBox) null);
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;

            EM_Support.writeFormCoordinates(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Unload");
        }

    }

    /**
    * dynamic layout logic
    */
    private void resize_window()
    {
        // Recomputes RIP and MNI visibility from the active form's protocol value, then removes
        // and re-adds all optional rows and the tab box and repacks the frame.
        try
        {
            IL_Form cur_form = getmy_selector().GetActiveForm();
            int curProto = ((IL_ComboBox) cur_form.getItem("routeProtocol")).getValue().toInt();

            // Example: value 2 shows the RIP rows, 3 shows the MNI port, and 1 or a negative value
            // shows neither; when the route row is hidden, both stay off.
            if (routeProto_isEnabled && (curProto >= 0))
            {
                if (curProto == 2)  // RIP
                {
                    rip_isEnabled = true;
                    mniProt_isEnabled = false;
                }
                else if (curProto == 3)  // MNI
                {
                    rip_isEnabled = false;
                    mniProt_isEnabled = true;
                }
                else
                {
                    rip_isEnabled = false;
                    mniProt_isEnabled = false;
                }
            }
            else // routing not selectable on this panel
            {
                rip_isEnabled = false;
                mniProt_isEnabled = false;
            }

            // This check comes after the protocol one, so choosing 3 on WAN (interface 3) still
            // hides the MNI port row.
            if (my_intf != 2) // MNI Protocol not allowed on WAN & PPP interfaces
                mniProt_isEnabled = false;

            // Pairs of field and label; each pair's index is fixed because addComponents refers to
            // rows by index (0 route, 1-5 RIP, 6 MNI, 7 separator, 8-12 PPP).
            Component[][] removeableComponents = {
                { cmb_RouteProto, lbl_RouteProto },
                { cmb_RIP_Tx, lbl_RIP_Tx },
                { cmb_RIP_Rx, lbl_RIP_Rx },
                { chk_CustomAdEnable, lbl_CustomAdEnable },
                { txt_CustomAdMask, lbl_CustomAdMask },
                { txt_CustomAdAddr, lbl_CustomAdAddr },
                { txt_MNIProtPort, lbl_MNIProtPort },
                { sep_field, sep_label },
                { cmb_PPPBaud, lbl_PPPBaud },
                { txt_PPPInit, lbl_PPPInit },
                { cmb_PPPAuth, lbl_PPPAuth },
                { txt_PPPUsername, lbl_PPPUsername },
                { txt_PPPSecret, lbl_PPPSecret }
            };

            // Removing everything first lets addComponents rebuild from row 12 without stale rows
            // or duplicate components.
            removeComponents(removeableComponents);
            addComponents(removeableComponents, routeProto_isEnabled, rip_isEnabled, mniProt_isEnabled, ppp_isEnabled);

            // repaint and resize the window after the layout change
            getInternalFrame().pack();
        }
        catch (Exception ex)
        {
            Err.set(ex, "resize_window");
        }
    }

    /**
     * Runs after resize_window so the flags match the newly chosen protocol, and acts only when
     * the protocol item is marked changed. Defaults are flagged as changed, just like user edits,
     * and fields of the other protocol are reloaded through RefreshValue.
     */
    private void set_routing_defaults()
    {
        IL_Form cur_form = getmy_selector().GetActiveForm();

        if (cur_form.getItem("routeProtocol").getIsChanged())
        {
            if (rip_isEnabled)  // RIP
            {
                // assign defaults to all RIP fields
                cur_form.getItem("mniProtPort").RefreshValue(); // reset this field  (no defaults with this protocol)

                IL_ComboBox combo = (IL_ComboBox) cur_form.getItem("ripTxMode");
                // RIP_TX_DEFAULT 4 and RIP_RX_DEFAULT 3 select RIP Compatibility and RIP v1 & v2
                // in the lists.
                combo.setValue(RIP_TX_DEFAULT);
                combo.setIsChanged(true);

                combo = (IL_ComboBox) cur_form.getItem("ripRxMode");
                combo.setValue(RIP_RX_DEFAULT);
                combo.setIsChanged(true);

                IL_TextToggleBtn check = (IL_TextToggleBtn) cur_form.getItem("ripCustomAdvert");
                check.setValue(0); // 1 = advert ON, 0 = advert OFF
                check.setIsChanged(true);
            }
            else if (mniProt_isEnabled) // MNI
            {
                // assign defaults to all MNI fields
                cur_form.getItem("ripTxMode").RefreshValue(); // reset this field  (no defaults with this protocol)
                cur_form.getItem("ripRxMode").RefreshValue(); // reset this field  (no defaults with this protocol)
                cur_form.getItem("ripCustomAdvert").RefreshValue(); // reset this field  (no defaults with this protocol)
                IL_TextBox text = (IL_TextBox) cur_form.getItem("mniProtPort");
                text.setValue(MNI_DEFAULT_PORT);
                text.setIsChanged(true);
            }
            else // routing not selectable on this panel, reset all fields
            {
                cur_form.getItem("mniProtPort").RefreshValue(); // reset this field  (no defaults with this protocol)

                cur_form.getItem("ripTxMode").RefreshValue(); // reset this field  (no defaults with this protocol)
                cur_form.getItem("ripRxMode").RefreshValue(); // reset this field  (no defaults with this protocol)
                cur_form.getItem("ripCustomAdvert").RefreshValue(); // reset this field  (no defaults with this protocol)
            }
        }
    }

    /**
     * Takes every optional field and label plus the tab box off Frame2, then trims the layout back
     * to 11 rows.
     */
    private void removeComponents(Component[][] components)
    {
        // remove the non-tab components
        for (int i = 0; i < components.length; i++)
        {
            Frame2.remove(components[i][0]);
            Frame2.remove(components[i][1]);
        }

        Frame2.remove(SSTab1);

        // remove the fixed-size component rows if present
        FormLayout formLayout = (FormLayout) Frame2.getLayout();

        // Removing row 12 repeatedly shifts the later rows up, so the loop ends when only rows 1
        // to 11 remain.
        while (formLayout.getRowCount() >= FIRSTREMOVABLEROW)
        {
            formLayout.removeRow(FIRSTREMOVABLEROW);
        }
    }

    /**
     * Appends rows for each enabled group in a fixed order, then re-adds the tab box spanning down
     * past the last row used. The parameters shadow the fields of the same names.
     */
    private void addComponents(Component[][] components, boolean routeProto_isEnabled, boolean rip_isEnabled, boolean mniProt_isEnabled,
        boolean ppp_isEnabled)
    {
        // re-add the required components (calculate new row & subsequent placement)
        FormLayout formLayout = (FormLayout) Frame2.getLayout();

        // Matches FIRSTREMOVABLEROW: after removeComponents the layout has 11 rows, so the first
        // append creates row 12.
        int nextNewRow = 12; // 12 is first row index, component rows start always here

        if (routeProto_isEnabled)
        {
            // add Route Protocol row
            nextNewRow = addRow(formLayout, nextNewRow, components, 0);
        }

        if (rip_isEnabled)
        {
            // add RIP related rows
            nextNewRow = addRow(formLayout, nextNewRow, components, 1);
            nextNewRow = addRow(formLayout, nextNewRow, components, 2);
            nextNewRow = addRow(formLayout, nextNewRow, components, 3);
            nextNewRow = addRow(formLayout, nextNewRow, components, 4);
            nextNewRow = addRow(formLayout, nextNewRow, components, 5);
        }

        if (mniProt_isEnabled)
        {
            // add MNI Protocol Port row
            nextNewRow = addRow(formLayout, nextNewRow, components, 6);
        }

        // The PPP group starts with the separator pair on a 4px row, followed by five PPP rows.
        if (ppp_isEnabled)
        {
            // Add PPP ROWS
            nextNewRow = addRow(formLayout, nextNewRow, components, 7, "4px");
            nextNewRow = addRow(formLayout, nextNewRow, components, 8);
            nextNewRow = addRow(formLayout, nextNewRow, components, 9);
            nextNewRow = addRow(formLayout, nextNewRow, components, 10);
            nextNewRow = addRow(formLayout, nextNewRow, components, 11);
            nextNewRow = addRow(formLayout, nextNewRow, components, 12);
        }
        // re-add the tab box
        int tabHeight = ((nextNewRow - TABROW) + 2); // number of rows

        // Tab height is the number of rows from TABROW to the next free row, plus 2; e.g. with
        // only the route row, nextNewRow is 14 and the height is 14 - 4 + 2 = 12, giving "4, 2, 3,
        // 12, fill, fill".
        String tabConstraints = TABROW + ", " + TABCOL + ", " + TABWIDTH + ", " + tabHeight + ", fill, fill";

        Frame2.add(SSTab1, new CellConstraints(tabConstraints));
    }

    /**
     * Variant that takes the row size as a FormLayout spec string, such as "4px".
     */
    private int addRow(FormLayout formLayout, int nextNewRow, Component[][] components, int componentRowIndex, String rowSpec)
    {
        return addRow(formLayout, nextNewRow, components, componentRowIndex, new RowSpec(rowSpec));
    }

    /**
     * Variant that uses the default row size.
     */
    private int addRow(FormLayout formLayout, int nextNewRow, Component[][] components, int componentRowIndex)
    {
        return addRow(formLayout, nextNewRow, components, componentRowIndex, FormFactory.DEFAULT_ROWSPEC);
    }

    /**
     * Appends one content row and one related-gap row, places the label in column 2 and the field
     * in column 5 of the content row, and returns the next content row.
     */
    private int addRow(FormLayout formLayout, int nextNewRow, Component[][] components, int componentRowIndex, RowSpec rowSpec)
    {
        formLayout.appendRow(rowSpec);
        formLayout.appendRow(FormFactory.RELATED_GAP_ROWSPEC);

        String labelConstraints = LABELCOL + ", " + nextNewRow + ",  1, 1, fill, fill";

        Frame2.add(components[componentRowIndex][1], new CellConstraints(labelConstraints));

        String fieldConstraints = FIELDCOL + ", " + nextNewRow + ", 1, 1, fill, fill";

        Frame2.add(components[componentRowIndex][0], new CellConstraints(fieldConstraints));

        return nextNewRow + 2; // two includes next 'related-gap' row (ie 12, 14, 16, 18...)
    }


    /**
     * Plain getter; the try block only routes unexpected errors to Err.set.
     */
    public IL_FormSelector getmy_selector()
    {
        IL_FormSelector getmy_selector = null;

        try
        {
            getmy_selector = my_selector;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_selector");
        }

        return getmy_selector;
    }


    /**
     * Moves this form's user-event listener from the old selector to the new one; null detaches
     * without attaching.
     */
    public void setmy_selector(IL_FormSelector arg1)
    {
        try
        {
            if (my_selector != null)
                my_selector.removeUserEventListener(this);

            my_selector = arg1;

            if (my_selector != null)
                my_selector.addUserEventListener(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_selector");
        }

    }


    public IL_ComboBox getmy_proto()
    {
        IL_ComboBox getmy_proto = null;

        try
        {
            getmy_proto = my_proto;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_proto");
        }

        return getmy_proto;
    }


    /**
     * Same listener hand-over as setmy_selector, applied to the route-protocol combo.
     */
    public void setmy_proto(IL_ComboBox arg1)
    {
        try
        {
            if (my_proto != null)
                my_proto.removeUserEventListener(this);

            my_proto = arg1;

            if (my_proto != null)
                my_proto.addUserEventListener(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_proto");
        }

    }


    // ==============================================================================
    //  DESCRIPTION: occurs when a new protocol is selected in cmb_RouteProto
    // ==============================================================================

    private void cmb_RouteProto_Click()
    {

    }


    /**
     * Handles a form switch: re-encodes the argument from the new radio instance and the current
     * interface, which updates the tag and title, then lays out the rows again.
     */
    private void my_selector_ActivateForm(IL_Form new_form)
    {
        try
        {
            SetArg((getmy_selector().getCurInstanceId() * 1000) + my_intf);
            resize_window();

            // On PPP no protocol combo is bound, so no protocol listener is attached here.
            if (my_intf != 4) // PPP IntF doesn't have proto support
            {
                setmy_proto((IL_ComboBox) new_form.getItem("routeProtocol"));
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_selector_ActivateForm");
        }

    }


    /**
     * resize_window runs first so that set_routing_defaults sees the flags for the new protocol.
     */
    private void my_proto_UpdateDisplay()
    {
        resize_window();
        set_routing_defaults();
    }


    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cmb_RouteProto)
            cmb_RouteProto_Click();

    }

    /**
     * Routes events by source: type 82 from the selector carries the new form in its first
     * argument, and type 95 from the protocol combo triggers the relayout and defaults. Other
     * types are ignored.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_selector) // change form
        {
            //------------------
            // Changed Form
            //------------------
            if (e.getType() == 82)
            {
                my_selector_ActivateForm((IL_Form) e.getArg1().toObject());
            }
        }
        else if (e.getSource() == my_proto) // routing proto changed
        {
            //------------------
            // Updated Display
            //------------------
            if (e.getType() == 95)
                my_proto_UpdateDisplay();
        }
    }


    /**
     * Called only from init; the listener routes combo actions through actionPerformed to
     * cmb_RouteProto_Click.
     */
    public void enableEvents()
    {
        cmb_RouteProto.addActionListener(this);
    }


}
