/*
 * Drives the test menu screens for transmitter mute, aggregate loopback, BERT, tributary loopback
 * and protection switching. Each test changes a control, applies it, and reads the radio object
 * back through PerformanceJobsTest.device with a null value. applyAndUndo makes each change twice,
 * so the radio ends in the state it started in. The program is started once before the tests, and
 * tests that connect another demo file reconnect DefaultDemo.cfg in finally.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.menus;
import static com.obtarel.jem.PerformanceJobsTest.device;
import static com.obtarel.jem.PerformanceJobsTest.find;
import static com.obtarel.jem.JobHarness.open;
import static com.obtarel.jem.PerformanceJobsTest.waitShows;

import java.awt.Component;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;

import evvatix.vb.CommandButton;
import evvatix.vb.Form;

class TestMenuJobsTest {
	@BeforeAll
	static void start() {
		JobHarness.start();
	}

	/** Changes a control, applies, waits until the radio object differs, then changes it back. */
	static void applyAndUndo(Runnable change, CommandButton apply, Supplier<String> value) {
		// The value is read once before any change, and both passes compare against it.
		String before = value.get();
		// On the first pass (back false) the wait ends when the value differs from before. On the
		// second pass (back true) it ends when the value equals before again. For example, a start
		// value v must become anything but v, then v again.
		for (boolean back : new boolean[] { false, true }) {
			change.run();
			// Apply is enabled only after the change has registered, so the click waits for it.
			JobHarness.waitFor("Apply", apply::isEnabled);
			JobHarness.click(apply);
			JobHarness.waitFor("the write", () -> back == before.equals(value.get()));
		}
	}

	@Test
	void rfuMuteMutesAndUnmutesTheTransmitter() {
		frmOduMute f = open(menus().mnu_ODUMute, "ODUMute");
		waitShows(f, "ONLINE");
		AbstractButton mute = (AbstractButton) find(f, "ONLINE");
		// With null as its last argument, device reads the radio object rather than writing one.
		applyAndUndo(() -> JobHarness.click(mute), f.cmdApply, () -> device("mnPrRadCtlODUMute", 1, 0, 0, null));
		PerformanceJobsTest.close(f);
	}

	@Test
	void loopbackSetsAndClearsTheAggregateLoopback() {
		Layout_Loopback f = open(menus().mnu_Loopback, "Loopback");
		waitShows(f, "10");
		applyAndUndo(() -> PerformanceJobsTest.mouseClick(f.SSCmdAggregate), f.cmdApply, () -> device("mnPrRadCtlDigAggLoopback", 1, 0, 0, null));
		PerformanceJobsTest.close(f);
	}

	@Test
	void bertStartsAndStopsTheAggregateTest() {
		// the screen names its LIM tabs once, when it opens: first the radio's LIM B is read
		JobHarness.waitFor("the LIM B type", () -> EM_Global.EM_RadioTypeData.getLIMBText().contains("32 E1 LIM"));
		Layout_DiagBer f = open(menus().mnu_Bert, "BERT");
		waitShows(f, "LIM B: 32 E1 LIM");
		// The checkbox text must read BERT OFF first, then BERT ON. Clicking it on each pass
		// toggles the test, and the second pass brings it back.
		for (String mode : new String[] { "BERT OFF", "BERT ON" }) {
			JobHarness.waitFor(mode, () -> mode.equals(f.chk_LeftAggBertEnable.getText()));
			JobHarness.click(f.chk_LeftAggBertEnable);
			JobHarness.waitFor("Apply", f.cmdApply::isEnabled);
			JobHarness.click(f.cmdApply);
			// A confirmation dialog must be answered OK before the command is sent.
			PerformanceJobsTest.press(JDialog.class, "OK");
			// The pass that starts from BERT OFF expects argument "1" and the pass from BERT ON
			// expects "2".
			String arg = mode.equals("BERT OFF") ? "1" : "2";
			JobHarness.waitFor("BERT command", () -> arg.equals(device("mnPrSCPCtlCmdNumArg", 1, 0, 0, null)));
		}
		PerformanceJobsTest.close(f);
	}

	@Test
	void he118LimTributaryLoopbackIsSetInTheDetail() {
		try {
			JobHarness.connectDemo("configs/HE118.cfg");
			JobHarness.click(menus().mnu_LoopbackTribxA);
			frm_TribxsCfgTable t = (frm_TribxsCfgTable) PerformanceJobsTest.shown("TribxsCfgTable");
			JobHarness.waitFor("the tributaries", () -> t.grd_RightNePri.getRowCount() == 8);
			// A y of one and a half row heights lands in the middle of the second row. For
			// example, a row height of 16 gives y = 24.
			PerformanceJobsTest.mouseClick(t.grd_RightNePri, 5, t.grd_RightNePri.getRowHeight() * 3 / 2);
			JobHarness.click(t.cmdEditRight);
			Form d = PerformanceJobsTest.shown("TribxDtl");
			waitShows(d, "None");
			JComboBox<?> loop = (JComboBox<?>) find(d, "None");
			// 1 - index toggles the selection between 0 and 1, so the second pass restores the
			// first choice.
			applyAndUndo(() -> JobHarness.onEdt(() -> loop.setSelectedIndex(1 - loop.getSelectedIndex())),
				((frm_TribxsCfgDtl) d).cmdApply,
				() -> device("mnPrTribxConfLocalLoopback", 1, 1, 2, null));
			PerformanceJobsTest.close(d);
			PerformanceJobsTest.close(t);
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}

	@Test
	void protectionSwitchingShowsThePlanesAndRequestsOnline() {
		try {
			JobHarness.connectDemo("configs/RAM_Split_Protected.cfg");
			frm_ProtSwitch f = open(menus().mnu_ProtStatusSwitch, "ProtSwitch");
			// The OOS label shows once the planes have been read, and the OLR Off button is found
			// after that.
			waitShows(f, "<HTML><B>OOS</B>");
			Component olr = find(f, "<HTML>OLR Off");
			applyAndUndo(() -> JobHarness.click((AbstractButton) olr), f.cmdApply, () -> device("mnPrSwitchPlaneConfOnlineReq", 1, 1, 0, null));
			PerformanceJobsTest.close(f);
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
	}
}
