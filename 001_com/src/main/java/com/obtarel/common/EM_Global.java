/*
 * Defines the shared constants and global objects the rest of the element manager reads: release
 * strings, alarm and SCP command codes, status and connection codes, SNMPv3 security values, radio
 * and LIM indices, LIM and bandwidth types, relay and VLAN bit masks, colors, ASN.1 tags and
 * property keys. The class has no instance members. Its mutable static fields (log, color table,
 * feature list, lists, data dictionary, controllers, simulator, radio name tables, idle-time
 * settings) are created once at class initialization and shared by every caller in the same class
 * loader. The single method turns an ASN.1 tag from these constants into display text. Many
 * numeric groups are parallel codes or bit fields, so their values, not their order in the file,
 * decide how they combine.
 */
package com.obtarel.common;

import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Controller;
import com.obtarel.datalayers.PL_DataDict;
import com.obtarel.datalayers.PL_GlobalObjectList;
import com.obtarel.datalayers.PL_Simulator;
import com.obtarel.datalayers.TL_Controller;
import com.obtarel.jem.EM_FeatureList;
import com.obtarel.jem.EM_RadioType;

import evvatix.util.Variant;

import java.awt.Color;

/**
 * Contains Global Variable List
 */
public class EM_Global
{



	/**
	 * These strings are compile-time constants, so javac copies their values into every class that
	 * reads them, and such classes must be recompiled to see a new value. The same holds for each
	 * static final primitive or String below that is set by a constant expression; it does not
	 * hold for the Variant, Color and array fields.
	 */
	public static final String EM_RELEASE_PART = "4600041-02";
	public static final String EM_RELEASE_VERSION = "D-Beta";
	public static final String EM_RELEASE_DATE = "2005/09/01";

	/**
	 * Fixed display text; compare other strings against it with equals, because a string built at
	 * run time is a different object from this literal.
	 */
	public static final String EM_UNKNOWN_VALUE = "(?)";

	public static final String EM_OP_RESULT_MSG_PREFIX = "@";

	// MIB definitions: Indices
	public static final int EM_MAX_NUM_INDEXES = (3); // If index list is longest.
	//   Longest index: wepSectDynStatAntenna, with 3 indices

	// Error offset
	public static final int EM_ERROR_OFFSET = (512);

	/**
	 * The LIM count of 2 matches the two LIM indices EM_LIM_A (1) and EM_LIM_B (2) defined further
	 * down. Since those indices start at 1, an array of EM_MAX_LIMS entries would be indexed by
	 * LIM index minus one.
	 */
	public static final int EM_MAX_LIMS       =  (2);
	public static final int EM_MAX_MXLIMS     =  (3);
	public static final int EM_MAX_TRIBS      = (32);
	public static final int EM_MAX_TRIBXS     = (120);
	public static final int EM_NUM_PORTS      =  (4);
    /**
     * Seven equals EM_NUM_PORTS plus EM_NUM_PORTS_GIGEOPTICAL (4 + 3), but the value is written
     * out, so changing either of those leaves this one at 7.
     */
    public static final int EM_NUM_ALL_SWITCH_PORTS  =  (7);
    public static final int EM_NUM_PORTS_GIGEOPTICAL = (3);
    public static final int EM_NUM_PORTS_MICROBUS = (2);
	public static final int EM_MAX_AMTLCTRIBS = (16);

	// Alarm conditions
	public static final int EM_MAX_REAL_ALARMS    = (215);
	public static final int EM_ALARM_MAJOR        =    (1);
	public static final int EM_ALARM_MINOR        =    (2);
	public static final int EM_ALARM_FAREND       =    (5);
	public static final int EM_ALARM_RAM          =   (11);
	public static final int EM_ALARM_FLASH        =   (12);
	public static final int EM_ALARM_SRAM         =   (13);
	public static final int EM_ALARM_RTC          =   (14);
	public static final int EM_ALARM_AGG_LCL_LPBK =   (17);
	public static final int EM_ALARM_AGG_BERT     =   (25);
    public static final int EM_ALARM_HSHPA        =   (27);
    public static final int EM_ALARM_ODU_TELEM    =   (32);
	/**
	 * The per-trib alarm bases step by 32, the value of EM_MAX_TRIBS: AIS 41, LOS 73, local
	 * loopback 105, remote loopback 137, BERT 169. Each base therefore leaves 32 IDs before the
	 * next begins, 41 through 72 for AIS, and a 32-wide BERT block would end at 200.
	 */
	public static final int EM_ALARM_TRIB_AIS     =   (41);
	public static final int EM_ALARM_TRIB_LOS     =   (73);
	public static final int EM_ALARM_TRIB_LCL_LPBK =  (105);
	public static final int EM_ALARM_TRIB_RMT_LPBK =  (137);
	public static final int EM_ALARM_TRIB_BERT    =   (169);
    public static final int EM_ALARM_ODU_MUTE     =   (212);
	public static final int EM_ALARM_TXMUX        =   (220); 
	public static final int EM_ALARM_TXMOD        =   (221);
	public static final int EM_ALARM_RXDMUX       =   (222);
	public static final int EM_ALARM_RXDMOD       =   (223);
    /**
     * These IDs sit in a five-digit range far above the three-digit alarm IDs, so a range check
     * against EM_MAX_ALARMS or EM_MAX_REAL_ALARMS does not include them.
     */
    public static final int EM_ALARM_RAM_ODU_TELEM =  (21301);
    public static final int EM_ALARM_ID_LINK_CFGEVAL   =  (22104);
    public static final int EM_ALARM_ID_LINK_CFGCHANGE =  (22105);
	/**
	 * They are listed after the five-digit IDs but numbered 216 to 218, just above
	 * EM_MAX_REAL_ALARMS (215). EM_ALARM_TXMUX through EM_ALARM_RXDMOD (220 to 223) lie above
	 * these three.
	 */
	public static final int EM_ALARM_CPU_FAIL     =  (216);
	public static final int EM_ALARM_LOOPBACK     =  (217);
	public static final int EM_ALARM_BERT         =  (218);
	/**
	 * The bound is taken from EM_ALARM_BERT, so it is 218 and moves with that constant if it
	 * changes.
	 */
	public static final int EM_MAX_ALARMS         = (EM_ALARM_BERT);

    // Payload Config States
    public static final int EM_PAYLOAD_CONFIG_EVAL_UNEVALUATED = (0);
    /**
     * The states run 0, 1, 2 with UNEVALUATED at 0, so an int field left at its Java default reads
     * as unevaluated.
     */
    public static final int EM_PAYLOAD_CONFIG_EVAL_UNACTIVATED = (1);
    public static final int EM_PAYLOAD_CONFIG_EVAL_ACTIVATED   = (2);


	// Radio SCP utility commands
	public static final int EM_SCP_IDLE                                = (1);
	/**
	 * Command codes run 1 through 37 and then 40. Codes 38 and 39 have no name here, and
	 * EM_SCP_RESTORE_PROTOCOL_DEFAULTS stands apart at 999. Two names lack the EM_ prefix and one
	 * keeps a lower-case sw, but all of them belong to the same code set.
	 */
	public static final int EM_SCP_RESET_LATCHED_ALARMS                = (2);
	public static final int EM_SCP_RESET_PERF_VALUES                   = (3);
	public static final int EM_SCP_BOOT_PRIMARY_IMAGE                  = (4);
	public static final int EM_SCP_BOOT_SECONDARY_IMAGE                = (5);
	public static final int EM_SCP_RECONFIGURE_MODEM                   = (6);
	public static final int EM_SCP_RESTORE_FACTORY_DEFAULTS            = (7);
	public static final int EM_SCP_COPY_SECONDARY_IMG_TO_PRIMARY       = (8);
	public static final int EM_SCP_COPY_PRIMARY_IMG_TO_SECONDARY       = (9);
	public static final int EM_SCP_TFTP_DOWNLOAD_sw_BOOTLOADER         = (10);
	public static final int EM_SCP_TFTP_DOWNLOAD_SW_SECONDARY_IMAGE    = (11);
	public static final int EM_SCP_TFTP_DOWNLOAD_FPGA_MODEM_TX         = (12);
	public static final int EM_SCP_TFTP_DOWNLOAD_FPGA_MODEM_RX         = (13);
	public static final int EM_SCP_TFTP_DOWNLOAD_FPGA_E1               = (14);
	public static final int EM_SCP_TFTP_DOWNLOAD_FPGA_E3               = (15);
	public static final int EM_SCP_TFTP_DOWNLOAD_FW_IMAGE              = (16);
	public static final int EM_SCP_ALARM_SET_CLEAR                     = (17);
	public static final int EM_SCP_TFTP_DOWNLOAD_FPGA_ETH              = (18);
	public static final int EM_SCP_SSH_KEY_GEN                         = (19);
	public static final int EM_SCP_SNTP_UPDATE                         = (20);
	public static final int EM_SCP_SEND_PING                           = (21);
	public static final int EM_SCP_RESET_ALARM_LOG                     = (22);
	public static final int EM_SCP_RESET_EVENT_LOG                     = (23);
	public static final int EM_SCP_COPY_FAR_IMG_TO_NEAR                = (24);
	public static final int EM_SCP_RESTORE_ALARM_DEFAULTS              = (25);
	public static final int EM_SCP_AGGREGATE_BER                       = (26);
	public static final int EM_SCP_RST_LIMA_BERSTATS                   = (27);
	public static final int EM_SCP_RST_LIMB_BERSTATS                   = (28);
	public static final int EM_SCP_RST_AGG_BERSTATS                    = (29);
	public static final int EM_SCP_RST_PERF_HIST                       = (30);
	public static final int EM_SCP_UPLOAD_PERF_HIST                    = (31);
	public static final int EM_SCP_SYNC_TRAPS                          = (32);
	public static final int EM_SCP_COPY_IMAGE                          = (33);
	public static final int EM_SCP_EVALUATE_CONFIG                     = (34);
	public static final int SCP_CMD_PASSWORD_CHG_RESP                  = (35);
	public static final int SCP_CMD_COPY_SIM                           = (36);
	public static final int EM_SCP_CMD_MOD_CHAN_GROUPS                = (37);
	public static final int EM_SCP_CMD_REVERT_PROP_TO_CURR_CFG        = (40);
	public static final int EM_SCP_RESTORE_PROTOCOL_DEFAULTS           = (999);

