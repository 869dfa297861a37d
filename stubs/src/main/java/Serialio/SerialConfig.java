// Stand-in for Serialio.SerialConfig (the commercial SerialPort library), which no registry serves.
// Only the port name matters: the port "tcp:N" carries its bytes over TCP to 127.0.0.1 port N,
// so the line settings have no effect.
package Serialio;

public class SerialConfig {
	String portName;

	public SerialConfig(String portName) {
		this.portName = portName;
	}

	public void setBitRate(int v) {
	}

	public void setParity(int v) {
	}

	public void setDataBits(int v) {
	}

	public void setStopBits(int v) {
	}

	public void setHandshake(int v) {
	}

	public void setRxLen(int v) {
	}

	public void setTxLen(int v) {
	}
}
