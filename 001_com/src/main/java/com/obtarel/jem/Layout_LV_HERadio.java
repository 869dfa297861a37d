/*
 * Builds and positions the Link View window on top of frm_LinkView for two chassis variants
 * selected by lvIsHE32. initLayout reads colour and banner settings from EM_Support properties and
 * builds a banner along the bottom with FormLayout. It then picks the chassis band sizes and adds
 * images and labels to a JLayeredPane in four depth layers. Every position lives in a public int
 * field: recalculateGeometry derives them from the window width, and adjustBounds applies them
 * with setBounds. lvIsHE32 must be set before initLayout runs, and later calls to adjustBounds
 * reuse the band sizes initLayout chose.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Link View layout for Proteus HE-32 / HE-118 radios
 *
 */
public abstract class Layout_LV_HERadio extends frm_LinkView {
	//  variable declaration
	public VbLabel lbl_product = new VbLabel();
	/**
	 * Labels come in pairs: adjustBounds puts each _1 label in the top value row or the primary
	 * text line, and each _3 label in the bottom value row or the secondary text line.
	 */
	public VbLabel lbl_est_ber_1 = new VbLabel();
	public VbLabel lbl_est_ber_3 = new VbLabel();
	public VbLabel lbl_tx_power_1 = new VbLabel();
	public VbLabel lbl_tx_power_3 = new VbLabel();
	public VbLabel lbl_ip_addr_1 = new VbLabel();
	public VbLabel lbl_ip_addr_3 = new VbLabel();
	public VbLabel lbl_tx_freq_1 = new VbLabel();
	public VbLabel lbl_tx_freq_3 = new VbLabel();
	public VbLabel lbl_radio_name_1 = new VbLabel();
	public VbLabel lbl_radio_name_3 = new VbLabel();
	public VbLabel lbl_NePriPos = new VbLabel();
	public VbLabel lbl_NeSecPos = new VbLabel();
	public VbLabel lbl_rsl_1 = new VbLabel();
	public VbLabel lbl_rsl_3 = new VbLabel();

	/**
	 * initLayout places these images in layers: img_rsu_ne at the back, the idu and LIM B images
	 * above it, the LIM A images above those, and img_link at the front with the text.
	 */
	public VbImage img_rsu_ne = new VbImage();
	public VbImage img_idu_1 = new VbImage();
	public VbImage img_idu_3 = new VbImage();
	public VbImage img_lim_a_1 = new VbImage();
	public VbImage img_lim_a_3 = new VbImage();
	public VbImage img_lim_b_1 = new VbImage();
	public VbImage img_lim_b_3 = new VbImage();
	public VbImage img_link = new VbImage();

	/**
	 * These cover the statistics columns on the front layer and carry the tooltips for those
	 * regions; area_rf_ne spans both the RSL and TxPwr columns.
	 */
	public VbImage area_freq_ne = new VbImage();
	public VbImage area_ber_ne = new VbImage();
	public VbImage area_rf_ne = new VbImage();

	protected VbLabel tag_NE_BER = new VbLabel();
	protected VbLabel tag_NE_RSL = new VbLabel();
	protected VbLabel tag_NE_TxPwr = new VbLabel();
	private VbLabel tag_NePriIp = new VbLabel();
	protected VbLabel tag_NE_TxFreq = new VbLabel();
	protected VbLabel tag_NeSecIp = new VbLabel();

	/**
	 * frm_status fills the centre of the content pane and frm_ident is the banner along its south
	 * edge.
	 */
	private JLayeredPane frm_status = new JLayeredPane();
	private JPanel frm_ident = new JPanel();
	private JLabel nameLabel = new JLabel();
	private JLabel mniIconLbl;
	private Color bannerBackgroundColor;
	private Color backgroundColor;

	// Geometry values used during layout
	public int BORDER = 17;

	/**
	 * Each derived field is computed once, in declaration order, when the object is built.
	 * Changing a base field later does not update it until code reassigns it, as initLayout does
	 * for RSU_H and SPU_SEC_Y and recalculateGeometry does for the positions.
	 */
	public int RSU_HORIZ_EDGE_H = 4;
	public int RSU_VERT_EDGE_W = 8;
	public int RSU_W = 461;
	public int SPU_W = RSU_W - RSU_VERT_EDGE_W * 2;
	public int SPU_H = 50;
	public int RSU_MIDDLE_H = 12;
	/**
	 * Starting value is 2*50 + 2*4 + 12 = 120 pixels.
	 */
	public int RSU_H = 2*SPU_H + 2*RSU_HORIZ_EDGE_H + RSU_MIDDLE_H;
	public int RFU_SPU_GAP = 5;

