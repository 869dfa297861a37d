/*
 * Holds the configuration dictionary read from a comma-separated file and uses it to back up a
 * radio's configuration to a text file and to restore it again. Backup walks the dictionary once
 * per level: preconfiguration first, then 1 up to 8 or 9, then read-only level 0 for full backups.
 * For each entry it sends a Get or GetNext through a PL_Group and writes each reply as a line of
 * name, three indices and value. Restore reads those lines back and sends each as a Set, and a
 * state machine breaks into that sequence to reconfigure the modem, empty a table before its first
 * row, create rows and clean up untouched tables at the end. Both directions advance only on
 * replies: userEvent routes group completions, progress-form cancels and SCP results, and the
 * one-second timer replays deferred replies and catches lost backup requests. A non-null progress
 * form marks the single running operation, which owns file number 6 and the my_dump_ fields.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.Version;
import com.obtarel.jem.frm_OpResult;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Strings;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.Form;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbTimer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PL_DataDict
	implements UserEventListener, ActionListener
{
	/**
	 * Timed-out GetNext retries during backup. An ordinary object gets 3 retries. A member of a
	 * timeout-sensitive family that has not yet answered once gets only 1, so an unsupported
	 * family is given up on quickly and then skipped.
	 */
	private static final int MY_BACKUP_GETNEXT_MAX_RETRIES = 3;
	private static final int MY_BACKUP_TIMEOUTSENSITIVE_GETNEXT_MAX_RETRIES = 1;
	/**
	 * Milliseconds slept in handleBackupRequestTimeout before a timed-out backup request is sent
	 * again.
	 */
	private static final int BACKUP_INTERTIMEOUT_RETRY_PAUSE = 500;
	private static final int BACKUP_REQUEST_PAUSE = 10;  // Extra delay between requests.
	// Max seconds to keep retrying a timed-out restore request
	private static final int MAX_TIMEOUT_DELAY = 30;

	/**
	 * Device timeouts passed to TL_Controller.setTimeout while a restore or backup runs.
	 * BackupRadioConfig also multiplies the backup value by the controller's retry count to get
	 * highlevel_request_timeout, for example 6 * 3 + 1 = 19 seconds when getRetries returns 3.
	 */
	private static final int RESTORE_DEVICE_REQUEST_TIMEOUT = 6;
	private static final int BACKUP_DEVICE_REQUEST_TIMEOUT = 6;

	/**
	 * Epoch milliseconds when the current request began. A backup reply sets it to -1, which turns
	 * off the timer's high-level timeout check until requestBackupValue sets it again. In a
	 * restore it is set once per restore_next_entry call, so the 30-second retry window covers
	 * every resend of that entry.
	 */
	private long startOperationTime;
	/**
	 * Transport timeout that was in force before the operation started, as returned by setTimeout;
	 * end_backup and end_restore put it back.
	 */
	private int preOperationTimeOut;

	// Holds all of the configuration dictionary settings
	// read from the configuration dictionary configuration file
	//
	// Use the key as set in the configuration dictionary configuration file.
	// OR use the dictionary index represented by the VbCollection
	private VbCollection my_collection;

	/**
	 * Looks an entry up by its object name, the key ReadConfigFile used when adding it. Callers
	 * that may pass a name the file did not define, such as getEntry, wrap the call in a try.
	 */
	public PL_DataDictEntry getItem(String Key)
	{
		PL_DataDictEntry Item;
		Item = (PL_DataDictEntry) my_collection.getItem(Key).toObject();
		return Item;
	}
	/**
	 * Looks an entry up by position. Backup walks positions from 1 upward and treats a failed
	 * lookup as the end of the dictionary.
	 */
	public PL_DataDictEntry getItemAt(int index)
	{
		PL_DataDictEntry ItemAt = null;
		ItemAt = (PL_DataDictEntry) my_collection.getItem(index).toObject();

		return ItemAt;
	}
	public int getCount()
	{
		int Count;
		Count = my_collection.getCount();
		return Count;
	}

	/**
	 * Wraps the collection's "_NewEnum" item so callers can enumerate the entries.
	 */
	public Variant getNewEnum()
	{
		Variant NewEnum = new Variant();
		NewEnum.set(my_collection.getItem("_NewEnum"));
		return NewEnum;
	}
    //
    // Used during Backup and Restore
    //
    private int my_dump_file_id = 0;		// Used to track the file id for the
                                            //   backup or restore file
    private int dumpFileLineCount = 0;      // Used during restore to record current line.
    /**
     * my_dump_index is 0 between levels: backup_next_entry increments it before each lookup, so
     * each level pass starts again at position 1.
     */
    private int my_dump_index = 0;			// Holds the index of the current
											//  configuration dictionary entry
	private int backupErrorCount = 0;		// Number of errors encountered during backup
	private int restoreErrorCount = 0;		// Number of errors encountered during restore
	/**
	 * The level order is -1, then 1 upward, then 0 for full backups; backup_next_entry advances it
	 * whenever it runs past the last dictionary entry.
	 */
	private int my_dump_level = 0;			// Holds the current backup level being
											//   processed (0, 1, ...)
	private String my_dump_filename = "";	// Holds the filename for the backup or restore
    private PL_Progress my_dump_progress = null;	// Holds the progress window
    private PL_Group my_dump_msg_group = null;		// Holds the messaging element group
    private boolean my_dump_is_backup = false;		// Designates whether or not this is a
											//   backup (or restore) operation
    private boolean process_is_cancelled = false;	// Set to true if the user cancels the process
    /**
     * Each tick runs my_tick_Timer, which replays deferred replies and watches for backup requests
     * that never complete.
     */
    private VbTimer my_tick = null;	// Holds the 1-second timer clock

    /**
     * The send call returned something other than 4, so no completion event is expected; the next
     * tick calls the completion handler directly.
     */
    private boolean my_dump_is_deferred = false;	// Set to true if the current request has to be
											//    completed from the timer
	// Last successful backup position, used to roll back
    private int last_successful_dump_index = my_dump_index;
	private int last_successful_dump_level = my_dump_level;
    private PL_ObjectId last_successful_objectId = new PL_ObjectId();

	/**
	 * True while a rollback thread waits for the connection. It blocks a second rollback thread
	 * and stops the timer from declaring a high-level timeout meanwhile.
	 */
	private boolean isRollingBack = false;
	private boolean isHE118 = false;

    /**
     * Names of dictionary entries whose global boolean value enables or disables restore of the
     * level given by that entry's own setLevel; loadRestoreLevel reads each one at restore start.
     */
    private String[] restoreLevels =
    	{"RestoreMisc",
    	 "RestoreLIMPayload",
    	 "RestoreDACS",
    	 "RestoreTribVlanSharp",
    	 "RestoreDateTime",
    	 "RestoreODUCfg",
    	 "RestorePasswords",
    	 "RestoreIPCfg",
    	 "RestoreAlarm",
    	 "RestoreReconfig"};
    /**
     * setLevel of the RestoreReconfig entry. The restore flag at this level decides whether
     * detectAndStartInterrupt reconfigures the modem.
     */
    private int reconfigureLevel;
    private int dacsConfigLevel;

    /**
     * Column positions in each restoreTableInfo row.
     */
    private static final int RESTORETABLE_TRIGGERINDEX = 0;
    private static final int RESTORETABLE_ROWSTATUSINDEX = 1;
    private static final int RESTORETABLE_ISDELETEDINDEX = 2;
    private static final int RESTORETABLE_LASTROWCREATEDINDEX = 3;
    private static final int RESTORETABLE_DELETESTARTINDICESINDEX = 4;

    /**
     * One row per table whose existing rows are deleted before the file's first row for it is
     * created. The columns are: the object whose restore line triggers this, the table's
     * row-status object, a Boolean deleted flag, the indices of the last row created, and the
     * start indices for final cleanup. For the first table the start index2 of 1000 keeps
     * getElementFromData from refusing the element, since mnPrDpmCgConf rows below 1000 are
     * rejected.
     */
    private Object[][] restoreTableInfo =
    	{{"mnPrDpmCgConfName", "mnPrDpmCgConfRowStatus", null, null,
    	  new int[] {1, 1000, 0}},
    	 {"mnPr1qVlanStaticId", "mnPr1qVlanStaticRowStatus", null, null,
    	  new int[] {1100, 1, 0}},
    	 {"mnPrRouteConfDest", "mnPrRouteConfRowStatus", null, null,
    	  new int[] {1, 1, 0}},
    	 {"mnPrTrapConfTrapAddr", "mnPrTrapConfRowStatus", null, null,
    	  new int[] {1, 1, 0}}};

    /**
     * Row of restoreTableInfo that the current delete or create interrupt works on.
     */
    private int interruptRestoreTableIndex;
    /**
     * Table row scanned by cleanupEmptyTable; startFinalCleanup resets it to -1 so the scan starts
     * at the first table.
     */
    private int finalCleanupTableIndex;

    /**
     * Set once the activate-configuration step has run, so the reconfigure interrupt happens at
     * most once per restore.
     */
    private boolean isReconfigured;
    /**
     * The reconfigure interrupt fires at the first entry with setLevel above 3 that follows an
     * entry at level 3 or lower.
     */
    private static final int PRE_RECONFIG_LEVEL = 3;

    /**
     * Per-level restore switches indexed by the absolute setLevel. With ten level names the array
     * has slots 0 to 10. RestoreRadioConfig sets slot 0 false and the rest true before
     * loadRestoreLevel overrides them.
     */
    private boolean[] my_dump_level_restore = new boolean[restoreLevels.length + 1];
	/**
	 * setLevel of the last entry that passed the interrupt checks; detectAndStartInterrupt
	 * compares it with the next entry to spot the level crossing.
	 */
	private int previousEntryRestoreLevel = 0;

    /**
     * Radio selection for backup or restore. Slots 1 to 4 are the radios; slot 0 is never set and
     * stays false, which isSelectedForRestoreIndex1 relies on for index1 values below 1000.
     */
    private boolean[] my_dump_radio_restore = new boolean[5];
	private boolean forceRestoreToLocalRadio = false;	// controlled by RestoreForceLocalRadio
														//   default to false;
	private boolean do_rectifyMnPrDpmCgConfIntfX = true;	// controlled by DoRectifyMnPrDpmCgConfIntfX
														// 	 default to true
	private int localRadioIndex = 1;		// initialized in startRestore
	private PL_Element localRadioElement;
	/**
	 * Number of timed-out resends of the current backup request; it is reset to 0 whenever a new
	 * object or instance is requested.
	 */
	private int my_dump_retries = 0;
    /**
     * Seconds my_tick_Timer lets a backup request run before treating it as lost.
     * BackupRadioConfig replaces this initial value.
     */
    private int highlevel_request_timeout = RESTORE_DEVICE_REQUEST_TIMEOUT - 1;
    private int my_dump_count = 0;			// Used for displaying progress data for
											//  the current operation

    private int bu_type;            		// Holds the type of backup to perform
												//	 1 = Configuration Only
												//	 2 = Full
												//	 3 = Configuration Only (No Alarms)

	private int connType = 0;				// Holds the type of connection
	/**
	 * Set when the 15-second pause after a protection-mode change has run, so the pause happens at
	 * most once per restore.
	 */
	private boolean isPostModProtectionDelayComplete;

	/**
	 * Flag bits. ReadConfigFile ORs together the tokens of a "|"-separated list, so "POLL|SAVE"
	 * gives 0x3. Backup skips every entry that has SIM or INT set.
	 */
	public static final int PL_DD_FLG_RL3T 	= 0x00000080;    // 2^7 Special RL3T
	public static final int PL_DD_FLG_EI2 		= 0x00000040;    // 2^6 Extended Index Type 2
	public static final int PL_DD_FLG_EI1 		= 0x00000020;    // 2^5 Extended Index Type 1
	public static final int PL_DD_FLG_CRIT 		= 0x00000010;    // 2^4 Critical Element
	public static final int PL_DD_FLG_INT 		= 0x00000008;    // 2^3 Internal Element
	public static final int PL_DD_FLG_SIM 		= 0x00000004;    // 2^2 Simulation Element

	public static final int PL_DD_FLG_SAVE 		= 0x00000002;    // 2^1 Save
	public static final int PL_DD_FLG_POLL 		= 0x00000001;    // 2^0 Poll

	public static final int PL_DD_FLG_NONE 		= 0x00000000;    // No flags

    public boolean isDebugNoticePosted = false;

	//
	// Used during a restore operation
	//
	private List tableRowsToCreate;
	private List tablesToDelete;

	/*
	 *  Holds all mnPrPerfHistConfEnable entries so that they will be restored
	 *  prior to any other configuration.  Entries are stored as:
	 *     PL_DataDictEntry, String[]{Object Name, Radio, Index2, Index3, Value}
	**/
	private List mnPrPerfHistConfEnablePreConfigElems;

	/*
	 *  Holds all mnPrVlanDevice1qEnabled entries so that they will be
	 *  restored prior to any other configuration.  Entries are stored as:
	 *     PL_DataDictEntry, String[]{Object Name, Radio, Index2, Index3, Value}
	**/
	private List mnPrVlanDevice1qEnabledPreConfigElems;

	/**
	 * Objects of which the restore sends only the first restorable instance found in the file. The
	 * boolean is isRestoredToAMTL, which on 8000621 radios decides whether the object is restored
	 * at all.
	 */
	private SetAndFallback[] setAndFallbackElems = {
			new SetAndFallback("mnPrIDUConfAUX1Rate", false),
			new SetAndFallback("mnPrIDUConfAUX2Rate", false),
			new SetAndFallback("mnPrAuxConfBaudRate", false),
			new SetAndFallback("mnPrODUConfTxFreq", true),
			new SetAndFallback("mnPrIDUConfOrderwireMode", true),
			new SetAndFallback("mnPrSysConfDpmPolicy", true),
			new SetAndFallback("mnPrIDUConfIFBandwidthProposed", true),
			new SetAndFallback("mnPrIDUConfCapacityProp", true),
			new SetAndFallback("mnPrIDUConfIntEthStatusProp", true)};
	/*
	 *  Holds the first non-pre-config entry read from the configuration file,
	 *  restored after all pre-config entries.
	**/
	private Object[] firstNonPreConfigEntry;
	/**
	 * index1 of the table instance being emptied: a radio 1 to 4, or for mnPr1qVlanStatic a value
	 * such as 2300. A value of 0 means no instance is left.
	 */
	private int deleteTableIndex1;
	/**
	 * Row-status object of the table being emptied; isSameDeleteTable uses it to tell when a
	 * GetNext has left the table.
	 */
	private String deleteTableRowStatusName;

	/**
	 * Set through setmy_scp_command, which moves the event listener so only the current command's
	 * completion reaches userEvent.
	 */
	private PL_ScpCommand my_scp_command;
	/**
	 * Poll rate given to the DPM status poll after it has first been started at rate 0.
	 */
	private static final int DPMSTATUS_POLL_RATE = 5;
	private PL_Element dpmStatusElem = null;
	private PL_PollInfo dpmStatusPollInfo = null;

	/**
	 * Restore states. INITIAL_REGULAR_RESTORE sends the queued preconfiguration entries and
	 * REGULAR_RESTORE reads the file line by line. The INTERRUPT_ states wait for a reply
	 * belonging to a side task. ABORT_RESTORE makes the next reply or interrupt return end the
	 * restore.
	 */
	private static final int INITIAL_REGULAR_RESTORE = 3;
	private static final int REGULAR_RESTORE = 4;
	private static final int INTERRUPT_RECONFIGMODEM = 5;
	private static final int INTERRUPT_DELETETABLE = 6;
	private static final int INTERRUPT_CREATEROW = 7;
	private static final int INTERRUPT_FINALCLEANUP = 8;
	private static final int ABORT_RESTORE = 9;  // when restore will be unable to continue
	private int restoreState;
	/**
	 * State returnFromInterrupt goes back to after a table-delete walk: REGULAR_RESTORE during the
	 * file, INTERRUPT_FINALCLEANUP at the end.
	 */
	private int interruptReturnState;

	private static final int RECONFIG_EVALMODEM_RESTORE = 0;
	private static final int RECONFIG_APPLY_RESTORE = 1;
	/**
	 * Tells my_scp_command_CommandComplete which SCP step the result belongs to.
	 */
	private int reconfigState;

	private static final int DELETETABLE_DELETEROW = 0;
	private static final int DELETETABLE_GETNEXT = 1;
	private static final int DELETETABLE_DONE = 2;
	/**
	 * Progress of a table-delete walk. While it is GETNEXT or DELETEROW, reply errors count as
	 * expected and handleDeleteResponse reacts to them itself.
	 */
	private int deleteTableState = DELETETABLE_DONE;

	/**
	 * Dictionary entry and split line that started an interrupt; returnFromInterrupt processes
	 * them again when the interrupt is over.
	 */
	private Object[] interruptedEntry = new Object[2];

	public PL_DataDict()
	{
		super();
		my_collection = new VbCollection();
		// Set through setmy_tick, which registers this object as the timer's action listener.
		setmy_tick(new VbTimer("PL_DataDict"));
		getmy_tick().setInterval(1000);		// Recheck every 1000 milliseconds
											//   (1 second)
		my_dump_retries = 0;
	}

	/**
	 * Reads the dictionary from file number 4. Blank lines and lines starting with "#" are
	 * ignored. Every other line needs 14 comma-separated fields: group, object name, type,
	 * location, three max instances, three group instances, set level, flags, IDU OID and SNMP
	 * OID. Any exception, such as a short line or a non-numeric count, ends the whole read in the
	 * catch below; entries added before it stay in the dictionary.
	 */
	public void ReadConfigFile(String fileName)
	{
		String[] cfgData = null;
		String cfgLine = "";
		PL_DataDictEntry newEntry = null;
		int i = 0;
		String[] flgData = null;
		int curFlag = 0;

        try
		{
			FileSystem.openInput(fileName, 4);

			while (!FileSystem.isEOF(4))
			{
				cfgLine = FileSystem.in(4).inputLine().toString();
				cfgLine = cfgLine.trim();

				// Trimming comes first, so an empty line is caught before substring reads its
				// first character.
				if (!cfgLine.equals("") &&
					 !cfgLine.substring(0,1).equals("#"))
				{
					cfgData = Strings.split(cfgLine, ",", -1);

					// Trim the configuration data entries
					for (i = 0; i <= cfgData.length - 1; i++)
					{
						cfgData [i] = cfgData[i].trim();
					}

					// Create the new PL_DataDictEntry and complete
					// its setup

					newEntry = new PL_DataDictEntry();
					newEntry.groupName = cfgData[0];
					newEntry.objectName = cfgData[1];

					// Maps the type name to the numeric code stored in dataType, for example
					// UINT16 to 1 and OCTETS to 13. An unknown name is only logged, and dataType
					// keeps its initial value.
					if (cfgData[2].equals("DATE"))
					{
						newEntry.dataType = 10;
					}
					else if (cfgData[2].equals("STRING"))
					{
						newEntry.dataType = 8;
					}
					else if (cfgData[2].equals("ENUM"))
					{
						newEntry.dataType = 6;
					}
					else if (cfgData[2].equals("UINT32"))
					{
						newEntry.dataType = 2;
					}
					else if (cfgData[2].equals("UINT16"))
					{
						newEntry.dataType = 1;
					}
					else if (cfgData[2].equals("UINT8"))
					{
						newEntry.dataType = 0;
					}
					else if (cfgData[2].equals("INT32"))
					{
						newEntry.dataType = 5;
					}
					else if (cfgData[2].equals("INT16"))
					{
						newEntry.dataType = 4;
					}
					else if (cfgData[2].equals("INT8"))
					{
						newEntry.dataType = 3;
					}
					else if (cfgData[2].equals("BOOLEAN"))
					{
						newEntry.dataType = 7;
					}
					else if (cfgData[2].equals("FLOAT"))
					{
						newEntry.dataType = 9;
					}
					else if (cfgData[2].equals("IP_ADDR"))
					{
						newEntry.dataType = 11;
					}
					else if (cfgData[2].equals("UINT64"))
					{
						newEntry.dataType = 12;
					}
					else if (cfgData[2].equals("OCTETS"))
					{
						newEntry.dataType = 13;
					}
					else
					{
						// This is not a data type we current support.
						EM_Global.EM_Log.LogMsg(
							0,
							"PL_DataDict:ReadConfigFile: " +
							 "Unsupported data type <" + cfgData[2] + ">");
					}

					// Location 2 (RADIO) is the only one backup copies; EM entries stay local.
					if (cfgData[3].equals("EM")) {
						newEntry.location = 1;
					}
					else if (cfgData[3].equals("RADIO"))
					{
						newEntry.location = 2;
					}
					else
					{
						// This is not a location we current support.
						EM_Global.EM_Log.LogMsg(
							0,
							"PL_DataDict:ReadConfigFile: " +
							 "Unsupported location <" + cfgData[3] + ">");
					}

					// A max instance 1 of 0 marks a scalar, which backup reads with Get instead of
					// walking it with GetNext. Max instance 2 caps the index2 values backup keeps.
					newEntry.setMaxInstance(1, Integer.parseInt(cfgData[4]));
					newEntry.setMaxInstance(2, Integer.parseInt(cfgData[5]));
					newEntry.setMaxInstance(3, Integer.parseInt(cfgData[6]));

					newEntry.setGrpInstance(1, Integer.parseInt(cfgData[7]));
					newEntry.setGrpInstance(2, Integer.parseInt(cfgData[8]));
					newEntry.setGrpInstance(3, Integer.parseInt(cfgData[9]));

					// A negative level marks a preconfiguration object. Backup writes it in the
					// level -1 pass and again in the pass for its absolute value, so -2 appears
					// under level -1 and under level 2.
					newEntry.setLevel = Integer.parseInt(cfgData[10]);

					// Initialize the new PL_DataDictEntry file flag settings
					newEntry.flags = PL_DD_FLG_NONE;
					// The flag field is itself a "|"-separated list. EI1 and EI2 also set
					// indexType, which makes backup and restore use PL_ElementExtended for the
					// entry.
					flgData = Strings.split(cfgData[11], "|", -1);
					for (i = 0; i <= flgData.length - 1; i++)
					{
						flgData[i] = flgData[i].trim();

						if (flgData[i].equals("NONE")) {
							curFlag = PL_DD_FLG_NONE;
						}
						else if (flgData[i].equals("POLL"))
						{
							curFlag = PL_DD_FLG_POLL;
						}
						else if (flgData[i].equals("SAVE"))
						{
							curFlag = PL_DD_FLG_SAVE;
						}
						else if (flgData[i].equals("SIM"))
						{
							curFlag = PL_DD_FLG_SIM;
						}
						else if (flgData[i].equals("INT"))
						{
							curFlag = PL_DD_FLG_INT;
						}
						else if (flgData[i].equals("CRIT"))
						{
							curFlag = PL_DD_FLG_CRIT;
						}
						else if (flgData[i].equals("EI1"))
						{
							curFlag = PL_DD_FLG_EI1;
							// Set up Index Type
							newEntry.indexType = 1;
						}
						else if (flgData[i].equals("EI2"))
						{
							curFlag = PL_DD_FLG_EI2;
							// Set up Index Type
							newEntry.indexType = 2;
						}
						else if (flgData[i].equals("RL3T"))
						{
							curFlag = PL_DD_FLG_RL3T;
						}
						else
						{
							// Invalid flag listed
							EM_Global.EM_Log.LogMsg(
								0,
								"PL_DataDict:ReadConfigFile: Unsupported flag <" +
								 flgData[i] + ">");
						}

						// Flags accumulate by OR, so repeated or NONE tokens do not clear earlier
						// bits.
						newEntry.flags = newEntry.flags | curFlag;
					}

					newEntry.iduOid = Integer.parseInt(cfgData[12]);
					newEntry.snmpOid = cfgData[13];

					// Add this entry to our Dictionary, keyed by its object name
					my_collection.add(newEntry, newEntry.objectName);
				}
			}
			FileSystem.close(4);
		}
		catch(Exception e)
		{
			// The error is logged once, and file 4 is closed here because the close after the loop
			// was skipped.
			Err.set(e);
			try
			{
				EM_Global.EM_Log.LogSysError(
					0, "PL_DataDict:ReadConfigFile");
				Err.clear();
				FileSystem.close(4);
			} catch (Exception e2) {}
		}
	}

	/**
	 * Starts a backup unless an operation is already running. When fileName is empty, it is filled
	 * in place from the BackupFilename setting, so the caller's Variant holds the chosen name
	 * afterwards. The rest of the backup runs from request replies, starting with
	 * backup_next_entry.
	 */
	public void BackupRadioConfig(Variant fileName)
	{
        int i = 0;
        PL_ElementGeneral cur_object = null;
		isHE118 = EM_Global.EM_RadioTypeData.isHE118();

        process_is_cancelled = false;

		// With getRetries returning 3, this gives 6 * 3 + 1 = 19 seconds before the timer declares
		// a request lost.
		highlevel_request_timeout = (BACKUP_DEVICE_REQUEST_TIMEOUT * EM_Global.TL_Controller.getRetries()) + 1;
		backupErrorCount = 0;
        isDebugNoticePosted = false;
		try
		{
			// A progress form exists only while a backup or restore runs; end_backup and
			// end_restore clear it.
			if (getmy_dump_progress() == (PL_Progress) null)
			{
				// Check if we are being passed a file name,
				// if so, then assume that is the file to save
				// the backup to.  If not, get the data from
				// the data dictionary
				if (fileName.toString().equals(""))
				{
					if (EM_Global.DataDict.getItem("BackupFilename").
						globalObject(0,0,0).getErrorId() == 0)
					{
						fileName.set(EM_Global.DataDict.getItem("BackupFilename").
							globalObject(0,0,0).ToStr());
					}
					else
					{
						EM_Global.EM_Log.Popup(1,
							"Invalid filename specified for backup.", 0, "");
						return;
					}
				}

				// Determine what files to back up
				if (EM_Global.DataDict.getItem("BackupType").
					globalObject(0,0,0).getErrorId() == 0)
				{
					// If BackupType cannot be read, a full backup (2) is made.
					bu_type = EM_Global.DataDict.getItem("BackupType").
						globalObject(0,0,0).getValue().toInt();
				}
				else
				{
					bu_type = 2;
				}

				// Displays and initializes the progress indicator
				setmy_dump_progress(new PL_Progress());
				getmy_dump_progress().DisplayProgress(
					"Configuration Backup",
					"Backing up current radio configuration to " +
							 fileName + ".", (Form) null, false);

                getmy_dump_progress().PopupResult(true);
				getmy_dump_progress().UpdateStatus(4, new Variant(0), "");

				// Find out which radios to back up
				for (i = 1; i <= 4; i++)
				{
					my_dump_radio_restore[i] = true;
					cur_object = EM_Global.DataDict.getItem("BackupLocation").globalObject(i,0,0);
					if (cur_object.getErrorId() == 0)
					{
						if (!cur_object.getValue().toBoolean())
						{
							my_dump_radio_restore[i] = false;
						}
					}
				}
				// Clear any family skipping from a previous backup
				for (i = 0; i < isToBeSkipped.length; i++ )
				{
					isToBeSkipped[i] = false;
				}

				my_dump_filename = fileName.toString();
				my_dump_is_backup = true;

				// File number 6 is shared with restore, which is why only one operation can run at
				// a time.
				my_dump_file_id = 6;
				my_dump_index = 0;

				// Start at level -1 for preconfiguration objects
				my_dump_level = -1;
				my_dump_count = 0;
				FileSystem.openOutput(fileName.toString(), my_dump_file_id);
				// Header lines start with "#", which restore ignores. The "#!" lines carry
				// key=value information for readers of the file.
				dumpPrintln("# This file was automatically generated by");
				dumpPrintln("#      the Proteus AMT Element Manager");
				dumpPrintln("#      from Acme Radio Corporation");
				dumpPrintln("  ");
				dumpPrintln("#!part_num=4600041-02");
				dumpPrintln("#!version=" + Version.VersionString);
				dumpPrintln("#!version_date=" + Version.TimeStamp);
				dumpPrintln("  ");

				// Protect mode used to look up the radio names
				int protectMode = 2;		//1+0s
				boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
				if (isHERadio)
				{
					protectMode = 7;    // ODU600
				}
				for (i = 1; i <= 4; i++)
				{
					String backupVal;
					if (my_dump_radio_restore[i])
					{
						backupVal = "True";
					}
					else
					{
						backupVal = "False";
					}
					dumpPrintln("#!backup_location(" + EM_Global.EM_RadioName[protectMode][i] + ")=" + backupVal);
				}

				dumpPrintln("  ");

				dumpPrintln("#!backup_type=" + getBackupTypeText());
				dumpPrintln("  ");

				// setTimeout returns the timeout it replaces; end_backup restores it.
				preOperationTimeOut = EM_Global.TL_Controller.setTimeout(BACKUP_DEVICE_REQUEST_TIMEOUT);
			  // Only the first entry is requested here; every later one is requested from
			  // my_backup_RequestComplete when the previous reply arrives.
			  backup_next_entry();

			}
            else //...else just bring the progress form to the front
            {
                if (my_dump_is_backup)
                {
                    getmy_dump_progress().ShowProgress();
                }
                else
                {
					EM_Global.EM_Log.Popup(3,
						"Cannot perform a backup while a restore is in progress.",
						0, "");
                }
            }
		}
		catch(Exception e)
		{
			Err.set(e);
			try
			{
				EM_Global.EM_Log.LogSysError(
					1, "PL_DataDict:BackupRadioConfig");
				Err.clear();
			}
			catch(Exception e2)  {}
		}
	}

	public String GetBackupFilename()
	{
		String GetBackupFilename = "";
		GetBackupFilename = my_dump_filename;
		return GetBackupFilename;
	}

	/**
	 * Types 2 and 4, and any other value, are labelled as full.
	 */
	private String getBackupTypeText()
	{
		switch(bu_type)
		{
			case 1:
				return "Configuration Only";
			case 3:
				return "Configuration Only (No Alarms)";
			default:
				return "Full (Demo Mode)";
		}
	}

	//
	// Print the specified text followed by a line break to the output file.
	// The writer throws no write error; once a write has failed, each line
	// counts as a backup error.
	//
    // ACCEPTS:
    //   text - string that will be printed
	private void dumpPrintln(String text)
	{
		try
		{
			// An IOException from the writer is cleared in the catch below and is not counted in
			// backupErrorCount.
			FileSystem.out(my_dump_file_id).print(text);
			FileSystem.out(my_dump_file_id).println();
			if (FileSystem.out(my_dump_file_id).checkError())
				backupErrorCount++;
		}
		catch (IOException ioex)
		{
			Err.set(ioex);
			try
			{
				Err.clear();	//for continuing after the error, whatever it was
			} catch (Exception e2) {}
		}
	}

	//
	// Process the next backup entry
	//
	private void backup_next_entry()
	{
		PL_ElementGeneral new_element = null;
		PL_DataDictEntry cur_entry = null;
		boolean found = false;
		boolean isScalar = false;

		try
		{
			// The level -1 heading is written only on the very first call of a backup.
			if (my_dump_index == 0 && my_dump_level == -1)
			{
				dumpPrintln("# Level " + String.valueOf(my_dump_level) + ": " +
					"Preconfiguration settings");
			}

			do
			{
				my_dump_index++;

				cur_entry = (PL_DataDictEntry) null;
				try
				{
					// A position past the end leaves cur_entry null, which is taken as the end of
					// the current level pass.
					cur_entry = (PL_DataDictEntry)my_collection.getItem(my_dump_index).toObject();
				}
				catch(Exception ignore) {}

				try
				{
					if (cur_entry == (PL_DataDictEntry) null)
					{
						// Looks like we hit the end of
						// the dictionary for this backup level
						found = false;
						my_dump_index = 0;

						// found stays false in each branch, so the loop keeps going and starts the
						// new level at position 1.
						if (my_dump_level == -1)
						{
							my_dump_level = 1;
							dumpPrintln(" ");
							dumpPrintln("# Level " + String.valueOf(my_dump_level) + ": " +
								"Configuration settings");
						}
						else if (my_dump_level > 0 &&
										 ((my_dump_level < 9 && bu_type != 3) ||
										 (my_dump_level < 8 && bu_type == 3)))
						{
							my_dump_level++;
							dumpPrintln(" ");
							dumpPrintln("# Level " + String.valueOf(my_dump_level) + ": " +
								"Configuration settings");
						}
						// Level 0 is only done for full backups
						else if ((my_dump_level == 9 && (bu_type == 2 || bu_type == 4)))
						{
							my_dump_level = 0;
							dumpPrintln(" ");
							dumpPrintln("# Level " + String.valueOf(my_dump_level) +
								": Read-only objects");
						}
						else
						{
							break;
						}
					}
					else
					{
						//
						// Skip entries that are not located on the radio
						//
						boolean isReportableSkipping = false;
						// Filters in order: not on the radio, SIM or INT flag, perf-history CSV
						// data in a type 4 backup, VLAN objects while VLAN is disabled, and
						// families skipped after a timeout. Only the last three are reported to
						// the user.
						if (cur_entry.location != 2)
						{
							found = false;
						}
						// Skip SIM and INTERNAL elements
						else if ((cur_entry.flags & (PL_DD_FLG_SIM +
																		 PL_DD_FLG_INT)) != 0)
						{
							found = false;
						}
						else if (bu_type == 4 &&
													cur_entry.objectName.equals("mnPrPerfHistCsvData"))
						{
							found = false;
							isReportableSkipping = true;
						}
						else if (((cur_entry.objectName.startsWith("mnPrVlan") &&
										   !cur_entry.objectName.startsWith("mnPrVlanDeviceLinkLossForwarding")) ||
										  cur_entry.objectName.startsWith("mnPr1qVlan")) &&
										 !EM_Support.isVlanEnabled())
						{
							// Skip Vlan entries if vlan support is not enabled
							found = false;
							isReportableSkipping = true;
						}
						else if (isRelatedToTimedoutEntry(cur_entry))
						{
							// skipping entries that are related to an entry that timedout
							found = false;
							isReportableSkipping = true;
						}
						else if (my_dump_level < 0)
						{
							// Only allows negative levels to be copied
							found = (cur_entry.setLevel < 0);
						}
						else
						{
							// (0 - 9)
							found = (java.lang.Math.abs(cur_entry.setLevel) ==
											 my_dump_level);
						}

						// updating status for skipped entries at this level
						if (isReportableSkipping &&
							java.lang.Math.abs(cur_entry.setLevel) ==
											 my_dump_level)
						{
							double pct = java.lang.Math.floor(
								(my_dump_count * 100) /
									my_collection.getCount());
							getmy_dump_progress().UpdateStatus(
									4,
									new Variant(pct),
									"Skipping " + cur_entry.objectName);
						}
					}
				}
				catch(Exception e)
				{
					Err.set(e);
					try
					{
						EM_Global.EM_Log.LogSysError(
							1,
							"PL_DataDict:backup_next_entry");
						Err.clear();
					}
					catch(Exception e2) {}
				}
			} while (!(found));

			// Null here only when the level sequence broke out of the loop.
			if (cur_entry == (PL_DataDictEntry) null)
			{
			  end_backup();
			  return;
			}
			setmy_dump_msg_group(new PL_Group());
			isScalar = false;
			// Depending on the type of configuration dictionary
			// entry that we are processing (such as Extended Index),
			// we will use a different type of Element
			if (cur_entry.indexType == 0)
			{
				new_element = new PL_Element();
				new_element.objectId.Name = cur_entry.objectName;
				if (cur_entry.getMaxInstance(1) == 0)
				{
					new_element.objectId.setIndex(1, 0);
					isScalar = true;
				}
				else
				{
					new_element.objectId.setIndex(1, 0);
				}

				new_element.objectId.setIndex(2, 0);
				new_element.objectId.setIndex(3, 0);
			}
			else
			{
				// If we have an extended index type, then we need to use the extended
				// element
				new_element = new PL_ElementExtended();
				new_element.objectId.Name = cur_entry.objectName;
				// Extended-index walks start from the dotted index "0.0.0".
				new_element.objectId.setEx1Index("0.0.0");
			}
			dumpPrintln(" ");
			my_dump_count++;
			my_dump_retries = 0;
			// Each entry's first request starts with a zero retry count.
			requestBackupValue(new_element.objectId);
		}
		catch(Exception e)
		{
			Err.set(e);
			try
			{
				Err.clear();
			}
			catch(Exception e2) {}
		}
	}

	/**
	 * Sends a single-element request for targetObjectId in a fresh group with ErrorId preset to 2.
	 * A return value other than 4 defers the handling of the reply to the next timer tick. If the
	 * group still shows ErrorId 2 at that point, my_backup_RequestComplete takes the error path
	 * and moves on to the next entry.
	 */
	private void requestBackupValue(PL_ObjectId targetObjectId)
	{
		PL_ElementGeneral elem = new PL_Element();
		elem.objectId.Copy(targetObjectId);
		// Replacing the group moves the event listener, so a late reply from an older group no
		// longer reaches userEvent.
		setmy_dump_msg_group(new PL_Group());
		getmy_dump_msg_group().ErrorId = 2;
		getmy_dump_msg_group().AddElement(elem);

        // Extra delay between requests.
        try
        {
            Thread.sleep(BACKUP_REQUEST_PAUSE);
        }
        catch (InterruptedException ex) { }
		// The timer measures the high-level timeout from this moment.
		startOperationTime = new java.util.Date().getTime();
        EM_Global.EM_Log.LogMsg(4,
            "PL_DataDict.backup_next_entry() startOperationTime: " + startOperationTime);

		// Scalars are read with Get, tables are walked with GetNext
		boolean isScalar = ((PL_DataDictEntry)
			my_collection.getItem(my_dump_index).toObject()).getMaxInstance(1) == 0;
		if ((isScalar &&
					getmy_dump_msg_group().GetData() != 4) ||
					(!isScalar &&
					getmy_dump_msg_group().GetNextData() != 4))
		{
			my_dump_is_deferred = true;
		}
	}

	/**
	 * Ends a backup, finished or cancelled. It restores the transport timeout, closes the file,
	 * clears the message group so later replies are dropped, and releases the progress form so a
	 * new operation can start. Two errors produce "Radio configuration backup is complete."
	 * followed by "(2 errors)".
	 */
	private void end_backup()
	{
		EM_Global.TL_Controller.setTimeout(preOperationTimeOut);

		try
		{
			// Types other than 2 and 4 get two fixed link-status lines so the file also works in
			// demo mode.
			if (bu_type != 2 && bu_type != 4)
			{
				dumpPrintln(" ");
				dumpPrintln("# The following entries have been added to permit this file to be used in demo mode");
				dumpPrintln("mnPrLinkStatLinkUp, 0, 0, 0, True");
				dumpPrintln("mnPrLinkStatReachable, 0, 0, 0, 15");
			}
			dumpPrintln(" ");
			try
			{
				FileSystem.close(my_dump_file_id);
			}
			catch (IOException ioex)
			{
				backupErrorCount++;		// the backup still ends, with the error shown
			}
			my_dump_file_id = 0;

			String status;
			// get rid of our group
		 	setmy_dump_msg_group(null);
			if (process_is_cancelled)
			{
				status = "cancelled";
			}
			else
			{
				status = "complete";
			}
			getmy_dump_progress().UpdateStatus(0,
				new Variant(100),
				"Radio configuration backup is " +
				status + "." + (backupErrorCount>0 ?
						"\n(" + backupErrorCount + " errors)" : ""));
			setmy_dump_progress(null);
			my_dump_filename = "";
		}
		catch (Exception e)
		{
			Err.set(e, "end_backup");
		}
	}

    /**
     * A cancel ends the operation at once instead of waiting for the pending reply, which is then
     * dropped because the group is cleared.
     */
    private void my_dump_progress_UserCancel()
    {
        process_is_cancelled = true;
        if (my_dump_is_backup)
        {
           end_backup();
        }
        else
        {
           EM_Global.EM_Log.LogMsg(
               3,
               "User canceled configuration restore.");
           end_restore();
        }
    }

    private void my_dump_msg_group_RequestComplete()
    {
        if (my_dump_is_backup)
        {
            my_backup_RequestComplete();
        }
        else
        {
            my_restore_RequestComplete();
        }
    }

    /**
     * Handles a backup reply. On success it records the position for rollback and decides whether
     * the returned instance belongs to a selected radio and range. It writes or skips the
     * instance, then continues the GetNext walk or moves on to the next dictionary entry. A
     * timeout (ErrorId 3) is retried while connected and rolled back while disconnected. Any other
     * error skips to the next entry.
     */
    private void my_backup_RequestComplete()
    {
        try
        {
			// Stops the timer's high-level timeout until the next request is sent.
			startOperationTime = -1;

			PL_ElementGeneral cur_object = null;
            int radio = 0;
            int factor = 0;
            boolean skip_it = false;

			if (getmy_dump_msg_group() != null &&
			    getmy_dump_msg_group().ErrorId == 0)
            {
				// Element 1 now holds the instance the GetNext returned, which is the one after
				// the instance that was asked for.
				cur_object = getmy_dump_msg_group().getElement(new Variant(1));
				last_successful_objectId.Copy(cur_object.objectId);
				last_successful_dump_index = my_dump_index;
				last_successful_dump_level = my_dump_level;

				radio = cur_object.objectId.getIndex(1);
				factor = 1;

                // Trib entries reported for radio 0 are never written.
                if (cur_object.objectId.Name.equals("mnPrTribxConfAdminEquipped") && radio == 0)
                {
                  EM_Global.EM_Log.LogMsg(
                          4,
                          "0) Backing up mnPrTribxConfAdminEquipped radio=0 " +
                          "trib is actually radio: " + cur_object.objectId.getIndex(1) + " " +
                          "Skipping this object.");
                  backup_next_entry();
                  return;
                }

                // index1 values of 1000 and above carry the radio in the thousands, so 2300 gives
                // radio 2 with factor 1000. Such entries are only checked against the radio
                // selection.
                if (radio >= 1000)
                {
                  radio = (int)java.lang.Math.rint(
                      java.lang.Math.floor(radio/1000));
                  factor = 1000;
                }

                // Skip it if the radio is not selected
                if (radio > 0 && radio <= 4)
                {
                  if (factor == 1)
                  {
                    // Skip performance history CSV entries above index2 1000
                    if (cur_object.objectId.Name.equals("mnPrPerfHistCsvData") &&
                        cur_object.objectId.getIndex(2) > 1000)
                    {
                      skip_it = true;
                      radio++;
                    }
                    else
                    {
                      // Check for max index 2
                      int maxIndex2 = ((PL_DataDictEntry)
                        my_collection.getItem(my_dump_index).toObject()).getMaxInstance(2);

                      if (cur_object.objectId.Name.equals("mnPrTribxConfAdminEquipped"))
                      {
                        EM_Global.EM_Log.LogMsg(
                            4,
                            "2) Backing up mnPrTribxConfAdminEquipped " +
                            "[" +cur_object.objectId.getIndex(1) + "," +
                             cur_object.objectId.getIndex(2) + "," +
                             cur_object.objectId.getIndex(3) + "] " +
                             "maxindex2=" + maxIndex2);
                      }

                      // Skips past radios that are unselected, DPM CI objects on HE118 or radios 3
                      // and 4, and instances above max index2. Example: radios 1 and 3 selected,
                      // reply [2,5,0] with max index2 10. Radio 2 is unselected, and since index2
                      // is 5 rather than 0 the loop does not stop, so radio becomes 3. Radio 3
                      // passes, and the next GetNext starts from [3,0,0].
                      while (radio <= 4 &&
                        (!my_dump_radio_restore[radio] ||
                        ((isHE118 || radio == 3 || radio == 4) && isDpmCIObject(cur_object))
                        || cur_object.objectId.getIndex(2) > maxIndex2))
                      {
                          skip_it = true;

                          // Stop at the first instance of the next selected radio
                          if ((radio + 1) <= 4)
                          {
                            // The first instance of the next selected radio, with index2 and
                            // index3 both 0, is itself wanted, so the walk stops on it instead of
                            // jumping past it.
                            if (my_dump_radio_restore[radio + 1])
                            {
                              if (cur_object.objectId.getIndex(2) == 0
                                  && cur_object.objectId.getIndex(3) == 0)
                              {
                                break;
                              }
                            }
                          }

                          radio++;
                      }
                    }
                  }
                  else
                  {
                    skip_it = !my_dump_radio_restore[radio];
                  }
                }

                // Check for & skip 1A entries,
                //  skip disabled radio instances
                if (skip_it || cur_object.objectId.Name.startsWith("1a_"))
                {
                  double pct = java.lang.Math.floor(
                    (my_dump_count * 100) / my_collection.getCount());
                  getmy_dump_progress().UpdateStatus(
                      4,
                      new Variant(pct),
                      "Skipping " + cur_object.objectId.GetTextId());
                }
                else
                {
                  writeBackupEntry(cur_object);
                }

                // A skipped range restarts the walk at [radio,0,0], so the next GetNext returns
                // that radio's first instance.
                if (factor == 1 && skip_it) {
                  cur_object.objectId.setIndex(1, radio);
                  cur_object.objectId.setIndex(2, 0);
                  cur_object.objectId.setIndex(3, 0);
                }
                // Now do it with the next entry
                boolean isScalar = ((PL_DataDictEntry)
                  my_collection.getItem(my_dump_index).toObject()).getMaxInstance(1) == 0;
                // A scalar has only one value, and a radio past 4 means the table is done; either
                // way the next dictionary entry is taken.
                if (radio > 4 || isScalar)
                {
                  backup_next_entry();
                }
                else
                {
                  my_dump_retries = 0;
                  // The same group is sent again. Its element holds the instance just returned, or
                  // the reset indices, so the walk continues after it.
                  if (getmy_dump_msg_group().GetNextData() != 4)
                  {
                    my_dump_is_deferred = true;
                  }
				}

				// A successful reply shows that the timeout-sensitive family is supported
				if (getmy_dump_msg_group() != null) {
					PL_ElementGeneral elem =
						getmy_dump_msg_group().getElement(new Variant(1));
					if (isTimeoutSensitiveFamilyMember(elem)) {
						deactivateTimeoutSensitiveFamilySkipping(elem);
					}
				}
			}
			else if (getmy_dump_msg_group() != null &&
							 getmy_dump_msg_group().ErrorId == 3)
			{
				if (EM_Global.TL_Controller.isConnected())
				{
					handleBackupRequestTimeout();
				}
				else
				{
					waitAndRollback();
				}
			}
			else
			{
				// Back up next entry even if there is an error with this one
				backup_next_entry();
			}
		}
		catch (Exception textEx)
		{
			Err.set(textEx, "my_backup_RequestComplete");
		}
	}

	/**
	 * Resends a timed-out request up to its retry limit, pausing half a second each time. Once the
	 * limit is reached, the value held in the data dictionary is written if it has one. A
	 * timeout-sensitive family is then marked to be skipped and the backup moves on. Any other
	 * object is requested again through resetBackup with its retry count cleared.
	 */
	private void handleBackupRequestTimeout() {
		PL_ElementGeneral elem =
				getmy_dump_msg_group().getElement(new Variant(1));

		int maxGetNextRetries = isTimeoutSensitiveFamilyMember(elem) ?
				MY_BACKUP_TIMEOUTSENSITIVE_GETNEXT_MAX_RETRIES : MY_BACKUP_GETNEXT_MAX_RETRIES;
		if (my_dump_retries < maxGetNextRetries) {
			my_dump_retries++;
			String msg =
				"GetNext request (" +  elem.objectId + ") timed out. Now retrying (#" +
						my_dump_retries + ")...";
			EM_Global.EM_Log.LogMsg(2, "PL_DataDict:my_backup_RequestComplete: " + msg);
			// Delay the next retry for a half second.
			try { Thread.sleep(BACKUP_INTERTIMEOUT_RETRY_PAUSE); } catch (InterruptedException ex) {}
			requestBackupValue(elem.objectId);
		}
		else
		{
			String msg = "GetNext request (" +  elem.objectId + ") timed out, failed.";
			EM_Global.EM_Log.LogMsg(2, "PL_DataDict:my_backup_RequestComplete: " + msg);

			// When a timeout failure is reached, use database value if available
			PL_ElementGeneral dbElem = getDbElem(elem.objectId);
			if (dbElem != null && dbElem.getErrorId() == 0)
			{
				elem.setValue(dbElem.getValue());
				// The error line comes before the value line, and writeBackupError leaves it out
				// when this object was the last one written.
				writeBackupError(elem, "Low level timeout. Using database value");
				writeBackupEntry(elem);
			}

			// Skip the other members of a timeout-sensitive family
			if (isTimeoutSensitiveFamilyMember(elem)) {
				activateTimeoutSensitiveFamilySkipping(elem);
				writeBackupError(elem, "Low level timeout. Skipping similar items");
				backup_next_entry();
			}
			else {
				resetBackup(elem.objectId);
			}
		}
	}

	/**
	 * Reads the value the data dictionary holds for the same name and indices.
	 */
	private PL_ElementGeneral getDbElem(PL_ObjectId objectId)
	{
		PL_ElementGeneral dbElem = EM_Global.DataDict.getItem(objectId.Name).
				globalObject(objectId.getIndex(1),
						objectId.getIndex(2), objectId.getIndex(3));

		return dbElem;
	}

	/**
	 * Last object written or skipped by writeBackupEntry; it suppresses repeated instances and
	 * repeated error lines.
	 */
	private PL_ObjectId prev_objectId = new PL_ObjectId();
	/**
	 * Writes one line "name, index1, index2, index3, value", or for extended indices "name,
	 * index1, <dotted>, 0, value". In the level -1 pass only placeholder values are written: a
	 * row-status object gets a line with 6 followed by its own line with 5, the values restore
	 * also sets to delete and to create a row. The perf-history and VLAN enable objects are
	 * written as False, so a restore disables them before everything else. Their real values
	 * follow in the pass for their own level.
	 */
	private void writeBackupEntry(PL_ElementGeneral cur_object) {
		String cfg_line = "";
		String Value = "";
		String objName = cur_object.objectId.Name;

		// Dump preconfiguration
		if (my_dump_level < 0)
		{
			// Check for RowStatusEntries
			if (objName.equals("mnPrRouteConfRowStatus") ||
					objName.equals("mnPrEITestConfRowStatus") ||
					objName.equals("mnPrTrapConfRowStatus") ||
					objName.equals("mnPr1qVlanStaticRowStatus") ||
					objName.equals("mnPrUsersConfRowStatus") ||
					objName.equals("mnPrDpmCgConfRowStatus"))
			{
				// Write a create line ahead of the row status entry
				if (cur_object.objectId.getIndexType() == 0)
				{
					cfg_line = cur_object.objectId.Name + ", " +
							cur_object.objectId.getIndex(1) + ", " +
							cur_object.objectId.getIndex(2) + ", " +
							cur_object.objectId.getIndex(3) + ", " +
							6;
				}
				else
				{
					cfg_line = cur_object.objectId.Name + ", " +
							cur_object.objectId.getIndex(1) + ", " +
							"<" + cur_object.objectId.getExIndexDottedDecimalString() + ">, " +
							"0" + ", " +
							6;
				}

				dumpPrintln(cfg_line);
				Value = String.valueOf(5);
			}
			else if (objName.equals("mnPrPerfHistConfEnable"))
			{
				// Check for Pre-Config Enable entries
				Value = "False";
			}
			else if (objName.equals("mnPrVlanDevice1qEnabled"))
			{
				// Check for Pre-Config Enable entries
				Value = "False";
			}
			else
			{
				EM_Global.EM_Log.LogMsg(
					1,
					"PL_DataDict::my_backup_RequestComplete: " +
						 cur_object.objectId.Name + " not handled");
			}
		}
		else
		{
			Value = cur_object.ToStr();
		}

        // Replace malformed values before writing them
        Value = repairObj(cur_object, Value);

		// A leading "#" turns the line into a comment, so restore never sends password values.
		if (objName.equals("mnPrUserConfPasswordSet"))
		{
			// Write password entries as commented out lines - #mnPr
			objName = "#" + objName;
		}

		// Restore strips the angle brackets from the extended index again with substring.
		if (cur_object.objectId.getIndexType() == 0)
		{
			cfg_line = objName + ", " +
				cur_object.objectId.getIndex(1) + ", " +
				cur_object.objectId.getIndex(2) + ", " +
				cur_object.objectId.getIndex(3) + ", " +
				Value;
		}
		else
		{
			cfg_line = objName + ", " +
				cur_object.objectId.getIndex(1) + ", " +
				"<" + cur_object.objectId.getExIndexDottedDecimalString() + ">, " +
				"0" + ", " +
				Value;
		}
		// Outside level -1, an instance equal to the one written just before is not written again,
		// for example when a GetNext after a retry returns it a second time.
		if (my_dump_level != -1 && prev_objectId != null &&
						cur_object.objectId.equals(prev_objectId)) {
			EM_Global.EM_Log.LogMsg(2, "Backup skipping duplicated entry: " + prev_objectId);

		}
		else {
			dumpPrintln(cfg_line);

			// Report progress
			double pct = java.lang.Math.floor(
											(my_dump_count * 100) /
												my_collection.getCount());

			getmy_dump_progress().UpdateStatus(
				4,
				new Variant(pct),
				"Backing up " + cur_object.objectId.GetTextId());

		}
		// Recorded even when the line was suppressed, so a run of equal instances writes only the
		// first.
		prev_objectId.Copy(cur_object.objectId);
	}

	/**
	 * Writes a "# Error - message: name, indices, " comment line that restore ignores, and counts
	 * it as a backup error. The value column is left empty. Nothing is written when the object was
	 * the last one written or the last successful reply.
	 */
	private void writeBackupError(PL_ElementGeneral cur_object, String errorMsg) {
		if (prev_objectId != null && cur_object.objectId.equals(prev_objectId) ||
						last_successful_objectId != null &&
						cur_object.objectId.equals(last_successful_objectId)) {
			return;
		}

		backupErrorCount++;
		String cfg_line = "# Error - " + errorMsg + ": ";
		String Value = "";
		String objName = cur_object.objectId.Name;

		cfg_line = "# Error - " + errorMsg + ": ";

		if (objName.equals("mnPrUserConfPasswordSet"))
		{
			// Write password entries as commented out lines - #mnPr
			objName = "#" + objName;
		}
		if (cur_object.objectId.getIndexType() == 0)
		{
			cfg_line += objName + ", " +
					cur_object.objectId.getIndex(1) + ", " +
					cur_object.objectId.getIndex(2) + ", " +
					cur_object.objectId.getIndex(3) + ", " +
					Value;
		}
		else
		{
			cfg_line += objName + ", " +
					cur_object.objectId.getIndex(1) + ", " +
					"<" + cur_object.objectId.getExIndexDottedDecimalString() + ">, " +
					"0" + ", " +
					Value;
		}

		dumpPrintln(cfg_line);

		// Report progress
		double pct = java.lang.Math.floor(
				(my_dump_count * 100) /
						my_collection.getCount());

		getmy_dump_progress().UpdateStatus(
				4,
				new Variant(pct),
				"Error backing up " + cur_object.objectId.GetTextId());
		}


	// Test dictionary entry object to determine if it is a DPM CI entity
	private static final String[] dpmCIObjectPrefixes = {"mnPrDpmCi"};
	/**
	 * True when the object name starts with one of the DPM CI prefixes.
	 */
	private boolean isDpmCIObject(PL_ElementGeneral cur_object)
	{
		for (int i = 0; i < dpmCIObjectPrefixes.length; i++)
		{
			if (cur_object.objectId.Name.startsWith(dpmCIObjectPrefixes[i]))
			{
				return true;
			}
		}
		return false;
	}

	// Object families whose members are all skipped once one of them times out
	//  before the family has been shown to be supported.
	private String[][] timeoutSensitiveFamilyPrefixes = {{"mnPrVlan", "mnPr1qVlan"}};
	/**
	 * Arrays parallel to the family prefixes. isSupported turns true after any member answers
	 * successfully and stays true for the life of this object. isToBeSkipped is set when a member
	 * times out while its family is unsupported. It is cleared at backup start and on rollback.
	 */
	private boolean[] isSupported = {false};
	private boolean[] isToBeSkipped = {false};

	/**
	 * Marks the family of elem for skipping, but only while the family has not answered
	 * successfully.
	 */
	private void activateTimeoutSensitiveFamilySkipping(PL_ElementGeneral elem) {
		for (int i = 0; i < timeoutSensitiveFamilyPrefixes.length; i++) {
			for (int j = 0; j < timeoutSensitiveFamilyPrefixes[i].length; j++) {
				if (!isSupported[i] &&
						elem.objectId.Name.startsWith(timeoutSensitiveFamilyPrefixes[i][j])) {
					isToBeSkipped[i] = true;
				}
			}
		}
	}

	/**
	 * Marks the family of elem as answering, which ends its reduced retry count.
	 */
	private void deactivateTimeoutSensitiveFamilySkipping(PL_ElementGeneral elem) {
		for (int i = 0; i < timeoutSensitiveFamilyPrefixes.length; i++) {
			for (int j = 0; j < timeoutSensitiveFamilyPrefixes[i].length; j++) {
				if (elem.objectId.Name.startsWith(timeoutSensitiveFamilyPrefixes[i][j])) {
					isSupported[i] = true;
					break;
				}
			}
		}
	}
	/**
	 * Clears every family's skip flag so a rolled-back range is tried again in full.
	 */
	private void rollbackTimeoutSensitiveFamilySkipping() {
		for (int i = 0; i < timeoutSensitiveFamilyPrefixes.length; i++) {
			for (int j = 0; j < timeoutSensitiveFamilyPrefixes[i].length; j++) {
				isToBeSkipped[i] = false;
			}
		}
	}

	/**
	 * True for members of families not yet shown to answer; "mnPr1qVlanStaticId", for example,
	 * matches the second prefix of the first family.
	 */
	private boolean isTimeoutSensitiveFamilyMember(PL_ElementGeneral elem) {

		for (int i = 0; i < timeoutSensitiveFamilyPrefixes.length; i++) {
			for (int j = 0; j < timeoutSensitiveFamilyPrefixes[i].length; j++) {
				if (elem.objectId.Name.startsWith(timeoutSensitiveFamilyPrefixes[i][j])) {
					// once a family is known to be supported, it is no longer timeout sensitive
					return !isSupported[i];
				}
			}
		}
		return false;
	}
	/**
	 * Used by backup_next_entry to skip whole families after a timeout.
	 */
	private boolean isRelatedToTimedoutEntry(PL_DataDictEntry entry) {
		for (int i = 0; i < timeoutSensitiveFamilyPrefixes.length; i++) {
			if (isToBeSkipped[i]) {
				for (int j = 0; j < timeoutSensitiveFamilyPrefixes[i].length; j++) {
					if (entry.objectName.startsWith(timeoutSensitiveFamilyPrefixes[i][j])) {
						// skip entries that timed-out and other entries of that family
						return true;
					}
				}
			}
		}
		return false;
	}

	// Replace a malformed mnPrEventLogText value with a placeholder entry.
    private String repairObj(PL_ElementGeneral elem, String value) {
        if (elem.objectId.Name.equals("mnPrEventLogText")) {
			return repairEventLogText(elem, value);
		}
		return value;
	}

	private String repairEventLogText(PL_ElementGeneral elem, String value) {
		boolean isOK = true;

		// 1st pass: check for nonprintable chars
		for (int i = 0; i < value.length(); i++) {
			if (((int) value.charAt(i)) < 32 || ((int) value.charAt(i)) > 126) {
				isOK = false;
				break;
			}
		}

		// 2nd pass: check for the "yyyy/MM/dd HH:mm:ss," prefix
		isOK = isOK && (value.length() >= 20 && value.charAt(10) == ' ' && value.charAt(19) == ',');
		if (isOK) {
			// Characters 0 to 9 hold the date and 11 to 18 the time.
			isOK = isValidDate(value.substring(0, 10).trim()) &&isValidTime(value.substring(11, 19).trim());
		}
		if (!isOK) {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			value = fmt.format(new java.util.Date()) + ", 0, User, 0.0.0.0, " +
					"(Invalid Entry)";

		}
		return value;
	}
	/**
	 * Checks only the shape: three "/"-separated groups of 4, 2 and 2 digits that parse as
	 * integers. Ranges are not checked, so "9999/99/99" passes.
	 */
	private boolean isValidDate(String dateStr) {
    	boolean isOK = true;
		String dateSplits[] = dateStr.split("/");
		if (dateSplits.length != 3) {
			isOK = false;
		}
		else {
			isOK = (dateSplits[0].length() == 4 && dateSplits[1].length() == 2 &&
					dateSplits[2].length() == 2);
			if (isOK) {
				try {
					Integer.parseInt(dateSplits[0]);
					Integer.parseInt(dateSplits[1]);
					Integer.parseInt(dateSplits[2]);
				}
				catch (NumberFormatException ex) {
					isOK = false;
				}
			}
		}
		return isOK;
	}
	/**
	 * Same shape check for "HH:mm:ss": three ":"-separated two-digit groups.
	 */
	private boolean isValidTime(String timeStr) {
		boolean isOK = true;
		String dateSplits[] = timeStr.split(":");
		if (dateSplits.length != 3) {
			isOK = false;
		}
		else {
			isOK = (dateSplits[0].length() == 2 && dateSplits[1].length() == 2 &&
					dateSplits[2].length() == 2);
			if (isOK) {
				try {
					Integer.parseInt(dateSplits[0]);
					Integer.parseInt(dateSplits[1]);
					Integer.parseInt(dateSplits[2]);
				}
				catch (NumberFormatException ex) {
					isOK = false;
				}
			}
		}
		return isOK;
	}

	// Map a row state value to the row status value to set
	private int get_row_change_value(PL_ElementGeneral cur_object)
	{
		int get_row_change_value = 0;

				get_row_change_value = 2;

		// 1 and 2 give 2, 0 gives 5, and any other value is logged and leaves the default 2.
		if (cur_object.getValue().toInt() == 1)
		{
			get_row_change_value = 2;
		}
		else if (cur_object.getValue().toInt() == 2)
		{
			get_row_change_value = cur_object.getValue().toInt();
		}
		else if (cur_object.getValue().toInt() == 0)
		{
			get_row_change_value = 5;
		}
		else
		{
			EM_Global.EM_Log.LogMsg(1, "PL_DataDict:get_row_change_value: " +
					cur_object.objectId.GetTextId() + " in invalid state <" + cur_object.ToStr() + ">");
		}
		return get_row_change_value;
	}

	/**
	 * Starts a restore after the user confirms. It reads the file name, level and radio selections
	 * and the local-radio and DPM-interface options, resets per-restore table state, opens the
	 * file as number 6 and shows progress. Everything after that runs from request replies,
	 * starting in startRestore. When an operation is already running, it only brings a restore's
	 * progress form forward or refuses during a backup.
	 */
	public void RestoreRadioConfig()
	{
		int choice = 0;
		PL_ElementGeneral cur_object = null;
		String fileName = "";
		int i = 0;
		boolean errorPopupHandler = false;

		connType = EM_Global.DataDict.getItem("CurConnectionType").
		globalObject(0, 0, 0).getValue().toInt();

		try
		{
			if (getmy_dump_progress() == null)
			{
				cur_object = EM_Global.DataDict.getItem("RestoreFilename").globalObject(0,0,0);
                if (cur_object.getErrorId() == 0)
				{
	                fileName = cur_object.ToStr();
        	    }
	            else
    	        {
        	        EM_Global.EM_Log.Popup(1,
            	        "Invalid filename specified for restore.", 0, "");
                	return;
            	}

                // Line numbers in format-error messages count from the start of the file.
                dumpFileLineCount = 0;
                my_dump_level_restore[0] = false;
                for (i = 1; i < my_dump_level_restore.length; i++)
                {
                	my_dump_level_restore[i] = true;
				}
                for (i = 0; i < restoreLevels.length; i++)
                {
                	loadRestoreLevel(EM_Global.DataDict.getItem(restoreLevels[i]));
				}
                // Every table counts as not yet emptied and as having no created row at the start
                // of each restore.
                for (i = 0; i < restoreTableInfo.length; i++)
                {
                	restoreTableInfo[i][RESTORETABLE_ISDELETEDINDEX] = new Boolean(false);
                	restoreTableInfo[i][RESTORETABLE_LASTROWCREATEDINDEX] = null;
				}
				reconfigureLevel = EM_Global.DataDict.getItem("RestoreReconfig").setLevel;
				dacsConfigLevel = EM_Global.DataDict.getItem("RestoreDACS").setLevel;

				// See what radios have been selected
				for (i = 1; i <= 4; i++)
				{
					my_dump_radio_restore[i] = true;
					cur_object = EM_Global.DataDict.getItem("RestoreLocation").globalObject(i,0,0);
					if (cur_object.getErrorId() == 0)
					{
						if (!cur_object.getValue().toBoolean())
						{
							my_dump_radio_restore[i] = false;
						}
					}
				}

				cur_object = EM_Global.DataDict.getItem("RestoreForceLocalRadio").globalObject(0,0,0);
				if (cur_object.getErrorId() == 0)
				{
					forceRestoreToLocalRadio = cur_object.getValue().toBoolean();
				}
				else
				{
					forceRestoreToLocalRadio = false;
				}

				cur_object = EM_Global.DataDict.getItem("DoRectifyMnPrDpmCgConfIntfX").globalObject(0,0,0);
				if (cur_object.getErrorId() == 0)
				{
					do_rectifyMnPrDpmCgConfIntfX = cur_object.getValue().toBoolean();
				}
				else
				{
					do_rectifyMnPrDpmCgConfIntfX = true;
				}

				choice = EM_Global.EM_Log.Popup(
					3,
					"Are you sure you want overwrite current configuration values " +
					"with the values in " + fileName + "?",
					4, "Confirm Restore");

				// Only answer 6 starts the restore; any other answer returns with no file opened.
				if (choice == 6)
				{
					my_dump_filename = fileName;
					my_dump_is_backup = false;

					my_dump_file_id = 6;
					restoreErrorCount = 0;
					// Start with Level -1 for Preconfiguration
					my_dump_level = -1;

					// Opens the restore file
					errorPopupHandler = true;
					FileSystem.openInput(fileName, my_dump_file_id);
					errorPopupHandler = false;

					// Displays and initializes the progress indicator
					setmy_dump_progress(new PL_Progress());
					getmy_dump_progress().DisplayProgress(
						"Configuration Restore",
						"Restoring saved radio configuration from " +
								 fileName + ".", (Form) null, false);
					getmy_dump_progress().PopupResult(true);
                	getmy_dump_progress().UpdateStatus(4,
						new Variant(0), "");

                    startRestore();
				}
            }
            else //...else just bring the progress form to the front
            {
                if (!my_dump_is_backup)
                {
                    getmy_dump_progress().ShowProgress();
                }
                else
                {
                    EM_Global.EM_Log.Popup(3,
						"Cannot perform a restore while a backup is in progress.",
						0, "");
                }
            }
		}
		catch(Exception e)
		{
			Err.set(e);
			if (errorPopupHandler)
			{
				my_dump_file_id = 0;
				setmy_dump_msg_group(null);
				setmy_dump_progress(null);
				my_dump_filename = "";
				String strErrorDisplay = "Unable to open restore file: Error<" +
					Err.getError().getNumber() + "> - " +
					Err.getError().getDescription();
				EM_Global.EM_Log.Popup(
					1, strErrorDisplay, 0,
					"");
			}
			else
			{
				EM_Global.EM_Log.LogSysError(
					1, "PL_DataDict:RestoreRadioConfig");
			}
			Err.clear();
		}
	}

    /**
     * Sets the restore flag for the level given by the entry's setLevel. An unreadable value
     * leaves the flag as it was, which is true for every level except 0.
     */
    private void loadRestoreLevel(PL_DataDictEntry dictEnt)
    {
        PL_Element cur_object = dictEnt.globalObject(0,0,0);
        if (cur_object.getErrorId() == 0)
        {
        	my_dump_level_restore[java.lang.Math.abs(dictEnt.setLevel)] = cur_object.getValue().toBoolean();
		}
	}

    //
    // Get the name of the file being backed up or restored
    //
    public String GetRestoreFilename()
    {
        String GetRestoreFilename = "";
        GetRestoreFilename = my_dump_filename;
        return GetRestoreFilename;
    }

    /**
     * Polls the DPM status of the local radio, first at rate 0 and then at DPMSTATUS_POLL_RATE;
     * processRestoreEntry reads this element to detect DACS mode.
     */
    private void startPollingDpmStatus()
    {
      dpmStatusElem = EM_Global.DataDict.getItem("mnPrSysConfDpmStatus").
      	globalObject(localRadioIndex, 0, 0);
      dpmStatusPollInfo = new PL_PollInfo();
	  dpmStatusPollInfo.Add(dpmStatusElem.objectId);
	  dpmStatusPollInfo.formName = "PL_DataDict_dpmStatus";
      dpmStatusPollInfo.pollRate = 0;
      EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);
      dpmStatusPollInfo.pollRate = DPMSTATUS_POLL_RATE;
      EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);
    }

    private void endPollingDpmStatus()
    {
      if (dpmStatusPollInfo != null)
      {
        EM_Global.PL_Controller.StopPolling(dpmStatusPollInfo);
        dpmStatusPollInfo = null;
      }
    }

	//
	// Startup the restore operation.
	//
	private void startRestore()
	{
		// Fresh queues for every restore, filled by the scan below and drained by
		// restore_initial_entries.
		tableRowsToCreate = new ArrayList();
		tablesToDelete = new ArrayList();
		mnPrPerfHistConfEnablePreConfigElems = new ArrayList();
		mnPrVlanDevice1qEnabledPreConfigElems = new ArrayList();
		firstNonPreConfigEntry = null;

		previousEntryRestoreLevel = my_dump_level;
		isReconfigured = false;
		isPostModProtectionDelayComplete = false;
		process_is_cancelled = false;

		int i;

		// Each set-and-fallback object may again restore one first instance.
		for (i = 0; i < setAndFallbackElems.length; i++)
		{
			setAndFallbackElems[i].isFirstInstanceRestored = false;
		}

		localRadioIndex = EM_Support.EM_GetLocalRadio();
		localRadioElement = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").
			globalObject(0, 0, 0);
		// A local-radio change event makes userEvent move the DPM status poll to the new radio.
		localRadioElement.addUserEventListener(this);

		// Use the restore device timeout for the duration of the restore
		preOperationTimeOut = EM_Global.TL_Controller.setTimeout(RESTORE_DEVICE_REQUEST_TIMEOUT);
		System.err.println("DEBUG: old device timeout: " + preOperationTimeOut +
			"  new timeout: " + RESTORE_DEVICE_REQUEST_TIMEOUT);
		startPollingDpmStatus();

		// Scans the start of the file. Perf-history and VLAN 1q enable lines are queued, and
		// row-status lines with value 5 or 6 are dropped. The scan stops at the first other line,
		// which is kept as firstNonPreConfigEntry. For a file starting "mnPrRouteConfRowStatus, 1,
		// 3, 0, 6", then the same with 5, then "mnPrPerfHistConfEnable, 1, 0, 0, False", the first
		// two lines are dropped and the third is queued. Unknown names are skipped and counted as
		// errors.
		do
		{
			// Get the data from the Restore File
			String[] cfg_data = getCfgData("Initializing");
			if (cfg_data == null) {
				break;
			}

			// Validate the configuration dictionary entry
			PL_DataDictEntry dictionaryEntry = getEntry(cfg_data[0]);
			if (dictionaryEntry == null) {
				continue;
			}

			if (cfg_data[0].equals("mnPrPerfHistConfEnable")) {
				mnPrPerfHistConfEnablePreConfigElems.add(new Object[] {dictionaryEntry, cfg_data});
			}
			else if (cfg_data[0].equals("mnPrVlanDevice1qEnabled")) {
				mnPrVlanDevice1qEnabledPreConfigElems.add(new Object[] {dictionaryEntry, cfg_data});
			}
			else if (isPreConfigRowStatusEntry(dictionaryEntry, cfg_data)) {
				// Pre-configuration row status entries are skipped
				continue;
			}
			else {
				firstNonPreConfigEntry = new Object[] {dictionaryEntry, cfg_data};
				break;
			}
		}
		while (true);

		restore_initial_entries();
	}

	//
	// Process the next restore entry
	//
	private void restore_next_entry()
	{
		PL_DataDictEntry cur_entry = null;
		String[] cfg_data = null;
		boolean isSuccesfullyProcessedRestoreEntry = false;

		try
		{
			// The restore retry window of MAX_TIMEOUT_DELAY seconds is measured from here.
			startOperationTime = new Date().getTime();

			do
			{
				cfg_data = getCfgData("Restoring");
				if (cfg_data == null) {
					break;
				}

				cur_entry = getEntry(cfg_data[0]);
				if (cur_entry != null) {
					isSuccesfullyProcessedRestoreEntry = processRestoreEntry(cur_entry, cfg_data);
				}
			}
			while (!isSuccesfullyProcessedRestoreEntry);

			if (cfg_data == null)
			{
			  startFinalCleanup();
			}
		}
		catch(Exception ex)
		{
			logRestoreError(ex);
		}
	}

	/**
	 * Sends the queued perf-history enable entries, then the VLAN enable entries, then
	 * firstNonPreConfigEntry, one at a time. Each reply calls back here while the state is
	 * INITIAL_REGULAR_RESTORE. If the last of them sends nothing, restore_next_entry reads on. If
	 * the scan found no regular entry, that reaches end of file and starts the final cleanup.
	 */
	private void restore_initial_entries()
	{
		Object[] restoreData;

		do
		{
		  // Set on each pass so a reply to a queued entry returns here through
		  // my_restore_RequestComplete.
		  restoreState = INITIAL_REGULAR_RESTORE;

			if (mnPrPerfHistConfEnablePreConfigElems.size() > 0)
			{
				restoreData = (Object[]) mnPrPerfHistConfEnablePreConfigElems.remove(0);
			}
			else if (mnPrVlanDevice1qEnabledPreConfigElems.size() > 0)
			{
				restoreData = (Object[]) mnPrVlanDevice1qEnabledPreConfigElems.remove(0);
			}
			else
			{
				restoreData = firstNonPreConfigEntry;
        // Once both queues are empty, the saved first regular line is processed and the state
        // becomes REGULAR_RESTORE. If nothing is sent for it, the loop ends and the file reading
        // continues.
        restoreState = REGULAR_RESTORE;
			}

			if (restoreData != null &&
				processRestoreEntry(
						(PL_DataDictEntry) restoreData[0], (String[]) restoreData[1])) {
				// A request was sent or an interrupt started; its reply continues the restore.
				return;
			}
		}
		while (restoreState != REGULAR_RESTORE);

		restore_next_entry();
	}

	/**
	 * Prints the stack trace and logs it as a restore system error.
	 */
	private void logRestoreError(Exception ex)
	{
		ex.printStackTrace();
		Err.set(ex);
		try
		{
			EM_Global.EM_Log.LogSysError(1,
					"PL_DataDict:restore_next_entry");
			Err.clear();
		}
		catch(Exception ex2) { }
	}

	/**
	 * Get the next restorable entry from the restore file and report progress to the form.
	 * @return the split contents of the restore file entry, or null at end of file or on error
	 */
	private String[] getCfgData(String statusMsg)
	{
		String[] cfg_data = null;

		try
		{
			do
			{
				if (FileSystem.isEOF(6))
				{
					break;
				}
				// Counts every line read, blank and comment lines included, so messages give real
				// file line numbers.
				dumpFileLineCount++;
				String cfg_line = FileSystem.in(6).inputLine().toString();

				cfg_line = cfg_line.trim();
				if (!cfg_line.equals("") && cfg_line.charAt(0) != '#')
				{
					// Break the Configuration Line into its components
					cfg_data = cfg_line.split(",", 5);

					// Lines with fewer than five fields are logged and skipped without counting as
					// restore errors.
					if (cfg_data.length >= 5)
					{
						for (int i = 0; i <= cfg_data.length - 1; i++)
						{
							cfg_data[i] = cfg_data[i].trim();
						}
						if (!isCfgDataRestoreable(cfg_data))
						{
							continue;
						}

				reportRestoreProgress(cfg_data, statusMsg);
				return cfg_data;
					}
					else
					{
						// Right now - just log and error and skip it
						String msg = "Format error in config file line " + dumpFileLineCount +
							". \n'" + cfg_line + "'";
						EM_Global.EM_Log.LogMsg(1, "PL_DataDict:getCfgData " + msg);
					}
				}
			}
			while (true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Err.set(ex);
			try
			{
				EM_Global.EM_Log.LogMsg(1,
					"PL_DataDict:getCfgData");
				Err.clear();
			}
			catch(Exception ex2) { }
		}
		return null;
	}

	/**
	 * Builds a line in the file's five-field form from a name, three indices and a value. For
	 * example, mnPrDpmCgConfRowStatus with {1,1000,0} and "6" gives the fields
	 * "mnPrDpmCgConfRowStatus", "1", "1000", "0", "6".
	 */
	private String[] getCfgData(String elemName, int[] indices, String value, String statusMsg)
	{
		String[] cfgData = new String[5];

		cfgData[0] = elemName;
		for (int i = 0; i < 3; i++) {
			cfgData[i + 1] = "" + indices[i];
		}
		cfgData[4] = value;
		reportRestoreProgress(cfgData, statusMsg);
		return cfgData;
	}

	/**
	 * Filters a line before restore. On 8000621 radios, set-and-fallback objects not marked
	 * isRestoredToAMTL are dropped. Elsewhere, four object groups are not restored to radio 4
	 * while radio 2 is available, unless restore is forced to the local radio. Finally, only the
	 * first instance of each set-and-fallback object on a selected radio is kept.
	 */
	private boolean isCfgDataRestoreable(String[] cfgData) {
		String radioPartNumber = EM_Global.EM_RadioTypeData.getRadioPartNumber();

		// On 8000621 radios, skip set-and-fallback objects not marked for restore
		if (radioPartNumber.equals("8000621")) {
			for (int i = 0; i < setAndFallbackElems.length; i++) {
				if (cfgData[0].equals(setAndFallbackElems[i].name) &&
					!setAndFallbackElems[i].isRestoredToAMTL) {
					System.err.println("PLDataDict.isCfgDataRestoreable() " + cfgData[0] + " not restored.");
					return false;
				}
			}
		}
		// Skip these objects for radio 4 while radio 2 is available
		else if (!forceRestoreToLocalRadio &&
              cfgData[1].equals("4") &&
              EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(2,0,0).getValue().toBoolean() &&
              (cfgData[0].equals("mnPrProtocolConfAccess") ||
                   cfgData[0].equals("mnPrLIMConfTypeProposed") ||
                   cfgData[0].equals("mnPrIDUConfLoopSwitchMode") ||
                   cfgData[0].startsWith("mnPrSHARPChan"))) {
            System.err.println("PLDataDict.isCfgDataRestoreable() " + cfgData[0] + " not restored to radio 4.");
            return false;
        }

		// Only the first instance of each set-and-fallback object is restored
		for (int i = 0; i < setAndFallbackElems.length; i++) {
			if (cfgData[0].equals(setAndFallbackElems[i].name)) {
				if (!setAndFallbackElems[i].isFirstInstanceRestored) {
					if (my_dump_radio_restore[Integer.parseInt(cfgData[1])]) {
						System.err.println("PLDataDict.isCfgDataRestoreable() " + cfgData[0] +
							" restored to radio " + cfgData[1] + ". (1stInst)");
						setAndFallbackElems[i].isFirstInstanceRestored = true;
						return true;		// restore first instance
					}
					else {
						return false;	// skip first instance if disabled
					}
				}
				else {
					return false;		// skip all other instances
				}
			}
		}
		return true;	// by default restore all unspecialized entries
	}

	/**
	 * The percentage comes from the file position, so reading 3000 bytes of a 12000-byte file
	 * shows 25. Failures are only logged.
	 */
	private void reportRestoreProgress(String[] cfg_data, String statusMsg) {
		try
		{
			// Report progress to user with %, Current Entry
			Variant pct = new Variant();
			pct.set((int) java.lang.Math.rint(java.lang.Math.floor(
				FileSystem.getFileLoc(6)*100 /FileSystem.getFileLen(6))));
			if (cfg_data != null)
			{
				getmy_dump_progress().UpdateStatus(
					4, pct, statusMsg + " " +
					cfg_data[0] + "." + cfg_data[1] + "." + cfg_data[2]);
			}
			else
			{
				getmy_dump_progress().UpdateStatus(
					4, pct, statusMsg);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Err.set(ex);
			try
			{
				String cfgText = (cfg_data == null) ? "" :
					cfg_data[0] + "." + cfg_data[1] + "." + cfg_data[2] + "." + cfg_data[3];
				EM_Global.EM_Log.LogSysError(1,
					"PL_DataDict:reportRestoreProgress: " +
					 "\n'" + ex.getMessage() + "'" + cfgText);
				Err.clear();
			}
			catch(Exception ex2) { }
		}
	}

	/**
	 * A name that the dictionary does not hold is logged and counted as a restore error, and null
	 * is returned.
	 */
	private PL_DataDictEntry getEntry(String elemName) {
		PL_DataDictEntry cur_entry = null;
		try
		{
			cur_entry = (PL_DataDictEntry) my_collection.getItem(elemName).
				toObject();
		}
		catch(Exception ex) { }

		if (cur_entry == null)
		{
			EM_Global.EM_Log.LogMsg(1,
				"PL_DataDict:restore_next_entry: Invalid " +
				"object name <" + elemName + ">.");
			restoreErrorCount++;
		}
		return cur_entry;
	}


	/**
	 * Returns true when a Set or an interrupt is under way, so a reply will continue the restore,
	 * and false when nothing was sent and the caller should read on. The radio comes from index1,
	 * so 2300 gives radio 2. Lines whose radio is outside 1 to 4, including 0, send nothing.
	 */
	private boolean processRestoreEntry(PL_DataDictEntry cur_entry, String[] cfg_data) {
		PL_ElementGeneral new_element;

		// The radio is taken from index1
		int radio;
		radio = Integer.parseInt(cfg_data[1]);
		// Index1 values of 1000 and above hold the radio in the thousands
		if (radio >= 1000)
		{
			radio = (int) java.lang.Math.rint(java.lang.Math.floor(radio/1000));
		}

		if  (detectAndStartInterrupt(radio, cur_entry, cfg_data)) {
			return true;
		}

		// Recorded only when no interrupt started, so the triggering entry still counts as a level
		// crossing when it is processed again.
		previousEntryRestoreLevel = cur_entry.setLevel;

		if (radio > 0 && radio <= 4)
		{
			if ((new_element = getElementFromData(radio, cur_entry, cfg_data, false)) == null)
			{
				return false;
			}

			// The value text is converted by the element according to the object's type.
			new_element.FromStr(cfg_data[4]);

			// Do not write mnPrIDUConfIntEthStatusProp while in DACS mode
			if (new_element.objectId.Name.equals("mnPrIDUConfIntEthStatusProp") &&
				EM_Support.EM_IsInDACSMode(dpmStatusElem))
			{
				emitExpectedErrorMsg(new_element);
				System.err.println("DEBUG mnPrIDUConfIntEthStatusProp NOT being written to radio\n\t dpmStatus:" +
					 EM_Support.EM_IsInDACSMode(dpmStatusElem) +
					"  dpmStatusRadio:" + dpmStatusElem.objectId.getIndex(1));
				return false;
			}
			else if (new_element.objectId.Name.equals("mnPrIDUConfIntEthStatusProp"))
			{
				System.err.println("DEBUG mnPrIDUConfIntEthStatusProp being written to radio\n\t dpmStatus:" +
				EM_Support.EM_IsInDACSMode(dpmStatusElem) +
					"  dpmStatusRadio:" + dpmStatusElem.objectId.getIndex(1));
			}

			sendRestoreSetRequest(new_element);

			return true;
		}
		return false;
	}

	/**
	 * Builds the element for a line, or returns null when the radio is deselected, the level is
	 * deselected (unless forceRestoreLevel), or the line is an mnPrDpmCgConf row below 1000.
	 * Extended indices have their angle brackets stripped: EI1 uses only the dotted part, while
	 * EI2 also takes index1.
	 */
	private  PL_ElementGeneral getElementFromData(
			int radio, PL_DataDictEntry cur_entry, String[] cfg_data, boolean forceRestoreLevel) {
		PL_ElementGeneral new_element = null;

		// Skip those of unselected radios or levels
		if (my_dump_radio_restore[radio] &&
				(forceRestoreLevel ||
						my_dump_level_restore[java.lang.Math.abs(cur_entry.setLevel)]))
				{
			// Depending on the type of configuration dictionary entry
			// that we are processing (such as Extended Index), we will
			// use a different type of Element
			if (cur_entry.indexType == 0)
			{
				// A non-extended element
				if (isCurrentDpmCgConfRow(cfg_data[0], Integer.parseInt(cfg_data[2])))
				{
					return null;
				}
				new_element = new PL_Element();
				setElemName(new_element, cfg_data[0]);

				new_element.objectId.setIndex(1,  Integer.parseInt(cfg_data[1]));
				new_element.objectId.setIndex(2,  Integer.parseInt(cfg_data[2]));
				new_element.objectId.setIndex(3,  Integer.parseInt(cfg_data[3]));
			}
			else
			{
				// An Extended Element
				new_element = new PL_ElementExtended();
				setElemName(new_element, cfg_data[0]);
				if (cur_entry.indexType == 1)
				{
					new_element.objectId.setEx1Index(
								cfg_data[2].substring(1, cfg_data[2].length() - 1));
				}
				else
				{
					// EIType2
					new_element.objectId.setEx2Index(Integer.parseInt(cfg_data[1]),
							cfg_data[2].substring(1, cfg_data[2].length() - 1));
				}
			}
		}
		return new_element;
	}

	/**
	 * Decides whether a line must wait for a side task. A modem reconfiguration runs when the
	 * restore crosses from level 3 or lower to above 3. A table-trigger line empties its table
	 * before its first row is restored, and creates its row when that row was not the last one
	 * created. The line is kept in interruptedEntry and processed again afterwards. For a new row
	 * this happens twice: delete, create, then the Set itself.
	 */
	private boolean detectAndStartInterrupt(int radio, PL_DataDictEntry cur_entry, String[] cfg_data)
	{
		if (my_dump_level_restore[reconfigureLevel] && !isReconfigured &&
			 previousEntryRestoreLevel <= PRE_RECONFIG_LEVEL &&
			 cur_entry.setLevel > PRE_RECONFIG_LEVEL)
		{
			interruptedEntry[0] = cur_entry;
			interruptedEntry[1] = cfg_data;
			restoreState = INTERRUPT_RECONFIGMODEM;
			startReconfiguringRadio();
			return true;
		}

		if (my_dump_level_restore[java.lang.Math.abs(cur_entry.setLevel)] && my_dump_radio_restore[radio])
		{
			for (int i = 0; i < restoreTableInfo.length; i++)
			{
				if (cfg_data[0].equals(restoreTableInfo[i][RESTORETABLE_TRIGGERINDEX]))
				{
					if (restoreTableInfo[i][RESTORETABLE_ISDELETEDINDEX] == null ||
						!((Boolean) restoreTableInfo[i][RESTORETABLE_ISDELETEDINDEX]).booleanValue())
					{
						interruptedEntry[0] = cur_entry;
						interruptedEntry[1] = cfg_data;
						interruptRestoreTableIndex = i;
						interruptReturnState = REGULAR_RESTORE;
						restoreState = INTERRUPT_DELETETABLE;
						startDeleteTable();
						return true;
					}
					else if(! isRowCreated(cfg_data, i))
					{
						interruptedEntry[0] = cur_entry;
						interruptedEntry[1] = cfg_data;
						interruptRestoreTableIndex = i;
						restoreTableInfo[i][RESTORETABLE_LASTROWCREATEDINDEX] =
							new int[] {Integer.parseInt(cfg_data[1]), Integer.parseInt(cfg_data[2]), Integer.parseInt(cfg_data[3])};
						restoreState = INTERRUPT_CREATEROW;
						reportRestoreProgress(cfg_data, "Create row");
						PL_ElementGeneral new_element = getElementFromData(radio, cur_entry, cfg_data, false);
						// When the element cannot be built, nothing is sent and the caller reads
						// on.
						if (new_element == null) return false;
						createTableRow(new_element);
						return true;
					}
					else
					{
						return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Only the last created row per table is remembered, so trigger lines for rows A, B and then A
	 * again create A a second time.
	 */
	private boolean isRowCreated(String[] cfg_data, int restoreTableInfoIndex) {
		if (restoreTableInfo[restoreTableInfoIndex][RESTORETABLE_LASTROWCREATEDINDEX] == null) {
			return false;
		}

		try
		{
			int[] indices = (int[]) restoreTableInfo[restoreTableInfoIndex][RESTORETABLE_LASTROWCREATEDINDEX];

			return (Integer.parseInt(cfg_data[1]) == indices[0] &&
					 Integer.parseInt(cfg_data[2]) == indices[1] &&
					 Integer.parseInt(cfg_data[3]) == indices[2]);
		}
		catch (java.lang.NumberFormatException ex)
		{
			return false;
		}
	}

	/**
	 * True for the placeholder row-status lines that backup writes in the level -1 pass, whose
	 * value is 5 or 6. A non-numeric value gives false.
	 */
	private boolean isPreConfigRowStatusEntry(PL_DataDictEntry dictionaryEntry, String[] cfg_data)
	{
		if (cfg_data[0].endsWith("RowStatus"))
		{
			try
			{
				int value = Integer.parseInt(cfg_data[4]);
				boolean isPreconfigRowStatus = (value == 5 ||
					value == 6);
				return isPreconfigRowStatus;
			}
			catch (java.lang.NumberFormatException ex)
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Drives the table-delete walk. A GetNext that lands inside the table sets that row's status
	 * to 6. After the delete, the walk starts again from the table start, so it always removes the
	 * first remaining row. An error, or a reply from another object or index1, ends this instance
	 * and moves to the next index1.
	 */
	private void handleDeleteResponse(PL_ElementGeneral elem)
	{
		if (getmy_dump_msg_group().ErrorId == 0 &&
			elem.getErrorId() == 0 && isSameDeleteTable(elem))
		{
			if (deleteTableState == DELETETABLE_GETNEXT)
			{
				// GetNext found a row in the table; delete it.
				elem.setValue(new Variant(6));
				deleteTableState = DELETETABLE_DELETEROW;
				sendRestoreSetRequest(elem);
			}
			else
			{
				// Row deletion was done. Look for the next row.
				deleteFirstTableRow(elem);
			}
		}
		else
		{
			// GetNext failed or left the table
			// Move to next table
			deleteNextIndex1Table(elem);
		}
	}

	/**
	 * Compares the reply with the table being emptied, allowing for the local-radio remap. With
	 * local radio 1, 2300 is compared as 300 + 1000 = 1300 and 3 as 1.
	 */
	private boolean isSameDeleteTable(PL_ElementGeneral elem)
	{
		int tableRadioIndex = deleteTableIndex1;
		if (forceRestoreToLocalRadio)
		{
			if (tableRadioIndex <= 4)
			{
				tableRadioIndex = localRadioIndex;
			}
			else
			{
				tableRadioIndex = deleteTableIndex1 % 1000 + localRadioIndex * 1000;
			}
		}
		return (tableRadioIndex == elem.objectId.getIndex(1)) &&
			deleteTableRowStatusName.equals(elem.objectId.Name);
	}

	/**
	 * When no selected index1 remains, the table is marked deleted and the interrupted entry is
	 * processed again.
	 */
	private void deleteNextIndex1Table(PL_ElementGeneral elem)
	{
		advanceNextTableIndex1();
		if (deleteTableIndex1 > 0)
		{
			deleteFirstTableRow(elem);
		}
		else
		{
			deleteTableState = DELETETABLE_DONE;
			restoreTableInfo[interruptRestoreTableIndex][RESTORETABLE_ISDELETEDINDEX] = new Boolean(true);
			returnFromInterrupt(interruptReturnState);
		}
	}

	private void deleteFirstTableRow(PL_ElementGeneral elem)
	{
		deleteTableState = DELETETABLE_GETNEXT;
		elem.objectId.setIndex(1, deleteTableIndex1);
		setPreFirstTableRow(elem);
		sendRestoreGetNextRequest(elem);
	}

	/**
	 * Starts emptying the table of interruptRestoreTableIndex at its first selected index1 with a
	 * GetNext from before its first row.
	 */
	private void startDeleteTable()
	{
		deleteTableState = DELETETABLE_GETNEXT;
		deleteTableRowStatusName =
			(String) restoreTableInfo[interruptRestoreTableIndex][RESTORETABLE_ROWSTATUSINDEX];
		deleteTableIndex1 = 0;
		advanceNextTableIndex1();
		PL_Element elem = new PL_Element();
		elem.objectId.Name = deleteTableRowStatusName;
		elem.setValue(new Variant(6));
		elem.objectId.setIndex(1, deleteTableIndex1);
		setPreFirstTableRow(elem);
		sendRestoreGetNextRequest(elem);
		reportRestoreProgress(null, "Deleting " + deleteTableRowStatusName + "...");
	}

	/**
	 * Values 1 to 4 are radios; others give the radio in the thousands, so 2300 checks radio 2,
	 * and values below 1000 fall on slot 0, which is false.
	 */
	private boolean isSelectedForRestoreIndex1(int radio)
	{
		if (radio > 0 && radio <= 4)
		{
			return my_dump_radio_restore[radio];
		}
		else
		{
			return my_dump_radio_restore[radio / 1000];
		}
	}

	/**
	 * GetNext from index2 0, or 1000 for mnPrDpmCgConfRowStatus, returns the first row after it,
	 * so DPM rows below 1000 are never deleted.
	 */
	private void setPreFirstTableRow(PL_ElementGeneral elem)
	{
		int startRow = 0;
		if (elem.objectId.Name.equals("mnPrDpmCgConfRowStatus"))
		{
			startRow = 1000;
		}
		elem.objectId.setIndex(2, startRow);
	}

	/**
	 * VLAN table index1 values for radios 1 to 4, each radio times 1000 plus 100, 200 or 300.
	 */
	private static final int[] mnPr1qVlanStaticIndex1Values = {1100, 1200, 1300, 2100, 2200, 2300, 3100, 3200, 3300, 4100, 4200, 4300};

	/**
	 * Moves deleteTableIndex1 to the next selected instance, or to 0 when none is left. For the
	 * VLAN table, from 1300 with radio 2 deselected and radio 3 selected, it gives 3100. For other
	 * tables it steps through radios 1 to 4.
	 */
	private void advanceNextTableIndex1()
	{
		if (deleteTableRowStatusName.equals("mnPr1qVlanStaticRowStatus"))
		{
			for (int i = 0; i < mnPr1qVlanStaticIndex1Values.length; i++)
			{
				if (deleteTableIndex1 < mnPr1qVlanStaticIndex1Values[i])
				{
					if (i >= mnPr1qVlanStaticIndex1Values.length)
					{
						deleteTableIndex1 = 0;
						return;
					}
					else if (isSelectedForRestoreIndex1(mnPr1qVlanStaticIndex1Values[i]))
					{
						deleteTableIndex1 = mnPr1qVlanStaticIndex1Values[i];
						return;
					}
				}
			}
		}
		else
		{
			while (++deleteTableIndex1 <= 4)
			{
				if (isSelectedForRestoreIndex1(deleteTableIndex1))
				{
					return;
				}
			}
		}
		deleteTableIndex1 = 0;
	}

	/**
	 * Turns the trigger element into a create request by renaming it to the row-status object with
	 * value 5; DPM rows use the combined request.
	 */
	private void createTableRow(PL_ElementGeneral elem)
	{
		if (elem.objectId.Name.startsWith("mnPrDpmCgConf"))
		{
			elem.objectId.Name = (String) restoreTableInfo[interruptRestoreTableIndex][RESTORETABLE_ROWSTATUSINDEX];
			elem.setValue(new Variant(5));
			sendDpmCreateSetRequest(elem);
		}
		else
		{
			elem.objectId.Name = (String) restoreTableInfo[interruptRestoreTableIndex][RESTORETABLE_ROWSTATUSINDEX];
			elem.setValue(new Variant(5));
			sendRestoreSetRequest(elem);
		}
	}

	/**
	 * mnPrDpmCgConf rows with index2 below 1000 are never restored, deleted or created.
	 */
	private boolean isCurrentDpmCgConfRow(String name, int index2)
	{
		return name.startsWith("mnPrDpmCgConf") && index2 < 1000;
	}

	/**
	 * Tables that were never triggered during the file are emptied at the end. After each table,
	 * returnFromInterrupt finds no interrupted entry and reads on. restore_next_entry meets end of
	 * file again and comes back here, and tables already marked deleted are passed over. Once no
	 * table is left, the restore ends.
	 */
	private void startFinalCleanup()
	{
		restoreState = INTERRUPT_FINALCLEANUP;
		interruptReturnState = INTERRUPT_FINALCLEANUP;
		interruptedEntry[0] = null;
		interruptedEntry[1] = null;
		finalCleanupTableIndex = -1;
		cleanupEmptyTable();
	}

	/**
	 * For the next table not yet deleted whose level is selected, builds the row-status element
	 * for the first selected radio through the same filters as file lines and starts the delete
	 * walk. When no table qualifies, the restore ends.
	 */
	private void cleanupEmptyTable()
	{
		while (++finalCleanupTableIndex < restoreTableInfo.length)
		{
			if (restoreTableInfo[finalCleanupTableIndex][RESTORETABLE_ISDELETEDINDEX] == null ||
				!((Boolean) restoreTableInfo[finalCleanupTableIndex][RESTORETABLE_ISDELETEDINDEX]).booleanValue())
			{
				interruptRestoreTableIndex = finalCleanupTableIndex;
				deleteTableRowStatusName =
					(String) restoreTableInfo[finalCleanupTableIndex][RESTORETABLE_ROWSTATUSINDEX];

				int[] indices = (int[]) restoreTableInfo[finalCleanupTableIndex][RESTORETABLE_DELETESTARTINDICESINDEX];
				String[] cfgData;
				PL_DataDictEntry entry = getEntry(deleteTableRowStatusName);
				if (entry != null && my_dump_level_restore[java.lang.Math.abs(entry.setLevel)])
				{
					for (int radio = 1; radio <= 4; radio++)
					{
						if (my_dump_radio_restore[radio])
						{
							cfgData = getCfgData(deleteTableRowStatusName,
									indices, "6", "Deleting Table");
							PL_ElementGeneral tableRowStatusElem = getElementFromData(radio, entry, cfgData, false);
							if (tableRowStatusElem != null)
							{
								deleteFirstTableRow(tableRowStatusElem);
								return;
							}
						}
					}
				}
			}
		}
		end_restore();
	}
	/**
	 * During cleanup, replies go to the delete walk while it runs; otherwise the scan moves to the
	 * next table.
	 */
	private void handleFinalCleanupResponse(PL_ElementGeneral elem)
	{
		if (deleteTableState != DELETETABLE_DONE)
		{
			handleDeleteResponse(elem);
		}
		else
		{
			cleanupEmptyTable();
		}
	}

	/**
	 * Sends the row creation together with an mnPrDpmCgConfType value of 6 at the same indices,
	 * and a third copy of the row-status object at index3 9999 with value 1, all in one group.
	 */
	private void sendDpmCreateSetRequest(PL_ElementGeneral elem1)
	{
		// Create the row together with its mnPrDpmCgConfType setting in one request.
		setmy_dump_msg_group(new PL_Group());

		getmy_dump_msg_group().AddElement(elem1);

		PL_ElementGeneral elem2 = new PL_Element();
		elem2.objectId.Copy(elem1.objectId);
		elem2.objectId.Name = "mnPrDpmCgConfType";
		elem2.setValue(new Variant(6));
		getmy_dump_msg_group().AddElement(elem2);

		PL_ElementGeneral elem3 = new PL_Element();
		elem3.objectId.Copy(elem1.objectId);
		elem3.objectId.setIndex(3, 9999);
		elem3.setValue(new Variant(1));
		getmy_dump_msg_group().AddElement(elem3);
		elem3.objectId.setIndex(3, elem1.objectId.getIndex(3));

		sendRestoreSetRequest();
	}

	/**
	 * Sends a single element as a Set in a fresh group.
	 */
	private void sendRestoreSetRequest(PL_ElementGeneral elem)
	{
		setmy_dump_msg_group(new PL_Group());
		getmy_dump_msg_group().AddElement(elem);
		sendRestoreSetRequest();
	}

	/**
	 * Applies the local-radio remap and the DPM interface rewrite to every element, presets
	 * ErrorId 2 and sends. A return value other than 4 defers the reply handling to the timer.
	 * retryTimedOutRestoreRequest calls this again on the same group, which works because the
	 * remap gives the same result twice: with local radio 2, 1300 becomes 2300 and stays 2300.
	 */
	private void sendRestoreSetRequest()
	{
		if (forceRestoreToLocalRadio)
		{
			forceRestoreToLocalRadio(getmy_dump_msg_group());
		}
		if (do_rectifyMnPrDpmCgConfIntfX)
		{
			rectifyMnPrDpmCgConfIntfX(getmy_dump_msg_group());
		}
		getmy_dump_msg_group().ErrorId = 2;
		if (getmy_dump_msg_group().SetData() != 4)
		{
			my_dump_is_deferred = true;
		}
	}

	/**
	 * GetNext requests get the local-radio remap but not the interface rewrite.
	 */
	private void sendRestoreGetNextRequest(PL_ElementGeneral elem)
	{
		if (forceRestoreToLocalRadio)
		{
			forceRestoreToLocalRadio(elem);
		}

		setmy_dump_msg_group(new PL_Group());
		getmy_dump_msg_group().AddElement(elem);
		getmy_dump_msg_group().ErrorId = 2;
		if (getmy_dump_msg_group().GetNextData() != 4)
		{
			my_dump_is_deferred = true;
		}
	}

	/**
	 * Rewrites each element of the group.
	 */
	private void rectifyMnPrDpmCgConfIntfX(PL_Group group)
	{
		for (int i = 1; i <= group.getElementCount(); i++) {
			rectifyMnPrDpmCgConfIntfX(group.getElement(new Variant(i)));
		}
	}

	// Suffix patterns mapped to the interface name used after the new prefix
	private static final String[] DS1FILTER = {"DS1.*", "DS3-[0-9]+-[0-9]+"};
	private static final String[] E1FILTER = {"E1.*", "E3-[0-9]+-[0-9]+"};
	private static final String[] DS3FILTER = {"DS3.*", "DS3-[1-9]+\\z", "DS3-[1-4]\\z"};
	private static final String[] E3FILTER = {"E3-[0-9]+\\z", "E3-[1-4]\\z"};
	private static final String[] ETHFILTER = {"ETH", "GigE"};
	private static final String[] _155FILTER = {"155.*"};
	/**
	 * Rows pair suffix patterns with the interface name to use, tried in order with a full match,
	 * first match wins. "DS3-1-2" matches the DS1 row's second pattern and gives DS1, while
	 * "DS3-2" reaches the DS3 row.
	 */
	private static final String[][][] filterMap = {
			{DS1FILTER, {"DS1"}},
			{E1FILTER, {"E1"}},
			{DS3FILTER, {"DS3"}},
			{E3FILTER, {"E3"}},
			{ETHFILTER, {"ETH"}},
			{_155FILTER, {"155"}}};

	/**
	 * The suffix is cut at the length of the old prefix, 10 characters, so "FE::LIM1::E1-3" gives
	 * "E1-3" and becomes "FE::INTG::E1".
	 */
	private static final String mnPrDpmCgConfIntfX_MATCHPREFIX = "FE::LIM";
	private static final String mnPrDpmCgConfIntfX_OLDPREFIX = "FE::LIMx::";
	private static final String mnPrDpmCgConfIntfX_NEWPREFIX = "FE::INTG::";

	/**
	 * Rewrites only mnPrDpmCgConfIntf1 and mnPrDpmCgConfIntf2 values starting with "FE::LIM", and
	 * only while radios 2 and 4 are both unavailable. A suffix that matches no pattern leaves the
	 * value unchanged.
	 */
	private void rectifyMnPrDpmCgConfIntfX(PL_ElementGeneral elem)
	{

		// If radios 2 and 4 are not available, remap LIM channel group
		//  interfaces to the INTG form
		if (( elem.objectId.Name.equals("mnPrDpmCgConfIntf1") ||
				elem.objectId.Name.equals("mnPrDpmCgConfIntf2") ) &&
				!EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(2,0,0).getValue().toBoolean() &&
				!EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(4,0,0).getValue().toBoolean() &&
				elem.getValue().toString().startsWith(mnPrDpmCgConfIntfX_MATCHPREFIX))
		{
			String elemVal = elem.getValue().toString();
			String curValueSuffix = elemVal.substring(mnPrDpmCgConfIntfX_OLDPREFIX.length());
			System.err.println("oldval: " + elemVal + "  suffix: " + curValueSuffix);

			for (int filterIndex = 0; filterIndex < filterMap.length; filterIndex++)
			{
				String[] filters = filterMap[filterIndex][0];
				for (int i = 0; i < filters.length; i++)
				{
					if (curValueSuffix.matches(filters[i]))
					{
						String newVal = mnPrDpmCgConfIntfX_NEWPREFIX + filterMap[filterIndex][1][0];
						elem.setValue(new Variant(newVal));
						System.err.println("filter: " + filters[i] + "   newval: " + newVal);
						return;
					}
				}
			}
			System.err.println("!! No filter matched !!");
		}
	}

	/**
	 * Remaps each element of the group.
	 */
	private void forceRestoreToLocalRadio(PL_Group group)
	{
		for (int i = 1; i <= group.getElementCount(); i++) {
			forceRestoreToLocalRadio(group.getElement(new Variant(i)));
		}
	}

	/**
	 * index1 of 4 or less, including 0, becomes the local radio. Values below 10000 keep their
	 * last three digits under the local radio, so with local radio 1, 2300 becomes 1300. Values of
	 * 10000 and above are left as they are.
	 */
	private void forceRestoreToLocalRadio(PL_ElementGeneral elem)
	{
		int index1 = elem.objectId.getIndex(1);
		if (index1 <= 4)
		{
			index1 = localRadioIndex;
		}
		else if (index1 < 10000)
		{
			index1 = localRadioIndex * 1000 + index1 % 1000;
		}
		elem.objectId.setIndex(1, index1);
	}

	/**
	 * Turns the first "1a_" into "mnPr", so "1a_X" is restored as "mnPrX".
	 */
	public static void setElemName(PL_ElementGeneral elem, String name)
	{
		// Map the 1a_ prefix back to mnPr
		if (name.startsWith("1a_"))
		{
			name = name.replaceFirst("1a_", "mnPr");
		}

		elem.objectId.Name = name;
	}

	/**
	 * Ends a restore, finished, cancelled or aborted. Both states become ABORT_RESTORE first, so
	 * any late reply or background thread ends instead of continuing. Then the timeout is
	 * restored, the file is closed, the group is dropped, the result is shown, and the local-radio
	 * listener and DPM polling are stopped. An error count is reported even when the user
	 * cancelled.
	 */
	private void end_restore()
	{
		try
		{
			restoreState = ABORT_RESTORE;
			interruptReturnState = ABORT_RESTORE;

			// Restore the timeout and close the configuration file
			EM_Global.TL_Controller.setTimeout(preOperationTimeOut);
			String NEWLINE = "";
			String msg = "";
			NEWLINE = String.valueOf('\r') + String.valueOf('\n');
			FileSystem.close(my_dump_file_id);
			my_dump_file_id = 0;

			// get rid of our group
		  setmy_dump_msg_group(null);

			if (getmy_dump_progress() != null) {
				if (restoreErrorCount > 0)
				{
					msg = "Radio configuration restore completed with " +
							 restoreErrorCount + " errors." + NEWLINE +
							 "See " + EM_Global.EM_Log.fileName + " for details.";
				}
				else if (!process_is_cancelled)
				{
					msg = "Radio configuration restore is complete.";
				}
				else {
					msg = "Radio configuration restore is cancelled.";
				}
				getmy_dump_progress().UpdateStatus(0, new Variant(100), msg);
				setmy_dump_progress((PL_Progress) null);
				my_dump_filename = "";
			}

			if (localRadioElement != null)
			{
				localRadioElement.removeUserEventListener(this);
				localRadioElement = null;
			}

			// Stop polling the DPM status
			endPollingDpmStatus();
		}
		catch (Exception e)
		{
			Err.set(e, "end_restore");
		}
	}

	/*
	**	Restore errors on these objects are ignored; when an index2 range is given,
	**	only for index2 values outside that range.
	*/
	private final Object[][] ignoredErrorElemNames = {
		{ "mnPrAlarmConfUserName",           new Integer(201), new Integer(210) },
		{ "mnPrAlarmConfCircuitType",        new Integer(201), new Integer(210) },
		{ "mnPrAlarmConfThreshold",          new Integer(35),  new Integer(37) },
		{ "mnPrTribCtlLocalLoopback",        null, null },
		{ "mnPrTribCtlRemoteLoopback",       null, null },
		{ "mnPrTribxConfLocalLoopback",      null, null },
		{ "mnPrTribxConfRemoteLoopback",     null, null },
	};

	/**
	 * Results of processRestoreResponseErrors: go on to the next entry, a retry is already
	 * scheduled, or handle the reply normally.
	 */
	private static final int ERROR_NONE = 0;
	private static final int ERROR_FOUND = 1;
	private static final int ERROR_RETRY = 2;

    /**
     * Handles every restore reply. A found error moves on to the next entry without the interrupt
     * handler. A scheduled retry waits. A clean reply goes to the handler for restoreState, apart
     * from a one-time pause after a protection-mode change while restoring to the local radio.
     * That pause's thread calls this method again on the same reply with the pause marked done.
     */
    private void my_restore_RequestComplete()
    {
		if (restoreState == ABORT_RESTORE)
		{
			end_restore();
			return;
		}

        PL_ElementGeneral cur_object = getmy_dump_msg_group().getElement(new Variant(1));
		switch(processRestoreResponseErrors(cur_object))
		{
			case ERROR_FOUND:
				// An initial entry that failed still goes on with the queued ones
				if (restoreState == INITIAL_REGULAR_RESTORE) restore_initial_entries();
				else restore_next_entry();
				return;
			case ERROR_RETRY: return;
			case ERROR_NONE:
				if (forceRestoreToLocalRadio && !isPostModProtectionDelayComplete &&
					cur_object.objectId.Name.equals("mnPrIDUConfProtMode") &&
					isProtectionModeChange(cur_object))
				{
					protectionModeDelay();
					break;
				}

				switch (restoreState)
				{
					case INITIAL_REGULAR_RESTORE:
						restore_initial_entries();
						break;
					case REGULAR_RESTORE:
						restore_next_entry();
						break;
					case INTERRUPT_RECONFIGMODEM:
						returnFromInterrupt(REGULAR_RESTORE);
						break;
					case INTERRUPT_DELETETABLE:
						handleDeleteResponse(cur_object);
						break;
					case INTERRUPT_CREATEROW:
						returnFromInterrupt(REGULAR_RESTORE);
						break;
					case INTERRUPT_FINALCLEANUP:
						handleFinalCleanupResponse(cur_object);
						break;
					case ABORT_RESTORE:
						end_restore();
						break;
					default:
						// Ignore
						break;
					}
				break;
			default: // Should not happen
				break;
		}
	}

	/**
	 * Processes the interrupted entry again in the given state; when it sends nothing, or there is
	 * none, the restore reads on.
	 */
	private void returnFromInterrupt(int returnState)
	{
	  if (restoreState == ABORT_RESTORE)
	  {
		end_restore();
		return;
	  }

      restoreState = returnState;
      if (interruptedEntry[0] == null || interruptedEntry[1] == null ||
          !processRestoreEntry((PL_DataDictEntry) interruptedEntry[0], (String[]) interruptedEntry[1]) )
      {
          restore_next_entry();
      }
	}

	/**
	 * A current mode that cannot be read counts as a change.
	 */
	private boolean isProtectionModeChange(PL_ElementGeneral cur_object)
	{
		long restoreProtMode = cur_object.getValue().toLong();
		PL_Element protModeElem = EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(localRadioIndex, 0, 0);
		if (protModeElem.getErrorId() != 0)
		{
			// Current mode unknown, treat it as a change
			return true;
		}
		else
		{
			long curProtMode = protModeElem.getValue().toLong();
			return (restoreProtMode != curProtMode);
		}
	}

	/**
	 * Counts down 15 seconds in one-second steps on a background thread, showing the remaining
	 * time. It stops early on abort, then re-enters the reply handler unless the restore has been
	 * aborted.
	 */
	private void protectionModeDelay()
	{
		new Thread(new Runnable()
		{
			public  void run()
			{
				for (int delay = 15000; delay > 0 && restoreState != ABORT_RESTORE; delay -= 1000)
				{
					reportRestoreProgress(null, "Pause after modifying protection mode... (" + (delay/1000) + " seconds)");
					try
					{
						Thread.sleep(1000);
					}
					catch (java.lang.InterruptedException ex)
					{
					}
				}
				isPostModProtectionDelayComplete = true;
				if (restoreState != ABORT_RESTORE)
				{
					my_restore_RequestComplete();
				}
			}
		}).start();
	}

	/**
	 * An error on one of the listed objects is ignored when no index2 range is given or index2
	 * lies outside it. For mnPrAlarmConfThreshold, index2 40 is ignored and 36 is not.
	 */
	private int processRestoreResponseErrors(PL_ElementGeneral cur_object)
	{
		if (getmy_dump_msg_group().ErrorId != 0)
		{

			for (int i = 0; i < ignoredErrorElemNames.length; i++)
			{
				if (cur_object.objectId.Name.equals(ignoredErrorElemNames[i][0]) &&
					(ignoredErrorElemNames[i][1] == null ||
					 cur_object.objectId.getIndex(2) < ((Integer) ignoredErrorElemNames[i][1]).intValue() ||
					 ignoredErrorElemNames[i][2] == null ||
					 cur_object.objectId.getIndex(2) > ((Integer) ignoredErrorElemNames[i][2]).intValue()))
				{
					return ERROR_NONE;
				}
			}
			if (isExpectedRestoreError(cur_object))
			{
				// During a table-delete walk an expected error falls through as ERROR_NONE, so
				// handleDeleteResponse sees the failed GetNext and moves on to the next index1.
				if (deleteTableState != DELETETABLE_GETNEXT &&
					deleteTableState != DELETETABLE_DELETEROW)
				{
					// Do not count as an error because it is an expected error, but log it.
					emitExpectedErrorMsg(cur_object);
					return ERROR_FOUND;
				}
			}
			else if ((getmy_dump_msg_group().ErrorId == 3 ||
							getmy_dump_msg_group().ErrorId == 2) &&
							 secondsElapsed() < MAX_TIMEOUT_DELAY)
			{
				retryTimedOutRestoreRequest(cur_object);
				return ERROR_RETRY;
			}
			else
			{
				EM_Global.EM_Log.LogMsg(
					1,
					"Unable to restore " +
					cur_object.objectId.GetTextId() +
					" Error:" +
					getmy_dump_msg_group().ErrorId +
					" Value:<" + cur_object.getValue() + ">");
				restoreErrorCount++;
				return ERROR_FOUND;
			}
		}
		return ERROR_NONE;
	}


	/**
	 * Logs at level 3 without counting a restore error.
	 */
	private void emitExpectedErrorMsg(PL_ElementGeneral elem)
	{
		EM_Global.EM_Log.LogMsg(
				3,
				"Expected restore error: " +
				elem.objectId.GetTextId() +
				" Error:" +
				getmy_dump_msg_group().ErrorId +
				" Value:<" + elem.getValue() + "> " + getExtraExpectedErrorMsg(elem));
	}

	private String getExtraExpectedErrorMsg(PL_ElementGeneral elem)
	{
		if (elem.objectId.Name.equals("mnPrIDUConfIntEthStatusProp"))
		{
			return " Inhibiting extra channel group creation.";
		}
		return "";
	}

	/**
	 * Resends the current group after half a second on a background thread, with no change to the
	 * request.
	 */
	private void retryTimedOutRestoreRequest(PL_ElementGeneral cur_object)
	{
		EM_Global.EM_Log.LogMsg(
			3,
			"Timeout restoring " +
			cur_object.objectId.GetTextId() +
			".  " + secondsElapsed() + " seconds elapsed. Retrying...");
		new Thread(new Runnable()
		{
			public  void run()
			{
				try
				{
					Thread.sleep(500);
				}
				catch (java.lang.InterruptedException ex)
				{
				}
				sendRestoreSetRequest();
			}
		}).start();
	}

	/**
	 * 8000623 and 8000750 radios first evaluate the configuration and then reconfigure; others
	 * reconfigure directly.
	 */
	private void startReconfiguringRadio()
	{
		String radioType = EM_Global.EM_RadioTypeData.getRadioPartNumber();
		if (radioType.equals("8000623") || radioType.equals("8000750"))
		{
			evaluateConfigurationSCP();
		}
		else
		{
			reconfigureModemSCP();
		}
	}

	private void evaluateConfigurationSCP()
	{
		String msg = "Evaluating the restored LIM and Ethernet configuration.";
		reportRestoreProgress(null, msg);
		// reconfigState is set before the command is issued so its completion event is routed to
		// the right step.
		reconfigState = RECONFIG_EVALMODEM_RESTORE;
		setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(localRadioIndex, 34, new Variant(new Variant()), 1));
		reportRestoreProgress(null, msg);					// In order to echo the forced msg
		getmy_scp_command().PopupResult(false);
	}


	private void reconfigureModemSCP()
	{
		String msg = "Reconfiguring the modem with the restored LIM configuration.";
		reportRestoreProgress(null, msg);
		reconfigState = RECONFIG_APPLY_RESTORE;
		setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(localRadioIndex, 6, new Variant(new Variant()), 1));
		reportRestoreProgress(null, msg);					// In order to echo the forced msg
		getmy_scp_command().PopupResult(false);
	}

	private void my_scp_command_CommandComplete(int status)
	{
		try
		{
			if (reconfigState == RECONFIG_EVALMODEM_RESTORE)
			{
				evalConfigComplete(status);
			}
			else
			{
				activateConfigCompleteAuto(status);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "my_scp_command_CommandComplete");
		}
	}

	/**
	 * Pauses 10 seconds on a background thread. On status 0 it moves on to reconfiguring.
	 * Otherwise the user chooses: 3 aborts the restore, 4 evaluates again, 5 reconfigures anyway.
	 */
	private void evalConfigComplete(int status)
	{
		new Thread(new Runnable()
		{
			public  void run()
			{
				int result;
				int pause = 10000;
				reportRestoreProgress(null, "10 second pause to evaluate configuration.");
				showOpResult();
				try
				{
					Thread.sleep(pause);
				}
				catch (java.lang.InterruptedException ex)
				{
				}
				if (status != 0)
				{
					result = confirmAbortRetryIgnoreRestore("Evaluate Configuration Error", status);
					switch (result)
					{
						case 3:		// Abort
							restoreErrorCount++;
							restoreState = ABORT_RESTORE;
							my_restore_RequestComplete();
							break;
						case 4:		// Retry
							evaluateConfigurationSCP();
							break;
						case 5:		// Ignore
							reconfigureModemSCP();
							break;
						default:
							break;
					}
				}
				else
				{
					reconfigureModemSCP();
				}
			}
		}).start();
	}

	/**
	 * Pauses 10 seconds on a background thread and marks the radio reconfigured before the status
	 * is checked, so the interrupt is not triggered again whatever the user chooses. On success,
	 * or 5, it waits for the radios. 4 reconfigures again, and 3 aborts. Each path ends in
	 * my_restore_RequestComplete, which in the INTERRUPT_RECONFIGMODEM state processes the
	 * interrupted entry again.
	 */
	private void activateConfigCompleteAuto(int status)
	{
		new Thread(new Runnable()
		{
			public  void run()
			{
				int result;
				int pause = 10000;
				reportRestoreProgress(null, "10 second pause for radio reconfiguration.");
				try
				{
					Thread.sleep(pause);
				}
				catch (java.lang.InterruptedException ex)
				{
				}
				isReconfigured = true;
				setmy_scp_command(null);
				refreshOpResult();
				if (status != 0)
				{
					result = confirmAbortRetryIgnoreRestore("Activate Configuration Error", status);
					switch (result)
					{
						case 3:		// Abort
							restoreErrorCount++;
							restoreState = ABORT_RESTORE;
							my_restore_RequestComplete();
							break;
						case 4:		// Retry
							reconfigureModemSCP();
							break;
						case 5:		// Ignore
							waitForRadioAvailability();
							break;
						default:
							break;
					}
				}
				else
				{
					waitForRadioAvailability();
				}
			}
		}).start();
	}

	/**
	 * Shows the operation-result form and then raises the progress form above it.
	 */
	private void showOpResult()
	{
		if (frm_OpResult.isOpResult(true))
		{
			frm_OpResult.triggerForm();
			// Move my progress form back to front
			getmy_dump_progress().getmy_progress_form().zOrder(0);
		}
	}

	private void refreshOpResult()
	{
		if (frm_OpResult.isOpResult(true))
		{
			frm_OpResult.refresh();
		}
	}

	/**
	 * Builds the message from the IL_Form error table at index status and returns the popup's
	 * answer, which callers read as 3 abort, 4 retry, 5 ignore.
	 */
	private int confirmAbortRetryIgnoreRestore(String title, int status)
	{
		int result;
		String msg = "Error " + new IL_Form().getErrorTable()[status];
		result = EM_Global.EM_Log.Popup(1, msg,
				2, title);
		return result;
	}

	/**
	 * Same prompt with popup style 5; answer 3 counts an error and marks the restore aborted.
	 */
	private int confirmRetryCancelRestore(String title, int status)
	{
		int result;
		String msg = "Error " + new IL_Form().getErrorTable()[status];
		result = EM_Global.EM_Log.Popup(1, msg,
				5, title);
		switch (result)
		{
			case 3:
				restoreErrorCount++;
				restoreState = ABORT_RESTORE;
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Wait until each selected radio is available again after the configuration has been
	 * activated. The radio availability is checked every second, and every 30 seconds the
	 * user is asked whether to abort the restore, keep waiting, or continue without the radio.
	 */
	public void waitForRadioAvailability() {
		// Waiting is skipped entirely when restore is forced to the local radio.
		if (!forceRestoreToLocalRadio)
		{
			for (int i = 1; i <= 4; i++)
			{
				if (my_dump_radio_restore[i])
				{
					PL_Element radioAvailElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").
						globalObject(i, 0, 0);

					final int RECONFIRM_TRIES = 30;
					final int RETRY_DELAY = 1000;   // 1 second
					int numTries = 0;
					int result;
					long startTime = Calendar.getInstance().getTimeInMillis();

					while (! radioAvailElem.getValue().toBoolean() &&
								 restoreState != ABORT_RESTORE)
					{
						try { Thread.sleep(RETRY_DELAY); } catch (InterruptedException iex) {}
						numTries++;
						// After every 30 one-second checks the user is asked. Abort marks the
						// restore aborted. Ignore deselects the radio and counts an error. Any
						// other answer keeps waiting.
						if (numTries % RECONFIRM_TRIES == 0)
						{

							String msg = "After activating configuration, radio " +
								i + " has been unavailable for " +
								(Calendar.getInstance().getTimeInMillis() - startTime)/1000 +
								" seconds." +
								"\nDo you want to abort the restore, retry the radio, or " +
								"ignore this error and continue without this radio?";
							result = EM_Global.EM_Log.Popup(1, msg,
								2, "Radio Unavailable");
							switch (result)
							{
								case 3:		// Abort
									restoreErrorCount++;
									restoreState = ABORT_RESTORE;
									break;
								case 5:		// Ignore
									my_dump_radio_restore[i] = false;
									restoreErrorCount++;
									break;
								default:
									break;
							}
							if (result == 5 || result == 3)
							{
								break;
							}
						}

						if (restoreState != ABORT_RESTORE)
						{
							String statusMsg = "Wait for radio " + i + " availability ... (" +
								(Calendar.getInstance().getTimeInMillis() - startTime)/1000 +
								" seconds)";
							reportRestoreProgress(null, statusMsg);
						}
					}
				}
				if (restoreState == ABORT_RESTORE)
				{
					break;
				}
			}
		}
		// Called even after an abort, so the reply handler sees ABORT_RESTORE and ends the
		// restore.
		my_restore_RequestComplete();
	}

	public PL_ScpCommand getmy_scp_command()
	{
      PL_ScpCommand getmy_scp_command = null;
      try
      {
        getmy_scp_command = my_scp_command;
      }
      catch(Exception e)
      {
        Err.set(e, "getmy_scp_command");
      }
      return getmy_scp_command;
  }

  /**
   * Moves the event listener from the old command to the new one, so only the current command's
   * completion reaches userEvent.
   */
  public void setmy_scp_command(PL_ScpCommand command)
  {
      try
      {
        if (my_scp_command != null)
        {
          my_scp_command.removeUserEventListener(this);
        }
        my_scp_command = command;
        if (my_scp_command != null)
        {
          my_scp_command.addUserEventListener(this);
        }
      }
      catch(Exception e)
      {
        Err.set(e, "setmy_scp_command");
      }
  }

	/**
	 * Whole seconds since startOperationTime, truncated, so 6999 ms gives 6. Callers check that
	 * the start time is positive where a backup reply has set it to -1.
	 */
	private long secondsElapsed()
	{
		long millis = new Date().getTime() - startOperationTime;
		return millis / 1000;
	}

	/**
	 * Checks in order: speed objects timing out on connection types other than 1; AUX rate objects
	 * on 8000621 radios whose IDU revision text compares at or below "1B" as a string, such as
	 * "1A"; BERT pattern or license key timeouts; any reply during a table-delete walk; and any
	 * VLAN object.
	 */
	private boolean isExpectedRestoreError(PL_ElementGeneral cur_object)
	{
		boolean isExpectedError = false;
		if (connType != 1)
		{
			isExpectedError = (getmy_dump_msg_group().ErrorId == 3 &&
				(cur_object.objectId.Name.equals("mnPrIDUConfNMSPortSpeed") ||
				cur_object.objectId.Name.equals("mnPrEthPortConfSpeed")));
		}
		if (!isExpectedError && EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000621"))
		{
			PL_Element version = EM_Global.DataDict.getItem("SIM_IDUVersionRev").
				globalObject(cur_object.objectId.getIndex(1), 0, 0);
			isExpectedError = (version.getErrorId() == 0) &&
				(version.ToStr().compareTo("1B") <= 0 ) &&
				(cur_object.objectId.Name.equals("mnPrIDUConfAUX1Rate")  ||
					cur_object.objectId.Name.equals("mnPrIDUConfAUX2Rate") ||
					cur_object.objectId.Name.equals("mnPrAuxConfBaudRate"));
		}
		if (!isExpectedError)
		{
			isExpectedError =
				(cur_object.objectId.Name.equals("mnPrRadCtlBERTTxPattern") ||
					cur_object.objectId.Name.equals("mnPrSysConfLicenseKey")) &&
					getmy_dump_msg_group().ErrorId == 3;
		}
		if (!isExpectedError)
		{
			isExpectedError = (deleteTableState == DELETETABLE_GETNEXT ||
				deleteTableState == DELETETABLE_DELETEROW);
		}
		if (!isExpectedError)
		{
			// Vlan errors are treated as expected
			isExpectedError =
				cur_object.objectId.Name.startsWith("mnPrVlan") || cur_object.objectId.Name.startsWith("mnPr1qVlan");
		}
		return isExpectedError;
	}

    /**
     * Runs every second. A deferred reply is handled exactly once. During a backup, a request
     * running longer than highlevel_request_timeout is reported and requested again while
     * connected, or rolled back while disconnected. For example, with a 19-second limit a request
     * started 20 seconds ago is reported.
     */
    private void my_tick_Timer()
    {
        if (my_dump_is_deferred)
        {
            my_dump_is_deferred = false;
            my_dump_msg_group_RequestComplete();
        }
        else if ((startOperationTime > 0) &&
            (my_dump_is_backup) &&
            (!isRollingBack ) &&
            (secondsElapsed() > highlevel_request_timeout) &&
            (getmy_dump_msg_group() != null))
        {
			if (EM_Global.TL_Controller.isConnected())
			{
				if (getmy_dump_msg_group() != null)
				{
					EM_Global.EM_Log.LogMsg(4,
		                "PL_DataDict.my_tick_Timer() " +
					 	"HIGH LEVEL TIMEOUT" + "\n   " +
    	                "startOperationTime: " + startOperationTime + "\n   " +
    	                "highlevel_request_timeout: " + highlevel_request_timeout + "\n   " +
			 			"secondsElapsed(): " + secondsElapsed());
					PL_ElementGeneral curElem =
						getmy_dump_msg_group().getElement(new Variant(1));
					writeBackupError(curElem, "High level timeout.");
					resetBackup(curElem.objectId);
				}
			}
			else {
				waitAndRollback();
			}
        }
    }

	/**
	 * Starts one background thread that checks the connection every 5 seconds. It quits if the
	 * progress form has changed meanwhile, meaning the backup ended. Once reconnected, it clears
	 * family skipping and restores the last successful level and index. my_dump_index is restored
	 * before resetBackup because resetBackup reads the dictionary entry there. The backup then
	 * resumes after the last good instance.
	 */
	private void waitAndRollback() {
		if (isRollingBack) {
			return;
		}
		isRollingBack = true;
		final PL_Progress rollbackProgress = getmy_dump_progress();

		new java.lang.Thread(new Runnable() {
			public void run() {
				while (true) {
					// Wait until the connection is back
					try {
						Thread.sleep(5000);
					} catch (InterruptedException ex) {  }
					// Stop if the backup has ended while waiting
					if (getmy_dump_progress() != rollbackProgress) {
						isRollingBack = false;
						return;
					}
					if (EM_Global.TL_Controller.isConnected()) {
						break;
					}
				}
				rollbackTimeoutSensitiveFamilySkipping();
				my_dump_index = last_successful_dump_index;
				my_dump_level = last_successful_dump_level;
				String msg = "Backup rolling back to last successful entry, level " +
					my_dump_level + ", " +
					"dict index " + my_dump_index + ", " +
					last_successful_objectId;
				EM_Global.EM_Log.LogMsg(3, msg);
				dumpPrintln("#DEBUG: " + msg);
				resetBackup(last_successful_objectId);
				isRollingBack = false;
			}
		}).start();
	}

	/**
	 * A scalar moves on to the next dictionary entry; a table is walked on with GetNext from
	 * lastGoodObjectId with the retry count cleared.
	 */
	private void resetBackup(PL_ObjectId lastGoodObjectId) {
		my_dump_retries = 0;
		boolean isScalar = ((PL_DataDictEntry)
				my_collection.getItem(my_dump_index).toObject()).getMaxInstance(1) == 0;
		if (isScalar) {
			// scalars have nothing more to read, move on to the next entry
			backup_next_entry();
		}
		else {
            requestBackupValue(lastGoodObjectId);
        }
	}

    public PL_Progress getmy_dump_progress()
    {
        PL_Progress getmy_dump_progress = null;
        try
        {
            getmy_dump_progress = my_dump_progress;
        }
        catch(Exception e)
        {
            Err.set(e, "getmy_dump_progress");
        }
        return getmy_dump_progress;
    }

    /**
     * Moves the cancel listener to the new progress form; setting null detaches it, which also
     * marks that no operation is running.
     */
    public void setmy_dump_progress(PL_Progress progress)
    {
        try
        {
          if (my_dump_progress != null)
          {
            my_dump_progress.removeUserEventListener(this);
          }
          my_dump_progress = progress;
          if (my_dump_progress != null)
          {
            my_dump_progress.addUserEventListener(this);
          }
        }
        catch(Exception e)
        {
            Err.set(e, "setmy_dump_progress");
        }
    }

    public PL_Group getmy_dump_msg_group()
    {
        PL_Group getmy_dump_msg_group = null;
        try
        {
            getmy_dump_msg_group = my_dump_msg_group;
        }
        catch(Exception e)
        {
            Err.set(e, "getmy_dump_msg_group");
        }
        return getmy_dump_msg_group;
    }

    /**
     * Moves the reply listener to the new group, so replies from replaced groups are never
     * handled.
     */
    public void setmy_dump_msg_group(PL_Group group)
    {
        try
        {
          if (my_dump_msg_group != null)
          {
            my_dump_msg_group.removeUserEventListener(this);
          }
          my_dump_msg_group = group;
          if (my_dump_msg_group != null)
          {
            my_dump_msg_group.addUserEventListener(this);
          }
        }
        catch(Exception e)
        {
            Err.set(e, "setmy_dump_msg_group");
        }
    }

    public VbTimer getmy_tick()
    {
        VbTimer getmy_tick = null;
        try
        {
            getmy_tick = my_tick;
        }
        catch(Exception e)
        {
            Err.set(e, "getmy_tick");
        }
        return getmy_tick;
    }

    /**
     * Moves the action listener to the new timer so only its ticks reach actionPerformed.
     */
    public void setmy_tick(VbTimer tick)
    {
        try
        {
          if (my_tick != null)
          {
            my_tick.removeActionListener(this);
          }
          my_tick = tick;
          if (my_tick != null)
          {
            my_tick.addActionListener(this);
          }
        }
        catch(Exception e)
        {
            Err.set(e, "setmy_tick");
        }
    }

    /**
     * Routes events only from the current objects: type 56 is a completed group request, 58 a
     * cancel on the progress form, 80 an SCP result with its status in arg1, and 94 a local-radio
     * change, which moves the DPM status poll.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_dump_msg_group)
        {
            if (e.getType() == 56)
            {
                my_dump_msg_group_RequestComplete();
            }
        }
        else if (e.getSource() == my_dump_progress)
        {
            if (e.getType() == 58)
            {
                my_dump_progress_UserCancel();
            }
        }
        else if (e.getSource() == my_scp_command)
        {
            if (e.getType() == 80)
            {
                my_scp_command_CommandComplete(e.getArg1().toInt());
            }
        }
        else if (e.getSource() == localRadioElement)
        {
            if (e.getType() == 94)
            {
				localRadioIndex = EM_Support.EM_GetLocalRadio(localRadioIndex);
                endPollingDpmStatus();
                startPollingDpmStatus();
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == my_tick)
        {
            my_tick_Timer();
        }
    }

	/**
	 * Per-object state for set-and-fallback restore: isFirstInstanceRestored is reset at each
	 * restore start, and isRestoredToAMTL is consulted only on 8000621 radios.
	 */
	private class SetAndFallback {
		String name;
		boolean isFirstInstanceRestored;
		boolean isRestoredToAMTL;

		public SetAndFallback(String name, boolean isRestoredToAMTL) {
			this.name = name;
			this.isRestoredToAMTL = isRestoredToAMTL;
		}
	}
}
