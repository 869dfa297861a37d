/*
 * Shows SNMP interface statistics in four grids, one per radio instance, and lets the user hide
 * rows by four filter categories or save the current grid as CSV. Form_Load builds one IL_TableIF
 * per instance and registers this form as the filter for each table. The form also listens for
 * events from the selector and from the current table. When a tab is activated, SetArg retitles
 * the form, setmy_cur_table moves the row listener, and the table fills if it is still empty. Each
 * filled row's ifIndex goes through filterRowIndex against the ifFilters ranges for the enabled
 * categories. The enabled set is read from a hex property at construction and written back on
 * unload.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableIF;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.RowHeaderTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class frm_ifTable extends Layout_ifTable
        implements ActionListener, UserEventListener, IL_TableIF.IL_TableIF_Filter {

  /**
   * Radio instance number, 1 to 4 after SetArg clamps it; used in the form tag.
   */
  private int my_window_arg = 0;

  /**
   * Form name read from the data dictionary only when SetArg gets a negative argument; otherwise
   * it keeps its earlier value.
   */
  private String my_window_name = "";

  /**
   * Radio tab selected in Form_Load; always equals my_window_arg once SetArg has run.
   */
  private int my_radio = 0;

  /**
   * Table whose row events are handled; swapped through setmy_cur_table so only one table has this
   * form as a listener.
   */
  private IL_Table my_cur_table = null;

  private IL_FormMgr my_form_mgr = null;

  private IL_RadioTab my_radio_tab = null;

  private IL_TableSelector my_table_selector = null;

  /**
   * Grid column numbers passed to BindColumn and getText; INDEX_COLNUM is the only column that
   * isPassedFilter checks.
   */
  static final private int INDEX_COLNUM = 1;
  static final private int DESCR_COLNUM = 2;
  static final private int TYPE_COLNUM = 3;
  static final private int MTU_COLNUM = 4;
  static final private int SPEED_COLNUM = 5;
  static final private int PHYSADDRESS_COLNUM = 6;
  static final private int ADMINSTATUS_COLNUM = 7;
  static final private int OPERSTATUS_COLNUM = 8;
  static final private int LASTCHANGE_COLNUM = 9;
  static final private int INOCTETS_COLNUM = 10;
  static final private int INUCASTPKTS_COLNUM = 11;
  static final private int INNUCASTPKTS_COLNUM = 12;
  static final private int INDISCARDS_COLNUM = 13;
  static final private int INERRORS_COLNUM = 14;
  static final private int INUNKNOWNPROTOS_COLNUM = 15;
  static final private int OUTOCTETS_COLNUM = 16;
  static final private int OUTUCASTPKTS_COLNUM = 17;
  static final private int OUTNUUCASTPKTS_COLNUM = 18;
  static final private int OUTDISCARDS_COLNUM = 19;
  static final private int OUTERRORS_COLNUM = 20;
  static final private int OUTQLEN_COLNUM = 21;
  static final private int SPECIFIC_COLNUM = 22;

  // Interface Statistics filters, persisted as a hex bitmap
  static final private int PAYLOAD_FILTER_BITMAP = (0x1);
  /**
   * Each bit matches the isDisplayed slot of the same-named *_FILTER index below, so bit n is set
   * when slot n is shown.
   */
  static final private int NMS_FILTER_BITMAP = (0x1 << 1);
  static final private int NMS_IP_FILTER_BITMAP = (0x1 << 2);
  static final private int INTERNAL_FILTER_BITMAP = (0x1 << 3);

  static final private int PAYLOAD_FILTER = 0;
  static final private int NMS_FILTER = 1;
  static final private int NMS_IP_FILTER = 2;
  static final private int INTERNAL_FILTER = 3;
  static final private int NUM_FILTERS = 4;

  /**
   * Indexed by the *_FILTER constants; true means rows that match that category's ranges are
   * shown.
   */
  private boolean isDisplayed[] = { true, true, true, true };

  /**
   * Second index into ifFilters, chosen in filterRowIndex from the radio part number.
   */
  static final private int RADIO_AMT_M = 0;
  static final private int RADIO_MX = 1;

  /*
   * The last two digits of a row index give the type/limit checker index,
   * its hundreds digit selects the limit filter.
   */
  private static final int ROWFILTER = 0;
  /**
   * Slots 1..3 of an ifFilters type entry hold the ranges for limit indexes 0..2, so the slot is
   * limIndex + TTFILTERSTART.
   */
  private static final int TTFILTERSTART = 1; // table(type) and limit
                                              // checker filter
  private static final int TTFILTEREND = 3;

  public frm_ifTable() {

    // Starts from 0xF, which enables all four categories. A stored value such as "9" sets bits 0
    // and 3, so only payload and internal rows are shown. A value that is not hex makes
    // Long.parseLong throw out of the constructor.
    String ifStatsFilterBitmapStr = EM_Support.getProperty("General.InterfaceStatsFilters");
    long ifStatsFilterBitmap = 0x0000000FL;
    if (ifStatsFilterBitmapStr.length() > 0) {
      ifStatsFilterBitmap = Long.parseLong(ifStatsFilterBitmapStr, 16);
    }

    isDisplayed[ PAYLOAD_FILTER ] = (ifStatsFilterBitmap & PAYLOAD_FILTER_BITMAP) != 0;
    isDisplayed[ NMS_FILTER ] = (ifStatsFilterBitmap & NMS_FILTER_BITMAP) != 0;
    isDisplayed[ NMS_IP_FILTER ] = (ifStatsFilterBitmap & NMS_IP_FILTER_BITMAP) != 0;
    isDisplayed[ INTERNAL_FILTER ] = (ifStatsFilterBitmap & INTERNAL_FILTER_BITMAP) != 0;
  }

  public void init() {
    // Repeated calls are ignored, so layout and listeners are set up only once.
    if (initialized) {
      return;
    }
    initialized = true;
    initLayout();
    if (!unloaded)
      this.enableEvents();
    super.init();

    getInternalFrame().setResizable(true);
    getInternalFrame().setIconifiable(true);
    getInternalFrame().setMaximizable(true);

  }

  public void SetArg(int new_arg) {
    try {
      if (new_arg < 0) {
        // A negative argument means the form was opened from the global dictionary, so the name
        // and instance come from the FormName and WindowArg items.
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
      } else {
        my_window_arg = new_arg;
      }
      // Any instance outside 1..4 falls back to 1. For example, WindowArg 7 gives my_radio 1 and a
      // tag of "name:1".
      if ((my_window_arg > 0) && (my_window_arg <= 4))
        my_radio = my_window_arg;
      else
        my_radio = 1;

      my_window_arg = my_radio;

      setTag(new Variant(my_window_name + ":" + my_window_arg));
      this.setTitle("Performance / "
          + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr()
          + " Interface Statistics");

      // Saved window coordinates are restored only on the dictionary-driven path, which Form_Load
      // uses.
      if (new_arg < 0) {
        EM_Support.getFormCoordinates(this);
      }
    } catch (Exception ex) {
      Err.set(ex, "SetArg");
    }
  }

  private void my_selector_ActivateTable(IL_Table new_table) {
    try {
      // Retitles the form for the newly selected instance before switching the listener to the new
      // table.
      SetArg(getmy_table_selector().getCurInstanceId());
      setmy_cur_table(new_table);
      if (new_table != (IL_Table) null)
        new_table.ClearTable();
    } catch (Exception ex) {
      Err.set(ex, "my_selector_ActivateTable");
    }
  }

  public void Form_Load() {
    try {
      int i = 0;
      RowHeaderTable grid = null;
      VbLabel summary = null;
      IL_TableIF cur_table = null;
      // Maps the numeric codes 0..3 to text for the admin and operational status columns; both
      // columns share this list.
      IL_List statusList = new IL_List();
      statusList.Clear();
      statusList.Add(new Variant(0), "na");
      statusList.Add(new Variant(1), "up");
      statusList.Add(new Variant(2), "down");
      statusList.Add(new Variant(3), "testing");

      // Must run before the selector is built, because SelectRadio below uses the my_radio value
      // it sets.
      SetArg(-1);
      my_form_mgr = new IL_FormMgr();
      my_form_mgr.Bind(this, cmd_Close, null, null);
      my_radio_tab = new IL_RadioTab();
      my_radio_tab.Bind(SSTab1, txt_TabRadioName, 4);
      setmy_table_selector(new IL_TableSelector());

      // Creating grid tables and associated summary fields, mapping
      // them to each radio(index) in the selector collection
      for (i = 1; i <= 4; i++) {
        cur_table = new IL_TableIF();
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
          summary = (VbLabel) null;
        }

        cur_table.Bind(cmd_Refresh);
        cur_table.BindColumn(INDEX_COLNUM,
            EM_Global.DataDict.getItem("ifIndex").GetNewObjectId(i, 0, 0),
            3, 40, null);
        cur_table.BindColumn(DESCR_COLNUM,
            EM_Global.DataDict.getItem("ifDescr").GetNewObjectId(i, 0, 0), 3, 215,
            null);
        cur_table.BindColumn(TYPE_COLNUM,
            EM_Global.DataDict.getItem("ifType").GetNewObjectId(i, 0, 0),
            3, 35, null);
        cur_table.BindColumn(MTU_COLNUM,
            EM_Global.DataDict.getItem("ifMtu").GetNewObjectId(i, 0, 0),
            3, 35, null);
        cur_table.BindColumn(SPEED_COLNUM,
            EM_Global.DataDict.getItem("ifSpeed").GetNewObjectId(i, 0, 0),
            3, 50, null);
        cur_table.BindColumn(PHYSADDRESS_COLNUM,
            EM_Global.DataDict.getItem("ifPhysAddress").GetNewObjectId(i, 0, 0),
            3, 120, null);
        cur_table.BindColumn(ADMINSTATUS_COLNUM,
            EM_Global.DataDict.getItem("ifAdminStatus").GetNewObjectId(i, 0, 0),
            3, 60, statusList);

        cur_table.BindColumn(OPERSTATUS_COLNUM,
            EM_Global.DataDict.getItem("ifOperStatus").GetNewObjectId(i, 0, 0),
            3, 60, statusList);
        cur_table.BindColumn(LASTCHANGE_COLNUM,
            EM_Global.DataDict.getItem("ifLastChange").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(INOCTETS_COLNUM,
            EM_Global.DataDict.getItem("ifInOctets").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(INUCASTPKTS_COLNUM,
            EM_Global.DataDict.getItem("ifInUcastPkts").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(INNUCASTPKTS_COLNUM,
            EM_Global.DataDict.getItem("ifInNUcastPkts").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(INDISCARDS_COLNUM,
            EM_Global.DataDict.getItem("ifInDiscards").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(INERRORS_COLNUM,
            EM_Global.DataDict.getItem("ifInErrors").GetNewObjectId(i, 0, 0), 3,
            60, null);
        cur_table.BindColumn(INUNKNOWNPROTOS_COLNUM,
            EM_Global.DataDict.getItem("ifInUnknownProtos").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTOCTETS_COLNUM,
            EM_Global.DataDict.getItem("ifOutOctets").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTUCASTPKTS_COLNUM,
            EM_Global.DataDict.getItem("ifOutUcastPkts").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTNUUCASTPKTS_COLNUM,
            EM_Global.DataDict.getItem("ifOutNUcastPkts").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTDISCARDS_COLNUM,
            EM_Global.DataDict.getItem("ifOutDiscards").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTERRORS_COLNUM,
            EM_Global.DataDict.getItem("ifOutErrors").GetNewObjectId(i, 0, 0),
            3, 60, null);
        cur_table.BindColumn(OUTQLEN_COLNUM,
            EM_Global.DataDict.getItem("ifOutQLen").GetNewObjectId(i, 0, 0), 3,
            60, null);

        // Registers table i under instance id i; the getCurInstanceId value later given to SetArg
        // comes from this selector.
        getmy_table_selector().Bind(i, cur_table, grid, summary, false);

        // Makes isPassedFilter below decide which of this table's rows appear.
        cur_table.setFilter(this);
      }

      my_radio_tab.BindSelector(getmy_table_selector(), "ifTable");
      my_radio_tab.SelectRadio(my_radio);

      // Filters
      chk_PayloadFilter.setSelected(isDisplayed[ PAYLOAD_FILTER ]);
      chk_NMS_IPFilter.setSelected(isDisplayed[ NMS_IP_FILTER ]);
      chk_NMSFilter.setSelected(isDisplayed[ NMS_FILTER ]);
      chk_InternalFilter.setSelected(isDisplayed[ INTERNAL_FILTER ]);

      chk_PayloadFilter.addActionListener(this);
      chk_NMS_IPFilter.addActionListener(this);
      chk_NMSFilter.addActionListener(this);
      chk_InternalFilter.addActionListener(this);

    } catch (Exception ex) {
      Err.set(ex, "Form_Load");
    }
  }

  public void Form_Unload(int Cancel) {
    try {
      // Releases bindings and listeners before saving the window position and filter state.
      my_form_mgr.Unbind();
      getmy_table_selector().Unbind();
      setmy_table_selector((IL_TableSelector) null);
      my_radio_tab = (IL_RadioTab) null;
      my_form_mgr = (IL_FormMgr) null;
      EM_Support.writeFormCoordinates(this);

      // Rebuilds the bitmap that the constructor reads back. For example, only NMS and NMS IP
      // enabled gives 0x2 | 0x4 = 6, stored as "6" through Long.toHexString.
      long ifStatsFilterBitmap = (0
      +
      ((isDisplayed[ PAYLOAD_FILTER ]) ? PAYLOAD_FILTER_BITMAP : 0) |
      ((isDisplayed[ NMS_FILTER ]) ? NMS_FILTER_BITMAP : 0) |
      ((isDisplayed[ NMS_IP_FILTER ]) ? NMS_IP_FILTER_BITMAP : 0) |
      ((isDisplayed[ INTERNAL_FILTER ]) ? INTERNAL_FILTER_BITMAP : 0));

      EM_Support.setProperty("General.InterfaceStatsFilters",
          Long.toHexString(ifStatsFilterBitmap));

    } catch (Exception ex) {
      Err.set(ex, "Form_Unload");
    }
  }

  public IL_Table getmy_cur_table() {
    IL_Table table = null;
    try {
      // Plain read; the try block cannot throw.
      table = my_cur_table;
    } catch (Exception ex) {
      Err.set(ex, "getmy_cur_table");
    }
    return table;
  }

  public void setmy_cur_table(IL_Table table) {
    try {
      // Detaches the old table first so its row events stop reaching userEvent, then attaches the
      // new one. Passing null just detaches.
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

  public IL_TableSelector getmy_table_selector() {
    IL_TableSelector selector = null;
    try {
      selector = my_table_selector;
    } catch (Exception ex) {
      Err.set(ex, "getmy_table_selector");
    }
    return selector;
  }

  public void setmy_table_selector(IL_TableSelector selector) {
    try {
      // Same listener hand-over as setmy_cur_table; userEvent relies on this field to recognise
      // selector events.
      if (my_table_selector != null) {
        my_table_selector.removeUserEventListener(this);
      }
      my_table_selector = selector;
      if (my_table_selector != null) {
        my_table_selector.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_table_selector");
    }
  }

  private void cmdSave_Click() {
    int k = 0;
    int j = 0;
    IL_Table cur_table = null;

    String csvheader = null;
    int headerCount = 0;

    try {
      // Output goes to file handle 1, which every print and close call below uses.
      CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
      CommonDialog1.showSave(this);
      FileSystem.openOutput(CommonDialog1.getFileName(), 1);

      // number of exported columns
      headerCount = columnHeaders.length;

      // sets the headers in the csv file
      for (k = 1; k <= headerCount; k++) {
        // Header text has its HTML line-layout tags removed, so a header such as
        // "<html><center>In<br>Octets" is written as "InOctets".
        csvheader = columnHeaders[ k - 1 ].replaceAll("<html><center>", "");
        csvheader = csvheader.replaceAll("<br>", "");
        FileSystem.out(1).print(csvheader);
        if (k < headerCount)
          FileSystem.out(1).print(",");
      }

      FileSystem.out(1).println();

      // Rows are 0-based and columns 1-based in getText; fields are joined with commas and are not
      // quoted.
      for (j = 0; j <= getmy_cur_table().getRowCount() - 1; j++) {

        for (k = 1; k <= headerCount; k++) {
          FileSystem.out(1).print(getmy_cur_table().getText(j, k));
          if (k < headerCount)
            FileSystem.out(1).print(",");
        }
        FileSystem.out(1).println();
      }
      FileSystem.close(1);
    } catch (Exception ex) {
      // Any failure is recorded, then cleared, and handle 1 is closed. A failure during that close
      // is dropped.
      Err.set(ex);
      try {
        Err.clear();
        FileSystem.close(1);
        return;
      } catch (Exception ex2) {
        return;
      }
    }
  }

  private void my_cur_table_AddRow(PL_Group getnext_group, int record_index,
      Variant action_complete) {
    try {
      PL_Element cur_element = null;
      boolean isOOS = false;
      // with feature FTRSVC enabled, skip rows of out-of-service components
      if ((record_index >= 1000)
          && (EM_Global.EM_FeatureList.getItem(new Variant("FTRSVC")).Value.toBoolean())) {
        for (int elementIndex = 1; elementIndex <= getnext_group.getElementCount(); elementIndex++) {
          cur_element = getnext_group.getItem(new Variant(elementIndex));
          // A row counts as out of service if the component status equals 2 or the part text
          // starts with "#". Elements that carry an error id are not used.
          if (cur_element.objectId.Name.equals("mnPrInventCompStatus")) {
            if (cur_element.getErrorId() == 0) {
              isOOS = (cur_element.getValue().toInt() == 2);
            }
          } else if (cur_element.objectId.Name.equals("mnPrInventModPartText")) {
            if (cur_element.getErrorId() == 0) {
              isOOS = (cur_element.ToStr().startsWith("#"));
            }
          }
          // Stops at the first out-of-service element. Setting action_complete to true hands the
          // decision back to the caller through the shared Variant.
          if (isOOS) {
            action_complete.set(true); // don't load row
            break;
          }
        }
      }
    } catch (Exception ex) {
      Err.set(ex, "my_cur_table_AddRow");
    }
  }

  private void my_table_selector_ActivateTable(IL_Table new_table) {
    try {
      SetArg(getmy_table_selector().getCurInstanceId());
      setmy_cur_table(new_table);
      // Fills the table only while it has at most one row, so switching back to a tab that has
      // already loaded keeps its rows.
      if (new_table.getRowCount() <= 1) {
        new_table.Fill();
      }
    } catch (Exception ex) {
      Err.set(ex, "my_table_selector_ActivateTable");
    }
  }

  private void reloadTable() {
    // Refills the active table so that a changed isDisplayed flag takes effect.
    my_table_selector.GetActiveTable().Fill();
  }

  /**
   * Indexed as [filter][radio type][slot][range][low, high], with inclusive bounds. Slot 0 holds
   * ranges over the whole row index; slots 1..3 hold ranges over its last two digits for limit
   * indexes 0..2. An empty slot matches nothing.
   */
  static final private int[][][][][] ifFilters = {
      { // PAYLOAD_FILTER
          { // RADIO_AMT_M
              // rowFilter:
              {},
              // limIndex 0:
              { { 11, 12 } },
              // limIndex 1:
              { { 1, 4 } },
              // limIndex 2:
              { { 1, 4 } }
          },
          { // RADIO_MX
              // rowFilter:
              {},
              // limIndex 0:
              { { 11, 12 } },
              // limIndex 1:
              { { 1, 4 } },
              // limIndex 2:
              { { 1, 4 } }
          } },
      { // NMS_FILTER
          { // RADIO_AMT_M
              // rowFilter:
              {},
              // limIndex 0:
              { { 13, 14 } },
              // limIndex 1:
              {},
              // limIndex 2:
              {}
          },
          { // RADIO_MX
              // rowFilter:
              {},
              // limIndex 0:
              { { 13, 14 } },
              // limIndex 1:
              {},
              // limIndex 2:
              {}
          } },
      { // NMS_IP_FILTER
          { // RADIO_AMT_M
              // rowFilter:
              { { 1, 999 } },
              // limIndex 0:
              {},
              // limIndex 1:
              {},
              // limIndex 2:
              {}
          },
          { // RADIO_MX
              // rowFilter:
              { { 1, 999 } },
              // limIndex 0:
              {},
              // limIndex 1:
              {},
              // limIndex 2:
              {}
          } },
      { // INTERNAL_FILTER
          { // RADIO_AMT_M
              // rowFilter:
              {},
              // limIndex 0:
              { { 15, 17 } },
              // limIndex 1:
              { { 5, 5 } },
              // limIndex 2:
              { { 5, 5 } }
          },
          { // RADIO_MX
              // rowFilter:
              {},
              // limIndex 0:
              { { 15, 17 } },
              // limIndex 1:
              { { 5, 5 } },
              // limIndex 2:
              { { 5, 5 } }
          } }
  };

  private boolean filterRowIndex(int rowIndex) {
    // Rows are checked against the RADIO_MX ranges only when the part number equals this literal;
    // every other radio uses RADIO_AMT_M.
    boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber()
        .equals("8000750");
    int typeIndex = isMXRadio ? RADIO_MX : RADIO_AMT_M;

    // Splits the index into digits. For example, 1211 gives ttIndex 11 and limIndex (211 - 11) /
    // 100 = 2. Digits above the hundreds place are dropped.
    int ttIndex = (rowIndex % 100); // 2 digit Type/Limit checker index
    int limIndex = ((rowIndex % 1000 - ttIndex) / 100);

    // Two-digit codes above 17 are outside every range in ifFilters and are always shown, whatever
    // the checkboxes say.
    if (ttIndex > 17) {
      return true;
    }
    // A row is shown if any enabled category accepts it. For example, index 12 with only payload
    // enabled has limIndex 0 and ttIndex 12, which falls inside {11, 12}, so it is shown.
    for (int filter = 0; filter < NUM_FILTERS; filter++) {
      if (isDisplayed[ filter ]) {
        if (isRowIndexPassedFilter(filter, typeIndex, rowIndex, limIndex, ttIndex)) {
          return true;
        }
      }
    }
    // did not pass any of the displayed filters
    return false;
  }

  private boolean isRowIndexPassedFilter(int filterIndex, int typeIndex, int rowIndex, int limIndex,
      int ttIndex) {
    // checking rowFilter
    int rowfilter[][] = ifFilters[ filterIndex ][ typeIndex ][ ROWFILTER ];
    // Row-level ranges compare the full index. NMS_IP_FILTER passes every index from 1 to 999,
    // whatever its digits.
    for (int i = 0; i < rowfilter.length; i++) {
      if ((rowIndex >= rowfilter[ i ][ 0 ]) && (rowIndex <= rowfilter[ i ][ 1 ])) {
        return true; // passed;
      }
    }
    // Limit indexes 3 and above have no slot, so rows such as 305 can pass only through a
    // row-level range.
    if (limIndex + TTFILTERSTART > TTFILTEREND) {
      return false;
    }
    // checking the type/limit checker ranges of the row's limit filter
    // the array might be empty, then the for loop will be skipped
    int filter[][] = ifFilters[ filterIndex ][ typeIndex ][ limIndex + TTFILTERSTART ];
    for (int i = 0; i < filter.length; i++) {
      if ((ttIndex >= filter[ i ][ 0 ]) && (ttIndex <= filter[ i ][ 1 ])) {
        return true; // passed;
      }
    }
    return false;
  }

  public boolean isPassedFilter(int column, PL_Element elem) {
    // Only the ifIndex cell decides visibility; elements of every other column always pass.
    if (column == INDEX_COLNUM) {
      return filterRowIndex(elem.getValue().toInt());
    }
    return true;
  }

  public void actionPerformed(ActionEvent e) {
    // Each checkbox stores its new state and refills the active table. The save button writes the
    // current table to CSV.
    if (e.getSource() == cmdSave) {
      cmdSave_Click();
    } else if (e.getSource() == chk_PayloadFilter) {
      isDisplayed[ PAYLOAD_FILTER ] = chk_PayloadFilter.isSelected();
      reloadTable();
    } else if (e.getSource() == chk_NMSFilter) {
      isDisplayed[ NMS_FILTER ] = chk_NMSFilter.isSelected();
      reloadTable();
    } else if (e.getSource() == chk_NMS_IPFilter) {
      isDisplayed[ NMS_IP_FILTER ] = chk_NMS_IPFilter.isSelected();
      reloadTable();
    } else if (e.getSource() == chk_InternalFilter) {
      isDisplayed[ INTERNAL_FILTER ] = chk_InternalFilter.isSelected();
      reloadTable();
    }
  }

  public void userEvent(UserEvent e) {
    // Type 60 events from the current table go to the row check, and type 62 events from the
    // selector go to the tab switch. Events from any other source are ignored.
    if (e.getSource() == my_cur_table) {
      if (e.getType() == 60) {
        my_cur_table_AddRow((PL_Group) e.getArg1().toObject(), e.getArg2().toInt(), e.getArg3());
      }
    } else if (e.getSource() == my_table_selector) {
      if (e.getType() == 62) {
        my_table_selector_ActivateTable((IL_Table) e.getArg1().toObject());
      }
    }
  }

  /**
   * Only the save button is wired here; the filter checkboxes are wired in Form_Load.
   */
  public void enableEvents() {
    cmdSave.addActionListener(this);
  }

}
