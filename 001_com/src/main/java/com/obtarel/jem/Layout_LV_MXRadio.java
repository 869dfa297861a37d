/*
 * Builds a fixed-coordinate link-view window for a protected pair of radios: a banner strip at the
 * bottom and a layered status panel of images and labels for near-end and far-end, primary and
 * secondary units. The public int fields hold pixel geometry, and most are derived from a few base
 * values, first by the field initializers and again by recalculateGeometry. initLayout calls
 * recalculateGeometry before placing anything, so base values changed beforehand carry into the
 * bounds. It then reads color and size properties, builds the banner, and adds each component to a
 * JLayeredPane at one of three layers with absolute bounds. set_banner_title reads per-radio data
 * from the global data dictionary, stores a subtype for each end and writes the banner name text.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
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
 * Abstract, so only subclasses are instantiated. They can change the public base geometry fields
 * before initLayout, and recalculateGeometry then rederives the dependent ones.
 */
public abstract class Layout_LV_MXRadio extends frm_LinkView {
	private JPanel frm_ident = new JPanel();
	private JLabel nameLabel = new JLabel();
	private Color bannerBackgroundColor;
	private Color backgroundColor;
	/**
	 * Outer margin in pixels. RSU_NE_X, RFU_NE_X and RFU_Y start at it, and recalculateGeometry
	 * derives SPU_NE_X from it.
	 */
	public int BORDER = 17;
	public static final int EAR_W = 13;
	public static final int TOPBOT_EDGE_H = 3;
	/**
	 * Width of each RSU image. The two RSU images start at RSU_NE_X (17) and RSU_FE_X (527), which
	 * leaves a gap from 478 to 527 that becomes the in-use area.
	 */
	public int RSU_W = 461;
	/**
	 * The SPU strip is the RSU width less one ear on each side, 461 - 2*13 = 435, and it starts 13
	 * pixels inside the RSU image. Only this initializer computes it; recalculateGeometry reads it
	 * as it stands.
	 */
	public int SPU_W = RSU_W - 2 * EAR_W;
	public int SPU_PRI_H = 25;
	public int SPU_SEC_H = 25;
	public int RSU_REAL_H = 35;
	/**
	 * Total RSU image height is a 3-pixel edge at top and bottom plus the primary strip, middle
	 * band and secondary strip: 6+25+35+25 = 91.
	 */
	public int RSU_IMAGE_H = 2 * TOPBOT_EDGE_H + SPU_PRI_H + RSU_REAL_H + SPU_SEC_H;
	public int RSU_NE_X = BORDER;
	public int SPU_NE_X = RSU_NE_X + EAR_W;
	/**
	 * Vertical gap between the bottom of the RFU images and the top of the RSU images. Only
	 * recalculateGeometry reads it.
	 */
	public int RFU_SPU_GAP = 5; 
	/**
	 * Initial value only. recalculateGeometry replaces it with RFU_Y + RFU_H + RFU_SPU_GAP =
	 * 17+232+5 = 254, which moves every row below up by one pixel from these initializers
	 * (SPU_PRI_Y 258 becomes 257).
	 */
	public int RSU_IMAGE_Y = 255;
	public int SPU_PRI_Y = RSU_IMAGE_Y + TOPBOT_EDGE_H;
	/**
	 * The middle band follows the primary strip and the secondary strip follows the middle band.
	 * With the initializers these start at 258, 283 and 318.
	 */
	public int RSU_REAL_Y = SPU_PRI_Y + SPU_PRI_H;
	public int SPU_SEC_Y = RSU_REAL_Y + RSU_REAL_H;
	public int RSU_FE_X = 527;
	public int SPU_FE_X = RSU_FE_X + EAR_W;
	/**
	 * The in-use area fills the horizontal gap between the two RSU images. It starts at x 17+461 =
	 * 478, is 527-478 = 49 wide, and spans the three bands vertically, 25+35+25 = 85.
	 */
	public int INUSE_AREA_X = RSU_NE_X + RSU_W;
	public int INUSE_AREA_Y = SPU_PRI_Y;
	public int INUSE_AREA_W = RSU_FE_X - INUSE_AREA_X;
	public int INUSE_AREA_H = SPU_PRI_H + RSU_REAL_H + SPU_SEC_H;
	/**
	 * Inset of each in-use indicator from the edge of the area. initLayout places the left
	 * indicators at 478+3 = 481 and the right ones at 527-15-3 = 509, so each stays 3 pixels
	 * inside the 49-pixel gap.
	 */
	public int INUSE_OFFSET = TOPBOT_EDGE_H;
	public int INUSE_W = 15;
	public int INUSE_H = 23;

	// Dimensions and positions of LIM items.
	public int LIMA_NE_X = 242;
	/**
	 * Far-end LIM A keeps the same offset from its SPU strip as the near-end one: 242-30 = 212, so
	 * 540+212 = 752. LIM B sits one LIM width further right, at 352 and 862.
	 */
	public int LIMA_FE_X = SPU_FE_X + LIMA_NE_X - SPU_NE_X;
	public int LIM_W = 110;
	public int LIM_H = SPU_PRI_H;
	public int LIMB_NE_X = LIMA_NE_X + LIM_W;
	public int LIMB_FE_X = LIMA_FE_X + LIM_W;
	public int LIM_PRI_Y = SPU_PRI_Y;
	/**
	 * The secondary LIM row skips the primary strip and the middle band, 258+25+35 = 318. This
	 * equals SPU_SEC_Y while LIM_Y_OFFSET is 0.
	 */
	public int LIM_SEC_Y = LIM_PRI_Y + SPU_PRI_H + RSU_REAL_H;
	public int LIM_Y_OFFSET = 0;

	// Dimensions and positions of ODU areas.
	public int AREA_ODU_W = 15;
	public int AREA_ODU_H = 20;
	public int AREA_ODU_XINSET = 16;
	public int AREA_ODU_YINSET = 0;
	/**
	 * ODU click areas sit 16 pixels in from each RSU's left edge, on the primary and secondary
	 * strips: at x 33 for the near end and 543 for the far end.
	 */
	public int AREA_ODU_NE_X = RSU_NE_X + AREA_ODU_XINSET;
	public int AREA_ODU_PRI_Y = SPU_PRI_Y + AREA_ODU_YINSET;
	public int AREA_ODU_FE_X = RSU_FE_X + AREA_ODU_XINSET;
	public int AREA_ODU_SEC_Y = SPU_SEC_Y + AREA_ODU_YINSET;

	// Position and geometry of RFU images
	public int RFU_W = 503;
	public int RFU_H = 232;
	public int RFU_Y = BORDER;
	public int RFU_NE_X = BORDER;
	/**
	 * The far-end RFU image is placed so its right edge meets the far-end RSU's right edge:
	 * 527+461-503 = 485, and 485+503 = 988. Since the near-end image spans 17 to 520, the two
	 * images overlap by 35 pixels.
	 */
	public int RFU_FE_X = RSU_FE_X + RSU_W - RFU_W;

	// Signal panel positions and column locations
	public int SIG_Y = 115;
	public int SIG_VAL_H = 33;
	public int SIG_TAG_H = 17;
	public int SIG_H = 76;
	public int SIG_R1_Y = SIG_Y; //starting row
	public int SIG_R2_Y = SIG_Y; //middle row
	/**
	 * The bottom value row ends flush with the panel bottom: 115+76-33 = 158. The rows therefore
	 * occupy y 115 to 148 and 158 to 191.
	 */
	public int SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H; //bottom row
	public int SIG_C1_W = 80;
	public int SIG_C2_W = 130;
	public int SIG_C3_W = 65;
	public int SIG_C4_W = 75;
	public int SIG_C1_X = 40;
	/**
	 * Near-end columns run left to right from x 40 with widths 80, 130, 65 and 75. They start at
	 * 40, 120, 250 and 315, and the last ends at 390.
	 */
	public int SIG_C2_X = SIG_C1_X + SIG_C1_W;
	public int SIG_C3_X = SIG_C2_X + SIG_C2_W;
	public int SIG_C4_X = SIG_C3_X + SIG_C3_W;
	/**
	 * Far-end columns start at a fixed 611 and mirror the near-end widths in reverse order. The
	 * bounds in initLayout give C5 75, C6 65, C7 130 and C8 80 pixels, so the columns start at
	 * 611, 686, 751 and 881 and end at 961.
	 */
	public int SIG_C5_X = 611;
	public int SIG_C6_X = SIG_C5_X + SIG_C4_W;
	public int SIG_C7_X = SIG_C6_X + SIG_C3_W;
	public int SIG_C8_X = SIG_C7_X + SIG_C2_W;

