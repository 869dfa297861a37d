/*
 * Keeps data-dictionary elements polled at rates set by registered PL_PollInfo lists. Each list is
 * stored under its formName. Each object id that is_pollable accepts becomes an element in a
 * PL_Group named by GetFullGroupName. reset_poll_rates gives each group the smallest rate among
 * the lists that reference it, and disables groups that no list references. Tick advances the
 * groups, runs the work deferred by flags (regrouping, marking unpolled data), then sends the
 * groups that are due. Startup must run before polling starts: it reads location-1 entries once,
 * hooks availability elements for events, and registers the two base lists.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/**
 * Listens for events from its event collection and from the connection element. The handlers only
 * set flags or send polls at once; the heavier rework is left to Tick.
 */
public class PL_Controller implements UserEventListener {
	/**
	 * Rate for the base dynamic list, compared in send_polls_nicely against a group's tickCounter,
	 * so a smaller value polls more often.
	 */
	private static final int MY_BASE_DYNAMIC_POLL_RATE = 2;
	/**
	 * Rate for the base static list, which holds the basic_stc entries plus the inventory and
	 * status objects added in init_base_polling.
	 */
	private static final int MY_BASE_STATIC_POLL_RATE = 10;
	@SuppressWarnings("unused")
	private static final int MY_STALE_TIME = 30;

	// These can be altered at runtime to enable debug logging for a
	// selected element.
	private String debugElemName = "NONE";
	/**
	 * In isDebugElement a value of zero matches any index; a non-zero value must equal the
	 * object's index at the same position.
	 */
	private int debugIndex1 = 0;
	private int debugIndex2 = 0;
	private int debugIndex3 = 0;
	/**
	 * Passed as the depth argument of LogStackTrace in add_poll_object's debug logging.
	 */
	private int stackTraceDepth = 0;
	/**
	 * When true, Startup calls setLogEnabled(8, 3, true) on the global log.
	 */
	private boolean isVerboseDebugLogging = false;
	
	
	/**
	 * Registered poll lists keyed by formName; the code that adds, removes or iterates them locks
	 * on this collection itself.
	 */
	private VbCollection my_poll_info_collection = null;
	/**
	 * PL_Group objects keyed by full group name; this class creates them in add_poll_object and
	 * only disables them, never removes them.
	 */
	private VbCollection my_poll_group_collection = null;
	/**
	 * Source of change and error events for the availability elements hooked in init_event_vars.
	 */
	private PL_EventCollection my_event_collection = null;
	/**
	 * The two base lists built by init_base_polling, held so they stay registered under their own
	 * form names.
	 */
	private PL_PollInfo my_base_dyn_poll_info = null;
	private PL_PollInfo my_base_stc_poll_info = null;

	/**
	 * The IsConnected element; its change events reach userEvent through the listener set in
	 * setmy_is_connected.
	 */
	private PL_Element my_is_connected = null;

	/**
	 * Set by recalibratePolling so the next Tick sends every enabled group regardless of its rate.
	 */
	private boolean my_poll_all_flag;
	/**
	 * Set by recalibratePolling and cleared by Tick after adjust_poll_groups runs.
	 */
	private boolean my_adjust_poll_group_flag;
	/**
	 * Set by StopPolling and recalibratePolling; Tick then recomputes rates and marks unpolled
	 * elements.
	 */
	private boolean my_reset_unpolled_data_flag;

	/**
	 * Sized 5 so radio indexes 1 to 4 can address it directly; the constructor assigns slots 1 to
	 * 4.
	 */
	private PL_ScpController[] my_scp_controller =
			(PL_ScpController[]) VB.initArray(new PL_ScpController[5], PL_ScpController.class);

	/**
	 * Per radio index, whether a restore command was sent from serial.
	 */
	private boolean[] wasRestoreCommandSentFromSerial = {false, false, false, false, false};

	/**
	 * Creates empty collections and registers this object as a listener through the event
	 * collection setter; no polling data exists until Startup.
	 */
	public PL_Controller() {
		int i = 0;

		my_poll_info_collection = new VbCollection();
		my_poll_group_collection = new VbCollection();
		setmy_event_collection(new PL_EventCollection());
		for (i = 1; i <= 4; i++) {
			my_scp_controller[i] = new PL_ScpController();
		}
	}

	/**
	 * Order matters: flags are cleared, location-1 data is read once, availability events are
	 * hooked, and only then are the base lists registered, which groups objects and sends rate-0
	 * groups.
	 */
	public void Startup() {
		my_poll_all_flag = false;
		my_adjust_poll_group_flag = false;
		my_reset_unpolled_data_flag = false;

		init_local_vars();
		init_event_vars();
		init_base_polling();

		// Listening on this element lets a change to true send all enabled groups at once.
		setmy_is_connected(
				EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0));
		
