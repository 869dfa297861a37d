/*
 * Builds a Swing window with four identical tables of per-interface counters (index, description,
 * type, MTU, speed, octet, packet and error counts). Each table sits in its own tab, with a row of
 * filter check boxes and Save, Refresh and Close buttons below the tabs. The constructor sets a
 * default size and a JGoodies FormLayout grid. initLayout then names each control and places it in
 * that grid, calling initTable once per tab to put a table above its summary label. initLayout
 * must run after the constructor, because the cell constraints it uses refer to the grid set up
 * there. Every control is a public field built when the object is created, so outside code can
 * reach it, but no data or listeners are attached here.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.RowHeaderTable;

import evvatix.util.Err;
import evvatix.vb.CheckBox;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

/**
 * Form for the interface inventory window; it only creates and arranges controls, filled and
 * handled by code outside this class.
 */
public class Layout_ifTable extends Layout
{
   /**
    * Returned by getFormName; initLayout sets the component name to the same literal, so the two
    * must be changed together.
    */
   public static final String FORM_NAME = "ifTable";

   public VbLabel Component_0 = new VbLabel();
            public TitledPanel Frame2_1 = new TitledPanel();
   public TitledPanel Frame2_0 = new TitledPanel();
   
   public VbLabel lbl_Checksum_3 = new evvatix.vb.VbLabel();
   public VbLabel lbl_NeSecSummary = new evvatix.vb.VbLabel();
   public VbLabel lbl_Checksum_2 = new evvatix.vb.VbLabel();
   public TextBox txt_TabRadioName = new evvatix.vb.TextBox();
   public VbLabel lbl_Checksum_1 = new evvatix.vb.VbLabel();
   // column headers for the inventory tables
   protected static final String[] columnHeaders = { "<html><center>Index", "<html><center>Descr", "<html><center>Type", "<html><center>MTU", "<html><center>Speed", 
         "<html><center>Phys<br>Address", "<html><center>Admin<br>Status", "<html><center>Oper<br>Status", "<html><center>Last<br>Change",
         "<html><center>In<br>Octets", "<html><center>In<br>Ucast<br>Pkts", "<html><center>In<br>NUcast<br>Pkts", "<html><center>In<br>Discards",
         "<html><center>In<br>Errors", "<html><center>In<br>Unknown<br>Protos", "<html><center>Out<br>Octets", "<html><center>Out<br>Ucast<br>Pkts",
         "<html><center>Out<br>NUcast<br>Pkts", "<html><center>Out<br>Discards", "<html><center>Out<br>Errors", "<html><center>Out<br>QLen" };
   
      /**
       * Passed with the next three values to every RowHeaderTable constructor, so all four tables
       * get identical header geometry.
       */
      private static final int rowHeaderWidth = 250;
      private static final int numRowHeaderCols = 2;
      private static final int resizingRowHeaderCol = 1;
      // need to know row header height
      private static int COLUMNHEADER_HEIGHT = 50;
      
   /**
    * Static fields are initialised before any instance field, so these sizes and columnHeaders are
    * ready when each table is built. COLUMNHEADER_HEIGHT is not final, so changing it affects only
    * tables constructed afterwards. The 50 leaves room for headers split into up to three lines by
    * their <br> tags.
    */
   public RowHeaderTable grd_NeSecTable = new RowHeaderTable(columnHeaders, numRowHeaderCols, resizingRowHeaderCol, rowHeaderWidth, COLUMNHEADER_HEIGHT);
   
