/*
 * Builds the Swing layout of a historical-data form: a four-page tab strip with a text box, a
 * scrollable two-column grid, a summary label, a timer and a row of four buttons, all placed on a
 * JGoodies FormLayout grid. The constructor defines that grid, and initLayout then places each
 * component by 1-based cell indices into it, so initLayout must run after construction. The button
 * row is built lazily by getPanel. The form only builds and places components and attaches no
 * listeners.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class Layout_PerfHistData extends Layout {
	public static final String FORM_NAME = "PerfHistData";

	public TextBox txt_TabRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public CommandButton cmdSave = new CommandButton();
	public CommandButton cmdUpdateHist = new CommandButton();
	public CommonDialog CommonDialog1 = new CommonDialog();
	public CommandButton cmdCancel = new CommandButton();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public VbLabel lbl_HistSummary = new VbLabel();
	/**
	 * The grid starts with two columns, headed by an empty string and a single space.
	 */
	public EMTable grd_HistData = new EMTable(new String[] { "", " " });
	/**
	 * This scroll pane, not the grid itself, is what initLayout adds to the layout.
	 */
	JScrollPane scrlgrd_HistData = new JScrollPane(grd_HistData);
	public TabControl SSTab1 = new TabControl();
	public VbTimer tmrUpdateDisplay = new VbTimer("Layout_PerfHistData");
	public CommandButton cmdResetHist = new CommandButton();

	public Layout_PerfHistData() {
		Dimension d = getSize();
		// Only a form with no size yet gets the default of 517 by 375, so a size set before
		// construction is kept.
		if ((d.width == 0) && (d.height == 0)) {
			setSize(517, 375);
			setFormSize(517, 375);
		}
		// Four columns (gap, a column growing with weight 1.0, one growing with weight 0.5, gap)
		// and seven rows, of which only row 4 grows; for example "2, 4, 2, 1" spans columns 2 and
		// 3 in row 4.
		setLayout(new FormLayout(new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(40dlu;default):grow(1.0)"),
				new ColumnSpec("max(75dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC },
				new RowSpec[] { FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("19px"),
						FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("max(60dlu;default):grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC }));
	}

	/**
	 * Any exception is passed to Err.set with the tag "frm_PerfHistData", and every step after the
	 * failing one is skipped, leaving the form partly built.
	 */
	public void initLayout() {
		try {
			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("PerfHistData");
			setTitle("Performance / History / Historical Data");
			setMinButton(false);

			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 92, 120);
			setBorderStyle(2);

			lbl_HistSummary.setName("lbl_HistSummary");
			// The label spans both content columns in row 5, directly under the grid.
			add(lbl_HistSummary, new CellConstraints("2, 5, 2, 1, fill, fill"));
			lbl_HistSummary.setOutlined(true);
			lbl_HistSummary.setText("Label1");
			lbl_HistSummary.setVisible(true);

			txt_TabRadioName.setName("txt_TabRadioName");
			// Column 3, row 2 lies inside the area given to SSTab1 below (columns 1 to 4, rows 2
			// and 3), so the text box and tab strip overlap there.
			add(txt_TabRadioName, new CellConstraints("3, 2, fill, fill"));
			txt_TabRadioName.setTabOrder(7);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);

			tmrUpdateDisplay.setName("tmrUpdateDisplay");
			// Row 7 also holds the button panel, which spans columns 2 and 3 right-aligned, so the
			// two share column 2.
			add(tmrUpdateDisplay, new CellConstraints("2, 7, 1, 1, fill, fill"));
			tmrUpdateDisplay.setInterval(1500);
			tmrUpdateDisplay.setVisible(true);

			CommonDialog1.setName("CommonDialog1");

			scrlgrd_HistData.setPreferredSize(new java.awt.Dimension(500, 270));
			scrlgrd_HistData.setMaximumSize(null);
			scrlgrd_HistData.setMinimumSize(null);
			grd_HistData.setName("grd_HistData");
			IL_Table.initTable(grd_HistData);
			// The grid fills row 4 across both content columns, the only row that grows when the
			// form is resized.
			add(scrlgrd_HistData, new CellConstraints("2, 4, 2, 1, fill, fill"));
			IL_Table.getScrollPane(grd_HistData).setBackground(Color.white);
			grd_HistData.setShowGrid(false);
			grd_HistData.setVisible(true);
			grd_HistData.setBounds(0, 0, 500, 250);
			grd_HistData.setFont(new Font("SansSerif", 0, 11));
			grd_HistData.setAutoResizeMode(0);
			SSTab1_Tab0.setName("SSTab1_Tab0");
			SSTab1.addTab("&Near End", SSTab1_Tab0);
			// Each tab page has a null layout, so anything added to it later must be positioned
			// with explicit bounds.
			SSTab1_Tab0.setLayout(null);

			SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("&Far End", SSTab1_Tab1);
			SSTab1_Tab1.setLayout(null);

			SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("Tab 2", SSTab1_Tab2);
			SSTab1_Tab2.setLayout(null);

			SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("Tab 3", SSTab1_Tab3);
			SSTab1_Tab3.setLayout(null);

			SSTab1.setName("SSTab1");
			add(SSTab1, new CellConstraints("1, 2, 4, 2, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			// Indices 0 to 3 match the four addTab calls above in order; adding or removing a tab
			// means changing these calls too.
			SSTab1.setIconAt(0, img);
			SSTab1.setIconAt(1, img);
			SSTab1.setIconAt(2, img);
			SSTab1.setIconAt(3, img);
			SSTab1.setVisible(true);

			add(getPanel(), new CellConstraints("2, 7, 2, 1, right, fill"));

		} catch (Exception _e_) {
			Err.set(_e_, "frm_PerfHistData");
		}
	}

	private JPanel panel;

	protected JPanel getPanel() {
		// Built once on the first call; later calls return the same panel, so the buttons are
		// never added twice.
		if (panel == null) {
			panel = new JPanel();
			
			// A default GridLayout has one row, so the four buttons share that row in equal
			// widths, 10 pixels apart.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(4);
			panel.setLayout(gridLayout);
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			
			cmdSave.setName("cmdSave");
			cmdSave.setText("&Save");
			// Tab orders run Refresh 1, Clear 2, Save 3, Close 4, which differs from the
			// left-to-right order in which the buttons are added.
			cmdSave.setTabOrder(3);
			cmdSave.setRequestFocusEnabled(false);
			cmdSave.setVisible(true);
			panel.add(cmdSave);
			cmdSave.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmdResetHist.setName("cmdResetHist");
			cmdResetHist.setText("&Clear");
			cmdResetHist.setTabOrder(2);
			cmdResetHist.setRequestFocusEnabled(false);
			cmdResetHist.setVisible(true);
			panel.add(cmdResetHist);
			cmdResetHist.setMargin(new java.awt.Insets(2, 17, 2, 17));
			
			cmdUpdateHist.setName("cmdUpdateHist");
			cmdUpdateHist.setText("&Refresh");
			cmdUpdateHist.setTabOrder(1);
			cmdUpdateHist.setRequestFocusEnabled(false);
			cmdUpdateHist.setVisible(true);
			panel.add(cmdUpdateHist);
			cmdUpdateHist.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Close");
			cmdCancel.setTabOrder(4);
			cmdCancel.setRequestFocusEnabled(false);
			cmdCancel.setVisible(true);
			panel.add(cmdCancel);
			cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));
		}
		return panel;
	}

	@Override
	public String getFormName() {
		// Matches the name set by setName in initLayout.
		return FORM_NAME;
	}
}
