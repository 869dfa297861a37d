/*
 * Shows and edits the transmit mute state and mute timer for up to four radios in two side-by-side
 * panes, each with its own tab strip. Form_Load builds four data-bound IL_Form objects, one per
 * index 1 to 4, and binds each one to both the left and the right IL_FormSelector, so either pane
 * can show any of the four. When a selector activates a form, that form's mute button and hidden
 * confirmed-mute element are stored in fields. userEvent then routes their events to
 * display_mute_state, which rewrites the button caption. Before an apply, my_form_mgr_ApplyRequest
 * prompts when a changed form turns mute on with a zero timer, and Form_Unload detaches every
 * listener it registered.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_TextToggleBtn;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Receives UserEvents from the form manager, both selectors and the currently active mute objects.
 * Each of those fields is changed only through its setter, which moves this listener from the old
 * object to the new one, so userEvent can match event sources against the fields.
 */
@SuppressWarnings("serial")
public class frmOduMute extends Layout implements UserEventListener
{
    /**
     * Returned by getFormName; init gives the component the same name as a literal.
     */
    public final static String FORM_NAME = "ODUMute";
    private JPanel panel;

    /**
     * Passed to both selectors' Bind for all four forms.
     */
    private static final int MY_POLL_RATE = 5;
    
    /**
     * Filled by SetArg, either from its argument or, when the argument is negative, from the
     * WindowArg data dictionary item.
     */
    private int             my_window_arg = 0;
    private String          my_window_name = "";
    /**
     * Value-to-caption list for the TxMute toggle: 0 maps to "MUTE OFF" and 1 to "MUTED".
     * Form_Load clears and refills it before binding.
     */
    private IL_List         txMuteList = new IL_List();
    /**
     * Holds the OK, Cancel and Apply buttons and the four forms. Replace it only through
     * setmy_form_mgr so the listener registration moves with it.
     */
    private IL_FormMgr my_form_mgr = null;

    /**
     * Each pane's radio tab ties its tab control to its name text box and its selector; Form_Load
     * makes the two radio tabs mates of each other.
     */
    private IL_RadioTab      my_left_radio_tab = null;
    private IL_RadioTab      my_right_radio_tab = null;
    /**
     * Both selectors hold the same four form objects under keys 1 to 4, and each raises a type 82
     * event that userEvent turns into an ActivateForm call.
     */
    private IL_FormSelector my_left_selector = null;
    private IL_FormSelector my_right_selector = null;

    /**
     * Mute button and confirmed-mute element of the form active in the left pane. They are null
     * until the left selector activates a form, and are set to null again in Form_Unload.
     */
    private IL_TextToggleBtn my_left_mute = null;
    private PL_Element       my_left_conf_mute = null;
    /**
     * Right-pane counterparts of the two fields above, set by my_right_selector_ActivateForm.
     */
    private IL_TextToggleBtn my_right_mute = null;
    private PL_Element       my_right_conf_mute = null;

    /**
     * Map the item names "TxMuteTime" and "TxMute" to this pane's widgets, so whichever form a
     * selector shows in the pane drives these widgets.
     */
    private IL_List my_left_controls = new IL_List();
    private IL_List my_right_controls = new IL_List();
    public VbLabel Label2 = new VbLabel();
    public VbLabel Label3 = new VbLabel();
    public CommandButton chk_FeTxMute = new CommandButton();
    public VbPanel tab_left_Tab0 = new VbPanel();
    public VbPanel tab_left_Tab1 = new VbPanel();
    public TextBox txt_LeftRadioName = new TextBox();
    public VbPanel tab_left_Tab2 = new VbPanel();
    public VbPanel tab_right_Tab0 = new VbPanel();
    public VbPanel tab_left_Tab3 = new VbPanel();
    public VbPanel tab_right_Tab1 = new VbPanel();
    public TitledPanel Frame3 = new TitledPanel();
    public VbPanel tab_right_Tab2 = new VbPanel();
    public CommandButton cmdCancel = new CommandButton();
    public VbPanel tab_right_Tab3 = new VbPanel();
    public TextBox txt_FeTxMuteTime = new TextBox();
    public CommandButton cmdApply = new CommandButton();
    /**
     * Shared by all four forms through IL_Form.Bind. init sets its interval to 500, and
     * Form_Unload disables it before anything is unbound.
     */
    public VbTimer tmrFlashRate = new VbTimer("frmOduMute");
    public TabControl tab_left = new TabControl();
    public TextBox txt_RightRadioName = new TextBox();
    public TextBox txt_NeTxMuteTime = new TextBox();
    public TabControl tab_right = new TabControl();
    public CommandButton chk_NeTxMute = new CommandButton();
    public CommandButton cmdOk = new CommandButton();
    
