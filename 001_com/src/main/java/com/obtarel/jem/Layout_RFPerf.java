/*
 * Builds a fixed-size internal window with two side-by-side columns of statistics read-outs and a
 * Reset and a Close button beneath them. The constructor sets up an outer two-row form and puts
 * the button panel from getPanel in its lower row. initLayout must then be called: it builds the
 * statistics grid inside Frame1, places Frame1 in the upper row and packs the window. After
 * packing, it copies the row specs of the eight rows for SNR, decoder stress and ACM profiles into
 * a static array that every instance shares. The field components are public so that other code
 * can fill them in.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A form on the Layout base class. That base supplies the internal frame, the title, the focus
 * policy and init, which this class fills with fixed components.
 */
@SuppressWarnings("serial")
public class Layout_RFPerf extends Layout {
    /**
     * Returned by getFormName. initLayout also calls setName with the same literal, so the two
     * must be changed together.
     */
    public static final String FORM_NAME = "RFPerf";
	private JPanel panel;
	/**
	 * Stays null until initLayout assigns it. getRowSpec and the column group indices on it count
	 * from 1.
	 */
	public FormLayout formLayout;
	/**
	 * These fields are created when the object is built but have no position or text until
	 * initLayout runs. The eight tab panels stay empty, with a null layout.
	 */
	public VbPanel tab_Right_Tab1 = new VbPanel();
	public VbLabel lblRsl_1 = new VbLabel();
	public VbPanel tab_Right_Tab2 = new VbPanel();
	public VbLabel txtNeMinTxPwr = new VbLabel();
	public VbLabel lblRsl_0 = new VbLabel();
	public VbPanel tab_Right_Tab3 = new VbPanel();
	public VbLabel txtNeFadeMargin = new VbLabel();
	public VbLabel txtNeMaxTxPwr = new VbLabel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel txtNeAvgRSL = new VbLabel();
	public VbLabel txtFeCurTxPwr = new VbLabel();
	public VbLabel txtFeAvgTxPwr = new VbLabel();
	public VbLabel txtNeMaxRSL = new VbLabel();
	public CommandButton cmdReset = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public TabControl tab_Left = new TabControl();
	public VbLabel txtNeMinRSL = new VbLabel();
	public VbLabel txtNeCurRSL = new VbLabel();
	public VbLabel txtFeAvgRSL = new VbLabel();
	public VbLabel lblRsl_8 = new VbLabel();
	public VbLabel txtFeMaxRSL = new VbLabel();
	public TextBox txt_RightRadioName = new TextBox();
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbLabel txtFeMinTxPwr = new VbLabel();
	public VbLabel txtFeMinRSL = new VbLabel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public VbLabel txtNeCurTxPwr = new VbLabel();
	public VbLabel txtNeAvgTxPwr = new VbLabel();
	public VbLabel txtFeCurRSL = new VbLabel();
	public VbLabel lblRsl_5 = new VbLabel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public VbLabel txtFeMaxTxPwr = new VbLabel();
	public VbLabel txtFeFadeMargin = new VbLabel();
	public VbLabel lblRsl_4 = new VbLabel();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public VbPanel tab_Right_Tab0 = new VbPanel();
	public TabControl tab_Right = new TabControl();

    /**
     * These eight fields stay null until initLayout creates them. Any code that reads them before
     * initLayout will get null.
     */
    public VbLabel txtNeSNR;
    public VbLabel txtFeSNR;
    public VbLabel txtNeDecoderStress;
    public VbLabel txtFeDecoderStress;
    public VbLabel txtNeTxAcmProfile;
    public VbLabel txtFeTxAcmProfile;
    public VbLabel txtNeRxAcmProfile;
    public VbLabel txtFeRxAcmProfile;

    // Layout rows holding the SNR, decoder stress and ACM profile fields
    static final int[] nonAcmHideLayoutRowIndices = new int[]
            {
             13, 14, 15, 16,
             17, 18, 19, 20
            };

    // Original row specs of those rows, saved after the layout is built
    static RowSpec[] acmLayoutRowSpecs = new RowSpec[Layout_RFPerf.nonAcmHideLayoutRowIndices.length];

