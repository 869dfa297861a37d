package com.obtarel.datalayers.serial;

import com.obtarel.common.EM_Global;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

/**
 * Wraps one javax.comm serial port. setComPort must succeed before any setter or threshold call,
 * since those use serialPort directly and it stays null until then.
 */
public class SerialComm {

    private String portName;
    private CommPortIdentifier portId;
    private SerialPort serialPort;
    private InputStream inputStream;
    private OutputStream outputStream;

    /**
     * These values are bit flags passed straight to setFlowControlMode, so in and out modes can be
     * OR-ed, e.g. RTSCTS_IN | RTSCTS_OUT = 3.
     */
    public static final int FLOWCONTROL_NONE = 0;
    public static final int FLOWCONTROL_RTSCTS_IN = 1;
    public static final int FLOWCONTROL_RTSCTS_OUT = 2;
    public static final int FLOWCONTROL_XONXOFF_IN = 4;
    public static final int FLOWCONTROL_XONXOFF_OUT = 8;


    /* Open the communication port, register the listener and
    *  set default parameters (9600 8N1)
    */
    public void setComPort(String portName,SerialPortEventListener listener)throws
             IOException,NoSuchPortException,PortInUseException,
             TooManyListenersException,UnsupportedCommOperationException {

        this.portName = portName;
        portId = CommPortIdentifier.getPortIdentifier(portName);
        if(portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
            EM_Global.EM_Log.LogMsg(4,"Found port: "  + portName);
            // Waits up to 2000 ms for another owner to release the port before PortInUseException
            // is thrown.
            serialPort = (SerialPort) portId.open("SerialCommTest",2000);
            // A port takes only one listener; a second registration throws
            // TooManyListenersException.
            serialPort.addEventListener(listener);
            serialPort.notifyOnDataAvailable(true);
            serialPort.notifyOnOutputEmpty(true);
            serialPort.setSerialPortParams(9600, SerialPort.DATABITS_8,
                SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
        } else {
            // Non-serial ports are rejected, but portName and portId keep the values set above.
            throw new IOException(portName + " is not a serial port!");
        }
    }

    /* Port Setting:
    *       Baudrate
    *       DataBits
    *       StopBits, 
    *       (only parity None is supported)
    */
    public void setSettings(int baudrate, String parity, int dataBits, int stopBits) 
            throws UnsupportedCommOperationException {
        // parity must not be null; anything but "N" is refused before the port is touched.
        if(!parity.equals("N")) {
            throw new UnsupportedCommOperationException(
                        "Only parity-none is supported.");
        }
        serialPort.setSerialPortParams(baudrate, dataBits, stopBits, SerialPort.PARITY_NONE);
    }
    
    /* Port Setting Flow Control
    *       None, RTS/CTS, XON/XOFF
    */
    public void setHandshaking(int flowControl) 
            throws UnsupportedCommOperationException {
        serialPort.setFlowControlMode(flowControl);
    }
    
    public void setInputBufferSize(int bufferSize) {
        serialPort.setInputBufferSize(bufferSize);
    }
    
    public void setOutputBufferSize(int bufferSize) {
        serialPort.setOutputBufferSize(bufferSize);
    }
    
    
    /* Define number of incoming bytes to trigger the a read cycle
    *
    */
    public void setRThreshold(int threshold)
            throws UnsupportedCommOperationException {
        serialPort.enableReceiveThreshold(threshold);
    }

    public int getRThreshold() {
        return serialPort.getReceiveThreshold();
    }

    public void send(String msg) throws IOException {
        // Bytes come from the platform default charset.
        send(msg.getBytes());
    }
    
    public void send(byte[] msg) throws IOException {
        if (outputStream == null) {
            throw new IOException("Cannot write to " + portName + 
                                                    ". Port not open.");
        }
        outputStream.write(msg);
    }
    
    /* - receive(byte[] readBuffer, int numBytesToRead):
     * - Reads up to numBytesToRead bytes into readBuffer and returns
     *   the number of bytes actually read.
     */
    private int receive(byte[] readBuffer, int numBytesToRead) 
            throws IOException {
        if (inputStream == null) {
            throw new IOException("Cannot read from " + portName +
                                                    ". Port not open.");
        }

        int byteCount = 0;
        
            // read may return fewer bytes than asked, or -1 at end of stream.
            byteCount = inputStream.read(readBuffer, 0, numBytesToRead);
        return byteCount;
    }
    
    /* - receive(int numBytesToRead):
     * - Creates a byte array of the given size, using numBytesToRead
     *   to set its length. Passes it to
     *   receive(byte[] readBuffer, int numBytesToRead), in which
     *   it is filled, and returned as a completed byte[] to the
     *   calling method.
     */
    public byte[] receive(int numBytesToRead) 
            throws IOException {
        // The returned array holds only the bytes actually read, so it may be shorter than
        // numBytesToRead; at end of stream it is empty.
        byte[] fillBytes = new byte[numBytesToRead];
        int count = receive(fillBytes, numBytesToRead);
        if (count == numBytesToRead) {
            return fillBytes;
        }
        byte[] readBytes = new byte[Math.max(count, 0)];
        System.arraycopy(fillBytes, 0, readBytes, 0, readBytes.length);
        return readBytes;
    }

    public void closePort() {
        if (serialPort != null) {
            serialPort.close();
            EM_Global.EM_Log.LogMsg(3,"Port " + portName + " closed.");
        }
    }
    
    public int getInBufferCount() 
            throws IOException {
        if (inputStream == null) {
            throw new IOException("Cannot read from " + portName +
                                                    ". Port not open.");
        }
        // Counts only bytes readable without blocking.
        return inputStream.available();
    }
    
}
