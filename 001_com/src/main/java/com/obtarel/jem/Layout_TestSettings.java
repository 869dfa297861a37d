/*
 * Builds a status form of small outlined indicator labels for 16 numbered channels on each of two
 * sides, LIM A and LIM B. The channels are grouped into a loopback block with local and remote
 * columns and a BERT block with one column, each with an aggregate indicator, plus a one-indicator
 * control panel, a text box and a close button. The constructor only creates the components and
 * sets the frame size; initLayout must run afterwards to name, style and place them. Placement
 * uses nested JGoodies FormLayout grids: form, then mainPanel, then titled groups, then per-side
 * panels. The public fields let other classes reach each indicator directly.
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
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A form whose layout work is all in initLayout. Every component is a field created by its
 * initializer, so each exists before the constructor body runs, but none is added to any container
 * until initLayout is called.
 */
public class Layout_TestSettings extends MDIChildForm{
    /**
     * Holds the same text that initLayout passes as a literal to setName, so the two agree only
     * while both strings are kept equal.
     */
    public static final String FORM_NAME = "TestSettings";
    /**
     * Second-level container placed in the form's centre cell; its own five-column grid holds the
     * control panel, the loopback group and the BERT group.
     */
    public JPanel mainPanel = new JPanel();
    /**
     * Indicator fields follow one naming scheme: Lim1 or Lim2 picks the side panel, LclLpbk,
     * RemLpbk or Ber picks the column, and the suffix 0 to 15 is the channel index. Fields named
     * Lpbk or Bert with no Lcl, Rem or Ber part are the number captions beside those indicators.
     * Declaration order is irrelevant, because initLayout alone decides the grid cell of each.
     */
    public VbLabel lblLim2LclLpbk_12 = new VbLabel();
    public VbLabel lblLim2LclLpbk_7 = new VbLabel();
    public VbLabel lblLim2RemLpbk_2 = new VbLabel();
    public VbLabel lblLim2Lpbk_1 = new VbLabel();
    public VbLabel lblLim1RemLpbk_14 = new VbLabel();
    public VbLabel lblLim1RemLpbk_8 = new VbLabel();
    public VbLabel lblLim2Ber_2 = new VbLabel();
    public VbLabel lblLim1Ber_1 = new VbLabel();
    public VbLabel lblLim1Bert_12 = new VbLabel();
    public VbLabel lblLim1Bert_6 = new VbLabel();
    /**
     * Titled group holding the aggregate loopback indicator and the two per-side loopback panels;
     * placed in the left column of mainPanel.
     */
    public TitledPanel frmAggLpbk = new TitledPanel();
    public VbLabel lblLim2LclLpbk_11 = new VbLabel();
    public VbLabel lblLim2LclLpbk_6 = new VbLabel();
    public VbLabel lblLim2RemLpbk_1 = new VbLabel();
    public VbLabel lblLim2Lpbk_15 = new VbLabel();
    public VbLabel lblLim2Lpbk_0 = new VbLabel();
    public VbLabel lblLim1RemLpbk_13 = new VbLabel();
    public VbLabel lblLim1RemLpbk_7 = new VbLabel();
    public VbLabel lblLim2Ber_1 = new VbLabel();
    public VbLabel lblLim1Ber_15 = new VbLabel();
    public VbLabel lblLim1Bert_11 = new VbLabel();
    public VbLabel lblLim1Bert_5 = new VbLabel();
    public VbLabel lblLim1Ber_0 = new VbLabel();
    /**
     * The only TextBox on the form. It is added straight to the form rather than to mainPanel, in
     * the narrow row above the main area.
     */
    public TextBox txt_RadioName = new TextBox();
    public VbLabel lblLim2LclLpbk_10 = new VbLabel();
    public VbLabel lblLim2LclLpbk_5 = new VbLabel();
    public VbLabel lblLim2RemLpbk_0 = new VbLabel();
    public VbLabel lblLim2Lpbk_14 = new VbLabel();
    public VbLabel lblLim1RemLpbk_12 = new VbLabel();
    public VbLabel lblLim1RemLpbk_6 = new VbLabel();
    public VbLabel lblLim1Lpbk_9 = new VbLabel();
    public VbLabel lblLim2Ber_0 = new VbLabel();
    public VbLabel lblLim1Ber_14 = new VbLabel();
    public VbLabel lblLim1Bert_10 = new VbLabel();
    public VbLabel lblLim1Bert_4 = new VbLabel();
    /**
     * Single outlined indicator shown beside the "RFU Mute" caption inside frmOduCtrl.
     */
    public VbLabel lblOduCtrl = new VbLabel();
    public VbLabel lblLim2LclLpbk_4 = new VbLabel();
    public VbLabel lblLim2Lpbk_13 = new VbLabel();
    public VbLabel lblLim1RemLpbk_11 = new VbLabel();
    public VbLabel lblLim1RemLpbk_5 = new VbLabel();
    public VbLabel lblLim1Lpbk_8 = new VbLabel();
    public VbLabel lblLim2Bert_9 = new VbLabel();
    public VbLabel lblLim1Ber_13 = new VbLabel();
    public VbLabel lblLim1Bert_3 = new VbLabel();
    public VbLabel lblLim2RemLpbk_15 = new VbLabel();
    public VbLabel lblLim2LclLpbk_3 = new VbLabel();
    public VbLabel lblLim2Lpbk_12 = new VbLabel();
    public VbLabel lblLim1RemLpbk_10 = new VbLabel();
    public VbLabel lblLim1LclLpbk_9 = new VbLabel();
    public VbLabel lblLim1RemLpbk_4 = new VbLabel();
    public VbLabel lblLim1Lpbk_15 = new VbLabel();
    public VbLabel lblLim1Lpbk_7 = new VbLabel();
    public VbLabel lblLim2Bert_8 = new VbLabel();
    public VbLabel lblLim1Ber_12 = new VbLabel();
    public VbLabel lblLim1Bert_2 = new VbLabel();
    /**
     * Titled "LIM A" panel of 16 number captions and 16 BERT indicators, nested in the left
     * grouped column of frmAggBert.
     */
    public TitledPanel frmLim1Bert = new TitledPanel();
    public VbLabel lblLim2RemLpbk_14 = new VbLabel();
    public VbLabel lblLim2LclLpbk_2 = new VbLabel();
    public VbLabel lblLim2Lpbk_11 = new VbLabel();
    public VbLabel lblLim1LclLpbk_8 = new VbLabel();
    public VbLabel lblLim1RemLpbk_3 = new VbLabel();
    public VbLabel lblLim1Lpbk_14 = new VbLabel();
    public VbLabel lblLim1Lpbk_6 = new VbLabel();
    public VbLabel lblLim2Bert_7 = new VbLabel();
    public VbLabel lblLim1Ber_11 = new VbLabel();
    public VbLabel lblLim1Bert_1 = new VbLabel();
    /**
     * Titled "LIM B" panel, built the same way as frmLim1Bert and placed in the right grouped
     * column of frmAggBert.
     */
    public TitledPanel frmLim2Bert = new TitledPanel();
    public VbLabel lblLim2RemLpbk_13 = new VbLabel();
    public VbLabel lblLim2LclLpbk_1 = new VbLabel();
    public VbLabel lblLim2Lpbk_10 = new VbLabel();
    public VbLabel lblLim1LclLpbk_7 = new VbLabel();
    public VbLabel lblLim1RemLpbk_2 = new VbLabel();
    public VbLabel lblLim1Lpbk_13 = new VbLabel();
    public VbLabel lblLim1Lpbk_5 = new VbLabel();
    public VbLabel lblLim2Bert_6 = new VbLabel();
    public VbLabel lblLim1Ber_10 = new VbLabel();
    public VbLabel lblLim1Bert_0 = new VbLabel();
    /**
     * Despite its prefix, this is a VbLabel carrying the fixed caption "Aggregate" next to
     * lblAggLpbk, not an editable field.
     */
    public VbLabel txtAggLpbk = new VbLabel();
    /**
     * Aggregate BERT indicator, drawn right-aligned so it meets the "Aggregate" caption across the
     * two equal columns of frmAggBert.
     */
    public VbLabel lblAggBer = new VbLabel();
    public VbLabel lblLim2RemLpbk_12 = new VbLabel();
    public VbLabel lblLim2LclLpbk_0 = new VbLabel();
    public VbLabel lblLim1LclLpbk_6 = new VbLabel();
    public VbLabel lblLim1RemLpbk_1 = new VbLabel();
    public VbLabel lblLim1Lpbk_12 = new VbLabel();
    public VbLabel lblLim1Lpbk_4 = new VbLabel();
    public VbLabel lblLim2Ber_15 = new VbLabel();
    public VbLabel lblLim2Bert_5 = new VbLabel();
    public VbLabel lblLim2RemLpbk_11 = new VbLabel();
    public VbLabel lblLim1LclLpbk_5 = new VbLabel();
    public VbLabel lblLim1Lpbk_11 = new VbLabel();
    public VbLabel lblLim1Lpbk_3 = new VbLabel();
    public VbLabel lblLim1RemLpbk_0 = new VbLabel();
    public VbLabel lblLim2Ber_14 = new VbLabel();
    public VbLabel lblLim2Bert_4 = new VbLabel();
    /**
     * Panel above the loopback group holding one indicator and its caption side by side in a
     * single row.
     */
    public TitledPanel frmOduCtrl = new TitledPanel();
    /**
     * The only button on the form, labelled "&Close". It is placed below the tab area and receives
     * no listener in this code.
     */
    public CommandButton cmdCancel = new CommandButton();
    public VbLabel lblLim2RemLpbk_10 = new VbLabel();
    public VbLabel lblLim2Lpbk_9 = new VbLabel();
    public VbLabel lblLim1LclLpbk_15 = new VbLabel();
    public VbLabel lblLim1LclLpbk_4 = new VbLabel();
    public VbLabel lblLim1Lpbk_10 = new VbLabel();
    public VbLabel lblLim1Lpbk_2 = new VbLabel();
    public VbLabel lblLim2Ber_13 = new VbLabel();
    public VbLabel lblLim2Bert_3 = new VbLabel();
    public VbLabel lblLim1Ber_9 = new VbLabel();
    /**
     * First of four tab pages of SSTab1; each page is given a null layout and added in index order
     * 0 to 3.
     */
    public VbPanel SSTab1_Tab0 = new VbPanel();
    /**
     * Titled "TX BERT" group holding the aggregate BERT indicator and the LIM A and LIM B BERT
     * panels; placed in the right column of mainPanel.
     */
    public TitledPanel frmAggBert = new TitledPanel();
    public VbLabel lblLim2RemLpbk_9 = new VbLabel();
    public VbLabel lblLim2Lpbk_8 = new VbLabel();
    public VbLabel lblLim1LclLpbk_14 = new VbLabel();
    public VbLabel lblLim1LclLpbk_3 = new VbLabel();
    public VbLabel lblLim1Lpbk_1 = new VbLabel();
    /**
     * Column heading "REM" above the remote loopback indicators of LIM A, placed in column 6 of
     * that panel.
     */
    public VbLabel txtLim1Lpbk_Rem = new VbLabel();
    public VbLabel txtLim1Lpbk_Lcl = new VbLabel();
    public VbLabel lblLim2Ber_12 = new VbLabel();
    public VbLabel lblLim2Ber_9 = new VbLabel();
    public VbLabel lblLim2Bert_15 = new VbLabel();
    public VbLabel lblLim2Bert_2 = new VbLabel();
    public VbLabel lblLim1Ber_8 = new VbLabel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbLabel lblLim2RemLpbk_8 = new VbLabel();
    public VbLabel lblLim2Lpbk_7 = new VbLabel();
    public VbLabel lblLim1LclLpbk_13 = new VbLabel();
    public VbLabel lblLim1LclLpbk_2 = new VbLabel();
    public VbLabel lblLim1Lpbk_0 = new VbLabel();
    public VbLabel lblLim2Ber_11 = new VbLabel();
    public VbLabel lblLim2Ber_8 = new VbLabel();
    public VbLabel lblLim2Bert_14 = new VbLabel();
    public VbLabel lblLim2Bert_1 = new VbLabel();
    public VbLabel lblLim1Ber_7 = new VbLabel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    /**
     * Aggregate loopback indicator, shown right-aligned in the left grouped column of frmAggLpbk
     * with its caption to the right.
     */
    public VbLabel lblAggLpbk = new VbLabel();
    public VbLabel lblLim2RemLpbk_7 = new VbLabel();
    public VbLabel lblLim2Lpbk_6 = new VbLabel();
    public VbLabel lblLim1LclLpbk_12 = new VbLabel();
    public VbLabel lblLim1LclLpbk_1 = new VbLabel();
    public VbLabel lblLim2Ber_10 = new VbLabel();
    public VbLabel lblLim2Ber_7 = new VbLabel();
    public VbLabel lblLim2Bert_13 = new VbLabel();
    public VbLabel lblLim2Bert_0 = new VbLabel();
    public VbLabel lblLim1Ber_6 = new VbLabel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    /**
     * Titled "LIM A" loopback panel. It has a heading row and then 16 rows, each holding a number
     * caption, a local indicator and a remote indicator.
     */
    public TitledPanel frmLim1Lpbk = new TitledPanel();
    public VbLabel lblLim2RemLpbk_6 = new VbLabel();
    public VbLabel lblLim2Lpbk_5 = new VbLabel();
    public VbLabel lblLim1LclLpbk_11 = new VbLabel();
    public VbLabel lblLim1LclLpbk_0 = new VbLabel();
    public VbLabel lblLim2Ber_6 = new VbLabel();
    public VbLabel lblLim2Bert_12 = new VbLabel();
    public VbLabel lblLim1Ber_5 = new VbLabel();
    /**
     * Titled "LIM B" loopback panel, laid out exactly like frmLim1Lpbk.
     */
    public TitledPanel frmLim2Lpbk = new TitledPanel();
    public VbLabel lblLim2LclLpbk_15 = new VbLabel();
    public VbLabel lblLim2RemLpbk_5 = new VbLabel();
    public VbLabel lblLim2Lpbk_4 = new VbLabel();
    public VbLabel lblLim1LclLpbk_10 = new VbLabel();
    public VbLabel lblLim2Ber_5 = new VbLabel();
    public VbLabel lblLim2Bert_11 = new VbLabel();
    public VbLabel lblLim1Ber_4 = new VbLabel();
    public VbLabel lblLim1Bert_15 = new VbLabel();
    public VbLabel lblLim1Bert_9 = new VbLabel();
    /**
     * Caption "RFU Mute" beside lblOduCtrl; it is a label yet also gets tab order 1 in initLayout.
     */
    public VbLabel txtOduCtrl = new VbLabel();
    public VbLabel lblLim2LclLpbk_14 = new VbLabel();
    public VbLabel lblLim2LclLpbk_9 = new VbLabel();
    public VbLabel lblLim2RemLpbk_4 = new VbLabel();
    public VbLabel lblLim2Lpbk_3 = new VbLabel();
    public VbLabel lblLim2Ber_4 = new VbLabel();
    public VbLabel lblLim2Bert_10 = new VbLabel();
    public VbLabel lblLim1Ber_3 = new VbLabel();
    public VbLabel lblLim1Bert_14 = new VbLabel();
    public VbLabel lblLim1Bert_8 = new VbLabel();
    /**
     * Tab control added to the form last, spanning a block of cells that also contains mainPanel
     * and txt_RadioName, so the three share screen area.
     */
    public TabControl SSTab1 = new TabControl();
    /**
     * Fixed caption "Aggregate" to the right of the aggregate BERT indicator lblAggBer.
     */
    public VbLabel txtAggBert = new VbLabel();
    public VbLabel lblLim2LclLpbk_13 = new VbLabel();
    public VbLabel lblLim2LclLpbk_8 = new VbLabel();
    public VbLabel lblLim2RemLpbk_3 = new VbLabel();
    public VbLabel lblLim2Lpbk_2 = new VbLabel();
    /**
     * Column heading "LCL" above the local loopback indicators of LIM B, placed in column 4 of
     * frmLim2Lpbk.
     */
    public VbLabel txtLim2Lpbk_Lcl = new VbLabel();
    public VbLabel txtLim2Lpbk_Rem = new VbLabel();
    public VbLabel lblLim1RemLpbk_15 = new VbLabel();
    public VbLabel lblLim1RemLpbk_9 = new VbLabel();
    public VbLabel lblLim2Ber_3 = new VbLabel();
    public VbLabel lblLim1Ber_2 = new VbLabel();
    public VbLabel lblLim1Bert_13 = new VbLabel();
    public VbLabel lblLim1Bert_7 = new VbLabel();

