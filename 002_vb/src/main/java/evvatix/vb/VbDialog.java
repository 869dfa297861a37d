/*
 * Builds and runs a modal AWT dialog that stands in for a message box or an input box. The static
 * MsgBox and InputBox methods pick a title, construct the dialog and call display, which sizes,
 * places and shows it. Because the dialog is modal, setVisible blocks until a button's
 * actionPerformed records the button code in action and disposes the dialog. display then returns
 * that code, and InputBox returns the typed text only for OK.
 */
package evvatix.vb;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Helper class which encapsulates a modal AWT dialog that behaves similar to a VB MsgBox.
 * The methods that call this class are InputBox and MsgBox.
 */
public class VbDialog extends Dialog implements ActionListener {

	/**
	 * A negative coordinate means display centres the dialog on screen along that axis.
	 */
	protected int x = -1;
	protected int y = -1;

	/**
	 * Created only by the input-box constructor; getText returns an empty string while it is null.
	 */
	protected TextField input;
	/**
	 * Parallel arrays of three slots: pressing button[i] returns buttonId[i], and unused slots
	 * stay null.
	 */
	protected Button button[];
	protected int buttonId[];
	protected int action;

	// type is combination of
	public final static int vbOKOnly = 0; // buttons displayed
	public final static int vbOKCancel = 1;
	public final static int vbAbortRetryIgnore = 2;
	public final static int vbYesNoCancel = 3;
	public final static int vbYesNo = 4;
	public final static int vbRetryCancel = 5;
	/**
	 * Icon, default-button, modality and other flags share the buttons argument, but addButtons
	 * keeps only the low four bits.
	 */
	public final static int vbCritical = 16; // icon displayed
	public final static int vbQuestion = 32;
	public final static int vbExclamation = 48;
	public final static int vbInformation = 64;
	public final static int vbDefaultButton1 = 0; // default button
	public final static int vbDefaultButton2 = 256;
	public final static int vbDefaultButton3 = 512;
	public final static int vbDefaultButton4 = 768;
	public final static int vbApplicationModal = 0; // modality
	public final static int vbSystemModal = 4096;

	public final static int vbMsgBoxHelpButton = 16384;
	public final static int vbMsgBoxRight = 524288;
	public final static int vbMsgBoxRtlReading = 1048576;
	public final static int vbMsgBoxSetForeground = 65536;

	// values returned
	public final static short vbOK = 1;
	public final static short vbCancel = 2;
	public final static short vbAbort = 3;
	public final static short vbRetry = 4;
	public final static short vbIgnore = 5;
	public final static short vbYes = 6;
	public final static short vbNo = 7;
	
	public static String InputBox(String prompt, String title, String defaultVal, int xpos, int ypos) {
		if (title == null)
			title = (Application.getApplication() == null) ? "Input" : Application.getApplication().getName(); 
		VbDialog dialog = new VbDialog(prompt, title, defaultVal, xpos, ypos);
		int button = dialog.display();
		// Any result other than OK yields an empty string, so an empty answer and a cancelled one
		// look the same.
		if (button == vbOK)
			return dialog.getText();
		else
			return "";
	}

	public static String InputBox(String prompt, String title) {
		return InputBox(prompt, title, "", -1, -1);
	}

	public static String InputBox(String prompt) {
		return InputBox(prompt, null, "", -1, -1);
	}

	public static int MsgBox(String message, int buttons, String title) {
		if (title == null)
			title = (Application.getApplication() == null) ? "Message" : Application.getApplication().getName(); 
		VbDialog dialog = new VbDialog(message, buttons, title);
		return dialog.display();
	}

	public static int MsgBox(String message) {
		String title = (Application.getApplication() == null) ? "Message" : Application.getApplication().getName(); 
		VbDialog dialog = new VbDialog(message, vbOKOnly, title);
		return dialog.display();
	}

	public VbDialog(String message, int buttons, String title) {
		super(getCurrentFrame(), title, true);
		setFont(Screen.getDefaultFont());
		setResizable(false);
		AwtLabel label = new AwtLabel(message, 10, 10, 0, 65);
		add("Center", label);
		addButtons(buttons, true);
	}

