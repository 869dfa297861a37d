/*
 * Shows a small child window telling the user a feature is not available, with one OK button that
 * closes it. The constructor builds the two-row layout and the button panel, and attaches this
 * form as the button's listener. init runs jbInit once to place the message label and set the
 * size, then finishes with super.init. A click on OK goes through actionPerformed to cmdOk_Click,
 * which asks the application to unload this form.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.VbLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class frm_NotAvail extends MDIChildForm implements ActionListener {

	// Forms Global Variables:

	public VbLabel Label1 = new VbLabel();
	public CommandButton cmdOk = new CommandButton();

	public static final String FORM_NAME = "NotAvail";
	
	public frm_NotAvail() {
		setBorder(new EmptyBorder(10, 10, 10, 10));
		// One growing column; row 1 takes any extra height for the message, and row 3 is a fixed
		// 33px strip for the button, with a related gap row between them.
		setLayout(new FormLayout(new ColumnSpec[] { new ColumnSpec("default:grow(1.0)"), },
				 new RowSpec[] { new RowSpec("25px:grow(1.0)"),
								 FormFactory.RELATED_GAP_ROWSPEC,
								 new RowSpec("33px"), }
	
			)); 
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout());
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		// The button panel sits in row 3, centered horizontally, so OK stays in the middle as the
		// form widens.
		add(panel, new CellConstraints(1,3,CellConstraints.CENTER,CellConstraints.DEFAULT));
		cmdOk.addActionListener( this );
		panel.add(cmdOk);
		cmdOk.setAlignmentX(0.5f);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		panel.add(cmdOk);
		cmdOk.setName("cmdOk");
		cmdOk.setText("OK");
		cmdOk.setTabOrder(1);
		cmdOk.setVisible(true);
	}
	
	public void init() {
		// Repeated calls return at once, so the label is added only once; an exception from jbInit
		// is only recorded, so events and super.init still run.
		if ( initialized ) return;
		initialized=true;
		try {
			jbInit();
		} catch(Exception e) {
			Err.set( e, "frm_NotAvail" );
		}
		if (!unloaded) enableEvents();
		super.init();
	}

	private void jbInit() throws Exception  {
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		setName("NotAvail");

		setTitle("Not Available");

		setScaleHeight(3195);
		setScaleWidth(4680);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

		evvatix.vb.MDIChildForm component = this;
		EM_Support.setFormLocation(component,4,23);

		this.setSize(new Dimension(289, 213));
		this.setFormSize(312,213);

		Label1.setName("Label1");
		// Label1 fills cell (1,1), the growing row, so its centered text stays in the middle of
		// the space above the button.
		this.add(Label1, new CellConstraints("1, 1, 1, 1, fill, fill"));
		Label1.setHorizontalAlignment(SwingConstants.CENTER);
		Label1.setText("This feature is not yet available!");
		Label1.setVisible(true);
		Label1.setFont(new Font("times new roman", Font.PLAIN, 13));
}

	/**
	 * Failures of the unload are recorded through Err.set rather than thrown back to the event
	 * dispatcher.
	 */
	private void cmdOk_Click() {
		try {
			Proteus_AMT_EM.app.unload(this);
		} catch(Exception e) {
			Err.set(e, "cmdOk_Click");
		}
	}

	public void actionPerformed(ActionEvent e) {
		if ( e.getSource()==cmdOk ) cmdOk_Click();
	}

	/**
	 * Left empty because the constructor has already attached the OK listener.
	 */
	public void enableEvents() { }
}