   public VbLabel lbl_Checksum_0 = new evvatix.vb.VbLabel();
   public RowHeaderTable grd_NePriTable = new RowHeaderTable(columnHeaders, numRowHeaderCols, resizingRowHeaderCol, rowHeaderWidth, COLUMNHEADER_HEIGHT);
   public VbLabel Label5_3 = new evvatix.vb.VbLabel();
   public CommandButton cmdSave = new evvatix.vb.CommandButton();
   public VbLabel Label5_2 = new evvatix.vb.VbLabel();
   public VbLabel Label4_3 = new evvatix.vb.VbLabel();
   public VbLabel lbl_FePriSummary = new evvatix.vb.VbLabel();
   public CommandButton cmd_Refresh = new evvatix.vb.CommandButton();
   public VbLabel Label5_1 = new evvatix.vb.VbLabel();
   public VbLabel Label4_2 = new evvatix.vb.VbLabel();
   public VbLabel Label3_3 = new evvatix.vb.VbLabel();
   public CommonDialog CommonDialog1 = new evvatix.vb.CommonDialog();
   public VbLabel Label5_0 = new evvatix.vb.VbLabel();
   public VbLabel Label4_1 = new evvatix.vb.VbLabel();
   public VbLabel Label3_2 = new evvatix.vb.VbLabel();
   public VbPanel SSTab1_Tab0 = new evvatix.vb.VbPanel();
   public CommonDialog CommonDialog2 = new evvatix.vb.CommonDialog();
   public VbLabel Label4_0 = new evvatix.vb.VbLabel();
   public VbLabel Label3_1 = new evvatix.vb.VbLabel();
   public VbLabel Label1_3 = new evvatix.vb.VbLabel();
   public VbPanel SSTab1_Tab1 = new evvatix.vb.VbPanel();
   public VbLabel Label3_0 = new evvatix.vb.VbLabel();
   public VbLabel Label1_2 = new evvatix.vb.VbLabel();
   public VbPanel SSTab1_Tab2 = new evvatix.vb.VbPanel();
   public CommandButton cmd_Close = new evvatix.vb.CommandButton();
   public VbLabel Label1_1 = new evvatix.vb.VbLabel();
   public VbLabel lbl_NePriSummary = new evvatix.vb.VbLabel();
   public VbPanel SSTab1_Tab3 = new evvatix.vb.VbPanel();
   public VbLabel Label1_0 = new evvatix.vb.VbLabel();
   public VbLabel Component_3 = new evvatix.vb.VbLabel();
   public VbLabel lbl_FeSecSummary = new evvatix.vb.VbLabel();
   public RowHeaderTable grd_FeSecTable = new RowHeaderTable(columnHeaders, numRowHeaderCols, resizingRowHeaderCol, rowHeaderWidth, COLUMNHEADER_HEIGHT);
   public VbLabel Component_2 = new evvatix.vb.VbLabel();
            public TitledPanel Frame2_3 = new TitledPanel();
   public TabControl SSTab1 = new evvatix.vb.TabControl();
   public VbLabel Component_1 = new evvatix.vb.VbLabel();
            public TitledPanel Frame2_2 = new TitledPanel();
   public RowHeaderTable grd_FePriTable = new RowHeaderTable(columnHeaders, numRowHeaderCols, resizingRowHeaderCol, rowHeaderWidth, COLUMNHEADER_HEIGHT);
   
   public CheckBox chk_PayloadFilter = new CheckBox();
   public CheckBox chk_NMSFilter = new CheckBox();
   public CheckBox chk_NMS_IPFilter = new CheckBox();
   public CheckBox chk_InternalFilter = new CheckBox();
   /**
    * Placed in grid cell column 4, row 5 by initLayout; that column is declared 0px wide.
    */
   public VbTimer Timer1 = new VbTimer("Layout_InventoryTbl");

   /**
    * Only builds the outer grid; child controls are added later by initLayout.
    */
   public Layout_ifTable()
   {
      final Dimension d = getSize();

      // set defaults only when no size has been set yet
      if (d.width == 0 && d.height == 0)
      {
         // Applied only when getSize reports 0 by 0, so a size given before this constructor runs
         // is kept. setFormSize receives the same pair as the component size.
         setSize(675, 350);
         setFormSize(675, 350);
      }
      
            // Columns 1 and 2 grow with weights 1.0 and 0.5, so extra width splits two to one. For
            // example, 90 spare pixels give column 1 sixty and column 2 thirty. Column 3 is a
            // standard gap and column 4 has zero width. Of the five rows, only row 4 grows; rows 1
            // and 3 are gaps and rows 2 and 5 take their default height.
            setLayout(new FormLayout(
               new ColumnSpec[] {
                  new ColumnSpec("default:grow(1.0)"),
                  new ColumnSpec("default:grow(0.5)"),
                  FormFactory.RELATED_GAP_COLSPEC,
                  new ColumnSpec("0px")},
               new RowSpec[] {
                  FormFactory.NARROW_LINE_GAP_ROWSPEC,
                  FormFactory.DEFAULT_ROWSPEC,
                  FormFactory.RELATED_GAP_ROWSPEC,
                  new RowSpec("default:grow(1.0)"),
                  FormFactory.DEFAULT_ROWSPEC}));
   }

