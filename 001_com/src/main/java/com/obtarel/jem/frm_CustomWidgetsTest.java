/*
 * Test form that lays out the custom widgets in a two-by-two grid of titled panels: twelve check
 * boxes, two toggle buttons, six loopback buttons and one file selection button. init builds the
 * layout once through jbInit. Form_Load then makes the frame closable but not resizable,
 * maximizable or iconifiable. The user and action event handlers are empty, so the widgets respond
 * only through their own behavior.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Support;
import com.obtarel.widgets.FancyCheckBox;
import com.obtarel.widgets.FileSelectionButton;
import com.obtarel.widgets.LoopbackButton;
import com.obtarel.widgets.ToggleButton;

import evvatix.util.Err;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

@SuppressWarnings("all")
public class frm_CustomWidgetsTest extends MDIChildForm implements UserEventListener, ActionListener {
    /**
     * Set as the component name in jbInit.
     */
    public static final String FORM_NAME = "CustomWidgetsTest";

    /**
     * Calls jbInit only once; any exception from it is recorded through Err.set, and
     * initialization still goes on to enable events and run the base init.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            jbInit();
        } catch (Exception ex) {
            Err.set(ex, "frm_CustomWidgetsTest");
        }
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    public void enableEvents() {
    }

    /** Called on frame open **/
    public void Form_Load() {
        getInternalFrame().setMaximizable(false);
        getInternalFrame().setIconifiable(false);
        getInternalFrame().setResizable(false);
        getInternalFrame().setClosable(true);
    }

    /** Called on frame close **/
    public void Form_Unload(int Cancel) {
    }

    private void jbInit() {
        setName(FORM_NAME);
        setTitle("Prototype / Test CustomWidgets");
        setMaxButton(false);
        setMinButton(false);
        EM_Support.setFormLocation(this, 150, 150);
        setSize(300, 300);

        // Four cells, filled in order by the four panels added below.
        setLayout(new GridLayout(2, 2));

        // FancyCheckBoxes test:
        TitledBorder fancyCheckBoxBorder = BorderFactory.createTitledBorder("Fancy CheckBox");
        // Twelve check boxes in two rows of six, with 5-pixel gaps.
        GridLayout fancyCheckBoxLayout = new GridLayout(2, 6);
        fancyCheckBoxLayout.setHgap(5);
        fancyCheckBoxLayout.setVgap(5);
        JPanel fancyCheckBoxPanel = new JPanel(fancyCheckBoxLayout);
        fancyCheckBoxPanel.setBorder(fancyCheckBoxBorder);
        add(fancyCheckBoxPanel);
        FancyCheckBox[] fcb = new FancyCheckBox[12];
        for (int i = 0; i < fcb.length; i++) {
            fcb[i] = new FancyCheckBox();
            fancyCheckBoxPanel.add(fcb[i]);
        }

        // ToggleButtons test:
        TitledBorder toggleButtonsBorder = BorderFactory.createTitledBorder("Toggle Buttons");
        GridLayout toggleButtonsLayout = new GridLayout(1,2);
        toggleButtonsLayout.setHgap(5);
        JPanel toggleButtonsPanel = new JPanel(toggleButtonsLayout);
        toggleButtonsPanel.setBorder(toggleButtonsBorder);
        add(toggleButtonsPanel);
        ToggleButton[] tb = new ToggleButton[2];
        for (int i = 0; i < tb.length; i++) {
            // Both buttons get the same pair of on and off labels.
            tb[i] = new ToggleButton("ATPC On", "ATPC Off");
            toggleButtonsPanel.add(tb[i]);
        }

        // LoopbackButtons test:
        TitledBorder loopbackButtonsBorder = BorderFactory.createTitledBorder("Loopback Buttons");
        // Because the row count is not zero, GridLayout works out the columns from the number of
        // components, so the six buttons sit in one row of six.
        JPanel loopbackButtonsPanel = new JPanel(new GridLayout(1,2));
        loopbackButtonsPanel.setBorder(loopbackButtonsBorder);
        add(loopbackButtonsPanel);
        LoopbackButton[] lb = new LoopbackButton[6];
        for (int i = 0; i < lb.length; i++) {
            lb[i] = new LoopbackButton();
            loopbackButtonsPanel.add(lb[i]);
        }

        // FileSelectionButton test:
        TitledBorder fsButtonsBorder = BorderFactory.createTitledBorder("File Selection Button");
        JPanel fsButtonsPanel = new JPanel();
        fsButtonsPanel.setBorder(fsButtonsBorder);
        add(fsButtonsPanel);
        // Starts from the absolute path of the working directory, which is what an empty relative
        // File resolves to.
        FileSelectionButton fsb = new FileSelectionButton(new File("").getAbsolutePath());
        fsButtonsPanel.add(fsb);
    }

    /** Handles evvatix user events **/
    public void userEvent(UserEvent e) {
    }

    /** Handles Action (button/menu/etc) events **/
    public void actionPerformed(ActionEvent event) {
    }
}
