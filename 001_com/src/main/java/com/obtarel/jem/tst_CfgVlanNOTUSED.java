/*
 * Builds a fixed-layout MDI child window titled "Configuration - VLAN IDs" with a VLAN ID display,
 * four port membership drop-downs inside one panel, and OK, Cancel and Apply buttons. Every widget
 * is a public field created by its initializer, and init gives each one its parent, text and
 * position once, guarded by the inherited initialized flag. An exception during layout is recorded
 * through Err.set rather than thrown, and init then still hooks events and calls the base init.
 * enableEvents is empty, so no control reacts to input.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TitledPanel;

/**
 * VB forms converted: tst_CfgVlan<p>
 */
public class tst_CfgVlanNOTUSED extends MDIChildForm {

    /**
     * init passes this to setName, so it becomes the form's component name.
     */
    public static final String FORM_NAME = "XXXXX";

    public evvatix.vb.VbLabel Label2 = new evvatix.vb.VbLabel();
    public evvatix.vb.VbLabel lblFE_1 = new evvatix.vb.VbLabel();
    public ComboBox Combo1_3 = new ComboBox();
    public ComboBox Combo1_2 = new ComboBox();
    public ComboBox Combo1_1 = new ComboBox();
    public ComboBox Combo1_0 = new ComboBox();
    public TitledPanel frmNearEnd = new TitledPanel();
    public evvatix.vb.VbLabel Label3_3 = new evvatix.vb.VbLabel();
    public evvatix.vb.CommandButton cmdCancel = new evvatix.vb.CommandButton();
    public evvatix.vb.VbLabel Label3_2 = new evvatix.vb.VbLabel();
    public evvatix.vb.CommandButton cmdApply = new evvatix.vb.CommandButton();
    public evvatix.vb.VbLabel Label3_1 = new evvatix.vb.VbLabel();
    public evvatix.vb.VbLabel Label3_0 = new evvatix.vb.VbLabel();
    public evvatix.vb.VbLabel Label1 = new evvatix.vb.VbLabel();
    public evvatix.vb.CommandButton cmdOk = new evvatix.vb.CommandButton();

    /**
     * Does nothing, so the widgets have no parent, text or position until init runs.
     */
    public tst_CfgVlanNOTUSED() {
    }

