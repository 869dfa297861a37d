/*
 * Runs the connect and login dialog. Form_Load fills choice lists for user, connection type,
 * serial port, IP address and the SNMPv3 protocols from the global DataDict, and binds each
 * control to its DataDict element through an IL_Form under an IL_FormMgr. configureConnectFields
 * shows the fields, tab order and dialog size for the chosen connection type, and runs again
 * whenever the connection combo changes. Pressing OK makes the form manager apply the bound
 * values; its completion event resets the radio connection and stores the outcome in conn_status,
 * which the OK handler polls before starting features and the connect script. Form_Unload undoes
 * the bindings and listener registrations that Form_Load made.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.serial.TL_Serial;
import com.swtdesigner.FocusTraversalOnArray;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.Item;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbTimer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Connect/login dialog.
 */
public class frm_ConnectLogin extends Layout_ConnectLogin implements UserEventListener, ActionListener
{
    /**
     * -1 means no connection result yet. my_form_mgr_ApplyComplete stores the ResetRadioConn
     * result, or a non-zero apply status, here, and the OK handler polls this field until it
     * leaves -1.
     */
    private volatile int conn_status = -1;
    /**
     * Set only through setmy_form_mgr, so this dialog stays registered as its listener and
     * userEvent can match its completion event (type 89) by identity with this field.
     */
    private IL_FormMgr my_form_mgr = null;
    /**
     * Holds the control-to-element bindings; setBasicAuthVisible and my_open_cmd_Click look items
     * up by the names given in Form_Load, such as "password" or "fileName".
     */
    private IL_Form my_form = null;
    /**
     * Choice lists built in Form_Load and dropped in Form_Unload; each list is handed to a combo
     * binding, so it must exist before the matching BindComboBox call.
     */
    private IL_List my_user_list = null;
    private IL_List my_connection_list = null;
    /**
     * Built by initPortList, which skips the scan while this is non-null; Form_Unload nulls it, so
     * the next load scans the ports again.
     */
    private IL_List my_port_list = null;
    private IL_List my_ip_list = null;
    private IL_List my_authprot_list = null;
    private IL_List my_privprot_list = null;
    private IL_CommandBtn my_open_cmd = null;
    /**
     * Path of the demo config file; seeded from SelDemoFilename in Form_Load, replaced by the open
     * dialog, and written back to the element by my_open_cmd_UpdateElement.
     */
    private String my_filename = "";

    public frm_ConnectLogin()
    {
    }

    /**
     * The initialized flag makes any later call return at once. A layout failure is recorded
     * through Err but super.init still runs, and listeners are attached only if the form has not
     * been unloaded by then.
     */
    public void init()
    {
        if (initialized)
        {
            return;
        }
        initialized = true;
        try
        {
            initLayout();
        }
        catch (Exception e)
        {
            Err.set(e, "frm_ConnectLogin");
        }
        super.init();
        if (!unloaded)
        {
            enableEvents();
        }
    }

    /**
     * Moves the caret to the password field on each activation, since Form_Load clears that field
     * while the other controls carry stored selections.
     */
    public void Form_Activate()
    {
        try
        {
            txt_Password.requestFocus();
        }
        catch(Exception err)
        {
            Err.set(err, "Form_Activate");
        }
    }

