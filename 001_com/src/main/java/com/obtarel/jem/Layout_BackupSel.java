/*
 * Builds the Swing layout of a dialog titled "File / Backup Configuration", with a backup filename
 * button, four toggle buttons for near-end and far-end primary and secondary sources, a
 * backup-type combo box, and Backup/Cancel buttons. The constructor only installs the outer
 * two-row FormLayout, and jbInit fills it. Row 1 holds mainPanel, which stacks the filename row,
 * the sources panel and the options panel. Row 2 holds the right-aligned button panel. The widgets
 * are public fields so code outside this class can read and drive them.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Form layout for the backup selection dialog; getFormName and the name set in jbInit both use
 * FORM_NAME, so they always agree.
 */
public class Layout_BackupSel extends Layout {

    public static final String FORM_NAME = "BackupCfg";
    public ToggleCommandButton tog_FePri = new ToggleCommandButton();
    public ToggleCommandButton tog_NeSec = new ToggleCommandButton();
    public CommandButton cmd_Filename = new CommandButton();
    public VbLabel lbl_FePri = new VbLabel();
    public TitledPanel sourcesPanel = new TitledPanel();
    public VbLabel lbl_NeSec = new VbLabel();
    public TitledPanel mainPanel = new TitledPanel();
    public CommandButton cmdCancel = new CommandButton();
    public CommonDialog CommonDialog1 = new CommonDialog();
    public ToggleCommandButton tog_NePri = new ToggleCommandButton();
    public ToggleCommandButton tog_FeSec = new ToggleCommandButton();
    public VbLabel lbl_NePri = new VbLabel();
    public VbLabel lbl_FeSec = new VbLabel();
    public CommandButton cmdOk = new CommandButton();
    public VbLabel lbl_Locations_7 = new VbLabel();
    public VbLabel lbl_Filename_6 = new VbLabel();
    /**
     * Unlike the other widgets, this is created inside jbInit, so it stays null until jbInit has
     * run.
     */
    public ComboBox cmb_BuType;
    public VbLabel lbl_type = new VbLabel();

    /**
     * Column 1 takes the full width; row 1 grows to absorb extra height and row 2 keeps its
     * preferred height. The cell constraints in jbInit refer to these rows, so the layout must be
     * installed before jbInit adds anything.
     */
    public Layout_BackupSel() {
        setLayout(new FormLayout(new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC},
            new RowSpec[] {
                new RowSpec("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC
                }));
    }

