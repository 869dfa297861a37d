/*
 * Builds the Swing form for the DACS mapping window: six tables sit on tabs, with command panels
 * below them. The constructor sets only the outer FormLayout and a default size; initLayout must
 * be called after it to create, configure and place every component. initTable gives each table
 * the same look, and the lazy getters create the lower button panels and buttons the first time
 * they are asked for. Event handling and data loading are not done in this class; the public
 * fields expose the controls to code outside it.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.RowHeaderTable;
import com.obtarel.jem.util.RowHeaderTableDPM;
import com.swtdesigner.FocusTraversalOnArray;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Fields are public so code outside the class can reach the tables, labels and buttons after
 * initLayout has placed them; several button fields stay null until their getter runs.
 */
public class Layout_dpmTable extends Layout
{
    public static final String FORM_NAME = "dpmTable";
    
    public TextBox txt_TabRadioName = new TextBox();

    /**
     * Tab captions, indexed by the six constants below; initLayout adds the tabs in constant
     * order, so tab position i shows tabTitles[i].
     */
    protected String[] tabTitles = { "NE LIMs", "Channel Groups", "FE LIMs", "NE LIMs Proposed",
            "Channel Groups Proposed.", "FE LIMs Proposed" };
    /**
     * Same six positions as tabTitles, with different wording in the first, third, fourth and
     * sixth captions.
     */
    protected String[] tabTitlesMX = { "NE LIs", "Channel Groups", "FE LIs", "NE LIs Proposed",
    "Channel Groups Proposed.", "FE LIs Proposed" };

    
    // options and index into tabTitles
    protected static final int NECICURRENT = 0;
    /**
     * The constants run 0 to 5 without gaps and also index tabTitlesMX and radioIndices.
     */
    protected static final int CGCURRENT = 1;
    protected static final int FECICURRENT = 2;
    protected static final int NECIPROPOSED = 3;
    protected static final int CGPROPOSED = 4;
    protected static final int FECIPROPOSED = 5;
    
    /**
     * Holds one entry per tab position, in the same order as the index constants.
     */
    public int[] radioIndices = { 1, 1, 2, 1, 1, 2 };

    /**
     * The eight headers are shared by the four NE/FE tables built below; the CG tables use the
     * ten-entry array on the next line.
     */
    protected static final String[] columnHeadersCI = { "Index", "Type", "Interface", "", "", "Connection Name", "Other Interface", "Available"};
    protected static final String[] columnHeadersCG = { "Status", "Index", "Type", "Count", "Connection Name", "Capacity/Channel", "Interface 1", "", "Interface 2", ""};

    /**
     * The CI tables take one row-header column and the CG tables take two; both kinds use width
     * 100 and resize column 0.
     */
    private static final int rowCIHeaderWidth = 100;
    private static final int numCIRowHeaderCols = 1;
    private static final int resizingCIRowHeaderCol = 0;

    private static final int rowCGHeaderWidth = 100;
    private static final int numCGRowHeaderCols = 2;
    private static final int resizingCGRowHeaderCol = 0;

    /**
     * This static field is set before any instance field, so every table constructor below
     * receives -1.
     */
    private static int COLUMNHEADER_HEIGHT = -1;