	public int RSU_NE_X = BORDER;
	public int SPU_NE_X = RSU_NE_X + RSU_VERT_EDGE_W;
	/**
	 * Starts at 255, but recalculateGeometry replaces it with RFU_Y + RFU_H + RFU_SPU_GAP = 17 +
	 * 232 + 5 = 254.
	 */
	public int RSU_Y = 255;
	public int SPU_PRI_Y = RSU_Y + RSU_HORIZ_EDGE_H;
	public int SPU_SEC_Y = SPU_PRI_Y + SPU_H + RSU_MIDDLE_H;

	public int LIMA_NE_X = 242;
	/**
	 * With LIM_W and LIM_H at 0 the LIM images get empty bounds. LIM_PRI_Y and LIM_SEC_Y align a
	 * LIM's bottom edge with the bottom of the primary or secondary SPU band.
	 */
	public int LIM_W = 0;
	public int LIM_H = 0;
	public int LIMB_NE_X = LIMA_NE_X + LIM_W;
	public int LIM_PRI_Y = SPU_PRI_Y + SPU_H - LIM_H;
	public int LIM_SEC_Y = SPU_PRI_Y + SPU_H + RSU_MIDDLE_H + SPU_H - LIM_H;
	public int LIM_Y_OFFSET = 0;
	
	// RF Upper Area
	public int RFU_W = 503;
	public int RFU_H = 232;
	public int RFU_Y = BORDER;
	public int RFU_NE_X = BORDER;
	
	// RF Statistics
	public int SIG_Y = 115;
	/**
	 * The statistics box is SIG_H tall. Values of height SIG_VAL_H sit at row R1 (top) and row R3
	 * = 115 + 76 - 33 = 158 (bottom), and captions at R2 span the whole height.
	 */
	public int SIG_VAL_H = 33;
	public int SIG_TAG_H = 17;
	public int SIG_H = 76;

	public int SIG_R1_Y = SIG_Y;
	public int SIG_R2_Y = SIG_Y;
	public int SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H;

	public int SIG_INSET = 23;
	public int SIG_C1_W = 80;
	public int SIG_C2_W = 130;
	public int SIG_C3_W = 65;
	public int SIG_C4_W = 75;

	/**
	 * Columns 1 to 4 run left to right with widths 80, 130, 65 and 75. Here they start from RFU_Y
	 * (17 + 23 = 40), but recalculateGeometry starts them from RFU_NE_X instead.
	 */
	public int SIG_C1_X = RFU_Y + SIG_INSET;
	public int SIG_C2_X = SIG_C1_X + SIG_C1_W;
	public int SIG_C3_X = SIG_C2_X + SIG_C2_W;
	public int SIG_C4_X = SIG_C3_X + SIG_C3_W;
	/**
	 * SIG_C5_X is a fixed 611 that recalculateGeometry never changes, so columns 5 to 8 stay at
	 * 611, 686, 751 and 881 whatever the window width.
	 */
	public int SIG_C5_X = 611;
	public int SIG_C6_X = SIG_C5_X + SIG_C4_W;
	public int SIG_C7_X = SIG_C6_X + SIG_C3_W;
	public int SIG_C8_X = SIG_C7_X + SIG_C2_W;

	public int LINK_W = 203;
	public int LINK_H = 67;
	/**
	 * Starting example: (25 + 445 - 203) / 2 = 133 with integer division, and LINK_Y = 115 + 9/2 =
	 * 119.
	 */
	public int LINK_X = (SPU_NE_X + SPU_W - LINK_W) / 2;
	public int LINK_Y = SIG_Y + (SIG_H-LINK_H)/2;

	// IP address areas
	public int SMALL_TEXT_H = 17;
	public int IP_OFFSET = 5;
	public int TEXT_INSET = 25;
	public int TAG_GAP = 2;
	public int POS_W = 50;
	public int NAME_W = 185;
	public int IP_TAG_W = 25;
	public int IP_VAL_W = 100;
	/**
	 * The IP value ends IP_OFFSET inside the SPU's right edge, with its "IP:" tag TAG_GAP to its
	 * left. The name follows the position label, also after TAG_GAP.
	 */
	public int NE_IP_VAL_X = SPU_NE_X + SPU_W - IP_VAL_W - IP_OFFSET;
	public int NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
	public int NE_POS_X = 2 * BORDER;
	public int NE_NAME_X = NE_POS_X + POS_W + TAG_GAP;
	public int IP_POS_PRI_Y = SPU_SEC_Y + SPU_H + IP_OFFSET;
	public int IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;