    /**
     * Resetting to -1 here keeps a result from an earlier attempt from ending the OK handler's
     * wait.
     */
    public void Form_Load()
    {
        conn_status = -1;
        try
        {   
            EM_Support.centerFormToMDI(this);

            EM_Global.EM_Log.LogMsg(4, "Connect:Form_Load ...");
            // init all lists
            my_user_list = new IL_List();
            my_user_list.Clear();
            initUserList();
            my_connection_list = new IL_List();
            my_connection_list.Clear();
            // The item value is the connection type code that the rest of the dialog tests (1
            // Serial, 2 SNMPv1, 4 SNMPv2c, 5 SNMPv3, 3 Demo); list position differs from the code,
            // so Demo sits at position 5.
            my_connection_list.Add(new Variant(1), "Serial");
            my_connection_list.Add(new Variant(2), "SNMPv1");
            my_connection_list.Add(new Variant(4), "SNMPv2c");
            my_connection_list.Add(new Variant(5), "SNMPv3");
            my_connection_list.Add(new Variant(3), "Demo");
            
            my_authprot_list = new IL_List();
            my_authprot_list.Clear();
            
            my_authprot_list.Add(new Variant(1), "<none>");
            my_authprot_list.Add(new Variant(2), "MD5");
            my_authprot_list.Add(new Variant(3), "SHA");
            
            my_privprot_list = new IL_List();
            my_privprot_list.Clear();
            
            my_privprot_list.Add(new Variant(1), "<none>");
            my_privprot_list.Add(new Variant(2), "DES");

            initPortList();

            my_ip_list = new IL_List();
            my_ip_list.Clear();
            initIPList();

            try
            {
                // make sure DefaultDemo.cfg is found
                if (EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0).getErrorId() != 0)
                {	// Element does not have an entry yet
                    // Example: with user.dir /home/app the default becomes
                    // /home/app/DefaultDemo.cfg; an element that already reads without error is
                    // left as it is.
                    EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0).setValue(
                            new Variant(System.getProperty("user.dir") + "/DefaultDemo.cfg"));
                }
                my_filename = EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0).ToStr();
                // Set through the setter so this dialog is registered as a listener of the new
                // manager.
                setmy_form_mgr(new IL_FormMgr());
                my_form = new IL_Form();

