package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import com.obtarel.common.EM_Global;

import evvatix.vb.Form;

/**
 * Starts the program once per test run, as its start command does (connected to the demo radio
 * of DefaultDemo.cfg), and drives it as a user would: through its menus and buttons.
 */
final class JobHarness {
	private static boolean started;

	private JobHarness() {
	}

	static synchronized void start() {
		if (started)
			return;
		started = true;
		Thread main = new Thread(() -> Proteus_AMT_EM.main(new String[] {
			"SilentConnect=True", "SelConnectionType=3", "SelDemoFilename=DefaultDemo.cfg" }), "main");
		main.setDaemon(true);
		main.start();
		waitFor("the demo connection", () -> EM_Global.DataDict != null
			&& item("IsConnected").toBoolean()
			&& EM_Global.EM_RadioTypeData != null
			&& !"0000000".equals(EM_Global.EM_RadioTypeData.getRadioPartNumber()));
	}

	static evvatix.util.Variant item(String name) {
		return EM_Global.DataDict.getItem(name).globalObject(0, 0, 0).getValue();
	}

	/** Presses a menu item or button on the event thread, without waiting for what it opens. */
	static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Waits for the loaded form of that window name and returns it. */
	static Form waitForForm(String name) {
		Form[] found = new Form[1];
		waitFor("form " + name, () -> {
			found[0] = Proteus_AMT_EM.app.getForm(name);
			return found[0] != null && found[0].isInitialized();
		});
		return found[0];
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			try {
				if (condition.getAsBoolean())
					return;
			}
			catch (RuntimeException e) {
				// not there yet
			}
			try {
				Thread.sleep(200);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		fail("timed out waiting for " + what);
	}
}