	// The high bit marks the "to SIM" direction of a copy
	public static final Variant SCP_CMDARG_COPY_LICENSE_TO_SIM   = new Variant(0x80000001L);
	/**
	 * The FROM_SIM arguments are the TO_SIM ones with the top bit cleared: 0x80000001 & 0x7FFFFFFF
	 * = 1. The TO_SIM values are long literals, so they stay the unsigned 32-bit numbers the
	 * radio takes (0x80000001 is 2147483649).
	 */
	public static final Variant SCP_CMDARG_COPY_LICENSE_FROM_SIM = new Variant(1);
	/**
	 * CPS uses the same split. 0x80000002L is 2147483650, and clearing its top bit with &
	 * 0x7FFFFFFF leaves 2, the FROM_SIM value on the next line. Without the L suffix, 0x80000002
	 * would be an int literal and therefore negative (-2147483646).
	 */
	public static final Variant SCP_CMDARG_COPY_CPS_TO_SIM       = new Variant(0x80000002L);
	public static final Variant SCP_CMDARG_COPY_CPS_FROM_SIM     = new Variant(2);
  	/**
  	 * The channel-group arguments are 1, 2 and 4, each a single bit, unlike the copy arguments
  	 * above, which count upward.
  	 */
  	public static final Variant SCP_CMDARG_MOD_CHAN_GRPS_CLEAR   = new Variant(1);
    public static final Variant SCP_CMDARG_MOD_CHAN_GRPS_RESET   = new Variant(2);
    public static final Variant SCP_CMDARG_MOD_CHAN_GRPS_ACTIVE  = new Variant(4);


	// Radio SCP utility command results
	public static final int EM_SCP_RESULT_INPROGRESS = (1);
	public static final int EM_SCP_RESULT_SUCCESS    = (2);
	public static final int EM_SCP_RESULT_FAILURE    = (3);
	public static final int EM_SCP_RESULT_ABORTED    = (4);

	//SNTP IP index
	public static final int EM_IP_INDEX_LAN     = (2);
	public static final int EM_IP_INDEX_WAN     = (3);
	public static final int EM_IP_INDEX_PPP     = (4);
	public static final int EM_IP_INDEX_SNTP    = (5); 

	// Status codes
	public static final int EM_STATUS_OK               =  ( 0);
	public static final int EM_STATUS_ERROR            =  ( 1);  // An error has been reported by the agent.
	public static final int EM_STATUS_UNINIT           =  ( 2);
	public static final int EM_STATUS_TIMEOUT          =  ( 3);
	public static final int EM_STATUS_WAIT             =  ( 4);
	public static final int EM_STATUS_CANCEL           =  ( 5);
	public static final int EM_STATUS_TYPE_MISMATCH    =  ( 6);
	public static final int EM_STATUS_ACCESS_FAIL      =  ( 7);
	public static final int EM_STATUS_DB_RADIO_INVALID =  ( 8);
	public static final int EM_STATUS_DB_LOCKED        =  ( 9);
	public static final int EM_STATUS_DB_INVALID_VAR   =  (10);
	public static final int EM_STATUS_DB_TERM_DOWN     =  (11);
	public static final int EM_STATUS_DB_BAD_VALUE     =  (12);
	public static final int EM_STATUS_DB_RXFAIL        =  (13);
	public static final int EM_STATUS_DB_LINKDOWN      =  (14);
	public static final int EM_STATUS_DB_SETFAIL       =  (15);
	public static final int EM_STATUS_DB_TIMEOUT       =  (16);
    public static final int EM_STATUS_DB_EVENTFAIL     =  (17);
    public static final int EM_STATUS_DB_NOATTEMPT     =  (18);
    public static final int EM_STATUS_DB_NOODU         =  (19);
    public static final int EM_STATUS_DB_NO_INSTANCE   =  (20);
    public static final int EM_STATUS_DB_UNKNOWN_TYPE  =  (21);
	public static final int EM_STATUS_DB_LIM_MISMATCH = (22);
	public static final int EM_STATUS_SERIAL_CRC_ERROR = (30);
	/**
	 * This bound equals the highest code, EM_STATUS_SERIAL_CRC_ERROR (30). Codes 23 through 29
	 * have no name, and a table indexed directly by status from EM_STATUS_OK up to this bound
	 * needs 31 entries.
	 */
	public static final int EM_STATUS_MAX              =  (30);

	// Loction types
	public static final int EM_LOCATION_UNKNOWN =  ( 0);
	public static final int EM_LOCATION_EM      =  ( 1);
	public static final int EM_LOCATION_RADIO   =  ( 2);

	// Terminal Connection Types
	public static final int EM_CONN_FROMDB   = (-1);
	/**
	 * EM_CONN_FROMDB is the only negative code; NONE is 0 and the transport codes start at 1.
	 */
	public static final int EM_CONN_NONE     = ( 0);
	public static final int EM_CONN_SERIAL   = ( 1);
	public static final int EM_CONN_SNMP     = ( 2);
	/**
	 * This has the same value as EM_CONN_SNMP, so the two names are interchangeable. A switch
	 * cannot list both as case labels, because Java rejects duplicate case constants.
	 */
	public static final int EM_CONN_SNMPv1   = ( 2);
	public static final int EM_CONN_DEMO     = ( 3);
	public static final int EM_CONN_SNMPv2c  = ( 4);
	public static final int EM_CONN_SNMPv3   = ( 5);
	/**
	 * Display names cover serial, the three SNMP versions and demo. None is given for EM_CONN_NONE
	 * or EM_CONN_FROMDB.
	 */
	public static final String EM_CONN_SERIAL_NAME  = "Serial";
	public static final String EM_CONN_SNMPv1_NAME  = "SNMPv1";
	public static final String EM_CONN_SNMPv2c_NAME = "SNMPv2c";
	public static final String EM_CONN_SNMPv3_NAME  = "SNMPv3";
	public static final String EM_CONN_DEMO_NAME    = "Demo";

	// Security Modes
	public static final int EM_SNMPV3_ACCESSMASK      = (256);
	public static final int EM_SNMPV3_AUTHPROT_ACCESSMASK = (240);
	public static final int EM_SNMPV3_PRIVPROT_ACCESSMASK = ( 15);

		// Priv Protocols
	public static final int EM_PRIVPROT_NONE     =                               (1);
	public static final int EM_PRIVPROT_DES      =                               (2);
	public static final int EM_PRIVPROT_DES3     =                               (3);
	public static final int EM_PRIVPROT_AES128   =                               (4);
	public static final int EM_PRIVPROT_AES192   =                               (5);
	public static final int EM_PRIVPROT_AES256   =                               (6);
	/**
	 * Codes start at 1, so the count equals the highest code, 6. The six *_NAME strings below give
	 * one label per code.
	 */
	public static final int EM_PRIVPROT_COUNT    =      EM_PRIVPROT_AES256;
	public static final String EM_PRIVPROT_NONE_NAME   = "<none>";
	public static final String EM_PRIVPROT_DES_NAME    = "DES";
	public static final String EM_PRIVPROT_DES3_NAME   = "DES3";
	public static final String EM_PRIVPROT_AES128_NAME = "AES128";
	public static final String EM_PRIVPROT_AES192_NAME = "AES192";
	public static final String EM_PRIVPROT_AES256_NAME = "AES256";