    /**
     * Builds only the outer frame and the button panel. The statistics grid waits for initLayout.
     */
    public Layout_RFPerf() {
        // One growing column and two rows. Row 1 grows and takes Frame1 in initLayout. Row 2 is
        // sized to the button panel.
        setLayout(new FormLayout(new ColumnSpec[]{
                ColumnSpec.decode("default:grow(1.0)"),
            },
            new RowSpec[]{
                RowSpec.decode("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC,
            }));
        // RIGHT alignment keeps the button panel at its preferred width at the right edge instead
        // of stretching it across the window.
        add(getPanel(), new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
    }

    /**
     * Sets up the window, builds formLayout, adds every field, label and tab control to Frame1 and
     * packs the window. Last, it saves the row specs for rows 13 to 20. This order matters: the
     * row specs are read only after the layout exists and has been sized.
     */
    public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("RFPerf");
			setTitle("Performance / RF Statistics");
			getInternalFrame().setMaximizable(false);
			getInternalFrame().setIconifiable(false);
			// With resizing turned off, the size that pack picks at the end is the one the user
			// keeps.
			getInternalFrame().setResizable(false);
			getInternalFrame().setClosable(true);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			// Passes 190 and 160 to the shared positioning helper.
			EM_Support.setFormLocation(this, 190, 160);
			// Setup layout

			Frame1.setVisible(true);
			Frame1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			// Frame1 goes into the growing row 1 cell that the constructor reserved above the
			// buttons.
			add(Frame1, new CellConstraints("1, 1, fill, fill"));

			// Columns: 1 holds the row labels. 4, 6 and 8 hold the left value fields, 11, 13 and
			// 15 the right ones, and gap columns sit between them. Rows: row 1 is an 18dlu strip,
			// row 2 holds the name boxes, and the even rows 4 to 20 hold one statistic each. The
			// odd rows 3 to 21 are gaps.
			formLayout = new FormLayout(new ColumnSpec[] {
		                ColumnSpec.decode("default:grow(0.1)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow(0.5)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow(0.5)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow(0.5)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow(0.5)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		                ColumnSpec.decode("max(38dlu;default):grow(0.5)"),
		                FormFactory.RELATED_GAP_COLSPEC,
		            },
		            new RowSpec[] {
		                RowSpec.decode("18dlu"),
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.RELATED_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.PARAGRAPH_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.PARAGRAPH_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                FormFactory.DEFAULT_ROWSPEC,
		                FormFactory.RELATED_GAP_ROWSPEC,
		            });
			
			// Columns 4, 6, 8 and 11 are grouped, so the layout gives them one common width. That
			// width is the largest any of them needs.
			formLayout.setColumnGroups(new int[][] {{4, 11, 8, 6}});
			// The layout must be set before the add calls below, because their string constraints
			// are read by formLayout.
			Frame1.setLayout(formLayout);

			txt_RightRadioName.setName("txt_RightRadioName");
			// The constraint "11, 2, 5, 1" spans columns 11 through 15 of row 2, which is the
			// whole right value block. The text is aligned to the bottom of the row.
			Frame1.add(txt_RightRadioName, new CellConstraints("11, 2, 5, 1, fill, bottom"));
			txt_RightRadioName.setTabOrder(27);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			txt_LeftRadioName.setName("txt_LeftRadioName");
			// This spans columns 4 through 8 of row 2, matching the left value block.
			Frame1.add(txt_LeftRadioName, new CellConstraints("4, 2, 5, 1, fill, bottom"));
			txt_LeftRadioName.setTabOrder(15);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			// The right-column fields all use one background and follow one pattern. Single values
			// such as the current and fade margin readings span columns 11 to 15. Min, max and
			// average sit in columns 11, 13 and 15, in the same order as the "Min / Max / Avg" row
			// labels.
			txtFeMaxRSL.setName("txtFeMaxRSL");
			txtFeMaxRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeMaxRSL.setBackground(new Color(12648447));
			txtFeMaxRSL.setOutlined(true);
			txtFeMaxRSL.setVisible(true);
			// Row 10 is the RSL triple: minimum in column 11, maximum here in 13 and average in
			// 15.
			Frame1.add(txtFeMaxRSL, new CellConstraints("13, 10, fill, fill"));
			txtFeMinRSL.setName("txtFeMinRSL");
			txtFeMinRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeMinRSL.setBackground(new Color(12648447));
			txtFeMinRSL.setOutlined(true);
			txtFeMinRSL.setVisible(true);
			Frame1.add(txtFeMinRSL, new CellConstraints("11, 10, fill, fill"));
			txtFeAvgRSL.setName("txtFeAvgRSL");
			txtFeAvgRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeAvgRSL.setBackground(new Color(12648447));
			txtFeAvgRSL.setOutlined(true);
			txtFeAvgRSL.setVisible(true);
			Frame1.add(txtFeAvgRSL, new CellConstraints("15, 10, fill, fill"));
			txtFeCurRSL.setName("txtFeCurRSL");
			txtFeCurRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeCurRSL.setBackground(new Color(12648447));
			txtFeCurRSL.setOutlined(true);
			txtFeCurRSL.setVisible(true);
			// Row 8 gets one wide cell for the current RSL.
			Frame1.add(txtFeCurRSL, new CellConstraints("11, 8, 5, 1, fill, fill"));
			txtFeFadeMargin.setName("txtFeFadeMargin");
			txtFeFadeMargin.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeFadeMargin.setBackground(new Color(12648447));
			txtFeFadeMargin.setOutlined(true);
			txtFeFadeMargin.setVisible(true);
			Frame1.add(txtFeFadeMargin, new CellConstraints("11, 12, 5, 1, fill, fill"));
			txtFeMaxTxPwr.setName("txtFeMaxTxPwr");
			txtFeMaxTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeMaxTxPwr.setBackground(new Color(12648447));
			txtFeMaxTxPwr.setOutlined(true);
			txtFeMaxTxPwr.setVisible(true);
			// Row 6 holds the TX power triple, set out like row 10.
			Frame1.add(txtFeMaxTxPwr, new CellConstraints("13, 6, fill, fill"));
			txtFeMinTxPwr.setName("txtFeMinTxPwr");
			txtFeMinTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeMinTxPwr.setBackground(new Color(12648447));
			txtFeMinTxPwr.setOutlined(true);
			txtFeMinTxPwr.setVisible(true);
			Frame1.add(txtFeMinTxPwr, new CellConstraints("11, 6, fill, fill"));
			txtFeAvgTxPwr.setName("txtFeAvgTxPwr");
			txtFeAvgTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeAvgTxPwr.setBackground(new Color(12648447));
			txtFeAvgTxPwr.setOutlined(true);
			txtFeAvgTxPwr.setVisible(true);
			Frame1.add(txtFeAvgTxPwr, new CellConstraints("15, 6, fill, fill"));
			txtFeCurTxPwr.setName("txtFeCurTxPwr");
			txtFeCurTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeCurTxPwr.setBackground(new Color(12648447));
			txtFeCurTxPwr.setOutlined(true);
			txtFeCurTxPwr.setVisible(true);
			Frame1.add(txtFeCurTxPwr, new CellConstraints("11, 4, 5, 1, fill, fill"));
			// The left-column fields mirror the right ones in columns 4, 6 and 8 and share their
			// own background. A row moved on one side must be moved on the other, or the two
			// columns no longer line up.
			txtNeMaxRSL.setName("txtNeMaxRSL");
			txtNeMaxRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeMaxRSL.setBackground(new Color(16777152));
			txtNeMaxRSL.setOutlined(true);
			txtNeMaxRSL.setVisible(true);
			Frame1.add(txtNeMaxRSL, new CellConstraints("6, 10, fill, fill"));
			txtNeMinRSL.setName("txtNeMinRSL");
			txtNeMinRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeMinRSL.setBackground(new Color(16777152));
			txtNeMinRSL.setOutlined(true);
			txtNeMinRSL.setVisible(true);
			Frame1.add(txtNeMinRSL, new CellConstraints("4, 10, fill, fill"));
			txtNeAvgRSL.setName("txtNeAvgRSL");
			txtNeAvgRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeAvgRSL.setBackground(new Color(16777152));
			txtNeAvgRSL.setOutlined(true);
			txtNeAvgRSL.setVisible(true);
			Frame1.add(txtNeAvgRSL, new CellConstraints("8, 10, fill, fill"));
			txtNeCurRSL.setName("txtNeCurRSL");
			txtNeCurRSL.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeCurRSL.setBackground(new Color(16777152));
			txtNeCurRSL.setOutlined(true);
			txtNeCurRSL.setVisible(true);
			Frame1.add(txtNeCurRSL, new CellConstraints("4, 8, 5, 1, fill, fill"));
			txtNeFadeMargin.setName("txtNeFadeMargin");
			txtNeFadeMargin.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeFadeMargin.setBackground(new Color(16777152));
			txtNeFadeMargin.setOutlined(true);
			txtNeFadeMargin.setVisible(true);
			Frame1.add(txtNeFadeMargin, new CellConstraints("4, 12, 5, 1, fill, fill"));
			txtNeMaxTxPwr.setName("txtNeMaxTxPwr");
			txtNeMaxTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeMaxTxPwr.setBackground(new Color(16777152));
			txtNeMaxTxPwr.setOutlined(true);
			txtNeMaxTxPwr.setVisible(true);
			Frame1.add(txtNeMaxTxPwr, new CellConstraints("6, 6, fill, fill"));
			txtNeMinTxPwr.setName("txtNeMinTxPwr");
			txtNeMinTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeMinTxPwr.setBackground(new Color(16777152));
			txtNeMinTxPwr.setOutlined(true);
			txtNeMinTxPwr.setVisible(true);
			Frame1.add(txtNeMinTxPwr, new CellConstraints("4, 6, fill, fill"));
			txtNeAvgTxPwr.setName("txtNeAvgTxPwr");
			txtNeAvgTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeAvgTxPwr.setBackground(new Color(16777152));
			txtNeAvgTxPwr.setOutlined(true);
			txtNeAvgTxPwr.setVisible(true);
			Frame1.add(txtNeAvgTxPwr, new CellConstraints("8, 6, fill, fill"));
			txtNeCurTxPwr.setName("txtNeCurTxPwr");
			txtNeCurTxPwr.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeCurTxPwr.setBackground(new Color(16777152));
			txtNeCurTxPwr.setOutlined(true);
			txtNeCurTxPwr.setVisible(true);
			Frame1.add(txtNeCurTxPwr, new CellConstraints("4, 4, 5, 1, fill, fill"));
			// Each tab control gets four empty panels, so it has tab indices 0 to 3. The setIconAt
			// calls below rely on those four indices.
			tab_Right_Tab0.setName("tab_Right_Tab0");
			tab_Right.addTab("Tab 0", tab_Right_Tab0);
			tab_Right_Tab0.setLayout(null);
			tab_Right_Tab1.setName("tab_Right_Tab1");
			tab_Right.addTab("Tab 1", tab_Right_Tab1);
			tab_Right_Tab1.setLayout(null);
			tab_Right_Tab2.setName("tab_Right_Tab2");
			tab_Right.addTab("Tab 2", tab_Right_Tab2);
			tab_Right_Tab2.setLayout(null);
			tab_Right_Tab3.setName("tab_Right_Tab3");
			tab_Right.addTab("Tab 3", tab_Right_Tab3);
			tab_Right_Tab3.setLayout(null);
			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
			tab_Left_Tab0.setLayout(null);
			tab_Left_Tab1.setName("tab_Left_Tab1");
			tab_Left.addTab("Tab 1", tab_Left_Tab1);
			tab_Left_Tab1.setLayout(null);
			tab_Left_Tab2.setName("tab_Left_Tab2");
			tab_Left.addTab("Tab 2", tab_Left_Tab2);
			tab_Left_Tab2.setLayout(null);
			tab_Left_Tab3.setName("tab_Left_Tab3");
			tab_Left.addTab("Tab 3", tab_Left_Tab3);
			tab_Left_Tab3.setLayout(null);
			// Row labels go in column 1, in the same row as the fields they describe. They are
			// aligned right so they end next to the value cells.
			lblRsl_8.setName("lblRsl_8");
			lblRsl_8.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRsl_8.setText("Fade Margin");
			lblRsl_8.setVisible(true);
			Frame1.add(lblRsl_8, new CellConstraints("1, 12, fill, center"));
			lblRsl_4.setName("lblRsl_4");
			lblRsl_4.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRsl_4.setText("Current RSL");
			lblRsl_4.setVisible(true);
			Frame1.add(lblRsl_4, new CellConstraints("1, 8, fill, center"));
			lblRsl_5.setName("lblRsl_5");
			lblRsl_5.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRsl_5.setText("Min / Max / Avg RSL");
			lblRsl_5.setVisible(true);
			Frame1.add(lblRsl_5, new CellConstraints("1, 10, fill, center"));
			lblRsl_1.setName("lblRsl_1");
			lblRsl_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRsl_1.setText("Min / Max / Avg TX Pwr");
			lblRsl_1.setVisible(true);
			Frame1.add(lblRsl_1, new CellConstraints("1, 6, 1, 1, fill, center"));
			lblRsl_0.setName("lblRsl_0");
			lblRsl_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRsl_0.setText("Current TX Power");
			lblRsl_0.setVisible(true);
			Frame1.add(lblRsl_0, new CellConstraints("1, 4, 1, 1, fill, center"));

			// The labels for the new rows are local JLabels that are never stored. Code can reach
			// them only through Frame1's children.
			JLabel lblSnrdb = new JLabel("SNR (dB)");
			lblSnrdb.setHorizontalAlignment(SwingConstants.RIGHT);
			Frame1.add(lblSnrdb, new CellConstraints("1, 14, fill, center"));

			// Creating the object here replaces the null left by the field declaration. The left
			// copy uses the left-column background and the right copy (346) uses the right-column
			// one.
			txtNeSNR = new VbLabel();
			txtNeSNR.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeSNR.setBackground(new Color(16777152));
			txtNeSNR.setOutlined(true);
			Frame1.add(txtNeSNR, new CellConstraints("4, 14, 5, 1, fill, fill"));
			
			txtFeSNR = new VbLabel();
			txtFeSNR.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeSNR.setBackground(new Color(12648447));
			txtFeSNR.setOutlined(true);
			Frame1.add(txtFeSNR, new CellConstraints("11, 14, 5, 1, fill, fill"));

            JLabel lblDecoderStress = new JLabel("Decoder Stress");
            lblDecoderStress.setHorizontalAlignment(SwingConstants.RIGHT);
            Frame1.add(lblDecoderStress, new CellConstraints("1, 16, fill, center"));

			txtNeDecoderStress = new VbLabel();
			txtNeDecoderStress.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeDecoderStress.setBackground(new Color(16777152));
			txtNeDecoderStress.setOutlined(true);
			Frame1.add(txtNeDecoderStress, new CellConstraints("4, 16, 5, 1, fill, fill"));
			
			txtFeDecoderStress = new VbLabel();
			txtFeDecoderStress.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeDecoderStress.setBackground(new Color(12648447));
			txtFeDecoderStress.setOutlined(true);
			Frame1.add(txtFeDecoderStress, new CellConstraints("11, 16, 5, 1, fill, fill"));
			
			// Rows 18 and 20 finish the block of eight rows (13 to 20) whose specs are saved at
			// the end of initLayout.
			JLabel lblTxAcmProfilemodcap = new JLabel("TX ACM Profile / Mod / Cap");
			lblTxAcmProfilemodcap.setHorizontalAlignment(SwingConstants.RIGHT);
			Frame1.add(lblTxAcmProfilemodcap, new CellConstraints("1, 18, fill, center"));

			txtNeTxAcmProfile = new VbLabel();
			txtNeTxAcmProfile.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeTxAcmProfile.setBackground(new Color(16777152));
			txtNeTxAcmProfile.setOutlined(true);
			Frame1.add(txtNeTxAcmProfile, new CellConstraints("4, 18, 5, 1, fill, fill"));

			txtFeTxAcmProfile = new VbLabel();
			txtFeTxAcmProfile.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeTxAcmProfile.setBackground(new Color(12648447));
			txtFeTxAcmProfile.setOutlined(true);
			Frame1.add(txtFeTxAcmProfile, new CellConstraints("11, 18, 5, 1, fill, fill"));

			JLabel lblRxAcmProfile = new JLabel("RX ACM Profile / Mod / Cap");
			lblRxAcmProfile.setHorizontalAlignment(SwingConstants.RIGHT);
			Frame1.add(lblRxAcmProfile, new CellConstraints("1, 20, fill, center"));

			txtNeRxAcmProfile = new VbLabel();
			txtNeRxAcmProfile.setHorizontalAlignment(SwingConstants.RIGHT);
			txtNeRxAcmProfile.setBackground(new Color(16777152));
			txtNeRxAcmProfile.setOutlined(true);
			Frame1.add(txtNeRxAcmProfile, new CellConstraints("4, 20, 5, 1, fill, fill"));

			txtFeRxAcmProfile = new VbLabel();
			txtFeRxAcmProfile.setHorizontalAlignment(SwingConstants.RIGHT);
			txtFeRxAcmProfile.setBackground(new Color(12648447));
			txtFeRxAcmProfile.setOutlined(true);
			Frame1.add(txtFeRxAcmProfile, new CellConstraints("11, 20, 5, 1, fill, fill"));

			tab_Left.setName("tab_Left");
			// The left tab control spans columns 3 to 9 and rows 1 to 21, enclosing every left
			// value cell. Swing paints later-added children first, so adding the tabs after the
			// fields keeps them drawn behind the fields. The 18dlu row 1 leaves room for the tab
			// headers.
			Frame1.add(tab_Left, new CellConstraints("3, 1, 7, 21, fill, fill"));
			// Only the left tab control gets an explicit selection, tab 1.
			tab_Left.setSelectedIndex(1);
            // The path is built by plain string joining, so getImagesFolder must end with a path
            // separator. One icon instance is shared by all eight tabs.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

            tab_Left.setIconAt(0, img);
            tab_Left.setIconAt(1, img);
            tab_Left.setIconAt(2, img);
            tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);
			tab_Right.setName("tab_Right");
			// This mirrors the left tab control over columns 10 to 16, behind the right value
			// cells.
			Frame1.add(tab_Right, new CellConstraints("10, 1, 7, 21, fill, fill"));

            tab_Right.setIconAt(0, img);
            tab_Right.setIconAt(1, img);
            tab_Right.setIconAt(2, img);
            tab_Right.setIconAt(3, img);
			tab_Right.setVisible(true);
			// end setup layout

		}
		catch (Exception e) {
			// Any exception is logged under the given tag and stops the remaining setup steps. The
			// method then goes on to pack and to the row-spec copy with whatever was built.
			Err.set(e, "frm_RFPerf");
		}
		// This packs to the preferred size of the finished grid and button panel. Because the
		// frame is not resizable, this size is final.
		getInternalFrame().pack();
		
		// This copies formLayout rows 13 to 20, in order, into the shared static array. Row 13 is
		// the paragraph gap above SNR, 14 is SNR, 16 is decoder stress, 18 is TX ACM and 20 is RX
		// ACM, with the odd rows being gaps. Each new call overwrites the array.
		for (int ii=0; ii<nonAcmHideLayoutRowIndices.length; ii++) {
		    acmLayoutRowSpecs[ii] = formLayout.getRowSpec(nonAcmHideLayoutRowIndices[ii]);
		}
	}

	/**
	 * Gives package code a way to run the base class init.
	 */
	void superInit() {
		super.init();
	}

	/**
	 * Builds the button panel on first call and returns the same panel afterwards. The constructor
	 * calls it once, so the buttons are set up before initLayout.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// With GridLayout's default single row, the two buttons sit side by side in cells of
			// equal width, 10 pixels apart, inside a 5-pixel empty border.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(2);
			panel.setLayout(gridLayout);
			cmdReset.setName("cmdReset");
			cmdReset.setText("&Reset");
			// Reset is added first but gets tab order 1, and Close (452) gets 0. Focus order
			// therefore follows these numbers, not the order of the add calls.
			cmdReset.setTabOrder(1);
			cmdReset.setRequestFocusEnabled(false);
			cmdReset.setVisible(true);
			// Both buttons get the same insets, so they keep matching padding inside their equal
			// grid cells.
			cmdReset.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdReset);
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Close");
			cmdCancel.setTabOrder(0);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdCancel);
			cmdCancel.setVisible(true);
		}
		return panel;
	}

	/**
	 * Gives the base class this form's name, the same as the FORM_NAME constant.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}
}
