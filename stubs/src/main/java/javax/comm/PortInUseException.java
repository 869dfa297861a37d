// Stand-in for javax.comm.PortInUseException (Java Communications API), which no registry serves.
package javax.comm;

public class PortInUseException extends Exception {
	public PortInUseException(String s) {
		super(s);
	}
}
