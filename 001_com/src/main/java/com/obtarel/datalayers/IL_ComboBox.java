/*
 * Connects a combo box widget to a data element through a wrapped IL_Control (my_sub), which holds
 * the element, the form and the suspended, hidden, read-only, changed and applied flags; most
 * property and poll methods just forward to it. Data flows two ways. Widget item and document
 * events copy the chosen item into my_value and my_label, then call SetChange on my_sub. Events
 * from my_sub (types 95 to 98) pull the element's value into the widget, push my_value into an
 * element, recolor the widget or rebind it. An optional IL_List supplies the items, and
 * ignoreVbChanges keeps widget events raised by code from being read as user edits.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class IL_ComboBox extends IL_Control implements ItemListener,  DocumentListener, UserEventListener {
	/**
	 * Stored into my_value when no element is bound or the bound element reports an error.
	 */
	private static final Variant MY_DEFAULT_VALUE = null;
	/**
	 * Label used while no element is bound.
	 */
	private static final String MY_DEFAULT_LABEL = "(?)";

	/**
	 * When true, the item text is the value and items are matched against my_label; when false,
	 * the int item data is the value. Bind sets it when the list is null or empty, and RefreshList
	 * sets it when any entry has a null Value; only the constructor clears it.
	 */
	private boolean my_key_is_value_flag = false;

	/**
	 * Wrapped control that owns the element, form and state flags; setmy_sub registers this object
	 * as its listener so its user events reach userEvent.
	 */
	private IL_Control my_sub = null;

	private ComboBox my_vb_control = null;

	private IL_List my_select_list = null;

	/**
	 * Current value and display text, written either from the widget (Change/Click) or from the
	 * element (update_value).
	 */
	private Variant my_value = new Variant();
	private String my_label = "";
	/**
	 * True while code changes the widget; the widget handlers and the reselect part of
	 * my_sub_UpdateDisplay return early while it is set.
	 */
	private boolean ignoreVbChanges=false;
	/**
	 * Lock for the blocks that toggle ignoreVbChanges.
	 */
	private Boolean synch=new Boolean(true);
	
	/**
	 * Created lazily on the first highlight color change on Vista or later; see
	 * my_sub_SetHighlight.
	 */
	private Font flashFont=null;
	private Font normalFont=null;
	
	/**
	 * Get property ElementId.
	 * 
	 * 
	 */
	@Override
	public PL_Element getElementId() {
		PL_Element elementId = null;
		elementId = getmy_sub().getElementId();
		return elementId;
	}

	/**
	 * Get property Name.
	 * 
	 * 
	 */
	@Override
	public String getName() {
		String name = "";
		name = getmy_sub().getName();
		return name;
	}

	/**
	 * Get property Value.
	 * 
	 * 
	 */
	public Variant getValue() {
		// Returns a new Variant filled by set instead of handing out the my_value field itself.
		Variant Value = new Variant();
		Value.set(my_value);
		return Value;

	}

	/**
	 * Let property Value.
	 * 
	 */
	public void setValue(int value) {
			
			// Listeners of event 94 can set action_complete to true to take over the change;
			// otherwise my_sub is marked changed.
			Variant action_complete = new Variant(false);

			my_value.set(value);
			
			fireUserEvent(94, action_complete, null, null);

			if (!action_complete.toBoolean()) {
				getmy_sub().SetChange();
			}

	}

	// ****************************************************************

	public IL_ComboBox() {
		// Creates the wrapped control at once so every forwarding method has a target before Bind
		// is called.
		setmy_sub(new IL_Control());
		my_key_is_value_flag = false;
		my_value.set(MY_DEFAULT_VALUE);
		my_label = MY_DEFAULT_LABEL;
	}

	public int Bind(String ctl_name, IL_Form form_id, ComboBox vb_control_id,
			PL_Element element_id, IL_List list) {
		int Bind = 0;
		// Chooses key-as-value mode before any items load; for example, a list with getCount() of
		// 0 sets the flag to true.
		setmy_select_list(list);
		if (list == (IL_List) null) {
			my_key_is_value_flag = true;
		} else if (list.getCount() == 0) {
			my_key_is_value_flag = true;
		}

		// The element is bound before the widget, so the display update run by RefreshList can
		// already read the element's value.
		Bind = getmy_sub().BindElement(ctl_name, form_id, element_id);

		BindVbControl(vb_control_id);

		return Bind;
	}

	public void BindVbControl(ComboBox vb_obj) {
		// Saves the suspended state and suspends while the widget is attached and filled, then
		// restores the saved state rather than forcing it to false.
		boolean Suspend = false;
		Suspend = getmy_sub().getIsSuspended();

		getmy_sub().setIsSuspended(true);
		setmy_vb_control(vb_obj);
		
		RefreshList();

		getmy_sub().setIsSuspended(Suspend);

		ignoreVbChanges=false;
		
		getmy_sub().SetHighlight(false); // Let the ILB highlight appropriately

	}
	 /**
     * RefreshList
     *
     *
    */