   public void initLayout()
   {
      // Every step runs inside one try block, so an exception part way leaves the remaining
      // controls unadded. The exception is handed to Err.set rather than thrown to the caller.
      try
      {
         getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
         setName("ifTable");
         // The title prefix depends on the radio type reported by EM_Global, giving either "System
         // Info / Inventory Table" or "Radio Info / Inventory Table".
         final boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
         final String titleStart = isHERadio ? "System Info" : "Radio Info";
         setTitle(titleStart + " / Inventory Table");

         setMaxButton(false);
         setMinButton(false);
         setScaleHeight(5220.0);
         setScaleWidth(7605.0);
         setFocusTraversalPolicy(Layout.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
         EM_Support.setFormLocation(this, 92, 120);

         setBorderStyle(2);

         txt_TabRadioName.setName("txt_TabRadioName");
         add(txt_TabRadioName, new CellConstraints("2, 2, 1, 1, default, default"));
         txt_TabRadioName.setMargin(new Insets(0, 0, 0, 0));

                  txt_TabRadioName.setTabOrder(39);
         txt_TabRadioName.setText("Text1");
         CommonDialog2.setName("CommonDialog2");
         add(CommonDialog2, new CellConstraints("1, 5, 1, 1, fill, top"));
         Timer1.setName("Timer1");
         add(Timer1, new CellConstraints("4, 5, 1, 1, fill, top"));
         SSTab1_Tab0.setName("SSTab1_Tab0");
         // Tabs are added in this order, so indices 0 to 3 are Near End, Far End, Tab 2 and Tab 3.
         // setSelectedIndex and the setIconAt calls below depend on that order.
         SSTab1.addTab("&Near End", SSTab1_Tab0);
                  SSTab1_Tab0.setLayout(new BorderLayout());
         SSTab1_Tab1.setName("SSTab1_Tab1");
         SSTab1.addTab("&Far End", SSTab1_Tab1);
                  SSTab1_Tab1.setLayout(new BorderLayout());
         SSTab1_Tab2.setName("SSTab1_Tab2");
         SSTab1.addTab("Tab 2", SSTab1_Tab2);
                  SSTab1_Tab2.setLayout(new BorderLayout());
         SSTab1_Tab3.setName("SSTab1_Tab3");
         SSTab1.addTab("Tab 3", SSTab1_Tab3);
                  SSTab1_Tab3.setLayout(new BorderLayout());
         
                  // setup the tables used in the tabcontrols
                  grd_NePriTable.setName("grd_NePriTable");
         // Each table is paired with one tab and one summary label: near-end primary on tab 0,
         // far-end primary on tab 1, near-end secondary on tab 2, far-end secondary on tab 3.
         initTable(grd_NePriTable, SSTab1_Tab0, lbl_NePriSummary);
         
                  grd_FePriTable.setName("grd_FePriTable");
         initTable(grd_FePriTable, SSTab1_Tab1, lbl_FePriSummary);
         
                  grd_NeSecTable.setName("grd_NeSecTable");
         initTable(grd_NeSecTable, SSTab1_Tab2, lbl_NeSecSummary);
         
                  grd_FeSecTable.setName("grd_FeSecTable");
         initTable(grd_FeSecTable, SSTab1_Tab3, lbl_FeSecSummary);
         // The labels are already in their tabs by now; naming them afterwards does not change
         // where they are placed.
         lbl_FeSecSummary.setName("lbl_FeSecSummary");
         lbl_NeSecSummary.setName("lbl_NeSecSummary");
         lbl_FePriSummary.setName("lbl_FePriSummary");
         lbl_NePriSummary.setName("lbl_NePriSummary");
         CommonDialog1.setName("CommonDialog1");
         add(CommonDialog1, new CellConstraints("1, 4, 1, 1, fill, top"));
         SSTab1.setName("SSTab1");
         // Spans all four columns and rows 2 to 4. It therefore covers both growing columns and
         // the growing row 4, so the tab control takes the space the window gains on resize.
         add(SSTab1, new CellConstraints("1, 2, 4, 3, fill, fill"));
         SSTab1.setRequestFocusEnabled(false);
         
         // Opens on index 3, the last tab, which holds grd_FeSecTable.
         SSTab1.setSelectedIndex(3);

            // One ImageIcon instance is shared by all four tabs. If the file cannot be read,
            // ImageIcon does not throw; it yields an icon with no image.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
            SSTab1.setIconAt(0, img);
            SSTab1.setIconAt(1, img);
            SSTab1.setIconAt(2, img);
            SSTab1.setIconAt(3, img);
         
         // build filter panel
         final JPanel filterPanel = new JPanel();
         // A default GridLayout has one row, so the four check boxes sit side by side in cells of
         // equal width with 2 pixels between them.
         final GridLayout filterGridLayout = new GridLayout();
         filterGridLayout.setHgap(2);
         filterGridLayout.setColumns(4);
         filterPanel.setLayout(filterGridLayout);
         filterPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
         
                  chk_PayloadFilter.setName("chk_PayloadFilter");
         chk_PayloadFilter.setText("&Payload");
                  chk_PayloadFilter.setTabOrder(40);
         // With requestFocusEnabled off, a mouse click on the control does not pull keyboard focus
         // to it. The same setting is applied to each check box and button below.
         chk_PayloadFilter.setRequestFocusEnabled(false);
         filterPanel.add(chk_PayloadFilter);
         chk_PayloadFilter.setMargin(new Insets(2, 0, 2, 0));
         
                  chk_NMSFilter.setName("chk_NMSFilter");
         chk_NMSFilter.setText("&NMS");
                  chk_NMSFilter.setTabOrder(40);
         chk_NMSFilter.setRequestFocusEnabled(false);
         filterPanel.add(chk_NMSFilter);
         chk_NMSFilter.setMargin(new Insets(2, 0, 2, 0));
         
                  chk_NMS_IPFilter.setName("chk_NMS_IPFilter");
         chk_NMS_IPFilter.setText("NMS &IP");
                  chk_NMS_IPFilter.setTabOrder(40);
         chk_NMS_IPFilter.setRequestFocusEnabled(false);
         filterPanel.add(chk_NMS_IPFilter);
         chk_NMS_IPFilter.setMargin(new Insets(2, 0, 2, 0));
         
                  chk_InternalFilter.setName("chk_InternalFilter");
         chk_InternalFilter.setText("&Internal");
                  chk_InternalFilter.setTabOrder(40);
         chk_InternalFilter.setRequestFocusEnabled(false);
         filterPanel.add(chk_InternalFilter);
         chk_InternalFilter.setMargin(new Insets(2, 0, 2, 0));
         
         // build button panel
         final JPanel btnPanel = new JPanel();
         // A single-row grid with a 10 pixel gap gives the three buttons equal widths, the widest
         // button's preferred size setting the cell width.
         final GridLayout btnGridLayout = new GridLayout();
         btnGridLayout.setHgap(10);
         btnGridLayout.setColumns(3);
         btnPanel.setLayout(btnGridLayout);
         btnPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
         
                  cmdSave.setName("cmdSave");
         cmdSave.setText("&Save");
                  cmdSave.setTabOrder(40);
         cmdSave.setRequestFocusEnabled(false);
         btnPanel.add(cmdSave);
         // The 17 pixel side margins widen each button beyond its text.
         cmdSave.setMargin(new Insets(2, 17, 2, 17));
         
                  cmd_Refresh.setName("cmd_Refresh");
         cmd_Refresh.setText("&Refresh");
                  cmd_Refresh.setTabOrder(1);
         cmd_Refresh.setRequestFocusEnabled(false);
         btnPanel.add(cmd_Refresh);
         cmd_Refresh.setMargin(new Insets(2, 17, 2, 17));
         
                  cmd_Close.setName("cmd_Close");
         cmd_Close.setText("&Close");
                  cmd_Close.setTabOrder(2);
         cmd_Close.setRequestFocusEnabled(false);
         btnPanel.add(cmd_Close);
         cmd_Close.setMargin(new Insets(2, 17, 2, 17));
         
         // add filter and button panels to the bottom row of the layout
         final JPanel bottomPanel = new JPanel();
         // A horizontal BoxLayout with glue between the two panels keeps the filters at the left
         // edge and the buttons at the right, with the glue absorbing any extra width.
         bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
         // Spans all four columns of row 5, a default-height row, so the bottom bar keeps its
         // preferred height while row 4 grows.
         add(bottomPanel, new CellConstraints("1, 5, 4, 1, fill, default"));
         
         bottomPanel.add(filterPanel);
         bottomPanel.add(Box.createHorizontalGlue());
         bottomPanel.add(btnPanel);         
      }
      catch (Exception e)
      {
         // The tag passed to Err.set differs from both the form name and the timer name, so
         // searches for error reports must use this string.
         Err.set(e, "frm_InventoryTbl");
      }
   }
   
   /**
    * Lets the Layout base class identify this form by FORM_NAME.
    */
   @Override
   public String getFormName()
   {
      return FORM_NAME;
   }
   
    /**
     * Puts the table's pane in the centre of the tab's BorderLayout and the summary label in the
     * south. The table therefore takes all height the tab gains, while the label keeps its
     * preferred height.
     */
    private void initTable(RowHeaderTable table, VbPanel tab, VbLabel summaryLabel)
    {
       tab.add(table.getPane(), BorderLayout.CENTER);
       table.setShowGrid(false);
       table.setRowSelectionAllowed(true);
       table.setColumnSelectionAllowed(false);
       table.enableInputMethods(false);
       // Passing null clears any current cell editor; combined with column selection off, a click
       // selects whole rows.
       table.setCellEditor(null);
       table.setFont(new Font("SansSerif", Font.PLAIN, 10));
       // With auto-resize off, the 21 columns keep their own widths instead of shrinking to fit
       // the tab, so a narrow window scrolls sideways rather than squeezing columns.
       table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       tab.add(summaryLabel, BorderLayout.SOUTH);
      // The label starts empty; it still sits in the south slot, so later text appears there
      // without relayout of the table.
      summaryLabel.setOutlined(true);
      summaryLabel.setText("");
    }
}
