/*
 * Builds a small internal window that sends SNMP version 1 Get, Get Next and Set requests to one
 * agent and shows the first value of each reply. init lays out the input fields and buttons, then
 * calls setTarget to build the shared CommunityTarget and Snmp session, and seeds getPDU and
 * setPDU with one binding each. Each button click parses the repeat count and calls
 * createSNMPRequest that many times. Replies arrive asynchronously in a listener that writes into
 * the Value field. The target, the session and both PDUs are reused across requests, so editing a
 * field changes later requests only once the step that copies that field in has run.
 */
package com.obtarel.jem.oldprototype;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleButton;

import java.awt.ComponentOrientation;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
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

/**
 * A GUI tab window used to test Simple Network Management Protocol features of
 * the WLG. The window provides commonly used attributes for various SNMP
 * operations. A separate Get and Set OID is provided to allow use of real WLG
 * OIDs in order to test values that may require a Set to initialize. Multiple
 * SNMP requests are possible by indicating the number of times via the number
 * of commands field.
 */
public class SNMPTest extends JInternalFrame {

    /**
     * The text field for hte OID to be SET.
     */
    private JTextField txtSetOID;

    /**
     * Used to alter the default SET value field.
     */
    private JTextField txtValue;

    /**
     * The text field for the number of command send requests that will be run.
     */
    private JTextField txtNumTimes;

    /**
     * The text field for the OID to be retrieved.
     */
    private JTextField txtGetOID;

    /**
     * The current Community String recognized by the PLC.
     */
    private JTextField txtCommunityStr;

    /**
     * The IP address used in requests.
     */
    private JTextField txtIPAddress;

    /**
     * The target created from the entered input into various text fields.
     */
    CommunityTarget target = new CommunityTarget();

    /**
     * The Snmp session used to send requests.
     */
    Snmp snmp;

    /**
     * The PDU used to generate GET (GET_NEXT) requests.
     */
    PDU getPDU = new PDU();

    /**
     * The PDU used to generate SET requests.
     */
    PDU setPDU = new PDU();

    /**
     * Used to generate console output on events during debugging.
     */
    private boolean debug = false;

