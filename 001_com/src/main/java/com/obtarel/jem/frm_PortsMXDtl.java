/*
 * Shows a detail dialog for editing line type, maximum frame size, learn mode, flood mode and,
 * when the IEEQUIP feature is on, the equipped state of one or more integrated Ethernet port rows
 * handed in by the caller. The constructor records the rows and works out whether they span
 * several radios. init builds the layout, and Form_Load binds each combo box to a data-dictionary
 * element and starts reading current values. For a single non-twin row the form manager polls and
 * applies the bound elements itself, and Prev/Next move the form to a neighbouring port. For
 * several rows or a combined twin, rows are read one after another to pick the shown values, and
 * an apply is taken over and sent as a chain of set groups of at most twelve elements, with a
 * cancellable progress popup; every asynchronous step returns through userEvent, which tells
 * sources apart by comparing them against the current fields.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.common.VLANPortInfo;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_PortsMXCompactTable;
import com.obtarel.datalayers.IL_PortsMXCompactTable.PortsMXTableRow;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_Progress;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Listens for button clicks and for user events from groups, the form manager, the progress popup
 * and the bound controls.
 */
public class frm_PortsMXDtl extends MDIChildForm
    implements ActionListener, UserEventListener
{
    /**
     * Used as the help ID string in the constructor.
     */
    public static final String FORM_NAME = "PortsMXDtl";
	
    /**
     * isMultiRadio is true when the rows belong to more than one radio; isEditingRadio marks, by
     * radio number, which radios have rows, so radio numbers must lie in 0 to 4.
     */
    private boolean isMultiRadio = false;
    private boolean[] isEditingRadio = { false, false, false, false, false };

    /**
     * Element 0 drives single-port bindings, the radio name and Prev/Next; the whole array drives
     * multi-port reading, applying and the port list text.
     */
    private PortsMXTableRow[] rowData = null;
    /**
     * Row count of the whole table; a selection at least this long is shown as All.
     */
    private int totalTableRows = 0;
    private FieldValueLists_PortsConfig fieldValueLists = null;

    private IL_FormMgr my_form_mgr = null;
    private IL_Form my_form = null;
    public JTextArea txtFld_PortIndex = new JTextArea();
    public JScrollPane scroll_PortIndex = new JScrollPane( txtFld_PortIndex );
    public VbLabel lbl_PortLabel = new VbLabel();
    public VbTimer tmrFlashRate = new VbTimer("frm_PortsCfgDtl");
    public VbLabel lbl_RadioName = new VbLabel();
    private CommandButton cmdNext = new CommandButton();
    private CommandButton cmdPrev = new CommandButton();
    private CommandButton cmdApply = new CommandButton();
    public CommandButton cmdCancel = new CommandButton();
    public CommandButton cmdOk = new CommandButton();
    public ImageList imglst_EnaBtn = new ImageList(2);
    private ComboBox cmb_LineType = new ComboBox();
    private ComboBox cmb_FrameSize = new ComboBox();
    private ComboBox cmb_LearnMode = new ComboBox();
    private ComboBox cmb_FloodMode = new ComboBox();
    private ComboBox cmb_Equipped = new ComboBox();
    private VbLabel ssPanel_Equipped = new VbLabel();
    private ToggleCommandButton tgl_Equipped = new ToggleCommandButton();
    
    /**
     * onePortGetgroup polls the bound elements in single-port mode, shadowGetGroup reads one
     * selected row at a time, and setGroup holds one batch of changes being sent.
     */
    private PL_Group onePortGetgroup = null;
	private PL_Group shadowGetGroup = null;//this is for the multi selected port editing
    private PL_Group setGroup = null;//for the multi selected port editing
    
    /**
     * A batch takes whole ports, so its size is ports times changed controls, kept within this
     * limit.
     */
    private static final int MAX_ELEMS_PER_PDU = 12;	// max number of elements
														// in an SNMP request PDU
    
    private int nextRowToSend = -1; //just the inital value for
    								//  multi port editing
    private boolean isPrimarySent = false;
    /**
     * Index of the next row the read chain fetches; Form_Load sets it to 1 because row 0 is
     * fetched first.
     */
    private int nextPortToGet = -1;//just the inital value
    /**
     * Set on every apply request from the form manager, single or multi-port.
     */
    public boolean isAppliedChanges = false;;
    /**
     * Set by an OK click so that the end of a multi-port apply unloads the form instead of leaving
     * it open.
     */
    private boolean isOkBtnSelected = false;
    /**
     * Read once in Form_Load; when false, the Equipped control is skipped in every loop over
     * ctlAndElemNames.
     */
    private boolean isIEEquipFeature = false;


/*
	Control arrays
 */
	    
    //arrays controls
    private static final int LINETYPEINDEX = 0;
    private static final int FRAMESIZEINDEX = 1;
    private static final int EQUIPPEDINDEX = 2;
    private static final int LEARNMODEINDEX = 3;
    private static final int FLOODMODEINDEX = 4;
    /**
     * Row i pairs the name a control is bound under in my_form with the data-dictionary element it
     * sets; the row order must match the index constants above and multiValueFlags.
     */
    private static final String[][] ctlAndElemNames = {
       { "LineType", "mnPrVlanPortLineSpeed" },
       { "FrameSize", "mnPrVlanPortMaxFrameSize" },
       { "Equipped", "mnPrTribConfAdminEquipped" },
       { "Learn Mode", "mnPrVlanPortLearningMode" },
       { "Flood Mode", "mnPrVlanPortFloodMode" }
       };

    /**
     * Per-control value for the multiple values entry: fixList stores it under key "~",
     * initDummyElem shows it when rows differ, and userEvent treats choosing it as no change.
     */
    private static final int[] multiValueFlags = {
    									999,
    									99999999,
    									9,
    									999,
    									999
    								};

    /**
     * Column indexes into each ctlAndElemNames row.
     */
    private static final int CTL_NAME_IDX = 0;
    private static final int ELEM_IDX = 1;

    private static final int limIndex = 3;

  //=========================Other variables======================
    
    public ImageList imglst_EquippedBtn = new ImageList(2);
    /**
     * Upper bound for Next; Prev stops at port 1.
     */
    private int maxPorts = VLANPortInfo.getNumPorts();
    

 
 //====================================================
 /*
	Interface for passing general Field Value list variables
 */

 public interface FieldValueLists_PortsConfig
 {
		/**
		 * Supplies the value lists for the combo boxes; fixLists adds or removes the multiple
		 * values entry in the lists these return.
		 */
		IL_List getLineType_list();//local port list
		IL_List getFrameSize_list();//local port list
		IL_List getLearnMode_list();//local port list
		IL_List getFloodMode_list();
		IL_List getFloodModeFullText_list();
		IL_List getEquipped_list();
		/**
		 * The Equipped2 list is the one bound when the feature is on; both equipped lists get the
		 * same marker value.
		 */
		IL_List getEquipped2_list();
 }


  /**
   * Stores the caller's rows and lists and computes isMultiRadio before init runs, so jbInit can
   * build the title from it; rowData needs at least one row.
   */
  public frm_PortsMXDtl( FieldValueLists_PortsConfig fieldValueLists,
                         IL_PortsMXCompactTable.PortsMXTableRow[] rowData,
                         int totalTableRows )
  {
      CSH.setHelpIDString( this, FORM_NAME );
      this.fieldValueLists = fieldValueLists;
      this.rowData = rowData;
      this.totalTableRows = totalTableRows;
      checkMultipleRadios();
  }

  /**
   * Marks row 0's radio, then flags any later row whose radio is not yet marked. Example: rows on
   * radios 1, 1, 2 mark radio 1, skip the second row, and set isMultiRadio on the third. Only
   * radios 1 to 4 are checked for later rows, so a later row on radio 0 does not set the flag.
   */
  private void checkMultipleRadios()
  {
      isMultiRadio = false;
      isEditingRadio[ rowData[0].radio ] = true;
      for ( int row = 1; row < rowData.length; row++ )
      {
        for ( int radio = 1; radio < isEditingRadio.length; radio++ )
        {
            if ( !isEditingRadio[radio] && rowData[row].radio == radio )
            {
               isMultiRadio = true;
               isEditingRadio[ rowData[row].radio ] = true;
               break;
            }
        }
      }
  }

  /**
   * Runs once; later calls return at once. Layout errors go to Err.set instead of escaping, and
   * button listeners are attached only if the form is not already unloaded.
   */
  public void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    try {
      jbInit();
    }
    catch (Exception e) {
      Err.set(e, "frm_CfgLimDtl");
    }
    if (!unloaded) {
      enableEvents();
    }
    super.init();
  }


