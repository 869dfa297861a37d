/*
 * Shows one channel interface's configuration in a child window of the DPM table and lets the user
 * change its channel name and "other interface" value. The constructor splits the table's row
 * index into radio, LIM and tributary indices. init builds the layout with jbInit and attaches
 * button listeners. Form_Load binds each control to a data dictionary object through IL_FormMgr
 * and IL_Form, then polls a PL_Group whose completion is handled either at once or when the group
 * raises a type 56 user event. Form_Unload stops the timer and releases both bindings.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Acts as ActionListener for its own buttons and as UserEventListener for the poll group held in
 * my_get_group.
 */
public class frm_dpmCiCfgDtl extends MDIChildForm implements ActionListener, UserEventListener
{
    /**
     * Used both as the JavaHelp context ID and as the component name set in jbInit.
     */
    public static final String FORM_NAME = "DpmCiDtl"; 
	private int my_window_arg = 0;
	private String my_window_name = "";
	/**
	 * Filled from rowIndex in the constructor; radioIndex picks the title wording and a column of
	 * EM_RadioName, and all three address the data dictionary objects bound in Form_Load.
	 */
	private int radioIndex = 0;
	private int limIndex = 0;
	private int tribIndex = 0;
	private int rowIndex = 0;

    private EMTable grid = null;
  	private IL_FormMgr my_form_mgr = null;
  	private IL_Form my_form = null;
    private VbLabel lbl_Interface = new VbLabel();
    private JLabel lbl_LineEncoding = new JLabel();
    private ComboBox cmb_SharpEnabled = new ComboBox();
    private VbLabel lbl_channelType = new VbLabel();
    private TextBox txt_channelName = new TextBox();
    private CommandButton cmdOtherInterface = new CommandButton();
    /**
     * Bound to my_form in Form_Load and disabled first thing in Form_Unload.
     */
    private VbTimer tmrFlashRate = new VbTimer("frm_dpmCiDtl");
    private VbLabel lbl_RadioName = new VbLabel();
    private CommandButton cmdGroupEdit = new CommandButton();
    private CommandButton cmdCancel = new CommandButton();
    private CommandButton cmdOk = new CommandButton();
    private TitledPanel Frame1_4 = new TitledPanel();
    private VbLabel Label1_0 = new VbLabel();
    private VbLabel Label1_1 = new VbLabel();

    /**
     * Holds the poll group only while its request is outstanding; my_get_group_RequestComplete
     * sets it back to null.
     */
    private PL_Group my_get_group = null;
    
    /**
     * Supplies the grid, the channel type edit list, the overhead check box and end_detail_edit,
     * all used by this form.
     */
    private frm_dpmTable parent;

    public frm_dpmCiCfgDtl(frm_dpmTable parent, int rowIndex )
    {
    	CSH.setHelpIDString(this, FORM_NAME);
        grid = parent.getGrid();
        this.rowIndex = rowIndex;
  		// Decimal digits are unpacked by position, e.g. rowIndex 21234 gives radioIndex
  		// 21234/10000 = 2, limIndex 1234/1000 = 1 and tribIndex 234, so limIndex fits in one digit
  		// and tribIndex in three.
  		this.radioIndex = rowIndex / 10000;
  		this.limIndex = (rowIndex % 10000) / 1000;
  		this.tribIndex =  rowIndex % 1000;
        this.parent = parent;
    }
    
    public void init()
    {
        // Makes repeated calls harmless; the layout and listeners are set up at most once.
        if ( initialized )
            return;
        initialized = true;

		try {
			jbInit();
		}
		catch (Exception e) {
		    Err.set(e, "frm_dpmCiCfgDtl");
		}

		// Listeners are attached only if the form has not been unloaded in the meantime.
		if ( !unloaded )
			enableEvents();

		super.init();     
		
        // These run after super.init, so they override the setVisible(true) calls made in jbInit
        // and keep the SHARP row and the Group Edit button hidden.
        lbl_LineEncoding.setVisible(false);
        cmb_SharpEnabled.setVisible(false);
        cmdGroupEdit.setVisible(false);
    }

