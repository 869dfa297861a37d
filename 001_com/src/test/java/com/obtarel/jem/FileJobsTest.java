package com.obtarel.jem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;

class FileJobsTest {
	@Test
	void disconnectAndConnectSwitchBetweenDemoFiles() {
		JobHarness.start();
		try {
			JobHarness.connectDemo("configs/HE118.cfg");
			assertTrue(EM_Global.EM_RadioTypeData.isHERadio());
			assertEquals(EM_Global.EM_RadioTypeData.getLinkViewFQCN(),
				Proteus_AMT_EM.app.getForm("LinkView").getClass().getName());
		}
		finally {
			JobHarness.connectDemo("DefaultDemo.cfg");
		}
		assertTrue(JobHarness.waitForForm("LinkView") instanceof frm_LV_MXRadioSplit);
	}
}
