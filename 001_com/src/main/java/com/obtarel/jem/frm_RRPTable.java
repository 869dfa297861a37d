/*
 * Shows RRP ring data for up to four radios of a site in a tabbed internal form, with one grid per
 * tab, and opens a frm_RRPDtl detail window for the chosen grid row. Form_Load reads the radio
 * type and the RRP feature flag and adjusts the layout. It then binds one IL_Form per radio and,
 * when the feature is on, one IL_Table per radio to shared table and form selectors driven by an
 * IL_RadioTab. The selectors and the current table report back through userEvent, which activates
 * tables, tracks the current form and filters rows as they are added. While a detail window is
 * open the grid and the Edit and Close buttons are disabled; closing that window re-enables them
 * and refills the table if changes were applied.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableCellRenderer;

public class frm_RRPTable
    extends Layout_RRPTable
    implements UserEventListener, ActionListener, MouseListener
{
    /**
     * Poll rate handed to the form selector for each radio's form in Form_Load.
     */
    private static final int POLL_RATE = 5;

    /**
     * Shared by all instances: the largest window argument any instance has taken in SetArg, used
     * by Copy Screen to pick a fresh argument for a new window.
     */
    protected static int maxWindowArg = 0;

    private int window_arg = 0;
    private String window_name = "";
    private IL_FormMgr form_mgr = null;
    private IL_Form curForm = null;

    private IL_RadioTab radio_tab = null;
    private IL_TableSelector tableSelector = null;
    private IL_FormSelector formSelector = null;
    /**
     * Maps the LIM type label widgets to the keys "LimAType" and "LimBType" that each radio's
     * IL_Form binds data to.
     */
    private IL_List controls = new IL_List();
    /**
     * Static code-to-label lists whose labels are what the grids show and what start_detail_edit
     * and StatusCellRenderer compare against.
     */
    protected static IL_List rrp_interface_list = new IL_List();
    protected static IL_List rrp_status_list = new IL_List();

    public static IL_List rrp_mode_list = new IL_List();
    public static IL_List rrp_mode_short_list = new IL_List();
    /**
     * The table most recently activated by the table selector; setCurTable keeps this form
     * subscribed to events from this table only.
     */
    protected IL_Table curTable;
    /**
     * True when the feature list enables RRP; only then does each tab get a grid, otherwise the
     * grid is hidden.
     */
    private boolean isRRPFeature = false;
    /**
     * True when the radio part number is 8000750; this switches layout rows, form size and the
     * interface index table used for detail editing.
     */
    private boolean isMXRadio = false;


    /**
     * Status code for an interface outside a ring; rows with this status are dropped in
     * curTableAddRow because it lies outside 1 to 4.
     */
    public static final int NOT_RRP = 5;
    /**
     * Indexed by status code, which is also the position in rrp_status_list: 1 (Ring OK) gets the
     * alarm-off color, 2 (Ring Broken) the minor-alarm color, and 0 and 3 to 5 have no color of
     * their own.
     */
    static final Color[] statusBgColors = {null, EM_Global.EM_COLOR_ALARM_OFF, EM_Global.EM_COLOR_ALARM_MINOR, null, null, null};

    // These get set in init().
    private EMTable[] grids = (EMTable[]) VB.initArray(new EMTable[5], EMTable.class);
    /**
     * Slot i holds the scroll pane around grids[i]; index 0 is left empty so radio numbers 1 to 4
     * index directly.
     */
    private JScrollPane[] gridScrollPanes = new JScrollPane[5];

    /**
     * The open detail window, or null; set_detail_form moves the internal-frame listener along
     * with it.
     */
    private JForm detail_form = null;
    /**
     * True while a detail window is open; it stops clicks and mouse releases from re-enabling Edit
     * and blocks double-click editing.
     */
    private boolean isDetailEdit = false;

    /**
     * Fills the shared code-to-label lists once when the class loads, before any instance binds
     * columns to them.
     */
    static
    {
        rrp_mode_list.Add(new Variant(1), "Disabled");
        rrp_mode_list.Add(new Variant(2), "Pass Through");
        rrp_mode_list.Add(new Variant(3), "Switch");

        rrp_mode_short_list.Add(new Variant(1), "Dis");
        rrp_mode_short_list.Add(new Variant(2), "PassThr");
        rrp_mode_short_list.Add(new Variant(3), "Switch");

        rrp_status_list.Add(new Variant(1), "Ring OK");
        rrp_status_list.Add(new Variant(2), "Ring Broken");
        rrp_status_list.Add(new Variant(3), "Offline");
        rrp_status_list.Add(new Variant(4), "N/A");
        rrp_status_list.Add(new Variant(NOT_RRP), "Not RRP");

        // Interface codes 1, 2, 3 and 9; start_detail_edit searches this list by position, and its
        // labels are compared with column 1 of a grid.
        rrp_interface_list.Add(new Variant(1), "LIM A");
        rrp_interface_list.Add(new Variant(2), "LIM B");
        rrp_interface_list.Add(new Variant(3), "IntgEth ");
        rrp_interface_list.Add(new Variant(9), "IntgEth");
    }

    /**
     * Runs once per instance, guarded by initialized. The layout is built first so the scroll
     * panes and grids exist before being copied into the arrays; listeners are added only if the
     * form has not been unloaded, and super.init runs after that.
     */
    public void init()
    {
        if (initialized) return;
        initialized = true;
        try 
        {
            initLayout();
        } 
        catch (Exception ex)
        {
            // A layout failure is recorded and init continues with the array setup.
            Err.set(ex, "frm_RRPTable");
        }

        // Set the array of grids from the layout to frm_RRPTable.
        // They correspond to the tabs as follows:
        //
        // 0 = not used
        // 1 = Tab0 (Primary NE)
        // 2 = Tab1 (Primary FE)
        // 3 = Tab2 (Secondary NE)
        // 4 = Tab3 (Secondary FE)
        gridScrollPanes[1] = scrollPaneNePri;
        gridScrollPanes[2] = scrollPaneFePri;
        gridScrollPanes[3] = scrollPaneNeSec;
        gridScrollPanes[4] = scrollPaneFeSec;
        grids[1] = grd_NePri;
        grids[2] = grd_FePri;
        grids[3] = grd_NeSec;
        grids[4] = grd_FeSec;
        for (int i=1; i <= 4; i++)  {
            // Single selection keeps getSelectedRow in start_detail_edit pointing at the one row
            // being edited.
            grids[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        if (!unloaded) enableEvents();
        super.init();
        getInternalFrame().setResizable(true);
        getInternalFrame().setIconifiable(true);
        getInternalFrame().setMaximizable(true);
    }

    /**
     * A negative argument means the form name and window argument are read from the global
     * FormName and WindowArg items. The tag becomes "name:arg"; Form_Load uses that tag as the key
     * prefix for the selectors, so SetArg must run before the bindings.
     */
    public void SetArg(int new_arg)
    {
        try
        {
            if (new_arg < 0)
            {
                window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            }
            else
            {
                window_arg = new_arg;
            }
            // Raising the shared maximum here lets Copy Screen compute an argument above every
            // argument taken so far.
            if (window_arg > maxWindowArg) {
                maxWindowArg = window_arg;
            }
            setTag(new Variant(window_name + ":" + window_arg));
            setTitle("Configuration / RRP");
            EM_Support.getFormCoordinates(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "SetArg");
        }
    }

    /**
     * Order matters: the radio type and feature flag are read before the layout and tab content
     * depend on them, and SetArg(-1) sets the tag before the selectors are bound with it. An error
     * at any step is recorded and the rest of the load is skipped.
     */
    public void Form_Load()
    {
        try
        {
            isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
            isRRPFeature = EM_Global.EM_FeatureList.getItem(new Variant("RRP")).Value.toBoolean();
            SetArg(-1);

            // if MX radio, collapse the hidden form layout rows
            for (int i=0; i < mxHideFormLayoutRows.length; i++) {
                // On an MX radio each listed form row shrinks to 0dlu height, hiding it; otherwise
                // the saved non-MX spec at the same index restores it, so both arrays must match
                // mxHideFormLayoutRows in length.
                formLayout.setRowSpec(mxHideFormLayoutRows[i], isMXRadio ? RowSpec.decode("0dlu") : displayedNonMXFormLayoutRowSpecs[i]);
            }

            // for tabbed panes, pick the MX or non-MX row specs
            for (int i=0; i < mxHideTabLayoutRows.length; i++) {
                // All four tab layouts get the same row spec, decoded from the MX or non-MX string
                // at index i.
                tab0Layout.setRowSpec(mxHideTabLayoutRows[i], RowSpec.decode(isMXRadio ? tabMXRowSpecStr[i] : tabRowSpecStr[i]));
                tab1Layout.setRowSpec(mxHideTabLayoutRows[i], RowSpec.decode(isMXRadio ? tabMXRowSpecStr[i] : tabRowSpecStr[i]));
                tab2Layout.setRowSpec(mxHideTabLayoutRows[i], RowSpec.decode(isMXRadio ? tabMXRowSpecStr[i] : tabRowSpecStr[i]));
                tab3Layout.setRowSpec(mxHideTabLayoutRows[i], RowSpec.decode(isMXRadio ? tabMXRowSpecStr[i] : tabRowSpecStr[i]));
            }

            // The MX layout hides rows, so the form is 200 high instead of 270.
            if (isMXRadio) {
                setSize(700, 200);
                setFormSize(700, 200);
            } else {
                setSize(700, 270);
                setFormSize(700, 270);
            }

            // Cleared first so the list holds just these two label entries.
            controls.Clear();
            controls.AddObject(lbl_LIMAType, "LimAType");
            controls.AddObject(lbl_LIMBType, "LimBType");

            // The form manager is bound to this window and its Close button, and each per-radio
            // form below binds to it together with tmrFlashRate.
            form_mgr = new IL_FormMgr();
            form_mgr.Bind(this, null, cmdClose, null);
            // The setters also register this form as user-event listener of each new object, which
            // userEvent relies on.
            set_radio_tab(new IL_RadioTab());
            setTableSelector(new IL_TableSelector());
            setFormSelector(new IL_FormSelector());

            // set the main content for the tab panel
            for (int i=1; i <= 4; i++)  {
                // Radio i gets its own IL_Form whose LIM A and LIM B labels read
                // mnPrLIMConfTypeInstalled at (i, 1, 0) and (i, 2, 0), shown through
                // EM_LimTypeList. After the loop curForm is radio 4's form until a form-activate
                // event replaces it.
                curForm = new IL_Form();
                curForm.Bind(form_mgr, tmrFlashRate);
                curForm.BindLabel("LimAType", null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(i, 1, 0), EM_Global.EM_LimTypeList);
                curForm.BindLabel("LimBType", null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(i, 2, 0), EM_Global.EM_LimTypeList);
                // Tab content is set up before the form is registered with the form selector as
                // instance i.
                setTabMainContent(i);
                // set each of the tabbed contents to correspond to a separate radio, starting with i=1
                getFormSelector().Bind(i, getTag().toString(), curForm, POLL_RATE, controls, null);
            }   // for i

            // Bound once, outside the loop above.
            get_radio_tab().Bind(tab, txtRadioName, 2);

            // Each selector is keyed by the window tag plus a suffix, such as "name:12_Table" and
            // "name:12_Form", so the keys differ from window to window.
            get_radio_tab().BindSelector(getTableSelector(), getTag() + "_Table");
            get_radio_tab().BindSelector(getFormSelector(), getTag() + "_Form");

            // Set the initial tabbed pane selection.
            if (window_arg > 0)
            {
                // Only the last digit selects the radio tab: an argument of 32 selects radio 2,
                // while an argument of 0 skips the selection.
                get_radio_tab().SelectRadio(window_arg % 10);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Chooses between a grid and a hidden grid for radio i according to isRRPFeature.
     */
    private void setTabMainContent(int i) 
    {
        if (isRRPFeature) {
            loadTable(i);
        } else {
            loadNonTable(curForm, i, "");
        }
    } // setTabMainContent

    /**
     * Binds seven columns for one radio: interface, RRP status, mode, poll interval, threshold,
     * forward delay and ring ID. Each gets the object id for that radio, a width, and, where the
     * value is a code, the list that turns it into a label. The table is registered with the
     * selector under the radio number and shown in grids[radio].
     */
    private void loadTable(int radio) 
    {
        IL_Table new_table;

        new_table = new IL_Table();
        new_table.Bind(null);
        new_table.BindDetail(null, null, null, null, 0);
        new_table.BindColumn(1, EM_Global.DataDict.getItem("mnPrEthSwIndex").GetNewObjectId(radio, 0, 0), 2, 150, rrp_interface_list);
        new_table.BindColumn(2, EM_Global.DataDict.getItem("mnPrEthSwStatRRPStatus").GetNewObjectId(radio, 0, 0), 2, 160, rrp_status_list);
        new_table.BindColumn(3, EM_Global.DataDict.getItem("mnPrEthSwConfRRPMode").GetNewObjectId(radio, 0, 0), 2, 180, rrp_mode_list);
        new_table.BindColumn(4, EM_Global.DataDict.getItem("mnPrEthSwConfRRPPollInterval").GetNewObjectId(radio, 0, 0), 2, 200, null);
        new_table.BindColumn(5, EM_Global.DataDict.getItem("mnPrEthSwConfRRPThreshold").GetNewObjectId(radio, 0, 0), 2, 200, null);
        new_table.BindColumn(6, EM_Global.DataDict.getItem("mnPrEthSwConfRRPFwdDelay").GetNewObjectId(radio, 0, 0), 2, 200, null);
        new_table.BindColumn(7, EM_Global.DataDict.getItem("mnPrEthSwConfRRPRingID").GetNewObjectId(radio, 0, 0), 2, 300, null);

        // Registered under the same number that indexes grids and that getRadioIndex returns.
        getTableSelector().Bind(radio, new_table, grids[radio] , null, false);

        // Set up custom cell renderer for status field to color its background.
        grids[radio].getColumnModel().getColumn(2).setCellRenderer(new StatusCellRenderer());

        // Make sure table is visible, in case we just came from viewing a page with no table.
        grids[radio].setEnabled(true);
        // Shown again here because loadNonTable hides it.
        gridScrollPanes[radio].setVisible(true);
    } // loadTable


    /**
     * Without the RRP feature the tab shows only its form labels, so the grid's scroll pane is
     * hidden.
     */
    private void loadNonTable(IL_Form newForm, int radio, String msg) 
    {
        // Hide the grid.
        gridScrollPanes[radio].setVisible(false);
    } // loadNonTable


    /**
     * The timer stops first; then each bound object is unbound before its setter detaches this
     * form as listener. The button and grid listeners that enableEvents added are removed next,
     * and the window position is saved last. Any failure records the error and skips the remaining
     * steps.
     */
    public final void Form_Unload(int cancel)
    {
        try
        {
            tmrFlashRate.setEnabled(false);
            form_mgr.Unbind();
            form_mgr = (IL_FormMgr) null;
            setCurTable((IL_Table) null);
            get_radio_tab().Unbind();
            set_radio_tab(null);
            getTableSelector().Unbind();
            setTableSelector(null);
            getFormSelector().Unbind();
            setFormSelector(null);
            cmdEdit.removeActionListener(this);
            cmdRefresh.removeActionListener(this);
            cmdSave.removeActionListener(this);
            cmdCopyScreen.removeActionListener(this);
            for (int i=1; i <= 4; i++)  {
                grids[i].removeMouseListener(this);
            }
            EM_Support.writeFormCoordinates(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Unload");
        }
    }

    public IL_RadioTab get_radio_tab()
    {
        IL_RadioTab get_radio_tab = null;
        try
        {
            get_radio_tab = radio_tab;
        } 
        catch (Exception ex)
        {
            Err.set(ex, "get_radio_tab");
        }
        return get_radio_tab;
    }


    /**
     * Removes this form as listener from the old object and adds it to the new one, so events
     * arrive only from the current object; null detaches without attaching. setTableSelector,
     * setFormSelector and setCurTable follow the same pattern.
     */
    public void set_radio_tab(IL_RadioTab newRadioTab)
    {
        try
        {
            if (this.radio_tab != null)
            {
                this.radio_tab.removeUserEventListener(this);
            }
            this.radio_tab = newRadioTab;
            if (this.radio_tab != null)
            {
                this.radio_tab.addUserEventListener(this);
            }
        } catch (Exception ex)
        {
            Err.set(ex, "set_radio_tab");
        }
    }


    /**
     * Plain read of the field, which is null before Form_Load binds a selector and after
     * Form_Unload.
     */
    public IL_TableSelector getTableSelector()
    {
        IL_TableSelector get_selector = null;
        try
        {
            get_selector = this.tableSelector;
        } catch (Exception ex)
        {
            Err.set(ex, "getTableSelector");
        }
        return get_selector;
    }


    public void setTableSelector(IL_TableSelector newTableSelector)
    {
        try
        {
            if (this.tableSelector != null)
            {
                this.tableSelector.removeUserEventListener(this);
            }
            this.tableSelector = newTableSelector;
            if (this.tableSelector != null)
            {
                this.tableSelector.addUserEventListener(this);
            }
        } catch (Exception ex)
        {
            Err.set(ex, "setTableSelector");
        }
    }


    public IL_FormSelector getFormSelector()
    {
        IL_FormSelector get_selector = null;
        try
        {
            get_selector = this.formSelector;
        } catch (Exception ex)
        {
            Err.set(ex, "getformSelector");
        }
        return get_selector;
    }


    public void setFormSelector(IL_FormSelector newFormSelector)
    {
        try
        {
            if (this.formSelector != null)
            {
                this.formSelector.removeUserEventListener(this);
            }
            this.formSelector = newFormSelector;
            if (this.formSelector != null)
            {
                this.formSelector.addUserEventListener(this);
            }
        } catch (Exception ex)
        {
            Err.set(ex, "setformSelector");
        }
    }


    /**
     * Runs on a table-activate event. Edit is disabled because the new grid has no row chosen yet.
     * The table is made current before any fill, so this form already listens to it during Fill.
     * An empty table is filled when activated; one that already has rows keeps them until Refresh.
     */
    private void tableSelector_ActivateTable(IL_Table new_table)
    {
        try
        {
            this.cmdEdit.setEnabled(false);
            setCurTable(new_table);
            if (new_table.getRowCount() <= 0)
            {
                new_table.Fill();
            }
            new_table.my_grid.setEnabled(true);
        } catch (Exception ex)
        {
            Err.set(ex, "selector_ActivateTable");
        }
    }

    /**
     * Tracks the form that the form selector reports as active.
     */
    private void selector_ActivateForm(IL_Form new_form)
    {
        try
        {
            curForm = new_form;
        } catch (Exception ex)
        {
            Err.set(ex, "selector_ActivateForm");
        }
    }

    public IL_Table getCurTable()
    {
        IL_Table getCurTable = null;
        try
        {
            getCurTable = this.curTable;
        } catch (Exception ex)
        {
            Err.set(ex, "getCurTable");
        }
        return getCurTable;
    }


    public void setCurTable(IL_Table newCurTable)
    {
        try
        {
            if (this.curTable != null)
            {
                this.curTable.removeUserEventListener(this);
            }
            this.curTable = newCurTable;
            if (this.curTable != null)
            {
                this.curTable.addUserEventListener(this);
            }
        } catch (Exception ex)
        {
            Err.set(ex, "setCurTable");
        }
    }

    /**
     * Events are routed by which bound object raised them; other sources and other type codes are
     * ignored.
     */
    public void userEvent(UserEvent e)
    {
        PL_Group getnext_group;
        int record_index;
        Variant action_complete;

        if (e.getSource() == this.curTable)
        {
            // table add-row event
            if (e.getType() == 60)
            {
                // Arg3 is passed on so curTableAddRow can mark the row as handled.
                getnext_group = (PL_Group) e.getArg1().toObject();
                record_index = e.getArg2().toInt();
                action_complete = e.getArg3();
                curTableAddRow(getnext_group, record_index, action_complete);
            }
        } else if (e.getSource() == this.formSelector)
        {
            // form activate event
            if (e.getType() == 82)
            {
                this.selector_ActivateForm((IL_Form) e.getArg1().toObject());
            }
        } else if (e.getSource() == this.tableSelector)
        {
            // table activate event
            if (e.getType() == 62)
            {
                this.tableSelector_ActivateTable((IL_Table) e.getArg1().toObject());
            }
        }
    }


    /**
     * Called as a detail window opens: the flag stops the mouse handlers from re-enabling Edit,
     * and the active grid is disabled so its selection cannot change under the detail window.
     */
    private void disableForm()
    {
        isDetailEdit = true;
        cmdEdit.setEnabled(false);
        cmdClose.setEnabled(false);
        this.getTableSelector().GetActiveTable().my_grid.setEnabled(false);
    }


    private void enableGrid(IL_Table table)
    {
        if ((table != null))
        {
            if (table.my_grid != null)
            {
                table.my_grid.setEnabled(true);
                table.my_grid.clearSelection();
            }
        }
    }


    /**
     * Reads isAppliedChanges before set_detail_form(null) drops the reference to the detail
     * window. Edit stays disabled because enableGrid clears the selection, and the active table is
     * refilled only when the detail window reports applied changes.
     */
    private void end_detail_edit()
    {
        boolean isRefillRequired = ((frm_RRPDtl) detail_form).isAppliedChanges;
        set_detail_form(null);
        isDetailEdit = false;
        cmdEdit.setEnabled(false);
        cmdClose.setEnabled(true);
        if (this.getTableSelector() != null)
        {
            enableGrid(this.getTableSelector().GetActiveTable());
            if (isRefillRequired)
            {
                this.getTableSelector().GetActiveTable().Fill();
            }
        }       
    }


    /**
     * The previous detail window's frame stops sending frame events to this form and the new one's
     * starts, so internalFrameClosed and internalFrameClosing react only to the current detail
     * window; null just removes the old listener.
     */
    public void set_detail_form(JForm form)
    {
        try
        {
            if (this.detail_form instanceof MDIChildForm)
            {
                JInternalFrame frame = ((MDIChildForm)this.detail_form).getInternalFrame();
                if (frame != null)
                    frame.removeInternalFrameListener(this);
            }
            this.detail_form = form;
            if (this.detail_form instanceof MDIChildForm)
            {
                JInternalFrame frame = ((MDIChildForm) this.detail_form).getInternalFrame();
                frame.addInternalFrameListener(this);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "set_detail_form");
        }
    }

    /**
     * Maps a grid back to its radio number 1 to 4 by identity; 0 means the grid is not one of the
     * four.
     */
    private int getRadioIndex(EMTable grid) {
        for (int i=1; i <= 4; i++) {
            if (grid == grids[i]) return i;
        }
        return 0;
    }

    /**
     * Writes the given table as comma-separated text on file handle 1, to a file chosen in the
     * save dialog: first tableHeaders joined by commas, then one line per row. With three headers
     * each line reads "a,b,c" with no trailing comma. On any error the error is recorded and
     * cleared, and handle 1 is closed with its own failure ignored.
     */
    private void cmdSave_Click(IL_Table curTable)
    {
        int j = 0;
        try
        {
            CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
            CommonDialog1.showSave(this);
            FileSystem.openOutput(CommonDialog1.getFileName(), 1);
            int headerCount = tableHeaders.length;
            for(int k=1; k <= headerCount; k++) {
                FileSystem.out(1).print(tableHeaders[k-1]);
                if(k < headerCount) {FileSystem.out(1).print(",");}
            }
            FileSystem.out(1).println();
            // Rows are read from 0 while columns run from 1 to headerCount, in line with the
            // BindColumn numbers.
            for(j=0; j <= curTable.getRowCount() - 1; j++)
            {
                for (int k=1; k <= headerCount; k++) {
                    FileSystem.out(1).print(curTable.getText(j, k));
                    if(k < headerCount) {FileSystem.out(1).print(",");}
                }
                
                FileSystem.out(1).println();
            }
            FileSystem.close(1);

        }
        catch (Exception ex)
        {
            Err.set(ex);
            try
            {
                Err.clear();
            }
            catch (Exception ex2)
            {
            }
            try { FileSystem.close(1); } catch (Exception ex3) {}
        }

    }


    /**
     * Opens the detail window for the selected row of the active grid; nothing happens without a
     * selection or when the grid is not one of the four.
     */
    private void start_detail_edit()
    {
        int rowNum;
        int radioIndex;     // which item from the list of four radios on the site
        int ifIndex;        // the number of the interface
        String interfaceName;
        int i;

        IL_TableSelector selector = getTableSelector();
        IL_Table table = selector.GetActiveTable();
        EMTable grid = table.my_grid;
        if (grid != null)
        {
            rowNum = grid.getSelectedRow();
            if (rowNum >= 0)
            {
                // Default interface index from the row; the interface name comes from column 1.
                ifIndex = (rowNum == 0) ? 1 : ((rowNum == 1) ? 2 : 9);
                // ifIndex already holds the row-based default (row 0 gives 1, row 1 gives 2, any
                // later row 9); the name read here can override it.
                interfaceName = (String) grid.getValueAt(rowNum, 1);
                // Look up the interface index by name for this radio type.
                int[] indices = isMXRadio ? EM_Global.EM_IF_INDICES_MX : EM_Global.EM_IF_INDICES;
                // The name is compared with the label of list entry i+1, and on a match ifIndex
                // takes entry i of the radio-type table; for example, a match on entry 2 sets
                // ifIndex to indices[1]. With no match the row default stays.
                for (i=0; i < indices.length; i++) {
                    if (interfaceName.equals(rrp_interface_list.getItem(new Variant(i+1)).Key)) {
                        ifIndex = indices[i];
                        break;
                    }
                }

                // The radio number 1 to 4 comes from which grid is active.
                radioIndex = getRadioIndex(grid);
                if (radioIndex <= 0) {
                    return;
                }                  
                frm_RRPDtl form = null;
                // The form is registered with the application and named before it is shown.
                // disableForm runs before showForm so the table cannot change while the detail
                // window opens, and set_detail_form afterwards attaches the frame listener that
                // ends the edit on close.
                form = new frm_RRPDtl(this, radioIndex, ifIndex, interfaceName);
                Proteus_AMT_EM.app.addForm("RRPDtl", form);
                EM_Support.EM_SetWindowName(form, "RRPDtl");
                disableForm();
                form.showForm(0, this);
                set_detail_form(form);
            }
        }      
    }

    /**
     * A single click enables Edit and Close unless a detail window is open.
     */
    private void tableClick()
    {
        if (!isDetailEdit)
        {
            cmdEdit.setEnabled(true);
            cmdClose.setEnabled(true);
        }
    }

    /**
     * Runs for each row the current table is about to add. The row's group is scanned for the RRP
     * status element; a status outside 1 to 4, for example 5 (NOT_RRP), sets action_complete to
     * true and stops the scan. A row without a status element is left alone.
     */
    private void curTableAddRow(PL_Group getnext_group, int record_index, Variant action_complete)
    {
        try
        {
            int status;
            PL_Element cur_element = null;
            for (int ncur_element = 1; ncur_element <= getnext_group.getElementCount(); ncur_element++)
            {
                cur_element = getnext_group.getItem(new Variant(ncur_element));
                if (cur_element.objectId.Name.equals("mnPrEthSwStatRRPStatus")) {
                    status = cur_element.getValue().toInt();
                    // If not one of the possible values on the list, ignore this row.
                    if (status < 1 || status > 4) {
                        action_complete.set(true);
                        break;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "curTable_AddRow");
        }
    }

    /**
     * Dispatches the four buttons; Refresh and Save act on the selector's active table.
     */
    public void actionPerformed(ActionEvent event) 
    {
        if (event.getSource() == cmdEdit) {
            start_detail_edit();
        }
        else if (event.getSource() == cmdRefresh) {
            tableSelector.GetActiveTable().Fill();
        }
        else if (event.getSource() == cmdSave) {
            cmdSave_Click(tableSelector.GetActiveTable());
        }
        else if (event.getSource() == cmdCopyScreen) {
            // Rounds the shared maximum down to whole tens, adds ten and appends the current tab's
            // instance id. For a maximum of 23 on tab 2 the new argument is 32, whose last digit
            // makes the new window select radio 2 in Form_Load.
            maxWindowArg = 10 * (maxWindowArg / 10) + 10 + formSelector.getCurInstanceId();
            EM_Support.EM_ShowForm("RRPTable", maxWindowArg);
        }
    }

    /**
     * Pairs with the removals in Form_Unload; init calls it once, unless the form is already
     * unloaded.
     */
    public void enableEvents() 
    {
        cmdEdit.addActionListener(this);
        cmdRefresh.addActionListener(this);
        cmdSave.addActionListener(this);
        cmdCopyScreen.addActionListener(this);

        for (int i=1; i <= 4; i++)  {
            grids[i].addMouseListener(this);
        }
    }

    /**
     * Closing the detail frame ends the edit; other frames are ignored here.
     */
    public void internalFrameClosed(InternalFrameEvent e)
    {
        if (detail_form != null && e.getSource() == ((MDIChildForm) detail_form).getInternalFrame())
        {
            end_detail_edit();
        }
    }


    /**
     * Closing this form's own frame unloads it through the application unless it is already
     * unloaded; closing the detail frame ends the edit. Whichever of the closing and closed events
     * comes first ends the edit, and set_detail_form(null) then removes the listener, so the other
     * event does not repeat it.
     */
    public void internalFrameClosing(InternalFrameEvent e)
    {
        if (e.getSource() == this.getInternalFrame() && !unloaded)
        {
            Proteus_AMT_EM.app.unload(this);
        } else if (detail_form != null && e.getSource() == ((MDIChildForm) detail_form).getInternalFrame())
        {
            end_detail_edit();
        }
    }

    public void internalFrameDeactivated(InternalFrameEvent e)
    {
    }

    public void internalFrameDeiconified(InternalFrameEvent e)
    {
    }

    public void internalFrameIconified(InternalFrameEvent e)
    {
    }

    public void internalFrameOpened(InternalFrameEvent e)
    {
    }

    /**
     * Clicks on any grid but the active one are ignored; a double click opens the detail window
     * unless one is already open.
     */
    public void mouseClicked(MouseEvent e)
    {
        if (e.getSource() == getTableSelector().GetActiveTable().my_grid)
        {
            if ((e.getClickCount() == 1))
            {
                tableClick();
            } else if ((e.getClickCount() == 2) && !isDetailEdit)
            {
                start_detail_edit();
            }
        }
    }

    public void mousePressed(MouseEvent e)
    {
    }

    /**
     * Enables Edit when a mouse release leaves a row selected in the active grid, unless a detail
     * window is open.
     */
    public void mouseReleased(MouseEvent e) 
    {
        IL_TableSelector selector = getTableSelector();
        EMTable grid = selector.GetActiveTable().my_grid;
        if (grid != null)
        {
            int[] selectedRows = grid.getSelectedRows();
            if (selectedRows.length > 0 && !isDetailEdit)
            {
                cmdEdit.setEnabled(true);
            }
        }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Renderer for the status field which gives each cell a background color
     * according to the status value it displays.
     */
    private class StatusCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Colors status cells by matching their text to the rrp_status_list labels.
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column)
        {
            // Set the background color according to the value in the cell.
            Component ret = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Selected cells keep the selection color; only column 2, the status column, is
            // colored.
            if (!isSelected && column == 2) {
                String statusStr = (String)table.getValueAt(row, column);
                // Go through the textual list of values until we see a match.
                for (int i=1; i <= rrp_status_list.getCount(); i++) {
                    // Position i in the list is also the index into statusBgColors, so "Ring
                    // Broken" at position 2 gets EM_COLOR_ALARM_MINOR and "Ring OK" at position 1
                    // gets EM_COLOR_ALARM_OFF.
                    String listItem = rrp_status_list.getItem(new Variant(i)).Key.toString();
                    if (listItem.equals(statusStr)) {
                        ret.setBackground(statusBgColors[i]);
                        break;
                    }
                }
            }
            return ret;
        }
    }

}  // frm_RRPTable
