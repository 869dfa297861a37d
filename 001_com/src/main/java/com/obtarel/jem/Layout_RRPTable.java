/*
 * Builds the Swing window for configuring Rapid Ring Protection. An outer two-row FormLayout holds
 * a titled frame and a bottom button bar. The frame holds a name text box, two labelled type
 * fields and a four-page tab control, and each page shows one table in a scroll pane. The public
 * widgets are created when the object is built, but only the int constructor runs initLayout to
 * configure and place them. All four tables share one header array, so the column constants apply
 * to each table, and setup errors go to Err.set instead of being thrown.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.ImageList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Holds the widgets as public fields so other code can fill the tables and handle the buttons.
 * Every field is built at construction, before initLayout runs.
 */
public class Layout_RRPTable extends Layout
{
  public static final String FORM_NAME = "RRPTable";

  public TitledPanel Frame1 = new TitledPanel();
  protected JPanel panel = new JPanel();
  protected JPanel subPanel2 = new JPanel(); 
  public VbPanel tab_TabNePri = new VbPanel();
  public VbPanel tab_TabFePri = new VbPanel();
  public VbPanel tab_TabNeSec = new VbPanel();
  public VbPanel tab_TabFeSec = new VbPanel();
  public CommandButton cmdRefresh = new CommandButton(); 
  public CommandButton cmdSave = new CommandButton();   
  public CommandButton cmdClose = new CommandButton();   
  public CommandButton cmdCopyScreen = new CommandButton();

  public CommonDialog CommonDialog1 = new CommonDialog();
  /**
   * Starts disabled with an interval of 500 in initLayout. It is added to the outer form's first
   * cell even though it shares that cell with Frame1.
   */
  public VbTimer tmrFlashRate = new VbTimer("SHARPTable");
  /**
   * Sized for two images. initLayout loads a check image keyed "True" at index 0 and a "no" image
   * keyed "False" at index 1.
   */
  public ImageList imglst_LimEquipBtn = new ImageList(2);
  public TextBox txtRadioName = new TextBox();
  public TabControl tab = new TabControl();
  public VbLabel lbl_LIMAType = new VbLabel();
  public CommandButton cmdEdit = new CommandButton();
  public VbLabel lbl_LIMBType = new VbLabel();
  public VbLabel Label1 = new VbLabel();
  public VbLabel Label2 = new VbLabel();

  // Columns Specs
  public static final int INTERFACE_COLNUM   = 1;
  /**
   * Seven constants for seven headers, numbered from 1 in the order of tableHeaders, so
   * INTERFACE_COLNUM is 1 and RINGID_COLNUM is 7.
   */
  public static final int RINGSTATUS_COLNUM  = 2;
  public static final int MODE_COLNUM        = 3;
  public static final int POLLINT_COLNUM     = 4;
  public static final int THRESHOLD_COLNUM   = 5;
  public static final int FWDDELAY_COLNUM    = 6;
  public static final int RINGID_COLNUM      = 7;
  
  /**
   * The "<html><center>...<br>" headers render as two centred lines in Swing's HTML-aware header
   * renderer. The header height is raised to 30 at the end of initLayout so both lines show.
   */
  String[] tableHeaders = {"Interface", "Ring Status", "Mode", "<html><center>Poll<br>Interval (ms)", "<html><center>Detection<br>Threshold (polls)",
                           "<html><center>Forward<br>Delay (polls)", "Ring ID"};
  /**
   * Each table gets the same tableHeaders array, so all four have the same seven columns.
   */
  public EMTable grd_NePri = new EMTable(tableHeaders);
  public EMTable grd_FePri = new EMTable(tableHeaders);
  public EMTable grd_NeSec = new EMTable(tableHeaders);
  public EMTable grd_FeSec = new EMTable(tableHeaders);

