/*
 * Checks the status screens: the far-end alarms and their table, alarms opened from the link view,
 * the test settings lamps driven by an alarm list value written to the device, and the event log
 * with its save. Each test calls JobHarness.start itself. Tests that load another demo file or
 * change a device value put the default back in finally.
 */
package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;

class StatusJobsTest {
	/**
	 * Compares String.valueOf of each cell, so a null cell reads as "null" and a number matches
	 * its decimal text. The search stops at the first match.
	 */
	private static boolean shows(JTable table, String text) {
		for (int r = 0; r < table.getRowCount(); r++)
			for (int c = 0; c < table.getColumnCount(); c++)
				if (text.equals(String.valueOf(table.getValueAt(r, c))))
					return true;
		return false;
	}

	@Test
	void linkAlarmsShowTheFarEndAlarmInTheCurrentAlarmsTable() {
		JobHarness.start();
		JobHarness.click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_LinkAlarms);
		frm_Alarms alarms = (frm_Alarms) JobHarness.waitForForm("Alarms");
		// Tab index 1 switches the screen to the far end. The title changes after the switch, so
		// the test waits for it.
		JobHarness.onEdt(() -> alarms.SSTab1.setSelectedIndex(1));
		JobHarness.waitFor("the far end", () -> alarms.getTitle().contains("Far End"));
		JobHarness.click(alarms.cmd_ViewTable);
		frm_CurAlarmTbl table = (frm_CurAlarmTbl) JobHarness.waitForForm("CurAlarmsTbl");
		// The table's rows arrive by polling, so the test waits until a cell holds the text.
		JobHarness.waitFor("the RSL alarm", () -> shows(table.grd_FePriTable, "RSL Threshold"));
		JobHarness.click(table.cmd_Close);
		JobHarness.click(alarms.cmdCancel);
	}

	@Test
	void linkViewOpensTheAlarmsOfTheRadioClicked() {
		JobHarness.start();
		try {
			JobHarness.connectDemo("configs/AMT.cfg");
			frm_LV_AMTLCRadio view = (frm_LV_AMTLCRadio) JobHarness.waitForForm("LinkView");
			// Clicking area_alarms[2] must open the alarms screen already set to the far end.
			JobHarness.mouseClick(view.area_alarms[2]);
			frm_Alarms alarms = (frm_Alarms) JobHarness.waitForForm("Alarms");
			JobHarness.waitFor("the far end", () -> alarms.getTitle().contains("Far End"));
			JobHarness.click(alarms.cmdCancel);
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void testSettingsOpenForTheRadioChosen() {
		JobHarness.start();
		// Menu item index 2 opens the settings for the far end, as the title checked next shows.
		frm_TestSettings settings = JobHarness.open(JobHarness.menus().mnu_TestSettings[2], "TestSettings");
		JobHarness.waitFor("the far end", () -> settings.getTitle().equals("Status / FE Pri Test Settings"));
		PerformanceJobsTest.waitShows(settings, "Riverside");
		// Alarm 137 is LIM B tributary 1 local loopback, and no LIM A remote loopback.
		PerformanceJobsTest.device("mnPrRadStatCurAlarmList", 2, 0, 0, "0089");
		// The alarm list value is written back in finally, so later tests see the radio's own
		// alarms.
		try {
			// Only the LIM B local lamp takes the alarm colour; the LIM A remote lamp must stay
			// unlit.
			JobHarness.waitFor("LIM B LCL 1 lit", () -> EM_Global.EM_COLOR_ALARM_ON.equals(settings.lblLim2LclLpbk_0.getBackground()));
			assertFalse(EM_Global.EM_COLOR_ALARM_ON.equals(settings.lblLim1RemLpbk_0.getBackground()));
		}
		finally {
			PerformanceJobsTest.device("mnPrRadStatCurAlarmList", 2, 0, 0, "00240000");
		}
		JobHarness.click(settings.cmdCancel);
	}

	@Test
	void eventLogShowsTheRadioLogAndSavesIt() throws Exception {
		JobHarness.start();
		JobHarness.click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_EventLog);
		frm_EventLog log = (frm_EventLog) JobHarness.waitForForm("EventLog");
		JobHarness.waitFor("the log", () -> shows(log.grd_NePriLog, "2024-05-14 10:05:27,User admin logged in"));
		// The path is relative to the working directory. The old file is deleted first so the
		// length check sees only the new write.
		File file = new File("eventlog.txt");
		file.delete();
		JobHarness.click(log.cmdSave);
		JobHarness.choose(file);
		JobHarness.waitFor("the saved log", () -> file.length() > 0);
		List<String> lines = Files.readAllLines(file.toPath());
		// The saved file holds exactly one line per grid row.
		assertEquals(log.grd_NePriLog.getRowCount(), lines.size());
		assertTrue(lines.contains("2024-05-14 10:05:27,User admin logged in"));
		JobHarness.click(log.cmdCancel);
	}
}