		// Auth Protocols
	public static final int EM_AUTHPROT_NONE     =                                 (16);
	/**
	 * Auth codes are multiples of 16 so they fit the 0xF0 field. Shifting them right by 4 gives 1,
	 * 2 and 3, the EM_SELAUTHPROT values, and the count below is 48 >> 4 = 3.
	 */
	public static final int EM_AUTHPROT_MD5      =                                 (32);
	public static final int EM_AUTHPROT_SHA      =                                 (48);
	public static final int EM_AUTHPROT_COUNT    =     (EM_AUTHPROT_SHA >> 4);

	// Extracted Auth Protocols
	public static final int EM_SELAUTHPROT_NONE  =     (1);
	public static final int EM_SELAUTHPROT_MD5   =     (2);
	public static final int EM_SELAUTHPROT_SHA   =     (3);
	public static final int EM_SELAUTHPROT_COUNT =     (EM_SELAUTHPROT_SHA);
    public static final String EM_AUTHPROT_NONE_NAME   = "<none>";
	public static final String EM_AUTHPROT_MD5_NAME    = "MD5";
	public static final String EM_AUTHPROT_SHA_NAME    = "SHA";


		// User configuration separator
        public static final String EM_PWDSEP                           = "\\|";

		// UserConf
        public static final int EM_USERSCONF_FLAGS_PERM               =  (1);
		/**
		 * Flags 1 and 2 are separate bits, so a value of 3 carries both. The count takes the
		 * highest flag value, 2, which here also equals the number of flags.
		 */
		public static final int EM_USERSCONF_FLAGS_FORCEPWCHG         =  (2);
		public static final int EM_USERSCONF_FLAGS_COUNT              =  (EM_USERSCONF_FLAGS_FORCEPWCHG);

		// SecurityConf
		public static final int EM_SECURCONF_MINSEC_NONE              =  (1);
		public static final int EM_SECURCONF_MINSEC_AUTH              =  (2);
		public static final int EM_SECURCONF_MINSEC_AUTHPRIV          =  (3);
		public static final int EM_SECURCONF_MINSEC_OTHER             = (99);
		/**
		 * These are single-bit masks, 1 and 2, that can be tested independently: a flags word of 3
		 * has both set, and 2 has only PWDSDIFF.
		 */
		public static final int EM_SECURCONF_USMDECOUPLE_BITMASK      =  (1);
        public static final int EM_SECURCONF_PWDSDIFF_MASK            =  (2);

    /**** EM_Protocol protocol definitions - must match agent definitions  >> ****/
    public static final int EM_PROTOCOLS_SERIALCLI = 1;
    public static final int EM_PROTOCOLS_TELNETCLI = 2;
    public static final int EM_PROTOCOLS_SNMPV1 = 3;
    public static final int EM_PROTOCOLS_SSHCLI = 4;
    public static final int EM_PROTOCOLS_SERIALEM = 5;
    public static final int EM_PROTOCOLS_SNMPV2C = 6;
    public static final int EM_PROTOCOLS_SNMPV3 = 7;
    public static final int EM_PROTOCOLS_SCE = 8;
    public static final int EM_PROTOCOLS_PPP = 9;
    public static final int EM_PROTOCOLS_TEST10 = 10;
    public static final int EM_PROTOCOLS_TEST11 = 11;
	public static final int EM_PROTOCOLS_TEST12 = 12;
    /**** EOP EM_Protocol protocol definitions <<                        ****/

    /**** EM_Protocol protocol access IDs - must match agent definitions >> ****/
    public static final int EM_PROTOCOLACCESS_NOACCESS = 1;
    /**
     * Access IDs nest as bit sets: 1 is 001, 3 is 011 and 7 is 111. READWRITE therefore contains
     * every bit of READONLY, so (7 & 3) == 3, and NOACCESS (1) is the bit all three share.
     */
    public static final int EM_PROTOCOLACCESS_READONLY = 3;
    public static final int EM_PROTOCOLACCESS_READWRITE = 7;
    /**** EOP EM_Protocol protocol access IDs <<                         ****/

    /**** EM_Protocol protocol security definitions    >> ****/
    public static final int EM_PROTOCOLSECURITY_NONE = 1;
    /**
     * NONE, AUTH and AUTHPRIV run 1 to 3, while NA (8) and OTHER (9) sit apart. A plain numeric
     * comparison would therefore rank NA and OTHER above AUTHPRIV.
     */
    public static final int EM_PROTOCOLSECURITY_AUTH = 2;
    public static final int EM_PROTOCOLSECURITY_AUTHPRIV = 3;
    public static final int EM_PROTOCOLSECURITY_NA = 8;
    public static final int EM_PROTOCOLSECURITY_OTHER = 9;
    /**** EOP EM_Protocol protocol security definitions <<             ****/


	// Scripting tools. These correspond to Properties in the PersistInfo
	public static final int EM_SCRIPTING_GUI_NONE                      = (0);
	public static final int EM_SCRIPTING_GUI_MDI_BEFORE                = (1);
	public static final int EM_SCRIPTING_GUI_MDI_CONNECT_BEFORE        = (2);
	public static final int EM_SCRIPTING_GUI_MDI_AFTER                 = (3);
	public static final int EM_SCRIPTING_GUI_MDI_CONNECT_AFTER         = (4);
	public static final int EM_SCRIPTING_GUI_MDI_BEFORE_CONNECT_SCREEN = (5);



	// Radio Constants
	public static final int EM_NUM_RADIOS      =  ( 4);
	public static final int EM_RADIO_NONE      =  (-1);
	public static final int EM_RADIO_LCL       =  ( 0);
	public static final int EM_RADIO_NE_A      =  ( 1);
	public static final int EM_RADIO_FE_A      =  ( 2);
	public static final int EM_RADIO_NE_B      =  ( 3);
	public static final int EM_RADIO_FE_B      =  ( 4);
	/**
	 * Each LIM-qualified radio ID equals radio index × 1000 + LIM index × 100. EM_RADIO_FE_A (2)
	 * with EM_LIM_B (2) gives 2 × 1000 + 2 × 100 = 2200, which is EM_RADIO_FE_A_LIMB. Integer
	 * division recovers both parts: 2200 / 1000 = 2 and (2200 / 100) % 10 = 2.
	 */
	public static final int EM_RADIO_NE_A_LIMA = (1100);
	public static final int EM_RADIO_NE_A_LIMB = (1200);
	public static final int EM_RADIO_FE_A_LIMA = (2100);
	public static final int EM_RADIO_FE_A_LIMB = (2200);
	public static final int EM_RADIO_NE_B_LIMA = (3100);
	public static final int EM_RADIO_NE_B_LIMB = (3200);
	public static final int EM_RADIO_FE_B_LIMA = (4100);
	public static final int EM_RADIO_FE_B_LIMB = (4200);

	// Radio Protection States. Hot Standby uses PrimaryA and SecondaryB,
	//    Non-Protected uses Unprotected.
	public static final int EM_RADIO_UNPROTECTED = (1);
	public static final int EM_RADIO_PRIMARY_A   = (2);
	public static final int EM_RADIO_SECONDARY_B = (3);

	/**
	 * Used as an int multiplier, this stays within int range for factors up to 16384, since 131071
	 * × 16384 = 2147467264. A factor of 16385 passes Integer.MAX_VALUE.
	 */
	public static final int RADIO_INDEX_MUXFACTOR = (131071);

	// New definition protection states.
	public static final int EM_PROTECT_NONE      = (1);
	/**
	 * Modes run 1 to 7. EM_PROTECT_NONE shares the value 1 with EM_RADIO_UNPROTECTED and
	 * EM_PROTECT_HOTSTDBY shares 2 with EM_RADIO_PRIMARY_A, but they are separate constant sets.
	 */
	public static final int EM_PROTECT_HOTSTDBY  = (2);
	public static final int EM_PROTECT_HSTXSDRX  = (3);
	public static final int EM_PROTECT_SDTXSDRX  = (4);
	public static final int EM_PROTECT_NPTXDSRX  = (5);
	public static final int EM_PROTECT_FDTXFDRX  = (6);
	public static final int EM_PROTECT_HE        = (7);

	// New manual protection definitions.
	public static final int EM_PROT_SWITCH_AUTO   = (1);
	public static final int EM_PROT_SWITCH_MANPRI = (2);
	public static final int EM_PROT_SWITCH_MANSEC = (3);

	// Protection component OIDs
	public static final int EM_PROT_TXMUX_STATE   = (1);
	public static final int EM_PROT_TXMOD_STATE   = (2);
	public static final int EM_PROT_RXDMUX_STATE = (3);
	public static final int EM_PROT_RXDMOD_STATE = (4);

