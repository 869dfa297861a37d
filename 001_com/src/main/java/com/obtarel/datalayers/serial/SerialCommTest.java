/*
 * Runs a serial round-trip test that expects the bytes written to a port to come back on that same
 * port. The constructor opens the port at 9600 8N1 and registers this object as its event
 * listener. startTest runs run() on a new thread, which writes msgLen bytes one at a time with
 * writeSleep pauses. Meanwhile each DATA_AVAILABLE event reads one byte into inputMessage until
 * TERMINATOR arrives. endTest then compares the bytes received with those sent and adds the
 * differences to errCount. The writer thread and the event callback share the counters and flags,
 * and only stopTest is volatile.
 */
package com.obtarel.datalayers.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

public class SerialCommTest implements Runnable, SerialPortEventListener {
    private String portName;
    private CommPortIdentifier portId;
    
    private SerialPort serialPort = null;
    private InputStream inputStream;
    private OutputStream outputStream;
    
    /**
     * Counts setup failures, I/O errors and mismatched bytes; run() resets it to zero, so errors
     * counted during construction are dropped once a test starts.
     */
    private int errCount = 0;
    private int inputByteCount;
    private Date startTime;
    private long elapsedTime;
    private String testStatus;
    
    /**
     * Sizes the test: the default 100 gives a 100-byte message, a 200-byte input buffer in run()
     * and a 300-byte port output buffer in initPort().
     */
    private int msgLen = 100;     // Serial message length
    private int writeSleep = 50;  // Time in ms to sleep between send bytes
    private int readSleep = 50;   // Time in ms to sleep between read bytes
    
    private byte[] outputMessage = null;
    private int bytesWritten = 0;
    private boolean isWriting = false;
    private byte[] inputMessage = null;
    /**
     * True while no test is in progress; run() clears it and endTest sets it, and getElapsedTime
     * keeps recomputing the time only while it is false.
     */
    private boolean isMsgRead = true;
    /**
     * Makes the DATA_AVAILABLE handler busy-wait, polling every readSleep ms, while a previous
     * byte is still being read.
     */
    private boolean isReading = false;
    private volatile boolean stopTest = false;
    
    /**
     * Ends the message; the body bytes are 0 to 9, so the reader only stops early if a byte
     * changes to 0xFF in transit.
     */
    private static final byte TERMINATOR = (byte) 0xFF;
    
    Thread testThread;
    
    public static final int INFO = 0;
    public static final int ERROR = 1;
    public static final int DEBUG = 2;
    
    public SerialCommTest(String portname) {
        portName = portname;
        initPort();
    }
    
