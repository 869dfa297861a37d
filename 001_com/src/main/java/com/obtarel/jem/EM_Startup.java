/*
 * Brings the application up from a cold start. It initialises Jython, shows a splash window, logs
 * the version and runtime, and fills the shared lookup tables in EM_Global (colors, features, LIM
 * types, row status, severity, radio names). It then reads the data dictionary files and starts
 * the TL and PL controllers. StartupScript, GUIEnable and General.ScriptEnable decide whether Main
 * shows the main window and connects straight away or hands off to handleScripting. After a
 * successful silent connect, a background thread waits for radio and feature data before restoring
 * the layout, and a listener on the access level element forces a password change when needed.
 * "(?)" is the marker for "no script" throughout.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_DataDictEntry;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.MNIPythonInterpreter;

import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Color;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.python.util.PythonInterpreter;

/**
 * Main entry point for the Proteus application
 */

public class EM_Startup{

    /**
     * The order of steps matters: the Python runtime is initialised before any interpreter is
     * built, and the .dat files are read before the controllers start and before the DataDict
     * items below are looked up. StartupScript and GUIEnable are read only after the command line
     * is parsed.
     */
    public static void Main() {

        // Scripts are looked up in the "scripts" folder below the runtime directory
        Properties props = new Properties();
        // The script search path is the runtime directory plus "/scripts", so a runtime directory
        // of /app gives /app/scripts.
        props.setProperty("python.path", System.getProperty("user.dir") + "/scripts");
        // Jython's one-time global setup takes the JVM system properties as pre-properties, props
        // as post-properties (which take precedence) and an argv of one empty string. It must come
        // before any MNIPythonInterpreter is created.
        PythonInterpreter.initialize(System.getProperties(), props, new String[]{""});
    	
    	// The 'EM_Global.PL_Controller.Startup' (below) may take several
    	// seconds to complete, thus, it is annoying for the user
    	// to be staring into a blank space on the desktop.
    	// The solution is to show a splash screen for several seconds for
    	// the user to see the program informaton and wait patiently.
    	SplashWindow splash = new SplashWindow();

        PL_DataDictEntry curEntry = null;
        int i = 0;

        // Each startup line is written to the application log at level 3 and also echoed, in the
        // same format, to stderr so it shows on the console.
        EM_Global.EM_Log.LogMsg(3,"***** Starting " + Proteus_AMT_EM.Title + " *****");
        EM_Global.EM_Log.LogMsg(3,"Version : " + Version.VersionString + " (" +  Version.TimeStamp + ")");
        
        System.err.println(EM_Global.EM_Log.format_msg(3,"***** Starting " + Proteus_AMT_EM.Title + " *****"));
        System.err.println(EM_Global.EM_Log.format_msg(3,"EM Version: " + Version.VersionString + " (" +  Version.TimeStamp + ")"));
        
        // Logs OS, JRE and user details before any configuration is loaded, so they are on record
        // even if a later step fails.
        logRuntimeEnvironment();

        // Note: radioColor(0, *) would normally be used for normal and state indicator colors
        // However, Proteus code uses it for animated states, thus, need to use
        // radioColor(1, *) and radioColor(2, *) for normal and state indicator colors.

        // radioColor(1, 0, *) can be transparent

        // Proteus EM
        EM_Global.EM_ColorTable[ 2 ][ 0 ][ 3 ]  = -2147483637;
        // The table is indexed [color set][radio slot][state]: set 2 is the Proteus scheme and set
        // 1 the traditional one. Every slot gets the same state-3 value.
        EM_Global.EM_ColorTable[ 2 ][ 0 ][ 0 ]  = 12648447;          // Switch indicator
        EM_Global.EM_ColorTable[ 2 ][ 0 ][ 1 ]  = 8454143;
        EM_Global.EM_ColorTable[ 2 ][ 0 ][ 2 ]  = 49344;
        EM_Global.EM_ColorTable[ 2 ][ 1 ][ 3 ]  = -2147483637;
        EM_Global.EM_ColorTable[ 2 ][ 1 ][ 0 ]  = 12648447;          // Near end primary
        EM_Global.EM_ColorTable[ 2 ][ 1 ][ 1 ]  = 8454143;
        EM_Global.EM_ColorTable[ 2 ][ 1 ][ 2 ]  = 49344;
        EM_Global.EM_ColorTable[ 2 ][ 2 ][ 3 ]  = -2147483637;
        EM_Global.EM_ColorTable[ 2 ][ 2 ][ 0 ]  = 16777152;
        EM_Global.EM_ColorTable[ 2 ][ 2 ][ 1 ]  = 16776960;
        EM_Global.EM_ColorTable[ 2 ][ 2 ][ 2 ]  = 12632064;
        EM_Global.EM_ColorTable[ 2 ][ 3 ][ 3 ]  = -2147483637;
        EM_Global.EM_ColorTable[ 2 ][ 3 ][ 0 ]  = 13691135;
        EM_Global.EM_ColorTable[ 2 ][ 3 ][ 1 ]  = 10539263;
        EM_Global.EM_ColorTable[ 2 ][ 3 ][ 2 ]  = 6332640;
        EM_Global.EM_ColorTable[ 2 ][ 4 ][ 3 ]  = -2147483637;
        EM_Global.EM_ColorTable[ 2 ][ 4 ][ 0 ]  = 14745552;
        EM_Global.EM_ColorTable[ 2 ][ 4 ][ 1 ]  = 12648288;
        EM_Global.EM_ColorTable[ 2 ][ 4 ][ 2 ]  = 10534976;

        // Traditional EM
        EM_Global.EM_ColorTable[ 1 ][ 0 ][ 3 ]  = -2147483637;
        // VbColor.vbColor turns an AWT Color into the int form the table stores, so slot 0 of the
        // traditional set is white for states 0 and 1.
        EM_Global.EM_ColorTable[ 1 ][ 0 ][ 0 ]  = VbColor.vbColor( Color.white );
        EM_Global.EM_ColorTable[ 1 ][ 0 ][ 1 ]  = VbColor.vbColor( Color.white );
        EM_Global.EM_ColorTable[ 1 ][ 0 ][ 2 ]  = 13421772;

        // Slots 1 to 4, states 0 to 3, of the traditional set are copied from the Proteus set, so
        // the two sets differ only in slot 0. For example, EM_ColorTable[1][3][0] becomes
        // 13691135.
        for ( int radio = 1; radio <= 4; radio++ ) {
            for ( int state = 0; state < 4; state++ ) {
                EM_Global.EM_ColorTable[ 1 ][ radio ][ state ] = EM_Global.EM_ColorTable[ 2 ][ radio ][ state ];
            }
        }

        // Clearing first makes the list hold only these keys, each with its default enabled flag.
        // startFeaturesRestoreLayout later starts polling of this same list.
        EM_Global.EM_FeatureList.Clear();
        EM_Global.EM_FeatureList.Add( new Variant(false), "FTRKEY");
        EM_Global.EM_FeatureList.Add( new Variant(false), "FTRSVC");
        EM_Global.EM_FeatureList.Add( new Variant(true), "HSBY");
        EM_Global.EM_FeatureList.Add( new Variant(false), "IPROUTE");
        EM_Global.EM_FeatureList.Add( new Variant(false), "DYNIMG");
        EM_Global.EM_FeatureList.Add( new Variant(false), "BWCFG");
        EM_Global.EM_FeatureList.Add( new Variant(true), "VLAN");
        EM_Global.EM_FeatureList.Add( new Variant(true), "AUX");
        EM_Global.EM_FeatureList.Add( new Variant(true), "OW");
        EM_Global.EM_FeatureList.Add( new Variant(true), "DACS");
        EM_Global.EM_FeatureList.Add( new Variant(true), "PPP");
        EM_Global.EM_FeatureList.Add( new Variant(true), "RELAY");
        EM_Global.EM_FeatureList.Add( new Variant(true), "EXTALM");

        EM_Global.EM_FeatureList.Add( new Variant(true), "USRALM");
        EM_Global.EM_FeatureList.Add( new Variant(true), "CPYIMG");
        EM_Global.EM_FeatureList.Add( new Variant(true), "ODU3STATE");
        EM_Global.EM_FeatureList.Add( new Variant(true), "PHIST2");
        EM_Global.EM_FeatureList.Add( new Variant(true), "INVCKSUM");

        EM_Global.EM_FeatureList.Add( new Variant(false), "SNTPC"	);		// SNTP Client
        EM_Global.EM_FeatureList.Add( new Variant(false), "SECURITY");
        EM_Global.EM_FeatureList.Add( new Variant(false), "ETHBERT" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "GIGEBERT");
        EM_Global.EM_FeatureList.Add( new Variant(true), "OPRESULT" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "LOOPSWITCH" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "REVERT" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "IELLF" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "RRP" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "ENCRYPT" );
        EM_Global.EM_FeatureList.Add( new Variant(false), "IEEQUIP"); 
        EM_Global.EM_FeatureList.Add( new Variant(false), "8ETHABL"); 
        EM_Global.EM_FeatureList.Add( new Variant(false), "RRPP"); 
        
        // Maps numeric LIM type codes to display names. The codes are not in display order; for
        // example, code 17 ("12 E1") sits between codes 4 and 5.
        EM_Global.EM_LimTypeList.Clear();
        EM_Global.EM_LimTypeList.Add( new Variant(1), "Not Installed");
        EM_Global.EM_LimTypeList.Add( new Variant(2), "2 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(3), "4 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(4), "8 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(17), "12 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(5), "16 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(30), "21 E1" );
        EM_Global.EM_LimTypeList.Add( new Variant(31), "28 E1" );
        EM_Global.EM_LimTypeList.Add( new Variant(19), "32 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(34), "64 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(36), "96 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(38), "100 E1");
        EM_Global.EM_LimTypeList.Add( new Variant(6), "E3");
        EM_Global.EM_LimTypeList.Add( new Variant(20), "2 E3");
        EM_Global.EM_LimTypeList.Add( new Variant(27), "3 E3");
        EM_Global.EM_LimTypeList.Add( new Variant(24), "4 E3");


        EM_Global.EM_LimTypeList.Add( new Variant(7), "100BaseT");
        EM_Global.EM_LimTypeList.Add( new Variant(8), "100BaseT-HG");
        EM_Global.EM_LimTypeList.Add( new Variant(11), "2 DS1");
        EM_Global.EM_LimTypeList.Add( new Variant(12), "4 DS1");
        EM_Global.EM_LimTypeList.Add( new Variant(13), "8 DS1");
        EM_Global.EM_LimTypeList.Add( new Variant(16), "12 DS1");
        EM_Global.EM_LimTypeList.Add( new Variant(14), "16 DS1");
        EM_Global.EM_LimTypeList.Add( new Variant(29), "28 DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(18), "32 DS1" );

        EM_Global.EM_LimTypeList.Add( new Variant(35), "64 DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(37), "96 DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(39), "118 DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(40), "120 DS1" );


        EM_Global.EM_LimTypeList.Add( new Variant(15), "DS3");
        EM_Global.EM_LimTypeList.Add( new Variant(21), "2 DS3");
        EM_Global.EM_LimTypeList.Add( new Variant(28), "3 DS3");
        EM_Global.EM_LimTypeList.Add( new Variant(23), "4 DS3");
        EM_Global.EM_LimTypeList.Add( new Variant(22), "Microbus w/GigE");
        EM_Global.EM_LimTypeList.Add( new Variant(33), "Microbus");
        EM_Global.EM_LimTypeList.Add( new Variant(9), "GigE");
        EM_Global.EM_LimTypeList.Add( new Variant(10), "155Mb");

        EM_Global.EM_LimTypeList.Add( new Variant(25), "32 DS1/E1" );
        EM_Global.EM_LimTypeList.Add( new Variant(26), "16 DS1/E1" );

        EM_Global.EM_LimTypeList.Add( new Variant(47), "GigE-Electrical" );
        EM_Global.EM_LimTypeList.Add( new Variant(48), "GigE-Optical MM");
        EM_Global.EM_LimTypeList.Add( new Variant(49), "GigE-Optical SM" );
        EM_Global.EM_LimTypeList.Add( new Variant(32), "32 DS1/E1 SHARP" );
        EM_Global.EM_LimTypeList.Add( new Variant(41), "120 DS1/E1 SHARP" );
        EM_Global.EM_LimTypeList.Add( new Variant(42), "4DS3 + 28DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(43), "8GigE + 32DS1" );
        EM_Global.EM_LimTypeList.Add( new Variant(44), "8GigE + 32E1" );
        EM_Global.EM_LimTypeList.Add( new Variant(45), "8GigE + 32DS1/E1" );

        // Row status codes 0 to 6, each mapped to its short label.
        EM_Global.EM_RowStatusList.Clear();
        EM_Global.EM_RowStatusList.Add( new Variant(0), "NUL" );
        EM_Global.EM_RowStatusList.Add( new Variant(1), "Active" );
        EM_Global.EM_RowStatusList.Add( new Variant(2), "Inactive" );
        EM_Global.EM_RowStatusList.Add( new Variant(3), "NR " );
        EM_Global.EM_RowStatusList.Add( new Variant(4), "C&G" );
        EM_Global.EM_RowStatusList.Add( new Variant(5), "C&W" );
        EM_Global.EM_RowStatusList.Add( new Variant(6), "DST" );
        
        // Severity codes are not ranked by number: 5 is Minor and 4 is Major.
        EM_Global.EM_SeverityLevelList.Clear(); 
        EM_Global.EM_SeverityLevelList.Add( new Variant(1), "Normal" );
        EM_Global.EM_SeverityLevelList.Add( new Variant(5), "Minor" );
        EM_Global.EM_SeverityLevelList.Add( new Variant(4), "Major" );

        // Indexed [set][position]: set 1 uses positions 1 and 2, set 2 uses 1 to 4, and set 7 uses
        // only 1 and 3.
        EM_Global.EM_RadioName[1][1] = "Near End";
        EM_Global.EM_RadioName[1][2]="Far End";
        EM_Global.EM_RadioName[2][1] = "NE Pri";
        EM_Global.EM_RadioName[2][2] = "FE Pri";
        EM_Global.EM_RadioName[2][3] = "NE Sec";
        EM_Global.EM_RadioName[2][4] = "FE Sec";
        EM_Global.EM_RadioName[7][1] = "Master";
        EM_Global.EM_RadioName[7][3] = "Slave";

        // Same keys as EM_RadioName.
        EM_Global.EM_RadioNameLong[1][1] = "Near End";
        EM_Global.EM_RadioNameLong[1][2] = "Far End";
        EM_Global.EM_RadioNameLong[2][1] = "Near End Primary";
        EM_Global.EM_RadioNameLong[2][2] = "Far End Primary";
        EM_Global.EM_RadioNameLong[2][3] = "Near End Secondary";
        EM_Global.EM_RadioNameLong[2][4] = "Far End Secondary";
        EM_Global.EM_RadioNameLong[7][1] = "Master Channel Unit";
        EM_Global.EM_RadioNameLong[7][3] = "Slave Channel Unit";


        // Both object definition files come from the same dat folder and are loaded before either
        // controller starts.
        EM_Global.DataDict.ReadConfigFile( EM_Support.getDatFileFolder() + "EMLocalObjects.dat" );
        EM_Global.DataDict.ReadConfigFile( EM_Support.getDatFileFolder() + "EMRadioObjects.dat" );

        // The TL controller is started before the PL controller.
        EM_Global.TL_Controller.Startup();


        EM_Global.PL_Controller.Startup();

        // Created only after both controllers are running; the feature thread in
        // startFeaturesRestoreLayout polls through this object.
        EM_Global.EM_RadioTypeData = new EM_RadioType();

        // Starts in a read-only, disconnected state. IsConnected = false is what connect and the
        // runScriptAfterConnect thread test against.
        EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0,0,0).setValue( new Variant( true ) );


        EM_Global.DataDict.getItem("IsConnected").globalObject(0,0,0).setValue( new Variant( false ) );


        EM_Support.EM_ParseCommandLine(); // parse command line args, check if presets
        // are available on the console.


        String script = EM_Global.DataDict.getItem("StartupScript").globalObject(0, 0, 0).ToStr();
        // GUIEnable selects the startup mode. In handleScripting, 1, 2 and 5 show the main window
        // before the startup script and 3 and 4 after it; 2, 4 and 5 then connect; 0 neither shows
        // the window nor connects.
        int guiEnable = EM_Global.DataDict.getItem("GUIEnable").globalObject(0, 0, 0).getValue().toInt();

        boolean doScript = true;
        // Scripts are allowed when the property is missing or empty, or when its bit 0x08 is set.
        // For example, "12" allows them and "7" turns them off.
        String scriptOptStr = EM_Support.getProperty("General.ScriptEnable");
        if ( scriptOptStr != null && !scriptOptStr.equals("") ) {
          int scriptOpt = Integer.parseInt( scriptOptStr );
          doScript = ( (scriptOpt & 0x08) > 0 );
        }
        
        // Turning scripts off reuses the "(?)" marker, so every later check treats it as "no
        // script".
        if ( ! doScript ) script = "(?)";
        
        if (! script.equals("(?)")) {
          // With GUIEnable 2 the script becomes the connect script, which runs only once a
          // connection exists; any other value runs it as the startup script.
          if (guiEnable == 2) {
            Proteus_AMT_EM.connectScript = script;
          } else
            Proteus_AMT_EM.startupScript = script;
        }
        
        // Tests the shared fields rather than the local script, so a script already held in either
        // field also selects the scripting path.
        boolean handleScripting = !Proteus_AMT_EM.startupScript.equals("(?)") ||
                                  !Proteus_AMT_EM.connectScript.equals("(?)");

        // Without a script and with no GUI option chosen, force GUIEnable to 5.
        if ( guiEnable==0 ) {
          // Only GUIEnable 0 with no script is rewritten to 5. It matters when handleScripting
          // runs because a field already held a script: it then shows the window and connects.
          if (script.equals("(?)")) {
            EM_Global.DataDict.getItem("GUIEnable").globalObject(0, 0, 0).setValue(new Variant( 0x05));
          }
        }

        // Without scripts, the main window is shown before the splash is removed, so the desktop
        // is never left blank; connect then runs with no connect script.
        if (!handleScripting) {
          Proteus_AMT_EM.frm_MDIMain.showForm();
          splash.setVisible(false);
          splash.dispose();	
          connect("(?)");
        } else {
          // On the scripting path the splash goes first, because the window may appear only after
          // the startup script, or not at all with GUIEnable 0.
          splash.setVisible(false);
          splash.dispose();	
          handleScripting(Proteus_AMT_EM.startupScript,Proteus_AMT_EM.connectScript);
        }
        
    }

    /**
     * Each array pairs a label with a system property name; the pairs are joined into one line,
     * which is logged and echoed to stderr. A property that is not set is printed as "null" by the
     * string concatenation. For example, the first line reads "OS: <name> <version> <arch>".
     */
    private static void logRuntimeEnvironment() {
        // os / version / architecture
         
        String infoTxt;
            
        String[][] osInfo = { {"OS: ", "os.name"},
                              {" ", "os.version"},
                              {" ", "os.arch"} };
        
        infoTxt = osInfo[0][0] + System.getProperty(osInfo[0][1]) +
                  osInfo[1][0] + System.getProperty(osInfo[1][1]) +
                  osInfo[2][0] + System.getProperty(osInfo[2][1]) ;
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));

        // classpath / vers / vendor / home

        String[][] jreInfo = { {"Java classpath: ", "java.class.path"},
                               {"Java vers: ", "java.version"},
                               {"; vendor: ", "java.vendor"},
                               {"Java home: ", "java.home"} };
        
        infoTxt =  jreInfo[0][0] + System.getProperty(jreInfo[0][1]);
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));
        infoTxt =  jreInfo[1][0] + System.getProperty(jreInfo[1][1]) +
                   jreInfo[2][0] + System.getProperty(jreInfo[2][1]);
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));
        infoTxt =  jreInfo[3][0] + System.getProperty(jreInfo[3][1]);
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));
        
        // user dir / user name / user home file directory
            
        String[][] userInfo = { {"Runtime dir: ", "user.dir"},
                                {"User name: ", "user.name"},
                                {"; home: ", "user.home"} };
                
        infoTxt =  userInfo[0][0] + System.getProperty(userInfo[0][1]);
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));
        infoTxt =  userInfo[1][0] + System.getProperty(userInfo[1][1]) +
                   userInfo[2][0] + System.getProperty(userInfo[2][1]);
        EM_Global.EM_Log.LogMsg(3,infoTxt);
        System.err.println(EM_Global.EM_Log.format_msg(3, infoTxt));
        
    }
    
    /**
     * Connects automatically only when SilentConnect is true; otherwise the method just shows the
     * Connect form, since IsConnected is still false. A ResetRadioConn result of 0 enables the
     * menus and starts the password-change listener and the feature/layout thread.
     */
    private static void connect(String connectScript) {

      if (EM_Global.DataDict.getItem("SilentConnect").globalObject(0, 0, 0).getValue().toBoolean()) {

        // set connect dialog text descriptions from DataDict
        EM_Support.EM_SetLogConnectionText();

        // add new IPs to the history
        int connectionType = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();
        // Only connection types 1, 2, 4 and 5 record the address in the IP history; the user
        // history is updated for every type.
        if (connectionType == 1 || connectionType == 2 || connectionType == 4 ||
            connectionType == 5) {
          EM_Support.EM_add_to_ip_history();
        }
        EM_Support.EM_add_to_user_history();
        // set connection alternatives and fire a connect if necessary
        if (EM_Global.TL_Controller.ResetRadioConn( -1) == 0) {
          // The wait dialog appears only if IsConnected has not already turned true by the time
          // the menus are set up.
          Proteus_AMT_EM.frm_MDIMain.initMenus();
          // Don't show WaitDialog box if a connection was established quickly
          if ( !EM_Global.DataDict.getItem( "IsConnected" ).globalObject( 0, 0, 0 ).getValue().toBoolean() ) {
            new frm_WaitConnectDialog();
          }
          listenForForcedPwdChange();
          startFeaturesRestoreLayout();
        }

        // The connect script is queued whatever ResetRadioConn returned; its thread itself waits
        // for IsConnected.
        if (!connectScript.equals("(?)")) runScriptAfterConnect( connectScript );
      }

      // The following would only show the window if (and only if) there was
      // a failure to connect.
      if (!EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).getValue().toBoolean() ) {
        // Reached on both the silent and non-silent paths; the Connect form opens over the main
        // window whenever no connection is present at this point.
        Proteus_AMT_EM.app.getForm("Connect").showForm( 1, Proteus_AMT_EM.frm_MDIMain );
      }
    }

