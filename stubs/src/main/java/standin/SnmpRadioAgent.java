/*
 * Stand-in for the radio device: a small SNMP agent on UDP 127.0.0.1:161 that answers GET, GETNEXT
 * and SET for SNMPv1, SNMPv2c (any community) and SNMPv3 (one USM user given on the command line).
 * It serves the objects of EMRadioObjects.dat (OID, type) with the values of a demo-format file,
 * keeps what is set, and answers noSuchName (v1) / noSuchInstance (v2c, v3) for what it does not
 * hold. Run it in its own JVM: the application replaces the process-wide security model on each
 * SNMPv3 connect.
 *
 *   java -cp stubs/target/classes:snmp4j-2.8.0.jar standin.SnmpRadioAgent EMRadioObjects.dat DefaultDemo.cfg
 *        [v3user MD5|SHA authPhrase [DES|AES128|AES192|AES256 privPhrase]]
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpRadioAgent implements CommandResponder {
	/** the held instances, in OID order for GETNEXT */
	private final TreeMap<OID, RadioData.Value> table = new TreeMap<OID, RadioData.Value>();
	/** the objects by base OID */
	private final Map<OID, RadioData.Obj> bases = new TreeMap<OID, RadioData.Obj>();

	public SnmpRadioAgent(RadioData data) {
		for (RadioData.Obj o : data.objects.values()) {
			if (!o.oid.equals(""))
				bases.put(new OID(o.oid), o);
		}
		for (RadioData.Value v : data.values) {
			if (v.obj.oid.equals(""))
				continue;
			try {
				encode(v);
				table.put(new OID(v.oid()), v);
			} catch (RuntimeException ex) {
				System.err.println("SnmpRadioAgent: skipped " + v.obj.name + " <" + v.text + ">: " + ex.getMessage());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2 && args.length != 5 && args.length != 7) {
			System.err.println("usage: SnmpRadioAgent EMRadioObjects.dat values.cfg [v3user MD5|SHA authPhrase [DES|AES128|AES192|AES256 privPhrase]]");
			System.exit(2);
		}
		SnmpRadioAgent agent = new SnmpRadioAgent(new RadioData(args[0], args[1]));
		DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/161"));
		Snmp snmp = new Snmp(transport);
		if (args.length > 2) {
			MPv3 mpv3 = (MPv3) snmp.getMessageProcessingModel(MPv3.ID);
			USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(mpv3.getLocalEngineID()), 0);
			SecurityModels.getInstance().addSecurityModel(usm);
			OID auth = args[3].equalsIgnoreCase("MD5") ? AuthMD5.ID : AuthSHA.ID;
			OID priv = null;
			if (args.length > 5) {
				String p = args[5].toUpperCase();
				priv = p.equals("DES") ? PrivDES.ID : p.equals("AES192") ? PrivAES192.ID : p.equals("AES256") ? PrivAES256.ID : PrivAES128.ID;
			}
			usm.addUser(new OctetString(args[2]), new UsmUser(new OctetString(args[2]), auth, new OctetString(args[4]),
					priv, priv != null ? new OctetString(args[6]) : null));
		}
		snmp.addCommandResponder(agent);
		transport.listen();
		System.out.println("SnmpRadioAgent: " + agent.table.size() + " values on udp 127.0.0.1/161");
		// the transport's listener thread is a daemon: keep the JVM up
		Thread.currentThread().join();
	}

	public void processPdu(CommandResponderEvent e) {
		PDU req = e.getPDU();
		if (req == null || (req.getType() != PDU.GET && req.getType() != PDU.GETNEXT && req.getType() != PDU.SET))
			return;
		boolean v1 = e.getMessageProcessingModel() == MessageProcessingModel.MPv1;
		PDU resp = (PDU) req.clone();
		resp.setType(PDU.RESPONSE);
		synchronized (table) {
			int[] err = req.getType() == PDU.SET ? set(req, resp, v1) : get(req, resp, v1);
			if (err != null) {
				// an error answer carries the request's varbinds unchanged
				resp = (PDU) req.clone();
				resp.setType(PDU.RESPONSE);
				resp.setErrorStatus(err[0]);
				resp.setErrorIndex(err[1]);
			}
		}
		try {
			e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(), e.getSecurityName(),
					e.getSecurityLevel(), resp, e.getMaxSizeResponsePDU(), e.getStateReference(), new StatusInformation());
		} catch (Exception ex) {
			System.err.println("SnmpRadioAgent: " + ex);
		}
		e.setProcessed(true);
	}

	/** GET and GETNEXT; returns {errorStatus, errorIndex} or null */
	private int[] get(PDU req, PDU resp, boolean v1) {
		for (int i = 0; i < req.size(); i++) {
			OID oid = req.get(i).getOid();
			if (req.getType() == PDU.GET) {
				RadioData.Value v = table.get(oid);
				if (v != null)
					resp.set(i, new VariableBinding(oid, encode(v)));
				else if (v1)
					return new int[]{PDU.noSuchName, i + 1};
				else
					resp.set(i, new VariableBinding(oid, Null.noSuchInstance));
			} else {
				Map.Entry<OID, RadioData.Value> next = table.higherEntry(oid);
				if (next != null)
					resp.set(i, new VariableBinding(next.getKey(), encode(next.getValue())));
				else if (v1)
					return new int[]{PDU.noSuchName, i + 1};
				else
					resp.set(i, new VariableBinding(oid, Null.endOfMibView));
			}
		}
		return null;
	}

	/** SET: all or nothing; returns {errorStatus, errorIndex} or null */
	private int[] set(PDU req, PDU resp, boolean v1) {
		List<RadioData.Value> news = new ArrayList<RadioData.Value>();
		for (int i = 0; i < req.size(); i++) {
			OID oid = req.get(i).getOid();
			RadioData.Obj o = objectOf(oid);
			if (o == null)
				return new int[]{v1 ? PDU.noSuchName : PDU.noCreation, i + 1};
			RadioData.Value v = new RadioData.Value();
			v.obj = o;
			try {
				v.text = decode(o, req.get(i).getVariable());
			} catch (RuntimeException ex) {
				return new int[]{v1 ? PDU.badValue : PDU.wrongType, i + 1};
			}
			news.add(v);
		}
		for (int i = 0; i < req.size(); i++) {
			OID oid = req.get(i).getOid();
			RadioData.Value v = news.get(i);
			RadioData.Value old = table.get(oid);
			if (old != null) {
				old.text = v.text;
				v = old;
			} else {
				table.put(oid, v);
			}
			if (v.obj.name.endsWith("RowStatus"))
				rowStatus(oid, v);
			Variable answer = table.containsKey(oid) ? encode(v) : req.get(i).getVariable();
			resp.set(i, new VariableBinding(oid, answer));
			System.out.println("SnmpRadioAgent: SET " + v.obj.name + " " + oid + " = " + v.text);
		}
		return null;
	}

	/** the dat object an instance OID belongs to (longest base that prefixes it) */
	private RadioData.Obj objectOf(OID oid) {
		for (int n = oid.size() - 1; n > 0; n--) {
			RadioData.Obj o = bases.get(new OID(oid.getValue(), 0, n));
			if (o != null)
				return o;
		}
		return null;
	}

	/**
	 * Row status of a table row: createAndGo (4) makes the row active (1), createAndWait (5) puts it
	 * in notInService (2); both create the row's missing columns, the index column with its index
	 * and the others with the empty value of their type (0, "", no octets, 0.0.0.0), for later SETs
	 * to fill in. destroy (6) removes every column of the row. The columns of a table are the
	 * objects named like the row status without "[Conf|Static]RowStatus" (mnPrRouteConfRowStatus:
	 * mnPrRoute..., mnPr1qVlanStaticRowStatus: mnPr1qVlan...) that have the same index ranges.
	 */
	private void rowStatus(OID oid, RadioData.Value v) {
		RadioData.Obj rs = v.obj;
		OID suffix = new OID(oid.getValue(), new OID(rs.oid).size(), oid.size() - new OID(rs.oid).size());
		String prefix = rs.name.replaceAll("(Conf|Static)?RowStatus$", "");
		int status = (int) RadioData.toLong(v.text);
		for (RadioData.Obj col : bases.values()) {
			if (!col.name.startsWith(prefix) || col.max1 != rs.max1 || col.max2 != rs.max2 || col.max3 != rs.max3 || col.isEI() != rs.isEI())
				continue;
			OID cell = new OID(col.oid).append(suffix);
			if (status == 6) {
				table.remove(cell);
			} else if ((status == 4 || status == 5) && !rs.isEI() && !table.containsKey(cell)) {
				RadioData.Value fresh = new RadioData.Value();
				fresh.obj = col;
				fresh.text = col.name.endsWith("Index") ? "" + suffix.last()
						: col.type.equals("STRING") || col.type.equals("OCTETS") ? "" : col.type.equals("IP_ADDR") ? "0.0.0.0" : "0";
				table.put(cell, fresh);
			}
		}
		if (status == 4 || status == 5)
			v.text = status == 4 ? "1" : "2";
	}

	/** a held value as the SNMP variable of its dat type */
	static Variable encode(RadioData.Value v) {
		String t = v.obj.type;
		if (t.equals("BOOLEAN"))
			return new Integer32(RadioData.toBool(v.text) ? 1 : 2);
		if (t.startsWith("UINT") && !t.equals("UINT64") || t.startsWith("INT") || t.equals("ENUM")) {
			long n = RadioData.toLong(v.text);
			return (n == (int) n) ? new Integer32((int) n) : new Gauge32(n);
		}
		if (t.equals("OCTETS"))
			return new OctetString(RadioData.fromHex(v.text));
		if (t.equals("DATE"))
			return new OctetString(RadioData.toDate(v.text));
		if (t.equals("IP_ADDR"))
			return new IpAddress(RadioData.toIp(v.text));
		// STRING, and UINT64 and FLOAT, which travel as text
		return new OctetString(v.text);
	}

	/** a SET variable as value text for the dat type; throws if the type does not fit */
	static String decode(RadioData.Obj o, Variable var) {
		String t = o.type;
		if (t.equals("BOOLEAN"))
			return RadioData.fromBool(((Integer32) var).getValue() == 1);
		if (t.startsWith("UINT") && !t.equals("UINT64") || t.startsWith("INT") || t.equals("ENUM")) {
			if (!(var instanceof Integer32 || var instanceof UnsignedInteger32))
				throw new ClassCastException(var.getSyntaxString());
			return "" + var.toLong();
		}
		if (t.equals("IP_ADDR")) {
			if (var instanceof IpAddress)
				return var.toString();
			long n = var.toLong();
			return RadioData.fromIp(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
		}
		byte[] b = ((OctetString) var).getValue();
		if (t.equals("DATE"))
			return RadioData.fromDate(b);
		if (t.equals("OCTETS")) {
			// the application sends octets as hex text, of any length ("1" is the octet 01)
			String s = new String(b);
			return s.matches("[0-9A-Fa-f]+") ? RadioData.toHex(RadioData.fromHex(s)) : RadioData.toHex(b);
		}
		return new String(b);
	}
}
