// Stand-in for Serialio.SerialPortLocal (the commercial SerialPort library), which no registry serves.
// The port "tcp:N" is a TCP connection to 127.0.0.1 port N (e.g. the serial radio stand-in,
// standin.SerialRadio); getPortList() gives the names in the system property "serial.ports"
// (comma-separated, default "tcp:7001").
package Serialio;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class SerialPortLocal {
	private Socket socket;
	private InputStream in;
	private OutputStream out;

	public SerialPortLocal(SerialConfig c) throws IOException {
		int port;
		try {
			port = Integer.parseInt(c.portName.substring(c.portName.indexOf(':') + 1).trim());
		} catch (RuntimeException ex) {
			throw new IOException("no such port <" + c.portName + ">");
		}
		socket = new Socket(InetAddress.getLoopbackAddress(), port);
		socket.setTcpNoDelay(true);
		in = new BufferedInputStream(socket.getInputStream());
		out = socket.getOutputStream();
	}

	public boolean isSupported(String methodName) {
		return true;
	}

	public void setTimeoutRx(int ms) throws IOException {
		socket.setSoTimeout(ms);
	}

	public boolean isOpen() {
		return !socket.isClosed();
	}

	public void close() throws IOException {
		socket.close();
	}

	public void putData(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		out.flush();
	}

	public int rxReadyCount() throws IOException {
		return in.available();
	}

	public int txBufCount() throws IOException {
		return 0;
	}

	public int getByte() throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new EOFException("port closed");
		}
		return b;
	}

	public static String[] getPortList() throws IOException {
		return System.getProperty("serial.ports", "tcp:7001").split(",");
	}
}
