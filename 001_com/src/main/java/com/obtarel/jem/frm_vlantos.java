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

public class frm_vlantos extends Layout_vlantos implements UserEventListener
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
		// Repeated calls return early while initialized is set, so initLayout runs once.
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
		try
		{
			String intf_name = "";

			// If new_arg < 0 then we want to get Form
			// Name and Arg from the global data object.
			if ( new_arg < 0 )
			{
				my_window_name = EM_Global.DataDict.getItem( "FormName" ).globalObject( 0, 0, 0 ).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem( "WindowArg" ).globalObject( 0, 0, 0 ).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}

			// Parse out the radio and LIM number from the arg.
			if ( my_window_arg >= 0 )
			{
				// Integer division gives the digits: 2150 yields radio 2 and LIM 1, normalised
				// below to 2100.
				my_radio = (int) Math.rint( Math.floor( my_window_arg / 1000 ) );
				my_lim = (int) Math.rint( Math.floor( my_window_arg % 1000 / 100 ) );
			}
			else
			{
				my_radio = 1;
				my_lim = 1;
			}

			// And re-assign the arg as an integer equivalent of the radio
			// number and LIM number.
			my_window_arg = my_radio * 1000 + my_lim * 100;

			// The tag joins the window name and the normalised arg, such as name:2100.
			setTag( new Variant( my_window_name + ":" + my_window_arg ) );

			intf_name = my_lim == 1 ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
			// The title shows the radio position with a fixed interface text, and the LIM label is
			// cleared.
			setTitle( "Configuration / " + EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( my_radio, 0, 0 ).ToStr() + " " + "Integrated Ethernet" + " / TOS Mapping" );
			lbl_vlanIdent_1.setText("");

			// Saved coordinates are restored only on the initial load, not on later radio
			// switches.
			if ( new_arg < 0 ) EM_Support.getFormCoordinates( this );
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

			// Must run first, since my_lim and my_window_arg shape every binding and key below.
			SetArg( -1 );

			my_form_mgr = new IL_FormMgr( );
			my_form_mgr.Bind( this, cmdOk, cmdCancel, cmdApply );

			my_radio_tab = new IL_RadioTab();

			setmy_selector( new IL_FormSelector() );

			my_controls.Clear();
			// Collect the text boxes the selector manages
			for ( i = 1;  i <= 4;  i++ )
			{
				// txt_tosmax_0..3 are stored under keys tosMax1..4, the same keys BindTextBox uses
				// below.
				my_controls.AddObject( getComponent("txt_tosmax_" + String.valueOf( i - 1 ) ), "tosMax" + String.valueOf( i ) );
			}

			// One form per radio 1..4; radio 2 on LIM 1 reads dictionary instance 2100.
			for ( radio = 1;  radio <= 4;  radio++ )
			{
				cur_form = new IL_Form();
				cur_form.Bind( my_form_mgr, tmrFlashRate );
				// Now go through and hook up the actual values to the various controls
				for ( i = 4;  i >= 1;  i-- )
				{
					// Index i picks the entry of mnPrVlanDeviceTos, so tosMax1 shows index 1 of
					// the radio's instance.
					cur_form.BindTextBox( "tosMax" + String.valueOf( i ), (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem( "mnPrVlanDeviceTos" ).globalObject( radio * 1000 + my_lim * 100, i, 0 ) );
				}
				// Tell the selector what to do with the prepared form.
				getmy_selector().Bind( radio, "VLANTos" + my_window_arg, cur_form, MY_POLL_RATE, my_controls, null );
			}

			my_radio_tab.Bind( SSTab1, txt_RadioName, 2 );
			// The tab and the selector share the key VLANTos plus the normalised arg, e.g.
			// VLANTos2100.
			my_radio_tab.BindSelector( getmy_selector(), "VLANTos" + my_window_arg );
			my_radio_tab.SelectRadio( my_radio );
		}
		catch ( Exception ex )
		{
			Err.set( ex, "Form_Load" );
		}
	}

	public final void Form_Unload( int cancel )
	{
		try
		{
			// Stops the flash timer before the forms bound to it are released.
			tmrFlashRate.setEnabled(false);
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
			// Unregisters from the previous selector so its events stop reaching this form; null
			// only detaches.
			if ( my_selector != null )
			{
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
			// Keeps the current LIM and takes the radio from the activated form, so the tag and
			// title follow the tab.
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


	public frm_vlantos()
	{
	}

	public void enableEvents()
	{

	}

}