	// font sizes
	public int SMALL_TAG_FONT_SZ = 10;
	public int SMALL_TEXT_FONT_SZ = 12;
	public int BIG_TEXT_FONT_SZ = 26;


	// Layers in the JLayeredPane
	private static final Integer CHASSIS_LAYER = new Integer(10);
	private static final Integer BASE_LAYER = new Integer(20);
	private static final Integer LIM_LAYER = new Integer(30);
	private static final Integer RSU_TEXT_LAYER = new Integer(40);
	
	// true for an HE-32 chassis, false for an HE-118 chassis
	protected boolean lvIsHE32 = false;

	//  Form control definitions
	public void initLayout() {
		// Any exception during setup is logged through Err.set under "frm_LinkView". The rest of
		// the setup is then skipped, including the final adjustBounds call.
		try {

			this.setName("LinkView");
			this.setTitle(TITLE);
			this.setFillColor(Color.blue);
			// Position and window state come from the values EM_Support holds for this form.
			this.setFormLocation(EM_Support.getFormX(this),
					EM_Support.getFormY(this));
			this.setWindowState(EM_Support.getFormState(this));

			// An empty property gives grey 0xE1E1E1. Otherwise Integer.decode accepts forms such
			// as "0x336699", "#336699" or plain decimal, and a value it cannot parse is logged and
			// replaced by 0xFFFF80.
			String backgroundColorStr = EM_Support.getProperty("LinkView.BackgroundColor");
			if (backgroundColorStr.equals("")) {
				backgroundColor = new Color(0xE1E1E1);
			} else {
				int bgValue = 0xFFFF80;
				try {
					bgValue = Integer.decode(backgroundColorStr).intValue();
				} catch (Exception ex) {
					Err.set(ex, "frm_LinkView");
				}

				backgroundColor = new Color(bgValue);
			}

			// Follows the same rule as the background: empty gives 0x324049, and a parse failure
			// is logged and falls back to 0xFFFF00.
			String bannerBackgroundColorStr = EM_Support.getProperty("LinkView.BannerBackgroundColor");
			if (bannerBackgroundColorStr.equals("")) {
				bannerBackgroundColor = new Color(0x324049);
			} else {
				int bannerValue = 0xFFFF00;
				try {
					bannerValue = Integer.decode(bannerBackgroundColorStr).intValue();
				} catch (Exception ex) {
					Err.set(ex, "frm_LinkView");
				}

				bannerBackgroundColor = new Color(bannerValue);
			}

			// frm_status is set non-opaque below, so this colour shows through behind the chassis
			// drawing.
			getInternalFrame().getContentPane().setBackground(backgroundColor);

			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			getInternalFrame().setResizable(true);

			// banner area at bottom of window
			frm_ident.setLayout(new FormLayout(
					new ColumnSpec[] {
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							new ColumnSpec("right:default:grow(1.0)"),
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					},
					new RowSpec[] {
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							new RowSpec("fill:default"),
					}));
			// In the FormLayout above, the logo sits in column 2 and the name in column 4. Column
			// 4's grow weight takes all spare width and right-aligns the name. Both sit in row 2,
			// below a narrow gap row.
			frm_ident.setBackground(bannerBackgroundColor);

			String bannerForegroundColorStr = EM_Support.getProperty("LinkView.BannerForegroundColor");
			// The match ignores case: "original" gives the dark logo and, further down, black name
			// text; any other value gives the white logo and white text.
			if (bannerForegroundColorStr.toLowerCase().equals("original")) {
				// new File("").getAbsolutePath() is the process working directory, so the
				// resources folder must sit under the directory the program was started from.
				mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/resources/logo.png"));
			} else {
				mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/resources/logoWhite.png"));
			}
			frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL, CellConstraints.FILL));

			// The name label joins the banner only for this variant string, but its text is still
			// set below in every case.
			if (Version.VariantString.equals("MNI")) {
				nameLabel.setFont(new Font("Verdana", Font.BOLD, 25));
				if (bannerForegroundColorStr.toLowerCase().equals("original")) {
					nameLabel.setForeground(Color.BLACK);
				} else {
					nameLabel.setForeground(Color.WHITE);
				}
				frm_ident.add(nameLabel,  new CellConstraints(4, 2, CellConstraints.RIGHT, CellConstraints.FILL));

			}

