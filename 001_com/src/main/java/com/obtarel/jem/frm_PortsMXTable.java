/*
 * Shows per-port Ethernet configuration in a grid backed by an IL_PortsMXCompactTable, and opens a
 * detail form to edit the selected rows. Form_Load reads the window name and argument, fills the
 * value/label lists, and binds the form manager, form selector and IL_Form. It then binds the
 * table columns, activates the selector and fills the grid. Buttons, the merge and hide checkboxes
 * and the side filter change table settings and refill it. Edit or a double click opens a
 * frm_PortsMXDtl and locks Edit/Close until that form's internal frame closes, then refills if
 * changes were applied. A private renderer draws side and port names, bolds values that differ
 * from a twin row and sets backgrounds per radio.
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
import com.obtarel.datalayers.PL_ObjectId;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Comparator;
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
 * Besides the layout, this class serves as the value-list source for the detail form through the
 * getters at the end, and as the column spec for the compact table: side column 1, port column 2,
 * seven columns in all.
 */
public class frm_PortsMXTable extends com.obtarel.jem.Layout_PortsMXTable 
									implements frm_PortsMXDtl.FieldValueLists_PortsConfig, IL_PortsMXCompactTable.PortsMXColumnSpec,
									UserEventListener, ActionListener, MouseListener {

	/**
	 * Poll rate handed to the form selector when it is bound in Form_Load.
	 */
	private static final int POLL_RATE = 5;
	/**
	 * Shared by every instance; SetArg raises it to the largest window_arg seen and nothing here
	 * lowers it.
	 */
	private static int maxWindowArg = 0;
	private int window_arg = 0;
	private String window_name = "";
	private IL_FormMgr form_mgr = null;
	private IL_Form curForm = null;

	/**
	 * The table is given this form as its column spec, so its column layout comes from
	 * getSideIndexColnum, getPortIndexColnum and getNumColumns.
	 */
	private IL_PortsMXCompactTable table = new IL_PortsMXCompactTable(this);
	private IL_RadioTab radioTab = new IL_RadioTab();
	private IL_FormSelector formSelector = null;
	
	/**
	 * Each list below pairs a device value with its display label and is filled in Form_Load; most
	 * are bound to grid columns in loadTable, and all are handed to the detail form by the
	 * getters.
	 */
	private IL_List lineTypeList = new IL_List();
	private IL_List frameSizeList = new IL_List();
	private IL_List learnModeList = new IL_List();
	private IL_List floodModeList = new IL_List();
	/**
	 * Same values as floodModeList with longer labels; it is not bound to a grid column here and
	 * is only exposed through its getter.
	 */
	private IL_List floodModeFullTextList = new IL_List();
	/**
	 * Boolean values, while equippedList2 carries the same labels keyed by the integers 1 and 0.
	 */
	private IL_List equippedList = new IL_List();
	private IL_List equippedList2 = new IL_List();
	
	/**
	 * Set through setPortIndexCol, which also subscribes this form to its user events; its type 61
	 * events rewrite cell text in portIndexCol_GetText.
	 */
	private IL_TableColMultiRadio portIndexCol = null;
	/**
	 * One renderer instance serves every grid column and also produces the text written by the CSV
	 * export.
	 */
	TableCellRenderer cellRenderer = new MultiRadioTableCellRenderer();
	private boolean isTableSet = false;
	
	/**
	 * The open detail form, or null; isDetailEdit is true from disableForm until end_detail_edit
	 * and blocks a second detail form.
	 */
	private JForm detail_form = null;
	private boolean isDetailEdit = false;

public void init() {
	// The initialized guard makes repeated calls harmless; without it enableEvents would register
	// every listener again.
	if(initialized) {
		return;
	}
	
	/*---initLayout for this layout form---*/
	initialized = true;
		
	// A layout failure is recorded and init carries on, so the frame settings below still run.
	try {
		initLayout();
	} catch (Exception err) {
		Err.set(err, "frm_SHARPCompactTable");
	}
 
	isTableSet = false;
	// Listeners are attached only if the form has not already been unloaded.
	if(!unloaded) enableEvents();

	
	super.init();
	
	
	getInternalFrame().setResizable(true);
	getInternalFrame().setIconifiable(true);
	getInternalFrame().setMaximizable(true);
}


/**
 * A negative argument marks the first load and reads both the window name and the argument from
 * global data-dictionary objects. A non-negative argument changes only window_arg, and window_name
 * keeps its previous value.
 */
public void SetArg(int new_arg) {
	try {
		if (new_arg < 0) {
			window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
			window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
		} else {
			window_arg = new_arg;
		}

		
		if ( window_arg > maxWindowArg)
			maxWindowArg = window_arg;

		// The tag joins name and argument with a colon, so name "X" with argument 3 gives "X:3".
		setTag(new Variant(window_name + ":" + window_arg));

		setTitle("Configuration / Integrated Ethernet / Port Configuration");
		
		// Saved window coordinates are restored only on first load; Form_Unload writes them back.
		if (new_arg < 0) // First time the form is loaded. Not simply reloaded.
			EM_Support.getFormCoordinates(this);
		
	} catch (Exception err) {
		Err.set(err, "SetArg");
	}
}


public void Form_Load() {

	try {

		String screen_name = "PortsMXTable";
		SetArg(-1);
		
		// Checked means combine mode 0, the same mapping actionPerformed uses when the box is
		// toggled.
		chkbxMergeIdenticalTwins.setSelected(table.combineRowsMode == 0);
		cmbSideFilter.setSelectedIndex(table.sideFilter);
		
        // List order is display order, not value order: value 5, "Powered Down", comes first and 7
        // comes last.
        lineTypeList.Clear();
        lineTypeList.Add(new Variant(5), "Powered Down");
        lineTypeList.Add(new Variant(1), "Auto-Negotiate");
        lineTypeList.Add(new Variant(2), "10Base-T Half");
        lineTypeList.Add(new Variant(6), "10Base-T Full");
        lineTypeList.Add(new Variant(3), "100Base-T Half");
        lineTypeList.Add(new Variant(4), "100Base-T Full");
        lineTypeList.Add(new Variant(7), "1000Base-T Full");

        frameSizeList.Clear();
        frameSizeList.Add(new Variant(1522), "1522");
        frameSizeList.Add(new Variant(2048), "2048");
        frameSizeList.Add(new Variant(10240), "10240");

        learnModeList.Clear();
        learnModeList.Add(new Variant(1), "Disabled");
        learnModeList.Add(new Variant(2), "Enabled");
        
        floodModeList.Clear();
        floodModeList.Add(new Variant(1), "BU DA");
        floodModeList.Add(new Variant(2), "BU MCast");
        floodModeList.Add(new Variant(3), "BU UCast");
        floodModeList.Add(new Variant(4), "EA UDA");

        floodModeFullTextList.Clear();
        floodModeFullTextList.Add(new Variant(1), "Block Unkn DA");
        floodModeFullTextList.Add(new Variant(2), "Block Unkn Multicast");
        floodModeFullTextList.Add(new Variant(3), "Block Unkn Unicast");
        floodModeFullTextList.Add(new Variant(4), "Egress All Unkn DA");

        equippedList.Clear();
        equippedList.Add(new Variant(true), "Equipped");
        equippedList.Add(new Variant(false), "Non-Equipped");
        
        equippedList2.Clear();
        equippedList2.Add(new Variant(1), "Equipped");
        equippedList2.Add(new Variant(0), "Non-Equipped");

		
		/*---create and bind the form manager---*/
		form_mgr = new IL_FormMgr();
		// The form manager is given cmdClose as this form's close button.
		form_mgr.Bind(this, null, cmdClose, null);

		/*---create and bind the "formSelector"---*/
		setFormSelector(new IL_FormSelector());

		// The flashing timer drives the form; a later selector event of type 82 can replace
		// curForm.
		curForm = new IL_Form();
		curForm.Bind(form_mgr, tmrFlashRate);
		
		// The value 1 serves both as the radio in every column object id built by loadTable and as
		// the selector key.
		int radioProxy = 1;
		// Columns must be bound before the selector is bound and activated; the grid is filled
		// last.
		loadTable(radioProxy);		
		getFormSelector().Bind(radioProxy, screen_name, curForm,
				POLL_RATE, null, null);
		getFormSelector().Activate(radioProxy);
		fillTable();

	} catch (Exception err) {
		Err.set(err, "Form_Load");
	}
}

/**
 * Builds a new sorter on each call, and fillTable calls it on every refill, so setRowSorter
 * replaces the previous sorter and the user's current sort is lost. The loop covers columns 1 to
 * 7, and of those only 1 and 2 are marked sortable.
 */
private void configureColumnSorting() {
    TableRowSorter<DefaultTableModel> rowSorter = new TableRowSorter<DefaultTableModel>((DefaultTableModel) grid.getModel());
    rowSorter.setSortsOnUpdates(true);
    // make only columns 1 and 2 sortable
    for (int i = 1; i <= 7; i++) {
    	rowSorter.setSortable(i, (i==1 || i==2));
    }
    // Only one sort key is kept, so clicking a header sorts by that column alone.
    rowSorter.setMaxSortKeys(1);
    rowSorter.setComparator(1, new Comparator<IL_PortsMXCompactTable.PortsMXTableRow>() {
        public int compare(IL_PortsMXCompactTable.PortsMXTableRow rowA, IL_PortsMXCompactTable.PortsMXTableRow rowB) {
        	return IL_PortsMXCompactTable.compareRadioRows(rowA, rowB);
        }
    });
    grid.setRowSorter(rowSorter);

    // Port-column order compares ports first and falls back to the radio order only on a tie. For
    // example, port 3 against port 5 gives -2, so port 3 sorts first.
    rowSorter.setComparator(2, new Comparator<IL_PortsMXCompactTable.PortsMXTableRow>() {
        public int compare(IL_PortsMXCompactTable.PortsMXTableRow rowA, IL_PortsMXCompactTable.PortsMXTableRow rowB) {
        	int aR = rowA.radio;
        	int bR = rowB.radio;
        	int aT = rowA.port;
        	int bT = rowB.port;
        	if (aT == bT) {
        		return IL_PortsMXCompactTable.compareRadios(aR, bR);
        	}
        	return aT - bT;
		}
    });
    grid.setRowSorter(rowSorter);
}

/**
 * Binds seven columns for one radio; column 5 is bound only when the IEEQUIP feature is on. VLAN
 * port columns use the instance radio*1000+ieLIM*100, so radio 1 gives 1300. The equipped column
 * instead passes radio and ieLIM as separate indexes, (1,3,0).
 */
private void loadTable(int radio) {
	// Set Grid properties
	boolean isIEEquipFeature = EM_Global.EM_FeatureList.getItem(new Variant("IEEQUIP")).Value.toBoolean();
	
	table.setRLTTTIndexing(true, 2);
	table.Bind(null);
	table.BindDetail(null, null, null, null, 0);
	int ieLIM = 3;
	table.BindColumn(1, EM_Global.DataDict.getItem("SIM_PortSideName").GetNewObjectId(radio,0,0), 3, 150, null);
	table.BindColumn(2, EM_Global.DataDict.getItem("DummyRLTTT").GetNewObjectId(radio,0,0), 3, 150, null);
	table.BindColumn(3, EM_Global.DataDict.getItem("mnPrVlanPortLineSpeed").GetNewObjectId(radio*1000+ieLIM*100,0,0), 3, 150, lineTypeList);
	table.BindColumn(4, EM_Global.DataDict.getItem("mnPrVlanPortMaxFrameSize").GetNewObjectId(radio*1000+ieLIM*100,0,0), 3, 150, frameSizeList);
	if (isIEEquipFeature) {
		PL_ObjectId equippedOID = EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped").GetNewObjectId(radio,ieLIM,0);
		table.BindColumn(5, equippedOID, 3, 200, equippedList);
	}
	table.BindColumn(6, EM_Global.DataDict.getItem("mnPrVlanPortLearningMode").GetNewObjectId(radio*1000+ieLIM*100,0,0), 3, 150, learnModeList);
	table.BindColumn(7, EM_Global.DataDict.getItem("mnPrVlanPortFloodMode").GetNewObjectId(radio*1000+ieLIM*100,0,0), 3, 150, floodModeList);
	table.BindVbObjects(grid, null);

	// The table is emptied here; rows are only loaded later by fillTable.
	table.ClearTable();

	// Installs the shared renderer on the columns present now; a column added after this would
	// keep the default renderer.
	for ( Enumeration<TableColumn> e = grid.getColumnModel().getColumns() ; e.hasMoreElements() ;) {
		TableColumn column = e.nextElement();
		column.setCellRenderer(cellRenderer);
	}

	
	
	// Shows the grid and hides the non-master label.
	grid.setEnabled(true);
	scrollPane.setVisible(true);
	nonMasterLabel.setVisible(false);
}

/**
 * Stops the flashing timer before unbinding the manager, tab and selector. setFormSelector(null)
 * also drops this form as the selector's listener.
 */
public final void Form_Unload(int cancel) {
	try {		
		tmrFlashRate.setEnabled(false);
		form_mgr.Unbind();
		form_mgr = (IL_FormMgr) null;
		
		radioTab.Unbind();
		getFormSelector().Unbind();
		setFormSelector(null);
		
		cmdEdit.removeActionListener(this);
		// Removes this form as a mouse listener from the grid, the counterpart of the single
		// registration in enableEvents.
		for (int i = 1; i <= 4; i++)
			grid.removeMouseListener(this);
	
		EM_Support.writeFormCoordinates(this);
	} catch (Exception err) {
		Err.set(err, "Form_Unload");
	}
}



public IL_FormSelector getFormSelector () {
	IL_FormSelector get_selector = null;
	try {
		get_selector = formSelector;
	} catch (Exception err) {
		Err.set(err, "getformSelector");
	}
	return get_selector;
}
/**
 * Moves this form's listener from the old selector to the new one, so userEvent hears only the
 * current selector; passing null just detaches.
 */
public void setFormSelector (IL_FormSelector selector) {
	try {
		/*---Remove listener from the old selector---*/
		if (formSelector != null)
			formSelector.removeUserEventListener(this);

		formSelector = selector;
		
		/*---Listen to the new selector, if any---*/
		if (formSelector != null)
			formSelector.addUserEventListener(this);
	} catch (Exception err) {
		Err.set(err, "setformSelector");
	}
}


/**
 * Same listener hand-over as setFormSelector, applied to the port index column.
 */
public void setPortIndexCol (IL_TableColMultiRadio portIndex) {
	try {
		/*---Remove listener from the old column---*/
		if (portIndexCol != null)
			portIndexCol.removeUserEventListener(this);

		portIndexCol = portIndex;
		
		/*---Listen to the new column, if any---*/
		if (portIndexCol != null)
			portIndexCol.addUserEventListener(this);
	} catch (Exception err) {
		Err.set(err, "setPortIndexCol");
	}
}



private void selector_ActivateForm (com.obtarel.datalayers.IL_Form new_form) {
	try {
		curForm = new_form;

	} catch (Exception err) {
		Err.set(err, "selector_ActivateForm");
	}
}


/**
 * Replaces the cell text with the element's integer value modulo 100, so 1305 is shown as "5".
 */
private void portIndexCol_GetText (com.obtarel.datalayers.PL_Element element, Variant text) {
	try {
		text.set(""+element.getValue().toInt()%100);
	} catch (Exception err) {
		Err.set(err, "settings_col_GetText");
	}
}


/**
 * Dispatches by source identity: a type 82 event from the selector carries the new IL_Form in
 * arg1. A type 61 event from the port index column carries the element in arg1 and the text
 * Variant to fill in arg2.
 */
public void userEvent(UserEvent e) {

	if (e.getSource() == formSelector) {
		if (e.getType() == 82)
			selector_ActivateForm ((com.obtarel.datalayers.IL_Form) e.getArg1().toObject());
	} else if (e.getSource() == portIndexCol) {
		if (e.getType() == 61)
			portIndexCol_GetText((com.obtarel.datalayers.PL_Element)e.getArg1().toObject(), e.getArg2());
	}
}

/**
 * Locks Edit and Close while a detail form is open.
 */
private void disableForm() {
	isDetailEdit = true;
	cmdEdit.setEnabled(false);
	cmdClose.setEnabled(false);

}


/**
 * Null-safe: does nothing unless both the table and its grid exist; otherwise it enables the grid
 * and clears its selection.
 */
private void enableGrid(IL_Table table) {
	if ((table != null) && (table.my_grid != null)) {
		table.my_grid.setEnabled(true);
		table.my_grid.clearSelection();
	}
}

/**
 * isAppliedChanges has to be read before set_detail_form(null) clears detail_form. Edit stays
 * disabled until a new click on the table, and the table is refilled only when the detail form
 * applied changes.
 */
private void end_detail_edit() {
	boolean isRefillRequired = ((frm_PortsMXDtl) detail_form).isAppliedChanges;
	
	set_detail_form(null);
	isDetailEdit = false;

	cmdEdit.setEnabled(false);
	cmdClose.setEnabled(true);
	if(isRefillRequired) { //if any changes were applied in the detail form then refill the table
		fillTable();
	}
}



/**
 * Set the detail form and listen to its internal frame.
 */
public void set_detail_form(JForm form) {
	// Detaches this form from the old form's internal frame and attaches it to the new one. A null
	// form only detaches, and the new frame is used without a null check.
	try {
		if (detail_form instanceof MDIChildForm) {
			JInternalFrame frame = ((MDIChildForm)detail_form).getInternalFrame();
			if (frame != null)
				frame.removeInternalFrameListener(this);
		}
		detail_form = form;
		if (detail_form instanceof MDIChildForm) {
			JInternalFrame frame = ((MDIChildForm)detail_form).getInternalFrame();
			frame.addInternalFrameListener(this);
		}
	} catch (Exception err) {
		 Err.set(err, "set_detail_form");
	}
}

/**
 * Reads the column 2 cell of each selected view row; that cell holds the row object itself, as the
 * renderer also expects. With no selection the result is an empty array.
 */
private IL_PortsMXCompactTable.PortsMXTableRow[] getRowData(EMTable grid) {
        int[] selectedRows = grid.getSelectedRows();
        IL_PortsMXCompactTable.PortsMXTableRow[] rowData = new IL_PortsMXCompactTable.PortsMXTableRow[selectedRows.length];
        for (int i=0; i<selectedRows.length; i++)
        	rowData[i] = (IL_PortsMXCompactTable.PortsMXTableRow)grid.getValueAt(selectedRows[i],2);
        return rowData;
}

/**
 * Writes a CSV file: the header line is tableHeaders joined with commas, and each data line holds
 * the text the renderer produces for columns 1 to headerCount. curTable supplies only the row
 * count; the cell values are read from grid.
 */
private void cmdSave_Click (IL_Table curTable) {

        int row=0;
        IL_Table cur_table = null;
        try {
			
	    CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
            CommonDialog1.showSave(this);
            
            // File number 1 is used for every write and for the close.
            FileSystem.openOutput(CommonDialog1.getFileName(), 1);
            int k;
            final int headerCount = tableHeaders.length;
            for (k = 1; k <= headerCount; k++) {
                    FileSystem.out(1).print(tableHeaders[k-1]);
                    if (k  < headerCount) 
                            FileSystem.out(1).print(",");
            }
            FileSystem.out(1).println();
            row = 0;
            for (row = 0; row <= curTable.getRowCount() - 1; row++) {
                int unhiddenColumn;
                for (unhiddenColumn = 1; unhiddenColumn  <= headerCount; unhiddenColumn ++) {
                	// row is a view index; the renderer converts it to the model row itself.
                	JLabel component = (JLabel) cellRenderer.getTableCellRendererComponent(grid, grid.getValueAt(row, unhiddenColumn), false, false, row, unhiddenColumn);
                	component.getText();
                    FileSystem.out(1).print(component.getText());
                    if (unhiddenColumn  <headerCount ) 
                            FileSystem.out(1).print(",");
                }
                FileSystem.out(1).println();
            }
            FileSystem.close(1);
            
            
        } catch (Exception err2) {
                Err.set(err2);
                try {
                        Err.clear();
                        FileSystem.close(1);
                } catch (Exception err3) {
                        ;
		}

        }
}


/**
 * Runs only when a row is selected. The detail form gets every selected row and the grid's total
 * row count. The buttons are locked before the form is shown, and set_detail_form runs after
 * showForm because it registers on the form's internal frame.
 */
private void start_detail_edit() {
	EMTable grid = table.my_grid;

	if (grid != null) {
		int rowNum = grid.getSelectedRow();
		
		if (rowNum >= 0) {
			IL_PortsMXCompactTable.PortsMXTableRow[] rowData = getRowData(grid);
			
			frm_PortsMXDtl form = new frm_PortsMXDtl(this, rowData, grid.getRowCount());
			Proteus_AMT_EM.app.addForm("PortsMXDtl", form);
			EM_Support.EM_SetWindowName(form, "PortsMXDtl");
			
			disableForm();
			
			form.showForm(0, this);
			
			set_detail_form(form);
		}
	}
}


/**
 * A single click re-enables Edit and Close, except while a detail form is open.
 */
private void tableClick() {
	if (!isDetailEdit) {
		cmdEdit.setEnabled(true);
		cmdClose.setEnabled(true);
	}
}

/**
 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
 */
public void actionPerformed(ActionEvent event) {
    // Each control is matched by identity; every branch except Edit and Save refills the table so
    // the new setting takes effect.
    if (event.getSource() == cmdEdit) {
		start_detail_edit();
	} else if (event.getSource() == cmdRefresh) {
		fillTable();
	} else if (event.getSource() == cmdSave) {
		cmdSave_Click(table);
	} else if (event.getSource() == chkbxMergeIdenticalTwins) {
		// Checked maps to combine mode 0 and unchecked to mode 2.
		int newVal = chkbxMergeIdenticalTwins.isSelected() ? 0 : 2;  
		table.setCombineRowsMode(newVal);
		fillTable();
	} else if (event.getSource() == chkbxHideUncommon) {
		table.setIsHideUncommon(chkbxHideUncommon.isSelected());
		fillTable();
	} else if (event.getSource() == cmbSideFilter){
		table.setSideFilter(cmbSideFilter.getSelectedIndex());
		fillTable();
	}
}

/**
 * Listeners are added once, from init; Form_Unload removes the cmdEdit and grid listeners.
 */
public void enableEvents() {
	chkbxMergeIdenticalTwins.addActionListener(this);
	chkbxHideUncommon.addActionListener(this);
    cmdEdit.addActionListener(this);
    cmdRefresh.addActionListener(this);
    cmdSave.addActionListener(this);
    cmbSideFilter.addActionListener(this);
    
    
	grid.addMouseListener(this);

}

/**
 * The sorter is rebuilt before each fill.
 */
private void fillTable() {
	configureColumnSorting();
	table.Fill();

}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameClosed(InternalFrameEvent)
 */
public void internalFrameClosed(InternalFrameEvent e) {
	// Only the detail form's frame ends the edit; other frames are ignored.
	if ((detail_form != null) && (e.getSource() == ((MDIChildForm)detail_form).getInternalFrame())) {	
		end_detail_edit();
	}
}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameClosing(InternalFrameEvent)
 */
public void internalFrameClosing(InternalFrameEvent e) {
	// This form's own frame closing unloads the form unless it is already unloaded. Once the
	// detail frame's closing event has ended the edit, detail_form is null, so the later closed
	// event does not end it twice.
	if ((e.getSource() == getInternalFrame()) && (!unloaded)) {
		Proteus_AMT_EM.app.unload(this);
	} else if ((detail_form != null) && (e.getSource() == ((MDIChildForm)detail_form).getInternalFrame())) {
		end_detail_edit();
	}
}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameDeactivated(InternalFrameEvent)
 */
public void internalFrameDeactivated(InternalFrameEvent e) {
}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameDeiconified(InternalFrameEvent)
 */
public void internalFrameDeiconified(InternalFrameEvent e) {
}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameIconified(InternalFrameEvent)
 */
public void internalFrameIconified(InternalFrameEvent e) {
}

/**
 * @see javax.swing.event.InternalFrameListener#internalFrameOpened(InternalFrameEvent)
 */
public void internalFrameOpened(InternalFrameEvent e) {
}

/*************************************/
/* Mouse Events
/*************************************/

/**
 * @see java.awt.event.MouseListener#mouseClicked(MouseEvent)
 */
public void mouseClicked(java.awt.event.MouseEvent e) {
	// One click enables the buttons; a double click opens the detail form unless one is already
	// open.
	if (e.getSource() == table.my_grid) {
		if (e.getClickCount() == 1)
			tableClick();
		else if (e.getClickCount() == 2 && !isDetailEdit)
			start_detail_edit();
	}
}

/**
 * @see java.awt.event.MouseListener#mousePressed(MouseEvent)
 */
public void mousePressed(MouseEvent e) {
}

/**
 * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
 */
public void mouseReleased(MouseEvent e) {
	// A multi-row selection, such as a drag, enables Edit when no detail form is open.
	EMTable grid = table.my_grid;
	if (grid != null) {
		int[] selectedRows = grid.getSelectedRows();
		if (selectedRows.length > 1 && !isDetailEdit)
			cmdEdit.setEnabled(true);
	}
}

/**
 * @see java.awt.event.MouseListener#mouseEntered(MouseEvent)
 */
public void mouseEntered(MouseEvent e) {
}

/**
 * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
 */
public void mouseExited(MouseEvent e) {
}

/**
 * Shows column 1 as side text and column 2 as a port name built from port and radio. Other columns
 * show the value as a string, in bold when a twin row differs. Every cell that is not selected
 * gets its background from the colour table entry for its radio.
 */
private class MultiRadioTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Rows being rendered may have one or more "twins" which can contain information in other columns
	 * to fill missing info on twin.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable jTable, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		boolean wasStatusColored = false;
		// We have to reference row of the model. In cases where we have sorted, the table row
		// is out of order
		int modelRow = jTable.convertRowIndexToModel(row);
		JLabel component = (JLabel) super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, modelRow, column);
		JLabel lbl = component;
		// The renderer's label is reused for every cell, so the font is reset to plain first;
		// otherwise bold from one cell would carry into the next.
		lbl.setFont(lbl.getFont().deriveFont(Font.PLAIN));
		int primaryRLTTTColumn = jTable.convertColumnIndexToModel(1);
		if (jTable.convertColumnIndexToModel(column) == 1) {
			IL_PortsMXCompactTable.PortsMXTableRow tableRow = (IL_PortsMXCompactTable.PortsMXTableRow) value;
			String sideText = tableRow.getSideText();
			component.setText(sideText);
		} else if (jTable.convertColumnIndexToModel(column) == 2) {
			IL_PortsMXCompactTable.PortsMXTableRow tableRow = (IL_PortsMXCompactTable.PortsMXTableRow) value;
			component.setText(VLANPortInfo.getPortNameTTIndex(tableRow.port, tableRow.radio));
		} else {
			// This column is not the primary side text.
			// Values that differ from the twin row are shown in bold.
			component.setText((String) value);
			// The model row, not the view row, finds the matching table row.
			IL_PortsMXCompactTable.PortsMXTableRow tableRow = table.getTableRow(modelRow);
			if (!tableRow.isCombinedTwin) {
				// If this row isn't a combined twin,
				// then we need to check to see if this row has a twin
				// which has different values in this column.
				try {
					// An exception from the twin check is swallowed and the cell stays plain.
					if (!table.isTwinRowColumnMatch(column, tableRow)) {
						lbl.setFont(lbl.getFont().deriveFont(Font.BOLD));
					}
				} catch(Exception e) {
				}
			}
		}

		if (!isSelected && !wasStatusColored) {
			int radio = table.getRadio(modelRow);
			String side = table.getSideText(modelRow);
			if (side != null && !table.isRowCombined(modelRow)) {
				component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
			} else if ((radio != 1 && radio != 2) || !table.isRowCombined(modelRow)) {					
				component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
			} else {
				component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));	
			}
		}


		return component;
	}

}

/**
 * These getters hand the same list instances filled in Form_Load to the detail form.
 */
public IL_List getLineType_list() {
	return lineTypeList;
}
public IL_List getFrameSize_list() {
	return frameSizeList;
}
public IL_List getEquipped_list() {
	return equippedList;
}
public IL_List getEquipped2_list() {
	return equippedList2;
}
public IL_List getLearnMode_list() {
	return learnModeList;
}

public IL_List getFloodMode_list() {
	return floodModeList;
}
public IL_List getFloodModeFullText_list() {
	
	return floodModeFullTextList;
}	

/**
 * These column numbers match the bindings in loadTable: side text in 1, port in 2, and seven
 * columns, as in the sorter loop.
 */
public int getSideIndexColnum() {
	return 1;
}
public int getPortIndexColnum() {
	return 2;
}
public int getNumColumns() {
	return 7;
}
}
