package evvatix.ado;

/**
 * The fields of a recordset, in column order.
 */
public class Fields {
	private final Field[] fields;

	Fields(Field[] fields) {
		this.fields = fields;
	}

	public int getCount() {
		return fields.length;
	}

	Field get(int index) {
		return fields[index];
	}

	/** The field with this name, ignoring case, or null. */
	Field find(String name) {
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().equalsIgnoreCase(name))
				return fields[i];
		return null;
	}

	public Field getField(String name) throws AdoError {
		Field f = find(name);
		if (f == null)
			throw new AdoError(AdoError.FIELD_NOT_FOUND, "Field not found: " + name);
		return f;
	}

	/**
	 * The 0-based column of the named field. For a missing field it returns notFound, or throws
	 * when notFound is null.
	 */
	public int getFieldIndex(String name, Integer notFound) throws AdoError {
		Field f = find(name);
		if (f != null)
			return f.getIndex();
		if (notFound != null)
			return notFound.intValue();
		throw new AdoError(AdoError.FIELD_NOT_FOUND, "Field not found: " + name);
	}
}
