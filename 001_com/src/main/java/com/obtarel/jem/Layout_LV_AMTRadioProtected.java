/*
 * Builds the Swing window for a link view of a protected radio pair. The constructor sets the
 * title, and initLayout does the rest in order. It first applies the stored position and window
 * state. It then splits the internal frame's content pane into a growing status area above a fixed
 * identity strip that holds the logo and product name. The status area gets absolutely positioned
 * labels, images and thin black panels drawn as lines: a near-end block at the top and a far-end
 * block at the bottom, joined through a central link image. The public fields give other code a
 * handle on every control.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Abstract, so a concrete subclass supplies the instance. The constructor does not call
 * initLayout, so the controls declared below have no text, bounds or parent until initLayout runs.
 * Scalar fields are created at declaration, but array slots start null.
 */
public abstract class Layout_LV_AMTRadioProtected extends frm_LinkView 
{
	  //{{DECLARE_CONTROLS
		public evvatix.vb.VbLabel lbl_fe_ip_addr = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_FePriPos = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_product = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_FeSecFreq = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne_est_ber = new evvatix.vb.VbLabel();
		public evvatix.vb.VbImage img_link = new evvatix.vb.VbImage();
		public evvatix.vb.VbLabel lbl_fe2_ip_addr = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe_radio_name = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_NeSecPos = new evvatix.vb.VbLabel();
		/**
		 * Two slots, filled in initLayout: slot 0 is keyed "Link_OK" and slot 1 "Link_Down",
		 * matching the size argument 2.
		 */
		public evvatix.vb.ImageList ilst_link = new evvatix.vb.ImageList(2);
		public evvatix.vb.VbLabel lbl_ne_ip_addr = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe_tx_power = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe_tx_freq = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne_rsl = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_FeSecPos = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_NeSecFreq = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe2_radio_name = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne2_ip_addr = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe2_tx_freq = new evvatix.vb.VbLabel();
		/**
		 * Two slots for the indoor-unit picture: slot 0 is keyed "IDU_Avail" and slot 1
		 * "IDU_Unavail", both 659 by 65.
		 */
		public evvatix.vb.ImageList ilst_idu = new evvatix.vb.ImageList(2);
		public evvatix.vb.VbLabel lbl_FeSecIp = new evvatix.vb.VbLabel();
		/**
		 * Parent of every status control. It fills the growing top cell of the content pane, and
		 * each child is placed with explicit setBounds coordinates rather than by a layout set in
		 * this class.
		 */
		public evvatix.vb.TitledPanel frm_status = new evvatix.vb.TitledPanel();
		public evvatix.vb.VbLabel lbl_ne_tx_freq = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne_tx_power = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe_est_ber = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne2_radio_name = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne_radio_name = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_NePriPos = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_fe_rsl = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_NeSecIp = new evvatix.vb.VbLabel();
		public evvatix.vb.VbLabel lbl_ne2_tx_freq = new evvatix.vb.VbLabel();
		public evvatix.vb.VbImage img_lim_a_1 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage img_lim_a_2 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage img_lim_b_1 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage img_lim_b_2 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage area_odu_1 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage img_idu_1 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage area_odu_2 = new evvatix.vb.VbImage();
		public evvatix.vb.VbImage img_idu_2 = new evvatix.vb.VbImage();
		/**
		 * Plain panels used as line strokes: each is 2 pixels thick with a black background, so a
		 * 2-by-137 panel shows as a vertical line.
		 */
		public javax.swing.JPanel Line1_0 = new javax.swing.JPanel();
		public javax.swing.JPanel Line2_0 = new javax.swing.JPanel();
		public javax.swing.JPanel Line3_0 = new javax.swing.JPanel();
		public javax.swing.JPanel Line1_1 = new javax.swing.JPanel();
		public javax.swing.JPanel Line2_1 = new javax.swing.JPanel();
		public javax.swing.JPanel Line3_1 = new javax.swing.JPanel();
		/**
		 * Twelve slots, but initLayout creates only slots 0 to 5 and 8 to 11; slots 6 and 7 are
		 * still null after layout, so code that indexes this array must allow for that.
		 */
		public evvatix.vb.VbLabel[] Label1 = new evvatix.vb.VbLabel[12];
		/**
		 * Three slots, of which initLayout creates slot 1 (near end) and slot 2 (far end); slot 0
		 * stays null.
		 */
		public evvatix.vb.VbImage[] area_alarms = new evvatix.vb.VbImage[3];
	//}}
	  
	private javax.swing.JPanel frm_ident = new javax.swing.JPanel();
	
