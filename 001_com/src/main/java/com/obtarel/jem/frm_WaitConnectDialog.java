/*
 * Shows a modal dialog while a connection is attempted. It closes itself once the "IsConnected"
 * data item reports true, or switches to a failure message after a timeout. The constructor builds
 * the label and Cancel button, looks up the data item, creates an idle timer and then shows the
 * dialog; because the dialog is modal, setVisible blocks until it is disposed. windowOpened checks
 * the current state, starts the timer and subscribes to change events, userEvent re-checks on each
 * event, and windowClosed unsubscribes and stops the timer.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.datalayers.PL_Element;

import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * frm_WaitConnectDialog
 * 
 * Displays a "Please wait ..." message while the radio is being contacted
 */
public class frm_WaitConnectDialog
	extends JDialog
	implements UserEventListener, ActionListener, WindowListener 
{

	private static final long serialVersionUID = 1L;

	public static final String FORM_NAME = "WaitConnect";
	
	/**
	 * Multiplied by 1000 when the timer is armed, so the timeout interval is 15000 ms.
	 */
	private static final int MY_CONNECT_TIME = 15; // seconds to wait for connection to be established
	
	private VbTimer tmr_Wait = null;
	private PL_Element plIsConnected = null;
	
	private JLabel lblMessage = null;
	private JButton btnCancel = null;
	
	public frm_WaitConnectDialog() {
		super(Proteus_AMT_EM.frm_MDIMain.getFrame(), "Connecting...", true);
		
		Container pane;
	
		// set layout
		pane = getContentPane();
		pane.setLayout(new BorderLayout());
		
		//---------------------------------------------------------
		// add message label
		//---------------------------------------------------------
		lblMessage = new JLabel();
		lblMessage.setText("Attempting to connect...");
		lblMessage.setName("lblMessage");
		lblMessage.setBackground(Color.white);
		lblMessage.setOpaque(false);
		lblMessage.setVisible(true);
		lblMessage.setFont(new Font("SansSerif", Font.PLAIN, 12));

		String message = "<html>";
		// The connect target is wrapped in &lt; and &gt; so the angle brackets appear literally in
		// the HTML label instead of being parsed as a tag.
		message += "<p>Attempting to connect to <p>&lt;" + EM_Global.DataDict.getItem("ConnectText").globalObject(0,0,0).getValue() + "&gt;.";
		message += "<p><p>Please wait ...";
		message += "</html>";		
		lblMessage.setText(message);

		lblMessage.setAutoscrolls(false);

		// set border
		Border border = BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),
			BorderFactory.createEmptyBorder(5, 5, 5, 5));

		lblMessage.setBorder(border);

		pane.add(lblMessage, BorderLayout.CENTER);
		
		//---------------------------------------------------------
		// add button panel
		//---------------------------------------------------------
	    JPanel buttonPanel = new JPanel();
	    
	    // Three equal columns, with two empty labels as fillers, put Cancel in the rightmost cell.
	    GridLayout layout = new GridLayout(1, 3);
	    layout.setHgap(10);
	    buttonPanel.setLayout(layout);
	    buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	    
	    btnCancel = new JButton("Cancel");
	    btnCancel.setMargin(new Insets(2, 17, 2, 17));

	    buttonPanel.add(new JLabel());
	    buttonPanel.add(new JLabel());
	    buttonPanel.add(btnCancel);

	    btnCancel.addActionListener(this);
	    
	    pane.add(buttonPanel, BorderLayout.SOUTH);

		// get "connected" datalink
		plIsConnected = EM_Global.DataDict.getItem("IsConnected").globalObject(0,0,0);
		
		//---------------------------------------------------------
		// create timer (populated when form is opened)
		//---------------------------------------------------------
		tmr_Wait = new VbTimer("frm_WaitConnectDialog");
		
		//--------------------------------------------------------------
		// size screen
		// position relative to main window
		//--------------------------------------------------------------
		addWindowListener(this);
		
		Frame frame = Proteus_AMT_EM.frm_MDIMain.getFrame();
		// Places the dialog 110 px right of and 125 px below the main frame's top-left corner.
		setBounds(frame.getX() + 110, frame.getY()   + 125, 300, 200 + buttonPanel.getHeight());

		//--------------------------------------------------------------
	    // show screen
	    //--------------------------------------------------------------
		setVisible(true);

	}

	@Override
	public void userEvent(UserEvent e) {
		// Only events of type 94 are acted on; all others are ignored.
		if (e.getType() == 94) {

			// if connected, close this screen
			if (plIsConnected.getErrorId() == 0) {
				if (plIsConnected.getValue().toBoolean()) {
					EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.userEvent(): connection established; disposing dialog");
					dispose();
				}
				
			} else {
				if (plIsConnected.getValue().toBoolean()) {
					String msg = "Connection status error (";
					msg += plIsConnected.getErrorId() + "). Wait connect screen not closed.";
					EM_Global.EM_Log.LogMsg(3, msg);
				}
			}
		}
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Disabling the timer makes the timeout handled once; the dialog stays open with the
		// button relabelled so the user dismisses it.
		if (e.getSource() == tmr_Wait) {
			// timer expired before radio was connected
			
			EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.actionPerformed(): timeout");
			
			tmr_Wait.setEnabled(false);

			String message = "<html>";
			message += "<p>Unable to communicate with the radio.";
			message += "<p><p>Verify the user name, password, and physical connection and try again.";
			message += "</html>";		
			lblMessage.setText(message);
			btnCancel.setText("Close");
			
		} else if (e.getSource() == btnCancel) {
			EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.actionPerformed(): dialog canceled by user");
			// The connection is reset only if it is not yet up, so pressing Close or Cancel after
			// a successful connect leaves the link intact.
			if (plIsConnected.getValue().toBoolean() == false) {
				EM_Global.TL_Controller.ResetRadioConn(0);
			}
			// Disposing raises windowClosed, which removes the data listener and stops the timer.
			dispose();
		}
	}

	@Override
	public void windowOpened(WindowEvent e) {
		EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.windowOpened()");
		
		// The connection may already be up before any listener exists, so the state is checked
		// once here. The early return skips arming the timer and registering the listener.
		if (plIsConnected.getErrorId() == 0) {
			if (plIsConnected.getValue().toBoolean()) {
				EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.windowOpened(): connection established; disposing dialog");
				dispose();
				return;
			}
			
		} else {
			if (plIsConnected.getValue().toBoolean()) {
				String msg = "Connection status error (";
				msg += plIsConnected.getErrorId() + "). Wait connect screen not closed.";
				EM_Global.EM_Log.LogMsg(3, msg);
			}
		}
		
		// Arming happens here rather than in the constructor because the constructor is blocked in
		// setVisible while the modal dialog is shown.
		tmr_Wait.addActionListener(this);
		tmr_Wait.setInterval(MY_CONNECT_TIME * 1000);
		tmr_Wait.setEnabled(true);
		plIsConnected.addUserEventListener(this);
	}

	@Override
	public void windowClosing(WindowEvent e) {
		
	}

	@Override
	public void windowClosed(WindowEvent e) {
		EM_Global.EM_Log.LogMsg(3, "frm_WaitConnectDialog.windowClosed(): cleaning up");
		// Unsubscribing stops later status changes from reaching a dialog that has already been
		// disposed.
		plIsConnected.removeUserEventListener(this);
		tmr_Wait.setEnabled(false);
	}

	@Override
	public void windowIconified(WindowEvent e) {
		
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
		
	}

	@Override
	public void windowActivated(WindowEvent e) {
		
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
		
	}

}
