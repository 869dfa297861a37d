/*
 * Shows a radio's VLAN static tables in four grids for one LIM and renders their port-bitmap
 * columns as port names. Form_Load reads the radio type and calls SetArg(-1) to pick the LIM. It
 * then builds one grid and one IL_Table per slot 1 to 4, binds each table's columns to
 * data-dictionary objects at a per-slot binding index, and registers the tables with an
 * IL_TableSelector tied to the radio tab. When the selector activates a table, the form listens to
 * that table's member and untagged columns, and their text requests go through getBitmapText.
 * Form_Unload drops every listener and binding.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableCol;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

public class frm_VlanTbl extends Layout_VlanTbl implements UserEventListener {

	protected int [] origColumnWidths = new int [tableHeaders.length + 1];
	/**
	 * Set in Form_Load before SetArg runs, because SetArg's title and the per-grid column choice
	 * both read it.
	 */
	private boolean isMXOrMXDOrHE32 = false;
	
    /**
     * The initialized guard makes repeat calls do nothing, so the layout is built once; events are
     * wired only while the form is not unloaded, and super.init runs last.
     */
    public void init()
    {
        if ( initialized )
        {
            return;
        }
        initialized = true;
        
        initLayout();
        
        if ( !unloaded )
        {
            enableEvents();
        }
        
        super.init();
        return;
    }

    // set the arg for this form
    public void SetArg( int new_arg)
    {
       // store old LIM
       int oldLIM = my_lim;

       // get this from the levelstring
       try
       {
          // get the last level from the levelstring
          if( new_arg < 0 )
          {
             // A negative argument means the form opens from global state, so the name and
             // argument come from the FormName and WindowArg dictionary objects at index 0,0,0.
             my_window_name = EM_Global.DataDict.getItem( "FormName" ).globalObject( 0, 0, 0 ).getValue().toString();
             my_window_arg = EM_Global.DataDict.getItem( "WindowArg" ).globalObject( 0, 0, 0 ).getValue().toInt();
             
          }
          else
          {
              my_window_arg = new_arg;
          }

          // A non-negative argument is used directly as the LIM, so SetArg(2) gives my_lim 2; a
          // negative argument falls back to LIM 1.
          if( my_window_arg >= 0 )
          {
             my_radio = 1;              // Cannot explictly select a LIM
             my_lim = my_window_arg;
          }
          else
          {
             my_radio = 1;
             my_lim = 1;    // Assume panel is in LIM_A
          }
          // adjust the argument according to my_lim
          my_window_arg = my_lim;
          // The tag takes the form "name:lim", for example "VlanTbl:2" when the name is VlanTbl
          // and the LIM is 2.
          setTag(new Variant(my_window_name + ":" + my_window_arg));
          
          // limText stays empty for any LIM other than 1 or 2, so LIM 3 gives the title
          // "Configuration /  VLAN Table".
          String limText = "";
          if (my_lim == 1) limText = EM_Global.EM_RadioTypeData.getLIMAText();
          else if (my_lim == 2) limText = EM_Global.EM_RadioTypeData.getLIMBText();
          
          String intPath = (isMXOrMXDOrHE32) ? "Integrated Ethernet / " : "";
          String title = "Configuration / " + intPath + limText + " VLAN Table";
          setTitle(title);
          
          // On the -1 path the saved window position is restored; on an explicit argument that
          // changes the LIM, the form unloads and re-inits so the tables are rebuilt with binding
          // indices for the new LIM.
          if( new_arg < 0 )
          {
             // now try to restore the window coords
             EM_Support.getFormCoordinates( this);
          }
          else
          {
        	// unload and load form to reload vlan tables 
        	if (my_lim != oldLIM) {
        		super.unload();        		
        		super.init();
        	}
          }
       }
       catch( Exception e )
       {
          // Failures are reported through Err.set and not thrown, so the caller never sees an
          // exception from here.
          Err.set(e, "SetArg");
       }
    }
    
    // init tables, grids, and labels
    public void Form_Load()
    {
        try
        {
            int binding_index = 0;
			// The arrays hold 5 entries but only slots 1 to 4 are filled, so each array index
			// matches the table number passed to the selector.
			JScrollPane[] scrlPanes = (JScrollPane[]) VB.initArray(new JScrollPane[5], JScrollPane.class);
            EMTable [] grids = (EMTable[]) VB.initArray(new EMTable [5], EMTable.class);
            VbLabel [] labels = (VbLabel[]) VB.initArray(new VbLabel [5], VbLabel.class);
            IL_Table new_table = null;
            IL_TableSelector new_table_sel = null;

			// Must be computed before SetArg below, because the title text depends on it.
			isMXOrMXDOrHE32 = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750") || EM_Global.EM_RadioTypeData.isHE32();
			
			// radios with 100MBit ports get extra columns
			boolean isAMTORadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000567");
			boolean isAMTMRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000623");
			
            // With -1, the LIM comes from the global WindowArg value and the saved window
            // coordinates are restored.
            SetArg( -1 );
            
            // Each slot pairs a scroll pane, a grid and the summary label, whose text is later
            // used as that grid's caption.
            scrlPanes[1] = scrlgrd_NePriTable; grids[1] = grd_NePriTable; labels[1] = lbl_NePriSummary;
            scrlPanes[2] = scrlgrd_FePriTable; grids[2] = grd_FePriTable; labels[2] = lbl_FePriSummary;
            scrlPanes[3] = scrlgrd_NeSecTable; grids[3] = grd_NeSecTable; labels[3] = lbl_NeSecSummary;
            scrlPanes[4] = scrlgrd_FeSecTable; grids[4] = grd_FeSecTable; labels[4] = lbl_FeSecSummary;
           
            my_form_mgr = new IL_FormMgr();
            my_form_mgr.Bind( this, cmd_Close, null, null); 

            my_radio_tab = new IL_RadioTab();
            // The radio tab is bound to the tab control and the radio-name field with the count 4.
            my_radio_tab.Bind( SSTab1, txt_RadioName, 4);   // See if you can show LIMB as well
            // The setter also registers this form as a listener, so the selector's activate events
            // reach userEvent.
            setmy_selector(new IL_TableSelector());

            for( int i = 1; i <= 4; i++)
            {
				boolean isGigE = EM_Support.isGigEorMicrobus(i, my_lim);
				// && binds tighter than ||, so this is true for an MX/MXD/HE32 radio, or for
				// either AMT part number when port i is not GigE; for example, an AMT radio whose
				// port i is GigE gets the short header set.
				boolean is100BaseTRadio = (isMXOrMXDOrHE32 || (isAMTMRadio || isAMTORadio) && !isGigE);
				if (is100BaseTRadio) {
					// Show column for Untagged Ports
					grids[i] = createVlanTable(labels[i].getText(), tableHeadersFull);
				}
				else {
					grids[i] = createVlanTable(labels[i].getText(), tableHeaders);
				}
				// set viewportview after the datagrid has been properly defined
				scrlPanes[i].setViewportView(grids[i]);
				
                new_table = new IL_Table();
                // Gives each slot and LIM its own index, for example slot 3 on LIM 2 gives 3*1000
                // + 2*100 = 3200; the same index is passed to the detail form.
                binding_index = i * 1000 + my_lim * 100; 
               
                new_table.Bind( cmd_Refresh);

				// The 8ETHABL feature flag chooses which detail form the Add and Edit buttons
				// open.
				boolean is8ETHABL = EM_Global.EM_FeatureList.getItem(new Variant("8ETHABL")).Value.toBoolean();                    
                new_table.BindDetail(cmd_Add, cmd_Edit, cmd_Delete,
                                     is8ETHABL ? "StaticVlanDtl_MX" : "StaticVlanDtl", binding_index);
                
				// Columns are numbered from 1, so the egress-port column is always number 4 and
				// the untagged column, when present, is number 5; my_selector_ActivateTable
				// depends on these numbers.
				int col = 1;
				// use object IDs to specify the ports for displaying active ports and untagged columns.
				new_table.BindColumn( col++, EM_Global.DataDict.getItem( "mnPr1qVlanStaticRowStatus"   ).GetNewObjectId( binding_index, 0, 0), 2,  720, EM_Global.EM_RowStatusList);
				new_table.BindColumn( col++, EM_Global.DataDict.getItem( "mnPr1qVlanStaticId"          ).GetNewObjectId( binding_index, 0, 0), 2,  960, null);
				new_table.BindColumn( col++, EM_Global.DataDict.getItem( "mnPr1qVlanStaticName"        ).GetNewObjectId( binding_index, 0, 0), 2, 1200, null);
                new_table.BindColumn( col++, EM_Global.DataDict.getItem( "mnPr1qVlanStaticEgressPorts" ).GetNewObjectId( binding_index, 0, 0), 2, 1200, null);
				if (is100BaseTRadio) {
					// Show column for Untagged Ports
                	new_table.BindColumn( col++, EM_Global.DataDict.getItem( "mnPr1qVlanStaticUntaggedPorts" ).GetNewObjectId( binding_index, 0, 0), 2, 1200, null);
				}

                // Registers the table under number i, so the radio tab and selector refer to
                // tables as 1 to 4.
                getmy_selector().Bind( i, new_table, grids[i], labels[i], false);
                
				new_table = null;
            } 

            // After every table is bound, the selector is attached to the radio tab under the key
            // "VlanTbl", and only then is a radio selected.
            my_radio_tab.BindSelector( getmy_selector(), "VlanTbl");
          
            // Now that we have bound everything select the first radio
            my_radio_tab.SelectRadio( my_radio);                    

            
        }
		catch (Exception ex) { Err.set( ex, "Form_Load"); }
    }

	private void hideColumn(EMTable grid, int col) {
		TableColumn column = grid.getColumnModel().getColumn(col);
		column.setWidth(0);
		column.setResizable(false);
	}

	private void unhideColumn(EMTable grid, int col) {
		TableColumn column = grid.getColumnModel().getColumn(col);
		column.setWidth(origColumnWidths[col]);
		column.setResizable(true);
	} 

    public void Form_Unload(int Cancel)
    {
        try
        {
            // The column listeners are cleared before the selector is unbound, so no get-text
            // event reaches a half-released form.
            setmy_members_col((IL_TableCol) null);
            setmy_untagged_col((IL_TableCol) null);

            // now unbind all the global variables
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;  // release the object
            
            getmy_selector().Unbind();
            setmy_selector((IL_TableSelector) null);

            my_radio_tab .Unbind();
            my_radio_tab = (IL_RadioTab) null;

            // Store the Window Position on the local machine
            EM_Support.writeFormCoordinates( this);
        }
		catch (Exception ex) { Err.set( ex, "Form_Unload"); }
    }
    
    public void enableEvents() {
    }

    static final Object [][] portBitmapTextMap_nonMX = {
        {new Integer(0x0001), "1"},
        {new Integer(0x0002), "2"},
        {new Integer(0x0004), "3"},
        {new Integer(0x0008), "4"},
        {new Integer(0x0010), "CPU"},     
    };

    static final Object [][] portBitmapTextMap_MX = {
        {new Integer(0x0001), "E1"},
        {new Integer(0x0002), "E2"},
        {new Integer(0x0004), "N1"},
        {new Integer(0x0008), "N2"},
        {new Integer(0x0020), "XOV"},     
        {new Integer(0x0010), "CPU"},     
        {new Integer(0x0040), "LNK"},     
        {new Integer(0x0080), "E3"},     
        {new Integer(0x0100), "E4"},     
        {new Integer(0x0200), "E5"},     
        {new Integer(0x0400), "E6"},     
        {new Integer(0x0800), "E7"},     
        {new Integer(0x1000), "E8"},     
        {new Integer(0x2000), "E9"},     
        {new Integer(0x4000), "E10"},     
        {new Integer(0x8000), "GB1"},     
        {new Integer(0x10000), "GB2"},     
        {new Integer(0x20000), "S1D"},     
        {new Integer(0x40000), "S1U"},     
        {new Integer(0x80000), "S2D"},     
        {new Integer(0x100000), "S2U"},     
    };

    static final Object [][] portBitmapTextMap_MXD = {
        {new Integer(0x0001), "E1"},
        {new Integer(0x0002), "E2"},
        {new Integer(0x0004), "NMS"},
        {new Integer(0x0008), "E3"},   
        {new Integer(0x0020), "EXOV"}, 
        {new Integer(0x0010), "CPU"},     
        {new Integer(0x0040), "LNK"}
    };
    
    /**
     * Turns a column value holding a hex port bitmap into a comma-separated list of port names and
     * writes it into text; if the element has a nonzero error id, text is left as it was.
     */
    private void getBitmapText( PL_Element element, Variant text)
    {
        try{
            int    portBitmap = 0;
            String number = "";
            Object [][] portBitmapTextMap = portBitmapTextMap_nonMX;
            int mLim;

            if( element.getErrorId() == 0 )
            {
                number = element.getValue().toString();
                // The value is parsed as base 16, so "5" gives bits 0x1 and 0x4, which the non-MX
                // map shows as "1, 3".
                portBitmap = Integer.parseInt( number, 16);
                // This is integer division of the element's first index by 1000, so an index of
                // 3200 gives 3.
                mLim = (int)Math.rint(Math.floor(element.objectId.getIndex(1) / 1000));
                // An empty bitmap is shown as a single dash and not as an empty cell.
                if( portBitmap == 0 )
                {
                    text.set("-" );
                }
                else
                {
                    String separator = "";
                    if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals( "8000750" )) {
                        portBitmapTextMap = portBitmapTextMap_MX;
                    }
                    // This check runs after the part-number check, so an MXD or HE32 radio uses
                    // the MXD map even when the part number also matched.
                    if (EM_Global.EM_RadioTypeData.isMXDRadio(mLim) || EM_Global.EM_RadioTypeData.isHE32()) {
                        portBitmapTextMap = portBitmapTextMap_MXD;
                    }

                    text.set("");
                    // Names come out in map order, not bit order, so on the MX map 0x30 prints
                    // "XOV, CPU" because XOV is listed before CPU.
                    for( int i = 0; i < portBitmapTextMap.length; i++)
                    {
                        // Bits that have no map entry are skipped without a message, so 0x40 on
                        // the non-MX map gives an empty string.
                        if( (portBitmap & ((Integer)portBitmapTextMap[i][0]).intValue()) != 0 )
                        {
                           text.set( text.toString() + separator + (String)portBitmapTextMap[i][1] );
                           separator = ", ";
                            
                        }
                    }
                }  
            }
        }
        catch (Exception ex) { Err.set( ex , "get_map_text"); } 
    }

    public IL_TableSelector getmy_selector(){
        IL_TableSelector selector = null;
        try
        {

            selector = my_selector;

        
        }
        catch( Exception ex )
        {
            Err.set( ex, "getmy_selector" );
        }
        return selector;
    }
    
    /**
     * Detaches this form from the old selector before storing the new one, so events from a
     * replaced selector stop; passing null only detaches.
     */
    public void setmy_selector( IL_TableSelector selector){
        try
        {

            if(my_selector != null)
            {
                my_selector.removeUserEventListener( this);
            }

            my_selector = selector;

    
            if(my_selector != null)
            {
                my_selector.addUserEventListener( this);
            }

        }
        
        catch( Exception ex )
        {
            Err.set( ex, "setmy_selector" );
        }
    } 

    public IL_TableCol getmy_members_col(){
        IL_TableCol members = null;
        try
        {

            members = my_members_col;

        }
        
        catch( Exception ex )
        {
            Err.set( ex, "getmy_members_col" );
        }
        
        return members;
    }
    
    /**
     * Uses the same detach-then-attach pattern as setmy_selector, so at most one members column
     * sends this form events at a time.
     */
    public void setmy_members_col( IL_TableCol members){
        try
        {
            if(my_members_col != null)
            {
                my_members_col.removeUserEventListener( this);
            }

            my_members_col = members;

            if(my_members_col != null)
            {
                my_members_col.addUserEventListener( this);
            }

        }
        
        catch( Exception ex )
        {
            Err.set( ex, "setmy_members_col" );
        }
    }
    
    public IL_TableCol getmy_untagged_col(){
        IL_TableCol untagged = null;
        try
        {

            untagged = my_untagged_col;

        }
        
        catch( Exception ex )
        {
            Err.set( ex, "getmy_untagged_col" );
        }
        
        return untagged;
    }

    /**
     * Uses the same detach-then-attach pattern for the untagged column; null clears it.
     */
    public void setmy_untagged_col(IL_TableCol untagged){
        try
        {
            if(my_untagged_col != null)
            {
                my_untagged_col.removeUserEventListener( this);
            }

            my_untagged_col = untagged;

            if(my_untagged_col != null)
            {
                my_untagged_col.addUserEventListener( this);
            }
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "setmy_untagged_col" );
        }
    }
    
    private void my_untagged_col_GetText(PL_Element element, Variant text){
        try
        {
            getBitmapText( element, text);
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "my_untagged_col_GetText" );
        }
    }
    
    private void my_members_col_GetText(PL_Element element, Variant text){
        try
        {
            getBitmapText( element, text);
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "my_members_col_GetText" );
        }
    }
    
    /**
     * Runs when the selector switches tables: it moves the column listeners to the new table and
     * loads the data on first use.
     */
    private void my_selector_ActivateTable(IL_Table new_table){
        try
        {
            // A null table clears both column listeners, so stale columns no longer send get-text
            // events.
            if(new_table == (IL_Table) null)
            {
                setmy_members_col( (IL_TableCol) null);
                setmy_untagged_col( (IL_TableCol) null);
                return;
            }
            

            // Column 4 is the egress-port column bound in Form_Load, and column 5 is the
            // untagged-port column.
            setmy_members_col( new_table.GetColumnByNumber( 4));
            setmy_untagged_col( new_table.GetColumnByNumber( 5 ));

            // Fill runs only when the table has no rows, so going back to an already-loaded table
            // does not reload it.
            if (new_table.getRowCount() > 0)
            {
                // Do nothing
            }
            else
            {
                new_table.Fill();
            }
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "my_selector_ActivateTable" );
        }
    }
    
    /**
     * Events are routed by source object, then by numeric type: 61 from either port column asks
     * for cell text, and 62 from the selector activates a table; any other event is ignored.
     */
    public void userEvent(UserEvent e){
        if(e.getSource() == my_untagged_col)
        {
            if(e.getType() == 61)
            {
                my_untagged_col_GetText( (PL_Element) e.getArg1().toObject(), e.getArg2());
            }
        }
        
        else if(e.getSource() == my_members_col)
        {
            if(e.getType() == 61)
            {
                my_members_col_GetText( (PL_Element) e.getArg1().toObject(), e.getArg2());
            }
        }
        else if(e.getSource() == my_selector)
        {
            if(e.getType() == 62)
            {
                my_selector_ActivateTable( (IL_Table) e.getArg1().toObject());
            }
        }
    }

    // Bound Variables
    private IL_FormMgr my_form_mgr = null;
    /**
     * Built in Form_Load and released in Form_Unload; the selector is bound to it.
     */
    private IL_RadioTab my_radio_tab = null;  // WHICH SERIAL RADIO TAB THE FORM IS CURRENTLY SHOWING

    private int my_window_arg = 0;
    private String my_window_name = "";
    
    private int my_radio = 0;           // WHICH RADIO ROWS ARE NEEDED FOR THE FORM - FOR A RADIO WE ALWAYS WANT 2
    /**
     * Set by SetArg (default 1) and used in each binding index as the hundreds digit.
     */
    private int my_lim = 0;

    private IL_TableSelector my_selector = null;

    /**
     * These two point at the active table's columns 4 and 5; they change on every table
     * activation.
     */
    private IL_TableCol my_members_col = null;
    private IL_TableCol my_untagged_col = null;
}