public void RefreshList(){
	String curText="";
	int ncurItem=0;
	IL_ListEntry curItem=null;
	
	// Clearing and refilling raise item and document events. ignoreVbChanges stays true until the
	// refill finishes, so those events cannot overwrite my_value.
	if (getmy_vb_control() == (ComboBox) null)
	        return;

   
    synchronized (synch){
      ignoreVbChanges = true;

      // Clears the selection before removing items; the item and document events this raises are
      // dropped because ignoreVbChanges is true.
      getmy_vb_control().setSelectedIndex(-1);
      getmy_vb_control().removeAllItems();
      
      if (getmy_select_list()!=null){
      
      	// The list is 1-based, so entries 1 to getCount() are read.
      	for (ncurItem=1;ncurItem<=getmy_select_list().getCount();ncurItem++){
      		curItem = getmy_select_list().getItem(new Variant(ncurItem));
  	    
      		getmy_vb_control().addItem(curItem.Key);
      		
      		// A single entry with a null Value switches the whole combo to key-as-value mode;
      		// otherwise the Value is stored as int item data at the new index. For example,
      		// entries ("Off",0) and ("On",1) give items "Off" and "On" with data 0 and 1.
      		if (curItem.Value.isNull())
      			my_key_is_value_flag=true;
      		else
      			getmy_vb_control().setItemData(getmy_vb_control().getNewIndex(),curItem.Value.toInt());
        	
      	}
      
      }
      	

      // Must be cleared before my_sub_UpdateDisplay, which returns before reselecting anything
      // while the flag is set.
      ignoreVbChanges = false;

      // Reselects the current value in the new items unless the control is suspended or hidden.
      my_sub_UpdateDisplay();
      
    }

}

    
    //************************************************************
    // Private Methods
//************************************************************
private void my_select_list_Change(){
    // Runs when the select list raises user event 94.
    RefreshList();
}

//************************************************************
// Private Methods for Controls
//************************************************************

private  void my_vb_control_Change() {
	
	// Reached from document edits in the editor field and from actionPerformed. It only takes a
	// value while the control is not suspended, hidden or read-only. In key-as-value mode it uses
	// the editor text; otherwise it uses the item data and text at the selected index.
	int cur_index = 0;

     
	if (getmy_vb_control() == (ComboBox) null||ignoreVbChanges)
	        return;

	if (!getmy_sub().getIsSuspended() && !getmy_sub().getIsHidden() && !getmy_sub().getIsReadOnly()) {
	                
	        cur_index = getmy_vb_control().getSelectedIndex();

            if (my_key_is_value_flag){
                my_value.set(getmy_vb_control().getText());
                my_label=getmy_vb_control().getText();
            }else{

                my_value.set(getmy_vb_control().getItemData(cur_index));
                my_label = getmy_vb_control().getItem(cur_index);
            }

            // Sets the flag around SetChange, so that if SetChange leads back into
            // my_sub_UpdateDisplay, that call stops before it reselects items, and widget events
            // raised meanwhile are dropped.
            synchronized(synch){
            	ignoreVbChanges=true;
            	getmy_sub().SetChange();
            	ignoreVbChanges=false;
            }

	    }


	    
	}
	    
//************************************************************
    private  void my_vb_control_Click(){
        
        // Reached from itemStateChanged only for a selection with an index of 0 or more. In
        // key-as-value mode it takes the value from the selected item's text rather than the
        // editor text.
        int cur_index=0;

        
        
        if (getmy_vb_control() == (ComboBox) null||ignoreVbChanges)
            return;
                
            if (getmy_sub().getIsSuspended() || getmy_sub().getIsHidden() || getmy_sub().getIsReadOnly())
                return;

            cur_index = getmy_vb_control().getSelectedIndex();
            
            if (my_key_is_value_flag){
                my_value.set(getmy_vb_control().getItem(cur_index));
                my_label=getmy_vb_control().getItem(cur_index);
            }else{

                my_value.set(getmy_vb_control().getItemData(cur_index));
                my_label = getmy_vb_control().getItem(cur_index);
            }

            getmy_sub().SetChange();

            
 
    }
 
