/*
 * Shows the alarm configuration tables for four radios in a tabbed form, one grid and summary
 * label per tab. Form_Load builds one IL_Table per radio, binds its columns to data dictionary
 * objects, registers each with a table selector and hands that selector to the radio tab control,
 * which opens on the radio chosen by SetArg. userEvent then routes events from the selector, the
 * map column and the restore-defaults SCP command: switching tabs rebinds the map column and fills
 * empty tables, map cells are rendered from bit flags, and a finished command refills the active
 * table. The setters move listener registration whenever an object is swapped, and Form_Unload
 * clears them all.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableCol;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ScpCommand;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class frm_AlarmCfgTbl extends Layout_AlarmCfgTbl implements
		ActionListener, UserEventListener {

	/**
	 * Radio number after SetArg, kept in the range 1 to 4 and used as the suffix of the window
	 * tag.
	 */
	private int my_window_arg = 0;

	/**
	 * Read from the data dictionary only when SetArg gets a negative argument, and kept otherwise.
	 */
	private String my_window_name = "";

	private int my_radio = 0;

	/**
	 * Map column of the active table; this form listens to it to supply each cell's display text.
	 */
	private IL_TableCol my_settings_col = null;

	/**
	 * Restore-defaults command in progress; listened to so the table can be refilled when it
	 * completes.
	 */
	private PL_ScpCommand my_scp_command = null;

	private IL_RadioTab my_radio_tab = null;

	private IL_TableSelector my_table_selector = null;

	private IL_FormMgr my_form_mgr = null;

	public void init() {
		// The initialized guard keeps repeated calls from building the layout or adding the button
		// listener twice.
		if (initialized)
			return;

		initialized = true;
		initLayout();

		if (!unloaded)
			enableEvents();

		super.init();
	}

	/**
	 * A negative argument reads the name and argument from the data dictionary; any other value is
	 * taken as the radio number. Values outside 1 to 4 fall back to radio 1, so 3 gives radio 3
	 * while 0 or 7 give radio 1.
	 */
	public void SetArg(int new_arg) {
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName")
						.globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg")
						.globalObject(0, 0, 0).getValue().toInt();

			} else {
				my_window_arg = new_arg;
			}

			// We get our radio number from our arguement
			if (my_window_arg > 0 && my_window_arg <= 4) {
				my_radio = my_window_arg;
			} else {
				my_radio = 1;
			}

			// Save our tag name for saving my windows position
			my_window_arg = my_radio;
			// With radio 2 the tag becomes the window name followed by ":2".
			setTag(new Variant(my_window_name + ":" + my_window_arg));

			setTitle("Configuration / "
					+ EM_Global.DataDict.getItem("SIM_RadioPosition")
							.globalObject(my_radio, 0, 0).ToStr()
					+ " Alarm Table");

			// Saved coordinates are applied only on the negative-argument call from Form_Load, so
			// later calls from tab switches do not move the window.
			if (new_arg < 0)
				EM_Support.getFormCoordinates(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "SetArg");
		}

	}

	public void Form_Load() {

		try {

			IL_Table cur_table = null;
			int i = 0;
			EMTable grid = null;
			VbLabel summary = null;

			// Must run before SelectRadio below so my_radio holds the starting radio.
			SetArg(-1);

			// Bind our radio tab control
			setmy_radio_tab(new IL_RadioTab());
			getmy_radio_tab().Bind(SSTab1, txt_TabRadioName, 4);

			setmy_table_selector(new IL_TableSelector());

			// Tell the form manager that there is a cmd_Close button connected
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmd_Close, null, null);

			// Add the tables stored in the tab strip control
			for (i = 1; i <= 4; i++) {
				// Each pass builds radio i's table. Its columns use object ids from
				// GetNewObjectId(i, 0, 0), and BindDetail receives i * 131071, which is 393213 for
				// i = 3.
				cur_table = new IL_Table();
				// Link up the grid and summary labels with the correct tables
				if (i == 1) {
					grid = grd_NePriTable;
					summary = lbl_NePriSummary;
				} else if (i == 2) {
					grid = grd_FePriTable;
					summary = lbl_FePriSummary;
				} else if (i == 3) {
					grid = grd_NeSecTable;
					summary = lbl_NeSecSummary;
				} else if (i == 4) {
					grid = grd_FeSecTable;
					summary = lbl_FeSecSummary;
				} else {
					grid = null;
					summary = null;
				}

				// Bind the table to the refresh button
				cur_table.Bind(cmd_Refresh);
				// Bind the table to the edit button and command table
				cur_table.BindDetail(null, cmd_Edit, null, "AlarmCfgDtl", i
						* 131071);

				// Bind all the displayed columns to the table
				cur_table.BindColumn(1, EM_Global.DataDict.getItem(
						"mnPrAlarmConfIndex").GetNewObjectId(i, 0, 0),
						2, 600, null);
				cur_table.BindColumn(2, EM_Global.DataDict.getItem(
						"mnPrAlarmConfAbrev").GetNewObjectId(i, 0, 0),
						2, 1000, null);
				cur_table.BindColumn(3, EM_Global.DataDict.getItem(
						"mnPrAlarmConfName").GetNewObjectId(i, 0, 0),
						2, 7000, null);
				// Column 4 is looked up by this object name in my_table_selector_ActivateTable,
				// and its cell text comes from get_map_text.
				cur_table.BindColumn(4, EM_Global.DataDict.getItem(
						"mnPrAlarmConfMap").GetNewObjectId(i, 0, 0),
						2, 1400, null);

				// Add our table to all the others
				getmy_table_selector().Bind(i, cur_table, grid, summary, false);

			}

			// Link the selector to the radio tab
			getmy_radio_tab().BindSelector(getmy_table_selector(), "alarmCfg");
			// Select our default radio
			getmy_radio_tab().SelectRadio(my_radio);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "Form_Load");
		}

	}

	public void Form_Unload(int Cancel) {
		try {

			// The selector is unbound before being cleared, and clearing it through its setter
			// also removes this form as its listener.
			my_form_mgr = null;
			getmy_table_selector().Unbind();
			setmy_table_selector(null);

			setmy_radio_tab(null);

			setmy_settings_col(null);
			setmy_scp_command(null);

			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "Form_Unload");
		}

	}

	/**
	 * Builds a comma-separated list of set flags in a fixed order: the four alarm levels first,
	 * then NE and FE relays. Bit 0x10 is not checked. If the element reports an error, text is
	 * left unchanged. Example: map 0x401 yields "Major, NE Relay 1", and map 0 yields "None".
	 */
	private void get_map_text(PL_Element element, Variant text) {
		try {
			int map = 0;
			String separator = "";

			if (element.getErrorId() == 0) {

				// Display our matrix bits
				text.set("");
				separator = "";

				map = element.getValue().toInt();
				if ((map & 0x400) != 0) {
					text.set(text + separator + "Major");
					separator = ", ";
				}
				if ((map & 0x800) != 0) {
					text.set(text + separator + "Minor");
					separator = ", ";
				}
				if ((map & 0x1000) != 0) {
					text.set(text + separator + "HPA");
					separator = ", ";
				}
				if ((map & 0x2000) != 0) {
					text.set(text + separator + "LPA");
					separator = ", ";
				}
				if ((map & 1) != 0) {
					text.set(text + separator + "NE Relay 1");
					separator = ", ";
				}
				if ((map & 2) != 0) {
					text.set(text + separator + "NE Relay 2");
					separator = ", ";
				}
				if ((map & 4) != 0) {
					text.set(text + separator + "NE Relay 3");
					separator = ", ";
				}
				if ((map & 8) != 0) {
					text.set(text + separator + "NE Relay 4");
					separator = ", ";
				}
				if ((map & 0x20) != 0) {
					text.set(text + separator + "FE Relay 1");
					separator = ", ";
				}
				if ((map & 0x40) != 0) {
					text.set(text + separator + "FE Relay 2");
					separator = ", ";
				}
				if ((map & 0x80) != 0) {
					text.set(text + separator + "FE Relay 3");
					separator = ", ";
				}
				if ((map & 0x100) != 0) {
					text.set(text + separator + "FE Relay 4");
					separator = ", ";
				}
				// Say none if you were unable to look any thing up
				if (text.toString().equals("")) {
					text.set("None");
				}
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "get_map_text");
		}

	}

	// /my_settings_col
	public IL_TableCol getmy_settings_col() {
		IL_TableCol col = null;
		try {
			col = my_settings_col;
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "getmy_settings_col");
		}

		return col;
	}

	/**
	 * The old column is detached before the new one is attached, so events from a replaced column
	 * stop arriving; passing null only detaches.
	 */
	public void setmy_settings_col(IL_TableCol settingsCol) {
		try {
			if (my_settings_col != null)
				my_settings_col.removeUserEventListener(this);

			my_settings_col = settingsCol;
			if (my_settings_col != null)
				my_settings_col.addUserEventListener(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_settings_col");
		}

	}

	// /my_scp_command
	public PL_ScpCommand getmy_scp_command() {
		PL_ScpCommand command = null;
		try {
			command = my_scp_command;
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "getmy_scp_command");
		}

		return command;
	}

	/**
	 * Same swap pattern: subscribing to the new command is what lets its completion event reach
	 * userEvent.
	 */
	public void setmy_scp_command(PL_ScpCommand scpCommand) {
		try {
			if (my_scp_command != null)
				my_scp_command.removeUserEventListener(this);

			my_scp_command = scpCommand;
			if (my_scp_command != null)
				my_scp_command.addUserEventListener(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_scp_command");
		}

	}

	// /my_radio_tab
	public IL_RadioTab getmy_radio_tab() {
		IL_RadioTab radioTab = null;
		try {
			radioTab = my_radio_tab;
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "getmy_radio_tab");
		}

		return radioTab;
	}

	/**
	 * Same swap pattern for the radio tab control.
	 */
	public void setmy_radio_tab(IL_RadioTab radioTab) {
		try {
			if (my_radio_tab != null)
				my_radio_tab.removeUserEventListener(this);

			my_radio_tab = radioTab;
			if (my_radio_tab != null)
				my_radio_tab.addUserEventListener(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_radio_tab");
		}

	}

	// /my_table_selector
	public IL_TableSelector getmy_table_selector() {
		IL_TableSelector selector = null;
		try {
			selector = my_table_selector;
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "getmy_table_selector");
		}

		return selector;
	}

	/**
	 * Same swap pattern; the selector's table-activation events reach userEvent only while it is
	 * registered here.
	 */
	public void setmy_table_selector(IL_TableSelector tableSelector) {
		try {
			if (my_table_selector != null)
				my_table_selector.removeUserEventListener(this);

			my_table_selector = tableSelector;
			if (my_table_selector != null)
				my_table_selector.addUserEventListener(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_table_selector");
		}

	}

	private void cmd_RestoreDefaults_Click() {
		try {

			int choice = 0;

			// Confirm that the user really wants to restore alarm defaults
			choice = EM_Global.EM_Log.Popup(
					3,
					"Are you sure you want to restore this radios alarm"
							+ " settings to the factory defaults?", 4,
					"Confirm Restore Defaults");

			// 6 is the "Yes" answer
			if (choice == 6) {

				// Command 25 is sent for the instance of the currently selected table; storing it
				// through the setter subscribes to its completion.
				setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(
						getmy_table_selector().getCurInstanceId(),
						25, new Variant(new Variant()), 1));
				getmy_scp_command().PopupResult(false);

			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "cmd_RestoreDefaults_Click");
		}

	}

	/**
	 * Runs when the selector activates a table. SetArg realigns my_radio, the title and the tag
	 * with the new instance id.
	 */
	private void my_table_selector_ActivateTable(IL_Table new_table) {
		try {

			SetArg(getmy_table_selector().getCurInstanceId());

			// Make sure we were able to find the table
			if (new_table == null) {
				setmy_settings_col(null);
			} else {
				// Connect up to the settings column
				setmy_settings_col(new_table
						.GetColumnByObjectName("mnPrAlarmConfMap"));
				// Make sure this table has data before we lay every thing out
				if (new_table.getRowCount() <= 0)
					new_table.Fill();
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "my_table_selector_ActivateTable");
		}

	}

	private void my_scp_command_CommandComplete(int status) {
		try {

			IL_Table cur_table = null;

			// The active table is refilled whatever status the command returned; with no active
			// table nothing happens.
			cur_table = getmy_table_selector().GetActiveTable();
			if (cur_table == null) {
				return;
			}

			cur_table.Fill();
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "my_scp_command_CommandComplete");
		}

	}

	private void my_settings_col_GetText(PL_Element element, Variant text) {
		try {
			get_map_text(element, text);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "my_settings_col_GetText");
		}

	}

	/**
	 * Only the restore-defaults button is handled here; enableEvents registers this form on that
	 * button alone.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmd_RestoreDefaults) {
			cmd_RestoreDefaults_Click();
		}
	}

	/**
	 * Events are matched first by source, then by type: 62 activates a table, 80 completes a
	 * command, and 61 asks for a map cell's text, which get_map_text writes into the arg2 Variant.
	 */
	public void userEvent(UserEvent e) {
		if (e.getSource() == my_table_selector) {
			if (e.getType() == 62) {
				my_table_selector_ActivateTable((IL_Table) e.getArg1()
						.toObject());
			}
		} else if (e.getSource() == my_scp_command) {
			if (e.getType() == 80) {
				my_scp_command_CommandComplete(e.getArg1().toInt());
			}
		} else if (e.getSource() == my_settings_col) {
			if (e.getType() == 61) {
				my_settings_col_GetText((PL_Element) e.getArg1().toObject(), e
						.getArg2());
			}
		}
	}

	/**
	 * Called from init unless the form is already unloaded.
	 */
	public void enableEvents() {
		cmd_RestoreDefaults.addActionListener(this);
	}
}
