package com.obtarel.datalayers.snmp;

import static org.junit.jupiter.api.Assertions.*;

import com.obtarel.common.EM_AuthSeqNumber;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_SeqNumber;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Variant;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Connect › SNMPv1, SNMPv2c and SNMPv3 to 127.0.0.1:161 as the program joins them (TL_Controller),
 * against the SNMP radio stand-in, run in its own JVM: log in, poll a value, set one and read it back.
 */
class TL_SNMPTest {

	private static PL_Element global(String name) {
		return EM_Global.DataDict.getItem(name).globalObject(0, 0, 0);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	private static void request(PL_Group group, boolean set) throws InterruptedException {
		assertEquals(4, set ? group.SetData() : group.GetData());
		waitFor(() -> group.state == PL_Group.PL_GROUP_IDLE);
		assertEquals(0, group.ErrorId);
	}

	/** An element of the radio object at index1 1100 (radio 1, LIM 1) and the given index2 and index3, with a value. */
	private static PL_Element element(String name, int index2, int index3, Object value) {
		PL_Element e = new PL_Element();
		e.objectId.Copy(EM_Global.DataDict.getItem(name).GetNewObjectId(1100, index2, index3));
		e.setValue(new Variant(value));
		return e;
	}

	/** Starts the stand-in agent in its own JVM on the given values, and the program with the login it takes. */
	private static Process start(Path cfg) throws Exception {
		File dir = new File("EMRadioObjects.dat").exists() ? new File(".")
				: new File("runtime").isDirectory() ? new File("runtime") : new File("../runtime");
		String dat = new File(dir, "EMRadioObjects.dat").getPath();
		Process agent = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "standin.SnmpRadioAgent", dat, cfg.toString(),
				"admin", "SHA", "authpass1", "DES", "privpass1").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		Runtime.getRuntime().addShutdownHook(new Thread(agent::destroy));
		String started = new BufferedReader(new InputStreamReader(agent.getInputStream())).readLine();
		assertTrue(started != null && started.startsWith("SnmpRadioAgent:"), "stand-in agent did not start");
		if (EM_Global.DataDict.getCount() == 0) {
			EM_Global.DataDict.ReadConfigFile(new File(dir, "EMLocalObjects.dat").getPath());
			EM_Global.DataDict.ReadConfigFile(dat);
		}
		EM_Global.TL_Controller.Startup();
		global("SelIpAddr").setValue(new Variant("127.0.0.1"));
		global("SelLoginUserName").setValue(new Variant("admin"));
		global("SelLoginPassword").setValue(new Variant("any"));
		global("SelAuthProt").setValue(new Variant(3));
		global("SelAuthPhrase").setValue(new Variant("authpass1"));
		global("SelPrivProt").setValue(new Variant(2));
		global("SelPrivPhrase").setValue(new Variant("privpass1"));
		return agent;
	}

	/** Connect › SNMP of the given type (2 v1, 4 v2c, 5 v3), up to write access. */
	private static void connect(int type) throws InterruptedException {
		global("SelConnectionType").setValue(new Variant(type));
		assertEquals(0, EM_Global.TL_Controller.ResetRadioConn(type));
		waitFor(() -> global("IsConnected").getValue().toBoolean()
			&& !global("IsMibReadOnly").getValue().toBoolean());
		assertFalse(global("IsMibReadOnly").getValue().toBoolean());
	}

	/** Login request ids as TL_SNMP takes them: the first, released after a retry took the next, frees its slot. */
	@Test
	void aLoginRequestIdIsReleasedAfterARetry() {
		EM_AuthSeqNumber ids = new EM_AuthSeqNumber();
		ids.setMinSeqNum(50000);
		ids.setMaxSeqNum(50100);
		ids.setSeqTableSize(1000);
		Object first = new Object(), retry = new Object();
		int firstId = ids.AssignSeqNum(first), retryId = ids.AssignSeqNum(retry);
		assertSame(first, ids.ReleaseSeqNum(firstId));
		assertSame(retry, ids.ReleaseSeqNum(retryId));
	}

