/*
 * Builds the Swing form that maps the eight priority values, 0 to 7, to traffic classes. All the
 * work happens in initLayout. It replaces the form's layout with a two-row FormLayout, puts a
 * one-row button panel in row 2 and fills Frame1 in row 1. Frame1 holds a header label, a text
 * box, eight label and text-field pairs, and a tab control behind them. Exceptions while building
 * go to Err.set. The internal frame is packed afterwards in either case, so it takes its preferred
 * size even when building stops early.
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

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Layout_vlanpri extends Layout {

    public static final String FORM_NAME = "vlanPriority";
    private static final int MY_POLL_RATE = 5;
    public TextBox txt_RadioName = new TextBox();
    public TextBox txt_priority_0 = new TextBox();
    public TextBox txt_priority_1 = new TextBox();
    public VbLabel lbl_vlanIdent_1 = new VbLabel();
    public TextBox txt_priority_2 = new TextBox();
    public TitledPanel Frame1 = new TitledPanel();
    public VbLabel Label2_7 = new VbLabel();
    public TextBox txt_priority_3 = new TextBox();
    public VbLabel Label2_6 = new VbLabel();
    public TextBox txt_priority_4 = new TextBox();
    public VbLabel Label2_5 = new VbLabel();
    public TextBox txt_priority_5 = new TextBox();
    public VbLabel Label2_4 = new VbLabel();
    public CommandButton cmdCancel = new CommandButton();
    public TextBox txt_priority_6 = new TextBox();
    public VbLabel Label2_3 = new VbLabel();
    public VbTimer tmrFlashRate = new VbTimer("Layout_vlanpri");
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public TextBox txt_priority_7 = new TextBox();
    public CommandButton cmdApply = new CommandButton();
    public VbLabel Label2_2 = new VbLabel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbLabel Label2_1 = new VbLabel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public VbLabel Label2_0 = new VbLabel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    public evvatix.vb.TabControl SSTab1 = new evvatix.vb.TabControl();
    public CommandButton cmdOk = new CommandButton();

    /**
     * Unlike the other mapping forms in this package, this one sets its outer layout itself rather
     * than relying on the constructor.
     */
    public void initLayout() {

        try {

            // Row 1 grows to take spare height and holds Frame1. Row 2 holds the buttons at their
            // preferred height.
            this.setLayout(new FormLayout(new ColumnSpec[]{new ColumnSpec("default:grow(1.0)")}, new RowSpec[]{new RowSpec("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC}));


            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            this.setName("vlanPriority");
            this.setTitle("Config / VLAN Device / Priority Mapping");
            this.setMaxButton(false);
            this.setMinButton(false);

            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

            // Position the form in the Mainframe.
            EM_Support.setFormLocation(this, 3, 29);


            // One row of three equal cells with a 10-pixel gap holds Apply, OK and Cancel from
            // left to right.
            JPanel panel_1 = new JPanel();
            panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setRows(1);
            gridLayout.setColumns(3);

            panel_1.setLayout(gridLayout);
            // Right-aligned in row 2, so the buttons keep their preferred width and sit at the
            // right edge.
            this.add(panel_1, new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));


            tmrFlashRate.setInterval(500);
            tmrFlashRate.setVisible(true);


            cmdApply.setName("cmdApply");
            cmdApply.setText("&Apply");
            // Tab numbers here are Apply 2, OK 0 and Cancel 1, so the focus order among the
            // buttons is OK, Cancel, Apply, which differs from their left-to-right order.
            cmdApply.setTabOrder(2);
            cmdApply.setVisible(true);

            cmdApply.setMargin(new Insets(2, 17, 2, 17));

            panel_1.add(cmdApply);


            cmdOk.setName("cmdOk");
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(0);
            cmdOk.setVisible(true);

            // The same 2/17 margins on all three buttons keep their widths equal in the grid.
            cmdOk.setMargin(new Insets(2, 17, 2, 17));
            panel_1.add(cmdOk);



            cmdCancel.setName("cmdCancel");
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setVisible(true);

            cmdCancel.setMargin(new Insets(2, 17, 2, 17));

            panel_1.add(cmdCancel);

            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

            Frame1.setName("Frame1");
            // Fills row 1 of the outer layout in both directions, unlike the right-aligned button
            // panel.
            this.add(Frame1, new CellConstraints("1, 1, fill, fill"));
            Frame1.setVisible(true);

            // Spare width is split among columns 2, 3 and 6 in the ratio 0.1:0.2:1.0. For example,
            // 130 spare pixels give about 10, 20 and 100. Row 21 is the only growing row, so extra
            // height collects below the last priority row and the fields stay at the top.
            Frame1.setLayout(new FormLayout(
                    new ColumnSpec[]{
                        FormFactory.RELATED_GAP_COLSPEC, // 1
                        new ColumnSpec("max(5dlu;default):grow(0.1)"), // 2
                        new ColumnSpec("max(20dlu;default):grow(0.2)"), // 3
                        FormFactory.RELATED_GAP_COLSPEC, // 4
                        FormFactory.RELATED_GAP_COLSPEC, // 5
                        new ColumnSpec("max(120dlu;default):grow(1.0)"), // 6
                        FormFactory.RELATED_GAP_COLSPEC, // 7
                    },
                    new RowSpec[]{
                        FormFactory.NARROW_LINE_GAP_ROWSPEC, // 1
                        new RowSpec("18dlu"), // 2
                        FormFactory.DEFAULT_ROWSPEC, // 3
                        FormFactory.RELATED_GAP_ROWSPEC, // 4
                        FormFactory.DEFAULT_ROWSPEC, // 5
                        FormFactory.RELATED_GAP_ROWSPEC, // 6
                        FormFactory.DEFAULT_ROWSPEC, // 7
                        FormFactory.RELATED_GAP_ROWSPEC, // 8
                        FormFactory.DEFAULT_ROWSPEC, // 9
                        FormFactory.RELATED_GAP_ROWSPEC, // 10
                        FormFactory.DEFAULT_ROWSPEC, // 11
                        FormFactory.RELATED_GAP_ROWSPEC, // 12
                        FormFactory.DEFAULT_ROWSPEC, // 13
                        FormFactory.RELATED_GAP_ROWSPEC, // 14
                        FormFactory.DEFAULT_ROWSPEC, // 15
                        FormFactory.RELATED_GAP_ROWSPEC, // 16
                        FormFactory.DEFAULT_ROWSPEC, // 17
                        FormFactory.RELATED_GAP_ROWSPEC, // 18
                        FormFactory.DEFAULT_ROWSPEC, // 19
                        FormFactory.RELATED_GAP_ROWSPEC, // 20
                        new RowSpec("default:grow(1.0)"), // 21
                    }));

            txt_RadioName.setName("txt_RadioName");
            // Column 6, row 3, bottom-aligned, so the box sits directly above the first priority
            // field.
            Frame1.add(txt_RadioName, new CellConstraints("6, 3, 1, 1, fill, bottom"));
            txt_RadioName.setTabOrder(21);
            txt_RadioName.setText("Text1");
            txt_RadioName.setVisible(true);
            // A zero-width empty border replaces the text box's default outline.
            txt_RadioName.setBorder(new EmptyBorder(0, 0, 0, 0));



            // Fields are added from priority 7 down to 0, but the cell constraint, not the add
            // order, decides where each appears. Priority n goes in row 5 + 2n of column 6:
            // priority 0 in row 5 and priority 7 in row 19. For priorities 1 to 7 the tab number
            // is n + 4, giving 5 to 11.
            txt_priority_7.setName("txt_priority_7");
            Frame1.add(txt_priority_7, new CellConstraints("6, 19, 1, 1, fill, center"));
            txt_priority_7.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_7.setBackground(new java.awt.Color(16777088));
            txt_priority_7.setTabOrder(11);
            txt_priority_7.setVisible(true);
            txt_priority_7.setText("");


            txt_priority_6.setName("txt_priority_6");
            Frame1.add(txt_priority_6, new CellConstraints("6, 17, 1, 1, fill, center"));
            txt_priority_6.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_6.setBackground(new java.awt.Color(16777088));
            txt_priority_6.setTabOrder(10);
            txt_priority_6.setVisible(true);
            txt_priority_6.setText("");

            txt_priority_5.setName("txt_priority_5");
            Frame1.add(txt_priority_5, new CellConstraints("6, 15, 1, 1, fill, center"));
            txt_priority_5.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_5.setBackground(new java.awt.Color(16777088));
            txt_priority_5.setTabOrder(9);
            txt_priority_5.setVisible(true);
            txt_priority_5.setText("");

            txt_priority_4.setName("txt_priority_4");
            Frame1.add(txt_priority_4, new CellConstraints("6, 13, 1, 1, fill, center"));
            txt_priority_4.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_4.setBackground(new java.awt.Color(16777088));
            txt_priority_4.setTabOrder(8);
            txt_priority_4.setVisible(true);
            txt_priority_4.setText("");

            txt_priority_3.setName("txt_priority_3");
            Frame1.add(txt_priority_3, new CellConstraints("6, 11, 1, 1, fill, center"));
            txt_priority_3.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_3.setBackground(new java.awt.Color(16777088));
            txt_priority_3.setTabOrder(7);
            txt_priority_3.setVisible(true);
            txt_priority_3.setText("");

            txt_priority_2.setName("txt_priority_2");
            Frame1.add(txt_priority_2, new CellConstraints("6, 9, 1, 1, fill, center"));
            txt_priority_2.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_2.setBackground(new java.awt.Color(16777088));
            txt_priority_2.setTabOrder(6);
            txt_priority_2.setVisible(true);
            txt_priority_2.setText("");


            txt_priority_1.setName("txt_priority_1");
            Frame1.add(txt_priority_1, new CellConstraints("6, 7, 1, 1, fill, center"));
            txt_priority_1.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_1.setBackground(new java.awt.Color(16777088));
            txt_priority_1.setTabOrder(5);
            txt_priority_1.setVisible(true);
            txt_priority_1.setText("");

            txt_priority_0.setName("txt_priority_0");
            Frame1.add(txt_priority_0, new CellConstraints("6, 5, 1, 1, fill, center"));
            txt_priority_0.setHorizontalAlignment(SwingConstants.RIGHT);
            txt_priority_0.setBackground(new java.awt.Color(16777088));
            txt_priority_0.setTabOrder(2);
            txt_priority_0.setVisible(true);
            txt_priority_0.setText("");

            // The four tab pages have null layouts and no children, so the tab control shows only
            // its tab headers.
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



            lbl_vlanIdent_1.setName("lbl_vlanIdent_1");
            // Spans columns 2 and 3 of the fixed 18dlu row 2, above the label column.
            Frame1.add(lbl_vlanIdent_1, new CellConstraints("2, 2, 2, 1, fill, center"));
            lbl_vlanIdent_1.setBackground(new java.awt.Color(16777152));
            lbl_vlanIdent_1.setOpaque(false);
            lbl_vlanIdent_1.setText("LIM B");
            lbl_vlanIdent_1.setVisible(true);
            lbl_vlanIdent_1.setFont(new Font("", Font.BOLD, 11));

            Label2_7.setName("Label2_7");
            // Each label shares its row with the priority field of the same number: row 5 + 2n in
            // column 3, right-aligned toward the field.
            Frame1.add(Label2_7, new CellConstraints("3, 19, fill, center"));
            Label2_7.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_7.setText("Traffic Class for Priority 7");
            Label2_7.setVisible(true);

            Label2_6.setName("Label2_6");
            Frame1.add(Label2_6, new CellConstraints("3, 17, fill, center"));
            Label2_6.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_6.setText("Traffic Class for Priority 6");
            Label2_6.setVisible(true);

            Label2_5.setName("Label2_5");
            Frame1.add(Label2_5, new CellConstraints("3, 15, fill, center"));
            Label2_5.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_5.setText("Traffic Class for Priority 5");
            Label2_5.setVisible(true);

            Label2_4.setName("Label2_4");
            Frame1.add(Label2_4, new CellConstraints("3, 13, fill, center"));
            Label2_4.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_4.setText("Traffic Class for Priority 4");
            Label2_4.setVisible(true);


            Label2_3.setName("Label2_3");
            Frame1.add(Label2_3, new CellConstraints("3, 11, fill, center"));
            Label2_3.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_3.setText("Traffic Class for Priority 3");
            Label2_3.setVisible(true);

            Label2_2.setName("Label2_2");
            Frame1.add(Label2_2, new CellConstraints("3, 9, fill, center"));
            Label2_2.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_2.setText("Traffic Class for Priority 2");
            Label2_2.setVisible(true);


            Label2_1.setName("Label2_1");
            Frame1.add(Label2_1, new CellConstraints("3, 7, fill, center"));
            Label2_1.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_1.setText("Traffic Class for Priority 1");
            Label2_1.setVisible(true);


            Label2_0.setName("Label2_0");
            Frame1.add(Label2_0, new CellConstraints("3, 5, fill, center"));
            Label2_0.setHorizontalAlignment(SwingConstants.RIGHT);
            Label2_0.setText("Traffic Class for Priority 0");
            Label2_0.setVisible(true);

            SSTab1.setName("SSTab1");
            // Covers columns 5 to 7 and rows 2 to 20, the cells holding txt_RadioName and all
            // priority fields. Because it is added last, it sits beneath them in painting order.
            Frame1.add(SSTab1, new CellConstraints("5, 2, 3, 19, fill, fill"));

            // Indices 0 to 3 refer to the four tabs added above, so these calls must stay after
            // those addTab calls.
            SSTab1.setIconAt(0, img);
            SSTab1.setIconAt(1, img);
            SSTab1.setIconAt(2, img);
            SSTab1.setIconAt(3, img);

            SSTab1.setVisible(true);


        } catch (Exception e) {
            // Steps after the failing one are skipped, and the error is reported under the tag
            // frm_vlanpri.
            Err.set(e, "frm_vlanpri");
        }
        // Outside the try block, so it runs after a successful build and after a caught exception
        // alike. The frame is sized to whatever was added.
        this.getInternalFrame().pack();
    }

    @Override
    public String getFormName() {
        // Returns the same string initLayout passes to setName.
        return FORM_NAME;
    }
}
