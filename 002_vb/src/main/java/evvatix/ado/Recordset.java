package evvatix.ado;

import evvatix.util.Variant;
import evvatix.vb.DataBound;
import evvatix.vb.DataChange;
import evvatix.vb.DataChangeEvent;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A set of records read from a JDBC connection, with a current record. All records are read when
 * it opens. Field changes are kept on the current record until update(), which writes them with
 * an UPDATE or INSERT on the source's table; moving to another record updates first.
 *
 * Positions: getAbsolutePosition is 1-based, -2 before the first record (BOF) and -3 after the
 * last (EOF). Bound controls are told of each change through DataChange.initialize, with these
 * change types: 1 add new, 3 update, 4 cancel update, 7 open or requery, 9 close, 10 move to a
 * position, 12 first, 13 next, 14 previous, 15 last.
 */
public class Recordset {
	private Connection con;
	private Source source;
	private int cursorType = 0;
	private int lockType = 1;
	private int maxRecords = 0;
	private boolean open = false;
	private Fields fields = new Fields(new Field[0]);
	private String[] columns = new String[0];
	private String[] tables = new String[0];
	private int[] types = new int[0];
	private List<Object[]> rows = new ArrayList<Object[]>();
	private int pos = -1;
	/** The current record's values while it has changes not yet updated; else null. */
	private Object[] edit = null;
	private boolean adding = false;
	private int posBeforeAdd;
	private final List<DataBound> bound = new ArrayList<DataBound>();

	public Recordset() {
	}

	/**
	 * A new recordset on the same connection and source, with the same settings. With open true
	 * it opens that source at once.
	 */
	public Recordset(Recordset src, boolean open) throws AdoError {
		con = src.con;
		source = src.source;
		cursorType = src.cursorType;
		lockType = src.lockType;
		maxRecords = src.maxRecords;
		if (open)
			open(src.source.getText(), con, cursorType, lockType, src.source.getCommandType());
	}

	/** True when s is SQL text rather than a table or procedure name. */
	public static boolean isSqlStatement(String s) {
		String w = s.trim().split("\\s+", 2)[0].toUpperCase();
		return w.equals("SELECT") || w.equals("WITH") || w.equals("INSERT") || w.equals("UPDATE")
				|| w.equals("DELETE") || w.equals("CALL") || w.equals("EXEC") || w.equals("EXECUTE")
				|| w.equals("VALUES") || w.equals("(SELECT") || w.startsWith("{");
	}

	/**
	 * Opens source on con. commandType 1 is SQL text, 2 a table, 4 a stored procedure, and 8
	 * or -1 decides between 1 and 2 from the text.
	 */
	public void open(String source, Connection con, int cursorType, int lockType, int commandType) throws AdoError {
		this.con = con;
		this.cursorType = cursorType;
		this.lockType = lockType;
		this.source = new Source(source, commandType);
		execute(7);
	}

	/**
	 * Opens sql on this recordset's connection. Text made by getSource().getSqlWithNewFilter on a
	 * recordset that shares this one's source is opened with its filter value.
	 */
	public void open(String sql) throws AdoError {
		if (con == null)
			throw new AdoError(AdoError.NOT_OPEN, "The recordset has no connection");
		source = source == null ? new Source(sql, -1) : source.forText(sql);
		execute(7);
	}

	/** Reads the records again from the source. Changes not yet updated are dropped. */
	public void requery() throws AdoError {
		if (source == null)
			throw new AdoError(AdoError.NOT_OPEN, "The recordset is not open");
		execute(7);
	}

	public void close() throws AdoError {
		edit = null;
		adding = false;
		rows = new ArrayList<Object[]>();
		pos = -1;
		open = false;
		fire(9);
	}

