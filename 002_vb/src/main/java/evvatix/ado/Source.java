package evvatix.ado;

import java.util.HashMap;
import java.util.Map;

/**
 * What a recordset was opened on: a table name, SQL text or a stored procedure, with the values
 * of the text's ? parameters.
 */
public class Source {
	private final String text;
	private final int commandType;
	private final Object[] params;
	private final int[] paramTypes;
	/** The unfiltered source this one was made from; itself when it has no filter of its own. */
	private final Source base;
	/** Parameters of the SQL texts made by getSqlWithNewFilter, kept until a recordset opens them. */
	private final Map<String, Source> filtered = new HashMap<String, Source>();

	Source(String text, int commandType) {
		this(text, commandType, new Object[0], new int[0], null);
	}

	private Source(String text, int commandType, Object[] params, int[] paramTypes, Source base) {
		this.text = text;
		// 8 or -1 (unknown) is decided by the text.
		if (commandType != 1 && commandType != 2 && commandType != 4)
			commandType = Recordset.isSqlStatement(text) ? 1 : 2;
		this.commandType = commandType;
		this.params = params;
		this.paramTypes = paramTypes;
		this.base = base == null ? this : base;
	}

	public String getText() {
		return text;
	}

	public int getCommandType() {
		return commandType;
	}

	/** The statement sent to the database. */
	String getCommandText() {
		if (commandType == 2)
			return "SELECT * FROM " + text;
		if (commandType == 4)
			return "{call " + text + "}";
		return text;
	}

	Object[] getParams() {
		return params;
	}

	int[] getParamTypes() {
		return paramTypes;
	}

	/**
	 * Returns SQL that selects the records of this source whose field equals value; it replaces a
	 * filter made earlier by this method. The value is a parameter of the returned text, which a
	 * recordset sharing this source (see Recordset(Recordset, boolean)) takes up in open(String).
	 */
	public String getSqlWithNewFilter(Recordset rs, String field, String value) {
		Source b = base;
		String sql = "SELECT * FROM (" + b.getCommandText() + ") f WHERE " + field + " = ?";
		Object[] p = new Object[b.params.length + 1];
		int[] t = new int[p.length];
		System.arraycopy(b.params, 0, p, 0, b.params.length);
		System.arraycopy(b.paramTypes, 0, t, 0, b.params.length);
		p[b.params.length] = value;
		Field f = rs.getField(field);
		t[b.params.length] = f == null ? java.sql.Types.VARCHAR : f.getType();
		b.filtered.put(sql, new Source(sql, 1, p, t, b));
		return sql;
	}

	/** The source for text opened on a recordset that shares this source. */
	Source forText(String sql) {
		Source s = base.filtered.remove(sql);
		return s != null ? s : new Source(sql, -1, new Object[0], new int[0], null);
	}
}
