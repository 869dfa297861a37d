/*
 * Builds the Swing layout of a link-view window for a two-ended radio link: one block for the
 * near-end unit at the top, one for the far-end unit at the bottom, and a link picture between
 * them joined by thin black line panels. Construction only sets the window title; initLayout does
 * all the work and must run before any of the public widgets are on screen. Status widgets sit at
 * fixed pixel rectangles inside frm_status, which fills the content pane's upper row. An
 * identification strip with a logo and a product name fills the lower row. Any exception in
 * initLayout is passed to Err.set, and the remaining steps are skipped.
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
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Controls the layout for the AMT/LC radio link view window.
 *
 */
public abstract class Layout_LV_AMTLCRadio extends frm_LinkView
{
	public VbLabel lbl_fe_ip_addr = new VbLabel();
	public VbLabel lbl_FePriPos = new VbLabel();
	public VbLabel lbl_product = new VbLabel();
	public VbLabel lbl_ne_est_ber = new VbLabel();
	public VbImage img_link = new VbImage();
	public VbLabel lbl_fe_radio_name = new VbLabel();
	/**
	 * Holds the link-state pictures: initLayout stores index 0 under key Link_OK and index 1 under
	 * Link_Down, with the data string equal to the key.
	 */
	public ImageList ilst_link = new ImageList(2);
	public VbLabel lbl_ne_ip_addr = new VbLabel();
	public VbLabel lbl_fe_tx_power = new VbLabel();
	public VbLabel lbl_fe_tx_freq = new VbLabel();
	public VbLabel lbl_ne_rsl = new VbLabel();
	/**
	 * Holds the indoor-unit pictures: initLayout fills four slots, 0 and 1 for AMT
	 * available/unavailable and 2 and 3 for the LSeries pair, each keyed and tagged with the same
	 * string.
	 */
	public ImageList ilst_idu = new ImageList(2);
	/**
	 * Container for every status widget; it goes in content-pane row 1, the row that takes all
	 * extra height.
	 */
	public TitledPanel frm_status = new TitledPanel();
	public VbLabel lbl_ne_tx_freq = new VbLabel();
	public VbLabel lbl_ne_tx_power = new VbLabel();
	public VbLabel lbl_fe_est_ber = new VbLabel();
	public VbLabel lbl_ne_radio_name = new VbLabel();
	public VbLabel lbl_NePriPos = new VbLabel();
	public VbLabel lbl_fe_rsl = new VbLabel();
	public VbImage img_lim_a_1 = new VbImage();
	public VbImage img_lim_a_2 = new VbImage();
	public VbImage img_lim_b_1 = new VbImage();
	public VbImage img_lim_b_2 = new VbImage();
	public VbImage area_odu_1 = new VbImage();
	public VbImage img_idu_1 = new VbImage();
	public VbImage area_odu_2 = new VbImage();
	public VbImage img_idu_2 = new VbImage();
	/**
	 * Six plain panels drawn as 2-pixel black bars. The _1 set runs down the left side to the top
	 * unit image, and the _0 set runs down the right side to the bottom one, so the suffix does
	 * not follow the _1 = top rule used by the image fields.
	 */
	public JPanel Line1_0 = new JPanel();
	public JPanel Line2_0 = new JPanel();
	public JPanel Line3_0 = new JPanel();
	public JPanel Line1_1 = new JPanel();
	public JPanel Line2_1 = new JPanel();
	public JPanel Line3_1 = new JPanel();
	
	/**
	 * Twelve slots, but initLayout creates only indices 0–5 and 8–11, so entries 6 and 7 stay null
	 * unless other code fills them.
	 */
	public VbLabel[] Label1 = new VbLabel[12];
	/**
	 * Only indices 1 (top block) and 2 (bottom block) are created in initLayout; index 0 stays
	 * null.
	 */
	public VbImage[] area_alarms = new VbImage[3];
	/**
	 * Strip holding the logo and product name; despite the "Header Panel" heading below, it is
	 * placed in the content pane's bottom row.
	 */
	private JPanel frm_ident = new JPanel();


	/**
	 * Only stores the window title; initLayout later reads TITLE, so this value must be set before
	 * initLayout runs.
	 */
	public Layout_LV_AMTLCRadio()
	{
		TITLE="Radio Info / Link View / AMT Radio";
	}


