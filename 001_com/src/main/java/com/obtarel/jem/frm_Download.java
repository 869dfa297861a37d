package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.Item;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Form for downloading firmware to a radio.
 *
 */
public class frm_Download extends MDIChildForm implements UserEventListener,ActionListener
{
    public static final String FORM_NAME = "Download";	// this is the name of the form

    private static final int MY_POLL_RATE = 5;

    private int my_window_arg = 0;
    private String my_window_name = "";
    private int my_radio = 0;

    private PL_Element my_flash_dest = null;
    private IL_List my_dest_list = new IL_List();
    private IL_Label my_radio_id = null;

    private boolean my_exit_flag = false;

    private IL_FormMgr my_form_mgr = null;
    private IL_Form my_form = null;
    private PL_ScpCommand my_scp_command = null;
    private PL_Group my_get_image_group = null;
    private int my_get_image_retries = 0;
    private boolean my_dynamic_images = false;

    private PL_PollInfo poll_info = null;

    public VbLabel Label2 = new VbLabel();
    public VbLabel lbl_RadioId = new VbLabel();
    public TitledPanel Frame1 = new TitledPanel();
    public TextBox txt_TftpServer = new TextBox();
    public CommandButton cmdCancel = new CommandButton();
    public VbTimer tmrFlashRate = new VbTimer("frm_Download");
    public CommandButton cmdApply = new CommandButton();
    public TextBox txt_TftpFilename = new TextBox();
    public ComboBox cmb_FlashDest = new ComboBox();
    public VbLabel Label14 = new VbLabel();
    public VbLabel Label1 = new VbLabel();
    public CommandButton cmdOk = new CommandButton();

    /**
     * Initialize the form here.
     *
     */
    public void init()
    {
        // A second call does nothing, so layout and listeners are added only once.
        if(initialized)
            return;
        initialized = true;

        initLayout();
        // Listeners are added only while the form is loaded.
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    public void initLayout()
    {
        try {
            setLayout(new FormLayout(
			new ColumnSpec[] {new ColumnSpec("default:grow(1.0)"),},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC}));

            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            // the name is used in storing preference info. Don't change it.
            setName(FORM_NAME);
            setTitle("Utility / Download Firmware");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(2130.0);
            setScaleWidth(4935.0);
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

            EM_Support.setFormLocation(this, 3, 22);

            tmrFlashRate.setName("tmrFlashRate");
            tmrFlashRate.setInterval(500);
            tmrFlashRate.setVisible(true);

            lbl_RadioId.setName("lbl_RadioId");
            lbl_RadioId.setBackground(new java.awt.Color(16777152));
            lbl_RadioId.setText("??? End: Radio Name");
            lbl_RadioId.setForeground(java.awt.SystemColor.textInactiveText);
            lbl_RadioId.setVisible(true);
            add(lbl_RadioId, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.CENTER));

            Frame1.setName("Frame1");
            Frame1.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("60dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("100dlu")},
			new RowSpec[] {
				FormFactory.PARAGRAPH_GAP_ROWSPEC,
				new RowSpec("default"),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec("default"),
				FormFactory.RELATED_GAP_ROWSPEC,
				new RowSpec("default"),
				FormFactory.RELATED_GAP_ROWSPEC}));
            add(Frame1, new CellConstraints("1, 2, fill, fill"));
            Frame1.setVisible(true);

            txt_TftpServer.setName("txt_TftpServer");
            Frame1.add(txt_TftpServer, new CellConstraints("4, 6, 1, 1, fill, fill"));
            txt_TftpServer.setHorizontalAlignment(4);
            txt_TftpServer.setBackground(java.awt.Color.white);
            // Tab order runs OK, Cancel, Apply, then destination, filename and server.
            txt_TftpServer.setTabOrder(7);
            txt_TftpServer.setVisible(true);
            txt_TftpServer.setText("");

            txt_TftpFilename.setName("txt_TftpFilename");
            Frame1.add(txt_TftpFilename, new CellConstraints("4, 4, 1, 1, fill, fill"));
            txt_TftpFilename.setHorizontalAlignment(4);
            txt_TftpFilename.setBackground(java.awt.Color.white);
            txt_TftpFilename.setTabOrder(6);
            txt_TftpFilename.setVisible(true);
            txt_TftpFilename.setText("");

