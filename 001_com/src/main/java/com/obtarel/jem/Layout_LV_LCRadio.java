/*
 * Builds the Swing layout of a link status window for a pair of radios. A near-end block sits in
 * the upper half of a status panel and a mirrored far-end block in the lower half, joined through
 * a central link image by thin black panels drawn as line segments. The constructor only sets the
 * inherited TITLE, which initLayout later copies into the window title. initLayout reads the
 * stored position, state and size through EM_Support and stacks the status panel above an identity
 * strip in the internal frame's content pane. It then gives every status child a fixed pixel
 * rectangle, and each component is a public field reachable from subclasses and other code.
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
import javax.swing.SwingConstants;

/**
 * Abstract, so only a concrete subclass can be created; TITLE, the internal frame and helpers such
 * as setFormLocation and setWindowState come from frm_LinkView.
 */
public abstract class Layout_LV_LCRadio extends frm_LinkView  {
  public VbLabel lbl_fe_ip_addr = new VbLabel();
  public VbLabel lbl_FePriPos = new VbLabel();
  public VbLabel lbl_product = new VbLabel();
  public VbLabel lbl_FeSecFreq = new VbLabel();
  public VbLabel lbl_ne_est_ber = new VbLabel();
  public VbImage img_link = new VbImage();
  public VbLabel lbl_fe2_ip_addr = new VbLabel();
  public VbLabel lbl_fe_radio_name = new VbLabel();
  public VbLabel lbl_NeSecPos = new VbLabel();
  /**
   * Two-slot image list filled by initLayout: slot 0 is the link-up picture and slot 1 the
   * link-down one, each 65 by 106 pixels.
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
   * Two-slot image list filled by initLayout: slot 0 is the available picture and slot 1 the
   * unavailable one, each 659 by 65 pixels.
   */
  public ImageList ilst_idu = new ImageList(2);
  public VbLabel lbl_FeSecIp = new VbLabel();
  /**
   * Panel holding every positioned status child; it occupies the growing top row of the content
   * pane.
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
  public VbImage img_lim_a_1 = new VbImage();
  public VbImage img_lim_a_2 = new VbImage();
  public VbImage img_lim_b_1 = new VbImage();
  public VbImage img_lim_b_2 = new VbImage();
  public VbImage area_odu_1 = new VbImage();
  public VbImage img_idu_1 = new VbImage();
  public VbImage area_odu_2 = new VbImage();
  public VbImage img_idu_2 = new VbImage();
  /**
   * The _0 segments join the link image to the far-end unit picture on the right, and the _1
   * segments join the near-end unit picture to the link image on the left.
   */
  public JPanel Line1_0 = new JPanel();
  public JPanel Line2_0 = new JPanel();
  public JPanel Line3_0 = new JPanel();
  public JPanel Line1_1 = new JPanel();
  public JPanel Line2_1 = new JPanel();
  public JPanel Line3_1 = new JPanel();
  /**
   * initLayout creates only indices 0 to 5 and 8 to 11; indices 6 and 7 stay null, so any loop
   * over this array must check each element for null.
   */
  public VbLabel[] Label1 = new VbLabel[12];
  /**
   * initLayout creates only index 1 (near end) and index 2 (far end); index 0 stays null.
   */
  public VbImage[] area_alarms = new VbImage[3];
  /**
   * Identity strip shown below the status panel, holding the logo and the product name.
   */
  private JPanel frm_ident = new JPanel();