    /**
     * Sets only the outer size; no component is laid out until initLayout runs.
     */
    public Layout_TestSettings (){
        super();
        // Initial frame size in pixels. The FormLayout set later computes cell sizes inside
        // whatever size the frame has at that time.
        setSize(383, 449);

    }

    /**
     * Configures the frame, installs the form's grid, then builds the tree top-down: mainPanel,
     * text box, button, control panel, BERT group, loopback group and finally the tab control.
     * Each container gets its layout before children are added to it, because the CellConstraints
     * strings are read against that container's FormLayout.
     */
    public void initLayout() {

        // One try block covers the whole build, so a failure at any step stops the remaining
        // steps. Components added before the failure stay in place.
        try {
            // Uses the application-wide icon from EM_Support for the internal frame;
            // getInternalFrame must already return a frame at this point.
            this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            this.setName("TestSettings");
            // Window caption; it is fixed here and not tied to any field.
            this.setTitle("Status - Near End Controls");
            // Removes maximise and minimise buttons, so the size set in the constructor is the one
            // the user sees unless the frame is resized another way.
            this.setMaxButton(false);
            this.setMinButton(false);
            // Scale values are set for the form as given; nothing in this code reads them back.
            this.setScaleHeight((double) 6555);
            this.setScaleWidth((double) 5415);
            // Selects the MDIChildForm tab-order policy. The setTabOrder calls below assign
            // txtOduCtrl 1, cmdCancel 9 and txt_RadioName 177, and no other component gets a tab
            // order here.
            this.setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            // Places the form through EM_Support with the two given coordinates, before the layout
            // is installed.
            EM_Support.setFormLocation(this, 90,133);
            // Form grid of 7 columns by 8 rows. Columns: gap, gap, column 3 at least 150 dialog
            // units, gap, column 5 that takes all extra width, gap, gap. Rows: gap, a 17 dlu row
            // 2, gap, row 4 that takes all extra height, gap, gap, default row 7, narrow gap. The
            // doubled gaps at each edge let the tab control start one gap in from the frame while
            // mainPanel starts one gap inside the tab control.
            this.setLayout(new FormLayout(
                new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC,
                    new ColumnSpec("max(150dlu;default)"),
                    FormFactory.RELATED_GAP_COLSPEC,
                    new ColumnSpec("default:grow(1.0)"),
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC
                },
                new RowSpec[] {
                    FormFactory.RELATED_GAP_ROWSPEC,
                    new RowSpec("17dlu"),
                    FormFactory.RELATED_GAP_ROWSPEC,
                    new RowSpec("default:grow(1.0)"),
                    FormFactory.RELATED_GAP_ROWSPEC,
                    FormFactory.RELATED_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.NARROW_LINE_GAP_ROWSPEC
                }));

            // mainPanel occupies column 3 row 4 and spans three columns (3 to 5). Because column 5
            // and row 4 are the only growing tracks, resizing the frame changes mainPanel's size
            // first.
            mainPanel.setName("mainPanel");
            // Constraint order is column, row, column span, row span, horizontal and vertical
            // alignment. "3, 4, 3, 1" covers columns 3, 4 and 5 in row 4, and fill/fill stretches
            // mainPanel over that whole area.
            add(mainPanel, new CellConstraints("3, 4, 3, 1, fill, fill"));
            FormLayout formLayout;
            // mainPanel grid: gap, column 2, gap, column 4, gap across; rows are a default row 1,
            // a growing row 2 and a trailing gap. No column grows, so the groups keep their
            // preferred widths even when mainPanel is wider; only row 2 stretches, making both
            // groups taller.
            formLayout = new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        new RowSpec("default:grow(1.0)"),
                        FormFactory.RELATED_GAP_ROWSPEC
                    });

            // Must precede the mainPanel.add calls below, since their constraints refer to columns
            // 2 and 4 of this grid.
            mainPanel.setLayout(formLayout);

            txt_RadioName.setName("txt_RadioName");
            // Four-part constraint form: column 5, row 2, fill horizontally, centre vertically.
            // The text box therefore spans the growing column 5 inside the fixed 17 dlu row,
            // overlapping the top strip of the tab control's area.
            add(txt_RadioName, new CellConstraints("5, 2, fill, center"));
            // Highest tab order number given on this form; the lower ones are txtOduCtrl (1) and
            // cmdCancel (9).
            txt_RadioName.setTabOrder(177);
            // Initial text only; nothing in this code replaces it.
            txt_RadioName.setText("Text1");

            txt_RadioName.setVisible(true);
            // A zero-width EmptyBorder replaces the text box's default border, so only its text is
            // drawn.
            txt_RadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

            cmdCancel.setName("cmdCancel");
            // Spans columns 3 to 5 of row 7, below the tab area (rows 2 to 5), and is
            // right-aligned, so the button sits at the right edge of the main area at its
            // preferred width.
            add(cmdCancel, new CellConstraints("3, 7, 3, 1, right, fill"));
            cmdCancel.setText("&Close");
            // Tab order 9 places the button between txtOduCtrl (1) and txt_RadioName (177).
            cmdCancel.setTabOrder(9);

            cmdCancel.setVisible(true);
            // Insets order is top, left, bottom, right: 2 px above and below and 17 px on each
            // side, widening the button without making it taller.
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));

            // OduCtrl
            frmOduCtrl.setName("frmOduCtrl");
            // Column 2, row 1 of mainPanel, left-aligned and filling vertically, so the control
            // panel sits above the loopback group and is only as wide as its contents.
            mainPanel.add(frmOduCtrl, new CellConstraints("2, 1, 1, 1, left, fill"));
            frmOduCtrl.setVisible(true);
            // One-row grid: gap, indicator column 2, gap, caption column 4. There is no trailing
            // gap column, so the caption runs to the panel's right edge.
            frmOduCtrl.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC
                    }));
            
            txtOduCtrl.setName("txtOduCtrl");
            // Caption in column 4, left-aligned so it sits against the gap after the indicator.
            frmOduCtrl.add(txtOduCtrl, new CellConstraints("4, 1, 1, 1, left, fill"));
            // Uses the system menu colour as the label background, the same colour given to every
            // text caption on this form.
            txtOduCtrl.setBackground(SystemColor.menu);
            txtOduCtrl.setTabOrder(1);
            txtOduCtrl.setText("RFU Mute");

            txtOduCtrl.setVisible(true);
            lblOduCtrl.setName("lblOduCtrl");
            // Indicator centred in column 2; its preferred size, not the cell, decides how large
            // it is drawn.
            frmOduCtrl.add(lblOduCtrl, new CellConstraints("2, 1, 1, 1, center, center"));
            // Only a preferred size of 16 by 8 px is set here, unlike the per-channel indicators,
            // which also get the same minimum size.
            lblOduCtrl.setPreferredSize(new Dimension(16, 8));

            // All indicators start in the system inactiveCaptionBorder colour with an outline;
            // this method gives them no other state.
            lblOduCtrl.setBackground(SystemColor.inactiveCaptionBorder);
            lblOduCtrl.setOutlined(true);

            lblOduCtrl.setVisible(true);

            // Agg BERT
            frmAggBert.setName("frmAggBert");
            // Column 4, row 2 of mainPanel, filling its cell, so the BERT group is to the right of
            // the loopback group and stretches as row 2 grows.
            mainPanel.add(frmAggBert, new CellConstraints("4, 2, 1, 1, fill, fill"));
            frmAggBert.setTitle("TX BERT");

            frmAggBert.setVisible(true);

            // The aggregate BERT indicator gets its preferred size before it is named or added.
            // The order does not matter, because a preferred size is only read when the panel is
            // laid out.
            lblAggBer.setPreferredSize(new Dimension(16, 8));

            // BERT group grid: gap, growing column 2, gap, growing column 4. Rows are the
            // aggregate row, a line gap and a growing row for the two LIM panels. Both columns
            // have grow weight 1.0, so extra width is shared equally.
            FormLayout aggBertFormLayout = new FormLayout(
                new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC,
                    new ColumnSpec("default:grow(1.0)"),
                    FormFactory.RELATED_GAP_COLSPEC,
                    new ColumnSpec("default:grow(1.0)")
                },
                new RowSpec[] {
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec("default:grow(1.0)")
                });
            // Groups columns 2 and 4 so they always share one width, the larger of their needs. If
            // LIM A wanted 60 px and LIM B 64 px, both would get 64.
            aggBertFormLayout.setColumnGroups(new int[][] {{2, 4}});
            // Installed only now, so every child below is added after the grouped layout is in
            // place.
            frmAggBert.setLayout(aggBertFormLayout);

            // +Line Bert
            frmLim1Bert.setName("frmLim1Bert");
            // LIM A BERT panel goes in column 2, row 3, under the aggregate row and the line gap,
            // filling its grouped cell.
            frmAggBert.add(frmLim1Bert, new CellConstraints("2, 3, 1, 1, fill, fill"));
            frmLim1Bert.setTitle("LIM A");
            frmLim1Bert.setVisible(true);
            // Gap, number column 2, gap, indicator column 4, gap, with 16 default rows. Channel
            // index k sits in row k+1 with caption k+1; index 0 is in row 1 with caption "1", and
            // index 15 in row 16 with caption "16".
            frmLim1Bert.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC
                    }));

            // Row 1 indicator for channel index 0, added before any number caption; adding order
            // inside the panel does not change position, since each add names its own cell.
            lblLim1Ber_0.setName("lblLim1Ber_0");
            frmLim1Bert.add(lblLim1Ber_0, new CellConstraints("4, 1, 1, 1, center, center"));
            lblLim1Ber_0.setBackground(SystemColor.inactiveCaptionBorder);
            // Outline drawn around the 16 by 8 indicator so it stays visible against a background
            // of the same colour.
            lblLim1Ber_0.setOutlined(true);
            lblLim1Ber_0.setVisible(true);
            // Preferred and minimum size are both 16 by 8 px, so the indicator keeps that size
            // even when the panel is squeezed below its preferred size.
            lblLim1Ber_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_0.setMinimumSize( new Dimension( 16, 8 ) );
            // Number caption for index 0, column 2 row 1, text "1", one more than the field
            // suffix.
            lblLim1Bert_0.setName("lblLim1Bert_0");
            frmLim1Bert.add(lblLim1Bert_0, new CellConstraints("2, 1, 1, 1, center, center"));
            // Value 4 is the alignment given to every number caption and to the LCL and REM
            // headings on this form.
            lblLim1Bert_0.setHorizontalAlignment(4);
            lblLim1Bert_0.setText("1");

            lblLim1Bert_0.setVisible(true);
            // Captions for indices 1 to 15 repeat the pattern down column 2: index k goes in row
            // k+1 with text k+1.
            lblLim1Bert_1.setName("lblLim1Bert_1");
            frmLim1Bert.add(lblLim1Bert_1, new CellConstraints("2, 2, 1, 1, center, center"));
            lblLim1Bert_1.setHorizontalAlignment(4);
            lblLim1Bert_1.setText("2");

            lblLim1Bert_1.setVisible(true);
            lblLim1Bert_2.setName("lblLim1Bert_2");
            frmLim1Bert.add(lblLim1Bert_2, new CellConstraints("2, 3, 1, 1, center, center"));
            lblLim1Bert_2.setHorizontalAlignment(4);
            lblLim1Bert_2.setText("3");

            lblLim1Bert_2.setVisible(true);
            lblLim1Bert_3.setName("lblLim1Bert_3");
            frmLim1Bert.add(lblLim1Bert_3, new CellConstraints("2, 4, 1, 1, center, center"));
            lblLim1Bert_3.setHorizontalAlignment(4);
            lblLim1Bert_3.setText("4");

            lblLim1Bert_3.setVisible(true);
            lblLim1Bert_4.setName("lblLim1Bert_4");
            frmLim1Bert.add(lblLim1Bert_4, new CellConstraints("2, 5, 1, 1, center, center"));
            lblLim1Bert_4.setHorizontalAlignment(4);
            lblLim1Bert_4.setText("5");

            lblLim1Bert_4.setVisible(true);
            lblLim1Bert_5.setName("lblLim1Bert_5");
            frmLim1Bert.add(lblLim1Bert_5, new CellConstraints("2, 6, 1, 1, center, center"));
            lblLim1Bert_5.setHorizontalAlignment(4);
            lblLim1Bert_5.setText("6");

            lblLim1Bert_5.setVisible(true);
            lblLim1Bert_6.setName("lblLim1Bert_6");
            frmLim1Bert.add(lblLim1Bert_6, new CellConstraints("2, 7, 1, 1, center, center"));
            lblLim1Bert_6.setHorizontalAlignment(4);
            lblLim1Bert_6.setText("7");

            lblLim1Bert_6.setVisible(true);
            lblLim1Bert_7.setName("lblLim1Bert_7");
            frmLim1Bert.add(lblLim1Bert_7, new CellConstraints("2, 8, 1, 1, center, center"));
            lblLim1Bert_7.setHorizontalAlignment(4);
            lblLim1Bert_7.setText("8");

            lblLim1Bert_7.setVisible(true);
            lblLim1Bert_8.setName("lblLim1Bert_8");
            frmLim1Bert.add(lblLim1Bert_8, new CellConstraints("2, 9, 1, 1, center, center"));
            lblLim1Bert_8.setHorizontalAlignment(4);
            lblLim1Bert_8.setText("9");

            lblLim1Bert_8.setVisible(true);
            lblLim1Bert_9.setName("lblLim1Bert_9");
            frmLim1Bert.add(lblLim1Bert_9, new CellConstraints("2, 10, 1, 1, center, center"));
            lblLim1Bert_9.setHorizontalAlignment(4);
            lblLim1Bert_9.setText("10");

            lblLim1Bert_9.setVisible(true);
            lblLim1Bert_10.setName("lblLim1Bert_10");
            frmLim1Bert.add(lblLim1Bert_10, new CellConstraints("2, 11, 1, 1, center, center"));
            lblLim1Bert_10.setHorizontalAlignment(4);
            lblLim1Bert_10.setText("11");

            lblLim1Bert_10.setVisible(true);
            lblLim1Bert_11.setName("lblLim1Bert_11");
            frmLim1Bert.add(lblLim1Bert_11, new CellConstraints("2, 12, 1, 1, center, center"));
            lblLim1Bert_11.setHorizontalAlignment(4);
            lblLim1Bert_11.setText("12");

            lblLim1Bert_11.setVisible(true);
            lblLim1Bert_12.setName("lblLim1Bert_12");
            frmLim1Bert.add(lblLim1Bert_12, new CellConstraints("2, 13, 1, 1, center, center"));
            lblLim1Bert_12.setHorizontalAlignment(4);
            lblLim1Bert_12.setText("13");

            lblLim1Bert_12.setVisible(true);
            lblLim1Bert_13.setName("lblLim1Bert_13");
            frmLim1Bert.add(lblLim1Bert_13, new CellConstraints("2, 14, 1, 1, center, center"));
            lblLim1Bert_13.setHorizontalAlignment(4);
            lblLim1Bert_13.setText("14");

            lblLim1Bert_13.setVisible(true);
            lblLim1Bert_14.setName("lblLim1Bert_14");
            frmLim1Bert.add(lblLim1Bert_14, new CellConstraints("2, 15, 1, 1, center, center"));
            lblLim1Bert_14.setHorizontalAlignment(4);
            lblLim1Bert_14.setText("15");

            lblLim1Bert_14.setVisible(true);
            lblLim1Bert_15.setName("lblLim1Bert_15");
            frmLim1Bert.add(lblLim1Bert_15, new CellConstraints("2, 16, 1, 1, center, center"));
            lblLim1Bert_15.setHorizontalAlignment(4);
            lblLim1Bert_15.setText("16");

            lblLim1Bert_15.setVisible(true);
            // Indicators for indices 1 to 15 follow in column 4. For example lblLim1Ber_9 goes in
            // row 10, beside caption "10".
            lblLim1Ber_1.setName("lblLim1Ber_1");
            frmLim1Bert.add(lblLim1Ber_1, new CellConstraints("4, 2, 1, 1, center, center"));
            lblLim1Ber_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_1.setOutlined(true);
            lblLim1Ber_1.setVisible(true);
            lblLim1Ber_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_1.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_2.setName("lblLim1Ber_2");
            frmLim1Bert.add(lblLim1Ber_2, new CellConstraints("4, 3, 1, 1, center, center"));
            lblLim1Ber_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_2.setOutlined(true);
            lblLim1Ber_2.setVisible(true);
            lblLim1Ber_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_2.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_3.setName("lblLim1Ber_3");
            frmLim1Bert.add(lblLim1Ber_3, new CellConstraints("4, 4, 1, 1, center, center"));
            lblLim1Ber_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_3.setOutlined(true);
            lblLim1Ber_3.setVisible(true);
            lblLim1Ber_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_3.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_4.setName("lblLim1Ber_4");
            frmLim1Bert.add(lblLim1Ber_4, new CellConstraints("4, 5, 1, 1, center, center"));
            lblLim1Ber_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_4.setOutlined(true);
            lblLim1Ber_4.setVisible(true);
            lblLim1Ber_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_4.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_5.setName("lblLim1Ber_5");
            frmLim1Bert.add(lblLim1Ber_5, new CellConstraints("4, 6, 1, 1, center, center"));
            lblLim1Ber_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_5.setOutlined(true);
            lblLim1Ber_5.setVisible(true);
            lblLim1Ber_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_5.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_6.setName("lblLim1Ber_6");
            frmLim1Bert.add(lblLim1Ber_6, new CellConstraints("4, 7, 1, 1, center, center"));
            lblLim1Ber_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_6.setOutlined(true);
            lblLim1Ber_6.setVisible(true);
            lblLim1Ber_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_6.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_7.setName("lblLim1Ber_7");
            frmLim1Bert.add(lblLim1Ber_7, new CellConstraints("4, 8, 1, 1, center, center"));
            lblLim1Ber_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_7.setOutlined(true);
            lblLim1Ber_7.setVisible(true);
            lblLim1Ber_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_7.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_8.setName("lblLim1Ber_8");
            frmLim1Bert.add(lblLim1Ber_8, new CellConstraints("4, 9, 1, 1, center, center"));
            lblLim1Ber_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_8.setOutlined(true);
            lblLim1Ber_8.setVisible(true);
            lblLim1Ber_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_8.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_9.setName("lblLim1Ber_9");
            frmLim1Bert.add(lblLim1Ber_9, new CellConstraints("4, 10, 1, 1, center, center"));
            lblLim1Ber_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_9.setOutlined(true);
            lblLim1Ber_9.setVisible(true);
            lblLim1Ber_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_9.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_10.setName("lblLim1Ber_10");
            frmLim1Bert.add(lblLim1Ber_10, new CellConstraints("4, 11, 1, 1, center, center"));
            lblLim1Ber_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_10.setOutlined(true);
            lblLim1Ber_10.setVisible(true);
            lblLim1Ber_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_10.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_11.setName("lblLim1Ber_11");
            frmLim1Bert.add(lblLim1Ber_11, new CellConstraints("4, 12, 1, 1, center, center"));
            lblLim1Ber_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_11.setOutlined(true);
            lblLim1Ber_11.setVisible(true);
            lblLim1Ber_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_11.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_12.setName("lblLim1Ber_12");
            frmLim1Bert.add(lblLim1Ber_12, new CellConstraints("4, 13, 1, 1, center, center"));
            lblLim1Ber_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_12.setOutlined(true);
            lblLim1Ber_12.setVisible(true);
            lblLim1Ber_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_12.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_13.setName("lblLim1Ber_13");
            frmLim1Bert.add(lblLim1Ber_13, new CellConstraints("4, 14, 1, 1, center, center"));
            lblLim1Ber_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_13.setOutlined(true);
            lblLim1Ber_13.setVisible(true);
            lblLim1Ber_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_13.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_14.setName("lblLim1Ber_14");
            frmLim1Bert.add(lblLim1Ber_14, new CellConstraints("4, 15, 1, 1, center, center"));
            lblLim1Ber_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_14.setOutlined(true);
            lblLim1Ber_14.setVisible(true);
            lblLim1Ber_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_14.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1Ber_15.setName("lblLim1Ber_15");
            // Index 15 fills row 16, the last of the 16 rows declared for this panel; adding a
            // 17th channel would require another RowSpec first.
            frmLim1Bert.add(lblLim1Ber_15, new CellConstraints("4, 16, 1, 1, center, center"));
            lblLim1Ber_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1Ber_15.setOutlined(true);
            lblLim1Ber_15.setVisible(true);
            lblLim1Ber_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1Ber_15.setMinimumSize( new Dimension( 16, 8 ) );

            // +Line Bert
            frmLim2Bert.setName("frmLim2Bert");
            // LIM B BERT panel in column 4, row 3 of frmAggBert; the column group keeps it as wide
            // as the LIM A panel.
            frmAggBert.add(frmLim2Bert, new CellConstraints("4, 3, 1, 1, fill, fill"));
            frmLim2Bert.setTitle("LIM B");
            frmLim2Bert.setVisible(true);
            // Same five-column, sixteen-row grid as frmLim1Bert, so the two panels line up row for
            // row.
            frmLim2Bert.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC
                    }));

            // LIM B captions are added before their indicators, the reverse of LIM A's first step;
            // position comes only from the constraints, so the result is the same grid.
            lblLim2Bert_0.setName("lblLim2Bert_0");
            frmLim2Bert.add(lblLim2Bert_0, new CellConstraints("2, 1, 1, 1, center, center"));
            lblLim2Bert_0.setHorizontalAlignment(4);
            lblLim2Bert_0.setText("1");

            lblLim2Bert_0.setVisible(true);
            // Index k again sits in row k+1 with caption k+1; lblLim2Bert_1, for example, is in
            // row 2 showing "2".
            lblLim2Bert_1.setName("lblLim2Bert_1");
            frmLim2Bert.add(lblLim2Bert_1, new CellConstraints("2, 2, 1, 1, center, center"));
            lblLim2Bert_1.setHorizontalAlignment(4);
            lblLim2Bert_1.setText("2");

            lblLim2Bert_1.setVisible(true);
            lblLim2Bert_2.setName("lblLim2Bert_2");
            frmLim2Bert.add(lblLim2Bert_2, new CellConstraints("2, 3, 1, 1, center, center"));
            lblLim2Bert_2.setHorizontalAlignment(4);
            lblLim2Bert_2.setText("3");

            lblLim2Bert_2.setVisible(true);
            lblLim2Bert_3.setName("lblLim2Bert_3");
            frmLim2Bert.add(lblLim2Bert_3, new CellConstraints("2, 4, 1, 1, center, center"));
            lblLim2Bert_3.setHorizontalAlignment(4);
            lblLim2Bert_3.setText("4");

            lblLim2Bert_3.setVisible(true);
            lblLim2Bert_4.setName("lblLim2Bert_4");
            frmLim2Bert.add(lblLim2Bert_4, new CellConstraints("2, 5, 1, 1, center, center"));
            lblLim2Bert_4.setHorizontalAlignment(4);
            lblLim2Bert_4.setText("5");

            lblLim2Bert_4.setVisible(true);
            lblLim2Bert_5.setName("lblLim2Bert_5");
            frmLim2Bert.add(lblLim2Bert_5, new CellConstraints("2, 6, 1, 1, center, center"));
            lblLim2Bert_5.setHorizontalAlignment(4);
            lblLim2Bert_5.setText("6");

            lblLim2Bert_5.setVisible(true);
            lblLim2Bert_6.setName("lblLim2Bert_6");
            frmLim2Bert.add(lblLim2Bert_6, new CellConstraints("2, 7, 1, 1, center, center"));
            lblLim2Bert_6.setHorizontalAlignment(4);
            lblLim2Bert_6.setText("7");

            lblLim2Bert_6.setVisible(true);
            lblLim2Bert_7.setName("lblLim2Bert_7");
            frmLim2Bert.add(lblLim2Bert_7, new CellConstraints("2, 8, 1, 1, center, center"));
            lblLim2Bert_7.setHorizontalAlignment(4);
            lblLim2Bert_7.setText("8");

            lblLim2Bert_7.setVisible(true);
            lblLim2Bert_8.setName("lblLim2Bert_8");
            frmLim2Bert.add(lblLim2Bert_8, new CellConstraints("2, 9, 1, 1, center, center"));
            lblLim2Bert_8.setHorizontalAlignment(4);
            lblLim2Bert_8.setText("9");

            lblLim2Bert_8.setVisible(true);
            lblLim2Bert_9.setName("lblLim2Bert_9");
            frmLim2Bert.add(lblLim2Bert_9, new CellConstraints("2, 10, 1, 1, center, center"));
            lblLim2Bert_9.setHorizontalAlignment(4);
            lblLim2Bert_9.setText("10");

            lblLim2Bert_9.setVisible(true);
            lblLim2Bert_10.setName("lblLim2Bert_10");
            frmLim2Bert.add(lblLim2Bert_10, new CellConstraints("2, 11, 1, 1, center, center"));
            lblLim2Bert_10.setHorizontalAlignment(4);
            lblLim2Bert_10.setText("11");

            lblLim2Bert_10.setVisible(true);
            lblLim2Bert_11.setName("lblLim2Bert_11");
            frmLim2Bert.add(lblLim2Bert_11, new CellConstraints("2, 12, 1, 1, center, center"));
            lblLim2Bert_11.setHorizontalAlignment(4);
            lblLim2Bert_11.setText("12");

            lblLim2Bert_11.setVisible(true);
            lblLim2Bert_12.setName("lblLim2Bert_12");
            frmLim2Bert.add(lblLim2Bert_12, new CellConstraints("2, 13, 1, 1, center, center"));
            lblLim2Bert_12.setHorizontalAlignment(4);
            lblLim2Bert_12.setText("13");

            lblLim2Bert_12.setVisible(true);
            lblLim2Bert_13.setName("lblLim2Bert_13");
            frmLim2Bert.add(lblLim2Bert_13, new CellConstraints("2, 14, 1, 1, center, center"));
            lblLim2Bert_13.setHorizontalAlignment(4);
            lblLim2Bert_13.setText("14");

            lblLim2Bert_13.setVisible(true);
            lblLim2Bert_14.setName("lblLim2Bert_14");
            frmLim2Bert.add(lblLim2Bert_14, new CellConstraints("2, 15, 1, 1, center, center"));
            lblLim2Bert_14.setHorizontalAlignment(4);
            lblLim2Bert_14.setText("15");

            lblLim2Bert_14.setVisible(true);
            lblLim2Bert_15.setName("lblLim2Bert_15");
            frmLim2Bert.add(lblLim2Bert_15, new CellConstraints("2, 16, 1, 1, center, center"));
            lblLim2Bert_15.setHorizontalAlignment(4);
            lblLim2Bert_15.setText("16");

            lblLim2Bert_15.setVisible(true);
            // LIM B indicators start here in column 4, index k in row k+1, each sized and styled
            // like the LIM A ones.
            lblLim2Ber_0.setName("lblLim2Ber_0");
            frmLim2Bert.add(lblLim2Ber_0, new CellConstraints("4, 1, 1, 1, center, center"));
            lblLim2Ber_0.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_0.setOutlined(true);
            lblLim2Ber_0.setVisible(true);
            lblLim2Ber_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_0.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_1.setName("lblLim2Ber_1");
            frmLim2Bert.add(lblLim2Ber_1, new CellConstraints("4, 2, 1, 1, center, center"));
            lblLim2Ber_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_1.setOutlined(true);
            lblLim2Ber_1.setVisible(true);
            lblLim2Ber_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_1.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_2.setName("lblLim2Ber_2");
            frmLim2Bert.add(lblLim2Ber_2, new CellConstraints("4, 3, 1, 1, center, center"));
            lblLim2Ber_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_2.setOutlined(true);
            lblLim2Ber_2.setVisible(true);
            lblLim2Ber_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_2.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_3.setName("lblLim2Ber_3");
            frmLim2Bert.add(lblLim2Ber_3, new CellConstraints("4, 4, 1, 1, center, center"));
            lblLim2Ber_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_3.setOutlined(true);
            lblLim2Ber_3.setVisible(true);
            lblLim2Ber_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_3.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_4.setName("lblLim2Ber_4");
            frmLim2Bert.add(lblLim2Ber_4, new CellConstraints("4, 5, 1, 1, center, center"));
            lblLim2Ber_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_4.setOutlined(true);
            lblLim2Ber_4.setVisible(true);
            lblLim2Ber_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_4.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_5.setName("lblLim2Ber_5");
            frmLim2Bert.add(lblLim2Ber_5, new CellConstraints("4, 6, 1, 1, center, center"));
            lblLim2Ber_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_5.setOutlined(true);
            lblLim2Ber_5.setVisible(true);
            lblLim2Ber_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_5.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_6.setName("lblLim2Ber_6");
            frmLim2Bert.add(lblLim2Ber_6, new CellConstraints("4, 7, 1, 1, center, center"));
            lblLim2Ber_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_6.setOutlined(true);
            lblLim2Ber_6.setVisible(true);
            lblLim2Ber_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_6.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_7.setName("lblLim2Ber_7");
            frmLim2Bert.add(lblLim2Ber_7, new CellConstraints("4, 8, 1, 1, center, center"));
            lblLim2Ber_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_7.setOutlined(true);
            lblLim2Ber_7.setVisible(true);
            lblLim2Ber_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_7.setMinimumSize( new Dimension( 16, 8 ) );
            // Index 8 goes in row 9, beside the caption "9" added by lblLim2Bert_8.
            lblLim2Ber_8.setName("lblLim2Ber_8");
            frmLim2Bert.add(lblLim2Ber_8, new CellConstraints("4, 9, 1, 1, center, center"));
            lblLim2Ber_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_8.setOutlined(true);
            lblLim2Ber_8.setVisible(true);
            lblLim2Ber_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_8.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_9.setName("lblLim2Ber_9");
            frmLim2Bert.add(lblLim2Ber_9, new CellConstraints("4, 10, 1, 1, center, center"));
            lblLim2Ber_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_9.setOutlined(true);
            lblLim2Ber_9.setVisible(true);
            lblLim2Ber_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_9.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_10.setName("lblLim2Ber_10");
            frmLim2Bert.add(lblLim2Ber_10, new CellConstraints("4, 11, 1, 1, center, center"));
            lblLim2Ber_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_10.setOutlined(true);
            lblLim2Ber_10.setVisible(true);
            lblLim2Ber_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_10.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_11.setName("lblLim2Ber_11");
            frmLim2Bert.add(lblLim2Ber_11, new CellConstraints("4, 12, 1, 1, center, center"));
            lblLim2Ber_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_11.setOutlined(true);
            lblLim2Ber_11.setVisible(true);
            lblLim2Ber_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_11.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_12.setName("lblLim2Ber_12");
            frmLim2Bert.add(lblLim2Ber_12, new CellConstraints("4, 13, 1, 1, center, center"));
            lblLim2Ber_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_12.setOutlined(true);
            lblLim2Ber_12.setVisible(true);
            lblLim2Ber_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_12.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_13.setName("lblLim2Ber_13");
            frmLim2Bert.add(lblLim2Ber_13, new CellConstraints("4, 14, 1, 1, center, center"));
            lblLim2Ber_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_13.setOutlined(true);
            lblLim2Ber_13.setVisible(true);
            lblLim2Ber_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_13.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_14.setName("lblLim2Ber_14");
            frmLim2Bert.add(lblLim2Ber_14, new CellConstraints("4, 15, 1, 1, center, center"));
            lblLim2Ber_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_14.setOutlined(true);
            lblLim2Ber_14.setVisible(true);
            lblLim2Ber_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_14.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2Ber_15.setName("lblLim2Ber_15");
            // Index 15 takes the last declared row, 16.
            frmLim2Bert.add(lblLim2Ber_15, new CellConstraints("4, 16, 1, 1, center, center"));
            lblLim2Ber_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2Ber_15.setOutlined(true);
            lblLim2Ber_15.setVisible(true);
            lblLim2Ber_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2Ber_15.setMinimumSize( new Dimension( 16, 8 ) );


            txtAggBert.setName("txtAggBert");
            // Caption in column 4, row 1, aligned left and top, so it hugs the inner edge of the
            // right grouped column.
            frmAggBert.add(txtAggBert, new CellConstraints("4, 1, 1, 1, left, top"));
            txtAggBert.setBackground(SystemColor.menu);
            txtAggBert.setText("Aggregate");

            txtAggBert.setVisible(true);
            lblAggBer.setName("lblAggBer");
            // Right-aligned in column 2 so the indicator sits against the gap that separates it
            // from its caption across the equal-width columns.
            frmAggBert.add(lblAggBer, new CellConstraints("2, 1, 1, 1, right, center"));
            lblAggBer.setBackground(SystemColor.inactiveCaptionBorder);
            // Unlike the per-channel indicators, the aggregate one gets a preferred size (set
            // earlier) but no minimum size.
            lblAggBer.setOutlined(true);
            lblAggBer.setVisible(true);


            // Agg - Loops
            frmAggLpbk.setName("frmAggLpbk");
            // Column 2, row 2 of mainPanel, filling the cell, directly below the control panel in
            // column 2, row 1.
            mainPanel.add(frmAggLpbk, new CellConstraints("2, 2, 1, 1, fill, fill"));
            frmAggLpbk.setTitle("Loopbacks");

            frmAggLpbk.setVisible(true);
            // Loopback group grid: gap, column 2, gap, column 4, gap. Unlike the BERT group, its
            // columns do not grow, so the LIM panels keep their preferred width. Rows are the
            // aggregate row, a line gap and a growing row.
            FormLayout aggFormLayout = new FormLayout(
                new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC
                },
                new RowSpec[] {
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec("default:grow(1.0)")
                });

            // Same grouping as in the BERT group: the LIM A and LIM B loopback panels share the
            // width of the wider of the two.
            aggFormLayout.setColumnGroups(new int[][] {{2, 4}});
            frmAggLpbk.setLayout(aggFormLayout);

            // + Line Loops
            frmLim1Lpbk.setName("frmLim1Lpbk");
            // LIM A loopback panel in column 2, row 3, under the aggregate caption row.
            frmAggLpbk.add(frmLim1Lpbk, new CellConstraints("2, 3, 1, 1, fill, fill"));
            frmLim1Lpbk.setTitle("LIM A");
            frmLim1Lpbk.setVisible(true);
            // Seven columns: gap, number column 2, label-to-component gap, LCL column 4, gap, REM
            // column 6, gap. Seventeen rows: row 1 carries the LCL/REM headings, so channel index
            // k lands in row k+2. For example, index 0 is in row 2 and index 15 in row 17.
            frmLim1Lpbk.setLayout(new FormLayout(
                new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC
                },
                new RowSpec[] {
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC
                }));

            // Heading "LCL" in column 4, row 1, above the local indicators. The setName text here
            // is also the name given to the REM heading below.
            txtLim1Lpbk_Lcl.setName("txtLim1Lpbk_1");
            frmLim1Lpbk.add(txtLim1Lpbk_Lcl, new CellConstraints("4, 1, 1, 1, center, center"));
            txtLim1Lpbk_Lcl.setHorizontalAlignment(4);
            txtLim1Lpbk_Lcl.setBackground(SystemColor.menu);
            txtLim1Lpbk_Lcl.setText("LCL");

            txtLim1Lpbk_Lcl.setVisible(true);
            txtLim1Lpbk_Rem.setName("txtLim1Lpbk_1");
            // Heading "REM" in column 6, row 1, above the remote indicators.
            frmLim1Lpbk.add(txtLim1Lpbk_Rem, new CellConstraints("6, 1, 1, 1, center, center"));
            txtLim1Lpbk_Rem.setHorizontalAlignment(4);
            txtLim1Lpbk_Rem.setBackground(SystemColor.menu);
            txtLim1Lpbk_Rem.setText("REM");

            txtLim1Lpbk_Rem.setVisible(true);
            // Local indicator for index 0 in column 4, row 2, the first row below the headings.
            lblLim1LclLpbk_0.setName("lblLim1LclLpbk_0");
            frmLim1Lpbk.add(lblLim1LclLpbk_0, new CellConstraints("4, 2, 1, 1, center, center"));
            lblLim1LclLpbk_0.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_0.setOutlined(true);
            lblLim1LclLpbk_0.setVisible(true);
            lblLim1LclLpbk_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_0.setMinimumSize( new Dimension( 16, 8 ) );
            // Remote indicator for index 0 in column 6 of the same row 2, so each row reads
            // number, local, remote.
            lblLim1RemLpbk_0.setName("lblLim1RemLpbk_0");
            frmLim1Lpbk.add(lblLim1RemLpbk_0, new CellConstraints("6, 2, 1, 1, center, center"));
            lblLim1RemLpbk_0.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_0.setOutlined(true);
            lblLim1RemLpbk_0.setVisible(true);
            lblLim1RemLpbk_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_0.setMinimumSize( new Dimension( 16, 8 ) );
            // Caption for index 0 in column 2, row 2, with text "1". Captions here are shifted
            // down one row compared with the BERT panels because of the heading row.
            lblLim1Lpbk_0.setName("lblLim1Lpbk_0");
            frmLim1Lpbk.add(lblLim1Lpbk_0, new CellConstraints("2, 2, 1, 1, center, center"));
            lblLim1Lpbk_0.setHorizontalAlignment(4);
            lblLim1Lpbk_0.setText("1");

            lblLim1Lpbk_0.setVisible(true);
            // Captions continue down column 2: index k in row k+2 with text k+1, so lblLim1Lpbk_9
            // is in row 11 showing "10".
            lblLim1Lpbk_1.setName("lblLim1Lpbk_1");
            frmLim1Lpbk.add(lblLim1Lpbk_1, new CellConstraints("2, 3, 1, 1, center, center"));
            lblLim1Lpbk_1.setHorizontalAlignment(4);
            lblLim1Lpbk_1.setText("2");

            lblLim1Lpbk_1.setVisible(true);
            lblLim1Lpbk_2.setName("lblLim1Lpbk_2");
            frmLim1Lpbk.add(lblLim1Lpbk_2, new CellConstraints("2, 4, 1, 1, center, center"));
            lblLim1Lpbk_2.setHorizontalAlignment(4);
            lblLim1Lpbk_2.setText("3");

            lblLim1Lpbk_2.setVisible(true);
            lblLim1Lpbk_3.setName("lblLim1Lpbk_3");
            frmLim1Lpbk.add(lblLim1Lpbk_3, new CellConstraints("2, 5, 1, 1, center, center"));
            lblLim1Lpbk_3.setHorizontalAlignment(4);
            lblLim1Lpbk_3.setText("4");

            lblLim1Lpbk_3.setVisible(true);
            lblLim1Lpbk_4.setName("lblLim1Lpbk_4");
            frmLim1Lpbk.add(lblLim1Lpbk_4, new CellConstraints("2, 6, 1, 1, center, center"));
            lblLim1Lpbk_4.setHorizontalAlignment(4);
            lblLim1Lpbk_4.setText("5");

            lblLim1Lpbk_4.setVisible(true);
            lblLim1Lpbk_5.setName("lblLim1Lpbk_5");
            frmLim1Lpbk.add(lblLim1Lpbk_5, new CellConstraints("2, 7, 1, 1, center, center"));
            lblLim1Lpbk_5.setHorizontalAlignment(4);
            lblLim1Lpbk_5.setText("6");

            lblLim1Lpbk_5.setVisible(true);
            lblLim1Lpbk_6.setName("lblLim1Lpbk_6");
            frmLim1Lpbk.add(lblLim1Lpbk_6, new CellConstraints("2, 8, 1, 1, center, center"));
            lblLim1Lpbk_6.setHorizontalAlignment(4);
            lblLim1Lpbk_6.setText("7");

            lblLim1Lpbk_6.setVisible(true);
            lblLim1Lpbk_7.setName("lblLim1Lpbk_7");
            frmLim1Lpbk.add(lblLim1Lpbk_7, new CellConstraints("2, 9, 1, 1, center, center"));
            lblLim1Lpbk_7.setHorizontalAlignment(4);
            lblLim1Lpbk_7.setText("8");

            lblLim1Lpbk_7.setVisible(true);
            lblLim1Lpbk_8.setName("lblLim1Lpbk_8");
            frmLim1Lpbk.add(lblLim1Lpbk_8, new CellConstraints("2, 10, 1, 1, center, center"));
            lblLim1Lpbk_8.setHorizontalAlignment(4);
            lblLim1Lpbk_8.setText("9");

            lblLim1Lpbk_8.setVisible(true);
            lblLim1Lpbk_9.setName("lblLim1Lpbk_9");
            frmLim1Lpbk.add(lblLim1Lpbk_9, new CellConstraints("2, 11, 1, 1, center, center"));
            lblLim1Lpbk_9.setHorizontalAlignment(4);
            lblLim1Lpbk_9.setText("10");

            lblLim1Lpbk_9.setVisible(true);
            lblLim1Lpbk_10.setName("lblLim1Lpbk_10");
            frmLim1Lpbk.add(lblLim1Lpbk_10, new CellConstraints("2, 12, 1, 1, center, center"));
            lblLim1Lpbk_10.setHorizontalAlignment(4);
            lblLim1Lpbk_10.setText("11");

            lblLim1Lpbk_10.setVisible(true);
            lblLim1Lpbk_11.setName("lblLim1Lpbk_11");
            frmLim1Lpbk.add(lblLim1Lpbk_11, new CellConstraints("2, 13, 1, 1, center, center"));
            lblLim1Lpbk_11.setHorizontalAlignment(4);
            lblLim1Lpbk_11.setText("12");

            lblLim1Lpbk_11.setVisible(true);
            lblLim1Lpbk_12.setName("lblLim1Lpbk_12");
            frmLim1Lpbk.add(lblLim1Lpbk_12, new CellConstraints("2, 14, 1, 1, center, center"));
            lblLim1Lpbk_12.setHorizontalAlignment(4);
            lblLim1Lpbk_12.setText("13");

            lblLim1Lpbk_12.setVisible(true);
            lblLim1Lpbk_13.setName("lblLim1Lpbk_13");
            frmLim1Lpbk.add(lblLim1Lpbk_13, new CellConstraints("2, 15, 1, 1, center, center"));
            lblLim1Lpbk_13.setHorizontalAlignment(4);
            lblLim1Lpbk_13.setText("14");

            lblLim1Lpbk_13.setVisible(true);
            lblLim1Lpbk_14.setName("lblLim1Lpbk_14");
            frmLim1Lpbk.add(lblLim1Lpbk_14, new CellConstraints("2, 16, 1, 1, center, center"));
            lblLim1Lpbk_14.setHorizontalAlignment(4);
            lblLim1Lpbk_14.setText("15");

            lblLim1Lpbk_14.setVisible(true);
            lblLim1Lpbk_15.setName("lblLim1Lpbk_15");
            frmLim1Lpbk.add(lblLim1Lpbk_15, new CellConstraints("2, 17, 1, 1, center, center"));
            lblLim1Lpbk_15.setHorizontalAlignment(4);
            lblLim1Lpbk_15.setText("16");

            lblLim1Lpbk_15.setVisible(true);
            // For indices 1 to 15 the remote indicator is added before the local one; each still
            // goes to its own column (6 or 4) in row k+2.
            lblLim1RemLpbk_1.setName("lblLim1RemLpbk_1");
            frmLim1Lpbk.add(lblLim1RemLpbk_1, new CellConstraints("6, 3, 1, 1, center, center"));
            lblLim1RemLpbk_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_1.setOutlined(true);
            lblLim1RemLpbk_1.setVisible(true);
            lblLim1RemLpbk_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_1.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_1.setName("lblLim1LclLpbk_1");
            frmLim1Lpbk.add(lblLim1LclLpbk_1, new CellConstraints("4, 3, 1, 1, center, center"));
            lblLim1LclLpbk_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_1.setOutlined(true);
            lblLim1LclLpbk_1.setVisible(true);
            lblLim1LclLpbk_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_1.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_2.setName("lblLim1RemLpbk_2");
            frmLim1Lpbk.add(lblLim1RemLpbk_2, new CellConstraints("6, 4, 1, 1, center, center"));
            lblLim1RemLpbk_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_2.setOutlined(true);
            lblLim1RemLpbk_2.setVisible(true);
            lblLim1RemLpbk_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_2.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_2.setName("lblLim1LclLpbk_2");
            frmLim1Lpbk.add(lblLim1LclLpbk_2, new CellConstraints("4, 4, 1, 1, center, center"));
            lblLim1LclLpbk_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_2.setOutlined(true);
            lblLim1LclLpbk_2.setVisible(true);
            lblLim1LclLpbk_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_2.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_3.setName("lblLim1RemLpbk_3");
            frmLim1Lpbk.add(lblLim1RemLpbk_3, new CellConstraints("6, 5, 1, 1, center, center"));
            lblLim1RemLpbk_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_3.setOutlined(true);
            lblLim1RemLpbk_3.setVisible(true);
            lblLim1RemLpbk_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_3.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_3.setName("lblLim1LclLpbk_3");
            frmLim1Lpbk.add(lblLim1LclLpbk_3, new CellConstraints("4, 5, 1, 1, center, center"));
            lblLim1LclLpbk_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_3.setOutlined(true);
            lblLim1LclLpbk_3.setVisible(true);
            lblLim1LclLpbk_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_3.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_4.setName("lblLim1RemLpbk_4");
            frmLim1Lpbk.add(lblLim1RemLpbk_4, new CellConstraints("6, 6, 1, 1, center, center"));
            lblLim1RemLpbk_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_4.setOutlined(true);
            lblLim1RemLpbk_4.setVisible(true);
            lblLim1RemLpbk_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_4.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_4.setName("lblLim1LclLpbk_4");
            frmLim1Lpbk.add(lblLim1LclLpbk_4, new CellConstraints("4, 6, 1, 1, center, center"));
            lblLim1LclLpbk_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_4.setOutlined(true);
            lblLim1LclLpbk_4.setVisible(true);
            lblLim1LclLpbk_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_4.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_5.setName("lblLim1RemLpbk_5");
            frmLim1Lpbk.add(lblLim1RemLpbk_5, new CellConstraints("6, 7, 1, 1, center, center"));
            lblLim1RemLpbk_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_5.setOutlined(true);
            lblLim1RemLpbk_5.setVisible(true);
            lblLim1RemLpbk_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_5.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_5.setName("lblLim1LclLpbk_5");
            frmLim1Lpbk.add(lblLim1LclLpbk_5, new CellConstraints("4, 7, 1, 1, center, center"));
            lblLim1LclLpbk_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_5.setOutlined(true);
            lblLim1LclLpbk_5.setVisible(true);
            lblLim1LclLpbk_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_5.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_6.setName("lblLim1RemLpbk_6");
            frmLim1Lpbk.add(lblLim1RemLpbk_6, new CellConstraints("6, 8, 1, 1, center, center"));
            lblLim1RemLpbk_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_6.setOutlined(true);
            lblLim1RemLpbk_6.setVisible(true);
            lblLim1RemLpbk_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_6.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_6.setName("lblLim1LclLpbk_6");
            frmLim1Lpbk.add(lblLim1LclLpbk_6, new CellConstraints("4, 8, 1, 1, center, center"));
            lblLim1LclLpbk_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_6.setOutlined(true);
            lblLim1LclLpbk_6.setVisible(true);
            lblLim1LclLpbk_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_6.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_7.setName("lblLim1RemLpbk_7");
            frmLim1Lpbk.add(lblLim1RemLpbk_7, new CellConstraints("6, 9, 1, 1, center, center"));
            lblLim1RemLpbk_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_7.setOutlined(true);
            lblLim1RemLpbk_7.setVisible(true);
            lblLim1RemLpbk_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_7.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_7.setName("lblLim1LclLpbk_7");
            frmLim1Lpbk.add(lblLim1LclLpbk_7, new CellConstraints("4, 9, 1, 1, center, center"));
            lblLim1LclLpbk_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_7.setOutlined(true);
            lblLim1LclLpbk_7.setVisible(true);
            lblLim1LclLpbk_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_7.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_8.setName("lblLim1RemLpbk_8");
            frmLim1Lpbk.add(lblLim1RemLpbk_8, new CellConstraints("6, 10, 1, 1, center, center"));
            lblLim1RemLpbk_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_8.setOutlined(true);
            lblLim1RemLpbk_8.setVisible(true);
            lblLim1RemLpbk_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_8.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_8.setName("lblLim1LclLpbk_8");
            frmLim1Lpbk.add(lblLim1LclLpbk_8, new CellConstraints("4, 10, 1, 1, center, center"));
            lblLim1LclLpbk_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_8.setOutlined(true);
            lblLim1LclLpbk_8.setVisible(true);
            lblLim1LclLpbk_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_8.setMinimumSize( new Dimension( 16, 8 ) );

            // Index 9 pairs lblLim1RemLpbk_9 and lblLim1LclLpbk_9 in row 11, beside caption "10".
            lblLim1RemLpbk_9.setName("lblLim1RemLpbk_9");
            frmLim1Lpbk.add(lblLim1RemLpbk_9, new CellConstraints("6, 11, 1, 1, center, center"));
            lblLim1RemLpbk_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_9.setOutlined(true);
            lblLim1RemLpbk_9.setVisible(true);
            lblLim1RemLpbk_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_9.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_9.setName("lblLim1LclLpbk_9");
            frmLim1Lpbk.add(lblLim1LclLpbk_9, new CellConstraints("4, 11, 1, 1, center, center"));
            lblLim1LclLpbk_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_9.setOutlined(true);
            lblLim1LclLpbk_9.setVisible(true);
            lblLim1LclLpbk_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_9.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_10.setName("lblLim1RemLpbk_10");
            frmLim1Lpbk.add(lblLim1RemLpbk_10, new CellConstraints("6, 12, 1, 1, center, center"));
            lblLim1RemLpbk_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_10.setOutlined(true);
            lblLim1RemLpbk_10.setVisible(true);
            lblLim1RemLpbk_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_10.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_10.setName("lblLim1LclLpbk_10");
            frmLim1Lpbk.add(lblLim1LclLpbk_10, new CellConstraints("4, 12, 1, 1, center, center"));
            lblLim1LclLpbk_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_10.setOutlined(true);
            lblLim1LclLpbk_10.setVisible(true);
            lblLim1LclLpbk_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_10.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_11.setName("lblLim1RemLpbk_11");
            frmLim1Lpbk.add(lblLim1RemLpbk_11, new CellConstraints("6, 13, 1, 1, center, center"));
            lblLim1RemLpbk_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_11.setOutlined(true);
            lblLim1RemLpbk_11.setVisible(true);
            lblLim1RemLpbk_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_11.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_11.setName("lblLim1LclLpbk_11");
            frmLim1Lpbk.add(lblLim1LclLpbk_11, new CellConstraints("4, 13, 1, 1, center, center"));
            lblLim1LclLpbk_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_11.setOutlined(true);
            lblLim1LclLpbk_11.setVisible(true);
            lblLim1LclLpbk_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_11.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_12.setName("lblLim1RemLpbk_12");
            frmLim1Lpbk.add(lblLim1RemLpbk_12, new CellConstraints("6, 14, 1, 1, center, center"));
            lblLim1RemLpbk_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_12.setOutlined(true);
            lblLim1RemLpbk_12.setVisible(true);
            lblLim1RemLpbk_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_12.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_12.setName("lblLim1LclLpbk_12");
            frmLim1Lpbk.add(lblLim1LclLpbk_12, new CellConstraints("4, 14, 1, 1, center, center"));
            lblLim1LclLpbk_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_12.setOutlined(true);
            lblLim1LclLpbk_12.setVisible(true);
            lblLim1LclLpbk_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_12.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_13.setName("lblLim1RemLpbk_13");
            frmLim1Lpbk.add(lblLim1RemLpbk_13, new CellConstraints("6, 15, 1, 1, center, center"));
            lblLim1RemLpbk_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_13.setOutlined(true);
            lblLim1RemLpbk_13.setVisible(true);
            lblLim1RemLpbk_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_13.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_13.setName("lblLim1LclLpbk_13");
            frmLim1Lpbk.add(lblLim1LclLpbk_13, new CellConstraints("4, 15, 1, 1, center, center"));
            lblLim1LclLpbk_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_13.setOutlined(true);
            lblLim1LclLpbk_13.setVisible(true);
            lblLim1LclLpbk_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_13.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim1RemLpbk_14.setName("lblLim1RemLpbk_14");
            frmLim1Lpbk.add(lblLim1RemLpbk_14, new CellConstraints("6, 16, 1, 1, center, center"));
            lblLim1RemLpbk_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_14.setOutlined(true);
            lblLim1RemLpbk_14.setVisible(true);
            lblLim1RemLpbk_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_14.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_14.setName("lblLim1LclLpbk_14");
            frmLim1Lpbk.add(lblLim1LclLpbk_14, new CellConstraints("4, 16, 1, 1, center, center"));
            lblLim1LclLpbk_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_14.setOutlined(true);
            lblLim1LclLpbk_14.setVisible(true);
            lblLim1LclLpbk_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_14.setMinimumSize( new Dimension( 16, 8 ) );

            // Index 15 uses row 17, the last of the 17 declared rows.
            lblLim1RemLpbk_15.setName("lblLim1RemLpbk_15");
            frmLim1Lpbk.add(lblLim1RemLpbk_15, new CellConstraints("6, 17, 1, 1, center, center"));

            lblLim1RemLpbk_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1RemLpbk_15.setOutlined(true);
            lblLim1RemLpbk_15.setVisible(true);
            lblLim1RemLpbk_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1RemLpbk_15.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim1LclLpbk_15.setName("lblLim1LclLpbk_15");
            frmLim1Lpbk.add(lblLim1LclLpbk_15, new CellConstraints("4, 17, 1, 1, center, center"));
            lblLim1LclLpbk_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim1LclLpbk_15.setOutlined(true);
            lblLim1LclLpbk_15.setVisible(true);
            lblLim1LclLpbk_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim1LclLpbk_15.setMinimumSize( new Dimension( 16, 8 ) );

            // + LIM loop
            frmLim2Lpbk.setName("frmLim2Lpbk");
            // LIM B loopback panel in column 4, row 3 of frmAggLpbk, matched in width to LIM A by
            // the column group.
            frmAggLpbk.add(frmLim2Lpbk, new CellConstraints("4, 3, 1, 1, fill, fill"));
            frmLim2Lpbk.setTitle("LIM B");
            frmLim2Lpbk.setVisible(true);
            // Identical to the LIM A loopback grid, keeping the headings, captions and indicators
            // of both sides in matching rows.
            frmLim2Lpbk.setLayout(new FormLayout(
                new ColumnSpec[] {
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC
                },
                new RowSpec[] {
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC
                }));

            // LIM B adds its REM heading before the LCL heading. The constraints put REM in column
            // 6 and LCL in column 4, so the order has no visual effect.
            txtLim2Lpbk_Rem.setName("txtLim2Lpbk_1");
            frmLim2Lpbk.add(txtLim2Lpbk_Rem, new CellConstraints("6, 1, 1, 1, center, center"));
            txtLim2Lpbk_Rem.setHorizontalAlignment(4);
            txtLim2Lpbk_Rem.setBackground(SystemColor.menu);
            txtLim2Lpbk_Rem.setText("REM");

            txtLim2Lpbk_Rem.setVisible(true);
            txtLim2Lpbk_Lcl.setName("txtLim2Lpbk_1");
            frmLim2Lpbk.add(txtLim2Lpbk_Lcl, new CellConstraints("4, 1, 1, 1, center, center"));
            txtLim2Lpbk_Lcl.setHorizontalAlignment(4);
            txtLim2Lpbk_Lcl.setBackground(SystemColor.menu);
            txtLim2Lpbk_Lcl.setText("LCL");

            txtLim2Lpbk_Lcl.setVisible(true);
            // Captions for LIM B: index k in column 2, row k+2, text k+1.
            lblLim2Lpbk_0.setName("lblLim2Lpbk_0");
            frmLim2Lpbk.add(lblLim2Lpbk_0, new CellConstraints("2, 2, 1, 1, center, center"));
            lblLim2Lpbk_0.setHorizontalAlignment(4);
            lblLim2Lpbk_0.setText("1");

            lblLim2Lpbk_0.setVisible(true);
            lblLim2Lpbk_1.setName("lblLim2Lpbk_1");
            frmLim2Lpbk.add(lblLim2Lpbk_1, new CellConstraints("2, 3, 1, 1, center, center"));
            lblLim2Lpbk_1.setHorizontalAlignment(4);
            lblLim2Lpbk_1.setText("2");

            lblLim2Lpbk_1.setVisible(true);
            lblLim2Lpbk_2.setName("lblLim2Lpbk_2");
            frmLim2Lpbk.add(lblLim2Lpbk_2, new CellConstraints("2, 4, 1, 1, center, center"));
            lblLim2Lpbk_2.setHorizontalAlignment(4);
            lblLim2Lpbk_2.setText("3");

            lblLim2Lpbk_2.setVisible(true);
            lblLim2Lpbk_3.setName("lblLim2Lpbk_3");
            frmLim2Lpbk.add(lblLim2Lpbk_3, new CellConstraints("2, 5, 1, 1, center, center"));
            lblLim2Lpbk_3.setHorizontalAlignment(4);
            lblLim2Lpbk_3.setText("4");

            lblLim2Lpbk_3.setVisible(true);
            lblLim2Lpbk_4.setName("lblLim2Lpbk_4");
            frmLim2Lpbk.add(lblLim2Lpbk_4, new CellConstraints("2, 6, 1, 1, center, center"));
            lblLim2Lpbk_4.setHorizontalAlignment(4);
            lblLim2Lpbk_4.setText("5");

            lblLim2Lpbk_4.setVisible(true);
            lblLim2Lpbk_5.setName("lblLim2Lpbk_5");
            frmLim2Lpbk.add(lblLim2Lpbk_5, new CellConstraints("2, 7, 1, 1, center, center"));
            lblLim2Lpbk_5.setHorizontalAlignment(4);
            lblLim2Lpbk_5.setText("6");

            lblLim2Lpbk_5.setVisible(true);
            lblLim2Lpbk_6.setName("lblLim2Lpbk_6");
            frmLim2Lpbk.add(lblLim2Lpbk_6, new CellConstraints("2, 8, 1, 1, center, center"));
            lblLim2Lpbk_6.setHorizontalAlignment(4);
            lblLim2Lpbk_6.setText("7");

            lblLim2Lpbk_6.setVisible(true);
            lblLim2Lpbk_7.setName("lblLim2Lpbk_7");
            frmLim2Lpbk.add(lblLim2Lpbk_7, new CellConstraints("2, 9, 1, 1, center, center"));
            lblLim2Lpbk_7.setHorizontalAlignment(4);
            lblLim2Lpbk_7.setText("8");

            lblLim2Lpbk_7.setVisible(true);
            lblLim2Lpbk_8.setName("lblLim2Lpbk_8");
            frmLim2Lpbk.add(lblLim2Lpbk_8, new CellConstraints("2, 10, 1, 1, center, center"));
            lblLim2Lpbk_8.setHorizontalAlignment(4);
            lblLim2Lpbk_8.setText("9");

            lblLim2Lpbk_8.setVisible(true);
            lblLim2Lpbk_9.setName("lblLim2Lpbk_9");
            frmLim2Lpbk.add(lblLim2Lpbk_9, new CellConstraints("2, 11, 1, 1, center, center"));
            lblLim2Lpbk_9.setHorizontalAlignment(4);
            lblLim2Lpbk_9.setText("10");

            lblLim2Lpbk_9.setVisible(true);
            lblLim2Lpbk_10.setName("lblLim2Lpbk_10");
            frmLim2Lpbk.add(lblLim2Lpbk_10, new CellConstraints("2, 12, 1, 1, center, center"));
            lblLim2Lpbk_10.setHorizontalAlignment(4);
            lblLim2Lpbk_10.setText("11");

            lblLim2Lpbk_10.setVisible(true);
            lblLim2Lpbk_11.setName("lblLim2Lpbk_11");
            frmLim2Lpbk.add(lblLim2Lpbk_11, new CellConstraints("2, 13, 1, 1, center, center"));
            lblLim2Lpbk_11.setHorizontalAlignment(4);
            lblLim2Lpbk_11.setText("12");

            lblLim2Lpbk_11.setVisible(true);
            lblLim2Lpbk_12.setName("lblLim2Lpbk_12");
            frmLim2Lpbk.add(lblLim2Lpbk_12, new CellConstraints("2, 14, 1, 1, center, center"));
            lblLim2Lpbk_12.setHorizontalAlignment(4);
            lblLim2Lpbk_12.setText("13");

            lblLim2Lpbk_12.setVisible(true);
            lblLim2Lpbk_13.setName("lblLim2Lpbk_13");
            frmLim2Lpbk.add(lblLim2Lpbk_13, new CellConstraints("2, 15, 1, 1, center, center"));
            lblLim2Lpbk_13.setHorizontalAlignment(4);
            lblLim2Lpbk_13.setText("14");

            lblLim2Lpbk_13.setVisible(true);
            lblLim2Lpbk_14.setName("lblLim2Lpbk_14");
            frmLim2Lpbk.add(lblLim2Lpbk_14, new CellConstraints("2, 16, 1, 1, center, center"));
            lblLim2Lpbk_14.setHorizontalAlignment(4);
            lblLim2Lpbk_14.setText("15");

            lblLim2Lpbk_14.setVisible(true);
            lblLim2Lpbk_15.setName("lblLim2Lpbk_15");
            frmLim2Lpbk.add(lblLim2Lpbk_15, new CellConstraints("2, 17, 1, 1, center, center"));
            lblLim2Lpbk_15.setHorizontalAlignment(4);
            lblLim2Lpbk_15.setText("16");

            lblLim2Lpbk_15.setVisible(true);
            // Per-index pairs follow, remote in column 6 then local in column 4, both in row k+2
            // and styled like the LIM A indicators.
            lblLim2RemLpbk_0.setName("lblLim2RemLpbk_0");
            frmLim2Lpbk.add(lblLim2RemLpbk_0, new CellConstraints("6, 2, 1, 1, center, center"));
            lblLim2RemLpbk_0.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_0.setOutlined(true);
            lblLim2RemLpbk_0.setVisible(true);
            lblLim2RemLpbk_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_0.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_0.setName("lblLim2LclLpbk_0");
            frmLim2Lpbk.add(lblLim2LclLpbk_0, new CellConstraints("4, 2, 1, 1, center, center"));
            lblLim2LclLpbk_0.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_0.setOutlined(true);
            lblLim2LclLpbk_0.setVisible(true);
            lblLim2LclLpbk_0.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_0.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_1.setName("lblLim2RemLpbk_1");
            frmLim2Lpbk.add(lblLim2RemLpbk_1, new CellConstraints("6, 3, 1, 1, center, center"));
            lblLim2RemLpbk_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_1.setOutlined(true);
            lblLim2RemLpbk_1.setVisible(true);
            lblLim2RemLpbk_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_1.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_1.setName("lblLim2LclLpbk_1");
            frmLim2Lpbk.add(lblLim2LclLpbk_1, new CellConstraints("4, 3, 1, 1, center, center"));
            lblLim2LclLpbk_1.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_1.setOutlined(true);
            lblLim2LclLpbk_1.setVisible(true);
            lblLim2LclLpbk_1.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_1.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_2.setName("lblLim2RemLpbk_2");
            frmLim2Lpbk.add(lblLim2RemLpbk_2, new CellConstraints("6, 4, 1, 1, center, center"));

            lblLim2RemLpbk_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_2.setOutlined(true);
            lblLim2RemLpbk_2.setVisible(true);
            lblLim2RemLpbk_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_2.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_2.setName("lblLim2LclLpbk_2");
            frmLim2Lpbk.add(lblLim2LclLpbk_2, new CellConstraints("4, 4, 1, 1, center, center"));
            lblLim2LclLpbk_2.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_2.setOutlined(true);
            lblLim2LclLpbk_2.setVisible(true);
            lblLim2LclLpbk_2.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_2.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_3.setName("lblLim2RemLpbk_3");
            frmLim2Lpbk.add(lblLim2RemLpbk_3, new CellConstraints("6, 5, 1, 1, center, center"));
            lblLim2RemLpbk_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_3.setOutlined(true);
            lblLim2RemLpbk_3.setVisible(true);
            lblLim2RemLpbk_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_3.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_3.setName("lblLim2LclLpbk_3");
            frmLim2Lpbk.add(lblLim2LclLpbk_3, new CellConstraints("4, 5, 1, 1, center, center"));
            lblLim2LclLpbk_3.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_3.setOutlined(true);
            lblLim2LclLpbk_3.setVisible(true);
            lblLim2LclLpbk_3.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_3.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_4.setName("lblLim2RemLpbk_4");
            frmLim2Lpbk.add(lblLim2RemLpbk_4, new CellConstraints("6, 6, 1, 1, center, center"));
            lblLim2RemLpbk_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_4.setOutlined(true);
            lblLim2RemLpbk_4.setVisible(true);
            lblLim2RemLpbk_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_4.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_4.setName("lblLim2LclLpbk_4");
            frmLim2Lpbk.add(lblLim2LclLpbk_4, new CellConstraints("4, 6, 1, 1, center, center"));
            lblLim2LclLpbk_4.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_4.setOutlined(true);
            lblLim2LclLpbk_4.setVisible(true);
            lblLim2LclLpbk_4.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_4.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_5.setName("lblLim2RemLpbk_5");
            frmLim2Lpbk.add(lblLim2RemLpbk_5, new CellConstraints("6, 7, 1, 1, center, center"));
            lblLim2RemLpbk_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_5.setOutlined(true);
            lblLim2RemLpbk_5.setVisible(true);
            lblLim2RemLpbk_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_5.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_5.setName("lblLim2LclLpbk_5");
            frmLim2Lpbk.add(lblLim2LclLpbk_5, new CellConstraints("4, 7, 1, 1, center, center"));
            lblLim2LclLpbk_5.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_5.setOutlined(true);
            lblLim2LclLpbk_5.setVisible(true);
            lblLim2LclLpbk_5.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_5.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_6.setName("lblLim2RemLpbk_6");
            frmLim2Lpbk.add(lblLim2RemLpbk_6, new CellConstraints("6, 8, 1, 1, center, center"));

            lblLim2RemLpbk_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_6.setOutlined(true);
            lblLim2RemLpbk_6.setVisible(true);
            lblLim2RemLpbk_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_6.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_6.setName("lblLim2LclLpbk_6");
            frmLim2Lpbk.add(lblLim2LclLpbk_6, new CellConstraints("4, 8, 1, 1, center, center"));
            lblLim2LclLpbk_6.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_6.setOutlined(true);
            lblLim2LclLpbk_6.setVisible(true);
            lblLim2LclLpbk_6.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_6.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_7.setName("lblLim2RemLpbk_7");
            frmLim2Lpbk.add(lblLim2RemLpbk_7, new CellConstraints("6, 9, 1, 1, center, center"));
            lblLim2RemLpbk_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_7.setOutlined(true);
            lblLim2RemLpbk_7.setVisible(true);
            lblLim2RemLpbk_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_7.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_7.setName("lblLim2LclLpbk_7");
            frmLim2Lpbk.add(lblLim2LclLpbk_7, new CellConstraints("4, 9, 1, 1, center, center"));
            lblLim2LclLpbk_7.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_7.setOutlined(true);
            lblLim2LclLpbk_7.setVisible(true);
            lblLim2LclLpbk_7.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_7.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_8.setName("lblLim2RemLpbk_8");
            frmLim2Lpbk.add(lblLim2RemLpbk_8, new CellConstraints("6, 10, 1, 1, center, center"));
            lblLim2RemLpbk_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_8.setOutlined(true);
            lblLim2RemLpbk_8.setVisible(true);
            lblLim2RemLpbk_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_8.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_8.setName("lblLim2LclLpbk_8");
            frmLim2Lpbk.add(lblLim2LclLpbk_8, new CellConstraints("4, 10, 1, 1, center, center"));
            lblLim2LclLpbk_8.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_8.setOutlined(true);
            lblLim2LclLpbk_8.setVisible(true);
            lblLim2LclLpbk_8.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_8.setMinimumSize( new Dimension( 16, 8 ) );

            // Index 9 lands in row 11, level with the LIM A pair for the same index, since both
            // panels share one row structure.
            lblLim2RemLpbk_9.setName("lblLim2RemLpbk_9");
            frmLim2Lpbk.add(lblLim2RemLpbk_9, new CellConstraints("6, 11, 1, 1, center, center"));
            lblLim2RemLpbk_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_9.setOutlined(true);
            lblLim2RemLpbk_9.setVisible(true);
            lblLim2RemLpbk_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_9.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_9.setName("lblLim2LclLpbk_9");
            frmLim2Lpbk.add(lblLim2LclLpbk_9, new CellConstraints("4, 11, 1, 1, center, center"));
            lblLim2LclLpbk_9.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_9.setOutlined(true);
            lblLim2LclLpbk_9.setVisible(true);
            lblLim2LclLpbk_9.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_9.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_10.setName("lblLim2RemLpbk_10");
            frmLim2Lpbk.add(lblLim2RemLpbk_10, new CellConstraints("6, 12, 1, 1, center, center"));
            lblLim2RemLpbk_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_10.setOutlined(true);
            lblLim2RemLpbk_10.setVisible(true);
            lblLim2RemLpbk_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_10.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_10.setName("lblLim2LclLpbk_10");
            frmLim2Lpbk.add(lblLim2LclLpbk_10, new CellConstraints("4, 12, 1, 1, center, center"));
            lblLim2LclLpbk_10.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_10.setOutlined(true);
            lblLim2LclLpbk_10.setVisible(true);
            lblLim2LclLpbk_10.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_10.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_11.setName("lblLim2RemLpbk_11");
            frmLim2Lpbk.add(lblLim2RemLpbk_11, new CellConstraints("6, 13, 1, 1, center, center"));
            lblLim2RemLpbk_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_11.setOutlined(true);
            lblLim2RemLpbk_11.setVisible(true);
            lblLim2RemLpbk_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_11.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_11.setName("lblLim2LclLpbk_11");
            frmLim2Lpbk.add(lblLim2LclLpbk_11, new CellConstraints("4, 13, 1, 1, center, center"));
            lblLim2LclLpbk_11.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_11.setOutlined(true);
            lblLim2LclLpbk_11.setVisible(true);
            lblLim2LclLpbk_11.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_11.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_12.setName("lblLim2RemLpbk_12");
            frmLim2Lpbk.add(lblLim2RemLpbk_12, new CellConstraints("6, 14, 1, 1, center, center"));
            lblLim2RemLpbk_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_12.setOutlined(true);
            lblLim2RemLpbk_12.setVisible(true);
            lblLim2RemLpbk_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_12.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_12.setName("lblLim2LclLpbk_12");
            frmLim2Lpbk.add(lblLim2LclLpbk_12, new CellConstraints("4, 14, 1, 1, center, center"));
            lblLim2LclLpbk_12.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_12.setOutlined(true);
            lblLim2LclLpbk_12.setVisible(true);
            lblLim2LclLpbk_12.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_12.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_13.setName("lblLim2RemLpbk_13");
            frmLim2Lpbk.add(lblLim2RemLpbk_13, new CellConstraints("6, 15, 1, 1, center, center"));
            lblLim2RemLpbk_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_13.setOutlined(true);
            lblLim2RemLpbk_13.setVisible(true);
            lblLim2RemLpbk_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_13.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_13.setName("lblLim2LclLpbk_13");
            frmLim2Lpbk.add(lblLim2LclLpbk_13, new CellConstraints("4, 15, 1, 1, center, center"));
            lblLim2LclLpbk_13.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_13.setOutlined(true);
            lblLim2LclLpbk_13.setVisible(true);
            lblLim2LclLpbk_13.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_13.setMinimumSize( new Dimension( 16, 8 ) );

            lblLim2RemLpbk_14.setName("lblLim2RemLpbk_14");
            frmLim2Lpbk.add(lblLim2RemLpbk_14, new CellConstraints("6, 16, 1, 1, center, center"));
            lblLim2RemLpbk_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_14.setOutlined(true);
            lblLim2RemLpbk_14.setVisible(true);
            lblLim2RemLpbk_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_14.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_14.setName("lblLim2LclLpbk_14");
            frmLim2Lpbk.add(lblLim2LclLpbk_14, new CellConstraints("4, 16, 1, 1, center, center"));
            lblLim2LclLpbk_14.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_14.setOutlined(true);
            lblLim2LclLpbk_14.setVisible(true);
            lblLim2LclLpbk_14.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_14.setMinimumSize( new Dimension( 16, 8 ) );

            // Last pair, index 15, in row 17.
            lblLim2RemLpbk_15.setName("lblLim2RemLpbk_15");
            frmLim2Lpbk.add(lblLim2RemLpbk_15, new CellConstraints("6, 17, 1, 1, center, center"));
            lblLim2RemLpbk_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2RemLpbk_15.setOutlined(true);
            lblLim2RemLpbk_15.setVisible(true);
            lblLim2RemLpbk_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2RemLpbk_15.setMinimumSize( new Dimension( 16, 8 ) );
            lblLim2LclLpbk_15.setName("lblLim2LclLpbk_15");
            frmLim2Lpbk.add(lblLim2LclLpbk_15, new CellConstraints("4, 17, 1, 1, center, center"));
            lblLim2LclLpbk_15.setBackground(SystemColor.inactiveCaptionBorder);
            lblLim2LclLpbk_15.setOutlined(true);
            lblLim2LclLpbk_15.setVisible(true);
            lblLim2LclLpbk_15.setPreferredSize(new Dimension( 16, 8 ) );
            lblLim2LclLpbk_15.setMinimumSize( new Dimension( 16, 8 ) );

            txtAggLpbk.setName("txtAggLpbk");
            // "Aggregate" caption in column 4, row 1 of the loopback group, left/top aligned,
            // mirroring txtAggBert in the BERT group.
            frmAggLpbk.add(txtAggLpbk, new CellConstraints("4, 1, 1, 1, left, top"));
            txtAggLpbk.setBackground(SystemColor.menu);
            txtAggLpbk.setText("Aggregate");

            txtAggLpbk.setVisible(true);
            lblAggLpbk.setName("lblAggLpbk");
            // Aggregate loopback indicator, right-aligned in column 2 to meet its caption; only a
            // preferred size is set for it.
            frmAggLpbk.add(lblAggLpbk, new CellConstraints("2, 1, 1, 1, right, center"));
            lblAggLpbk.setPreferredSize(new Dimension( 16, 8 ) );

            lblAggLpbk.setBackground(SystemColor.inactiveCaptionBorder);
            lblAggLpbk.setOutlined(true);

            lblAggLpbk.setVisible(true);

            // The four tab pages are created in index order, so "Tab 0" to "Tab 3" get indices 0
            // to 3 as used by setSelectedIndex and setIconAt below.
            SSTab1_Tab0.setName("SSTab1_Tab0");
            SSTab1.addTab("Tab 0", SSTab1_Tab0);
            // A null layout means the page does not arrange any children itself; each child would
            // need explicit bounds.
            SSTab1_Tab0.setLayout(null);

            SSTab1_Tab1.setName("SSTab1_Tab1");
            SSTab1.addTab("Tab 1", SSTab1_Tab1);
            SSTab1_Tab1.setLayout(null);

            SSTab1_Tab2.setName("SSTab1_Tab2");
            SSTab1.addTab("Tab 2", SSTab1_Tab2);
            SSTab1_Tab2.setLayout(null);

            SSTab1_Tab3.setName("SSTab1_Tab3");
            SSTab1.addTab("Tab 3", SSTab1_Tab3);
            SSTab1_Tab3.setLayout(null);

            SSTab1.setName("SSTab1");
            // Spans columns 2 to 6 and rows 2 to 5: one gap wider on each side than mainPanel
            // (columns 3 to 5) and reaching from the text-box row down to the gap above the button
            // row. Row 7 holds the button outside this area.
            add(SSTab1, new CellConstraints("2, 2, 5, 4, fill, fill"));

            // Selects the fourth tab, "Tab 3"; this works only because all four tabs were added
            // above.
            SSTab1.setSelectedIndex(3);
                // The path is made by plain string joining, so getImagesFolder must return a
                // folder string that already ends with a separator for the file to be found.
                ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
                // One ImageIcon instance is shared by all four tabs; indices 0 to 3 must already
                // exist, which the four addTab calls guarantee.
                SSTab1.setIconAt(0, img);
                SSTab1.setIconAt(1, img);
                SSTab1.setIconAt(2, img);
                SSTab1.setIconAt(3, img);
            // Made visible last, after all tabs, selection and icons are set.
            SSTab1.setVisible(true);

        } catch (Exception e) {
            // Any Exception from the build is passed to Err.set with the label "frm_TestSettings"
            // and not rethrown, so initLayout returns normally even when the form is only partly
            // built.
            Err.set(e, "frm_TestSettings");

        }
    }
}