            cmb_FlashDest.setName("cmb_FlashDest");
            cmb_FlashDest.removeAllItems();
            Frame1.add(cmb_FlashDest, new CellConstraints("4, 2, 1, 1, fill, fill"));
            cmb_FlashDest.setBackground(java.awt.Color.white);
            cmb_FlashDest.setStyle(2);
            cmb_FlashDest.setTabOrder(5);
            cmb_FlashDest.setVisible(true);

            Label14.setName("Label14");
            Frame1.add(Label14, new CellConstraints("2, 2, 1, 1, fill, fill"));
            Label14.setHorizontalAlignment(4);
            Label14.setText("Flash Destination");
            Label14.setVisible(true);

            Label1.setName("Label1");
            Frame1.add(Label1, new CellConstraints("2, 4, 1, 1, fill, fill"));
            Label1.setHorizontalAlignment(4);
            Label1.setText("TFTP Filename");
            Label1.setVisible(true);

            Label2.setName("Label2");
            Frame1.add(Label2, new CellConstraints("2, 6, 1, 1, fill, fill"));
            Label2.setHorizontalAlignment(4);
            Label2.setText("TFTP Server");
            Label2.setVisible(true);

            JPanel panel_1 = new JPanel();
            panel_1.setBorder(new EmptyBorder(5,5,5,5));
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setRows(1);
            gridLayout.setColumns(3);
            panel_1.setLayout(gridLayout);
            cmdApply.setName("cmdApply");
            cmdApply.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdApply.setText("&Apply");
            cmdApply.setTabOrder(2);
            cmdApply.setVisible(true);
            panel_1.add(cmdApply);

            cmdOk.setName("cmdOk");
            cmdOk.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(0);
            cmdOk.setVisible(true);
            panel_1.add(cmdOk);

