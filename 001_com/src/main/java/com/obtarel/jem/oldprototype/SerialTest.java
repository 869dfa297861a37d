/*
 * Provides an internal window that drives a serial loop test, held in a SerialCommTest for the
 * selected port, and shows its progress. init builds the settings fields, result fields and
 * buttons, then lists the serial ports and selects the first one, which creates the SerialCommTest
 * through the combo box listener. Run Test copies the message size and the two interbyte delays
 * into that object before starting it. A java.util.Timer refreshes the counters, status text and
 * button states every 500 ms on the Swing event thread. Closing the frame cancels the timer and
 * closes the port; serialCommTest is shared by all these paths and stays null when no serial port
 * exists.
 */
package com.obtarel.jem.oldprototype;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.datalayers.serial.SerialCommTest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.comm.CommPortIdentifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Tests the serial port for lost bytes. Puts the serial port into a loop test
 * mode. The test is done by defining the size of a message to send and a
 * millisecond sleep to put between reads and writes.
 * 
 */
public class SerialTest extends JInternalFrame  {

    /**
     * Write interbyte delay in milliseconds, parsed into the SerialCommTest only when a test is
     * started.
     */
    private JTextField fldWriteSleep;

    /**
     * Read interbyte delay in milliseconds, parsed into the SerialCommTest only when a test is
     * started.
     */
    private JTextField fldReadSleep;

    /**
     * Size of each test message, parsed into the SerialCommTest only when a test is started.
     */
    private JTextField fldMsgLen;

    private DocumentListener fldMsgLenDocLsnr ;
    /**
     * The currently selected serial port in the test.
     */
    private JComboBox cmbSerialPort ;
    
    /**
     * Elapsed milliseconds of the test.
     */
    private JTextField txtElapsedMs;

    /**
     * Error count of the test.
     */
    private JTextField txtErrorCount;

    /**
     * Shows the received byte count from getInputByteCount on each timer refresh.
     */
    private JTextField txtNumChars;

    /**
     * Shows the status text reported by the test, or a message when no serial port is found.
     */
    private JLabel lblTestStatus;

    /**
     * Once a test object exists, UpdateSerialTask keeps this button and the End Test button in
     * opposite enabled states.
     */
    private JButton btnStartTest;

    private JButton btnEndTest;

    /**
     * The test for the selected port; it is null until a port is selected and is replaced each
     * time the selection changes.
     */
    private SerialCommTest serialCommTest = null;

    /**
     * Runs the task used to update GUI fields based on dynamic info found in
     * {@link com.obtarel.datalayers.serial.SerialCommTest}.
     */
    private Timer timer;

