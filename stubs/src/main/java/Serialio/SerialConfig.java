// Stand-in for Serialio.SerialConfig (the commercial SerialPort library), which no registry serves.
// Only the port name matters: the port "tcp:N" carries its bytes over TCP to 127.0.0.1 port N,
// so the line settings are kept and have no effect.
package Serialio;

public class SerialConfig {
	String portName;
	int bitRate, parity, dataBits, stopBits, handshake, rxLen, txLen;

	public SerialConfig(String portName) {
		this.portName = portName;
	}

	public void setBitRate(int v) {
		bitRate = v;
	}

	public void setParity(int v) {
		parity = v;
	}

	public void setDataBits(int v) {
		dataBits = v;
	}

	public void setStopBits(int v) {
		stopBits = v;
	}

	public void setHandshake(int v) {
		handshake = v;
	}

	public void setRxLen(int v) {
		rxLen = v;
	}

	public void setTxLen(int v) {
		txLen = v;
	}
}