	public static final int EM_PROT_STATE_MAX   = (4); // Set to the largest value.


    // Data and Types.
	public static final int EM_TYPE_UINT8      =  0;
	public static final int EM_TYPE_UINT16     =  1;
	public static final int EM_TYPE_UINT32     =  2;
	public static final int EM_TYPE_INT8       =  3;
	public static final int EM_TYPE_INT16      =  4;
	public static final int EM_TYPE_INT32      =  5;
	public static final int EM_TYPE_ENUM       =  6;
	public static final int EM_TYPE_BOOL       =  7;
	public static final int EM_TYPE_STRING     =  8;
	public static final int EM_TYPE_FLOAT      =  9;
	public static final int EM_TYPE_DATE       = 10;
	public static final int EM_TYPE_IP_ADDR    = 11;
	public static final int EM_TYPE_UINT64     = 12;
	public static final int EM_TYPE_OCTETS     = 13;



	// SNMP storage types
    public static final int EM_SNMP_STORETYPE_OTHER       = 1;
    /**
     * Storage types 1 to 5 follow the standard SNMP StorageType numbering. The *_TEXT labels below
     * pair with them by name only; no lookup in this class joins a code to its text.
     */
    public static final int EM_SNMP_STORETYPE_VOLATILE    = 2;
    public static final int EM_SNMP_STORETYPE_NONVOLATILE = 3;
    public static final int EM_SNMP_STORETYPE_PERMANENT   = 4;
    public static final int EM_SNMP_STORETYPE_READONLY    = 5;

    public static final String EM_SNMP_STORETYPE_OTHER_TEXT       = "Other";
    public static final String EM_SNMP_STORETYPE_VOLATILE_TEXT    = "Volatile";
    public static final String EM_SNMP_STORETYPE_NONVOLATILE_TEXT = "Nonvolatile";
    public static final String EM_SNMP_STORETYPE_PERMANENT_TEXT   = "Permanent";
    public static final String EM_SNMP_STORETYPE_READONLY_TEXT    = "ReadOnly";

    //SNMP defaults
    public static final int EM_SNMP_PORT_DEFAULT  = 161;
    /**
     * 161 and 162 are the standard UDP ports for SNMP requests and traps. An address type of 1 is
     * the standard InetAddressType value for IPv4.
     */
    public static final int EM_SNMP_TRAPPORT_DEFAULT  = 162;
    public static final int EM_SNMP_ADDRESSTYPE_IPV4 = 1;

    public static final String EM_SNMP_HOSTTYPE_NONE = "(none)";
    public static final String EM_SNMP_HOSTTYPE_V1TRAP = "v1trap";
    public static final String EM_SNMP_HOSTTYPE_V2CTRAP = "v2ctrap";
    public static final String EM_SNMP_HOSTTYPE_V3TRAP = "v3trap";

    // Inventory.
    public static final int EM_INVENT_ID_HW_ODU = (10);
    /**
     * Hardware items step by 10 and each firmware item is one higher: ODU 10 and 11, IDU 20 and
     * 21, LIM A 30 and 31, LIM B 40 and 41. Application firmware sits at 50 to 52, bounded by
     * EM_INVENT_ID_FW_LAST (99). Software features start at 1000, grouped by hundreds; group
     * headings end in 00, subgroup headings in 10 to 50, and members follow just after their
     * heading.
     */
    public static final int EM_INVENT_ID_HW_ODU_FW = (11);
    public static final int EM_INVENT_ID_HW_IDU = (20);
    public static final int EM_INVENT_ID_HW_IDU_FW = (21);
    public static final int EM_INVENT_ID_HW_IDU_IF = (22);
    public static final int EM_INVENT_ID_HW_IDU_PS = (23);
    public static final int EM_INVENT_ID_HW_LIM_A = (30);
    public static final int EM_INVENT_ID_HW_LIM_A_FW = (31);
    public static final int EM_INVENT_ID_HW_LIM_B = (40);
    public static final int EM_INVENT_ID_HW_LIM_B_FW = (41);
    public static final int EM_INVENT_ID_FW_BOOTLOADER = (50);
    public static final int EM_INVENT_ID_FW_APP_PRIMARY = (51);
    public static final int EM_INVENT_ID_FW_APP_SECONDARY = (52);
    public static final int EM_INVENT_ID_FW_LAST = (99);
    public static final int EM_INVENT_ID_SW_LICENSE_KEY = (1000);
    public static final int EM_INVENT_ID_SW_TERMINAL_FTRS = (1100);
    public static final int EM_INVENT_ID_SW_TERMINAL_HSBY = (1101);
    public static final int EM_INVENT_ID_SW_MB_FTRS = (1200);
    public static final int EM_INVENT_ID_SW_MB_COMP_SVC = (1201);
    public static final int EM_INVENT_ID_SW_MB_IP_ROUTE = (1202);
    public static final int EM_INVENT_ID_SW_MB_DYN_IMG = (1203);
    public static final int EM_INVENT_ID_SW_MODEM_FTRS = (1300);
    public static final int EM_INVENT_ID_SW_MODEM_MOD_FTRS = (1310);
    public static final int EM_INVENT_ID_SW_MODEM_MOD_QPSK = (1311);
    public static final int EM_INVENT_ID_SW_MODEM_MOD_8PSK = (1312);
    /**
     * Bandwidth entries 1331 to 1341 follow the 1330 heading in rising bandwidth order, 2.5 up to
     * 30. The EM_IF_TYPE_BW codes further down do not keep that order.
     */
    public static final int EM_INVENT_ID_SW_MODEM_BW_CFG = (1330);
    public static final int EM_INVENT_ID_SW_MODEM_BW_2_5 = (1331);
    public static final int EM_INVENT_ID_SW_MODEM_BW_3_5 = (1332);
    public static final int EM_INVENT_ID_SW_MODEM_BW_3_75 = (1333);
    public static final int EM_INVENT_ID_SW_MODEM_BW_5 = (1334);
    public static final int EM_INVENT_ID_SW_MODEM_BW_7 = (1335);
    public static final int EM_INVENT_ID_SW_MODEM_BW_10 = (1336);
    public static final int EM_INVENT_ID_SW_MODEM_BW_14 = (1337);
    public static final int EM_INVENT_ID_SW_MODEM_BW_20 = (1338);
    public static final int EM_INVENT_ID_SW_MODEM_BW_25 = (1339);
    public static final int EM_INVENT_ID_SW_MODEM_BW_28 = (1340);
    public static final int EM_INVENT_ID_SW_MODEM_BW_30 = (1341);
    public static final int EM_INVENT_ID_SW_PAYLOAD_FTRS = (1400);
    public static final int EM_INVENT_ID_SW_PAYLOAD_PDH_INT_FTRS = (1410);
    public static final int EM_INVENT_ID_SW_PAYLOAD_E1 = (1411);
    public static final int EM_INVENT_ID_SW_PAYLOAD_E3 = (1412);
    public static final int EM_INVENT_ID_SW_PAYLOAD_PDH_USA_FTRS = (1420);
    public static final int EM_INVENT_ID_SW_PAYLOAD_DS1 = (1421);
    public static final int EM_INVENT_ID_SW_PAYLOAD_DS3 = (1422);
    public static final int EM_INVENT_ID_SW_PAYLOAD_ETH_FTRS = (1430);
    public static final int EM_INVENT_ID_SW_PAYLOAD_ETH = (1431);
    public static final int EM_INVENT_ID_SW_PAYLOAD_ETH_VLAN = (1432);
    public static final int EM_INVENT_ID_SW_PAYLOAD_ETH_BERT = (1433);
    public static final int EM_INVENT_ID_SW_PAYLOAD_AUX_FTRS = (1440);
    public static final int EM_INVENT_ID_SW_PAYLOAD_AUX_SER = (1441);
    public static final int EM_INVENT_ID_SW_PAYLOAD_AUX_OW = (1442);
    public static final int EM_INVENT_ID_SW_PAYLOAD_MAP_FTRS = (1450);
    public static final int EM_INVENT_ID_SW_PAYLOAD_DACS = (1451);
    public static final int EM_INVENT_ID_SW_MGMT_FTRS = (1700);
    public static final int EM_INVENT_ID_SW_MGMT_CLI = (1701);
    public static final int EM_INVENT_ID_SW_MGMT_SNMP = (1702);
    public static final int EM_INVENT_ID_SW_MGMT_TELNET = (1703);
    public static final int EM_INVENT_ID_SW_MGMT_PPP = (1704);
    public static final int EM_INVENT_ID_SW_MGMT_RELAY = (1705);
    public static final int EM_INVENT_ID_SW_MGMT_EXTALM = (1706);
    public static final int EM_INVENT_ID_SW_MGMT_USRALM = (1707);
    public static final int EM_INVENT_ID_SW_MGMT_SNTPC = (1712);
    public static final int EM_INVENT_ID_SW_MGMT_SECURITY = (1713);
    public static final int EM_INVENT_ID_SW_MGMT_OPRESULT = (1714);
    public static final int EM_INVENT_ID_SW_MGMT_LOOPSWITCH = (1715);
    public static final int EM_INVENT_ID_SW_MGMT_IELLF = (1716);
    public static final int EM_INVENT_STATUS_OOS = 2;
    public static final int EM_INVENT_STATUS_IS = 3;