			// Some variables depend on the window's product type
			if (lvIsHE32) {
				// With lvIsHE32 the SPU bands are 25 high with a 43-pixel middle gap and 13-pixel
				// side edges, so RSU_H becomes 2*25 + 8 + 43 = 101. Otherwise 50, 12 and 8 give
				// 120.
				nameLabel.setText("Proteus HE-32");
				SPU_H = 25;
				RSU_MIDDLE_H = 43;
				RSU_VERT_EDGE_W = 13;
			} else {
				nameLabel.setText("Proteus HE-118");
				SPU_H = 50;
				RSU_MIDDLE_H = 12;
				RSU_VERT_EDGE_W = 8;
			}

			// Recalc variables which may have changed
			RSU_H = 2*SPU_H + 2*RSU_HORIZ_EDGE_H + RSU_MIDDLE_H;
			// This must follow the branch, because the field initializers computed these values
			// from the old SPU_H. recalculateGeometry reassigns SPU_SEC_Y but not RSU_H, so this
			// is where RSU_H picks up the chosen sizes.
			SPU_SEC_Y = SPU_PRI_Y + SPU_H + RSU_MIDDLE_H;

			frm_status.setName("frm_status");
			// Non-opaque so the content pane background fills the space between the images.
			frm_status.setOpaque(false);

			// The window starts at 750 by 525 unless the stored width and height are both
			// positive, in which case both are used.
			int height = 525;
			int width = 750;
			if ((EM_Support.getFormHeight(this) > 0) && (EM_Support.getFormWidth(this) > 0)) {
				width = EM_Support.getFormWidth(this);
				height = EM_Support.getFormHeight(this);
			}