  /**
   * TITLE has to be set here because initLayout reads it when it sets the window title.
   */
  public Layout_LV_LCRadio() {
     TITLE = "Radio Info / Link View / AMT-L Radio";
  }
  /**
   * Builds the window in one pass: frame settings, the identity strip, the two image lists, the
   * stored or default size, then each status child in turn. Any exception stops the pass at that
   * step and goes to Err.set, so components after the failing step keep their unconfigured state.
   */
  @Override
  public void initLayout() {
    try {
      // Position and window state come from values EM_Support returns for this form, so a form
      // reopened later can appear where it was.
      setName("LinkView");
      this.setTitle(this.TITLE);
      setFillColor(Color.blue);
      setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
      setWindowState(EM_Support.getFormState(this));
      
      // get the contents frame
      getInternalFrame().getContentPane().setBackground(new java.awt.Color(8421631));
      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
      getInternalFrame().setResizable(true);
      
      // Seven columns: gaps at 1, 3, 5 and 7, the logo in column 2, a growing right-aligned column
      // 4 for the name, and an empty default column 6. Row 1 is a narrow gap and row 2 holds the
      // content.
      frm_ident.setLayout(new FormLayout(new ColumnSpec[] {
          FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
          FormFactory.DEFAULT_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("right:default:grow(1.0)"),
          FormFactory.RELATED_GAP_COLSPEC,
          FormFactory.DEFAULT_COLSPEC,
          FormFactory.LABEL_COMPONENT_GAP_COLSPEC,},
        new RowSpec[] {
          FormFactory.NARROW_LINE_GAP_ROWSPEC,
          new RowSpec("fill:default"),
       }));
      
      frm_ident.setBackground(Color.white);
      // The logo path is built from the process working directory, because new File("") resolves
      // to it, so the picture is found only when the program starts in the folder holding
      // resources. A missing file does not throw; ImageIcon just yields an icon with no image.
      JLabel mniIconLbl = new JLabel(new ImageIcon(
    		    new File("").getAbsolutePath()+"/resources/logo.jpg"));
      		frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
      		
      		JLabel nameLabel = new JLabel();
      		nameLabel.setFont(new Font("Verdana", Font.BOLD, 25));
      		nameLabel.setText("Proteus AMT");
      		// Column 4 grows, so any extra width pushes the name against the right edge of the
      		// strip.
      		frm_ident.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));
      		
      // One growing column and two rows. Row 1 grows and takes the status panel, while row 2 keeps
      // its preferred height for the identity strip, so resizing the window stretches only the
      // status area.
      getInternalFrame().getContentPane().setLayout(new FormLayout(
            new ColumnSpec[] {
               new ColumnSpec("default:grow(1.0)")
            },
            new RowSpec[] {
               new RowSpec("default:grow(1.0)"),
               FormFactory.DEFAULT_ROWSPEC,
            }));   
      getInternalFrame().getContentPane().add(frm_ident, new CellConstraints("1, 2, 1, 1, fill, fill"));
      
