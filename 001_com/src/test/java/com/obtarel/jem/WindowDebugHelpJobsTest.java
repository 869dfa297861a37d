/*
 * Checks the Window, Debug and Help menu jobs: restoring an iconified screen from the Window menu,
 * saving and replaying the screen layout, the state saved for a link view that was maximized,
 * message log settings, look and feel switching, the prototype test screens, help and About, and
 * running a Jython script. Layout tests first wait for the program's restore to end, because it
 * may still open screens from the saved layout. They set the saved properties back afterwards, so
 * later tests start from the same layout.
 */
package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.menus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.vb.Form;
import evvatix.vb.MDIChildForm;

class WindowDebugHelpJobsTest {
	/**
	 * Searches only the direct menu components for an exact text match. A missing item throws
	 * AssertionError, so the test fails with the item's text.
	 */
	private static AbstractButton item(javax.swing.JMenu menu, String text) {
		for (Component c : menu.getMenuComponents())
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		throw new AssertionError("no item " + text);
	}

	/**
	 * Waits, as a user waits for the saved screens to come back after connecting, until the
	 * program's layout restore has ended and the screens it queued are open.
	 */
	private static void waitForTheLayoutRestore() {
		// The restore counts as running while any thread's stack holds a frame of a class whose
		// name ends in $FeatureWaitRestoreLayout.
		JobHarness.waitFor("the end of the layout restore", () -> Thread.getAllStackTraces().values().stream()
			.flatMap(java.util.Arrays::stream).noneMatch(f -> f.getClassName().endsWith("$FeatureWaitRestoreLayout")));
		// An empty task on the event dispatch thread runs after the screen opens the restore
		// queued.
		JobHarness.onEdt(() -> { });
	}

	@Test
	void windowMenuListsTheOpenScreenAndTheSavedLayoutIsRestored() {
		JobHarness.start();
		// the connection shows the link view and starts the restore of the saved layout
		JobHarness.waitForForm("LinkView");
		waitForTheLayoutRestore();
		JobHarness.click(menus().mnu_EventLog);
		frm_EventLog log = (frm_EventLog) JobHarness.waitForForm("EventLog");
		JInternalFrame frame = log.getInternalFrame();
		JobHarness.onEdt(() -> {
			try {
				// setIcon can throw a checked PropertyVetoException, which the lambda wraps to
				// rethrow.
				frame.setIcon(true);
			}
			catch (java.beans.PropertyVetoException e) {
				throw new IllegalStateException(e);
			}
		});
		// The Window menu lists the screen by its frame title. Clicking it must deiconify the
		// frame and select it.
		JobHarness.click(item(menus().mnu_Window, frame.getTitle()));
		JobHarness.waitFor("the restored event log", () -> !frame.isIcon() && frame.isSelected());
		JobHarness.click(menus().mnu_SaveLayout);
		// After the save, the stored list names EventLog.
		JobHarness.waitFor("the saved layout", () -> EM_Support.getProperty("General.RestoreFormsList").contains("EventLog"));
		JobHarness.click(log.cmdCancel);
		JobHarness.waitFor("the closed event log", () -> Proteus_AMT_EM.app.getForm("EventLog") == null);
		// what the next start does: restore the saved layout
		EM_ScreenManager.isLayoutRestored = false;
		// Clearing isLayoutRestored first lets the restore run again, and it reopens EventLog from
		// the saved list.
		EM_ScreenManager.runFeatureWaitRestoreLayout(1, false);
		JobHarness.waitForForm("EventLog");
		waitForTheLayoutRestore();
		// Closing the log and saving again removes EventLog from the list, leaving the layout as
		// it was.
		JobHarness.click(((frm_EventLog) JobHarness.waitForForm("EventLog")).cmdCancel);
		JobHarness.waitFor("the closed event log", () -> Proteus_AMT_EM.app.getForm("EventLog") == null);
		JobHarness.click(menus().mnu_SaveLayout);
		JobHarness.waitFor("the saved layout", () -> !EM_Support.getProperty("General.RestoreFormsList").contains("EventLog"));
	}

