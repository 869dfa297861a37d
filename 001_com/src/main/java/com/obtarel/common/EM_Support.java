package com.obtarel.common;

import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_DataDictEntry;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.jem.*;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.Form;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.MDIForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Support routines shared by the whole program: the property store, the form registry, form
 * coordinates, link and radio state, the byte conversions of the serial protocol, user events on
 * the event thread and shutdown.
 *
 * Nothing here reads EM_Global while this class loads: EM_Global's own set-up calls getProperty
 * and MsgBox.
 */
public class EM_Support
{
	//
	// Properties: user.dir/<Proteus_AMT_EM.PropertyFileName>.properties, loaded on first use and
	// written back on every change.
	//
	private static Properties properties = null;

	private static synchronized Properties getProperties()
	{
		if (properties == null)
		{
			// Reading the file name may run Proteus_AMT_EM's static set-up, which itself asks for
			// a property and so loads the file first.
			String path = getPropertyFilePath();
			if (properties == null)
			{
				Properties props = new Properties()
				{
					// Stored in key order, so the file stays readable and changes show as such.
					public Set<Map.Entry<Object, Object>> entrySet()
					{
						Map<Object, Object> sorted = new TreeMap<Object, Object>();
						for (Map.Entry<Object, Object> e : super.entrySet())
							sorted.put(e.getKey(), e.getValue());
						return sorted.entrySet();
					}
				};
				try
				{
					InputStream in = new FileInputStream(path);
					try
					{
						props.load(in);
					}
					finally
					{
						in.close();
					}
				}
				catch (Exception e)
				{
					System.err.println("EM_Support: no property file " + path + " (" + e + ")");
				}
				properties = props;
			}
		}
		return properties;
	}

	private static String getPropertyFilePath()
	{
		return System.getProperty("user.dir") + "/" + Proteus_AMT_EM.PropertyFileName + ".properties";
	}

	private static synchronized void saveProperties()
	{
		try
		{
			OutputStream out = new FileOutputStream(getPropertyFilePath());
			try
			{
				getProperties().store(out, Proteus_AMT_EM.Title);
			}
			finally
			{
				out.close();
			}
		}
		catch (Exception e)
		{
			Err.set(e, "EM_Support.saveProperties");
		}
	}

	/** Value of the property, or "" when it is not set. */
	public static String getProperty(String key)
	{
		return getProperties().getProperty(key, "");
	}

	/** Sets the property and writes the property file, so the value lasts to the next start. */
	public static synchronized void setProperty(String key, String value)
	{
		if (value.equals(getProperties().getProperty(key)))
			return;
		getProperties().setProperty(key, value);
		saveProperties();
	}

	/** Writes "Options." + name, which the option's readers use. */
	public static void EM_SetOption(String name, boolean value)
	{
		setProperty("Options." + name, String.valueOf(value));
	}