	// Position and geometry of LINK image
	public int LINK_W = 203;
	public int LINK_H = 134 / 2; //67;
	/**
	 * The link image is centred between the near-end RSU's left edge (17) and the far-end RSU's
	 * right edge (988): (17+527+461-203)/2 = 401.
	 */
	public int LINK_X = (RSU_NE_X + RSU_FE_X + RSU_W - LINK_W) / 2;
	/**
	 * Centred vertically in the signal panel using integer division: 115 + (76-67)/2 = 115 + 4 =
	 * 119.
	 */
	public int LINK_Y = SIG_Y + (SIG_H - LINK_H) / 2;

	// Positions of textboxes and labels
	public int SMALL_TEXT_H = 17;
	public int IP_OFFSET = 5;
	public int TAG_GAP = 2;
	public int POS_W = 60;
	public int NAME_W = 185;
	public int IP_TAG_W = 25;
	public int IP_VAL_W = 100;
	/**
	 * The near-end text row is built right to left from the near-end RSU's right edge (478). The
	 * IP value spans 373 to 473, leaving 5 pixels. The IP tag spans 346 to 371, with a 2-pixel gap
	 * before the value. The name spans 161 to 346 and the position caption 99 to 159.
	 */
	public int NE_IP_VAL_X = RSU_NE_X + RSU_W - IP_VAL_W - IP_OFFSET;
	public int NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
	public int NE_NAME_X = NE_IP_TAG_X - NAME_W;
	public int NE_POS_X = NE_NAME_X - POS_W - TAG_GAP;
	/**
	 * The far-end text row is built left to right from 5 pixels inside the far-end RSU (532). The
	 * tag spans 532 to 557, the value 559 to 659 and the position caption 659 to 719, and the name
	 * starts at 721.
	 */
	public int FE_IP_TAG_X = RSU_FE_X + IP_OFFSET;
	public int FE_IP_VAL_X = FE_IP_TAG_X + IP_TAG_W + TAG_GAP;
	public int FE_POS_X = FE_IP_VAL_X + IP_VAL_W;
	public int FE_NAME_X = FE_POS_X + POS_W + TAG_GAP;
	/**
	 * The two text rows sit 5 pixels below the secondary strip. With the initializers they are at
	 * 318+25+5 = 348 and 348+17 = 365; after recalculateGeometry they are at 347 and 364.
	 */
	public int IP_POS_PRI_Y = SPU_SEC_Y + SPU_SEC_H + IP_OFFSET;
	public int IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;
	public int SMALL_TAG_FONT_SZ = 10;
	public int SMALL_TEXT_FONT_SZ = 12;
	public int BIG_TEXT_FONT_SZ = 26;

	// Layer allocations for top-level objects
	private static final Integer BASE_LAYER = new Integer(10);
	/**
	 * JLayeredPane draws higher layer numbers above lower ones. SPU and LIM images on layer 11
	 * therefore cover the RSU images on layer 10. Everything on layer 20 (labels, click areas,
	 * in-use marks) lies over both.
	 */
	private static final Integer SPU_LAYER = new Integer(BASE_LAYER.intValue() + 1);
	private static final Integer TOP_LAYER = new Integer(20);

	// MX radio subtypes, indexing EM_MX_SUBTYPE_NAMES
	public static final int MX_SUBTYPE_UNDEF = 0;
	public static final int MX_SUBTYPE_MX = 1;
	public static final int MX_SUBTYPE_MX12 = 2;
	public static final int MX_SUBTYPE_MXD = 3;
	public static final int MX_SUBTYPE_PARTIAL = 9;
	// Subtype per radio id (1 = near end, 2 = far end)
	private int[] nefe_mx_subtype = {0, 0, 0};
	/**
	 * Only indices 0 to 3 exist, so only the first four subtype constants can be looked up here.
	 */
	public static final String[] EM_MX_SUBTYPE_NAMES = {"", "MX", "MX-12", "MXD"};

	/**
	 * Status panel with absolute positioning. Each status image and label is added here with a
	 * layer and explicit bounds, because JLayeredPane has no layout manager of its own.
	 */
	private JLayeredPane frm_status = new JLayeredPane();
	public VbLabel lbl_product = new VbLabel();
	/**
	 * The numeric suffixes 1 to 4 follow one scheme throughout, as the initial texts of the name
	 * labels show: 1 is near-end primary, 2 far-end primary, 3 near-end secondary and 4 far-end
	 * secondary.
	 */
	public VbLabel lbl_est_ber_1 = new VbLabel();
	public VbLabel lbl_est_ber_2 = new VbLabel();
	public VbLabel lbl_est_ber_3 = new VbLabel();
	public VbLabel lbl_est_ber_4 = new VbLabel();
	public VbLabel lbl_tx_power_1 = new VbLabel();
	public VbLabel lbl_tx_power_2 = new VbLabel();
	public VbLabel lbl_tx_power_3 = new VbLabel();
	public VbLabel lbl_tx_power_4 = new VbLabel();
	public VbLabel lbl_ip_addr_1 = new VbLabel();
	public VbLabel lbl_ip_addr_2 = new VbLabel();
	public VbLabel lbl_ip_addr_3 = new VbLabel();
	public VbLabel lbl_ip_addr_4 = new VbLabel();
	public VbLabel lbl_tx_freq_1 = new VbLabel();
	public VbLabel lbl_tx_freq_2 = new VbLabel();
	public VbLabel lbl_tx_freq_3 = new VbLabel();
	public VbLabel lbl_tx_freq_4 = new VbLabel();
	public VbLabel lbl_radio_name_1 = new VbLabel();
	public VbLabel lbl_radio_name_2 = new VbLabel();
	public VbLabel lbl_radio_name_3 = new VbLabel();
	public VbLabel lbl_radio_name_4 = new VbLabel();
	public VbLabel lbl_NePriPos = new VbLabel();
	public VbLabel lbl_FePriPos = new VbLabel();
	public VbLabel lbl_NeSecPos = new VbLabel();
	public VbLabel lbl_FeSecPos = new VbLabel();
	public VbLabel lbl_rsl_1 = new VbLabel();
	public VbLabel lbl_rsl_2 = new VbLabel();
	public VbLabel lbl_rsl_3 = new VbLabel();
	public VbLabel lbl_rsl_4 = new VbLabel();

	public VbImage img_rsu_ne = new VbImage();
	public VbImage img_rsu_fe = new VbImage();
	public VbImage img_lsm_a_ne = new VbImage();
	public VbImage img_lsm_b_ne = new VbImage();
	public VbImage img_lsm_a_fe = new VbImage();
	public VbImage img_lsm_b_fe = new VbImage();
	public VbImage img_idu_1 = new VbImage();
	public VbImage img_idu_2 = new VbImage();
	public VbImage img_idu_3 = new VbImage();
	public VbImage img_idu_4 = new VbImage();
	public VbImage img_lim_a_1 = new VbImage();
	public VbImage img_lim_a_2 = new VbImage();
	public VbImage img_lim_a_3 = new VbImage();
	public VbImage img_lim_a_4 = new VbImage();
	public VbImage img_lim_b_1 = new VbImage();
	public VbImage img_lim_b_2 = new VbImage();
	public VbImage img_lim_b_3 = new VbImage();
	public VbImage img_lim_b_4 = new VbImage();
	public VbImage img_inuse_1 = new VbImage();
	public VbImage img_inuse_2 = new VbImage();
	public VbImage img_inuse_3 = new VbImage();
	public VbImage img_inuse_4 = new VbImage();
	public VbImage img_rfu_ne;
	public VbImage img_rfu_fe;
	public VbImage img_link = new VbImage();
	public VbImage area_odu_1 = new VbImage();
	public VbImage area_odu_2 = new VbImage();
	public VbImage area_odu_3 = new VbImage();
	public VbImage area_odu_4 = new VbImage();
	public VbImage area_inuse = new VbImage();
	public VbImage area_freq_ne = new VbImage();
	public VbImage area_freq_fe = new VbImage();
	public VbImage area_ber_ne = new VbImage();
	public VbImage area_ber_fe = new VbImage();
	public VbImage area_rf_ne = new VbImage();
	public VbImage area_rf_fe = new VbImage();


