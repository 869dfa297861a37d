/*
 * Builds the fixed layout of a two-ended radio link window: a near-end block at the top, a far-end
 * block below, a link picture between them joined by drawn connector lines, and an identification
 * strip with a logo and product name along the bottom. The constructor only sets the title, and
 * initLayout does all the building in one pass. initLayout sets each component's name, text, font
 * and bounds and adds it to frm_status, which sits in the growing upper row of the content pane.
 * The window size comes from EM_Support when both stored dimensions are positive, otherwise 750 by
 * 525. Every placed component stays in a public field after initLayout returns.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ImageList;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Abstract layout on top of frm_LinkView; it relies on the inherited TITLE field and on window
 * methods such as setTitle, setFormLocation and getInternalFrame.
 */
public abstract class Layout_LV_AMTRadio
  extends frm_LinkView
{
  public VbLabel lbl_fe_ip_addr = new VbLabel();
  public VbLabel lbl_FePriPos = new VbLabel();
  public VbLabel lbl_product = new VbLabel();
  public VbLabel lbl_FeSecFreq = new VbLabel();
  public VbLabel lbl_ne_est_ber = new VbLabel();
  /**
   * Picture between the two ends, stretched into a 213 by 81 box at (278,172); both sets of
   * connector lines end on its left and right edges.
   */
  public VbImage img_link = new VbImage();
  public VbLabel lbl_fe2_ip_addr = new VbLabel();
  public VbLabel lbl_fe_radio_name = new VbLabel();
  public VbLabel lbl_NeSecPos = new VbLabel();
  /**
   * Two-slot image list for link state: slot 0 is keyed Link_OK and slot 1 Link_Down, each image
   * 65 by 106.
   */
  public ImageList ilst_link = new ImageList(2);
  public VbLabel lbl_ne_ip_addr = new VbLabel();
  public VbLabel lbl_fe_tx_power = new VbLabel();
  public VbLabel lbl_fe_tx_freq = new VbLabel();
  public VbLabel lbl_ne_rsl = new VbLabel();
  public VbLabel lbl_FeSecPos = new VbLabel();
  public VbLabel lbl_NeSecFreq = new VbLabel();
  public VbLabel lbl_fe2_radio_name = new VbLabel();
  public VbLabel lbl_ne2_ip_addr = new VbLabel();
  public VbLabel lbl_fe2_tx_freq = new VbLabel();
  /**
   * Two-slot image list for the unit picture: slot 0 is keyed IDU_Avail and slot 1 IDU_Unavail,
   * each image 659 by 65.
   */
  public ImageList ilst_idu = new ImageList(2);
  public VbLabel lbl_FeSecIp = new VbLabel();
  /**
   * Holds every status component, with placement done through explicit bounds; initLayout makes it
   * non-opaque and borderless so the content pane background shows through.
   */
  public TitledPanel frm_status = new TitledPanel();
  public VbLabel lbl_ne_tx_freq = new VbLabel();
  public VbLabel lbl_ne_tx_power = new VbLabel();
  public VbLabel lbl_fe_est_ber = new VbLabel();
  public VbLabel lbl_ne2_radio_name = new VbLabel();
  public VbLabel lbl_ne_radio_name = new VbLabel();
  public VbLabel lbl_NePriPos = new VbLabel();
  public VbLabel lbl_fe_rsl = new VbLabel();
  public VbLabel lbl_NeSecIp = new VbLabel();
  public VbLabel lbl_ne2_tx_freq = new VbLabel();
  /**
   * The _1 pictures belong to the near-end block (y 53) and the _2 pictures to the far-end block
   * (y 322), with matching x positions in each pair.
   */
  public VbImage img_lim_a_1 = new VbImage();
  public VbImage img_lim_a_2 = new VbImage();
  public VbImage img_lim_b_1 = new VbImage();
  public VbImage img_lim_b_2 = new VbImage();
  public VbImage area_odu_1 = new VbImage();
  public VbImage img_idu_1 = new VbImage();
  public VbImage area_odu_2 = new VbImage();
  public VbImage img_idu_2 = new VbImage();
  /**
   * Thin panels used as black 2-pixel lines. The _0 set joins the right edge of img_link to the
   * far-end unit picture, and the _1 set joins the near-end unit picture to the left edge of
   * img_link.
   */
  public JPanel Line1_0 = new JPanel();
  public JPanel Line2_0 = new JPanel();
  public JPanel Line3_0 = new JPanel();
  public JPanel Line1_1 = new JPanel();
  public JPanel Line2_1 = new JPanel();
  public JPanel Line3_1 = new JPanel();
  /**
   * Twelve slots, all null until initLayout fills them. It fills indexes 0 to 5 and 8 to 11 and
   * leaves 6 and 7 null, so any loop over this array has to skip nulls.
   */
  public VbLabel[] Label1 = new VbLabel[12];
  /**
   * Three slots: initLayout fills only index 1 (near end) and index 2 (far end), so index 0 stays
   * null.
   */
  public VbImage[] area_alarms = new VbImage[3];
  /**
   * Identification strip holding the logo and product name, placed in the bottom row of the
   * content pane.
   */
  private JPanel frm_ident = new JPanel();
  
  public Layout_LV_AMTRadio()
  {
    // Only the title is set here; no component is configured or added until initLayout runs.
    this.TITLE = "Radio Info / Link View / AMT Radio";
  }
  
  /**
   * The order of steps matters in two places. The content pane layout must be set before anything
   * is added with CellConstraints. Inside frm_status, the small pictures that sit on top of a unit
   * picture must be added before that unit picture.
   */
  public void initLayout()
  {
    try
    {
      setName("LinkView");
      setTitle(this.TITLE);
      setFillColor(Color.blue);
      setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
      setWindowState(EM_Support.getFormState(this));
      getInternalFrame().getContentPane().setBackground(new Color(8421631));
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
      getInternalFrame().setResizable(true);
      // Seven columns: 1, 3, 5 and 7 are gaps, column 2 holds the logo, and column 4 holds the
      // name. Column 4 is the only growing column and it right-aligns, which pushes the name to
      // the right edge; column 6 stays empty. Row 1 is a narrow gap above the single content row
      // 2.
      this.frm_ident.setLayout(new FormLayout(new ColumnSpec[] { FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("right:default:grow(1.0)"), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC }, new RowSpec[] { FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("fill:default") }));
      this.frm_ident.setBackground(Color.white);
      // new File("").getAbsolutePath() gives the working directory, so the logo path depends on
      // where the program was started, unlike the other images, which come from
      // EM_Support.getImagesFolder(). ImageIcon does not throw for a missing file, so a missing
      // logo leaves an empty label instead of reaching the catch.
      JLabel mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/resources/logo.jpg"));
      this.frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
      JLabel nameLabel = new JLabel();
      // Style 1 is Font.BOLD, so the product name is drawn bold at 25 points.
      nameLabel.setFont(new Font("Verdana", 1, 25));
      nameLabel.setText("Proteus AMT");
      this.frm_ident.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));
      // One growing column and two rows. Row 1 takes all extra height and later receives
      // frm_status; row 2 keeps its preferred height for frm_ident.
      getInternalFrame().getContentPane().setLayout(new FormLayout(new ColumnSpec[] { new ColumnSpec("default:grow(1.0)") }, new RowSpec[] { new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC }));
      // The constraint string reads as column 1, row 2, spanning one cell each way, filled in both
      // directions.
      getInternalFrame().getContentPane().add(this.frm_ident, new CellConstraints("1, 2, 1, 1, fill, fill"));
      // Each slot gets its image first, then a key and data holding the same string. The getItem
      // index has to match the setImage index, or a key would label the wrong picture.
      this.ilst_idu.setName("ilst_idu");
      this.ilst_idu.setBackground(SystemColor.window);
      this.ilst_idu.setImageWidth(659);
      this.ilst_idu.setImageHeight(65);
      this.ilst_idu.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_avail_new.jpg").getImage());
      this.ilst_idu.getListImages().getItem(0).setKey("IDU_Avail");
      this.ilst_idu.getListImages().getItem(0).setData("IDU_Avail");
      this.ilst_idu.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_unavail_new.jpg").getImage());
      this.ilst_idu.getListImages().getItem(1).setKey("IDU_Unavail");
      this.ilst_idu.getListImages().getItem(1).setData("IDU_Unavail");
      this.ilst_idu.setVisible(true);
      this.ilst_idu.setLocation(64, 520);
      this.ilst_link.setName("ilst_link");
      this.ilst_link.setBackground(SystemColor.window);
      this.ilst_link.setImageWidth(65);
      this.ilst_link.setImageHeight(106);
      this.ilst_link.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkup.png").getImage());
      this.ilst_link.getListImages().getItem(0).setKey("Link_OK");
      this.ilst_link.getListImages().getItem(0).setData("Link_OK");
      this.ilst_link.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkdown.png").getImage());
      this.ilst_link.getListImages().getItem(1).setKey("Link_Down");
      this.ilst_link.getListImages().getItem(1).setData("Link_Down");
      this.ilst_link.setVisible(true);
      this.ilst_link.setLocation(112, 520);
      this.frm_status.setName("frm_status");
      this.frm_status.setOpaque(false);
      this.frm_status.setBordered(false);
      // The fallback is 750 by 525 unless both stored dimensions are positive. For example, a
      // stored width of 800 with height 0 keeps 750 by 525, while 800 and 600 give 800 by 600.
      int height = 525;
      int width = 750;
      if ((EM_Support.getFormHeight(this) > 0) && (EM_Support.getFormWidth(this) > 0))
      {
        width = EM_Support.getFormWidth(this);
        height = EM_Support.getFormHeight(this);
      }
      // Size, minimum size and preferred size all get the same dimension, so the content pane
      // reports this size whichever value its layout consults.
      getInternalFrame().getContentPane().setSize(new Dimension(width, height));
      ((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
      ((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));
      // frm_status goes into row 1, the row that receives any extra height when the frame grows.
      getInternalFrame().getContentPane().add(this.frm_status, new CellConstraints("1, 1, 1, 1, fill, fill"));
      // The array slot starts null, so the first call always creates this image here. A later call
      // reuses the existing object and adds it to frm_status again.
      if (this.area_alarms[1] == null) {
        this.area_alarms[1] = new VbImage();
      }
      this.area_alarms[1].setName("area_alarms");
      // Added before img_idu_1, whose box (72..696 by 48..108) covers this spot. Swing paints
      // earlier-added children on top, so this order keeps the alarm picture visible and first to
      // receive mouse events.
      this.frm_status.add(this.area_alarms[1]);
      // Predefined cursor 0 is Cursor.DEFAULT_CURSOR.
      this.area_alarms[1].setCursor(Cursor.getPredefinedCursor(0));
      this.area_alarms[1].setToolTipText("Alarms");
      this.area_alarms[1].setVisible(true);
      this.area_alarms[1].setBounds(new Rectangle(168, 70, 33, 33));
      // The field is set at declaration, so this branch creates an image only if the public field
      // was set to null before initLayout.
      if (this.area_odu_1 == null) {
        this.area_odu_1 = new VbImage();
      }
      this.area_odu_1.setName("area_odu");
      this.frm_status.add(this.area_odu_1);
      this.area_odu_1.setCursor(Cursor.getPredefinedCursor(0));
      this.area_odu_1.setToolTipText("RF Configuration");
      this.area_odu_1.setVisible(true);
      // (136,50) sized 34 by 41 lies inside the near-end unit picture; the far-end twin sits at
      // (136,320).
      this.area_odu_1.setBounds(new Rectangle(136, 50, 34, 41));
      if (this.img_lim_b_1 == null) {
        this.img_lim_b_1 = new VbImage();
      }
      // Both LIM B pictures get the name img_lim_b, so the name alone does not tell the near-end
      // one from the far-end one. The same holds for the other _1/_2 pairs.
      this.img_lim_b_1.setName("img_lim_b");
      this.frm_status.add(this.img_lim_b_1);
      this.img_lim_b_1.setCursor(Cursor.getPredefinedCursor(0));
      this.img_lim_b_1.setStretchToFit(true);
      this.img_lim_b_1.setToolTipText("LIM B Tributaries");
      this.img_lim_b_1.setVisible(true);
      // Starts at x 516 and with width 144 ends at 660, inside the unit picture's right edge at
      // 696.
      this.img_lim_b_1.setBounds(new Rectangle(516, 53, 144, 48));
      // Second line of the far-end block at y 400; the value text set here is only the initial
      // content.
      this.lbl_fe2_tx_freq.setName("lbl_fe2_tx_freq");
      this.frm_status.add(this.lbl_fe2_tx_freq);
      this.lbl_fe2_tx_freq.setOpaque(false);
      this.lbl_fe2_tx_freq.setText("8,123.000");
      this.lbl_fe2_tx_freq.setVisible(true);
      this.lbl_fe2_tx_freq.setBounds(new Rectangle(584, 400, 105, 17));
      this.lbl_fe2_tx_freq.setFont(new Font("SansSerif", 0, 12));
      this.lbl_fe2_ip_addr.setName("lbl_fe2_ip_addr");
      this.frm_status.add(this.lbl_fe2_ip_addr);
      this.lbl_fe2_ip_addr.setOpaque(false);
      this.lbl_fe2_ip_addr.setText("192.168.0.2");
      this.lbl_fe2_ip_addr.setVisible(true);
      this.lbl_fe2_ip_addr.setBounds(new Rectangle(360, 400, 105, 17));
      this.lbl_fe2_ip_addr.setFont(new Font("SansSerif", 0, 12));
      this.lbl_fe2_radio_name.setName("lbl_fe2_radio_name");
      this.frm_status.add(this.lbl_fe2_radio_name);
      this.lbl_fe2_radio_name.setOpaque(false);
      this.lbl_fe2_radio_name.setText("FE Radio");
      this.lbl_fe2_radio_name.setVisible(true);
      this.lbl_fe2_radio_name.setBounds(new Rectangle(144, 400, 185, 17));
      this.lbl_fe2_radio_name.setFont(new Font("SansSerif", 0, 12));
      this.lbl_FeSecFreq.setName("lbl_FeSecFreq");
      this.frm_status.add(this.lbl_FeSecFreq);
      // Captions are bold 10-point and values plain 12-point. Each caption ends 7 pixels before
      // its value: 496 + 81 = 577 against the frequency value at 584, 328 + 25 = 353 against the
      // IP at 360, and 72 + 65 = 137 against the name at 144.
      this.lbl_FeSecFreq.setHorizontalAlignment(4);
      this.lbl_FeSecFreq.setOpaque(false);
      this.lbl_FeSecFreq.setText("TxFreq (MHz):");
      this.lbl_FeSecFreq.setVisible(true);
      this.lbl_FeSecFreq.setBounds(new Rectangle(496, 400, 81, 17));
      this.lbl_FeSecFreq.setFont(new Font("SansSerif", 1, 10));
      this.lbl_FeSecIp.setName("lbl_FeSecIp");
      this.frm_status.add(this.lbl_FeSecIp);
      this.lbl_FeSecIp.setHorizontalAlignment(4);
      this.lbl_FeSecIp.setOpaque(false);
      this.lbl_FeSecIp.setText("IP:");
      this.lbl_FeSecIp.setVisible(true);
      this.lbl_FeSecIp.setBounds(new Rectangle(328, 400, 25, 17));
      this.lbl_FeSecIp.setFont(new Font("SansSerif", 1, 10));
      this.lbl_FeSecPos.setName("lbl_FeSecPos");
      this.frm_status.add(this.lbl_FeSecPos);
      this.lbl_FeSecPos.setHorizontalAlignment(4);
      this.lbl_FeSecPos.setOpaque(false);
      this.lbl_FeSecPos.setText("Far End:");
      this.lbl_FeSecPos.setVisible(true);
      this.lbl_FeSecPos.setBounds(new Rectangle(72, 400, 65, 17));
      this.lbl_FeSecPos.setFont(new Font("SansSerif", 1, 10));
      // Second line of the near-end block at y 24, mirroring the far-end line at y 400.
      this.lbl_ne2_tx_freq.setName("lbl_ne2_tx_freq");
      this.frm_status.add(this.lbl_ne2_tx_freq);
      this.lbl_ne2_tx_freq.setOpaque(false);
      this.lbl_ne2_tx_freq.setText("7,123.000");
      this.lbl_ne2_tx_freq.setVisible(true);
      this.lbl_ne2_tx_freq.setBounds(new Rectangle(584, 24, 105, 17));
      this.lbl_ne2_tx_freq.setFont(new Font("SansSerif", 0, 12));
      this.lbl_ne2_ip_addr.setName("lbl_ne2_ip_addr");
      this.frm_status.add(this.lbl_ne2_ip_addr);
      this.lbl_ne2_ip_addr.setOpaque(false);
      this.lbl_ne2_ip_addr.setText("192.168.0.1");
      this.lbl_ne2_ip_addr.setVisible(true);
      this.lbl_ne2_ip_addr.setBounds(new Rectangle(360, 24, 105, 17));
      this.lbl_ne2_ip_addr.setFont(new Font("SansSerif", 0, 12));
      this.lbl_ne2_radio_name.setName("lbl_ne2_radio_name");
      this.frm_status.add(this.lbl_ne2_radio_name);
      this.lbl_ne2_radio_name.setOpaque(false);
      this.lbl_ne2_radio_name.setText("NE Radio");
      this.lbl_ne2_radio_name.setVisible(true);
      this.lbl_ne2_radio_name.setBounds(new Rectangle(144, 24, 185, 17));
      this.lbl_ne2_radio_name.setFont(new Font("SansSerif", 0, 12));
      this.lbl_NeSecFreq.setName("lbl_NeSecFreq");
      this.frm_status.add(this.lbl_NeSecFreq);
      this.lbl_NeSecFreq.setHorizontalAlignment(4);
      this.lbl_NeSecFreq.setOpaque(false);
      this.lbl_NeSecFreq.setText("TxFreq (MHz):");
      this.lbl_NeSecFreq.setVisible(true);
      this.lbl_NeSecFreq.setBounds(new Rectangle(496, 24, 81, 17));
      this.lbl_NeSecFreq.setFont(new Font("SansSerif", 1, 10));
      this.lbl_NeSecIp.setName("lbl_NeSecIp");
      this.frm_status.add(this.lbl_NeSecIp);
      this.lbl_NeSecIp.setHorizontalAlignment(4);
      this.lbl_NeSecIp.setOpaque(false);
      this.lbl_NeSecIp.setText("IP:");
      this.lbl_NeSecIp.setVisible(true);
      this.lbl_NeSecIp.setBounds(new Rectangle(328, 24, 25, 17));
      this.lbl_NeSecIp.setFont(new Font("SansSerif", 1, 10));
      this.lbl_NeSecPos.setName("lbl_NeSecPos");
      this.frm_status.add(this.lbl_NeSecPos);
      this.lbl_NeSecPos.setHorizontalAlignment(4);
      this.lbl_NeSecPos.setOpaque(false);
      this.lbl_NeSecPos.setText("Near End:");
      this.lbl_NeSecPos.setVisible(true);
      this.lbl_NeSecPos.setBounds(new Rectangle(72, 24, 65, 17));
      this.lbl_NeSecPos.setFont(new Font("SansSerif", 1, 10));
      // Far-end LIM B picture at y 322, 269 pixels below its near-end twin at 53, the same offset
      // as between the two unit pictures (48 and 317).
      if (this.img_lim_b_2 == null) {
        this.img_lim_b_2 = new VbImage();
      }
      this.img_lim_b_2.setName("img_lim_b");
      this.frm_status.add(this.img_lim_b_2);
      this.img_lim_b_2.setCursor(Cursor.getPredefinedCursor(0));
      this.img_lim_b_2.setStretchToFit(true);
      this.img_lim_b_2.setToolTipText("LIM B Tributaries");
      this.img_lim_b_2.setVisible(true);
      this.img_lim_b_2.setBounds(new Rectangle(516, 322, 144, 48));
      if (this.img_lim_a_1 == null) {
        this.img_lim_a_1 = new VbImage();
      }
      this.img_lim_a_1.setName("img_lim_a");
      this.frm_status.add(this.img_lim_a_1);
      this.img_lim_a_1.setCursor(Cursor.getPredefinedCursor(0));
      this.img_lim_a_1.setStretchToFit(true);
      this.img_lim_a_1.setToolTipText("LIM A Tributaries");
      this.img_lim_a_1.setVisible(true);
      this.img_lim_a_1.setBounds(new Rectangle(368, 53, 144, 48));
      if (this.img_lim_a_2 == null) {
        this.img_lim_a_2 = new VbImage();
      }
      this.img_lim_a_2.setName("img_lim_a");
      this.frm_status.add(this.img_lim_a_2);
      this.img_lim_a_2.setCursor(Cursor.getPredefinedCursor(0));
      this.img_lim_a_2.setStretchToFit(true);
      this.img_lim_a_2.setToolTipText("LIM A Tributaries");
      this.img_lim_a_2.setVisible(true);
      this.img_lim_a_2.setBounds(new Rectangle(368, 322, 144, 48));
      // Far-end alarm picture at (168,336), inside img_idu_2's span of 317..377, and added before
      // img_idu_2 for the same reason as its near-end twin.
      if (this.area_alarms[2] == null) {
        this.area_alarms[2] = new VbImage();
      }
      this.area_alarms[2].setName("area_alarms");
      this.frm_status.add(this.area_alarms[2]);
      this.area_alarms[2].setCursor(Cursor.getPredefinedCursor(0));
      this.area_alarms[2].setToolTipText("Alarms");
      this.area_alarms[2].setVisible(true);
      this.area_alarms[2].setBounds(new Rectangle(168, 336, 33, 33));
      if (this.area_odu_2 == null) {
        this.area_odu_2 = new VbImage();
      }
      this.area_odu_2.setName("area_odu");
      this.frm_status.add(this.area_odu_2);
      this.area_odu_2.setCursor(Cursor.getPredefinedCursor(0));
      this.area_odu_2.setToolTipText("RF Configuration");
      this.area_odu_2.setVisible(true);
      this.area_odu_2.setBounds(new Rectangle(136, 320, 34, 41));
      // The box 278..491 by 172..253 overlaps neither unit picture, so where img_link sits in the
      // add order does not change what is painted.
      this.img_link.setName("img_link");
      this.frm_status.add(this.img_link);
      this.img_link.setCursor(Cursor.getPredefinedCursor(0));
      this.img_link.setStretchToFit(true);
      this.img_link.setToolTipText("RF Configuration");
      this.img_link.setVisible(true);
      this.img_link.setBounds(new Rectangle(278, 172, 213, 81));
      // Large 26-point values sit at y 112 for the near end and y 264 for the far end, 152 pixels
      // apart. They are placed in three columns: x 72 for BER, 464 for Tx power and 608 for RSL.
      // Each 33-pixel-high value ends at 145, one pixel below where its caption starts at y 144.
      this.lbl_ne_rsl.setName("lbl_ne_rsl");
      this.frm_status.add(this.lbl_ne_rsl);
      this.lbl_ne_rsl.setOpaque(false);
      this.lbl_ne_rsl.setText("-46");
      this.lbl_ne_rsl.setVisible(true);
      this.lbl_ne_rsl.setBounds(new Rectangle(608, 112, 140, 33));
      this.lbl_ne_rsl.setFont(new Font("SansSerif", 0, 26));
      this.lbl_fe_rsl.setName("lbl_fe_rsl");
      this.frm_status.add(this.lbl_fe_rsl);
      this.lbl_fe_rsl.setOpaque(false);
      this.lbl_fe_rsl.setText("-46");
      this.lbl_fe_rsl.setVisible(true);
      this.lbl_fe_rsl.setBounds(new Rectangle(608, 264, 140, 33));
      this.lbl_fe_rsl.setFont(new Font("SansSerif", 0, 26));
      this.lbl_ne_tx_power.setName("lbl_ne_tx_power");
      this.frm_status.add(this.lbl_ne_tx_power);
      this.lbl_ne_tx_power.setOpaque(false);
      this.lbl_ne_tx_power.setText("16.0");
      this.lbl_ne_tx_power.setVisible(true);
      this.lbl_ne_tx_power.setBounds(new Rectangle(464, 112, 140, 33));
      this.lbl_ne_tx_power.setFont(new Font("SansSerif", 0, 26));
      this.lbl_fe_tx_power.setName("lbl_fe_tx_power");
      this.frm_status.add(this.lbl_fe_tx_power);
      this.lbl_fe_tx_power.setOpaque(false);
      this.lbl_fe_tx_power.setText("16.0");
      this.lbl_fe_tx_power.setVisible(true);
      this.lbl_fe_tx_power.setBounds(new Rectangle(464, 264, 140, 33));
      this.lbl_fe_tx_power.setFont(new Font("SansSerif", 0, 26));
      this.lbl_ne_est_ber.setName("lbl_ne_est_ber");
      this.frm_status.add(this.lbl_ne_est_ber);
      this.lbl_ne_est_ber.setOpaque(false);
      this.lbl_ne_est_ber.setText("<1E-13");
      this.lbl_ne_est_ber.setVisible(true);
      // The BER value is 300 wide, more than twice the 140 used for power and RSL values.
      this.lbl_ne_est_ber.setBounds(new Rectangle(72, 112, 300, 33));
      this.lbl_ne_est_ber.setFont(new Font("SansSerif", 0, 26));
      this.lbl_fe_est_ber.setName("lbl_fe_est_ber");
      this.frm_status.add(this.lbl_fe_est_ber);
      this.lbl_fe_est_ber.setOpaque(false);
      this.lbl_fe_est_ber.setText("<1E-13");
      this.lbl_fe_est_ber.setVisible(true);
      this.lbl_fe_est_ber.setBounds(new Rectangle(72, 264, 300, 33));
      this.lbl_fe_est_ber.setFont(new Font("SansSerif", 0, 26));
      // Caption indexes do not follow a near/far even-odd pattern: 0 and 1 are the near and far
      // Est. BER captions, 2 and 5 are RSL near and far, and 3 and 4 are Tx power near and far.
      // Code that addresses a caption by index must follow this mapping.
      if (this.Label1[0] == null) {
        this.Label1[0] = new VbLabel();
      }
      this.Label1[0].setName("Label1");
      this.frm_status.add(this.Label1[0]);
      this.Label1[0].setOpaque(false);
      this.Label1[0].setText("Est. BER");
      this.Label1[0].setVisible(true);
      this.Label1[0].setBounds(new Rectangle(72, 144, 65, 17));
      this.Label1[0].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[1] == null) {
        this.Label1[1] = new VbLabel();
      }
      this.Label1[1].setName("Label1");
      this.frm_status.add(this.Label1[1]);
      this.Label1[1].setOpaque(false);
      this.Label1[1].setText("Est. BER");
      this.Label1[1].setVisible(true);
      this.Label1[1].setBounds(new Rectangle(72, 296, 65, 17));
      this.Label1[1].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[2] == null) {
        this.Label1[2] = new VbLabel();
      }
      this.Label1[2].setName("Label1");
      this.frm_status.add(this.Label1[2]);
      this.Label1[2].setHorizontalAlignment(4);
      this.Label1[2].setOpaque(false);
      this.Label1[2].setText("RSL (dBm)");
      this.Label1[2].setVisible(true);
      // The RSL caption shares x 608 with its value, while the Tx power caption at 456 starts 8
      // pixels left of its value at 464.
      this.Label1[2].setBounds(new Rectangle(608, 144, 65, 17));
      this.Label1[2].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[3] == null) {
        this.Label1[3] = new VbLabel();
      }
      this.Label1[3].setName("Label1");
      this.frm_status.add(this.Label1[3]);
      this.Label1[3].setHorizontalAlignment(4);
      this.Label1[3].setOpaque(false);
      this.Label1[3].setText("TxPwr (dBm)");
      this.Label1[3].setVisible(true);
      this.Label1[3].setBounds(new Rectangle(456, 144, 81, 17));
      this.Label1[3].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[4] == null) {
        this.Label1[4] = new VbLabel();
      }
      this.Label1[4].setName("Label1");
      this.frm_status.add(this.Label1[4]);
      this.Label1[4].setHorizontalAlignment(4);
      this.Label1[4].setOpaque(false);
      this.Label1[4].setText("TxPwr (dBm)");
      this.Label1[4].setVisible(true);
      this.Label1[4].setBounds(new Rectangle(456, 296, 81, 17));
      this.Label1[4].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[5] == null) {
        this.Label1[5] = new VbLabel();
      }
      this.Label1[5].setName("Label1");
      this.frm_status.add(this.Label1[5]);
      this.Label1[5].setHorizontalAlignment(4);
      this.Label1[5].setOpaque(false);
      this.Label1[5].setText("RSL (dBm)");
      this.Label1[5].setVisible(true);
      this.Label1[5].setBounds(new Rectangle(608, 296, 65, 17));
      this.Label1[5].setFont(new Font("SansSerif", 1, 10));
      // First-line position captions: near end at y 8 and far end at y 384, each 16 pixels above
      // the matching second-line caption.
      this.lbl_NePriPos.setName("lbl_NePriPos");
      this.frm_status.add(this.lbl_NePriPos);
      this.lbl_NePriPos.setHorizontalAlignment(4);
      this.lbl_NePriPos.setOpaque(false);
      this.lbl_NePriPos.setText("Near End:");
      this.lbl_NePriPos.setVisible(true);
      this.lbl_NePriPos.setBounds(new Rectangle(72, 8, 65, 17));
      this.lbl_NePriPos.setFont(new Font("SansSerif", 1, 10));
      this.lbl_FePriPos.setName("lbl_FePriPos");
      this.frm_status.add(this.lbl_FePriPos);
      this.lbl_FePriPos.setHorizontalAlignment(4);
      this.lbl_FePriPos.setOpaque(false);
      this.lbl_FePriPos.setText("Far End:");
      this.lbl_FePriPos.setVisible(true);
      this.lbl_FePriPos.setBounds(new Rectangle(72, 384, 65, 17));
      this.lbl_FePriPos.setFont(new Font("SansSerif", 1, 10));
      // Indexes 8 and 9 hold the IP captions and 10 and 11 the TxFreq captions for the near end (y
      // 8) and far end (y 384). They play the same role on the first lines as lbl_NeSecIp and
      // lbl_FeSecIp do on the second lines.
      if (this.Label1[8] == null) {
        this.Label1[8] = new VbLabel();
      }
      this.Label1[8].setName("Label1");
      this.frm_status.add(this.Label1[8]);
      this.Label1[8].setHorizontalAlignment(4);
      this.Label1[8].setOpaque(false);
      this.Label1[8].setText("IP:");
      this.Label1[8].setVisible(true);
      this.Label1[8].setBounds(new Rectangle(328, 8, 25, 17));
      this.Label1[8].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[9] == null) {
        this.Label1[9] = new VbLabel();
      }
      this.Label1[9].setName("Label1");
      this.frm_status.add(this.Label1[9]);
      this.Label1[9].setHorizontalAlignment(4);
      this.Label1[9].setOpaque(false);
      this.Label1[9].setText("IP:");
      this.Label1[9].setVisible(true);
      this.Label1[9].setBounds(new Rectangle(328, 384, 25, 17));
      this.Label1[9].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[10] == null) {
        this.Label1[10] = new VbLabel();
      }
      this.Label1[10].setName("Label1");
      this.frm_status.add(this.Label1[10]);
      this.Label1[10].setHorizontalAlignment(4);
      this.Label1[10].setOpaque(false);
      this.Label1[10].setText("TxFreq (MHz):");
      this.Label1[10].setVisible(true);
      this.Label1[10].setBounds(new Rectangle(496, 8, 81, 17));
      this.Label1[10].setFont(new Font("SansSerif", 1, 10));
      if (this.Label1[11] == null) {
        this.Label1[11] = new VbLabel();
      }
      this.Label1[11].setName("Label1");
      this.frm_status.add(this.Label1[11]);
      this.Label1[11].setHorizontalAlignment(4);
      this.Label1[11].setOpaque(false);
      this.Label1[11].setText("TxFreq (MHz):");
      this.Label1[11].setVisible(true);
      this.Label1[11].setBounds(new Rectangle(496, 384, 81, 17));
      this.Label1[11].setFont(new Font("SansSerif", 1, 10));
      // First-line values of both blocks share the x positions of the second-line values: 144 for
      // name, 360 for IP and 584 for frequency.
      this.lbl_ne_radio_name.setName("lbl_ne_radio_name");
      this.frm_status.add(this.lbl_ne_radio_name);
      this.lbl_ne_radio_name.setOpaque(false);
      this.lbl_ne_radio_name.setText("NE Radio");
      this.lbl_ne_radio_name.setVisible(true);
      this.lbl_ne_radio_name.setBounds(new Rectangle(144, 8, 185, 17));
      this.lbl_ne_radio_name.setFont(new Font("SansSerif", 0, 12));
      this.lbl_fe_radio_name.setName("lbl_fe_radio_name");
      this.frm_status.add(this.lbl_fe_radio_name);
      this.lbl_fe_radio_name.setOpaque(false);
      this.lbl_fe_radio_name.setText("FE Radio");
      this.lbl_fe_radio_name.setVisible(true);
      this.lbl_fe_radio_name.setBounds(new Rectangle(144, 384, 185, 17));
      this.lbl_fe_radio_name.setFont(new Font("SansSerif", 0, 12));
      this.lbl_ne_ip_addr.setName("lbl_ne_ip_addr");
      this.frm_status.add(this.lbl_ne_ip_addr);
      this.lbl_ne_ip_addr.setOpaque(false);
      this.lbl_ne_ip_addr.setText("192.168.0.1");
      this.lbl_ne_ip_addr.setVisible(true);
      this.lbl_ne_ip_addr.setBounds(new Rectangle(360, 8, 105, 17));
      this.lbl_ne_ip_addr.setFont(new Font("SansSerif", 0, 12));
      this.lbl_fe_ip_addr.setName("lbl_fe_ip_addr");
      this.frm_status.add(this.lbl_fe_ip_addr);
      this.lbl_fe_ip_addr.setOpaque(false);
      this.lbl_fe_ip_addr.setText("192.168.0.2");
      this.lbl_fe_ip_addr.setVisible(true);
      this.lbl_fe_ip_addr.setBounds(new Rectangle(360, 384, 105, 17));
      this.lbl_fe_ip_addr.setFont(new Font("SansSerif", 0, 12));
      this.lbl_ne_tx_freq.setName("lbl_ne_tx_freq");
      this.frm_status.add(this.lbl_ne_tx_freq);
      this.lbl_ne_tx_freq.setOpaque(false);
      this.lbl_ne_tx_freq.setText("7,123.000");
      this.lbl_ne_tx_freq.setVisible(true);
      this.lbl_ne_tx_freq.setBounds(new Rectangle(584, 8, 105, 17));
      this.lbl_ne_tx_freq.setFont(new Font("SansSerif", 0, 12));
      this.lbl_fe_tx_freq.setName("lbl_fe_tx_freq");
      this.frm_status.add(this.lbl_fe_tx_freq);
      this.lbl_fe_tx_freq.setOpaque(false);
      this.lbl_fe_tx_freq.setText("8,123.000");
      this.lbl_fe_tx_freq.setVisible(true);
      this.lbl_fe_tx_freq.setBounds(new Rectangle(584, 384, 105, 17));
      this.lbl_fe_tx_freq.setFont(new Font("SansSerif", 0, 12));
      // The unit pictures come after every alarm, ODU and LIM picture, so they are painted beneath
      // those pictures placed inside their bounds. Moving these adds earlier would hide the
      // smaller pictures.
      if (this.img_idu_2 == null) {
        this.img_idu_2 = new VbImage();
      }
      this.img_idu_2.setName("img_idu");
      this.frm_status.add(this.img_idu_2);
      this.img_idu_2.setCursor(Cursor.getPredefinedCursor(0));
      this.img_idu_2.setStretchToFit(true);
      this.img_idu_2.setToolTipText("SPU Configuration");
      this.img_idu_2.setVisible(true);
      // 72..696 by 317..377; the far-end connector line meets the right edge at x 696.
      this.img_idu_2.setBounds(new Rectangle(72, 317, 624, 60));
      if (this.img_idu_1 == null) {
        this.img_idu_1 = new VbImage();
      }
      this.img_idu_1.setName("img_idu");
      this.frm_status.add(this.img_idu_1);
      this.img_idu_1.setCursor(Cursor.getPredefinedCursor(0));
      this.img_idu_1.setStretchToFit(true);
      this.img_idu_1.setToolTipText("SPU Configuration");
      this.img_idu_1.setVisible(true);
      // 72..696 by 48..108; the near-end connector line meets the left edge at y 78, the vertical
      // middle of this box.
      this.img_idu_1.setBounds(new Rectangle(72, 48, 624, 60));
      // Line3_0 runs at y 212 from x 491, the right edge of img_link (278 + 213), to x 734.
      // Line1_0 drops from there to y 349. Line2_0 runs back left from 734 to 696, the right edge
      // of img_idu_2 (72 + 624).
      this.Line1_0.setName("Line1");
      this.frm_status.add(this.Line1_0);
      this.Line1_0.setBounds(734, 212, 2, 137);
      this.Line1_0.setVisible(true);
      // The black background of the opaque panel draws the line, and the 2-pixel side of its
      // bounds sets the thickness.
      this.Line1_0.setBackground(Color.BLACK);
      this.Line2_0.setName("Line2");
      this.frm_status.add(this.Line2_0);
      this.Line2_0.setBounds(696, 347, 38, 2);
      this.Line2_0.setVisible(true);
      this.Line2_0.setBackground(Color.BLACK);
      this.Line3_0.setName("Line3");
      this.frm_status.add(this.Line3_0);
      this.Line3_0.setBounds(491, 212, 243, 2);
      this.Line3_0.setVisible(true);
      this.Line3_0.setBackground(Color.BLACK);
      // The _1 set mirrors the _0 set on the left. Line2_1 runs from x 26 to 73 at y 78 and
      // touches the near-end unit picture at x 72. Line1_1 runs down from 78 to 212. Line3_1 then
      // runs from 26 to 279 at y 212, reaching img_link's left edge at 278.
      this.Line1_1.setName("Line1");
      this.frm_status.add(this.Line1_1);
      this.Line1_1.setBounds(26, 78, 2, 134);
      this.Line1_1.setVisible(true);
      this.Line1_1.setBackground(Color.BLACK);
      this.Line2_1.setName("Line2");
      this.frm_status.add(this.Line2_1);
      this.Line2_1.setBounds(26, 78, 47, 2);
      this.Line2_1.setVisible(true);
      this.Line2_1.setBackground(Color.BLACK);
      this.Line3_1.setName("Line3");
      this.frm_status.add(this.Line3_1);
      this.Line3_1.setBounds(26, 212, 253, 2);
      this.Line3_1.setVisible(true);
      this.Line3_1.setBackground(Color.BLACK);
    }
    catch (Exception _e_)
    {
      // Any exception skips every remaining step. Components already added stay in place, and the
      // rest keep their declaration defaults.
      Err.set(_e_, "frm_LinkView");
    }
  }
}
