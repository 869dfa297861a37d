/*
 * Opens the network configuration windows from the main menus on demo radios and checks what they
 * show; some cases also write values through a detail and read them back. frame finds the internal
 * frame that hosts a form, shown flattens every text under a container into one bar-separated
 * string, and shows polls that string for an expected piece through JobHarness.waitFor. find walks
 * the component tree for a component of a given type and name, and answer waits for a message box
 * by its text and presses one of its buttons. The nested classes connect to other demo radio files
 * for their cases and switch back to the default demo afterwards.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.menus;
import static com.obtarel.jem.JobHarness.open;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

import com.obtarel.common.EM_Global;

import evvatix.util.Variant;
import evvatix.vb.Form;

/** Configuration jobs: ports, protection, IP addresses, security protocols, alarms and VLANs. */
class NetworkConfigJobsTest {
	/** Waits until the program has read that feature from the radio. */
	static void feature(String name) {
		// A feature lookup that throws a runtime exception while the list is still being read
		// counts in waitFor as not ready yet.
		JobHarness.waitFor("feature " + name, () -> EM_Global.EM_FeatureList.getItem(new Variant(name)).Value.toBoolean());
	}

	static Container frame(Form f) {
		// Returns the hosting internal frame when there is one, else the form itself, so searches
		// also cover what the frame shows around the form.
		Container c = SwingUtilities.getAncestorOfClass(JInternalFrame.class, (Component) f);
		return c != null ? c : (Container) f;
	}

	/** All the texts a window shows: fields, labels, combo selections, buttons and table cells. */
	static String shown(Container c) {
		StringBuilder s = new StringBuilder();
		for (Component x : c.getComponents()) {
			// Each component adds its text and then a bar, and a table adds each cell followed by
			// a bar; a table with one row of cells A and B thus gives A|B| and then |.
			if (x instanceof JTextComponent)
				s.append(((JTextComponent) x).getText());
			else if (x instanceof JLabel)
				s.append(((JLabel) x).getText());
			else if (x instanceof AbstractButton)
				s.append(((AbstractButton) x).getText());
			else if (x instanceof JComboBox)
				s.append(((JComboBox<?>) x).getSelectedItem());
			else if (x instanceof JTable)
				for (int r = 0; r < ((JTable) x).getRowCount(); r++)
					for (int col = 0; col < ((JTable) x).getColumnCount(); col++)
						s.append(((JTable) x).getValueAt(r, col)).append('|');
			s.append('|');
			// Children follow their container's own text; Swing components such as buttons are
			// containers too, so their children are searched as well.
			if (x instanceof Container)
				s.append(shown((Container) x));
		}
		return s.toString();
	}

	static void shows(Form f, String text) {
		// Searching the frame rather than the form alone lets texts outside the form's content
		// also count.
		JobHarness.waitFor(text + " in " + f.getName(), () -> shown(frame(f)).contains(text));
	}

