/*
 * Simulates a device in demo mode by answering requests from an in-memory database loaded from a
 * comma-separated demo file. Send only queues a request, and Tick drives everything else. After
 * Startup, the first Tick marks the device connected and reads the file. Every later Tick drains
 * the queue, dispatching GET, SET and GETNEXT against the database. The database pairs a map from
 * object text id to Variant with a list of object ids kept in compareTo order, which GETNEXT
 * walks. Shutdown fails the queued requests, empties the database and resets the connection items
 * in the data dictionary.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Strings;
import evvatix.util.Variant;
import evvatix.vb.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TL_Demo extends TL_Device {

	/**
	 * The constructor sets this to CR LF for the debug strings of GET, SET and GETNEXT, while
	 * logRequest uses the platform separator in nl.
	 */
	private String NEWLINE = "";
	/**
	 * Keyed by PL_ObjectId.GetTextId(), valued by Variant; every get and set goes through this
	 * map.
	 */
	private Map my_collection = null;
	/**
	 * Object ids in compareTo order: rebuilt in one sort after the file is read, then kept ordered
	 * by db_object_insert so db_object_next can return the first larger id.
	 */
	private ArrayList my_sorted_ids = new ArrayList();
	/**
	 * FIFO queue: Send appends, process_requests removes from the front, Shutdown completes
	 * whatever is left with an error.
	 */
	private List my_pending_requests = null;

	/**
	 * Tick's state machine: started is set by Startup, loading while the file is read, configured
	 * once the read succeeds.
	 */
	private boolean my_is_configured = false;
	private boolean my_is_started = false;
	private boolean my_is_loading = false;

	/**
	 * Cached radio index, passed into EM_GetLocalRadio and reused when rebuilding eth table
	 * indices.
	 */
	private int localRadio = 1;
	public static String nl = System.getProperty("line.separator");

	/**
	 * Field positions in a demo file line; INDEX1_NDX to INDEX3_NDX double as the index positions
	 * for getIndex and setIndex on object ids, and NDX_TOTAL is the required field count.
	 */
	private static final int NAME_NDX = 0;
	private static final int INDEX1_NDX = 1;
	private static final int INDEX2_NDX = 2;
	private static final int INDEX3_NDX = 3;
	private static final int VALUE_NDX = 4;
	private static final int NDX_TOTAL = 5;

	/**
	 * The database and queue start empty; nothing is read until Startup and a following Tick.
	 */
	public TL_Demo() {
		NEWLINE = String.valueOf('\r') + String.valueOf('\n');
		my_collection = new HashMap();
		my_pending_requests = new ArrayList();
		my_is_started = false;
	}

	/**
	 * Sets connection type 3, shows "DEMO: " plus the demo file's base name, and resets the flags
	 * so the next Tick loads the file; returns 0.
	 */
	public int Startup() {
		int result = 0;

		// set the physical connection type to DEMO
		EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(3));

		// display demo information in toolbar text box
		String baseName = EM_Support.getFileBasename(EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0).ToStr());
		EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setValue(new Variant("DEMO: " + baseName));

		my_is_started = true;
		my_is_loading = false;
		// Clearing configured forces a fresh file load on the next Tick even after an earlier run.
		my_is_configured = false;

		EM_Global.EM_Log.LogMsg(3, "TL_Demo:Startup: Device startup successful");

		result = 0;

		return result;
	}

	/**
	 * Returns 0 after releasing all queued requests, emptying the database and setting the
	 * connection to type 0, disconnected and read-only.
	 */
	public int Shutdown() {
		int result = 0;
		PL_Group cur_request = null;
		int ncur_request = 0;

		// Each waiting request is completed with ErrorId 3, so its caller gets RequestComplete
		// instead of waiting on a request that will never be processed.
		for (ncur_request = 0; ncur_request < my_pending_requests.size(); ncur_request++) {
			cur_request = (PL_Group) my_pending_requests.get(ncur_request);
			EM_Global.EM_Log.LogMsg(7, "TL_DEMO:TL_Device_Shutdown: Request timed out");
			cur_request.ErrorId = 3;
			cur_request.RequestComplete();
		} // end for

		my_pending_requests.clear();
		// Empties both the map and the sorted list, so a later start must reload the demo file.
		this.db_clear();

		EM_Global.PL_GlobalObjectList.ErrorRadioObjects(0);

		EM_Global.EM_Log.LogMsg(3, "TL_Demo:Shutdown: Device shutdown successful");

		// set the physical connection type to NONE
		EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(0));

		// set MIB variables
		EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(false));
		EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(true));
		// ConnectText gets an error id rather than a new text value.
		EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setErrorId(1);

		result = 0;

		return result;
	}

	/**
	 * Never answers immediately: returns 4 after queuing, and the answer arrives through
	 * RequestComplete on a later Tick. If adding throws, the request's ErrorId and the result are
	 * both 1.
	 */
	public int Send(PL_Group plgroup) {
		int result = 0;

		try {
			// add this request to the queue to be processed during a tick.
			result = 4;
			my_pending_requests.add(plgroup);
		} catch (Exception ex) {
			Err.set(ex);
			try {
				plgroup.ErrorId = 1;
				result = 1;
				Err.clear();
			} catch (Exception ex2) {
			}
		}
		return result;
	}

	/**
	 * Marks the MIB writable, then handles requests in arrival order. Actions 0/8 are GETs, 1/9
	 * SETs and 2/10 GETNEXTs; any other action gets ErrorId 1. RequestComplete is called for every
	 * dequeued request, whatever the outcome.
	 */
	private void process_requests() {
		PL_Group cur_request = null;

		EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(false));

		// The size is re-read on each pass, so any request queued before the queue empties is
		// handled in this same call.
		while (my_pending_requests.size() > 0) {
			cur_request = (PL_Group) my_pending_requests.get(0);
			my_pending_requests.remove(0);
			logRequest(cur_request);

			if ((cur_request.action == 0) || (cur_request.action == 8)) {
				do_get_request(cur_request);
			} else if ((cur_request.action == 1) || (cur_request.action == 9)) {
				do_set_request(cur_request);
			} else if ((cur_request.action == 2) || (cur_request.action == 10)) {
				do_getnext_request(cur_request);
			} else {
				cur_request.ErrorId = 1;
			}
			cur_request.RequestComplete();
		} // wend
	}

	/**
	 * Builds one log entry listing the group's elements, 1-based. The value is shown only for
	 * action 1. The third index is shown as an integer when getIndexType() is 0, otherwise as the
	 * extended dotted-decimal index.
	 */
	private void logRequest(PL_Group plgroup) {
		String log_msg = "";
		PL_ElementGeneral curElement = null;
		for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {
			curElement = plgroup.getElement(new Variant(ncurElement));
			log_msg += (nl + "\t" + ncurElement + ") " + curElement.objectId.Name);
			log_msg += ("" + (plgroup.action == 1 ? "[SET]"
					: plgroup.action == 0 ? "[GET]"
							: (plgroup.action == 2 ? "[GETNEXT]"
									: (plgroup.action == 8 ? "[GET_EI]"
											: (plgroup.action == 10 ? "[GETNEXT_EI]"
													: "[Invalid Action - " + plgroup.action)))));
			if (plgroup.action == 1) {
				log_msg += (", value=<" + curElement.ToStr() + ">");
			} // end if set action
			log_msg += ("(" + curElement.objectId.getIndex(INDEX1_NDX) + ", " + curElement.objectId.getIndex(INDEX2_NDX)
					+ ", "
					+ (curElement.objectId.getIndexType() == 0
							? "" + curElement.objectId.getIndex(INDEX3_NDX)
							: curElement.objectId.getExIndexDottedDecimalString())
					+ ")");
		} // end for number of elements
		EM_Global.EM_Log.LogMsg(5, log_msg);
	}

	/**
	 * Looks up each element by text id and always returns 0. A miss marks that element and the
	 * group with error 1 and sets errorKey, but the loop goes on, so found elements still receive
	 * values and errorKey ends up naming the last missing element.
	 */
	private int do_get_request(PL_Group plgroup) {
		int result = 0;
		PL_ElementGeneral curElement = null;
		String dbgString = "";
		Variant object = null;

		try {
			dbgString = "DEMO GET Request: " + plgroup.toString() + " count = " + plgroup.getElementCount();
			for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {
				curElement = plgroup.getElement(new Variant(ncurElement));
				object = db_object_get(curElement.objectId);
				if (object != null) {
					curElement.setValue(object);
				} else {
					curElement.setErrorId(1);
					plgroup.ErrorId = 1;
					plgroup.errorKey = curElement.objectId.GetTextId();
					Err.clear();
				} // end if
				dbgString += (NEWLINE + "    " + curElement.objectId.GetTextId() + " = <" + curElement.ToStr() + ">");
			} // end for
			EM_Global.EM_Log.LogMsg(6, dbgString);

			// The group is reset to 0 only when no element was missing.
			if (plgroup.ErrorId != 1)
				plgroup.ErrorId = 0;
		} catch (Exception ex) {
			// Exception path: prints diagnostics to standard output, then marks the element being
			// processed at the time, and the group, with error 1 and records its id as errorKey.
			Err.set(ex);
			try {
				System.out.println(ex);
				System.out.println("  " + dbgString);
				System.out.println("  Error: " + curElement.objectId.GetTextId() + " not in init list");
				if ("mnPrSysConfRadioName_3".equals(curElement.objectId.GetTextId())) {
					ex.printStackTrace();
					for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {
						curElement = plgroup.getItem(new Variant(ncurElement));
						System.out.println("  " + ncurElement + ": " + curElement.objectId.GetTextId());
					}
				}
				curElement.setErrorId(1);
				plgroup.ErrorId = 1;
				plgroup.errorKey = curElement.objectId.GetTextId();

				result = 0;
				Err.clear();
			} catch (Exception ex2) {
			}
		}
		return result;
	}

	/**
	 * Stores each element's value under its id. The RowStatus columns of five tables are handled
	 * specially: value 5 creates the row and rewrites the element's value to 2 (pending), while
	 * value 6 deletes the row's columns and stores nothing. Returns 0; an exception sets the
	 * group's ErrorId to 1.
	 */
	private int do_set_request(PL_Group plgroup) {
		int result = 0;
		PL_ElementGeneral curElement = null;
		String dbgString = "";
		PL_ObjectId new_objid = null;
		boolean add_flag;

		try {
			// Declared outside the loop, so once a DpmCg create picks a new slot, every later
			// element of the same group is stored at that index2, moving the row's other columns
			// into the new row.
			int newIndex2 = 0;
			dbgString = "DEMO SET Request: count = " + plgroup.getElementCount();
			for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {
				curElement = plgroup.getElement(new Variant(ncurElement));

				add_flag = true;

				if (curElement.objectId.Name.equals("mnPrRouteConfRowStatus")) {
					if (curElement.getValue().toInt() == 5) {
						// create an index row in column mnPrRouteConfIndex
						// which uses index2 to store the assigned table index
						new_objid = new PL_ObjectId();
						// A copy is renamed, so the request's own id is untouched; the index
						// column's value is the row's index2.
						new_objid.Copy(curElement.objectId);
						new_objid.Name = ("mnPrRouteConfIndex");
						db_object_add(new_objid, new Variant(new_objid.getIndex(INDEX2_NDX)));
						new_objid = null;

						// put the object in the pending state
						curElement.setValue(new Variant(2));

					} else if (curElement.getValue().toInt() == 6) {
						// Deletes the RowStatus entry itself, then each listed column of the same
						// row by renaming one copied id; removing an absent key leaves the map
						// unchanged.
						db_object_remove(curElement.objectId);
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						new_objid.Name = ("mnPrRouteConfIndex");
						db_object_remove(new_objid);
						new_objid.Name = ("mnPrRouteConfDest");
						db_object_remove(new_objid);
						new_objid.Name = ("mnPrRouteConfMask");
						db_object_remove(new_objid);
						new_objid.Name = ("mnPrRouteConfNextHop");
						db_object_remove(new_objid);
						new_objid.Name = ("mnPrRouteConfMetric");
						db_object_remove(new_objid);
						new_objid = null;
						add_flag = false;
					}
				} else if (curElement.objectId.Name.equals("mnPrTrapConfRowStatus")) {
					if (curElement.getValue().toInt() == 5) {
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						new_objid.Name = ("mnPrTrapIndex");
						db_object_add(new_objid, new Variant(new_objid.getIndex(INDEX2_NDX)));
						new_objid = null;

						// put the object in the pending state
						curElement.setValue(new Variant(2));
					} else if (curElement.getValue().toInt() == 6) {
						db_object_remove(curElement.objectId);
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						// Each trap column removal sits in its own try, so one failure does not
						// stop the remaining ones.
						try {
							new_objid.Name = ("mnPrTrapIndex");
							db_object_remove(new_objid);
						} catch (Exception ex) {
						}
						try {
							new_objid.Name = ("mnPrTrapConfTrapAddr");
							db_object_remove(new_objid);
						} catch (Exception ex3) {
						}
						try {
							new_objid.Name = ("mnPrTrapConfTrapComm");
							db_object_remove(new_objid);
						} catch (Exception ex4) {
						}
						new_objid = null;
						add_flag = false;
					}
				} else if (curElement.objectId.Name.equals("mnPrUsersConfRowStatus")) {
					// Users and hosts rows are only put into the pending state on create; no index
					// column is added.
					if (curElement.getValue().toInt() == 5) {
						curElement.setValue(new Variant(2));
					} else if (curElement.getValue().toInt() == 6) {
						db_object_remove(curElement.objectId);
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						String[] columns = { "mnPrUsersConfMiscString", "mnPrUsersConfStorageType", "mnPrUsersConfRole",
								"mnPrUsersConfProtocols", "mnPrUsersConfFlags", "mnPrUsersConfPasswordSet", };

						for (int i = 0; i < columns.length; i++) {
							new_objid.Name = (columns[i]);
							db_object_remove(new_objid);
						}
						new_objid = null;
						add_flag = false;
					}
				} else if (curElement.objectId.Name.equals("mnPrHostsConfRowStatus")) {
					if (curElement.getValue().toInt() == 5) {
						curElement.setValue(new Variant(2));
					} else if (curElement.getValue().toInt() == 6) {
						db_object_remove(curElement.objectId);
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						String[] columns = { "mnPrHostsConfPort", "mnPrHostsConfAddr", "mnPrHostsConfType",
								"mnPrHostsConfParameter", "mnPrHostsConfStorageType", };

						for (int i = 0; i < columns.length; i++) {
							new_objid.Name = (columns[i]);
							db_object_remove(new_objid);
						}
						new_objid = null;
						add_flag = false;
					}
				} else if (curElement.objectId.Name.equals("mnPrDpmCgConfRowStatus")) {
					if (curElement.getValue().toInt() == 5) {
						// If this row's RowStatus already exists, the first free index2 at or
						// after the requested one is taken. For example, a request at index2 3
						// with rows 3 and 4 present gives newIndex2 5.
						if (my_collection.containsKey(curElement.objectId.GetTextId())) {
							newIndex2 = db_getNextOpenTableSlot(curElement.objectId);
						} // end if the requested row already exists

						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						new_objid.Name = ("mnPrDpmCgIndex");
						// Uses the new slot when one was assigned, otherwise the requested index2.
						int index2 = (newIndex2 > 0 ? newIndex2 : new_objid.getIndex(INDEX2_NDX));
						new_objid.setIndex(INDEX2_NDX, index2);
						db_object_add(new_objid, new Variant(index2));
						curElement.setValue(new Variant(2));
					} else if (curElement.getValue().toInt() == 6) {
						db_object_remove(curElement.objectId);
						new_objid = new PL_ObjectId();
						new_objid.Copy(curElement.objectId);
						String[] columns = { "mnPrDpmCgConfType", "mnPrDpmCgConfCount", "mnPrDpmCgConfName",
								"mnPrDpmCgConfChAllocRate", "mnPrDpmCgConfIntf1", "mnPrDpmCgConfSharpEnabled1",
								"mnPrDpmCgConfIntf2", "mnPrDpmCgConfSharpEnabled2", };

						for (int i = 0; i < columns.length; i++) {
							new_objid.Name = (columns[i]);
							db_object_remove(new_objid);
						}
						new_objid = null;
						add_flag = false;
					}
				}

				// add_flag is false only after a row delete.
				if (add_flag) {
					if (newIndex2 > 0) {
						// use the newly assigned open table slot
						curElement.objectId.setIndex(INDEX2_NDX, newIndex2);
					}
					// Replaces any stored value and inserts the id into the sorted list unless an
					// equal id is already there.
					db_object_add(curElement.objectId, curElement.getValue());
				}

				dbgString += (NEWLINE + "    " + curElement.objectId.GetTextId() + " = <" + curElement.ToStr() + ">");
			} // end for
			EM_Global.EM_Log.LogMsg(6, dbgString);

			plgroup.ErrorId = 0;
			result = 0;

		} catch (Exception ex) {
			Err.set(ex);
			try {
				plgroup.ErrorId = 1;
				EM_Global.EM_Log.LogSysError(0, "TL_Demo:do_set_request");
				Err.clear();
			} catch (Exception ex2) {
			}
		}
		return result;
	}

	/**
	 * For each element, finds the first stored id greater than the element's id. Only a match on
	 * the same Name counts as success, since a different Name means the column has run out.
	 * Returns 0; the group ErrorId is the first non-zero element error.
	 */
	private int do_getnext_request(PL_Group plgroup) {
		int result = 0;

		PL_ElementGeneral curElement = null;
		String dbgString = "";
		Variant Value = new Variant();
		PL_ObjectId next_obj = null;
		Variant object = null;
		int grp_stat = 0;

		try {
			grp_stat = 0;
			dbgString = ("DEMO GETNEXT Request: " + plgroup.toString() + " count = " + plgroup.getElementCount());

			for (int ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {
				curElement = plgroup.getElement(new Variant(ncurElement));
				// These objects are stored with indices derived from their table id, so the search
				// key is rebuilt the same way first.
				if (curElement.objectId.Name.startsWith("if")) {
					setIndicesFromTableId(curElement);
				}
				// Error 2 marks an element still in play. Elements whose next instance is not
				// found are moved to 1 and skip the value load below.
				curElement.setErrorId(2);
				next_obj = db_object_next(curElement.objectId);
				if (next_obj == null) {
					// couldn't find the next instance in the DB
					curElement.setErrorId(1);
				} else if (!next_obj.Name.equals(curElement.objectId.Name)) {
					// found an object, but not the correct object
					curElement.setErrorId(1);
				} else {
					// found the correct object. save it for later
					curElement.objectId.Copy(next_obj);
				} // end if
				if (curElement.getErrorId() == 2) {
					Value.setNull();
					object = db_object_get(curElement.objectId);
					if (object != null) {
						Value.set(object);
					}
					if (!Value.isNull()) {
						curElement.setValue(Value);
					} // end if
				} // end if

				// Any element whose error id is still non-zero is logged as not found. grp_stat
				// keeps only the first such id.
				if (curElement.getErrorId() != 0) {
					dbgString += (NEWLINE + "    next instance of " + curElement.objectId.Name + " not found.");
					if (grp_stat == 0) {
						grp_stat = curElement.getErrorId();
					} // end if
				} else {
					dbgString += (NEWLINE + "    " + curElement.objectId.GetTextId() + " = <" + curElement.ToStr() + ">");
				} // end if error
			} // end for

			plgroup.ErrorId = grp_stat;
			EM_Global.EM_Log.LogMsg(6, dbgString);
			result = 0;
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "TL_Demo:do_getnext_request");
				Err.clear();
			} catch (Exception ex2) {
			}
		}
		return result;
	}

	/**
	 * Reverses the table id encoding used in read_config_file. Ids below 100 are eth tables (local
	 * radio, -2, id), ids below 1000 are rf tables (e.g. 205 gives 2, -1, 5), and larger ids are
	 * snmp tables (e.g. 12345 gives 12, 3, 45). The round trip holds only if index3 is under 100
	 * and an snmp index2 is under 10.
	 */
	private void setIndicesFromTableId(PL_ElementGeneral curElement) {
		PL_ObjectId obId = curElement.objectId;
		int ifTableId = obId.ifTableID;
		if (ifTableId < 100) {
			// eth table
			localRadio = EM_Support.EM_GetLocalRadio(localRadio);
			obId.setIndex(INDEX1_NDX, localRadio);
			obId.setIndex(INDEX2_NDX, -2);
			obId.setIndex(INDEX3_NDX, ifTableId);
		} else if (ifTableId < 1000) {
			// rf table
			obId.setIndex(INDEX1_NDX, ifTableId / 100);
			obId.setIndex(INDEX2_NDX, -1);
			obId.setIndex(INDEX3_NDX, ifTableId % 100);
		} else {
			// snmp table
			obId.setIndex(INDEX1_NDX, ifTableId / 1000);
			obId.setIndex(INDEX2_NDX, (ifTableId % 1000) / 100);
			obId.setIndex(INDEX3_NDX, ifTableId % 100);
		}
	}

	/**
	 * Does one step per call. When started but not configured or loading, it sets IsConnected and
	 * reads the whole file within this call; once configured, it drains the queue. Requests sent
	 * before then stay queued.
	 */
	public void Tick() {
		if (my_is_started) {
			if (!my_is_configured) {
				if (!my_is_loading) {
					my_is_loading = true;
					// mark the device connected before the demo file is read
					EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));

					read_config_file(EM_Global.DataDict.getItem("SelDemoFilename").globalObject(0, 0, 0).ToStr());
				}
			} else {
				process_requests();
			}
		}
	}

	/**
	 * Loads every non-blank line that does not start with # into the database, then sorts the ids.
	 * Lines with too few fields are skipped silently; lines with bad fields are logged and
	 * skipped. On an exception the flags are left as they are, so my_is_loading stays true and
	 * Tick neither reloads nor processes requests until Startup resets it.
	 */
	public void read_config_file(String file_name) {
		String[] cfg_data = null;
		String cfg_line = "";
		PL_ElementGeneral cur_object = null;
		PL_Element cur_ObjectIntIndexed = null;
		PL_ElementExtended cur_objectExtended = null;
		boolean isExtendedIndex = false;
		int i = 0;
		PL_Progress progress = null;
		double pct = 0;
		boolean data_error = false;
		List temp_objId_list = new ArrayList();
		try {
			progress = new PL_Progress();
			String basename = EM_Support.getFileBasename(file_name);
			progress.DisplayProgress("Demo Initialization",
					"Initializing demo mode with configuration data from " + basename + ".", (Form) null, false);
			progress.UpdateStatus(4, new Variant(0), "");
			// File number 5 is the handle for every later read, position query and close.
			FileSystem.openInput(file_name, 5);

			// Two reusable elements, one for integer indices and one for extended ones; init()
			// resets the chosen one before each line.
			cur_ObjectIntIndexed = new PL_Element();
			cur_objectExtended = new PL_ElementExtended();

			// seed the database with the local radio index
			cur_object = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0);
			cur_object.setValue(new Variant(1));
			my_collection.put(cur_object.objectId.GetTextId(), cur_object.getValue());
			temp_objId_list.add(cur_object.objectId);

			while (!FileSystem.isEOF(5)) {
				// Percent of the file consumed for the progress bar, e.g. position 500 of 2000
				// gives 25.
				pct = FileSystem.getFileLoc(5) * 100 / FileSystem.getFileLen(5);
				progress.UpdateStatus(4, new Variant(pct), "");

				cfg_line = FileSystem.in(5).inputLine().toString();
				cfg_line = cfg_line.trim();
				// Ignore comment lines and blank lines.
				// Comment lines start with the '#' character.
				if ((!cfg_line.equals("")) && (cfg_line.charAt(0) != '#')) {
					cfg_data = Strings.split(cfg_line, ",", 5);
					for (i = 0; i < cfg_data.length; i++) {
						cfg_data[i] = cfg_data[i].trim();
					}

					// Validate we have our proper number of fields
					if (cfg_data.length - 1 >= NDX_TOTAL - 1) {

						// an index2 field in angle brackets holds an extended index
						isExtendedIndex = cfg_data[2].startsWith("<");
						if (isExtendedIndex) {
							cur_object = cur_objectExtended;
						} else {
							cur_object = cur_ObjectIntIndexed;
						}
						cur_object.init();

						data_error = false;

						// Each field is parsed in its own try, so every bad field on the line is
						// detected. The logged message is whatever Err holds after the last
						// failure.
						try {
							PL_DataDict.setElemName(cur_object, cfg_data[NAME_NDX]);
						} catch (Exception ex) {
							Err.set(ex);
							data_error = true;
						}
						try {
							cur_object.objectId.setIndex(INDEX1_NDX, Integer.parseInt(cfg_data[INDEX1_NDX]));
						} catch (Exception ex) {
							Err.set(ex);
							data_error = true;
						}
						try {
							if (isExtendedIndex) {
								cur_object.objectId
										.setEx1Index(cfg_data[INDEX2_NDX].substring(1, cfg_data[INDEX2_NDX].length() - 1));
							} else
								cur_object.objectId.setIndex(INDEX2_NDX, Integer.parseInt(cfg_data[INDEX2_NDX]));
						} catch (Exception ex) {
							Err.set(ex);
							data_error = true;
						}
						try {
							cur_object.objectId.setIndex(INDEX3_NDX, Integer.parseInt(cfg_data[INDEX3_NDX]));
						} catch (Exception ex) {
							Err.set(ex);
							data_error = true;
						}
						try {
							cur_object.FromStr(cfg_data[VALUE_NDX]);
						} catch (Exception ex) {
							Err.set(ex);
							data_error = true;
						}
						if (data_error) {
							EM_Global.EM_Log.LogMsg(1,
									"TL_Demo:read_config_file: error in file <" + cfg_line + ">: "
											+ Err.getError().getMessage());
						} else {
							PL_ObjectId obId = cur_object.objectId;
							// Encodes the table id from the indices, e.g. index1 2, index2 -1,
							// index3 5 gives rf id 205; setIndicesFromTableId reverses it for
							// GETNEXT.
							if (obId.Name.startsWith("if")) {
								// Save the table id; index positions are
								// different for eth, rf, and snmp tables.
								if (obId.getIndex(INDEX2_NDX) == -2) {
									// eth table
									obId.ifTableID = obId.getIndex(INDEX3_NDX);
								} else if (obId.getIndex(INDEX2_NDX) == -1) {
									// rf table
									obId.ifTableID = obId.getIndex(INDEX1_NDX) * 100 + obId.getIndex(INDEX3_NDX);
								} else {
									// snmp table
									obId.ifTableID = obId.getIndex(INDEX1_NDX) * 1000 + obId.getIndex(INDEX2_NDX) * 100
											+ obId.getIndex(INDEX3_NDX);
								}
							}

							// Ids are collected for one sort at the end instead of a sorted insert
							// per line.
							my_collection.put(obId.GetTextId(), cur_object.getValue());
							temp_objId_list.add(obId);
						}
					} // end if valid number of fields
				} // end if a comment line or a data line
			} // end while not eof

			cur_object = null;

			// close the file
			FileSystem.close(5);
			progress.UpdateStatus(0, new Variant(100), "");
			progress = null;
			PL_ObjectId[] temp_array = (PL_ObjectId[]) temp_objId_list.toArray(new PL_ObjectId[0]);
			// Natural order via compareTo, the same ordering db_object_insert and db_object_next
			// rely on.
			Arrays.sort(temp_array);

			my_sorted_ids = new ArrayList();

			for (i = 0; i < temp_array.length; i++) {
				my_sorted_ids.add(temp_array[i]);
			}

			// Reached only when the whole file was processed; from the next Tick on, requests are
			// served.
			my_is_configured = true;
			my_is_loading = false;
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogMsg(1, "TL_Demo:read_config_file: '" + file_name + "'");
				EM_Global.EM_Log.LogSysError(0, "TL_Demo:read_config_file: '" + file_name + "'");
				Err.clear();
			} catch (Exception ex2) {
			}
			try {
				FileSystem.close(5);
			} catch (Exception ex3) {
			}
			try {
				if (progress != null) {
					progress.UpdateStatus(0, new Variant(100), "");
				}
			} catch (Exception ex4) {
			}
		}
	}

	/**
	 * Prints each sorted id with its indices, key and stored value to standard output; every
	 * sorted id needs a map entry, or the cast value is null.
	 */
	private void printDb() {
		for (int i = 0; i < my_sorted_ids.size(); i++) {
			PL_ObjectId objId = (PL_ObjectId) my_sorted_ids.get(i);
			int[] exNdxes = objId.getExIndexArrayCopy();
			String indexStr = "";
			if (exNdxes != null) {
				for (int j = 0; j < exNdxes.length; j++) {
					indexStr += exNdxes[j] + (j < exNdxes.length - 1 ? "," : "");
				}
			}
			System.out.println("DB: name:<" + objId.Name + ">" + " index-type:" + objId.indexType + " ["
					+ objId.getIndex(INDEX1_NDX) + "," + objId.getIndex(INDEX2_NDX) + "," + objId.getIndex(INDEX3_NDX)
					+ "]" + " <" + objId.getExIndexDottedDecimalString() + ">" + " DB key: '" + objId.GetTextId() + "'"
					+ " DB value: <" + ((Variant) my_collection.get(objId.GetTextId())).toString() + ">");
		}
	}

	// Remove an object ID from the database
	private void db_object_remove(PL_ObjectId obj_id) {
		try {
			my_collection.remove(obj_id.GetTextId());
		} catch (Exception ex) {
		}
		try {
			my_sorted_ids.remove(obj_id);
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "TL_Demo:db_object_remove");
				Err.clear();
			} catch (Exception ex2) {
			}
		}
	}

	/**
	 * Returns the requested index2 if it is free; otherwise increments index 2, the same position
	 * as INDEX2_NDX, on a copy until no key matches.
	 */
	private int db_getNextOpenTableSlot(PL_ObjectId obj_id) {
		// create a copy of the ObjectID so we don't affect the applications copy
		// of the object id.
		PL_ObjectId newId = new PL_ObjectId();
		newId.Copy(obj_id);
		// advance index2 until no entry exists for it
		while (my_collection.containsKey(newId.GetTextId())) {
			newId.setIndex(2, newId.getIndex(2) + 1);
		}
		return newId.getIndex(2);
	}

	// Add an object ID and its associated Variant value to the database
	private void db_object_add(PL_ObjectId obj_id, Variant Value) {
		try {
			my_collection.put(obj_id.GetTextId(), Value);
			db_object_insert(obj_id);
		} catch (Exception ex) {
			Err.set(ex);
			try {
				EM_Global.EM_Log.LogSysError(0, "TL_Demo:db_object_add");
				Err.clear();
			} catch (Exception ex2) {
			}
		}
	}

	// insert an object ID into the sorted object ID list in its sort position.
	private void db_object_insert(PL_ObjectId insert_obj_id) {
		int i = 0;
		int cmp = 0;
		PL_ObjectId cur_obj_id;

		for (i = 0; i < my_sorted_ids.size(); i++) {
			cur_obj_id = (PL_ObjectId) my_sorted_ids.get(i);
			cmp = insert_obj_id.compareTo(cur_obj_id);
			if (cmp == 0) {
				// already in the list
				return;
			}
			if (cmp < 0) {
				// found the first id that is greater than the new objectID
				my_sorted_ids.add(i, insert_obj_id);
				return;
			}
		}
		// got here since the for loop didn't find any object IDs before the
		// Object ID passed to this method. add the object ID to the end.
		my_sorted_ids.add(insert_obj_id);
	}

	// Clear the database
	private void db_clear() {
		my_collection.clear();
		my_sorted_ids.clear();
	}

	// Retrieve the Variant value associated with an Object ID
	private Variant db_object_get(PL_ObjectId obj_id) {
		Variant db_object_get = new Variant();
		Object obj = my_collection.get(obj_id.GetTextId());
		if (obj == null) {
			return null;
		}
		db_object_get.set(obj);
		return db_object_get;
	}

	// Scan the sorted database for the first object ID after objId.
	private PL_ObjectId db_object_next(PL_ObjectId objId) {
		int i;
		int numIds = my_sorted_ids.size();
		PL_ObjectId testObj;
		try {
			for (i = 0; i < numIds; i++)
			{
				testObj = (PL_ObjectId) my_sorted_ids.get(i);
				if (objId.compareTo(testObj) < 0) {
					return testObj; // return the next object in the database
				}
			}
			return null; // no object found
		} catch (Exception e) {
			return null;
		}
	}
}
