/*
 * Table for the DPM grid on a frm_dpmTable parent, opening CI or CG detail forms depending on
 * isDpmCI. Adding is refused while the Payload screen has unapplied changes or the record limit is
 * reached. During Fill, AddRow tracks the next free record index, starting at 1001, for new rows
 * when no row index is available. Rows whose configuration type is 1 to 4 count as overhead and
 * can be hidden.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.Proteus_AMT_EM;
import com.obtarel.jem.frm_Payload;
import com.obtarel.jem.frm_dpmCgCfgDtl;
import com.obtarel.jem.frm_dpmCiCfgDtl;
import com.obtarel.jem.frm_dpmTable;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.Form;
import evvatix.vb.JForm;

public class IL_TableDPM extends IL_Table
{
	// parent form holding the grid
	public frm_dpmTable parent;

	private boolean showOverhead = true;
	
	// Flag to enable PayloadDpmCI specific functionality
	private boolean isDpmCI = false;

	private static final int MIN_PROPOSED_INDEX = 1001;
	/**
	 * One past the highest record index seen since the last Fill.
	 */
	private int nextAvailableRecordIndex = MIN_PROPOSED_INDEX;
	
	public IL_TableDPM() {
		super();
	}

	/**
	 * Stores the parent that start_detail_edit reads the grid from; it always returns 0.
	 */
	public int BindDetail(CommandButton add_btn, CommandButton edit_btn, CommandButton del_btn,
			String detail_form_name, int record_num_offset, frm_dpmTable parent) {
		int BindDetail = 0;

		BindDetail = super.BindDetail(add_btn, edit_btn, del_btn,
				detail_form_name, record_num_offset);
		
		this.parent = parent;
		BindDetail = 0;
		
		return BindDetail;
	}

	@Override
	protected void my_add_btn_Click() 
	{
		// check unapplied changes
		frm_Payload payloadForm = (frm_Payload)EM_Support.EM_GetForm("Payload", -1);
		
		// if payload screen exists
		if (payloadForm != null)
		{
			if (payloadForm.isUnappliedChanges() == true)
			{
				EM_Global.EM_Log.Popup(2, "You must 'Apply' the  changes on the Payload screen before proceeding...", 0,
					"Unapplied Payload Changes");
				return;
			}
		}
		
		if (!getIsSuspended()) {
			// Adding is allowed only while the next record number is within maxRecordNum;
			// otherwise a popup is shown.
			if (my_avail_record_num <= maxRecordNum) {				
				start_detail_edit(true);
			} else {
				EM_Global.EM_Log.Popup(3, "The maximum number of records have already been defined.",
						0, "");
			}
		}
	}
	
	@Override
	protected void my_edit_btn_Click()
	{
		if (!getIsSuspended() && my_grid != null) {
			start_detail_edit(false);
		}
	}

	/**
	 * Editing needs a selected row; adding does not. A new record takes the selected row's index +
	 * 1 (1005 gives 1006), or nextAvailableRecordIndex when getRowIndex returns a negative index.
	 */
	protected void start_detail_edit(boolean isAdding) {
		EMTable grid = parent.getGrid();
		String dtlScreenName = getIsDpmCI() ? "DpmCiDtl" : "DpmCgDtl";
		
		if (grid != null) {
			/*
			 * Getting record index
			 */
			int rowNum  = grid.getSelectedRow();
			
			if (rowNum >= 0 || isAdding) {
				int rowIndex = parent.getRowIndex(grid, rowNum);
				
				if (isAdding) {
					if (rowIndex >= 0) {
						rowIndex++;
					} else {
						rowIndex = nextAvailableRecordIndex;
					}
				}

				/* 
				 * creating a form 
				 */
				Form form;
				
				if (getIsDpmCI()) {
					form = new frm_dpmCiCfgDtl(parent, rowIndex);
				} else {
					form = new frm_dpmCgCfgDtl(parent, rowIndex);
				}

				/* 
				 * Showing Detail modal screen 
				 */
				
				Proteus_AMT_EM.app.addForm(dtlScreenName, form);
				EM_Support.EM_SetWindowName(form, dtlScreenName);
				
				form.showForm(0, parent);

				setmy_detail_form((JForm) form);
				
				start_detail_edit(0, true);				
			}				
		}
	}
	
	@Override
	public void Fill() {
		// Reset before filling so the index is rebuilt from the rows added afterwards.
		nextAvailableRecordIndex = MIN_PROPOSED_INDEX;
		super.Fill();
	}

	@Override
	public void AddRow(PL_Group getnext_group, int record_index) {
		if (parent.isProposed() && nextAvailableRecordIndex < MIN_PROPOSED_INDEX) {
			nextAvailableRecordIndex = MIN_PROPOSED_INDEX;
		}

		// Example: rows 1001 and 1003 leave 1004; a record index below the current value changes
		// nothing.
		if (record_index >= nextAvailableRecordIndex) {
			nextAvailableRecordIndex = record_index + 1;
		}

		// The index above is tracked even for hidden overhead rows, so new indices do not reuse
		// theirs.
		if (showOverhead || !isOverheadItem(getnext_group)) {
			super.AddRow(getnext_group, record_index);
		}
	}

	public boolean isShowOverhead() {
		return showOverhead;
	}

	public void setShowOverhead(boolean showOverhead) {
		this.showOverhead = showOverhead;
	}

	// configuration type values treated as overhead rows
	private final static int[] overheadFilterTypes = new int[] {
		1,
		2,
		3,
		4
	};
	
	/**
	 * The first element named as either configuration type decides: values 1 to 4 return true. A
	 * group without one returns false.
	 */
	private boolean isOverheadItem(PL_Group group) {
		for (int i = 1; i <= group.getElementCount(); i++) {
			PL_Element elem = (PL_Element)group.getElement(new Variant(i)); 

			if (elem.objectId.Name.equals("mnPrDpmCgConfType") || 
				elem.objectId.Name.equals("mnPrDpmCiConfType"))
			{
				for (int j = 0; j < overheadFilterTypes.length; j++) {
					if (elem.getValue().toInt() == overheadFilterTypes[j]) {
						return true;
					}
				}

				return false;
			}
		}
		
		return false;
	}

	@Override
	protected int checkUnmatchedIndices(int idxIndex, int sampleIdx, int varIdx, int numRec) {
		// Only for CI: returns sampleIdx when it is within numRec and either idxIndex is 2, or
		// idxIndex is 1 and EM_Support.isSameSide holds for sampleIdx and varIdx; otherwise 0.
		if (getIsDpmCI() && (sampleIdx <= numRec)) {
			if (idxIndex == 2 || (idxIndex == 1 && EM_Support.isSameSide(sampleIdx, varIdx))) {
				return sampleIdx;
			}
		}

		return 0;
	}
		
	public boolean getIsDpmCI() {
		return isDpmCI;
	}

	public void setIsDpmCI(boolean isDpmCI) {
		this.isDpmCI = isDpmCI;
	}
}
