/*
 * Builds the Swing form for configuring Ethernet ports: an outer FormLayout holds a strip of port
 * tabs, a borderless panel of left and right settings, and a bottom row of buttons. initLayout
 * assembles everything in one pass, and until it runs the public component fields are not attached
 * to any container and formLayoutFrame is null. getPanel builds the button row lazily and also
 * configures the flash timer, so the timer gets its settings only through the call initLayout
 * makes. setName and getFormName both use the FORM_NAME constant.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

/**
 * Settings come in Left and Right pairs that are placed in columns 4 and 8 of formLayoutFrame and
 * given the same colors, style and sizes.
 */
public class Layout_PortsConfigMX extends Layout
{
  public static final String FORM_NAME="PortsConfigMX";
  
  // model panel
  protected final JTabbedPane tabbedPanePorts = new javax.swing.JTabbedPane(JTabbedPane.TOP);
  
  /**
   * Each tab control gets four of these panels, indexed 0 to 3 in the order they are added, under
   * the labels NE Pri, FE Pri, NE Sec and FE Sec.
   */
  public VbPanel tab_left_Tab0 = new VbPanel();
  public VbPanel tab_left_Tab1 = new VbPanel();
  public TextBox txt_LeftRadioName = new TextBox();
  public TitledPanel Frame1 = new TitledPanel();
  public VbLabel lblEquipped = new VbLabel();
  public VbPanel tab_left_Tab2 = new VbPanel();
  public VbPanel tab_right_Tab0 = new VbPanel();
  public VbLabel lblLineType = new VbLabel();
  public VbPanel tab_left_Tab3 = new VbPanel();
  public VbPanel tab_right_Tab1 = new VbPanel();
  public VbPanel tab_right_Tab2 = new VbPanel();
  public VbLabel lblMaxFrameSize = new VbLabel();
  public VbPanel tab_right_Tab3 = new VbPanel();
  /**
   * Configured in getPanel rather than initLayout: it is disabled, given interval 500 and added to
   * the button row as a component.
   */
  public VbTimer tmrFlashRate = new VbTimer("frm_PortsConfigMX");
  public TabControl tab_left = new TabControl();
  public TextBox txt_RightRadioName = new TextBox();
  public TabControl tab_right = new TabControl();
  public ComboBox cmb_RightLineType = new ComboBox();
  public ComboBox cmb_LeftLineType = new ComboBox();
 
  /**
   * The private label wraps the public toggle button, so other code can reach the button field but
   * not the label around it.
   */
  private VbLabel ssPanel_RightEquipped= new VbLabel();
  public ToggleCommandButton sscmd_RightEquipped = new ToggleCommandButton();
  
  private VbLabel ssPanel_LeftEquipped= new VbLabel();
  public ToggleCommandButton sscmd_LeftEquipped = new ToggleCommandButton();
  public ComboBox cmb_LeftMaxFrameSize = new ComboBox();
  public ComboBox cmb_RightMaxFrameSize = new ComboBox();
  public CommandButton cmdApply = new CommandButton();
  public CommandButton cmdCancel = new CommandButton();
  public CommandButton cmdOk = new CommandButton();

  /**
   * Null until initLayout builds it; after that it is the layout Frame1 uses.
   */
  public FormLayout formLayoutFrame = null;
  