	public static final int EM_LIM_A = 1;
	public static final int EM_LIM_B = 2;
	/**
	 * EM_INTEGRATED_MX_ETHERNET (3) and EM_INTEGRATED_ETHERNET (9) are two different index values
	 * with the same role. The two index arrays below each use one of them.
	 */
	public static final int EM_INTEGRATED_MX_ETHERNET = 3;
	public static final String EM_INTEGRATED_MX_ETHERNET_TEXT = "Integrated Ethernet";
    public static final int EM_INTEGRATED_ETHERNET = 9;

	/**
	 * 9 equals EM_INTEGRATED_ETHERNET, the largest interface index here, so an array indexed
	 * directly by these values needs 10 entries.
	 */
	public static final int EM_MAX_LIM_INDEX = 9;

    /**
     * final fixes only the array reference. Any code can overwrite an element, and every reader of
     * the shared array then sees the change. The two arrays differ only in their third entry, 9
     * versus 3.
     */
    public static final int[] EM_IF_INDICES =
    {EM_LIM_A, EM_LIM_B, EM_INTEGRATED_ETHERNET};
    public static final int[] EM_IF_INDICES_MX =
		{EM_LIM_A, EM_LIM_B, EM_INTEGRATED_MX_ETHERNET};

	// LIM types must match ASN1.hms files.
	public static final int EM_LIM_TYPE_NONE         =  1;
	public static final int EM_LIM_TYPE_2_E1         =  2;
	public static final int EM_LIM_TYPE_4_E1         =  3;
	public static final int EM_LIM_TYPE_8_E1         =  4;  
	public static final int EM_LIM_TYPE_16_E1        =  5;
	public static final int EM_LIM_TYPE_E3           =  6;
	public static final int EM_LIM_TYPE_ETH          =  7; // not used or supported
	public static final int EM_LIM_TYPE_ETHSG        =  8; // not used or supported
	public static final int EM_LIM_TYPE_GIGE         =  9;
	public static final int EM_LIM_TYPE_155MB        = 10;
	public static final int EM_LIM_TYPE_2_DS1        = 11;
	public static final int EM_LIM_TYPE_4_DS1        = 12;
	public static final int EM_LIM_TYPE_8_DS1        = 13;
	public static final int EM_LIM_TYPE_16_DS1       = 14;
	public static final int EM_LIM_TYPE_DS3          = 15;
	public static final int EM_LIM_TYPE_12_DS1       = 16;
    public static final int EM_LIM_TYPE_12_E1        = 17;
    public static final int EM_LIM_TYPE_32_DS1       = 18;
    public static final int EM_LIM_TYPE_32_E1        = 19;
    public static final int EM_LIM_TYPE_2_E3         = 20;
    public static final int EM_LIM_TYPE_2_DS3        = 21;
    public static final int EM_LIM_TYPE_MICROBUS_W_GIGE = 22;
    public static final int EM_LIM_TYPE_4_DS3        = 23;
    public static final int EM_LIM_TYPE_4_E3         = 24;
    public static final int EM_LIM_TYPE_32_DS1_E1    = 25;
    public static final int EM_LIM_TYPE_16_DS1_E1    = 26;
    public static final int EM_LIM_TYPE_3_E3         = 27;
    public static final int EM_LIM_TYPE_3_DS3        = 28;
    public static final int EM_LIM_TYPE_28_DS1       = 29;
    public static final int EM_LIM_TYPE_21_E1        = 30;
    public static final int EM_LIM_TYPE_28_E1        = 31;
    public static final int EM_LIM_TYPE_32_SHARP     = 32;
    public static final int EM_LIM_TYPE_MICROBUS_NOGIGE = 33;
    public static final int EM_LIM_TYPE_64_E1        = 34;
    public static final int EM_LIM_TYPE_64_DS1       = 35;
    public static final int EM_LIM_TYPE_96_E1        = 36;
    public static final int EM_LIM_TYPE_96_DS1       = 37;
    public static final int EM_LIM_TYPE_100_E1       = 38;
    public static final int EM_LIM_TYPE_118_DS1      = 39;
    public static final int EM_LIM_TYPE_120_DS1      = 40;
    public static final int EM_LIM_TYPE_120_SHARP    = 41;
    public static final int EM_LIM_TYPE_4DS3_28DS1   = 42;
    public static final int EM_LIM_TYPE_8GIGE_32DS1  = 43;
    public static final int EM_LIM_TYPE_8GIGE_32E1   = 44;
    public static final int EM_LIM_TYPE_8GIGE_32DS1E1 = 45;
    /**
     * EM_LIM_TYPE_MAX (45) bounds the main list. Values 46 through 49 lie beyond it and are
     * bounded by EM_LIM_TYPE_MAX_EXTENDED, so a check against the first bound excludes OTHER and
     * the three GIGE variants.
     */
    public static final int EM_LIM_TYPE_MAX          = 45;
    public static final int EM_LIM_TYPE_OTHER        = 46;
    public static final int EM_LIM_TYPE_GIGE_ELEC    = 47;
    public static final int EM_LIM_TYPE_GIGE_OPT_MM  = 48;
    public static final int EM_LIM_TYPE_GIGE_OPT_SM  = 49;
    public static final int EM_LIM_TYPE_MAX_EXTENDED = 49;



	// Line Encode Types
	public static final int EM_LIM_ENCODE_HDB3B8ZS    =  1;
	public static final int EM_LIM_ENCODE_AMI         =  2;

	// Sharp modes.
	public static final int EM_LIM_SHARP_MASTER      = 1;
	public static final int EM_LIM_SHARP_SLAVE       = 2;
	public static final int EM_LIM_SHARP_NOTINSTALLED = 3;

	//GIGE values
	public static final int LIM_HW_TYPE_1000BT = 0x10;
	public static final int LIM_HW_TYPE_1000BX_MM = 0x15;
	public static final int LIM_HW_TYPE_1000BX_SM = 0x16;
	public static final int LIM_GIGE_ELEC_TYPE = 0;
	public static final int LIM_GIGE_OPT_TYPE = 1;
	/**
	 * Indices 0 and 4 hold -1, indices 1 and 2 hold the electrical type (0), and index 3 holds the
	 * optical type (1). So LIM_GIGE_PORT_TYPE[3] is 1, and an index below 0 or above 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int LIM_GIGE_PORT_TYPE[] = { -1, LIM_GIGE_ELEC_TYPE, LIM_GIGE_ELEC_TYPE, LIM_GIGE_OPT_TYPE, -1 };

    // Interface bandwidth Types
    public static final int EM_IF_TYPE_NONE = 1;
    /**
     * Codes are not in bandwidth order. 3.5, 7, 14 and 28 take 2 to 5, and 5 MHz-class entries
     * follow at 6, so EM_IF_TYPE_BW_5 (6) is greater than EM_IF_TYPE_BW_28 (5). Compare bandwidths
     * through their meaning, not by comparing codes with < or >.
     */
    public static final int EM_IF_TYPE_BW_3_5 = 2;
    public static final int EM_IF_TYPE_BW_7 = 3;
    public static final int EM_IF_TYPE_BW_14 = 4;
    public static final int EM_IF_TYPE_BW_28 = 5;
    public static final int EM_IF_TYPE_BW_5 = 6;
    public static final int EM_IF_TYPE_BW_10 = 7;
    public static final int EM_IF_TYPE_BW_20 = 8;
    public static final int EM_IF_TYPE_BW_25 = 9;
    public static final int EM_IF_TYPE_BW_2_5 = 10;
    public static final int EM_IF_TYPE_BW_30 = 11;
    public static final int EM_IF_TYPE_BW_3_75 = 12;
    public static final int EM_IF_TYPE_BW_40 = 13;
    public static final int EM_IF_TYPE_BW_50 = 14;
    public static final int EM_IF_TYPE_BW_56 = 15;
    public static final int EM_IF_TYPE_BW_60 = 16;
    /**
     * This equals the highest code, EM_IF_TYPE_BW_60 (16), and codes start at 1.
     */
    public static final int EM_IF_TYPE_MAX = 16;



