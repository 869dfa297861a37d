package evvatix.vb;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A dialog behaves similar to VB's static MsgBox and InputBox functions.
 */
public class VbDialog extends JDialog implements ActionListener {
    /**
     * Stays 0 if the dialog is closed without pressing a button, so no vbOK to vbNo code is
     * returned.
     */
    protected int action;
    protected JButton[] button;
    protected int[] buttonId;
    protected TextField input;
    protected int x = -1;
    protected int y = -1;

    /**
     * Flag layout: the low 4 bits pick the button set, 16 to 64 the icon, and 256 to 768 the
     * default button. Only the low 4 bits are read, in addButtons.
     */
    public static final int vbOKOnly = 0;   // Display OK button only.
    public static final int vbOKCancel = 1;   // Display OK and Cancel buttons.
    public static final int vbAbortRetryIgnore = 2;   // Display Abort, Retry, and Ignore buttons.
    public static final int vbYesNoCancel = 3;   // Display Yes, No, and Cancel buttons.
    public static final int vbYesNo = 4;   // Display Yes and No buttons.
    public static final int vbRetryCancel = 5;   // Display Retry and Cancel buttons.
    public static final int vbCritical = 16;   // Display Critical Message icon.
    public static final int vbQuestion = 32;   // Display Warning Query icon.
    public static final int vbExclamation = 48;   // Display Warning Message icon.
    public static final int vbInformation = 64;   // Display Information Message icon.
    public static final int vbDefaultButton1 = 0;   // First button is default.
    public static final int vbDefaultButton2 = 256;   // Second button is default.
    public static final int vbDefaultButton3 = 512;   // Third button is default.
    public static final int vbDefaultButton4 = 768;   // Fourth button is default.
    public static final int vbApplicationModal = 0;   // Application modal; the user must respond to the message box before continuing work in the current application.
    public static final int vbSystemModal = 4096;   // System modal; all applications are suspended until the user responds to the message box.
    public static final int vbMsgBoxHelpButton = 16384;   // Adds Help button to the message box
    public static final int vbMsgBoxRight = 524288;   // Text is right aligned
    public static final int vbMsgBoxRtlReading = 1048576;   // Specifies text should appear as right-to-left reading on Hebrew and Arabic systems
    public static final int vbMsgBoxSetForeground = 65536;   // Specifies the message box window as the foreground window

    public static final short vbOK = 1;   // OK
    public static final short vbCancel = 2;   // Cancel
    public static final short vbAbort = 3;   // Abort
    public static final short vbRetry = 4;   // Retry
    public static final short vbIgnore = 5;   // Ignore
    public static final short vbYes = 6;   // Yes
    public static final short vbNo = 7;   // No

    /**
     * Only vbOK returns the text. Cancel or closing returns "", the same as an empty entry.
     */
    public static String InputBox(String prompt, String title, String defaultResponse, int xPos, int yPos) {
        if (title == null) {
            title = Application.getApplication() == null ? "Input" : Application.getApplication().getName();
        }
        VbDialog d = new VbDialog(prompt, title, defaultResponse, xPos, yPos);
        // Blocks until the modal dialog is dismissed.
        int button = d.display();
        if (button == vbOK) {
            return d.getText();
        }
        return "";
    }

    public static String InputBox(String prompt, String title) {
        return InputBox(prompt, title, "", -1, -1);
    }

    public static String InputBox(String prompt) {
        return InputBox(prompt, null, "", -1, -1);
    }

    public static int MsgBox(String prompt, int buttons, String title) {
        if (title == null) {
            title = Application.getApplication() == null ? "Message" : Application.getApplication().getName();
        }
        VbDialog d = new VbDialog(prompt, buttons, title);
        return d.display();
    }

    public static int MsgBox(String prompt) {
        String title = Application.getApplication() == null ? "Message" : Application.getApplication().getName();
        VbDialog d = new VbDialog(prompt, vbOKOnly, title);
        return d.display();
    }

    public VbDialog(String prompt, int buttons, String title) {
        // Modal. The owner is the active form's frame, or a new Frame when there is none.
        super(getCurrentFrame(), title, true);
        setFont(Screen.getDefaultFont());
        setResizable(false);

        AwtLabel label = new AwtLabel(prompt, 10, 10, Label.LEFT, 65);
        label.setBackground(getBackground());

        JPanel p = new JPanel();
        p.setBorder(new EmptyBorder(30, 10, 10, 10));
        p.setLayout(new BorderLayout());
        getContentPane().add("Center", p);

        p.add(label, "Center");
        addButtons(buttons, true);
    }

    public VbDialog(String prompt, String title, String defaultResponse, int xPos, int yPos) {
        super(getCurrentFrame(), title, true);
        setFont(Screen.getDefaultFont());
        setResizable(false);

        x = xPos;
        y = yPos;

        AwtLabel label = new AwtLabel(prompt, 10, 10, Label.LEFT, 65);

        if (defaultResponse == null) {
            defaultResponse = "";
        }

        input = new TextField(defaultResponse);

        JPanel p = new JPanel();
        p.setBorder(new EmptyBorder(30, 10, 10, 10));
        p.setLayout(new BorderLayout());
        getContentPane().add("Center", p);

        p.add(label, "Center");
        p.add(input, "South");
        addButtons(vbOKCancel, false);
    }