//**********************************************************************************************
// Events for my_sub
    
private void my_sub_BindVbControl(Component vb_obj, Component vb_container){
    // Goes through the public overload, which casts the widget to ComboBox and ignores the
    // container.
    BindVbControl(vb_obj, null);
        
    }
    
//************************************************************
private void my_sub_SetHighlight(int bg_color){
    
    if (getmy_vb_control()==(ComboBox) null)
        return;
       
    // Repaints only when the color differs, comparing through VbColor's int form.
    if (VbColor.vbColor(getmy_vb_control().getBackground()) != bg_color) {
        getmy_vb_control().setBackground(VbColor.javaColor(bg_color));
        
		if (EM_Support.isWindowsVistaOrLater()) {
			// The flash font has the opposite weight: bold if the normal font is plain, otherwise
			// plain.
			if (normalFont == null) {
				normalFont = getmy_vb_control().getFont();
				int flashStyle = normalFont.getStyle() == Font.PLAIN ? Font.BOLD
						: Font.PLAIN;
				flashFont = new Font(normalFont.getFontName(), flashStyle,
						normalFont.getSize());
			}
			// Use the flash font when the highlight matches the element's color table entry
			if (bg_color == EM_Global.EM_ColorTable[EM_Global.DataDict
					.getItem(getElementId().objectId.Name).location][1][2]) {
				getmy_vb_control().setFont(flashFont);
			} else {
				getmy_vb_control().setFont(normalFont);
			}

		}
    }
        
    
        
}
//************************************************************
private void my_sub_UpdateElement(PL_Element plElement){

	// Copies my_value into the element passed with user event 96.
	plElement.setValue(my_value);
}
    
//************************************************************
// Events for my_sub
 
private void my_sub_UpdateDisplay() {

	// Updates the value first, so even while ignoreVbChanges is set the value, enabled state and
	// visibility stay current. The control is enabled only when it is not hidden, suspended or
	// read-only.
	Variant action_complete = new Variant(false);
	int i = 0;
	int list_index = 0;

	update_value();

	if (getmy_vb_control() != (ComboBox) null) {
		getmy_vb_control().setEnabled(
				!getmy_sub().getIsHidden()
						&& !getmy_sub().getIsSuspended()
						&& !getmy_sub().getIsReadOnly());
		getmy_vb_control().setVisible(!getmy_sub().getIsHidden());
	}

	if (ignoreVbChanges)
		return;

	if (getmy_vb_control() != (ComboBox) null
			&& !getmy_sub().getIsSuspended()
			&& !getmy_sub().getIsHidden()) {

		synchronized (synch) {

			ignoreVbChanges = true;

			// A listener that sets action_complete to true takes over the selection, and the
			// search below is skipped.
			fireUserEvent(95, action_complete, null, null);

			if (!action_complete.toBoolean()) {

				list_index = -1;

				if (my_value.isNull()) { // No value
				} else {
					// Takes the first match: item text equal to my_label in key-as-value mode,
					// otherwise item data equal to my_value.toInt(). For example, data 0 and 1
					// with a value of 1 give list_index 1; with no match it stays -1.
					for (i = 0; i <= getmy_vb_control().getItemCount() - 1; i++) {
						if (my_key_is_value_flag) { // there is no Key
							if (getmy_vb_control().getItem(i).equals(
									my_label)) {
								list_index = i;
								break;
							}

						} else { // there is a Key Value pair

							if (getmy_vb_control().getItemData(i) == my_value
									.toInt()) {
								list_index = i;
								break;
							}
						}
					}
				}

				// The index is set only when it differs from the current selection.
				if (list_index != getmy_vb_control()
						.getSelectedIndex())
					getmy_vb_control().setSelectedIndex(list_index);
				
                // With no match, the label is written into the editor text, except when getStyle()
                // returns 2.
                if (list_index == -1){
               	 		if (getmy_vb_control().getStyle()!=2){
               	 			getmy_vb_control().setText(my_label);           	 			
               	 		}
                }
            }

			ignoreVbChanges = false;

		}
	}
} 

 //************************************************************
    
    private  void update_value(){

       
        // Element values are copied only when the control is read-only, unchanged or already
        // applied; while the user has a pending edit, my_value keeps that edit. An element with an
        // error gives the default value but keeps its ToStr label.
        if (getmy_sub().getElementId() == (PL_Element)null) {
            my_value.set(MY_DEFAULT_VALUE);
            my_label = MY_DEFAULT_LABEL;
        } else if (getmy_sub().getIsReadOnly() || !getmy_sub().getIsChanged() || getmy_sub().getIsApplied()) {
            
            if (getmy_sub().getElementId().getErrorId() != 0) {
                my_value.set(MY_DEFAULT_VALUE);
                my_label  = getmy_sub().getElementId().ToStr();
            } else {
               
                    my_value.set(getmy_sub().getElementId().getValue());
                    my_label  = getmy_sub().getElementId().ToStr();
               
                
            }
        }
	}

