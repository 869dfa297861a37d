/*
 * Shows an internal window that lists VLAN port settings in a sortable grid and lets the user open
 * a detail editor for the selected rows. Form_Load reads the window argument and fills the two
 * value lists used by columns 5 and 6. It then binds the form manager, form selector and form, and
 * calls loadTable to bind eight data-dictionary columns before fillTable installs a row sorter and
 * fills the grid. Buttons, check boxes, the side filter combo and grid clicks all reach
 * actionPerformed or the mouse handlers. While a detail form is open, isDetailEdit blocks further
 * edits until that form's frame closes, and the grid is refilled if the detail form applied
 * changes.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.common.VLANPortInfo;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_PortsMXCompactTable;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableColMultiRadio;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

/**
 * Acts as the column spec for IL_PortsMXCompactTable through the getters at the end of the class.
 * It also gives the detail form the ingress filter and frame mode lists through
 * FieldValues_VlanPortsConfig.
 */
public class frm_VlanPortsMXTable
		extends Layout_VlanPortsMXTable
		implements frm_VlanPortsMXDtl.FieldValues_VlanPortsConfig, IL_PortsMXCompactTable.PortsMXColumnSpec,
		evvatix.vb.UserEventListener,
		java.awt.event.ActionListener,
		java.awt.event.MouseListener {

	/**
	 * Static, so it is shared by every instance and holds the highest window argument any instance
	 * has set in SetArg.
	 */
	private static int maxWindowArg = 0;
	private int window_arg = 0;
	private String window_name = "";
	/**
	 * Passed to the form selector's Bind in Form_Load.
	 */
	private static final int POLL_RATE = 5;

	private com.obtarel.datalayers.IL_FormMgr form_mgr = null;
	private com.obtarel.datalayers.IL_Form curForm = null;
	/**
	 * Receives this form at construction, which implements PortsMXColumnSpec, so the table can ask
	 * it for the side column, the port column and the column count.
	 */
	private IL_PortsMXCompactTable table = new IL_PortsMXCompactTable(this);
	private IL_RadioTab radioTab = new IL_RadioTab();
	private IL_FormSelector formSelector = null;
	private IL_List ingressFilterList = new IL_List();
	private IL_List frameModeList = new IL_List();

	/**
	 * Events of type 61 from this column are answered by portIndexCol_GetText; the listener is
	 * attached only through setPortIndexCol.
	 */
	private IL_TableColMultiRadio portIndexCol = null;

	/**
	 * One renderer instance serves every grid column and is also used by cmdSave_Click, so
	 * exported text matches what the screen shows.
	 */
	TableCellRenderer cellRenderer = new MultiRadioTableCellRenderer();

	private JForm detail_form = null;
	/**
	 * True from the moment a detail form opens until end_detail_edit runs; it stops single clicks
	 * from re-enabling Edit and Close and blocks double-click editing.
	 */
	private boolean isDetailEdit = false;

	final static int[] RADIOCOLORDER = { 1, 3, 2, 4 };

	@Override
	public void init() {
		// Guard so repeated init calls do nothing after the first.
		if (initialized)
			return;
		initialized = true;
		try {
			initLayout();
		} catch (Exception ex) {
			Err.set(ex, "frm_SHARPCompactTable");
		}
		// Listeners are attached only for a form that has not been unloaded.
		if (unloaded == false)
			this.enableEvents();

		super.init();

		// Enable the maximize, minimize and resize functionality
		getInternalFrame().setResizable(true);
		getInternalFrame().setIconifiable(true);
		getInternalFrame().setMaximizable(true);
	}

	/**
	 * A negative argument pulls both window_name and window_arg from the global data dictionary
	 * and restores saved coordinates. A non-negative argument only replaces window_arg and keeps
	 * the current name. For example, a name "X" with argument 2 gives the tag "X:2".
	 */
	public void SetArg(int new_arg) {
		try {
			// If new_arg is < 0 then load the window name and argument from the
			// global variables
			if (new_arg < 0) {
				window_name = EM_Global.DataDict.getItem("FormName").globalObject(
						0, 0, 0).getValue().toString();
				window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(
						0, 0, 0).getValue().toInt();
			} else {
				window_arg = new_arg;
			}

			if (window_arg > maxWindowArg)
				maxWindowArg = window_arg;

			// Set the caption and tag of the form
			this.setTag(new Variant(window_name + ":" + window_arg));
			setTitle("Configuration / Integrated Ethernet / VLAN Port Configuration");

			// Load the form coordinates if new_arg < 0
			if (new_arg < 0)
				EM_Support.getFormCoordinates(this);

		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}

	@Override
	public void Form_Load() {
		try {
			String screen_name = "VlanPortsMXTable";
			// Initialize the window argument.
			SetArg(-1);

			// Merge mode is combineRowsMode 0, the same mapping actionPerformed uses when the box
			// is toggled (0 when checked, 2 when not).
			chkbxMergeIdenticalTwins.setSelected(table.combineRowsMode == 0);
			cmbSideFilter.setSelectedIndex(table.sideFilter);

			ingressFilterList.Clear();
			// Codes 1 to 4 map to the labels the ingress filter column shows; the same list is
			// handed to the detail form through getIngressFilterList.
			ingressFilterList.Add(new Variant(1), "Disabled");
			ingressFilterList.Add(new Variant(2), "Fallback");
			ingressFilterList.Add(new Variant(3), "Check");
			ingressFilterList.Add(new Variant(4), "Secure");
			

			frameModeList.Clear();
			frameModeList.Add(new Variant(1), "Normal (Single VLAN tagging)");
			frameModeList.Add(new Variant(2), "Provider (Q-in-Q)");

			// Set up the form manager
			form_mgr = new IL_FormMgr();
			form_mgr.Bind(this, null, cmdClose, null);

			// Set the form selector
			// No tabs; the form selector is used as a single proxy holder.
			setFormSelector(new IL_FormSelector());

			// Set up the form. One form only
			curForm = new IL_Form();
			curForm.Bind(form_mgr, tmrFlashRate);

			// Value 1 serves both as the radio index for the object ids in loadTable and as the
			// selector key that Activate(1) selects next.
			int radioProxy = 1;
			loadTable(radioProxy);
			getFormSelector().Bind(radioProxy, screen_name, curForm, POLL_RATE, null, null);
			getFormSelector().Activate(1);
			// Filling comes last because it needs the columns bound by loadTable and the form
			// activated through the selector.
			fillTable();

		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}

	/**
	 * Builds a fresh sorter on the grid's model on every fill, so any sort the user chose is
	 * dropped on refresh. Of columns 1 to 8, only 1 and 2 can be sorted, and only one sort key is
	 * kept at a time.
	 */
	private void configureColumnSorting() {
		TableRowSorter<DefaultTableModel> rowSorter = new TableRowSorter<DefaultTableModel>(
				(DefaultTableModel) grid.getModel());
		rowSorter.setSortsOnUpdates(true);
		for (int i = 1; i <= 8; i++) {
			rowSorter.setSortable(i, (i == 1 || i == 2));
		}
		rowSorter.setMaxSortKeys(1);

		rowSorter.setComparator(1, new java.util.Comparator<IL_PortsMXCompactTable.PortsMXTableRow>() {
			@Override
			public int compare(IL_PortsMXCompactTable.PortsMXTableRow row1,
					IL_PortsMXCompactTable.PortsMXTableRow row2) {
				return com.obtarel.datalayers.IL_PortsMXCompactTable.compareRadioRows(
						row1,
						row2);
			}
		});
		grid.setRowSorter(rowSorter);

		// Orders by port first, then by radio for equal ports. For example, port 3 on radio 2
		// against port 5 on radio 1 returns 3 - 5 = -2, so port 3 sorts first whatever the radios.
		rowSorter.setComparator(2, new java.util.Comparator<IL_PortsMXCompactTable.PortsMXTableRow>() {
			@Override
			public int compare(IL_PortsMXCompactTable.PortsMXTableRow row1,
					IL_PortsMXCompactTable.PortsMXTableRow row2) {
				int aR = row1.radio;
				int bR = row2.radio;
				int aT = row1.port;
				int bT = row2.port;

				if (aT == bT)
					return com.obtarel.datalayers.IL_PortsMXCompactTable.compareRadios(aR, bR);
				else
					return aT - bT;
			}
		});
		grid.setRowSorter(rowSorter);
	}

	/**
	 * Binds the eight grid columns to data-dictionary objects. Columns 1 and 2 use the radio
	 * number as object index, while columns 3 to 8 use startIndex. With radio 1, startIndex is 1 *
	 * 1000 + 300 = 1300.
	 */
	private void loadTable(int radio) {
		table.setRLTTTIndexing(true, 2);

		// Bind the table header.
		table.Bind(null);

		table.BindDetail(null, null, null, null, 0);

		int startIndex = radio * 1000 + 300 + 0;

		table.BindColumn(
				1,
				EM_Global.DataDict.getItem("SIM_PortSideName").GetNewObjectId(radio, 0, 0),
				3,
				150,
				null);

		table.BindColumn(
				2,
				EM_Global.DataDict.getItem("DummyRLTTT").GetNewObjectId(radio, 0, 0),
				3,
				150,
				null);

		table.BindColumn(
				3,
				EM_Global.DataDict.getItem("mnPrVlanPortPvid").GetNewObjectId(startIndex, 0, 0),
				3,
				150,
				null);

		table.BindColumn(
				4,
				EM_Global.DataDict.getItem("mnPrVlanPortDefaultUserPriority").GetNewObjectId(startIndex, 0, 0),
				3,
				150,
				null);

		// Columns 5 and 6 get a value list so stored codes display as the labels set up in
		// Form_Load; the other columns get none.
		table.BindColumn(
				5,
				EM_Global.DataDict.getItem("mnPrVlanPortIngressFilterMode").GetNewObjectId(startIndex, 0, 0),
				3,
				150,
				ingressFilterList);

		table.BindColumn(
				6,
				EM_Global.DataDict.getItem("mnPrVlanPortFrameMode").GetNewObjectId(startIndex, 0, 0),
				3,
				150,
				frameModeList);
		
		table.BindColumn(
				7,
				EM_Global.DataDict.getItem("mnPrVlanPortIngressRateLimit").GetNewObjectId(startIndex, 0, 0),
				3,
				200,
				null);

		table.BindColumn(
				8,
				EM_Global.DataDict.getItem("mnPrVlanPortIngressBurstAlloc").GetNewObjectId(startIndex, 0, 0),
				3,
				200,
				null);
		
		// Bind the table to the grid
		table.BindVbObjects(grid, null);
		table.ClearTable();

		// Puts the shared renderer on every column now in the grid's column model, replacing any
		// per-column renderer.
		Enumeration<TableColumn> e = grid.getColumnModel().getColumns();
		while (e.hasMoreElements()) {
			TableColumn tcolumn = e.nextElement();
			// Set the color renderer
			tcolumn.setCellRenderer(cellRenderer);
		}

		grid.setEnabled(true);
		scrollPane.setVisible(true);
		nonMasterLabel.setVisible(false);

	}

	/**
	 * Tears down in dependency order: the timer is stopped first, then the manager and selector
	 * are unbound. Setting the selector to null also removes this form as its listener, and
	 * coordinates are saved last.
	 */
	@Override
	public final void Form_Unload(int cancel) {
		try {

			// Do this first to stop updates.
			tmrFlashRate.setEnabled(false);

			form_mgr.Unbind();
			form_mgr = (IL_FormMgr) null;

			// Remove references
			radioTab.Unbind();
			getFormSelector().Unbind();
			setFormSelector(null);

			this.cmdEdit.removeActionListener(this);

			for (int i = 1; i <= 4; ++i)
				grid.removeMouseListener(this);
			// Save the form coordinates for use next time
			EM_Support.writeFormCoordinates(this);

		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}

	public IL_FormSelector getFormSelector() {

		IL_FormSelector get_selector = null;
		try {
			get_selector = formSelector;
		} catch (Exception ex) {
			Err.set(ex, "getformSelector");
		}
		return get_selector;
	}

	/**
	 * Moves this form's user-event registration from the old selector to the new one, so only the
	 * current selector reaches userEvent; passing null just detaches.
	 */
	public void setFormSelector(IL_FormSelector arg1) {
		try {

			// Remove listeners
			if (formSelector != null)
				formSelector.removeUserEventListener(this);
			formSelector = arg1;

			// Add listeners
			if (formSelector != null)
				formSelector.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setformSelector");
		}
	}

	public void setPortIndexCol(IL_TableColMultiRadio arg1) {
		try {
			if (portIndexCol != null)
				portIndexCol.removeUserEventListener(this);
			portIndexCol = arg1;
			if (portIndexCol != null)
				portIndexCol.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setPortIndexCol");
		}
	}

	private void selector_ActivateForm(IL_Form new_form) {
		try {
			curForm = new_form;
		} catch (Exception ex) {
			Err.set(ex, "selector_ActivateForm");
		}
	}

	/**
	 * Uses the remainder modulo 100, so a value of 1307 displays as "7" rather than "07".
	 */
	private void portIndexCol_GetText(PL_Element element, Variant text) {
		try {

			// Port index no. is the last two digits of the radio object index.
			text.set(
					"" + element.getValue().toInt() % 100);

		} catch (Exception ex) {
			Err.set(ex, "settings_col_GetText");
		}
	}

	/**
	 * Only event type 82 from the form selector and type 61 from the port index column are
	 * handled; every other event is ignored.
	 */
	@Override
	public void userEvent(evvatix.vb.UserEvent e) {
		if (e.getSource() == formSelector) {
			if (e.getType() == 82) {
				selector_ActivateForm((IL_Form) e.getArg1().toObject());
			}
		} else if (e.getSource() == portIndexCol && e.getType() == 61) {
			portIndexCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
		}
	}

	/**
	 * Marks a detail edit as in progress and disables Edit and Close, so this form cannot be
	 * closed or a second editor opened meanwhile.
	 */
	private void disableForm() {
		isDetailEdit = true;

		cmdEdit.setEnabled(false);
		cmdClose.setEnabled(false);

	}

	/**
	 * Re-enables the given table's grid and clears its selection; a null table or grid is ignored.
	 */
	private void enableGrid(IL_Table table) {
		if (table != null && table.my_grid != null) {
			table.my_grid.setEnabled(true);
			table.my_grid.clearSelection();
		}
	}

	/**
	 * Reads isAppliedChanges before set_detail_form(null) drops the reference. Edit stays disabled
	 * until the next grid click or multi-row release re-enables it, and the grid is refilled only
	 * when the detail form applied changes.
	 */
	private void end_detail_edit() {

		boolean isRefillRequired = ((frm_VlanPortsMXDtl) detail_form).isAppliedChanges;
		set_detail_form(null);

		isDetailEdit = false;
		cmdEdit.setEnabled(false);
		cmdClose.setEnabled(true);

		if (isRefillRequired)
			fillTable();
	}

	/**
	 * Unregisters this form from the old detail frame and registers it on the new one, so frame
	 * closing and closed events for the editor reach the handlers below.
	 */
	public void set_detail_form(JForm form) {
		try {
			if (detail_form instanceof evvatix.vb.MDIChildForm) {
				JInternalFrame frame = ((evvatix.vb.MDIChildForm) detail_form).getInternalFrame();
				if (frame != null)
					frame.removeInternalFrameListener(this);
			}
			detail_form = form;
			if (detail_form instanceof evvatix.vb.MDIChildForm) {
				JInternalFrame frame = ((evvatix.vb.MDIChildForm) detail_form).getInternalFrame();
				frame.addInternalFrameListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "set_detail_form");
		}
	}

	/**
	 * Column 2 of each selected row holds the row object itself. Both getSelectedRows and
	 * getValueAt use view indices, so sorting does not misalign them; an empty selection gives an
	 * empty array.
	 */
	private IL_PortsMXCompactTable.PortsMXTableRow[] getRowData(EMTable grid) {
		int[] selectedRowIndices = grid.getSelectedRows();
		IL_PortsMXCompactTable.PortsMXTableRow[] rowData = new IL_PortsMXCompactTable.PortsMXTableRow[selectedRowIndices.length];

		for (int i = 0; i < selectedRowIndices.length; i++) {
			rowData[i] = (IL_PortsMXCompactTable.PortsMXTableRow) grid.getValueAt(selectedRowIndices[i], 2);
		}

		return rowData;
	}

	/**
	 * Writes a header line from tableHeaders, then each row's columns 1 to the header count as
	 * comma-separated text produced by the shared renderer. On any error the file is closed and
	 * the recorded error cleared, with failures of those two steps ignored.
	 */
	private void cmdSave_Click(IL_Table curTable) {
		int k = 0;
		int i = 0;
		IL_Table cur_table = null;
		try {
			CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
			CommonDialog1.showSave(this);

			// Save the current spreadsheet content
			FileSystem.openOutput(CommonDialog1.getFileName(), 1);

			// Write the spreadsheet headers
			int countVar = 0;

			countVar = tableHeaders.length;
			for (k = 1; k <= countVar; k++) {
				FileSystem.out(1).print(tableHeaders[k - 1]);
				if (k < countVar)
					FileSystem.out(1).print(",");
			}
			FileSystem.out(1).println();

			for (i = 0; i <= curTable.getRowCount() - 1; i += 1) {
				JLabel lb = null;

				for (int j = 1; j <= countVar; j++) {

					// Passing the view row is correct here because the renderer converts it to a
					// model index itself.
					lb = (JLabel) cellRenderer.getTableCellRendererComponent(
							this.grid, grid.getValueAt(i, j), false,
							false, i, j);

					lb.getText();
					FileSystem.out(1).print(lb.getText());
					// Separate the columns with commas
					if (j < countVar)
						FileSystem.out(1).print(",");
				}
				FileSystem.out(1).println();

			}

			FileSystem.close(1);
		} catch (Exception ex) {
			Err.set(ex);
			try {
				FileSystem.close(1);
			} catch (Exception ex3) {
			}
			try {
				Err.clear();
			} catch (Exception ex2) {
			}
		}
	}

	/**
	 * Does nothing unless a row is selected. It passes every selected row and the grid's total row
	 * count to the detail form. The order matters: the form is disabled before the editor is
	 * shown, and set_detail_form last so close events return to this form.
	 */
	private void start_detail_edit() {
		frm_VlanPortsMXDtl form;
		EMTable grid = table.my_grid;
		int rowNum;
		if (grid != null) {
			rowNum = grid.getSelectedRow();
			if (rowNum < 0)
				return;

			IL_PortsMXCompactTable.PortsMXTableRow[] vlanRowData = getRowData(grid);

			form = new frm_VlanPortsMXDtl(this, vlanRowData, grid.getRowCount());

			Proteus_AMT_EM.app.addForm("VlanPortsMXDtl", form);
			EM_Support.EM_SetWindowName(form, "VlanPortsMXDtl");

			disableForm();
			form.showForm(0, this);

			set_detail_form(form);
		}
	}

	/**
	 * A single click enables Edit and Close only when no detail edit is open.
	 */
	private void tableClick() {
		if (isDetailEdit == false) {
			cmdEdit.setEnabled(true);
			cmdClose.setEnabled(true);
		}
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent event) {

		if (event.getSource() == cmdEdit)
			start_detail_edit();
		else if (event.getSource() == cmdRefresh)
			fillTable();
		else if (event.getSource() == cmdSave)
			cmdSave_Click(table);
		else if (event.getSource() == chkbxMergeIdenticalTwins) {
			// Checked means merge, stored as mode 0; unchecked stores 2.
			int newVal = chkbxMergeIdenticalTwins.isSelected() ? 0
					: 2;

			table.setCombineRowsMode(newVal);
			fillTable();
		} else if (event.getSource() == chkbxHideUncommon) {

			table.setIsHideUncommon(chkbxHideUncommon.isSelected());
			fillTable();
		} else if (event.getSource() == cmbSideFilter) {

			table.setSideFilter(cmbSideFilter.getSelectedIndex());
			fillTable();
		}
	}

	public void enableEvents() {
		// Add action listeners
		this.cmdEdit.addActionListener(this);
		this.cmdRefresh.addActionListener(this);
		this.cmdSave.addActionListener(this);
		this.chkbxMergeIdenticalTwins.addActionListener(this);
		this.chkbxHideUncommon.addActionListener(this);
		this.cmbSideFilter.addActionListener(this);
		grid.addMouseListener(this);

	}

	/**
	 * The sorter is reinstalled before Fill, so the new rows are sorted by a sorter built on the
	 * current model.
	 */
	private void fillTable() {
		configureColumnSorting();
		table.Fill();
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent event) {
		// Only the detail form's frame triggers end_detail_edit here. Because end_detail_edit sets
		// detail_form to null, a closing event followed by a closed event ends the edit once.
		if ((detail_form != null) && (event.getSource() == ((MDIChildForm) detail_form).getInternalFrame()))
			end_detail_edit();
	}

	@Override
	public void internalFrameClosing(InternalFrameEvent event) {
		// Closing this form's own frame unloads it through the application, unless it is already
		// unloaded; closing the detail frame ends the detail edit.
		if (event.getSource() == this.getInternalFrame() && unloaded == false)
			Proteus_AMT_EM.app.unload(this);
		else if ((detail_form != null) && (event.getSource() == ((MDIChildForm) detail_form).getInternalFrame()))
			end_detail_edit();
	}

	@Override
	public void internalFrameDeactivated(InternalFrameEvent arg0) {
		// do nothing
	}

	@Override
	public void internalFrameDeiconified(InternalFrameEvent arg0) {

	}

	@Override
	public void internalFrameIconified(InternalFrameEvent arg0) {

	}

	@Override
	public void internalFrameOpened(InternalFrameEvent arg0) {

	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent event) {
		// A single click enables the buttons; a double click opens the detail editor only when
		// none is open.
		if (event.getSource() == table.my_grid) {
			if (event.getClickCount() == 1)
				tableClick();
			else if (event.getClickCount() == 2 && isDetailEdit == false)
				start_detail_edit();
		}

	}

	@Override
	public void mousePressed(java.awt.event.MouseEvent event) {
		// do nothing
	}

	/**
	 * A multi-row selection by dragging enables Edit on release, because that case need not
	 * produce a single click.
	 */
	@Override
	public void mouseReleased(java.awt.event.MouseEvent event) {
		EMTable grid = table.my_grid;

		if (grid != null) {
			int[] rows = grid.getSelectedRows();

			if (rows.length > 1 && isDetailEdit == false)
				cmdEdit.setEnabled(true);
		}
	}

	@Override
	public void mouseEntered(java.awt.event.MouseEvent event) {
		// do nothing
	}

	@Override
	public void mouseExited(java.awt.event.MouseEvent event) {
		// do nothing
	}

	/**
	 * Converts the row to a model index first, so the table lookups below use model rows. Column 1
	 * shows side text and column 2 a port name built from port and radio. Columns 7 and 8 convert
	 * a Kb string to Mb text, and other columns show the plain string.
	 */
	private class MultiRadioTableCellRenderer extends DefaultTableCellRenderer {
		@Override
		public Component getTableCellRendererComponent(JTable jTable, Object value,
				boolean isSelected,
				boolean hasFocus, int row, int column) {

			boolean wasStatusColored = false;
			row = jTable.convertRowIndexToModel(row);

			JLabel l = (JLabel) super.getTableCellRendererComponent(
					jTable, value, isSelected, hasFocus, row, column);

			// The base renderer reuses one label for every cell, so the font is reset to plain
			// here or bold from an earlier cell would carry over.
			l.setFont(l.getFont().deriveFont(Font.PLAIN));
			jTable.convertColumnIndexToModel(1);
			if (jTable.convertColumnIndexToModel(column) == 1) {
				IL_PortsMXCompactTable.PortsMXTableRow info = (IL_PortsMXCompactTable.PortsMXTableRow) value;
				String side = info.getSideText();
				l.setText(side);
			} else if (jTable.convertColumnIndexToModel(column) == 2) {
				IL_PortsMXCompactTable.PortsMXTableRow info = (IL_PortsMXCompactTable.PortsMXTableRow) value;
				l.setText(VLANPortInfo.getPortNameTTIndex(info.port, info.radio));
			}
			else if (jTable.convertColumnIndexToModel(column) == 7
					|| jTable.convertColumnIndexToModel(column) == 8) {
				l.setText(EM_Support.convertKbToMbText((String) value, 1));
			} else {
				l.setText((String) value);

				IL_PortsMXCompactTable.PortsMXTableRow row1 = table.getTableRow(row);

				// A cell is bold only on rows that are not combined twins and only when the twin
				// row's value in this column differs; if that comparison throws, the cell stays
				// plain.
				if (!row1.isCombinedTwin) {
					try {
						if (!table.isTwinRowColumnMatch(column, row1)) {
							l.setFont(l.getFont().deriveFont(Font.BOLD));
						}
					} catch (Exception ex) {
						;
					}
				}
			}

			if (!isSelected && !wasStatusColored) {
				// Set the row background colour.
				int radio = table.getRadio(row);

				String side = table.getSideText(row);
				if (side == null || table.isRowCombined(row)) {

					if (radio == 1
							|| radio == 2 && table.isRowCombined(row)) {
						l.setBackground(VbColor.javaColor(
								EM_Global.EM_ColorTable[2][radio][0]));
					} else {
						l.setBackground(VbColor.javaColor(
								EM_Global.EM_ColorTable[2][radio][0]));
					}
				} else {
					l.setBackground(VbColor.javaColor(
							EM_Global.EM_ColorTable[2][radio][0]));
				}
			}
			return l;
		}

	}

	@Override
	public IL_List getFrameModeList() {
		return frameModeList;
	}

	@Override
	public IL_List getIngressFilterList() {
		return ingressFilterList;
	}

	/**
	 * Side is in column 1, port in column 2 and there are 8 columns in all, matching the bindings
	 * in loadTable and the cases in the renderer.
	 */
	@Override
	public int getSideIndexColnum() {
		return 1;
	}

	@Override
	public int getPortIndexColnum() {
		return 2;
	}

	@Override
	public int getNumColumns() {
		return 8;
	}

}