/**
 * Logs a stack trace at level 4 to record the caller, then does all waiting on a new thread so the
 * caller is not blocked. The thread waits in a fixed order: radio type, then features, then the
 * layout change.
 */
public static void startFeaturesRestoreLayout() {
  EM_Global.EM_Log.LogStackTrace(4, "EM_Startup.startFeaturesRestoreLayout()");
  
  new Thread(new Runnable() {
    public void run() {  
      //
      // First, wait until radio type and periphery type data first arrive
      // from parallel layer or network layer; then start feature values
      // polling.  Start the polling now, then go to sleep to give parallel
      // queries a headstart.  Then, wait until the feature values are
      // first arriving before proceeding.
      //
      EM_Global.EM_RadioTypeData.setupRadioTypePolling();  // fires off Type query
      // Polls every 500 ms until either the local radio number is known (not -1) or the part
      // number differs from "0000000"; one of the two is enough to go on.
      while (EM_Support.EM_GetLocalRadio() == -1 &&
             EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("0000000")) {
        // An interrupt is ignored, so the loop simply checks again.
        try { Thread.sleep(500); } catch (InterruptedException ex) { };
      }
      // at this point, we have periphery-type available which is when FeatureList
      // polling is started:
      EM_Global.EM_FeatureList.initPolling(5);
      // Waits for the first feature values of the local radio before polling switches to the
      // restartPolling(60) setting.
      EM_Global.EM_FeatureList.waitForFeatures(EM_Support.EM_GetLocalRadio(), 5, 15);
      EM_Global.EM_FeatureList.restartPolling(60);
  
      // set view
      EM_ScreenManager.EM_ChangeLinkView();
      
      // Pauses one second after the link view change before the layout is restored using the
      // feature settings.
      try { Thread.sleep(1000); } catch (InterruptedException ex) { };
  
      // wait some time, then reset layout take into account Feature settings
      EM_ScreenManager.runFeatureWaitRestoreLayout(EM_Support.EM_GetLocalRadio(), false);
    }
  }).start();  
}

  ////////////////////////////////////////////////////
  //------------------------------------------------//
  // Utility method for setting up running a script //
  // Handles the initial GUIEnable setting choices  //
  //------------------------------------------------//

  private static void handleScripting(String startupScript, String connectScript) {

    // GUIEnable is read again because Main may have changed a 0 into 5.
    int guiEnable = EM_Global.DataDict.getItem("GUIEnable").globalObject(0, 0, 0).getValue().toInt();

    // GUIEnable 1, 2 and 5 show the main window before the startup script.
    if (guiEnable == 1 || guiEnable == 2 || guiEnable == 5) {
      Proteus_AMT_EM.frm_MDIMain.showForm();
    }

    // run first script
    if ( ! startupScript.equals("(?)") ) {
      // Each startup script gets a new interpreter with an empty argument array.
      MNIPythonInterpreter intrprtr = new MNIPythonInterpreter();
      intrprtr.execfile( startupScript, new String[]{} );
    }

    // GUIEnable 3 and 4 show the main window only after the startup-script call.
    if (guiEnable == 3 || guiEnable == 4) {
      Proteus_AMT_EM.frm_MDIMain.showForm();
    }

    // GUIEnable 2, 4 and 5 connect, passing on the connect script; 1 and 3 never connect from
    // here.
    if (guiEnable == 2 || guiEnable == 4 || guiEnable == 5) {
      connect(connectScript);

    }

  }