  	private void jbInit() throws Exception
    {
        // One growing column with three rows: radio name label, the growing detail frame, then the
        // button bar.
        FormLayout editLayout = new FormLayout(
        		new ColumnSpec[] {
            		new ColumnSpec("default:grow(1.0)")
            		},
            	new RowSpec[] {
	            	new RowSpec("default"),
	            	new RowSpec("default:grow(1.0)"),
	            	FormFactory.DEFAULT_ROWSPEC
                });
        this.setLayout(editLayout);

		this.setName(FORM_NAME);
		// radioIndex 1 gives "NE Pri", 3 "NE Sec", 2 "FE Pri", and any other value falls through
		// to "FE Sec".
		this.setTitle("Configuration / " 
			    + (radioIndex == 1 ? "NE Pri":
			    	(radioIndex == 3 ? "NE Sec":
			    		(radioIndex == 2 ? "FE Pri":"FE Sec"))) 
				+" Channel Interface Detail");
		this.setMaxButton(false);
		this.setMinButton(false);
		this.setScaleHeight(1890.0d);
		this.setScaleWidth(4335.0d);
		this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
		this.setFormSize(350, 220);
		this.setSize(350, 220);
		this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
	
		tmrFlashRate.setName("tmrFlashRate");
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);
		JPanel buttonPanel = new JPanel();
		FormLayout buttonPanel_layout = new FormLayout(
				new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC},
				new RowSpec[] {
					new RowSpec("25px")});
		// Grouping columns 4 and 6 gives OK and Cancel the same width; OK sits in column 4, left
		// of Cancel.
		buttonPanel_layout.setColumnGroups(new int[][] {{4,6}});
		buttonPanel.setLayout(buttonPanel_layout);
		buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		cmdGroupEdit.setName("cmdGroupEdit");
		buttonPanel.add(cmdGroupEdit, new CellConstraints( "2, 1, 1, 1, fill, fill" ));
		cmdGroupEdit.setText("&Group Edit");
		cmdGroupEdit.setTabOrder(1);
		cmdGroupEdit.setVisible(true);
		cmdGroupEdit.setMargin(new Insets(2, 17, 2, 17));
		cmdGroupEdit.setEnabled(false);
		cmdCancel.setName("cmdCancel");
		buttonPanel.add(cmdCancel, new CellConstraints( "6, 1, 1, 1, fill, fill" ));
		cmdCancel.setText("&Cancel");
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		cmdOk.setName("cmdOk");
		buttonPanel.add(cmdOk, new CellConstraints( "4, 1, 1, 1, fill, fill" ));
		cmdOk.setText("&OK");
		cmdOk.setTabOrder(0);
		cmdOk.setVisible(true);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		// Row 3 of the root layout, aligned to the right edge.
		this.add(buttonPanel, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
	
		if (Frame1_4 == null)
			Frame1_4 = new TitledPanel();
		FormLayout Frame1_4_layout = new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC},
				new RowSpec[] {
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					new RowSpec("max(16dlu;default)")});
		// Rows 4 and 8 (channel type and channel name) are kept at equal height.
		Frame1_4_layout.setRowGroups(new int[][] {{4,8}});
		Frame1_4.setLayout(Frame1_4_layout);
		Frame1_4.setName("Frame1");
		this.add(Frame1_4, new CellConstraints(1,2, CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		lbl_Interface.setName("lbl_Interface");
		lbl_Interface.setOutlined(true);
		Frame1_4.add(lbl_Interface, new CellConstraints("4, 2, 1, 1, fill, fill"));
		lbl_Interface.setHorizontalAlignment(0);
		lbl_Interface.setBackground(new Color(0xFFFF80));
		lbl_Interface.setVisible(true);
		lbl_Interface.setText("44");
		lbl_channelType.setName("lbl_channelType");
		lbl_channelType.setOutlined(true);
		VbLabel.initSSPanel(lbl_channelType);
		Frame1_4.add(lbl_channelType, new CellConstraints("4, 4, 1, 1, fill, center"));
		lbl_channelType.setBackground( new Color(0xFFFF80) );
		lbl_channelType.setOuterBorder(1);
		lbl_channelType.setVisible(true);
		lbl_channelType.setFont(new Font("SansSerif", Font.PLAIN, 12));
		lbl_channelType.setPreferredSize(new Dimension(35, 23));
		Label1_0.setName("Label1_0");
		Frame1_4.add(Label1_0, new CellConstraints( "2, 2, 1, 1, fill, center"));
		Label1_0.setHorizontalAlignment(4);
		Label1_0.setText("Interface");
		Label1_0.setVisible(true);
		Label1_1.setName("Label1_1");
		Frame1_4.add(Label1_1, new CellConstraints( "2, 4, 1, 1, fill, center"));
		Label1_1.setHorizontalAlignment(4);
		Label1_1.setText("Channel Type");
		Label1_1.setVisible(true);	
		// On demand component (currently hidden)
		
		lbl_LineEncoding.setText("SHARP Enabled");
		// Row 6 holds the SHARP label and combo, both hidden again at the end of init.
		Frame1_4.add(lbl_LineEncoding, new CellConstraints(2, 6, CellConstraints.RIGHT, CellConstraints.FILL));
		
		cmb_SharpEnabled.setName("cmb_SharpEnabled");
		cmb_SharpEnabled.removeAllItems();
		Frame1_4.add(cmb_SharpEnabled, new CellConstraints("4, 6, 1, 1, fill, center"));
		cmb_SharpEnabled.setTabOrder(2);
		cmb_SharpEnabled.setText("Combo1");
		cmb_SharpEnabled.setVisible(true);
		cmb_SharpEnabled.setBackground(new Color(0xFFFF80));
		cmb_SharpEnabled.setStyle(2);
		
		JLabel lbl_ChannelNameLabel = new JLabel();
		lbl_ChannelNameLabel.setHorizontalAlignment(4);
		lbl_ChannelNameLabel.setText("Channel Name");
		Frame1_4.add(lbl_ChannelNameLabel, new CellConstraints(2,8));
		Frame1_4.add(txt_channelName, new CellConstraints("4, 8, 1, 1, fill, fill"));
		JLabel lbl_OtherIF = new JLabel();
		lbl_OtherIF.setHorizontalAlignment(4);
		lbl_OtherIF.setText("Other Interface");
		// Row 10 is at least 16dlu high because of the last RowSpec of Frame1_4_layout.
		Frame1_4.add(lbl_OtherIF, new CellConstraints(2,10));
		Frame1_4.add(cmdOtherInterface, new CellConstraints(4,10, CellConstraints.FILL, CellConstraints.FILL));
		cmdOtherInterface.setText(" ");
	
		lbl_RadioName.setName("lbl_RadioName");
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		// Row 1 of the root layout; Form_Load later stretches it to the form width.
		this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
    }

    
    public void Form_Load()
    {
		try {
		    IL_Label radio_name = null;
		    EM_Support.getFormCoordinates(this);
		    my_form_mgr = new IL_FormMgr();
		    my_form_mgr.Bind(this, cmdOk, cmdCancel, null);
		    my_form = new IL_Form();
		    my_form.Bind(my_form_mgr, tmrFlashRate);
		    // Selects the first index into EM_RadioName: 2 by default, 7 when the radio type
		    // reports HE.
		    int protectMode = 2;
		    boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		    if (isHERadio)
		    {
		       protectMode = 7;
		    }
		
		    radio_name = new IL_Label();
		    // The radio name label is laid out here; only the radio name itself
		    // is tracked and updated by my_form below.
		    radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][radioIndex] + ": %%";
		    // Moves the label to the top-left and widens it to the form's current width so the
		    // centered text spans the window.
		    lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
		    lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
		    lbl_RadioName.setLocation(0, lbl_RadioName.getY());
		    lbl_RadioName.setHorizontalAlignment(0);
		    VbFont.setFontBold(lbl_RadioName, true);
		    lbl_RadioName.setForeground(SystemColor.textInactiveText);
		
		    // The radio name is read with LIM and tributary indices 0, while every other binding
		    // uses the decoded row triple.
		    my_form.BindLabel( "RadioName",radio_name,lbl_RadioName,EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(radioIndex,0,0),null);
		    my_form.BindLabel("interface",null,lbl_Interface,EM_Global.DataDict.getItem("mnPrDpmCiConfFullName").globalObject(radioIndex,limIndex,tribIndex),null);
		    // The parent's channelTypeEditList is handed to the channel type binding.
		    my_form.BindLabel("channelType",null,lbl_channelType,EM_Global.DataDict.getItem("mnPrDpmCiConfType").globalObject(radioIndex,limIndex,tribIndex),parent.channelTypeEditList);
		    my_form.BindTextBox("channelName",null,txt_channelName,EM_Global.DataDict.getItem("mnPrDpmCiConfPropCgName").globalObject(radioIndex,limIndex,tribIndex));
		    my_form.BindCommandBtn("otherInterface",null,cmdOtherInterface,EM_Global.DataDict.getItem("mnPrDpmCiConfPropOtherIntf").globalObject(radioIndex,limIndex,tribIndex),null);
		    // The setter registers this form as listener before the group is filled and polled, so
		    // a later type 56 event from this group is routed to userEvent.
		    setmy_get_group(new PL_Group());
		    
		    // Add all data element to this group
		    my_form.AddPollElements(getmy_get_group());
		
		
		    // For any GetData result other than 4 completion is handled right away; for 4 the form
		    // waits for userEvent.
		    if (getmy_get_group().GetData() != 4)
		    {
		        my_get_group_RequestComplete();
		    }
		    // Resizes the internal frame to the preferred size of the bound contents.
		    getInternalFrame().pack();
		}
		catch (Exception e) {
			Err.set( e, "Form_Load" );
		}
    }
    
    
    /**
     * An exception in any step is reported through Err and skips the remaining steps, including
     * saving the form coordinates.
     */
    public void Form_Unload( int Cancel )
    {
		try {
			  tmrFlashRate.setEnabled(false);
			  my_form_mgr.Unbind();
			  my_form_mgr = (IL_FormMgr) null;
			  my_form.Unbind();
			  my_form = (IL_Form) null;
			  EM_Support.writeFormCoordinates(this);
		}
		catch (Exception e) {
			Err.set( e, "Form_Unload" );
		}
    }

    /**
     * Returns the current poll group, which is null once a request has been completed.
     */
    public PL_Group getmy_get_group()
    {
		PL_Group getmy_get_group = null;
	
		try {
		    getmy_get_group = my_get_group;
		}
		catch (Exception e) {
		    Err.set(e, "getmy_get_group");
		}
	
		return getmy_get_group;
    }

    /**
     * Moves this form's listener registration from the old group to the new one; passing null only
     * detaches it.
     */
    public void setmy_get_group(PL_Group theValue_ )
    {
		try {
			if( my_get_group != null )
				my_get_group.removeUserEventListener( this );
			
			my_get_group = theValue_;

			if( my_get_group != null )
				my_get_group.addUserEventListener( this );
		}
		catch (Exception e) {
			Err.set( e, "setmy_get_group" );
		}
    }

    /**
     * Logs a nonzero ErrorId at level 1 and otherwise does nothing with the result.
     */
    private void my_get_group_RequestComplete()
    {
    	try {
		    if (getmy_get_group().ErrorId != 0)
		    {
		        EM_Global.EM_Log.LogMsg( 1, getClass().getName() + ".my_get_group_RequestComplete. "
		            + " error " + getmy_get_group().ErrorId + " getting data." );
		    }
    	}
    	catch( Exception e) {
    		Err.set( e, "my_get_group_RequestComplete" );
    	}
	
		// Sits outside the try so the group is released and the listener detached even if logging
		// fails.
		setmy_get_group(null);
    }

    public void  userEvent( UserEvent evt )
    {
	    // Because the group is cleared on completion, further events from the old group no longer
	    // match and are ignored.
	    if (evt.getSource() == my_get_group && evt.getType() == 56)
	    {
	        my_get_group_RequestComplete();
	    }
    }
    
    private void groupEditClick()
    {
        // Group edit is not implemented; its button is disabled and hidden
        JOptionPane.showMessageDialog( parent, "Group edit feature not implemented." );
    }
    
    
	/**
	 * cmdCancel is not listened to here; it is only passed to IL_FormMgr.Bind in Form_Load.
	 */
	public void actionPerformed(ActionEvent e) 
	{
        if( e.getSource() == cmdOk )
        {
            // OK hands control back to the parent table through end_detail_edit.
            parent.end_detail_edit();
        }
        else if( e.getSource() == cmdGroupEdit )
        {
            groupEditClick();
        }
		else if( e.getSource() == cmdOtherInterface )
		{
		    // The current element value, the interface text, the channel type string and the
		    // overhead check box state are all passed to the dialog.
		    PL_Element elem = my_form.getItem("otherInterface").getElementId();
	        String typeString = EM_Global.DataDict.getItem( "mnPrDpmCiConfType" ).globalObject(radioIndex,limIndex,tribIndex).ToStr(); 
	        String otherIF = 
		        frm_dpmOtherIFDtl.showOtherIFDialog( this, "Other Interface", elem.getValue().toString(), 
		            lbl_Interface.getText(), typeString, 
		            parent.showOverheadCheckBox.isSelected() );
	        
		    // A null result leaves the element and both change flags untouched; otherwise the new
		    // string replaces the value and both the item and the form are marked changed.
		    if (otherIF != null)
		    {
		       elem.setValue( new Variant(otherIF) );
		       my_form.getItem("otherInterface").setIsChanged( true );
		       my_form.setIsChanged(true);
		    }
		}
	}

	/**
	 * Registers this form for Group Edit, Other Interface and OK clicks; Cancel is not added.
	 */
	public void enableEvents()
	{
		cmdGroupEdit.addActionListener(this);
		cmdOtherInterface.addActionListener(this);
		cmdOk.addActionListener(this);
	}

}
