/*
 * Provides a small window for sending SNMP version 1 Get, Get Next and Set requests to one agent
 * and showing the first returned value. jbInit builds the widgets, then creates the shared target
 * and the two reusable request PDUs, and calls setTarget to address the agent and open the UDP
 * session. The button handlers call createSNMPRequest, which sends asynchronously and lets a
 * response listener write the result into the Value field. The target, session and PDUs are
 * created once and then updated in place. Address, community and Get OID changes take effect only
 * when Enter is pressed in their fields.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleButton;

import evvatix.util.Err;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.ComponentOrientation;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class frm_SNMPTest extends MDIChildForm
	implements UserEventListener, ActionListener
{
    public static final String FORM_NAME = "SNMPTest";
    private JTextField txtSetOID;
    private JTextField txtValue;
    private JTextField txtNumTimes;
    private JTextField txtGetOID;
    private JTextField txtCommunityStr;
    private JTextField txtIPAddress;

    /**
     * Holds the agent address, community and timing; setTarget rewrites it in place, so every
     * later request uses the last values entered.
     */
    CommunityTarget target = null;
    /**
     * Session used by createSNMPRequest; setTarget closes any previous one and opens a new one
     * over a listening UDP transport.
     */
    Snmp snmp;
    /**
     * One PDU shared by Get and Get Next: its type is switched per request, and binding 0 holds
     * the OID from txtGetOID.
     */
    PDU getPDU  = null;
    /**
     * PDU for Set requests; binding 0 is rebuilt from the Set OID and Value fields on every Set
     * click.
     */
    PDU setPDU = null;

    /**
     * When true, the response listeners print each response PDU and binding to standard output;
     * the Debug button toggles it.
     */
    private boolean debug = false;

	public frm_SNMPTest()
	{
	}

    @Override
	public void init()
	{
		// Guard so the UI is built at most once even if init is called again.
		if (initialized) return;
		initialized = true;
		try
		{
			// Build failures are recorded through Err.set rather than thrown, so init still goes
			// on to call super.init.
			jbInit();
		}
		catch (Exception e) { Err.set(e, "frm_SNMPTest"); }
		if (!unloaded) enableEvents();
		super.init();
	}

	public void enableEvents()
	{
	}

	public void Form_Load()
	{
		// Fixes the window at the size set in jbInit; of the frame controls, only closing is
		// allowed.
		getInternalFrame().setMaximizable(false);
		getInternalFrame().setIconifiable(false);
		getInternalFrame().setResizable(false);
		getInternalFrame().setClosable(true);
	}

	public void Form_Unload(int Cancel)
	{
	}



  private void jbInit()
  {
	  getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
      JPanel pane = (JPanel)getInternalFrame().getContentPane();
      // Outer grid: one 377px column between gaps, and three content rows of 144px (inputs), 75px
      // (value) and 35px (buttons) separated by gap rows, so pane cells are addressed as column 2,
      // rows 2, 4 and 6.
      pane.setLayout(new FormLayout(
              // Columns
              new ColumnSpec[] {
                  FormFactory.RELATED_GAP_COLSPEC,
                  new ColumnSpec("377px"),
                  FormFactory.RELATED_GAP_COLSPEC},
                  // Rows
                  new RowSpec[] {
                      FormFactory.RELATED_GAP_ROWSPEC,
                      new RowSpec("144px"),
                      FormFactory.RELATED_GAP_ROWSPEC,
                      new RowSpec("75px"),
                      FormFactory.RELATED_GAP_ROWSPEC,
                      new RowSpec("35px"),
                      FormFactory.RELATED_GAP_ROWSPEC}));
      setName(FORM_NAME);
      setTitle("Prototype / Test SNMP");
      setMaxButton(false);
      setMinButton(false);
      com.obtarel.common.EM_Support.setFormLocation(this, 200, 200);
	setFormSize(437, 375);
  JPanel inputPanel = new JPanel();
  // Label column, gap, then a 135dlu field column; the five fields sit on odd rows 1, 3, 5, 7 and
  // 9 with gap rows between, which is why the constraints below skip even numbers.
  inputPanel.setLayout(new FormLayout(
      // Columns
      new ColumnSpec[] {
          FormFactory.DEFAULT_COLSPEC,
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("135dlu")},
          // Rows
          new RowSpec[] {
              FormFactory.DEFAULT_ROWSPEC,
              FormFactory.RELATED_GAP_ROWSPEC,
              FormFactory.DEFAULT_ROWSPEC,
              FormFactory.RELATED_GAP_ROWSPEC,
              FormFactory.DEFAULT_ROWSPEC,
              FormFactory.RELATED_GAP_ROWSPEC,
              FormFactory.DEFAULT_ROWSPEC,
              FormFactory.RELATED_GAP_ROWSPEC,
              FormFactory.DEFAULT_ROWSPEC}));
  pane.add(inputPanel, new CellConstraints("2, 2, 1, 1, center, fill"));
  inputPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

  JLabel ipAddressLabel = new JLabel();
  ipAddressLabel.setText("IP Address");
  // The no-argument CellConstraints places this label in cell 1,1.
  inputPanel.add(ipAddressLabel, new CellConstraints());

  txtIPAddress = new JTextField();
  txtIPAddress.setText("192.168.33.7");
  inputPanel.add(txtIPAddress, new CellConstraints(3, 1));
  // Pressing Enter here re-applies the address and community to the target and reopens the
  // session.
  txtIPAddress.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt)
        {
	        setTarget();
        }
  });

  JLabel v1CommunityStringLabel = new JLabel();
  v1CommunityStringLabel.setText("V1 Community String");
  inputPanel.add(v1CommunityStringLabel, new CellConstraints(1, 3));

  txtCommunityStr = new JTextField();
  txtCommunityStr.setText("public");
  inputPanel.add(txtCommunityStr, new CellConstraints(3, 3));
  txtCommunityStr.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent evt)
	  {
		  setTarget();
	  }
  });

  JLabel oidLabel = new JLabel();
  oidLabel.setText("OID to Get");
  inputPanel.add(oidLabel, new CellConstraints(1, 5));

  txtGetOID = new JTextField();
  txtGetOID.setText("1.3.6.1.2.1.1.5.0");
  inputPanel.add(txtGetOID, new CellConstraints(3, 5));
  txtGetOID.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent evt)
	  {
		  // Only Enter in this field updates the Get OID; edits made without Enter leave the
		  // previous OID in getPDU. This relies on getPDU already having binding 0, which is added
		  // at the end of jbInit.
		  getPDU.set(0,new VariableBinding(new OID(txtGetOID.getText())));
	  }
  });

  JLabel oidLabel_1 = new JLabel();
  oidLabel_1.setText("OID to Set");
  inputPanel.add(oidLabel_1, new CellConstraints(1, 7));

  txtSetOID = new JTextField();
  txtSetOID.setText("1.3.6.1.4.1.3323.13.1.6.6.1.1.1.0");
  inputPanel.add(txtSetOID, new CellConstraints(3, 7));

  JLabel numberOfTimesLabel = new JLabel();
  numberOfTimesLabel.setText("Number of Times");
  inputPanel.add(numberOfTimesLabel, new CellConstraints(1, 9));

  txtNumTimes = new JTextField();
  txtNumTimes.setText("1");
  inputPanel.add(txtNumTimes, new CellConstraints(3, 9));
  inputPanel.setOpaque(true);

  JPanel valuePanel = new JPanel();
  pane.add(valuePanel, new CellConstraints("2, 4, 1, 1, fill, fill"));
  valuePanel.setOpaque(true);
  valuePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
  valuePanel.setLayout(new FormLayout(
      // Columns
      new ColumnSpec[] {
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("left:42dlu"),
          FormFactory.RELATED_GAP_COLSPEC,
          new ColumnSpec("184dlu"),
          FormFactory.RELATED_GAP_COLSPEC},
          // Rows
          new RowSpec[] {
              new RowSpec("22dlu")}));

  JLabel resultLabel = new JLabel();
  resultLabel.setHorizontalAlignment(SwingConstants.TRAILING);
  resultLabel.setAutoscrolls(true);
  resultLabel.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
  resultLabel.setText("Value");
  valuePanel.add(resultLabel, new CellConstraints(2, 1, CellConstraints.RIGHT, CellConstraints.FILL));

  txtValue = new JTextField();
  txtValue.setText(" ");
  txtValue.setAutoscrolls(false);
  valuePanel.add(txtValue, new CellConstraints(4, 1, CellConstraints.FILL, CellConstraints.DEFAULT));

  JPanel buttonPanel = new JPanel();
  pane.add(buttonPanel, new CellConstraints("2, 6, 1, 1, center, fill"));
  buttonPanel.setOpaque(true);
  // One row of four equal cells with 10px gaps, holding Get, Set, Get Next and Debug in that
  // order.
  buttonPanel.setLayout(new GridLayout(1, 4, 10, 10));

  JButton getButton = new JButton();
  getButton.setText("Get");
  buttonPanel.add(getButton);
  getButton.addActionListener(new ActionListener()
  {
	  public void actionPerformed(ActionEvent e)
	  {
	      try {
		  // The count field sets how many times the same request is sent. For example, 3 sends
		  // three Gets, and 0 or a negative number sends none. Non-numeric text throws
		  // NumberFormatException, which is shown in the error dialog.
		  int retries = Integer.parseInt(txtNumTimes.getText());
		  for (int i = 1; i <= retries; i++) {
		      createSNMPRequest(PDU.GET);
		  }
	      }
	      catch (Exception ex) {
		  JOptionPane.showMessageDialog(
			      frm_SNMPTest.this.getFrame(),
			      ex.getMessage(),
			      "Error",
			      JOptionPane.ERROR_MESSAGE
			      );
	      }

	  }
      });

  JButton setButton = new JButton();
  setButton.setText("Set");
  buttonPanel.add(setButton);
  setButton.addActionListener(new ActionListener()
  {
	  public void actionPerformed(ActionEvent e)
	  {
	      // Binding 0 is rebuilt before the loop because createSNMPRequest clears txtValue.
	      // Building it first captures the typed value as an OctetString, so every repetition
	      // sends the same value.
	      setPDU.set(0, new VariableBinding(new OID(txtSetOID.getText()),new OctetString(txtValue.getText())));
	      try {
		  int retries = Integer.parseInt(txtNumTimes.getText());
		  for (int i = 1; i <= retries; i++) {
		      createSNMPRequest(PDU.SET);
		  }
	      }
	      catch (Exception ex) {
		  JOptionPane.showMessageDialog(
			      frm_SNMPTest.this.getFrame(),
			      ex.getMessage(),
			      "Error",
			      JOptionPane.ERROR_MESSAGE
			      );
	      }

	  }
      });

  JButton getNextButton = new JButton();
  getNextButton.setText("Get Next");
  buttonPanel.add(getNextButton);
  getNextButton.addActionListener(new ActionListener()
  {
	  public void actionPerformed(ActionEvent e)
	  {
	      try {
		  int retries = Integer.parseInt(txtNumTimes.getText());
		  for (int i = 1; i <= retries; i++) {
		      createSNMPRequest(PDU.GETNEXT);
		  }
	      }
	      catch (Exception ex) {
		  JOptionPane.showMessageDialog(
			      frm_SNMPTest.this.getFrame(),
			      ex.getMessage(),
			      "Error",
			      JOptionPane.ERROR_MESSAGE
			      );
	      }

	  }
  });

   // The button starts in the state of the debug flag; the listeners read the flag when each
   // response arrives.
   final ToggleButton debugButton = new ToggleButton("Debug ON", "Debug OFF");
   debugButton.setMargin(new Insets(2,2,2,2));
   debugButton.setSelected(debug);
   buttonPanel.add(debugButton);
   debugButton.addActionListener(new ActionListener() {
	   public void actionPerformed(ActionEvent e)
	   {
	       debug = debugButton.isSelected();
	   }
   });

     // These objects must exist before setTarget, which writes into target, and before any handler
     // above can run. They come last because setTarget reads the IP and community fields built
     // above.
     target = new CommunityTarget();
     getPDU = new PDU();
     setPDU = new PDU();

     setTarget();
     getPDU.add(new VariableBinding(new OID(txtGetOID.getText())));
     setPDU.add(new VariableBinding(new OID(txtSetOID.getText())));
     // Only setPDU gets a fixed type; createSNMPRequest sets the type of getPDU before each send.
     setPDU.setType(PDU.SET);
  }

  private void createSNMPRequest(int type) throws Exception
  {
      PDU pdu = null;
      // SET sends the prebuilt setPDU unchanged. Any other type (GET or GETNEXT from the buttons)
      // is written into the shared getPDU, so Get and Get Next send the same OID.
      if (type == PDU.SET) {
	   pdu = setPDU;
      } else {
	  getPDU.setType(type);
          pdu = getPDU;
      }
      // Cleared before sending, so the field ends up showing either the new result or the timeout
      // text once the listener runs.
      txtValue.setText("");
      ResponseListener listener = new ResponseListener() {
	    public void onResponse(ResponseEvent event)
	    {
		PDU responsePDU = event.getResponse();
		// A null response means no reply arrived within the target's retries and timeout.
		if (responsePDU == null) {
		    txtValue.setText("Request timed out");
		} else {
		    if (debug) System.out.println("Received response PDU is: "+ event.getResponse());
		    // Only the first variable binding is shown; each PDU built here carries one binding.
		    VariableBinding vb = responsePDU.get(0);
		    if (debug) System.out.println(vb.toString());
		    txtValue.setText(vb.getVariable().toString());
		    // Request complete we can remove it from the request queue
		    ((Snmp)event.getSource()).cancel(event.getRequest(), this);
		}
	    }
      };
      // Asynchronous send: the call returns at once, and the listener above handles the reply
      // later. The null argument is the user handle.
      snmp.send(pdu, target, null, listener);
      // Short pause between repeated sends; for example, a count of 10 holds the calling thread
      // for at least 200 ms. Interruption is ignored.
      try { Thread.sleep(20); } catch (InterruptedException ex) { }
  }

  private void setTarget()
  {
      target.setCommunity(new OctetString(txtCommunityStr.getText()));
      target.setAddress(GenericAddress.parse("udp:" + txtIPAddress.getText() + "/161"));
      // Two retries at 1500 ms each allow up to three transmissions, roughly 4.5 seconds, before
      // the listener gets a null response.
      target.setRetries(2);
      target.setTimeout(1500);
      target.setVersion(SnmpConstants.version1);
  try {
      // The previous session is closed before its replacement is opened, so repeated Enter presses
      // don't leave old transports listening.
      if (snmp != null) {
	  snmp.close();
      }
      TransportMapping transport = new DefaultUdpTransportMapping();
      // The transport must be listening before requests are sent, or replies could not be
      // received.
      transport.listen();
      snmp = new Snmp(transport);
  }
  catch (IOException ex) {
      // On failure the error is only printed, and snmp keeps whatever value it had before.
      System.err.println(ex.getMessage());
  }
  }


	public void userEvent(UserEvent e)
	{
	}

    public void actionPerformed(ActionEvent evt)
	{
	}

}