            cmdCancel.setName("cmdCancel");
            cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setVisible(true);
            panel_1.add(cmdCancel);
            add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        } catch(Exception e) {
            Err.set(e, "frm_Download");
        }
    }



    public void SetArg(int new_arg)
    {
        try {
            // A negative argument means a new form: the name and radio come from the data
            // dictionary, and the saved position is restored below.
            if(new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else
                my_window_arg = new_arg;

            // Only radios 1 to 4 are kept; anything else, including 0, becomes radio 1. For
            // example, 7 gives radio 1. my_radio indexes the radio name tables, so it must stay in
            // this range.
            if(my_window_arg > 0 && my_window_arg <= 4)
                my_radio = my_window_arg;
            else
                my_radio = 1;
            my_window_arg = my_radio;
            // The tag has the form "name:radio", for example "Download:2".
            setTag(new Variant(my_window_name+":"+my_window_arg));

            // Set form title to actual radio label (data dictionary)
            setTitle("Utility / Download " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Firmware");

            // If new form is loaded then re-set the location.
            if(new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }

        } catch(Exception e) {
            Err.set(e, "SetArg");
        }
    }

    /**
     * Form initialization goes in the Form's Load event.
     */
    public void Form_Load()
    {
        try {
            // Get the radio number for this form
            int i = 0;

            // Must run first: every data dictionary lookup below is indexed by my_radio, and
            // poll_info uses my_window_name.
            SetArg(-1);

            // Get the flash destination parameter
            my_exit_flag = false;
            my_flash_dest = EM_Global.DataDict.getItem("INT_FlashDestination").globalObject(my_radio, 0, 0);
            my_dynamic_images = EM_Global.EM_FeatureList.getItem(new Variant("DYNIMG")).Value.toBoolean();
            // With dynamic images the list starts empty and is filled asynchronously by the image
            // scan, so the combo box is bound before any entries exist.
            if (my_dynamic_images) {
                get_image_list();
                // Set a default just so we have one, the selected one will be over written when
                // the get_image_list request is completed.
                if (my_flash_dest.getErrorId() != 0)
                    my_flash_dest.setValue(new Variant(52));

            } else {
                // These entries must exist before BindComboBox below, which is given this list.
                my_dest_list.Clear();
                my_dest_list.Add(new Variant(FLASH_DEST_BTL_IMAGE), "Bootloader Code");
                my_dest_list.Add(new Variant(FLASH_DEST_APPL_IMAGE), "Application Code");
                my_dest_list.Add(new Variant(FLASH_DEST_SPU_TX_IMAGE), "SPU TX Code");
                my_dest_list.Add(new Variant(FLASH_DEST_SPU_RX_IMAGE), "SPU RX Code");
                my_dest_list.Add(new Variant(FLASH_DEST_E1_IMAGE), "E1/DS1 LIM Code");
                my_dest_list.Add(new Variant(FLASH_DEST_E3_IMAGE), "E3/DS3 LIM Code");
                my_dest_list.Add(new Variant(FLASH_DEST_ENET_IMAGE), "Ethernet LIM Code");

                // Set to the application image just so we have a default.
                if (my_flash_dest.getErrorId() != 0)
                    my_flash_dest.setValue(new Variant(FLASH_DEST_APPL_IMAGE));
            }

            setmy_form_mgr(new IL_FormMgr());
            getmy_form_mgr().Bind(this, null, cmdCancel, null);

            my_form = new IL_Form();
            my_form.Bind(getmy_form_mgr(), tmrFlashRate);

            int protectMode = 2;
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            // protectMode selects the row of EM_RadioName and EM_RadioNameLong; HE radios use row
            // 7, all others row 2.
            if(isHERadio)
            		protectMode = 7;

            my_radio_id = new IL_Label();
            my_radio_id.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";
            // This requires a little trick to get the radio identifier to show up correctly on the form.
            // The name on the form is set to "??? End: Radio Name" so that the forms set all the other labels
            // on the form it is not centered. This is just here show you the space we need for the full label and
            // where we need things so that the box will center. After we set the label on the form we move it to
            // the top of the form so that things fit correctly.
            lbl_RadioId.setLocation(lbl_RadioId.getX(), 0);
            lbl_RadioId.setHorizontalAlignment(SwingConstants.CENTER);
            VbFont.setFontBold(lbl_RadioId, true);
            lbl_RadioId.setOutlined(false);
            lbl_RadioId.setForeground(java.awt.SystemColor.textInactiveText);

            my_form.BindLabel("RadioName", my_radio_id, lbl_RadioId,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0),
                    null);

            // ---------------------------------------------------------------------
            // Flash Destination
            // ---------------------------------------------------------------------
            my_form.BindComboBox("FlashDestination", null, cmb_FlashDest, my_flash_dest, my_dest_list);

            // ---------------------------------------------------------------------
            // TFTP Filename
            // ---------------------------------------------------------------------
            my_form.BindTextBox("TftpFilename", null, txt_TftpFilename,
                    EM_Global.DataDict.getItem("mnPrSCPCtlCmdStringArg").globalObject(my_radio, 0, 0));

            // ---------------------------------------------------------------------
            // TFTP Server
            // ---------------------------------------------------------------------
            my_form.BindTextBox("TftpServer", null, txt_TftpServer,
                    EM_Global.DataDict.getItem("mnPrNMConfTFTPAddr").globalObject(my_radio, 0, 0));

            poll_info = new PL_PollInfo();
            poll_info.formName = my_window_name;
            poll_info.pollRate = MY_POLL_RATE;
            my_form.AddPollInfo(poll_info);
            EM_Global.PL_Controller.StartPolling(poll_info);
        } catch(Exception e) {
            Err.set(e, "Form_Load");
        }
        // Runs outside the try, so the frame is packed even if loading failed partway.
        getInternalFrame().pack();
    }


    /**
     * Reposition command.
     */
    public void Form_Paint()
    {
        try {
            String end_string = "";

            // Once a command has been sent we hide the form and simply display the progress.
            // 	This Form_Paint() is called initially so we make sure that we don't call it until we
            //	actually sent down a command.
            if (getmy_scp_command() != null)
            {
            	// Hide the form
            	hideForm();
            	
                boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
                int protectMode = (isHERadio) ? 7 : 2;
                // HE radios take "." because their long name is used as is; other radios get "
                // radio." added.
                end_string = EM_Global.EM_RadioNameLong[protectMode][my_radio] + ((isHERadio) ? "." : " radio.");
                getmy_scp_command().DisplayProgress(
                        "Utility / Download Firmware",
                        "Downloading new " + cmb_FlashDest.getText() + " to the " + end_string,
                        this,
                        false);
            }
        } catch(Exception e) {
            Err.set(e, "Form_Paint");
        }
    }


    public void Form_Unload(int Cancel)
    {
        try {
            // Stop the timers first, things get rousy when we are unloading the form,
            // and still getting updates.
            int i = 0;
            // Order matters: the timer and polling are stopped before unbinding so no update
            // reaches a half-torn-down form.
            tmrFlashRate.setEnabled(false);

            // Stop the screen from polling
            EM_Global.PL_Controller.StopPolling(poll_info);

            // Ok, unbind all the objects
            my_form.Unbind();
            getmy_form_mgr().Unbind();

            // Get rid of any objects
            setmy_form_mgr(null);
            poll_info = null;
            my_flash_dest = null;
            my_radio_id = null;
            // Going through the setter also removes this form as the command's listener.
            setmy_scp_command(null);
            setmy_get_image_group(null);
            my_form = null;

            // Write back the position of the screen
            EM_Support.writeFormCoordinates(this);
        } catch(Exception e) {
            Err.set(e, "Form_Unload");
        }
    }

    /**
     * Issue the download command to the radio selected in the drop down box.
     */
    private void issue_download_command()
    {
        try {
            int choice = 0;
            String end_string = "";
            Item destItem;

            // Check to make sure that they have select a flash destination before doing anything
            if (cmb_FlashDest.getSelectedIndex() < 0) {
                EM_Global.EM_Log.Popup(1,
                        "You must set a flash destination for the download.",
                        0, "");
                return;
            }

            choice = EM_Global.EM_Log.Popup(3,
                    "Are you sure you want to replace the existing code with downloaded code?", 4,
                    "Confirm Download Firmware");
            // Only the reply 6 starts the download; any other reply cancels.
            if (choice == 6) {
                    // Can't use to select here since my_flash_dest has not been set. It is set when the form mgr completes the
                    // transaction. So we have to do a little juggling here with the cmb_FlashDest control.
                    destItem = (Item) cmb_FlashDest.getSelectedItem();
                    my_flash_dest.setValue(new Variant(destItem.getData()));

                    boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
                    int protectMode = (isHERadio) ? 7 : 2;
                    end_string = EM_Global.EM_RadioNameLong[protectMode][my_radio] + ((isHERadio) ? "." : " radio.");

                    // With dynamic images the command code is 16 and the chosen image id (50 to
                    // 99) is passed as the argument; otherwise the FLASH_DEST value (10 to 18) is
                    // itself the command code, with an empty argument.
                    if (my_dynamic_images)
                        setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(my_radio, 16, new Variant(my_flash_dest.getValue()), 1));
                    else
                        setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(my_radio, my_flash_dest.getValue().toInt(), new Variant(new Variant()), 1));

                    // If no command comes back the form stays visible and nothing more happens for
                    // this click.
                    if (getmy_scp_command() != null) {
                        getmy_scp_command().DisplayProgress(
                                "Utility / Download Firmware",
                                "Downloading new " + destItem.toString() + " to the " + end_string,
                                this,
                                false);
                        getmy_scp_command().PopupResult(true);

                        // Hide the form
                        hideForm();
                    }
            } else {
                    // Not confirmed, so here we just going to check and see if we need to exit.
                    if (my_exit_flag)
                        Proteus_AMT_EM.app.unload(this);
            }

        } catch(Exception e) {
            Err.set(e, "issue_download_command");
        }
    }

    /**
     * These codes are used directly as the command code when dynamic images are off; dynamic image
     * ids run from 50 to 99 instead.
     */
    private final static int FLASH_DEST_APPL_IMAGE = 11;
    private final static int FLASH_DEST_BTL_IMAGE = 10;
    private final static int FLASH_DEST_E1_IMAGE = 14;
    private final static int FLASH_DEST_E3_IMAGE = 15;
    private final static int FLASH_DEST_ENET_IMAGE = 18;
    private final static int FLASH_DEST_SPU_RX_IMAGE = 13;
    private final static int FLASH_DEST_SPU_TX_IMAGE = 12;


    private void get_image_list()
    {
        try {

            PL_Element new_element = null;

            my_dest_list.Clear();

            setmy_get_image_group(new PL_Group());

            // Start at 50 and grap one index at a time.
            new_element = new PL_Element();
            new_element.objectId.Name = "mnPrInventCompText";
            new_element.objectId.setIndex(1, my_radio);
            // Index 2 starts at 49, one below the range that my_get_image_group_RequestComplete
            // accepts (50 to 99), and each read moves on from the element last returned.
            new_element.objectId.setIndex(2, 49);
            new_element.objectId.setIndex(3, 0);
            getmy_get_image_group().AddElement(new_element);

            // ErrorId is set nonzero before every request and only 0 counts as a good read in
            // my_get_image_group_RequestComplete, so a previous success cannot be mistaken for
            // this one.
            getmy_get_image_group().ErrorId = 2;
            my_get_image_retries = 0;
            // The result arrives through userEvent.
            if (getmy_get_image_group().GetNextData() != 4)
            {
            }

        } catch(Exception e) {
            Err.set(e, "get_image_list");
        }
    }

    public IL_FormMgr getmy_form_mgr()
    {
		IL_FormMgr getmy_form_mgr = null;
        try {
            getmy_form_mgr = my_form_mgr;
        } catch(Exception e) {
            Err.set(e, "getmy_form_mgr");
        }
		return getmy_form_mgr;
    }

    public void setmy_form_mgr(IL_FormMgr formMgr)
    {
        try {
            // Each setter detaches this form from the old object before attaching to the new one,
            // so exactly one listener is registered; passing null just detaches.
            if(my_form_mgr != null) {
                my_form_mgr.removeUserEventListener(this);
            }
            my_form_mgr = formMgr;
            if(my_form_mgr != null) {
                my_form_mgr.addUserEventListener(this);
            }
        } catch(Exception e) {
            Err.set(e, "setmy_form_mgr");
        }
    }

    public PL_ScpCommand getmy_scp_command()
    {
		PL_ScpCommand getmy_scp_command = null;
        try {
            getmy_scp_command = my_scp_command;
        } catch(Exception e) {
            Err.set(e, "getmy_scp_command");
        }
		return getmy_scp_command;
    }

    public void setmy_scp_command(PL_ScpCommand scpCommand)
    {
        try {
            if(my_scp_command != null) {
                my_scp_command.removeUserEventListener(this);
            }
            my_scp_command = scpCommand;
            if(my_scp_command != null) {
                my_scp_command.addUserEventListener(this);
            }
        } catch(Exception e) {
            Err.set(e, "setmy_scp_command");
        }
    }

    public PL_Group getmy_get_image_group()
    {
		PL_Group getmy_get_image_group = null;
        try {
            getmy_get_image_group = my_get_image_group;
        } catch(Exception e) {
            Err.set(e, "getmy_get_image_group");
        }
		return getmy_get_image_group;
    }

    public void setmy_get_image_group(PL_Group imageGroup)
    {
        try {
            if(my_get_image_group != null) {
                my_get_image_group.removeUserEventListener(this);
            }
            my_get_image_group = imageGroup;
            if(my_get_image_group != null) {
                my_get_image_group.addUserEventListener(this);
            }
        } catch(Exception e) {
            Err.set(e, "setmy_get_image_group");
        }
    }


    private void cmdApply_Click()
    {
        try {
            // Pending edits are written first, and the download starts from
            // my_form_mgr_ApplyComplete only if that write succeeds, so the radio never flashes
            // with stale filename or server values.
            if(getmy_form_mgr().IsChanged)
                getmy_form_mgr().ApplyChanges(true);
            else
                issue_download_command();
        } catch(Exception e) {
            Err.set(e, "cmdApply_Click");
        }
    }


    private void cmdOk_Click()
    {
        try {
            // The flag must be set before the apply, because the completion handlers read it later
            // to decide whether to unload.
            my_exit_flag = true;
            cmdApply_Click();
        } catch(Exception e) {
            Err.set(e, "cmdOk_Click");
        }

    }


    private void my_get_image_group_RequestComplete()
    {
        try {
            PL_Element cur_element = null;
            int radio = 0;
            int id = 0;

            // Did all the elements get a valid value? Then get the text for each one and add it into the list.
            // Otherwise, try to read in the data again.
            if (getmy_get_image_group().ErrorId == 0) {
                cur_element = getmy_get_image_group().getItem(new Variant(1));
                radio = cur_element.objectId.getIndex(1);
                id = cur_element.objectId.getIndex(2);

                // OK, if the return radio is this radio and the id is within the image range
                // then we have a valid value. Add it into the list.
                if (((radio == my_radio) && (id >= 50) && (id <= 99))) {
                    my_dest_list.Add(new Variant(id), cur_element.ToStr()); // value, text
                    // The retry count is reset for each good image, so every index gets its own
                    // retries.
                    my_get_image_retries = 0;
                    getmy_get_image_group().ErrorId = 2;

                    // Normal case, just return out and wait until the next request completes.
                    if (getmy_get_image_group().GetNextData() != 4)
                    {
                    }
                } else {
                    // Setting the group to null also removes this form as its listener, so late
                    // completions of the scan are ignored.
                    setmy_get_image_group(null);
                }
            } else {
                // Retry the read once or twice to see if we can get a valid image.
                if (my_get_image_retries < 2) {
                    my_get_image_retries++;
                    getmy_get_image_group().ErrorId = 2;

                    if (getmy_get_image_group().GetNextData() != 4)
                    {
                    }
                } else {
                    // Nothing to do here but completely ignore it.
                    // Make sure and deallocate the my_get_image_group.
                    setmy_get_image_group(null);
                }
            }
        } catch(Exception e) {
            Err.set(e, "my_get_image_group_RequestComplete");
        }
    }


    /**
     * Firmware download is complete.
     */
    private void my_scp_command_CommandComplete(int status)
    {
        try {
            // The command must be cleared before showForm, because Form_Paint hides the form again
            // while my_scp_command is set.
            setmy_scp_command(null);
            setEnabled(true);

                // The exit flag is set only by OK, so OK closes the form when the download ends
                // and Apply brings the form back.
                if (my_exit_flag)
                    Proteus_AMT_EM.app.unload(this);
                else {
                    // Just show the form again
                    showForm();
                }
        } catch(Exception e) {
            Err.set(e, "my_scp_command_CommandComplete");
        }

    }


    private void my_form_mgr_ApplyComplete(int status)
    {
        try {
            // If apply was successful, then actually issue the flash download
            if (status == 0) {
                issue_download_command();
                // Right away, get this screen to start polling again to
                // get the last modified time correct in case we come back to
                // this form to get updates from the other boards.
                if (poll_info != null)
                {
                    // Polling is restarted once at rate 0 and then again at the normal rate; the
                    // object is shared, so the rate must be restored before returning.
                    poll_info.pollRate = 0;
                    EM_Global.PL_Controller.StartPolling(poll_info);
                    poll_info.pollRate = MY_POLL_RATE;
                    EM_Global.PL_Controller.StartPolling(poll_info);
                }
            } else
                EM_Global.EM_Log.Popup(1, "Unable to set parameters for download, download aborted.",
                        0, "");


        } catch(Exception e) {
            Err.set(e, "my_form_mgr_ApplyComplete");
        }

    }


    public void userEvent(UserEvent e)
    {
        // Sources are matched by reference against the current fields, so events from a group,
        // command or manager that has been replaced or cleared match none of them and are dropped.
        if(e.getSource() == my_get_image_group) {
            switch(e.getType()) {
                case 56:
                    my_get_image_group_RequestComplete();
                    break;
            }
        } else if(e.getSource() == my_scp_command) {
            switch(e.getType()) {
                    case 80:
                my_scp_command_CommandComplete(e.getArg1().toInt());
                break;
            }
        } else if(e.getSource() == my_form_mgr) {
            switch(e.getType()) {
                    case 89:
                my_form_mgr_ApplyComplete(e.getArg1().toInt());
                break;
            }
        }
    }


    /**
     * Cancel is handed to the form manager in Form_Load, so only Apply and OK are handled here.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == cmdApply) {
            cmdApply_Click();
        } else if(e.getSource() == cmdOk) {
            cmdOk_Click();
        }
    }


    public void enableEvents()
    {
        cmdApply.addActionListener(this);
        cmdOk.addActionListener(this);
    }

}
