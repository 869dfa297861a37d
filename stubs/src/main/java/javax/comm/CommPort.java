// Stand-in for javax.comm.CommPort (Java Communications API), which no registry serves.
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort {
	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract void close();

	public abstract void enableReceiveThreshold(int n) throws UnsupportedCommOperationException;

	public abstract int getReceiveThreshold();

	public abstract void setInputBufferSize(int n);

	public abstract void setOutputBufferSize(int n);
}