	/**
	 * Configures the internal frame and then adds components in a fixed order. Swing paints
	 * earlier-added children above later ones, so that order controls which overlapping widgets
	 * stay visible. Nothing is removed first, so a second call would add the same components
	 * again.
	 */
	public void initLayout()
	{

		JLabel mniIconLbl;	// Used for the logo icon
		JLabel nameLabel;	// Used for the name
		
		try
		{
			// -----------------------------
			// Form Settings
			// -----------------------------
			setName("LinkView");
			// TITLE is the string assigned in the constructor unless something reassigns it before
			// this call.
			setTitle(TITLE);
			setFillColor(java.awt.Color.blue);
			// Position and window state come from EM_Support, which receives this form as the key
			// for its stored settings.
			setFormLocation(EM_Support.getFormX(this), 
					EM_Support.getFormY(this));
			setWindowState(EM_Support.getFormState(this));
			// The int is a packed 0xRRGGBB value, as java.awt.Color(int) reads it.
			getInternalFrame().getContentPane().setBackground(new Color(8421631));
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			getInternalFrame().setResizable(true);

			// -----------------------------
			// Header Panel
			// -----------------------------
			frm_ident.setLayout(new FormLayout(
					new ColumnSpec[]{
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							new ColumnSpec("right:default:grow(1.0)"),
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC
					},
					new RowSpec[]{
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							new RowSpec("fill:default")
					}
					));
			frm_ident.setBackground(java.awt.Color.white);
			// new File("") resolves to the process's working directory, so the logo is found only
			// when the program starts from the folder that contains resources/logo.jpg.
			mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/resources/logo.jpg"));
			// Column 2 and row 2 are the first non-gap cells of the strip's seven-column, two-row
			// form; row 1 is a narrow gap above.
			frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));
			nameLabel = new JLabel();
			nameLabel.setFont(new Font("Verdana", Font.BOLD, 25));
			nameLabel.setText("Proteus AMT");
			// Column 4 is the only growing column in the strip, so the name stays right-aligned
			// against the right edge while the logo stays at the left.
			frm_ident.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));
			
			// One growing column and two rows: row 1 grows to take spare height, and row 2 keeps
			// its preferred height, so the status area stretches and the strip below it does not.
			getInternalFrame().getContentPane().setLayout(new FormLayout(
					new ColumnSpec[]{
						new ColumnSpec("default:grow(1.0)")
					},
					new RowSpec[]{
						new RowSpec("default:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC
					}
					));
			

			// Row 2 is the non-growing bottom row, so the strip is pinned under the status area.
			getInternalFrame().getContentPane().add(frm_ident, new CellConstraints("1, 2, 1, 1, fill, fill"));

			
			// The two image lists are set up here and given locations, but this method adds
			// neither to frm_status nor to the content pane.
			ilst_idu.setName("ilst_idu");
			ilst_idu.setBackground(java.awt.SystemColor.window);
			ilst_idu.setImageWidth(659);
			ilst_idu.setImageHeight(65);
			// The file name is appended to getImagesFolder() with no separator added in this code.
			ilst_idu.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_rad_amt_avail_new.jpg").getImage());
			ilst_idu.getListImages().getItem(0).setKey("AMT_IDU_Avail");
			ilst_idu.getListImages().getItem(0).setData("AMT_IDU_Avail");
			ilst_idu.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_rad_amt_unavail_new.jpg").getImage());
			ilst_idu.getListImages().getItem(1).setKey("AMT_IDU_Unavail");
			ilst_idu.getListImages().getItem(1).setData("AMT_IDU_Unavail");
			ilst_idu.setImage(2, new ImageIcon(EM_Support.getImagesFolder()+"lv_rad_lc_avail_new.jpg").getImage());
			ilst_idu.getListImages().getItem(2).setKey("LSeries_IDU_Avail");
			ilst_idu.getListImages().getItem(2).setData("LSeries_IDU_Avail");
			ilst_idu.setImage(3, new ImageIcon(EM_Support.getImagesFolder()+"lv_rad_lc_unavail_new.jpg").getImage());
			ilst_idu.getListImages().getItem(3).setKey("LSeries_IDU_Unavail");
			ilst_idu.getListImages().getItem(3).setData("LSeries_IDU_Unavail");
			ilst_idu.setVisible(true);
			// Location (64,520) only matters if some container adds ilst_idu later; the same holds
			// for ilst_link at (112,520).
			ilst_idu.setLocation(64,520);
			ilst_link.setName("ilst_link");
			ilst_link.setBackground(java.awt.SystemColor.window);
			ilst_link.setImageWidth(65);
			ilst_link.setImageHeight(106);
			ilst_link.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_odu_linkup.png").getImage());
			ilst_link.getListImages().getItem(0).setKey("Link_OK");
			ilst_link.getListImages().getItem(0).setData("Link_OK");
			ilst_link.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"lv_x_odu_linkdown.png").getImage());
			ilst_link.getListImages().getItem(1).setKey("Link_Down");
			ilst_link.getListImages().getItem(1).setData("Link_Down");
			ilst_link.setVisible(true);
			ilst_link.setLocation(112,520);
			frm_status.setName("frm_status");
			// Not opaque and unbordered, so the content-pane background set above shows through
			// around the status widgets.
			frm_status.setOpaque(false);
			frm_status.setBordered(false);
			
			// Fallback size 750×525 is used unless both stored dimensions are positive. For
			// example, a stored width of 800 with a stored height of 0 still gives 750×525.
			int height = 525;
			int width = 750;
			
			if( EM_Support.getFormHeight(this) > 0 && EM_Support.getFormWidth(this) > 0)
			{
				width = EM_Support.getFormWidth(this);
				height =EM_Support.getFormHeight(this);
			}	
			// The same size is also set as minimum and preferred, so the form layout does not
			// shrink the content pane below the stored or default size.
			getInternalFrame().getContentPane().setSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));
			
			// Row 1 of the content pane is the growing row, so frm_status takes all height not
			// used by the strip.
			getInternalFrame().getContentPane().add(frm_status, new CellConstraints("1, 1, 1, 1, fill, fill"));
			// Each array slot or field is created here if it is null, because these public fields
			// could have been cleared before the call. The alarm, RF, and LIM widgets are added
			// before img_idu_1 and img_idu_2, so they paint on top of those larger unit images
			// that they overlap.
			if( area_alarms[1] == null )
				area_alarms[1] = new VbImage();
			area_alarms[1].setName("area_alarms");
			frm_status.add(area_alarms[1]);
			area_alarms[1].setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_alarms[1].setToolTipText("Alarms");
			area_alarms[1].setVisible(true);
			// Top-block alarm spot at x 168–201, y 70–103, inside img_idu_1's area (x 72–696, y
			// 48–108).
			area_alarms[1].setBounds(new Rectangle(168,70,33,33));
			if( area_odu_1 == null )
				area_odu_1 = new VbImage();
			area_odu_1.setName("area_odu");
			frm_status.add(area_odu_1);
			area_odu_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_1.setToolTipText("RF Configuration");
			area_odu_1.setVisible(true);
			// Top-block RF spot at x 136–170, y 50–91, also over the top unit image.
			area_odu_1.setBounds(new Rectangle(136,50,34,41));
			if( img_lim_b_1 == null )
				img_lim_b_1 = new VbImage();
			img_lim_b_1.setName("img_lim_b");
			frm_status.add(img_lim_b_1);
			img_lim_b_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_1.setStretchToFit(true);
			img_lim_b_1.setToolTipText("LIM B Tributaries");
			img_lim_b_1.setVisible(true);
			// LIM B images sit at x 516–660 and LIM A at x 368–512. The top pair is at y 53 and
			// the bottom pair at y 322, each about 5 pixels below its unit image's top edge, so
			// they overlap it.
			img_lim_b_1.setBounds(new Rectangle(516,53,144,48));
			if( img_lim_b_2 == null )
				img_lim_b_2 = new VbImage();
			// The _1 and _2 widgets share one component name, so a name alone cannot tell the top
			// one from the bottom one; the same applies to Label1, img_idu, area_odu and
			// area_alarms.
			img_lim_b_2.setName("img_lim_b");
			frm_status.add(img_lim_b_2);
			img_lim_b_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_2.setStretchToFit(true);
			img_lim_b_2.setToolTipText("LIM B Tributaries");
			img_lim_b_2.setVisible(true);
			img_lim_b_2.setBounds(new Rectangle(516,322,144,48));
			if( img_lim_a_1 == null )
				img_lim_a_1 = new VbImage();
			img_lim_a_1.setName("img_lim_a");
			frm_status.add(img_lim_a_1);
			img_lim_a_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_1.setStretchToFit(true);
			img_lim_a_1.setToolTipText("LIM A Tributaries");
			img_lim_a_1.setVisible(true);
			img_lim_a_1.setBounds(new Rectangle(368,53,144,48));
			if( img_lim_a_2 == null )
				img_lim_a_2 = new VbImage();
			img_lim_a_2.setName("img_lim_a");
			frm_status.add(img_lim_a_2);
			img_lim_a_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_2.setStretchToFit(true);
			img_lim_a_2.setToolTipText("LIM A Tributaries");
			img_lim_a_2.setVisible(true);
			img_lim_a_2.setBounds(new Rectangle(368,322,144,48));
			if( area_alarms[2] == null )
				area_alarms[2] = new VbImage();
			area_alarms[2].setName("area_alarms");
			frm_status.add(area_alarms[2]);
			area_alarms[2].setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_alarms[2].setToolTipText("Alarms");
			area_alarms[2].setVisible(true);
			// Bottom-block alarm spot, the top one's x position moved down to y 336–369.
			area_alarms[2].setBounds(new Rectangle(168,336,33,33));
			if( area_odu_2 == null )
				area_odu_2 = new VbImage();
			area_odu_2.setName("area_odu");
			frm_status.add(area_odu_2);
			area_odu_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_2.setToolTipText("RF Configuration");
			area_odu_2.setVisible(true);
			area_odu_2.setBounds(new Rectangle(136,320,34,41));
			img_link.setName("img_link");
			frm_status.add(img_link);
			img_link.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_link.setStretchToFit(true);
			img_link.setToolTipText("RF Configuration");
			img_link.setVisible(true);
			// Link picture spans x 278–491, y 172–253; the left and right connector bars meet its
			// edges at y 212.
			img_link.setBounds(new Rectangle(278,172,213,81));
			lbl_ne_rsl.setName("lbl_ne_rsl");
			frm_status.add(lbl_ne_rsl);
			lbl_ne_rsl.setOpaque(false);
			// The values set here (-46, 16.0, <1E-13, the two IP addresses and the frequencies)
			// are only initial text; nothing in this class changes them afterwards.
			lbl_ne_rsl.setText("-46");
			lbl_ne_rsl.setVisible(true);
			// In the top block the large values sit just below the unit image (y 112) with their
			// captions under them (y 144). The bottom block reverses this: values at y 264 above
			// captions at y 296, both above img_idu_2 at y 317.
			lbl_ne_rsl.setBounds(new Rectangle(608,112,140,33));
			lbl_ne_rsl.setFont(new Font("SansSerif", Font.PLAIN, 26));
			lbl_fe_rsl.setName("lbl_fe_rsl");
			frm_status.add(lbl_fe_rsl);
			lbl_fe_rsl.setOpaque(false);
			lbl_fe_rsl.setText("-46");
			lbl_fe_rsl.setVisible(true);
			lbl_fe_rsl.setBounds(new Rectangle(608,264,140,33));
			lbl_fe_rsl.setFont(new Font("SansSerif", Font.PLAIN, 26));
			lbl_ne_tx_power.setName("lbl_ne_tx_power");
			frm_status.add(lbl_ne_tx_power);
			lbl_ne_tx_power.setOpaque(false);
			lbl_ne_tx_power.setText("16.0");
			lbl_ne_tx_power.setVisible(true);
			lbl_ne_tx_power.setBounds(new Rectangle(464,112,140,33));
			lbl_ne_tx_power.setFont(new Font("SansSerif", Font.PLAIN, 26));
			lbl_fe_tx_power.setName("lbl_fe_tx_power");
			frm_status.add(lbl_fe_tx_power);
			lbl_fe_tx_power.setOpaque(false);
			lbl_fe_tx_power.setText("16.0");
			lbl_fe_tx_power.setVisible(true);
			lbl_fe_tx_power.setBounds(new Rectangle(464,264,140,33));
			lbl_fe_tx_power.setFont(new Font("SansSerif", Font.PLAIN, 26));
			lbl_ne_est_ber.setName("lbl_ne_est_ber");
			frm_status.add(lbl_ne_est_ber);
			lbl_ne_est_ber.setOpaque(false);
			lbl_ne_est_ber.setText("<1E-13");
			lbl_ne_est_ber.setVisible(true);
			// BER values get 300 pixels of width, against 140 for power and RSL, at 26-point size.
			lbl_ne_est_ber.setBounds(new Rectangle(72,112,300,33));
			lbl_ne_est_ber.setFont(new Font("SansSerif", Font.PLAIN, 26));
			lbl_fe_est_ber.setName("lbl_fe_est_ber");
			frm_status.add(lbl_fe_est_ber);
			lbl_fe_est_ber.setOpaque(false);
			lbl_fe_est_ber.setText("<1E-13");
			lbl_fe_est_ber.setVisible(true);
			lbl_fe_est_ber.setBounds(new Rectangle(72,264,300,33));
			lbl_fe_est_ber.setFont(new Font("SansSerif", Font.PLAIN, 26));
			if( Label1[0] == null )
				Label1[0] = new VbLabel();
			Label1[0].setName("Label1");
			frm_status.add(Label1[0]);
			Label1[0].setOpaque(false);
			Label1[0].setText("Est. BER");
			Label1[0].setVisible(true);
			// Captions use 10-point bold and are positioned under their value fields at matching
			// x.
			Label1[0].setBounds(new Rectangle(72,144,65,17));
			Label1[0].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[1] == null )
				Label1[1] = new VbLabel();
			Label1[1].setName("Label1");
			frm_status.add(Label1[1]);
			Label1[1].setOpaque(false);
			Label1[1].setText("Est. BER");
			Label1[1].setVisible(true);
			Label1[1].setBounds(new Rectangle(72,296,65,17));
			Label1[1].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[2] == null )
				Label1[2] = new VbLabel();
			Label1[2].setName("Label1");
			frm_status.add(Label1[2]);
			// Right alignment makes the caption end at the right edge of its 65- or 81-pixel box.
			Label1[2].setHorizontalAlignment(JLabel.RIGHT);
			Label1[2].setOpaque(false);
			Label1[2].setText("RSL (dBm)");
			Label1[2].setVisible(true);
			Label1[2].setBounds(new Rectangle(608,144,65,17));
			Label1[2].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[3] == null )
				Label1[3] = new VbLabel();
			Label1[3].setName("Label1");
			frm_status.add(Label1[3]);
			Label1[3].setHorizontalAlignment(JLabel.RIGHT);
			Label1[3].setOpaque(false);
			Label1[3].setText("TxPwr (dBm)");
			Label1[3].setVisible(true);
			Label1[3].setBounds(new Rectangle(456,144,81,17));
			Label1[3].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[4] == null )
				Label1[4] = new VbLabel();
			Label1[4].setName("Label1");
			frm_status.add(Label1[4]);
			Label1[4].setHorizontalAlignment(JLabel.RIGHT);
			Label1[4].setOpaque(false);
			Label1[4].setText("TxPwr (dBm)");
			Label1[4].setVisible(true);
			Label1[4].setBounds(new Rectangle(456,296,81,17));
			Label1[4].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[5] == null )
				Label1[5] = new VbLabel();
			Label1[5].setName("Label1");
			frm_status.add(Label1[5]);
			Label1[5].setHorizontalAlignment(JLabel.RIGHT);
			Label1[5].setOpaque(false);
			Label1[5].setText("RSL (dBm)");
			Label1[5].setVisible(true);
			Label1[5].setBounds(new Rectangle(608,296,65,17));
			Label1[5].setFont(new Font("SansSerif", Font.BOLD, 10));
			lbl_NePriPos.setName("lbl_NePriPos");
			frm_status.add(lbl_NePriPos);
			lbl_NePriPos.setHorizontalAlignment(JLabel.RIGHT);
			lbl_NePriPos.setOpaque(false);
			lbl_NePriPos.setText("Near End:");
			lbl_NePriPos.setVisible(true);
			// Top identity line at y 8 reads, left to right: label at x 72, radio name at x 144,
			// "IP:" at x 328, address at x 360, "TxFreq (MHz):" at x 496, and frequency at x 584.
			lbl_NePriPos.setBounds(new Rectangle(72,8,65,17));
			lbl_NePriPos.setFont(new Font("SansSerif", Font.BOLD, 10));
			lbl_FePriPos.setName("lbl_FePriPos");
			frm_status.add(lbl_FePriPos);
			lbl_FePriPos.setHorizontalAlignment(JLabel.RIGHT);
			lbl_FePriPos.setOpaque(false);
			lbl_FePriPos.setText("Far End:");
			lbl_FePriPos.setVisible(true);
			// Far-end identity line sits at y 384, below the bottom unit image (which ends at y
			// 377), mirroring the near-end line at the top.
			lbl_FePriPos.setBounds(new Rectangle(72,384,65,17));
			lbl_FePriPos.setFont(new Font("SansSerif", Font.BOLD, 10));
			// Indices 8 and 9 hold the "IP:" captions for the top and bottom lines, and 10 and 11
			// hold the frequency captions.
			if( Label1[8] == null )
				Label1[8] = new VbLabel();
			Label1[8].setName("Label1");
			frm_status.add(Label1[8]);
			Label1[8].setHorizontalAlignment(JLabel.RIGHT);
			Label1[8].setOpaque(false);
			Label1[8].setText("IP:");
			Label1[8].setVisible(true);
			Label1[8].setBounds(new Rectangle(328,8,25,17));
			Label1[8].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[9] == null )
				Label1[9] = new VbLabel();
			Label1[9].setName("Label1");
			frm_status.add(Label1[9]);
			Label1[9].setHorizontalAlignment(JLabel.RIGHT);
			Label1[9].setOpaque(false);
			Label1[9].setText("IP:");
			Label1[9].setVisible(true);
			Label1[9].setBounds(new Rectangle(328,384,25,17));
			Label1[9].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[10] == null )
				Label1[10] = new VbLabel();
			Label1[10].setName("Label1");
			frm_status.add(Label1[10]);
			Label1[10].setHorizontalAlignment(JLabel.RIGHT);
			Label1[10].setOpaque(false);
			Label1[10].setText("TxFreq (MHz):");
			Label1[10].setVisible(true);
			Label1[10].setBounds(new Rectangle(496,8,81,17));
			Label1[10].setFont(new Font("SansSerif", Font.BOLD, 10));
			if( Label1[11] == null )
				Label1[11] = new VbLabel();
			Label1[11].setName("Label1");
			frm_status.add(Label1[11]);
			Label1[11].setHorizontalAlignment(JLabel.RIGHT);
			Label1[11].setOpaque(false);
			Label1[11].setText("TxFreq (MHz):");
			Label1[11].setVisible(true);
			Label1[11].setBounds(new Rectangle(496,384,81,17));
			Label1[11].setFont(new Font("SansSerif", Font.BOLD, 10));
			lbl_ne_radio_name.setName("lbl_ne_radio_name");
			frm_status.add(lbl_ne_radio_name);
			lbl_ne_radio_name.setOpaque(false);
			lbl_ne_radio_name.setText("NE Radio");
			lbl_ne_radio_name.setVisible(true);
			lbl_ne_radio_name.setBounds(new Rectangle(144,8,185,17));
			lbl_ne_radio_name.setFont(new Font("SansSerif", Font.PLAIN, 12));
			lbl_fe_radio_name.setName("lbl_fe_radio_name");
			frm_status.add(lbl_fe_radio_name);
			lbl_fe_radio_name.setOpaque(false);
			lbl_fe_radio_name.setText("FE Radio");
			lbl_fe_radio_name.setVisible(true);
			lbl_fe_radio_name.setBounds(new Rectangle(144,384,185,17));
			lbl_fe_radio_name.setFont(new Font("SansSerif", Font.PLAIN, 12));
			lbl_ne_ip_addr.setName("lbl_ne_ip_addr");
			frm_status.add(lbl_ne_ip_addr);
			lbl_ne_ip_addr.setOpaque(false);
			lbl_ne_ip_addr.setText("192.168.0.1");
			lbl_ne_ip_addr.setVisible(true);
			lbl_ne_ip_addr.setBounds(new Rectangle(360,8,105,17));
			lbl_ne_ip_addr.setFont(new Font("SansSerif", Font.PLAIN, 12));
			lbl_fe_ip_addr.setName("lbl_fe_ip_addr");
			frm_status.add(lbl_fe_ip_addr);
			lbl_fe_ip_addr.setOpaque(false);
			lbl_fe_ip_addr.setText("192.168.0.2");
			lbl_fe_ip_addr.setVisible(true);
			lbl_fe_ip_addr.setBounds(new Rectangle(360,384,105,17));
			lbl_fe_ip_addr.setFont(new Font("SansSerif", Font.PLAIN, 12));
			lbl_ne_tx_freq.setName("lbl_ne_tx_freq");
			frm_status.add(lbl_ne_tx_freq);
			lbl_ne_tx_freq.setOpaque(false);
			lbl_ne_tx_freq.setText("7,123.000");
			lbl_ne_tx_freq.setVisible(true);
			lbl_ne_tx_freq.setBounds(new Rectangle(584,8,105,17));
			lbl_ne_tx_freq.setFont(new Font("SansSerif", Font.PLAIN, 12));
			lbl_fe_tx_freq.setName("lbl_fe_tx_freq");
			frm_status.add(lbl_fe_tx_freq);
			lbl_fe_tx_freq.setOpaque(false);
			lbl_fe_tx_freq.setText("8,123.000");
			lbl_fe_tx_freq.setVisible(true);
			lbl_fe_tx_freq.setBounds(new Rectangle(584,384,105,17));
			lbl_fe_tx_freq.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// Both unit images are added after the overlay widgets that share their area, so they
			// paint beneath them.
			if( img_idu_2 == null )
				img_idu_2 = new VbImage();
			img_idu_2.setName("img_idu");
			frm_status.add(img_idu_2);
			img_idu_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_2.setStretchToFit(true);
			img_idu_2.setToolTipText("SPU Configuration");
			img_idu_2.setVisible(true);
			// 624 pixels wide from x 72, so the right edge is at x 696, where Line2_0 starts.
			img_idu_2.setBounds(new Rectangle(72,317,624,60));
			if( img_idu_1 == null )
				img_idu_1 = new VbImage();
			img_idu_1.setName("img_idu");
			frm_status.add(img_idu_1);
			img_idu_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_1.setStretchToFit(true);
			img_idu_1.setToolTipText("SPU Configuration");
			img_idu_1.setVisible(true);
			img_idu_1.setBounds(new Rectangle(72,48,624,60));
			// Right connector: Line3_0 runs from the link picture's right edge (x 491) to x 734 at
			// y 212. Line1_0 drops from there to y 349, and Line2_0 runs back left to x 696, the
			// bottom unit image's right edge, at y 347, that image's vertical middle (317 + 30).
			Line1_0.setName("Line1");
			frm_status.add(Line1_0);
			Line1_0.setBounds(734,212,2,137);
			Line1_0.setVisible(true);
			Line1_0.setBackground(Color.BLACK);
			Line2_0.setName("Line2");
			frm_status.add(Line2_0);
			Line2_0.setBounds(696,347,38,2);
			Line2_0.setVisible(true);
			Line2_0.setBackground(Color.BLACK);
			Line3_0.setName("Line3");
			frm_status.add(Line3_0);
			Line3_0.setBounds(491,212,243,2);
			Line3_0.setVisible(true);
			Line3_0.setBackground(Color.BLACK);
			// Left connector: Line3_1 runs from x 26 to 279 at y 212, reaching the link picture's
			// left edge. Line1_1 rises to y 78, and Line2_1 runs right to x 73, just past the top
			// unit image's left edge (x 72), at that image's middle (48 + 30).
			Line1_1.setName("Line1");
			frm_status.add(Line1_1);
			Line1_1.setBounds(26,78,2,134);
			Line1_1.setVisible(true);
			Line1_1.setBackground(Color.BLACK);
			Line2_1.setName("Line2");
			frm_status.add(Line2_1);
			Line2_1.setBounds(26,78,47,2);
			Line2_1.setVisible(true);
			Line2_1.setBackground(Color.BLACK);
			Line3_1.setName("Line3");
			frm_status.add(Line3_1);
			Line3_1.setBounds(26,212,253,2);
			Line3_1.setVisible(true);
			Line3_1.setBackground(Color.BLACK);

		} catch( Exception e )
		{
			// Reports under the name frm_LinkView rather than this class's name. Widgets after the
			// failing step are never added, so the window can show only part of its layout.
			Err.set(e, "frm_LinkView");
		}
	}

}
