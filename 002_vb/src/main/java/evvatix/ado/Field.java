package evvatix.ado;

import evvatix.util.Variant;

/**
 * One column of a recordset. Its value is the column's value in the current record.
 */
public class Field {
	private final Recordset rs;
	private final int index;
	private final String name;
	private final int type;

	Field(Recordset rs, int index, String name, int type) {
		this.rs = rs;
		this.index = index;
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	/** The java.sql.Types code of the column. */
	public int getType() {
		return type;
	}

	/**
	 * The value in the current record, a Null Variant for SQL NULL or when there is no current
	 * record.
	 */
	public Variant getValue() {
		Object v = rs.getFieldValue(index);
		return v == null ? new Variant().setNull() : new Variant(v);
	}

	/**
	 * Changes the value in the current record; update() writes it to the database. Null and Empty
	 * give SQL NULL.
	 */
	public void setValue(Variant value) {
		Object v = null;
		if (value != null && !value.isNull() && !value.isEmpty()) {
			v = value.toObject();
			if (v == null)
				v = value.toString();
		}
		rs.setFieldValue(index, v);
	}

	int getIndex() {
		return index;
	}
}
