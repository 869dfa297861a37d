/*
 * Builds the window for one radio link: initLayout sets up the inner frame, then splits its
 * content pane into a status area that grows and a white strip along the bottom for the logo and
 * name. It loads two image lists whose entries get text keys: four indoor-unit pictures and two
 * link-state pictures. It then fills the status panel with labels, image areas and thin black line
 * panels at fixed pixel bounds, near end in the upper half and far end in the lower half. The
 * constructor only sets the title text, so none of these widgets is placed until initLayout runs.
 * The widgets are public fields, so other code can change their text and images once the layout
 * exists.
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
import java.awt.Container;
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
 * Abstract, so a concrete subclass is needed to build a window; its only code is the title
 * constructor and initLayout.
 */
public abstract class Layout_LV_AMTLCRadioProtected extends frm_LinkView
{
	public
	Layout_LV_AMTLCRadioProtected()
	{
		// TITLE is inherited and is read by initLayout's setTitle call, so a value assigned after
		// construction but before initLayout wins over this one.
		TITLE = "Radio Info / Link View / AMT Radio";
	}
	/**
	 * The single widget fields are created where they are declared, so they are non-null before
	 * initLayout adds them; initLayout sets their names, text, fonts and bounds.
	 */
	public VbLabel lbl_fe_ip_addr = new VbLabel()
	;

	public VbLabel lbl_FePriPos = new VbLabel()
	;

	public VbLabel lbl_product = new VbLabel()
	;

	public VbLabel lbl_FeSecFreq = new VbLabel()
	;

	public VbLabel lbl_ne_est_ber = new VbLabel()
	;

	public VbImage img_link = new VbImage()
	;

	public VbLabel lbl_fe2_ip_addr = new VbLabel()
	;

	public VbLabel lbl_fe_radio_name = new VbLabel()
	;

	public VbLabel lbl_NeSecPos = new VbLabel()
	;

	/**
	 * initLayout fills indices 0 and 1 with the link up and link down pictures under the keys
	 * Link_OK and Link_Down.
	 */
	public ImageList ilst_link = new ImageList(2)
	;

	public VbLabel lbl_ne_ip_addr = new VbLabel()
	;

	public VbLabel lbl_fe_tx_power = new VbLabel()
	;

	public VbLabel lbl_fe_tx_freq = new VbLabel()
	;

	public VbLabel lbl_ne_rsl = new VbLabel()
	;

	public VbLabel lbl_FeSecPos = new VbLabel()
	;

	public VbLabel lbl_NeSecFreq = new VbLabel()
	;

	public VbLabel lbl_fe2_radio_name = new VbLabel()
	;

	public VbLabel lbl_ne2_ip_addr = new VbLabel()
	;

	public VbLabel lbl_fe2_tx_freq = new VbLabel()
	;

	/**
	 * initLayout fills indices 0 to 3: AMT available and unavailable, then L-series available and
	 * unavailable.
	 */
	public ImageList ilst_idu = new ImageList(2)
	;

	public VbLabel lbl_FeSecIp = new VbLabel()
	;

	/**
	 * Holds every status widget; initLayout puts it in the content pane's growing first row.
	 */
	public TitledPanel frm_status = new TitledPanel()
	;

	public VbLabel lbl_ne_tx_freq = new VbLabel()
	;

	public VbLabel lbl_ne_tx_power = new VbLabel()
	;

	public VbLabel lbl_fe_est_ber = new VbLabel()
	;

	public VbLabel lbl_ne2_radio_name = new VbLabel()
	;

	public VbLabel lbl_ne_radio_name = new VbLabel()
	;

	public VbLabel lbl_NePriPos = new VbLabel()
	;

	public VbLabel lbl_fe_rsl = new VbLabel()
	;

	public VbLabel lbl_NeSecIp = new VbLabel()
	;

	public VbLabel lbl_ne2_tx_freq = new VbLabel()
	;

	/**
	 * Suffix 1 marks the upper, near-end copy and suffix 2 the lower, far-end copy, as the bounds
	 * in initLayout show, e.g. img_lim_a_1 at y 53 and img_lim_a_2 at y 322.
	 */
	public VbImage img_lim_a_1 = new VbImage()
	;

	public VbImage img_lim_a_2 = new VbImage()
	;

	public VbImage img_lim_b_1 = new VbImage()
	;

	public VbImage img_lim_b_2 = new VbImage()
	;

	public VbImage area_odu_1 = new VbImage()
	;

	public VbImage img_idu_1 = new VbImage()
	;

	public VbImage area_odu_2 = new VbImage()
	;

	public VbImage img_idu_2 = new VbImage()
	;

	/**
	 * Two-pixel-thick black panels that act as connector lines: the _0 set forms a bracket on the
	 * right of the status panel and the _1 set one on the left.
	 */
	public JPanel Line1_0 = new JPanel()
	;

	public JPanel Line2_0 = new JPanel()
	;