	/** Login request ids as TL_SNMP takes them: once all 101 are out, the next flushes the table and starts again at 50000. */
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void loginRequestIdsGoOnOnceAllAreOut() {
		EM_AuthSeqNumber ids = new EM_AuthSeqNumber();
		ids.setMinSeqNum(50000);
		ids.setMaxSeqNum(50100);
		ids.setSeqTableSize(1000);
		for (int id = 50000; id <= 50100; id++)
			assertEquals(id, ids.AssignSeqNum(new Object()));
		assertEquals(50000, ids.AssignSeqNum(new Object()));
	}

	/** Request ids with a maximum below the table size: once all 5 are out, the next flushes the table and starts again at 1. */
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void requestIdsGoOnOnceAllBelowTheTableSizeAreOut() {
		EM_SeqNumber ids = new EM_SeqNumber();
		ids.setMaxSeqNum(5);
		for (int id = 1; id <= 5; id++)
			assertEquals(id, ids.AssignSeqNum(new Object()));
		assertEquals(1, ids.AssignSeqNum(new Object()));
	}

	@Test
	@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void logsInPollsAndReadsBackASetOnEachVersion() throws Exception {
		Path cfg = Files.createTempFile("snmp", ".cfg");
		Files.writeString(cfg, "mnPrLinkStatAccessLevel, 0, 0, 0, 6\nmnPrSysConfRadioName, 1, 0, 0, Stand-in\n"
				+ "mnPrSysConfDateAndTime, 1, 0, 0, 5/14/2024 10:11:00 AM\n");
		Process agent = start(cfg);
		try {
			String expected = "Stand-in";
			for (int type : new int[]{2, 4, 5}) {
				connect(type);

				PL_Element name = EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1, 0, 0);
				PL_Group group = new PL_Group();
				group.AddElement(name);
				// a date is 7 bytes, the year 2024 07 E8 among them: each set sends it back as read
				group.AddElement(EM_Global.DataDict.getItem("mnPrSysConfDateAndTime").globalObject(1, 0, 0));
				request(group, false);
				assertEquals(expected, name.ToStr());

				expected = "Radio " + type;
				name.setValue(new Variant(expected));
				request(group, true);
				name.setValue(new Variant(""));
				request(group, false);
				assertEquals(expected, name.ToStr());
			}
		} finally {
			EM_Global.TL_Controller.ResetRadioConn(0);
			agent.destroy();
			agent.waitFor();
			Files.delete(cfg);
		}
	}

	/**
	 * Configuration › VLANs › Add over SNMPv1 with ETH1 a member, then Refresh: the table lists a row
	 * where each of its columns answers GETNEXT at the same record, so the stand-in creates the whole
	 * row, and reads the program's port map "1" as the octet 01.
	 */
	@Test
	@Timeout(value = 90, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void aVlanAddedWithAPortIsListedWithItAfterARefresh() throws Exception {
		Path cfg = Files.createTempFile("snmp", ".cfg");
		Files.writeString(cfg, "mnPrLinkStatAccessLevel, 0, 0, 0, 6\n");
		Process agent = start(cfg);
		try {
			connect(2);
			PL_Group add = new PL_Group();
			add.AddElement(element("mnPr1qVlanStaticRowStatus", 1, 0, 4));
			add.AddElement(element("mnPr1qVlanStaticId", 1, 0, 300));
			add.AddElement(element("mnPr1qVlanStaticName", 1, 0, "noports"));
			EM_Global.PL_Simulator.AddChangeElement(element("SIM_VlanMembers", 1, 1, true), add);
			request(add, true);

			PL_Group next = new PL_Group();
			for (String column : new String[]{"RowStatus", "Id", "Name", "EgressPorts", "UntaggedPorts"})
				next.AddElement(element("mnPr1qVlanStatic" + column, 0, 0, ""));
			assertEquals(4, next.GetNextData());
			waitFor(() -> next.state == PL_Group.PL_GROUP_IDLE);
			assertEquals(0, next.ErrorId);
			for (int i = 1; i <= 5; i++)
				assertEquals(1, next.getItem(new Variant(i)).objectId.getIndex(2));
			assertEquals("noports", next.getItem(new Variant(3)).ToStr());
			assertEquals("01", next.getItem(new Variant(4)).ToStr());
		} finally {
			EM_Global.TL_Controller.ResetRadioConn(0);
			agent.destroy();
			agent.waitFor();
			Files.delete(cfg);
		}
	}
}
