/*
 * Edits the minimum security level setting for four indexed instances through a single combo box
 * behind a radio tab. Form_Load binds the form manager to the OK, Cancel and Apply buttons. It
 * then builds one IL_Form per index 1 to 4, whose combo box reads the nmPrSecurConfMinSecSecLevel
 * item at that index using the three choices in minSecList, and registers each form with the left
 * selector. The manager and selector are set through setters that move this form's user-event
 * listener onto the new object, so userEvent hears from them, and a finished apply refreshes the
 * selector. Form_Unload clears them the same way and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

@SuppressWarnings("serial")
public class frm_GlobSecConfig extends Layout_GlobSecConfig implements UserEventListener
{
    private static final int MY_POLL_RATE = 5;
    
    private int my_window_arg = 0;
    private String my_window_name = "";

    /**
     * Maps the values 1, 2 and 3 to the text shown in the combo box; it is filled in Form_Load
     * before the forms that use it.
     */
    private IL_List minSecList = new IL_List(); // min-sec-level list
    
    private PL_EventCollection my_event_collection = null;
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_left_radio_tab = null;
    private IL_FormSelector my_left_selector = null;
    private IL_List my_left_controls = new IL_List();

    public frm_GlobSecConfig()
    {
        super();
    }
    
    public void init()
    {
		if (initialized)
			return;
		this.initialized = true;
        initLayout();
        if (!unloaded)
        	enableEvents();
    	super.init();
    }

    /**
     * A negative new_arg reads the window name and argument from the FormName and WindowArg
     * DataDict items and restores the saved coordinates; otherwise only the argument is stored. No
     * title is set here.
     */
    public void SetArg(int new_arg)
    {
        try
        {
            if (new_arg < 0)
            {
                my_window_name = EM_Global.DataDict.getItem("FormName")
                    .globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg")
                    .globalObject(0, 0, 0).getValue().toInt();
            }
            else
            {
                my_window_arg = new_arg;
            }

            if (new_arg < 0)
            {
                EM_Support.getFormCoordinates(this);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "SetArg");
        }        
    }

    public void Form_Load()
    {
        try
        {
            int i = 0;
            int j = 0;
            IL_Form new_form = null;
            PL_Element cur_element = null;

            this.SetArg(-1);
            // Goes through the setter, not the field, so this form is added as a user-event
            // listener of the new manager before the manager is bound.
            this.setmy_form_mgr(new IL_FormMgr());
            this.getmy_form_mgr().Bind(this, this.cmdOk, this.cmdCancel, this.cmdApply);
            this.my_left_radio_tab = new IL_RadioTab();
            this.setmy_left_selector(new IL_FormSelector());

            this.minSecList.Clear();
            this.minSecList.Add(new Variant(1), "None");
            this.minSecList.Add(new Variant(2), "Auth, No Priv");
            this.minSecList.Add(new Variant(3), "Auth & Priv");

            this.my_left_controls.Clear();
            this.my_left_controls.AddObject(this.cmb_MinSecLevel, 
            		"MinSecLevel");

            // Each index i gets its own form, bound to the manager and to tmrFlashRate, whose
            // combo box reads the DataDict item at (i, 0, 0); for example, i = 3 reads index 3 and
            // is registered as instance 3 of the left selector.
            for (i = 1; i <= 4; i++)
            {
                new_form = new IL_Form();
                new_form.Bind(this.getmy_form_mgr(), this.tmrFlashRate);
                new_form.BindComboBox("MinSeclevel", (IL_ComboBox) null, 
                		(ComboBox) null, EM_Global.DataDict.getItem("nmPrSecurConfMinSecSecLevel")
                        	.globalObject(i, 0, 0), minSecList);
                this.getmy_left_selector().Bind(i, "GlobSecConfig", new_form, 
                        MY_POLL_RATE, this.my_left_controls, 
                        null);
            }
            
            // The tab is bound with 2 and opened at index 1.
            this.my_left_radio_tab.Bind(this.tab_Left, this.txt_LeftRadioName, 
                    2);
            this.my_left_radio_tab.BindSelector(this.getmy_left_selector(), "LIMConfig");
            this.my_left_radio_tab.SelectRadio(1);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Passing null through the setters removes this form as a listener from the old selector and
     * manager before the fields are cleared; the window position is saved last.
     */
    public void Form_Unload(int Cancel)
    {
        try
        {
            this.my_left_radio_tab.Unbind();
            this.my_left_radio_tab = (IL_RadioTab) null;
            this.getmy_left_selector().Unbind();
            this.setmy_left_selector((IL_FormSelector) null);
            this.getmy_form_mgr().Unbind();
            this.setmy_form_mgr((IL_FormMgr) null);
            EM_Support.writeFormCoordinates(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Unload");
        }        
    }
    
    /**
     * Returns the field as it stands, which is null before Form_Load and after Form_Unload.
     */
    public IL_FormMgr getmy_form_mgr()
    {
        IL_FormMgr getmy_form_mgr = null;
        
        try
        {
            getmy_form_mgr = my_form_mgr;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_form_mgr");
        }

        return getmy_form_mgr;
    }

    /**
     * Moves the user-event listener from the old manager to the new one; passing null only removes
     * it, so a replaced manager no longer delivers events here.
     */
    public void setmy_form_mgr(IL_FormMgr form_mgr)
    {
        try
        {
            if (this.my_form_mgr != null)
                this.my_form_mgr.removeUserEventListener(this);
            this.my_form_mgr = form_mgr;
            if (this.my_form_mgr != null)
                this.my_form_mgr.addUserEventListener(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_form_mgr");
        }
    }

    public IL_FormSelector getmy_left_selector()
    {
        IL_FormSelector getmy_left_selector = null;

        try
        {
            getmy_left_selector = my_left_selector;
        }
        catch (Exception ex)
        {
            Err.set(ex, "getmy_left_selector");
        }

        return getmy_left_selector;
    }

    /**
     * Moves the user-event listener from the old selector to the new one, the same way as
     * setmy_form_mgr.
     */
    public void setmy_left_selector(IL_FormSelector selector)
    {
        try
        {
            if (this.my_left_selector != null)
                this.my_left_selector.removeUserEventListener(this);
            this.my_left_selector = selector;
            if (this.my_left_selector != null)
                this.my_left_selector.addUserEventListener(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "setmy_left_selector");
        }
    }

    /**
     * Reloads the shown values after an apply finishes; status is not used.
     */
    private void my_form_mgr_ApplyComplete(int status)
    {
        this.getmy_left_selector().Refresh();    
    }
    
	/**
	 * Only events of type 89 from the current form manager are handled, and their first argument
	 * is passed on as an int status.
	 */
	public void userEvent(UserEvent e)
	{
		if (e.getSource() == my_form_mgr && e.getType() == 89)
			my_form_mgr_ApplyComplete(e.getArg1().toInt());
    }

    /**
     * Left empty; this form's events arrive through the listeners added in the setters, not here.
     */
    private void enableEvents()
    {   
    }
}
