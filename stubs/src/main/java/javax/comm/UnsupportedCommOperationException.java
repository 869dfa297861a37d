// Stand-in for javax.comm.UnsupportedCommOperationException (Java Communications API), which no registry serves.
package javax.comm;

public class UnsupportedCommOperationException extends Exception {
	public UnsupportedCommOperationException(String s) {
		super(s);
	}
}