	@Test
	void aLinkViewRestoredFromMaximizedIsSavedAsNormal() {
		JobHarness.start();
		MDIChildForm view = (MDIChildForm) JobHarness.waitForForm("LinkView");
		waitForTheLayoutRestore();
		JInternalFrame frame = view.getInternalFrame();
		// The view's window state is stored under its window name plus ".state".
		String state = EM_Support.EM_GetWindowName(view) + ".state";
		// Both values are kept for finally, where a missing value is written back as an empty
		// string.
		String savedList = EM_Support.getProperty("General.RestoreFormsList");
		String savedState = EM_Support.getProperty(state);
		try {
			// as a saved maximized state opens the view
			JobHarness.onEdt(() -> view.setWindowState(2));
			// setWindowState(2) must leave the internal frame maximized before it is restored.
			JobHarness.waitFor("the maximized link view", frame::isMaximum);
			// the restore button of the frame's title bar
			JobHarness.onEdt(() -> {
				try {
					frame.setMaximum(false);
				}
				catch (java.beans.PropertyVetoException e) {
					throw new IllegalStateException(e);
				}
			});
			// The state is emptied so that the wait sees only the value the save writes.
			EM_Support.setProperty(state, "");
			JobHarness.click(menus().mnu_SaveLayout);
			JobHarness.waitFor("the saved layout", () -> EM_Support.getProperty(state).length() > 0);
			// The view was maximized and then restored, so it must be saved in state "0".
			assertEquals("0", EM_Support.getProperty(state));
		}
		finally {
			EM_Support.setProperty("General.RestoreFormsList", savedList == null ? "" : savedList);
			EM_Support.setProperty(state, savedState == null ? "" : savedState);
		}
	}

	@Test
	void aSavedLayoutOpensEachScreenOnce() {
		JobHarness.start();
		JobHarness.waitForForm("LinkView");
		waitForTheLayoutRestore();
		String saved = EM_Support.getProperty("General.RestoreFormsList");
		// A two-entry list; the test checks that GlobSec opens exactly once and that EventLog also
		// opens.
		EM_Support.setProperty("General.RestoreFormsList", "GlobSec:1,EventLog:-1");
		try {
			EM_ScreenManager.isLayoutRestored = false;
			EM_ScreenManager.runFeatureWaitRestoreLayout(1, false);
			frm_GlobSecConfig sec = (frm_GlobSecConfig) JobHarness.waitForForm("GlobSec");
			waitForTheLayoutRestore();
			// Counts by class across all registered forms, so a second GlobSec instance would be
			// counted.
			int count = 0;
			for (Enumeration<?> e = Proteus_AMT_EM.app.getForms(); e.hasMoreElements(); )
				if (e.nextElement() instanceof frm_GlobSecConfig)
					count++;
			assertEquals(1, count);
			JobHarness.click(sec.cmdCancel);
			JobHarness.click(((frm_EventLog) JobHarness.waitForForm("EventLog")).cmdCancel);
			JobHarness.waitFor("the closed screens", () -> Proteus_AMT_EM.app.getForm("GlobSec") == null
				&& Proteus_AMT_EM.app.getForm("EventLog") == null);
		}
		finally {
			// the next test classes start from the layout the program had
			EM_Support.setProperty("General.RestoreFormsList", saved == null ? "" : saved);
		}
	}

	@Test
	void messageLogSetupAppliesTheChosenDestinations() {
		JobHarness.start();
		JobHarness.click(menus().mnu_MsgLog);
		// the form registered at the start is the one shown
		frm_MsgLogCfg cfg = (frm_MsgLogCfg) JobHarness.waitForForm("MsgLog");
		assertEquals("EM_MsgLog.txt", cfg.txtFileName.getText());
		// The loop flips this setting with the chkMatrixFile[4] box and then flips it back, so it
		// ends where it started.
		boolean debugToFile = EM_Global.EM_Log.getLogEnabled(4, 1);
		for (boolean expected : new boolean[] { !debugToFile, debugToFile }) {
			JobHarness.click(cfg.chkMatrixFile[4]);
			JobHarness.click(cfg.cmdApply);
			JobHarness.waitFor("the applied setting", () -> EM_Global.EM_Log.getLogEnabled(4, 1) == expected);
		}
		JobHarness.click(cfg.cmdOk);
	}