			getInternalFrame().getContentPane().setSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));

			// BorderLayout gives the banner its preferred height at the bottom, and frm_status
			// takes the rest.
			getInternalFrame().getContentPane().setLayout(new BorderLayout());
			getInternalFrame().getContentPane().add(frm_ident, BorderLayout.SOUTH);
			getInternalFrame().getContentPane().add(frm_status, BorderLayout.CENTER);

			area_freq_ne.setToolTipText("RF Configuration");
			area_freq_ne.setStretchToFit(true);
			area_freq_ne.setName("area_freq_ne");
			frm_status.add(area_freq_ne, RSU_TEXT_LAYER);

			area_ber_ne.setToolTipText("G.826 Performance Statistics");
			area_ber_ne.setStretchToFit(true);
			area_ber_ne.setName("area_ber_ne");
			frm_status.add(area_ber_ne, RSU_TEXT_LAYER);

			area_rf_ne.setToolTipText("RF Performance Statistics");
			area_rf_ne.setStretchToFit(true);
			area_rf_ne.setName("area_rf_ne");
			frm_status.add(area_rf_ne, RSU_TEXT_LAYER);

			// The field initializer already creates this image, so a new one is made only if the
			// field was set to null before initLayout.
			if (img_lim_b_1 == null) {
				img_lim_b_1 = new VbImage();
			}
			img_lim_b_1.setName("img_lim_b_1");
			frm_status.add(img_lim_b_1, BASE_LAYER);
			img_lim_b_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_1.setStretchToFit(true);
			img_lim_b_1.setToolTipText("LIM B Tributaries");
			img_lim_b_1.setVisible(true);

			if (img_lim_b_3 == null) {
				img_lim_b_3 = new VbImage();
			}
			img_lim_b_3.setName("img_lim_b_3");
			frm_status.add(img_lim_b_3, BASE_LAYER);
			img_lim_b_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_3.setStretchToFit(true);
			img_lim_b_3.setToolTipText("LIM B Tributaries");
			img_lim_b_3.setVisible(true);

			if (img_lim_a_1 == null) {
				img_lim_a_1 = new VbImage();
			}
			img_lim_a_1.setName("img_lim_a_1");
			frm_status.add(img_lim_a_1, LIM_LAYER);
			img_lim_a_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_1.setStretchToFit(true);
			img_lim_a_1.setToolTipText("LIM A Tributaries");
			img_lim_a_1.setVisible(true);

			if (img_lim_a_3 == null) {
				img_lim_a_3 = new VbImage();
			}
			img_lim_a_3.setName("img_lim_a_3");
			frm_status.add(img_lim_a_3, LIM_LAYER);
			img_lim_a_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_3.setStretchToFit(true);
			img_lim_a_3.setToolTipText("LIM A Tributaries");
			img_lim_a_3.setVisible(true);

			if (img_idu_1 == null) {
				img_idu_1 = new VbImage();
			}
			img_idu_1.setName("img_idu_1");
			frm_status.add(img_idu_1, BASE_LAYER);
			img_idu_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_1.setStretchToFit(true);
			img_idu_1.setToolTipText("SPU Configuration");
			img_idu_1.setVisible(true);

			if (img_idu_3 == null) {
				img_idu_3 = new VbImage();
			}
			img_idu_3.setName("img_idu_3");
			frm_status.add(img_idu_3, BASE_LAYER);
			img_idu_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_3.setStretchToFit(true);
			img_idu_3.setToolTipText("SPU Configuration");
			img_idu_3.setVisible(true);

			if (img_rsu_ne == null) {
				img_rsu_ne = new VbImage();
			}
			img_rsu_ne.setName("img_rsu_ne");
			// Going on the lowest layer keeps the chassis drawing behind the SPU and LIM images
			// placed over it.
			frm_status.add(img_rsu_ne, CHASSIS_LAYER);
			img_rsu_ne.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_rsu_ne.setStretchToFit(true);
			img_rsu_ne.setToolTipText("SPU Configuration");
			img_rsu_ne.setVisible(true);

			img_link.setName("img_link");
			frm_status.add(img_link, RSU_TEXT_LAYER);
			img_link.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_link.setStretchToFit(true);
			img_link.setToolTipText("RF Configuration");
			img_link.setVisible(true);

			lbl_tx_freq_3.setName("lbl_tx_freq_3");
			lbl_tx_freq_3.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_3, RSU_TEXT_LAYER);
			lbl_tx_freq_3.setOpaque(false);
			lbl_tx_freq_3.setText("7,123.000");
			lbl_tx_freq_3.setVisible(true);
			lbl_tx_freq_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_ip_addr_3.setName("lbl_ip_addr_3");
			frm_status.add(lbl_ip_addr_3, RSU_TEXT_LAYER);
			lbl_ip_addr_3.setOpaque(false);
			lbl_ip_addr_3.setText("192.168.0.1");
			lbl_ip_addr_3.setVisible(true);
			lbl_ip_addr_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			tag_NeSecIp.setName("lbl_NeSecIp");
			frm_status.add(tag_NeSecIp, RSU_TEXT_LAYER);
			tag_NeSecIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_NeSecIp.setOpaque(false);
			tag_NeSecIp.setText("IP:");
			tag_NeSecIp.setVisible(true);
			tag_NeSecIp.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			lbl_NeSecPos.setName("lbl_NeSecPos");
			frm_status.add(lbl_NeSecPos, RSU_TEXT_LAYER);
			lbl_NeSecPos.setHorizontalAlignment(SwingConstants.LEFT);
			lbl_NeSecPos.setOpaque(false);
			lbl_NeSecPos.setText("Near End:");
			lbl_NeSecPos.setVisible(true);
			lbl_NeSecPos.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			lbl_rsl_1.setName("lbl_rsl_1");
			lbl_rsl_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_rsl_1, RSU_TEXT_LAYER);
			lbl_rsl_1.setOpaque(false);
			lbl_rsl_1.setText("-46");
			lbl_rsl_1.setVisible(true);
			lbl_rsl_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			// Replaces the field's instance before it is added, so the label on the pane is this
			// new object.
			lbl_rsl_3 = new VbLabel();
			lbl_rsl_3.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_rsl_3.setOpaque(false);
			lbl_rsl_3.setName("lbl_ne_rsl");
			lbl_rsl_3.setFont(new java.awt.Font("Dialog", 0, BIG_TEXT_FONT_SZ));
			lbl_rsl_3.setText("-46");
			frm_status.add(lbl_rsl_3, RSU_TEXT_LAYER);

			lbl_tx_power_1.setName("lbl_tx_power_1");
			lbl_tx_power_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_power_1, RSU_TEXT_LAYER);
			lbl_tx_power_1.setOpaque(false);
			lbl_tx_power_1.setText("16.0");
			lbl_tx_power_1.setVisible(true);
			lbl_tx_power_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			lbl_tx_power_3 = new VbLabel();
			lbl_tx_power_3.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_tx_power_3.setOpaque(false);
			lbl_tx_power_3.setName("lbl_tx_power_3");
			lbl_tx_power_3.setFont(new java.awt.Font("Dialog", 0, BIG_TEXT_FONT_SZ));
			lbl_tx_power_3.setText("16.0");
			frm_status.add(lbl_tx_power_3, RSU_TEXT_LAYER);

			lbl_est_ber_1.setName("lbl_est_ber_1");
			lbl_est_ber_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_1, RSU_TEXT_LAYER);
			lbl_est_ber_1.setOpaque(false);
			lbl_est_ber_1.setText("<1E-13");
			lbl_est_ber_1.setVisible(true);
			lbl_est_ber_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			lbl_est_ber_3.setName("lbl_est_ber_3");
			lbl_est_ber_3.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_3, RSU_TEXT_LAYER);
			lbl_est_ber_3.setOpaque(false);
			lbl_est_ber_3.setText("<1E-13");
			lbl_est_ber_3.setVisible(true);
			lbl_est_ber_3.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));

			tag_NE_BER.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_BER.setName("Label_0");
			frm_status.add(tag_NE_BER, RSU_TEXT_LAYER);
			tag_NE_BER.setOpaque(false);
			tag_NE_BER.setText("Est. BER");
			tag_NE_BER.setVisible(true);
			tag_NE_BER.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			tag_NE_RSL.setName("Label_2");
			frm_status.add(tag_NE_RSL, RSU_TEXT_LAYER);
			tag_NE_RSL.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_RSL.setOpaque(false);
			tag_NE_RSL.setText("RSL (dBm)");
			tag_NE_RSL.setVisible(true);
			tag_NE_RSL.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			tag_NE_TxPwr.setName("Label_3");
			frm_status.add(tag_NE_TxPwr, RSU_TEXT_LAYER);
			tag_NE_TxPwr.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_TxPwr.setOpaque(false);
			tag_NE_TxPwr.setText("TxPwr (dBm)");
			tag_NE_TxPwr.setVisible(true);
			// This caption is placed only here, from the field-initialized column (40 + 80 + 130 +
			// 65 = 315), and adjustBounds does not reposition it.
			tag_NE_TxPwr.setBounds(new java.awt.Rectangle(SIG_C4_X, SIG_R2_Y, SIG_C4_W, SIG_H));
			tag_NE_TxPwr.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			lbl_NePriPos.setName("lbl_NePriPos");
			frm_status.add(lbl_NePriPos, RSU_TEXT_LAYER);
			lbl_NePriPos.setHorizontalAlignment(SwingConstants.LEFT);
			lbl_NePriPos.setOpaque(false);
			lbl_NePriPos.setText("Near End:");
			lbl_NePriPos.setVisible(true);
			lbl_NePriPos.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			tag_NePriIp.setName("Label_8");
			frm_status.add(tag_NePriIp, RSU_TEXT_LAYER);
			tag_NePriIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_NePriIp.setOpaque(false);
			tag_NePriIp.setText("IP:");
			tag_NePriIp.setVisible(true);
			tag_NePriIp.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			tag_NE_TxFreq.setName("Label_10");
			frm_status.add(tag_NE_TxFreq, RSU_TEXT_LAYER);
			tag_NE_TxFreq.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_TxFreq.setOpaque(false);
			tag_NE_TxFreq.setText("TxFreq (MHz)" + ":");
			tag_NE_TxFreq.setVisible(true);
			tag_NE_TxFreq.setFont(new java.awt.Font("SansSerif", 1, SMALL_TAG_FONT_SZ));

			lbl_radio_name_1.setName("lbl_radio_name_1");
			frm_status.add(lbl_radio_name_1, RSU_TEXT_LAYER);
			lbl_radio_name_1.setOpaque(false);
			lbl_radio_name_1.setText("Master:");
			lbl_radio_name_1.setVisible(true);
			lbl_radio_name_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_radio_name_3.setName("lbl_radio_name_3");
			lbl_radio_name_3.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_radio_name_3, RSU_TEXT_LAYER);
			lbl_radio_name_3.setOpaque(false);
			lbl_radio_name_3.setText("Slave:");
			lbl_radio_name_3.setVisible(true);
			lbl_radio_name_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_ip_addr_1.setName("lbl_ip_addr_1");
			frm_status.add(lbl_ip_addr_1, RSU_TEXT_LAYER);
			lbl_ip_addr_1.setOpaque(false);
			lbl_ip_addr_1.setText("192.168.0.1");
			lbl_ip_addr_1.setVisible(true);
			lbl_ip_addr_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_tx_freq_1.setName("lbl_tx_freq_1");
			lbl_tx_freq_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_1, RSU_TEXT_LAYER);
			lbl_tx_freq_1.setOpaque(false);
			lbl_tx_freq_1.setText("7,123.000");
			lbl_tx_freq_1.setVisible(true);
			lbl_tx_freq_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			// Signal values and tags start hidden
			lbl_tx_power_1.setVisible(false);
			lbl_rsl_1.setVisible(false);
			lbl_est_ber_1.setVisible(false);
			lbl_tx_freq_1.setVisible(false);
			lbl_tx_power_3.setVisible(false);
			lbl_rsl_3.setVisible(false);
			lbl_est_ber_3.setVisible(false);
			lbl_tx_freq_3.setVisible(false);
			tag_NE_TxFreq.setVisible(false);
			tag_NE_RSL.setVisible(false);
			tag_NE_TxPwr.setVisible(false);
			tag_NE_BER.setVisible(false);

			// Now resize to allow final geometry calculated:
			adjustBounds(height, width);

		} catch (Exception ex) {
			Err.set(ex,"frm_LinkView");
		}
	}
	
	/**
	 * The chassis and the RF area share the x that centres a RSU_W-wide chassis: a width of 750
	 * gives 750/2 - 461/2 = 375 - 230 = 145, and a width of 0 or less falls back to 100. Steps run
	 * in dependency order, so moving one can mix old and new values.
	 */
	private void recalculateGeometry(int height, int width) {
		// Variable geometry:  center chassis horizontally in main window
		int newcx = width;
		int newx = 100;
		if (newcx > 0) {
			newx = newcx / 2 - RSU_W / 2;
		}
		
		// RFU box is centered in the current window
		RFU_Y = BORDER;
		RFU_NE_X = newx;
		
		// Update dependent locations:
		SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H;
		LINK_Y = SIG_Y + (SIG_H-LINK_H)/2;

		// Product chassis are centered in the current window		
		RSU_W = 461;
		// Uses the edge width initLayout chose: 461 - 2*8 = 445, or 461 - 2*13 = 435 with
		// lvIsHE32.
		SPU_W = RSU_W - RSU_VERT_EDGE_W * 2;
		RSU_NE_X = newx;
		SPU_NE_X = RSU_NE_X + RSU_VERT_EDGE_W;
		// At width 750 without lvIsHE32: SPU_NE_X = 153, so LINK_X = (153 + 445 - 203) / 2 = 197.
		LINK_X = (SPU_NE_X + SPU_W - LINK_W) / 2;

		// The chassis starts RFU_SPU_GAP below the RF area: 254, then SPU_PRI_Y = 258, and
		// SPU_SEC_Y = 258 + 50 + 12 = 320 (or 258 + 25 + 43 = 326 with lvIsHE32).
		RSU_Y = RFU_Y + RFU_H + RFU_SPU_GAP;
		SPU_PRI_Y = RSU_Y + RSU_HORIZ_EDGE_H;
		SPU_SEC_Y = SPU_PRI_Y + SPU_H + RSU_MIDDLE_H;

		LIMB_NE_X = LIMA_NE_X + LIM_W;
		LIM_PRI_Y = SPU_PRI_Y + SPU_H - LIM_H;
		LIM_SEC_Y = SPU_PRI_Y + SPU_H + RSU_MIDDLE_H + SPU_H - LIM_H;
		
		// IP address areas
		NE_IP_VAL_X = SPU_NE_X + SPU_W - IP_VAL_W - IP_OFFSET;
		NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
		// Text now follows the chassis x: 145 + 25 = 170, so NE_NAME_X = 170 + 50 + 2 = 222.
		NE_POS_X = RSU_NE_X + TEXT_INSET;
		NE_NAME_X = NE_POS_X + POS_W + TAG_GAP;
		// The two text lines sit just below the secondary band: 320 + 50 + 5 = 375 and 375 + 17 =
		// 392.
		IP_POS_PRI_Y = SPU_SEC_Y + SPU_H + IP_OFFSET;
		IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;

		// RFU Signal columns:
		SIG_C1_X = RFU_NE_X + SIG_INSET;
		SIG_C2_X = SIG_C1_X + SIG_C1_W;
		SIG_C3_X = SIG_C2_X + SIG_C2_W;
		SIG_C4_X = SIG_C3_X + SIG_C3_W;
		SIG_C6_X = SIG_C5_X + SIG_C4_W;
		SIG_C7_X = SIG_C6_X + SIG_C3_W;
		SIG_C8_X = SIG_C7_X + SIG_C2_W;
	}

	/**
	 * Takes height before width, passes both to recalculateGeometry, then copies the fresh fields
	 * into the components' bounds. A JLayeredPane has no layout manager by default, so these
	 * setBounds calls decide where each child of frm_status appears.
	 */
	@Override
	public void adjustBounds(int height, int width) {	
		
		recalculateGeometry(height, width);

		// Now apply calculated value to controls
		area_freq_ne.setBounds(SIG_C1_X, SIG_Y, SIG_C1_W, SIG_H);
		area_ber_ne.setBounds(SIG_C2_X, SIG_Y, SIG_C2_W, SIG_H);
		// Spans 65 + 75 = 140 pixels so one tooltip area covers both the RSL and TxPwr columns.
		area_rf_ne.setBounds(SIG_C3_X, SIG_Y, SIG_C3_W + SIG_C4_W, SIG_H);
		// The LIM images get LIM_W by LIM_H bounds, which are empty while both are 0.
		img_lim_b_1.setBounds(new Rectangle(LIMB_NE_X, LIM_PRI_Y, LIM_W, LIM_H));
		img_lim_b_3.setBounds(new Rectangle(LIMB_NE_X, LIM_SEC_Y, LIM_W, LIM_H));
		img_lim_a_1.setBounds(new Rectangle(LIMA_NE_X, LIM_PRI_Y, LIM_W, LIM_H));
		img_lim_a_3.setBounds(new Rectangle(LIMA_NE_X, LIM_SEC_Y, LIM_W, LIM_H));
		img_idu_1.setBounds(new Rectangle(SPU_NE_X, SPU_PRI_Y, SPU_W, SPU_H));
		img_idu_3.setBounds(new Rectangle(SPU_NE_X, SPU_SEC_Y, SPU_W, SPU_H));
		img_rsu_ne.setBounds(new Rectangle(RSU_NE_X, RSU_Y, RSU_W, RSU_H));
		img_link.setBounds(new Rectangle(LINK_X, LINK_Y, LINK_W, LINK_H));
		
		// Signal values, tags and IP address areas
		lbl_tx_freq_3.setBounds(new Rectangle(SIG_C1_X, SIG_R3_Y, SIG_C1_W, SIG_VAL_H));
		lbl_ip_addr_3.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_SEC_Y, IP_VAL_W, SMALL_TEXT_H));
		tag_NeSecIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_SEC_Y, IP_TAG_W, SMALL_TEXT_H));
		lbl_NeSecPos.setBounds(new Rectangle(NE_POS_X, IP_POS_SEC_Y, POS_W, SMALL_TEXT_H));
		lbl_rsl_1.setBounds(new Rectangle(SIG_C3_X, SIG_R1_Y, SIG_C3_W, SIG_VAL_H));
		lbl_rsl_3.setBounds(SIG_C3_X, SIG_R3_Y, SIG_C3_W, SIG_VAL_H);
		lbl_tx_power_1.setBounds(new Rectangle(SIG_C4_X, SIG_R1_Y, SIG_C4_W, SIG_VAL_H));
		lbl_tx_power_3.setBounds(SIG_C4_X, SIG_R3_Y, SIG_C4_W, SIG_VAL_H);
		lbl_est_ber_1.setBounds(new Rectangle(SIG_C2_X, SIG_R1_Y, SIG_C2_W, SIG_VAL_H));
		lbl_est_ber_3.setBounds(new Rectangle(SIG_C2_X, SIG_R3_Y, SIG_C2_W, SIG_VAL_H));
		tag_NE_BER.setBounds(new Rectangle(SIG_C2_X, SIG_R2_Y, SIG_C2_W, SIG_H));
		tag_NE_RSL.setBounds(new Rectangle(SIG_C3_X, SIG_R2_Y, SIG_C3_W, SIG_H));
		lbl_NePriPos.setBounds(new Rectangle(NE_POS_X, IP_POS_PRI_Y, POS_W, SMALL_TEXT_H));
		tag_NePriIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_PRI_Y, IP_TAG_W, SMALL_TEXT_H));
		tag_NE_TxFreq.setBounds(new Rectangle(SIG_C1_X, SIG_R2_Y, SIG_C1_W, SIG_H));
		// Names take NAME_W = 185 pixels from NE_NAME_X, on the same lines as the position labels
		// and IP fields.
		lbl_radio_name_1.setBounds(new Rectangle(NE_NAME_X, IP_POS_PRI_Y, NAME_W, SMALL_TEXT_H));
		lbl_radio_name_3.setBounds(new Rectangle(NE_NAME_X, IP_POS_SEC_Y, NAME_W, SMALL_TEXT_H));
		lbl_ip_addr_1.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_PRI_Y, IP_VAL_W, SMALL_TEXT_H));
		lbl_tx_freq_1.setBounds(new Rectangle(SIG_C1_X, SIG_R1_Y, SIG_C1_W, SIG_VAL_H));

	}

}
