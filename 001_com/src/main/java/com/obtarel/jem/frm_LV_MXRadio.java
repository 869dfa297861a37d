/*
 * Shows the live state of a radio link of up to four radios on one internal-frame form. Radios 1
 * and 3 form the NE pair and 2 and 4 the FE pair; radios 3 and 4 are drawn only when
 * isLinkProtected is set. Form_Load builds the image lists, binds data-dictionary elements to
 * labels through an IL_Form, draws the first picture and starts local polling; Form_Unload
 * reverses this and stops polling. After that, changes arrive through userEvent from the bound
 * IL_Labels: frequency labels reformat their text, in-use labels redraw their icon, and every
 * other event goes to the superclass. update_radio chooses between update_radioImage and
 * fade_radio, and these share isSplitMountRFU and last_mx_subtype, which decide which image list
 * each radio is drawn from.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class frm_LV_MXRadio
	extends Layout_LV_MXRadio
	implements PropertyChangeListener,
	MouseListener, UserEventListener, FocusListener
{

      private static final int MY_POLL_RATE = 5;

      /**
       * Filled by SetArg; a negative argument reads both this and my_window_name from the data
       * dictionary.
       */
      private int my_window_arg = 0;
      private String my_window_name = "";
      /**
       * Holds every label binding made in Form_Load; it is null before Form_Load and after
       * Form_Unload, and update_freq returns at once while it is null.
       */
      private IL_Form my_form = null;
      private PL_PollInfo poll_info = null;
      /**
       * The four frequency helpers are set only through their setters, which register this form as
       * their user event listener so userEvent can route their updates.
       */
      private IL_Label my_ne_tx_freq = null;
      private IL_Label my_fe_tx_freq = null;
      private IL_Label my_ne2_tx_freq = null;
      private IL_Label my_fe2_tx_freq = null;

      // IL_Label items for in-use icons so we can get update events
      private IL_Label inuse_nea = null;
      /**
       * getInUse and setInUse map radio 1 to inuse_nea, 2 to inuse_fea, 3 to inuse_neb and 4 to
       * inuse_feb.
       */
      private IL_Label inuse_neb = null;
      private IL_Label inuse_fea = null;
      private IL_Label inuse_feb = null;

      /**
       * Taken from the internal frame in Form_Load, after the form has been made visible.
       */
      private Graphics g = null;


		/**
		 * One SPU list and one RSU list per subtype, all built in Form_Load and reached later
		 * either directly or through ilst_spu_ary and ilst_rsu_ary.
		 */
		private ImageList ilst_spu_mx = null;
		private ImageList ilst_spu_mx12 = null;
		private ImageList ilst_spu_mxd = null;
		private ImageList ilst_rsu_mx = null;
		private ImageList ilst_rsu_mx12 = null;
		private ImageList ilst_rsu_mxd = null;
		/**
		 * Four keyed images for NE and FE RFU state; under split mount all four are null, so the
		 * RFU icons are drawn blank.
		 */
		private ImageList ilst_rfu = null;
		private ImageList ilst_link = null;
		private ImageList ilst_spu_ary[] = { null, null, null, null }; // Indexed by last_mx_subtype [lv_mx (fallback) | lv_mx | lv_mx12 | lv_mxd]
		private ImageList ilst_rsu_ary[] = { null, null, null, null }; // Indexed by last_mx_subtype [lv_mx (fallback) | lv_mx | lv_mx12 | lv_mxd]
		/**
		 * Starts true, so until a real RFU type has been read the link uses the odu images and the
		 * RFU icons stay empty.
		 */
		boolean isSplitMountRFU = true;
		/**
		 * update_radioImage resets a radio's entry to 0 before it decides the subtype, so any
		 * early return leaves 0; userEvent then retries radios still at 0, and the image getters
		 * fall back to slot 0.
		 */
		private int last_mx_subtype[] = { 0, 0, 0, 0, 0 }; // This one is 5 wide so we are 1's based and match the radio index instead of 0's based and equalling (radio index - 1)

   @Override
	public void init()
	{

      // The initialized flag makes repeat calls do nothing, so the listeners in enableEvents are
      // added only once.
      if ( initialized ) return;
      initialized = true;

      initLayout();
      // enableEvents attaches listeners to controls that initLayout creates, so it has to run
      // after initLayout; a form that was already unloaded gets no listeners.
      if( !unloaded ) enableEvents();
		super.init();
	}

	/**
	 * A negative argument pulls the form name and argument from the FormName and WindowArg
	 * data-dictionary items and resizes the form to the MDI main window (height less 25, full
	 * width); a non-negative one is stored as is. Either way the tag is reset to my_window_name,
	 * and exceptions go to Err.set.
	 */
	public void SetArg( int new_arg )
	{
		try
		{
			if( new_arg < 0 )
			{
				// Get the form name from the data dictionary
				my_window_name = EM_Global.DataDict.getItem(
					"FormName" ).globalObject( 0, 0, 0 ).getValue().toString();

				// Get the form/window argument from the data dictionary
				my_window_arg = EM_Global.DataDict.getItem(
					"WindowArg" ).globalObject( 0, 0, 0 ).getValue().toInt();


				// Resize the form to fit the MDI main window
				ResizeForm( (int)Math.rint( Proteus_AMT_EM.frm_MDIMain.getHeight() - 25 ), (int)Math.rint( Proteus_AMT_EM.frm_MDIMain.getWidth() ));
			}
			else
			{
				my_window_arg = new_arg;
			}

			setTag( new Variant( my_window_name ));
		}
		catch( Exception e )
		{
			Err.set( e, "SetArg" );
		}
	}

   @Override
   public void Form_Load()
   {
      try
      {
    	  // Reused at the end of Form_Load to read the two control-on flags.
    	  Variant value = new Variant();
         int i = 0;
         IL_Label new_label = null;

         // Set isSplitMountRFU
			updateIsSplitMountRFU();

  			// Init ilst_spu
			ilst_spu_mx = new ImageList();
			// updateIsSplitMountRFU has just run while ilst_link is still null, so it only sets
			// the flag; setupIlstRFU and setupIlstLink below then load images that match it.
			setupIlstSPU( ilst_spu_mx, "lv_mx" );
			ilst_spu_ary[1] = ilst_spu_mx;
			// Slot 0 holds the same lv_mx instance, so a radio whose subtype is still 0 is drawn
			// with the lv_mx images.
			ilst_spu_ary[0] = ilst_spu_mx; // Fall back on lv_mx for unprovisioned radios
			ilst_spu_mx12 = new ImageList();
			setupIlstSPU( ilst_spu_mx12, "lv_mx12" );
			ilst_spu_ary[2] = ilst_spu_mx12;
			ilst_spu_mxd = new ImageList();
			// The index each list takes here must equal the subtype value update_radioImage
			// stores: 1 for lv_mx, 2 for lv_mx12, 3 for lv_mxd.
			setupIlstSPU( ilst_spu_mxd, "lv_mxd" );
			ilst_spu_ary[3] = ilst_spu_mxd;

  			// Init ilst_rsu
			ilst_rsu_mx = new ImageList();
			setupIlstRSU( ilst_rsu_mx, "lv_mx" );
			ilst_rsu_ary[1] = ilst_rsu_mx;
			// Same fallback as the SPU array, so getLastRSUIlst also yields lv_mx for subtype 0.
			ilst_rsu_ary[0] = ilst_rsu_mx; // Fall back on lv_mx for unprovisioned radios
			ilst_rsu_mx12 = new ImageList();
			setupIlstRSU( ilst_rsu_mx12, "lv_mx12" );
			ilst_rsu_ary[2] = ilst_rsu_mx12;
			ilst_rsu_mxd = new ImageList();
			setupIlstRSU( ilst_rsu_mxd, "lv_mxd" );
			ilst_rsu_ary[3] = ilst_rsu_mxd;

			// Init ilst_rfu
			setupIlstRFU();

			// Init ilst_link
			setupIlstLink();

         // Make the form visible
         setVisible( true );

         // Restore the saved form coordinates.
         EM_Support.getFormCoordinates( this );

         // Get a graphics object for the form ...
         g = getInternalFrame().getGraphics();

         // Dynamic form arguments, tag, and others.
         SetArg( -1 );

         // Set pointer for MDI form.
         setmy_MDI_form(Proteus_AMT_EM.frm_MDIMain );

         // Set up the LIM type tables
         set_lim_type_tables();

         // Use Data Binding for Form Controls ...
         my_form = new IL_Form();

			// neRadioPos
			new_label = new IL_Label();
			// The position bindings give their helper a displayFormat; most other display bindings
			// pass null for the helper.
			new_label.displayFormat = "%%:";
			// The first globalObject index is the radio number used across this class: 1 for ne, 2
			// for fe, 3 for ne2 and 4 for fe2; update_freq and inUse_UpdateDisplay read it back
			// through objectId.getIndex(1).
			my_form.BindLabel( "neRadioPos", new_label, lbl_NePriPos, EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( 1, 0, 0 ), null );

			// neRadioName
			my_form.BindLabel( "neRadioName", null, lbl_radio_name_1, EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( 1, 0, 0 ), null );

			// neLanIpAddr
			my_form.BindLabel( "neLanIpAddr", null, lbl_ip_addr_1, EM_Global.DataDict.getItem( "mnPrIPIfConfIPAddr" ).globalObject( 1, 2, 0 ), null );

			// neTxPwr
			my_form.BindLabel( "neCurTxPwr", null, lbl_tx_power_1, EM_Global.DataDict.getItem( "SIM_TxPower" ).globalObject( 1, 0, 0 ), null );

			// neCurRSL
			my_form.BindLabel( "neCurRSL", null, lbl_rsl_1, EM_Global.DataDict.getItem( "SIM_RSL" ).globalObject( 1, 0, 0 ), null );

			// neBER
			my_form.BindLabel( "neBER", null, lbl_est_ber_1, EM_Global.DataDict.getItem( "mnPrPerfCustIntBER" ).globalObject( 1, 0, 0 ), null );

         // neTxFreq
			setmy_ne_tx_freq( new IL_Label());
			// Passing the helper through setmy_ne_tx_freq first means this form receives its
			// update events; userEvent sends them to my_ne_tx_freq_UpdateDisplay.
			my_form.BindLabel( "neTxFreq", getmy_ne_tx_freq(), lbl_tx_freq_1, EM_Global.DataDict.getItem( "mnPrODUConfTxFreq" ).globalObject( 1, 0, 0 ), null );


         // ne2 only when linkIsProtected
			if( isLinkProtected )
			{
				// ne2RadioPos
				new_label = new IL_Label();
				new_label.displayFormat = "%%:";
				// The ne2 and fe2 bindings exist only for a protected link; update_freq relies on
				// getItem throwing IndexOutOfBoundsException when "ne2TxFreq" or "fe2TxFreq" was
				// never bound.
				my_form.BindLabel( "ne2RadioPos", new_label, lbl_NeSecPos, EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( 3, 0, 0 ), null );

				// ne2RadioName
				my_form.BindLabel( "ne2RadioName", null, lbl_radio_name_3, EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( 3, 0, 0 ), null );

				// ne2LanIpAddr
				my_form.BindLabel( "ne2LanIpAddr", null, lbl_ip_addr_3, EM_Global.DataDict.getItem( "mnPrIPIfConfIPAddr" ).globalObject( 3, 2, 0 ), null );

				// ne2TxPwr
				my_form.BindLabel( "ne2CurTxPwr", null, lbl_tx_power_3, EM_Global.DataDict.getItem( "SIM_TxPower" ).globalObject( 3, 0, 0 ), null );

				// ne2CurRSL
				my_form.BindLabel( "ne2CurRSL", null, lbl_rsl_3, EM_Global.DataDict.getItem( "SIM_RSL" ).globalObject( 3, 0, 0 ), null );

				// ne2BER
				my_form.BindLabel( "ne2BER", null, lbl_est_ber_3, EM_Global.DataDict.getItem( "mnPrPerfCustIntBER" ).globalObject( 3, 0, 0 ), null );

				// ne2TxFreq
				setmy_ne2_tx_freq( new IL_Label());
				my_form.BindLabel( "ne2TxFreq", getmy_ne2_tx_freq(), lbl_tx_freq_3, EM_Global.DataDict.getItem( "mnPrODUConfTxFreq" ).globalObject( 3, 0, 0 ), null );

			}
			else
			{
				// Hide these fields when linkIsProtected == false
				lbl_NeSecPos.setVisible( false );
				// Unprotected links keep the radio 3 labels hidden, and nothing is bound to them.
				lbl_radio_name_3.setVisible( false );
				lbl_ip_addr_3.setVisible( false );
				lbl_tx_power_3.setVisible( false );
				lbl_rsl_3.setVisible( false );
				lbl_est_ber_3.setVisible( false );
				lbl_tx_freq_3.setVisible( false );
				tag_NeSecIp.setVisible( false );
			}

			// fe

			// fePriPos
			new_label = new IL_Label();
			new_label.displayFormat = "%%:";
			// The FE side binds the same items as the NE side, using radio index 2 in every
			// globalObject call.
			my_form.BindLabel( "feRadioPos", new_label, lbl_FePriPos, EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( 2, 0, 0 ), null );

			// feRadioName
			my_form.BindLabel( "feRadioName", null, lbl_radio_name_2, EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( 2, 0, 0 ), null );

			// feLanIpAddr
			my_form.BindLabel( "feLanIpAddr", null, lbl_ip_addr_2, EM_Global.DataDict.getItem( "mnPrIPIfConfIPAddr" ).globalObject( 2, 2, 0 ), null );

			// feTxPwr
			my_form.BindLabel( "feCurTxPwr", null, lbl_tx_power_2, EM_Global.DataDict.getItem( "SIM_TxPower" ).globalObject( 2, 0, 0 ), null );

			// feCurRSL
			my_form.BindLabel( "feCurRSL", null, lbl_rsl_2, EM_Global.DataDict.getItem( "SIM_RSL" ).globalObject( 2, 0, 0 ), null );

			// feBER
			my_form.BindLabel( "feBER", null, lbl_est_ber_2, EM_Global.DataDict.getItem( "mnPrPerfCustIntBER" ).globalObject( 2, 0, 0 ), null );

         // feTxFreq
			setmy_fe_tx_freq( new IL_Label());
			my_form.BindLabel( "feTxFreq", getmy_fe_tx_freq(), lbl_tx_freq_2, EM_Global.DataDict.getItem( "mnPrODUConfTxFreq" ).globalObject( 2, 0, 0 ), null );

	      // fe2 only when linkIsProtected
			if( isLinkProtected )
			{
				// fe2RadioPos
				new_label = new IL_Label();
				new_label.displayFormat = "%%:";
				// Radio 4 is bound only when the link is protected, matching the radio 3 block
				// above.
				my_form.BindLabel( "fe2RadioPos", new_label, lbl_FeSecPos, EM_Global.DataDict.getItem( "SIM_RadioPosition" ).globalObject( 4, 0, 0 ), null );

				// fe2RadioName
				my_form.BindLabel( "fe2RadioName", null, lbl_radio_name_4, EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( 4, 0, 0 ), null );

				// fe2LanIpAddr
				my_form.BindLabel( "fe2LanIpAddr", null, lbl_ip_addr_4, EM_Global.DataDict.getItem( "mnPrIPIfConfIPAddr" ).globalObject( 4, 2, 0 ), null );

				// fe2TxPwr
				my_form.BindLabel( "fe2CurTxPwr", null, lbl_tx_power_4, EM_Global.DataDict.getItem( "SIM_TxPower" ).globalObject( 4, 0, 0 ), null );

				// fe2CurRSL
				my_form.BindLabel( "fe2CurRSL", null, lbl_rsl_4, EM_Global.DataDict.getItem( "SIM_RSL" ).globalObject( 4, 0, 0 ), null );

				// fe2BER
				my_form.BindLabel( "fe2BER", null, lbl_est_ber_4, EM_Global.DataDict.getItem( "mnPrPerfCustIntBER" ).globalObject( 4, 0, 0 ), null );

	         // fe2TxFreq
				setmy_fe2_tx_freq( new IL_Label());
				// Registered through the setter so userEvent can route its events to
				// my_fe2_tx_freq_UpdateDisplay.
				my_form.BindLabel( "fe2TxFreq", getmy_fe2_tx_freq(), lbl_tx_freq_4, EM_Global.DataDict.getItem( "mnPrODUConfTxFreq" ).globalObject( 4, 0, 0 ), null );
			}
			else
			{
				// Hide these fields when linkIsProtected == false
				lbl_FeSecPos.setVisible( false );
				// Unprotected links keep the radio 4 labels hidden as well.
				lbl_radio_name_4.setVisible( false );
				lbl_ip_addr_4.setVisible( false );
				lbl_tx_power_4.setVisible( false );
				lbl_rsl_4.setVisible( false );
				lbl_est_ber_4.setVisible( false );
				lbl_tx_freq_4.setVisible( false );
				tag_FeSecIp.setVisible( false );
			}

			// Hidden IL_Labels for the in-use icons so we get update events.
			setInUse( 1, new IL_Label());
			// These bindings pass no visible control; the helper labels exist only so that changes
			// in the online state reach userEvent and then inUse_UpdateDisplay.
			my_form.BindLabel( "hidden_InUse_NEA", getInUse( 1 ), null, EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( 1, 0, 0 ), null );
			setInUse( 2, new IL_Label());
			my_form.BindLabel( "hidden_InUse_FEA", getInUse( 2 ), null, EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( 2, 0, 0 ), null );
			// In-use helpers for radios 3 and 4 are created only on a protected link, so
			// getInUse(3) and getInUse(4) return null otherwise.
			if( isLinkProtected )
			{
				setInUse( 3, new IL_Label());
				my_form.BindLabel( "hidden_InUse_NEB", getInUse( 3 ), null, EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( 3, 0, 0 ), null );
				setInUse( 4, new IL_Label());
				my_form.BindLabel( "hidden_InUse_FEB", getInUse( 4 ), null, EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( 4, 0, 0 ), null );
			}

			// The link and FE RFU icons are drawn first; update_link also refreshes the in-use
			// icons of radios 2 and 4.
			update_link();
			for( int radio_id = 1; radio_id <= 4; radio_id++ )
			{
				// On an unprotected link the loop stops when radio_id reaches 3, so only radios 1
				// and 2 are drawn; on a protected link it runs through all four.
				if ( radio_id != 1 && radio_id != 2 && ! isLinkProtected ) break; // Don't update radios we have NOT drawn
				update_radio( radio_id ); // Update Nodes
			}

		  value.set( EM_Global.DataDict.getItem( "mnPrRadStatControlOn" ).globalObject( 1, 0, 0 ).getValue());
		  // An error value in the dictionary reads as false, so a radio without the element shows
		  // its control-on flag as off.
		  my_toggle_minor[ 1 ] = ( value.isError() ? new Variant( false ) : value ).toBoolean();
		  value.set( EM_Global.DataDict.getItem( "mnPrRadStatControlOn" ).globalObject( 2, 0, 0 ).getValue());
		  my_toggle_minor[ 2 ] = ( value.isError() ? new Variant( false ) : value ).toBoolean();

        // Polling starts only after all bindings exist, so early updates find their labels;
        // Form_Unload stops it.
        startLocalRadioPolling( my_form );
      }
      catch( Exception e )
      {
         Err.set( e, "Form_Load" );

      }
   }

	/**
	 * Configures the list, loads its four images, then names each slot by position, so slots 0 to
	 * 3 here have to match the file order in setIlstSPUImages; the image getters later find images
	 * by these keys, not by slot.
	 */
	public void setupIlstSPU( ImageList ilst_spu, String prefix )
	{
		ilst_spu.setName( prefix + "_spu" );
		ilst_spu.setBackground( SystemColor.window );
		ilst_spu.setImageWidth( 0 );
		ilst_spu.setImageHeight( 0 );
		ilst_spu.setVisible( true );
		setIlstSPUImages( ilst_spu, prefix );
		ilst_spu.getListImages().getItem( 0 ).setKey( "SPU_Avail" );
		ilst_spu.getListImages().getItem( 0 ).setData( "SPU_Avail" );
		ilst_spu.getListImages().getItem( 1 ).setKey( "SPU_Unavail" );
		ilst_spu.getListImages().getItem( 1 ).setData( "SPU_Unavail" );
		ilst_spu.getListImages().getItem( 2 ).setKey( "PAN_Avail" );
		ilst_spu.getListImages().getItem( 2 ).setData( "PAN_Avail" );
		ilst_spu.getListImages().getItem( 3 ).setKey( "PAN_Unavail" );
		ilst_spu.getListImages().getItem( 3 ).setData( "PAN_Unavail" );
	}

	private void setIlstSPUImages( ImageList ilst_spu, String prefix )
	{
		// File names are built as images folder + prefix + suffix; for example, prefix "lv_mx12"
		// loads "lv_mx12_spu_avail.png" into slot 0.
		ilst_spu.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_spu_avail.png" ).getImage() );
		ilst_spu.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_spu_unavail.png" ).getImage() );
		ilst_spu.setImage( 2, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_pan_avail.png" ).getImage() );
		ilst_spu.setImage( 3, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_pan_unavail.png" ).getImage() );
	}

	/**
	 * Same pattern as setupIlstSPU but with two slots at 461 by 43; slot 0 becomes RSU_Avail and
	 * slot 1 RSU_Unavail.
	 */
	public void setupIlstRSU( ImageList ilst_rsu, String prefix )
	{
		ilst_rsu.setName( prefix + "_rsu" );
		ilst_rsu.setBackground( SystemColor.window );
		ilst_rsu.setImageWidth( 461 );
		ilst_rsu.setImageHeight( 43 );
		ilst_rsu.setVisible( true );
		setIlstRSUImages( ilst_rsu, prefix );
		ilst_rsu.getListImages().getItem( 0 ).setKey( "RSU_Avail" );
		ilst_rsu.getListImages().getItem( 0 ).setData( "RSU_Avail" );
		ilst_rsu.getListImages().getItem( 1 ).setKey( "RSU_Unavail" );
		ilst_rsu.getListImages().getItem( 1 ).setData( "RSU_Unavail" );
	}

	private void setIlstRSUImages( ImageList ilst_rsu, String prefix )
	{
		// For example, prefix "lv_mxd" loads "lv_mxd_rsu_prot_avail.png" and
		// "lv_mxd_rsu_prot_unavail.png".
		ilst_rsu.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_rsu_prot_avail.png" ).getImage() );
		ilst_rsu.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + prefix + "_rsu_prot_unavail.png" ).getImage() );
	}

	/**
	 * Creates ilst_rfu on every call and keys its four slots NE_RFU_Avail, NE_RFU_Unavail,
	 * FE_RFU_Avail and FE_RFU_Unavail, the names that getRFUAvailableImage and
	 * getRFUUnavailableImage build.
	 */
	public void setupIlstRFU()
	{
		ilst_rfu = new ImageList();
		ilst_rfu.setName( "ilst_rfu" );
		ilst_rfu.setBackground( SystemColor.window );
		ilst_rfu.setImageWidth( 461 );
		ilst_rfu.setImageHeight( 25 );
		ilst_rfu.setVisible( true );
		setIlstRFUImages();
		ilst_rfu.getListImages().getItem( 0 ).setKey( "NE_RFU_Avail" );
		ilst_rfu.getListImages().getItem( 0 ).setData( "NE_RFU_Avail" );
		ilst_rfu.getListImages().getItem( 1 ).setKey( "NE_RFU_Unavail" );
		ilst_rfu.getListImages().getItem( 1 ).setData( "NE_RFU_Unavail" );
		ilst_rfu.getListImages().getItem( 2 ).setKey( "FE_RFU_Avail" );
		ilst_rfu.getListImages().getItem( 2 ).setData( "FE_RFU_Avail" );
		ilst_rfu.getListImages().getItem( 3 ).setKey( "FE_RFU_Unavail" );
		ilst_rfu.getListImages().getItem( 3 ).setData( "FE_RFU_Unavail" );
	}

	private void setIlstRFUImages()
	{
		// The images depend on isSplitMountRFU read at call time; updateIsSplitMountRFU calls this
		// again when the flag changes.
		if( isSplitMountRFU )
		{
			// Split mount draws no RFU images
			ilst_rfu.setImage( 0,   (Image) null );
			ilst_rfu.setImage( 1,   (Image) null );
			ilst_rfu.setImage( 2,   (Image) null );
			ilst_rfu.setImage( 3,   (Image) null );
		}
		else
		{
			ilst_rfu.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + "lv_mx_rfu_ne_avail.png" ).getImage() );
			ilst_rfu.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + "lv_mx_rfu_ne_unavail.png" ).getImage() );
			ilst_rfu.setImage( 2, new ImageIcon( EM_Support.getImagesFolder() + "lv_mx_rfu_fe_avail.png" ).getImage() );
			ilst_rfu.setImage( 3, new ImageIcon( EM_Support.getImagesFolder() + "lv_mx_rfu_fe_unavail.png" ).getImage() );
		}
	}

	/**
	 * Only the two link images depend on isSplitMountRFU, so their keys Link_OK and Link_Down stay
	 * the same whichever set is loaded.
	 */
	public void setupIlstLink()
	{
		ilst_link = new ImageList();
		ilst_link.setName( "ilst_link" );
		ilst_link.setBackground( SystemColor.window );
		ilst_link.setImageWidth( 203 );
		ilst_link.setImageHeight( 67 );
		ilst_link.setVisible( true );
		setIlstLinkImages();
		ilst_link.getListImages().getItem( 0 ).setKey( "Link_OK" );
		ilst_link.getListImages().getItem( 0 ).setData( "Link_OK" );
		ilst_link.getListImages().getItem( 1 ).setKey( "Link_Down" );
		ilst_link.getListImages().getItem( 1 ).setData( "Link_Down" );
	}

	public void setIlstLinkImages()
	{
		if( isSplitMountRFU )
		{
			// Split mount, including any RFU type other than "AllIn", uses the odu link images;
			// otherwise the antenna ones are used.
			ilst_link.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + "lv_x_odu_linkup.png" ).getImage() );
			ilst_link.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + "lv_x_odu_linkdown.png" ).getImage() );
		}
		else
		{
			ilst_link.setImage( 0, new ImageIcon( EM_Support.getImagesFolder() + "lv_x_antenna_linkup.png" ).getImage() );
			ilst_link.setImage( 1, new ImageIcon( EM_Support.getImagesFolder() + "lv_x_antenna_linkdown.png" ).getImage() );
		}
	}


   @Override
   public void Form_Unload( int Cancel )
   {
      try
      {
         // Save/persist user's preferences (coordinates).
         EM_Support.writeFormCoordinates( this );
         // Passing null through the setters removes this form as listener on each old helper
         // before the reference is dropped.
         setmy_ne_tx_freq((IL_Label) null );
         setmy_fe_tx_freq((IL_Label) null );
         setmy_ne2_tx_freq((IL_Label) null );
         setmy_fe2_tx_freq((IL_Label) null );

         // Release the in-use IL_Labels
			setInUse( 1, null );
			setInUse( 2, null );
			setInUse( 3, null );
			setInUse( 4, null );

         // Bindings are released before my_form is set to null; from then on update_freq returns
         // at once.
         my_form.Unbind();
         my_form = (IL_Form) null;

         setmy_MDI_form( null );


         // ============================
         // Set the LastConnectState property
         EM_Support.setProperty( "LastConnectState.RadioType", "8000750" );
         // SplitMount or AllIn.
         EM_Support.setProperty( "LastConnectState.RFUType", isSplitMountRFU ? "SplitMount" : "AllIn" );
    	 // Records the last connection as strings: RFU type "SplitMount" or "AllIn", and
    	 // protection "True" or "False".
    	 EM_Support.setProperty( "LastConnectState.RadioIsProtected", isLinkProtected ? "True" : "False" );
         // ============================


			// cleanup
			img_lim_a_1.setImage( (Image) null );
			img_lim_b_1.setImage( (Image) null );
			img_lim_a_2.setImage( (Image) null );
			img_lim_b_2.setImage( (Image) null );
			img_lim_a_3.setImage( (Image) null );
			img_lim_b_3.setImage( (Image) null );
			img_lim_a_4.setImage( (Image) null );
			img_lim_b_4.setImage( (Image) null );

			// stop polling
			stopLocalRadioPolling();

      }
      catch( Exception e )
      {
         Err.set( e, "Form_Unload" );

      }
   }

	/**
	 * Opens TribsCfgTable when the radio part number is "0000000" or "8000750", and TribConfig for
	 * any other, passing limIndex in both cases; errors go to Err.set.
	 */
	private void loadLIMConfig( int limIndex )
	{
		try
		{
			String radioPartNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
			if( ( radioPartNum.equals( "0000000" )) || ( radioPartNum.equals( "8000750" )))
			{
				// Load LIM Table Config
		      EM_Support.EM_ShowForm( "TribsCfgTable", limIndex );
			}
			else
			{
		      EM_Support.EM_ShowForm( "TribConfig", limIndex );
			}
		}
		catch( Exception e )
		{
			Err.set( e, "loadLIMConfig" );
		}
	}

	private void lbl_lim_a_Click( int index )
	{
		// The index argument is not used; LIM A clicks always open configuration for 1.
		loadLIMConfig( 1 );
	}

	private void lbl_lim_b_Click( int index )
	{
		// LIM B clicks always open configuration for 2, whatever the index.
		loadLIMConfig( 2 );
	}

	private void lbl_major_Click( int index )
	{
		// 1 = NEA
		try
		{
      // Opens the Alarms form with the radio index passed in.
      EM_Support.EM_ShowForm( "Alarms", index );
    }
		catch( Exception e )
		{
			Err.set( e, "lbl_major_Click" );
		}
	}

	private void lbl_minor_Click( int index )
	{
		// 1 = NEA
		try
		{
      EM_Support.EM_ShowForm( "Alarms", index );
    }
		catch( Exception e )
		{
			Err.set( e, "lbl_minor_Click" );
		}
	}

	private void lbl_ODU_Click( int index )
	{
		try
		{
      // Opens ODUConfig with -1 whatever the index.
      EM_Support.EM_ShowForm( "ODUConfig", -1 );
    }
		catch( Exception e )
		{
			Err.set( e, "lbl_ODU_Click" );
		}
	}

	private void lbl_power_Click( int index )
	{
		// 1 = NEA
		try
		{
      EM_Support.EM_ShowForm( "Alarms", index );
    }
		catch( Exception e )
		{
			Err.set( e, "lbl_power_Click" );
		}
	}

	private void my_MDI_form_Rescale( int height, int width )
	{
		try
		{
			// Sizes come from the MDI form itself, not from the height and width arguments, and
			// unlike SetArg no 25 is subtracted from the height.
			ResizeForm( (int)Math.rint( getmy_MDI_form().getHeight() ), (int)Math.rint( getmy_MDI_form().getWidth() ));
		}
		catch(Exception e)
		{
			Err.set( e, "my_MDI_form_Rescale" );
		}
	}


	// Updates the isSplitMountRFU variable. We've made it just as simple as an AllIn vs. *non*-AllIn distinction.
	private void updateIsSplitMountRFU()
	{
		// While localRadio is 0 or -1 the flag keeps its current value.
		if( localRadio == 0 || localRadio == -1 )
			return;

		String rfuType = EM_Global.EM_RadioTypeData.getRFUType();
		boolean oldIsSplitMountRFU = isSplitMountRFU;
		// Any RFU type text other than "AllIn" sets split mount.
		isSplitMountRFU = ! rfuType.equals( "AllIn" ); // we treat unprovisioned as SplitMount

		// Repainting happens only when the flag actually changes and the image lists exist; during
		// Form_Load ilst_link is still null, so only the flag is set.
		if( oldIsSplitMountRFU != isSplitMountRFU && ilst_link != null )
		{
			setIlstLinkImages(); // Makes our images match our isSplitMountRFU setting.
			update_link(); // Repaints link. Setting has changed.
			setIlstRFUImages();
			// The NE RFU icon shows as available only when localRadio is positive and reachable.
			if ( localRadio > 0 && isRadioReachable( localRadio )) // Repaints RFU icons. Setting has changed.
				img_rfu_ne.setImage( getRFUAvailableImage( true ));
			else
				img_rfu_ne.setImage( getRFUUnavailableImage( true ));
		}
   }


	/**
	 * For a reachable radio the split-mount setting is checked again first; if it changed,
	 * updateIsSplitMountRFU has already redrawn the link and the NE RFU icon, and the radio's own
	 * images wait for a later call. An unreachable radio is faded.
	 */
	@Override
	// LV Windows - Updates the indicators for the radio passed
	protected void update_radio( int radio_id )
	{
		boolean avail = false;
		try
		{
			avail = isRadioReachable( radio_id );

			if( avail )
			{
				boolean oldIsSplit = isSplitMountRFU;
				updateIsSplitMountRFU();

				if( oldIsSplit == isSplitMountRFU )
					update_radioImage( radio_id );
			}
			else
				fade_radio( radio_id );
		}
		catch( Exception e )
		{
			Err.set( e, "update_radio" );
		}
   }

	private void update_radioImage( int radio_id )
	{
		ImageList ilst_spu = null;
		ImageList ilst_rsu = null;
		int prot_type = 0;
		boolean isMXDRadio = false;

      // Returns before drawing when radio_id is below 1 or localRadio is -1.
      if ( radio_id < 1 || localRadio == -1 ) return; // cleanup/bail

      // The NE RFU icon is set available only when this call is for localRadio itself; when
      // localRadio is unreachable, calls for radio 1 or 3 mark it unavailable.
      if ( isRadioReachable( localRadio ))
		{
      	if ( radio_id == localRadio )
				img_rfu_ne.setImage( getRFUAvailableImage( true ));
      }
		else
		{
			if ( radio_id == 1 || radio_id == 3 )
				img_rfu_ne.setImage( getRFUUnavailableImage( true ));
		}

      // Reset first so that any of the returns below leaves subtype 0, which maps to the lv_mx
      // fallback lists and makes userEvent try this radio again.
      last_mx_subtype[radio_id] = 0;
      int tli_type = EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled" ).globalObject( radio_id, 2, 0 ).getValue().toInt();
      EM_Global.DataDict.getItem( "mnPrInventModPartText" ).globalObject( radio_id, 21, 0 ).getValue().toString();
      isMXDRadio = EM_Global.EM_RadioTypeData.isMXDRadio( radio_id );
		prot_type = EM_Global.DataDict.getItem( "mnPrRadStatProtType" ).globalObject( radio_id, 0, 0 ).getValue().toInt();

		EM_Global.DataDict.getItem( "mnPrInventModPartText" ).globalObject( radio_id, 20, 0 ).getValue().toString();
		// An error on part text index 21 ends drawing for this radio; the subtype stays 0.
		if ( EM_Global.DataDict.getItem( "mnPrInventModPartText" ).globalObject( radio_id, 21, 0 ).getErrorId() != 0 ) return; // bail - unprovisioned
		// Subtype choice: an MXD radio gets 3; otherwise a LIM type of 45 gets 2 (lv_mx12) and any
		// other value gets 1 (lv_mx). An error on the element needed for that branch returns
		// first.
		if ( isMXDRadio )
		{
			if (  EM_Global.DataDict.getItem( "mnPrRadStatProtType" ).globalObject( radio_id, 0, 0 ).getErrorId() != 0 ) return; // bail - unprovisioned
			last_mx_subtype[radio_id] = 3;
			ilst_spu = ilst_spu_mxd;
			ilst_rsu = ilst_rsu_mxd;
		}
		else // is regular MX radio
		{
			if (  EM_Global.DataDict.getItem( "mnPrLIMConfTypeInstalled" ).globalObject( radio_id, 2, 0 ).getErrorId() != 0 ) return; // bail - unprovisioned
			if ( tli_type == 45 )
			{
				last_mx_subtype[radio_id] = 2;
				// ilst_spu_ary[2] is the same object as ilst_spu_mx12, set in Form_Load.
				ilst_spu = ilst_spu_ary[2];
				ilst_rsu = ilst_rsu_mx12;
			}
			else
			{
				last_mx_subtype[radio_id] = 1;
				ilst_spu = ilst_spu_mx;
				ilst_rsu = ilst_rsu_mx;
			}
		}

      // Set building blocks
		VbImage panImage = null;
		VbImage spuImage;
		VbImage rsuImage;

		// MXD drawing covers radios 1 and 2 only; a prot_type of 2 puts the SPU image on img_idu_1
		// and the pan on img_idu_3 for radio 1, and any other value swaps them. Radio 2 follows
		// the same rule with img_idu_2 and img_idu_4.
		if( isMXDRadio )
		{
			// Set spuImage based on mnPrRadStatProtType
			prot_type = EM_Global.DataDict.getItem( "mnPrRadStatProtType" ).globalObject( radio_id, 0, 0 ).getValue().toInt();
			switch( radio_id )
			{
				case 1:
					spuImage = ( prot_type == 2 ) ? img_idu_1 : img_idu_3;
					panImage = ( prot_type == 2 ) ? img_idu_3 : img_idu_1;
					rsuImage = img_rsu_ne;
					break;
				case 2:
					spuImage = ( prot_type == 2 ) ? img_idu_2 : img_idu_4;
					panImage = ( prot_type == 2 ) ? img_idu_4 : img_idu_2;
					rsuImage = img_rsu_fe;
					break;
				default:
					return; // Only radios 1 & 2 for MXD
			}
		}
		else // is regular MX radio
		{
			// Set spuImage based on radio_id
			switch( radio_id )
			{
				// For a regular radio, radios 3 and 4 get no pan image; panImage stays null for
				// them and is used only for radios 1 and 2 on an unprotected link.
				case 1:
					spuImage = img_idu_1;
					panImage = img_idu_3;
					rsuImage = img_rsu_ne;
					break;
				case 2:
					spuImage = img_idu_2;
					panImage = img_idu_4;
					rsuImage = img_rsu_fe;
					break;
				case 3:
					spuImage = img_idu_3;
					rsuImage = img_rsu_ne;
					break;
				case 4:
					spuImage = img_idu_4;
					rsuImage = img_rsu_fe;
					break;
				default:
					return;
			}
		}

      // Enact appearance
		if ( isEndAvailable( radio_id )) rsuImage.setImage( getRSUAvailableImage( ilst_rsu ));
		else rsuImage.setImage( getRSUUnavailableImage( ilst_rsu ));
		// The RSU image is set for every radio that gets this far; SPU, LIM and in-use updates
		// follow only on a protected link or for radios 1 and 2.
		if ( isLinkProtected || radio_id == 1 || radio_id == 2 ) // radios 3 & 4 for non-protected don't need anything else drawn
		{
			spuImage.setImage( getRadioAvailableImage( ilst_spu ));
			update_lim( radio_id, 1 );
			update_lim( radio_id, 2 );
			update_inuse( radio_id );
			// On an unprotected link the other IDU slot shows the pan image, and the in-use icon
			// of radio 3 or 4 is refreshed, which update_inuse clears because the link is
			// unprotected.
			if( ! isLinkProtected )
			{
				panImage.setImage( getPanAvailableImage( ilst_spu ));
				update_inuse( radio_id == 1 ? 3 : 4 ); // standby IDU for non-protected
			}
		}
		// set_banner_title is called again for subtypes 2 and 3 only.
		if( last_mx_subtype[radio_id] != 1 ) // Reset banner title for non-MX subtypes
			set_banner_title();
	}

	private boolean isNE( int radioIndex )
	{
		// Radios 1 and 3 make up the NE pair; 2 and 4 the FE pair.
		return radioIndex == 1 || radioIndex == 3;
	}

	/**
	 * An end counts as available if the radio or the other radio at its end is reachable. On an
	 * unprotected link radios 1 and 2 have no partner; radios 3 and 4 always check theirs. For
	 * example, radio 3 unreachable with radio 1 reachable returns true.
	 */
	private boolean isEndAvailable( int radioIndex )
	{
		if( isRadioReachable( radioIndex )) return true;

		int other_radio; // The other radio at the same end (i.e., 'site')
		switch( radioIndex )
		{
			case 1:
				if ( ! isLinkProtected ) return false;
				other_radio = 3;
				break;
			case 2:
				if ( ! isLinkProtected ) return false;
				other_radio = 4;
				break;
			case 3:
				other_radio = 1;
				break;
			case 4:
				other_radio = 2;
				break;
			default:
				return false;
		}
		return isRadioReachable( other_radio );
	}


	@Override
	protected void fade_radio( int radio_id )
	{
		// In-use icons are forced to Not_In_Use only on a protected link.
		if( isLinkProtected )
			clear_inuse( radio_id );
		EM_Global.EM_RadioTypeData.isMXDRadio( radio_id );
		// Any radio_id other than 1, 2 or 3 selects img_idu_4.
		VbImage spuImage = ( radio_id == 1 ? img_idu_1 : ( radio_id == 2 ? img_idu_2 : ( radio_id == 3 ? img_idu_3 : img_idu_4 )));

		// Images come from the list of the last subtype drawn for this radio, so a faded radio
		// keeps its look.
		if ( isLinkProtected || radio_id == 1 || radio_id == 2 ) // we only fade radios 1 & 2 if unprotected
		{
			spuImage.setImage( getRadioUnavailableImage( getLastSPUIlst( radio_id )));
			if ( ! isLinkProtected )
				(( radio_id == 1 ? img_idu_3 : img_idu_4 )).setImage( getPanUnavailableImage( getLastSPUIlst( radio_id )));
		}

		// Fading localRadio marks the link and FE RFU down and fades every other radio and RSU;
		// those nested calls take the else branch because their id differs from localRadio, so the
		// recursion is one level deep.
		if ( radio_id == localRadio )
		{
			img_link.setImage( ilst_link.getListImages().getItem( "Link_Down" ).getImage());
			img_rfu_fe.setImage( getRFUUnavailableImage( false ));
			for( int i = 1; i <= 4; i++ ) // Fade the other radio units and their RSU's
			{
				if ( i == localRadio ) continue;
				fade_radio( i );
				fade_rsu( i );
			}
		}
		else
			conditionallyFadeRSU( radio_id ); // fade the RSU only if neither radio at this end is reachable

		// The NE RFU icon turns unavailable when the faded radio is local, when localRadio is 0 or
		// negative, or when localRadio is unreachable.
		if ( localRadio == radio_id || localRadio <= 0 || ! isRadioReachable( localRadio ))
			img_rfu_ne.setImage( getRFUUnavailableImage( true ));
   }

	private void conditionallyFadeRSU( int radio_id )
   {
		// The RSU stays lit while either radio at this end is reachable.
		if ( isEndAvailable( radio_id )) return;
		fade_rsu( radio_id );
   }

	private void fade_rsu( int radio_id )
	{
		// Radios 1 and 3 share img_rsu_ne; 2 and any other id use img_rsu_fe.
		VbImage rsuImage = ( radio_id == 1 ? img_rsu_ne : ( radio_id == 2 ? img_rsu_fe : ( radio_id == 3 ? img_rsu_ne : img_rsu_fe )));
		EM_Global.EM_RadioTypeData.isMXDRadio( radio_id );
		rsuImage.setImage( getRSUUnavailableImage( getLastRSUIlst( radio_id )));
	}

	/**
	 * Looks up by key, not slot, so any SPU list built by setupIlstSPU works here.
	 */
	Image getRadioAvailableImage( ImageList ilst_spu ) // Generic enough so we pass in ilst_spu
  	{
		return ilst_spu.getListImages().getItem( "SPU_Avail" ).getImage();
	}

	Image getRadioUnavailableImage( ImageList ilst_spu ) // Generic enough so we pass in ilst_spu
  	{
		return ilst_spu.getListImages().getItem( "SPU_Unavail" ).getImage();
	}

	Image getPanAvailableImage( ImageList ilst_spu ) // Generic enough so we pass in ilst_spu
  	{
		return ilst_spu.getListImages().getItem( "PAN_Avail" ).getImage();
	}

	Image getPanUnavailableImage( ImageList ilst_spu ) // Generic enough so we pass in ilst_spu
  	{
		return ilst_spu.getListImages().getItem( "PAN_Unavail" ).getImage();
	}

	Image getRSUAvailableImage( ImageList ilst_rsu )
  	{
		return ilst_rsu.getListImages().getItem( "RSU_Avail" ).getImage();
	}

	Image getRSUUnavailableImage( ImageList ilst_rsu )
  	{
		return ilst_rsu.getListImages().getItem( "RSU_Unavail" ).getImage();
	}

	/**
	 * Builds the key from the end, for example true gives "NE_RFU_Avail"; under split mount the
	 * stored image is null.
	 */
	Image getRFUAvailableImage( boolean isNearEnd )
  	{
		return ilst_rfu.getListImages().getItem( ( isNearEnd ? "NE" : "FE" ) + "_RFU_Avail" ).getImage();
	}

	Image getRFUUnavailableImage( boolean isNearEnd )
  	{
		return ilst_rfu.getListImages().getItem( ( isNearEnd ? "NE" : "FE" ) + "_RFU_Unavail" ).getImage();
	}

	/**
	 * The stored subtype indexes the array directly; an out-of-range radio_id throws inside the
	 * try, and the catch falls back to slot 0, the lv_mx list, so for example radio 7 gets lv_mx.
	 */
	ImageList getLastSPUIlst( int radio_id )
	{
		try
		{
			return ilst_spu_ary[ last_mx_subtype[ radio_id ]]; // last_mx_subtype[] values index ilst_spu_ary[] directly
		}
		catch( Exception e )
		{
			return ilst_spu_ary[0]; // lv_mx
		}
	}

	/**
	 * Same lookup as getLastSPUIlst, for the RSU lists.
	 */
	ImageList getLastRSUIlst( int radio_id )
	{
		try
		{
			return ilst_rsu_ary[ last_mx_subtype[ radio_id ]]; // last_mx_subtype[] values index ilst_rsu_ary[] directly
		}
		catch( Exception e )
		{
			return ilst_rsu_ary[0]; // lv_mx
		}
	}


	/**
	 * Fades radios 4, 2, 3 and 1 in turn; when one of them is localRadio, its call also fades the
	 * others and their RSUs.
	 */
	@Override
	//LV Windows - Fades all of the radios in the window
	protected void fade_view()
	{
		fade_radio(4);
		fade_radio(2);
		fade_radio(3);
		fade_radio(1);
	}

	/**
	 * update_radioImage calls this for LIM 1 and 2 of each drawn radio, but the body draws
	 * nothing.
	 */
	@Override
	//LV Windows - Updates the LIM and ODU indicator for the alarm passed
	protected void update_lim( int radio_id, int lim_id )
	{
		//does nothing right now
	}

	/**
	 * The link counts as up only when mnPrLinkStatLinkUp has no error and reads true; either case
	 * then sets the link image and the FE RFU icon together and refreshes the in-use icons of
	 * radios 2 and 4.
	 */
	@Override
	//Updates the indicator for RFU link status
	protected void update_link()
	{
	   try
      {
			boolean is_up = false;
			// check for error on element
			if ( EM_Global.DataDict.getItem( "mnPrLinkStatLinkUp" ).globalObject( 0, 0, 0 ).getErrorId() == 0 )
			{
				is_up = EM_Global.DataDict.getItem( "mnPrLinkStatLinkUp" ).globalObject( 0, 0, 0 ).getValue().toBoolean();
			}
			if ( is_up )
			{
				img_link.setImage( ilst_link.getListImages().getItem( "Link_OK" ).getImage());
				img_rfu_fe.setImage( getRFUAvailableImage( false ));
			}
			else
			{
				img_link.setImage( ilst_link.getListImages().getItem( "Link_Down" ).getImage());
				img_rfu_fe.setImage( getRFUUnavailableImage( false ));
			}

			update_inuse( 2 );
			update_inuse( 4 );
		}
		catch( Exception e )
		{
			Err.set( e, "update_link" );
		}
     }

	/**
	 * Radios outside 1 to 4 return without change. On a protected link the icon shows In_Use only
	 * when the radio is reachable and its online state has no error and reads true; on an
	 * unprotected link both image and tooltip are cleared.
	 */
	@Override
	//Updates the In-Use indicator for the radio passed
	protected void update_inuse( int radio )
	{
		try
		{
			VbImage img_inuse = radio==1 ? img_inuse_1 :
				radio==2 ? img_inuse_2 :
				radio==3 ? img_inuse_3 :
				radio==4 ? img_inuse_4 : null;

			if( img_inuse == null )
				return;

			if ( isLinkProtected )
			{
				boolean is_inuse = false;
				// Only read the online state when the radio is reachable and the element has no error
				if ( isRadioReachable( radio ) && EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( radio, 0, 0 ).getErrorId() == 0 )
				{
					is_inuse = EM_Global.DataDict.getItem( "mnPrRadStatProtOnlineState" ).globalObject( radio, 0, 0 ).getValue().toBoolean();
				}
				else
				{
					is_inuse = false;
				}
				setInUseImage(img_inuse, is_inuse);
				img_inuse.setToolTipText( "RF In-Use" );
			}
			else
			{
				img_inuse.setImage( ( Image ) null );
				img_inuse.setToolTipText( null );
			}
		}
		catch( Exception e )
		{
			Err.set( e, "update_inuse" );
		}

     }

	/**
	 * Used by fade_radio on protected links; ids outside 1 to 4 are ignored.
	 */
	protected void clear_inuse( int radio )
	{
		VbImage img_inuse = radio==1 ? img_inuse_1 :
			radio==2 ? img_inuse_2 :
			radio==3 ? img_inuse_3 :
			radio==4 ? img_inuse_4 : null;

		if( img_inuse != null )
			setInUseImage( img_inuse, false );
	}

	/**
	 * ilst_inuse must hold entries keyed "In_Use" and "Not_In_Use".
	 */
	private void setInUseImage( VbImage img_inuse, boolean is_inuse )
	{
		if( is_inuse )
			img_inuse.setImage( ilst_inuse.getListImages().getItem( "In_Use" ).getImage());
		else
			img_inuse.setImage( ilst_inuse.getListImages().getItem( "Not_In_Use" ).getImage());
	}

	/**
	 * Returns early when the element is null, my_form is null, or the element's radio is not
	 * connected.
	 */
	@Override
	protected void update_freq( PL_Element cur_element )
	{
		// Prefixes the frequency label with "OOR: " when the value is outside the radio's min/max range.
		if ( cur_element == null || my_form == (IL_Form)null || ! isRadioConnected( cur_element.objectId.getIndex( 1 )))
				return; // bail

		try
		{
			IL_Label cur_label = null;
			PL_Element cur = null;
			PL_Element min = null;
			PL_Element max = null;
			int radio = 0;
			if( cur_element != ( PL_Element ) null && my_form != ( IL_Form ) null )
			{
				// The first object index picks the label: 1 neTxFreq, 2 feTxFreq, 3 ne2TxFreq, 4
				// fe2TxFreq; any other value returns.
				radio = cur_element.objectId.getIndex( 1 );
				// get corresponding freq label
				if( radio == 1 )
				{
					try
					{
						cur_label = ( IL_Label ) my_form.getItem( "neTxFreq" );
					}
					catch( IndexOutOfBoundsException ex )
					{
						return; // label not bound, so bail
					}
				}
				else if( radio == 2 )
				{
					try
					{
						cur_label = ( IL_Label ) my_form.getItem( "feTxFreq" );
					}
					catch( IndexOutOfBoundsException ex )
					{
						return; // label not bound, so bail
					}
				}
				else if( radio == 3 )
				{
					try
					{
						cur_label = ( IL_Label ) my_form.getItem( "ne2TxFreq" );
					}
					catch( IndexOutOfBoundsException ex )
					{
						return; // we must not be *protected*
					}
				}
				else if( radio == 4 )
				{
					try
					{
						cur_label = ( IL_Label ) my_form.getItem( "fe2TxFreq" );
					}
					catch( IndexOutOfBoundsException ex )
					{
						return; // we must not be *protected*
					}
				}
				else
				{
					return;
				}

				if( cur_label == ( IL_Label ) null ) return; // cleanup/bail
				// The current value is the label's bound element, compared against the min and max
				// elements of the same radio.
				cur = cur_label.getElementId();
				// get range boundaries for this radio
				min = EM_Global.DataDict.getItem( "mnPrRadStatMinTxFreq" ).globalObject( radio, 0, 0 );
				max = EM_Global.DataDict.getItem( "mnPrRadStatMaxTxFreq" ).globalObject( radio, 0, 0 );

				// The prefix is added when all three elements are error-free, the value lies below
				// min or above max, and the text lacks "OOR: " (indexOf returns -1, so -1 + 1 <=
				// 0). Example: a value below min gives "OOR: " + text, and a second pass finds the
				// prefix at 0, so 1 > 0 and nothing is added again.
				if( cur_label.getVbControl() != ( VbLabel ) null && cur.getErrorId() == 0 && min.getErrorId() == 0 && max.getErrorId() == 0 && ( cur.getValue().compareTo( min.getValue()) < 0 || cur.getValue().compareTo( max.getValue()) > 0 ) && ( cur_label.getVbControl().getText().indexOf( "OOR: " ) + 1 <= 0 ))
				{
					// must prepend prefix only if not already there
					cur_label.getVbControl().setText( "OOR: " + cur_label.getVbControl().getText());
				}
			}
		}
		catch( Exception e )
		{
			Err.set( e, "update_freq" );
		}

	}

   /**
    * Returns the helper set by setmy_ne_tx_freq, or null before Form_Load and after Form_Unload.
    */
   public IL_Label getmy_ne_tx_freq()
   {
		IL_Label getmy_ne_tx_freq = null;
      try
      {
			getmy_ne_tx_freq = my_ne_tx_freq;
      }
      catch( Exception e )
      {
         Err.set( e, "getmy_ne_tx_freq" );
      }
      return getmy_ne_tx_freq;
   }

   /**
    * Removes this listener from the old helper before storing the new one, so a helper stays
    * registered at most once; passing null only detaches.
    */
   public void setmy_ne_tx_freq( IL_Label label )
   {
      try
      {
         if( my_ne_tx_freq != null )
				my_ne_tx_freq.removeUserEventListener( this );

			my_ne_tx_freq = label;

			if( my_ne_tx_freq != null )
				my_ne_tx_freq.addUserEventListener( this );
      }
      catch( Exception e )
      {
         Err.set( e, "setmy_ne_tx_freq" );
      }
   }

   /**
    * Returns the FE frequency helper or null.
    */
   public IL_Label getmy_fe_tx_freq()
   {
		IL_Label getmy_fe_tx_freq = null;
      try
      {
			getmy_fe_tx_freq = my_fe_tx_freq;
      }
      catch( Exception e )
      {
         Err.set( e, "getmy_fe_tx_freq" );
      }
      return getmy_fe_tx_freq;
   }

   /**
    * Same swap as setmy_ne_tx_freq, for the FE helper.
    */
   public void setmy_fe_tx_freq( IL_Label label )
   {
      try
      {
         if( my_fe_tx_freq != null )
				my_fe_tx_freq.removeUserEventListener( this );

			my_fe_tx_freq = label;

			if( my_fe_tx_freq != null )
				my_fe_tx_freq.addUserEventListener( this );
      }
      catch( Exception e )
      {
         Err.set( e, "setmy_fe_tx_freq" );
      }
   }

   /**
    * Returns the ne2 helper, which stays null on an unprotected link.
    */
   public IL_Label getmy_ne2_tx_freq()
   {
		IL_Label getmy_ne2_tx_freq = null;
      try
      {
			getmy_ne2_tx_freq = my_ne2_tx_freq;
      }
      catch( Exception e )
      {
         Err.set( e, "getmy_ne2_tx_freq" );
      }
      return getmy_ne2_tx_freq;
   }

   /**
    * Same swap as setmy_ne_tx_freq, for the ne2 helper.
    */
   public void setmy_ne2_tx_freq( IL_Label label )
   {
      try
      {
         if( my_ne2_tx_freq != null )
				my_ne2_tx_freq.removeUserEventListener( this );

			my_ne2_tx_freq = label;

			if( my_ne2_tx_freq != null )
				my_ne2_tx_freq.addUserEventListener( this );
      }
      catch( Exception e )
      {
         Err.set( e, "setmy_ne2_tx_freq" );
      }
   }

   /**
    * Returns the fe2 helper, which stays null on an unprotected link.
    */
   public IL_Label getmy_fe2_tx_freq()
   {
		IL_Label getmy_fe2_tx_freq = null;
      try
      {
			getmy_fe2_tx_freq = my_fe2_tx_freq;
      }
      catch( Exception e )
      {
         Err.set( e, "getmy_fe2_tx_freq" );
      }
      return getmy_fe2_tx_freq;
   }

   /**
    * Same swap as setmy_ne_tx_freq, for the fe2 helper.
    */
   public void setmy_fe2_tx_freq( IL_Label label )
   {
      try
      {
         if( my_fe2_tx_freq != null )
				my_fe2_tx_freq.removeUserEventListener( this );

			my_fe2_tx_freq = label;

			if( my_fe2_tx_freq != null )
				my_fe2_tx_freq.addUserEventListener( this );
      }
      catch( Exception e )
      {
         Err.set( e, "setmy_fe2_tx_freq" );
      }
   }


   // IL_Label items for in-use icons so we can get update events
   public IL_Label getInUse( int radio )
   {
      // Returns null for any radio outside 1 to 4.
      return radio == 1 ? inuse_nea :
      	radio == 2 ? inuse_fea :
      	radio == 3 ? inuse_neb :
      	radio == 4 ? inuse_feb : null;
   }

   // IL_Label items for in-use icons so we can get update events
   public void setInUse( int radio, IL_Label label )
   {
		// Radio values outside 1 to 4 match no case and change nothing; each case moves the
		// listener from the old label to the new one.
		switch( radio )
      {
         case 1:
            if( inuse_nea != null )
               inuse_nea.removeUserEventListener( this );

            inuse_nea = label;

            if( inuse_nea != null )
               inuse_nea.addUserEventListener( this );
            break;

         case 2:
            if( inuse_fea != null )
               inuse_fea.removeUserEventListener( this );

            inuse_fea = label;

            if( inuse_fea != null )
               inuse_fea.addUserEventListener( this );
            break;

         case 3:
            if( inuse_neb != null )
               inuse_neb.removeUserEventListener( this );

            inuse_neb = label;

            if( inuse_neb != null )
               inuse_neb.addUserEventListener( this );
            break;

         case 4:
            if( inuse_feb != null )
               inuse_feb.removeUserEventListener( this );

            inuse_feb = label;

            if( inuse_feb != null )
               inuse_feb.addUserEventListener( this );
            break;
      }
	}

	public void Form_DblClick()
	{
		try
		{
			// Reached from mouseClickedHelper on a double click of the form itself.
			zOrder( 1 );
			repaint();
		}
		catch( Exception e )
		{
			Err.set( e, "Form_DblClick" );
		}
	}

	public void Form_GotFocus()
	{
		try
		{
			repaint();
		}
		catch( Exception e )
		{
			Err.set( e, "Form_GotFocus" );
		}
	}

	public void Form_LostFocus()
	{
		try
		{
			zOrder( 1 );
		}
		catch( Exception e )
		{
			Err.set( e, "Form_LostFocus" );
		}
	}

	/**
	 * The index is not used; every IDU click opens SysConfig.
	 */
	private void img_idu_Click( int index )
	{
		try
		{
      EM_Support.EM_ShowForm( "SysConfig", -1 );
    }
		catch( Exception e )
		{
			Err.set( e, "img_idu_Click" );
		}
	}

	/**
	 * Opens the Alarms form for the given index.
	 */
	private void area_alarms_Click( int index )
	{
		try
		{
      EM_Support.EM_ShowForm( "Alarms", index );
    }
		catch( Exception e )
		{
			Err.set( e, "area_alarms_Click" );
		}
	}

	/**
	 * Opens ODUConfig, the same form as area_odu_Click and the frequency areas.
	 */
	private void img_link_Click()
	{
		try
		{
      EM_Support.EM_ShowForm( "ODUConfig", -1 );
    }
		catch( Exception e )
		{
			Err.set( e, "img_link_Click" );
		}
	}

	private void area_odu_Click( int index )
	{
		try
		{
      EM_Support.EM_ShowForm( "ODUConfig", -1 );
    }
		catch( Exception e )
		{
			Err.set( e, "area_odu_Click" );
		}
	}

	private void img_lim_a_Click( int index )
	{
		loadLIMConfig( 1 );
	}

	private void img_lim_b_Click( int index )
	{
		loadLIMConfig( 2 );
	}

	/**
	 * Skips the update when it was already handled, the label is marked changed, or the element
	 * has an error; otherwise it writes the MHz text, marks the event done, then calls
	 * update_freq, which needs the new text in place before it can add the OOR prefix.
	 */
	private void my_fe2_tx_freq_UpdateDisplay( Variant action_complete )
	{
		try
		{
			IL_Label cur_control = null;

			cur_control = getmy_fe2_tx_freq();
			if ( action_complete.toBoolean() || cur_control.getIsChanged() || getmy_fe2_tx_freq().getElementId().getErrorId() != 0 )
				return; // cleanup;

			getmy_fe2_tx_freq().getVbControl().setText( EM_Support.getMhzDisplay( getmy_fe2_tx_freq().getElementId().getValue().toLong()));
			action_complete.set( true );
			update_freq( getmy_fe2_tx_freq().getElementId() );
		}
		catch( Exception e )
		{
			Err.set( e, "my_fe2_tx_freq_UpdateDisplay" );
		}
	}

	/**
	 * Same steps as my_fe2_tx_freq_UpdateDisplay, for the NE frequency label.
	 */
	private void my_ne_tx_freq_UpdateDisplay( Variant action_complete )
	{
		try
		{
			IL_Label cur_control = null;

			cur_control = getmy_ne_tx_freq();
			if ( action_complete.toBoolean() || cur_control.getIsChanged() || getmy_ne_tx_freq().getElementId().getErrorId() != 0 )
				return; // cleanup;

			getmy_ne_tx_freq().getVbControl().setText( EM_Support.getMhzDisplay( getmy_ne_tx_freq().getElementId().getValue().toLong()));
			action_complete.set( true );
			update_freq( getmy_ne_tx_freq().getElementId() );
		}
		catch( Exception e )
		{
			Err.set( e, "my_ne_tx_freq_UpdateDisplay" );
		}
	}

	/**
	 * Same steps as my_fe2_tx_freq_UpdateDisplay, for the ne2 frequency label.
	 */
	private void my_ne2_tx_freq_UpdateDisplay( Variant action_complete )
	{
		try
		{
			IL_Label cur_control = null;

			cur_control = getmy_ne2_tx_freq();
			if ( action_complete.toBoolean() || cur_control.getIsChanged() || getmy_ne2_tx_freq().getElementId().getErrorId() != 0 )
				return; // cleanup;

			getmy_ne2_tx_freq().getVbControl().setText( EM_Support.getMhzDisplay( getmy_ne2_tx_freq().getElementId().getValue().toLong()));
			action_complete.set( true );
			update_freq( getmy_ne2_tx_freq().getElementId() );
		}
		catch( Exception e )
		{
			Err.set( e, "my_ne2_tx_freq_UpdateDisplay" );
		}
	}

	private void my_event_collection_Error( PL_Element element_id )
	{
	}

	private void my_fe_tx_freq_UpdateDisplay( Variant action_complete )
	{
		// Tells event update process that we have advanced the display
		try
		{
			IL_Label cur_control = null;

			cur_control = getmy_fe_tx_freq();
			if ( action_complete.toBoolean() || cur_control.getIsChanged() || getmy_fe_tx_freq().getElementId().getErrorId() != 0 )
				return; // cleanup;

			getmy_fe_tx_freq().getVbControl().setText( EM_Support.getMhzDisplay( getmy_fe_tx_freq().getElementId().getValue().toLong()));
			action_complete.set( true );
			update_freq( getmy_fe_tx_freq().getElementId() );
		}
		catch( Exception e )
		{
			Err.set( e, "my_fe_tx_freq_UpdateDisplay" );
		}
	}

	// Updates the in-use icon for the radio bound to the given IL_Label
   private void inUse_UpdateDisplay( IL_Label inUse, Variant action_complete )
   {
		// The bound element's first index is the radio, for example 3 for hidden_InUse_NEB, so the
		// matching icon is redrawn.
		update_inuse( inUse.getElementId().objectId.getIndex( 1 ));
   	action_complete.set( true );
	}

	/**
	 * Single-click releases, and any release on the form itself, are passed on after a 500 ms
	 * pause on a new thread and then handled on the Swing event thread by invokeLater. A second
	 * release with click count 2 on any other component is ignored, so a double click on a control
	 * opens its form once.
	 */
	@Override
	public void mouseReleased(final MouseEvent e)
	{
		if (e.getClickCount() == 1 || e.getSource() == this)
		{
			new Thread(new Runnable() { public void run() {
			try { Thread.sleep(500); } catch (InterruptedException ex) {}
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {mouseClickedHelper(e);}
			});
			}}).start();
		}
	}

	/**
	 * Dispatches by source component; a form release acts only when its click count is above 1,
	 * and the LSM images reuse the LIM A and B handlers with 1 for NE and 2 for FE.
	 */
	public void mouseClickedHelper(MouseEvent e)
	{
		if (e.getSource() == this)
		{
			if (e.getClickCount() > 1)
			{
				Form_DblClick();
			}
		}
		else if (e.getSource() == img_idu_1)
		{
			img_idu_Click(1);
		}
		else if (e.getSource() == img_idu_2)
		{
			img_idu_Click(2);
		}
		else if (e.getSource() == img_idu_3)
		{
			img_idu_Click(3);
		}
		else if (e.getSource() == img_idu_4)
		{
			img_idu_Click(4);
		}
		else if (e.getSource() == img_link)
		{
			img_link_Click();
		}
		else if (e.getSource() == area_odu_1)
		{
			area_odu_Click(1);
		}
		else if (e.getSource() == area_odu_2)
		{
			area_odu_Click(2);
		}
		else if (e.getSource() == area_odu_3)
		{
			area_odu_Click(3);
		}
		else if (e.getSource() == area_odu_4)
		{
			area_odu_Click(4);
		}
		else if (e.getSource() == img_lim_a_1)
		{
			img_lim_a_Click(1);
		}
		else if (e.getSource() == img_lim_a_2)
		{
			img_lim_a_Click(2);
		}
		else if (e.getSource() == img_lim_a_3)
		{
			img_lim_a_Click(3);
		}
		else if (e.getSource() == img_lim_a_4)
		{
			img_lim_a_Click(4);
		}
		else if (e.getSource() == img_lim_b_1)
		{
			img_lim_b_Click(1);
		}
		else if (e.getSource() == img_lim_b_2)
		{
			img_lim_b_Click(2);
		}
		else if (e.getSource() == img_lim_b_3)
		{
			img_lim_b_Click(3);
		}
		else if (e.getSource() == img_lim_b_4)
		{
			img_lim_b_Click(4);
		}
		else if (e.getSource() == img_lsm_a_ne)
		{
			img_lim_a_Click(1);
		}
		else if (e.getSource() == img_lsm_a_fe)
		{
			img_lim_a_Click(2);
		}
		else if (e.getSource() == img_lsm_b_ne)
		{
			img_lim_b_Click(1);
		}
		else if (e.getSource() == img_lsm_b_fe)
		{
			img_lim_b_Click(2);
		}

		else if (e.getSource() == area_freq_ne || e.getSource() == area_freq_fe)
		{
			EM_Support.EM_ShowForm("ODUConfig", -1);
		}
		else if (e.getSource() == area_ber_ne || e.getSource() == area_ber_fe)
		{
			EM_Support.EM_ShowForm("G826", -1);
		}
		else if (e.getSource() == area_rf_ne || e.getSource() == area_rf_fe)
		{
			EM_Support.EM_ShowForm("RFPerf", -1);
		}
		else if (e.getSource() == area_inuse)
		{
			EM_Support.EM_ShowForm("ProtSwitch", -1);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}

	/**
	 * Type 95 events from the frequency helpers and the in-use helpers go to their display
	 * handlers. Any other source first redraws radios whose subtype is still 0 and that are now
	 * reachable, then goes to the superclass.
	 */
	@Override
	public void userEvent( UserEvent e )
	{
      if( e.getSource() == my_fe2_tx_freq )
      {
         if( e.getType() == 95 )
            my_fe2_tx_freq_UpdateDisplay( e.getArg1());
      }
      else if( e.getSource() == my_ne_tx_freq )
      {
         if( e.getType() == 95 )
            my_ne_tx_freq_UpdateDisplay( e.getArg1());
      }
      else if (e.getSource() == inuse_nea || e.getSource() == inuse_fea || e.getSource() == inuse_neb || e.getSource() == inuse_feb)
      {
			if( e.getType() == 95 )
			{
				inUse_UpdateDisplay( (( IL_Label ) e.getSource()), e.getArg1());
			}
      }
      else if( e.getSource()== my_ne2_tx_freq )
      {
         if( e.getType() == 95 )
            my_ne2_tx_freq_UpdateDisplay( e.getArg1());
      }
      else if( e.getSource() == my_fe_tx_freq )
      {
         if( e.getType() == 95 )
            my_fe_tx_freq_UpdateDisplay( e.getArg1());
      }
      else
      {
         // Catch radios whose images have not been set up yet (subtype still 0)
       	for( int radio_id = 1; radio_id <= 4; radio_id++ )
       	{
       		// Radios already drawn are skipped, so this retry only covers those whose earlier
       		// update_radioImage call returned before setting a subtype.
       		if ( last_mx_subtype[radio_id] != 0 ) continue;
	         if( isRadioReachable( radio_id ))
	         {
	            update_radio( radio_id );
	            set_banner_title();
	         }
      	}
      	super.userEvent( e );
      }
   }

	@Override
	public void focusGained(FocusEvent e)
	{
		// Only focus changes on the form itself are handled.
		if (e.getSource() == this)
			Form_GotFocus();
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		if (e.getSource() == this)
			Form_LostFocus();
	}
	//
	// Called from init() after initLayout()
	//
	public void enableEvents()
	{
		// Whenever the internal frame is activated it is moved back to the back of the stack.
		getInternalFrame().addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameActivated(InternalFrameEvent e) {
				getInternalFrame().moveToBack();
			}
		});

		frame.addPropertyChangeListener(this);
		addFocusListener(this);
		addMouseListener(this);
		addFocusListener(this);
		img_idu_1.addMouseListener(this);
		img_idu_2.addMouseListener(this);
		img_idu_3.addMouseListener(this);
		img_idu_4.addMouseListener(this);
		img_link.addMouseListener(this);
		area_odu_1.addMouseListener(this);
		area_odu_2.addMouseListener(this);
		area_odu_3.addMouseListener(this);
		area_odu_4.addMouseListener(this);
		img_lim_a_1.addMouseListener(this);
		img_lim_a_2.addMouseListener(this);
		img_lim_a_3.addMouseListener(this);
		img_lim_a_4.addMouseListener(this);
		img_lim_b_1.addMouseListener(this);
		img_lim_b_2.addMouseListener(this);
		img_lim_b_3.addMouseListener(this);
		img_lim_b_4.addMouseListener(this);
		img_lsm_a_ne.addMouseListener(this);
		img_lsm_a_fe.addMouseListener(this);
		img_lsm_b_ne.addMouseListener(this);
		img_lsm_b_fe.addMouseListener(this);
		// isLinkProtected is read once here, so area_inuse gets its listener only if the link was
		// protected when init ran.
		if( isLinkProtected )
			area_inuse.addMouseListener(this);

		area_freq_ne.addMouseListener(this);
		area_freq_fe.addMouseListener(this);
		area_ber_ne.addMouseListener(this);
		area_ber_fe.addMouseListener(this);
		area_rf_ne.addMouseListener(this);
		area_rf_fe.addMouseListener(this);
	}

	@Override
	public void propertyChange( PropertyChangeEvent evt )
	{
      // Reacts only to "maximum" changes and only while initiallyMaximized is set.
      if (!evt.getPropertyName().equals("maximum"))
      	return;

      if (!initiallyMaximized)
      	return;

      // On the first change from maximized to not maximized the frame is placed at 25,25 with size
      // 775 by 519, and the flag is cleared so later restores keep the user's size.
      if ((Boolean)evt.getOldValue() && !(Boolean)evt.getNewValue())
      {
         frame.setLocation(25,25);
         frame.setSize(775,519);

         // Only need to do this once.
      	initiallyMaximized = false;
      }
	}

} // frm_LV_MXRadio
