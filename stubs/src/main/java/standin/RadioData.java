/*
 * Stand-in for the radio device: the radio's objects and values, shared by the two radio stand-ins
 * (SnmpRadioAgent and SerialRadio). It reads the same object list the application reads
 * (EMRadioObjects.dat: name, type, index ranges, serial object id, SNMP OID) and a file in the demo
 * format (name, index1, index2 or <extended index>, index3, value) that gives the values.
 * Values are kept as text in the demo format; the helpers below turn that text into the bytes
 * each protocol carries and back.
 */
package standin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class RadioData {

	/** One line of the .dat file with location RADIO. */
	public static class Obj {
		public String name;
		/** UINT8 UINT16 UINT32 ENUM INT8 INT16 INT32 BOOLEAN STRING FLOAT UINT64 DATE IP_ADDR OCTETS */
		public String type;
		public int max1, max2, max3;
		/** the FLAGS column, e.g. "POLL|EI1" */
		public String flags;
		/** serial object id (column 13) */
		public int iduOid;
		/** SNMP base OID (column 14), without a trailing dot */
		public String oid;

		public boolean hasFlag(String flag) {
			for (String f : flags.split("\\|")) {
				if (f.trim().equals(flag))
					return true;
			}
			return false;
		}

		/** EI1 or EI2: addressed by an extended index */
		public boolean isEI() {
			return hasFlag("EI1") || hasFlag("EI2");
		}

		/** the interface tables, whose three indices travel as the ifTable id */
		public boolean isIFTable() {
			return oid.startsWith("1.3.6.1.2.1.2");
		}
	}

	/** One value line of the demo-format file. */
	public static class Value {
		public Obj obj;
		/** the indices as written in the file; index2 is 0 for an extended-index line */
		public int i1, i2, i3;
		/** the extended index (EI lines), else null */
		public int[] ext;
		/** the value in demo-file text form */
		public String text;

		/** The one packed index of a three-index object, as the application packs it. */
		public int packed() {
			if (obj.isIFTable()) {
				if (i2 == -2)
					return i3;
				if (i2 == -1)
					return i1 * 100 + i3;
			} else if (obj.hasFlag("RL3T")) {
				return i1 * 10000 + i2 * 1000 + i3;
			}
			return i1 * 1000 + i2 * 100 + i3;
		}

		/** The full SNMP OID: base OID plus the instance suffix the application adds. */
		public String oid() {
			String s;
			if (ext != null) {
				s = "";
				for (int i = 0; i < ext.length; i++)
					s += (i > 0 ? "." : "") + ext[i];
			} else if (obj.max3 > 0) {
				s = "" + packed();
			} else {
				s = "" + i1;
				if (obj.max2 > 0)
					s += "." + i2;
			}
			return obj.oid + "." + s;
		}

		/** index1 of a serial varbind: the packed index for three-index objects, else index1. */
		public int iduIndex1() {
			return (ext == null && obj.max3 > 0) ? packed() : i1;
		}

		/** index2 of a serial varbind: 0 for three-index objects, else index2. */
		public int iduIndex2() {
			return (ext == null && obj.max3 > 0) ? 0 : i2;
		}
	}

	/** the RADIO objects, by name (names compare without case, as the application's do) */
	public final Map<String, Obj> objects = new TreeMap<String, Obj>(String.CASE_INSENSITIVE_ORDER);
	/** the values, in file order */
	public final List<Value> values = new ArrayList<Value>();

	public RadioData(String datFile, String cfgFile) throws IOException {
		readDat(datFile);
		readValues(cfgFile);
	}

	/** The trimmed lines of the file, without blank lines and # comments. */
	private static List<String> readLines(String file) throws IOException {
		List<String> lines = new ArrayList<String>();
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (!line.equals("") && !line.startsWith("#"))
					lines.add(line);
			}
		}
		return lines;
	}

	private void readDat(String file) throws IOException {
		for (String line : readLines(file)) {
			String[] f = line.split(",", -1);
			if (f.length < 14 || !f[3].trim().equals("RADIO"))
				continue;
			Obj o = new Obj();
			o.name = f[1].trim();
			o.type = f[2].trim();
			o.max1 = Integer.parseInt(f[4].trim());
			o.max2 = Integer.parseInt(f[5].trim());
			o.max3 = Integer.parseInt(f[6].trim());
			o.flags = f[11].trim();
			o.iduOid = Integer.parseInt(f[12].trim());
			o.oid = f[13].trim();
			objects.put(o.name, o);
		}
	}

	private void readValues(String file) throws IOException {
		for (String line : readLines(file)) {
			String[] f = line.split(",", 5);
			if (f.length < 5)
				continue;
			Obj o = objects.get(f[0].trim());
			if (o == null)
				continue;
			try {
				Value v = new Value();
				v.obj = o;
				v.i1 = Integer.parseInt(f[1].trim());
				String i2 = f[2].trim();
				if (i2.startsWith("<")) {
					String[] e = i2.substring(1, i2.length() - 1).split("\\.");
					v.ext = new int[e.length];
					for (int i = 0; i < e.length; i++)
						v.ext[i] = Integer.parseInt(e[i].trim());
				} else {
					v.i2 = Integer.parseInt(i2);
				}
				v.i3 = Integer.parseInt(f[3].trim());
				v.text = f[4].trim();
				values.add(v);
			} catch (NumberFormatException ex) {
				System.err.println("RadioData: skipped <" + line + ">: " + ex.getMessage());
			}
		}
	}

	// ---- text <-> protocol value helpers ----

	/** number text to a long (whole numbers; a decimal point is cut off) */
	public static long toLong(String text) {
		text = text.trim();
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException ex) {
			return (long) Double.parseDouble(text);
		}
	}

	/** "True"/"False" or a number (non-zero is true) */
	public static boolean toBool(String text) {
		text = text.trim();
		if (text.equalsIgnoreCase("true"))
			return true;
		if (text.equalsIgnoreCase("false"))
			return false;
		return toLong(text) != 0;
	}

	public static String fromBool(boolean b) {
		return b ? "True" : "False";
	}

	private static final String DATE_TEXT = "M/dd/yyyy hh:mm:ss a";

	/** date text to the radio's 7 bytes: year (2 bytes, big-endian), month, day, hour, minute, second */
	public static byte[] toDate(String text) {
		Date d = null;
		for (String p : new String[]{"M/d/yyyy h:mm:ss a", "M/d/yyyy H:mm:ss", "M/d/yyyy"}) {
			try {
				d = new SimpleDateFormat(p, Locale.US).parse(text.trim());
				break;
			} catch (ParseException ex) {
				// try the next form
			}
		}
		if (d == null)
			throw new IllegalArgumentException("not a date: " + text);
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		int y = c.get(Calendar.YEAR);
		return new byte[]{(byte) (y >> 8), (byte) y, (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
				(byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
	}

	/** the radio's 7 date bytes to date text */
	public static String fromDate(byte[] b) {
		if (b.length != 7)
			throw new IllegalArgumentException("a date has 7 bytes, not " + b.length);
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(((b[0] & 0xff) << 8) | (b[1] & 0xff), (b[2] & 0xff) - 1, b[3] & 0xff, b[4] & 0xff, b[5] & 0xff, b[6] & 0xff);
		return new SimpleDateFormat(DATE_TEXT, Locale.US).format(c.getTime());
	}

	/** hex text (as the application keeps octets) to bytes; ':' and blanks are ignored */
	public static byte[] fromHex(String text) {
		String h = text.replaceAll("[:\\s]", "");
		if (h.length() % 2 != 0)
			h = "0" + h;
		byte[] b = new byte[h.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** bytes to uppercase hex text */
	public static String toHex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02X", x & 0xff));
		return s.toString();
	}

	/** "a.b.c.d" to 4 bytes */
	public static byte[] toIp(String text) {
		String[] p = text.trim().split("\\.");
		if (p.length != 4)
			throw new IllegalArgumentException("not an IP address: " + text);
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++)
			b[i] = (byte) Integer.parseInt(p[i].trim());
		return b;
	}

	/** 4 bytes to "a.b.c.d" */
	public static String fromIp(byte[] b) {
		return (b[0] & 0xff) + "." + (b[1] & 0xff) + "." + (b[2] & 0xff) + "." + (b[3] & 0xff);
	}
}
