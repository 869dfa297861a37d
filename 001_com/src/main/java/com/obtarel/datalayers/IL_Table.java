/*
 * Binds a Swing grid to PL_Group data requests and shows the returned records as rows. Fill seeds
 * the GetNext group with one element per bound column and sends a request. Each completion arrives
 * in userEvent as type 56, and my_getnext_group_RequestComplete checks that every returned element
 * names the same record index before AddRow appends a row and asks for the next record. A
 * mismatch, a zero index, an error or used-up retries ends the series in EndFill. The Add, Edit
 * and Delete buttons open the detail form or send status writes, and they disable the controls
 * until end_detail_edit refills the grid. Columns must be bound with BindColumn, and the grid with
 * BindVbObjects, before Fill can show anything.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Obj;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.CommandButton;
import evvatix.vb.EventListenerList;
import evvatix.vb.Form;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The IL_Table class implements table based data browsing.
 */
public class IL_Table implements ActionListener, MouseListener,
    ListSelectionListener, UserEventListener, InternalFrameListener {

    public static final int IL_TABLE_VAR_INDEX = -1;

    /**
     * With the value 2, a timed-out GetNext request is reissued at most twice, so a record gets up
     * to three attempts before EndFill stops the series.
     */
    protected static final int MY_GETNEXT_MAX_RETRIES = 2;
    protected static final int MY_REDIM_SIZE = 10;
    /**
     * Default upper bound for record numbers: Add refuses to open a record above it, and
     * CheckElement turns any returned index above it into 0, which ends a fill.
     */
    protected static final int MAXRECORDNUM = 999999;
    /**
     * Grid column whose IL_TableCol builds the per-record delete request; the constructor sets it
     * to 1.
     */
    public int statusCol = 0;   // Status column.
    public int indexCol = 0;    // Index column.
    /**
     * Fill seeds the GetNext elements with minRecordNum - 1, so the first record requested sits at
     * or after minRecordNum.
     */
    public int minRecordNum = 0;
    public int maxRecordNum = MAXRECORDNUM;
    /**
     * Keyed by each column's object name, so an element returned in a group can be mapped back to
     * the column that displays it.
     */
    protected VbCollection my_collection = null;    // object collection.
    /**
     * Indexed by grid column number, with length my_num_columns + 1; slot 0 matches the hidden
     * record-number column.
     */
    protected IL_TableCol[] my_columns = null;      // Columns to this table.
    protected int my_num_columns = 0;
    public EMTable my_grid= null; // Grid.
    protected CommandButton my_refresh_btn = null;  // Refresh button.
    protected CommandButton my_add_btn = null;      // Add button.
    protected CommandButton my_edit_btn = null;     // Edit button.
    protected CommandButton my_del_btn = null;      // Delete button.
    protected JForm my_detail_form = null;      // Form used for detailed editing.
    public VbLabel my_summary_label = null;    // Summary label.
    /**
     * While set, button clicks are ignored, and GetNext replies are held back in
     * my_getnext_waiting.
     */
    protected boolean my_suspend_flag = false;          // Suspend GetNext flag.
    protected PL_Group my_getnext_group = new PL_Group();    // GetNext Group.
    protected PL_Group my_delete_group = null;   // Delete Group.
    protected boolean my_getnext_in_progress = false;   // In progress flag.
    /**
     * Set when a GetNext reply arrives during a suspend; Unsuspend clears it and replays the reply
     * handler.
     */
    protected boolean my_getnext_waiting = false;   // Waiting for resume flag.
    /**
     * Record number offered to Add. AddRow bumps it only when the new row's index equals it, so
     * rows 1, 2, 4 leave it at 3.
     */
    protected int my_avail_record_num = 0;          // Next available record.
    protected boolean my_detail_edit_flag = false;
    protected String my_detail_form_name = "";          // Detail-Edit form.
    /**
     * Added to the record number when opening the detail form; offset 100 and record 3 open form
     * index 103.
     */
    protected int my_record_num_offset = 0;             // Offset.
    protected int my_getnext_retries = 0;
    /**
     * When set, column rltttIndexColumn gets no GetNext element and instead shows the record
     * number, or text from customRecordNumberer.
     */
    protected boolean isRLTTTIndexing = false;
    protected int rltttIndexColumn = 1;

    protected CustomRecordNumberer customRecordNumberer = null;

    /**
     * Lets the Edit button stay enabled when several rows are selected.
     */
    boolean isMultiRowEditable = false;

    protected EventListenerList listenerList = new EventListenerList();
    /**
     * Notifies each UserEventListener with one shared event. After each call it copies the event's
     * args back into the caller's Variants, so a listener can set the caller's action_complete
     * flag to true and skip the default handling.
     */
    protected void fireUserEvent(int type, Variant arg1, Variant arg2,
            Variant arg3) {
        // Guaranteed to return a non-null array.
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying those that are
        // interested in this type of event.
        UserEvent e = null;
        // The listener list stores pairs of class and listener, so the walk starts at length - 2
        // and steps by 2, from last to first.
        for (int i = listeners.length - 2; i >= 0 ; i -= 2) {
            if (listeners[i] == UserEventListener.class) {
                // Lazily create the event.
                if (e == null) {
                    // Created at most once per call and handed to every interested listener, so
                    // one listener's change to an arg is seen by the next.
                    e = new UserEvent(this, type, arg1, arg2, arg3);
                }
                ((UserEventListener)listeners[i + 1]).userEvent(e);
                // Update our variants to reflect any modifications to the
                // event args.
                if (arg1 != null) {
                    arg1.set(e.getArg1());
                }
                if (arg2 != null) {
                    arg2.set(e.getArg2());
                }
                if (arg3 != null) {
                    arg3.set(e.getArg3());
                }
            }
        }
    }

    public void addUserEventListener(UserEventListener listener) {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener l) {
        listenerList.remove(UserEventListener.class, l);
    }


    // Getting the scroll pane for the table.
    public static JScrollPane getScrollPane(JTable table) {
        Component parent = table.getParent();
        parent = parent == null ? null : parent.getParent();
        if (parent instanceof JScrollPane) {
            return (JScrollPane)parent;
        } else {
            return null;
        }
    }

    public static void hideColumnHeader(JTable table) {
        JScrollPane scrollPane = getScrollPane(table);
        if (scrollPane != null) {
            // The scroll pane gets its column header only once the table is added to it in
            // addNotify, so addNotify is forced here before the header is hidden.
            if (scrollPane.getColumnHeader() == null) {
                table.addNotify();
            }
            scrollPane.getColumnHeader().setVisible(false);
        }
    }

    public static void initTable(EMTable table) {
        // Stops users from dragging columns around, since my_columns and setValueAt address
        // columns by fixed position.
        table.getTableHeader().setReorderingAllowed(false);
    }

    // Returns the number of rows in the table.
    public int getRowCount() {
        int RowCount = 0;
        // Gives 0 when no grid is bound.
        if (my_grid == null) {
            RowCount = 0;
        } else {
            RowCount = my_grid.getRowCount();
        }
        return RowCount;
    }

    // Gets or sets the current row in the table.
    public int getCurRow() {
        int CurRow = 0;
        if (my_grid == null) {
            CurRow = 0;
        } else {
            // JTable returns -1 when no row is selected.
            CurRow = my_grid.getSelectedRow();
        }
        return CurRow;
    }
    public void setCurRow(int new_cur_row) {
        if (my_grid != null) {
            // Selects exactly one row, replacing any current selection.
            my_grid.setRowSelectionInterval(new_cur_row, new_cur_row);
        }
    }

    // Gets the text in the specified cell.
    public String getText(int row, int col) {
        String Text = "";
        if (my_grid == null) {
            Text = "";
        } else {
            Object v = my_grid.getValueAt(row, col);
            // A null cell value yields an empty string rather than "null".
            if (v != null) {
                Text = v.toString();
            }
        }
        return Text;
    }

    // Returns the IsSuspended state of this IL_Table object.
    public boolean getIsSuspended() {
        boolean IsSuspended = false;
        IsSuspended = my_suspend_flag;
        return IsSuspended;
    }
    // Returns the object's internal IL_TableCol object for the indicated column.
    public IL_TableCol GetColumnByNumber(int col_num) {
        IL_TableCol GetColumnByNumber = null;
        // Slots run from 0 to my_num_columns, because the array holds my_num_columns + 1 entries;
        // a higher number returns null.
        if (col_num <= my_num_columns) {
            GetColumnByNumber = my_columns[col_num];
        }
        else {
            GetColumnByNumber = (IL_TableCol)null;
        }

        return GetColumnByNumber;
    }

    // Returns the object's internal IL_TableCol object for the
    // given object Name.
    public IL_TableCol GetColumnByObjectName(String obj_name) {
        IL_TableCol GetColumnByObjectName = null;
        GetColumnByObjectName = (IL_TableCol)null;
        // Any exception from the lookup, such as an unknown name, leaves the result null.
        try {
            GetColumnByObjectName = (IL_TableCol)
                my_collection.getItem(obj_name).toObject();
        }
        catch (Exception ignore) {
        }
        return GetColumnByObjectName;
    }

    /**
     * Starts with a single data column, slots 0 and 1, with the status column at 1 and record
     * numbering from 1.
     */
    public IL_Table() {
        my_collection = new VbCollection();
        // Replaces the group from the field initializer through the setter so that this object is
        // registered as the group's listener.
        setmy_getnext_group(new PL_Group());
        statusCol = 1;
        indexCol = 0;
        my_num_columns = 1;
        my_columns =
                (IL_TableCol[])VB.initArray(
                    new IL_TableCol[my_num_columns + 1],
                    IL_TableCol.class
                );
        minRecordNum = 1;
        maxRecordNum = MAXRECORDNUM;
        my_avail_record_num = 1;
        my_suspend_flag = false;
        my_detail_edit_flag = false;
    }

    // Binds the IL_Table object to its "Refresh" button object.
    public void Bind(CommandButton refresh_btn) {
        setmy_refresh_btn(refresh_btn);
        // The refresh button gets tab index 95, the same index BindDetail gives the Add button.
        init_button(getmy_refresh_btn(), false, 95);
    }

    /**
     * Widens the min and max limits first, so the preferred width is not clamped. With a min of 15
     * and a val of 0, the min drops to 0 and the column can shrink to nothing.
     */
    protected void setColumnWidth(TableColumn column, int val) {
        // Widen the min/max limits as needed so that the preferred
        // width can be applied.
        if (column.getMinWidth() > val) {
            column.setMinWidth(val);
        }
        if (column.getMaxWidth() < val) {
            column.setMaxWidth(val);
        }
        column.setPreferredWidth(val);
        column.setWidth(val);
    }

    public void setColumnWidth(EMTable grid, int index, int width) {
        // Width 0 is used to hide unbound columns in BindVbObjects.
        TableColumn column = grid.getColumnModel().getColumn(index);
        if (column != null) {
            setColumnWidth(column, width);
        }
    }

    public void setColumnWidth(EMTable grid, String columnId, int width) {
        // Looks up the column by its identifier rather than by position.
        TableColumn column = grid.getColumn(columnId);
        if (column != null) {
            setColumnWidth(column, width);
        }
    }

    // Binds the IL_Table object to the application's UI objects.
    public void BindVbObjects(EMTable grid, VbLabel summary_label) {
        int col_num = 0;
        setmy_grid(grid);
        my_summary_label = summary_label;
        if (my_grid != null) {
            ((DefaultTableModel)my_grid.getModel()).setRowCount(0);
            if (my_grid.getColumnCount()-1 > my_num_columns) {
                my_num_columns = my_grid.getColumnCount()-1;
                my_columns = (IL_TableCol [])
                    VB.copyArray(my_columns, (IL_TableCol [])
                        VB.initArray(
                            new IL_TableCol[my_num_columns+1],
                            IL_TableCol.class
                        )
                    );
            }
            // Column 0 holds the record number used by Edit and Delete, so it stays in the model
            // but is drawn blank.
            hideColumn(0);
            for (col_num = 1; col_num <= my_grid.getColumnCount()-1; col_num += 1) {
                if (my_columns[col_num] == (IL_TableCol)null) {
                    setColumnWidth(my_grid, col_num, 0);
                } else {
                    setColumnWidth(my_grid, col_num,
                        my_columns[col_num].width);
                }
            }
        }
        my_avail_record_num = 1;
        if (my_summary_label != (VbLabel)null) {
            // With a refresh button, the label prompts the user to press it; without one, it shows
            // the current record count.
            if (getmy_refresh_btn() != (CommandButton)null) {
                my_summary_label.setText("Press the <" +
                    getmy_refresh_btn().getText() +
                    "> button to retrieve data.");
            } else {
                UpdateSummary();
            }
        }
    }

    /**
     * Needs a bound grid. The column is blanked with a renderer for both cells and header, and
     * then sized to that empty header.
     */
    public void hideColumn(int col) {
        TableCellRenderer emptyRenderer = new EmptyTableCellRenderer();
        my_grid.getColumnModel().getColumn(col).setCellRenderer(emptyRenderer);
        my_grid.getColumnModel().getColumn(col).setHeaderRenderer(emptyRenderer);
        my_grid.getColumnModel().getColumn(col).sizeWidthToFit();
    }

    /**
     * Supplies the text for the RLTTT index column from the first index of the row's first element
     * and the row's record index.
     */
    public static interface CustomRecordNumberer {
        public String getRecordNumber(int radioIndex, int recordIndex);
    }

    /**
     * Returns a new empty label for every cell, so the cell value is never drawn.
     */
    private static class EmptyTableCellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            JLabel label = new JLabel("");
            return label;
        }
    };

    // Binds the IL_Table object to the "Add", "Edit", and
    // "Delete" UI Objects.
    public int BindDetail (CommandButton add_btn,
        CommandButton edit_btn, CommandButton del_btn,
        String detail_form_name, int record_num_offset) {
        int BindDetail = 0;
        setmy_add_btn(add_btn);
        setmy_edit_btn(edit_btn);
        setmy_del_btn(del_btn);
        my_detail_form_name = detail_form_name;
        my_record_num_offset = record_num_offset;
        init_button(getmy_add_btn(), false, 95);
        init_button(getmy_edit_btn(), false, 96);
        init_button(getmy_del_btn(), false, 97);
        BindDetail = 0;
        return BindDetail;
    }
    /**
     * Null buttons are skipped. Each bound button is made non-default and has focus-on-click
     * turned off.
     */
    protected void init_button(CommandButton btn, boolean isDefault, int tab_index) {
        if (btn != (CommandButton)null) {
            btn.setDefaultButton(isDefault);
            btn.setTabOrder(tab_index);
            btn.setRequestFocusEnabled(false);
        }
    }

    // Adds a column and binds it to a particular variable.
    public IL_TableCol BindColumn (
        int col_num,
        PL_ObjectId obj_id,
        int var_index,
        int col_width,
        IL_List value_list) {
        IL_TableCol BindColumn = null;

        IL_TableCol this_column = null;
        int status = 0;

        if (col_num > my_num_columns) {
            my_num_columns = col_num;
            my_columns = (IL_TableCol []) VB.copyArray(
                my_columns,
                (IL_TableCol []) VB.initArray(
                    new IL_TableCol[my_num_columns + 1],
                    IL_TableCol.class
                )
            );
        }

        this_column = new IL_TableCol();
        status = this_column.Bind(col_num, obj_id, var_index,
            col_width, value_list);
        if (status == 0) {
            my_collection.add(this_column, obj_id.Name);
            my_columns[col_num] = this_column;
            if (!isRLTTTIndexing || col_num != rltttIndexColumn) {
                this_column.AddNewElement (getmy_getnext_group(), 0);
            }
            if (my_grid != null) {
                setColumnWidth(my_grid, col_num, col_width);
            }
            BindColumn = this_column;
        } else {
            BindColumn = (IL_TableCol)null;
        }
        return BindColumn;
    }

    // Implements IL_Table's functionality when "Add" button is clicked.
    protected void my_add_btn_Click() {
        if (!getIsSuspended()) {
            if (my_avail_record_num <= maxRecordNum) {
                start_detail_edit (my_avail_record_num, false);
            } else {
                EM_Global.EM_Log.Popup (3,
                    "The maximum number of records have already been defined.",
                        0, "");
            }
        }
    }

    /**
     * Position in deleteRecordNums of the next record to delete; it counts down to -1.
     */
    private int nextDeleteIndex = 0;

    // Implements IL_Table's functionality when "Delete" button is clicked.
    protected void my_del_btn_Click() {
        if (!getIsSuspended() && (my_grid != null) &&
            my_grid.getSelectedRows().length > 0) {
            String question = "Are you sure you want to delete the selected " +
                (my_grid.getSelectedRows().length == 1 ? "entry?" : "entries?");
            int choice = EM_Global.EM_Log.Popup (3,
                    question,
                    4,
                    "Confirm Delete");
            // 6 is the "Yes" answer.
            if (choice == 6) {
                int[] deleteRows = my_grid.getSelectedRows();
                deleteRecordNums = new int[deleteRows.length];
                for (int i = 0; i < deleteRows.length; i++) {
                    deleteRecordNums[i] =
                        Obj.toInt(my_grid.getValueAt(deleteRows[i], 0));
                }
                // Deletion runs from the last selected row toward the first.
                nextDeleteIndex = deleteRecordNums.length - 1;
                startDelete();
            }
        }
    }

    /**
     * Builds a fresh delete group with one status-column element for the record and writes the
     * value 6 to it through SetData. It then disables the controls without opening a form. The
     * group's completion event, type 56, drives the next delete.
     */
    protected void startDelete() {
        setmy_delete_group(new PL_Group ());
        // Reads the current index, then decrements it, so the check in
        // my_delete_group_RequestComplete knows whether any record is left.
        int record_num = deleteRecordNums[nextDeleteIndex--];
        my_columns [statusCol].AddNewElement (getmy_delete_group(), record_num);
        getmy_delete_group().getItem(new Variant (1)).setValue(new Variant(6));
        getmy_delete_group().SetData ();
        start_detail_edit (record_num, true);
    }

    /**
     * Drops the finished group and deletes the next record. After the last one, end_detail_edit
     * re-enables the grid and refills it.
     */
    protected void my_delete_group_RequestComplete () {
        setmy_delete_group((PL_Group)null);
        if (nextDeleteIndex >= 0) {
            startDelete();
        } else {
            deleteRecordNums = null;
            end_detail_edit();
        }
    }

    protected void my_detail_form_Unload(int Cancel) {
        // The Cancel argument is not used; closing the form always ends the edit.
        end_detail_edit();
    }

    // Implements IL_Table's functionality when "Edit" button is clicked.
    protected void my_edit_btn_Click () {
        if (!getIsSuspended() && my_grid != null) {
            // The record number comes from hidden column 0 of the selected row, not from the row
            // position.
            int record_num = Obj.toInt(my_grid.getValueAt(my_grid.getSelectedRow(), 0));
            start_detail_edit (record_num, false);
        }
    }


    // Shows the detail editing form (unless no_form is set) and disables
    // the table's controls while editing.
    protected void start_detail_edit (int record_num, boolean no_form) {
        if (!no_form) {
            setmy_detail_form(EM_Support.EM_ShowForm(my_detail_form_name,
                my_record_num_offset + record_num));
        }
        my_detail_edit_flag = true;
        if (getmy_add_btn() != (CommandButton)null) {
            getmy_add_btn().setEnabled(false);
        }
        if (getmy_edit_btn() != (CommandButton)null) {
            getmy_edit_btn().setEnabled(false);
        }
        if (getmy_del_btn() != (CommandButton)null) {
            getmy_del_btn().setEnabled(false);
        }
        if (getmy_refresh_btn() != (CommandButton)null) {
            getmy_refresh_btn().setEnabled(false);
        }
        if (my_grid != null)
            my_grid.setEnabled(false);
    }

    protected void end_detail_edit() {
        // Clearing the form also detaches this object's internal-frame listener from it.
        setmy_detail_form((JForm)null);
        my_detail_edit_flag = false;
        if (getmy_refresh_btn() != (CommandButton)null)
            getmy_refresh_btn().setEnabled(true);
        if (my_grid != null) {
            my_grid.setEnabled(true);
            // Refills the grid so that edits and deletes show up.
            Fill();
        }
    }

    // Handler for PL_Group.RequestComplete in getnext group requests.
    protected void my_getnext_group_RequestComplete() {
        PL_Element cur_element = null;
        int cur_record_idx = 0;
        int col_record_idx = 0;
        IL_TableCol cur_column = null;
        int ncur_element = 0;

        // If if we are not currently in GetNext series nothing to do.
        if (!my_getnext_in_progress) {
            return;
        }

        // If we are in the midst of resuming from a suspend, hold
        // off until the resume is completed.
        if (getIsSuspended()) {
            my_getnext_waiting = true;
            return;
        }

        // Otherwise, add a row.
        cur_record_idx = - 1;
        // ErrorId 0 is success, 3 is a timeout that may be retried, and any other value ends the
        // fill.
        if (getmy_getnext_group().ErrorId == 0) {
            for (ncur_element = 1; ncur_element <= getmy_getnext_group().getElementCount(); ncur_element++) {
                cur_element = getmy_getnext_group().getItem(new Variant (ncur_element));
                cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).toObject();
                col_record_idx = CheckElement (cur_column, cur_element,
                    maxRecordNum);
                if (cur_record_idx < 0) {
                    cur_record_idx = col_record_idx;
                }
                if ((cur_record_idx == 0) || (cur_record_idx != col_record_idx)) {
                    EndFill();
                    return;
                }
            }
            // If we have gotten this far, then this is a record
            // we need to add to the table.
            AddRow (getmy_getnext_group (),cur_record_idx);
            // Each successful record restores the full retry budget for the next request.
            my_getnext_retries = 0;
            // Asks the same group for the next record; its completion comes back into this method
            // through userEvent.
            getmy_getnext_group().GetNextData();
        } else if (getmy_getnext_group().ErrorId == 3) {
            // Timeout. Retry a limited number of times before giving up.
            if (my_getnext_retries < MY_GETNEXT_MAX_RETRIES) {
                my_getnext_retries++;
                EM_Global.EM_Log.LogMsg(2,
                    "IL_Table:my_getnext_group_RequestComplete: " +
                    "GetNext request timed out, retrying.");
                getmy_getnext_group().GetNextData();
            } else {
                EM_Global.EM_Log.LogMsg(2,
                    "IL_Table:my_getnext_group_RequestComplete: " +
                    "GetNext request timed out, failing.");
                EndFill();
            }
        } else {
            EndFill();
        }
    }

    // Checks the specified element against the specified column and
    // returns the element's record index if it matches, or zero otherwise.
    protected int CheckElement (
        IL_TableCol cur_column,
        PL_Element element,
        int maxRecordIndex) {
        int CheckElement = 0;
        PL_ObjectId colObjectId =
            cur_column.getMy_object_id();
        int colVarIndex = cur_column.getMy_var_index();

        // Check the names first.
        if (!element.objectId.Name.equals(colObjectId.Name)) {
            return 0;
        }

        for (int i = 1; i <= 3; i++) {
            int elemIdx = element.objectId.getIndex(i);
            int objIdx = colObjectId.getIndex(i);
            if (i == colVarIndex)   {
                // If it is this index, it must be less than or
                // equal to the max record index.
                CheckElement = elemIdx <= maxRecordIndex ?
                    elemIdx : 0;
            } else if (elemIdx != objIdx) {
                return checkUnmatchedIndices(i, elemIdx,
                    objIdx, maxRecordIndex);
            }
        }
        return CheckElement;
    }

    /**
     * Receives the first index position that differs. This version returns 0 for every mismatch,
     * which makes the caller end the fill; subclasses can override it.
     */
    protected int checkUnmatchedIndices(int idxIndex, int elemIdx, int objIdx,
        int maxRecordIndex) {
        return 0;
    }

    // Clears the currently displayed records in the table.
    public void ClearTable() {

        if (my_grid != null) {
            ((DefaultTableModel)my_grid.getModel()).setRowCount(0);
            my_grid.setIsTableFilled(false);
        }
        my_avail_record_num = 1;
        if ((getmy_refresh_btn() != (CommandButton)null) &&
            (my_summary_label != (VbLabel)null))
            my_summary_label.setText("Press the <" +
                    getmy_refresh_btn().getText() +
                    "> button to retrieve data.");


        // Brute force to get rid of any other elements and
        // requests we might have added to the group.

        for (int radio=1; radio<=4; radio++) {
            PL_Group plGroup = getmy_getnext_group();
            // Detaching the old group first stops its late replies from reaching userEvent.
            plGroup.removeUserEventListener(this);
            for (int i=1; i < getmy_getnext_group().getElementCount(); i++) {
                plGroup.RemoveElement(new Variant(i));
            }
            setmy_getnext_group(new PL_Group());

            for (int i=1; i <= my_collection.getCount(); i++) {
                if (!isRLTTTIndexing || i != rltttIndexColumn)
                    my_columns[i].AddNewElement(getmy_getnext_group(),0);
            }
        }

    }



    // Clears the data in the table and prepares it to recieve new data.
    public void InitFill() {
        if (getmy_add_btn() != (CommandButton)null) {
            getmy_add_btn().setEnabled(false);
        }
        if (getmy_edit_btn() != (CommandButton)null) {
            getmy_edit_btn().setEnabled(false);
        }
        if (getmy_del_btn() != (CommandButton)null) {
            getmy_del_btn().setEnabled(false);
        }
        ClearTable();
        my_getnext_in_progress = true;
        my_getnext_waiting = false;
        if (my_grid != null) {
            int col = my_grid.getColumnCount() - 1;
            // Moves the column selection to the last grid column.
            my_grid.setColumnSelectionInterval(col, col);
        }


        UpdateSummary();
    }

    // Ends the initial filling of the table. This is called by an internal
    // routine or is available if required for manual use.
    public void EndFill() {
        if (getmy_add_btn() != (CommandButton)null)
            getmy_add_btn().setEnabled(true);
        my_getnext_in_progress = false;
        my_getnext_waiting = false;
        if (my_grid != null) {
            int col = my_grid.getColumnCount() - 1;
            my_grid.setColumnSelectionInterval(col, col);
            // Marks the grid as fully filled; ClearTable resets this flag.
            my_grid.setIsTableFilled(true);
        }
        UpdateSummary();
    }

    // Adds a row to the table using the data in the specified
    // PL_Group object.
    public void AddRow(
        PL_Group getnext_group,
        int record_index) {
        Variant action_complete = new Variant(false);
        PL_Element cur_element = null;
        IL_TableCol cur_column = null;
        int rowNum = 0;
        int ncur_element = 0;
        int radio_loc = 0;
        action_complete.set(false);

        fireUserEvent(60,
                new Variant(getnext_group),
                new Variant(record_index),
                action_complete);

        if (!action_complete.toBoolean() && my_grid != null) {
            rowNum = my_grid.getRowCount();
            ((DefaultTableModel)my_grid.getModel()).setRowCount(rowNum+1);
            // Advances the free record number only when records come in order; see
            // my_avail_record_num.
            if (record_index == my_avail_record_num) {
                my_avail_record_num++;
            }

            my_grid.setValueAt(String.valueOf(record_index), rowNum, 0);
            if (isRLTTTIndexing) {
                String value = String.valueOf(record_index);
                if (customRecordNumberer != null) {
                    // The radio index passed to the numberer is the first index of the group's
                    // first element.
                    int radio_index = getnext_group.getItem(new Variant(1)).
                        objectId.getIndex(1);
                    value = customRecordNumberer.getRecordNumber(radio_index,
                        record_index);
                }
                my_grid.setValueAt(value, rowNum, rltttIndexColumn);
            }
            for (ncur_element = 1; ncur_element <=
                getnext_group.getElementCount(); ncur_element++) {
                cur_element = getnext_group.getItem(new Variant(ncur_element));
                cur_column = (IL_TableCol)my_collection.
                    getItem(cur_element.objectId.Name).toObject();

                // Skip columns the table no longer has.
                if (cur_column.columnNum < my_grid.getColumnCount()) {
                    // Text is formatted by the element's own column, found by object name.
                    my_grid.setValueAt(
                            cur_column.GetText (cur_element),
                            rowNum,
                            cur_column.columnNum);

                    radio_loc = getRadioLoc (cur_element);

                    my_grid.setBackground(
                            VbColor.javaColor(
                                EM_Global.EM_ColorTable
                                    [EM_Global.DataDict.getItem(cur_element.objectId.Name)
                                    .location][radio_loc][0]));

                }
            }

            UpdateSummary();
        }
    }

    public boolean isRLTTTIndexing() {
        return isRLTTTIndexing;
    }

    /**
     * Sets both together; call it before BindColumn so the index column is left out of the GetNext
     * group.
     */
    public void setRLTTTIndexing(boolean isRLTTTIndexing, int rltttIndexColumn) {
        this.isRLTTTIndexing = isRLTTTIndexing;
        this.rltttIndexColumn = rltttIndexColumn;
    }

    // Returns the radio location for the element: a first index above 1000
    // is divided by 1000, otherwise the first index is used as it is.
    protected int getRadioLoc(PL_Element cur_element) {
        if (cur_element.objectId.getIndex(1) > 1000) {
            return cur_element.objectId.getIndex(1) /1000;
        } else {
            return cur_element.objectId.getIndex(1);
        }
    }

    // Updates the summary label for the table.
    public void UpdateSummary() {
        String summary_txt = "";
        int last_row = 0;
        if (my_summary_label != (VbLabel)null) {
            if (my_grid == null) {
                last_row = 0;
            } else {
                last_row = my_grid.getRowCount();
            }
            summary_txt = last_row + " records read.";
            if (my_getnext_in_progress) {
                summary_txt = "Reading record #" + last_row + " ...";
            }
            my_summary_label.setText(summary_txt);
        }
    }

    // Suspends filling of the table.
    public void Suspend() {
        IL_TableCol cur_column = null;
        int ncur_column = 0;

        for (ncur_column = 1; ncur_column <= my_collection.getCount(); ncur_column++) {
            cur_column = (IL_TableCol)my_collection.getItem(ncur_column).toObject();
            cur_column.IsSuspended = true;
        }
        my_suspend_flag = true;
   }

   // Resumes filling the table after being suspended.
   public void Unsuspend() {
        IL_TableCol cur_column = null;
        int ncur_column = 0;

        for (ncur_column = 1; ncur_column <= my_collection.getCount(); ncur_column++) {
            cur_column = (IL_TableCol)my_collection.getItem(ncur_column).toObject();
            cur_column.IsSuspended = false;
        }
        my_suspend_flag = false;
        if (my_getnext_waiting) {
            my_getnext_waiting = false;
            my_getnext_group_RequestComplete();
        }
    }

    // Implements IL_Table's basic grid "Click" behavior.
    protected void my_grid_Click() {
        Variant action_complete = new Variant (false);

        action_complete.set(false);
        fireUserEvent(71, null, null, action_complete);
        if (!action_complete.toBoolean()) {

            if (my_grid != null) {
                enableEditDelBtns();
            }
        }
    }

    /**
     * Needs a bound grid. Edit is enabled for exactly one selected row, or for several when
     * isMultiRowEditable is set. Delete is enabled whenever any row is selected.
     */
    protected void enableEditDelBtns() {
        if (getmy_edit_btn() != null) {
            if (my_grid.getSelectedRows().length > 0) {
                getmy_edit_btn().setEnabled(isMultiRowEditable ||
                    my_grid.getSelectedRows().length == 1);
            } else {
                getmy_edit_btn().setEnabled(false);
            }
        }
        if (getmy_del_btn() != null) {
            getmy_del_btn().setEnabled(my_grid.getSelectedRows().length > 0);
        }
    }

    /**
     * Ignored while suspended; otherwise it refills the grid.
     */
    protected void my_refresh_btn_Click() {
        if (!getIsSuspended()) {
            Fill();
        }
    }

    // Starts a GetNext series.
    public void Fill() {
        PL_Element cur_element = null;
        Variant action_complete = new Variant();
        IL_TableCol cur_column = null;
        int ncur_element = 0;

        action_complete.set(false);
        fireUserEvent(59, new Variant(getmy_getnext_group()),
                                action_complete, null);
        if (!action_complete.toBoolean()) {
            InitFill();
            for (ncur_element = 1; ncur_element <= getmy_getnext_group().
                getElementCount(); ncur_element++) {
                cur_element = getmy_getnext_group().getItem(new Variant(ncur_element));
                cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).
                    toObject();
                cur_column.AddNewElement(getmy_getnext_group(), minRecordNum - 1);
            }
            my_getnext_retries = 0;

            // Start the GetNext operation; if the request is not still
            // processing (4), handle its result right away.
            PL_Group getNextGroup = getmy_getnext_group();
            if (!getNextGroup.isExtendedIndexing()) {
                if (getNextGroup.getElementCount() > 0) {
                    // A result of 4 means the reply will come later through userEvent.
                    int res = getNextGroup.GetNextData();
                    if (res != 4) {
                        my_getnext_group_RequestComplete();
                    }
                }
            }
        }
    }

    /**
     * Moves the mouse and selection listeners from the old grid to the new one, so events come
     * only from the current grid. Exceptions are recorded through Err.set.
     */
    public void setmy_grid (EMTable grid) {
        try {
            if (my_grid != null){
                my_grid.removeMouseListener(this);
                my_grid.getSelectionModel().removeListSelectionListener(this);
            }
            my_grid = grid;
            if (my_grid != null){
                my_grid.addMouseListener(this);
                my_grid.getSelectionModel().addListSelectionListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_grid");
        }
    }

    public CommandButton getmy_refresh_btn () {
        CommandButton getmy_refresh_btn = null;
        try {
            getmy_refresh_btn = my_refresh_btn;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_refresh_btn");
        }
        return getmy_refresh_btn;
    }

    /**
     * Moves this object's action listener from the old button to the new one. The same pattern is
     * used for the Add, Edit and Delete setters.
     */
    public void setmy_refresh_btn (CommandButton button) {
        try {
            if (my_refresh_btn != null){
                my_refresh_btn.removeActionListener(this);
            }
            my_refresh_btn = button;
            if (my_refresh_btn != null){
                my_refresh_btn.addActionListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_refresh_btn");
        }
    }

    public CommandButton getmy_add_btn () {
        CommandButton getmy_add_btn = null;
        try {
            getmy_add_btn = my_add_btn;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_add_btn");
        }
        return getmy_add_btn;
    }

    public void setmy_add_btn (CommandButton button) {
        try {
            if (my_add_btn != null){
                my_add_btn.removeActionListener(this);
            }
            my_add_btn = button;
            if (my_add_btn != null){
                my_add_btn.addActionListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_add_btn");
        }
    }

    public CommandButton getmy_edit_btn () {
        CommandButton getmy_edit_btn = null;
        try {
            getmy_edit_btn = my_edit_btn;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_edit_btn");
        }
        return getmy_edit_btn;
    }

    public void setmy_edit_btn (CommandButton button) {
        try {
            if (my_edit_btn != null){
                my_edit_btn.removeActionListener(this);
            }
            my_edit_btn = button;
            if (my_edit_btn != null){
                my_edit_btn.addActionListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_edit_btn");
        }
    }

    public CommandButton getmy_del_btn () {
        CommandButton getmy_del_btn = null;
        try {
            getmy_del_btn = my_del_btn;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_del_btn");
        }
        return getmy_del_btn;
    }

    public void setmy_del_btn (CommandButton button) {
        try {
            if (my_del_btn != null){
                my_del_btn.removeActionListener(this);
            }
            my_del_btn = button;
            if (my_del_btn != null){
                my_del_btn.addActionListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_del_btn");
        }
    }

    public Form getmy_detail_form () {
        Form getmy_detail_form = null;
        try {
            getmy_detail_form = my_detail_form;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_detail_form");
        }
        return getmy_detail_form;
    }

    /**
     * Only MDI child forms get the internal-frame listener that turns a close into
     * end_detail_edit.
     */
    public void setmy_detail_form (JForm form) {
        try {
            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame =
                        ((MDIChildForm)my_detail_form).getInternalFrame();
                frame.removeInternalFrameListener(this);
            }

            my_detail_form = form;
            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame =
                        ((MDIChildForm)my_detail_form).getInternalFrame();
                frame.addInternalFrameListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_detail_form");
        }
    }

    public PL_Group getmy_getnext_group () {
        PL_Group getmy_getnext_group = null;
        try {
            getmy_getnext_group = my_getnext_group;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_getnext_group");
        }
        return getmy_getnext_group;
    }

    /**
     * Registering this object as listener is what routes completion events of type 56 to
     * my_getnext_group_RequestComplete.
     */
    public void setmy_getnext_group (PL_Group plGroup) {
        try {
            if (my_getnext_group != null){
                my_getnext_group.removeUserEventListener(this);
            }
            my_getnext_group = plGroup;
            if (my_getnext_group != null){
                my_getnext_group.addUserEventListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_getnext_group");
        }
    }

    public PL_Group getmy_delete_group () {
        PL_Group getmy_delete_group = null;
        try {
            getmy_delete_group = my_delete_group;
        }
        catch (Exception ex) {
            Err.set(ex, "getmy_delete_group");
        }
        return getmy_delete_group;
    }

    /**
     * Each delete group gets this object as listener so that its completion starts the next
     * delete.
     */
    public void setmy_delete_group (PL_Group group) {
        try {
            if (my_delete_group != null){
                my_delete_group.removeUserEventListener(this);
            }
            my_delete_group = group;
            if (my_delete_group != null){
                my_delete_group.addUserEventListener(this);
            }
        }
        catch (Exception ex) {
            Err.set(ex, "setmy_delete_group");
        }
    }

    /**
     * Record numbers queued for deletion, filled by my_del_btn_Click and cleared after the last
     * delete.
     */
    private int[] deleteRecordNums;

    //***********************   Event Listeners  *************************//

    public void actionPerformed(ActionEvent e) {
        // Dispatch compares the event source with the bound buttons by identity.
        if (e.getSource() == my_add_btn) {
            my_add_btn_Click();
        } else if (e.getSource() == my_refresh_btn) {
            my_refresh_btn_Click();
        } else if (e.getSource() == my_edit_btn) {
            my_edit_btn_Click();
        } else if (e.getSource() == my_del_btn) {
            my_del_btn_Click();
        }
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getSource() == my_grid) {
            // A single click, or any click when no Edit button is bound, goes to the grid handler;
            // a double click opens the edit form.
            if (e.getClickCount() == 1 || getmy_edit_btn() == null) {
                my_grid_Click();
            } else if (e.getClickCount() == 2){
                my_edit_btn_Click();
            }
        }
    }
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    public void valueChanged(ListSelectionEvent e) {
       // Runs on every selection change, keeping Edit and Delete in step with the selected rows.
       enableEditDelBtns();
    }

    public void userEvent(UserEvent e) {
        // Only type 56 completions are handled: from the delete group they chain deletes, and from
        // the GetNext group they process a record.
        if (e.getSource() == my_delete_group) {
            if (e.getType() == 56) {
                my_delete_group_RequestComplete();
            }
        } else if ((e.getSource() == my_getnext_group) &&
            (e.getType() == 56)) {
            my_getnext_group_RequestComplete();
        }
    }

    public void internalFrameActivated(InternalFrameEvent e) {
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        // Both Closing and Closed call end_detail_edit, which detaches this listener when it
        // clears the form.
        my_detail_form_Unload(0);
    }

    public void internalFrameClosing(InternalFrameEvent e) {
        my_detail_form_Unload(0);
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    public void internalFrameIconified(InternalFrameEvent e) {
    }

    public void internalFrameOpened(InternalFrameEvent e) {
    }

    //***********************   Event Listeners  *************************//

    public int getMaxRecordNum() {
        return maxRecordNum;
    }

    /**
     * Changes both the Add limit and the largest index CheckElement accepts.
     */
    public void setMaxRecordNum(int maxRecordNum) {
        this.maxRecordNum = maxRecordNum;
    }

    public int getMinRecordNum() {
        return minRecordNum;
    }

    /**
     * Takes effect on the next Fill, which seeds elements at this value minus 1.
     */
    public void setMinRecordNum(int minRecordNum) {
        this.minRecordNum = minRecordNum;
    }

    public boolean isMultiRowEditable() {
        return isMultiRowEditable;
    }

    public void setMultiRowEditable(boolean isMultiRowEditable) {
        this.isMultiRowEditable = isMultiRowEditable;
    }

    /**
     * Consulted by AddRow only while RLTTT indexing is on.
     */
    public void setCustomRecordNumberer(CustomRecordNumberer customRecordNumberer) {
        this.customRecordNumberer = customRecordNumberer;
    }
}
