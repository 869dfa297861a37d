/*
 * Builds the near-end alarm status window as a JGoodies form grid: the constructor installs an
 * eight-column, eight-row outer FormLayout, and initLayout then fills it. initLayout sets the
 * window properties, places three column panels in the main growing row, and nests titled
 * alarm-group frames inside them. It also builds the latched-alarm frame and the two LOS/AIS
 * frames in the right column, then adds a four-page tab control that spans most of the grid. Every
 * component is a field created with the object, so other code works with the public ones by field
 * once initLayout has run, and any setup exception goes to Err.set before the frame is packed.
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

import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Layout_Alarms extends MDIChildForm {

    /**
     * Form name constant; initLayout passes the literal "Alarms" to setName rather than this
     * constant, so the two must be edited together if either changes.
     */
    public static final String FORM_NAME = "Alarms"; //$NON-NLS-1$
    /**
     * Right-column frame at cell (1,1) of pnlRightColumn; it holds the lbl_LimB_* labels and
     * pnlLim1Lim, and it is given no title.
     */
    public TitledPanel frmLim1 = new TitledPanel();
    /**
     * Right-column frame at cell (2,1) of pnlRightColumn; it holds the lbl_LimA_* labels and
     * pnlLim2Lim, so the A/B letters in the label names run opposite to the 1/2 in the frame
     * names.
     */
    public TitledPanel frmLim2 = new TitledPanel();
    public JPanel pnlLim2Lim = new JPanel();
    public JPanel pnlLim1Lim = new JPanel();
    public CommandButton cmd_ViewTable = new CommandButton();
    public TextBox txt_TabRadioName = new TextBox();
    public TitledPanel frmDiagSum = new TitledPanel();
    /**
     * Placed in frmLim2 with the component name "txtLim2_1", so a lookup by component name sees
     * that string, not the field name.
     */
    public VbLabel lbl_LimA_LOS = new VbLabel();
    /**
     * Private, so only this class can reach the AIS label of frmLim2; its component name is
     * "txtLim2_2".
     */
    private VbLabel lbl_LimA_AIS = new VbLabel();
    public VbLabel lbl_LimB_LOS = new VbLabel();
    private VbLabel lbl_LimB_AIS = new VbLabel();
    public TitledPanel frmMiscAlm = new TitledPanel();
    public TitledPanel frmHtstby = new TitledPanel();
    public VbLabel lbl_LatchSeverity = new VbLabel();
    public CommandButton cmd_ResetLatched = new CommandButton();
    public CommandButton cmdCancel = new CommandButton();

    public VbPanel SSTab1_Tab0 = new VbPanel();
    public TitledPanel frmExtAlm = new TitledPanel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public VbLabel Label1_1 = new VbLabel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    public TitledPanel frmSummedAlm = new TitledPanel();
    public TitledPanel frmTxRxAlm = new TitledPanel();
    public TitledPanel frmOduAlm = new TitledPanel();
    public TitledPanel frmRelayAlm = new TitledPanel();
    public VbLabel lbl_LatchTime = new VbLabel();
    public VbLabel Label1_0 = new VbLabel();
    public TabControl SSTab1 = new TabControl();
    public TitledPanel frmPwrBusAlm = new TitledPanel();
    public TitledPanel frmLatchedAlm = new TitledPanel();
    /**
     * The three column panels are private; outside code reaches their child frames through the
     * public frame fields only.
     */
    private JPanel pnlLeftColumn = new JPanel();
    private JPanel pnlMiddleColumn = new JPanel();
    private JPanel pnlRightColumn = new JPanel();

    /**
     * Installs only the outer grid; no component is added here, so initLayout must run afterwards
     * for the form to have content. The column indices used by every CellConstraints in initLayout
     * refer to this spec list, so inserting or removing a spec shifts all of them.
     */
    public Layout_Alarms() {
    	
        // Columns 1-2 and 7-8 are gaps and 3-6 hold content; rows 2 (fixed 19px), 4 (growing) and
        // 7 (default) hold content, with narrow gaps between them.
        FormLayout formLayout = new FormLayout(
        		new ColumnSpec[] {
        				FormFactory.RELATED_GAP_COLSPEC,
        				FormFactory.RELATED_GAP_COLSPEC,
        				new ColumnSpec("max(60dlu;default):grow(1.0)"),
        				new ColumnSpec("max(60dlu;default):grow(1.0)"),
        				new ColumnSpec("default:grow(1.0)"),
        				new ColumnSpec("max(60dlu;default):grow(1.0)"),
        				FormFactory.RELATED_GAP_COLSPEC,
        				FormFactory.RELATED_GAP_COLSPEC,},
        		new RowSpec[] {
        				FormFactory.NARROW_LINE_GAP_ROWSPEC,
        				new RowSpec("19px"),
        				FormFactory.NARROW_LINE_GAP_ROWSPEC,
        				new RowSpec("default:grow(1.0)"),
        				FormFactory.NARROW_LINE_GAP_ROWSPEC,
        				FormFactory.NARROW_LINE_GAP_ROWSPEC,
        				FormFactory.DEFAULT_ROWSPEC,
        				FormFactory.NARROW_LINE_GAP_ROWSPEC,}
        );
        // Columns 3 and 4 are grouped, so they share the wider of their two computed widths; the
        // left panel (column 3) and the start of the middle panel (column 4) stay equal even when
        // their contents differ.
        formLayout.setColumnGroups(new int[][] {{3, 4}});
    	setLayout(formLayout);
    }

    /**
     * Populates the grid set up by the constructor, building each container's own FormLayout
     * before adding its children to it. Each block's placement depends only on its
     * CellConstraints, not on the order of the blocks, except where noted.
     */
    public void initLayout() {
        try {
        	// Window chrome and scale settings are all handed to the base form and to EM_Support;
        	// their effect is defined there.
        	getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName("Alarms");
        	setTitle("Status - Near End Alarms");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(3795.0D);
            setScaleWidth(6915.0D);
            // Focus order is delegated to the base form's tab-order policy, which the setTabOrder
            // calls below feed with per-control numbers (14, 19, 21, 22).
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
    		EM_Support.setFormLocation(this, 123, 141);
            setScaleMode(3);
            pnlLeftColumn.setName("pnlLeftColumn"); //$NON-NLS-1$
            // CellConstraints strings read "column, row, column span, row span, horizontal,
            // vertical"; here the left panel occupies column 3 of row 4, the growing row, and is
            // stretched both ways.
            add(pnlLeftColumn, new CellConstraints("3, 4, 1, 1, fill, fill")); //$NON-NLS-1$
            pnlLeftColumn.setVisible(true);
            // One column and three equally weighted growing rows, one each for the Summed, TX/RX
            // and Misc frames added further down.
            pnlLeftColumn.setLayout(new FormLayout("default:grow(1.0)", "default:grow(1.0), default:grow(1.0), default:grow(1.0)")); //$NON-NLS-1$ //$NON-NLS-2$
            {
            	pnlLeftColumn.setBorder(new EmptyBorder(0, 0, 0, 0));
            }
            pnlMiddleColumn.setName("pnlMiddleColumn"); //$NON-NLS-1$
            // A column span of 2 makes the middle panel cover columns 4 and 5, so it receives
            // column 5's growing share of extra width on top of column 4's grouped width.
            add(pnlMiddleColumn, new CellConstraints("4, 4, 2, 1, fill, fill")); //$NON-NLS-1$
            pnlMiddleColumn.setVisible(true);
            // Six equally weighted growing rows, filled by six alarm-group frames whose row
            // numbers, not their add order, fix their vertical order.
            pnlMiddleColumn.setLayout(new FormLayout("default:grow(1.0)", "default:grow(1.0), default:grow(1.0), default:grow(1.0), default:grow(1.0), default:grow(1.0), default:grow(1.0)")); //$NON-NLS-1$ //$NON-NLS-2$
            {
            	pnlMiddleColumn.setBorder(new EmptyBorder(0, 0, 0, 0));
            }
            pnlRightColumn.setName("pnlRightColumn"); //$NON-NLS-1$
            // The right panel occupies column 6 alone; with the middle panel on 4-5 and the left
            // on 3, all four content columns of row 4 are used.
            add(pnlRightColumn, new CellConstraints("6, 4, 1, 1, fill, fill")); //$NON-NLS-1$
            pnlRightColumn.setVisible(true);
            // Local layout for the right column, distinct from the constructor's layout of the
            // same name: two grouped columns, a growing top row for the LOS/AIS frames, a row of
            // at least 40dlu for the latched frame, a gap, then a row for the View Table button.
            FormLayout formLayout = new FormLayout(
            	new ColumnSpec[] {
            		new ColumnSpec("default:grow(1.0)"),
            		new ColumnSpec("default:grow(1.0)"),
            	},
            	new RowSpec[] {
            		new RowSpec("default:grow(1.0)"),
            		new RowSpec("max(40dlu;default)"),
            		FormFactory.NARROW_LINE_GAP_ROWSPEC,
            		FormFactory.DEFAULT_ROWSPEC,
            	});
            // Grouping columns 1 and 2 keeps frmLim1 and frmLim2 the same width; the latched frame
            // and View Table button span both columns.
            formLayout.setColumnGroups(new int[][] {{1, 2}});
            pnlRightColumn.setLayout(formLayout);
            {
            	pnlRightColumn.setBorder(new EmptyBorder(0, 0, 0, 0));
            }
            {
                txt_TabRadioName.setName("txt_TabRadioName");
                {
                	txt_TabRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
                }
                // The text box sits in row 2, the fixed 19px row, across columns 5 and 6, a cell
                // range that also lies inside the tab control's span added at the end.
                add(txt_TabRadioName, new CellConstraints("5, 2, 2, 1, fill, fill")); //$NON-NLS-1$
                txt_TabRadioName.setTabOrder(22);
                txt_TabRadioName.setText("Text1");
                txt_TabRadioName.setVisible(true);
            }
            {
                cmdCancel.setName("cmdCancel"); //$NON-NLS-1$
                // Right alignment keeps the button at its natural width against the right edge of
                // column 6 instead of stretching across the column; row 7 lies below the tab
                // control's span.
                add(cmdCancel, new CellConstraints("6, 7, 1, 1, right, fill")); //$NON-NLS-1$
                cmdCancel.setText("&Close"); //$NON-NLS-1$
                cmdCancel.setTabOrder(21);
                cmdCancel.setVisible(true);
                cmdCancel.setMargin(new java.awt.Insets(2, 20, 2, 20));
            }
            {
                cmd_ViewTable.setName("cmd_ViewTable"); //$NON-NLS-1$
                // Spans both right-column columns but is left-aligned, so it keeps its natural
                // width at the left edge of that span.
                pnlRightColumn.add(cmd_ViewTable, new CellConstraints("1, 4, 2, 1, left, fill")); //$NON-NLS-1$
                cmd_ViewTable.setText("&View Table"); //$NON-NLS-1$
                cmd_ViewTable.setTabOrder(19);
                cmd_ViewTable.setVisible(true);
                cmd_ViewTable.setMargin(new java.awt.Insets(2, 17, 2, 17));
            }
            {
                frmLatchedAlm.setName("frmLatchedAlm"); //$NON-NLS-1$
                // Row 2 of the right column, the row with the 40dlu minimum, spanning both grouped
                // columns.
                pnlRightColumn.add(frmLatchedAlm, new CellConstraints("1, 2, 2, 1, fill, fill")); //$NON-NLS-1$
                frmLatchedAlm.setTitle(" Latched Alarms "); //$NON-NLS-1$
                frmLatchedAlm.setVisible(true);
                // Columns: gap, caption, gap, value (at least 50dlu, grow weight 10), gap, button
                // (grow weight 0.5), gap. Extra width is split by weight, so 105 px of slack gives
                // 100 px to the value column and 5 px to the button column.
                FormLayout formLayout_1 = new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				new ColumnSpec("max(50dlu;default):grow(10.0)"),
                				FormFactory.RELATED_GAP_COLSPEC,
                				new ColumnSpec("default:grow(0.5)"),
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,
                				FormFactory.NARROW_LINE_GAP_ROWSPEC,
                				FormFactory.DEFAULT_ROWSPEC,
                				FormFactory.NARROW_LINE_GAP_ROWSPEC,});
                // Grouping rows 1 and 3 makes the Last Reset row exactly as tall as the Severity
                // row, whose height the Reset button in it can raise.
                formLayout_1.setRowGroups(new int[][] {{1, 3}});
                frmLatchedAlm.setLayout(formLayout_1);
            }
            {
                cmd_ResetLatched.setName("cmd_ResetLatched"); //$NON-NLS-1$
                // Occupies column 6 of row 1, next to the severity value; zero top and bottom
                // insets keep the button's own height contribution to that row as small as its
                // text allows.
                frmLatchedAlm.add(cmd_ResetLatched, new CellConstraints("6, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                cmd_ResetLatched.setMargin(new java.awt.Insets(0, 5, 0, 5));
                cmd_ResetLatched.setText("&Reset"); //$NON-NLS-1$
                cmd_ResetLatched.setTabOrder(14);
                cmd_ResetLatched.setVisible(true);
            }
            {
                lbl_LatchTime.setName("lbl_LatchTime"); //$NON-NLS-1$
                // Spans columns 4 to 6, so the time value also runs under the Reset button's
                // column and lines up with the frame's right edge.
                frmLatchedAlm.add(lbl_LatchTime, new CellConstraints("4, 3, 3, 1, fill, fill")); //$NON-NLS-1$
                lbl_LatchTime.setBackground(SystemColor.controlLtHighlight);
                lbl_LatchTime.setOutlined(true);
                lbl_LatchTime.setText("113d 12:14:31"); //$NON-NLS-1$
                lbl_LatchTime.setVisible(true);
            }
            {
                lbl_LatchSeverity.setName("lbl_LatchSeverity"); //$NON-NLS-1$
                // Vertical alignment "center" keeps the severity label at its own height inside
                // row 1 instead of stretching it, unlike lbl_LatchTime which fills its cell.
                frmLatchedAlm.add(lbl_LatchSeverity, new CellConstraints("4, 1, 1, 1, fill, center")); //$NON-NLS-1$
                lbl_LatchSeverity.setOutlined(true);
                lbl_LatchSeverity.setText("Cleared"); //$NON-NLS-1$
                lbl_LatchSeverity.setVisible(true);
                lbl_LatchSeverity.setHorizontalAlignment(SwingConstants.CENTER);
                lbl_LatchSeverity.setOuterBorder(2);
            }
            {
                Label1_1.setName("Label1_1"); //$NON-NLS-1$
                frmLatchedAlm.add(Label1_1, new CellConstraints("2, 3, 1, 1, fill, fill")); //$NON-NLS-1$
                // Both caption labels sit in column 2 and are right-aligned, so they hug the value
                // column whatever their text length.
                Label1_1.setHorizontalAlignment(SwingConstants.RIGHT);
                Label1_1.setText("Last Reset"); //$NON-NLS-1$
                Label1_1.setVisible(true);
            }
            {
                Label1_0.setName("Label1_0"); //$NON-NLS-1$
                frmLatchedAlm.add(Label1_0, new CellConstraints("2, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                Label1_0.setHorizontalAlignment(SwingConstants.RIGHT);
                Label1_0.setText("Severity"); //$NON-NLS-1$
                Label1_0.setVisible(true);
            }
            {
                frmLim2.setName("frmLim2"); //$NON-NLS-1$
                pnlRightColumn.add(frmLim2, new CellConstraints("2, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                frmLim2.setVisible(true);
                // Same seven-column, three-row shape as frmLim1: inner panel across the top row,
                // LOS and AIS labels in columns 4 and 6 of the bottom row.
                frmLim2.setLayout(new FormLayout(
                	new ColumnSpec[] {
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                	},
                	new RowSpec[] {
                		FormFactory.DEFAULT_ROWSPEC,
                		FormFactory.NARROW_LINE_GAP_ROWSPEC,
                		FormFactory.DEFAULT_ROWSPEC,
                	}));
                {
                	lbl_LimA_LOS.setName("txtLim2_1"); //$NON-NLS-1$
                	lbl_LimA_LOS.setHorizontalAlignment(SwingConstants.RIGHT);
                	lbl_LimA_LOS.setText("LOS"); //$NON-NLS-1$
                	lbl_LimA_LOS.setVisible(true);
                	// Column 4, row 3; column 2 of that row stays empty, so LOS and AIS sit to the
                	// right of the region spanned by the inner panel above.
                	frmLim2.add(lbl_LimA_LOS, new CellConstraints("4, 3, 1, 1, center, fill"));
                }
                {
                	lbl_LimA_AIS.setName("txtLim2_2"); //$NON-NLS-1$
                	lbl_LimA_AIS.setHorizontalAlignment(SwingConstants.RIGHT);
                	lbl_LimA_AIS.setText("AIS"); //$NON-NLS-1$
                	lbl_LimA_AIS.setVisible(true);
                	frmLim2.add(lbl_LimA_AIS, new CellConstraints("6, 3, 1, 1, center, fill"));
                }
                {
                	pnlLim2Lim.setName("pnlLim2Lim");
                	// Gives the inner panel two default columns with a related gap between them;
                	// this method adds no children to it.
                	pnlLim2Lim.setLayout(new FormLayout(
                		new ColumnSpec[] {
                			FormFactory.DEFAULT_COLSPEC,
                			FormFactory.RELATED_GAP_COLSPEC,
                			FormFactory.DEFAULT_COLSPEC,
                		},
                		new RowSpec[] {
                			FormFactory.DEFAULT_ROWSPEC,
                		}));
                	// Spans columns 2 through 6 of row 1, covering the full width between the
                	// outer gap columns.
                	frmLim2.add(pnlLim2Lim, new CellConstraints("2, 1, 5, 1, fill, fill"));
                }
            }
            {
                frmLim1.setName("frmLim1"); //$NON-NLS-1$
                pnlRightColumn.add(frmLim1, new CellConstraints("1, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                frmLim1.setVisible(true);
                // Mirrors frmLim2's layout so the two side-by-side frames line up row for row.
                frmLim1.setLayout(new FormLayout(
                	new ColumnSpec[] {
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                		FormFactory.DEFAULT_COLSPEC,
                		FormFactory.RELATED_GAP_COLSPEC,
                	},
                	new RowSpec[] {
                		FormFactory.DEFAULT_ROWSPEC,
                		FormFactory.NARROW_LINE_GAP_ROWSPEC,
                		FormFactory.DEFAULT_ROWSPEC,
                	}));
                {
                	// Component name "txtLim1_1" pairs this label with frmLim1, matching where it
                	// is added below.
                	lbl_LimB_LOS.setName("txtLim1_1"); //$NON-NLS-1$
                	lbl_LimB_LOS.setHorizontalAlignment(SwingConstants.RIGHT);
                	lbl_LimB_LOS.setText("LOS"); //$NON-NLS-1$
                	lbl_LimB_LOS.setVisible(true);
                	frmLim1.add(lbl_LimB_LOS, new CellConstraints("4, 3, 1, 1, center, fill"));
                }
                {
                	lbl_LimB_AIS.setName("txtLim1_2"); //$NON-NLS-1$
                	lbl_LimB_AIS.setHorizontalAlignment(SwingConstants.RIGHT);
                	lbl_LimB_AIS.setText("AIS"); //$NON-NLS-1$
                	lbl_LimB_AIS.setVisible(true);
                	frmLim1.add(lbl_LimB_AIS, new CellConstraints("6, 3, 1, 1, center, fill"));
                }
                {
                	pnlLim1Lim.setName("pnlLim1Lim");
                	pnlLim1Lim.setLayout(new FormLayout(
                		new ColumnSpec[] {
                			FormFactory.DEFAULT_COLSPEC,
                			FormFactory.RELATED_GAP_COLSPEC,
                			FormFactory.DEFAULT_COLSPEC,
                		},
                		new RowSpec[] {
                			FormFactory.DEFAULT_ROWSPEC,
                		}));
                	frmLim1.add(pnlLim1Lim, new CellConstraints("2, 1, 5, 1, fill, fill"));
                }
            }
            {
                frmExtAlm.setName("frmExtAlm"); //$NON-NLS-1$
                // Row 5 of the middle column; the middle frames are added here in a different
                // order from their rows (Power Bus 1, Diagnostics 2, RFU 3, Hot-Standby 4,
                // External 5, Relay 6).
                pnlMiddleColumn.add(frmExtAlm, new CellConstraints("1, 5, 1, 1, fill, fill")); //$NON-NLS-1$
                frmExtAlm.setTitle(" External Alarms "); //$NON-NLS-1$
                frmExtAlm.setVisible(true);
                // Each alarm-group frame gets the same shape: one row with two default columns
                // between related gaps; this method adds no children to them.
                frmExtAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmHtstby.setName("frmHtstby"); //$NON-NLS-1$
                pnlMiddleColumn.add(frmHtstby, new CellConstraints("1, 4, 1, 1, fill, fill")); //$NON-NLS-1$
                frmHtstby.setTitle(" Hot-Standby "); //$NON-NLS-1$
                frmHtstby.setVisible(true);
                frmHtstby.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmDiagSum.setName("frmDiagSum"); //$NON-NLS-1$
                pnlMiddleColumn.add(frmDiagSum, new CellConstraints("1, 2, 1, 1, fill, fill")); //$NON-NLS-1$
                frmDiagSum.setTitle(" Diagnostics "); //$NON-NLS-1$
                frmDiagSum.setVisible(true);
                frmDiagSum.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmOduAlm.setName("frmOduAlm"); //$NON-NLS-1$
                pnlMiddleColumn.add(frmOduAlm, new CellConstraints("1, 3, 1, 1, fill, fill")); //$NON-NLS-1$
                // The field name and title differ ("Odu" versus "RFU Alarms"); code refers to the
                // frame by frmOduAlm.
                frmOduAlm.setTitle(" RFU Alarms "); //$NON-NLS-1$
                frmOduAlm.setVisible(true);
                frmOduAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmPwrBusAlm.setName("frmPwrBusAlm"); //$NON-NLS-1$
                pnlMiddleColumn.add(frmPwrBusAlm, new CellConstraints("1, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                frmPwrBusAlm.setTitle(" Power Bus "); //$NON-NLS-1$
                frmPwrBusAlm.setVisible(true);
                frmPwrBusAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmRelayAlm.setName("frmRelayAlm"); //$NON-NLS-1$
                pnlMiddleColumn.add(frmRelayAlm, new CellConstraints("1, 6, 1, 1, fill, fill")); //$NON-NLS-1$
                frmRelayAlm.setTitle(" Relay Alarms "); //$NON-NLS-1$
                frmRelayAlm.setVisible(true);
                frmRelayAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmTxRxAlm.setName("frmTxRxAlm"); //$NON-NLS-1$
                // Row 2 of the left column; the Summed frame added last goes to row 1 and Misc to
                // row 3, so the rows, not the add order, set the top-to-bottom order.
                pnlLeftColumn.add(frmTxRxAlm, new CellConstraints("1, 2, 1, 1, fill, fill")); //$NON-NLS-1$
                frmTxRxAlm.setTitle(" TX/RX Alarms "); //$NON-NLS-1$
                frmTxRxAlm.setVisible(true);
                frmTxRxAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmMiscAlm.setName("frmMiscAlm"); //$NON-NLS-1$
                pnlLeftColumn.add(frmMiscAlm, new CellConstraints("1, 3, 1, 1, fill, fill")); //$NON-NLS-1$
                frmMiscAlm.setTitle(" Misc Alarms "); //$NON-NLS-1$
                frmMiscAlm.setVisible(true);
                frmMiscAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                frmSummedAlm.setName("frmSummedAlm"); //$NON-NLS-1$
                pnlLeftColumn.add(frmSummedAlm, new CellConstraints("1, 1, 1, 1, fill, fill")); //$NON-NLS-1$
                frmSummedAlm.setTitle(" Summed Alarms "); //$NON-NLS-1$
                frmSummedAlm.setVisible(true);
                frmSummedAlm.setLayout(new FormLayout(
                		new ColumnSpec[] {
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,
                				FormFactory.DEFAULT_COLSPEC,
                				FormFactory.RELATED_GAP_COLSPEC,},
                		new RowSpec[] {
                				FormFactory.DEFAULT_ROWSPEC,}));
            }
            {
                SSTab1_Tab0.setName("SSTab1_Tab0"); //$NON-NLS-1$
                // addTab order fixes the tab indices, so this page is index 0 and the three
                // following pages are 1 to 3; setIconAt below depends on that.
                SSTab1.addTab("Tab 0", SSTab1_Tab0);
                // A null layout means any child later placed on a page must be given explicit
                // bounds, because no layout manager will size or position it.
                SSTab1_Tab0.setLayout(null);
            }
            {
                SSTab1_Tab1.setName("SSTab1_Tab1"); //$NON-NLS-1$
                SSTab1.addTab("Tab 1", SSTab1_Tab1);
                SSTab1_Tab1.setLayout(null);
            }
            {
                SSTab1_Tab2.setName("SSTab1_Tab2"); //$NON-NLS-1$
                SSTab1.addTab("Tab 2", SSTab1_Tab2);
                SSTab1_Tab2.setLayout(null);
            }
            {
                SSTab1_Tab3.setName("SSTab1_Tab3"); //$NON-NLS-1$
                SSTab1.addTab("Tab 3", SSTab1_Tab3);
                SSTab1_Tab3.setLayout(null);
            }
            {
                SSTab1.setName("SSTab1"); //$NON-NLS-1$
                // Spans columns 2 to 7 and rows 2 to 5, the same region that already holds the
                // text box and the three column panels, so the tab control shares that space with
                // components added before it.
                add(SSTab1, new CellConstraints("2, 2, 6, 4, fill, fill")); //$NON-NLS-1$
                // The folder string is concatenated directly with the file name, so it must end
                // with a path separator; ImageIcon does not throw for a missing file, it just
                // yields an icon with no image.
                ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
				// Index 0 exists only because the "Tab 0" addTab call ran first; moving this line
				// above the addTab blocks would target a tab that does not yet exist.
				SSTab1.setIconAt(0, img);
                SSTab1.setVisible(true);
            }
        } catch (Exception _e_) {
            // Any exception stops the remaining setup at the failing step and is passed to Err.set
            // with the tag "frm_Alarms"; nothing is rethrown.
            Err.set(_e_, "frm_Alarms");
        }
        // Runs outside the try, so the internal frame is packed to the grid's preferred size even
        // when setup failed partway; the 60dlu and 40dlu floors set the smallest size it can take.
        getInternalFrame().pack();
    }

}
