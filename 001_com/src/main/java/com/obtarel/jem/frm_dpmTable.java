/*
 * Drives a window of six DPM tables, a current and a proposed view for each of the NE, CG and FE
 * groups, each an IL_TableDPM bound at load to data-dictionary columns for the radio its tab maps
 * to. Form_Load builds the lookup lists and binds every table and its radio-name box. It then
 * installs a tab listener that suspends the table being left and unsuspends, refills and rebinds
 * the one selected, so only the shown tab is live. Buttons reach actionPerformed and start SCP
 * commands (reconfigure, evaluate, set defaults, and a chained revert across radios), a row
 * disconnect written through a PL_Group, or a CSV export. Asynchronous results come back through
 * userEvent, which dispatches on event source and type, and most handlers use the shared
 * curTabIndex to pick the table to refill.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.IL_Selector;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableDPM;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ScpCommand;
import com.obtarel.jem.util.EMTable;
import com.obtarel.jem.util.RowHeaderTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * Serves as the button listener and as the user-event listener for its tables, SCP commands, write
 * group, selector and data elements.
 */
public class frm_dpmTable extends Layout_dpmTable implements ActionListener, UserEventListener
{
	/**
	 * Aliases of the layout's tab-index constants, used as switch labels and as indexes into the
	 * per-tab arrays, so a tab's position, its table slot and its radio-name slot share one
	 * number.
	 */
	private static final int RADIO_INDEX_NE_CUR = NECICURRENT;
	private static final int RADIO_INDEX_CG_CUR = CGCURRENT;
	private static final int RADIO_INDEX_FE_CUR = FECICURRENT;
	private static final int RADIO_INDEX_NE_PROP = NECIPROPOSED;
	private static final int RADIO_INDEX_CG_PROP = CGPROPOSED;
	private static final int RADIO_INDEX_FE_PROP = FECIPROPOSED;

@Override
public void init()
  {
    // The flag is set before any work, so a second or re-entrant call returns before layout or
    // listeners are added again.
    if( initialized )
      return;
    initialized = true;
    this.initLayout();
    // Button listeners are attached only when the form is not marked unloaded; super.init runs
    // after them.
    if( !unloaded )
      this.enableEvents();

    super.init();

    // Allow the user to resize the form's window or use a maximize button
     getInternalFrame().setResizable(true);
     getInternalFrame().setIconifiable(true);
     getInternalFrame().setMaximizable(true);
  }


    /**
     * This variable stores the instance number of this form.
     **/
    private int my_window_arg = 0;
    /**
     * Stores the title of this form.
     **/
    private String my_window_name = "";
     
    /**
     * local radio index
     */
    private PL_Element localRadioElement;
    
	/**
	 * Seed value handed to EM_GetLocalRadio at load and on each change of
	 * mnPrLinkStatLocalRadioIndex; the result replaces radioIndices entries of 1 in getRadioIndex
	 * and is the target of the reconfigure, evaluate and set-defaults commands.
	 */
	private int localRadioIndex = 1;

    /**
     * The current table in the Form.
     **/
    private IL_TableDPM[] my_cur_table = new IL_TableDPM[6];
    /**
     * Dynamic Bind TextBox to radio name.
     **/
    private IL_TextBox[] my_radio_name = new IL_TextBox[6];

    /**
     * Created in Form_Load and set to null in Form_Unload after unbinding.
     */
    private IL_FormMgr my_form_mgr = null;

    /**
     * Holds the one outstanding non-revert SCP command; it is changed only through
     * setmy_scp_command so the event listener moves with it, and it is cleared when its completion
     * event arrives.
     */
    private PL_ScpCommand my_scp_command = null;
    /**
     * Holds the revert command for the radio now being reverted; each completion issues the next
     * radio's command into this same field.
     */
    private PL_ScpCommand revert_scp_command = null;
    /**
     * Registered as an event source in enableEvents; userEvent reacts only to its type 82 events.
     */
    private IL_Selector selector = new IL_Selector();
    
    /**
     * Batches the element writes made by disconnect; either its user event or an immediate SetData
     * result other than 4 leads to set_group_RequestComplete, which clears it for the next use.
     */
    private PL_Group setGroup = new PL_Group();      

    /**
     * Reused by every CSV save; its filter list is set again on each save.
     */
    private CommonDialog CommonDialog1 = new CommonDialog();
    /**
     * Holds the per-tab SIM_IsRadioAvail elements; its change events lead to loadUnload.
     */
    private PL_EventCollection my_event_collection = null;

    public void SetArg( int new_arg )
    {
      // A negative argument means the instance number and name are taken from the WindowArg and
      // FormName data-dictionary items; any other value is used as the instance number itself.
      try
      {
        // Check if the argument was -1 (default value).
        if( new_arg < 0 )
         {
            my_window_name = EM_Global.DataDict.getItem( "FormName" ).
                             globalObject( 0, 0, 0 ).getValue().toString();
            my_window_arg  = EM_Global.DataDict.getItem( "WindowArg" ).
                             globalObject( 0, 0, 0 ).getValue().toInt();
         }
        else //If not, do the following.
         {
            my_window_arg = new_arg;
         }
         setTitle("DACS Mapping");
         // Resize and position the form if it was dumped.
         if( my_window_arg < 0 )
          {
             EM_Support.getFormCoordinates( this );
          }

         // Implement cascading windows
         if( my_window_arg > 0 )
         {
        	 // Each instance is shifted 20 pixels per step on both axes, e.g. instance 3 opens 60
        	 // right and 60 down from the frame's current spot, while instance 0 is not moved.
        	 Point loc = getInternalFrame().getLocation(null);
        	 loc.x += 20 * my_window_arg;
        	 loc.y += 20 * my_window_arg;

        	 getInternalFrame().setLocation(loc);
         }
      }
      catch( Exception ex )
      {
        // Errors are recorded with Err.set under the method name rather than thrown, as in the
        // other handlers of this class.
        evvatix.util.Err.set( ex, "SetArg" );
      }
    }