	public static int getCombineTableRowsOption()
	{
		try
		{
			return Integer.parseInt(getProperty("Options.CombineTableRowsMode"));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	//
	// Folders and files
	//
	public static String getDatFileFolder()
	{
		return System.getProperty("user.dir") + "/";
	}

	public static String getImagesFolder()
	{
		return System.getProperty("user.dir") + "/images/";
	}

	private static ImageIcon applicationIcon = null;

	public static ImageIcon getApplicationIcon()
	{
		if (applicationIcon == null)
			applicationIcon = new ImageIcon(getImagesFolder() + "icon 16x16.PNG");
		return applicationIcon;
	}

	/** File name without its folder; both separators count. */
	public static String getFileBasename(String path)
	{
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
	}

	public static boolean isWindowsVistaOrLater()
	{
		try
		{
			return System.getProperty("os.name").startsWith("Windows") &&
				Double.parseDouble(System.getProperty("os.version")) >= 6.0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	//
	// Message box
	//
	private static final String[] MSGBOX_BUTTON_TEXT = {"", "OK", "Cancel", "Abort", "Retry", "Ignore", "Yes", "No"};
	// Return codes of the buttons of each VB button set (buttons & 7).
	private static final int[][] MSGBOX_BUTTONS = {{1}, {1, 2}, {3, 4, 5}, {6, 7, 2}, {6, 7}, {4, 2}};

	/**
	 * VB MsgBox: returns the code of the button chosen (1 OK, 2 Cancel, 3 Abort, 4 Retry,
	 * 5 Ignore, 6 Yes, 7 No). Closing the box, or having no display, answers with the last button.
	 */
	public static int MsgBox(String msg, int buttons, String title)
	{
		int[] codes = MSGBOX_BUTTONS[(buttons & 7) < MSGBOX_BUTTONS.length ? (buttons & 7) : 0];
		if (GraphicsEnvironment.isHeadless())
		{
			System.err.println(title + ": " + msg);
			return codes[codes.length - 1];
		}
		Object[] options = new Object[codes.length];
		for (int i = 0; i < codes.length; i++)
			options[i] = MSGBOX_BUTTON_TEXT[codes[i]];
		int icon = buttons & 0x70;
		int type = icon == 16 ? JOptionPane.ERROR_MESSAGE : icon == 32 ? JOptionPane.QUESTION_MESSAGE :
			icon == 48 ? JOptionPane.WARNING_MESSAGE : icon == 64 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.PLAIN_MESSAGE;
		int chosen = JOptionPane.showOptionDialog(null, msg, title, JOptionPane.DEFAULT_OPTION, type, null, options, options[0]);
		return chosen < 0 ? codes[codes.length - 1] : codes[chosen];
	}

	//
	// Command line: each argument "Name=value" sets the local data dictionary item Name.
	//
	public static void EM_ParseCommandLine()
	{
		// Without SilentConnect on the command line the start shows the Connect dialog.
		EM_Global.DataDict.getItem("SilentConnect").globalObject(0, 0, 0).setValue(new Variant(false));
		String[] args = Proteus_AMT_EM.commandLineArguments;
		if (args == null)
			return;
		for (int i = 0; i < args.length; i++)
		{
			String[] nameValue = parseArgument(args[i]);
			try
			{
				PL_DataDictEntry entry = EM_Global.DataDict.getItem(nameValue[0]);
				if (entry.location != EM_Global.EM_LOCATION_EM)
					throw new IllegalArgumentException(nameValue[0] + " is not a local item");
				entry.globalObject(0, 0, 0).FromStr(nameValue[1]);
			}
			catch (Exception e)
			{
				Err.set(e);
				EM_Global.EM_Log.LogMsg(1, "EM_ParseCommandLine: ignored argument <" + args[i] + ">");
				Err.clear();
			}
		}
	}

	/** Splits "Name=value" at the first '='; null when there is no name. */
	static String[] parseArgument(String arg)
	{
		int sep = arg.indexOf('=');
		if (sep <= 0)
			return null;
		return new String[] {arg.substring(0, sep), arg.substring(sep + 1)};
	}

	//
	// Shutdown
	//
	public static void EM_Shutdown()
	{
		try
		{
			EM_Global.EM_Log.SaveCfg();
			saveProperties();
			EM_Global.TL_Controller.Shutdown();
		}
		catch (Exception e)
		{
			Err.set(e, "EM_Shutdown");
		}
	}

	//
	// User events
	//

	/**
	 * Calls every UserEventListener in the list with a new UserEvent on the event thread, waiting
	 * for it, and copies the event's arguments back into the non-null arguments given.
	 */
	public static void EM_FireUserEventOnEDTAndWait(final Object source, final EventListenerList listenerList,
		final int eventType, final Variant arg1, final Variant arg2, final Variant arg3)
	{
		if (listenerList.getListenerCount() == 0)
			return;
		Runnable fire = new Runnable()
		{
			public void run()
			{
				Object[] listeners = listenerList.getListenerList();
				UserEvent e = null;
				for (int i = listeners.length - 2; i >= 0; i -= 2)
				{
					if (listeners[i] == UserEventListener.class)
					{
						if (e == null)
							e = new UserEvent(source, eventType, arg1, arg2, arg3);
						((UserEventListener) listeners[i + 1]).userEvent(e);
						if (arg1 != null)
							arg1.set(e.getArg1());
						if (arg2 != null)
							arg2.set(e.getArg2());
						if (arg3 != null)
							arg3.set(e.getArg3());
					}
				}
			}
		};
		if (SwingUtilities.isEventDispatchThread())
		{
			fire.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(fire);
		}
		catch (InvocationTargetException e)
		{
			Err.set(e.getCause(), "EM_FireUserEventOnEDTAndWait");
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	//
	// Form registry: EM_ShowForm name -> form class. "LinkView" is the class for the radio type.
	//
	static class FormRegistry
	{
		static final Object[][] FORMS = {
			{"Connect", frm_ConnectLogin.class}, {"MsgLog", frm_MsgLogCfg.class}, {"WaitConnect", frm_WaitConnect.class},
			{"BackupCfg", frm_BackupSel.class}, {"RestoreCfg", frm_RestoreSel.class}, {"NotAvail", frm_NotAvail.class},
			{"EventLog", frm_EventLog.class}, {"Alarms", frm_Alarms.class}, {"CurAlarmsTbl", frm_CurAlarmTbl.class},
			{"RFPerf", frm_RFPerf.class}, {"G826", frm_G826Perf.class}, {"PerfHistConfig", frm_PerfHistConfig.class},
			{"PerfHistData", frm_PerfHistData.class}, {"ifTable", frm_ifTable.class}, {"dpmTable", frm_dpmTable.class},
			{"Inventory", frmCfgInventory.class}, {"InventoryTbl", frm_InventoryTbl.class}, {"ODUMute", frmOduMute.class},
			{"Loopback", frm_Loopback.class}, {"BERT", frmDiagBer.class}, {"ProtSwitch", frm_ProtSwitch.class},
			{"TestSettings", frm_TestSettings.class}, {"SysConfig", frm_SystemCfg.class}, {"ODUConfig", frm_ODUConfig.class},
			{"LIMConfig", frm_LimConfig.class}, {"Payload", frm_Payload.class}, {"PayloadMode", frm_PayloadMode.class},
			{"ACMProfile", frm_ACMProfile.class}, {"TribConfig", frmCfgLim1.class}, {"TribsCfgTable", frm_TribsCfgTable.class},
			{"TribxsCfgTable", frm_TribxsCfgTable.class}, {"EthernetSwitchMX", frm_EthernetSwitchMX.class},
			{"PortsConfigMX", frm_PortsConfigMX.class}, {"PortsMXTable", frm_PortsMXTable.class},
			{"SHARPTable", frm_SHARPTable.class}, {"SHARPCompactTable", frm_SHARPCompactTable.class},
			{"RRPTable", frm_RRPTable.class}, {"SvcChanConfig", frm_SvcChanConfig.class}, {"PortsConfig", frm_PortsConfig.class},
			{"HsbyConfig", frm_HsbyConfig.class}, {"ProtCfg", frm_ProtCfg.class}, {"IPConfig", frm_IPConfig.class},
			{"IFConfig", frm_NetIfConfig.class}, {"TrapDestTbl", frm_TrapDestTbl.class}, {"TrapDestDtl", frm_TrapDestDtl.class},
			{"RoutingTable", frm_CurRouteTable.class}, {"SntpCfg", frm_SntpCfg.class}, {"EncryptCfg", frm_EncryptCfg.class},
			{"StaticRteTbl", frm_StaticRteTbl.class}, {"StaticRteDtl", frm_StaticRteDtl.class},
			{"ProtosCfgTbl", frm_ProtosCfgTbl.class}, {"ProtosCfgDtl", frm_ProtosCfgDtl.class},
			{"SecurityCfg", frm_SecurityConfig.class}, {"UsersTbl", frm_UsersTbl.class}, {"GlobSec", frm_GlobSecConfig.class},
			{"HostsTbl", frm_HostsTbl.class}, {"AlarmCfgTbl", frm_AlarmCfgTbl.class}, {"AlarmCfgDtl", frm_AlarmCfgDtl.class},
			{"VlanDevConfig", frm_vlandevcfg.class}, {"vlanDscp", frm_vlandscp.class}, {"vlanPriority", frm_vlanpri.class},
			{"vlanTos", frm_vlantos.class}, {"VlanPortConfig", frm_vlanportcfg.class},
			{"VlanPortsMXTable", frm_VlanPortsMXTable.class}, {"VlanConfig", frm_VlanTbl.class},
			{"StaticVlanDtl_MX", frm_VlanDtl_MX.class}, {"StaticVlanDtl", frm_VlanDtl.class}, {"CopyImage", frm_CopyImage.class},
			{"Download", frm_Download.class}, {"PwdChange", frm_PwdChange.class}, {"OpResult", frm_OpResult.class},
			{"SerialTest", frm_SerialTest.class}, {"SNMPTest", frm_SNMPTest.class}, {"CustomWidgetsTest", frm_CustomWidgetsTest.class}
		};
		static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();
		static
		{
			for (int i = 0; i < FORMS.length; i++)
				CLASSES.put((String) FORMS[i][0], (Class<?>) FORMS[i][1]);
		}
	}

	/** The form class registered for the name, or null for an unknown name. */
	static Class<?> getFormClass(String name) throws ClassNotFoundException
	{
		if (name.equals("LinkView"))
			return Class.forName(EM_Global.EM_RadioTypeData.getLinkViewFQCN());
		return FormRegistry.CLASSES.get(name);
	}

	/**
	 * Shows the registered form with this window name and argument (any argument when arg is
	 * negative), loaded or not, or creates the form registered for the name, tagged "name:arg".
	 * A new form reads its name and argument from the data dictionary items FormName and
	 * WindowArg in SetArg(-1). Returns null for an unknown name.
	 */
	public static JForm EM_ShowForm(String name, int arg)
	{
		try
		{
			Form form = EM_GetForm(name, arg);
			if (form == null)
			{
				Class<?> formClass = getFormClass(name);
				if (formClass == null)
				{
					EM_Global.EM_Log.LogMsg(1, "EM_ShowForm: no form is called " + name);
					return null;
				}
				setWindowArgs(name, arg);
				form = (Form) formClass.getDeclaredConstructor().newInstance();
				Proteus_AMT_EM.app.addForm(name, form);
				EM_SetWindowName(form, EM_GetCompoundFormName(name, "" + arg));
			}
			else
			{
				setWindowArgs(name, arg);
			}
			form.showForm();
			return (JForm) form;
		}
		catch (Exception e)
		{
			Err.set(e, "EM_ShowForm " + name);
			return null;
		}
	}

	private static void setWindowArgs(String name, int arg)
	{
		EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).setValue(new Variant(name));
		EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).setValue(new Variant(arg));
	}

	/** The registered form with this window name and argument (any argument when arg is negative), or null. */
	public static Form EM_GetForm(String name, int arg)
	{
		for (Enumeration forms = Proteus_AMT_EM.app.getForms(); forms.hasMoreElements(); )
		{
			Form form = (Form) forms.nextElement();
			if ((name.equals(EM_GetWindowName(form)) || name.equals(form.getName()))
				&& (arg < 0 || EM_GetWindowArg(form) == arg))
				return form;
		}
		return null;
	}

	//
	// Window names. A form's window name is its tag, "name:arg" (EM_Global.EM_FORMNAMEARG_SEP);
	// a form without a tag goes by its component name. A missing argument reads as -1.
	//
	private static String getTag(Form form)
	{
		return (form instanceof JForm) ? ((JForm) form).getTag().toString() : "";
	}

	public static String EM_GetWindowName(String compoundName)
	{
		int sep = compoundName.indexOf(EM_Global.EM_FORMNAMEARG_SEP);
		return sep < 0 ? compoundName : compoundName.substring(0, sep);
	}

	public static int EM_GetWindowArg(String compoundName)
	{
		int sep = compoundName.indexOf(EM_Global.EM_FORMNAMEARG_SEP);
		try
		{
			return sep < 0 ? -1 : Integer.parseInt(compoundName.substring(sep + 1).trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	public static String EM_GetCompoundFormName(String name, String arg)
	{
		return name + EM_Global.EM_FORMNAMEARG_SEP + arg;
	}

	public static String EM_GetWindowName(Form form)
	{
		String tag = getTag(form);
		if (tag.length() > 0)
			return EM_GetWindowName(tag);
		return form.getName() == null ? "" : form.getName();
	}

	public static int EM_GetWindowArg(Form form)
	{
		return EM_GetWindowArg(getTag(form));
	}

	public static String EM_GetCompoundWindowName(Form form)
	{
		String tag = getTag(form);
		return tag.length() > 0 ? tag : EM_GetWindowName(form);
	}

	public static void EM_SetWindowName(Form form, String name)
	{
		if (form instanceof JForm)
			((JForm) form).setTag(new Variant(name));
		else
			form.setName(name);
	}

	//
	// Form coordinates, kept as properties <window name>.x, .y, .width, .height, .frameWidth,
	// .frameHeight and .state.
	//
	private static int getFormInt(Form form, String key)
	{
		try
		{
			return Integer.parseInt(getProperty(EM_GetWindowName(form) + "." + key));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static int getFormX(Form form)
	{
		return getFormInt(form, "x");
	}

	public static int getFormY(Form form)
	{
		return getFormInt(form, "y");
	}

	public static int getFormWidth(Form form)
	{
		return getFormInt(form, "width");
	}

	public static int getFormHeight(Form form)
	{
		return getFormInt(form, "height");
	}

	public static int getFormFrameWidth(Form form)
	{
		return getFormInt(form, "frameWidth");
	}

	public static int getFormFrameHeight(Form form)
	{
		return getFormInt(form, "frameHeight");
	}

	public static int getFormState(Form form)
	{
		return getFormInt(form, "state");
	}

	/** Default position, which a saved one replaces in getFormCoordinates. */
	public static void setFormLocation(Form form, int x, int y)
	{
		form.setFormLocation(x, y);
	}

	/** Moves the form to its saved position, if it has one. */
	public static void getFormCoordinates(Form form)
	{
		String name = EM_GetWindowName(form);
		if (getProperty(name + ".x").length() > 0 && getProperty(name + ".y").length() > 0)
			form.setFormLocation(getFormX(form), getFormY(form));
	}

	/** Stores the position, size and state of the form. */
	public static void writeFormCoordinates(Form form)
	{
		String name = EM_GetWindowName(form);
		setProperty(name + ".x", String.valueOf(form.getFormX()));
		setProperty(name + ".y", String.valueOf(form.getFormY()));
		// An unshown form has no size; a saved 0 would shrink the next one to nothing.
		if (form.getWidth() > 0 && form.getHeight() > 0)
		{
			setProperty(name + ".width", String.valueOf(form.getWidth()));
			setProperty(name + ".height", String.valueOf(form.getHeight()));
		}
		setProperty(name + ".state", String.valueOf(form.getWindowState()));
	}

	/** As writeFormCoordinates; the main window keeps its normal bounds and frame size (its state is saved as it changes). */
	public static void saveFormCoordinates(Form form)
	{
		if (!(form instanceof MDIForm))
		{
			writeFormCoordinates(form);
			return;
		}
		MDIForm mdi = (MDIForm) form;
		String name = EM_GetWindowName(form);
		setProperty(name + ".x", String.valueOf(mdi.getNormalX()));
		setProperty(name + ".y", String.valueOf(mdi.getNormalY()));
		setProperty(name + ".width", String.valueOf(mdi.getWidth()));
		setProperty(name + ".height", String.valueOf(mdi.getHeight()));
		setProperty(name + ".frameWidth", String.valueOf(mdi.getNormalWidth()));
		setProperty(name + ".frameHeight", String.valueOf(mdi.getNormalHeight()));
	}

	/** Centres a child form in the MDI desktop, and any other form over the main window. */
	public static void centerFormToMDI(Form form)
	{
		Component comp = (Component) form;
		Dimension size = comp.getSize();
		if (size.width == 0 || size.height == 0)
			size = comp.getPreferredSize();
		Rectangle area;
		MDIForm mdi = Proteus_AMT_EM.frm_MDIMain;
		if (form instanceof MDIChildForm && mdi != null)
			area = new Rectangle(0, 0, mdi.getWidth(), mdi.getHeight());
		else if (mdi != null && mdi.getFrame() != null && mdi.getFrame().isShowing())
			area = mdi.getFrame().getBounds();
		else
			area = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
		form.setFormLocation(area.x + Math.max(0, (area.width - size.width) / 2),
			area.y + Math.max(0, (area.height - size.height) / 2));
	}

	//
	// Link and radio state
	//

	/** Index of the local radio, or -1 while it is unknown. */
	public static int EM_GetLocalRadio()
	{
		return EM_GetLocalRadio(-1);
	}

	public static int EM_GetLocalRadio(int dflt)
	{
		PL_Element localRadio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0);
		return localRadio.getErrorId() == 0 ? localRadio.getValue().toInt() : dflt;
	}

	public static boolean isRadioAvailable(int radio)
	{
		PL_Element avail = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio, 0, 0);
		return avail.getErrorId() == 0 && avail.getValue().toBoolean();
	}

	/** Access level of the login, 0 while it is unknown. */
	public static int getAccessLevel()
	{
		PL_Element level = EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0, 0, 0);
		return level.getErrorId() == 0 ? level.getValue().toInt() : 0;
	}

	/** Installed LIM type of radio and lim, or 0 while it is unknown. */
	private static int getLimType(int radio, int lim)
	{
		PL_Element type = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(radio, lim, 0);
		return type.getErrorId() == 0 ? type.getValue().toInt() : 0;
	}

	private static final int[] GIGE_MICROBUS_LIM_TYPES = {EM_Global.EM_LIM_TYPE_GIGE, EM_Global.EM_LIM_TYPE_MICROBUS_W_GIGE, EM_Global.EM_LIM_TYPE_MICROBUS_NOGIGE, EM_Global.EM_LIM_TYPE_GIGE_ELEC, EM_Global.EM_LIM_TYPE_GIGE_OPT_MM, EM_Global.EM_LIM_TYPE_GIGE_OPT_SM};
	private static final int[] ETHERNET_LIM_TYPES = {EM_Global.EM_LIM_TYPE_ETH, EM_Global.EM_LIM_TYPE_ETHSG, EM_Global.EM_LIM_TYPE_GIGE, EM_Global.EM_LIM_TYPE_MICROBUS_W_GIGE, EM_Global.EM_LIM_TYPE_MICROBUS_NOGIGE, EM_Global.EM_LIM_TYPE_8GIGE_32DS1, EM_Global.EM_LIM_TYPE_8GIGE_32E1, EM_Global.EM_LIM_TYPE_8GIGE_32DS1E1, EM_Global.EM_LIM_TYPE_GIGE_ELEC, EM_Global.EM_LIM_TYPE_GIGE_OPT_MM, EM_Global.EM_LIM_TYPE_GIGE_OPT_SM};

	/** Whether the LIM of the radio (radio 0: of any radio) has one of the types. */
	private static boolean isLimOfType(int radio, int lim, int[] types)
	{
		for (int r = (radio == 0 ? 1 : radio); r <= (radio == 0 ? 4 : radio); r++)
		{
			int type = getLimType(r, lim);
			for (int i = 0; i < types.length; i++)
				if (type == types[i])
					return true;
		}
		return false;
	}

	public static boolean isGigEorMicrobus(int radio, int lim)
	{
		return isLimOfType(radio, lim, GIGE_MICROBUS_LIM_TYPES);
	}

	/** The VLAN feature is present. */
	public static boolean isVlanEnabled()
	{
		return EM_Global.EM_FeatureList.getItem(new Variant("VLAN")).Value.toBoolean();
	}

	/** The VLAN feature is present and LIM lim (1 or 2) of a radio is an Ethernet LIM. */
	public static boolean isVlanEnabled(int lim)
	{
		return isVlanEnabled() && isLimOfType(0, lim, ETHERNET_LIM_TYPES);
	}

	private static long getDpmValue(PL_Element dpmElem)
	{
		return (dpmElem == null || dpmElem.getErrorId() != 0) ? 0 : dpmElem.getValue().toLong();
	}

	/** mnPrSysConfDpmStatus: licensed for DACS. */
	public static boolean EM_IsDACSCapable(PL_Element dpmStatus)
	{
		return (getDpmValue(dpmStatus) & EM_Global.DPM_COMPATIBILITY_LICENSE_MASK) != 0;
	}

	/** mnPrSysConfDpmStatus: licensed, DACS policy on and not LIM-centric, i.e. channel-centric. */
	public static boolean EM_IsInDACSMode(PL_Element dpmStatus)
	{
		long status = getDpmValue(dpmStatus);
		return (status & EM_Global.DPM_COMPATIBILITY_LICENSE_MASK) != 0 &&
			(status & EM_Global.DPM_COMPATIBILITY_POLICY_MASK) != 0 &&
			(status & EM_Global.DPM_COMPATIBILITY_LIMCENTRIC_MASK) == 0;
	}

	/** mnPrSysConfDpmPolicy: the policy mode is standard (DACS on). */
	public static boolean EM_IsDACSEnabled(PL_Element dpmPolicy)
	{
		return (getDpmValue(dpmPolicy) & EM_Global.DPM_COMPATIBILITY_MODE_MASK) == EM_Global.DPM_POLICY_STANDARD;
	}

	public static long EM_GetExtendedDpmPolicyLevel(PL_Element dpmStatus)
	{
		return getDpmValue(dpmStatus) & EM_Global.DPM_COMPATIBILITY_EXTENDEDPOLICY_MASK;
	}

	/** Radios 1 and 3 are the near end, 2 and 4 the far end. */
	public static boolean isSameSide(int radio1, int radio2)
	{
		return (radio1 % 2) == (radio2 % 2);
	}

	/** Lowest software version of the radios that report one (string order), "" if none does. */
	public static String getRadiosMinVersion()
	{
		String minVersion = "";
		for (int i = 1; i <= 4; i++)
		{
			PL_Element version = EM_Global.DataDict.getItem("SIM_IDUVersionRev").globalObject(i, 0, 0);
			if (version.getErrorId() == 0 &&
				(minVersion.equals("") || version.getValue().toString().compareTo(minVersion) < 0))
				minVersion = version.getValue().toString();
		}
		return minVersion;
	}

	public static String getAllRadiosText(boolean isHE)
	{
		return isHE ? "Both Channel Units" : "All Radios";
	}

	public static String getAllRadiosConfirmText(boolean isHE)
	{
		return isHE ? "both channel units" : "all radios";
	}

	private static final String[] STATUS_TEXT = {
		"completed successfully.", "failed: the radio reported an error.", "failed: not initialized.",
		"failed: no response.", "is in progress.", "was cancelled.", "failed: type mismatch.",
		"failed: access denied.", "failed: invalid radio.", "failed: the radio database is locked.",
		"failed: invalid variable.", "failed: the far end is down.", "failed: bad value.",
		"failed: receive error.", "failed: the link is down.", "failed: the set was refused.",
		"failed: the radio timed out.", "failed: event error.", "was not attempted.", "failed: no RFU.",
		"failed: no such instance.", "failed: unknown type.", "failed: LIM mismatch."};

	/** Text for an EM_STATUS_* code, as the end of a sentence. */
	public static String getStatusMsg(int status)
	{
		if (status >= 0 && status < STATUS_TEXT.length)
			return STATUS_TEXT[status];
		if (status == EM_Global.EM_STATUS_SERIAL_CRC_ERROR)
			return "failed: serial checksum error.";
		return "failed (status " + status + ").";
	}

	//
	// Connection bookkeeping
	//
	public static void EM_SetLogConnectionText()
	{
		EM_Global.EM_Log.setUserName(EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0, 0, 0).ToStr());
		EM_Global.EM_Log.setConnectText(EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).ToStr());
	}

	public static void EM_add_to_ip_history()
	{
		add_to_history("SelIpAddr", "IpAddrHistory", "IpAddrHistCnt");
	}

	public static void EM_add_to_user_history()
	{
		add_to_history("SelLoginUserName", "LoginUser", "LoginUserHistCnt");
	}

	/** Puts the selected value first in the history list, without repeats, at most max1 entries. */
	private static void add_to_history(String selName, String histName, String countName)
	{
		try
		{
			PL_Element selected = EM_Global.DataDict.getItem(selName).globalObject(0, 0, 0);
			if (selected.getErrorId() != 0 || selected.ToStr().equals(""))
				return;
			PL_DataDictEntry history = EM_Global.DataDict.getItem(histName);
			PL_DataDictEntry count = EM_Global.DataDict.getItem(countName);
			List<String> items = new ArrayList<String>();
			items.add(selected.ToStr());
			int oldCount = count.globalObject(0, 0, 0).getErrorId() == 0 ? count.globalObject(0, 0, 0).getValue().toInt() : 0;
			for (int i = 1; i <= oldCount && items.size() < history.getMaxInstance(1); i++)
			{
				PL_Element item = history.globalObject(i, 0, 0);
				if (item.getErrorId() == 0 && !items.contains(item.ToStr()))
					items.add(item.ToStr());
			}
			for (int i = 1; i <= items.size(); i++)
				setLocal(history, i, items.get(i - 1));
			setLocal(count, 0, String.valueOf(items.size()));
		}
		catch (Exception e)
		{
			Err.set(e, "add_to_history " + histName);
		}
	}

	/** Sets a local item and, if it is saved, its property, as TL_Local does. */
	private static void setLocal(PL_DataDictEntry entry, int index, String value)
	{
		PL_Element element = entry.globalObject(index, 0, 0);
		element.FromStr(value);
		if ((entry.flags & 2) != 0)
			setProperty(entry.groupName + "." + element.objectId.GetTextId(), element.ToStr());
	}

	//
	// Text and number helpers
	//

	/** kHz value as MHz text, e.g. 10500250 -> "10,500.250". */
	public static String getMhzDisplay(long khz)
	{
		return new DecimalFormat("#,##0.000", new DecimalFormatSymbols(Locale.US)).format(khz / 1000.0);
	}

	/** kbit/s value as Mbit/s text with the given number of decimals. */
	public static String convertKbToMbText(long kb, int decimals)
	{
		StringBuffer pattern = new StringBuffer(decimals > 0 ? "0." : "0");
		for (int i = 0; i < decimals; i++)
			pattern.append('0');
		return new DecimalFormat(pattern.toString()).format(kb / 1000.0);
	}

	/** As convertKbToMbText(long, int); text that is not a number is returned as it is. */
	public static String convertKbToMbText(String kb, int decimals)
	{
		try
		{
			return convertKbToMbText(Long.parseLong(kb.trim()), decimals);
		}
		catch (Exception e)
		{
			return kb;
		}
	}

	public static void updateLabel(IL_Label label, String text, Variant actionComplete)
	{
		label.getVbControl().setText(text);
		actionComplete.set(true);
	}

	public static void updateTextbox(IL_TextBox textBox, String text, Variant actionComplete)
	{
		textBox.getVbControl().setText(text);
		actionComplete.set(true);
	}

	public static void updateElement(PL_Element element, double kbs, Variant actionComplete)
	{
		element.setValue(new Variant(Math.round(kbs)));
		actionComplete.set(true);
	}

	//
	// Byte conversions of the serial protocol: big-endian, strings as one byte a character.
	//
	public static void EM_CnvtUIntToByteArr(double value, byte[] buf, int offset, int size)
	{
		EM_CnvtIntToByteArr((long) value, buf, offset, size);
	}

	public static double EM_CnvtByteArrToUInt(byte[] buf, int offset, int size)
	{
		double value = 0;
		for (int i = 0; i < size; i++)
			value = value * 256 + (buf[offset + i] & 0xFF);
		return value;
	}

	public static void EM_CnvtIntToByteArr(long value, byte[] buf, int offset, int size)
	{
		for (int i = size - 1; i >= 0; i--)
		{
			buf[offset + i] = (byte) value;
			value >>= 8;
		}
	}

	public static long EM_CnvtByteArrToInt(byte[] buf, int offset, int size)
	{
		long value = buf[offset];  // sign of the first byte
		for (int i = 1; i < size; i++)
			value = (value << 8) | (buf[offset + i] & 0xFF);
		return value;
	}

	/** The characters of text, padded with NUL (or cut) to length bytes. */
	public static void EM_CnvtStringToByteArr(String text, byte[] buf, int offset, int length)
	{
		for (int i = 0; i < length; i++)
			buf[offset + i] = (byte) (i < text.length() ? text.charAt(i) : 0);
	}

	/** The characters up to the first NUL, at most length. */
	public static String EM_CnvtByteArrToString(byte[] buf, int offset, int length)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < length && buf[offset + i] != 0; i++)
			text.append((char) (buf[offset + i] & 0xFF));
		return text.toString();
	}

	/** Hex text, two digits a byte ("0A1B"), to bytes; an odd last digit makes a byte of its own. */
	public static void EM_CnvtOctetToByteArr(byte[] buf, int offset, String hex)
	{
		for (int i = 0; i < hex.length(); i += 2)
			buf[offset + i / 2] = (byte) Integer.parseInt(hex.substring(i, Math.min(i + 2, hex.length())), 16);
	}

	/** Bytes to uppercase hex text with no separators. */
	public static String EM_CnvtByteArrToOctet(byte[] buf, int offset, int length)
	{
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < length; i++)
		{
			hex.append(Character.toUpperCase(Character.forDigit((buf[offset + i] >> 4) & 0xF, 16)));
			hex.append(Character.toUpperCase(Character.forDigit(buf[offset + i] & 0xF, 16)));
		}
		return hex.toString();
	}

	/** The characters of the value as hex text. */
	public static String EM_CnvtStringToOctet(Variant value)
	{
		String text = value.toString();
		byte[] buf = new byte[text.length()];
		EM_CnvtStringToByteArr(text, buf, 0, buf.length);
		return EM_CnvtByteArrToOctet(buf, 0, buf.length);
	}

	/** Dotted quad to 4 bytes; returns 0, or 1 when the text is no address. */
	public static int EM_CnvtIpStringToByteArr(byte[] buf, int offset, String ip)
	{
		String[] parts = ip.trim().split("\\.", -1);
		if (parts.length != 4)
			return 1;
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++)
		{
			try
			{
				int part = Integer.parseInt(parts[i].trim());
				if (part < 0 || part > 255)
					return 1;
				bytes[i] = (byte) part;
			}
			catch (NumberFormatException e)
			{
				return 1;
			}
		}
		System.arraycopy(bytes, 0, buf, offset, 4);
		return 0;
	}

	public static String EM_CnvtByteArrToIpString(byte[] buf, int offset, int length)
	{
		StringBuffer ip = new StringBuffer();
		for (int i = 0; i < length; i++)
		{
			if (i > 0)
				ip.append('.');
			ip.append(buf[offset + i] & 0xFF);
		}
		return ip.toString();
	}
}
