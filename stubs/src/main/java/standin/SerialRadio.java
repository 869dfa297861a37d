/*
 * Stand-in for the radio device on its serial port: a small radio that speaks the "MN" packet
 * protocol on a TCP port of 127.0.0.1, which the Serialio stand-in reaches for the port name
 * "tcp:<port>". It skips the 0x0B (switch to GUI mode) bytes and anything else between packets,
 * resynchronising on "MN" 0x00 0x01; answers AUTH by checking the user name and password given on
 * its command line and returning the access level given there; and serves GET, SET and GETNEXT
 * (and their extended-index forms) from the objects of EMRadioObjects.dat (serial object id, type)
 * with the values of a demo-format file, keeping what is set.
 *
 *   java -cp stubs/target/classes standin.SerialRadio 7001 runtime/EMRadioObjects.dat runtime/DefaultDemo.cfg admin admin 6
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SerialRadio {
	// request types
	static final int REQ_GET = 1, REQ_SET = 2, REQ_GETNEXT = 3, REQ_AUTH = 5, REQ_GET_EI = 8, REQ_SET_EI = 9, REQ_GETNEXT_EI = 10;
	// error status codes
	static final int EID_SUCCESS = 0, EID_INVALID_VAR = 3, EID_BAD_VALUE = 5, EID_NO_SUCH_INSTANCE = 13;
	static final int HDR_SIZE = 14, VB_SIZE = 8, MAX_PACKET_SIZE = 8192;

	private final String user, password;
	private final int accessLevel;
	/** the objects by serial object id */
	private final Map<Integer, RadioData.Obj> byIduOid = new HashMap<Integer, RadioData.Obj>();
	/** the held values (demo-format text) per serial object id, in instance order */
	private final Map<Integer, TreeMap<int[], String>> held = new HashMap<Integer, TreeMap<int[], String>>();
	private ServerSocket server;

	public SerialRadio(RadioData data, String user, String password, int accessLevel) {
		this.user = user;
		this.password = password;
		this.accessLevel = accessLevel;
		for (RadioData.Obj o : data.objects.values())
			byIduOid.put(o.iduOid, o);
		for (RadioData.Value v : data.values)
			instances(v.obj).put(v.ext != null ? v.ext : new int[]{v.iduIndex1(), v.iduIndex2()}, v.text);
	}

	/** An object's instances: extended-index objects by their whole index, the others by (index1, index2) as sent. */
	private TreeMap<int[], String> instances(RadioData.Obj o) {
		TreeMap<int[], String> m = held.get(o.iduOid);
		if (m == null) {
			m = new TreeMap<int[], String>((a, b) -> {
				for (int i = 0; i < Math.min(a.length, b.length); i++) {
					if (a[i] != b[i])
						return Integer.compare(a[i], b[i]);
				}
				return Integer.compare(a.length, b.length);
			});
			held.put(o.iduOid, m);
		}
		return m;
	}

	/** Listens on 127.0.0.1 (port 0: a free one) and serves each connection on its own thread; returns the port. */
	public int listen(int port) throws IOException {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread("SerialRadio accept") {
			public void run() {
				try {
					while (true) {
						final Socket s = server.accept();
						Thread c = new Thread("SerialRadio connection") {
							public void run() {
								serve(s);
							}
						};
						c.setDaemon(true);
						c.start();
					}
				} catch (IOException ex) {
					// server closed
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket s) {
		try {
			s.setTcpNoDelay(true);
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] pkt = new byte[MAX_PACKET_SIZE];
			while (true) {
				// resynchronise on "MN" 0x00 0x01, skipping 0x0B bytes and the extra byte after each packet
				int n = 0;
				while (n < 4) {
					int b = in.read();
					if (b < 0)
						return;
					if (b == "MN\0\1".charAt(n)) {
						pkt[n++] = (byte) b;
					} else {
						n = (b == 'M') ? 1 : 0;
						pkt[0] = (byte) b;
					}
				}
				if (!readFully(in, pkt, 4, HDR_SIZE - 4))
					return;
				int len = u16(pkt, 4);
				if (len < HDR_SIZE || len > MAX_PACKET_SIZE)
					continue;
				if (!readFully(in, pkt, HDR_SIZE, len - HDR_SIZE))
					return;
				if (checksum(pkt, len) != u16(pkt, 6))
					continue;
				byte[] reply;
				synchronized (this) {
					reply = answer(pkt, len);
				}
				if (reply != null) {
					out.write(reply);
					out.flush();
				}
			}
		} catch (IOException ex) {
			// connection ended
		} finally {
			try {
				s.close();
			} catch (IOException ex) {
			}
		}
	}

	private static boolean readFully(InputStream in, byte[] b, int off, int len) throws IOException {
		while (len > 0) {
			int r = in.read(b, off, len);
			if (r < 0)
				return false;
			off += r;
			len -= r;
		}
		return true;
	}

	/** The sum of the packet's bytes, its checksum field counted as zero, & 0x7FFF. */
	static int checksum(byte[] p, int len) {
		int sum = 0;
		for (int i = 0; i < len; i++) {
			if (i != 6 && i != 7)
				sum += p[i] & 0xff;
		}
		return sum & 0x7fff;
	}

	static int u16(byte[] b, int off) {
		return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
	}

	/** One varbind of a request or reply. */
	private static class Varbind {
		int objId, index1, index2;
		/** the extended index as carried (null: not extended) */
		int[] ext;
		byte[] data = new byte[0];
	}

	/** The reply to one request packet, or null for none. */
	private byte[] answer(byte[] p, int len) {
		int seq = u16(p, 8), reqType = p[10] & 0xff;
		boolean extended = reqType >= REQ_GET_EI && reqType <= REQ_GETNEXT_EI;
		List<Varbind> req = new ArrayList<Varbind>();
		for (int off = HDR_SIZE; off + VB_SIZE <= len; ) {
			Varbind vb = new Varbind();
			int vbLen = u16(p, off);
			vb.objId = u16(p, off + 2);
			vb.index1 = u16(p, off + 4);
			vb.index2 = u16(p, off + 6);
			if (vbLen < VB_SIZE || off + vbLen > len)
				return null;
			int data = off + VB_SIZE;
			RadioData.Obj o = byIduOid.get(vb.objId);
			if (extended && o != null && o.isEI()) {
				vb.ext = decodeExt(p, data, vb.index2);
				data += vb.index2;
			}
			vb.data = Arrays.copyOfRange(p, data, off + vbLen);
			req.add(vb);
			off += vbLen;
		}
		if (reqType == REQ_AUTH)
			return authReply(req);
		if (reqType != REQ_GET && reqType != REQ_SET && reqType != REQ_GETNEXT && !extended)
			return null;
		boolean set = reqType == REQ_SET || reqType == REQ_SET_EI;
		boolean next = reqType == REQ_GETNEXT || reqType == REQ_GETNEXT_EI;
		List<Varbind> rep = new ArrayList<Varbind>();
		String[] setTexts = new String[req.size()];
		for (int i = 0; i < req.size(); i++) {
			Varbind vb = req.get(i);
			RadioData.Obj o = byIduOid.get(vb.objId);
			if (o == null)
				return reply(seq, reqType, EID_INVALID_VAR, i + 1, req);
			int[] key = key(vb);
			if (set) {
				try {
					setTexts[i] = decode(o, vb.data);
				} catch (RuntimeException ex) {
					return reply(seq, reqType, EID_BAD_VALUE, i + 1, req);
				}
				rep.add(vb);
				continue;
			}
			TreeMap<int[], String> m = instances(o);
			if (next)
				key = m.higherKey(key);
			if (key == null || !m.containsKey(key))
				return reply(seq, reqType, EID_NO_SUCH_INSTANCE, i + 1, req);
			Varbind r = instanceVarbind(vb, key);
			try {
				r.data = encode(o, m.get(key));
			} catch (RuntimeException ex) {
				return reply(seq, reqType, EID_BAD_VALUE, i + 1, req);
			}
			rep.add(r);
		}
		for (int i = 0; i < setTexts.length; i++) {
			if (set)
				instances(byIduOid.get(req.get(i).objId)).put(key(req.get(i)), setTexts[i]);
		}
		return reply(seq, reqType, EID_SUCCESS, 0, rep);
	}

	/**
	 * The instance key of a request varbind. An extended index whose first element is the radio
	 * index (index1) is the whole index; otherwise the radio index goes in front of it.
	 */
	private static int[] key(Varbind vb) {
		if (vb.ext == null)
			return new int[]{vb.index1, vb.index2};
		if (vb.ext.length > 0 && vb.ext[0] == vb.index1)
			return vb.ext;
		int[] k = new int[vb.ext.length + 1];
		k[0] = vb.index1;
		System.arraycopy(vb.ext, 0, k, 1, vb.ext.length);
		return k;
	}

	/** A reply varbind for the instance key, in the same indexing form as the request varbind. */
	private static Varbind instanceVarbind(Varbind vb, int[] key) {
		Varbind r = new Varbind();
		r.objId = vb.objId;
		if (vb.ext == null) {
			r.index1 = key[0];
			r.index2 = key[1];
		} else {
			boolean whole = vb.ext.length > 0 && vb.ext[0] == vb.index1;
			r.index1 = key[0];
			r.ext = whole ? key : Arrays.copyOfRange(key, 1, key.length);
		}
		return r;
	}

	private byte[] authReply(List<Varbind> req) {
		if (req.size() < 4 || !user.equals(cstring(req.get(0).data)) || !password.equals(cstring(req.get(1).data)))
			return reply(0, REQ_AUTH, EID_BAD_VALUE, 1, new ArrayList<Varbind>());
		req.get(2).data = number(1, 4);
		req.get(3).data = number(accessLevel, 4);
		return reply(0, REQ_AUTH, EID_SUCCESS, 0, req.subList(0, 4));
	}

	private static byte[] reply(int seq, int reqType, int errorStatus, int errorIndex, List<Varbind> vbs) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(new byte[]{'M', 'N', 0, 1, 0, 0, 0, 0, (byte) (seq >> 8), (byte) seq, (byte) reqType, 0, (byte) errorStatus, (byte) errorIndex}, 0, HDR_SIZE);
		for (Varbind vb : vbs) {
			byte[] ext = vb.ext == null ? new byte[0] : encodeExt(vb.ext);
			int index2 = vb.ext == null ? vb.index2 : ext.length;
			int vbLen = VB_SIZE + ext.length + vb.data.length;
			b.write(new byte[]{(byte) (vbLen >> 8), (byte) vbLen, (byte) (vb.objId >> 8), (byte) vb.objId,
					(byte) (vb.index1 >> 8), (byte) vb.index1, (byte) (index2 >> 8), (byte) index2}, 0, VB_SIZE);
			b.write(ext, 0, ext.length);
			b.write(vb.data, 0, vb.data.length);
		}
		byte[] p = b.toByteArray();
		p[4] = (byte) (p.length >> 8);
		p[5] = (byte) p.length;
		int sum = checksum(p, p.length);
		p[6] = (byte) (sum >> 8);
		p[7] = (byte) sum;
		return p;
	}

	/** An extended index: base-128 sub-identifiers, the high bit set on all but the last byte of each. */
	static byte[] encodeExt(int[] ext) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int v : ext) {
			for (int shift = 28; shift > 0; shift -= 7) {
				if ((v >>> shift) != 0)
					b.write(((v >>> shift) & 0x7f) | 0x80);
			}
			b.write(v & 0x7f);
		}
		return b.toByteArray();
	}

	static int[] decodeExt(byte[] p, int off, int len) {
		List<Integer> l = new ArrayList<Integer>();
		int v = 0;
		for (int i = off; i < off + len; i++) {
			v = (v << 7) | (p[i] & 0x7f);
			if ((p[i] & 0x80) == 0) {
				l.add(v);
				v = 0;
			}
		}
		int[] r = new int[l.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = l.get(i);
		return r;
	}

	/** size of a number type on the wire, or 0 for the other types */
	private static int numberSize(String type) {
		switch (type) {
			case "UINT8": case "INT8": return 1;
			case "UINT16": case "INT16": return 2;
			case "UINT32": case "ENUM": case "INT32": return 4;
			default: return 0;
		}
	}

	static byte[] number(long v, int size) {
		byte[] b = new byte[size];
		for (int i = size - 1; i >= 0; i--, v >>= 8)
			b[i] = (byte) v;
		return b;
	}

	private static String cstring(byte[] b) {
		int n = 0;
		while (n < b.length && b[n] != 0)
			n++;
		return new String(b, 0, n, StandardCharsets.ISO_8859_1);
	}

	/** demo-format text to the bytes the radio sends for the object's type */
	static byte[] encode(RadioData.Obj o, String text) {
		int size = numberSize(o.type);
		if (size > 0)
			return number(RadioData.toLong(text), size);
		switch (o.type) {
			case "BOOLEAN": return number(RadioData.toBool(text) ? 1 : 2, 4);
			case "IP_ADDR": return RadioData.toIp(text);
			case "DATE": return RadioData.toDate(text);
			case "OCTETS": return RadioData.fromHex(text);
			default:
				byte[] s = text.getBytes(StandardCharsets.ISO_8859_1);
				return Arrays.copyOf(s, s.length + 1);
		}
	}

	/** the bytes of a SET to demo-format text */
	static String decode(RadioData.Obj o, byte[] b) {
		int size = numberSize(o.type);
		if (size > 0) {
			if (b.length == 0 || b.length > size)
				throw new IllegalArgumentException("bad length");
			long v = o.type.startsWith("INT") ? b[0] : (b[0] & 0xff);
			for (int i = 1; i < b.length; i++)
				v = (v << 8) | (b[i] & 0xff);
			return Long.toString(v);
		}
		switch (o.type) {
			case "BOOLEAN":
				if (b.length != 4)
					throw new IllegalArgumentException("bad length");
				return RadioData.fromBool(u16(b, 2) == 1 && u16(b, 0) == 0);
			case "IP_ADDR":
				if (b.length != 4)
					throw new IllegalArgumentException("bad length");
				return RadioData.fromIp(b);
			case "DATE": return RadioData.fromDate(b);
			case "OCTETS": return RadioData.toHex(b);
			default: return cstring(b);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 6) {
			System.err.println("usage: standin.SerialRadio <port> <EMRadioObjects.dat> <demo .cfg> <user> <password> <accessLevel>");
			System.exit(2);
		}
		SerialRadio radio = new SerialRadio(new RadioData(args[1], args[2]), args[3], args[4], Integer.parseInt(args[5]));
		int port = radio.listen(Integer.parseInt(args[0]));
		System.out.println("SerialRadio: listening on 127.0.0.1:" + port + " (serial port name tcp:" + port + ")");
		Thread.currentThread().join();
	}
}
