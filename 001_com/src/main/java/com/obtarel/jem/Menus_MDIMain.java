/*
 * Builds the main window's menu bar on frm_MDIMain, keeps each item's enabled, visible and text
 * state in step with the connected radio, and routes every click to a handler. The constructor
 * only stores the window. addMenus then creates a PL_EventCollection, subscribes data-dictionary
 * elements to it, creates all menus in a fixed order and finally calls enableEvents. enableEvents
 * registers this object as the ActionListener of the items and as a listener on
 * EM_Global.EM_RadioTypeData. Events come back through userEvent, which dispatches element changes
 * to the my_event_collection_Change branches and radio-type events to updateMenus or
 * updateLIMText. Clicks arrive in actionPerformed, which matches the source by identity and either
 * opens a form through EM_Support.EM_ShowForm or issues SCP commands through
 * EM_Global.PL_Controller for reboots, factory restore and SIM card copies.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_ScpCommand;
import com.obtarel.jem.util.MNIPythonInterpreter;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CheckBoxMenuItem;
import evvatix.vb.Form;
import evvatix.vb.Menu;
import evvatix.vb.MenuItem;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.help.CSH;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.InternalFrameEvent;

/**
 * One instance serves as both the ActionListener for the menu items registered in enableEvents and
 * the UserEventListener for the event collection, the feature list and the radio type data. All
 * its state is the public menu fields, which other classes may also reach.
 */
public class Menus_MDIMain implements UserEventListener, ActionListener
{

	/**
	 * Only stores the window. Nothing appears on it until addMenus runs, and every builder method
	 * here calls mdiMain.add, so the window must not be null.
	 */
	public Menus_MDIMain(frm_MDIMain mainWindow)
	{
		mdiMain = mainWindow;
	}

	/**
	 * Assigned through setmy_event_collection so this listener is removed from the old collection
	 * and added to the new one. userEvent compares the event source with this field by identity.
	 */
	private PL_EventCollection my_event_collection = null;

	/**
	 * Only events whose source is this exact object reach my_feature_list_Change. While the field
	 * stays null, feature-list events are not handled here.
	 */
	private EM_FeatureList my_feature_list = null;

	public MenuItem mnu_RfPeformance = new MenuItem();

	public MenuItem mnu_ODUConfig = new MenuItem();

	public MenuItem mnu_Disconnect = new MenuItem();

	public MenuItem mnu_Connect = new MenuItem();

	public Menu mnu_Window = new Menu();

	public MenuItem mnu_SaveLayout = new MenuItem();

	public Menu mnu_RestoreDefaultsMenu = new Menu();

	public Menu mnu_RebootPrimaryMenu = new Menu();

	public MenuItem mnu_LIMConfig = new MenuItem();

	public Menu mnu_Configuration = new Menu();

	public Menu mnu_Test = new Menu();

	public MenuItem mnu_PerfHistConf = new MenuItem();

	public Menu mnu_PerfHist = new Menu();

	public Menu mnu_Status = new Menu();

	public MenuItem mnu_Loopback = new MenuItem();

	public MenuItem mnu_LoopbackTribxA = new MenuItem();

	public MenuItem mnu_LoopbackTribxB = new MenuItem();

	public MenuItem mnu_LinkAlarms = new MenuItem();

	public MenuItem mnu_EventLog = new MenuItem();

	public Menu mnu_Debug = new Menu();

	public MenuItem mnu_gc = new MenuItem();

	public MenuItem mnu_testout = new MenuItem();

	public MenuItem mnu_dpmTable = new MenuItem();

	public MenuItem mnu_ifTable = new MenuItem();

	public MenuItem mnu_AlarmCfg = new MenuItem();

	public MenuItem mnu_Bert = new MenuItem();

	public MenuItem mnu_ProtStatusSwitch = new MenuItem();

	public Menu mnu_DownloadMenu = new Menu();

	public MenuItem mnu_CopyImage = new MenuItem();

    public MenuItem mnu_Scripting = new MenuItem();


	public Menu mnu_VlanCfg = new Menu();

    public MenuItem mnu_SvcChanConfig = new MenuItem();

	public MenuItem mnu_EthernetPortsConfig = new MenuItem();

	public Menu mnu_EthernetMX = new Menu();

	public MenuItem mnu_EthernetSwitchMX = new MenuItem();

	public MenuItem mnu_EthernetPortsMX = new MenuItem();

	public MenuItem mnu_EthernetPortsMXTable = new MenuItem();

	public MenuItem mnu_SystemConfig = new MenuItem();

	public MenuItem mnu_Inventory = new MenuItem();

	public MenuItem mnu_BackupConfig = new MenuItem();

	public MenuItem mnu_MsgLog = new MenuItem();

	public MenuItem mnu_UserManual = new MenuItem();

	public Menu mnu_RebootSecondaryMenu = new Menu();

	public CheckBoxMenuItem mnu_LinkView = new CheckBoxMenuItem();

	public Menu mnu_RadioInfo = new Menu();

	public MenuItem mnu_G826Peformance = new MenuItem();

	public Menu mnu_Performance = new Menu();

	public MenuItem mnu_vlandummy = new MenuItem();

	public MenuItem mnu_HsbyConfig = new MenuItem();

	public MenuItem mnu_PerfHistData = new MenuItem();

	public MenuItem mnu_RestoreConfig = new MenuItem();

	public MenuItem mnu_ODUMute = new MenuItem();

	public MenuItem mnu_rebootPrimaryAll = new MenuItem();

	public MenuItem mnu_IpConfig = new MenuItem();

	public Menu mnu_Security = new Menu();

	public MenuItem mnu_Protocols = new MenuItem();

	public MenuItem mnu_Exit = new MenuItem();

	public Menu mnu_File = new Menu();

	public MenuItem mnu_rebootSecondaryAll = new MenuItem();

	public Menu mnu_Utility = new Menu();

	/**
	 * Per-radio arrays in this class are indexed 1 to 4 and slot 0 stays null. addMenus fills
	 * slots 1 to 4 and enableEvents and actionPerformed address them by those indexes.
	 */
	public MenuItem[] mnu_rebootSecondary = new MenuItem[5];

	/**
	 * Slots 1 and 2 are always created and hold the SHARP table items for LIM A and LIM B. Slots 3
	 * and 4 hold the compact tables for the same LIMs (lim + 2) and exist only when
	 * Options.ShowSHARPCompactTable is true.
	 */
	public MenuItem[] mnu_SHARP = new MenuItem[5]; // SPU LIM SHARP Channels

	public MenuItem mnu_RRP = new MenuItem();

	public MenuItem[] mnu_rebootPrimary = new MenuItem[5];

	public MenuItem[] mnu_RestoreDefaults = new MenuItem[5];

	public Menu mnu_TestSettingsMenu = new Menu();

	public MenuItem[] mnu_TestSettings = new MenuItem[5];

	public Menu mnu_Prototype = new Menu();

	public Menu mnu_SIMCard = new Menu();

	/**
	 * Slot 0 is null on purpose, as in the copy-item arrays below, so the radio number can be used
	 * directly as the index. buildSIMCopyMenu fills one submenu per radio with four copy items.
	 */
	public Menu[] mnu_SIMCardRadio = {
		null, new Menu(), new Menu(), new Menu(), new Menu() };

	public MenuItem[] mnu_LicenseToSIMCard = {
		null, new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem() };

	public MenuItem[] mnu_LicenseFromSIMCard = {
		null, new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem() };

	public MenuItem[] mnu_CPSToSIMCard = {
		null, new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem() };

	public MenuItem[] mnu_CPSFromSIMCard = {
		null, new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem() };

	public MenuItem[] mnu_Download = new MenuItem[5];

	/**
	 * The three VLAN arrays use slots 1 to 3: LIM A, LIM B and the integrated Ethernet variant.
	 * Slot 0 is unused.
	 */
	public MenuItem[] mnu_vlantable = new MenuItem[4];

	public MenuItem[] mnu_vlandevcfg = new MenuItem[4];

	public MenuItem[] mnu_vlanportcfg = new MenuItem[4];

    public MenuItem[] mnu_VlanPortMXCfg = new MenuItem[4];

	/**
	 * Only slots 1 and 2 are created, one for each LIM. updateLIMText later replaces their text or
	 * hides them.
	 */
	public MenuItem[] mnu_Tributaries = new MenuItem[4];

	/**
	 * Each of these strings is both a menu item's text and the action command that
	 * addMenuLAFItem's listener compares against. JRadioButtonMenuItem uses its text as the action
	 * command when none is set, so renaming one string changes both in step.
	 */
	final String LAF_Java = "Java Look and Feel";
    final String LAF_Windows = "Windows Look and Feel";
    final String LAF_Motif = "Motif Look and Feel";
	final String LAF_PlasticXP = "PlasticXP Look and Feel";
	final String LAF_Plastic3D = "Plastic3D Look and Feel";
	final String LAF_Metal = "Metal Look and Feel";
    final String LAF_System = "System Look and Feel";
    final String LAF_Plastic = "Plastic Look and Feel";

	
	static final String loopbackText = "&Loopback ...";
	
	static final String bertText = "&BERT ...";

    /**
     * Radio labels used when the link is protected, built in addMenus from EM_RadioNameLong row 2.
     * Row 2 is also the protectMode value that updateProtectedSpecific computes for a protected
     * link.
     */
    final String[] utilityMenuItemText = 
        new String[5];

    /**
     * Labels from row 1 of EM_RadioNameLong, used by updateUtilityMenuItem for an unprotected
     * non-HE link. Row 1 is the unprotected protectMode.
     */
    final String[] utilityMenuItemTextUnprotected = 
        new String[5];
    
	/**
	 * Labels from row 7 of EM_RadioNameLong, used for HE radios. Row 7 matches the protectMode
	 * that is always chosen for an HE radio.
	 */
	final String[] utilityMenuItemTextHE118 = 
        new String[5];

	public Menu mnu_Help;

    /**
     * Read once when the object is built. new Boolean(String) is true only for "true" in any
     * letter case, so a missing property gives false. Changing the property later has no effect on
     * this instance.
     */
    private boolean showUnusedMenus = 
        new Boolean(EM_Support.getProperty("Options.ShowUnusedMenus")).booleanValue();
    /**
     * Same rule as showUnusedMenus. setMenuItemEnabled and setMenuEnabled consult this flag
     * instead of showUnusedMenus when the radio is an HE radio.
     */
    private boolean showUnusedMenusHE =
        new Boolean(EM_Support.getProperty("Options.ShowUnusedMenusHE")).booleanValue();

    
    private frm_MDIMain mdiMain;

