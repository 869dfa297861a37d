/*
 * Builds the Swing layout of an alarm-detail MDI child form. The constructor fixes the window size
 * and installs a one-column, four-row FormLayout. initLayout then fills those rows with a title
 * label, a bordered editing panel, an image list with an OK/Cancel bar, and a timer. The editing
 * panel holds an abbreviation label, an identity label, name and threshold text boxes, a
 * four-entry circuit-type combo box, and a nested "Signal Map" grid of twelve icon buttons under
 * MAJ/MIN/HPA/LPA and near- and far-end relay headings. initLayout must run after the constructor,
 * because every cell it targets exists only in the layout installed there.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class Layout_AlarmCfgDtl extends MDIChildForm
{
   /**
    * Created on the first call to getPanel and reused after that, so the OK/Cancel bar is built
    * and filled only once.
    */
   private JPanel panel;
   /**
    * Given to the form through setName at the start of initLayout.
    */
   public static final String FORM_NAME = "AlarmCfgDtl";
   /**
    * Every widget is a public field created at construction time but placed and configured only in
    * initLayout. Until initLayout runs, none of them is attached to the form. No listeners are
    * attached to any of them in this class.
    */
   public VbLabel lbl_NE_ch3           = new VbLabel();
   public VbLabel lbl_NE_ch2           = new VbLabel();
   public TextBox txt_UserName         = new TextBox();
   public VbLabel lbl_NE_chLPA         = new VbLabel();
   public VbLabel lbl_AlarmIdent       = new VbLabel();
   public VbLabel lbl_Abbrev           = new VbLabel();
   public VbLabel lbl_NE_chHPA         = new VbLabel();
   public CommandButton sscmd_SigNeRelay1 = new CommandButton();
   public VbLabel lblNeChnl_2          = new VbLabel();
   public CommandButton sscmd_SigNeRelay2 = new CommandButton();
   public CommandButton sscmd_SigMinor = new CommandButton();
   public VbLabel lblNeChnl_1          = new VbLabel();
   public CommandButton sscmd_SigFeRelay1 = new CommandButton();
   public CommandButton sscmd_SigNeRelay3 = new CommandButton();
   public CommandButton sscmd_SigHpa   = new CommandButton();
   public VbLabel lbl_NE_ch1           = new VbLabel();
   public VbLabel lbl_FE_ch4           = new VbLabel();
   public CommandButton sscmd_SigFeRelay2 = new CommandButton();
   public CommandButton sscmd_SigNeRelay4 = new CommandButton();
   public VbLabel lbl_FE_ch3           = new VbLabel();
   public VbLabel sspnl_Ne_7_2         = new VbLabel();
   public CommandButton sscmd_SigFeRelay3 = new CommandButton();
   public TitledPanel   frmNearEnd         = new TitledPanel();
   public VbLabel sspnl_Ne_7_1         = new VbLabel();
   public CommandButton sscmd_SigFeRelay4 = new CommandButton();
   public CommandButton sscmd_SigMajor = new CommandButton();
   public TextBox txt_Threshold        = new TextBox();
   public CommandButton cmdCancel      = new CommandButton();
   public VbLabel sspnl_Ne_5_2         = new VbLabel();
   public VbLabel sspnl_Ne_7_0         = new VbLabel();
   public CommandButton sscmd_SigLpa   = new CommandButton();
   public ComboBox cmb_CircuitType       = new ComboBox();
   /**
    * Its interval is set to 500 in initLayout, and it is placed in row 4 of the form's layout like
    * a visible component.
    */
   public VbTimer tmrFlashRate         = new VbTimer("Layout_AlarmCfgDtl");
   public VbLabel Label3_1             = new VbLabel();
   public VbLabel Label2_2             = new VbLabel();
   public VbLabel lbl_NE_Relays        = new VbLabel();
   public VbLabel sspnl_Ne_5_1         = new VbLabel();
   /**
    * Sized for two entries, which initLayout fills at index 0 (keyed "True") and index 1 (keyed
    * "False").
    */
   public ImageList imglst_AlarmSignal   = new ImageList(2);
   public VbLabel Label2_1             = new VbLabel();
   public VbLabel sspnl_Ne_3_2         = new VbLabel();
   public VbLabel sspnl_Ne_5_0         = new VbLabel();
   public VbLabel Label2_0             = new VbLabel();
   public VbLabel sspnl_Ne_3_1         = new VbLabel();
   public TitledPanel frm_Map            = new TitledPanel();
   public VbLabel lbl_FE_Relays        = new VbLabel();
   public VbLabel sspnl_Ne_1_2         = new VbLabel();
   public VbLabel sspnl_Ne_3_0         = new VbLabel();
   public VbLabel lbl_RadioName        = new VbLabel();
   public VbLabel lbl_FE_ch2           = new VbLabel();
   public VbLabel sspnl_Ne_1_1         = new VbLabel();
   public VbLabel lbl_FE_ch1           = new VbLabel();
   public VbLabel sspnl_Ne_1_0         = new VbLabel();
   public VbLabel lbl_NE_ch4           = new VbLabel();
   public CommandButton cmdOk          = new CommandButton();
   /**
    * Configures the frame, then adds components top-down into the rows created by the constructor.
    * Nested containers get their own FormLayout before their children are added. Everything runs
    * inside one try block, so an exception at any step skips all remaining steps and leaves a
    * partly built form.
    */
   public void initLayout()
   {
      try
      {
         // Uses the shared application icon for the internal frame.
         getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

         setName(FORM_NAME);
         setTitle("Configuration / Alarm Detail");
         setMaxButton(false);
         setMinButton(false);
         // Sets the form's scale height and width; nothing in this class reads them back.
         setScaleHeight(4275.000000d);
         setScaleWidth(5790.000000d);
         // The tab-order numbers set on the text boxes, the combo box and the buttons are OK 0,
         // user name 1, circuit type 2, threshold 3 and Cancel 16. They sit alongside this
         // traversal policy.
         setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
         EM_Support.setFormLocation(this, 12, 33);
         
         // A single ImageIcon instance that is assigned as the icon of all twelve signal-map
         // buttons below.
         ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");

         imglst_AlarmSignal.setName("imglst_AlarmSignal");
         // Occupies row 3 at the left edge; the OK/Cancel bar added at the end of this method
         // shares the same cell aligned right.
         add(imglst_AlarmSignal,new CellConstraints("1, 3, 1, 1, left, center"));
         imglst_AlarmSignal.setBackground(SystemColor.window);
         imglst_AlarmSignal.setImageWidth(10);
         imglst_AlarmSignal.setImageHeight(10);
         imglst_AlarmSignal.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"check.gif").getImage());
         // Each image gets a key as soon as it is stored, so entry 0 is tagged "True" and entry 1
         // "False".
         imglst_AlarmSignal.getListImages().getItem(0).setKey("True");
         imglst_AlarmSignal.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"no.gif").getImage());
         imglst_AlarmSignal.getListImages().getItem(1).setKey("False");
         imglst_AlarmSignal.setVisible(true);
         tmrFlashRate.setName("tmrFlashRate");
         add(tmrFlashRate,new CellConstraints("1, 4, 1, 1, fill, fill"));
         // A timer interval of 500. The timer is never started or connected to anything in this
         // class.
         tmrFlashRate.setInterval(500);
         tmrFlashRate.setVisible(true);
         frmNearEnd.setName("frmNearEnd");
         // Row 2 of the form. The four-argument string gives column and row with alignments, so
         // the panel spans one cell, fills horizontally and sits at the top.
         add(frmNearEnd,new CellConstraints("1, 2, fill, top"));
         // Nine columns and twelve rows. Content goes in odd rows 1, 3, 5, 7 and 9, with gap rows
         // between them. Row 11 grows to hold the signal map. Labels span columns 2-4, and values
         // go in column 7, which shares extra width with column 8.
         frmNearEnd.setLayout(new FormLayout(new ColumnSpec[] {
            FormFactory.RELATED_GAP_COLSPEC,
            new ColumnSpec("max(10dlu;default)"),
            new ColumnSpec("left:max(60dlu;default)"),
            new ColumnSpec("max(10dlu;default)"),
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            new ColumnSpec("default:grow(1.0)"),
            new ColumnSpec("default:grow(1.0)"),
            FormFactory.RELATED_GAP_COLSPEC
            },
            new RowSpec[] {
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.RELATED_GAP_ROWSPEC,
            new RowSpec("default:grow(1.0)"),
            FormFactory.RELATED_GAP_ROWSPEC
            }));

         frmNearEnd.setVisible(true);
         txt_Threshold.setName("txt_Threshold");
         // Threshold entry sits in row 9. A line gap (row 8), not a related gap, separates it from
         // the circuit-type row.
         frmNearEnd.add(txt_Threshold,new CellConstraints("7, 9, fill, fill"));
         txt_Threshold.setHorizontalAlignment(JTextField.RIGHT);
         // The same packed colour value is used for all three editable fields and all twelve
         // signal-map panels; the two read-only labels use a different value.
         txt_Threshold.setBackground(new Color(16777088));
         // Threshold is third in the field sequence, after user name (1) and circuit type (2).
         txt_Threshold.setTabOrder(3);
         txt_Threshold.setVisible(true);
         txt_Threshold.setText("");
         txt_UserName.setName("txt_UserName");
         frmNearEnd.add(txt_UserName,new CellConstraints("7, 5, fill, fill"));
         txt_UserName.setBackground(new Color(16777088));
         txt_UserName.setTabOrder(1);
         txt_UserName.setVisible(true);
         txt_UserName.setText("");
         cmb_CircuitType.setName("cmb_CircuitType");
         // Clears any prior entries so the list built below holds exactly the four circuit types.
         cmb_CircuitType.removeAllItems();
         frmNearEnd.add(cmb_CircuitType,new CellConstraints("7, 7, fill, fill"));
         cmb_CircuitType.setBackground(new Color(16777088));
         // Style value 2 passed to the ComboBox.
         cmb_CircuitType.setStyle(2);
         cmb_CircuitType.setTabOrder(2);
         cmb_CircuitType.setVisible(true);
         // Entries are indexed 0 Disabled, 1 Fallback, 2 Check and 3 Secure. The item-data array
         // must have the same length, and each entry is given data 0.
         cmb_CircuitType.initializeList(new String[]{"Disabled", "Fallback", "Check", "Secure"});
         cmb_CircuitType.initializeItemData(new int[]{
            0,
            0,
            0,
            0
            });

         // 24 columns for the signal map. Even columns 2-24 each hold one signal cell and odd
         // columns are gaps. Column 17 is a fixed 16dlu gap that separates the near-end relay
         // block (10-16) from the far-end block (18-24). Row 1 holds the group headings, and row 3
         // holds the signal panels with a minimum of 19dlu.
         FormLayout formLayout = new FormLayout(new ColumnSpec[]{
            FormFactory.UNRELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.UNRELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.UNRELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            new ColumnSpec("16dlu"),
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC}, new RowSpec[]{
            FormFactory.DEFAULT_ROWSPEC,
            new RowSpec("top:max(15dlu;default):grow(1.0)"),
            new RowSpec("max(19dlu;default):grow(1.0)")});
        // Groups the twelve content columns so they all take the width of the widest one, keeping
        // the signal cells evenly spaced whatever the heading text.
        formLayout.setColumnGroups(new int[][]{{2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24}});
        
        
            frm_Map.setLayout(formLayout);
         frm_Map.setName("frm_Map");
         // Sits in row 11 of the near-end panel, starting at column 2 and spanning seven columns
         // (2-8), so it is as wide as the labels plus the value columns.
         frmNearEnd.add(frm_Map,new CellConstraints("2, 11, 7, 1, fill, fill"));
         frm_Map.setTitle("Signal Map");
         frm_Map.setVisible(true);
         // Each signal cell follows the same pattern: a panel initialised by initSSPanel, placed
         // in row 3, then a button added inside it. A panel named sspnl_Ne_<d>_<g> lands in column
         // d + 1 + 8g. For example, sspnl_Ne_3_0 goes to 3 + 1 + 0 = 4 and sspnl_Ne_5_2 to 5 + 1 +
         // 16 = 22.
         sspnl_Ne_3_0.setName("sspnl_Ne_3_0");
         VbLabel.initSSPanel(sspnl_Ne_3_0);
         // Column 4, under the MIN heading placed in the same column further down.
         frm_Map.add(sspnl_Ne_3_0,new CellConstraints("4, 3, 1, 1, fill, fill"));
         sspnl_Ne_3_0.setBackground(new Color(16777088));
         sspnl_Ne_3_0.setOuterBorder(1);
         sspnl_Ne_3_0.setVisible(true);
         sspnl_Ne_3_0.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigMinor.setName("sscmd_SigMinor");
         sspnl_Ne_3_0.add(sscmd_SigMinor);
         sscmd_SigMinor.setIcon(img);
         sscmd_SigMinor.setVisible(true);
         // Buttons are placed by explicit location and size inside their panel: 17 by 17 pixels, 8
         // pixels from the top, flush left. Every signal button repeats these values.
         sscmd_SigMinor.setLocation(0, 8);
         sscmd_SigMinor.setSize(17, 17);
         sspnl_Ne_5_0.setName("sspnl_Ne_5_0");
         VbLabel.initSSPanel(sspnl_Ne_5_0);
         frm_Map.add(sspnl_Ne_5_0,new CellConstraints("6, 3, 1, 1, fill, fill"));
         sspnl_Ne_5_0.setBackground(new Color(16777088));
         sspnl_Ne_5_0.setOuterBorder(1);
         sspnl_Ne_5_0.setVisible(true);
         sspnl_Ne_5_0.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigHpa.setName("sscmd_SigHpa");
         sspnl_Ne_5_0.add(sscmd_SigHpa);
         sscmd_SigHpa.setIcon(img);
         sscmd_SigHpa.setVisible(true);
         sscmd_SigHpa.setLocation(0, 8);
         sscmd_SigHpa.setSize(17, 17);
         sspnl_Ne_7_0.setName("sspnl_Ne_7_0");
         VbLabel.initSSPanel(sspnl_Ne_7_0);
         // Column 8, under the LPA heading.
         frm_Map.add(sspnl_Ne_7_0,new CellConstraints("8, 3, 1, 1, fill, fill"));
         sspnl_Ne_7_0.setBackground(new Color(16777088));
         sspnl_Ne_7_0.setOuterBorder(1);
         sspnl_Ne_7_0.setVisible(true);
         sspnl_Ne_7_0.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigLpa.setName("sscmd_SigLpa");
         sspnl_Ne_7_0.add(sscmd_SigLpa);
         sscmd_SigLpa.setIcon(img);
         sscmd_SigLpa.setVisible(true);
         sscmd_SigLpa.setLocation(0, 8);
         sscmd_SigLpa.setSize(17, 17);
         sspnl_Ne_1_0.setName("sspnl_Ne_1_0");
         VbLabel.initSSPanel(sspnl_Ne_1_0);
         // Column 2, the first cell of the map, under the MAJ heading.
         frm_Map.add(sspnl_Ne_1_0,new CellConstraints("2, 3, 1, 1, fill, fill"));
         sspnl_Ne_1_0.setBackground(new Color(16777088));
         sspnl_Ne_1_0.setOuterBorder(1);
         sspnl_Ne_1_0.setVisible(true);
         sspnl_Ne_1_0.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigMajor.setName("sscmd_SigMajor");
         sspnl_Ne_1_0.add(sscmd_SigMajor);
         sscmd_SigMajor.setForeground(SystemColor.menu);
         // The first cell of each of the three groups (MAJ, near-end relay 1 and far-end relay 1)
         // has its button disabled and its foreground set to the menu colour.
         sscmd_SigMajor.setEnabled(false);
         sscmd_SigMajor.setIcon(img);
         sscmd_SigMajor.setVisible(true);
         sscmd_SigMajor.setLocation(0, 8);
         sscmd_SigMajor.setSize(17, 17);
         sspnl_Ne_3_1.setName("sspnl_Ne_3_1");
         VbLabel.initSSPanel(sspnl_Ne_3_1);
         // Column 12 is near-end relay 2; near-end relays occupy columns 10, 12, 14 and 16.
         frm_Map.add(sspnl_Ne_3_1,new CellConstraints("12, 3, 1, 1, fill, fill"));
         sspnl_Ne_3_1.setBackground(new Color(16777088));
         sspnl_Ne_3_1.setOuterBorder(1);
         sspnl_Ne_3_1.setVisible(true);
         sspnl_Ne_3_1.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigNeRelay2.setName("sscmd_SigNeRelay2");
         sspnl_Ne_3_1.add(sscmd_SigNeRelay2);
         sscmd_SigNeRelay2.setIcon(img);
         sscmd_SigNeRelay2.setVisible(true);
         sscmd_SigNeRelay2.setLocation(0, 8);
         sscmd_SigNeRelay2.setSize(17, 17);
         sspnl_Ne_5_1.setName("sspnl_Ne_5_1");
         VbLabel.initSSPanel(sspnl_Ne_5_1);
         frm_Map.add(sspnl_Ne_5_1,new CellConstraints("14, 3, 1, 1, fill, fill"));
         sspnl_Ne_5_1.setBackground(new Color(16777088));
         sspnl_Ne_5_1.setOuterBorder(1);
         sspnl_Ne_5_1.setVisible(true);
         sspnl_Ne_5_1.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigNeRelay3.setName("sscmd_SigNeRelay3");
         sspnl_Ne_5_1.add(sscmd_SigNeRelay3);
         sscmd_SigNeRelay3.setIcon(img);
         sscmd_SigNeRelay3.setVisible(true);
         sscmd_SigNeRelay3.setLocation(0, 8);
         sscmd_SigNeRelay3.setSize(17, 17);
         sspnl_Ne_7_1.setName("sspnl_Ne_7_1");
         VbLabel.initSSPanel(sspnl_Ne_7_1);
         frm_Map.add(sspnl_Ne_7_1,new CellConstraints("16, 3, 1, 1, fill, fill"));
         sspnl_Ne_7_1.setBackground(new Color(16777088));
         sspnl_Ne_7_1.setOuterBorder(1);
         sspnl_Ne_7_1.setVisible(true);
         sspnl_Ne_7_1.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigNeRelay4.setName("sscmd_SigNeRelay4");
         sspnl_Ne_7_1.add(sscmd_SigNeRelay4);
         sscmd_SigNeRelay4.setIcon(img);
         sscmd_SigNeRelay4.setVisible(true);
         sscmd_SigNeRelay4.setLocation(0, 8);
         sscmd_SigNeRelay4.setSize(17, 17);
         sspnl_Ne_1_1.setName("sspnl_Ne_1_1");
         VbLabel.initSSPanel(sspnl_Ne_1_1);
         // Column 10 is the first near-end relay cell, directly after the LPA column's gap.
         frm_Map.add(sspnl_Ne_1_1,new CellConstraints("10, 3, 1, 1, fill, fill"));
         sspnl_Ne_1_1.setBackground(new Color(16777088));
         sspnl_Ne_1_1.setOuterBorder(1);
         sspnl_Ne_1_1.setVisible(true);
         sspnl_Ne_1_1.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigNeRelay1.setName("sscmd_SigNeRelay1");
         sspnl_Ne_1_1.add(sscmd_SigNeRelay1);
         sscmd_SigNeRelay1.setForeground(SystemColor.menu);
         sscmd_SigNeRelay1.setEnabled(false);
         sscmd_SigNeRelay1.setIcon(img);
         sscmd_SigNeRelay1.setVisible(true);
         sscmd_SigNeRelay1.setLocation(0, 8);
         sscmd_SigNeRelay1.setSize(17, 17);
         sspnl_Ne_3_2.setName("sspnl_Ne_3_2");
         VbLabel.initSSPanel(sspnl_Ne_3_2);
         // Column 20 is far-end relay 2; far-end relays occupy columns 18, 20, 22 and 24, beyond
         // the fixed 16dlu separator.
         frm_Map.add(sspnl_Ne_3_2,new CellConstraints("20, 3, 1, 1, fill, fill"));
         sspnl_Ne_3_2.setBackground(new Color(16777088));
         sspnl_Ne_3_2.setOuterBorder(1);
         sspnl_Ne_3_2.setVisible(true);
         sspnl_Ne_3_2.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigFeRelay2.setName("sscmd_SigFeRelay2");
         sspnl_Ne_3_2.add(sscmd_SigFeRelay2);
         sscmd_SigFeRelay2.setIcon(img);
         sscmd_SigFeRelay2.setVisible(true);
         sscmd_SigFeRelay2.setLocation(0, 8);
         sscmd_SigFeRelay2.setSize(17, 17);
         // This is the only signal button given a margin; it keeps its 17 by 17 size from the
         // lines above.
         sscmd_SigFeRelay2.setMargin(new Insets(2,1,2,1));
         sspnl_Ne_5_2.setName("sspnl_Ne_5_2");
         VbLabel.initSSPanel(sspnl_Ne_5_2);
         frm_Map.add(sspnl_Ne_5_2,new CellConstraints("22, 3, 1, 1, fill, fill"));
         sspnl_Ne_5_2.setBackground(new Color(16777088));
         sspnl_Ne_5_2.setOuterBorder(1);
         sspnl_Ne_5_2.setVisible(true);
         sspnl_Ne_5_2.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigFeRelay3.setName("sscmd_SigFeRelay3");
         sspnl_Ne_5_2.add(sscmd_SigFeRelay3);
         sscmd_SigFeRelay3.setIcon(img);
         sscmd_SigFeRelay3.setVisible(true);
         sscmd_SigFeRelay3.setLocation(0, 8);
         sscmd_SigFeRelay3.setSize(17, 17);
         sspnl_Ne_7_2.setName("sspnl_Ne_7_2");
         VbLabel.initSSPanel(sspnl_Ne_7_2);
         frm_Map.add(sspnl_Ne_7_2,new CellConstraints("24, 3, 1, 1, fill, fill"));
         sspnl_Ne_7_2.setBackground(new Color(16777088));
         sspnl_Ne_7_2.setOuterBorder(1);
         sspnl_Ne_7_2.setVisible(true);
         sspnl_Ne_7_2.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigFeRelay4.setName("sscmd_SigFeRelay4");
         sspnl_Ne_7_2.add(sscmd_SigFeRelay4);
         sscmd_SigFeRelay4.setIcon(img);
         sscmd_SigFeRelay4.setVisible(true);
         sscmd_SigFeRelay4.setLocation(0, 8);
         sscmd_SigFeRelay4.setSize(17, 17);
         sspnl_Ne_1_2.setName("sspnl_Ne_1_2");
         VbLabel.initSSPanel(sspnl_Ne_1_2);
         // Column 18 is the first far-end cell. Its horizontal alignment is default rather than
         // fill, unlike the other eleven panels.
         frm_Map.add(sspnl_Ne_1_2,new CellConstraints("18, 3, 1, 1, default, fill"));
         sspnl_Ne_1_2.setBackground(new Color(16777088));
         sspnl_Ne_1_2.setOuterBorder(1);
         sspnl_Ne_1_2.setVisible(true);
         sspnl_Ne_1_2.setFont(new Font("SansSerif",Font.PLAIN,12));
         sscmd_SigFeRelay1.setName("sscmd_SigFeRelay1");
         sspnl_Ne_1_2.add(sscmd_SigFeRelay1);
         sscmd_SigFeRelay1.setForeground(SystemColor.menu);
         sscmd_SigFeRelay1.setEnabled(false);
         sscmd_SigFeRelay1.setIcon(img);
         sscmd_SigFeRelay1.setVisible(true);
         sscmd_SigFeRelay1.setLocation(0, 8);
         sscmd_SigFeRelay1.setSize(17, 17);
         lbl_FE_Relays.setName("lbl_FE_Relays");
         // Spans seven columns (18-24), covering all four far-end relay cells and the gaps between
         // them, in row 1 only.
         frm_Map.add(lbl_FE_Relays,new CellConstraints("18, 1, 7, 1, fill, fill"));
         lbl_FE_Relays.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_FE_Relays.setText("Far End Relays");
         lbl_FE_Relays.setVisible(true);
         lbl_FE_ch4.setName("lbl_FE_ch4");
         // Channel numbers span all three rows and are centred vertically. They therefore share
         // their column with the group heading in row 1 and the signal panel in row 3.
         frm_Map.add(lbl_FE_ch4,new CellConstraints("24, 1, 1, 3, fill, center"));
         lbl_FE_ch4.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_FE_ch4.setText("4");
         lbl_FE_ch4.setVisible(true);
         lbl_FE_ch3.setName("lbl_FE_ch3");
         frm_Map.add(lbl_FE_ch3,new CellConstraints("22, 1, 1, 3, fill, center"));
         lbl_FE_ch3.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_FE_ch3.setText("3");
         lbl_FE_ch3.setVisible(true);
         lbl_FE_ch2.setName("lbl_FE_ch2");
         frm_Map.add(lbl_FE_ch2,new CellConstraints("20, 1, 1, 3, fill, center"));
         lbl_FE_ch2.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_FE_ch2.setText("2");
         lbl_FE_ch2.setVisible(true);
         lbl_FE_ch1.setName("lbl_FE_ch1");
         frm_Map.add(lbl_FE_ch1,new CellConstraints("18, 1, 1, 3, fill, center"));
         lbl_FE_ch1.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_FE_ch1.setText("1");
         lbl_FE_ch1.setVisible(true);
         lbl_NE_ch4.setName("lbl_NE_ch4");
         frm_Map.add(lbl_NE_ch4,new CellConstraints("16, 1, 1, 3, fill, center"));
         lbl_NE_ch4.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_ch4.setText("4");
         lbl_NE_ch4.setVisible(true);
         lbl_NE_ch3.setName("lbl_NE_ch3");
         frm_Map.add(lbl_NE_ch3,new CellConstraints("14, 1, 1, 3, fill, center"));
         lbl_NE_ch3.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_ch3.setText("3");
         lbl_NE_ch3.setVisible(true);
         lbl_NE_ch2.setName("lbl_NE_ch2");
         frm_Map.add(lbl_NE_ch2,new CellConstraints("12, 1, 1, 3, fill, center"));
         lbl_NE_ch2.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_ch2.setText("2");
         lbl_NE_ch2.setVisible(true);
         lbl_NE_ch1.setName("lbl_NE_ch1");
         frm_Map.add(lbl_NE_ch1,new CellConstraints("10, 1, 1, 3, center, center"));
         lbl_NE_ch1.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_ch1.setText("1");
         lbl_NE_ch1.setVisible(true);
         lbl_NE_Relays.setName("lbl_NE_Relays");
         // Spans columns 10-16, matching the four near-end relay cells, as the far-end heading
         // does for 18-24.
         frm_Map.add(lbl_NE_Relays,new CellConstraints("10, 1, 7, 1, fill, fill"));
         lbl_NE_Relays.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_Relays.setText("Near End Relays");
         lbl_NE_Relays.setVisible(true);
         lblNeChnl_1.setName("lblNeChnl_1");
         // The MAJ, MIN, HPA and LPA headings sit over columns 2, 4, 6 and 8, the same columns as
         // the first four signal panels.
         frm_Map.add(lblNeChnl_1,new CellConstraints("2, 1, 1, 3, fill, center"));
         lblNeChnl_1.setHorizontalAlignment(SwingConstants.CENTER);
         lblNeChnl_1.setText("MAJ");
         lblNeChnl_1.setVisible(true);
         lblNeChnl_2.setName("lblNeChnl_2");
         frm_Map.add(lblNeChnl_2,new CellConstraints("4, 1, 1, 3, fill, center"));
         lblNeChnl_2.setHorizontalAlignment(SwingConstants.CENTER);
         lblNeChnl_2.setText("MIN");
         lblNeChnl_2.setVisible(true);
         lbl_NE_chHPA.setName("lbl_NE_chHPA");
         frm_Map.add(lbl_NE_chHPA,new CellConstraints("6, 1, 1, 3, fill, center"));
         lbl_NE_chHPA.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_chHPA.setText("HPA");
         lbl_NE_chHPA.setVisible(true);
         lbl_NE_chLPA.setName("lbl_NE_chLPA");
         frm_Map.add(lbl_NE_chLPA,new CellConstraints("8, 1, 1, 3, fill, center"));
         lbl_NE_chLPA.setHorizontalAlignment(SwingConstants.CENTER);
         lbl_NE_chLPA.setText("LPA");
         lbl_NE_chLPA.setVisible(true);
         Label2_2.setName("Label2_2");
         // Each label spans columns 2-4 and is right-aligned, so its text ends beside the value in
         // column 7 on the same row.
         frmNearEnd.add(Label2_2,new CellConstraints("2, 9, 3, 1, fill, fill"));
         Label2_2.setHorizontalAlignment(SwingConstants.RIGHT);
         Label2_2.setText("Threshold Value");
         Label2_2.setVisible(true);
         Label2_1.setName("Label2_1");
         frmNearEnd.add(Label2_1,new CellConstraints("2, 5, 3, 1, fill, fill"));
         Label2_1.setHorizontalAlignment(SwingConstants.RIGHT);
         Label2_1.setText("User Defined Name");
         Label2_1.setVisible(true);
         Label3_1.setName("Label3_1");
         frmNearEnd.add(Label3_1,new CellConstraints("2, 7, 3, 1, fill, center"));
         Label3_1.setHorizontalAlignment(SwingConstants.RIGHT);
         Label3_1.setText("Circuit Type");
         Label3_1.setVisible(true);
         Label2_0.setName("Label2_0");
         frmNearEnd.add(Label2_0,new CellConstraints("2, 3, 3, 1, right, fill"));
         Label2_0.setHorizontalAlignment(SwingConstants.RIGHT);
         Label2_0.setText("Abbreviation");
         Label2_0.setVisible(true);
         lbl_Abbrev.setName("lbl_Abbrev");
         // Shown in column 7, row 3, aligned with the editable fields below it.
         frmNearEnd.add(lbl_Abbrev,new CellConstraints("7, 3, fill, fill"));
         lbl_Abbrev.setBackground(new Color(16777152));
         lbl_Abbrev.setOutlined(true);
         // Initial text "1"; nothing in this class changes it.
         lbl_Abbrev.setText("1");
         lbl_Abbrev.setVisible(true);
         lbl_AlarmIdent.setName("lbl_AlarmIdent");
         frmNearEnd.add(lbl_AlarmIdent,new CellConstraints("3, 1, 5, 1, fill, fill"));
         // Gives the near-end panel a 5-pixel inset on all sides. It is set here, between the
         // identity label's steps, but applies to the whole panel.
         frmNearEnd.setBorder(new EmptyBorder(5,5,5,5));
         lbl_AlarmIdent.setBackground(new Color(16777152));
         // Starts with a fixed example caption. It spans columns 3-7 of row 1 in bold, with an
         // empty font family name.
         lbl_AlarmIdent.setText("NEAR END - Alarm #168: Lim B Trib 16 Remote Loopback");
         lbl_AlarmIdent.setVisible(true);
         lbl_AlarmIdent.setFont(new Font("",Font.BOLD,11));
         lbl_RadioName.setName("lbl_RadioName");
         // Row 1 of the form, centred horizontally, with initial text "Label1" and a 5-pixel empty
         // border.
         add(lbl_RadioName,new CellConstraints("1, 1, 1, 1, center, fill"));
         lbl_RadioName.setText("Label1");
         lbl_RadioName.setVisible(true);
         lbl_RadioName.setBorder(new EmptyBorder(5,5,5,5));
         // getPanel builds the OK/Cancel bar on first use. Here it goes right-aligned into the row
         // 3 cell that already holds the image list on the left.
         add(getPanel(), new CellConstraints(1,3,CellConstraints.RIGHT, CellConstraints.FILL));
      }
      catch (Exception e)
      {
         // Any failure while building the layout is handed to Err.set with the tag
         // "frm_AlarmCfgDtl" instead of propagating to the caller.
         Err.set(e, "frm_AlarmCfgDtl");
      }
   }
   /**
    * Only sizes the form and installs the outer layout. It creates one growing column and four
    * default rows, which initLayout fills as radio name (1), near-end panel (2), image list and
    * buttons (3) and timer (4).
    */
   public Layout_AlarmCfgDtl()
   {
      super();
      // Initial size 397 by 304 pixels, independent of the scale values set later in initLayout.
      setSize(397, 304);
      setLayout(new FormLayout(
            new ColumnSpec[] {
               new ColumnSpec("default:grow(1.0)")
            },
            new RowSpec[] {
               FormFactory.DEFAULT_ROWSPEC,
               FormFactory.DEFAULT_ROWSPEC,
               FormFactory.DEFAULT_ROWSPEC,
               FormFactory.DEFAULT_ROWSPEC
            }));
   }
   /**
    * Builds the OK/Cancel bar on the first call only; later calls return the same panel without
    * adding the buttons again. It is called from the last step of initLayout.
    */
   protected JPanel getPanel() {
      if (panel == null) {
         panel = new JPanel();
         panel.setBorder(new EmptyBorder(5, 5, 5, 5));
         // A default GridLayout has one row. With two components and two columns set, OK and
         // Cancel come out side by side at equal width, 10 pixels apart.
         GridLayout gridLayout = new GridLayout();
         gridLayout.setHgap(10);
         gridLayout.setColumns(2);
         panel.setLayout(gridLayout);
         cmdOk.setName("cmdOk");
         cmdOk.setText("&OK");
         // OK has tab order 0 and Cancel 16, so OK comes before the three fields (1-3) and Cancel
         // comes after all of them.
         cmdOk.setTabOrder(0);
         cmdOk.setVisible(true);
         panel.add(cmdOk);
         // Margins of 2 and 17 pixels widen the button around its text; Cancel uses the same
         // insets, so both have equal padding.
         cmdOk.setMargin(new Insets(2,17,2,17));
         cmdCancel.setName("cmdCancel");
         cmdCancel.setText("&Cancel");
         cmdCancel.setTabOrder(16);
         cmdCancel.setVisible(true);
         panel.add(cmdCancel);
         cmdCancel.setMargin(new Insets(2,17,2,17));
      }
      // Returns the cached panel; it is never null after the first call.
      return panel;
   }
}
