package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_SHARPCompactTable;
import com.obtarel.datalayers.IL_SHARPCompactTable.SHARPTableRow;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableColMultiRadio;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Color;
import java.awt.Component;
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

public class frm_SHARPCompactTable extends Layout_SHARPCompactTable 
	implements FieldValueLists_SHARP,  
	UserEventListener,  ActionListener,  MouseListener
{

	private static final int POLL_RATE = 5;
	private static int maxWindowArg = 0;
	
	// == Database variables
	private int window_arg = 0;
	private String window_name = "";
	private int limIndex = 0;
	private IL_FormMgr form_mgr = null;
	private IL_Form curForm = null;
	private IL_SHARPCompactTable table = new IL_SHARPCompactTable();
	private IL_RadioTab radioTab = new IL_RadioTab();
	private IL_FormSelector formSelector = null;
	private IL_List controls = new IL_List();
	protected IL_List status_list = new IL_List();
	protected IL_List status_long_list = new IL_List();
	private IL_List active_list = new IL_List();
	protected IL_List active_long_list = new IL_List();
	protected IL_List bersta_list = new IL_List();
	private IL_List ena_list = new IL_List();
	protected IL_List ena_long_list = new IL_List();
	private IL_List sft_list = new IL_List();
	protected IL_List sft_long_list = new IL_List();
	private IL_List berthr_list = new IL_List();
	protected IL_List berthr_long_list = new IL_List();
	private IL_List man_list = new IL_List();
	protected IL_List man_long_list = new IL_List();
	private IL_List prf_list = new IL_List();
	protected IL_List prf_long_list = new IL_List();

	private IL_TableColMultiRadio tribIndexCol = null;
	
	/**
	 * Indexed by status_list key (1 to 5). Entries 0 and 1 are null, so key 1 (" -") keeps the
	 * radio color. The loop reads indices up to status_list.getCount(), so a sixth status needs a
	 * seventh entry here.
	 */
	static final Color[] statusBgColors = {
		null, null, EM_Global.EM_COLOR_ALARM_OFF, EM_Global.EM_COLOR_ALARM_MINOR, EM_Global.EM_COLOR_ALARM_MAJOR, EM_Global.EM_COLOR_ALARM_MAJOR, 
	};

	TableCellRenderer cellRenderer = new MultiRadioTableCellRenderer();
	private boolean isTableSet = false;
	private JForm detail_form = null;
	private boolean isDetailEdit = false;

	// No longer used
	static final int MULTIPLEVALUES = 0;
	// Marker text indicating the presence of multiple values.
	static final String MULTIPLEVALUESTEXT = "~";
	
	// Sort order of the radios
	static final int[] RADIOCOLORDER = { 1, 3, 2, 4 }; 	
			
	public void init() {
		if (initialized)
			return;

		initialized = true;

		try {
			initLayout();

		} catch (Exception e) {
			Err.set(e, "frm_SHARPCompactTable");
		}

		// == Ignore form resize and updates until fill
		isTableSet = false;
		
		// Listeners are attached only while the form is loaded, and init runs at most once per
		// instance.
		if (!unloaded)
			enableEvents();
	
		super.init();
		
		getInternalFrame().setResizable(true);
		getInternalFrame().setIconifiable(true);
		getInternalFrame().setMaximizable(true);
	}
	
	/**
	 * Sets the internal form arguments and evaluates the Limtype
	 * @param new_arg the window argument, or a negative value to read it from the data dictionary
	 */
	public void SetArg(int new_arg)
	{
		int oldLimIndex = limIndex;
		
		try{			
			if ( new_arg <0)
			{
				// Get the WindowName and WindowArg
				window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();			
			}
			else
				window_arg = new_arg;	

			// maxWindowArg is static and shared by every instance, so it holds the largest
			// argument any open table has used; copies derive their argument from it.
			if ( window_arg > maxWindowArg )
			{
				maxWindowArg = window_arg;
			}
			
			// The window argument's last decimal digit picks the LIM: 1 or 2 is used as is, and
			// any other digit falls back to 1. For example, 32 gives 2, 21 gives 1, and 30 or 5
			// give 1.
			if (window_arg % 10 == 1 || window_arg % 10 == 2)
				limIndex = window_arg % 10;
			else
				limIndex = 1;
			setTag(new Variant(window_name + ":" + window_arg));
						
			String limText = limIndex == 1 ? 
					EM_Global.EM_RadioTypeData.getLIMAText() : 
						EM_Global.EM_RadioTypeData.getLIMBText();
			setTitle("Configuration / " + limText + " SHARP");
			
			// A negative argument means the form is opening from the data dictionary, so saved
			// coordinates are restored. A direct argument that switches LIM re-runs the superclass
			// unload/init instead.
			if ( new_arg < 0 )
				EM_Support.getFormCoordinates(this);
			else if ( limIndex != oldLimIndex ) {
				super.unload();
				super.init();
			}
				
		}catch(Exception e){
			Err.set(e, "SetArg");				
		}
	}

	/**
	 * Fills the value lists and binds the form controls and the table.
	 */
	public void Form_Load() {
		try {
			// Temporary string variable used to hold the IL_Form name
			String screen_name = "";

			// Set the window argument
			SetArg(-1);
			
			// The selector screen name carries the LIM index, so LIM 1 and LIM 2 tables keep
			// separate screens.
			screen_name = "SHARPCompactTable:" + limIndex;

			status_list.Clear();
			// Status keys 1 to 5 are also the indices into statusBgColors.
			status_list.Add(new Variant(1), " -");
			status_list.Add(new Variant(2), " 0");
			status_list.Add(new Variant(3), "*1");
			status_list.Add(new Variant(4), "!2");
			status_list.Add(new Variant(5), "LF");
			status_long_list.Clear();
			status_long_list.Add(new Variant(1), " - Disabled");
			status_long_list.Add(new Variant(2), " 0 Normal");
			status_long_list.Add(new Variant(3), "*1 Not Protected (1 bad signal)");
			status_long_list.Add(new Variant(4), "!2 Channel Fail (2 bad signals)");
			status_long_list.Add(new Variant(5), "LF LIM Failure");
			active_list.Clear();
			active_list.Add(new Variant(1), "M");
			active_list.Add(new Variant(2), "S");
			active_long_list.Clear();
			active_long_list.Add(new Variant(1), "M Master is Active");
			active_long_list.Add(new Variant(2), "S Slave is Active");
			bersta_list.Clear();
			bersta_list.Add(new Variant(1), ">3E-3");
			bersta_list.Add(new Variant(2), "1E-3");
			bersta_list.Add(new Variant(3), "3E-4");
			bersta_list.Add(new Variant(4), "1E-4");
			bersta_list.Add(new Variant(5), "3E-5");
			bersta_list.Add(new Variant(6), "1E-5");
			bersta_list.Add(new Variant(7), "3E-6");
			bersta_list.Add(new Variant(8), "1E-6");
			bersta_list.Add(new Variant(9), "3E-7");
			bersta_list.Add(new Variant(10), "1E-7");
			bersta_list.Add(new Variant(11), "3E-8");
			bersta_list.Add(new Variant(12), "1E-8");
			bersta_list.Add(new Variant(13), "3E-9");
			bersta_list.Add(new Variant(14), "1E-9");
			bersta_list.Add(new Variant(15), "NtRdy");
			bersta_list.Add(new Variant(16), "NoErr");
			bersta_list.Add(new Variant(17), "NtUsd");
			bersta_list.Add(new Variant(18), "AIS");
			bersta_list.Add(new Variant(19), "OOF");
			bersta_list.Add(new Variant(20), "LOS");
			ena_list.Clear();
			ena_list.Add(new Variant(1), " -");
			ena_list.Add(new Variant(2), "Y");
			ena_long_list.Clear();
			ena_long_list.Add(new Variant(1), "Disabled");
			ena_long_list.Add(new Variant(2), "Enabled");
			sft_list.Clear();
			sft_list.Add(new Variant(1), "H");
			sft_list.Add(new Variant(2), "S");
			sft_long_list.Clear();
			sft_long_list.Add(new Variant(1), "Hard Switching Enabled");
			sft_long_list.Add(new Variant(2), "Soft Switching Enabled");
			berthr_list.Clear();
			// Thresholds reuse the even bersta_list codes 2 to 14 plus 17, so a threshold and a
			// measured BER share the same code value.
			berthr_list.Add(new Variant(17), "NtUsd");
			berthr_list.Add(new Variant(2), "1E-3");
			berthr_list.Add(new Variant(4), "1E-4");
			berthr_list.Add(new Variant(6), "1E-5");
			berthr_list.Add(new Variant(8), "1E-6");
			berthr_list.Add(new Variant(10), "1E-7");
			berthr_list.Add(new Variant(12), "1E-8");
			berthr_list.Add(new Variant(14), "1E-9");
			berthr_long_list.Clear();
			berthr_long_list.Add(new Variant(17), "Not Used");
			berthr_long_list.Add(new Variant(2), "1E-3");
			berthr_long_list.Add(new Variant(4), "1E-4");
			berthr_long_list.Add(new Variant(6), "1E-5");
			berthr_long_list.Add(new Variant(8), "1E-6");
			berthr_long_list.Add(new Variant(10), "1E-7");
			berthr_long_list.Add(new Variant(12), "1E-8");
			berthr_long_list.Add(new Variant(14), "1E-9");
			man_list.Clear();
			man_list.Add(new Variant(1), " -");
			man_list.Add(new Variant(2), "M");
			man_list.Add(new Variant(3), "S");
			man_list.Add(new Variant(4), "MO");
			man_list.Add(new Variant(5), "SO");
			man_long_list.Clear();
			man_long_list.Add(new Variant(1), "Disabled");
			man_long_list.Add(new Variant(2), "Force Master (Maintenance)");
			man_long_list.Add(new Variant(3), "Force Slave (Maintenance)");
			man_long_list.Add(new Variant(4), "Force Master (Operational, no alarm)");
			man_long_list.Add(new Variant(5), "Force Slave (Operational, no alarm)");
			prf_list.Clear();
			prf_list.Add(new Variant(1), " -");
			prf_list.Add(new Variant(2), "MN");
			prf_list.Add(new Variant(3), "MR");
			prf_list.Add(new Variant(4), "SN");
			prf_list.Add(new Variant(5), "SR");
			prf_long_list.Clear();
			prf_long_list.Add(new Variant(1), "No Preference");
			prf_long_list.Add(new Variant(3), "Master, Revertive");
			prf_long_list.Add(new Variant(5), "Slave, Revertive");

			// Register the form controls
			controls.Clear();
			controls.AddObject(lbl_TribTypeInstalled, "LimTypeInstalled");
			controls.AddObject(lbl_TribTypeConfig, "LimTypeConfig");			

			// Allocate a form management object
			form_mgr = new IL_FormMgr();

			// Link up the controls
			form_mgr.Bind(this, null, cmdClose, null);

			// Allocate the selector
			setFormSelector(new IL_FormSelector());
						
			// Bindings here use radio proxy 1. setTableContent looks up the same proxy.
			int radioProxy = 1;
			
			// Allocate the first IL_Form object
			curForm = new IL_Form();

			// Bind the IL_Form to the various objects... continued
			curForm.Bind(form_mgr, tmrFlashRate);
			
//================================================================================================		
			// Only the HiddenLIMConfSHARPInstalled point is listened to; the table is
			// loaded when its value arrives.
			curForm.BindLabel(
				"LimTypeInstalled", 
				null, null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(radioProxy,limIndex,0), 
				EM_Global.EM_LimTypeList
			);
					
			// Bind fixed controls to the IL_Form object
			curForm.BindLabel(
				"LimTypeConfig", 
				null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(radioProxy,limIndex,0), 
				EM_Global.EM_LimTypeList
			);
					
			// Only this element is listened to. Its value decides in setTableContent whether the
			// grid or the message is shown.
			PL_Element sharpInstalledElem = EM_Global.DataDict.getItem("mnPrLIMConfSHARPInstalled").globalObject(radioProxy,limIndex,0);
			curForm.BindLabel("HiddenLIMConfSHARPInstalled", null, null, sharpInstalledElem, null);
			sharpInstalledElem.addUserEventListener(this);
//================================================================================================
			
			setTableContent();			

			// Bind the Selector to the various objects... continued
			getFormSelector().Bind(radioProxy, screen_name, curForm, 5, controls, null);

			// Activation of the selector triggers the query...
			getFormSelector().Activate(1);

			fillTable();
			
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}


	/**
	 * Each fill installs a new sorter, so any sort the user chose is reset. Column 0 keeps the
	 * default sortability because the loop starts at 1. Only columns 1 and 2 can be sorted, by one
	 * key at a time.
	 */
	private void configureColumnSorting() {
		TableRowSorter<DefaultTableModel> rowSorter = new TableRowSorter<DefaultTableModel>((DefaultTableModel) grid.getModel());
		// Sort again when the table is rebound.
		rowSorter.setSortsOnUpdates(true);
		
		for (int i = 1; i <= 12; i++)
			rowSorter.setSortable(i, i == 1 || i == 2);
		
		rowSorter.setMaxSortKeys(1);
		// The comparators cast cell values to SHARPTableRow, so columns 1 and 2 must keep holding
		// row objects. The renderer casts them the same way.
		rowSorter.setComparator(1, new Comparator<IL_SHARPCompactTable.SHARPTableRow> () {
			public int compare(IL_SHARPCompactTable.SHARPTableRow a, IL_SHARPCompactTable.SHARPTableRow b) {
				return compareRadioRows(a, b);
			}
		});
		grid.setRowSorter(rowSorter);
		
		// Column 2 orders by trib first, whatever the side, and breaks ties with the radio order.
		rowSorter.setComparator(2, new Comparator<IL_SHARPCompactTable.SHARPTableRow> () {
			public int compare(IL_SHARPCompactTable.SHARPTableRow a, IL_SHARPCompactTable.SHARPTableRow b) {
				int aR=a.radio;
				int bR=b.radio;
				int aT=a.trib;
				int bT=b.trib;
				
				if (aT == bT)
					return compareRadios(aR, bR);
				return aT - bT; 
			}
		});
		grid.setRowSorter(rowSorter);
	}
	
	private void setTableContent() {		
		int radioProxy = 1;
		
		// Error-free with value 1 loads the table. Error-free with any other value leaves the
		// display unchanged. A non-zero error id hides the grid and shows an empty message.
		PL_Element sharpInstalledElem = EM_Global.DataDict.getItem("mnPrLIMConfSHARPInstalled").globalObject(radioProxy,limIndex,0);
		if (sharpInstalledElem.getErrorId() == 0) {
			if (sharpInstalledElem.getValue().toInt() == 1)
				loadTable(radioProxy);			
		} else {
			loadNonTable(curForm, radioProxy, "");
		}
	}	

	private void loadTable(int radio) {
		// == Bind the table
		// Specify signaling index.
		table.setRLTTTIndexing(true,2);

		// == Bind the table
		table.Bind(null);
		table.BindDetail(null, null, null, null, 0);

		table.BindColumn(1, EM_Global.DataDict.getItem("SIM_SHARPSideName").GetNewObjectId(radio,limIndex, 0), 3, 150, null);
		table.BindColumn(2, EM_Global.DataDict.getItem("DummyRLTTT").GetNewObjectId(radio,limIndex, 0), 3, 150, null);
		table.BindColumn(3, EM_Global.DataDict.getItem("mnPrSHARPChanStatus").GetNewObjectId(radio, limIndex, 0), 3, 150, status_list);
		table.BindColumn(4, EM_Global.DataDict.getItem("mnPrSHARPChanActiveChan").GetNewObjectId(radio,limIndex, 0), 3, 200, active_list);
		table.BindColumn(5, EM_Global.DataDict.getItem("mnPrSHARPChanMasterBER").GetNewObjectId(radio,limIndex, 0), 3, 200, bersta_list);
		table.BindColumn(6, EM_Global.DataDict.getItem("mnPrSHARPChanSlaveBER").GetNewObjectId(radio,limIndex, 0), 3, 200, bersta_list);
		table.BindColumn(7, EM_Global.DataDict.getItem("mnPrSHARPChanEnable").GetNewObjectId(radio,limIndex, 0), 3, 100, ena_list);
		table.BindColumn(8, EM_Global.DataDict.getItem("mnPrSHARPChanSwitchMode").GetNewObjectId(radio,limIndex, 0), 3, 100, sft_list);
		table.BindColumn(9, EM_Global.DataDict.getItem("mnPrSHARPChanMasterThresh").GetNewObjectId(radio,limIndex, 0), 3, 200, berthr_list);
		table.BindColumn(10, EM_Global.DataDict.getItem("mnPrSHARPChanSlaveThresh").GetNewObjectId(radio,limIndex, 0), 3, 200, berthr_list);
		table.BindColumn(11, EM_Global.DataDict.getItem("mnPrSHARPChanManualForce").GetNewObjectId(radio,limIndex, 0), 3, 100, man_list);
		table.BindColumn(12, EM_Global.DataDict.getItem("mnPrSHARPChanSwitchPref").GetNewObjectId(radio,limIndex, 0), 3, 100, prf_list);
		
		table.BindVbObjects(grid, null, limIndex);
		// The grid is emptied before the renderer is attached. Rows arrive later through Fill.
		table.ClearTable();

		Enumeration <TableColumn> e = grid.getColumnModel().getColumns();
		while (e.hasMoreElements()) {
			TableColumn column = e.nextElement();
			column.setCellRenderer(cellRenderer);
		}
		// The inverse of loadNonTable: the grid is shown and the message label is hidden.
		grid.setEnabled(true);
		scrollPane.setVisible(true);
		nonMasterLabel.setVisible(false);
	}
	
	private void	loadNonTable(IL_Form newForm, int radio, String msg) {
		nonMasterLabel.setText(msg);
		scrollPane.setVisible(false);
		nonMasterLabel.setVisible(true);		
	}

	/**
	 * This method is called when the form is being destroyed.
	 * @param cancel int Values are 0 to continue with the unload or
	 * 1 to CANCEL the unload.
	 */
	public final void Form_Unload(int cancel) {
		try {
			// Stop the timer from generating and processing any more events
			tmrFlashRate.setEnabled(false);

			// Unlink the controls from the form object and cleanup
			form_mgr.Unbind();

			// IL_FormMgr object no longer needed
			form_mgr = (com.obtarel.datalayers.IL_FormMgr) null;

			// IL_RadioTab object no longer needed
			radioTab.Unbind();
			
			// Unlink the selector
			getFormSelector().Unbind();

			// Free the selector
			setFormSelector(null);

			cmdEdit.removeActionListener(this);

			// enableEvents adds this mouse listener four times. Each of the four passes here
			// removes one registration and unregisters from the installed element of radios 1 to
			// 4.
			for (int i = 1; i<= 4; i++) {
				grid.removeMouseListener(this);
				
				PL_Element sharpInstalledElem = EM_Global.DataDict.getItem("mnPrLIMConfSHARPInstalled").globalObject(i, limIndex, 0);
				sharpInstalledElem.removeUserEventListener(this);
			}
			// Stores the position read by getFormCoordinates in SetArg.
			EM_Support.writeFormCoordinates(this);

		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}


	/**
	 * Copies the value of the TribEquip_All toggle button to each individual
	 * trib toggle button whose value differs.
	 * @param cur_form the IL_Form holding the toggle buttons
	 * @return void
	 */
	private void change_all(IL_Form cur_form) {
		try {
			// Loop counter
			int i = 0;
			// Number of tribs... how high can the counter go
			int max_tribs = 0;
			// IL_ToggleButton control objects
			IL_ToggleButton cur_toggle = null;
			IL_ToggleButton all_toggle = null;

			all_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_All");

			for( i = 1; i <= max_tribs; i++) {
				cur_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_" + String.valueOf(i));

				// Set the equip value according to the state of the all button
				if (cur_toggle.getValue() != all_toggle.getValue()) {
					cur_toggle.setValue(all_toggle.getValue()); 
					cur_toggle.SetChange();
				}
			}

		}catch(Exception e){
			Err.set(e, "change_all");
		}
	}

	/**
	 * Gets a reference to the IL_FormSelector control for this form. Note that
	 * the return value can be NULL if the control does not exist on the form.
	 * @return Returns the IL_FormSelector control for this form.
	 */
	public IL_FormSelector getFormSelector(){
		// Returns null once Form_Unload has cleared the selector.
		IL_FormSelector get_selector = null;

		try {
			get_selector = formSelector;
		}
		catch(Exception e){
			Err.set(e,"getformSelector");
		}
		return(get_selector);
	}

	/**
	 * Sets up the reference to the IL_FormSelector control for this form. Note that
	 * the provided object can be NULL if the control does not exist on the form.
	 * @param newFormSelector new selector value.
	 * @return No returned value.
	 */
	public void setFormSelector(IL_FormSelector newFormSelector) {
		// The listener registration moves with the reference, and null is accepted to detach.
		try {
			if(formSelector != null)
				formSelector.removeUserEventListener(this);
			formSelector = newFormSelector;
			if(formSelector != null)
				formSelector.addUserEventListener(this);
		} catch(Exception e) {
			Err.set(e, "setformSelector");
		}
	}

	/**
	 * Sets up the reference to the trib index column and registers for its events.
	 * The provided object can be NULL.
	 * @param newTribIndexCol new trib index column.
	 * @return No returned value.
	 */
	public void setTribIndexCol(IL_TableColMultiRadio newTribIndexCol) {
		try {
			// Same pattern as setFormSelector. A null column simply leaves this form unregistered.
			if(tribIndexCol != null)
				tribIndexCol.removeUserEventListener(this);
			tribIndexCol = newTribIndexCol;
			if(tribIndexCol != null)
				tribIndexCol.addUserEventListener(this);
		} catch(Exception e) {
			Err.set(e, "setTribIndexCol");
		}
	}	

	/**
	 * Activates the new form in the IL_Form group of forms, taking any necessary
	 * actions to setup the new form.
	 * @param new_form IL_Form object reference to the new form object.
	 * @return No returned value.
	 */
	private void selector_ActivateForm( IL_Form new_form ) {
		try {
			curForm = new_form; 
		}catch(Exception e){
			Err.set(e, "selector_ActivateForm");
		}
	}
	/**
	 * Sets the text to display in the trib index column.
	 * @param element The element whose value is displayed.
	 * @param text Receives the element value modulo 100.
	 */
	private void tribIndexCol_GetText(PL_Element element, Variant text) {
		try {
			// Keeps only the last two decimal digits. For example, 205 shows "5" and 1203 shows
			// "3".
			text.set("" + element.getValue().toInt() % 100);
		} catch(Exception e) {
			Err.set(e, "settings_col_GetText");
		}
	}
	

	/**
	 * Handles events from the form selector, the trib index column and the
	 * SHARP installed element.
	 *
	 * @param e Event that occurred
	 *
	 * @return No return value from this call.
	 */
	public void userEvent(UserEvent e) {
		
		if ( e.getSource() == formSelector) {
			if (e.getType() == 82)  
				selector_ActivateForm((IL_Form) e.getArg1().toObject());
		} else if (e.getSource() == tribIndexCol) {
			if (e.getType() == 61)
				tribIndexCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
		} else if (e.getSource() == curForm.getItem("HiddenLIMConfSHARPInstalled").getElementId()) {
			if (e.getType() == 94)
			{
				// Only the first value event from the installed element rebuilds and fills the
				// table. init clears the flag, and Form_Load also fills directly.
				if (!isTableSet ) {
					setTableContent();
					fillTable();
					isTableSet = true;
				}
			}
		} 
	}

	// =====================================================================
	//
	//  CODE FOR THE ROW-LEVEL DETAIL FORM HANDLING  *** DOWN HERE ***
	//
	// =====================================================================


	private void disableForm() {
		isDetailEdit = true;
		cmdEdit.setEnabled(false);
		cmdClose.setEnabled(false);
	}

	private void enableGrid(IL_Table table) {
		if (table != null && table.my_grid != null) {
			table.my_grid.setEnabled(true);
			table.my_grid.clearSelection();
		}
	}
	
	private void end_detail_edit() {
		
		// Read before set_detail_form(null), which drops the only reference to the detail form.
		boolean isRefillRequired = ((frm_SHARPCompactDtl)detail_form).isAppliedChanges;

		set_detail_form(null);

		isDetailEdit = false;
		// Edit stays disabled after the detail form closes until a new row click or a multi-row
		// selection enables it again.
		cmdEdit.setEnabled(false);
		cmdClose.setEnabled(true);
		
		if (isRefillRequired)
			fillTable();
	}	
	
	/**
	 * Hooks up the new detail form to event handling.
	 *
	 * @param form Reference to new detail form.
	 *
	 * @return No returned value.
	 */
	public void set_detail_form(JForm form) {
		try {
			// The listener is removed from the previous detail frame first, so closing an old
			// frame cannot end the current edit.
			if(detail_form instanceof MDIChildForm) {
				JInternalFrame frame = ((MDIChildForm)detail_form).getInternalFrame();
				if(frame != null)
					frame.removeInternalFrameListener(this);
			}
			detail_form = form;
			if(detail_form instanceof MDIChildForm) {
				JInternalFrame frame = ((MDIChildForm)detail_form).getInternalFrame();
				frame.addInternalFrameListener(this);
			}
		} catch(Exception e) {
			Err.set(e, "set_detail_form");
		}
	}
	
	/**
	 * Reads the column 2 row object of each selected view row, in view order. With no selection,
	 * the result is an empty array.
	 */
	private IL_SHARPCompactTable.SHARPTableRow[] getRowData(EMTable grid) {
		int[] selectedRows=grid.getSelectedRows();

		IL_SHARPCompactTable.SHARPTableRow[] rowData = new IL_SHARPCompactTable.SHARPTableRow[selectedRows.length];
		
		for (int i = 0; i < selectedRows.length; i++)
			rowData[i] = (IL_SHARPCompactTable.SHARPTableRow) grid.getValueAt(selectedRows[i], 2);
		
		return rowData;
	}

	/**
	 * Save the table data to a comma separated file
	 */
	private void cmdSave_Click(IL_Table curTable)
	{
		int j = 0;
		IL_Table cur_table = null;

		try{
			CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
			CommonDialog1.showSave(this);

			FileSystem.openOutput(CommonDialog1.getFileName(),1);

			// The header count also limits the data columns, so row values come from columns 1 to
			// headerCount. Column 0 is never written.
			int headerCount=tableHeaders.length;
			// Print out the header
			for (int k = 1; k <= headerCount; k++)
			{
				FileSystem.out(1).print(tableHeaders[k-1]);

				if (k < headerCount )
				{
					FileSystem.out(1).print(",");
				}
			}
			FileSystem.out(1).println();


			// Print out the table content
			for (j = 0; j <= curTable.getRowCount() - 1; j++) {

				for (int k = 1; k <= headerCount; k++)
				{
					FileSystem.out(1).print(curTable.getText(j, k));

					if (k < headerCount)
					{
						FileSystem.out(1).print(",");
					}
				}

				FileSystem.out(1).println();

			}
			FileSystem.close(1);

		} catch (Exception e)
		{
			// The error is recorded and then cleared at once, so a failed save never propagates.
			// The file may then be left partly written.
			Err.set(e);
			try {
				FileSystem.close(1);
			}
			catch(Exception exc) {
			}

			try {
				Err.clear();
			}
			catch(Exception exc) {
			}
		}
	}	
	private void start_detail_edit() {
		EMTable grid = table.my_grid;
		if (grid != null) {
			int rowNum=grid.getSelectedRow();
			if (rowNum >= 0) {
				SHARPTableRow rd[] = getRowData(grid);
				frm_SHARPCompactDtl form = new frm_SHARPCompactDtl(
						this, limIndex,
						rd,
						grid.getRowCount()
				);
				Proteus_AMT_EM.app.addForm("SHARPCompactDtl", form);
				EM_Support.EM_SetWindowName(form, "SHARPCompactDtl");
				
				// The main form is locked before the detail form is shown. The close listener is
				// attached only after showForm, through set_detail_form.
				disableForm();
				form.showForm(0, this);
				set_detail_form(form);
			}
		}
	}

	
	private void tableClick() {
		if (!isDetailEdit) {
			cmdEdit.setEnabled(true);
			cmdClose.setEnabled(true);
		}
	}

	// =====================================================================
	//
	//  ActionListener STUFF    *** DOWN HERE ***
	//
	// =====================================================================

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmdEdit)
			start_detail_edit();
		else if (e.getSource() == cmdRefresh)
			fillTable();
		else if (e.getSource() == cmdSave)
			cmdSave_Click(table);
		else if (e.getSource() == cmdCopyScreen) {
			// Moves to the next unused tens value and keeps this form's LIM digit, so SetArg on
			// the new window gets the same limIndex back. Example: maxWindowArg 21 and limIndex 2
			// give 20 + 10 + 2 = 32.
			maxWindowArg = (((maxWindowArg/10)*10) + 10) + limIndex;
			EM_Support.EM_ShowForm("SHARPCompactTable",maxWindowArg);
		}
	}
	
	public void enableEvents() {
		cmdEdit.addActionListener(this);
		cmdRefresh.addActionListener(this);
		cmdSave.addActionListener(this);
		cmdCopyScreen.addActionListener(this);
	
		for (int i = 1; i<= 4; i++) {
			grid.addMouseListener(this);
		}
	}

	/**
	 * The sorter and its comparators are in place before Fill adds rows, and setSortsOnUpdates
	 * re-sorts them as they arrive.
	 */
	private void fillTable() {		
		configureColumnSorting();
		
		table.Fill();
	}
	
	// =====================================================================
	//
	//  InternalFrame LISTENER STUFF    *** DOWN HERE ***
	//
	// =====================================================================
	
	public void internalFrameClosed(InternalFrameEvent e) {
		// Closing and Closed can both arrive for the detail frame. The first one nulls
		// detail_form, so the second does nothing.
		if(detail_form != null  && e.getSource() == ((MDIChildForm)detail_form).getInternalFrame())
			end_detail_edit();
	}

	public void internalFrameClosing(InternalFrameEvent e) {
		// Closing this form's own frame goes through the application unload, and only once.
		if(e.getSource() == getInternalFrame() && !unloaded) {
			Proteus_AMT_EM.app.unload(this);
		}
		else if(detail_form != null  && e.getSource() == ((MDIChildForm)detail_form).getInternalFrame())
			end_detail_edit();		
	}

	public void internalFrameDeactivated(InternalFrameEvent e) {
	}

	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	public void internalFrameIconified(InternalFrameEvent e) {
	}

	public void internalFrameOpened(InternalFrameEvent e) {
	}

	// =====================================================================
	//
	//  MouseListener STUFF    *** DOWN HERE ***
	//
	// =====================================================================

	public void mouseClicked( MouseEvent e) {
		if (e.getSource() == table.my_grid) {
			if (e.getClickCount() == 1) {
				tableClick();
			}
			else if(e.getClickCount() == 2 && !isDetailEdit) {
				start_detail_edit();
			}				
		}
	}
	public void mouseEntered( MouseEvent e) {
	}
	public void mouseExited( MouseEvent e) {
	}
	public void mousePressed( MouseEvent e) {
	}
	public void mouseReleased( MouseEvent e) {
		EMTable grid = table.my_grid;
		if (grid != null)
		{		
			// Selecting several rows enables Edit on release when no detail edit is open. A single
			// click enables it through tableClick only when no detail edit is open.
			int[] selectedRows = grid.getSelectedRows();
			if (selectedRows.length > 1 && !isDetailEdit)
				cmdEdit.setEnabled(true);
		}
	}

	public com.obtarel.datalayers.IL_List getActive_long_list() {
		return active_long_list;
	}

	public com.obtarel.datalayers.IL_List getStatus_long_list() {
		return status_long_list;
	}

	public com.obtarel.datalayers.IL_List getBersta_list() {
		return bersta_list;
	}

	public com.obtarel.datalayers.IL_List getEna_long_list() {
		return ena_long_list;
	}

	public com.obtarel.datalayers.IL_List getSft_long_list() {
		return sft_long_list;
	}

	public com.obtarel.datalayers.IL_List getBerthr_long_list() {
		return berthr_long_list;
	}

	public com.obtarel.datalayers.IL_List getMan_long_list() {
		return man_long_list;
	}

	public com.obtarel.datalayers.IL_List getPrf_long_list() {
		return prf_long_list;
	}

	// ==================================================================
	//  Color the cells by the status color
	// ==================================================================
	private class MultiRadioTableCellRenderer extends DefaultTableCellRenderer{
		public Component getTableCellRendererComponent(
				JTable jTable,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int column
		) {
			boolean wasStatusColored = false;

			// Lookups in the table data use the model row, so the sorted view still colors each
			// row by its own radio.
			int modelRow = jTable.convertRowIndexToModel(row);
			JLabel component = (JLabel) super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, modelRow, column);

			// Unselected status cells keep their text and take the background of the status whose
			// Key text matches. This requires status values to be Strings.
			if (!isSelected && jTable.convertColumnIndexToModel(column) == 3) {
				String statusStr = (String) value;

				for (int i = 1; i <= status_list.getCount(); i++) {
					if (statusBgColors[i] != null) {
						String listItem = status_list.getItem(new Variant(i)).Key.toString();

						if (listItem.equals(statusStr)) {
							component.setBackground(statusBgColors[i]);
							wasStatusColored = true;
							break;
						}
					}
				}
			}
			else
			{				
				int modelCol=jTable.convertColumnIndexToModel(1);
				// Column 1 shows the row's side text and column 2 its trib number. Both cells hold
				// SHARPTableRow objects rather than display text.
				if (jTable.convertColumnIndexToModel(column) == 1)
				{
					SHARPTableRow tableRow = (SHARPTableRow) value;
					String sideText = tableRow.getSideText();
					component.setText(sideText);
				} else if (jTable.convertColumnIndexToModel(column) == 2) {
					SHARPTableRow tableRow = (SHARPTableRow) value;
					component.setText("" + tableRow.trib);
				} else {
					component.setText((String) value);					
				}
			}

			// Every other unselected cell takes EM_ColorTable[2][radio][0] for its row's radio.
			// All branches below use that same entry.
			if (!isSelected && !wasStatusColored) {
				int radio = table.getRadio(modelRow);
				String side = table.getSideText(modelRow) ;
				
				if (side == null || table.isRowCombined(modelRow)) {
					if (radio==1||radio==2) {
						if (table.isRowCombined(modelRow)) {
							component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
						} else {
							component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
						}
					}
					else {
						component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
					}
				} else {
					component.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][radio][0]));
				}
			}

			return component;
		}
	}
	
	/**
	 * Returns the difference of the two positions in RADIOCOLORDER. Example: aR=3 and bR=2 have
	 * positions 1 and 2, giving -1, so 3 comes first.
	 */
	protected static int compareRadios(int aR, int bR) {
		if (aR == bR)
			return 0;

		int aO = 0;
		int bO = 0;
		for(int i = 0; i <  RADIOCOLORDER.length; ++i) {
			if (aR == RADIOCOLORDER[i])
				aO = i;
			if (bR == RADIOCOLORDER[i])
				bO = i;
		}
		
		return aO - bO; 
	}
	
	/**
	 * Rows on the same side are ordered by trib, then by radio order. Rows on different sides are
	 * ordered by radio order only, and their tribs are ignored.
	 */
	protected static int compareRadioRows(SHARPTableRow a, SHARPTableRow b) {
		int aR=a.radio;
		int bR=b.radio;
		int aT=a.trib;
		int bT=b.trib;
		int cmpRadio = compareRadios(aR, bR);
		
		if (a.isSameSide(b)) {
			// On the same side, order by trib first and then by radio order (RADIOCOLORDER)
			if (aT == bT)
				return cmpRadio;
			return aT - bT;
		}
		
		return cmpRadio;
	}	
}
