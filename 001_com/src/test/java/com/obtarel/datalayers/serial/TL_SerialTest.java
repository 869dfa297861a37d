/*
 * Drives a serial connection end to end against an in-process SerialRadio that listens on a local
 * TCP port. It loads the data dictionary at most once, then sets the port, user and password
 * globals and starts the link through TL_Controller. A PL_Group then reads a seeded value, writes
 * a new one and reads that back. The password reaches its global through an IL_TextBox bound to a
 * PasswordTextBox, so the value used is what the dialog's box yields.
 */
package com.obtarel.datalayers.serial;

import static org.junit.jupiter.api.Assertions.*;

import com.obtarel.common.EM_Global;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Variant;
import evvatix.vb.PasswordTextBox;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import standin.RadioData;
import standin.SerialRadio;

/** Connect › Serial as the program joins it (TL_Controller), against the serial radio stand-in on 127.0.0.1. */
class TL_SerialTest {

	/**
	 * Returns the element at indexes 0, 0, 0 of a dictionary item, which the test uses as that
	 * item's program-wide value.
	 */
	private static PL_Element global(String name) {
		return EM_Global.DataDict.getItem(name).globalObject(0, 0, 0);
	}

	/**
	 * Polls every 50 ms, up to 100 times (about 5 s), then asserts, so a condition that never
	 * comes true fails the test.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	@Test
	void logsInPollsAndReadsBackASet() throws Exception {
		// The .dat files are looked for first in the working directory, then in runtime, then in
		// ../runtime.
		File dir = new File("EMRadioObjects.dat").exists() ? new File(".")
				: new File("runtime").isDirectory() ? new File("runtime") : new File("../runtime");
		Path cfg = Files.createTempFile("serial", ".cfg");
		Files.writeString(cfg, "mnPrLinkStatReachable, 0, 0, 0, 3\n");
		SerialRadio radio = new SerialRadio(new RadioData(new File(dir, "EMRadioObjects.dat").getPath(), cfg.toString()),
				"admin", "secret", 6);
		int port = radio.listen(0);
		try {
			if (EM_Global.DataDict.getCount() == 0) {
				// as the program starts (once a JVM: a second read of the dictionary is fatal)
				EM_Global.DataDict.ReadConfigFile(new File(dir, "EMLocalObjects.dat").getPath());
				EM_Global.DataDict.ReadConfigFile(new File(dir, "EMRadioObjects.dat").getPath());
				EM_Global.TL_Controller.Startup();
			}
			global("SelSerialPortName").setValue(new Variant("tcp:" + port));
			global("SelLoginUserName").setValue(new Variant("admin"));
			// typed into the Connect dialog's password box, cleared and bound as the dialog does
			global("SelLoginPassword").setValue(new Variant(""));
			PasswordTextBox typed = new PasswordTextBox();
			IL_TextBox box = new IL_TextBox();
			box.Bind("password", null, typed, global("SelLoginPassword"));
			// Each character goes in through replaceSelection on the event thread, so the box
			// receives the text as typed input.
			SwingUtilities.invokeAndWait(() -> "secret".chars().forEach(c -> typed.replaceSelection("" + (char) c)));
			global("SelLoginPassword").setValue(box.GetChangedValue().getValue());

			// A return of 0 only means the connect was started; IsConnected turns true later, so
			// the test waits for it.
			assertEquals(0, EM_Global.TL_Controller.ResetRadioConn(1));
			waitFor(() -> global("IsConnected").getValue().toBoolean());
			assertFalse(global("IsMibReadOnly").getValue().toBoolean());

			PL_Element reachable = global("mnPrLinkStatReachable");
			PL_Group group = new PL_Group();
			group.AddElement(reachable);
			// The test expects 4 when a request is started; the result arrives only once the group
			// is back in PL_GROUP_IDLE.
			assertEquals(4, group.GetData());
			waitFor(() -> group.state == PL_Group.PL_GROUP_IDLE);
			assertEquals(0, group.ErrorId);
			assertEquals(3, reachable.getValue().toInt());

			reachable.setValue(new Variant(7));
			assertEquals(4, group.SetData());
			waitFor(() -> group.state == PL_Group.PL_GROUP_IDLE);
			// The local value is zeroed before the read, so a 7 after the read can only have come
			// back from the radio.
			reachable.setValue(new Variant(0));
			assertEquals(4, group.GetData());
			waitFor(() -> group.state == PL_Group.PL_GROUP_IDLE);
			assertEquals(0, group.ErrorId);
			assertEquals(7, reachable.getValue().toInt());
		} finally {
			EM_Global.TL_Controller.ResetRadioConn(0);
			radio.close();
			Files.delete(cfg);
		}
	}
}