        // DPM
        public static final int EM_DPM_CHAN_TYPE_NONE      = ( 0);
        public static final int EM_DPM_CHAN_TYPE_TERMTERM  = ( 1);
        public static final int EM_DPM_CHAN_TYPE_IPOA      = ( 2);
        public static final int EM_DPM_CHAN_TYPE_SERIAL    = ( 3);
        public static final int EM_DPM_CHAN_TYPE_ORDERWIRE = ( 4);
        public static final int EM_DPM_CHAN_TYPE_INTG_ETH  = ( 5);
        public static final int EM_DPM_CHAN_TYPE_DS1       = ( 6);
        public static final int EM_DPM_CHAN_TYPE_E1        = ( 7);
        public static final int EM_DPM_CHAN_TYPE_DS3       = ( 8);
        public static final int EM_DPM_CHAN_TYPE_E3        = ( 9);
        public static final int EM_DPM_CHAN_TYPE_ETH       = (10);
        public static final int EM_DPM_CHAN_TYPE_155       = (11);



        // RowStatus
        public static final int EM_ROW_STATUS_DESTROYED = 0;
        /**
         * Values 1 through 6 follow the standard SNMP RowStatus numbering, from active(1) to
         * destroy(6). DESTROYED at 0 is an extra local state outside that range.
         */
        public static final int EM_ROW_STATUS_ACTIVE = 1;
        public static final int EM_ROW_STATUS_NOTINSERVICE = 2;
        public static final int EM_ROW_STATUS_NOTREADY = 3;
        public static final int EM_ROW_STATUS_CREATEANDGO = 4;
        public static final int EM_ROW_STATUS_CREATEANDWAIT = 5;
        public static final int EM_ROW_STATUS_DESTROY = 6;
        /**
         * Six names cover seven codes; no *_NAME string is given for EM_ROW_STATUS_DESTROY (6).
         */
        public static final String EM_ROW_STATUS_DESTROYED_NAME     = "Destroyed";
        public static final String EM_ROW_STATUS_ACTIVE_NAME        = "Active";
        public static final String EM_ROW_STATUS_NOTINSERVICE_NAME  = "Not in Service";
        public static final String EM_ROW_STATUS_NOTREADY_NAME      = "Not Ready";
        public static final String EM_ROW_STATUS_CREATEANDGO_NAME   = "Create & Go";
        public static final String EM_ROW_STATUS_CREATEANDWAIT_NAME = "Create & Wait";


        /**
         * Numeric order is not severity order here: MINOR is 5 and MAJOR is 4, so a larger value
         * does not mean a worse alarm.
         */
        public static final int EM_SEVERITY_NOALARMS = 1;
        public static final int EM_SEVERITY_MINOR    = 5;
        public static final int EM_SEVERITY_MAJOR    = 4;

        // Access levels.
        public static final int EM_ACCESS_NONE                          =  0;
        /**
         * Levels 0, 2, 6 and 10 all fit below 64, and the two password-change values are single
         * bits at 64 and 128. A value can therefore hold a level plus flags: ADMIN with CLI_PWDCHG
         * is 6 | 64 = 70, and 70 & 0x3F gives back 6.
         */
        public static final int EM_ACCESS_GUEST                         =  2;
        public static final int EM_ACCESS_ADMIN                         =  6;
        public static final int EM_ACCESS_FACTORY                       = 10;
        public static final int EM_ACCESS_REQUIRES_CLI_PWDCHG           = 64;
        public static final int EM_ACCESS_REQUIRES_ALL_PWDCHG           = 128;
		public static final String EM_ACCESS_NONE_NAME     = "None";
        public static final String EM_ACCESS_GUEST_NAME    = "Guest";
        public static final String EM_ACCESS_ADMIN_NAME    = "Admin";
        public static final String EM_ACCESS_FACTORY_NAME  = "Factory";

        // EM_Alarm Mapping definitions
		public static final int EM_ALARM_MAP_NE_RELAY_1 = 0x01;
		/**
		 * Near-end relay n is bit 1 << (n - 1), so relay 3 is 0x04. Far-end relays start at 0x20,
		 * so far-end relay 4 is 0x20 << 3 = 0x100.
		 */
		public static final int EM_ALARM_MAP_NE_RELAY_2 = 0x02;
		public static final int EM_ALARM_MAP_NE_RELAY_3 = 0x04;
		public static final int EM_ALARM_MAP_NE_RELAY_4 = 0x08;

		public static final int EM_ALARM_MAP_FE_RELAY_1 = 0x20;
		public static final int EM_ALARM_MAP_FE_RELAY_2 = 0x40;
		public static final int EM_ALARM_MAP_FE_RELAY_3 = 0x80;
		public static final int EM_ALARM_MAP_FE_RELAY_4 = 0x100;

		/**
		 * MAJOR, MINOR, HPA and LPA take the bits 0x400 to 0x2000. No constant here uses 0x10 or
		 * 0x200.
		 */
		public static final int EM_ALARM_MAP_MAJOR = 0x400;
		public static final int EM_ALARM_MAP_MINOR = 0x800;

		public static final int EM_ALARM_MAP_HPA = 0x1000;
		public static final int EM_ALARM_MAP_LPA = 0x2000;

	// EM_VLAN physical ports mapping
	public static final int EM_VLAN_PORT_E1	   = 0x00000001;
	public static final int EM_VLAN_PORT_E2    = 0x00000002;
	public static final int EM_VLAN_PORT_N1    = 0x00000004;
	public static final int EM_VLAN_PORT_N2    = 0x00000008;
	public static final int EM_VLAN_PORT_CPU   = 0x00000010;
	public static final int EM_VLAN_PORT_X     = 0x00000020;
	public static final int EM_VLAN_PORT_L     = 0x00000040;
    public static final int EM_VLAN_PORT_E3    = 0x00000080;
    public static final int EM_VLAN_PORT_E4    = 0x00000100;
    public static final int EM_VLAN_PORT_E5    = 0x00000200;
    public static final int EM_VLAN_PORT_E6    = 0x00000400;
    public static final int EM_VLAN_PORT_E7    = 0x00000800;
    public static final int EM_VLAN_PORT_E8    = 0x00001000;
    public static final int EM_VLAN_PORT_E9    = 0x00002000;
    public static final int EM_VLAN_PORT_E10    = 0x00004000;
    public static final int EM_VLAN_PORT_G1    = 0x00008000;
    public static final int EM_VLAN_PORT_G2    = 0x00010000;
    public static final int EM_VLAN_PORT_S1D    = 0x00020000;
    public static final int EM_VLAN_PORT_S1U    = 0x00040000;
    public static final int EM_VLAN_PORT_S2D    = 0x00080000;
    public static final int EM_VLAN_PORT_S2U    = 0x00100000;

    /**
     * For most ports the ID is the bit position plus one: N2 is ID 4 and bit 1 << 3 = 0x08, and
     * S2U is ID 21 and bit 1 << 20 = 0x100000. X and CPU break this rule. X has ID 5, but 1 << 4
     * is 0x10, which is CPU's bit, and CPU has ID 6 while its bit is 0x10. A shift cannot convert
     * those two between ID and mask.
     */
    public static final int EM_VLAN_PORTID_E1   = 0x01;
	public static final int EM_VLAN_PORTID_E2   = 0x02;
	public static final int EM_VLAN_PORTID_N1   = 0x03;
	public static final int EM_VLAN_PORTID_N2   = 0x04;
	public static final int EM_VLAN_PORTID_X   = 0x05;
    public static final int EM_VLAN_PORTID_CPU   = 0x06;
    public static final int EM_VLAN_PORTID_L   = 0x07;
    public static final int EM_VLAN_PORTID_E3  = 0x08;
    public static final int EM_VLAN_PORTID_E4  = 0x09;
    public static final int EM_VLAN_PORTID_E5  = 0x0A;
    public static final int EM_VLAN_PORTID_E6  = 0x0B;
    public static final int EM_VLAN_PORTID_E7  = 0x0C;
    public static final int EM_VLAN_PORTID_E8  = 0x0D;
    public static final int EM_VLAN_PORTID_E9  = 0x0E;
    public static final int EM_VLAN_PORTID_E10  = 0x0F;
    public static final int EM_VLAN_PORTID_G1  = 0x10;
    public static final int EM_VLAN_PORTID_G2  = 0x11;
    public static final int EM_VLAN_PORTID_S1D  = 0x12;
    public static final int EM_VLAN_PORTID_S1U  = 0x13;
    public static final int EM_VLAN_PORTID_S2D  = 0x14;
    public static final int EM_VLAN_PORTID_S2U  = 0x15;


