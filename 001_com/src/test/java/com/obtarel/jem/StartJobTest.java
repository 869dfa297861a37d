package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;


class StartJobTest {
	@Test
	void startConnectsToTheDemoRadioAndShowsItsLinkView() {
		JobHarness.start();
		assertTrue(Proteus_AMT_EM.frm_MDIMain.getFrame().isShowing());
		assertTrue(JobHarness.item("ConnectText").toString().contains("DefaultDemo.cfg"));
		// the view opened before the radio type is known is replaced by the one for its type
		JobHarness.waitFor("the MX split link view", () -> Proteus_AMT_EM.app.getForm("LinkView") instanceof frm_LV_MXRadioSplit);
		assertTrue(JobHarness.waitForForm("LinkView").isInitialized());
	}
}
