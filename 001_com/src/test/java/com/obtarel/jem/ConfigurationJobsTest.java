/*
 * GUI tests that drive Configuration screens through JobHarness on a demo radio. Each opens a form
 * from its menu and waits for a demo value to show. It then changes a field as a user would,
 * checks the data-dictionary value the change produces, restores it and closes the form. The
 * finder helpers walk the Swing tree for a showing component whose text contains a string. Each
 * test that switches to another demo configuration returns to DefaultDemo.cfg in finally, so later
 * tests find the default radio.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obtarel.common.EM_Global;

import evvatix.util.Variant;

/** The Configuration menu's jobs, each opened through its menu on a demo radio that shows it. */
class ConfigurationJobsTest {
	/**
	 * The harness starts once for the class, so every test shares one running application and demo
	 * radio.
	 */
	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	/**
	 * Reads the program's current value of the item at the given indexes as a string; tests
	 * compare it with strings such as "-50" or "2".
	 */
	private static String value(String name, int i, int j, int k) {
		return EM_Global.DataDict.getItem(name).globalObject(i, j, k).getValue().toString();
	}

	/**
	 * Gives each kind of component a searchable text. A table is flattened row by row with '|'
	 * after each cell, so any table with a cell contains "|". Other components give "".
	 */
	private static String text(Component c) {
		if (c instanceof AbstractButton)
			return ((AbstractButton) c).getText();
		if (c instanceof JLabel)
			return ((JLabel) c).getText();
		if (c instanceof JTextComponent)
			return ((JTextComponent) c).getText();
		if (c instanceof JComboBox)
			return String.valueOf(((JComboBox<?>) c).getSelectedItem());
		if (c instanceof JTable) {
			StringBuilder s = new StringBuilder();
			for (int r = 0; r < ((JTable) c).getRowCount(); r++)
				for (int k = 0; k < ((JTable) c).getColumnCount(); k++)
					s.append(((JTable) c).getValueAt(r, k)).append('|');
			return s.toString();
		}
		return "";
	}

	/** The first shown component (depth first) of that class whose text contains the given text. */
	private static <T extends Component> T find(Container c, Class<T> type, String contains) {
		// The component itself is tested before its children. Only showing components match, and
		// String.valueOf turns null text into "null" rather than failing.
		if (type.isInstance(c) && c.isShowing() && String.valueOf(text(c)).contains(contains))
			return type.cast(c);
		for (Component k : c.getComponents())
			if (k instanceof Container) {
				T t = find((Container) k, type, contains);
				if (t != null)
					return t;
			}
		return null;
	}

	/** Waits until the form shows the demo value in a component of that class, and returns it. */
	private static <T extends Component> T shows(Container form, Class<T> type, String value) {
		// The wait's message names the value and the form, so a timeout says what never appeared.
		waitFor(value + " on " + form.getName(), () -> find(form, type, value) != null);
		return find(form, type, value);
	}

	/**
	 * Matches a component of any class.
	 */
	private static void shows(Container form, String value) {
		shows(form, Component.class, value);
	}

	private static void press(Container form, String button) {
		AbstractButton b = shows(form, AbstractButton.class, button);
		// A button can show before the form has read the radio and enabled it; clicking a disabled
		// button would do nothing.
		waitFor(button + " enabled", b::isEnabled);
		click(b);
	}

	private static void close(Container form, String button) {
		String name = form.getName();
		press(form, button);
		// The form's name is read before the press, since the form is gone afterwards. It counts
		// as closed once the application no longer holds a form by that name.
		waitFor(name + " closed", () -> Proteus_AMT_EM.app.getForm(name) == null);
	}

