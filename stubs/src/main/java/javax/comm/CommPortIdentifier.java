// Stand-in for javax.comm.CommPortIdentifier (Java Communications API), which no registry serves.
// The ports are the names in the system property "serial.ports" (comma-separated, default "tcp:7001");
// a port "tcp:N" carries its bytes over a TCP connection to 127.0.0.1 port N.
package javax.comm;

import java.util.Enumeration;
import java.util.Vector;

public class CommPortIdentifier {
	public static final int PORT_SERIAL = 1;

	private String name;

	private CommPortIdentifier(String name) {
		this.name = name;
	}

	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException {
		for (String p : portNames()) {
			if (p.equals(name)) {
				return new CommPortIdentifier(name);
			}
		}
		throw new NoSuchPortException();
	}

	public static Enumeration getPortIdentifiers() {
		Vector<CommPortIdentifier> ids = new Vector<CommPortIdentifier>();
		for (String p : portNames()) {
			ids.add(new CommPortIdentifier(p));
		}
		return ids.elements();
	}

	private static String[] portNames() {
		return System.getProperty("serial.ports", "tcp:7001").split(",");
	}

	public int getPortType() {
		return PORT_SERIAL;
	}

	public String getName() {
		return name;
	}

	public CommPort open(String appName, int timeoutMs) throws PortInUseException {
		try {
			return new SerialPort(name, timeoutMs);
		} catch (java.io.IOException ex) {
			throw new PortInUseException(name + ": " + ex.getMessage());
		}
	}
}
