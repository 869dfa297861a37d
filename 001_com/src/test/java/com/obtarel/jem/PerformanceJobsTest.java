/*
 * Opens the performance and payload windows of the default demo radio, checks what they show, and
 * talks to the radio directly to check what the windows wrote. find and search locate a showing
 * component by its visible text, press clicks a button by its text in a window of a given class,
 * and device runs a one-element data group read or write on the event thread and waits until the
 * group is idle. The DACS mapping case writes the old interface back at the end, so later cases
 * see the demo's mapping.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.open;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.vb.Form;
import evvatix.vb.MDIChildForm;

class PerformanceJobsTest {
	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	/** Waits for the loaded form of that window name, as the program itself looks it up. */
	static Form shown(String name) {
		Form[] f = new Form[1];
		// Stops as soon as the program's lookup returns a form, built or not, unlike
		// JobHarness.waitForForm.
		JobHarness.waitFor("form " + name, () -> (f[0] = EM_Support.EM_GetForm(name, -1)) != null);
		return f[0];
	}

	static void close(Form form) {
		JobHarness.onEdt(() -> Proteus_AMT_EM.app.unload(form));
	}

	/** The first component under c that shows text (a button, label or text box), or null. */
	static Component find(Object c, String text) {
		// MDI child forms are searched from their internal frame when they have one; anything else
		// must be a Container, or the cast fails.
		boolean framed = c instanceof MDIChildForm && ((MDIChildForm) c).getInternalFrame() != null;
		return search(framed ? ((MDIChildForm) c).getInternalFrame() : (Container) c, text);
	}

	static Component search(Container c, String text) {
		for (Component k : c.getComponents()) {
			String t = k instanceof AbstractButton ? ((AbstractButton) k).getText()
				: k instanceof javax.swing.JLabel ? ((javax.swing.JLabel) k).getText()
				: k instanceof JTextComponent ? ((JTextComponent) k).getText()
				: k instanceof javax.swing.JComboBox ? String.valueOf(((javax.swing.JComboBox<?>) k).getSelectedItem()) : null;
			// Only showing components match, and the text is compared with ampersands removed and
			// trimmed, so a button text of &Apply matches Apply.
			if (k.isShowing() && t != null && text.equals(t.replace("&", "").trim()))
				return k;
			// Depth first: a match inside a component is found before that component's later
			// siblings.
			Component f = k instanceof Container ? search((Container) k, text) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	static void waitShows(Object c, String text) {
		JobHarness.waitFor("'" + text + "' on screen", () -> find(c, text) != null);
	}

	/** Presses the button of that text in the showing window of that class (a modal dialog). */
	static void press(Class<?> window, String text) {
		JobHarness.waitFor("button " + text, () -> {
			for (Window w : Window.getWindows())
				if (window.isInstance(w) && w.isShowing() && find(w, text) != null) {
					JobHarness.click((AbstractButton) find(w, text));
					return true;
				}
			return false;
		});
	}

	/** Reads (value == null) or writes a radio object on the connected device. */
	static String device(String name, int r, int i2, int i3, String value) {
		// A fresh group with one element addresses the object by name and its three integer
		// indices; setting a value makes the call a write.
		PL_Group g = new PL_Group();
		PL_Element e = new PL_Element();
		e.objectId.Name = name;
		e.objectId.setIntIndices(r, i2, i3);
		if (value != null)
			e.setValue(new evvatix.util.Variant(value));
		g.AddElement(e);
		// GetData or SetData is started on the event thread; the group goes back to idle when the
		// exchange ends, so the wait below is on that state.
		JobHarness.onEdt(() -> {
			if (value == null)
				g.GetData();
			else
				g.SetData();
		});
		JobHarness.waitFor("the device", () -> g.state == PL_Group.PL_GROUP_IDLE);
		// After a read the element holds the device's answer, returned as a string.
		return e.getValue().toString();
	}

	/** Clicks a component with the mouse, as a user does. */
	static void mouseClick(Component part) {
		mouseClick(part, 1, 1);
	}

	static void mouseClick(Component part, int x, int y) {
		// Each event is dispatched on the event thread and waited for, so press, release and click
		// are handled in order before this returns, unlike JobHarness.mouseClick.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
			JobHarness.onEdt(() -> part.dispatchEvent(new MouseEvent(part, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void rfAndModemStatisticsShowTheRadioAndResetSendsTheCommand() {
		frm_RFPerf f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_RfPeformance, "RFPerf");
		waitShows(f, "31.5");
		waitShows(f, "4 (128 QAM)");
		JobHarness.click(f.cmdReset);
		press(javax.swing.JDialog.class, "Yes");
		// The reset is checked at the device, by polling its control command object until it reads
		// 3.
		JobHarness.waitFor("reset command", () -> "3".equals(device("mnPrSCPCtlCmd", 1, 0, 0, null)));
		close(f);
	}

	@Test
	void g826StatisticsShowTheRadio() {
		Form f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_G826Peformance, "G826");
		waitShows(f, "691200000");
		waitShows(f, "3.2E-10");
		close(f);
	}

	@Test
	void historyConfigurationScrollsAllVariablesAndApplyWrites() {
		frm_PerfHistConfig f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_PerfHistConf, "PerfHistConfig");
		waitShows(f, "perf_hilltop.csv");
		// Setting the scroll bar to 2 shifts the variable rows so that a later variable comes into
		// view.
		JobHarness.onEdt(() -> f.scr_VarEnable.setValue(2));
		waitShows(f, "Decoder Stress");
		// The toggle click, the Apply button and a device read of the enable object are handed to
		// TestMenuJobsTest.applyAndUndo.
		TestMenuJobsTest.applyAndUndo(() -> mouseClick(f.tog_LeftEnable), f.cmdApply, () -> device("mnPrPerfHistConfEnable", 1, 0, 0, null));
		// Letters for an interval are refused with the program's message; the radio keeps its interval.
		JobHarness.onEdt(() -> f.txt_LeftUploadInterval.setText("abc"));
		JobHarness.click(f.cmdApply);
		NetworkConfigJobsTest.answer("invalid value", "OK");
		// The device still holds its interval, so the refused text never reached the radio.
		assertEquals("24", device("mnPrPerfHistConfUploadInterval", 1, 0, 0, null));
		close(f);
	}

	@Test
	void historicalDataShowsTheRecordsAndSavesThem(@TempDir File dir) throws Exception {
		frm_PerfHistData f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_PerfHistData, "PerfHistData");
		waitShows(f, "2 records read.");
		// The CSV goes into a JUnit temporary directory, so nothing is left in the working
		// directory.
		File out = new File(dir, "hist.csv");
		JobHarness.click(f.cmdSave);
		JobHarness.choose(out);
		// The save has ended once the file has content; its lines are then compared whole, header
		// first and then one line per record.
		JobHarness.waitFor("the saved file", () -> out.length() > 0);
		assertEquals(List.of("Time,RSL (dBm),Tx Power (dBm),SNR (dB),BER", "2024-05-14 07:00:00,-45,18,31.1,1.0E-12",
			"2024-05-14 08:00:00,-44,18,31.2,1.0E-12"), Files.readAllLines(out.toPath()));
		close(f);
	}

	@Test
	void interfaceStatisticsListAndRefreshTheInterfaces() {
		frm_ifTable f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_ifTable, "ifTable");
		// The table fills after the window opens, so this waits for three rows, with the third
		// row's third column naming the RF link.
		JobHarness.waitFor("the interfaces", () -> f.grd_NePriTable.getRowCount() == 3
			&& "RF link (Hilltop)".equals(f.grd_NePriTable.getValueAt(2, 2)));
		JobHarness.click(f.cmd_Refresh);
		waitShows(f, "3 records read.");
		close(f);
	}

	@Test
	void dacsMappingEditsAChannelGroupThroughItsDetails() {
		frm_dpmTable f = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_dpmTable, "dpmTable");
		// Two rows means the proposed table has loaded; the first row is then selected for
		// editing.
		JobHarness.waitFor("channel group 1001", () -> f.grd_CGProposedTable.getRowCount() == 2);
		JobHarness.onEdt(() -> f.grd_CGProposedTable.setRowSelectionInterval(0, 0));
		JobHarness.click(f.cmdEdit);
		Form dtl = JobHarness.waitForForm("DpmCgDtl");
		waitShows(dtl, "E1 feed 2");
		// Pressing the button labelled with the current interface opens the dialog that lists the
		// free interfaces.
		JobHarness.click((AbstractButton) find(dtl, "NE::LIMA:E1-2"));
		JobHarness.waitFor("the free interfaces", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof frm_dpmOtherIFDtl && w.isShowing()) {
					// findList returns the first JList under the window; the list must hold two
					// entries, the first being the interface picked below.
					JList<?> list = (JList<?>) findList(w);
					return list.getModel().getSize() == 2 && list.getModel().getElementAt(0).equals("NE::LIMA:E1-3");
				}
			return false;
		});
		JobHarness.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof frm_dpmOtherIFDtl && w.isShowing())
					((JList<?>) findList(w)).setSelectedIndex(0);
		});
		// press waits for the dialog's OK button and clicks it, after which the detail shows the
		// picked interface.
		press(frm_dpmOtherIFDtl.class, "OK");
		waitShows(dtl, "NE::LIMA:E1-3");
		JobHarness.click((AbstractButton) find(dtl, "OK"));
		JobHarness.waitFor("the new interface", () -> "NE::LIMA:E1-3".equals(device("mnPrDpmCgConfIntf1", 1, 1001, 0, null)));
		// Writes the old interface straight to the device, so the mapping is as before for later
		// cases.
		device("mnPrDpmCgConfIntf1", 1, 1001, 0, "NE::LIMA:E1-2");
		close(f);
	}

	static Component findList(Container c) {
		for (Component k : c.getComponents()) {
			// Depth first; returns the first JList found, or null when there is none.
			Component f = k instanceof JList ? k : k instanceof Container ? findList((Container) k) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	@Test
	void payloadDacsButtonOpensTheMapping() {
		frm_Payload p = open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_LIMConfig, "Payload");
		waitShows(p, "155.00");
		// The DACS button is enabled only after the form has loaded, so the wait comes before the
		// click.
		JobHarness.waitFor("DACS mode", p.cmdDPM::isEnabled);
		JobHarness.click(p.cmdDPM);
		// The mapping form is closed as soon as it has been built.
		close(JobHarness.waitForForm("dpmTable"));
		close(p);
	}
}