	// SBZWTab Background States
	public static final int EM_COLOR_STATE_BG_READONLY  = 0;
	public static final int EM_COLOR_STATE_BG_NORMAL    = 1;
	public static final int EM_COLOR_STATE_BG_FLASH     = 2;
	public static final int EM_COLOR_STATE_BG_NOTAVAIL  = 3;

	/**
	 * EM_ColorTable uses EM_NUM_COLOR_STATES + 1 = 5 for its middle dimension, one more than the
	 * four states 0 to 3, so index 4 is also valid there.
	 */
	public static final int EM_NUM_COLOR_STATES         = 4;

    //*************************************************************************

    /**
    * ASN1 definitions -  Comes ultimately from snmp.h.
    **/

        // ASN Types
        public static final int eTagASN_NULL        = 5;

        /**
         * INTEGER 2, OCTET STRING 4, NULL 5 and OBJECT IDENTIFIER 6 are universal ASN.1 tags. The
         * 0x40 to 0x46 values are the SNMP application tags for IpAddress, Counter32,
         * Gauge32/Unsigned32, TimeTicks, Opaque and Counter64.
         */
        public static final int eTagINTEGER         = 2;
        /**
         * This alias has the same value as eTagINTEGER, so getSnmpSyntaxTagName returns "Integer"
         * for it too.
         */
        public static final int eTagINTEGER32       = eTagINTEGER;
        public static final int eTagUNSIGNEDINT32   = 0x42;
        public static final int eTagOCTET_STR       = 4;
        public static final int eTagIpAddress       = 0x40;
        public static final int eTagCounter         = 0x41;
        public static final int eTagCounter64       = 0x46;
        /**
         * This shares 0x42 with eTagUNSIGNEDINT32, so the two tags cannot be told apart by value,
         * and a switch can carry only one case label for 0x42.
         */
        public static final int eTagGauge32         = 0x42;
        public static final int eTagTimeTicks       = 0x43;
        public static final int eTagOID             = 6;
        public static final int eTagOPAQUE          = 0x44;

        // unknown type
        public static final int eTagUnknown = -1;

		/**
		 * Maps an ASN.1 tag to a display name through one switch. Because eTagINTEGER32 equals
		 * eTagINTEGER and eTagGauge32 equals eTagUNSIGNEDINT32, each pair shares one case. The
		 * 0x42 and Counter64 cases return an empty string rather than a name. Any tag without a
		 * case, including eTagUnknown, returns "Unexpected syntax(" plus the number, so -1 gives
		 * "Unexpected syntax(-1)". Every path assigns a string, so the result is never null.
		 */
		public static String getSnmpSyntaxTagName(int snmpSyntaxTag) {
			String typeName = "";
			switch (snmpSyntaxTag) {
				case eTagINTEGER:
					typeName = "Integer";
					break;
				case eTagOCTET_STR:
					typeName = "Octet String";
					break;
				case eTagIpAddress:
					typeName = "IP Address";
					break;
				case eTagCounter:
					typeName = "Counter";
					break;
				// A Gauge32 tag also lands here, since it is 0x42, and gets an empty name.
				case eTagUNSIGNEDINT32:
					typeName = "";
					break;
				case eTagTimeTicks:
					typeName = "TimeTicks";
					break;
				case eTagOID:
					typeName = "OID";
					break;
				case eTagOPAQUE:
					typeName = "Opaque";
					break;
				case eTagASN_NULL:
					typeName = "NULL";
					break;
				// Counter64 (0x46) also yields empty text, so callers get "" for it, not a label.
				case eTagCounter64:
					typeName = "";
					break;
				default:
					typeName = "Unexpected syntax(" + snmpSyntaxTag + ")";
			}
			return typeName;
		}

        //*************************************************************************

		/**
		* Semantic colors and icons, defined globally.
		**/
		// EM colors.

        public static final int EM_COLOR_LT_YELLOW = 0xC0FFFF;
        public static final int EM_COLOR_YELLOW    = 0x80FFFF;
        public static final Color EM_COLOR_BRT_YELLOW = Color.yellow;
        public static final int EM_COLOR_DK_YELLOW = 0x00C0C0;
        public static final int EM_COLOR_LT_BLUE   = 0xFFFFC0;
        public static final int EM_COLOR_BLUE  = 0xFFFF00;
        public static final Color EM_COLOR_BRT_BLUE  = Color.blue;
        public static final int EM_COLOR_DK_BLUE   = 0xC0C000;
        /**
         * The top bit is set, so as an int this value is negative (-2147483637). The same value
         * appears again as EM_COLOR_LATCHED_OFF and EM_COLOR_NOTAVAIL.
         */
        public static final int EM_COLOR_GRAY      = 0x8000000B;
        public static final int EM_COLOR_LT_RED    = 0xC0C0FF;
        public static final int EM_COLOR_RED       = 0x4040FF;
        public static final Color EM_COLOR_BRT_RED       = Color.red;
        public static final int EM_COLOR_LT_GREEN  = 0xC0FFC0;
        public static final int EM_COLOR_GREEN     = 0x80FF80;
        public static final Color EM_COLOR_BRT_GREEN     = Color.green;
        public static final Color EM_COLOR_BLACK     = Color.black;
        public static final int EM_COLOR_LT_ORANGE = 0xD0E8FF;
        public static final int EM_COLOR_ORANGE   = 0xA0D0FF;
        public static final int EM_COLOR_DK_ORANGE = 0x60A0E0;

        public static final int EM_COLOR_LT_BLUEGREEN = 0xE0FFD0;
        public static final int EM_COLOR_BLUEGREEN   = 0xC0FF60;
        public static final int EM_COLOR_DK_BLUEGREEN = 0xA0C040;

        // New colors.
        public static final Color EM_COLOR_ALARM_OFF   = new Color(0x82FF82);   // (Light green)
        public static final Color EM_COLOR_ALARM_ON    = Color.red;
        /**
         * These refer to the same objects as EM_COLOR_BRT_YELLOW and EM_COLOR_BRT_RED, which are
         * Color.yellow and Color.red, so == between them is true. Color objects are immutable.
         */
        public static final Color EM_COLOR_ALARM_MINOR = EM_COLOR_BRT_YELLOW;
        public static final Color EM_COLOR_ALARM_MAJOR = EM_COLOR_BRT_RED;
        public static final Color EM_COLOR_CONTROL_OFF = new Color(0x82FF82);   // (Light green)
        public static final Color EM_COLOR_CONTROL_ON  = Color.red;
        public static final Color EM_COLOR_CONTROL_ON_LT  = Color.yellow;
        public static final Color EM_COLOR_LATCHED_ON = new Color(0xAAAAFF);     // (Pale blue)
        public static final int EM_COLOR_LATCHED_OFF = 0x8000000B;
        public static final int EM_COLOR_NOTAVAIL   = 0x8000000B;
        public static final int EM_COLOR_DISABLED   = 0xAAAAAA;   // (Gray)

        /**
         * Flags 1, 2, 4, 8 and 16 are single bits, so a settings word combines them: 6 = 2 | 4
         * enables the startup and connect scripts and nothing else.
         */
        public static final int EM_SCRIPT_ENABLE_ENABLE_LINK_ALARMS_DIALOG = 1;
        public static final int EM_SCRIPT_ENABLE_STARTUP_SCRIPT = 2;
        public static final int EM_SCRIPT_ENABLE_CONNECT_SCRIPT = 4;
        public static final int EM_SCRIPT_ENABLE_COMMAND_SCRIPT = 8;
        public static final int EM_SCRIPT_SHOW_EXECUTE_SCRIPT_MENU = 16;

        //Radio types
        public static final String EM_RADIOTYPE_NORADIO = "0000000";
        public static final String EM_RADIOTYPE_AMTRADIO = "8000567";
        public static final String EM_RADIOTYPE_HE118 = "4600137";
        public static final String EM_RADIOTYPE_HE32 = "4600305";
        public static final String EM_RADIOTYPE_LCRADIO = "8000621";
        public static final String EM_RADIOTYPE_RAMRADIO = "8000623";
		public static final String EM_RADIOTYPE_MXRADIO = "8000750";

        // Radio firmware types
        public static final String EM_RADIOTYPE_HE118_FW = "4600137";
        public static final String EM_RADIOTYPE_HE32_MNI_FW = "4600305";
        public static final String EM_RADIOTYPE_HE32_MDS_FW = "4600306";
        public static final String EM_RADIOTYPE_MXD_MNI_FW = "4600298";
        public static final String EM_RADIOTYPE_MXD_MDS_FW = "4600300";

        public static final String EM_RFUTYPE_NONE = "NoRFU";
        public static final String EM_RFUTYPE_MSPLIT = "SplitMount";
        public static final String EM_RFUTYPE_MALLIN = "AllIn";