      ilst_idu.setName("ilst_idu");
      ilst_idu.setBackground(java.awt.SystemColor.window);
      ilst_idu.setImageWidth(659);
      ilst_idu.setImageHeight(65);
      // Slot order matters to any code that picks an image by index. Each item gets the same
      // string as both key and data.
      ilst_idu.setImage( 0, new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_lc_avail_new.jpg").getImage());
      ilst_idu.getListImages().getItem(0).setKey( "IDU_Avail");
      ilst_idu.getListImages().getItem(0).setData( "IDU_Avail");
      ilst_idu.setImage( 1, new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_lc_unavail_new.jpg").getImage());
      ilst_idu.getListImages().getItem(1).setKey( "IDU_Unavail");
      ilst_idu.getListImages().getItem(1).setData( "IDU_Unavail");
      ilst_idu.setVisible(true);
      ilst_idu.setLocation(64, 520);

      // Same two-slot pattern as ilst_idu: index 0 is link up and index 1 is link down.
      ilst_link.setName("ilst_link");
      ilst_link.setBackground(java.awt.SystemColor.window);
      ilst_link.setImageWidth(65);
      ilst_link.setImageHeight(106);
      ilst_link.setImage( 0, new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkup.png").getImage());
      ilst_link.getListImages().getItem(0).setKey( "Link_OK");
      ilst_link.getListImages().getItem(0).setData( "Link_OK");
      ilst_link.setImage( 1, new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkdown.png").getImage());
      ilst_link.getListImages().getItem(1).setKey( "Link_Down");
      ilst_link.getListImages().getItem(1).setData( "Link_Down");
      ilst_link.setVisible(true);
      ilst_link.setLocation(112, 520);
      
      
      // Non-opaque and borderless, so the content pane's background colour shows through the whole
      // status area.
      frm_status.setName("frm_status");
      frm_status.setOpaque(false);
      frm_status.setBordered(false);
      
      // default size unless a stored form size is available
      int height=525;
      int width=750;
      if(EM_Support.getFormHeight(this)>0 && EM_Support.getFormWidth(this)>0) {
    	  width=EM_Support.getFormWidth(this);
    	  height=EM_Support.getFormHeight(this);
      }

      // Size, minimum and preferred size get the same value, so the form layout will not shrink
      // the content pane below the stored or default size. The casts throw ClassCastException if
      // the content pane is not a JComponent, and the catch below reports that.
      getInternalFrame().getContentPane().setSize(new Dimension(width,height));
      ((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width,height));
      ((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width,height));
      
      // From here on, each child of frm_status is placed with an explicit bounds rectangle rather
      // than a layout constraint.
      getInternalFrame().getContentPane().add( frm_status, new com.jgoodies.forms.layout.CellConstraints( "1, 1, 1, 1, fill, fill"));
      // Array slots start out null, so they are created here. The same check on fields set at
      // declaration only matters if something made them null before initLayout ran.
      if (area_alarms[1] == null) area_alarms[1] = new VbImage();
      area_alarms[1].setName( "area_alarms");
      frm_status.add( area_alarms[1]);

      area_alarms[1].setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      area_alarms[1].setToolTipText( "Alarms");
      area_alarms[1].setVisible( true);
      // This rectangle lies inside the near-end unit picture (x 72 to 696, y 48 to 108), giving
      // that part of the picture its own tooltip.
      area_alarms[1].setBounds( new Rectangle( 168, 70, 33, 33));

      if (area_odu_1 == null) area_odu_1 = new VbImage();
      // This name is shared with area_odu_2, and likewise for the img_lim_a, img_lim_b, img_idu,
      // area_alarms and Label1 pairs, so a name alone cannot tell near-end from far-end
      // components; use the field.
      area_odu_1.setName( "area_odu");
      frm_status.add( area_odu_1);

      area_odu_1.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      area_odu_1.setToolTipText( "RF Configuration");
      area_odu_1.setVisible( true);
      area_odu_1.setBounds( new Rectangle( 136, 50, 34, 41));

      if (img_lim_b_1 == null) img_lim_b_1 = new VbImage();
      img_lim_b_1.setName( "img_lim_b");
      frm_status.add( img_lim_b_1);

      img_lim_b_1.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_lim_b_1.setStretchToFit( true);
      img_lim_b_1.setToolTipText( "LIM B Tributaries");
      img_lim_b_1.setVisible( true);
      img_lim_b_1.setBounds( new Rectangle( 516, 53, 144, 48));

      // Far-end secondary row at y 400, directly under the far-end primary row at y 384. The
      // near-end rows use y 8 and 24 with the same x positions.
      lbl_fe2_tx_freq.setName( "lbl_fe2_tx_freq");
      frm_status.add( lbl_fe2_tx_freq);

      lbl_fe2_tx_freq.setOpaque( false);
      lbl_fe2_tx_freq.setText( "8,123.000");
      lbl_fe2_tx_freq.setVisible( true);
      lbl_fe2_tx_freq.setBounds( new Rectangle( 584, 400, 105, 17));
      lbl_fe2_tx_freq.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_fe2_ip_addr.setName( "lbl_fe2_ip_addr");
      frm_status.add( lbl_fe2_ip_addr);

      lbl_fe2_ip_addr.setOpaque( false);
      lbl_fe2_ip_addr.setText( "192.168.0.2");
      lbl_fe2_ip_addr.setVisible( true);
      lbl_fe2_ip_addr.setBounds( new Rectangle( 360, 400, 105, 17));
      lbl_fe2_ip_addr.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_fe2_radio_name.setName( "lbl_fe2_radio_name");
      frm_status.add( lbl_fe2_radio_name);

      lbl_fe2_radio_name.setOpaque( false);
      lbl_fe2_radio_name.setText( "FE Radio");
      lbl_fe2_radio_name.setVisible( true);
      lbl_fe2_radio_name.setBounds( new Rectangle( 144, 400, 185, 17));
      lbl_fe2_radio_name.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      // Captions are bold 10 point and right-aligned so they end just before their value. This one
      // spans x 496 to 577, and the frequency value starts at x 584.
      lbl_FeSecFreq.setName( "lbl_FeSecFreq");
      frm_status.add( lbl_FeSecFreq);

      lbl_FeSecFreq.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_FeSecFreq.setOpaque( false);
      lbl_FeSecFreq.setText( "TxFreq (MHz):");
      lbl_FeSecFreq.setVisible( true);
      lbl_FeSecFreq.setBounds( new Rectangle( 496, 400, 81, 17));
      lbl_FeSecFreq.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_FeSecIp.setName( "lbl_FeSecIp");
      frm_status.add( lbl_FeSecIp);

      lbl_FeSecIp.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_FeSecIp.setOpaque( false);
      lbl_FeSecIp.setText( "IP:");
      lbl_FeSecIp.setVisible( true);
      lbl_FeSecIp.setBounds( new Rectangle( 328, 400, 25, 17));
      lbl_FeSecIp.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_FeSecPos.setName( "lbl_FeSecPos");
      frm_status.add( lbl_FeSecPos);

      lbl_FeSecPos.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_FeSecPos.setOpaque( false);
      lbl_FeSecPos.setText( "Far End:");
      lbl_FeSecPos.setVisible( true);
      lbl_FeSecPos.setBounds( new Rectangle( 72, 400, 65, 17));
      lbl_FeSecPos.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_ne2_tx_freq.setName( "lbl_ne2_tx_freq");
      frm_status.add( lbl_ne2_tx_freq);

      lbl_ne2_tx_freq.setOpaque( false);
      lbl_ne2_tx_freq.setText( "7,123.000");
      lbl_ne2_tx_freq.setVisible( true);
      lbl_ne2_tx_freq.setBounds( new Rectangle( 584, 24, 105, 17));
      lbl_ne2_tx_freq.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_ne2_ip_addr.setName( "lbl_ne2_ip_addr");
      frm_status.add( lbl_ne2_ip_addr);

      lbl_ne2_ip_addr.setOpaque( false);
      lbl_ne2_ip_addr.setText( "192.168.0.1");
      lbl_ne2_ip_addr.setVisible( true);
      lbl_ne2_ip_addr.setBounds( new Rectangle( 360, 24, 105, 17));
      lbl_ne2_ip_addr.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_ne2_radio_name.setName( "lbl_ne2_radio_name");
      frm_status.add( lbl_ne2_radio_name);

      lbl_ne2_radio_name.setOpaque( false);
      lbl_ne2_radio_name.setText( "NE Radio");
      lbl_ne2_radio_name.setVisible( true);
      lbl_ne2_radio_name.setBounds( new Rectangle( 144, 24, 185, 17));
      lbl_ne2_radio_name.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_NeSecFreq.setName( "lbl_NeSecFreq");
      frm_status.add( lbl_NeSecFreq);

      lbl_NeSecFreq.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_NeSecFreq.setOpaque( false);
      lbl_NeSecFreq.setText( "TxFreq (MHz):");
      lbl_NeSecFreq.setVisible( true);
      lbl_NeSecFreq.setBounds( new Rectangle( 496, 24, 81, 17));
      lbl_NeSecFreq.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_NeSecIp.setName( "lbl_NeSecIp");
      frm_status.add( lbl_NeSecIp);

      lbl_NeSecIp.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_NeSecIp.setOpaque( false);
      lbl_NeSecIp.setText( "IP:");
      lbl_NeSecIp.setVisible( true);
      lbl_NeSecIp.setBounds( new Rectangle( 328, 24, 25, 17));
      lbl_NeSecIp.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_NeSecPos.setName( "lbl_NeSecPos");
      frm_status.add( lbl_NeSecPos);

      lbl_NeSecPos.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_NeSecPos.setOpaque( false);
      lbl_NeSecPos.setText( "Near End:");
      lbl_NeSecPos.setVisible( true);
      lbl_NeSecPos.setBounds( new Rectangle( 72, 24, 65, 17));
      lbl_NeSecPos.setFont( new Font( "SansSerif", Font.BOLD, 10));

      // The far-end LIM boxes repeat the near-end x positions 368 and 516, moved down from y 53 to
      // y 322 so they sit inside the far-end unit picture at y 317 to 377.
      if (img_lim_b_2 == null) img_lim_b_2 = new VbImage();
      img_lim_b_2.setName( "img_lim_b");
      frm_status.add( img_lim_b_2);

      img_lim_b_2.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_lim_b_2.setStretchToFit( true);
      img_lim_b_2.setToolTipText( "LIM B Tributaries");
      img_lim_b_2.setVisible( true);
      img_lim_b_2.setBounds( new Rectangle( 516, 322, 144, 48));

      if (img_lim_a_1 == null) img_lim_a_1 = new VbImage();
      img_lim_a_1.setName( "img_lim_a");
      frm_status.add( img_lim_a_1);

      img_lim_a_1.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_lim_a_1.setStretchToFit( true);
      img_lim_a_1.setToolTipText( "LIM A Tributaries");
      img_lim_a_1.setVisible( true);
      img_lim_a_1.setBounds( new Rectangle( 368, 53, 144, 48));

      if (img_lim_a_2 == null) img_lim_a_2 = new VbImage();
      img_lim_a_2.setName( "img_lim_a");
      frm_status.add( img_lim_a_2);

      img_lim_a_2.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_lim_a_2.setStretchToFit( true);
      img_lim_a_2.setToolTipText( "LIM A Tributaries");
      img_lim_a_2.setVisible( true);
      img_lim_a_2.setBounds( new Rectangle( 368, 322, 144, 48));

      // Far-end alarm area: the near-end one at 168,70 moved down 266 pixels to 168,336.
      if (area_alarms[2] == null) area_alarms[2] = new VbImage();
      area_alarms[2].setName( "area_alarms");
      frm_status.add( area_alarms[2]);

      area_alarms[2].setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      area_alarms[2].setToolTipText( "Alarms");
      area_alarms[2].setVisible( true);
      area_alarms[2].setBounds( new Rectangle( 168, 336, 33, 33));

      if (area_odu_2 == null) area_odu_2 = new VbImage();
      area_odu_2.setName( "area_odu");
      frm_status.add( area_odu_2);

      area_odu_2.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      area_odu_2.setToolTipText( "RF Configuration");
      area_odu_2.setVisible( true);
      area_odu_2.setBounds( new Rectangle( 136, 320, 34, 41));

      img_link.setName( "img_link");
      frm_status.add( img_link);

      img_link.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_link.setStretchToFit( true);
      img_link.setToolTipText( "RF Configuration");
      img_link.setVisible( true);
      // The link picture spans x 278 to 491 and y 172 to 253; the connecting lines meet it on y
      // 212 at both ends.
      img_link.setBounds( new Rectangle( 278, 172, 213, 81));

      // Measurement values use 26 point plain text. Near-end values sit at y 112 and far-end ones
      // at y 264, each with a Label1 caption 32 pixels lower, at y 144 and y 296.
      lbl_ne_rsl.setName( "lbl_ne_rsl");
      frm_status.add( lbl_ne_rsl);

      lbl_ne_rsl.setOpaque( false);
      lbl_ne_rsl.setText( "-46");
      lbl_ne_rsl.setVisible( true);
      lbl_ne_rsl.setBounds( new Rectangle( 608, 112, 140, 33));
      lbl_ne_rsl.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      lbl_fe_rsl.setName( "lbl_fe_rsl");
      frm_status.add( lbl_fe_rsl);

      lbl_fe_rsl.setOpaque( false);
      lbl_fe_rsl.setText( "-46");
      lbl_fe_rsl.setVisible( true);
      lbl_fe_rsl.setBounds( new Rectangle( 608, 264, 140, 33));
      lbl_fe_rsl.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      lbl_ne_tx_power.setName( "lbl_ne_tx_power");
      frm_status.add( lbl_ne_tx_power);

      lbl_ne_tx_power.setOpaque( false);
      lbl_ne_tx_power.setText( "16.0");
      lbl_ne_tx_power.setVisible( true);
      lbl_ne_tx_power.setBounds( new Rectangle( 464, 112, 140, 33));
      lbl_ne_tx_power.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      lbl_fe_tx_power.setName( "lbl_fe_tx_power");
      frm_status.add( lbl_fe_tx_power);

      lbl_fe_tx_power.setOpaque( false);
      lbl_fe_tx_power.setText( "16.0");
      lbl_fe_tx_power.setVisible( true);
      lbl_fe_tx_power.setBounds( new Rectangle( 464, 264, 140, 33));
      lbl_fe_tx_power.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      lbl_ne_est_ber.setName( "lbl_ne_est_ber");
      frm_status.add( lbl_ne_est_ber);

      lbl_ne_est_ber.setOpaque( false);
      lbl_ne_est_ber.setText( "<1E-13");
      lbl_ne_est_ber.setVisible( true);
      lbl_ne_est_ber.setBounds( new Rectangle( 72, 112, 300, 33));
      lbl_ne_est_ber.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      lbl_fe_est_ber.setName( "lbl_fe_est_ber");
      frm_status.add( lbl_fe_est_ber);

      lbl_fe_est_ber.setOpaque( false);
      lbl_fe_est_ber.setText( "<1E-13");
      lbl_fe_est_ber.setVisible( true);
      lbl_fe_est_ber.setBounds( new Rectangle( 72, 264, 300, 33));
      lbl_fe_est_ber.setFont( new Font( "SansSerif", Font.PLAIN, 26));

      // Label1 slots 0 and 1 caption the BER values, slots 2 and 5 the RSL values, and slots 3 and
      // 4 the transmit power values. Slots 8 to 11 caption the IP and frequency of the primary
      // rows.
      if (Label1[0] == null) Label1[0] = new VbLabel();
      Label1[0].setName( "Label1");
      frm_status.add( Label1[0]);

      Label1[0].setOpaque( false);
      Label1[0].setText( "Est. BER");
      Label1[0].setVisible( true);
      Label1[0].setBounds( new Rectangle( 72, 144, 65, 17));
      Label1[0].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[1] == null) Label1[1] = new VbLabel();
      Label1[1].setName( "Label1");
      frm_status.add( Label1[1]);

      Label1[1].setOpaque( false);
      Label1[1].setText( "Est. BER");
      Label1[1].setVisible( true);
      Label1[1].setBounds( new Rectangle( 72, 296, 65, 17));
      Label1[1].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[2] == null) Label1[2] = new VbLabel();
      Label1[2].setName( "Label1");
      frm_status.add( Label1[2]);

      Label1[2].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[2].setOpaque( false);
      Label1[2].setText( "RSL (dBm)");
      Label1[2].setVisible( true);
      Label1[2].setBounds( new Rectangle( 608, 144, 65, 17));
      Label1[2].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[3] == null) Label1[3] = new VbLabel();
      Label1[3].setName( "Label1");
      frm_status.add( Label1[3]);

      Label1[3].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[3].setOpaque( false);
      Label1[3].setText( "TxPwr (dBm)");
      Label1[3].setVisible( true);
      Label1[3].setBounds( new Rectangle( 456, 144, 81, 17));
      Label1[3].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[4] == null) Label1[4] = new VbLabel();
      Label1[4].setName( "Label1");
      frm_status.add( Label1[4]);

