/*
 * Builds the Swing form that maps DSCP values to traffic classes. The constructor gives the form a
 * three-row FormLayout, and initLayout, which must run afterwards, fills those rows: Frame1 goes
 * in row 1, the button panel from getPanel in row 2 and the timer in row 3. Inside Frame1 a loop
 * lays out eight mapping rows, each with a label and a traffic-class field, plus a DSCP field for
 * the first seven. A tab control spans the right-hand columns. Any exception while building is
 * handed to Err.set, which leaves the form partly built.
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
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * The widgets are public fields created with each instance, but only initLayout and getPanel set
 * them up and place them.
 */
public class Layout_vlandscp extends Layout {

    /**
     * Stays null until the first getPanel call, which creates the panel and caches it here.
     */
    private JPanel buttonsPanel;
    public static final String FORM_NAME = "vlanDscp";

    public TextBox txt_RadioName = new TextBox();
    public VbLabel lbl_vlanIdent_1 = new VbLabel();
    public TitledPanel Frame1 = new TitledPanel();
    public CommandButton cmdCancel = new CommandButton();
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public VbTimer tmrFlashRate = new VbTimer("Layout_vlantos");
    public CommandButton cmdApply = new CommandButton();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    /**
     * Each array has nine slots, but the loop fills only indices 1 to 8, and txt_dscps only 1 to
     * 7. Index 0, and txt_dscps[8], stay null here, so loops over these arrays must start at 1 and
     * check for null.
     */
    public VbLabel[] labels = new VbLabel[9];
    public TextBox[] txt_dscps = new TextBox[9];
    public TextBox[] txt_tcs = new TextBox[9];
    public evvatix.vb.TabControl SSTab1 = new evvatix.vb.TabControl();
    public CommandButton cmdOk = new CommandButton();

