package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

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
		// The program's classes are loaded on this thread first, so the waits below cannot meet
		// the program thread halfway through loading them.
		Proteus_AMT_EM.Title.length();
		Thread main = new Thread(() -> Proteus_AMT_EM.main(new String[] {
			"SilentConnect=True", "SelConnectionType=3", "SelDemoFilename=DefaultDemo.cfg" }), "main");
		main.setDaemon(true);
		main.start();
		// Proteus_AMT_EM first: its class init must end before this thread starts EM_Global's.
		waitFor("the demo connection", () -> Proteus_AMT_EM.app != null && EM_Global.DataDict != null
			&& item("IsConnected").toBoolean()
			&& EM_Global.EM_RadioTypeData != null
			&& !"0000000".equals(EM_Global.EM_RadioTypeData.getRadioPartNumber()));
	}

	/**
	 * Switches to the demo radio of another type in cfgFile (relative to the working directory) as
	 * a user does: File > Disconnect, then Demo, the file and Connect in the Connect dialog.
	 */
	static void connectDemo(String cfgFile) {
		String oldPart = EM_Global.EM_RadioTypeData.getRadioPartNumber();
		Form oldView = Proteus_AMT_EM.app.getForm("LinkView");
		click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_Disconnect);
		waitFor("the Connect dialog", () -> EM_Support.EM_GetForm("Connect", -1).isShowing());
		frm_ConnectLogin dlg = (frm_ConnectLogin) EM_Support.EM_GetForm("Connect", -1);
		onEdt(() -> {
			for (int i = 0; i < dlg.cmb_Connection.getItemCount(); i++)
				if ("Demo".equals(dlg.cmb_Connection.getItemAt(i).toString()))
					dlg.cmb_Connection.setSelectedIndex(i);
		});
		click(dlg.cmd_Filename);
		choose(new File(cfgFile));
		String base = new File(cfgFile).getName();
		waitFor("the chosen file", () -> base.equals(dlg.cmd_Filename.getText()));
		click(dlg.btn_Ok);
		waitFor("the connection to " + cfgFile, () -> item("IsConnected").toBoolean()
			&& item("ConnectText").toString().contains(base)
			&& !oldPart.equals(EM_Global.EM_RadioTypeData.getRadioPartNumber())
			&& !"0000000".equals(EM_Global.EM_RadioTypeData.getRadioPartNumber())
			&& Proteus_AMT_EM.app.getForm("LinkView") != oldView
			&& Proteus_AMT_EM.app.getForm("LinkView").isInitialized());
	}

	/** Clicks a component with the mouse (press, release, click) on the event thread, without waiting. */
	static void mouseClick(java.awt.Component c) {
		SwingUtilities.invokeLater(() -> {
			for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED,
				java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED })
				c.dispatchEvent(new java.awt.event.MouseEvent(c, id, System.currentTimeMillis(),
					java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
		});
	}

	/** Presses the button of that text in the open message box (a modal JDialog). */
	static void answer(String buttonText) {
		AbstractButton[] found = new AbstractButton[1];
		waitFor("a message box with " + buttonText, () -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof javax.swing.JDialog && w.isShowing()
					&& (found[0] = button(w, buttonText)) != null)
					return true;
			return false;
		});
		click(found[0]);
	}

	private static AbstractButton button(java.awt.Container c, String text) {
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
				return (AbstractButton) k;
			if (k instanceof java.awt.Container && button((java.awt.Container) k, text) != null)
				return button((java.awt.Container) k, text);
		}
		return null;
	}

	/** Chooses that file in the file chooser that is open, as a user does, and approves it. */
	static void choose(File file) {
		javax.swing.JFileChooser chooser = fileChooser();
		onEdt(() -> {
			chooser.setSelectedFile(file.getAbsoluteFile());
			chooser.approveSelection();
		});
	}

	/** Waits for the file chooser that is open and returns it. */
	static javax.swing.JFileChooser fileChooser() {
		javax.swing.JFileChooser[] chooser = new javax.swing.JFileChooser[1];
		waitFor("the file chooser", () -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof javax.swing.JDialog && w.isShowing()
					&& ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JFileChooser)
					chooser[0] = (javax.swing.JFileChooser) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
			return chooser[0] != null;
		});
		return chooser[0];
	}

	static void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static evvatix.util.Variant item(String name) {
		return EM_Global.DataDict.getItem(name).globalObject(0, 0, 0).getValue();
	}

	/** Presses a menu item or button on the event thread, without waiting for what it opens. */
	static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** The main window's menus. */
	static Menus_MDIMain menus() {
		return Proteus_AMT_EM.frm_MDIMain.menus;
	}

	/** Presses a menu item or button once the program has enabled it; returns the form it opens. */
	@SuppressWarnings("unchecked")
	static <T> T open(AbstractButton item, String form) {
		waitFor(item.getText() + " enabled", item::isEnabled);
		click(item);
		return (T) waitForForm(form);
	}

	/**
	 * Waits for the loaded form of that window name and returns it once the event thread has
	 * built it (a form counts as initialized from the start of its init on that thread).
	 */
	static Form waitForForm(String name) {
		Form[] found = new Form[1];
		waitFor("form " + name, () -> {
			found[0] = Proteus_AMT_EM.app.getForm(name);
			return found[0] != null && found[0].isInitialized();
		});
		onEdt(() -> { });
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
