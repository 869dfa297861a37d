/*
 * Runs the utility menu jobs: image copy, firmware download, reboots, factory restore and the SIM
 * license copy. It answers their confirmation and result dialogs through
 * NetworkConfigJobsTest.answer, then checks the number of the SCP command the demo radio recorded.
 * ran and reads poll one data dictionary item under their own poll registration and stop it even
 * when the wait fails.
 */
package com.obtarel.jem;

import static com.obtarel.jem.NetworkConfigJobsTest.answer;
import static com.obtarel.jem.JobHarness.menus;
import static com.obtarel.jem.JobHarness.open;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_PollInfo;

/**
 * Utility jobs: their SCP commands go to the demo radio, which keeps the command and answers with
 * the last result of its demo file (succeeded), and the program reports that result.
 */
class UtilityJobsTest {
	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	/** Polls the radio, as a form does, until it reports this SCP command as the last one it ran. */
	static void ran(int radio, int command) {
		// The command number is the value expected in mnPrSCPCtlCmd.
		reads("mnPrSCPCtlCmd", radio, command);
	}

	/** Polls the radio, as a form does, until this item of it reads the value. */
	static void reads(String name, int radio, long value) {
		// The tests pass radio 1 for jobs answered as Near End and radio 2 for Far End.
		PL_Element item = EM_Global.DataDict.getItem(name).globalObject(radio, 0, 0);
		PL_PollInfo poll = new PL_PollInfo();
		poll.formName = "UtilityJobsTest";
		// The poll is registered under its own form name at rate 1. The item's value and error id
		// change only while it is polled.
		poll.pollRate = 1;
		poll.Add(item.objectId);
		EM_Global.PL_Controller.StartPolling(poll);
		try {
			// Both a zero error id and the value are required, so a failed read does not pass.
			JobHarness.waitFor(name + " " + value + " on radio " + radio,
				() -> item.getErrorId() == 0 && item.getValue().toLong() == value);
		}
		finally {
			// Polling is stopped in finally, so a timed-out wait leaves no poll running.
			EM_Global.PL_Controller.StopPolling(poll);
		}
	}

	@Test
	void copyImageCopiesThePrimaryToTheSecondaryImage() {
		frm_CopyImage f = open(menus().mnu_CopyImage, "CopyImage");
		JobHarness.onEdt(() -> {
			// Sets radio 0, image 0 as the source and the same radio, image 1 as the destination.
			f.cmb_SrcRadio.setSelectedIndex(0);
			f.cmb_SrcImage.setSelectedIndex(0);
			f.cmb_DestRadio.setSelectedIndex(0);
			f.cmb_DestImage.setSelectedIndex(1);
		});
		JobHarness.click(f.cmdOk);
		answer("copy the Primary Application image from the Near End radio", "Yes");
		answer("Near End copy primary image to secondary completed successfully.", "OK");
		ran(1, 9);
	}

	@Test
	void downloadFirmwareLoadsTheApplicationCode() {
		frm_Download f = open(menus().mnu_Download[2], "Download");
		NetworkConfigJobsTest.shows(f, "Application Code");
		NetworkConfigJobsTest.shows(f, "image.bin");
		JobHarness.click(f.cmdOk);
		answer("replace the existing code with downloaded code", "Yes");
		answer("Far End download application firmware completed successfully.", "OK");
		ran(2, 11);
		// The download form closes itself once the job has finished.
		JobHarness.waitFor("the form to close", () -> Proteus_AMT_EM.app.getForm("Download") == null);
	}

	@Test
	void rebootToPrimaryImageRebootsOneRadio() {
		JobHarness.click(menus().mnu_rebootPrimary[1]);
		answer("REBOOT the Near End radio using the Primary Application image", "Yes");
		answer("Near End reboot to primary image completed successfully.", "OK");
		ran(1, 4);
	}

	@Test
	void rebootToSecondaryImageRebootsAllRadios() {
		JobHarness.click(menus().mnu_rebootSecondaryAll);
		answer("using the Secondary Application image", "Yes");
		answer("reboot to secondary image completed successfully.", "OK");
		// One result dialog comes from each radio, then both radios are checked for command 5.
		answer("reboot to secondary image completed successfully.", "OK");
		ran(1, 5);
		ran(2, 5);
	}

	@Test
	void restoreFactoryDefaultsSendsTheRestoreCommand() {
		JobHarness.click(menus().mnu_RestoreDefaults[2]);
		answer("and restore factory defaults on the Far End radio?", "Yes");
		ran(2, 7);
	}

	@Test
	void simCardUtilitiesCopyTheLicenseToTheSimCard() {
		try {
			JobHarness.connectDemo("configs/RAM_AllIn.cfg");
			JobHarness.click(menus().mnu_LicenseToSIMCard[1]);
			answer("overwrites any existing license key", "Yes");
			answer("Near End copy license to SIM card completed successfully.", "OK");
			ran(1, 36);
			// Besides command 36, the command's numeric argument must read this value.
			reads("mnPrSCPCtlCmdNumArg", 1, 0x80000001L);
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}
}