    /**
     * The SNMP GUI test constructor.
     */
    public SNMPTest() {
        // The frame can be closed but not resized, maximised or iconified, so the fixed pixel
        // sizes in the layouts below are kept as set.
        super("Test/SNMP", false, // resizable?
                true, // closable?
                false, // maximizable?
                false); // iconifiable?
        // The content pane has three rows separated by gaps, all in the single 377-pixel column 2:
        // the input panel in row 2, the value panel in row 4 and the button panel in row 6.
        getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("377px"),
                FormFactory.RELATED_GAP_COLSPEC,
            },
            new RowSpec[] {
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("144px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("53px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("23px"),
                FormFactory.RELATED_GAP_ROWSPEC,
            }));
        // init runs after the layout is set because it adds its panels with CellConstraints that
        // refer to rows and columns of this FormLayout.
        init();
    }

    /**
     * Initializes the contents of hte SNMP test GUI window.
     */
    public void init() {
        setTitle("Test/SNMP");
        setFrameIcon(new ImageIcon(EM_Support.getImagesFolder() + "icon 16x16.PNG"));
        setSize(437, 308);
        setLocation(200, 200);
        JPanel inputPanel = new JPanel();
        // Labels sit in column 1 and fields in column 3, with the five input pairs in rows 1, 3,
        // 5, 7 and 9 and gap rows between them.
        inputPanel.setLayout(new FormLayout(new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("135dlu"),
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
            }));
        getContentPane().add(inputPanel, new CellConstraints("2, 2, 1, 1, center, fill"));
        inputPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        JLabel ipAddressLabel = new JLabel();
        ipAddressLabel.setText("IP Address");
        inputPanel.add(ipAddressLabel, new CellConstraints());
        txtIPAddress = new JTextField();
        txtIPAddress.setText("192.168.33.7");
        inputPanel.add(txtIPAddress, new CellConstraints(3, 1));
        // Pressing Enter in the address field rebuilds the target and the session; typing without
        // pressing Enter leaves requests going to the previous address.
        txtIPAddress.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTarget();
            }
        });
        JLabel v1CommunityStringLabel = new JLabel();
        v1CommunityStringLabel.setText("V1 Community String");
        inputPanel.add(v1CommunityStringLabel, new CellConstraints(1, 3));
        txtCommunityStr = new JTextField();
        txtCommunityStr.setText("community");
        inputPanel.add(txtCommunityStr, new CellConstraints(3, 3));
        // As with the address, a new community string takes effect only after Enter, which
        // rebuilds the target and reopens the session.
        txtCommunityStr.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTarget();
            }
        });
        JLabel oidLabel = new JLabel();
        oidLabel.setText("OID to Get");
        inputPanel.add(oidLabel, new CellConstraints(1, 5));
        txtGetOID = new JTextField();
        txtGetOID.setText("1.3.6.1.2.1.1.5.0");
        inputPanel.add(txtGetOID, new CellConstraints(3, 5));
        // Enter in this field replaces the first binding of getPDU; without it, Get and Get Next
        // keep using the OID from the last Enter, or the one seeded at the end of init.
        txtGetOID.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getPDU.set(0, new VariableBinding(new OID(txtGetOID.getText())));
            }
        });
        JLabel oidLabel_1 = new JLabel();
        oidLabel_1.setText("OID to Set");
        inputPanel.add(oidLabel_1, new CellConstraints(1, 7));
        txtSetOID = new JTextField();
        // Unlike the Get OID, this field is read on every Set click, so no Enter is needed.
        txtSetOID.setText("1.3.6.1.4.1.3323.13.1.6.6.1.1.1.0");
        inputPanel.add(txtSetOID, new CellConstraints(3, 7));
        JLabel numberOfTimesLabel = new JLabel();
        numberOfTimesLabel.setText("Number of Times");
        inputPanel.add(numberOfTimesLabel, new CellConstraints(1, 9));
        txtNumTimes = new JTextField();
        // This is how many times each button sends its request; a value of 0 or less sends
        // nothing, because the loops run from 1 up to the count.
        txtNumTimes.setText("1");
        inputPanel.add(txtNumTimes, new CellConstraints(3, 9));
        inputPanel.setSize(170, 200);
        JPanel valuePanel = new JPanel();
        valuePanel.setLayout(new FormLayout(new ColumnSpec[] {
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("left:42dlu"),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("184dlu"),
                FormFactory.RELATED_GAP_COLSPEC,
            },
            new RowSpec[] {
                new RowSpec("22dlu"),
            }));
        getContentPane().add(valuePanel, new CellConstraints("2, 4, 1, 1, fill, fill"));
        valuePanel.setSize(40, 200);
        valuePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        JLabel resultLabel = new JLabel();
        resultLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resultLabel.setAutoscrolls(true);
        resultLabel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        resultLabel.setText("Value");
        valuePanel.add(resultLabel, new CellConstraints(2, 1, CellConstraints.RIGHT, CellConstraints.FILL));
        txtValue = new JTextField();
        txtValue.setText(" ");
        txtValue.setAutoscrolls(false);
        valuePanel.add(txtValue, new CellConstraints(4, 1, CellConstraints.FILL, CellConstraints.DEFAULT));
        JPanel buttonPanel = new JPanel();
        getContentPane().add(buttonPanel, new CellConstraints("2, 6, 1, 1, center, fill"));
        // One row of four equal cells with 10-pixel gaps holds Get, Set, Get Next and the debug
        // toggle.
        buttonPanel.setLayout(new GridLayout(1, 4, 10, 10));
        JButton getButton = new JButton();
        getButton.setText("Get");
        buttonPanel.add(getButton);
        getButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // A non-numeric count throws NumberFormatException, which is caught below and
                    // shown in an error dialog; with "3" the loop sends three GETs, each followed
                    // by a 20 ms pause.
                    int retries = Integer.parseInt(txtNumTimes.getText());
                    for (int i = 1; i <= retries; i++) {
                        createSNMPRequest(PDU.GET);
                    }
                } catch (Exception ex) {
                    // Exceptions thrown by snmp.send also land here, so no further repeats are
                    // sent after the first failure.
                    JOptionPane.showMessageDialog(SNMPTest.this.getRootPane(), ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        JButton setButton = new JButton();
        setButton.setText("Set");
        buttonPanel.add(setButton);
        setButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The binding is rebuilt from the Set OID and Value fields before the count is
                // parsed, and the value is always sent as an OctetString made from the field text.
                setPDU.set(0, new VariableBinding(new OID(txtSetOID.getText()), new OctetString(txtValue.getText())));
                try {
                    int retries = Integer.parseInt(txtNumTimes.getText());
                    for (int i = 1; i <= retries; i++) {
                        createSNMPRequest(PDU.SET);
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(SNMPTest.this.getRootPane(), ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        JButton getNextButton = new JButton();
        getNextButton.setText("Get Next");
        buttonPanel.add(getNextButton);
        getNextButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    int retries = Integer.parseInt(txtNumTimes.getText());
                    for (int i = 1; i <= retries; i++) {
                        // GETNEXT reuses getPDU by changing its type; the next Get click switches
                        // it back to GET inside createSNMPRequest.
                        createSNMPRequest(PDU.GETNEXT);
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(SNMPTest.this.getRootPane(), ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        ToggleButton debugButton = new ToggleButton("Debug ON", "Debug OFF");
        debugButton.setMargin(new Insets(2, 2, 2, 2));
        // The toggle starts in the state of the debug field, which is false, so console output
        // stays off until it is pressed.
        debugButton.setSelected(debug);
        buttonPanel.add(debugButton);
        debugButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The response listener reads this flag on each reply, so the change applies to
                // replies that arrive after the click.
                debug = debugButton.isSelected();
            }
        });
        // setTarget must run before any button press because it creates the Snmp session that
        // createSNMPRequest sends on.
        setTarget();
        // Each PDU gets one binding here so that the later set(0, ...) calls in the field and
        // button listeners have a first binding to replace.
        getPDU.add(new VariableBinding(new OID(txtGetOID.getText())));
        setPDU.add(new VariableBinding(new OID(txtSetOID.getText())));
        // The type of setPDU is fixed once here; createSNMPRequest changes only the type of
        // getPDU.
        setPDU.setType(PDU.SET);
        pack();
        setVisible(true);
    }

    /**
     * Initiates an SNMP get, get next or set.
     *
     * @param type
     *            the type of request, which should be PDU.GET, PDU.GETNEXT or
     *            PDU.SET.
     *
     * @throws java.lang.Exception
     *             If any exceptions while sending the PDU. Note that if a time
     *             out has occurred, this exception is not thrown.
     */
    private void createSNMPRequest(int type) throws Exception {
        PDU pdu;
        // SET sends setPDU exactly as the Set button filled it; GET and GETNEXT share getPDU,
        // whose type is switched to the requested one first.
        if (type == PDU.SET) {
            pdu = setPDU;
        } else {
            getPDU.setType(type);
            pdu = getPDU;
        }
        // Because the field is cleared first, it shows the new reply or the timeout text once the
        // listener runs, and stays blank while the reply is pending.
        txtValue.setText("");
        // SNMP4J calls this listener when a reply arrives or when it gives up. A null response
        // means no reply came within the target's timeout and retries. Otherwise only the first
        // variable binding is shown, so a reply holding several bindings displays just one value.
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(ResponseEvent event) {
                PDU responsePDU = event.getResponse();
                if (responsePDU == null) {
                    txtValue.setText("Request timed out");
                } else {
                    if (debug) {
                        System.out.println("Received response PDU is: " + event.getResponse());
                    }
                    VariableBinding vb = responsePDU.get(0);
                    if (debug) {
                        System.out.println(vb.toString());
                    }
                    // After the value is shown, the request is cancelled on the session that
                    // raised the event, so this listener receives nothing further for it.
                    txtValue.setText(vb.getVariable().toString());
                    ((Snmp) event.getSource()).cancel(event.getRequest(), this);
                }
            }
        };
        // send returns without waiting for the reply; the null argument is the user handle that
        // comes back in the ResponseEvent.
        snmp.send(pdu, target, null, listener);
        try {
            // The 20 ms pause spaces out the repeats from one click. It runs on the thread of the
            // button handler that called it, so a count of 50 holds that thread for at least one
            // second.
            Thread.sleep(20);
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Called when the tab is first accessed and also when content of target
     * information is modified.
     *
     */
    private void setTarget() {
        // The address is built as "udp:" + field text + "/161", so field text H becomes udp:H/161,
        // and 161 is the standard SNMP agent port.
        target.setCommunity(new OctetString(txtCommunityStr.getText()));
        target.setAddress(GenericAddress.parse("udp:" + txtIPAddress.getText() + "/161"));
        // With 2 retries and a 1500 ms timeout, SNMP4J may send each request up to three times
        // before reporting a null response.
        target.setRetries(2);
        target.setTimeout(1500);
        // Version 1 matches the "V1 Community String" field, which supplies the community used by
        // this version.
        target.setVersion(SnmpConstants.version1);
        try {
            // The old session is closed before a new one replaces it, so pressing Enter in the
            // address or community field does not leave extra UDP transports open.
            if (snmp != null) {
                snmp.close();
            }
            TransportMapping transport = new DefaultUdpTransportMapping();
            // listen() starts the transport receiving; without it, replies to sent requests would
            // not reach the response listener.
            transport.listen();
            snmp = new Snmp(transport);
        } catch (IOException ex) {
            // A failure here is only printed to standard error and shown nowhere in the window.
            System.err.println(ex.getMessage());
        }
    }
}
