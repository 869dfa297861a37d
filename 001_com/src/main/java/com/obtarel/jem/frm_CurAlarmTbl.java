/*
 * Shows the current alarm configuration of four radio positions as four tables, one per tab, and
 * turns each alarm's map bit field into readable text. Form_Load first calls SetArg(-1) to take
 * the window name and radio number from the global data dictionary. It then builds a form manager,
 * a radio tab and a table selector that holds one five-column table per radio instance. After
 * that, userEvent drives the work: when the selector activates a table, SetArg runs again, the
 * active table and its map column are tracked, and the table is filled if it is empty. The text
 * events of that column and the row events of that table come back through the same listener. The
 * fields set through the setmy_* setters decide which sources userEvent reacts to, and Form_Unload
 * clears them.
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
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

@SuppressWarnings("all")
public class frm_CurAlarmTbl extends Layout_CurAlarmTbl implements UserEventListener {
    /**
     * Window argument as last set; SetArg always leaves it equal to my_radio, so after any call it
     * is between 1 and 4.
     */
    private int my_window_arg = 0;
    /**
     * Read from the data dictionary only when SetArg gets a negative argument, so later tab
     * activations keep the name taken in Form_Load.
     */
    private String my_window_name = "";
    private int my_radio = 0;
    /**
     * Map column of the active table; its text events are routed to get_map_text.
     */
    private IL_TableCol my_settings_col = null;
    /**
     * Table now active; setting it through setmy_cur_table moves this form's event listener onto
     * it.
     */
    private IL_Table my_cur_table = null;
    private IL_RadioTab my_radio_tab = null;
    /**
     * Holds the four per-radio tables and reports which one becomes active.
     */
    private IL_TableSelector my_table_selector = null;
    private IL_FormMgr my_form_mgr = null;

    public frm_CurAlarmTbl() {
        super();
    }

    /**
     * Runs only once, because the initialized flag makes later calls return at once; the layout is
     * built before events are enabled and the base init runs.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        initLayout();
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    /**
     * A negative argument loads the window name and argument from the global data dictionary and
     * restores saved coordinates, while zero or more only sets the argument. Any value outside 1
     * to 4 becomes radio 1. For example, WindowArg 7 gives radio 1 and tag "name:1", while 3 gives
     * radio 3 and a title built from SIM_RadioPosition instance 3.
     */
    public void SetArg(int new_arg) {
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }

            if (my_window_arg > 0 && my_window_arg <= 4) {
                my_radio = my_window_arg;
            } else {
                my_radio = 1;
            }
            // Keeps the argument equal to the radio, so the tag below always names a radio between
            // 1 and 4.
            my_window_arg = my_radio;

            setTag(new Variant(my_window_name + ":" + my_window_arg));

            setTitle("Status / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Current Alarms Table");

            // Coordinates are loaded only on the first call from Form_Load, not when a tab switch
            // calls SetArg with an instance id.
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "SetArg");
        }
    }

    /**
     * SetArg must run first, because the my_radio it picks decides which tab is selected at the
     * end.
     */
    public void Form_Load() {
        try {
            IL_Table cur_table = null;
            int i = 0;
            com.obtarel.jem.util.EMTable grid = null;
            VbLabel summary = null;

            //==========
            //  SetArg
            //==========
            SetArg(-1);

            my_form_mgr = new IL_FormMgr();
            my_form_mgr.Bind(this, cmd_Close, null, null);

            //================================
            //  Bind Radio / Selection Tabs
            //================================
            my_radio_tab = new IL_RadioTab();
            // Bound with four tabs, matching the four table instances built below.
            my_radio_tab.Bind(SSTab1, txt_TabRadioName, 4);

            // Set through the setter so that this form receives the selector's activation events.
            setmy_table_selector(new IL_TableSelector());

            // Builds one table per radio instance i, each with its own grid and summary label and
            // with object ids taken for instance i.
            for (i = 1; i <= 4; i++) {
                cur_table = new IL_Table();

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
                    grid = (com.obtarel.jem.util.EMTable) null;
                    summary = (VbLabel) null;
                }

                //================================
                //  Bind Table
                //================================
                cur_table.Bind(cmd_Refresh);
                // Columns 1 to 5 are bound to the alarm configuration objects of instance i with
                // the given widths. Column 4, the map column, gets its text from get_map_text, and
                // column 5, the set column, is bound with width 0 and read by my_cur_table_AddRow.
                cur_table.BindColumn(1, EM_Global.DataDict.getItem("mnPrAlarmConfIndex").GetNewObjectId(i, 0, 0), 2, 400, null);
                cur_table.BindColumn(2, EM_Global.DataDict.getItem("mnPrAlarmConfAbrev").GetNewObjectId(i, 0, 0), 2, 800, null);
                cur_table.BindColumn(3, EM_Global.DataDict.getItem("mnPrAlarmConfName").GetNewObjectId(i, 0, 0), 2, 3000, null);
                cur_table.BindColumn(4, EM_Global.DataDict.getItem("mnPrAlarmConfMap").GetNewObjectId(i, 0, 0), 2, 5400, null);
                cur_table.BindColumn(5, EM_Global.DataDict.getItem("mnPrAlarmConfSet").GetNewObjectId(i, 0, 0), 2, 0, null);

                //================================
                //  Add Table to Table Selector
                //================================
                getmy_table_selector().Bind(i, cur_table, grid, summary, false);
            }
            // The selector is linked to the tabs only after all four tables are registered, and
            // then the tab chosen by SetArg is selected.
            my_radio_tab.BindSelector(getmy_table_selector(), "alarmCur");

            my_radio_tab.SelectRadio(my_radio);
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Unbinds the form manager and the selector, then clears each field. Fields that hold a
     * listener are cleared through their setters, so this form is removed from their listeners;
     * the form's coordinates are saved last.
     */
    public void Form_Unload(int Cancel) {
        try {
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;

            getmy_table_selector().Unbind();
            setmy_table_selector((IL_TableSelector) null);

            my_radio_tab = (IL_RadioTab) null;

            setmy_settings_col((IL_TableCol) null);
            setmy_cur_table((IL_Table) null);

            EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    /**
     * Acts only when the element has no error; otherwise text keeps the value the caller passed.
     * Each set bit appends its name in a fixed order: Major, Minor, HPA, LPA, then the NE relays
     * and the FE relays. For example, map 0x405 gives "Major, NE Relay 1, NE Relay 3".
     */
    private void get_map_text(PL_Element element, Variant text) {
        try {
            int map = 0;
            String separator = "";

            if (element.getErrorId() == 0) {
                // Cleared first so that names are appended to an empty string rather than to the
                // caller's value.
                text.set("");
                // The separator stays empty until the first name is added, so the text never
                // starts with a comma.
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

                // When no tested bit is set, as with map 0, the text becomes "None" instead of
                // staying empty.
                if (text.toString().equals("")) {
                    text.set("None");
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "get_map_text");
        }
    }

    public IL_TableCol getmy_settings_col() {
        IL_TableCol settings_col = null;

        try {
            settings_col = my_settings_col;
        } catch (Exception ex) {
            Err.set(ex, "getmy_settings_col");
        }

        return settings_col;
    }

    /**
     * Detaches this form from the old column before attaching it to the new one, so only the
     * current column's events reach userEvent; passing null only detaches.
     */
    public void setmy_settings_col(IL_TableCol settings_col) {
        try {
            if (my_settings_col != null) {
                my_settings_col.removeUserEventListener(this);
            }
            my_settings_col = settings_col;
            if (my_settings_col != null) {
                my_settings_col.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_settings_col");
        }
    }

    public IL_Table getmy_cur_table() {
        IL_Table cur_table = null;

        try {
            cur_table = my_cur_table;
        } catch (Exception ex) {
            Err.set(ex, "getmy_cur_table");
        }

        return cur_table;
    }

    /**
     * Same listener hand-over as setmy_settings_col, applied to the active table.
     */
    public void setmy_cur_table(IL_Table table) {
        try {
            if (my_cur_table != null) {
                my_cur_table.removeUserEventListener(this);
            }
            my_cur_table = table;
            if (my_cur_table != null) {
                my_cur_table.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_cur_table");
        }
    }

    /**
     * Returns null before Form_Load sets the selector and after Form_Unload clears it.
     */
    public IL_TableSelector getmy_table_selector() {
        IL_TableSelector table_selector = null;

        try {
            table_selector = my_table_selector;
        } catch (Exception ex) {
            Err.set(ex, "getmy_table_selector");
        }

        return table_selector;
    }

    /**
     * Same listener hand-over, so activation events come only from the current selector.
     */
    public void setmy_table_selector(IL_TableSelector table_selector) {
        try {
            if (my_table_selector != null) {
                my_table_selector.removeUserEventListener(this);
            }
            my_table_selector = table_selector;
            if (my_table_selector != null) {
                my_table_selector.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_table_selector");
        }
    }

    /**
     * Scans the row's elements from index 1 and stops at the first error-free mnPrAlarmConfSet
     * element. It sets action_complete to the inverse of that element's boolean value, so true
     * gives false; if no such element is found, action_complete is left unchanged.
     */
    private void my_cur_table_AddRow(PL_Group getnext_group, int record_index, Variant action_complete) {
        try {
            PL_Element cur_element = null;

            for (int ncur_element = 1; ncur_element <= getnext_group.getElementCount(); ncur_element++) {
                cur_element = getnext_group.getItem(new Variant(ncur_element));
                if (cur_element.objectId.Name.equals("mnPrAlarmConfSet") && cur_element.getErrorId() == 0) {
                    action_complete.set(!cur_element.getValue().toBoolean());
                    return;
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "my_cur_table_AddRow");
        }
    }

    /**
     * Passes the selector's current instance id to SetArg, so the title and tag follow the tab.
     * The map column of the new table becomes the settings column so its text events reach
     * get_map_text, and a table with no rows is filled at once; a null table clears both.
     */
    private void my_table_selector_ActivateTable(IL_Table new_table) {
        try {
            SetArg(getmy_table_selector().getCurInstanceId());

            setmy_cur_table(new_table);
            if (new_table == (IL_Table) null) {
                setmy_settings_col((IL_TableCol) null);
            } else {
                setmy_settings_col(new_table.GetColumnByObjectName("mnPrAlarmConfMap"));

                if (new_table.getRowCount() <= 0) {
                    new_table.Fill();
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "my_table_selector_ActivateTable");
        }
    }

    private void my_settings_col_GetText(PL_Element element, Variant text) {
        try {
            get_map_text(element, text);
        } catch (Exception ex) {
            Err.set(ex, "my_settings_col_GetText");
        }
    }

    /**
     * Matches the source by identity against the current fields, so events from a table or column
     * that is no longer active are ignored. For each source it then acts only on the one event
     * type shown.
     */
    public void userEvent(UserEvent e) {
        if (e.getSource() == my_cur_table) {
            if (e.getType() == 60) {
                my_cur_table_AddRow((PL_Group) e.getArg1().toObject(), e.getArg2().toInt(), e.getArg3());
            }
        } else if (e.getSource() == my_table_selector) {
            if (e.getType() == 62) {
                my_table_selector_ActivateTable((IL_Table) e.getArg1().toObject());
            }
        } else if (e.getSource() == my_settings_col) {
            if (e.getType() == 61) {
                my_settings_col_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
            }
        }
    }

    public void enableEvents() {
    }
}