		if (isVerboseDebugLogging) {
			EM_Global.EM_Log.setLogEnabled(8, 3, true);
		}
	}

	public void Shutdown() {
	}

	/**
	 * Stores pollInfo under its formName; any exception from add is ignored and its objects are
	 * still grouped. Every object id then goes through add_poll_object, the rates are recomputed,
	 * and groups with rate 0 are read at once. Always returns an empty Variant.
	 */
	public Variant StartPolling(PL_PollInfo pollInfo) {
		Variant result = new Variant();
		PL_ObjectId curObjId = null;
		int ncurObjId = 0;

		synchronized (my_poll_info_collection) {
			try {
				my_poll_info_collection.add(pollInfo, pollInfo.formName);
			} catch (Exception e) {
			}
			// Collections here are 1-based, so counting starts at 1.
			ncurObjId = 1;
		}

		try {
			while (ncurObjId <= pollInfo.getCount()) {
				curObjId = pollInfo.getItem(new Variant(ncurObjId));

				if (isDebugElement(curObjId)) {
					EM_Global.EM_Log.LogMsg(8, "PL_Controller.StartPolling. pollInfoForm:"
							+ pollInfo.formName + " ncurObjId=" + ncurObjId
							+ " " + curObjId.Name + "."	+ curObjId.getIndex(1) + "." + curObjId.getIndex(2));
				}

				add_poll_object(curObjId);
				ncurObjId = ncurObjId + 1;
			}

			// Rates must be recomputed after all objects are grouped, so that new groups are
			// enabled before send_immediate_polls tests for a rate of 0.
			reset_poll_rates();
			send_immediate_polls();
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(2, "PL_Controller:StartPolling");
				Err.clear();
			} catch (Exception eex) {
			}
		}

		return result;
	}

	/**
	 * Like StartPolling but with no immediate read. reset_poll_rates takes the pollRate from the
	 * objects held in the collection, so a changed rate applies to every group those objects
	 * reference.
	 */
	public void setPollRate(PL_PollInfo pollInfo) {
		PL_ObjectId curObjId = null;
		int ncurObjId = 0;

		EM_Global.EM_Log.LogMsg(8, "PL_Controller.setPollRate. pollInfoForm:"
				+ pollInfo.formName + " " + pollInfo.pollRate);

		synchronized (my_poll_info_collection) {
			try {
				my_poll_info_collection.add(pollInfo, pollInfo.formName);
			} catch (Exception e) {
			}
			ncurObjId = 1;
		}

		try {
			while (ncurObjId <= pollInfo.getCount()) {
				curObjId = pollInfo.getItem(new Variant(ncurObjId));
				add_poll_object(curObjId);
				ncurObjId = ncurObjId + 1;
			}
			reset_poll_rates();
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(1, "PL_Controller:StartPolling");
				Err.clear();
			} catch (Exception eex) {
			}
		}
	}

	/**
	 * Only removes the list and sets a flag. Its elements stay in their groups; the next Tick
	 * disables groups no other list references and marks their elements with error id 3.
	 */
	public Variant StopPolling(PL_PollInfo pollInfo) {
		Variant result = new Variant();

		synchronized (my_poll_info_collection) {
			try {
				my_poll_info_collection.remove(pollInfo.formName);
			} catch (Exception ex) {
			}
		}

		try {
			my_reset_unpolled_data_flag = true;
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(1, "PL_Controller:StopPolling");
				Err.clear();
			} catch (Exception eex) {
			}
		}

		return result;
	}

	/**
	 * Groups first advance their own counters. Regrouping then runs before the rate reset, so
	 * elements just added get rates. Last, the due groups are sent, with all enabled groups forced
	 * out once after an availability event.
	 */
	public void Tick() {
		PL_Group curGroup = null;
		int ncurGroup = 0;

		ncurGroup = 1;
		while (ncurGroup <= my_poll_group_collection.getCount()) {
			curGroup = (PL_Group) my_poll_group_collection.getItem(ncurGroup).toObject();
			curGroup.Tick();
			ncurGroup = ncurGroup + 1;
		}

		if (my_adjust_poll_group_flag) {
			adjust_poll_groups();
			my_adjust_poll_group_flag = false;
		}

		if (my_reset_unpolled_data_flag) {
			reset_poll_rates();
			reset_unpolled_data();
			my_reset_unpolled_data_flag = false;
		}

		send_polls_nicely(my_poll_all_flag);
		my_poll_all_flag = false;
	}

	/**
	 * A group is sent when it is enabled and either immediately is true or tickCounter has reached
	 * pollRate. For example, pollRate 2 sends at tickCounter 2 but not at 1. Disabled groups are
	 * never sent.
	 */
	private void send_polls_nicely(boolean immediately) {
		PL_Group curGroup = null;
		int ncurGroup = 0;
		int send_counter = 0;

		send_counter = 0;
		ncurGroup = 1;
		while (ncurGroup <= my_poll_group_collection.getCount()) {
			curGroup = (PL_Group) my_poll_group_collection.getItem(ncurGroup).toObject();

			if ((curGroup.enablePolling) && ((immediately) || (curGroup.pollRate <= curGroup.tickCounter))) {
				curGroup.GetData();
				// Yield after every second request so other threads get a turn
				if ((send_counter = send_counter + 1) >= 2) {
					Thread.yield();
					send_counter = 0;
				}
			}

			ncurGroup = ncurGroup + 1;
		}
	}

	/**
	 * Only enabled groups whose rate is 0 are read here; the others wait for Tick.
	 */
	private void send_immediate_polls() {
		PL_Group curGroup = null;
		int ncurGroup = 0;

		ncurGroup = 1;
		while (ncurGroup <= my_poll_group_collection.getCount()) {
			curGroup = (PL_Group) my_poll_group_collection.getItem(ncurGroup).toObject();
			if ((curGroup.enablePolling) && (curGroup.pollRate == 0)) {
				curGroup.GetData();
			}
			ncurGroup = ncurGroup + 1;
		}
	}

	@SuppressWarnings("unused")
	private void reset_poll_rates() {
		PL_Group curGroup = null;
		PL_PollInfo curPollInfo = null;
		PL_ObjectId curObjectId = null;
		PL_Element curElement = null;
		PL_DataDictEntry curEntry = null;
		int ncurGroup = 0;
		int ncurPollInfo = 0;
		int ncurObjectId = 0;

		try {
			ncurGroup = 1;
			while (ncurGroup <= my_poll_group_collection.getCount()) {
				curGroup = (PL_Group) my_poll_group_collection.getItem(ncurGroup).toObject();
				curGroup.enablePolling = false;
				// 9999 works as a ceiling, so the first list that references the group lowers the
				// rate to its own value.
				curGroup.pollRate = 9999;
				// A one-shot group (a detail form's read) takes over groupId when it adds a
				// polled element, so each element is given back to its poll group here.
				for (int i = 1; i <= curGroup.getElementCount(); i++)
					curGroup.getItem(new Variant(i)).groupId = curGroup;
				ncurGroup = ncurGroup + 1;
			}

			synchronized (my_poll_info_collection) {
				ncurPollInfo = 1;
				while (ncurPollInfo <= my_poll_info_collection.getCount()) {
					curPollInfo = (PL_PollInfo) my_poll_info_collection.getItem(ncurPollInfo).toObject();

					ncurObjectId = 1;
					while (ncurObjectId <= curPollInfo.getCount()) {
						curObjectId = curPollInfo.getItem(new Variant(ncurObjectId));

						curEntry = EM_Global.DataDict.getItem(curObjectId.Name);

						// Only location-2 entries with flag bit 1 are grouped by add_poll_object,
						// so the same test filters here; an element whose groupId is null is
						// skipped.
						if (curEntry.location == 2) {
							if ((curEntry.flags & 1) != 0) {
								curElement = curEntry.globalObject(
										curObjectId.getIndex(1),
										curObjectId.getIndex(2),
										curObjectId.getIndex(3));
								// groupId was restored to the element's poll group in the first
								// pass, so the right group is enabled.
								curGroup = curElement.groupId;
								if (curGroup != (PL_Group) null) {
									curGroup.enablePolling = true;
									if (curGroup.pollRate > curPollInfo.pollRate) {
										curGroup.pollRate = curPollInfo.pollRate;
									}
								}
							}
						}

						ncurObjectId = ncurObjectId + 1;
					}

					ncurPollInfo = ncurPollInfo + 1;
				}
			}
		} catch (Exception ex) {
			Err.set(ex);
			try {
				// The index for the log message is read from the last character of the exception
				// message; if that is not a digit, parseInt throws and the inner catch logs the
				// secondary message instead.
				String eMsg = ex.getMessage();
				int idx = Integer.parseInt(eMsg.substring(eMsg.length() - 1));
				String msg = "my_poll_info_collection.getCount()=" + my_poll_info_collection.getCount();
				msg += " key@" + idx + ":'" + my_poll_info_collection.getKey(idx) + "'";
				EM_Global.EM_Log.LogException(4, msg, ex);
				EM_Global.EM_Log.LogSysError(0, "PL_Controller:reset_poll_rates");
				Err.clear();
			} catch (Exception eex) {
				 EM_Global.EM_Log.LogSysError(0, 
						 "PL_Controller:reset_poll_rates" + eex.getMessage());
			}
		}
	}

	/**
	 * In every disabled group, each element with error id 0 is given error id 3, except three
	 * named objects. Elements in enabled groups and elements that already carry an error are left
	 * unchanged.
	 */
	private void reset_unpolled_data() {
		PL_Group curGroup = null;
		PL_Element curElement = null;
		int ncurGroup = 0;
		int ncurElement;

		try {
			ncurGroup = 1;
			while (ncurGroup <= my_poll_group_collection.getCount()) {
				curGroup = (PL_Group) my_poll_group_collection.getItem(ncurGroup).toObject();

				if (!curGroup.enablePolling) {
					ncurElement = 1;
					while (ncurElement <= curGroup.getElementCount()) {
						curElement = curGroup.getItem(new Variant(ncurElement));

						if (curElement.getErrorId() == 0) {
							// These three objects never get error id 3 here, even when their group
							// is no longer polled.
							if (!(curElement.objectId.Name.equals(
									"mnPrEthSwStatRRPStatus") ||
									curElement.objectId.Name.equals("mnPrEthSwConfRRPMode") ||
									curElement.objectId.Name.equals("mnPrIDUConfIntEthStatusConf"))) {

								curElement.setErrorId(3);
							}
						}

						ncurElement = ncurElement + 1;
					}
				}

				ncurGroup = ncurGroup + 1;
			}
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "PL_Controller:reset_unpolled_data");
				Err.clear();
			} catch (Exception eex) {
			}
		}
	}

	/**
	 * Adds the element for obj_id to its full-name group and creates the group on first use;
	 * objects that is_pollable rejects are skipped. An exception from a lookup means not found and
	 * leaves curGroup or curElement null. A second call for the same object adds nothing, because
	 * the element is looked up by its text id first.
	 */
	private void add_poll_object(PL_ObjectId obj_id) {
		PL_DataDictEntry curEntry = null;
		PL_Group curGroup = null;
		PL_Element curElement = null;
		String grpName = "";

		try {
			curEntry = EM_Global.DataDict.getItem(obj_id.Name);   // Find the Dictionary Entry description of PollInfo Object.
			if (is_pollable(obj_id)) {

				if (isDebugElement(obj_id)) { 
					EM_Global.EM_Log.LogStackTrace(8, 
							"PL_Controller.add_poll_object. POLLABLE. " + obj_id.Name + "."
							+ obj_id.getIndex(1) + "."	+ obj_id.getIndex(2), stackTraceDepth);
				}

				grpName = curEntry.GetFullGroupName(obj_id);   // Get The Full Group Name

				curGroup = (PL_Group) null;
				try {
					curGroup = (PL_Group) my_poll_group_collection.getItem(grpName).toObject();
				} catch (Exception e) {
				}

				if (curGroup == (PL_Group) null) {
					curGroup = new PL_Group();
					// A tickCounter of 9999 reaches any enabled rate, so the new group is sent on
					// its first send_polls_nicely check once reset_poll_rates enables it.
					curGroup.tickCounter = 9999;

					my_poll_group_collection.add(curGroup, grpName);
				}

				curElement = (PL_Element) null;
				try {
					// Elements are keyed by text id, so the same id coming from a second poll list
					// finds the element already present.
					curElement = curGroup.getItem(new Variant(obj_id.GetTextId()));
				} catch (Exception e) {
				}

				if (curElement == (PL_Element) null) {
					curGroup.AddElement(curEntry.globalObject(
							obj_id.getIndex(1),
							obj_id.getIndex(2),
							obj_id.getIndex(3)));
					
					if (isDebugElement(obj_id)) {
						EM_Global.EM_Log.LogStackTrace(8, 
								"PL_Controller.add_poll_object. ADDING to poll group. "
								+ obj_id.Name + "."	+ obj_id.getIndex(1) + "."+ obj_id.getIndex(2), stackTraceDepth);
					}
				} else if (isDebugElement(obj_id)) {
					EM_Global.EM_Log.LogStackTrace(8, 
						"PL_Controller.add_poll_object. ALREADY ADDED. " + obj_id.Name + "."
						+ obj_id.getIndex(1) + "."	+ obj_id.getIndex(2), stackTraceDepth);
				}
			} else {
				if (isDebugElement(obj_id)) {
					EM_Global.EM_Log.LogStackTrace(8, 
							"PL_Controller.add_poll_object. NOT ADDING - NOT POLLABLE. " + obj_id.Name + "."
							+ obj_id.getIndex(1) + "."	+ obj_id.getIndex(2) + "." + obj_id.getIndex(2), stackTraceDepth);
				}
			}
		} catch (Exception ex) {
			Err.set(ex);
			EM_Global.EM_Log.LogSysError(0, "PL_Controller:add_poll_object");
			Err.clear();
		}
	}

	/**
	 * Checks group membership again after availability changes. It removes elements that
	 * is_pollable now rejects and marks them with error id 3. It then re-adds every object of
	 * every registered list, which brings back objects that became pollable again.
	 */
	private void adjust_poll_groups() {
		PL_PollInfo cur_poll_info = null;
		PL_ObjectId cur_obj_id = null;
		PL_Group cur_group = null;
		PL_Element cur_element = null;
		int ncur_group = 0;
		int ncur_poll_info = 0;
		int ncur_element;
		int ncur_obj_id;

		ncur_group = 1;
		while (ncur_group <= my_poll_group_collection.getCount()) {
			cur_group = (PL_Group) my_poll_group_collection.getItem(ncur_group).toObject();
			ncur_element = cur_group.getElementCount();

			// Walks from the last element to the first, so that RemoveElement does not shift the
			// positions still to be visited.
			while (ncur_element > 0) {
				cur_element = cur_group.getItem(new Variant(ncur_element));
				if (!is_pollable(cur_element.objectId)) {
					cur_group.RemoveElement(new Variant(cur_element.objectId.GetTextId()));
					cur_element.setErrorId(3);
					if (isDebugElement(cur_element.objectId)) {
						EM_Global.EM_Log.LogMsg(4, "PL_Controller.adjust_poll_groups. NOT POLLABLE. "
								+ "remove from poll group. " 
								+ cur_element.objectId.Name	+ "." +  cur_element.objectId.getIndex(1) + "."
								+ cur_element.objectId.getIndex(2));
					}
				}
				ncur_element = ncur_element - 1;
			}

			ncur_group = ncur_group + 1;
		}

		synchronized (my_poll_info_collection) {
			ncur_poll_info = 1;
			while (ncur_poll_info <= my_poll_info_collection.getCount()) {
				cur_poll_info = (PL_PollInfo) my_poll_info_collection.getItem(ncur_poll_info).toObject();

				ncur_obj_id = 1;
				while (ncur_obj_id <= cur_poll_info.getCount()) {
					cur_obj_id = cur_poll_info.getItem(new Variant(ncur_obj_id));
					add_poll_object(cur_obj_id);
					if (isDebugElement(cur_obj_id)) {
						EM_Global.EM_Log.LogMsg(4, 
								"PL_Controller.adjust_poll_groups. from my_poll_info_collection. "
								+ "add to poll group. "
								+ cur_obj_id.Name + "."	+ cur_obj_id.getIndex(1) + "." + cur_obj_id.getIndex(2));
					}
					ncur_obj_id = ncur_obj_id + 1;
				}

				ncur_poll_info = ncur_poll_info + 1;
			}
		}
	}

	/**
	 * Returns false unless the entry has location 2 and flag bit 1. Radio index 0 is always
	 * pollable. Otherwise the radio must be available, a tributary index above 0 needs its LIM
	 * available and no larger than that LIM's maximum, and the two inventory text objects depend
	 * on the ODU, IF board or LIM given by their second index. An exception is logged and the
	 * result is true, because pollable was set to true first.
	 */
	private boolean is_pollable(PL_ObjectId obj_id) {
		boolean pollable = false;
		PL_DataDictEntry curEntry = null;
		PL_Element curElement = null;
		int radioIndex = 0;
		int limIndex = 0;
		int tribIndex = 0;
		int inventIndex = 0;
		boolean[] lim_avail = new boolean[4];
		boolean odu_avail = false;
		boolean if_avail = false;

		try {
			pollable = true;
			curEntry = EM_Global.DataDict.getItem(obj_id.Name);

			if (curEntry.location != 2) {
				return false;
			}
			if ((curEntry.flags & 1) == 0) {
				return false;
			}

			radioIndex = obj_id.getIndex(1);
			limIndex = obj_id.getIndex(2);
			tribIndex = obj_id.getIndex(3);
			// The second index serves both as the LIM index for tributaries and as the inventory
			// position checked below.
			inventIndex = obj_id.getIndex(2);

			if (radioIndex == 0) {
				return true;
			}

			curElement = EM_Global.DataDict.getItem(
					"SIM_IsRadioAvail").globalObject(radioIndex, 0, 0);
			if (!curElement.getValue().toBoolean()) {
				if (isDebugElement(curElement.objectId)) {
					EM_Global.EM_Log.LogMsg(4, "PL_Controller.is_pollable. NOT SIM_IsRadioAvail."
							+ radioIndex);
				}
				return false;
			}

			curElement = EM_Global.DataDict.getItem("SIM_IsLimAvail").globalObject(radioIndex, 1, 0);
			lim_avail[1] = curElement.getValue().toBoolean();

			curElement = EM_Global.DataDict.getItem("SIM_IsLimAvail").globalObject(radioIndex, 2, 0);
			lim_avail[2] = curElement.getValue().toBoolean();

			lim_avail[3] = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");

			curElement = EM_Global.DataDict.getItem(
					"SIM_IsIfBoardAvail").globalObject(radioIndex, 0, 0);
			if_avail = curElement.getValue().toBoolean();

			curElement = EM_Global.DataDict.getItem(
					"SIM_IsOduAvail").globalObject(radioIndex, 0, 0);
			odu_avail = curElement.getValue().toBoolean();

			//	If Trib Index > 0 the object is on a LIM
			if (tribIndex > 0) {
				//	Check that the LIM is available
				if (!lim_avail[limIndex]) {
					pollable = false;
					return pollable;
				} else {
					/*	check that the Trib Index is within the Max value
					 *	allowable for the LIM type.
					 */
					curElement = EM_Global.DataDict.getItem(
							"SIM_LimMaxTributaries").globalObject(radioIndex,
									limIndex, 0);
					if (tribIndex > (curElement.getValue().toInt())) {
						pollable = false;
						return pollable;
					}
				}
			}

			//	Truncate the Invent lim Index to get the ODU and IF positions
			int inventIndex_10 = (int) (Math.floor(inventIndex/10) * 10.0);

			// Position 22 needs the IF board, 10 to 19 the ODU, 30 to 39 LIM 1 and 40 to 49 LIM 2;
			// any other position, such as 20 or 21, stays pollable.
			if (curEntry.objectName.equals("mnPrInventSerialText")) {
				if (inventIndex == 22) {
					if (!if_avail) {
						pollable = false;
						return pollable;
					}
				} else {
					if (inventIndex_10 == 10) {
						if (!odu_avail) {
							pollable = false;
							return pollable;
						}
					} else {
						if (inventIndex_10 == 30) {
							if (!lim_avail[1]) {
								pollable = false;
								return pollable;
							}
						} else {
							if (inventIndex_10 == 40) {
								if (!lim_avail[2]) {
									pollable = false;
									return pollable;
								}
							}
						}
					}
				}
			} else if (curEntry.objectName.equals("mnPrInventVersionText")) {
				if (inventIndex == 22) {
					if (!if_avail) {
						pollable = false;
						return pollable;
					}
				} else {
					if (inventIndex_10 == 10) {
						if (!odu_avail) {
							pollable = false;
							return pollable;
						}
					} else {
						if (inventIndex_10 == 30) {
							if (!lim_avail[1]) {
								pollable = false;
								return pollable;
							}
						} else {
							if (inventIndex_10 == 40) {
								if (!lim_avail[2]) {
									pollable = false;
									return pollable;
								}
							}
						}
					}
				}
			}
			return pollable;
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "PL_Controller:is_pollable");
				Err.clear();
			} catch (Exception eex) {
			}
		}

		return pollable;
	}

	/**
	 * Registers the availability and max-tributary elements that is_pollable reads, for radios 1
	 * to 4 and LIMs 1 and 2 of each. A change or error on any of them then reaches userEvent and
	 * triggers recalibratePolling.
	 */
	private void init_event_vars() {
		PL_Element cur_element = null;
		int i = 0;
		int j = 0;

		i = 1;
		while (i <= 4) {
			cur_element = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(i, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			cur_element = EM_Global.DataDict.getItem("SIM_IsOduAvail").globalObject(i, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			cur_element = EM_Global.DataDict.getItem("SIM_IsIfBoardAvail").globalObject(i, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			j = 1;
			while (j <= 2) {
				cur_element = EM_Global.DataDict.getItem("SIM_IsLimAvail").globalObject(i, j, 0);
				getmy_event_collection().AddEventHandler(cur_element);

				cur_element = EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(i, j, 0);
				getmy_event_collection().AddEventHandler(cur_element);
				j = j + 1;
			}

			i = i + 1;
		}
	}

	/**
	 * Only sets flags, so the work runs in the next Tick and several events between ticks cost a
	 * single regroup.
	 */
	private void recalibratePolling() {
		my_adjust_poll_group_flag = true;
		my_reset_unpolled_data_flag = true;
		my_poll_all_flag = true;
	}

	private void my_event_collection_Change(PL_Element element_id) {
		recalibratePolling();
	}

	private void my_event_collection_Error(PL_Element element_id) {
		recalibratePolling();
	}

	/**
	 * Builds two poll lists from dictionary entries in the basic_dyn and basic_stc groups that
	 * have flag bit 1, one object id per index combination. It adds fixed per-radio objects to the
	 * static list, then registers both through StartPolling.
	 */
	private void init_base_polling() {
		int i = 0;
		int j = 0;
		int k = 0;
		int ncur_entry = 0;
		PL_DataDictEntry cur_entry = null;
		PL_ObjectId cur_obj_id = null;

		my_base_dyn_poll_info = new PL_PollInfo();
		my_base_dyn_poll_info.formName = "PL_Controller_basic_dyn";
		my_base_dyn_poll_info.pollRate = MY_BASE_DYNAMIC_POLL_RATE;
		ncur_entry = 1;
		while (ncur_entry <= EM_Global.DataDict.getCount()) {
			cur_entry = EM_Global.DataDict.getItemAt(ncur_entry);
			if (cur_entry.groupName.equals("basic_dyn")) {
				if ((cur_entry.flags & 1) != 0) {
					i = 0;
					// For each index position, a max instance of 0 yields only index 0; otherwise
					// the indexes run from 1 to max. For example, maxes 2, 0, 0 produce (1,0,0)
					// and (2,0,0).
					while (i <= cur_entry.getMaxInstance(1)) {
						if (cur_entry.getMaxInstance(1) == 0 || i > 0) {
							j = 0;
							while (j <= cur_entry.getMaxInstance(2)) {
								if (cur_entry.getMaxInstance(2) == 0 || j > 0) {
									k = 0;
									while (k <= cur_entry.getMaxInstance(3)) {
										if (cur_entry.getMaxInstance(3) == 0 || k > 0) {
											cur_obj_id = new PL_ObjectId();
											cur_obj_id.Name = cur_entry.objectName;
											cur_obj_id.setIndex(1, i);
											cur_obj_id.setIndex(2, j);
											cur_obj_id.setIndex(3, k);
											my_base_dyn_poll_info.Add(cur_obj_id);
											cur_obj_id = (PL_ObjectId) null;
										}
										k = k + 1;
									}
								}
								j = j + 1;
							}
						}
						i = i + 1;
					}
				}
			}
			ncur_entry = ncur_entry + 1;
		}

		my_base_stc_poll_info = new PL_PollInfo();
		my_base_stc_poll_info.formName = "PL_Controller_basic_stc";
		my_base_stc_poll_info.pollRate = MY_BASE_STATIC_POLL_RATE;
		ncur_entry = 1;
		while (ncur_entry <= EM_Global.DataDict.getCount()) {
			cur_entry = EM_Global.DataDict.getItemAt(ncur_entry);
			if (cur_entry.groupName.equals("basic_stc")) {
				if ((cur_entry.flags & 1) != 0) {
					i = 0;
					while (i <= cur_entry.getMaxInstance(1)) {
						if (cur_entry.getMaxInstance(1) == 0 || i > 0) {
							j = 0;
							while (j <= cur_entry.getMaxInstance(2)) {
								if (cur_entry.getMaxInstance(2) == 0 || j > 0) {
									k = 0;
									while (k <= cur_entry.getMaxInstance(3)) {
										if (cur_entry.getMaxInstance(3) == 0 || k > 0) {
											cur_obj_id = new PL_ObjectId();
											cur_obj_id.Name = cur_entry.objectName;
											cur_obj_id.setIndex(1, i);
											cur_obj_id.setIndex(2, j);
											cur_obj_id.setIndex(3, k);
											my_base_stc_poll_info.Add(cur_obj_id);
											cur_obj_id = (PL_ObjectId) null;
										}
										k = k + 1;
									}
								}
								j = j + 1;
							}
						}
						i = i + 1;
					}
				}
			}
			ncur_entry = ncur_entry + 1;
		}

		//	Add part numbers, software versions and protection type of each radio to the static poll info
		i = 1;
		// Adds three part-number positions, one version position and the protection type for each
		// of radios 1 to 4, then one object with all indexes 0 after the loop.
		while (i <= 4) {
			// Part Numbers //
			my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 10, 0).objectId);
			my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 20, 0).objectId);
			my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(i, 21, 0).objectId);

			// Software Versions
			my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(i, 21, 0).objectId);

			// Protection Type
			my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrRadStatProtType").globalObject(i, 0, 0).objectId);

			i = i + 1;		
		}
		my_base_stc_poll_info.Add(EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).objectId);

		StartPolling(my_base_dyn_poll_info);
		StartPolling(my_base_stc_poll_info);
	}

	/**
	 * Puts every element of the location-1 entries into one temporary group and reads it once. The
	 * group is not kept in the collection, so Tick never polls these elements again.
	 */
	private void init_local_vars() {
		PL_DataDictEntry curEntry = null;
		PL_Group curGroup = null;
		int ncurEntry = 0;
		int index1 = 0;
		int index2 = 0;
		int index3 = 0;

		try {
			curGroup = new PL_Group();
			ncurEntry = 1;
			while (ncurEntry <= EM_Global.DataDict.getCount()) {
				curEntry = EM_Global.DataDict.getItemAt(ncurEntry);

				if (curEntry.location == 1) {
					index1 = 0;
					while (index1 <= curEntry.getMaxInstance(1)) {
						if (curEntry.getMaxInstance(1) == 0 || index1 > 0) {
							index2 = 0;
							while (index2 <= curEntry.getMaxInstance(2)) {
								if (curEntry.getMaxInstance(2) == 0 || index2 > 0) {
									index3 = 0;
									// Unlike the first two indexes, the third runs from 0 to max
									// with no skip of 0, so a max of 2 gives index3 values 0, 1
									// and 2.
									while (index3 <= curEntry.getMaxInstance(3)) {
										curGroup.AddElement(curEntry.globalObject(index1, index2, index3));
										index3 = index3 + 1;
									}
								}
								index2 = index2 + 1;
							}
						}
						index1 = index1 + 1;
					}
				}

				ncurEntry = ncurEntry + 1;
			}

			curGroup.GetData();
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "PL_Controller:init_local_vars");
				Err.clear();
			} catch (Exception eex) {
			}
		}
	}

	/**
	 * A change to true sends every enabled group at once instead of waiting for its rate.
	 */
	private void my_is_connected_Change(PL_Element this_element) {
		if (this_element.getValue().toBoolean()) {
			send_polls_nicely(true);
		}
	}

	/**
	 * radio_index picks the per-radio controller directly; the constructor creates controllers
	 * only for indexes 1 to 4. cmd_arg is passed on wrapped in a new Variant.
	 */
	public PL_ScpCommand IssueSCPCommand(int radio_index, int command, Variant cmd_arg, int poll_rate) {
		PL_ScpCommand scpCommand = null;
		scpCommand = my_scp_controller[radio_index].IssueCmd(radio_index, command, new Variant(cmd_arg), poll_rate);
		return scpCommand;
	}

	public PL_EventCollection getmy_event_collection() {
		PL_EventCollection eventCollection = null;
		try {
			eventCollection = my_event_collection;
		} catch (Exception ex) {
			Err.set(ex, "getmy_event_collection");
		}
		return eventCollection;
	}

	/**
	 * Moves the listener from the old collection to the new one, so at most one collection feeds
	 * userEvent.
	 */
	public void setmy_event_collection(PL_EventCollection eventCollection) {
		try {
			if (my_event_collection != null)
				my_event_collection.removeUserEventListener(this);
			my_event_collection = eventCollection;
			if (my_event_collection != null)
				my_event_collection.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_event_collection");
		}
	}

	public PL_Element getmy_is_connected() {
		PL_Element isConnected = null;
		try {
			isConnected = my_is_connected;
		} catch (Exception ex) {
			Err.set(ex, "getmy_is_connected");
		}
		return isConnected;
	}

	public void setmy_is_connected(PL_Element element) {
		try {
			if (my_is_connected != null) {
				my_is_connected.removeUserEventListener(this);
			}
			my_is_connected = element;
			if (my_is_connected != null) {
				my_is_connected.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setmy_is_connected");
		}
	}

	/**
	 * Routes events by source and type. Type 94 from the connection element goes to
	 * my_is_connected_Change. From the event collection, type 94 goes to the change handler and
	 * type 54 to the error handler, and both recalibrate. Arg1 carries the element.
	 */
	@Override
	public void userEvent(UserEvent e) {
		if (e.getSource() == my_is_connected) {
			if (e.getType() == 94) {
				my_is_connected_Change((PL_Element) e.getArg1().toObject());
			}
		} else if (e.getSource() == my_event_collection) {
			if (e.getType() == 94) {
				my_event_collection_Change((PL_Element) e.getArg1().toObject());
			}
			if (e.getType() == 54) {
				my_event_collection_Error((PL_Element) e.getArg1().toObject());
			}
		}
	}
	
	/**
	 * An empty name or a zero index acts as a wildcard. With the defaults "NONE" and zeros, only
	 * objects named NONE match.
	 */
	private boolean isDebugElement(PL_ObjectId objectId) {
		return ((debugElemName.length() == 0 || objectId.Name.equals(debugElemName))
				&& (debugIndex1 == 0 || objectId.getIndex(1) == debugIndex1)
				&& (debugIndex2 == 0 || objectId.getIndex(2) == debugIndex2)
				&& (debugIndex3 == 0 || objectId.getIndex(3) == debugIndex3));
	}

	/**
	 * Returns whether a restore command was sent from serial for the given radio.
	 * @param radioIndex
	 * @return the boolean
	 */
	public boolean getWasRestoreCommandSentFromSerial(int radioIndex) {
		// radioIndex must lie from 0 to 4, within the five-slot array.
		return wasRestoreCommandSentFromSerial[radioIndex];
	}

	/**
	 * Records the flag for one radio; the same range of 0 to 4 applies.
	 */
	public void setWasRestoreCommandSentFromSerial(int radioIndex, boolean wasRestoreCommandSentFromSerial) {
		this.wasRestoreCommandSentFromSerial[radioIndex] = wasRestoreCommandSentFromSerial;
	}
}
