/*
 * A Swing MDI child form that runs a serial loop test: the user picks a serial port, sets message
 * length and read and write interbyte delays, starts or ends a SerialCommTest, and watches
 * counters update. jbInit builds a FormLayout grid, fills the port combo from javax.comm and
 * starts a java.util.Timer. Every 500 ms the timer posts a refresh onto the Swing event thread,
 * which copies the byte count, error count, elapsed time and status from the current
 * SerialCommTest and toggles the Run and End buttons. Choosing a port closes the previous
 * SerialCommTest and creates a new one. Closing the frame cancels the timer and closes the port,
 * so the serialCommTest field is shared by the refresh task, the button handlers and the combo
 * listener.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.serial.SerialCommTest;

import evvatix.util.Err;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.comm.CommPortIdentifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
 * <P>
 * Prototype/ Serial Port Check
 */
public class frm_SerialTest extends MDIChildForm
  implements UserEventListener, ActionListener {

  /**
   * Holds the same text that jbInit passes to setName.
   */
  public static final String FORM_NAME = "SerialTest";

  /*===================   CONTROL BINDING AREA - START  ===================*/
  private JTextField fldWriteSleep;
  private JTextField fldReadSleep;
  private JTextField fldMsgLen;
  private DocumentListener fldMsgLenDocLsnr;
  private JComboBox cmbSerialPort;
  private JTextField txtElapsedMs;
  private JTextField txtErrorCount;
  private JTextField txtNumChars;
  private JLabel lblTestStatus;
  private JButton btnStartTest;
  private JButton btnEndTest;
  /**
   * Stays null until a port is selected in cmbSerialPort; initCommTest replaces it on each
   * selection, and the refresh task and the three setters check for null before using it.
   */
  private SerialCommTest serialCommTest = null;
  /**
   * Created in jbInit with one repeating task; FrameListener cancels it when the frame closes.
   */
  private Timer timer;
  /*===================   CONTROL BINDING AREA - END    ===================*/


  public void init() {

    //
    // If MDI Child class not yet initialized
    //
    if (!initialized) {

      // Set before jbInit runs, so a second init call does nothing even if building the controls
      // threw.
      initialized = true;
      try {

        // Initialize User Selectable Controls ...
        jbInit();

      } catch (Exception e) {
        // A failure while building the controls is recorded rather than thrown, so enableEvents
        // and super.init still run.
        Err.set(e, "frm_SerialTest");
      }

      // Turn on events if this is proper to do ...
      if (!unloaded)
        enableEvents();

      super.init();
    }

  }


  public void enableEvents() {
  }


  public void Form_Load() {

    // Together with setFormSize in jbInit, these settings fix the frame size; the user can only
    // close it.
    getInternalFrame().setMaximizable(false);
    getInternalFrame().setIconifiable(false);
    getInternalFrame().setResizable(false);
    getInternalFrame().setClosable(true);
  }


  public void Form_Unload(int Cancel) {
  }


  private void jbInit() {

    setName("SerialTest");
    setTitle("Prototype / Serial Test");

    setMaxButton(false);
    setMinButton(false);

    EM_Support.setFormLocation(this, 100, 100);
    // The window is sized to fit the grid below: column 2 holds right-aligned labels and grows,
    // column 4 holds the input fields, and content sits only on even rows 2 to 22, with gap rows
    // between them.
    setFormSize(296, 286);

    // Create form
    getInternalFrame().getContentPane().setLayout(new FormLayout(
      new ColumnSpec[] {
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
      
      // set up the serial monitor task
  		timer = new Timer();
  		// Starts before any control exists. The posted refresh returns at once while
  		// serialCommTest is null, which stays true until a port is selected near the end of this
  		// method.
  		timer.schedule(new UpdateSerialTask(), 0, 500L);
      

      getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			JPanel contentPane = (JPanel)getInternalFrame().getContentPane();
			
			
			JLabel serialPortLbl = new JLabel();
			serialPortLbl.setText("Serial Port");
			contentPane.add(serialPortLbl, new CellConstraints(2, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			
			JSeparator separator = new JSeparator();
			contentPane.add(separator, new CellConstraints(2, 4, 3, 1));
			
			JLabel lblMessageSize = new JLabel();
			lblMessageSize.setText("Test message size");
			contentPane.add(lblMessageSize, new CellConstraints(2, 6, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			
			fldMsgLen = new JTextField();
			fldMsgLen.setText("100");
			contentPane.add(fldMsgLen, new CellConstraints(4, 6));
			
			JLabel lblReadSleep = new JLabel();
			lblReadSleep.setText("Read interbyte delay ms");
			contentPane.add(lblReadSleep, new CellConstraints(2, 8, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			
			fldReadSleep = new JTextField();
			fldReadSleep.setText("30");
			contentPane.add(fldReadSleep, new CellConstraints(4, 8));
			
			JLabel lblWriteSleep = new JLabel();
			lblWriteSleep.setText("Write interbyte delay ms");
			contentPane.add(lblWriteSleep, new CellConstraints(2, 10, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			
			fldWriteSleep = new JTextField();
			fldWriteSleep.setText("30");
			contentPane.add(fldWriteSleep, new CellConstraints(4, 10));
			
			JSeparator separator_1 = new JSeparator();
			contentPane.add(separator_1, new CellConstraints(2, 12, 3, 1));
			
			JLabel ipAddressLabel = new JLabel();
			contentPane.add(ipAddressLabel, new CellConstraints("2, 14, 1, 1, right, center"));
			ipAddressLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			ipAddressLabel.setText("Number Of Characters Received");
			
			txtNumChars = new JTextField();
			contentPane.add(txtNumChars, new CellConstraints("4, 14, 1, 1, fill, fill"));
			
				JLabel v1CommunityStringLabel = new JLabel();
				contentPane.add(v1CommunityStringLabel, new CellConstraints("2, 16, 1, 1, right, center"));
				v1CommunityStringLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				v1CommunityStringLabel.setText("Error Count");
				
				txtErrorCount = new JTextField();
				contentPane.add(txtErrorCount, new CellConstraints("4, 16, 1, 1, fill, fill"));
				txtErrorCount.setText("");
				
					JLabel v1CommunityStringLabel_1 = new JLabel();
					contentPane.add(v1CommunityStringLabel_1, new CellConstraints("2, 18, 1, 1, right, center"));
					v1CommunityStringLabel_1.setHorizontalAlignment(SwingConstants.RIGHT);
					v1CommunityStringLabel_1.setText("Elapsed ms");
					
					txtElapsedMs = new JTextField();
					contentPane.add(txtElapsedMs, new CellConstraints("4, 18, 1, 1, fill, fill"));
					txtElapsedMs.setText("");
					
					lblTestStatus = new JLabel();
					lblTestStatus.setText("Test status");
					contentPane.add(lblTestStatus, new CellConstraints(2, 20, 3, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
					
					
					
							
							
									
									btnStartTest = new JButton();
									contentPane.add(btnStartTest, new CellConstraints("2, 22, right, center"));
									btnStartTest.setHorizontalTextPosition(SwingConstants.CENTER);
									// Clears the three result fields, pushes the message length
									// and both delays into the test, then starts it. A field that
									// does not parse is reset to the test's current value, and
									// that value is used.
									btnStartTest.addActionListener(new ActionListener() {
						      	  public void actionPerformed(ActionEvent e) {
						           
						          txtErrorCount.setText("");
						          txtNumChars.setText("");
						          txtElapsedMs.setText("");
						          setMsgLen();
						          setReadSleep();
						          setWriteSleep();
						          serialCommTest.startTest();
						        }
						      });
									btnStartTest.setText("Run Test");
									
									btnEndTest = new JButton();
									btnEndTest.setText("End Test");
									// Starts disabled; the refresh task enables it while the test
									// is writing or its message has not been read.
									btnEndTest.setEnabled(false);
									contentPane.add(btnEndTest, new CellConstraints(4, 22, CellConstraints.RIGHT, CellConstraints.DEFAULT));
									btnEndTest.addActionListener(new ActionListener() {
								      public void actionPerformed(ActionEvent arg0) {
								          serialCommTest.stopTest();
								      }
								    });
									
									cmbSerialPort = new JComboBox();
									contentPane.add(cmbSerialPort, new CellConstraints(4, 2));
									// Has to run after lblTestStatus and btnStartTest are created,
									// because it writes to both when no serial port is found.
									initPortList();
									

       // Registered only after the list is filled, so adding items does not create a
       // SerialCommTest.
       cmbSerialPort.addActionListener(
      
       		new ActionListener() {
       
       		          public void actionPerformed(ActionEvent e) {
       		              initCommTest();
       		          }
       		      }
       		  );
       		  
       // Selecting index 0 fires the listener above and opens a SerialCommTest for the first
       // listed port. When no ports exist, serialCommTest stays null.
       if (cmbSerialPort.getItemCount() > 0)
           cmbSerialPort.setSelectedIndex(0);
       
      
      setVisible(true);
      
      getInternalFrame().addInternalFrameListener(new FrameListener());

  }
  
  /**
   * Closes the serial port when the test form is closed.
   */
private class FrameListener extends InternalFrameAdapter 
{
    public void internalFrameClosed(InternalFrameEvent e) 
    {    
        // Stops the monitor timer and releases the port held for the selected item once the frame is closed.
        timer.cancel();
        if (serialCommTest != null)
            serialCommTest.closePort();
    }   
}

  
  /**
   * Task which represents the serial monitor updater service.
   */
  private class UpdateSerialTask extends TimerTask 
    {
        /**
         * Runs on the Timer thread. Swing controls must be updated on the event thread, so the
         * work is wrapped in a Runnable and handed to invokeLater.
         */
        public void run()
        {
            try
            {
                Runnable showSbMsg = new Runnable()
                {
                    public void run()
                    {
                        if (serialCommTest == null)
                            return;
                        setNumChars();
                        setErrorCount();
                        setElapsedTime();
                        setTestStatus();
                        // The two enabled states are exact complements (not writing and read,
                        // versus writing or not read), so exactly one of Run Test and End Test is
                        // enabled after each refresh.
                        btnStartTest.setEnabled(!serialCommTest.isWriting() && serialCommTest.isMsgRead());
                        btnEndTest.setEnabled(serialCommTest.isWriting() || !serialCommTest.isMsgRead());
                    }
                };
                SwingUtilities.invokeLater(showSbMsg);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(getFrame(),ex.getMessage(),"Error", 
                      JOptionPane.ERROR_MESSAGE);
            }
        }
    }
  
  public void setNumChars()
  {
      // String concatenation turns the numeric count into the field text.
      txtNumChars.setText("" + serialCommTest.getInputByteCount());
  }

  public void setErrorCount()
  {
      txtErrorCount.setText("" + serialCommTest.getErrCount());
  }

  public void setElapsedTime()
  {
      long elapsedTime = serialCommTest.getElapsedTime();
      // Only a positive elapsed time is shown, so a zero value leaves the field empty after Start
      // clears it.
      if (elapsedTime > 0)
          txtElapsedMs.setText("" + elapsedTime);
  }
  
  private void setTestStatus()
  {
      lblTestStatus.setText(serialCommTest.getTestStatus());
  }
  
  private void setMsgLen()
  {
      // Parsing happens only after the null check passes, so the catch runs only when
      // serialCommTest exists. For example, the text "1x0" throws NumberFormatException and the
      // field is rewritten with getMsgLen().
      try
      {
          if (serialCommTest != null)
              serialCommTest.setMsgLen(Integer.parseInt(fldMsgLen.getText())); 
      }
      catch(NumberFormatException ex)   // bad value: restore the current setting
      {
          fldMsgLen.setText("" + serialCommTest.getMsgLen());
      }  
      
  }
  
  
  private void setReadSleep()
  {
      // Same parse-or-restore rule as setMsgLen, applied to the read interbyte delay.
      try
      {
          if (serialCommTest != null)
              serialCommTest.setReadSleep(Integer.parseInt(fldReadSleep.getText())); 
      }
      catch(NumberFormatException ex)   // bad value: restore the current setting
      {
          fldReadSleep.setText("" + serialCommTest.getReadSleep());
      }   
  }
  
  private void setWriteSleep()
  {
      // Same parse-or-restore rule as setMsgLen, applied to the write interbyte delay.
      try
      {
          if (serialCommTest != null)
              serialCommTest.setWriteSleep(Integer.parseInt(fldWriteSleep.getText())); 
      }
      catch(NumberFormatException ex)   // bad value: restore the current setting
      {
          fldWriteSleep.setText("" + serialCommTest.getWriteSleep());
      }
      
  }
  
  public void initCommTest()
  {
      // Closes the old port before opening a new one, so switching from the first listed port to
      // the second leaves only the second held.
      if (serialCommTest != null)
          serialCommTest.closePort();
      
      serialCommTest = new SerialCommTest((String)cmbSerialPort.getSelectedItem());
  }
  
  private void initPortList() 
  {
    // getPortIdentifiers lists every port javax.comm knows; only entries of type PORT_SERIAL are
    // added, so parallel ports never appear in the combo.
    Enumeration en = CommPortIdentifier.getPortIdentifiers();
    while (en.hasMoreElements()) 
    {
      CommPortIdentifier portId = (CommPortIdentifier)en.nextElement();
      if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) 
          cmbSerialPort.addItem(portId.getName());
    }

    // With an empty list, Run Test stays disabled. The refresh task never enables it again,
    // because serialCommTest remains null.
    if (cmbSerialPort.getItemCount() <= 0)
    {
        lblTestStatus.setText("No serial ports found!");
        btnStartTest.setEnabled(false);
        
    }
  }

  

  public void userEvent(UserEvent e) {
  }


  @Override
  public void actionPerformed(ActionEvent e)
  {
  }
}
