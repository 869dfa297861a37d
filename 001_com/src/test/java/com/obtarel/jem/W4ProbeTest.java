package com.obtarel.jem;

import org.junit.jupiter.api.Test;
import com.obtarel.datalayers.*;
import javax.swing.JTable;

class W4ProbeTest {
	@Test
	void probe() throws Exception {
		JobHarness.start();
		JobHarness.click(Proteus_AMT_EM.frm_MDIMain.menus.mnu_AlarmCfg);
		frm_AlarmCfgTbl t = (frm_AlarmCfgTbl) JobHarness.waitForForm("AlarmCfgTbl");
		Thread.sleep(3000);
		JTable[] g = new JTable[1];
		JobHarness.onEdt(() -> { g[0] = find(t.getInternalFrame().getContentPane()); g[0].setRowSelectionInterval(1, 1); });
		JobHarness.click(t.cmd_Edit);
		frm_AlarmCfgDtl d = (frm_AlarmCfgDtl) JobHarness.waitForForm("AlarmCfgDtl");
		Thread.sleep(4000);
		java.lang.reflect.Field f = frm_AlarmCfgDtl.class.getDeclaredField("my_form"); f.setAccessible(true);
		IL_Form form = (IL_Form) f.get(d);
		for (int i = 1; i <= form.getCount(); i++) {
			IL_Control c = (IL_Control) form.getItemAt(i);
			System.out.println("PROBE " + c.getName() + " changed=" + c.getIsChanged() + " el=" + (c.getElementId()==null?null:c.getElementId().objectId.GetTextId()+" err="+c.getElementId().getErrorId()+" v="+c.getElementId().ToStr()));
		}
	}
	static JTable find(java.awt.Container c) {
		for (java.awt.Component x : c.getComponents()) {
			if (x instanceof JTable) return (JTable) x;
			if (x instanceof java.awt.Container) { JTable t = find((java.awt.Container) x); if (t != null) return t; }
		}
		return null;
	}
}