	/**
	 * Call order matters. The event collection is installed first so this object listens before
	 * any element is subscribed. Menus are created next. enableEvents runs last because it
	 * dereferences array slots that are filled only here.
	 */
	public void addMenus() throws Exception
	{
        int i;

        // Going through the setter detaches this listener from any earlier collection before
        // attaching it to the new one.
        setmy_event_collection(new PL_EventCollection());
		init_event_vars();

        // Builds the three label sets for radios 1 to 4 from the long radio names. Each label gets
        // a trailing " ...".
        for (i = 1; i <= 4; i++) {
            utilityMenuItemText[i] = EM_Global.EM_RadioNameLong[2][i] + " ...";
            utilityMenuItemTextUnprotected[i] = EM_Global.EM_RadioNameLong[1][i] + " ...";
            // HE labels get the '&' marker at the front, the same marker every other menu text in
            // this class uses before one letter.
            utilityMenuItemTextHE118[i] = "&" + EM_Global.EM_RadioNameLong[7][i] + " ...";
        }

        // Protected labels for radios 1 and 2 get the marker at the front. Radios 3 and 4 get it
        // before their first 'e' and first 'a'. For example, a label "Remote X ..." becomes
        // "R&emote X ...". If the letter is absent, replaceFirst leaves the text unchanged.
        // Unprotected labels get no marker.
        utilityMenuItemText[1] = "&" + utilityMenuItemText[1];
        utilityMenuItemText[2] = "&" + utilityMenuItemText[2];
        utilityMenuItemText[3] = utilityMenuItemText[3].replaceFirst("e", "&e");
        utilityMenuItemText[4] = utilityMenuItemText[4].replaceFirst("a", "&a");

		mnu_File.setName("mnu_File");
		mdiMain.add(mnu_File);
		mnu_File.setText("&File");

		// mnu_File
		mnu_Connect.setName("mnu_Connect");
		mnu_File.add(mnu_Connect);
		mnu_Connect.setText("&Connect ...");

		mnu_Disconnect.setName("mnu_Disconnect");
		mnu_File.add(mnu_Disconnect);
		mnu_Disconnect.setText("&Disconnect ...");
		mnu_Disconnect.setEnabled(false);

		mnu_BackupConfig.setName("mnu_BackupConfig");
		mnu_File.add(mnu_BackupConfig);
		mnu_BackupConfig.setText("&Backup Configuration ...");

		mnu_RestoreConfig.setName("mnu_RestoreConfig");
		mnu_File.add(mnu_RestoreConfig);
		mnu_RestoreConfig.setText("&Restore Configuration ...");

		mnu_Exit.setName("mnu_Exit");
		mnu_File.add(mnu_Exit);
		mnu_Exit.setText("E&xit");

		// mnu_Status
		mnu_Status.setName("mnu_Status");
		mdiMain.add(mnu_Status);
		mnu_Status.setText("&Status");

		mnu_LinkAlarms.setName("mnu_LinkAlarms");
		mnu_Status.add(mnu_LinkAlarms);
		mnu_LinkAlarms.setText("&Link Alarms ...");

		mnu_EventLog.setName("mnu_EventLog");
		mnu_Status.add(mnu_EventLog);
		mnu_EventLog.setText("&Event Log ...");

		mnu_TestSettingsMenu.setName("mnu_TestSettingsMenu");
		mnu_Status.add(mnu_TestSettingsMenu);
		mnu_TestSettingsMenu.setText("&Test Settings");

		// One Test Settings entry per radio. updateUtilityMenuItem later replaces the text and
		// shows only the entries valid for the protection mode.
		for (i = 1; i <= 4; i++) {
			if (mnu_TestSettings[i] == null) mnu_TestSettings[i] = new MenuItem();
			mnu_TestSettings[i].setName("mnu_TestSettings");
			mnu_TestSettingsMenu.add(mnu_TestSettings[i]);
			mnu_TestSettings[i].setText(utilityMenuItemText[i]);
		}

		// mnu_Performance
		mnu_Performance.setName("mnu_Performance");
		mdiMain.add(mnu_Performance);
		mnu_Performance.setText("&Performance");

		mnu_RfPeformance.setName("mnu_RfPeformance");
		mnu_Performance.add(mnu_RfPeformance);
		mnu_RfPeformance.setText("&RF & Modem Statistics ...");

		mnu_G826Peformance.setName("mnu_G826Peformance");
		mnu_Performance.add(mnu_G826Peformance);
		mnu_G826Peformance.setText("&G.826 Statistics ...");

		mnu_PerfHist.setName("mnu_PerfHIst");
		mnu_Performance.add(mnu_PerfHist);
		mnu_PerfHist.setText("&History");

		mnu_ifTable.setName("mnu_ifTable");
		mnu_Performance.add(mnu_ifTable);
		mnu_ifTable.setText("&Interface Statistics ...");

		// Created in the Performance section but added to mnu_Debug, so it is shown only when
		// initDebugMenu makes the Debug menu visible.
		mnu_dpmTable.setName("mnu_dpmTable");
		mnu_Debug.add(mnu_dpmTable);
		mnu_dpmTable.setText("DACS Mapping");

		mnu_PerfHistConf.setName("mnu_PerfHistConf");
		mnu_PerfHist.add(mnu_PerfHistConf);
		mnu_PerfHistConf.setText("&Configuration ...");

		mnu_PerfHistData.setName("mnu_PerfHistData");
		mnu_PerfHist.add(mnu_PerfHistData);
		mnu_PerfHistData.setText("Historical &Data ...");

		// mnu_RadioInfo
		mdiMain.add(mnu_RadioInfo);
		mnu_RadioInfo.setText("&Radio Info");

		mnu_Inventory.setName("mnu_Inventory");
		mnu_RadioInfo.add(mnu_Inventory);
		mnu_Inventory.setText("&Inventory ...");

		mnu_LinkView.setName("mnu_LinkView");
		mnu_RadioInfo.add(mnu_LinkView);
		mnu_LinkView.setText("Link View");

		// mnu_Test
		mnu_Test.setName("mnu_Test");
		mdiMain.add(mnu_Test);
		mnu_Test.setText("&Test");

		mnu_ODUMute.setName("mnu_ODUMute");
		mnu_Test.add(mnu_ODUMute);
		mnu_ODUMute.setText("&RFU Mute ...");

		// Shown only for radios that are not HE118. updateNonHE118Specific swaps it with the two
		// LIM tributary loopback items.
		mnu_Loopback.setName("mnu_Loopback");
		mnu_Test.add(mnu_Loopback);
		mnu_Loopback.setText("&Loopback ...");

		// These two items are visible only on HE118 radios. Their clicks go to
		// mnu_Tributaries_Click with LIM 1 or 2, not to the Loopback form.
		mnu_LoopbackTribxA.setName("mnu_LoopbackTribXA");
		mnu_Test.add(mnu_LoopbackTribxA);
		mnu_LoopbackTribxA.setText("LIM &A Tributary Loopback...");
		mnu_LoopbackTribxB.setName("mnu_LoopbackTribXB");
		mnu_Test.add(mnu_LoopbackTribxB);
		mnu_LoopbackTribxB.setText("LIM &B Tributary Loopback...");

		mnu_Bert.setName("mnu_Bert");
		mnu_Test.add(mnu_Bert);
		mnu_Bert.setText(bertText);

		mnu_ProtStatusSwitch.setName("mnu_ProtStatusSwitch");
		mnu_Test.add(mnu_ProtStatusSwitch);
		mnu_ProtStatusSwitch.setText("&Protection Status/Switching...");
		// Starts disabled. updateProtectionMenuItem and updateRAMProtMenu enable it only for a
		// protected RAM or MX link.
		mnu_ProtStatusSwitch.setEnabled(false);

		// mnu_Configuration
		mnu_Configuration.setName("mnu_Configuration");
		mdiMain.add(mnu_Configuration);
		mnu_Configuration.setText("&Configuration");

		mnu_SystemConfig.setName("mnu_SystemConfig");
		mnu_Configuration.add(mnu_SystemConfig);
		mnu_SystemConfig.setText("S&ystem ...");

		mnu_ODUConfig.setName("mnu_ODUConfig");
		mnu_Configuration.add(mnu_ODUConfig);
		mnu_ODUConfig.setText("&RFU ...");

		mnu_LIMConfig.setName("mnu_LIMConfig");
		mnu_Configuration.add(mnu_LIMConfig);
		mnu_LIMConfig.setText("&Payload ...");

        // Placeholder texts. updateLIMText renames or hides both items when the radio type data
        // reports LIM texts.
        if(mnu_Tributaries[1] == null) mnu_Tributaries[1] = new MenuItem();
           mnu_Tributaries[1].setName("mnu_Tributaries[1]");
        mnu_Configuration.add(mnu_Tributaries[1]);
        	mnu_Tributaries[1].setText("LIM &A Tributaries ...");
        if(mnu_Tributaries[2] == null) mnu_Tributaries[2] = new MenuItem();
        	mnu_Tributaries[2].setName("mnu_Tributaries[2]");
        mnu_Configuration.add(mnu_Tributaries[2]);
        	mnu_Tributaries[2].setText("LIM &B Tributaries ...");

        // this implements the new menu structure for the 8000750 radios
        mnu_EthernetMX.setName("mnu_EthernetMX");
        // Enabled only for MX-type radios. At that point updateEthernetVlanMenus moves the nine
        // VLAN items into this submenu after the three items added here.
        mnu_Configuration.add(mnu_EthernetMX);
        	mnu_EthernetMX.setText("&Integrated Ethernet");
        if(mnu_EthernetSwitchMX == null) mnu_EthernetSwitchMX = new MenuItem();
			mnu_EthernetSwitchMX.setName("mnu_EthernetSwitch");
		    mnu_EthernetMX.add(mnu_EthernetSwitchMX);
		    	mnu_EthernetSwitchMX.setText("&Device Configuration ...");
		if(mnu_EthernetPortsMXTable == null) mnu_EthernetPortsMXTable = new MenuItem();
		    mnu_EthernetPortsMXTable.setName("mnu_EthernetPortsMXTable");
		    mnu_EthernetMX.add(mnu_EthernetPortsMXTable);
		    	mnu_EthernetPortsMXTable.setText("&Port Configuration ...");
        // This item and mnu_EthernetPortsMXTable carry the same text. updatePortsMXConfigMenuItems
        // enables exactly one of them depending on the 8ETHABL feature, and hides the other when
        // unused menus are not shown.
        if(mnu_EthernetPortsMX == null) mnu_EthernetPortsMX = new MenuItem();
	        mnu_EthernetPortsMX.setName("mnu_EthernetPortsMX");
		    mnu_EthernetMX.add(mnu_EthernetPortsMX); 
		        mnu_EthernetPortsMX.setText("&Port Configuration ...");

// The SPU SHARP channels get their own entry to the tributary configuration data
        if(mnu_SHARP[1] == null) mnu_SHARP[1] = new MenuItem();
        	mnu_SHARP[1].setName("mnu_SHARP[1]");
        mnu_Configuration.add(mnu_SHARP[1]);
        	mnu_SHARP[1].setText("SPU LIM A SHARP");

        if(mnu_SHARP[2] == null) mnu_SHARP[2] = new MenuItem();
			mnu_SHARP[2].setName("mnu_SHARP[2]");
		mnu_Configuration.add(mnu_SHARP[2]);
			mnu_SHARP[2].setText("SPU LIM B SHARP");

		// The same property is read again in enableEvents and updateTributariesMenuItem, and each
		// of them touches slots 3 and 4 only when it reads true.
		if (new Boolean(EM_Support.getProperty("Options.ShowSHARPCompactTable")).booleanValue()) {
	        if(mnu_SHARP[3] == null) mnu_SHARP[3] = new MenuItem();
	        	mnu_SHARP[3].setName("mnu_SHARP[3]");
	        mnu_Configuration.add(mnu_SHARP[3]);
	        	mnu_SHARP[3].setText("SPU LIM A SHARP (Compact)");
	
	        if(mnu_SHARP[4] == null) mnu_SHARP[4] = new MenuItem();
				mnu_SHARP[4].setName("mnu_SHARP[4]");
			mnu_Configuration.add(mnu_SHARP[4]);
				mnu_SHARP[4].setText("SPU LIM B SHARP (Compact)");
		}

// The Rapid Ring Protection menu item is added but kept hidden
		mnu_RRP.setName("mnu_RRP");
		mnu_Configuration.add(mnu_RRP);
			mnu_RRP.setText("&Rapid Ring Protection");
		mnu_RRP.setVisible(false);

        mnu_SvcChanConfig.setName("mnu_SvcChanConfig");
        mnu_Configuration.add(mnu_SvcChanConfig);
        	mnu_SvcChanConfig.setText("&Service Channels ...");

		mnu_EthernetPortsConfig.setName("mnu_EthernetPortsConfig");
		mnu_Configuration.add(mnu_EthernetPortsConfig);
		    mnu_EthernetPortsConfig.setText("&Ethernet Ports ...");


		mnu_HsbyConfig.setName("mnu_HsbyConfig");
		mnu_Configuration.add(mnu_HsbyConfig);
		mnu_HsbyConfig.setText("&Hot Standby ...");

		mnu_IpConfig.setName("mnu_IpConfig");
		mnu_Configuration.add(mnu_IpConfig);
		mnu_IpConfig.setText("&IP Addresses ...");

		mnu_Security.setName("mnu_Security");
		mnu_Configuration.add(mnu_Security);
		mnu_Security.setText("&Security");

		mnu_Protocols.setName("mnu_Protocols");
		mnu_Security.add(mnu_Protocols);
		mnu_Protocols.setText("&Protocols ...");

		mnu_AlarmCfg.setName("mnu_AlarmCfg");
		mnu_Configuration.add(mnu_AlarmCfg);
		mnu_AlarmCfg.setText("&Alarms ...");


		mnu_VlanCfg.setName("mnu_VlanCfg");
		mnu_Configuration.add(mnu_VlanCfg);
		mnu_VlanCfg.setText("&VLANs");

        // The VLAN items are created and named here but not added to any menu.
        // updateEthernetVlanMenus places them under either the VLAN menu or the Integrated
        // Ethernet menu, so until updateMenus runs with a real part number they appear nowhere.
        // All three slots share one name, so actionPerformed tells them apart by identity.
        if(mnu_vlandevcfg[1] == null) mnu_vlandevcfg[1] = new MenuItem();
            mnu_vlandevcfg[1].setName("mnu_vlandevcfg");
            mnu_vlandevcfg[1].setText("LIM A Device Configuration ...");
        if(mnu_vlandevcfg[2] == null) mnu_vlandevcfg[2] = new MenuItem();
            mnu_vlandevcfg[2].setName("mnu_vlandevcfg");
            mnu_vlandevcfg[2].setText("LIM B Device Configuration ...");
        if(mnu_vlandevcfg[3] == null) mnu_vlandevcfg[3] = new MenuItem();
            mnu_vlandevcfg[3].setName("mnu_vlandevcfg");
            mnu_vlandevcfg[3].setText("VLAN Device Configuration ...");

        if(mnu_vlanportcfg[1] == null) mnu_vlanportcfg[1] = new MenuItem();
            mnu_vlanportcfg[1].setName("mnu_vlanportcfg");
            mnu_vlanportcfg[1].setText("LIM A Port Configuration ...");
        if(mnu_vlanportcfg[2] == null) mnu_vlanportcfg[2] = new MenuItem();
            mnu_vlanportcfg[2].setName("mnu_vlanportcfg");
            mnu_vlanportcfg[2].setText("LIM B Port Configuration ...");
        if(mnu_vlanportcfg[3] == null) mnu_vlanportcfg[3] = new MenuItem();
            mnu_vlanportcfg[3].setName("mnu_vlanportcfg");
            mnu_vlanportcfg[3].setText("VLAN Port Configuration ...");

        if(mnu_vlantable[1] == null) mnu_vlantable[1] = new MenuItem();
            mnu_vlantable[1].setName("mnu_vlantable");
            mnu_vlantable[1].setText("LIM A VLAN Table ...");
        if(mnu_vlantable[2] == null) mnu_vlantable[2] = new MenuItem();
            mnu_vlantable[2].setName("mnu_vlantable");
            mnu_vlantable[2].setText("LIM B VLAN Table ...");
        if(mnu_vlantable[3] == null) mnu_vlantable[3] = new MenuItem();
            mnu_vlantable[3].setName("mnu_vlantable");
            mnu_vlantable[3].setText("VLAN Table ...");

        // A hidden placeholder. updateVLANMenuItems shows it only when none of the nine VLAN items
        // is enabled.
        mnu_vlandummy.setName("mnu_vlandummy");
        mnu_VlanCfg.add(mnu_vlandummy);
	        mnu_vlandummy.setText("Dummy Menu Item");
	        mnu_vlandummy.setVisible(false);

		// mnu_Utility
		mnu_Utility.setName("mnu_Utility");
		mdiMain.add(mnu_Utility);
		mnu_Utility.setText("&Utility");

		mnu_CopyImage.setName("mnu_CopyImage");
		mnu_Utility.add(mnu_CopyImage);
		mnu_CopyImage.setText("&Copy Image ...");

		mnu_DownloadMenu.setName("mnu_DownloadMenu");
		mnu_Utility.add(mnu_DownloadMenu);
		mnu_DownloadMenu.setText("&Download Firmware");

		// The Download, Reboot and Restore submenus all take their initial labels from the
		// protected label set. updateProtectedSpecific replaces them once the protection mode is
		// known.
		for (i = 1; i <= 4; i++) {
			if (mnu_Download[i] == null) mnu_Download[i] = new MenuItem();
			mnu_Download[i].setName("mnu_Download");
			mnu_DownloadMenu.add(mnu_Download[i]);
			mnu_Download[i].setText(utilityMenuItemText[i]);
		}

		mnu_RebootPrimaryMenu.setName("mnu_RebootPrimaryMenu");
		mnu_Utility.add(mnu_RebootPrimaryMenu);
		mnu_RebootPrimaryMenu.setText("Reboot to &Primary Image");

		for (i = 1; i <= 4; i++) {
			if (mnu_rebootPrimary[i] == null) mnu_rebootPrimary[i] = new MenuItem();
			mnu_rebootPrimary[i].setName("mnu_rebootPrimary");
			mnu_RebootPrimaryMenu.add(mnu_rebootPrimary[i]);
			mnu_rebootPrimary[i].setText(utilityMenuItemText[i]);
		}
		// Routed through reboot_all_radios with the primary image code, which asks once for
		// confirmation and then reboots the radios in a fixed order.
		mnu_rebootPrimaryAll.setName("mnu_rebootPrimaryAll");
		mnu_RebootPrimaryMenu.add(mnu_rebootPrimaryAll);
		mnu_rebootPrimaryAll.setText("All &Radios ...");

		mnu_RebootSecondaryMenu.setName("mnu_RebootSecondaryMenu");
		mnu_Utility.add(mnu_RebootSecondaryMenu);
		mnu_RebootSecondaryMenu.setText("Reboot to &Secondary Image");

		for (i = 1; i <= 4; i++) {
			if (mnu_rebootSecondary[i] == null) mnu_rebootSecondary[i] = new MenuItem();
			mnu_rebootSecondary[i].setName("mnu_rebootSecondary");
			mnu_RebootSecondaryMenu.add(mnu_rebootSecondary[i]);
			mnu_rebootSecondary[i].setText(utilityMenuItemText[i]);
		}

		mnu_rebootSecondaryAll.setName("mnu_rebootSecondaryAll");
		mnu_RebootSecondaryMenu.add(mnu_rebootSecondaryAll);
		mnu_rebootSecondaryAll.setText("All &Radios ...");

		mnu_RestoreDefaultsMenu.setName("mnu_RestoreDefaultsMenu");
		mnu_Utility.add(mnu_RestoreDefaultsMenu);
		mnu_RestoreDefaultsMenu.setText("&Restore Factory Defaults");

		for (i = 1; i <= 4; i++) {
			if (mnu_RestoreDefaults[i] == null) mnu_RestoreDefaults[i] = new MenuItem();
			mnu_RestoreDefaults[i].setName("mnu_RestoreDefaults");
			mnu_RestoreDefaultsMenu.add(mnu_RestoreDefaults[i]);
			mnu_RestoreDefaults[i].setText(utilityMenuItemText[i]);
		}

		// Adds the SIM Card Utilities submenu under Utility, after Restore Factory Defaults.
		buildSIMCopyMenu();

        //Set up 'Scripting' menu.  This is only enabled if the script enable has bit 4 set ("0x10")
        boolean doScriptMenu = false;
        // Integer.parseInt throws NumberFormatException for a non-numeric value, and nothing here
        // catches it, so it leaves addMenus before the Window menu and enableEvents run. For
        // example, "16" sets 0x10 and shows the item, while "1" does not.
        String scriptOptStr = EM_Support.getProperty("General.ScriptEnable");
        if (scriptOptStr != null && !scriptOptStr.equals("")) {
            int scriptOpt = Integer.parseInt(scriptOptStr);
            doScriptMenu = (scriptOpt & 0x10) > 0;
        }
        if (doScriptMenu) {
            mnu_Scripting.setName("mnu_Script");
            // The item gets its text, tooltip and handler from RunScriptAction. It is not
            // registered in enableEvents, and the mnemonic value of -1 is passed unchanged as
            // MNEMONIC_KEY.
            mnu_Scripting.setAction(new RunScriptAction(
                                        "E&xecute Script..",
                                        null,
                                        "Run python script test",
                                        new Integer(-1)));
            mnu_Utility.add(mnu_Scripting);
        }
        
		mnu_Window.setName("mnu_Window");
		mdiMain.add(mnu_Window);
		mnu_Window.setText("&Window");

		mnu_SaveLayout.setName("mnu_SaveLayout");
		mnu_Window.add(mnu_SaveLayout);
		mnu_SaveLayout.setText("&Save Screen Layout");
		// Window-list entries created by add(JInternalFrame) follow this separator.
		// internalFrameClosed relies on Save Layout being the first component when it skips index
		// 0.
		mnu_Window.addSeparator();


		mnu_Debug.setName("mnu_Debug");
		mdiMain.add(mnu_Debug);
		mnu_Debug.setText("De&bug");
		// Hidden at startup. initDebugMenu decides visibility from the options file or the login
		// name.
		mnu_Debug.setVisible(false);

		mnu_MsgLog.setName("mnu_MsgLog");
		mnu_Debug.add(mnu_MsgLog);
		mnu_MsgLog.setText("EM &Message Log ...");

		mnu_gc.setName("mnu_gc");
		mnu_Debug.add(mnu_gc);
		mnu_gc.setText("Collect garbage");

		mnu_testout.setName("mnu_testout");
		mnu_Debug.add(mnu_testout);
		mnu_testout.setText("Test Stderr, Stdout");

        // The Look and Feel submenu lives under Debug, so it is reachable only when the Debug menu
        // is shown.
        addLAFMenu(mnu_Debug);

        // Shown and hidden with the Debug menu, by initDebugMenu.
        addPrototypeMenuBar();
        mnu_Prototype.setVisible(false);
        
        addHelpMenu();

		// Must come after every item above exists, because it calls addActionListener on array
		// slots directly and a null slot would throw NullPointerException.
		enableEvents();
	}
	