	public Layout_LV_AMTRadioProtected()
	{ 
		// TITLE is set here so that it already holds this text when initLayout passes it to
		// setTitle.
		TITLE = "Radio Info / Link View / AMT Radio Protected";
	}
	
	/**
	 * Runs in a fixed order: frame properties, identity strip, content-pane layout, image lists,
	 * size, then status controls. Any exception skips every remaining step and goes to Err.set, so
	 * a failure part way leaves the window partly built but the method still returns normally.
	 */
	public void initLayout()
	{  
		try 
		{ 
			//{{INIT_CONTROLS
			setName("LinkView"); 
			setTitle(TITLE);  
			setFillColor(java.awt.Color.blue);
			// Location and window state are looked up by passing this form, so the stored values
			// are chosen per form rather than shared.
			setFormLocation(com.obtarel.common.EM_Support.getFormX(this), com.obtarel.common.EM_Support.getFormY(this));
			setWindowState(com.obtarel.common.EM_Support.getFormState(this));
			//}}
			
			getInternalFrame().getContentPane().setBackground(new java.awt.Color(0x8080ff));
			getInternalFrame().setFrameIcon(com.obtarel.common.EM_Support.getApplicationIcon());
			getInternalFrame().setResizable(true);
			// Seven columns: gap, logo column at default width, gap, a right-aligned column that
			// takes all spare width for the name, gap, an empty default column, and a closing gap.
			// Two rows: a narrow top gap, then the content row.
			frm_ident.setLayout(new com.jgoodies.forms.layout.FormLayout(new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("right:default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC, }, new RowSpec[] {
					FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("fill:default"), }));
			frm_ident.setBackground(Color.white);
			// new File("").getAbsolutePath() resolves to the process working directory, so the
			// logo is read from dir/resources/logo.jpg only when the program is started in dir.
			// The image lists below use EM_Support.getImagesFolder() instead.
			JLabel mniIconLbl=new JLabel(new ImageIcon(new File("").getAbsolutePath()+"/resources/logo.jpg"));		
			// Cell (2, 2) is the logo column in the content row, just below the narrow top gap.
			frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
			JLabel nameLabel = new JLabel();		    	
			nameLabel.setFont(new Font("Verdana", Font.BOLD, 25));
			nameLabel.setText("Proteus AMT");		
			// Column 4 grows with weight 1.0 and is right-aligned, so extra width pushes the name
			// to the right edge while the logo stays at the left.
			frm_ident.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));
			// One growing column and two rows: row 1 takes all spare height and row 2 keeps its
			// preferred height.
			getInternalFrame().getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
					new ColumnSpec("default:grow(1.0)"), }, new RowSpec[] {
					new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC, }));
			// "1, 2, 1, 1, fill, fill" means column 1, row 2, spanning one cell each way and
			// filling it both ways, which keeps the identity strip at the bottom.
			getInternalFrame().getContentPane().add(frm_ident, new CellConstraints("1, 2, 1, 1, fill, fill"));
			
			//{{INIT_CONTROLS
			ilst_idu.setName("ilst_idu"); 
			ilst_idu.setBackground(java.awt.SystemColor.window);
			// Both slots share this 659 by 65 size, and it is set before any setImage call.
			ilst_idu.setImageWidth(659);
			ilst_idu.setImageHeight(65);
			// The folder string is joined directly to the file name, so getImagesFolder's result
			// must end with a path separator for the file to be found.
			ilst_idu.setImage(0,new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_avail_new.jpg").getImage());
			// Key and data get the same string, so a lookup by either one finds the same slot.
			ilst_idu.getListImages().getItem(0).setKey("IDU_Avail");
			ilst_idu.getListImages().getItem(0).setData("IDU_Avail");
			ilst_idu.setImage(1,new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_unavail_new.jpg").getImage());
			ilst_idu.getListImages().getItem(1).setKey("IDU_Unavail");
			ilst_idu.getListImages().getItem(1).setData("IDU_Unavail");
			ilst_idu.setVisible(true);
			// Neither image list is added to frm_status or to the content pane in this method.
			ilst_idu.setLocation(64, 520); 
			ilst_link.setName("ilst_link"); 
			ilst_link.setBackground(java.awt.SystemColor.window);
			ilst_link.setImageWidth(65);
			ilst_link.setImageHeight(106);
			ilst_link.setImage(0,new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkup.png").getImage());
			ilst_link.getListImages().getItem(0).setKey("Link_OK");
			ilst_link.getListImages().getItem(0).setData("Link_OK");
			ilst_link.setImage(1,new ImageIcon(EM_Support.getImagesFolder() +  "lv_x_odu_linkdown.png").getImage());
			ilst_link.getListImages().getItem(1).setKey("Link_Down");
			ilst_link.getListImages().getItem(1).setData("Link_Down");
			ilst_link.setVisible(true);
			ilst_link.setLocation(112, 520); 
			frm_status.setName("frm_status"); 
			frm_status.setOpaque(false);
			frm_status.setBordered(false);
			
			// use the stored form size if one was saved, otherwise the default size
			int x, y;
			// Example: a stored width of 900 with a stored height of 0 fails the check below, so
			// the size stays 750 by 525; the stored width is not used on its own.
			x = 750;
			y = 525;
			if(com.obtarel.common.EM_Support.getFormHeight(this) > 0 && com.obtarel.common.EM_Support.getFormWidth(this)>0)
			{
			  x = com.obtarel.common.EM_Support.getFormWidth(this);
			  y = com.obtarel.common.EM_Support.getFormHeight(this); 
			}
			
					// Size, minimum and preferred size all get the same dimension, so the stored
					// or default size is what the pane reports to whatever lays out the internal
					// frame.
					getInternalFrame().getContentPane().setSize(new java.awt.Dimension( x,y));
			((javax.swing.JComponent) getInternalFrame().getContentPane()).setMinimumSize(new java.awt.Dimension(x, y));
			((javax.swing.JComponent) getInternalFrame().getContentPane()).setPreferredSize(new java.awt.Dimension(x, y));
			// frm_status goes into row 1, the growing cell, so extra window height goes to the
			// status area and not to the identity strip.
			getInternalFrame().getContentPane().add(frm_status ,new CellConstraints("1, 1, 1, 1, fill, fill"));
			// Array slots start null, so this check is what creates slot 1. For the scalar fields
			// below, which are created at declaration, the matching checks only act if a field was
			// set to null first.
			if (area_alarms[1] == null)
				area_alarms[1] = new evvatix.vb.VbImage();
			area_alarms[1].setName("area_alarms"); 
			// Under Swing's usual child order, components added earlier paint above those added
			// later. This alarm icon is added before img_idu_1, whose bounds it lies inside, so it
			// shows on top of that image.
			frm_status.add(area_alarms[1]);
			area_alarms[1].setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			area_alarms[1].setToolTipText("Alarms");
			area_alarms[1].setVisible(true);
			// The 33 by 33 square at (168, 70) sits inside the near-end indoor-unit image, which
			// spans x 72 to 696 and y 48 to 108.
			area_alarms[1].setBounds(new java.awt.Rectangle(168, 70, 33, 33)); 
			if (area_odu_1 == null)
				area_odu_1 = new evvatix.vb.VbImage();
			area_odu_1.setName("area_odu"); 
			frm_status.add(area_odu_1);
			area_odu_1.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			area_odu_1.setToolTipText("RF Configuration");
			area_odu_1.setVisible(true);
			// The 34 by 41 area at (136, 50) also overlaps img_idu_1 and relies on being added
			// before it.
			area_odu_1.setBounds(new java.awt.Rectangle(136, 50, 34, 41)); 
			if (img_lim_b_1 == null)
				img_lim_b_1 = new evvatix.vb.VbImage();
			// img_lim_b_1 and img_lim_b_2 share this name, so a lookup by name cannot tell the
			// near-end copy from the far-end copy; the same holds for the other paired controls
			// and for every Label1 slot.
			img_lim_b_1.setName("img_lim_b"); 
			frm_status.add(img_lim_b_1);
			img_lim_b_1.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			// Stretching scales the picture to the 144 by 48 bounds set below, whatever the
			// picture's own size.
			img_lim_b_1.setStretchToFit(true);
			img_lim_b_1.setToolTipText("LIM B Tributaries");
			img_lim_b_1.setVisible(true);
			img_lim_b_1.setBounds(new java.awt.Rectangle(516, 53, 144, 48)); 
			// Far-end secondary row at y=400, 16 pixels under the far-end primary row at 384. Both
			// rows use the same columns: caption at x=72, name at 144, IP caption at 328, IP at
			// 360, frequency caption at 496, frequency value at 584.
			lbl_fe2_tx_freq.setName("lbl_fe2_tx_freq"); 
			frm_status.add(lbl_fe2_tx_freq);
			lbl_fe2_tx_freq.setOpaque(false);
			// The initial text uses a thousands separator and three decimals.
			lbl_fe2_tx_freq.setText("8,123.000");
			lbl_fe2_tx_freq.setVisible(true);
			lbl_fe2_tx_freq.setBounds(new java.awt.Rectangle(584, 400, 105, 17)); 
			lbl_fe2_tx_freq.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_fe2_ip_addr.setName("lbl_fe2_ip_addr"); 
			frm_status.add(lbl_fe2_ip_addr);
			lbl_fe2_ip_addr.setOpaque(false);
			lbl_fe2_ip_addr.setText("192.168.0.2");
			lbl_fe2_ip_addr.setVisible(true);
			lbl_fe2_ip_addr.setBounds(new java.awt.Rectangle(360, 400, 105, 17)); 
			lbl_fe2_ip_addr.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_fe2_radio_name.setName("lbl_fe2_radio_name"); 
			frm_status.add(lbl_fe2_radio_name);
			lbl_fe2_radio_name.setOpaque(false);
			lbl_fe2_radio_name.setText("FE Radio");
			lbl_fe2_radio_name.setVisible(true);
			lbl_fe2_radio_name.setBounds(new java.awt.Rectangle(144, 400, 185, 17)); 
			lbl_fe2_radio_name.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_FeSecFreq.setName("lbl_FeSecFreq"); 
			frm_status.add(lbl_FeSecFreq);
			// Right alignment puts the caption text against the value that follows: the caption
			// spans x 496 to 577 and the frequency value starts at 584.
			lbl_FeSecFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_FeSecFreq.setOpaque(false);
			lbl_FeSecFreq.setText("TxFreq (MHz):");
			lbl_FeSecFreq.setVisible(true);
			lbl_FeSecFreq.setBounds(new java.awt.Rectangle(496, 400, 81, 17)); 
			lbl_FeSecFreq.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			lbl_FeSecIp.setName("lbl_FeSecIp"); 
			frm_status.add(lbl_FeSecIp);
			lbl_FeSecIp.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_FeSecIp.setOpaque(false);
			lbl_FeSecIp.setText("IP:");
			lbl_FeSecIp.setVisible(true);
			lbl_FeSecIp.setBounds(new java.awt.Rectangle(328, 400, 25, 17)); 
			lbl_FeSecIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			lbl_FeSecPos.setName("lbl_FeSecPos"); 
			frm_status.add(lbl_FeSecPos);
			lbl_FeSecPos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_FeSecPos.setOpaque(false);
			lbl_FeSecPos.setText("Far End:");
			lbl_FeSecPos.setVisible(true);
			lbl_FeSecPos.setBounds(new java.awt.Rectangle(72, 400, 65, 17)); 
			lbl_FeSecPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			// Near-end secondary row at y=24, 16 pixels under the near-end primary row at 8, using
			// the same columns as the far-end rows.
			lbl_ne2_tx_freq.setName("lbl_ne2_tx_freq"); 
			frm_status.add(lbl_ne2_tx_freq);
			lbl_ne2_tx_freq.setOpaque(false);
			lbl_ne2_tx_freq.setText("7,123.000");
			lbl_ne2_tx_freq.setVisible(true);
			lbl_ne2_tx_freq.setBounds(new java.awt.Rectangle(584, 24, 105, 17)); 
			lbl_ne2_tx_freq.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_ne2_ip_addr.setName("lbl_ne2_ip_addr"); 
			frm_status.add(lbl_ne2_ip_addr);
			lbl_ne2_ip_addr.setOpaque(false);
			lbl_ne2_ip_addr.setText("192.168.0.1");
			lbl_ne2_ip_addr.setVisible(true);
			lbl_ne2_ip_addr.setBounds(new java.awt.Rectangle(360, 24, 105, 17)); 
			lbl_ne2_ip_addr.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_ne2_radio_name.setName("lbl_ne2_radio_name"); 
			frm_status.add(lbl_ne2_radio_name);
			lbl_ne2_radio_name.setOpaque(false);
			lbl_ne2_radio_name.setText("NE Radio");
			lbl_ne2_radio_name.setVisible(true);
			lbl_ne2_radio_name.setBounds(new java.awt.Rectangle(144, 24, 185, 17)); 
			lbl_ne2_radio_name.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_NeSecFreq.setName("lbl_NeSecFreq"); 
			frm_status.add(lbl_NeSecFreq);
			lbl_NeSecFreq.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_NeSecFreq.setOpaque(false);
			lbl_NeSecFreq.setText("TxFreq (MHz):");
			lbl_NeSecFreq.setVisible(true);
			lbl_NeSecFreq.setBounds(new java.awt.Rectangle(496, 24, 81, 17)); 
			lbl_NeSecFreq.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			lbl_NeSecIp.setName("lbl_NeSecIp"); 
			frm_status.add(lbl_NeSecIp);
			lbl_NeSecIp.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_NeSecIp.setOpaque(false);
			lbl_NeSecIp.setText("IP:");
			lbl_NeSecIp.setVisible(true);
			lbl_NeSecIp.setBounds(new java.awt.Rectangle(328, 24, 25, 17)); 
			lbl_NeSecIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			lbl_NeSecPos.setName("lbl_NeSecPos"); 
			frm_status.add(lbl_NeSecPos);
			lbl_NeSecPos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_NeSecPos.setOpaque(false);
			lbl_NeSecPos.setText("Near End:");
			lbl_NeSecPos.setVisible(true);
			lbl_NeSecPos.setBounds(new java.awt.Rectangle(72, 24, 65, 17)); 
			lbl_NeSecPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (img_lim_b_2 == null)
				img_lim_b_2 = new evvatix.vb.VbImage();
			img_lim_b_2.setName("img_lim_b"); 
			frm_status.add(img_lim_b_2);
			img_lim_b_2.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_lim_b_2.setStretchToFit(true);
			img_lim_b_2.setToolTipText("LIM B Tributaries");
			img_lim_b_2.setVisible(true);
			// Mirrors img_lim_b_1 at y=322 instead of 53, placing the far-end copy over the
			// far-end indoor-unit image.
			img_lim_b_2.setBounds(new java.awt.Rectangle(516, 322, 144, 48)); 
			if (img_lim_a_1 == null)
				img_lim_a_1 = new evvatix.vb.VbImage();
			img_lim_a_1.setName("img_lim_a"); 
			frm_status.add(img_lim_a_1);
			img_lim_a_1.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_lim_a_1.setStretchToFit(true);
			img_lim_a_1.setToolTipText("LIM A Tributaries");
			img_lim_a_1.setVisible(true);
			// LIM A sits at x=368 and LIM B at x=516, so the two 144-wide images leave a 4-pixel
			// gap between x 512 and 516.
			img_lim_a_1.setBounds(new java.awt.Rectangle(368, 53, 144, 48)); 
			if (img_lim_a_2 == null)
				img_lim_a_2 = new evvatix.vb.VbImage();
			img_lim_a_2.setName("img_lim_a"); 
			frm_status.add(img_lim_a_2);
			img_lim_a_2.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_lim_a_2.setStretchToFit(true);
			img_lim_a_2.setToolTipText("LIM A Tributaries");
			img_lim_a_2.setVisible(true);
			img_lim_a_2.setBounds(new java.awt.Rectangle(368, 322, 144, 48)); 
			if (area_alarms[2] == null)
				area_alarms[2] = new evvatix.vb.VbImage();
			area_alarms[2].setName("area_alarms"); 
			frm_status.add(area_alarms[2]);
			area_alarms[2].setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			area_alarms[2].setToolTipText("Alarms");
			area_alarms[2].setVisible(true);
			// The far-end alarm icon at (168, 336) lies inside img_idu_2 (y 317 to 377) and is
			// added before it, so it paints on top of it.
			area_alarms[2].setBounds(new java.awt.Rectangle(168, 336, 33, 33)); 
			if (area_odu_2 == null)
				area_odu_2 = new evvatix.vb.VbImage();
			area_odu_2.setName("area_odu"); 
			frm_status.add(area_odu_2);
			area_odu_2.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			area_odu_2.setToolTipText("RF Configuration");
			area_odu_2.setVisible(true);
			area_odu_2.setBounds(new java.awt.Rectangle(136, 320, 34, 41)); 
			img_link.setName("img_link"); 
			frm_status.add(img_link);
			img_link.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_link.setStretchToFit(true);
			img_link.setToolTipText("RF Configuration");
			img_link.setVisible(true);
			// The link image spans x 278 to 491 and y 172 to 253. The connector lines added last
			// end on its left edge (278) and its right edge (491) at y=212.
			img_link.setBounds(new java.awt.Rectangle(278, 172, 213, 81)); 
			lbl_ne_rsl.setName("lbl_ne_rsl"); 
			frm_status.add(lbl_ne_rsl);
			lbl_ne_rsl.setOpaque(false);
			lbl_ne_rsl.setText("-46");
			lbl_ne_rsl.setVisible(true);
			// Large 26-point values: near-end row at y=112 and far-end row at y=264, with BER at
			// x=72 (300 wide), transmit power at 464 and RSL at 608.
			lbl_ne_rsl.setBounds(new java.awt.Rectangle(608, 112, 140, 33)); 
			lbl_ne_rsl.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			lbl_fe_rsl.setName("lbl_fe_rsl"); 
			frm_status.add(lbl_fe_rsl);
			lbl_fe_rsl.setOpaque(false);
			lbl_fe_rsl.setText("-46");
			lbl_fe_rsl.setVisible(true);
			lbl_fe_rsl.setBounds(new java.awt.Rectangle(608, 264, 140, 33)); 
			lbl_fe_rsl.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			lbl_ne_tx_power.setName("lbl_ne_tx_power"); 
			frm_status.add(lbl_ne_tx_power);
			lbl_ne_tx_power.setOpaque(false);
			lbl_ne_tx_power.setText("16.0");
			lbl_ne_tx_power.setVisible(true);
			lbl_ne_tx_power.setBounds(new java.awt.Rectangle(464, 112, 140, 33)); 
			lbl_ne_tx_power.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			lbl_fe_tx_power.setName("lbl_fe_tx_power"); 
			frm_status.add(lbl_fe_tx_power);
			lbl_fe_tx_power.setOpaque(false);
			lbl_fe_tx_power.setText("16.0");
			lbl_fe_tx_power.setVisible(true);
			lbl_fe_tx_power.setBounds(new java.awt.Rectangle(464, 264, 140, 33)); 
			lbl_fe_tx_power.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			lbl_ne_est_ber.setName("lbl_ne_est_ber"); 
			frm_status.add(lbl_ne_est_ber);
			lbl_ne_est_ber.setOpaque(false);
			// The BER text starts with "<", which is why these are labels with text rather than
			// numbers.
			lbl_ne_est_ber.setText("<1E-13");
			lbl_ne_est_ber.setVisible(true);
			lbl_ne_est_ber.setBounds(new java.awt.Rectangle(72, 112, 300, 33)); 
			lbl_ne_est_ber.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			lbl_fe_est_ber.setName("lbl_fe_est_ber"); 
			frm_status.add(lbl_fe_est_ber);
			lbl_fe_est_ber.setOpaque(false);
			lbl_fe_est_ber.setText("<1E-13");
			lbl_fe_est_ber.setVisible(true);
			lbl_fe_est_ber.setBounds(new java.awt.Rectangle(72, 264, 300, 33)); 
			lbl_fe_est_ber.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 26));
			// Captions sit 32 pixels below their values: y=144 under the near-end row at 112, and
			// y=296 under the far-end row at 264.
			if (Label1[0] == null)
				Label1[0] = new evvatix.vb.VbLabel();
			Label1[0].setName("Label1"); 
			frm_status.add(Label1[0]);
			Label1[0].setOpaque(false);
			Label1[0].setText("Est. BER");
			Label1[0].setVisible(true);
			Label1[0].setBounds(new java.awt.Rectangle(72, 144, 65, 17)); 
			Label1[0].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[1] == null)
				Label1[1] = new evvatix.vb.VbLabel();
			Label1[1].setName("Label1"); 
			frm_status.add(Label1[1]);
			Label1[1].setOpaque(false);
			Label1[1].setText("Est. BER");
			Label1[1].setVisible(true);
			Label1[1].setBounds(new java.awt.Rectangle(72, 296, 65, 17)); 
			Label1[1].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[2] == null)
				Label1[2] = new evvatix.vb.VbLabel();
			Label1[2].setName("Label1"); 
			frm_status.add(Label1[2]);
			// Right-aligned so the caption ends at x=673 (608 + 65).
			Label1[2].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[2].setOpaque(false);
			Label1[2].setText("RSL (dBm)");
			Label1[2].setVisible(true);
			Label1[2].setBounds(new java.awt.Rectangle(608, 144, 65, 17)); 
			Label1[2].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[3] == null)
				Label1[3] = new evvatix.vb.VbLabel();
			Label1[3].setName("Label1"); 
			frm_status.add(Label1[3]);
			Label1[3].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[3].setOpaque(false);
			Label1[3].setText("TxPwr (dBm)");
			Label1[3].setVisible(true);
			Label1[3].setBounds(new java.awt.Rectangle(456, 144, 81, 17)); 
			Label1[3].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[4] == null)
				Label1[4] = new evvatix.vb.VbLabel();
			Label1[4].setName("Label1"); 
			frm_status.add(Label1[4]);
			Label1[4].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[4].setOpaque(false);
			Label1[4].setText("TxPwr (dBm)");
			Label1[4].setVisible(true);
			Label1[4].setBounds(new java.awt.Rectangle(456, 296, 81, 17)); 
			Label1[4].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[5] == null)
				Label1[5] = new evvatix.vb.VbLabel();
			Label1[5].setName("Label1"); 
			frm_status.add(Label1[5]);
			Label1[5].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[5].setOpaque(false);
			Label1[5].setText("RSL (dBm)");
			Label1[5].setVisible(true);
			Label1[5].setBounds(new java.awt.Rectangle(608, 296, 65, 17)); 
			Label1[5].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			// The primary-row position captions sit at y=8 (near end) and y=384 (far end), 16
			// pixels above each block's secondary row.
			lbl_NePriPos.setName("lbl_NePriPos"); 
			frm_status.add(lbl_NePriPos);
			lbl_NePriPos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_NePriPos.setOpaque(false);
			lbl_NePriPos.setText("Near End:");
			lbl_NePriPos.setVisible(true);
			lbl_NePriPos.setBounds(new java.awt.Rectangle(72, 8, 65, 17)); 
			lbl_NePriPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			lbl_FePriPos.setName("lbl_FePriPos"); 
			frm_status.add(lbl_FePriPos);
			lbl_FePriPos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			lbl_FePriPos.setOpaque(false);
			lbl_FePriPos.setText("Far End:");
			lbl_FePriPos.setVisible(true);
			lbl_FePriPos.setBounds(new java.awt.Rectangle(72, 384, 65, 17)); 
			lbl_FePriPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			// Slots 8 to 11 hold the IP and frequency captions of the two primary rows; slots 6
			// and 7 are skipped.
			if (Label1[8] == null)
				Label1[8] = new evvatix.vb.VbLabel();
			Label1[8].setName("Label1"); 
			frm_status.add(Label1[8]);
			Label1[8].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[8].setOpaque(false);
			Label1[8].setText("IP:");
			Label1[8].setVisible(true);
			Label1[8].setBounds(new java.awt.Rectangle(328, 8, 25, 17)); 
			Label1[8].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[9] == null)
				Label1[9] = new evvatix.vb.VbLabel();
			Label1[9].setName("Label1"); 
			frm_status.add(Label1[9]);
			Label1[9].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[9].setOpaque(false);
			Label1[9].setText("IP:");
			Label1[9].setVisible(true);
			Label1[9].setBounds(new java.awt.Rectangle(328, 384, 25, 17)); 
			Label1[9].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[10] == null)
				Label1[10] = new evvatix.vb.VbLabel();
			Label1[10].setName("Label1"); 
			frm_status.add(Label1[10]);
			Label1[10].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[10].setOpaque(false);
			Label1[10].setText("TxFreq (MHz):");
			Label1[10].setVisible(true);
			Label1[10].setBounds(new java.awt.Rectangle(496, 8, 81, 17)); 
			Label1[10].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			if (Label1[11] == null)
				Label1[11] = new evvatix.vb.VbLabel();
			Label1[11].setName("Label1"); 
			frm_status.add(Label1[11]);
			Label1[11].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			Label1[11].setOpaque(false);
			Label1[11].setText("TxFreq (MHz):");
			Label1[11].setVisible(true);
			Label1[11].setBounds(new java.awt.Rectangle(496, 384, 81, 17)); 
			Label1[11].setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 10));
			// Primary-row values use the 12-point plain font, unlike the 10-point bold captions
			// beside them.
			lbl_ne_radio_name.setName("lbl_ne_radio_name"); 
			frm_status.add(lbl_ne_radio_name);
			lbl_ne_radio_name.setOpaque(false);
			lbl_ne_radio_name.setText("NE Radio");
			lbl_ne_radio_name.setVisible(true);
			lbl_ne_radio_name.setBounds(new java.awt.Rectangle(144, 8, 185, 17)); 
			lbl_ne_radio_name.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_fe_radio_name.setName("lbl_fe_radio_name"); 
			frm_status.add(lbl_fe_radio_name);
			lbl_fe_radio_name.setOpaque(false);
			lbl_fe_radio_name.setText("FE Radio");
			lbl_fe_radio_name.setVisible(true);
			lbl_fe_radio_name.setBounds(new java.awt.Rectangle(144, 384, 185, 17)); 
			lbl_fe_radio_name.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_ne_ip_addr.setName("lbl_ne_ip_addr"); 
			frm_status.add(lbl_ne_ip_addr);
			lbl_ne_ip_addr.setOpaque(false);
			lbl_ne_ip_addr.setText("192.168.0.1");
			lbl_ne_ip_addr.setVisible(true);
			lbl_ne_ip_addr.setBounds(new java.awt.Rectangle(360, 8, 105, 17)); 
			lbl_ne_ip_addr.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_fe_ip_addr.setName("lbl_fe_ip_addr"); 
			frm_status.add(lbl_fe_ip_addr);
			lbl_fe_ip_addr.setOpaque(false);
			lbl_fe_ip_addr.setText("192.168.0.2");
			lbl_fe_ip_addr.setVisible(true);
			lbl_fe_ip_addr.setBounds(new java.awt.Rectangle(360, 384, 105, 17)); 
			lbl_fe_ip_addr.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_ne_tx_freq.setName("lbl_ne_tx_freq"); 
			frm_status.add(lbl_ne_tx_freq);
			lbl_ne_tx_freq.setOpaque(false);
			lbl_ne_tx_freq.setText("7,123.000");
			lbl_ne_tx_freq.setVisible(true);
			lbl_ne_tx_freq.setBounds(new java.awt.Rectangle(584, 8, 105, 17)); 
			lbl_ne_tx_freq.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			lbl_fe_tx_freq.setName("lbl_fe_tx_freq"); 
			frm_status.add(lbl_fe_tx_freq);
			lbl_fe_tx_freq.setOpaque(false);
			lbl_fe_tx_freq.setText("8,123.000");
			lbl_fe_tx_freq.setVisible(true);
			lbl_fe_tx_freq.setBounds(new java.awt.Rectangle(584, 384, 105, 17)); 
			lbl_fe_tx_freq.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			// The far-end indoor-unit image is added after every overlapping label and icon, so
			// under Swing's child order it paints beneath them.
			if (img_idu_2 == null)
				img_idu_2 = new evvatix.vb.VbImage();
			img_idu_2.setName("img_idu"); 
			frm_status.add(img_idu_2);
			img_idu_2.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_idu_2.setStretchToFit(true);
			img_idu_2.setToolTipText("SPU Configuration");
			img_idu_2.setVisible(true);
			// It spans x 72 to 696 and y 317 to 377; its right edge at 696 is where Line2_0 ends.
			img_idu_2.setBounds(new java.awt.Rectangle(72, 317, 624, 60)); 
			if (img_idu_1 == null)
				img_idu_1 = new evvatix.vb.VbImage();
			img_idu_1.setName("img_idu"); 
			frm_status.add(img_idu_1);
			img_idu_1.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
			img_idu_1.setStretchToFit(true);
			img_idu_1.setToolTipText("SPU Configuration");
			img_idu_1.setVisible(true);
			// Near-end copy at y=48, spanning 48 to 108; its left edge at x=72 is where Line2_1
			// ends.
			img_idu_1.setBounds(new java.awt.Rectangle(72, 48, 624, 60)); 
			// Right connector: Line3_0 runs along y=212 from the link image's right edge at 491 to
			// 734 (491+243). Line1_0 drops at x=734 from 212 to 349 (212+137). Line2_0 runs back
			// along y=347 from 734 to 696, the far-end image's right edge.
			Line1_0.setName("Line1"); 
			frm_status.add(Line1_0);
			Line1_0.setBounds(734, 212, 2, 137); 
			Line1_0.setVisible(true);
			Line1_0.setBackground(java.awt.Color.black);
			Line2_0.setName("Line2"); 
			frm_status.add(Line2_0);
			Line2_0.setBounds(696, 347, 38, 2); 
			Line2_0.setVisible(true);
			Line2_0.setBackground(java.awt.Color.black);
			Line3_0.setName("Line3"); 
			frm_status.add(Line3_0);
			Line3_0.setBounds(491, 212, 243, 2); 
			Line3_0.setVisible(true);
			Line3_0.setBackground(java.awt.Color.black);
			// Left connector: Line2_1 runs along y=78 from x=26 to 73 (26+47), reaching
			// img_idu_1's left edge. Line1_1 drops at x=26 from 78 to 212 (78+134). Line3_1 runs
			// along y=212 from 26 to 279, reaching the link image's left edge.
			Line1_1.setName("Line1"); 
			frm_status.add(Line1_1);
			Line1_1.setBounds(26, 78, 2, 134); 
			Line1_1.setVisible(true);
			Line1_1.setBackground(java.awt.Color.black);
			Line2_1.setName("Line2"); 
			frm_status.add(Line2_1);
			Line2_1.setBounds(26, 78, 47, 2); 
			Line2_1.setVisible(true);
			Line2_1.setBackground(java.awt.Color.black);
			Line3_1.setName("Line3"); 
			frm_status.add(Line3_1);
			Line3_1.setBounds(26, 212, 253, 2); 
			Line3_1.setVisible(true);
			Line3_1.setBackground(java.awt.Color.black);
			//}}
		} 
		catch (Exception e)
		{
			// The error is tagged with the form name "frm_LinkView" rather than this class's name.
			// The method then returns normally with whatever controls were placed before the
			// failure.
			evvatix.util.Err.set(e, "frm_LinkView");
		}
	} 
}