	public JPanel Line3_0 = new JPanel()
	;

	public JPanel Line1_1 = new JPanel()
	;

	public JPanel Line2_1 = new JPanel()
	;

	public JPanel Line3_1 = new JPanel()
	;

	/**
	 * Array slots start null; initLayout creates slots 0 to 5 and 8 to 11 when it first uses them,
	 * and leaves 6 and 7 untouched, so they stay null unless set elsewhere.
	 */
	public VbLabel[] Label1 = new VbLabel[12]
	;

	/**
	 * Only slots 1 and 2 are created and placed by initLayout; slot 0 stays null unless set
	 * elsewhere.
	 */
	public VbImage[] area_alarms = new VbImage[3]
	;
	
	/**
	 * White strip added to the content pane's second row, holding the logo and product name.
	 */
	private JPanel frm_ident = new JPanel();

	/**
	 * Builds the window in one pass: frame settings, identification strip, content pane layout,
	 * image lists, then the status panel. All of it runs in one try block, so an exception part
	 * way through keeps the steps already done and skips the rest.
	 */
	public void initLayout()
	{
		try {
			setName("LinkView");

			setTitle(TITLE);
			setFillColor(Color.blue);

			// Position and window state come from EM_Support, which is passed this form to look
			// them up.
			setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
			setWindowState(EM_Support.getFormState(this));

			//-----------------------------------------------------------
			
			Container jInternalFrameContentPane = getInternalFrame().getContentPane(); 	//	Get main panel
			// 0x8080ff is red 128, green 128, blue 255.
			jInternalFrameContentPane.setBackground(new Color(0x8080ff));				//	Set Color
			
    		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());			//	Set IconImage
    		// Resizing works with the content pane's FormLayout below: only the first row grows,
    		// so extra size goes to the status panel.
    		getInternalFrame().setResizable(true);										//	Set the ability of resizing this frame
			
			//-----------------------------------------------------------
			// identification area (logo and product name)...
			frm_ident.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC, 
					new ColumnSpec("right:default:grow(1.0)"), 
					FormFactory.RELATED_GAP_COLSPEC, 
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC },
					new RowSpec[] {
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							new RowSpec("fill:default"), }));

			frm_ident.setBackground(Color.white);
			
			// In the FormLayout above, the odd columns are gaps, columns 2 and 6 take their
			// content's width and column 4 takes all spare width. Row 1 is a narrow gap and row 2
			// holds the content. The logo goes in cell (2,2) and the name in (4,2), right-aligned,
			// and nothing is placed in column 6. new File("").getAbsolutePath() is the process's
			// working directory, so the logo is read from resources/logo.jpg under the start
			// directory, not from the images folder the other pictures use.
			JLabel mniIconLbl = new JLabel(new ImageIcon(new File("").getAbsolutePath()+"/resources/logo.jpg"));
			frm_ident.add(mniIconLbl, new CellConstraints(2, 2, CellConstraints.FILL,CellConstraints.FILL));
			
			JLabel nameLabel = new JLabel();
			// Style 1 is Font.BOLD, at 25 points.
			nameLabel.setFont(new java.awt.Font("Verdana", 1, 25));
			nameLabel.setText("Proteus AMT");
			frm_ident.add(nameLabel, new CellConstraints(4, 2, CellConstraints.RIGHT,CellConstraints.FILL));
			
			// The same content pane fetched above, under a second name.
			Container	ContainerpaneFrame = getInternalFrame().getContentPane();

			// One column that stretches to the full width and two rows: row 1 grows and later gets
			// frm_status; row 2 keeps its preferred height and gets the identification strip, so
			// the strip stays the same height when the window is resized.
			ContainerpaneFrame.setLayout(
					new FormLayout(new ColumnSpec[]{	//Column settings (One!)
						new ColumnSpec("default:grow(1.0)")},	//The column grows dynamically
					new RowSpec[]{							//Row settings (Two!)
						new RowSpec("default:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC}));
			
			// Column 1, row 2, one cell wide and high, filled in both directions.
			ContainerpaneFrame.add(frm_ident, new CellConstraints("1, 2, 1, 1, fill, fill"));
			
			//-----------------------------------------------------------
			//-----------------------------------------------------------
			// main images...

			// 00 lv_rad_amt_avail_new.jpg
			ilst_idu.setName("ilst_idu");
			// Each indoor-unit picture is 659 by 65 pixels and is read from EM_Support's images
			// folder; every entry gets the same text as both key and data.
			ilst_idu.setBackground(SystemColor.window);
			ilst_idu.setImageWidth(659);
			ilst_idu.setImageHeight(65);
			ilst_idu.setImage(0, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_avail_new.jpg")).getImage()));
			ilst_idu.getListImages().getItem(0).setKey("AMT_IDU_Avail");
			ilst_idu.getListImages().getItem(0).setData("AMT_IDU_Avail");
			
			// 01 lv_rad_amt_unavail_new.jpg
			ilst_idu.setImage(1, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_amt_unavail_new.jpg")).getImage()));
			ilst_idu.getListImages().getItem(1).setKey("AMT_IDU_Unavail");
			ilst_idu.getListImages().getItem(1).setData("AMT_IDU_Unavail");
			
			// 02 lv_rad_lc_avail_new.jpg
			ilst_idu.setImage(2, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_lc_avail_new.jpg")).getImage()));
			ilst_idu.getListImages().getItem(2).setKey("LSeries_IDU_Avail");
			ilst_idu.getListImages().getItem(2).setData("LSeries_IDU_Avail");
			
			// 03 lv_rad_lc_unavail_new.jpg
			ilst_idu.setImage(3, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_rad_lc_unavail_new.jpg")).getImage()));
			ilst_idu.getListImages().getItem(3).setKey("LSeries_IDU_Unavail");
			ilst_idu.getListImages().getItem(3).setData("LSeries_IDU_Unavail");
			
			ilst_idu.setVisible(true);
			// The list is given a location, but this method does not add it to any container.
			ilst_idu.setLocation(64, 520);
			
			//-----------------------------------------------------------
			//----------------------------------------------------------
			// embedded image list for Link link/no-link images...
			// main images...
			
			// 00 lv_x_odu_linkup...
			ilst_link.setName("ilst_link");
			ilst_link.setBackground(SystemColor.window);
			// Link pictures are 65 wide by 106 high: index 0 for link up, index 1 for link down.
			ilst_link.setImageWidth(65);
			ilst_link.setImageHeight(106);
			ilst_link.setImage(0, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkup.png")).getImage()));
			ilst_link.getListImages().getItem(0).setKey("Link_OK");
			ilst_link.getListImages().getItem(0).setData("Link_OK");
			
			// 01 lv_x_odu_linkdown...
			ilst_link.setImage(1, ((new ImageIcon(EM_Support.getImagesFolder() + "lv_x_odu_linkdown.png")).getImage()));
			ilst_link.getListImages().getItem(1).setKey("Link_Down");
			ilst_link.getListImages().getItem(1).setData("Link_Down");
			
			ilst_link.setVisible(true);
			ilst_link.setLocation(112, 520);
			
			//----------------------------------------------------------
			// now embedded panel...
			frm_status.setName("frm_status");
			// Marked non-opaque, so Swing does not count on it to paint its own background.
			frm_status.setOpaque(false);
			frm_status.setBordered(false);
			// The size defaults to 750 by 525 and is replaced only when the stored width and
			// height are both positive. A stored 900 by 0, for example, keeps both defaults rather
			// than mixing the two.
			int height = 525;
			int width = 750;
			if( EM_Support.getFormHeight(this)>0 && EM_Support.getFormWidth(this)>0){
				width = EM_Support.getFormWidth(this);
				height = EM_Support.getFormHeight(this);
			}
			// Current, minimum and preferred size all get the same value, so any layout manager
			// that sizes the pane sees the same dimensions.
			getInternalFrame().getContentPane().setSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setMinimumSize(new Dimension(width, height));
			((JComponent)getInternalFrame().getContentPane()).setPreferredSize(new Dimension(width, height));
			// Row 1, the row that grows, so all spare height goes to the status panel.
			getInternalFrame().getContentPane().add(frm_status,  new CellConstraints("1, 1, 1, 1, fill, fill"));
			// The array slot starts null, so it is created here before use; the single image
			// fields below get the same guard.
			if (area_alarms[1] == null) 
 			{
				area_alarms[1] = new VbImage();
			}
			area_alarms[1].setName("area_alarms");
			frm_status.add(area_alarms[1]);
			// Cursor type 0 is Cursor.DEFAULT_CURSOR.
			area_alarms[1].setCursor(Cursor.getPredefinedCursor(0));
			area_alarms[1].setToolTipText("Alarms");
			area_alarms[1].setVisible(true);
			// A 33-pixel-square alarm area at x 168, y 70 in the upper half; its lower twin,
			// area_alarms[2], sits at y 336.
			area_alarms[1].setBounds(new Rectangle(168, 70, 33, 33));
			if (area_odu_1 == null) 
 			{
				area_odu_1 = new VbImage();
			}
			area_odu_1.setName("area_odu");
			frm_status.add(area_odu_1);
			area_odu_1.setCursor(Cursor.getPredefinedCursor(0));
			area_odu_1.setToolTipText("RF Configuration");
			area_odu_1.setVisible(true);
			area_odu_1.setBounds(new Rectangle(136, 50, 34, 41));
			if (img_lim_b_1 == null) 
 			{
				img_lim_b_1 = new VbImage();
			}
			// The upper and lower LIM B images share the name img_lim_b, so the component name
			// alone does not tell them apart; the same holds for the other paired widgets and for
			// every Label1 slot.
			img_lim_b_1.setName("img_lim_b");

			frm_status.add(img_lim_b_1);
			img_lim_b_1.setCursor(Cursor.getPredefinedCursor(0));
			img_lim_b_1.setStretchToFit(true);
			img_lim_b_1.setToolTipText("LIM B Tributaries");
			img_lim_b_1.setVisible(true);
			img_lim_b_1.setBounds(new Rectangle(516, 53, 144, 48));
			// The far end's second row at y 400 repeats the columns of its first row at y 384:
			// captions at x 72, 328 and 496, values at x 144, 360 and 584.
			lbl_fe2_tx_freq.setName("lbl_fe2_tx_freq");

			frm_status.add(lbl_fe2_tx_freq);
			lbl_fe2_tx_freq.setOpaque(false);
			lbl_fe2_tx_freq.setText("8,123.000");
			lbl_fe2_tx_freq.setVisible(true);
			lbl_fe2_tx_freq.setBounds(new Rectangle(584, 400, 105, 17));
			lbl_fe2_tx_freq.setFont(new Font("SansSerif", 0, 12));
			lbl_fe2_ip_addr.setName("lbl_fe2_ip_addr");

			frm_status.add(lbl_fe2_ip_addr);
			lbl_fe2_ip_addr.setOpaque(false);
			lbl_fe2_ip_addr.setText("192.168.0.2");
			lbl_fe2_ip_addr.setVisible(true);
			lbl_fe2_ip_addr.setBounds(new Rectangle(360, 400, 105, 17));
			lbl_fe2_ip_addr.setFont(new Font("SansSerif", 0, 12));
			lbl_fe2_radio_name.setName("lbl_fe2_radio_name");

			frm_status.add(lbl_fe2_radio_name);
			lbl_fe2_radio_name.setOpaque(false);
			lbl_fe2_radio_name.setText("FE Radio");
			lbl_fe2_radio_name.setVisible(true);
			lbl_fe2_radio_name.setBounds(new Rectangle(144, 400, 185, 17));
			lbl_fe2_radio_name.setFont(new Font("SansSerif", 0, 12));
			lbl_FeSecFreq.setName("lbl_FeSecFreq");

			frm_status.add(lbl_FeSecFreq);
			// Alignment 4 is the value of SwingConstants.RIGHT. Each caption box ends 7 pixels
			// before its value box: x 496 plus width 81 is 577, and the value starts at 584.
			lbl_FeSecFreq.setHorizontalAlignment(4);
			lbl_FeSecFreq.setOpaque(false);
			lbl_FeSecFreq.setText("TxFreq (MHz):");
			lbl_FeSecFreq.setVisible(true);
			lbl_FeSecFreq.setBounds(new Rectangle(496, 400, 81, 17));
			// Captions use 10-point bold (style 1); values use 12-point plain (style 0).
			lbl_FeSecFreq.setFont(new Font("SansSerif", 1, 10));
			lbl_FeSecIp.setName("lbl_FeSecIp");

			frm_status.add(lbl_FeSecIp);
			lbl_FeSecIp.setHorizontalAlignment(4);
			lbl_FeSecIp.setOpaque(false);
			lbl_FeSecIp.setText("IP:");
			lbl_FeSecIp.setVisible(true);
			lbl_FeSecIp.setBounds(new Rectangle(328, 400, 25, 17));
			lbl_FeSecIp.setFont(new Font("SansSerif", 1, 10));
			lbl_FeSecPos.setName("lbl_FeSecPos");

			frm_status.add(lbl_FeSecPos);
			lbl_FeSecPos.setHorizontalAlignment(4);
			lbl_FeSecPos.setOpaque(false);
			lbl_FeSecPos.setText("Far End:");
			lbl_FeSecPos.setVisible(true);
			lbl_FeSecPos.setBounds(new Rectangle(72, 400, 65, 17));
			lbl_FeSecPos.setFont(new Font("SansSerif", 1, 10));
			// The near end's second row at y 24 mirrors the far end's at y 400 and uses the same x
			// columns.
			lbl_ne2_tx_freq.setName("lbl_ne2_tx_freq");

			frm_status.add(lbl_ne2_tx_freq);
			lbl_ne2_tx_freq.setOpaque(false);
			lbl_ne2_tx_freq.setText("7,123.000");
			lbl_ne2_tx_freq.setVisible(true);
			lbl_ne2_tx_freq.setBounds(new Rectangle(584, 24, 105, 17));
			lbl_ne2_tx_freq.setFont(new Font("SansSerif", 0, 12));
			lbl_ne2_ip_addr.setName("lbl_ne2_ip_addr");

			frm_status.add(lbl_ne2_ip_addr);
			lbl_ne2_ip_addr.setOpaque(false);
			lbl_ne2_ip_addr.setText("192.168.0.1");
			lbl_ne2_ip_addr.setVisible(true);
			lbl_ne2_ip_addr.setBounds(new Rectangle(360, 24, 105, 17));
			lbl_ne2_ip_addr.setFont(new Font("SansSerif", 0, 12));
			lbl_ne2_radio_name.setName("lbl_ne2_radio_name");

			frm_status.add(lbl_ne2_radio_name);
			lbl_ne2_radio_name.setOpaque(false);
			lbl_ne2_radio_name.setText("NE Radio");
			lbl_ne2_radio_name.setVisible(true);
			lbl_ne2_radio_name.setBounds(new Rectangle(144, 24, 185, 17));
			lbl_ne2_radio_name.setFont(new Font("SansSerif", 0, 12));
			lbl_NeSecFreq.setName("lbl_NeSecFreq");
			frm_status.add(lbl_NeSecFreq);
			lbl_NeSecFreq.setHorizontalAlignment(4);
			lbl_NeSecFreq.setOpaque(false);
			lbl_NeSecFreq.setText("TxFreq (MHz):");
			lbl_NeSecFreq.setVisible(true);
			lbl_NeSecFreq.setBounds(new Rectangle(496, 24, 81, 17));
			lbl_NeSecFreq.setFont(new Font("SansSerif", 1, 10));
			lbl_NeSecIp.setName("lbl_NeSecIp");

			frm_status.add(lbl_NeSecIp);
			lbl_NeSecIp.setHorizontalAlignment(4);
			lbl_NeSecIp.setOpaque(false);
			lbl_NeSecIp.setText("IP:");
			lbl_NeSecIp.setVisible(true);
			lbl_NeSecIp.setBounds(new Rectangle(328, 24, 25, 17));
			lbl_NeSecIp.setFont(new Font("SansSerif", 1, 10));
			lbl_NeSecPos.setName("lbl_NeSecPos");

			frm_status.add(lbl_NeSecPos);
			lbl_NeSecPos.setHorizontalAlignment(4);
			lbl_NeSecPos.setOpaque(false);
			lbl_NeSecPos.setText("Near End:");
			lbl_NeSecPos.setVisible(true);
			lbl_NeSecPos.setBounds(new Rectangle(72, 24, 65, 17));
			lbl_NeSecPos.setFont(new Font("SansSerif", 1, 10));
			if (img_lim_b_2 == null) 
 			{
				img_lim_b_2 = new VbImage();
			}
			img_lim_b_2.setName("img_lim_b");
			frm_status.add(img_lim_b_2);
			img_lim_b_2.setCursor(Cursor.getPredefinedCursor(0));
			img_lim_b_2.setStretchToFit(true);
			img_lim_b_2.setToolTipText("LIM B Tributaries");
			img_lim_b_2.setVisible(true);
			// The lower copy sits 269 pixels below the upper one (53 to 322), the same offset as
			// the IDU images (48 to 317).
			img_lim_b_2.setBounds(new Rectangle(516, 322, 144, 48));
			if (img_lim_a_1 == null) 
 			{
				img_lim_a_1 = new VbImage();
			}
			img_lim_a_1.setName("img_lim_a");

			frm_status.add(img_lim_a_1);
			img_lim_a_1.setCursor(Cursor.getPredefinedCursor(0));
			img_lim_a_1.setStretchToFit(true);
			img_lim_a_1.setToolTipText("LIM A Tributaries");
			img_lim_a_1.setVisible(true);
			// LIM A starts at x 368 and LIM B at x 516, each 144 wide, leaving a 4-pixel gap (368
			// + 144 = 512).
			img_lim_a_1.setBounds(new Rectangle(368, 53, 144, 48));
			if (img_lim_a_2 == null) 
 			{
				img_lim_a_2 = new VbImage();
			}
			img_lim_a_2.setName("img_lim_a");
			frm_status.add(img_lim_a_2);
			img_lim_a_2.setCursor(Cursor.getPredefinedCursor(0));
			img_lim_a_2.setStretchToFit(true);
			img_lim_a_2.setToolTipText("LIM A Tributaries");
			img_lim_a_2.setVisible(true);
			img_lim_a_2.setBounds(new Rectangle(368, 322, 144, 48));
			if (area_alarms[2] == null) 
 			{
				area_alarms[2] = new VbImage();
			}
			area_alarms[2].setName("area_alarms");

			frm_status.add(area_alarms[2]);
			area_alarms[2].setCursor(Cursor.getPredefinedCursor(0));
			area_alarms[2].setToolTipText("Alarms");
			area_alarms[2].setVisible(true);
			area_alarms[2].setBounds(new Rectangle(168, 336, 33, 33));
			if (area_odu_2 == null) 
 			{
				area_odu_2 = new VbImage();
			}
			area_odu_2.setName("area_odu");
			frm_status.add(area_odu_2);
			area_odu_2.setCursor(Cursor.getPredefinedCursor(0));
			area_odu_2.setToolTipText("RF Configuration");
			area_odu_2.setVisible(true);
			area_odu_2.setBounds(new Rectangle(136, 320, 34, 41));
			img_link.setName("img_link");

			frm_status.add(img_link);
			img_link.setCursor(Cursor.getPredefinedCursor(0));
			img_link.setStretchToFit(true);
			img_link.setToolTipText("RF Configuration");
			img_link.setVisible(true);
			// The link picture spans x 278 to 491 and y 172 to 253, between the two halves; the
			// connector lines added last meet its left and right edges at y 212.
			img_link.setBounds(new Rectangle(278, 172, 213, 81));
			lbl_ne_rsl.setName("lbl_ne_rsl");
			frm_status.add(lbl_ne_rsl);
			lbl_ne_rsl.setOpaque(false);
			// The 26-point readings sit at y 112 for the near end and y 264 for the far end, with
			// their captions 32 pixels lower at y 144 and 296.
			lbl_ne_rsl.setText("-46");
			lbl_ne_rsl.setVisible(true);

			lbl_ne_rsl.setBounds(new Rectangle(608, 112, 140, 33));
			lbl_ne_rsl.setFont(new Font("SansSerif", 0, 26));
			lbl_fe_rsl.setName("lbl_fe_rsl");
			frm_status.add(lbl_fe_rsl);
			lbl_fe_rsl.setOpaque(false);
			lbl_fe_rsl.setText("-46");
			lbl_fe_rsl.setVisible(true);
			lbl_fe_rsl.setBounds(new Rectangle(608, 264, 140, 33));
			lbl_fe_rsl.setFont(new Font("SansSerif", 0, 26));
			lbl_ne_tx_power.setName("lbl_ne_tx_power");
			frm_status.add(lbl_ne_tx_power);
			lbl_ne_tx_power.setOpaque(false);
			lbl_ne_tx_power.setText("16.0");
			lbl_ne_tx_power.setVisible(true);
			lbl_ne_tx_power.setBounds(new Rectangle(464, 112, 140, 33));
			lbl_ne_tx_power.setFont(new Font("SansSerif", 0, 26));
			lbl_fe_tx_power.setName("lbl_fe_tx_power");
			frm_status.add(lbl_fe_tx_power);
			lbl_fe_tx_power.setOpaque(false);
			lbl_fe_tx_power.setText("16.0");
			lbl_fe_tx_power.setVisible(true);
			lbl_fe_tx_power.setBounds(new Rectangle(464, 264, 140, 33));
			lbl_fe_tx_power.setFont(new Font("SansSerif", 0, 26));
			lbl_ne_est_ber.setName("lbl_ne_est_ber");

			frm_status.add(lbl_ne_est_ber);
			lbl_ne_est_ber.setOpaque(false);
			lbl_ne_est_ber.setText("<1E-13");
			lbl_ne_est_ber.setVisible(true);
			lbl_ne_est_ber.setBounds(new Rectangle(72, 112, 300, 33));
			lbl_ne_est_ber.setFont(new Font("SansSerif", 0, 26));
			lbl_fe_est_ber.setName("lbl_fe_est_ber");

			frm_status.add(lbl_fe_est_ber);
			lbl_fe_est_ber.setOpaque(false);
			lbl_fe_est_ber.setText("<1E-13");
			lbl_fe_est_ber.setVisible(true);
			lbl_fe_est_ber.setBounds(new Rectangle(72, 264, 300, 33));
			lbl_fe_est_ber.setFont(new Font("SansSerif", 0, 26));
			// Label1 slots 0 to 5 caption the six readings: slots 0, 2 and 3 sit under the
			// near-end values at y 144, and slots 1, 4 and 5 under the far-end values at y 296.
			if (Label1[0] == null) 
 			{
				Label1[0] = new VbLabel();
			}
			Label1[0].setName("Label1");

			frm_status.add(Label1[0]);
			Label1[0].setOpaque(false);
			Label1[0].setText("Est. BER");
			Label1[0].setVisible(true);
			Label1[0].setBounds(new Rectangle(72, 144, 65, 17));
			Label1[0].setFont(new Font("SansSerif", 1, 10));
			if (Label1[1] == null) 
 			{
				Label1[1] = new VbLabel();
			}
			Label1[1].setName("Label1");
			frm_status.add(Label1[1]);
			Label1[1].setOpaque(false);
			Label1[1].setText("Est. BER");
			Label1[1].setVisible(true);
			Label1[1].setBounds(new Rectangle(72, 296, 65, 17));
			Label1[1].setFont(new Font("SansSerif", 1, 10));
			if (Label1[2] == null) 
 			{
				Label1[2] = new VbLabel();
			}
			Label1[2].setName("Label1");
			frm_status.add(Label1[2]);
			Label1[2].setHorizontalAlignment(4);
			Label1[2].setOpaque(false);
			Label1[2].setText("RSL (dBm)");
			Label1[2].setVisible(true);
			Label1[2].setBounds(new Rectangle(608, 144, 65, 17));
			Label1[2].setFont(new Font("SansSerif", 1, 10));
			if (Label1[3] == null) 
 			{
				Label1[3] = new VbLabel();
			}
			Label1[3].setName("Label1");
			frm_status.add(Label1[3]);
			Label1[3].setHorizontalAlignment(4);
			Label1[3].setOpaque(false);
			Label1[3].setText("TxPwr (dBm)");
			Label1[3].setVisible(true);
			Label1[3].setBounds(new Rectangle(456, 144, 81, 17));
			Label1[3].setFont(new Font("SansSerif", 1, 10));
			if (Label1[4] == null) 
 			{
				Label1[4] = new VbLabel();
			}
			Label1[4].setName("Label1");
			frm_status.add(Label1[4]);
			Label1[4].setHorizontalAlignment(4);
			Label1[4].setOpaque(false);
			Label1[4].setText("TxPwr (dBm)");
			Label1[4].setVisible(true);
			Label1[4].setBounds(new Rectangle(456, 296, 81, 17));
			Label1[4].setFont(new Font("SansSerif", 1, 10));
			if (Label1[5] == null) 
 			{
				Label1[5] = new VbLabel();
			}
			Label1[5].setName("Label1");
			frm_status.add(Label1[5]);
			Label1[5].setHorizontalAlignment(4);
			Label1[5].setOpaque(false);
			Label1[5].setText("RSL (dBm)");
			Label1[5].setVisible(true);
			Label1[5].setBounds(new Rectangle(608, 296, 65, 17));
			Label1[5].setFont(new Font("SansSerif", 1, 10));
			// These captions start the first row of each half: near end at y 8, far end at y 384.
			lbl_NePriPos.setName("lbl_NePriPos");
			frm_status.add(lbl_NePriPos);
			lbl_NePriPos.setHorizontalAlignment(4);
			lbl_NePriPos.setOpaque(false);
			lbl_NePriPos.setText("Near End:");
			lbl_NePriPos.setVisible(true);
			lbl_NePriPos.setBounds(new Rectangle(72, 8, 65, 17));
			lbl_NePriPos.setFont(new Font("SansSerif", 1, 10));
			lbl_FePriPos.setName("lbl_FePriPos");
			frm_status.add(lbl_FePriPos);
			lbl_FePriPos.setHorizontalAlignment(4);
			lbl_FePriPos.setOpaque(false);
			lbl_FePriPos.setText("Far End:");
			lbl_FePriPos.setVisible(true);
			lbl_FePriPos.setBounds(new Rectangle(72, 384, 65, 17));
			lbl_FePriPos.setFont(new Font("SansSerif", 1, 10));
			// Slots 8 to 11 are the first-row IP and frequency captions: 8 and 10 for the near
			// end, 9 and 11 for the far end.
			if (Label1[8] == null) 
 			{
				Label1[8] = new VbLabel();
			}
			Label1[8].setName("Label1");
			frm_status.add(Label1[8]);
			Label1[8].setHorizontalAlignment(4);
			Label1[8].setOpaque(false);
			Label1[8].setText("IP:");
			Label1[8].setVisible(true);
			Label1[8].setBounds(new Rectangle(328, 8, 25, 17));
			Label1[8].setFont(new Font("SansSerif", 1, 10));
			if (Label1[9] == null) 
 			{
				Label1[9] = new VbLabel();
			}
			Label1[9].setName("Label1");
			frm_status.add(Label1[9]);
			Label1[9].setHorizontalAlignment(4);
			Label1[9].setOpaque(false);
			Label1[9].setText("IP:");
			Label1[9].setVisible(true);
			Label1[9].setBounds(new Rectangle(328, 384, 25, 17));
			Label1[9].setFont(new Font("SansSerif", 1, 10));
			if (Label1[10] == null) 
 			{
				Label1[10] = new VbLabel();
			}
			Label1[10].setName("Label1");
			frm_status.add(Label1[10]);
			Label1[10].setHorizontalAlignment(4);
			Label1[10].setOpaque(false);
			Label1[10].setText("TxFreq (MHz):");
			Label1[10].setVisible(true);
			Label1[10].setBounds(new Rectangle(496, 8, 81, 17));
			Label1[10].setFont(new Font("SansSerif", 1, 10));
			if (Label1[11] == null) 
 			{
				Label1[11] = new VbLabel();
			}
			Label1[11].setName("Label1");
			frm_status.add(Label1[11]);
			Label1[11].setHorizontalAlignment(4);
			Label1[11].setOpaque(false);
			Label1[11].setText("TxFreq (MHz):");
			Label1[11].setVisible(true);
			Label1[11].setBounds(new Rectangle(496, 384, 81, 17));
			Label1[11].setFont(new Font("SansSerif", 1, 10));
			// First-row values sit in the same x columns as the second-row values, at y 8 for the
			// near end and y 384 for the far end.
			lbl_ne_radio_name.setName("lbl_ne_radio_name");
			frm_status.add(lbl_ne_radio_name);
			lbl_ne_radio_name.setOpaque(false);
			lbl_ne_radio_name.setText("NE Radio");
			lbl_ne_radio_name.setVisible(true);
			lbl_ne_radio_name.setBounds(new Rectangle(144, 8, 185, 17));
			lbl_ne_radio_name.setFont(new Font("SansSerif", 0, 12));
			lbl_fe_radio_name.setName("lbl_fe_radio_name");
			frm_status.add(lbl_fe_radio_name);
			lbl_fe_radio_name.setOpaque(false);
			lbl_fe_radio_name.setText("FE Radio");
			lbl_fe_radio_name.setVisible(true);
			lbl_fe_radio_name.setBounds(new Rectangle(144, 384, 185, 17));
			lbl_fe_radio_name.setFont(new Font("SansSerif", 0, 12));
			lbl_ne_ip_addr.setName("lbl_ne_ip_addr");
			frm_status.add(lbl_ne_ip_addr);
			lbl_ne_ip_addr.setOpaque(false);
			lbl_ne_ip_addr.setText("192.168.0.1");
			lbl_ne_ip_addr.setVisible(true);
			lbl_ne_ip_addr.setBounds(new Rectangle(360, 8, 105, 17));
			lbl_ne_ip_addr.setFont(new Font("SansSerif", 0, 12));
			lbl_fe_ip_addr.setName("lbl_fe_ip_addr");
			frm_status.add(lbl_fe_ip_addr);
			lbl_fe_ip_addr.setOpaque(false);
			lbl_fe_ip_addr.setText("192.168.0.2");
			lbl_fe_ip_addr.setVisible(true);
			lbl_fe_ip_addr.setBounds(new Rectangle(360, 384, 105, 17));
			lbl_fe_ip_addr.setFont(new Font("SansSerif", 0, 12));
			lbl_ne_tx_freq.setName("lbl_ne_tx_freq");
			frm_status.add(lbl_ne_tx_freq);
			lbl_ne_tx_freq.setOpaque(false);
			lbl_ne_tx_freq.setText("7,123.000");
			lbl_ne_tx_freq.setVisible(true);
			lbl_ne_tx_freq.setBounds(new Rectangle(584, 8, 105, 17));
			lbl_ne_tx_freq.setFont(new Font("SansSerif", 0, 12));
			lbl_fe_tx_freq.setName("lbl_fe_tx_freq");
			frm_status.add(lbl_fe_tx_freq);
			lbl_fe_tx_freq.setOpaque(false);
			lbl_fe_tx_freq.setText("8,123.000");
			lbl_fe_tx_freq.setVisible(true);
			lbl_fe_tx_freq.setBounds(new Rectangle(584, 384, 105, 17));
			lbl_fe_tx_freq.setFont(new Font("SansSerif", 0, 12));
			// In Swing, a component added earlier has a lower index and is painted above
			// components added later. The alarm, ODU and LIM areas were added before the IDU
			// images and lie inside their bounds (x 72 to 696, y 48 to 108 and 317 to 377), so
			// they stay visible on top. Adding these two earlier would cover them.
			if (img_idu_2 == null) 
 			{
				img_idu_2 = new VbImage();
			}
			img_idu_2.setName("img_idu");
			frm_status.add(img_idu_2);
			img_idu_2.setCursor(Cursor.getPredefinedCursor(0));
			img_idu_2.setStretchToFit(true);
			img_idu_2.setToolTipText("SPU Configuration");
			img_idu_2.setVisible(true);
			img_idu_2.setBounds(new Rectangle(72, 317, 624, 60));
			if (img_idu_1 == null) 
 			{
				img_idu_1 = new VbImage();
			}
			img_idu_1.setName("img_idu");

			frm_status.add(img_idu_1);
			img_idu_1.setCursor(Cursor.getPredefinedCursor(0));
			img_idu_1.setStretchToFit(true);
			img_idu_1.setToolTipText("SPU Configuration");
			img_idu_1.setVisible(true);
			img_idu_1.setBounds(new Rectangle(72, 48, 624, 60));
			// Right bracket: Line3_0 runs along y 212 from the link picture's right edge at x 491
			// to x 734, Line1_0 drops from there to y 349, and Line2_0 runs left at y 347 to x
			// 696, the lower IDU image's right edge (72 + 624).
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
			// Left bracket, mirroring it: Line2_1 runs along y 78 from x 26 to x 73, just past the
			// upper IDU image's left edge at 72. Line1_1 drops from there to y 212, and Line3_1
			// runs right to x 279, meeting the link picture's left edge at 278.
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

		 	}
			catch(Exception ex)
{
			// Records the exception under the frm_LinkView tag; the caller gets no exception and
			// no sign that the layout stopped early.
			Err.set(ex, "frm_LinkView");
		 }
	} // End of initLayout()

} // ends class
