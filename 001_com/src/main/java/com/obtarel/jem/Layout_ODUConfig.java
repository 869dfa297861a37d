/*
 * Builds a Swing form titled "Configuration / RFU" that lays out transmit settings as two matching
 * halves, a left half of Ne widgets and a right half of Fe widgets, with a shared column of row
 * captions. The constructor only sizes the form and installs a two-row outer FormLayout.
 * initLayout must be called afterwards to configure and place everything: a right-aligned button
 * strip goes in the fixed bottom row, and a titled frame goes in the growing top row, where a
 * 26-column, 32-row FormLayout positions each widget. Two tab controls are added last so that they
 * sit behind each half. Finally, the specs of rows 22 and 23 are saved into a static array that
 * every instance shares.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A Layout subclass whose widget fields are all created when an instance is built, before the
 * constructor body runs. They are named, captioned and placed only when initLayout runs, so until
 * then they exist but belong to no container.
 */
public class Layout_ODUConfig extends Layout
{
  /**
   * Stays null until initLayout assigns the frame's FormLayout, so any caller that reads rows or
   * columns from it must run after initLayout.
   */
  public FormLayout formLayout;

  // Abstract Layout methods
  @Override
  public String getFormName()
  {
    // Returns the same constant that initLayout also passes to setName, so the form name and the
    // component name always match.
    return FORM_NAME;
  }

//@formatter:off                                                                                    
  public CommandButton cmdCancel = new CommandButton();
  public CommandButton cmdOk = new CommandButton();
  public CommandButton cmdApply = new CommandButton();
  /**
   * The four chk_ controls are CommandButton instances, not check boxes. initLayout clears their
   * selected flag and gives each a caption, and the Ne pair goes in the left half while the Fe
   * pair goes in the right half.
   */
  public CommandButton chk_FeATPCEnable = new CommandButton();
  public CommandButton chk_FeTxMute = new CommandButton();
  public CommandButton chk_NeATPCEnable = new CommandButton();
  public CommandButton chk_NeTxMute = new CommandButton();
  /**
   * Each tab control gets four empty panels, Tab 0 to Tab 3. Each control spans one half of the
   * frame and starts with Tab 3 selected.
   */
  public TabControl tab_left = new TabControl();
  public TabControl tab_right = new TabControl();
  /**
   * Text boxes whose names start with Ne go in columns 5 to 13 of the frame, and those starting
   * with Fe go in columns 17 to 25. Both sets use the same rows.
   */
  public TextBox txt_FeRSLSetpoint = new TextBox();
  public TextBox txt_FeTxFreq = new TextBox();
  public TextBox txt_FeTxMuteTime = new TextBox();
  public TextBox txt_FeTxPower = new TextBox();
  public TextBox txt_NeRSLSetpoint = new TextBox();
  public TextBox txt_NeTxFreq = new TextBox();
  public TextBox txt_NeTxMuteTime = new TextBox();
  public TextBox txt_NeTxPower = new TextBox();
  public TextBox txt_LeftRadioName = new TextBox();
  public TextBox txt_RightRadioName = new TextBox();
  /**
   * The titled container in the top row of the outer layout. It holds formLayout and every field,
   * caption and tab control except the buttons and the timer.
   */
  public TitledPanel Frame3 = new TitledPanel();
  public VbLabel lbl_FeTxHigh = new VbLabel();
  public VbLabel lbl_NeTxHigh = new VbLabel();
  /**
   * These panels are added to the tab controls as tabs but receive no children here. All but
   * tab_left_Tab0 get a null layout.
   */
  public VbPanel tab_left_Tab0 = new VbPanel();
  public VbPanel tab_left_Tab1 = new VbPanel();
  public VbPanel tab_left_Tab2 = new VbPanel();
  public VbPanel tab_left_Tab3 = new VbPanel();
  public VbPanel tab_right_Tab0 = new VbPanel();
  public VbPanel tab_right_Tab1 = new VbPanel();
  public VbPanel tab_right_Tab2 = new VbPanel();
  public VbPanel tab_right_Tab3 = new VbPanel();
  /**
   * Created with the class name as its argument. initLayout sets a 500 ms interval, leaves it
   * disabled and adds it to buttonPanel as the first of its four children.
   */
  public VbTimer tmrFlashRate = new VbTimer("Layout_ODUConfig");
  /**
   * The ACM labels occupy row 23 of the frame, one of the two rows whose specs end up in
   * acmLayoutRowSpecs.
   */
  public VbLabel lbl_ACM_FeMaxTxPower = new VbLabel();
  public VbLabel lbl_ACM_FeTxPower = new VbLabel();
  public VbLabel lbl_ACM_NeMaxTxPower = new VbLabel();
  public VbLabel lbl_ACM_NeTxPower = new VbLabel();
  public VbLabel lbl_FeFreqBand = new VbLabel();
  public VbLabel lbl_FeMaxTxFreq = new VbLabel();
  public VbLabel lbl_FeMaxTxPower = new VbLabel();
  public VbLabel lbl_FeMinTxFreq = new VbLabel();
  public VbLabel lbl_FeMinTxPower = new VbLabel();
  public VbLabel lbl_FeRxFreq = new VbLabel();
  public VbLabel lbl_FeSpacing = new VbLabel();
  public VbLabel lbl_FeSubBand = new VbLabel();
  public VbLabel lbl_FeTxFreq = new VbLabel();
  public VbLabel lbl_FeTxPower = new VbLabel();
  public VbLabel lbl_NeFreqBand = new VbLabel();
  public VbLabel lbl_NeMaxTxFreq = new VbLabel();
  public VbLabel lbl_NeMaxTxPower = new VbLabel();
  public VbLabel lbl_NeMinTxFreq = new VbLabel();
  public VbLabel lbl_NeMinTxPower = new VbLabel();
  public VbLabel lbl_NeRxFreq = new VbLabel();
  public VbLabel lbl_NeSpacing = new VbLabel();
  public VbLabel lbl_NeSubBand = new VbLabel();
  public VbLabel lbl_NeTxFreq = new VbLabel();
  public VbLabel lbl_NeTxPower = new VbLabel();
  /**
   * The Label1_ and Label_ captions hold fixed text. Row captions sit in column 2, and the min and
   * max captions sit in columns 7, 11, 19 and 23.
   */
  public VbLabel Label1_0 = new VbLabel();
  public VbLabel Label_ACM_tx_max_pwrL = new VbLabel();
  public VbLabel Label_ACM_tx_max_pwrR = new VbLabel();
  public VbLabel Label_ACM_tx_pwr = new VbLabel();
  public VbLabel Label_band = new VbLabel();
  public VbLabel Label_subband = new VbLabel();
  public VbLabel Label_tx_hilo = new VbLabel();
  public VbLabel Label_tx_max_freq = new VbLabel();
  public VbLabel Label_tx_max_pwrL = new VbLabel();
  public VbLabel Label_tx_max_pwrR = new VbLabel();
  public VbLabel Label_tx_min_freq = new VbLabel();
  public VbLabel Label1_1 = new VbLabel();
  public VbLabel Label_tx_min_pwrL = new VbLabel();
  public VbLabel Label_tx_min_pwrR = new VbLabel();
  public VbLabel Label_tx_mute_state = new VbLabel();
  public VbLabel Label_tx_mute_timeout = new VbLabel();
  public VbLabel Label_tx_pwr = new VbLabel();
  public VbLabel Label1_2 = new VbLabel();
  public VbLabel Label1_3 = new VbLabel();
  public VbLabel Label1_5 = new VbLabel();

/**
 * Holds the timer and the three command buttons, placed in row 2 of the outer layout by
 * initLayout.
 */
public JPanel buttonPanel = new JPanel();

/**
 * These are 1-based FormLayout row numbers. Row 22 is the narrow gap below the Tx power row, and
 * row 23 is the ACM Tx power row. Inserting or removing a row spec above them in initLayout shifts
 * both numbers.
 */
static final int[] nonAcmHideLayoutRowIndices = {22, 23};
/**
 * Static, so every instance writes into the same two slots. Its length follows
 * nonAcmHideLayoutRowIndices (here 2). Slots stay null until an initLayout call reaches its final
 * loop.
 */
static RowSpec[] acmLayoutRowSpecs = new RowSpec[nonAcmHideLayoutRowIndices.length];

//@formatter:on 