    /**
     * Returns early only when the port is missing, not serial or already in use, leaving
     * serialPort null; later failures are logged and counted, but configuration continues.
     */
    private void initPort() {
        /* --- Obtain, open, and set up the specified port --- */
        try {
            portId = CommPortIdentifier.getPortIdentifier(portName);
        } catch (NoSuchPortException nex) {
            setTestStatus(ERROR, "No such port: " + portName);
            errCount++;
            return;
        }
        if ( portId.getPortType() == CommPortIdentifier.PORT_SERIAL ) {
            setTestStatus(INFO,"Found port: "  + portName);
        } else {
            setTestStatus(ERROR,portName + " is not a serial port!");
            return;
        }
        
        /* Open port*/
        try {
            serialPort = (SerialPort) portId.open("SerialCommTest", 2000);
        } catch (PortInUseException e) {
            setTestStatus(ERROR,"Port, " + portName + " is in use.");
            errCount++;
            return;
        }
        
        /* Add listener to port*/
        try {
            serialPort.addEventListener(this);
        } catch (TooManyListenersException e) {
            setTestStatus(ERROR,"Port, " + portName + " has too many listeners.");
            errCount++;
        }
        
        /* Configure serial link*/
        try {
            serialPort.setSerialPortParams(9600,SerialPort.DATABITS_8,
                            SerialPort.STOPBITS_1,SerialPort.PARITY_NONE);
                            
            serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            
        } catch (UnsupportedCommOperationException e) {
            setTestStatus(ERROR,"Port "+ portName);
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
        
        /* Configure input stream*/
        try {
            inputStream = serialPort.getInputStream();
        } catch (IOException e) {
            setTestStatus(ERROR,"Port "+ portName);
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
        
        /* Configure output stream*/
        try {
            outputStream = serialPort.getOutputStream();
        } catch (IOException e) {
            setTestStatus(ERROR,"Port "+ portName);
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
        
        /* Configure receive threshold, buffer sizes and event notification,
            after the serial port parameters have been set */
        try {
            // A threshold of one lets a read return as soon as a single byte is present, which
            // matches the one-byte-per-event reader.
            serialPort.enableReceiveThreshold(1);
            serialPort.setInputBufferSize(1);
            serialPort.setOutputBufferSize(msgLen * 3);
            serialPort.notifyOnDataAvailable(true);
            serialPort.notifyOnOutputEmpty(true);
            serialPort.notifyOnOverrunError(true);
            serialPort.notifyOnFramingError(true);
        } catch (UnsupportedCommOperationException e) {
            setTestStatus(ERROR,"Setting RThreshold:");
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
    }
    
    public void serialEvent(SerialPortEvent event) {
        switch (event.getEventType()) {
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                break;
                
            // Waits for any read still in progress, then reads exactly one byte; anything other
            // than an IOException, such as overrunning inputMessage, is caught here and counted.
            case SerialPortEvent.DATA_AVAILABLE:
                try {
                    while (isReading) {
                        sleep(readSleep,"Reader");
                    }
                    isReading = true;
                    readMessageByte();
                    isReading = false;
                } catch (Exception ex) {
                    isReading = false;
                    setTestStatus(ERROR,"Port "+ portName);
                    setTestStatus(ERROR,ex.toString());
                    errCount++;
                }
                break;
                
            default:
                setTestStatus(INFO,"Serial event: " + event);
                break;
        }
    }
    
    public void startTest() {
        testThread = new Thread(this);
        testThread.start();
    }
    
    /**
     * The writer loop exits after its current byte, but endTest runs at once and compares only the
     * bytes received so far.
     */
    public void stopTest() {
        stopTest = true;
        endTest();
    }
    
    /**
     * Reached either from stopTest or when the reader sees TERMINATOR, and it judges whatever
     * inputByteCount holds at that moment.
     */
    private void endTest() {
        setElapsedTime();
        setTestStatus(INFO,"Test ended.");
        testMessage(inputMessage,inputByteCount);
        isMsgRead = true;
    }
    
    public void run() {
        if (outputStream == null) {
            setTestStatus(ERROR,"Cannot write to " + portName + 
                                                    ". Port not open.");
            errCount++;
            return;
        }
        
        isWriting = true;
        stopTest = false;
        
        // The input buffer is twice msgLen, so up to msgLen extra echoed bytes can be stored
        // before indexing fails.
        inputMessage = new byte[2 * msgLen];
        outputMessage = new byte[msgLen];
        buildOutputMessage();
        
        inputByteCount = 0;
        errCount = 0;
        elapsedTime = 0L;
        startTime = new Date();
        isMsgRead = false;
        
        
        setTestStatus(INFO,"Serial msg (" + msgLen + " bytes) started ...");
        
        bytesWritten = 0;
        // bytesWritten is the index writeMessageByte uses, so it is incremented only after each
        // write; with the defaults, sending takes about 100 × 50 ms = 5 s.
        while(bytesWritten < msgLen && !stopTest)  {
            writeMessageByte();
            bytesWritten++;
        }
        
        if(!stopTest) {
            setTestStatus(INFO,"Msg (" + msgLen + " bytes) completely sent.");
        } else {
            setTestStatus(INFO,"Test stopped by user.");
            // After a user stop, the port is closed and reopened through initPort, which also
            // registers this object as the listener again.
            serialPort.close();
            initPort();
            isMsgRead = true;
        }
        
        isWriting = false;
    }
    
    private void writeMessageByte() {
        if (outputStream == null) {
            setTestStatus(ERROR,"Cannot write to " + portName +
                                                    ". Port not open.");
            errCount++;
            return;
        }
        
        try {
            outputStream.write(outputMessage[bytesWritten]);
            sleep(writeSleep,"Writer");
        } catch (IOException e) {
            setTestStatus(ERROR,"Port "+ portName);
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
    }
    
    private void readMessageByte() {
        byte dataRead = 0;
        try {
            // read() returns -1 at end of stream, and -1 & 0xFF cast to byte equals TERMINATOR, so
            // end of stream is stored and ends the test like a real terminator.
            dataRead = (byte)(inputStream.read() & 0xFF); 
            inputMessage[inputByteCount++] = dataRead;
        } catch (IOException e) {
            setTestStatus(ERROR,"Port "+ portName);
            setTestStatus(ERROR,e.toString());
            errCount++;
        }
        // If the read threw, dataRead is still 0 and the test does not end here.
        if(dataRead == TERMINATOR) {
            setTestStatus(INFO,"Serial message received.");
            endTest();
        }
        // The pause happens while isReading is still true, so the next DATA_AVAILABLE event waits
        // at least readSleep ms.
        sleep(readSleep,"Reader");
    }
    
    private void buildOutputMessage() {
        // Fills indexes 0 to msgLen-2 with 0,1,…,9,0,…; with msgLen 100, index 98 holds 8 and
        // index 99 holds TERMINATOR.
        for(int i=0; i < msgLen - 1; i++) {
            outputMessage[i] = (byte)(i % 10);
        }
        outputMessage[msgLen - 1] = TERMINATOR;
    }
    
    // Test input message against output message
    public void testMessage(byte[] testBytes, int testMsgLen) {
        // A length difference counts as one error per missing or extra byte, and contents are
        // compared only when the lengths match; receiving 98 of 100 bytes gives 2 errors and no
        // byte check.
        int errors = Math.abs(msgLen - testMsgLen);
        if(errors > 0) {
            setTestStatus(ERROR,
                "Serial message dropped or added " + errors + " bytes.");
            errCount += errors;
        } else {
            int diffErrs=0;
            for(int i=0; i < msgLen; i++) {
                if(outputMessage[i] != testBytes[i]) {
                    diffErrs++;
                }
            }
            if(diffErrs > 0) {
                setTestStatus(ERROR,
                    "Serial message changed " + diffErrs + " bytes.");
                errCount += diffErrs;
            }
        }
    }
    
    public void setMsgLen(int msgLen) {
        this.msgLen = msgLen;
    }
    public int getMsgLen() {
        return msgLen;
    }
    
    public void setReadSleep(int readSleep) {
        this.readSleep = readSleep;
    }
    public int getReadSleep() {
        return readSleep;
    }
    
    public void setWriteSleep(int writeSleep) {
        this.writeSleep = writeSleep;
    }
    public int getWriteSleep() {
        return writeSleep;
    }
    
    public int getErrCount() {
        return errCount;
    }
    
    public int getInputByteCount() {
        return inputByteCount;
    }
    
    /**
     * While a test runs, the time is recomputed from startTime; afterwards the value fixed by
     * endTest is returned.
     */
    public long getElapsedTime() {
        if(!isMsgRead) {
            setElapsedTime();
        }
        return elapsedTime;
    }
    
    public boolean isMsgRead() {
        return isMsgRead;
    }
    
    public boolean isWriting() {
        return isWriting;
    }
    
    public void closePort() {
        if (serialPort != null) {
            serialPort.close();
            setTestStatus(INFO,"Port " + portName + " closed.");
        }
    }
    
    /**
     * An interruption is only logged; the caller continues as if the full pause had elapsed.
     */
    private void sleep(int ms, String sleepername) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            setTestStatus(INFO,sleepername + " sleep interrupted.");
        }
    }
    
    /**
     * Stores the milliseconds since run() began, and does nothing before the first run.
     */
    private void setElapsedTime() {
        if (startTime != null) {
            elapsedTime = new Date().getTime() - startTime.getTime();
        }
    }
    
    /**
     * Keeps the latest message for getTestStatus; ERROR messages go to standard error, and INFO,
     * DEBUG and any other mode go to standard output.
     */
    public void setTestStatus(int mode, String statusMsg) {
        testStatus = statusMsg;
        
        PrintStream printStream;
        switch (mode) {
            case ERROR:
                printStream = System.err;
                break;
            default:
                printStream = System.out;
                break;
        }
        printStream.println(testStatus);
    }
    
    public String getTestStatus() {
        return testStatus;
    }
}