    @Override
    public void Form_Load()
    {
      try
      {
        RowHeaderTable grid = null;
        VbLabel summary;
        boolean isProposed;


        // The radio part number chooses between the MX and normal tab titles and decides whether
        // ETH goes into the channel type list below.
        boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "8000750" );
        if( isMXRadio )
          setTabText(tabTitlesMX);
        else
          setTabText(tabTitles);

        // Installed before any element is added to it; the setter attaches this form as its
        // listener.
        setmy_event_collection( new PL_EventCollection() );

        // Pairs each channel type code with its label; codes 1 to 4 are added after the interface
        // types, so a label's position in the list does not follow its code.
        channelTypeEditList= new IL_List();
        channelTypeEditList.Add(new Variant(0), "NONE");
        channelTypeEditList.Add(new Variant(5), "INTG-ETH");
        channelTypeEditList.Add(new Variant(6), "DS1");
        channelTypeEditList.Add(new Variant(7), "E1");
        channelTypeEditList.Add(new Variant(8), "DS3");
        channelTypeEditList.Add(new Variant(9), "E3");
        if( !isMXRadio )
          channelTypeEditList.Add(new Variant(10), "ETH");
        channelTypeEditList.Add(new Variant(11), "155");
        
        channelTypeEditList.Add(new Variant(1), "TERMTERM");
        channelTypeEditList.Add(new Variant(2), "IPOA");
        channelTypeEditList.Add(new Variant(3), "AUX");
        channelTypeEditList.Add(new Variant(4), "ORDERWIRE");
        
        // used in the display tables for Type column
        channelTypeViewList = new IL_List();
        // Walks the edit list by 1-based position from 1 to getCount and adds each entry to the
        // view list, passing its Value first and its Key second; the CG tables bind this list to
        // their Type column while the CI tables use the edit list.
        for (int i = 1; i <= channelTypeEditList.getCount(); i++) {
        	IL_ListEntry ent = channelTypeEditList.getItem(new Variant(i));
        	channelTypeViewList.Add(ent.Value, ent.Key);
        	}
        
        boolList = new IL_List();
        // Boolean columns show true as Y and false as -.
        boolList.Add(new Variant(true), "Y");
        boolList.Add(new Variant(false), "-");
        
        // SetArg(-1) loads the instance number from the data dictionary before the local radio and
        // the tables are set up.
        SetArg( -1 );

        // The local radio must be known before binding, since getRadioIndex substitutes it for
        // radioIndices entries of 1 in every GetNewObjectId call below.
        localRadioIndex = EM_Support.EM_GetLocalRadio(localRadioIndex);
        localRadioElement = EM_Global.DataDict.getItem( "mnPrLinkStatLocalRadioIndex" ).globalObject( 0, 0, 0 );
        localRadioElement.addUserEventListener(this);
        
        my_form_mgr = new IL_FormMgr();
        
        my_form_mgr.Bind( this, cmdClose, null, null);

        // Each pass builds one tab's table; the switch picks the grid, summary label and proposed
        // flag, and gives the CG tables record ranges 1 to 256 for current and 1001 to 1256 for
        // proposed.
        for( int i = 0; i < radioIndices.length; i++)
         {
        	isProposed = true;
            my_cur_table[i] = new IL_TableDPM();
            my_cur_table[i].setMultiRowEditable(true);
            my_cur_table[i].setShowOverhead(showOverheadCheckBox.isSelected());
            
            my_radio_name[i] = new IL_TextBox();

            switch(i)
            {
            case RADIO_INDEX_NE_CUR:
              grid = grd_NeCurrentTable; summary = lbl_NeCurrentlSummary; isProposed = false; break;
            case RADIO_INDEX_CG_CUR:
                grid = grd_CGCurrentTable; summary = lbl_CGCurrentSummary; 
                my_cur_table[i].setMinRecordNum(1);
                my_cur_table[i].setMaxRecordNum(256);
                isProposed = false; break;
            case RADIO_INDEX_FE_CUR:
              grid = grd_FeCurrentTable; summary = lbl_FeCurrentSummary; isProposed = false; break;
            case RADIO_INDEX_NE_PROP:
                grid = grd_NeProposedTable;     summary = lbl_NeProposedSummary; break;
            case RADIO_INDEX_CG_PROP:
                grid = grd_CGProposedTable;     summary = lbl_CGProposedSummary;
                my_cur_table[i].setMinRecordNum(1001);
                my_cur_table[i].setMaxRecordNum(1256);
                break;
            default:
                grid = grd_FeProposedTable;     summary = lbl_FeProposedSummary; break;
            }

            // Only the CG proposed tab hands Add, Edit and Delete buttons to its detail binding;
            // the other tabs pass null.
            CommandButton addBtn = i == RADIO_INDEX_CG_PROP ? cmdAdd : null;
            CommandButton editBtn = i == RADIO_INDEX_CG_PROP ? cmdEdit : null;
            CommandButton deleteBtn = i == RADIO_INDEX_CG_PROP ? cmdDelete : null;
            
            if (i == RADIO_INDEX_CG_CUR || i == RADIO_INDEX_CG_PROP)
            {
                // The detail form name follows the table kind, and the offset i * 1000 differs for
                // each tab.
                my_cur_table[i].BindDetail(addBtn, editBtn, deleteBtn, "DpmCgDtl", (i * 1000), this);
                
                my_cur_table[i].BindColumn( CG_ROWSTATUS_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfRowStatus" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 52, EM_Global.EM_RowStatusList);
                my_cur_table[i].BindColumn( CG_INDEX_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgIndex" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 40 , null);
                my_cur_table[i].BindColumn( CG_TYPE_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfType" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 100, channelTypeViewList);
                my_cur_table[i].BindColumn( CG_COUNT_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfCount" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 52, null);
                my_cur_table[i].BindColumn( CG_NAME_COLNUM,  EM_Global.DataDict.getItem( "mnPrDpmCgConfName" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 140, null);
                my_cur_table[i].BindColumn( CG_CAP_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfChAllocRate" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 140, null);
                my_cur_table[i].BindColumn( CG_IF1_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfIntf1" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 140, null);
                my_cur_table[i].BindColumn( CG_SHARP1_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfSharpEnabled1" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 140, boolList);
                my_cur_table[i].BindColumn( CG_IF2_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfIntf2" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 140, null);
                my_cur_table[i].BindColumn( CG_SHARP2_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCgConfSharpEnabled2" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 2, 80, boolList);

                my_cur_table[i].BindVbObjects( grid, summary);
                // Scans from column 1 up to one below getColumnCount; with the CG layout this
                // hides row status, sharp 1 and sharp 2 (columns 1, 8 and 10).
                for (int col = 1; col < my_cur_table[i].my_grid.getColumnCount(); col++)
                {
                    if (isHiddenCGColumn(col))
                    {
                    	my_cur_table[i].hideColumn(col);
                    }
                }
            }
            else
            {
                my_cur_table[i].BindDetail(addBtn, editBtn, deleteBtn, "DpmCiDtl", (i * 1000), this);
                
                my_cur_table[i].BindColumn( CI_INDEX_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiIndex" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 40, null);
                my_cur_table[i].BindColumn( CI_TYPE_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConfType" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 100, channelTypeEditList);
                my_cur_table[i].BindColumn( CI_INTERFACE_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConfFullName" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 140, null);
                my_cur_table[i].BindColumn( CI_SHARPCAP_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConfSharpCapable" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 80, boolList);
                // Proposed tabs bind the Prop elements and current tabs the Act elements for sharp
                // enabled, CG name and other interface; sharp capable and available use the same
                // element in both.
                my_cur_table[i].BindColumn( CI_SHARPENA_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConf"+(isProposed ? "Prop" : "Act")+"SharpEnabled" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 80, boolList);
                my_cur_table[i].BindColumn( CI_NAME_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConf"+(isProposed ? "Prop" : "Act")+"CgName" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 140, null);
                my_cur_table[i].BindColumn( CI_THERIF_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConf"+(isProposed ? "Prop" : "Act")+"OtherIntf" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 140, null);
                my_cur_table[i].BindColumn( CI_AVAIL_COLNUM, EM_Global.DataDict.getItem( "mnPrDpmCiConfPropAvailable" ).GetNewObjectId( getRadioIndex(i), 0, 0 ), 3, 80, boolList);

                my_cur_table[i].BindVbObjects( grid, summary);
                // Marks the table as CI, which getRowIndex checks to find the index column.
                my_cur_table[i].setIsDpmCI(true);
                // With the CI layout this hides columns 4 and 5, sharp capable and sharp enabled.
                for (int col = 1; col < my_cur_table[i].my_grid.getColumnCount(); col++)
                {
                	if (isHiddenCIColumn(col))
                	{
                		my_cur_table[i].hideColumn(col);
                	}
                }
            }

            // Bound with no control; the tab listener attaches the shared txt_TabRadioName to the
            // selected tab's box only.
            my_radio_name[i].Bind( "TabRadioName", (IL_Form) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( getRadioIndex(i), 0, 0 ) );
            
            my_cur_table[i].addUserEventListener( this );
            // Tables start suspended so that only the tab selected at the end of Form_Load is
            // unsuspended and filled.
            my_cur_table[i].Suspend();   // start suspended.
            
            // One availability element per tab index i, not per radio index; Form_Unload removes
            // the same set.
            final PL_Element radioAvailElem = EM_Global.DataDict.getItem( "SIM_IsRadioAvail" ).globalObject( i, 0, 0 );
            getmy_event_collection().AddEventHandler(radioAvailElem);           
         }

        setGroup.addUserEventListener(this);
        
        mainTabbedPane.addChangeListener(new ChangeListener()
          {
			@Override
			public void stateChanged(ChangeEvent e)
			  {
				if (e.getSource() == mainTabbedPane)
				{
				  final int index = mainTabbedPane.getSelectedIndex();
				  // The tab being left is suspended before the new one is unsuspended, filled and
				  // summarised.
				  if (curTabIndex >= 0)
				  {
				    my_cur_table[curTabIndex].Suspend();
				  }
				  my_cur_table[index].Unsuspend();
				  my_cur_table[index].Fill();
				  my_cur_table[index].UpdateSummary();
			      // The radio-name box is moved from the old tab to the new one before curTabIndex
			      // is overwritten, because the old index is needed to unbind it.
			      my_radio_name[curTabIndex].BindVbControl((TextBoxCtrl) null);
			      my_radio_name[index].BindVbControl(txt_TabRadioName);
			      curTabIndex = index;
			      // Button states per tab: only CG proposed enables Set Defaults, and it enables
			      // Revert only when the REVERT feature is on; the CG proposed case leaves Add and
			      // Edit as they were.
			      switch (curTabIndex)
			      {
			        case RADIO_INDEX_NE_CUR:
			        case RADIO_INDEX_FE_CUR:
			    		cmdAdd.setEnabled(false);
			    		cmdEdit.setEnabled(false);
			    	    cmdDisconnect.setVisible(false);
	                    cmdRevertToCurrent.setEnabled(false);
	                    cmdSetDefaults.setEnabled(false);
			      	    break;
			        case RADIO_INDEX_CG_CUR:
			        	cmdAdd.setEnabled(false);
			    		cmdEdit.setEnabled(false);
			    		cmdDelete.setEnabled(false);
			    		cmdDelete.setVisible(false);
	                    cmdRevertToCurrent.setEnabled(false);
	                    cmdSetDefaults.setEnabled(false);
			    		break;
			        case RADIO_INDEX_NE_PROP:
			        case RADIO_INDEX_FE_PROP:
			    		cmdAdd.setEnabled(false);
			    		cmdEdit.setEnabled(false);
			    	    cmdDelete.setVisible(false);
			    	    cmdDisconnect.setVisible(true);
			    	    cmdDisconnect.setEnabled(false);
	                    cmdRevertToCurrent.setEnabled(false);
	                    cmdSetDefaults.setEnabled(false);
                        break;
			        case RADIO_INDEX_CG_PROP:
                    {
                        cmdDelete.setVisible(true);
                        cmdDisconnect.setVisible(false);
                        final boolean isRevertFeature = EM_Global.EM_FeatureList.getItem( new Variant("REVERT") ).Value.toBoolean();
                        cmdRevertToCurrent.setEnabled(isRevertFeature);
                        cmdSetDefaults.setEnabled(true);
                        break;
                    }
			        }
				}
			  }
          });
        
        cmdRefresh.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Refills the selected tab's table only.
				my_cur_table[mainTabbedPane.getSelectedIndex()].Fill();
			}
        });
        
        showOverheadCheckBox.addActionListener(new ActionListener()
          {
			@Override
			public void actionPerformed(ActionEvent e)
		      {
				// The overhead flag goes to all six tables, but only the shown one is refilled
				// now; the others refill on their next tab change.
				for( int i = 0; i < radioIndices.length; ++i )
				{
					my_cur_table[i].setShowOverhead(showOverheadCheckBox.isSelected());
				}
				my_cur_table[mainTabbedPane.getSelectedIndex()].Fill();
		      }
          });
        
        // curTabIndex is set first so the change listener treats CG proposed as the tab being left
        // when it handles this selection.
        curTabIndex = RADIO_INDEX_CG_PROP;
        mainTabbedPane.setSelectedIndex(curTabIndex);
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "Form_Load" );
      }
    }

    @Override
    public void Form_Unload( int Cancel )
    {
      try
      {
        PL_Element element;
        // Detaches the form manager and the listeners added in Form_Load; window coordinates are
        // saved last.
        my_form_mgr.Unbind();
        my_form_mgr = (IL_FormMgr) null;
        
        setGroup.removeUserEventListener(this);

        localRadioElement.removeUserEventListener(this);
        
        // Removes the same per-tab SIM_IsRadioAvail elements that Form_Load added.
        for( int ii = 0; ii < radioIndices.length; ii++ )
         {
            element = EM_Global.DataDict.getItem( "SIM_IsRadioAvail" ).globalObject(ii, 0, 0 );
            getmy_event_collection().RemoveEventHandler( element );
         }

        EM_Support.writeFormCoordinates( this );
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "Form_Unload" );
      }
    }
    
    private void setTabText(String[] tabText) {
    	// Titles are set by position from 0; an array longer than the tab count makes setTitleAt
    	// throw IndexOutOfBoundsException.
    	for (int i = 0; i < tabText.length; i++) {
    		mainTabbedPane.setTitleAt(i, tabText[i]);
    	}
    }

    /**
     * Get method for my_scp_command property.
     * @return PL_ScpCommand Value which the my_scp_command property should take.
     **/
    public PL_ScpCommand getmy_scp_command()
    {
      PL_ScpCommand getmy_scp_command = null;
      try
      {
        getmy_scp_command = my_scp_command;
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "getmy_scp_command" );
      }
      return getmy_scp_command;
    }

    /**
     * Set method for my_scp_command property.
     * @param arg1 Value which the my_scp_command property should take.
     **/
    public void setmy_scp_command( PL_ScpCommand arg1 )
    {
      try
      {
        // Moving the listener from the old command to the new one means userEvent hears only the
        // command stored here; passing null detaches it, which is how completion stops the
        // listening.
        if( my_scp_command != null )
            my_scp_command.removeUserEventListener(this);
        
        my_scp_command = arg1;

        if( my_scp_command != null )
            my_scp_command.addUserEventListener(this);
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "setmy_scp_command" );
      }
    }
    
    /**
     * Get method for revert_scp_command property.
     * @return PL_ScpCommand Value which the revert_scp_command property should take.
     **/
    public PL_ScpCommand getrevert_scp_command()
    {
      PL_ScpCommand getrevert_scp_command = null;
      try
      {
        getrevert_scp_command = revert_scp_command;
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "getrevert_scp_command" );
      }
      return getrevert_scp_command;
    }

    /**
     * Set method for revert_scp_command property.
     * @param arg1 Value which the revert_scp_command property should take.
     **/
    public void setrevert_scp_command( PL_ScpCommand arg1 )
    {
      try
      {
        if( revert_scp_command != null )
        	revert_scp_command.removeUserEventListener(this);
        
        revert_scp_command = arg1;

        if( revert_scp_command != null )
        	revert_scp_command.addUserEventListener(this);
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "setrevert_scp_command" );
      }
    }

    /**
     * Respond to my_scp_command.CommandComplete event.
     * @param resultStatus Value_SCP_CMD_STATUS property.
     */
    private void my_scp_command_CommandComplete( int resultStatus )
    {
      try
      {
          // The command is dropped before the refill, so later events from it no longer match
          // my_scp_command in userEvent.
          setmy_scp_command((PL_ScpCommand) null );
          my_cur_table[curTabIndex].Fill();
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "my_scp_command_CommandComplete" );
      }
    }

    /**
     * Reconfigures the local modem with the current proposed mapping type for all the
     * LIMs
     */
    private void 
    reconfigureModemSCP()
    {
    	String question = "Are you sure you want to reconfigure the modem with the current proposed types?";	    	
    	int response = EM_Global.EM_Log.Popup(3,
    			                              question, 
    			                              4,
    			                              "Confirm Reconfigure Modem");
    
    	// Only a popup response of 6 issues the command to the local radio; any other answer does
    	// nothing.
    	if (response == 6) {
    		this.setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(
    				localRadioIndex, 6, 
    				new Variant(new Variant()),
    				1));
    		
            this.getmy_scp_command().DisplayProgress(
                      "Reconfigure Modem",
                      "Reconfiguring the modem with the selected LIM configuration.",
                      this, false, true);

            this.getmy_scp_command().PopupResult(true);
    	}
    }

    /**
     * Respond to revert_scp_command.CommandComplete event.
     * @param result the completed command.
     * @param resultStatus Value_SCP_CMD_STATUS property.
     */
    private void revert_scp_command_CommandComplete(final PL_ScpCommand result, final int resultStatus)
    {
      try
      {          
          // isRevertError lasts for the whole sequence: a status of 3 or 4 on the command, or a
          // result status of 3, on any radio sets it, and it is reported only after the last
          // radio.
          final int scpStatus = result.getmy_status_var().getValue().toInt();
          if( scpStatus == 3 ||
                  scpStatus == 4 || 
                  resultStatus == 3 )
          {
              isRevertError = true;
          }
          setrevert_scp_command( null  );          
            
          // Example on an unprotected link: radio 1 was issued first; its completion scans from
          // index 1 and issues radio 2; radio 2's completion scans indices 2 and 3, skips radios 3
          // and 4, falls through, reports any error and refills the table. With protection all
          // four radios run in turn.
          final boolean isProtected = EM_Global.DataDict.getItem( "SIM_IsLinkProtected" ).globalObject( 0, 0, 0 ).getValue().toBoolean();
          // revert the next radio in order; radios 3 and 4 only when the link is protected
          for( int i = lastRevertOrderIndex + 1; i < revertOrder.length; ++i )
              if( isProtected || (revertOrder[i] != 4 && revertOrder[i] != 3) )
              {
                  // lastRevertOrderIndex records the position just issued so the next completion
                  // resumes after it; returning here defers the error popup and refill to the last
                  // completion.
                  revertRadio( revertOrder[i] );
                  lastRevertOrderIndex = i;
                  return;
              }
         
          if( isRevertError )
          {
              final String msg = "Revert to Current has failed: see ALL tabs in Operation Result window for more details";
              EM_Global.EM_Log.Popup(3, msg, 48, "Command Failed");
          }
          
          my_cur_table[curTabIndex].Fill();
      }
      catch( Exception ex )
      {
        evvatix.util.Err.set( ex, "scp_revert_command_CommandComplete" );
      }
    }

    private void revertToCurrentSCP()
    {
        final String msg = "Revert proposed mapping to current mapping: Are you sure you wish to proceed?";
    	final String title = "Confirm Revert to Current Mapping";
    	
    	final int response = EM_Global.EM_Log.Popup(3, msg, 4, title);
    	if( response == 6 )
    	{
    	    // Resets the error flag and the position, then issues revertOrder[0], radio 1, without
    	    // the protection check; the rest of the chain runs from the completion handler.
    	    isRevertError = false;
    	    lastRevertOrderIndex = 0;
    	    revertRadio(revertOrder[lastRevertOrderIndex]);
    	}
    }
    
    private void revertRadio(final int radio)
    {
        // Sends command 37 to the given radio with the active channel groups argument; the field
        // setter attaches this form to hear its completion.
        setrevert_scp_command( EM_Global.PL_Controller.IssueSCPCommand(
                radio, 37, 
                new Variant(EM_Global.SCP_CMDARG_MOD_CHAN_GRPS_ACTIVE),
                1) );

        // The progress title takes the long radio name from row 7 for HE radios or row 2
        // otherwise, and appends " radio" only in the second case.
        final boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
        final int protectMode = isHERadio ? 7 : 2;
        final String end_string = EM_Global.EM_RadioNameLong[protectMode][radio] + (isHERadio ? "" : " radio");

        this.getrevert_scp_command().DisplayProgress(
          "Revert " + end_string +" to Current",
          "Reverting Proposed to Current.",
    	  this, false, true);

    	this.getrevert_scp_command().PopupResult(true);    	
    }
    
    /**
     * Sets the proposed mapping to the default mapping.
     */
    private void setDefaultSCP()
    {
        // Unlike revert and reconfigure, this sends command 37 with the reset argument to the
        // local radio at once, with no confirmation popup.
        setmy_scp_command( EM_Global.PL_Controller.IssueSCPCommand(
                localRadioIndex, 37, 
                new Variant(EM_Global.SCP_CMDARG_MOD_CHAN_GRPS_RESET),
                1) );

        this.getmy_scp_command().DisplayProgress(
            "Set Defaults",
            "Setting defaults.",
            this, false);

        this.getmy_scp_command().PopupResult(true);
    }

    /**
     * Performs an Evaluate Configuration on the current proposed mapping
     */
    private void evaluateConfigurationSCP()

    {
        // Sent to the local radio with an empty argument and shown with the same progress options
        // as reconfigure; completion refills the current tab.
        setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(
                                                                  localRadioIndex, 34,
                                                                  new Variant(new Variant()),
                                                                  1));

        getmy_scp_command().DisplayProgress(
                                            "Evaluate Configuration",
                                            "Evaluating the proposed LIM and Ethernet configuration.",
                                            this, false, true);

        getmy_scp_command().PopupResult(true);        
    }
    
	/**
	 * method to return the row index for any part of the DPM tables
	 */
	
	public int getRowIndex(final EMTable grid, final int rowNum)
	{
		// Negative rows, such as the -1 that getSelectedRow gives with nothing selected, return -1
		// at once.
		if(rowNum < 0)
		{
			return -1;
		}
		
		// The index column is chosen by the current tab's table kind, not by the grid passed in,
		// so the grid should belong to the current tab.
		final int indexColNum = (my_cur_table[curTabIndex].getIsDpmCI() ? CI_INDEX_COLNUM : CG_INDEX_COLNUM);
		
		final String rowIndexStr = (String)grid.getValueAt(rowNum, indexColNum);
		try {
			// A non-numeric or null cell raises NumberFormatException, which is logged and gives
			// -1.
			return Integer.parseInt(rowIndexStr);
		} catch (NumberFormatException ex) {
	          EM_Global.EM_Log.LogMsg(1, getClass().getName() +
	                  ".getRowIndex() Couldn't parse row index '" + rowIndexStr + "'.");
		}
		return -1;
	}

	public void end_detail_edit()
    {
		// Re-enables refresh, turns Disconnect off and resumes updates of the current tab's table.
		cmdRefresh.setEnabled(true);
		cmdDisconnect.setEnabled(false);
		my_cur_table[curTabIndex].Unsuspend();
    }

    private void disconnect() {
        if (curTabIndex == RADIO_INDEX_NE_PROP || curTabIndex == RADIO_INDEX_FE_PROP) {
            // Acts only on the NE and FE proposed tabs; e.g. row index 12005 gives limIndex (12005
            // % 10000) / 1000 = 2 and tribIndex 12005 % 1000 = 5, which address the proposed
            // other-interface element to blank.
            int rowIndex = getRowIndex(getGrid(), getGrid().getSelectedRow());
            int limIndex = (rowIndex % 10000) / 1000; // Round down but not carrying over to next lim index
            int tribIndex = (rowIndex % 1000);

            PL_Element otherIFElem = EM_Global.DataDict.getItem("mnPrDpmCiConfPropOtherIntf").
                                     globalObject(getRadioIndex(curTabIndex), limIndex, tribIndex);
            otherIFElem.setValue(new Variant(""));
            setGroup.AddElement(otherIFElem);
            // A SetData result other than 4 is handled at once; with 4, the clear and refill wait
            // for setGroup's user event.
            if (setGroup.SetData() != 4) {
                this.set_group_RequestComplete();
            }
        }
    }
    private void set_group_RequestComplete()
    {
        // Clearing the group keeps the next disconnect from writing this element again.
        setGroup.clear();
        cmdDisconnect.setEnabled(false);
        my_cur_table[curTabIndex].Fill();
    }
    public RowHeaderTable getGrid() {
    // The cast assumes the current tab's table was bound to a RowHeaderTable grid, which Form_Load
    // does for all six.
    return ((RowHeaderTable) my_cur_table[curTabIndex].my_grid);
  }
    public int getRadioIndex() {
    return getRadioIndex(this.curTabIndex);
  }
    private int getRadioIndex(int tabIndex) {
    // Each radioIndices entry is the fixed radio for its tab, and 1 is replaced by the local
    // radio: e.g. with localRadioIndex 2, an entry of 1 maps to radio 2 while an entry of 3 stays
    // 3.
    if (radioIndices[tabIndex] == 1) {
      return this.localRadioIndex;
    }
    return radioIndices[tabIndex];
  }
    public int getLastIndex() {
    int lastIndex = 0;
    // Only the last row's value survives the loop, so the result is that row's index, 0 for an
    // empty grid, or -1 if its cell does not parse.
    for (int row = 0; row < getGrid().getRowCount(); row++) {
      lastIndex = getRowIndex(this.getGrid(), row);
    }
    return lastIndex;
  }
    public void clearSelection() {
    // Deselects the currently selected row of the current tab's grid.
    this.getGrid().removeRowSelectionInterval(this.getGrid().getSelectedRow(), this.getGrid().getSelectedRow());
    int selectedRow = this.getGrid().getSelectedRow();
    if (selectedRow >= 0) {
      return;
    }
  }

  /**
   * Column numbers of the CI table that are hidden on screen and left out of the CSV export.
   */
  private static final int[] hiddenCIColumns = {4, 5};
  public static boolean isHiddenCIColumn(int col)
  {
      for (int i= 0; i < hiddenCIColumns.length; i++)
      {
          if (hiddenCIColumns[i] == col)
              return true;
      }
      return false;

  }
  
  
  /**
   * Column numbers of the CG table that are hidden on screen and left out of the CSV export.
   */
  private static final int[] hiddenCGColumns = { 1, 8, 10 };
  public static boolean isHiddenCGColumn(int col)
  {
      for (int i= 0; i < hiddenCGColumns.length; i++)
      {
          if (hiddenCGColumns[i] == col)
              return true;
      }
      return false;
      
  }
  /**
   * Built in Form_Load and bound to the boolean columns of both table kinds.
   */
  public IL_List boolList;
  public IL_List channelTypeEditList;
  public IL_List channelTypeViewList;
    
    
    // set by the Add and Edit buttons
	private boolean isAdding = false;
    /**
     * Records which button opened the detail edit, Add setting true and Edit setting false.
     */
    public boolean isAdding()
	{
		return isAdding;
	}
    public boolean isProposed() // true when a proposed tab is selected
    {
    	return curTabIndex == RADIO_INDEX_NE_PROP || curTabIndex == RADIO_INDEX_FE_PROP || curTabIndex == RADIO_INDEX_CG_PROP;
    }
  
     

        
    private void
    cmdSave_Click()
    {
    	try {
    		// filters[1] is taken from the choosable filters that setFilter has just built.
    		CommonDialog1.setFilter("CSV Files (*.csv)|*.csv|Text Files (*.txt)|*.txt|All Files (*.*)|*.*");
    		FileFilter[] filters = CommonDialog1.getChoosableFileFilters();
    		CommonDialog1.setFileFilter(filters[1]);
    		CommonDialog1.showSave(this);
    		
			// Output goes to file handle 1, which both the error path and the normal path close.
			FileSystem.openOutput(CommonDialog1.getFileName(), 1);
			{
				int outFile = 1;
				IL_Table table = my_cur_table[curTabIndex];
				int numRows = table.getRowCount();
				
				for (int row = 0; row < numRows; row++)
				{
					boolean isFirstCol = true;
					// CG rows export the seven visible columns 2, 3, 4, 5, 6, 7 and 9 with commas
					// stripped from each cell so the fields stay aligned; CI rows export columns
					// 1, 2, 3, 6, 7 and 8 as they are.
					if (curTabIndex == RADIO_INDEX_CG_PROP || curTabIndex == RADIO_INDEX_CG_CUR)
					{
						for (int col = 1; col <= CG_NUMCOLUMNS; col++)
						{
							if (!isHiddenCGColumn(col))
							{
								if (!isFirstCol) FileSystem.out(outFile).print(",");
								else isFirstCol = false;
								FileSystem.out(outFile).print(table.getText(row, col).replaceAll(",", ""));
 							}
						}
					}
					else
					{
						for (int col = 1; col <= CI_NUMCOLUMNS; col++)
						{
							if (!isHiddenCIColumn(col))
							{
								if (!isFirstCol) FileSystem.out(outFile).print(",");
								else isFirstCol = false;
								FileSystem.out(outFile).print(table.getText(row, col));
							}
						}
					}
					FileSystem.out(outFile).println();
				}
			}
		}
		catch (Exception ex)
		{
			// On failure the error is recorded, handle 1 is closed, the error is cleared and the
			// method returns, so the close below is skipped.
			evvatix.util.Err.set(ex);
			try { FileSystem.close(1); } catch (Exception ex1) { }
			try { Err.clear(); return; } catch (Exception ex1) { }
		}
		
    	
		try
		{
			FileSystem.close(1);
		}
		catch (Exception ex)
		{
			evvatix.util.Err.set(ex);
		}
    }
    
 
    public void
    actionPerformed(final ActionEvent e)
    {
        // The first two checks are separate ifs, while the remaining sources form one else-if
        // chain.
        if (e.getSource() == cmdRevertToCurrent)
        {
            revertToCurrentSCP();
        }
        
        if (e.getSource() == cmdSetDefaults)
        {
            setDefaultSCP();
        }
        
        if (e.getSource() == cmdEvalConfig)
        {
            evaluateConfigurationSCP();
        }
        else
        if (e.getSource() == cmdActConfig)
        {
            reconfigureModemSCP();
        }
        else
        if( e.getSource() == cmdCopyScreen )
        {
          // open a new instance of the form for the copy screen
          while(EM_Support.EM_ShowForm("dpmTable", my_window_arg+1) == this){};
        }
        else if (e.getSource() == cmdAdd)
        {
        	isAdding = true;
        }
        else if (e.getSource() == cmdEdit)
        {
        	isAdding = false;
        }
        else if (e.getSource() == cmdSave)
        {
        	cmdSave_Click();
        }
        else if (e.getSource() == cmdDisconnect) {
            disconnect();
        }
    }

    /**
     * Get method for my_event_collection property.
     * @return PL_EventCollection Value which the my_event_collection property should take.
    */
    public PL_EventCollection getmy_event_collection()
    {
      return my_event_collection;
    }

    /**
     * Set method for my_event_collection property.
     * @param arg1 Value which the my_event_collection property should take.
     **/
    public void setmy_event_collection( PL_EventCollection arg1 )
    {
       try
        {
          // Moves the listener from the old collection to the new one, so only events of the
          // stored collection reach userEvent.
          if( my_event_collection != null )
              my_event_collection.removeUserEventListener(this);

          my_event_collection = arg1;

          if( my_event_collection != null )
          {
            my_event_collection.addUserEventListener(this);
          }
        }
        catch( Exception ex )
        {
          evvatix.util.Err.set( ex, "setmy_event_collection" );
        }
    }

    private void handleEventCollectionEvent(final UserEvent e)
    {
      PL_Element element_id = null;

      // The event's first argument carries the changed element; only changes to a SIM_IsRadioAvail
      // element lead to loadUnload.
      element_id = (PL_Element) e.getArg1().toObject();

      try
        {
          if( element_id.objectId.Name.equals( "SIM_IsRadioAvail" ) )
            {
              loadUnload();
            }
        }
        catch( Exception ex )
        {
          evvatix.util.Err.set( ex, "my_event_collection_Change" );
        }
    }

    private void loadUnload()
    {
      // Reads availability of the local radio, whatever element raised the event.
      boolean isConnected = EM_Global.DataDict.getItem( "SIM_IsRadioAvail" ).globalObject( localRadioIndex, 0, 0  ).getValue().toBoolean();

      // unload the form when there is no local radio or it is disconnected
      if( localRadioIndex == -1 || !isConnected )
       {
           Proteus_AMT_EM.app.unload(this);
       }
    }
   
    @Override
    public void userEvent(final UserEvent e)
    {
      // Dispatch is by source first and then by type; the first matching source wins, so the
      // current tab's table is checked before setGroup and the commands.
      if (e.getSource() == my_cur_table[curTabIndex])
      {
      	if(e.getType() == 71){}
      }
      else if (e.getSource() == setGroup)
      {
          // Any event from setGroup is taken as completion of the disconnect write.
          set_group_RequestComplete();
      }
      else if (e.getSource() == my_scp_command )
        {
          // Only type 80 events count as completion; a result status is passed from the event's
          // first argument.
          if( e.getType() == 80 )
          {
              my_scp_command_CommandComplete(e.getArg1().toInt());
          }
        }
        else if (e.getSource() == revert_scp_command )
        {
          if( e.getType() == 80 )
          {
              revert_scp_command_CommandComplete((PL_ScpCommand) e.getSource(), e.getArg1().toInt());
          }
        }
        else if (e.getSource() == selector)
        {
          if (e.getType() == 82)
          {
             selector.getCurInstanceId();
          }
    }
        else if( e.getSource() == localRadioElement )
        {
          // On a type 94 change of the local radio index, re-reads it and, on the Swing thread,
          // selects CG current and then CG proposed so the tab listener refills the proposed CG
          // table.
          if( e.getType() == 94 )
          {
            localRadioIndex = EM_Support.EM_GetLocalRadio( localRadioIndex );
            SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					mainTabbedPane.setSelectedIndex(RADIO_INDEX_CG_CUR);
					mainTabbedPane.setSelectedIndex(RADIO_INDEX_CG_PROP);
				}
            }); 
          }
        }
      else if (e.getSource() == my_event_collection )
      {
        // Type 94 and type 54 events are both handled in the same way.
        if( e.getType() == 94 )
        {
             handleEventCollectionEvent(e);
        }
        if( e.getType() == 54 )
        {
             handleEventCollectionEvent(e);
        }
        
      }
    }

    public void enableEvents()
		  {
		   // Called from init unless the form is unloaded; cmdRefresh and the overhead check box
		   // are wired separately in Form_Load.
		   cmdAdd.addActionListener(this);
		   cmdEdit.addActionListener(this);
		   cmdSave.addActionListener(this);
		   cmdDisconnect.addActionListener(this);
		   cmdRevertToCurrent.addActionListener(this);
		   cmdSetDefaults.addActionListener(this);
		   
		   cmdEvalConfig.addActionListener(this);
		   cmdActConfig.addActionListener(this);
		    
		   cmdCopyScreen.addActionListener(this);
		   selector.addUserEventListener(this);
		  }

    
    /**
     * Index of the selected tab into my_cur_table and my_radio_name; set by Form_Load and by the
     * tab change listener after the old tab is released.
     */
    private int curTabIndex = 0;
    /**
     * 1-based CI column positions; CI_NUMCOLUMNS bounds the CI export loop.
     */
    private static final int CI_INDEX_COLNUM = 1;
    private static final int CI_TYPE_COLNUM = 2;
    private static final int CI_INTERFACE_COLNUM = 3;
    private static final int CI_SHARPCAP_COLNUM = 4;
    private static final int CI_SHARPENA_COLNUM = 5;
    private static final int CI_NAME_COLNUM = 6;
    private static final int CI_THERIF_COLNUM = 7;
    private static final int CI_AVAIL_COLNUM = 8;
    private static final int CI_NUMCOLUMNS = 8;
    /**
     * 1-based CG column positions; CG_NUMCOLUMNS bounds the CG export loop.
     */
    private static final int CG_ROWSTATUS_COLNUM = 1;
    private static final int CG_INDEX_COLNUM = 2;
    private static final int CG_TYPE_COLNUM = 3;
    private static final int CG_COUNT_COLNUM = 4;
    private static final int CG_NAME_COLNUM = 5;
    public static final int CG_CAP_COLNUM = 6;
    private static final int CG_IF1_COLNUM = 7;
    private static final int CG_SHARP1_COLNUM = 8;
    private static final int CG_IF2_COLNUM = 9;
    private static final int CG_SHARP2_COLNUM = 10;
    private static final int CG_NUMCOLUMNS = 10;
 
    /**
     * Radios reverted in this order; after the first, radios 3 and 4 are skipped by the completion
     * handler unless SIM_IsLinkProtected is true.
     */
    private int[] revertOrder = {1, 2, 3, 4};
    private int lastRevertOrderIndex = 0;
    private boolean isRevertError = false;

    public void
    refreshForemostTab()
    {
        // Refills only the selected tab's table; the suspended tables catch up on their next tab
        // change.
        my_cur_table[curTabIndex].Fill();
    }
}
