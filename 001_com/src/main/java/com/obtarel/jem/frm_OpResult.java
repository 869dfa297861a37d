/*
 * Shows operation-result log messages in a window with four tabs, each holding a two-column table
 * of level text and message text. The static helpers find the open instance by scanning the
 * application's forms for this window name, then show, refresh, hide or reorder it. Form_Load
 * resolves the window argument through SetArg, builds the level lookup list, and binds one
 * IL_Table per tab to a shared IL_TableSelector and an IL_RadioTab that switches between them. The
 * setmy_ setters move this form's user-event registration as the table, selector or radio tab
 * objects change, and userEvent dispatches by comparing the event source against those same
 * fields. Save writes the active table's rows to a chosen file, one comma-joined line per row.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.Form;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Layout supplies the internal-frame form behaviour; the two listener interfaces receive the Save
 * button's actions and the user events raised by the table, selector and radio tab bound in
 * Form_Load.
 */
public class frm_OpResult extends Layout implements ActionListener, UserEventListener
 { 
    /**
     * Compared in getForm against each form's window name, so at most one instance is found by
     * that search; also returned by getFormName.
     */
    public static final String FORM_NAME = "OpResult"; // Form Name
    
    private static final int MY_GETNEXT_MAX_RETRIES = 2;
    
    /**
     * Column indexes passed to BindColumn in Form_Load and read back by cmdSave_Click through
     * getText(j, 1) and getText(j, 2).
     */
    private static final int LEVEL_COLUMN = 1;
    private static final int MSG_COLUMN = 2;
    /**
     * Sizes each of the four EMTable grids created below.
     */
    private static final int NUM_COLUMNS = 2;
    /**
     * Added to levelList keyed by position 0 to 6, so key 3 carries "INFO:", 4 "WARN:" and 5
     * "FAIL:", matching the levels tested in my_cur_table_AddRow.
     */
    private static final String[] op_result_level_text = { "NONE:","TRAC:", "DBUG:", "INFO:", "WARN:", "FAIL:","     "};
    
    /**
     * Set by SetArg and then overwritten with my_radio, so after SetArg it always lies in 1 to 4.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";
    /**
     * Tab number that Form_Load passes to SelectRadio once all four tables are bound.
     */
    private int my_radio = 0;
    private IL_List levelList = new IL_List();
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_radio_tab = null;
    /**
     * Bound together with SSTab1 in IL_RadioTab.Bind; placed in row 1 of the form layout.
     */
    private TextBox txt_TabRadioName = new TextBox();
    public VbLabel lbl_FePriSummary = new VbLabel();

    /**
     * Style 0 is Font.PLAIN; the same monospaced 12-point font is set on all four grids.
     */
    private static final Font tableFont = new Font("Monospaced", 0, 12);    
    
    /**
     * Each grid is wrapped in its own scroll pane when the field is created, and it is the scroll
     * pane, not the grid, that init adds to the tab panel.
     */
    public EMTable grd_NePriLog = new EMTable(NUM_COLUMNS);
    JScrollPane scrlgrd_NePriLog = new JScrollPane(grd_NePriLog);
	
    public EMTable grd_FePriLog = new EMTable(NUM_COLUMNS);
	JScrollPane scrlgrd_FePriLog = new JScrollPane(grd_FePriLog);

    public EMTable grd_NeSecLog = new EMTable(NUM_COLUMNS);
	JScrollPane scrlgrd_NeSecLog = new JScrollPane(grd_NeSecLog);

    public EMTable grd_FESecLog = new EMTable(NUM_COLUMNS);
	JScrollPane scrlgrd_FESecLog = new JScrollPane(grd_FESecLog);
	
	public VbLabel lbl_NeSecSummary = new VbLabel();	
    
    public CommonDialog CommonDialog1 = new CommonDialog();
    public CommandButton cmdSave = new CommandButton();
    public CommandButton cmdRefresh = new CommandButton();
    public CommandButton cmdClose = new CommandButton();
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public VbLabel lbl_NePriSummary = new VbLabel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    public VbLabel lbl_FeSecSummary = new VbLabel();
    
    public TabControl SSTab1 = new TabControl();
    /**
     * Given a 1500 ms interval in init.
     */
    public VbTimer tmrUpdateDisplay = new VbTimer("frm_OpResult");

    /**
     * The table whose type 60 events userEvent handles; change it only through setmy_cur_table so
     * the listener registration follows it.
     */
    private IL_Table my_cur_table = null;
    private IL_TableSelector my_table_selector = null;

	/**
	 * Standard static method for returning whether feature is present.
	 *
	 */
	public static boolean isOpResult(boolean isEnabledIfFeaturePresent)
	{
		// The data-dictionary lookup runs on every call, before the feature flag is tested.
		String linkStatLastErrorText = EM_Global.DataDict.getItem("mnPrLinkStatLastErrorText").globalObject(0, 0, 0).ToStr();
	    // True only when the OPRESULT feature flag is set and either the caller passes true or the
	    // last error text starts with "@". Example: flag set, text "@x", argument false gives
	    // true; flag set, text "x", argument false gives false.
	    return EM_Global.EM_FeatureList.getItem(new Variant("OPRESULT")).Value.toBoolean() && ((linkStatLastErrorText.startsWith("@")) || isEnabledIfFeaturePresent);
	}

	/**
	 * Standard static method for triggering form.
	 * If the form is not open yet, it is shown through EM_ShowForm.
	 * Otherwise, the active tab is refilled and the form is shown.
	 *
	 */
	public static void triggerForm()
	{
		// First use opens the form through EM_ShowForm with -1; a later call refills the active
		// tab before showing, so reopened content is current.
		Form form_op_result = getForm();
		if (form_op_result == null)
		{
			EM_Support.EM_ShowForm(FORM_NAME, -1);
		} else
		{
		    // Need to refill the active tab each time the form is reopened.
		    ((frm_OpResult)form_op_result).getmy_table_selector().GetActiveTable().Fill();
			form_op_result.showForm();
		}
	}

	/**
	 * Standard static method for refresh the form and whatever it depends on, if the form is already active.
	 *
	 */
	public static void refresh()
	{
		// Does nothing when the form is not open, so it is harmless to call at any time.
		Form form_op_result = getForm();
		if (form_op_result != null)
		{
			// Refill the active tab.
		    ((frm_OpResult)form_op_result).getmy_table_selector().GetActiveTable().Fill();
		}
	}

	/**
	 * Standard static method for hiding the form.
	 *
	 */
	public static void hideTheForm()
	{
		Form form_op_result = getForm();
		if (form_op_result != null)
		{
			form_op_result.hideForm();
		}
	}

	/**
	 * Standard static method for setZOrder.
	 * If the form exists, set its z-order to the given value.
	 *
	 */
	public static void setZOrder(int zOrder)
	{
		Form form_op_result = getForm();
		if (form_op_result != null)
	    {
	    	form_op_result.zOrder(zOrder);
	    }
	}

	/**
	 * Standard static method for returning the pointer to the form by searching over the Forms collection.
	 * If the form is found, then return a pointer to it.
	 * If the form is not found, then return null.
	 *
	 */
	private static Form getForm()
	{
	     Form form_op_result = null;
	     Form cur_form = null;
	     String cur_form_name = "";

	     // Linear scan over indexes 0 to count-1; the first form whose window name matches wins,
	     // and null is returned when none matches or no forms exist.
	     for (int iform = 0;iform <= Proteus_AMT_EM.app.getFormCount()-1;iform++)
	     {
	    	cur_form = Proteus_AMT_EM.app.getForm(iform);
	    	cur_form_name = EM_Support.EM_GetWindowName(cur_form);
	    	if (cur_form_name.equals(FORM_NAME))
	    	{
	    	   form_op_result = Proteus_AMT_EM.app.getForm(iform);
	    	   break;
	    	}
	     }
	     return form_op_result;
	}

    public frm_OpResult()
    {
        // The default size of 650 by 350 is applied only when no size has been set yet.
        Dimension d = getSize();
        if (d.width == 0 && d.height == 0)
        {
            setSize(650, 350);
			setFormSize(650, 350);
        }
		// Four columns and four rows: the tab control spans rows 1 and 2, the tab-name text box
		// shares the fixed 19 px row 1, the timer and dialog sit in row 3, and the button panel
		// fills row 4.
		setLayout(new FormLayout(
				new ColumnSpec[] {
						ColumnSpec.decode("default:grow(1.0)"),
						ColumnSpec.decode("0px"),
						FormFactory.DEFAULT_COLSPEC,
						ColumnSpec.decode("default:grow(1.0)"),},
				new RowSpec[] {
						RowSpec.decode("19px"),
						RowSpec.decode("max(40dlu;default):grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}));
    }

    public void init()
    {
        // Guard so repeated calls build the components only once.
        if (initialized)
        {
            return;
        }
        initialized = true;
        try 
        {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("OpResult");
			setTitle("Operation Result");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(4770.0);
			setScaleWidth(7830.0);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation( this, 92, 120 );
			txt_TabRadioName.setName("txt_TabRadioName");
			txt_TabRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			// Occupies columns 3 and 4 of row 1, overlapping the top of the tab control, which
			// spans rows 1 and 2.
			add(txt_TabRadioName, new CellConstraints("3, 1, 2, 1, fill, fill"));
			txt_TabRadioName.setTabOrder( 13 );
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);
			tmrUpdateDisplay.setName("tmrUpdateDisplay");
			add(tmrUpdateDisplay, new CellConstraints("1, 3, 1, 1, fill, center"));
			tmrUpdateDisplay.setInterval(1500);
			tmrUpdateDisplay.setVisible(true);
			CommonDialog1.setName("CommonDialog1");
			add(CommonDialog1, new CellConstraints("1, 3, 1, 1, fill, center"));
			CommonDialog1.setVisible(true);

			// A four-column grid holding the three buttons, right-aligned across all four form
			// columns in row 4.
			JPanel panel = new JPanel();
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(4);
			panel.setLayout(gridLayout);
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));

			add(panel , new CellConstraints(1, 4, 4, 1,	CellConstraints.RIGHT, CellConstraints.DEFAULT));
			cmdSave.setName("cmdSave");
			cmdSave.setText("&Save");
			cmdSave.setTabOrder(3);
			cmdSave.setRequestFocusEnabled( false );
			cmdSave.setVisible(true);
			cmdSave.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdSave);

			// This is the button later handed to every IL_Table.Bind in Form_Load; Close is handed
			// to IL_FormMgr.Bind, and only Save is wired to actionPerformed.
			cmdRefresh.setName("cmdUpdateRadioLog");
			cmdRefresh.setText("&Refresh");
			cmdRefresh.setTabOrder(1);
			cmdRefresh.setRequestFocusEnabled( false );
			cmdRefresh.setVisible(true);
			cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdRefresh);

			cmdClose.setName("cmdCancel");
			cmdClose.setText("&Close");
			cmdClose.setTabOrder(4);
			cmdClose.setRequestFocusEnabled( false );
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdClose);


			// The order of addTab fixes tab indexes 0 to 3 as NE Pri, FE Pri, NE Sec and FE Sec,
			// matching grids 1 to 4 in the Form_Load loop.
			SSTab1_Tab0.setName("SSTab1_Tab0");
			SSTab1.addTab("NE Pri", SSTab1_Tab0);			
			SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("FE Pri", SSTab1_Tab1);			
			SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("NE Sec", SSTab1_Tab2);			
			SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("FE Sec", SSTab1_Tab3);
			
			//
			//	NE Pri
			//
			grd_NePriLog.setName("grd_NePriLog");
			IL_Table.getScrollPane(grd_NePriLog).setBackground(Color.white);
			grd_NePriLog.setShowGrid(false);
			// Form_Load reads this grid's current width when it binds the message column.
			grd_NePriLog.setBounds(8, 8, 505, 225);
			grd_NePriLog.setFont(tableFont);			

			lbl_NePriSummary.setName("lbl_NePriSummary");
			lbl_NePriSummary.setOutlined(true);
			lbl_NePriSummary.setText("Label1");
		
			// initTable runs before hideColumnHeader, so the tables show no header row.
			IL_Table.initTable(grd_NePriLog);
			IL_Table.hideColumnHeader(grd_NePriLog);

			SSTab1_Tab0.setBorder(new EmptyBorder(5, 5, 5, 5));
			// Row 2 holds the scrolled grid, at least 241 px high, and row 4 holds the summary
			// label; the same layout is repeated for the other three tabs.
			SSTab1_Tab0.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"),}));
			SSTab1_Tab0.add(lbl_NePriSummary,		new CellConstraints("1, 4, 1, 1, fill, top"));
			SSTab1_Tab0.add(scrlgrd_NePriLog,		new CellConstraints("1, 2, 1, 1, fill, fill"));
			
			//
			//	FE Pri
			//
			
			grd_FePriLog.setName("grd_FePriLog");
			grd_FePriLog.setRequestFocusEnabled( false );
			IL_Table.getScrollPane(grd_FePriLog).setBackground(Color.white);
			grd_FePriLog.setShowGrid(false);
			grd_FePriLog.setBounds(8, 8, 505, 225);
			grd_FePriLog.setFont(tableFont);
			
            lbl_FePriSummary.setName("lbl_NeSecSummary");
            lbl_FePriSummary.setOutlined(true);
            lbl_FePriSummary.setText("Label1");
			
			IL_Table.initTable(grd_FePriLog);
			IL_Table.hideColumnHeader(grd_FePriLog);

			SSTab1_Tab1.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab1.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"),}));
			SSTab1_Tab1.add(scrlgrd_FePriLog,		new CellConstraints("1, 2, 1, 1, fill, fill"));
			SSTab1_Tab1.add(lbl_FePriSummary,		new CellConstraints("1, 4, 1, 1, fill, top"));
			
			//
			//	NE Sec
			//
			
			grd_NeSecLog.setName("grd_NeSecLog");
			grd_NeSecLog.setRequestFocusEnabled( false );
			IL_Table.getScrollPane(grd_NeSecLog).setBackground(Color.white);
			grd_NeSecLog.setShowGrid(false);
			grd_NeSecLog.setBounds(8, 8, 505, 225);
			grd_NeSecLog.setFont(tableFont);
			
			lbl_NeSecSummary.setName("lbl_FePriSummary");
            lbl_NeSecSummary.setOutlined(true);
            lbl_NeSecSummary.setText("Label1");
			
			IL_Table.initTable(grd_NeSecLog);
			IL_Table.hideColumnHeader(grd_NeSecLog);

			SSTab1_Tab2.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab2.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"),}));
			SSTab1_Tab2.add(lbl_NeSecSummary,		new CellConstraints("1, 4, 1, 1, fill, top"));
			SSTab1_Tab2.add(scrlgrd_NeSecLog,		new CellConstraints("1, 2, 1, 1, fill, fill"));
			
			//
			//	FE Sec
			//
			grd_FESecLog.setName("grd_FESecLog");
			grd_FESecLog.setRequestFocusEnabled( false );
			IL_Table.getScrollPane(grd_FESecLog).setBackground(Color.white);
			grd_FESecLog.setShowGrid(false);
			grd_FESecLog.setBounds(8, 8, 505, 225);
			grd_FESecLog.setFont(tableFont);			
			
			lbl_FeSecSummary.setName("lbl_FeSecSummary");
			lbl_FeSecSummary.setOutlined(true);
			lbl_FeSecSummary.setText("Label1");
			
			IL_Table.initTable(grd_FESecLog);
			IL_Table.hideColumnHeader(grd_FESecLog);

			SSTab1_Tab3.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab3.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"),}));
			SSTab1_Tab3.add(scrlgrd_FESecLog,		new CellConstraints("1, 2, 1, 1, fill, fill"));
			SSTab1_Tab3.add(lbl_FeSecSummary,		new CellConstraints("1, 4, 1, 1, fill, top"));
			
			SSTab1.setName("SSTab1");
			add(SSTab1, new CellConstraints("1, 1, 4, 2, fill, fill"));
			SSTab1.setRequestFocusEnabled( false );
			// Initial selection only; Form_Load later calls SelectRadio with the tab chosen by
			// SetArg.
			SSTab1.setSelectedIndex( 1 );
		    // The same image is set on all four tabs.
		    ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
		    SSTab1.setIconAt(0, img);
		    SSTab1.setIconAt(1, img);
		    SSTab1.setIconAt(2, img);
		    SSTab1.setIconAt(3, img);

			SSTab1.setVisible(true);
		}
        catch (Exception ex)
		{
			// A failure while building is recorded, and init still goes on to enableEvents and
			// super.init.
			Err.set(ex, "frm_OpResult");
		}
        // Registers the Save listener only while the form is not unloaded.
        if (!unloaded)
        {
    		enableEvents();
    	}
		super.init();
		getInternalFrame().setResizable(true);
		getInternalFrame().setIconifiable(true);
		getInternalFrame().setMaximizable(true);
    }
	public void SetArg( int new_arg)
	{
		try
		{
			
			// A negative argument reads the form name and window argument from data-dictionary
			// globals; otherwise the given value is used and my_window_name keeps its previous
			// value.
			if (new_arg < 0)
			{
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}
	
			// Values 1 to 4 are kept and anything else becomes 1. Example: WindowArg 3 gives tab 3
			// and tag "name:3"; WindowArg 0 or 7 gives tab 1.
			if ((my_window_arg > 0) && (my_window_arg <= 4))
			{
				my_radio = my_window_arg;
			}
			else
			{
				my_radio = 1;
			}
			
			my_window_arg = my_radio;
			setTag(new Variant(my_window_name + ":" + my_window_arg)); //Passes the corresponding radio button.
	
			setTitle("Operation Result");
	
			// Stored window coordinates are applied only on the negative-argument path, which
			// Form_Load uses.
			if (new_arg < 0)
			{
				EM_Support.getFormCoordinates(this);
			}
		} catch (Exception ex)
		{
			Err.set(ex, "SetArg");
		}
	}
	
	public void Form_Load()
	{
		try
		{
			IL_Table new_table = null;
			EMTable grid = null;
			VbLabel summary = null;
			int i = 0;
	
			// Must run first so my_radio is known before SelectRadio at the end of the load.
			SetArg(-1);
	
			// Cleared before adding all seven levels, so a repeated load does not duplicate
			// entries.
			levelList.Clear();
			for (i = 0; i <op_result_level_text.length; i++)
			{
				levelList.Add(new Variant(i),op_result_level_text[i]);
			}
			
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this,cmdClose, null, null);
			
			// Set through the setters so this form is already listening to the selector and radio
			// tab before tables are bound and a radio is selected.
			setmy_table_selector(new IL_TableSelector());
			setmy_radio_tab(new IL_RadioTab());		
			// 4 is the tab count, matching the four tables bound below.
			getmy_radio_tab().Bind(SSTab1,txt_TabRadioName, 4);		
	
	
			// i is both the tab number and the instance passed to GetNewObjectId. Example: i = 2
			// binds the FE Pri grid and summary to the level and message objects of instance 2.
			for (i = 1; i <= 4; i++)
			{
				new_table = new IL_Table();
				
				if (i == 1)
				{
					grid = grd_NePriLog;
					summary = lbl_NePriSummary;
				}
				else if (i == 2)
				{
					grid = grd_FePriLog;
					summary = lbl_FePriSummary;
				}
				else if (i == 3)
				{
					grid = grd_NeSecLog;
					summary = lbl_NeSecSummary;
				}
				else if (i == 4)
				{
		    		grid = grd_FESecLog;
		    		summary = lbl_FeSecSummary;
				}
				else
				{
					grid = (EMTable)null;
					summary = (VbLabel)null;
				}
					
				new_table.statusCol = -1;
				new_table.Bind(cmdRefresh);
				// The level column is bound with levelList, so level values are looked up in the
				// seven texts built above.
				new_table.BindColumn(LEVEL_COLUMN, EM_Global.DataDict.getItem("mnPrOpResultLevel").GetNewObjectId(i, 0, 0), 2, 5, levelList);
				new_table.BindColumn(MSG_COLUMN, EM_Global.DataDict.getItem("mnPrOpResultMessage").GetNewObjectId(i, 0, 0), 2, grid.getWidth(), null);
				my_table_selector.Bind(i, new_table, grid, summary, false);	
			}
			
			// Done after all four tables are bound; SelectRadio then picks the tab, and the
			// selector's active table becomes the current table.
			getmy_radio_tab().BindSelector(my_table_selector, "opResult");		
			getmy_radio_tab().SelectRadio(my_radio);
			setmy_cur_table(my_table_selector.GetActiveTable());	
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Load");
		}
		
	}
	
	public void Form_Unload(int Cancel)
	{
		try
		{
			// The manager and selector are unbound before their fields are cleared.
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr)null;
	
			my_table_selector.Unbind();
			my_table_selector = (IL_TableSelector)null;
			
			// The setter first removes this form as the radio tab's event listener.
			setmy_radio_tab((IL_RadioTab)null);
			
			// Written last, after the bindings are released.
			EM_Support.writeFormCoordinates(this); 
		} catch (Exception ex)
		{
			Err.set(ex, "Form_Unload");
		}
	}
	
	public IL_Table getmy_cur_table()
	{
		IL_Table curTable = null;
		try
		{
			curTable = my_cur_table;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_cur_table");
		}
		return curTable;
	}

	/**
	 * Moves this form's listener from the old table to the new one, so the identity test in
	 * userEvent only matches the table now being listened to; null simply detaches.
	 */
	public void setmy_cur_table(IL_Table newTable)
	{
		try
		{
			if (my_cur_table != null)
			{
				my_cur_table.removeUserEventListener(this);
			}
			
			my_cur_table = newTable;
		
			if (my_cur_table != null)
			{
				my_cur_table.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_cur_table");
		}
	}

	public IL_RadioTab getmy_radio_tab()
	{
		IL_RadioTab radioTab = null;
		try
		{
			radioTab = my_radio_tab;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_radio_tab");
		}
		return radioTab;
	}

	/**
	 * Same pattern as setmy_cur_table for the radio tab; userEvent compares sources against this
	 * field.
	 */
	public void setmy_radio_tab(IL_RadioTab newRadioTab)
	{
		try
		{
			if (my_radio_tab != null)
			{
				my_radio_tab.removeUserEventListener(this);
			}
		
			my_radio_tab = newRadioTab;
		
			if (my_radio_tab != null)
			{
				my_radio_tab.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_radio_tab");
		}
	}
	
	public IL_TableSelector getmy_table_selector()
	{
		IL_TableSelector tableSelector = null;
		try
		{
			tableSelector = my_table_selector;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_table_selector");
		}
		return tableSelector;
	}
	
	/**
	 * Same pattern for the selector; Form_Load relies on it to receive the type 62 activation
	 * events.
	 */
	public void setmy_table_selector(IL_TableSelector newTableSelector)
	{
		try{
			if (my_table_selector != null)
			{
				my_table_selector.removeUserEventListener(this);
			}
		
			my_table_selector = newTableSelector;
		
			if (my_table_selector != null)
			{
				my_table_selector.addUserEventListener(this);
			}
		}catch (Exception ex)
		{
			Err.set(ex, "setmy_table_selector");
		}
	}
			
	private void cmdSave_Click()
	{
		try
		{
			// Pipe-separated description and pattern pairs; the next lines make the second filter
			// of the chooser's list the default.
			CommonDialog1.setFilter(("All Files (*.*)|*.*|Text Files (*.txt)|*.txt"));
			FileFilter[] filters = CommonDialog1.getChoosableFileFilters();
			CommonDialog1.setFileFilter(filters[1]);
			CommonDialog1.showSave(this);
			
			// Output goes to file channel 1, which both the normal path and the error path close.
			FileSystem.openOutput(CommonDialog1.getFileName(), 1);
			IL_Table table = my_table_selector.GetActiveTable();				
			// Each row becomes one line holding the column 1 text, a comma, then the column 2
			// text; for example, cells "A" and "B" give the line A,B.
			for (int j = 0; j <= table.getRowCount() - 1; j++)
			{
				FileSystem.out(1).print( table.getText(j, 1) + "," +
										 table.getText(j, 2));
				FileSystem.out(1).println();
			}
			
			FileSystem.close(1);				
		}
		catch (Exception ex)
		{
			// The error is recorded and then cleared, and channel 1 is closed with any failure
			// ignored, so a failed save does not leave the channel open.
			Err.set(ex);
			try{
				Err.clear();
			}catch (Exception ex_1)
			{	
			}
			try { FileSystem.close(1); } catch (Exception ex_2) {}
		}
	}
	
	private void my_cur_table_AddRow(PL_Group getnext_group, int record_index, Variant action_complete)
	{
		try
		{
			int ncur_element = 0;
			int level = 0;
			PL_Element cur_element = null;
			
			// Elements are indexed from 1 to getElementCount, and the scan stops at the first
			// element named mnPrOpResultLevel.
			for (ncur_element = 1; ncur_element <= getnext_group.getElementCount(); ncur_element++)
			{
				cur_element = getnext_group.getItem(new Variant(ncur_element));
				if ( cur_element.objectId.Name.equals("mnPrOpResultLevel") )
				{
				     level = cur_element.getValue().toInt();
				     // Levels 3, 4 and 5 leave action_complete as it was; any other level sets it
				     // true. Example: level 1 sets it true, level 4 leaves it unchanged.
				     if ((level != 3) && (level != 4) && (level != 5))
				     {
				     	action_complete.set(true);	// levels other than INFO, WARN and FAIL complete the action
				     }
				     break;
				}
			}
		} 
		catch (Exception ex)
		{
			Err.set(ex, "my_cur_table_AddRow");
		}
	}
	
	private void my_table_selector_ActivateTable(IL_Table new_table)
	{
		try
		{
			setmy_cur_table(new_table);

			// A newly activated table is filled only when it has no rows, so switching back to a
			// filled table keeps its rows.
			if (new_table.getRowCount() <= 0)
			{
				new_table.Fill();
			}
		} catch (Exception ex)
		{
			Err.set(ex, "my_table_selector_ActivateTable");
		}
	}
	
    /**
     * Sized five so radio numbers up to 4 index it directly.
     */
    private boolean[] isInitedRadioTab = {false, false, false, false, false};
    private void my_radio_tab_ChangeRadio(int radio, int prev_radio)
    {   
    	IL_Table activeTable = my_table_selector.GetActiveTable();
    	try
        {
    		setmy_cur_table(activeTable);

    		// Fill each tab only the first time it is selected.
    		if (!isInitedRadioTab[radio] && activeTable != null)
    		{
  			   activeTable.Fill();
  			   isInitedRadioTab[radio] = true;
    		}
       } 	 
       catch (Exception ex)
       {
      	  Err.set(ex, "my_radio_tab_ChangeRadio");
       }
    }

	public void actionPerformed(ActionEvent e)
	{ 
		// Only Save is routed here; Refresh and Close are handled by the objects they were bound
		// to in Form_Load.
		if (e.getSource() == cmdSave)
		{
			cmdSave_Click();
		} 
	}
	
	
	public void userEvent(UserEvent e)
	{
		// Dispatch is by source identity first and then by event type, so events from tables other
		// than the current one are ignored.
		if ((e.getSource() == my_cur_table) )
		{
			if ( e.getType() == 60)
			{
				// The third argument's Variant object itself is passed, so the set(true) in
				// my_cur_table_AddRow changes the event's own argument.
				my_cur_table_AddRow((PL_Group)e.getArg1().toObject(), e.getArg2().toInt(), e.getArg3());
			}
		}	
		else if (e.getSource() == my_table_selector)
		{
			if (e.getType() == 62)
			{
				my_table_selector_ActivateTable((IL_Table)e.getArg1().toObject());
			}
		}
		else if (e.getSource() == my_radio_tab)
		{
			if (e.getType() == 63)
			{
				// The first argument is the new radio and the second the previous one.
				my_radio_tab_ChangeRadio(e.getArg1().toInt(), e.getArg2().toInt());
			}
		}
	}

	
	public void enableEvents()
	{
	   // Called from init only while the form is not unloaded.
	   cmdSave.addActionListener(this);
	}
	
    public String getFormName()
    {
    	return FORM_NAME;
    }
}
