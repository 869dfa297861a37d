/*
 * Tests EM_Support's static helpers with no shared state between tests. They cover big-endian
 * packing of signed and unsigned integers into a byte array at an offset and length, and
 * conversions between strings, hex octets, dotted IPv4 addresses and bytes. They also split
 * "name:arg" window names and "key=value" command-line arguments. The last test checks the form
 * registry that maps each form's FORM_NAME to its class.
 */
package com.obtarel.common;

import static org.junit.jupiter.api.Assertions.*;

import com.obtarel.jem.*;

import evvatix.util.Variant;
import evvatix.vb.JForm;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EM_SupportTest {

	@Test
	void integersAreBigEndian() {
		// Six bytes are enough for a two-byte field at index 0 and a four-byte field at index 2,
		// so the two conversions do not overlap.
		byte[] buf = new byte[6];
		// 19790 is 0x4D4E, so a big-endian write puts 0x4D ('M') first and 0x4E ('N') second; a
		// little-endian write would give "NM" and fail.
		EM_Support.EM_CnvtUIntToByteArr(19790, buf, 0, 2);
		assertArrayEquals(new byte[] {'M', 'N'}, new byte[] {buf[0], buf[1]});
		assertEquals(19790.0, EM_Support.EM_CnvtByteArrToUInt(buf, 0, 2));
		// 4294967295 is 2^32 - 1, the largest four-byte unsigned value with all bytes 0xFF. It is
		// outside int's range, so it is passed as a double.
		EM_Support.EM_CnvtUIntToByteArr(4294967295.0, buf, 2, 4);
		assertEquals(4294967295.0, EM_Support.EM_CnvtByteArrToUInt(buf, 2, 4));
		// In two bytes of two's complement, -2 is 0xFF 0xFE, so the low byte at index 1 must be
		// 0xFE.
		EM_Support.EM_CnvtIntToByteArr(-2, buf, 0, 2);
		assertEquals((byte) 0xFE, buf[1]);
		// The signed reader must sign-extend 0xFFFE back to -2 rather than return 65534.
		assertEquals(-2, EM_Support.EM_CnvtByteArrToInt(buf, 0, 2));
		// 0x7FFF (32767) is the largest positive two-byte value; a high bit of zero must not be
		// read as negative.
		assertEquals(0x7FFF, EM_Support.EM_CnvtByteArrToInt(new byte[] {0x7F, (byte) 0xFF}, 0, 2));
	}

	@Test
	void stringsOctetsAndAddresses() {
		byte[] buf = new byte[6];
		// Writes "ab" into the four-byte field at indexes 1 to 4. The field's two unused bytes
		// read as zero, and indexes 0 and 5 lie outside the field.
		EM_Support.EM_CnvtStringToByteArr("ab", buf, 1, 4);
		assertArrayEquals(new byte[] {0, 'a', 'b', 0, 0, 0}, buf);
		// Reading the whole four-byte field returns "ab", so the zero bytes after the text do not
		// appear in the string.
		assertEquals("ab", EM_Support.EM_CnvtByteArrToString(buf, 1, 4));
		// A length of 1 limits the read to the field's first byte.
		assertEquals("a", EM_Support.EM_CnvtByteArrToString(buf, 1, 1));

		// Six hex digits fill three bytes, 0x0A 0xFF 0x10, and mixed-case digits are accepted.
		EM_Support.EM_CnvtOctetToByteArr(buf, 0, "0aFF10");
		// Reading the three bytes back gives uppercase hex whatever case was written.
		assertEquals("0AFF10", EM_Support.EM_CnvtByteArrToOctet(buf, 0, 3));
		// "AB" is the bytes 0x41 0x42, so its octet form is "4142".
		assertEquals("4142", EM_Support.EM_CnvtStringToOctet(new Variant("AB")));

		// A return of 0 means success; the four dotted parts land in bytes 1 to 4 and are read
		// back from there.
		assertEquals(0, EM_Support.EM_CnvtIpStringToByteArr(buf, 1, "10.1.2.255"));
		assertEquals("10.1.2.255", EM_Support.EM_CnvtByteArrToIpString(buf, 1, 4));
		// An address with only three parts, or with a part above 255, must give a nonzero result.
		assertNotEquals(0, EM_Support.EM_CnvtIpStringToByteArr(buf, 0, "10.1.2"));
		assertNotEquals(0, EM_Support.EM_CnvtIpStringToByteArr(buf, 0, "10.1.2.256"));
	}

	@Test
	void windowNamesAndArguments() {
		// The text before the colon is the window name and the number after it is the argument.
		assertEquals("Alarms", EM_Support.EM_GetWindowName("Alarms:3"));
		assertEquals(3, EM_Support.EM_GetWindowArg("Alarms:3"));
		assertEquals("BackupCfg", EM_Support.EM_GetWindowName("BackupCfg"));
		// With no colon, the whole string is the name and the argument is -1.
		assertEquals(-1, EM_Support.EM_GetWindowArg("BackupCfg"));
		// The compound name is only checked by splitting it back, so this holds whatever separator
		// EM_GetCompoundFormName uses.
		String compound = EM_Support.EM_GetCompoundFormName("SHARPTable", "12");
		assertEquals("SHARPTable", EM_Support.EM_GetWindowName(compound));
		assertEquals(12, EM_Support.EM_GetWindowArg(compound));
	}

	@Test
	void commandLineArguments() {
		// The argument is split at the first '=' only, so a value that contains '=' (next line)
		// keeps it.
		assertArrayEquals(new String[] {"SelConnectionType", "3"}, EM_Support.parseArgument("SelConnectionType=3"));
		assertArrayEquals(new String[] {"SelDemoFilename", "configs/a=b.cfg"}, EM_Support.parseArgument("SelDemoFilename=configs/a=b.cfg"));
		// An empty key gives null, and so does an argument with no '='.
		assertNull(EM_Support.parseArgument("=3"));
		assertNull(EM_Support.parseArgument("SilentConnect"));
	}

	/** Each form is registered under its own FORM_NAME, the name its SetArg and the layout keys use. */
	@Test
	void formRegistry() throws Exception {
		// forms and names are parallel arrays: index i of one pairs with index i of the other. A
		// new form has to go into both at the same position.
		Class<?>[] forms = {frm_ConnectLogin.class, frm_MsgLogCfg.class, frm_WaitConnect.class, frm_BackupSel.class,
			frm_RestoreSel.class, frm_NotAvail.class, frm_EventLog.class, frm_Alarms.class, frm_CurAlarmTbl.class, frm_RFPerf.class,
			frm_G826Perf.class, frm_PerfHistConfig.class, frm_PerfHistData.class, frm_ifTable.class, frm_dpmTable.class,
			frmCfgInventory.class, frm_InventoryTbl.class, frmOduMute.class, frm_Loopback.class, frmDiagBer.class,
			frm_ProtSwitch.class, frm_TestSettings.class, frm_SystemCfg.class, frm_ODUConfig.class, frm_LimConfig.class,
			frm_Payload.class, frm_PayloadMode.class, frm_ACMProfile.class, frmCfgLim1.class, frm_TribsCfgTable.class,
			frm_TribxsCfgTable.class, frm_EthernetSwitchMX.class, frm_PortsConfigMX.class, frm_PortsMXTable.class,
			frm_SHARPTable.class, frm_SHARPCompactTable.class, frm_RRPTable.class, frm_SvcChanConfig.class, frm_PortsConfig.class,
			frm_HsbyConfig.class, frm_ProtCfg.class, frm_IPConfig.class, frm_NetIfConfig.class, frm_TrapDestTbl.class,
			frm_TrapDestDtl.class, frm_StaticRteTbl.class, frm_StaticRteDtl.class, frm_CurRouteTable.class, frm_SntpCfg.class, frm_EncryptCfg.class, frm_ProtosCfgTbl.class,
			frm_ProtosCfgDtl.class, frm_SecurityConfig.class, frm_UsersTbl.class, frm_GlobSecConfig.class, frm_HostsTbl.class,
			frm_AlarmCfgTbl.class, frm_AlarmCfgDtl.class, frm_vlandevcfg.class, frm_vlandscp.class, frm_vlanpri.class,
			frm_vlantos.class, frm_vlanportcfg.class, frm_VlanPortsMXTable.class, frm_VlanTbl.class, frm_VlanDtl_MX.class,
			frm_VlanDtl.class, frm_CopyImage.class, frm_Download.class, frm_PwdChange.class, frm_OpResult.class,
			frm_SerialTest.class, frm_SNMPTest.class, frm_CustomWidgetsTest.class};
		// FORM_NAME is a constant, so reading it here does not initialise the form classes.
		String[] names = {frm_ConnectLogin.FORM_NAME, frm_MsgLogCfg.FORM_NAME, frm_WaitConnect.FORM_NAME, frm_BackupSel.FORM_NAME,
			frm_RestoreSel.FORM_NAME, frm_NotAvail.FORM_NAME, frm_EventLog.FORM_NAME, frm_Alarms.FORM_NAME, frm_CurAlarmTbl.FORM_NAME,
			frm_RFPerf.FORM_NAME, frm_G826Perf.FORM_NAME, frm_PerfHistConfig.FORM_NAME, frm_PerfHistData.FORM_NAME,
			frm_ifTable.FORM_NAME, frm_dpmTable.FORM_NAME, frmCfgInventory.FORM_NAME, frm_InventoryTbl.FORM_NAME,
			frmOduMute.FORM_NAME, frm_Loopback.FORM_NAME, frmDiagBer.FORM_NAME, frm_ProtSwitch.FORM_NAME,
			frm_TestSettings.FORM_NAME, frm_SystemCfg.FORM_NAME, frm_ODUConfig.FORM_NAME, frm_LimConfig.FORM_NAME,
			frm_Payload.FORM_NAME, frm_PayloadMode.FORM_NAME, frm_ACMProfile.FORM_NAME, frmCfgLim1.FORM_NAME,
			frm_TribsCfgTable.FORM_NAME, frm_TribxsCfgTable.FORM_NAME, frm_EthernetSwitchMX.FORM_NAME,
			frm_PortsConfigMX.FORM_NAME, frm_PortsMXTable.FORM_NAME, frm_SHARPTable.FORM_NAME, frm_SHARPCompactTable.FORM_NAME,
			frm_RRPTable.FORM_NAME, frm_SvcChanConfig.FORM_NAME, frm_PortsConfig.FORM_NAME, frm_HsbyConfig.FORM_NAME,
			frm_ProtCfg.FORM_NAME, frm_IPConfig.FORM_NAME, frm_NetIfConfig.FORM_NAME, frm_TrapDestTbl.FORM_NAME,
			frm_TrapDestDtl.FORM_NAME, frm_StaticRteTbl.FORM_NAME, frm_StaticRteDtl.FORM_NAME, frm_CurRouteTable.FORM_NAME, frm_SntpCfg.FORM_NAME, frm_EncryptCfg.FORM_NAME,
			frm_ProtosCfgTbl.FORM_NAME, frm_ProtosCfgDtl.FORM_NAME, frm_SecurityConfig.FORM_NAME, frm_UsersTbl.FORM_NAME,
			frm_GlobSecConfig.FORM_NAME, frm_HostsTbl.FORM_NAME, frm_AlarmCfgTbl.FORM_NAME, frm_AlarmCfgDtl.FORM_NAME,
			frm_vlandevcfg.FORM_NAME, frm_vlandscp.FORM_NAME, frm_vlanpri.FORM_NAME, frm_vlantos.FORM_NAME,
			frm_vlanportcfg.FORM_NAME, frm_VlanPortsMXTable.FORM_NAME, frm_VlanTbl.FORM_NAME, frm_VlanDtl_MX.FORM_NAME,
			frm_VlanDtl.FORM_NAME, frm_CopyImage.FORM_NAME, frm_Download.FORM_NAME, frm_PwdChange.FORM_NAME,
			frm_OpResult.FORM_NAME, frm_SerialTest.FORM_NAME, frm_SNMPTest.FORM_NAME, frm_CustomWidgetsTest.FORM_NAME};
		// Builds the registry the test expects from the two parallel arrays.
		Map<String, Class<?>> expected = new HashMap<String, Class<?>>();
		for (int i = 0; i < forms.length; i++) {
			expected.put(names[i], forms[i]);
			// Each form must be a JForm; the form's name is the failure message.
			assertTrue(JForm.class.isAssignableFrom(forms[i]), names[i]);
			// getConstructor throws NoSuchMethodException, failing the test, if the form has no
			// public no-argument constructor.
			forms[i].getConstructor();
		}
		// HashMap equality compares every entry, so the registry fails on any extra, missing or
		// wrongly mapped form.
		assertEquals(expected, EM_Support.FormRegistry.CLASSES);
		// A lookup by a registered name gives its class, and names outside the registry give null.
		assertSame(frm_Alarms.class, EM_Support.getFormClass("Alarms"));
		assertNull(EM_Support.getFormClass("AlarmScreen"));
		assertNull(EM_Support.getFormClass("RRPPConfig"));
	}
}
