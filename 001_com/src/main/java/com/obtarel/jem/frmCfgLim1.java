/*
 * Shows and edits, for one LIM (1 or 2, chosen in SetArg), the installed and configured type and
 * the per-tributary "Equipped" toggles in two side-by-side panes, left using the Ne widgets and
 * right the Fe widgets. Form_Load builds four IL_Form objects for indexes 1 to 4 and binds each to
 * data-dictionary elements. It hands every one of them to both the left and the right
 * IL_FormSelector, which pair form items with widgets through name-keyed control lists. When a
 * selector raises its activate event, this class points its tracked elements (All toggle, maximum
 * tributaries, configured type) at the new form's items and listens to them. Later value changes
 * then re-run adjust_buttons, adjust_lim_specific or change_all for that side only. Form_Unload
 * undoes these registrations and bindings before saving the window position.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Receives events through userEvent from whichever objects the setmy_ setters currently hold. Each
 * setter removes this form from the old object before adding it to the new one, so each field
 * feeds events here from at most one object at a time.
 */
public class frmCfgLim1
    extends Layout
    implements UserEventListener {
  /**
   * The same string is set as the component name in jbInit and returned by getFormName.
   */
  public static final String FORM_NAME = "TribConfig";
  private JPanel panel;

  private static final int MY_POLL_RATE = 5;

  /**
   * Holds the LIM number once SetArg has run; SetArg overwrites it with my_lim, so any argument
   * other than 1 or 2 ends up stored as 1.
   */
  private int my_window_arg = 0;
  /**
   * Filled from the data dictionary only when SetArg gets a negative argument; otherwise it stays
   * at its initial value and the tag is built from it as it stands.
   */
  private String my_window_name = "";

  /**
   * All toggle item of the form currently active on the left. my_left_selector_ActivateForm sets
   * it and Form_Unload clears it to null; its value events lead to change_all on the left form.
   */
  private IL_ToggleButton my_left_trib_all = null;
  private IL_ToggleButton my_right_trib_all = null;
  /**
   * Element behind the active left form's hidden_MaxTribs item; a value event from it re-runs
   * adjust_buttons for the left side.
   */
  private PL_Element my_left_max_tribs = null;
  private PL_Element my_right_max_tribs = null;
  /**
   * Element behind the active left form's LimTypeConfig item; a value event from it re-runs
   * adjust_lim_specific for the left side.
   */
  private PL_Element my_left_lim_type = null;
  private PL_Element my_right_lim_type = null;
  /**
   * LIM number, 1 or 2, derived in SetArg. It is the second index of every globalObject lookup in
   * Form_Load and the suffix of the screen name both selectors use.
   */
  private int my_lim = 0;
  /**
   * Created in Form_Load and bound to the OK, Cancel and Apply buttons; every IL_Form built there
   * binds to it, and Form_Unload unbinds it and drops the reference.
   */
  private IL_FormMgr my_form_mgr = null;

  /**
   * Bound to tab_left and txt_LeftRadioName in Form_Load, tied to my_left_selector, and paired
   * with the right radio tab through BindMate.
   */
  private IL_RadioTab my_left_radio_tab = null;
  private IL_RadioTab my_right_radio_tab = null;

  /**
   * Receives the four forms under indexes 1 to 4 in Form_Load; its type 82 events carry the newly
   * active form to my_left_selector_ActivateForm.
   */
  private IL_FormSelector my_left_selector = null;
  private IL_FormSelector my_right_selector = null;

  /**
   * Maps item names such as TribEquip_5 or E1Encoding to left-pane widgets; the keys are the same
   * strings the forms bind their items under in Form_Load.
   */
  private IL_List my_left_controls = new IL_List();
  private IL_List my_right_controls = new IL_List();
  /**
   * Choice list for the encoding combo boxes, with entries keyed "HDB3" and "AMI" for values 1 and
   * 2. adjust_lim_specific renames the first key between HDB3 and B8ZS, and the same list object
   * is bound for every form on both sides.
   */
  private IL_List my_e1_encode_list = new IL_List();

  public VbLabel lblFeChnl_0 = new VbLabel();
  public VbLabel lblFeChnl_11 = new VbLabel();
  public VbLabel lblNeChnl_6 = new VbLabel();
  public VbLabel Label2 = new VbLabel();
  /**
   * The sixteen sscmd_Ne_ and sixteen sscmd_Fe_ toggles, plus the two _All toggles, are the
   * widgets the control lists link to TribEquip items; their panels and captions are declared
   * alongside them.
   */
  public ToggleCommandButton sscmd_Fe_1 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_12 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_9 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_5 = new VbLabel();
  public VbLabel lblFeChnl_10 = new VbLabel();
  public VbLabel lblNeChnl_5 = new VbLabel();
  public VbLabel lblNeChnl_16 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_2 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_13 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_12 = new VbLabel();
  public VbLabel sspnl_Ne_6 = new VbLabel();
  public VbLabel lblNeChnl_4 = new VbLabel();
  public VbLabel lblNeChnl_15 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_3 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_14 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_7 = new VbLabel();
  public ComboBox cmb_LeftE1Encoding = new ComboBox();
  public VbLabel lblFE_2 = new VbLabel();
  public VbLabel lblNeChnl_3 = new VbLabel();
  public VbLabel lblNeChnl_14 = new VbLabel();
  public VbPanel tab_left_Tab0 = new VbPanel();
  public ToggleCommandButton sscmd_Fe_4 = new ToggleCommandButton();
  public VbLabel Label5 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_15 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_14 = new VbLabel();
  public VbLabel sspnl_Ne_8 = new VbLabel();
  public VbLabel lblNeChnl_2 = new VbLabel();
  public VbLabel lblNeChnl_13 = new VbLabel();
  public VbPanel tab_left_Tab1 = new VbPanel();
  public VbLabel sspnl_Fe_1 = new VbLabel();
  public VbLabel sspnl_Fe_All = new VbLabel();
  public ToggleCommandButton sscmd_Fe_5 = new ToggleCommandButton();
  public VbLabel Label6 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_16 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_15 = new VbLabel();
  public VbLabel sspnl_Ne_9 = new VbLabel();
  /**
   * Text box above the left pane, bound together with tab_left to my_left_radio_tab in Form_Load.
   */
  public TextBox txt_LeftRadioName = new TextBox();
  public TitledPanel Frame1 = new TitledPanel();
  public VbLabel lblNeChnl_1 = new VbLabel();
  public VbLabel lblNeChnl_12 = new VbLabel();
  public VbPanel tab_left_Tab2 = new VbPanel();
  public VbPanel tab_right_Tab0 = new VbPanel();
  public VbLabel lbl_RightE1Encoding = new VbLabel();
  public ToggleCommandButton sscmd_Fe_6 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_2 = new VbLabel();
  public VbLabel lbl_NeLimTypeInstalled = new VbLabel();
  public ToggleCommandButton sscmd_Ne_All = new ToggleCommandButton();
  public VbLabel sspnl_Ne_16 = new VbLabel();
  public VbLabel lblNeChnl_11 = new VbLabel();
  public VbLabel lblNeChnl_0 = new VbLabel();
  public VbPanel tab_left_Tab3 = new VbPanel();
  public VbPanel tab_right_Tab1 = new VbPanel();
  public ToggleCommandButton sscmd_Fe_7 = new ToggleCommandButton();
  public VbLabel lblNeChnl_10 = new VbLabel();
  public VbPanel tab_right_Tab2 = new VbPanel();
  public ToggleCommandButton sscmd_Fe_10 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Fe_8 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_4 = new VbLabel();
  public VbLabel sspnl_Ne10 = new VbLabel();
  public VbLabel lblFeChnl_9 = new VbLabel();
  public CommandButton cmdCancel = new CommandButton();
  public VbPanel tab_right_Tab3 = new VbPanel();
  public ToggleCommandButton sscmd_Fe_11 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_10 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_9 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_5 = new VbLabel();
  public VbLabel sspnl_Ne11 = new VbLabel();
  public VbLabel lblFeChnl_8 = new VbLabel();
  /**
   * Flash timer handed to every IL_Form in Form_Load. getPanel creates it disabled with interval
   * 500, nothing in this class enables it, and Form_Unload disables it again.
   */
  public VbTimer tmrFlashRate = new VbTimer("frmCfgLim1");
  public CommandButton cmdApply = new CommandButton();
  public ToggleCommandButton sscmd_Fe_12 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_11 = new VbLabel();
  public VbLabel sspnl_Fe_6 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_1 = new ToggleCommandButton();
  public VbLabel lblFeChnl_7 = new VbLabel();
  public VbLabel lblNE_3 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_13 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_12 = new VbLabel();
  public VbLabel sspnl_Fe_7 = new VbLabel();
  public VbLabel sspnl_Ne13 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_2 = new ToggleCommandButton();
  public VbLabel lblFeChnl_6 = new VbLabel();
  /**
   * Two images, each 10 by 10, keyed "True" and "False" in jbInit and passed to every toggle
   * binding in Form_Load.
   */
  public ImageList imglst_LimEquipBtn = new ImageList(2);
  /**
   * Left pane tab control with four tab pages; Form_Load binds it to my_left_radio_tab together
   * with txt_LeftRadioName.
   */
  public TabControl tab_left = new TabControl();
  public ToggleCommandButton sscmd_Fe_14 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_13 = new VbLabel();
  public VbLabel sspnl_Fe_8 = new VbLabel();
  public VbLabel lbl_LeftE1Encoding = new VbLabel();
  public ToggleCommandButton sscmd_Ne_3 = new ToggleCommandButton();
  public TextBox txt_RightRadioName = new TextBox();
  public VbLabel lblFeChnl_16 = new VbLabel();
  public VbLabel lblFeChnl_5 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_15 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_14 = new VbLabel();
  public VbLabel sspnl_Fe_9 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_4 = new ToggleCommandButton();
  public VbLabel lblFeChnl_15 = new VbLabel();
  public VbLabel lblFeChnl_4 = new VbLabel();
  public ToggleCommandButton sscmd_Fe_All = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Fe_16 = new ToggleCommandButton();
  public VbLabel sspnl_Fe_15 = new VbLabel();
  public VbLabel sspnl_Fe3 = new VbLabel();
  public VbLabel sspnl_Ne_1 = new VbLabel();
  public VbLabel sspnl_Ne_All = new VbLabel();
  public ToggleCommandButton sscmd_Ne_5 = new ToggleCommandButton();
  public VbLabel lblFeChnl_14 = new VbLabel();
  public VbLabel lblFeChnl_3 = new VbLabel();
  public VbLabel lblNeChnl_9 = new VbLabel();
  public TabControl tab_right = new TabControl();
  public VbLabel lbl_FeLimTypeInstalled = new VbLabel();
  public VbLabel sspnl_Fe_16 = new VbLabel();
  public ToggleCommandButton sscmd_Ne_6 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_2 = new VbLabel();
  public VbLabel lblFeChnl_13 = new VbLabel();
  public VbLabel lblFeChnl_2 = new VbLabel();
  public VbLabel lblNeChnl_8 = new VbLabel();
  public VbLabel lbl_NeLimTypeConfig = new VbLabel();
  public ToggleCommandButton sscmd_Ne_10 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_7 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_3 = new VbLabel();
  public VbLabel lblFeChnl_12 = new VbLabel();
  public VbLabel lblFeChnl_1 = new VbLabel();
  public VbLabel lblNeChnl_7 = new VbLabel();
  public CommandButton cmdOk = new CommandButton();
  public VbLabel lbl_FeLimTypeConfig = new VbLabel();
  public VbLabel Label1 = new VbLabel();
  public ComboBox cmb_RightE1Encoding = new ComboBox();
  public ToggleCommandButton sscmd_Ne_11 = new ToggleCommandButton();
  public ToggleCommandButton sscmd_Ne_8 = new ToggleCommandButton();
  public VbLabel sspnl_Ne_4 = new VbLabel();

  /**
   * The initialized flag lets this run only once per instance. A failure inside jbInit is recorded
   * through Err.set and does not stop the rest, so super.init still runs with whatever widgets
   * were built.
   */
  @Override
  public void init() {
    if (initialized) {
      return;
    }
    initialized = true;

    try {
      jbInit();
    }
    catch (Exception e) {
      Err.set(e, "frmCfgLim1");
    }

    // enableEvents is empty in this class, so the call has no effect unless a subclass overrides
    // it.
    if (!unloaded) {
      enableEvents();
    }
    super.init();
  }

  /**
   * Builds the widget tree. The outer form has two rows: Frame1, which grows, in row 1 and the
   * Apply/OK/Cancel panel from getPanel in row 2. Inside Frame1 is a 42-column grid split into a
   * left half (columns 1 to 21, Ne widgets) and a right half (columns 22 to 42, Fe widgets). Any
   * exception aborts the rest of the layout and is recorded through Err.set.
   */
  public void jbInit() {
    try {
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
      setName(FORM_NAME);
      setTitle("Configuration - LIM A Tributaries");
      // One growing column; the first row grows and takes Frame1, and the second keeps its default
      // height for the button panel.
      setLayout(new FormLayout(new ColumnSpec[]{
                               new ColumnSpec("default:grow(1.0)"), }
                               , new RowSpec[]{
                               new RowSpec("default:grow(1.0)"),
                               FormFactory.DEFAULT_ROWSPEC, }));
      setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
      EM_Support.setFormLocation(this, 102, 76);
      // Placeholder icon, put on tab 0 of each tab control near the end of this method.
      javax.swing.ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() +
          "empty_image.png");

      imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
      imglst_LimEquipBtn.setBackground(SystemColor.window);
      imglst_LimEquipBtn.setImageWidth(10);
      imglst_LimEquipBtn.setImageHeight(10);
      // Index 0 gets key "True" and index 1 key "False"; Form_Load writes the string "True" into
      // each All element before binding it with this list.
      imglst_LimEquipBtn.setImage(0,
                                  new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
      imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
      imglst_LimEquipBtn.setImage(1,
                                  new javax.swing.ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
      imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
      imglst_LimEquipBtn.setVisible(true);
      Frame1.setName("Frame1");
      // Frame1 fills the growing first cell, so extra window space goes to the tributary grid
      // rather than to the button row.
      add(Frame1, new com.jgoodies.forms.layout.CellConstraints("1, 1, 1, 1, fill, fill"));
      // Each half has a growing caption column (2 or 23), eight 17px button columns (even 4 to 18
      // on the left, odd 25 to 39 on the right) and a default column (20 or 41) for the All
      // toggle. Row 3 holds the radio name boxes and rows 5 and 7 the installed and configured
      // type. Rows 9 and 17 carry the channel numbers, rows 11 and 15 the two button rows, row 13
      // the All toggle, and row 19 the encoding controls.
      FormLayout Frame1Panel1FormLayout = new FormLayout(new ColumnSpec[]{
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(40dlu;default):grow(1.0)"),
          FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(40dlu;default):grow(1.0)"),
          FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("max(17px;default)"), FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC
      }, new RowSpec[]{
          FormFactory.RELATED_GAP_ROWSPEC,
          new RowSpec("max(24px;default)"), FormFactory.DEFAULT_ROWSPEC,
          FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
          FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
          FormFactory.PARAGRAPH_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
          FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("max(36px;default)"),
          FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("max(36px;default)"),
          FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("max(36px;default)"),
          FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
          FormFactory.PARAGRAPH_GAP_ROWSPEC, new RowSpec("max(24dlu;default)")});
      // Groups the sixteen button columns and both All columns, 20 and 41, so all eighteen get the
      // same width.
      Frame1Panel1FormLayout.setColumnGroups(new int[][]{
                                             {4, 6, 8, 10, 12, 14, 16, 18, 20, 25, 27, 29, 31, 33, 35, 37, 39, 41}});
      Frame1.setLayout(Frame1Panel1FormLayout);
      Frame1.setVisible(true);
      txt_RightRadioName.setName("txt_RightRadioName");
      // Spans 19 columns from 23 to 41, the whole right caption and button area; the left box
      // below spans 2 to 20 the same way.
      Frame1.add(txt_RightRadioName,
                 new com.jgoodies.forms.layout.
                 CellConstraints("23, 3, 19, 1, fill, bottom"));
      // The name boxes get tab order 120 and 121 and the combo boxes 122 and 124, while the
      // buttons in getPanel use 0 to 2.
      txt_RightRadioName.setTabOrder(121);
      txt_RightRadioName.setText("Text1");
      txt_RightRadioName.setVisible(true);
      txt_RightRadioName.setMargin(new java.awt.Insets(1, 5, 2, 5));
      txt_LeftRadioName.setName("txt_LeftRadioName");
      Frame1.add(txt_LeftRadioName,
                 new com.jgoodies.forms.layout.
                 CellConstraints("2, 3, 19, 1, fill, bottom"));
      txt_LeftRadioName.setTabOrder(120);
      txt_LeftRadioName.setText("Text1");
      txt_LeftRadioName.setVisible(true);
      txt_LeftRadioName.setMargin(new java.awt.Insets(1, 5, 2, 5));
      cmb_LeftE1Encoding.setName("cmb_LeftE1Encoding");
      cmb_LeftE1Encoding.removeAllItems();
      // Starts hidden, like its caption; it is shown only when the active form's configured type
      // is one adjust_lim_specific recognizes.
      Frame1.add(cmb_LeftE1Encoding,
                 new com.jgoodies.forms.layout.
                 CellConstraints(
          6, 19, 10, 1, CellConstraints.FILL, CellConstraints.CENTER));
      cmb_LeftE1Encoding.setTabOrder(122);
      cmb_LeftE1Encoding.setText("Combo1");
      cmb_LeftE1Encoding.setVisible(false);
      // Each Ne channel repeats this pattern. A VbLabel set up as a bordered panel hosts one
      // toggle at a fixed 19 by 19 size and offset 0,8, and the panel, not the button, takes the
      // grid cell. Odd channels go in row 11 and even ones in row 15 of the same column, so
      // channel 2 sits under channel 1 in column 4.
      sspnl_Ne_2.setName("sspnl_Ne_2");
      VbLabel.initSSPanel(sspnl_Ne_2);
      sspnl_Ne_2.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_2.setOuterBorder(1);
      sspnl_Ne_2.setVisible(true);
      sspnl_Ne_2.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_2.setName("sscmd_Ne_2");
      sspnl_Ne_2.add(sscmd_Ne_2);
      Frame1.add(sspnl_Ne_2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("4, 15, 1, 1, fill, fill"));
      // Size and offset are inside the host panel; the grid lays out only the panel.
      sscmd_Ne_2.setVisible(true);
      sscmd_Ne_2.setSize(19, 19);
      sscmd_Ne_2.setLocation(0, 8);
      sspnl_Ne_3.setName("sspnl_Ne_3");
      VbLabel.initSSPanel(sspnl_Ne_3);
      sspnl_Ne_3.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_3.setOuterBorder(1);
      sspnl_Ne_3.setVisible(true);
      sspnl_Ne_3.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_3.setName("sscmd_Ne_3");
      sspnl_Ne_3.add(sscmd_Ne_3);
      Frame1.add(sspnl_Ne_3,
                 new com.jgoodies.forms.layout.
                 CellConstraints("6, 11, 1, 1, fill, fill"));
      sscmd_Ne_3.setVisible(true);
      sscmd_Ne_3.setSize(19, 19);
      sscmd_Ne_3.setLocation(0, 8);
      sspnl_Ne_4.setName("sspnl_Ne_4");
      VbLabel.initSSPanel(sspnl_Ne_4);
      sspnl_Ne_4.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_4.setOuterBorder(1);
      sspnl_Ne_4.setVisible(true);
      sspnl_Ne_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_4.setName("sscmd_Ne_4");
      sspnl_Ne_4.add(sscmd_Ne_4);
      Frame1.add(sspnl_Ne_4,
                 new com.jgoodies.forms.layout.
                 CellConstraints("6, 15, 1, 1, fill, fill"));
      sscmd_Ne_4.setVisible(true);
      sscmd_Ne_4.setSize(19, 19);
      sscmd_Ne_4.setLocation(0, 8);
      sspnl_Ne_5.setName("sspnl_Ne_5");
      VbLabel.initSSPanel(sspnl_Ne_5);
      sspnl_Ne_5.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_5.setOuterBorder(1);
      sspnl_Ne_5.setVisible(true);
      sspnl_Ne_5.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_5.setName("sscmd_Ne_5");
      sspnl_Ne_5.add(sscmd_Ne_5);
      Frame1.add(sspnl_Ne_5,
                 new com.jgoodies.forms.layout.
                 CellConstraints("8, 11, 1, 1, fill, fill"));
      sscmd_Ne_5.setVisible(true);
      sscmd_Ne_5.setSize(19, 19);
      sscmd_Ne_5.setLocation(0, 8);
      sspnl_Ne_6.setName("sspnl_Ne_6");
      VbLabel.initSSPanel(sspnl_Ne_6);
      sspnl_Ne_6.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_6.setOuterBorder(1);
      sspnl_Ne_6.setVisible(true);
      sspnl_Ne_6.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_6.setName("sscmd_Ne_6");
      sspnl_Ne_6.add(sscmd_Ne_6);
      Frame1.add(sspnl_Ne_6,
                 new com.jgoodies.forms.layout.
                 CellConstraints("8, 15, 1, 1, fill, fill"));
      sscmd_Ne_6.setVisible(true);
      sscmd_Ne_6.setSize(19, 19);
      sscmd_Ne_6.setLocation(0, 8);
      sspnl_Ne_7.setName("sspnl_Ne_7");
      VbLabel.initSSPanel(sspnl_Ne_7);
      sspnl_Ne_7.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_7.setOuterBorder(1);
      sspnl_Ne_7.setVisible(true);
      sspnl_Ne_7.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_7.setName("sscmd_Ne_7");
      sspnl_Ne_7.add(sscmd_Ne_7);
      Frame1.add(sspnl_Ne_7,
                 new com.jgoodies.forms.layout.
                 CellConstraints("10, 11, 1, 1, fill, fill"));
      sscmd_Ne_7.setVisible(true);
      sscmd_Ne_7.setSize(19, 19);
      sscmd_Ne_7.setLocation(0, 8);
      sspnl_Ne_8.setName("sspnl_Ne_8");
      VbLabel.initSSPanel(sspnl_Ne_8);
      sspnl_Ne_8.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_8.setOuterBorder(1);
      sspnl_Ne_8.setVisible(true);
      sspnl_Ne_8.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_8.setName("sscmd_Ne_8");
      sspnl_Ne_8.add(sscmd_Ne_8);
      Frame1.add(sspnl_Ne_8,
                 new com.jgoodies.forms.layout.
                 CellConstraints("10, 15, 1, 1, fill, fill"));
      sscmd_Ne_8.setVisible(true);
      sscmd_Ne_8.setSize(19, 19);
      sscmd_Ne_8.setLocation(0, 8);
      sspnl_Ne_9.setName("sspnl_Ne_9");
      VbLabel.initSSPanel(sspnl_Ne_9);
      sspnl_Ne_9.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_9.setOuterBorder(1);
      sspnl_Ne_9.setVisible(true);
      sspnl_Ne_9.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_9.setName("sscmd_Ne_9");
      sspnl_Ne_9.add(sscmd_Ne_9);
      Frame1.add(sspnl_Ne_9,
                 new com.jgoodies.forms.layout.
                 CellConstraints("12, 11, 1, 1, fill, fill"));
      sscmd_Ne_9.setVisible(true);
      sscmd_Ne_9.setLocation(0, 8);
      sscmd_Ne_9.setSize(19, 19);
      // This panel and sspnl_Ne11, sspnl_Ne13 and sspnl_Fe3 have names without the underscore the
      // other panels use, while the buttons inside keep the underscore form that the control lists
      // refer to.
      sspnl_Ne10.setName("sspnl_Ne10");
      VbLabel.initSSPanel(sspnl_Ne10);
      sspnl_Ne10.setBackground(new Color(0xFFFFC0));
      sspnl_Ne10.setOuterBorder(1);
      sspnl_Ne10.setVisible(true);
      sspnl_Ne10.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_10.setName("sscmd_Ne_10");
      sspnl_Ne10.add(sscmd_Ne_10);
      Frame1.add(sspnl_Ne10,
                 new com.jgoodies.forms.layout.
                 CellConstraints("12, 15, 1, 1, fill, fill"));
      sscmd_Ne_10.setVisible(true);
      sscmd_Ne_10.setLocation(0, 8);
      sscmd_Ne_10.setSize(19, 19);
      sspnl_Ne11.setName("sspnl_Ne11");
      VbLabel.initSSPanel(sspnl_Ne11);
      sspnl_Ne11.setBackground(new Color(0xFFFFC0));
      sspnl_Ne11.setOuterBorder(1);
      sspnl_Ne11.setVisible(true);
      sspnl_Ne11.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_11.setName("sscmd_Ne_11");
      sspnl_Ne11.add(sscmd_Ne_11);
      Frame1.add(sspnl_Ne11,
                 new com.jgoodies.forms.layout.
                 CellConstraints("14, 11, 1, 1, fill, fill"));
      sscmd_Ne_11.setVisible(true);
      sscmd_Ne_11.setLocation(0, 8);
      sscmd_Ne_11.setSize(19, 19);
      sspnl_Ne_12.setName("sspnl_Ne_12");
      VbLabel.initSSPanel(sspnl_Ne_12);
      sspnl_Ne_12.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_12.setOuterBorder(1);
      sspnl_Ne_12.setVisible(true);
      sspnl_Ne_12.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_12.setName("sscmd_Ne_12");
      sspnl_Ne_12.add(sscmd_Ne_12);
      Frame1.add(sspnl_Ne_12,
                 new com.jgoodies.forms.layout.
                 CellConstraints("14, 15, 1, 1, fill, fill"));
      sscmd_Ne_12.setVisible(true);
      sscmd_Ne_12.setLocation(0, 8);
      sscmd_Ne_12.setSize(19, 19);
      sspnl_Ne13.setName("sspnl_Ne13");
      VbLabel.initSSPanel(sspnl_Ne13);
      sspnl_Ne13.setBackground(new Color(0xFFFFC0));
      sspnl_Ne13.setOuterBorder(1);
      sspnl_Ne13.setVisible(true);
      sspnl_Ne13.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_13.setName("sscmd_Ne_13");
      sspnl_Ne13.add(sscmd_Ne_13);
      Frame1.add(sspnl_Ne13,
                 new com.jgoodies.forms.layout.
                 CellConstraints("16, 11, 1, 1, fill, fill"));
      sscmd_Ne_13.setVisible(true);
      sscmd_Ne_13.setLocation(0, 8);
      sscmd_Ne_13.setSize(19, 19);
      sspnl_Ne_14.setName("sspnl_Ne_14");
      VbLabel.initSSPanel(sspnl_Ne_14);
      sspnl_Ne_14.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_14.setOuterBorder(1);
      sspnl_Ne_14.setVisible(true);
      sspnl_Ne_14.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_14.setName("sscmd_Ne_14");
      sspnl_Ne_14.add(sscmd_Ne_14);
      Frame1.add(sspnl_Ne_14,
                 new com.jgoodies.forms.layout.
                 CellConstraints("16, 15, 1, 1, fill, fill"));
      sscmd_Ne_14.setVisible(true);
      sscmd_Ne_14.setLocation(0, 8);
      sscmd_Ne_14.setSize(19, 19);
      sspnl_Ne_15.setName("sspnl_Ne_15");
      VbLabel.initSSPanel(sspnl_Ne_15);
      sspnl_Ne_15.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_15.setOuterBorder(1);
      sspnl_Ne_15.setVisible(true);
      sspnl_Ne_15.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_15.setName("sscmd_Ne_15");
      sspnl_Ne_15.add(sscmd_Ne_15);
      Frame1.add(sspnl_Ne_15,
                 new com.jgoodies.forms.layout.
                 CellConstraints("18, 11, 1, 1, fill, fill"));
      sscmd_Ne_15.setVisible(true);
      sscmd_Ne_15.setLocation(0, 8);
      sscmd_Ne_15.setSize(19, 19);
      sspnl_Ne_16.setName("sspnl_Ne_16");
      VbLabel.initSSPanel(sspnl_Ne_16);
      sspnl_Ne_16.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_16.setOuterBorder(1);
      sspnl_Ne_16.setVisible(true);
      sspnl_Ne_16.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_16.setName("sscmd_Ne_16");
      sspnl_Ne_16.add(sscmd_Ne_16);
      Frame1.add(sspnl_Ne_16,
                 new com.jgoodies.forms.layout.
                 CellConstraints("18, 15, 1, 1, fill, fill"));
      sscmd_Ne_16.setVisible(true);
      sscmd_Ne_16.setLocation(0, 8);
      sscmd_Ne_16.setSize(19, 19);
      // The left All toggle sits in column 20, row 13, between the two button rows, with its ALL
      // caption in row 11 above it.
      sspnl_Ne_All.setName("sspnl_Ne_All");
      VbLabel.initSSPanel(sspnl_Ne_All);
      sspnl_Ne_All.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_All.setOuterBorder(1);
      sspnl_Ne_All.setVisible(true);
      sspnl_Ne_All.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_All.setName("sscmd_Ne_All");
      sspnl_Ne_All.add(sscmd_Ne_All);
      Frame1.add(sspnl_Ne_All,
                 new com.jgoodies.forms.layout.
                 CellConstraints("20, 13, 1, 1, fill, fill"));
      sscmd_Ne_All.setVisible(true);
      sscmd_Ne_All.setLocation(0, 8);
      sscmd_Ne_All.setSize(19, 19);
      sspnl_Ne_1.setName("sspnl_Ne_1");
      VbLabel.initSSPanel(sspnl_Ne_1);
      sspnl_Ne_1.setBackground(new Color(0xFFFFC0));
      sspnl_Ne_1.setOuterBorder(1);
      sspnl_Ne_1.setVisible(true);
      sspnl_Ne_1.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Ne_1.setName("sscmd_Ne_1");
      sspnl_Ne_1.add(sscmd_Ne_1);
      Frame1.add(sspnl_Ne_1,
                 new com.jgoodies.forms.layout.
                 CellConstraints("4, 11, 1, 1, fill, fill"));
      sscmd_Ne_1.setForeground(SystemColor.menu);
      sscmd_Ne_1.setVisible(true);
      sscmd_Ne_1.setLocation(0, 8);
      sscmd_Ne_1.setSize(19, 19);
      // Caption for the left encoding combo box; adjust_lim_specific rewrites it to "E1 Encoding"
      // or "DS1 Encoding" and switches its visibility.
      lbl_LeftE1Encoding.setName("lbl_LeftE1Encoding");
      lbl_LeftE1Encoding.setHorizontalAlignment(4);
      lbl_LeftE1Encoding.setText("E1 Encoding");
      lbl_LeftE1Encoding.setVisible(false);
      Frame1.add(lbl_LeftE1Encoding,
                 new com.jgoodies.forms.layout.
                 CellConstraints("2, 19, 3, 1, fill, center"));
      Label5.setName("Label5");
      Label5.setHorizontalAlignment(4);
      Label5.setText("Configured Type");
      Label5.setVisible(true);
      Frame1.add(Label5,
                 new com.jgoodies.forms.layout.
                 CellConstraints("2, 7, 3, 1, fill, center"));
      Label6.setName("Label6");
      Label6.setHorizontalAlignment(4);
      Label6.setText("Installed Type");
      Label6.setVisible(true);
      Frame1.add(Label6,
                 new com.jgoodies.forms.layout.
                 CellConstraints("2, 5, 3, 1, fill, center"));
      // Spans columns 6 to 15; my_left_controls links it to the LimTypeInstalled item of the left
      // selector's forms.
      lbl_NeLimTypeInstalled.setName("lbl_NeLimTypeInstalled");
      Frame1.add(lbl_NeLimTypeInstalled,
                 new com.jgoodies.forms.layout.CellConstraints(6, 5, 10, 1));
      lbl_NeLimTypeInstalled.setBackground(new Color(0xFFFFC0));
      lbl_NeLimTypeInstalled.setOutlined(true);
      lbl_NeLimTypeInstalled.setVisible(true);
      // Caption over the left All toggle; adjust_buttons hides it whenever the form's maximum
      // tributary count is 1 or less.
      lblNeChnl_0.setName("lblNeChnl_0");
      lblNeChnl_0.setHorizontalAlignment(4);
      lblNeChnl_0.setText("ALL");
      lblNeChnl_0.setVisible(true);
      Frame1.add(lblNeChnl_0,
                 new com.jgoodies.forms.layout.
                 CellConstraints("20, 11, 1, 1, center, center"));
      // Channel captions follow the button layout: odd numbers in row 9 above the first button row
      // and even numbers in row 17 below the second, each in its channel's column. adjust_buttons
      // looks them up with the string lblNeChnl_ plus the channel number, which matches the names
      // set here.
      lblNeChnl_16.setName("lblNeChnl_16");
      lblNeChnl_16.setHorizontalAlignment(0);
      lblNeChnl_16.setText("16");
      lblNeChnl_16.setVisible(true);
      Frame1.add(lblNeChnl_16,
                 new com.jgoodies.forms.layout.
                 CellConstraints("18, 17, 1, 1, fill, center"));
      lblNeChnl_15.setName("lblNeChnl_15");
      lblNeChnl_15.setHorizontalAlignment(0);
      lblNeChnl_15.setText("15");
      lblNeChnl_15.setVisible(true);
      Frame1.add(lblNeChnl_15,
                 new com.jgoodies.forms.layout.
                 CellConstraints("18, 9, 1, 1, fill, center"));
      lblNeChnl_14.setName("lblNeChnl_14");
      lblNeChnl_14.setHorizontalAlignment(0);
      lblNeChnl_14.setText("14");
      lblNeChnl_14.setVisible(true);
      Frame1.add(lblNeChnl_14,
                 new com.jgoodies.forms.layout.
                 CellConstraints("16, 17, 1, 1, fill, center"));
      lblNeChnl_13.setName("lblNeChnl_13");
      lblNeChnl_13.setHorizontalAlignment(0);
      lblNeChnl_13.setText("13");
      lblNeChnl_13.setVisible(true);
      Frame1.add(lblNeChnl_13,
                 new com.jgoodies.forms.layout.
                 CellConstraints("16, 9, 1, 1, fill, center"));
      lblNeChnl_12.setName("lblNeChnl_12");
      lblNeChnl_12.setHorizontalAlignment(0);
      lblNeChnl_12.setText("12");
      lblNeChnl_12.setVisible(true);
      Frame1.add(lblNeChnl_12,
                 new com.jgoodies.forms.layout.
                 CellConstraints("14, 17, 1, 1, fill, center"));
      lblNeChnl_11.setName("lblNeChnl_11");
      lblNeChnl_11.setHorizontalAlignment(0);
      lblNeChnl_11.setText("11");
      lblNeChnl_11.setVisible(true);
      Frame1.add(lblNeChnl_11,
                 new com.jgoodies.forms.layout.
                 CellConstraints("14, 9, 1, 1, fill, center"));
      lblNeChnl_10.setName("lblNeChnl_10");
      lblNeChnl_10.setHorizontalAlignment(0);
      lblNeChnl_10.setText("10");
      lblNeChnl_10.setVisible(true);
      Frame1.add(lblNeChnl_10,
                 new com.jgoodies.forms.layout.
                 CellConstraints("12, 17, 1, 1, fill, center"));
      lblNeChnl_9.setName("lblNeChnl_9");
      lblNeChnl_9.setHorizontalAlignment(0);
      lblNeChnl_9.setText("9");
      lblNeChnl_9.setVisible(true);
      Frame1.add(lblNeChnl_9,
                 new com.jgoodies.forms.layout.
                 CellConstraints("12, 9, 1, 1, fill, center"));
      lblNeChnl_8.setName("lblNeChnl_8");
      lblNeChnl_8.setHorizontalAlignment(0);
      lblNeChnl_8.setText("8");
      lblNeChnl_8.setVisible(true);
      Frame1.add(lblNeChnl_8,
                 new com.jgoodies.forms.layout.
                 CellConstraints("10, 17, 1, 1, fill, center"));
      lblNeChnl_7.setName("lblNeChnl_7");
      lblNeChnl_7.setHorizontalAlignment(0);
      lblNeChnl_7.setText("7");
      lblNeChnl_7.setVisible(true);
      Frame1.add(lblNeChnl_7,
                 new com.jgoodies.forms.layout.
                 CellConstraints("10, 9, 1, 1, fill, center"));
      lblNeChnl_6.setName("lblNeChnl_6");
      lblNeChnl_6.setHorizontalAlignment(0);
      lblNeChnl_6.setText("6");
      lblNeChnl_6.setVisible(true);
      Frame1.add(lblNeChnl_6,
                 new com.jgoodies.forms.layout.
                 CellConstraints("8, 17, 1, 1, fill, center"));
      lblNeChnl_5.setName("lblNeChnl_5");
      lblNeChnl_5.setHorizontalAlignment(0);
      lblNeChnl_5.setText("5");
      lblNeChnl_5.setVisible(true);
      Frame1.add(lblNeChnl_5,
                 new com.jgoodies.forms.layout.
                 CellConstraints("8, 9, 1, 1, fill, center"));
      lblNeChnl_4.setName("lblNeChnl_4");
      lblNeChnl_4.setHorizontalAlignment(0);
      lblNeChnl_4.setText("4");
      lblNeChnl_4.setVisible(true);
      Frame1.add(lblNeChnl_4,
                 new com.jgoodies.forms.layout.
                 CellConstraints("6, 17, 1, 1, fill, center"));
      lblNeChnl_3.setName("lblNeChnl_3");
      lblNeChnl_3.setHorizontalAlignment(0);
      lblNeChnl_3.setText("3");
      lblNeChnl_3.setVisible(true);
      Frame1.add(lblNeChnl_3,
                 new com.jgoodies.forms.layout.
                 CellConstraints("6, 9, 1, 1, fill, center"));
      lblNeChnl_2.setName("lblNeChnl_2");
      lblNeChnl_2.setHorizontalAlignment(0);
      lblNeChnl_2.setText("2");
      lblNeChnl_2.setVisible(true);
      Frame1.add(lblNeChnl_2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("4, 17, 1, 1, fill, center"));
      lblNeChnl_1.setName("lblNeChnl_1");
      lblNeChnl_1.setHorizontalAlignment(0);
      lblNeChnl_1.setText("1");
      lblNeChnl_1.setVisible(true);
      Frame1.add(lblNeChnl_1,
                 new com.jgoodies.forms.layout.
                 CellConstraints("4, 9, 1, 1, fill, center"));
      // Row caption for the first left button row, in the growing caption column.
      lblNE_3.setName("lblNE_3");
      lblNE_3.setHorizontalAlignment(0);
      lblNE_3.setText("Equipped");
      lblNE_3.setVisible(true);
      Frame1.add(lblNE_3,
                 new com.jgoodies.forms.layout.
                 CellConstraints("2, 11, 1, 1, fill, center"));
      // Right encoding combo box in columns 27 to 36 of row 19, hidden until adjust_lim_specific
      // shows the right side's encoding.
      cmb_RightE1Encoding.setName("cmb_RightE1Encoding");
      cmb_RightE1Encoding.removeAllItems();
      Frame1.add(cmb_RightE1Encoding,
                 new com.jgoodies.forms.layout.
                 CellConstraints(
          27, 19, 10, 1, CellConstraints.FILL, CellConstraints.CENTER));
      cmb_RightE1Encoding.setTabOrder(124);
      cmb_RightE1Encoding.setText("Combo1");
      cmb_RightE1Encoding.setVisible(false);
      // Fe panels mirror the Ne blocks with their own background value, in odd columns 25 to 39 of
      // the same rows 11 and 15.
      sspnl_Fe_2.setName("sspnl_Fe_2");
      VbLabel.initSSPanel(sspnl_Fe_2);
      sspnl_Fe_2.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_2.setOuterBorder(1);
      sspnl_Fe_2.setVisible(true);
      sspnl_Fe_2.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_2.setName("sscmd_Fe_2");
      sspnl_Fe_2.add(sscmd_Fe_2);
      Frame1.add(sspnl_Fe_2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("25, 15, 1, 1, fill, fill"));
      sscmd_Fe_2.setVisible(true);
      sscmd_Fe_2.setLocation(0, 8);
      sscmd_Fe_2.setSize(19, 19);
      sspnl_Fe3.setName("sspnl_Fe3");
      VbLabel.initSSPanel(sspnl_Fe3);
      sspnl_Fe3.setBackground(new Color(0xC0FFFF));
      sspnl_Fe3.setOuterBorder(1);
      sspnl_Fe3.setVisible(true);
      sspnl_Fe3.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_3.setName("sscmd_Fe_3");
      sspnl_Fe3.add(sscmd_Fe_3);
      Frame1.add(sspnl_Fe3,
                 new com.jgoodies.forms.layout.
                 CellConstraints("27, 11, 1, 1, fill, fill"));
      sscmd_Fe_3.setForeground(java.awt.Color.yellow);
      sscmd_Fe_3.setVisible(true);
      sscmd_Fe_3.setLocation(0, 8);
      sscmd_Fe_3.setSize(19, 19);
      sspnl_Fe_4.setName("sspnl_Fe_4");
      VbLabel.initSSPanel(sspnl_Fe_4);
      sspnl_Fe_4.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_4.setOuterBorder(1);
      sspnl_Fe_4.setVisible(true);
      sspnl_Fe_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_4.setName("sscmd_Fe_4");
      sspnl_Fe_4.add(sscmd_Fe_4);
      Frame1.add(sspnl_Fe_4,
                 new com.jgoodies.forms.layout.
                 CellConstraints("27, 15, 1, 1, fill, fill"));
      sscmd_Fe_4.setVisible(true);
      sscmd_Fe_4.setLocation(0, 8);
      sscmd_Fe_4.setSize(19, 19);
      sspnl_Fe_5.setName("sspnl_Fe_5");
      VbLabel.initSSPanel(sspnl_Fe_5);
      sspnl_Fe_5.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_5.setOuterBorder(1);
      sspnl_Fe_5.setVisible(true);
      sspnl_Fe_5.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_5.setName("sscmd_Fe_5");
      sspnl_Fe_5.add(sscmd_Fe_5);
      Frame1.add(sspnl_Fe_5,
                 new com.jgoodies.forms.layout.
                 CellConstraints("29, 11, 1, 1, fill, fill"));
      sscmd_Fe_5.setVisible(true);
      sscmd_Fe_5.setLocation(0, 8);
      sscmd_Fe_5.setSize(19, 19);
      sspnl_Fe_6.setName("sspnl_Fe_6");
      VbLabel.initSSPanel(sspnl_Fe_6);
      sspnl_Fe_6.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_6.setOuterBorder(1);
      sspnl_Fe_6.setVisible(true);
      sspnl_Fe_6.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_6.setName("sscmd_Fe_6");
      sspnl_Fe_6.add(sscmd_Fe_6);
      Frame1.add(sspnl_Fe_6,
                 new com.jgoodies.forms.layout.
                 CellConstraints("29, 15, 1, 1, fill, fill"));
      sscmd_Fe_6.setVisible(true);
      sscmd_Fe_6.setLocation(0, 8);
      sscmd_Fe_6.setSize(19, 19);
      sspnl_Fe_7.setName("sspnl_Fe_7");
      VbLabel.initSSPanel(sspnl_Fe_7);
      sspnl_Fe_7.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_7.setOuterBorder(1);
      sspnl_Fe_7.setVisible(true);
      sspnl_Fe_7.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_7.setName("sscmd_Fe_7");
      sspnl_Fe_7.add(sscmd_Fe_7);
      Frame1.add(sspnl_Fe_7,
                 new com.jgoodies.forms.layout.
                 CellConstraints("31, 11, 1, 1, fill, fill"));
      sscmd_Fe_7.setVisible(true);
      sscmd_Fe_7.setLocation(0, 8);
      sscmd_Fe_7.setSize(19, 19);
      sspnl_Fe_8.setName("sspnl_Fe_8");
      VbLabel.initSSPanel(sspnl_Fe_8);
      sspnl_Fe_8.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_8.setOuterBorder(1);
      sspnl_Fe_8.setVisible(true);
      sspnl_Fe_8.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_8.setName("sscmd_Fe_8");
      sspnl_Fe_8.add(sscmd_Fe_8);
      Frame1.add(sspnl_Fe_8,
                 new com.jgoodies.forms.layout.
                 CellConstraints("31, 15, 1, 1, fill, fill"));
      sscmd_Fe_8.setVisible(true);
      sscmd_Fe_8.setLocation(0, 8);
      sscmd_Fe_8.setSize(19, 19);
      sspnl_Fe_9.setName("sspnl_Fe_9");
      VbLabel.initSSPanel(sspnl_Fe_9);
      sspnl_Fe_9.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_9.setOuterBorder(1);
      sspnl_Fe_9.setVisible(true);
      sspnl_Fe_9.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_9.setName("sscmd_Fe_9");
      sspnl_Fe_9.add(sscmd_Fe_9);
      Frame1.add(sspnl_Fe_9,
                 new com.jgoodies.forms.layout.
                 CellConstraints("33, 11, 1, 1, fill, fill"));
      sscmd_Fe_9.setVisible(true);
      sscmd_Fe_9.setLocation(0, 8);
      sscmd_Fe_9.setSize(19, 19);
      sspnl_Fe_10.setName("sspnl_Fe_10");
      VbLabel.initSSPanel(sspnl_Fe_10);
      sspnl_Fe_10.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_10.setOuterBorder(1);
      sspnl_Fe_10.setVisible(true);
      sspnl_Fe_10.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_10.setName("sscmd_Fe_10");
      sspnl_Fe_10.add(sscmd_Fe_10);
      Frame1.add(sspnl_Fe_10,
                 new com.jgoodies.forms.layout.
                 CellConstraints("33, 15, 1, 1, fill, fill"));
      sscmd_Fe_10.setVisible(true);
      sscmd_Fe_10.setLocation(0, 8);
      sscmd_Fe_10.setSize(19, 19);
      sspnl_Fe_11.setName("sspnl_Fe_11");
      VbLabel.initSSPanel(sspnl_Fe_11);
      sspnl_Fe_11.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_11.setOuterBorder(1);
      sspnl_Fe_11.setVisible(true);
      sspnl_Fe_11.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_11.setName("sscmd_Fe_11");
      sspnl_Fe_11.add(sscmd_Fe_11);
      Frame1.add(sspnl_Fe_11,
                 new com.jgoodies.forms.layout.
                 CellConstraints("35, 11, 1, 1, fill, fill"));
      sscmd_Fe_11.setVisible(true);
      sscmd_Fe_11.setLocation(0, 8);
      sscmd_Fe_11.setSize(19, 19);
      sspnl_Fe_12.setName("sspnl_Fe_12");
      VbLabel.initSSPanel(sspnl_Fe_12);
      sspnl_Fe_12.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_12.setOuterBorder(1);
      sspnl_Fe_12.setVisible(true);
      sspnl_Fe_12.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_12.setName("sscmd_Fe_12");
      sspnl_Fe_12.add(sscmd_Fe_12);
      Frame1.add(sspnl_Fe_12,
                 new com.jgoodies.forms.layout.
                 CellConstraints("35, 15, 1, 1, fill, fill"));
      sscmd_Fe_12.setVisible(true);
      sscmd_Fe_12.setLocation(0, 8);
      sscmd_Fe_12.setSize(19, 19);
      sspnl_Fe_13.setName("sspnl_Fe_13");
      VbLabel.initSSPanel(sspnl_Fe_13);
      sspnl_Fe_13.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_13.setOuterBorder(1);
      sspnl_Fe_13.setVisible(true);
      sspnl_Fe_13.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_13.setName("sscmd_Fe_13");
      sspnl_Fe_13.add(sscmd_Fe_13);
      Frame1.add(sspnl_Fe_13,
                 new com.jgoodies.forms.layout.
                 CellConstraints("37, 11, 1, 1, fill, fill"));
      sscmd_Fe_13.setVisible(true);
      sscmd_Fe_13.setLocation(0, 8);
      sscmd_Fe_13.setSize(19, 19);
      sspnl_Fe_14.setName("sspnl_Fe_14");
      VbLabel.initSSPanel(sspnl_Fe_14);
      sspnl_Fe_14.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_14.setOuterBorder(1);
      sspnl_Fe_14.setVisible(true);
      sspnl_Fe_14.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_14.setName("sscmd_Fe_14");
      sspnl_Fe_14.add(sscmd_Fe_14);
      Frame1.add(sspnl_Fe_14,
                 new com.jgoodies.forms.layout.
                 CellConstraints("37, 15, 1, 1, fill, fill"));
      sscmd_Fe_14.setVisible(true);
      sscmd_Fe_14.setLocation(0, 8);
      sscmd_Fe_14.setSize(19, 19);
      sspnl_Fe_15.setName("sspnl_Fe_15");
      VbLabel.initSSPanel(sspnl_Fe_15);
      sspnl_Fe_15.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_15.setOuterBorder(1);
      sspnl_Fe_15.setVisible(true);
      sspnl_Fe_15.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_15.setName("sscmd_Fe_15");
      sspnl_Fe_15.add(sscmd_Fe_15);
      Frame1.add(sspnl_Fe_15,
                 new com.jgoodies.forms.layout.
                 CellConstraints("39, 11, 1, 1, fill, fill"));
      sscmd_Fe_15.setVisible(true);
      sscmd_Fe_15.setLocation(0, 8);
      sscmd_Fe_15.setSize(19, 19);
      sspnl_Fe_16.setName("sspnl_Fe_16");
      VbLabel.initSSPanel(sspnl_Fe_16);
      sspnl_Fe_16.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_16.setOuterBorder(1);
      sspnl_Fe_16.setVisible(true);
      sspnl_Fe_16.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_16.setName("sscmd_Fe_16");
      sspnl_Fe_16.add(sscmd_Fe_16);
      Frame1.add(sspnl_Fe_16,
                 new com.jgoodies.forms.layout.
                 CellConstraints("39, 15, 1, 1, fill, fill"));
      sscmd_Fe_16.setVisible(true);
      sscmd_Fe_16.setLocation(0, 8);
      sscmd_Fe_16.setSize(19, 19);
      // Right All toggle in column 41, row 13, mirroring sspnl_Ne_All on the left.
      sspnl_Fe_All.setName("sspnl_Fe_All");
      VbLabel.initSSPanel(sspnl_Fe_All);
      sspnl_Fe_All.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_All.setOuterBorder(1);
      sspnl_Fe_All.setVisible(true);
      sspnl_Fe_All.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_All.setName("sscmd_Fe_All");
      sspnl_Fe_All.add(sscmd_Fe_All);
      Frame1.add(sspnl_Fe_All,
                 new com.jgoodies.forms.layout.
                 CellConstraints("41, 13, 1, 1, fill, fill"));
      sscmd_Fe_All.setVisible(true);
      sscmd_Fe_All.setLocation(0, 8);
      sscmd_Fe_All.setSize(19, 19);
      sspnl_Fe_1.setName("sspnl_Fe_1");
      VbLabel.initSSPanel(sspnl_Fe_1);
      sspnl_Fe_1.setBackground(new Color(0xC0FFFF));
      sspnl_Fe_1.setOuterBorder(1);
      sspnl_Fe_1.setVisible(true);
      sspnl_Fe_1.setFont(new Font("SansSerif", Font.PLAIN, 12));
      sscmd_Fe_1.setName("sscmd_Fe_1");
      sspnl_Fe_1.add(sscmd_Fe_1);
      Frame1.add(sspnl_Fe_1,
                 new com.jgoodies.forms.layout.
                 CellConstraints("25, 11, 1, 1, fill, fill"));
      sscmd_Fe_1.setVisible(true);
      sscmd_Fe_1.setLocation(0, 8);
      sscmd_Fe_1.setSize(19, 19);
      lbl_RightE1Encoding.setName("lbl_RightE1Encoding");
      lbl_RightE1Encoding.setHorizontalAlignment(4);
      lbl_RightE1Encoding.setText("E1 Encoding");
      lbl_RightE1Encoding.setVisible(false);
      Frame1.add(lbl_RightE1Encoding,
                 new com.jgoodies.forms.layout.
                 CellConstraints("23, 19, 3, 1, fill, center"));
      lblFE_2.setName("lblFE_2");
      lblFE_2.setHorizontalAlignment(0);
      lblFE_2.setText("Equipped");
      lblFE_2.setVisible(true);
      Frame1.add(lblFE_2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("23, 11, 1, 1, fill, center"));
      lblFeChnl_1.setName("lblFeChnl_1");
      lblFeChnl_1.setHorizontalAlignment(0);
      lblFeChnl_1.setText("1");
      lblFeChnl_1.setVisible(true);
      Frame1.add(lblFeChnl_1,
                 new com.jgoodies.forms.layout.
                 CellConstraints("25, 9, 1, 1, fill, center"));
      lblFeChnl_2.setName("lblFeChnl_2");
      lblFeChnl_2.setHorizontalAlignment(0);
      lblFeChnl_2.setText("2");
      lblFeChnl_2.setVisible(true);
      Frame1.add(lblFeChnl_2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("25, 17, 1, 1, fill, center"));
      lblFeChnl_3.setName("lblFeChnl_3");
      lblFeChnl_3.setHorizontalAlignment(0);
      lblFeChnl_3.setText("3");
      lblFeChnl_3.setVisible(true);
      Frame1.add(lblFeChnl_3,
                 new com.jgoodies.forms.layout.
                 CellConstraints("27, 9, 1, 1, fill, center"));
      lblFeChnl_4.setName("lblFeChnl_4");
      lblFeChnl_4.setHorizontalAlignment(0);
      lblFeChnl_4.setText("4");
      lblFeChnl_4.setVisible(true);
      Frame1.add(lblFeChnl_4,
                 new com.jgoodies.forms.layout.
                 CellConstraints("27, 17, 1, 1, fill, center"));
      lblFeChnl_5.setName("lblFeChnl_5");
      lblFeChnl_5.setHorizontalAlignment(0);
      lblFeChnl_5.setText("5");
      lblFeChnl_5.setVisible(true);
      Frame1.add(lblFeChnl_5,
                 new com.jgoodies.forms.layout.
                 CellConstraints("29, 9, 1, 1, fill, center"));
      lblFeChnl_6.setName("lblFeChnl_6");
      lblFeChnl_6.setHorizontalAlignment(0);
      lblFeChnl_6.setText("6");
      lblFeChnl_6.setVisible(true);
      Frame1.add(lblFeChnl_6,
                 new com.jgoodies.forms.layout.
                 CellConstraints("29, 17, 1, 1, fill, center"));
      lblFeChnl_7.setName("lblFeChnl_7");
      lblFeChnl_7.setHorizontalAlignment(0);
      lblFeChnl_7.setText("7");
      lblFeChnl_7.setVisible(true);
      Frame1.add(lblFeChnl_7,
                 new com.jgoodies.forms.layout.
                 CellConstraints("31, 9, 1, 1, fill, center"));
      lblFeChnl_8.setName("lblFeChnl_8");
      lblFeChnl_8.setHorizontalAlignment(0);
      lblFeChnl_8.setText("8");
      lblFeChnl_8.setVisible(true);
      Frame1.add(lblFeChnl_8,
                 new com.jgoodies.forms.layout.
                 CellConstraints("31, 17, 1, 1, fill, center"));
      lblFeChnl_9.setName("lblFeChnl_9");
      lblFeChnl_9.setHorizontalAlignment(0);
      lblFeChnl_9.setText("9");
      lblFeChnl_9.setVisible(true);
      Frame1.add(lblFeChnl_9,
                 new com.jgoodies.forms.layout.
                 CellConstraints("33, 9, 1, 1, fill, center"));
      lblFeChnl_10.setName("lblFeChnl_10");
      lblFeChnl_10.setHorizontalAlignment(0);
      lblFeChnl_10.setText("10");
      lblFeChnl_10.setVisible(true);
      Frame1.add(lblFeChnl_10,
                 new com.jgoodies.forms.layout.
                 CellConstraints("33, 17, 1, 1, fill, center"));
      lblFeChnl_11.setName("lblFeChnl_11");
      lblFeChnl_11.setHorizontalAlignment(0);
      lblFeChnl_11.setText("11");
      lblFeChnl_11.setVisible(true);
      Frame1.add(lblFeChnl_11,
                 new com.jgoodies.forms.layout.
                 CellConstraints("35, 9, 1, 1, fill, center"));
      lblFeChnl_12.setName("lblFeChnl_12");
      lblFeChnl_12.setHorizontalAlignment(0);
      lblFeChnl_12.setText("12");
      lblFeChnl_12.setVisible(true);
      Frame1.add(lblFeChnl_12,
                 new com.jgoodies.forms.layout.
                 CellConstraints("35, 17, 1, 1, fill, center"));
      lblFeChnl_13.setName("lblFeChnl_13");
      lblFeChnl_13.setHorizontalAlignment(0);
      lblFeChnl_13.setText("13");
      lblFeChnl_13.setVisible(true);
      Frame1.add(lblFeChnl_13,
                 new com.jgoodies.forms.layout.
                 CellConstraints("37, 9, 1, 1, fill, center"));
      lblFeChnl_14.setName("lblFeChnl_14");
      lblFeChnl_14.setHorizontalAlignment(0);
      lblFeChnl_14.setText("14");
      lblFeChnl_14.setVisible(true);
      Frame1.add(lblFeChnl_14,
                 new com.jgoodies.forms.layout.
                 CellConstraints("37, 17, 1, 1, fill, center"));
      lblFeChnl_15.setName("lblFeChnl_15");
      lblFeChnl_15.setHorizontalAlignment(0);
      lblFeChnl_15.setText("15");
      lblFeChnl_15.setVisible(true);
      Frame1.add(lblFeChnl_15,
                 new com.jgoodies.forms.layout.
                 CellConstraints("39, 9, 1, 1, fill, center"));
      lblFeChnl_16.setName("lblFeChnl_16");
      lblFeChnl_16.setHorizontalAlignment(0);
      lblFeChnl_16.setText("16");
      lblFeChnl_16.setVisible(true);
      Frame1.add(lblFeChnl_16,
                 new com.jgoodies.forms.layout.
                 CellConstraints("39, 17, 1, 1, fill, center"));
      lblFeChnl_0.setName("lblFeChnl_0");
      lblFeChnl_0.setHorizontalAlignment(4);
      lblFeChnl_0.setText("ALL");
      lblFeChnl_0.setVisible(true);
      Frame1.add(lblFeChnl_0,
                 new com.jgoodies.forms.layout.
                 CellConstraints("41, 11, 1, 1, center, center"));
      // The right installed and configured type labels span columns 27 to 36 in rows 5 and 7,
      // matching the left pair in columns 6 to 15.
      lbl_FeLimTypeInstalled.setName("lbl_FeLimTypeInstalled");
      Frame1.add(lbl_FeLimTypeInstalled,
                 new com.jgoodies.forms.layout.
                 CellConstraints(
          27, 5, 10, 1, CellConstraints.FILL, CellConstraints.CENTER));
      lbl_FeLimTypeInstalled.setBackground(new Color(0xC0FFFF));
      lbl_FeLimTypeInstalled.setOutlined(true);
      lbl_FeLimTypeInstalled.setVisible(true);
      Label1.setName("Label1");
      Label1.setHorizontalAlignment(4);
      Label1.setText("Installed Type");
      Label1.setVisible(true);
      Frame1.add(Label1,
                 new com.jgoodies.forms.layout.
                 CellConstraints("23, 5, 3, 1, fill, center"));
      Label2.setName("Label2");
      Label2.setHorizontalAlignment(4);
      Label2.setText("Configured Type");
      Label2.setVisible(true);
      Frame1.add(Label2,
                 new com.jgoodies.forms.layout.
                 CellConstraints("23, 7, 3, 1, fill, center"));
      lbl_NeLimTypeConfig.setName("lbl_NeLimTypeConfig");
      Frame1.add(lbl_NeLimTypeConfig,
                 new com.jgoodies.forms.layout.
                 CellConstraints(
          6, 7, 10, 1, CellConstraints.FILL, CellConstraints.CENTER));
      lbl_NeLimTypeConfig.setBackground(new Color(0xC0FFFF));
      lbl_NeLimTypeConfig.setOutlined(true);
      lbl_NeLimTypeConfig.setVisible(true);
      lbl_FeLimTypeConfig.setName("lbl_FeLimTypeConfig");
      Frame1.add(lbl_FeLimTypeConfig,
                 new com.jgoodies.forms.layout.
                 CellConstraints(
          27, 7, 10, 1, CellConstraints.FILL, CellConstraints.CENTER));
      lbl_FeLimTypeConfig.setBackground(new Color(0xC0FFFF));
      lbl_FeLimTypeConfig.setOutlined(true);
      lbl_FeLimTypeConfig.setVisible(true);
      // Each tab control gets four tab pages with no layout manager, matching the four forms
      // Form_Load builds; the pages themselves hold no widgets.
      tab_right_Tab0.setName("tab_right_Tab0");
      tab_right.addTab("Tab 0", tab_right_Tab0);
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
      tab_left_Tab0.setName("tab_left_Tab0");
      tab_left.addTab("Tab 0", tab_left_Tab0);
      tab_left_Tab0.setLayout(null);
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
      // The left tab control covers columns 1 to 21 and rows 2 to 19, the same cells as the left
      // widgets. Those widgets were added to Frame1 first, so they sit earlier in Frame1's
      // component order and Swing paints them above the tab control.
      Frame1.add(tab_left,
                 new com.jgoodies.forms.layout.
                 CellConstraints("1, 2, 21, 18, fill, fill"));
      tab_left.setIconAt(0, img);
      tab_left.setVisible(true);
      tab_right.setName("tab_right");
      Frame1.add(tab_right,
                 new com.jgoodies.forms.layout.
                 CellConstraints("22, 2, 21, 18, fill, fill"));
      tab_right.setIconAt(0, img);
      tab_right.setVisible(true);
      // getPanel builds the button row on this first call; right alignment keeps it at its
      // preferred width at the lower right.
      add(getPanel(), new com.jgoodies.forms.layout.CellConstraints(
          "1, 2, 1, 1, right, fill"));
    }
    catch (Exception e) {
      Err.set(e, "frmCfgLim1");
    }
  }

  /**
   * Settles which LIM, 1 or 2, this window shows. A negative argument means FormName and WindowArg
   * are read from the data dictionary and the saved window coordinates are restored; a
   * non-negative one is used as given. WindowArg 2 gives my_lim 2 and the title "Configuration /
   * LIM B Tributaries", while 0 or 7 falls back to LIM A.
   */
  public void SetArg(int new_arg) {
    try {
      if (new_arg < 0) {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().
            toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().
            toInt();
      }
      else {
        my_window_arg = new_arg;
      }
      if (my_window_arg != 1 && my_window_arg != 2) {
        my_lim = 1;
      }
      else {
        my_lim = my_window_arg;
      }
      // Normalizes the stored argument so the tag matches the LIM shown; a window name X with
      // argument 7 yields the tag "X:1".
      my_window_arg = my_lim;
      setTag(new Variant(my_window_name + ":" + my_window_arg));
      setTitle("Configuration / " + (my_lim == 1 ? "LIM A" : "LIM B") +
               " Tributaries");
      // Coordinates are loaded only on the data-dictionary path; a caller passing an explicit
      // number keeps the location set in jbInit.
      if (new_arg < 0) {
        EM_Support.getFormCoordinates(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "SetArg");
    }
  }

  /**
   * Sets up the dialog in a fixed order. SetArg runs first because my_lim feeds every lookup
   * below; then come the encoding list and both control lists, then the manager, radio tab and
   * selector helpers, then four forms, and last the radio tab bindings. Errors are recorded
   * through Err.set, and the frame is packed even when loading fails partway.
   */
  @Override
  public void Form_Load() {
    try {
      int i = 0;
      int trib_index = 0;
      IL_Form new_form = null;
      String screen_name = "";
      PL_Element equip_all_obj = null;
      SetArg( -1);
      // Gives "TribConfig:2" for LIM B; both selectors and both radio tabs are bound under this
      // string.
      screen_name = "TribConfig" + ":" + my_lim;
      // The encoding list and both control lists are cleared before refilling, so a repeated load
      // adds no duplicate keys.
      my_e1_encode_list.Clear();
      my_e1_encode_list.Add(new Variant(1), "HDB3");
      my_e1_encode_list.Add(new Variant(2), "AMI");
      // The left list points the keys at the Ne widgets and the right list at the Fe widgets, so
      // the same form can appear on either side. Only TribEquip_1 to 16 and TribEquip_All are
      // keyed, although each form binds 32 tributary items.
      my_left_controls.Clear();
      my_left_controls.AddObject(lbl_NeLimTypeInstalled, "LimTypeInstalled");
      my_left_controls.AddObject(lbl_NeLimTypeConfig, "LimTypeConfig");
      my_left_controls.AddObject(sscmd_Ne_1, "TribEquip_1");
      my_left_controls.AddObject(sscmd_Ne_2, "TribEquip_2");
      my_left_controls.AddObject(sscmd_Ne_3, "TribEquip_3");
      my_left_controls.AddObject(sscmd_Ne_4, "TribEquip_4");
      my_left_controls.AddObject(sscmd_Ne_5, "TribEquip_5");
      my_left_controls.AddObject(sscmd_Ne_6, "TribEquip_6");
      my_left_controls.AddObject(sscmd_Ne_7, "TribEquip_7");
      my_left_controls.AddObject(sscmd_Ne_8, "TribEquip_8");
      my_left_controls.AddObject(sscmd_Ne_9, "TribEquip_9");
      my_left_controls.AddObject(sscmd_Ne_10, "TribEquip_10");
      my_left_controls.AddObject(sscmd_Ne_11, "TribEquip_11");
      my_left_controls.AddObject(sscmd_Ne_12, "TribEquip_12");
      my_left_controls.AddObject(sscmd_Ne_13, "TribEquip_13");
      my_left_controls.AddObject(sscmd_Ne_14, "TribEquip_14");
      my_left_controls.AddObject(sscmd_Ne_15, "TribEquip_15");
      my_left_controls.AddObject(sscmd_Ne_16, "TribEquip_16");
      my_left_controls.AddObject(sscmd_Ne_All, "TribEquip_All");
      my_left_controls.AddObject(cmb_LeftE1Encoding, "E1Encoding");
      my_right_controls.Clear();
      my_right_controls.AddObject(lbl_FeLimTypeInstalled, "LimTypeInstalled");
      my_right_controls.AddObject(lbl_FeLimTypeConfig, "LimTypeConfig");
      my_right_controls.AddObject(sscmd_Fe_1, "TribEquip_1");
      my_right_controls.AddObject(sscmd_Fe_2, "TribEquip_2");
      my_right_controls.AddObject(sscmd_Fe_3, "TribEquip_3");
      my_right_controls.AddObject(sscmd_Fe_4, "TribEquip_4");
      my_right_controls.AddObject(sscmd_Fe_5, "TribEquip_5");
      my_right_controls.AddObject(sscmd_Fe_6, "TribEquip_6");
      my_right_controls.AddObject(sscmd_Fe_7, "TribEquip_7");
      my_right_controls.AddObject(sscmd_Fe_8, "TribEquip_8");
      my_right_controls.AddObject(sscmd_Fe_9, "TribEquip_9");
      my_right_controls.AddObject(sscmd_Fe_10, "TribEquip_10");
      my_right_controls.AddObject(sscmd_Fe_11, "TribEquip_11");
      my_right_controls.AddObject(sscmd_Fe_12, "TribEquip_12");
      my_right_controls.AddObject(sscmd_Fe_13, "TribEquip_13");
      my_right_controls.AddObject(sscmd_Fe_14, "TribEquip_14");
      my_right_controls.AddObject(sscmd_Fe_15, "TribEquip_15");
      my_right_controls.AddObject(sscmd_Fe_16, "TribEquip_16");
      my_right_controls.AddObject(sscmd_Fe_All, "TribEquip_All");
      my_right_controls.AddObject(cmb_RightE1Encoding, "E1Encoding");
      // The OK, Cancel and Apply buttons go only to the manager; this class has no click handlers
      // of its own for them.
      my_form_mgr = new IL_FormMgr();
      my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
      // Going through the setters registers this class as listener on each new helper before any
      // Bind call below can raise an event.
      setmy_left_radio_tab(new IL_RadioTab());
      setmy_right_radio_tab(new IL_RadioTab());
      setmy_left_selector(new IL_FormSelector());
      setmy_right_selector(new IL_FormSelector());
      // One form per index 1 to 4; that index is the first argument of every globalObject lookup
      // here, my_lim the second, and for tributary items the channel number the third.
      for (i = 1; i <= 4; i++) {
        equip_all_obj = EM_Global.DataDict.getItem("INT_TribEquipAll").globalObject(i,
            my_lim, 0);
        // The All element is reset on every load, to error id 2 and value "True", before any form
        // binds it.
        equip_all_obj.setErrorId(2);
        equip_all_obj.setValue(new Variant("True"));
        new_form = new IL_Form();
        // All four forms share the one manager and the one flash timer.
        new_form.Bind(my_form_mgr, tmrFlashRate);
        // Items are bound with null widget arguments; in this class the only links to actual
        // widgets are the name-keyed control lists passed to the selectors below. Both type labels
        // use EM_Global.EM_LimTypeList as their list.
        new_form.BindLabel(
            "LimTypeInstalled",
            (IL_Label) null,
            (VbLabel) null,
            EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i,
            my_lim, 0),
            EM_Global.EM_LimTypeList);
        new_form.BindLabel("LimTypeConfig",
                           (IL_Label) null,
                           (VbLabel) null,
                           EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i,
            my_lim, 0), EM_Global.EM_LimTypeList);

        // Binds 32 tributary toggles although each side has 16 widgets; adjust_buttons hides every
        // index above the reported maximum.
        for (trib_index = 1; trib_index <= 32; trib_index++) {
          new_form.BindToggleButton(
              "TribEquip_" + String.valueOf(trib_index),
              (IL_ToggleButton) null,
              (CommandButton) null,
              EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped")
              .globalObject(i, my_lim, trib_index),
              imglst_LimEquipBtn,
              null);
        }

        // Bound to equip_all_obj from above; its value events reach change_all once a selector
        // activates this form and the matching setter registers it.
        new_form.BindToggleButton("TribEquip_All",
                                  (IL_ToggleButton) null,
                                  (CommandButton) null,
                                  equip_all_obj,
                                  imglst_LimEquipBtn,
                                  null);

        // Unlike the other lookups, this one passes 1 as the third index; the choices come from
        // the shared my_e1_encode_list.
        new_form.BindComboBox(
            "E1Encoding", (IL_ComboBox) null,
            (ComboBox) null,
            EM_Global.DataDict.getItem("mnPrTribE1ConfLineType").globalObject(i,
            my_lim, 1),
            my_e1_encode_list);
        //hides combobox by default
        new_form.getItem("E1Encoding").setIsHidden(true);

        // Neither control list has a hidden_MaxTribs key, so this item gets no widget; it serves
        // adjust_buttons and change_all as the source of the tributary count.
        new_form.
            BindLabel("hidden_MaxTribs",
                      (IL_Label) null,
                      (VbLabel) null,
                      EM_Global.DataDict.getItem("SIM_LimMaxTributaries")
                      .globalObject(i, my_lim, 0),
                      (IL_List) null);

        // The same form goes into both selectors under index i, with 5 passed as given; only the
        // control lists differ between the two calls.
        getmy_left_selector().Bind(i, screen_name, new_form,
                                   5,
                                   my_left_controls,
                                   null);
        getmy_right_selector().Bind(i, screen_name, new_form,
                                    5,
                                    my_right_controls,
                                    null);

      }
      // Radio tabs are bound only after all four forms sit in the selectors, and each is then tied
      // to its own selector under the same screen name.
      getmy_left_radio_tab().Bind(tab_left, txt_LeftRadioName, 2);
      getmy_right_radio_tab().Bind(tab_right, txt_RightRadioName, 2);
      getmy_left_radio_tab().BindSelector(getmy_left_selector(), screen_name);
      getmy_right_radio_tab().BindSelector(getmy_right_selector(), screen_name);
      // The left radio tab selects 1 and the right selects 2, so the two panes do not start on the
      // same index.
      getmy_left_radio_tab().SelectRadio(1);
      getmy_right_radio_tab().SelectRadio(2);
      // Each radio tab learns of the other only after both have made their first selection.
      getmy_left_radio_tab().BindMate(getmy_right_radio_tab());
      getmy_right_radio_tab().BindMate(getmy_left_radio_tab());
    }
    catch (Exception e) {
      Err.set(e, "Form_Load");
    }
    // Outside the try, so the frame is sized even after a load error.
    getInternalFrame().pack();
  }

  /**
   * Tears down in an order that undoes Form_Load. The timer stops first and the six tracked
   * elements are set to null so this class stops listening to them. Then the manager, both radio
   * tabs and both selectors are unbound and dropped, and the window position is saved last. The
   * cancel argument is not read.
   */
  @Override
  public final void Form_Unload(int cancel) {
    try {
      tmrFlashRate.setEnabled(false);
      // Setting null through the setters unregisters this class from the last active forms' items
      // before those forms are unbound.
      setmy_left_trib_all( (IL_ToggleButton) null);
      setmy_right_trib_all( (IL_ToggleButton) null);
      setmy_left_max_tribs( (PL_Element) null);
      setmy_right_max_tribs( (PL_Element) null);
      setmy_left_lim_type( (PL_Element) null);
      setmy_right_lim_type( (PL_Element) null);
      // my_form_mgr is still null if Form_Load stopped before creating it; the resulting exception
      // goes to Err.set and skips the remaining steps, writeFormCoordinates included.
      my_form_mgr.Unbind();
      my_form_mgr = (IL_FormMgr) null;
      getmy_left_radio_tab().Unbind();
      setmy_left_radio_tab( (IL_RadioTab) null);
      getmy_right_radio_tab().Unbind();
      setmy_right_radio_tab( (IL_RadioTab) null);
      getmy_left_selector().Unbind();
      setmy_left_selector( (IL_FormSelector) null);
      getmy_right_selector().Unbind();
      setmy_right_selector( (IL_FormSelector) null);
      my_left_controls = (IL_List) null;
      my_right_controls = (IL_List) null;

      EM_Support.writeFormCoordinates(this);
    }
    catch (Exception e) {
      Err.set(e, "Form_Unload");
    }
  }

  /**
   * Shows or hides one side's tributary toggles and channel captions to match the form's
   * hidden_MaxTribs value. With max_tribs 8, the All toggle and ALL caption show (8 > 1), toggles
   * 1 to 8 show and 9 to 32 hide. With 1, only toggle 1 shows and All hides.
   */
  private void adjust_buttons(IL_Form cur_form,
                              boolean is_left) {
    try {
      int i = 0;
      int max_tribs = 0;
      boolean is_hidden = false;
      // The value is read only when the error id is 0; any other id counts as zero tributaries,
      // which hides every toggle and caption on that side.
      if (cur_form.getItem("hidden_MaxTribs").getElementId().getErrorId() == 0) {
        max_tribs = cur_form.getItem("hidden_MaxTribs").getElementId().getValue().
            toInt();
      }
      else {
        max_tribs = 0;
      }
      // A count of 0 or 1 hides the All toggle and its caption.
      is_hidden = (max_tribs <= 1);
      cur_form.getItem("TribEquip_All").setIsHidden(is_hidden);
      if (is_left) {
        lblNeChnl_0.setVisible(!is_hidden);
      }
      else {
        lblFeChnl_0.setVisible(!is_hidden);
      }
      // Runs to 32 to cover every bound item; the null checks let a caption lookup come back
      // empty, as for indexes above 16, without failing.
      for (i = 1; i <= 32; i++) {
        is_hidden = (max_tribs < i);
        cur_form.getItem("TribEquip_" + String.valueOf(i)).setIsHidden(is_hidden);
        if (is_left) {
          // Looks the caption up by the name jbInit gave it, such as lblNeChnl_3 for i = 3.
          VbLabel lbl = (VbLabel) getComponent("lblNeChnl_" + i);
          if (lbl != null) {
            lbl.setVisible(!is_hidden);
          }
        }
        else {
          VbLabel lbl = (VbLabel) getComponent("lblFeChnl_" + i);
          if (lbl != null) {
            lbl.setVisible(!is_hidden);
          }
        }
      }
    }
    catch (Exception e) {
      Err.set(e, "adjust_buttons");
    }
  }

  /**
   * From the form's configured type, decides whether the encoding combo box and its caption show,
   * and whether the caption reads E1 or DS1. A read error falls back to type 1, which is not among
   * the listed values and so hides both.
   */
  private void adjust_lim_specific(IL_Form cur_form,
                                   boolean is_left) {
    try {
      int i = 0;
      int lim_type = 0;
      boolean is_hidden = false;
      boolean is_e1 = false;
      if (cur_form.getItem("LimTypeConfig").getElementId().getErrorId() == 0) {
        lim_type = cur_form.getItem("LimTypeConfig").getElementId().getValue().toInt();
      }
      else {
        lim_type = 1;
      }

      // the configured LIM type selects E1 or DS1 encoding; other types hide it
      is_hidden = false;
      // Types 2, 3, 4, 5 and 17 select E1; 11, 12, 13, 14 and 16 select DS1; any other value hides
      // the encoding. Type 12, for example, gives is_e1 false, so the HDB3 key becomes B8ZS and
      // the caption reads "DS1 Encoding".
      if (lim_type == 2) {
        is_e1 = true;
      }
      else if (lim_type == 3) {
        is_e1 = true;
      }
      else if (lim_type == 4) {
        is_e1 = true;
      }
      else if (lim_type == 17) {
        is_e1 = true;
      }
      else if (lim_type == 5) {
        is_e1 = true;
      }
      else if (lim_type == 11) {
        is_e1 = false;
      }
      else if (lim_type == 12) {
        is_e1 = false;
      }
      else if (lim_type == 13) {
        is_e1 = false;
      }
      else if (lim_type == 16) {
        is_e1 = false;
      }
      else if (lim_type == 14) {
        is_e1 = false;
      }
      else {
        is_hidden = true;
      }

      cur_form.getItem("E1Encoding").setIsHidden(is_hidden);
      if (!is_hidden) {
        if (is_e1) {
          // The Exists checks make the rename happen only on a switch between the E1 and DS1
          // groups; moving between two E1 types leaves HDB3 in place. my_e1_encode_list is one
          // object bound into every form, so the rename shows on both sides.
          if (my_e1_encode_list.Exists(new Variant("B8ZS"))) {
            my_e1_encode_list.replaceKey("B8ZS", "HDB3");
          }
        }
        else {
          if (my_e1_encode_list.Exists(new Variant("HDB3"))) {
            my_e1_encode_list.replaceKey("HDB3", "B8ZS");
          }
        }
        if (is_left) {
          lbl_LeftE1Encoding.setText( (is_e1 ? "E1" : "DS1") + " Encoding");
          lbl_LeftE1Encoding.setVisible(true);
        }
        else {
          lbl_RightE1Encoding.setText( (is_e1 ? "E1" : "DS1") + " Encoding");
          lbl_RightE1Encoding.setVisible(true);
        }
      }
      else {
        if (is_left) {
          lbl_LeftE1Encoding.setVisible(false);
        }
        else {
          lbl_RightE1Encoding.setVisible(false);
        }
      }
    }
    catch (Exception e) {
      Err.set(e, "adjust_lim_specific");
    }
  }

  /**
   * Copies the All toggle's value to each tributary toggle from 1 up to the form's maximum and
   * calls SetChange only on those whose value differed. Toggles above the maximum keep their
   * value, and a read error on hidden_MaxTribs makes the count 0, so nothing changes. With a
   * maximum of 4, toggles 1 to 4 take All's value and 5 onward keep theirs.
   */
  private void change_all(IL_Form cur_form) {
    try {
      int i = 0;
      int max_tribs = 0;
      IL_ToggleButton cur_toggle = null;
      IL_ToggleButton all_toggle = null;
      if (cur_form.getItem("hidden_MaxTribs").getElementId().getErrorId() == 0) {
        max_tribs = cur_form.getItem("hidden_MaxTribs").getElementId().getValue().
            toInt();
      }
      else {
        max_tribs = 0;
      }
      all_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_All");
      for (i = 1; i <= max_tribs; i++) {
        cur_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_" + String.valueOf(i));
        // The comparison keeps SetChange from being called on toggles that already match.
        if (cur_toggle.getValue() != all_toggle.getValue()) {
          cur_toggle.setValue(all_toggle.getValue());
          cur_toggle.SetChange();
        }
      }
    }
    catch (Exception e) {
      Err.set(e, "change_all");
    }
  }

  /**
   * This getter and the ones below return the field as it stands.
   */
  public IL_ToggleButton getmy_left_trib_all() {
    IL_ToggleButton result = null;
    try {
      result = my_left_trib_all;
    }
    catch (Exception e) {
      Err.set(e, "getmy_left_trib_all");
    }
    return result;
  }

  /**
   * Moves the listener registration from the old toggle to the new one; passing null, as
   * Form_Unload does, only removes it. Every setmy_ setter below uses the same swap.
   */
  public void setmy_left_trib_all(IL_ToggleButton value) {
    try {
      if (my_left_trib_all != null) {
        my_left_trib_all.removeUserEventListener(this);
      }
      my_left_trib_all = value;
      if (my_left_trib_all != null) {
        my_left_trib_all.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_left_trib_all");
    }
  }

  public IL_ToggleButton getmy_right_trib_all() {
    IL_ToggleButton result = null;
    try {
      result = my_right_trib_all;
    }
    catch (Exception e) {
      Err.set(e, "getmy_right_trib_all");
    }
    return result;
  }

  public void setmy_right_trib_all(IL_ToggleButton value) {
    try {
      if (my_right_trib_all != null) {
        my_right_trib_all.removeUserEventListener(this);
      }
      my_right_trib_all = value;
      if (my_right_trib_all != null) {
        my_right_trib_all.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_right_trib_all");
    }
  }

  public PL_Element getmy_left_max_tribs() {
    PL_Element result = null;
    try {
      result = my_left_max_tribs;
    }
    catch (Exception e) {
      Err.set(e, "getmy_left_max_tribs");
    }
    return result;
  }

  /**
   * A selector activation calls this with the new form's element, so events from the previously
   * active form's element stop arriving here.
   */
  public void setmy_left_max_tribs(PL_Element value) {
    try {
      if (my_left_max_tribs != null) {
        my_left_max_tribs.removeUserEventListener(this);
      }
      my_left_max_tribs = value;
      if (my_left_max_tribs != null) {
        my_left_max_tribs.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_left_max_tribs");
    }
  }

  public PL_Element getmy_right_max_tribs() {
    PL_Element result = null;
    try {
      result = my_right_max_tribs;
    }
    catch (Exception e) {
      Err.set(e, "getmy_right_max_tribs");
    }
    return result;
  }

  public void setmy_right_max_tribs(PL_Element value) {
    try {
      if (my_right_max_tribs != null) {
        my_right_max_tribs.removeUserEventListener(this);
      }
      my_right_max_tribs = value;
      if (my_right_max_tribs != null) {
        my_right_max_tribs.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_right_max_tribs");
    }
  }

  public PL_Element getmy_left_lim_type() {
    PL_Element result = null;
    try {
      result = my_left_lim_type;
    }
    catch (Exception e) {
      Err.set(e, "getmy_left_lim_type");
    }
    return result;
  }

  /**
   * After the swap, only the active left form's LimTypeConfig element reaches
   * my_left_lim_type_Change.
   */
  public void setmy_left_lim_type(PL_Element value) {
    try {
      if (my_left_lim_type != null) {
        my_left_lim_type.removeUserEventListener(this);
      }
      my_left_lim_type = value;
      if (my_left_lim_type != null) {
        my_left_lim_type.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_left_lim_type");
    }
  }

  public PL_Element getmy_right_lim_type() {
    PL_Element result = null;
    try {
      result = my_right_lim_type;
    }
    catch (Exception e) {
      Err.set(e, "getmy_right_lim_type");
    }
    return result;
  }

  public void setmy_right_lim_type(PL_Element value) {
    try {
      if (my_right_lim_type != null) {
        my_right_lim_type.removeUserEventListener(this);
      }
      my_right_lim_type = value;
      if (my_right_lim_type != null) {
        my_right_lim_type.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_right_lim_type");
    }
  }

  public IL_RadioTab getmy_left_radio_tab() {
    IL_RadioTab result = null;
    try {
      result = my_left_radio_tab;
    }
    catch (Exception e) {
      Err.set(e, "getmy_left_radio_tab");
    }
    return result;
  }

  /**
   * Form_Load passes a new IL_RadioTab; Form_Unload passes null after unbinding the old one.
   */
  public void setmy_left_radio_tab(IL_RadioTab value) {
    try {
      if (my_left_radio_tab != null) {
        my_left_radio_tab.removeUserEventListener(this);
      }
      my_left_radio_tab = value;
      if (my_left_radio_tab != null) {
        my_left_radio_tab.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_left_radio_tab");
    }
  }

  public IL_RadioTab getmy_right_radio_tab() {
    IL_RadioTab result = null;
    try {
      result = my_right_radio_tab;
    }
    catch (Exception e) {
      Err.set(e, "getmy_right_radio_tab");
    }
    return result;
  }

  public void setmy_right_radio_tab(IL_RadioTab value) {
    try {
      if (my_right_radio_tab != null) {
        my_right_radio_tab.removeUserEventListener(this);
      }
      my_right_radio_tab = value;
      if (my_right_radio_tab != null) {
        my_right_radio_tab.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_right_radio_tab");
    }
  }

  public IL_FormSelector getmy_left_selector() {
    IL_FormSelector result = null;
    try {
      result = my_left_selector;
    }
    catch (Exception e) {
      Err.set(e, "getmy_left_selector");
    }
    return result;
  }

  /**
   * Form_Load registers here before any form is bound into the selector. Its type 82 events are
   * the only path that gives the left tracked fields a non-null value.
   */
  public void setmy_left_selector(IL_FormSelector value) {
    try {
      if (my_left_selector != null) {
        my_left_selector.removeUserEventListener(this);
      }
      my_left_selector = value;
      if (my_left_selector != null) {
        my_left_selector.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_left_selector");
    }
  }

  public IL_FormSelector getmy_right_selector() {
    IL_FormSelector result = null;
    try {
      result = my_right_selector;
    }
    catch (Exception e) {
      Err.set(e, "getmy_right_selector");
    }
    return result;
  }

  public void setmy_right_selector(IL_FormSelector value) {
    try {
      if (my_right_selector != null) {
        my_right_selector.removeUserEventListener(this);
      }
      my_right_selector = value;
      if (my_right_selector != null) {
        my_right_selector.addUserEventListener(this);
      }
    }
    catch (Exception e) {
      Err.set(e, "setmy_right_selector");
    }
  }

  /**
   * Re-runs adjust_buttons on whatever form the left selector reports active, not on the element
   * passed in.
   */
  private void my_left_max_tribs_Change(PL_Element this_element) {
    try {
      adjust_buttons(getmy_left_selector().GetActiveForm(), true);
    }
    catch (Exception e) {
      Err.set(e, "my_left_max_tribs_Change");
    }
  }

  private void my_right_max_tribs_Change(PL_Element this_element) {
    try {
      adjust_buttons(getmy_right_selector().GetActiveForm(), false);
    }
    catch (Exception e) {
      Err.set(e, "my_right_max_tribs_Change");
    }
  }

  /**
   * The passed element is not used; the active right form is read again from its selector.
   */
  private void my_right_lim_type_Change(PL_Element this_element) {
    try {
      adjust_lim_specific(getmy_right_selector().GetActiveForm(), false);
    }
    catch (Exception e) {
      Err.set(e, "my_right_lim_type_Change");
    }
  }

  private void my_left_lim_type_Change(PL_Element this_element) {
    try {
      adjust_lim_specific(getmy_left_selector().GetActiveForm(), true);
    }
    catch (Exception e) {
      Err.set(e, "my_left_lim_type_Change");
    }
  }

  /**
   * The boolean from the event is not used; change_all reads the All value again from the active
   * right form.
   */
  private void my_right_trib_all_Change(boolean actionComplete) {
    try {
      change_all(getmy_right_selector().GetActiveForm());
    }
    catch (Exception e) {
      Err.set(e, "my_right_trib_all_Change");
    }
  }

  private void my_left_trib_all_Change(boolean actionComplete) {
    try {
      change_all(getmy_left_selector().GetActiveForm());
    }
    catch (Exception e) {
      Err.set(e, "my_left_trib_all_Change");
    }
  }

  /**
   * Points the three tracked right-side fields at the new form's items, then refreshes visibility
   * at once, so the pane matches the new form without waiting for a value change.
   */
  private void my_right_selector_ActivateForm(IL_Form new_form) {
    try {
      setmy_right_trib_all( (IL_ToggleButton) new_form.getItem("TribEquip_All"));
      setmy_right_max_tribs(new_form.getItem("hidden_MaxTribs").getElementId());
      // The configured type, not the installed one, is what adjust_lim_specific reads.
      setmy_right_lim_type(new_form.getItem("LimTypeConfig").getElementId());
      adjust_buttons(new_form, false);
      adjust_lim_specific(new_form, false);
    }
    catch (Exception e) {
      Err.set(e, "my_right_selector_ActivateForm");
    }
  }

  /**
   * Left counterpart of my_right_selector_ActivateForm, passing true for the side to both adjust
   * methods.
   */
  private void my_left_selector_ActivateForm(IL_Form new_form) {
    try {
      setmy_left_trib_all( (IL_ToggleButton) new_form.getItem("TribEquip_All"));
      setmy_left_max_tribs(new_form.getItem("hidden_MaxTribs").getElementId());
      setmy_left_lim_type(new_form.getItem("LimTypeConfig").getElementId());
      adjust_buttons(new_form, true);
      adjust_lim_specific(new_form, true);
    }
    catch (Exception e) {
      Err.set(e, "my_left_selector_ActivateForm");
    }
  }

  // event type 94: value change, 82: form activated
  @Override
  public void userEvent(UserEvent e) {
    // Dispatches by comparing the source with each tracked field by identity. Only the first
    // matching branch runs, and an event whose type is not the one that branch checks is dropped.
    if (e.getSource() == my_left_max_tribs) {
      if (e.getType() == 94) {
        // Arg1 is read as the changed element for max and type events, as a boolean for All
        // toggles and as the activated form for selectors, so each branch converts it differently.
        my_left_max_tribs_Change( (PL_Element) e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_right_max_tribs) {
      if (e.getType() == 94) {
        my_right_max_tribs_Change( (PL_Element) e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_right_lim_type) {
      if (e.getType() == 94) {
        my_right_lim_type_Change( (PL_Element) e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_left_lim_type) {
      if (e.getType() == 94) {
        my_left_lim_type_Change( (PL_Element) e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_right_trib_all) {
      if (e.getType() == 94) {
        my_right_trib_all_Change(e.getArg1().toBoolean());
      }
    }
    else if (e.getSource() == my_left_trib_all) {
      if (e.getType() == 94) {
        my_left_trib_all_Change(e.getArg1().toBoolean());
      }
    }
    else if (e.getSource() == my_right_selector) {
      if (e.getType() == 82) {
        my_right_selector_ActivateForm( (IL_Form) e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_left_selector) {
      if (e.getType() == 82) {
        my_left_selector_ActivateForm( (IL_Form) e.getArg1().toObject());
      }
    }
  }

  /**
   * Empty; init calls it after jbInit unless the form is already unloaded.
   */
  public void enableEvents() {}

  /**
   * Builds the button row on the first call and returns the same panel afterwards. new
   * GridLayout() starts with one row, and GridLayout ignores the column setting when rows is
   * non-zero, so the timer and the three buttons sit in one row of four equal cells.
   */
  protected JPanel getPanel() {
    if (panel == null) {
      panel = new JPanel();
      panel.setBorder(new EmptyBorder(5, 5, 5, 5));
      GridLayout gridLayout = new GridLayout();
      gridLayout.setHgap(10);
      gridLayout.setColumns(3);
      panel.setLayout(gridLayout);

      cmdApply.setName("cmdApply");
      cmdApply.setText("&Apply");
      // Tab order runs Apply 0, Cancel 1, OK 2, which differs from the add order Apply, OK,
      // Cancel.
      cmdApply.setTabOrder(0);
      cmdApply.setVisible(true);

      tmrFlashRate.setName("tmrFlashRate");
      // Created disabled; nothing in this class enables it.
      tmrFlashRate.setEnabled(false);
      tmrFlashRate.setInterval(500);
      tmrFlashRate.setVisible(true);

      // The timer takes the first grid cell, ahead of the three buttons.
      panel.add(tmrFlashRate);
      panel.add(cmdApply);

      cmdOk.setName("cmdOk");
      cmdOk.setText("&OK");
      cmdOk.setTabOrder(2);
      cmdOk.setVisible(true);
      panel.add(cmdOk);

      cmdCancel.setName("cmdCancel");
      cmdCancel.setText("&Cancel");
      cmdCancel.setTabOrder(1);
      cmdCancel.setVisible(true);
      panel.add(cmdCancel);
      cmdCancel.setMargin(new Insets(2, 17, 2, 17));

    }
    return panel;
  }

  /**
   * Returns the same FORM_NAME that jbInit sets as the component name.
   */
  @Override
  public String getFormName() {
    return FORM_NAME;
  }
}
