package com.obtarel.jem;

import static com.obtarel.jem.JobHarness.menus;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

class WindowDebugHelpJobsTest {
	private static AbstractButton item(javax.swing.JMenu menu, String text) {
		for (Component c : menu.getMenuComponents())
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		throw new AssertionError("no item " + text);
	}

	@Test
	void windowMenuListsTheOpenScreenAndTheSavedLayoutIsRestored() {
		JobHarness.start();
		JobHarness.click(menus().mnu_EventLog);
		frm_EventLog log = (frm_EventLog) JobHarness.waitForForm("EventLog");
		JInternalFrame frame = log.getInternalFrame();
		JobHarness.onEdt(() -> {
			try {
				frame.setIcon(true);
			}
			catch (java.beans.PropertyVetoException e) {
				throw new IllegalStateException(e);
			}
		});
		JobHarness.click(item(menus().mnu_Window, frame.getTitle()));
		JobHarness.waitFor("the restored event log", () -> !frame.isIcon() && frame.isSelected());
		JobHarness.click(menus().mnu_SaveLayout);
		JobHarness.waitFor("the saved layout", () -> EM_Support.getProperty("General.RestoreFormsList").contains("EventLog"));
		JobHarness.click(log.cmdCancel);
		JobHarness.waitFor("the closed event log", () -> Proteus_AMT_EM.app.getForm("EventLog") == null);
		// what the next start does: restore the saved layout
		EM_ScreenManager.isLayoutRestored = false;
		EM_ScreenManager.runFeatureWaitRestoreLayout(1, false);
		JobHarness.click(((frm_EventLog) JobHarness.waitForForm("EventLog")).cmdCancel);
		JobHarness.waitFor("the closed event log", () -> Proteus_AMT_EM.app.getForm("EventLog") == null);
		JobHarness.click(menus().mnu_SaveLayout);
		JobHarness.waitFor("the saved layout", () -> !EM_Support.getProperty("General.RestoreFormsList").contains("EventLog"));
	}

	@Test
	void aSavedLayoutOpensEachScreenOnce() {
		JobHarness.start();
		EM_Support.setProperty("General.RestoreFormsList", "GlobSec:1,EventLog:-1");
		EM_ScreenManager.isLayoutRestored = false;
		EM_ScreenManager.runFeatureWaitRestoreLayout(1, false);
		frm_GlobSecConfig sec = (frm_GlobSecConfig) JobHarness.waitForForm("GlobSec");
		JobHarness.onEdt(() -> {}); // the restore has ended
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

	@Test
	void messageLogSetupAppliesTheChosenDestinations() {
		JobHarness.start();
		JobHarness.click(menus().mnu_MsgLog);
		// the form registered at the start is the one shown
		frm_MsgLogCfg cfg = (frm_MsgLogCfg) JobHarness.waitForForm("MsgLog");
		assertEquals("EM_MsgLog.txt", cfg.txtFileName.getText());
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
		String original = UIManager.getLookAndFeel().getClass().getName();
		javax.swing.JMenu laf = (javax.swing.JMenu) item(menus().mnu_Debug, "Look and Feel");
		JobHarness.click(item(laf, menus().LAF_Motif));
		JobHarness.waitFor("Motif", () -> UIManager.getLookAndFeel().getClass().getName().endsWith("MotifLookAndFeel"));
		JobHarness.click(item(laf, menus().LAF_System));
		JobHarness.waitFor("the system look and feel", () -> UIManager.getLookAndFeel().getClass().getName().equals(original));
	}

	@Test
	void f1ShowsTheHelpAndAboutShowsTheProgram() {
		JobHarness.start();
		JobHarness.click(menus().invisibleHelpMenuItem);
		JobHarness.waitFor("the help window", Proteus_AMT_EM.frm_MDIMain.helpBroker::isDisplayed);
		JobHarness.onEdt(() -> Proteus_AMT_EM.frm_MDIMain.helpBroker.setDisplayed(false));
		JobHarness.click(item(menus().mnu_Help, "About"));
		JobHarness.waitFor("the About box", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof frm_About && w.isShowing())
					return true;
			return false;
		});
		JobHarness.answer("Close");
	}

	@Test
	void executeScriptRunsTheChosenJythonScript() throws Exception {
		JobHarness.start();
		File script = new File("scripts/t.py"), out = new File("script.out");
		script.getParentFile().mkdirs();
		out.delete();
		Files.writeString(script.toPath(), "from com.obtarel.common import EM_Global\nf = open('script.out', 'w')\n"
			+ "f.write(EM_Global.DataDict.getItem('ConnectText').globalObject(0, 0, 0).ToStr())\nf.close()\n");
		JobHarness.click(menus().mnu_Scripting);
		JobHarness.choose(script);
		JobHarness.waitFor("the script", () -> out.length() > 0);
		assertEquals("DEMO: DefaultDemo.cfg", Files.readString(out.toPath()));
	}
}