                // Clear the secret fields and the silent flag
                EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0, 0, 0).setValue(new Variant(""));
                EM_Global.DataDict.getItem("SelAuthPhrase").globalObject(0, 0, 0).setValue(new Variant(""));
                EM_Global.DataDict.getItem("SelPrivPhrase").globalObject(0, 0, 0).setValue(new Variant(""));
                EM_Global.DataDict.getItem("SilentConnect").globalObject(0, 0, 0).setValue(new Variant(false));
                
                // The manager is bound first because my_form.Bind on the next line takes it as an
                // argument.
                getmy_form_mgr().Bind(this, null, null, (CommandButton)null);

                my_form.Bind(getmy_form_mgr(), (VbTimer)null);
                my_form.BindTextBox ("password", (IL_TextBox)null, txt_Password, EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0, 0, 0));
                my_form.BindComboBox ("userId", (IL_ComboBox)null, cmb_UserList, EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0, 0, 0), my_user_list);
                my_form.BindComboBox ("connectionIndex", (IL_ComboBox)null, cmb_Connection, EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0), my_connection_list);
                
                // Runs before the serialPort binding, so the bound element already names a port
                // that exists in the list.
                setInitialSerialPort();
                my_form.BindComboBox ("serialPort", (IL_ComboBox)null, cmb_SerialPort, EM_Global.DataDict.getItem("SelSerialPortName").globalObject(0, 0, 0), my_port_list);

                my_form.BindComboBox ("ipAddr", (IL_ComboBox)null, cmb_IpAddr, EM_Global.DataDict.getItem("SelIpAddr").globalObject(0, 0, 0), my_ip_list);

                // Set through the setter so the button's display and element-update events (types
                // 95 and 96) reach userEvent.
                setmy_open_cmd(new IL_CommandBtn());

                // The demo file uses a command button instead of a combo and gets no list; its
                // text and element value are handled by my_open_cmd_UpdateDisplay and
                // my_open_cmd_UpdateElement.
                my_form.BindCommandBtn ("fileName", getmy_open_cmd(), cmd_Filename, EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0), (IL_List)null);
                
                my_form.BindComboBox ("authprot", (IL_ComboBox)null, cmb_AuthProt, EM_Global.DataDict.getItem("SelAuthProt").globalObject(0, 0, 0), my_authprot_list);
                my_form.BindTextBox ("authphrase", (IL_TextBox)null, txt_AuthPhrase, EM_Global.DataDict.getItem("SelAuthPhrase").globalObject(0, 0, 0));
                my_form.BindComboBox ("privprot", (IL_ComboBox)null, cmb_PrivProt, EM_Global.DataDict.getItem("SelPrivProt").globalObject(0, 0, 0), my_privprot_list);
                my_form.BindTextBox ("privphrase", (IL_TextBox)null, txt_PrivPhrase, EM_Global.DataDict.getItem("SelPrivPhrase").globalObject(0, 0, 0));

                // Must follow all bindings, because setBasicAuthVisible looks up the "password",
                // "authprot", "authphrase", "privprot" and "privphrase" items on my_form.
                configureConnectFields();
                
                my_form.setIsChanged(true);

                // register for radio type change event so that the 
                // corresponding view will be changed automatically
                EM_Global.EM_RadioTypeData.addUserEventListener(this);
            }
            catch(Exception e)
            {
                // A failure in the binding block is logged and cleared, not shown, and the rest of
                // the block is skipped, so later bindings and the radio type listener may stay
                // unset.
                Err.set(e);
                // Log the error instead of showing an error
                // message on a dialog
                try
                {
                    EM_Global.EM_Log.LogException(1, 
                            "frm_ConnectLogin:Form_Load",e);
                    EM_Global.EM_Log.LogSysError(0, 
                            "frm_ConnectLogin:Form_Load");
                    Err.clear();
                }
                catch (Exception ex)
                {
                }
                // ignore any exception in this logging code lines.
            }
        }
        catch(Exception e)
        {
            // Catches failures before the binding block, such as centring or list building; these
            // are logged the same way.
            Err.set(e);
            EM_Global.EM_Log.LogException(1, "frm_ConnectLogin:Form_Load", e);
            try
            {
                Err.clear();
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Set initial serial port selection.
     * Falls back to the first port if the current port name is not in the list.
     */
    private void setInitialSerialPort()
    {
        // With no ports the stored name is left untouched; configureConnectFields reports the
        // empty list later.
        if (my_port_list.getCount() > 0)
        {
            String curPortName = EM_Global.DataDict.getItem("SelSerialPortName").globalObject(0, 0, 0).ToStr();
            try
            {
                // The lookup by key only tests presence: a missing name throws
                // IndexOutOfBoundsException, which marks the name as unknown.
                my_port_list.getItem(new Variant(curPortName));
            }
            catch(IndexOutOfBoundsException ioex)
            {   
                curPortName = "(?)";    
            }
            catch(Exception ex)
            {
                // Any other failure is only logged, and the stored name is kept.
                EM_Global.EM_Log.LogException(1, "frm_ConnectLogin:setInitialSerialPort", ex);
            }
    
            if (curPortName.equals("(?)"))
            {
                // Position 1 is the first port, and its name is the item Key, as initPortList adds
                // it. Example: stored name COM9 with ports COM1 and COM3 sets the element to COM1.
                Variant firstPortName = new Variant(my_port_list.getItem(new Variant(1)).Key);
                EM_Global.DataDict.getItem("SelSerialPortName").globalObject(0, 0, 0).setValue(firstPortName);
            }
        }
    }
    
    /**
     * The form bindings go before the manager they are bound to, and clearing the manager and the
     * open command through their setters also removes this dialog as their listener.
     */
    public void Form_Unload(int Cancel)
    {
        try
        {
            my_form.Unbind();
            my_form = (IL_Form)null;
            getmy_form_mgr().Unbind();
            setmy_form_mgr((IL_FormMgr)null);
            my_user_list = (IL_List)null;
            my_connection_list = (IL_List)null;
            my_port_list = (IL_List)null;
            my_ip_list = (IL_List)null;
            my_authprot_list = (IL_List)null;
            my_privprot_list = (IL_List)null;
            setmy_open_cmd((IL_CommandBtn)null);
            // Matches the registration at the end of Form_Load's binding block.
            EM_Global.EM_RadioTypeData.removeUserEventListener(this);
        }
        catch(Exception err)
        {
            Err.set(err, "Form_Unload");
        }
    }
    
    /**
     * Tab order for each connection mode; configureConnectFields installs the one that lists the
     * controls it makes visible for that mode.
     */
    protected FocusTraversalOnArray serialFocusTraversalPolicy = 
        new FocusTraversalOnArray(new Component[]{cmb_Connection, cmb_SerialPort, 
                cmb_UserList, txt_Password, 
                btn_Ok, btn_Cancel});

    protected FocusTraversalOnArray demoFocusTraversalPolicy = 
        new FocusTraversalOnArray(new Component[]{cmb_Connection, cmd_Filename, 
                cmb_UserList, txt_Password, 
                btn_Ok, btn_Cancel});

    /**
     * Also installed for SNMPv2c, which shares the SNMPv1 layout.
     */
    protected FocusTraversalOnArray snmpv1FocusTraversalPolicy = 
        new FocusTraversalOnArray(new Component[]{cmb_Connection, cmb_IpAddr, 
                cmb_UserList, txt_Password, 
                btn_Ok, btn_Cancel});

    /**
     * The only order that includes the four SNMPv3 security controls.
     */
    protected FocusTraversalOnArray snmpv3FocusTraversalPolicy = 
        new FocusTraversalOnArray(new Component[]{cmb_Connection, cmb_IpAddr, 
                cmb_UserList, txt_Password, 
                cmb_AuthProt, txt_AuthPhrase, 
                cmb_PrivProt, txt_PrivPhrase, 
                btn_Ok, btn_Cancel});
    
    /**
     * Configures extra GUI elements needed for the selected connect type.
     * Displays description to left of cmb_IpAddr or cmb_SerialPort depending
     * on connect type.
     */
    private void configureConnectFields()
    {
        try
        {
            int connectType;
            try
            {   // if no selection can be read, fall back to the ConnectionType element
                // Item data holds the code from my_connection_list; for example, selecting SNMPv3
                // gives 5.
                connectType = cmb_Connection.getItemData(cmb_Connection.getSelectedIndex());
            }
            catch(Exception ignore)
            {
                connectType = 0;
            }
            if (connectType == 0)
            {
                PL_Element connectTypeElem = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0);
                if (connectTypeElem.getErrorId() != 0)
                {   // element not found, so default to demo
                    connectType = 3;
                    
                    // Positions are 1-based and combo indexes 0-based; with the list order from
                    // Form_Load, Demo (code 3) is found at position 5 and selected as index 4. If
                    // nothing matched, index 0 would be selected.
                    int demoModeItemIndex = 0;
                    // Find the "Demo" item index
                    for (int i = 1; i <= my_connection_list.getCount(); ++i)
                    {
                        if (my_connection_list.getItem(new Variant(i)).Value.toInt() == connectType)
                        {
                            demoModeItemIndex = i - 1;
                            break;
                        }
                    }
                    // Set the "Demo" mode selection combo-box item,
                    // synchronized with the controls on screen
                    cmb_Connection.removeActionListener(this);
                    // Detaching the listener keeps setSelectedIndex from firing actionPerformed,
                    // which would call configureConnectFields again while it is still running.
                    cmb_Connection.setSelectedIndex(demoModeItemIndex);
                    cmb_Connection.addActionListener(this);
                }
                else
                {
                    // The element read without error, so its stored code picks the mode; for
                    // example, 1 shows the serial port field.
                    connectType = connectTypeElem.getValue().toInt();
                }
            }
            
            if (connectType == 1)
            {
                // The null test skips the warning when no port list was built; an empty but
                // present list warns the user, and the serial fields are still shown.
                if (my_port_list != null    // don't bother if not set
                        && my_port_list.getCount() <= 0)
                {
                    EM_Global.EM_Log.LogMsg(1, "No serial ports found.");
                    EM_Global.EM_Log.Popup(1, "No serial ports found.", 0, "");
                }

                cmb_SerialPort.setVisible(true);
                
                cmb_IpAddr.setVisible(false);
                lbl_ConnectArg.setText("Port:");
                cmd_Filename.setVisible(false);
                setBasicAuthVisible(true);
                this.setFocusTraversalPolicy(serialFocusTraversalPolicy);
            }
            else if (connectType == 2 
                  || connectType == 4)
            {
                // SNMPv1 and SNMPv2c share the address field, the plain password and the same tab
                // order.
                cmb_SerialPort.setVisible(false);
                cmb_IpAddr.setVisible(true);
                lbl_ConnectArg.setText("Addr:");
                cmd_Filename.setVisible(false);
                setBasicAuthVisible(true);
                this.setFocusTraversalPolicy(snmpv1FocusTraversalPolicy);
            }
            else if (connectType == 5)
            {
                cmb_SerialPort.setVisible(false);
                cmb_IpAddr.setVisible(true);
                lbl_ConnectArg.setText("Addr:");
                cmd_Filename.setVisible(false);
                // SNMPv3 hides the password and shows the protocol and phrase fields instead.
                setBasicAuthVisible(false);
                this.setFocusTraversalPolicy(snmpv3FocusTraversalPolicy);
                initSNMPv3ProtocolFields();
            }
            else    // demo or unknown connection type
            {
                // Any code other than 1, 2, 4 and 5 lands here, so an unknown stored type opens in
                // the demo layout.
                cmb_SerialPort.setVisible(false);
                cmb_IpAddr.setVisible(false);
                lbl_ConnectArg.setText("");
                cmd_Filename.setVisible(true);
                setBasicAuthVisible(true);
                this.setFocusTraversalPolicy(demoFocusTraversalPolicy);
                
            }
            // Resizes the dialog after the visibility changes, since each mode shows a different
            // set of fields.
            pack();
        }
        catch (Exception e)
        {
            Err.set(e, "setup_connect_arg");
        }
    }
    
    /**
     * Shows either the single password field or the four SNMPv3 security controls, never both, and
     * marks the matching form items hidden to mirror the screen; those items must already be bound
     * on my_form.
     */
    private void setBasicAuthVisible(boolean basicVisibility)
    {
        lbl_Password.setVisible(basicVisibility);
        txt_Password.setVisible(basicVisibility);
        my_form.getItem("password").setIsHidden(!basicVisibility);
        
        boolean extendedVisibility = !basicVisibility;
        lbl_AuthProt.setVisible(extendedVisibility);
        cmb_AuthProt.setVisible(extendedVisibility);
        my_form.getItem("authprot").setIsHidden(!extendedVisibility);
        
        lbl_AuthPhrase.setVisible(extendedVisibility);
        txt_AuthPhrase.setVisible(extendedVisibility);
        my_form.getItem("authphrase").setIsHidden(!extendedVisibility);

        lbl_PrivProt.setVisible(extendedVisibility);
        cmb_PrivProt.setVisible(extendedVisibility);
        my_form.getItem("privprot").setIsHidden(!extendedVisibility);

        lbl_PrivPhrase.setVisible(extendedVisibility);
        txt_PrivPhrase.setVisible(extendedVisibility);
        my_form.getItem("privphrase").setIsHidden(!extendedVisibility);
    }
    
    // avoid noAuthNoPriv: switch to MD5 authentication when neither protocol is set
    private void initSNMPv3ProtocolFields()
    {
        PL_Element selAuthProt = EM_Global.DataDict.getItem("SelAuthProt").globalObject(0, 0, 0);
        PL_Element selPrivProt = EM_Global.DataDict.getItem("SelPrivProt").globalObject(0, 0, 0);

        if (   selAuthProt.getValue().toInt() == 1 
            && selPrivProt.getValue().toInt() == 1) 
            selAuthProt.setValue(new Variant(2));
    }
    
    /**
     * The try/catch only guards a field read; callers get null after Form_Unload.
     */
    public IL_FormMgr getmy_form_mgr() 
    {
        IL_FormMgr formMgr = null ;
        try
        {
            formMgr = my_form_mgr ;
        }
        catch(Exception err)
        {
            Err.set(err, "getmy_form_mgr");
        }
        return formMgr ;
    }

    /**
     * Moves this dialog's listener registration from the old manager to the new one, and passing
     * null only unregisters. userEvent matches managers by identity with my_form_mgr, so the field
     * and the registration must change together.
     */
    public void setmy_form_mgr(IL_FormMgr formMgr) 
    {
        try
        {
            if (my_form_mgr != null)
            {
              my_form_mgr.removeUserEventListener(this);
            }
            my_form_mgr = formMgr ;
            if (my_form_mgr != null)
            {
              my_form_mgr.addUserEventListener(this);
            }
        }
        catch(Exception err)
        {
            Err.set(err, "setmy_form_mgr");
        }
    }

    public IL_CommandBtn getmy_open_cmd() 
    {
        IL_CommandBtn openCmd = null ;
        try
        {
            openCmd = my_open_cmd ;
        }
        catch(Exception err)
        {
            Err.set(err, "getmy_open_cmd");
        }
        return openCmd ;
    }
    
    /**
     * Same registration swap as setmy_form_mgr, for the demo file button whose events userEvent
     * matches against my_open_cmd.
     */
    public void setmy_open_cmd(IL_CommandBtn openCmd) 
    {
        try
        {
            if (my_open_cmd != null)
            {
              my_open_cmd.removeUserEventListener(this);
            }
            my_open_cmd = openCmd ;
            if (my_open_cmd != null)
            {
              my_open_cmd.addUserEventListener(this);
            }
        }
        catch(Exception err)
        {
            Err.set(err, "setmy_open_cmd");
        }
    }

    /**
     * Rebuilds the layout for the newly chosen connection type; actionPerformed calls this only
     * when the combo has items.
     */
    private void cmb_Connection_Click()
    {
        try
        {
            configureConnectFields();
        }
        catch(Exception err)
        {
            Err.set(err, "cmb_Connection_Click");
        }        
    }
    
    /**
     * Opens the file dialog at the current file, with the filter set to .cfg files and all files
     * as the second choice. The chosen name updates both my_filename and the form's fileName item,
     * and the dialog is resized for the new button text. Errors are recorded and cleared, not
     * shown.
     */
    private void my_open_cmd_Click()
    {
        IL_CommandBtn ctl = null;
        try
        {
            // Popup open dialog box and get the selected config filename
            CommonDialog1.setFilter("Config Files (*.cfg)|*.cfg|All Files (*.*)|*.*");
            CommonDialog1.setFileName(my_filename);
            CommonDialog1.setInitDir("configs");
            CommonDialog1.showOpen(this);
            my_filename = CommonDialog1.getFileName();
            ctl = (IL_CommandBtn)my_form.getItem("fileName");
            // update IL_Form
            ctl.setValue(my_filename);
            pack();
        }
        catch(Exception err)
        {
            Err.set(err);
            try
            {
                Err.clear();
            }
            catch(Exception errEx)
            {}
        }
    }

    /**
     * Shows only the file's base name on the button, then sets the event's argument to true to
     * report that the display was updated.
     */
    private void my_open_cmd_UpdateDisplay(Variant actionComplete)
    {
        try
        {
            String basename = EM_Support.getFileBasename(getmy_open_cmd().getValue());
            cmd_Filename.setText(basename);
            actionComplete.set(true);
        }
        catch(Exception err)
        {
            Err.set(err, "my_open_cmd_UpdateDisplay");
        }
    }

    /**
     * Writes my_filename, not the button's value, into the bound element; both agree after
     * my_open_cmd_Click, and before that my_filename holds the path read from SelDemoFilename in
     * Form_Load.
     */
    private void my_open_cmd_UpdateElement(PL_Element element_id, Variant actionComplete)
    {
        try
        {
            element_id.FromStr(my_filename);
            actionComplete.set(true);
        }
        catch(Exception err)
        {
            Err.set(err, "my_open_cmd_UpdateElement");
        }
    }

    /**
     * Handles the manager's apply result. On status 0 the radio connection is reset and its result
     * becomes conn_status; any other status is stored directly, which also ends the OK handler's
     * wait.
     */
    private void my_form_mgr_ApplyComplete(int status)
    {
        try
        {
            if (status == 0)
            {
                conn_status = EM_Global.TL_Controller.ResetRadioConn(-1);
                if (conn_status == 0)
                {   // connection reset succeeded
                    Proteus_AMT_EM.frm_MDIMain.initMenus();

                    EM_Support.EM_SetLogConnectionText();

                    // History is recorded only for types 1, 2, 4 and 5; demo (3) adds no address
                    // history, but the user history below is added for every type.
                    int connectionType = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();
                    if (   connectionType == 1 
                        || connectionType == 2 
                        || connectionType == 4 
                        || connectionType == 5)
                        EM_Support.EM_add_to_ip_history();
                    
                    EM_Support.EM_add_to_user_history();

                    // show the wait window while connecting
                    new frm_WaitConnectDialog();
                    
                    setVisible(false);  // close dialog box
                }
                else
                {
                    // Example: a failed serial link on port COM3 reports "Unable to open device
                    // (COM3)"; a type outside the switch leaves the name empty, giving "()".
                    String deviceName = "";

                    int connectionType = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();
                    switch (connectionType)
                    {
                        case 1:
                            deviceName = EM_Global.DataDict.getItem("SelSerialPortName").globalObject(0, 0, 0).ToStr();
                            break;

                        case 2:
                        case 4:
                        case 5:
                            deviceName = "Ethernet";
                            break;

                        case 3:
                            deviceName = "Demo";
                            break;

                        default:
                            break;
                    }

                    String msg = "Unable to open device (" + deviceName + ")";

                    EM_Global.EM_Log.Popup(3, msg, 0, "");
                }
             }
            else
            {
                conn_status = status;
            }
        }
        catch(Exception err)
        {
            Err.set(err, "my_form_mgr_ApplyComplete");
        }
    }
    
    /**
     * Dispatches by event source, then by event type. The open-command events carry an argument
     * that the handler sets true, and type 96 passes the target element as arg1. Events from other
     * sources or with other types are ignored.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_open_cmd)
        {
            if (e.getType() == 95)
            {
                my_open_cmd_UpdateDisplay(e.getArg1());
            }
            if (e.getType() == 96)
            {
                my_open_cmd_UpdateElement((PL_Element)e.getArg1().toObject(), e.getArg2());
            }
        }
        else if (e.getSource() == my_form_mgr)
        {
            if (e.getType() == 89)
            {
                my_form_mgr_ApplyComplete(e.getArg1().toInt());
            }
        }
        else if (e.getSource() == EM_Global.EM_RadioTypeData)
        {
            // radio type is now available ... so select/change the view accordingly
            if (e.getType() == 102)
            {
                EM_ScreenManager.EM_ChangeLinkView();
            }
        }
    }

    /**
     * Receives the control events registered in enableEvents. The connection combo is ignored
     * while it has no items, so configureConnectFields does not run on an empty combo.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cmd_Filename)
        {
            my_open_cmd_Click();
        }
        else if (e.getSource() == cmb_Connection)
        {
            if (cmb_Connection.getItemCount() > 0)
                cmb_Connection_Click();
        }
        else if (e.getSource() == btn_Ok)
        {
            // ApplyChanges leads to my_form_mgr_ApplyComplete through userEvent, and that handler
            // sets conn_status; the wait below depends on it. The dialog is unloaded before
            // waiting.
            my_form_mgr.ApplyChanges(true);
            Proteus_AMT_EM.app.unload(this);
            
            // When processAccessLevelPwdChange returns true, nothing below runs: no wait, no
            // restoring of features and no connect script.
            if (!EM_Startup.processAccessLevelPwdChange())
            {
                EM_Startup.listenForForcedPwdChange();
                // wait for the connection attempt to complete
                try
                {
                    // Polls every 100 ms until the completion handler replaces -1; if that handler
                    // already ran, the loop exits at once.
                    while (conn_status == -1)
                    {
                        Thread.sleep(100);
                    }
                }
                catch (InterruptedException e1)
                {
                    EM_Global.EM_Log.LogMsg(3, 
                                "Waiting for connection interrupted.");
                }
                // Only a zero result starts features; an interrupt leaves -1 and a failed
                // connection leaves a non-zero code, so both skip the startup steps.
                if (conn_status == 0)
                {
                    EM_Startup.startFeaturesRestoreLayout();
                    // connection established, run startup script
                    EM_Startup.runScriptAfterConnect(Proteus_AMT_EM.connectScript);
                }
            }
        }
        else if (e.getSource() == btn_Cancel)
        {
            Proteus_AMT_EM.app.unload(this);
        }
        else if (    (   e.getSource() == cmb_AuthProt 
                      || e.getSource() == cmb_PrivProt)
                  && (((Item)cmb_AuthProt.getSelectedItem()).toString().equals("<none>"))
                  && (((Item)cmb_PrivProt.getSelectedItem()).toString().equals("<none>")))
        {
            EM_Global.EM_Log.Popup(1, "noAuthNoPriv not supported.", 0, "");
            for (int i = 1; i < my_authprot_list.getCount(); ++i)
            {
                if (my_authprot_list.getItem(new Variant(i)).Value .toInt() == 2)
                {
                    cmb_AuthProt.setSelectedIndex(i - 1);
                    break;
                }
            }
        }
    }

    /**
     * Registers this dialog for the six controls that actionPerformed handles;
     * configureConnectFields also detaches and re-attaches the listener on cmb_Connection.
     */
    public void enableEvents()
    {
        // subscribe for events
        cmb_Connection.addActionListener(this);
        cmb_AuthProt.addActionListener(this);
        cmb_PrivProt.addActionListener(this);
        cmd_Filename.addActionListener(this);
        btn_Ok.addActionListener(this);
        btn_Cancel.addActionListener(this);
    }

    /**
     * Scans serial ports only when no list exists; each port name becomes an item key with a null
     * value, which setInitialSerialPort later reads as Key. A failed scan is only logged, and the
     * list keeps whatever was added before the failure.
     */
    private void initPortList()
    {
        try
        {
            if (my_port_list == null)
            {
                my_port_list = new IL_List();
                my_port_list.Clear();
                String[] portNames = TL_Serial.getSerialPortNames();
                for (int i = 0; i < portNames.length; ++i)
                    my_port_list.Add(new Variant().setNull(), portNames[i]);
            }
        }
        catch (Exception ex)
        {
            EM_Global.EM_Log.LogException(1, "frm_ConnectLogin:initPortList",ex);
        }
    }

    /**
     * Fills the IP address list from the address history elements.
     */
    private void initIPList()
    {
        // Without a readable IpAddrHistCnt the count stays 0 and the list is empty. Entries are
        // read by index 1..count, and an entry with an error or an exception is skipped while the
        // loop goes on; for example, count 3 with entry 2 unreadable yields entries 1 and 3.
        int count = 0;
        if (EM_Global.DataDict.getItem("IpAddrHistCnt").globalObject(0, 0, 0).getErrorId() == 0)
            count = EM_Global.DataDict.getItem("IpAddrHistCnt").globalObject(0, 0, 0).getValue().toInt();
        for (int i = 1; i <= count; ++i)
        {
            try
            {
                if (EM_Global.DataDict.getItem("IpAddrHistory").globalObject(i, 0, 0).getErrorId() == 0)
                    my_ip_list.Add(new Variant().setNull(), EM_Global.DataDict.getItem("IpAddrHistory").globalObject(i, 0, 0).ToStr());
            }
            catch(Exception ignore)
            {}
            // protect against element probs ...
        }
    }

    private void initUserList()
    {
        // Same pattern as initIPList, using the LoginUserHistCnt and LoginUser history elements to
        // fill the user combo's list.
        int count = 0;
        if (EM_Global.DataDict.getItem("LoginUserHistCnt").globalObject(0, 0, 0).getErrorId() == 0)
            count = EM_Global.DataDict.getItem("LoginUserHistCnt").globalObject(0, 0, 0).getValue().toInt();
        for (int i = 1; i <= count; ++i)
        {
            try
            {
                if (EM_Global.DataDict.getItem("LoginUser").globalObject(i, 0, 0).getErrorId() == 0)
                {
                    my_user_list.Add(new Variant().setNull(), 
                            EM_Global.DataDict.getItem("LoginUser").globalObject(i, 0, 0).ToStr());

                }
            }
            catch(Exception ignore)
            {}
            // protect against element probs ...
        }
    }

    /**
     * Sizes the dialog to the preferred size of Frame1, so hidden controls leave no empty space;
     * called after each change to the shown fields or to the file name.
     */
    private void pack()
    {
        Dimension d = Frame1.getPreferredSize();
        setSize(d.width, d.height);
        setFormSize(d.width, d.height);
    }
}