    public frmOduMute()
    {
        // One growing row takes Frame3, which init adds, and a second default-height row holds the
        // button panel, right-aligned in the single column.
        setLayout(new FormLayout(
                new ColumnSpec[]{
                    new ColumnSpec("default:grow(1.0)"),},
                new RowSpec[]{
                new RowSpec("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC
                }));
        add(getPanel(), new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
    }
   
    @Override
    public void init()
    {
        // Prevents the controls from being built twice. The flag is set before any work, so a
        // failure part way through still counts as initialized.
        if (initialized)
            return;
        initialized = true;

        try
        {
            getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName("ODUMute");
            setTitle("Test / RFU Mute");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(2820.0);
            setScaleWidth(6255.0);
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 55, 170);

            // Used as the icon of the first tab on both tab controls below.
            ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()
                    + "empty_image.png");

            Frame3.setName("Frame3");
            add(Frame3,new CellConstraints("1, 1, fill, fill"));
            Frame3.setVisible(true);
            // Columns 3 to 10 hold the left pane and 11 to 17 the right one, and column 1 holds
            // the row labels. Row 1 takes the radio names, row 3 the mute buttons, row 5 the
            // timers, and rows 2 and 4 are gaps.
            FormLayout formLayout = new FormLayout(
                    new ColumnSpec[]{
                        new ColumnSpec("default:grow(0.1)"),
                        FormFactory.RELATED_GAP_COLSPEC,
                        new ColumnSpec("left:1dlu"),
                        new ColumnSpec("left:10dlu"),
                        new ColumnSpec("left:5dlu"),
                        FormFactory.DEFAULT_COLSPEC,
                        new ColumnSpec("max(90dlu;default):grow(1.0)"),
                        new ColumnSpec("left:5dlu"),
                        new ColumnSpec("left:10dlu"),
                        new ColumnSpec("left:1dlu"),
                        new ColumnSpec("left:1dlu"),
                        new ColumnSpec("left:10dlu"),
                        new ColumnSpec("left:5dlu"),
                        new ColumnSpec("max(90dlu;default):grow(1.0)"),
                        new ColumnSpec("left:5dlu"),
                        new ColumnSpec("left:10dlu"),
                        new ColumnSpec("left:1dlu")
                    },
                    new RowSpec[]{
                        new RowSpec("26dlu"),
                        FormFactory.PARAGRAPH_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.NARROW_LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        new RowSpec("top:5dlu")
                    });
            // Columns 7 and 14 hold the two mute buttons; grouping them keeps both the same width.
            formLayout.setColumnGroups(new int[][]{{7,14}});
            Frame3.setLayout(formLayout);
            
            
            txt_RightRadioName.setName("txt_RightRadioName");
            txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
            // Spans columns 12 to 16 of row 1, inside the right tab area.
            Frame3.add(txt_RightRadioName,new CellConstraints("12, 1, 5, 1, fill, bottom"));
            txt_RightRadioName.setTabOrder(15);
            txt_RightRadioName.setText("Text1");
            txt_RightRadioName.setVisible(true);
            
            txt_FeTxMuteTime.setName("txt_FeTxMuteTime");
            txt_FeTxMuteTime.setHorizontalAlignment(4);
            txt_FeTxMuteTime.setBackground(new Color(8454143));
            txt_FeTxMuteTime.setTabOrder(14);
            txt_FeTxMuteTime.setVisible(true);
            txt_FeTxMuteTime.setText("");
            
            chk_FeTxMute.setName("chk_FeTxMute");
            chk_FeTxMute.setSelected(false);
            chk_FeTxMute.setBackground(new Color(8454143));
            chk_FeTxMute.setText("MUTE  OFF");
            chk_FeTxMute.setTabOrder(13);
            chk_FeTxMute.setVisible(true);
            
            txt_LeftRadioName.setName("txt_LeftRadioName");
            txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
            // Spans columns 4 to 9 of row 1, inside the left tab area.
            Frame3.add(txt_LeftRadioName,new CellConstraints("4, 1, 6, 1, fill, bottom"));
            txt_LeftRadioName.setTabOrder(10);
            txt_LeftRadioName.setText("Text1");
            txt_LeftRadioName.setVisible(true);
            
            chk_NeTxMute.setName("chk_NeTxMute");
            chk_NeTxMute.setSelected(false);
            chk_NeTxMute.setBackground(new Color(16777088));
            chk_NeTxMute.setText("MUTE  OFF");
            chk_NeTxMute.setTabOrder(9);
            chk_NeTxMute.setVisible(true);
            
            txt_NeTxMuteTime.setName("txt_NeTxMuteTime");
            txt_NeTxMuteTime.setHorizontalAlignment(4);
            txt_NeTxMuteTime.setBackground(new Color(16777088));
            txt_NeTxMuteTime.setTabOrder(8);
            txt_NeTxMuteTime.setVisible(true);
            txt_NeTxMuteTime.setText("");
            // The left timer spans columns 5 to 8 of row 5 and the left button sits in column 7 of
            // row 3. The right controls take the matching columns 13 to 15 and 14.
            Frame3.add(txt_NeTxMuteTime,new CellConstraints("5, 5, 4, 1, fill, center"));
            Frame3.add(chk_NeTxMute,new CellConstraints("7, 3, 1, 1, fill, fill"));
            Frame3.add(txt_FeTxMuteTime,new CellConstraints("13, 5, 3, 1, fill, center"));
            Frame3.add(chk_FeTxMute,new CellConstraints("14, 3, 1, 1, fill, fill"));
            
            // Each tab control gets four empty pages with no layout manager. The mute widgets
            // themselves are placed on Frame3, in cells that the tab controls also span.
            tab_right_Tab0.setName("tab_right_Tab0");
            tab_right.addTab("Tab 0",tab_right_Tab0);
            tab_right_Tab0.setLayout(null);
            tab_right_Tab1.setName("tab_right_Tab1");
            tab_right.addTab("Tab 1",tab_right_Tab1);
            tab_right_Tab1.setLayout(null);
            tab_right_Tab2.setName("tab_right_Tab2");
            tab_right.addTab("Tab 2",tab_right_Tab2);
            tab_right_Tab2.setLayout(null);
            tab_right_Tab3.setName("tab_right_Tab3");
            tab_right.addTab("Tab 3",tab_right_Tab3);
            tab_right_Tab3.setLayout(null);
            tab_left_Tab0.setName("tab_left_Tab0");
            tab_left.addTab("Tab 0",tab_left_Tab0);
            tab_left_Tab0.setLayout(null);
            tab_left_Tab1.setName("tab_left_Tab1");
            tab_left.addTab("Tab 1",tab_left_Tab1);
            tab_left_Tab1.setLayout(null);
            tab_left_Tab2.setName("tab_left_Tab2");
            tab_left.addTab("Tab 2",tab_left_Tab2);
            tab_left_Tab2.setLayout(null);
            tab_left_Tab3.setName("tab_left_Tab3");
            tab_left.addTab("Tab 3",tab_left_Tab3);
            tab_left_Tab3.setLayout(null);
            Label2.setName("Label2");
            // Both labels sit in column 1, to the left of the panes, in the timer row and the
            // button row.
            Frame3.add(Label2,new CellConstraints("1, 5, 1, 1, fill, center"));
            Label2.setHorizontalAlignment(4);
            Label2.setText("Tx Mute Timer (sec)");
            Label2.setVisible(true);
            Label3.setName("Label3");
            Frame3.add(Label3,new CellConstraints("1, 3, 1, 1, fill, bottom"));
            Label3.setHorizontalAlignment(4);
            Label3.setText(" RFU Tx Mute State");
            Label3.setVisible(true);
            tmrFlashRate.setName("tmrFlashRate");
            // The timer is added with default constraints, so it takes the first cell of the outer
            // layout.
            add(tmrFlashRate,new CellConstraints());
            tmrFlashRate.setInterval(500);
            
            tab_left.setName("tab_left");
            // The left tab control spans columns 3 to 10 and all six rows, which covers the cells
            // of the left name box, button and timer. The right one spans columns 11 to 17 in the
            // same way.
            Frame3.add(tab_left,new CellConstraints("3, 1, 8, 6, fill, fill"));
            tab_left.setIconAt(0,img);
            tab_left.setVisible(true);
            tab_right.setName("tab_right");
            Frame3.add(tab_right,new CellConstraints("11, 1, 7, 6, fill, fill"));
            tab_right.setIconAt(0,img);
            tab_right.setVisible(true);
        }
        catch (Exception e)
        {
            // Failures are only recorded with Err.set, and init still goes on to enable events and
            // call super.init.
            Err.set(e, "frmOduMute");
        }
        finally
        {
        }

        if (!unloaded)
            enableEvents();
        
        super.init();
    }

