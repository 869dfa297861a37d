/*
 * Drives a link view form from polled device data: it tracks which radio is local, whether each
 * radio is reachable and whether the local radio's type and protection data is available, and only
 * then polls a wider set of per-radio elements. startLocalRadioPolling registers reachability
 * listeners and polls the local-radio index; userEvent routes each event by its source to
 * handleLocalRadioEvent, handleRadioTypeProtAvailEvent, the MDI rescale path or
 * dataEventCollectionChange. The local-radio outcome decides whether data polling starts, the view
 * fades or polling resets. Enable flags let the start and stop methods be called repeatedly
 * without double registration. set_lim_type_tables fills the image lists that subclasses draw LIM
 * bays from.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;

/**
 * Subclasses supply the drawing hooks (fade_view, update_radio, update_lim, update_link,
 * update_freq) that the event routing below calls.
 */
public abstract class frm_LinkView extends Layout_LinkView implements UserEventListener
{
	public frm_LinkView()
	{
		// Clicks are only printed to standard output; the other mouse callbacks do nothing.
		addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e)
			{
				System.out.println("-----> " + e);
			}

			@Override
			public void mouseEntered(MouseEvent e)
			{
			}

			@Override
			public void mouseExited(MouseEvent e)
			{
			}

			@Override
			public void mousePressed(MouseEvent e)
			{
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
			}});
	}

	protected void startLocalRadioPolling( IL_Form lvForm )
	{
		try
		{
			EM_Global.EM_Log.LogStackTrace( 4,
											"%$% startLocalRadioPolling",
											stackTraceDepth );

			// Both downstream stages are stopped first, so a restart never leaves data or
			// type-availability listeners from an earlier local radio attached.
			stopDataEventPolling();
			stopRadioTypeProtAvailPolling();
			this.lvForm = lvForm;

			// Slot NEA serves as the marker for the whole array: all slots 1..NUM_RADIOS are
			// filled together, so this registers reachability listeners only on the first call.
			if ( radioReachableElem[NEA] == null )
			{
				for ( int i = NEA; i <= NUM_RADIOS; i++ )
				{
					radioReachableElem[i] = EM_Global.DataDict.
						getItem( "SIM_IsRadioAvail" ).globalObject( i, 0, 0 );
					radioReachableElem[i].addUserEventListener( this );
				}
			}

			// A repeat call stops the previous poll and detaches its listener before the element
			// is replaced, so events never arrive twice.
			if ( localRadioPollInfo != null )
			{
				EM_Global.PL_Controller.StopPolling( localRadioPollInfo );
				localRadioElem.removeUserEventListener( this );
			}
			localRadioPollInfo = new PL_PollInfo();
			localRadioPollInfo.formName = "frm_LinkView_LocalRadio";
			localRadioElem = EM_Global.DataDict.
				getItem( "mnPrLinkStatLocalRadioIndex" ).globalObject( 0, 0, 0 );
			localRadioElem.addUserEventListener( this );
			localRadioPollInfo.Add( localRadioElem.objectId );
			// The poll info is submitted twice, first with rate 0 and then with MY_POLL_RATE;
			// startDataEventPolling does the same, so keep both calls and their order together.
			localRadioPollInfo.pollRate = 0;
			EM_Global.PL_Controller.StartPolling( localRadioPollInfo );
			localRadioPollInfo.pollRate = MY_POLL_RATE;
			EM_Global.PL_Controller.StartPolling( localRadioPollInfo );
		}
		catch ( Exception e )
		{
			Err.set( e, "startAvailPolling" );
		}
	}

	protected void startRadioTypeProtAvailPolling()
	{
		try
		{
			// The flag makes the call idempotent and is also what stopRadioTypeProtAvailPolling
			// checks before detaching.
			if ( isRadioTypeProtAvailListeningEnabled )
				return;
			isRadioTypeProtAvailListeningEnabled = true;
			EM_Global.EM_Log.LogStackTrace( 4,
											"%$% startRadioTypeProtAvailPolling",
											stackTraceDepth );

			stopDataEventPolling();

			// Type/protection data is listened for only when the local radio is slot NEA (1) or
			// NEB (3); any other value clears availability and the flag, so a later call can try
			// again.
			if ( localRadio == NEA || localRadio == NEB )
			{
				EM_Global.EM_RadioTypeData.addUserEventListener( this );
			}
			else
			{
				isRadioTypeProtAvail = false;
				isRadioTypeProtAvailListeningEnabled = false;
			}
		}
		catch ( Exception e )
		{
			Err.set( e, "startAvailPolling" );
		}
	}

	public void stopRadioTypeProtAvailPolling()
	{
		// Returns early when not listening, so removeUserEventListener is only called after a
		// matching add.
		if ( !isRadioTypeProtAvailListeningEnabled )
			return;
		isRadioTypeProtAvailListeningEnabled = false;
		EM_Global.EM_Log.LogStackTrace( 4,
										"%$% stopRadioTypeProtAvailPolling",
										stackTraceDepth );
		EM_Global.EM_RadioTypeData.removeUserEventListener( this );
	}

	/**
	 * Must follow startLocalRadioPolling, which sets the poll info and element this method stops
	 * and detaches.
	 */
	public void stopLocalRadioPolling()
	{
		EM_Global.EM_Log.LogStackTrace( 4,
										"%$% stopLocalRadioPolling",
										-1 );

		stopDataEventPolling();
		stopRadioTypeProtAvailPolling();
		EM_Global.PL_Controller.StopPolling( localRadioPollInfo );
		localRadioElem.removeUserEventListener( this );
		localRadioPollInfo = null;
	}

	public void resetLocalRadioPolling()
	{
		stopDataEventPolling();
		stopRadioTypeProtAvailPolling();
		// With localRadio at -1 every value read from the element differs from it, so
		// handleLocalRadioEvent re-selects from scratch; for example a reading of 3 with radio 3
		// reachable sets localRadio to 3.
		localRadio = -1;
		isRadioTypeProtAvail = false;

		handleLocalRadioEvent();
	}

	/**
	 * Polled once with indices (0, 0, 0) rather than per radio.
	 */
	private static final String[] nonIndexedVars =
	{ "mnPrLinkStatLinkUp" };

	/**
	 * Each name is polled as (radio, 0, 0) for every radio.
	 */
	private static final String[] radioIndexedVars =
	{ 
	    "SIM_IsRadioAvail", "mnPrRadStatControlOn", "mnPrRadStatMinTxFreq", "mnPrRadStatMaxTxFreq",
		"mnPrRadStatProtOnlineState" 
		// "mnPrInventModPartText" is handled as a special case
	};
	/**
	 * Polled per LIM bay: with two bays, radio 3 yields (3, 1, 0) and (3, 2, 0).
	 */
	private static final String[] radioLIMIndexedVars =
	{ "SIM_ExtLIMConfTypeInstalled" };
	/**
	 * Each entry pairs a name with a fixed second index, here polled as (radio, 20, 0).
	 */
	private static final Object[][] radioSpecialIndexedVars =
	{
			{ "mnPrInventModPartText", 
		       new Integer(20) } };

	/**
	 * Registers every element for one radio across the four variable groups; startDataEventPolling
	 * calls it once per radio.
	 */
	protected void setupDataEventPolling( int radioIdx )
	{
		try
		{
			setupDataEventVars( nonIndexedVars, 0, 0 );
			setupDataEventVars( radioIndexedVars, radioIdx, 0 );
			setupDataEventVars( radioLIMIndexedVars, radioIdx, 2 );
			setupDataEventSpecialVars( radioSpecialIndexedVars, radioIdx );
		}
		catch ( Exception e )
		{
			Err.set( e, "setupDataEventPolling" );
		}
	}

	protected void setupDataEventVars( String[] varNames, int radioIdx, int numLIMS )
	{
		for ( int nameIdx = 0; nameIdx < varNames.length; nameIdx++ )
		{
			// A numLIMS of 0 means no bay index; otherwise bays run 1..numLIMS inclusive.
			if ( numLIMS == 0 )
			{
				setupDataEventVar( EM_Global.DataDict.
									getItem( varNames[nameIdx] ).
									globalObject( radioIdx, 0, 0 ) );
			}
			else
			{
				for ( int limIdx = 1; limIdx <= numLIMS; limIdx++ )
					setupDataEventVar( EM_Global.DataDict.
										getItem( varNames[nameIdx] ).
										globalObject( radioIdx, limIdx, 0 ) );
			}
		}
	}

	protected void setupDataEventSpecialVars( Object[][] varEntry, int radioIdx )
	{
		for ( int entryIdx = 0; entryIdx < varEntry.length; entryIdx++ )
		{
			String varName = (String)varEntry[entryIdx][0];
			int specialIndex = (Integer)varEntry[entryIdx][1];

			setupDataEventVar( EM_Global.DataDict.
								getItem( varName ).
								globalObject( radioIdx, specialIndex, 0 ) );
		}
	}

	private void setupDataEventVar( PL_Element elem )
	{
		// An element that already reads without error is pushed through dataEventCollectionChange
		// at once, so the view shows its present value instead of waiting for a change event.
		if ( elem.getErrorId() == 0 )
			dataEventCollectionChange( elem );

		dataEventCollection.AddEventHandler( elem );
		dataEventPollInfo.Add( elem.objectId );
	}

	/**
	 * Uses the same index ranges as registration: index 0 for non-indexed names, radios
	 * 1..NUM_RADIOS and bays 1..2 for the others.
	 */
	protected void stopDataEventPolling()
	{
		try
		{
			if ( !isDataEventListeningEnabled )
				return;
			isDataEventListeningEnabled = false;
			EM_Global.EM_Log.LogStackTrace( 4,
											"%$% stopDataEventPolling",
											-1 );

			EM_Global.PL_Controller.StopPolling( dataEventPollInfo );
			removeEventVars( nonIndexedVars, 0, 0 );
			removeEventVars( radioIndexedVars, NUM_RADIOS, 0 );
			removeEventVars( radioLIMIndexedVars, NUM_RADIOS, 2 );
			removeEventSpecialVars( radioSpecialIndexedVars, NUM_RADIOS );
		}
		catch ( Exception e )
		{
			Err.set( e, "stopDataEventPolling" );
		}
	}

	protected void removeEventVars( String[] varNames, int numRadios, int numLIMS )
	{
		// A numRadios of 0 selects radio index 0, matching how non-indexed names were registered.
		if ( numRadios == 0 )
		{
			removeRadioEventVars( varNames, 0, numLIMS );
		}
		else
		{
			for ( int i = 1; i <= numRadios; i++ )
			{
				removeRadioEventVars( varNames, i, numLIMS );
			}
		}
	}

	protected void removeEventSpecialVars( Object[][] varEntries, int numRadios )
	{
		for ( int i = 1; i <= numRadios; i++ )
		{
			removeRadioEventSpecialVars( varEntries, i );
		}
	}

	protected void removeRadioEventVars( String[] varNames, int radioIndex, int numLIMs )
	{
		for ( int v = 0; v < varNames.length; v++ )
		{
			if ( numLIMs == 0 )
			{
				removeRadioEventVar( EM_Global.DataDict.
									   getItem( varNames[v] ).
									   globalObject( radioIndex, 0, 0 ) );
			}
			else
			{
				for ( int j = 1; j <= numLIMs; j++ )
				{
					removeRadioEventVar( EM_Global.DataDict.
										   getItem( varNames[v] ).
										   globalObject( radioIndex, j, 0 ) );
				}
			}
		}
	}

	protected void removeRadioEventSpecialVars( Object[][] varEntries, int radioIndex )
	{
		for ( int v = 0; v < varEntries.length; v++ )
		{
			String varName = (String)varEntries[v][0];
			int index = (Integer)varEntries[v][1];
			removeRadioEventVar( EM_Global.DataDict.
								   getItem( varName ).
								   globalObject( radioIndex, index, 0 ) );
		}
	}

	private void removeRadioEventVar( PL_Element elem )
	{
		dataEventCollection.RemoveEventHandler( elem );
		// Removal wraps the object id in a Variant, whereas Add at registration passes the object
		// id directly.
		dataEventPollInfo.Remove( new Variant( elem.objectId ) );
	}

	/**
	 * Acts only when the index reads without error and names a different, reachable radio; a
	 * repeat of the same value or an unreachable radio leaves every state unchanged.
	 */
	private void handleLocalRadioEvent()
	{
		if ( localRadioElem.getErrorId() == 0 )
		{
			int newLocalRadio = localRadioElem.getValue().toInt();

			if ( newLocalRadio != localRadio && isRadioReachable( newLocalRadio ) )
			{
				localRadio = newLocalRadio;
				// The availability element is looked up for the newly chosen radio before
				// listening starts, so the immediate handleRadioTypeProtAvailEvent call reads the
				// right radio.
				localRadioTypeProtAvailElem = EM_Global.DataDict.
					getItem( "SIM_IsRadioTypeProtAvail" ).
					globalObject( localRadio, 0, 0 );
				startRadioTypeProtAvailPolling();
				handleRadioTypeProtAvailEvent();
			}
		}
	}

	/**
	 * Reduces the state to three outcomes: reachable and available, not reachable, or reachable
	 * but unavailable.
	 */
	private void handleRadioTypeProtAvailEvent()
	{
		if ( localRadioTypeProtAvailElem.getErrorId() == 0 )
		{
			isRadioTypeProtAvail = localRadioTypeProtAvailElem.getValue().toBoolean();
		}
		else
		{
			// error occured while reading. Radio doesn't exist or is unreachable.
			isRadioTypeProtAvail = false;
		}
		if ( isRadioReachable( localRadio ) && isRadioTypeProtAvail )
		{
			EM_Global.EM_Log.LogStackTrace( 4,
											"frm_LinkView.handleRadioTypeProtAvailEvent. Local radio reachable. CHECKING LINKVIEW",
											-1 );
			// When EM_ChangeLinkView returns true, data polling is not started here.
			if ( !EM_ScreenManager.EM_ChangeLinkView() )
			{
				startDataEventPolling();
			}
		}
		else if ( !isRadioReachable( localRadio ) )
		{
			EM_Global.EM_Log.LogStackTrace( 4,
											"frm_LinkView.handleRadioTypeProtAvailEvent. No local radio. FADING VIEW",
											-1 );
			fade_view();
			// The reset clears localRadio so the next reachable reading re-runs selection.
			resetLocalRadioPolling();
		}
		else
		{
			EM_Global.EM_Log.LogStackTrace( 4,
											"frm_LinkView.handleRadioTypeProtAvailEvent. Type and protection unavail. FADING VIEW",
											-1 );
			fade_view();
			// Radio type and protection are not available: fade the view and stop the data event polling
			stopDataEventPolling();
		}
	}

	/**
	 * The argument indexes a five-slot array, so it must lie in 0..NUM_RADIOS; an empty slot or an
	 * element in error counts as unreachable.
	 */
	protected boolean isRadioReachable( int radio )
	{
		boolean isReachable = false;
		if ( radioReachableElem[radio] != null )
		{
			if ( radioReachableElem[radio].getErrorId() == 0 )
				isReachable = radioReachableElem[radio].getValue().toBoolean();
		}

		EM_Global.EM_Log.LogMsg( 4, "frm_LinkView.isRadioReachable(" + radio + ") " +
							( radioReachableElem[radio] == null ? "radioReachableElem[ radio ]== null!" : ( "elemErr=" + radioReachableElem[radio].getErrorId() + " elemVal=" + radioReachableElem[radio].getValue().toBoolean() ) ) );

		return isReachable;
	}

	public void startDataEventPolling()
	{
		// The poll info and collection are created once and reused across restarts; lvForm must
		// already be set by startLocalRadioPolling because the poll info is added to it.
		if ( isDataEventListeningEnabled )
			return;
		isDataEventListeningEnabled = true;
		if ( dataEventPollInfo == null )
		{
			dataEventPollInfo = new PL_PollInfo();
			dataEventPollInfo.formName = "frm_LinkView_Generic";
			dataEventPollInfo.pollRate = MY_POLL_RATE;
			lvForm.AddPollInfo( dataEventPollInfo );
		}

		if ( dataEventCollection == null )
		{
			setDataEventCollection( new PL_EventCollection() );
		}
		for ( int radio = 1; radio <= NUM_RADIOS; radio++ )
		{
			setupDataEventPolling( radio );
		}
		// Same two-step submission as the local-radio poll, rate 0 first and then MY_POLL_RATE.
		dataEventPollInfo.pollRate = 0;
		EM_Global.PL_Controller.StartPolling( dataEventPollInfo );
		dataEventPollInfo.pollRate = MY_POLL_RATE;
		EM_Global.PL_Controller.StartPolling( dataEventPollInfo );
	}

	public frm_MDIMain getmy_MDI_form()
	{
		frm_MDIMain getmy_MDI_form = null;
		try
		{
			getmy_MDI_form = my_MDI_form;
		}
		catch ( Exception e )
		{
			Err.set( e, "getmy_MDI_form" );
		}
		return getmy_MDI_form;
	}

	/**
	 * Moves this listener from the old MDI form to the new one, so only the current form's events
	 * reach userEvent; null detaches without attaching.
	 */
	public void setmy_MDI_form( frm_MDIMain mdiForm )
	{
		try
		{
			if ( my_MDI_form != null )
				my_MDI_form.removeUserEventListener( this );
			my_MDI_form = mdiForm;
			if ( my_MDI_form != null )
				my_MDI_form.addUserEventListener( this );
		}
		catch ( Exception e )
		{
			Err.set( e, "setmy_MDI_form" );
		}
	}

	/**
	 * Receives the height first, then the width.
	 */
	public void ResizeForm( int req_height, int req_width )
	{
	} // empty place-holder for child class to override

	public void adjustBounds(int height, int width)
	{
	}
	/**
	 * The size passed on is the MDI form's current height and width, rounded with Math.rint.
	 */
	private void my_MDI_form_Rescale( int height, int width )
	{
		try
		{
			ResizeForm( (int)Math.rint( getmy_MDI_form().getHeight() ), (int)Math.rint( getmy_MDI_form().getWidth() ) );
		}
		catch ( Exception e )
		{
			Err.set( e, "my_MDI_form_Rescale" );
		}
	}

	@Override
	public void userEvent( UserEvent e )
	{
		// Sources are compared by identity; the first matching branch wins.
		if ( ( e.getSource() == localRadioElem ) )
		{
			handleLocalRadioEvent();
		}
		else if ( ( e.getSource() == EM_Global.EM_RadioTypeData ) )
		{
			handleRadioTypeProtAvailEvent();
		}
		else if ( ( e.getSource() == my_MDI_form ) )
		{
			// Only event type 101 from the MDI form triggers a rescale.
			if ( ( e.getType() == 101 ) )
			{
				my_MDI_form_Rescale( e.getArg1().toInt(), e.getArg2().toInt() );
			}
		}
		else if ( ( e.getSource() == dataEventCollection ) && isDataEventListeningEnabled )
		{
			if ( ( e.getType() == 94 ) )
			{
				dataEventCollectionChange( (PL_Element)e.getArg1().toObject() );
			}
			else if ( ( e.getType() == 55 ) )
			{
				dataEventCollectionUpdate( (PL_Element)e.getArg1().toObject() );
			}
			else if ( ( e.getType() == 54 ) )
			{
				dataEventCollectionError( (PL_Element)e.getArg1().toObject() );
			}
		}
	}

	private WindowListener wl = null;

	/**
	 * Swaps the listener from the old collection to the new one in the same way as
	 * setDataEventCollection.
	 */
	public void setLocalRadioCollection( PL_EventCollection localRadioCol )
	{
		try
		{
			if ( localRadioCollection != null )
				localRadioCollection.removeUserEventListener( this );
			localRadioCollection = localRadioCol;
			if ( localRadioCollection != null )
				localRadioCollection.addUserEventListener( this );
		}
		catch ( Exception e )
		{
			Err.set( e, "setDataEventCollection" );
		}
	}

	public void setDataEventCollection( PL_EventCollection col )
	{
		try
		{
			if ( dataEventCollection != null )
				dataEventCollection.removeUserEventListener( this );
			dataEventCollection = col;
			if ( dataEventCollection != null )
				dataEventCollection.addUserEventListener( this );
		}
		catch ( Exception e )
		{
			Err.set( e, "setDataEventCollection" );
		}
	}

	/**
	 * Updates take the same path as changes.
	 */
	protected void dataEventCollectionUpdate( PL_Element element_id )
	{
		dataEventCollectionChange( element_id);
	}

	protected void handleRadioReachableEvent( int radio )
	{
		EM_Global.EM_Log.LogMsg( 4,
								 "frm_LinkView.handleRadioReachableEvent. isConnected." + radio + "=" + isRadioReachable( radio ) );
		// Index 21 of this element is the same one dataEventCollectionChange routes here.
		PL_Element radioFWTypeElem = EM_Global.DataDict.
					getItem( "mnPrInventModPartText" ).
					globalObject( radio, 21, 0 );
		// A local lookup for this radio, separate from the field of the same name that tracks the
		// local radio.
		PL_Element localRadioTypeProtAvailElem = EM_Global.DataDict.
												getItem( "SIM_IsRadioTypeProtAvail" ).
												globalObject( radio, 0, 0 );
		// If either element reads without error the local-radio choice is re-evaluated, which can
		// pick this radio when its index matches.
		if ( radioFWTypeElem.getErrorId() == 0 || localRadioTypeProtAvailElem.getErrorId() == 0 )
		{
			// If this is our local radio, check whether it can be viewed
			handleLocalRadioEvent();
		}
		// The radio, both LIM bays and the in-use indicator are redrawn on every call, whatever
		// the reachability.
		update_radio( radio );
		update_lim( radio, 1 );
		update_lim( radio, 2 );
		update_inuse( radio );
	}

	protected void dataEventCollectionChange( PL_Element element_id )
	{
		try
		{
			// Index 1 of the object id is the radio slot used by all branches below.
			int radio = element_id.objectId.getIndex( 1 );

			if ( element_id.objectId.Name.equals( "SIM_IsRadioAvail" ) )
			{
				handleRadioReachableEvent( radio );
			}
			else if ( element_id.objectId.Name.equals( "mnPrInventModPartText" ) )
			{
				// Index 21 is treated like a reachability change; any other index, such as the
				// registered 20, only redraws the radio.
				if ( element_id.objectId.getIndex( 2 ) == 21 )
				{
					handleRadioReachableEvent( radio );
					System.out.println("dataEventCollectionChange: mnPrInventModPartText (Radio = " + radio + ")");
				}
				else
					update_radio( radio );
			}
			else if ( element_id.objectId.Name.equals( "SIM_ExtLIMConfTypeInstalled" ) )
			{
				// Index 2 carries the bay number, 1 or 2 as registered.
				update_lim( radio, element_id.objectId.getIndex( 2 ) );
			}
			else if ( element_id.objectId.Name.equals( "mnPrRadStatProtOnlineState" ) )
			{
				update_inuse( radio );
			}
			else if ( element_id.objectId.Name.equals( "mnPrLinkStatLinkUp" ) )
			{
				// An element in error counts as link down; update_link is called in both cases.
				if ( element_id.getErrorId() == 0 )
				{
					if ( isLinkUp != (element_id.getValue().toBoolean()) )
					{
						isLinkUp = (element_id.getValue().toBoolean());
					}
				}
				else
				{
					isLinkUp = false;
				}
				update_link();
			}
			else if ( element_id.objectId.Name.equals("mnPrRadStatControlOn") )
			{
				// The per-radio flag is set from the value, or false when the element is in error.
				if ( element_id.getErrorId() == 0 )
				{
					my_toggle_minor[radio] = (element_id.getValue().toBoolean());
				}
				else
				{
					my_toggle_minor[radio] = false;
				}
				if ( my_toggle_minor[radio] == false );
			}
			else if ( element_id.objectId.Name.equals("mnPrRadStatMinTxFreq") )
			{
				// Minimum and maximum frequency both go to the same hook, which receives the
				// element itself.
				update_freq( element_id );
			}
			else if (  element_id.objectId.Name.equals("mnPrRadStatMaxTxFreq") )
			{
				update_freq( element_id );
			}
		}
		catch ( Exception e )
		{
			Err.set( e, "my_event_collection_Change" );
		}
	}

	private void dataEventCollectionError( PL_Element element_id )
	{
	}

	protected abstract void fade_view();

	protected abstract void update_radio( int radio );

	protected abstract void fade_radio( int radio );

	protected void update_inuse( int radio )
	{
	}

	protected abstract void update_lim( int radio, int bay );

	protected abstract void update_link();

	protected abstract void update_freq( PL_Element element_id );

	/**
	 * Unlike isRadioReachable, this looks the element up afresh on every call and needs no prior
	 * registration; an element in error gives false.
	 */
	protected boolean isRadioConnected( int radio )
	{
		boolean result = false;

		PL_Element availElem = EM_Global.DataDict.
				getItem( "SIM_IsRadioAvail" ).globalObject( radio, 0, 0 );
		if (availElem.getErrorId() == 0)
			result = availElem.getValue().toBoolean();

		return result;
	}

	/**
	 * Static, so the setting applies to every instance.
	 */
	public static void setInitiallyMaximized( boolean b )
	{
		initiallyMaximized = b;
	}

	// Pairs of LIM image keys and the lv_lim_*.jpg image files they map to.
    private static final String[] limImageNameMapping =
    {
	// Image key                Image file
		"LIM_OTHER", "lv_lim_Other.jpg",
		"LIM_NONE", "lv_lim_NotInstalled.jpg", 
		"LIM_8E1", "lv_lim_8xE1.jpg", 
		"LIM_16E1","lv_lim_16xDS1E1.jpg", 
		"LIM_32E1", "lv_lim_32xDS1E1.jpg",
		"LIM_64E1", "lv_lim_32xDS1E1.jpg", 
		"LIM_96E1", "lv_lim_32xDS1E1.jpg", 
		"LIM_100E1", "lv_lim_32xDS1E1.jpg",
		"LIM_E3", "lv_lim_1xDS3E3.jpg", 
		"LIM_2E3", "lv_lim_2xE3.jpg", 
		"LIM_4E3", "lv_lim_4xE3.jpg", 
		"LIM_ETH", "lv_lim_Eth100.jpg",
		"LIM_GIGE", "lv_lim_GigEth.jpg", 
		"LIM_GIGE_OPT", "lv_lim_GigEthOpt.jpg", 
		"LIM_16DS1", "lv_lim_16xDS1E1.jpg",
		"LIM_32DS1", "lv_lim_32xDS1E1.jpg", 
		"LIM_64DS1", "lv_lim_32xDS1E1.jpg", 
		"LIM_96DS1", "lv_lim_32xDS1E1.jpg",
		"LIM_118DS1", "lv_lim_32xDS1E1.jpg", 
		"LIM_120DS1", "lv_lim_32xDS1E1.jpg", 
		"LIM_DS3", "lv_lim_1xDS3E3.jpg", 
		"LIM_2DS3","lv_lim_2xDS3E3.jpg",
		"LIM_4DS3", "lv_lim_4xDS3.jpg", 
		"LIM_MICROBUS_W_GIGE", "lv_lim_Ubus.jpg", 
		"LIM_MICROBUS", "lv_lim_Ubus.jpg",
		"LIM_16DS1E1", "lv_lim_16xDS1E1.jpg",
		"LIM_32DS1E1", "lv_lim_32xDS1E1.jpg", 
		"LIM_155MB", "lv_lim_155Mb.jpg",
		"LIM_32SHARP", "lv_lim_32SHARP.jpg",
		"LIM_120SHARP", "lv_lim_32SHARP.jpg"
    };

	/**
	 * Keys sit at even positions of limImageNameMapping and files at the following odd positions,
	 * so the search steps by two.
	 */
	private void setupLIMTypeTableData( int limType, String imageName, String typeName )
	{
		String imageFileName = null;

		// look in limImageNameMapping[] for imageName and retrieve the corresponding image filename
		for (int i = 0; i < limImageNameMapping.length; i += 2)
		{
			if ( limImageNameMapping[i].equals(imageName) )
			{
				imageFileName = limImageNameMapping[i + 1];
				break;
			}
		}

		// limType indexes arrays and image lists sized 50, so it must be in 0..49; several types
		// may share one key.
		my_lim_img_name[limType] = imageName;
		my_lim_type_name[limType] = typeName;

		// add images to the ImageLists
		ilst_lim.setImage( limType, new ImageIcon( EM_Support.getImagesFolder() + imageFileName ).getImage() );
		ilst_lim.getListImages().getItem(limType).setKey(imageName);

		// Derived names follow a fixed pattern, for example lv_lim_8xE1.jpg becomes
		// lv_m_lim_8xE1.jpg and then lv_m_lsm_8xE1.jpg.
		imageFileName = imageFileName.replaceFirst( "lv_lim", "lv_m_lim" );
		ilst_m_lim.setImage( limType, new ImageIcon( EM_Support.getImagesFolder() + imageFileName ).getImage() );
		ilst_m_lim.getListImages().getItem(limType).setKey( imageName );

		imageFileName = imageFileName.replaceFirst( "_lim_", "_lsm_" );
		ilst_m_lsm.setImage( limType, new ImageIcon( EM_Support.getImagesFolder() + imageFileName ).getImage() );
		ilst_m_lsm.getListImages().getItem(limType).setKey( imageName );
	}

	/**
	 * Sets each image list's name and image size, loads the two in-use images, then fills one slot
	 * per LIM type code.
	 */
	protected void set_lim_type_tables()
	{
		ilst_lim.setName( "ilst_lim" );
		ilst_lim.setBackground( SystemColor.window );
		ilst_lim.setImageWidth( 137 );
		ilst_lim.setImageHeight( 49 );

		ilst_m_lim.setName( "ilst_m_lim" );
		ilst_m_lim.setBackground( SystemColor.window );
		ilst_m_lim.setImageWidth( 110 );
		ilst_m_lim.setImageHeight( 25 );

		ilst_m_lsm.setName( "ilst_m_lsm" );
		ilst_m_lsm.setBackground( SystemColor.window );
		ilst_m_lsm.setImageWidth( 110 );
		ilst_m_lsm.setImageHeight( 43 );

		// In-Use and Not In-Use indication images, keyed for checking
		ilst_inuse.setName( "ilst_inuse" );
		ilst_inuse.setBackground( SystemColor.window );

		// Slot 0 holds the in-use image and slot 1 the not-in-use one, each keyed and tagged with
		// the same string.
		ilst_inuse.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + "lv_inuse.jpg" ).getImage() );
		ilst_inuse.getListImages().getItem( 0 ).setKey( "In_Use" );
		ilst_inuse.getListImages().getItem( 0 ).setData( "In_Use" );

		ilst_inuse.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + "lv_notinuse.jpg" ).getImage() );
		ilst_inuse.getListImages().getItem( 1 ).setKey( "Not_In_Use" );
		ilst_inuse.getListImages().getItem( 1 ).setData( "Not_In_Use" );

		ilst_inuse.setVisible( true );
		ilst_inuse.setImageWidth( 15 );
		ilst_inuse.setImageHeight( 23 );
		setupLIMTypeTableData( 46, "LIM_OTHER", "Other" );
		setupLIMTypeTableData( 1, "LIM_NONE", "Not Installed" );
		setupLIMTypeTableData( 4, "LIM_8E1", "8E1" );
		setupLIMTypeTableData( 5, "LIM_16E1", "16E1" );
		setupLIMTypeTableData( 19, "LIM_32E1", "32E1" );
		setupLIMTypeTableData( 34, "LIM_64E1", "64E1" );
		setupLIMTypeTableData( 36, "LIM_96E1", "96E1" );
		setupLIMTypeTableData( 38, "LIM_100E1", "100E1" );
		setupLIMTypeTableData( 6, "LIM_E3", "E3" );
		setupLIMTypeTableData( 20, "LIM_2E3", "2E3" );
		setupLIMTypeTableData( 24, "LIM_4E3", "4E3" );
		setupLIMTypeTableData( 7, "LIM_ETH", "Eth100" );
		setupLIMTypeTableData( 9, "LIM_GIGE", "GigE" );
		// Types 9 and 47 share the LIM_GIGE images but keep separate type names.
		setupLIMTypeTableData( 47, "LIM_GIGE", "GigE-Electrical" );

		setupLIMTypeTableData( 48, "LIM_GIGE_OPT", "GigE-Optical MM" );
		setupLIMTypeTableData( 49, "LIM_GIGE_OPT", "GigE-Optical SM" );
		setupLIMTypeTableData( 10, "LIM_155MB", "155MB" );
		setupLIMTypeTableData( 14, "LIM_16DS1", "16DS1" );
		setupLIMTypeTableData( 18, "LIM_32DS1", "32DS1" );
		setupLIMTypeTableData( 35, "LIM_64DS1", "64DS1" );
		setupLIMTypeTableData( 37, "LIM_96DS1", "96DS1" );
		setupLIMTypeTableData( 39, "LIM_118DS1", "118DS1" );
		setupLIMTypeTableData( 40, "LIM_120DS1", "120DS1" );
		setupLIMTypeTableData( 15, "LIM_DS3", "DS3" );
		setupLIMTypeTableData( 21, "LIM_2DS3", "2DS3" );
		setupLIMTypeTableData( 23, "LIM_4DS3", "4DS3" );
		setupLIMTypeTableData( 22, "LIM_MICROBUS_W_GIGE", "Ubus w/GigE" );
		setupLIMTypeTableData( 33, "LIM_MICROBUS", "Ubus" );
		setupLIMTypeTableData( 25, "LIM_32DS1E1", "32DS1/E1" );
		setupLIMTypeTableData( 26, "LIM_16DS1E1", "16DS1/E1" );
		setupLIMTypeTableData( 32, "LIM_32SHARP", "32DS1/E1 SHARP" );
		setupLIMTypeTableData( 41, "LIM_120SHARP", "120DS1/E1 SHARP" );
		// Types 42 to 45 reuse the LIM_OTHER images with their own type names.
		setupLIMTypeTableData( 42, "LIM_OTHER", "4DS3 + 28DS1" );
		setupLIMTypeTableData( 43, "LIM_OTHER", "8GigE + 32DS1" );
		setupLIMTypeTableData( 44, "LIM_OTHER", "8GigE + 32E1" );
		setupLIMTypeTableData( 45, "LIM_OTHER", "8GigE + 32DS1/E1" );
	}

	/**
	 * Radio slots 1..NUM_RADIOS serve as the first index into data elements and per-radio arrays,
	 * so index 0 of those arrays is left unused.
	 */
	protected static final int NEA = 1;
	protected static final int FEA = 2;
	protected static final int NEB = 3;
	protected static final int FEB = 4;
	protected static final int NUM_RADIOS = 4;

	private static final int MY_POLL_RATE = 5;
	/**
	 * Created lazily by startDataEventPolling and kept across stop and restart.
	 */
	private PL_EventCollection dataEventCollection = null;
	private PL_PollInfo dataEventPollInfo = null;
	/**
	 * Guards start and stop of data polling and gates collection events in userEvent.
	 */
	private boolean isDataEventListeningEnabled = false;
	private IL_Form lvForm = null;
	private frm_MDIMain my_MDI_form = null;

	private PL_EventCollection localRadioCollection = null;
	private PL_Element localRadioElem = null;
	private PL_PollInfo localRadioPollInfo = null;
	/**
	 * -1 means no local radio chosen yet.
	 */
	protected int localRadio = -1;

	private PL_Element localRadioTypeProtAvailElem = null;
	private boolean isRadioTypeProtAvail = false;
	private PL_PollInfo radioTypeProtAvailPollInfo = null;

	private boolean isRadioTypeProtAvailListeningEnabled = false;
	private String linkviewFCQN = null;

	/**
	 * One reachability element per radio slot 1..4, filled on the first startLocalRadioPolling
	 * call.
	 */
	private  PL_Element[] radioReachableElem =
		{
			null, null, null, null, null 
		};
	protected boolean isLinkProtected = false;
	private boolean isLinkUp = false;
	/**
	 * Indexed by LIM type code as set in set_lim_type_tables.
	 */
	protected String[] my_lim_img_name = new String[ 50 ];
	protected String[] my_lim_type_name = new String[ 50 ];
	/**
	 * Sized NUM_RADIOS + 1 so radio slots 1..4 index it directly.
	 */
	protected boolean[] my_toggle_minor = new boolean[NUM_RADIOS+1];

	/**
	 * Full-size, medium LIM and medium LSM image lists, each with 50 slots indexed by LIM type
	 * code.
	 */
	public ImageList ilst_lim = new ImageList( 50 );
	public ImageList ilst_m_lim = new ImageList( 50 );
	public ImageList ilst_m_lsm = new ImageList( 50 );
	public ImageList ilst_inuse = new ImageList();
	private int stackTraceDepth = 0; // stack trace depth passed to the polling trace log

	protected static boolean initiallyMaximized = false;
}