	/**
	 * Changes only the check mark. It neither opens nor closes the LinkView form.
	 */
	public void showLinkView(boolean isShown)
	{
		mnu_LinkView.setSelected(isShown);
	}

	/**
	 * Creates, for each radio 1 to 4, a submenu holding four copy items. The submenus get no text
	 * here. updateProtectedSpecific passes mnu_SIMCardRadio to updateUtilityMenuItem, which gives
	 * them radio labels and hides those not valid for the protection mode.
	 */
	private void buildSIMCopyMenu()
	{
		if ( mnu_SIMCard == null ) mnu_SIMCard = new Menu();
		mnu_Utility.add(mnu_SIMCard);
		mnu_SIMCard.setText("SIM Card Utilities");

		// sub menus under SIM Utilities
		for (int i = 1; i <= 4; i++) {
			if ( mnu_SIMCardRadio[i] == null ) mnu_SIMCardRadio[i] = new Menu();
			mnu_SIMCard.add(mnu_SIMCardRadio[i]);

			if ( mnu_LicenseToSIMCard[i] == null )
				mnu_LicenseToSIMCard[i] = new MenuItem();
			mnu_SIMCardRadio[i].add(mnu_LicenseToSIMCard[i]);
			mnu_LicenseToSIMCard[i].setText("Copy License to SIM Card");

			if ( mnu_LicenseFromSIMCard[i] == null )
				mnu_LicenseFromSIMCard[i] = new MenuItem();
			mnu_SIMCardRadio[i].add(mnu_LicenseFromSIMCard[i]);
			mnu_LicenseFromSIMCard[i].setText("Copy License from SIM Card");

			if ( mnu_CPSToSIMCard[i] == null )
				mnu_CPSToSIMCard[i] = new MenuItem();
			mnu_SIMCardRadio[i].add(mnu_CPSToSIMCard[i]);
			mnu_CPSToSIMCard[i].setText("Copy Configuration Parameters to SIM Card");

			if ( mnu_CPSFromSIMCard[i] == null )
				mnu_CPSFromSIMCard[i] = new MenuItem();
			mnu_SIMCardRadio[i].add(mnu_CPSFromSIMCard[i]);
			mnu_CPSFromSIMCard[i].setText("Copy Configuration Parameters from SIM Card");
		}
	}

	/**
	 * Subscribes data-dictionary elements to the event collection. Their changes return through
	 * userEvent into my_event_collection_Change. Global elements use index (0,0,0). Per-radio
	 * elements use (radio,0,0) for radios 1 to 4, and per-LIM elements use (radio,lim,0) with lim
	 * 1 or 2. Any exception, such as an unknown item name, stops the remaining subscriptions and
	 * is only recorded through Err.set.
	 */
	private void init_event_vars()
	{
		try
		{
			PL_Element cur_element = null;
			int i = 0;
			int j = 0;

			// check if connected
			cur_element = EM_Global.DataDict
				.getItem("CurConnectionType").globalObject(0, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			// check if protected
			cur_element = EM_Global.DataDict
				.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			// check Radio availability
			for (i = 1; i <= 4; i++)
			{
				cur_element = EM_Global.DataDict
					.getItem("SIM_IsRadioAvail").globalObject(i, 0, 0);
				getmy_event_collection().AddEventHandler(cur_element);

				// check IDU part and version info
				cur_element = EM_Global.DataDict
					.getItem("SIM_IDUVersionRev").globalObject(i, 0, 0);
				getmy_event_collection().AddEventHandler(cur_element);

                // look at VLAN capabilities, and LIM configuration
				for (j = 1; j <= 2; j++)
				{
					cur_element = EM_Global.DataDict
						.getItem("mnPrVlanDeviceCapabilities").globalObject(i, j, 0);
					getmy_event_collection().AddEventHandler(cur_element);

					cur_element = EM_Global.DataDict
						.getItem("mnPrLIMConfTypeInstalled").globalObject(i, j, 0);
					getmy_event_collection().AddEventHandler(cur_element);
				}
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "init_event_vars");
		}
	}

	/**
	 * Receives the CurConnectionType element. A value of 0 enables Connect and disables Disconnect
	 * and Payload configuration. Any other value does the reverse, so the two File items are never
	 * enabled together.
	 */
	private void updateConnectTypeSpecific(PL_Element element_id)
	{
		try
		{
			if (element_id.getValue().toInt() == 0)
			{
				mnu_Connect.setEnabled(true);
				mnu_Disconnect.setEnabled(false);
				mnu_LIMConfig.setEnabled(false);
			}
			else
			{
				mnu_Connect.setEnabled(false);
				mnu_Disconnect.setEnabled(true);
				mnu_LIMConfig.setEnabled(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "update_connect_type_specific");
		}
	}

	/**
	 * The element was subscribed as globalObject(radio,0,0), so getIndex(1) returns that radio
	 * number. Objects of that radio are passed to ErrorRadioObjects only when its availability
	 * value is false.
	 */
	private void cleanup_stale_vars(PL_Element radio_avail)
	{
		try
		{
			if (!radio_avail.getValue().toBoolean())
			{
				EM_Global.PL_GlobalObjectList.ErrorRadioObjects(
					radio_avail.objectId.getIndex(1));
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "cleanup_stale_vars");
		}

	}

	/**
	 * Updates the conditional menu items according to the current
	 * radio type, configuration and features.
	 */
	public void updateMenus()
	{
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;


		updateEthernetVlanMenus();

		updatePortsMXConfigMenuItems();

		updatePortsConfigMenuItem();

		updateSecurityMenu();

		updateTributariesMenuItems();

		updateRRPMenuItem();

		updateODUConfigMenuItem();

		updateSvcChanMenuItem();

		updateHotStandbyMenuItem();

		updateProtectionMenuItem();

		updateSIMCardMenu();

		updateProtectedSpecific();

		updateNonHE118Specific();

	}

    /**
     * This method returns index of the given item in the given menu.
     * 
     * @param menu menu to search
     * @param item item to look for
     * @return index of the item, or -1 if it is not in the menu
     */
    private int getIndex(Menu menu, JMenuItem item)
    {
        int index = -1;
        JMenuItem curitem = null;

        for (int i = 0; i < menu.getItemCount(); i++)
        {
            curitem = menu.getItem(i);
            if (curitem == item)
            {
                index = i;
                break;
            }
         }

        return index;
    }
    
    
    /**
     * Called when SIM_IsLinkProtected changes. The link counts as protected only when the element
     * has no error and its value is true. The text chosen here matches the form that
     * mnu_HsbyConfig_Click opens. Unlike updateProtectionMenuItem, it calls setEnabled directly
     * and leaves visibility untouched.
     */
    private void updateRAMProtMenu()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

        String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        boolean isRAMorMXRadio = partNum.equals("8000623") ||          // RAM
                                 partNum.equals("8000750");            // MX

        boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

             // check if protected
        PL_Element protElem = EM_Global.DataDict
        						.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0);

        boolean isProtected = protElem.getErrorId() == 0 && protElem.getValue().toBoolean();

        mnu_ProtStatusSwitch.setEnabled(isProtected && isRAMorMXRadio);

        if (! (isRAMorMXRadio || isHERadio))
            mnu_HsbyConfig.setText("&Hot Standby ...");
        else
        	mnu_HsbyConfig.setText("&Protection ...");
    }

    /**
     * This method will set the given menu item's enabled setting. For
     * non-HE radios, a disabled menu item is either shown disabled or
     * hidden depending on showUnusedMenus. For HE radios, this depends
     * on showUnusedMenusHE.
     * 
     * @param menuItem menu item to set the enabled state
     * @param isEnabled whether to enable the menu item
     */
    private void setMenuItemEnabled(MenuItem menuItem, boolean isEnabled)
    {
		menuItem.setEnabled(isEnabled);
		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		if (isEnabled || (isHERadio && showUnusedMenusHE) || (!isHERadio && showUnusedMenus))
			menuItem.setVisible(true);
	    else if ((isHERadio && !showUnusedMenusHE) || (!isHERadio && !showUnusedMenus))
			menuItem.setVisible(false);
    }
    