	private void execute(int reason) throws AdoError {
		List<Object[]> read = new ArrayList<Object[]>();
		String sql = source.getCommandText();
		java.sql.Connection j = con.getJdbcConnection();
		try (PreparedStatement st = source.getCommandType() == 4 ? j.prepareCall(sql) : j.prepareStatement(sql)) {
			if (con.getCommandTimeout() > 0)
				st.setQueryTimeout(con.getCommandTimeout());
			if (maxRecords > 0)
				st.setMaxRows(maxRecords);
			Object[] p = source.getParams();
			for (int i = 0; i < p.length; i++)
				st.setObject(i + 1, p[i], source.getParamTypes()[i]);
			Field[] f = new Field[0];
			if (st.execute()) {
				try (ResultSet r = st.getResultSet()) {
					ResultSetMetaData md = r.getMetaData();
					int n = md.getColumnCount();
					f = new Field[n];
					columns = new String[n];
					tables = new String[n];
					types = new int[n];
					for (int i = 0; i < n; i++) {
						columns[i] = md.getColumnName(i + 1);
						tables[i] = md.getTableName(i + 1);
						types[i] = md.getColumnType(i + 1);
						f[i] = new Field(this, i, md.getColumnLabel(i + 1), types[i]);
					}
					while (r.next()) {
						Object[] row = new Object[n];
						for (int i = 0; i < n; i++)
							row[i] = r.getObject(i + 1);
						read.add(row);
					}
				}
			}
			fields = new Fields(f);
		} catch (SQLException e) {
			throw new AdoError(e);
		}
		rows = read;
		edit = null;
		adding = false;
		pos = 0;
		open = true;
		fire(reason);
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isBOF() {
		return rows.isEmpty() || pos < 0;
	}

	public boolean isEOF() {
		return rows.isEmpty() || pos >= rows.size();
	}

	public int getAbsolutePosition() {
		if (isBOF())
			return -2;
		if (isEOF())
			return -3;
		return pos + 1;
	}

	/**
	 * Makes record n (1-based) current. -3 or a number past the last record goes to EOF, any
	 * other number below 1 to BOF.
	 */
	public void setAbsolutePosition(int n) throws AdoError {
		if (n == -3 || n > rows.size())
			moveTo(rows.size(), 10);
		else
			moveTo(n < 1 ? -1 : n - 1, 10);
	}

	public void moveFirst() throws AdoError {
		moveTo(0, 12);
	}

	public void moveLast() throws AdoError {
		update();
		moveTo(rows.size() - 1, 15);
	}

	public void moveNext() throws AdoError {
		moveTo(Math.min(pos + 1, rows.size()), 13);
	}

	public void movePrevious() throws AdoError {
		moveTo(Math.max(pos - 1, -1), 14);
	}

	private void moveTo(int p, int reason) throws AdoError {
		update();
		pos = Math.min(p, rows.size());
		fire(reason);
	}

	/** Appends a blank record and makes it current; update() inserts it. */
	public void addNew() throws AdoError {
		update();
		posBeforeAdd = pos;
		edit = new Object[columns.length];
		rows.add(new Object[columns.length]);
		pos = rows.size() - 1;
		adding = true;
		fire(1);
	}

	/** Drops the current record's changes, or the record added by addNew. */
	public void cancelUpdate() throws AdoError {
		if (adding) {
			rows.remove(rows.size() - 1);
			pos = posBeforeAdd;
		}
		edit = null;
		adding = false;
		fire(4);
	}

	/** Writes the current record's changes to the database. */
	public void update() throws AdoError {
		if (edit == null)
			return;
		if (lockType == 1)
			throw new AdoError(AdoError.UPDATE_FAILED, "The recordset is read-only");
		Object[] old = rows.get(pos);
		List<Integer> set = new ArrayList<Integer>();
		for (int i = 0; i < edit.length; i++)
			if (adding ? edit[i] != null : !Objects.equals(edit[i], old[i]))
				set.add(i);
		StringBuilder sql = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		List<Integer> valueTypes = new ArrayList<Integer>();
		if (adding) {
			if (set.isEmpty()) {
				cancelUpdate();
				return;
			}
			sql.append("INSERT INTO ").append(getTable()).append(" (");
			StringBuilder marks = new StringBuilder();
			for (int k = 0; k < set.size(); k++) {
				int i = set.get(k);
				sql.append(k > 0 ? ", " : "").append(columns[i]);
				marks.append(k > 0 ? ", ?" : "?");
				values.add(edit[i]);
				valueTypes.add(types[i]);
			}
			sql.append(") VALUES (").append(marks).append(")");
		} else {
			if (set.isEmpty()) {
				edit = null;
				return;
			}
			sql.append("UPDATE ").append(getTable()).append(" SET ");
			for (int k = 0; k < set.size(); k++) {
				int i = set.get(k);
				sql.append(k > 0 ? ", " : "").append(columns[i]).append(" = ?");
				values.add(edit[i]);
				valueTypes.add(types[i]);
			}
			// The record is found by all its original values.
			sql.append(" WHERE ");
			for (int i = 0; i < old.length; i++) {
				sql.append(i > 0 ? " AND " : "").append(columns[i]);
				if (old[i] == null)
					sql.append(" IS NULL");
				else {
					sql.append(" = ?");
					values.add(old[i]);
					valueTypes.add(types[i]);
				}
			}
		}
		try (PreparedStatement st = con.getJdbcConnection().prepareStatement(sql.toString())) {
			for (int i = 0; i < values.size(); i++) {
				if (values.get(i) == null)
					st.setNull(i + 1, valueTypes.get(i));
				else
					st.setObject(i + 1, values.get(i), valueTypes.get(i));
			}
			if (st.executeUpdate() == 0)
				throw new AdoError(AdoError.UPDATE_FAILED, "The record was not found in " + getTable());
		} catch (SQLException e) {
			throw new AdoError(e);
		}
		rows.set(pos, edit);
		edit = null;
		adding = false;
		fire(3);
	}

	private String getTable() throws AdoError {
		if (source.getCommandType() == 2)
			return source.getText();
		for (int i = 0; i < tables.length; i++)
			if (tables[i] != null && tables[i].length() > 0)
				return tables[i];
		throw new AdoError(AdoError.UPDATE_FAILED, "The source has no table to update");
	}

	/** The value of column i in the current record, or null when there is none. */
	Object getFieldValue(int i) {
		if (edit != null)
			return edit[i];
		if (isBOF() || isEOF())
			return null;
		return rows.get(pos)[i];
	}

	void setFieldValue(int i, Object v) {
		if (isBOF() || isEOF())
			throw new IllegalStateException("No current record");
		if (edit == null)
			edit = rows.get(pos).clone();
		edit[i] = v;
	}

	public Field getField(String name) {
		return fields.find(name);
	}

	public Field getField(int index) throws AdoError {
		if (index < 0 || index >= fields.getCount())
			throw new AdoError(AdoError.FIELD_NOT_FOUND, "No field " + index);
		return fields.get(index);
	}

	public int getFieldCount() {
		return fields.getCount();
	}

	public Fields getFields() {
		return fields;
	}

	/** The number of records, or -1 while the recordset is not open. */
	public int getRecordCount() {
		return open ? rows.size() : -1;
	}

	/** The same as getRecordCount(): all records are read when the recordset opens. */
	public int getRecordCount(boolean fetchAll) {
		return getRecordCount();
	}

	/**
	 * The value of column col in record row (0-based), without moving; null for SQL NULL.
	 */
	public Variant getValueAt(int row, int col) {
		Object v = (row == pos && edit != null) ? edit[col] : rows.get(row)[col];
		return v == null ? null : new Variant(v);
	}

	public Source getSource() {
		return source;
	}

	public int getCursorType() {
		return cursorType;
	}

	/** 0 forward-only, 1 keyset, 2 dynamic, 3 static; all records are read either way. */
	public void setCursorType(int cursorType) {
		this.cursorType = cursorType;
	}

	/** 1 makes the recordset read-only; other values allow update(). */
	public void setLockType(int lockType) {
		this.lockType = lockType;
	}

	/** At most this many records are read; 0 means all. */
	public void setMaxRecords(int maxRecords) {
		this.maxRecords = maxRecords;
	}

	/** Adds a bound control and, when the recordset is open, shows it the current record. */
	public void addDataBound(DataBound l) {
		if (!bound.contains(l))
			bound.add(l);
		if (open)
			DataChange.initialize(l, new DataChangeEvent(this, 7), this);
	}

	public void removeDataBound(DataBound l) {
		bound.remove(l);
	}

	private void fire(int changeType) {
		for (DataBound l : new ArrayList<DataBound>(bound))
			DataChange.initialize(l, new DataChangeEvent(this, changeType), this);
	}

	public String toString() {
		return "Recordset[" + (source == null ? "" : source.getText()) + ", position " + getAbsolutePosition()
				+ " of " + rows.size() + (edit != null ? ", changed" : "") + "]";
	}
}