  /**
   * Each table sits in its own scroll pane, so its header row shows above the rows and long tables
   * scroll.
   */
  public JScrollPane scrollPaneNePri = new JScrollPane(grd_NePri);
  public JScrollPane scrollPaneFePri = new JScrollPane(grd_FePri);
  public JScrollPane scrollPaneNeSec = new JScrollPane(grd_NeSec);
  public JScrollPane scrollPaneFeSec = new JScrollPane(grd_FeSec);


  /**
   * These are 1-based row indexes into formLayout: rows 5 and 7 hold the LIM A and LIM B lines,
   * rows 6 and 8 are gaps, and row 9 is an empty default row.
   */
  protected int[] mxHideFormLayoutRows  = {  5,  6,  7,  8, 9};
  /**
   * Filled in initLayout with the row specs read at each index of mxHideFormLayoutRows, kept in
   * the same order. Entry 0 is therefore the spec of row 5.
   */
  protected RowSpec[] displayedNonMXFormLayoutRowSpecs = new RowSpec[mxHideFormLayoutRows.length];
  /**
   * Row 1 of each tab layout is the top row above the table. tabRowSpecStr gives it at least
   * 50dlu, and tabMXRowSpecStr is a 15dlu alternative that this code never applies.
   */
  protected int[] mxHideTabLayoutRows   = {  1};
  protected String[] tabRowSpecStr      = { "fill:max(50dlu;default)"};
  protected String[] tabMXRowSpecStr    = { "fill:max(15dlu;default)"};

  // LAYOUT MANAGERS
  protected FormLayout formLayout;
  protected FormLayout tab0Layout;
  protected FormLayout tab1Layout;
  protected FormLayout tab2Layout;
  protected FormLayout tab3Layout;

  public Layout_RRPTable()
  {
  }

  /**
   * Only this overload runs initLayout; the int value itself is never read. The no-argument
   * constructor leaves every widget unplaced.
   */
  public Layout_RRPTable(int uniqueParam)
  {
    this();
    initLayout();
  }