    /**
     * This method will set the given Menu enabled setting. For
     * non-HE radios, a disabled menu is either shown disabled or
     * hidden depending on showUnusedMenus. For HE radios, this depends
     * on showUnusedMenusHE.
     * 
     * @param menu to set the enabled state
     * @param isEnabled whether to enable the menu
     */
    private void setMenuEnabled(Menu menu, boolean isEnabled)
    {
		menu.setEnabled(isEnabled);
		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		if (isEnabled || (isHERadio && showUnusedMenusHE) || (!isHERadio && showUnusedMenus))
			menu.setVisible(true);
	    else if ((isHERadio && !showUnusedMenusHE) || (!isHERadio && !showUnusedMenus))
			menu.setVisible(false);
    }
    
    
    /**
     * Shows the Debug menu when Options.ShowDebugMenu is true or the logged-in user name is
     * "factory". The Prototype menu then copies whatever visibility Debug ended with. Nothing in
     * addMenus calls this, so it must be called after login.
     */
    public void initDebugMenu()
    {
		if (new Boolean(EM_Support.getProperty("Options.ShowDebugMenu")).booleanValue() ||
		   EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0,0,0).ToStr().equals("factory"))
	    {
		   mnu_Debug.setVisible(true);
	    }
	    else
		   mnu_Debug.setVisible(false);
		mnu_Prototype.setVisible(mnu_Debug.isVisible());
    }

    /**
     * Disables the Security submenu only for the user name "guest". updateSecurityMenu also sets
     * this menu's enabled state from the radio type, so whichever of the two runs last wins.
     */
    public void initSecurityMenu()
    {
      if(!EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0,0,0).ToStr().equals("guest"))
     {
		  mnu_Security.setEnabled(true);
     }
     else
		  mnu_Security.setEnabled(false);
    }

    /**
     * Not gated on the part number. For example, with 8ETHABL true the table item is enabled and
     * the single ports item is disabled, and hidden when unused menus are not shown.
     */
    private void updatePortsMXConfigMenuItems()
    {
    	// checks the 8ETHABL feature
		boolean is8ETHABL = EM_Global.EM_FeatureList.getItem(new Variant("8ETHABL")).Value.toBoolean();	
		setMenuItemEnabled(mnu_EthernetPortsMX, !is8ETHABL);
		setMenuItemEnabled(mnu_EthernetPortsMXTable, is8ETHABL);
    }

    /**
     * Ethernet Ports is disabled for the AMT part number, the MX part number and HE32 radios. The
     * MX types use the Integrated Ethernet menu instead.
     */
    private void updatePortsConfigMenuItem()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

		boolean isAMT = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000567");
		boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
		boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();
        
        setMenuItemEnabled(mnu_EthernetPortsConfig, !(isAMT || isMXRadio || isHE32));
    }
    
    
    /**
     * The VLAN menu and the Integrated Ethernet menu are enabled as opposites. Each call first
     * removes the nine VLAN items from the menu that should not hold them and then adds them to
     * the other, so a change of radio type moves them across. updateVLANMenuItems then sets each
     * item's own state in its new place.
     */
    private void updateEthernetVlanMenus()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;
		
		boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
		boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();
		boolean isMXType = isMXRadio || isHE32;  // HE32 is same as MXRadio

		// Select whether Ethernet menu or VLAN Menu
		setMenuEnabled(mnu_EthernetMX, isMXType);
		setMenuEnabled(mnu_VlanCfg, !isMXType);

		if ( isMXType ) {
			for ( int i = 1; i <= 3; i++) {
				// move the VLAN items to the Integrated Ethernet menu
				mnu_VlanCfg.remove(mnu_vlandevcfg[i]);
				mnu_VlanCfg.remove(mnu_vlanportcfg[i]);
				mnu_VlanCfg.remove(mnu_vlantable[i]);

				mnu_EthernetMX.add(mnu_vlandevcfg[i]);
				mnu_EthernetMX.add(mnu_vlanportcfg[i]);
				mnu_EthernetMX.add(mnu_vlantable[i]);
			}
		}
		else {
			for ( int i = 1; i <= 3; i++) {
				// move the VLAN items to the VLAN menu
				mnu_EthernetMX.remove(mnu_vlandevcfg[i]);
				mnu_EthernetMX.remove(mnu_vlanportcfg[i]);
				mnu_EthernetMX.remove(mnu_vlantable[i]);

				mnu_VlanCfg.add(mnu_vlandevcfg[i]);
				mnu_VlanCfg.add(mnu_vlanportcfg[i]);
				mnu_VlanCfg.add(mnu_vlantable[i]);
			}
		}


		updateVLANMenuItems();
    }

    /**
     * Without the HSBY feature, protection is treated as off regardless of SIM_IsLinkProtected.
     * protectMode is 7 for any HE radio, otherwise 2 when protected and 1 when not. The same value
     * selects rows of the radio-name tables in reboot_radio and mnu_RestoreDefaults_Click. Any
     * exception skips the remaining updates.
     */
    private void updateProtectedSpecific()
    {
        try
        {
        	if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
        		return;

		    boolean is_protected = false;

        	if (EM_Global.EM_FeatureList.getItem(new Variant("HSBY")).Value.toBoolean())
            {
                EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0,0,0);
                is_protected =
                    EM_Global.DataDict.getItem("SIM_IsLinkProtected")
                        .globalObject(0, 0, 0).getValue().toBoolean();
				mnu_HsbyConfig.setEnabled(true);
            }
            else
            {
                is_protected = false;
				mnu_HsbyConfig.setEnabled(false);
            }

            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
 			
 			// For example, a non-HE radio with HSBY and a protected link gives 2, so all four
 			// entries in each per-radio submenu become visible with the protected labels.
 			int protectMode = isHERadio ? 7 :
					  (is_protected ? 2 : 1);

			updateUtilityMenuItem(mnu_Download, protectMode, isHERadio);

			updateUtilityMenuItem(mnu_rebootPrimary, protectMode, isHERadio);

			// Both "All" reboot items get the HE wording here, matching reboot_all_radios, which
			// branches on the same HE test.
			mnu_rebootPrimaryAll.setText(isHERadio ? "&Both Channel Units..." : "All &Radios...");

			updateUtilityMenuItem(mnu_rebootSecondary, protectMode, isHERadio);

			mnu_rebootSecondaryAll.setText(isHERadio ? "&Both Channel Units..." : "All &Radios...");

			updateUtilityMenuItem(mnu_SIMCardRadio, protectMode, isHERadio);

			updateUtilityMenuItem(mnu_RestoreDefaults, protectMode, isHERadio);

			updateUtilityMenuItem(mnu_TestSettings, protectMode, isHERadio);

			// Renames the top-level Radio Info menu for HE radios. Its items are handled
			// separately in updateNonHE118Specific.
			mnu_RadioInfo.setText(isHERadio ? "System Info" : "Radio Info");
        }
        catch (Exception ex)
        {
            Err.set(ex, "update_protected_specific");
        }
    }


    // Instead of creating an array of 3 menus and inserting each starting with the appropriate index,
    // just create 1 thru 4, don't use the 0 menu.
    private void updateUtilityMenuItem(JMenuItem[] cur_menu, int protectMode, boolean isHERadio)
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

        boolean isUnprotectedVisible = false;
        boolean isProtected = protectMode == 2;

        try
        {
            int i = 1;
            String[] menuText;
            
            if (isHERadio)
            	menuText = utilityMenuItemTextHE118;
            else if (isProtected)
            	menuText = utilityMenuItemText;
            else
            	menuText = utilityMenuItemTextUnprotected;
            
            while ((i <= 4) && (cur_menu[i] != null) )
            {
                cur_menu[i].setText(menuText[i]);

                boolean enabled_state = false;

                if ((( !isProtected) && (!isHERadio) && ((i == 1) || (i == 2))) ||       // Simplex
                	(( !isProtected) && (isHERadio) && ((i == 1) || (i == 3))) ||        // 1+1
                    isProtected)                                                        // Hot Standby
                    enabled_state = true;

                cur_menu[i].setEnabled(enabled_state);
				cur_menu[i].setVisible(enabled_state);

                i = i + 1;
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "update_radio_menu");
        }
    }

    /**
     * On HE radios, disables the history, G.826, RF statistics and RFU mute items through
     * updateRadioMenuItem and renames BERT to Tributary BERT. HE118 alone decides between the
     * single Loopback item and the two LIM tributary loopback items, so exactly one of those forms
     * is visible.
     */
    private void updateNonHE118Specific()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		boolean isHE118 = EM_Global.EM_RadioTypeData.isHE118();
        boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();


		updateRadioMenuItem(mnu_PerfHist, isHERadio);

		updateRadioMenuItem(mnu_G826Peformance, isHERadio);

		updateRadioMenuItem(mnu_RfPeformance, isHERadio);

		updateRadioMenuItem(mnu_ODUMute, isHERadio);

		if (isHERadio)
			mnu_Bert.setText("Tributary &BERT ...");
		else
			mnu_Bert.setText("&BERT ...");

		mnu_Loopback.setVisible(!isHE118);
		mnu_LoopbackTribxA.setVisible(isHE118);
		mnu_LoopbackTribxB.setVisible(isHE118);

    }

    /**
     * HE radios get the item disabled. It stays visible only when Options.ShowUnusedMenusHE is
     * true. Non-HE radios always get it enabled and visible.
     */
    private void updateRadioMenuItem(JMenuItem cur_menuitem, boolean isHERadio)
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

 		boolean isHEUnusedMenusVisible = showUnusedMenusHE;

        cur_menuitem.setEnabled(!isHERadio);
		// Visibility for non-HE radios does not consult showUnusedMenus, so these items are always
		// shown on them.
		cur_menuitem.setVisible(!isHERadio || isHEUnusedMenusVisible);
    }


    /**
     * Sets only the enabled state. On other radio types the SIM card submenu stays visible but
     * greyed, whatever the unused-menu options say.
     */
    private void updateSIMCardMenu()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

        String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        boolean isRAMorMXRadio = partNum.equals("8000623") ||          // RAM
                                 partNum.equals("8000750");            // MX

        boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

		mnu_SIMCard.setEnabled(isRAMorMXRadio || isHERadio);
     }

    /* The Security menu is enabled only for RAM, MX and HE radios. */
    private void updateSecurityMenu()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

 		mnu_Security.setEnabled(EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000623") ||
		                        EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750") ||
		                        EM_Global.EM_RadioTypeData.isHERadio());
    }

    /**
     * Called from updateEthernetVlanMenus, from element changes and from feature-list changes. It
     * must work with whichever menu currently holds the items. LIM A and LIM B VLAN items follow
     * EM_Support.isVlanEnabled for that LIM and are forced off on HE118. The third set is tied to
     * MX and HE32 radios only.
     */
    private void updateVLANMenuItems()
    {
		String radioPart = EM_Global.EM_RadioTypeData.getRadioPartNumber();
		
		if (radioPart.equals( "0000000"))
			return;

		boolean isMXRadio = radioPart.equals("8000750");
		boolean isHE118 = EM_Global.EM_RadioTypeData.isHE118();
                boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();

		try
		{
			boolean lim_a_vlan = !isHE118 && EM_Support.isVlanEnabled(1);

			boolean lim_b_vlan = !isHE118 && EM_Support.isVlanEnabled(2);

            // Assume fixed vlan config for HE and MX
            boolean intEth_vlan = isMXRadio || isHE32;
			
			// The placeholder is enabled and shown before the real items change and then set to
			// its final state below. It ends up visible only when no VLAN item is available.
			mnu_vlandummy.setEnabled(true);
			mnu_vlandummy.setVisible(true);

			setMenuItemEnabled(mnu_vlandevcfg[1], lim_a_vlan);
			setMenuItemEnabled(mnu_vlanportcfg[1], lim_a_vlan);
			setMenuItemEnabled(mnu_vlantable[1], lim_a_vlan);

			setMenuItemEnabled(mnu_vlandevcfg[2], lim_b_vlan);
			setMenuItemEnabled(mnu_vlantable[2], lim_b_vlan);
			setMenuItemEnabled(mnu_vlanportcfg[2], lim_b_vlan);

			setMenuItemEnabled(mnu_vlandevcfg[3], intEth_vlan);
			setMenuItemEnabled(mnu_vlantable[3], intEth_vlan);
			setMenuItemEnabled(mnu_vlanportcfg[3], intEth_vlan);

			mnu_vlandummy.setEnabled(!(lim_a_vlan || lim_b_vlan || intEth_vlan));
			mnu_vlandummy.setVisible(!(lim_a_vlan || lim_b_vlan || intEth_vlan));

            // For MX and HE32 radios the VLAN menu was already disabled by updateEthernetVlanMenus
            // and stays that way. For other radios it is enabled only if at least one VLAN set is
            // available. For example, a non-HE118 radio with VLAN on LIM A alone enables the three
            // LIM A items and the menu, disables the rest and hides the placeholder.
            if (!isMXRadio && !isHE32)
             setMenuEnabled(mnu_VlanCfg, lim_a_vlan || lim_b_vlan || intEth_vlan);
        }
		catch (Exception ex)
		{
			Err.set(ex, "Update_vlan_menus");
		}
    }

    private void updateTributariesMenuItems()
    {
        updateTributariesMenuItem(1);
        updateTributariesMenuItem(2);
    }

    // lim is 1-based
    private void updateTributariesMenuItem(int lim)
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;
		
		boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
		boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();

		for (int radio = 1; radio <= 4; radio++)
		{
			if (! EM_Global.EM_RadioTypeData.isLinkProtected()
				&& ! (radio == 1 || radio == 2))
				{
				continue;   // loop to next radio
				}
		
			PL_Element limTypeInstalledElem = EM_Global.DataDict
				.getItem("mnPrLIMConfTypeInstalled").globalObject(radio, lim, 0);
	
			PL_Element linTypeConfElem = EM_Global.DataDict
				.getItem("mnPrLIMConfTypeConf").globalObject(radio, lim, 0);
	
			// For example, on an unprotected link where radio 1 reports an installed type of 0 and
			// radio 2 reports 41 with a configured type of 3, radio 1 is skipped and radio 2 shows
			// the item.
			if (limTypeInstalledElem.getErrorId() != 0
				|| (limTypeInstalledElem.getValue().toInt() != 32
				&& limTypeInstalledElem.getValue().toInt() != 41)
				|| linTypeConfElem.getErrorId() != 0
				|| (linTypeConfElem.getValue().toInt() == 1) )
				continue;  // loop to next radio

			mnu_SHARP[lim].setVisible(true);
			if (new Boolean(EM_Support.getProperty("Options.ShowSHARPCompactTable")).booleanValue())
					mnu_SHARP[lim+2].setVisible(true);
			// Only the LIM B entries are renamed, and for MX and HE32 radios the regular entry
			// becomes the TLI entry. The compact entry's text depends on the MX part number alone.
			if(lim == 2)
			{
				mnu_SHARP[lim].setText( (isMXRadio || isHE32) ? "TLI SHARP Channels..."
						                          : "SPU LIM B SHARP");
				if (new Boolean(EM_Support.getProperty("Options.ShowSHARPCompactTable")).booleanValue())
					mnu_SHARP[lim+2].setText( isMXRadio ? "TLI SHARP Channels(All radios)..."
						                          : "SPU LIM B SHARP (Compact)");
			}
			return;  // Found a Radio with SPU installed, don't look further, return
		}

		mnu_SHARP[lim].setVisible(false);
		if (new Boolean(EM_Support.getProperty("Options.ShowSHARPCompactTable")).booleanValue())
				mnu_SHARP[lim+2].setVisible(false);
    }

    /**
     * mnu_RRP therefore keeps the hidden state that addMenus gave it.
     */
    private void updateRRPMenuItem()
    {
    	// the Rapid Ring Protection menu item is not updated
    }

    private void updateODUConfigMenuItem()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
        return;

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

        setMenuItemEnabled(mnu_ODUConfig, !isHERadio);
    }

    /**
     * Service channels are available when either the AUX or the OW feature is set, except on HE
     * radios and on the "8000621" part number (the one mnu_LIMConfig_Click also treats as LC).
     * Feature-list changes call this too.
     */
    private void updateSvcChanMenuItem()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		boolean isLCRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000621");
		
		boolean service_channel =
        	EM_Global.EM_FeatureList.getItem(new Variant("AUX")).Value.toBoolean() ||
			EM_Global.EM_FeatureList.getItem(new Variant("OW")).Value.toBoolean();

        setMenuItemEnabled(mnu_SvcChanConfig, !isHERadio && !isLCRadio && service_channel);
    }
    
    /**
     * Follows the HSBY feature through setMenuItemEnabled, so visibility obeys the unused-menu
     * options. updateProtectedSpecific later sets the same item's enabled state again without
     * touching visibility.
     */
    private void updateHotStandbyMenuItem()
    {
    	if (EM_Global.EM_FeatureList.getItem(new Variant("HSBY")).Value.toBoolean())
    		setMenuItemEnabled(mnu_HsbyConfig, true);
    	else
    		setMenuItemEnabled(mnu_HsbyConfig, false);
    }
    
    /**
     * Same protection test and text choice as updateRAMProtMenu, but uses setMenuItemEnabled, so a
     * disabled Protection Status item may also be hidden.
     */
    private void updateProtectionMenuItem()
    {
		if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "0000000"))
			return;

        String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
        boolean isRAMorMXRadio = partNum.equals("8000623") ||          // RAM
                                 partNum.equals("8000750");            // MX


        // check if protected
        PL_Element protElem = EM_Global.DataDict
                                .getItem("SIM_IsLinkProtected").globalObject(0, 0, 0);

        boolean isProtected = protElem.getErrorId() == 0 && protElem.getValue().toBoolean();
        
        setMenuItemEnabled(mnu_ProtStatusSwitch, isProtected && isRAMorMXRadio);

        if (! (isRAMorMXRadio || isHERadio) )
			mnu_HsbyConfig.setText("&Hot Standby ...");
		else
			mnu_HsbyConfig.setText("&Protection ...");
    }

	/**
	 * reboot_radio sends an SCP command that reboots the selected radio.
	 * @pre	radio Valid radio selected.
	 * @post  radio is rebooted.
	 */
	private void reboot_radio(int radio, int img, boolean confirm)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
            int protectMode = 0;
			String radio_pos = "";
			String radio_text = "";
			String img_name = "";

            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            
	        if (isHERadio)
	            protectMode = 7;
	        else if ( EM_Global.DataDict
	                                  .getItem("SIM_IsLinkProtected").globalObject(0, 0, 0)
	                  .getValue().toBoolean() )
	            protectMode = 2;
	        else
	            protectMode = 1;

			radio_pos = EM_Global.EM_RadioName[protectMode][radio];
			radio_text = EM_Global.EM_RadioNameLong[protectMode][radio] +
				(isHERadio ? "" : " radio");
			img_name = (img == 4 ? "Primary Application" : "Secondary Application");

			if (confirm)
			{
				choice = EM_Global.EM_Log.Popup(3,
					"Are you sure you want to REBOOT the " + radio_text +
					" using the " + img_name + " image?", 4,
					"Confirm Reboot");
			}
			else
			{
				// The reboot-all methods have already asked once, so they pass confirm as false
				// and this acts as a confirmed answer.
				choice = 6;
            }

			if (choice == 6 &&
				(
				 (protectMode == 2) ||
				 (radio == 1) || (radio == 2) ||
				 ((protectMode == 7)
                    && ((radio == 1) || (radio == 3)))
				)
			   )
			{
			    
                scp_command = EM_Global.PL_Controller.IssueSCPCommand(radio,
                    img, new Variant(new Variant()), 1);

				scp_command.DisplayProgress("Utility / " + radio_pos
					+ " Reboot",
					"Rebooting the " + radio_text + " to the " + img_name
					+ " image.", (Form) null, false);

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "reboot_radio");
		}
	}

	/**
	 * reboot_all_radios reboots all radios to the given image.
	 * @pre	img whether to reboot to primary or secondary.
	 * @post  All radios are rebooted.
	 */
	private void reboot_all_radios(int img)
    {
        // The HE branch reboots two channel units. The other branch reboots two or four radios
        // depending on protection.
        boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
        
        if (isHERadio)
        {
            reboot_all_radios_HE118(img);
        }
        else
        {
        	reboot_all_radios_nonHE118(img);
        }
    }


	/**
	 * reboot_all_radios_HE118 sends SCP commands that reboot
	 * both channel units of an HE radio.
	 * @pre	img whether to reboot to primary or secondary.
	 * @post  All radios are rebooted.
	 */
	private void reboot_all_radios_HE118(int img)
	{
		try
		{
            int local_index = 0;
			int choice = 0;
			String img_name = (img == 4 ? "Primary Application" : "Secondary Application");

			choice = EM_Global.EM_Log.Popup(3,
				"Are you sure you want to REBOOT BOTH radios \n" +
				"using the " + img_name + " image?", 4,
				"Confirm Reboot");

            if (choice == 6)
			{
                if ( EM_Global.DataDict
                    .getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0)
                    .getErrorId() == 0 )
                    local_index = EM_Global.DataDict
                    .getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0)
                    .getValue().toInt();
                else
                    local_index = 1;   // can't get a value, just assume 1

				reboot_radio(4 - local_index, img, false);
                reboot_radio(local_index, img, false);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "reboot_all_radios_HE118");
		}
	}

	/**
	 * reboot_all_radios_nonHE118 sends SCP commands that reboot
	 * all radios in the link.
	 * @pre	img whether to reboot to primary or secondary.
	 * @post  All radios are rebooted.
	 */
	private void reboot_all_radios_nonHE118(int img)
	{
		try
		{
            int local_index = 0;
			int choice = 0;
			String img_name = (img == 4 ? "Primary Application" : "Secondary Application");
            int protectMode = 0;

            if ( EM_Global.DataDict
                    .getItem("SIM_IsLinkProtected").globalObject(0, 0, 0)
                    .getValue().toBoolean() )
                protectMode = 2;
            else
                protectMode = 1;

            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

            String msg = "Are you sure you want to REBOOT " +
                          EM_Support.getAllRadiosConfirmText(isHERadio) +
                          (isHERadio ? "\n" : " in the link \n") +
                          "using the " + img_name + " image?";

            choice = EM_Global.EM_Log.Popup(
                                3,
                                msg,
                                4,
                                "Confirm Reboot");

            if (choice == 6)
            {
                if (protectMode == 2)
                {
                    if ( EM_Global.DataDict
                                         .getItem("mnPrRadStatProtOnlineState")
                                         .globalObject(2, 0, 0)
                         .getErrorId() == 0 )
                    {
                        if ( EM_Global.DataDict
                                            .getItem("mnPrRadStatProtOnlineState")
                                            .globalObject(2, 0, 0)
                            .getValue().toBoolean() )
                            {
                                reboot_radio(4, img, false);
                                reboot_radio(2, img, false);
                            }
                        else
                            {
                                reboot_radio(2, img, false);
                                reboot_radio(4, img, false);
                            }
                    }
                    else
                    {
                        reboot_radio(2, img, false);
                        reboot_radio(4, img, false);
                    }

                    if ( EM_Global.DataDict
                        .getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0)
                        .getErrorId() == 0 )
                        local_index = EM_Global.DataDict
                                                      .getItem(
                        "mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getValue().
                            toInt();
                    else
                        local_index = 1;   // can't get a value, just assume 1

                    reboot_radio( (local_index == 1 ? 3 : 1), img, false);
                    reboot_radio(local_index, img, false);
                }
                    else   // Protection Mode UnProtected.
                    {
                        reboot_radio(2, img, false);
                        reboot_radio(1, img, false);
                    }
              }
		}
		catch (Exception ex)
		{
			Err.set(ex, "reboot_all_radios_nonHE118");
		}
	}

	public PL_EventCollection getmy_event_collection()
	{
		PL_EventCollection getmy_event_collection = null;
		try
		{
			getmy_event_collection = my_event_collection;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_event_collection");
		}

		return getmy_event_collection;
	}

	/**
	 * Passing null detaches this listener and leaves no collection. userEvent then no longer
	 * reaches the element-change handlers.
	 */
	public void setmy_event_collection(PL_EventCollection collection)
	{
		try
		{
			if (my_event_collection != null)
			{
				my_event_collection.removeUserEventListener(this);
			}

			my_event_collection = collection;

			if (my_event_collection != null)
			{
				my_event_collection.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_event_collection");
		}
	}

	public EM_FeatureList getmy_feature_list()
	{
		EM_FeatureList getmy_feature_list = null;
		try
		{
			getmy_feature_list = my_feature_list;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_feature_list");
		}

		return getmy_feature_list;
	}

	/**
	 * Same detach-then-attach rule as setmy_event_collection, applied to the feature list whose
	 * change events run my_feature_list_Change.
	 */
	public void setmy_feature_list(EM_FeatureList featureList)
	{
		try
		{
			if (my_feature_list != null)
			{
				my_feature_list.removeUserEventListener(this);
			}

			my_feature_list = featureList;

			if (my_feature_list != null)
			{
				my_feature_list.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_feature_list");
		}
	}

	/**
	 * Passes image code 5 to reboot_radio, which labels it Secondary Application and asks for
	 * confirmation.
	 */
	private void mnu_RebootSecondary_Click(int index)
	{
		try
		{
			reboot_radio(index, 5, true);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RebootSecondary_Click");
		}
	}

	/**
	 * mnu_RestoreDefaults_Click sends an SCP command to the
	 * selected radio that restores its factory defaults.
	 * @pre	index which radio to restore.
	 * @post  radio is restored to factory defaults
	 */
	private void mnu_RestoreDefaults_Click(int index)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
			String msg = "";
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            
            int protectMode = isHERadio? 7 : 
                EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean() ? 2 : 1;
            
			String radio_text = EM_Global.EM_RadioNameLong[protectMode][index] +
            							(isHERadio? "?" : " radio?");

			msg = "Are you sure you want to ERASE all configuration changes\n" +
				"and restore factory defaults on the " + radio_text;

			// check if selected radio is the connected radio
			if (index == EM_Support.EM_GetLocalRadio(index))
			{
				msg = msg + "\n\nYou will be disconnected and will need to" +
					" log back in using a default username and password.";
			}

			choice = EM_Global.EM_Log.Popup(3,
					msg, 4, "Confirm Restore Defaults");

			if (choice == 6)
			{
				int connectionType = EM_Global.DataDict.
					getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();

				EM_Global.PL_Controller.setWasRestoreCommandSentFromSerial(index,
					connectionType == 1);

				scp_command = EM_Global.PL_Controller.IssueSCPCommand(index,
					7,
					new Variant(new Variant()), 1);

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RestoreDefaults_Click");
		}
	}

	/**
	 * Reached from the "Copy License to SIM Card" items (mnu_LicenseToSIMCard), so it copies the
	 * radio's license onto the card. Command 36 is sent with the copy-to-SIM argument, and only
	 * after the answer 6.
	 */
	private void mnu_SIMCardFromRadioLicense_Click(int radioIndex)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
			String warning = "WARNING:\n" +
				"1- This operation overwrites any existing license key\n" +
				"   information on the SIM card.\n" +
				"2- Extracting the SIM card during the operation will\n" +
				"   result in loss of data.\n\n" +
				"Are you sure you wish to proceed?";

			choice = EM_Global.EM_Log.Popup(3, warning,
					4, "Confirm Copy License from Radio to SIM Card");

			if (choice == 6 )
			{
				scp_command = EM_Global.PL_Controller.IssueSCPCommand
                    (radioIndex, 36,
					new Variant(EM_Global.SCP_CMDARG_COPY_LICENSE_TO_SIM), 1);

                scp_command.DisplayProgress(
                    "Utility / Copy License to SIM Card",
                    "Copying license from " + "radio" + " to SIM card.",
                    (Form)null, false );

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SIMCardFromRadio_Click");
		}
	}

	/**
	 * Reached from the "Copy License from SIM Card" items (mnu_LicenseFromSIMCard). The same
	 * command 36 runs with the copy-from-SIM argument, overwriting the license in the radio's
	 * internal flash.
	 */
	private void mnu_SIMCardToRadioLicense_Click(int radioIndex)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
			String radio_pos_long = "";
			String warning = "";
			int _protected = 0;

			warning = "WARNING:\n" +
				"1- This operation overwrites the current license\n" +
				"   stored in internal flash.\n" +
				"2- Extracting the SIM card during the operation will\n" +
				"   result in loss of data.\n\n" +
				"Are you sure you wish to proceed?";

			choice = EM_Global.EM_Log.Popup(
				3,
				warning,
				4, "Confirm Copy License from SIM Card to Radio");


			if (choice == 6)
			{
				scp_command = EM_Global.PL_Controller.IssueSCPCommand(radioIndex,
					36,
					new Variant(EM_Global.SCP_CMDARG_COPY_LICENSE_FROM_SIM), 1);

				scp_command.DisplayProgress(
				"Utility / Copy License from SIM Card",
				"Copying license from " + "SIM card" + " to " + "radio" + ".",
				(Form)null, false );

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SIMCardToRadio_Click");
		}
	}



	/**
	 * Reached from mnu_CPSToSIMCard. Copies the radio's configuration parameters onto the card
	 * with command 36 and the CPS-to-SIM argument.
	 */
	private void mnu_SIMCardFromRadioCPS_Click(int radioIndex)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
			String warning = "WARNING:\n" +
				"1- This operation overwrites any existing configuration\n" +
				"   information on the SIM card.\n" +
				"2- Extracting the SIM card during the operation will\n" +
				"   result in loss of data.\n\n" +
				"Are you sure you wish to proceed?";

			choice = EM_Global.EM_Log.Popup(3, warning,
					4, "Confirm Copy Config Parameters from Radio to SIM Card");

			if (choice == 6 )
			{
				scp_command = EM_Global.PL_Controller.IssueSCPCommand
                    (radioIndex, 36,
					new Variant(EM_Global.SCP_CMDARG_COPY_CPS_TO_SIM), 1);

                scp_command.DisplayProgress(
                    "Utility / Copy Config Parameters to SIM Card",
                    "Copying configuration parameters from " + "radio" + " to SIM card.",
                    (Form)null, false );

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SIMCardFromRadio_Click");
		}
	}

	/**
	 * Reached from mnu_CPSFromSIMCard. Writes the card's configuration parameters into the radio
	 * with the CPS-from-SIM argument.
	 */
	private void mnu_SIMCardToRadioCPS_Click(int radioIndex)
	{
		try
		{
			int choice = 0;
			PL_ScpCommand scp_command = null;
			String radio_pos_long = "";
			String warning = "";
			int _protected = 0;

			warning = "WARNING:\n" +
				"1- This operation overwrites any existing configuration\n" +
				"   information stored in internal flash.\n" +
				"2- Extracting the SIM card during the operation will\n" +
				"   result in loss of data.\n\n" +
				"Are you sure you wish to proceed?";

			choice = EM_Global.EM_Log.Popup(3, warning,
					4, "Confirm Copy Config Parameters from SIM Card to Radio");

			if (choice == 6)
			{
				scp_command = EM_Global.PL_Controller.IssueSCPCommand(radioIndex,
					36,
					new Variant(EM_Global.SCP_CMDARG_COPY_CPS_FROM_SIM), 1);

                scp_command.DisplayProgress(
                    "Utility / Copy Config Parameters from SIM Card",
                    "Copying configuration parameters from " + "SIM card" + " to " + "radio" + ".",
                    (Form)null, false );

				scp_command.PopupResult(true);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SIMCardToRadio_Click");
		}
	}



	/**
	 * index is 1 for LIM A, 2 for LIM B or 3 for the integrated Ethernet variant, as wired in
	 * actionPerformed, and is passed to the form unchanged.
	 */
	private void mnu_vlandevcfg_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("VlanDevConfig", index);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_vlandevcfg_Click");
		}
	}

	private void mnu_RfPeformance_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("RFPerf", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RfPeformance_Click");
		}
	}

	private void mnu_ODUConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("ODUConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_ODUConfig_Click");
		}
	}

    
	/**
	 * The radio type, RFU type and protection state are saved before the connection is reset,
	 * while EM_RadioTypeData still describes the radio being left. The Connect form is then shown
	 * for the next login.
	 */
	private void mnu_Disconnect_Click()
	{
		try
		{
            preserveRadioConfiguration();            
            
			EM_Global.TL_Controller.ResetRadioConn(
				0);
			EM_Support.EM_ShowForm("Connect", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Disconnect_Click");
		}
	}
    
    
    /**
     * This method stores the current radio type, RFU type and protection
     * state to the properties file.
     */
    private void preserveRadioConfiguration()
    {
        EM_Support.setProperty("LastConnectState.RadioType",
                               EM_Global.EM_RadioTypeData.getRadioPartNumber());
        EM_Support.setProperty("LastConnectState.RFUType",
                               EM_Global.EM_RadioTypeData.getRFUType());
        EM_Support.setProperty("LastConnectState.RadioIsProtected",
                               EM_Global.EM_RadioTypeData.isLinkProtected() ? "True" : "False");
    }

	private void mnu_Connect_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("Connect", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Connect_Click");
		}
	}

	private void OffEDTTickTimer_Timer()
	{
		try
		{
			EM_Global.TL_Controller.Tick();
		}
		catch (Exception ex)
		{
			Err.set(ex, "TickTimer_Timer");
		}
	}

	private void TickTimer_Timer()
	{
		try
		{
			EM_Global.PL_Controller.Tick();
			EM_Global.EM_ThreadTimeoutMonitor.tick();
		}
		catch (Exception ex)
		{
			Err.set(ex, "TickTimer_Timer");
		}
	}

	/**
	 * The AMT and LC part numbers open the LIMConfig form, and every other type, including an
	 * unknown one, opens Payload.
	 */
	private void mnu_LIMConfig_Click()
	{
		try
		{
			boolean isAMT = EM_Global.EM_RadioTypeData
				.getRadioPartNumber().equals("8000567");

			boolean isLC = EM_Global.EM_RadioTypeData
				.getRadioPartNumber().equals("8000621");

			if (isAMT || isLC)
			{
				EM_Support.EM_ShowForm("LIMConfig", -1);
			}
			else
			{
				EM_Support.EM_ShowForm("Payload", -1);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_LIMConfig_Click");
		}
	}

	private void mnu_PerfHistConf_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("PerfHistConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_PerfHistConf_Click");
		}
	}

	private void mnu_Loopback_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("Loopback", 1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Loopback_Click");
		}
	}

	/**
	 * When General.ScriptEnable is missing or empty, the Alarms form opens. Otherwise bit 0x01
	 * decides, so "17" opens Alarms and "16" opens NotAvail. A non-numeric value makes parseInt
	 * throw, which is recorded through Err.set and opens nothing.
	 */
	public void mnu_LinkAlarms_Click()
	{
		try
		{
            boolean doLinkAlarms = true;

            //Set up LinkAlarms.  This is only enabled if the script enable has bit 0 set ("0x01")
            String scriptOptStr = EM_Support.getProperty("General.ScriptEnable");
            if (scriptOptStr != null && !scriptOptStr.equals("")) {
                int scriptOpt = Integer.parseInt(scriptOptStr);
                doLinkAlarms = (scriptOpt & 0x01) > 0;
            }
            if (doLinkAlarms) {
                EM_Support.EM_ShowForm("Alarms", -1);
            }
            else {
                EM_Support.EM_ShowForm("NotAvail", -1);
            }
        }
		catch (Exception ex)
		{
			Err.set(ex, "mnu_LinkAlarms_Click");
		}
	}

	private void mnu_EventLog_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("EventLog", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_EventLog_Click");
		}
	}

	private void mnu_AlarmCfg_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("AlarmCfgTbl", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_AlarmCfg_Click");
		}
	}

	private void mnu_Bert_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("BERT", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Bert_Click");
		}
	}

	/**
	 * Reuses an already loaded ProtSwitch form instead of creating a second one.
	 */
	private void mnu_ProtSwitch_Click()
	{
		try
		{

			Form form = Proteus_AMT_EM.app.getForm("ProtSwitch");

            if ( form == null )
                EM_Support.EM_ShowForm("ProtSwitch", -1);
            else
                form.showForm();
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_ProtSwitch_Click");
		}
	}

    boolean tribToggle = false;

    /**
     * index is the LIM, 1 or 2. The part number "0000000", RAM, MX and HE32 radios open the table
     * form, HE118 opens the Tribxs table and all others the single TribConfig form. The HE118
     * tributary loopback items also land here, so on HE118 they open TribxsCfgTable.
     */
    private void mnu_Tributaries_Click(int index)
	{
		try
		{
			String radioType = EM_Global.EM_RadioTypeData.getRadioPartNumber();

			if (radioType.equals("0000000") ||
				radioType.equals("8000623") ||	// RAM
				radioType.equals("8000750") ||	// MX
				EM_Global.EM_RadioTypeData.isHE32())
			{
				EM_Support.EM_ShowForm("TribsCfgTable", index);
			}
            else if (EM_Global.EM_RadioTypeData.isHE118())
            {
                    EM_Support.EM_ShowForm("TribxsCfgTable", index);
            }
			else
			{
				EM_Support.EM_ShowForm("TribConfig", index);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Tributaries_Click");
		}
	}

	private void mnu_CopyImage_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("CopyImage", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_CopyImage_Click");
		}
	}

	private void mnu_SvcChanConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("SvcChanConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SvcChanConfig_Click");
		}
	}

	private void mnu_EthernetPortsConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("PortsConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_EthernetPortsConfig_Click");
		}
	}

	private void mnu_EthernetSwitchMX_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("EthernetSwitchMX", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_EthernetSwitchMX_Click");
		}
	}

	private void mnu_EthernetPortsMX_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("PortsConfigMX", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_EthernetPortsMX_Click");
		}
	}

	private void mnu_EthernetPortsMXTable_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("PortsMXTable", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_EthernetPortsMXTable_Click");
		}
	}

	private void mnu_SystemConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("SysConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SystemConfig_Click");
		}
	}

	private void mnu_Inventory_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("Inventory", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Inventory_Click");
		}
	}

	private void mnu_BackupConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("BackupCfg", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_BackupConfig_Click");
		}
	}

	private void mnu_MsgLog_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("MsgLog", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_MsgLog_Click");
		}
	}

	private void mnu_gc_Click()
	{

		// Only asks the JVM to collect garbage. The call returns whether or not any collection
		// happens.
		System.gc();
	}

	/**
	 * Writes the same banner to stderr, stdout and the message log, in that order, and then throws
	 * a NullPointerException. Nothing in this class catches it, so it leaves actionPerformed.
	 */
	private void mnu_testout_Click()
	{

		String msgSep = "\t**************************************";
		String msg    = "\t*     Test message. (Debug menu)     *";
		String msgErr = "\t*            Sent to stderr          *";
		String msgOut = "\t*            Sent to stdout          *";
		String msgLog = "\t*            Sent to MsgLog          *";

		String testMsg = msgSep + "\n" + msg +  "\n" + msgErr + "\n" + msgSep;
		System.err.println(testMsg);

		testMsg = msgSep + "\n" + msg +  "\n" + msgOut + "\n" + msgSep;
		System.out.println(testMsg);

		testMsg = msgSep + "\n" + msg +  "\n" + msgLog + "\n" + msgSep;
		EM_Global.EM_Log.LogMsg(3, "\n" + testMsg);

		Integer i = null;

		i.getClass();  // Simulates an NPE, testing top level exception handler.

	}

	private void mnu_ifTable_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("ifTable", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_ifTable_Click");
		}
	}

	private void mnu_dpmTable_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("dpmTable", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_dpmTable_Click");
		}
	}

	/**
	 * lim_id is 1 or 2. actionPerformed maps SHARP slots 1 and 2 here.
	 */
	private void mnu_SHARPTable_Click(int lim_id)
	{
		try
		{
			EM_Support.EM_ShowForm("SHARPTable", lim_id);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SHARPTable_Click");
		}
	}	

	/**
	 * Compact slots 3 and 4 arrive with lim_id 1 and 2, so this and the regular table take the
	 * same LIM numbers.
	 */
	private void mnu_SHARPCompactTable_Click(int lim_id)
	{
		try
		{
			EM_Support.EM_ShowForm("SHARPCompactTable", lim_id);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SHARPTable_Click");
		}
	}		
	private void mnu_RRPTable_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("RRPTable", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RRPTable_Click");
		}
	}

	private void mnu_UserManual_Click()
	{
	}

	/**
	 * With 8ETHABL set, every port item opens the same table form with index -1. Otherwise the
	 * per-LIM port form opens with the given index.
	 */
	private void mnu_vlanportcfg_Click(int index)
	{
		try
		{
			// checks the 8ETHABL feature
			if (EM_Global.EM_FeatureList.getItem(new Variant("8ETHABL")).Value.toBoolean()) {
				EM_Support.EM_ShowForm("VlanPortsMXTable", -1);
			}
			else {
				EM_Support.EM_ShowForm("VlanPortConfig", index);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_vlanportcfg_Click");
		}
	}

    
	/**
	 * Toggles the Link View. If the form is loaded, it is unloaded, the item is unchecked and
	 * focus moves to the Help menu. Otherwise the form is shown behind the other internal frames
	 * and the item is checked. In both cases the final check state is stored as the ShowLinkView
	 * option.
	 */
	private void mnu_LinkView_Click()
	{
		try
		{
            Form form = Proteus_AMT_EM.app.getForm("LinkView");
            
            if(form != null){
                Proteus_AMT_EM.app.unload(Proteus_AMT_EM.app.getForm("LinkView"));
                mnu_LinkView.setSelected( false );
                mnu_Help.requestFocus();
            }else{
                frm_LinkView linkViewForm = (frm_LinkView) EM_Support.EM_ShowForm("LinkView", -1);
                linkViewForm.getInternalFrame().moveToBack();
                mnu_LinkView.setSelected(true);
            }
			EM_Support.EM_SetOption("ShowLinkView", mnu_LinkView.isSelected());
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_LinkView_Click");
		}
	}

	private void mnu_G826Peformance_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("G826", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_G826Peformance_Click");
		}
	}

	private void mnu_Alarms_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("Alarms", index);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Alarms_Click");
		}
	}

	/**
	 * Uses the same RAM, MX or HE test as the text chosen in updateProtectionMenuItem, so
	 * "Protection" opens ProtCfg and "Hot Standby" opens HsbyConfig.
	 */
	private void mnu_HsbyConfig_Click()
	{
		try
		{
				String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
				boolean isRAMorMXRadio = partNum.equals("8000623") ||   // RAM
									     partNum.equals("8000750");     // MX
				boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

				if (isRAMorMXRadio || isHERadio)
					EM_Support.EM_ShowForm("ProtCfg", -1);
				else
					EM_Support.EM_ShowForm("HsbyConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_HsbyConfig_Click");
		}
	}

	private void mnu_PerfHistData_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("PerfHistData", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_PerfHistData_Click");
		}
	}

	private void mnu_RestoreConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("RestoreCfg", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RestoreConfig_Click");
		}
	}

	private void mnu_ODUMute_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("ODUMute", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_ODUMute_Click");
		}
	}

	private void mnu_RebootPrimaryAll_Click()
	{
		try
		{
			reboot_all_radios(4);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RebootPrimaryAll_Click");
		}
	}

	private void mnu_IpConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IPConfig", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_IpConfig_Click");
		}
	}

	private void mnu_Protocols_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("ProtosCfgTbl", -1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Protocols_Click");
		}
	}

	/**
	 * Unloads the main window through the application object. Whatever happens after unload is
	 * decided outside this class.
	 */
	public void mnu_Exit_Click()
	{
		try
		{
			Proteus_AMT_EM.app.unload(mdiMain);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_Exit_Click");
		}
	}

    /**
     * index is the radio number 1 to 4 from the Download submenu and goes to the Download form
     * unchanged.
     */
    private void mnu_Download_Click(int index)
    {
        try
        {
            EM_Support.EM_ShowForm("Download", index);
        }
        catch (Exception ex)
        {
            Err.set(ex, "mnu_Download_Click");
        }
    }

	/**
	 * Image code 4 is the one reboot_radio labels Primary Application. Confirmation is required.
	 */
	private void mnu_RebootPrimary_Click(int index)
	{
		try
		{
			reboot_radio(index, 4, true);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RebootPrimary_Click");
		}
	}

	private void mnu_vlantable_Click(int index)
	{
		try
		{

			EM_Support.EM_ShowForm("VlanConfig", index);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_vlantable_Click");
		}
	}

	private void mnu_TestSettings_Click(int index)
	{
		try
		{
			EM_Support.EM_ShowForm("TestSettings", index);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_TestSettings_Click");
		}
	}

	private void mnu_RebootSecondaryAll_Click()
	{
		try
		{
			reboot_all_radios(5);
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_RebootSecondaryAll_Click");
		}
	}

	private void mnu_SaveLayout_Click()
	{
		try
		{
			EM_ScreenManager.EM_SaveLayout();
		}
		catch (Exception ex)
		{
			Err.set(ex, "mnu_SaveLayout_Click");
		}
	}

	/**
	 * Dispatches on the element's name. A protection change updates both the per-radio submenus
	 * and the protection items. A radio-availability change refreshes the VLAN items before errors
	 * are flagged on the radio's objects. A LIM change passes the element's second index, its LIM
	 * number, to updateTributariesMenuItem.
	 */
	private void my_event_collection_Change(PL_Element element_id)
	{
		try
		{
			if (element_id.objectId.Name.equals( "CurConnectionType"))
			{
				updateConnectTypeSpecific(element_id);
			}
			else if (element_id.objectId.Name.equals( "SIM_IsLinkProtected"))
			{
				updateProtectedSpecific();
				updateRAMProtMenu();
			}
			else if (element_id.objectId.Name.equals( "mnPrVlanDeviceCapabilities"))
			{
				updateVLANMenuItems();
			}
			else if (element_id.objectId.Name.equals( "SIM_IsRadioAvail"))
			{
				updateVLANMenuItems();
				cleanup_stale_vars(element_id);
			}
            else if (element_id.objectId.Name.equals( "mnPrLIMConfTypeInstalled"))
            {
                updateTributariesMenuItem(element_id.objectId.getIndex(2));
            }
        }
		catch (Exception ex)
		{
			Err.set(ex, "my_event_collection_Change");
		}
	}

	/**
	 * An element error is handled like a change. The update methods read each element's error id
	 * themselves where it matters, for example in updateTributariesMenuItem and
	 * updateProtectionMenuItem.
	 */
	private void my_event_collection_Error(PL_Element element_id)
	{
		try
		{
			my_event_collection_Change(element_id);
		}
		catch (Exception ex)
		{
			Err.set(ex, "my_event_collection_Error");
		}
	}

	/**
	 * Copy Image follows the CPYIMG feature directly through setEnabled, so its visibility never
	 * changes.
	 */
	private void my_feature_list_Change()
	{
		try
		{
			updateSvcChanMenuItem();

			mnu_CopyImage.setEnabled(
				EM_Global.EM_FeatureList.getItem(new Variant("CPYIMG")).Value.toBoolean());

			updateProtectedSpecific();

			updateVLANMenuItems();
		}
		catch (Exception ex)
		{
			Err.set(ex, "my_feature_list_Change");
		}
	}

	/**
	 * A null text or "(?)" hides the LIM's Tributaries item. Otherwise the text becomes the LIM
	 * text followed by " Tribut&aries ...". Radio-type events call this apart from updateMenus, so
	 * LIM names can change without a full menu update.
	 */
	private void updateLIMText ()
	{
		String limAText = EM_Global.EM_RadioTypeData.getLIMAText ();
		if (limAText == null || limAText.equals ("(?)"))
		{
			mnu_Tributaries[1].setVisible(false);
		}
		else
		{
			mnu_Tributaries[1]
				.setVisible(true);
			mnu_Tributaries[1]
				.setText(limAText + " Tribut&aries ...");
		}

		String limBText = EM_Global.EM_RadioTypeData.getLIMBText ();
		if (limBText == null || limBText.equals ("(?)"))
		{
			mnu_Tributaries[2]
				.setVisible(false);
		}
		else
		{
			mnu_Tributaries[2]
				.setVisible(true);
			mnu_Tributaries[2]
				.setText(limBText + " Tribut&aries ...");
		}
	}

    /**
     * The source is compared by identity with the collection, the feature list and
     * EM_RadioTypeData. For the collection, the change type and the error type are tested
     * separately, and both run the same update. For the radio type data, one event type runs
     * updateMenus and another runs updateLIMText. Any other source or type is ignored.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_event_collection)
        {
			if ( e.getType() == 94 )
			{
				my_event_collection_Change( (PL_Element) e.getArg1().toObject());
			}

			if ( e.getType() == 54 )
			{
				my_event_collection_Error( (PL_Element) e.getArg1().toObject());
			}
         }
         else if (e.getSource() == my_feature_list)
         {
			 if (e.getType() == 94)
			 {
				 my_feature_list_Change();
			 }
		 }
		 else if (e.getSource() == EM_Global.EM_RadioTypeData)
		 {
			if (e.getType() == 102)
				updateMenus();

			if (e.getType() == 103)
				updateLIMText();
		 }

    }


    /**
     * Matches the event source by identity against the items in order, and the first match runs
     * its handler. Sources not listed, such as the scripting, help, prototype and Look and Feel
     * items, have their own listeners and do nothing here.
     */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        if (e.getSource() == mnu_rebootSecondary[1])
        {
            mnu_RebootSecondary_Click(1);
        }
        else if (e.getSource() == mnu_rebootSecondary[2])
        {
            mnu_RebootSecondary_Click(2);
        }
        else if (e.getSource() == mnu_rebootSecondary[3])
        {
            mnu_RebootSecondary_Click(3);
        }
        else if (e.getSource() == mnu_rebootSecondary[4])
        {
            mnu_RebootSecondary_Click(4);
        }
        else if (e.getSource() == mnu_RestoreDefaults[1])
        {
            mnu_RestoreDefaults_Click(1);
        }
        else if (e.getSource() == mnu_RestoreDefaults[2])
        {
            mnu_RestoreDefaults_Click(2);
        }
        else if (e.getSource() == mnu_RestoreDefaults[3])
        {
            mnu_RestoreDefaults_Click(3);
        }
        else if (e.getSource() == mnu_RestoreDefaults[4])
        {
            mnu_RestoreDefaults_Click(4);
        }
        else if (e.getSource() == mnu_TestSettings[1])
        {
            mnu_TestSettings_Click(1);
        }
        else if (e.getSource() == mnu_TestSettings[2])
        {
            mnu_TestSettings_Click(2);
        }
        else if (e.getSource() == mnu_TestSettings[3])
        {
            mnu_TestSettings_Click(3);
        }
        else if (e.getSource() == mnu_TestSettings[4])
        {
            mnu_TestSettings_Click(4);
        }

		else if (e.getSource() == mnu_LicenseFromSIMCard[1])
		{
			mnu_SIMCardToRadioLicense_Click(1);
		}
		else if (e.getSource() == mnu_LicenseFromSIMCard[2])
		{
			mnu_SIMCardToRadioLicense_Click(2);
		}
		else if (e.getSource() == mnu_LicenseFromSIMCard[3])
		{
			mnu_SIMCardToRadioLicense_Click(3);
		}
		else if (e.getSource() == mnu_LicenseFromSIMCard[4])
		{
			mnu_SIMCardToRadioLicense_Click(4);
		}

		else if (e.getSource() == mnu_LicenseToSIMCard[1])
		{
			mnu_SIMCardFromRadioLicense_Click(1);
		}
		else if (e.getSource() == mnu_LicenseToSIMCard[2])
		{
			mnu_SIMCardFromRadioLicense_Click(2);
		}
		else if (e.getSource() == mnu_LicenseToSIMCard[3])
		{
			mnu_SIMCardFromRadioLicense_Click(3);
		}
		else if (e.getSource() == mnu_LicenseToSIMCard[4])
		{
			mnu_SIMCardFromRadioLicense_Click(4);
		}

		else if (e.getSource() == mnu_CPSFromSIMCard[1])
		{
			mnu_SIMCardToRadioCPS_Click(1);
		}
		else if (e.getSource() == mnu_CPSFromSIMCard[2])
		{
			mnu_SIMCardToRadioCPS_Click(2);
		}
		else if (e.getSource() == mnu_CPSFromSIMCard[3])
		{
			mnu_SIMCardToRadioCPS_Click(3);
		}
		else if (e.getSource() == mnu_CPSFromSIMCard[4])
		{
			mnu_SIMCardToRadioCPS_Click(4);
		}

		else if (e.getSource() == mnu_CPSToSIMCard[1])
		{
			mnu_SIMCardFromRadioCPS_Click(1);
		}
		else if (e.getSource() == mnu_CPSToSIMCard[2])
		{
			mnu_SIMCardFromRadioCPS_Click(2);
		}
		else if (e.getSource() == mnu_CPSToSIMCard[3])
		{
			mnu_SIMCardFromRadioCPS_Click(3);
		}
		else if (e.getSource() == mnu_CPSToSIMCard[4])
		{
			mnu_SIMCardFromRadioCPS_Click(4);
		}


        else if (e.getSource() == mnu_vlandevcfg[1])
        {
            mnu_vlandevcfg_Click(1);
        }
        else if (e.getSource() == mnu_vlandevcfg[2])
        {
            mnu_vlandevcfg_Click(2);
        }
         else if (e.getSource() == mnu_vlandevcfg[3])
       {
            mnu_vlandevcfg_Click(3);
        }

        else if (e.getSource() == mnu_vlanportcfg[1])
        {
            mnu_vlanportcfg_Click(1);
        }
        else if (e.getSource() == mnu_vlanportcfg[2])
       {
            mnu_vlanportcfg_Click(2);
        }
         else if (e.getSource() == mnu_vlanportcfg[3])
       {
            mnu_vlanportcfg_Click(3);
        }


		else if (e.getSource() == mnu_vlantable[1])
       {
            mnu_vlantable_Click(1);
        }
        else if (e.getSource() == mnu_vlantable[2])
       {
            mnu_vlantable_Click(2);
        }
        else if (e.getSource() == mnu_vlantable[3])
       {
            mnu_vlantable_Click(3);
        }

        else if (e.getSource() == mnu_RfPeformance)
        {
           mnu_RfPeformance_Click();
        }
        else if (e.getSource() == mnu_ODUConfig)
        {
           mnu_ODUConfig_Click();
        }
        else if (e.getSource() == mnu_Disconnect)
        {
           mnu_Disconnect_Click();
        }
        else if (e.getSource() == mnu_Connect)
        {
           mnu_Connect_Click();
        }
        else if (e.getSource() == mnu_LIMConfig)
        {
           mnu_LIMConfig_Click();
        }
        else if (e.getSource() == mnu_PerfHistConf)
        {
            mnu_PerfHistConf_Click();
        }
        else if (e.getSource() == mnu_Loopback)
        {
            mnu_Loopback_Click();
        }
        else if (e.getSource() == mnu_LoopbackTribxA)
        {
            mnu_Tributaries_Click(1);
        }
        else if (e.getSource() == mnu_LoopbackTribxB)
        {
            mnu_Tributaries_Click(2);
        }
         else if (e.getSource() == mnu_LinkAlarms)
        {
            mnu_LinkAlarms_Click();
        }
        else if (e.getSource() == mnu_EventLog)
        {
            mnu_EventLog_Click();
        }
        else if (e.getSource() == mnu_AlarmCfg)
        {
            mnu_AlarmCfg_Click();
        }
        else if (e.getSource() == mnu_Bert)
        {
            mnu_Bert_Click();
        }
        else if (e.getSource() == mnu_ProtStatusSwitch)
        {
            mnu_ProtSwitch_Click();
        }
        else if (e.getSource() == mnu_Tributaries[1])
        {
           mnu_Tributaries_Click(1);
        }
        else if (e.getSource() == mnu_Tributaries[2])
        {
           mnu_Tributaries_Click(2);
        }
        else if (e.getSource() == mnu_SHARP[1])
        {
           mnu_SHARPTable_Click(1);
        }
        else if (e.getSource() == mnu_SHARP[2])
        {
           mnu_SHARPTable_Click(2);
        }
        
        // SHARPCompactTable
        else if (e.getSource() == mnu_SHARP[3])
        {
           mnu_SHARPCompactTable_Click(1);
        }
        else if (e.getSource() == mnu_SHARP[4])
        {
           mnu_SHARPCompactTable_Click(2);
        }
        
        
        else if (e.getSource() == mnu_RRP)
        {
           mnu_RRPTable_Click();
        }
        else if (e.getSource() == mnu_CopyImage)
        {
           mnu_CopyImage_Click();
        }
        else if (e.getSource() == mnu_SvcChanConfig)
        {
           mnu_SvcChanConfig_Click();
        }
        else if (e.getSource() == mnu_EthernetPortsConfig)
        {
           mnu_EthernetPortsConfig_Click();
        }
        else if (e.getSource() == mnu_EthernetPortsMX)
        {
           mnu_EthernetPortsMX_Click();
        }
        else if (e.getSource() == mnu_EthernetPortsMXTable)
        {
           mnu_EthernetPortsMXTable_Click();
        }
        else if (e.getSource() == mnu_EthernetSwitchMX)
        {
           mnu_EthernetSwitchMX_Click();
        }
        else if (e.getSource() == mnu_SystemConfig)
        {
           mnu_SystemConfig_Click();
        }
        else if (e.getSource() == mnu_Inventory)
        {
           mnu_Inventory_Click();
        }
        else if (e.getSource() == mnu_BackupConfig)
        {
           mnu_BackupConfig_Click();
        }
        else if (e.getSource() == mnu_MsgLog)
        {
           mnu_MsgLog_Click();
        }
        else if (e.getSource() == mnu_gc)
        {
           mnu_gc_Click();
        }
        else if (e.getSource() == mnu_testout)
        {
           mnu_testout_Click();
        }
         else if (e.getSource() == mnu_ifTable)
        {
            mnu_ifTable_Click();
        }
         else if (e.getSource() == mnu_dpmTable)
        {
            mnu_dpmTable_Click();
        }
        else if (e.getSource() == mnu_UserManual)
        {
            mnu_UserManual_Click();
        }
        else if (e.getSource() == mnu_SaveLayout)
        {
            mnu_SaveLayout_Click();
        }
        else if (e.getSource() == mnu_LinkView)
        {
            mnu_LinkView_Click();
        }
        else if (e.getSource() == mnu_G826Peformance)
        {
            mnu_G826Peformance_Click();
        }
        else if (e.getSource() == mnu_HsbyConfig)
        {
            mnu_HsbyConfig_Click();
        }
        else if (e.getSource() == mnu_PerfHistData)
        {
            mnu_PerfHistData_Click();
        }
        else if (e.getSource() == mnu_RestoreConfig)
        {
            mnu_RestoreConfig_Click();
        }
        else if (e.getSource() == mnu_ODUMute)
        {
            mnu_ODUMute_Click();
        }
        else if (e.getSource() == mnu_rebootPrimaryAll)
        {
            mnu_RebootPrimaryAll_Click();
        }
        else if (e.getSource() == mnu_IpConfig)
        {
            mnu_IpConfig_Click();
        }
        else if (e.getSource() == mnu_Protocols)
        {
            mnu_Protocols_Click();
        }
        else if (e.getSource() == mnu_Exit)
        {
            mnu_Exit_Click();
        }
        else if (e.getSource() == mnu_Download[1])
        {
            mnu_Download_Click(1);
        }
        else if (e.getSource() == mnu_Download[2])
        {
            mnu_Download_Click(2);
        }
        else if (e.getSource() == mnu_Download[3])
        {
            mnu_Download_Click(3);
        }
        else if (e.getSource() == mnu_Download[4])
        {
            mnu_Download_Click(4);
        }
        else if (e.getSource() == mnu_rebootPrimary[1])
        {
           mnu_RebootPrimary_Click(1);
        }
        else if (e.getSource() == mnu_rebootPrimary[2])
        {
           mnu_RebootPrimary_Click(2);
        }
        else if (e.getSource() == mnu_rebootPrimary[3])
        {
           mnu_RebootPrimary_Click(3);
        }
        else if (e.getSource() == mnu_rebootPrimary[4])
        {
           mnu_RebootPrimary_Click(4);
        }
        else if (e.getSource() == mnu_rebootSecondaryAll)
        {
           mnu_RebootSecondaryAll_Click();
        }

    }

    /**
     * This routine will hook the events to this class.
     */
    public void enableEvents()
    {

        mnu_rebootSecondary[1].addActionListener(this);
        mnu_rebootSecondary[2].addActionListener(this);
        mnu_rebootSecondary[3].addActionListener(this);
        mnu_rebootSecondary[4].addActionListener(this);
        mnu_RestoreDefaults[1].addActionListener(this);
        mnu_RestoreDefaults[2].addActionListener(this);
        mnu_RestoreDefaults[3].addActionListener(this);
        mnu_RestoreDefaults[4].addActionListener(this);
        for (int i = 1; i <= 4; i++)
		{
        	mnu_LicenseToSIMCard[i].addActionListener(this);
        	mnu_LicenseFromSIMCard[i].addActionListener(this);
        	mnu_CPSToSIMCard[i].addActionListener(this);
        	mnu_CPSFromSIMCard[i].addActionListener(this);
        	mnu_TestSettings[i].addActionListener(this);
		}

        mnu_vlandevcfg[1].addActionListener(this);
        mnu_vlandevcfg[2].addActionListener(this);
        mnu_vlandevcfg[3].addActionListener(this);
        mnu_RfPeformance.addActionListener(this);
        mnu_ODUConfig.addActionListener(this);
        mnu_Disconnect.addActionListener(this);
        mnu_Connect.addActionListener(this);
        mnu_LIMConfig.addActionListener(this);
        mnu_PerfHistConf.addActionListener(this);
        mnu_Loopback.addActionListener(this);
        mnu_LoopbackTribxA.addActionListener(this);
        mnu_LoopbackTribxB.addActionListener(this);
        mnu_LinkAlarms.addActionListener(this);
        mnu_EventLog.addActionListener(this);
        mnu_AlarmCfg.addActionListener(this);
        mnu_Bert.addActionListener(this);
        mnu_ProtStatusSwitch.addActionListener(this);
        mnu_Tributaries[1].addActionListener(this);
        mnu_Tributaries[2].addActionListener(this);
        mnu_SHARP[1].addActionListener(this);
        mnu_SHARP[2].addActionListener(this);
        if (new Boolean(EM_Support.getProperty("Options.ShowSHARPCompactTable")).booleanValue()) {
			mnu_SHARP[3].addActionListener(this);
			mnu_SHARP[4].addActionListener(this);
        }
        mnu_RRP.addActionListener(this);
        mnu_CopyImage.addActionListener(this);
        mnu_SvcChanConfig.addActionListener(this);
        mnu_EthernetPortsConfig.addActionListener(this);
        mnu_EthernetSwitchMX.addActionListener(this);
        mnu_EthernetPortsMX.addActionListener(this);
        mnu_EthernetPortsMXTable.addActionListener(this);
        mnu_SystemConfig.addActionListener(this);
        mnu_Inventory.addActionListener(this);
        mnu_ifTable.addActionListener(this);
        mnu_dpmTable.addActionListener(this);
        mnu_BackupConfig.addActionListener(this);
        mnu_MsgLog.addActionListener(this);
        mnu_UserManual.addActionListener(this);
        mnu_SaveLayout.addActionListener(this);
        mnu_vlanportcfg[1].addActionListener(this);
        mnu_vlanportcfg[2].addActionListener(this);
        mnu_vlanportcfg[3].addActionListener(this);
        mnu_LinkView.addActionListener(this);
        mnu_G826Peformance.addActionListener(this);
        mnu_HsbyConfig.addActionListener(this);
        mnu_PerfHistData.addActionListener(this);
        mnu_RestoreConfig.addActionListener(this);
        mnu_ODUMute.addActionListener(this);
        mnu_rebootPrimaryAll.addActionListener(this);
        mnu_IpConfig.addActionListener(this);
        mnu_Protocols.addActionListener(this);
        mnu_Exit.addActionListener(this);
        mnu_Download[1].addActionListener(this);
        mnu_Download[2].addActionListener(this);
        mnu_Download[3].addActionListener(this);
        mnu_Download[4].addActionListener(this);
        mnu_rebootPrimary[1].addActionListener(this);
        mnu_rebootPrimary[2].addActionListener(this);
        mnu_rebootPrimary[3].addActionListener(this);
        mnu_rebootPrimary[4].addActionListener(this);
        mnu_vlantable[1].addActionListener(this);
        mnu_vlantable[2].addActionListener(this);
        mnu_vlantable[3].addActionListener(this);
        mnu_rebootSecondaryAll.addActionListener(this);
        mnu_gc.addActionListener(this);
        mnu_testout.addActionListener(this);

        EM_Global.EM_RadioTypeData.addUserEventListener(this);

    }

    /**
     * Enables or disables only the hidden F1 item. addHelpMenu must have run first, or
     * invisibleHelpMenuItem is still null.
     */
    public void setF1Enabled(boolean isEnabled)
    {
        invisibleHelpMenuItem.setEnabled(isEnabled);
    }


	/**
	 * Set by addHelpMenu. Before that it is null, which is why setF1Enabled depends on addHelpMenu
	 * having run.
	 */
	public MenuItem invisibleHelpMenuItem = null;

	/**
	 * F1 is bound through a hidden item with help ID "top". Without a help broker that item is
	 * disabled.
	 */
	private void addHelpMenu(){

        Menu helpMenu = new Menu();
		mnu_Help = helpMenu;
		helpMenu.setText("Help");
		helpMenu.setMnemonic('H');
		mdiMain.add(helpMenu);

		//Hidden top-level help menu item
		invisibleHelpMenuItem = new MenuItem();
		invisibleHelpMenuItem.setText("Invisible Help");
		invisibleHelpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		javax.help.CSH.setHelpIDString(invisibleHelpMenuItem, "top");
		helpMenu.add(invisibleHelpMenuItem);
		invisibleHelpMenuItem.setVisible(false);

		if (mdiMain.helpBroker != null) {
			invisibleHelpMenuItem.addActionListener(
					new CSH.DisplayHelpFromSource(mdiMain.helpBroker));
		} else {
			invisibleHelpMenuItem.setEnabled(false);
		}
		helpMenu.addSeparator();

		// About menu item
		MenuItem aboutMenuItem = new MenuItem();
		aboutMenuItem.setText("About");
		aboutMenuItem.setMnemonic('A');
	    helpMenu.add(aboutMenuItem);
	    aboutMenuItem.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            frm_About aboutFrame = new frm_About(mdiMain);
	            aboutFrame.setVisible(true);
	        }
	    });
	}


	/**
	 * Builds the Prototype menu on the shared mnu_Prototype field, which initDebugMenu shows and
	 * hides with the Debug menu. The "test.py" item uses the same RunScriptAction as the Utility
	 * scripting item, so it opens a file chooser rather than running a fixed file. The other
	 * entries show forms or a dialog.
	 */
	private void addPrototypeMenuBar(){
		Menu testmenu = mnu_Prototype;
	   mdiMain.add(testmenu);
	   testmenu.setText("Pr&ototype");

       MenuItem testCmdMenuItem = new MenuItem();
	   testCmdMenuItem.setText("&Command Line");
	   testCmdMenuItem.setMnemonic('C');
       testCmdMenuItem.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e){
		        String cmdLineArgs = Proteus_AMT_EM.app.getCommandLine();
                // An empty command line gives a warning dialog. Any other text is shown as a plain
                // message.
                if (cmdLineArgs.length() > 0  ) {
                    JOptionPane.showMessageDialog(mdiMain.getFrame(),
                                                  cmdLineArgs,
                                                  "Command Line Arguments",
                                                  JOptionPane.PLAIN_MESSAGE);
                }else{
                    JOptionPane.showMessageDialog(mdiMain.getFrame(),
                                                  "You have not set any Command Line Arguments",
                                                  "Command Line Arguments",
                                                  JOptionPane.WARNING_MESSAGE);
                }
           }
       });
	   testmenu.add(testCmdMenuItem);

       MenuItem pythonMenuItem = new MenuItem();
	   pythonMenuItem.setAction(new RunScriptAction(
	                                "E&xecute test.py script",
	                                null,
	                                "Run python script test",
	                                new Integer(KeyEvent.VK_X)));
	   testmenu.add(pythonMenuItem);

       MenuItem testSerialMenuItem = new MenuItem();
	   testSerialMenuItem.setText("&Serial");
	   testSerialMenuItem.setMnemonic('E');
       testSerialMenuItem.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e){
                EM_Support.EM_ShowForm("SerialTest", -1);
           }
       });
	   testmenu.add(testSerialMenuItem);

       MenuItem testSNMPMenuItem = new MenuItem();
	   testSNMPMenuItem.setText("&SNMP");
	   testSNMPMenuItem.setMnemonic('S');
       testSNMPMenuItem.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e){
                EM_Support.EM_ShowForm("SNMPTest", -1);
           }
       });
	   testmenu.add(testSNMPMenuItem);

       MenuItem testCustomWidgetMenuItem = new MenuItem();
       testCustomWidgetMenuItem.setText("Custom &Widgets");
       testCustomWidgetMenuItem.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e){
               EM_Support.EM_ShowForm("CustomWidgetsTest", -1);
           }
       });
       testmenu.add(testCustomWidgetMenuItem);

	}

    /**
     * Adds eight radio items that share no ButtonGroup. Each item's listener clears the others by
     * hand. None is selected when the menu is built.
     */
    private void addLAFMenu(Menu parent){

        Menu lafMenu = new Menu();
        lafMenu.setText("&Look and Feel");
        lafMenu.setMnemonic('L');
        parent.add(lafMenu);
        addMenuLAFItem(lafMenu, LAF_System, 'S');
        addMenuLAFItem(lafMenu, LAF_Java, 'J');
        addMenuLAFItem(lafMenu, LAF_Windows, 'W');
        addMenuLAFItem(lafMenu, LAF_Motif, 'M');
        addMenuLAFItem(lafMenu, LAF_PlasticXP, 'X');
        addMenuLAFItem(lafMenu, LAF_Plastic3D, '3');
        addMenuLAFItem(lafMenu, LAF_Plastic, 'P');
        addMenuLAFItem(lafMenu, LAF_Metal, 'T');

    }

    /**
     * The item's action command is its text, which is one of the LAF constants, and the text picks
     * the class name. System and Java use UIManager's own class names. The selection moves to the
     * clicked item before setLookAndFeel is tried, so when one of the four caught exceptions is
     * printed, the item stays checked although the look is unchanged. updateComponentTreeUI then
     * repaints the main window's component tree.
     */
    private void addMenuLAFItem(Menu lafMenu, String itemText, char mnemonic){
        final JRadioButtonMenuItem radioItem =
            (JRadioButtonMenuItem) lafMenu.add(
                                            new JRadioButtonMenuItem(itemText));
        radioItem.setMnemonic(mnemonic);
        radioItem.addActionListener( new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
                // Get Look and Feel.
                String lafClassName = null;
                if (event.getActionCommand().equals(LAF_Java)){
                    lafClassName = UIManager.getCrossPlatformLookAndFeelClassName();
                }else if (event.getActionCommand().equals(LAF_System)){
                    lafClassName = UIManager.getSystemLookAndFeelClassName();
                }
                else if (event.getActionCommand().equals(LAF_Windows)){
                    lafClassName = "com.jgoodies.looks.windows.WindowsLookAndFeel";
                }
                else if (event.getActionCommand().equals(LAF_PlasticXP)){
                    lafClassName = "com.jgoodies.looks.plastic.PlasticXPLookAndFeel";
                }
                else if (event.getActionCommand().equals(LAF_Plastic3D)){
                    lafClassName = "com.jgoodies.looks.plastic.Plastic3DLookAndFeel";
                }
                else if (event.getActionCommand().equals(LAF_Motif)){
                    lafClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
                }
                else if (event.getActionCommand().equals(LAF_Plastic)){
                    lafClassName = "com.jgoodies.looks.plastic.PlasticLookAndFeel";
                }
                else if (event.getActionCommand().equals(LAF_Metal)){
                    lafClassName = "javax.swing.plaf.metal.MetalLookAndFeel";
                }

                // deselect all others and select this one
                JRadioButtonMenuItem source =
                    (JRadioButtonMenuItem) event.getSource();
                // A JMenu's items sit inside its JPopupMenu, so the parent of the clicked item is
                // the popup whose children are cleared.
                JPopupMenu menu = (JPopupMenu) source.getParent();

                MenuElement items[] = menu.getSubElements();
                if (items != null) {
                    for (int i = 0; i < items.length; i++) {
                        if (items[i] != null &&
                                items[i] instanceof JRadioButtonMenuItem) {
                          ((JRadioButtonMenuItem) items[i]).
                            setSelected(false);
                        }
                    }
                }
                source.setSelected(true);
                try
                {
                    UIManager.setLookAndFeel(lafClassName);
                }
                catch (ClassNotFoundException ex)
                {
                    ex.printStackTrace();
                }
                catch (InstantiationException ex)
                {
                    ex.printStackTrace();
                }
                catch (IllegalAccessException ex)
                {
                    ex.printStackTrace();
                }
                catch (UnsupportedLookAndFeelException ex)
                {
                    ex.printStackTrace();
                }
                SwingUtilities.updateComponentTreeUI(mdiMain.getRootPane());
            }
        });
    }
    
    /**
     * Adds a Window-menu entry for each opened internal frame and registers the main window as the
     * frame's listener. The LinkView frame only gets its check item ticked. An empty or null title
     * falls back to the component name. The entry's tag holds the frame, so a click restores it
     * from an icon, brings it to the front and selects it. A vetoed change is printed.
     */
    public void add(JInternalFrame internalFrame){
        if(mnu_Window != null){
            internalFrame.addInternalFrameListener(mdiMain);
            String title = internalFrame.getTitle();
            if(title != null && title.equals(frm_LinkView.TITLE)){
                mnu_LinkView.setSelected(true);
                return;
            }

            if(title == null || title.equals(""))
                title = internalFrame.getName();
            MenuItem menuItem = new MenuItem();
            menuItem.setText(title);
            menuItem.setTag(internalFrame);
            menuItem.setName(title);
            mnu_Window.add(menuItem);
            menuItem.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent e){
                   try {
                       JInternalFrame frame =
                            (JInternalFrame)((MenuItem)e.getSource()).getTagObject();
                       frame.setIcon(false);
                       frame.moveToFront();
                       frame.setSelected(true);
                   } catch (PropertyVetoException ex) {
                       ex.printStackTrace();
                   }
               }
            });
        }
    }

    /**
     * Unticks Link View when its frame closes, then removes the first Window-menu entry whose tag
     * is the closed frame. Components that are not MenuItems, such as the separator, are passed
     * over.
     */
    public void internalFrameClosed(InternalFrameEvent frameEvent){
        JInternalFrame internalFrame = frameEvent.getInternalFrame();
        if(internalFrame.getTitle() != null && internalFrame.getTitle().equals(frm_LinkView.TITLE)){
            mnu_LinkView.setSelected(false);
        }
        if(mnu_Window != null){
            int count = mnu_Window.getMenuComponentCount();
            Component component;
            // skip the Save Layout item at index 0
            for(int index = 1; index < count; index++){
                component = mnu_Window.getMenuComponent(index);
                if(component instanceof MenuItem){
                    MenuItem menuItem = (MenuItem)component;
                    Object obj = menuItem.getTagObject();
                    if(obj == frameEvent.getSource()){
                        mnu_Window.remove(menuItem);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a menu action that starts a new thread running ScriptRunner on each trigger, so the
     * menu event returns before the file chooser appears. The constructor stores the text, icon,
     * tooltip and mnemonic as action values.
     */
    class RunScriptAction extends AbstractAction
    {
        public RunScriptAction(String text, ImageIcon icon,
                                    String desc, Integer mnemonic)
        {
            super(text, icon);
            putValue(SHORT_DESCRIPTION, desc);
            putValue(MNEMONIC_KEY, mnemonic);
        }

        public void actionPerformed(ActionEvent e)
        {
            Thread runSript = new Thread(new ScriptRunner());
            runSript.start();
        }
    }

    /**
     * Opens a chooser in the relative "scripts" directory that accepts files only. When a file is
     * approved, a new interpreter runs it with an empty argument array. Cancel or close runs
     * nothing.
     */
    class ScriptRunner implements Runnable
    {
        public void run()
        {
            JFileChooser chooser = new JFileChooser("scripts");
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            int returnVal = chooser.showOpenDialog(mdiMain);
            if(returnVal == JFileChooser.APPROVE_OPTION) {
                // run the selected script
                MNIPythonInterpreter interp = new MNIPythonInterpreter();
                interp.execfile(chooser.getSelectedFile().getAbsolutePath(),
                                new String[] { }
                );
            }
        }
    }
}
