/*
 * Lists the static routes of radio positions 1 to 4 with one IL_Table per radio, all drawn in one
 * grid and summary label, and switched by the radio tabs through an IL_TableSelector. SetArg picks
 * the radio from the window argument and sets the tag and title. Form_Load calls SetArg, builds
 * the four tables with their buttons and columns, then selects the chosen radio. The form listens
 * to the selector and reruns SetArg when the shown table changes, so the tag and title follow the
 * tab. Form_Unload unbinds each part and drops the listener.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/**
 * Configuration form showing the static routes of radio positions 1 to 4 through the radio tabs,
 * with Add, Edit and Delete through the detail form "StaticRteDtl".
 */
@SuppressWarnings("all")
public class frm_StaticRteTbl extends Layout_StaticRteTbl implements UserEventListener {
    public static final String FORM_NAME = "StaticRteTbl";

    /**
     * Radio position 1 to 4 after SetArg; Form_Load selects it in the tabs.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";
    private int my_radio = 0;
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_radio_tab = null;
    private IL_TableSelector my_table_selector = null;

    public frm_StaticRteTbl() {
        super();
    }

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

    public void SetArg(int new_arg) {
        try {
            // A negative argument reads the caller's name and argument from the FormName and
            // WindowArg globals, and loads the saved coordinates at the end.
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }

            // Values outside 1..4 select radio 1.
            if (my_window_arg > 0 && my_window_arg <= 4) {
                my_radio = my_window_arg;
            } else {
                my_radio = 1;
            }
            // For example, 7 or 0 becomes 1 while 3 stays 3, so the tag ends in ":1" or ":3".
            my_window_arg = my_radio;

            // The separator here is a colon, where frm_StaticRteDtl uses an underscore.
            setTag(new Variant(my_window_name + ":" + my_window_arg));

            setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Static Route Table");

            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "SetArg");
        }
    }

    public void Form_Load() {
        try {
            IL_Table cur_table = null;
            int i = 0;

            SetArg(-1);

            my_form_mgr = new IL_FormMgr();
            // Only the Close button is bound to the manager.
            my_form_mgr.Bind(this, cmd_Close, null, null);

            my_radio_tab = new IL_RadioTab();
            // Four tabs, one for each table bound below.
            my_radio_tab.Bind(SSTab1, txt_TabRadioName, 4);

            // Set through the setter so the form listens to the selector before any table is bound
            // to it.
            setmy_table_selector(new IL_TableSelector());

            // One table per radio instance, all sharing grd_Table and lbl_Summary. The detail
            // argument is radio * 1000 + route index.
            for (i = 1; i <= 4; i++) {
                cur_table = new IL_Table();
                cur_table.Bind(cmd_Refresh);
                // The base 1000 * i is what frm_StaticRteDtl.SetArg divides by 1000 to get radio i
                // back, for example 3000 for radio 3.
                cur_table.BindDetail(cmd_Add, cmd_Edit, cmd_Delete, "StaticRteDtl", 1000 * i);
                // Columns 1 to 6 take object ids for radio i; only the row status column shows its
                // values through EM_RowStatusList.
                cur_table.BindColumn(1, EM_Global.DataDict.getItem("mnPrRouteConfRowStatus").GetNewObjectId(i, 0, 0), 2, 48, EM_Global.EM_RowStatusList);
                cur_table.BindColumn(2, EM_Global.DataDict.getItem("mnPrRouteConfIndex").GetNewObjectId(i, 0, 0), 2, 32, null);
                cur_table.BindColumn(3, EM_Global.DataDict.getItem("mnPrRouteConfDest").GetNewObjectId(i, 0, 0), 2, 88, null);
                cur_table.BindColumn(4, EM_Global.DataDict.getItem("mnPrRouteConfMask").GetNewObjectId(i, 0, 0), 2, 88, null);
                cur_table.BindColumn(5, EM_Global.DataDict.getItem("mnPrRouteConfNextHop").GetNewObjectId(i, 0, 0), 2, 88, null);
                cur_table.BindColumn(6, EM_Global.DataDict.getItem("mnPrRouteConfMetric").GetNewObjectId(i, 0, 0), 2, 48, null);

                getmy_table_selector().Bind(i, cur_table, grd_Table, lbl_Summary, true);
            }
            // Form_Unload uses the key staticRouteTable to find this binding again.
            my_radio_tab.BindSelector(getmy_table_selector(), "staticRouteTable");

            // Runs last, after the selector holds all four tables.
            my_radio_tab.SelectRadio(my_radio);
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    public void Form_Unload(int Cancel) {
        try {
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;

            // The key is the one given to BindSelector; it is unbound before the radio tab.
            my_radio_tab.getItem(new Variant("staticRouteTable")).Unbind();
            my_radio_tab.Unbind();
            my_radio_tab = (IL_RadioTab) null;

            // Unbound through the getter before the setter drops the listener.
            getmy_table_selector().Unbind();
            setmy_table_selector((IL_TableSelector) null);

            EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    public IL_TableSelector getmy_table_selector() {
        IL_TableSelector table_selector = null;

        try {
            table_selector = my_table_selector;
        } catch (Exception ex) {
            Err.set(ex, "getmy_table_selector");
        }

        return table_selector;
    }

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
     * Passes the selector's current instance to SetArg; an instance from 1 to 4 becomes my_radio,
     * so the title and tag follow the shown tab.
     */
    private void my_table_selector_ActivateTable(IL_Table new_table) {
        try {
            SetArg(getmy_table_selector().getCurInstanceId());
        } catch (Exception ex) {
            Err.set(ex, "my_table_selector_ActivateTable");
        }
    }

    public void userEvent(UserEvent e) {
        // Only events from the current selector with type 62 are handled; their first argument is
        // cast to IL_Table.
        if (e.getSource() == my_table_selector) {
            if (e.getType() == 62) {
                my_table_selector_ActivateTable((IL_Table) e.getArg1().toObject());
            }
        }
    }

    public void enableEvents() {
    }
}