        public static final String EM_RFUTYPE_MSPLIT_WMP = "8009980";
        public static final String EM_RFUTYPE_MALLIN_CMR = "8009981";
        public static final String EM_RFUTYPE_MSPLIT_RMP = "8009982";

        /**
         * ENTIRE holds nine four-character strings, and MR1_PREFIXES holds five seven-character
         * ones. Like the other public arrays here, only the references are final, so the contents
         * are shared and writable.
         */
        public static final String EM_RFUTYPE_MALLIN_MR1_ENTIRE[]    = { "8101",
                                                                        "8102",
                                                                        "8103",
                                                                        "8104",
                                                                        "8105",
                                                                        "8106",
                                                                        "8107",
                                                                        "8108",
                                                                        "8109"
                                                                      };
        public static final String EM_RFUTYPE_MALLIN_MR1_PREFIXES[] = { "8009984",
                                                                        "8209331",
                                                                        "8209332",
                                                                        "8209333",
                                                                        "8209334",
                                                                      };
        /**
         * SPLIT holds twelve strings and ALLIN holds seven, and the two lists interleave: 6301008
         * and 6301009 and 6301014 through 6301018 are in ALLIN, and the rest of 6301000 to 6301013
         * are in SPLIT. A numeric range test cannot decide which list a code belongs to.
         */
        public static final String EM_RFUTYPE_SPLIT_PREFIXES[] = { "6301000",
                                                                   "6301001",
                                                                   "6301002",
                                                                   "6301003",
                                                                   "6301004",
                                                                   "6301005",
                                                                   "6301006",
                                                                   "6301007",
                                                                   "6301010",
                                                                   "6301011",
                                                                   "6301012",
                                                                   "6301013"
                                                                 };

        public static final String EM_RFUTYPE_ALLIN_PREFIXES[] = { "6301008",
                                                                   "6301009",
                                                                   "6301014",
                                                                   "6301015",
                                                                   "6301016",
                                                                   "6301017",
                                                                   "6301018"
                                                                 };

	/**
	 * The FQCN key starts with a dot, while the other three keys are full dotted names under
	 * LastConnectState.
	 */
	public static final String LINKVIEW_RADIOTYPE_FQCN_PROPERTY = ".RadioTypeFQCN";
	public static final String LINKVIEW_RADIOTYPE_PROPERTY = "LastConnectState.RadioType";
	public static final String LINKVIEW_ISPROTECTED_PROPERTY = "LastConnectState.RadioIsProtected";
	public static final String LINKVIEW_RFUTYPE_PROPERTY = "LastConnectState.RFUType";

    //*************************************************************************

	//DPM Compatibility Mode bitmask definitions
	public static final long DPM_COMPATIBILITY_LICENSE_MASK = 0x0000000000000100L;
	public static final long DPM_COMPATIBILITY_POLICY_MASK = 0x0000000000000200L;
    public static final long DPM_COMPATIBILITY_LIMCENTRIC_MASK = 0x0000000000000800L;
    public static final long DPM_COMPATIBILITY_EXTENDEDPOLICY_MASK = 0x0000000000007000L;
    public static final long DPM_COMPATIBILITY_EXTENDEDPOLICYLEVEL_NONE = 0x0000000000000000L;
    public static final long DPM_COMPATIBILITY_EXTENDEDPOLICYLEVEL_1G = 0x0000000000001000L;
    /**
     * These two are int indices 1 and 2, not masks, even though they sit among the long masks.
     */
    public static final int DPM_COMPATIBILITY_MODE_INDEX = 1;
	public static final int DPM_COMPATIBILITY_MODEMLOCK_INDEX = 2;
    public static final long DPM_COMPATIBILITY_MODE_MASK = 0x0000000000000003L;
	public static final long DPM_COMPATIBILITY_MODEMLOCK_MASK = 0x0000000000000020L;
	/**
	 * WRITEENABLE and UNINIT share 0x10, and MODEMLOCKED equals MODEMLOCK_MASK (0x20). So (v &
	 * 0x20) yields MODEMLOCKED or MODEMUNLOCKED (0) directly.
	 */
	public static final long DPM_COMPATIBILITY_MODEMLOCK_WRITEENABLE = 0x0000000000000010L;
    public static final long DPM_COMPATIBILITY_MODEMLOCK_UNINIT =            0x0000000000000010L;
    public static final long DPM_COMPATIBILITY_MODEMUNLOCKED =            0x0000000000000000L;
    public static final long DPM_COMPATIBILITY_MODEMLOCKED =                0x0000000000000020L;

	//DPM Policies
	public static final int DPM_POLICY_INVALID = 0;
	public static final int DPM_POLICY_STANDARD = 1;
    public static final int DPM_POLICY_DISABLED = 2;

	// Restore Forms modes.
	public static final int EM_RESTOREFORMS_NONE       = 0;
	public static final int EM_RESTOREFORMS_PERSIST    = 1;
	public static final int EM_RESTOREFORMS_USEFILE    = 2;

	public static final String EM_RESTOREFORMSLIST_PROPERTY = "General.RestoreFormsList";
	public static final String EM_RESTOREFORMSMODE_PROPERTY = "General.RestoreForms";
	public static final String EM_FORMNAMEARG_SEP           = ":";
	
	// Survey related constants
	public static final String EM_IFTABLE_ID = "1.3.6.1.2.1.2";

	// Data Backup options
	public static final int EM_BU_CONFIG_ONLY			  = 1;
	/**
	 * Code order and label order differ. The codes are CONFIG_ONLY 1, FULL 2,
	 * CONFIG_ONLY_NO_ALARMS 3 and FULL_NO_PERFHIST 4, while the labels below list both
	 * configuration-only entries first, so a list built from the labels in file order does not map
	 * index + 1 to the code.
	 */
	public static final int EM_BU_FULL					  = 2;
	public static final int EM_BU_CONFIG_ONLY_NO_ALARMS = 3;
	public static final int EM_BU_FULL_NO_PERFHIST		  = 4;

	public static final String EM_BU_CONFIG_ONLY_TXT           = "Configuration Only";
	public static final String EM_BU_CONFIG_ONLY_NO_ALARMS_TXT = "Configuration Only (No Alarms)";
	public static final String EM_BU_FULL_TXT 				   = "Full (Demo Mode)";
	public static final String EM_BU_FULL_NO_PERFHIST_TXT	   = "Full (Demo Mode) (No Perf. Hist.)";
	
	// Indicates that multiple different values exist in forms where SBZ items are consolidated
	public static final String EM_MULTIPLEVALUESTEXT = "~";

	// Global instances
	public static EM_MsgLog EM_Log = new EM_MsgLog();

	// Global Color Table
	public static int[][][] EM_ColorTable = new int[3][(EM_NUM_COLOR_STATES+1)][4];

	// Global Feature List security table
	public static EM_FeatureList EM_FeatureList    = new EM_FeatureList();

	// Special global instances
	public static IL_List EM_LimTypeList  = new IL_List();
	/**
	 * These globals are public, static and not final. Each is one instance created during class
	 * initialization in file order, shared by all callers, and any code can replace one, which
	 * changes what every later reader gets.
	 */
	public static IL_List EM_IfLDS1TypeList = new IL_List();
	public static IL_List EM_RowStatusList   = new IL_List();
	public static IL_List EM_SeverityLevelList = new IL_List();
	public static PL_DataDict DataDict = new PL_DataDict();
	/**
	 * The field names here match their type names. In expressions inside this class a simple name
	 * resolves to the field before the type, so PL_Controller.x means the field; static members of
	 * the class itself then need the fully qualified name.
	 */
	public static PL_Controller       PL_Controller = new PL_Controller();
	public static TL_Controller       TL_Controller = new TL_Controller();
	public static PL_Simulator       PL_Simulator = new PL_Simulator();
	public static PL_GlobalObjectList PL_GlobalObjectList = new PL_GlobalObjectList();
	/**
	 * Both tables are 8 rows by 5 columns. All entries are null until code fills them, and the 5
	 * columns cover radio indices 0 to 4.
	 */
	public static String[][] EM_RadioName     = new String[8][5];
	public static String[][] EM_RadioNameLong = new String[8][5];
	/**
	 * This field has no initializer, so it stays null until some code assigns it; readers must
	 * handle null.
	 */
	public static EM_RadioType EM_RadioTypeData;
	public static ThreadTimeoutMonitor EM_ThreadTimeoutMonitor = new ThreadTimeoutMonitor();

	public static boolean EM_IsNewIfTable     = false;
	public static int EM_UserPresentTicks = 600; // 10 minutes of idle before
	/**
	 * These are plain statics, not volatile. Under the Java memory model, a write from one thread
	 * has no guaranteed visibility to another thread without synchronization.
	 */
	public static boolean EM_IsUserPresent    = true; //not present screensaver gets turned on
}