  public void initLayout()
  {
    try
      {
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

      // VbFormDefInstance
      setName("RRPTable");
      setTitle("Configuration - Rapid Ring Protection");
      setMinButton(false);
      setBorderStyle(2);
      // Row 1 grows and takes Frame1, while row 2 keeps its default height and takes the button
      // panel added further down.
      setLayout(new FormLayout(
              new ColumnSpec[] {
                      ColumnSpec.decode("default:grow"),
              },
              new RowSpec[]{
                      RowSpec.decode("default:grow"),
                      FormFactory.DEFAULT_ROWSPEC,
              }));
      setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      // Positions the form through EM_Support using these two fixed numbers.
      EM_Support.setFormLocation(this, 102, 76);
      // This image becomes the icon of the first tab only, set after the tab control is added.
      ImageIcon img   = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

      // imgLst_LimEquipBtn
      imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
      imglst_LimEquipBtn.setBackground(SystemColor.window);
      imglst_LimEquipBtn.setImageWidth(10);
      imglst_LimEquipBtn.setImageHeight(10);
      imglst_LimEquipBtn.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
      imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
      imglst_LimEquipBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
      imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
      imglst_LimEquipBtn.setVisible(true);

      // Frame1
      Frame1.setName("Frame1");
      add(Frame1, new CellConstraints("1, 1, fill, fill"));
      // Columns: 2 holds right-aligned labels, 4 is at least 150px and takes a quarter share of
      // extra width, and 5 takes a full share. Only row 11 grows vertically.
      formLayout = new FormLayout(
              new ColumnSpec[] {
                      FormFactory.RELATED_GAP_COLSPEC,
                      ColumnSpec.decode("right:default"),
                      FormFactory.RELATED_GAP_COLSPEC,
                      ColumnSpec.decode("max(150px;default):grow(0.25)"),
                      ColumnSpec.decode("default:grow"),
                      FormFactory.RELATED_GAP_COLSPEC,
              },
              new RowSpec[]{
                      FormFactory.RELATED_GAP_ROWSPEC,                  // 1
                      RowSpec.decode("max(24px;default)"),  // 2
                      FormFactory.DEFAULT_ROWSPEC,                      // 3
                      FormFactory.RELATED_GAP_ROWSPEC,                  // 4
                      FormFactory.DEFAULT_ROWSPEC,                      // 5
                      FormFactory.RELATED_GAP_ROWSPEC,                  // 6
                      FormFactory.DEFAULT_ROWSPEC,                      // 7
                      FormFactory.RELATED_GAP_ROWSPEC,                  // 8
                      FormFactory.DEFAULT_ROWSPEC,                      // 9
                      FormFactory.PARAGRAPH_GAP_ROWSPEC,                // 10
                      RowSpec.decode("fill:default:grow"),            // 11
              });
      Frame1.setLayout(formLayout);

      // There are sections to be made visible/invisible. Saves the default rowSpecs of the FormLayout for the sections not in MX mode.
      for (int i=0; i < mxHideFormLayoutRows.length; i++) {
          // FormLayout row indexes start at 1, so these calls read rows 5 to 9. The read must
          // happen after formLayout is built and before any code changes those rows, or it would
          // capture the changed specs.
          displayedNonMXFormLayoutRowSpecs[i] = formLayout.getRowSpec( mxHideFormLayoutRows[i]);
      }

      Frame1.setVisible(true);

      // txtRadioName
      txtRadioName.setName("txtRadioName");
      // Spans columns 2 to 4 of row 3 and sits at the bottom of that cell.
      Frame1.add(txtRadioName, new CellConstraints("2, 3, 3, 1, fill, bottom"));
      txtRadioName.setText("Text1");
      txtRadioName.setVisible(true);
      txtRadioName.setMargin(new java.awt.Insets(1, 5, 2, 5));
      // label1
      Label1.setName("Label1");
      Label1.setHorizontalAlignment(4);
      Label1.setText("LIM A");
      Label1.setVisible(true);
      Frame1.add(Label1, new CellConstraints("2, 5, fill, center"));
      // label2
      Label2.setName("Label2");
      Label2.setHorizontalAlignment(4);
      Label2.setText("LIM B");
      Label2.setVisible(true);
      Frame1.add(Label2, new CellConstraints("2, 7, fill, center"));

      // lbl_FeLimTypeInstalled
      lbl_LIMAType.setText("lim type a");
      lbl_LIMAType.setName("lbl_FeLimTypeInstalled");
      // The type fields sit in column 4, level with the LIM A and LIM B labels in rows 5 and 7 of
      // column 2.
      Frame1.add(lbl_LIMAType, new CellConstraints(4, 5, CellConstraints.FILL,CellConstraints.CENTER));
      lbl_LIMAType.setBackground(new java.awt.Color(12648447));
      lbl_LIMAType.setOutlined(true);
      lbl_LIMAType.setVisible(true);
      // lbl_FeLimTypeConfig
      lbl_LIMBType.setText("lim type b");
      lbl_LIMBType.setName("lbl_FeLimTypeConfig");
      Frame1.add(lbl_LIMBType, new CellConstraints(4, 7, CellConstraints.FILL,CellConstraints.CENTER));
      lbl_LIMBType.setBackground(new java.awt.Color(12648447));
      lbl_LIMBType.setOutlined(true);
      lbl_LIMBType.setVisible(true);

      // TABS for LIM entries
      tab_TabNePri.setName("tab_Tab0");
      // Every page uses this two-row shape. Row 1 comes from tabRowSpecStr[0] and is left empty,
      // and the table fills row 2, which takes all extra height.
      tab0Layout = new FormLayout(
              new ColumnSpec[] {
                      ColumnSpec.decode("default:grow"),
              },
              new RowSpec[]{
                      RowSpec.decode(tabRowSpecStr[0]),  //0
                      RowSpec.decode("fill:default:grow"),          //1
              });
      tab_TabNePri.setLayout(tab0Layout);
      // Pages are added in order NePri, FePri, NeSec, FeSec, so they get tab indexes 0 to 3.
      tab.addTab("Tab 0", tab_TabNePri);
      // Table grd_NePri
      tab_TabNePri.add(scrollPaneNePri   , new CellConstraints(1, 2));

      tab_TabFePri.setName("tab_Tab1");
      tab1Layout = new FormLayout(
              new ColumnSpec[] {
                      ColumnSpec.decode("default:grow"),
              },
              new RowSpec[]{
                      RowSpec.decode(tabRowSpecStr[0]),  //0
                      RowSpec.decode("fill:default:grow"),          //1
              });
      tab_TabFePri.setLayout(tab1Layout);
      tab.addTab("Tab 1", tab_TabFePri);
      // Table grd_FePri
      tab_TabFePri.add(scrollPaneFePri, new CellConstraints(1, 2));

      tab_TabNeSec.setName("tab_Tab2");
      tab2Layout = new FormLayout(
              new ColumnSpec[] {
                      ColumnSpec.decode("default:grow"),
              },
              new RowSpec[]{
                      RowSpec.decode(tabRowSpecStr[0]),  //0
                      RowSpec.decode("fill:default:grow"),          //1
              });
      tab_TabNeSec.setLayout(tab2Layout);
      tab.addTab("Tab 2", tab_TabNeSec);
      // Table grd_NeSec
      tab_TabNeSec.add(scrollPaneNeSec, new CellConstraints(1, 2));

      tab_TabFeSec.setName("tab_Tab3");
      tab3Layout = new FormLayout(
              new ColumnSpec[] {
                      ColumnSpec.decode("default:grow"),
              },
              new RowSpec[]{
                      RowSpec.decode(tabRowSpecStr[0]),  //0
                      RowSpec.decode("fill:default:grow"),          //1
              });
      tab_TabFeSec.setLayout(tab3Layout);
      tab.addTab("Tab 3", tab_TabFeSec);
      // Table grd_FeSec
      tab_TabFeSec.add(scrollPaneFeSec, new CellConstraints(1, 2));
      
      //Tabs
      tab.setName("tab");
      // The tab control starts at column 1 and row 2 and spans 5 columns and 10 rows. It covers
      // columns 1 to 5 and rows 2 to 11 of formLayout.
      Frame1.add(tab, "1, 2, 5, 10, fill, fill");
      tab.setIconAt(0, img);
      tab.setVisible(true);

      // tmrFlashRate
      tmrFlashRate.setName("tmrFlashRate");
      tmrFlashRate.setEnabled(false);
      tmrFlashRate.setInterval(500);
      tmrFlashRate.setVisible(true);
      add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));

