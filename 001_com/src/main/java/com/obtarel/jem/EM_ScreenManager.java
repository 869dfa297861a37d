/*
 * Decides, when the managed radio, its features or the user's access level change, which forms
 * stay open, are reopened, are swapped for another screen or are closed, and saves the open-form
 * list at exit for the next restore. EM_ChangeLinkView runs EM_ChangeLinkViewHelper on the event
 * thread, which reloads LinkView when its class no longer fits the radio type or the access level
 * changed, and starts a background restore unless one was started since the last such change. That
 * thread waits for the local radio, then EM_RestoreLayout rates each saved or open form against
 * the compatibility table and posts an unload pass, then a load pass, to the event thread.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.Form;
import evvatix.vb.JForm;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.SwingUtilities;

public class EM_ScreenManager {
	/**
	 * Read from General.RestoreForms on each restore. A value of 0 closes all forms but LinkView.
	 * A value with its lowest bit set has each form rated against the compatibility table. Any
	 * other nonzero value rates every form NONCOMPATIBLE. A value that doesn't parse leaves it 0.
	 */
	public static int restoreFormsMode = 0;

	// Actions used in the compatibility table below.
	private final static String RELOAD = "Reload";
	private final static String PRESENCE = "Presence";

	/**
	 * Column positions within each row of featureRadioScreenCompatibility; getCompatiblity picks
	 * one of the five screen columns by radio type.
	 */
	private final static int FEATUREINDEX = 0;
	private final static int ACTIONSCREENINDEX = 1;
	private final static int RAMSCREENINDEX = 2;
	private final static int MXSCREENINDEX = 3;
	private final static int HESCREENINDEX = 4;
	private final static int LCSCREENINDEX = 5;
	private final static int AMTSCREENINDEX = 6;

	// This matrix controls how a screen gets loaded. Each row holds the
	// feature (or null), the action, and the screen name for each radio type:
	//	(feature, action, RAM screen, MX screen, HE screen, LC screen, AMT screen)
	private static final String [][] featureRadioScreenCompatibility = {
		{"AUX", PRESENCE,     	"SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig"},
		{"OW", PRESENCE,     	"SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig"},
		{"LOOPSWITCH", RELOAD,	"SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig", "SvcChanConfig"},
		{"HSBY", PRESENCE,     	"ProtCfg", "ProtCfg", "ProtCfg", "HsbyConfig", "HsbyConfig"},
		{"SECURITY", PRESENCE,   	"SecurityCfg", "SecurityCfg", "SecurityCfg", "SecurityCfg", "SecurityCfg"},
		{"VLAN", PRESENCE,      	"VlanDevConfig", "VlanDevConfig", "VlanDevConfig", "VlanDevConfig", "VlanDevConfig"},
		{"VLAN", PRESENCE,      	"VlanPortConfig", "VlanPortConfig", "VlanPortConfig", "VlanPortConfig", "VlanPortConfig"},
		{"VLAN", PRESENCE,      	"VlanConfig", "VlanConfig", "VlanConfig", "VlanConfig", "VlanConfig"},
		{"CPYIMG", RELOAD,     	"CopyImage", "CopyImage", "CopyImage", "CopyImage", "CopyImage"},
		{"PHIST2", RELOAD,     	"ODUMute", "ODUMute", "ODUMute", "ODUMute", "ODUMute"},
		{"PHIST2", RELOAD,     	"PerfHistConfig", "PerfHistConfig", "PerfHistConfig", "PerfHistConfig", "PerfHistConfig"},
		{"DYNIMG", RELOAD,     	"Download", "Download", "Download", "Download", "Download"},
		{"INVCKSUM", RELOAD,   	"InventoryTbl", "InventoryTbl", "InventoryTbl", "InventoryTbl", "InventoryTbl"},
		{"FTRSVC", RELOAD,   	"InventoryTbl", "InventoryTbl", "InventoryTbl", "InventoryTbl", "InventoryTbl"},
		{"PPP", RELOAD,     	"IPConfig", "IPConfig", "IPConfig", "IPConfig", "IPConfig"},
		{"PPP", PRESENCE,   	"IFConfig", "IFConfig", "IFConfig", "IFConfig", "IFConfig"},
		{"IPROUTE", RELOAD,    	"IPConfig", "IPConfig", "IPConfig", "IPConfig", "IPConfig"},
		{"SNTPC", RELOAD,    	"IPConfig", "IPConfig", "IPConfig", "IPConfig", "IPConfig"},
		{"SNTPC", RELOAD,    	"SysConfig", "SysConfig", "SysConfig", "SysConfig", "SysConfig"},
		{"SNTPC", PRESENCE,    	"SntpCfg", "SntpCfg", "SntpCfg", "SntpCfg", "SntpCfg"},
		{"ENCRYPT", PRESENCE,  	null, "EncryptCfg", null, null, null},
		{"ODU3STATE", RELOAD, 	"ODUConfig", "ODUConfig", "ODUConfig", "ODUConfig", "ODUConfig"},
		{"FTRKEY", RELOAD,    	"SysConfig", "SysConfig", "SysConfig", "SysConfig", "SysConfig"},
		{"RRP", PRESENCE,    	"RRPTable", "RRPTable", null, null, null},

		// Rows that do not depend on a feature
		{null, RELOAD, "BackupCfg", "BackupCfg", "BackupCfg", "BackupCfg", "BackupCfg"},
		{null, RELOAD, "RestoreCfg", "RestoreCfg", "RestoreCfg", "RestoreCfg", "RestoreCfg"},
		{null, RELOAD, "PortsConfig", "EthernetSwitchMX", "PortsConfig", "PortsConfig", null},
		{null, RELOAD, "BERT", "BERT", "BERT", "BERT", "BERT"},
		{null, RELOAD, "SHARPTable", "SHARPTable", "SHARPTable", null, null},
		{null, RELOAD, "SHARPCompactTable", "SHARPCompactTable", "SHARPCompactTable", null, null},
		{null, RELOAD, "Inventory", "Inventory", "Inventory", "Inventory", "Inventory"},
		{null, RELOAD, "RFPerf", "RFPerf", "RFPerf", "RFPerf", "RFPerf"},

		{null, PRESENCE, "dpmTable", "dpmTable", "dpmTable",null, null},
		{null, PRESENCE, "Payload", "Payload", "Payload","LIMConfig", "LIMConfig"},
		{null, PRESENCE, "TribsCfgTable", "TribsCfgTable", "TribxsCfgTable", "TribConfig", "TribConfig"},
		{null, PRESENCE, "VlanPortConfig", "VlanPortConfig", "VlanPortConfig", "VlanPortConfig", "VlanPortConfig"},
		{null, PRESENCE, "Alarms", "Alarms", "Alarms", null, null},
		{null, PRESENCE, "TestSettings", "TestSettings", "TestSettings", null, null},
		{null, PRESENCE, "ProtSwitch", "ProtSwitch", "ProtSwitch", null, null},
		{null, PRESENCE, "ProtosCfgTbl", "ProtosCfgTbl", "ProtosCfgTbl", null, null}
	};

     /**
      * Forms named here are left out of the list EM_SaveLayout writes and get no saved
      * coordinates; the match is on the plain form name, not the compound name.
      */
     private static final String[] unsaveableFormNames =
			     { "PortsMXDtl", "SHARPCompactDtl"};

     /**
      * Set when runFeatureWaitRestoreLayout starts a restore thread and cleared by
      * EM_ChangeLinkViewHelper when LinkView is reloaded, so repeated LinkView checks with no
      * change don't restore the layout again.
      */
     public static boolean isLayoutRestored = false;
    // Compatibility actions, ordered from best to worst
    public static final String COMPATIBLE         = "0 Compatible";
    /**
     * The leading digit makes String.compareTo rank these in the same order, which
     * addCompatibility relies on to keep the worse of two ratings.
     */
    public static final String RELOADCOMPATIBLE   = "1 ReloadCompatible";
    public static final String SWITCHCOMPATIBLE   = "2 SwitchCompatible";
    public static final String NONCOMPATIBLE      = "3 Noncompatible";

    // Indexes into the compatibility array returned by getCompatiblity
    public static final int ACTIONCOMPATINDEX    = 0;
    public static final int CURSCREENCOMPATINDEX = 1;
    public static final int ARGCOMPATINDEX       = 2;
    /**
     * In every returned array the new-screen slot is non-null only for SWITCHCOMPATIBLE, and the
     * argument slot holds the int argument as decimal text.
     */
    public static final int NEWSCREENCOMPATINDEX = 3;

    // Figure out initial action and screen for this feature given current radio type
    private static String[] getCompatiblity(String screenName, int screenArg, String feature, boolean isFeaturePresent, boolean isFeatureChange, String radioType, boolean isRadioChange, boolean isAccessLevelChange) {
        // Rows are scanned in table order, and the first row that names screenName in any radio
        // column decides the result. With a null feature only featureless rows qualify; with a
        // feature only rows for that exact feature qualify, so InventoryTbl is rated once under
        // INVCKSUM and once under FTRSVC by separate calls.
        for (int i = 0; i < featureRadioScreenCompatibility.length; ++i) {
            // Only consider relevant features
            if ((feature == null || featureRadioScreenCompatibility[i][FEATUREINDEX] != null) &&  // Rows without a feature only when no feature is given
                (feature != null || featureRadioScreenCompatibility[i][FEATUREINDEX] == null) &&  // Rows with a feature only when a feature is given
                (feature == null || featureRadioScreenCompatibility[i][FEATUREINDEX] == null || featureRadioScreenCompatibility[i][FEATUREINDEX].equals(feature)))
            {
                // Only consider relevant screens
                boolean isRAMRadioScreen = (featureRadioScreenCompatibility[i][RAMSCREENINDEX] != null && featureRadioScreenCompatibility[i][RAMSCREENINDEX].equals(screenName));
                boolean isMXRadioScreen = (featureRadioScreenCompatibility[i][MXSCREENINDEX] != null && featureRadioScreenCompatibility[i][MXSCREENINDEX].equals(screenName));
                boolean isHERadioScreen = (featureRadioScreenCompatibility[i][HESCREENINDEX] != null && featureRadioScreenCompatibility[i][HESCREENINDEX].equals(screenName));
                boolean isLCRadioScreen = (featureRadioScreenCompatibility[i][LCSCREENINDEX] != null && featureRadioScreenCompatibility[i][LCSCREENINDEX].equals(screenName));
                boolean isAMTRadioScreen = (featureRadioScreenCompatibility[i][AMTSCREENINDEX] != null && featureRadioScreenCompatibility[i][AMTSCREENINDEX].equals(screenName));
                // A row applies when the screen appears in any radio column, not only the current
                // radio's, so a screen saved under another radio type can still be mapped to this
                // radio's screen.
                if (isRAMRadioScreen  ||  isMXRadioScreen  ||
                    isHERadioScreen    || isLCRadioScreen || isAMTRadioScreen) {
                         boolean isReloadAction = featureRadioScreenCompatibility[i][ACTIONSCREENINDEX].equals(RELOAD);
                         boolean isRAMRadio = radioType.equals("8000623");
                         boolean isMXRadio  = radioType.equals("8000750");
                         boolean isLCRadio  = radioType.equals("8000621");
                         boolean isES20Radio  = radioType.equals("8000567");
                         boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
                         // The radio kind is tested in priority order RAM, HE, MX, LC, and
                         // anything else falls to the AMT column; the HE test comes from
                         // EM_RadioTypeData, the others from the part number string passed in.
                         boolean isScreenMatchingRadio = isRAMRadio ? isRAMRadioScreen :
                            isHERadio ? isHERadioScreen : isMXRadio ? isMXRadioScreen :
                            isLCRadio ? isLCRadioScreen : isAMTRadioScreen;
                         // Uses the same priority order, so it names the column holding the screen
                         // this radio should show for the row.
                         int radioMatchingScreenIndex = isRAMRadio ? RAMSCREENINDEX :
                            isHERadio ? HESCREENINDEX : isMXRadio ? MXSCREENINDEX :
                            isLCRadio ? LCSCREENINDEX : AMTSCREENINDEX;
                         // Example: on an MX radio that isHERadio() doesn't flag, a saved
                         // PortsConfig hits the featureless row whose MX column is
                         // EthernetSwitchMX, so isScreenMatchingRadio is false and the helper
                         // returns SWITCHCOMPATIBLE with EthernetSwitchMX as the new screen.
                         return getCompatibilityHelper(isScreenMatchingRadio, screenName, screenArg, featureRadioScreenCompatibility[i][radioMatchingScreenIndex], isReloadAction, feature == null, isFeaturePresent, isFeatureChange, isRadioChange, isAccessLevelChange);
                }
            }
        }
        // The default is to do nothing to current screen in this instance
        return new String[] {COMPATIBLE, screenName, ""+screenArg, null};
    }

    // Get the compatibility result for the array row selected by getCompatiblity given current feature/radio details and access change
    private static String[] getCompatibilityHelper(boolean isScreenMatchingRadio, String screenName, int screenArg, String radioMatchingScreenName, boolean isReloadAction, boolean isFeatureNull, boolean isFeaturePresent, boolean isFeatureChange, boolean isRadioChange, boolean isAccessLevelChange) {
        // The screen already fits this radio, so the result is COMPATIBLE (leave open) or
        // RELOADCOMPATIBLE (close and reopen), except for a feature row whose feature is absent,
        // which gives NONCOMPATIBLE.
        if (isScreenMatchingRadio) {
            // The best answer, at least won't need to change the screen being viewed
            String action;
            if (isReloadAction) {
                // Reload rows need a reload only when their own feature changed or the radio
                // changed; addFormCompatibility always passes isFeatureChange as false, so on that
                // path only a radio change triggers it.
                if ((!isFeatureNull && isFeatureChange) || isRadioChange) {
                    action = RELOADCOMPATIBLE;
                } else {
                    action = COMPATIBLE;
                }
            } else {
                // Presence rows close the screen when their feature is absent, e.g. SecurityCfg
                // when SECURITY is reported false; when it is present only a radio change forces a
                // reload.
                if (!isFeatureNull) {
                    action = isFeaturePresent ? (isRadioChange ? RELOADCOMPATIBLE : COMPATIBLE) : NONCOMPATIBLE;
                } else {
                    action = isRadioChange ? RELOADCOMPATIBLE : COMPATIBLE;
                }
            }
            // An access-level change turns a plain COMPATIBLE into a reload but never lowers a
            // worse result; the reference comparison holds because action is only ever assigned
            // one of the constants.
            if (action == COMPATIBLE && isAccessLevelChange) {
                action = RELOADCOMPATIBLE;
            }
            return new String[] {action, screenName, ""+screenArg, null};
        }
        // The screen belongs to another radio's column: switch to this radio's screen if the row
        // has one and its feature is present or the row is featureless. Example: EncryptCfg under
        // ENCRYPT on a RAM radio finds a null RAM column and falls through to NONCOMPATIBLE.
        if (radioMatchingScreenName != null &&
            (isFeatureNull || isFeaturePresent))
        {
            // The second best answer, will need to change the screen being viewed
            return new String[] {SWITCHCOMPATIBLE, screenName, ""+screenArg, radioMatchingScreenName};
        }
        return new String[] {NONCOMPATIBLE,screenName, ""+screenArg, null};
    }

    /**
     * Splits each compound name into name and argument with EM_Support and returns one instruction
     * array per form, laid out by the *COMPATINDEX constants. First-appearance order is kept,
     * except that a form whose rating gets worse moves to the end of the list.
     */
    private static String[][] getFormsInstructions(String[] formNames, boolean isRadioChange, boolean isAccessLevelChange) {
        List compatibleForms = new ArrayList();
        String radioTypeName = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        for (int f = 0;  f < formNames.length; f++) {
            String compoundFormName = formNames[f];
            int    arg = EM_Support.EM_GetWindowArg(compoundFormName);
            String formName = EM_Support.EM_GetWindowName(compoundFormName);
            // Only bit 0 of restoreFormsMode enables rating; otherwise the form is marked
            // NONCOMPATIBLE, so FormUnLoader closes it (unless it is LinkView) and FormLoader
            // never reopens it.
            if ((restoreFormsMode & 1) != 0) {
            	addFormCompatibility(formName, arg, compatibleForms, isRadioChange, radioTypeName, isAccessLevelChange);
            } else {
                compatibleForms.add(new String[] {NONCOMPATIBLE,formName, ""+arg, null});
            }
        }
        return (String[][]) compatibleForms.toArray(new String[0][0]);
    }

    /**
     * Rates one form once per feature-list entry, using the entry's Key as the feature and its
     * Value as presence, and addCompatibility folds the results into one entry that keeps the
     * worst. Items are fetched by 1-based index, from 1 through getCount().
     */
    private static void addFormCompatibility(String formName, int screenArg, List compatibleForms, boolean isRadioChange, String radioTypeName, boolean isAccessLevelChange) {
        for (int i = 1; i <= EM_Global.EM_FeatureList.getCount(); ++i) {
            IL_ListEntry featureEntry = EM_Global.EM_FeatureList.getItem(new Variant(i));
            String[] compatibility = getCompatiblity(formName, screenArg, featureEntry.Key, featureEntry.Value.toBoolean(), false, radioTypeName, isRadioChange, isAccessLevelChange);
            addCompatibility(compatibleForms, compatibility);
        }
        // A final call with no feature checks the featureless rows. A form that no row mentions
        // gets COMPATIBLE from every call and so is left as it is.
        String [] compatibility = getCompatiblity(formName, screenArg, null, false, false, radioTypeName, isRadioChange, isAccessLevelChange);
        addCompatibility(compatibleForms, compatibility);
    }

     // Keep the worst compatibility result for each screen
     private static void addCompatibility(List compatibleForms, String[] newCompat) {
         // Entries match on screen name and argument text. A worse action (higher leading digit)
         // replaces the stored entry, which is removed and the new one appended, while an equal or
         // better one is dropped. E.g. COMPATIBLE then NONCOMPATIBLE for Alarms with argument 0
         // leaves only the NONCOMPATIBLE entry.
         boolean isFound = false;
         for (int i=0; i < compatibleForms.size(); i++) {
             String[] curCompat = (String[]) compatibleForms.get(i);
             if (curCompat[CURSCREENCOMPATINDEX].equals(newCompat[CURSCREENCOMPATINDEX]) &&
                 curCompat[ARGCOMPATINDEX      ].equals(newCompat[ARGCOMPATINDEX      ]))
             {
                 if (newCompat[ACTIONCOMPATINDEX].compareTo(curCompat[ACTIONCOMPATINDEX]) > 0) {
                     compatibleForms.remove(curCompat);
                     compatibleForms.add(newCompat);
                 }
                 isFound = true;
             }
         }
         if (! isFound) {
             compatibleForms.add(newCompat);
         }
     }

    /**
     * Access level seen at the last layout restore, kept apart from curAccessLevel_LinkView so
     * each path detects changes on its own; starting at 0, the first restore sees a change
     * whenever the level read is nonzero.
     */
    private static int curAccessLevel_Layout = 0;

    // Restores the saved form layout once the features of the local radio are known.
    private static void EM_RestoreLayout(boolean isRadioChange) {
    	// Runs on the FeatureWaitRestoreLayout thread, so waiting for the feature list doesn't
    	// block the event thread; all form changes below are posted to the event thread with
    	// invokeLater.
    	EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.EM_RestoreLayout waitForFeatures start", 5);
    	EM_Global.EM_FeatureList.waitForFeatures(EM_Support.EM_GetLocalRadio(1), 5, 15);
    	EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.EM_RestoreLayout waitForFeatures end", 5);

		// Reset first so a missing or unparsable property leaves restoring off; Integer.parseInt
		// throws NumberFormatException for null as well as for bad text.
		restoreFormsMode = 0;
    	try {
    		restoreFormsMode = Integer.parseInt(EM_Support.getProperty("General.RestoreForms"));
    	}
    	catch (NumberFormatException nfe) {
    		EM_Global.EM_Log.LogMsg(1, "EM_ScreenManager.EM_RestoreLayout. General.RestoreForms (" + EM_Support.getProperty("General.RestoreForms") + ") doesn't parse");
    	}

    	if (restoreFormsMode == 0) {
    		SwingUtilities.invokeLater(new ClearForms());
    		EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.EM_RestoreLayout done. restoreFormsMode=" + restoreFormsMode, 5);
    		return;
		}

		int radioAccessLevel = EM_Support.getAccessLevel();
        // Compared with the level from the previous restore, which is then overwritten, so a given
        // change is reported to one restore only.
        boolean isAccessLevelChange = curAccessLevel_Layout != radioAccessLevel;
        curAccessLevel_Layout = radioAccessLevel;

        String[] potentialFormNames = getPotentialFormNames();
        // isRadioChange is the LinkView class-change flag from EM_ChangeLinkViewHelper, passed
        // through FeatureWaitRestoreLayout.
        String[][] formsInstructions = getFormsInstructions(potentialFormNames, isRadioChange, isAccessLevelChange);
        // Both runnables go on the event queue in this order, so every unload finishes before any
        // load starts and FormLoader sees only the forms that remain open.
        SwingUtilities.invokeLater(new FormUnLoader(formsInstructions));
        SwingUtilities.invokeLater(new FormLoader(formsInstructions));
	}

	/**
	 * Used when restoreFormsMode is 0: closes every open form except LinkView.
	 */
	private static class ClearForms implements Runnable {
		public ClearForms() {}
		public void run() {
			String[] openFormNames = EM_ScreenManager.getOpenFormNames(false);
			for (int i=0; i < openFormNames.length; i++) {
				// The names from getOpenFormNames are compound, so each goes through
				// EM_GetWindowName before being compared with LinkView.
				if (! "LinkView".equals(EM_Support.EM_GetWindowName(openFormNames[i]))) {
					EM_ScreenManager.unload(openFormNames[i]);
				}
				EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.unload UNLOADED " + openFormNames[i], 5);
			}
		}
	}

     /**
      * Closes forms whose rating requires it: SWITCHCOMPATIBLE and RELOADCOMPATIBLE forms, and
      * NONCOMPATIBLE forms other than LinkView; COMPATIBLE forms stay open. Instructions are
      * walked from last to first, the same order FormLoader uses.
      */
     private static class FormUnLoader implements Runnable {
          private String[][] formsInstructions;
          public FormUnLoader(String[][] formsInstructions) {
              this.formsInstructions = formsInstructions;
          }
          public void run() {
              for (int i = formsInstructions.length-1; i >= 0; i--) {
				  String actionName      = formsInstructions[i][ACTIONCOMPATINDEX];
				  String formName        = formsInstructions[i][CURSCREENCOMPATINDEX];
				  String screenArg       = formsInstructions[i][ARGCOMPATINDEX];
				  // Rebuilds the compound name from the stored name and argument text; that
				  // compound name is what gets passed to unload.
				  String compoundFormName= EM_Support.EM_GetCompoundFormName(formName, screenArg);

				  if (actionName.equals(SWITCHCOMPATIBLE)) {
					  EM_ScreenManager.unload(compoundFormName);
					  EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.unload UNLOAD " + formName + " (" + actionName + " )", 5);

				  } else if (actionName.equals(RELOADCOMPATIBLE)) {
					  // The lookup only decides whether to log; the unload below runs whether or
					  // not the form is loaded.
					  Form form = Proteus_AMT_EM.app.getForm(formName);
					  if (form != null && form.isInitialized()) {
						  EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.unload UNLOAD " + formName + " (" + actionName + " )", 5);
					  }
					  EM_ScreenManager.unload(compoundFormName);
				  }
                  // LinkView is skipped here; in this class it is unloaded only by
                  // EM_ChangeLinkViewHelper and by getOpenFormNames or getOpenForms with
                  // unloadFlag set.
                  if (actionName.equals(NONCOMPATIBLE) && !"LinkView".equals(formName)) {
					  EM_ScreenManager.unload(compoundFormName);
					  EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.unload UNLOAD " + formName + " (" + actionName + " )", 5);
					  }
             }
          }
     }

     private static void unload(String formName) {
    	 // The form is unloaded twice; a single unload may not be enough when another form is open.
    	 Proteus_AMT_EM.app.unload(formName);
    	 Proteus_AMT_EM.app.unload(formName);
     }

     /**
      * Opens the forms that should show after the unload pass: RELOADCOMPATIBLE forms are
      * reopened, SWITCHCOMPATIBLE forms open under their new screen name, and COMPATIBLE forms
      * open only if not already open, which brings back saved forms closed at the moment.
      * NONCOMPATIBLE, LinkView and NotAvail are never opened.
      */
     private static class FormLoader implements Runnable {
          private String[][] formsInstructions;
          public FormLoader(String[][] formsInstructions) {
              this.formsInstructions = formsInstructions;
          }
          public void run() {
              for (int i = formsInstructions.length-1; i >= 0; i--) {
                  String actionName      = formsInstructions[i][ACTIONCOMPATINDEX];
                  String formName        = formsInstructions[i][CURSCREENCOMPATINDEX];
                  String screenArg       = formsInstructions[i][ARGCOMPATINDEX];
                  String newFormName     = formsInstructions[i][NEWSCREENCOMPATINDEX];

                  // A switch keeps the old argument, e.g. PortsConfig with argument 2 becomes
                  // EthernetSwitchMX with argument 2.
                  if (actionName.equals(SWITCHCOMPATIBLE)) formName = newFormName;
                  if (!actionName.equals(NONCOMPATIBLE) && !"LinkView".equals(formName) && !"NotAvail".equals(formName)) {
                  	   	// The open-form list is rebuilt for each instruction so forms opened by
                  	   	// earlier iterations count too; a match needs both the window name and the
                  	   	// argument text to agree.
                  	   	Form [] openForms = EM_ScreenManager.getOpenForms(false);
                  	   	boolean isOpen = false;
                  	   	for(int f=0; f < openForms.length; f++) {
                  	   		if (formName.equals(EM_Support.EM_GetWindowName(openForms[f])) && screenArg.equals(""+EM_Support.EM_GetWindowArg(openForms[f]))) {
                  	   			isOpen = true;
                  	   		}
                  	   	}
                  	   	if (!isOpen) {
                  	   		// The argument text was built from an int with ""+arg, so parseInt
                  	   		// gets back the original argument.
                  	   		EM_Support.EM_ShowForm(formName, Integer.parseInt(screenArg));
                  	   		EM_Global.EM_Log.LogStackTrace(4, "EM_ScreenManager.load LOADED " + formName + " (" + actionName + " )", 5);
                  	   	}
                  }
              }
          }
     }

     // Get all forms open during previous exit
     // Get all forms currently open, but not saved at last exit
     private static String[] getPotentialFormNames() {
         // Saved names come first in saved order, then open forms not already listed, so a restore
         // also rates forms opened since the last save. An absent or empty property gives no saved
         // names.
         String savedFormsProp = EM_Support.getProperty("General.RestoreFormsList");
         String[]savedFormNames = new String[0];
         if (savedFormsProp != null && savedFormsProp.length() > 0) {
             savedFormNames = savedFormsProp.split(",");
         }

         List potentialFormNames = new ArrayList();
         for (int i = 0; i < savedFormNames.length; ++i) {
         	potentialFormNames.add(savedFormNames[i]);
         }

         String[] openFormNames = getOpenFormNames(false);
         for (int i = 0; i < openFormNames.length; ++i) {
         	// The duplicate check is exact string equality, so an open form matches a saved one
         	// only when both compound names are written identically.
         	if (! potentialFormNames.contains(openFormNames[i])) {
         		potentialFormNames.add(openFormNames[i]);
             }
         }

         return (String[]) potentialFormNames.toArray(new String[0]);
     }

     private static boolean isSaveable(String formName) {
         for (int i = 0; i < unsaveableFormNames.length; i++) {
             if (formName.equals(unsaveableFormNames[i])) return false;
         }
         return true;
     }

     // Save all open forms, with their positions
     public static void EM_SaveLayout() {
         // Any exception stops the save; it is printed, recorded with Err.set, logged and cleared,
         // and errors while logging are ignored.
         try { // catch and log all errors on exit
	         StringBuffer openFormsProp = new StringBuffer();
	         Form[] openForms = EM_ScreenManager.getOpenForms(false);
	         for (int i = 0; i < openForms.length; i++) {
	             String formName;
	             // JForm instances are named by their tag and other forms by getName(); this plain
	             // name is what isSaveable checks, while the list receives the compound name.
	             if (openForms[i] instanceof JForm) {
	            	 formName = ((JForm)openForms[i]).getTag().toString();
	             } else {
	                 formName = openForms[i].getName();
	             }
				 if (isSaveable(formName)) {
				     // Names are joined with commas and no trailing comma, the format
				     // getPotentialFormNames splits on.
				     if (openFormsProp.length() > 0) openFormsProp.append(",");
	                 openFormsProp.append(EM_Support.EM_GetCompoundWindowName(openForms[i]));
				     EM_Support.saveFormCoordinates(openForms[i]);
				 }
	         }

	         // An empty string is written when no saveable form is open, which the next restore
	         // reads as no saved forms.
	         EM_Support.setProperty("General.RestoreFormsList", openFormsProp.toString());

         } catch (Exception _e_) {
             _e_.printStackTrace();
             Err.set(_e_);
             try {
              EM_Global.EM_Log.LogSysError(0, "EM_Support:EM_SaveLayout");
              Err.clear();
             } catch (Exception _e2_) {
             }
         }
     }

     /**
      * Lists every application form except the one named MDIForm and those returned by
      * getInitalForms, as name:argument strings. With unloadFlag true, each listed form is also
      * unloaded as it is listed.
      */
     public static String[] getOpenFormNames(boolean unloadFlag) {
     	List openForms = new ArrayList();
     	Enumeration formsEnum = Proteus_AMT_EM.app.getForms();
     	Form[]  ignoreForms = Proteus_AMT_EM.em.getInitalForms();
     	while (formsEnum.hasMoreElements()) {
     		Form form = (Form) formsEnum.nextElement();
     		if (! "MDIForm".equals(EM_Support.EM_GetWindowName(form))) {
 		    	 boolean ignore = false;
 		    	 for(int i=0; i < ignoreForms.length; i++) {
 		    		 // Initial forms are matched by object identity, not by name.
 		    		 if (form == ignoreForms[i]) {
 		    			 ignore = true;
 		    			 break;
 		    		 }
 		    	 }
 		    	 if (! ignore) {
					 String compoundFormName = EM_Support.EM_GetWindowName(form) + ":" + EM_Support.EM_GetWindowArg(form);
					 openForms.add(compoundFormName);
					 if (form != null && unloadFlag) {
						 Proteus_AMT_EM.app.unload(form);
					 }
 		    	 }
 	         }
 	     }
     	return (String[]) openForms.toArray(new String[0]);
     }

     /**
      * Same filtering and optional unloading as getOpenFormNames, but returns the Form objects,
      * from which FormLoader and EM_SaveLayout read names and arguments.
      */
     public static Form[] getOpenForms(boolean unloadFlag) {
     	List openForms = new ArrayList();
     	Enumeration formsEnum = Proteus_AMT_EM.app.getForms();
     	Form[]  ignoreForms = Proteus_AMT_EM.em.getInitalForms();
     	while (formsEnum.hasMoreElements()) {
     		Form form = (Form) formsEnum.nextElement();
     		if (! "MDIForm".equals(EM_Support.EM_GetWindowName(form))) {
 		    	 boolean ignore = false;
 		    	 for(int i=0; i < ignoreForms.length; i++) {
 		    		 if (form == ignoreForms[i]) {
 		    			 ignore = true;
 		    			 break;
 		    		 }
 		    	 }
 		    	 if (! ignore) {
 					 openForms.add(form);
 					 if (form != null && unloadFlag) {
 						 Proteus_AMT_EM.app.unload(form);
 					 }
 		    	 }
 	         }
 	     }
     	return (Form[]) openForms.toArray(new Form[0]);
     }

    /**
     * Access level seen by the last LinkView check; starting at 0, the first check with a nonzero
     * level counts as a change and reloads LinkView.
     */
    private static int curAccessLevel_LinkView     = 0;

    /**
     * Runs on the event thread, as EM_ChangeLinkView arranges, since it unloads and shows forms
     * directly. Returns true when LinkView was reloaded for a radio-type or access-level change.
     */
    public static boolean EM_ChangeLinkViewHelper(int localRadio) {
    	boolean isLinkViewOpen = false;

    	// Records whether LinkView is showing before it is unloaded below, so only a LinkView that
    	// was showing gets reopened; with no main window it counts as closed.
    	if (Proteus_AMT_EM.frm_MDIMain != null) {
    		isLinkViewOpen = Proteus_AMT_EM.frm_MDIMain.isLinkView(); 
    	}

    	// Determine if this is a locally equipped radio that is available
        boolean isLocalRadioConnected = localRadio != -1 && EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(localRadio,0,0).getValue().toBoolean();

		// Determine if a change to the screen layout is necessary for a change in user access level
		int radioAccessLevel = EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0,0,0).getValue().toInt();
        // Compared with the level from the previous check, which is then overwritten, so each
        // change is acted on once.
        boolean isAccessLevelChange = curAccessLevel_LinkView != radioAccessLevel;
        curAccessLevel_LinkView  = radioAccessLevel;

    	// Determine if a change to the screen layout is necessary for a change in the type of radio
        // being managed by the LinkView screen
		frm_LinkView lvForm = (frm_LinkView) Proteus_AMT_EM.app.getForm("LinkView");
		String radioTypeFQCN = EM_Global.EM_RadioTypeData.getLinkViewFQCN();
		// LinkView counts as changed when it isn't loaded or its class differs from the class
		// named for the current radio type, so a missing LinkView always triggers a reload.
		boolean isRadioTypeChanged = lvForm == null || ! lvForm.getClass().getName().equals(radioTypeFQCN);

		// This may be the first time through, or previously a temporary screen that must be changed
		if (isRadioTypeChanged || isAccessLevelChange) {
			if (lvForm != null) {
				Proteus_AMT_EM.app.unload(lvForm);
			}
			 if (isLinkViewOpen) {
                 // The new LinkView is shown with argument -1 and sent behind the other internal
                 // frames.
                 frm_LinkView linkViewForm = (frm_LinkView) EM_Support.EM_ShowForm("LinkView", -1);
                 linkViewForm.getInternalFrame().moveToBack();
				 EM_Global.EM_Log.LogMsg(4, "EM_ScreenManager.ChangeLinkView. LV LOADED:'" + radioTypeFQCN);
			}
			isLayoutRestored = false; // allow the layout to be restored again
			EM_Global.EM_Log.LogMsg(4, "EM_ScreenManager.EM_ChangeLinkView LV CHANGED   (" + radioTypeFQCN + ")" + " locRadTypeChg:" + isRadioTypeChanged + " accLevChg: " + isAccessLevelChange);

		} else {
			EM_Global.EM_Log.LogMsg(4, "EM_ScreenManager.EM_ChangeLinkView LV UNCHANGED (" + radioTypeFQCN + ")");
		}

		// Called on every check but starts a restore only while isLayoutRestored is false, i.e. on
		// the first check or after a LinkView change; the radio-type flag becomes isRadioChange
		// for the reload decisions.
		runFeatureWaitRestoreLayout(localRadio, isRadioTypeChanged);

		return isRadioTypeChanged || isAccessLevelChange;
	}



    // Starts the layout restore in the background, once until the next LinkView change.
    public static void runFeatureWaitRestoreLayout(int localRadio, boolean isRadioTypeChanged) {
        // The flag is set before the thread starts, so later calls do nothing until
        // EM_ChangeLinkViewHelper clears it.
        if (!isLayoutRestored) {
            isLayoutRestored = true;
            new Thread(new FeatureWaitRestoreLayout(localRadio, isRadioTypeChanged)).start();
        }
    }

     private static class FeatureWaitRestoreLayout implements Runnable  {
         private boolean isRadioTypeChanged;
         private int localRadio;
         public FeatureWaitRestoreLayout(int localRadio, boolean isRadioTypeChanged) {
             this.localRadio = localRadio;
        	 this.isRadioTypeChanged = isRadioTypeChanged;
         }
         /**
          * Polls the local radio's availability element roughly every 500 ms with no time limit
          * before restoring; an interrupt only cuts one sleep short and polling continues. The
          * element is fetched once and its value reread on each pass.
          */
         public void run() {
             PL_Element localRadioAvailElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(localRadio,0,0);
             while (! localRadioAvailElem.getValue().toBoolean()) {
                 try {
                     Thread.sleep(500);
                 } catch (InterruptedException iex) {}
             }
             EM_Global.EM_Log.LogMsg(4, "EM_ScreenManager.FeatureWaitRestoreLayout local radio is available.");
             EM_ScreenManager.EM_RestoreLayout(isRadioTypeChanged);
         }
     }

	/**
	 * Carries the helper's result back to the calling thread; invokeAndWait returns only after run
	 * has finished, so result is set by the time it is read.
	 */
	public static class ChangeLinkRunnable implements Runnable {
		public  boolean result = false;
		private int localRadio;
		public  ChangeLinkRunnable(int localRadio) {
			this.localRadio = localRadio;
		}
		public  void  run() {
			result = EM_ChangeLinkViewHelper(localRadio);
		}
	}

	/**
	 * Reads the local radio index, or uses -1 if the data element reports an error, then runs the
	 * helper on the event thread. invokeAndWait cannot be called from the event thread itself,
	 * hence the direct call there; if invokeAndWait throws, the method returns false.
	 */
	public static boolean EM_ChangeLinkView() {
        int localRadio = -1;
		PL_Element localRadioElem = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0);
		if (localRadioElem.getErrorId() == 0) {
			localRadio = localRadioElem.getValue().toInt();
		}
		
		if (!SwingUtilities.isEventDispatchThread()) {
	    	 ChangeLinkRunnable changeLinkRunnable = new ChangeLinkRunnable(localRadio);
	    	 try {
	    		 SwingUtilities.invokeAndWait(changeLinkRunnable);
	    	 } catch (Exception ex) {
	    		 return false;
	    	 }
	    	 return changeLinkRunnable.result;
		}
		else {
			return EM_ChangeLinkViewHelper(localRadio);
		}
	}

}