	@Test
	void lookAndFeelItemsSwitchTheLookAndFeel() {
		JobHarness.start();
		// Choosing the System item must bring back the class the program started with.
		String original = UIManager.getLookAndFeel().getClass().getName();
		javax.swing.JMenu laf = (javax.swing.JMenu) item(menus().mnu_Debug, "Look and Feel");
		JobHarness.click(item(laf, menus().LAF_Motif));
		JobHarness.waitFor("Motif", () -> UIManager.getLookAndFeel().getClass().getName().endsWith("MotifLookAndFeel"));
		JobHarness.click(item(laf, menus().LAF_System));
		JobHarness.waitFor("the system look and feel", () -> UIManager.getLookAndFeel().getClass().getName().equals(original));
	}

	@Test
	void prototypeItemsOpenTheTestScreens() throws Exception {
		JobHarness.start();
		assertTrue(menus().mnu_Prototype.isVisible());
		// the serial test's port: a TCP port on this machine (see the serial stand-in)
		try (ServerSocket port = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// serial.ports names the port that the serial screen must report as found.
			System.setProperty("serial.ports", "tcp:" + port.getLocalPort());
			JobHarness.click(item(menus().mnu_Prototype, "Serial"));
			Form serial = JobHarness.waitForForm("SerialTest");
			PerformanceJobsTest.waitShows(serial, "Found port: tcp:" + port.getLocalPort());
			PerformanceJobsTest.close(serial);
		}
		JobHarness.click(item(menus().mnu_Prototype, "SNMP"));
		Form snmp = JobHarness.waitForForm("SNMPTest");
		PerformanceJobsTest.waitShows(snmp, "Value");
		JTextField address = (JTextField) PerformanceJobsTest.find(snmp, "192.168.33.7");
		// The value field is the component at index 1 of the Value label's parent.
		JTextField value = (JTextField) PerformanceJobsTest.find(snmp, "Value").getParent().getComponent(1);
		// only ever this machine: the address is changed (Enter) before any request
		JobHarness.onEdt(() -> {
			address.setText("127.0.0.1");
			address.postActionEvent();
		});
		JobHarness.click((AbstractButton) PerformanceJobsTest.find(snmp, "Get"));
		// The field fills with either an answer or the time-out text, so the test waits only for
		// it to be non-blank.
		JobHarness.waitFor("an answer or the time-out", () -> !value.getText().isBlank());
		PerformanceJobsTest.close(snmp);
		JobHarness.click(item(menus().mnu_Prototype, "Custom Widgets"));
		Form widgets = JobHarness.waitForForm("CustomWidgetsTest");
		PerformanceJobsTest.waitShows(widgets, "No Loopback");
		PerformanceJobsTest.close(widgets);
	}

	@Test
	void f1ShowsTheHelpAndAboutShowsTheProgram() {
		JobHarness.start();
		JobHarness.click(menus().invisibleHelpMenuItem);
		// The hidden F1 item must display the help window, which is then hidden again.
		JobHarness.waitFor("the help window", Proteus_AMT_EM.frm_MDIMain.helpBroker::isDisplayed);
		JobHarness.onEdt(() -> Proteus_AMT_EM.frm_MDIMain.helpBroker.setDisplayed(false));
		JobHarness.click(item(menus().mnu_Help, "About"));
		JobHarness.waitFor("the About box", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof frm_About && w.isShowing())
					return true;
			return false;
		});
		// Closes the About box with its Close button.
		JobHarness.answer("Close");
	}

	@Test
	void executeScriptRunsTheChosenJythonScript() throws Exception {
		JobHarness.start();
		// The script and its output use paths relative to the working directory. The script writes
		// the ConnectText value to script.out.
		File script = new File("scripts/t.py"), out = new File("script.out");
		script.getParentFile().mkdirs();
		out.delete();
		Files.writeString(script.toPath(), "from com.obtarel.common import EM_Global\nf = open('script.out', 'w')\n"
			+ "f.write(EM_Global.DataDict.getItem('ConnectText').globalObject(0, 0, 0).ToStr())\nf.close()\n");
		JobHarness.click(menus().mnu_Scripting);
		JobHarness.choose(script);
		JobHarness.waitFor("the script", () -> out.length() > 0);
		// The value read by the script must match the demo connection text.
		assertEquals("DEMO: DefaultDemo.cfg", Files.readString(out.toPath()));
	}
}