	private VbLabel tag_NE_BER = new VbLabel();
	private VbLabel tag_FE_TxPwr = new VbLabel();
	private VbLabel tag_NE_RSL = new VbLabel();
	private VbLabel tag_NE_TxPwr = new VbLabel();
	private VbLabel tag_FE_BER = new VbLabel();
	private VbLabel tag_FE_RSL = new VbLabel();

	private VbLabel tag_NePriIp = new VbLabel();
	private VbLabel tag_FePriIp = new VbLabel();
	private VbLabel tag_NE_TxFreq = new VbLabel();
	private VbLabel tag_FE_TxFreq = new VbLabel();
	protected VbLabel tag_NeSecIp = new VbLabel();
	protected VbLabel tag_FeSecIp = new VbLabel();
	private JLabel mniIconLbl;

	/**
	 * Only sets the window title. No component is created or placed until initLayout runs.
	 */
	public Layout_LV_MXRadio()
	{
		TITLE = "Radio Info / Link View / MX Protected";
	}
	
	/**
	 * Builds the whole window in one pass inside a single try. Any exception stops the rest of the
	 * build, leaves the components added so far in place, and is reported through Err.set.
	 */
	public void initLayout() {
		try {
			
			// Must run first. The geometry fields below are read only as bounds, so the derived
			// positions have to be current before any setBounds call.
			recalculateGeometry();

			setName("LinkView");
			setTitle(TITLE);
			setFillColor(Color.blue);

			// Restores the stored position and window state for this form from EM_Support.
			setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
			setWindowState(EM_Support.getFormState(this));

			String backgroundColorStr = EM_Support.getProperty("LinkView.BackgroundColor");
			// An empty property selects the built-in grey. Otherwise the text goes through
			// Integer.decode, which accepts "0x" or "#" hex, leading-zero octal or decimal, so
			// "0xe1e1e1" and "#e1e1e1" give the same color. Color(int) keeps the low 24 bits as
			// RGB and is fully opaque.
			if (backgroundColorStr.equals("")) {
				backgroundColor = new Color(0xe1e1e1);
			} else {
				int i;
				try {
					i = Integer.decode(backgroundColorStr).intValue();//our backgroundColor is a hexidecimal value
				} catch (Exception e) {
					// Text that does not decode falls back to this color and logs the exception,
					// so a bad property value does not stop the layout.
					i = 0xffff80;//backup color in case something goes wrong
					Err.set(e, "frm_LinkView");
				}
				backgroundColor = new Color(i);
			}

			String bannerBackgroundColorStr = EM_Support.getProperty("LinkView.BannerBackgroundColor");
			// Uses the same parsing rules as the background color, with its own default and
			// fallback.
			if (bannerBackgroundColorStr.equals("")) {
				bannerBackgroundColor = new Color(0x324049);
			} else {
				int i;
				try {
					i = Integer.decode(bannerBackgroundColorStr).intValue();//our backgroundColor is a hexidecimal value
				} catch (Exception e) {
					i = 0xffff00;//backup color in case something goes wrong
					Err.set(e, "frm_LinkView");
				}
				bannerBackgroundColor = new Color(i);
			}

			// The background is applied to the content pane. frm_status is made non-opaque further
			// down so this color shows through it.
			getInternalFrame().getContentPane().setBackground(backgroundColor);

			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			getInternalFrame().setResizable(true);

			// Banner grid: column 2 holds the logo, and column 4 right-aligns its content and
			// absorbs spare width, which pushes the name text to the right. Row 2 fills the height
			// under a narrow top gap.
			frm_ident.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("right:default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				},
				new RowSpec[] {
					FormFactory.NARROW_LINE_GAP_ROWSPEC,
					RowSpec.decode("fill:default"),
				}
			));
			frm_ident.setBackground(bannerBackgroundColor);

			String bannerForegroundColorStr = EM_Support.getProperty("LinkView.BannerForegroundColor");

			// A case-insensitive match on "original" picks the dark logo and, further down, black
			// name text. Any other value picks the white logo and white text.
			if (bannerForegroundColorStr.toLowerCase().equals("original")) {
				// The path is resolved against the process working directory, which new
				// File("").getAbsolutePath() returns.
				mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/" + "resources/logo.png"));
			} else {
				mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/" + "resources/logoWhite.png"));
			}
			frm_ident.add(mniIconLbl, new CellConstraints(2,2,CellConstraints.FILL,CellConstraints.FILL));

			// The name label is added only when Version.VariantString matches this value.
			// Otherwise the banner carries only the logo, and set_banner_title is not called here.
			if (Version.VariantString.equals("MNI")) {
				nameLabel.setFont(new Font("Verdana", Font.BOLD, 25));
				if (bannerForegroundColorStr.toLowerCase().equals("original"))
					nameLabel.setForeground(Color.BLACK);
				else
					nameLabel.setForeground(Color.WHITE);
				set_banner_title();
				frm_ident.add(nameLabel, new CellConstraints(4,2,CellConstraints.RIGHT,CellConstraints.FILL));
			}

			frm_status.setName("frm_status");
			frm_status.setOpaque(false);
			
			// The default content size of 750x525 is replaced by the stored size only when both
			// the stored width and height are positive. If either is zero or less, both defaults
			// are kept.
			int height = 525;
			int width = 750;
			if (EM_Support.getFormHeight(this) > 0 && EM_Support.getFormWidth(this) > 0) {
				width = EM_Support.getFormWidth(this);
				height = EM_Support.getFormHeight(this);
			}

			getInternalFrame().getContentPane().setSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));

			// The banner goes along the bottom, and the status panel takes the remaining centre
			// area.
			getInternalFrame().getContentPane().setLayout(new BorderLayout());
		    getInternalFrame().getContentPane().add(frm_ident, BorderLayout.SOUTH);
		    getInternalFrame().getContentPane().add(frm_status, BorderLayout.CENTER);
			
			// These fields are public, so each one is re-created here if other code has set it to
			// null before initLayout.
			if (area_odu_1 == null) area_odu_1 = new VbImage();
			area_odu_1.setName("area_odu_1");
			frm_status.add(area_odu_1, BASE_LAYER);
			area_odu_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_1.setToolTipText("RFU Configuration");
			area_odu_1.setVisible(true);
			// Primary ODU areas are 15x20 each: the near end at (33, SPU_PRI_Y) and the far end at
			// (543, SPU_PRI_Y).
			area_odu_1.setBounds(new Rectangle(AREA_ODU_NE_X, AREA_ODU_PRI_Y, AREA_ODU_W, AREA_ODU_H));

			if (area_odu_2 == null) area_odu_2 = new VbImage();
			area_odu_2.setName("area_odu_2");
			frm_status.add(area_odu_2, BASE_LAYER);
			area_odu_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_2.setToolTipText("RFU Configuration");
			area_odu_2.setVisible(true);
			area_odu_2.setBounds(new Rectangle(AREA_ODU_FE_X, AREA_ODU_PRI_Y, AREA_ODU_W, AREA_ODU_H));

			if (area_odu_3 == null) area_odu_3 = new VbImage();
			area_odu_3.setName("area_odu_3");
			frm_status.add(area_odu_3, BASE_LAYER);
			area_odu_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_3.setToolTipText("RFU Configuration");
			area_odu_3.setVisible(true);
			area_odu_3.setBounds(new Rectangle(AREA_ODU_NE_X, AREA_ODU_SEC_Y, AREA_ODU_W, AREA_ODU_H));

			if (area_odu_4 == null) area_odu_4 = new VbImage();
			area_odu_4.setName("area_odu_4");
			frm_status.add(area_odu_4, BASE_LAYER);
			area_odu_4.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			area_odu_4.setToolTipText("RFU Configuration");
			area_odu_4.setVisible(true);
			area_odu_4.setBounds(new Rectangle(AREA_ODU_FE_X, AREA_ODU_SEC_Y, AREA_ODU_W, AREA_ODU_H));

			// Unlike the ODU areas, this image is always newly created, replacing any earlier
			// instance. It covers the whole 49x85 in-use gap.
			area_inuse = new VbImage();
			area_inuse.setToolTipText("<html><table<tr><td>&nbsp;</td><td>These four indicators show which SPUs are<br>in use (carrying customer data). Click to<br>open Protection Status/Switching screen.</td><td>&nbsp;</td></tr></table></html>");
			area_inuse.setStretchToFit(true);
			area_inuse.setName("area_inuse");
			area_inuse.setBounds(INUSE_AREA_X, INUSE_AREA_Y, INUSE_AREA_W, INUSE_AREA_H);
			frm_status.add(area_inuse, TOP_LAYER);

			area_freq_ne.setToolTipText("RFU Configuration");
			area_freq_ne.setStretchToFit(true);
			area_freq_ne.setName("area_freq_ne");
			// Signal-panel click areas span the full panel height of their columns. On the near
			// end, frequency covers 40 to 120, BER 120 to 250, and RF 250 to 390 (the RSL and
			// TxPwr columns, 65+75 = 140). The far-end areas use the mirrored columns.
			area_freq_ne.setBounds(SIG_C1_X, SIG_Y, SIG_C1_W, SIG_H);
			frm_status.add(area_freq_ne, TOP_LAYER);

			area_freq_fe.setToolTipText("RFU Configuration");
			area_freq_fe.setStretchToFit(true);
			area_freq_fe.setName("area_freq_fe");
			area_freq_fe.setBounds(SIG_C8_X, SIG_Y, SIG_C1_W, SIG_H);
			frm_status.add(area_freq_fe, TOP_LAYER);

			area_ber_ne.setToolTipText("G.826 Performance Statistics");
			area_ber_ne.setStretchToFit(true);
			area_ber_ne.setName("area_ber_ne");
			area_ber_ne.setBounds(SIG_C2_X, SIG_Y, SIG_C2_W, SIG_H);
			frm_status.add(area_ber_ne, TOP_LAYER);

			area_ber_fe.setToolTipText("G.826 Performance Statistics");
			area_ber_fe.setStretchToFit(true);
			area_ber_fe.setName("area_ber_fe");
			area_ber_fe.setBounds(SIG_C7_X, SIG_Y, SIG_C2_W, SIG_H);
			frm_status.add(area_ber_fe, TOP_LAYER);

			area_rf_ne.setToolTipText("RF Performance Statistics");
			area_rf_ne.setStretchToFit(true);
			area_rf_ne.setName("area_rf_ne");
			area_rf_ne.setBounds(SIG_C3_X, SIG_Y, SIG_C3_W + SIG_C4_W, SIG_H);
			frm_status.add(area_rf_ne, TOP_LAYER);

			area_rf_fe.setToolTipText("RF Performance Statistics");
			area_rf_fe.setStretchToFit(true);
			area_rf_fe.setName("area_rf_fe");
			area_rf_fe.setBounds(SIG_C5_X, SIG_Y, SIG_C3_W + SIG_C4_W, SIG_H);
			frm_status.add(area_rf_fe, TOP_LAYER);

			if (img_lim_b_1 == null) img_lim_b_1 = new VbImage();
			img_lim_b_1.setName("img_lim_b_1");
			frm_status.add(img_lim_b_1, SPU_LAYER);
			img_lim_b_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_1.setStretchToFit(true);
			img_lim_b_1.setVisible(true);
			img_lim_b_1.setBounds(new Rectangle(LIMB_NE_X, LIM_PRI_Y, LIM_W, LIM_H));

			if (img_lim_b_2 == null) img_lim_b_2 = new VbImage();
			img_lim_b_2.setName("img_lim_b_2");
			frm_status.add(img_lim_b_2, SPU_LAYER);
			img_lim_b_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_2.setStretchToFit(true);
			img_lim_b_2.setVisible(true);
			img_lim_b_2.setBounds(new Rectangle(LIMB_FE_X, LIM_PRI_Y, LIM_W, LIM_H));

			if (img_lim_b_3 == null) img_lim_b_3 = new VbImage();
			img_lim_b_3.setName("img_lim_b_3");
			frm_status.add(img_lim_b_3, TOP_LAYER);
			img_lim_b_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_3.setStretchToFit(true);
			img_lim_b_3.setVisible(true);
			img_lim_b_3.setBounds(new Rectangle(LIMB_NE_X, LIM_SEC_Y, LIM_W, LIM_H));

			if (img_lim_b_4 == null) img_lim_b_4 = new VbImage();
			img_lim_b_4.setName("img_lim_b_4");
			frm_status.add(img_lim_b_4, TOP_LAYER);
			img_lim_b_4.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_b_4.setStretchToFit(true);
			img_lim_b_4.setVisible(true);
			img_lim_b_4.setBounds(new Rectangle(LIMB_FE_X, LIM_SEC_Y, LIM_W, LIM_H));

			if (img_lim_a_1 == null) img_lim_a_1 = new VbImage();
			img_lim_a_1.setName("img_lim_a_1");
			frm_status.add(img_lim_a_1, SPU_LAYER);
			img_lim_a_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_1.setStretchToFit(true);
			img_lim_a_1.setVisible(true);
			img_lim_a_1.setBounds(new Rectangle(LIMA_NE_X, LIM_PRI_Y, LIM_W, LIM_H));

			if (img_lim_a_2 == null) img_lim_a_2 = new VbImage();
			img_lim_a_2.setName("img_lim_a_2");
			frm_status.add(img_lim_a_2, TOP_LAYER);
			img_lim_a_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_2.setStretchToFit(true);
			img_lim_a_2.setVisible(true);
			img_lim_a_2.setBounds(new Rectangle(LIMA_FE_X, LIM_PRI_Y, LIM_W, LIM_H));

			if (img_lim_a_3 == null) img_lim_a_3 = new VbImage();
			img_lim_a_3.setName("img_lim_a_3");
			frm_status.add(img_lim_a_3, TOP_LAYER);
			img_lim_a_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_3.setStretchToFit(true);
			img_lim_a_3.setVisible(true);
			img_lim_a_3.setBounds(new Rectangle(LIMA_NE_X, LIM_SEC_Y, LIM_W, LIM_H));

			if (img_lim_a_4 == null) img_lim_a_4 = new VbImage();
			img_lim_a_4.setName("img_lim_a_4");
			frm_status.add(img_lim_a_4, TOP_LAYER);
			img_lim_a_4.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lim_a_4.setStretchToFit(true);
			img_lim_a_4.setVisible(true);
			img_lim_a_4.setBounds(new Rectangle(LIMA_FE_X, LIM_SEC_Y, LIM_W, LIM_H));

			if (img_lsm_a_ne == null) img_lsm_a_ne = new VbImage();
			img_lsm_a_ne.setName("img_lsm_a_ne");
			frm_status.add(img_lsm_a_ne, TOP_LAYER);
			img_lsm_a_ne.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lsm_a_ne.setStretchToFit(true);
			img_lsm_a_ne.setVisible(true);
			// LSM images fill the 35-pixel middle band of each RSU, directly under the LIM A and
			// LIM B columns of the same end.
			img_lsm_a_ne.setBounds(new Rectangle(LIMA_NE_X, RSU_REAL_Y, LIM_W, RSU_REAL_H));

			if (img_lsm_b_ne == null) img_lsm_b_ne = new VbImage();
			img_lsm_b_ne.setName("img_lsm_b_ne");
			frm_status.add(img_lsm_b_ne, TOP_LAYER);
			img_lsm_b_ne.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lsm_b_ne.setStretchToFit(true);
			img_lsm_b_ne.setVisible(true);
			img_lsm_b_ne.setBounds(new Rectangle(LIMB_NE_X, RSU_REAL_Y, LIM_W, RSU_REAL_H));

			if (img_lsm_a_fe == null) img_lsm_a_fe = new VbImage();
			img_lsm_a_fe.setName("img_lsm_a_fe");
			frm_status.add(img_lsm_a_fe, TOP_LAYER);
			img_lsm_a_fe.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lsm_a_fe.setStretchToFit(true);
			img_lsm_a_fe.setVisible(true);
			img_lsm_a_fe.setBounds(new Rectangle(LIMA_FE_X, RSU_REAL_Y, LIM_W, RSU_REAL_H));

			if (img_lsm_b_fe == null) img_lsm_b_fe = new VbImage();
			img_lsm_b_fe.setName("img_lsm_b_fe");
			frm_status.add(img_lsm_b_fe, TOP_LAYER);
			img_lsm_b_fe.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_lsm_b_fe.setStretchToFit(true);
			img_lsm_b_fe.setVisible(true);
			img_lsm_b_fe.setBounds(new Rectangle(LIMB_FE_X, RSU_REAL_Y, LIM_W, RSU_REAL_H));

			if (img_idu_1 == null) img_idu_1 = new VbImage();
			img_idu_1.setName("img_idu_1");
			frm_status.add(img_idu_1, SPU_LAYER);
			img_idu_1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_1.setStretchToFit(true);
			img_idu_1.setToolTipText("CU Configuration");
			img_idu_1.setVisible(true);
			// SPU strips cover each RSU image minus its ears, starting at x 30 on the near end and
			// 540 on the far end. Both are 435 wide, on the primary and secondary rows.
			img_idu_1.setBounds(new Rectangle(SPU_NE_X, SPU_PRI_Y, SPU_W, SPU_PRI_H));

			if (img_idu_3 == null) img_idu_3 = new VbImage();
			img_idu_3.setName("img_idu_3");
			frm_status.add(img_idu_3, SPU_LAYER);
			img_idu_3.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_3.setStretchToFit(true);
			img_idu_3.setToolTipText("CU Configuration");
			img_idu_3.setVisible(true);
			img_idu_3.setBounds(new Rectangle(SPU_NE_X, SPU_SEC_Y, SPU_W, SPU_SEC_H));

			if (img_idu_2 == null) img_idu_2 = new VbImage();
			img_idu_2.setName("img_idu_2");
			frm_status.add(img_idu_2, SPU_LAYER);
			img_idu_2.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_2.setStretchToFit(true);
			img_idu_2.setToolTipText("CU Configuration");
			img_idu_2.setVisible(true);
			img_idu_2.setBounds(new Rectangle(SPU_FE_X, SPU_PRI_Y, SPU_W, SPU_PRI_H));

			if (img_idu_4 == null) img_idu_4 = new VbImage();
			img_idu_4.setName("img_idu_4");
			frm_status.add(img_idu_4, SPU_LAYER);
			img_idu_4.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_idu_4.setStretchToFit(true);
			img_idu_4.setToolTipText("CU Configuration");
			img_idu_4.setVisible(true);
			img_idu_4.setBounds(new Rectangle(SPU_FE_X, SPU_SEC_Y, SPU_W, SPU_SEC_H));

			if (img_rsu_ne == null) img_rsu_ne = new VbImage();
			img_rsu_ne.setName("img_rsu_ne");
			frm_status.add(img_rsu_ne, BASE_LAYER);
			img_rsu_ne.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_rsu_ne.setStretchToFit(true);
			img_rsu_ne.setToolTipText("CU Configuration");
			img_rsu_ne.setVisible(true);
			// RSU images sit on the base layer, so the SPU, LIM and LSM images drawn above them
			// cover their strips.
			img_rsu_ne.setBounds(new Rectangle(RSU_NE_X, RSU_IMAGE_Y, RSU_W, RSU_IMAGE_H));

			if (img_rsu_fe == null) img_rsu_fe = new VbImage();
			img_rsu_fe.setName("img_rsu_fe");
			frm_status.add(img_rsu_fe, BASE_LAYER);
			img_rsu_fe.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_rsu_fe.setStretchToFit(true);
			img_rsu_fe.setToolTipText("CU Configuration");
			img_rsu_fe.setVisible(true);
			img_rsu_fe.setBounds(new Rectangle(RSU_FE_X, RSU_IMAGE_Y, RSU_W, RSU_IMAGE_H));

			img_link.setName("img_link");
			frm_status.add(img_link, TOP_LAYER);
			img_link.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			img_link.setStretchToFit(true);
			img_link.setToolTipText("RFU Configuration");
			img_link.setVisible(true);
			img_link.setBounds(new Rectangle(LINK_X, LINK_Y, LINK_W, LINK_H));

			img_rfu_ne = new VbImage();
			img_rfu_ne.setToolTipText("RFU Configuration");
			img_rfu_ne.setStretchToFit(true);
			img_rfu_ne.setName("img_link");
			// RFU images occupy the top of the panel from y 17 to 249. The signal-panel labels,
			// click areas and link image at 115 to 191 lie over them on the top layer.
			img_rfu_ne.setBounds(RFU_NE_X, RFU_Y, RFU_W, RFU_H);
			frm_status.add(img_rfu_ne, BASE_LAYER);

			img_rfu_fe = new VbImage();
			img_rfu_fe.setToolTipText("RFU Configuration");
			img_rfu_fe.setStretchToFit(true);
			img_rfu_fe.setName("img_link");
			img_rfu_fe.setBounds(RFU_FE_X, RFU_Y, RFU_W, RFU_H);
			frm_status.add(img_rfu_fe, BASE_LAYER);

			img_inuse_1 = new VbImage();
			img_inuse_1.setToolTipText("RF In-Use");
			img_inuse_1.setStretchToFit(true);
			img_inuse_1.setName("img_link");
			// The left in-use marks are at x 481 and the right ones at x 509 (see INUSE_OFFSET),
			// each 3 pixels below the top of its strip.
			img_inuse_1.setBounds(INUSE_AREA_X + INUSE_OFFSET, SPU_PRI_Y + INUSE_OFFSET, INUSE_W, INUSE_H);
			frm_status.add(img_inuse_1, TOP_LAYER);

			img_inuse_2 = new VbImage();
			img_inuse_2.setToolTipText("RF In-Use");
			img_inuse_2.setStretchToFit(true);
			img_inuse_2.setName("img_link");
			img_inuse_2.setBounds(RSU_FE_X - INUSE_W - INUSE_OFFSET, SPU_PRI_Y + INUSE_OFFSET, INUSE_W, INUSE_H);
			frm_status.add(img_inuse_2, TOP_LAYER);

			img_inuse_3 = new VbImage();
			img_inuse_3.setToolTipText("RF In-Use");
			img_inuse_3.setStretchToFit(true);
			img_inuse_3.setName("img_link");
			img_inuse_3.setBounds(INUSE_AREA_X + INUSE_OFFSET, SPU_SEC_Y + INUSE_OFFSET, INUSE_W, INUSE_H);
			frm_status.add(img_inuse_3, TOP_LAYER);

			img_inuse_4 = new VbImage();
			img_inuse_4.setToolTipText("RF In-Use");
			img_inuse_4.setStretchToFit(true);
			img_inuse_4.setName("img_link");
			img_inuse_4.setBounds(RSU_FE_X - INUSE_W - INUSE_OFFSET, SPU_SEC_Y + INUSE_OFFSET, INUSE_W, INUSE_H);
			frm_status.add(img_inuse_4, TOP_LAYER);

			lbl_tx_freq_4.setName("lbl_tx_freq_4");
			lbl_tx_freq_4.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_4, TOP_LAYER);
			lbl_tx_freq_4.setOpaque(false);
			lbl_tx_freq_4.setText("8,123.000");
			lbl_tx_freq_4.setVisible(true);
			// Value labels go in row R1 for primary and R3 for secondary within their column. For
			// example, the far-end secondary frequency sits at (881, 158) and is 80x33.
			lbl_tx_freq_4.setBounds(new Rectangle(SIG_C8_X, SIG_R3_Y, SIG_C1_W, SIG_VAL_H));
			lbl_tx_freq_4.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_ip_addr_4.setName("lbl_ip_addr_4");
			lbl_ip_addr_4.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_ip_addr_4, TOP_LAYER);
			lbl_ip_addr_4.setOpaque(false);
			lbl_ip_addr_4.setText("192.168.0.2");
			lbl_ip_addr_4.setVisible(true);
			lbl_ip_addr_4.setBounds(new Rectangle(FE_IP_VAL_X, IP_POS_SEC_Y, IP_VAL_W, SMALL_TEXT_H));
			lbl_ip_addr_4.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_radio_name_4.setName("lbl_radio_name_4");
			lbl_radio_name_4.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_radio_name_4, TOP_LAYER);
			lbl_radio_name_4.setOpaque(false);
			lbl_radio_name_4.setText("FE Sec:");
			lbl_radio_name_4.setVisible(true);
			lbl_radio_name_4.setBounds(new Rectangle(FE_NAME_X, IP_POS_SEC_Y, NAME_W, SMALL_TEXT_H));
			lbl_radio_name_4.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			tag_FeSecIp.setName("lbl_FeSecIp");
			frm_status.add(tag_FeSecIp, BASE_LAYER);
			tag_FeSecIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_FeSecIp.setOpaque(false);
			tag_FeSecIp.setText("IP:");
			tag_FeSecIp.setVisible(true);
			tag_FeSecIp.setBounds(new Rectangle(FE_IP_TAG_X, IP_POS_SEC_Y, IP_TAG_W, SMALL_TEXT_H));
			tag_FeSecIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_FeSecPos.setName("lbl_FeSecPos");
			frm_status.add(lbl_FeSecPos, TOP_LAYER);
			lbl_FeSecPos.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FeSecPos.setOpaque(false);
			lbl_FeSecPos.setText("Far End:");
			lbl_FeSecPos.setVisible(true);
			lbl_FeSecPos.setBounds(new Rectangle(FE_POS_X, IP_POS_SEC_Y, POS_W, SMALL_TEXT_H));
			lbl_FeSecPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_tx_freq_3.setName("lbl_tx_freq_3");
			lbl_tx_freq_3.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_3, TOP_LAYER);
			lbl_tx_freq_3.setOpaque(false);
			lbl_tx_freq_3.setText("7,123.000");
			lbl_tx_freq_3.setVisible(true);
			lbl_tx_freq_3.setBounds(new Rectangle(SIG_C1_X, SIG_R3_Y, SIG_C1_W, SIG_VAL_H));
			lbl_tx_freq_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_ip_addr_3.setName("lbl_ip_addr_3");
			frm_status.add(lbl_ip_addr_3, TOP_LAYER);
			lbl_ip_addr_3.setOpaque(false);
			lbl_ip_addr_3.setText("192.168.0.1");
			lbl_ip_addr_3.setVisible(true);
			lbl_ip_addr_3.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_SEC_Y, IP_VAL_W, SMALL_TEXT_H));
			lbl_ip_addr_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			tag_NeSecIp.setName("lbl_NeSecIp");
			frm_status.add(tag_NeSecIp, TOP_LAYER);
			tag_NeSecIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_NeSecIp.setOpaque(false);
			tag_NeSecIp.setText("IP:");
			tag_NeSecIp.setVisible(true);
			tag_NeSecIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_SEC_Y, IP_TAG_W, SMALL_TEXT_H));
			tag_NeSecIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_NeSecPos.setName("lbl_NeSecPos");
			frm_status.add(lbl_NeSecPos, TOP_LAYER);
			lbl_NeSecPos.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NeSecPos.setOpaque(false);
			lbl_NeSecPos.setText("Near End:");
			lbl_NeSecPos.setVisible(true);
			lbl_NeSecPos.setBounds(new Rectangle(NE_POS_X, IP_POS_SEC_Y, POS_W, SMALL_TEXT_H));
			lbl_NeSecPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_rsl_1.setName("lbl_rsl_1");
			lbl_rsl_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_rsl_1, TOP_LAYER);
			lbl_rsl_1.setOpaque(false);
			lbl_rsl_1.setText("-46");
			lbl_rsl_1.setVisible(true);
			lbl_rsl_1.setBounds(new Rectangle(SIG_C3_X, SIG_R1_Y, SIG_C3_W, SIG_VAL_H));
			lbl_rsl_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			// The RSL and TxPwr labels for indices 3 and 4 are built as new VbLabel objects here,
			// replacing the instances from the field initializers.
			lbl_rsl_3 = new VbLabel();
			lbl_rsl_3.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_rsl_3.setOpaque(false);
			lbl_rsl_3.setName("lbl_ne_rsl");
			lbl_rsl_3.setFont(new java.awt.Font("Dialog", 0, BIG_TEXT_FONT_SZ));
			lbl_rsl_3.setText("-46");
			lbl_rsl_3.setBounds(SIG_C3_X, SIG_R3_Y, SIG_C3_W, SIG_VAL_H);
			frm_status.add(lbl_rsl_3, TOP_LAYER);

			lbl_rsl_2.setName("lbl_rsl_2");
			lbl_rsl_2.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_rsl_2, TOP_LAYER);
			lbl_rsl_2.setOpaque(false);
			lbl_rsl_2.setText("-46");
			lbl_rsl_2.setVisible(true);
			lbl_rsl_2.setBounds(new Rectangle(SIG_C6_X, SIG_R1_Y, SIG_C3_W, SIG_VAL_H));
			lbl_rsl_2.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));


			lbl_rsl_4 = new VbLabel();
			lbl_rsl_4.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_rsl_4.setOpaque(false);
			lbl_rsl_4.setName("lbl_fe_rsl");
			lbl_rsl_4.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));
			lbl_rsl_4.setText("-46");
			lbl_rsl_4.setBounds(SIG_C6_X, SIG_R3_Y, SIG_C3_W, SIG_VAL_H);
			frm_status.add(lbl_rsl_4, TOP_LAYER);


			lbl_tx_power_1.setName("lbl_tx_power_1");
			lbl_tx_power_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_power_1, TOP_LAYER);
			lbl_tx_power_1.setOpaque(false);
			lbl_tx_power_1.setText("16.0");
			lbl_tx_power_1.setVisible(true);
			lbl_tx_power_1.setBounds(new Rectangle(SIG_C4_X, SIG_R1_Y, SIG_C4_W, SIG_VAL_H));
			lbl_tx_power_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			lbl_tx_power_3 = new VbLabel();
			lbl_tx_power_3.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_tx_power_3.setOpaque(false);
			lbl_tx_power_3.setName("lbl_tx_power_3");
			lbl_tx_power_3.setFont(new java.awt.Font("Dialog", 0, BIG_TEXT_FONT_SZ));
			lbl_tx_power_3.setText("16.0");
			lbl_tx_power_3.setBounds(SIG_C4_X, SIG_R3_Y, SIG_C4_W, SIG_VAL_H);
			frm_status.add(lbl_tx_power_3, TOP_LAYER);


			lbl_tx_power_2.setName("lbl_tx_power_2");
			lbl_tx_power_2.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_power_2, TOP_LAYER);
			lbl_tx_power_2.setOpaque(false);
			lbl_tx_power_2.setText("16.0");
			lbl_tx_power_2.setVisible(true);
			lbl_tx_power_2.setBounds(new Rectangle(SIG_C5_X, SIG_R1_Y, SIG_C4_W, SIG_VAL_H));
			lbl_tx_power_2.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));


			lbl_tx_power_4 = new VbLabel();
			lbl_tx_power_4.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_tx_power_4.setOpaque(false);
			lbl_tx_power_4.setName("lbl_tx_power_4");
			lbl_tx_power_4.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));
			lbl_tx_power_4.setText("16.0");
			lbl_tx_power_4.setBounds(SIG_C5_X, SIG_R3_Y, SIG_C4_W, SIG_VAL_H);
			frm_status.add(lbl_tx_power_4, TOP_LAYER);

			lbl_est_ber_1.setName("lbl_est_ber_1");
			lbl_est_ber_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_1, TOP_LAYER);
			lbl_est_ber_1.setOpaque(false);
			lbl_est_ber_1.setText("<1E-13");
			lbl_est_ber_1.setVisible(true);
			lbl_est_ber_1.setBounds(new Rectangle(SIG_C2_X, SIG_R1_Y, SIG_C2_W, SIG_VAL_H));
			lbl_est_ber_1.setFont(new java.awt.Font("", 0, BIG_TEXT_FONT_SZ));

			lbl_est_ber_2.setName("lbl_est_ber_2");
			lbl_est_ber_2.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_2, TOP_LAYER);
			lbl_est_ber_2.setOpaque(false);
			lbl_est_ber_2.setText("<1E-13");
			lbl_est_ber_2.setVisible(true);
			lbl_est_ber_2.setBounds(new Rectangle(SIG_C7_X, SIG_R1_Y, SIG_C2_W, SIG_VAL_H));
			lbl_est_ber_2.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));

			lbl_est_ber_3.setName("lbl_est_ber_3");
			lbl_est_ber_3.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_3, TOP_LAYER);
			lbl_est_ber_3.setOpaque(false);
			lbl_est_ber_3.setText("<1E-13");
			lbl_est_ber_3.setVisible(true);
			lbl_est_ber_3.setBounds(new Rectangle(SIG_C2_X, SIG_R3_Y, SIG_C2_W, SIG_VAL_H));
			lbl_est_ber_3.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));

			lbl_est_ber_4.setName("lbl_est_ber_4");
			lbl_est_ber_4.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_est_ber_4, TOP_LAYER);
			lbl_est_ber_4.setOpaque(false);
			lbl_est_ber_4.setText("<1E-13");
			lbl_est_ber_4.setVisible(true);
			lbl_est_ber_4.setBounds(new Rectangle(SIG_C7_X, SIG_R3_Y, SIG_C2_W, SIG_VAL_H));
			lbl_est_ber_4.setFont(new java.awt.Font("SansSerif", 0, BIG_TEXT_FONT_SZ));

			tag_NE_BER.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_BER.setName("Label_0");
			frm_status.add(tag_NE_BER, TOP_LAYER);
			tag_NE_BER.setOpaque(false);
			tag_NE_BER.setText("Est. BER");
			tag_NE_BER.setVisible(true);
			// Captions use row R2 with the full panel height and centred text, so each caption
			// falls in the gap between the two value rows. The span is 115 to 191 with its centre
			// at 153, between 148 and 158.
			tag_NE_BER.setBounds(new Rectangle(SIG_C2_X, SIG_R2_Y, SIG_C2_W, SIG_H));
			tag_NE_BER.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_FE_TxPwr.setHorizontalAlignment(SwingConstants.CENTER);
			tag_FE_TxPwr.setName("Label_1");
			frm_status.add(tag_FE_TxPwr, TOP_LAYER);
			tag_FE_TxPwr.setOpaque(false);
			tag_FE_TxPwr.setText("TxPwr (dBm)");
			tag_FE_TxPwr.setVisible(true);
			tag_FE_TxPwr.setBounds(new Rectangle(SIG_C5_X, SIG_R2_Y, SIG_C4_W, SIG_H));
			tag_FE_TxPwr.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_NE_RSL.setName("Label_2");
			frm_status.add(tag_NE_RSL, TOP_LAYER);
			tag_NE_RSL.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_RSL.setOpaque(false);
			tag_NE_RSL.setText("RSL (dBm)");
			tag_NE_RSL.setVisible(true);
			tag_NE_RSL.setBounds(new Rectangle(SIG_C3_X, SIG_R2_Y, SIG_C3_W, SIG_H));
			tag_NE_RSL.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_NE_TxPwr.setName("Label_3");
			frm_status.add(tag_NE_TxPwr, TOP_LAYER);
			tag_NE_TxPwr.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_TxPwr.setOpaque(false);
			tag_NE_TxPwr.setText("TxPwr (dBm)");
			tag_NE_TxPwr.setVisible(true);
			tag_NE_TxPwr.setBounds(new Rectangle(SIG_C4_X, SIG_R2_Y, SIG_C4_W, SIG_H));
			tag_NE_TxPwr.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_FE_BER.setName("Label_4");
			frm_status.add(tag_FE_BER, TOP_LAYER);
			tag_FE_BER.setHorizontalAlignment(SwingConstants.CENTER);
			tag_FE_BER.setOpaque(false);
			tag_FE_BER.setText("Est. BER");
			tag_FE_BER.setVisible(true);
			tag_FE_BER.setBounds(new Rectangle(SIG_C7_X, SIG_R2_Y, SIG_C2_W, SIG_H));
			tag_FE_BER.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_FE_RSL.setName("Label_5");
			frm_status.add(tag_FE_RSL, TOP_LAYER);
			tag_FE_RSL.setHorizontalAlignment(SwingConstants.CENTER);
			tag_FE_RSL.setOpaque(false);
			tag_FE_RSL.setText("RSL (dBm)");
			tag_FE_RSL.setVisible(true);
			tag_FE_RSL.setBounds(new Rectangle(SIG_C6_X, SIG_R2_Y, SIG_C3_W, SIG_H));
			tag_FE_RSL.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_NePriPos.setName("lbl_NePriPos");
			frm_status.add(lbl_NePriPos, TOP_LAYER);
			lbl_NePriPos.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePriPos.setOpaque(false);
			lbl_NePriPos.setText("Near End:");
			lbl_NePriPos.setVisible(true);
			// This is the primary text row at IP_POS_PRI_Y. The matching secondary captions
			// earlier in this method use IP_POS_SEC_Y with the same x positions.
			lbl_NePriPos.setBounds(new Rectangle(NE_POS_X, IP_POS_PRI_Y, POS_W, SMALL_TEXT_H));
			lbl_NePriPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_FePriPos.setName("lbl_FePriPos");
			frm_status.add(lbl_FePriPos, TOP_LAYER);
			lbl_FePriPos.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FePriPos.setOpaque(false);
			lbl_FePriPos.setText("Far End:");
			lbl_FePriPos.setVisible(true);
			lbl_FePriPos.setBounds(new Rectangle(FE_POS_X, IP_POS_PRI_Y, POS_W, SMALL_TEXT_H));
			lbl_FePriPos.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_NePriIp.setName("Label_8");
			frm_status.add(tag_NePriIp, TOP_LAYER);
			tag_NePriIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_NePriIp.setOpaque(false);
			tag_NePriIp.setText("IP:");
			tag_NePriIp.setVisible(true);
			tag_NePriIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_PRI_Y, IP_TAG_W, SMALL_TEXT_H));
			tag_NePriIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_FePriIp.setName("Label_9");
			frm_status.add(tag_FePriIp, BASE_LAYER);
			tag_FePriIp.setHorizontalAlignment(SwingConstants.RIGHT);
			tag_FePriIp.setOpaque(false);
			tag_FePriIp.setText("IP:");
			tag_FePriIp.setVisible(true);
			tag_FePriIp.setBounds(new Rectangle(FE_IP_TAG_X, IP_POS_PRI_Y, IP_TAG_W, SMALL_TEXT_H));
			tag_FePriIp.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_NE_TxFreq.setName("Label_10");
			frm_status.add(tag_NE_TxFreq, TOP_LAYER);
			tag_NE_TxFreq.setHorizontalAlignment(SwingConstants.CENTER);
			tag_NE_TxFreq.setOpaque(false);
			tag_NE_TxFreq.setText("TxFreq (MHz):");
			tag_NE_TxFreq.setVisible(true);
			tag_NE_TxFreq.setBounds(new Rectangle(SIG_C1_X, SIG_R2_Y, SIG_C1_W, SIG_H));
			tag_NE_TxFreq.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			tag_FE_TxFreq.setName("Label_11");
			frm_status.add(tag_FE_TxFreq, TOP_LAYER);
			tag_FE_TxFreq.setHorizontalAlignment(SwingConstants.CENTER);
			tag_FE_TxFreq.setOpaque(false);
			tag_FE_TxFreq.setText("TxFreq (MHz):");
			tag_FE_TxFreq.setVisible(true);
			tag_FE_TxFreq.setBounds(new Rectangle(SIG_C8_X, SIG_R2_Y, SIG_C1_W, SIG_H));
			tag_FE_TxFreq.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, SMALL_TAG_FONT_SZ));

			lbl_radio_name_1.setName("lbl_radio_name_1");
			frm_status.add(lbl_radio_name_1, TOP_LAYER);
			lbl_radio_name_1.setOpaque(false);
			lbl_radio_name_1.setText("NE Pri:");
			lbl_radio_name_1.setVisible(true);
			lbl_radio_name_1.setBounds(new Rectangle(NE_NAME_X, IP_POS_PRI_Y, NAME_W, SMALL_TEXT_H));
			lbl_radio_name_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_radio_name_3.setName("lbl_radio_name_3");
			lbl_radio_name_3.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_radio_name_3, TOP_LAYER);
			lbl_radio_name_3.setOpaque(false);
			lbl_radio_name_3.setText("NE Sec:");
			lbl_radio_name_3.setVisible(true);
			lbl_radio_name_3.setBounds(new Rectangle(NE_NAME_X, IP_POS_SEC_Y, NAME_W, SMALL_TEXT_H));
			lbl_radio_name_3.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_radio_name_2.setName("lbl_radio_name_2");
			lbl_radio_name_2.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_radio_name_2, TOP_LAYER);
			lbl_radio_name_2.setOpaque(false);
			lbl_radio_name_2.setText("FE Pri:");
			lbl_radio_name_2.setVisible(true);
			lbl_radio_name_2.setBounds(new Rectangle(FE_NAME_X, IP_POS_PRI_Y, NAME_W, SMALL_TEXT_H));
			lbl_radio_name_2.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_ip_addr_1.setName("lbl_ip_addr_1");
			frm_status.add(lbl_ip_addr_1, TOP_LAYER);
			lbl_ip_addr_1.setOpaque(false);
			lbl_ip_addr_1.setText("192.168.0.1");
			lbl_ip_addr_1.setVisible(true);
			lbl_ip_addr_1.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_PRI_Y, IP_VAL_W, SMALL_TEXT_H));
			lbl_ip_addr_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));
			 
			lbl_ip_addr_2.setName("lbl_ip_addr_2");
			lbl_ip_addr_2.setHorizontalAlignment(SwingConstants.LEFT);
			frm_status.add(lbl_ip_addr_2, TOP_LAYER);
			lbl_ip_addr_2.setOpaque(false);
			lbl_ip_addr_2.setText("192.168.0.2");
			lbl_ip_addr_2.setVisible(true);
			lbl_ip_addr_2.setBounds(new Rectangle(FE_IP_VAL_X, IP_POS_PRI_Y, IP_VAL_W, SMALL_TEXT_H));
			lbl_ip_addr_2.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_tx_freq_1.setName("lbl_tx_freq_1");
			lbl_tx_freq_1.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_1, TOP_LAYER);
			lbl_tx_freq_1.setOpaque(false);
			lbl_tx_freq_1.setText("7,123.000");
			lbl_tx_freq_1.setVisible(true);
			lbl_tx_freq_1.setBounds(new Rectangle(SIG_C1_X, SIG_R1_Y, SIG_C1_W, SIG_VAL_H));
			lbl_tx_freq_1.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));

			lbl_tx_freq_2.setName("lbl_tx_freq_2");
			lbl_tx_freq_2.setHorizontalAlignment(SwingConstants.CENTER);
			frm_status.add(lbl_tx_freq_2, TOP_LAYER);
			lbl_tx_freq_2.setOpaque(false);
			lbl_tx_freq_2.setText("8,123.000");
			lbl_tx_freq_2.setVisible(true);
			lbl_tx_freq_2.setBounds(new Rectangle(SIG_C8_X, SIG_R1_Y, SIG_C1_W, SIG_VAL_H));
			lbl_tx_freq_2.setFont(new java.awt.Font("SansSerif", 0, SMALL_TEXT_FONT_SZ));
		}
		catch(Exception e)
		{
			// Exceptions from anywhere in the build end up here. They are passed to Err.set and
			// not rethrown.
			Err.set(e, "frm_LinkView");
		}
	}
	
	/**
	 * Reads both radios' data on every call, so it can be called again to refresh the banner text.
	 * It writes nameLabel, which initLayout adds to the banner only in its variant branch.
	 */
	public void set_banner_title() {
		int i;
		String ALT_TITLE = "";

		// i is the radio id, 1 for the near end and 2 for the far end, matching the slots of
		// nefe_mx_subtype.
		for (i = 1; i <= 2; i++) {
			// Both values are read for each end whatever its availability. Availability is checked
			// only later, when the text is composed.
			int tli_type = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(i, 2, 0).getValue().toInt();
			boolean isMXDRadio = EM_Global.EM_RadioTypeData.isMXDRadio(i);
			// Subtype rule: an MXD radio wins regardless of tli_type. Otherwise type code 45 gives
			// MX_SUBTYPE_MX12, and any other value gives MX_SUBTYPE_MX.
			if (isMXDRadio)
				nefe_mx_subtype[i] = MX_SUBTYPE_MXD;
			else
				if (tli_type == 45)
					nefe_mx_subtype[i] = MX_SUBTYPE_MX12;
				else
					nefe_mx_subtype[i] = MX_SUBTYPE_MX;
		}

		// Show the near-end type, plus the far-end type if it is available and
		// differs.  If the near end is unavailable, just generic "MX".
		boolean neIsAvail = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(1, 0, 0).getValue().toBoolean();
		boolean feIsAvail = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(2, 0, 0).getValue().toBoolean();
		// An unavailable near end falls back to the fixed generic text, whatever either end's
		// subtype or the far end's availability.
		if (!neIsAvail) {
			ALT_TITLE = "MX";
		} else {
			// Examples: near end MXD and far end MX, both available, gives names[3] + "/" +
			// names[1]. Near end MX12 with the far end unavailable gives names[2] alone. Equal
			// subtypes show only once.
			ALT_TITLE = EM_MX_SUBTYPE_NAMES[nefe_mx_subtype[1]];
			if (feIsAvail)
			{
				if (nefe_mx_subtype[1] != nefe_mx_subtype[2])
					ALT_TITLE += "/" + EM_MX_SUBTYPE_NAMES[nefe_mx_subtype[2]];
			}
		}

		// The final text is a fixed prefix, a space and ALT_TITLE.
		nameLabel.setText("Proteus " + ALT_TITLE);
	}
	
	/**
	 * Recomputes the derived geometry from the base fields in dependency order. Each line reads
	 * only fields set earlier in this method or fields it leaves as they stand, such as SPU_W,
	 * SPU_FE_X, RSU_NE_X, SIG_R1_Y and SIG_R2_Y.
	 */
	public void recalculateGeometry() {
		// Position and geometry of RFU images
		RFU_Y = BORDER;
		RFU_NE_X = BORDER;
		// The RFU row comes first because RSU_IMAGE_Y below depends on RFU_Y and RFU_H.
		RFU_FE_X = RSU_FE_X + RSU_W - RFU_W;

		// Adjust position and geometry of all other items.
		SIG_C2_X = SIG_C1_X + SIG_C1_W;
		SIG_C3_X = SIG_C2_X + SIG_C2_W;
		SIG_C4_X = SIG_C3_X + SIG_C3_W;
		SIG_C6_X = SIG_C5_X + SIG_C4_W;
		SIG_C7_X = SIG_C6_X + SIG_C3_W;
		SIG_C8_X = SIG_C7_X + SIG_C2_W;
		SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H; //bottom row
		LINK_X = (RSU_NE_X + RSU_FE_X + RSU_W - LINK_W) / 2;
		LINK_Y = SIG_Y + (SIG_H - LINK_H) / 2;
		SPU_NE_X = BORDER + EAR_W;
		// The unit row is stacked under the RFU images: 17+232+5 = 254, and the three bands then
		// start at 257, 282 and 317.
		RSU_IMAGE_Y = RFU_Y + RFU_H + RFU_SPU_GAP;
		SPU_PRI_Y = RSU_IMAGE_Y + TOPBOT_EDGE_H;
		RSU_REAL_Y = SPU_PRI_Y + SPU_PRI_H;
		SPU_SEC_Y = RSU_REAL_Y + RSU_REAL_H;
		RSU_IMAGE_H = 2 * TOPBOT_EDGE_H + SPU_PRI_H + RSU_REAL_H + SPU_SEC_H;
		INUSE_AREA_X = RSU_NE_X + RSU_W;
		INUSE_AREA_Y = SPU_PRI_Y;
		INUSE_AREA_W = RSU_FE_X - INUSE_AREA_X;
		INUSE_AREA_H = SPU_PRI_H + RSU_REAL_H + SPU_SEC_H;
		// LIM and ODU positions use the SPU_PRI_Y and SPU_NE_X values just recomputed.
		// LIM_Y_OFFSET shifts both LIM rows together.
		LIMA_FE_X = SPU_FE_X + LIMA_NE_X - SPU_NE_X;
		LIMB_NE_X = LIMA_NE_X + LIM_W;
		LIMB_FE_X = LIMA_FE_X + LIM_W;
		LIM_PRI_Y = SPU_PRI_Y + LIM_Y_OFFSET;
		LIM_SEC_Y = LIM_PRI_Y + SPU_PRI_H + RSU_REAL_H;
		AREA_ODU_NE_X = RSU_NE_X + AREA_ODU_XINSET;
		AREA_ODU_PRI_Y = SPU_PRI_Y + AREA_ODU_YINSET;
		AREA_ODU_FE_X = RSU_FE_X + AREA_ODU_XINSET;
		AREA_ODU_SEC_Y = SPU_SEC_Y + AREA_ODU_YINSET;
		// Text rows are recomputed last because IP_POS_PRI_Y depends on SPU_SEC_Y: 317+25+5 = 347,
		// and the second row is at 364.
		NE_IP_VAL_X = RSU_NE_X + RSU_W - IP_VAL_W - IP_OFFSET;
		NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
		NE_NAME_X = NE_IP_TAG_X - NAME_W;
		NE_POS_X = NE_NAME_X - POS_W - TAG_GAP;
		FE_IP_TAG_X = RSU_FE_X + IP_OFFSET;
		FE_IP_VAL_X = FE_IP_TAG_X + IP_TAG_W + TAG_GAP;
		FE_POS_X = FE_IP_VAL_X + IP_VAL_W;
		FE_NAME_X = FE_POS_X + POS_W + TAG_GAP;
		IP_POS_PRI_Y = SPU_SEC_Y + SPU_SEC_H + IP_OFFSET;
		IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;
	}
}
