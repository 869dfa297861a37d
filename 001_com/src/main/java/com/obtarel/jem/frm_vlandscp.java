/*
 * Edits the VLAN device DSCP-to-class mapping for up to four radios of one LIM. The window
 * argument is decoded into a radio and a LIM, and one IL_Form per radio binds seven DSCP values
 * and eight class values from the data dictionary. An IL_FormSelector switches those forms onto
 * one shared set of text boxes. Form_Load must run SetArg(-1) before any binding, because the
 * bound data items and the selector key depend on my_lim and my_window_arg. When the selector
 * reports an activated form, SetArg runs again for that radio, so the tag and title follow the
 * visible radio.
 */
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

public class frm_vlandscp extends Layout_vlandscp implements UserEventListener
{

	private static final int MY_POLL_RATE = 5;

	/**
	 * Encoded as radio * 1000 + LIM * 100; SetArg rewrites it into exactly that form.
	 */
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
		// Repeated calls return early while initialized is set, so the layout is not built twice.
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
				// Integer division runs before Math.floor, so floor and rint leave the value
				// unchanged. For 2150 this gives radio 2 and LIM (150 / 100) = 1, and the tens and
				// units are dropped.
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

			// The tag joins the window name and the normalised arg, e.g. name:2100. With a
			// non-negative new_arg, the name kept is the one read by the earlier global lookup.
			setTag( new Variant( my_window_name + ":" + my_window_arg ) );

			// LIM 1 uses the LIM A text; every other LIM value uses the LIM B text.
			String limText = my_lim == 1 ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
                        setTitle( "Configuration / " + EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( my_radio, 0, 0 ).ToStr() + " " + limText + " VLAN Device / DSCP Mapping" );
			lbl_vlanIdent_1.setText(limText);

			// Stored window coordinates are applied only on the initial load path, not on later
			// radio switches.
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

			// Reads the name and arg from the global dictionary. It must come first because my_lim
			// and my_window_arg feed every binding below.
			SetArg( -1 );

			my_form_mgr = new IL_FormMgr( );
			my_form_mgr.Bind( this, cmdOk, cmdCancel, cmdApply );

			my_radio_tab = new IL_RadioTab();

			setmy_selector( new IL_FormSelector() );

			my_controls.Clear();
			// Collect the text boxes the selector manages
			for ( i = 1;  i <= 8;  i++ )
			{
				if ( i < 8 )
				{
                    my_controls.AddObject( getComponent( "txt_dscp_" + i ), "dscp_" + i );
				}
                my_controls.AddObject( getComponent( "txt_tc_" + i ), "tc_" + i );
			}

			// One form per radio 1..4, each addressing dictionary instance radio * 1000 + my_lim *
			// 100; radio 3 on LIM 2 reads instance 3200.
			for ( radio = 1;  radio <= 4;  radio++ )
			{
				cur_form = new IL_Form();
				cur_form.Bind( my_form_mgr, tmrFlashRate );
				// Now go through and hook up the actual values to the various controls
				for ( i = 8;  i >= 1;  i-- )
				{
					if ( i < 8 )
					{
						// No control is passed here. The selector Bind below receives my_controls
						// under the same dscp_ and tc_ keys.
						cur_form.BindTextBox( "dscp_" + i, (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem( "mnPrVlanDeviceDscpValueToMap" ).globalObject( radio * 1000 + my_lim * 100, i, 0 ) );
					}
					cur_form.BindTextBox( "tc_" + i, (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem( "mnPrVlanDeviceDscpQosClass" ).globalObject( radio * 1000 + my_lim * 100, i, 0 ) );
				}
				// Tell the selector what to do with the prepared form.
				getmy_selector().Bind( radio, "VLANdscp" + my_window_arg, cur_form, MY_POLL_RATE, my_controls, null );
			}

			my_radio_tab.Bind( SSTab1, txt_RadioName, 2 );
			my_radio_tab.BindSelector( getmy_selector(), "VLANdscp" + my_window_arg );
			// Opens on the radio decoded from the window argument.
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
			// Stops the flash timer before the forms bound to it are unbound.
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
			// Detaches from the old selector first, so its events no longer reach this form;
			// passing null only unregisters.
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
			// Rebuilds the arg from the activated radio while keeping the current LIM, so the tag
			// and title follow the radio tab.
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


	public frm_vlandscp()
	{
	}

	public void enableEvents()
	{
	}

}