    /**
     * A negative argument takes the window name and argument from the FormName and WindowArg data
     * dictionary items and also fetches the saved form coordinates. Zero or more is simply stored
     * as the argument. Form_Load always calls it with -1.
     */
    public void SetArg(int new_arg)
    {
        try
        {
            if (new_arg < 0)
            {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg  = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            }
            else
            {
                my_window_arg = new_arg;
            }

            if (new_arg < 0)
            {
                EM_Support.getFormCoordinates(this);
            }
        }
        catch (Exception e)
        {
            Err.set(e, "SetArg");
        }
    }

    @Override
    public void Form_Load()
    {
        try
        {
            int             i          = 0;
            IL_Form new_form   = null;
            PL_Element      version    = null;
            String          var_prefix = "";

            // Loads the window name, argument and coordinates before any binding happens.
            SetArg(-1);

            txMuteList.Clear();
            txMuteList.Add(new Variant(0), "MUTE OFF");
            txMuteList.Add(new Variant(1), "MUTED");

            // The setter registers this form as listener before Bind, so any event the manager
            // raises from then on reaches userEvent.
            setmy_form_mgr(new IL_FormMgr());
            getmy_form_mgr().Bind(this, cmdOk, cmdCancel, cmdApply);

            my_left_radio_tab = new IL_RadioTab();
            my_right_radio_tab = new IL_RadioTab();

            // Created through the setters so that this form is listening before Form_Load binds
            // forms to them.
            setmy_left_selector(new IL_FormSelector());
            setmy_right_selector(new IL_FormSelector());

            my_left_controls.Clear();
            my_left_controls.AddObject(txt_NeTxMuteTime, "TxMuteTime");
            my_left_controls.AddObject(chk_NeTxMute, "TxMute");

            my_right_controls.Clear();
            my_right_controls.AddObject(txt_FeTxMuteTime, "TxMuteTime");
            my_right_controls.AddObject(chk_FeTxMute, "TxMute");

            // Builds one form per index 1 to 4. The index is the first argument of every
            // globalObject call, so form i reads and writes the i-th instance of each data item.
            for (i = 1; i <= 4; i++)
            {
                var_prefix = "mnPr";
                new_form = new IL_Form();
                new_form.Bind(getmy_form_mgr(), tmrFlashRate);
                // The control arguments are null; the pane control lists handed to the selectors
                // supply the widgets for "TxMuteTime" and "TxMute".
                new_form.BindTextBox("TxMuteTime", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem(var_prefix + "RadCtlODUMuteTime").globalObject(i, 0, 0));
                // Neither pane list has a "hidden_TxConfMute" entry, so this item only carries the
                // confirmed-mute value that display_mute_state reads.
                new_form.BindLabel("hidden_TxConfMute", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem(var_prefix + "ODUConfMute").globalObject(i, 0, 0), (IL_List) null);
                new_form.BindTextToggleBtn("TxMute", (IL_TextToggleBtn) null, (CommandButton) null, EM_Global.DataDict.getItem(var_prefix + "RadCtlODUMute").globalObject(i, 0, 0), txMuteList);

                // The same form object goes into both selectors under key i, for example form 2 is
                // reachable from the left and the right pane.
                getmy_left_selector().Bind(i, "OduMute", new_form, MY_POLL_RATE, my_left_controls, null);
                getmy_right_selector().Bind(i, "OduMute", new_form, MY_POLL_RATE, my_right_controls, null);
            }

            my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);
            my_right_radio_tab.Bind(tab_right, txt_RightRadioName, 2);

            my_left_radio_tab.BindSelector(getmy_left_selector(), "OduMute");
            my_right_radio_tab.BindSelector(getmy_right_selector(), "OduMute");

            // The left pane starts on index 1 and the right pane on index 2.
            my_left_radio_tab.SelectRadio(1);
            my_right_radio_tab.SelectRadio(2);

            // Each radio tab is made the mate of the other.
            my_left_radio_tab.BindMate(my_right_radio_tab);
            my_right_radio_tab.BindMate(my_left_radio_tab);

        }
        catch (Exception e)
        {
            Err.set(e, "Form_Load");
        }

