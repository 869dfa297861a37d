package com.obtarel.jem;

import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.Application;
import evvatix.vb.Form;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JApplet;
import javax.swing.UIManager;

public class Proteus_AMT_EM extends JApplet {
	/* DO NOT EDIT THIS CODE unless you know what you are doing */
	public static Application app = new Application("Proteus_AMT_EM");
	
	public static String Title = "";
	public static String ProductName = "";
	public static String CompanyName = "";
	public static String PropertyFileName = "";
	public static String HelpFile = "proteusEM_help.HLP";
	public static String Comments = "";
	public static String FileDescription = "";
	public static String LegalCopyright = "";
	public static String LegalTrademarks = "";
	public static String commandLineArguments[] = null;
	public static frm_MDIMain frm_MDIMain = null;
	
	public static String startupScript = "(?)";
	public static String connectScript = "(?)";
	
	static
	{
		if (Version.VariantString.equals("MNI"))
		{
			Proteus_AMT_EM.Title			= "Proteus AMT EM";
			Proteus_AMT_EM.ProductName		= "Proteus_AMT_EM";
			Proteus_AMT_EM.CompanyName 		= "Microwave Networks";
			Proteus_AMT_EM.PropertyFileName	= "Proteus_AMT_JEM";
		}
		else
		{
			Proteus_AMT_EM.Title			= "Intrepid HC MX EM";
			Proteus_AMT_EM.ProductName		= "Intrepid_HC_MX_EM";
			Proteus_AMT_EM.CompanyName 		= "GE MDS";
			Proteus_AMT_EM.PropertyFileName	= "Intrepid_EM";
		}
		
		// Setup whether we support scripting or not.
		
		String scriptOptStr = EM_Support.getProperty("General.ScriptEnable");
		
		boolean doStart = true;
		boolean doConnect = true;
		
		if (scriptOptStr != null && !scriptOptStr.equals(""))
		{
			int scriptOpt = Integer.parseInt(scriptOptStr);
			
			doStart	 = (scriptOpt & 2) > 0;
			doConnect = (scriptOpt & 4) > 0;
		}
		
		if (doStart && (new File("scripts/__startup__.py")).exists())
		{
			startupScript = "scripts/__startup__.py";
		}
		
		if (doConnect && (new File("scripts/__connect__.py")).exists())
		{
			connectScript = "scripts/__connect__.py";
		}
	}

	// Easy access to global objects defined in this class
	public static com.obtarel.jem.Proteus_AMT_EM em = null;
	
	private static final int INITIALFORMS_NAMEINDEX = 0;
	private static final int INITIALFORMS_FORMINDEX = 1;
	private Object[][] initialForms;
	
	
	/** Constructor */
	public Proteus_AMT_EM() {
		try {
			String initial_laf = EM_Support.getProperty("General.initial.laf");
			if (initial_laf != null && initial_laf.length() > 0)
				UIManager.setLookAndFeel(initial_laf);
			else 
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception ex) {
			System.out.println(ex);
		}
	
		try {
			// Add each form to initialForms array
			initialForms = new Object[][]{
				{"MsgLog", new frm_MsgLogCfg()},
				{"MDIForm", frm_MDIMain = new frm_MDIMain()},
				{"Connect", new frm_ConnectLogin()},
				{"WaitConnect", new frm_WaitConnect()}
			};
			for (int i=0; i<initialForms.length; i++){ 
				app.addForm((String) initialForms[i][INITIALFORMS_NAMEINDEX], (Form) initialForms[i][INITIALFORMS_FORMINDEX]);
			}
		} catch (Exception e) {
			Err.set(e);
		}
	}
	/** Return array of form names. */
	public String[] getInitalFormNames() {
		String[] formNames = new String[initialForms.length];
		for (int i=0; i<formNames.length; i++)
			formNames[i] = (String) initialForms[i][INITIALFORMS_NAMEINDEX];
		return formNames;
	}
	/** Return array of form instances */
	public Form[] getInitalForms() {
		Form[] forms = new Form[initialForms.length];
		for (int i=0; i<forms.length; i++)
			forms[i] = (Form) initialForms[i][INITIALFORMS_FORMINDEX];
		return forms;
	}

	/** Called when this JApplet is started as an applet */
	public void init() {
		getContentPane().setLayout(new BorderLayout());
		Application.setApplication(app);
		app.setApplet(this);
		try { 
			EM_Startup.Main(); 
		}
		catch (Exception e) {Err.set(e, "init");}
	}
	/** Return applet info string */
	public String getAppletInfo() {
		return "Proteus_AMT_EM " + LegalCopyright;
	}
	/** Called when run as an application. */
	public static void main(String[] args) {
		com.obtarel.jem.Proteus_AMT_EM zApplet = em = new com.obtarel.jem.Proteus_AMT_EM();
		app.setApplication(zApplet, args);
		commandLineArguments = args;
		try {
		    EM_Startup.Main();
		} 
		catch (Exception e) {Err.set(e, "main");}
		app.endApplication();
	}
}
