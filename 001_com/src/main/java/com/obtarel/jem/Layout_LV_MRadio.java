/*
 * Builds a fixed-geometry Swing status view of two radio ends, near and far, each with a primary
 * and a secondary unit. The public int fields form a pixel grid: some are base sizes and the rest
 * are derived from them. recalculateGeometry brings the derived values back in line with the
 * bases. initLayout runs recalculateGeometry first, then sizes the internal frame, fills a white
 * identification strip docked at the bottom, and places images and labels at absolute bounds
 * inside a layered pane that fills the rest. The layer each component is added on, and the order
 * of adding within a layer, decide which pieces draw over which. Any exception during the build
 * goes to Err.set and ends the build at that point.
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
 * Abstract class containing the layout code for the protected radio link view.
 *
 * All widgets that are needed elsewhere besides the constructor are global in scope.
 */
public abstract class Layout_LV_MRadio extends frm_LinkView {

	/**
	 * Public widgets are reachable by subclasses and other code that write values into them after
	 * initLayout has placed them.
	 */
	public VbLabel				lbl_product = new VbLabel();
	
	/**
	 * Each four-label group follows one numbering, as the bounds in initLayout show: 1 is near-end
	 * primary, 2 far-end primary, 3 near-end secondary, 4 far-end secondary. For example,
	 * lbl_est_ber_1 sits in column 2 row 1 and lbl_est_ber_4 in column 7 row 3.
	 */
	public VbLabel		lbl_est_ber_1 = new VbLabel();
	public VbLabel		lbl_est_ber_2 = new VbLabel();
	public VbLabel		lbl_est_ber_3 = new VbLabel();
	public VbLabel		lbl_est_ber_4 = new VbLabel();

	public VbLabel		lbl_tx_power_1 = new VbLabel();
	public VbLabel		lbl_tx_power_2 = new VbLabel();
	public VbLabel		lbl_tx_power_3 = new VbLabel();
	public VbLabel		lbl_tx_power_4 = new VbLabel();

	/**
	 * IP labels sit on the two text rows under the SPU graphics, at IP_POS_PRI_Y for units 1 and 2
	 * and IP_POS_SEC_Y for units 3 and 4.
	 */
	public VbLabel		lbl_ip_addr_1 = new VbLabel();
	public VbLabel		lbl_ip_addr_2 = new VbLabel();
	public VbLabel		lbl_ip_addr_3 = new VbLabel();
	public VbLabel		lbl_ip_addr_4 = new VbLabel();

	/**
	 * Frequency labels use column 1 on the near end and column 8 on the far end.
	 */
	public VbLabel		lbl_tx_freq_1 = new VbLabel();
	public VbLabel		lbl_tx_freq_2 = new VbLabel();
	public VbLabel		lbl_tx_freq_3 = new VbLabel();
	public VbLabel		lbl_tx_freq_4 = new VbLabel();

	public VbLabel		lbl_radio_name_1 = new VbLabel();
	public VbLabel		lbl_radio_name_2 = new VbLabel();
	public VbLabel		lbl_radio_name_3 = new VbLabel();
	public VbLabel		lbl_radio_name_4 = new VbLabel();

	/**
	 * Fixed "Near End:"/"Far End:" captions that initLayout right-aligns so they end just before
	 * the radio name.
	 */
	public VbLabel		lbl_NePriPos = new VbLabel();
	public VbLabel		lbl_FePriPos = new VbLabel();
	public VbLabel		lbl_NeSecPos = new VbLabel();
	public VbLabel		lbl_FeSecPos = new VbLabel();

	public VbLabel		lbl_rsl_1 = new VbLabel();
	public VbLabel		lbl_rsl_2 = new VbLabel();
	public VbLabel		lbl_rsl_3 = new VbLabel();
	public VbLabel		lbl_rsl_4 = new VbLabel();

	/**
	 * Unlike the fields below, these two have no initializer; initLayout creates them, so they are
	 * null until it runs.
	 */
	public VbImage		img_rfu_ne;
	public VbImage		img_rfu_fe;

	/**
	 * RSU images fill the band between the primary and secondary SPU rows, 461 by 43 pixels.
	 */
	public VbImage img_rsu_ne    = new VbImage();
	public VbImage img_rsu_fe    = new VbImage();
	
	/**
	 * LSM images lie on the RSU band under the LIM A and LIM B columns of each end.
	 */
	public VbImage img_lsm_a_ne  = new VbImage();
	public VbImage img_lsm_b_ne  = new VbImage();
	public VbImage img_lsm_a_fe  = new VbImage();
	public VbImage img_lsm_b_fe  = new VbImage();
	
	/**
	 * IDU images are the SPU graphics: 1 and 2 form the primary row (near, far), 3 and 4 the
	 * secondary row.
	 */
	public VbImage img_idu_1     = new VbImage();
	public VbImage img_idu_2     = new VbImage();
	public VbImage img_idu_3     = new VbImage();
	public VbImage img_idu_4     = new VbImage();
	
	public VbImage img_lim_a_1   = new VbImage();
	public VbImage img_lim_a_2   = new VbImage();
	public VbImage img_lim_a_3   = new VbImage();
	public VbImage img_lim_a_4   = new VbImage();
	
	public VbImage img_lim_b_1   = new VbImage();
	public VbImage img_lim_b_2   = new VbImage();
	public VbImage img_lim_b_3   = new VbImage();
	public VbImage img_lim_b_4   = new VbImage();
	
	/**
	 * initLayout assigns fresh instances to these four, so a reference taken before initLayout is
	 * not the one shown on screen; img_link keeps its declared instance.
	 */
	public VbImage img_inuse_4    = new VbImage();
	public VbImage img_inuse_3    = new VbImage();
	public VbImage img_inuse_2    = new VbImage();
	public VbImage img_inuse_1    = new VbImage();
	public VbImage img_link       = new VbImage();

	/**
	 * Small 15 by 20 pixel areas at the left of each SPU graphic, numbered like the IDU images.
	 */
	public VbImage	area_odu_1 = new VbImage();
	public VbImage	area_odu_2 = new VbImage();
	public VbImage	area_odu_3 = new VbImage();
	public VbImage	area_odu_4 = new VbImage();

	/**
	 * Tooltip areas over the measurement zones. initLayout adds them to RSU_TEXT_LAYER before the
	 * labels of that layer, so they sit above those labels. area_inuse is replaced with a new
	 * instance in initLayout.
	 */
	public VbImage	area_inuse = new VbImage();
	public VbImage	area_freq_ne = new VbImage();
	public VbImage	area_freq_fe = new VbImage();
	public VbImage	area_ber_ne = new VbImage();
	public VbImage	area_ber_fe = new VbImage();
	public VbImage	area_rf_ne = new VbImage();
	public VbImage	area_rf_fe = new VbImage();
	
	/**
	 * Fixed captions whose component names ("Label_0" and so on) are set in initLayout and differ
	 * from the field names.
	 */
	private VbLabel	tag_NE_BER = new VbLabel();
	private VbLabel 	tag_FE_TxPwr = new VbLabel(); 
	private VbLabel 	tag_NE_RSL = new VbLabel(); 
	private VbLabel 	tag_NE_TxPwr = new VbLabel(); 
	private VbLabel 	tag_FE_BER = new VbLabel(); 
	private VbLabel 	tag_FE_RSL = new VbLabel(); 	
	private VbLabel 	tag_NePriIp = new VbLabel(); 
	private VbLabel 	tag_FePriIp = new VbLabel(); 
	private VbLabel 	tag_NE_TxFreq = new VbLabel(); 
	private VbLabel 	tag_FE_TxFreq = new VbLabel(); 
	/**
	 * These two captions are protected while the other captions are private, so only these two are
	 * visible to subclasses.
	 */
	protected VbLabel 	tag_NeSecIp = new VbLabel(); 
	protected VbLabel 	tag_FeSecIp = new VbLabel(); 

	/**
	 * A JLayeredPane has no layout manager by default, so every child must get explicit bounds or
	 * it will not be sized.
	 */
	private JLayeredPane	frm_status = new JLayeredPane();
	private JPanel	frm_ident = new JPanel();
	

	//
	// Form Layout Geometric attributes
	//
	public int BORDER = 17;

	/**
	 * Base SPU sizes: the primary and secondary heights with RSU_H stack into the 25 + 43 + 25 =
	 * 93 pixel column that INUSE_AREA_H spans.
	 */
	public int SPU_W = 461;   // Width of a SPU graphic
	public int SPU_PRI_H = 25;    // PRI graphic 
	public int SPU_SEC_H = 25;    // SEC graphic 
	
	/**
	 * The RSU band lies directly under the primary row and directly above the secondary row.
	 */
	public int RSU_H = 43;

	// Absolute positions of key screen objects
	public int SPU_NE_X = BORDER;

