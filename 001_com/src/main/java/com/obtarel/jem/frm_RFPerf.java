/*
 * Shows RF and modem performance statistics for two radios side by side, one per tab, and lets the
 * user reset those statistics. Form_Load builds a left and a right list of text controls under
 * identical keys. It then creates one form for each radio index from 1 to 4, binding each key to
 * that radio's data-dictionary object, and registers that form with both selectors. Each radio tab
 * drives its selector, so the controls on each side are filled from the chosen radio's form.
 * Form_Unload undoes these bindings and saves the window position. The Reset button asks for
 * confirmation and then sends a reset command to every available radio from 1 to 4.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

///$DESIGNER_FLAGS<locked:and>
public class frm_RFPerf extends Layout_RFPerf implements ActionListener
{
  /**
   * Passed to every selector binding in Form_Load.
   */
  private static final int MY_POLL_RATE = 5;

  /**
   * Taken from the data dictionary when SetArg gets a negative value, otherwise set to the value
   * itself.
   */
  private int my_window_arg = 0;
  private String my_window_name = "";

  private IL_FormMgr my_form_mgr = null;
  private IL_RadioTab my_left_radio_tab = null;
  private IL_RadioTab my_right_radio_tab = null;

  private IL_FormSelector my_left_selector = null;
  private IL_FormSelector my_right_selector = null;

  /**
   * Keys here must equal the names given to BindLabel in Form_Load, because that shared name links
   * a control to its data object.
   */
  private IL_List my_left_controls = new IL_List();
  private IL_List my_right_controls = new IL_List();
  private IL_List my_left_var_controls = new IL_List();
  private IL_List my_right_var_controls = new IL_List();

  ///$DESIGNER_AUTO_POSITION_CONTROLS<init>

  public void init()
  {
    if( initialized ) return;
    initialized = true;
    initLayout();
    ///$DESIGNER_POST_INIT<>

    if( !unloaded )
      enableEvents();

    super.init();
  }

  public void SetArg( int new_arg )
  {
    try {

      // Form_Load calls SetArg(-1), so loading always takes this branch and reads the form name
      // and window argument from the global dictionary.
      if( new_arg < 0 )
      {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
      }
      else
      {
        my_window_arg = new_arg;
      }
      // The title is set whichever branch ran.
      setTitle("Performance / RF & Modem Statistics");
      if( new_arg < 0 ) // get c, t and w if SetArg(-Form.Index)
        EM_Support.getFormCoordinates( this );

    }
    catch( Exception _e_ )
    {
      Err.set( _e_, "SetArg" );
    }

  }

  public void Form_Load()
  {
    try
    {
    	int i = 0;
    	IL_Form cur_form = null;
    	
        // Frame Attributes
        SetArg( -1 );
        boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
        //show the rows for the acm elements on MX radios, and hide them otherwise
        for (i = 0; i < nonAcmHideLayoutRowIndices.length; i++) {
        	RowSpec rowSpec = isMXRadio ? acmLayoutRowSpecs[i] : RowSpec.decode("0dlu");
        	formLayout.setRowSpec(nonAcmHideLayoutRowIndices[i], rowSpec);
        }
        

        // Controls List

        
        my_left_controls.Clear();
        // The left and right lists use the same keys, which lets a single form per radio fill
        // either side.
        my_left_controls.AddObject(txtNeCurTxPwr, "CurTxPwr");
        my_left_controls.AddObject(txtNeAvgTxPwr, "AvgTxPwr");
        my_left_controls.AddObject(txtNeMinTxPwr, "MinTxPwr");
        my_left_controls.AddObject(txtNeMaxTxPwr, "MaxTxPwr");
        my_left_controls.AddObject(txtNeCurRSL, "CurRSL");
        my_left_controls.AddObject(txtNeAvgRSL, "AvgRSL");
        my_left_controls.AddObject(txtNeMinRSL, "MinRSL");
        my_left_controls.AddObject(txtNeMaxRSL, "MaxRSL");
        my_left_controls.AddObject(txtNeFadeMargin, "FadeMargin");
        my_left_controls.AddObject(txtNeSNR, "SNR");
        my_left_controls.AddObject(txtNeDecoderStress, "DecoderStress");
        my_left_controls.AddObject(txtNeTxAcmProfile, "TxAcmProfile");
        my_left_controls.AddObject(txtNeRxAcmProfile, "RxAcmProfile");

        
        my_right_controls.Clear();
        my_right_controls.AddObject(txtFeCurTxPwr, "CurTxPwr");
        my_right_controls.AddObject(txtFeAvgTxPwr, "AvgTxPwr");
        my_right_controls.AddObject(txtFeMinTxPwr, "MinTxPwr");
        my_right_controls.AddObject(txtFeMaxTxPwr, "MaxTxPwr");
        my_right_controls.AddObject(txtFeCurRSL, "CurRSL");
        my_right_controls.AddObject(txtFeAvgRSL, "AvgRSL");
        my_right_controls.AddObject(txtFeMinRSL, "MinRSL");
        my_right_controls.AddObject(txtFeMaxRSL, "MaxRSL");
        my_right_controls.AddObject(txtFeFadeMargin, "FadeMargin");
        my_right_controls.AddObject(txtFeSNR, "SNR");
        my_right_controls.AddObject(txtFeDecoderStress, "DecoderStress");
        my_right_controls.AddObject(txtFeTxAcmProfile, "TxAcmProfile");
        my_right_controls.AddObject(txtFeRxAcmProfile, "RxAcmProfile");




        // Form Manager

        my_form_mgr = new IL_FormMgr();
        // Only the Cancel button is handed to the form manager, and this class does not listen to
        // it itself.
        my_form_mgr.Bind( this, cmdCancel, null, null );


        // Radio Tabs

        my_left_radio_tab = new IL_RadioTab();
        my_right_radio_tab = new IL_RadioTab();


        // Form Selectors


        my_left_selector = new IL_FormSelector();
        my_right_selector = new IL_FormSelector();

        // My Forms

        for( i = 1; i <= 4; i++ )
        {
          // A fresh form for radio index i, whose value is also the first argument of every
          // globalObject call below.
          cur_form = new IL_Form();
          cur_form.Bind( my_form_mgr, (VbTimer) null );          

          // # CURRENT, AVERAGE, MIN, & MAX BASE TX POWER, 
          // #  RSL, FADE MARGINS, SNR & DECODER STRESS
          cur_form.BindLabel( "CurTxPwr", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseTxPower").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "AvgTxPwr", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntTxPowerAvg").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "MinTxPwr", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntTxPowerMin").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "MaxTxPwr", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntTxPowerMax").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "CurRSL", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseRSL").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "AvgRSL", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntRSLAvg").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "MinRSL", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntRSLMin").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "MaxRSL", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfCustIntRSLMax").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "FadeMargin", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseFadeMargin").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "SNR", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseSNR").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "DecoderStress", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseDecoderStress").globalObject(i, 0, 0), (IL_List) null );
          
          //AcmFields
          cur_form.BindLabel( "TxAcmProfile", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseAcmTxProfile").globalObject(i, 0, 0), (IL_List) null );
          cur_form.BindLabel( "RxAcmProfile", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrPerfBaseAcmRxProfile").globalObject(i, 0, 0), (IL_List) null );

          // Both selectors register the same form under "RfPerf", each with its own control list.
          // Whichever side shows radio i therefore fills its own controls from that form.
          my_left_selector.Bind( i, "RfPerf", cur_form, MY_POLL_RATE, my_left_controls, null );
          my_right_selector.Bind( i, "RfPerf", cur_form, MY_POLL_RATE, my_right_controls, null );
        }


        my_left_radio_tab.Bind( tab_Left, txt_LeftRadioName, 2 );
        my_right_radio_tab.Bind( tab_Right, txt_RightRadioName, 2 );

        // The name here must match the one used in the selector Bind calls above.
        my_left_radio_tab.BindSelector( my_left_selector, "RfPerf" );
        my_right_radio_tab.BindSelector( my_right_selector, "RfPerf" );

        // Left starts on radio 1 and right on radio 2, and only after that are the tabs linked as
        // mates in both directions.
        my_left_radio_tab.SelectRadio( 1 );
        my_right_radio_tab.SelectRadio( 2 );

        my_left_radio_tab.BindMate( my_right_radio_tab );
        my_right_radio_tab.BindMate( my_left_radio_tab );

    }
    catch( Exception _e_ )
    {
      Err.set( _e_, "Form_Load" );
    }
  }

  public void Form_Unload( int Cancel )
  {
    try
    {
      // If Form_Load failed part way, a field here may still be null. The resulting exception goes
      // to Err.set and skips the remaining unbinds and the coordinate save.
      my_form_mgr.Unbind();
      my_form_mgr = (IL_FormMgr) null;

      my_left_radio_tab.Unbind();
      my_left_radio_tab = (IL_RadioTab) null;

      my_left_selector.Unbind();
      my_left_selector = (IL_FormSelector) null;

      my_right_radio_tab.Unbind();
      my_right_radio_tab = (IL_RadioTab) null;

      my_right_selector.Unbind();
      my_right_selector = (IL_FormSelector) null;

      // Coordinates are written only after every binding has been released.
      EM_Support.writeFormCoordinates( this );

    }
    catch( Exception _e_ )
    {
      Err.set( _e_, "Form_Unload" );
    }

  }


	private void cmdReset_Click() {

  try
  {
    int choice = 0;

    PL_ScpCommand scp_command = null;

    int i = 0;

    // The radio type changes which radios the confirmation text names.
    boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
    String msg = "Are you sure you want to reset the performance statistics on "
                 + EM_Support.getAllRadiosConfirmText(isHERadio) + "?";

    // The returned choice is compared with 6 below, and any other answer sends nothing.
    choice = EM_Global.EM_Log.Popup( 3, msg, 4,
                                     "Confirm Reset" );


    // 6: the user answered yes
    if( choice == 6 )
    {
      for( i = 1; i <= 4; i++ )
      {
        // Indices 1 to 4 match those bound in Form_Load, and radios whose availability flag is
        // false are skipped.
        if( EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject( i, 0, 0 ).getValue().toBoolean() )
        { 
	        // scp_command is reassigned on each pass. Each command is set up with
	        // PopupResult(false) right after it is issued, and none is kept once the loop ends.
	        scp_command = EM_Global.PL_Controller.IssueSCPCommand( i, 3, new Variant( new Variant() ), 1 );
	
	        scp_command.PopupResult( false );
        }
      }
    }
  }
  catch( Exception _e_ )
  {
    Err.set( _e_, "cmdReset_Click" );
  }
	}

  public void actionPerformed(ActionEvent e) {
    // Only the Reset button is routed here, since Cancel is bound to the form manager in
    // Form_Load.
    if( e.getSource() == cmdReset )
    {
    	cmdReset_Click();
    }
  }


	///$DESIGNER_METHODS<>

	public void enableEvents() {
    cmdReset.addActionListener(this); 
  }
}