	/** Gives a form opened just now its first reading of the radio, as a user's pace does. */
	private static void pause() {
		try {
			// A fixed one-second wait, with no condition to poll.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void type(Container form, JTextComponent box, String text) {
		pause();
		// The text is set on the event thread and then applied with the form's Apply button.
		onEdt(() -> box.setText(text));
		press(form, "Apply");
	}

	/** Picks the item as the combo box's list does. */
	private static void choose(JComboBox<?> box, String item) {
		pause();
		onEdt(() -> {
			// Items are compared by String.valueOf, so padded items such as " Off " must match
			// exactly. If several match, the last wins; if none match, the selection stays as it
			// was.
			for (int i = 0; i < box.getItemCount(); i++)
				if (item.equals(String.valueOf(box.getItemAt(i))))
					box.setSelectedIndex(i);
		});
	}

	/** Clicks the first row of the form's table as a user does, then presses Edit. */
	private static Container edit(Container form, String detail) {
		// Waiting for "|" waits until the table has at least one cell.
		JTable t = shows(form, JTable.class, "|");
		onEdt(() -> {
			Rectangle r = t.getCellRect(0, 0, true);
			// Press, release and click are sent 5 pixels inside the first cell, so listeners on
			// the table's mouse events run as for a real click.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				t.dispatchEvent(new MouseEvent(t, id, 0, MouseEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1, false,
					MouseEvent.BUTTON1));
		});
		AbstractButton edit = find(form, AbstractButton.class, "Edit");
		waitFor("Edit enabled", edit::isEnabled);
		click(edit);
		// Returns the detail form that Edit opens.
		return (Container) waitForForm(detail);
	}

	@Test
	void systemAppliesAValueAndOpensSntpAndEncryption() {
		Menus_MDIMain menus = menus();
		// Waits for both features to read as on before opening the form, since its SNTP and
		// encryption buttons are pressed later.
		for (String feature : new String[] { "SNTPC", "ENCRYPT" })
			waitFor(feature, () -> EM_Global.EM_FeatureList.getItem(new Variant(feature)).Value.toBoolean());
		Container f = open(menus.mnu_SystemConfig, "SysConfig");
		shows(f, "Hilltop tower, shelter 1");
		frm_SystemCfg sys = (frm_SystemCfg) f;
		type(f, sys.txt_NeLocation, "Hilltop mast");
		waitFor("location applied", () -> value("mnPrSysConfLocation", 1, 0, 0).equals("Hilltop mast"));
		// Puts the demo location back so later tests see the original text.
		type(f, sys.txt_NeLocation, "Hilltop tower, shelter 1");
		waitFor("location restored", () -> value("mnPrSysConfLocation", 1, 0, 0).startsWith("Hilltop tower"));
		press(f, "10.10.0.2");
		Container sntp = (Container) waitForForm("SntpCfg");
		shows(sntp, "3600");
		close(sntp, "Cancel");
		press(f, "AES128");
		Container enc = (Container) waitForForm("EncryptCfg");
		shows(enc, "AES 128");
		close(enc, "Cancel");
		close(f, "Cancel");
	}

	@Test
	void rfuAppliesTheAtpcSetpoint() {
		frm_ODUConfig f = open(menus().mnu_ODUConfig, "ODUConfig");
		// This demo value appears only once the form has read the radio.
		shows(f, "18,810.000");
		type(f, f.txt_NeRSLSetpoint, "-50");
		waitFor("setpoint applied", () -> value("mnPrODUConfATPCTargetRSL", 1, 0, 0).equals("-50"));
		type(f, f.txt_NeRSLSetpoint, "-45");
		waitFor("setpoint restored", () -> value("mnPrODUConfATPCTargetRSL", 1, 0, 0).equals("-45"));
		close(f, "Cancel");
	}

	@Test
	void payloadSetsDacsModeAndSavesTheAcmProfiles(@TempDir Path dir) {
		frm_Payload f = open(menus().mnu_LIMConfig, "Payload");
		shows(f, "16QAM");
		// The button bar's container must be taller than the button, which shows the bar has been
		// laid out.
		assertTrue(f.cmdClose.getParent().getParent().getHeight() > f.cmdClose.getHeight(), "button bar shown");
		click(f.cmdDACSMode);
		frm_PayloadMode mode = (frm_PayloadMode) waitForForm("PayloadMode");
		// The items carry their padding spaces; On is stored as SIM_DpmMode 1 and Off as 2.
		for (String m : new String[] { " Off ", " On " }) {
			choose(mode.cmb_Mode, m);
			click(mode.cmdApply);
			waitFor("DACS" + m, () -> value("SIM_DpmMode", 1, 0, 0).equals(m.equals(" On ") ? "1" : "2"));
		}
		close(mode, "Cancel");
		click(f.cmdACMMode);
		Container acm = (Container) waitForForm("ACMProfile");
		shows(acm, "QPSK");
		press(acm, "Save");
		File out = dir.resolve("acm.txt").toFile();
		// The save dialog opens asynchronously. The file is chosen and approved on the event
		// thread once the dialog is found.
		waitFor("the save dialog", () -> chooser() != null);
		onEdt(() -> {
			chooser().setSelectedFile(out);
			chooser().approveSelection();
		});
		// read returns "" until the file exists, so the wait keeps polling instead of failing on
		// an exception.
		waitFor("the saved profiles", () -> read(out).contains("128 QAM"));
		close(acm, "Cancel");
		close(f, "Close");
		try {
			connectDemo("configs/AMT.cfg");
			Container lim = open(menus().mnu_LIMConfig, "LIMConfig");
			shows(lim, "8 E1");
			close(lim, "Cancel");
		}
		finally {
			connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void tributariesOfEachRadioTypeApplyTheLineEncoding() {
		// The tributaries item at index 2 opens the table used on the default demo radio.
		Container t = open(menus().mnu_Tributaries[2], "TribsCfgTable");
		Container d = edit(t, "TribDtl");
		choose(shows(d, JComboBox.class, "HDB3"), "AMI");
		press(d, "OK");
		shows(t, "AMI");
		// Edits the first row again and sets it back from AMI to HDB3.
		choose(shows(edit(t, "TribDtl"), JComboBox.class, "AMI"), "HDB3");
		press((Container) waitForForm("TribDtl"), "OK");
		// Waits until no cell of the table shows AMI.
		waitFor("HDB3 again", () -> !text(find(t, JTable.class, "")).contains("AMI"));
		close(t, "Close");
		try {
			connectDemo("configs/AMT.cfg");
			frmCfgLim1 amt = open(menus().mnu_Tributaries[1], "TribConfig");
			choose(shows(amt, JComboBox.class, "HDB3"), "AMI");
			press(amt, "Apply");
			// AMI is stored as 2 for the tributary at indexes 1, 1, 1.
			waitFor("AMI applied", () -> value("mnPrTribE1ConfLineType", 1, 1, 1).equals("2"));
			close(amt, "Cancel");
			connectDemo("configs/HE118.cfg");
			Container x = open(menus().mnu_Tributaries[1], "TribsCfgTable");
			// On this radio the same menu item opens frm_TribxsCfgTable under the name
			// TribsCfgTable.
			assertTrue(x instanceof frm_TribxsCfgTable);
			shows(x, "B8ZS");
			close(edit(x, "TribxDtl"), "Cancel");
			close(x, "Close");
		}
		finally {
			connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void integratedEthernetAppliesLinkLossForwardingAndEditsAPort() {
		Layout_EthernetSwitchMX f = open(menus().mnu_EthernetSwitchMX, "EthernetSwitchMX");
		shows(f, "Out-of-Band");
		for (String llf : new String[] { "Link Port Only", "None" }) {
			choose(f.cmb_LeftLinkLossFwd, llf);
			press(f, "Apply");
			// None is stored as 1 and Link Port Only as 3, at indexes 1, 3, 0.
			waitFor("LLF " + llf, () -> value("mnPrVlanDeviceLinkLossForwarding", 1, 3, 0).equals(llf.equals("None") ? "1" : "3"));
		}
		press(f, "Port Configuration");
		Container ports = (Container) waitForForm("PortsMXTable");
		shows(ports, "Non-Equipped");
		Container port = edit(ports, "PortsMXDtl");
		shows(port, "Egress All Unkn DA");
		close(port, "Cancel");
		close(ports, "Close");
		close(f, "Cancel");
		try {
			// MX_AllIn.cfg runs a software level before 8ETHABL; connectDemo needs a change of radio type between.
			connectDemo("configs/AMT.cfg");
			connectDemo("configs/MX_AllIn.cfg");
			// the screen binds Equipped by the radio's features, as they are when it opens
			waitFor("the radio's features", () -> EM_Global.EM_FeatureList.getItem(new Variant("ENCRYPT")).Value.toBoolean());
			Layout_PortsConfigMX mx = open(menus().mnu_EthernetPortsMX, "PortsConfigMX");
			for (String size : new String[] { "2048", "1522" }) {
				choose(mx.cmb_LeftMaxFrameSize, size);
				press(mx, "Apply");
				// The frame size is checked on the port at index 1301.
				waitFor("frame size " + size, () -> value("mnPrVlanPortMaxFrameSize", 1301, 0, 0).equals(size));
			}
			close(mx, "Cancel");
			connectDemo("configs/AMT.cfg");
		}
		finally {
			connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void sharpTablesOfATypeThirtyTwoLimOpenTheirDetails() {
		try {
			connectDemo("configs/RAM_Split.cfg");
			// Both SHARP items must become visible after the new configuration loads before either
			// one is opened.
			waitFor("the SHARP items", () -> menus().mnu_SHARP[2].isVisible() && menus().mnu_SHARP[4].isVisible());
			Container t = open(menus().mnu_SHARP[2], "SHARPTable");
			close(edit(t, "SHARPDtl"), "Cancel");
			close(t, "Close");
			Container c = open(menus().mnu_SHARP[4], "SHARPCompactTable");
			Container d = edit(c, "SHARPCompactDtl");
			shows(d, "Hard Switching Enabled");
			close(d, "Cancel");
			close(c, "Close");
		}
		finally {
			connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void sharpCompactEditOfATribOnBothRadiosShowsTheirDifferingValues() {
		try {
			connectDemo("configs/RAM_Split.cfg");
			waitFor("the SHARP items", () -> menus().mnu_SHARP[4].isVisible());
			Container c = open(menus().mnu_SHARP[4], "SHARPCompactTable");
			// trib 5 (rows 4 and 12) reads BER NoErr on the near radio and 1E-6 on the far one
			JTable t = shows(c, JTable.class, "*1");
			onEdt(() -> {
				// Selects rows 4 and 12 directly, then sends a mouse release so the form takes up
				// the two-row selection.
				t.setRowSelectionInterval(4, 4);
				t.addRowSelectionInterval(12, 12);
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			});
			press(c, "Edit");
			Container d = (Container) waitForForm("SHARPCompactDtl");
			// The test takes a label containing "~" as the sign that the two radios' values
			// differ.
			shows(d, JLabel.class, "~");
			close(d, "Cancel");
			close(c, "Close");
		}
		finally {
			connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void rrpTableOpensFromProtectionAndShowsItsDetail() {
		Container prot = open(menus().mnu_HsbyConfig, "ProtCfg");
		// This button on the protection form opens the RRP table.
		press(prot, "IE:Switch");
		Container t = (Container) waitForForm("RRPTable");
		shows(t, "IntgEth");
		Container d = edit(t, "RRPDtl");
		shows(d, "Ring OK");
		close(d, "Cancel");
		close(t, "Close");
		close(prot, "Cancel");
	}

	@Test
	void serviceChannelsApplyTheOrderwireCode() {
		Container f = open(menus().mnu_SvcChanConfig, "SvcChanConfig");
		// The orderwire code field is found by its demo value 101.
		JTextComponent code = shows(f, JTextComponent.class, "101");
		type(f, code, "111");
		waitFor("code applied", () -> value("mnPrIDUConfOrderwireCode", 1, 0, 0).equals("111"));
		type(f, code, "101");
		waitFor("code restored", () -> value("mnPrIDUConfOrderwireCode", 1, 0, 0).equals("101"));
		close(f, "Cancel");
	}

	private static String read(File f) {
		try {
			return Files.readString(f.toPath());
		}
		catch (java.io.IOException e) {
			return "";
		}
	}

	private static JFileChooser chooser() {
		// Searches every showing window. A JFileChooser's text is "", which contains "", so any
		// showing chooser matches.
		for (Window w : Window.getWindows())
			if (w.isShowing() && find(w, JFileChooser.class, "") != null)
				return find(w, JFileChooser.class, "");
		return null;
	}
}