	/**
	 * Read only by recalculateGeometry, which sets SPU_PRI_Y = RFU_Y + RFU_H + RFU_SPU_GAP = 17 +
	 * 232 + 5 = 254 and so overrides the 255 given below.
	 */
	public int RFU_SPU_GAP = 5;
	public int SPU_PRI_Y = 255;
	/**
	 * Field initializers run in declaration order at construction, so RSU_Y = 255 + 25 = 280 and
	 * SPU_SEC_Y = 280 + 43 = 323 here. Changing a base field later moves nothing until
	 * recalculateGeometry runs.
	 */
	public int RSU_Y = SPU_PRI_Y + SPU_PRI_H;
	public int SPU_SEC_Y = RSU_Y + RSU_H;
	/**
	 * Base x of the far-end SPU column; every far-end position below is derived from it.
	 */
	public int SPU_FE_X = 527;
	
	/**
	 * The in-use area is the gap between the SPU columns: x = 17 + 461 = 478, width 527 − 478 =
	 * 49, height 93.
	 */
	public int INUSE_AREA_X = SPU_NE_X + SPU_W;
	public int INUSE_AREA_Y = SPU_PRI_Y;
	public int INUSE_AREA_W = SPU_FE_X - INUSE_AREA_X;
	public int INUSE_AREA_H = SPU_PRI_H + RSU_H + SPU_SEC_H;
	/**
	 * Inset for the in-use indicators. The left ones start at 478 + 3 = 481 and the right ones at
	 * 527 − 15 − 3 = 509, so the two indicators of a row sit inside the 49-pixel gap.
	 */
	public int INUSE_OFFSET = 3;
	public int INUSE_W = 15;
	public int INUSE_H = 23;
	
	// LIM locations
	public int LIMA_NE_X = 242;
	/**
	 * Keeps LIM A at the same offset inside the far SPU as inside the near one: 527 + 242 − 17 =
	 * 752. LIM B then starts at 352 on the near end and 862 on the far end.
	 */
	public int LIMA_FE_X = SPU_FE_X + LIMA_NE_X - SPU_NE_X;
	public int LIM_W = 110;
	/**
	 * Copies SPU_PRI_H only at construction; recalculateGeometry does not recompute LIM_H.
	 */
	public int LIM_H = SPU_PRI_H;
	
	// Position LIM B immediately right of LIM A
	public int LIMB_NE_X = LIMA_NE_X + LIM_W;
	public int LIMB_FE_X = LIMA_FE_X + LIM_W;
	
	public int LIM_PRI_Y = SPU_PRI_Y;
	/**
	 * The secondary LIM row skips the primary row and the RSU band: 255 + 25 + 43 = 323, the same
	 * as SPU_SEC_Y.
	 */
	public int LIM_SEC_Y = LIM_PRI_Y + SPU_PRI_H + RSU_H;
	/**
	 * Read only by recalculateGeometry, which adds it to LIM_PRI_Y; the initializer above ignores
	 * it.
	 */
	public int LIM_Y_OFFSET = 0;

	// Config buttons (along left side of SPUs)
	public int AREA_ODU_W = 15;
	public int AREA_ODU_H = 20;
	public int AREA_ODU_XINSET = 16;
	public int AREA_ODU_YINSET = 0;
	/**
	 * Gives x 17 + 16 = 33 on the near end and 527 + 16 = 543 on the far end, with y equal to the
	 * primary or secondary SPU row.
	 */
	public int AREA_ODU_NE_X   = SPU_NE_X   + AREA_ODU_XINSET;
	public int AREA_ODU_PRI_Y = SPU_PRI_Y  + AREA_ODU_YINSET;
	public int AREA_ODU_FE_X   = SPU_FE_X   + AREA_ODU_XINSET;
	public int AREA_ODU_SEC_Y = SPU_SEC_Y + AREA_ODU_YINSET;
	
	/**
	 * RFU images span the top of the view. The far one is right-aligned with the far SPU: 527 +
	 * 461 − 503 = 485, so it ends at 988, as the far SPU does.
	 */
	public int RFU_W = 503;
	public int RFU_H = 232;
	public int RFU_Y = BORDER;
	public int RFU_NE_X = BORDER;
	/**
	 * The near RFU spans 17 to 520 and the far one 485 to 988, so the two overlap across 35
	 * pixels.
	 */
	public int RFU_FE_X = SPU_FE_X + SPU_W - RFU_W;
	
	/**
	 * The signal zone runs from y 115 to 191. Values take 33-pixel rows at its top and bottom, and
	 * captions span the whole 76 pixels.
	 */
	public int SIG_Y = 115;
	public int SIG_VAL_H = 33;
	public int SIG_TAG_H = 17;
	public int SIG_H = 76;
	
	// Note: C1 and C8 are Tx frequency zones
	public int SIG_R1_Y = SIG_Y;
	/**
	 * SIG_R1_Y and SIG_R2_Y copy SIG_Y only at construction; recalculateGeometry recomputes
	 * SIG_R3_Y but not these two.
	 */
	public int SIG_R2_Y = SIG_Y;
	/**
	 * The bottom value row ends exactly at the zone bottom: 115 + 76 − 33 = 158, ending at 191.
	 */
	public int SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H;
	public int SIG_C1_W = 80;	// NE Tx
	public int SIG_C2_W = 130;	//NE BER
	public int SIG_C3_W = 65;	// NE RSL
	public int SIG_C4_W = 75;	// NE TxPwr
	public int SIG_C1_X = 40;	// NE - TxFreq
	/**
	 * Near-end columns run left to right from x 40: 40 + 80 = 120, 120 + 130 = 250, 250 + 65 =
	 * 315, with column 4 ending at 390.
	 */
	public int SIG_C2_X = SIG_C1_X + SIG_C1_W;	// NE BER
	public int SIG_C3_X = SIG_C2_X + SIG_C2_W;	// NE RSL
	public int SIG_C4_X = SIG_C3_X + SIG_C3_W;	// NE Tx Pwr

	/**
	 * Far-end columns reuse the near-end widths in mirrored order: 611 + 75 = 686, 686 + 65 = 751,
	 * 751 + 130 = 881, with column 8 ending at 961.
	 */
	public int SIG_C5_X = 611;	// FE TxPwr
	public int SIG_C6_X = SIG_C5_X + SIG_C4_W;	// FE RSL
	public int SIG_C7_X = SIG_C6_X + SIG_C3_W;	// FE BER

	public int SIG_C8_X = SIG_C7_X + SIG_C2_W;	// FE Tx
	
	public int LINK_W = 203;
	public int LINK_H = 67;
	/**
	 * Centres the link image across the span from the near SPU's left edge (17) to the far SPU's
	 * right edge (988): (17 + 527 + 461 − 203) / 2 = 401.
	 */
	public int LINK_X = (SPU_NE_X + SPU_FE_X + SPU_W - LINK_W) / 2;
	/**
	 * 115 + (76 − 67) / 2 = 115 + 4 = 119, since integer division drops the half pixel.
	 */
	public int LINK_Y = SIG_Y + (SIG_H - LINK_H) / 2;
	
	public int SMALL_TEXT_H = 17;
	
	public int IP_OFFSET = 5;
	/**
	 * Gap kept between a caption and the value or name beside it.
	 */
	public int TAG_GAP = 2;
	
	public int POS_W = 60;
	public int NAME_W = 185;
	public int IP_TAG_W = 25;
	public int IP_VAL_W = 100;
	
	// NE positions from right to left
	public int NE_IP_VAL_X = SPU_NE_X + SPU_W - IP_VAL_W - IP_OFFSET;
	/**
	 * The near end is laid out right to left from the SPU's right margin: value at 17 + 461 − 100
	 * − 5 = 373, tag at 373 − 25 − 2 = 346.
	 */
	public int NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
	public int NE_NAME_X = NE_IP_TAG_X - NAME_W;
	/**
	 * The name starts at 346 − 185 = 161 and the position caption at 161 − 60 − 2 = 99. The near
	 * end reads position, name, tag, value from left to right.
	 */
	public int NE_POS_X = NE_NAME_X - POS_W - TAG_GAP;
	
	// Far end from left to right
	public int FE_IP_TAG_X = SPU_FE_X + IP_OFFSET;
	/**
	 * The far end is laid out left to right: tag at 527 + 5 = 532, value at 532 + 25 + 2 = 559.
	 */
	public int FE_IP_VAL_X = FE_IP_TAG_X + IP_TAG_W + TAG_GAP;
	public int FE_POS_X = FE_IP_VAL_X + IP_VAL_W;
	/**
	 * Position at 559 + 100 = 659 and name at 659 + 60 + 2 = 721. The far end reads tag, value,
	 * position, name, which is not the near-end order.
	 */
	public int FE_NAME_X = FE_POS_X + POS_W + TAG_GAP;
	
	/**
	 * The two text rows start 5 pixels under the secondary SPU: 323 + 25 + 5 = 353, then 353 + 17
	 * = 370.
	 */
	public int IP_POS_PRI_Y = SPU_SEC_Y + SPU_SEC_H + IP_OFFSET;
	public int IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;
	
	public int SMALL_TAG_FONT_SZ = 10;
	public int SMALL_TEXT_FONT_SZ = 12;
	public int BIG_TEXT_FONT_SZ = 26;

	// Layers used when adding components to frm_status
	private static final Integer BASE_LAYER = new Integer(10);
	/**
	 * JLayeredPane paints higher layer numbers above lower ones, so anything on layer 20 covers
	 * layer 10 wherever they overlap.
	 */
	private static final Integer RSU_TEXT_LAYER = new Integer(20);

