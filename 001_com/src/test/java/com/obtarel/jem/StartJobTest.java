package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import evvatix.vb.Form;

class StartJobTest {
	@Test
	void startConnectsToTheDemoRadioAndShowsItsLinkView() {
		JobHarness.start();
		assertTrue(Proteus_AMT_EM.frm_MDIMain.getFrame().isShowing());
		assertTrue(JobHarness.item("ConnectText").toString().contains("DefaultDemo.cfg"));
		Form linkView = JobHarness.waitForForm("LinkView");
		assertTrue(linkView instanceof frm_LV_MXRadioSplit);
	}
}