        // Runs even after a failure above, sizing the frame to its laid-out controls.
        getInternalFrame().pack();
    }

    @Override
    public final void Form_Unload(int Cancel)
    {
        try
        {
            // Stops the shared timer before the forms it was bound to are unbound.
            tmrFlashRate.setEnabled(false);

            // Passing null makes each setter remove this listener from the current mute objects,
            // so no display event arrives during teardown.
            setmy_left_mute( null);
            setmy_left_conf_mute(null);

            setmy_right_mute( null);
            setmy_right_conf_mute(null);

            getmy_form_mgr().Unbind();
            setmy_form_mgr(null);

            my_left_radio_tab.Unbind();
            my_left_radio_tab = null;

            my_right_radio_tab.Unbind();
            my_right_radio_tab = null;

            getmy_left_selector().Unbind();
            setmy_left_selector(null);

            getmy_right_selector().Unbind();
            setmy_right_selector(null);

            my_left_controls = null;
            my_right_controls = null;

            // Counterpart to the getFormCoordinates call made in SetArg.
            EM_Support.writeFormCoordinates(this);

        }
        catch (Exception e)
        {
            // A failure here skips the remaining teardown steps; the error is only recorded.
            Err.set(e, "Form_Unload");
        }

    }

    /**
     * Sets the caption of the form's TxMute button from two values: the button value and the
     * hidden confirmed-mute element. It sets action_complete to true only when it wrote a caption,
     * and otherwise leaves action_complete as it was.
     */
    private void display_mute_state(IL_Form cur_form, Variant action_complete)
    {
        try
        {
            PL_Element conf_mute = null;
            IL_TextToggleBtn mute = null;
            String mute_off_text = "";

            conf_mute = cur_form.getItem("hidden_TxConfMute").getElementId();
            mute = (IL_TextToggleBtn)cur_form.getItem("TxMute");

            // Writes a caption only when neither element reports an error and the button is
            // attached to a control, which is the case only while a pane shows this form.
            if ((conf_mute.getErrorId() == 0) &&
                (mute.getElementId().getErrorId() == 0) &&
                (mute.getVbControl() != null))
            {
                // Value 0 shows "STANDBY" when the confirmed mute is true and "ONLINE" otherwise,
                // replacing the "MUTE OFF" caption from txMuteList. For example, with a button
                // value of 0 and a confirmed mute of true, the caption becomes "STANDBY". Any
                // nonzero value shows "MUTED".
                if (conf_mute.getValue().toBoolean() == true)
                    mute_off_text = "STANDBY";
                else
                    mute_off_text = "ONLINE";

                if (mute.getValue() == 0)
                    mute.getVbControl().setText(mute_off_text);
                else
                    mute.getVbControl().setText("MUTED");

                action_complete.set(true);
            }
        }
        catch (Exception ex)
        {
            Err.set(ex, "display_mute_state");
        }
    }

    public IL_FormMgr getmy_form_mgr()
    {
        IL_FormMgr getmy_form_mgr = null;
        try
        {
            getmy_form_mgr = my_form_mgr;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_form_mgr");
        }
        return getmy_form_mgr;
    }

    /**
     * Moves this listener from the previous manager to the new one; passing null only detaches it.
     */
    public void setmy_form_mgr(IL_FormMgr form_mgr)
    {
        try
        {
            if (my_form_mgr != null)
                my_form_mgr.removeUserEventListener(this);

            my_form_mgr = form_mgr;

            if (my_form_mgr != null)
                my_form_mgr.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_form_mgr");
        }
    }

    public IL_FormSelector getmy_left_selector()
    {
        IL_FormSelector getmy_left_selector = null;

        try
        {
            getmy_left_selector = my_left_selector;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_left_selector");
        }
        return getmy_left_selector;
    }

    /**
     * Same listener move as setmy_form_mgr, for the left selector.
     */
    public void setmy_left_selector(IL_FormSelector left_selector)
    {
        try
        {
            if (my_left_selector != null)
                my_left_selector.removeUserEventListener(this);

            my_left_selector = left_selector;

            if (my_left_selector != null)
                my_left_selector.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_left_selector");
        }
    }

    public IL_FormSelector getmy_right_selector()
    {
        IL_FormSelector getmy_right_selector = null;
        try
        {
            getmy_right_selector = my_right_selector;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_right_selector");
        }
        return getmy_right_selector;
    }

    /**
     * Same listener move, for the right selector.
     */
    public void setmy_right_selector(IL_FormSelector right_selector)
    {
        try
        {
            if (my_right_selector != null)
                my_right_selector.removeUserEventListener(this);

            my_right_selector = right_selector;

            if (my_right_selector != null)
                my_right_selector.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_right_selector");
        }
    }

    public IL_TextToggleBtn getmy_left_mute()
    {
        IL_TextToggleBtn getmy_left_mute = null;

        try
        {
            getmy_left_mute = my_left_mute;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_left_mute");
        }
        return getmy_left_mute;
    }

    /**
     * Same listener move, for the left mute button; Form_Unload passes null to detach it.
     */
    public void setmy_left_mute(IL_TextToggleBtn left_mute)
    {
        try
        {
            if (my_left_mute != null)
                my_left_mute.removeUserEventListener(this);

            my_left_mute = left_mute;

            if (my_left_mute != null)
                my_left_mute.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_left_mute");
        }
    }

    public PL_Element getmy_left_conf_mute()
    {
        PL_Element getmy_left_conf_mute = null;

        try
        {
            getmy_left_conf_mute = my_left_conf_mute;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_left_conf_mute");
        }
        return getmy_left_conf_mute;
    }

    /**
     * Same listener move, for the left confirmed-mute element.
     */
    public void setmy_left_conf_mute(PL_Element left_conf_mute)
    {
        try
        {
            if (my_left_conf_mute != null)
                my_left_conf_mute.removeUserEventListener(this);

            my_left_conf_mute = left_conf_mute;

            if (my_left_conf_mute != null)
                my_left_conf_mute.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_left_conf_mute");
        }
    }

    public IL_TextToggleBtn getmy_right_mute()
    {
        IL_TextToggleBtn getmy_right_mute = null;

        try
        {
            getmy_right_mute = my_right_mute;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_right_mute");
        }
        return getmy_right_mute;
    }

    /**
     * Same listener move, for the right mute button.
     */
    public void setmy_right_mute(IL_TextToggleBtn right_mute)
    {
        try
        {
            if (my_right_mute != null)
                my_right_mute.removeUserEventListener(this);

            my_right_mute = right_mute;

            if (my_right_mute != null)
                my_right_mute.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_right_mute");
        }
    }

    public PL_Element getmy_right_conf_mute()
    {
        PL_Element getmy_right_conf_mute = null;
        try
        {
            getmy_right_conf_mute = my_right_conf_mute;
        }
        catch (Exception e)
        {
            Err.set(e, "getmy_right_conf_mute");
        }
        return getmy_right_conf_mute;
    }

    /**
     * Same listener move, for the right confirmed-mute element.
     */
    public void setmy_right_conf_mute(PL_Element right_conf_mute)
    {
        try
        {
            if (my_right_conf_mute != null)
                my_right_conf_mute.removeUserEventListener(this);

            my_right_conf_mute = right_conf_mute;

            if (my_right_conf_mute != null)
                my_right_conf_mute.addUserEventListener(this);

        }
        catch (Exception e)
        {
            Err.set(e, "setmy_right_conf_mute");
        }
    }

    /**
     * Uses the form currently active in the left selector rather than the event source. It passes
     * the event's Variant through so display_mute_state can mark it complete.
     */
    private void my_left_mute_UpdateDisplay(Variant actionComplete)
    {
        try
        {
            display_mute_state(getmy_left_selector().GetActiveForm(), actionComplete);
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_left_mute_UpdateDisplay");
        }
    }

    /**
     * The element argument is not used. A fresh Variant is passed because nothing reads the
     * completion flag back here.
     */
    private void my_left_conf_mute_Change(PL_Element this_element)
    {
        try
        {
            Variant actionComplete = new Variant();

            display_mute_state(getmy_left_selector().GetActiveForm(), actionComplete);
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_left_conf_mute_Change");
        }
    }

    /**
     * Same as the left handler, but reads the right selector's active form.
     */
    private void my_right_conf_mute_Change(PL_Element this_element)
    {
        try
        {
            Variant actionComplete = new Variant();

            display_mute_state(getmy_right_selector().GetActiveForm(), actionComplete);
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_right_conf_mute_Change");
        }
    }

    /**
     * Same as the left handler, but reads the right selector's active form and passes the event's
     * Variant through.
     */
    private void my_right_mute_UpdateDisplay(Variant actionComplete)
    {
        try
        {
            display_mute_state(getmy_right_selector().GetActiveForm(), actionComplete);
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_right_mute_UpdateDisplay");
        }
    }

    /**
     * Points the right-pane fields at the new form's items. Through the setters, userEvent from
     * then on matches only events from these objects for the right pane.
     */
    private void my_right_selector_ActivateForm(IL_Form new_form)
    {
        try
        {
            setmy_right_mute((IL_TextToggleBtn)new_form.getItem("TxMute"));
            setmy_right_conf_mute(new_form.getItem("hidden_TxConfMute").getElementId());
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_right_selector_ActivateForm");
        }
    }

    /**
     * Points the left-pane fields at the new form's items, moving the listener from the previous
     * form's objects.
     */
    private void my_left_selector_ActivateForm(IL_Form new_form)
    {
        try
        {
            setmy_left_mute((IL_TextToggleBtn)new_form.getItem("TxMute"));
            setmy_left_conf_mute(new_form.getItem("hidden_TxConfMute").getElementId());
        }
        catch (Exception ex)
        {
            Err.set(ex, "my_left_selector_ActivateForm");
        }
    }

    /* Asks for confirmation before a changed form enables the mute
     * without a timeout; a declined prompt marks the request as handled.
     */
    private void my_form_mgr_ApplyRequest(Variant action_complete)
    {
        // A parsed timer equal to this value is treated as having no timeout.
        final int TIME_LIMIT = 0;  // time in seconds

        int choice = 0;
        int ncur_form = 0;
        IL_TextToggleBtn mute = null;
        IL_TextBox mute_time = null;
        IL_Form cur_form = null;
        int timeout = 0;

        try
        {
            // Manager items are numbered from 1 up to getCount inclusive.
            for (ncur_form = 1; ncur_form <= getmy_form_mgr().getCount(); ncur_form++)
            {
                cur_form = getmy_form_mgr().getItem(new Variant(ncur_form));
                mute = (IL_TextToggleBtn)cur_form.getItem("TxMute");
                mute_time = (IL_TextBox)cur_form.getItem("TxMuteTime");

                // Forms lacking either item are skipped.
                if ((mute != null) && (mute_time != null))
                {
                    timeout = 0;
                    // Text that does not parse, such as an empty box, leaves the timeout at 0 and
                    // so counts as no timeout. A value of "30" gives 30 and no prompt.
                    try{timeout = Integer.parseInt(mute_time.getValue());} catch(Exception ignore) {};

                    if ((cur_form.getIsChanged() == true) &&
                        (mute.getValue() == 1) &&
                        (timeout == TIME_LIMIT))
                    {
                        choice = EM_Global.EM_Log.Popup(3, "Enabling RFU mute without a timeout can lead to inaccessibility of the radios. " + 
                                                        '\r' + '\n' + "Are you sure you want to enable RFU mute without a timeout value set?", 
                                                        4, "Confirm RFU Mute");

                        // Any popup result other than 6 sets action_complete to true; a result of
                        // 6 leaves it as it was received.
                        if (choice != 6)
                            action_complete.set(true);

                        // Stops after the first form that needed the prompt, whatever the answer,
                        // so forms after it are not checked.
                        return;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // The error is recorded, logged, then cleared; a failure while logging is swallowed.
            Err.set(ex);

            try
            {
                EM_Global.EM_Log.LogSysError(0, "frm_ODUConfig::" + "my_form_mgr_ApplyRequest");
                Err.clear();
            }
            catch (Exception Exi)
            {
                // error in error handler
            }
        }
    }

    /**
     * Routes each event by comparing its source with the current fields by reference and its type
     * by number. Type 95 is taken from a mute button, 94 from a confirmed-mute element, 82 from a
     * selector and 88 from the form manager. The branches are chained with else-if, so an event
     * whose source matches more than one field goes only to the first match. Other types from a
     * matched source are ignored.
     */
    @Override
    public void userEvent(UserEvent e)
    {
        if (e.getSource() == my_left_mute)
        {
            if (e.getType() == 95)
            {
                my_left_mute_UpdateDisplay(e.getArg1());
            }
        }
        else if (e.getSource() == my_left_conf_mute)
        {
            if (e.getType() == 94)
            {
                my_left_conf_mute_Change((PL_Element)e.getArg1().toObject());
            }
        }
        else if (e.getSource() == my_right_conf_mute)
        {
            if (e.getType() == 94)
            {
                my_right_conf_mute_Change((PL_Element)e.getArg1().toObject());
            }
        }
        else if (e.getSource() == my_right_mute)
        {
            if (e.getType() == 95)
            {
                my_right_mute_UpdateDisplay(e.getArg1());
            }
        }
        else if (e.getSource() == my_right_selector)
        {
            if (e.getType() == 82)
            {
                my_right_selector_ActivateForm((IL_Form)e.getArg1().toObject());
            }
        }
        else if (e.getSource() == my_left_selector)
        {
            if (e.getType() == 82)
            {
                my_left_selector_ActivateForm((IL_Form)e.getArg1().toObject());
            }
        }
        else if (e.getSource() == my_form_mgr)
        {
            if (e.getType() == 88)
            {
                my_form_mgr_ApplyRequest(e.getArg1());
            }
        }
    }

    public void enableEvents()
    {

    }

    /**
     * Built lazily on the first call, which the constructor makes. The one-row, three-column grid
     * gives the buttons equal widths with 10-pixel gaps, shown in the order Apply, OK, Cancel.
     */
    protected JPanel getPanel()
    {
        if (panel == null)
        {
            panel = new JPanel();
            panel.setBorder(new EmptyBorder(5, 5, 5, 5));
            GridLayout gridLayout = new GridLayout();
            gridLayout.setHgap(10);
            gridLayout.setRows(1);
            gridLayout.setColumns(3);
            panel.setLayout(gridLayout);
            
            cmdApply.setName("cmdApply");
            cmdApply.setMargin(new Insets(2, 17, 2, 17));
            cmdApply.setText("&Apply");
            // Keyboard order is OK, Cancel, Apply (0, 1, 2), unlike the order on screen.
            cmdApply.setTabOrder(2);
            cmdApply.setVisible(true);
            panel.add(cmdApply);
            
            cmdOk.setName("cmdOk");
            cmdOk.setMargin(new Insets(2, 17, 2, 17));
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(0);
            cmdOk.setVisible(true);
            panel.add(cmdOk);
            
            cmdCancel.setName("cmdCancel");
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setVisible(true);
            panel.add(cmdCancel);
        }
        return panel;
    }

    /**
     * Identifies this form by the FORM_NAME constant.
     */
    @Override
    public String getFormName()
    {
        return FORM_NAME;
    }
}