    public void init() {
        if (this.initialized) {
            return;
        }
        // The flag is set before the try block, so if layout throws partway, later init calls
        // still return early and do not rebuild.
        super.initialized = true;
        try {
            // With a null layout, the setLocation and setSize calls below fix every control's
            // placement, and nothing moves when the window is resized.
            setLayout(null);
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName(FORM_NAME);
            setTitle("Configuration - VLAN IDs");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(3645.0);
            setScaleWidth(3510.0);
            setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 902, 76);
            setSize(234, 243);
            setFormSize(234,243);
            

            // The buttons share one row at y 216, left to right Apply, OK, Cancel, but their tab
            // orders are OK 0, Cancel 1, Apply 2, so keyboard focus does not follow screen order.
            cmdApply.setName("cmdApply");
            add(cmdApply);
            cmdApply.setText("&Apply");
            cmdApply.setTabOrder(2);
            cmdApply.setVisible(true);
            cmdApply.setLocation(0, 216);
            cmdApply.setSize(73, 25);

            cmdCancel.setName("cmdCancel");
            add(cmdCancel);
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setVisible(true);
            cmdCancel.setLocation(160, 216);
            cmdCancel.setSize(73, 25);

            cmdOk.setName("cmdOk");
            add(cmdOk);
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(0);
            cmdOk.setVisible(true);
            cmdOk.setLocation(80, 216);
            cmdOk.setSize(73, 25);

            // The panel covers the form above the buttons (233 by 209 from the origin); the combos
            // and labels below are added to it, so their coordinates are relative to the panel.
            frmNearEnd.setName("frmNearEnd");
            add(frmNearEnd);
            frmNearEnd.setVisible(true);
            frmNearEnd.setLocation(0, 0);
            frmNearEnd.setSize(233, 209);

            // The combos are stacked 24 pixels apart, from y 104 (Combo1_0) to y 176 (Combo1_3),
            // with tab orders 11, 9, 7, 5 from bottom to top; each combo pairs with the label at
            // the same y.
            Combo1_3.setName("Combo1_3");
            // Clearing the list first means it holds only the four entries set below.
            Combo1_3.removeAllItems();
            frmNearEnd.add(Combo1_3);
            Combo1_3.setBackground(new java.awt.Color(16777088));
            Combo1_3.setStyle(2);
            Combo1_3.setTabOrder(11);
            Combo1_3.setVisible(true);
            Combo1_3.initializeList(new String[]{"Non-member","Member Unmodified","Member Tagged","Member Untagged"});
    			// Every entry gets item data 0, so the entries differ only by text and list
    			// position.
    			Combo1_3.initializeItemData(new int[]{0,0,0,0});
            Combo1_3.setLocation(72, 176);
            Combo1_3.setSize(145, 21);

            Combo1_2.setName("Combo1_2");
            Combo1_2.removeAllItems();
            frmNearEnd.add(Combo1_2);
            Combo1_2.setBackground(new java.awt.Color(16777088));
            Combo1_2.setStyle(2);
            Combo1_2.setTabOrder(9);
            Combo1_2.setVisible(true);
            Combo1_2.initializeList(new String[]{"Non-member","Member Unmodified","Member Tagged","Member Untagged"});
    			Combo1_2.initializeItemData(new int[]{0,0,0,0});
            Combo1_2.setLocation(72, 152);
            Combo1_2.setSize(145, 21);

            Combo1_1.setName("Combo1_1");
            Combo1_1.removeAllItems();
            frmNearEnd.add(Combo1_1);
            Combo1_1.setBackground(new java.awt.Color(16777088));
            Combo1_1.setStyle(2);
            Combo1_1.setTabOrder(7);
            Combo1_1.setVisible(true);
            Combo1_1.initializeList(new String[]{"Non-member","Member Unmodified","Member Tagged","Member Untagged"});
    			Combo1_1.initializeItemData(new int[]{0,0,0,0});
            Combo1_1.setLocation(72, 128);
            Combo1_1.setSize(145, 21);

            Combo1_0.setName("Combo1_0");
            Combo1_0.removeAllItems();
            frmNearEnd.add(Combo1_0);
            Combo1_0.setBackground(new java.awt.Color(16777088));
            Combo1_0.setStyle(2);
            Combo1_0.setTabOrder(5);
            Combo1_0.setVisible(true);
            Combo1_0.initializeList(new String[]{"Non-member","Member Unmodified","Member Tagged","Member Untagged"});
    			Combo1_0.initializeItemData(new int[]{0,0,0,0});
            Combo1_0.setLocation(72, 104);
            Combo1_0.setSize(145, 21);

            Label1.setName("Label1");
            frmNearEnd.add(Label1);
            Label1.setBackground(new java.awt.Color(16777088));
            Label1.setOutlined(true);
            // The VLAN ID is the fixed text "101" in an outlined label, not an editable field.
            Label1.setText("101");
            Label1.setVisible(true);
            Label1.setLocation(72, 64);
            Label1.setSize(145, 19);

            Label2.setName("Label2");
            frmNearEnd.add(Label2);
            Label2.setHorizontalAlignment(4);
            Label2.setText("VLAN ID");
            Label2.setVisible(true);
            Label2.setLocation(8, 64);
            Label2.setSize(57, 17);

            // Label suffixes do not follow screen order: Label3_2 reads Port #1 at y 104, Label3_0
            // Port #2 at 128, Label3_1 Port #3 at 152, and Label3_3 Port #4 at 176, so match rows
            // by y, not by suffix.
            Label3_3.setName("Label3_3");
            frmNearEnd.add(Label3_3);
            Label3_3.setHorizontalAlignment(4);
            Label3_3.setText("Port #4");
            Label3_3.setVisible(true);
            Label3_3.setLocation(16, 176);
            Label3_3.setSize(49, 17);

            Label3_1.setName("Label3_1");
            frmNearEnd.add(Label3_1);
            Label3_1.setHorizontalAlignment(4);
            Label3_1.setText("Port #3");
            Label3_1.setVisible(true);
            Label3_1.setLocation(16, 152);
            Label3_1.setSize(49, 17);

            Label3_0.setName("Label3_0");
            frmNearEnd.add(Label3_0);
            Label3_0.setHorizontalAlignment(4);
            Label3_0.setText("Port #2");
            Label3_0.setVisible(true);
            Label3_0.setLocation(16, 128);
            Label3_0.setSize(49, 17);

            Label3_2.setName("Label3_2");
            frmNearEnd.add(Label3_2);
            Label3_2.setHorizontalAlignment(4);
            Label3_2.setText("Port #1");
            Label3_2.setVisible(true);
            Label3_2.setLocation(16, 104);
            Label3_2.setSize(49, 17);

            // This bold heading spans the top of the panel, above the VLAN ID row.
            lblFE_1.setName("lblFE_1");
            frmNearEnd.add(lblFE_1);
            lblFE_1.setBackground(new java.awt.Color(16777152));
            lblFE_1.setText("NEAR END - LIM B");
            lblFE_1.setVisible(true);
            lblFE_1.setLocation(16, 16);
            lblFE_1.setSize(201, 17);
            lblFE_1.setFont(new java.awt.Font("SansSerif",java.awt.Font.BOLD,10));
        } 
        catch (Exception exc) {
            // Errors are recorded under "tst_CfgVlan", not FORM_NAME, and init carries on, so any
            // controls not yet reached stay unplaced.
            Err.set(exc, "tst_CfgVlan");
        }
        // Events are hooked only when the form has not been unloaded, while the base init runs in
        // either case, after the local setup.
        if ( !super.unloaded ) 
            enableEvents();
        super.init();
    }

    // No event handlers are wired up for this form.
    public void enableEvents() {
    }

}