//==========================START---  jbInit()==================================================

    private void jbInit() throws Exception
    {
        // Three stacked rows: the radio name label, the growing detail panel and the button bar.
        setLayout(new FormLayout(new ColumnSpec[] {
           ColumnSpec.decode("default:grow(1.0)"),},
           new RowSpec[] {
           RowSpec.decode("default"),
           RowSpec.decode("default:grow(1.0)"),
           FormFactory.DEFAULT_ROWSPEC,}));
        setName( "PortsMXDtl" );
        // The side text of row 0 appears in the title only when all rows are on one radio.
        String radioText = isMultiRadio ? "" : rowData[0].getSideText() + " ";
        setTitle( "Configuration / " + radioText + " Integrated Ethernet Ports Detail" );
        setMaxButton(false);
        setMinButton(false);
        setScaleHeight(1890.0);
        setScaleWidth(4335.0);
        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        EM_Support.setFormLocation( this, 87, 124 );
        getInternalFrame().setFrameIcon( EM_Support.getApplicationIcon() );
        
        tmrFlashRate.setName("tmrFlashRate");
        // The timer is handed to my_form.Bind and enabled in Form_Load.
        tmrFlashRate.setInterval(500);
        tmrFlashRate.setVisible(true);
        
        JPanel panel_1 = new JPanel();
        panel_1.setLayout(new FormLayout(new ColumnSpec[] {
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            ColumnSpec.decode("left:default:grow(1.0)"),
            ColumnSpec.decode("73px"),
            FormFactory.RELATED_GAP_COLSPEC,
            ColumnSpec.decode("73px"),},
            new RowSpec[] {
            RowSpec.decode("26px"),}));
        panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));

        // Prev, Next and Apply are laid out but hidden; Form_Load and the port shifts still keep
        // their enabled state current.
        cmdNext.setVisible( false );
        cmdPrev.setVisible( false );
        cmdApply.setVisible( false );
        cmdPrev.setText("&Prev");
        cmdPrev.setToolTipText("");
        cmdPrev.setTabOrder(3);
        cmdPrev.setMargin(new Insets(2, 17, 2, 17));
        panel_1.add(cmdPrev, new CellConstraints("2, 1, 1, 1, fill, fill"));
        cmdNext.setText("&Next");
        cmdNext.setToolTipText("");
        cmdNext.setTabOrder(4);
        cmdNext.setMargin(new Insets(2, 17, 2, 17));
        panel_1.add(cmdNext, new CellConstraints("4, 1, 1, 1, fill, fill"));
        cmdApply.setText("&Apply");
        cmdApply.setToolTipText("");
        cmdApply.setTabOrder(2);
        cmdApply.setMargin(new Insets(2, 17, 2, 17));
        panel_1.add(cmdApply, new CellConstraints("6, 1, 1, 1, fill, fill"));
        panel_1.add(cmdCancel, new CellConstraints("8, 1, 1, 1, fill, fill"));
        cmdCancel.setText("&Cancel");
        cmdCancel.setToolTipText("");
        cmdCancel.setTabOrder(1);
        cmdCancel.setMargin(new Insets(2, 17, 2, 17));
        panel_1.add(cmdOk, new CellConstraints("10, 1, 1, 1, fill, fill"));
        cmdOk.setText("&OK");
        cmdOk.setToolTipText("");
        cmdOk.setTabOrder(0);
        cmdOk.setMargin(new Insets(2, 17, 2, 17));
        add(panel_1, new CellConstraints(1,3,CellConstraints.FILL,CellConstraints.DEFAULT));
        
		TitledPanel Frame1_4 = new TitledPanel();
        Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {
           FormFactory.RELATED_GAP_COLSPEC,
           ColumnSpec.decode("default:grow"),
           FormFactory.RELATED_GAP_COLSPEC,
           FormFactory.DEFAULT_COLSPEC,
           FormFactory.RELATED_GAP_COLSPEC,
           ColumnSpec.decode("max(140dlu;default)"),
           FormFactory.RELATED_GAP_COLSPEC,},
           new RowSpec[] {
           FormFactory.RELATED_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,
           FormFactory.NARROW_LINE_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,
           FormFactory.NARROW_LINE_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,
           FormFactory.NARROW_LINE_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,
           FormFactory.RELATED_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,
           FormFactory.RELATED_GAP_ROWSPEC,
           FormFactory.DEFAULT_ROWSPEC,}));
        add(Frame1_4, new CellConstraints(1,2,CellConstraints.FILL,CellConstraints.FILL));
        Frame1_4.setBordered(true);
        Frame1_4.setVisible(true);      
        Frame1_4.setFont(new Font("SansSerif", 0, 12));
        Frame1_4.add(lbl_PortLabel, new CellConstraints("4, 2, 1, 1, fill, center"));
        lbl_PortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lbl_PortLabel.setText( "Port List" );
        lbl_PortLabel.setVisible(true);
        VbLabel label1_5 = new VbLabel();
        label1_5.setHorizontalAlignment(SwingConstants.RIGHT);
        label1_5.setText( "Line Type" );
        Frame1_4.add(label1_5, "4, 4");
        VbLabel label1_6 = new VbLabel();
        label1_6.setHorizontalAlignment(SwingConstants.RIGHT);
        label1_6.setText( "Maximum Frame Size" );
        Frame1_4.add(label1_6, "4, 6");
        VbLabel label1_7 = new VbLabel();
        label1_7.setHorizontalAlignment(SwingConstants.RIGHT);
        label1_7.setText( "Equipped" );
        Frame1_4.add(label1_7, "4, 8");
        VbLabel lblNewLabel = new VbLabel();
        lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNewLabel.setText( "Learn Mode" );
        Frame1_4.add(lblNewLabel, "4, 10");
        VbLabel lblNewLabel_1 = new VbLabel();
        lblNewLabel_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNewLabel_1.setText( "Flood Mode" );
        Frame1_4.add(lblNewLabel_1, "4, 12");
        // The port list area sits in the value column of the first row and wraps by word so long
        // lists stay within three rows.
        Frame1_4.add(scroll_PortIndex, new CellConstraints("6, 2, 1, 1, fill, fill"));

        txtFld_PortIndex.setBackground(new Color(16777088));
        txtFld_PortIndex.setFont(new Font("Dialog", 0, 11));
        txtFld_PortIndex.setLineWrap(true);
        txtFld_PortIndex.setWrapStyleWord(true);
        txtFld_PortIndex.setRows(3);
        txtFld_PortIndex.setVisible(true);
        txtFld_PortIndex.setText("");

        // Each combo box starts empty here and is bound to its value list in Form_Load.
        cmb_LineType.removeAllItems();
        Frame1_4.add(cmb_LineType, "6, 4, fill, center");
        cmb_LineType.setTabOrder(2);
        cmb_LineType.setText( "Combo1" );
        cmb_LineType.setVisible(true);
        cmb_LineType.setBackground(new Color(16777088));
        cmb_LineType.setStyle(2);

        cmb_FrameSize.removeAllItems();
        Frame1_4.add(cmb_FrameSize, "6, 6, fill, center");
        cmb_FrameSize.setTabOrder(2);
        cmb_FrameSize.setText( "Combo1" );
        cmb_FrameSize.setVisible(true);
       cmb_FrameSize.setBackground(new Color(16777088));
        cmb_FrameSize.setStyle(2);

        // The Equipped combo is laid out whatever the feature flag; Form_Load binds it only when
        // isIEEquipFeature is true.
        cmb_Equipped.removeAllItems();
        Frame1_4.add(cmb_Equipped, "6, 8, fill, center");
        cmb_Equipped.setTabOrder(2);
        cmb_Equipped.setText( "Combo1" );
        cmb_Equipped.setVisible(true);
        cmb_Equipped.setBackground(new Color(16777088));
        cmb_Equipped.setStyle(2);

         cmb_LearnMode.removeAllItems();
         Frame1_4.add(cmb_LearnMode, "6, 10, fill, center");
         cmb_LearnMode.setTabOrder(2);
         cmb_LearnMode.setText( "Combo1" );
         cmb_LearnMode.setVisible(true);
        cmb_LearnMode.setBackground(new Color(16777088));
          cmb_LearnMode.setStyle(2);

         cmb_FloodMode.removeAllItems();
         Frame1_4.add(cmb_FloodMode, "6, 12, fill, center");
         cmb_FloodMode.setTabOrder(2);
         cmb_FloodMode.setText( "Combo1" );
         cmb_FloodMode.setVisible(true);
        cmb_FloodMode.setBackground(new Color(16777088));
           cmb_FloodMode.setStyle(2);
        
        lbl_RadioName.setText( "Radio Name" );
        lbl_RadioName.setVisible(true);
        // The radio name label fills the top row of the form.
        add(lbl_RadioName, new CellConstraints(1,1,CellConstraints.FILL,CellConstraints.FILL));
      
  }