    /**
     * All six tables are created with the object, before initLayout runs, so their names and
     * styling are applied later in initTable.
     */
    public RowHeaderTable  grd_NeCurrentTable     = new RowHeaderTable (columnHeadersCI, numCIRowHeaderCols, resizingCIRowHeaderCol, rowCIHeaderWidth, COLUMNHEADER_HEIGHT);
    public RowHeaderTable  grd_NeProposedTable    = new RowHeaderTable (columnHeadersCI, numCIRowHeaderCols, resizingCIRowHeaderCol, rowCIHeaderWidth, COLUMNHEADER_HEIGHT);
    public RowHeaderTable  grd_FeCurrentTable     = new RowHeaderTable (columnHeadersCI, numCIRowHeaderCols, resizingCIRowHeaderCol, rowCIHeaderWidth, COLUMNHEADER_HEIGHT);
    public RowHeaderTable  grd_FeProposedTable    = new RowHeaderTable (columnHeadersCI, numCIRowHeaderCols, resizingCIRowHeaderCol, rowCIHeaderWidth, COLUMNHEADER_HEIGHT);
    /**
     * The CG tables use RowHeaderTableDPM; they are passed to initTable, which takes a
     * RowHeaderTable, so that type must be assignable to it.
     */
    public RowHeaderTableDPM grd_CGCurrentTable  = new RowHeaderTableDPM(columnHeadersCG, numCGRowHeaderCols, resizingCGRowHeaderCol, rowCGHeaderWidth, COLUMNHEADER_HEIGHT);
    public RowHeaderTableDPM grd_CGProposedTable = new RowHeaderTableDPM(columnHeadersCG, numCGRowHeaderCols, resizingCGRowHeaderCol, rowCGHeaderWidth, COLUMNHEADER_HEIGHT);

    /**
     * The three panels are created lazily by getPanel_1/2/3 and stay null until initLayout first
     * calls those getters.
     */
    private JPanel panel_3;
    private JPanel panel_2;
    private JPanel panel_1;
    public JCheckBox showOverheadCheckBox;
    public CommandButton cmdCopyScreen;
    public CommandButton cmdDelete;
    public CommandButton cmdDisconnect;
    public CommandButton cmdEdit;
    public CommandButton cmdAdd;
    /**
     * These seven buttons are created eagerly, unlike cmdAdd through cmdCopyScreen, but get their
     * text and margins only when initLayout or getPanel_2 runs.
     */
    public CommandButton cmdRevertToCurrent = new CommandButton();
    public CommandButton cmdSetDefaults = new CommandButton();
    public CommandButton cmdEvalConfig = new CommandButton();
    public CommandButton cmdActConfig = new CommandButton();
    public CommandButton cmdSave = new CommandButton();
    public CommandButton cmdRefresh = new CommandButton();
    public CommandButton cmdClose = new CommandButton();
    
    public VbPanel panelNECICurrent = new VbPanel();
    public VbPanel panelCGCurrent = new VbPanel();
    public VbPanel panelFECICurrent = new VbPanel();
    public VbPanel panelNECIProposed = new VbPanel();
    public VbPanel panelCGProposed = new VbPanel();
    public VbPanel panelFECIProposed = new VbPanel();

    public VbLabel lbl_NeCurrentlSummary = new VbLabel();
    public VbLabel lbl_CGCurrentSummary = new VbLabel();
    public VbLabel lbl_FeCurrentSummary = new VbLabel();
    public VbLabel lbl_NeProposedSummary = new VbLabel();
    public VbLabel lbl_CGProposedSummary = new VbLabel();
    public VbLabel lbl_FeProposedSummary = new VbLabel();

    public TabControl mainTabbedPane = new TabControl();
    public TitledPanel Frame2_2 = new TitledPanel();
    public VbTimer Timer1 = new VbTimer("Layout_InventoryTbl");;

    // Ctor
    public Layout_dpmTable()
    {
        // The default 870x350 applies only when both width and height are zero; a size that is
        // partly set is left unchanged.
        Dimension d = getSize();
        if (d.width == 0 && d.height==0)
        {
            setSize(870,350);
            setFormSize(870,350);
        }
        // Column 1 grows with weight 1.0 and column 2 with weight 0.25, so extra width is split
        // 4:1; for example, 100 spare pixels give 80 and 20. Column 4 is 0px wide, and row 4 is
        // the only growing row.
        setLayout(new FormLayout(
                new ColumnSpec[] {
                    ColumnSpec.decode("default:grow(1.0)"),
                    ColumnSpec.decode("default:grow(0.25)"),
                    FormFactory.RELATED_GAP_COLSPEC,
                    ColumnSpec.decode("0px"),
                },
                new RowSpec[] {
                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.RELATED_GAP_ROWSPEC,
                    RowSpec.decode("default:grow(1.0)"),
                    FormFactory.DEFAULT_ROWSPEC,
                }));
    }