    /**
     * Adds components to rows 1 to 3 of the layout the constructor set, so it must not run before
     * construction.
     */
    public void initLayout() {
        try {
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

            this.setName("vlanDscp");
            this.setTitle("Config / VLAN Device / TOS Mapping");
            this.setMaxButton(false);
            this.setMinButton(false);
            setScaleHeight(3450);
            setScaleWidth(4815);
            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

            // Position the form in the Mainframe.
            EM_Support.setFormLocation(this, 3, 29);

            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

            tmrFlashRate.setName("tmrFlashRate");
            // Placed in row 3 of the outer layout, aligned right and top, below the button row.
            this.add(tmrFlashRate,new CellConstraints("1, 3, 1, 1, right, top"));
            tmrFlashRate.setInterval(500);
            tmrFlashRate.setVisible(true);



            // Extra width goes to columns 1, 4 and 6 in the ratio 2:1:1. For example, 100 spare
            // pixels give about 50 to the label column and 25 each to the DSCP and traffic-class
            // columns. Columns 4 and 6 are at least 60dlu wide.
            Frame1.setLayout(new FormLayout(
                    new ColumnSpec[]{
                        new ColumnSpec("default:grow(2.0)"), // 1
                        FormFactory.RELATED_GAP_COLSPEC, // 2
                        FormFactory.RELATED_GAP_COLSPEC, // 3
                        new ColumnSpec("max(60dlu;default):grow(1.0)"), // 4
                        FormFactory.RELATED_GAP_COLSPEC, // 5
                        new ColumnSpec("max(60dlu;default):grow(1.0)"), // 6
                        FormFactory.RELATED_GAP_COLSPEC, // 7
                    },
                    new RowSpec[]{
                        FormFactory.RELATED_GAP_ROWSPEC, // 1
                        new RowSpec("33px"), // 2
                        FormFactory.RELATED_GAP_ROWSPEC, // 3
                        FormFactory.DEFAULT_ROWSPEC, // 4
                        FormFactory.PARAGRAPH_GAP_ROWSPEC, // 5
                        FormFactory.DEFAULT_ROWSPEC, // 6
                        FormFactory.RELATED_GAP_ROWSPEC, // 7
                        FormFactory.DEFAULT_ROWSPEC, // 8
                        FormFactory.RELATED_GAP_ROWSPEC, // 9
                        FormFactory.DEFAULT_ROWSPEC, // 10
                        FormFactory.RELATED_GAP_ROWSPEC, // 11
                        FormFactory.DEFAULT_ROWSPEC, // 12
                        FormFactory.RELATED_GAP_ROWSPEC, // 13
                        FormFactory.DEFAULT_ROWSPEC, // 14
                        FormFactory.RELATED_GAP_ROWSPEC, // 15
                        FormFactory.DEFAULT_ROWSPEC, // 16
                        FormFactory.RELATED_GAP_ROWSPEC, // 17
                        FormFactory.DEFAULT_ROWSPEC, // 18
                        FormFactory.RELATED_GAP_ROWSPEC, // 19
                        FormFactory.DEFAULT_ROWSPEC, // 20
                        FormFactory.RELATED_GAP_ROWSPEC // 21
                    }));
            Frame1.setName("Frame1");
            // Row 1 of the outer layout is the only growing row, so Frame1 takes all spare height.
            // Horizontally it keeps its preferred width and sits at the right.
            this.add(Frame1,new CellConstraints("1, 1, right, fill"));
            Frame1.setVisible(true);

            lbl_vlanIdent_1.setName("lbl_vlanIdent_1");
            // Bottom-aligned inside the fixed 33px row 2, so the text sits just above the mapping
            // grid.
            Frame1.add(lbl_vlanIdent_1,new CellConstraints("1, 2, 1, 1, fill, bottom"));
            lbl_vlanIdent_1.setBackground(new java.awt.Color(16777152));
            lbl_vlanIdent_1.setOpaque(false);
            lbl_vlanIdent_1.setText("NEAR END - LIM B");
            lbl_vlanIdent_1.setVisible(true);
            lbl_vlanIdent_1.setFont(new Font("", Font.BOLD, 12));

            txt_RadioName.setName("txt_RadioName");
            // The span of 3 covers columns 4 to 6, so the box lines up with both field columns.
            Frame1.add(txt_RadioName,new CellConstraints("4, 4, 3, 1, fill, fill"));
            txt_RadioName.setTabOrder(12);
            txt_RadioName.setText("Text1");
            txt_RadioName.setVisible(true);

            // Mapping i goes in form row startRow + 2*(i-1): i=1 gives row 6, and i=8 gives row
            // 20. This skips the gap rows 7, 9 and so on between entries.
            int startRow = 6; // first form row of the mapping grid

            for (int i = 1; i <= 8; i++) { // row 8 is the default mapping and has no DSCP field
                labels[i] = new VbLabel();
                labels[i].setName("label" + i);
                Frame1.add(labels[i],new CellConstraints("1, " + (startRow + 2 * (i - 1)) + ", 1, 1, fill, fill"));
                labels[i].setHorizontalAlignment(SwingConstants.RIGHT);
                if (i < 8) {
                    labels[i].setText("DSCP to TC Mapping " + i);
                } else {
                    labels[i].setText("Default DSCP to TC Mapping");
                }
                labels[i].setVisible(true);


                if (i < 8) {
                    txt_dscps[i] = new TextBox();
                    txt_dscps[i].setName("txt_dscp_" + i);
                    Frame1.add(txt_dscps[i],new CellConstraints("4, " + (startRow + 2 * (i - 1)) + ", 1, 1, fill, fill"));
                    txt_dscps[i].setHorizontalAlignment(SwingConstants.RIGHT);
                    txt_dscps[i].setBackground(new java.awt.Color(16777088));
                    // DSCP and traffic-class fields take alternate tab numbers row by row. For i=1
                    // they get 3 and 4, and for i=7 they get 15 and 16. Row 8 has only its
                    // traffic-class field, at 18.
                    txt_dscps[i].setTabOrder(3 + (2 * (i - 1)));
                    txt_dscps[i].setVisible(true);
                    txt_dscps[i].setText("");
                }


                txt_tcs[i] = new TextBox();
                txt_tcs[i].setName("txt_tc_" + i);
                Frame1.add(txt_tcs[i],new CellConstraints("6, " + (startRow + 2 * (i - 1)) + ", 1, 1, fill, fill"));
                txt_tcs[i].setHorizontalAlignment(SwingConstants.RIGHT);
                txt_tcs[i].setBackground(new java.awt.Color(16777088));
                txt_tcs[i].setTabOrder(4 + (2 * (i - 1)));
                txt_tcs[i].setVisible(true);
                txt_tcs[i].setText("");
            }



            SSTab1_Tab0.setName("SSTab1_Tab0");
            SSTab1.addTab("Near End", SSTab1_Tab0);
            SSTab1_Tab0.setLayout(null);

            SSTab1_Tab1.setName("SSTab1_Tab1");
            SSTab1.addTab("Far End", SSTab1_Tab1);
            SSTab1_Tab1.setLayout(null);

            SSTab1_Tab2.setName("SSTab1_Tab2");
            SSTab1.addTab("Tab 2", SSTab1_Tab2);
            SSTab1_Tab2.setLayout(null);

            SSTab1_Tab3.setName("SSTab1_Tab3");
            SSTab1.addTab("Tab 3", SSTab1_Tab3);
            SSTab1_Tab3.setLayout(null);

            SSTab1.setName("SSTab1");

            // Spans columns 3 to 7 and rows 2 to 21, the same cells that hold txt_RadioName and
            // the DSCP and traffic-class fields. Because it is added after them, it sits beneath
            // them in the container's painting order.
            Frame1.add(SSTab1,new CellConstraints("3, 2, 5, 20, fill, fill"));

            // A raised bevel outside, with inner padding of 5 pixels and 20 on the left, sets the
            // fields in from the edge.
            Border border = BorderFactory.createCompoundBorder(new BevelBorder(BevelBorder.RAISED),
                    new EmptyBorder(5, 20, 5, 5));

            Frame1.setBorder(border);

            // Indices 0 to 3 refer to the four tabs added above, so these calls must stay after
            // the addTab calls.
            SSTab1.setIconAt(0, img);
            SSTab1.setIconAt(1, img);
            SSTab1.setIconAt(2, img);
            SSTab1.setIconAt(3, img);
            SSTab1.setVisible(true);

            // getPanel builds the buttons only once, so calling initLayout again would not add
            // duplicate buttons to the panel.
            this.add(getPanel(),new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));


        } catch (Exception e) {
            // Steps after the failing one are skipped, and the error is reported under the tag
            // frm_vlandscp.
            Err.set(e, "frm_vlandscp");
        }
    }

    public Layout_vlandscp() {
        // A single growing column with three rows: row 1 grows, and rows 2 and 3 take their
        // preferred height.
        setLayout(new FormLayout(new ColumnSpec[]{new ColumnSpec("default:grow(1.0)")}, new RowSpec[]{new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC}));
    }

    /**
     * Lazily creates the button panel on first call. Later calls return the same instance without
     * adding anything.
     */
    protected JPanel getPanel() {
        if (buttonsPanel == null) {
            buttonsPanel = new JPanel();
            buttonsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

            // A no-argument GridLayout has one row, so the three buttons sit side by side with 5
            // pixels between them.
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(5);
            gridLayout.setColumns(3);
            buttonsPanel.setLayout(gridLayout);

            // Buttons appear left to right as Apply, OK, Cancel. Tab orders are Cancel 1, OK 2 and
            // Apply 19.
            cmdApply.setName("cmdApply");
            cmdApply.setText("&Apply");
            cmdApply.setTabOrder(19);
            cmdApply.setVisible(true);
            buttonsPanel.add(cmdApply);

            // The same 2/17 margins on all three buttons give them matching widths in the grid.
            cmdApply.setMargin(new Insets(2, 17, 2, 17));

            cmdOk.setName("cmdOk");
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(2);
            cmdOk.setVisible(true);
            buttonsPanel.add(cmdOk);

            cmdOk.setMargin(new Insets(2, 17, 2, 17));

            cmdCancel.setName("cmdCancel");
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setVisible(true);
            buttonsPanel.add(cmdCancel);

            cmdCancel.setMargin(new Insets(2, 17, 2, 17));

        }
        return buttonsPanel;
    }

    @Override
    public String getFormName() {
        // Returns the same string initLayout passes to setName.
        return FORM_NAME;
    }
}
