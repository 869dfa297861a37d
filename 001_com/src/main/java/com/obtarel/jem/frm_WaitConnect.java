/*
 * Shows a "connecting" dialog that closes itself once the global IsConnected element reports a
 * connection, or gives up after a fixed wait. init builds the layout through jbInit and then wires
 * the timer and Cancel button to actionPerformed. Form_Load subscribes to IsConnected and starts
 * the timer; connection events arrive through userEvent. When the timer fires, the message changes
 * to a failure text and Cancel becomes Close. Clicking the button unloads the form and resets the
 * radio connection if it is still not connected.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.JForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class frm_WaitConnect extends JForm implements UserEventListener, ActionListener{
    private JPanel panel;

	public static final String FORM_NAME = "WaitConnect";

    // Bound Objects - These Are Globals All Other Objects Are Locals
    private PL_Element my_connected_status = null;

    /**
     * Multiplied by 1000 in Form_Load, so the timer interval is 15000 ms.
     */
    private static final int MY_CONNECT_TIME = 15;   // THIS IS IN SECONDS

    public VbTimer tmr_Wait = null;
    public JTextArea lbl_MsgWin = new JTextArea();
    public CommandButton btn_Cancel = new CommandButton();

    /**
     * The initialized guard runs this once; jbInit must come before enableEvents because
     * enableEvents uses the timer that jbInit creates.
     */
    public void init()
    {
        if ( initialized )
        {
            return;
        }
        initialized = true;

        try { jbInit(); }
        catch( Exception ex )
        {
            Err.set( ex, "frm_WaitConnect" );
        }

        if ( !unloaded )
        {
            enableEvents();
        }

        super.init();
        return;
    }

    private void jbInit() throws Exception {
        this.setBorder(new EmptyBorder(0,0,0,0));


        // One column at least 160dlu wide that grows with the form; row 1 is at least 80dlu tall
        // and holds the message, and row 2 holds the button panel, aligned right.
        this.setLayout(new FormLayout(new ColumnSpec[]{new ColumnSpec("max(160dlu;default):grow(1.0)")},
            new RowSpec[]{new RowSpec("max(80dlu;default)"), FormFactory.DEFAULT_ROWSPEC}));

        this.setName(FORM_NAME);
        this.setTitle("Connecting ...");
        this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

		EM_Support.setFormLocation(this, 110, 125);

        this.setBorder(new EmptyBorder(5,5,5,5));

        this.add(getPanel(),new CellConstraints(1,2,CellConstraints.RIGHT,CellConstraints.DEFAULT));

        lbl_MsgWin.setName("lbl_MsgWin");
        lbl_MsgWin.setBackground(Color.white);
        lbl_MsgWin.setOpaque(false);
        lbl_MsgWin.setText("Connecting with a long text message that wraps over more than one line ...");
        lbl_MsgWin.setVisible(true);
        lbl_MsgWin.setFont(new Font("SansSerif",Font.PLAIN,12));
        // The target shown in angle brackets is read from the global ConnectText value at build
        // time.
        lbl_MsgWin.setText("\r\n" + "Attempting to connect to " + "\r\n" + "<" + EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).getValue() + ">." + "\r\n" + "\r\n" + "Please wait ...");
        lbl_MsgWin.setWrapStyleWord(true);
        lbl_MsgWin.setEditable(false);
        lbl_MsgWin.setLineWrap(true);
        lbl_MsgWin.setColumns(17);
        lbl_MsgWin.setAutoscrolls(false);
        this.add(lbl_MsgWin,new CellConstraints(1,1,CellConstraints.FILL,CellConstraints.FILL));
        lbl_MsgWin.setBorder(new EmptyBorder(5,5,5,5));
        // The timer is created here but gets its listener only in enableEvents, so it must exist
        // before init reaches that call.
        this.tmr_Wait = new VbTimer("frm_WaitConnect");
    }



    public void Form_Load()
    {
        try
        {
         
    	  EM_Support.centerFormToMDI (this);

          // Subscribing here means that changes to IsConnected reach userEvent as type-94 events.
          setmy_connected_status(EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0));		

          tmr_Wait.setInterval(MY_CONNECT_TIME * 1000);
          tmr_Wait.setEnabled(true);

          // Checks the status once right away, so a connection made before the form loaded still
          // closes it.
          my_connected_status_Change(getmy_connected_status());
        }
		catch (Exception ex) { Err.set( ex, "Form_Load"); }
    }
   
    public void Form_Unload(int Cancel)
    {
        try
        {
            // The timer is stopped before the status listener is removed, so neither can act on an
            // unloaded form.
            tmr_Wait.setEnabled(false);
            setmy_connected_status((PL_Element) null);   
        }
		catch (Exception ex) { Err.set( ex, "Form_Unload"); }
    }

    public PL_Element getmy_connected_status(){
        return my_connected_status;
    }

    public void setmy_connected_status( PL_Element status)
    {
        try
        {
            if(my_connected_status != null)
            {
                my_connected_status.removeUserEventListener( this);
            }

            // now connect the new object
            my_connected_status = status;

            if(my_connected_status != null)
            {
                my_connected_status.addUserEventListener( this);
            }
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "setmy_connected_status" );
        }
    }
    
    /**
     * Runs when the timer fires: it disables itself so it fires only once, then shows the failure
     * text and relabels the button Close.
     */
    private void tmr_Wait_Timer(){
        try
        {
            tmr_Wait.setEnabled( false);
            lbl_MsgWin.setText("\r\n" + "Unable to communicate with the radio." + "\r\n" + "\r\n" + " Verify the user name, " + "password, and physical connection and try again.");
            btn_Cancel.setText("Close");
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "tmr_Wait_Timer" );
        }
    }
    
    /**
     * The form is unloaded first, then IsConnected is read again; the connection is reset only if
     * it is still false.
     */
    private void btn_Cancel_Click(){
        try
        {
            Proteus_AMT_EM.app.unload(this);
            if(EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).getValue().toBoolean() == false)
            {
                EM_Global.TL_Controller.ResetRadioConn(0);
            }
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "btn_Cancel_Click" );
        }
    }
    
    /**
     * An error-free true status closes the form and starts feature restore; a nonzero error id
     * with a true value is logged at level 3 and the form stays open; a false value does nothing,
     * so the timer decides.
     */
    private void my_connected_status_Change(PL_Element this_element){

        String msg;

        try
        {
            if(getmy_connected_status().getErrorId() == 0)
            {

                if(getmy_connected_status().getValue().toBoolean() == true)
                {
                    Proteus_AMT_EM.app.unload(this);
					EM_Startup.startFeaturesRestoreLayout();
                }
            }
            else if( getmy_connected_status().getValue().toBoolean() )
            {
                msg = "Connection status error (" + getmy_connected_status().getErrorId() + "). Wait conect screen not closed.";
                EM_Global.EM_Log.LogMsg(3, msg);
            }
        }
        
        catch( Exception ex )
        {
            Err.set( ex, "my_connected_status_Change" );
        }
    }

    /**
     * Only type 94 from the current status element is handled; any other event is ignored.
     */
    public void userEvent(UserEvent e)
    {
        if ( e.getSource() == my_connected_status )
        {
            if ( e.getType() == 94 )
            {
                my_connected_status_Change((PL_Element) e.getArg1().toObject());
            }
        } 
    }
        
    /**
     * The timer and the Cancel button share this listener and are told apart by their source.
     */
    public void actionPerformed(ActionEvent e)
    {
        if ( e.getSource() == tmr_Wait )
        {
            tmr_Wait_Timer();    
        } 
        else if ( e.getSource() == btn_Cancel )
        {
            btn_Cancel_Click();
        } 
    }

    public void enableEvents() {
        tmr_Wait.addActionListener(this);
        btn_Cancel.addActionListener(this);
    }

    /**
     * The panel is created on first call and the same panel is returned after that.
     */
    protected JPanel getPanel() {
        if(panel == null){
            panel = new JPanel();
            panel.setBorder(new EmptyBorder(0,0,0,0));

            GridLayout gridLayout = new GridLayout();

            gridLayout.setColumns(1);
            panel.setLayout(gridLayout);

            btn_Cancel.setName("btn_Cancel");
            btn_Cancel.setMargin(new Insets(2,17,2,17));
            btn_Cancel.setText("&Cancel");
            btn_Cancel.setTabOrder(0);
            btn_Cancel.setVisible(true);
            btn_Cancel.setVerticalTextPosition(0);
            panel.add(btn_Cancel);
        }
    
        return panel;
    }
}