@Override
public int AddPollInfo(PL_PollInfo pollInfo) {
	// This and the overrides that follow, through UnbindForm, forward to my_sub and return its
	// result.
	int result = 0;
	result = getmy_sub().AddPollInfo(pollInfo);
	return result;
}

@Override
public int AddPollElements(PL_Group plgroup) {
	int result = 0;
	result = getmy_sub().AddPollElements(plgroup);
	return result;
}

@Override
public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) {
	int result = 0;
	result = getmy_sub().BindElement(ctl_name, form_id, element_id);
	return result;
}

@Override
public void BindVbControl(Component vb_obj, Component vb_container) {
	// A widget that is not a ComboBox fails this cast with ClassCastException.
	BindVbControl((ComboBox) vb_obj);
}

@Override
public void setElementId(PL_Element value) {
	getmy_sub().setElementId(value);
}

@Override
public void setFormId(IL_Form value) {
	getmy_sub().setFormId(value);
}

@Override
public IL_Form getFormId() {
	IL_Form formId = null;
	formId = getmy_sub().getFormId();
	return formId;
}

@Override
public int AddChangedElement(PL_Group pl_group) {
	int result = 0;
	result = getmy_sub().AddChangedElement(pl_group);
	return result;
}

@Override
public PL_Element GetChangedValue() {
	PL_Element changedValue = null;
	changedValue = getmy_sub().GetChangedValue();
	return changedValue;
}

@Override
public boolean CheckServiceChange() {
	boolean result = false;
	result = getmy_sub().CheckServiceChange();
	return result;
}

@Override
public void setHighlightEnabled(boolean value) {
	getmy_sub().setHighlightEnabled(value);
}

@Override
public boolean getHighlightEnabled() {
	boolean highlightEnabled = false;
	highlightEnabled = getmy_sub().getHighlightEnabled();
	return highlightEnabled;
}

@Override
public void setIsApplied(boolean value) {
	getmy_sub().setIsApplied(value);
}

@Override
public boolean getIsApplied() {
	boolean isApplied = false;
	isApplied = getmy_sub().getIsApplied();
	return isApplied;
}

@Override
public void setIsChanged(boolean value) {
	getmy_sub().setIsChanged(value);
}

@Override
public boolean getIsChanged() {
	boolean isChanged = false;
	isChanged = getmy_sub().getIsChanged();
	return isChanged;
}

@Override
public void setIsHidden(boolean value) {
	getmy_sub().setIsHidden(value);
}

@Override
public boolean getIsHidden() {
	boolean isHidden = false;
	isHidden = getmy_sub().getIsHidden();
	return isHidden;
}

@Override
public void setIsReadOnly(boolean value) {
	getmy_sub().setIsReadOnly(value);
}

@Override
public boolean getIsReadOnly() {
	boolean isReadOnly = false;
	isReadOnly = getmy_sub().getIsReadOnly();
	return isReadOnly;
}

@Override
public void setIsSuspended(boolean value) {
	getmy_sub().setIsSuspended(value);
}

@Override
public boolean getIsSuspended() {
	boolean isSuspended = false;
	isSuspended = getmy_sub().getIsSuspended();
	return isSuspended;
}

@Override
public void RefreshValue() {
	getmy_sub().RefreshValue();
}

@Override
public void SetApplied() {
	getmy_sub().SetApplied();
}