    public int display() {
        pack();

        Dimension size = getSize();

        String title = getTitle();
        if (title != null) {
            FontMetrics fm = getFontMetrics(getFont());
            // Widens the dialog to fit the title plus the frame border, e.g. a title 100 px wide
            // gives a minimum of 155 px.
            int minW = (int) (fm.stringWidth(title) * 1.3) + 25; // plus extra to make room for frame border
            if (fm != null && minW >= size.width) {
                size.width = minW;
                setSize(size);
            }
        }

        // Centering uses the bounds of the nearest JFrame ancestor, or of the owner window when there is none.
        Component owner = getNativeContainer(this);
        if (owner == null) {
            owner = getOwner();
        }
        Dimension s2 = owner.getSize();
        Point pt = owner.getLocation();

        // Center the dialog over the owner unless a position was given
        if (x < 0) {
            // Centers over the owner only when no x was given, e.g. owner at 100 with width 800
            // and dialog width 300 gives x = 350.
            x = pt.x + (s2.width - size.width) / 2;
        }
        if (y < 0) {
            y = pt.y + (s2.height - size.height) / 2;
        }

        this.setLocation(x, y);

        // Must come before setVisible, which blocks. Another open dialog moves this one to its
        // cascade position.
        cascadeDialogs(this);

        // Returns only after a button handler disposes the dialog, at which point action holds the
        // pressed button's code.
        setVisible(true);
        delistPopup(this);
        return action;
    }

    /**
     * Starts from c's parent and returns the first JFrame ancestor, or null if there is none.
     */
    private static Container getNativeContainer(Component c) {
        Container p = c.getParent();
        while (p != null) {
            if (!(p instanceof JFrame)) {
                p = p.getParent();
            } else {
                break;
            }
        }
        return p;
    }

    public Insets getInsets() {
        return new Insets(0, 0, 0, 0);
    }

    public String getText() {
        if (input != null) {
            return input.getText();
        }
        return "";
    }

    protected Container addButtons(int buttons, boolean doThePanel) {
        // At most three buttons. Unused slots stay null and are skipped below.
        button = new JButton[3];
        buttonId = new int[3];

        // Masking keeps only the button set, e.g. vbYesNo | vbQuestion = 36 and 36 & 15 = 4.
        switch (buttons & 15) {
            case vbAbortRetryIgnore:
                button[0] = new JButton("Abort");
                buttonId[0] = vbAbort;

                button[1] = new JButton("Retry");
                buttonId[1] = vbRetry;

                button[2] = new JButton("Ignore");
                buttonId[2] = vbIgnore;
                break;

            // Falls through so that Yes and No are added as well, with Cancel in slot 2.
            case vbYesNoCancel:
                button[2] = new JButton("Cancel");
                buttonId[2] = vbCancel;
            case vbYesNo:
                button[0] = new JButton(" Yes ");
                buttonId[0] = vbYes;

                button[1] = new JButton(" No ");
                buttonId[1] = vbNo;
                break;

            case vbRetryCancel:
                button[0] = new JButton("Retry");
                buttonId[0] = vbRetry;

                button[1] = new JButton("Cancel");
                buttonId[1] = vbCancel;
                break;

            // Falls through so that OK is added in slot 0, before Cancel.
            case vbOKCancel:
                button[1] = new JButton("Cancel");
                buttonId[1] = vbCancel;
            case vbOKOnly:
                button[0] = new JButton(" OK ");
                buttonId[0] = vbOK;
                break;

            // Values 6 to 15 add no buttons, so the dialog can only be closed from its frame.
            default:
                break;
        }

        Container p = new Panel();
        p.setBackground(getBackground());

        for (int i = 0; i < button.length; i++) {
            if (button[i] != null) {
                // The name is the trimmed label, e.g. "Yes" for " Yes ".
                button[i].setName(button[i].getText().trim());
                button[i].addActionListener(this);
                p.add(button[i]);
            }
        }

        // Message boxes get a centered row at the bottom. The input box gets a column on the right
        // with a blank Canvas as filler.
        if (doThePanel) {
            p.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 15));
            getContentPane().add("South", p);
        } else {
            p.setLayout(new GridLayout(0, 1, 7, 7));
            p.add(new Canvas());
            getContentPane().add("East", p);
        }

        return p;
    }

    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < button.length; i++) {
            if (e.getSource() == button[i]) {
                action = buttonId[i];
                break;
            }
        }
        // Disposing ends the modal wait in display; the dialog is then taken off the cascade list.
        dispose();
        delistPopup(this);
    }

    private static Frame getCurrentFrame() {
        Form frm = Screen.getActiveForm();
        if (frm != null) {
            Frame f = AwtForm.getFrame((Component) frm);
            if (f != null) {
                return f;
            }
        }
        // Falls back to a new, never-shown Frame when no active form frame is found.
        return new Frame();
    }

    /*
    * Code to make popup dialogs cascade
    */

    final static List vbDialogs = new ArrayList();
    /**
     * Each new dialog is offset by this many pixels right and down from the most recently listed
     * one.
     */
    final static int popupOffset = 10;

    private static void cascadeDialogs(VbDialog vbDialog) {
        // Static list shared by all dialogs; only the last entry sets the offset.
        if (vbDialogs.size() > 0) {
            VbDialog lastPopup = (VbDialog) vbDialogs.get(vbDialogs.size() - 1);
            vbDialog.setLocation(lastPopup.getX() + popupOffset, lastPopup.getY() + popupOffset);
        }
        // register this popup on the list of open dialogs
        vbDialogs.add(vbDialog);
    }

    private static void delistPopup(VbDialog vbDialog) {
        // remove so the dialog can be garbage collected
        vbDialogs.remove(vbDialog);
    }
}