      // panel adds a 5-pixel empty border around the button bar and holds subPanel2 in its single
      // cell.
      panel.setBorder(new EmptyBorder(5, 5, 5, 5));
      FormLayout formLayout_2 = new FormLayout(
              new ColumnSpec[]{
                      ColumnSpec.decode("default:grow(1.0)"),
              },
              new RowSpec[]{
                      FormFactory.DEFAULT_ROWSPEC,
              });

      panel.setLayout(formLayout_2);
      add(panel, new CellConstraints("1, 2, fill, fill"));

      // Columns 2, 4, 6, 8 and 10 hold buttons, 3, 7 and 9 are gaps, and 1 and 5 are growing
      // spacers. Edit and Duplicate Screen stay centre-left, while Save, Refresh and Close sit at
      // the right edge.
      FormLayout formLayout_1 = new FormLayout(
              new ColumnSpec[]{
                      ColumnSpec.decode("default:grow(1.0)"),
                      FormFactory.DEFAULT_COLSPEC,
                      FormFactory.RELATED_GAP_COLSPEC,
                      FormFactory.DEFAULT_COLSPEC,
                      ColumnSpec.decode("default:grow(1.0)"),

                      FormFactory.DEFAULT_COLSPEC,
                      FormFactory.RELATED_GAP_COLSPEC,
                      FormFactory.DEFAULT_COLSPEC,
                      FormFactory.RELATED_GAP_COLSPEC,
                      FormFactory.DEFAULT_COLSPEC,
              },
              new RowSpec[]{
                      FormFactory.DEFAULT_ROWSPEC,
              });
      // Group {2, 6, 8, 10} gives Edit, Save, Refresh and Close one shared width, the widest of
      // the four. Duplicate Screen in column 4 is outside the group and sizes to its own text.
      // Group {1, 5} makes the two spacers share extra width equally.
      formLayout_1.setColumnGroups(new int[][]{{2, 6, 8, 10}, {1, 5}});
      subPanel2.setLayout(formLayout_1);
      panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));

      // cmdEdit
      cmdEdit.setName("cmdEdit");
      cmdEdit.setText("Edit");
      cmdEdit.setToolTipText("");
      // The tab orders set here are Close 1, Edit 2, Refresh 3 and Save 4. Duplicate Screen is
      // given none.
      cmdEdit.setTabOrder(2);
      cmdEdit.setVisible(true);
      subPanel2.add(cmdEdit, new CellConstraints("2, 1, 1, 1, fill, fill"));
      cmdEdit.setMargin(new java.awt.Insets(2, 17, 2, 17));
      // cmdCopyScreen
      cmdCopyScreen.setName("cmdCopyScreen");
      cmdCopyScreen.setMargin(new java.awt.Insets(2, 17, 2, 17));
      cmdCopyScreen.setText("Duplicate &Screen");
      cmdCopyScreen.setToolTipText("");
      subPanel2.add(cmdCopyScreen, new CellConstraints(4, 1));
      // cmdClose
      cmdClose.setName("cmdClose");
      cmdClose.setText("&Close");
      cmdClose.setToolTipText("");
      cmdClose.setTabOrder(1);
      cmdClose.setVisible(true);
      cmdClose.setMargin(new java.awt.Insets(2, 17, 2, 17));
      subPanel2.add(cmdClose, new CellConstraints("10, 1, 1, 1, fill, fill"));
      // cmdRefresh
      cmdRefresh.setTabOrder(3);
      cmdRefresh.setName("cmdRefresh");
      cmdRefresh.setText("&Refresh");
      cmdRefresh.setToolTipText("");
      cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
      subPanel2.add(cmdRefresh, new CellConstraints(8, 1));

      // cmdSave
      cmdSave.setTabOrder(4);
      // The component name is "saveButton" rather than the field name, so code that looks up the
      // button by name must use that string.
      cmdSave.setName("saveButton");
      cmdSave.setText("&Save");
      cmdSave.setToolTipText("");
      cmdSave.setMargin(new java.awt.Insets(2, 17, 2, 17));
      subPanel2.add(cmdSave, new CellConstraints(6, 1));

      // Taller table headers so the two-line column titles fit
      int newHeaderheight    = 30;      
      int curHeaderWidth     = 10;      
      
      // 30 is the header height needed for the two-line titles, and the same Dimension is applied
      // to all four tables. The width of 10 is only the value passed with it.
      grd_NePri.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth, newHeaderheight));
      grd_FePri.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth, newHeaderheight));
      grd_NeSec.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth, newHeaderheight));
      grd_FeSec.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth, newHeaderheight));
        
  }

  catch(Exception e)
  {
      // The exception is logged through Err.set with this context string and not rethrown. A
      // failure part way through leaves the form partly built, with later widgets never placed.
      Err.set(e, "Layout_CfgLim1.initLayout()");
  }

  }


    /**
     * Returns the same "RRPTable" string that initLayout passes to setName, so the form name and
     * the component name match.
     */
    @Override
    public String getFormName()
    {
        return FORM_NAME;
    }
}
