/*
 * Shows and edits the VLAN settings of one or more selected ports-table rows: default VLAN ID and
 * priority, ingress filtering, frame mode, ingress rate limit and burst allocation. Form_Load
 * binds six controls to data-dictionary elements. For a single port the form manager applies the
 * edits. For several ports the form first reads each selected row's values one row at a time, then
 * shows either the shared value or a per-field multi-value placeholder. On apply it sends the
 * changes in chained set groups of at most twelve elements each. Group completion, progress
 * cancel, apply and control-change events all reach userEvent, which dispatches on the event's
 * source and type.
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
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormattedTextBox;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_PortsMXCompactTable;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_Progress;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.FormattedTextBox;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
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
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DefaultFormatter;

/**
 * Buttons report through ActionListener; data groups, the form manager, the progress popup and
 * bound controls report through UserEventListener.
 */
public class frm_VlanPortsMXDtl extends MDIChildForm
	implements ActionListener, UserEventListener
{
	public static final String FORM_NAME = "VlanPortsMXDtl";
	
	/**
	 * Set by checkMultipleRadios when the rows span more than one radio; jbInit then leaves the
	 * side text out of the title, and Form_Load hides the radio-name label.
	 */
	private boolean isMultiRadio = false;
	/**
	 * One slot per radio index 0 to 4; a row whose radio falls outside that range makes
	 * checkMultipleRadios throw.
	 */
	private boolean isEditingRadio[] = {false, false, false, false, false};

	/**
	 * Selected table rows, in table order; rowData[0] decides radio, side text and, for a single
	 * port, the port that Next/Prev change in place.
	 */
	private IL_PortsMXCompactTable.PortsMXTableRow rowData[] = null;
	/**
	 * Compared with rowData.length so that a selection covering every table row shows "All"
	 * instead of a port list.
	 */
	private int totalTableRows = 0;

	private FieldValues_VlanPortsConfig fieldValueLists = null;

    private IL_FormMgr my_form_mgr = null;
    private IL_Form my_form = null;
	public JTextArea txtFld_PortIndex = new JTextArea();
	public JScrollPane scroll_PortIndex = new JScrollPane(txtFld_PortIndex);
	public VbLabel lbl_PortLabel = new VbLabel();
	public VbTimer tmrFlashRate = new VbTimer("frm_VlanMXPortsDtl");
    public VbLabel  lbl_RadioName = new VbLabel();

	private CommandButton cmdNext = new CommandButton();
	private CommandButton cmdPrev = new CommandButton();
	private CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	private ComboBox cmb_FrameMode = new ComboBox();
	private ComboBox cmb_IngressFilter = new ComboBox();
	public TextBox txt_DefaultVlanID = new TextBox();
	public TextBox txt_DefaultVlanPrio = new TextBox();
	public FormattedTextBox txt_IngressRateLim = new FormattedTextBox(new KbsMbsFormatter());
	public FormattedTextBox txt_IngressBurstAlloc = new FormattedTextBox(new KbsMbsFormatter());
    private VbLabel ssPanel_Equipped = new VbLabel();
    private ToggleCommandButton tgl_Equipped = new ToggleCommandButton();

	private IL_FormattedTextBox ctl_IngressRateLim = new IL_FormattedTextBox();
	private IL_FormattedTextBox ctl_IngressBurstAlloc = new IL_FormattedTextBox();

    private PL_Group onePortGetgroup = null;
    private PL_Group shadowGetGroup = null;
    private PL_Group setGroup = null;

    /**
     * Upper bound on changed elements placed in one set group by applyMultiplePorts.
     */
    private static final int MAX_ELEMS_PER_PDU = 12;
	/**
	 * Index into rowData of the next row whose changes applyMultiplePorts will add; a combined
	 * twin row stays at the same index for two passes.
	 */
	private int nextRowToSend = -1;
	private boolean isPrimarySent = false; // for current nextRowToSend
	/**
	 * Index of the next row getMultiPortData reads while the multi-port values are loading.
	 */
	private int nextPortToGet = -1;

	/**
	 * Set once the form manager reports an apply (event type 88); it is public, so it is left for
	 * other code to read.
	 */
	public boolean isAppliedChanges = false;
	/**
	 * Set by the OK button so that multiChangesSetComplete unloads the form after the last batch
	 * instead of just clearing the changed state.
	 */
	private boolean isOkBtnSelected = false;

    private static final int DEFAULTIDINDEX        = 0;
    private static final int DEFAULTPRIOINDEX      = 1;
    private static final int INGRESSFILTINDEX      = 2;
    private static final int FRAMEMODEINDEX        = 3;
    private static final int INGRESSRATELIMINDEX   = 4;
    private static final int INGRESSBURSTALLOCINDEX= 5;
	

    /**
     * Row i pairs a form control name with its data-dictionary element name, and the row order
     * matches the *INDEX constants, multiValueFlags, limIndices and table columns i + 3.
     */
    private static final String [][] ctlAndElemNames =
	{
		{ "DefaultID", "mnPrVlanPortPvid"}, // field name, element name
		{ "DefaultPriority", "mnPrVlanPortDefaultUserPriority"}, // field name, element name
		{ "IngressFiltering", "mnPrVlanPortIngressFilterMode"}, // field name, element name
		{ "FrameMode", "mnPrVlanPortFrameMode"}, // field name, element name
		{ "IngressRateLimit", "mnPrVlanPortIngressRateLimit"}, // field name, element name
		{ "IngressBurstAlloc", "mnPrVlanPortIngressBurstAlloc"}, // field name, element name
	};

    /**
     * Placeholder value per field, in ctlAndElemNames order, written when the selected rows
     * disagree; a control whose changed value equals its flag is treated as unchanged, so the
     * placeholder is never sent.
     */
    private static final int[] multiValueFlags = {9999, 99, 999, 999, 99999900, 99999900};

    private static final int CTL_NAME_IDX = 0;
    private static final int ELEM_IDX = 1;
	/**
	 * Middle index passed to globalObject by updatePort for each field; every entry is zero.
	 */
	private static final int[] limIndices = {0, 0, 0, 0, 0, 0};

    public ImageList imglst_EquippedBtn = new ImageList(2);

	/**
	 * Highest port number Next can reach; Prev stops at 1.
	 */
	private int maxPorts = 4;

    private PL_Progress progressPopup;

	/**
	 * Set when the progress popup reports cancel (type 58); applyMultiplePorts checks it before
	 * building the next batch and stops.
	 */
	private boolean endProgress = false;

	/**
	 * rowData must hold at least one row, because checkMultipleRadios and jbInit both read
	 * rowData[0]. isMultiRadio is computed here so that jbInit can build the title.
	 */
	public frm_VlanPortsMXDtl(FieldValues_VlanPortsConfig fieldValueLists,
		                       IL_PortsMXCompactTable.PortsMXTableRow rowData[],
							   int totalTableRows)
	{
		CSH.setHelpIDString(this, FORM_NAME);

		this.fieldValueLists = fieldValueLists;
		this.rowData = rowData;
		this.totalTableRows = totalTableRows;
		checkMultipleRadios();
	}

	/**
	 * Marks rowData[0]'s radio, then, for each later row, marks its radio if it is 1 to 4 and not
	 * yet marked. Rows with radios 1, 1, 2 set isMultiRadio at the third row; rows all on radio 1
	 * leave it false.
	 */
	private void checkMultipleRadios()
	{
		isMultiRadio = false;
		isEditingRadio[rowData[0].radio] = true;
		for (int row = 1; row < rowData.length; row++)
		{
			for (int radio = 1; radio < isEditingRadio.length; radio++)
			{
				if (!isEditingRadio[radio]
				    && rowData[row].radio == radio)
				{
					isMultiRadio = true;
					isEditingRadio[rowData[row].radio] = true;
					break;
				}
			}
		}
	}

     /**
      * Runs once: the initialized flag makes repeat calls return at once. Listeners are attached
      * only if the form has not been unloaded meanwhile, and super.init follows regardless of a
      * jbInit failure.
      */
     public void init()
     {
        if (initialized) {
            return;
        }

        initialized = true;
         try
         {
            jbInit();
        }
         catch( Exception ex)
         {
             Err.set( ex, "frm_CfgLimDtl");
        }
        if (!unloaded)
        	enableEvents();

         super.init();
    }

    /**
     * Lays out three rows: the radio-name label at the top, the growing field panel in the middle
     * and the button bar at the bottom.
     */
    private void jbInit() throws Exception
    {
	     setLayout(new FormLayout(new ColumnSpec[] {ColumnSpec.decode("default:grow(1.0)")}, new RowSpec[] {RowSpec.decode("default"),RowSpec.decode("default:grow(1.0)"),FormFactory.DEFAULT_ROWSPEC}));
		  setName("VlanPortsMXDtl");

		  // With several radios, the side text of rowData[0] would be misleading, so it is left
		  // out.
		  String radioText = isMultiRadio ? "" : rowData[0].getSideText() + " ";
	      setTitle("Configuration / " + radioText + " Integrated Ethernet VLAN Ports Detail");
		  setMaxButton(false);
		  setMinButton(false);
		  setScaleHeight(1890.0D);
		  setScaleWidth(4335.0D);
		  setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		  EM_Support.setFormLocation(this, 87, 124);
		  getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		  tmrFlashRate.setName("tmrFlashRate");
		  tmrFlashRate.setInterval(500);
		  tmrFlashRate.setVisible(true);
		        JPanel panel_1 = new JPanel();
		        panel_1.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.LABEL_COMPONENT_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC,ColumnSpec.decode("left:default:grow(1.0)"),ColumnSpec.decode("73px"),FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("73px")},new RowSpec[] {RowSpec.decode("26px")}));
		        panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		  // Next, Prev and Apply are laid out but hidden, so only OK and Cancel show.
		  cmdNext.setVisible(false);
		  cmdPrev.setVisible(false);
				  cmdApply.setVisible(false);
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
		          // The tab orders make OK first and Cancel second, then Apply, Prev and Next.
		          cmdOk.setTabOrder(0);
		          cmdOk.setMargin(new Insets(2, 17, 2, 17));
				  add(panel_1, new CellConstraints(1, 3, CellConstraints.FILL, CellConstraints.DEFAULT));

		  TitledPanel Frame1_4 = new TitledPanel();
		  Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("default:grow"),FormFactory.RELATED_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("max(140dlu;default)"),FormFactory.RELATED_GAP_COLSPEC},new RowSpec[] {FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.NARROW_LINE_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.NARROW_LINE_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.NARROW_LINE_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC}));
			  add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
		  		  Frame1_4.setBordered(true);
				  Frame1_4.setVisible(true);
				  Frame1_4.setFont(new Font("SansSerif", 0, 12));

		  Frame1_4.add(lbl_PortLabel, new CellConstraints("4, 2, 1, 1, fill, center"));
		          lbl_PortLabel.setHorizontalAlignment(4);
		          lbl_PortLabel.setText("Ports");
		  lbl_PortLabel.setVisible(true);

		  VbLabel lblNewLabel = new VbLabel();
		          lblNewLabel.setText("Default VLAN ID");
		          lblNewLabel.setHorizontalAlignment(4);
		  Frame1_4.add(lblNewLabel, "4, 4");

		  VbLabel lblNewLabel_1 = new VbLabel();
		          lblNewLabel_1.setText("Default VLAN Priority");
		          lblNewLabel_1.setHorizontalAlignment(4);
		  Frame1_4.add(lblNewLabel_1, "4, 6");

		  VbLabel label1_5 = new VbLabel();
		          label1_5.setHorizontalAlignment(4);
		          label1_5.setText("Ingress Filtering");
		  Frame1_4.add(label1_5, "4, 8");

		  VbLabel label1_6 = new VbLabel();
		          label1_6.setHorizontalAlignment(4);
		          label1_6.setText("Frame Mode");
		  Frame1_4.add(label1_6, "4, 10");

		  VbLabel label1_7 = new VbLabel();
		          label1_7.setHorizontalAlignment(4);
		          label1_7.setText("Ingress Rate Limit (Mb/s)");
		  Frame1_4.add(label1_7, "4, 12");

		  VbLabel lblNewLabel_2 = new VbLabel();
		          lblNewLabel_2.setText("Ingress Burst Allocation (Mb)");
		          lblNewLabel_2.setHorizontalAlignment(4);
		  Frame1_4.add(lblNewLabel_2, "4, 14");

		  Frame1_4.add(scroll_PortIndex, new CellConstraints("6, 2, 1, 1, fill, fill"));
		          // The editable fields share this background; Form_Load later gives the port list
		          // the label's background so it reads as display text.
		          txtFld_PortIndex.setBackground(new Color(16777088));
		          txtFld_PortIndex.setFont(new Font("Dialog", Font.PLAIN, 11));
		          txtFld_PortIndex.setLineWrap(true);
		          txtFld_PortIndex.setWrapStyleWord(true);
		          txtFld_PortIndex.setRows(3);
		          txtFld_PortIndex.setVisible(true);
		          txtFld_PortIndex.setText("");
		  Frame1_4.add(txt_DefaultVlanID, "6, 4, fill, center");
		          txt_DefaultVlanID.setHorizontalAlignment(4);
		          txt_DefaultVlanID.setBackground(new Color(16777088));
		          txt_DefaultVlanID.setTabOrder(20);
		  txt_DefaultVlanID.setVisible(true);
		  Frame1_4.add(txt_DefaultVlanPrio, "6, 6, fill, center");
		          txt_DefaultVlanPrio.setHorizontalAlignment(4);
		          txt_DefaultVlanPrio.setBackground(new Color(16777088));
		          txt_DefaultVlanPrio.setTabOrder(20);
		  txt_DefaultVlanPrio.setVisible(true);
		  // The combos start empty; their items come from the lists given to BindComboBox in
		  // Form_Load.
		  cmb_IngressFilter.removeAllItems();
		  Frame1_4.add(cmb_IngressFilter, "6, 8, fill, center");
				  cmb_IngressFilter.setTabOrder(2);
				  cmb_IngressFilter.setText("Combo1");
                  cmb_IngressFilter.setVisible(true);
				  cmb_IngressFilter.setBackground(new Color(16777088));
				  cmb_IngressFilter.setStyle(2);

		  cmb_FrameMode.removeAllItems();
		  Frame1_4.add(cmb_FrameMode, "6, 10, fill, center");
		          cmb_FrameMode.setTabOrder(2);
		          cmb_FrameMode.setText("Combo1");
		  cmb_FrameMode.setVisible(true);
		  cmb_FrameMode.setBackground(new Color(16777088));
		  cmb_FrameMode.setStyle(2);

		  Frame1_4.add(txt_IngressRateLim, "6, 12, fill, center");
		          txt_IngressRateLim.setHorizontalAlignment(4);
		          txt_IngressRateLim.setBackground(new Color(16777088));
		          txt_IngressRateLim.setTabOrder(20);
		  txt_IngressRateLim.setVisible(true);
		  Frame1_4.add(txt_IngressBurstAlloc, "6, 14, fill, center");
		          txt_IngressBurstAlloc.setHorizontalAlignment(4);
		          txt_IngressBurstAlloc.setBackground(new Color(16777088));
		          txt_IngressBurstAlloc.setTabOrder(20);
		  txt_IngressBurstAlloc.setVisible(true);
		          lblNewLabel_2.setHorizontalAlignment(4);
		  lbl_RadioName.setText("Radio Name");
		  lbl_RadioName.setVisible(true);
		  add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
    }

	 /**
	  * A single non-twin row gives " Port n"; otherwise it gives the compressed port list from
	  * getPortIndicesText.
	  */
	 private String portTitlePart()
	 {
		 if (rowData.length == 1
		     && !rowData[0].isCombinedTwin)
		 {
			 return (" Port " + rowData[0].port);
		 }
		 return getPortIndicesText();
	 }

     /**
      * Binds the manager and the controls, then starts the data reads. One port is polled through
      * onePortGetgroup. Several ports go through the chained reads of getMultiPortData, and each
      * control then shows the per-port element as built by initDummyElems.
      */
     public void Form_Load()
     {
		try
		{
			EM_Support.getFormCoordinates(this);
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			my_form = new IL_Form();

			my_form.Bind(my_form_mgr, tmrFlashRate);
			tmrFlashRate.setEnabled(true);

    		// protectMode is the first index into EM_RadioName: 7 when the radio type is HE, 2
    		// otherwise.
    		int protectMode = 2;
			
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if(isHERadio) 
			{
				protectMode = 7;
			}


			if(isMultiRadio)
				lbl_RadioName.setVisible(false);
			else
			{
				IL_Label radio_name = new IL_Label();
				radio_name.displayFormat = (isMultiRadio ? "Multiple Radios"
				                                         : EM_Global.EM_RadioName[protectMode][rowData[0].radio])
				                                           + ": %%";
				// Moves the label to the top-left corner and stretches it to the form width, so
				// the centred text sits over the whole form.
				lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
				lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
				lbl_RadioName.setLocation(0, lbl_RadioName.getY());
				lbl_RadioName.setHorizontalAlignment(0);
				VbFont.setFontBold(lbl_RadioName, true);
				lbl_RadioName.setForeground(SystemColor.textInactiveText);
				lbl_RadioName.setVisible(true);
				my_form.BindLabel("RadioName",
				                  radio_name,
				                  lbl_RadioName,
				                  EM_Global.DataDict.getItem("mnPrSysConfRadioName").
								              globalObject(rowData[0].radio, 0, 0), 
								  (IL_List)null);
			}

			// The port list takes the label's background, so it looks like display text rather
			// than an input field.
			txtFld_PortIndex.setBackground(lbl_RadioName.getBackground());

			// Runs before the combo bindings so that the lists already hold, or lack, the "~"
			// multi-value item.
			fixLists();

			int radioIndex = rowData[0].radio;
			int portIndex = rowData[0].port;
			String obNameSuffix = "";
			String portIndicesText = getPortIndicesText();
			String portLabelText = "Port";
			// Several rows, or one combined twin row, bind to the "_L" elements at port index 0.
			// Per-port elements are only addressed later, when applyMultiplePorts sends the
			// changes.
			if (rowData.length > 1
			    || rowData[0].isCombinedTwin)
			{
				// Several ports are edited through the "_L" elements
				portIndex = 0;
				obNameSuffix = "_L";
				if (rowData.length < totalTableRows)
					portIndicesText = getPortIndicesText();
				else
					portIndicesText = "All";

				portLabelText = "Ports";
			}
			txtFld_PortIndex.setText(portIndicesText);
			lbl_PortLabel.setText(portLabelText);

			// For radio 2, port 3 this gives 2303; for a multi-port edit on radio 1 it gives 1300.
			int firstIndex = radioIndex*1000 + 300 + portIndex;

			my_form.BindTextBox("DefaultID",
								null,
								txt_DefaultVlanID,
								EM_Global.DataDict.getItem("mnPrVlanPortPvid" + obNameSuffix)
								  .globalObject(firstIndex, 0, 0));

			my_form.BindTextBox("DefaultPriority",
								null,
								txt_DefaultVlanPrio,
								EM_Global.DataDict.getItem("mnPrVlanPortDefaultUserPriority" + obNameSuffix)
								.globalObject(firstIndex, 0, 0));

			my_form.BindComboBox("IngressFiltering",
								null,
								cmb_IngressFilter,
								EM_Global.DataDict.getItem("mnPrVlanPortIngressFilterMode" + obNameSuffix)
								.globalObject(firstIndex, 0, 0),
								fieldValueLists.getIngressFilterList());

			my_form.BindComboBox("FrameMode",
								null,
								cmb_FrameMode,
								EM_Global.DataDict.getItem("mnPrVlanPortFrameMode" + obNameSuffix)
								.globalObject(firstIndex, 0, 0),
								fieldValueLists.getFrameModeList());

			// The two rate fields get their own IL_FormattedTextBox objects, while the other
			// bindings pass null.
			my_form.BindFormattedTextBox("IngressRateLimit",
		            		  ctl_IngressRateLim,
		            		  txt_IngressRateLim,
            				  EM_Global.DataDict.getItem("mnPrVlanPortIngressRateLimit" + obNameSuffix)
        				              .globalObject(firstIndex, 0, 0));

			my_form.BindFormattedTextBox("IngressBurstAlloc",
		            		  ctl_IngressBurstAlloc,
		            		  txt_IngressBurstAlloc,
            				  EM_Global.DataDict.getItem("mnPrVlanPortIngressBurstAlloc" + obNameSuffix)
        				          .globalObject(firstIndex, 0, 0));

		      // True only for one plain row; enabling Next/Prev here is overridden a few lines
		      // down.
		      boolean isOneRadio = rowData.length == 1 && !rowData[0].isCombinedTwin;
		      cmdNext.setEnabled(isOneRadio);
		      cmdPrev.setEnabled(isOneRadio);
		      

		      if (isOneRadio)
		      {
			      setOnePortGetGroup(new PL_Group());
		          my_form.AddPollElements(getOnePortGetGroup());
			      // A GetData result of 4 leaves completion to userEvent (type 56); any other
			      // result is handled at once.
			      if (getOnePortGetGroup().GetData() != 4)
					  onePortGetGroupRequestComplete();
			  }
			  else
			  {
				  // The first row is read here, the rest follow one by one
				  nextPortToGet = 1;
				  // Starts the chain: each completion in shadowGetGroupRequestComplete reads the
				  // next row, until all rows are read.
				  getMultiPortData(rowData[0]);
			  }
			  
			  
			    my_form_mgr.addUserEventListener(this);
			    addCtlListeners();
			    
			    // Final button states: Next only below maxPorts and Prev only above port 1, for a
			    // single-row selection.
			    cmdNext.setEnabled(rowData.length == 1 && rowData[0].port < maxPorts);
			    cmdPrev.setEnabled(rowData.length == 1 && rowData[0].port > 1);

			  getInternalFrame().pack();
		}
		catch(Exception ex)
		{
			Err.set(ex, "Form_Load");
		}
	}

    /**
     * Stops the timer, detaches listeners and unbinds, then drops the groups and saves the window
     * position; errors are routed to Err.set.
     */
    public void Form_Unload(int Cancel)
    {
		try
		{
			  tmrFlashRate.setEnabled(false);

			  // Must come before my_form is unbound and nulled, since it looks each control up
			  // through my_form.
			  removeCtlListeners();

	      	  my_form_mgr.Unbind();
	      	  my_form_mgr.removeUserEventListener(this);
			  my_form_mgr = null;

			  my_form.Unbind();
			  my_form = null;

			  setOnePortGetGroup(null);
			  setSetGroup(null);
	          shadowGetGroup = null;		  
			  EM_Support.writeFormCoordinates(this);
		}
		catch(Exception ex)
		{
			Err.set(ex, "Form_Unload");
		}

	}

	// These are listeners for when changes are made
	private void addCtlListeners()
	{
		// Relies on all six names having been bound in Form_Load; unlike removeCtlListeners, it
		// has no null check on the looked-up control.
		for (int i = 0; i < ctlAndElemNames.length; i++)
		{
			IL_Control ctl = my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]);
			ctl.addUserEventListener(this);
		}
	}

    private void removeCtlListeners()
    {
		for (int i = 0; i < ctlAndElemNames.length; i++)
		{
			IL_Control ctl = my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]);
			// The null check lets unload go ahead even if some controls were never bound.
			if (ctl != null)
			{
				ctl.removeUserEventListener(this);
			}
		}
	}

	/**
	 * Only the two combo lists need the placeholder item; the text and formatted fields just
	 * display the flag value.
	 */
	private void fixLists()
	{
		fixList(fieldValueLists.getFrameModeList(), multiValueFlags[FRAMEMODEINDEX]);
		fixList(fieldValueLists.getIngressFilterList(), multiValueFlags[INGRESSFILTINDEX]);
	}

	/**
	 * The lists come from fieldValueLists and are changed in place, so a later form built from the
	 * same lists sees the same item present or removed.
	 */
	private void fixList(IL_List list, int multiValueFlag)
	{

		// The item's value is the field's multiValueFlags entry, for example 999 for frame mode,
		// so the placeholder written by initDummyElem matches a list entry.
		Variant multiKey = new Variant("~");
		Variant multiValue = new Variant(multiValueFlag);

		if (rowData.length == 1
		    && !rowData[0].isCombinedTwin)
		{
			// A single port needs no multiple-value item in the list
			if (list.Exists(multiKey))
				list.Remove(multiKey);
		}
		else
		{
			// Will need the multiple-value item if not already there
			if (!list.Exists(multiKey))
				list.Add(multiValue,"~");
		}

	}

	private void getMultiPortData(IL_PortsMXCompactTable.PortsMXTableRow rowData)
	{
		// Reads the field columns of one table row
        shadowGetGroup = new PL_Group();
        shadowGetGroup.addUserEventListener(this);
        // Table columns 3 to 8 hold the same six fields as ctlAndElemNames rows 0 to 5.
        shadowGetGroup.AddElement(rowData.getData(3));
        shadowGetGroup.AddElement(rowData.getData(4));
        shadowGetGroup.AddElement(rowData.getData(5));
        shadowGetGroup.AddElement(rowData.getData(6));
        shadowGetGroup.AddElement(rowData.getData(7));
        shadowGetGroup.AddElement(rowData.getData(8));

        // As with the one-port group, a result of 4 waits for the type 56 event; anything else
        // completes at once.
        if (shadowGetGroup.GetData() != 4)
        	shadowGetGroupRequestComplete();
    }

	/**
	 * Called only after every row has been read, so each column of every row holds current data.
	 */
	private void initDummyElems()
	{
		for (int i = 0; i < ctlAndElemNames.length; i++)
			initDummyElem(i, i + 3);
	}

	/**
	 * Compares one column across all rows and writes the result into the control's bound element.
	 * All rows equal gives the shared value; differing values give the placeholder. An error gives
	 * "(?)". Whichever of a mismatch or an error is met first, in row order, decides. Example:
	 * DefaultID values 5, 5, 7 give 9999.
	 */
	private void initDummyElem(int ctlIndex, int columnIndex)
	{
		String formElemName = ctlAndElemNames[ctlIndex][0];
		Variant val;
		boolean isMultipleValues = false;
		// newElem is the very element object the control is bound to, so setting its value changes
		// what the control shows.
		PL_Element oldElem = my_form.getItem(formElemName).getElementId();
		PL_Element newElem = oldElem;
		PL_Element otherElem;
		PL_Element elem0 = rowData[0].getData(columnIndex);
		int status = elem0.getErrorId();
		boolean isError = status != 0;

		Variant commonValue = elem0.getValue();

		if (!isError)
		{
			for (int i = 1; i < rowData.length; i++)
			{
				otherElem = rowData[i].getData(columnIndex);
				status = otherElem.getErrorId();
				isError = status != 0;
				if (isError)
					break;
				val = otherElem.getValue();
				if (!val.equals(commonValue))
				{
					isMultipleValues = true;
					break;
				}
			}
			if (isMultipleValues)
			{
				// Just set the numeric multi-value representation.
				// the text will be set later.
				newElem.setValue(new Variant(multiValueFlags[ctlIndex]));
			}
			else if (!isError)
			{
				// All ports share one value
				newElem.setValue(commonValue);
			}
			else
				newElem.setValue(new Variant("(?)"));

			// The error id is cleared in every case, so the control shows the value or "(?)"
			// instead of an error state.
			newElem.setErrorId(0);
			return;
		}
		// error
		newElem.setValue(new Variant("(?)"));
		newElem.setErrorId(0);
	}


    public PL_Group getOnePortGetGroup() {
        return onePortGetgroup;
    }

    /**
     * Moves the listener from the old group to the new one, so events from a replaced poll group
     * no longer reach userEvent.
     */
    public void setOnePortGetGroup(PL_Group arg1) {
        try
        {
            // Remove any previous listeners
            if (onePortGetgroup != null) {
                onePortGetgroup.removeUserEventListener(this);
            }
            onePortGetgroup = arg1;
            // Now add listener
            if (onePortGetgroup != null) {
                onePortGetgroup.addUserEventListener(this);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "setOnePortGetGroup");
        }

    }

	private void onePortGetGroupRequestComplete()
	{
      try
      {
      	if(getOnePortGetGroup().ErrorId != 0)
      	{
      		EM_Global.EM_Log.LogMsg(1,
            	                    getClass().getName() + ".getOnePortGetGroup. " +
          	                        " error " + getOnePortGetGroup().ErrorId +
		         					" getting data.");
      	}
      }
      catch (Exception ex)
      {
      	Err.set(ex, "onePortGetGroupRequestComplete");
      }
    }

	/**
	 * With three rows, row 0 is read in Form_Load; the three completions then read rows 1 and 2
	 * and finally call initDummyElems. A read error is logged and stops the chain, so the controls
	 * keep their element values unchanged.
	 */
	private void shadowGetGroupRequestComplete()
	{
      try
      {
      	if(shadowGetGroup.ErrorId != 0)
      	{
      		EM_Global.EM_Log.LogMsg(1,
            	                    getClass().getName() + ".shadowGetGroupRequestComplete. " +
          	                        " error " + shadowGetGroup.ErrorId +
		         					" getting data.");
      	}
      	else if (nextPortToGet < rowData.length)
      	{
      		getMultiPortData(rowData[nextPortToGet++]);
      	}
      	else
      	{
   			initDummyElems();
      	}      		
      }
      catch (Exception ex)
      {
      	Err.set(ex, "shadowGetGroupRequestComplete");
      }
    }

	/**
	 * Asks for confirmation when a changed field is service-affecting, then resets the batch state
	 * and sends the first batch.
	 */
	private void startApplyMultiplePorts()
	 {
         if(isServiceAffecting())
         {
             String question = "You have made changes that may affect current service. \n" +
                     "Are you sure you want to apply them?";
             int choice = EM_Global.EM_Log.Popup(3,
             		                             question,
                                                 1,
                                                 "Confirm Apply for Multiple Selected Ports");
             // Only a Popup result of 1 goes on; any other answer leaves the edits unapplied.
             if(choice != 1)
             	return;
         }

		 endProgress = false;
		 nextRowToSend = 0;
		 isPrimarySent = false;
		 applyMultiplePorts();

		 // The response to the set is multiChangesSetComplete
 	}

    /**
     * Returns true at the first changed control whose CheckServiceChange reports a service change.
     */
    private boolean isServiceAffecting()
    {
        // Every changed field is checked, including Default VLAN ID (index 0).
        for(int ctlIndex = 0; ctlIndex < ctlAndElemNames.length; ctlIndex++)
        {
			IL_Control ctl = my_form.getItem(ctlAndElemNames[ctlIndex][CTL_NAME_IDX]);
			if (ctl.getIsChanged())
			{
		        if(ctl.CheckServiceChange())
		        	return true;
			}
        }
        return false;
    }

	/**
	 * Builds one set group for the next slice of rows and sends it; multiChangesSetComplete calls
	 * back here until every row is done. Each row pass adds one element per changed field. With 4
	 * changed fields, passes are added at 0, 4 and 8 elements; a fourth pass would reach 16, over
	 * 12, so three passes go per batch.
	 */
	private void applyMultiplePorts()
	{
		// Also the stop point once the user cancels the progress popup.
		if (nextRowToSend >= rowData.length
		    || endProgress)
		{
			endProgressPopup();
			return;
		}

    	try
    	{
			int fieldIdx;

			int portIndex;
			int radioIndex;
			// Same row order as rowData; a combined twin row appears twice, once for each pass.
			List pduPorts = new ArrayList(); //List of Integers representing indices of rowData
			List changedCtls = new ArrayList(); // List of Integers representing indices into ctlAndElemNames
			IL_Control ctl;
			PL_Element elem;
			// Collect the changed controls once, so each port
			// only adds those.
			for (int i = 0; i < ctlAndElemNames.length; i++)
			{
				ctl = my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]);
				if (ctl.getIsChanged())
					changedCtls.add(new Integer(i));
			}
			int numChangedCtls = changedCtls.size();
			int numPDUElems = 0;
			boolean isCombinedTwin;

			// A new group per batch; setSetGroup moves the listener, so only this batch's
			// completion is handled.
			setSetGroup(new PL_Group());
			while (nextRowToSend < rowData.length
			       && numPDUElems + numChangedCtls <= MAX_ELEMS_PER_PDU)
			{
				pduPorts.add(new Integer(nextRowToSend));
				portIndex = rowData[nextRowToSend].port;
				radioIndex = rowData[nextRowToSend].radio;
				isCombinedTwin = rowData[nextRowToSend].isCombinedTwin;
				// A combined twin row takes two passes. The first sends the primary radio and
				// keeps nextRowToSend. The second adds 2 to the radio index and moves on: radio 1,
				// port 2 sends to 1302 and then 3302.
				if (!isCombinedTwin)
				{
					nextRowToSend++;
				}
				else
				{
					if (!isPrimarySent)
						isPrimarySent = true;

					else
					{
						radioIndex += 2; // Move From Primary offsets to Secondary.
						nextRowToSend++;
						isPrimarySent = false;
					}
				}
				for (int i = 0; i < numChangedCtls; i++)
				{
					fieldIdx = ((Integer)changedCtls.get(i)).intValue();
					ctl = my_form.getItem(ctlAndElemNames[fieldIdx][CTL_NAME_IDX]);
					// Unlike the "_L" elements used for display, these are the per-port elements,
					// addressed as radio*1000 + 300 + port.
					int firstIndex = radioIndex*1000 + 300 + portIndex;

					elem = EM_Global.DataDict.getItem(ctlAndElemNames[fieldIdx][ELEM_IDX])
					                        .globalObject(firstIndex, 0, 0);
					AddChangedElement(elem, ctl, setGroup);
					numPDUElems++;
				}
			}
			// The first batch opens the popup; later batches report the share of rows done, for
			// example 2 of 5 rows gives 40.0.
			if (progressPopup == null)
				initializeProgressPopup(pduPorts);
			else
	    		progressPopup.UpdateStatus(4, new Variant(100.0 * nextRowToSend / rowData.length),
				getProgressPopupMsg(pduPorts));

			// With no changed fields every row passes with zero elements, so the group stays empty
			// and completion is called directly.
			if (setGroup.getElementCount() > 0)
			{
				if (setGroup.SetData() != 4)
					multiChangesSetComplete();
			}
			else
				multiChangesSetComplete();
 // The response to this is multiChangesSetComplete
    	}
    	catch (Exception ex)
    	{
    		Err.set(ex, "change_MultiPorts");
    	}
		return;
    }

	/**
	 * The message names every selected port, with "s " added when more than one plain port is
	 * edited.
	 */
	private void initializeProgressPopup(List pduPorts)
	{
		String msg = "Applying edits to port" + ((rowData.length == 1 && !rowData[0].isCombinedTwin)
			    	 								    	  ? ""
				       									  : "s ")
		       + getPortIndicesText();

		setProgressPopup(new PL_Progress());
		progressPopup.DisplayProgress("Multi-port Edit", msg, this, true);
	}

	private void endProgressPopup()
	{
		if (progressPopup != null)
		{
			progressPopup.HideProgress();
	        setProgressPopup(null);
		}
	}

	/**
	 * pduPort holds row indices in order, so the span from first to last covers the batch; a twin
	 * row listed twice gives a count of 1.
	 */
	private String getProgressPopupMsg(List pduPort)
	{
		String msg;
		if (pduPort.size() == 1)
		{
			msg = "Editing port " + getPortText(((Integer)pduPort.get(0)).intValue());
		}
		else
		{
			msg = "Editing ports " + getPortIndicesText(((Integer)pduPort.get(0)).intValue(),
			        					     			      ((Integer)pduPort.get(pduPort.size() - 1)).intValue()
			        					     			      - ((Integer)pduPort.get(0)).intValue() + 1);
		}
		return msg;
	}


    /**
     * Keeps the listener on the current popup only, so a cancel event from a hidden popup is
     * ignored.
     */
    public void setProgressPopup(PL_Progress arg1)
    {
        try
        {
            // Remove any previous listeners
            if (progressPopup != null)
                progressPopup.removeUserEventListener(this);
            progressPopup = arg1;
            // Now add listener
            if (progressPopup != null)
                progressPopup.addUserEventListener(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "setProgressPopup");
        }
    }

    /**
     * Same listener hand-over as setProgressPopup, for the set group of each batch.
     */
    public void setSetGroup(PL_Group arg1)
    {
        try
        {
            // Remove any previous listeners
            if (setGroup != null)
                setGroup.removeUserEventListener(this);
            setGroup = arg1;
            // Now add listener
            if (setGroup != null)
                setGroup.addUserEventListener(this);
        }
        catch(Exception ex)
        {
            Err.set(ex, "setSetGRoup");
        }
    }

	/**
	 * Adds the control's changed value as a new element carrying elem's object id, so elem's own
	 * value is left untouched. The data-dictionary flags of that element decide where the change
	 * goes.
	 */
	public int AddChangedElement(PL_Element elem, IL_Control ctl, PL_Group changeGroup)
	{
		Variant newValue = ctl.GetChangedValue().getValue();
		int Result = 0;
		int flags = 0;
		PL_Element chg_element = null;

		Result = 0;
		// Hidden elements are skipped; simulated ones go to the simulator
		if (elem != null)
		{
			// Bit 8 skips the element; bit 4 sends it to the simulator rather than to the group.
			flags = (EM_Global.DataDict.getItem(elem.objectId.Name)).flags;

			   if ((flags & 8) == 0)
			   {
				  chg_element = new PL_Element();
				  chg_element.objectId.Copy(elem.objectId);

				  chg_element.setValue(newValue);
				  chg_element.setErrorId(0);
				  if (chg_element != (PL_Element) null)
				  {
					  if (chg_element.getErrorId() == 0)
					  {
						  if ((flags & 4) == 0)
						  {
							  changeGroup.AddElement(chg_element);
						  }
						  else
							 EM_Global.PL_Simulator.AddChangeElement(chg_element, changeGroup);
					  }
					  else
						 Result = 6;
				  }
			   }
		 }
		// Returns 0 unless the new element carries a nonzero error id, which gives 6.
		return Result;
	}

	/**
	 * An error stops the chain and closes the popup. Rows left send the next batch. Otherwise OK
	 * unloads the form, while Apply stops the flashing and marks the form unchanged.
	 */
	private void multiChangesSetComplete()
	 {
		if (setGroup.ErrorId != 0)
		{
			EM_Global.EM_Log.LogMsg(1,
			                        getClass().getName() + ".multiChangesSetComplete. " +
			                        " error " + setGroup.ErrorId +
			                        " setting data.");
			endProgressPopup();
		}
		else if (nextRowToSend < rowData.length)
			applyMultiplePorts();
		else if(isOkBtnSelected)
		{
			// OK was pressed, so the form closes once every batch has succeeded.
			Proteus_AMT_EM.app.unload(this);
			endProgressPopup();
		}
		else
		{
			stopFlashing();

			my_form.setIsChanged(false);
			endProgressPopup();
		}
	}

    /**
     * Turns off highlighting for all six controls and disables it, so they no longer flash as
     * changed.
     */
    private void stopFlashing()
    {
        for (int i = 0; i < ctlAndElemNames.length; i++)
        {
			my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]).SetHighlight(false);
			my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]).setHighlightEnabled(false);
       }
	}
	

    /**
     * Dispatches on the event source; events from sources other than the known groups, manager and
     * popup are treated as control events when the form is bound.
     */
    public void userEvent(UserEvent e) {

        if (e.getSource() == onePortGetgroup) {
            if (e.getType() == 56) {
                onePortGetGroupRequestComplete();
            }
        }

        else if (e.getSource() == shadowGetGroup) {
            if (e.getType() == 56) {
                shadowGetGroupRequestComplete();
            }
        }

		else if (e.getSource() == my_form_mgr) {
			// Type 88 is an apply request from the form manager. Setting arg1 to true tells it
			// that this form takes over the apply for several ports.
			if (e.getType() == 88)
			{
				isAppliedChanges = true;
			
				if (rowData.length == 1
				    && !rowData[0].isCombinedTwin)
				{
					e.getArg1().set(false);
					return; // let the form_mgr process the changes;
				}
				else
				{
					e.getArg1().set(true);
					startApplyMultiplePorts(); // will decide whether or not to unload
					return;
				}
			}

		    else if(e.getType() == 89)
	    		stopFlashing();
        }

        else if (e.getSource() == setGroup) {
            // Each batch's completion drives the next batch through multiChangesSetComplete.
            if (e.getType() == 56) {
                multiChangesSetComplete();
            }
        }

        else if (e.getSource() == progressPopup) {
			// Type 58 from the popup cancels: no further batches are built, though a set already
			// sent is not withdrawn.
			if (e.getType() == 58)
			{
				endProgress = true;
				endProgressPopup();
			}
		}

		else if(my_form != null) {

			if (e.getType() != 97)
			{
				IL_Control ctl;
				for (int i = 0; i < ctlAndElemNames.length; i++)
				{
					ctl = my_form.getItem(ctlAndElemNames[i][CTL_NAME_IDX]);
					// A type 95 change back to the placeholder is not a real change: choosing "~"
					// on FrameMode gives 999, which equals its flag, so the changed mark is
					// cleared and nothing is sent for that field.
					if (e.getSource() == ctl
					    && e.getType() == 95
						&& ctl.getIsChanged()
					    && ctl.GetChangedValue().getValue().equals(new Variant(multiValueFlags[i])))
						ctl.setIsChanged(false);
				}
			}
        }
    }

	/**
	 * Moves the single edited port up by one, but only after any unapplied changes are discarded
	 * or there are none.
	 */
	private void nextClick()
	{
		if (rowData[0].port < maxPorts
		    && checkChanges())
		{
			// This changes the caller's row object in place, since rowData holds the same
			// references passed to the constructor.
			rowData[0].port++;
			shiftPort();
			cmdNext.setEnabled(rowData[0].port < maxPorts);
			cmdPrev.setEnabled(rowData[0].port > 1);
		}
    }

	private void prevClick()
	{
		if (rowData[0].port > 1
		    && checkChanges())
		{
			rowData[0].port--;
			shiftPort();
			cmdNext.setEnabled(rowData[0].port < maxPorts);
			cmdPrev.setEnabled(rowData[0].port > 1);
		}
    }

	/**
	 * Shows the new port number, rebinds every control to that port's elements, then polls them as
	 * Form_Load does for one port.
	 */
	private void shiftPort ()
	{

			txtFld_PortIndex.setText("" + rowData[0].port);
			for (int i = 0; i < ctlAndElemNames.length; i++)
			{
				 updatePort(ctlAndElemNames[i][CTL_NAME_IDX],
				            limIndices[i]);
			}

  			setOnePortGetGroup(new PL_Group());
  			my_form.AddPollElements(getOnePortGetGroup());

			  if (getOnePortGetGroup().GetData() != 4)
				  onePortGetGroupRequestComplete();
	}

	/**
	 * Keeps the element name but addresses it as (radio, limIndex, port) rather than the
	 * radio*1000 + 300 + port form used in Form_Load, then refreshes the shown value.
	 */
	private void updatePort(String ctlName, int limIndex)
	{
			PL_Element oldElem = my_form.getItem(ctlName).getElementId();
            PL_Element newElem =
					EM_Global.DataDict.
				  getItem(oldElem.objectId.Name).
   				  globalObject(
                      	   rowData[0].radio,
				           limIndex,
                           rowData[0].port);
			my_form.getItem(ctlName).setElementId(newElem);
	        my_form.getItem(ctlName).RefreshValue();
	}

	private String getPortIndicesText()
	{
		return getPortIndicesText(0, rowData.length);
	}

	/**
	 * Collapses runs of rows on the same radio and twin setting with consecutive ports into
	 * ranges. Ports 1, 2, 3, 5 on one radio give t(0)-t(2), t(3), where t is getPortText. A run
	 * closes when a row breaks it, and the last run is closed after the loop.
	 */
	private String getPortIndicesText(int startIndex, int numIndices)
	{
		String portIndicesText = "" + getPortText(startIndex);
		boolean isContiguousSeries = false; // 1st is not prev + 1
		int i;

		for (i = startIndex + 1 ; i < startIndex + numIndices; i++)
		{
			if (rowData[i].radio == rowData[i-1].radio
				&& rowData[i].isCombinedTwin == rowData[i - 1].isCombinedTwin
				&& rowData[i].port == rowData[i-1].port + 1)
			{
				isContiguousSeries = true;
				continue;
			}

			if (isContiguousSeries) // prev was part of series
				portIndicesText = portIndicesText
					    + "-"
					    + getPortText(i - 1);

			portIndicesText = portIndicesText
					+ ", "
					+ getPortText(i);
			isContiguousSeries = false;
		}

		if (isContiguousSeries) // most recent was part of series
			portIndicesText = portIndicesText
					+ "-"
					+ getPortText(i - 1);
        return portIndicesText;
 	}


 	/**
 	 * Gives side text, port name and port number, for example side:name(3).
 	 */
 	private String getPortText(int index)
 	{
 		IL_PortsMXCompactTable.PortsMXTableRow datum;
 		datum = rowData[index];
 		String portName = VLANPortInfo.getPortNameTTIndex(datum.port, datum.radio);
 		return datum.getSideText()
 			   + ":"
 			   + portName
 			   + "(" + datum.port + ")";
   }

	/**
	 * Returns true when nothing is pending, or when the user agrees to discard, in which case the
	 * pending changes are cancelled first. Only a Popup result of 6 counts as agreement.
	 */
	private boolean checkChanges()
	{
		if (my_form_mgr.IsChanged)
		{
	        int choice = EM_Global.EM_Log.Popup(
				3,
				"You have made changes that have not yet been applied. " + "\r\n"
					+ "Are you sure you want to discard the unapplied changes?",
				4,
				"Discard Changes");
             if (choice != 6)
				return false;
			 my_form_mgr.CancelChanges();
		}
		return true;
	}

	/**
	 * OK only records the choice here; the apply itself starts from the form manager's type 88
	 * event.
	 */
	public void actionPerformed(ActionEvent e)
	{
        if (e.getSource() == cmdOk)
		{
			isOkBtnSelected = true;
		}

		else if (e.getSource() == cmdNext)
		{
			nextClick();
		}

		else if (e.getSource() == cmdPrev)
		{
            prevClick();
		}
    }

    /**
     * Cancel and Apply get no listener here; they are passed to the form manager in Form_Load.
     */
    public void enableEvents()
    {
        cmdNext.addActionListener(this);
        cmdPrev.addActionListener(this);
        cmdOk.addActionListener(this);
	}

	/**
	 * Supplies the combo lists; fixList adds or removes the "~" item on them in place.
	 */
	public interface FieldValues_VlanPortsConfig
	{
		IL_List getFrameModeList ();
		IL_List getIngressFilterList();
	}


	/**
	 * Shows kb values as Mb text and turns typed Mb back into kb. Invalid text is allowed while
	 * typing, and each valid edit commits at once.
	 */
	private class KbsMbsFormatter extends DefaultFormatter
	{
		public KbsMbsFormatter()
		{
			 super();
			 setAllowsInvalid(true);
			 setOverwriteMode(false);
			 setCommitsOnValidEdit(true);
			 setValueClass(Variant.class);
		}

		/**
		 * A Variant is shown through convertKbToMbText with 1 as its second argument. A null value
		 * shows "0", and any other type shows "(?)".
		 */
		public String valueToString(Object obj)
		{
			if (obj instanceof Variant)
			{
				return EM_Support.convertKbToMbText(((Variant)obj).toLong(), 1);
			}
			else if (obj == null)
				return "0";
			else
				return "(?)";
	}

		/**
		 * Multiplies the parsed number by 1000 and truncates: "1.5" gives 1500 and "0.0015" gives
		 * 1. Unparseable text gives null instead of a ParseException.
		 */
		public Object stringToValue(String source)
		{
			Double mbsValue;
			try
			{
				// NumberFormat uses the default locale and parses only a leading number, so
				// "12abc" gives 12.
				mbsValue = NumberFormat.getNumberInstance().parse(source).doubleValue();
				return new Variant((long)(mbsValue.doubleValue() * 1000.0));
			}
			catch (ParseException pe)
			{
				return null;
			}
		}
	}
}