  /** ******************************************************************************************
   * Constructor
   *******************************************************************************************/
  public Layout_ODUConfig()
  {

    super();

    // Reads the size the base constructor left. The default is applied only when both sides are
    // zero, so a size of 0 by 300 would be kept as it is.
    Dimension d = this.getSize();

    // Default form size when none has been set
    if (d.width == 0 && d.height == 0)
    {
      this.setSize(620, 440);
      // The form size is set to the same 620 by 440 pixels as the component size, keeping the two
      // values equal.
      this.setFormSize(620, 440);
    }

    // One column takes the full width. Row 1 gets all spare height, and row 2 is fixed at 33 px.
    // initLayout puts Frame3 in row 1 and buttonPanel in row 2, so this layout must already be in
    // place when initLayout runs.
    this.setLayout(new FormLayout("default:grow(1.0)", "default:grow(1.0), 33px"));
  }

  /**
   * Must be called once after construction, because the constructor does not call it. Every step
   * runs inside one try block, so a failure at any step leaves the rest of the form unbuilt.
   */
  public void initLayout()
  {
    try
    {
      // This runs first, so if getInternalFrame() fails, the title, buttons and frame are never
      // set up.
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

      //@formatter:off 
      this.setName(FORM_NAME);

      // Form properties
      this.setTitle("Configuration / RFU");
      this.setMaxButton(false);
      this.setMinButton(false);
      this.setScaleHeight(6690.00);
      this.setScaleWidth(6255.00);
      // The setTabOrder numbers given to widgets below are set alongside this policy. Several
      // widgets share a number (20, 21, 39 and 47), so for those the number alone does not order
      // them.
      this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      EM_Support.setFormLocation(this, 89, 110);

      // Button row below the frame, right aligned
      CellConstraints cellConstraints = new CellConstraints("1, 2, 1, 1, right, fill");
      // With 5 px on each side, the 33 px row leaves 33 - 5 - 5 = 23 px of height for the buttons.
      buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

      // A no-argument GridLayout has one row, so it makes one column per child. The four children
      // added below each get an equal-width cell, sized to the widest child's preferred width,
      // with 10 px between cells.
      GridLayout gridLayout = new GridLayout();
      gridLayout.setHgap(10);
      gridLayout.setColumns(4);
      buttonPanel.setLayout(gridLayout);

      add(buttonPanel, cellConstraints);

      tmrFlashRate.setName("tmrFlashRate");
      tmrFlashRate.setInterval(500);
      tmrFlashRate.setEnabled(false);
      // The timer is added first, so it takes the leftmost grid cell, ahead of Apply, OK and
      // Cancel.
      buttonPanel.add(tmrFlashRate);

      cmdApply.setName("cmdApply");
      cmdApply.setText("&Apply");
      // Buttons are added left to right as Apply, OK and Cancel, but their tab-order numbers run
      // OK 0, Cancel 1, Apply 2. Focus order and visual order therefore differ.
      cmdApply.setTabOrder(2);
      cmdApply.setVisible(true);
      buttonPanel.add(cmdApply);
      // The 17 px left and right margins widen the preferred width. Because grid cells share the
      // widest button's width, the longest caption decides the width of all three.
      cmdApply.setMargin(new Insets(2, 17, 2, 17));

      cmdOk.setName("cmdOk");
      cmdOk.setText("&OK");
      cmdOk.setTabOrder(0);
      cmdOk.setVisible(true);
      buttonPanel.add(cmdOk);
      cmdOk.setMargin(new Insets(2, 17, 2, 17));

      cmdCancel.setName("cmdCancel");
      cmdCancel.setText("&Cancel");
      cmdCancel.setTabOrder(1);
      cmdCancel.setVisible(true);
      buttonPanel.add(cmdCancel);
      cmdCancel.setMargin(new Insets(2, 17, 2, 17));

      Frame3.setName("Frame3");
      // The frame fills row 1 of the outer layout, so it takes every pixel the 33 px button row
      // leaves over.
      add(Frame3, new CellConstraints("1, 1, 1, 1, fill, fill"));

      // Frame layout
      formLayout = new FormLayout(new ColumnSpec[]{FormFactory.RELATED_GAP_COLSPEC, // col 1
          ColumnSpec.decode("default:grow(0.1)"), // col 2 
          FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, // col 3, 4
          ColumnSpec.decode("max(40dlu;default):grow(0.5)"), // col 5
          ColumnSpec.decode("8dlu"), // col 6
          FormFactory.DEFAULT_COLSPEC, // col 7
          ColumnSpec.decode("2dlu"), // col 8
          ColumnSpec.decode("max(20dlu;default)"), // col 9
          FormFactory.UNRELATED_GAP_COLSPEC, // col 10
          FormFactory.DEFAULT_COLSPEC, // col 11
          ColumnSpec.decode("2dlu"), // col 12
          FormFactory.DEFAULT_COLSPEC, // col 13
          FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, // col 14, 15
          FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(30dlu;default):grow(0.5)"), // col 16, 17
          FormFactory.DEFAULT_COLSPEC, // col 18
          FormFactory.DEFAULT_COLSPEC, // col 19
          ColumnSpec.decode("2dlu"), // col 20
          FormFactory.DEFAULT_COLSPEC, // col 21
          ColumnSpec.decode("6dlu"), // col 22
          FormFactory.DEFAULT_COLSPEC, // col 23
          ColumnSpec.decode("2dlu"), // col 24
          FormFactory.DEFAULT_COLSPEC, // col 25
          FormFactory.RELATED_GAP_COLSPEC // col 26
      },
          // ---- Row Specs ----
          new RowSpec[]{FormFactory.NARROW_LINE_GAP_ROWSPEC, RowSpec.decode("18dlu"), // 2
          FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 5
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 7
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 9
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 11
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 13
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 15
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 17
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.UNRELATED_GAP_ROWSPEC, // 20
          FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 23, ACM Tx power row
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 25
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 27
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, // 29
          FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC}); // 32

      // Columns in one group are forced to a shared width, the largest any member needs. Grouping
      // 5 with 17, and 9, 13, 21 with 25, keeps both halves the same width. For example, if the
      // min and max values prefer less than 20dlu, column 9's max(20dlu;default) sets all four to
      // 20dlu.
      formLayout.setColumnGroups(new int[][]{{5, 17}, //
          {9, 13, 25, 21}, //
          {6, 18}, {7, 19}, {11, 23}});

      // The rows alternate between widget rows and gap rows: widgets use odd rows 3 to 31, and
      // even rows are gaps. Row 2 is fixed at 18dlu, and row 20 is a wider unrelated gap that
      // separates the power rows from the rows above. Spare width goes by grow weight, 0.1 for
      // column 2 and 0.5 each for columns 5 and 17, so 110 px of spare width gives column 2 10 px
      // and each value column 50 px.
      Frame3.setLayout(formLayout);
      Frame3.setVisible(true);

      // Radio names
      txt_LeftRadioName.setName("txt_LeftRadioName");
      txt_LeftRadioName.setTabOrder(48);
      txt_LeftRadioName.setText("Text1");
      txt_LeftRadioName.setVisible(true);
      // The string reads column 5, row 3, spanning 9 columns and 1 row, filled horizontally and
      // aligned to the cell's bottom. So the name covers columns 5 to 13, the whole left half of
      // value columns.
      Frame3.add(txt_LeftRadioName, "5, 3, 9, 1, fill, bottom");
      // The border is replaced after the add with a zero-inset empty border, so the box draws no
      // visible edge.
      txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

      txt_RightRadioName.setName("txt_RightRadioName");
      txt_RightRadioName.setTabOrder(49);
      txt_RightRadioName.setText("Text2");
      txt_RightRadioName.setVisible(true);
      Frame3.add(txt_RightRadioName, "17, 3, 9, 1, fill, bottom");
      txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

      lbl_NeTxFreq.setName("lbl_NeTxFreq");
      lbl_NeTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeTxFreq.setBackground(new java.awt.Color(16777152));
      lbl_NeTxFreq.setOutlined(true);
      lbl_NeTxFreq.setTabOrder(21);
      lbl_NeTxFreq.setText("0");
      lbl_NeTxFreq.setVisible(true);
      // Rows 5 to 19 follow one pattern: each Ne value spans columns 5 to 13, and its caption sits
      // in column 2 of the same row.
      Frame3.add(lbl_NeTxFreq, "5, 9, 9, 1, fill, fill");

      txt_NeTxFreq.setName("txt_NeTxFreq");
      txt_NeTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_NeTxFreq.setBackground(new java.awt.Color(16777088));
      txt_NeTxFreq.setTabOrder(21);
      txt_NeTxFreq.setText("0");
      txt_NeTxFreq.setVisible(true);
      // This box shares its cell with lbl_NeTxFreq, and both stay visible. Swing paints
      // lower-index children on top, so the label, added first, is drawn over the text box.
      Frame3.add(txt_NeTxFreq, "5, 9, 9, 1, fill, fill");

      txt_NeTxMuteTime.setName("txt_NeTxMuteTime");
      txt_NeTxMuteTime.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_NeTxMuteTime.setBackground(new java.awt.Color(16777088));
      txt_NeTxMuteTime.setTabOrder(25);
      txt_NeTxMuteTime.setVisible(true);
      txt_NeTxMuteTime.setText("");
      // The mute time uses top alignment in row 31, matching the top alignment of its caption in
      // column 2.
      Frame3.add(txt_NeTxMuteTime, "5, 31, 9, 1, fill, top");

      chk_NeTxMute.setName("chk_NeTxMute");
      chk_NeTxMute.setSelected(false);
      chk_NeTxMute.setBackground(new java.awt.Color(16777088));
      chk_NeTxMute.setText("MUTE  OFF");
      chk_NeTxMute.setTabOrder(24);
      chk_NeTxMute.setVisible(true);
      Frame3.add(chk_NeTxMute, "5, 29, 9, 1, fill, fill");

      txt_NeRSLSetpoint.setName("txt_NeRSLSetpoint");
      txt_NeRSLSetpoint.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_NeRSLSetpoint.setBackground(new java.awt.Color(16777088));
      txt_NeRSLSetpoint.setTabOrder(23);
      txt_NeRSLSetpoint.setVisible(true);
      txt_NeRSLSetpoint.setText("");
      Frame3.add(txt_NeRSLSetpoint, "5, 27, 9, 1, fill, fill");

      chk_NeATPCEnable.setName("chk_NeATPCEnable");
      chk_NeATPCEnable.setSelected(false);
      chk_NeATPCEnable.setBackground(new java.awt.Color(16777088));
      chk_NeATPCEnable.setText("ATPC ON");
      chk_NeATPCEnable.setTabOrder(22);
      chk_NeATPCEnable.setVisible(true);
      Frame3.add(chk_NeATPCEnable, "5, 25, 9, 1, fill, fill");

      lbl_NeTxPower.setName("lbl_NeTxPower");
      lbl_NeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeTxPower.setBackground(new java.awt.Color(16777152));
      lbl_NeTxPower.setOutlined(true);
      lbl_NeTxPower.setTabOrder(20);
      lbl_NeTxPower.setText(" ");
      lbl_NeTxPower.setVisible(true);
      // Four-part constraints mean a one-cell span. The power value takes only column 5, which
      // leaves columns 7 to 13 for the min and max captions and values of the same row.
      Frame3.add(lbl_NeTxPower, "5, 21, fill, bottom");

      txt_NeTxPower.setName("txt_NeTxPower");
      txt_NeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_NeTxPower.setBackground(new java.awt.Color(16777088));
      txt_NeTxPower.setTabOrder(20);
      txt_NeTxPower.setText("0");
      txt_NeTxPower.setVisible(true);
      // This box sits in the same single cell as lbl_NeTxPower, and the label, added earlier, is
      // painted over it.
      Frame3.add(txt_NeTxPower, "5, 21, fill, bottom");

      // ACM Tx power row
      lbl_ACM_NeTxPower.setName("lbl_ACM_NeTxPower");
      lbl_ACM_NeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_ACM_NeTxPower.setBackground(new java.awt.Color(16777152));
      lbl_ACM_NeTxPower.setOutlined(true);
      lbl_ACM_NeTxPower.setTabOrder(20);
      lbl_ACM_NeTxPower.setText(" ");
      lbl_ACM_NeTxPower.setVisible(true);
      // Row 23 repeats the power layout for ACM but has no min pair. It has only a value in column
      // 5 and a max caption and value in columns 11 and 13.
      Frame3.add(lbl_ACM_NeTxPower, "5, 23, fill, bottom");

      lbl_ACM_FeTxPower.setName("lbl_ACM_FeTxPower");
      lbl_ACM_FeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_ACM_FeTxPower.setBackground(new java.awt.Color(12648447));
      lbl_ACM_FeTxPower.setOutlined(true);
      lbl_ACM_FeTxPower.setTabOrder(20);
      lbl_ACM_FeTxPower.setText(" ");
      lbl_ACM_FeTxPower.setVisible(true);
      // Uses the Fe label colour and column 17, mirroring lbl_ACM_NeTxPower in the right half.
      Frame3.add(lbl_ACM_FeTxPower, "17, 23, fill, bottom");

      lbl_NeMinTxFreq.setName("lbl_NeMinTxFreq");
      lbl_NeMinTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeMinTxFreq.setBackground(new java.awt.Color(16777152));
      lbl_NeMinTxFreq.setOutlined(true);
      lbl_NeMinTxFreq.setText("0");
      lbl_NeMinTxFreq.setVisible(true);
      Frame3.add(lbl_NeMinTxFreq, "5, 5, 9, 1, fill, top");

      lbl_NeMinTxPower.setName("lbl_NeMinTxPower");
      lbl_NeMinTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeMinTxPower.setBackground(new java.awt.Color(16777152));
      lbl_NeMinTxPower.setOutlined(true);
      lbl_NeMinTxPower.setText("-23");
      lbl_NeMinTxPower.setVisible(true);
      // The min value goes in column 9 and its "min" caption in column 7. Column 9 is grouped with
      // 13, 21 and 25.
      Frame3.add(lbl_NeMinTxPower, "9, 21, fill, bottom");

      lbl_NeMaxTxPower.setName("lbl_NeMaxTxPower");
      lbl_NeMaxTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeMaxTxPower.setBackground(new java.awt.Color(16777152));
      lbl_NeMaxTxPower.setOutlined(true);
      lbl_NeMaxTxPower.setText("0");
      lbl_NeMaxTxPower.setVisible(true);
      // The max value goes in column 13, to the right of its "max" caption in column 11.
      Frame3.add(lbl_NeMaxTxPower, "13, 21, fill, fill");

      lbl_ACM_NeMaxTxPower.setName("lbl_ACM_NeMaxTxPower");
      lbl_ACM_NeMaxTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_ACM_NeMaxTxPower.setBackground(new java.awt.Color(16777152));
      lbl_ACM_NeMaxTxPower.setOutlined(true);
      lbl_ACM_NeMaxTxPower.setText("0");
      lbl_ACM_NeMaxTxPower.setVisible(true);
      Frame3.add(lbl_ACM_NeMaxTxPower, "13, 23, fill, fill");

      lbl_ACM_FeMaxTxPower.setName("lbl_ACM_FeMaxTxPower");
      lbl_ACM_FeMaxTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_ACM_FeMaxTxPower.setBackground(new java.awt.Color(12648447));
      lbl_ACM_FeMaxTxPower.setOutlined(true);
      lbl_ACM_FeMaxTxPower.setText("0");
      lbl_ACM_FeMaxTxPower.setVisible(true);
      // The right-half ACM max sits in column 25, grouped with columns 9, 13 and 21, so it lines
      // up with lbl_FeMaxTxPower in row 21.
      Frame3.add(lbl_ACM_FeMaxTxPower, "25, 23, fill, fill");

      lbl_NeMaxTxFreq.setName("lbl_NeMaxTxFreq");
      lbl_NeMaxTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeMaxTxFreq.setBackground(new java.awt.Color(16777152));
      lbl_NeMaxTxFreq.setOutlined(true);
      lbl_NeMaxTxFreq.setText("0");
      lbl_NeMaxTxFreq.setVisible(true);
      Frame3.add(lbl_NeMaxTxFreq, "5, 7, 9, 1, fill, top");

      lbl_NeRxFreq.setName("lbl_NeRxFreq");
      lbl_NeRxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeRxFreq.setBackground(new java.awt.Color(16777152));
      lbl_NeRxFreq.setOutlined(true);
      lbl_NeRxFreq.setText("0");
      lbl_NeRxFreq.setVisible(true);
      Frame3.add(lbl_NeRxFreq, "5, 11, 9, 1, fill, fill");

      lbl_NeSpacing.setName("lbl_NeSpacing");
      lbl_NeSpacing.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeSpacing.setBackground(new java.awt.Color(16777152));
      lbl_NeSpacing.setOutlined(true);
      lbl_NeSpacing.setText("0 MHz");
      lbl_NeSpacing.setVisible(true);
      Frame3.add(lbl_NeSpacing, "5, 13, 9, 1, fill, fill");

      lbl_NeFreqBand.setName("lbl_NeFreqBand");
      lbl_NeFreqBand.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeFreqBand.setBackground(new java.awt.Color(16777152));
      lbl_NeFreqBand.setOutlined(true);
      lbl_NeFreqBand.setText("0 GHz");
      lbl_NeFreqBand.setVisible(true);
      Frame3.add(lbl_NeFreqBand, "5, 15, 9, 1, fill, fill");

      lbl_NeSubBand.setName("lbl_NeSubBand");
      lbl_NeSubBand.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeSubBand.setBackground(new java.awt.Color(16777152));
      lbl_NeSubBand.setOutlined(true);
      lbl_NeSubBand.setText("0");
      lbl_NeSubBand.setVisible(true);
      Frame3.add(lbl_NeSubBand, "5, 17, 9, 1, fill, fill");

      lbl_NeTxHigh.setName("lbl_NeTxHigh");
      lbl_NeTxHigh.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_NeTxHigh.setBackground(new java.awt.Color(16777152));
      lbl_NeTxHigh.setOutlined(true);
      lbl_NeTxHigh.setText("Low");
      lbl_NeTxHigh.setVisible(true);
      Frame3.add(lbl_NeTxHigh, "5, 19, 9, 1, fill, fill");

      tab_right_Tab0.setName("tab_right_Tab0");
      tab_right.addTab("Tab 0", tab_right_Tab0);
      // Tabs are added in order, so "Tab 0" to "Tab 3" get indices 0 to 3. The setIconAt and
      // setSelectedIndex calls later rely on these indices.
      tab_right_Tab0.setLayout(null);

      tab_right_Tab1.setName("tab_right_Tab1");
      tab_right.addTab("Tab 1", tab_right_Tab1);
      tab_right_Tab1.setLayout(null);

      tab_right_Tab2.setName("tab_right_Tab2");
      tab_right.addTab("Tab 2", tab_right_Tab2);
      tab_right_Tab2.setLayout(null);

      tab_right_Tab3.setName("tab_right_Tab3");
      tab_right.addTab("Tab 3", tab_right_Tab3);
      tab_right_Tab3.setLayout(null);

      lbl_FeTxPower.setName("lbl_FeTxPower");
      lbl_FeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeTxPower.setBackground(new java.awt.Color(12648447));
      lbl_FeTxPower.setOutlined(true);
      lbl_FeTxPower.setTabOrder(39);
      lbl_FeTxPower.setText("0");
      lbl_FeTxPower.setVisible(true);
      // Fe values start at column 17, which is grouped with column 5, so both halves line up.
      Frame3.add(lbl_FeTxPower, "17, 21, fill, bottom");

      txt_FeTxPower.setName("txt_FeTxPower");
      txt_FeTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_FeTxPower.setBackground(new java.awt.Color(8454143));
      txt_FeTxPower.setTabOrder(39);
      txt_FeTxPower.setText("0");
      txt_FeTxPower.setVisible(true);
      // Shares its cell with lbl_FeTxPower, and the earlier-added label is painted on top.
      Frame3.add(txt_FeTxPower, "17, 21, fill, bottom");

      chk_FeTxMute.setName("chk_FeTxMute");
      chk_FeTxMute.setSelected(false);
      chk_FeTxMute.setBackground(new java.awt.Color(8454143));
      chk_FeTxMute.setText("MUTE  OFF");
      chk_FeTxMute.setTabOrder(38);
      chk_FeTxMute.setVisible(true);
      // The Fe rows 25 to 31 mirror the Ne ones, but in columns 17 to 25.
      Frame3.add(chk_FeTxMute, "17, 29, 9, 1, fill, fill");

      txt_FeTxMuteTime.setName("txt_FeTxMuteTime");
      txt_FeTxMuteTime.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_FeTxMuteTime.setBackground(new java.awt.Color(8454143));
      txt_FeTxMuteTime.setTabOrder(37);
      txt_FeTxMuteTime.setVisible(true);
      txt_FeTxMuteTime.setText("");
      Frame3.add(txt_FeTxMuteTime, "17, 31, 9, 1, fill, top");

      txt_FeRSLSetpoint.setName("txt_FeRSLSetpoint");
      txt_FeRSLSetpoint.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_FeRSLSetpoint.setBackground(new java.awt.Color(8454143));
      txt_FeRSLSetpoint.setTabOrder(36);
      txt_FeRSLSetpoint.setVisible(true);
      txt_FeRSLSetpoint.setText("");
      Frame3.add(txt_FeRSLSetpoint, "17, 27, 9, 1, fill, fill");

      chk_FeATPCEnable.setName("chk_FeATPCEnable");
      chk_FeATPCEnable.setSelected(false);
      chk_FeATPCEnable.setBackground(new java.awt.Color(8454143));
      chk_FeATPCEnable.setText("ATPC ON");
      chk_FeATPCEnable.setTabOrder(35);
      chk_FeATPCEnable.setVisible(true);
      Frame3.add(chk_FeATPCEnable, "17, 25, 9, 1, fill, fill");

      lbl_FeTxFreq.setName("lbl_FeTxFreq");
      lbl_FeTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeTxFreq.setBackground(new java.awt.Color(12648447));
      lbl_FeTxFreq.setOutlined(true);
      lbl_FeTxFreq.setTabOrder(47);
      lbl_FeTxFreq.setText("0");
      lbl_FeTxFreq.setVisible(true);
      Frame3.add(lbl_FeTxFreq, "17, 9, 9, 1, fill, fill");

      txt_FeTxFreq.setName("txt_FeTxFreq");
      txt_FeTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      txt_FeTxFreq.setBackground(new java.awt.Color(16777088));
      txt_FeTxFreq.setTabOrder(47);
      txt_FeTxFreq.setText("0");
      txt_FeTxFreq.setVisible(true);
      // Shares columns 17 to 25 of row 9 with lbl_FeTxFreq. This box uses the same background
      // value as the Ne text boxes, not the Fe one.
      Frame3.add(txt_FeTxFreq, "17, 9, 9, 1, fill, fill");

      lbl_FeMinTxPower.setName("lbl_FeMinTxPower");
      lbl_FeMinTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeMinTxPower.setBackground(new java.awt.Color(12648447));
      lbl_FeMinTxPower.setOutlined(true);
      lbl_FeMinTxPower.setText("0");
      lbl_FeMinTxPower.setVisible(true);
      Frame3.add(lbl_FeMinTxPower, "21, 21, fill, bottom");

      lbl_FeMaxTxPower.setName("lbl_FeMaxTxPower");
      lbl_FeMaxTxPower.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeMaxTxPower.setBackground(new java.awt.Color(12648447));
      lbl_FeMaxTxPower.setOutlined(true);
      lbl_FeMaxTxPower.setText("0");
      lbl_FeMaxTxPower.setVisible(true);
      Frame3.add(lbl_FeMaxTxPower, "25, 21, fill, fill");

      lbl_FeRxFreq.setName("lbl_FeRxFreq");
      lbl_FeRxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeRxFreq.setBackground(new java.awt.Color(12648447));
      lbl_FeRxFreq.setOutlined(true);
      lbl_FeRxFreq.setText("0");
      lbl_FeRxFreq.setVisible(true);
      Frame3.add(lbl_FeRxFreq, "17, 11, 9, 1, fill, fill");

      lbl_FeSpacing.setName("lbl_FeSpacing");
      lbl_FeSpacing.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeSpacing.setBackground(new java.awt.Color(12648447));
      lbl_FeSpacing.setOutlined(true);
      lbl_FeSpacing.setText("0 MHz");
      lbl_FeSpacing.setVisible(true);
      Frame3.add(lbl_FeSpacing, "17, 13, 9, 1, fill, fill");

      lbl_FeFreqBand.setName("lbl_FeFreqBand");
      lbl_FeFreqBand.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeFreqBand.setBackground(new java.awt.Color(12648447));
      lbl_FeFreqBand.setOutlined(true);
      lbl_FeFreqBand.setText("0 GHz");
      lbl_FeFreqBand.setVisible(true);
      Frame3.add(lbl_FeFreqBand, "17, 15, 9, 1, fill, fill");

      lbl_FeSubBand.setName("lbl_FeSubBand");
      lbl_FeSubBand.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeSubBand.setBackground(new java.awt.Color(12648447));
      lbl_FeSubBand.setOutlined(true);
      lbl_FeSubBand.setText("0");
      lbl_FeSubBand.setVisible(true);
      Frame3.add(lbl_FeSubBand, "17, 17, 9, 1, fill, fill");

      lbl_FeTxHigh.setName("lbl_FeTxHigh");
      lbl_FeTxHigh.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeTxHigh.setBackground(new java.awt.Color(12648447));
      lbl_FeTxHigh.setOutlined(true);
      lbl_FeTxHigh.setText("Low");
      lbl_FeTxHigh.setVisible(true);
      Frame3.add(lbl_FeTxHigh, "17, 19, 9, 1, fill, fill");

      lbl_FeMinTxFreq.setName("lbl_FeMinTxFreq");
      lbl_FeMinTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeMinTxFreq.setBackground(new java.awt.Color(12648447));
      lbl_FeMinTxFreq.setOutlined(true);
      lbl_FeMinTxFreq.setText("0");
      lbl_FeMinTxFreq.setVisible(true);
      Frame3.add(lbl_FeMinTxFreq, "17, 5, 9, 1, fill, top");

      lbl_FeMaxTxFreq.setName("lbl_FeMaxTxFreq");
      lbl_FeMaxTxFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      lbl_FeMaxTxFreq.setBackground(new java.awt.Color(12648447));
      lbl_FeMaxTxFreq.setOutlined(true);
      lbl_FeMaxTxFreq.setText("0");
      lbl_FeMaxTxFreq.setVisible(true);
      Frame3.add(lbl_FeMaxTxFreq, "17, 7, 9, 1, fill, top");

      Label_tx_min_freq.setName("Label_tx_min_freq");
      Label_tx_min_freq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_min_freq.setText("Transmit Freq Min (MHz)");
      Label_tx_min_freq.setVisible(true);
      // Captions use CellConstraints objects or strings interchangeably, since FormLayout accepts
      // both. Column 2 holds one caption per widget row.
      Frame3.add(Label_tx_min_freq, new CellConstraints("2, 5, 1, 1, right, fill"));

      Label_tx_max_freq.setName("Label_tx_max_freq");
      Label_tx_max_freq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_max_freq.setText("Transmit Freq Max (MHz)");
      Label_tx_max_freq.setVisible(true);
      Frame3.add(Label_tx_max_freq, new CellConstraints("2, 7, 1, 1, right, fill"));

      Label_tx_max_pwrL.setName("Label_tx_max_pwrL");
      Label_tx_max_pwrL.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_max_pwrL.setText("max");
      Label_tx_max_pwrL.setVisible(true);
      // The "max" captions fill column 11 (left) and column 23 (right), which are grouped and so
      // share one width.
      Frame3.add(Label_tx_max_pwrL, "11, 21, fill, center");

      Label_tx_max_pwrR.setName("Label_tx_max_pwrR");
      Label_tx_max_pwrR.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_max_pwrR.setText("max");
      Label_tx_max_pwrR.setVisible(true);
      Frame3.add(Label_tx_max_pwrR, "23, 21, fill, center");

      Label_ACM_tx_max_pwrL.setName("Label_ACM_tx_max_pwrL");
      Label_ACM_tx_max_pwrL.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_ACM_tx_max_pwrL.setText("max");
      Label_ACM_tx_max_pwrL.setVisible(true);
      Frame3.add(Label_ACM_tx_max_pwrL, "11, 23, fill, center");

      Label_ACM_tx_max_pwrR.setName("Label_ACM_tx_max_pwrR");
      Label_ACM_tx_max_pwrR.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_ACM_tx_max_pwrR.setText("max");
      Label_ACM_tx_max_pwrR.setVisible(true);
      Frame3.add(Label_ACM_tx_max_pwrR, "23, 23, fill, center");

      Label_tx_min_pwrL.setName("Label_tx_min_pwrL");
      Label_tx_min_pwrL.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_min_pwrL.setText("min");
      Label_tx_min_pwrL.setVisible(true);
      // Right-aligned in column 7 so the text ends next to the 2dlu gap before the min value in
      // column 9.
      Frame3.add(Label_tx_min_pwrL, "7, 21, right, fill");

      Label_tx_min_pwrR.setName("Label_tx_min_pwrR");
      Label_tx_min_pwrR.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_min_pwrR.setText("min");
      Label_tx_min_pwrR.setVisible(true);
      Frame3.add(Label_tx_min_pwrR, "19, 21, right, fill");

      Label_tx_mute_timeout.setName("Label_tx_mute_timeout");
      Label_tx_mute_timeout.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_mute_timeout.setText("Tx Mute Timeout (sec)");
      Label_tx_mute_timeout.setVisible(true);
      Frame3.add(Label_tx_mute_timeout, "2, 31, right, top");

      Label_tx_mute_state.setName("Label_tx_mute_state");
      Label_tx_mute_state.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_mute_state.setText("Transmit Mute State");
      Label_tx_mute_state.setVisible(true);
      // Vertically centred against the mute control in row 29. The captions in rows 27 and 31 use
      // top alignment.
      Frame3.add(Label_tx_mute_state, "2, 29, right, center");

      Label1_5.setName("Label1_5");
      Label1_5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label1_5.setText("ATPC RSL Setpoint");
      Label1_5.setVisible(true);
      Frame3.add(Label1_5, "2, 27, right, top");

      Label1_3.setName("Label1_3");
      Label1_3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label1_3.setText("ATPC Enable");
      Label1_3.setVisible(true);
      Frame3.add(Label1_3, "2, 25, fill, center");

      Label_tx_pwr.setName("Label_tx_pwr");
      Label_tx_pwr.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_pwr.setText("Tx Power (dBm) (Max for ATPC)");
      Label_tx_pwr.setVisible(true);
      Frame3.add(Label_tx_pwr, new CellConstraints("2, 21, fill, fill"));

      Label_ACM_tx_pwr.setName("Label_ACM_ACM_tx_pwr");
      Label_ACM_tx_pwr.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_ACM_tx_pwr.setText("Tx Power (dBm) (ACM ATPC Max)");
      Label_ACM_tx_pwr.setVisible(true);
      // The ACM caption sits in row 23, so it shares that row's spec with the ACM values.
      Frame3.add(Label_ACM_tx_pwr, new CellConstraints("2, 23, fill, fill"));

      Label1_2.setName("Label1_2");
      Label1_2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label1_2.setText("T/R Spacing (MHz)");
      Label1_2.setVisible(true);
      Frame3.add(Label1_2, new CellConstraints("2, 13, 1, 1, right, fill"));

      Label1_1.setName("Label1_1");
      Label1_1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label1_1.setText("Receive Freq (MHz)");
      Label1_1.setVisible(true);
      Frame3.add(Label1_1, new CellConstraints("2, 11, 1, 1, right, fill"));

      Label1_0.setName("Label1_0");
      Label1_0.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label1_0.setText("Transmit Freq (MHz)");
      Label1_0.setVisible(true);
      Frame3.add(Label1_0, new CellConstraints("2, 9, 1, 1, right, fill"));

      Label_tx_hilo.setName("Label_tx_hilo");
      Label_tx_hilo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_tx_hilo.setText("Transmit High/Low");
      Label_tx_hilo.setVisible(true);
      Frame3.add(Label_tx_hilo, new CellConstraints("2, 19, 1, 1, right, top"));

      Label_subband.setName("Label_subband");
      Label_subband.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_subband.setText("Sub-Band");
      Label_subband.setVisible(true);
      Frame3.add(Label_subband, new CellConstraints("2, 17, 1, 1, right, fill"));

      Label_band.setName("Label_band");
      Label_band.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      Label_band.setText("Band (GHz)");
      Label_band.setVisible(true);
      Frame3.add(Label_band, new CellConstraints("2, 15, 1, 1, right, fill"));

      // The icon is loaded from a file path. A missing file gives an ImageIcon with no image, not
      // an exception.
      ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

      tab_right.setName("tab_right");
      // Spans columns 16 to 26 and rows 2 to 32, covering the whole right half. It is added after
      // every right-half widget, so its higher index makes Swing paint it beneath them. Adding it
      // earlier would hide those fields.
      Frame3.add(tab_right, "16, 2, 11, 31, fill, fill");

      // Index 3 is the last of the four tabs. Any index of 4 or more here or in setIconAt would
      // throw, and the catch would then skip the left tab control and the row-spec save.
      tab_right.setSelectedIndex(3); // select Tab 3
      tab_right.setIconAt(0, img);
      tab_right.setIconAt(3, img);
      tab_right.setVisible(true);

      tab_left_Tab0.setName("tab_left_Tab0");
      // tab_left_Tab0 keeps the panel's own layout, while Tab1 to Tab3 are switched to a null
      // layout.
      tab_left.addTab("Tab 0", tab_left_Tab0);

      tab_left_Tab1.setLayout(null);
      tab_left_Tab1.setName("tab_left_Tab1");
      tab_left.addTab("Tab 1", tab_left_Tab1);
      tab_left_Tab1.setLayout(null);

      tab_left_Tab2.setName("tab_left_Tab2");
      tab_left.addTab("Tab 2", tab_left_Tab2);
      tab_left_Tab2.setLayout(null);

      tab_left_Tab3.setName("tab_left_Tab3");
      tab_left.addTab("Tab 3", tab_left_Tab3);
      tab_left_Tab3.setLayout(null);

      tab_left.setName("tab_left");
      tab_left.setSelectedIndex(3); // select Tab 3
      tab_left.setIconAt(0, img);
      tab_left.setIconAt(2, img);
      tab_left.setVisible(true);
      // Spans columns 4 to 14 and rows 2 to 32. It is added last of all, so it lies beneath the
      // left-half widgets that share that area.
      Frame3.add(tab_left, "4, 2, 11, 31, fill, fill");

      // Remember the specs of the ACM-only rows
      for (int i = 0; i < nonAcmHideLayoutRowIndices.length; i++)
      {
        // getRowSpec uses 1-based numbers, so this stores the specs of rows 22 and 23 as they
        // stand once every widget is placed. Each instance's call overwrites what an earlier
        // instance stored.
        acmLayoutRowSpecs[i] = formLayout.getRowSpec(nonAcmHideLayoutRowIndices[i]);
      }
    }
    catch (Exception e)
    {
      // Any exception in the block is passed to Err.set with a form tag and not rethrown. The
      // caller cannot tell a partly built form from a complete one.
      Err.set(e, "frm_ODUConfig");
    }
  }

  /**
   * One constant feeds both getFormName and the setName call in initLayout.
   */
  public static final String FORM_NAME = "ODUConfig";

}
