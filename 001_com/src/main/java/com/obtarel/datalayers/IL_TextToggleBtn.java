/*
 * Wraps a command button as a two-state toggle bound to a data element, and hands the common
 * control work to an inner IL_Control held in my_sub. That inner control raises user events that
 * userEvent routes here to bind the button, set the highlight, write the element and refresh the
 * display. Button clicks arrive through actionPerformed, flip my_value, relabel the button and
 * mark the inner control changed. The label is either the element's text or the Key of the
 * matching entry in the bound IL_List. Most public members just forward to my_sub, so Bind or the
 * constructor must set it before any other call.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IL_TextToggleBtn extends IL_Control implements UserEventListener, ActionListener
{
    
    /**
     * Marks the state as neither checked nor unchecked, for example before a value has been loaded
     * or when the element reports an error.
     */
    private static final int MY_DEFAULT_VALUE = -2; 
    private static final String MY_DEFAULT_LABEL  = "(?)"; 
    
    //control properties
    public boolean checkedValue = false; 
    public boolean uncheckedValue = false; 
    public boolean labelIsValue = false; 
    //internal variables
    private IL_Control my_sub = null; 
    /**
     * Button driven by this control; setmy_vb_control keeps this object registered as its only
     * action listener here.
     */
    private CommandButton my_vb_control = null; 
    private IL_List my_select_list = null; 
    
    /**
     * Raised while the label is rewritten so that a click handled during that time is ignored.
     */
    private boolean ignoreVbChanges = false; 
    private int my_value = MY_DEFAULT_VALUE; //1 = checked, 0 = unchecked, MY_DEFAULT_VALUE = unknown
    
    //For thread sync
    private Boolean synch = new Boolean(true);
    
    /**
     * Both fonts are built lazily on the first highlight change on Vista or later; flashFont has
     * the opposite bold or plain style of normalFont.
     */
    private Font flashFont = null;
    private Font normalFont = null;
    
    public PL_Element getElementId() 
    {
        PL_Element elementId = null;
        elementId = my_sub.getElementId();
        return elementId;
    }
    
    public String   getName() 
    {
        String name = "";
        name = my_sub.getName();
        return name;
    }
    
    public int  getValue() 
    {
        int Value = 0;
        Value = my_value; 
        return Value;
    }
    
    /**
     * Stores the value, then fires event 94 with a flag that listeners may set; if none marks the
     * action complete, the inner control is flagged as changed.
     */
    public void setValue( int VALUE ) 
    {
        Variant action_complete = new Variant(false);
        
        my_value = VALUE; 
        
        fireUserEvent( 94, action_complete, null, null );
        
        if (!action_complete.toBoolean())
        {
            this.getmy_sub().SetChange();
        }
    }
    
    public CommandButton getVbControl() 
    {
        CommandButton VbControl = null;
        VbControl = my_vb_control; 
        return VbControl;
    }
    
    /**
     * my_sub is created first because almost every other member forwards to it, and setmy_sub
     * registers this object for its events.
     */
    public IL_TextToggleBtn()
    {
        //delegate the common control behaviour to an inner IL_Control
        this.setmy_sub(new IL_Control());
        
        //Set defaults
        this.checkedValue = true; 
        this.uncheckedValue = false; 
        this.labelIsValue = false; 
        this.my_value = MY_DEFAULT_VALUE; 
    }
    
    /**
     * Sets the lookup list before binding the element, then attaches the button; returns the inner
     * control's BindElement result.
     */
    public int Bind( String ctl_name, IL_Form form_id, CommandButton vb_control_id, PL_Element element_id, IL_List value_list) 
    {
        int Bind = 0;
        
        setmy_select_list( value_list );
        
        Bind = my_sub.BindElement( ctl_name, form_id, element_id ); 
        
        BindVbControl( vb_control_id ); 
        
        return Bind;
    }
    
    /**
     * Suspends the inner control while the button is swapped and then restores its earlier
     * suspended state rather than forcing it off.
     */
    public void BindVbControl( CommandButton vb_obj ) 
    {
        boolean Suspend = false;
        
        
        Suspend = my_sub.getIsSuspended();
        my_sub.setIsSuspended( true ); 
        
        setmy_vb_control( vb_obj );  
        
        my_sub.setIsSuspended( Suspend );
        
        ignoreVbChanges = false;
        
        //blank out the the highlight
        my_sub.SetHighlight( false ); 
    }
    
    /**
     * A click cycles the value: 1 becomes 0, and both 0 and the unknown -2 become 1.
     */
    private void my_vb_control_Click() 
    {
        //don't fire off when UX is suspended, hidden or read-only
        if (my_vb_control ==  (CommandButton)null || 
            this.ignoreVbChanges || 
            my_sub.getIsSuspended() || 
            my_sub.getIsHidden() || 
            my_sub.getIsReadOnly()) 
        {
	        return; 
        }
        
        //toggle the value
        my_value = (my_value == 1) ? 0 : 1;
        update_label();
        my_sub.SetChange(); 
    }

    private void my_sub_BindVbControl( Component vb_obj, Component vb_container) 
    {
         this.BindVbControl(vb_obj, null); //container not used
    }
    
    /**
     * Darkens the given colour when the button is selected, then applies it only if it differs
     * from the current background.
     */
    private void my_sub_SetHighlight( int bg_color ) //bg_color is OLE color
    {
        int adj_color = 0;
        int[] cmp_color = new int[4];
        int i = 0;
        
        
        if (my_vb_control ==  (CommandButton)null ) 
        {
	        return; 
        }
        
        //Split the color into its byte components
        adj_color = bg_color; 
        // Splits the colour low byte first into cmp_color[1..3]; index 0 is never used. For
        // 0x80FF20 this gives 32, 255 and 128.
        for (i = 1; i <= 3; i++) 
        {
            cmp_color[i] = adj_color % 256; 
            adj_color = (int) Math.rint(Math.floor((adj_color / 256)));
        }
        
        if( my_vb_control.isSelected() ) 
        {
            //Adjust the color to make it darker by 25%
            adj_color = 0; 
            // Takes 64 from each component, clamping at zero, and rebuilds from the high byte
            // down: 0x80FF20 becomes 0x40BF00.
            for (i = 3; i >= 1; i--) 
            {
               //if component is below 64, clamp to zero 
                if (cmp_color[i] < 64) 
                {
                  cmp_color[i] = 0; 
                }
                else 
                {
                    cmp_color[i] = cmp_color[i] - 64; 
                }
                adj_color = adj_color * 256 + cmp_color[i]; 
            }
        }
        else 
        {
            adj_color = bg_color; 
        }
        
        
        if (VbColor.vbColor(my_vb_control.getBackground()) != (adj_color))
        {
            my_vb_control.setBackground( VbColor.javaColor(adj_color) );
            
            // On Vista or later the font also switches to flashFont when bg_color equals the
            // colour-table entry for the element's data-dictionary location, otherwise back to
            // normalFont.
            if (EM_Support.isWindowsVistaOrLater())
            {
	            if (normalFont == null)
	            {
	                normalFont = my_vb_control.getFont();
	                int flashStyle = (normalFont.getStyle() == Font.PLAIN) ? Font.BOLD : Font.PLAIN;
	                flashFont = new Font(normalFont.getFontName(), flashStyle, normalFont.getSize());
	            }
	            
	            if (bg_color == EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(this.getElementId().objectId.Name).location][1][2])
	            {
	                my_vb_control.setFont(flashFont);
	            }
	            else
	            {
	                my_vb_control.setFont(normalFont);
	            }

            }
        }
    }

    /**
     * Writes the toggle into the element: the unknown state sets error id 2 instead of a value, 1
     * stores checkedValue, and any other value stores uncheckedValue.
     */
    private void my_sub_UpdateElement( PL_Element plElement ) 
    {
        if (my_value == MY_DEFAULT_VALUE) 
        {
            plElement.setErrorId( 2 ); 
        }
        else if (my_value == 1) 
        {
            plElement.setValue(new Variant(this.checkedValue)); 
        }
        else 
        {
            plElement.setValue(new Variant(this.uncheckedValue)); 
        }
    }
    
    
    /**
     * Reloads the value first, then sets the enabled and visible state even while suspended; the
     * label is only rewritten when not suspended or hidden.
     */
    private void my_sub_UpdateDisplay() 
    {
        Variant action_complete = new Variant(false);
        
       
        update_value(); 
        
        if (my_vb_control !=  null)
        {
            // The button is enabled only when the control is available, visible, not suspended and not
            // read-only. The label below is refreshed only when visible and not suspended.
            my_vb_control.setEnabled(!my_sub.getIsNotAvail() && !my_sub.getIsHidden() && !my_sub.getIsSuspended() && !my_sub.getIsReadOnly() );
            my_vb_control.setVisible(!my_sub.getIsHidden() );
        }
        
        if (my_vb_control !=  (CommandButton)null && !(my_sub.getIsSuspended()) && !(my_sub.getIsHidden()) )
        {
            synchronized(synch)
            {
                this.ignoreVbChanges = true;
                
                //If customer defines screen, allow customer to set
                //labels on the form.
                fireUserEvent( 95, action_complete, null, null );
            
                if (!action_complete.toBoolean())
                {
                    //not overridden - use our label
                    this.update_label();
                }
                
                this.ignoreVbChanges = false;
            }
        }
    }

    /**
     * Reloads my_value from the element only when read-only, unchanged or applied, so a pending
     * user toggle is not overwritten. For example, if the element holds true and checkedValue is
     * true, the value becomes 1. When none of these hold, my_value is left as is.
     */
    private void update_value() 
    {
        if (my_sub.getElementId() ==  (PL_Element)null) 
        {
            my_value = MY_DEFAULT_VALUE;
        }
        else if (my_sub.getIsReadOnly() || !my_sub.getIsChanged() || my_sub.getIsApplied()) 
        {
            // An element in error gives the unknown state rather than 0 or 1.
            if (my_sub.getElementId().getErrorId() != 0) 
            {
                my_value = MY_DEFAULT_VALUE;
            }
            else if (my_sub.getElementId().getValue().toBoolean() == this.checkedValue) 
            {
                my_value = 1;
            }
            else 
            {
                my_value = 0;
            }
        }
    }
    
    /**
     * Writes either the element's text or the list label; without an element in value mode the
     * text stays "(?)".
     */
    private void update_label( ) 
    {
        IL_ListEntry curItem = null;
        String Text = "";
        
        if (my_vb_control ==  (CommandButton)null) 
        {
	        return; 
        }
        
        Text = MY_DEFAULT_LABEL; 
        
        if (this.labelIsValue) 
        {
            //simple text of value
            if (my_sub.getElementId() !=  (PL_Element)null) 
            {
                Text = my_sub.getElementId().ToStr(); 
            }
        }
        else 
        {
            //use matched label from lookup list 
        	Text = this.getMyLabel();
        }
        my_vb_control.setText( Text );
    }
    
    /**
     * Scans list entries by 1-based index and returns the Key of the first entry whose Value
     * equals my_value, or "(?)" if none matches, for example while the value is still -2.
     */
    private String getMyLabel() 
    {
        IL_ListEntry curItem = null;
        
        if (my_select_list ==  (IL_List)null) 
        {
	        return MY_DEFAULT_LABEL; 
        }
        
        for(int ncurItem = 1; ncurItem <= my_select_list.getCount(); ncurItem++)
        {
  			curItem = my_select_list.getItem(new Variant( ncurItem ));
            if (curItem.Value.toInt() == my_value )
            {
                return curItem.Key; 
            }
        }
        
        return MY_DEFAULT_LABEL; 
    }
    
    /**
     Methods delegated to the inner IL_Control
     */
    public int AddPollInfo(PL_PollInfo pollInfo) 
    {
        int pollInfoCount = 0;
        pollInfoCount = my_sub.AddPollInfo(pollInfo);
        return pollInfoCount;
    }

    public int AddPollElements(PL_Group plgroup) 
    {
        int pollElementCount = 0;
        pollElementCount = my_sub.AddPollElements(plgroup);
        return pollElementCount;
    }

    public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) 
    {
        int bindCount = 0;
        bindCount = my_sub.BindElement(ctl_name, form_id, element_id);
        return bindCount;
    }

    /**
     * Casts the component to CommandButton, so passing any other component type fails with a
     * ClassCastException.
     */
    public void BindVbControl(Component vb_obj, Component vb_container) 
    {
        this.BindVbControl( (CommandButton) vb_obj );//override
    }

    public void setElementId( PL_Element elementId ) 
    {
        my_sub.setElementId(elementId);
    }

    public void setFormId(IL_Form formId) 
    {
        my_sub.setFormId(formId);
    }

    public IL_Form getFormId() 
    {
        IL_Form formId = null;
        formId = my_sub.getFormId();
        return formId;
    }

    public int AddChangedElement(PL_Group pl_group) 
    {
        int changedCount = 0;
        changedCount = my_sub.AddChangedElement(pl_group);
        return changedCount;
    }

    public PL_Element GetChangedValue() 
    {
        PL_Element changedValue = null;
        changedValue = my_sub.GetChangedValue();
        return changedValue;
    }

    public boolean CheckServiceChange() 
    {
        boolean serviceChanged = false;
        serviceChanged = my_sub.CheckServiceChange();
        return serviceChanged;
    }

    public void setHighlightEnabled(boolean highlightEnabled) 
    {
        my_sub.setHighlightEnabled(highlightEnabled);
    }

    public boolean getHighlightEnabled() 
    {
        boolean highlightEnabled = false;
        highlightEnabled = my_sub.getHighlightEnabled();
        return highlightEnabled;
    }

    public void setIsApplied(boolean isApplied) 
    {
        my_sub.setIsApplied(isApplied);

    }

    public boolean getIsApplied() 
    {
        boolean isApplied = false;
        isApplied = my_sub.getIsApplied();
        return isApplied;
    }

    public void setIsChanged(boolean isChanged) 
    {
        my_sub.setIsChanged(isChanged); 
    }

    public boolean getIsChanged() 
    {
        boolean isChanged = false;
        isChanged = my_sub.getIsChanged();
        return isChanged;
    }

    public void setIsHidden(boolean isHidden) 
    {
        my_sub.setIsHidden(isHidden);
    }

    public boolean getIsHidden() 
    {
        boolean isHidden = false;
        isHidden = my_sub.getIsHidden();
        return isHidden;
    }

    public void setIsReadOnly(boolean isReadOnly) 
    {
        my_sub.setIsReadOnly( isReadOnly ); 
    }

    public boolean getIsReadOnly() 
    {
        boolean isReadOnly = false;
        isReadOnly = my_sub.getIsReadOnly();
        return isReadOnly;
    }

    /**
     * Enables or disables the button at once, besides recording the state both in the inner
     * control and in the inherited IL_Control state.
     */
    public void setIsNotAvail(boolean isNotAvail) 
    {
        this.getmy_sub().setIsNotAvail(isNotAvail);
        if (my_vb_control != null)
        {
            my_vb_control.setEnabled(!isNotAvail);
        }
        super.setIsNotAvail(isNotAvail);
    }

    public void setIsSuspended(boolean isSuspended) 
    {
        my_sub.setIsSuspended(isSuspended); 
    }

    public boolean getIsSuspended() 
    {
        boolean isSuspended = false;
        isSuspended = my_sub.getIsSuspended();
        return isSuspended;
    }

    public void RefreshValue() 
    {
        my_sub.RefreshValue();
    }

    public void SetApplied() 
    {
        my_sub.SetApplied();
    }

    public void SetChange() 
    {
        my_sub.SetChange();
    }

    public void SetHighlight( boolean toggleVal ) 
    {
        my_sub.SetHighlight(toggleVal);
    }

    /**
     * The inner control is unbound before setmy_sub(null) drops it, and the list and button
     * setters detach this object as a listener from the old objects.
     */
    public void UnbindForm() 
    {
        my_sub.UnbindForm();  
        this.setmy_sub(null); 
        this.setmy_select_list(null); 
        this.setmy_vb_control( (CommandButton) null ); 
    }

    /**
     * The listener is removed from the previous button before the new one is stored, so that
     * clicks on a replaced button stop reaching this control.
     */
    public void setmy_vb_control(CommandButton vbControl)
    {
        //unbind the old control first
        if (my_vb_control != null)
        {
            my_vb_control.removeActionListener(this);
        }

        my_vb_control = vbControl;

        //bind new control
        if (my_vb_control != null)
        {
            my_vb_control.addActionListener(this);
        }
    }

    /**
     * Follows the same detach-then-attach order for the lookup list; any exception is recorded
     * through Err instead of being thrown.
     */
    public void setmy_select_list(IL_List selectList)
    {
        try {
            //unbind the old list first
            if (my_select_list != null)
            {
                my_select_list.removeUserEventListener(this);
            }

            my_select_list = selectList;

            //bind new list
            if (my_select_list != null)
            {
                my_select_list.addUserEventListener(this);
            }
        }
        catch ( Exception _e_ ) {
            Err.set( _e_, "setmy_select_list" );
        }
    }
   
    public IL_Control getmy_sub()
    {
        IL_Control getmy_sub = null;
        try {
            getmy_sub = my_sub;
	    }
        catch ( Exception _e_ ) {
            Err.set( _e_, "getmy_sub" );
        }
        return getmy_sub;
    }
    
    /**
     * Moves this object's event registration from the old inner control to the new one; passing
     * null leaves it unregistered.
     */
    public void setmy_sub(IL_Control sub)
    {
        try {

            if (my_sub != null)
            {
                my_sub.removeUserEventListener(this);
            }

            my_sub = sub;

            //bind new control
            if (my_sub != null)
            {
                my_sub.addUserEventListener(this);
            }
        }
        catch ( Exception _e_ ) {
            Err.set( _e_, "setmy_sub" );
        }
    }
    
    /**
     * Handles events only when they come from the inner control: 98 binds a button, 97 sets the
     * highlight colour, 96 writes the element and 95 refreshes the display.
     */
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_sub)
        {
            if (e.getType() == 98)
            {
                this.my_sub_BindVbControl((Component)e.getArg1().toObject(), (Component)e.getArg2().toObject());
            }
            
            if (e.getType() == 97)
            {
                this.my_sub_SetHighlight(e.getArg1().toInt());
            }
            
            if (e.getType() == 96)
            {
                this.my_sub_UpdateElement((PL_Element)e.getArg1().toObject());
            }
            
            if (e.getType() == 95)
            {
                this.my_sub_UpdateDisplay();
            }
            
        }
    }

    
    /**
     * Clicks are acted on only when they come from the button currently bound.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == my_vb_control)
        {
            my_vb_control_Click();
        }
    }
    
    

}