    /**
     * Class constructor.
     */
    public SerialTest() {
        super("Test/Serial", false, // resizable?
                true, // closable?
                false, // maximizable?
                false); // iconifiable?
        setSize(296, 286);
        getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("155px:grow(1.0)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
            },
            new RowSpec[] {
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("20px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("20px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("20px"),
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("23px"),
                FormFactory.RELATED_GAP_ROWSPEC,
            }));
        // init runs before the timer starts, so the first refresh, scheduled with no delay, finds
        // every field already created.
        init();
        timer = new Timer();
        // The task runs at once, then every 500 ms until FrameListener cancels the timer.
        timer.schedule(new UpdateSerialTask(), 0, 500);
    }

    /**
     * Closes any open test and creates a new one for the selected serial port.
     */
    public void initCommTest() {
        // The previous test's port is closed before a new SerialCommTest is created, so switching
        // ports leaves only the newly selected one held by this window.
        if (serialCommTest != null) {
            serialCommTest.closePort();
        }
        serialCommTest = new SerialCommTest((String) cmbSerialPort.getSelectedItem());
    }

    public void init() {
        final JPanel contentPane = (JPanel) getContentPane();
        setLocation(100, 100);
        JLabel serialPortLbl = new JLabel();
        serialPortLbl.setText("Serial Port");
        contentPane.add(serialPortLbl, new CellConstraints(2, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        JSeparator separator = new JSeparator();
        getContentPane().add(separator, new CellConstraints(2, 4, 3, 1));
        JLabel lblMessageSize = new JLabel();
        lblMessageSize.setText("Test message size");
        getContentPane().add(lblMessageSize, new CellConstraints(2, 6, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        fldMsgLen = new JTextField();
        fldMsgLen.setText("100");
        getContentPane().add(fldMsgLen, new CellConstraints(4, 6));
        JLabel lblReadSleep = new JLabel();
        lblReadSleep.setText("Read interbyte delay ms");
        getContentPane().add(lblReadSleep, new CellConstraints(2, 8, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        fldReadSleep = new JTextField();
        fldReadSleep.setText("30");
        getContentPane().add(fldReadSleep, new CellConstraints(4, 8));
        JLabel lblWriteSleep = new JLabel();
        lblWriteSleep.setText("Write interbyte delay ms");
        getContentPane().add(lblWriteSleep, new CellConstraints(2, 10, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        fldWriteSleep = new JTextField();
        fldWriteSleep.setText("30");
        getContentPane().add(fldWriteSleep, new CellConstraints(4, 10));
        JSeparator separator_1 = new JSeparator();
        getContentPane().add(separator_1, new CellConstraints(2, 12, 3, 1));
        JLabel ipAddressLabel = new JLabel();
        contentPane.add(ipAddressLabel, new CellConstraints("2, 14, 1, 1, right, center"));
        ipAddressLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        ipAddressLabel.setText("Number Of Characters Received");
        txtNumChars = new JTextField();
        contentPane.add(txtNumChars, new CellConstraints("4, 14, 1, 1, fill, fill"));
        final JLabel v1CommunityStringLabel = new JLabel();
        contentPane.add(v1CommunityStringLabel, new CellConstraints("2, 16, 1, 1, right, center"));
        v1CommunityStringLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        v1CommunityStringLabel.setText("Error Count");
        txtErrorCount = new JTextField();
        contentPane.add(txtErrorCount, new CellConstraints("4, 16, 1, 1, fill, fill"));
        txtErrorCount.setText("");
        final JLabel v1CommunityStringLabel_1 = new JLabel();
        contentPane.add(v1CommunityStringLabel_1, new CellConstraints("2, 18, 1, 1, right, center"));
        v1CommunityStringLabel_1.setHorizontalAlignment(SwingConstants.RIGHT);
        v1CommunityStringLabel_1.setText("Elapsed ms");
        txtElapsedMs = new JTextField();
        contentPane.add(txtElapsedMs, new CellConstraints("4, 18, 1, 1, fill, fill"));
        txtElapsedMs.setText("");
        lblTestStatus = new JLabel();
        lblTestStatus.setText("Test status");
        getContentPane().add(lblTestStatus, new CellConstraints(2, 20, 3, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        btnStartTest = new JButton();
        // Row 22 holds both buttons: Run Test in column 2 and End Test in column 4.
        contentPane.add(btnStartTest, new CellConstraints("2, 22, right, center"));
        btnStartTest.setHorizontalTextPosition(SwingConstants.CENTER);
        btnStartTest.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clear unused fields
                txtErrorCount.setText("");
                // Clearing the result fields keeps values from a previous run from lingering; the
                // elapsed field then stays blank until setElapsedTime sees a positive time.
                txtNumChars.setText("");
                txtElapsedMs.setText("");
                // Write the ui settings to the serial
                setMsgLen();
                // The settings are pushed before startTest so the new run uses them; a field that
                // does not parse is reset to the test's current value instead.
                setReadSleep();
                setWriteSleep();
                serialCommTest.startTest();
            }
        });
        btnStartTest.setText("Run Test");
        btnEndTest = new JButton();
        btnEndTest.setText("End Test");
        // End Test starts disabled; the periodic refresh enables it while the test is writing or a
        // message has not yet been fully read.
        btnEndTest.setEnabled(false);
        getContentPane().add(btnEndTest, new CellConstraints(4, 22, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        btnEndTest.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                serialCommTest.stopTest();
            }
        });
        cmbSerialPort = new JComboBox();
        contentPane.add(cmbSerialPort, new CellConstraints(4, 2));
        // initPortList runs after lblTestStatus and btnStartTest exist, since it writes to both
        // when no port is found, and before the listener below is attached, so adding items does
        // not create a test for each port.
        initPortList();
        cmbSerialPort.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                initCommTest();
            }
        });
        // Selecting index 0 after the listener is attached fires it, which calls initCommTest and
        // creates the first test; with no ports nothing is selected and serialCommTest stays null.
        if (cmbSerialPort.getItemCount() > 0) {
            cmbSerialPort.setSelectedIndex(0);
        }
        pack();
        setVisible(true);
        addInternalFrameListener(new FrameListener());

        pack();

    } /* init() */

    public void setNumChars() {
        txtNumChars.setText("" + serialCommTest.getInputByteCount());
    }

    public void setErrorCount() {
        txtErrorCount.setText("" + serialCommTest.getErrCount());
    }

    public void setElapsedTime() {
        long elapsedTime = serialCommTest.getElapsedTime();
        // A non-positive elapsed time leaves the field unchanged, so it stays blank after Run Test
        // clears it until the test reports a positive time.
        if (elapsedTime > 0) {
            txtElapsedMs.setText("" + elapsedTime);
        }
    }

    /**
     * Shows the current test status in the status label.
     */
    private void setTestStatus() {
        lblTestStatus.setText(serialCommTest.getTestStatus());
    }

    /**
     * Runs on the timer's own thread and hands the Swing updates to invokeLater, because Swing
     * components are meant to be changed only on the event dispatch thread.
     */
    private class UpdateSerialTask extends TimerTask {
        /**
         * Performs update to gui on event dispatch loop.
         */
        @Override
        public void run() {
            try {
                Runnable showSbMsg = new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers windows with no serial port, where no test is ever
                        // created.
                        if (serialCommTest == null) {
                            return;
                        }
                        setNumChars();
                        setErrorCount();
                        setElapsedTime();
                        setTestStatus();
                        // The End Test condition is the exact negation of the Run Test condition,
                        // so exactly one button is enabled after each refresh. For example, while
                        // writing, Run Test is disabled and End Test enabled; when not writing and
                        // the message has been read, the reverse holds.
                        btnStartTest.setEnabled(!serialCommTest.isWriting() && serialCommTest.isMsgRead());
                        btnEndTest.setEnabled(serialCommTest.isWriting() || !serialCommTest.isMsgRead());
                    }
                };
                SwingUtilities.invokeLater(showSbMsg);
            } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(SerialTest.this.getRootPane(), ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Internal frame listener cleanly closes the serial port in the test.
     * 
     */
    private class FrameListener extends InternalFrameAdapter {
        @Override
        public void internalFrameClosed(InternalFrameEvent e) {
            // Cancelling the timer stops further refreshes, which would otherwise keep reading the
            // test after its port is closed.
            timer.cancel();
            if (serialCommTest != null) {
                serialCommTest.closePort();
            }
        }
    }

    private void setMsgLen() {
        try {
            // When no test exists, the field text is not parsed at all and nothing changes.
            if (serialCommTest != null)
                serialCommTest.setMsgLen(Integer.parseInt(fldMsgLen.getText()));
        } catch (NumberFormatException ex) {
            // On unparsable text such as "abc", the field is reset to the length the test
            // currently uses, and that length stays in effect.
            fldMsgLen.setText("" + serialCommTest.getMsgLen());
        }
    }

    private void setReadSleep() {
        try {
            if (serialCommTest != null)
                serialCommTest.setReadSleep(Integer.parseInt(fldReadSleep.getText()));
        } catch (NumberFormatException ex) {
            // As with the message size, bad text is replaced by the read delay the test already
            // holds.
            fldReadSleep.setText("" + serialCommTest.getReadSleep());
        }
    }

    private void setWriteSleep() {
        try {
            if (serialCommTest != null)
                serialCommTest.setWriteSleep(Integer.parseInt(fldWriteSleep.getText()));
        } catch (NumberFormatException ex) {
            // As with the message size, bad text is replaced by the write delay the test already
            // holds.
            fldWriteSleep.setText("" + serialCommTest.getWriteSleep());
        }
    }

    /**
     * Find the serial ports, add them to combo box.
     */
    @SuppressWarnings("unchecked")
    private void initPortList() {
        // getPortIdentifiers enumerates every port known to javax.comm; only ports of type
        // PORT_SERIAL are listed, by name, and that name is what initCommTest passes to
        // SerialCommTest.
        Enumeration en = CommPortIdentifier.getPortIdentifiers();
        CommPortIdentifier portId;
        while (en.hasMoreElements()) {
            portId = (CommPortIdentifier) en.nextElement();
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                cmbSerialPort.addItem(portId.getName());
            }
        }
        // With no serial ports, Run Test is disabled and the status label says so.
        if (cmbSerialPort.getItemCount() <= 0) {
            lblTestStatus.setText("No serial ports found!");
            btnStartTest.setEnabled(false);
        }
    }

} /* SerialTest */