      Label1[4].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[4].setOpaque( false);
      Label1[4].setText( "TxPwr (dBm)");
      Label1[4].setVisible( true);
      Label1[4].setBounds( new Rectangle( 456, 296, 81, 17));
      Label1[4].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[5] == null) Label1[5] = new VbLabel();
      Label1[5].setName( "Label1");
      frm_status.add( Label1[5]);

      Label1[5].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[5].setOpaque( false);
      Label1[5].setText( "RSL (dBm)");
      Label1[5].setVisible( true);
      Label1[5].setBounds( new Rectangle( 608, 296, 65, 17));
      Label1[5].setFont( new Font( "SansSerif", Font.BOLD, 10));

      // Primary position captions: near end at y 8 and far end at y 384, each 16 pixels above the
      // matching secondary caption.
      lbl_NePriPos.setName( "lbl_NePriPos");
      frm_status.add( lbl_NePriPos);

      lbl_NePriPos.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_NePriPos.setOpaque( false);
      lbl_NePriPos.setText( "Near End:");
      lbl_NePriPos.setVisible( true);
      lbl_NePriPos.setBounds( new Rectangle( 72, 8, 65, 17));
      lbl_NePriPos.setFont( new Font( "SansSerif", Font.BOLD, 10));

      lbl_FePriPos.setName( "lbl_FePriPos");
      frm_status.add( lbl_FePriPos);

      lbl_FePriPos.setHorizontalAlignment( SwingConstants.RIGHT);
      lbl_FePriPos.setOpaque( false);
      lbl_FePriPos.setText( "Far End:");
      lbl_FePriPos.setVisible( true);
      lbl_FePriPos.setBounds( new Rectangle( 72, 384, 65, 17));
      lbl_FePriPos.setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[8] == null) Label1[8] = new VbLabel();
      Label1[8].setName( "Label1");
      frm_status.add( Label1[8]);

      Label1[8].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[8].setOpaque( false);
      Label1[8].setText( "IP:");
      Label1[8].setVisible( true);
      Label1[8].setBounds( new Rectangle( 328, 8, 25, 17));
      Label1[8].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[9] == null) Label1[9] = new VbLabel();
      Label1[9].setName( "Label1");
      frm_status.add( Label1[9]);

      Label1[9].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[9].setOpaque( false);
      Label1[9].setText( "IP:");
      Label1[9].setVisible( true);
      Label1[9].setBounds( new Rectangle( 328, 384, 25, 17));
      Label1[9].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[10] == null) Label1[10] = new VbLabel();
      Label1[10].setName( "Label1");
      frm_status.add( Label1[10]);

      Label1[10].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[10].setOpaque( false);
      Label1[10].setText( "TxFreq (MHz):");
      Label1[10].setVisible( true);
      Label1[10].setBounds( new Rectangle( 496, 8, 81, 17));
      Label1[10].setFont( new Font( "SansSerif", Font.BOLD, 10));

      if (Label1[11] == null) Label1[11] = new VbLabel();
      Label1[11].setName( "Label1");
      frm_status.add( Label1[11]);

      Label1[11].setHorizontalAlignment( SwingConstants.RIGHT);
      Label1[11].setOpaque( false);
      Label1[11].setText( "TxFreq (MHz):");
      Label1[11].setVisible( true);
      Label1[11].setBounds( new Rectangle( 496, 384, 81, 17));
      Label1[11].setFont( new Font( "SansSerif", Font.BOLD, 10));

      // Primary-row values use the same x positions as the secondary rows: name at 144, IP at 360
      // and frequency at 584.
      lbl_ne_radio_name.setName( "lbl_ne_radio_name");
      frm_status.add( lbl_ne_radio_name);

      lbl_ne_radio_name.setOpaque( false);
      lbl_ne_radio_name.setText( "NE Radio");
      lbl_ne_radio_name.setVisible( true);
      lbl_ne_radio_name.setBounds( new Rectangle( 144, 8, 185, 17));
      lbl_ne_radio_name.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_fe_radio_name.setName( "lbl_fe_radio_name");
      frm_status.add( lbl_fe_radio_name);

      lbl_fe_radio_name.setOpaque( false);
      lbl_fe_radio_name.setText( "FE Radio");
      lbl_fe_radio_name.setVisible( true);
      lbl_fe_radio_name.setBounds( new Rectangle( 144, 384, 185, 17));
      lbl_fe_radio_name.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_ne_ip_addr.setName( "lbl_ne_ip_addr");
      frm_status.add( lbl_ne_ip_addr);

      lbl_ne_ip_addr.setOpaque( false);
      lbl_ne_ip_addr.setText( "192.168.0.1");
      lbl_ne_ip_addr.setVisible( true);
      lbl_ne_ip_addr.setBounds( new Rectangle( 360, 8, 105, 17));
      lbl_ne_ip_addr.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_fe_ip_addr.setName( "lbl_fe_ip_addr");
      frm_status.add( lbl_fe_ip_addr);

      lbl_fe_ip_addr.setOpaque( false);
      lbl_fe_ip_addr.setText( "192.168.0.2");
      lbl_fe_ip_addr.setVisible( true);
      lbl_fe_ip_addr.setBounds( new Rectangle( 360, 384, 105, 17));
      lbl_fe_ip_addr.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_ne_tx_freq.setName( "lbl_ne_tx_freq");
      frm_status.add( lbl_ne_tx_freq);

      lbl_ne_tx_freq.setOpaque( false);
      lbl_ne_tx_freq.setText( "7,123.000");
      lbl_ne_tx_freq.setVisible( true);
      lbl_ne_tx_freq.setBounds( new Rectangle( 584, 8, 105, 17));
      lbl_ne_tx_freq.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      lbl_fe_tx_freq.setName( "lbl_fe_tx_freq");
      frm_status.add( lbl_fe_tx_freq);

      lbl_fe_tx_freq.setOpaque( false);
      lbl_fe_tx_freq.setText( "8,123.000");
      lbl_fe_tx_freq.setVisible( true);
      lbl_fe_tx_freq.setBounds( new Rectangle( 584, 384, 105, 17));
      lbl_fe_tx_freq.setFont( new Font( "SansSerif", Font.PLAIN, 12));

      // The unit pictures are added after the smaller alarm, ODU and LIM areas that overlap them.
      // Under standard Swing z-order, children added earlier paint above later ones, so this order
      // keeps those areas visible on top.
      if (img_idu_2 == null) img_idu_2 = new VbImage();
      img_idu_2.setName( "img_idu");
      frm_status.add( img_idu_2);

      img_idu_2.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_idu_2.setStretchToFit( true);
      img_idu_2.setToolTipText( "SPU Configuration");
      img_idu_2.setVisible( true);
      // Far-end unit picture spans x 72 to 696 and y 317 to 377; Line2_0 meets its right edge at x
      // 696.
      img_idu_2.setBounds( new Rectangle( 72, 317, 624, 60));

      if (img_idu_1 == null) img_idu_1 = new VbImage();
      img_idu_1.setName( "img_idu");
      frm_status.add( img_idu_1);

      img_idu_1.setCursor( java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
      img_idu_1.setStretchToFit( true);
      img_idu_1.setToolTipText( "SPU Configuration");
      img_idu_1.setVisible( true);
      // Near-end unit picture spans y 48 to 108; Line2_1 meets its left edge at x 72 on y 78.
      img_idu_1.setBounds( new Rectangle( 72, 48, 624, 60));

      Line1_0.setName( "Line1");
      frm_status.add( Line1_0);

      // Right-hand connector: Line3_0 runs along y 212 from the link image's right edge at 491 to
      // x 734. Line1_0 then drops at x 734 from y 212 to 349, and Line2_0 runs back along y 347 to
      // the far-end picture's edge at 696.
      Line1_0.setBounds( 734, 212, 2, 137);
      Line1_0.setVisible( true);
      Line1_0.setBackground( java.awt.Color.BLACK);

      Line2_0.setName( "Line2");
      frm_status.add( Line2_0);

      Line2_0.setBounds( 696, 347, 38, 2);
      Line2_0.setVisible( true);
      Line2_0.setBackground( java.awt.Color.BLACK);

      Line3_0.setName( "Line3");
      frm_status.add( Line3_0);

      Line3_0.setBounds( 491, 212, 243, 2);
      Line3_0.setVisible( true);
      Line3_0.setBackground( java.awt.Color.BLACK);

      Line1_1.setName( "Line1");
      frm_status.add( Line1_1);

      // Left-hand connector: Line2_1 runs along y 78 from x 26 to 73, reaching the near-end
      // picture's left edge. Line1_1 runs down at x 26 from y 78 to 212, and Line3_1 runs along y
      // 212 to x 279, just past the link image's left edge at 278.
      Line1_1.setBounds( 26, 78, 2, 134);
      Line1_1.setVisible( true);
      Line1_1.setBackground( java.awt.Color.BLACK);

      Line2_1.setName( "Line2");
      frm_status.add( Line2_1);

      Line2_1.setBounds( 26, 78, 47, 2);
      Line2_1.setVisible( true);
      Line2_1.setBackground( java.awt.Color.BLACK);

      Line3_1.setName( "Line3");
      frm_status.add( Line3_1);

      Line3_1.setBounds( 26, 212, 253, 2);
      Line3_1.setVisible( true);
      Line3_1.setBackground( java.awt.Color.BLACK);

      
       
    } catch (Exception e) {
      // Errors are reported under the tag "frm_LinkView", the base class name, not under this
      // class's name.
      Err.set(e, "frm_LinkView");
    }
  }
}
