/*
 * Shows a progress popup as an MDI child form, with a description, a status word, a 0–100 progress
 * bar, a free status message and a Cancel button. The constructor sets up the outer layout and the
 * button panel, and init builds the inner frame and then wires the Cancel button. Form_Load places
 * the popup using a static list that all progress popups share, applies the title and description,
 * and resets the form to Pending at 0. Listeners registered through addUserEventListener get event
 * 99 when Cancel is clicked and event 100 when the form is unloading, and can veto the unload by
 * changing the Cancel variant.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.Form;
import evvatix.vb.MDIChildForm;
import evvatix.vb.ProgressBar;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class frm_Progress extends MDIChildForm implements ActionListener
{
    private JLabel lbl_StatusMsg = new JLabel();
    public static final String FORM_NAME = "Progress";
    private JPanel panel;
    public Form ctlForm = null;
    public String title = "";
    public String description = "";
    /**
     * Reset to 0 by SetProgress whenever the status becomes pending.
     */
    private int count_timer = 0;
    public VbLabel lbl_Progress = new VbLabel();
    public TitledPanel Frame1 = new TitledPanel();
    public ProgressBar bar_Progress = new ProgressBar();
    public CommandButton cmdCancel = new CommandButton();
    public VbLabel lbl_Description = new VbLabel();

	public frm_Progress()
    {
        setBorder(new EmptyBorder(5, 5, 5, 5));
        setLayout(new FormLayout(
                new ColumnSpec[]{new ColumnSpec("433px:grow(1.0)")},
                new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC}));
        // The button panel takes row 3 of the outer layout, centred horizontally, and jbInit later
        // puts Frame1 in row 1 above it.
        add(getPanel(), new CellConstraints(1, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));
    }

    public void init()
    {
        // The guard means a repeated init call neither rebuilds the components nor adds a second
        // action listener.
        if (initialized)
        {
            return;
        }
        initialized = true;
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            Err.set(ex, "frm_Progress");
        }
        // The Cancel button is only given its listener and placed into the panel when the form has
        // not already been unloaded.
        if (!unloaded) enableEvents();
        super.init();
    }

    private void jbInit() throws Exception
	{
        this.setName("Progress");
        this.setMaxButton(false);
        this.setMinButton(false);
        this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        this.setSize(new Dimension(488, 220));
        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
        Frame1.setName("Frame1");
        this.add(Frame1, new CellConstraints("1, 1, 1, 1, fill, fill"));
        // Row 1 (65px) holds the description across both columns, row 3 holds the status label on
        // the left and the bar on the right, and row 5 holds the status message under the bar.
        Frame1.setLayout(new FormLayout(
                new ColumnSpec[]{
                        new ColumnSpec("57px:grow(2)"),
                        FormFactory.RELATED_GAP_COLSPEC,
                        new ColumnSpec("345px:grow(4)")
                },
                new RowSpec[]{
                        new RowSpec("65px"),
                        FormFactory.PARAGRAPH_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC
                }
        ));
        Frame1.setVisible(true);
        bar_Progress.setName("bar_Progress");
        Frame1.add(bar_Progress, new CellConstraints("3, 3, 1, 1, fill, fill"));
        bar_Progress.setVisible(true);
        lbl_Progress.setName("lbl_Progress");
        Frame1.add(lbl_Progress, new CellConstraints("1, 3, 1, 1, fill, fill"));
        // A value of 4 is SwingConstants.RIGHT, so the status word sits right-aligned next to the
        // bar.
        lbl_Progress.setHorizontalAlignment(4);
        lbl_Progress.setText("Progress");
        lbl_Progress.setForeground(Color.black);
        lbl_Progress.setVisible(true);
        lbl_Description.setName("lbl_Description");
        lbl_Description.setHorizontalAlignment(0);
        lbl_Description.setText("lbl_Description");
        lbl_Description.setVisible(true);
        lbl_Description.setFont(new Font("SansSerif", 0, 12));
        Frame1.add(lbl_Description, new CellConstraints("1, 1, 3, 1, fill, fill"));
        // Blank spaces give the label a non-empty text, so its row keeps a text height before any
        // message is set.
        lbl_StatusMsg.setText("         ");
        lbl_StatusMsg.setFont(new Font("SansSerif", 0, 12));
        Frame1.add(lbl_StatusMsg, new CellConstraints(3, 5));
        Frame1.setBorder(new EmptyBorder(20, 20, 20, 20));
	}

    protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3)
    {
        // The EventListenerList array holds (class, listener) pairs, so stepping back by 2 from
        // the end visits each listener, the most recently added first.
        Object listeners[] = listenerList.getListenerList();
        UserEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == UserEventListener.class)
            {
                // One event object is built lazily and shared by all matching listeners, so
                // nothing is allocated when none is registered.
                if (e == null) e = new UserEvent(this, eventType, arg1, arg2, arg3);
                ((UserEventListener) listeners[i + 1]).userEvent(e);
                // Copying the event's arguments back after each listener returns listener changes
                // to the caller's Variants, which is how Form_Unload learns of a veto.
                if (arg1 != null) arg1.set(e.getArg1());
                if (arg2 != null) arg2.set(e.getArg2());
                if (arg3 != null) arg3.set(e.getArg3());
            }
        }
    }

    public void addUserEventListener(UserEventListener listener)
    {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener listener)
    {
        listenerList.remove(UserEventListener.class, listener);
    }

	public void Form_Load()
    {
        try
        {
            // Places the popup 15px right and down from the last listed popup, or centres it when
            // the list is empty, and then adds it to the list.
            cascadeProgressPopups(this);
            bar_Progress.setMinimum(0);
            bar_Progress.setMaximum(100);
            setTitle(title);
            // The HTML prefix makes the Swing label render the description as HTML, so long text
            // wraps within the label's width.
            lbl_Description.setText("<HTML>" + description);
            // Every load starts the bar at 0 with the Pending label.
            SetProgress(2, new Variant(0));
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Load");
        }
    }

    // status: 2 pending, 4 in progress, 0 succeeded, 5 aborted, anything else failed
    public void SetProgress(int status, Variant pct)
    {
        try
        {
            // Status 2 also resets count_timer, so each return to pending starts that count again.
            if (status == 2)
            {
                lbl_Progress.setText("<HTML>Pending");
                count_timer = 0;
            }
            else if (status == 4)
            {
                lbl_Progress.setText("<HTML>In Progress");
            }
            else if (status == 0)
            {
                lbl_Progress.setText("<HTML>Succeeded");
            }
            else if(status == 5)
            {
                 lbl_Progress.setText("Aborted");
            }
            else
            {
                lbl_Progress.setText("<HTML>Failed");
            }
            // The percentage is clamped into the bar's range in the caller's own Variant, for
            // example 150 becomes 100 and -5 becomes 0.
            if (pct.toInt() < bar_Progress.getMinimum())
                pct.set(bar_Progress.getMinimum());
            if (pct.toInt() > bar_Progress.getMaximum())
                pct.set(bar_Progress.getMaximum());
            bar_Progress.setValue(pct.toInt());
        }
        catch (Exception ex)
        {
            Err.set(ex, "SetProgress");
        }
        // The yield happens even when updating failed, giving other threads a chance to run after
        // each update.
        Thread.yield();
    }

    public void Form_Unload(Variant Cancel)
    {
        try
        {
            // Listeners receive the Cancel variant as arg1, and any value they write into the
            // event is copied back before the check below.
            fireUserEvent(100, Cancel, null, null);
            // A nonzero Cancel keeps the form: ctlForm is kept and the popup stays in the shared
            // list.
            if (Cancel != null && Cancel.toInt() != 0) return;
            ctlForm = (Form) null;
            delistPopup(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "Form_Unload");
        }
    }

    private void cmdCancel_Click()
    {
        try
        {
            // Listeners hear about the Cancel click before the application is asked to unload this
            // form.
            fireUserEvent(99, null, null, null);
			Proteus_AMT_EM.app.unload(this);
        }
        catch (Exception ex)
        {
            Err.set(ex, "cmdCancel_Click");
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cmdCancel) cmdCancel_Click();
    }

    public void enableEvents()
    {
        cmdCancel.addActionListener(this);
        getPanel().add(cmdCancel);
        // The panel's single-cell GridLayout stretches the button to fill it, and the margin
        // widens it past its text.
        cmdCancel.setMargin(new Insets(2, 17, 2, 17));
    }

    protected JPanel getPanel()
    {
        // The panel is built lazily, so the constructor and enableEvents share the same instance
        // and the button setup runs once.
        if (panel == null)
        {
            panel = new JPanel();
            panel.setLayout(new GridLayout());
            panel.setBorder(new EmptyBorder(5, 5, 5, 5));
            cmdCancel.setName("cmdCancel");
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(0);
            cmdCancel.setVisible(true);
        }
        return panel;
    }

    public void setStatusMsg(String statusMsg)
    {
        lbl_StatusMsg.setText(statusMsg);
    }

    /**
     * The list holds every loaded, not yet unloaded popup in load order, and its last entry is the
     * anchor for the next cascade.
     */
    static final List progressPopups = new ArrayList();
    static final int popupOffset = 15;

    private static void cascadeProgressPopups(frm_Progress progressPopup)
    {
        // For example, if the last listed popup is at (100, 80), the new one goes to (115, 95).
        int popupCount = progressPopups.size();
        if (popupCount > 0)
        {
            frm_Progress lastPopup = (frm_Progress) progressPopups.get(popupCount - 1);
            progressPopup.setFormLocation(lastPopup.getFormX() + popupOffset, lastPopup.getFormY() + popupOffset);
        }
        else
        {
            EM_Support.centerFormToMDI(progressPopup);
        }
        progressPopups.add(progressPopup);
    }

    private static void delistPopup(frm_Progress progressPopup)
    {
        // After a removal, the next popup cascades from whichever popup is now last, or is centred
        // when none remain.
        progressPopups.remove(progressPopup);
    }
}
