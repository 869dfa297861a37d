/*
 * Drives the program's File menu jobs end to end through JobHarness: switching demo radios,
 * backing up and restoring the radio configuration, focus order in the restore dialog, a backup
 * that cannot be written, and a login that forces a password change. Backup and restore share one
 * file in the working directory. backup writes that file through the menu and reads it back,
 * restoreFrom writes given lines to it and restores them, and restore also waits for the radio
 * name to show the result. Cases that change the shared, once-started program put its earlier
 * state back in finally blocks.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.menus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Variant;

class FileJobsTest {
	@Test
	void disconnectAndConnectSwitchBetweenDemoFiles() {
		JobHarness.start();
		try {
			// Switches to a demo file of another radio type; the link view form must then be of
			// the class that the new radio type data names.
			JobHarness.connectDemo("configs/HE118.cfg");
			assertTrue(EM_Global.EM_RadioTypeData.isHERadio());
			assertEquals(EM_Global.EM_RadioTypeData.getLinkViewFQCN(),
				Proteus_AMT_EM.app.getForm("LinkView").getClass().getName());
		}
		finally {
			// Done in finally so later cases, which expect the default demo radio, run on it even
			// when the assertions above fail.
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
		// waitForForm returns only once the event thread has built the form, so the class check
		// sees the link view of the default radio.
		assertTrue(JobHarness.waitForForm("LinkView") instanceof frm_LV_MXRadioSplit);
	}

	@Test
	void backupWritesTheRadioConfigurationAndRestoreReadsItBack() throws Exception {
		JobHarness.start();
		// backup deletes this file first, so the lines read back are only what this backup wrote.
		Path file = Path.of("bkup.cfg").toAbsolutePath();
		List<String> lines = backup(file);
		// Each data line holds an object name, its three indices and its value, separated by
		// commas.
		assertTrue(lines.contains("mnPrSysConfRadioName, 1, 0, 0, Hilltop"));
		// Keeps the comment lines and the one radio-name row, with the name changed, so the
		// restore below touches only that object.
		List<String> renamed = lines.stream().filter(l -> l.startsWith("#") || l.startsWith("mnPrSysConfRadioName, 1,"))
			.map(l -> l.replace("Hilltop", "Summit")).collect(Collectors.toList());
		try {
			restore(file, renamed, "Summit");
		}
		finally {
			// Restoring all the original lines returns the radio name, and everything else backed
			// up, to what later cases expect.
			restore(file, lines, "Hilltop");
		}
	}

	@Test
	void restoreOfAFileThatStartsWithATableRowRefillsTheTable() throws Exception {
		JobHarness.start();
		Path file = Path.of("bkup.cfg").toAbsolutePath();
		List<String> lines = backup(file);
		assertTrue(lines.contains("mnPrTrapConfTrapComm, 1, 1, 0, public"));
		// only the trap table, as a backup of the IP settings alone has it
		List<String> traps = lines.stream().filter(l -> l.startsWith("#") || l.startsWith("mnPrTrapConf"))
			.map(l -> l.replace("public", "private")).collect(Collectors.toList());
		try {
			// The IP-settings toggle is chosen so the trap rows are restored; the community is
			// then read from the device itself, not from a form.
			restoreFrom(file, traps, "RestoreIPCfg", form -> form.tog_IP);
			assertEquals("private", PerformanceJobsTest.device("mnPrTrapConfTrapComm", 1, 1, 0, null));
		}
		finally {
			restore(file, lines, "Hilltop");
		}
	}

	@Test
	void tabFromTheLocalRadioToggleMovesOnToTheFirstOptionToggle() {
		JobHarness.start();
		JobHarness.click(menus().mnu_RestoreConfig);
		frm_RestoreSel form = (frm_RestoreSel) JobHarness.waitForForm("RestoreCfg");
		try {
			Component[] next = new Component[1];
			// The focus policy is asked on the event thread, and the one-element array carries the
			// result out of the lambda.
			JobHarness.onEdt(() -> next[0] = form.getFocusTraversalPolicy().getComponentAfter(form, form.tog_LocalRadio));
			assertSame(form.tog_Misc, next[0]);
		}
		finally {
			// Cancel in finally closes the dialog even when the assertion fails.
			JobHarness.click(form.cmdCancel);
		}
	}

	@Test
	void backupToAFullDiskEndsWithTheLostLinesCountedAsErrors() throws Exception {
		JobHarness.start();
		try {
			JobHarness.click(menus().mnu_BackupConfig);
			frm_BackupSel form = (frm_BackupSel) JobHarness.waitForForm("BackupCfg");
			JobHarness.click(form.cmd_Filename);
			// Picks the Linux full device, on which every write fails as if the disk were full.
			JobHarness.choose(new File("/dev/full"));
			// The filename button shows the base name of the chosen file, so the choice has taken
			// once it reads that name.
			JobHarness.waitFor("the chosen file", () -> "full".equals(form.cmd_Filename.getText()));
			JobHarness.click(form.cmdOk);
			JobHarness.answer("Yes");
			NetworkConfigJobsTest.answer("Radio configuration backup is complete.\n(", "OK");
		}
		finally {
			// the other cases, and later runs, back up to the default file
			String file = Path.of("bkup.cfg").toAbsolutePath().toString();
			// Both the data item and the program property are set back, since each holds a backup
			// filename the program can read.
			EM_Global.DataDict.getItem("BackupFilename").globalObject(0, 0, 0).setValue(new Variant(file));
			EM_Support.setProperty("Backup.BackupFilename", file);
		}
	}

	@Test
	void connectingWithAForcedPasswordChangeAsksForANewPasswordThenForANewLogin() {
		JobHarness.start();
		// Set before the connect so the login takes the forced password change path; finally
		// clears it so the second login below does not.
		EM_Support.setProperty("ForcedPwdChangeTestBits", "1");
		try {
			JobHarness.click(menus().mnu_Disconnect);
			// Disconnect brings up the Connect dialog, and OK reconnects with its current
			// settings.
			JobHarness.click(connectDialog().btn_Ok);
			frm_PwdChange pwd = (frm_PwdChange) JobHarness.waitForForm("PwdChange");
			// a user types slower than the login takes: commands go out once the MIB is writable
			JobHarness.waitFor("the login", () -> pwd.isShowing() && !JobHarness.item("IsMibReadOnly").toBoolean());
			JobHarness.onEdt(() -> {
				// Both password fields get the same text, set on the event thread.
				pwd.pwd_CLIPwd.setText("secret1");
				pwd.pwd_CLIPwd2.setText("secret1");
			});
			JobHarness.click(pwd.cmdOk);
			JobHarness.answer("OK");
		}
		finally {
			EM_Support.setProperty("ForcedPwdChangeTestBits", "");
		}
		// After the change the Connect dialog appears again; this login must connect and show the
		// link view.
		JobHarness.click(connectDialog().btn_Ok);
		JobHarness.waitFor("the new login", () -> JobHarness.item("IsConnected").toBoolean()
			&& Proteus_AMT_EM.app.getForm("LinkView").isShowing());
	}

	private static frm_ConnectLogin connectDialog() {
		// A runtime exception while the form is not loaded yet counts in waitFor as not there, so
		// the wait simply goes on.
		JobHarness.waitFor("the Connect dialog", () -> EM_Support.EM_GetForm("Connect", -1).isShowing());
		return (frm_ConnectLogin) EM_Support.EM_GetForm("Connect", -1);
	}

	/** Backs the radio up to file through File > Backup, as a user does, and returns its lines. */
	private static List<String> backup(Path file) throws Exception {
		// With the old file gone, a backup that writes nothing makes readAllLines fail instead of
		// returning old lines.
		Files.deleteIfExists(file);
		JobHarness.click(menus().mnu_BackupConfig);
		JobHarness.click(((frm_BackupSel) JobHarness.waitForForm("BackupCfg")).cmdOk);
		JobHarness.answer("OK");
		return Files.readAllLines(file);
	}

	/** Writes lines to file and restores it with the part of the setting chosen (its toggle). */
	private static void restoreFrom(Path file, List<String> lines, String setting,
			Function<frm_RestoreSel, Component> toggle) throws Exception {
		Files.write(file, lines);
		JobHarness.click(menus().mnu_RestoreConfig);
		frm_RestoreSel form = (frm_RestoreSel) JobHarness.waitForForm("RestoreCfg");
		// The toggle is clicked only when the setting is off, because a click on a toggle that is
		// already on turns it off.
		if (!JobHarness.item(setting).toBoolean())
			JobHarness.mouseClick(toggle.apply(form));
		JobHarness.click(form.cmdOk);
		// Yes confirms the restore, and OK acknowledges the message that ends it.
		JobHarness.answer("Yes");
		JobHarness.answer("OK");
	}

	private static void restore(Path file, List<String> lines, String name) throws Exception {
		// The miscellaneous part carries the radio name; waiting for the name in the data
		// dictionary means the restore has finished before the caller goes on.
		restoreFrom(file, lines, "RestoreMisc", form -> form.tog_Misc);
		JobHarness.waitFor("the restored name", () -> name.equals(
			EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1, 0, 0).ToStr()));
	}
}
