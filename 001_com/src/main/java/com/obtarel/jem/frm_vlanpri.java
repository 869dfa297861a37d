package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class frm_vlanpri extends Layout_vlanpri implements UserEventListener
{

	private static final int MY_POLL_RATE = 5;

	private int				my_window_arg		= 0;
	private String			my_window_name		= "";
	private int				my_lim				= 0;
	private int				my_radio			= 0;
	private IL_FormMgr		my_form_mgr			= null;
	private IL_RadioTab		my_radio_tab		= null;
	private IL_FormSelector	my_selector			= null;
	private IL_List			my_controls			= new IL_List();


	public void init()
	{
		// Repeated calls return early while initialized is set, so the layout is built once.
		if ( initialized ) return;
		initialized = true;
		initLayout();
		if ( ! unloaded )
		{
			enableEvents();
		}
		super.init();
	}

	public void SetArg( int new_arg )
	{
		// These previous values decide below whether a non-negative argument needs a reload, a tab
		// switch or nothing.
		int oldLIM = my_lim;
		int oldRadio = my_radio;

		try
		{
			String intf_name = "";

			if ( new_arg < 0 )
			{
				my_window_name = EM_Global.DataDict.getItem( "FormName" ).globalObject( 0, 0, 0 ).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem( "WindowArg" ).globalObject( 0, 0, 0 ).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}

			if ( my_window_arg >= 0 )
			{
				// For 3250 this gives radio 3 and LIM 2, normalised to 3200. A negative arg falls
				// back to radio 1, LIM 1.
				my_radio = (int) Math.rint( Math.floor( my_window_arg / 1000 ) );
				my_lim = (int) Math.rint( Math.floor( my_window_arg % 1000 / 100 ) );
			}
			else
			{
				my_radio = 1;
				my_lim = 1;
			}

			my_window_arg = my_radio * 1000 + my_lim * 100;

			setTag( new Variant( my_window_name + ":" + my_window_arg ) );

			String limText = my_lim == 1 ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
			// The title names the radio position with a fixed interface text, and the LIM label is
			// blanked for this form.
			setTitle( "Configuration / " + EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( my_radio, 0, 0 ).ToStr() + " " + "Integrated Ethernet" + " / Priority Mapping" );
			lbl_vlanIdent_1.setText("");

			if ( new_arg < 0 )
			{
				EM_Support.getFormCoordinates( this );
			}
			else if ( my_lim != oldLIM )
			{
				// Every binding depends on my_lim, so a changed LIM rebuilds the whole form
				// through unload and init.
				super.unload();
				super.init();
			}
			else if ( my_radio != oldRadio )
			{
				// With the same LIM only the tab moves. A repeat call with the same radio and LIM
				// reaches none of these branches.
				my_radio_tab.SelectRadio( my_radio );
			}
		}
		catch ( Exception ex )
		{
			Err.set( ex, "SetArg" );
		}
	}

	public void Form_Load()
	{
		try
		{
			String lim_name = "";
			int radio = 0;
			IL_Form cur_form = null;
			int i = 0;

			SetArg( -1 );

			my_form_mgr = new IL_FormMgr( );
			my_form_mgr.Bind( this, cmdOk, cmdCancel, cmdApply );

			my_radio_tab = new IL_RadioTab();

			setmy_selector( new IL_FormSelector() );

			// Form_Unload sets my_controls to null, so a later load needs a fresh list.
			if ( my_controls == null )
			{
				my_controls = new IL_List();
			}
			my_controls.Clear();
			// Collect the text boxes the selector manages
			for ( i = 1;  i <= 8;  i++ )
			{
				// Control names are zero-based while keys are one-based: txt_priority_0 maps to
				// priority1 and so to dictionary index 1.
				my_controls.AddObject( getComponent( "txt_priority_" + String.valueOf( i - 1 ) ), "priority" + String.valueOf( i ) );
			}

			for ( radio = 1;  radio <= 4;  radio++ )
			{
				cur_form = new IL_Form();
				cur_form.Bind( my_form_mgr, tmrFlashRate );
				for ( i = 1;  i <= 8;  i++ )
				{
					// Index i selects the entry of mnPrVlanDeviceTrafficClass for instance radio *
					// 1000 + my_lim * 100.
					cur_form.BindTextBox( "priority" + String.valueOf( i ), (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem( "mnPrVlanDeviceTrafficClass" ).globalObject( radio * 1000 + my_lim * 100, i, 0 ) );
				}
			// The selector key carries the normalised arg, e.g. VLANDevPriority1100, and the radio
			// tab is bound with the same key.
			getmy_selector().Bind( radio, "VLANDevPriority" + my_window_arg, cur_form, MY_POLL_RATE, my_controls, null );
			}
			my_radio_tab.Bind( SSTab1, txt_RadioName, 2 );
			my_radio_tab.BindSelector( getmy_selector(), "VLANDevPriority" + my_window_arg );
			my_radio_tab.SelectRadio( my_radio );
		}
		catch ( Exception ex )
		{
			Err.set( ex, "Form_Load" );
		}
	}

	public void Form_Unload( int Cancel )
	{
		try
		{
			my_form_mgr.Unbind();
			my_form_mgr = null;
			my_radio_tab.Unbind();
			my_radio_tab = null;
			getmy_selector().Unbind();
			setmy_selector( null );
			my_controls = null;
			EM_Support.writeFormCoordinates( this );
		}
		catch ( Exception ex )
		{
			Err.set( ex, "Form_Unload" );
		}
	}

	public IL_FormSelector getmy_selector()
	{
		IL_FormSelector getmy_selector = null;
		try
		{
			getmy_selector = my_selector;
		}
		catch ( Exception ex )
		{
			Err.set( ex, "getmy_selector" );
		}
		return getmy_selector;
	}

	public void setmy_selector( IL_FormSelector new_selector )
	{
		try
		{
			if ( my_selector != null )
			{
				// Unregisters from the old selector, so only the current one drives userEvent;
				// null just detaches.
				my_selector.removeUserEventListener( this );
			}
			my_selector = new_selector;
			if ( my_selector != null )
			{
				my_selector.addUserEventListener( this );
			}
		}
		catch ( Exception ex )
		{
			Err.set( ex, "setmy_selector" );
		}
	}

	private void my_selector_ActivateForm( IL_Form new_form )
	{
		try
		{
			// Keeps my_lim, so an activation can only take the tab-switch or no-op branch of
			// SetArg, never the reload.
			SetArg( getmy_selector().getCurInstanceId() * 1000 + my_lim * 100 );
		}
		catch ( Exception ex )
		{
			Err.set( ex, "my_selector_ActivateForm" );
		}
	}

	public void userEvent( UserEvent e )
	{
		// 82: the selector has activated a form
		if ( e.getSource() == my_selector && e.getType() == 82 )
		{
			my_selector_ActivateForm( (IL_Form) e.getArg1().toObject() );
		}
	}


	public frm_vlanpri()
	{
	}

	public void enableEvents()
	{

	}

}