@Override
public void SetChange() {
	getmy_sub().SetChange();
}

@Override
public void SetHighlight(boolean toggleVal) {
	getmy_sub().SetHighlight(toggleVal);
}

@Override
public void UnbindForm() {
	getmy_sub().UnbindForm();
}

public IL_Control getmy_sub() {
	IL_Control sub = null;
	// Exceptions in these accessors are passed to Err.set and not rethrown.
	try {
		sub = my_sub;
	} catch (Exception _e_) {
		Err.set(_e_, "getmy_sub");
	}
	return sub;
}

public void setmy_sub(IL_Control newSub) {
	try {
		// Detaches from the old sub first, so events from a replaced sub no longer reach
		// userEvent.
		if (my_sub     != null) my_sub     .removeUserEventListener(this);
		my_sub = newSub;
		if (my_sub     != null) my_sub     .addUserEventListener(this);
	} catch (Exception _e_) {
		Err.set(_e_, "setmy_sub");
	}
}

public ComboBox getmy_vb_control() {
	ComboBox control = null;
	try {
		control = my_vb_control;
	} catch (Exception _e_) {
		Err.set(_e_, "getmy_vb_control");
	}
	return control;
}

public void setmy_vb_control(ComboBox newControl) {
	try {
		// The editor component is cast to JTextField and its document is listened to, so each
		// typed change calls my_vb_control_Change; the item listener routes selections to
		// my_vb_control_Click.
		if (my_vb_control != null) {
			((JTextField) my_vb_control.getEditor().getEditorComponent()).getDocument().removeDocumentListener(this);
			my_vb_control.removeItemListener(this);
		}
		my_vb_control = newControl;
		if (my_vb_control != null) {
			((JTextField) my_vb_control.getEditor().getEditorComponent()).getDocument().addDocumentListener(this);
			my_vb_control.addItemListener(this);
		}
	} catch (Exception _e_) {
		Err.set(_e_, "setmy_vb_control");
	}
}

public IL_List getmy_select_list() {
	IL_List list = null;
	try {
		list = my_select_list;
	} catch (Exception _e_) {
		Err.set(_e_, "getmy_select_list");
	}
	return list;
}

public void setmy_select_list(IL_List newList) {
	try {
		if (my_select_list     != null) my_select_list     .removeUserEventListener(this);
		my_select_list = newList;
		if (my_select_list     != null) my_select_list     .addUserEventListener(this);
	} catch (Exception _e_) {
		Err.set(_e_, "setmy_select_list");
	}
}

public void actionPerformed(ActionEvent e) {
	// Only events from the bound widget are handled.
	if (e.getSource() == my_vb_control) {
		this.my_vb_control_Change();
	}
}

@Override
public void itemStateChanged(ItemEvent e) {
	if (e.getSource() == my_vb_control) {
		int cur_index = my_vb_control.getSelectedIndex();
		// State change 1 is ItemEvent.SELECTED; deselections and the index -1 set by RefreshList
		// are ignored.
		if (cur_index >= 0 && e.getStateChange() == 1) {
			this.my_vb_control_Click();
		}
	}
}

@Override
public void changedUpdate(DocumentEvent e) {
	// Insert, remove and attribute changes in the editor text all go to the same handler.
	this.my_vb_control_Change();
}

@Override
public void insertUpdate(DocumentEvent e) {
	this.my_vb_control_Change();
}

@Override
public void removeUpdate(DocumentEvent e) {
	this.my_vb_control_Change();
}

@Override
public void userEvent(UserEvent e) {
	// Events are dispatched by source and type: list event 94 refreshes the items; sub events 98,
	// 97, 96 and 95 rebind, highlight, write the element and update the display.
	if (e.getSource() == my_select_list) {
		if (e.getType() == 94) {
			this.my_select_list_Change();
		}
	} else if (e.getSource() == my_sub) {
		if (e.getType() == 98) {
			this.my_sub_BindVbControl((Component) e.getArg1().toObject(), (Component) e.getArg2().toObject());
		}
		if (e.getType() == 97) {
			this.my_sub_SetHighlight(e.getArg1().toInt());
		}
		if (e.getType() == 96) {
			this.my_sub_UpdateElement((PL_Element) e.getArg1().toObject());
		}
		if (e.getType() == 95) {
			this.my_sub_UpdateDisplay();
		}
	}

}

}