  public void initLayout()
  {
    try
    {
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
      setName(FORM_NAME);
      this.setTitle("Configuration / Ethernet Ports");
      // Outer grid: a centre column at least 100dlu wide that takes all extra width between two
      // gaps, and four rows, which are a fixed 17dlu top row, a growing row for Frame1, a narrow
      // gap and a row sized to the button panel.
      setLayout(new FormLayout(new ColumnSpec[] {
          FormFactory.RELATED_GAP_COLSPEC,
          ColumnSpec.decode("max(100dlu;default):grow"),
          FormFactory.RELATED_GAP_COLSPEC,},
        new RowSpec[] {
            RowSpec.decode("17dlu"),
          RowSpec.decode("default:grow"),
          FormFactory.NARROW_LINE_GAP_ROWSPEC,
          FormFactory.DEFAULT_ROWSPEC,}));
      EM_Support.setFormLocation(this,108,111);
      setMinButton(false);
      setMaxButton(false);
      
      // One icon instance is shared by both toggle buttons and all twelve tabs (four on each of
      // the three tab strips).
      final ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
      
      Frame1.setBorder(null);
      Frame1.setBordered(false);
      Frame1.setName("Frame1");
      // Cell 2,2 is the growing centre cell, so Frame1 gets the space left over by the top row and
      // the button row.
      add(Frame1, "2, 2, fill, fill");

      Frame1.setVisible(true);
      
      // Column 1 holds the row labels, columns 4 and 8 hold the left and right values, and the
      // rest are gaps. Rows 2, 4, 6 and 8 hold name, line type, frame size and equipped, with
      // narrow gaps between them.
      formLayoutFrame = new FormLayout(new ColumnSpec[] {
          ColumnSpec.decode("default:grow(0.1)"),
          FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
          FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
          FormFactory.RELATED_GAP_COLSPEC,},
        new RowSpec[] {
            RowSpec.decode("bottom:18dlu"),
          FormFactory.DEFAULT_ROWSPEC,
          FormFactory.NARROW_LINE_GAP_ROWSPEC,
          FormFactory.DEFAULT_ROWSPEC,
          FormFactory.NARROW_LINE_GAP_ROWSPEC,
          FormFactory.DEFAULT_ROWSPEC,
          FormFactory.NARROW_LINE_GAP_ROWSPEC,
          FormFactory.DEFAULT_ROWSPEC,
          FormFactory.RELATED_GAP_ROWSPEC,});
          
          // Grouping columns 4 and 8 gives them equal width, so the two sides line up. Extra width
          // is split by grow weight 0.1 : 0.5 : 0.5, so 110 spare pixels give the label column 10
          // and each value column 50.
          formLayoutFrame.setColumnGroups(new int[][]{{4, 8}});
					Frame1.setLayout(formLayoutFrame);
      
      txt_LeftRadioName.setName("txt_LeftRadioName");
      Frame1.add(txt_LeftRadioName, "4, 2, fill, bottom");
      txt_LeftRadioName.setTabOrder(21);
      txt_LeftRadioName.setText("Text1");
      txt_LeftRadioName.setVisible(true);
      txt_RightRadioName.setName("txt_RightRadioName");
      Frame1.add(txt_RightRadioName, "8, 2, fill, bottom");
      txt_RightRadioName.setTabOrder(20);
      txt_RightRadioName.setText("Text1");
      txt_RightRadioName.setVisible(true);
      cmb_RightMaxFrameSize.setName("cmb_RightMaxFrameSize");
      cmb_RightMaxFrameSize.removeAllItems();
      cmb_RightMaxFrameSize.setBackground(new Color(0xffff80));
      cmb_RightMaxFrameSize.setStyle(2);
      cmb_RightMaxFrameSize.setTabOrder(45);
      cmb_RightMaxFrameSize.setVisible(true);
      cmb_RightMaxFrameSize.initializeList(null);
      cmb_RightMaxFrameSize.initializeItemData(null);
      ssPanel_RightEquipped.setName("ssPanel_RightEquipped");
      // initSSPanel runs before the background, border, font and size are set, so these later
      // calls take effect over whatever it sets.
      VbLabel.initSSPanel(ssPanel_RightEquipped);
      ssPanel_RightEquipped.setBackground(new Color(0xffff80));
      ssPanel_RightEquipped.setOuterBorder(1);
      ssPanel_RightEquipped.setVisible(true);
      ssPanel_RightEquipped.setFont(new Font("SansSerif", 0, 12));
      // The panel sits in a left and center aligned cell rather than a filled one, so FormLayout
      // sizes it from this preferred size.
      ssPanel_RightEquipped.setPreferredSize(new Dimension(35, 23));
      sscmd_RightEquipped.setName("sscmd_RightEquipped");
      sscmd_RightEquipped.setTabOrder(1);
      sscmd_RightEquipped.setVisible(true);
      // The button is placed by explicit location and size. From 8,2 with size 19 it reaches 27
      // across and 21 down, inside the panel's 35 by 23.
      sscmd_RightEquipped.setLocation(8, 2);
      sscmd_RightEquipped.setSize(19, 19);
      sscmd_RightEquipped.setForeground(SystemColor.menu);
      sscmd_RightEquipped.setEnabled(true);

      sscmd_RightEquipped.setIcon(img);
      
      ssPanel_RightEquipped.add(sscmd_RightEquipped);
      
      cmb_RightLineType.setName("cmb_RightLineType");
      cmb_RightLineType.removeAllItems();
      cmb_RightLineType.setBackground(new Color(0xffff80));
      cmb_RightLineType.setStyle(2);
      cmb_RightLineType.setTabOrder(42);
      cmb_RightLineType.setVisible(true);
      cmb_RightLineType.initializeList(null);
      cmb_RightLineType.initializeItemData(null);
      cmb_LeftMaxFrameSize.setName("cmb_LeftMaxFrameSize");
      cmb_LeftMaxFrameSize.removeAllItems();
      cmb_LeftMaxFrameSize.setBackground(new Color(0xffff80));
      cmb_LeftMaxFrameSize.setStyle(2);
      cmb_LeftMaxFrameSize.setTabOrder(45);
      cmb_LeftMaxFrameSize.setVisible(true);
      cmb_LeftMaxFrameSize.initializeList(null);
      cmb_LeftMaxFrameSize.initializeItemData(null);
      ssPanel_LeftEquipped.setName("ssPanel_LeftEquipped");
      VbLabel.initSSPanel(ssPanel_LeftEquipped);
      ssPanel_LeftEquipped.setBackground(new Color(0xffff80));
      ssPanel_LeftEquipped.setOuterBorder(1);
      ssPanel_LeftEquipped.setVisible(true);
      ssPanel_LeftEquipped.setFont(new Font("SansSerif", 0, 12));
      ssPanel_LeftEquipped.setPreferredSize(new Dimension(35, 23));
      sscmd_LeftEquipped.setName("sscmd_LeftEquipped");
      sscmd_LeftEquipped.setTabOrder(1);
      sscmd_LeftEquipped.setVisible(true);
      sscmd_LeftEquipped.setLocation(8, 2);
      sscmd_LeftEquipped.setSize(19, 19);
      sscmd_LeftEquipped.setForeground(SystemColor.menu);
      sscmd_LeftEquipped.setEnabled(true);
      sscmd_LeftEquipped.setIcon(img);
      ssPanel_LeftEquipped.add(sscmd_LeftEquipped);
      
      cmb_LeftLineType.setName("cmb_LeftLineType");
      cmb_LeftLineType.removeAllItems();
      cmb_LeftLineType.setBackground(new Color(0xffff80));
      cmb_LeftLineType.setStyle(2);
      cmb_LeftLineType.setTabOrder(27);
      cmb_LeftLineType.setVisible(true);
      cmb_LeftLineType.initializeList(null);
      cmb_LeftLineType.initializeItemData(null);
      // These value controls and the labels below are added to Frame1 before the tab controls that
      // span the same columns. Swing paints earlier-added children above later ones, so these
      // controls appear on top of tab_left and tab_right.
      Frame1.add(cmb_LeftLineType, "4, 4, fill, center");
      Frame1.add(cmb_LeftMaxFrameSize, "4, 6, fill, center");
      Frame1.add(ssPanel_LeftEquipped, "4, 8, left, center");
      Frame1.add(cmb_RightLineType, "8, 4, fill, center");
      Frame1.add(cmb_RightMaxFrameSize, "8, 6, fill, center");
      Frame1.add(ssPanel_RightEquipped, "8, 8, left, center");
      lblMaxFrameSize.setName("MaxFrameSize");
      lblMaxFrameSize.setHorizontalAlignment(4);
      lblMaxFrameSize.setText("Maximum Frame Size");
      lblMaxFrameSize.setVisible(true);
      // The labels go in column 1, the only content column outside both tab controls' spans, on
      // the same rows as the values they name.
      Frame1.add(lblMaxFrameSize, "1, 6, fill, center");
      lblEquipped.setName("Equipped");
      lblEquipped.setHorizontalAlignment(4);
      lblEquipped.setText("Equipped");
      lblEquipped.setVisible(true);
      Frame1.add(lblEquipped, "1, 8, fill, center");
      lblLineType.setName("LineType");
      lblLineType.setHorizontalAlignment(4);
      lblLineType.setText("Line Type");
      lblLineType.setVisible(true);
      Frame1.add(lblLineType, "1, 4, fill, center");
      tab_right_Tab0.setName("tab_right_Tab0");
      tab_right.addTab("NE Pri", tab_right_Tab0);
      // With a null layout, anything put in these tab panels needs explicit bounds, as the 1 by 1
      // panel below has.
      tab_right_Tab0.setLayout(null);

      tab_right_Tab1.setName("tab_right_Tab1");
      tab_right.addTab("FE Pri", tab_right_Tab1);
      tab_right_Tab1.setLayout(null);

      tab_right_Tab2.setName("tab_right_Tab2");
      tab_right.addTab("NE Sec", tab_right_Tab2);
      tab_right_Tab2.setLayout(null);

      tab_right_Tab3.setName("tab_right_Tab3");
      tab_right.addTab("FE Sec", tab_right_Tab3);
      tab_right_Tab3.setLayout(null);

      tab_left_Tab0.setName("tab_left_Tab0");
      tab_left.addTab("NE Pri", tab_left_Tab0);
      tab_left_Tab0.setLayout(null);

      VbPanel vbPanel = new VbPanel();
      // Placed only by these bounds: one pixel at x 45, y 83 inside the first left tab.
      vbPanel.setBounds(45,83,1,1);
      tab_left_Tab0.add(vbPanel);
      
      tab_left_Tab1.setName("tab_left_Tab1");
      tab_left.addTab("FE Pri", tab_left_Tab1);
      tab_left_Tab1.setLayout(null);

      tab_left_Tab2.setName("tab_left_Tab2");
      tab_left.addTab("NE Sec", tab_left_Tab2);
      tab_left_Tab2.setLayout(null);

      tab_left_Tab3.setName("tab_left_Tab3");
      tab_left.addTab("FE Sec", tab_left_Tab3);
      tab_left_Tab3.setLayout(null);

      tab_left.setName("tab_left");
      // "3, 1, 3, 9" means column 3, row 1, spanning three columns and nine rows. tab_left
      // therefore covers columns 3 to 5 around value column 4 on every row, and tab_right at 7
      // covers 7 to 9 around column 8.
      Frame1.add(tab_left, "3, 1, 3, 9, fill, fill");
      // Index 2 is the third tab added, NE Sec, so all four addTab calls must come before this
      // one.
      tab_left.setSelectedIndex(2);

      tab_left.setIconAt(0,img);
      tab_left.setIconAt(1,img);
      tab_left.setIconAt(2,img);
      tab_left.setIconAt(3,img);
      
      tab_left.setVisible(true);
      tab_right.setName("tab_right");
      Frame1.add(tab_right, "7, 1, 3, 9, fill, fill");
      tab_right.setSelectedIndex(2);
      
      tab_right.setIconAt(0,img);
      tab_right.setIconAt(1,img);
      tab_right.setIconAt(2,img);
      tab_right.setIconAt(3,img);
      
      tab_right.setVisible(true);
      
      // The span 1,1,3,3 covers all three outer columns and the first three rows, which include
      // cell 2,2 where Frame1 sits. Frame1 was added earlier, so it is painted above this pane.
      add(tabbedPanePorts,"1, 1, 3, 3, fill, fill");
      
      // now insert models as tabbed panels

      VbPanel pnlEth1 = new VbPanel();
      // Tab indexes follow add order: ETH1 is 0, ETH2 1, NMS1 2 and NMS2 3. The setIconAt calls
      // below need all four tabs to exist, because JTabbedPane rejects an index outside 0 to tab
      // count minus one.
      tabbedPanePorts.addTab("ETH1", pnlEth1);

      VbPanel pnlEth2 = new VbPanel();
      tabbedPanePorts.addTab("ETH2", pnlEth2);

      VbPanel pnlNms1 = new VbPanel();
      tabbedPanePorts.addTab("NMS1", pnlNms1);

      VbPanel pnlNms2 = new VbPanel();
      pnlNms2.setName("1");
      tabbedPanePorts.addTab("NMS2", pnlNms2);
            
      tabbedPanePorts.setIconAt(0,img);
      tabbedPanePorts.setIconAt(1,img);
      tabbedPanePorts.setIconAt(2,img);
      tabbedPanePorts.setIconAt(3,img);
      tabbedPanePorts.setVisible(true);
      // Right alignment keeps the button panel at its preferred width against the right edge of
      // the centre column.
      add(getPanel(), "2, 4, right, fill");
      // pack comes last so the internal frame is sized from the preferred sizes of everything
      // added above.
      getInternalFrame().pack();
    } catch (Exception ex)
    {
      // Any exception during assembly goes to Err.set with this tag and is not rethrown, so the
      // form keeps whatever had been added before the failure.
      Err.set(ex, "Layout_PortsConfig");
    }
  }
  
