package com.obtarel.datalayers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.obtarel.common.EM_Global;

/** SIM_AlarmStatus as PL_Simulator derives it from a radio's current alarm list. */
class PL_SimulatorTest {

	/** Sets radio 1's alarm list (hex, two bytes an alarm) and returns its "BER Sum" (slot 218). */
	private static boolean berSum(String alarmList) {
		PL_Element sum = EM_Global.DataDict.getItem("SIM_AlarmStatus").globalObject(1, 218, 0);
		EM_Global.DataDict.getItem("mnPrRadStatCurAlarmList").globalObject(1, 0, 0).FromStr(alarmList);
		return sum.getValue().toBoolean();
	}

	@Test
	void berSumIsOnForAlarm25OrATributaryBertAlarm() {
		if (EM_Global.DataDict.getCount() == 0) {
			EM_Global.DataDict.ReadConfigFile("EMLocalObjects.dat");
			EM_Global.DataDict.ReadConfigFile("EMRadioObjects.dat");
		}
		assertTrue(berSum("0019"));
		assertFalse(berSum(""));
		assertTrue(berSum("002400C8"));
		assertFalse(berSum("00C9"));
		assertFalse(berSum("00240000"));
	}
}
