/*
 * Builds a Swing MDI child window of protection settings and status fields. It has two
 * side-by-side tabbed columns, a fixed column of row captions to their left, and a strip of Apply,
 * OK and Cancel buttons along the bottom. init does all the layout once, guarded by the
 * initialized flag, then calls enableEvents and the superclass init. Form_Load and enableEvents
 * have empty bodies here. A static block sets the platform look and feel for the whole process
 * before any instance is built, and main builds and shows the window on its own.
 */
package com.obtarel.jem.oldprototype;

import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class LayoutForm extends MDIChildForm
{
    /**
     * Looked up while fields are initialized, so a missing bundle throws during construction,
     * outside init's try block; init reads only its image.location key.
     */
    private ResourceBundle resource = ResourceBundle.getBundle("com.obtarel.jem");
    public VbLabel lbl_NeProtSwitch = new VbLabel();
    public TextBox txt_LeftTwinAddr = new TextBox();
    public VbPanel tab_left_Tab0 = new VbPanel();
    public VbPanel tab_left_Tab1 = new VbPanel();
    public TitledPanel frm_Ne = new TitledPanel();
    public TextBox txt_LeftRadioName = new TextBox();
    public TitledPanel Frame1 = new TitledPanel();
    public VbPanel tab_left_Tab2 = new VbPanel();
    public VbPanel tab_right_Tab0 = new VbPanel();
    public VbLabel lbl_FeProtSide = new VbLabel();
    public VbPanel tab_left_Tab3 = new VbPanel();
    public VbPanel tab_right_Tab1 = new VbPanel();
    public VbPanel tab_right_Tab2 = new VbPanel();
    public VbLabel lbl_NeProtOtherRadio = new VbLabel();
    public ComboBox cmb_FeProtMode = new ComboBox();
    public CommandButton cmdCancel = new CommandButton();
    public VbPanel tab_right_Tab3 = new VbPanel();
    public CommandButton chk_FeOLREnable = new CommandButton();
    /**
     * Added later as a cell of the button strip, left disabled, with a 500 ms interval.
     */
    public VbTimer tmrFlashRate = new VbTimer("LayoutForm");
    public CommandButton cmdApply = new CommandButton();
    public VbLabel lbl_FeProtState = new VbLabel();
    public VbLabel lbl_FeProtOtherRadio = new VbLabel();
    public TabControl tab_left = new TabControl();
    public VbLabel lbl_NeProtSide = new VbLabel();
    public TextBox txt_RightRadioName = new TextBox();
    public TitledPanel frm_Fe = new TitledPanel();
    public ComboBox cmb_NeProtMode = new ComboBox();
    public VbLabel lbl_FeProtSwitch = new VbLabel();
    public TabControl tab_right = new TabControl();
    public TitledPanel frm_Label = new TitledPanel();
    public CommandButton chk_NeOLREnable = new CommandButton();
    public TextBox txt_RightTwinAddr = new TextBox();
    public CommandButton cmdOk = new CommandButton();
    public VbLabel lbl_NeProtState = new VbLabel();
    public VbLabel []Label3 = new VbLabel[12];

    /**
     * Runs once when the class loads and changes the look and feel for every Swing component
     * created afterwards, not just this window; on failure it only prints the stack trace and the
     * default look stays.
     */
    static 
    {
        try 
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    @Override
    public void init() 
    {
        // Makes init idempotent, so a second call does not add the same components again.
        if (initialized) 
            return;
        initialize(1);
        try 
        {
            setLayout(new BorderLayout());
            setName("frm_HsbyConfig");
            setTitle("Configuration / Hsby");
            // The icon path is the images folder joined directly to the file name. ImageIcon does
            // not throw for a missing file, so a bad path gives a blank icon rather than an error.
            setIcon(new ImageIcon(EM_Support.getImagesFolder() + "icon 32x32.PNG").getImage());
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(4200.0);
            setScaleWidth(6015.0);
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            setLocation(108, 111);
            setPreferredSize(new Dimension(426, 280));
    
            Frame1.setName("Frame1");
            // With a null layout, each child of Frame1 (frm_Label, tab_left, tab_right) is placed
            // only by its own setBounds and would have zero size without it.
            Frame1.setLayout(null);
            add(Frame1, BorderLayout.CENTER);
            Frame1.setBounds(new Rectangle(0, 0, 401, 241));
    
            frm_Fe.setName("frm_Fe");
            frm_Fe.setBordered(false);
            frm_Fe.setLayout(new GridBagLayout());
            // One constraints object serves all three grid panels. GridBagLayout copies it on each
            // add, so later edits do not move components already added, but every field set here
            // carries into later adds until it is changed again.
            GridBagConstraints c = new GridBagConstraints();
            
            c.fill = GridBagConstraints.BOTH;
            c.insets = new Insets(4, 10, 0, 10);
            c.gridx = 0;
            c.weightx = 0.8;
            // Every row has the same weights, so spare height is shared evenly among rows and each
            // field stretches to fill its cell.
            c.weighty = 0.8;
            txt_RightRadioName.setName("txt_RightRadioName");
            c.gridy = 0;
            frm_Fe.add(txt_RightRadioName, c);
            txt_RightRadioName.setTabOrder(9);
            txt_RightRadioName.setText("Text1");
            cmb_FeProtMode.setName("cmb_FeProtMode");
            cmb_FeProtMode.removeAllItems();
            c.gridy = 1;
            frm_Fe.add(cmb_FeProtMode, c);
            // Color(int) takes a packed RGB value; far-end controls use 8454143 and 12648447,
            // while near-end ones use 16777088 and 16777152, which tells the two columns apart.
            cmb_FeProtMode.setBackground(new Color(8454143));
            cmb_FeProtMode.setStyle(2);
            cmb_FeProtMode.setTabOrder(26);            
            cmb_FeProtMode.setSize(30, 30);
    
            txt_RightTwinAddr.setName("txt_RightTwinAddr");
            c.gridy = 2;
            frm_Fe.add(txt_RightTwinAddr, c);
            txt_RightTwinAddr.setHorizontalAlignment(4);
            txt_RightTwinAddr.setBackground(new Color(16752736));
            txt_RightTwinAddr.setTabOrder(25);
            txt_RightTwinAddr.setText("");
            chk_FeOLREnable.setName("chk_FeOLREnable");
            chk_FeOLREnable.setSelected(false);
            c.gridy = 3;
            // The OLR button row gets ipady 10, making its minimum height 10 px taller, and wider
            // side insets of 12 on this panel only.
            c.ipady = 10;
            c.insets = new Insets(4, 12, 0, 12);
            frm_Fe.add(chk_FeOLREnable, c);
            chk_FeOLREnable.setBackground(new Color(8454143));
            chk_FeOLREnable.setText("OLR ON");
            chk_FeOLREnable.setTabOrder(27);
            lbl_FeProtOtherRadio.setName("lbl_FeProtOtherRadio");
            c.gridy = 4;
            // Resetting ipady and insets here keeps the four status label rows from inheriting the
            // taller button-row settings.
            c.ipady = 0;
            c.insets = new Insets(4, 10, 0, 10);
            frm_Fe.add(lbl_FeProtOtherRadio, c);
            lbl_FeProtOtherRadio.setBackground(new Color(12648447));
            lbl_FeProtOtherRadio.setOutlined(true);
            lbl_FeProtOtherRadio.setText("Label1");
            lbl_FeProtSwitch.setName("lbl_FeProtSwitch");
            c.gridy = 5;
            frm_Fe.add(lbl_FeProtSwitch, c);
            lbl_FeProtSwitch.setBackground(new Color(12648447));
            lbl_FeProtSwitch.setOutlined(true);
            lbl_FeProtSwitch.setText("Label1");
            lbl_FeProtSide.setName("lbl_FeProtSide");
            c.gridy = 6;
            frm_Fe.add(lbl_FeProtSide, c);
            lbl_FeProtSide.setBackground(new Color(12648447));
            lbl_FeProtSide.setOutlined(true);
            lbl_FeProtSide.setText("Label1");
            lbl_FeProtState.setName("lbl_FeProtState");
            c.gridy = 7;
            frm_Fe.add(lbl_FeProtState, c);
            lbl_FeProtState.setBackground(new Color(12648447));
            lbl_FeProtState.setOutlined(true);
            lbl_FeProtState.setText("Label1");
    
            // The near-end panel reuses the constraints set up for the far-end panel
            frm_Ne.setName("frm_Ne");
            frm_Ne.setBordered(false);
            frm_Ne.setLayout(new GridBagLayout());
            // Only gridy restarts at 0 for the near-end panel; gridx 0, fill BOTH, weights 0.8 and
            // insets 4,10,0,10 carry over from the far-end setup.
            c.gridy = 0;
            txt_LeftRadioName.setName("txt_LeftRadioName");
            frm_Ne.add(txt_LeftRadioName, c);
            txt_LeftRadioName.setTabOrder(10);
            txt_LeftRadioName.setText("Text1");
            cmb_NeProtMode.setName("cmb_NeProtMode");
            cmb_NeProtMode.removeAllItems();
            c.gridy = 1;
            c.anchor = GridBagConstraints.CENTER;
            frm_Ne.add(cmb_NeProtMode, c);
            cmb_NeProtMode.setBackground(new Color(16777088));
            cmb_NeProtMode.setStyle(2);
            cmb_NeProtMode.setTabOrder(19);
            cmb_NeProtMode.setSize(30, 30);
            txt_LeftTwinAddr.setName("txt_LeftTwinAddr");
            c.gridy = 2;
            frm_Ne.add(txt_LeftTwinAddr, c);
            txt_LeftTwinAddr.setHorizontalAlignment(4);
            txt_LeftTwinAddr.setBackground(new Color(16752736));
            txt_LeftTwinAddr.setTabOrder(18);
            txt_LeftTwinAddr.setText("");
            chk_NeOLREnable.setName("chk_NeOLREnable");
            chk_NeOLREnable.setSelected(false);
            c.gridy = 3;
            c.ipady = 10;
            // Insets stay at 10 on this side, unlike the 12 used for the far-end button row.
            c.insets = new Insets(4, 10, 0, 10);
            frm_Ne.add(chk_NeOLREnable, c);
            chk_NeOLREnable.setBackground(new Color(16777088));
            chk_NeOLREnable.setText("OLR ON");
            chk_NeOLREnable.setTabOrder(20);
    
            lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
            c.gridy = 4;
            c.ipady = 0;
            c.insets = new Insets(4, 10, 0, 10);
            frm_Ne.add(lbl_NeProtSwitch, c);
            lbl_NeProtSwitch.setBackground(new Color(16777152));
            lbl_NeProtSwitch.setOutlined(true);
            lbl_NeProtSwitch.setText("Label1");
            lbl_NeProtSide.setName("lbl_NeProtSide");
            c.gridy = 5;
            frm_Ne.add(lbl_NeProtSide, c);
            lbl_NeProtSide.setBackground(new Color(16777152));
            lbl_NeProtSide.setOutlined(true);
            lbl_NeProtSide.setText("Label1");
            lbl_NeProtState.setName("lbl_NeProtState");
            c.gridy = 6;
            frm_Ne.add(lbl_NeProtState, c);
            lbl_NeProtState.setBackground(new Color(16777152));
            lbl_NeProtState.setOutlined(true);
            lbl_NeProtState.setText("Label1");
            lbl_NeProtOtherRadio.setName("lbl_NeProtOtherRadio");
            c.gridy = 7;
            frm_Ne.add(lbl_NeProtOtherRadio, c);
            lbl_NeProtOtherRadio.setBackground(new Color(16777152));
            lbl_NeProtOtherRadio.setOutlined(true);
            lbl_NeProtOtherRadio.setText("Label1");
    
            frm_Label.setName("frm_Label");
            Frame1.add(frm_Label);
            frm_Label.setBordered(false);
            // Spans x 2 to 125, just left of tab_left, which starts at x 128.
            frm_Label.setBounds(new Rectangle(2, 72, 123, 164));
            frm_Label.setLayout(new GridBagLayout());
            
            c.gridx = 0;
            c.anchor = GridBagConstraints.SOUTH;
            // c still holds fill BOTH, weights 0.8 and the last ipady of 0 from the near-end rows;
            // only the anchor and the 6,4,0,4 insets change for the captions.
            c.insets = new Insets(6, 4, 0, 4);
    
            VbLabel Label5 = new VbLabel();
            Label5.setName("Label5");
            c.gridy = 0;
            frm_Label.add(Label5, c);
            Label5.setHorizontalAlignment(4);
            Label5.setText("Protection Mode");

            VbLabel Label11 = new VbLabel();
            Label11.setName("Label11");
            c.gridy = 1;
            frm_Label.add(Label11, c);
            Label11.setHorizontalAlignment(4);
            Label11.setText("Twin Hsby IP Address");

            VbLabel Label6 = new VbLabel();
            Label6.setName("Label6");
            c.gridy = 2;
            // Makes the Online Request caption row taller, as the OLR button rows are, and is set
            // back to 0 for the next caption.
            c.ipady = 14;
            frm_Label.add(Label6, c);
            Label6.setHorizontalAlignment(4);
            Label6.setText("Online Request");
            
            VbLabel Label7 = new VbLabel();
            Label7.setName("Label7");
            c.gridy = 3;
            c.ipady = 0;
            frm_Label.add(Label7, c);
            Label7.setHorizontalAlignment(4);
            Label7.setText("Protection State");

            VbLabel Label10 = new VbLabel();
            Label10.setName("Label10");
            c.gridy = 4;
            frm_Label.add(Label10, c);
            Label10.setHorizontalAlignment(4);
            Label10.setText("Protection Side");

            VbLabel Label9 = new VbLabel();
            Label9.setName("Label9");
            c.gridy = 5;
            frm_Label.add(Label9, c);
            Label9.setHorizontalAlignment(4);
            Label9.setText("Manual/Auto");

            VbLabel Label8 = new VbLabel();
            Label8.setName("Label8");
            c.gridy = 6;
            frm_Label.add(Label8, c);
            Label8.setHorizontalAlignment(4);
            Label8.setText("Other Radio Alarm");
    
            tab_left_Tab0.setName("tab_left_Tab0");
            tab_left.addTab("NE Pri", tab_left_Tab0);
            // Tab 0 is first added with an empty placeholder panel and then given frm_Ne in its
            // place. Tabs 1 to 3 keep their empty VbPanels, so only tab 0 holds controls.
            tab_left.setComponentAt(0, frm_Ne);
            tab_left.setTabLayoutPolicy(0);
            tab_left_Tab1.setName("tab_left_Tab1");
            tab_left.addTab("FE Pri", tab_left_Tab1);
            tab_left_Tab2.setName("tab_left_Tab2");
            tab_left.addTab("NE Sec", tab_left_Tab2);
            tab_left_Tab3.setName("tab_left_Tab3");
            tab_left.addTab("FE Sec", tab_left_Tab3);

            // The grid is fixed at one row, so GridLayout works out the columns from the child
            // count. Four children (timer plus three buttons) give four equal cells with 10 px
            // horizontal gaps, despite the 3 passed in.
            JPanel btnPanel = new JPanel(new GridLayout(1, 3, 10, 5));
            btnPanel.setSize(new Dimension(175, 40));
            btnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            add(btnPanel, BorderLayout.SOUTH);
            tmrFlashRate.setName("tmrFlashRate");
            btnPanel.add(tmrFlashRate);
            tmrFlashRate.setEnabled(false);
            tmrFlashRate.setInterval(500);
            cmdApply.setName("cmdApply");
            btnPanel.add(cmdApply);
            cmdApply.setText("&Apply");
            // Focus order by tab number is Apply (0), Cancel (1), OK (2), which differs from the
            // left-to-right order Apply, OK, Cancel.
            cmdApply.setTabOrder(0);
            cmdOk.setName("cmdOk");
            btnPanel.add(cmdOk);
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(2);
            cmdOk.setVisible(true);
            cmdCancel.setName("cmdCancel");
            btnPanel.add(cmdCancel);
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);

            tab_left.setName("tab_left");
            Frame1.add(tab_left);

            // new File("").getAbsolutePath() gives the working directory with no trailing
            // separator, so the image.location value must supply its own separators. If that key
            // is missing, getString throws inside the try, and the icons and the whole right
            // column are skipped.
            ImageIcon img = new ImageIcon((new File("")).getAbsolutePath() + resource.getString("image.location") + "empty_image.png");
            
            // All four tabs of each column share this one icon instance.
            tab_left.setIconAt(0, img);
            tab_left.setIconAt(1, img);
            tab_left.setIconAt(2, img);
            tab_left.setIconAt(3, img);
            tab_left.setBounds(new Rectangle(128, 8, 132, 233));

            tab_right_Tab0.setName("tab_right_Tab0");
            tab_right.addTab("NE Pri", tab_right_Tab0);
            // The far-end panel goes into tab 0 of the right column, under the same "NE Pri"
            // caption as the left column's near-end panel.
            tab_right.setComponentAt(0, frm_Fe);
            tab_right.setTabLayoutPolicy(0);
            tab_right_Tab1.setName("tab_right_Tab1");
            tab_right.addTab("FE Pri", tab_right_Tab1);
            tab_right_Tab2.setName("tab_right_Tab2");
            tab_right.addTab("NE Sec", tab_right_Tab2);
            tab_right_Tab3.setName("tab_right_Tab3");
            tab_right.addTab("FE Sec", tab_right_Tab3);
            tab_right.setName("tab_right");
            // The right column opens on index 3, an empty "FE Sec" panel, so frm_Fe shows only
            // after its first tab is picked; the left column opens on tab 0.
            tab_right.setSelectedIndex(3);
            tab_right.setIconAt(0, img);
            tab_right.setIconAt(1, img);
            tab_right.setIconAt(2, img);
            tab_right.setIconAt(3, img);
            // Spans x 262 to 393, inside Frame1's 401 px width and 2 px right of tab_left's edge
            // at 259.
            tab_right.setBounds(262, 8, 132, 233);
            Frame1.add(tab_right);
            Frame1.setVisible(true);
    
        }
        catch (Exception e) 
        {
            // Any failure in the layout steps stops the rest of them. It is handed to Err.set, and
            // init still goes on to enableEvents and super.init with a partly built window.
            Err.set(e, "Form1");
        }
        // enableEvents is skipped when the unloaded flag is set.
        if (!unloaded) 
            enableEvents();
        // The superclass init is called last, after all components have been added.
        super.init();
    }

    @Override
    public void Form_Load()
    {
    }

    /**
     * Empty here, so the call from init wires no listeners to the buttons, combo boxes or timer.
     */
    public void enableEvents() 
    {
    }

    /**
     * Entry point for showing the window on its own; any exception, including a missing resource
     * bundle thrown by field initializers in the constructor, goes to Err.set with no tag.
     */
    public static void main(String[] args) 
    {
        try 
        {
            LayoutForm f = new LayoutForm();
            f.showForm();
        } 
        catch (Exception e) 
        {
            Err.set(e);
        }
    }

}