//=======================END  jbInit() =================================================



    private String portTitlePart( )
    {
          // A single non-twin row gives " Port N" with the raw port number; any other selection
          // gives the compressed range text.
          if ( rowData.length == 1 && !rowData[0].isCombinedTwin  )
          {
              return " Port " + rowData[0].port;
          }
          return getPortIndicesText( );
    }

    /**
     * Binds the controls to data-dictionary elements, fills the port list text and starts reading
     * current values; any exception is passed to Err.set.
     */
    public void Form_Load()
    {
        try
        {
            IL_Label radio_name = null;
            EM_Support.getFormCoordinates( this );
            // The feature flag decides whether Equipped is bound and included in every later
            // control loop.
            isIEEquipFeature = EM_Global.EM_FeatureList.getItem( new Variant("IEEQUIP") ).Value.toBoolean();
            System.out.println("frm_PortsMXDtl:Form_Load():  isIEEquipFeature = " + isIEEquipFeature);
            imglst_EnaBtn.setBackground(SystemColor.window);
            imglst_EnaBtn.setImageWidth(10);
            imglst_EnaBtn.setImageHeight(10);
            imglst_EnaBtn.setImage(2, new ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
            imglst_EnaBtn.getListImages().getItem(0).setKey("Enabled");
            imglst_EnaBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
            imglst_EnaBtn.getListImages().getItem(1).setKey("Disabled");
            imglst_EnaBtn.setVisible(true);

            my_form_mgr = new IL_FormMgr( );
            // The form manager drives OK, Cancel and Apply and raises the apply and cancel-related
            // events 88 and 89 handled in userEvent.
            my_form_mgr.Bind( this, cmdOk, cmdCancel, cmdApply );
            my_form = new IL_Form( );
            my_form.Bind( my_form_mgr, tmrFlashRate );
            tmrFlashRate.setEnabled(true);

            // following protection mode is needed for looking up radioName
            // per protection mode
            int protectMode = 2;
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            if ( isHERadio )
                protectMode = 7;

            // With several radios no single radio name fits, so the label is hidden; otherwise it
            // is stretched across the form, centred and bound to row 0's radio-name element, shown
            // after the radio's name and ": ".
            if (isMultiRadio)
            {
                lbl_RadioName.setVisible( false );
            }
            else
            {
                radio_name = new IL_Label( );
                radio_name.displayFormat = 
                    ( isMultiRadio ? "Multiple Radios" : EM_Global.EM_RadioName[ protectMode ][ rowData[0].radio ] )
                                                                  + ": %%";
                lbl_RadioName.setLocation( lbl_RadioName.getX(), 0 );
                lbl_RadioName.setSize( getWidth(), lbl_RadioName.getHeight() );
                lbl_RadioName.setLocation( 0, lbl_RadioName.getY() );
                lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
                VbFont.setFontBold( lbl_RadioName, true );
                lbl_RadioName.setForeground(SystemColor.textInactiveText);
                lbl_RadioName.setVisible( true );
                my_form.BindLabel( "RadioName", radio_name, lbl_RadioName,
                                   EM_Global.DataDict.getItem( "mnPrSysConfRadioName" ).globalObject( rowData[0].radio, 0, 0 ),
                                   (IL_List)null );
            }
            // The port list area takes the label's background so it reads as display text.
            txtFld_PortIndex.setBackground( lbl_RadioName.getBackground() );
            // The lists are fixed before the combo boxes are bound, so each control gets a list
            // that already matches the selection.
            fixLists();
            int radioIndex = rowData[0].radio;
            int portIndex = rowData[0].port;
            String obNameSuffix = "";
            String portIndicesText = getPortIndicesText( );
            String portLabelText = "Port";
            // Several rows or a combined twin bind the _L variant of each element name with port
            // index 0, and the port list uses the augmented text that may read All.
            if ( rowData.length > 1 ||  rowData[0].isCombinedTwin )
            {
                portIndex = 0;
                obNameSuffix = "_L";
                portIndicesText = getAugmentedPortIndicesText( );
                portLabelText = "Ports";
            }
            txtFld_PortIndex.setText( portIndicesText );
            lbl_PortLabel.setText(  portLabelText );

            // Worked: radio 2, port 5 gives 2*1000+300+5 = 2305; with the _L suffix, port 0 gives
            // 2300. Equipped below uses the three-part index (radio, 3, port) instead.
            int firstIndex = radioIndex * 1000 + 300 + portIndex;
            my_form.BindComboBox( "LineType",      (IL_ComboBox)null,
                                  cmb_LineType,
                                  EM_Global.DataDict.getItem( "mnPrVlanPortLineSpeed" + obNameSuffix ).globalObject( firstIndex, 0, 0 ),
                                  fieldValueLists.getLineType_list() );

            my_form.BindComboBox( "FrameSize",     (IL_ComboBox)null,
                                  cmb_FrameSize,
                                  EM_Global.DataDict.getItem( "mnPrVlanPortMaxFrameSize" + obNameSuffix).globalObject( firstIndex, 0, 0 ),
                                  fieldValueLists.getFrameSize_list() );
            
            my_form.BindComboBox( "Learn Mode",    (IL_ComboBox)null,
                                  cmb_LearnMode,
                                  EM_Global.DataDict.getItem( "mnPrVlanPortLearningMode" + obNameSuffix ).globalObject( firstIndex, 0, 0 ),
                                  fieldValueLists.getLearnMode_list() );
            
            my_form.BindComboBox( "Flood Mode",       (IL_ComboBox)null,
                                  cmb_FloodMode,
                                  EM_Global.DataDict.getItem( "mnPrVlanPortFloodMode" + obNameSuffix ).globalObject( firstIndex, 0, 0 ),
                                  fieldValueLists.getFloodModeFullText_list() );

            if ( isIEEquipFeature ) 
            {
	            PL_Element equippedElem =
	        		EM_Global.DataDict.getItem( "mnPrTribConfAdminEquipped" + obNameSuffix ).globalObject( radioIndex, 3, portIndex );
	                
	            my_form.BindComboBox( "Equipped",     (IL_ComboBox)null,
	                                cmb_Equipped,
	                                equippedElem,
	                                fieldValueLists.getEquipped2_list() );
	        } 
            else
            {
               tgl_Equipped.setEnabled(false);
            }

            // Single mode: the array is cloned so Prev/Next replace slots in this copy, not in the
            // caller's array, and the form's bound elements are read through a fresh group.
            boolean isOneRadio =  rowData.length == 1 && ! rowData[0].isCombinedTwin;
            if ( isOneRadio  )
            {
                rowData = rowData.clone();
                setOnePortGetGroup( new PL_Group( ) );
                my_form.AddPollElements( getOnePortGetGroup() );

                // A return other than 4 is handled at once; with 4 the completion comes later as
                // event 56 from the group.
                if( getOnePortGetGroup().GetData( ) != 4 )
                {
                    onePortGetGroupRequestComplete();
                }
            }
            else
            {
                // Multi mode: row 0 is read now and nextPortToGet points at row 1, so reads run
                // one row at a time through shadowGetGroupRequestComplete.
                nextPortToGet = 1;
                getMultiPortData( rowData[0] );
            }

            // Listeners are attached after binding because addCtlListeners looks the controls up
            // by name in my_form.
            my_form_mgr.addUserEventListener( this );
            addCtlListeners();
            // Next/Prev are only enabled for a one-row selection, within ports 1 to maxPorts.
            cmdNext.setEnabled( rowData.length == 1 && rowData[0].port < maxPorts );
            cmdPrev.setEnabled( rowData.length == 1 && rowData[0].port > 1 );
            getInternalFrame().pack();        
        }
        catch ( Exception e )
        {
            Err.set(e, "Form_Load");
        }
    }

    /**
     * Control listeners are removed while my_form still exists, since removeCtlListeners looks the
     * controls up through it; the setters called with null also detach this form from the old
     * groups.
     */
    public void Form_Unload( int Cancel )
    {
        try
        {
            tmrFlashRate.setEnabled(false);
            removeCtlListeners();
            my_form_mgr.Unbind( );
            my_form_mgr.removeUserEventListener( this );
            my_form_mgr = (IL_FormMgr) null;
            my_form.Unbind( );
            my_form = (IL_Form) null;
            setOnePortGetGroup( null );
            setSetGroup( null );
            shadowGetGroup = null;
            EM_Support.writeFormCoordinates( this );
        }
        catch ( Exception e )
        {
            Err.set(e, "Form_Unload");
        }
    }

    /**
     * Registers for events from each bound control so userEvent can undo a change back to the
     * marker value; Equipped is skipped when the feature is off because it was never bound.
     */
    private void addCtlListeners( )
    {
        for ( int i = 0; i < ctlAndElemNames.length; i++ )
        {
           if ( i != EQUIPPEDINDEX || isIEEquipFeature ) 
           {
              IL_Control ctl =  my_form.getItem( ctlAndElemNames[i][CTL_NAME_IDX]);
              ctl.addUserEventListener( this );
           }
        }
    }

    /**
     * Looks up each control by name and tolerates a control that is not there.
     */
    private void removeCtlListeners( )
    {
        for ( int i = 0; i < ctlAndElemNames.length; i++ )
        {
           if ( i != EQUIPPEDINDEX || isIEEquipFeature ) 
           {
              IL_Control ctl =  my_form.getItem( ctlAndElemNames[i][CTL_NAME_IDX]);
              if (ctl != null)
              {
                  ctl.removeUserEventListener(this);
              }
           } 
        }
    }

    /**
     * Each list is fixed with the marker of the control it serves; both equipped lists share the
     * Equipped marker.
     */
    private void fixLists( )
    {
    	fixList( fieldValueLists.getLineType_list(), LINETYPEINDEX );
    	fixList( fieldValueLists.getFrameSize_list(), FRAMESIZEINDEX );
        fixList( fieldValueLists.getLearnMode_list(), LEARNMODEINDEX );
        fixList( fieldValueLists.getFloodModeFullText_list(), FLOODMODEINDEX );
        fixList( fieldValueLists.getEquipped_list(), EQUIPPEDINDEX );
        fixList( fieldValueLists.getEquipped2_list(), EQUIPPEDINDEX );
    }

    // adds the "multiple values" entry for multi-port editing, removes it otherwise
    private void fixList( IL_List list, int ctlIndex )
    {
		Variant multiKey = new Variant("~");
			
    	Variant multiValue = new Variant( multiValueFlags[ ctlIndex ] );

        // The Exists checks make repeated calls harmless: no second marker is added and no missing
        // one is removed.
        if ( rowData.length == 1 &&  ! rowData[0].isCombinedTwin  )
        {        
            if ( list.Exists( multiKey ) )
                list.Remove( multiKey );
        }
        else if ( ! list.Exists( multiKey ) )
        {
            list.Add( multiValue, "~" );
        }
    }

   /*
		Reads the shadow table values of one selected row for multi port editing
     */
    private void getMultiPortData( PortsMXTableRow rowData )
    {
        // A fresh group for each row reads columns 3, 4, 6, 7 and, with the feature, 5, the same
        // columns initDummyElems later compares.
        shadowGetGroup = new PL_Group( );
        
        shadowGetGroup.addUserEventListener( this );
        shadowGetGroup.AddElement( rowData.getData(3) );
        shadowGetGroup.AddElement( rowData.getData(4) );
        shadowGetGroup.AddElement( rowData.getData(6) );
        shadowGetGroup.AddElement( rowData.getData(7) );
        if ( isIEEquipFeature )
        {
           shadowGetGroup.AddElement( rowData.getData(5) );
        }

        // A return other than 4 moves on at once; with 4 the chain continues on event 56 from this
        // group.
        if( shadowGetGroup.GetData( ) != 4 )
        {
            shadowGetGroupRequestComplete();
        }
    }

    /**
     * Pairs each control index with the row column read in getMultiPortData; this runs only after
     * every row was read without a group error.
     */
    private void initDummyElems()
    {
        initDummyElem( LINETYPEINDEX, 3 );
        initDummyElem( FRAMESIZEINDEX, 4 );        
        initDummyElem( LEARNMODEINDEX, 6 );      
        initDummyElem( FLOODMODEINDEX, 7 );
        if ( isIEEquipFeature )
        {
           initDummyElem( EQUIPPEDINDEX, 5 );
        }
    }

    /**
     * Picks the value shown for one control across all rows: the common value when all rows agree
     * without error, the control's marker when two rows differ before any error, and "(?)" when an
     * error comes first. Example: frame sizes 1522, 1522, 2000 give the marker; 1522, 1522, 1522
     * give 1522.
     */
    private void initDummyElem( int ctlIndex, int columnIndex )
    {
		String formElemName = ctlAndElemNames[ ctlIndex ][ CTL_NAME_IDX ];
    	boolean isMultipleValues = false;
		// The element bound to the control in Form_Load, so its value is what the control starts
		// from.
		PL_Element formElem = my_form.getItem( formElemName ).getElementId();
		PL_Element elem0 = rowData[0].getData( columnIndex );
		int status = elem0.getErrorId();
		boolean isError = status != 0;
		Variant commonValue = elem0.getValue();
		
		if ( !isError )
		{
			for ( int i=1; i<rowData.length; i++ )
			{
				PL_Element otherElem = rowData[i].getData( columnIndex );
				status = otherElem.getErrorId();
				isError = status != 0;
				if ( isError )
				{
					break;
				}
				Variant val = otherElem.getValue();
				if ( !val.equals( commonValue ) )
				{
					isMultipleValues = true;
					break;
				}
			}
			//  Attribute values may be the same among ports, but
			//  if an error occurs, we don't know what that value is.
			//  So, we cannot initally display it.
			if ( isMultipleValues )
			{
				formElem.setValue( new Variant( multiValueFlags[ ctlIndex ] ) );
			}
			else if ( !isError )
			{
				formElem.setValue( commonValue );
			}
			else
			{
			   formElem.setValue( new Variant("(?)") );	//	just as a value to display
			}
			// The error ID is cleared in every branch, so a row error never leaves the form
			// element in error.
			formElem.setErrorId( 0 );
			return;
		}

		// the first selected port's attribute data has an error;
		// set the error text as initial value
		formElem.setValue( new Variant("(?)") );
		formElem.setErrorId( 0 );
	}

    public PL_Group getOnePortGetGroup()
    {
        return onePortGetgroup;
    }

    /**
     * Moves this form's listener from the old group to the new one; null just detaches.
     */
    public void setOnePortGetGroup( PL_Group arg1 )
    {
        try
        {
            if( onePortGetgroup != null )
                onePortGetgroup.removeUserEventListener( this );
            onePortGetgroup = arg1;
            if( onePortGetgroup != null )
                onePortGetgroup.addUserEventListener( this );
        }
        catch ( Exception e )
        {
            Err.set(e, "setOnePortGetGroup");
        }
    }

    /**
     * Called once the single-port read ends, either directly or through event 56.
     */
    private void onePortGetGroupRequestComplete()
    {
        try
        {
            if( getOnePortGetGroup().ErrorId != 0 )
                // errors are only logged, no popup
				EM_Global.EM_Log.LogMsg( 1, getClass().getName()+".getOnePortGetGroup. "+
										" error " + getOnePortGetGroup().ErrorId + " getting data." );
        }
        catch ( Exception e )
        {
            Err.set(e, "onePortGetGroupRequestComplete");
        }
    }

    /**
     * An error stops the chain, so later rows are not read and initDummyElems does not run.
     * Example with three rows: row 0 completes, row 1 is fetched (cursor 2), then row 2 (cursor
     * 3), and since 3 equals the length, initDummyElems runs.
     */
    private void shadowGetGroupRequestComplete()
    {
        try
        {
            if( shadowGetGroup.ErrorId != 0 )
            {
                // errors are only logged, no popup
				EM_Global.EM_Log.LogMsg( 1, getClass().getName()+".shadowGetGroupRequestComplete. " +" error " + shadowGetGroup.ErrorId + " getting data." );
                return;
            }

            if ( nextPortToGet < rowData.length )
            {
                getMultiPortData( rowData[nextPortToGet++] );
            }
            else
            {
                initDummyElems();
            }
        }
        catch ( Exception e )
        {
            Err.set(e, "shadowGetGroupRequestComplete");
        }
    }
    
	/**
	 * Confirms service-affecting changes first, and a choice other than 1 abandons the apply; then
	 * it resets the batch cursor, twin flag and cancel flag before sending the first batch.
	 */
	private void startApplyMultiplePorts()
    {   
		if ( isServiceAffecting() )
    	{
    		String question = "You have made changes that may affect current service. "
    					+ "\nAre you sure you want to apply them?";
			int choice = EM_Global.EM_Log.Popup(3, question, 1, "Confirm Apply for Multiple Selected Ports" );
			if (  choice != 1 )
			{
				return;
			}
        }
		
        endProgress = false;
        nextRowToSend = 0;
        isPrimarySent = false;
        
    	applyMultiplePorts();
    }


    /**
     * Asks each changed control whether its new value affects service; the loop starts at index 1,
     * so a line type change alone never brings up the prompt.
     */
    private boolean isServiceAffecting()
    {
    	for ( int ctlIndex=1; ctlIndex<ctlAndElemNames.length; ctlIndex++ )
    	{
    		if ( ctlIndex != EQUIPPEDINDEX || isIEEquipFeature )
    		{
    			IL_Control ctl = my_form.getItem( ctlAndElemNames[ ctlIndex ][ CTL_NAME_IDX ] );
    			if ( ctl.getIsChanged() )
    			{
    				if ( ctl.CheckServiceChange() )
    					return true;
    			}
    		}
    	}
    	return false;
    }

    /**
     * Sends one batch and returns; multiChangesSetComplete calls it again for the next batch until
     * every row is sent or the popup is cancelled.
     */
    private void applyMultiplePorts()
    {
        if ( nextRowToSend >= rowData.length || endProgress )
        { 	//all rows sent or cancel is clicked
            endProgressPopup();
            return;
        }
        
        try
        {
            List pduPorts = new ArrayList();
            List changedCtls = new ArrayList();
            // Changed controls are collected once per batch; each port in the batch gets one
            // element per changed control.
            for ( int i=0; i<ctlAndElemNames.length; i++ )
            {
        		if ( i != EQUIPPEDINDEX || isIEEquipFeature )
        		{
        			IL_Control ctl =  my_form.getItem( ctlAndElemNames[i][CTL_NAME_IDX]);
        			if ( ctl.getIsChanged() )
        			{
        				changedCtls.add( new Integer(i) );
        			}
        		}
            }

            int numChangedCtls = changedCtls.size();
            
            int numPDUElems = 0;
            setSetGroup( new PL_Group ());
            // With 3 changed controls, ports are taken while 0, 3, 6 and 9 plus 3 stay within 12,
            // so 4 ports per batch; with 5 controls it takes 2. A twin row counts as two ports.
            while ( nextRowToSend < rowData.length 
                 && numPDUElems + numChangedCtls <= MAX_ELEMS_PER_PDU )
            {
                pduPorts.add( new Integer( nextRowToSend ));

                int portIndex = rowData[ nextRowToSend ].port;
                int radioIndex = rowData[ nextRowToSend ].radio;
                boolean isCombinedTwin = rowData[ nextRowToSend ].isCombinedTwin;
                
                // A combined twin row is visited twice: first with its own radio while the cursor
                // stays put, then with radio plus 2, after which the cursor moves on. Example: a
                // twin row on radio 1, port 3 sets elements for radio 1 and radio 3, port 3.
                if ( !isCombinedTwin )
                {
                    nextRowToSend++;
                }
                else if ( !isPrimarySent )
                {
                   isPrimarySent = true;
                }
                else
                {
                   radioIndex += 2;
                   nextRowToSend++;
                   isPrimarySent = false;
                }

                for ( int i=0; i<numChangedCtls; i++ )
                {
                    int fieldIdx = ((Integer) changedCtls.get( i )).intValue();

                    if ( fieldIdx != EQUIPPEDINDEX || isIEEquipFeature )
                    {
                        IL_Control ctl =  my_form.getItem( ctlAndElemNames[ fieldIdx ][ CTL_NAME_IDX ] );
	                    PL_Element elem;
	                    if ( fieldIdx == EQUIPPEDINDEX )
	                    {
	                    	elem = EM_Global.DataDict.getItem( ctlAndElemNames[ fieldIdx ][ ELEM_IDX ]
	                    	                  ).globalObject( radioIndex, 3, portIndex );
	                    }
	                    else
	                    {
	                        // Same index formula as Form_Load, but with the plain element names,
	                        // not the _L ones bound in the form, so each port gets its own
	                        // element.
	                        int firstIndex = radioIndex * 1000 + 300 + portIndex;
	                		elem =
	                			EM_Global.DataDict.getItem( ctlAndElemNames[ fieldIdx ][ ELEM_IDX ]
	                        	               ).globalObject( firstIndex, 0, 0 );
	                    }
	                    AddChangedElement( elem, ctl, setGroup );
	                    numPDUElems++;
                    }
                }                  
            }
            
	        // The first batch opens the popup; later batches report the share of rows passed, e.g.
	        // 8 of 10 rows gives 80.0.
	        if ( progressPopup == null )
	        {
	            initializeProgressPopup( pduPorts );
	        }
	        else
	        {
	            progressPopup.UpdateStatus( 4, new Variant( 100.0*nextRowToSend/rowData.length ),
	                                            getProgressPopupMsg( pduPorts ) );
	        }
            // An empty group sends nothing and no completion follows; a SetData return other than
            // 4 continues at once, otherwise the chain resumes on event 56 from setGroup.
            if ( setGroup.getElementCount() > 0 )
            {
               if ( setGroup.SetData() != 4 )
               {
                  multiChangesSetComplete();
               }
            }
        }
        catch ( Exception e )
        {
           Err.set( e, "change_MultiPorts" );
        }
    }

    /**
     * The message covers the whole selection; setProgressPopup registers this form for the popup's
     * cancel event.
     */
    private void initializeProgressPopup( List pduPorts )
    {
        String msg = "Applying edits to port"
                     + ( ( rowData.length==1 && !rowData[0].isCombinedTwin ) 
                        ? ""
                        : "s " )
                     + getPortIndicesText( );
        setProgressPopup( new PL_Progress() );
        progressPopup.DisplayProgress( "Multi-port Edit", msg, this, true );
    }

    /**
     * Does nothing when no popup is open, so the cancel path and the final completion can both
     * call it.
     */
    private void endProgressPopup()
    {
        if ( progressPopup != null )
        {
            progressPopup.HideProgress();
            setProgressPopup( null );
        }
    }

    /**
     * pduPort holds the batch's row indexes; several are shown as range text from the first to the
     * last, passing last+1 because that argument is an exclusive end.
     */
    private String getProgressPopupMsg( List pduPort )
    {
        String msg;
        if ( pduPort.size() == 1 )
        {
            msg = "Editing port " + getPortText( ((Integer)pduPort.get( 0 )).intValue( ) );
        }
        else
        {
            msg = "Editing ports "
                  + getPortIndicesText( ((Integer)pduPort.get( 0 )).intValue( ),
                                        ((Integer)pduPort.get( pduPort.size( ) - 1 )).intValue( ) + 1 );
        }
        return msg;
    }

    /**
     * endProgress is set by the popup's cancel event and checked at the start of each batch, so a
     * batch already sent still completes.
     */
    private PL_Progress progressPopup;
    private boolean endProgress = false;
    
    public void setProgressPopup( PL_Progress arg1 )
    {
        try
        {
            if( progressPopup != null )
                progressPopup.removeUserEventListener( this );
            progressPopup = arg1;
            if( progressPopup != null )
                progressPopup.addUserEventListener( this );
        }
        catch ( Exception e )
        {
            Err.set(e, "setProgressPopup");
        }
    }

    /**
     * Moves this form's listener to the new set group so only the current batch's completion is
     * handled.
     */
    public void setSetGroup( PL_Group arg1 )
    {
        try
        {
            if( setGroup != null )
                setGroup.removeUserEventListener( this );
            setGroup = arg1;
            if ( setGroup != null )
                setGroup.addUserEventListener( this );
        }
        catch ( Exception e )
        {
            Err.set(e, "setSetGRoup");
        }
    }

/*
        Used by multi port editing

        Arguments
                elem - which is the new PL_Element to be modified and added
                ctl - the visual component on the form
                changeGroup - the PL_Group to which elem is added

        Return Value
                0 if the element was added to the change group
                6 if there was error on the changed element
                if the PL_Element cannot be modified, nothing
                happens (a 0 is returned).
 */

    public int AddChangedElement( PL_Element elem, IL_Control ctl,
                                  PL_Group changeGroup )
    {
        // The value written is the control's changed value, the same for every port in the batch.
        Variant newValue =  ctl.GetChangedValue().getValue();
        int result = 0;
        int flags = 0;

        PL_Element chg_element = null;
        result = 0;
        if ( elem != null )
        {
           // The data-dictionary flags of the element's name pick the path: with bit 8 set the
           // element is skipped, and with bit 4 set it goes through PL_Simulator instead of
           // straight into the group.
           flags =  EM_Global.DataDict.getItem( elem.objectId.Name ).flags;
           if ( ( flags & 8 ) == 0 )
           {
              chg_element = new PL_Element(  );
              // The new element copies the target's object ID, so it addresses that port while
              // carrying the control's value.
              chg_element.objectId.Copy( elem.objectId );
              chg_element.setValue( newValue );
              chg_element.setErrorId( 0 );

              if( chg_element != (PL_Element)null )
              {
                 if( chg_element.getErrorId() == 0 )
                 {
                    if( ( flags & 4 ) == 0 )
                    {
                       changeGroup.AddElement( chg_element );
                    }
                    else
                    {
                       EM_Global.PL_Simulator.AddChangeElement( chg_element, changeGroup );
                    }
                 }
                 else
                 {
                    result = 6;
                 }
              }
           }
        }
        return result;
    }

    /**
     * With OK the form is unloaded before the popup is hidden; otherwise highlights are cleared
     * and the form is marked unchanged so the applied values no longer count as edits.
     */
    private void multiChangesSetComplete()
    {
        if ( nextRowToSend < rowData.length )
        {
            applyMultiplePorts();
        }
        else
        {
            if ( isOkBtnSelected )
            {
                Proteus_AMT_EM.app.unload( this );
                endProgressPopup();
            }
            else
            {
                stopFlashing();
                my_form.setIsChanged( false );
                endProgressPopup();

            }
        }
    }

    /**
     * Turns off highlighting for each bound control; also run when the form manager raises event
     * 89.
     */
    private void stopFlashing()
    {
        for (int i = 0; i < ctlAndElemNames.length; i++)
        {
           if ( i != EQUIPPEDINDEX || isIEEquipFeature )
           {
              my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]).SetHighlight(false);
              my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]).setHighlightEnabled(false);
           }
        }
    }
    
    /**
     * Dispatches by source, comparing against the current fields, so an event from a group already
     * replaced matches none of them.
     */
    public void userEvent( UserEvent e )
    {
        if( e.getSource() == onePortGetgroup )
        {
            if( e.getType() == 56 )
            {
                onePortGetGroupRequestComplete();
            }
        }
        else if( e.getSource() == shadowGetGroup )
        {
           if ( e.getType() == 56 )
                    shadowGetGroupRequestComplete();
        }
        else if( e.getSource() == my_form_mgr )
        {
            // Event 88 is an apply request: a single non-twin row leaves it to the form manager,
            // while any other selection sets arg1 true to claim it and starts the batch apply.
            if( e.getType() == 88 )
            {
                isAppliedChanges = true;
                if ( rowData.length == 1 && !rowData[0].isCombinedTwin )
                {
                    e.getArg1().set( false );	//not handled
                }
                else
                {
                    e.getArg1().set( true );
                    startApplyMultiplePorts();
                }
            }
            else if (e.getType() == 89)
                stopFlashing();
        }
        else if ( e.getSource() == setGroup )
        {
            if ( e.getType() == 56 )
            {
                multiChangesSetComplete();
            }
        }
        else if ( e.getSource() == progressPopup )
        {
            // Rows not yet sent keep their old values, and the form stays open.
            if( e.getType() == 58) //CANCEL
            {
                endProgress = true;
                endProgressPopup();
            }
        }
        // a control set back to the "multiple values" entry is not a change
        else if( my_form != null )
        {
            for (int i=0; i<ctlAndElemNames.length; i++ )
            {
        		if ( i != EQUIPPEDINDEX || isIEEquipFeature )
        		{
        			IL_Control ctl =
        				my_form.getItem( ctlAndElemNames[i][CTL_NAME_IDX] );
        			// Event 95 from a bound control whose new value equals its marker resets the
        			// changed flag, so choosing the multiple values entry sends nothing.
        			if (   e.getSource() == ctl
        				&& e.getType() == 95
        				&& ctl.getIsChanged() 
        				&& ctl.GetChangedValue().getValue().equals( multiValueFlags[i] ) )
        			{
        				ctl.setIsChanged( false );
        			}
        		}
            }
        }
    }

    private void nextClick()
    {
        // Moves to the next port only below maxPorts and only after any unapplied edits are
        // discarded or there were none.
        if ( rowData[0].port < maxPorts && checkChanges() )
        {
            shiftPort( rowData[0].port + 1 );
            cmdNext.setEnabled( rowData[0].port < maxPorts );
            cmdPrev.setEnabled( rowData[0].port > 1 );
        }
    }

    private void prevClick()
    {
        // Moves to the previous port only above port 1, with the same discard check as Next.
        if ( rowData[0].port > 1 && checkChanges() )
        {
            shiftPort( rowData[0].port - 1 );
            cmdNext.setEnabled( rowData[0].port < maxPorts );
            cmdPrev.setEnabled( rowData[0].port > 1 );
        }
    }

    private void shiftPort( int newPort )
    {
        // Row 0 is replaced by its copy before the port changes, so the caller's array slot is
        // left alone.
        rowData[0] = rowData[0].copy();
        rowData[0].port = newPort;
        
        txtFld_PortIndex.setText( getPortIndicesText( ) );
        
        for ( int i=0; i<ctlAndElemNames.length; i++ )
        {
           if ( i != EQUIPPEDINDEX || isIEEquipFeature )
           {
              // Equipped is rebound with 3 as the middle index, matching its (radio, 3, port)
              // binding in Form_Load.
              updatePort( ctlAndElemNames[i][CTL_NAME_IDX], 3 );
           }
        }
        
        // A fresh poll group reads the values of the newly bound elements.
        setOnePortGetGroup( new PL_Group( ) );
                
        my_form.AddPollElements( getOnePortGetGroup() );

        if ( getOnePortGetGroup().GetData( ) != 4 )
        {
            onePortGetGroupRequestComplete();
        }
   }

    /**
     * Rebinds one control to the same element name on row 0's current port, then refreshes its
     * value.
     */
    private void updatePort( String ctlName, int limIndex )
    {
		PL_Element oldElem = my_form.getItem( ctlName ).getElementId();
		
		int newPort = rowData[0].port;
		int index1 = oldElem.objectId.getIndex( 1 );
		int firstIndex = rowData[0].radio;
		
		// Example: line type bound to first index 2305, moving to port 6, gives 2300+6 = 2306 with
		// the other indexes 0; a first index of 4 or less is taken as a radio number, giving
		// (radio, limIndex, port).
		if ( index1 > 4 )
		{
		   // first index is not a plain radio index
		   index1 = index1 - index1 % 100 + newPort;
		   firstIndex = index1;
		   newPort = 0;
		   limIndex = 0;
		}
		PL_Element newElem =
			EM_Global.DataDict.getItem( oldElem.objectId.Name
        	               ).globalObject( firstIndex, limIndex, newPort );
		my_form.getItem( ctlName ).setElementId( newElem );
		
		my_form.getItem( ctlName ).RefreshValue();
    }
    
    private String getPortIndicesText( )
    {
        return getPortIndicesText( 0, rowData.length );
    }

    private String getAugmentedPortIndicesText( )
    {
        // Shows All once the selection covers at least totalTableRows rows.
        if ( rowData.length < totalTableRows  )
        {
            return getPortIndicesText( );
        }
        return "All";
    }

    private String getPortIndicesText( int startIndex, int numIndices )
    {
        // numIndices acts as an exclusive end index. Runs of rows with the same radio and twin
        // state and consecutive ports collapse to first-last. Example with ports 1, 2, 3, 5 on one
        // side: "S:a(1)-S:c(3), S:e(5)".
        String portIndicesText = "" + getPortText( startIndex );
        boolean isContiguousSeries = false;

        int i = startIndex+1;

        for ( ; i < numIndices; i++ )
        {
            if ( rowData[i].radio == rowData[i-1].radio
                 && rowData[i].isCombinedTwin == rowData[i-1].isCombinedTwin
                 && rowData[i].port == rowData[i-1].port + 1 )
            {
                isContiguousSeries = true;
            }
            else
            {
                if ( isContiguousSeries )
                {
                    portIndicesText += "-" + getPortText( i-1 );
                }
                portIndicesText += ", " + getPortText( i );
                isContiguousSeries = false;
            }
        }

        if ( isContiguousSeries )
        {
            portIndicesText += "-" + getPortText( i-1 );
        }

        return portIndicesText;
    }
    
    private String getPortText( int index )
    {
        // Format is the side text, a colon, the port name from VLANPortInfo, and the port number
        // in parentheses.
        PortsMXTableRow datum = rowData[ index ];
        String portName = VLANPortInfo.getPortNameTTIndex( datum.port, datum.radio );
        return datum.getSideText() + ":" + portName + "(" + datum.port + ")";
    }

    private boolean checkChanges()
    {
        // Unapplied edits need confirming: a choice of 6 discards them through CancelChanges and
        // lets the shift go ahead, while any other choice keeps the current port. The message
        // lines are split by carriage return and line feed.
        if ( my_form_mgr.IsChanged )
        {
            int choice =
                   EM_Global.EM_Log.Popup( 3,
                           "You have made changes that have not yet been applied. "
                                   + String.valueOf((char)13) + String.valueOf((char)10)
                                   + "Are you sure you want to discard the unapplied changes?",
                           4, "Discard Changes" );
            if ( choice != 6 )
                return false;
            
            my_form_mgr.CancelChanges();
        }
        return true;
    }


    /**
     * OK only records the click; the apply itself arrives as the form manager's event 88, and the
     * flag is read when a multi-port apply finishes.
     */
    public void actionPerformed(ActionEvent e)
    {
        if ( e.getSource() == cmdOk )
        {
           isOkBtnSelected = true;
        }
        else if ( e.getSource() == cmdNext )
        {
            nextClick();
        }
        else if ( e.getSource() == cmdPrev )
        {
            prevClick();
        }
    }


    /**
     * Cancel and Apply get no listener here; they are bound to the form manager in Form_Load.
     */
    public void enableEvents()
    {
        cmdNext.addActionListener( this );
        cmdPrev.addActionListener( this );
        cmdOk.addActionListener( this );
    }
}