	static <T extends Component> T find(Container c, Class<T> type, String name) {
		for (Component x : c.getComponents()) {
			// A null name matches the first component of the type; otherwise the component's name
			// matches, or, for buttons, their text. The search is depth first, in component order.
			if (type.isInstance(x) && (name == null || name.equals(x.getName())
				|| x instanceof AbstractButton && name.equals(((AbstractButton) x).getText())))
				return type.cast(x);
			if (x instanceof Container) {
				T t = find((Container) x, type, name);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static AbstractButton button(Form f, String name) {
		return find(frame(f), AbstractButton.class, name);
	}

	/** Selects a row of the window's table once it is filled. */
	static void selectRow(Form f, int row) {
		// The table fills after its form opens, so this waits until it holds more than row rows;
		// row is zero-based, so row 1 needs two rows.
		JobHarness.waitFor("row " + row + " in " + f.getName(), () -> find(frame(f), JTable.class, null).getRowCount() > row);
		JobHarness.onEdt(() -> find(frame(f), JTable.class, null).setRowSelectionInterval(row, row));
	}

	static void close(Form... forms) {
		// Forms are unloaded in the order given, each on the event thread and waited for before
		// the next.
		for (Form f : forms)
			JobHarness.onEdt(() -> Proteus_AMT_EM.app.unload(f));
	}

	/** Waits for the message box that says text and presses its button. */
	static void answer(String text, String button) {
		Window[] d = new Window[1];
		JobHarness.waitFor("a message saying " + text, () -> {
			for (Window w : Window.getWindows()) {
				// Only showing dialogs that hold an option pane count, and the message is matched
				// as a substring, so the start of a longer message is enough.
				JOptionPane p = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, null) : null;
				if (p != null && String.valueOf(p.getMessage()).contains(text))
					return (d[0] = w) != null;
			}
			return false;
		});
		// The button is found by its text within that dialog; waiting for the box to close keeps a
		// later answer from matching the same box.
		JobHarness.click(find(d[0], AbstractButton.class, button));
		JobHarness.waitFor("the message to close", () -> !d[0].isShowing());
	}

	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	@Test
	void protectionShowsTheTwinAddressOfEachRadio() {
		// open waits for the menu item to be enabled, presses it and returns the built form.
		Form f = open(menus().mnu_HsbyConfig, "ProtCfg");
		shows(f, "10.10.1.13");
		shows(f, "10.10.2.13");
		close(f);
	}

	@Test
	void ipAddressesOpenTheLanInterface() {
		frm_IPConfig ip = open(menus().mnu_IpConfig, "IPConfig");
		shows(ip, "172.16.1.1");
		JobHarness.click(ip.cmd_LeftLanConfig);
		Form lan = JobHarness.waitForForm("IFConfig");
		shows(lan, "255.255.255.0");
		close(lan, ip);
	}

	@Test
	void trapDestinationDetailWritesTheCommunity() throws InterruptedException {
		Form ip = open(menus().mnu_IpConfig, "IPConfig");
		JobHarness.click(((frm_IPConfig) ip).cmd_TrapDest);
		frm_TrapDestTbl t = (frm_TrapDestTbl) JobHarness.waitForForm("TrapDestTbl");
		// Two rounds: the second writes back the community that the demo backup holds, so the
		// radio ends as it began.
		for (String community : new String[] { "private", "public" }) {
			selectRow(t, 0);
			JobHarness.click(t.cmd_Edit);
			frm_TrapDestDtl d = (frm_TrapDestDtl) JobHarness.waitForForm("TrapDestDtl");
			shows(d, "10.10.0.20");
			JobHarness.onEdt(() -> d.txt_Community.setText(community));
			JobHarness.click(d.cmdOk);
			// The detail must be unloaded before the table row is checked for the new community.
			JobHarness.waitFor("the detail to close", () -> Proteus_AMT_EM.app.getForm("TrapDestDtl") == null);
			shows(t, "10.10.0.20|" + community);
		}
		close(t, ip);
		// The detail's read took the radio name the link view polls; it must stay polled.
		Thread.sleep(3000);
		// The sleep gives polling time to run after the windows close; the radio name in the
		// global data must still read as the demo's.
		assertEquals("Hilltop", EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1, 0, 0).ToStr());
	}

	@Test
	void routingTableListsTheRadioRoutes() {
		Form ip = open(menus().mnu_IpConfig, "IPConfig");
		JobHarness.click(((frm_IPConfig) ip).cmd_RoutingTable);
		Form r = JobHarness.waitForForm("RoutingTable");
		shows(r, "192.0.2.0");
		close(r, ip);
	}

	/** Enters a route in the detail that button opens and presses OK. */
	static void enterRoute(AbstractButton button, String dest, String nextHop, String metric) {
		// shows waits until the detail displays the radio name, so the fields are set only after
		// the detail shows its data.
		frm_StaticRteDtl d = open(button, "StaticRteDtl");
		shows(d, "Hilltop");
		JobHarness.onEdt(() -> {
			d.txt_Dest.setText(dest);
			// Every route entered here uses the same mask.
			d.txt_Mask.setText("255.255.255.0");
			d.txt_NextHop.setText(nextHop);
			d.txt_Metric.setText(metric);
		});
		JobHarness.click(d.cmdOk);
	}

	@Test
	void staticRoutesAreAddedEditedAndDeleted() {
		frm_IPConfig ip = open(menus().mnu_IpConfig, "IPConfig");
		frm_StaticRteTbl t = open(ip.cmd_StaticRoute, "StaticRteTbl");
		shows(t, "192.0.2.0|255.255.255.0|10.10.1.1|2|");
		// The last part of this next hop is above 255, so the program refuses it with its invalid
		// value message.
		enterRoute(t.cmd_Add, "198.51.100.0", "10.10.1.300", "3");
		answer("invalid value", "OK");
		// the detail stays open with what was typed, so the next hop is mended there
		frm_StaticRteDtl d = (frm_StaticRteDtl) JobHarness.waitForForm("StaticRteDtl");
		JobHarness.onEdt(() -> d.txt_NextHop.setText("10.10.1.2"));
		JobHarness.click(d.cmdOk);
		shows(t, "198.51.100.0|255.255.255.0|10.10.1.2|3|");
		// Row 1 is the route just added, behind the demo's own route in row 0.
		selectRow(t, 1);
		enterRoute(t.cmd_Edit, "198.51.100.0", "10.10.1.2", "4");
		close(t);
		// Reopening the table reads the routes again, so the edited metric must show from that new
		// read.
		frm_StaticRteTbl again = open(ip.cmd_StaticRoute, "StaticRteTbl");
		shows(again, "198.51.100.0|255.255.255.0|10.10.1.2|4|");
		selectRow(again, 1);
		JobHarness.click(again.cmd_Delete);
		JobHarness.answer("Yes");
		// After the delete the table reads one record again.
		shows(again, "1 records read.");
		close(again);
		frm_StaticRteTbl last = open(ip.cmd_StaticRoute, "StaticRteTbl");
		shows(last, "1 records read.");
		// The deleted route must be absent, not just the record count back at one.
		assertEquals(false, shown(frame(last)).contains("198.51.100.0"));
		close(last, ip);
	}

	@Test
	void sntpShowsTheServerAndPollsIt() {
		Form ip = open(menus().mnu_IpConfig, "IPConfig");
		// button matches the component name here, and the text of the button further down.
		JobHarness.click(button(ip, "cmd_LeftSNTPConfig"));
		Form s = JobHarness.waitForForm("SntpCfg");
		shows(s, "10.10.0.2");
		shows(s, "+00:00 (Greenwich Mean Time)|On");
		JobHarness.click(button(s, "Poll SNTP Server Now"));
		answer("Near End command completed successfully.", "OK");
		close(s, ip);
	}

	@Test
	void protocolsListTheAccessOfEachProtocol() {
		frm_ProtosCfgTbl t = open(menus().mnu_Protocols, "ProtosCfgTbl");
		// The bar joins the protocol name to its access cell, and the match includes the leading
		// spaces that cell holds.
		shows(t, "SNMPv1|  Read-Only");
		selectRow(t, 0);
		JobHarness.click(t.cmd_Edit);
		Form d = JobHarness.waitForForm("ProtosCfgDtl");
		shows(d, "Telnet CLI");
		close(d, t);
	}

	@Test
	void alarmDetailOpensAndCancelsWithoutChanges() {
		frm_AlarmCfgTbl t = open(menus().mnu_AlarmCfg, "AlarmCfgTbl");
		selectRow(t, 1);
		JobHarness.click(t.cmd_Edit);
		frm_AlarmCfgDtl d = (frm_AlarmCfgDtl) JobHarness.waitForForm("AlarmCfgDtl");
		shows(d, "Far End");
		shows(d, "FEND");
		// Cancel must close the detail without any further message box.
		JobHarness.click(d.cmdCancel);
		JobHarness.waitFor("the detail to close", () -> Proteus_AMT_EM.app.getForm("AlarmCfgDtl") == null);
		close(t);
	}

	@Test
	void vlanDeviceConfigOpensThePriorityAndTosMaps() {
		// The AMT cases below use index 2 of the same menu arrays.
		frm_vlandevcfg f = open(menus().mnu_vlandevcfg[3], "VlanDevConfig");
		shows(f, "802.1-IP-Def");
		JobHarness.click(f.cmd_vlanPriority_ne);
		Form pri = JobHarness.waitForForm("vlanPriority");
		JobHarness.click(f.cmd_tos_ne);
		Form tos = JobHarness.waitForForm("vlanTos");
		shows(tos, "DiffServ Max for Traffic Class 3");
		close(tos, pri, f);
	}

	@Test
	void vlanPortsOfTheIntegratedSwitchOpenTheirDetail() {
		// The table is opened only once the radio's feature list has this feature.
		feature("8ETHABL");
		frm_VlanPortsMXTable t = open(menus().mnu_vlanportcfg[3], "VlanPortsMXTable");
		shows(t, "Disabled|Normal (Single VLAN tagging)");
		selectRow(t, 0);
		JobHarness.click(t.cmdEdit);
		Form d = JobHarness.waitForForm("VlanPortsMXDtl");
		shows(d, "ETH1");
		close(d, t);
	}

	@Test
	void vlanTableOpensTheMxVlanDetail() {
		frm_VlanTbl t = open(menus().mnu_vlantable[3], "VlanConfig");
		selectRow(t, 1);
		JobHarness.click(t.cmd_Edit);
		Form d = JobHarness.waitForForm("StaticVlanDtl_MX");
		shows(d, "management");
		close(d, t);
	}

	/**
	 * PER_CLASS lets the non-static BeforeAll and AfterAll run once around the nested cases:
	 * connect to the other demo file, then back to the default one the outer cases expect.
	 */
	@Nested
	@TestInstance(TestInstance.Lifecycle.PER_CLASS)
	class OnAnAmtRadio {
		@BeforeAll
		void connect() {
			// start returns at once when the program already runs, so the nested class can also
			// run on its own.
			JobHarness.start();
			JobHarness.connectDemo("configs/AMT.cfg");
		}

		@AfterAll
		void back() {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}

		@Test
		void hotStandbyShowsTheProtectionState() {
			Form f = open(menus().mnu_HsbyConfig, "HsbyConfig");
			shows(f, "10.10.1.13");
			close(f);
		}

		@Test
		void vlanPortConfigShowsThePortSettings() {
			Form f = open(menus().mnu_vlanportcfg[2], "VlanPortConfig");
			shows(f, "Unlimited");
			close(f);
		}

		@Test
		void vlanTableOpensTheVlanDetail() {
			frm_VlanTbl t = open(menus().mnu_vlantable[2], "VlanConfig");
			selectRow(t, 1);
			JobHarness.click(t.cmd_Edit);
			Form d = JobHarness.waitForForm("StaticVlanDtl");
			shows(d, "management");
			close(d, t);
		}
	}

	@Nested
	@TestInstance(TestInstance.Lifecycle.PER_CLASS)
	class OnAnAmtRadioWithAGigELim {
		@BeforeAll
		void connect() {
			JobHarness.start();
			JobHarness.connectDemo("configs/AMT_Protected.cfg");
		}

		@AfterAll
		void back() {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}

		@Test
		void vlanDeviceConfigOpensTheDscpMap() {
			frm_vlandevcfg f = open(menus().mnu_vlandevcfg[2], "VlanDevConfig");
			JobHarness.click(f.cmd_tos_ne);
			Form dscp = JobHarness.waitForForm("vlanDscp");
			shows(dscp, "48");
			close(dscp, f);
		}
	}

	@Nested
	@TestInstance(TestInstance.Lifecycle.PER_CLASS)
	class OnARamRadio {
		@BeforeAll
		void connect() {
			JobHarness.start();
			JobHarness.connectDemo("configs/RAM_Split.cfg");
		}

		@AfterAll
		void back() {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}

		@Test
		void ethernetPortsShowNmsModeAndLinkLossForwarding() {
			Form f = open(menus().mnu_EthernetPortsConfig, "PortsConfig");
			shows(f, "Out-of-Band");
			shows(f, "None");
			close(f);
		}
	}
}