	public VbDialog(String prompt, String title, String defaultVal, int xpos, int ypos) {
		super(getCurrentFrame(), title, true);
		setFont(Screen.getDefaultFont());
		setResizable(false);
		x = xpos;
		y = ypos;
		AwtLabel label = new AwtLabel(prompt, 10, 10, 0, 65);
		// A null default becomes empty text so the TextField starts blank.
		if (defaultVal == null)	defaultVal = "";
		input = new TextField(defaultVal);
		add("Center", label);
		add("South", input);
		addButtons(vbOKCancel, false);
	}

	public int display() {
		pack();
		Dimension d = getSize();
		String title = getTitle();
		// Widens the dialog past its packed size when the title needs it: a title 100 pixels wide
		// asks for 100 * 1.3 + 25 = 155 pixels.
		if (title != null) { // if title is too wide, the dialog will be resized
			FontMetrics fm = getFontMetrics(getFont());
			int titleWidth = (int) (fm.stringWidth(title) * 1.3) + 25; 
			if (fm != null && titleWidth >= d.width) {
				d.width = titleWidth;
				setSize(d);	
			}
		}
		// Centring example: on a 1280-pixel screen a 300-pixel dialog gets x = (1280 - 300) / 2 =
		// 490.
		if (x < 0)
			x = (Toolkit.getDefaultToolkit().getScreenSize().width - d.width) / 2;
		if (y < 0)
			y = (Toolkit.getDefaultToolkit().getScreenSize().height - d.height) / 2;
		setLocation(x, y);
		setVisible(true);
		return action;
	}

	/**
	 * Fixed margins of 30 at the top and 10 on the other sides, returned for every call.
	 */
	public Insets getInsets() {
		return new Insets(30, 10, 10, 10);
	}

	public String getText() {
		if (input != null)
			return input.getText();
		return "";
	}

	protected Container addButtons(int buttons, boolean addToBottom) {
		button = new Button[3];
		buttonId = new int[3];
		// msgbox constants have the appropriate buttons displayed for each case
		switch (buttons & 15) {
			// Only the low four bits choose the buttons: 35 (vbYesNoCancel plus vbQuestion) & 15
			// is 3, giving Yes, No and Cancel. The OK/Cancel and Yes/No/Cancel cases fill their
			// extra slot, then fall through to fill the shared ones.
			case vbOKCancel :
				button[1] = new Button("Cancel");
				buttonId[1] = vbCancel;
			case vbOKOnly : // fall thru
				button[0] = new Button(" OK ");
				buttonId[0] = vbOK;
				break;
			case vbAbortRetryIgnore :
				button[0] = new Button("Abort");
				buttonId[0] = vbAbort;
				button[1] = new Button("Retry");
				buttonId[1] = vbRetry;
				button[2] = new Button("Ignore");
				buttonId[2] = vbIgnore;
				break;
			case vbYesNoCancel :
				button[2] = new Button("Cancel");
				buttonId[2] = vbCancel;
			case vbYesNo : // fall thru
				button[0] = new Button(" Yes ");
				buttonId[0] = vbYes;
				button[1] = new Button(" No ");
				buttonId[1] = vbNo;
				break;
			case vbRetryCancel :
				button[0] = new Button("Retry");
				buttonId[0] = vbRetry;
				button[1] = new Button("Cancel");
				buttonId[1] = vbCancel;
				break;
		}
		Container buttonRow = new Panel();
		for (int i = 0; i < button.length; i++) {
			if (button[i] != null) {
				button[i].addActionListener(this);
				buttonRow.add(button[i]);
			}
		}
		// Message boxes put a centred row of buttons below the text. Input boxes stack them in a
		// column to the right, with an empty Canvas filling the cell under them.
		if (addToBottom) {
			buttonRow.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 15));
			add("South", buttonRow);
		} else {
			buttonRow.setLayout(new GridLayout(0, 1, 7, 7));
			buttonRow.add(new Canvas());
			add("East", buttonRow);
		}
		return buttonRow;
	}

	/**
	 * Looks up the pressed button's code; disposing ends the modal wait inside display.
	 */
	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < button.length; i++) {
			if (e.getSource() == button[i]) {
				action = buttonId[i];
				break;
			}
		}
		dispose();
	}

	/**
	 * The owner is the frame of the active form when one exists, otherwise a new Frame.
	 */
	private static Frame getCurrentFrame() {
		Form frm = Screen.getActiveForm();
		if (frm != null) {
			Frame frame = AwtForm.getFrame((Component) frm);
			if (frame != null)
				return frame;
		}
		return new Frame();
	}
}