    public void initLayout()
    {
        try
        {
            // Every step runs inside one try, so an exception stops the layout at that point and
            // later components are never added.
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName("dpmTable");
            setTitle("Configuration / DACS Mapping");
            setMinButton(false);
            
            setScaleHeight(5220);
            setScaleWidth(7605);
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this,65,35);
            setBorderStyle(2);
            
            txt_TabRadioName.setName("txt_TabRadioName");
            // Cell (2,2) lies inside the area that mainTabbedPane later covers (columns 1-4, rows
            // 2-4).
            add(txt_TabRadioName, new CellConstraints(2, 2));
            txt_TabRadioName.setMargin(new Insets(0, 0, 0, 0));
            txt_TabRadioName.setText("Text1");
            
            Timer1.setName("Timer1");
            // The timer goes in the zero-width column 4 on the last row, which takes up no visible
            // width.
            add(Timer1, new CellConstraints("4, 5, 1, 1, fill, top"));
            Timer1.setVisible(true);

            // panels
            panelNECICurrent.setName("panelNECICurrent");
            // Each panel gets a BorderLayout before initTable runs, because initTable adds the
            // table at CENTER and the summary label at SOUTH.
            panelNECICurrent.setLayout(new BorderLayout());
            
            panelFECICurrent.setName("panelFECICurrent");
            panelFECICurrent.setLayout(new BorderLayout());
            
            panelNECIProposed.setName("panelNECIProposed");
            panelNECIProposed.setLayout(new BorderLayout());

            panelFECIProposed.setName("panelFECIProposed");
            panelFECIProposed.setLayout(new BorderLayout());

            panelCGCurrent.setName("panelCGCurrent");
            panelCGCurrent.setLayout(new BorderLayout());

            panelCGProposed.setName("panelCGProposed");
            panelCGProposed.setLayout(new BorderLayout());

            // tables and summaries
            grd_NeCurrentTable.setName("grd_NeCurrentTable");
            // initTable puts the table's pane in the panel, which is itself later added as a tab.
            initTable (grd_NeCurrentTable, panelNECICurrent, lbl_NeCurrentlSummary);
            
            grd_CGCurrentTable.setName("grd_CGCurrentTable");
            initTable (grd_CGCurrentTable, panelCGCurrent, lbl_CGCurrentSummary);
            
            grd_FeCurrentTable.setName("grd_FeCurrentTable");
            initTable (grd_FeCurrentTable, panelFECICurrent, lbl_FeCurrentSummary);
            
            grd_NeProposedTable.setName("grd_NeProposedTable");
            initTable (grd_NeProposedTable, panelNECIProposed, lbl_NeProposedSummary);
            
            grd_CGProposedTable.setName("grd_CGProposedTable");
            initTable (grd_CGProposedTable, panelCGProposed, lbl_CGProposedSummary);
            
            grd_FeProposedTable.setName("grd_FeProposedTable");
            initTable (grd_FeProposedTable, panelFECIProposed, lbl_FeProposedSummary);
            
            lbl_FeCurrentSummary.setName("lbl_FeCurrentSummary");
            lbl_CGCurrentSummary.setName("lbl_CGCurrentSummary");
            lbl_NeCurrentlSummary.setName("lbl_NeCurrentlSummary");
            
            lbl_FeProposedSummary.setName("lbl_FeProposedSummary");
            lbl_CGProposedSummary.setName("lbl_CGProposedSummary");
            lbl_NeProposedSummary.setName("lbl_NeProposedSummary");
            
            // The tab pane spans all four columns and rows 2-4, so it takes the height freed by
            // the growing row 4.
            add(mainTabbedPane, new CellConstraints("1, 2, 4, 3, fill, fill"));
            
            // The tabs are added in index-constant order, so NECICURRENT..FECIPROPOSED match tab
            // positions 0..5.
            addToMainTabbedPane(tabTitles[NECICURRENT], panelNECICurrent);
            addToMainTabbedPane(tabTitles[CGCURRENT], panelCGCurrent);
            addToMainTabbedPane(tabTitles[FECICURRENT], panelFECICurrent);
            addToMainTabbedPane(tabTitles[NECIPROPOSED], panelNECIProposed);
            addToMainTabbedPane(tabTitles[CGPROPOSED], panelCGProposed);
            addToMainTabbedPane(tabTitles[FECIPROPOSED], panelFECIProposed);
            
            JPanel panel = new JPanel();
            // Column 2 is the only growing column; it pushes the buttons in columns 5, 7, 9 and 11
            // to the right edge. Rows 2 and 4 are fixed at 23px.
            panel.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        ColumnSpec.decode("default:grow(1.0)"),
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    },
                    new RowSpec[] {
                        FormFactory.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("23px"),
                        FormFactory.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("23px"),
                        FormFactory.RELATED_GAP_ROWSPEC,
                    }));
                        
                        // As a focus cycle root, this panel uses the traversal order set below
                        // rather than the form's policy.
                        panel.setFocusCycleRoot(true);
                        
            cmdRevertToCurrent.setText("Revert to Current");
            cmdRevertToCurrent.setToolTipText("<html>&nbsp; Revert proposed mappings to current mappings (proposed LIM types and payload configurations not affected).</html>");
            cmdRevertToCurrent.setRequestFocusEnabled(false);
            cmdRevertToCurrent.setMargin(new Insets(2, 17, 2, 17));
            // Each "5, 2, 1, 1, fill, fill" string names column, row, column span, row span, then
            // horizontal and vertical alignment.
            panel.add(cmdRevertToCurrent, new CellConstraints("5, 2, 1, 1, fill, fill"));

            cmdSetDefaults.setText("Reset to Defaults");
            cmdSetDefaults.setToolTipText("");
            cmdSetDefaults.setRequestFocusEnabled(false);
            cmdSetDefaults.setMargin(new Insets(2, 17, 2, 17));
            panel.add(cmdSetDefaults, new CellConstraints("7, 2, 1, 1, fill, fill"));

            cmdEvalConfig.setName("cmdEvalConfig");
            cmdEvalConfig.setText("Evaluate");
            cmdEvalConfig.setToolTipText("");
            cmdEvalConfig.setRequestFocusEnabled(false);
            cmdEvalConfig.setMargin(new Insets(2, 17, 2, 17));
            panel.add(cmdEvalConfig, new CellConstraints("9, 2, 1, 1, fill, fill"));

            cmdActConfig.setName("cmdActConfig");
            cmdActConfig.setText("Activate");
            cmdActConfig.setToolTipText("");
            cmdActConfig.setRequestFocusEnabled(false);
            cmdActConfig.setMargin(new Insets(2, 17, 2, 17));
            // This one is aligned left horizontally within column 11 instead of filling it.
            panel.add(cmdActConfig, new CellConstraints("11, 2, left, fill"));

            // Calling the getters here creates panel_1, panel_2 and panel_3, and with them cmdAdd,
            // cmdEdit, cmdDelete, cmdDisconnect, cmdCopyScreen and the checkbox; the add calls
            // below get the same instances back.
            panel.setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[] {cmdRevertToCurrent,
                            cmdSetDefaults, cmdEvalConfig, cmdActConfig, getPanel_1(), getPanel_2(),
                            getPanel_3() }));
            // The panel spans all four outer columns on row 5 and fills the width, while keeping
            // its default height.
            add(panel, new CellConstraints(1, 5, 4, 1, CellConstraints.FILL, CellConstraints.DEFAULT));
            
            // panel_1 covers columns 1-2 of rows 2-3, at the left of the
            // Revert/Reset/Evaluate/Activate row.
            panel.add(getPanel_1(), new CellConstraints(1, 2, 2, 2));
            
            panel.add(getPanel_3(), new CellConstraints(1, 4, 2, 2));
            
            // panel_2 covers columns 3-11 of rows 4-5, beside panel_3, which holds Duplicate
            // Window and the checkbox.
            panel.add(getPanel_2(), new CellConstraints(3, 4, 9, 2));
            
        }
        catch (Exception e)
        {
            // Any failure during layout goes to Err.set with this form tag instead of reaching the
            // caller.
            Err.set(e,"frm_InventoryTbl");
        }
    }
    
    /**
     * Adds the control as a tab, then selects its first inner tab and puts the same icon on its
     * inner tabs 0 and 1, so it expects at least two inner tabs.
     */
    private void addToMainTabbedPane (String tabText, TabControl tabCtl)
    {
        mainTabbedPane.addTab(tabText, tabCtl);
        tabCtl.setName(tabText);
        tabCtl.setRequestFocusEnabled(false);
        tabCtl.setSelectedIndex(0);
        ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
        tabCtl.setIconAt(0, img);
        tabCtl.setIconAt(1, img);
    }

    /**
     * The overload used for plain components; the tab component's name is set to the caption, so
     * names come from tabTitles.
     */
    private void addToMainTabbedPane (String tabText, Component tabCtl)
    {
        mainTabbedPane.addTab(tabText, tabCtl);
        tabCtl.setName(tabText);
    }
    
    public String getFormName() {        return FORM_NAME;    }
    
    /**
     * Applies the shared table styling and places the table and its summary label in the panel;
     * the panel must already use BorderLayout.
     */
    private void initTable (RowHeaderTable table, VbPanel panel, VbLabel summaryLabel)
    {
        panel.add(table.getPane(), BorderLayout.CENTER);
        table.setShowGrid(false);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        table.enableInputMethods(false);
        // Passing null clears any cell editor set directly on the table.
        table.setCellEditor(null);
        table.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
        // With auto-resize off, columns keep their own widths instead of being squeezed to the
        // viewport width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        panel.add(summaryLabel, BorderLayout.SOUTH);
        // The label starts empty; code outside this class is expected to fill in the summary text.
        summaryLabel.setOutlined(true);
        summaryLabel.setText("");
    }

    /**
     * Created once; later calls return the same panel, so it is never rebuilt or filled twice.
     */
    protected JPanel getPanel_1() 
    {
        if (panel_1 == null) 
        {
            panel_1 = new JPanel();
            panel_1.setLayout(new FormLayout(new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, },
                    new RowSpec[] { FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC, }));
            // Add, Edit and Delete occupy columns 2, 4 and 6 of row 1, with gap columns between
            // them.
            panel_1.add(getCmdAdd(),new CellConstraints(2, 1));
            panel_1.add(getCmdEdit(),new CellConstraints(4, 1));
            panel_1.add(getCmdDelete(),new CellConstraints(6, 1));
            // Disconnect is placed in the same cell (6,1) as Delete.
            panel_1.add(getCmdDisconnect(),new CellConstraints(6, 1));
        }
        return panel_1;
    }

    /**
     * Like the other lazy button getters, it builds and configures the button on the first call
     * only; the public field stays null until then.
     */
    protected CommandButton getCmdAdd() 
    {
        if (cmdAdd == null) 
        {
            cmdAdd = new CommandButton();
            cmdAdd.setRequestFocusEnabled(false);
            cmdAdd.setName("cmdAdd");
            cmdAdd.setMargin(new Insets(2, 17, 2, 17));
            // The ampersand in the caption is kept exactly as written; the other captions in this
            // class use the same form.
            cmdAdd.setText("&Add");
        }
        return cmdAdd;
    }

    protected CommandButton getCmdEdit() 
    {
        if (cmdEdit == null) 
        {
            cmdEdit = new CommandButton();
            cmdEdit.setRequestFocusEnabled(false);
            cmdEdit.setName("cmdEdit");
            cmdEdit.setMargin(new Insets(2, 17, 2, 17));
            cmdEdit.setText("&Edit");
        }
        return cmdEdit;
    }

    protected CommandButton getCmdDisconnect() 
    {
        if (cmdDisconnect == null) 
        {
            cmdDisconnect = new CommandButton();
            cmdDisconnect.setRequestFocusEnabled(false);
            cmdDisconnect.setName("cmdDisconnect");
            cmdDisconnect.setMargin(new Insets(2, 17, 2, 17));
            // In this caption the ampersand comes before the final letter instead of the first.
            cmdDisconnect.setText("Disconnec&t");
        }
        return cmdDisconnect;
    }

    protected CommandButton getCmdDelete() 
    {
        if (cmdDelete == null) 
        {
            cmdDelete = new CommandButton();
            cmdDelete.setRequestFocusEnabled(false);
            cmdDelete.setName("cmdDelete");
            cmdDelete.setMargin(new Insets(2, 17, 2, 17));
            cmdDelete.setText("&Delete");
        }
        return cmdDelete;
    }


    /**
     * Created when getPanel_3 first runs. This button does not turn off requestFocusEnabled,
     * unlike the other buttons.
     */
    protected CommandButton getCmdCopyScreen() 
    {
        if (cmdCopyScreen == null) 
        {
            cmdCopyScreen = new CommandButton();
            cmdCopyScreen.setName("cmdCopyScreen");
            cmdCopyScreen.setMargin(new Insets(2, 17, 2, 17));
            cmdCopyScreen.setText("Duplicate &Window");
            cmdCopyScreen.setToolTipText("Opens another instance of this window, allowing a different view of the same data.");
        }
        return cmdCopyScreen;
    }
    

    /**
     * Configures the eagerly created Save, Refresh and Close buttons inside the null guard, so
     * their settings are applied only once.
     */
    protected JPanel getPanel_2() 
    {
        if (panel_2 == null) 
        {
            panel_2 = new JPanel();
            // The growing first column pushes the three buttons to the right, and the 25px row
            // fixes their height.
            panel_2.setLayout(new FormLayout(new ColumnSpec[] {
                            ColumnSpec.decode("default:grow(1.0)"),
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC, },
                    new RowSpec[] { RowSpec.decode("25px"),FormFactory.RELATED_GAP_ROWSPEC, }));
            cmdSave.setName("cmdSave");
            panel_2.add(cmdSave, new CellConstraints("2, 1, 1, 1, fill, fill"));
            cmdSave.setText("&Save");
            cmdSave.setRequestFocusEnabled(false);
            cmdSave.setMargin(new Insets(2, 17, 2, 17));
            cmdRefresh.setName("cmdRefresh");
            panel_2.add(cmdRefresh, new CellConstraints("4, 1, 1, 1, fill, fill"));
            cmdRefresh.setText("&Refresh");
            cmdRefresh.setRequestFocusEnabled(false);
            cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
            cmdClose.setName("cmdClose");
            panel_2.add(cmdClose, new CellConstraints("6, 1, 1, 1, fill, fill"));
            cmdClose.setText("&Close");
            cmdClose.setRequestFocusEnabled(false);
            cmdClose.setMargin(new Insets(2, 17, 2, 17));
        }
        return panel_2;
    }
    

    /**
     * Holds the Duplicate Window button and the overhead checkbox, with the row height fixed at
     * 25px.
     */
    protected JPanel getPanel_3() 
    {
         if (panel_3 == null) 
        {
            panel_3 = new JPanel();
            panel_3.setLayout(new FormLayout(new ColumnSpec[] {
                            FormFactory.RELATED_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.RELATED_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC, },
                    new RowSpec[] { RowSpec.decode("25px"),FormFactory.RELATED_GAP_ROWSPEC, }));
            panel_3.add(getCmdCopyScreen(), new CellConstraints("2, 1, 1, 1, fill, fill"));
            panel_3.add(getHideOverheadCheckBox(), new CellConstraints(4, 1));
       }
        return panel_3;  
    }
    

    /**
     * This getter and the showOverheadCheckBox field refer to the same checkbox; it is created
     * once, on the first call, with the caption "show Overhead".
     */
    protected JCheckBox getHideOverheadCheckBox() 
    {
        if (showOverheadCheckBox == null)
        {
            showOverheadCheckBox = new JCheckBox();
            showOverheadCheckBox.setText("show Overhead");
        }

        return showOverheadCheckBox;
    }
}