  /**
   * Null until the first getPanel call, which builds the panel once; later calls return the same
   * instance.
   */
  private JPanel pnlButtons;

  protected JPanel getPanel()
  {
    if (pnlButtons == null)
    {
      pnlButtons = new JPanel();
      pnlButtons.setBorder(new EmptyBorder(5, 5, 5, 5));
      // The no-argument GridLayout has one row, and when the row count is nonzero the column count
      // of 3 is ignored. The four components added below (timer, Apply, OK, Cancel) therefore form
      // one row of four equal cells, 10 pixels apart.
      GridLayout gridLayout = new GridLayout();
      gridLayout.setHgap(10);
      gridLayout.setColumns(3);
      pnlButtons.setLayout(gridLayout);    
      cmdApply.setName("cmdApply");
      cmdApply.setText("&Apply");
      // The tab orders given are Apply 0, Cancel 1 and OK 2, while the grid shows Apply, OK,
      // Cancel from left to right.
      cmdApply.setTabOrder(0);
      cmdApply.setMargin(new Insets(2, 17, 2, 17));
      cmdApply.setVisible(true);
      tmrFlashRate.setName("tmrFlashRate");
      tmrFlashRate.setEnabled(false);
      tmrFlashRate.setInterval(500);
      tmrFlashRate.setVisible(true);
      // The timer is added first, so it takes the leftmost grid cell.
      pnlButtons.add(tmrFlashRate);
      pnlButtons.add(cmdApply);
      cmdOk.setName("cmdOk");
      cmdOk.setText("&OK");
      cmdOk.setTabOrder(2);
      cmdOk.setMargin(new Insets(2, 17, 2, 17));
      cmdOk.setVisible(true);
      pnlButtons.add(cmdOk);
      cmdCancel.setName("cmdCancel");
      cmdCancel.setText("&Cancel");
      cmdCancel.setTabOrder(1);
      cmdCancel.setMargin(new Insets(2, 17, 2, 17));
      cmdCancel.setVisible(true);
      pnlButtons.add(cmdCancel);
    }    
    return pnlButtons;
  }

  
  @Override
  public String getFormName()
  {
    // Returns the same constant that initLayout passes to setName.
    return FORM_NAME;
  }
}