	public Layout_LV_MRadio()
	{
		super();
	  	// TITLE is assigned after super() returns, so the superclass constructor sees TITLE's
	  	// earlier value; initLayout later passes it to setTitle.
	  	this.TITLE = "Radio Info / Link View / AMT-M Protected";	
	}
	
	/**
	 * Builds the link view layout.
	 */
	public void initLayout() {
	  // Everything below is one try block. A failure at any step skips the remaining steps and
	  // leaves the components already added in place.
	  try {
		// Must come first, because every setBounds call below reads the derived fields; after this
		// call SPU_PRI_Y is 254, not its declared 255.
		recalculateGeometry();
		this.setName("LinkView");
		this.setTitle(TITLE);
	    this.setFillColor(Color.blue);
	    
	    // Restore the saved window placement and state
	    this.setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
	    this.setWindowState( EM_Support.getFormState(this) );
	    
		this.getInternalFrame().getContentPane().setBackground ( new Color(8421631));

		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		
		this.getInternalFrame().setResizable(true);
		// Seven columns (gap, logo, gap, growing right-aligned column, gap, default column, gap)
		// and two rows (narrow gap, then content). Components are placed only in row 2.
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
				new RowSpec("fill:default")}));
		frm_ident.setBackground(Color.white);
		
	    // Add the MNI logo to the identification panel, read from the working directory
	    java.awt.Component mniIcon = new JLabel(new ImageIcon(new File("").getAbsolutePath() + "/resources/logo.jpg"));
	    frm_ident.add(mniIcon, new CellConstraints(2,2,CellConstraints.FILL,CellConstraints.FILL));
	    
	    JLabel label = new JLabel();
	    label.setFont(new Font("Verdana",Font.BOLD,25));
	    label.setText("Proteus AMT");
		
	    // Column 4 has grow(1.0), so it takes the spare width, and RIGHT alignment pushes the
	    // title to that column's right edge, next to the last gap columns.
	    frm_ident.add(label,  new CellConstraints(4,2,CellConstraints.RIGHT,CellConstraints.FILL));
	    
		frm_status.setName("frm_status");
		frm_status.setOpaque(false);
	    int height = 525;
	    int width = 750;
	    // A saved size replaces the 750 by 525 default only when both saved dimensions are
	    // positive; a saved width of 900 with a saved height of 0 keeps 750 by 525.
	    if( (EM_Support.getFormHeight(this) > 0) && (EM_Support.getFormWidth(this) > 0) ) {
	    	width = EM_Support.getFormWidth(this);
	    	height = EM_Support.getFormHeight(this);
	    }
	    // Size, minimum and preferred size all get the same Dimension, so the content pane asks
	    // for exactly the chosen size.
	    getInternalFrame().getContentPane().setSize(new Dimension(width, height));
	    ((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
	    ((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));
		// Under BorderLayout the identification strip keeps its preferred height at SOUTH, and the
		// status pane in CENTER gets the remaining space.
		getInternalFrame().getContentPane().setLayout(new BorderLayout());

	    getInternalFrame().getContentPane().add(frm_ident, BorderLayout.SOUTH);
	    getInternalFrame().getContentPane().add(frm_status, BorderLayout.CENTER);
	    
	    // The fields are initialized where declared, so this branch creates an instance only if
	    // other code set the field to null before initLayout.
	    if (area_odu_1 == null){
	    	area_odu_1 = new VbImage();
		}
		    
	    area_odu_1.setName("area_odu_1");
	    // Within one layer, JLayeredPane draws components added earlier above those added later.
	    // Adding area_odu_1 before img_idu_1 on the same layer therefore keeps it on top of the
	    // SPU graphic.
	    frm_status.add(area_odu_1, BASE_LAYER);
		((javax.swing.JComponent) area_odu_1).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		((javax.swing.JComponent) area_odu_1).setToolTipText("RF Configuration");
		area_odu_1.setVisible(true);
		// After recalculateGeometry this is (33, 254, 15, 20), the left end of the near primary
		// SPU.
		area_odu_1.setBounds(new Rectangle(AREA_ODU_NE_X, AREA_ODU_PRI_Y, AREA_ODU_W, AREA_ODU_H));

		if (area_odu_2 == null){
			area_odu_2 = new VbImage();
		}
		area_odu_2.setName("area_odu_2");
		frm_status.add(area_odu_2, BASE_LAYER);
		((javax.swing.JComponent) area_odu_2).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		((javax.swing.JComponent) area_odu_2).setToolTipText("RF Configuration");
		area_odu_2.setVisible(true);
		// Far primary: (543, 254, 15, 20).
		area_odu_2.setBounds(new Rectangle(AREA_ODU_FE_X, AREA_ODU_PRI_Y, AREA_ODU_W, AREA_ODU_H));
		
		if (area_odu_3 == null){
			area_odu_3 = new VbImage();
		}
		area_odu_3.setName("area_odu_3");
		frm_status.add(area_odu_3, BASE_LAYER);
		((javax.swing.JComponent) area_odu_3).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		((javax.swing.JComponent) area_odu_3).setToolTipText("RF Configuration");
		area_odu_3.setVisible(true);
		// Near secondary: (33, 322, 15, 20).
		area_odu_3.setBounds(new Rectangle(AREA_ODU_NE_X, AREA_ODU_SEC_Y, AREA_ODU_W, AREA_ODU_H));

		if (area_odu_4 == null){
			area_odu_4 = new VbImage();
		}
		area_odu_4.setName("area_odu_4");
		frm_status.add(area_odu_4, BASE_LAYER);
		((javax.swing.JComponent) area_odu_4).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		((javax.swing.JComponent) area_odu_4).setToolTipText("RF Configuration");
		area_odu_4.setVisible(true);
		// Far secondary: (543, 322, 15, 20).
		area_odu_4.setBounds(new Rectangle(AREA_ODU_FE_X, AREA_ODU_SEC_Y, AREA_ODU_W, AREA_ODU_H));
		
		// Create as plain VbImage - then set layout params
		area_inuse = new VbImage();
		// The instance created at declaration is replaced here, so references to the old
		// area_inuse no longer point at the shown component.
		area_inuse.setToolTipText("<html><table<tr><td>&nbsp;</td><td>These four indicators show which SPUs are<br>in use (carrying customer data). Click to<br>open Protection Status/Switching screen.</td><td>&nbsp;</td></tr></table></html>");

		area_inuse.setStretchToFit( true );
		area_inuse.setName("area_inuse");
		// (478, 254, 49, 93) covers the whole gap between the SPU columns, from the top of the
		// primary row to the bottom of the secondary row.
		area_inuse.setBounds(INUSE_AREA_X, INUSE_AREA_Y, INUSE_AREA_W, INUSE_AREA_H);
		// Added before the four in-use indicators on the same layer, so it draws above them.
		frm_status.add(area_inuse, RSU_TEXT_LAYER);

		area_freq_ne.setToolTipText("RF Configuration");
		area_freq_ne.setStretchToFit( true );
		area_freq_ne.setName("area_freq_ne");
		// Covers column 1 over the full zone: (40, 115, 80, 76).
		area_freq_ne.setBounds(SIG_C1_X, SIG_Y, SIG_C1_W, SIG_H);		
		frm_status.add(area_freq_ne, RSU_TEXT_LAYER);

		area_freq_fe.setToolTipText("RF Configuration");
		area_freq_fe.setStretchToFit( true );
		area_freq_fe.setName("area_freq_fe");
		// Far-end mirror in column 8: (881, 115, 80, 76).
		area_freq_fe.setBounds(SIG_C8_X, SIG_Y, SIG_C1_W, SIG_H);		
		frm_status.add(area_freq_fe, RSU_TEXT_LAYER);

		area_ber_ne.setToolTipText("G.826 Performance Statistics");
		area_ber_ne.setStretchToFit( true );
		area_ber_ne.setName("area_ber_ne");
		// Column 2: (120, 115, 130, 76).
		area_ber_ne.setBounds(SIG_C2_X, SIG_Y, SIG_C2_W, SIG_H);		
		frm_status.add(area_ber_ne, RSU_TEXT_LAYER);
		
		area_ber_fe.setToolTipText("G.826 Performance Statistics");
		area_ber_fe.setStretchToFit( true );
		area_ber_fe.setName("area_ber_fe");
		// Column 7: (751, 115, 130, 76).
		area_ber_fe.setBounds(SIG_C7_X, SIG_Y, SIG_C2_W, SIG_H);		
		frm_status.add(area_ber_fe, RSU_TEXT_LAYER );

		area_rf_ne.setToolTipText("RF Performance Statistics");
		area_rf_ne.setStretchToFit( true );
		area_rf_ne.setName("area_rf_ne");
		// Spans columns 3 and 4 together: width 65 + 75 = 140, from 250 to 390.
		area_rf_ne.setBounds(SIG_C3_X, SIG_Y, SIG_C3_W + SIG_C4_W, SIG_H);			
		frm_status.add(area_rf_ne, RSU_TEXT_LAYER );

		area_rf_fe.setToolTipText("RF Performance Statistics");
		area_rf_fe.setStretchToFit( true );
		area_rf_fe.setName("area_rf_fe");
		// Spans columns 5 and 6: from 611 to 611 + 140 = 751.
		area_rf_fe.setBounds(SIG_C5_X, SIG_Y, SIG_C3_W + SIG_C4_W, SIG_H);	
		frm_status.add(area_rf_fe, RSU_TEXT_LAYER );
		
		if (img_lim_b_1 == null){
			img_lim_b_1 = new VbImage();
		}   
		
		img_lim_b_1.setName("img_lim_b_1");
		// On BASE_LAYER and added before img_idu_1, so it draws over the near primary SPU graphic
		// it lies on.
		frm_status.add(img_lim_b_1, BASE_LAYER );
		((javax.swing.JComponent) img_lim_b_1).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_b_1.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_b_1).setToolTipText("LIM B Tributaries");
		img_lim_b_1.setVisible(true);
		// (352, 254, 110, 25), inside the near SPU span 17 to 478.
		img_lim_b_1.setBounds(new Rectangle(LIMB_NE_X, LIM_PRI_Y, LIM_W, LIM_H));

		if (img_lim_b_2 == null){
			img_lim_b_2 = new VbImage();
		}
		img_lim_b_2.setName("img_lim_b_2");
		frm_status.add(img_lim_b_2, BASE_LAYER);
		((javax.swing.JComponent) img_lim_b_2).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_b_2.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_b_2).setToolTipText("LIM B Tributaries");
		img_lim_b_2.setVisible(true);
		// (862, 254, 110, 25), inside the far SPU span 527 to 988, and added before img_idu_2 on
		// the same layer.
		img_lim_b_2.setBounds(new Rectangle(LIMB_FE_X, LIM_PRI_Y, LIM_W, LIM_H));

		if (img_lim_b_3 == null){
			img_lim_b_3 = new VbImage();
		}
		img_lim_b_3.setName("img_lim_b_3");
		// On RSU_TEXT_LAYER, so it is above every BASE_LAYER component, and it is added before
		// img_idu_3 on that layer.
		frm_status.add(img_lim_b_3, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lim_b_3).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_b_3.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_b_3).setToolTipText("LIM B Tributaries");
		img_lim_b_3.setVisible(true);
		// (352, 322, 110, 25).
		img_lim_b_3.setBounds(new Rectangle(LIMB_NE_X, LIM_SEC_Y, LIM_W, LIM_H));

		if (img_lim_b_4 == null){
			img_lim_b_4 = new VbImage();
		}
		img_lim_b_4.setName("img_lim_b_4");
		frm_status.add(img_lim_b_4, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lim_b_4).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_b_4.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_b_4).setToolTipText("LIM B Tributaries");
		img_lim_b_4.setVisible(true);
		// (862, 322, 110, 25).
		img_lim_b_4.setBounds(new Rectangle(LIMB_FE_X, LIM_SEC_Y, LIM_W, LIM_H));
	
		if (img_lim_a_1 == null){
			img_lim_a_1 = new VbImage();
		}   
		
		img_lim_a_1.setName("img_lim_a_1");
		// Added before img_idu_1 on BASE_LAYER, so it draws above that graphic.
		frm_status.add(img_lim_a_1, BASE_LAYER );
		((javax.swing.JComponent) img_lim_a_1).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_a_1.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_a_1).setToolTipText("LIM A Tributaries");
		img_lim_a_1.setVisible(true);
		// (242, 254, 110, 25); LIM B follows directly to its right at 352.
		img_lim_a_1.setBounds(new Rectangle(LIMA_NE_X, LIM_PRI_Y, LIM_W, LIM_H));

		if (img_lim_a_2 == null){
			img_lim_a_2 = new VbImage();
		}
		img_lim_a_2.setName("img_lim_a_2");
		// On RSU_TEXT_LAYER, so it is above img_idu_2, which is on BASE_LAYER.
		frm_status.add(img_lim_a_2, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lim_a_2).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_a_2.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_a_2).setToolTipText("LIM A Tributaries");
		img_lim_a_2.setVisible(true);
		// (752, 254, 110, 25).
		img_lim_a_2.setBounds(new Rectangle(LIMA_FE_X, LIM_PRI_Y, LIM_W, LIM_H));

		if (img_lim_a_3 == null){
			img_lim_a_3 = new VbImage();
		}
		img_lim_a_3.setName("img_lim_a_3");
		frm_status.add(img_lim_a_3, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lim_a_3).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_a_3.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_a_3).setToolTipText("LIM A Tributaries");
		img_lim_a_3.setVisible(true);
		// (242, 322, 110, 25).
		img_lim_a_3.setBounds(new Rectangle(LIMA_NE_X, LIM_SEC_Y, LIM_W, LIM_H));

		if (img_lim_a_4 == null){
			img_lim_a_4 = new VbImage();
		}
		img_lim_a_4.setName("img_lim_a_4");
		frm_status.add(img_lim_a_4, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lim_a_4).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lim_a_4.setStretchToFit( true );
		((javax.swing.JComponent) img_lim_a_4).setToolTipText("LIM A Tributaries");
		img_lim_a_4.setVisible(true);
		// (752, 322, 110, 25).
		img_lim_a_4.setBounds(new Rectangle(LIMA_FE_X, LIM_SEC_Y, LIM_W, LIM_H));

		if (img_lsm_a_ne == null){
			img_lsm_a_ne = new VbImage();
		}   
		
		img_lsm_a_ne.setName("img_lsm_a_ne");
		// Added before img_rsu_ne on the same layer, so the LSM images draw over the RSU band.
		frm_status.add(img_lsm_a_ne, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lsm_a_ne).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lsm_a_ne.setStretchToFit( true );
		((javax.swing.JComponent) img_lsm_a_ne).setToolTipText("NE LSM A");
		img_lsm_a_ne.setVisible(true);
		// Uses the full RSU height instead of LIM_H: (242, 279, 110, 43).
		img_lsm_a_ne.setBounds(new Rectangle(LIMA_NE_X, RSU_Y, LIM_W, RSU_H));

		if (img_lsm_b_ne == null){
			img_lsm_b_ne = new VbImage();
		}
		img_lsm_b_ne.setName("img_lsm_b_ne");
		frm_status.add(img_lsm_b_ne, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lsm_b_ne).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lsm_b_ne.setStretchToFit( true );
		((javax.swing.JComponent) img_lsm_b_ne).setToolTipText("NE LSM B");
		img_lsm_b_ne.setVisible(true);
		// (352, 279, 110, 43).
		img_lsm_b_ne.setBounds(new Rectangle(LIMB_NE_X, RSU_Y, LIM_W, RSU_H));
		
		if (img_lsm_a_fe == null){
			img_lsm_a_fe = new VbImage();
		}   
		
		img_lsm_a_fe.setName("img_lsm_a_fe");
		frm_status.add(img_lsm_a_fe, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lsm_a_fe).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lsm_a_fe.setStretchToFit( true );
		((javax.swing.JComponent) img_lsm_a_fe).setToolTipText("FE LSM A");
		img_lsm_a_fe.setVisible(true);
		// (752, 279, 110, 43).
		img_lsm_a_fe.setBounds(new Rectangle(LIMA_FE_X, RSU_Y, LIM_W, RSU_H));

		if (img_lsm_b_fe == null){
			img_lsm_b_fe = new VbImage();
		}
		img_lsm_b_fe.setName("img_lsm_b_fe");
		frm_status.add(img_lsm_b_fe, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_lsm_b_fe).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_lsm_b_fe.setStretchToFit( true );
		((javax.swing.JComponent) img_lsm_b_fe).setToolTipText("FE LSM B");
		img_lsm_b_fe.setVisible(true);
		// (862, 279, 110, 43).
		img_lsm_b_fe.setBounds(new Rectangle(LIMB_FE_X, RSU_Y, LIM_W, RSU_H));
	
		if (img_idu_1 == null){
			img_idu_1 = new VbImage();
		}   
		
		img_idu_1.setName("img_idu_1");
		// Added after the ODU areas and LIM images of BASE_LAYER, so it draws beneath them.
		frm_status.add(img_idu_1, BASE_LAYER );
		((javax.swing.JComponent) img_idu_1).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_idu_1.setStretchToFit( true );
		((javax.swing.JComponent) img_idu_1).setToolTipText("SPU Configuration");
		img_idu_1.setVisible(true);
		// (17, 254, 461, 25).
		img_idu_1.setBounds(new Rectangle(SPU_NE_X, SPU_PRI_Y, SPU_W, SPU_PRI_H));

		if (img_rsu_ne == null) {
			img_rsu_ne = new VbImage();
		}

		img_rsu_ne.setName("img_rsu_ne");
		frm_status.add(img_rsu_ne, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_rsu_ne).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_rsu_ne.setStretchToFit( true );
		((javax.swing.JComponent) img_rsu_ne).setToolTipText("SPU Configuration");
		img_rsu_ne.setVisible(true);
		// (17, 279, 461, 43), fitting exactly between the primary row ending at 279 and the
		// secondary row starting at 322.
		img_rsu_ne.setBounds(new Rectangle(SPU_NE_X, RSU_Y, SPU_W, RSU_H));
	
		if (img_idu_3 == null){
			img_idu_3 = new VbImage();
		}   
		
		img_idu_3.setName("img_idu_3");
		frm_status.add(img_idu_3, RSU_TEXT_LAYER );
		((javax.swing.JComponent) img_idu_3).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_idu_3.setStretchToFit( true );
		((javax.swing.JComponent) img_idu_3).setToolTipText("SPU Configuration");
		img_idu_3.setVisible(true);
		// (17, 322, 461, 25).
		img_idu_3.setBounds(new Rectangle(SPU_NE_X, SPU_SEC_Y, SPU_W, SPU_SEC_H));
	
		if (img_idu_2 == null){
			img_idu_2 = new VbImage();
		}   
		
		img_idu_2.setName("img_idu_2");
		frm_status.add(img_idu_2, BASE_LAYER );
		((javax.swing.JComponent) img_idu_2).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_idu_2.setStretchToFit( true );
		((javax.swing.JComponent) img_idu_2).setToolTipText("SPU Configuration");
		img_idu_2.setVisible(true);
		// (527, 254, 461, 25).
		img_idu_2.setBounds(new Rectangle(SPU_FE_X, SPU_PRI_Y, SPU_W, SPU_PRI_H));


		if (img_rsu_fe == null) {
			img_rsu_fe = new VbImage();
		}

		img_rsu_fe.setName("img_rsu_fe");
		frm_status.add(img_rsu_fe, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_rsu_fe).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_rsu_fe.setStretchToFit( true );
		((javax.swing.JComponent) img_rsu_fe).setToolTipText("SPU Configuration");
		img_rsu_fe.setVisible(true);
		// (527, 279, 461, 43).
		img_rsu_fe.setBounds(new Rectangle(SPU_FE_X, RSU_Y, SPU_W, RSU_H));

		if (img_idu_4 == null){
			img_idu_4 = new VbImage();
		}   
		
		img_idu_4.setName("img_idu_4");
		frm_status.add(img_idu_4, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_idu_4).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_idu_4.setStretchToFit( true );
		((javax.swing.JComponent) img_idu_4).setToolTipText("SPU Configuration");
		img_idu_4.setVisible(true);
		// (527, 322, 461, 25).
		img_idu_4.setBounds(new Rectangle(SPU_FE_X, SPU_SEC_Y, SPU_W, SPU_SEC_H));

		// Unlike most images here, img_link is neither null-checked nor re-created; the declared
		// instance is used.
		img_link.setName("img_link");
		frm_status.add(img_link, RSU_TEXT_LAYER);
		((javax.swing.JComponent) img_link).setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
		img_link.setStretchToFit( true );
		((javax.swing.JComponent) img_link).setToolTipText("RF Configuration");
		img_link.setVisible(true);
		// (401, 119, 203, 67), centred across both SPU columns inside the signal zone.
		img_link.setBounds(new Rectangle(LINK_X, LINK_Y, LINK_W, LINK_H));

		// Created only here, so img_rfu_ne is null before initLayout. It is added after the SPU
		// graphics on BASE_LAYER, so it draws beneath them.
		img_rfu_ne = new VbImage();
		img_rfu_ne.setToolTipText("RF Configuration");
		img_rfu_ne.setStretchToFit( true );
		img_rfu_ne.setName("img_link");
		// (17, 17, 503, 232); its bottom at 249 leaves the 5-pixel gap above the primary row at
		// 254.
		img_rfu_ne.setBounds(RFU_NE_X, RFU_Y, RFU_W, RFU_H);
		frm_status.add(img_rfu_ne, BASE_LAYER);

		img_rfu_fe = new VbImage();
		img_rfu_fe.setToolTipText("RF Configuration");
		img_rfu_fe.setStretchToFit( true );
		img_rfu_fe.setName("img_link");
		// (485, 17, 503, 232). Being added after the near RFU on the same layer, it lies under the
		// near RFU where the two overlap, from 485 to 520.
		img_rfu_fe.setBounds(RFU_FE_X, RFU_Y, RFU_W, RFU_H);
		frm_status.add(img_rfu_fe, BASE_LAYER);
		
		// In-use indicators sit in the gap between the NE and FE SPUs
		img_inuse_1 = new VbImage();
		img_inuse_1.setToolTipText("RF In-Use");
		img_inuse_1.setStretchToFit( true );
		img_inuse_1.setName("img_link");
		// Left indicator of the primary row: (481, 257, 15, 23).
		img_inuse_1.setBounds(INUSE_AREA_X+INUSE_OFFSET, SPU_PRI_Y+INUSE_OFFSET, INUSE_W, INUSE_H);
		frm_status.add(img_inuse_1, RSU_TEXT_LAYER);

		img_inuse_2 = new VbImage();
		img_inuse_2.setToolTipText("RF In-Use");
		img_inuse_2.setStretchToFit( true );
		img_inuse_2.setName("img_link");
		// Right indicator of the primary row: x = 527 − 15 − 3 = 509, ending 3 pixels before the
		// far SPU.
		img_inuse_2.setBounds(SPU_FE_X-INUSE_W-INUSE_OFFSET, SPU_PRI_Y+INUSE_OFFSET, INUSE_W, INUSE_H);
		frm_status.add(img_inuse_2, RSU_TEXT_LAYER);

		img_inuse_3 = new VbImage();
		img_inuse_3.setToolTipText("RF In-Use");
		img_inuse_3.setStretchToFit( true );
		img_inuse_3.setName("img_link");
		// Left indicator of the secondary row: y = 322 + 3 = 325.
		img_inuse_3.setBounds(INUSE_AREA_X+INUSE_OFFSET, SPU_SEC_Y+INUSE_OFFSET, INUSE_W, INUSE_H);
		frm_status.add(img_inuse_3, RSU_TEXT_LAYER);

		img_inuse_4 = new VbImage();
		img_inuse_4.setToolTipText("RF In-Use");
		img_inuse_4.setStretchToFit( true );
		img_inuse_4.setName("img_link");
		// Right indicator of the secondary row: (509, 325, 15, 23).
		img_inuse_4.setBounds(SPU_FE_X-INUSE_W-INUSE_OFFSET, SPU_SEC_Y+INUSE_OFFSET, INUSE_W, INUSE_H);
		frm_status.add(img_inuse_4, RSU_TEXT_LAYER);

		lbl_tx_freq_4.setName("lbl_tx_freq_4");
		lbl_tx_freq_4.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_freq_4, RSU_TEXT_LAYER );
		lbl_tx_freq_4.setOpaque(false);
		lbl_tx_freq_4.setText("8,123.000");
		lbl_tx_freq_4.setVisible(true);
		// Far secondary frequency in the bottom row of column 8: (881, 158, 80, 33).
		lbl_tx_freq_4.setBounds(new Rectangle(SIG_C8_X, SIG_R3_Y, SIG_C1_W, SIG_VAL_H));
		lbl_tx_freq_4.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_ip_addr_4.setName("lbl_ip_addr_4");
		lbl_ip_addr_4.setHorizontalAlignment(SwingConstants.LEFT);
		frm_status.add(lbl_ip_addr_4, RSU_TEXT_LAYER );
		lbl_ip_addr_4.setOpaque(false);
		lbl_ip_addr_4.setText("192.168.0.2");
		lbl_ip_addr_4.setVisible(true);
		// (559, 369, 100, 17), the far-end secondary IP value.
		lbl_ip_addr_4.setBounds(new Rectangle(FE_IP_VAL_X, IP_POS_SEC_Y, IP_VAL_W, SMALL_TEXT_H));
		lbl_ip_addr_4.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_radio_name_4.setName("lbl_radio_name_4");
		lbl_radio_name_4.setHorizontalAlignment(SwingConstants.LEFT);
		frm_status.add(lbl_radio_name_4, RSU_TEXT_LAYER );
		lbl_radio_name_4.setOpaque(false);
		lbl_radio_name_4.setText("FE Sec:");
		lbl_radio_name_4.setVisible(true);
		// (721, 369, 185, 17), ending at 906, inside the far SPU's right edge at 988.
		lbl_radio_name_4.setBounds(new Rectangle(FE_NAME_X, IP_POS_SEC_Y, NAME_W, SMALL_TEXT_H));
		lbl_radio_name_4.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		tag_FeSecIp.setName("lbl_FeSecIp");
		frm_status.add(tag_FeSecIp, BASE_LAYER );
		tag_FeSecIp.setHorizontalAlignment(SwingConstants.RIGHT);
		tag_FeSecIp.setOpaque(false);
		tag_FeSecIp.setText("IP:");
		tag_FeSecIp.setVisible(true);
		// (532, 369, 25, 17). Right alignment puts "IP:" against the 2-pixel gap before the value
		// at 559.
		tag_FeSecIp.setBounds(new Rectangle(FE_IP_TAG_X, IP_POS_SEC_Y, IP_TAG_W, SMALL_TEXT_H));
		tag_FeSecIp.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		lbl_FeSecPos.setName("lbl_FeSecPos");
		frm_status.add(lbl_FeSecPos, RSU_TEXT_LAYER );
		lbl_FeSecPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_FeSecPos.setOpaque(false);
		lbl_FeSecPos.setText("Far End:");
		lbl_FeSecPos.setVisible(true);
		// (659, 369, 60, 17).
		lbl_FeSecPos.setBounds(new Rectangle(FE_POS_X, IP_POS_SEC_Y, POS_W, SMALL_TEXT_H));
		lbl_FeSecPos.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
		
		lbl_tx_freq_3.setName("lbl_tx_freq_3");
		lbl_tx_freq_3.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_freq_3, RSU_TEXT_LAYER );
		lbl_tx_freq_3.setOpaque(false);
		lbl_tx_freq_3.setText("7,123.000");
		lbl_tx_freq_3.setVisible(true);
		// (40, 158, 80, 33).
		lbl_tx_freq_3.setBounds(new Rectangle(SIG_C1_X, SIG_R3_Y, SIG_C1_W, SIG_VAL_H));
		lbl_tx_freq_3.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_ip_addr_3.setName("lbl_ip_addr_3");
		frm_status.add(lbl_ip_addr_3, RSU_TEXT_LAYER );
		lbl_ip_addr_3.setOpaque(false);
		lbl_ip_addr_3.setText("192.168.0.1");
		lbl_ip_addr_3.setVisible(true);
		// (373, 369, 100, 17).
		lbl_ip_addr_3.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_SEC_Y, IP_VAL_W, SMALL_TEXT_H));
		lbl_ip_addr_3.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		tag_NeSecIp.setName("lbl_NeSecIp");
		frm_status.add(tag_NeSecIp, RSU_TEXT_LAYER );
		tag_NeSecIp.setHorizontalAlignment(SwingConstants.RIGHT);
		tag_NeSecIp.setOpaque(false);
		tag_NeSecIp.setText("IP:");
		tag_NeSecIp.setVisible(true);
		// (346, 369, 25, 17), right-aligned against the value starting at 373.
		tag_NeSecIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_SEC_Y, IP_TAG_W, SMALL_TEXT_H));
		tag_NeSecIp.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		lbl_NeSecPos.setName("lbl_NeSecPos");
		frm_status.add(lbl_NeSecPos, RSU_TEXT_LAYER );
		lbl_NeSecPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_NeSecPos.setOpaque(false);
		lbl_NeSecPos.setText("Near End:");
		lbl_NeSecPos.setVisible(true);
		// (99, 369, 60, 17), ending at 159, 2 pixels before the name at 161.
		lbl_NeSecPos.setBounds(new Rectangle(NE_POS_X, IP_POS_SEC_Y, POS_W, SMALL_TEXT_H));
		lbl_NeSecPos.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
		
	
		lbl_rsl_1.setName("lbl_rsl_1");
		lbl_rsl_1.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_rsl_1, RSU_TEXT_LAYER );
		lbl_rsl_1.setOpaque(false);
		lbl_rsl_1.setText("-46");
		lbl_rsl_1.setVisible(true);
		// Top value row of column 3: (250, 115, 65, 33).
		lbl_rsl_1.setBounds(new Rectangle(SIG_C3_X, SIG_R1_Y, SIG_C3_W, SIG_VAL_H));
		lbl_rsl_1.setFont(new Font("", Font.PLAIN, BIG_TEXT_FONT_SZ));

		// The declared instance is discarded and replaced by this one, whose component name is
		// "lbl_ne_rsl" rather than the field name.
		lbl_rsl_3 = new VbLabel();
		lbl_rsl_3.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_rsl_3.setOpaque(false);
		lbl_rsl_3.setName("lbl_ne_rsl");
		lbl_rsl_3.setFont(new Font("Dialog", Font.PLAIN, BIG_TEXT_FONT_SZ));
		lbl_rsl_3.setText("-46");
		// (250, 158, 65, 33).
		lbl_rsl_3.setBounds(SIG_C3_X, SIG_R3_Y, SIG_C3_W, SIG_VAL_H);
		frm_status.add(lbl_rsl_3, RSU_TEXT_LAYER);
		
		lbl_rsl_2.setName("lbl_rsl_2");
		lbl_rsl_2.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_rsl_2, RSU_TEXT_LAYER );
		lbl_rsl_2.setOpaque(false);
		lbl_rsl_2.setText("-46");
		lbl_rsl_2.setVisible(true);
		// (686, 115, 65, 33), column 6.
		lbl_rsl_2.setBounds(new Rectangle(SIG_C6_X, SIG_R1_Y, SIG_C3_W, SIG_VAL_H));
		lbl_rsl_2.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));

		// Replaced like lbl_rsl_3; its component name is "lbl_fe_rsl".
		lbl_rsl_4 = new VbLabel();
		lbl_rsl_4.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_rsl_4.setOpaque(false);
		lbl_rsl_4.setName("lbl_fe_rsl");
		lbl_rsl_4.setFont(new Font("SansSerif",Font.PLAIN,BIG_TEXT_FONT_SZ));
		lbl_rsl_4.setText("-46");
		// (686, 158, 65, 33).
		lbl_rsl_4.setBounds(SIG_C6_X, SIG_R3_Y, SIG_C3_W, SIG_VAL_H);
		frm_status.add(lbl_rsl_4, RSU_TEXT_LAYER);
		
		lbl_tx_power_1.setName("lbl_tx_power_1");
		lbl_tx_power_1.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_power_1, RSU_TEXT_LAYER );
		lbl_tx_power_1.setOpaque(false);
		lbl_tx_power_1.setText("16.0");
		lbl_tx_power_1.setVisible(true);
		// (315, 115, 75, 33), column 4.
		lbl_tx_power_1.setBounds(new Rectangle(SIG_C4_X, SIG_R1_Y, SIG_C4_W, SIG_VAL_H));
		lbl_tx_power_1.setFont(new Font("", Font.PLAIN, BIG_TEXT_FONT_SZ));

		// The declared instance is replaced here as well.
		lbl_tx_power_3 = new VbLabel();
		lbl_tx_power_3.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_tx_power_3.setOpaque(false);
		lbl_tx_power_3.setName("lbl_tx_power_3");
		lbl_tx_power_3.setFont(new Font("Dialog", Font.PLAIN, BIG_TEXT_FONT_SZ));
		lbl_tx_power_3.setText("16.0");
		// (315, 158, 75, 33).
		lbl_tx_power_3.setBounds(SIG_C4_X, SIG_R3_Y, SIG_C4_W, SIG_VAL_H);
		frm_status.add(lbl_tx_power_3, RSU_TEXT_LAYER);
		
		lbl_tx_power_2.setName("lbl_tx_power_2");
		lbl_tx_power_2.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_power_2, RSU_TEXT_LAYER );
		lbl_tx_power_2.setOpaque(false);
		lbl_tx_power_2.setText("16.0");
		lbl_tx_power_2.setVisible(true);
		// (611, 115, 75, 33), column 5.
		lbl_tx_power_2.setBounds(new Rectangle(SIG_C5_X, SIG_R1_Y, SIG_C4_W, SIG_VAL_H));
		lbl_tx_power_2.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));

		// The declared instance is replaced here as well.
		lbl_tx_power_4 = new VbLabel();
		lbl_tx_power_4.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_tx_power_4.setOpaque(false);
		lbl_tx_power_4.setName("lbl_tx_power_4");
		lbl_tx_power_4.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));
		lbl_tx_power_4.setText("16.0");
		// (611, 158, 75, 33).
		lbl_tx_power_4.setBounds(SIG_C5_X, SIG_R3_Y, SIG_C4_W, SIG_VAL_H);
		frm_status.add(lbl_tx_power_4, RSU_TEXT_LAYER);
		
		lbl_est_ber_1.setName("lbl_est_ber_1");
		lbl_est_ber_1.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_est_ber_1, RSU_TEXT_LAYER );
		lbl_est_ber_1.setOpaque(false);
		lbl_est_ber_1.setText("<1E-13");
		lbl_est_ber_1.setVisible(true);
		// (120, 115, 130, 33), column 2.
		lbl_est_ber_1.setBounds(new Rectangle(SIG_C2_X, SIG_R1_Y, SIG_C2_W, SIG_VAL_H));
		lbl_est_ber_1.setFont(new Font("", Font.PLAIN, BIG_TEXT_FONT_SZ));

		lbl_est_ber_2.setName("lbl_est_ber_2");
		lbl_est_ber_2.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_est_ber_2, RSU_TEXT_LAYER );
		lbl_est_ber_2.setOpaque(false);
		lbl_est_ber_2.setText("<1E-13");
		lbl_est_ber_2.setVisible(true);
		// (751, 115, 130, 33), column 7.
		lbl_est_ber_2.setBounds(new Rectangle(SIG_C7_X, SIG_R1_Y, SIG_C2_W, SIG_VAL_H));
		lbl_est_ber_2.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));
		
		lbl_est_ber_3.setName("lbl_est_ber_3");
		lbl_est_ber_3.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_est_ber_3, RSU_TEXT_LAYER );
		lbl_est_ber_3.setOpaque(false);
		lbl_est_ber_3.setText("<1E-13");
		lbl_est_ber_3.setVisible(true);
		// (120, 158, 130, 33).
		lbl_est_ber_3.setBounds(new Rectangle(SIG_C2_X, SIG_R3_Y, SIG_C2_W, SIG_VAL_H));
		lbl_est_ber_3.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));

		lbl_est_ber_4.setName("lbl_est_ber_4");
		lbl_est_ber_4.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_est_ber_4, RSU_TEXT_LAYER );
		lbl_est_ber_4.setOpaque(false);
		lbl_est_ber_4.setText("<1E-13");
		lbl_est_ber_4.setVisible(true);
		// (751, 158, 130, 33).
		lbl_est_ber_4.setBounds(new Rectangle(SIG_C7_X, SIG_R3_Y, SIG_C2_W, SIG_VAL_H));
		lbl_est_ber_4.setFont(new Font("SansSerif", Font.PLAIN, BIG_TEXT_FONT_SZ));

		tag_NE_BER.setHorizontalAlignment(SwingConstants.CENTER);
		tag_NE_BER.setName("Label_0");
		frm_status.add(tag_NE_BER, RSU_TEXT_LAYER);
		tag_NE_BER.setOpaque(false);
		tag_NE_BER.setText("Est. BER");
		tag_NE_BER.setVisible(true);
		// A caption box takes the full 76-pixel zone height, (120, 115, 130, 76), so it overlaps
		// both value rows; where its text lands vertically depends on the label's own alignment.
		tag_NE_BER.setBounds(new Rectangle(SIG_C2_X, SIG_R2_Y, SIG_C2_W, SIG_H));
		tag_NE_BER.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		tag_FE_TxPwr.setHorizontalAlignment(SwingConstants.CENTER);
		tag_FE_TxPwr.setName("Label_1");
		frm_status.add(tag_FE_TxPwr, RSU_TEXT_LAYER);
		tag_FE_TxPwr.setOpaque(false);
		tag_FE_TxPwr.setText("TxPwr (dBm)");
		tag_FE_TxPwr.setVisible(true);
		// Far-end TxPwr caption over column 5: (611, 115, 75, 76).
		tag_FE_TxPwr.setBounds(new Rectangle(SIG_C5_X, SIG_R2_Y, SIG_C4_W, SIG_H));	
		tag_FE_TxPwr.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));	

		tag_NE_RSL.setName("Label_2");
		frm_status.add(tag_NE_RSL, RSU_TEXT_LAYER );
		tag_NE_RSL.setHorizontalAlignment(SwingConstants.CENTER);
		tag_NE_RSL.setOpaque(false);
		tag_NE_RSL.setText("RSL (dBm)");
		tag_NE_RSL.setVisible(true);
		// (250, 115, 65, 76).
		tag_NE_RSL.setBounds(new Rectangle(SIG_C3_X, SIG_R2_Y, SIG_C3_W, SIG_H));
		tag_NE_RSL.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
	
		tag_NE_TxPwr.setName("Label_3");
		frm_status.add(tag_NE_TxPwr, RSU_TEXT_LAYER );
		tag_NE_TxPwr.setHorizontalAlignment(SwingConstants.CENTER);
		tag_NE_TxPwr.setOpaque(false);
		tag_NE_TxPwr.setText("TxPwr (dBm)");
		tag_NE_TxPwr.setVisible(true);
		// (315, 115, 75, 76).
		tag_NE_TxPwr.setBounds(new Rectangle(SIG_C4_X, SIG_R2_Y, SIG_C4_W, SIG_H));
		tag_NE_TxPwr.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		tag_FE_BER.setName("Label_4");
		frm_status.add(tag_FE_BER, RSU_TEXT_LAYER );
		tag_FE_BER.setHorizontalAlignment(SwingConstants.CENTER);
		tag_FE_BER.setOpaque(false);
		tag_FE_BER.setText("Est. BER");
		tag_FE_BER.setVisible(true);
		// (751, 115, 130, 76).
		tag_FE_BER.setBounds(new Rectangle(SIG_C7_X, SIG_R2_Y, SIG_C2_W, SIG_H));
		tag_FE_BER.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
		
		tag_FE_RSL.setName("Label_5");
		frm_status.add(tag_FE_RSL, RSU_TEXT_LAYER );
		tag_FE_RSL.setHorizontalAlignment(SwingConstants.CENTER);
		tag_FE_RSL.setOpaque(false);
		tag_FE_RSL.setText("RSL (dBm)");
		tag_FE_RSL.setVisible(true);
		// (686, 115, 65, 76).
		tag_FE_RSL.setBounds(new Rectangle(SIG_C6_X, SIG_R2_Y, SIG_C3_W, SIG_H));
		tag_FE_RSL.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
	
		lbl_NePriPos.setName("lbl_NePriPos");
		frm_status.add(lbl_NePriPos, RSU_TEXT_LAYER );
		lbl_NePriPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_NePriPos.setOpaque(false);
		lbl_NePriPos.setText("Near End:");
		lbl_NePriPos.setVisible(true);
		// (99, 352, 60, 17) on the primary text row.
		lbl_NePriPos.setBounds(new Rectangle(NE_POS_X, IP_POS_PRI_Y, POS_W, SMALL_TEXT_H));
		lbl_NePriPos.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		lbl_FePriPos.setName("lbl_FePriPos");
		frm_status.add(lbl_FePriPos, RSU_TEXT_LAYER );
		lbl_FePriPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_FePriPos.setOpaque(false);
		lbl_FePriPos.setText("Far End:");
		lbl_FePriPos.setVisible(true);
		// (659, 352, 60, 17).
		lbl_FePriPos.setBounds(new Rectangle(FE_POS_X, IP_POS_PRI_Y, POS_W, SMALL_TEXT_H));
		lbl_FePriPos.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		tag_NePriIp.setName("Label_8");
		frm_status.add(tag_NePriIp, RSU_TEXT_LAYER );
		tag_NePriIp.setHorizontalAlignment(SwingConstants.RIGHT);
		tag_NePriIp.setOpaque(false);
		tag_NePriIp.setText("IP:");
		tag_NePriIp.setVisible(true);
		// (346, 352, 25, 17).
		tag_NePriIp.setBounds(new Rectangle(NE_IP_TAG_X, IP_POS_PRI_Y, IP_TAG_W, SMALL_TEXT_H));
		tag_NePriIp.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		tag_FePriIp.setName("Label_9");
		frm_status.add(tag_FePriIp, BASE_LAYER);
		tag_FePriIp.setHorizontalAlignment(SwingConstants.RIGHT);
		tag_FePriIp.setOpaque(false);
		tag_FePriIp.setText("IP:");
		tag_FePriIp.setVisible(true);
		// (532, 352, 25, 17).
		tag_FePriIp.setBounds(new Rectangle(FE_IP_TAG_X, IP_POS_PRI_Y, IP_TAG_W, SMALL_TEXT_H));
		tag_FePriIp.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
		
		tag_NE_TxFreq.setName("Label_10");
		frm_status.add(tag_NE_TxFreq, RSU_TEXT_LAYER );
		tag_NE_TxFreq.setHorizontalAlignment(SwingConstants.CENTER);
		tag_NE_TxFreq.setOpaque(false);
		tag_NE_TxFreq.setText("TxFreq (MHz):");
		tag_NE_TxFreq.setVisible(true);
		// (40, 115, 80, 76), covering the same column as the two frequency values.
		tag_NE_TxFreq.setBounds(new Rectangle(SIG_C1_X, SIG_R2_Y, SIG_C1_W, SIG_H));
		tag_NE_TxFreq.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));

		tag_FE_TxFreq.setName("Label_11");
		frm_status.add(tag_FE_TxFreq, RSU_TEXT_LAYER );
		tag_FE_TxFreq.setHorizontalAlignment(SwingConstants.CENTER);
		tag_FE_TxFreq.setOpaque(false);
		tag_FE_TxFreq.setText("TxFreq (MHz):");
		tag_FE_TxFreq.setVisible(true);
		// (881, 115, 80, 76).
		tag_FE_TxFreq.setBounds(new Rectangle(SIG_C8_X, SIG_R2_Y, SIG_C1_W, SIG_H));
		tag_FE_TxFreq.setFont(new Font("SansSerif", Font.BOLD, SMALL_TAG_FONT_SZ));
		
		lbl_radio_name_1.setName("lbl_radio_name_1");
		frm_status.add(lbl_radio_name_1, RSU_TEXT_LAYER );
		lbl_radio_name_1.setOpaque(false);
		lbl_radio_name_1.setText("NE Pri:");
		lbl_radio_name_1.setVisible(true);
		// (161, 352, 185, 17), ending at 346, where the IP tag starts.
		lbl_radio_name_1.setBounds(new Rectangle(NE_NAME_X, IP_POS_PRI_Y, NAME_W, SMALL_TEXT_H));
		lbl_radio_name_1.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));
		
		lbl_radio_name_3.setName("lbl_radio_name_3");
		lbl_radio_name_3.setHorizontalAlignment(SwingConstants.LEFT);
		frm_status.add(lbl_radio_name_3, RSU_TEXT_LAYER );
		lbl_radio_name_3.setOpaque(false);
		lbl_radio_name_3.setText("NE Sec:");
		lbl_radio_name_3.setVisible(true);
		// (161, 369, 185, 17).
		lbl_radio_name_3.setBounds(new Rectangle(NE_NAME_X, IP_POS_SEC_Y, NAME_W, SMALL_TEXT_H));
		lbl_radio_name_3.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_radio_name_2.setName("lbl_radio_name_2");
		lbl_radio_name_2.setHorizontalAlignment(SwingConstants.LEFT);
		frm_status.add(lbl_radio_name_2, RSU_TEXT_LAYER );
		lbl_radio_name_2.setOpaque(false);
		lbl_radio_name_2.setText("FE Pri:");
		lbl_radio_name_2.setVisible(true);
		// (721, 352, 185, 17).
		lbl_radio_name_2.setBounds(new Rectangle(FE_NAME_X, IP_POS_PRI_Y, NAME_W, SMALL_TEXT_H));
		lbl_radio_name_2.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_ip_addr_1.setName("lbl_ip_addr_1");
		frm_status.add(lbl_ip_addr_1, RSU_TEXT_LAYER );
		lbl_ip_addr_1.setOpaque(false);
		lbl_ip_addr_1.setText("192.168.0.1");
		lbl_ip_addr_1.setVisible(true);
		// (373, 352, 100, 17).
		lbl_ip_addr_1.setBounds(new Rectangle(NE_IP_VAL_X, IP_POS_PRI_Y, IP_VAL_W, SMALL_TEXT_H));
		lbl_ip_addr_1.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_ip_addr_2.setName("lbl_ip_addr_2");
		lbl_ip_addr_2.setHorizontalAlignment(SwingConstants.LEFT);
		frm_status.add(lbl_ip_addr_2, RSU_TEXT_LAYER );
		lbl_ip_addr_2.setOpaque(false);
		lbl_ip_addr_2.setText("192.168.0.2");
		lbl_ip_addr_2.setVisible(true);
		// (559, 352, 100, 17).
		lbl_ip_addr_2.setBounds(new Rectangle(FE_IP_VAL_X, IP_POS_PRI_Y, IP_VAL_W, SMALL_TEXT_H));
		lbl_ip_addr_2.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));
		
		lbl_tx_freq_1.setName("lbl_tx_freq_1");
		lbl_tx_freq_1.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_freq_1, RSU_TEXT_LAYER );
		lbl_tx_freq_1.setOpaque(false);
		lbl_tx_freq_1.setText("7,123.000");
		lbl_tx_freq_1.setVisible(true);
		// (40, 115, 80, 33).
		lbl_tx_freq_1.setBounds(new Rectangle(SIG_C1_X, SIG_R1_Y, SIG_C1_W, SIG_VAL_H));
		lbl_tx_freq_1.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

		lbl_tx_freq_2.setName("lbl_tx_freq_2");
		lbl_tx_freq_2.setHorizontalAlignment(SwingConstants.CENTER);
		frm_status.add(lbl_tx_freq_2, RSU_TEXT_LAYER );
		lbl_tx_freq_2.setOpaque(false);
		lbl_tx_freq_2.setText("8,123.000");
		lbl_tx_freq_2.setVisible(true);
		// (881, 115, 80, 33).
		lbl_tx_freq_2.setBounds(new Rectangle(SIG_C8_X, SIG_R1_Y, SIG_C1_W, SIG_VAL_H));
		lbl_tx_freq_2.setFont(new Font("SansSerif", Font.PLAIN, SMALL_TEXT_FONT_SZ));

	  } catch (Exception e) {
		  // The exception and the string "frm_LinkView" go to Err.set; the frame keeps whatever
		  // was added before the failing step.
		  Err.set(e, "frm_LinkView");
	  }
   }
	
	/**
	 * Recalculate layout geometry.  There are many calculated values
	 * which are used in the layout which need to be kept in sync with
	 * the geometry for screen elements in this panel. 
	 * 
	 * It must be called whenever absolute values for screen geometry
	 * that are used in calculations are changed.
	 */
	public void recalculateGeometry()
	{
		// Calculated values
		RFU_Y = BORDER;
		// RFU_Y and RFU_NE_X are reset to BORDER on every call, so assigning them directly lasts
		// only until the next call; BORDER, RFU_W and RFU_H are the values that move the RFUs.
		RFU_NE_X = BORDER;
		// 527 + 461 − 503 = 485.
		RFU_FE_X = SPU_FE_X + SPU_W - RFU_W;

		// Calculate x offsets based on values that come before
		// them horizontally on the display.
		SIG_C2_X = SIG_C1_X + SIG_C1_W;
		// The order of these lines matters: each column reads the one computed on the line before.
		// From SIG_C1_X 40 this gives 120, 250 and 315.
		SIG_C3_X = SIG_C2_X + SIG_C2_W;
		SIG_C4_X = SIG_C3_X + SIG_C3_W;
		// The far-end chain starts from the fixed SIG_C5_X: 611 → 686 → 751 → 881.
		SIG_C6_X = SIG_C5_X + SIG_C4_W;
		SIG_C7_X = SIG_C6_X + SIG_C3_W;
		SIG_C8_X = SIG_C7_X + SIG_C2_W;	
		
		// Align rows 1 and 3 so values appear in vertically consistent locations
		SIG_R3_Y = SIG_Y + SIG_H - SIG_VAL_H;
		
		// Center the link indicator between the SPUs and within the signal zone
		LINK_X = (SPU_NE_X + SPU_FE_X + SPU_W - LINK_W) / 2;
		// 115 + (76 − 67) / 2 = 119.
		LINK_Y = SIG_Y + (SIG_H - LINK_H) / 2;
		
		// From here on, SPU_NE_X and SPU_PRI_Y are derived too. Values assigned to them directly
		// are overwritten, and SPU_PRI_Y becomes 17 + 232 + 5 = 254.
		SPU_NE_X = BORDER;
		SPU_PRI_Y = RFU_Y + RFU_H + RFU_SPU_GAP;

		// 254 + 25 = 279, then 279 + 43 = 322.
		RSU_Y = SPU_PRI_Y + SPU_PRI_H;
		SPU_SEC_Y = RSU_Y + RSU_H;

		// Gives (478, 254, 49, 93) for the in-use area.
		INUSE_AREA_X = SPU_NE_X + SPU_W;
		INUSE_AREA_Y = SPU_PRI_Y;
		INUSE_AREA_W = SPU_FE_X - INUSE_AREA_X;
		INUSE_AREA_H = SPU_PRI_H + RSU_H + SPU_SEC_H;
	
		// 527 + 242 − 17 = 752; LIM B then sits at 352 and 862.
		LIMA_FE_X = SPU_FE_X + LIMA_NE_X - SPU_NE_X;
		LIMB_NE_X = LIMA_NE_X + LIM_W;
		LIMB_FE_X = LIMA_FE_X + LIM_W;

		// 254 + 0 = 254, and the secondary row at 254 + 25 + 43 = 322; LIM_H keeps the height it
		// got at construction.
		LIM_PRI_Y = SPU_PRI_Y + LIM_Y_OFFSET;
		LIM_SEC_Y = LIM_PRI_Y + SPU_PRI_H + RSU_H;

		// Calculated geometry parameters for the RF configuration buttons
		AREA_ODU_NE_X = SPU_NE_X + AREA_ODU_XINSET;
		// Gives 33 and 543 for x, and 254 and 322 for y.
		AREA_ODU_PRI_Y = SPU_PRI_Y + AREA_ODU_YINSET;
		AREA_ODU_FE_X = SPU_FE_X + AREA_ODU_XINSET;
		AREA_ODU_SEC_Y = SPU_SEC_Y + AREA_ODU_YINSET;

		//
		// Recalculate measurement zone positions and related items to
		// IP addresses that display beside SPUs
		//

		// First value: right justify and margin
		NE_IP_VAL_X = SPU_NE_X + SPU_W - IP_VAL_W - IP_OFFSET;
		// 373, 346, 161 and 99, each step depending on the one before.
		NE_IP_TAG_X = NE_IP_VAL_X - IP_TAG_W - TAG_GAP;
		NE_NAME_X = NE_IP_TAG_X - NAME_W;
		NE_POS_X = NE_NAME_X - POS_W - TAG_GAP;

		// Measurements on the right side of the display
		FE_IP_TAG_X = SPU_FE_X + IP_OFFSET;
		// 532, 559, 659 and 721.
		FE_IP_VAL_X = FE_IP_TAG_X + IP_TAG_W + TAG_GAP;
		FE_POS_X = FE_IP_VAL_X + IP_VAL_W;
		FE_NAME_X = FE_POS_X + POS_W + TAG_GAP;

		// Position/IP rows sit below the secondary SPU
		IP_POS_PRI_Y = SPU_SEC_Y + SPU_SEC_H + IP_OFFSET;
		// 322 + 25 + 5 = 352, then 352 + 17 = 369.
		IP_POS_SEC_Y = IP_POS_PRI_Y + SMALL_TEXT_H;
	}
}