    protected void jbInit() throws Exception {
        this.setName(FORM_NAME);
        this.setTitle("File / Backup Configuration");
        this.setMaxButton(false);
        this.setMinButton(false);
        // The scale values and the form location are passed as given to the inherited and support
        // helpers.
        this.setScaleHeight(2370);
        this.setScaleWidth(5295);
        this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        EM_Support.setFormLocation(this, 102, 76);
        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

        {
            JPanel panel = new JPanel();
            // A no-argument GridLayout puts all components in a single row with one column each,
            // so Backup and Cancel get equal widths, 10 pixels apart.
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            panel.setLayout(gridLayout);
            panel.setBorder(new EmptyBorder(5,5,5,5));
            // RIGHT alignment keeps the button pair at its preferred width against the right edge
            // of row 2 instead of stretching across the form.
            this.add(panel, new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
            {
                cmdOk.setName("cmdOk");
                cmdOk.setMargin(new Insets(2, 10, 2, 10));
                cmdOk.setText("&Backup");
                // Tab order starts at the Backup button (0), then Cancel (1), then the filename
                // button (5).
                cmdOk.setTabOrder(0);
                cmdOk.setVisible(true);
                panel.add(cmdOk);
            }
            {
                cmdCancel.setName("cmdCancel");
                cmdCancel.setMargin(new Insets(2, 10, 2, 10));
                cmdCancel.setText("&Cancel");
                cmdCancel.setTabOrder(1);
                cmdCancel.setVisible(true);
                panel.add(cmdCancel);
            }
        }

        CommonDialog1.setName( "CommonDialog1" );
        // The dialog component shares cell (1,2) with the button panel, anchored to the bottom of
        // that cell.
        this.add( CommonDialog1, new CellConstraints( "1, 2, fill, bottom" ) );
        CommonDialog1.setVisible( true );

        {
            mainPanel.setName("mainPanel");
            this.add(mainPanel,   new CellConstraints( "1, 1, fill, fill" ));
            mainPanel.setVisible(true);
            // Column 1 holds labels, column 3 is default width, and column 4 is at least 120dlu
            // and takes the extra width. Rows 2, 4 and 6 hold the filename row, the sources panel
            // and the options panel, each preceded by a line gap.
            mainPanel.setLayout(new FormLayout(new ColumnSpec[] {
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.RELATED_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    new ColumnSpec("left:max(120dlu;default):grow(1.0)")},
                new RowSpec[] {
                	FormFactory.LINE_GAP_ROWSPEC,
                	new RowSpec("max(14dlu;default)"),
                	FormFactory.LINE_GAP_ROWSPEC,
                	FormFactory.DEFAULT_ROWSPEC,
                	FormFactory.LINE_GAP_ROWSPEC,
                	FormFactory.DEFAULT_ROWSPEC}));
            {
                // The field is initialised at declaration, so this only recreates the label if
                // something set it to null before jbInit.
                if(lbl_Filename_6 == null)
                    lbl_Filename_6 = new VbLabel();
                // The component name is "lbl_Filename", not the field name, so lookups by name
                // must use that string.
                lbl_Filename_6.setName("lbl_Filename");
                lbl_Filename_6.setHorizontalAlignment(SwingConstants.RIGHT);
                lbl_Filename_6.setText("Backup Filename");
                lbl_Filename_6.setVisible(true);
                mainPanel.add(lbl_Filename_6,   new CellConstraints("1, 2, 1, 1, fill, center"));
            }
            {
                cmd_Filename.setName("cmd_Filename");
                // With minimum, maximum and preferred sizes all 0x0, the button contributes
                // nothing to column or row sizing. Its fill constraints then size it from the
                // cells it spans: at least 14dlu high from row 2, and spanning columns 3 and 4, so
                // at least 120dlu wide.
                cmd_Filename.setMinimumSize(new Dimension(0, 0));
                cmd_Filename.setMaximumSize(new Dimension(0, 0));
                cmd_Filename.setPreferredSize(new Dimension(0, 0));
                cmd_Filename.setText("Command1");
                cmd_Filename.setTabOrder(5);
                cmd_Filename.setVisible(true);
                mainPanel.add(cmd_Filename,   new CellConstraints("3, 2, 2, 1, fill, fill"));
            }
            {
                JPanel optionsPanel = new JPanel();
                // Spans all four mainPanel columns in the last row, so the options box is as wide
                // as the sources box above it.
                mainPanel.add(optionsPanel, new CellConstraints(1, 6, 4, 1));
                // A leading gap, a label column, a label gap, a growing combo column and a fixed
                // 14dlu right margin. The trailing related-gap row pads the bottom inside the
                // titled border.
                optionsPanel.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec("default:grow(1.0)"),
                        new ColumnSpec("14dlu")},
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC}));
                optionsPanel.setBorder(new TitledBorder(null, "Backup Options", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, null, null));
                {
                    if(lbl_type == null)
                        lbl_type = new VbLabel();
                    // The label is added before it is configured; this order does not change what
                    // is displayed.
                    optionsPanel.add(lbl_type, new CellConstraints(2, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
                    lbl_type.setName("lbl_type");
                    lbl_type.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_type.setText("Type");
                    lbl_type.setVisible(true);
                }
                {
                    // Column 4 grows, so the combo box stretches to fill the width that the label
                    // leaves over.
                    cmb_BuType = new ComboBox();
                    optionsPanel.add(cmb_BuType, new CellConstraints(4, 1));
                }
            }
            {
                // The component name is "Frame2", which differs from the field name.
                sourcesPanel.setName("Frame2");
                sourcesPanel.setBorder(new TitledBorder(null, "Backup Sources", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, null, null));
                // Column 1 grows and stays empty, so it pushes the two label-and-toggle pairs to
                // the right. Columns 3/5 are the near-end label and toggle, 7/9 the far-end pair,
                // and 10 is a 14dlu margin. Row 1 holds the primary sources, row 3 the secondary
                // sources, and the gap rows between and below keep them apart.
                sourcesPanel.setLayout(new FormLayout(new ColumnSpec[] {
                        new ColumnSpec("default:grow(1.0)"),
                        FormFactory.UNRELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.UNRELATED_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC,
                        new ColumnSpec("14dlu")},
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC}));
                sourcesPanel.setVisible(true);
                mainPanel.add(sourcesPanel,    new CellConstraints("1, 4, 4, 1, fill, fill"));
                {
                    sourcesPanel.add(tog_NePri, new CellConstraints(5,1));
                    // Only this toggle has its tooltip explicitly cleared.
                    tog_NePri.setToolTipText(null);
                    tog_NePri.setMargin(new Insets(0,0,0,0));
                    // Each toggle gets its border through frm_RestoreSel's helper, so these
                    // toggles are styled by the same routine that helper applies. Zero margins
                    // leave the border to set the toggle's size.
                    frm_RestoreSel.setToggleBtnBorder(tog_NePri);
                    tog_NePri.setEnabled(true);
                    tog_NePri.setVisible(true);
                }
                {
                    sourcesPanel.add(tog_FePri, new CellConstraints(9,1));
                    tog_FePri.setMargin(new Insets(0,0,0,0));
                    frm_RestoreSel.setToggleBtnBorder(tog_FePri);
                    tog_FePri.setEnabled(true);
                    tog_FePri.setVisible(true);
                }
                {
                    sourcesPanel.add( tog_NeSec, new CellConstraints(5,3));
                    tog_NeSec.setMargin(new Insets(0,0,0,0));
                    frm_RestoreSel.setToggleBtnBorder(tog_NeSec);
                    tog_NeSec.setEnabled(true);
                    tog_NeSec.setVisible(true);
                }
                {
                    sourcesPanel.add( tog_FeSec, new CellConstraints(9,3));
                    tog_FeSec.setMargin(new Insets(0,0,0,0));
                    frm_RestoreSel.setToggleBtnBorder(tog_FeSec);
                    tog_FeSec.setEnabled(true);
                    tog_FeSec.setVisible(true);
                }
                {
                    // The labels are right-aligned and use fill constraints, so their text sits
                    // next to the toggle in the column to their right. The secondary row uses "NE
                    // Sec"/"FE Sec" under the primary row's "Near End"/"Far End".
                    lbl_FeSec.setName("lbl_FeSec");
                    sourcesPanel.add( lbl_FeSec, new CellConstraints("7, 3, 1, 1, fill, fill"));
                    lbl_FeSec.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_FeSec.setText("FE Sec");
                    lbl_FeSec.setVisible(true);
                }
                {
                    lbl_NeSec.setName("lbl_NeSec");
                    sourcesPanel.add( lbl_NeSec, new CellConstraints("3, 3, 1, 1, fill, fill"));
                    lbl_NeSec.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_NeSec.setText("NE Sec");
                    lbl_NeSec.setVisible(true);
                }
                {
                    lbl_FePri.setName("lbl_FePri");
                    sourcesPanel.add( lbl_FePri, new CellConstraints("7, 1, 1, 1, fill, fill"));
                    lbl_FePri.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_FePri.setText("Far End");
                    lbl_FePri.setVisible(true);
                }
                {
                    lbl_NePri.setName("lbl_NePri");
                    sourcesPanel.add( lbl_NePri, new CellConstraints("3, 1, 1, 1, fill, fill"));
                    lbl_NePri.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_NePri.setText("Near End");
                    lbl_NePri.setVisible(true);
                }
            }
        }
    }

    /**
     * Returns the same constant that jbInit passes to setName.
     */
    @Override
    public String getFormName() {
        return FORM_NAME;
    }
}
