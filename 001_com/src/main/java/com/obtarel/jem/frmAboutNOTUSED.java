/*
 * Shows an About box as an MDI child form. init lays out a frame at fixed pixel positions with an
 * icon, a title, a part number and a version label, plus an OK button. It is guarded so the layout
 * runs once. Form_Load centers the form and replaces the label texts, taking the title from
 * Proteus_AMT_EM.Title. An OK click passes through actionPerformed to cmdOk_Click, which asks the
 * application to unload the form.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.PictureBox;
import evvatix.vb.Screen;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class frmAboutNOTUSED extends MDIChildForm  implements ActionListener{
	public static final String FORM_NAME = "About";
	
	public VbLabel lblVersion = new VbLabel();
	public CommandButton cmdOK = new CommandButton();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel lblTitle = new VbLabel();
	public PictureBox picIcon = new PictureBox();
	public VbLabel lblPartNum = new VbLabel();

	  public void init() {
	    // The inherited initialized flag turns every call after the first into a no-op, so
	    // components are not added twice.
	    if (initialized) return;
	    initialized = true;

	    try {
	    	// With no layout manager, the setLocation and setSize calls below are absolute pixel
	    	// positions.
	    	setLayout(null);
	        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName(FORM_NAME);
			setScaleMode(0);
			setTitle("Help / About");
			setIcon(Screen.loadImage(this, "frmAbout_Icon.png"));
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(1697.936);
			setScaleWidth(5197.652);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 111, 140);
			setSize(369, 164);
			setFormSize(369, 164);

			Frame1.setName("Frame1");
			add(Frame1);
			Frame1.setVisible(true);
			Frame1.setLocation(0, 0);
			
			Frame1.setSize(369, 129);

			picIcon.setName("picIcon");
			Frame1.add(picIcon);
			// The file name is appended with no separator, so the images-folder value must already
			// end with one.
			picIcon.setImage(new ImageIcon(EM_Support.getImagesFolder() + "icon 96x96.jpg").getImage());
			picIcon.setScaleHeight(1011.36);
			picIcon.setScaleMode(0);
			picIcon.setScaleWidth(1011.36);
			picIcon.setTabOrder(2);
			picIcon.setVisible(true);
			picIcon.setLocation(8, 16);
			picIcon.setSize(100, 100);

			lblVersion.setName("lblVersion");
			Frame1.add(lblVersion);
			// The placeholder texts set in init are overwritten in Form_Load.
			lblVersion.setText("Version");
			
			lblVersion.setVisible(true);
			lblVersion.setLocation(136, 64);
			
			lblVersion.setSize(211, 15);

			lblTitle.setName("lblTitle");
			Frame1.add(lblTitle);
			lblTitle.setText("GUI Name Here");
			lblTitle.setForeground(Color.black);
			
			lblTitle.setVisible(true);
			
			lblTitle.setLocation(136, 16);
			lblTitle.setSize(219, 32);
			lblTitle.setFont(new Font("SansSerif", Font.PLAIN, 16));

			lblPartNum.setName("lblPartNum");
			Frame1.add(lblPartNum);
			lblPartNum.setText("MNI # 4600041-02");
			
			lblPartNum.setVisible(true);
			lblPartNum.setLocation(136, 48);
			lblPartNum.setSize(211, 15);

			cmdOK.setName("cmdOK");
			add(cmdOK);
			cmdOK.setText("OK");
			cmdOK.setDefaultButton(true);
			
			cmdOK.setTabOrder(0);
			cmdOK.setVisible(true);
			
			cmdOK.setLocation(280, 136);
			cmdOK.setSize(79, 23);

	    } catch(Exception ex) {
	    // Any exception skips the rest of the layout, but events are still enabled and super.init
	    // still runs.
	    Err.set(ex, "frmAbout");
	    }

	    // The listener is attached only while the inherited unloaded flag is false.
	    if (!unloaded) enableEvents();

	    super.init();
	  }

	  public void Form_Load() {
	    try {
		     // Centering comes first, so a failure while setting the label texts still leaves the
		     // form positioned.
		     EM_Support.centerFormToMDI(this);
		lblPartNum.setText("MNI Part: #4600041-02");
		lblVersion.setText("Version: D-Beta (2005/09/01)");
    	lblTitle.setText(Proteus_AMT_EM.Title);
    } catch(Exception ex) {
      Err.set(ex, "Form_Load");
    }
  }

  private void cmdOk_Click() {
    //- statements executed when cmdOK is selected
    try {
      // Removal goes through the application object rather than the form hiding itself.
      Proteus_AMT_EM.app.unload(this);
    } catch(Exception ex) {
      Err.set(ex, "cmdOk_Click");
    }
  }

  public void actionPerformed(ActionEvent e) {
	    // cmdOK
	    if (e.getSource() == cmdOK) {
	      cmdOk_Click();
	    }
	  }

	  public void enableEvents() {
	    // Each call registers this form again, and a click then runs cmdOk_Click once per
	    // registration. init's guard keeps its own call to a single time.
	    cmdOK.addActionListener(this);
	  }
 
	  

}