// Starts a new thread that will wait for connect and then run the
// connect script.  The thread is non-daemon, so it will keep the jvm
// alive while it waits.

private static Thread runScriptAfterConnect = null;
/**
 * Does nothing for "(?)". Only one waiting thread exists at a time: while one is pending, any
 * further script passed in is dropped.
 */
public static void runScriptAfterConnect(final String script) {
  if ( script.equals("(?)") ) return;
  if ( runScriptAfterConnect == null ) {
    runScriptAfterConnect = new Thread("RunScriptAfterConnect") {
      public void run() {
        try {
          // Checks IsConnected every 5 seconds; an interrupt just leads to the next check.
          while ( !EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).getValue().toBoolean()) {
            try {
              sleep( 5000 );
            } catch (InterruptedException iex) { }
          }

          // Runs the script in its own interpreter on this thread once connected; any exception is
          // printed to stderr rather than passed on.
          MNIPythonInterpreter connectInterpreter = new MNIPythonInterpreter();
          connectInterpreter.execfile( script, new String[] { } );

        } catch ( Exception e ) {
          e.printStackTrace();
        }
        // Clearing the field on every exit path lets a later call start a new waiting thread.
        runScriptAfterConnect = null;
      }
    };
    runScriptAfterConnect.start();
  }
}

  //--------------------------------------------------------
  // Functions that handle some of the things required
  // so that a user will be forced to change their password
  // if the login code requires it.
  //--------------------------------------------------------

  /*
   * When the access level requires a password change,
   * the operator is shown the password change form.
   */
  private static PL_Element accessLevelElem = null;
  /**
   * Stored so getStartupAccessLevel can detach it around its own writes and
   * processAccessLevelPwdChange can drop it for good.
   */
  private static PwdChangeListener pwdChangeListener = null;
  /**
   * Bit 0x01 of ForcedPwdChangeTestBits simulates access level 0x40.
   */
  private static final int REQUIRES_TESTCLI_PWDCHG_PROPVAL = 0x01;
  /**
   * Bit 0x02 simulates access level 0x80, used only when bit 0x01 is clear.
   */
  private static final int REQUIRES_TESTALL_PWDCHG_PROPVAL = 0x02;
  /**
   * Bit 0x04 turns a successful password-change status into a failure in
   * checkPwdChgCommandSuccess.
   */
  private static final int REQUIRES_TEST_PWDCHGFAIL_PROPVAL = 0x04;

  /**
   * The listener is attached before the one-element group requests the value, so a change
   * following the request is not missed. Each call replaces both static fields.
   */
  public static void listenForForcedPwdChange() {
    accessLevelElem = EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0, 0, 0);
    pwdChangeListener = new PwdChangeListener( accessLevelElem );
    accessLevelElem.addUserEventListener( pwdChangeListener );

    PL_Group group = new PL_Group();
    group.AddElement( accessLevelElem );
    group.GetData();
  }

  /*
   * This method is a test point for simulating a password change failure.
   * The failure will only occur when enabled through the properties.
   */
  public static  int checkPwdChgCommandSuccess( int status ) {
    // Only a status of 0 can change. For example, property "4" or "5" turns 0 into 1, while "3"
    // leaves 0 alone; a non-zero status is returned unchanged.
    if ( status == 0 ) {
      String forcedPwdChangeTestProperty = EM_Support.getProperty( "ForcedPwdChangeTestBits" ).trim();
      if ( !forcedPwdChangeTestProperty.equals("") ) {
        int forcedPwdChangetestBits = Integer.parseInt( forcedPwdChangeTestProperty );
        if ( ( forcedPwdChangetestBits & REQUIRES_TEST_PWDCHGFAIL_PROPVAL ) != 0 ) {
          status = 1;
        }
      }
    }
    return status;
  }

  /**
   * A non-empty ForcedPwdChangeTestBits switches to test mode, where the result comes from the
   * bits and not from EM_Support.getAccessLevel.
   */
  public static int getStartupAccessLevel() {
    String forcedPwdChangeTestProperty = EM_Support.getProperty( "ForcedPwdChangeTestBits" ).trim();
    if ( !forcedPwdChangeTestProperty.equals("") ) {
      // In test mode the result is 0 unless the element exists and bit 0x01 or 0x02 is set. For
      // example, "3" yields 0x40, because bit 0x01 is checked first.
      int level = 0;
      if ( accessLevelElem != null ) {
        try {
          int forcedPwdChangetestBits = Integer.parseInt( forcedPwdChangeTestProperty );
          if ( ( forcedPwdChangetestBits & REQUIRES_TESTCLI_PWDCHG_PROPVAL ) != 0 ) {
            level = 0x40;
          } else if ( ( forcedPwdChangetestBits & REQUIRES_TESTALL_PWDCHG_PROPVAL ) != 0 ) {
            level = 0x80;
          }
          if ( level == 0x40 || level == 0x80 ) {
            // The listener is detached while the test level is written, so this setValue cannot
            // fire processAccessLevelPwdChange and recurse back here.
            accessLevelElem.removeUserEventListener( pwdChangeListener );
            accessLevelElem.setValue( new Variant( level ) );
            accessLevelElem.addUserEventListener( pwdChangeListener );
          }
        } catch( NumberFormatException ex ) {
          if ( forcedPwdChangeTestProperty.length() > 0 ) {
            // A non-integer property is logged at level 1, and the level stays 0.
            EM_Global.EM_Log.LogMsg( 1, "EM_Startup.getStartupAccessLevel. ForcedPwdChangeTestBits property has non-integer value." );
          }
        }
      }
      return level;
    }
    return EM_Support.getAccessLevel();
  }

  /**
   * Returns true only after opening the password change form for level 0x40 or 0x80.
   */
  public static boolean processAccessLevelPwdChange() {
    int accessLevel = getStartupAccessLevel();
    EM_Global.EM_Log.LogMsg( 4, "processAccessLevelPwdChange: accesslevel = " + accessLevel );
    if ( accessLevel == 0x40 || accessLevel == 0x80 ) {
      EM_Global.EM_Log.LogMsg( 4, "processAccessLevelPwdChange: do it" );
      forcePwdChange();
      return true;
    }
    // Any other non-zero level means no change is required, so the listener is detached for good.
    // A level of 0 keeps it attached so a later event can still act.
    if ( accessLevel != 0 && pwdChangeListener != null ) {
      EM_Global.EM_Log.LogMsg( 4, "processAccessLevelPwdChange: remove listener" );
      accessLevelElem.removeUserEventListener( pwdChangeListener );
      pwdChangeListener = null;
    }
    return false;
  }

  /*
   *  Shows the password change form on the event dispatch thread.
   */
  private static void forcePwdChange() {
    // invokeAndWait blocks the calling thread until the form call completes on the event dispatch
    // thread. It cannot be used from that thread itself, hence the direct call in the else branch.
    if ( !SwingUtilities.isEventDispatchThread() ) {
      try {
        SwingUtilities.invokeAndWait( new Runnable() {
          @Override
          public void run() {
            forcePwdChangeHelper();
          }
        } );
      } catch ( Exception ex ) {
        // Exceptions from invokeAndWait are shown to the user as a "System Error" popup.
        EM_Global.EM_Log.Popup( 3, ex.getMessage(), 0, "System Error" );
      }
    } else {
      forcePwdChangeHelper();
    }
  }

  private static void forcePwdChangeHelper() {
    getStartupAccessLevel();  // applies the test access level, if configured
    EM_Support.EM_ShowForm( "PwdChange", -1 );
  }

  /**
   * Uses the same 0x40/0x80 test as processAccessLevelPwdChange, but shows no form and leaves the
   * listener alone.
   */
  public static boolean accessLevelRequiresPwdChange() {
    int accessLevel = getStartupAccessLevel();
    return accessLevel == 0x40 || accessLevel == 0x80;
  }

  /*
   * This class will be called on every change of data, but we only care
   * when the accesslevel == 0x40 || accesslevel == 0x80
   */
  private static class PwdChangeListener implements UserEventListener {
    private PL_Element accessLevelElem;
    public PwdChangeListener( PL_Element accessLevelElem ) {
      this.accessLevelElem = accessLevelElem;
    }

    /**
     * Reacts only to events of type 94 whose source is the element it was built with; every other
     * event is ignored.
     */
    public void userEvent(UserEvent event) {
      if ( event.getSource() == accessLevelElem && event.getType() == 94 ) {
        processAccessLevelPwdChange();
      }
    }
  }

}
