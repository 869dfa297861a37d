/*
 * Drives the radio info screens from the menus as a user would, through JobHarness, and checks
 * what they show and write: the inventory table and its CSV save, the link view menu toggle and
 * its stored option, the view class and title picked for each demo radio type, and the forms
 * opened by clicking parts of the view. Every test runs against the program that JobHarness.start
 * brings up before the first test. Any test that connects another demo file reconnects
 * DefaultDemo.cfg in a finally block, so the tests after it see the default radio again.
 */
package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.obtarel.common.EM_Support;

import evvatix.vb.Form;

class RadioInfoJobsTest {
	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	@Test
	void inventoryShowsTheRadioAndSavesItsFullTable(@TempDir File dir) throws Exception {
		// open clicks the inventory menu item and returns the form registered as "Inventory".
		frmCfgInventory f = JobHarness.open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_Inventory, "Inventory");
		frm_InventoryTbl t = inventoryTable(f);
		File out = new File(dir, "inv.csv");
		// The save button raises a file chooser and choose picks out. waitFor then polls for
		// content, because the write happens after the chooser closes.
		JobHarness.click(t.cmdSave);
		JobHarness.choose(out);
		JobHarness.waitFor("the saved file", () -> out.length() > 0);
		// The row must match one whole comma-separated line, so this checks the column order as
		// well as the values.
		assertTrue(Files.readAllLines(out.toPath()).contains("20,Indoor Unit,8000750-01,1.E3 (2014-10-02),S140118,C1A9"));
		// The table closes before the inventory screen that opened it.
		PerformanceJobsTest.close(t);
		PerformanceJobsTest.close(f);
	}

	/** Opens the inventory table from the inventory screen and waits for its rows. */
	private static frm_InventoryTbl inventoryTable(frmCfgInventory f) {
		// The serial number shows only once the screen has read the radio, so the table button is
		// pressed only after the data has arrived.
		PerformanceJobsTest.waitShows(f, "S140118");
		JobHarness.click(f.cmd_InventTbl);
		frm_InventoryTbl t = (frm_InventoryTbl) JobHarness.waitForForm("InventoryTbl");
		// The grid fills after it opens, so the test polls until at least seven rows are present.
		JobHarness.waitFor("the inventory rows", () -> t.grd_NePriTable.getRowCount() >= 7);
		return t;
	}

	@Test
	void inventorySaveCancelledAfterTypingANameWritesNoFile(@TempDir File dir) {
		frmCfgInventory f = JobHarness.open(Proteus_AMT_EM.frm_MDIMain.menus.mnu_Inventory, "Inventory");
		frm_InventoryTbl t = inventoryTable(f);
		File out = new File(dir, "cancelled.csv");
		JobHarness.click(t.cmdSave);
		// The test takes the chooser itself instead of using choose, so it can set a name and then
		// cancel.
		JFileChooser chooser = JobHarness.fileChooser();
		JobHarness.onEdt(() -> {
			chooser.setSelectedFile(out);
			chooser.cancelSelection();
		});
		JobHarness.waitFor("the file chooser to close", () -> !chooser.isShowing());
		// An empty task on the event dispatch thread runs after every event the cancel queued, so
		// any write the cancel started would already be under way before the check.
		JobHarness.onEdt(() -> { });
		assertFalse(out.exists());
		PerformanceJobsTest.close(t);
		PerformanceJobsTest.close(f);
	}

	@Test
	void linkViewMenuHidesAndShowsTheView() {
		// The view must already be open, so the first menu click hides it.
		JobHarness.waitForForm("LinkView");
		JobHarness.click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_LinkView);
		JobHarness.waitFor("the view to close", () -> Proteus_AMT_EM.app.getForm("LinkView") == null);
		// Hiding stores the option as the text "false"; showing it again stores "true" and opens
		// the split view class for the default radio.
		assertEquals("false", EM_Support.getProperty("Options.ShowLinkView"));
		JobHarness.click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_LinkView);
		assertTrue(JobHarness.waitForForm("LinkView") instanceof frm_LV_MXRadioSplit);
		assertEquals("true", EM_Support.getProperty("Options.ShowLinkView"));
	}

	@Test
	void linkViewForEachRadioTypeShowsItsValues() {
		// One after another of another part number: connectDemo waits for the radio type to change.
		String[][] views = { { "AMT", "AMTRadio" }, { "LC", "LCRadio" }, { "AMT_Protected", "AMTRadioProtected" },
			{ "LC_Protected", "LCRadioProtected" }, { "RAM_Split", "MRadioSplit" }, { "MX_AllIn", "MXRadioAllIn" },
			{ "RAM_Split_Protected", "MRadioSplitProtected" }, { "MX_AllIn_Protected", "MXRadioAllInProtected" },
			{ "RAM_AllIn", "MRadioAllIn" }, { "MX_Split_Protected", "MXRadioSplitProtected" },
			{ "RAM_AllIn_Protected", "MRadioAllInProtected" }, { "HE118", "HERadio" }, { "HE32_Protected", "HE32RadioProtected" },
			{ "HE118_Protected", "HERadioProtected" } };
		try {
			for (String[] v : views) {
				// Each file loads a different radio type, and the expected class is frm_LV_ plus
				// the second entry: for example, "AMT" gives frm_LV_AMTRadio.
				JobHarness.connectDemo("configs/" + v[0] + ".cfg");
				Form view = JobHarness.waitForForm("LinkView");
				assertEquals("frm_LV_" + v[1], view.getClass().getSimpleName());
				PerformanceJobsTest.waitShows(view, "10.10.1.11");
				String title = ((evvatix.vb.MDIChildForm) view).getInternalFrame().getTitle();
				// Files whose names start with HE expect a "System Info" title and all others
				// "Radio Info". The title is passed as the failure message.
				assertTrue(title.startsWith(v[0].startsWith("HE") ? "System Info" : "Radio Info"), title);
			}
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}

	/** Releases the mouse on a part of the link view, as a click does, and closes the form it opens. */
	static void clickOpens(Component part, String form) {
		PerformanceJobsTest.mouseClick(part);
		PerformanceJobsTest.close(PerformanceJobsTest.shown(form));
	}

	@Test
	void linkViewClickThroughsOpenTheirForms() {
		// The default radio's view is cast to frm_LV_MXRadio, and each of its parts opens the form
		// named next to it.
		frm_LV_MXRadio mx = (frm_LV_MXRadio) JobHarness.waitForForm("LinkView");
		clickOpens(mx.img_idu_1, "SysConfig");
		clickOpens(mx.img_link, "ODUConfig");
		clickOpens(mx.area_ber_ne, "G826");
		clickOpens(mx.area_rf_fe, "RFPerf");
		clickOpens(mx.img_lim_b_1, "TribsCfgTable");
		try {
			// Each later connect swaps the view class, so every cast waits for the new LinkView
			// form first.
			JobHarness.connectDemo("configs/AMT.cfg");
			frm_LV_AMTLCRadio amt = (frm_LV_AMTLCRadio) JobHarness.waitForForm("LinkView");
			clickOpens(amt.area_alarms[1], "Alarms");
			clickOpens(amt.img_lim_b_1, "TribConfig");
			JobHarness.connectDemo("configs/MX_Split_Protected.cfg");
			clickOpens(((frm_LV_MXRadio) JobHarness.waitForForm("LinkView")).area_inuse, "ProtSwitch");
			JobHarness.connectDemo("configs/HE118.cfg");
			clickOpens(((frm_LV_HERadio) JobHarness.waitForForm("LinkView")).img_lim_a_1, "TribxsCfgTable");
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}
}
