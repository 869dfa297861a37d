/*
 * Collects a new CLI password and, when the startup access level allows it, authentication and
 * privacy passwords, then sends them to the local radio as one command. cmd_Ok_Click checks the
 * entries, joins the three values with "|", issues the command and listens on it. userEvent sends
 * the completion back through scp_command_CommandComplete. On success the form unloads and the
 * Connect form is shown. On failure an error group is built to fetch the radio's last error text,
 * and it is popped up either at once or when the group's data event arrives. The fields
 * scp_command and error_group are what userEvent compares event sources against, so each must be
 * assigned before its listener fires.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.PasswordTextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

///$DESIGNER_FLAGS<>
///$DESIGNER_GUI<>
public class frm_PwdChange extends Layout_PwdChange implements ActionListener, UserEventListener

{
	/**
	 * Filled from the startup access level in setSNMPv3FieldsVisibility and compared only there.
	 */
	private int accessLevel;
	
	/**
	 * Replaced on every accepted OK click, and userEvent only reacts to events whose source is the
	 * current instance.
	 */
	private PL_ScpCommand		scp_command		= null;
	/**
	 * Null until a command fails, and popupErrorMsg dereferences it, so error display is only
	 * reached after scp_command_CommandComplete has created it.
	 */
	private PL_Group			error_group		= null;
	
	
	/**
	 * The layout must exist before setSNMPv3FieldsVisibility touches its components, and button
	 * listeners are attached only if the form has not already been unloaded.
	 */
	public void init() {
		if( initialized ) return;
		initialized = true;
        initLayout();
		setSNMPv3FieldsVisibility();
		if( !unloaded ) enableEvents();
		super.init();
	}
	
    public void windowClosing(WindowEvent evt) {
    	// closing the window is ignored; the user has to log in or exit
    }
    
    /**
     * Only a negative argument does anything, and any exception is recorded through Err.set
     * instead of being thrown.
     */
    public void SetArg( int new_arg )
    {
		try
		{
			if( new_arg < 0 ) // get c, t and w if SetArg(-Form.Index)
				EM_Support.getFormCoordinates( this );
		}
		catch( Exception _e_ )
		{
			Err.set( _e_, "SetArg" );
		}
    }

	
    public void Form_Activate() {
		try {
			pwd_CLIPwd.requestFocusInWindow();
				
		} catch (Exception _e_) {
			Err.set(_e_, "Form_Activate");
		}
    }
    
    public void Form_Load(){
    }
	
    public void Form_Unload( int Cancel ) {
    }
    
    private void setSNMPv3FieldsVisibility() {
    	accessLevel = EM_Startup.getStartupAccessLevel();
    	// the authentication and privacy fields are only shown for the all-passwords access level
    	boolean isAllPwds = (accessLevel == 128);
    	// Hidden fields are still read by cmd_Ok_Click. If they are left empty they compare equal
    	// in testMatch, and the joined value becomes, for example, "abc||".
    	pwd_AuthPwd.setVisible(isAllPwds);
    	pwd_AuthPwd2.setVisible(isAllPwds);
    	pwd_PrivPwd.setVisible(isAllPwds);
    	pwd_PrivPwd2.setVisible(isAllPwds);
    	lbl_authpwd.setVisible(isAllPwds);
    	lbl_authpwd2.setVisible(isAllPwds);
    	lbl_privpwd.setVisible(isAllPwds);
    	lbl_privpwd2.setVisible(isAllPwds);
    	cmdCopyDownCLI.setVisible(isAllPwds);
    	cmdCopyDownAuth.setVisible(isAllPwds);
    	separator_1.setVisible(isAllPwds);
    	separator_2.setVisible(isAllPwds);
    }
    
	
	/** unload this form, always on the event dispatch thread */
	private void unloadThis() {
		// invokeAndWait blocks the calling thread until the unload has run on the event thread. An
		// interrupted wait or a failure in the unload ends in a popup instead of a thrown
		// exception.
		if(!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait( new Runnable() { public void run() {Proteus_AMT_EM.app.unload(frm_PwdChange.this);}});
			} catch (Exception ex) {
				EM_Global.EM_Log.Popup(3, ex.getMessage(), 0, "System Error");
			}
		}
		else
			Proteus_AMT_EM.app.unload(this);
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == cmdCancel) {
			closeAndLogin(false);
		} else
		if(e.getSource() == cmdOk) {
			cmd_Ok_Click();
		} else
		if(e.getSource() == cmdCopyDownCLI) {
			cmd_CopyDownCLI_Click();
		} else
		if(e.getSource() == cmdCopyDownAuth) {
			cmd_CopyDownAuth_Click();
		}
		
		
	}
	
	private void cmd_CopyDownCLI_Click() {
		try
		{
			 // Copies the CLI entry into both authentication fields and both privacy fields, so a
			 // single typed password can serve all three.
			 pwd_AuthPwd.setText(new String(pwd_CLIPwd.getPassword()));
			 pwd_AuthPwd2.setText(new String(pwd_CLIPwd.getPassword()));
			 pwd_PrivPwd.setText(new String(pwd_CLIPwd.getPassword()));
			 pwd_PrivPwd2.setText(new String(pwd_CLIPwd.getPassword()));
				
		} catch (Exception _e_) {
			Err.set(_e_, "copyDown_Click");
		}
		
	}
	
	private void cmd_CopyDownAuth_Click() {
		try
		{
			 // Only the privacy pair is overwritten, and the CLI fields are left as they are.
			 pwd_PrivPwd.setText(new String(pwd_AuthPwd.getPassword()));
			 pwd_PrivPwd2.setText(new String(pwd_AuthPwd.getPassword()));
				
		} catch (Exception _e_) {
			Err.set(_e_, "copyDown_Click");
		}
		
	}
	
	private void cmd_Ok_Click() {
		int localRadioIndex=1;
		String pwds;
		localRadioIndex = EM_Support.EM_GetLocalRadio();
		String cliPwd = new String(pwd_CLIPwd.getPassword());
		String cliPwd2 = new String(pwd_CLIPwd2.getPassword());
		String authPwd = new String(pwd_AuthPwd.getPassword());
		String authPwd2 = new String(pwd_AuthPwd2.getPassword());
		String privPwd =  new String(pwd_PrivPwd.getPassword());
		String privPwd2 = new String(pwd_PrivPwd2.getPassword());
		// The blank check fires only when both CLI fields are empty. If just one is empty,
		// testMatch reports a mismatch instead.
		if(cliPwd.length() == 0 && cliPwd2.length() == 0) {
			EM_Global.EM_Log.Popup( 1, "Password may not be blank", 0, "Blank Password" );
			pwd_CLIPwd.requestFocus();
		} else
		if( testMatch("New", pwd_CLIPwd, pwd_CLIPwd2) && testMatch("Authentication",pwd_AuthPwd, pwd_AuthPwd2) && testMatch("Privacy",pwd_PrivPwd, pwd_PrivPwd2)){
			// For example "a1", "b2" and "c3" become "a1|b2|c3".
			pwds = cliPwd + "|" + authPwd + "|" + privPwd;
			scp_command = EM_Global.PL_Controller.IssueSCPCommand( localRadioIndex, 35,
					new Variant( pwds ), 1);
				// The listener is attached after the command is issued, and the result comes back
				// through userEvent.
				scp_command.addUserEventListener( this );
		}
	}
	/** make sure new and confirmation passwords match. */
	private boolean testMatch(String pwdName, PasswordTextBox pwd_CLIPwd, PasswordTextBox pwd_CLIPwd2) {
		boolean passed = true;
		String cliPwd = new String(pwd_CLIPwd.getPassword());
		String cliPwd2 = new String(pwd_CLIPwd2.getPassword());
		// On a mismatch both fields of the pair are cleared and focus returns to the first, so the
		// user retypes both.
		if(!cliPwd.equals(cliPwd2)) {
			pwdMatchError(pwdName);
			pwd_CLIPwd.setText("");
			pwd_CLIPwd2.setText("");
			pwd_CLIPwd.requestFocus();
			passed = false;
		}
		return passed;
	}
	
	private void pwdMatchError(String pwdName) {
		EM_Global.EM_Log.Popup(1, pwdName + " password and confirmation do not match.", 0, "Unconfirmed Password");
	}
	
	private void displayErrorMsg(){
		// When isOpResult(false) is true, the result form is triggered and the popup is skipped.
		if( !frm_OpResult.isOpResult(false) )
			popupErrorMsg();
		else
			frm_OpResult.triggerForm();
	}
	
	private void popupErrorMsg(){
		// Element 1 is the only element added in scp_command_CommandComplete. The listener is
		// removed so that later group events do not show the message again.
		String errorMsg = error_group.getElement(new Variant(1)).ToStr();
		error_group.removeUserEventListener(this);
		if(EM_Startup.checkPwdChgCommandSuccess(0) != 0)
			errorMsg = "Simulated error for testing purposes.";
		EM_Global.EM_Log.Popup( 1, "Error setting passwords.\n" + errorMsg,
				0, "Password Change Error");
	}
	
	@SuppressWarnings("unchecked")
	private void scp_command_CommandComplete(int status){
		scp_command.removeUserEventListener( this );
		//invoke function to test status for simulatePwdChgError
		status = EM_Startup.checkPwdChgCommandSuccess(status);
		if(status != 0) {
			error_group = new PL_Group();
			error_group.AddElement(EM_Global.DataDict.getItem("mnPrLinkStatLastErrorText").globalObject( 0, 0, 0));			
			error_group.addUserEventListener(this);
			// When GetData returns 4 nothing is shown here, and the message waits for the group's
			// event in userEvent. Any other value displays it immediately.
			int errGroupStatus = error_group.GetData();
			if(errGroupStatus != 4)
				displayErrorMsg();
		}
		else 
			closeAndLogin(true);
	}
	
	///$DESIGNER_METHODS<>
	
	private void closeAndLogin(boolean wasChanged) {
		// Shared by Cancel (false) and a successful change (true). Both unload the form, reset
		// radio connection 0 and open Connect with -1.
		this.unloadThis();
		if(wasChanged)
			EM_Global.EM_Log.Popup(3, "Your password has been changed. You will now be required to log in again.", 
				0, "Password Change Successful");
		EM_Global.TL_Controller.ResetRadioConn( 0 );
		EM_Support.EM_ShowForm("Connect", -1);
	}
	
	public void userEvent( UserEvent e ) {
		///$DESIGNER_USER_EVENT<userEvent>
		if( e.getSource( ) == scp_command ) {
			// Other event types from the command are ignored.
			if( e.getType( ) == 80 ) {
				scp_command_CommandComplete( e.getArg1 ().toInt() );
			}
		} else
		if(e.getSource() == error_group) {
			if(e.getType() == 56) {
				displayErrorMsg();
			}
			else {
				// For an unexpected type, the event is logged and its description is written into
				// element 1, so the popup shows it in place of the radio's text.
				String errorMsg = "frm_PwdChange.userEvent. error_group. unexpected event type: " + e.getType();
				EM_Global.EM_Log.LogMsg(1, errorMsg);
				error_group.getElement(new Variant(1)).setValue(new Variant(errorMsg));
				displayErrorMsg();
			}
		}
	}
	
	///$DESIGNER_AUTO_POSITION_CONTROLS<init>
	///$DESIGNER_POST_INIT<>

	private void enableEvents() {
		///$DESIGNER_LISTENERS<init>
		cmdOk.addActionListener( this );
		cmdCancel.addActionListener( this );
		cmdCopyDownCLI.addActionListener(this);
		cmdCopyDownAuth.addActionListener(this);
	}
}
