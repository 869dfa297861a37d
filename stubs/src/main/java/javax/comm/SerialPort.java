// Stand-in for javax.comm.SerialPort (Java Communications API), which no registry serves.
// Its bytes travel over a TCP connection to 127.0.0.1 on the port that the port name gives ("tcp:7001").
// Line settings are accepted and have no effect on a byte stream.
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TooManyListenersException;

public class SerialPort extends CommPort {
	public static final int DATABITS_8 = 8;
	public static final int STOPBITS_1 = 1;
	public static final int PARITY_NONE = 0;
	public static final int FLOWCONTROL_NONE = 0;

	private Socket socket;
	private InputStream in;
	private OutputStream out;
	private int receiveThreshold = 0;
	private SerialPortEventListener listener;
	private volatile boolean notifyData = false;

	SerialPort(String name, int timeoutMs) throws IOException {
		int port = Integer.parseInt(name.substring(name.indexOf(':') + 1).trim());
		socket = new Socket();
		socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), timeoutMs);
		socket.setTcpNoDelay(true);
		in = socket.getInputStream();
		out = socket.getOutputStream();
	}

	public InputStream getInputStream() throws IOException {
		return in;
	}

	public OutputStream getOutputStream() throws IOException {
		return out;
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException ex) {
		}
	}

	/**
	 * The threshold is only stored and reads never wait for it, unlike javax.comm, where a read
	 * blocks until that many bytes arrive.
	 */
	public void enableReceiveThreshold(int n) throws UnsupportedCommOperationException {
		receiveThreshold = n;
	}

	public int getReceiveThreshold() {
		return receiveThreshold;
	}

	public void setInputBufferSize(int n) {
	}

	public void setOutputBufferSize(int n) {
	}

	public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException {
	}

	public void setFlowControlMode(int mode) throws UnsupportedCommOperationException {
	}

	/** One listener; a thread raises DATA_AVAILABLE while unread bytes wait and notification is on. */
	public void addEventListener(SerialPortEventListener l) throws TooManyListenersException {
		if (listener != null) {
			throw new TooManyListenersException();
		}
		listener = l;
		Thread t = new Thread("SerialPort events") {
			public void run() {
				while (!socket.isClosed()) {
					try {
						if (notifyData && in.available() > 0) {
							listener.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE));
						} else {
							Thread.sleep(10);
						}
					} catch (IOException | InterruptedException ex) {
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	public void notifyOnDataAvailable(boolean b) {
		notifyData = b;
	}

	/**
	 * This stub never raises OUTPUT_BUFFER_EMPTY, unlike javax.comm, which raises it when enabled
	 * and the output buffer empties.
	 */
	public void notifyOnOutputEmpty(boolean b) {
	}

	public void notifyOnOverrunError(boolean b) {
	}

	public void notifyOnFramingError(boolean b) {
	}
}
